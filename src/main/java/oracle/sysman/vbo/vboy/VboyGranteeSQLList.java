/*
 * Builds one shared catalogue of named SQL queries and PL/SQL blocks for reading and changing a
 * grantee's system, object, column, role, queue, resource-manager, workspace and XML DB resource
 * privileges. Each template is stored under a key by addSQLItem, inherited from VdbSQLList, while
 * the private constructor runs, and the static sqlList is the class's only instance. Values go in
 * through %s placeholders, and a few templates also carry ? markers for JDBC parameters.
 */
package oracle.sysman.vbo.vboy;

import oracle.sysman.vdb.VdbSQLList;

public class VboyGranteeSQLList extends VdbSQLList
{

    /**
     * Private so that sqlList below is the only instance. GetSysPrivsInfo needs the grantee name
     * in all three %s, and its UNION branches add SYSDBA and SYSOPER from V$PWFILE_USERS, each
     * shown with admin option 'YES'. GetRolesInfo binds the grantee through ? instead of %s, while
     * CheckWriteACLPriv and XDBResPrivGrant assign a function result to ?, so they need a callable
     * statement with a registered output parameter. In the GRANT templates the final %s directly
     * follows the quoted grantee, so any clause placed there must start with its own space or be
     * empty.
     */
    private VboyGranteeSQLList()
    {
        // System Priveleges
        addSQLItem( "GetSysPrivsInfo", "SELECT privilege, admin_option FROM sys.dba_sys_privs WHERE grantee='%s'" +
                " UNION SELECT DECODE(sysdba, 'TRUE', 'SYSDBA', NULL), 'YES' FROM V$PWFILE_USERS WHERE username = '%s' AND sysdba = 'TRUE'" +
                " UNION SELECT DECODE(sysoper, 'TRUE', 'SYSOPER', NULL), 'YES' FROM V$PWFILE_USERS WHERE username = '%s' AND sysoper = 'TRUE'" );

        // Object Priveleges

        addSQLItem( "GetObjPrivsInfo80", "SELECT s.privilege, s.owner, s.table_name, s.grantable FROM " +
                "sys.dba_tab_privs s WHERE grantee='%s'" );

        // Returns the same rows as GetObjPrivsInfo80, but outer-joined through (+) to javasnm on
        // the short name. A table with a matching entry shows its long name, and any other table
        // falls back to table_name through NVL.
        addSQLItem( "GetObjPrivsInfo", "SELECT s.privilege, s.owner, NVL(l.longname, s.table_name), s.grantable FROM " +
                "sys.dba_tab_privs s, javasnm l WHERE s.table_name=l.short(+) AND grantee='%s'" );

        // Column Priveleges
        addSQLItem( "GetColPrivsInfo", "SELECT privilege, owner, table_name, column_name, grantable FROM sys.dba_col_privs WHERE grantee='%s' ORDER BY 2, 3, 4, 1" );

        // Resource Group Priveleges
        addSQLItem( "GetConsumerGroupPrivsInfo", "SELECT granted_group, grant_option, initial_group FROM sys.dba_rsrc_consumer_group_privs WHERE grantee = '%s' ORDER BY 1" );

        // Roles
        addSQLItem( "GetRolesInfo", "SELECT granted_role, admin_option, default_role FROM sys.dba_role_privs WHERE grantee=?" );

        // Grant System Priv
        addSQLItem( "SysPrivGrant", "GRANT %s TO \"%s\"%s" );
        // Revoke System Priv
        addSQLItem( "SysPrivRevoke", "REVOKE %s FROM \"%s\"" );

        // The admin_option %s is not quoted, so it must be PL/SQL boolean text such as TRUE or
        // FALSE. The block commits itself, as do the other dbms_aqadm blocks.
        addSQLItem( "AQSysPrivGrant", "BEGIN \n" +
                "dbms_aqadm.grant_system_privilege(privilege=>'%s', grantee=>'%s', admin_option=>%s); \n" +
                "COMMIT; \n" +
                "END; \n" );

        // Revoking takes only the privilege and the grantee, with no admin_option argument.
        addSQLItem( "AQSysPrivRevoke", "BEGIN \n" +
                "dbms_aqadm.revoke_system_privilege(privilege=>'%s', grantee=>'%s'); \n" +
                "COMMIT; \n" +
                "END; \n" );

        // Grant System Priv
        addSQLItem( "RsrcMgrSysPrivGrant", "BEGIN \n" +
                "dbms_resource_manager_privs.grant_system_privilege(privilege_name=>'%s', grantee_name=>'%s', admin_option=>%s); \n" +
                "END; \n" );
        // Revoke System Priv
        addSQLItem( "RsrcMgrSysPrivRevoke", "BEGIN \n" +
                "dbms_resource_manager_privs.revoke_system_privilege(privilege_name=>'%s', revokee_name=>'%s'); \n" +
                "END; \n" );

        // Grant Object Priv
        addSQLItem( "ObjPrivGrant", "GRANT %s ON %s \"%s\".\"%s\" TO \"%s\"%s" );
        // The placeholders are, in order, the privilege, the queue name, the grantee and the
        // unquoted grant_option boolean.
        addSQLItem( "AQObjPrivGrant", "BEGIN \n" +
                "dbms_aqadm.grant_queue_privilege(privilege=>'%s', queue_name=>'%s', grantee=>'%s', grant_option=>%s); \n" +
                "COMMIT; \n" +
                "END; \n" );
        // Takes the same first three placeholders as AQObjPrivGrant, with no grant option.
        addSQLItem( "AQObjPrivRevoke", "BEGIN \n" +
                "dbms_aqadm.revoke_queue_privilege(privilege=>'%s', queue_name=>'%s', grantee=>'%s'); \n" +
                "COMMIT; \n" +
                "END; \n" );

        // Grant Column Priv
        addSQLItem( "ColPrivGrant", "GRANT %s (%s) ON \"%s\".\"%s\" TO \"%s\"%s" );

        // Revoke Object Priv
        addSQLItem( "ObjPrivRevoke", "REVOKE %s ON %s \"%s\".\"%s\" FROM \"%s\"" );

        // Grant Role
        addSQLItem( "RoleGrant", "GRANT \"%s\" TO \"%s\"%s" );

        // Revoke Role
        addSQLItem( "RoleRevoke", "REVOKE \"%s\" FROM \"%s\"" );

        // Role Default Change
        addSQLItem( "RoleDefaultChange", "ALTER USER \"%s\" DEFAULT ROLE %s" );

        // Takes the grantee before the consumer group, and grant_option is unquoted boolean text.
        // Unlike the dbms_aqadm blocks, this one has no COMMIT.
        addSQLItem( "ConsumerGroupGrant", "BEGIN\n" +
                "\tdbms_resource_manager_privs.grant_switch_consumer_group( \n" +
                "\t\tgrantee_name => '%s',\n" +
                "\t\tconsumer_group => '%s',\n" +
                "\t\tgrant_option => %s\n" +
                "\t);\n" +
                "END;" );

        // Takes the revokee and then the consumer group, the same order as the grant.
        addSQLItem( "ConsumerGroupRevoke", "BEGIN\n" +
                "\tdbms_resource_manager_privs.revoke_switch_consumer_group(\n" +
                "\t\trevokee_name => '%s',\n" +
                "\t\tconsumer_group => '%s'\n" +
                "\t);\n" +
                "END;" );

        // Takes the user first, then the consumer group to set for that user.
        addSQLItem( "SetInitialConsumerGroup", "BEGIN \n" +
                "\tdbms_resource_manager.set_initial_consumer_group( \n" +
                "\t\tuser => '%s',\n" +
                "\t\tconsumer_group => '%s'\n" +
                "\t);\n" +
                "END;" );

        //Grant Version Wokrspace System Priviledges
        addSQLItem( "VerWkspcSysPrivGrant", "BEGIN \n" +
                "DBMS_WM.GrantSystemPriv('%s', '%s', '%s');\n" +
                "END; \n" );

        //Revoke Version Wokrspace System Priviledges
        addSQLItem( "VerWkspcSysPrivRevoke", "BEGIN \n" +
                "DBMS_WM.RevokeSystemPriv('%s', '%s');\n" +
                "END; \n" );

        //Grant Version Wokrspace Object Priviledges
        addSQLItem( "VerWkspcPrivGrant", "BEGIN \n" +
                "DBMS_WM.GrantWorkspacePriv('%s', '%s', '%s', '%s');\n" +
                "END; \n" );

        //Revoke Version Wokrspace Object Priviledges
        addSQLItem( "VerWkspcPrivRevoke", "BEGIN \n" +
                "DBMS_WM.RevokeWorkspacePriv('%s', '%s', '%s');\n" +
                "END; \n" );

        //Get All Versioned Workspace System privileges granted to the grantee.
        addSQLItem( "GetVerWkspcSysPrivsInfo", "SELECT privilege, grantable from dba_wm_sys_privs WHERE grantee = '%s'" );

        //Get All Versioned Workspace Object privileges granted to the grantee.
        addSQLItem( "GetVerWkspcObjPrivsInfo", "SELECT privilege, workspace, grantable from dba_workspace_privs where grantee = '%s'" );

        // Get all the XDB privileges and their relative ACL path for given grantee name.
        addSQLItem( "GetXDBResPrivsInfo", "select q.path, extractvalue(value(c), '/ace/principal', 'xmlns=\"http://xmlns.oracle.com/xdb/acl.xsd\"'),extractvalue(value(c), '/ace/grant','xmlns=\"http://xmlns.oracle.com/xdb/acl.xsd\"'),extract(value(c), '/ace/privilege','xmlns=\"http://xmlns.oracle.com/xdb/acl.xsd\"').getStringVal() from path_view q,table(xmlsequence((SELECT extract(dbms_xdb.getacldocument(q.path), '/acl/ace','xmlns=\"http://xmlns.oracle.com/xdb/acl.xsd\"') from dual))) c WHERE extractvalue(value(c), '/ace/principal', 'xmlns=\"http://xmlns.oracle.com/xdb/acl.xsd\"')='%s'" );

        // Get the principal id (user#) for given grantee name from xdb(user$)
        addSQLItem( "GetXDBPrincipalID", "SELECT user# from sys.user$ where name = '%s'" );

        // Get the owner of the XDB resource pointed by the given ACL path.
        addSQLItem( "GetXDBResOwner", "SELECT extract(res, '/Resource/OwnerID/text()').getStringVal() FROM resource_view where EQUALS_PATH(res, '%s')=1" );

        // Get Username by User ID
        addSQLItem( "GetUserName", "SELECT username FROM dba_users WHERE USER_ID = '%s'" );

        // Check WRITE-ACL privilege for the current user for the resource represeted by the ACL path.
        addSQLItem( "CheckWriteACLPriv", "declare\n" +
                "r pls_integer;\n" +
                "priv xmltype;\n" +
                "priv_data varchar2(2000);\n" +
                "begin\n" +
                " priv_data := '<privilege\n %s> <dav:write-acl/> </privilege>'; \n" +
                "priv := xmltype.createxml(priv_data); \n" +
                "? := dbms_xdb.checkprivileges('%s',priv);\n" +
                "end;" );

        // Grant corrposnding XDB resource privilege to the grantee represented by given principal id.
        addSQLItem( "GrantXDBResPriv", "DECLARE\n" +
                "r pls_integer;\n" +
                "priv xmltype;\n" +
                "priv_data varchar2(2000);\n" +
                "BEGIN\n" +
                "priv_data := \n" +
                " '%s <principal>%s</principal> <grant>%s</grant> \n" +
                "<privilege><%s/></privilege> \n" +
                " </ace>';\n" +
                "priv := xmltype.createxml(priv_data);\n" +
                "r := dbms_xdb.changeprivileges('%s', priv);\n" +
                "END;" );

        // Grant XDB Resource System Priviledges
        addSQLItem( "XDBResPrivGrant", "DECLARE\n" +
                "ret pls_integer;\n" +
                "BEGIN \n" +
                "? :=DBMS_XDB.changeprivileges('%s', true, '%s', %s, 0); \n" +
                "END;" );

        //Revoke XDB Resource System Priviledges
        addSQLItem( "XDBResPrivRevoke", "DECLARE\n" +
                "ret pls_integer;\n" +
                "BEGIN \n" +
                "ret :=DBMS_XDB.changeprivileges('%s', false, '%s', %s, 0); \n" +
                "END;" );

    } // contructor

    /**
     * Fixed serialization version identifier for this class.
     */
    static final long serialVersionUID = -1964061791830816055L;

    /**
     * Created once during class initialization, which runs the constructor and registers every
     * template before any code can read this field.
     */
    static final VboyGranteeSQLList sqlList = new VboyGranteeSQLList();

} // class
