/*
 * Holds the package's SQL text as constants that are built once when the class loads and that
 * callers bind with positional parameters. The statements fall into groups: notification rows
 * keyed by object_id and username, object rows keyed by type, owner and name, privilege reports,
 * target property rows, and one PL/SQL block. Parameter order differs between statements. For
 * example, sql_getNotificationList binds type, owner, name, while sql_getPrivileges binds name,
 * type, owner, and sql_deleteUser binds username, name, type, owner. Some lookups compare names
 * through upper or lower and others compare them exactly, so the same type/owner/name triple can
 * match in one statement and not in another.
 */
package oracle.sysman.vdiBaseComps;

/**
 * Package-private holder with only static constants. In the privilege reports, the privilege table
 * is outer-joined three extra times on the fixed object ids 1, 2 and 3 to derive the ISSUPERUSER,
 * ACCESSTOJOB and ACCESSTOEVENT flags. A pr1 string of 'IS' also forces PRIVILEGE to 'FULL',
 * overriding the per-object row. For example, a user with pr1 'IS' and a per-object 'READ' reports
 * 1 and FULL. A user with no privilege rows reports 0, 0, 0 and NONE, and NVL reports NOTIFY as 0.
 * The default-privilege queries cross-join the principal matched by name with every principal, so
 * they return one row per principal, including that principal itself.
 */
class VdiSql
{
    // Tables
    private static final String tableAONotify      = new String("smp_vdi_aobject_notification");
    /**
     * Object table used by the notification subselects and the object statements. sql_insertObject
     * copies the matching row from smp_vdu_objects_table with version 0 and matches the name
     * case-insensitively, so a triple with no match inserts nothing. sql_updateObject binds the
     * new owner first, then type, the old owner and the name, all compared in lower case.
     * sql_deleteObject matches exactly. sql_selectNotifyStateForUpdate locks the user's
     * notification row so that sql_updateNotifyStateForUpdate can change it in the same
     * transaction before commit.
     */
    private static final String tableAObjects      = new String("smp_vdi_object_table");

    // SQL Statements
    // SQL To get the Notification list
    static final String sql_getNotificationList         =
        new StringBuffer().append("select username, notify from ").append(tableAONotify)
            .append(" where object_id = ")
            .append(" (select object_id from ")
            .append(tableAObjects)
            .append(" where type = ?")
            .append(" and owner = ?")
            .append(" and object_name = ?").append(")").toString();

    // SQL To insert the notification state -- insert "1"
    static final String sql_insertNotifyState           =
        new StringBuffer().append("insert into ").append(tableAONotify)
           .append(" values( ?, ?, 1)").toString();

    // SQL To delete the notification state
    static final String sql_deleteNotifyState           =
        new StringBuffer().append("delete from ").append(tableAONotify)
           .append(" where object_id=? and  ").toString();

    // SQL To get user notification state -- select for update (start transaction)
    static final String sql_selectNotifyStateForUpdate  =
        new StringBuffer().append("select * from ").append(tableAONotify)
            .append(" where object_id = ? and ")
            .append(" username = ? for update").toString();

    // SQL To update user notification state -- update (within transaction)
    static final String sql_updateNotifyStateForUpdate  =
        new StringBuffer().append("update ").append(tableAONotify)
            .append(" set notify = ? where object_id = ? and ")
            .append(" username = ?").toString();


    // SQL to get object id
    static final String sql_getObjectId                 =
        new StringBuffer().append("select object_id from ").append(tableAObjects)
            .append(" where type = ? and owner = ? ")
            .append(" and object_name = ?").toString();

    // SQL to insert new object into the object table
    static final String sql_insertObject                =
        new StringBuffer().append("insert into ").append(tableAObjects).
                append(" (object_id, type, owner, object_name, version) ").
                append("select object_id, type, owner, object_name, 0 ").
                append(" from smp_vdu_objects_table ").
                append("where upper(type)=upper(?) and upper(owner)=upper(?) and ").
                append("upper(object_name)=upper(?) ").toString();

    // SQL to delete object from the object table
    static final String sql_deleteObject                =
        new StringBuffer().append("delete from ").append(tableAObjects)
            .append(" where type = ?")
            .append(" and owner = ? and object_name = ?").toString();

    // SQL to update object owner in the object table
    static final String sql_updateObject                =
        new StringBuffer().append("update ").append(tableAObjects)
            .append(" set owner = ?")
            .append(" where lower(type) = lower(?)")
            .append(" and lower(owner) = lower(?)")
            .append(" and lower(object_name) = lower(?)").toString();

    // SQL to get OE privilege list
    static final String sql_getPrivileges               =
    " SELECT usr.principal_name \"USERNAME\", " +
    " DECODE(pr1.privilege_string,'IS',1,0) \"ISSUPERUSER\", " +
    " DECODE(pr2.privilege_string,'ALL',1,0) \"ACCESSTOJOB\", " +
    " DECODE(pr3.privilege_string,'ALL',1,0) \"ACCESSTOEVENT\", " +
    " DECODE(pr1.privilege_string,'IS', 'FULL', " +
    "        NVL(priv.privilege_string,'NONE')) \"PRIVILEGE\" " +
    " FROM   SMP_VDU_PRIVILEGE_TABLE priv, " +
    " SMP_VDU_PRIVILEGE_TABLE pr1, " +
    " SMP_VDU_PRIVILEGE_TABLE pr2, " +
    " SMP_VDU_PRIVILEGE_TABLE pr3, " +
    " (SELECT objs.object_id, objs.owner, admn.principal_id, " +
    " admn.principal_name " +
    " FROM   SMP_VDU_OBJECTS_TABLE objs," +
    " SMP_VDU_PRINCIPALS_TABLE admn " +
    " WHERE " +
    " upper(objs.object_name) = upper(?) " +
    "   AND " +
    " upper(objs.TYPE)        = upper(?) " +
    "   AND " +
    " upper(objs.owner)       = upper(?) " +
    " ) usr " +
    " WHERE " +
    " usr.principal_id = priv.principal_oid (+) " +
    "  AND " +
    " usr.object_id = priv.object_oid (+) " +
    "  AND " +
    " usr.principal_id = pr1.principal_oid (+) " +
    "  AND " +
    " usr.principal_id = pr2.principal_oid (+) " +
    "  AND " +
    " usr.principal_id = pr3.principal_oid (+) " +
    "  AND " +
    " 1 = pr1.object_oid (+) " +
    "  AND " +
    " 2 = pr2.object_oid (+) " +
    " AND " +
    " 3 = pr3.object_oid (+) ";

    // SQL to get OE Default privilege list
    static final String sql_getDefaultPrivileges        =
       " SELECT usr.otherusername \"OTHERUSERNAME\", " +
    "    DECODE(pr1.privilege_string,'IS',1,0) \"ISSUPERUSER\"," +
    "    DECODE(pr2.privilege_string,'ALL',1,0) \"ACCESSTOJOB\"," +
    "    DECODE(pr3.privilege_string,'ALL',1,0) \"ACCESSTOEVENT\"," +
    "    DECODE(pr1.privilege_string,'IS', 'FULL', " +
    "        NVL(priv.permission,'NONE')) \"PRIVILEGE\" " +
    " FROM   SMP_VDV_DEFAULT_PERMISSIONS priv, " +
    " SMP_VDU_PRIVILEGE_TABLE pr1, " +
    " SMP_VDU_PRIVILEGE_TABLE pr2, " +
    " SMP_VDU_PRIVILEGE_TABLE pr3, " +
    " (select p1.principal_id \"USER_ID\", p2.principal_name \"OTHERUSERNAME\", p2.principal_id \"OTHER_USER_ID\" from" +
    " smp_vdu_principals_table p1, smp_vdu_principals_table p2 where" +
    " upper(p1.principal_name)=upper(?)) usr " +
    " WHERE " +
    " usr.user_id=priv.user_id (+) " +
    " AND " +
    " usr.other_user_id=priv.other_user_id (+) " +
    " AND " +
    " usr.other_user_id = pr1.principal_oid (+) " +
    " AND " +
    " usr.other_user_id = pr2.principal_oid (+) " +
    " AND " +
    " usr.other_user_id = pr3.principal_oid (+) " +
    " AND " +
    " 1 = pr1.object_oid (+) " +
    " AND " +
    " 2 = pr2.object_oid (+) " +
    " AND " +
    " 3 = pr3.object_oid (+) ";

    // SQL to get OE privilege list And NOTIFY preferences
    static final String sql_getPrivilegesAndNotifyPrefs =
    " SELECT usr.principal_name \"USERNAME\", " +
    " DECODE(pr1.privilege_string,'IS',1,0) \"ISSUPERUSER\", " +
    " DECODE(pr2.privilege_string,'ALL',1,0) \"ACCESSTOJOB\", " +
    " DECODE(pr3.privilege_string,'ALL',1,0) \"ACCESSTOEVENT\", " +
    " DECODE(pr1.privilege_string,'IS','FULL', " +
    "        NVL(priv.privilege_string,'NONE')) \"PRIVILEGE\", " +
    " NVL(noti.notify,0) \"NOTIFY\" " +
    " FROM   SMP_VDU_PRIVILEGE_TABLE priv, " +
    " SMP_VDU_PRIVILEGE_TABLE pr1, " +
    " SMP_VDU_PRIVILEGE_TABLE pr2, " +
    " SMP_VDU_PRIVILEGE_TABLE pr3, " +
    " SMP_VDI_AOBJECT_NOTIFICATION noti, " +
    " (SELECT objs.object_id, objs.owner, admn.principal_id, " +
    "  admn.principal_name " +
    " FROM   SMP_VDU_OBJECTS_TABLE objs, SMP_VDU_PRINCIPALS_TABLE admn " +
    " WHERE " +
    " upper(objs.object_name) = upper(?) "+
    "   AND " +
    " upper(objs.TYPE) = upper(?) "+
    "   AND " +
    " upper(objs.owner) = upper(?) " +
    " ) usr " +
    " WHERE " +
    " usr.principal_id = priv.principal_oid (+) " +
    " AND " +
    " usr.object_id = priv.object_oid (+) " +
    " AND " +
    " usr.principal_name = noti.username (+) " +
    " AND " +
    " usr.object_id = noti.object_id (+) " +
    " AND " +
    " usr.principal_id = pr1.principal_oid (+) " +
    " AND " +
    " usr.principal_id = pr2.principal_oid (+) " +
    " AND " +
    " usr.principal_id = pr3.principal_oid (+) " +
    " AND " +
    " 1 = pr1.object_oid (+) " +
    " AND " +
    " 2 = pr2.object_oid (+) " +
    " AND " +
    " 3 = pr3.object_oid (+) ";

    // SQL to get OE Default privilege list And NOTIFY preferences
    static final String sql_getDefaultPrivilegesAndNotifyPrefs =
       " SELECT usr.otherusername \"OTHERUSERNAME\"," +
    "    DECODE(pr1.privilege_string,'IS',1,0) \"ISSUPERUSER\"," +
    "    DECODE(pr2.privilege_string,'ALL',1,0) \"ACCESSTOJOB\"," +
    "    DECODE(pr3.privilege_string,'ALL',1,0) \"ACCESSTOEVENT\"," +
    "    DECODE(pr1.privilege_string,'IS', 'FULL', " +
    "          NVL(priv.permission,'NONE')) \"PRIVILEGE\"," +
    "    NVL(prefs.notify, 0) \"NOTIFY\" " +
    " FROM  " +
    "  SMP_VDV_DEFAULT_PERMISSIONS priv, " +
    "  SMP_VDV_DEFAULT_NOTIFY_PREFS prefs, " +
    "  SMP_VDU_PRIVILEGE_TABLE pr1, " +
    "  SMP_VDU_PRIVILEGE_TABLE pr2, " +
    "  SMP_VDU_PRIVILEGE_TABLE pr3, " +
    " (select p1.principal_id \"USER_ID\", p2.principal_name \"OTHERUSERNAME\", p2.principal_id \"OTHER_USER_ID\" from" +
    " smp_vdu_principals_table p1, smp_vdu_principals_table p2 where" +
    " upper(p1.principal_name)=upper(?)) usr " +
    " WHERE " +
    "  usr.user_id=priv.user_id (+) " +
    " AND " +
    " usr.other_user_id=priv.other_user_id (+) " +
    " AND " +
    " usr.user_id=prefs.user_id (+) " +
    "  AND " +
    " usr.other_user_id=prefs.other_user_id (+) " +
    " AND " +
    " usr.other_user_id = pr1.principal_oid (+) " +
    "  AND " +
    " usr.other_user_id = pr2.principal_oid (+) " +
    "  AND " +
    " usr.other_user_id = pr3.principal_oid (+) " +
    "  AND " +
    " 1 = pr1.object_oid (+) " +
    "  AND " +
    " 2 = pr2.object_oid (+) " +
    "  AND " +
    " 3 = pr3.object_oid (+) ";

    // SQL to delete entries for deleted users from Notification table
    static final String sql_deleteUser                  =
        new StringBuffer().append("delete from ").append(tableAONotify)
            .append(" where username = ?")
            .append(" and object_id in ")
            .append(" (select object_id from ").append(tableAObjects)
            .append("  where object_name = ? and type = ? and owner = ?)")
            .toString();


    // SQL to get properties for the target
    static final String sql_getProperties               =
        " select property_name, property_value, property_type " +
        " from SMP_VDI_TARGET_PROPERTIES where object_id = ? and " +
        " object_type = ? ";

    // SQL to delete all properties for any object
    static final String sql_deleteAllProperties         =
        " delete from SMP_VDI_TARGET_PROPERTIES where " +
        " object_id = ? AND object_type = ? ";

    // SQL to insert property in the SMP_VDI_TARGET_PROPERTIES table
    static final String sql_insertProperty              =
        " insert into SMP_VDI_TARGET_PROPERTIES (object_id, object_type, " +
                " property_name, property_value, property_type)" +
                " values  (?, ?, ?, ?, ?) ";

    /**
     * Anonymous PL/SQL block that passes its five positional binds straight to
     * SMP_VDI.checkAndUpdateVersion. What each position means, and which positions are input or
     * output, is defined by that stored procedure, so callers must register them in that
     * procedure's order.
     */
    static final String sql_versionUpdateProc           =
        " BEGIN" +
        " SMP_VDI.checkAndUpdateVersion(?, ?, ?, ?, ?);" +
        "END;";
}
