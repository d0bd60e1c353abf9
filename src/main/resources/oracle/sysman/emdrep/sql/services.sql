-- The console's services (run by repository.sql, every statement safe to run again): the notification
-- queues the notification manager listens on and dequeues from, and the delivery's procedures
-- (EMD_NOTIFICATION), the upload loader's procedures (EMD_LOADER) and the dictionary views it reads.
-- An alias that returns its OUT parameters' row and does work besides returns the row alone when the
-- engine calls it only to learn the row's columns (its connection's URL is jdbc:columnlist:connection,
-- see the README's driver).

-- The notification queues: the administrative queue EM_ADMIN_Q_<id> of each management service and
-- the delivery queues of the notification methods (built in, no service: EMAIL for e-mail, OSCMD for
-- OS commands, PLSQL for PL/SQL procedures, SNMP for SNMP traps). A message is a row of
-- mgmt_notify_qentries: its queue, id, time and payload, the attributes of MGMT_NOTIFY_NOTIFICATION
-- (notification type: 1 normal, 2 retry, 3 escalation, 4 repeat, 5 stop and 6 start handling the
-- queue named as device name; ping 1/0; source type 1 metric severity, 2 job state change, 3 policy
-- violation, with its guid; the device, its owner and type: 1 e-mail, 2 OS command, 3 SNMP trap,
-- 4 PL/SQL, 5 short e-mail; the rule and its owner). The repository's rules put them on the queues.
CREATE TABLE IF NOT EXISTS mgmt_notify_queues (qname VARCHAR2(64) PRIMARY KEY, oms_id NUMBER);
MERGE INTO mgmt_notify_queues (qname, oms_id) KEY (qname) VALUES ('EMAIL', NULL), ('OSCMD', NULL),
  ('PLSQL', NULL), ('SNMP', NULL);
CREATE TABLE IF NOT EXISTS mgmt_notify_qentries (qname VARCHAR2(64), msgid RAW(16) DEFAULT CAST(RANDOM_UUID() AS VARBINARY(16)),
  enq_time DATE DEFAULT CURRENT_TIMESTAMP, notification_type NUMBER DEFAULT 1, is_ping NUMBER DEFAULT 0,
  source_type NUMBER DEFAULT 1, source_guid RAW(16), device_name VARCHAR2(128), device_owner VARCHAR2(256),
  device_type NUMBER DEFAULT 0, rule_name VARCHAR2(256), rule_owner VARCHAR2(256));
CREATE SCHEMA IF NOT EXISTS emd_notification;
-- REGISTER_OMS(oms id, admin queue OUT): the service's administrative queue, holding a message to
-- start handling each delivery queue.
CREATE ALIAS IF NOT EXISTS emd_notification.register_oms AS $$
java.sql.ResultSet registerOms(java.sql.Connection c, long omsId, String qname) throws java.sql.SQLException
{
    String admin = "EM_ADMIN_Q_" + omsId;
    java.sql.PreparedStatement row = c.prepareStatement("SELECT CAST(? AS BIGINT), CAST(? AS VARCHAR)");
    row.setLong(1, omsId);
    row.setString(2, admin);
    if (c.getMetaData().getURL().equals("jdbc:columnlist:connection"))
        return row.executeQuery();
    java.sql.PreparedStatement p = c.prepareStatement("MERGE INTO mgmt_notify_queues (qname, oms_id) KEY (qname) VALUES (?, ?)");
    p.setString(1, admin);
    p.setLong(2, omsId);
    p.execute();
    p = c.prepareStatement("DELETE FROM mgmt_notify_qentries WHERE qname = ?");
    p.setString(1, admin);
    p.execute();
    p = c.prepareStatement("INSERT INTO mgmt_notify_qentries (qname, notification_type, device_name) "
        + "SELECT ?, 6, qname FROM mgmt_notify_queues WHERE oms_id IS NULL ORDER BY qname");
    p.setString(1, admin);
    p.execute();
    return row.executeQuery();
}
$$;
CREATE ALIAS IF NOT EXISTS emd_notification.unregister_oms AS $$
void unregisterOms(java.sql.Connection c, long omsId) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("DELETE FROM mgmt_notify_queues WHERE oms_id = ?");
    p.setLong(1, omsId);
    p.execute();
}
$$;
-- QUEUE_READY(queues, timeout, ready OUT): waits up to timeout seconds for a message on one of the
-- queues; none in that time is the listen's time-out, ORA-25254.
CREATE ALIAS IF NOT EXISTS emd_notification.queue_ready AS $$
java.sql.ResultSet queueReady(java.sql.Connection c, String[] queues, int timeout, String ready) throws java.sql.SQLException
{
    java.sql.PreparedStatement row = c.prepareStatement("SELECT CAST(? AS VARCHAR ARRAY), CAST(? AS INT), CAST(? AS VARCHAR)");
    row.setObject(1, queues);
    row.setInt(2, timeout);
    row.setString(3, null);
    if (c.getMetaData().getURL().equals("jdbc:columnlist:connection"))
        return row.executeQuery();
    java.sql.PreparedStatement p = c.prepareStatement("SELECT MIN(qname) FROM mgmt_notify_qentries WHERE ARRAY_CONTAINS(?, qname)");
    p.setObject(1, queues);
    long end = System.currentTimeMillis() + timeout * 1000L;
    String qname = null;
    while (qname == null)
    {
        java.sql.ResultSet r = p.executeQuery();
        qname = r.next() ? r.getString(1) : null;
        if (qname != null || System.currentTimeMillis() >= end)
            break;
        try
        {
            Thread.sleep(1000);
        }
        catch (InterruptedException e)
        {
            break;
        }
    }
    if (qname == null)
        throw new java.sql.SQLException("ORA-25254: time-out in LISTEN while waiting for a message", "72000", 25254);
    row.setString(3, qname);
    return row.executeQuery();
}
$$;
-- DEQUEUE(queue, wait, message id OUT, notification OUT): takes the oldest message of the queue,
-- waiting up to wait seconds for one (none: ORA-25228); it is gone when the caller commits. The
-- notification is the payload's attributes in order, its hash queue the queue.
CREATE ALIAS IF NOT EXISTS emd_notification.dequeue AS $$
java.sql.ResultSet dequeue(java.sql.Connection c, String qname, int wait, byte[] msgid, String notification)
    throws java.sql.SQLException
{
    java.sql.PreparedStatement row = c.prepareStatement(
        "SELECT CAST(? AS VARCHAR), CAST(? AS INT), CAST(? AS VARBINARY), CAST(? AS JAVA_OBJECT)");
    row.setString(1, qname);
    row.setInt(2, wait);
    row.setBytes(3, null);
    row.setObject(4, null, java.sql.Types.JAVA_OBJECT);
    if (c.getMetaData().getURL().equals("jdbc:columnlist:connection"))
        return row.executeQuery();
    java.sql.PreparedStatement first = c.prepareStatement("SELECT msgid, notification_type, is_ping, source_type, "
        + "source_guid, device_name, device_owner, device_type, rule_name, rule_owner FROM mgmt_notify_qentries "
        + "WHERE qname = ? ORDER BY enq_time, msgid FETCH FIRST 1 ROW ONLY");
    first.setString(1, qname);
    java.sql.PreparedStatement take = c.prepareStatement("DELETE FROM mgmt_notify_qentries WHERE msgid = ?");
    long end = System.currentTimeMillis() + wait * 1000L;
    for (;;)
    {
        java.sql.ResultSet r = first.executeQuery();
        if (r.next())
        {
            take.setBytes(1, r.getBytes(1));
            if (take.executeUpdate() == 1)
            {
                Object[] payload = new Object[10];
                for (int i = 0; i < 9; i++)
                    payload[i] = r.getObject(i + 2);
                payload[9] = qname;
                row.setBytes(3, r.getBytes(1));
                row.setObject(4, payload, java.sql.Types.JAVA_OBJECT);
                return row.executeQuery();
            }
            continue;
        }
        if (System.currentTimeMillis() >= end)
            throw new java.sql.SQLException("ORA-25228: timeout or end-of-fetch during message dequeue from " + qname,
                                            "72000", 25228);
        try
        {
            Thread.sleep(1000);
        }
        catch (InterruptedException e)
        {
            throw new java.sql.SQLException("ORA-25228: dequeue from " + qname + " interrupted", "72000", 25228);
        }
    }
}
$$;
-- The notification delivery's module in the repository's log (MGMT_LOG.LOG_ERROR).
CREATE CONSTANT IF NOT EXISTS emd_notification.deliver_module_name VALUE 'EMD_NOTIFICATION.NotificationDelivery Subsystem';
-- GET_SEVERITY_DETAILS(severity guid, details OUT, time OUT): what a delivery tells of a severity
-- (mgmt_severity), in the order the delivery reads it: its target's name, type, display name, type's
-- display name, time zone (the repository's when the target has none), host, the metric's name,
-- column, their labels and description, the severity code, message, (unused), the key column's label,
-- the key value (' ' for none), the target's uptime (not recorded), the collection and the target's
-- last load times; none for an unknown guid.
CREATE ALIAS IF NOT EXISTS emd_notification.get_severity_details AS $$
java.sql.ResultSet getSeverityDetails(java.sql.Connection c, byte[] guid, String[] details, java.sql.Timestamp time)
    throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("SELECT t.target_name, t.target_type, COALESCE(t.display_name, "
        + "t.target_name), COALESCE(t.type_display_name, t.target_type), COALESCE(t.timezone_region, ?), t.host_name, "
        + "m.metric_name, m.metric_column, m.metric_label, m.column_label, m.description, CAST(s.severity_code AS VARCHAR), "
        + "s.message, NULL, COALESCE((SELECT MIN(k.column_label) FROM mgmt_metrics k WHERE k.target_type = m.target_type "
        + "AND k.metric_name = m.metric_name AND k.key_order = 1), m.key_column), COALESCE(s.key_value, ' '), NULL, "
        + "TO_CHAR(s.collection_timestamp, 'YYYY-MM-DD HH24:MI:SS'), TO_CHAR(t.last_load_time, 'YYYY-MM-DD HH24:MI:SS'), "
        + "s.collection_timestamp FROM mgmt_severity s JOIN mgmt_targets t ON t.target_guid = s.target_guid "
        + "LEFT JOIN mgmt_metrics m ON m.metric_guid = s.metric_guid WHERE s.severity_guid = ? FETCH FIRST 1 ROW ONLY");
    p.setString(1, java.util.TimeZone.getDefault().getID());
    p.setBytes(2, guid);
    java.sql.ResultSet r = p.executeQuery();
    if (r.next())
    {
        details = new String[19];
        for (int i = 0; i < details.length; i++)
            details[i] = r.getString(i + 1);
        time = r.getTimestamp(20);
    }
    java.sql.PreparedStatement row = c.prepareStatement("SELECT CAST(? AS VARBINARY), CAST(? AS VARCHAR ARRAY), CAST(? AS TIMESTAMP)");
    row.setBytes(1, guid);
    row.setObject(2, details);
    row.setTimestamp(3, time);
    return row.executeQuery();
}
$$;
-- LOG_HISTORY(source type, source guid, delivered Y/N, text, time zone): the delivery's text among
-- the notifications of its source (a severity's are shown with it).
CREATE ALIAS IF NOT EXISTS emd_notification.log_history AS $$
void logHistory(java.sql.Connection c, int sourceType, byte[] guid, String delivered, String text, String timezone)
    throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("INSERT INTO mgmt_annotation (source_obj_guid, annotation_type, message) "
        + "VALUES (?, 'NOTIFICATION', ?)");
    p.setBytes(1, guid);
    p.setString(2, text);
    p.execute();
}
$$;
-- A notification whose delivery is to be tried again (its device not reached): the device, its
-- owner and type, the source and the rule, until it is delivered or its device answers again.
CREATE TABLE IF NOT EXISTS mgmt_notify_requeue (device_name VARCHAR2(256), device_owner VARCHAR2(256),
  device_type NUMBER, source_type NUMBER, source_guid RAW(16), rule_name VARCHAR2(256), rule_owner VARCHAR2(256),
  num_requeues NUMBER DEFAULT 1, last_timestamp DATE DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (device_name, device_owner, source_guid, rule_name, rule_owner));
-- SETUP_FOR_RETRY(notification, error): the notification kept for another try, its device down with
-- the error. A notification is its attributes' text (type, ping, source type, source guid in
-- hexadecimal, device, owner, device type, rule, rule owner, queue).
CREATE ALIAS IF NOT EXISTS emd_notification.setup_for_retry AS $$
void setupForRetry(java.sql.Connection c, String[] n, String error) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("MERGE INTO mgmt_notify_requeue r USING (SELECT CAST(? AS VARCHAR) d, "
        + "CAST(? AS VARCHAR) o, CAST(? AS NUMBER) t, CAST(? AS NUMBER) st, HEXTORAW(?) g, CAST(? AS VARCHAR) rn, "
        + "CAST(? AS VARCHAR) ro) v ON (r.device_name = v.d AND r.device_owner = v.o AND r.source_guid = v.g "
        + "AND r.rule_name = v.rn AND r.rule_owner = v.ro) WHEN MATCHED THEN UPDATE SET num_requeues = num_requeues + 1, "
        + "last_timestamp = CURRENT_TIMESTAMP WHEN NOT MATCHED THEN INSERT (device_name, device_owner, device_type, "
        + "source_type, source_guid, rule_name, rule_owner) VALUES (v.d, v.o, v.t, v.st, v.g, v.rn, v.ro)");
    int[] at = { 4, 5, 6, 2, 3, 7, 8 };
    for (int i = 0; i < at.length; i++)
        p.setString(i + 1, n[at[i]]);
    p.execute();
    p = c.prepareStatement("UPDATE mgmt_notify_devices SET status = 0, status_message = ?, contact_timestamp = CURRENT_TIMESTAMP "
        + "WHERE device_name = ? AND profile_name = ?");
    p.setString(1, error);
    p.setString(2, n[4]);
    p.setString(3, n[5]);
    p.execute();
}
$$;
-- PING_SUCCEEDED(notification): its device answers again: up, and its notifications kept for another
-- try go back on its method's queue (notification type 2, retry).
CREATE ALIAS IF NOT EXISTS emd_notification.ping_succeeded AS $$
void pingSucceeded(java.sql.Connection c, String[] n) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("UPDATE mgmt_notify_devices SET status = 1, status_message = NULL, "
        + "contact_timestamp = CURRENT_TIMESTAMP WHERE device_name = ? AND profile_name = ?");
    p.setString(1, n[4]);
    p.setString(2, n[5]);
    p.execute();
    p = c.prepareStatement("INSERT INTO mgmt_notify_qentries (qname, notification_type, source_type, source_guid, device_name, "
        + "device_owner, device_type, rule_name, rule_owner) SELECT CASE device_type WHEN 2 THEN 'OSCMD' WHEN 3 THEN 'SNMP' "
        + "WHEN 4 THEN 'PLSQL' ELSE 'EMAIL' END, 2, source_type, source_guid, device_name, device_owner, device_type, rule_name, "
        + "rule_owner FROM mgmt_notify_requeue WHERE device_name = ? AND device_owner = ?");
    p.setString(1, n[4]);
    p.setString(2, n[5]);
    p.execute();
}
$$;
-- LOG_DELIVERY_TIME(collection time, load time, time zone, device type): a notification's time from
-- its severity's collection (else its target's load) to its delivery, in milliseconds, in the
-- delivery's performance log (one notification of its method: EMAIL_NOTIFICATIONS ...).
CREATE ALIAS IF NOT EXISTS emd_notification.log_delivery_time AS $$
void logDeliveryTime(java.sql.Connection c, String collected, String loaded, String timezone, int deviceType)
    throws java.sql.SQLException
{
    String from = collected != null ? collected : loaded;
    if (from == null)
        return;
    String[] method = { "EMAIL", "EMAIL", "OSCMD", "SNMP", "PLSQL", "EMAIL" };
    java.sql.PreparedStatement p = c.prepareStatement("INSERT INTO mgmt_system_performance_log (job_name, time, duration, "
        + "is_total, name, value) VALUES (emd_notification.deliver_module_name, CURRENT_TIMESTAMP, DATEDIFF('MILLISECOND', "
        + "CAST(? AS TIMESTAMP), CURRENT_TIMESTAMP), 'N', ?, 1)");
    p.setString(1, from);
    p.setString(2, method[deviceType >= 0 && deviceType < method.length ? deviceType : 0] + "_NOTIFICATIONS");
    p.execute();
}
$$;

-- METRIC_SEVERITY_FOR_PLSQL(severity guid, device owner, device name, rule owner, rule name, then OUT:
-- the device's procedure, error code, error message): a PL/SQL device (type 4) is called with the
-- severity, one argument: the values of its target's name, type and host, the metric's name and
-- column, the key value, the collection time, the severity code, the message, the severity's guid
-- (hexadecimal), the rule's owner and name, in that order. Code 0 when called; -1 no such device,
-- -2 no such severity, else the failed call's error code (negative, -6550 when it has none; -20000 asks
-- for another try).
CREATE ALIAS IF NOT EXISTS emd_notification.metric_severity_for_plsql AS $$
java.sql.ResultSet metricSeverityForPlsql(java.sql.Connection c, byte[] guid, String owner, String device, String ruleOwner,
    String ruleName, String proc, Integer code, String error) throws java.sql.SQLException
{
    java.sql.PreparedStatement row = c.prepareStatement("SELECT CAST(? AS VARBINARY), CAST(? AS VARCHAR), CAST(? AS VARCHAR), "
        + "CAST(? AS VARCHAR), CAST(? AS VARCHAR), CAST(? AS VARCHAR), CAST(? AS INT), CAST(? AS VARCHAR)");
    Object[] v = { guid, owner, device, ruleOwner, ruleName, null, 0, null };
    if (!c.getMetaData().getURL().equals("jdbc:columnlist:connection"))
    {
        java.sql.PreparedStatement p = c.prepareStatement("SELECT plsql_proc FROM mgmt_notify_devices WHERE device_name = ? "
            + "AND profile_name = ? AND type = 4");
        p.setString(1, device);
        p.setString(2, owner);
        java.sql.ResultSet r = p.executeQuery();
        v[5] = r.next() ? r.getString(1) : null;
        p = c.prepareStatement("SELECT t.target_name, t.target_type, t.host_name, m.metric_name, m.metric_column, s.key_value, "
            + "TO_CHAR(s.collection_timestamp, 'YYYY-MM-DD HH24:MI:SS'), CAST(s.severity_code AS VARCHAR), s.message, "
            + "RAWTOHEX(s.severity_guid), ?, ? FROM mgmt_severity s JOIN mgmt_targets t ON t.target_guid = s.target_guid "
            + "LEFT JOIN mgmt_metrics m ON m.metric_guid = s.metric_guid WHERE s.severity_guid = ? FETCH FIRST 1 ROW ONLY");
        p.setString(1, ruleOwner);
        p.setString(2, ruleName);
        p.setBytes(3, guid);
        r = p.executeQuery();
        if (v[5] == null)
            v[6] = -1;
        else if (!r.next())
            v[6] = -2;
        else if (!((String)v[5]).matches("[A-Za-z][\\w$#]*(\\.[A-Za-z][\\w$#]*)*"))
        {
            v[6] = -6550;
            v[7] = "not a procedure name: " + v[5];
        }
        else
        {
            String[] severity = new String[12];
            for (int i = 0; i < severity.length; i++)
                severity[i] = r.getString(i + 1);
            try
            {
                p = c.prepareStatement("CALL " + v[5] + "(?)");
                p.setObject(1, severity);
                p.execute();
            }
            catch (java.sql.SQLException e)
            {
                v[6] = e.getErrorCode() == 0 ? -6550 : -Math.abs(e.getErrorCode());
                v[7] = e.getMessage();
            }
        }
    }
    for (int i = 0; i < v.length; i++)
        row.setObject(i + 1, v[i]);
    return row.executeQuery();
}
$$;

-- The repository's error log: LOG_ERROR(module, error code, message [, facility, client data, host
-- url, agent url, log level]).
CREATE TABLE IF NOT EXISTS mgmt_system_error_log (module_name VARCHAR2(128), occur_date DATE DEFAULT CURRENT_TIMESTAMP,
  error_code NUMBER, error_msg VARCHAR2(4000), facility VARCHAR2(64), client_data VARCHAR2(4000),
  host_url VARCHAR2(1024), emd_url VARCHAR2(1024), log_level VARCHAR2(16) DEFAULT 'ERROR');
CREATE SCHEMA IF NOT EXISTS mgmt_log;
CREATE ALIAS IF NOT EXISTS mgmt_log.log_error AS $$
void logError(java.sql.Connection c, String module, Integer code, String message, String... more)
    throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("INSERT INTO mgmt_system_error_log (module_name, error_code, "
        + "error_msg, facility, client_data, host_url, emd_url, log_level) VALUES (?, ?, ?, ?, ?, ?, ?, COALESCE(?, 'ERROR'))");
    p.setString(1, module);
    p.setObject(2, code);
    p.setString(3, message);
    for (int i = 0; i < 5; i++)
        p.setString(4 + i, i < more.length ? more[i] : null);
    p.execute();
}
$$;

-- Bad SQL evaluation (emdrep.dbjava.sqleval.BadSQLEvaluation, the console's thread, SqlMetricEvaluatorSql):
-- each database's SQL snapshots as its agent uploads them, a statement (its cursor's address as text, its
-- text in pieces from 0) and the steps of its plan (a tree: id, parent_id 0 the root's), the statements by
-- their normalized text; what the evaluation writes: each problem of a statement (its problem class as
-- reason_code, its derived value and severity) and the problem's factors, of the statement or of one plan
-- step (importance CRITICAL, WARNING or NOTICE; confidence PROBLEMATIC, SUSPICIOUS or UNMEASURABLE).
CREATE TABLE IF NOT EXISTS mgmt_sql_summary (target_guid RAW(16), collection_timestamp DATE, snap_id NUMBER,
  address VARCHAR2(16), hash_value NUMBER, piece NUMBER DEFAULT 0, sql_text VARCHAR2(1000), plan_hash_value NUMBER,
  sharable_mem NUMBER, executions NUMBER, parse_calls NUMBER, version_count NUMBER, disk_reads NUMBER,
  buffer_gets NUMBER, rows_processed NUMBER, sorts NUMBER, application VARCHAR2(64), module VARCHAR2(64),
  parsing_user VARCHAR2(30));
CREATE TABLE IF NOT EXISTS mgmt_sql_plan (target_guid RAW(16), collection_timestamp DATE, snap_id NUMBER,
  address VARCHAR2(16), hash_value NUMBER, plan_hash_value NUMBER, id NUMBER, parent_id NUMBER,
  operation VARCHAR2(30), options VARCHAR2(30), cost NUMBER, cardinality NUMBER, bytes NUMBER,
  object_owner VARCHAR2(30), object_name VARCHAR2(30), optimizer VARCHAR2(20), position NUMBER);
CREATE TABLE IF NOT EXISTS mgmt_sql_reuse (target_guid RAW(16), collection_timestamp DATE, normalized_sql VARCHAR2(1000));
CREATE TABLE IF NOT EXISTS mgmt_sql_evaluation (target_guid RAW(16), collection_timestamp DATE, eval_timestamp DATE,
  snap_id NUMBER, address VARCHAR2(16), hash_value NUMBER, plan_hash_value NUMBER, reason_code NUMBER,
  derived_metric NUMBER, severity NUMBER, sql_text VARCHAR2(1000), eval_type VARCHAR2(16));
CREATE TABLE IF NOT EXISTS mgmt_sqlproblem_factors (target_guid RAW(16), eval_timestamp DATE, address VARCHAR2(16),
  hash_value NUMBER, plan_hash_value NUMBER, reason_code NUMBER, attribute VARCHAR2(64), importance VARCHAR2(16),
  confidence VARCHAR2(16));
CREATE TABLE IF NOT EXISTS mgmt_planproblem_factors (target_guid RAW(16), eval_timestamp DATE, address VARCHAR2(16),
  hash_value NUMBER, plan_hash_value NUMBER, id NUMBER, reason_code NUMBER, attribute VARCHAR2(64),
  importance VARCHAR2(16), confidence VARCHAR2(16));

-- The data dictionary's views of the repository owner's tables that the loader reads (a table's
-- primary key columns, their types and defaults), over the engine's own catalog.
CREATE VIEW IF NOT EXISTS user_tab_columns AS SELECT table_name, column_name,
  CASE data_type WHEN 'BINARY VARYING' THEN 'RAW' WHEN 'CHARACTER VARYING' THEN 'VARCHAR2'
    WHEN 'NUMERIC' THEN 'NUMBER' WHEN 'TIMESTAMP' THEN 'DATE' ELSE data_type END data_type,
  column_default data_default, ordinal_position column_id
  FROM information_schema.columns WHERE table_schema = CURRENT_SCHEMA;
CREATE VIEW IF NOT EXISTS user_constraints AS SELECT table_name, constraint_name,
  CASE constraint_type WHEN 'PRIMARY KEY' THEN 'P' WHEN 'UNIQUE' THEN 'U' WHEN 'FOREIGN KEY' THEN 'R'
    ELSE 'C' END constraint_type
  FROM information_schema.table_constraints WHERE table_schema = CURRENT_SCHEMA;
CREATE VIEW IF NOT EXISTS user_cons_columns AS SELECT table_name, constraint_name, column_name,
  ordinal_position position FROM information_schema.key_column_usage WHERE table_schema = CURRENT_SCHEMA;

-- The upload loader (EMD_LOADER): each service's loader parameters (mgmt_oms_parameters), the
-- targets an agent uploads that another agent already uploaded (mgmt_duplicate_targets) and the
-- targets being deleted (mgmt_targets_delete), whose rows the loader passes over.
CREATE TABLE IF NOT EXISTS mgmt_duplicate_targets (target_guid RAW(16), target_name VARCHAR2(256),
  target_type VARCHAR2(64), timezone_region VARCHAR2(64), duplicate_emd_url VARCHAR2(1024),
  detection_time DATE DEFAULT CURRENT_TIMESTAMP, resolved_time DATE, PRIMARY KEY (target_guid, duplicate_emd_url));
CREATE TABLE IF NOT EXISTS mgmt_targets_delete (target_guid RAW(16) PRIMARY KEY, target_name VARCHAR2(256),
  target_type VARCHAR2(64), emd_url VARCHAR2(1024), delete_request_time DATE DEFAULT CURRENT_TIMESTAMP,
  delete_complete_time DATE, last_updated_time DATE DEFAULT CURRENT_TIMESTAMP);
CREATE SCHEMA IF NOT EXISTS emd_loader;
-- INIT_LOADER_PARAMS and UPDATE_LOADER_PARAMS(service, name/value pairs): the service's loader
-- parameters (receive directory, files waiting, the oldest one's age, upload ports).
CREATE ALIAS IF NOT EXISTS emd_loader.init_loader_params AS $$
void initLoaderParams(java.sql.Connection c, String oms, String[][] params) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("MERGE INTO mgmt_oms_parameters (host_url, name, value, timestamp) "
        + "KEY (host_url, name) VALUES (?, ?, ?, CURRENT_TIMESTAMP)");
    for (String[] param : params)
    {
        p.setString(1, oms);
        p.setString(2, param[0]);
        p.setString(3, param[1]);
        p.execute();
    }
}
$$;
CREATE ALIAS IF NOT EXISTS emd_loader.update_loader_params AS $$
void updateLoaderParams(java.sql.Connection c, String oms, String[][] params) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("CALL emd_loader.init_loader_params(?, ?)");
    p.setString(1, oms);
    p.setObject(2, params);
    p.execute();
}
$$;
-- START_UPLOAD(agent url, duplicate targets, deleted targets: CURSORs): the agent's duplicate targets
-- (guid, detected, resolved) and the targets being deleted (guid, requested, completed).
CREATE ALIAS IF NOT EXISTS emd_loader.start_upload AS $$
java.sql.ResultSet startUpload(java.sql.Connection c, String emdUrl, String duplicates, String deleted)
    throws java.sql.SQLException
{
    java.sql.PreparedStatement row = c.prepareStatement("SELECT CAST(? AS VARCHAR), CAST(? AS JAVA_OBJECT), CAST(? AS JAVA_OBJECT)");
    row.setString(1, emdUrl);
    row.setObject(2, new Object[] { "SELECT target_guid, detection_time, resolved_time FROM mgmt_duplicate_targets "
        + "WHERE duplicate_emd_url = ?", emdUrl }, java.sql.Types.JAVA_OBJECT);
    row.setObject(3, new Object[] { "SELECT target_guid, delete_request_time, delete_complete_time FROM mgmt_targets_delete" },
                  java.sql.Types.JAVA_OBJECT);
    return row.executeQuery();
}
$$;
-- END_UPLOAD(agent url, upload time, raw, response time raw, end-to-end metrics: (target guid,
-- newest collection) pairs): the time each target's data was last loaded.
CREATE ALIAS IF NOT EXISTS emd_loader.end_upload AS $$
void endUpload(java.sql.Connection c, String emdUrl, String uploadTime, String[][] raw, String[][] rtRaw, String[][] e2e)
    throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("UPDATE mgmt_targets SET last_load_time = CURRENT_TIMESTAMP "
        + "WHERE target_guid = HEXTORAW(?)");
    for (String[][] list : new String[][][] { raw, rtRaw, e2e })
        for (int i = 0; list != null && i < list.length; i++)
        {
            p.setString(1, list[i][0]);
            p.execute();
        }
}
$$;
-- START_MGMT_TARGETS_ROWSET(start OUT) and END_MGMT_TARGETS_ROWSET(agent url, start, upload time,
-- resolved duplicates, duplicates, standby targets: CURSORs) around an agent's targets: the
-- duplicates resolved since the start (name, type), the agent's duplicates (guid, detected,
-- resolved); the repository records no standby agents.
CREATE ALIAS IF NOT EXISTS emd_loader.start_mgmt_targets_rowset AS $$
java.sql.ResultSet startMgmtTargetsRowset(java.sql.Connection c, java.sql.Timestamp start) throws java.sql.SQLException
{
    return c.createStatement().executeQuery("SELECT CURRENT_TIMESTAMP");
}
$$;
CREATE ALIAS IF NOT EXISTS emd_loader.end_mgmt_targets_rowset AS $$
java.sql.ResultSet endMgmtTargetsRowset(java.sql.Connection c, String emdUrl, String start, String uploadTime,
    String resolved, String duplicates, String standby) throws java.sql.SQLException
{
    java.sql.PreparedStatement row = c.prepareStatement("SELECT CAST(? AS VARCHAR), CAST(? AS VARCHAR), CAST(? AS VARCHAR), "
        + "CAST(? AS JAVA_OBJECT), CAST(? AS JAVA_OBJECT), CAST(? AS JAVA_OBJECT)");
    row.setString(1, emdUrl);
    row.setString(2, start);
    row.setString(3, uploadTime);
    row.setObject(4, new Object[] { "SELECT target_name, target_type FROM mgmt_duplicate_targets "
        + "WHERE duplicate_emd_url = ? AND resolved_time >= CAST(? AS TIMESTAMP)", emdUrl, start }, java.sql.Types.JAVA_OBJECT);
    row.setObject(5, new Object[] { "SELECT target_guid, detection_time, resolved_time FROM mgmt_duplicate_targets "
        + "WHERE duplicate_emd_url = ?", emdUrl }, java.sql.Types.JAVA_OBJECT);
    row.setObject(6, new Object[] { "SELECT target_guid FROM mgmt_targets WHERE FALSE" }, java.sql.Types.JAVA_OBJECT);
    return row.executeQuery();
}
$$;
-- UPSERT_DUPLICATE_TARGET(name, type, guid, agent url, time zone): a target the agent uploads that
-- another agent monitors.
CREATE ALIAS IF NOT EXISTS emd_loader.upsert_duplicate_target AS $$
void upsertDuplicateTarget(java.sql.Connection c, String name, String type, byte[] guid, String emdUrl, String timezone)
    throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("MERGE INTO mgmt_duplicate_targets (target_guid, target_name, "
        + "target_type, duplicate_emd_url, timezone_region) KEY (target_guid, duplicate_emd_url) VALUES (?, ?, ?, ?, ?)");
    p.setBytes(1, guid);
    p.setString(2, name);
    p.setString(3, type);
    p.setString(4, emdUrl);
    p.setString(5, timezone);
    p.execute();
}
$$;
-- An agent's change of URL (a MGMT_CHANGE_AGENT_URL rowset): its old and its new URL.
CREATE TABLE IF NOT EXISTS mgmt_change_agent_url (last_emd_url VARCHAR2(1024), emd_url VARCHAR2(1024));
-- END_CHANGE_AGENT_URL(old, new): the targets of an agent that moved to a new URL.
CREATE ALIAS IF NOT EXISTS emd_loader.end_change_agent_url AS $$
void endChangeAgentUrl(java.sql.Connection c, String oldUrl, String newUrl) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("UPDATE mgmt_targets SET emd_url = ? WHERE emd_url = ?");
    p.setString(1, newUrl);
    p.setString(2, oldUrl);
    p.execute();
}
$$;

-- An agent's memberships (a MGMT_TARGET_MEMBERSHIPS rowset, loaded between START_MEMBERSHIPS_ROWSET
-- and END_MEMBERSHIPS_ROWSET): its rows name the composite target and the member by name and type,
-- or by guid. START has nothing to prepare: the rows are inserted as they come. END completes them:
-- the guids of the names and the names of the guids (mgmt_targets), one row of each composite and
-- member, and the flat memberships (the members and the members of member composites).
CREATE ALIAS IF NOT EXISTS emd_loader.start_memberships_rowset AS $$
void startMembershipsRowset(java.sql.Connection c)
{
}
$$;
CREATE ALIAS IF NOT EXISTS emd_loader.end_memberships_rowset AS $$
void endMembershipsRowset(java.sql.Connection c) throws java.sql.SQLException
{
    java.sql.Statement s = c.createStatement();
    for (String end : new String[] { "composite", "member" })
    {
        String by = " FROM mgmt_targets t WHERE t.target_name = m." + end + "_target_name AND t.target_type = m." + end + "_target_type)";
        s.execute("UPDATE mgmt_target_memberships m SET " + end + "_target_guid = (SELECT t.target_guid" + by
            + " WHERE " + end + "_target_guid IS NULL");
        s.execute("UPDATE mgmt_target_memberships m SET (" + end + "_target_name, " + end + "_target_type) = (SELECT t.target_name, "
            + "t.target_type FROM mgmt_targets t WHERE t.target_guid = m." + end + "_target_guid) WHERE " + end + "_target_name IS NULL");
    }
    s.execute("DELETE FROM mgmt_target_memberships WHERE _ROWID_ NOT IN (SELECT MIN(_ROWID_) FROM mgmt_target_memberships "
        + "GROUP BY composite_target_name, composite_target_type, member_target_name, member_target_type)");
    String missing = " WHERE NOT EXISTS (SELECT 1 FROM mgmt_flat_target_memberships f WHERE f.composite_target_guid = x.composite_target_guid "
        + "AND f.member_target_guid = x.member_target_guid)";
    s.execute("INSERT INTO mgmt_flat_target_memberships SELECT * FROM (SELECT DISTINCT composite_target_name, composite_target_type, "
        + "composite_target_guid, member_target_name, member_target_type, member_target_guid FROM mgmt_target_memberships "
        + "WHERE composite_target_guid IS NOT NULL AND member_target_guid IS NOT NULL) x" + missing);
    while (s.executeUpdate("INSERT INTO mgmt_flat_target_memberships SELECT * FROM (SELECT DISTINCT g.composite_target_name, "
        + "g.composite_target_type, g.composite_target_guid, m.member_target_name, m.member_target_type, m.member_target_guid "
        + "FROM mgmt_flat_target_memberships g JOIN mgmt_target_memberships m ON m.composite_target_guid = g.member_target_guid "
        + "WHERE m.member_target_guid IS NOT NULL AND m.member_target_guid <> g.composite_target_guid) x" + missing) > 0)
        ;
}
$$;
-- The direct load of an agent's targets (metadata_add_target): ADD_TARGET(upsert 1/0, name, type,
-- properties (name, kind, value), display name, type's metadata version, credentials (as
-- MGMT_CREDENTIAL.SET_TARGET_CREDENTIALS takes them, or null), members (name, type), or null): the
-- target added (a target of that name and type already there: ORA-00001, unless upsert, which updates
-- it) with its properties, credentials and members; MODIFY_MEMBERSHIP(composite name, type, members to
-- add (name, type)): the members added to the composite, as END_MEMBERSHIPS_ROWSET completes them.
CREATE ALIAS IF NOT EXISTS emd_loader.add_target AS $$
void addTarget(java.sql.Connection c, Integer upsert, String name, String type, java.sql.Array properties, String display,
    String version, java.sql.Array credentials, java.sql.Array members) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("SELECT RAWTOHEX(target_guid) FROM mgmt_targets WHERE target_name = ? AND target_type = ?");
    p.setString(1, name);
    p.setString(2, type);
    java.sql.ResultSet r = p.executeQuery();
    String guid = r.next() ? r.getString(1) : null;
    if (guid != null && (upsert == null || upsert != 1))
        throw new java.sql.SQLException("ORA-00001: unique constraint violated: target " + name + " (" + type + ")", "23000", 1);
    if (guid == null)
    {
        guid = java.util.UUID.randomUUID().toString().replace("-", "");
        p = c.prepareStatement("INSERT INTO mgmt_targets (target_guid, target_name, target_type) VALUES (HEXTORAW(?), ?, ?)");
        p.setString(1, guid);
        p.setString(2, name);
        p.setString(3, type);
        p.execute();
    }
    p = c.prepareStatement("UPDATE mgmt_targets SET display_name = COALESCE(?, display_name, target_name), "
        + "type_meta_ver = COALESCE(?, type_meta_ver) WHERE target_guid = HEXTORAW(?)");
    p.setString(1, display);
    p.setString(2, version);
    p.setString(3, guid);
    p.execute();
    java.sql.PreparedStatement delete = c.prepareStatement("DELETE FROM mgmt_target_properties WHERE target_guid = HEXTORAW(?) AND property_name = ?");
    java.sql.PreparedStatement insert = c.prepareStatement("INSERT INTO mgmt_target_properties (target_guid, property_name, property_type, "
        + "property_value) VALUES (HEXTORAW(?), ?, ?, ?)");
    for (Object o : properties == null ? new Object[0] : (Object[])properties.getArray())
    {
        Object[] property = o instanceof java.sql.Array ? (Object[])((java.sql.Array)o).getArray() : (Object[])o;
        delete.setString(1, guid);
        delete.setString(2, (String)property[0]);
        delete.execute();
        insert.setString(1, guid);
        insert.setString(2, (String)property[0]);
        insert.setString(3, (String)property[1]);
        insert.setString(4, (String)property[2]);
        insert.execute();
    }
    if (credentials != null)
    {
        p = c.prepareStatement("CALL mgmt_credential.set_target_credentials(?)");
        p.setArray(1, credentials);
        p.execute();
    }
    if (members != null)
    {
        p = c.prepareStatement("CALL emd_loader.modify_membership(?, ?, ?)");
        p.setString(1, name);
        p.setString(2, type);
        p.setArray(3, members);
        p.execute();
    }
}
$$;
CREATE ALIAS IF NOT EXISTS emd_loader.modify_membership AS $$
void modifyMembership(java.sql.Connection c, String name, String type, java.sql.Array members) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("INSERT INTO mgmt_target_memberships (composite_target_name, composite_target_type, "
        + "member_target_name, member_target_type) VALUES (?, ?, ?, ?)");
    for (Object o : members == null ? new Object[0] : (Object[])members.getArray())
    {
        Object[] member = o instanceof java.sql.Array ? (Object[])((java.sql.Array)o).getArray() : (Object[])o;
        p.setString(1, name);
        p.setString(2, type);
        p.setString(3, (String)member[0]);
        p.setString(4, (String)member[1]);
        p.execute();
    }
    c.createStatement().execute("CALL emd_loader.end_memberships_rowset()");
}
$$;
-- The metadata sets loaded (a target type's metadata version of a metadata table: its metrics,
-- properties, credential types and sets), which the loader passes over when they come again (its
-- metadata cache, em.loader.enableMetadataCache): END_METADATA_SET(type, version, table) records one,
-- GET_LOADED_METADATA_SETS (CURSOR: type, version, table) lists them.
CREATE TABLE IF NOT EXISTS mgmt_loaded_metadata_sets (target_type VARCHAR2(64), type_meta_ver VARCHAR2(8),
  table_name VARCHAR2(64), load_timestamp DATE DEFAULT CURRENT_TIMESTAMP, PRIMARY KEY (target_type, type_meta_ver, table_name));
CREATE ALIAS IF NOT EXISTS emd_loader.get_loaded_metadata_sets AS $$
java.sql.ResultSet getLoadedMetadataSets(java.sql.Connection c) throws java.sql.SQLException
{
    return c.createStatement().executeQuery("SELECT target_type, type_meta_ver, table_name FROM mgmt_loaded_metadata_sets");
}
$$;
CREATE ALIAS IF NOT EXISTS emd_loader.end_metadata_set AS $$
void endMetadataSet(java.sql.Connection c, String type, String version, String table) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("MERGE INTO mgmt_loaded_metadata_sets (target_type, type_meta_ver, table_name, "
        + "load_timestamp) KEY (target_type, type_meta_ver, table_name) VALUES (?, ?, ?, CURRENT_TIMESTAMP)");
    p.setString(1, type);
    p.setString(2, version);
    p.setString(3, table);
    p.execute();
}
$$;

-- The agents' heartbeats (EM_PING), which the upload receiver records in batches: each agent's last
-- heartbeat, its status (1 up) and the service that recorded it.
CREATE TABLE IF NOT EXISTS mgmt_emd_ping (emd_url VARCHAR2(1024) PRIMARY KEY, status NUMBER DEFAULT 1,
  last_heartbeat_ts DATE DEFAULT CURRENT_TIMESTAMP, heartbeat_time VARCHAR2(64), emd_uptime VARCHAR2(64),
  recorder_url VARCHAR2(1024));
CREATE SCHEMA IF NOT EXISTS em_ping;
-- IS_PING_SYSTEM_ENABLED: 1, the repository has no switch for it.
CREATE ALIAS IF NOT EXISTS em_ping.is_ping_system_enabled AS $$
int isPingSystemEnabled()
{
    return 1;
}
$$;
-- RECORD_BATCH_HEARTBEAT(heartbeats: (agent url, heartbeat time, first, clean, status sent up to,
-- uptime, recorder url), errors OUT, error responses OUT: (agent url, code, message) objects).
CREATE ALIAS IF NOT EXISTS em_ping.record_batch_heartbeat AS $$
java.sql.ResultSet recordBatchHeartbeat(java.sql.Connection c, String[][] heartbeats, Integer errors, String responses)
    throws java.sql.SQLException
{
    java.sql.PreparedStatement row = c.prepareStatement("SELECT CAST(? AS JAVA_OBJECT), CAST(? AS INT), CAST(? AS JAVA_OBJECT)");
    row.setObject(1, null, java.sql.Types.JAVA_OBJECT);
    row.setInt(2, 0);
    row.setObject(3, new java.util.ArrayList<Object>(), java.sql.Types.JAVA_OBJECT);
    if (c.getMetaData().getURL().equals("jdbc:columnlist:connection"))
        return row.executeQuery();
    java.sql.PreparedStatement p = c.prepareStatement("MERGE INTO mgmt_emd_ping (emd_url, status, last_heartbeat_ts, "
        + "heartbeat_time, emd_uptime, recorder_url) KEY (emd_url) VALUES (?, 1, CURRENT_TIMESTAMP, ?, ?, ?)");
    for (String[] hb : heartbeats)
    {
        p.setString(1, hb[0]);
        p.setString(2, hb[1]);
        p.setString(3, hb[5]);
        p.setString(4, hb[6]);
        p.execute();
    }
    return row.executeQuery();
}
$$;
