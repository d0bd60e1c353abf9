package oracle.sysman.assistants.util.deconfig.clean;

import java.io.File;
import java.util.Properties;

import oracle.sysman.assistants.util.deconfig.DBConstantsInterface;

/**
 * Removes the leftover sysaux data file and the Welcome file of a database.
 */
public class RemoveFiles implements CleanAction
{
  /**
   * interface used to remove database files
   * that do not fit into any other action categories.
   */

  /**
   * cleans files that belong to database but do not fit into any
   * other category:
   * the sysaux datafile and the dbua Welcome file.
   * It returns the result of the sysaux datafile delete
   *
   * @param dbProperties Database and cluster configuration properties
   * @param dbName name of the db
   * @return true if the sysaux datafile is not configured or was deleted successfully.
   */
  public boolean clean(Properties dbProperties, String dbName)
  {
    // delete sysauxdatafile if present
    String sysauxLoc = dbProperties.getProperty("DBUA.SYSAUX_DATAFILE_LOC." + dbName);
    boolean deleteSuccess = true;
    if (sysauxLoc != null)
    {
       File sysFile = new File(sysauxLoc);
       // The result of the Welcome file delete below is ignored; only this delete decides the
       // return value.
       deleteSuccess = sysFile.delete();
    }
    // delete Welcome.txt file if present
    String oracleHome = dbProperties.getProperty("ORACLE_HOME");
    // A missing ORACLE_HOME yields a path beginning with "null", which does not exist and is
    // skipped.
    String welcLoc = oracleHome + DBConstantsInterface.FILE_SEPARATOR +
                     "cfgtoollogs" + DBConstantsInterface.FILE_SEPARATOR + "dbua"
                     + DBConstantsInterface.FILE_SEPARATOR + "logs" +
                     DBConstantsInterface.FILE_SEPARATOR + "Welcome_" + dbName +
                     ".txt";
    File welcomeFile = new File(welcLoc);
    if (welcomeFile.exists())
      welcomeFile.delete();
    return deleteSuccess;
  }

 }
