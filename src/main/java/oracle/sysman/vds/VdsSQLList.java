/*
 * Registers this package's SQL texts under short names through the inherited addSQLItem, so
 * callers fetch statements by name rather than embedding them.
 */
package oracle.sysman.vds;

import oracle.sysman.vdb.VdbSQLList;

/**
 * List of SQL statements used within the vds package
 */
public class VdsSQLList
  extends VdbSQLList
{
  /**
   * Constructor for VdsSQLList
   */
  public VdsSQLList()
  {
     addSQLItem ("Commit", "COMMIT");
     // The insert lists no columns, so its four values must follow the table's column order.
     addSQLItem ("AddLogonSession", "INSERT into VDS_LOGON_SESSION values( '%s','%s','%s','%s' )");
     addSQLItem ("GetRow", "SELECT * FROM VDS_LOGON_SESSION WHERE KEY2 like ('%s') ");
     addSQLItem ("GetReposCnt", "SELECT COUNT(*) FROM USER_TABLES WHERE TABLE_NAME = 'SMP_VDS_REPOS_VERSION'");
     addSQLItem ("GetReposVersion", "SELECT VERSION FROM SMP_VDS_REPOS_VERSION WHERE upper(APP_NAME) = upper(?)");
  }
}
