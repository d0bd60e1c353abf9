/*
 * Holds the named SQL texts for resource consumer groups in one shared instance, sqlList, built
 * once when the class loads; callers fetch a text with getSQLItem and one of the key constants.
 * The two queries bind the group name to their single ? placeholder, while the PL/SQL templates
 * carry '%s' markers and wrap each resource manager call between clearing, creating and submitting
 * the pending area. VboiResourceConsumerGroupImpl reads the details, member and delete entries.
 */
package oracle.sysman.vbo.vboi;

import oracle.sysman.vdb.VdbSQLList;

 /**
   * VBO: SQL Class for Resource Consumer Group
   */
public class VboiResourceConsumerGroupSQLList extends VdbSQLList
{
    /**
     * The constants are keys, not SQL; each must match the name given to addSQLItem in the
     * constructor.
     */
    static final String RESOURCE_CONSUMER_GROUP_DATA = "ResourceConsumerGroupDetails";
    static final String RESOURCE_CONSUMER_GROUP_MEMBERS = "ResourceConsumerGroupMemberList";
    static final String RESOURCE_CONSUMER_GROUP_CREATE = "CreateResourceConsumerGroup";
    static final String RESOURCE_CONSUMER_GROUP_UPDATE = "UpdateResourceConsumerGroup";
    static final String RESOURCE_CONSUMER_GROUP_DELETE = "DeleteResourceConsumerGroup";

    static final String RESOURCE_CONSUMER_GROUP_USERS_COUNT = "ResourceConsumerGroupUsersCount";

    /**
     * The private constructor makes this the single instance, and all texts are registered before
     * any caller can reach it.
     */
    static final VboiResourceConsumerGroupSQLList sqlList = new VboiResourceConsumerGroupSQLList();

    private VboiResourceConsumerGroupSQLList()
    {
        // initializeGeneral reads columns 1, 2, 3 and 5 of this result by position, so the column
        // order here must not change.
        addSQLItem(RESOURCE_CONSUMER_GROUP_DATA,
                   "SELECT consumer_group, cpu_method, comments, status, mandatory " +
                   "FROM sys.dba_rsrc_consumer_groups " +
                   "WHERE consumer_group = ? " +
                   "ORDER BY 1");
        // Columns are read by position as grantee, initial_group and grant_option, each compared
        // with "YES".
        addSQLItem(RESOURCE_CONSUMER_GROUP_MEMBERS,
                   "SELECT grantee, initial_group, grant_option " +
                   "FROM sys.dba_rsrc_consumer_group_privs " +
                   "WHERE granted_group = ? " +
                   "ORDER BY 1");
        addSQLItem(RESOURCE_CONSUMER_GROUP_CREATE,
                   "BEGIN\n" +
                   "dbms_resource_manager.clear_pending_area();\n" +
                   "dbms_resource_manager.create_pending_area();\n" +
                   "dbms_resource_manager.create_consumer_group(consumer_group => '%s', comment => '%s');\n" +
                   "dbms_resource_manager.submit_pending_area();\n" +
                   "END;");
        addSQLItem(RESOURCE_CONSUMER_GROUP_UPDATE,
                        "BEGIN\n" +
                        "dbms_resource_manager.clear_pending_area();\n" +
                        "dbms_resource_manager.create_pending_area();\n" +
                        "dbms_resource_manager.update_consumer_group(consumer_group=> '%s', new_comment=> '%s');\n" +
                        "dbms_resource_manager.submit_pending_area();\n" +
                        "END;");
        // removeFromDataSource supplies the group name in a one-item parameter list for the single
        // '%s'.
        addSQLItem(RESOURCE_CONSUMER_GROUP_DELETE,
                   "BEGIN\n" +
                   "dbms_resource_manager.clear_pending_area();\n" +
                   "dbms_resource_manager.create_pending_area();\n" +
                   "dbms_resource_manager.delete_consumer_group(consumer_group=> '%s');\n" +
                   "dbms_resource_manager.submit_pending_area();\n" +
                   "END;");
        // Counts the users whose initial consumer group equals the bound group name.
        addSQLItem(RESOURCE_CONSUMER_GROUP_USERS_COUNT,
                   "SELECT count(username) FROM sys.dba_users " +
                   "WHERE initial_rsrc_consumer_group = ?");
    }
}
