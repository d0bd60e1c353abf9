/*
 * Copies groups, administrators, their target privileges and their preferred credentials for
 * hosts, databases and listeners from a source management repository into a destination one over
 * two JDBC connections, or only prints what would be copied. main reads the mode and two login
 * arguments, then runs connect, doMigration and disconnect in that order. doMigration first pairs
 * source targets with destination targets in m_targetMap, then migrates groups (filling
 * m_groupMap), nested group membership, administrators and credentials, and each step reads the
 * maps that earlier steps filled. All destination writes share one transaction, committed once
 * after the last step returns. The static MIGRATE_OPTION flag decides whether each step writes or
 * only reports.
 */
package oracle.sysman.migration.v41.v92;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.Hashtable;
import java.util.Vector;

import oracle.jdbc.OracleCallableStatement;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sysman.emSDK.creds.CredRowRecord;
import oracle.sysman.emSDK.creds.CredentialManager;
import oracle.sysman.emSDK.creds.EnterpriseCredRecord;
import oracle.sysman.emSDK.creds.TargetCredRecord;

/**
 * Keeps both connections and the two source-id maps as instance state; main builds a single
 * instance per run and drives it through connect, doMigration and disconnect.
 */
public class Migrate implements Constants {
    /**
     * Prints the accepted command line to standard error; main calls it just before exiting with
     * status 1 on bad arguments.
     */
    private static void printUsage() {
        System.err.println("\nillegal argument\n");
        System.err.println(
                "valid arguments: -preview|-migrate source_user/source_pwd@source_service dest_user/dest_pwd@dest_service\n");
        System.err.println("options:");
        System.err.println(
                "   -preview: Generates a preliminary migration report without carrying out the migration.");
        System.err.println(
                "   -migrate: Performs migration of groups, administrators, target privileges,");
        System.err.println(
                "             and preferred credentials of hosts, databases, and listeners.");
        System.err.println();
        System.err.println("where:");
        System.err.println("   source_user   : Source OEM repository user name");
        System.err.println("   source_pwd    : Source OEM repository password");
        System.err.println("   source_service: Source OEM repository service. Ie. Host:Port:SID");
        System.err.println();
        System.err.println("   dest_user     : Destination OEM repository user name");
        System.err.println("   dest_pwd      : Destination OEM repository password");
        System.err.println(
                "   dest_service  : Destination OEM repository service. Ie. Host:Port:SID");
        System.err.println();
    }

    /**
     * The driver
     */
    public static void main(String[] argv) {
        // Exactly three arguments are required, and the first must be one of the two mode flags;
        // anything else prints usage and stops the process.
        if ((argv.length != 3)
                || (!argv[0].equals("-preview") && (!argv[0].equals("-migrate")))) {
            printUsage();
            System.exit(1);
        }
        // The flag starts false, so only -migrate enables writes; with -preview every step returns
        // after printing its report.
        if (argv[0].equals("-migrate")) {
            MIGRATE_OPTION = true;
        }

        try {
            // Each argument has the form user/pwd@service; the first gives the source repository
            // login and the second the destination login.
            Credentials oemCreds = new Credentials(argv[1]);
            Credentials mozartCreds = new Credentials(argv[2]);

            String driverName = "oracle.jdbc.driver.OracleDriver";
            // Loading the driver class registers it with DriverManager before connect builds its
            // thin-driver URLs.
            Class.forName(driverName);

            Migrate migrateObj = new Migrate(oemCreds, mozartCreds);
            migrateObj.connect();
            migrateObj.doMigration();
            migrateObj.disconnect();

            if (MIGRATE_OPTION) {
                System.out.println("Migration completed successfully.");
            } else {
                System.out.println("Report completed successfully.");
            }
        } catch (Exception e) {
            System.err.println(e.getMessage());
            System.exit(1);
        }
    }

    /**
     * Only stores the logins; connections are opened later by connect.
     */
    private Migrate(Credentials oemCreds, Credentials mozartCreds) {
        m_oemCreds    = oemCreds;
        m_mozartCreds = mozartCreds;
    }

    /*
    **  Connect to OEM and Mozart repositories
    */
    private void connect() throws SQLException {
        // The source connection is opened first, so a bad source login stops the run before the
        // destination is tried; each failure prints a hint and rethrows the original exception.
        try {
            // OEM: readonly
            m_oemConn = DriverManager.getConnection("jdbc:oracle:thin:@" + m_oemCreds.getService(),
                    m_oemCreds.getUserName(),
                    m_oemCreds.getPassword());
        } catch (SQLException e) {
            System.err.println("Unable to connect to source OEM repository database");
            System.err.println("Verify credentials and make sure the database is up and running");
            throw e;
        }

        try {
            // Mozart: readwrite
            m_mozartConn = DriverManager.getConnection("jdbc:oracle:thin:@" + 
                m_mozartCreds.getService(),
                m_mozartCreds.getUserName(),
                m_mozartCreds.getPassword());
        } catch (SQLException e) {
            System.err.println("Unable to connect to destination OEM repository database");
            System.err.println("Verify credentials and make sure the database is up and running");
            throw e;
        }
        // With auto-commit off, every group, administrator, privilege and credential write stays
        // in one transaction until doMigration commits it.
        m_mozartConn.setAutoCommit(false);
    }

    /*
    **  Close connections
    */
    private void disconnect() throws SQLException {
        // Either connection may be null if connect failed part way, hence the separate checks.
        if(m_oemConn != null) {
            m_oemConn.close();
        }
        if(m_mozartConn != null) {
            m_mozartConn.close();
        }
    }

    private void printHeaderSeparator() {
        System.out.println("-------------------------------------------------------------------------------------");
    }

    /*
    **  Perform migration / Generate migration report
    */
    private void doMigration() throws Exception {
        // Find hosts, databases, and listeners found in both old and new repositories
        findMatchingTargets();

        // Migration of groups and target members
        printHeaderSeparator();
        System.out.println(" Processing groups and members which are hosts, databases, and listeners");
        printHeaderSeparator();
        // Group creation reads m_targetMap, which findMatchingTargets has just filled, to turn
        // source member ids into destination names.
        migrateGroupsAndTargetMembers();

        // Migration of group members
        printHeaderSeparator();
        System.out.println(" Processing groups and members which are also groups");
        printHeaderSeparator();
        // Nested membership needs every group already present in m_groupMap and in the
        // destination, so it runs only after the previous step.
        migrateGroupMembers();

        // Migration of administrators
        printHeaderSeparator(); 
        System.out.println(" Processing administrators");
        printHeaderSeparator();
        // Administrator privileges look up both m_targetMap and m_groupMap, so this step must
        // follow both group steps.
        migrateAdministrators();

        // Migration of administrators' preferred credentials
        printHeaderSeparator(); 
        System.out.println(" Processing administrators' preferred credentials");
        printHeaderSeparator();
        // Credentials use m_targetMap again; this is the last step before the commit. In preview
        // mode no step issues writes, so that commit has nothing to apply.
        migrateCredentials();

        // Commit all changes (groups, administrators, and credentials) if everything is fine
        m_mozartConn.commit();
    }

    /*
    **  Find hosts, databases, and listeners found in both old and new repositories
    */
    private void findMatchingTargets() throws SQLException {

        // Retrieve from old (source) repository:
        // hosts, databases, and listeners 
        Vector oldTargets = getOldTargets();

        // Collects the matched destination targets so they can be listed in the third report
        // section.
        Vector newTargets = new Vector();

        // With no source targets there is nothing to pair, so the destination is never queried,
        // the three report sections are not printed and m_targetMap stays empty.
        if (oldTargets.size() == 0) {
            return;
        }

        // Retrieve from new (destination) repository:
        // hosts, databases, and listeners
        Statement stmt = m_mozartConn.createStatement();

        // Each property is outer-joined, so a target that lacks a machine, port or SID row still
        // appears once with nulls in those columns; the machine property is matched by prefix.
        ResultSet rs = stmt.executeQuery(
            "SELECT t.target_name    NAME, " +
            "       t.target_type    TYPE, " +
            "       m.property_value MACHINE, " +
            "       p.property_value PORT, " +
            "       s.property_value SID " +
            "FROM   mgmt_targets t," +
            "       (SELECT target_guid, property_value " +
            "        FROM   mgmt_target_properties " +
            "        WHERE  property_name LIKE 'Machine%') m, " +
            "       (SELECT target_guid, property_value " +
            "        FROM   mgmt_target_properties " +
            "        WHERE  property_name = 'Port') p, " +
            "       (SELECT target_guid, property_value " +
            "        FROM   mgmt_target_properties " +
            "        WHERE  property_name = 'SID') s " +
            "WHERE  (t.target_type = 'host' " +
            "        OR t.target_type = 'oracle_database' " +
            "        OR t.target_type = 'oracle_listener' ) " +
            "AND    t.target_guid = m.target_guid (+) " +
            "AND    t.target_guid = p.target_guid (+) " +
            "AND    t.target_guid = s.target_guid (+) " +
            "ORDER  BY t.target_name ");

        // Find matching targets
        printHeaderSeparator();
        System.out.println("Hosts, databases, and listeners found in destination system but not in source system");
        printHeaderSeparator();

        // Scanning ends either when the destination rows run out or once every source target has
        // been paired.
        while(rs.next() && (oldTargets.size() > 0)) {
            String name    = rs.getString(1);
            String type    = rs.getString(2);
            String machine = rs.getString(3);
            String port    = rs.getString(4);
            String sid     = rs.getString(5);

            // Destination and source type strings go through the same getCharFromStringType, so a
            // pair is only compared when both reduce to the same type code.
            char tmpType = MigrateUtil.getCharFromStringType(type);

            boolean matchFound = false;
            for (int i=0; i < oldTargets.size(); i++) {
                OldTarget ot = (OldTarget) oldTargets.elementAt(i);

                // Databases are compared by machine, port and SID; hosts by name alone; listeners
                // by machine and port. For example, a destination database on machine M, port P
                // and SID S pairs with the source database whose address gives the same three
                // values.
                if(tmpType == ot.m_type) {
                    if (tmpType == 'D') {
                        matchFound = ot.equals(machine, port, sid);
                    } else if (tmpType == 'H') {
                        matchFound = ot.equals(name);
                    } else if (tmpType == 'L') {
                        matchFound = ot.equals(machine, port);
                    }

                    if (matchFound) {
                        NewTarget nt = new NewTarget(name, tmpType);
                        // Keyed by the source target id, so later steps can translate source ids
                        // in group, privilege and credential rows into the destination name and
                        // type.
                        m_targetMap.put(new Integer(ot.m_id), nt);
                        newTargets.addElement(nt);
                        // Removing the paired source target means it can pair with at most one
                        // destination row; the break follows at once, so the shifted indexes in
                        // the vector are never revisited.
                        oldTargets.removeElementAt(i);
                        break;
                    }
                }
            }
            
            // Destination targets with no source counterpart go into the first report section.
            if(!matchFound) {
                System.out.println(name + ", " + type);
            }
        }
        System.out.println();

        printHeaderSeparator();
        System.out.println("Hosts, databases, and listeners found in source system but not in destination system");
        printHeaderSeparator();
        // Whatever remains in oldTargets had no destination counterpart.
        for (int i=0; i < oldTargets.size(); i++) {
            OldTarget ot = (OldTarget) oldTargets.elementAt(i);
            System.out.println(ot.m_name + ", " + MigrateUtil.getNewTypeFromChar(ot.m_type));
        }
        System.out.println();

        printHeaderSeparator();
        System.out.println("Hosts, databases, and listeners found in both source and destination systems");
        printHeaderSeparator();
        for (int i=0; i < newTargets.size(); i++) {
            NewTarget nt = (NewTarget) newTargets.elementAt(i);
            System.out.println(nt.m_name + ", " + MigrateUtil.getNewTypeFromChar(nt.m_type));
        }
        System.out.println();

        rs.close();
        stmt.close();
    }

    /*
    **  Get hosts, databases, and listeners from old (source) repository
    */
    private Vector getOldTargets() throws SQLException {
        // Returns one OldTarget per source host, database and listener, ordered by name.
        Vector oldTargets = new Vector();

        Statement stmt = m_oemConn.createStatement();

        ResultSet rs = stmt.executeQuery(
            "SELECT      target.id ID, " +
            "            target.name NAME, " +
            "            type.name TYPE, " +
            "            target.tnsaddr TNSADDR " +
            "FROM        smp_vdn_target_list target, " +
            "            smp_vdn_target_type_defn type " +
            "WHERE       target.typeid = type.id " +
            "AND ( type.name = 'oracle_sysman_node' " +
            "      OR type.name = 'oracle_sysman_database' " +
            "      OR type.name = 'oracle_sysman_listener' " +
            "    ) " +
            "ORDER BY    target.name ");
        
        while (rs.next()) {
            int    id                = rs.getInt(1);
            String name              = rs.getString(2);
            String type              = rs.getString(3);
            String tnsaddr           = rs.getString(4);
            // The address string is split into an array; elements 0 to 2 feed the machine and the
            // two further values that the database and listener comparisons use.
            String[] tnsaddrProps    = MigrateUtil.getTnsaddrPropArray(tnsaddr);
                    
            char tmpType = MigrateUtil.getCharFromStringType(type);
            // A host's own name serves as its machine, while databases and listeners take the
            // first element of their address.
            String host = ((tmpType == 'H')? name : tnsaddrProps[0]);
            oldTargets.addElement(new OldTarget(id, name, tmpType, host, tnsaddrProps[1], tnsaddrProps[2]));
        }

        rs.close();
        stmt.close();
        return oldTargets;
    }

    /*
    **  Migrate groups and targets which are group members.
    */
    private void migrateGroupsAndTargetMembers() throws SQLException {
        // Used as a set of group names already assigned in this run, so groups with the same name
        // under different owners still get distinct destination names.
        Hashtable newGroupNames = new Hashtable();

        Statement stmt = m_oemConn.createStatement();
        // The outer join keeps groups that have no host, database or listener members; each group
        // yields one row per such member, and sorting by group id keeps a group's rows together.
        ResultSet rs = stmt.executeQuery(
            "SELECT gl.id    ID, gl.name  NAME, gl.owner OWNER, gt.targetid TARGET_ID " +
            "FROM smp_vdn_group_list gl, " +
            "     (" +
            "       SELECT vgt.groupid, vgt.targetid " +
            "       FROM smp_vdn_group_target vgt, smp_vdn_target_list tl, smp_vdn_target_type_defn ttd " +
            "       WHERE vgt.targetid = tl.id " +
            "       AND tl.typeid = ttd.id " +
            "       AND (ttd.name = 'oracle_sysman_node' " +
            "            OR ttd.name = 'oracle_sysman_database' " +
            "            OR ttd.name = 'oracle_sysman_listener')" +
            "     ) gt " +
            "WHERE gl.id = gt.groupid (+) " +
            "ORDER BY id ");

        // Minus one marks that no group has been read yet, so the first row does not flush an
        // empty previous group.
        int previousId   = -1;
        String newName         = "";
        Vector targetMembers      = new Vector();
        while (rs.next()) {
            int    groupId  = rs.getInt(1);
            String name     = rs.getString(2);
            String owner    = rs.getString(3);
            int    targetId = rs.getInt(4);
            // A change of group id means the previous group's rows are complete: it is created or
            // updated first, and then the member vector is reused.
            if (groupId != previousId) {
                // New group
                if (previousId != -1) {
                    handleNewGroup(newName, targetMembers, true);
                }
                // Clearing is safe because handleNewGroup has already copied the members into its
                // own array.
                targetMembers.removeAllElements();

                // The first group keeps its own name; a clash prefixes the owner, and a further
                // clash adds a counter starting at 0. For example, "Web" owned by A becomes "Web",
                // "Web" owned by B becomes "B_Web", and a second "Web" owned by B becomes
                // "B_Web_0".
                newName = name;
                if (newGroupNames.containsKey(newName)) {
                    newName = owner + "_" + name;
                    if (newGroupNames.containsKey(newName)) { 
                        int suffix = -1;
                        while (newGroupNames.containsKey(newName)) { 
                            newName = owner + "_" + name + "_" + (++suffix); 
                        }
                    }
                }
                newGroupNames.put(newName, "");

                // Records the destination name chosen for each source group id, so nested
                // membership and privilege steps can find it.
                m_groupMap.put(new Integer(groupId), new NewTarget(newName, 'G'));
            }

            // getInt returns 0 for SQL NULL, which is what a memberless group's outer-joined row
            // carries, so such a row adds no member.
            if(targetId != 0) {
                // Members whose source target was not paired in findMatchingTargets are dropped
                // silently.
                NewTarget newTarget = (NewTarget) m_targetMap.get(new Integer(targetId));
                if (newTarget != null) {
                    targetMembers.addElement(newTarget);
                }
            }

            previousId = groupId;
        }

        // The last group has no following row to trigger its flush, so it is handled here.
        if (previousId != -1) {
            // Get the last group
            handleNewGroup(newName, targetMembers, true);
        }

        rs.close();
        stmt.close();
    }

    /*
    **  Migrate group members which are also groups.
    **  NOTE: This method assumes that all groups have been migrated.
    */
    private void migrateGroupMembers() throws SQLException {
        Statement stmt = m_oemConn.createStatement();
        // Each row links a parent group to a child group; sorting by parent keeps each parent's
        // children together for the control break below.
        ResultSet rs = stmt.executeQuery(
            "SELECT      groupid PARENT_ID, " +
            "            membergroupid CHILD_ID " +
            "FROM        smp_vdn_group_group " +
            "ORDER BY    groupid");

        // Same control-break pattern as the previous step, with minus one meaning no parent seen
        // yet.
        int previousParentId = -1;
        String newName             = "";
        Vector groupMembers        = new Vector();

        while (rs.next()) {
            int parentId = rs.getInt(1);
            int memberId = rs.getInt(2);

            if (parentId != previousParentId) {
                if (previousParentId != -1) {
                    NewTarget newTarget = (NewTarget) m_groupMap.get(new Integer(previousParentId));
                    // A parent id missing from m_groupMap is skipped; createFirst is false because
                    // the previous step already created or updated every mapped group, so only a
                    // modify call is made.
                    if (newTarget != null) { //If the entry was migrated
                        handleNewGroup(newTarget.m_name, groupMembers, false);
                    }
                }
                groupMembers.removeAllElements();
            }

            // Child groups are translated through m_groupMap too; an unknown child id is left out
            // of the parent's member list.
            NewTarget newTarget = (NewTarget) m_groupMap.get(new Integer(memberId));
            if (newTarget != null) {
                groupMembers.addElement(newTarget);
            }

            previousParentId = parentId;
        }

        // Flushes the final parent, which no later row would trigger.
        if (previousParentId != -1) {
            NewTarget newTarget = (NewTarget) m_groupMap.get(new Integer(previousParentId));
            if (newTarget != null) {
                handleNewGroup(newTarget.m_name, groupMembers, false);
            }
        }

        rs.close();
        stmt.close();
    }

    /**
     * Prints the group and its members, then, in migrate mode only, writes it to the destination.
     * When createFirst is true, a failed create falls back to an update, so re-running against a
     * destination that already has the group still succeeds. Only a failed update is rethrown,
     * which aborts the whole run before the commit.
     */
    private void handleNewGroup(String newName, Vector targetMembers, boolean createFirst) throws SQLException {
        boolean created   = false;
        boolean updated   = false;
        SQLException ex = null;

        // The array is built once, so the printed members and the members sent to the database are
        // the same rows.
        Object[][] members = getMembersArray(targetMembers);

        System.out.println("Group " + newName + " found in source system. ");

        if (targetMembers.size() > 0) {
            System.out.println("    Members available for migration:");
            for (int i=0; i < members.length; i++) {
                System.out.println("        " + members[i][0] + ", " + members[i][1]);

            }
        } else {
            System.out.println("    Members available for migration: None");
        }

        if (! MIGRATE_OPTION) { //Perform a report only
            System.out.println();
            return;
        }

        // Attempt to create group first
        if (createFirst) {
            // Since createFirst is set to true, we assume that if an exception is thrown here,
            // the most probable cause is that the group already exists in the system, the the system
            // encountered some error, just proceed to update it instead.
            try {
                createGroup(newName, members);
                created = true;
            } catch (SQLException e) {}
        }

        // Reached when creation was not attempted or threw; in both cases the group is modified
        // with the full member list.
        if(!created) {
            // Attempt to update group
            try {
                updateGroup(newName, members);
                updated = true;
            } catch (SQLException e) {
                ex = e;
            }
        }

        if (created) {
            System.out.println("Group " + newName + " has been created in destination system.\n");
        } else if (updated) {
            System.out.println("Group " + newName + " has been updated in destination system.\n");
        } else {
            // ex always holds the update's exception here, since a create failure is discarded
            // above.
            System.out.println("Failed to create or update group " + newName + " in destination system.\n");
            throw ex;
        }
    }

    /**
     * Converts NewTarget members into rows of name and type string, the shape of the name-value
     * pair collection passed to the group procedures; an empty vector yields zero rows.
     */
    private Object[][] getMembersArray(Vector targetMembers) {
        int size = targetMembers.size();
        if (size == 0) {
            return new String[0][2];
        }

        Object[][] membersArray = new String[size][2];
        for (int i = 0; i < size; i++) {
            NewTarget target = (NewTarget) targetMembers.elementAt(i);
            membersArray[i][0] = target.m_name;
            membersArray[i][1] = MigrateUtil.getNewTypeFromChar(target.m_type);
        }
        return membersArray;
    }

    /**
     * Calls mgmt_target.add_group with the group name, the fixed type "composite" and the members
     * as an SMP_EMD_NVPAIR_ARRAY built on the destination connection.
     */
    private void createGroup(String name, Object[][] members) throws SQLException {
        OracleCallableStatement stmt = (OracleCallableStatement) m_mozartConn.prepareCall(
            "begin mgmt_target.add_group(?,?,?); end; ");
            
        ArrayDescriptor nvpairDesc =  ArrayDescriptor.createDescriptor("SMP_EMD_NVPAIR_ARRAY", m_mozartConn);
        ARRAY newArray = new ARRAY(nvpairDesc, m_mozartConn, members);
       
        stmt.clearParameters();

        stmt.setString(1, name);
        stmt.setString(2, "composite");
        stmt.setARRAY(3, newArray);
        stmt.execute();
        stmt.close();
    }

    /**
     * Calls mgmt_target.modify_group with the same three values as createGroup, plus a fourth
     * argument passed as a typed NULL; setNull needs the SQL type name for an ARRAY parameter.
     */
    private void updateGroup(String name, Object[][] members) throws SQLException {
        OracleCallableStatement stmt = (OracleCallableStatement) m_mozartConn.prepareCall(
            "begin mgmt_target.modify_group(?,?,?,?); end; ");
        ArrayDescriptor nvpairDesc =  ArrayDescriptor.createDescriptor("SMP_EMD_NVPAIR_ARRAY", m_mozartConn);
        ARRAY newArray = new ARRAY(nvpairDesc, m_mozartConn, members);

        stmt.clearParameters();
        stmt.setString(1, name);
        stmt.setString(2, "composite");
        stmt.setARRAY(3, newArray);
        stmt.setNull(4, Types.ARRAY, "SMP_EMD_NVPAIR_ARRAY");
        stmt.execute();
        stmt.close();
    }

    /*
    **  Get administrators from old (source) repository
    */
    private Hashtable getOldAdministrators() throws Exception {
        // Returns each source principal that has a user row, with raw password bytes, a superuser
        // flag and an optional email. DECODE yields 1 only when the principal's privilege on
        // object 1 is 'IS'; the outer joins keep principals that have no such privilege or no
        // email.
        Statement stmt = m_oemConn.createStatement();
        ResultSet rs = stmt.executeQuery(
            "SELECT pt.principal_name NAME, " +
            "       pt.password PASSWORD, " +
            "       DECODE(pr1.privilege_string,'IS',1,0) SUPERUSER, " +
            "       se.email_address EMAIL_ADDRESS " +
            "FROM smp_vdu_principals_table pt, " +
            "     (SELECT principal_oid, privilege_string " +
            "      FROM smp_vdu_privilege_table " +
            "      WHERE object_oid = 1) pr1, " +
            "     smp_vdv_smtp_email se, smp_vdv_user u " +
            "WHERE pt.principal_id = pr1.principal_oid (+) " +
            "AND pt.principal_name = u.user_name " +
            "AND u.user_id = se.user_id (+) ");

        // Keyed by principal name; if the query returned a name twice, the later row would replace
        // the earlier one.
        Hashtable userTable = new Hashtable();
        while (rs.next()) {
            String name        = rs.getString(1);
            byte[] rawPassword = rs.getBytes(2);
            int    superUser   = rs.getInt(3);
            String email       = rs.getString(4);

            UserProp userProp = new UserProp(rawPassword, superUser == 1, email);
            userTable.put(name, userProp);
        }

        rs.close();
        stmt.close();
        return userTable;
    }

    /*
    **  Migrate administrators found in the source repository
    */
    private void migrateAdministrators() throws Exception {

        // Retrieve old (source) administrators from OEM repository:
        Hashtable userTable = getOldAdministrators();

        // With no source administrators there is nothing to merge, so neither privilege query
        // runs.
        if(userTable.isEmpty()) {
            return;
        }

        // Retrieve administrators and their privileges from both old (source) and new (destination) repositories.
        Statement stmt = m_oemConn.createStatement();
        // Lists each principal's privileges: VIEW grants on host, database and listener targets
        // (IS_GROUP 0) and every grant on groups (IS_GROUP 1). The outer join keeps principals
        // without privileges as one row with nulls, and the rows are sorted by principal name for
        // the merge below.
        ResultSet rs = stmt.executeQuery(
            "SELECT pt.principal_name USER_NAME, " +
            "       pr.object_id, " +
            "       pr.is_group, " +
            "       pr.privilege_string " +
            "FROM smp_vdu_principals_table pt, " +
            "     (SELECT priv.principal_oid USER_ID, " +
            "             target.Id OBJECT_ID, " +
            "             0 IS_GROUP, " +
            "             priv.privilege_string PRIVILEGE_STRING " +
            "      FROM smp_vdn_target_list target, " +
            "           smp_vdn_target_type_defn type, " +
            "           smp_vdu_objects_table objects, " +
            "           smp_vdu_privilege_table priv " +
            "      WHERE target.typeid = type.id " +
            "      AND ( type.name = 'oracle_sysman_node' " +
            "            OR type.name = 'oracle_sysman_database' " +
            "            OR type.name = 'oracle_sysman_listener' " +
            "          ) " +
            "      AND objects.OBJECT_NAME = TO_CHAR(target.Id) " +
            "      AND objects.OBJECT_ID = priv.OBJECT_OID " +
            "      AND objects.type='TARGET' " +
            "      AND priv.PRIVILEGE_STRING = 'VIEW' " +
            " UNION ALL " +
            " SELECT priv.principal_oid USER_ID, " +
            "        grp.id OBJECT_ID, " +
            "        1 IS_GROUP, " +
            "        priv.privilege_string PRIVILEGE_STRING " +
            " FROM smp_vdn_group_list grp, " +
            "      smp_vdu_objects_table obj, " +
            "      smp_vdu_privilege_table priv " +
            " WHERE obj.type='GROUP' " +
            " AND grp.name=obj.object_name " +
            " AND grp.owner=obj.owner " +
            " AND obj.object_id=priv.object_oid " +
            "     ) pr " +
            "WHERE pt.principal_id = pr.user_id (+) " +
            "ORDER BY pt.principal_name ");

        // Lists each destination user with its direct grants (role grants excluded), sorted by
        // user name; users without grants still appear once with null privilege columns.
        Statement stmt2 = m_mozartConn.createStatement();
        ResultSet rs2 = stmt2.executeQuery(
                 "SELECT u.user_name, up.priv_name, " +
                 "       p.priv_type, t.target_name, t.target_type " +
                 "FROM mgmt_created_users u, " +
                 "     mgmt_priv_grants up, " + 
                 "     mgmt_privs p, " +
                 "     mgmt_targets t " +
                 "WHERE u.user_name = up.grantee(+) " +
                 "AND up.priv_name = p.priv_name(+) " +
                 "AND up.guid = t.target_guid(+) " +
                 "AND (up.grantee_is_role = 0 OR up.grantee_is_role is null) " +
                 "ORDER BY u.user_name, p.priv_type");

        // The two result sets are walked like a sorted merge: rs advances one source row at a
        // time, while rs2 only advances when a source administrator is complete, and the "new"
        // variables below carry a destination row over between administrators.
        UserProp userProp = null;
        String lastOldUser      = null;
        Vector oldMembers       = new Vector();
        Vector oldMembersPrivs  = new Vector();
        Vector newPrivs         = new Vector();
        boolean foundInMozart   = false;
        boolean newSuperUser    = false;
        boolean keepSameNewUser = false;
        String  newUser         = null;
        String  newPrivName     = null;
        int     newPrivType     = 0;
        String  newTargetName   = null;
        String  newTargetType   = null;

        while (rs.next()) {
            String oldUser = rs.getString(1);
            int    objectId = rs.getInt(2);
            int    isGroup  = rs.getInt(3);
            String priv     = rs.getString(4);

            // Privilege rows whose principal name is null cannot be matched to an administrator
            // and are skipped.
            if(oldUser == null) {
                continue;
            }

            // A name change means the previous administrator's source privileges are complete, so
            // its destination rows are gathered and it is created or updated.
            if (lastOldUser != null
            && (!oldUser.equals(lastOldUser))) {

                if (newPrivs.size() > 0) {
                    newPrivs.removeAllElements();
                }

                foundInMozart = false;
                newSuperUser  = false;

                // Skips destination users that sort before the administrator, collects that
                // administrator's grants, and stops at the first larger name. That row is kept
                // through keepSameNewUser for the next administrator instead of being lost. For
                // example, with source A, C and destination A, B, C: A's grants are collected, B
                // stops the loop, C's flush then skips B and collects C.
                while(keepSameNewUser
                      || rs2.next()) {

                    //Note: If keepSameNewUser is true, all "new" variables above already hold
                    //      the values for the user being checked in the current iteration.
                    if (!keepSameNewUser) {
                        newUser       = rs2.getString(1);
                        newPrivName   = rs2.getString(2);
                        newPrivType   = rs2.getInt(3);
                        newTargetName = rs2.getString(4);
                        newTargetType = rs2.getString(5);
                    }

                    if (newUser == null) {
                        // This may be the case if an administrator has no privileges
                        continue;
                    }

                    int compare = newUser.compareTo(lastOldUser);
                    if (compare > 0) {
                        // keepSameNewUser = true if we have passed the administrator being checked
                        // since both new and old repositories are ordered the same.
                        keepSameNewUser = true;
                        break;
                    }

                    keepSameNewUser = false;
                    // A match marks the administrator as existing in the destination even when it
                    // has no grants, so it is updated rather than created.
                    if (compare == 0) {
                        foundInMozart = true;
                        if (newPrivName == null) {
                            continue; // means retrieve another record from new administrator's result set
                                      // to (re)check privileges of the administrator currently being processed
                        } else if (newPrivName.equals("SUPER_USER")
                                   && (newPrivType == 0)) {
                            newSuperUser = true;
                            break;
                        } else {
                            newPrivs.addElement(new NewPriv(newPrivName, newPrivType,
                                                newTargetName, newTargetType));
                        }
                    }
                    //If an administrator with a smaller name shows up in new administrator's result set
                    //above, we bypass it by retrieving next record.
                } //while(keepSameNewUser || rs2.next())

                // Existing users receive only missing privileges; all others are created from
                // scratch.
                if(foundInMozart) {
                    handleUserUpdate(lastOldUser, userProp, oldMembers,
                                     oldMembersPrivs, newSuperUser, newPrivs);
                } else {
                    handleUserCreation(lastOldUser, userProp, oldMembers, oldMembersPrivs);
                }

                // Reset for the next administrator; the vectors are reused across administrators.
                oldMembers.removeAllElements();
                oldMembersPrivs.removeAllElements();

                //Initialize userProp and lastOldUser for the next administrator: rows of a user
                //missing from userTable must not flush this one again
                userProp = null;
                lastOldUser = null;
            } // if administrator's name != previous administrator's name

            //Initialize userProp for the first administrator
            if(userProp == null) {
                // userProp is looked up once per old user, at that user's first row. Principals
                // with no matching entry in userTable (no user row) stay null, and their rows are
                // ignored.
                userProp = (UserProp) userTable.get(oldUser);
            }

            // Rows of principals without a userTable entry are ignored, and so is a superuser's
            // per-object list, since that user receives the superuser privilege instead.
            if(userProp != null) {
                if (! userProp.m_superUser) {
                    // getInt gives 0 for the null object id of a principal with no privileges, so
                    // such a row adds nothing.
                    if(objectId > 0 && priv != null) {
                        // IS_GROUP picks which source-id map translates the object id.
                        Hashtable memberMap = m_targetMap;
                        if(isGroup == 1) {
                            memberMap = m_groupMap;
                        }
        
                        NewTarget newTarget = (NewTarget) memberMap.get(new Integer(objectId));
                        // oldMembers and oldMembersPrivs grow together, so index i in one matches
                        // index i in the other; objects with no destination counterpart are
                        // dropped from both.
                        if(newTarget != null) {
                            oldMembers.addElement(newTarget);
                            oldMembersPrivs.addElement(priv);
                        }
                    }
                }
    
                // Only administrators found in userTable become lastOldUser, so only they are ever
                // flushed.
                lastOldUser = oldUser;
            }

        } // while (rs.next())

        // The last administrator has no following name change, so it is merged and handled here
        // with the same steps as inside the loop.
        if (lastOldUser != null) {

            if (newPrivs.size() > 0) {
                newPrivs.removeAllElements();
            }

            foundInMozart = false;
            newSuperUser  = false;

            while(keepSameNewUser
                  || rs2.next()) {

                //Note: If keepSameNewUser is true, all "new" variables above already hold
                //      the values for the user being checked in the current iteration.
                if (!keepSameNewUser) {
                    newUser       = rs2.getString(1);
                    newPrivName   = rs2.getString(2);
                    newPrivType   = rs2.getInt(3);
                    newTargetName = rs2.getString(4);
                    newTargetType = rs2.getString(5);
                }

                if (newUser == null) {
                    // This may be the case if an administrator has no privileges
                    continue;
                }

                int compare = newUser.compareTo(lastOldUser);
                if (compare > 0) {
                    // keepSameNewUser = true if we have passed the administrator being checked
                    // since both new and old repositories are ordered the same.
                    keepSameNewUser = true;
                    break;
                }

                keepSameNewUser = false;
                if (compare == 0) {
                    foundInMozart = true;
                    if (newPrivName == null) {
                        continue; // means retrieve another record from new administrator's result set
                                  // to (re)check privileges of the administrator currently being processed
                    } else if (newPrivName.equals("SUPER_USER")
                               && (newPrivType == 0)) {
                        newSuperUser = true;
                        break;
                    } else {
                        newPrivs.addElement(new NewPriv(newPrivName, newPrivType,
                                            newTargetName, newTargetType));
                    }
                }
                //If an administrator with a smaller name shows up in new administrator's result set
                //above, we bypass it by retrieving next record.
            } //while(keepSameNewUser || rs2.next())

            if(foundInMozart) {
                handleUserUpdate(lastOldUser, userProp, oldMembers,
                                 oldMembersPrivs, newSuperUser, newPrivs);
            } else {
                handleUserCreation(lastOldUser, userProp, oldMembers, oldMembersPrivs);
            }
        }

        rs.close();
        stmt.close();
        rs2.close();
        stmt2.close();
    }

    /**
     * Reports the administrator and, in migrate mode, creates it in the destination with email, an
     * empty role list and either the superuser privilege or one privilege per migrated member.
     */
    private void handleUserCreation(String userName, UserProp userProp,
                                    Vector members, Vector membersPrivs) throws Exception {
        String   clearPassword = null;

        // Defaults to empty collections, so a user without email or privileges is still created
        // with valid empty arrays.
        Object[] emailOArray = new Object[0];
        Object[] rolesOArray = new Object[0];
        Object[] priv        = new Object[6];
        Object[][] privsOArray = new Object[0][6];

        System.out.println("Administrator " + userName + " found in source system.");

        if (userProp.m_email != null) {
            emailOArray = new Object[1];
            emailOArray[0] = userProp.m_email;
            System.out.println("    Email address: " + userProp.m_email);
        } else {
            System.out.println("    Email address: Not defined");
        }

        if (userProp.m_superUser) {
            System.out.println("    Super user privileges with access to all targets");

            // A superuser gets a single SUPER_USER row of privilege type 0 with no target; the six
            // fields follow the order of the MGMT_USER_PRIVILEGES elements built in createUser.
            privsOArray       = new Object[1][6];
            priv              = new Object[6];
            priv[0]           = "SUPER_USER";
            priv[1]           = new Integer(0);
            priv[2]           = "\0\0\0\0\0\0\0\0";
            priv[3]           = null;
            priv[4]           = null;
            priv[5]           = new Integer(0);
            privsOArray[0]    = priv;
        } else {
            Object[][] membersArray = getMembersArray(members);
            privsOArray = new Object[membersArray.length][6];

            if (membersArray.length == 0) {
                System.out.println("    Target privileges available for migration: None");
            }
            else {
                System.out.println("    Target privileges available for migration:");

                for (int i=0; i < membersArray.length; i++) {
                    String newPriv      = "VIEW_TARGET";
                    int    newPrivType  = 1;
                    String newTargetType = (String) membersArray[i][1];
                    // Members and their source privileges share indexes, so the privilege string
                    // at i belongs to the member at i.
                    String oldPriv = (String) membersPrivs.elementAt(i);

                    // Group members whose source privilege is FULL or MODIFY map to
                    // MANAGE_TARGET_GROUP of type 2; every other member maps to VIEW_TARGET of
                    // type 1. For example, a host with VIEW gives VIEW_TARGET and type 1.
                    if (newTargetType.equals("composite")
                    && (oldPriv.equals("FULL") || oldPriv.equals("MODIFY"))) {
                        newPriv     = "MANAGE_TARGET_GROUP";
                        newPrivType = 2;
                    }

                    priv = new Object[6];
                    priv[0] = newPriv;
                    priv[1] = new Integer(newPrivType);
                    priv[2] = "\0\0\0\0\0\0\0\0";
                    priv[3] = membersArray[i][0];
                    priv[4] = newTargetType;
                    priv[5] = new Integer(0);
                    privsOArray[i] = priv;

                    System.out.println("        " + priv[3] + ", " + newTargetType + ", " + newPriv);
                }
            }
        }

        // The password is decrypted with the trimmed, upper-cased source login name, even in
        // preview mode, so a decryption failure aborts a report run too.
        try {
            clearPassword = m_util.decryptPassword(m_oemCreds.getUserName().trim().toUpperCase(),
                               userName, userProp.m_rawPassword);
        } catch (Exception e) {
            System.out.println("Failed to decrypt administrator's password.");
            throw e;
        }

        if (! MIGRATE_OPTION) { //Perform a report only
            System.out.println();
            return;
        }

        try {
             createUser(userName, clearPassword, emailOArray, rolesOArray, privsOArray);
             System.out.println("Administrator " + userName + " has been created in destination system.\n");
        } catch (SQLException e) {
            System.out.println("Failed to create administrator " + userName + " in destination system.\n");
            throw e;
        }
    }

    /**
     * Wraps email and roles as SMP_EMD_STRING_ARRAY and the privilege rows as
     * MGMT_USER_PRIVILEGES, then calls mgmt_user.create_user on the destination connection;
     * handleUserCreation always passes an empty roles array.
     */
    private void createUser(String userName, String clearPassword,
               Object[] emailOArray, Object[] rolesOArray, Object[][] privsOArray)
               throws SQLException {
        ArrayDescriptor emailDesc = ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY", m_mozartConn);
        ARRAY emailArray = new ARRAY(emailDesc, m_mozartConn, emailOArray);

        ArrayDescriptor rolesDesc = ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY", m_mozartConn);
        ARRAY rolesArray = new ARRAY(rolesDesc, m_mozartConn, rolesOArray);

        ArrayDescriptor privsDesc =  ArrayDescriptor.createDescriptor("MGMT_USER_PRIVILEGES", m_mozartConn);
        ARRAY privsArray = new ARRAY(privsDesc, m_mozartConn, privsOArray);

        OracleCallableStatement stmt = (OracleCallableStatement) m_mozartConn.prepareCall(
            "begin mgmt_user.create_user(?,?,?,?,?); end; ");

        stmt.clearParameters();
        stmt.setString(1, userName);
        stmt.setString(2, clearPassword);
        stmt.setARRAY(3, emailArray);
        stmt.setARRAY(4, rolesArray);
        stmt.setARRAY(5, privsArray);
        stmt.execute();
        stmt.close();
    }

    /**
     * For an existing destination user, works out which of the mapped source privileges the user
     * lacks and grants only those. A superuser on either side is skipped entirely.
     */
    private void handleUserUpdate(String userName, UserProp oldUserProp, Vector oldMembers,
                                  Vector oldMembersPrivs, boolean newSuperUser, Vector newPrivs)
                                  throws SQLException {

        System.out.println("Administrator " + userName + " found in source system.");

        if (oldUserProp.m_superUser || newSuperUser) {
            System.out.println("Skipping administrator " + userName + ". No need for update in destination system.\n");
            return;
        }

        Vector privsToGrant = new Vector();

        Object[][] membersArray = getMembersArray(oldMembers);

        // Each source member is mapped to a destination privilege with the same FULL/MODIFY rule
        // as handleUserCreation.
        for(int i=0; i < membersArray.length; i++) {
            String targetName = (String) membersArray[i][0];
            String targetType = (String) membersArray[i][1];
            String oldPriv    = (String) oldMembersPrivs.elementAt(i);

            String newPriv     = "VIEW_TARGET";
            int    newPrivType = 1;

            if (targetType.equals("composite") // New type string
            && (oldPriv.equals("FULL") || oldPriv.equals("MODIFY"))) {
                newPriv     = "MANAGE_TARGET_GROUP";
                newPrivType = 2;
            }

            boolean foundPrivInMozart = false;
            int size = newPrivs.size();
            // A privilege counts as present only when name, type, target name and target type all
            // equal one of the user's current destination grants.
            for (int j=0; j < size; j++) {
                NewPriv mozartPriv = (NewPriv) newPrivs.elementAt(j);

                if(newPriv.equals(mozartPriv.m_privName)
                && newPrivType == mozartPriv.m_privType
                && targetName.equals(mozartPriv.m_targetName)
                && targetType.equals(mozartPriv.m_targetType)) {
                    foundPrivInMozart = true;
                    break;
                }
            }
            if(!foundPrivInMozart) {
                privsToGrant.addElement(new NewPriv(newPriv, newPrivType, targetName, targetType));
            }
        }

        // Nothing missing means no write, even in migrate mode.
        if (privsToGrant.size() > 0) {
            System.out.println("    New target privileges available for migration:");

            int n = privsToGrant.size();
            for (int i=0; i < n; i++) {
                NewPriv priv = (NewPriv) privsToGrant.elementAt(i);
                System.out.println("        " + priv.m_targetName + ", " 
                                  + priv.m_targetType + ", " + priv.m_privName);
            }

            if (MIGRATE_OPTION) {
                try {
                    grantPrivileges(userName, privsToGrant);
                    System.out.println("Administrator " + userName + " has been updated in destination system.\n");
                } catch (SQLException e) {
                    System.out.println("Failed to update administrator " + userName + " in destination system.\n");
                    throw e;
                }
            } else { //Perform a report only
                System.out.println();
            }
        } else {
            System.out.println("Skipping administrator " + userName + ". No need for update in destination system.\n");
        }
    }

    /**
     * Reuses one callable statement for every grant, clearing parameters before each call; the
     * fifth argument is always 1. A failure midway leaves the earlier grants uncommitted in the
     * shared transaction.
     */
    private void grantPrivileges(String userName, Vector newPrivs) throws SQLException {
        OracleCallableStatement stmt = (OracleCallableStatement) m_mozartConn.prepareCall(
            "begin mgmt_user.grant_priv(?,?,?,?,?); end; ");

        int size = newPrivs.size();
        for(int i=0; i < size; i++) {
            NewPriv priv = (NewPriv) newPrivs.elementAt(i);

            stmt.clearParameters();
            stmt.setString(1, userName);
            stmt.setString(2, priv.m_privName);
            stmt.setString(3, priv.m_targetName);
            stmt.setString(4, priv.m_targetType);
            stmt.setInt(5, 1);
            stmt.execute();
        }
        stmt.close();
    }

    /*
    **  Migrate administrators' preferred credentials
    */
    private void migrateCredentials() throws Exception {
        // Returns preferred credentials of host, database and listener services per user. The
        // outer join lets '<DEFAULT>' rows, which name no target, pass with a null target id,
        // while other rows must match a target of the same type.
        Statement stmt = m_oemConn.createStatement();
        ResultSet rs = stmt.executeQuery(
            "SELECT u.user_name, c.service_type, c.service_name, target.id, c.credentials " +
            "FROM smp_vdv_preferred_credentials c, " +
            "     smp_vdv_user u, " +
            "     smp_vdn_target_list target, " +
            "     smp_vdn_target_type_defn type " +
            "WHERE c.user_id = u.user_id " +
            "AND ( c.service_type = 'oracle_sysman_node' " +
            "      OR c.service_type = 'oracle_sysman_database' " +
            "      OR c.service_type = 'oracle_sysman_listener' " +
            "    ) " +
            "AND c.service_type = type.name " +
            "AND c.service_name = target.name(+) " +
            "AND ( c.service_name = '<DEFAULT>' " +
            "   OR type.id = target.typeid " +
            "    ) ");

        // Default credentials collect as enterprise records and target-specific ones as target
        // records; both are written in bulk after the scan.
        Vector newTargetCreds = new Vector();
        Vector newEnterpriseCreds = new Vector();
        NewTarget newTarget = null;

        while (rs.next()) {
            String userName      = rs.getString(1);
            String serviceType   = rs.getString(2);
            String serviceName   = rs.getString(3);
            // For a '<DEFAULT>' row the null target id reads as 0, which is never looked up.
            int    targetId      = rs.getInt(4);
            byte[] rawCreds      = rs.getBytes(5);

            newTarget = null;
            // Only credentials whose target was paired in findMatchingTargets are kept, apart from
            // defaults, which need no target.
            if(!"<DEFAULT>".equals(serviceName)) {
                newTarget = (NewTarget) m_targetMap.get(new Integer(targetId));
                if (newTarget == null) {
                    // Ignore this credential if its target has no match in the destination system
                    continue;
                }
            }

            // Decrypted with the trimmed, upper-cased source login name; the expected number of
            // fields depends on the service type checked below.
            String[] clearCreds  = m_util.decryptCredentials(m_oemCreds.getUserName().trim().toUpperCase(),
                                                             rawCreds);
            CredRowRecord[] newValues = null;
            String newTargetType = null;
            String newSetName    = null;

            if ("oracle_sysman_node".equals(serviceType)) {

                // Rows whose decrypted value does not have the expected field count (2 for hosts,
                // 3 for databases, 1 for listeners) are skipped without being printed.
                if (clearCreds.length != 2) {
                    continue;
                }

                newTargetType = "host";
                newSetName = "HostCredsNormal";
                newValues = new CredRowRecord[2];
                newValues[0] = new CredRowRecord("username", clearCreds[0]);
                newValues[1] = new CredRowRecord("password", clearCreds[1]);
            } else if ("oracle_sysman_database".equals(serviceType)) {

                if (clearCreds.length != 3) {
                    continue;
                }

                newTargetType = "oracle_database";
                newValues = new CredRowRecord[3];

                // The third database field picks the set: "normal", in any case, gives the normal
                // set, and any other value gives the SYSDBA set with its own field names.
                if ("normal".equalsIgnoreCase(clearCreds[2])) {
                    newSetName = "DBCredsNormal";
                    newValues[0] = new CredRowRecord("username", clearCreds[0]);
                    newValues[1] = new CredRowRecord("password", clearCreds[1]);
                    newValues[2] = new CredRowRecord("role", "normal");
                } else {
                    newSetName = "DBCredsSYSDBA";
                    newValues[0] = new CredRowRecord("sysDBAUsername", clearCreds[0]);
                    newValues[1] = new CredRowRecord("sysDBAPassword", clearCreds[1]);
                    newValues[2] = new CredRowRecord("sysDBARole", "sysdba");
                }
            } else if ("oracle_sysman_listener".equals(serviceType)) {

                if (clearCreds.length != 1) {
                    continue;
                }

                newTargetType = "oracle_listener";                
                newSetName    = "LsnrCreds";
                newValues = new CredRowRecord[1];
                newValues[0] = new CredRowRecord("password", clearCreds[0]);
            } else {
                continue;
            }

            // serviceName '<DEFAULT>' becomes an enterprise credential for the type; any other row
            // is bound to the paired destination target name.
            if("<DEFAULT>".equals(serviceName)) {
                newEnterpriseCreds.addElement(new EnterpriseCredRecord(newTargetType, userName, newSetName, newValues));
            } else {
                newTargetCreds.addElement(new TargetCredRecord(newTarget.m_name, newTargetType, userName, newSetName, newValues));
            }

            // Only credentials that will be migrated are listed, as user, service name and service
            // type.
            System.out.print(userName);
            System.out.print(", " + serviceName);
            System.out.print(", " + serviceType);
            System.out.println();
        }
        System.out.println();

        rs.close();
        stmt.close();

        // In preview mode the decrypted credentials are listed but never written.
        if (! MIGRATE_OPTION) { //Perform a report only
            return;
        }

        // Migrate preferred credentials
        CredentialManager credMgr = CredentialManager.getInstance();

        int enterpriseCredsSize = newEnterpriseCreds.size();
        if(enterpriseCredsSize > 0) {
            EnterpriseCredRecord[] enterpriseCredRecords = new EnterpriseCredRecord[enterpriseCredsSize];

            for(int i=0; i < enterpriseCredsSize; i++) {
                enterpriseCredRecords[i] = (EnterpriseCredRecord) newEnterpriseCreds.elementAt(i);
            }
            credMgr.setEnterpriseCredentials(m_mozartConn, enterpriseCredRecords);
        }

        int targetCredsSize = newTargetCreds.size();
        if(targetCredsSize > 0) {
            TargetCredRecord[] targetCredRecords = new TargetCredRecord[targetCredsSize];

            for(int i=0; i < targetCredsSize; i++) {
                targetCredRecords[i] = (TargetCredRecord) newTargetCreds.elementAt(i);
            }
            credMgr.setTargetCredentials(m_mozartConn, targetCredRecords);
        }
    }

    /*
    **  Garbage collection
    */
    protected void finalize() {
        // Drops the references to the logins, connections and helper; it does not close the
        // connections.
        m_oemCreds    = null;
        m_mozartCreds = null;
        m_oemConn     = null;
        m_mozartConn  = null;
        m_util        = null;
    }

    /**
     * Parsed source login; its user name is also the key input for decrypting passwords and
     * credentials.
     */
    Credentials  m_oemCreds    = null;
    Credentials  m_mozartCreds = null;
    /**
     * Read-only use: only queries run on the source connection.
     */
    Connection   m_oemConn     = null;
    /**
     * Destination connection with auto-commit off; every write in the run goes through it.
     */
    Connection   m_mozartConn  = null;
    MigrateUtil  m_util        = new MigrateUtil();
    /**
     * Maps a source target id (Integer) to the paired destination NewTarget; filled only by
     * findMatchingTargets.
     */
    Hashtable    m_targetMap      = new Hashtable();
    /**
     * Maps a source group id (Integer) to its destination group name with type code 'G'; filled by
     * migrateGroupsAndTargetMembers.
     */
    Hashtable    m_groupMap       = new Hashtable();

    // Constants
    private static final String SPACES = "    ";
    /**
     * Static so that main can set it before an instance exists; true only when the first argument
     * is -migrate.
     */
    private static boolean MIGRATE_OPTION = false;
}
