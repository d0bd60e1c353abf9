-- The management server's repository in its plainest working form, for the JDBC engine that stands
-- in for the database (the data stand-in's oracle.jdbc.engine): run it as the engine's INIT script,
--   -Doracle.jdbc.engine="jdbc:h2:mem:{sid};MODE=Oracle;DB_CLOSE_DELAY=-1;NON_KEYWORDS=KEY,VALUE;INIT=RUNSCRIPT FROM 'classpath:/oracle/sysman/vxa/repository.sql'"
-- Every statement can run again on each new connection. The PL/SQL packages of the repository
-- (SMP_VDS, SMP_VDE, SMP_VDJ, smp_vdm_notification_pkg) are not here: the engine cannot run them.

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
