/*
 * Pairs a ClusterDatabaseUtils instance with a version string, both passed to the constructor and
 * read back through getClusterDatabaseUtils and getVer.
 */
package oracle.sysman.assistants.util.deconfig;

import oracle.sysman.assistants.util.ClusterDatabaseUtils;

public class DeconfigClusterDatabaseUtils
{
  private String rsrVer = "";
  ClusterDatabaseUtils dbUtils = null;
  
  public DeconfigClusterDatabaseUtils(ClusterDatabaseUtils dbUtils, String newVer)
  {
    this.dbUtils = dbUtils;
    rsrVer = newVer;
  }
  
  public ClusterDatabaseUtils getClusterDatabaseUtils()
  {
    return dbUtils;
  }
  
  public String getVer()
  {
    return rsrVer;
  }
}
