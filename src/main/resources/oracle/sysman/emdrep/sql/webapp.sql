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
CREATE SCHEMA IF NOT EXISTS emd_mntr_comptgt;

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
-- transaction (http_response) keyed by transaction and beacon, and of a host's (ping).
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
            ('http_response', 'beacon', 'Beacon', 'YES', 1), ('ping', 'avg', 'Average Response Time (ms)', 'NO', 0),
            ('ping', 'drop_rate', 'Packet Loss (%)', 'NO', 0), ('ping', 'number_of_hops', 'Number of Hops', 'NO', 0),
            ('ping', 'host_status', 'Status', 'NO', 0), ('ping', 'last host', 'Last Host', 'NO', 1),
            ('ping', 'transaction', 'Transaction', 'YES', 1)) c (metric_name, metric_column, label, key_column, metric_type);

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
CREATE TABLE IF NOT EXISTS mgmt_rt_region_entries (id NUMBER PRIMARY KEY, domain VARCHAR2(256) UNIQUE, min_ip NUMBER,
  max_ip NUMBER);
CREATE TABLE IF NOT EXISTS mgmt_rt_region_mapping (region_guid RAW(16), id NUMBER);
-- The end users' pages by day (the web caches' hits rolled up): hits, average response and server time.
CREATE VIEW IF NOT EXISTS mgmt_rt_url_1day AS SELECT target_guid, url_filename, TRUNC(collection_timestamp) rollup_timestamp,
  COUNT(*) hits, AVG(total_latency_time) avg_response_time, AVG(server_latency_time) avg_server_time
  FROM mgmt_rt_metrics_raw GROUP BY target_guid, url_filename, TRUNC(collection_timestamp);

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
-- GETOVERALLWEBFARMPERF(name, type, period byDay|byWeek|byMonth, metric, CURSOR): the end users'
-- hits of the web application's web caches in the period by web cache: its name, average and
-- server's average response time, hits.
CREATE ALIAS IF NOT EXISTS emd_mntr_user.getoverallwebfarmperf AS $$
java.sql.ResultSet getOverallWebfarmPerf(java.sql.Connection c, String name, String type, String period, String metric)
    throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("SELECT NVL(s.display_name, s.target_name), "
        + "CAST(AVG(h.total_latency_time) AS DECIMAL(20, 2)), CAST(AVG(h.server_latency_time) AS DECIMAL(20, 2)), COUNT(*) "
        + "FROM mgmt_rt_metrics_raw h JOIN mgmt_targets s ON s.target_guid = h.target_guid JOIN mgmt_target_memberships m "
        + "ON m.member_target_guid = h.target_guid JOIN mgmt_targets w ON w.target_guid = m.composite_target_guid "
        + "WHERE w.target_name = ? AND w.target_type = ? AND h.collection_timestamp >= SYSDATE - CAST(? AS INT) "
        + "GROUP BY s.target_name, s.display_name ORDER BY 1");
    p.setString(1, name);
    p.setString(2, type);
    p.setInt(3, "byMonth".equals(period) ? 31 : "byWeek".equals(period) ? 7 : 1);
    return p.executeQuery();
}
$$;
-- GETSTATSOBJ(name, type, period, metric, by, page | domain | visitor | region, statistics OUT): its
-- statistics as GETROWSBYOBJANDSTAT gives them (page, name, average, server's average, hits,
-- least, most, deviation, , , , address), none without hits.
CREATE ALIAS IF NOT EXISTS emd_mntr_user.getstatsobj AS $$
java.sql.ResultSet getStatsObj(java.sql.Connection c, String name, String type, String period, String metric, String by,
    String query, String stats) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("CALL EMD_MNTR_USER.GETROWSBYOBJANDSTAT(?, ?, ?, ?, ?, 'hits', ?, 1, NULL, NULL)");
    String[] in = { name, type, period, metric, by, query };
    for (int i = 0; i < in.length; i++)
        p.setString(i + 1, in[i]);
    java.sql.ResultSet r = p.executeQuery();
    r.next();
    Object[] cursor = (Object[])r.getObject(10);
    p = c.prepareStatement((String)cursor[0]);
    for (int i = 1; i < cursor.length; i++)
        p.setString(i, (String)cursor[i]);
    r = p.executeQuery();
    boolean url = by == null || "byUrl".equals(by);
    int hits = url ? 4 : 2;
    Object[] obj = null;
    while (r.next())
        if (r.getString(1).equals(query))
        {
            String[] v = new String[6];
            for (int i = 0; i < v.length; i++)
                v[i] = r.getBigDecimal(hits + i) == null ? null : r.getBigDecimal(hits + i).toPlainString();
            obj = new Object[] { url ? query : null, query, v[1], v[2], v[0], v[3], v[4], v[5], null, null, null,
                url ? r.getString(3) : null, null };
        }
    p = c.prepareStatement("SELECT CAST(? AS VARCHAR), CAST(? AS VARCHAR), CAST(? AS VARCHAR), CAST(? AS VARCHAR), "
        + "CAST(? AS VARCHAR), CAST(? AS VARCHAR), CAST(? AS JAVA_OBJECT)");
    for (int i = 0; i < in.length; i++)
        p.setString(i + 1, in[i]);
    p.setObject(7, obj, java.sql.Types.JAVA_OBJECT);
    return p.executeQuery();
}
$$;
-- GETWATCHLISTSTATS(name, type, period, metric, shown OUT, watched pages OUT): 1 when the web
-- application watches pages, and each watched page as an object (page, page (the name the detail
-- queries), average and
-- server's average, hits, least, most, deviation, , , , address of its last hit) over the
-- period's end-user hits.
CREATE ALIAS IF NOT EXISTS emd_mntr_user.getwatchliststats AS $$
java.sql.ResultSet getWatchListStats(java.sql.Connection c, String name, String type, String period, String metric,
    Integer shown, String pages) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("SELECT u.url_filename, u.url_filename, "
        + "CAST(CAST(AVG(h.total_latency_time) AS DECIMAL(20, 2)) AS VARCHAR), CAST(CAST(AVG(h.server_latency_time) AS "
        + "DECIMAL(20, 2)) AS VARCHAR), CAST(COUNT(h.url_filename) AS VARCHAR), CAST(MIN(h.total_latency_time) AS VARCHAR), "
        + "CAST(MAX(h.total_latency_time) AS VARCHAR), CAST(CAST(STDDEV_POP(h.total_latency_time) AS DECIMAL(20, 2)) AS VARCHAR), "
        + "MAX(h.url_filename || NVL2(h.url_link_params, '?' || h.url_link_params, '')) "
        + "FROM mgmt_targets w JOIN mgmt_rt_urls u ON u.target_guid = w.target_guid LEFT JOIN (mgmt_rt_metrics_raw h JOIN "
        + "mgmt_target_memberships m ON m.member_target_guid = h.target_guid) ON m.composite_target_guid = w.target_guid "
        + "AND h.url_filename = u.url_filename AND h.collection_timestamp >= SYSDATE - CAST(? AS INT) "
        + "WHERE w.target_name = ? AND w.target_type = ? GROUP BY u.url_filename, u.display_name ORDER BY 2");
    p.setString(1, "byMonth".equals(period) ? "31" : "byWeek".equals(period) ? "7" : "1");
    p.setString(2, name);
    p.setString(3, type);
    java.sql.ResultSet r = p.executeQuery();
    java.util.List<Object[]> list = new java.util.ArrayList<Object[]>();
    while (r.next())
        list.add(new Object[] { r.getString(1), r.getString(2), r.getString(3), r.getString(4), r.getString(5), r.getString(6),
                                r.getString(7), r.getString(8), null, null, null, r.getString(9), null });
    java.sql.PreparedStatement row = c.prepareStatement("SELECT CAST(? AS VARCHAR), CAST(? AS VARCHAR), CAST(? AS VARCHAR), "
        + "CAST(? AS VARCHAR), CAST(? AS INT), CAST(? AS JAVA_OBJECT)");
    String[] in = { name, type, period, metric };
    for (int i = 0; i < in.length; i++)
        row.setString(i + 1, in[i]);
    row.setInt(5, list.isEmpty() ? 0 : 1);
    row.setObject(6, list, java.sql.Types.JAVA_OBJECT);
    return row.executeQuery();
}
$$;
-- GETHITDETAILS(name, type, period, metric, by byUrl|byDom|byIp|byReg, order slowFirst|recentFirst,
-- page | domain | visitor | region, CURSOR): its end-user hits at the web application's web caches
-- in the period, slowest or latest first: the visitor (by page) or page, response and server time, ,
-- time, the visitor's system and browser, the name, the page's address.
CREATE ALIAS IF NOT EXISTS emd_mntr_user.gethitdetails AS $$
java.sql.ResultSet getHitDetails(java.sql.Connection c, String name, String type, String period, String metric, String by,
    String order, String query) throws java.sql.SQLException
{
    String key = "byDom".equals(by) ? "h.visitor_domain" : "byIp".equals(by) ? "h.visitor_ip"
        : "byReg".equals(by) ? "NVL((SELECT MAX(r.region_name) FROM mgmt_rt_regions r JOIN mgmt_rt_region_mapping g ON "
        + "g.region_guid = r.region_guid JOIN mgmt_rt_region_entries e ON e.id = g.id WHERE r.target_guid = w.target_guid "
        + "AND h.visitor_domain LIKE '%' || e.domain), h.visitor_domain)" : "h.url_filename";
    String sql = "SELECT " + (by == null || "byUrl".equals(by) ? "NVL(h.visitor_domain, h.visitor_ip)" : "h.url_filename")
        + ", h.total_latency_time, h.server_latency_time, CAST(NULL AS VARCHAR), h.collection_timestamp, "
        + "h.os_name, h.os_version, h.browser_name, h.browser_version, " + key + ", h.url_filename || NVL2(h.url_link_params, '?' || "
        + "h.url_link_params, '') FROM mgmt_rt_metrics_raw h JOIN mgmt_target_memberships m ON m.member_target_guid = h.target_guid "
        + "JOIN mgmt_targets w ON w.target_guid = m.composite_target_guid AND w.target_name = ? AND w.target_type = ? "
        + "WHERE h.collection_timestamp >= SYSDATE - CAST(? AS INT) AND " + key + " = ? ORDER BY "
        + ("recentFirst".equals(order) ? "h.collection_timestamp DESC" : "h.total_latency_time DESC");
    java.sql.PreparedStatement p = c.prepareStatement(sql);
    String[] in = { name, type, "byMonth".equals(period) ? "31" : "byWeek".equals(period) ? "7" : "1", query };
    for (int i = 0; i < in.length; i++)
        p.setString(i + 1, in[i]);
    return p.executeQuery();
}
$$;
-- GETRESPONSETIMESERIES(name, type, period byDay|byWeek|byMonth, metric, by byUrl|byDom|byIp|byReg|
-- byWebserver|byWebserverbyUrl, page | domain | visitor | region (none: all), CURSOR): the end users'
-- hits of the web application's web caches in the period by hour (by day for byMonth): the page,
-- domain, visitor or region (by web server: the web cache), the hour, average and server's average
-- response time, hits.
CREATE ALIAS IF NOT EXISTS emd_mntr_user.getresponsetimeseries AS $$
java.sql.ResultSet getResponseTimeseries(java.sql.Connection c, String name, String type, String period, String metric,
    String by, String query) throws java.sql.SQLException
{
    String obj = "byDom".equals(by) ? "h.visitor_domain" : "byIp".equals(by) ? "h.visitor_ip"
        : "byReg".equals(by) ? "NVL((SELECT MAX(r.region_name) FROM mgmt_rt_regions r JOIN mgmt_rt_region_mapping g ON "
        + "g.region_guid = r.region_guid JOIN mgmt_rt_region_entries e ON e.id = g.id WHERE r.target_guid = w.target_guid "
        + "AND h.visitor_domain LIKE '%' || e.domain), h.visitor_domain)" : "h.url_filename";
    String key = by != null && by.startsWith("byWebserver") ? "NVL(s.display_name, s.target_name)" : obj;
    String time = "DATE_TRUNC('" + ("byMonth".equals(period) ? "DAY" : "HOUR") + "', h.collection_timestamp)";
    java.sql.PreparedStatement p = c.prepareStatement("SELECT " + key + ", " + time + ", CAST(AVG(h.total_latency_time) AS "
        + "DECIMAL(20, 2)), CAST(AVG(h.server_latency_time) AS DECIMAL(20, 2)), COUNT(*) FROM mgmt_rt_metrics_raw h "
        + "JOIN mgmt_targets s ON s.target_guid = h.target_guid JOIN mgmt_target_memberships m ON m.member_target_guid = h.target_guid "
        + "JOIN mgmt_targets w ON w.target_guid = m.composite_target_guid WHERE w.target_name = ? AND w.target_type = ? "
        + "AND h.collection_timestamp >= SYSDATE - CAST(? AS INT) AND (CAST(? AS VARCHAR) IS NULL OR " + obj + " = ?) "
        + "GROUP BY " + key + ", " + time + " ORDER BY 2, 1");
    String[] in = { name, type, "byMonth".equals(period) ? "31" : "byWeek".equals(period) ? "7" : "1", query, query };
    for (int i = 0; i < in.length; i++)
        p.setString(i + 1, in[i]);
    return p.executeQuery();
}
$$;
-- GETMETRICSRESPONSETIMESERIES(name, type, period, warning OUT, critical OUT, CURSOR): the web application's
-- end users' response time over all its pages as GETRESPONSETIMESERIES gives it (the application's name in
-- place of a page), with the response time thresholds set on it (http_response total_response_time).
CREATE ALIAS IF NOT EXISTS emd_mntr_user.getmetricsresponsetimeseries AS $$
java.sql.ResultSet getMetricsResponseTimeseries(java.sql.Connection c, String name, String type, String period, String warning,
    String critical, String cursor) throws java.sql.SQLException
{
    String time = "DATE_TRUNC('" + ("byMonth".equals(period) ? "DAY" : "HOUR") + "', h.collection_timestamp)";
    String threshold = "(SELECT MAX(h.%s_threshold) FROM mgmt_metric_thresholds h JOIN mgmt_metrics m ON m.metric_guid = h.metric_guid "
        + "JOIN mgmt_targets t ON t.target_guid = h.target_guid WHERE t.target_name = ? AND t.target_type = ? "
        + "AND m.metric_name = 'http_response' AND m.metric_column = 'total_response_time')";
    java.sql.PreparedStatement row = c.prepareStatement("SELECT CAST(? AS VARCHAR), CAST(? AS VARCHAR), CAST(? AS VARCHAR), "
        + String.format(threshold, "warning") + ", " + String.format(threshold, "critical") + ", CAST(? AS JAVA_OBJECT)");
    String[] in = { name, type, period, name, type, name, type };
    for (int i = 0; i < in.length; i++)
        row.setString(i + 1, in[i]);
    row.setObject(8, new Object[] { "SELECT w.target_name, " + time + ", CAST(AVG(h.total_latency_time) AS DECIMAL(20, 2)), "
        + "CAST(AVG(h.server_latency_time) AS DECIMAL(20, 2)), COUNT(*) FROM mgmt_rt_metrics_raw h JOIN mgmt_target_memberships m "
        + "ON m.member_target_guid = h.target_guid JOIN mgmt_targets w ON w.target_guid = m.composite_target_guid "
        + "WHERE w.target_name = ? AND w.target_type = ? AND h.collection_timestamp >= SYSDATE - CAST(? AS INT) "
        + "GROUP BY w.target_name, " + time + " ORDER BY 2", name, type, "byMonth".equals(period) ? "31" : "byWeek".equals(period) ? "7" : "1" },
        java.sql.Types.JAVA_OBJECT);
    return row.executeQuery();
}
$$;
-- GETRESPONSEDIST(name, type, period, metric, by byUrl|byDom|byIp|byReg, page | domain | visitor |
-- region, kind (0 response time, the one asked), CURSOR): its end-user hits in the period by whole
-- seconds of response time: the seconds, the hits.
CREATE ALIAS IF NOT EXISTS emd_mntr_user.getresponsedist AS $$
java.sql.ResultSet getResponseDist(java.sql.Connection c, String name, String type, String period, String metric, String by,
    String query, Integer kind) throws java.sql.SQLException
{
    String obj = "byDom".equals(by) ? "h.visitor_domain" : "byIp".equals(by) ? "h.visitor_ip"
        : "byReg".equals(by) ? "NVL((SELECT MAX(r.region_name) FROM mgmt_rt_regions r JOIN mgmt_rt_region_mapping g ON "
        + "g.region_guid = r.region_guid JOIN mgmt_rt_region_entries e ON e.id = g.id WHERE r.target_guid = w.target_guid "
        + "AND h.visitor_domain LIKE '%' || e.domain), h.visitor_domain)" : "h.url_filename";
    java.sql.PreparedStatement p = c.prepareStatement("SELECT CAST(s AS VARCHAR), COUNT(*) FROM (SELECT "
        + "FLOOR(h.total_latency_time / 1000) s FROM mgmt_rt_metrics_raw h JOIN mgmt_target_memberships m "
        + "ON m.member_target_guid = h.target_guid JOIN mgmt_targets w ON w.target_guid = m.composite_target_guid "
        + "WHERE w.target_name = ? AND w.target_type = ? AND h.collection_timestamp >= SYSDATE - CAST(? AS INT) AND " + obj
        + " = ?) GROUP BY s ORDER BY s");
    String[] in = { name, type, "byMonth".equals(period) ? "31" : "byWeek".equals(period) ? "7" : "1", query };
    for (int i = 0; i < in.length; i++)
        p.setString(i + 1, in[i]);
    return p.executeQuery();
}
$$;
-- ADDREGIONENTRY(region guid, domain or subnet, its least and most address (-1, 0: a domain)):
-- the entry (one for each domain or subnet, shared by the regions that name it) mapped to the
-- region; 0.
CREATE ALIAS IF NOT EXISTS emd_mntr_user.addregionentry AS $$
Integer addRegionEntry(java.sql.Connection c, String region, String member, Long min, Long max) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("MERGE INTO mgmt_rt_region_entries e USING (SELECT CAST(? AS VARCHAR) d) v "
        + "ON (e.domain = v.d) WHEN NOT MATCHED THEN INSERT (id, domain, min_ip, max_ip) VALUES (NEXT VALUE FOR "
        + "mgmt_rt_region_entry_seq, v.d, ?, ?)");
    p.setString(1, member);
    p.setObject(2, min == null || min < 0 ? null : min);
    p.setObject(3, min == null || min < 0 ? null : max);
    p.execute();
    p = c.prepareStatement("INSERT INTO mgmt_rt_region_mapping (region_guid, id) SELECT HEXTORAW(?), id FROM mgmt_rt_region_entries "
        + "WHERE domain = ?");
    p.setString(1, region);
    p.setString(2, member);
    p.execute();
    return 0;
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
    String beacons = "SELECT UPPER(RAWTOHEX(t.target_guid)), t.target_name, t.target_type, t.emd_url FROM mgmt_targets t "
        + "WHERE t.emd_url IS NOT NULL AND (t.target_guid IN (SELECT beacon_target_guid FROM mgmt_bcn_target WHERE "
        + "target_guid = HEXTORAW(?1) AND is_removing <> 'Y') OR t.target_guid = HEXTORAW(?1) AND t.target_type = 'oracle_beacon')";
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
-- application; the beacons (guid, name, type, agent URL: the application's, or the beacon whose
-- own transaction it is) get the transaction's removal, their answers saved by
-- EMD_BCN_TXN_SET_STATUS. Without beacons a deleted transaction goes at once, a stopped one is not
-- monitored. Errors: 5 the application is locked, 6 no such transaction, 8 the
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
-- not monitored (S); a beacon is in sync when it took each change, else out of sync (a removed
-- one stays, removing); the application is unlocked.
CREATE ALIAS IF NOT EXISTS emd_bcntxn.emd_bcn_txn_set_status AS $$
java.sql.ResultSet emdBcnTxnSetStatus(java.sql.Connection c, String guid, String[][] answers, Integer err, String msg)
    throws java.sql.SQLException
{
    boolean columns = c.getMetaData().getURL().startsWith("jdbc:columnlist");
    // a beacon added or removed (EMD_BCN_SET_BCNS): in sync when its agent took every transaction's
    // change, a removed one then goes
    java.util.Map<String, Boolean> beacons = new java.util.HashMap<String, Boolean>();
    for (String[] a : answers == null || columns ? new String[0][] : answers)
        beacons.merge(a[0], "S".equals(a[4]), Boolean::logicalAnd);
    for (java.util.Map.Entry<String, Boolean> b : beacons.entrySet())
    {
        java.sql.PreparedStatement p = c.prepareStatement(b.getValue() ? "DELETE FROM mgmt_bcn_target WHERE target_guid = "
            + "HEXTORAW(?) AND beacon_target_guid = HEXTORAW(?) AND is_removing = 'Y'" : "UPDATE mgmt_bcn_target SET in_sync = 'N' "
            + "WHERE target_guid = HEXTORAW(?) AND beacon_target_guid = HEXTORAW(?)");
        p.setString(1, guid);
        p.setString(2, b.getKey());
        p.execute();
        if (b.getValue())
        {
            p = c.prepareStatement("UPDATE mgmt_bcn_target SET in_sync = 'Y' WHERE target_guid = HEXTORAW(?) AND "
                + "beacon_target_guid = HEXTORAW(?)");
            p.setString(1, guid);
            p.setString(2, b.getKey());
            p.execute();
        }
    }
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
    // the push's end: its changes and the unlocking are seen by others at once (the console commits
    // the request's work only after its page was sent)
    if (!columns)
        c.commit();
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
-- operator, critical, operator), push Y|N, transaction guid OUT, version OUT, beacons OUT (pushed:
-- those that get it, guid, name, type, agent URL), error code, message): the new transaction,
-- monitored, its steps and thresholds; a name the application has already is refused (3).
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
        + "CAST(NULL AS VARCHAR ARRAY), CAST(? AS VARCHAR), CAST(? AS VARCHAR), 0, CASE WHEN ? = 'Y' AND ? IS NOT NULL THEN "
        + "CAST(EMD_BCNTXN.OBJECTS(?, ?) AS JAVA_OBJECT) END, CAST(? AS INT), CAST(NULL AS VARCHAR)");
    p.setString(1, guid);
    p.setString(2, push);
    p.setString(3, id);
    p.setString(4, push);
    p.setString(5, id);
    // pushed: the beacons that get the transaction (guid, name, type, agent URL): the application's,
    // or the beacon whose own it is
    p.setString(6, "SELECT UPPER(RAWTOHEX(t.target_guid)), t.target_name, t.target_type, t.emd_url FROM mgmt_targets t "
        + "WHERE t.emd_url IS NOT NULL AND (t.target_guid IN (SELECT beacon_target_guid FROM mgmt_bcn_target WHERE "
        + "target_guid = HEXTORAW(?1) AND is_removing <> 'Y') OR t.target_guid = HEXTORAW(?1) AND t.target_type = 'oracle_beacon')");
    p.setString(7, guid);
    p.setInt(8, code);
    return p.executeQuery();
}
$$;

-- EMD_BCN_TXN_VIEW(web application guid, transaction guid, transaction OUT, steps OUT, thresholds
-- OUT (the transaction's own, of no beacon), error code, message): the transaction as
-- EMD_BCN_TXN_CREATE takes it, each object an array of its attributes; 6 no such transaction.
CREATE ALIAS IF NOT EXISTS emd_bcntxn.emd_bcn_txn_view AS $$
java.sql.ResultSet emdBcnTxnView(java.sql.Connection c, String guid, String txn, String def, String steps, String thresholds,
    Integer err, String msg) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("SELECT UPPER(RAWTOHEX(d.txn_guid)), CASE d.txn_type WHEN 'HTTP' THEN 1 "
        + "ELSE 2 END, d.name, d.description, d.is_representative, d.version, CAST(d.collection_interval AS NUMBER(38)), d.failure_string, "
        + "d.timezone_region, UPPER(RAWTOHEX(d.txn_guid)), h.request_mode, h.url, h.method, h.target_frame, h.headers, h.post_data, "
        + "h.anchor_hint, h.hidden_input_hint, h.auth_realm, h.auth_user, h.auth_password, g.hostname, g.ping_mode, g.num_packets, "
        + "g.max_ttl, g.timeout FROM mgmt_bcn_txn_defn d LEFT JOIN mgmt_bcn_txn_http h ON h.txn_guid = d.txn_guid LEFT JOIN "
        + "mgmt_bcn_txn_ping g ON g.txn_guid = d.txn_guid WHERE d.target_guid = HEXTORAW(?) AND d.txn_guid = HEXTORAW(?) ORDER BY h.step");
    p.setString(1, guid);
    p.setString(2, txn);
    java.sql.ResultSet r = p.executeQuery();
    Object[] defn = null;
    java.util.List<Object[]> stepList = new java.util.ArrayList<Object[]>();
    while (r.next())
    {
        Object[] row = new Object[26];
        for (int i = 0; i < row.length; i++)
            row[i] = r.getObject(i + 1);
        defn = java.util.Arrays.copyOf(row, 9);
        if (row[11] != null || row[21] != null)
            stepList.add(java.util.Arrays.copyOfRange(row, 9, 26));
    }
    p = c.prepareStatement("SELECT UPPER(RAWTOHEX(beacon_target_guid)), UPPER(RAWTOHEX(txn_guid)), metric_name, metric_column, "
        + "warning_threshold, warning_operator, critical_threshold, critical_operator FROM mgmt_bcn_threshold "
        + "WHERE txn_guid = HEXTORAW(?) AND beacon_target_guid IS NULL");
    p.setString(1, txn);
    r = p.executeQuery();
    java.util.List<Object[]> thresholdList = new java.util.ArrayList<Object[]>();
    while (r.next())
        thresholdList.add(new Object[] { r.getObject(1), r.getObject(2), r.getObject(3), r.getObject(4), r.getObject(5),
                                         r.getObject(6), r.getObject(7), r.getObject(8) });
    java.sql.PreparedStatement row = c.prepareStatement("SELECT CAST(? AS VARCHAR), CAST(? AS VARCHAR), CAST(? AS JAVA_OBJECT), "
        + "CAST(? AS JAVA_OBJECT), CAST(? AS JAVA_OBJECT), CAST(? AS INT), CAST(NULL AS VARCHAR)");
    row.setString(1, guid);
    row.setString(2, txn);
    row.setObject(3, defn, java.sql.Types.JAVA_OBJECT);
    row.setObject(4, stepList, java.sql.Types.JAVA_OBJECT);
    row.setObject(5, thresholdList, java.sql.Types.JAVA_OBJECT);
    row.setInt(6, defn == null ? 6 : 0);
    return row.executeQuery();
}
$$;

-- EMD_BCN_GET_BCN_HP_HOME_DATA(beacon, in sync OUT (0 when its own transactions, the beacon as its
-- own target, are not yet at the beacon: the home page's Sync), properties CURSOR (proxyHost, proxyPort, dontProxyFor ...), error code,
-- message).
CREATE ALIAS IF NOT EXISTS emd_bcntxn.emd_bcn_get_bcn_hp_home_data AS $$
java.sql.ResultSet emdBcnGetBcnHpHomeData(java.sql.Connection c, String name, Integer sync, String props, Integer err,
    String msg) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("SELECT CAST(? AS VARCHAR), CASE WHEN EXISTS (SELECT 1 FROM mgmt_bcn_target b "
        + "JOIN mgmt_targets t ON t.target_guid = b.beacon_target_guid WHERE t.target_name = ? AND t.target_type = 'oracle_beacon' "
        + "AND b.target_guid = b.beacon_target_guid AND b.in_sync = 'N') THEN 0 ELSE 1 END, CAST(? AS JAVA_OBJECT), 0, CAST(NULL AS VARCHAR)");
    p.setString(1, name);
    p.setString(2, name);
    p.setObject(3, new Object[] { "SELECT p.property_name, p.property_value FROM mgmt_target_properties p JOIN mgmt_targets t "
        + "ON t.target_guid = p.target_guid WHERE t.target_name = ? AND t.target_type = 'oracle_beacon'", name },
        java.sql.Types.JAVA_OBJECT);
    return p.executeQuery();
}
$$;
-- EMD_BCN_GET_BCN_WEBSITES(beacon, type, CURSOR, error code, message): the web applications the
-- beacon watches, not itself (defines their availability Y|N, name, type, display name, type label).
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
        + "AND b.target_guid <> b.beacon_target_guid ORDER BY w.target_name", name, type }, java.sql.Types.JAVA_OBJECT);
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

-- Web applications' own definitions (webapp/admin/*): its components (both membership tables), its
-- properties (homepageUrl, proxyHost, proxyPort, dontProxyFor), its agent (emd_url); a new one is
-- its own beacon, defining its availability.
CREATE TABLE IF NOT EXISTS mgmt_flat_target_memberships (composite_target_name VARCHAR2(256),
  composite_target_type VARCHAR2(64), composite_target_guid RAW(16), member_target_name VARCHAR2(256),
  member_target_type VARCHAR2(64), member_target_guid RAW(16));
ALTER TABLE mgmt_target_properties ADD COLUMN IF NOT EXISTS property_type VARCHAR2(64) DEFAULT 'INSTANCE';
ALTER TABLE mgmt_targets ADD COLUMN IF NOT EXISTS is_group NUMBER(1) DEFAULT 0;
CREATE SCHEMA IF NOT EXISTS mgmt_website_target;
-- MEMBERS(composite name, type, members (name, type), add Y | remove N): the composite target's
-- members in both membership tables; an unknown member is refused (SQLException).
CREATE ALIAS IF NOT EXISTS mgmt_website_target.members AS $$
void members(java.sql.Connection c, String name, String type, String[][] members, String add) throws java.sql.SQLException
{
    for (int i = 0; members != null && i < members.length; i++)
        for (String table : new String[] { "mgmt_target_memberships", "mgmt_flat_target_memberships" })
        {
            java.sql.PreparedStatement p = c.prepareStatement("Y".equals(add)
                ? "INSERT INTO " + table + " SELECT w.target_name, w.target_type, w.target_guid, m.target_name, m.target_type, "
                  + "m.target_guid FROM mgmt_targets w, mgmt_targets m WHERE w.target_name = ? AND w.target_type = ? "
                  + "AND m.target_name = ? AND m.target_type = ?"
                : "DELETE FROM " + table + " WHERE composite_target_name = ? AND composite_target_type = ? "
                  + "AND member_target_name = ? AND member_target_type = ?");
            p.setString(1, name);
            p.setString(2, type);
            p.setString(3, members[i][0]);
            p.setString(4, members[i][1]);
            if (p.executeUpdate() == 0 && "Y".equals(add))
                throw new java.sql.SQLException("no such target: " + members[i][0] + " (" + members[i][1] + ")");
        }
}
$$;
-- PROPERTIES(target name, type, properties (name, type, value)): the target's properties, replaced
-- by name.
CREATE ALIAS IF NOT EXISTS mgmt_website_target.properties AS $$
void properties(java.sql.Connection c, String name, String type, String[][] props) throws java.sql.SQLException
{
    for (int i = 0; props != null && i < props.length; i++)
    {
        java.sql.PreparedStatement p = c.prepareStatement("DELETE FROM mgmt_target_properties WHERE property_name = ? "
            + "AND target_guid = (SELECT target_guid FROM mgmt_targets WHERE target_name = ? AND target_type = ?)");
        p.setString(1, props[i][0]);
        p.setString(2, name);
        p.setString(3, type);
        p.execute();
        p = c.prepareStatement("INSERT INTO mgmt_target_properties (target_guid, property_name, property_type, property_value) "
            + "SELECT target_guid, ?, NVL(?, 'INSTANCE'), ? FROM mgmt_targets WHERE target_name = ? AND target_type = ?");
        p.setString(1, props[i][0]);
        p.setString(2, props[i][1]);
        p.setString(3, props[i][2]);
        p.setString(4, name);
        p.setString(5, type);
        p.execute();
    }
}
$$;
-- ADDWEBSITE(name, type, agent host, agent URL, components (name, type), properties (name, type,
-- value), error code OUT, result OUT): the new web application; errors 1 (its name is taken or a
-- component unknown: the reason), 26 no components, 29 no agent URL.
CREATE ALIAS IF NOT EXISTS mgmt_website_target.addwebsite AS $$
java.sql.ResultSet addWebsite(java.sql.Connection c, String name, String type, String host, String url, String[][] members,
    String[][] props, Integer err, String result) throws java.sql.SQLException
{
    int code = members == null || members.length == 0 ? 26 : url == null || url.trim().length() == 0 ? 29 : 0;
    String reason = null;
    java.sql.PreparedStatement p = c.prepareStatement("SELECT COUNT(*) FROM mgmt_targets WHERE target_name = ? AND target_type = ?");
    for (int i = -1; code == 0 && i < members.length; i++)
    {
        p.setString(1, i < 0 ? name : members[i][0]);
        p.setString(2, i < 0 ? type : members[i][1]);
        java.sql.ResultSet r = p.executeQuery();
        r.next();
        if ((r.getInt(1) > 0) == (i < 0))
        {
            code = 1;
            reason = i < 0 ? "target exists: " + name + " (" + type + ")" : "no such target: " + members[i][0] + " (" + members[i][1] + ")";
        }
    }
    // the engine also runs the call for its columns (the connection jdbc:columnlist): no writes then
    if (code == 0 && !c.getMetaData().getURL().startsWith("jdbc:columnlist"))
    {
        p = c.prepareStatement("INSERT INTO mgmt_targets (target_guid, target_name, target_type, type_meta_ver, type_display_name, "
            + "display_name, host_name, emd_url, owner) VALUES (HASH('MD5', ? || ';' || ?), ?, ?, '1.0', 'Web Application', ?, ?, ?, "
            + "MGMT_USER.GET_CURRENT_EM_USER())");
        String[] values = { type, name, name, type, name, host, url };
        for (int i = 0; i < values.length; i++)
            p.setString(i + 1, values[i]);
        p.execute();
        p = c.prepareStatement("INSERT INTO mgmt_bcn_target (target_guid, beacon_target_guid, participates_avail) "
            + "SELECT target_guid, target_guid, 'Y' FROM mgmt_targets WHERE target_name = ? AND target_type = ?");
        p.setString(1, name);
        p.setString(2, type);
        p.execute();
        p = c.prepareStatement("CALL MGMT_WEBSITE_TARGET.MEMBERS(?, ?, ?, 'Y')");
        p.setString(1, name);
        p.setString(2, type);
        p.setObject(3, members);
        p.execute();
        p = c.prepareStatement("CALL MGMT_WEBSITE_TARGET.PROPERTIES(?, ?, ?)");
        p.setString(1, name);
        p.setString(2, type);
        p.setObject(3, props);
        p.execute();
    }
    java.sql.PreparedStatement row = c.prepareStatement("SELECT CAST(? AS VARCHAR), CAST(? AS VARCHAR), CAST(? AS VARCHAR), "
        + "CAST(? AS VARCHAR), CAST(NULL AS VARCHAR ARRAY), CAST(NULL AS VARCHAR ARRAY), CAST(? AS INT), CAST(? AS VARCHAR)");
    String[] values = { name, type, host, url };
    for (int i = 0; i < values.length; i++)
        row.setString(i + 1, values[i]);
    row.setInt(5, code);
    row.setString(6, reason);
    return row.executeQuery();
}
$$;
-- GETWEBSITEDATA(name, type, agent OUT (the agent target of its URL, else a host there), component
-- types OUT (type, label), CURSORs: the application (name, agent URL), its properties (name,
-- value), its components (name, type)).
CREATE ALIAS IF NOT EXISTS mgmt_website_target.getwebsitedata AS $$
java.sql.ResultSet getWebsiteData(java.sql.Connection c, String name, String type, String agent, String types, String basic,
    String props, String members) throws java.sql.SQLException
{
    String website = "(SELECT target_guid FROM mgmt_targets WHERE target_name = ? AND target_type = ?)";
    java.sql.PreparedStatement row = c.prepareStatement("SELECT CAST(? AS VARCHAR), CAST(? AS VARCHAR), (SELECT COALESCE(MAX(CASE "
        + "WHEN a.target_type = 'oracle_emd' THEN a.target_name END), MAX(a.host_name), MAX(w.emd_url)) FROM mgmt_targets w "
        + "LEFT JOIN mgmt_targets a ON a.emd_url = w.emd_url WHERE w.target_guid = " + website + "), CAST(EMD_BCNTXN.OBJECTS('SELECT DISTINCT t.target_type, t.type_display_name "
        + "FROM mgmt_target_memberships m JOIN mgmt_targets t ON t.target_guid = m.member_target_guid WHERE m.composite_target_guid = "
        + website.replace("'", "''") + "', ?, ?) AS JAVA_OBJECT), CAST(? AS JAVA_OBJECT), CAST(? AS JAVA_OBJECT), CAST(? AS JAVA_OBJECT)");
    String[] values = { name, type, name, type, name, type };
    for (int i = 0; i < values.length; i++)
        row.setString(i + 1, values[i]);
    row.setObject(7, new Object[] { "SELECT target_name, emd_url FROM mgmt_targets WHERE target_name = ? AND target_type = ?", name,
        type }, java.sql.Types.JAVA_OBJECT);
    row.setObject(8, new Object[] { "SELECT property_name, property_value FROM mgmt_target_properties WHERE target_guid = " + website,
        name, type }, java.sql.Types.JAVA_OBJECT);
    row.setObject(9, new Object[] { "SELECT member_target_name, member_target_type FROM mgmt_target_memberships "
        + "WHERE composite_target_guid = " + website + " ORDER BY 1", name, type }, java.sql.Types.JAVA_OBJECT);
    return row.executeQuery();
}
$$;
-- GETEMDHOSTANDURLS(components (name, type), agents OUT): the agents of the components, each
-- (URL, agent: its target's name, else its host).
CREATE ALIAS IF NOT EXISTS mgmt_website_target.getemdhostandurls AS $$
java.sql.ResultSet getEmdHostAndUrls(java.sql.Connection c, String[][] members, String agents) throws java.sql.SQLException
{
    java.util.Map<String, Object[]> found = new java.util.LinkedHashMap<String, Object[]>();
    java.sql.PreparedStatement p = c.prepareStatement("SELECT t.emd_url, NVL((SELECT MAX(a.target_name) FROM mgmt_targets a "
        + "WHERE a.target_type = 'oracle_emd' AND a.emd_url = t.emd_url), t.host_name) FROM mgmt_targets t "
        + "WHERE t.target_name = ? AND t.target_type = ? AND t.emd_url IS NOT NULL");
    for (int i = 0; members != null && i < members.length; i++)
    {
        p.setString(1, members[i][0]);
        p.setString(2, members[i][1]);
        java.sql.ResultSet r = p.executeQuery();
        if (r.next())
            found.putIfAbsent(r.getString(1), new Object[] { r.getString(1), r.getString(2) });
    }
    java.sql.PreparedStatement row = c.prepareStatement("SELECT CAST(NULL AS VARCHAR ARRAY), CAST(? AS JAVA_OBJECT)");
    row.setObject(1, new java.util.ArrayList<Object[]>(found.values()), java.sql.Types.JAVA_OBJECT);
    return row.executeQuery();
}
$$;
-- MGMT_TARGET.MODIFY_TARGET(name, type, properties (name, type, value), members added, members
-- removed (name, type), replaced properties, display name): a target's properties, members and
-- display name.
CREATE ALIAS IF NOT EXISTS mgmt_target.modify_target AS $$
void modifyTarget(java.sql.Connection c, String name, String type, String[][] props, String[][] added, String[][] removed,
    String[][] replaced, String display) throws java.sql.SQLException
{
    if (c.getMetaData().getURL().startsWith("jdbc:columnlist"))
        return;
    java.sql.PreparedStatement p = c.prepareStatement("SELECT COUNT(*) FROM mgmt_targets WHERE target_name = ? AND target_type = ?");
    p.setString(1, name);
    p.setString(2, type);
    java.sql.ResultSet r = p.executeQuery();
    r.next();
    if (r.getInt(1) == 0)
        throw new java.sql.SQLException("no such target: " + name + " (" + type + ")");
    for (String[][] list : new String[][][] { props, replaced })
    {
        p = c.prepareStatement("CALL MGMT_WEBSITE_TARGET.PROPERTIES(?, ?, ?)");
        p.setString(1, name);
        p.setString(2, type);
        p.setObject(3, list);
        p.execute();
    }
    for (int i = 0; i < 2; i++)
    {
        p = c.prepareStatement("CALL MGMT_WEBSITE_TARGET.MEMBERS(?, ?, ?, ?)");
        p.setString(1, name);
        p.setString(2, type);
        p.setObject(3, i == 0 ? removed : added);
        p.setString(4, i == 0 ? "N" : "Y");
        p.execute();
    }
    p = c.prepareStatement("UPDATE mgmt_targets SET display_name = NVL(?, display_name) WHERE target_name = ? AND target_type = ?");
    p.setString(1, display);
    p.setString(2, name);
    p.setString(3, type);
    p.execute();
}
$$;
-- EMD_BCN_TXN_SET_AVAIL_LIST(web application guid, beacons (guids), error code, message): the
-- beacons that define the application's availability.
CREATE ALIAS IF NOT EXISTS emd_bcntxn.emd_bcn_txn_set_avail_list AS $$
java.sql.ResultSet emdBcnTxnSetAvailList(java.sql.Connection c, String guid, String[] beacons, Integer err, String msg)
    throws java.sql.SQLException
{
    int code = beacons == null || beacons.length == 0 ? 2 : 0;
    if (code == 0 && !c.getMetaData().getURL().startsWith("jdbc:columnlist"))
    {
        java.sql.PreparedStatement p = c.prepareStatement("UPDATE mgmt_bcn_target SET participates_avail = CASE WHEN "
            + "ARRAY_CONTAINS(CAST(? AS VARCHAR ARRAY), UPPER(RAWTOHEX(beacon_target_guid))) THEN 'Y' ELSE 'N' END "
            + "WHERE target_guid = HEXTORAW(?)");
        p.setObject(1, beacons);
        p.setString(2, guid);
        p.execute();
    }
    java.sql.PreparedStatement row = c.prepareStatement("SELECT CAST(? AS VARCHAR), CAST(NULL AS VARCHAR ARRAY), CAST(? AS INT), "
        + "CAST(NULL AS VARCHAR)");
    row.setString(1, guid);
    row.setInt(2, code);
    return row.executeQuery();
}
$$;
-- EMD_BCN_TXN_SET_AVAIL(web application guid, transaction guid, beacons (guids), error code,
-- message): the transaction and beacons that define the application's availability.
CREATE ALIAS IF NOT EXISTS emd_bcntxn.emd_bcn_txn_set_avail AS $$
java.sql.ResultSet emdBcnTxnSetAvail(java.sql.Connection c, String guid, String txn, String[] beacons, Integer err, String msg)
    throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("SELECT COUNT(*) FROM mgmt_bcn_txn_defn WHERE target_guid = HEXTORAW(?) "
        + "AND txn_guid = HEXTORAW(?)");
    p.setString(1, guid);
    p.setString(2, txn);
    java.sql.ResultSet r = p.executeQuery();
    r.next();
    int code = r.getInt(1) == 0 ? 6 : 0;
    if (code == 0 && !c.getMetaData().getURL().startsWith("jdbc:columnlist"))
    {
        p = c.prepareStatement("UPDATE mgmt_bcn_txn_defn SET is_representative = CASE WHEN txn_guid = HEXTORAW(?) THEN 'Y' "
            + "ELSE 'N' END WHERE target_guid = HEXTORAW(?)");
        p.setString(1, txn);
        p.setString(2, guid);
        p.execute();
        p = c.prepareStatement("CALL EMD_BCNTXN.EMD_BCN_TXN_SET_AVAIL_LIST(?, ?, NULL, NULL)");
        p.setString(1, guid);
        p.setObject(2, beacons);
        r = p.executeQuery();
        r.next();
        code = r.getInt(3);
    }
    java.sql.PreparedStatement row = c.prepareStatement("SELECT CAST(? AS VARCHAR), CAST(? AS VARCHAR), CAST(NULL AS VARCHAR ARRAY), "
        + "CAST(? AS INT), CAST(NULL AS VARCHAR)");
    row.setString(1, guid);
    row.setString(2, txn);
    row.setInt(3, code);
    return row.executeQuery();
}
$$;
-- EMD_BCN_GET_TXN_DATA(target, type, beacon, transaction, metric, column (null: all), axis of all
-- (bcn|avl|txn|met|time|''), period p1h|p24h|p7d|p31d, most, least, last and first time, OUT:
-- transaction name, beacon name, warning and critical threshold, CURSORs: chart (time, the other
-- axis' name, value), current values (time, transaction, beacon, column, value, text), averages of
-- the period (transaction, beacon, column, value), the target's transactions (name, guid,
-- availability Y|N), its beacons (name, guid, W: the target itself | B), error code, message): the
-- target's values of the metric by transaction and beacon (a composite key's parts; a key of its
-- own is the target itself, beacon '-').
CREATE ALIAS IF NOT EXISTS emd_bcntxn.emd_bcn_get_txn_data AS $$
java.sql.ResultSet emdBcnGetTxnData(java.sql.Connection c, String name, String type, String bcnId, String txnId, String metric,
    String column, String axis, String period, String most, String least, java.sql.Timestamp last, java.sql.Timestamp first,
    String txnName, String bcnName, String warn, String crit, String chart, String current, String average, String txns,
    String bcns, Integer err, String msg) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("SELECT UPPER(RAWTOHEX(target_guid)), (SELECT name FROM mgmt_bcn_txn_defn "
        + "WHERE txn_guid = HEXTORAW(?)), (SELECT target_name FROM mgmt_targets WHERE target_guid = HEXTORAW(?)) FROM mgmt_targets "
        + "WHERE target_name = ? AND target_type = ?");
    p.setString(1, txnId);
    p.setString(2, bcnId);
    p.setString(3, name);
    p.setString(4, type);
    java.sql.ResultSet r = p.executeQuery();
    boolean found = r.next();
    String guid = found ? r.getString(1) : null;
    String txn = found ? r.getString(2) : null;
    String bcn = found ? r.getString(3) : null;
    boolean self = guid != null && guid.equalsIgnoreCase(bcnId);
    String values = "SELECT v.%s ts, NVL(k.key_part1_value, v.key_value) txn, NVL(k.key_part2_value, '-') bcn, m.metric_column col, "
        + "v.value num, v.string_value str FROM %s v JOIN mgmt_metrics m ON m.metric_guid = v.metric_guid AND m.metric_name = ? "
        + "AND m.target_type = ? LEFT JOIN mgmt_metrics_composite_keys k ON k.target_guid = v.target_guid "
        + "AND k.composite_key = v.key_value WHERE v.target_guid = HEXTORAW(?)";
    String avl = "SELECT CASE WHEN b.beacon_target_guid = b.target_guid THEN '-' ELSE t.target_name END FROM mgmt_bcn_target b "
        + "JOIN mgmt_targets t ON t.target_guid = b.beacon_target_guid WHERE b.target_guid = HEXTORAW(?) AND b.participates_avail = 'Y'";
    String where = " WHERE (CAST(? AS VARCHAR) IS NULL OR d.txn = ?) AND (CAST(? AS VARCHAR) IS NULL OR d.bcn = ?) AND (NVL(?, '-') <> 'avl' OR d.bcn IN ("
        + avl + "))";
    String[] keep = { txn, txn, self ? "-" : bcn, self ? "-" : bcn, axis, guid };
    int hours = "p1h".equals(period) ? 1 : "p7d".equals(period) ? 168 : "p31d".equals(period) ? 744 : 24;
    String inPeriod = " AND d.ts > DATEADD('HOUR', -" + hours + ", CURRENT_TIMESTAMP) AND (CAST(? AS VARCHAR) IS NULL OR d.col = ?) "
        + "AND (NVL(?, '-') <> 'time' OR d.col LIKE '%time') AND (CAST(? AS VARCHAR) IS NULL OR d.num <= CAST(? AS NUMBER)) "
        + "AND (CAST(? AS VARCHAR) IS NULL OR d.num >= CAST(? AS NUMBER)) AND (CAST(? AS TIMESTAMP) IS NULL OR d.ts <= ?) "
        + "AND (CAST(? AS TIMESTAMP) IS NULL OR d.ts >= ?)";
    String key = "met".equals(axis) || "time".equals(axis) ? "d.col"
        : "oracle_beacon".equals(type) || "txn".equals(axis) || self ? "d.txn" : "d.bcn";
    java.util.List<Object> raw = new java.util.ArrayList<Object>(java.util.Arrays.asList(metric, type, guid));
    raw.addAll(java.util.Arrays.asList(keep));
    java.util.List<Object> filtered = new java.util.ArrayList<Object>(raw);
    filtered.addAll(java.util.Arrays.asList(column, column, axis, most, most, least, least, last, last, first, first));
    String rawValues = "(" + String.format(values, "collection_timestamp", "mgmt_metrics_raw") + ") d" + where;
    java.util.List<Object> chartQuery = new java.util.ArrayList<Object>();
    chartQuery.add("SELECT FORMATDATETIME(d.ts, 'yyyy-MM-dd HH:mm:ss.S'), " + key + ", d.num FROM " + rawValues + inPeriod + " ORDER BY 1, 2");
    chartQuery.addAll(filtered);
    java.util.List<Object> currentQuery = new java.util.ArrayList<Object>();
    currentQuery.add("SELECT d.ts, d.txn, d.bcn, d.col, TO_CHAR(d.num), d.str FROM ("
        + String.format(values, "collection_timestamp", "mgmt_current_metrics") + ") d" + where + " ORDER BY 2, 3, 4");
    currentQuery.addAll(raw);
    java.util.List<Object> averageQuery = new java.util.ArrayList<Object>();
    averageQuery.add("SELECT d.txn, d.bcn, d.col, CAST(CAST(AVG(d.num) AS DECIMAL(20, 2)) AS VARCHAR) FROM " + rawValues + inPeriod
        + " AND d.num IS NOT NULL GROUP BY d.txn, d.bcn, d.col ORDER BY 1, 2, 3");
    averageQuery.addAll(filtered);
    p = c.prepareStatement("SELECT MAX(warning_threshold), MAX(critical_threshold) FROM mgmt_bcn_threshold WHERE txn_guid = HEXTORAW(?) "
        + "AND beacon_target_guid = HEXTORAW(?) AND metric_name = ? AND metric_column = ?");
    p.setString(1, txnId);
    p.setString(2, bcnId);
    p.setString(3, metric);
    p.setString(4, column);
    r = p.executeQuery();
    r.next();
    java.sql.PreparedStatement row = c.prepareStatement("SELECT CAST(? AS VARCHAR), CAST(? AS VARCHAR), CAST(? AS VARCHAR), "
        + "CAST(? AS VARCHAR), CAST(? AS VARCHAR), CAST(? AS VARCHAR), CAST(? AS VARCHAR), CAST(? AS VARCHAR), CAST(? AS VARCHAR), "
        + "CAST(? AS VARCHAR), CAST(? AS TIMESTAMP), CAST(? AS TIMESTAMP), CAST(? AS VARCHAR), CAST(? AS VARCHAR), CAST(? AS VARCHAR), "
        + "CAST(? AS VARCHAR), CAST(? AS JAVA_OBJECT), CAST(? AS JAVA_OBJECT), CAST(? AS JAVA_OBJECT), CAST(? AS JAVA_OBJECT), "
        + "CAST(? AS JAVA_OBJECT), CAST(? AS INT), CAST(? AS VARCHAR)");
    Object[] out = { name, type, bcnId, txnId, metric, column, axis, period, most, least, last, first, txn, self ? name : bcn,
        r.getString(1), r.getString(2), chartQuery.toArray(), currentQuery.toArray(), averageQuery.toArray(),
        new Object[] { "SELECT name, UPPER(RAWTOHEX(txn_guid)), is_representative FROM mgmt_bcn_txn_defn WHERE target_guid = "
            + "HEXTORAW(?) AND state <> 'D' ORDER BY name", guid },
        new Object[] { "SELECT t.target_name, UPPER(RAWTOHEX(t.target_guid)), CASE WHEN t.target_guid = HEXTORAW(?) THEN 'W' ELSE 'B' "
            + "END FROM mgmt_targets t LEFT JOIN mgmt_bcn_target b ON b.beacon_target_guid = t.target_guid AND b.target_guid = HEXTORAW(?) "
            + "WHERE t.target_guid = HEXTORAW(?) OR b.target_guid IS NOT NULL ORDER BY 3 DESC, 1", guid, guid, guid },
        found ? 0 : 2, found ? null : "no such target: " + name };
    for (int i = 0; i < out.length; i++)
        if (i >= 16 && i <= 20)
            row.setObject(i + 1, out[i], java.sql.Types.JAVA_OBJECT);
        else
            row.setObject(i + 1, out[i]);
    return row.executeQuery();
}
$$;
-- EMD_BCN_GET_BCN_HOME_PG_DATA(beacon, type, CURSORs: host (PING) data, URL (HTTP) data, host
-- transactions, URL transactions, host severities, URL severities; error code, message): the
-- beacon's own transactions (guid, name, URL or host, 1 when the beacon has it, else 0), their
-- current values (value, time, transaction guid, name, column, metric, key, URL or host; by
-- transaction) and current severities (transaction guid, key, column, message, severity).
CREATE ALIAS IF NOT EXISTS emd_bcntxn.emd_bcn_get_bcn_home_pg_data AS $$
java.sql.ResultSet emdBcnGetBcnHomePgData(java.sql.Connection c, String name, String type, String pingData, String httpData,
    String pingTxns, String httpTxns, String pingSevs, String httpSevs, Integer err, String msg) throws java.sql.SQLException
{
    String txns = "SELECT d.txn_guid, d.name, d.txn_type, d.state, NVL(h.url, p.hostname) address FROM mgmt_bcn_txn_defn d "
        + "JOIN mgmt_targets t ON t.target_guid = d.target_guid AND t.target_name = ? AND t.target_type = ? "
        + "LEFT JOIN mgmt_bcn_txn_http h ON h.txn_guid = d.txn_guid AND h.step = 1 LEFT JOIN mgmt_bcn_txn_ping p ON p.txn_guid = d.txn_guid "
        + "WHERE d.state <> 'D' AND d.txn_type = ?";
    String key = "JOIN mgmt_targets t ON t.target_guid = v.target_guid AND t.target_name = ? AND t.target_type = ? "
        + "LEFT JOIN mgmt_metrics_composite_keys k ON k.target_guid = v.target_guid AND k.composite_key = v.key_value "
        + "JOIN (" + txns + ") x ON x.name = NVL(k.key_part1_value, v.key_value)";
    java.sql.PreparedStatement row = c.prepareStatement("SELECT CAST(? AS VARCHAR), CAST(? AS VARCHAR), CAST(? AS JAVA_OBJECT), "
        + "CAST(? AS JAVA_OBJECT), CAST(? AS JAVA_OBJECT), CAST(? AS JAVA_OBJECT), CAST(? AS JAVA_OBJECT), CAST(? AS JAVA_OBJECT), 0, "
        + "CAST(NULL AS VARCHAR)");
    row.setString(1, name);
    row.setString(2, type);
    for (int i = 0; i < 2; i++)
    {
        String txnType = i == 0 ? "PING" : "HTTP";
        row.setObject(3 + i, new Object[] { "SELECT v.value, v.collection_timestamp, UPPER(RAWTOHEX(x.txn_guid)), x.name, "
            + "m.metric_column, m.metric_name, v.key_value, x.address FROM mgmt_current_metrics v JOIN mgmt_metrics m "
            + "ON m.metric_guid = v.metric_guid AND m.metric_name = ? " + key + " ORDER BY 3, 5",
            i == 0 ? "ping" : "http_response", name, type, name, type, txnType }, java.sql.Types.JAVA_OBJECT);
        row.setObject(5 + i, new Object[] { "SELECT UPPER(RAWTOHEX(x.txn_guid)), x.name, x.address, CASE WHEN x.state IN ('M', 'NM') "
            + "THEN '1' ELSE '0' END FROM (" + txns + ") x ORDER BY x.name", name, type, txnType }, java.sql.Types.JAVA_OBJECT);
        row.setObject(7 + i, new Object[] { "SELECT UPPER(RAWTOHEX(x.txn_guid)), v.key_value, m.metric_column, v.message, "
            + "CAST(v.severity_code AS VARCHAR) FROM mgmt_current_severity v LEFT JOIN mgmt_metrics m ON m.metric_guid = v.metric_guid "
            + key, name, type, name, type, txnType }, java.sql.Types.JAVA_OBJECT);
    }
    return row.executeQuery();
}
$$;

-- EMD_BCN_SET_BCNS(web application guid, its beacons' names (all it is to have), transactions OUT,
-- steps OUT, beacons added OUT, beacons removed OUT (guid, name, type, agent URL: those that get the
-- change), thresholds OUT (the transactions' own, for those added), names kept OUT, names removed
-- at once OUT (no transaction or agent to tell), error code, message): the monitored transactions
-- as EMD_BCN_TXN_VIEW gives them; an added beacon is out of sync until its agent's answer is saved
-- (EMD_BCN_TXN_SET_STATUS), a removed one stays, removing, until then; the application is locked
-- while they are pushed. Errors: 5 the application is locked, 12 a removed beacon defines its
-- availability.
CREATE ALIAS IF NOT EXISTS emd_bcntxn.emd_bcn_set_bcns AS $$
java.sql.ResultSet emdBcnSetBcns(java.sql.Connection c, String guid, String[] names, String txns, String steps, String add,
    String rm, String thresholds, String keep, String dbdel, Integer err, String msg) throws java.sql.SQLException
{
    java.util.Set<String> wanted = new java.util.HashSet<String>(java.util.Arrays.asList(names == null ? new String[0] : names));
    java.sql.PreparedStatement p = c.prepareStatement("SELECT COUNT(*) FROM mgmt_bcn_txn_defn WHERE target_guid = HEXTORAW(?) "
        + "AND state = 'M'");
    p.setString(1, guid);
    java.sql.ResultSet r = p.executeQuery();
    r.next();
    boolean monitored = r.getInt(1) > 0;
    p = c.prepareStatement("SELECT COUNT(*) FROM mgmt_bcn_target_lock WHERE target_guid = HEXTORAW(?)");
    p.setString(1, guid);
    r = p.executeQuery();
    r.next();
    int code = r.getInt(1) > 0 ? 5 : 0;
    // each beacon: its guid, name, type, agent URL, whether it is the application's (removing) and defines its availability
    p = c.prepareStatement("SELECT UPPER(RAWTOHEX(t.target_guid)), t.target_name, t.target_type, t.emd_url, b.is_removing, "
        + "b.participates_avail FROM mgmt_targets t LEFT JOIN mgmt_bcn_target b ON b.beacon_target_guid = t.target_guid AND "
        + "b.target_guid = HEXTORAW(?) WHERE t.target_type = 'oracle_beacon' ORDER BY t.target_name");
    p.setString(1, guid);
    r = p.executeQuery();
    java.util.List<Object[]> added = new java.util.ArrayList<Object[]>(), removed = new java.util.ArrayList<Object[]>();
    java.util.List<String> kept = new java.util.ArrayList<String>(), gone = new java.util.ArrayList<String>();
    java.util.List<String> sql = new java.util.ArrayList<String>(), binds = new java.util.ArrayList<String>();
    while (r.next())
    {
        String id = r.getString(1), name = r.getString(2), member = r.getString(5);
        Object[] beacon = { id, name, r.getString(3), r.getString(4) };
        boolean agent = beacon[3] != null && monitored;
        if (wanted.contains(name) && "N".equals(member))
            kept.add(name);
        else if (wanted.contains(name))
        {
            if (agent)
                added.add(beacon);
            sql.add(member == null ? "INSERT INTO mgmt_bcn_target (target_guid, beacon_target_guid, in_sync) VALUES (HEXTORAW(?), "
                    + "HEXTORAW(?), 'N')" : "UPDATE mgmt_bcn_target SET is_removing = 'N', in_sync = 'N' WHERE target_guid = HEXTORAW(?) "
                    + "AND beacon_target_guid = HEXTORAW(?)");
            binds.add(id);
        }
        else if (member != null)
        {
            if ("Y".equals(r.getString(6)))
                code = code == 0 ? 12 : code;
            if (agent)
                removed.add(beacon);
            else
                gone.add(name);
            sql.add(agent ? "UPDATE mgmt_bcn_target SET is_removing = 'Y' WHERE target_guid = HEXTORAW(?) AND beacon_target_guid = "
                    + "HEXTORAW(?)" : "DELETE FROM mgmt_bcn_target WHERE target_guid = HEXTORAW(?) AND beacon_target_guid = HEXTORAW(?)");
            binds.add(id);
        }
    }
    boolean push = !added.isEmpty() || !removed.isEmpty();
    if (push)
    {
        sql.add("INSERT INTO mgmt_bcn_target_lock (target_guid) VALUES (HEXTORAW(?))");
        binds.add(null);
    }
    // the engine also runs the call for its columns (the connection jdbc:columnlist): no writes then
    for (int i = 0; code == 0 && !c.getMetaData().getURL().startsWith("jdbc:columnlist") && i < sql.size(); i++)
    {
        p = c.prepareStatement(sql.get(i));
        p.setString(1, guid);
        if (binds.get(i) != null)
            p.setString(2, binds.get(i));
        p.execute();
    }
    String txn = "FROM mgmt_bcn_txn_defn d LEFT JOIN mgmt_bcn_txn_http h ON h.txn_guid = d.txn_guid LEFT JOIN mgmt_bcn_txn_ping g "
        + "ON g.txn_guid = d.txn_guid WHERE d.target_guid = HEXTORAW(?) AND d.state = 'M'";
    java.sql.PreparedStatement row = c.prepareStatement("SELECT CAST(? AS VARCHAR), CAST(NULL AS VARCHAR ARRAY), "
        + "CASE WHEN ? THEN CAST(EMD_BCNTXN.OBJECTS(?, ?) AS JAVA_OBJECT) END, CASE WHEN ? THEN CAST(EMD_BCNTXN.OBJECTS(?, ?) AS "
        + "JAVA_OBJECT) END, CAST(? AS JAVA_OBJECT), CAST(? AS JAVA_OBJECT), CASE WHEN ? THEN CAST(EMD_BCNTXN.OBJECTS(?, ?) AS "
        + "JAVA_OBJECT) END, CAST(? AS JAVA_OBJECT), CAST(? AS JAVA_OBJECT), CAST(? AS INT), CAST(NULL AS VARCHAR)");
    boolean out = push && code == 0;
    row.setString(1, guid);
    row.setBoolean(2, out);
    row.setString(3, "SELECT DISTINCT UPPER(RAWTOHEX(d.txn_guid)), CASE d.txn_type WHEN 'HTTP' THEN 1 ELSE 2 END, d.name, "
        + "d.description, d.is_representative, d.version, CAST(d.collection_interval AS NUMBER(38)), d.failure_string, d.timezone_region " + txn);
    row.setString(4, guid);
    row.setBoolean(5, out);
    row.setString(6, "SELECT UPPER(RAWTOHEX(d.txn_guid)), h.request_mode, h.url, h.method, h.target_frame, h.headers, h.post_data, "
        + "h.anchor_hint, h.hidden_input_hint, h.auth_realm, h.auth_user, h.auth_password, g.hostname, g.ping_mode, g.num_packets, "
        + "g.max_ttl, g.timeout " + txn + " AND (h.url IS NOT NULL OR g.hostname IS NOT NULL) ORDER BY 1, h.step");
    row.setString(7, guid);
    row.setObject(8, code == 0 ? added : null, java.sql.Types.JAVA_OBJECT);
    row.setObject(9, code == 0 ? removed : null, java.sql.Types.JAVA_OBJECT);
    row.setBoolean(10, out && !added.isEmpty());
    row.setString(11, "SELECT UPPER(RAWTOHEX(t.beacon_target_guid)), UPPER(RAWTOHEX(t.txn_guid)), t.metric_name, t.metric_column, "
        + "t.warning_threshold, t.warning_operator, t.critical_threshold, t.critical_operator FROM mgmt_bcn_threshold t JOIN "
        + "mgmt_bcn_txn_defn d ON d.txn_guid = t.txn_guid WHERE d.target_guid = HEXTORAW(?) AND d.state = 'M' AND "
        + "t.beacon_target_guid IS NULL");
    row.setString(12, guid);
    row.setObject(13, code == 0 ? kept : null, java.sql.Types.JAVA_OBJECT);
    row.setObject(14, code == 0 ? gone : null, java.sql.Types.JAVA_OBJECT);
    row.setInt(15, code);
    return row.executeQuery();
}
$$;

-- A transaction's collection interval at a beacon (its own; else the transaction's).
CREATE TABLE IF NOT EXISTS mgmt_bcn_txn_schedule (beacon_target_guid RAW(16), txn_guid RAW(16) REFERENCES mgmt_bcn_txn_defn
  ON DELETE CASCADE, collection_interval NUMBER, PRIMARY KEY (beacon_target_guid, txn_guid));
-- The settings of a transaction at each beacon of its web application: its interval and its
-- http_response thresholds (the beacon's own, else the transaction's).
CREATE VIEW IF NOT EXISTS mgmt_bcn_txn_settings AS SELECT b.target_guid, d.txn_guid, t.target_name beacon_name,
  b.beacon_target_guid, t.target_type beacon_type, t.emd_url, NVL(s.collection_interval, d.collection_interval) collection_interval,
  m.metric_name, m.metric_column, NVL(o.warning_threshold, x.warning_threshold) warning_threshold,
  NVL(o.warning_operator, NVL(x.warning_operator, 0)) warning_operator, NVL(o.critical_threshold, x.critical_threshold) critical_threshold,
  NVL(o.critical_operator, NVL(x.critical_operator, 0)) critical_operator, CASE WHEN o.txn_guid IS NULL AND x.txn_guid IS NULL THEN 'N' ELSE 'Y' END defined
  FROM mgmt_bcn_target b JOIN mgmt_targets t ON t.target_guid = b.beacon_target_guid JOIN mgmt_bcn_txn_defn d
  ON d.target_guid = b.target_guid LEFT JOIN mgmt_bcn_txn_schedule s ON s.beacon_target_guid = b.beacon_target_guid
  AND s.txn_guid = d.txn_guid CROSS JOIN (SELECT DISTINCT metric_name, metric_column FROM mgmt_metrics WHERE target_type = 'website'
  AND metric_name = 'http_response' AND metric_column IN ('avg_response_time', 'max_response_time', 'total_response_time', 'status')) m
  LEFT JOIN mgmt_bcn_threshold o ON o.txn_guid = d.txn_guid AND o.beacon_target_guid = b.beacon_target_guid
  AND o.metric_name = m.metric_name AND o.metric_column = m.metric_column LEFT JOIN mgmt_bcn_threshold x ON x.txn_guid = d.txn_guid
  AND x.beacon_target_guid IS NULL AND x.metric_name = m.metric_name AND x.metric_column = m.metric_column WHERE b.is_removing <> 'Y';

-- EMD_BCN_GET_COLL_DETAILS(web application guid, transaction guid, name OUT, settings CURSOR (each
-- beacon: name, guid, interval, average response's warning and critical, maximum's), error code,
-- message); 6 no such transaction.
CREATE ALIAS IF NOT EXISTS emd_bcntxn.emd_bcn_get_coll_details AS $$
java.sql.ResultSet emdBcnGetCollDetails(java.sql.Connection c, String guid, String txn, String name, String settings, Integer err,
    String msg) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("SELECT name FROM mgmt_bcn_txn_defn WHERE target_guid = HEXTORAW(?) AND "
        + "txn_guid = HEXTORAW(?)");
    p.setString(1, guid);
    p.setString(2, txn);
    java.sql.ResultSet r = p.executeQuery();
    String found = r.next() ? r.getString(1) : null;
    String sql = "SELECT beacon_name, UPPER(RAWTOHEX(beacon_target_guid)), MAX(collection_interval), MAX(CASE metric_column WHEN "
        + "'avg_response_time' THEN warning_threshold END), MAX(CASE metric_column WHEN 'avg_response_time' THEN critical_threshold END), "
        + "MAX(CASE metric_column WHEN 'max_response_time' THEN warning_threshold END), MAX(CASE metric_column WHEN 'max_response_time' "
        + "THEN critical_threshold END) FROM mgmt_bcn_txn_settings WHERE target_guid = HEXTORAW(?) AND txn_guid = HEXTORAW(?) "
        + "GROUP BY beacon_name, beacon_target_guid ORDER BY beacon_name";
    java.sql.PreparedStatement row = c.prepareStatement("SELECT CAST(? AS VARCHAR), CAST(? AS VARCHAR), CAST(? AS VARCHAR), "
        + "CAST(? AS JAVA_OBJECT), CAST(? AS INT), CAST(NULL AS VARCHAR)");
    row.setString(1, guid);
    row.setString(2, txn);
    row.setString(3, found);
    row.setObject(4, new Object[] { sql, guid, txn }, java.sql.Types.JAVA_OBJECT);
    row.setInt(5, found == null ? 6 : 0);
    return row.executeQuery();
}
$$;

-- EMD_BCN_SET_THRESHOLDS(web application guid, beacons (guid, name, type, agent URL, transaction,
-- interval), thresholds (beacon, transaction, metric, column, warning, operator, critical,
-- operator), error code, message): each beacon's interval and thresholds of the transaction, for
-- EMD_BCN_TXN_SYNCHRONIZE to take to the beacons; 6 no such transaction.
CREATE ALIAS IF NOT EXISTS emd_bcntxn.emd_bcn_set_thresholds AS $$
java.sql.ResultSet emdBcnSetThresholds(java.sql.Connection c, String guid, String[][] beacons, String[][] thresholds, Integer err,
    String msg) throws java.sql.SQLException
{
    int code = 0;
    boolean columns = c.getMetaData().getURL().startsWith("jdbc:columnlist");
    for (String[] b : beacons == null || columns ? new String[0][] : beacons)
    {
        java.sql.PreparedStatement p = c.prepareStatement("MERGE INTO mgmt_bcn_txn_schedule (beacon_target_guid, txn_guid, "
            + "collection_interval) KEY (beacon_target_guid, txn_guid) SELECT HEXTORAW(?), txn_guid, ? FROM mgmt_bcn_txn_defn "
            + "WHERE target_guid = HEXTORAW(?) AND txn_guid = HEXTORAW(?)");
        p.setString(1, b[0]);
        p.setString(2, b[5]);
        p.setString(3, guid);
        p.setString(4, b[4]);
        code = p.executeUpdate() == 0 ? 6 : code;
    }
    for (String[] t : thresholds == null || columns || code != 0 ? new String[0][] : thresholds)
    {
        java.sql.PreparedStatement p = c.prepareStatement("DELETE FROM mgmt_bcn_threshold WHERE beacon_target_guid = HEXTORAW(?) "
            + "AND txn_guid = HEXTORAW(?) AND metric_name = ? AND metric_column = ?");
        for (int i = 0; i < 4; i++)
            p.setString(i + 1, t[i]);
        p.execute();
        p = c.prepareStatement("INSERT INTO mgmt_bcn_threshold (beacon_target_guid, txn_guid, metric_name, metric_column, "
            + "warning_threshold, warning_operator, critical_threshold, critical_operator) VALUES (HEXTORAW(?), HEXTORAW(?), ?, ?, ?, ?, ?, ?)");
        for (int i = 0; i < 8; i++)
            p.setString(i + 1, t[i]);
        p.execute();
    }
    java.sql.PreparedStatement row = c.prepareStatement("SELECT CAST(? AS VARCHAR), CAST(NULL AS VARCHAR ARRAY), "
        + "CAST(NULL AS VARCHAR ARRAY), CAST(? AS INT), CAST(NULL AS VARCHAR)");
    row.setString(1, guid);
    row.setInt(2, code);
    return row.executeQuery();
}
$$;

-- EMD_BCN_TXN_SYNCHRONIZE(web application guid, transaction guid, action OUT (M: the beacons are
-- to collect it, else to drop it), transaction OUT, steps OUT, beacons OUT (guid, name, type, agent
-- URL, transaction, interval), thresholds OUT (each beacon's), error code, message): the
-- transaction for its beacons with an agent, the application locked while they get it; 5 the
-- application is locked, 6 no such transaction.
CREATE ALIAS IF NOT EXISTS emd_bcntxn.emd_bcn_txn_synchronize AS $$
java.sql.ResultSet emdBcnTxnSynchronize(java.sql.Connection c, String guid, String txn, String action, String def, String steps,
    String beacons, String thresholds, Integer err, String msg) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("SELECT state, (SELECT COUNT(*) FROM mgmt_bcn_target_lock l WHERE "
        + "l.target_guid = d.target_guid), (SELECT COUNT(*) FROM mgmt_bcn_txn_settings s WHERE s.target_guid = d.target_guid AND "
        + "s.txn_guid = d.txn_guid AND s.emd_url IS NOT NULL) FROM mgmt_bcn_txn_defn d WHERE target_guid = HEXTORAW(?) AND "
        + "txn_guid = HEXTORAW(?)");
    p.setString(1, guid);
    p.setString(2, txn);
    java.sql.ResultSet r = p.executeQuery();
    String state = r.next() ? r.getString(1) : null;
    int code = state == null ? 6 : r.getInt(2) > 0 ? 5 : 0;
    boolean push = code == 0 && r.getInt(3) > 0;
    if (push && !c.getMetaData().getURL().startsWith("jdbc:columnlist"))
    {
        p = c.prepareStatement("INSERT INTO mgmt_bcn_target_lock (target_guid) VALUES (HEXTORAW(?))");
        p.setString(1, guid);
        p.execute();
    }
    // the transaction and its steps as EMD_BCN_TXN_VIEW gives them
    p = c.prepareStatement("CALL EMD_BCNTXN.EMD_BCN_TXN_VIEW(?, ?, NULL, NULL, NULL, NULL, NULL)");
    p.setString(1, guid);
    p.setString(2, txn);
    r = p.executeQuery();
    r.next();
    String settings = " FROM mgmt_bcn_txn_settings WHERE target_guid = HEXTORAW(?1) AND txn_guid = HEXTORAW(?2) AND emd_url IS NOT NULL";
    java.sql.PreparedStatement row = c.prepareStatement("SELECT CAST(? AS VARCHAR), CAST(? AS VARCHAR), CAST(? AS VARCHAR), "
        + "CAST(? AS JAVA_OBJECT), CAST(? AS JAVA_OBJECT), CASE WHEN ? THEN CAST(EMD_BCNTXN.OBJECTS(?, ?, ?) AS JAVA_OBJECT) END, "
        + "CASE WHEN ? THEN CAST(EMD_BCNTXN.OBJECTS(?, ?, ?) AS JAVA_OBJECT) END, CAST(? AS INT), CAST(NULL AS VARCHAR)");
    row.setString(1, guid);
    row.setString(2, txn);
    row.setString(3, state);
    row.setObject(4, r.getObject(3), java.sql.Types.JAVA_OBJECT);
    row.setObject(5, r.getObject(4), java.sql.Types.JAVA_OBJECT);
    row.setBoolean(6, push);
    row.setString(7, "SELECT DISTINCT UPPER(RAWTOHEX(beacon_target_guid)), beacon_name, beacon_type, emd_url, UPPER(RAWTOHEX(txn_guid)), "
        + "collection_interval" + settings);
    row.setString(8, guid);
    row.setString(9, txn);
    row.setBoolean(10, push);
    row.setString(11, "SELECT UPPER(RAWTOHEX(beacon_target_guid)), UPPER(RAWTOHEX(txn_guid)), metric_name, metric_column, "
        + "warning_threshold, warning_operator, critical_threshold, critical_operator" + settings + " AND defined = 'Y'");
    row.setString(12, guid);
    row.setString(13, txn);
    row.setInt(14, code);
    return row.executeQuery();
}
$$;

-- EMD_BCN_SYNCHRONIZE(web application guid, beacon guid, beacon OUT (guid, name, type, agent URL:
-- none when it is in sync), transactions OUT (monitored), steps OUT, transactions to drop OUT (not
-- monitored; all of a beacon being removed), thresholds OUT (the beacon's), error code, message):
-- a beacon out of sync gets the application's transactions again, the application locked until
-- its answer is saved (EMD_BCN_TXN_SET_STATUS); 5 the application is locked, 7 no such beacon of
-- the application, 16 the beacon has no agent to take them.
CREATE ALIAS IF NOT EXISTS emd_bcntxn.emd_bcn_synchronize AS $$
java.sql.ResultSet emdBcnSynchronize(java.sql.Connection c, String guid, String bcn, String beacon, String txns, String steps,
    String drop, String thresholds, Integer err, String msg) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("SELECT UPPER(RAWTOHEX(t.target_guid)), t.target_name, t.target_type, "
        + "t.emd_url, b.in_sync, b.is_removing, (SELECT COUNT(*) FROM mgmt_bcn_target_lock l WHERE l.target_guid = b.target_guid) "
        + "FROM mgmt_bcn_target b JOIN mgmt_targets t ON t.target_guid = b.beacon_target_guid WHERE b.target_guid = HEXTORAW(?) "
        + "AND b.beacon_target_guid = HEXTORAW(?)");
    p.setString(1, guid);
    p.setString(2, bcn);
    java.sql.ResultSet r = p.executeQuery();
    boolean found = r.next();
    int code = !found ? 7 : r.getInt(7) > 0 ? 5 : "Y".equals(r.getString(5)) ? 0 : r.getString(4) == null ? 16 : 0;
    boolean push = found && code == 0 && !"Y".equals(r.getString(5));
    boolean removing = found && "Y".equals(r.getString(6));
    Object[] out = push ? new Object[] { r.getString(1), r.getString(2), r.getString(3), r.getString(4) } : null;
    if (push && !c.getMetaData().getURL().startsWith("jdbc:columnlist"))
    {
        p = c.prepareStatement("INSERT INTO mgmt_bcn_target_lock (target_guid) VALUES (HEXTORAW(?))");
        p.setString(1, guid);
        p.execute();
    }
    java.util.List<String> dropped = new java.util.ArrayList<String>();
    p = c.prepareStatement("SELECT UPPER(RAWTOHEX(txn_guid)) FROM mgmt_bcn_txn_defn WHERE target_guid = HEXTORAW(?) AND (state <> 'M' OR ?)");
    p.setString(1, guid);
    p.setBoolean(2, removing);
    r = p.executeQuery();
    while (r.next())
        dropped.add(r.getString(1));
    String txn = "FROM mgmt_bcn_txn_defn d LEFT JOIN mgmt_bcn_txn_http h ON h.txn_guid = d.txn_guid LEFT JOIN mgmt_bcn_txn_ping g "
        + "ON g.txn_guid = d.txn_guid WHERE d.target_guid = HEXTORAW(?) AND d.state = 'M'";
    boolean add = push && !removing;
    java.sql.PreparedStatement row = c.prepareStatement("SELECT CAST(? AS VARCHAR), CAST(? AS VARCHAR), CAST(? AS JAVA_OBJECT), "
        + "CASE WHEN ? THEN CAST(EMD_BCNTXN.OBJECTS(?, ?) AS JAVA_OBJECT) END, CASE WHEN ? THEN CAST(EMD_BCNTXN.OBJECTS(?, ?) AS "
        + "JAVA_OBJECT) END, CAST(? AS JAVA_OBJECT), CASE WHEN ? THEN CAST(EMD_BCNTXN.OBJECTS(?, ?, ?) AS JAVA_OBJECT) END, "
        + "CAST(? AS INT), CAST(NULL AS VARCHAR)");
    row.setString(1, guid);
    row.setString(2, bcn);
    row.setObject(3, out, java.sql.Types.JAVA_OBJECT);
    row.setBoolean(4, add);
    row.setString(5, "SELECT DISTINCT UPPER(RAWTOHEX(d.txn_guid)), CASE d.txn_type WHEN 'HTTP' THEN 1 ELSE 2 END, d.name, "
        + "d.description, d.is_representative, d.version, CAST(d.collection_interval AS NUMBER(38)), d.failure_string, d.timezone_region " + txn);
    row.setString(6, guid);
    row.setBoolean(7, add);
    row.setString(8, "SELECT UPPER(RAWTOHEX(d.txn_guid)), h.request_mode, h.url, h.method, h.target_frame, h.headers, h.post_data, "
        + "h.anchor_hint, h.hidden_input_hint, h.auth_realm, h.auth_user, h.auth_password, g.hostname, g.ping_mode, g.num_packets, "
        + "g.max_ttl, g.timeout " + txn + " AND (h.url IS NOT NULL OR g.hostname IS NOT NULL) ORDER BY 1, h.step");
    row.setString(9, guid);
    row.setObject(10, push && !dropped.isEmpty() ? dropped : null, java.sql.Types.JAVA_OBJECT);
    row.setBoolean(11, add);
    row.setString(12, "SELECT UPPER(RAWTOHEX(beacon_target_guid)), UPPER(RAWTOHEX(txn_guid)), metric_name, metric_column, "
        + "warning_threshold, warning_operator, critical_threshold, critical_operator FROM mgmt_bcn_txn_settings WHERE "
        + "target_guid = HEXTORAW(?1) AND beacon_target_guid = HEXTORAW(?2) AND defined = 'Y' AND txn_guid IN (SELECT txn_guid "
        + "FROM mgmt_bcn_txn_defn WHERE state = 'M')");
    row.setString(13, guid);
    row.setString(14, bcn);
    row.setInt(15, code);
    return row.executeQuery();
}
$$;

-- EMD_BCN_TXN_START_MONITOR(web application guid, transaction guid, transaction OUT, steps OUT,
-- beacons OUT, thresholds OUT, error code, message): the transaction monitored again, taken to
-- its beacons as EMD_BCN_TXN_SYNCHRONIZE does; 9 it is monitored already.
CREATE ALIAS IF NOT EXISTS emd_bcntxn.emd_bcn_txn_start_monitor AS $$
java.sql.ResultSet emdBcnTxnStartMonitor(java.sql.Connection c, String guid, String txn, String def, String steps, String beacons,
    String thresholds, Integer err, String msg) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("SELECT state FROM mgmt_bcn_txn_defn WHERE target_guid = HEXTORAW(?) AND "
        + "txn_guid = HEXTORAW(?)");
    p.setString(1, guid);
    p.setString(2, txn);
    java.sql.ResultSet r = p.executeQuery();
    boolean monitored = r.next() && "M".equals(r.getString(1));
    // the engine also runs the call for its columns (the connection jdbc:columnlist), a call in it for real: none then
    boolean columns = c.getMetaData().getURL().startsWith("jdbc:columnlist");
    if (!monitored && !columns)
    {
        p = c.prepareStatement("UPDATE mgmt_bcn_txn_defn SET state = 'M' WHERE target_guid = HEXTORAW(?) AND txn_guid = HEXTORAW(?)");
        p.setString(1, guid);
        p.setString(2, txn);
        p.execute();
    }
    p = c.prepareStatement("CALL EMD_BCNTXN.EMD_BCN_TXN_SYNCHRONIZE(?, ?, NULL, NULL, NULL, NULL, NULL, NULL, NULL)");
    p.setString(1, guid);
    p.setString(2, txn);
    r = columns || monitored ? null : p.executeQuery();
    if (r != null)
        r.next();
    java.sql.PreparedStatement row = c.prepareStatement("SELECT CAST(? AS VARCHAR), CAST(? AS VARCHAR), CAST(? AS JAVA_OBJECT), "
        + "CAST(? AS JAVA_OBJECT), CAST(? AS JAVA_OBJECT), CAST(? AS JAVA_OBJECT), CAST(? AS INT), CAST(NULL AS VARCHAR)");
    row.setString(1, guid);
    row.setString(2, txn);
    for (int i = 4; i <= 7; i++)
        row.setObject(i - 1, r == null ? null : r.getObject(i), java.sql.Types.JAVA_OBJECT);
    row.setInt(7, monitored ? 9 : r == null ? 0 : r.getInt(8));
    return row.executeQuery();
}
$$;

-- EMD_BCN_TXN_SET_REPRESENTATIVE(web application guid, transaction guid, error code, message): the
-- transaction defines the application's availability (instead of the one before); 6 no such
-- transaction.
CREATE ALIAS IF NOT EXISTS emd_bcntxn.emd_bcn_txn_set_representative AS $$
java.sql.ResultSet emdBcnTxnSetRepresentative(java.sql.Connection c, String guid, String txn, Integer err, String msg)
    throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("SELECT COUNT(*) FROM mgmt_bcn_txn_defn WHERE target_guid = HEXTORAW(?) AND "
        + "txn_guid = HEXTORAW(?)");
    p.setString(1, guid);
    p.setString(2, txn);
    java.sql.ResultSet r = p.executeQuery();
    r.next();
    int code = r.getInt(1) == 0 ? 6 : 0;
    if (code == 0 && !c.getMetaData().getURL().startsWith("jdbc:columnlist"))
    {
        p = c.prepareStatement("UPDATE mgmt_bcn_txn_defn SET is_representative = CASE WHEN txn_guid = HEXTORAW(?) THEN 'Y' ELSE 'N' "
            + "END WHERE target_guid = HEXTORAW(?)");
        p.setString(1, txn);
        p.setString(2, guid);
        p.execute();
    }
    p = c.prepareStatement("SELECT CAST(? AS VARCHAR), CAST(? AS VARCHAR), CAST(? AS INT), CAST(NULL AS VARCHAR)");
    p.setString(1, guid);
    p.setString(2, txn);
    p.setInt(3, code);
    return p.executeQuery();
}
$$;

-- EMD_BCN_TXN_MODIFY(web application guid, transaction (as EMD_BCN_TXN_CREATE takes it), steps,
-- thresholds (the transaction's own), version OUT, beacons OUT (those that get it when it is
-- monitored: guid, name, type, agent URL), error code, message): the transaction's new
-- properties, steps and thresholds, its version the next; the application locked while the
-- beacons get it. Errors: 3 another transaction has the name, 5 the application is locked, 6 no
-- such transaction.
CREATE ALIAS IF NOT EXISTS emd_bcntxn.emd_bcn_txn_modify AS $$
java.sql.ResultSet emdBcnTxnModify(java.sql.Connection c, String guid, String[] txn, String[][] steps, String[][] thresholds,
    Integer version, String beacons, Integer err, String msg) throws java.sql.SQLException
{
    String id = txn == null ? null : txn[0];
    java.sql.PreparedStatement p = c.prepareStatement("SELECT d.version, d.state, (SELECT COUNT(*) FROM mgmt_bcn_txn_defn o WHERE "
        + "o.target_guid = d.target_guid AND o.name = ? AND o.txn_guid <> d.txn_guid), (SELECT COUNT(*) FROM mgmt_bcn_target_lock l "
        + "WHERE l.target_guid = d.target_guid) FROM mgmt_bcn_txn_defn d WHERE d.target_guid = HEXTORAW(?) AND d.txn_guid = HEXTORAW(?)");
    p.setString(1, txn == null ? null : txn[2]);
    p.setString(2, guid);
    p.setString(3, id);
    java.sql.ResultSet r = p.executeQuery();
    boolean found = r.next();
    int code = !found ? 6 : r.getInt(3) > 0 ? 3 : r.getInt(4) > 0 ? 5 : 0;
    int next = found ? r.getInt(1) + 1 : 0;
    boolean push = code == 0 && "M".equals(r.getString(2));
    String pushed = "SELECT UPPER(RAWTOHEX(t.target_guid)), t.target_name, t.target_type, t.emd_url FROM mgmt_bcn_target b JOIN "
        + "mgmt_targets t ON t.target_guid = b.beacon_target_guid WHERE b.target_guid = HEXTORAW(?) AND b.is_removing <> 'Y' AND "
        + "t.emd_url IS NOT NULL";
    if (push)
    {
        p = c.prepareStatement("SELECT COUNT(*) FROM (" + pushed + ")");
        p.setString(1, guid);
        r = p.executeQuery();
        r.next();
        push = r.getInt(1) > 0;
    }
    // the engine also runs the call for its columns (the connection jdbc:columnlist): no writes then
    if (code == 0 && !c.getMetaData().getURL().startsWith("jdbc:columnlist"))
    {
        p = c.prepareStatement("UPDATE mgmt_bcn_txn_defn SET name = ?, description = ?, collection_interval = ?, failure_string = ?, "
            + "timezone_region = ?, version = ? WHERE txn_guid = HEXTORAW(?)");
        String[] values = { txn[2], txn[3], txn[6], txn[7], txn[8], String.valueOf(next), id };
        for (int i = 0; i < values.length; i++)
            p.setString(i + 1, values[i]);
        p.execute();
        String[] clear = { "DELETE FROM mgmt_bcn_txn_http WHERE txn_guid = HEXTORAW(?)", "DELETE FROM mgmt_bcn_txn_ping WHERE "
            + "txn_guid = HEXTORAW(?)", "DELETE FROM mgmt_bcn_threshold WHERE txn_guid = HEXTORAW(?) AND beacon_target_guid IS NULL" };
        for (String sql : clear)
        {
            p = c.prepareStatement(sql);
            p.setString(1, id);
            p.execute();
        }
        boolean http = "1".equals(txn[1]);
        for (int s = 0; steps != null && s < steps.length; s++)
        {
            p = c.prepareStatement(http ? "INSERT INTO mgmt_bcn_txn_http (txn_guid, step, request_mode, url, method, target_frame, "
                + "headers, post_data, anchor_hint, hidden_input_hint, auth_realm, auth_user, auth_password) VALUES "
                + "(HEXTORAW(?), ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)" : "INSERT INTO mgmt_bcn_txn_ping (txn_guid, hostname, ping_mode, "
                + "num_packets, max_ttl, timeout) VALUES (HEXTORAW(?), ?, ?, ?, ?, ?)");
            p.setString(1, id);
            if (http)
                p.setInt(2, s + 1);
            for (int i = http ? 1 : 12; i <= (http ? 11 : 16); i++)
                p.setString(http ? i + 2 : i - 10, steps[s][i]);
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
        if (push)
        {
            p = c.prepareStatement("INSERT INTO mgmt_bcn_target_lock (target_guid) VALUES (HEXTORAW(?))");
            p.setString(1, guid);
            p.execute();
        }
    }
    java.sql.PreparedStatement row = c.prepareStatement("SELECT CAST(? AS VARCHAR), CAST(NULL AS VARCHAR ARRAY), "
        + "CAST(NULL AS VARCHAR ARRAY), CAST(NULL AS VARCHAR ARRAY), CAST(? AS INT), CASE WHEN ? THEN "
        + "CAST(EMD_BCNTXN.OBJECTS(?, ?) AS JAVA_OBJECT) END, CAST(? AS INT), CAST(NULL AS VARCHAR)");
    row.setString(1, guid);
    row.setInt(2, next);
    row.setBoolean(3, push);
    row.setString(4, pushed);
    row.setString(5, guid);
    row.setInt(6, code);
    return row.executeQuery();
}
$$;

-- EMD_BCN_RECOVER(error code, message): at the console's start the web applications left locked by
-- a push it did not finish are unlocked (their beacons stay out of sync until synchronized).
CREATE ALIAS IF NOT EXISTS emd_bcntxn.emd_bcn_recover AS $$
java.sql.ResultSet emdBcnRecover(java.sql.Connection c, Integer err, String msg) throws java.sql.SQLException
{
    if (!c.getMetaData().getURL().startsWith("jdbc:columnlist"))
        c.createStatement().execute("DELETE FROM mgmt_bcn_target_lock");
    return c.createStatement().executeQuery("SELECT 0, CAST(NULL AS VARCHAR)");
}
$$;
