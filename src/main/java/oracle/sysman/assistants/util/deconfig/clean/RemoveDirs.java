package oracle.sysman.assistants.util.deconfig.clean;

import java.util.Properties;

import oracle.sysman.assistants.util.OsUtilsBaseOPS;
import oracle.sysman.assistants.util.deconfig.CleanConfig;

/**
 * Removes the diagnostic dump directories of a database on every node.
 */
public class RemoveDirs implements CleanAction
  /**
   * interface used to remove directories
   */

  {
  /**
   * Cleans up the diagnostic dump area from RAC Nodes.
   * The host dump directory is only removed if the dump directory was removed.
   * It retuns true on success else false,
   * @param dbProperties  Properties containing collected database and
   *                      cluster configuration
   * @param dbName name of the database to clean up
   * @return true if diagnostic dump area are cleaned up successfully
   *
   */
  public boolean clean(Properties dbProperties, String dbName)
  {
    boolean taskCompleted =false;
    OsUtilsBaseOPS osUtlOps = (OsUtilsBaseOPS)OsUtilsBaseOPS.getOsUtilsOPS();

    if ( osUtlOps == null )
      return false;
    
    String nodeListValue = dbProperties.getProperty("NODE_LIST." + dbName);
    String[] hosts = null;
    if (nodeListValue!= null)
      hosts = CleanConfig.toStringArray(nodeListValue);
    else
      return false;

    String dumpLoc = dbProperties.getProperty("DBUA.DPDUMP_LOC." + dbName);
    if (dumpLoc!= null)
    {
      // Without a dump location taskCompleted stays false, so the host dump directory below is
      // skipped as well.
      taskCompleted = osUtlOps.deleteDirectory(hosts, dumpLoc,true);
    }
    // also try to clean up host dump dir
    dumpLoc = dbProperties.getProperty("DBUA.HDUMP_LOC." + dbName);    
    if (dumpLoc!= null)
    {
      // The host dump directory is attempted only after the dump directory delete succeeded.
      if (taskCompleted)
      {
        taskCompleted = osUtlOps.deleteDirectory(hosts, dumpLoc,true);
      }
    }
    
    
    return taskCompleted;
 }
}
