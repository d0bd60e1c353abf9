package oracle.sysman.vbo.vboy;

import oracle.sysman.vdb.VdbSQLList;

/**
   class VboyRoleSQLList extends VdbSQLList
*/

public class VboyRoleSQLList extends VdbSQLList
{
  /**
   * This is the single shared instance, built when the class loads. The private constructor keeps
   * it the only one. Names substituted into "%s" become quoted identifiers, so they are
   * case-sensitive and must match the stored case.
   */
  static final VboyRoleSQLList sqlList = new VboyRoleSQLList();
  /**
   * This is fixed so serialized lists stay readable. Change it only to reject earlier serialized
   * forms.
   */
  static final long serialVersionUID = 2787133924687763079L;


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
  private VboyRoleSQLList()
  {
    /*
     ** get role passwd
     ** 1 param: roleName
     */
    addSQLItem("RolePasswd",
               "SELECT password_required FROM sys.dba_roles WHERE role = ?"
              );

    /*
     ** drop role
     ** 1 subst: roleName
     */
    addSQLItem("RoleDrop",
               "DROP ROLE \"%s\""
              );

    /*
     ** create role
     ** 2 substs: roleName, optClause
     */
    addSQLItem("RoleCreate",
               "CREATE ROLE \"%s\" %s"
              );

    /*
     ** alter role
     ** 2 substs: roleName, optClause
     */
    addSQLItem("RoleAlter",
               "ALTER ROLE \"%s\" %s"
              );

    /*
     ** count of users to whom role has been directly granted
     ** 1 param: roleName
     ** returns 1 row
     */
    addSQLItem("GranteeCountOfRole",
               "SELECT count(grantee) FROM sys.dba_role_privs WHERE granted_role=?"
              );
  } // VboyRoleSQLList

} // VboyRoleSQLList
