/*
 * Holds the named SQL templates used for role and privilege management, in a single shared
 * instance. Each %s is a positional slot filled from the caller's parameter list. For example,
 * GetGranteesOfObjPriv takes privilege, owner and table name in that order.
 */
package oracle.sysman.vbo.vboy;

import oracle.sysman.vdb.VdbSQLList;

/**
 * Below is the list of SQL statements that is used to
 * manage Roles and Privileges utilities.
 * 
 */
public class VboyPrivilegeSQLList extends VdbSQLList
{
  static final VboyPrivilegeSQLList sqlList = new VboyPrivilegeSQLList();
  
  /**
   * The constructor is private, so sqlList is the only instance and all templates are registered
   * when it is created.
   */
  private VboyPrivilegeSQLList()
  {
    addSQLItem("GetAllUsersInDB", "SELECT username FROM sys.dba_users ORDER BY 1");
    addSQLItem("GetAllRolesInDB","SELECT role FROM sys.dba_roles ORDER BY 1"); 
    addSQLItem("GetGranteesOfRole","SELECT grantee, admin_option, default_role FROM sys.dba_role_privs WHERE granted_role='%s'");
    addSQLItem("GetGranteesOfSysPriv","SELECT grantee, admin_option FROM sys.dba_sys_privs WHERE privilege='%s'");
    addSQLItem("GetGranteesOfObjPriv","SELECT grantee, grantable FROM sys.dba_tab_privs WHERE privilege = '%s' AND owner = '%s' AND table_name='%s'");
    addSQLItem("GrantPrivilege","GRANT %s TO %s");
    addSQLItem("RevokePrivilege","REVOKE %s FROM %s");
    addSQLItem("GetRolesOfUser", "SELECT granted_role, default_role FROM sys.dba_role_privs WHERE grantee='%s'");
    // Only the user slot is wrapped in double quotes; the role list is inserted as given.
    addSQLItem("AlterUserDefaultRoles", "ALTER USER \"%s\" DEFAULT ROLE %s");
    
  }
}
