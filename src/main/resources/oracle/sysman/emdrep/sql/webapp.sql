-- The web applications' area of the repository (run by repository.sql): web applications (target
-- type website), their beacons (oracle_beacon) and transactions, end-user performance and the
-- end-to-end trace, and the aliases of the packages the area's pages call (EMD_BCNTXN ...).
CREATE SCHEMA IF NOT EXISTS emd_bcntxn;
-- The collections of strings the area's procedures take (ArrayDescriptor finds their element type).
-- (an analysis' filter: its values, each with its kind of match)
CREATE DOMAIN IF NOT EXISTS MGMT_CHRONOS_ANALYZE_ARRAY AS VARCHAR(4000) ARRAY ARRAY;
CREATE DOMAIN IF NOT EXISTS MGMT_BCN_GUID_ARRAY AS VARCHAR(64) ARRAY;
CREATE DOMAIN IF NOT EXISTS MGMT_BCN_NAME_ARRAY AS VARCHAR(256) ARRAY;
-- HAS_TGT_FUNCTION_PRIV(target name, type, function[, error OUT]) | (target guid, function): 0 when
-- the console user may do the function on the target (13 view, 15 remove: full, the rest operator),
-- else 1.
CREATE ALIAS IF NOT EXISTS emd_bcntxn.has_tgt_function_priv AS $$
java.sql.ResultSet hasTgtFunctionPriv(java.sql.Connection c, String... args) throws java.sql.SQLException
{
    String function = args[args.length - 2];
    String priv = "13".equals(function) ? "VIEW_TARGET" : "15".equals(function) ? "FULL_TARGET" : "OPERATOR_TARGET";
    java.sql.PreparedStatement p = c.prepareStatement("SELECT 1 - MGMT_USER.HAS_PRIV(MGMT_USER.GET_CURRENT_EM_USER(), ?, ?"
        + (args.length > 3 ? ", ?)" : ")") + ", CAST(NULL AS VARCHAR)".repeat(args.length));
    p.setString(1, priv);
    p.setString(2, args[0]);
    if (args.length > 3)
        p.setString(3, args[1]);
    return p.executeQuery();
}
$$;

-- The members of composite targets (a web application's components and beacons) and the targets'
-- availability history (the monitoring area's, here as far as these pages read them).
CREATE TABLE IF NOT EXISTS mgmt_target_memberships (composite_target_name VARCHAR2(256),
  composite_target_type VARCHAR2(64), composite_target_guid RAW(16), member_target_name VARCHAR2(256),
  member_target_type VARCHAR2(64), member_target_guid RAW(16));
CREATE TABLE IF NOT EXISTS mgmt_availability (target_guid RAW(16), start_collection_timestamp DATE,
  end_collection_timestamp DATE, current_status NUMBER(2));
-- The targets' properties (the targets area's table): a web application's homepageUrl, proxyHost ...
CREATE TABLE IF NOT EXISTS mgmt_target_properties (target_guid RAW(16), property_name VARCHAR2(64),
  property_value VARCHAR2(1024), property_type VARCHAR2(16) DEFAULT 'INSTANCE');
CREATE SCHEMA IF NOT EXISTS mgmt_target;
-- GET_AVAIL_PCT_VALUE(name, type | guid, days): the percentage of the last days the target was up.
CREATE ALIAS IF NOT EXISTS mgmt_target.get_avail_pct_value AS $$
Double getAvailPctValue(java.sql.Connection c, String... args) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("SELECT 100 * SUM(CASE WHEN a.current_status = 1 THEN "
        + "DATEDIFF('SECOND', GREATEST(a.start_collection_timestamp, SYSDATE - d.n), NVL(a.end_collection_timestamp, SYSDATE)) "
        + "ELSE 0 END) / NULLIF(SUM(DATEDIFF('SECOND', GREATEST(a.start_collection_timestamp, SYSDATE - d.n), "
        + "NVL(a.end_collection_timestamp, SYSDATE))), 0) FROM mgmt_availability a JOIN mgmt_targets t ON t.target_guid = a.target_guid "
        + "JOIN (SELECT CAST(? AS INT) n FROM DUAL) d ON 1 = 1 WHERE NVL(a.end_collection_timestamp, SYSDATE) > SYSDATE - d.n AND "
        + (args.length > 2 ? "t.target_name = ? AND t.target_type = ?" : "t.target_guid = HEXTORAW(?)"));
    p.setString(1, args[args.length - 1]);
    for (int i = 0; i < args.length - 1; i++)
        p.setString(i + 2, args[i]);
    java.sql.ResultSet r = p.executeQuery();
    return r.next() ? (Double)r.getObject(1, Double.class) : null;
}
$$;
CREATE SCHEMA IF NOT EXISTS emd_mntr_comptgt;
-- GET_COMP_MEMBER_DETAILS(name, type, CURSOR): each member's name, type, display name, type label,
-- availability percentage of the last 24 hours, current status, warning and critical alerts, guid,
-- whether it is a group, host, policy violations.
CREATE ALIAS IF NOT EXISTS emd_mntr_comptgt.get_comp_member_details AS $$
java.sql.ResultSet getCompMemberDetails(java.sql.Connection c, String name, String type) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("SELECT t.target_name, t.target_type, "
        + "NVL(t.display_name, t.target_name), t.type_display_name, "
        + "(SELECT 100 * SUM(CASE WHEN a.current_status = 1 THEN DATEDIFF('SECOND', GREATEST(a.start_collection_timestamp, "
        + "SYSDATE - 1), NVL(a.end_collection_timestamp, SYSDATE)) ELSE 0 END) / NULLIF(SUM(DATEDIFF('SECOND', "
        + "GREATEST(a.start_collection_timestamp, SYSDATE - 1), NVL(a.end_collection_timestamp, SYSDATE))), 0) "
        + "FROM mgmt_availability a WHERE a.target_guid = t.target_guid AND NVL(a.end_collection_timestamp, SYSDATE) > SYSDATE - 1), "
        + "TO_CHAR(v.current_status), "
        + "(SELECT COUNT(*) FROM mgmt_current_severity s WHERE s.target_guid = t.target_guid AND s.severity_code = 20), "
        + "(SELECT COUNT(*) FROM mgmt_current_severity s WHERE s.target_guid = t.target_guid AND s.severity_code = 25), "
        + "UPPER(RAWTOHEX(t.target_guid)), CASE WHEN EXISTS (SELECT 1 FROM mgmt_target_memberships g "
        + "WHERE g.composite_target_guid = t.target_guid) THEN 1 ELSE 0 END, t.host_name, "
        + "(SELECT COUNT(*) FROM mgmt_policy_violations pv WHERE pv.target_guid = t.target_guid) "
        + "FROM mgmt_target_memberships m JOIN mgmt_targets t ON t.target_guid = m.member_target_guid "
        + "LEFT JOIN mgmt_current_availability v ON v.target_guid = t.target_guid "
        + "WHERE m.composite_target_name = ? AND m.composite_target_type = ? ORDER BY t.target_type, t.target_name");
    p.setString(1, name);
    p.setString(2, type);
    return p.executeQuery();
}
$$;

-- Metrics (the monitoring area's tables, here with the columns these pages read): the metrics of
-- the target types, their current values, history and rollups, and the parts of composite keys.
ALTER TABLE mgmt_targets ADD COLUMN IF NOT EXISTS category_prop_1 VARCHAR2(64) DEFAULT ' ';
ALTER TABLE mgmt_targets ADD COLUMN IF NOT EXISTS category_prop_2 VARCHAR2(64) DEFAULT ' ';
ALTER TABLE mgmt_targets ADD COLUMN IF NOT EXISTS category_prop_3 VARCHAR2(64) DEFAULT ' ';
ALTER TABLE mgmt_targets ADD COLUMN IF NOT EXISTS category_prop_4 VARCHAR2(64) DEFAULT ' ';
ALTER TABLE mgmt_targets ADD COLUMN IF NOT EXISTS category_prop_5 VARCHAR2(64) DEFAULT ' ';
CREATE TABLE IF NOT EXISTS mgmt_metrics (metric_guid RAW(16), target_type VARCHAR2(64), type_meta_ver VARCHAR2(8),
  category_prop_1 VARCHAR2(64) DEFAULT ' ', category_prop_2 VARCHAR2(64) DEFAULT ' ',
  category_prop_3 VARCHAR2(64) DEFAULT ' ', category_prop_4 VARCHAR2(64) DEFAULT ' ',
  category_prop_5 VARCHAR2(64) DEFAULT ' ', metric_name VARCHAR2(64), metric_column VARCHAR2(64),
  metric_label VARCHAR2(128), column_label VARCHAR2(128), key_column VARCHAR2(64), metric_type NUMBER(1),
  value_type NUMBER(1), unit VARCHAR2(32), num_keys NUMBER DEFAULT 0, keys_from_mult_colls NUMBER DEFAULT 0,
  metric_label_nlsid VARCHAR2(64), column_label_nlsid VARCHAR2(64), short_name VARCHAR2(64), short_name_nlsid VARCHAR2(64),
  description VARCHAR2(1024), description_nlsid VARCHAR2(64));
-- (the columns these pages use, when another area made the table first)
ALTER TABLE mgmt_metrics ADD COLUMN IF NOT EXISTS key_column VARCHAR2(64);
ALTER TABLE mgmt_metrics ADD COLUMN IF NOT EXISTS metric_type NUMBER(1);
ALTER TABLE mgmt_metrics ADD COLUMN IF NOT EXISTS description VARCHAR2(1024);
ALTER TABLE mgmt_metrics ADD COLUMN IF NOT EXISTS description_nlsid VARCHAR2(64);
CREATE TABLE IF NOT EXISTS mgmt_current_metrics (target_guid RAW(16), metric_guid RAW(16), key_value VARCHAR2(256),
  collection_timestamp DATE, value NUMBER, string_value VARCHAR2(4000));
CREATE TABLE IF NOT EXISTS mgmt_metrics_raw (target_guid RAW(16), metric_guid RAW(16), key_value VARCHAR2(256),
  collection_timestamp DATE, value NUMBER, string_value VARCHAR2(4000));
CREATE TABLE IF NOT EXISTS mgmt_metrics_composite_keys (target_guid RAW(16), composite_key VARCHAR2(256),
  key_part1_value VARCHAR2(256), key_part2_value VARCHAR2(256), key_part3_value VARCHAR2(256),
  key_part4_value VARCHAR2(256), key_part5_value VARCHAR2(256));
CREATE TABLE IF NOT EXISTS mgmt_metrics_1hour (target_guid RAW(16), metric_guid RAW(16), key_value VARCHAR2(256),
  rollup_timestamp DATE, sample_count NUMBER, value_average NUMBER, value_minimum NUMBER, value_maximum NUMBER,
  value_sdev NUMBER);
CREATE TABLE IF NOT EXISTS mgmt_metrics_1day (target_guid RAW(16), metric_guid RAW(16), key_value VARCHAR2(256),
  rollup_timestamp DATE, sample_count NUMBER, value_average NUMBER, value_minimum NUMBER, value_maximum NUMBER,
  value_sdev NUMBER);
-- The built-in metrics of web applications (website) and beacons (oracle_beacon): the response of a
-- transaction (http_response) keyed by transaction and beacon.
MERGE INTO mgmt_metrics (metric_guid, target_type, type_meta_ver, metric_name, metric_column, column_label, key_column,
  metric_type) KEY (metric_guid)
  SELECT HASH('MD5', CAST(t.target_type || '/' || c.metric_name || '/' || c.metric_column AS VARBINARY)), t.target_type, '1.0',
    c.metric_name, c.metric_column, c.label, c.key_column, c.metric_type
  FROM (VALUES ('website'), ('oracle_beacon')) t (target_type),
    (VALUES ('http_response', 'status', 'Status', 'NO', 0), ('http_response', 'status_description', 'Status Description', 'NO', 1),
            ('http_response', 'total_response_time', 'Total Response Time (ms)', 'NO', 0),
            ('http_response', 'avg_response_time', 'Average Response Time (ms)', 'NO', 0),
            ('http_response', 'max_response_time', 'Maximum Response Time (ms)', 'NO', 0),
            ('http_response', 'connect_time', 'Connect Time (ms)', 'NO', 0),
            ('http_response', 'first_byte_time', 'First Byte Time (ms)', 'NO', 0),
            ('http_response', 'rate', 'Transfer Rate (KB per second)', 'NO', 0),
            ('http_response', 'transaction', 'Transaction', 'YES', 1),
            ('http_response', 'beacon', 'Beacon', 'YES', 1)) c (metric_name, metric_column, label, key_column, metric_type);

-- Web applications' transactions (their steps: HTTP requests or a ping), their beacons and the
-- transactions' thresholds.
CREATE TABLE IF NOT EXISTS mgmt_bcn_txn_defn (txn_guid RAW(16) PRIMARY KEY, target_guid RAW(16), name VARCHAR2(256),
  description VARCHAR2(2000), txn_type VARCHAR2(16), is_representative CHAR(1) DEFAULT 'N', version NUMBER DEFAULT 0,
  collection_interval NUMBER DEFAULT 5, failure_string VARCHAR2(1024), timezone_region VARCHAR2(64),
  state VARCHAR2(2) DEFAULT 'M', UNIQUE (target_guid, name));
CREATE TABLE IF NOT EXISTS mgmt_bcn_txn_http (txn_guid RAW(16) REFERENCES mgmt_bcn_txn_defn ON DELETE CASCADE, step NUMBER, request_mode NUMBER, url VARCHAR2(2000),
  method CHAR(1), target_frame VARCHAR2(256), headers VARCHAR2(4000), post_data VARCHAR2(4000), anchor_hint CHAR(1),
  hidden_input_hint VARCHAR2(1024), auth_realm VARCHAR2(256), auth_user VARCHAR2(256), auth_password VARCHAR2(256),
  PRIMARY KEY (txn_guid, step));
CREATE TABLE IF NOT EXISTS mgmt_bcn_txn_ping (txn_guid RAW(16) PRIMARY KEY REFERENCES mgmt_bcn_txn_defn ON DELETE CASCADE, hostname VARCHAR2(256), ping_mode NUMBER,
  num_packets NUMBER, max_ttl NUMBER, timeout NUMBER);
CREATE TABLE IF NOT EXISTS mgmt_bcn_target (target_guid RAW(16), beacon_target_guid RAW(16),
  participates_avail CHAR(1) DEFAULT 'N', is_removing CHAR(1) DEFAULT 'N', in_sync CHAR(1) DEFAULT 'Y',
  PRIMARY KEY (target_guid, beacon_target_guid));
CREATE TABLE IF NOT EXISTS mgmt_bcn_threshold (beacon_target_guid RAW(16), txn_guid RAW(16)
  REFERENCES mgmt_bcn_txn_defn ON DELETE CASCADE, metric_name VARCHAR2(64),
  metric_column VARCHAR2(64), warning_threshold VARCHAR2(64), warning_operator NUMBER, critical_threshold VARCHAR2(64),
  critical_operator NUMBER);

CREATE SCHEMA IF NOT EXISTS emd_mntr_website;
-- GETWEBAPPAVAILTRANSACTIONDATA(name, type, metrics, severities, chart: CURSORs, transaction id,
-- name, time zone delta, error code, message): the web application's availability (representative)
-- transaction: the current http_response values of the application itself (keyed by the
-- transaction, source 0) and of each of its beacons (keyed by transaction and beacon, source 1; a
-- beacon without values a row of its own), the severities on these keys, the total response time of
-- the last 24 hours by beacon (the application's own values under its name).
CREATE ALIAS IF NOT EXISTS emd_mntr_website.getwebappavailtransactiondata AS $$
java.sql.ResultSet getWebappAvailTransactionData(java.sql.Connection c, String name, String type, String metrics,
    String severities, String chart, String txnId, String txnName, Integer tz, Integer err, String msg)
    throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("SELECT UPPER(RAWTOHEX(d.txn_guid)), d.name, t.target_guid FROM mgmt_bcn_txn_defn d "
        + "JOIN mgmt_targets t ON t.target_guid = d.target_guid WHERE t.target_name = ? AND t.target_type = ? "
        + "AND d.is_representative = 'Y' AND d.state <> 'D'");
    p.setString(1, name);
    p.setString(2, type);
    java.sql.ResultSet r = p.executeQuery();
    boolean found = r.next();
    String guid = found ? r.getString(1) : null;
    String values = "FROM mgmt_current_metrics v JOIN mgmt_metrics m ON m.metric_guid = v.metric_guid "
        + "AND m.metric_name = 'http_response' AND m.target_type = 'website' "
        + "JOIN mgmt_targets t ON t.target_guid = v.target_guid AND t.target_name = ? AND t.target_type = ? ";
    String beacons = "FROM mgmt_bcn_target bt JOIN mgmt_targets w ON w.target_guid = bt.target_guid AND w.target_name = ? "
        + "AND w.target_type = ? JOIN mgmt_targets b ON b.target_guid = bt.beacon_target_guid WHERE bt.is_removing <> 'Y'";
    String metricsSql = "SELECT t.target_name, v.key_value, v.collection_timestamp, '0', m.metric_column, v.value, v.string_value, 'N' "
        + values + "WHERE v.key_value = ? "
        + "UNION ALL SELECT k.key_part2_value, v.key_value, v.collection_timestamp, '1', m.metric_column, v.value, v.string_value, 'N' "
        + values + "JOIN mgmt_metrics_composite_keys k ON k.target_guid = v.target_guid AND k.composite_key = v.key_value "
        + "WHERE k.key_part1_value = ? "
        + "UNION ALL SELECT b.target_name, NULL, NULL, '1', NULL, NULL, NULL, 'N' " + beacons
        + " UNION ALL SELECT ?, NULL, NULL, '0', NULL, NULL, NULL, 'N' FROM DUAL";
    String severitySql = "SELECT s.key_value, s.severity_code, s.message, s.collection_timestamp FROM mgmt_current_severity s "
        + "JOIN mgmt_targets t ON t.target_guid = s.target_guid AND t.target_name = ? AND t.target_type = ? "
        + "LEFT JOIN mgmt_metrics_composite_keys k ON k.target_guid = s.target_guid AND k.composite_key = s.key_value "
        + "WHERE NVL(k.key_part1_value, s.key_value) = ?";
    String chartSql = "SELECT FORMATDATETIME(v.collection_timestamp, 'yyyy-MM-dd HH:mm:ss.S'), NVL(k.key_part2_value, t.target_name), "
        + "v.value FROM mgmt_metrics_raw v JOIN mgmt_metrics m ON m.metric_guid = v.metric_guid AND m.metric_name = 'http_response' "
        + "AND m.metric_column = 'total_response_time' AND m.target_type = 'website' "
        + "JOIN mgmt_targets t ON t.target_guid = v.target_guid AND t.target_name = ? AND t.target_type = ? "
        + "LEFT JOIN mgmt_metrics_composite_keys k ON k.target_guid = v.target_guid AND k.composite_key = v.key_value "
        + "WHERE NVL(k.key_part1_value, v.key_value) = ? AND v.collection_timestamp > SYSDATE - 1 ORDER BY 1, 2";
    String txn = found ? r.getString(2) : null;
    java.sql.PreparedStatement row = c.prepareStatement("SELECT CAST(? AS VARCHAR), CAST(? AS VARCHAR), CAST(? AS JAVA_OBJECT), "
        + "CAST(? AS JAVA_OBJECT), CAST(? AS JAVA_OBJECT), CAST(? AS VARCHAR), CAST(? AS VARCHAR), 0, "
        + "CAST(? AS INT), CAST(? AS VARCHAR)");
    row.setString(1, name);
    row.setString(2, type);
    row.setObject(3, found ? new Object[] { metricsSql, name, type, txn, name, type, txn, name, type, name } : null, java.sql.Types.JAVA_OBJECT);
    row.setObject(4, found ? new Object[] { severitySql, name, type, txn } : null, java.sql.Types.JAVA_OBJECT);
    row.setObject(5, found ? new Object[] { chartSql, name, type, txn } : null, java.sql.Types.JAVA_OBJECT);
    row.setString(6, guid);
    row.setString(7, txn);
    row.setInt(8, 0);
    row.setString(9, null);
    return row.executeQuery();
}
$$;
-- GETWEBAPPGENERALMETRICDATA(name, type, status since, homepage URL, components down, beacons down,
-- beacons out of sync, error code, message: OUT).
CREATE ALIAS IF NOT EXISTS emd_mntr_website.getwebappgeneralmetricdata AS $$
java.sql.ResultSet getWebappGeneralMetricData(java.sql.Connection c, String name, String type, java.sql.Timestamp since,
    String url, Integer components, Integer beacons, String outOfSync, Integer err, String msg) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("SELECT t.target_name, t.target_type, a.start_collection_timestamp, "
        + "(SELECT property_value FROM mgmt_target_properties WHERE target_guid = t.target_guid AND property_name = 'homepageUrl'), "
        + "(SELECT COUNT(*) FROM mgmt_target_memberships m JOIN mgmt_current_availability ma ON ma.target_guid = m.member_target_guid "
        + "WHERE m.composite_target_guid = t.target_guid AND ma.current_status = 0), "
        + "(SELECT COUNT(*) FROM mgmt_bcn_target b JOIN mgmt_current_availability ba ON ba.target_guid = b.beacon_target_guid "
        + "WHERE b.target_guid = t.target_guid AND ba.current_status = 0), "
        + "(SELECT CAST(COUNT(*) AS VARCHAR) FROM mgmt_bcn_target b WHERE b.target_guid = t.target_guid AND b.in_sync = 'N'), 0, "
        + "CAST(NULL AS VARCHAR) FROM mgmt_targets t LEFT JOIN mgmt_current_availability a ON a.target_guid = t.target_guid "
        + "WHERE t.target_name = ? AND t.target_type = ?");
    p.setString(1, name);
    p.setString(2, type);
    return p.executeQuery();
}
$$;

-- The J2EE containers' (oc4j) end-to-end performance of the web applications' URLs: per URL
-- (summary: hits and times by servlet, JSP, EJB, JDBC), per call of a URL (details: the call tree,
-- node_type 1 servlet, 2 JSP, 3 EJB, 4 JDBC, 5 SQL), per SQL statement, collected (summary) and
-- rolled up by hour and day; the SQL statements' text and the JDBC connections.
CREATE TABLE IF NOT EXISTS mgmt_e2e_summary (target_guid RAW(16), uri VARCHAR2(2000), collection_timestamp DATE,
  hit_count NUMBER, total_time NUMBER, servlet_count NUMBER, servlet_time NUMBER, jsp_count NUMBER, jsp_time NUMBER,
  ejb_count NUMBER, ejb_time NUMBER, jdbc_time NUMBER);
CREATE TABLE IF NOT EXISTS mgmt_e2e_summary_1hour (target_guid RAW(16), uri VARCHAR2(2000), rollup_timestamp DATE,
  hit_count NUMBER, total_time NUMBER, servlet_count NUMBER, servlet_time NUMBER, jsp_count NUMBER, jsp_time NUMBER,
  ejb_count NUMBER, ejb_time NUMBER, jdbc_time NUMBER);
CREATE TABLE IF NOT EXISTS mgmt_e2e_summary_1day (target_guid RAW(16), uri VARCHAR2(2000), rollup_timestamp DATE,
  hit_count NUMBER, total_time NUMBER, servlet_count NUMBER, servlet_time NUMBER, jsp_count NUMBER, jsp_time NUMBER,
  ejb_count NUMBER, ejb_time NUMBER, jdbc_time NUMBER);
CREATE TABLE IF NOT EXISTS mgmt_e2e_details_1hour (target_guid RAW(16), uri VARCHAR2(2000), rollup_timestamp DATE,
  key_guid RAW(16), parent_key_guid RAW(16), app_id VARCHAR2(256), node_id VARCHAR2(1024), node_type NUMBER,
  node_attribute VARCHAR2(1024), hit_count NUMBER, total_time NUMBER, component_time NUMBER);
CREATE TABLE IF NOT EXISTS mgmt_e2e_details_1day (target_guid RAW(16), uri VARCHAR2(2000), rollup_timestamp DATE,
  key_guid RAW(16), parent_key_guid RAW(16), app_id VARCHAR2(256), node_id VARCHAR2(1024), node_type NUMBER,
  node_attribute VARCHAR2(1024), hit_count NUMBER, total_time NUMBER, component_time NUMBER);
CREATE TABLE IF NOT EXISTS mgmt_e2e_sql_1hour (target_guid RAW(16), uri VARCHAR2(2000), rollup_timestamp DATE,
  key_guid RAW(16), fetch_count NUMBER, fetch_time NUMBER, exec_count NUMBER, exec_time NUMBER);
CREATE TABLE IF NOT EXISTS mgmt_e2e_sql_1day (target_guid RAW(16), uri VARCHAR2(2000), rollup_timestamp DATE,
  key_guid RAW(16), fetch_count NUMBER, fetch_time NUMBER, exec_count NUMBER, exec_time NUMBER);
CREATE TABLE IF NOT EXISTS mgmt_e2e_sql_stmt (stmt_guid RAW(16) PRIMARY KEY, stmt_text VARCHAR2(4000));
CREATE TABLE IF NOT EXISTS mgmt_e2e_sql_conn (conn_guid RAW(16) PRIMARY KEY, conn_string VARCHAR2(1024),
  conn_schema VARCHAR2(256));
-- The end users' page hits that the web caches (oracle_webcache) measure (the page, the visitor,
-- the server's and the whole response time, the browser), the watched pages (the watch list) and
-- the regions of visitors' domains.
CREATE TABLE IF NOT EXISTS mgmt_rt_metrics_raw (target_guid RAW(16), collection_timestamp DATE, url_filename VARCHAR2(2000),
  url_link_params VARCHAR2(2000), visitor_ip VARCHAR2(64), visitor_domain VARCHAR2(256), server_latency_time NUMBER,
  total_latency_time NUMBER, os_name VARCHAR2(64), os_version VARCHAR2(64), browser_name VARCHAR2(64),
  browser_version VARCHAR2(64));
CREATE TABLE IF NOT EXISTS mgmt_rt_urls (url_guid RAW(16) DEFAULT RANDOM_UUID() PRIMARY KEY, target_guid RAW(16),
  display_name VARCHAR2(256), url_filename VARCHAR2(2000), description VARCHAR2(2000));
CREATE TABLE IF NOT EXISTS mgmt_rt_regions (region_guid RAW(16) DEFAULT RANDOM_UUID() PRIMARY KEY, target_guid RAW(16),
  region_name VARCHAR2(256));
CREATE SEQUENCE IF NOT EXISTS mgmt_rt_region_entry_seq;
CREATE TABLE IF NOT EXISTS mgmt_rt_region_entries (id NUMBER PRIMARY KEY, domain VARCHAR2(256) UNIQUE);
CREATE TABLE IF NOT EXISTS mgmt_rt_region_mapping (region_guid RAW(16), id NUMBER);

-- EMD_BCN_SYNC_SEV_LIST(web application guid, beacons OUT, severities CURSOR, error code, message):
-- the web application's beacons (the application itself first when it is its own beacon) as
-- objects (guid, name, being removed, in sync, status, defines availability), and the current
-- severities of the application's keys by beacon (name, 1 for a beacon, severity, key).
CREATE ALIAS IF NOT EXISTS emd_bcntxn.emd_bcn_sync_sev_list AS $$
java.sql.ResultSet emdBcnSyncSevList(java.sql.Connection c, String guid, String beacons, String severities, Integer err,
    String msg) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("SELECT UPPER(RAWTOHEX(b.beacon_target_guid)), t.target_name, b.is_removing, "
        + "b.in_sync, NVL(a.current_status, 2), b.participates_avail FROM mgmt_bcn_target b JOIN mgmt_targets t "
        + "ON t.target_guid = b.beacon_target_guid LEFT JOIN mgmt_current_availability a ON a.target_guid = t.target_guid "
        + "WHERE b.target_guid = HEXTORAW(?) ORDER BY CASE WHEN b.beacon_target_guid = b.target_guid THEN 0 ELSE 1 END, t.target_name");
    p.setString(1, guid);
    java.sql.ResultSet r = p.executeQuery();
    java.util.List<Object[]> list = new java.util.ArrayList<Object[]>();
    while (r.next())
        list.add(new Object[] { r.getString(1), r.getString(2), r.getString(3), r.getString(4), r.getBigDecimal(5), r.getString(6) });
    java.sql.PreparedStatement row = c.prepareStatement("SELECT CAST(? AS VARCHAR), CAST(? AS JAVA_OBJECT), "
        + "CAST(? AS JAVA_OBJECT), 0, CAST(NULL AS VARCHAR)");
    row.setString(1, guid);
    row.setObject(2, list, java.sql.Types.JAVA_OBJECT);
    row.setObject(3, new Object[] { "SELECT NVL(k.key_part2_value, t.target_name), "
        + "CASE WHEN k.key_part2_value IS NULL THEN 0 ELSE 1 END, s.severity_code, s.key_value FROM mgmt_current_severity s "
        + "JOIN mgmt_targets t ON t.target_guid = s.target_guid LEFT JOIN mgmt_metrics_composite_keys k "
        + "ON k.target_guid = s.target_guid AND k.composite_key = s.key_value WHERE s.target_guid = HEXTORAW(?) "
        + "AND s.severity_code IN (20, 25)", guid }, java.sql.Types.JAVA_OBJECT);
    return row.executeQuery();
}
$$;

CREATE SCHEMA IF NOT EXISTS emd_mntr_user;
-- GETROWSBYOBJANDSTAT(name, type, period byDay|byWeek|byMonth, metric, by byUrl|byDom|byIp|byReg,
-- order showPerf|showServTime|showPerfTotalTime|hits, name filter, least hits, least hits OUT,
-- CURSOR): the end users' hits of the web application's web caches in the period by page (its
-- name, address and link), domain, visitor or region: hits, average, server's average, least,
-- most, deviation and total response time, the application.
CREATE ALIAS IF NOT EXISTS emd_mntr_user.getrowsbyobjandstat AS $$
java.sql.ResultSet getRowsByObjAndStat(java.sql.Connection c, String name, String type, String period, String metric,
    String by, String order, String filter, Integer minHits, Integer minHitsOut, String cursor) throws java.sql.SQLException
{
    String key = "byDom".equals(by) ? "h.visitor_domain" : "byIp".equals(by) ? "h.visitor_ip"
        : "byReg".equals(by) ? "NVL((SELECT MAX(r.region_name) FROM mgmt_rt_regions r JOIN mgmt_rt_region_mapping m ON "
        + "m.region_guid = r.region_guid JOIN mgmt_rt_region_entries e ON e.id = m.id WHERE r.target_guid = w.target_guid "
        + "AND h.visitor_domain LIKE '%' || e.domain), h.visitor_domain)" : "h.url_filename";
    String sort = "showPerf".equals(order) ? "AVG(h.total_latency_time)" : "showServTime".equals(order) ? "AVG(h.server_latency_time)"
        : "showPerfTotalTime".equals(order) ? "SUM(h.total_latency_time)" : "COUNT(*)";
    String sql = "SELECT " + key + (by == null || "byUrl".equals(by) ? ", " + key + ", MAX(h.url_filename || NVL2(h.url_link_params, "
        + "'?' || h.url_link_params, ''))" : "") + ", COUNT(*), CAST(AVG(h.total_latency_time) AS DECIMAL(20, 2)), "
        + "CAST(AVG(h.server_latency_time) AS DECIMAL(20, 2)), MIN(h.total_latency_time), MAX(h.total_latency_time), "
        + "CAST(STDDEV_POP(h.total_latency_time) AS DECIMAL(20, 2)), SUM(h.total_latency_time), "
        + "MAX(w.target_name) FROM mgmt_rt_metrics_raw h JOIN mgmt_target_memberships m ON m.member_target_guid = h.target_guid "
        + "JOIN mgmt_targets w ON w.target_guid = m.composite_target_guid AND w.target_name = ? AND w.target_type = ? "
        + "WHERE h.collection_timestamp >= SYSDATE - CAST(? AS INT) AND (CAST(? AS VARCHAR) IS NULL OR " + key + " LIKE ? || '%') "
        + "GROUP BY " + key + " HAVING COUNT(*) >= ? ORDER BY " + sort + " DESC";
    java.sql.PreparedStatement row = c.prepareStatement("SELECT CAST(? AS VARCHAR), CAST(? AS VARCHAR), CAST(? AS VARCHAR), "
        + "CAST(? AS VARCHAR), CAST(? AS VARCHAR), CAST(? AS VARCHAR), CAST(? AS VARCHAR), CAST(? AS INT), CAST(? AS INT), "
        + "CAST(? AS JAVA_OBJECT)");
    String[] in = { name, type, period, metric, by, order, filter };
    for (int i = 0; i < in.length; i++)
        row.setString(i + 1, in[i]);
    int least = minHits == null ? 0 : minHits;
    row.setInt(8, least);
    row.setInt(9, least);
    row.setObject(10, new Object[] { sql, name, type, "byMonth".equals(period) ? "31" : "byWeek".equals(period) ? "7" : "1",
        filter, filter, String.valueOf(least) }, java.sql.Types.JAVA_OBJECT);
    return row.executeQuery();
}
$$;
-- GETWEBAPPWATCHLISTDATA(name, type, period, metric, watched pages OUT, homepage URL OUT, error
-- code, message): each watched page of the web application as an object (page, display name,
-- average and server's average response time, hits ..., the address of its last hit) over the
-- period's end-user hits.
CREATE ALIAS IF NOT EXISTS emd_mntr_website.getwebappwatchlistdata AS $$
java.sql.ResultSet getWebappWatchListData(java.sql.Connection c, String name, String type, String period, String metric,
    String pages, String url, Integer err, String msg) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("SELECT u.url_filename, u.display_name, "
        + "CAST(NVL(AVG(h.total_latency_time), 0) AS VARCHAR), CAST(NVL(AVG(h.server_latency_time), 0) AS VARCHAR), "
        + "CAST(COUNT(h.url_filename) AS VARCHAR), MAX(h.url_filename || NVL2(h.url_link_params, '?' || h.url_link_params, '')), "
        + "(SELECT property_value FROM mgmt_target_properties WHERE target_guid = w.target_guid AND property_name = 'homepageUrl') "
        + "FROM mgmt_targets w JOIN mgmt_rt_urls u ON u.target_guid = w.target_guid LEFT JOIN (mgmt_rt_metrics_raw h JOIN "
        + "mgmt_target_memberships m ON m.member_target_guid = h.target_guid) ON m.composite_target_guid = w.target_guid "
        + "AND h.url_filename = u.url_filename AND h.collection_timestamp >= SYSDATE - CAST(? AS INT) "
        + "WHERE w.target_name = ? AND w.target_type = ? GROUP BY u.url_filename, u.display_name, w.target_guid ORDER BY 2");
    p.setString(1, "byMonth".equals(period) ? "31" : "byWeek".equals(period) ? "7" : "1");
    p.setString(2, name);
    p.setString(3, type);
    java.sql.ResultSet r = p.executeQuery();
    java.util.List<Object[]> list = new java.util.ArrayList<Object[]>();
    String homepage = null;
    while (r.next())
    {
        homepage = r.getString(7);
        list.add(new Object[] { r.getString(1), r.getString(2), r.getString(3), r.getString(4), r.getString(5), null, null,
                                null, null, null, null, r.getString(6) });
    }
    java.sql.PreparedStatement row = c.prepareStatement("SELECT CAST(? AS VARCHAR), CAST(? AS VARCHAR), CAST(? AS VARCHAR), "
        + "CAST(? AS VARCHAR), CAST(? AS JAVA_OBJECT), CAST(? AS VARCHAR), 0, CAST(NULL AS VARCHAR)");
    String[] in = { name, type, period, metric };
    for (int i = 0; i < in.length; i++)
        row.setString(i + 1, in[i]);
    row.setObject(5, list, java.sql.Types.JAVA_OBJECT);
    row.setString(6, homepage);
    return row.executeQuery();
}
$$;
-- GETWEBAPPCONFIGDATA(name, type, component type, CURSOR, error code, message): the web
-- application's components of the type, a row for each of their properties (name, display name,
-- agent URL, property, value, application server).
CREATE ALIAS IF NOT EXISTS emd_mntr_website.getwebappconfigdata AS $$
java.sql.ResultSet getWebappConfigData(java.sql.Connection c, String name, String type, String component, String cursor,
    Integer err, String msg) throws java.sql.SQLException
{
    java.sql.PreparedStatement row = c.prepareStatement("SELECT CAST(? AS VARCHAR), CAST(? AS VARCHAR), CAST(? AS VARCHAR), "
        + "CAST(? AS JAVA_OBJECT), 0, CAST(NULL AS VARCHAR)");
    row.setString(1, name);
    row.setString(2, type);
    row.setString(3, component);
    row.setObject(4, new Object[] { "SELECT t.target_name, NVL(t.display_name, t.target_name), t.emd_url, p.property_name, "
        + "p.property_value, (SELECT MAX(i.composite_target_name) FROM mgmt_target_memberships i WHERE i.member_target_guid = "
        + "t.target_guid AND i.composite_target_type = 'oracle_ias') FROM mgmt_target_memberships m JOIN mgmt_targets t "
        + "ON t.target_guid = m.member_target_guid LEFT JOIN mgmt_target_properties p ON p.target_guid = t.target_guid "
        + "WHERE m.composite_target_name = ? AND m.composite_target_type = ? AND t.target_type = ? ORDER BY t.target_name",
        name, type, component }, java.sql.Types.JAVA_OBJECT);
    return row.executeQuery();
}
$$;

-- OBJECTS(query, binds): the rows of the query as a collection of objects (each the array of its
-- columns' values, numbers as decimals), for the aliases' OUT collections (a JAVA_OBJECT column).
CREATE ALIAS IF NOT EXISTS emd_bcntxn.objects AS $$
java.util.List objects(java.sql.Connection c, String sql, String... binds) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement(sql);
    for (int i = 0; i < binds.length; i++)
        p.setString(i + 1, binds[i]);
    java.sql.ResultSet r = p.executeQuery();
    int n = r.getMetaData().getColumnCount();
    java.util.List<Object[]> list = new java.util.ArrayList<Object[]>();
    while (r.next())
    {
        Object[] o = new Object[n];
        for (int i = 0; i < n; i++)
        {
            Object v = r.getObject(i + 1);
            o[i] = v instanceof Number ? new java.math.BigDecimal(v.toString()) : v;
        }
        list.add(o);
    }
    return list;
}
$$;
-- A web application whose transactions are being pushed to its beacons is locked until the
-- beacons' answers are saved (EMD_BCN_TXN_SET_STATUS) or it is unlocked.
CREATE TABLE IF NOT EXISTS mgmt_bcn_target_lock (target_guid RAW(16) PRIMARY KEY, lock_time DATE DEFAULT CURRENT_TIMESTAMP);
-- EMD_BCN_TXN_SYNC_LIST(web application guid, transactions OUT, error code, message): each
-- transaction (guid, name, state M|NM|S|D, version, availability transaction Y|N).
CREATE ALIAS IF NOT EXISTS emd_bcntxn.emd_bcn_txn_sync_list AS $$
java.sql.ResultSet emdBcnTxnSyncList(java.sql.Connection c, String guid, String txns, Integer err, String msg)
    throws java.sql.SQLException
{
    java.sql.PreparedStatement row = c.prepareStatement("SELECT CAST(? AS VARCHAR), EMD_BCNTXN.OBJECTS('SELECT "
        + "UPPER(RAWTOHEX(txn_guid)), name, state, CAST(version AS VARCHAR), is_representative FROM mgmt_bcn_txn_defn "
        + "WHERE target_guid = HEXTORAW(?) ORDER BY name', ?), 0, CAST(NULL AS VARCHAR)");
    row.setString(1, guid);
    row.setString(2, guid);
    return row.executeQuery();
}
$$;
-- REMOVE_TXN(web application guid, transaction guid, state D|S, columns only Y|N):
-- EMD_BCN_TXN_DELETE's and EMD_BCN_TXN_STOP_MONITOR's work (below).
CREATE ALIAS IF NOT EXISTS emd_bcntxn.remove_txn AS $$
java.sql.ResultSet removeTxn(java.sql.Connection c, String guid, String txn, String state, String columns)
    throws java.sql.SQLException
{
    int code = 0;
    java.sql.PreparedStatement p = c.prepareStatement("SELECT is_representative FROM mgmt_bcn_txn_defn "
        + "WHERE target_guid = HEXTORAW(?) AND txn_guid = HEXTORAW(?)");
    p.setString(1, guid);
    p.setString(2, txn);
    java.sql.ResultSet r = p.executeQuery();
    if (!r.next())
        code = 6;
    else if ("Y".equals(r.getString(1)))
        code = 8;
    else
    {
        p = c.prepareStatement("SELECT COUNT(*) FROM mgmt_bcn_target_lock WHERE target_guid = HEXTORAW(?)");
        p.setString(1, guid);
        r = p.executeQuery();
        r.next();
        if (r.getInt(1) > 0)
            code = 5;
    }
    String beacons = "SELECT UPPER(RAWTOHEX(t.target_guid)), t.target_name, t.target_type, t.emd_url FROM mgmt_bcn_target b "
        + "JOIN mgmt_targets t ON t.target_guid = b.beacon_target_guid WHERE b.target_guid = HEXTORAW(?) "
        + "AND b.is_removing <> 'Y' AND t.emd_url IS NOT NULL";
    boolean push = false;
    // the engine also runs the call for its columns (the connection jdbc:columnlist): no writes then
    if (code == 0 && !"Y".equals(columns) && !c.getMetaData().getURL().startsWith("jdbc:columnlist"))
    {
        p = c.prepareStatement("SELECT COUNT(*) FROM (" + beacons + ")");
        p.setString(1, guid);
        r = p.executeQuery();
        r.next();
        push = r.getInt(1) > 0;
        p = c.prepareStatement(push ? "UPDATE mgmt_bcn_txn_defn SET state = ? WHERE txn_guid = HEXTORAW(?)"
            : "D".equals(state) ? "DELETE FROM mgmt_bcn_txn_defn WHERE ? IS NOT NULL AND txn_guid = HEXTORAW(?)"
            : "UPDATE mgmt_bcn_txn_defn SET state = 'NM' WHERE ? IS NOT NULL AND txn_guid = HEXTORAW(?)");
        p.setString(1, state);
        p.setString(2, txn);
        p.execute();
        if (push)
        {
            p = c.prepareStatement("INSERT INTO mgmt_bcn_target_lock (target_guid) VALUES (HEXTORAW(?))");
            p.setString(1, guid);
            p.execute();
        }
    }
    java.sql.PreparedStatement row = c.prepareStatement("SELECT CAST(? AS VARCHAR), CAST(? AS VARCHAR), "
        + "CASE WHEN ? = 'Y' THEN CAST(EMD_BCNTXN.OBJECTS(?, ?) AS JAVA_OBJECT) END, CAST(? AS INT), CAST(NULL AS VARCHAR)");
    row.setString(1, guid);
    row.setString(2, txn);
    row.setString(3, push ? "Y" : "N");
    row.setString(4, beacons);
    row.setString(5, guid);
    row.setInt(6, code);
    return row.executeQuery();
}
$$;
-- EMD_BCN_TXN_DELETE | EMD_BCN_TXN_STOP_MONITOR(web application guid, transaction guid, beacons
-- OUT, error code, message): marks the transaction deleting (D) or stopping (S) and locks the
-- application; the beacons (guid, name, type, agent URL) get the transaction's removal, their
-- answers saved by EMD_BCN_TXN_SET_STATUS. Without beacons a deleted transaction goes at once, a
-- stopped one is not monitored. Errors: 5 the application is locked, 6 no such transaction, 8 the
-- availability transaction.
CREATE ALIAS IF NOT EXISTS emd_bcntxn.emd_bcn_txn_delete AS $$
java.sql.ResultSet emdBcnTxnDelete(java.sql.Connection c, String guid, String txn, String beacons, Integer err, String msg)
    throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("CALL EMD_BCNTXN.REMOVE_TXN(?, ?, 'D', ?)");
    p.setString(1, guid);
    p.setString(2, txn);
    p.setString(3, c.getMetaData().getURL().startsWith("jdbc:columnlist") ? "Y" : "N");
    return p.executeQuery();
}
$$;
CREATE ALIAS IF NOT EXISTS emd_bcntxn.emd_bcn_txn_stop_monitor AS $$
java.sql.ResultSet emdBcnTxnStopMonitor(java.sql.Connection c, String guid, String txn, String beacons, Integer err,
    String msg) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("CALL EMD_BCNTXN.REMOVE_TXN(?, ?, 'S', ?)");
    p.setString(1, guid);
    p.setString(2, txn);
    p.setString(3, c.getMetaData().getURL().startsWith("jdbc:columnlist") ? "Y" : "N");
    return p.executeQuery();
}
$$;
-- EMD_BCN_TXN_SET_STATUS(web application guid, beacons' answers (beacon, transaction, added Y|N,
-- version, S|F, message), error code, message): a transaction a beacon removed is deleted (D) or
-- not monitored (S); the application is unlocked.
CREATE ALIAS IF NOT EXISTS emd_bcntxn.emd_bcn_txn_set_status AS $$
java.sql.ResultSet emdBcnTxnSetStatus(java.sql.Connection c, String guid, String[][] answers, Integer err, String msg)
    throws java.sql.SQLException
{
    boolean columns = c.getMetaData().getURL().startsWith("jdbc:columnlist");
    for (String[] a : answers == null || columns ? new String[0][] : answers)
    {
        if (!"S".equals(a[4]) || !"N".equals(a[2]))
            continue;
        java.sql.PreparedStatement p = c.prepareStatement("DELETE FROM mgmt_bcn_txn_defn WHERE txn_guid = HEXTORAW(?) AND state = 'D'");
        p.setString(1, a[1]);
        p.execute();
        p = c.prepareStatement("UPDATE mgmt_bcn_txn_defn SET state = 'NM' WHERE txn_guid = HEXTORAW(?) AND state = 'S'");
        p.setString(1, a[1]);
        p.execute();
    }
    java.sql.PreparedStatement p = c.prepareStatement("DELETE FROM mgmt_bcn_target_lock WHERE target_guid = HEXTORAW(?)");
    p.setString(1, guid);
    p.execute();
    p = c.prepareStatement("SELECT CAST(? AS VARCHAR), CAST(NULL AS VARCHAR), 0, CAST(NULL AS VARCHAR)");
    p.setString(1, guid);
    return p.executeQuery();
}
$$;
-- EMD_BCN_UNLOCK_TARGET(web application guid, error code, message): unlocks the application.
CREATE ALIAS IF NOT EXISTS emd_bcntxn.emd_bcn_unlock_target AS $$
java.sql.ResultSet emdBcnUnlockTarget(java.sql.Connection c, String guid, Integer err, String msg) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("DELETE FROM mgmt_bcn_target_lock WHERE target_guid = HEXTORAW(?)");
    p.setString(1, guid);
    p.execute();
    p = c.prepareStatement("SELECT CAST(? AS VARCHAR), 0, CAST(NULL AS VARCHAR)");
    p.setString(1, guid);
    return p.executeQuery();
}
$$;
-- EMD_BCN_TXN_CREATE(web application guid, transaction (id, kind 1 HTTP | ping, name, description,
-- availability Y|N, version, interval, failure text, time zone), steps (id, request mode, URL,
-- method, frame, headers, post data, anchor hint, hidden input hint, realm, user, password, ping
-- host, mode, packets, TTL, time-out), thresholds (beacon, transaction, metric, column, warning,
-- operator, critical, operator), push Y|N, transaction guid OUT, version OUT, beacons OUT, error
-- code, message): the new transaction, monitored, its steps and thresholds; a name the
-- application has already is refused (3).
CREATE ALIAS IF NOT EXISTS emd_bcntxn.emd_bcn_txn_create AS $$
java.sql.ResultSet emdBcnTxnCreate(java.sql.Connection c, String guid, String[] txn, String[][] steps, String[][] thresholds,
    String push, String txnOut, Integer version, String beacons, Integer err, String msg) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("SELECT COUNT(*) FROM mgmt_bcn_txn_defn WHERE target_guid = HEXTORAW(?) AND name = ?");
    p.setString(1, guid);
    p.setString(2, txn == null ? null : txn[2]);
    java.sql.ResultSet r = p.executeQuery();
    r.next();
    int code = txn == null ? 2 : r.getInt(1) > 0 ? 3 : 0;
    String id = null;
    // the engine also runs the call for its columns (the connection jdbc:columnlist): no writes then
    if (code == 0 && !c.getMetaData().getURL().startsWith("jdbc:columnlist"))
    {
        id = java.util.UUID.randomUUID().toString().replace("-", "").toUpperCase();
        boolean http = "1".equals(txn[1]);
        p = c.prepareStatement("INSERT INTO mgmt_bcn_txn_defn (txn_guid, target_guid, name, description, txn_type, "
            + "is_representative, collection_interval, failure_string, timezone_region) VALUES (HEXTORAW(?), HEXTORAW(?), ?, ?, ?, "
            + "NVL(?, 'N'), ?, ?, ?)");
        String[] values = { id, guid, txn[2], txn[3], http ? "HTTP" : "PING", txn[4], txn[6], txn[7], txn[8] };
        for (int i = 0; i < values.length; i++)
            p.setString(i + 1, values[i]);
        p.execute();
        for (int s = 0; steps != null && s < steps.length; s++)
        {
            String[] step = steps[s];
            if (http)
            {
                p = c.prepareStatement("INSERT INTO mgmt_bcn_txn_http (txn_guid, step, request_mode, url, method, target_frame, "
                    + "headers, post_data, anchor_hint, hidden_input_hint, auth_realm, auth_user, auth_password) VALUES "
                    + "(HEXTORAW(?), ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
                p.setString(1, id);
                p.setInt(2, s + 1);
                for (int i = 1; i <= 11; i++)
                    p.setString(i + 2, step[i]);
            }
            else
            {
                p = c.prepareStatement("INSERT INTO mgmt_bcn_txn_ping (txn_guid, hostname, ping_mode, num_packets, max_ttl, timeout) "
                    + "VALUES (HEXTORAW(?), ?, ?, ?, ?, ?)");
                p.setString(1, id);
                for (int i = 12; i <= 16; i++)
                    p.setString(i - 10, step[i]);
            }
            p.execute();
        }
        for (int t = 0; thresholds != null && t < thresholds.length; t++)
        {
            p = c.prepareStatement("INSERT INTO mgmt_bcn_threshold (beacon_target_guid, txn_guid, metric_name, metric_column, "
                + "warning_threshold, warning_operator, critical_threshold, critical_operator) VALUES (HEXTORAW(?), HEXTORAW(?), "
                + "?, ?, ?, ?, ?, ?)");
            p.setString(1, thresholds[t][0]);
            p.setString(2, id);
            for (int i = 2; i < 8; i++)
                p.setString(i + 1, thresholds[t][i]);
            p.execute();
        }
    }
    p = c.prepareStatement("SELECT CAST(? AS VARCHAR), CAST(NULL AS VARCHAR ARRAY), CAST(NULL AS VARCHAR ARRAY), "
        + "CAST(NULL AS VARCHAR ARRAY), CAST(? AS VARCHAR), CAST(? AS VARCHAR), 0, CAST(NULL AS JAVA_OBJECT), CAST(? AS INT), "
        + "CAST(NULL AS VARCHAR)");
    p.setString(1, guid);
    p.setString(2, push);
    p.setString(3, id);
    p.setInt(4, code);
    return p.executeQuery();
}
$$;

-- EMD_BCN_GET_BCN_HP_HOME_DATA(beacon, in sync OUT (0 when a web application's transactions are
-- not yet at the beacon), properties CURSOR (proxyHost, proxyPort, dontProxyFor ...), error code,
-- message).
CREATE ALIAS IF NOT EXISTS emd_bcntxn.emd_bcn_get_bcn_hp_home_data AS $$
java.sql.ResultSet emdBcnGetBcnHpHomeData(java.sql.Connection c, String name, Integer sync, String props, Integer err,
    String msg) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("SELECT CAST(? AS VARCHAR), CASE WHEN EXISTS (SELECT 1 FROM mgmt_bcn_target b "
        + "JOIN mgmt_targets t ON t.target_guid = b.beacon_target_guid WHERE t.target_name = ? AND t.target_type = 'oracle_beacon' "
        + "AND b.in_sync = 'N') THEN 0 ELSE 1 END, CAST(? AS JAVA_OBJECT), 0, CAST(NULL AS VARCHAR)");
    p.setString(1, name);
    p.setString(2, name);
    p.setObject(3, new Object[] { "SELECT p.property_name, p.property_value FROM mgmt_target_properties p JOIN mgmt_targets t "
        + "ON t.target_guid = p.target_guid WHERE t.target_name = ? AND t.target_type = 'oracle_beacon'", name },
        java.sql.Types.JAVA_OBJECT);
    return p.executeQuery();
}
$$;
-- EMD_BCN_GET_BCN_WEBSITES(beacon, type, CURSOR, error code, message): the web applications the
-- beacon watches (defines their availability Y|N, name, type, display name, type label).
CREATE ALIAS IF NOT EXISTS emd_bcntxn.emd_bcn_get_bcn_websites AS $$
java.sql.ResultSet emdBcnGetBcnWebsites(java.sql.Connection c, String name, String type, String websites, Integer err,
    String msg) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("SELECT CAST(? AS VARCHAR), CAST(? AS VARCHAR), CAST(? AS JAVA_OBJECT), 0, "
        + "CAST(NULL AS VARCHAR)");
    p.setString(1, name);
    p.setString(2, type);
    p.setObject(3, new Object[] { "SELECT b.participates_avail, w.target_name, w.target_type, NVL(w.display_name, w.target_name), "
        + "w.type_display_name FROM mgmt_bcn_target b JOIN mgmt_targets w ON w.target_guid = b.target_guid JOIN mgmt_targets t "
        + "ON t.target_guid = b.beacon_target_guid WHERE t.target_name = ? AND t.target_type = ? AND b.is_removing <> 'Y' "
        + "ORDER BY w.target_name", name, type }, java.sql.Types.JAVA_OBJECT);
    return p.executeQuery();
}
$$;
CREATE SCHEMA IF NOT EXISTS emd_chronos_analyze;
-- CHRONOS_GET_ANALYZE_DATA(target, type (a web application: its web caches), the domains, web
-- caches, regions, pages and visitors kept (each value with its match; null for all), by url|domain|visitor|region|webcache,
-- name filter, rows OUT, first and last hit OUT, CURSOR, status OUT (1 done), message): the end
-- users' hits by the axis: name, hits, average, most and deviation of the response time and of the
-- server's time.
CREATE ALIAS IF NOT EXISTS emd_chronos_analyze.chronos_get_analyze_data AS $$
java.sql.ResultSet chronosGetAnalyzeData(java.sql.Connection c, String name, String type, String[][] domains,
    String[][] caches, String[][] regions, String[][] urls, String[][] visitors, String axis, String search, Integer rows,
    java.sql.Timestamp first, java.sql.Timestamp last, String cursor, Integer status, String msg) throws java.sql.SQLException
{
    String region = "NVL((SELECT MAX(r.region_name) FROM mgmt_rt_regions r JOIN mgmt_rt_region_mapping m ON "
        + "m.region_guid = r.region_guid JOIN mgmt_rt_region_entries e ON e.id = m.id WHERE h.visitor_domain LIKE '%' "
        + "|| e.domain), h.visitor_domain)";
    String[] keys = { "h.visitor_domain", "t.target_name", region, "h.url_filename", "h.visitor_ip" };
    String[][][] kept = { domains, caches, regions, urls, visitors };
    String key = "domain".equals(axis) ? keys[0] : "webcache".equals(axis) ? keys[1] : "region".equals(axis) ? keys[2]
        : "visitor".equals(axis) ? keys[4] : keys[3];
    StringBuilder where = new StringBuilder(" WHERE (t.target_name = ? AND t.target_type = ? OR EXISTS (SELECT 1 FROM "
        + "mgmt_target_memberships w WHERE w.member_target_guid = t.target_guid AND w.composite_target_name = ? "
        + "AND w.composite_target_type = ?)) AND (CAST(? AS VARCHAR) IS NULL OR " + key + " LIKE '%' || ? || '%')");
    java.util.List<String> binds = new java.util.ArrayList<String>(java.util.Arrays.asList(name, type, name, type, search, search));
    for (int i = 0; i < kept.length; i++)
        if (kept[i] != null && kept[i].length > 0)
        {
            where.append(" AND ").append(keys[i]).append(" IN (");
            for (int j = 0; j < kept[i].length; j++)
            {
                where.append(j > 0 ? ", ?" : "?");
                binds.add(kept[i][j][0]);
            }
            where.append(')');
        }
    String from = " FROM mgmt_rt_metrics_raw h JOIN mgmt_targets t ON t.target_guid = h.target_guid" + where;
    java.util.List<Object> query = new java.util.ArrayList<Object>();
    query.add("SELECT " + key + ", COUNT(*), AVG(h.total_latency_time), MAX(h.total_latency_time), "
        + "STDDEV_POP(h.total_latency_time), AVG(h.server_latency_time), MAX(h.server_latency_time), "
        + "STDDEV_POP(h.server_latency_time)" + from + " GROUP BY " + key + " ORDER BY 1");
    query.addAll(binds);
    java.sql.PreparedStatement p = c.prepareStatement("SELECT MIN(h.collection_timestamp), MAX(h.collection_timestamp)" + from);
    for (int i = 0; i < binds.size(); i++)
        p.setString(i + 1, binds.get(i));
    java.sql.ResultSet r = p.executeQuery();
    r.next();
    java.sql.PreparedStatement row = c.prepareStatement("SELECT CAST(? AS VARCHAR), CAST(? AS VARCHAR), CAST(NULL AS VARCHAR ARRAY), "
        + "CAST(NULL AS VARCHAR ARRAY), CAST(NULL AS VARCHAR ARRAY), CAST(NULL AS VARCHAR ARRAY), CAST(NULL AS VARCHAR ARRAY), "
        + "CAST(? AS VARCHAR), CAST(? AS VARCHAR), 1000, CAST(? AS TIMESTAMP), CAST(? AS TIMESTAMP), CAST(? AS JAVA_OBJECT), 1, "
        + "CAST(NULL AS VARCHAR)");
    row.setString(1, name);
    row.setString(2, type);
    row.setString(3, axis);
    row.setString(4, search);
    row.setTimestamp(5, r.getTimestamp(1));
    row.setTimestamp(6, r.getTimestamp(2));
    row.setObject(7, query.toArray(), java.sql.Types.JAVA_OBJECT);
    return row.executeQuery();
}
$$;
