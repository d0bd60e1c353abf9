// Stand-in (data-net-security) for the database server's own PL/SQL packages, written from their callers here.
package oracle.jdbc.driver;

import java.sql.Blob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Stand-in (data-net-security): the procedures of the database server's own packages that the code
 * calls, as engine aliases of this class's methods in a schema of the package's name (the engine's
 * form of a package, as the repositories' scripts make theirs). The driver defines them in each
 * engine database it connects to as an engine administrator (define), so they are written once,
 * here, and not in any repository's script. DBMS_APPLICATION_INFO.SET_MODULE and SET_CLIENT_INFO,
 * DBMS_SESSION.SET_IDENTIFIER keep the session's module, action, client information and client
 * identifier as its variables (@MODULE, @ACTION, @CLIENT_INFO, @CLIENT_IDENTIFIER);
 * DBMS_LOB.GETLENGTH gives the length of a BLOB in bytes.
 * <p>
 * The packages of the desktop console's objects keep each call's effect in the dictionary rows the
 * engine holds (each table of that name, in any schema, and of its columns those it has; none when
 * it holds no such table, as HostStatement does): DBMS_RESOURCE_MANAGER's consumer groups, plans and
 * directives in DBA_RSRC_CONSUMER_GROUPS, DBA_RSRC_PLANS (NUM_PLAN_DIRECTIVES counted) and
 * DBA_RSRC_PLAN_DIRECTIVES, a user's initial group in DBA_USERS and DBA_RSRC_CONSUMER_GROUP_PRIVS, a
 * session's group in V$SESSION, the plan switched to in V$PARAMETER (each call takes effect as it
 * is made: the pending area's calls are acknowledged, and a name made twice or not there is
 * refused); DBMS_RESOURCE_MANAGER_PRIVS's grants in DBA_RSRC_CONSUMER_GROUP_PRIVS and
 * DBA_RSRC_MANAGER_SYSTEM_PRIVS; DBMS_JOB's jobs in DBA_JOBS (the next JOB number); DBMS_RESUMABLE's
 * abort and timeout in DBA_RESUMABLE; DBMS_AQADM's privileges in DBA_SYS_PRIVS and DBA_TAB_PRIVS;
 * DBMS_STORAGE_MAP's map of the datafiles in V$MAP_FILE. DBMS_SPACE_ADMIN's segment counts are the
 * counts the segment's dictionary row holds (its last argument). Each procedure's parameters are
 * named (PARAMETERS) for the calls that name their arguments ("name => value"), and an OUT one is
 * marked "out ": ProcedureCall places the arguments by them.
 */
public final class HostPackages
{
    /** The limits of a plan directive, after its plan, group or subplan and comment, in their order. */
    private static final String DIRECTIVE = "cpu_p1, cpu_p2, cpu_p3, cpu_p4, cpu_p5, cpu_p6, cpu_p7, cpu_p8, active_sess_pool_p1, "
        + "queueing_p1, parallel_degree_limit_p1, switch_group, switch_time, switch_estimate, max_est_exec_time, undo_pool";

    /** Each procedure: its package, its name, the method of this class[, its parameters' names]. */
    private static final String[][] PROCEDURES = {
        {"DBMS_APPLICATION_INFO", "SET_MODULE", "setModule"},
        {"DBMS_APPLICATION_INFO", "SET_CLIENT_INFO", "setClientInfo"},
        {"DBMS_SESSION", "SET_IDENTIFIER", "setIdentifier"},
        {"DBMS_LOB", "GETLENGTH", "getLength"},
        {"DBMS_RESOURCE_MANAGER", "CREATE_PENDING_AREA", "pendingArea"},
        {"DBMS_RESOURCE_MANAGER", "CLEAR_PENDING_AREA", "pendingArea"},
        {"DBMS_RESOURCE_MANAGER", "SUBMIT_PENDING_AREA", "pendingArea"},
        {"DBMS_RESOURCE_MANAGER", "CREATE_CONSUMER_GROUP", "createConsumerGroup", "consumer_group, comment, cpu_mth"},
        {"DBMS_RESOURCE_MANAGER", "UPDATE_CONSUMER_GROUP", "updateConsumerGroup", "consumer_group, new_comment, new_cpu_mth"},
        {"DBMS_RESOURCE_MANAGER", "DELETE_CONSUMER_GROUP", "deleteConsumerGroup", "consumer_group"},
        {"DBMS_RESOURCE_MANAGER", "SET_INITIAL_CONSUMER_GROUP", "setInitialConsumerGroup", "user, consumer_group"},
        {"DBMS_RESOURCE_MANAGER", "CREATE_PLAN", "createPlan", "plan, comment, cpu_mth, active_sess_pool_mth, parallel_degree_limit_mth"},
        {"DBMS_RESOURCE_MANAGER", "UPDATE_PLAN", "updatePlan", "plan, new_comment, new_cpu_mth, new_active_sess_pool_mth, new_parallel_degree_limit_mth"},
        {"DBMS_RESOURCE_MANAGER", "DELETE_PLAN_CASCADE", "deletePlanCascade", "plan"},
        {"DBMS_RESOURCE_MANAGER", "CREATE_PLAN_DIRECTIVE", "createPlanDirective", "plan, group_or_subplan, comment, " + DIRECTIVE},
        {"DBMS_RESOURCE_MANAGER", "UPDATE_PLAN_DIRECTIVE", "updatePlanDirective",
            "plan, group_or_subplan, new_comment, " + DIRECTIVE.replaceAll("(\\w+)", "new_$1")},
        {"DBMS_RESOURCE_MANAGER", "DELETE_PLAN_DIRECTIVE", "deletePlanDirective", "plan, group_or_subplan"},
        {"DBMS_RESOURCE_MANAGER", "SWITCH_PLAN", "switchPlan", "plan_name, sid"},
        {"DBMS_RESOURCE_MANAGER", "SWITCH_CONSUMER_GROUP_FOR_SESS", "switchConsumerGroupForSess", "session_id, session_serial, consumer_group"},
        {"DBMS_RESOURCE_MANAGER", "SWITCH_CONSUMER_GROUP_FOR_USER", "switchConsumerGroupForUser", "user, consumer_group"},
        {"DBMS_RESOURCE_MANAGER_PRIVS", "GRANT_SWITCH_CONSUMER_GROUP", "grantSwitchConsumerGroup", "grantee_name, consumer_group, grant_option"},
        {"DBMS_RESOURCE_MANAGER_PRIVS", "REVOKE_SWITCH_CONSUMER_GROUP", "revokeSwitchConsumerGroup", "revokee_name, consumer_group"},
        {"DBMS_RESOURCE_MANAGER_PRIVS", "GRANT_SYSTEM_PRIVILEGE", "grantResourceManagerPrivilege", "grantee_name, privilege_name, admin_option"},
        {"DBMS_RESOURCE_MANAGER_PRIVS", "REVOKE_SYSTEM_PRIVILEGE", "revokeResourceManagerPrivilege", "revokee_name, privilege_name"},
        {"DBMS_JOB", "SUBMIT", "submitJob", "out job, what, next_date, interval"},
        {"DBMS_JOB", "CHANGE", "changeJob", "job, what, next_date, interval"},
        {"DBMS_JOB", "BROKEN", "brokenJob", "job, broken, next_date"},
        {"DBMS_JOB", "REMOVE", "removeJob", "job"},
        {"DBMS_RESUMABLE", "ABORT", "abortResumable", "sessionid"},
        {"DBMS_RESUMABLE", "SET_SESSION_TIMEOUT", "setResumableTimeout", "sessionid, timeout"},
        {"DBMS_SPACE_ADMIN", "SEGMENT_NUMBER_EXTENTS", "segmentCount"},
        {"DBMS_SPACE_ADMIN", "SEGMENT_NUMBER_BLOCKS", "segmentCount"},
        {"DBMS_STORAGE_MAP", "MAP_ALL", "mapAll", "max_num_fileext"},
        {"DBMS_STORAGE_MAP", "DROP_ALL", "dropAll", "dictionary_update"},
        {"DBMS_AQADM", "GRANT_SYSTEM_PRIVILEGE", "grantQueueSystemPrivilege", "privilege, grantee, admin_option"},
        {"DBMS_AQADM", "REVOKE_SYSTEM_PRIVILEGE", "revokeQueueSystemPrivilege", "privilege, grantee"},
        {"DBMS_AQADM", "GRANT_QUEUE_PRIVILEGE", "grantQueuePrivilege", "privilege, queue_name, grantee, grant_option"},
        {"DBMS_AQADM", "REVOKE_QUEUE_PRIVILEGE", "revokeQueuePrivilege", "privilege, queue_name, grantee"},
    };

    private HostPackages()
    {
    }

    /**
     * Defines the procedures in the engine database of the connection, when it lacks any; an
     * account that is no engine administrator may not, and leaves them to one that is.
     */
    static void define(Connection engine)
    {
        try (Statement s = engine.createStatement())
        {
            java.util.Set<String> packages = new java.util.LinkedHashSet<String>();
            for (String[] p : PROCEDURES)
                packages.add("'" + p[0] + "'");
            try (ResultSet r = s.executeQuery("SELECT COUNT(DISTINCT ROUTINE_SCHEMA || '.' || ROUTINE_NAME) FROM INFORMATION_SCHEMA.ROUTINES"
                                               + " WHERE ROUTINE_SCHEMA IN (" + String.join(", ", packages) + ")"))
            {
                if (r.next() && r.getInt(1) >= PROCEDURES.length)
                    return;
            }
            for (String[] p : PROCEDURES)
            {
                s.execute("CREATE SCHEMA IF NOT EXISTS " + p[0]);
                s.execute("CREATE ALIAS IF NOT EXISTS " + p[0] + "." + p[1] + " FOR '" + HostPackages.class.getName() + "." + p[2] + "'");
            }
        }
        catch (SQLException e)
        {
            // not an engine administrator: the procedures wait for one
        }
    }

    public static void setModule(Connection c, String module, String action) throws SQLException
    {
        set(c, "MODULE", module);
        set(c, "ACTION", action);
    }

    public static void setClientInfo(Connection c, String info) throws SQLException
    {
        set(c, "CLIENT_INFO", info);
    }

    public static void setIdentifier(Connection c, String id) throws SQLException
    {
        set(c, "CLIENT_IDENTIFIER", id);
    }

    public static Long getLength(Blob lob) throws SQLException
    {
        return lob == null ? null : lob.length();
    }

    /**
     * The names of the procedure's parameters ("[OWNER.]PKG.PROC" in any case), an OUT one marked
     * "out ", or null when it is none of these or they are not named.
     */
    static String[] parameters(String procedure)
    {
        String[] name = procedure.toUpperCase().split("\\.");
        if (name.length < 2)
            return null;
        for (String[] p : PROCEDURES)
            if (p[0].equals(name[name.length - 2]) && p[1].equals(name[name.length - 1]))
                return p.length < 4 ? null : p[3].split(",\\s*");
        return null;
    }

    /** The pending area of the resource manager: each change takes effect as it is made. */
    public static void pendingArea()
    {
    }

    /**
     * Unlike Oracle, where CREATE_PENDING_AREA opens an area whose changes wait until
     * SUBMIT_PENDING_AREA validates and applies them, pendingArea has an empty body in this stub.
     * So this method and the ones after it write their rows at once. A CLEAR_PENDING_AREA call
     * undoes nothing already made.
     */
    public static void createConsumerGroup(Connection c, String group, String comment, String cpuMethod) throws SQLException
    {
        absent(c, "DBA_RSRC_CONSUMER_GROUPS", "CONSUMER_GROUP", group, "consumer group");
        HostStatement.add(c, "DBA_RSRC_CONSUMER_GROUPS", "CONSUMER_GROUP, CPU_METHOD, COMMENTS, STATUS, MANDATORY",
                          group, cpuMethod == null ? "ROUND-ROBIN" : cpuMethod, comment, "ACTIVE", "NO");
    }

    public static void updateConsumerGroup(Connection c, String group, String comment, String cpuMethod) throws SQLException
    {
        present(c, "DBA_RSRC_CONSUMER_GROUPS", "CONSUMER_GROUP", group, "consumer group");
        update(c, "DBA_RSRC_CONSUMER_GROUPS", "CONSUMER_GROUP = ?", new Object[] {group}, "COMMENTS, CPU_METHOD", comment, cpuMethod);
    }

    public static void deleteConsumerGroup(Connection c, String group) throws SQLException
    {
        present(c, "DBA_RSRC_CONSUMER_GROUPS", "CONSUMER_GROUP", group, "consumer group");
        HostStatement.change(c, "DBA_RSRC_CONSUMER_GROUPS", "DELETE FROM %s WHERE CONSUMER_GROUP = ?", group);
        HostStatement.change(c, "DBA_RSRC_CONSUMER_GROUP_PRIVS", "DELETE FROM %s WHERE GRANTED_GROUP = ?", group);
        HostStatement.change(c, "DBA_RSRC_PLAN_DIRECTIVES", "DELETE FROM %s WHERE GROUP_OR_SUBPLAN = ?", group);
        count(c);
    }

    public static void setInitialConsumerGroup(Connection c, String user, String group) throws SQLException
    {
        present(c, "DBA_RSRC_CONSUMER_GROUPS", "CONSUMER_GROUP", group, "consumer group");
        update(c, "DBA_USERS", "USERNAME = ?", new Object[] {user}, "INITIAL_RSRC_CONSUMER_GROUP", group);
        HostStatement.change(c, "DBA_RSRC_CONSUMER_GROUP_PRIVS",
                             "UPDATE %s SET INITIAL_GROUP = CASE WHEN GRANTED_GROUP = ? THEN 'YES' ELSE 'NO' END WHERE GRANTEE = ?", group, user);
    }

    public static void createPlan(Connection c, String plan, String comment, String cpuMethod, String sessionsMethod,
                                  String parallelMethod) throws SQLException
    {
        absent(c, "DBA_RSRC_PLANS", "PLAN", plan, "plan");
        sessionsMethod = sessionsMethod == null ? "ACTIVE_SESS_POOL_ABSOLUTE" : sessionsMethod;
        HostStatement.add(c, "DBA_RSRC_PLANS", "PLAN, NUM_PLAN_DIRECTIVES, CPU_METHOD, ACTIVE_SESS_POOL_MTH, "
                          + "MAX_ACTIVE_SESS_TARGET_MTH, PARALLEL_DEGREE_LIMIT_MTH, COMMENTS, STATUS, MANDATORY",
                          plan, 0, cpuMethod == null ? "EMPHASIS" : cpuMethod, sessionsMethod, sessionsMethod,
                          parallelMethod == null ? "PARALLEL_DEGREE_LIMIT_ABSOLUTE" : parallelMethod, comment, "ACTIVE", "NO");
    }

    public static void updatePlan(Connection c, String plan, String comment, String cpuMethod, String sessionsMethod,
                                  String parallelMethod) throws SQLException
    {
        present(c, "DBA_RSRC_PLANS", "PLAN", plan, "plan");
        update(c, "DBA_RSRC_PLANS", "PLAN = ?", new Object[] {plan},
               "COMMENTS, CPU_METHOD, ACTIVE_SESS_POOL_MTH, MAX_ACTIVE_SESS_TARGET_MTH, PARALLEL_DEGREE_LIMIT_MTH",
               comment, cpuMethod, sessionsMethod, sessionsMethod, parallelMethod);
    }

    /** The plan and its directives. */
    public static void deletePlanCascade(Connection c, String plan) throws SQLException
    {
        present(c, "DBA_RSRC_PLANS", "PLAN", plan, "plan");
        // Only the plan's own directives are removed here. Oracle's cascade also deletes the
        // subplans and consumer groups those directives name.
        HostStatement.change(c, "DBA_RSRC_PLAN_DIRECTIVES", "DELETE FROM %s WHERE PLAN = ?", plan);
        HostStatement.change(c, "DBA_RSRC_PLANS", "DELETE FROM %s WHERE PLAN = ?", plan);
    }

    /** A directive of the plan for a consumer group, or (TYPE PLAN) for a subplan. */
    public static void createPlanDirective(Connection c, String plan, String target, String comment, Integer cpu1, Integer cpu2,
        Integer cpu3, Integer cpu4, Integer cpu5, Integer cpu6, Integer cpu7, Integer cpu8, Integer sessions, Integer queueing,
        Integer parallel, String switchGroup, Integer switchTime, Boolean switchEstimate, Integer execTime, Integer undo)
        throws SQLException
    {
        present(c, "DBA_RSRC_PLANS", "PLAN", plan, "plan");
        boolean subplan = rows(c, "DBA_RSRC_PLANS", "PLAN", target) > 0;
        if (!subplan)
            present(c, "DBA_RSRC_CONSUMER_GROUPS", "CONSUMER_GROUP", target, "consumer group or plan");
        if (rows(c, "DBA_RSRC_PLAN_DIRECTIVES", "PLAN = ? AND GROUP_OR_SUBPLAN", plan, target) > 0)
            throw new SQLException("plan directive " + plan + ", " + target + " already exists", "42000", 29364);
        HostStatement.add(c, "DBA_RSRC_PLAN_DIRECTIVES", "PLAN, GROUP_OR_SUBPLAN, TYPE, COMMENTS, " + DIRECTIVE.toUpperCase()
                          + ", STATUS, MANDATORY", plan, target, subplan ? "PLAN" : "CONSUMER_GROUP", comment,
                          zero(cpu1), zero(cpu2), zero(cpu3), zero(cpu4), zero(cpu5), zero(cpu6), zero(cpu7), zero(cpu8), sessions,
                          queueing, parallel, switchGroup, switchTime, switchEstimate == null ? null : switchEstimate ? "TRUE" : "FALSE",
                          execTime, undo, "ACTIVE", "NO");
        count(c);
    }

    /** The limits given (not null) of the plan's directive. */
    public static void updatePlanDirective(Connection c, String plan, String target, String comment, Integer cpu1, Integer cpu2,
        Integer cpu3, Integer cpu4, Integer cpu5, Integer cpu6, Integer cpu7, Integer cpu8, Integer sessions, Integer queueing,
        Integer parallel, String switchGroup, Integer switchTime, Boolean switchEstimate, Integer execTime, Integer undo)
        throws SQLException
    {
        if (rows(c, "DBA_RSRC_PLAN_DIRECTIVES", "PLAN = ? AND GROUP_OR_SUBPLAN", plan, target) == 0)
            throw new SQLException("plan directive " + plan + ", " + target + " does not exist", "42000", 29363);
        update(c, "DBA_RSRC_PLAN_DIRECTIVES", "PLAN = ? AND GROUP_OR_SUBPLAN = ?", new Object[] {plan, target},
               "COMMENTS, " + DIRECTIVE.toUpperCase(), comment, cpu1, cpu2, cpu3, cpu4, cpu5, cpu6, cpu7, cpu8, sessions, queueing,
               parallel, switchGroup, switchTime, switchEstimate == null ? null : switchEstimate ? "TRUE" : "FALSE", execTime, undo);
    }

    public static void deletePlanDirective(Connection c, String plan, String target) throws SQLException
    {
        if (rows(c, "DBA_RSRC_PLAN_DIRECTIVES", "PLAN = ? AND GROUP_OR_SUBPLAN", plan, target) == 0)
            throw new SQLException("plan directive " + plan + ", " + target + " does not exist", "42000", 29363);
        HostStatement.change(c, "DBA_RSRC_PLAN_DIRECTIVES", "DELETE FROM %s WHERE PLAN = ? AND GROUP_OR_SUBPLAN = ?", plan, target);
        count(c);
    }

    /** The instance's plan (its resource_manager_plan parameter); none when the name is empty. */
    public static void switchPlan(Connection c, String plan, String sid) throws SQLException
    {
        // The sid argument is ignored in this stub, and the plan is set in every V$PARAMETER table
        // the engine holds. Oracle uses sid to choose the instance whose plan changes.
        if (plan != null && !plan.isEmpty())
            present(c, "DBA_RSRC_PLANS", "PLAN", plan, "plan");
        for (String table : new String[] {"V$PARAMETER", "V$PARAMETER2"})
            HostStatement.change(c, table, "UPDATE %s SET VALUE = ? WHERE NAME = 'resource_manager_plan'", plan);
    }

    public static void switchConsumerGroupForSess(Connection c, Long sid, Long serial, String group) throws SQLException
    {
        present(c, "DBA_RSRC_CONSUMER_GROUPS", "CONSUMER_GROUP", group, "consumer group");
        if (rows(c, "V$SESSION", "SID = ? AND \"SERIAL#\"", sid, serial) == 0)
            throw new SQLException("session " + sid + ", " + serial + " does not exist", "42000", 29366);
        HostStatement.change(c, "V$SESSION", "UPDATE %s SET RESOURCE_CONSUMER_GROUP = ? WHERE SID = ? AND \"SERIAL#\" = ?", group, sid, serial);
    }

    public static void switchConsumerGroupForUser(Connection c, String user, String group) throws SQLException
    {
        present(c, "DBA_RSRC_CONSUMER_GROUPS", "CONSUMER_GROUP", group, "consumer group");
        HostStatement.change(c, "V$SESSION", "UPDATE %s SET RESOURCE_CONSUMER_GROUP = ? WHERE USERNAME = ?", group, user);
    }

    public static void grantSwitchConsumerGroup(Connection c, String grantee, String group, Boolean option) throws SQLException
    {
        present(c, "DBA_RSRC_CONSUMER_GROUPS", "CONSUMER_GROUP", group, "consumer group");
        HostStatement.change(c, "DBA_RSRC_CONSUMER_GROUP_PRIVS", "DELETE FROM %s WHERE GRANTEE = ? AND GRANTED_GROUP = ?", grantee, group);
        HostStatement.add(c, "DBA_RSRC_CONSUMER_GROUP_PRIVS", "GRANTEE, GRANTED_GROUP, GRANT_OPTION, INITIAL_GROUP",
                          grantee, group, yes(option), "NO");
    }

    public static void revokeSwitchConsumerGroup(Connection c, String revokee, String group) throws SQLException
    {
        HostStatement.change(c, "DBA_RSRC_CONSUMER_GROUP_PRIVS", "DELETE FROM %s WHERE GRANTEE = ? AND GRANTED_GROUP = ?", revokee, group);
    }

    /** ADMINISTER_RESOURCE_MANAGER, kept as the privilege's name (its words one space apart). */
    public static void grantResourceManagerPrivilege(Connection c, String grantee, String privilege, Boolean option) throws SQLException
    {
        revokeResourceManagerPrivilege(c, grantee, privilege);
        HostStatement.add(c, "DBA_RSRC_MANAGER_SYSTEM_PRIVS", "GRANTEE, PRIVILEGE, ADMIN_OPTION", grantee, privilege.replace('_', ' '), yes(option));
    }

    public static void revokeResourceManagerPrivilege(Connection c, String revokee, String privilege) throws SQLException
    {
        HostStatement.change(c, "DBA_RSRC_MANAGER_SYSTEM_PRIVS", "DELETE FROM %s WHERE GRANTEE = ? AND PRIVILEGE = ?", revokee, privilege.replace('_', ' '));
    }

    /** A new job (the next JOB number), its number the result: the OUT parameter. */
    public static long submitJob(Connection c, String what, java.sql.Timestamp next, String interval) throws SQLException
    {
        long job = 1;
        for (String table : HostStatement.tables(c, "DBA_JOBS"))
            try (Statement s = c.createStatement(); ResultSet r = s.executeQuery("SELECT MAX(JOB) FROM " + table))
            {
                job = Math.max(job, r.next() ? r.getLong(1) + 1 : 1);
            }
        String user = c.getMetaData().getUserName();
        HostStatement.add(c, "DBA_JOBS", "JOB, LOG_USER, PRIV_USER, SCHEMA_USER, WHAT, NEXT_DATE, INTERVAL, BROKEN",
                          job, user, user, user, what, next, interval, "N");
        return job;
    }

    public static void changeJob(Connection c, Long job, String what, java.sql.Timestamp next, String interval) throws SQLException
    {
        present(c, "DBA_JOBS", "JOB", job, "job");
        update(c, "DBA_JOBS", "JOB = ?", new Object[] {job}, "WHAT, NEXT_DATE, INTERVAL", what, next, interval);
    }

    public static void brokenJob(Connection c, Long job, Boolean broken, java.sql.Timestamp next) throws SQLException
    {
        present(c, "DBA_JOBS", "JOB", job, "job");
        update(c, "DBA_JOBS", "JOB = ?", new Object[] {job}, "BROKEN, NEXT_DATE", Boolean.TRUE.equals(broken) ? "Y" : "N", next);
    }

    public static void removeJob(Connection c, Long job) throws SQLException
    {
        present(c, "DBA_JOBS", "JOB", job, "job");
        HostStatement.change(c, "DBA_JOBS", "DELETE FROM %s WHERE JOB = ?", job);
    }

    /** The session's suspended statement ends: its DBA_RESUMABLE row ABORTED. */
    public static void abortResumable(Connection c, Long sid) throws SQLException
    {
        if (rows(c, "DBA_RESUMABLE", "STATUS = 'SUSPENDED' AND SESSION_ID", sid) == 0)
            throw new SQLException("session " + sid + " has no suspended statement", "42000", 30568);
        HostStatement.change(c, "DBA_RESUMABLE", "UPDATE %s SET STATUS = 'ABORTED' WHERE SESSION_ID = ? AND STATUS = 'SUSPENDED'", sid);
    }

    public static void setResumableTimeout(Connection c, Long sid, Long timeout) throws SQLException
    {
        HostStatement.change(c, "DBA_RESUMABLE", "UPDATE %s SET TIMEOUT = ? WHERE SESSION_ID = ?", timeout, sid);
    }

    /** The extents or blocks of a segment: the count its dictionary row holds (the last argument). */
    public static Long segmentCount(Long ts, Long file, Long block, Long type, Long pool, Long flags, Long object, Long count)
    {
        return count;
    }

    /** The map of the database's files: a V$MAP_FILE row for each datafile not mapped yet. */
    public static void mapAll(Connection c, Long maxExtents) throws SQLException
    {
        for (String files : HostStatement.tables(c, "DBA_DATA_FILES"))
            try (Statement s = c.createStatement(); ResultSet r = s.executeQuery("SELECT FILE_NAME, BYTES FROM " + files))
            {
                while (r.next())
                    if (rows(c, "V$MAP_FILE", "FILE_NAME", r.getString(1)) == 0)
                    {
                        long index = 0;
                        for (String table : HostStatement.tables(c, "V$MAP_FILE"))
                            try (Statement m = c.createStatement(); ResultSet i = m.executeQuery("SELECT COUNT(*) FROM " + table))
                            {
                                index = i.next() ? i.getLong(1) : 0;
                            }
                        HostStatement.add(c, "V$MAP_FILE", "FILE_MAP_IDX, FILE_NAME, FILE_TYPE, FILE_STRUCTURE, FILE_SIZE, FILE_NEXTS, LIB_IDX",
                                          index, r.getString(1), "DATAFILE", "FILE", r.getObject(2), 1, 0);
                    }
            }
    }

    public static void dropAll(Connection c, Long dictionaryUpdate) throws SQLException
    {
        HostStatement.change(c, "V$MAP_FILE", "DELETE FROM %s");
    }

    /** ENQUEUE_ANY, DEQUEUE_ANY, MANAGE_ANY: the system privileges ENQUEUE ANY QUEUE ... */
    public static void grantQueueSystemPrivilege(Connection c, String privilege, String grantee, Boolean option) throws SQLException
    {
        revokeQueueSystemPrivilege(c, privilege, grantee);
        HostStatement.add(c, "DBA_SYS_PRIVS", "GRANTEE, PRIVILEGE, ADMIN_OPTION", grantee, privilege.replace('_', ' ') + " QUEUE", yes(option));
    }

    public static void revokeQueueSystemPrivilege(Connection c, String privilege, String grantee) throws SQLException
    {
        HostStatement.change(c, "DBA_SYS_PRIVS", "DELETE FROM %s WHERE GRANTEE = ? AND PRIVILEGE = ?", grantee, privilege.replace('_', ' ') + " QUEUE");
    }

    /** ENQUEUE, DEQUEUE or ALL (both) on the queue ([owner.]name, the user's by default). */
    public static void grantQueuePrivilege(Connection c, String privilege, String queue, String grantee, Boolean option) throws SQLException
    {
        revokeQueuePrivilege(c, privilege, queue, grantee);
        String[] q = queue.contains(".") ? queue.split("\\.", 2) : new String[] {c.getMetaData().getUserName(), queue};
        for (String each : privilege.equalsIgnoreCase("ALL") ? new String[] {"ENQUEUE", "DEQUEUE"} : new String[] {privilege.toUpperCase()})
            HostStatement.add(c, "DBA_TAB_PRIVS", "GRANTEE, OWNER, TABLE_NAME, PRIVILEGE, GRANTABLE", grantee, q[0], q[1], each, yes(option));
    }

    public static void revokeQueuePrivilege(Connection c, String privilege, String queue, String grantee) throws SQLException
    {
        String[] q = queue.contains(".") ? queue.split("\\.", 2) : new String[] {c.getMetaData().getUserName(), queue};
        for (String each : privilege.equalsIgnoreCase("ALL") ? new String[] {"ENQUEUE", "DEQUEUE"} : new String[] {privilege.toUpperCase()})
            HostStatement.change(c, "DBA_TAB_PRIVS", "DELETE FROM %s WHERE GRANTEE = ? AND OWNER = ? AND TABLE_NAME = ? AND PRIVILEGE = ?",
                                 grantee, q[0], q[1], each);
    }

    private static String yes(Boolean option)
    {
        return Boolean.TRUE.equals(option) ? "YES" : "NO";
    }

    private static Integer zero(Integer value)
    {
        return value == null ? 0 : value;
    }

    /** The rows of the tables of that name whose column (the last of the condition) is the value. */
    private static int rows(Connection c, String table, String condition, Object... values) throws SQLException
    {
        int n = 0;
        for (String each : HostStatement.tables(c, table))
            try (PreparedStatement p = c.prepareStatement("SELECT COUNT(*) FROM " + each + " WHERE " + condition + " = ?"))
            {
                for (int i = 0; i < values.length; i++)
                    p.setObject(i + 1, values[i]);
                try (ResultSet r = p.executeQuery())
                {
                    n += r.next() ? r.getInt(1) : 0;
                }
            }
        return n;
    }

    /** Refuses a name that the engine's table holds already. */
    private static void absent(Connection c, String table, String column, Object name, String what) throws SQLException
    {
        if (rows(c, table, column, name) > 0)
            throw new SQLException(what + " " + name + " already exists", "42000", 29357);
    }

    /** Refuses a name that the engine's table (where it holds one) does not hold. */
    private static void present(Connection c, String table, String column, Object name, String what) throws SQLException
    {
        if (!HostStatement.tables(c, table).isEmpty() && rows(c, table, column, name) == 0)
            throw new SQLException(what + " " + name + " does not exist", "42000", 29362);
    }

    /** Sets the columns (", " between) given a value (not null) that the tables of that name hold, in the rows of the condition. */
    private static void update(Connection c, String table, String where, Object[] keys, String columns, Object... values)
        throws SQLException
    {
        String[] names = columns.split(",\\s*");
        for (String each : HostStatement.tables(c, table))
        {
            java.util.List<String> held = HostStatement.columns(c, each);
            java.util.List<Object> bound = new java.util.ArrayList<Object>();
            StringBuilder set = new StringBuilder();
            for (int i = 0; i < names.length; i++)
                if (values[i] != null && held.contains(names[i]))
                {
                    set.append(bound.isEmpty() ? "" : ", ").append('"').append(names[i]).append("\" = ?");
                    bound.add(values[i]);
                }
            if (bound.isEmpty())
                continue;
            bound.addAll(java.util.Arrays.asList(keys));
            try (PreparedStatement p = c.prepareStatement("UPDATE " + each + " SET " + set + " WHERE " + where))
            {
                for (int i = 0; i < bound.size(); i++)
                    p.setObject(i + 1, bound.get(i));
                p.executeUpdate();
            }
        }
    }

    /** Each plan's NUM_PLAN_DIRECTIVES: the directives of it that the engine holds. */
    private static void count(Connection c) throws SQLException
    {
        for (String plans : HostStatement.tables(c, "DBA_RSRC_PLANS"))
            if (HostStatement.columns(c, plans).contains("NUM_PLAN_DIRECTIVES"))
                for (String directives : HostStatement.tables(c, "DBA_RSRC_PLAN_DIRECTIVES"))
                    try (Statement s = c.createStatement())
                    {
                        s.execute("UPDATE " + plans + " p SET NUM_PLAN_DIRECTIVES = (SELECT COUNT(*) FROM " + directives
                                  + " d WHERE d.PLAN = p.PLAN)");
                    }
    }

    private static void set(Connection c, String variable, String value) throws SQLException
    {
        try (PreparedStatement p = c.prepareStatement("SET @" + variable + " = ?"))
        {
            p.setString(1, value);
            p.execute();
        }
    }
}
