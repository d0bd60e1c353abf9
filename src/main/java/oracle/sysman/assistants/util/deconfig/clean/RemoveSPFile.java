package oracle.sysman.assistants.util.deconfig.clean;

import java.util.Properties;

import oracle.sysman.assistants.util.OsUtilsBaseOPS;
import oracle.sysman.assistants.util.deconfig.CleanConfig;

/**
 * Deletes the spfile on every node unless it is in ASM.
 */
public class RemoveSPFile implements CleanAction
{
  /**
   * interface called to cleanup databases configuration files. It is
   * getting the spfile location, and deletes it on every node
   * unless it is stored in asm.
   * It retuns true on success else false,
   * @param dbProperties  Properties containing collected database and
   *                      cluster configuration
   * @param dbName name of the database to clean up
   * @return true if db configuration file is cleaned up successfully
   *
   */
  public boolean clean(Properties dbProperties, String dbName)
  {
    boolean taskCompleted =false;
    OsUtilsBaseOPS osUtlOps = (OsUtilsBaseOPS)OsUtilsBaseOPS.getOsUtilsOPS();
    if ( osUtlOps == null )
      return false;

    String nodeListValue = null;
    String fileLoc = null;
    if (dbName.startsWith("+"))
    {
      nodeListValue = dbProperties.getProperty("ASM_NODE_LIST");
      fileLoc = dbProperties.getProperty("ASM_SPFILE_LOC");
    }
    else
    {
      nodeListValue = dbProperties.getProperty("NODE_LIST." + dbName);
      String spFileVal = dbProperties.getProperty("SPFILE_LOC." + dbName);
      // A missing spfile becomes an empty location, which the length check below skips, returning
      // false.
      fileLoc = (spFileVal != null) ? spFileVal : "";
    }
    String[] hosts = null;
    if (nodeListValue!= null)
      hosts = CleanConfig.toStringArray(nodeListValue);
    else
      return false;
    
    String[] files = null;
    if (fileLoc != null)
    {
      files = CleanConfig.toStringArray(fileLoc);
      if (files!= null && files.length > 0)
      {
        
        for (int i=0;i<files.length;++i)
        {
          // For ASM a null location skips the loop; "+" paths are kept.
          if (! files[i].startsWith("+"))
          {
            if (files[i].length() > 0)
            {
              // delete those files which are not used by asm.
              taskCompleted = osUtlOps.deleteFile(hosts, files[i]);
            }
          }
        }
      }
    }
    return taskCompleted;
  }
}
