/*
 * SQL text for moving users, target groups, privileges and preferred credentials from a 4.x
 * repository (smp_vd* tables) to a 9i repository (mgmt_* tables). The SELECT statements read host,
 * database and listener targets, groups with their member targets, direct group-in-group edges,
 * users and privileges, most of them ordered by name or id so callers can walk them in sorted
 * order. Outer joins keep parents without children, such as a group with no targets or a user with
 * no e-mail address. The begin/end blocks call mgmt_target and mgmt_user procedures, and their ?
 * placeholders bind positionally to those procedures' parameters.
 */
package oracle.sysman.migration.v41.v92;

/**
 * Implements Constants so its fields are reachable unqualified; getNewTargets splices
 * NEW_HOST_TYPE, NEW_DB_TYPE and NEW_LSNR_TYPE into its WHERE clause, while the 4.x queries spell
 * out the same strings as the OLD_ type constants literally, so changing those constants does not
 * change these queries.
 */
public class MigrateSql implements Constants
{
    /**
     * All target records of interest from an old 4.x repository
     */
    public static final String getOldTargets =
        "SELECT" +
        "      target.id ID," +
        "      target.name NAME," +
        "      type.name TYPE," +
        "      target.tnsaddr TNSADDR "+
        "FROM" +
        "      smp_vdn_target_list target," +
        "      smp_vdn_target_type_defn type "+
        "WHERE" +
        "      target.typeid = type.id " +
        " AND ( type.name = 'oracle_sysman_node' " +
        "       OR type.name = 'oracle_sysman_database' " +
        "       OR type.name = 'oracle_sysman_listener' " +
        "     ) " +
        "ORDER BY target.name ";

    /**
     * All target records of interest from a new 9i repository
     */
    public static final String getNewTargets =
        "SELECT t.target_name    NAME," +
        " t.target_type    TYPE," +
        " m.property_value MACHINE," +
        " p.property_value PORT," +
        " s.property_value SID " +
        "FROM mgmt_targets t," +
        "(SELECT target_guid, property_value" +
        " FROM mgmt_target_properties" +
        " WHERE property_name LIKE 'Machine%') m,"+
        " (SELECT target_guid, property_value" +
        " FROM mgmt_target_properties" +
        " WHERE property_name = 'Port') p,"+
        " (SELECT target_guid, property_value" +
        " FROM mgmt_target_properties" +
        " WHERE property_name = 'SID') s "+
        "WHERE (t.target_type = " + "'" + NEW_HOST_TYPE + "'" + 
        "  OR t.target_type = " + "'" + NEW_DB_TYPE + "'" + 
        "  OR t.target_type = " + "'" + NEW_LSNR_TYPE + "'" + " ) " +
        "AND t.target_guid = m.target_guid (+)" +
        " AND t.target_guid = p.target_guid (+)" +
        " AND t.target_guid = s.target_guid (+) " +
        "ORDER BY t.target_name ";


    /**
     * All 4.x groups with the targets of interest in each of them
     */
    public static final String getOldGroupTargetByGroupId =
        "SELECT gl.id    ID," +
        " gl.name  NAME," +
        " gl.owner OWNER," +
        " gt.targetid TARGET_ID " +
        "FROM smp_vdn_group_list gl," +
        " ( SELECT vgt.groupid, vgt.targetid" +
        " FROM smp_vdn_group_target vgt," +
        " smp_vdn_target_list tl," +
        " smp_vdn_target_type_defn ttd" +
        " WHERE vgt.targetid = tl.id" +
        " AND tl.typeid = ttd.id" +
        " AND (ttd.name = 'oracle_sysman_node'" +
        "  OR ttd.name = 'oracle_sysman_database'" +
        "  OR ttd.name = 'oracle_sysman_listener')"+
        " ) gt "+
        "WHERE gl.id = gt.groupid (+) "+
        "ORDER BY id ";

    /**
     * Create a new-style target group in 9i
     */
    public static final String createGroup =
        "begin mgmt_target.add_group(?,?,?); end; ";

    /**
     * Update a new-style target group in 9i.
     */
    public static final String updateGroup =
        "begin mgmt_target.modify_group(?,?,?,?); end; ";

    /**
     * List all direct sub-group - parent group ids in 4.x.
     * By "sub-group" we don't mean any transitive sub-group. E.g.,
     * suppose we have ~RootGroup <= GroupA <= GroupB <= GroupC
     * this query retrieves
     * <pre>
     *  RootId |  GroupAId
     *  GroupAId  GroupBId
     *  GroupBId  GroupCId
     * </pre>
     * It will not get the transitive GroupC <= GroupA relationship.
     */
    public static final String getGroupsInGroupsByParentId =
        "SELECT      groupid PARENT_ID," +
        "      membergroupid CHILD_ID "+
        "FROM smp_vdn_group_group "+
        "ORDER BY groupid";


    /**
     * Get the 4.x users table
     */
    public static final String getOldUsers =
        "SELECT pt.principal_name NAME," +
        " pt.password PASSWORD," +
        " DECODE(pr1.privilege_string,'IS',1,0) SUPERUSER," +
        " se.email_address EMAIL_ADDRESS " +
        "FROM smp_vdu_principals_table pt," +
        " (SELECT principal_oid, privilege_string " +
        " FROM smp_vdu_privilege_table " +
        " WHERE object_oid = 1) pr1," +
        " smp_vdv_smtp_email se," +
        " smp_vdv_user u " +
        "WHERE pt.principal_id = pr1.principal_oid (+)" +
        " AND pt.principal_name = u.user_name" +
        " AND u.user_id = se.user_id (+) ";

    /**
     * Get the old-system privs for each user:
     * VIEW privs on targets and privs on groups.
     */
    public static final String getOldPrivsByUser =
        "SELECT pt.principal_name USER_NAME," +
        " pr.object_id," +
        " pr.is_group," +
        " pr.privilege_string " +
        "FROM smp_vdu_principals_table pt," +
        " (SELECT priv.principal_oid USER_ID," +
        " target.Id OBJECT_ID," +
        " 0 IS_GROUP," +
        " priv.privilege_string PRIVILEGE_STRING " +
        " FROM smp_vdn_target_list target," +
        " smp_vdn_target_type_defn type," +
        " smp_vdu_objects_table objects," +
        " smp_vdu_privilege_table priv " +
        " WHERE target.typeid = type.id" +
        " AND ( type.name = 'oracle_sysman_node'" +
        " OR type.name = 'oracle_sysman_database'" +
        " OR type.name = 'oracle_sysman_listener'" +
        " )" +
        " AND objects.OBJECT_NAME = TO_CHAR(target.Id)" +
        " AND objects.OBJECT_ID = priv.OBJECT_OID" +
        " AND objects.type='TARGET'" +
        " AND priv.PRIVILEGE_STRING = 'VIEW' " +
        " UNION ALL " +
        " SELECT priv.principal_oid USER_ID," +
        " grp.id OBJECT_ID," +
        " 1 IS_GROUP," +
        " priv.privilege_string PRIVILEGE_STRING " +
        " FROM smp_vdn_group_list grp," +
        " smp_vdu_objects_table obj," +
        " smp_vdu_privilege_table priv " +
        " WHERE obj.type='GROUP'" +
        " AND grp.name=obj.object_name" +
        " AND grp.owner=obj.owner" +
        " AND obj.object_id=priv.object_oid " +
        ") pr" +
        " WHERE pt.principal_id = pr.user_id (+) " +
        "ORDER BY pt.principal_name ";

    /**
     * Every user in mgmt_created_users with each privilege granted directly to it, the privilege
     * type and, for a grant on a target, that target's name and type. The (+) outer joins keep a
     * user with no grants as one row whose other columns are null, and the grantee_is_role test
     * accepts that null as well as 0, so role grants are excluded without dropping such users.
     * Rows come grouped by user and, within a user, by privilege type.
     */
    public static final String getNewPrivsByUserAndType =
        "SELECT u.user_name, up.priv_name, p.priv_type, t.target_name, t.target_type "+
        "FROM mgmt_created_users u, mgmt_priv_grants up, mgmt_privs p, mgmt_targets t "+
        "WHERE u.user_name = up.grantee(+) "+
        "AND up.priv_name = p.priv_name(+) "+
        "AND up.guid = t.target_guid(+) "+
        "AND (up.grantee_is_role = 0 OR up.grantee_is_role is null) "+
        "ORDER BY u.user_name, p.priv_type";


    /**
     * Create a 9i user.
     */
    public static final String createUser =
        "begin mgmt_user.create_user(?,?,?,?,?); end; ";

    /**
     * Update 9i's info about an existing user
     */
    public static final String updateUser =
        "begin mgmt_user.modify_user(?,?,?,?,?); end; ";

    /**
     * Grant 9i privilege on a target
     */
    public static final String grantPriv =
        "begin mgmt_user.grant_priv(?,?,?,?,?); end; ";

    /**
     * Rows of 4.x preferred credentials for node, database or listener service types, with the
     * owning user's name, the service, the matched target id and the stored credentials. The
     * service name is outer-joined to target names so that an entry named '<DEFAULT>', the
     * OLD_DEFAULT_SERVICE_NAME text, survives with a null target id. Any other entry is kept only
     * when a target of that name has the credential's type, because otherwise target.typeid is
     * null and the final test fails. No ORDER BY is given, so row order is left to the database.
     */
    public static final String getPreferredCredentials =
        "SELECT u.user_name, c.service_type, c.service_name, target.id, c.credentials "+
        "FROM smp_vdv_preferred_credentials c, smp_vdv_user u, "+
        "smp_vdn_target_list target, smp_vdn_target_type_defn type "+
        "WHERE c.user_id = u.user_id "+
        "AND ( c.service_type = 'oracle_sysman_node' "+
        "OR c.service_type = 'oracle_sysman_database' "+
        "OR c.service_type = 'oracle_sysman_listener' "+
        ") "+
        "AND c.service_type = type.name "+
        "AND c.service_name = target.name(+) "+
        "AND ( c.service_name = '<DEFAULT>' OR type.id = target.typeid ) ";

}
