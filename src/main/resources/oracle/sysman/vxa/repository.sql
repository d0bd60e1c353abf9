-- The management server's repository in its plainest working form, for the JDBC engine that stands
-- in for the database (the data stand-in's oracle.jdbc.engine): run it as the engine's INIT script,
--   -Doracle.jdbc.engine="jdbc:h2:mem:{sid};MODE=Oracle;DB_CLOSE_DELAY=-1;NON_KEYWORDS=KEY,VALUE;INIT=RUNSCRIPT FROM 'classpath:/oracle/sysman/vxa/repository.sql'"
-- Every statement can run again on each new connection. The procedures of the repository's PL/SQL
-- packages that the server calls (SMP_VDS, SMP_VDE, SMP_VDJ, smp_vdm_notification_pkg) are engine aliases.

-- The OMS registry (vdrRegistry.VdrCache): one row a key, under its parent key. The value of
-- /com/oracle/sysman/em/OMS/Services lists the services the app server starts, each service key
-- holds its name, class (oms_service_interface) and startup_mode (1: in a VM of its own).
CREATE TABLE IF NOT EXISTS smp_vdr_registry (id NUMBER(10) PRIMARY KEY, parent NUMBER(10),
  key VARCHAR2(256), value VARCHAR2(4000));
MERGE INTO smp_vdr_registry t USING (VALUES
  (1, NULL, 'com', NULL),
  (2, 1, 'oracle', NULL),
  (3, 2, 'sysman', NULL),
  (4, 3, 'em', NULL),
  (5, 4, 'OMS', NULL),
  (6, 5, 'Services', 'vdr, vdrAppRegistry, vdrAgentObjectRegistry, vdf, vdc, vds, vdu, vdd, vdp, vdn, VdnStateManager, vde, vdj, vdv, vdm, reporting, VboDBServer'),
  (7, 6, 'vdr', NULL),
  (8, 7, 'name', 'vdr'),
  (9, 7, 'oms_service_interface', 'oracle.sysman.vdrRegistry.VdrRegistryImpl'),
  (10, 7, 'startup_mode', '0'),
  (11, 6, 'vdrAppRegistry', NULL),
  (12, 11, 'name', 'vdrAppRegistry'),
  (13, 11, 'oms_service_interface', 'oracle.sysman.vdrRegistry.VdrAppRegistryImpl'),
  (14, 11, 'startup_mode', '0'),
  (15, 6, 'vdrAgentObjectRegistry', NULL),
  (16, 15, 'name', 'vdrAgentObjectRegistry'),
  (17, 15, 'oms_service_interface', 'oracle.sysman.vdrRegistry.VdrAgentObjectRegistryImpl'),
  (18, 15, 'startup_mode', '0'),
  (19, 6, 'vdf', NULL),
  (20, 19, 'name', 'vdf'),
  (21, 19, 'oms_service_interface', 'oracle.sysman.vdf.VdfMASFailOverImpl'),
  (22, 19, 'startup_mode', '0'),
  (23, 6, 'vdc', NULL),
  (24, 23, 'name', 'vdc'),
  (25, 23, 'oms_service_interface', 'oracle.sysman.vdc.VdcCryptoServiceImpl'),
  (26, 23, 'startup_mode', '0'),
  (27, 6, 'vds', NULL),
  (28, 27, 'name', 'vds'),
  (29, 27, 'oms_service_interface', 'oracle.sysman.vds.VdsImpl'),
  (30, 27, 'startup_mode', '0'),
  (31, 6, 'vdu', NULL),
  (32, 31, 'name', 'vdu'),
  (33, 31, 'oms_service_interface', 'oracle.sysman.vdu.VduImpl'),
  (34, 31, 'startup_mode', '0'),
  (35, 6, 'vdd', NULL),
  (36, 35, 'name', 'vdd'),
  (37, 35, 'oms_service_interface', 'oracle.sysman.vdd.VddReliabilityService'),
  (38, 35, 'startup_mode', '0'),
  (39, 6, 'vdp', NULL),
  (40, 39, 'name', 'vdp'),
  (41, 39, 'oms_service_interface', 'oracle.sysman.vdp.VdpPingServiceImpl'),
  (42, 39, 'startup_mode', '0'),
  (43, 6, 'vdn', NULL),
  (44, 43, 'name', 'vdn'),
  (45, 43, 'oms_service_interface', 'oracle.sysman.vdn.VdnTargetNamingService'),
  (46, 43, 'startup_mode', '0'),
  (47, 6, 'VdnStateManager', NULL),
  (48, 47, 'name', 'VdnStateManager'),
  (49, 47, 'oms_service_interface', 'oracle.sysman.vdn.VdnStateManagerImpl'),
  (50, 47, 'startup_mode', '0'),
  (51, 6, 'vde', NULL),
  (52, 51, 'name', 'vde'),
  (53, 51, 'oms_service_interface', 'oracle.sysman.vde.VdeEventManagerImpl'),
  (54, 51, 'startup_mode', '0'),
  (55, 6, 'vdj', NULL),
  (56, 55, 'name', 'vdj'),
  (57, 55, 'oms_service_interface', 'oracle.sysman.vdj.VdjJobManagerImpl'),
  (58, 55, 'startup_mode', '0'),
  (59, 6, 'vdv', NULL),
  (60, 59, 'name', 'vdv'),
  (61, 59, 'oms_service_interface', 'oracle.sysman.vdv.VdvUserManagerImpl'),
  (62, 59, 'startup_mode', '0'),
  (63, 6, 'vdm', NULL),
  (64, 63, 'name', 'vdm'),
  (65, 63, 'oms_service_interface', 'oracle.sysman.vdm.VdmNotificationManager'),
  (66, 63, 'startup_mode', '0'),
  (67, 6, 'reporting', NULL),
  (68, 67, 'name', 'reporting'),
  (69, 67, 'oms_service_interface', 'oracle.sysman.vd.reporting.ReportingManagerImpl'),
  (70, 67, 'startup_mode', '0'),
  (71, 6, 'VboDBServer', NULL),
  (72, 71, 'name', 'VboDBServer'),
  (73, 71, 'oms_service_interface', 'oracle.sysman.vbo.VboDBServerImpl'),
  (74, 71, 'startup_mode', '0')
) s(id, parent, key, value) ON (t.id = s.id) WHEN NOT MATCHED THEN INSERT VALUES (s.id, s.parent, s.key, s.value);

-- The products in the repository and their versions (vbo.vboe.repmgr.RepositoryManager.validateProduct).
CREATE TABLE IF NOT EXISTS smp_vds_repos_version (app_name VARCHAR2(512) PRIMARY KEY, version NUMBER(10),
  upd_in_progress NUMBER(1));
MERGE INTO smp_vds_repos_version t USING (VALUES ('/com/oracle/Sysman/EM/EMSystem', 6, 0)) s(app_name, version, upd_in_progress)
  ON (t.app_name = s.app_name) WHEN NOT MATCHED THEN INSERT VALUES (s.app_name, s.version, s.upd_in_progress);

-- The management servers' system properties (VxaAppServer.getOmsSystemProperty, setOmsSystemProperty;
-- the reporting service's publishing settings).
CREATE TABLE IF NOT EXISTS smp_vxa_system_prefs (name VARCHAR2(256) PRIMARY KEY, value VARCHAR2(4000));

-- The logged-on sessions of each management server (vds.VdsImpl).
CREATE TABLE IF NOT EXISTS smp_vds_sessions_table (session_id NUMBER(10) PRIMARY KEY,
  principal_name VARCHAR2(256), oms VARCHAR2(256));

-- SMP_VDS.insertPrincipal (VdsImpl.principalLogin, "BEGIN ? := SMP_VDS.insertPrincipal(?, ?, ?, ?); END;"):
-- a logged-on user's session row on this server, the new session id its result.
CREATE SCHEMA IF NOT EXISTS smp_vds;
CREATE SEQUENCE IF NOT EXISTS smp_vds_session_seq;
CREATE ALIAS IF NOT EXISTS smp_vds.insertPrincipal AS $$
int insertPrincipal(java.sql.Connection c, String principal, String dbUser, String notificationRef, String oms)
    throws java.sql.SQLException
{
    java.sql.ResultSet r = c.createStatement().executeQuery("SELECT smp_vds_session_seq.NEXTVAL FROM DUAL");
    r.next();
    int id = r.getInt(1);
    java.sql.PreparedStatement p = c.prepareStatement(
        "INSERT INTO smp_vds_sessions_table (session_id, principal_name, oms) VALUES (?, ?, ?)");
    p.setInt(1, id);
    p.setString(2, principal);
    p.setString(3, oms);
    p.executeUpdate();
    return id;
}
$$;

-- The principals and their privileges (corba-base's vdu) and the targets (vdn).
RUNSCRIPT FROM 'classpath:/oracle/sysman/vdu/repository.sql';
RUNSCRIPT FROM 'classpath:/oracle/sysman/vdn/targets.sql';

-- The reliable operation queue (vdd): the ROWID column stands for the database's row address.
CREATE TABLE IF NOT EXISTS smp_vdd_operations_table (rowid NUMBER(19) GENERATED BY DEFAULT AS IDENTITY PRIMARY KEY,
  sequence_num NUMBER(19), request_id NUMBER(10), request_subtype VARCHAR2(256), request_type VARCHAR2(256),
  target VARCHAR2(256), node VARCHAR2(256), user_name VARCHAR2(256), callback VARCHAR2(256),
  timestamp NUMBER(19), outgoing VARCHAR2(1), owner VARCHAR2(256));
CREATE SEQUENCE IF NOT EXISTS smp_vdd_op_seq;

-- Events (vde): the events, their tests and their targets, and the node up/down queue that the
-- ping service's node-down reports go through (vde.VdeNodeUpDownQueue, VdeNodeUpDownOccurCmd).
CREATE TABLE IF NOT EXISTS smp_vde_event (id NUMBER(10) PRIMARY KEY, name VARCHAR2(256), owner VARCHAR2(256),
  description VARCHAR2(4000), target_type VARCHAR2(256), schedule VARCHAR2(4000), is_library VARCHAR2(1),
  fixit_job_id NUMBER(10), fixit_job_name VARCHAR2(256), fixit_job_owner VARCHAR2(256), is_unsolicited VARCHAR2(1),
  incomplete VARCHAR2(1), snmp_trap_attribute VARCHAR2(4000), last_modified DATE);
CREATE TABLE IF NOT EXISTS smp_vde_event_details (event_id NUMBER(10), test_id NUMBER(10), company VARCHAR2(256),
  organization VARCHAR2(256), product VARCHAR2(256), filename VARCHAR2(256));
CREATE TABLE IF NOT EXISTS smp_vde_event_target_info (event_id NUMBER(10), target_name VARCHAR2(256),
  target_type VARCHAR2(256), node_name VARCHAR2(256), agent_status NUMBER(10), timestamp DATE, timezone NUMBER(10),
  error_code NUMBER(10), error_message VARCHAR2(4000));
CREATE TABLE IF NOT EXISTS smp_vde_node_updown_queue (sequence_num NUMBER(19) PRIMARY KEY, node VARCHAR2(256),
  updown VARCHAR2(1), timestamp TIMESTAMP, timezone NUMBER(10));
CREATE SEQUENCE IF NOT EXISTS smp_vde_node_updown_seq;

-- The notification queue (vdm.VdmNotificationManager): each notification, its name/value pairs
-- and its recipients, under one sequence number.
CREATE TABLE IF NOT EXISTS smp_vdm_notification (sequence_num NUMBER(19) PRIMARY KEY, notification_id NUMBER(10),
  notification_type NUMBER(10), subtype NUMBER(10), node_name VARCHAR2(256), service_name VARCHAR2(256),
  service_type VARCHAR2(256), time_stamp NUMBER(19), time_zone NUMBER(10), verbose NUMBER(1),
  domain VARCHAR2(256), num_clients NUMBER(10));
CREATE TABLE IF NOT EXISTS smp_vdm_notification_nvpairs (sequence_num NUMBER(19)
  REFERENCES smp_vdm_notification (sequence_num) ON DELETE CASCADE, name VARCHAR2(256),
  value_length NUMBER(10), value VARCHAR2(4000));
CREATE TABLE IF NOT EXISTS smp_vdm_address (sequence_num NUMBER(19), username VARCHAR2(256),
  app_name VARCHAR2(256), enhanced_notification NUMBER(1), proxy VARCHAR2(256), slotRetrievalTime NUMBER(19));
CREATE SEQUENCE IF NOT EXISTS smp_vdm_sequence_num;

-- Management regions: the servers' (RepositoryManagerImpl.configureManagementRegion) and the
-- nodes' and paging servers' regions, and the nodes the ping service (vdp) watches.
CREATE TABLE IF NOT EXISTS smp_vdn_region_list (region_name VARCHAR2(256) PRIMARY KEY);
CREATE TABLE IF NOT EXISTS smp_vdn_oms_region (oms_name VARCHAR2(256) PRIMARY KEY, region_name VARCHAR2(256));
CREATE OR REPLACE VIEW smp_vdp_oms_region_map AS SELECT oms_name oms, region_name FROM smp_vdn_oms_region;
CREATE TABLE IF NOT EXISTS smp_vdp_pgsrv_region_map (paging_server VARCHAR2(256), region_name VARCHAR2(256));
CREATE TABLE IF NOT EXISTS smp_vdp_nodes (node VARCHAR2(256) PRIMARY KEY, region_name VARCHAR2(256), timestamp DATE);
CREATE TABLE IF NOT EXISTS smp_vdp_node_oms_map (node VARCHAR2(256), oms VARCHAR2(256));
CREATE TABLE IF NOT EXISTS smp_vdp_node_info (node VARCHAR2(256) PRIMARY KEY, status VARCHAR2(1),
  down_time DATE, down_timezone NUMBER(10), last_checked DATE);
CREATE TABLE IF NOT EXISTS smp_vdp_node_info_vdd (node VARCHAR2(256) PRIMARY KEY, status VARCHAR2(1));
-- users (vdv): the user manager's users (an administrator's, under its principal id; the first
-- super administrator's from the start) and their locale (VdvConstants)
CREATE TABLE IF NOT EXISTS smp_vdv_user (user_id NUMBER PRIMARY KEY, user_name VARCHAR2(256),
  display_name VARCHAR2(256));
MERGE INTO smp_vdv_user (user_id, user_name) KEY (user_id) SELECT principal_id, principal_name
  FROM smp_vdu_principals_table WHERE principal_id = 1;
-- a user's mail settings (VdvUserImpl's e-mail preferences, VdvConstants.s_sUpdateEmailPrefs)
CREATE TABLE IF NOT EXISTS smp_vdv_smtp_email (user_id NUMBER PRIMARY KEY, email_address VARCHAR2(256),
  subject_prefix VARCHAR2(256), email_length NUMBER(10), email_filter VARCHAR2(4000), subject_format VARCHAR2(4000),
  body_header_format VARCHAR2(4000), body_detail_format VARCHAR2(4000));
-- a user's general settings (VdvUserImpl: advanced features, description, time zone)
CREATE TABLE IF NOT EXISTS smp_vdv_general (user_id NUMBER PRIMARY KEY, advanced_features NUMBER(1),
  description VARCHAR2(2000), time_zone VARCHAR2(64), time_zone_pref NUMBER(10));
CREATE TABLE IF NOT EXISTS smp_vdv_user_locale (user_id NUMBER PRIMARY KEY, language VARCHAR2(32),
  country VARCHAR2(32), variant VARCHAR2(32));
-- jobs (vdj): the job table (VdjSQL's insert) and the view of the jobs a user may see; the
-- stand-in's view shows a user the jobs it owns (privileges granted on others' jobs are not modelled)
CREATE TABLE IF NOT EXISTS smp_vdj_job (job_id NUMBER(22) PRIMARY KEY, job_name VARCHAR2(256),
  owner VARCHAR2(256), description VARCHAR2(4000), app_name VARCHAR2(256), target_type VARCHAR2(256),
  schedule VARCHAR2(4000), submit_time DATE, is_fixit NUMBER(1), is_lib NUMBER(1),
  last_mod_by VARCHAR2(256), last_mod_time DATE, time_zone NUMBER(10), incomplete NUMBER(1),
  overriding_node_creds RAW(2000));
CREATE VIEW IF NOT EXISTS smp_view_vdj_priv_job AS SELECT j.*, j.owner principal_name FROM smp_vdj_job j;
-- a job's submission (VdjJobImpl.updateDataSource): its id, its targets and its state on each
-- target (status 1 scheduled), the objects of the object servers (jobs, events), and their stored
-- task trees and task lists (vdiPOS.VdiMasStorage, serialized)
CREATE SEQUENCE IF NOT EXISTS smp_vdj_job_id_seq START WITH 100;
CREATE TABLE IF NOT EXISTS smp_vdj_job_target (job_id NUMBER(22), target_name VARCHAR2(256),
  target_type VARCHAR2(256));
CREATE TABLE IF NOT EXISTS smp_vdj_job_per_target (job_id NUMBER(22), target_name VARCHAR2(256),
  job_name VARCHAR2(256), target_type VARCHAR2(256), node_name VARCHAR2(256), exec_num NUMBER(10),
  occur_time DATE, time_zone NUMBER(10), status NUMBER(10), deliver_time DATE, start_time DATE,
  finish_time DATE, next_exec_time DATE);
CREATE TABLE IF NOT EXISTS smp_vdi_object_table (object_id NUMBER(10), type VARCHAR2(64),
  owner VARCHAR2(256), object_name VARCHAR2(256), version NUMBER(10));
CREATE TABLE IF NOT EXISTS smp_vdi_mas_storage (id NUMBER(10), taskId NUMBER(10), type VARCHAR2(64),
  data BLOB);
-- the agents' reports on a job's runs (VdjJobManagerImpl.updateSchemaForNotification): its history
-- (status, time, output) and the output texts
CREATE TABLE IF NOT EXISTS smp_vdj_job_log (job_id NUMBER(22), target_name VARCHAR2(256), exec_num NUMBER(10),
  status NUMBER(10), time_stamp DATE, time_zone NUMBER(10), output_id NUMBER(10));
CREATE TABLE IF NOT EXISTS smp_vdj_job_output (blob_id NUMBER(10) PRIMARY KEY, length NUMBER(10), data BLOB);
CREATE SEQUENCE IF NOT EXISTS smp_vdj_job_output_seq START WITH 1;

-- SMP_VDJ, the job manager's removals (VdjJobManagerImpl): a user removes the history of its own
-- jobs (a super user anyone's), and its active jobs against their targets. The removed history
-- leaves its outputs and the per-target rows of deleted jobs behind, which the queue's follow-up
-- ("ClearHistoryMark", "ClearHistoryTrunc": processClearHistoryAfterMark/AfterTrunc) removes, at
-- most the history delete chunk (oms.history_delete_chunk) of each at a time.
CREATE SCHEMA IF NOT EXISTS smp_vdj;
-- removeJobLogs(user, super user, time, time zone, the runs: (job id, target, execution) each,
-- OUT failed): the runs' history removed; the result the number removed, failed {the number the
-- user may not remove}.
CREATE ALIAS IF NOT EXISTS smp_vdj.removeJobLogs AS $$
java.sql.ResultSet removeJobLogs(java.sql.Connection c, String user, int superUser, long time, int timeZone,
    String[][] runs, Object failedOut) throws java.sql.SQLException
{
    java.sql.PreparedStatement owner = c.prepareStatement("SELECT owner FROM smp_vdj_job WHERE job_id = ?");
    java.sql.PreparedStatement log = c.prepareStatement("DELETE FROM smp_vdj_job_log WHERE job_id = ? AND target_name = ? "
        + "AND exec_num = ?");
    int removed = 0, failed = 0;
    // the engine's call for the result's columns only (jdbc:columnlist:) does no work
    for (int i = 0; runs != null && i < runs.length && !c.getMetaData().getURL().startsWith("jdbc:columnlist:"); i++)
    {
        owner.setString(1, runs[i][0]);
        java.sql.ResultSet r = owner.executeQuery();
        if (superUser != 1 && (!r.next() || !user.equalsIgnoreCase(r.getString(1))))
        {
            failed++;
            continue;
        }
        log.setString(1, runs[i][0]);
        log.setString(2, runs[i][1]);
        log.setString(3, runs[i][2]);
        log.executeUpdate();
        removed++;
    }
    if (removed > 0)
    {
        java.sql.PreparedStatement op = c.prepareStatement("INSERT INTO smp_vdd_operations_table (request_id, request_subtype, "
            + "request_type, target, node, user_name, callback, timestamp, outgoing, owner, sequence_num) VALUES (0, "
            + "'ClearHistoryMark', 'VdjJob', ' ', ' ', ?, 'vdj', ?, 'N', 'OP_UNALLOCATED', smp_vdd_op_seq.NEXTVAL)");
        op.setString(1, user);
        op.setLong(2, System.currentTimeMillis());
        op.executeUpdate();
    }
    java.sql.PreparedStatement row = c.prepareStatement("SELECT CAST(? AS INT), NULL, NULL, NULL, NULL, NULL, CAST(? AS JAVA_OBJECT)");
    row.setInt(1, removed);
    row.setObject(2, new java.math.BigDecimal[] {java.math.BigDecimal.valueOf(failed)}, java.sql.Types.JAVA_OBJECT);
    return row.executeQuery();
}
$$;
-- removeAllJobLogs(user, super user, OUT counts): the history of all the user's jobs removed (a super
-- user's: all history), counts {removed, the others' the user may not remove}.
CREATE ALIAS IF NOT EXISTS smp_vdj.removeAllJobLogs AS $$
java.sql.ResultSet removeAllJobLogs(java.sql.Connection c, String user, int superUser, Object countsOut)
    throws java.sql.SQLException
{
    java.sql.PreparedStatement row = c.prepareStatement("SELECT NULL, NULL, CAST(? AS JAVA_OBJECT)");
    row.setObject(1, null, java.sql.Types.JAVA_OBJECT);
    if (c.getMetaData().getURL().startsWith("jdbc:columnlist:"))
        return row.executeQuery();
    String mine = "SELECT job_id FROM smp_vdj_job WHERE ? = 1 OR UPPER(owner) = UPPER(?)";
    java.sql.PreparedStatement others = c.prepareStatement("SELECT COUNT(*) FROM smp_vdj_job_log WHERE job_id NOT IN (" + mine + ")");
    others.setInt(1, superUser);
    others.setString(2, user);
    java.sql.ResultSet r = others.executeQuery();
    r.next();
    int failed = r.getInt(1);
    java.sql.PreparedStatement log = c.prepareStatement("DELETE FROM smp_vdj_job_log WHERE job_id IN (" + mine + ")");
    log.setInt(1, superUser);
    log.setString(2, user);
    int removed = log.executeUpdate();
    java.sql.PreparedStatement op = c.prepareStatement("INSERT INTO smp_vdd_operations_table (request_id, request_subtype, "
        + "request_type, target, node, user_name, callback, timestamp, outgoing, owner, sequence_num) VALUES (0, ?, "
        + "'VdjJob', ' ', ' ', ?, 'vdj', ?, 'N', 'OP_UNALLOCATED', smp_vdd_op_seq.NEXTVAL)");
    op.setString(1, superUser == 1 ? "ClearHistoryTrunc" : "ClearHistoryMark");
    op.setString(2, user);
    op.setLong(3, System.currentTimeMillis());
    op.executeUpdate();
    row.setObject(1, new java.math.BigDecimal[] {java.math.BigDecimal.valueOf(removed), java.math.BigDecimal.valueOf(failed)},
                  java.sql.Types.JAVA_OBJECT);
    return row.executeQuery();
}
$$;
-- processClearHistoryAfterMark(chunk), processClearHistoryAfterTrunc(chunk): removes at most the
-- chunk of the outputs that no history holds, and of the per-target rows of deleted jobs (14, 15)
-- that have no history left; what is left is queued again.
CREATE ALIAS IF NOT EXISTS smp_vdj.processClearHistoryAfterMark AS $$
void processClearHistoryAfterMark(java.sql.Connection c, int chunk) throws java.sql.SQLException
{
    String[] left = {"FROM smp_vdj_job_output WHERE blob_id NOT IN (SELECT output_id FROM smp_vdj_job_log "
        + "WHERE output_id IS NOT NULL)", "FROM smp_vdj_job_per_target p WHERE status IN (14, 15) AND NOT EXISTS "
        + "(SELECT 1 FROM smp_vdj_job_log l WHERE l.job_id = p.job_id AND l.target_name = p.target_name)"};
    boolean more = false;
    for (String rows : left)
    {
        java.sql.PreparedStatement p = c.prepareStatement("DELETE " + rows + " FETCH FIRST ? ROWS ONLY");
        p.setInt(1, chunk);
        p.executeUpdate();
        java.sql.ResultSet r = c.createStatement().executeQuery("SELECT COUNT(*) " + rows);
        r.next();
        more |= r.getInt(1) > 0;
    }
    if (more)
    {
        java.sql.PreparedStatement op = c.prepareStatement("INSERT INTO smp_vdd_operations_table (request_id, request_subtype, "
            + "request_type, target, node, user_name, callback, timestamp, outgoing, owner, sequence_num) VALUES (0, "
            + "'ClearHistoryMark', 'VdjJob', ' ', ' ', 'NotUsed', 'vdj', ?, 'N', 'OP_UNALLOCATED', smp_vdd_op_seq.NEXTVAL)");
        op.setLong(1, System.currentTimeMillis());
        op.executeUpdate();
    }
}
$$;
CREATE ALIAS IF NOT EXISTS smp_vdj.processClearHistoryAfterTrunc AS $$
void processClearHistoryAfterTrunc(java.sql.Connection c, int chunk) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("CALL smp_vdj.processClearHistoryAfterMark(?)");
    p.setInt(1, chunk);
    p.execute();
}
$$;
-- deleteJobsAgainstTargets(user, super user, job ids, time, its timestamp, time zone, domain, targets,
-- all targets Y|N, the number of targets of each job, OUT the jobs the user may not remove, OUT the
-- fix-it jobs an event runs, OUT the ids of no active job): each job's state on its targets (all of
-- them, or its next number of the targets given) is deleting (13) and the job manager's queue has
-- its agent delete it ("DeleteJob"); the agent's report (14) ends it.
CREATE ALIAS IF NOT EXISTS smp_vdj.deleteJobsAgainstTargets AS $$
java.sql.ResultSet deleteJobsAgainstTargets(java.sql.Connection c, String user, int superUser, Integer[] ids, long time,
    java.sql.Timestamp timestamp, int timeZone, String domain, String[] targets, String allTargets, Integer[] counts,
    Object noPermOut, Object fixitOut, Object noIdOut) throws java.sql.SQLException
{
    java.util.List<java.math.BigDecimal> noPerm = new java.util.ArrayList<java.math.BigDecimal>();
    java.util.List<java.math.BigDecimal> fixit = new java.util.ArrayList<java.math.BigDecimal>();
    java.util.List<java.math.BigDecimal> noId = new java.util.ArrayList<java.math.BigDecimal>();
    java.sql.PreparedStatement job = c.prepareStatement("SELECT owner, is_fixit, (SELECT COUNT(*) FROM smp_vde_event e "
        + "WHERE e.fixit_job_id = j.job_id) FROM smp_vdj_job j WHERE job_id = ? AND NVL(is_lib, 0) = 0");
    java.sql.PreparedStatement onTargets = c.prepareStatement("SELECT target_name, node_name FROM smp_vdj_job_per_target "
        + "WHERE job_id = ? AND status NOT IN (13, 14, 15) AND (? = 'Y' OR ARRAY_CONTAINS(CAST(? AS VARCHAR ARRAY), target_name))");
    java.sql.PreparedStatement deleting = c.prepareStatement("UPDATE smp_vdj_job_per_target SET status = 13, occur_time = ?, "
        + "time_zone = ? WHERE job_id = ? AND target_name = ?");
    java.sql.PreparedStatement op = c.prepareStatement("INSERT INTO smp_vdd_operations_table (request_id, request_subtype, "
        + "request_type, target, node, user_name, callback, timestamp, outgoing, owner, sequence_num) VALUES (?, 'DeleteJob', "
        + "'VdjJob', ?, ?, 'NotUsed', 'vdj', ?, 'Y', 'OP_UNALLOCATED', smp_vdd_op_seq.NEXTVAL)");
    int next = 0;
    // the engine's call for the result's columns only (jdbc:columnlist:) does no work
    for (int i = 0; ids != null && i < ids.length && !c.getMetaData().getURL().startsWith("jdbc:columnlist:"); i++)
    {
        boolean all = "Y".equals(allTargets);
        int n = all || counts == null ? 0 : counts[i];
        String[] mine = all ? new String[0] : java.util.Arrays.copyOfRange(targets, next, next + n);
        next += n;
        java.math.BigDecimal id = java.math.BigDecimal.valueOf(ids[i]);
        job.setInt(1, ids[i]);
        java.sql.ResultSet r = job.executeQuery();
        if (!r.next())
            noId.add(id);
        else if (superUser != 1 && !user.equalsIgnoreCase(r.getString(1)))
            noPerm.add(id);
        else if (r.getInt(2) == 1 && r.getInt(3) > 0)
            fixit.add(id);
        else
        {
            onTargets.setInt(1, ids[i]);
            onTargets.setString(2, all ? "Y" : "N");
            onTargets.setObject(3, mine);
            java.sql.ResultSet t = onTargets.executeQuery();
            while (t.next())
            {
                deleting.setTimestamp(1, timestamp);
                deleting.setInt(2, timeZone);
                deleting.setInt(3, ids[i]);
                deleting.setString(4, t.getString(1));
                deleting.executeUpdate();
                op.setInt(1, ids[i]);
                op.setString(2, t.getString(1));
                op.setString(3, t.getString(2));
                op.setLong(4, time);
                op.executeUpdate();
            }
        }
    }
    java.sql.PreparedStatement row = c.prepareStatement("SELECT NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, "
        + "CAST(? AS JAVA_OBJECT), CAST(? AS JAVA_OBJECT), CAST(? AS JAVA_OBJECT)");
    row.setObject(1, noPerm.toArray(new java.math.BigDecimal[0]), java.sql.Types.JAVA_OBJECT);
    row.setObject(2, fixit.toArray(new java.math.BigDecimal[0]), java.sql.Types.JAVA_OBJECT);
    row.setObject(3, noId.toArray(new java.math.BigDecimal[0]), java.sql.Types.JAVA_OBJECT);
    return row.executeQuery();
}
$$;

-- Event registration (vde.VdeEventImpl, VdeRegisterEventTargetCmd): the event ids, each target's
-- registration state and per-test details (operation: VniOperation of a pending change, -1 when
-- the agent has it), the agent objects' notification settings and properties (vdiBaseComps.VdiSql), the users' preferred
-- credentials (vdv), and the view of the events a user may see (a user sees the events it owns).
CREATE SEQUENCE IF NOT EXISTS smp_vde_event_seq;
CREATE TABLE IF NOT EXISTS smp_vde_event_target_state (event_id NUMBER(10), target_name VARCHAR2(256),
  target_type VARCHAR2(256), node_name VARCHAR2(256), agent_severity NUMBER(10), node_state NUMBER(10));
CREATE TABLE IF NOT EXISTS smp_vde_event_target_details (event_id NUMBER(10), event_test_id NUMBER(10),
  target_name VARCHAR2(256), target_type VARCHAR2(256), node_name VARCHAR2(256), company VARCHAR2(256),
  organization VARCHAR2(256), product VARCHAR2(256), filename VARCHAR2(256), test_name VARCHAR2(256),
  severity NUMBER(10), operation NUMBER(10), occur_date DATE, timezone NUMBER(10), message VARCHAR2(4000));
CREATE TABLE IF NOT EXISTS smp_vdi_aobject_notification (object_id NUMBER(10), username VARCHAR2(256), notify NUMBER(1));
CREATE TABLE IF NOT EXISTS smp_vdi_target_properties (object_id NUMBER(10), object_type VARCHAR2(64),
  property_name VARCHAR2(256), property_value VARCHAR2(4000), property_type VARCHAR2(1));
CREATE TABLE IF NOT EXISTS smp_vdv_preferred_credentials (user_id NUMBER, service_type VARCHAR2(256),
  service_name VARCHAR2(256), credentials BLOB);
-- A node's up/down report handed to each up/down event on it ("11", VdeEventUpDownQueue).
CREATE TABLE IF NOT EXISTS smp_vde_event_updown_queue (sequence_num NUMBER(19) PRIMARY KEY, event_id NUMBER(10),
  target_name VARCHAR2(256), target_type VARCHAR2(256), updown VARCHAR2(1), timestamp TIMESTAMP, timezone NUMBER(10));
-- The events whose deregistration from a target may leave them to be removed ("5").
CREATE TABLE IF NOT EXISTS smp_vde_try_remove_event_queue (sequence_num NUMBER(19) PRIMARY KEY, event_id NUMBER(10));
CREATE SEQUENCE IF NOT EXISTS smp_vde_try_remove_event_seq;
-- The metrics' thresholds of the events' tests (a failed registration marks its event's, 2048).
CREATE TABLE IF NOT EXISTS smp_vde_metric_thresholds (id NUMBER(10), metric_id VARCHAR2(256),
  target_name VARCHAR2(256), target_type VARCHAR2(256), datasource VARCHAR2(256),
  warning_threshold VARCHAR2(256), alert_threshold VARCHAR2(256), comp_operation NUMBER(10), state NUMBER(10),
  event_id NUMBER(10), test_id NUMBER(10));
CREATE VIEW IF NOT EXISTS smp_view_vde_priv_event AS SELECT e.*, e.owner principal_name FROM smp_vde_event e;

-- A console's interest in notification types (VdmNotificationManager.registerNotifInterest,
-- "BEGIN smp_vdm_notification_pkg.reg_notif_interest(?, ?); END;"): one row a session and type.
CREATE TABLE IF NOT EXISTS smp_vdm_session_notiftype_pair (session_id NUMBER(10), notification_type NUMBER(10));
CREATE SCHEMA IF NOT EXISTS smp_vdm_notification_pkg;
CREATE ALIAS IF NOT EXISTS smp_vdm_notification_pkg.reg_notif_interest AS $$
void reg(java.sql.Connection c, int session, int type) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("MERGE INTO smp_vdm_session_notiftype_pair "
        + "(session_id, notification_type) KEY (session_id, notification_type) VALUES (?, ?)");
    p.setInt(1, session);
    p.setInt(2, type);
    p.executeUpdate();
}
$$;
-- dereg_notif_interest(session, type): the console's interest in the type dropped.
CREATE ALIAS IF NOT EXISTS smp_vdm_notification_pkg.dereg_notif_interest AS $$
void dereg(java.sql.Connection c, int session, int type) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("DELETE FROM smp_vdm_session_notiftype_pair "
        + "WHERE session_id = ? AND notification_type = ?");
    p.setInt(1, session);
    p.setInt(2, type);
    p.executeUpdate();
}
$$;
-- fetch_notifications(type, states, ids, sequence number): CURSOR of the queued notifications of the
-- type (1: jobs) of the ids in the states past the sequence number, each list given as "'(a) (b) '"
-- (vdm.VdmImmediateJobNotifPoller: the immediate jobs' changes).
CREATE ALIAS IF NOT EXISTS smp_vdm_notification_pkg.fetch_notifications AS $$
java.sql.ResultSet fetch(java.sql.Connection c, int type, String states, String ids, int sequence)
    throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("SELECT sequence_num, notification_id, subtype, service_name, "
        + "service_type FROM smp_vdm_notification WHERE notification_type = ? AND sequence_num > ? AND "
        + "ARRAY_CONTAINS(CAST(? AS INT ARRAY), subtype) AND ARRAY_CONTAINS(CAST(? AS INT ARRAY), notification_id) "
        + "ORDER BY sequence_num");
    p.setInt(1, type);
    p.setInt(2, sequence);
    String[] lists = {states, ids};
    for (int i = 0; i < 2; i++)
    {
        java.util.List<Integer> values = new java.util.ArrayList<Integer>();
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\((-?\\d+)\\)").matcher(lists[i] == null ? "" : lists[i]);
        while (m.find())
            values.add(Integer.valueOf(m.group(1)));
        p.setObject(i + 3, values.toArray(new Integer[0]));
    }
    return p.executeQuery();
}
$$;

-- Event occurrences (vde.VdeAgentNotificationCmd, VdeEventOccurrence_, VdeEventOccurrenceSQLList):
-- an event's open (status 1) or past (0) occurrence on a target, its tests' results and its log.
CREATE SEQUENCE IF NOT EXISTS smp_vde_event_occurrence_seq;
CREATE TABLE IF NOT EXISTS smp_vde_event_occurrence (event_occurrence_id NUMBER(10) PRIMARY KEY,
  event_id NUMBER(10), target_name VARCHAR2(256), target_type VARCHAR2(256), node_name VARCHAR2(256),
  status NUMBER(10), occur_date TIMESTAMP, timezone NUMBER(10), severity NUMBER(10), assignee VARCHAR2(256),
  markedForDelete NUMBER(1) DEFAULT 0);
CREATE TABLE IF NOT EXISTS smp_vde_event_occur_details (event_occurrence_id NUMBER(10), company VARCHAR2(256),
  organization VARCHAR2(256), product VARCHAR2(256), filename VARCHAR2(256), test_name VARCHAR2(256),
  severity NUMBER(10), occur_date TIMESTAMP, timezone NUMBER(10), message VARCHAR2(4000), event_test_id NUMBER(10));
CREATE TABLE IF NOT EXISTS smp_vde_event_log (event_occurrence_id NUMBER(10), entry VARCHAR2(4000),
  author VARCHAR2(256), timestamp TIMESTAMP, timezone NUMBER(10), severity NUMBER(10), event_test_id NUMBER(10),
  event_test_severity NUMBER(10));
CREATE TABLE IF NOT EXISTS smp_vde_event_target_ack (event_id NUMBER(10), target_name VARCHAR2(256),
  target_type VARCHAR2(256), node_name VARCHAR2(256), userid VARCHAR2(256));

-- SMP_VDE, the event manager's removals (VdeRemActEvtAgainstAllTargetsCmd, VdeClearHistorySubsetCmd,
-- VdeClearHistoryCmd): a user removes its own active events against their targets and the history
-- of its own events (a super user anyone's). Removed history is marked for delete, which the
-- occurrence lists leave out; processClearHistory(chunk) removes at most the chunk of them.
CREATE SCHEMA IF NOT EXISTS smp_vde;
-- deleteEventsAgainstTargets(user, super user, force, event ids, time, its timestamp, time zone,
-- domain, targets, all targets Y|N, the number of targets of each event, OUT the events the user
-- may not remove, OUT the events (id, name) with open occurrences on the targets, OUT those (id,
-- name) being registered or changed there, OUT the ids of no active event): each event's targets
-- (all of them, or its next number of the targets given) are pending deregistration (207) and the
-- queue deregisters them from their agents ("2"); forced, their open occurrences go to history.
CREATE ALIAS IF NOT EXISTS smp_vde.deleteEventsAgainstTargets AS $$
java.sql.ResultSet deleteEventsAgainstTargets(java.sql.Connection c, String user, int superUser, int force, Integer[] ids,
    long time, java.sql.Timestamp timestamp, int timeZone, String domain, String[] targets, String allTargets,
    Integer[] counts, Object noPermOut, Object occurrencesOut, Object busyOut, Object noIdOut) throws java.sql.SQLException
{
    java.util.List<java.math.BigDecimal> noPerm = new java.util.ArrayList<java.math.BigDecimal>();
    java.util.List<java.math.BigDecimal> noId = new java.util.ArrayList<java.math.BigDecimal>();
    java.util.List<Object[]> open = new java.util.ArrayList<Object[]>();
    java.util.List<Object[]> busy = new java.util.ArrayList<Object[]>();
    java.sql.PreparedStatement event = c.prepareStatement("SELECT owner, name FROM smp_vde_event WHERE id = ? AND is_library = 'N'");
    String chosen = "event_id = ? AND (? = 'Y' OR ARRAY_CONTAINS(CAST(? AS VARCHAR ARRAY), target_name))";
    java.sql.PreparedStatement occurrences = c.prepareStatement("SELECT COUNT(*) FROM smp_vde_event_occurrence WHERE "
        + chosen + " AND status = 1 AND markedForDelete = 0");
    java.sql.PreparedStatement pending = c.prepareStatement("SELECT COUNT(*) FROM smp_vde_event_target_info WHERE "
        + chosen + " AND agent_status IN (204, 210)");
    java.sql.PreparedStatement onTargets = c.prepareStatement("SELECT target_name, target_type, node_name FROM "
        + "smp_vde_event_target_info WHERE " + chosen + " AND agent_status NOT IN (207, 208)");
    java.sql.PreparedStatement toHistory = c.prepareStatement("UPDATE smp_vde_event_occurrence SET status = 0 WHERE "
        + chosen + " AND status = 1");
    java.sql.PreparedStatement deregistering = c.prepareStatement("UPDATE smp_vde_event_target_info SET agent_status = 207, "
        + "timestamp = NULL, error_code = NULL, error_message = NULL WHERE event_id = ? AND target_name = ? AND target_type = ?");
    java.sql.PreparedStatement op = c.prepareStatement("INSERT INTO smp_vdd_operations_table (request_id, request_subtype, "
        + "request_type, target, node, user_name, callback, timestamp, outgoing, owner, sequence_num) VALUES (?, '2', "
        + "'EVENT', ?, ?, ?, 'vde', ?, 'N', 'OP_UNALLOCATED', smp_vdd_op_seq.NEXTVAL)");
    int next = 0;
    // the engine's call for the result's columns only (jdbc:columnlist:) does no work
    for (int i = 0; ids != null && i < ids.length && !c.getMetaData().getURL().startsWith("jdbc:columnlist:"); i++)
    {
        boolean all = "Y".equals(allTargets);
        int n = all || counts == null ? 0 : counts[i];
        String[] mine = all ? new String[0] : java.util.Arrays.copyOfRange(targets, next, next + n);
        next += n;
        java.math.BigDecimal id = java.math.BigDecimal.valueOf(ids[i]);
        event.setInt(1, ids[i]);
        java.sql.ResultSet r = event.executeQuery();
        if (!r.next())
        {
            noId.add(id);
            continue;
        }
        if (superUser != 1 && !user.equalsIgnoreCase(r.getString(1)))
        {
            noPerm.add(id);
            continue;
        }
        String owner = r.getString(1);
        Object[] named = {id, r.getString(2)};
        for (java.sql.PreparedStatement p : new java.sql.PreparedStatement[] {occurrences, pending, onTargets, toHistory})
        {
            p.setInt(1, ids[i]);
            p.setString(2, all ? "Y" : "N");
            p.setObject(3, mine);
        }
        r = pending.executeQuery();
        r.next();
        if (r.getInt(1) > 0)
        {
            busy.add(named);
            continue;
        }
        r = occurrences.executeQuery();
        r.next();
        if (r.getInt(1) > 0 && force != 1)
        {
            open.add(named);
            continue;
        }
        toHistory.executeUpdate();
        java.sql.ResultSet t = onTargets.executeQuery();
        while (t.next())
        {
            deregistering.setInt(1, ids[i]);
            deregistering.setString(2, t.getString(1));
            deregistering.setString(3, t.getString(2));
            deregistering.executeUpdate();
            op.setInt(1, ids[i]);
            op.setString(2, t.getString(1) + "|" + t.getString(2));
            op.setString(3, t.getString(3));
            op.setString(4, owner);
            op.setLong(5, time);
            op.executeUpdate();
        }
    }
    java.sql.PreparedStatement row = c.prepareStatement("SELECT NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, "
        + "NULL, CAST(? AS JAVA_OBJECT), CAST(? AS JAVA_OBJECT), CAST(? AS JAVA_OBJECT), CAST(? AS JAVA_OBJECT)");
    row.setObject(1, noPerm.toArray(new java.math.BigDecimal[0]), java.sql.Types.JAVA_OBJECT);
    row.setObject(2, open.toArray(new Object[0][]), java.sql.Types.JAVA_OBJECT);
    row.setObject(3, busy.toArray(new Object[0][]), java.sql.Types.JAVA_OBJECT);
    row.setObject(4, noId.toArray(new java.math.BigDecimal[0]), java.sql.Types.JAVA_OBJECT);
    return row.executeQuery();
}
$$;
-- removeEventLogs(user, super user, time, time zone, the occurrences: (event id, target, occurrence
-- id) each, OUT counts): the occurrences in history marked for delete; the result the number
-- removed, counts {those the user may not remove, removed}.
CREATE ALIAS IF NOT EXISTS smp_vde.removeEventLogs AS $$
java.sql.ResultSet removeEventLogs(java.sql.Connection c, String user, int superUser, long time, int timeZone,
    String[][] occurrences, Object countsOut) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("UPDATE smp_vde_event_occurrence o SET markedForDelete = 1 WHERE "
        + "event_id = ? AND target_name = ? AND event_occurrence_id = ? AND status = 0 AND (? = 1 OR EXISTS (SELECT 1 FROM "
        + "smp_vde_event e WHERE e.id = o.event_id AND UPPER(e.owner) = UPPER(?)))");
    int removed = 0, remaining = 0;
    for (int i = 0; occurrences != null && i < occurrences.length && !c.getMetaData().getURL().startsWith("jdbc:columnlist:"); i++)
    {
        for (int k = 0; k < 3; k++)
            p.setString(k + 1, occurrences[i][k]);
        p.setInt(4, superUser);
        p.setString(5, user);
        if (p.executeUpdate() > 0)
            removed++;
        else
            remaining++;
    }
    java.sql.PreparedStatement row = c.prepareStatement("SELECT CAST(? AS INT), NULL, NULL, NULL, NULL, NULL, CAST(? AS JAVA_OBJECT)");
    row.setInt(1, removed);
    row.setObject(2, new java.math.BigDecimal[] {java.math.BigDecimal.valueOf(remaining), java.math.BigDecimal.valueOf(removed)},
                  java.sql.Types.JAVA_OBJECT);
    return row.executeQuery();
}
$$;
-- clearEventHistory(user, super user, time, time zone, OUT counts): the history of all the user's
-- events marked for delete (a super user's: all history); the result the number removed, counts
-- {the others' the user may not remove, removed}.
CREATE ALIAS IF NOT EXISTS smp_vde.clearEventHistory AS $$
java.sql.ResultSet clearEventHistory(java.sql.Connection c, String user, int superUser, long time, int timeZone,
    Object countsOut) throws java.sql.SQLException
{
    String mine = "(? = 1 OR EXISTS (SELECT 1 FROM smp_vde_event e WHERE e.id = o.event_id AND UPPER(e.owner) = UPPER(?)))";
    java.sql.PreparedStatement others = c.prepareStatement("SELECT COUNT(*) FROM smp_vde_event_occurrence o JOIN smp_vde_event e "
        + "ON e.id = o.event_id WHERE status = 0 AND markedForDelete = 0 AND ? <> 1 AND UPPER(e.owner) <> UPPER(?)");
    java.sql.PreparedStatement mark = c.prepareStatement("UPDATE smp_vde_event_occurrence o SET markedForDelete = 1 WHERE "
        + "status = 0 AND markedForDelete = 0 AND " + mine);
    for (java.sql.PreparedStatement p : new java.sql.PreparedStatement[] {others, mark})
    {
        p.setInt(1, superUser);
        p.setString(2, user);
    }
    // the engine's call for the result's columns only (jdbc:columnlist:) does no work
    boolean work = !c.getMetaData().getURL().startsWith("jdbc:columnlist:");
    java.sql.ResultSet r = others.executeQuery();
    r.next();
    int remaining = work ? r.getInt(1) : 0;
    int removed = work ? mark.executeUpdate() : 0;
    java.sql.PreparedStatement row = c.prepareStatement("SELECT CAST(? AS INT), NULL, NULL, NULL, NULL, CAST(? AS JAVA_OBJECT)");
    row.setInt(1, removed);
    row.setObject(2, new java.math.BigDecimal[] {java.math.BigDecimal.valueOf(remaining), java.math.BigDecimal.valueOf(removed)},
                  java.sql.Types.JAVA_OBJECT);
    return row.executeQuery();
}
$$;
-- processClearHistory(chunk): at most the chunk of the occurrences marked for delete removed, with
-- their tests' results and their logs.
CREATE ALIAS IF NOT EXISTS smp_vde.processClearHistory AS $$
void processClearHistory(java.sql.Connection c, int chunk) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("SELECT event_occurrence_id FROM smp_vde_event_occurrence "
        + "WHERE markedForDelete = 1 FETCH FIRST ? ROWS ONLY");
    p.setInt(1, chunk);
    java.sql.ResultSet r = p.executeQuery();
    while (r.next())
        for (String table : new String[] {"smp_vde_event_occur_details", "smp_vde_event_log", "smp_vde_event_occurrence"})
        {
            java.sql.PreparedStatement d = c.prepareStatement("DELETE FROM " + table + " WHERE event_occurrence_id = ?");
            d.setInt(1, r.getInt(1));
            d.executeUpdate();
        }
}
$$;
