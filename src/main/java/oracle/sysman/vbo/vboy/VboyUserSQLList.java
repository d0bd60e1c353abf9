package oracle.sysman.vbo.vboy;

import oracle.sysman.vdb.VdbSQLList;

/**
   class VboyUserSQLList extends VdbSQLList
*/

public class VboyUserSQLList extends VdbSQLList
{
  /**
   * This is the single shared instance, built when the class loads. The private constructor keeps
   * it the only one. Names substituted into "%s" become quoted identifiers, so they are
   * case-sensitive and must match the stored case.
   */
  static final VboyUserSQLList sqlList = new VboyUserSQLList();
  /**
   * This is fixed so serialized lists stay readable. Change it only to reject earlier serialized
   * forms.
   */
  static final long serialVersionUID = 8266686966506571154L;

   /*
   ** These are the SQL statement items
   ** For static text with no parameters:
   ** addSQLItem( "label", "statement" );
   **
   ** For static text with replaceable parameters:
   ** addSQLItem( "label", "statement with ? parmeters" );
   ** Use '?' for a 'literal'
   **
   ** For static text with substitutions:
   ** addSQLItem( "label", "statement with %s formatting info" );
   ** Use '%s'
   **
   ** For strings with both substitutions and replaceable parameters
   ** Substitute parameters first, and leave '?' as is.
   */

  /**
     constructs the sqlList and fills the hashtable with the sql statements
  */

  private VboyUserSQLList()
  {
    /*
     ** Database 70 info:
     ** get dba_users.password, dba_users.default_tablespace,
     ** dba_users.temporary_tablespace, and dba_users.profile for user
     ** 1 param: username
     ** returns 1 row
     */
    addSQLItem("UserInfoDB70",
               "select password, default_tablespace, temporary_tablespace, profile " +
               "FROM sys.dba_users " +
               "WHERE username = ?"
              );

    /*
     ** Database 80 info:
     ** get dba_users.password, dba_users.default_tablespace,
     ** dba_users.temporary_tablespace, dba_users.profile, dba_users.account_status,
     ** dba_users.expiry_date, and dba_users.external_name for user
     ** 1 param: username
     ** returns 1 row
     */
    addSQLItem("UserInfoDB80",
               "select password, default_tablespace, temporary_tablespace, profile, " +
               "account_status, expiry_date, external_name " +
               "FROM sys.dba_users " +
               "WHERE username = ?"
              );

    /*
     ** get all tablespaces that are not invalid
     ** no parameters
     ** returns many rows
     */
    addSQLItem("TablespaceInfo",
               "SELECT tablespace_name " +
               "FROM dba_tablespaces " +
               "WHERE STATUS != 'INVALID' " +
               "ORDER BY tablespace_name"
              );

    /*
    ** get the tablespace quotas of a user
    ** 1 param: username
    ** returns many rows
    */
    addSQLItem("UserQuotas",
            "select tablespace_name, max_bytes from dba_ts_quotas where username = ? and max_blocks != 0"
            );

    /*
     ** drop user
     ** 1 subst: userName
     */
    addSQLItem("DropUser",
               "DROP USER \"%s\""
              );

    /*
     ** drop user CASCADE
     ** 1 subst: userName
     */
    addSQLItem("DropUserCascade",
              "DROP USER \"%s\" CASCADE"
            );

    /*
     ** alter user
     ** 6 substs: user name followed by the clauses
     */
    addSQLItem("AlterUser",
               "ALTER USER \"%s\" %s%s%s%s%s"
              );

    /*
     ** create user
     ** 6 substs: user name followed by the clauses
     */
    addSQLItem("CreateUser",
               "CREATE USER \"%s\" %s%s%s%s%s"
              );

    /*
     ** get the number of objects owned by the given user
     ** 0 params
     ** 1 subst : user name
     */
    addSQLItem("UserObjectCount",
               "SELECT count(object_name) FROM sys.dba_objects WHERE owner = '%s'"
              );

    // One subst: user name, placed inside single quotes as a string literal. Returns the proxy
    // column of rows where that user is the client.
    addSQLItem("GetProxyUsers",
              "SELECT proxy from proxy_users WHERE client = '%s'"
            );

    // This is the inverse of GetProxyUsers: clients of rows where the user is the proxy. One
    // subst: user name, inside single quotes.
    addSQLItem("GetProxiedForUsers",
             "SELECT client FROM sys.proxy_users WHERE proxy = '%s'"
            );

  } // VboyUserSQLList


} // VboyUserSQLList
