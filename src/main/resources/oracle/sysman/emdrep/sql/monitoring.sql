-- The console's monitoring area (repository.sql runs it): metrics and their values, thresholds,
-- baselines, key columns, user-defined metrics, alerts and their history, availability history, and
-- the procedures the area's pages call (engine aliases, as in repository.sql). Nothing is seeded.

-- Targets: a group is no monitored target of its own; the category properties pick a metric's
-- variant (a metric's ' ' matches any).
ALTER TABLE mgmt_targets ADD COLUMN IF NOT EXISTS is_group NUMBER(1) DEFAULT 0;
ALTER TABLE mgmt_targets ADD COLUMN IF NOT EXISTS category_prop_1 VARCHAR2(64) DEFAULT ' ';
ALTER TABLE mgmt_targets ADD COLUMN IF NOT EXISTS category_prop_2 VARCHAR2(64) DEFAULT ' ';
ALTER TABLE mgmt_targets ADD COLUMN IF NOT EXISTS category_prop_3 VARCHAR2(64) DEFAULT ' ';
ALTER TABLE mgmt_targets ADD COLUMN IF NOT EXISTS category_prop_4 VARCHAR2(64) DEFAULT ' ';
ALTER TABLE mgmt_targets ADD COLUMN IF NOT EXISTS category_prop_5 VARCHAR2(64) DEFAULT ' ';

-- The metrics of each target type: one row per metric column (key_order 0) and per key column
-- (key_order 1..num_keys); Response/Status is a target's availability.
CREATE TABLE IF NOT EXISTS mgmt_metrics (metric_guid RAW(16), target_type VARCHAR2(64),
  type_meta_ver VARCHAR2(8), category_prop_1 VARCHAR2(64) DEFAULT ' ', category_prop_2 VARCHAR2(64) DEFAULT ' ',
  category_prop_3 VARCHAR2(64) DEFAULT ' ', category_prop_4 VARCHAR2(64) DEFAULT ' ',
  category_prop_5 VARCHAR2(64) DEFAULT ' ', metric_name VARCHAR2(64), metric_column VARCHAR2(64) DEFAULT ' ',
  key_column VARCHAR2(64) DEFAULT ' ', metric_type NUMBER(2) DEFAULT 0, metric_label VARCHAR2(64),
  metric_label_nlsid VARCHAR2(64), column_label VARCHAR2(64), column_label_nlsid VARCHAR2(64),
  description VARCHAR2(256), short_name VARCHAR2(64), short_name_nlsid VARCHAR2(64), unit VARCHAR2(32),
  unit_nlsid VARCHAR2(64), key_order NUMBER(2) DEFAULT 0, num_keys NUMBER(2) DEFAULT 0,
  statefull NUMBER(1) DEFAULT 1, is_for_summary NUMBER(1) DEFAULT 0, keyonly_thresholds NUMBER(1) DEFAULT 0,
  keys_from_mult_colls NUMBER(1) DEFAULT 0);

-- Severities: the current one of each target/metric/key (repository.sql) and the history of all.
ALTER TABLE mgmt_current_severity ADD COLUMN IF NOT EXISTS severity_guid RAW(16) DEFAULT RANDOM_UUID();
ALTER TABLE mgmt_current_severity ADD COLUMN IF NOT EXISTS message_nlsid VARCHAR2(64);
ALTER TABLE mgmt_current_severity ADD COLUMN IF NOT EXISTS message_params VARCHAR2(4000);
CREATE TABLE IF NOT EXISTS mgmt_severity (severity_guid RAW(16) DEFAULT RANDOM_UUID() PRIMARY KEY,
  target_guid RAW(16), metric_guid RAW(16), key_value VARCHAR2(256) DEFAULT ' ',
  collection_timestamp DATE DEFAULT CURRENT_TIMESTAMP, severity_code NUMBER(2), message VARCHAR2(4000),
  message_nlsid VARCHAR2(64), message_params VARCHAR2(4000), severity_duration NUMBER(12,4));
-- Comments and notifications on a severity (source_obj_guid).
CREATE TABLE IF NOT EXISTS mgmt_annotation (source_obj_guid RAW(16), annotation_type VARCHAR2(32),
  user_name VARCHAR2(256), timestamp DATE DEFAULT CURRENT_TIMESTAMP, message VARCHAR2(4000));
-- The values of a composite key (key_value is its guid).
CREATE TABLE IF NOT EXISTS mgmt_metrics_composite_keys (target_guid RAW(16), composite_key VARCHAR2(256),
  key_part1_value VARCHAR2(256), key_part2_value VARCHAR2(256), key_part3_value VARCHAR2(256),
  key_part4_value VARCHAR2(256), key_part5_value VARCHAR2(256));
CREATE DOMAIN IF NOT EXISTS MGMT_USER_GUID_ARRAY AS VARBINARY(16) ARRAY;
CREATE CONSTANT IF NOT EXISTS mgmt_user.OPERATOR_TARGET VALUE 'OPERATOR_TARGET';

-- GET_ALERT_DETAILS(severity guid in hexadecimal, key value OUT, columns, composite key, history: CURSORs): the
-- metric's value and key columns, the values of its composite key, the severity with its comments.
CREATE ALIAS IF NOT EXISTS emd_mntr.get_alert_details AS $$
java.sql.ResultSet getAlertDetails(java.sql.Connection c, String hex, String key, String columns, String keys,
    String history) throws java.sql.SQLException
{
    byte[] guid = hex == null ? null : java.util.HexFormat.of().parseHex(hex);
    java.sql.PreparedStatement p = c.prepareStatement("SELECT key_value, target_guid FROM mgmt_severity WHERE severity_guid = ?");
    p.setBytes(1, guid);
    java.sql.ResultSet r = p.executeQuery();
    String keyValue = r.next() ? r.getString(1) : null;
    String target = keyValue == null ? null : r.getString(2);
    java.sql.PreparedStatement row = c.prepareStatement("SELECT CAST(? AS VARBINARY), CAST(? AS VARCHAR), "
        + "CAST(? AS JAVA_OBJECT), CAST(? AS JAVA_OBJECT), CAST(? AS JAVA_OBJECT)");
    row.setBytes(1, guid);
    row.setString(2, keyValue);
    row.setObject(3, new Object[] { "SELECT m.column_label, m.column_label_nlsid, m.metric_column, m.key_order, m.num_keys "
        + "FROM mgmt_metrics m JOIN mgmt_metrics v ON v.metric_name = m.metric_name AND v.target_type = m.target_type "
        + "AND v.type_meta_ver = m.type_meta_ver JOIN mgmt_severity s ON s.metric_guid = v.metric_guid "
        + "WHERE s.severity_guid = ? AND (m.key_order > 0 OR m.metric_guid = v.metric_guid) ORDER BY m.key_order", guid },
        java.sql.Types.JAVA_OBJECT);
    row.setObject(4, new Object[] { "SELECT key_part1_value, key_part2_value, key_part3_value, key_part4_value, "
        + "key_part5_value FROM mgmt_metrics_composite_keys WHERE composite_key = ? AND RAWTOHEX(target_guid) = ?",
        keyValue, target }, java.sql.Types.JAVA_OBJECT);
    row.setObject(5, new Object[] { "SELECT CAST(severity_code AS VARCHAR) severity_code, collection_timestamp, "
        + "CAST(NULL AS VARCHAR) annotation_type, CAST(NULL AS VARCHAR) user_name, message, message_nlsid, message_params "
        + "FROM mgmt_severity WHERE severity_guid = ? UNION ALL SELECT NULL, timestamp, NULLIF(annotation_type, 'COMMENT'), user_name, "
        + "message, NULL, NULL FROM mgmt_annotation WHERE source_obj_guid = ?", guid, guid }, java.sql.Types.JAVA_OBJECT);
    return row.executeQuery();
}
$$;

-- CLEAR_METRIC_SEVERITY(severity guids, comment, message): each current severity of the guids the
-- user may operate on ends with a clear (15) of its own in the history, with the comment.
CREATE ALIAS IF NOT EXISTS emd_mntr.clear_metric_severity AS $$
void clearMetricSeverity(java.sql.Connection c, byte[][] guids, String comment, String message) throws java.sql.SQLException
{
    for (byte[] guid : guids)
    {
        java.sql.PreparedStatement p = c.prepareStatement("SELECT target_guid, metric_guid, key_value FROM mgmt_current_severity "
            + "WHERE severity_guid = ? AND MGMT_USER.HAS_PRIV(MGMT_USER.GET_CURRENT_EM_USER(), 'OPERATOR_TARGET', RAWTOHEX(target_guid)) = 1");
        p.setBytes(1, guid);
        java.sql.ResultSet r = p.executeQuery();
        if (!r.next())
            continue;
        java.sql.PreparedStatement clear = c.prepareStatement("INSERT INTO mgmt_severity (target_guid, metric_guid, "
            + "key_value, severity_code, message) VALUES (?, ?, ?, 15, ?)");
        clear.setBytes(1, r.getBytes(1));
        clear.setBytes(2, r.getBytes(2));
        clear.setString(3, r.getString(3));
        clear.setString(4, message);
        clear.execute();
        p = c.prepareStatement("DELETE FROM mgmt_current_severity WHERE severity_guid = ?");
        p.setBytes(1, guid);
        p.execute();
        if (comment == null)
            continue;
        p = c.prepareStatement("INSERT INTO mgmt_annotation (source_obj_guid, annotation_type, user_name, message) "
            + "VALUES (?, 'COMMENT', MGMT_USER.GET_CURRENT_EM_USER(), ?)");
        p.setBytes(1, guid);
        p.setString(2, comment);
        p.execute();
    }
}
$$;

-- ADD_AVAIL_COMMENT(severity guid, comment, user): a comment on a severity.
CREATE SCHEMA IF NOT EXISTS mgmt_avail;
CREATE ALIAS IF NOT EXISTS mgmt_avail.add_avail_comment AS $$
void addAvailComment(java.sql.Connection c, byte[] guid, String comment, String user) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("INSERT INTO mgmt_annotation (source_obj_guid, annotation_type, "
        + "user_name, message) VALUES (?, 'COMMENT', ?, ?)");
    p.setBytes(1, guid);
    p.setString(2, user);
    p.setString(3, comment);
    p.execute();
}
$$;

-- GET_AVAIL_CURRENT_STATUS(target, type): the target's current status (6, pending: none known).
CREATE ALIAS IF NOT EXISTS mgmt_avail.get_avail_current_status AS $$
int getAvailCurrentStatus(java.sql.Connection c, String target, String type) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("SELECT a.current_status FROM mgmt_targets t JOIN "
        + "mgmt_current_availability a ON a.target_guid = t.target_guid WHERE t.target_name = ? AND t.target_type = ?");
    p.setString(1, target);
    p.setString(2, type);
    java.sql.ResultSet r = p.executeQuery();
    return r.next() ? r.getInt(1) : 6;
}
$$;

-- The availability history: each state of a target from its start to its end (open: NULL).
CREATE TABLE IF NOT EXISTS mgmt_availability (target_guid RAW(16), start_collection_timestamp DATE,
  end_collection_timestamp DATE, current_status NUMBER(2));
-- GET_AVAIL_OVERVIEW_DETAILS(target, type, start, end, days, view, agent view privilege OUT, percent
-- OUT, status OUT, since OUT, window start OUT, window end OUT, marker start OUT, marker end OUT,
-- times, states, severities, outages: CURSORs) over the last days to now. Times in days: up (1), down
-- (0), error (2), agent down (3), unreachable (4), blackout (5), pending (6); the percent is up over
-- up, down and agent down (-1: none); an open outage ends at the window's end (is_open TRUE).
CREATE ALIAS IF NOT EXISTS mgmt_avail.get_avail_overview_details AS $$
java.sql.ResultSet getAvailOverviewDetails(java.sql.Connection c, String target, String type, java.sql.Timestamp from,
    java.sql.Timestamp to, Integer days, Integer view, java.math.BigDecimal priv, java.math.BigDecimal pct,
    Integer status, java.sql.Timestamp since, java.sql.Timestamp start, java.sql.Timestamp end,
    java.sql.Timestamp markStart, java.sql.Timestamp markEnd, String times, String states, String sevs,
    String outages) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("SELECT RAWTOHEX(t.target_guid), a.current_status, a.start_collection_timestamp, "
        + "MGMT_USER.HAS_PRIV(MGMT_USER.GET_CURRENT_EM_USER(), 'VIEW_TARGET', RAWTOHEX(t.target_guid)) FROM mgmt_targets t "
        + "LEFT JOIN mgmt_current_availability a ON a.target_guid = t.target_guid WHERE t.target_name = ? AND t.target_type = ?");
    p.setString(1, target);
    p.setString(2, type);
    java.sql.ResultSet r = p.executeQuery();
    boolean found = r.next();
    String guid = found ? r.getString(1) : null;
    end = to != null ? to : new java.sql.Timestamp(System.currentTimeMillis());
    start = from != null ? from : new java.sql.Timestamp(end.getTime() - (days == null ? 1 : days) * 86400000L);
    String window = "SELECT current_status, GREATEST(start_collection_timestamp, CAST(?1 AS TIMESTAMP)) start_timestamp, "
        + "end_collection_timestamp end_timestamp, DATEDIFF('SECOND', GREATEST(start_collection_timestamp, CAST(?1 AS TIMESTAMP)), "
        + "LEAST(COALESCE(end_collection_timestamp, CAST(?2 AS TIMESTAMP)), CAST(?2 AS TIMESTAMP))) duration FROM mgmt_availability "
        + "WHERE RAWTOHEX(target_guid) = ?3 AND start_collection_timestamp < ?2 "
        + "AND (end_collection_timestamp IS NULL OR end_collection_timestamp > ?1)";
    java.sql.PreparedStatement sum = c.prepareStatement("SELECT current_status, SUM(duration) / 86400.0, COUNT(*), MAX(duration) / 86400.0 FROM ("
        + window + ") GROUP BY current_status");
    sum.setTimestamp(1, start);
    sum.setTimestamp(2, end);
    sum.setString(3, guid);
    java.sql.ResultSet s = sum.executeQuery();
    double[] days_ = new double[7];
    int timesDown = 0;
    double longest = 0;
    while (s.next())
    {
        int st = s.getInt(1);
        if (st >= 0 && st < 7)
            days_[st] = s.getDouble(2);
        if (st == 0)
        {
            timesDown = s.getInt(3);
            longest = s.getDouble(4);
        }
    }
    double covered = days_[1] + days_[0] + days_[3];
    java.sql.PreparedStatement row = c.prepareStatement("SELECT CAST(? AS VARCHAR), CAST(? AS VARCHAR), CAST(? AS TIMESTAMP), "
        + "CAST(? AS TIMESTAMP), CAST(? AS INT), CAST(? AS INT), CAST(? AS INT), CAST(? AS DOUBLE), CAST(? AS INT), "
        + "CAST(? AS TIMESTAMP), CAST(? AS TIMESTAMP), CAST(? AS TIMESTAMP), CAST(? AS TIMESTAMP), CAST(? AS TIMESTAMP), "
        + "CAST(? AS JAVA_OBJECT), CAST(? AS JAVA_OBJECT), CAST(? AS JAVA_OBJECT), CAST(? AS JAVA_OBJECT)");
    row.setString(1, target);
    row.setString(2, type);
    row.setTimestamp(3, from);
    row.setTimestamp(4, to);
    row.setObject(5, days);
    row.setObject(6, view);
    row.setInt(7, found ? r.getInt(4) : 0);
    row.setDouble(8, covered > 0 ? Math.round(days_[1] / covered * 10000) / 100.0 : -1);
    row.setInt(9, found && r.getObject(2) != null ? r.getInt(2) : 6);
    row.setTimestamp(10, found ? r.getTimestamp(3) : null);
    row.setTimestamp(11, start);
    row.setTimestamp(12, end);
    row.setTimestamp(13, start);
    row.setTimestamp(14, end);
    String[] names = { "up_time", "total_downtime", "total_error_time", "total_unmonitored_time",
        "total_unreachable_time", "total_blackout_time", "total_unknown_time" };
    int[] order = { 1, 0, 2, 3, 4, 5, 6 };
    StringBuilder q = new StringBuilder("SELECT ");
    for (int i = 0; i < names.length; i++)
        q.append(days_[order[i]]).append(' ').append(names[i]).append(", ");
    q.append(timesDown).append(" times_down, ").append(timesDown == 0 ? 0 : days_[0] / timesDown)
        .append(" avg_repair_time, ").append(longest).append(" longest_downtime");
    row.setObject(15, new Object[] { q.toString() }, java.sql.Types.JAVA_OBJECT);
    row.setObject(16, new Object[] { window + " ORDER BY start_timestamp", start, end, guid }, java.sql.Types.JAVA_OBJECT);
    row.setObject(17, new Object[] { "SELECT s.severity_guid, s.severity_code, s.collection_timestamp collection_timestamp_date, "
        + "CAST(NULL AS VARCHAR) user_name, s.message, s.message_nlsid, s.message_params, "
        + "(SELECT COUNT(*) FROM mgmt_annotation a WHERE a.source_obj_guid = s.severity_guid) annotation_count, "
        + "t.target_name, t.target_type FROM mgmt_severity s JOIN mgmt_metrics m ON m.metric_guid = s.metric_guid "
        + "JOIN mgmt_targets t ON t.target_guid = s.target_guid WHERE m.metric_name = 'Response' "
        + "AND m.metric_column = 'Status' AND RAWTOHEX(s.target_guid) = ? AND s.collection_timestamp >= ? "
        + "ORDER BY s.collection_timestamp DESC", guid, start }, java.sql.Types.JAVA_OBJECT);
    row.setObject(18, new Object[] { "SELECT start_timestamp start_timestamp_date, COALESCE(end_timestamp, CAST(?2 AS TIMESTAMP)) end_timestamp_date, "
        + "CASE WHEN end_timestamp IS NULL THEN 'TRUE' ELSE 'FALSE' END is_open, duration / 60 duration, "
        + "current_status outage_type FROM (" + window + ") WHERE current_status <> 1 ORDER BY start_timestamp DESC",
        start, end, guid }, java.sql.Types.JAVA_OBJECT);
    return row.executeQuery();
}
$$;

-- GET_SEVERITY_LABELS(target, type, metric, column, member status, start, end, containers, OUT,
-- labels CURSOR): the rows of the alert history charts: with a metric and column, each key value of
-- it with alerts in the window; with member status, the members of the target; else each metric
-- column of the target with alerts in the window.
CREATE SCHEMA IF NOT EXISTS em_severity;
CREATE ALIAS IF NOT EXISTS em_severity.get_severity_labels AS $$
java.sql.ResultSet getSeverityLabels(java.sql.Connection c, String target, String type, String metric, String column,
    String memberStatus, java.sql.Timestamp start, java.sql.Timestamp end, Integer containers, String unused, String labels)
    throws java.sql.SQLException
{
    String alerts = " FROM mgmt_severity s JOIN mgmt_targets t ON t.target_guid = s.target_guid "
        + "JOIN mgmt_metrics m ON m.metric_guid = s.metric_guid WHERE t.target_name = ? AND t.target_type = ? "
        + "AND s.collection_timestamp <= ? AND (s.severity_duration IS NULL OR DATEADD('SECOND', s.severity_duration * 3600, "
        + "s.collection_timestamp) >= ?)";
    Object[] query;
    if (metric != null && column != null)
        query = new Object[] { "SELECT DISTINCT s.metric_guid, s.key_value, k.key_part1_value, k.key_part2_value, "
            + "k.key_part3_value, k.key_part4_value, k.key_part5_value" + alerts.replace("WHERE", "LEFT JOIN "
            + "mgmt_metrics_composite_keys k ON k.target_guid = s.target_guid AND k.composite_key = s.key_value WHERE")
            + " AND m.metric_name = ? AND m.metric_column = ? ORDER BY s.key_value", target, type, end, start, metric, column };
    else if ("true".equals(memberStatus))
        query = new Object[] { "SELECT target_name, target_type FROM mgmt_targets WHERE target_name = ? AND target_type = ?",
            target, type };
    else
        query = new Object[] { "SELECT DISTINCT m.metric_name, m.metric_column, m.metric_guid, m.column_label, "
            + "m.column_label_nlsid, m.key_column" + alerts + " ORDER BY m.metric_name, m.metric_column", target, type, end, start };
    java.sql.PreparedStatement row = c.prepareStatement("SELECT CAST(? AS VARCHAR), CAST(? AS VARCHAR), CAST(? AS VARCHAR), "
        + "CAST(? AS VARCHAR), CAST(? AS VARCHAR), CAST(? AS TIMESTAMP), CAST(? AS TIMESTAMP), CAST(? AS INT), "
        + "CAST(NULL AS VARCHAR), CAST(? AS JAVA_OBJECT)");
    row.setString(1, target);
    row.setString(2, type);
    row.setString(3, metric);
    row.setString(4, column);
    row.setString(5, memberStatus);
    row.setTimestamp(6, start);
    row.setTimestamp(7, end);
    row.setObject(8, containers);
    row.setObject(9, query, java.sql.Types.JAVA_OBJECT);
    return row.executeQuery();
}
$$;

-- GET_SEVERITY_SEGMENTS(target, type, metric, column, metric guid, key, -, -, days, pixel size, OUT
-- segments): the alert history chart of a target's metric column (its guid's text, or name and
-- column; none: its availability, Response Status) and key over the last days, as segments {start,
-- minutes, severity code}: each alert lasts its duration (hours) or up to the next one, the rest
-- is clear (15).
CREATE ALIAS IF NOT EXISTS em_severity.get_severity_segments AS $$
java.sql.ResultSet getSeveritySegments(java.sql.Connection c, String target, String type, String metric, String column,
    byte[] guid, String key, String unused1, String unused2, Float days, Float pixelSize, String segments)
    throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("SELECT s.collection_timestamp, s.severity_duration, s.severity_code "
        + "FROM mgmt_severity s JOIN mgmt_targets t ON t.target_guid = s.target_guid JOIN mgmt_metrics m ON m.metric_guid = "
        + "s.metric_guid WHERE t.target_name = ? AND t.target_type = ? AND s.key_value = ? AND (RAWTOHEX(m.metric_guid) = "
        + "UPPER(?) OR CAST(? AS VARCHAR) IS NULL AND m.metric_name = COALESCE(?, 'Response') AND m.metric_column = COALESCE(?, 'Status')) "
        + "ORDER BY s.collection_timestamp");
    String hex = guid == null ? null : new String(guid, java.nio.charset.StandardCharsets.US_ASCII);
    p.setString(1, target);
    p.setString(2, type);
    p.setString(3, key == null ? " " : key);
    p.setString(4, hex);
    p.setString(5, hex);
    p.setString(6, metric);
    p.setString(7, column);
    long now = System.currentTimeMillis(), at = now - (long)((days == null ? 0 : days) * 86400000L);
    java.util.List<Object[]> alerts = new java.util.ArrayList<Object[]>();
    java.sql.ResultSet r = p.executeQuery();
    while (r.next())
        alerts.add(new Object[] { r.getTimestamp(1).getTime(), r.getBigDecimal(2), r.getInt(3) });
    java.util.List<Object[]> out = new java.util.ArrayList<Object[]>();
    for (int i = 0; i < alerts.size(); i++)
    {
        long from = (Long)alerts.get(i)[0];
        java.math.BigDecimal hours = (java.math.BigDecimal)alerts.get(i)[1];
        long to = hours != null ? from + (long)(hours.doubleValue() * 3600000) : i + 1 < alerts.size() ? (Long)alerts.get(i + 1)[0] : now;
        from = Math.max(from, at);
        to = Math.min(to, now);
        if (to <= from || to <= at)
            continue;
        if (from > at)
            out.add(new Object[] { new java.sql.Timestamp(at), java.math.BigDecimal.valueOf((from - at) / 60000), java.math.BigDecimal.valueOf(15) });
        out.add(new Object[] { new java.sql.Timestamp(from), java.math.BigDecimal.valueOf((to - from) / 60000),
            java.math.BigDecimal.valueOf((Integer)alerts.get(i)[2]) });
        at = to;
    }
    if (at < now)
        out.add(new Object[] { new java.sql.Timestamp(at), java.math.BigDecimal.valueOf((now - at) / 60000), java.math.BigDecimal.valueOf(15) });
    java.sql.PreparedStatement row = c.prepareStatement("SELECT CAST(? AS VARCHAR), CAST(? AS VARCHAR), CAST(? AS VARCHAR), "
        + "CAST(? AS VARCHAR), CAST(? AS VARCHAR), CAST(? AS VARCHAR), CAST(NULL AS VARCHAR), CAST(NULL AS VARCHAR), "
        + "CAST(? AS REAL), CAST(? AS REAL), CAST(? AS JAVA_OBJECT)");
    row.setString(1, target);
    row.setString(2, type);
    row.setString(3, metric);
    row.setString(4, column);
    row.setString(5, hex);
    row.setString(6, key);
    row.setObject(7, days);
    row.setObject(8, pixelSize);
    row.setObject(9, out.toArray(), java.sql.Types.JAVA_OBJECT);
    return row.executeQuery();
}
$$;

-- Metric values: the last of each target/metric/key (current), every value collected (raw) and
-- their hourly and daily rollups; a metric column's thresholds on a target (key ' ': all keys).
CREATE TABLE IF NOT EXISTS mgmt_current_metrics (target_guid RAW(16), metric_guid RAW(16),
  key_value VARCHAR2(256) DEFAULT ' ', collection_timestamp DATE DEFAULT CURRENT_TIMESTAMP, value NUMBER(22,6),
  string_value VARCHAR2(4000));
CREATE TABLE IF NOT EXISTS mgmt_metrics_raw (target_guid RAW(16), metric_guid RAW(16),
  key_value VARCHAR2(256) DEFAULT ' ', collection_timestamp DATE DEFAULT CURRENT_TIMESTAMP, value NUMBER(22,6),
  string_value VARCHAR2(4000));
CREATE TABLE IF NOT EXISTS mgmt_metrics_1hour (target_guid RAW(16), metric_guid RAW(16),
  key_value VARCHAR2(256) DEFAULT ' ', rollup_timestamp DATE, sample_count NUMBER, value_average NUMBER(22,6),
  value_minimum NUMBER(22,6), value_maximum NUMBER(22,6), value_sdev NUMBER(22,6));
CREATE TABLE IF NOT EXISTS mgmt_metrics_1day (target_guid RAW(16), metric_guid RAW(16),
  key_value VARCHAR2(256) DEFAULT ' ', rollup_timestamp DATE, sample_count NUMBER, value_average NUMBER(22,6),
  value_minimum NUMBER(22,6), value_maximum NUMBER(22,6), value_sdev NUMBER(22,6));
CREATE TABLE IF NOT EXISTS mgmt_metric_thresholds (target_guid RAW(16), metric_guid RAW(16),
  key_value VARCHAR2(256) DEFAULT ' ', eval_order NUMBER DEFAULT 0, warning_operator NUMBER(2) DEFAULT 0,
  warning_threshold VARCHAR2(256), critical_operator NUMBER(2) DEFAULT 0, critical_threshold VARCHAR2(256),
  num_occurences NUMBER DEFAULT 1, num_warnings NUMBER DEFAULT 0, num_criticals NUMBER DEFAULT 0,
  fixit_job VARCHAR2(64), message VARCHAR2(4000), message_nlsid VARCHAR2(64));
-- The collection a threshold's metric is collected in (its agent's collection item: the availability's
-- Response), whose response action (fixit_job) the agent runs.
ALTER TABLE mgmt_metric_thresholds ADD COLUMN IF NOT EXISTS coll_name VARCHAR2(64);

-- GET_ALL_METRICS(target, type, metrics CURSOR): the target's metrics in order, each metric's row
-- (its column ' ') before its value columns, with their thresholds (any key), last collection and
-- collection error.
CREATE ALIAS IF NOT EXISTS emd_mntr.get_all_metrics AS $$
java.sql.ResultSet getAllMetrics(java.sql.Connection c, String target, String type) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("SELECT m.metric_name, m.metric_column, m.key_column, m.metric_label, "
        + "m.column_label, m.metric_type, (SELECT MAX(h.warning_threshold) FROM mgmt_metric_thresholds h WHERE "
        + "h.target_guid = t.target_guid AND h.metric_guid = m.metric_guid) warning_threshold, (SELECT MAX(h.critical_threshold) "
        + "FROM mgmt_metric_thresholds h WHERE h.target_guid = t.target_guid AND h.metric_guid = m.metric_guid) critical_threshold, "
        + "(SELECT MAX(e.collection_timestamp) FROM mgmt_current_metric_errors e JOIN mgmt_metrics em ON em.metric_guid = e.metric_guid "
        + "WHERE e.target_guid = t.target_guid AND em.metric_name = m.metric_name) err_timestamp, (SELECT MAX(v.collection_timestamp) "
        + "FROM mgmt_current_metrics v WHERE v.target_guid = t.target_guid AND v.metric_guid = m.metric_guid) collection_timestamp, "
        + "m.metric_label_nlsid, m.column_label_nlsid FROM mgmt_targets t JOIN mgmt_metrics m ON m.target_type = t.target_type "
        + "AND m.type_meta_ver = t.type_meta_ver WHERE t.target_name = ? AND t.target_type = ? AND m.key_order = 0 "
        + "ORDER BY m.metric_label, m.metric_name, CASE WHEN m.metric_column = ' ' THEN 0 ELSE 1 END, m.column_label");
    p.setString(1, target);
    p.setString(2, type);
    return p.executeQuery();
}
$$;

-- GET_CURRENT_METRIC_DETAILS(target, type, metric, column, key, warning OUT, critical OUT,
-- occurrences OUT, operator privilege OUT, columns, composite key, values, string values, alerts,
-- current alert actions: CURSORs): a metric column's thresholds, its metric's columns (its own, its
-- keys and the metric's row), the last day of values and the alerts of the key.
CREATE ALIAS IF NOT EXISTS emd_mntr.get_current_metric_details AS $$
java.sql.ResultSet getCurrentMetricDetails(java.sql.Connection c, String target, String type, String metric, String column,
    String key, String warning, String critical, String occurrences, java.math.BigDecimal priv, String columns, String keys,
    String values, String strings, String alerts, String actions) throws java.sql.SQLException
{
    String k = key == null || key.length() == 0 ? " " : key;
    java.sql.PreparedStatement p = c.prepareStatement("SELECT RAWTOHEX(t.target_guid), RAWTOHEX(m.metric_guid), "
        + "MGMT_USER.HAS_PRIV(MGMT_USER.GET_CURRENT_EM_USER(), 'OPERATOR_TARGET', RAWTOHEX(t.target_guid)), h.warning_threshold, "
        + "h.critical_threshold, h.num_occurences FROM mgmt_targets t JOIN mgmt_metrics m ON m.target_type = t.target_type "
        + "AND m.type_meta_ver = t.type_meta_ver AND m.metric_name = ? AND m.metric_column = ? LEFT JOIN mgmt_metric_thresholds h "
        + "ON h.target_guid = t.target_guid AND h.metric_guid = m.metric_guid AND h.key_value IN (?, ' ') "
        + "WHERE t.target_name = ? AND t.target_type = ? ORDER BY h.key_value DESC");
    p.setString(1, metric);
    p.setString(2, column);
    p.setString(3, k);
    p.setString(4, target);
    p.setString(5, type);
    java.sql.ResultSet r = p.executeQuery();
    boolean found = r.next();
    String tguid = found ? r.getString(1) : null;
    String mguid = found ? r.getString(2) : null;
    String of = "FROM mgmt_metrics_raw WHERE RAWTOHEX(target_guid) = ? AND RAWTOHEX(metric_guid) = ? AND key_value = ? "
        + "AND collection_timestamp >= DATEADD('DAY', -1, CURRENT_TIMESTAMP) ORDER BY collection_timestamp";
    java.sql.PreparedStatement row = c.prepareStatement("SELECT CAST(? AS VARCHAR), CAST(? AS VARCHAR), CAST(? AS VARCHAR), "
        + "CAST(? AS VARCHAR), CAST(? AS VARCHAR), CAST(? AS VARCHAR), CAST(? AS VARCHAR), CAST(? AS VARCHAR), CAST(? AS INT), "
        + "CAST(? AS JAVA_OBJECT), CAST(? AS JAVA_OBJECT), CAST(? AS JAVA_OBJECT), CAST(? AS JAVA_OBJECT), CAST(? AS JAVA_OBJECT), "
        + "CAST(? AS JAVA_OBJECT)");
    row.setString(1, target);
    row.setString(2, type);
    row.setString(3, metric);
    row.setString(4, column);
    row.setString(5, key);
    row.setString(6, found ? r.getString(4) : null);
    row.setString(7, found ? r.getString(5) : null);
    row.setString(8, found ? r.getString(6) : null);
    row.setInt(9, found ? r.getInt(3) : 0);
    row.setObject(10, new Object[] { "SELECT m.metric_label, m.column_label, m.metric_column, m.key_column, m.key_order, "
        + "m.num_keys, m.metric_type, CASE m.metric_type WHEN 1 THEN 'STRING' ELSE 'NUMBER' END metric_type_str, "
        + "m.metric_label_nlsid, m.column_label_nlsid, m.statefull FROM mgmt_metrics m JOIN mgmt_targets t ON "
        + "t.target_type = m.target_type AND t.type_meta_ver = m.type_meta_ver WHERE t.target_name = ? AND t.target_type = ? "
        + "AND m.metric_name = ? AND (m.metric_column IN (?, ' ') OR m.key_order > 0) ORDER BY m.key_order",
        target, type, metric, column }, java.sql.Types.JAVA_OBJECT);
    row.setObject(11, new Object[] { "SELECT key_part1_value, key_part2_value, key_part3_value, key_part4_value, "
        + "key_part5_value FROM mgmt_metrics_composite_keys WHERE RAWTOHEX(target_guid) = ? AND composite_key = ?", tguid, k },
        java.sql.Types.JAVA_OBJECT);
    row.setObject(12, new Object[] { "SELECT collection_timestamp, value " + of, tguid, mguid, k }, java.sql.Types.JAVA_OBJECT);
    row.setObject(13, new Object[] { "SELECT collection_timestamp, string_value " + of, tguid, mguid, k },
        java.sql.Types.JAVA_OBJECT);
    row.setObject(14, new Object[] { "SELECT s.severity_guid, s.severity_code, s.collection_timestamp, CAST(NULL AS VARCHAR) "
        + "user_name, s.message, s.message_nlsid, s.message_params, (SELECT COUNT(*) FROM mgmt_annotation a WHERE "
        + "a.source_obj_guid = s.severity_guid) annotation_count FROM mgmt_severity s WHERE RAWTOHEX(s.target_guid) = ? "
        + "AND RAWTOHEX(s.metric_guid) = ? AND s.key_value = ? ORDER BY s.collection_timestamp DESC", tguid, mguid, k },
        java.sql.Types.JAVA_OBJECT);
    row.setObject(15, new Object[] { "SELECT severity_code, CAST(NULL AS VARCHAR) action_message, CAST(NULL AS VARCHAR) "
        + "action_nlsid, CAST(NULL AS VARCHAR) action_message_params, CAST(NULL AS VARCHAR) advisory_id FROM "
        + "mgmt_current_severity WHERE RAWTOHEX(target_guid) = ? AND RAWTOHEX(metric_guid) = ? AND key_value = ?", tguid, mguid, k },
        java.sql.Types.JAVA_OBJECT);
    return row.executeQuery();
}
$$;
-- GET_METRIC_DETAILS_TS(target, type, metric, column, key, byDay|byWeek|byMonth, targets, keys, CURSOR): the
-- values of the metric column for its chart, of the target (or the targets given) and the key (or the keys
-- given), each with its key parts (mgmt_metrics_composite_keys) and the key's number of parts: a day's
-- collected values (collection_timestamp, value), a week's hourly and a month's daily rollups
-- (rollup_timestamp, value_average, value_minimum, value_maximum), in their time's order.
CREATE ALIAS IF NOT EXISTS emd_mntr.get_metric_details_ts AS $$
java.sql.ResultSet getMetricDetailsTs(java.sql.Connection c, String target, String type, String metric, String column,
    String key, String period, String[] targets, String[] keys) throws java.sql.SQLException
{
    boolean rollup = "byWeek".equals(period) || "byMonth".equals(period);
    String values = !rollup ? "v.collection_timestamp, v.value FROM mgmt_metrics_raw v"
        : "v.rollup_timestamp, v.value_average, v.value_minimum, v.value_maximum FROM mgmt_metrics_" + ("byWeek".equals(period) ? "1hour" : "1day") + " v";
    java.sql.PreparedStatement p = c.prepareStatement("SELECT t.target_name, v.key_value, CASE WHEN k.composite_key IS NOT NULL "
        + "THEN m.num_keys WHEN TRIM(v.key_value) = '' THEN 0 ELSE 1 END num_keys, COALESCE(k.key_part1_value, v.key_value) "
        + "key_part1_value, k.key_part2_value, k.key_part3_value, k.key_part4_value, k.key_part5_value, " + values
        + " JOIN mgmt_targets t ON t.target_guid = v.target_guid JOIN mgmt_metrics m ON m.metric_guid = v.metric_guid "
        + "LEFT JOIN mgmt_metrics_composite_keys k ON k.target_guid = v.target_guid AND k.composite_key = v.key_value "
        + "WHERE ARRAY_CONTAINS(CAST(? AS VARCHAR ARRAY), t.target_name) AND t.target_type = ? AND m.metric_name = ? "
        + "AND m.metric_column = ? AND ARRAY_CONTAINS(CAST(? AS VARCHAR ARRAY), v.key_value) AND v."
        + (rollup ? "rollup" : "collection") + "_timestamp >= DATEADD('DAY', ?, CURRENT_TIMESTAMP) ORDER BY 9, 1, 2");
    p.setObject(1, targets == null || targets.length == 0 ? new String[] { target } : targets);
    p.setString(2, type);
    p.setString(3, metric);
    p.setString(4, column);
    p.setObject(5, keys == null || keys.length == 0 ? new String[] { key == null || key.length() == 0 ? " " : key } : keys);
    p.setInt(6, "byWeek".equals(period) ? -7 : "byMonth".equals(period) ? -31 : -1);
    return p.executeQuery();
}
$$;

-- GET_KEY_VALUE_CURRENT_DETAILS(target, type, metric, column, operator privilege OUT, statefull OUT,
-- thresholds, current alerts: CURSORs) and GET_KEY_VALUE_AVG_DETAILS(target, type, metric, column,
-- byDay|byWeek|byMonth, privilege OUT, statefull OUT, composite keys, values, thresholds: CURSORs):
-- a metric column's keys; the values are each key's average, low and high of the period (hourly
-- rollups for a day, daily ones else), last value, current alert and their times.
CREATE ALIAS IF NOT EXISTS emd_mntr.get_key_value_current_details AS $$
java.sql.ResultSet getKeyValueCurrentDetails(java.sql.Connection c, String target, String type, String metric, String column,
    java.math.BigDecimal priv, java.math.BigDecimal statefull, String thresholdsOut, String alerts) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("SELECT RAWTOHEX(t.target_guid), RAWTOHEX(m.metric_guid), "
        + "MGMT_USER.HAS_PRIV(MGMT_USER.GET_CURRENT_EM_USER(), 'OPERATOR_TARGET', RAWTOHEX(t.target_guid)), m.statefull FROM mgmt_targets t "
        + "JOIN mgmt_metrics m ON m.target_type = t.target_type AND m.type_meta_ver = t.type_meta_ver WHERE t.target_name = ? "
        + "AND t.target_type = ? AND m.metric_name = ? AND m.metric_column = ?");
    p.setString(1, target);
    p.setString(2, type);
    p.setString(3, metric);
    p.setString(4, column);
    java.sql.ResultSet r = p.executeQuery();
    boolean found = r.next();
    String t = found ? r.getString(1) : null;
    String m = found ? r.getString(2) : null;
    String of = " WHERE RAWTOHEX(target_guid) = ? AND RAWTOHEX(metric_guid) = ?";
    Object[] thresholds = { "SELECT key_value, warning_threshold, critical_threshold, critical_operator FROM "
        + "mgmt_metric_thresholds" + of, t, m };
    java.sql.PreparedStatement row = c.prepareStatement("SELECT CAST(? AS VARCHAR), CAST(? AS VARCHAR), CAST(? AS VARCHAR), "
        + "CAST(? AS VARCHAR), CAST(? AS INT), CAST(? AS INT), CAST(? AS JAVA_OBJECT), CAST(? AS JAVA_OBJECT)");
    row.setString(1, target);
    row.setString(2, type);
    row.setString(3, metric);
    row.setString(4, column);
    row.setInt(5, found ? r.getInt(3) : 0);
    row.setInt(6, found ? r.getInt(4) : 1);
    row.setObject(7, thresholds, java.sql.Types.JAVA_OBJECT);
    row.setObject(8, new Object[] { "SELECT key_value, severity_code, severity_guid, collection_timestamp sev_timestamp FROM "
        + "mgmt_current_severity" + of, t, m }, java.sql.Types.JAVA_OBJECT);
    return row.executeQuery();
}
$$;
CREATE ALIAS IF NOT EXISTS emd_mntr.get_key_value_avg_details AS $$
java.sql.ResultSet getKeyValueAvgDetails(java.sql.Connection c, String target, String type, String metric, String column,
    String period, java.math.BigDecimal priv, java.math.BigDecimal statefull, String keys, String values, String thresholdsOut)
    throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("SELECT RAWTOHEX(t.target_guid), RAWTOHEX(m.metric_guid), "
        + "MGMT_USER.HAS_PRIV(MGMT_USER.GET_CURRENT_EM_USER(), 'OPERATOR_TARGET', RAWTOHEX(t.target_guid)), m.statefull FROM mgmt_targets t "
        + "JOIN mgmt_metrics m ON m.target_type = t.target_type AND m.type_meta_ver = t.type_meta_ver WHERE t.target_name = ? "
        + "AND t.target_type = ? AND m.metric_name = ? AND m.metric_column = ?");
    p.setString(1, target);
    p.setString(2, type);
    p.setString(3, metric);
    p.setString(4, column);
    java.sql.ResultSet r = p.executeQuery();
    boolean found = r.next();
    String t = found ? r.getString(1) : null;
    String m = found ? r.getString(2) : null;
    String of = " WHERE RAWTOHEX(target_guid) = ? AND RAWTOHEX(metric_guid) = ?";
    Object[] thresholds = { "SELECT key_value, warning_threshold, critical_threshold, critical_operator FROM "
        + "mgmt_metric_thresholds" + of, t, m };
    String rollup = "byDay".equals(period) ? "mgmt_metrics_1hour" : "mgmt_metrics_1day";
    int days = "byWeek".equals(period) ? 7 : "byMonth".equals(period) ? 31 : 1;
    String stat = " FROM " + rollup + " h WHERE h.target_guid = k.target_guid AND h.metric_guid = k.metric_guid "
        + "AND h.key_value = k.key_value AND h.rollup_timestamp >= DATEADD('DAY', ?, CURRENT_TIMESTAMP))";
    java.sql.PreparedStatement row = c.prepareStatement("SELECT CAST(? AS VARCHAR), CAST(? AS VARCHAR), CAST(? AS VARCHAR), "
        + "CAST(? AS VARCHAR), CAST(? AS VARCHAR), CAST(? AS INT), CAST(? AS INT), CAST(? AS JAVA_OBJECT), CAST(? AS JAVA_OBJECT), "
        + "CAST(? AS JAVA_OBJECT)");
    row.setString(1, target);
    row.setString(2, type);
    row.setString(3, metric);
    row.setString(4, column);
    row.setString(5, period);
    row.setInt(6, found ? r.getInt(3) : 0);
    row.setInt(7, found ? r.getInt(4) : 1);
    row.setObject(8, new Object[] { "SELECT composite_key, key_part1_value, key_part2_value, key_part3_value, key_part4_value, "
        + "key_part5_value FROM mgmt_metrics_composite_keys WHERE RAWTOHEX(target_guid) = ?", t }, java.sql.Types.JAVA_OBJECT);
    row.setObject(9, new Object[] { "SELECT k.key_value, (SELECT SUM(h.value_average * h.sample_count) / SUM(h.sample_count)"
        + stat + " average, (SELECT MIN(h.value_minimum)" + stat + " minimum, (SELECT MAX(h.value_maximum)" + stat + " maximum, "
        + "v.value, s.severity_code, s.severity_guid, v.collection_timestamp, s.collection_timestamp sev_timestamp FROM "
        + "(SELECT target_guid, metric_guid, key_value FROM " + rollup + " UNION SELECT target_guid, metric_guid, key_value FROM "
        + "mgmt_current_metrics) k LEFT JOIN mgmt_current_metrics v ON v.target_guid = k.target_guid AND v.metric_guid = "
        + "k.metric_guid AND v.key_value = k.key_value LEFT JOIN mgmt_current_severity s ON s.target_guid = k.target_guid AND "
        + "s.metric_guid = k.metric_guid AND s.key_value = k.key_value WHERE RAWTOHEX(k.target_guid) = ? AND "
        + "RAWTOHEX(k.metric_guid) = ? ORDER BY k.key_value", -days, -days, -days, t, m }, java.sql.Types.JAVA_OBJECT);
    row.setObject(10, thresholds, java.sql.Types.JAVA_OBJECT);
    return row.executeQuery();
}
$$;

-- GET_METRIC_THRESHOLD_DATA(target, type, metric, column, target guid OUT, operator privilege OUT,
-- baselineable OUT, thresholds CURSOR): each value column of the target's metrics (of the metric and
-- column when given) with its thresholds, the one for all keys (' ') before those of single keys.
CREATE SCHEMA IF NOT EXISTS emd_mntr_baseline;
CREATE ALIAS IF NOT EXISTS emd_mntr_baseline.get_metric_threshold_data AS $$
java.sql.ResultSet getMetricThresholdData(java.sql.Connection c, String target, String type, String metric, String column,
    String guid, java.math.BigDecimal priv, String baselineable, String thresholds) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("SELECT RAWTOHEX(target_guid), "
        + "MGMT_USER.HAS_PRIV(MGMT_USER.GET_CURRENT_EM_USER(), 'OPERATOR_TARGET', RAWTOHEX(target_guid)) FROM mgmt_targets "
        + "WHERE target_name = ? AND target_type = ?");
    p.setString(1, target);
    p.setString(2, type);
    java.sql.ResultSet r = p.executeQuery();
    boolean found = r.next();
    java.sql.PreparedStatement row = c.prepareStatement("SELECT CAST(? AS VARCHAR), CAST(? AS VARCHAR), CAST(? AS VARCHAR), "
        + "CAST(? AS VARCHAR), CAST(? AS VARCHAR), CAST(? AS INT), 'false', CAST(? AS JAVA_OBJECT)");
    row.setString(1, target);
    row.setString(2, type);
    row.setString(3, metric);
    row.setString(4, column);
    row.setString(5, found ? r.getString(1).toUpperCase() : null);
    row.setInt(6, found ? r.getInt(2) : 0);
    row.setObject(7, new Object[] { "SELECT m.metric_guid, m.metric_name, m.metric_column, m.key_column, m.column_label, "
        + "m.column_label_nlsid, m.metric_label, m.metric_label_nlsid, m.metric_type, m.metric_name coll_name, "
        + "COALESCE(h.warning_operator, 0) warning_operator, COALESCE(h.critical_operator, 0) critical_operator, "
        + "COALESCE(h.num_occurences, 1) num_occurences, m.num_keys, h.key_value, COALESCE(h.eval_order, 0) eval_order, "
        + "h.warning_threshold, h.critical_threshold, h.fixit_job, k.key_part1_value, k.key_part2_value, k.key_part3_value, "
        + "k.key_part4_value, k.key_part5_value, t.target_guid, t.target_name FROM mgmt_targets t JOIN mgmt_metrics m ON "
        + "m.target_type = t.target_type AND m.type_meta_ver = t.type_meta_ver LEFT JOIN mgmt_metric_thresholds h ON "
        + "h.target_guid = t.target_guid AND h.metric_guid = m.metric_guid LEFT JOIN mgmt_metrics_composite_keys k ON "
        + "k.target_guid = t.target_guid AND k.composite_key = h.key_value WHERE t.target_name = ? AND t.target_type = ? "
        + "AND m.metric_column <> ' ' AND m.key_order = 0 AND m.metric_type IN (0, 1) AND (CAST(? AS VARCHAR) IS NULL OR "
        + "m.metric_name = ?) AND (CAST(? AS VARCHAR) IS NULL OR m.metric_column = ?) ORDER BY m.metric_label, m.column_label, "
        + "m.metric_guid, CASE WHEN h.key_value IS NULL OR h.key_value = ' ' THEN 0 ELSE 1 END, h.key_value, h.eval_order",
        target, type, metric, metric, column, column }, java.sql.Types.JAVA_OBJECT);
    return row.executeQuery();
}
$$;

-- IS_VALID_TARGET(target, type, OUT): 0 when the user may operate the target, 1 when not, 2 when
-- there is no such target.
CREATE ALIAS IF NOT EXISTS emd_mntr_baseline.is_valid_target AS $$
java.sql.ResultSet isValidTarget(java.sql.Connection c, String target, String type, Integer valid) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("SELECT CAST(?1 AS VARCHAR), CAST(?2 AS VARCHAR), COALESCE((SELECT "
        + "1 - MGMT_USER.HAS_PRIV(MGMT_USER.GET_CURRENT_EM_USER(), 'OPERATOR_TARGET', RAWTOHEX(target_guid)) FROM mgmt_targets "
        + "WHERE target_name = ?1 AND target_type = ?2), 2)");
    p.setString(1, target);
    p.setString(2, type);
    return p.executeQuery();
}
$$;
-- SAVE_THRESHOLDS(target, type, thresholds, agent URL OUT, multi-agent OUT): the thresholds
-- (MGMT_METRIC_THR_OBJ: metric, column, type, key column, collection, key value, evaluation order,
-- occurrences, corrective job, warning, critical, warning and critical operators ...) replace those
-- of their metric columns on the target; ORA-20206 no such target, ORA-20303 no operator privilege.
CREATE DOMAIN IF NOT EXISTS MGMT_METRIC_THR_OBJ_ARRAY AS VARCHAR(4000) ARRAY ARRAY;
CREATE ALIAS IF NOT EXISTS emd_mntr_baseline.save_thresholds AS $$
java.sql.ResultSet saveThresholds(java.sql.Connection c, String target, String type, String[][] thresholds, String url,
    Integer multi) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("SELECT target_guid, emd_url, "
        + "MGMT_USER.HAS_PRIV(MGMT_USER.GET_CURRENT_EM_USER(), 'OPERATOR_TARGET', RAWTOHEX(target_guid)) FROM mgmt_targets "
        + "WHERE target_name = ? AND target_type = ?");
    p.setString(1, target);
    p.setString(2, type);
    java.sql.ResultSet r = p.executeQuery();
    if (thresholds != null && !r.next())
        throw new java.sql.SQLException("ORA-20206: no target " + target, "72000", 20206);
    if (thresholds != null && r.getInt(3) == 0)
        throw new java.sql.SQLException("ORA-20303: insufficient privileges", "72000", 20303);
    java.util.Set<String> cleared = new java.util.HashSet<String>();
    for (int i = 0; thresholds != null && i < thresholds.length; i++)
    {
        String[] t = thresholds[i];
        java.sql.PreparedStatement m = c.prepareStatement("SELECT m.metric_guid FROM mgmt_metrics m JOIN mgmt_targets t ON "
            + "t.target_type = m.target_type AND t.type_meta_ver = m.type_meta_ver WHERE t.target_guid = ? AND "
            + "m.metric_name = ? AND m.metric_column = ?");
        m.setBytes(1, r.getBytes(1));
        m.setString(2, t[0]);
        m.setString(3, t[1]);
        java.sql.ResultSet g = m.executeQuery();
        if (!g.next())
            continue;
        if (cleared.add(t[0] + "/" + t[1]))
        {
            java.sql.PreparedStatement d = c.prepareStatement("DELETE FROM mgmt_metric_thresholds WHERE target_guid = ? "
                + "AND metric_guid = ?");
            d.setBytes(1, r.getBytes(1));
            d.setBytes(2, g.getBytes(1));
            d.execute();
        }
        java.sql.PreparedStatement ins = c.prepareStatement("INSERT INTO mgmt_metric_thresholds (target_guid, metric_guid, "
            + "key_value, eval_order, num_occurences, fixit_job, warning_threshold, critical_threshold, warning_operator, "
            + "critical_operator) VALUES (?, ?, COALESCE(NULLIF(?, ''), ' '), ?, ?, ?, NULLIF(?, ''), NULLIF(?, ''), ?, ?)");
        ins.setBytes(1, r.getBytes(1));
        ins.setBytes(2, g.getBytes(1));
        ins.setString(3, t[5]);
        ins.setString(4, t[6]);
        ins.setString(5, t[7]);
        ins.setString(6, t[8]);
        ins.setString(7, t[9]);
        ins.setString(8, t[10]);
        ins.setString(9, t[11]);
        ins.setString(10, t[12]);
        ins.execute();
    }
    if (thresholds != null && !c.getMetaData().getURL().startsWith("jdbc:columnlist:"))
    {
        byte[] id = new byte[16];
        new java.security.SecureRandom().nextBytes(id);
        Object[][] record = { { "INSERT INTO mgmt_job (job_id, job_name, job_owner, job_type, target_type, system_job) VALUES (?1, "
            + "'THRESHOLDS_' || RAWTOHEX(?1), MGMT_USER.GET_CURRENT_EM_USER(), 'ThresholdChange', ?2, 1)", id, type },
            { "INSERT INTO mgmt_job_target (job_id, execution_id, target_guid, target_name, target_type) VALUES (?1, "
              + "X'0000000000000000', ?2, ?3, ?4)", id, r.getBytes(1), target, type },
            { "INSERT INTO mgmt_job_parameter (job_id, execution_id, parameter_name, parameter_type, scalar_value) VALUES (?1, "
              + "X'0000000000000000', 'source_target_name', 0, ?2)", id, target },
            { "INSERT INTO mgmt_job_exec_summary (execution_id, job_id, start_time, end_time, status) VALUES (?1, ?1, "
              + "CURRENT_TIMESTAMP, CURRENT_TIMESTAMP, 5)", id } };
        for (Object[] sql : record)
        {
            java.sql.PreparedStatement j = c.prepareStatement((String) sql[0]);
            for (int k = 1; k < sql.length; k++)
                j.setObject(k, sql[k]);
            j.execute();
        }
    }
    java.sql.PreparedStatement row = c.prepareStatement("SELECT CAST(? AS VARCHAR), CAST(? AS VARCHAR), CAST(NULL AS VARCHAR), "
        + "CAST(? AS VARCHAR), 0");
    row.setString(1, target);
    row.setString(2, type);
    row.setString(3, thresholds == null ? null : r.getString(2));
    return row.executeQuery();
}
$$;

-- GET_SRC_DEST_TGT_DIFF_MET(target, type, other target, its type, copy mode, the target's thresholds
-- (MGMT_METRIC_THR_OBJ_ARRAY: name, column, ..., key value at 6, warning and critical at 10 and 11),
-- source only, destination only, common: CURSORs): the metric columns and keys with a threshold on
-- one side of a copy (copyTo: from the target to the other; copyFrom: from the other to the target,
-- whose thresholds are the array's, its edits not yet saved).
CREATE ALIAS IF NOT EXISTS emd_mntr_baseline.get_src_dest_tgt_diff_met AS $$
java.sql.ResultSet getSrcDestTgtDiffMet(java.sql.Connection c, String target, String type, String other, String otherType,
    String mode, String[][] thresholds, String sourceOnly, String destOnly, String common) throws java.sql.SQLException
{
    java.util.Map<String, String[]> mine = new java.util.LinkedHashMap<String, String[]>();
    for (int i = 0; thresholds != null && i < thresholds.length; i++)
    {
        String[] t = thresholds[i];
        String key = t[5] == null || t[5].trim().isEmpty() ? " " : t[5];
        if (t[9] != null && !t[9].trim().isEmpty() || t[10] != null && !t[10].trim().isEmpty())
            mine.put(t[0] + "|" + t[1] + "|" + key, new String[] { target, type, t[0], t[1], key });
    }
    java.util.Map<String, String[]> others = new java.util.LinkedHashMap<String, String[]>();
    java.sql.PreparedStatement p = c.prepareStatement("SELECT m.metric_name, m.metric_column, h.key_value FROM "
        + "mgmt_metric_thresholds h JOIN mgmt_targets t ON t.target_guid = h.target_guid JOIN mgmt_metrics m ON "
        + "m.metric_guid = h.metric_guid WHERE t.target_name = ? AND t.target_type = ? AND (h.warning_threshold IS NOT NULL "
        + "OR h.critical_threshold IS NOT NULL) ORDER BY m.metric_name, m.metric_column, h.key_value");
    p.setString(1, other);
    p.setString(2, otherType);
    java.sql.ResultSet r = p.executeQuery();
    while (r.next())
        others.put(r.getString(1) + "|" + r.getString(2) + "|" + r.getString(3),
                   new String[] { other, otherType, r.getString(1), r.getString(2), r.getString(3) });
    boolean to = "copyTo".equals(mode);
    java.util.Map<String, String[]> source = to ? mine : others, dest = to ? others : mine;
    java.util.List<java.util.List<String[]>> lists = new java.util.ArrayList<java.util.List<String[]>>();
    for (int i = 0; i < 3; i++)
        lists.add(new java.util.ArrayList<String[]>());
    for (java.util.Map.Entry<String, String[]> e : source.entrySet())
        lists.get(dest.containsKey(e.getKey()) ? 2 : 0).add(e.getValue());
    for (java.util.Map.Entry<String, String[]> e : dest.entrySet())
        if (!source.containsKey(e.getKey()))
            lists.get(1).add(e.getValue());
    String one = "SELECT m.metric_name, m.metric_column, m.metric_type, m.metric_label, m.metric_label_nlsid, m.column_label, "
        + "m.column_label_nlsid, CAST(? AS VARCHAR) key_value, m.num_keys, k.key_part1_value, k.key_part2_value, "
        + "k.key_part3_value, k.key_part4_value, k.key_part5_value, m.metric_guid FROM mgmt_targets t JOIN mgmt_metrics m ON "
        + "m.target_type = t.target_type AND m.type_meta_ver = t.type_meta_ver AND m.key_order = 0 LEFT JOIN "
        + "mgmt_metrics_composite_keys k ON k.target_guid = t.target_guid AND k.composite_key = ? WHERE t.target_name = ? "
        + "AND t.target_type = ? AND m.metric_name = ? AND m.metric_column = ?";
    java.sql.PreparedStatement row = c.prepareStatement("SELECT CAST(? AS VARCHAR), CAST(? AS VARCHAR), CAST(? AS VARCHAR), "
        + "CAST(? AS VARCHAR), CAST(? AS VARCHAR), CAST(NULL AS VARCHAR), CAST(? AS JAVA_OBJECT), CAST(? AS JAVA_OBJECT), "
        + "CAST(? AS JAVA_OBJECT)");
    String[] in = { target, type, other, otherType, mode };
    for (int i = 0; i < in.length; i++)
        row.setString(i + 1, in[i]);
    for (int i = 0; i < 3; i++)
    {
        java.util.List<String[]> list = lists.get(i);
        if (list.isEmpty())
            list.add(new String[5]);
        java.util.List<Object> cursor = new java.util.ArrayList<Object>();
        StringBuilder sql = new StringBuilder("SELECT * FROM (");
        for (String[] item : list)
        {
            sql.append(cursor.isEmpty() ? "" : " UNION ALL ").append(one);
            cursor.addAll(java.util.Arrays.asList(item[4], item[4], item[0], item[1], item[2], item[3]));
        }
        cursor.add(0, sql.append(") ORDER BY metric_label, column_label, key_value").toString());
        row.setObject(6 + i, cursor.toArray(), java.sql.Types.JAVA_OBJECT);
    }
    return row.executeQuery();
}
$$;

-- COPY_THRESHOLDS(source, type, destination, type, the source's thresholds (MGMT_METRIC_THR_OBJ_ARRAY, as
-- SAVE_THRESHOLDS takes them), copy option (0 all, 1 common only), the destination's thresholds CURSOR,
-- metrics and key values that do not apply to it OUT, multi-agent OUT): all the source's thresholds
-- replace the destination's, or those it has too take their values; a threshold job on the destination
-- from the source. ORA-20206 no destination, ORA-20303 no operator privilege on it.
CREATE ALIAS IF NOT EXISTS emd_mntr_baseline.copy_thresholds AS $$
java.sql.ResultSet copyThresholds(java.sql.Connection c, String source, String sourceType, String dest, String destType,
    String[][] thresholds, Integer option, String cursor, String metrics, String keys, Integer multi) throws java.sql.SQLException
{
    java.util.List<String> na = new java.util.ArrayList<String>(), naKeys = new java.util.ArrayList<String>();
    if (thresholds != null && !c.getMetaData().getURL().startsWith("jdbc:columnlist:"))
    {
        java.sql.PreparedStatement p = c.prepareStatement("SELECT target_guid, MGMT_USER.HAS_PRIV(MGMT_USER.GET_CURRENT_EM_USER(), "
            + "'OPERATOR_TARGET', RAWTOHEX(target_guid)) FROM mgmt_targets WHERE target_name = ? AND target_type = ?");
        p.setString(1, dest);
        p.setString(2, destType);
        java.sql.ResultSet r = p.executeQuery();
        if (!r.next())
            throw new java.sql.SQLException("ORA-20206: no target " + dest, "72000", 20206);
        if (r.getInt(2) == 0)
            throw new java.sql.SQLException("ORA-20303: insufficient privileges", "72000", 20303);
        byte[] guid = r.getBytes(1);
        if (option != null && option == 0)
        {
            java.sql.PreparedStatement d = c.prepareStatement("DELETE FROM mgmt_metric_thresholds WHERE target_guid = ?");
            d.setBytes(1, guid);
            d.execute();
        }
        for (String[] t : thresholds)
        {
            if ((t[9] == null || t[9].trim().isEmpty()) && (t[10] == null || t[10].trim().isEmpty()))
                continue;
            String key = t[5] == null || t[5].trim().isEmpty() ? " " : t[5];
            java.sql.PreparedStatement m = c.prepareStatement("SELECT m.metric_guid FROM mgmt_metrics m JOIN mgmt_targets t ON "
                + "t.target_type = m.target_type AND t.type_meta_ver = m.type_meta_ver WHERE t.target_guid = ? AND "
                + "m.metric_name = ? AND m.metric_column = ?");
            m.setBytes(1, guid);
            m.setString(2, t[0]);
            m.setString(3, t[1]);
            java.sql.ResultSet g = m.executeQuery();
            if (!g.next())
            {
                na.add(t[0] + " " + t[1]);
                naKeys.add(key);
                continue;
            }
            java.sql.PreparedStatement u = c.prepareStatement(option != null && option == 0
                ? "INSERT INTO mgmt_metric_thresholds (eval_order, num_occurences, fixit_job, warning_threshold, critical_threshold, "
                  + "warning_operator, critical_operator, target_guid, metric_guid, key_value) VALUES (?, ?, ?, NULLIF(?, ''), "
                  + "NULLIF(?, ''), ?, ?, ?, ?, ?)"
                : "UPDATE mgmt_metric_thresholds SET eval_order = ?, num_occurences = ?, fixit_job = ?, warning_threshold = "
                  + "NULLIF(?, ''), critical_threshold = NULLIF(?, ''), warning_operator = ?, critical_operator = ? WHERE "
                  + "target_guid = ? AND metric_guid = ? AND key_value = ? AND (warning_threshold IS NOT NULL OR "
                  + "critical_threshold IS NOT NULL)");
            String[] values = { t[6], t[7], t[8], t[9], t[10], t[11], t[12] };
            for (int i = 0; i < values.length; i++)
                u.setString(i + 1, values[i]);
            u.setBytes(8, guid);
            u.setBytes(9, g.getBytes(1));
            u.setString(10, key);
            u.execute();
        }
        byte[] id = new byte[16];
        new java.security.SecureRandom().nextBytes(id);
        Object[][] record = { { "INSERT INTO mgmt_job (job_id, job_name, job_owner, job_type, target_type, system_job) VALUES (?1, "
            + "'THRESHOLDS_' || RAWTOHEX(?1), MGMT_USER.GET_CURRENT_EM_USER(), 'ThresholdChange', ?2, 1)", id, destType },
            { "INSERT INTO mgmt_job_target (job_id, execution_id, target_guid, target_name, target_type) VALUES (?1, "
              + "X'0000000000000000', ?2, ?3, ?4)", id, guid, dest, destType },
            { "INSERT INTO mgmt_job_parameter (job_id, execution_id, parameter_name, parameter_type, scalar_value) VALUES (?1, "
              + "X'0000000000000000', 'source_target_name', 0, ?2)", id, source },
            { "INSERT INTO mgmt_job_exec_summary (execution_id, job_id, start_time, end_time, status) VALUES (?1, ?1, "
              + "CURRENT_TIMESTAMP, CURRENT_TIMESTAMP, 5)", id } };
        for (Object[] sql : record)
        {
            java.sql.PreparedStatement j = c.prepareStatement((String) sql[0]);
            for (int k = 1; k < sql.length; k++)
                j.setObject(k, sql[k]);
            j.execute();
        }
    }
    java.sql.PreparedStatement row = c.prepareStatement("SELECT CAST(? AS VARCHAR), CAST(? AS VARCHAR), CAST(? AS VARCHAR), "
        + "CAST(? AS VARCHAR), CAST(NULL AS VARCHAR), CAST(? AS INT), CAST(? AS JAVA_OBJECT), CAST(? AS VARCHAR ARRAY), "
        + "CAST(? AS VARCHAR ARRAY), 0");
    String[] in = { source, sourceType, dest, destType };
    for (int i = 0; i < in.length; i++)
        row.setString(i + 1, in[i]);
    row.setObject(5, option);
    row.setObject(6, new Object[] { "SELECT m.metric_name, m.metric_column, m.metric_type, m.key_column, m.metric_name coll_name, "
        + "h.key_value, COALESCE(h.eval_order, 0) eval_order, h.warning_threshold, h.critical_threshold, COALESCE(h.warning_operator, "
        + "0) warning_operator, COALESCE(h.critical_operator, 0) critical_operator, COALESCE(h.num_occurences, 1) num_occurences, "
        + "h.fixit_job, m.num_keys, k.key_part1_value, k.key_part2_value, k.key_part3_value, k.key_part4_value, k.key_part5_value, "
        + "RAWTOHEX(m.metric_guid) metric_guid, RAWTOHEX(t.target_guid) target_guid FROM mgmt_targets t JOIN mgmt_metrics m ON "
        + "m.target_type = t.target_type AND m.type_meta_ver = t.type_meta_ver LEFT JOIN mgmt_metric_thresholds h ON "
        + "h.target_guid = t.target_guid AND h.metric_guid = m.metric_guid LEFT JOIN mgmt_metrics_composite_keys k ON "
        + "k.target_guid = t.target_guid AND k.composite_key = h.key_value WHERE t.target_name = ? AND t.target_type = ? "
        + "AND m.metric_column <> ' ' AND m.key_order = 0 AND m.metric_type IN (0, 1) ORDER BY m.metric_name, m.metric_column, "
        + "h.key_value", dest, destType }, java.sql.Types.JAVA_OBJECT);
    row.setObject(7, na.toArray(new String[0]));
    row.setObject(8, naKeys.toArray(new String[0]));
    return row.executeQuery();
}
$$;

-- GET_METRIC_INDICES_CHANGES(source, type, targets, the source's thresholds (MGMT_METRIC_THR_OBJ_ARRAY), copy
-- mode, CURSOR): for each target that takes all the thresholds, how many metric columns and keys with
-- a threshold it gains (the source's it lacks) and loses (its own the source lacks).
CREATE ALIAS IF NOT EXISTS emd_mntr_baseline.get_metric_indices_changes AS $$
java.sql.ResultSet getMetricIndicesChanges(java.sql.Connection c, String source, String type, String[] targets,
    String[][] thresholds, String mode) throws java.sql.SQLException
{
    java.util.Set<String> mine = new java.util.HashSet<String>();
    for (int i = 0; thresholds != null && i < thresholds.length; i++)
    {
        String[] t = thresholds[i];
        if (t[9] != null && !t[9].trim().isEmpty() || t[10] != null && !t[10].trim().isEmpty())
            mine.add(t[0] + "|" + t[1] + "|" + (t[5] == null || t[5].trim().isEmpty() ? " " : t[5]));
    }
    java.util.List<Object> rows = new java.util.ArrayList<Object>();
    StringBuilder sql = new StringBuilder("SELECT CAST(NULL AS VARCHAR) target_name, 0 additions_count, 0 deletions_count WHERE FALSE");
    for (int i = 0; targets != null && i < targets.length; i++)
    {
        java.util.Set<String> theirs = new java.util.HashSet<String>();
        java.sql.PreparedStatement p = c.prepareStatement("SELECT m.metric_name, m.metric_column, h.key_value FROM "
            + "mgmt_metric_thresholds h JOIN mgmt_targets t ON t.target_guid = h.target_guid JOIN mgmt_metrics m ON "
            + "m.metric_guid = h.metric_guid WHERE t.target_name = ? AND t.target_type = ? AND (h.warning_threshold IS NOT NULL "
            + "OR h.critical_threshold IS NOT NULL)");
        p.setString(1, targets[i]);
        p.setString(2, type);
        java.sql.ResultSet r = p.executeQuery();
        while (r.next())
            theirs.add(r.getString(1) + "|" + r.getString(2) + "|" + r.getString(3));
        int added = 0, deleted = 0;
        for (String k : mine)
            added += theirs.contains(k) ? 0 : 1;
        for (String k : theirs)
            deleted += mine.contains(k) ? 0 : 1;
        sql.append(" UNION ALL SELECT CAST(? AS VARCHAR), CAST(? AS INT), CAST(? AS INT)");
        rows.addAll(java.util.Arrays.asList(targets[i], added, deleted));
    }
    java.sql.PreparedStatement q = c.prepareStatement(sql.toString());
    for (int i = 0; i < rows.size(); i++)
        q.setObject(i + 1, rows.get(i));
    return q.executeQuery();
}
$$;

-- COPY_METRIC_THRESHOLDS(source, type, its thresholds, targets ((name, type) ...), copy options, flag):
-- the copy to each target is a threshold job on it from the source, scheduled for its agent (Pending
-- Changes lists it).
CREATE SCHEMA IF NOT EXISTS mgmt_target_update;
CREATE ALIAS IF NOT EXISTS mgmt_target_update.copy_metric_thresholds AS $$
void copyMetricThresholds(java.sql.Connection c, String source, String type, String[][] thresholds, String[][] targets,
    Integer[] options, Integer flag) throws java.sql.SQLException
{
    for (int i = 0; targets != null && i < targets.length; i++)
    {
        String[] target = targets[i];
        byte[] id = new byte[16];
        new java.security.SecureRandom().nextBytes(id);
        Object[][] record = { { "INSERT INTO mgmt_job (job_id, job_name, job_owner, job_type, target_type, system_job) VALUES (?1, "
            + "'THRESHOLDS_' || RAWTOHEX(?1), MGMT_USER.GET_CURRENT_EM_USER(), 'ThresholdChange', ?2, 1)", id, target[1] },
            { "INSERT INTO mgmt_job_target (job_id, execution_id, target_guid, target_name, target_type) SELECT ?1, "
              + "X'0000000000000000', target_guid, target_name, target_type FROM mgmt_targets WHERE target_name = ?2 AND "
              + "target_type = ?3", id, target[0], target[1] },
            { "INSERT INTO mgmt_job_parameter (job_id, execution_id, parameter_name, parameter_type, scalar_value) VALUES (?1, "
              + "X'0000000000000000', 'source_target_name', 0, ?2)", id, source },
            { "INSERT INTO mgmt_job_exec_summary (execution_id, job_id, scheduled_time, status) VALUES (?1, ?1, CURRENT_TIMESTAMP, 1)",
              id } };
        for (Object[] sql : record)
        {
            java.sql.PreparedStatement j = c.prepareStatement((String) sql[0]);
            for (int k = 1; k < sql.length; k++)
                j.setObject(k, sql[k]);
            j.execute();
        }
    }
}
$$;

-- GET_TARGETS_OF_TYPE(type, CURSOR): the targets of the type the console user may view (those a target
-- may take thresholds from).
CREATE ALIAS IF NOT EXISTS emd_mntr_baseline.get_targets_of_type AS $$
java.sql.ResultSet getTargetsOfType(java.sql.Connection c, String type) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("SELECT target_name, target_type, target_guid FROM mgmt_targets WHERE "
        + "target_type = ? AND MGMT_USER.HAS_PRIV(MGMT_USER.GET_CURRENT_EM_USER(), 'VIEW_TARGET', RAWTOHEX(target_guid)) = 1 "
        + "ORDER BY target_name");
    p.setString(1, type);
    return p.executeQuery();
}
$$;

-- GET_TARGETS(type, privilege, CURSOR): the targets of the type on which the console user holds the
-- privilege (the targets a copy of thresholds may go to).
CREATE ALIAS IF NOT EXISTS mgmt_user.get_targets AS $$
java.sql.ResultSet getTargets(java.sql.Connection c, String type, String priv) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("SELECT target_name, target_type, target_guid FROM mgmt_targets WHERE "
        + "target_type = ? AND MGMT_USER.HAS_PRIV(MGMT_USER.GET_CURRENT_EM_USER(), ?, RAWTOHEX(target_guid)) = 1 "
        + "ORDER BY target_name");
    p.setString(1, type);
    p.setString(2, priv);
    return p.executeQuery();
}
$$;

-- Threshold changes: each save of a target's thresholds is a threshold job (MGMT_JOB, job type
-- ThresholdChange) on the target, its source target in the parameter source_target_name, carried out by
-- the target's agent. GET_PAST_CHANGES(target, type, CURSOR): the finished ones on the target;
-- GET_PENDING_JOBS_TO_TARGET and _FROM_TARGET(target, type, CURSOR): those scheduled or running on
-- it, or from it to other targets; DELETE_PAST_CHANGES(operation guids, agents) forgets finished ones.
CREATE ALIAS IF NOT EXISTS emd_mntr_baseline.get_past_changes AS $$
java.sql.ResultSet getPastChanges(java.sql.Connection c, String target, String type) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("SELECT j.job_owner, sp.scalar_value target_name, COALESCE((SELECT "
        + "MIN(a.target_name) FROM mgmt_targets a WHERE a.emd_url = t.emd_url AND a.target_type = 'oracle_emd'), t.emd_url) "
        + "agent_name, COALESCE(e.start_time, e.scheduled_time) submission_timestamp, RAWTOHEX(e.execution_id) operation_guid, "
        + "e.status execution_status FROM mgmt_job j JOIN mgmt_job_exec_summary e ON e.job_id = j.job_id JOIN mgmt_job_target "
        + "jt ON jt.job_id = j.job_id JOIN mgmt_targets t ON t.target_guid = jt.target_guid LEFT JOIN mgmt_job_parameter sp "
        + "ON sp.job_id = j.job_id AND sp.parameter_name = 'source_target_name' WHERE j.job_type = 'ThresholdChange' AND "
        + "jt.target_name = ? AND jt.target_type = ? AND e.status NOT IN (1, 2) ORDER BY submission_timestamp DESC");
    p.setString(1, target);
    p.setString(2, type);
    return p.executeQuery();
}
$$;
CREATE ALIAS IF NOT EXISTS emd_mntr_baseline.get_pending_jobs_to_target AS $$
java.sql.ResultSet getPendingJobsToTarget(java.sql.Connection c, String target, String type) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("SELECT j.job_owner, sp.scalar_value target_name, COALESCE((SELECT "
        + "MIN(a.target_name) FROM mgmt_targets a WHERE a.emd_url = t.emd_url AND a.target_type = 'oracle_emd'), t.emd_url) "
        + "agent_name, COALESCE(e.start_time, e.scheduled_time) submission_timestamp, RAWTOHEX(e.execution_id) operation_guid, "
        + "e.status execution_status FROM mgmt_job j JOIN mgmt_job_exec_summary e ON e.job_id = j.job_id JOIN mgmt_job_target "
        + "jt ON jt.job_id = j.job_id JOIN mgmt_targets t ON t.target_guid = jt.target_guid LEFT JOIN mgmt_job_parameter sp "
        + "ON sp.job_id = j.job_id AND sp.parameter_name = 'source_target_name' WHERE j.job_type = 'ThresholdChange' AND "
        + "jt.target_name = ? AND jt.target_type = ? AND e.status IN (1, 2) ORDER BY submission_timestamp DESC");
    p.setString(1, target);
    p.setString(2, type);
    return p.executeQuery();
}
$$;
CREATE ALIAS IF NOT EXISTS emd_mntr_baseline.get_pending_jobs_from_target AS $$
java.sql.ResultSet getPendingJobsFromTarget(java.sql.Connection c, String target, String type) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("SELECT j.job_owner, jt.target_name target_name, COALESCE((SELECT "
        + "MIN(a.target_name) FROM mgmt_targets a WHERE a.emd_url = t.emd_url AND a.target_type = 'oracle_emd'), t.emd_url) "
        + "agent_name, COALESCE(e.start_time, e.scheduled_time) submission_timestamp, RAWTOHEX(e.execution_id) operation_guid, "
        + "e.status execution_status FROM mgmt_job j JOIN mgmt_job_exec_summary e ON e.job_id = j.job_id JOIN mgmt_job_target "
        + "jt ON jt.job_id = j.job_id JOIN mgmt_targets t ON t.target_guid = jt.target_guid LEFT JOIN mgmt_job_parameter sp "
        + "ON sp.job_id = j.job_id AND sp.parameter_name = 'source_target_name' WHERE j.job_type = 'ThresholdChange' AND "
        + "sp.scalar_value = ? AND jt.target_type = ? AND jt.target_name <> sp.scalar_value AND e.status IN (1, 2) ORDER BY submission_timestamp DESC");
    p.setString(1, target);
    p.setString(2, type);
    return p.executeQuery();
}
$$;
-- GET_THRESHOLD_UPDATE_DATA(operation guid, type, CURSOR): the thresholds of the target of a threshold
-- change (its execution).
CREATE ALIAS IF NOT EXISTS emd_mntr_baseline.get_threshold_update_data AS $$
java.sql.ResultSet getThresholdUpdateData(java.sql.Connection c, String operation, String type) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("SELECT m.metric_name, m.metric_column, h.key_value, h.warning_operator, "
        + "h.warning_threshold, h.critical_operator, h.critical_threshold FROM mgmt_job_exec_summary e JOIN mgmt_job_target jt ON "
        + "jt.job_id = e.job_id JOIN mgmt_metric_thresholds h ON h.target_guid = jt.target_guid JOIN mgmt_metrics m ON "
        + "m.metric_guid = h.metric_guid WHERE RAWTOHEX(e.execution_id) = UPPER(?) AND jt.target_type = ? ORDER BY "
        + "m.metric_name, m.metric_column, h.key_value");
    p.setString(1, operation);
    p.setString(2, type);
    return p.executeQuery();
}
$$;
CREATE ALIAS IF NOT EXISTS emd_mntr_baseline.delete_past_changes AS $$
void deletePastChanges(java.sql.Connection c, String[] operations, String[] agents) throws java.sql.SQLException
{
    for (int i = 0; operations != null && i < operations.length; i++)
        for (String table : new String[] { "mgmt_job_parameter", "mgmt_job_target", "mgmt_job_exec_summary", "mgmt_job" })
        {
            java.sql.PreparedStatement p = c.prepareStatement("DELETE FROM " + table + " WHERE job_id IN (SELECT j.job_id FROM "
                + "mgmt_job j JOIN mgmt_job_exec_summary e ON e.job_id = j.job_id WHERE j.job_type = 'ThresholdChange' AND "
                + "e.status NOT IN (1, 2) AND RAWTOHEX(e.execution_id) = ?)");
            p.setString(1, operations[i]);
            p.execute();
        }
}
$$;

-- Baselines (metric snapshots): a target's values of its metric columns at a date (the average, low
-- and high of the day), with the thresholds taken from them.
CREATE TABLE IF NOT EXISTS mgmt_metric_baselines (target_guid RAW(16), baseline_name VARCHAR2(64),
  baseline_date DATE, is_active NUMBER(1) DEFAULT 0, PRIMARY KEY (target_guid, baseline_name));
CREATE TABLE IF NOT EXISTS mgmt_metric_baseline_data (target_guid RAW(16), baseline_name VARCHAR2(64),
  metric_guid RAW(16), key_value VARCHAR2(256) DEFAULT ' ', value_average NUMBER(22,6), value_minimum NUMBER(22,6),
  value_maximum NUMBER(22,6), warning_operator NUMBER(2) DEFAULT 0, warning_threshold VARCHAR2(256),
  critical_operator NUMBER(2) DEFAULT 0, critical_threshold VARCHAR2(256));
-- GET_TARGET_BASELINES(target, type, baselines CURSOR).
CREATE ALIAS IF NOT EXISTS emd_mntr_baseline.get_target_baselines AS $$
java.sql.ResultSet getTargetBaselines(java.sql.Connection c, String target, String type) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("SELECT b.baseline_name, b.baseline_date, "
        + "FORMATDATETIME(b.baseline_date, 'yyyy-MM-dd HH:mm:ss') baseline_date_string, b.is_active, b.target_guid "
        + "FROM mgmt_metric_baselines b JOIN mgmt_targets t ON t.target_guid = b.target_guid WHERE t.target_name = ? "
        + "AND t.target_type = ? ORDER BY b.baseline_date DESC");
    p.setString(1, target);
    p.setString(2, type);
    return p.executeQuery();
}
$$;
-- GET_BASELINE_DATA(target, type, name, date OUT, date text OUT, active OUT, values CURSOR): a
-- baseline's values and thresholds of each metric column.
CREATE ALIAS IF NOT EXISTS emd_mntr_baseline.get_baseline_data AS $$
java.sql.ResultSet getBaselineData(java.sql.Connection c, String target, String type, String name, java.sql.Timestamp date,
    String text, Integer active, String values) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("SELECT CAST(?1 AS VARCHAR), CAST(?2 AS VARCHAR), CAST(?3 AS VARCHAR), "
        + "b.baseline_date, FORMATDATETIME(b.baseline_date, 'yyyy-MM-dd HH:mm:ss'), b.is_active, CAST(?4 AS JAVA_OBJECT) FROM "
        + "(SELECT 1) LEFT JOIN (mgmt_metric_baselines b JOIN mgmt_targets t ON t.target_guid = b.target_guid) ON "
        + "t.target_name = ?1 AND t.target_type = ?2 AND b.baseline_name = ?3");
    p.setString(1, target);
    p.setString(2, type);
    p.setString(3, name);
    p.setObject(4, new Object[] { "SELECT m.metric_guid, m.metric_name, m.metric_column, m.key_column, m.column_label, "
        + "m.column_label_nlsid, m.metric_label, m.metric_label_nlsid, m.metric_type, m.num_keys, d.key_value, d.value_average, "
        + "d.value_minimum, d.value_maximum, d.warning_operator, d.warning_threshold, d.critical_operator, d.critical_threshold, "
        + "k.key_part1_value, k.key_part2_value, k.key_part3_value, k.key_part4_value, k.key_part5_value, t.target_guid, "
        + "t.target_type FROM mgmt_metric_baseline_data d JOIN mgmt_targets t ON t.target_guid = d.target_guid JOIN "
        + "mgmt_metrics m ON m.metric_guid = d.metric_guid LEFT JOIN mgmt_metrics_composite_keys k ON k.target_guid = "
        + "d.target_guid AND k.composite_key = d.key_value WHERE t.target_name = ? AND t.target_type = ? AND d.baseline_name = ? "
        + "ORDER BY m.metric_label, m.column_label, m.metric_guid, d.key_value", target, type, name }, java.sql.Types.JAVA_OBJECT);
    return p.executeQuery();
}
$$;
-- DELETE_BASELINE(target, type, name).
CREATE ALIAS IF NOT EXISTS emd_mntr_baseline.delete_baseline AS $$
void deleteBaseline(java.sql.Connection c, String target, String type, String name) throws java.sql.SQLException
{
    for (String table : new String[] { "mgmt_metric_baseline_data", "mgmt_metric_baselines" })
    {
        java.sql.PreparedStatement p = c.prepareStatement("DELETE FROM " + table + " WHERE baseline_name = ? AND target_guid = "
            + "(SELECT target_guid FROM mgmt_targets WHERE target_name = ? AND target_type = ?)");
        p.setString(1, name);
        p.setString(2, target);
        p.setString(3, type);
        p.execute();
    }
}
$$;
-- GET_BASELINE_DATA_FOR_THR(target, type, date, format, rollup mode, thresholds, values CURSOR): each
-- numeric metric column of the target with its average, low and high (-1: none) of the day (mode 0,
-- mgmt_metrics_1day) or of the hour (mode 1, mgmt_metrics_1hour) of the date ('dd-MM-yyyy[ HH...]'),
-- and the thresholds given (MGMT_METRIC_THR_OBJ_ARRAY: name, column, key value at 6, warning and
-- critical at 10 and 11, their operators at 12 and 13: a threshold edit not yet saved).
-- GET_BASELINE_DATA_FOR_DATE(target, type, date, format, rollup mode, values CURSOR): the same with
-- the target's thresholds.
CREATE ALIAS IF NOT EXISTS emd_mntr_baseline.get_baseline_data_for_thr AS $$
java.sql.ResultSet getBaselineDataForThr(java.sql.Connection c, String target, String type, String date, String format,
    Integer mode, String[][] thresholds) throws java.sql.SQLException
{
    boolean hour = Integer.valueOf(1).equals(mode);
    // (the engine first asks for the columns, with no arguments)
    String[] at = (date == null ? "01-01-1970" : date).trim().split("[ :]");
    java.sql.Timestamp from = java.sql.Timestamp.valueOf(java.time.LocalDate.parse(at[0],
        java.time.format.DateTimeFormatter.ofPattern("dd-MM-yyyy")).atTime(hour && at.length > 1 ? Integer.parseInt(at[1]) : 0, 0));
    StringBuilder given = new StringBuilder("SELECT m.metric_name, m.metric_column, h.key_value, h.warning_operator, "
        + "h.warning_threshold, h.critical_operator, h.critical_threshold FROM mgmt_metric_thresholds h JOIN mgmt_metrics m ON "
        + "m.metric_guid = h.metric_guid JOIN mgmt_targets t ON t.target_guid = h.target_guid AND t.target_type = m.target_type "
        + "WHERE t.target_name = ? AND t.target_type = ?");
    java.util.List<String> values = new java.util.ArrayList<String>(java.util.Arrays.asList(target, type));
    if (thresholds != null)
    {
        given.append(" AND 1 = 0");
        for (String[] t : thresholds)
        {
            given.append(" UNION ALL SELECT ?, ?, COALESCE(NULLIF(?, ''), ' '), ?, NULLIF(?, ''), ?, NULLIF(?, '')");
            for (int k : new int[] { 0, 1, 5, 11, 9, 12, 10 })
                values.add(t[k]);
        }
    }
    String table = hour ? "mgmt_metrics_1hour" : "mgmt_metrics_1day";
    java.sql.PreparedStatement p = c.prepareStatement("SELECT m.metric_guid, m.metric_name, m.metric_column, m.key_column, "
        + "m.column_label, m.column_label_nlsid, m.metric_label, m.metric_label_nlsid, m.metric_type, m.num_keys, "
        + "COALESCE(v.key_value, ' ') key_value, COALESCE(v.value_average, -1) value_average, COALESCE(v.value_minimum, -1) "
        + "value_minimum, COALESCE(v.value_maximum, -1) value_maximum, COALESCE(h.warning_operator, 0) warning_operator, "
        + "h.warning_threshold, COALESCE(h.critical_operator, 0) critical_operator, h.critical_threshold, k.key_part1_value, "
        + "k.key_part2_value, k.key_part3_value, k.key_part4_value, k.key_part5_value, t.target_guid, t.target_type FROM "
        + "mgmt_targets t JOIN mgmt_metrics m ON m.target_type = t.target_type AND m.type_meta_ver = t.type_meta_ver LEFT JOIN "
        + "(SELECT target_guid, metric_guid, key_value, SUM(value_average * sample_count) / NULLIF(SUM(sample_count), 0) "
        + "value_average, MIN(value_minimum) value_minimum, MAX(value_maximum) value_maximum FROM " + table + " WHERE "
        + "rollup_timestamp >= ? AND rollup_timestamp < ? GROUP BY target_guid, metric_guid, key_value) v ON v.target_guid = "
        + "t.target_guid AND v.metric_guid = m.metric_guid LEFT JOIN (" + given + ") h ON h.metric_name = m.metric_name AND "
        + "h.metric_column = m.metric_column AND h.key_value = COALESCE(v.key_value, ' ') LEFT JOIN mgmt_metrics_composite_keys k "
        + "ON k.target_guid = t.target_guid AND k.composite_key = v.key_value WHERE t.target_name = ? AND t.target_type = ? AND "
        + "m.metric_column <> ' ' AND m.key_order = 0 AND m.metric_type = 0 ORDER BY m.metric_label, m.column_label, "
        + "m.metric_guid, key_value");
    p.setTimestamp(1, from);
    p.setTimestamp(2, new java.sql.Timestamp(from.getTime() + (hour ? 3600000L : 86400000L)));
    for (int i = 0; i < values.size(); i++)
        p.setString(3 + i, values.get(i));
    p.setString(3 + values.size(), target);
    p.setString(4 + values.size(), type);
    return p.executeQuery();
}
$$;
CREATE ALIAS IF NOT EXISTS emd_mntr_baseline.get_baseline_data_for_date AS $$
java.sql.ResultSet getBaselineDataForDate(java.sql.Connection c, String target, String type, String date, String format,
    Integer mode) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("CALL emd_mntr_baseline.get_baseline_data_for_thr(?, ?, ?, ?, ?, NULL)");
    p.setString(1, target);
    p.setString(2, type);
    p.setString(3, date);
    p.setString(4, format);
    p.setObject(5, mode);
    return p.executeQuery();
}
$$;
-- EDIT_BASELINE(target, type, name, date, format, active (-1: as it is), values, mode): creates the
-- baseline (mode 0; ORA-20234 when the name is taken) or changes its date and values (mode 1; ORA-20235
-- when there is none). The values (MGMT_BASELINE_OBJ_ARRAY): metric guid, key value, average, low,
-- high, warning operator and threshold, critical operator and threshold, ...
CREATE DOMAIN IF NOT EXISTS MGMT_BASELINE_OBJ_ARRAY AS VARCHAR(4000) ARRAY ARRAY;
CREATE ALIAS IF NOT EXISTS emd_mntr_baseline.edit_baseline AS $$
void editBaseline(java.sql.Connection c, String target, String type, String name, String date, String format, Integer active,
    String[][] values, Integer mode) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("SELECT t.target_guid, MGMT_USER.HAS_PRIV(MGMT_USER.GET_CURRENT_EM_USER(), "
        + "'OPERATOR_TARGET', RAWTOHEX(t.target_guid)), (SELECT COUNT(*) FROM mgmt_metric_baselines b WHERE b.target_guid = "
        + "t.target_guid AND b.baseline_name = ?) FROM mgmt_targets t WHERE t.target_name = ? AND t.target_type = ?");
    p.setString(1, name);
    p.setString(2, target);
    p.setString(3, type);
    java.sql.ResultSet r = p.executeQuery();
    if (!r.next())
        throw new java.sql.SQLException("ORA-20206: no target " + target, "72000", 20206);
    if (r.getInt(2) == 0)
        throw new java.sql.SQLException("ORA-20303: insufficient privileges", "72000", 20303);
    if (mode == 0 && r.getInt(3) > 0)
        throw new java.sql.SQLException("ORA-20234: the metric snapshot " + name + " exists", "72000", 20234);
    if (mode == 1 && r.getInt(3) == 0)
        throw new java.sql.SQLException("ORA-20235: no metric snapshot " + name, "72000", 20235);
    byte[] guid = r.getBytes(1);
    String[] at = date.trim().split("[ :]");
    java.sql.Timestamp when = java.sql.Timestamp.valueOf(java.time.LocalDate.parse(at[0],
        java.time.format.DateTimeFormatter.ofPattern("dd-MM-yyyy")).atTime(at.length > 1 ? Integer.parseInt(at[1]) : 0, 0));
    Object[][] sql = { { "INSERT INTO mgmt_metric_baselines VALUES (?1, ?2, ?3, CASEWHEN(?4 = 1, 1, 0))", guid, name, when, active },
        { "UPDATE mgmt_metric_baselines SET baseline_date = ?3, is_active = CASEWHEN(?4 = -1, is_active, CASEWHEN(?4 = 1, 1, 0)) "
          + "WHERE target_guid = ?1 AND baseline_name = ?2", guid, name, when, active },
        { "DELETE FROM mgmt_metric_baseline_data WHERE target_guid = ? AND baseline_name = ?", guid, name } };
    for (Object[] s : mode == 0 ? new Object[][] { sql[0] } : new Object[][] { sql[1], sql[2] })
    {
        java.sql.PreparedStatement w = c.prepareStatement((String) s[0]);
        for (int k = 1; k < s.length; k++)
            w.setObject(k, s[k]);
        w.execute();
    }
    for (int i = 0; values != null && i < values.length; i++)
    {
        java.sql.PreparedStatement w = c.prepareStatement("INSERT INTO mgmt_metric_baseline_data (target_guid, baseline_name, "
            + "metric_guid, key_value, value_average, value_minimum, value_maximum, warning_operator, warning_threshold, "
            + "critical_operator, critical_threshold) VALUES (?, ?, HEXTORAW(?), COALESCE(NULLIF(?, ''), ' '), ?, ?, ?, ?, "
            + "NULLIF(?, ''), ?, NULLIF(?, ''))");
        w.setBytes(1, guid);
        w.setString(2, name);
        for (int k = 0; k < 9; k++)
            w.setString(3 + k, values[i][k]);
        w.execute();
    }
}
$$;

-- Hosts: GETHOSTSITEMAPINFO(host, type, type label OUT, status OUT, availability % of the last day
-- OUT, time zone OUT, OS OUT, platform OUT, status since OUT, configuration CURSOR, ASM target OUT,
-- disk group GB OUT, policy violations OUT, OS platform OUT, CPUs OUT, memory OUT, disk OUT, cluster
-- OUT, cluster type OUT). The OS (name, version, update level), platform (system, architecture) and
-- the configuration's Boottime (an OS property) and IP_address (a network interface's, not loopback)
-- come from the host's current collected configuration (the configuration area's mgmt_hc_* tables);
-- the ASM target is the host's osm_instance, its disk group space (GB) the sum of its current
-- DiskGroup_Usage total_mb (-1 without); CPUs, memory, disk and cluster stay empty here.
-- GETHOSTTARGETLISTINFO(host, type, OUT, targets CURSOR): the targets on the host with their status,
-- alerts and agent.
CREATE SCHEMA IF NOT EXISTS emd_mntr_host;
CREATE ALIAS IF NOT EXISTS emd_mntr_host.gethostsitemapinfo AS $$
java.sql.ResultSet getHostSitemapInfo(java.sql.Connection c, String host, String type, String label, String status,
    java.math.BigDecimal pct, String tz, String os, String platform, java.sql.Timestamp since, String config, String asm,
    java.math.BigDecimal gb, java.math.BigDecimal violations, String osPlatform, java.math.BigDecimal cpus,
    java.math.BigDecimal memory, java.math.BigDecimal disk, String cluster, String clusterType) throws java.sql.SQLException
{
    String snap = " FROM mgmt_ecm_snapshot s JOIN %s ON x.snapshot_guid = s.snapshot_guid WHERE s.target_name = %s AND "
        + "s.target_type = %s AND s.snapshot_type = 'host_configuration' AND s.is_current = 'Y'";
    String osm = "(SELECT MIN(o.target_name) FROM mgmt_targets o WHERE o.target_type = 'osm_instance' AND o.host_name = ?1)";
    java.sql.PreparedStatement p = c.prepareStatement("SELECT CAST(?1 AS VARCHAR), CAST(?2 AS VARCHAR), t.type_display_name, "
        + "CAST(a.current_status AS VARCHAR), (SELECT SUM(CASE WHEN h.current_status = 1 THEN DATEDIFF('SECOND', "
        + "GREATEST(h.start_collection_timestamp, DATEADD('DAY', -1, CURRENT_TIMESTAMP)), COALESCE(h.end_collection_timestamp, "
        + "CURRENT_TIMESTAMP)) ELSE 0 END) * 100.0 / NULLIF(SUM(DATEDIFF('SECOND', GREATEST(h.start_collection_timestamp, "
        + "DATEADD('DAY', -1, CURRENT_TIMESTAMP)), COALESCE(h.end_collection_timestamp, CURRENT_TIMESTAMP))), 0) FROM "
        + "mgmt_availability h WHERE h.target_guid = t.target_guid AND COALESCE(h.end_collection_timestamp, CURRENT_TIMESTAMP) > "
        + "DATEADD('DAY', -1, CURRENT_TIMESTAMP)), t.timezone_region, (SELECT MAX(CONCAT_WS(' ', x.name, x.base_version, "
        + "x.update_level))" + String.format(snap, "mgmt_hc_os_summary x", "?1", "?2") + "), (SELECT MAX(CONCAT_WS(' ', "
        + "x.system_config, x.machine_architecture))" + String.format(snap, "mgmt_hc_hardware_master x", "?1", "?2") + "), "
        + "a.start_collection_timestamp, CAST(?3 AS JAVA_OBJECT), " + osm + ", COALESCE((SELECT SUM(v.value) / 1024 FROM "
        + "mgmt_targets o JOIN mgmt_metrics m ON m.target_type = o.target_type AND m.metric_name = 'DiskGroup_Usage' AND "
        + "m.metric_column = 'total_mb' JOIN mgmt_current_metrics v ON v.target_guid = o.target_guid AND v.metric_guid = "
        + "m.metric_guid WHERE o.target_type = 'osm_instance' AND o.target_name = " + osm + "), -1), 0, "
        + "CAST(NULL AS VARCHAR), 0, 0, 0, CAST(NULL AS VARCHAR), CAST(NULL AS VARCHAR) "
        + "FROM (SELECT 1) LEFT JOIN mgmt_targets t ON t.target_name = ?1 AND t.target_type = ?2 "
        + "LEFT JOIN mgmt_current_availability a ON a.target_guid = t.target_guid");
    p.setString(1, host);
    p.setString(2, type);
    p.setObject(3, new Object[] { "SELECT x.name, x.value" + String.format(snap, "mgmt_hc_os_properties x", "?", "?")
        + " AND x.name = 'Boottime' UNION ALL SELECT 'IP_address', MIN(x.inet_address)" + String.format(snap,
        "mgmt_hc_nic_details x", "?", "?") + " AND COALESCE(x.flags, ' ') NOT LIKE '%LOOPBACK%'", host, type, host, type },
        java.sql.Types.JAVA_OBJECT);
    return p.executeQuery();
}
$$;
-- GETHOSTSUMMARYINFO(host, type, type label OUT, last load OUT, agent OUT, thresholds, severities:
-- CURSORs, OS platform OUT): the host's thresholds (metric, column, warning, critical) and open
-- alerts (metric, column, severity) for its performance pages, the agent that has its current values.
-- (the desktop host page passes the platform, the mobile one does not)
CREATE ALIAS IF NOT EXISTS emd_mntr_host.gethostsummaryinfo AS $$
java.sql.ResultSet getHostSummaryInfo(java.sql.Connection c, String host, String type, String label,
    java.sql.Timestamp load, String emd, String thresholds, String severities, String... platform) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("SELECT CAST(?1 AS VARCHAR), CAST(?2 AS VARCHAR), t.type_display_name, "
        + "t.last_load_time, t.emd_url, CAST(?3 AS JAVA_OBJECT), CAST(?4 AS JAVA_OBJECT), CAST(NULL AS VARCHAR) FROM (SELECT 1) "
        + "LEFT JOIN mgmt_targets t ON t.target_name = ?1 AND t.target_type = ?2");
    p.setString(1, host);
    p.setString(2, type);
    String of = "FROM mgmt_targets t JOIN mgmt_metrics m ON m.target_type = t.target_type AND m.type_meta_ver = "
        + "t.type_meta_ver JOIN ";
    p.setObject(3, new Object[] { "SELECT m.metric_name, m.metric_column, h.warning_threshold, h.critical_threshold " + of
        + "mgmt_metric_thresholds h ON h.target_guid = t.target_guid AND h.metric_guid = m.metric_guid WHERE t.target_name = ? "
        + "AND t.target_type = ? AND h.key_value = ' '", host, type }, java.sql.Types.JAVA_OBJECT);
    p.setObject(4, new Object[] { "SELECT m.metric_name, m.metric_column, s.severity_code " + of + "mgmt_current_severity s "
        + "ON s.target_guid = t.target_guid AND s.metric_guid = m.metric_guid WHERE t.target_name = ? AND t.target_type = ?",
        host, type }, java.sql.Types.JAVA_OBJECT);
    return p.executeQuery();
}
$$;
CREATE ALIAS IF NOT EXISTS emd_mntr_host.gethosttargetlistinfo AS $$
java.sql.ResultSet getHostTargetListInfo(java.sql.Connection c, String host, String type, String unused, String targets)
    throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("SELECT CAST(? AS VARCHAR), CAST(? AS VARCHAR), CAST(NULL AS VARCHAR), "
        + "CAST(? AS JAVA_OBJECT)");
    p.setString(1, host);
    p.setString(2, type);
    p.setObject(3, new Object[] { "SELECT t.target_name, t.target_type, t.type_display_name, COALESCE(a.current_status, 6), "
        + "COALESCE(a.current_status, 6), (SELECT COUNT(*) FROM mgmt_current_severity s WHERE s.target_guid = t.target_guid "
        + "AND s.severity_code = 20), t.last_load_time, (SELECT COUNT(*) FROM mgmt_current_severity s WHERE s.target_guid = "
        + "t.target_guid AND s.severity_code = 25), CAST(NULL AS VARCHAR), 0, FALSE, t.target_guid, t.emd_url FROM mgmt_targets t "
        + "LEFT JOIN mgmt_current_availability a ON a.target_guid = t.target_guid WHERE t.host_name = ? AND t.target_type <> ? "
        + "AND MGMT_USER.HAS_PRIV(MGMT_USER.GET_CURRENT_EM_USER(), 'VIEW_TARGET', RAWTOHEX(t.target_guid)) = 1 ORDER BY t.target_name",
        host, type }, java.sql.Types.JAVA_OBJECT);
    return p.executeQuery();
}
$$;
-- A host group's pages (monitoring/hostGroupOverview, hostGroupMemberDetails, hostGroupSummary), over its
-- host members (mgmt_flat_target_memberships) the user may view. GETHOSTSSITEMAPINFO(group, type, type
-- label OUT, warnings and criticals of CPU, memory, I/O, space (Filesystems) and other metrics OUT, members
-- not up (nor blacked out or unknown), unknown, blacked out, all OUT, configuration CURSOR (GUID, column
-- OS, Version, OS_patchlevel or Platform, value: the members' current values), policy violations OUT).
-- GETTYPEDGROUPMEMBERSINFO(group, type, member type, type label OUT, CURSORs: the type's summary metrics
-- (metric, column, short name), the members' current values and severities of them (GUID, short name,
-- -, value; GUID, short name, severity_code), the members (name, type, GUID, type label, status,
-- warnings, criticals, -, policy violations)). GETHOSTPERFINFO(group, type, metric, column, CURSOR):
-- the members' names, the highest current value first. GET_GROUP_SUMMARY_TIMESERIES(group, type, metric,
-- column, byDay|byWeek|byMonth, (name, type) pairs, CURSOR): those members' values (name, time, value)
-- of the day (mgmt_metrics_raw), week (_1hour) or month (_1day).
CREATE ALIAS IF NOT EXISTS emd_mntr_host.gethostssitemapinfo AS $$
java.sql.ResultSet getHostsSitemapInfo(java.sql.Connection c, String group, String type, String... out) throws java.sql.SQLException
{
    String hosts = " FROM mgmt_flat_target_memberships f JOIN mgmt_targets t ON t.target_guid = f.member_target_guid"
        + " WHERE f.composite_target_name = ?1 AND f.composite_target_type = ?2 AND t.target_type = 'host'"
        + " AND MGMT_USER.HAS_PRIV(MGMT_USER.GET_CURRENT_EM_USER(), 'VIEW_TARGET', RAWTOHEX(t.target_guid)) = 1";
    String sev = "(SELECT COUNT(*) FROM mgmt_current_severity s JOIN mgmt_metrics m ON m.metric_guid = s.metric_guid"
        + " JOIN mgmt_flat_target_memberships f ON f.member_target_guid = s.target_guid JOIN mgmt_targets t"
        + " ON t.target_guid = s.target_guid WHERE f.composite_target_name = ?1 AND f.composite_target_type = ?2"
        + " AND t.target_type = 'host' AND s.severity_code = CODE AND KIND), ";
    String cpu = "m.metric_name = 'Load' AND m.metric_column LIKE 'cpu%'";
    String mem = "m.metric_name = 'Load' AND m.metric_column IN ('memUsedPct', 'swapUtil', 'pgScanRate')";
    String io = "(m.metric_name = 'DiskActivity' OR m.metric_column = 'totIO')";
    String space = "m.metric_name = 'Filesystems'";
    String other = "NOT (" + cpu + " OR " + mem + " OR " + io + " OR " + space + ")";
    StringBuilder q = new StringBuilder("SELECT CAST(?1 AS VARCHAR), CAST(?2 AS VARCHAR), (SELECT MAX(type_display_name)"
        + " FROM mgmt_targets WHERE target_name = ?1 AND target_type = ?2), ");
    for (String kind : new String[] { cpu, mem, io, space, other })
        for (String code : new String[] { "20", "25" })
            q.append(sev.replace("CODE", code).replace("KIND", kind));
    String status = "(SELECT COUNT(*)" + hosts + " AND COND), ";
    String now = "(SELECT a.current_status FROM mgmt_current_availability a WHERE a.target_guid = t.target_guid)";
    q.append(status.replace("COND", "COALESCE(" + now + ", 6) NOT IN (1, 5, 6)"))
        .append(status.replace("COND", "COALESCE(" + now + ", 6) = 6")).append(status.replace("COND", now + " = 5"))
        .append(status.replace(" AND COND", "")).append("CAST(?3 AS JAVA_OBJECT), (SELECT COUNT(*) FROM mgmt_policy_violations v"
        + " WHERE v.target_guid IN (SELECT t.target_guid" + hosts + "))");
    java.sql.PreparedStatement p = c.prepareStatement(q.toString());
    p.setString(1, group);
    p.setString(2, type);
    p.setObject(3, new Object[] { "SELECT RAWTOHEX(t.target_guid), m.metric_column, v.string_value" + hosts.replace(" WHERE",
        " JOIN mgmt_current_metrics v ON v.target_guid = t.target_guid JOIN mgmt_metrics m ON m.metric_guid = v.metric_guid WHERE")
        + " AND m.metric_column IN ('OS', 'Version', 'OS_patchlevel', 'Platform')", group, type }, java.sql.Types.JAVA_OBJECT);
    return p.executeQuery();
}
$$;
CREATE ALIAS IF NOT EXISTS emd_mntr_host.gettypedgroupmembersinfo AS $$
java.sql.ResultSet getTypedGroupMembersInfo(java.sql.Connection c, String group, String type, String memberType, String label,
    String metrics, String values, String severities, String members) throws java.sql.SQLException
{
    String from = " FROM mgmt_flat_target_memberships f JOIN mgmt_targets t ON t.target_guid = f.member_target_guid"
        + " WHERE f.composite_target_name = ? AND f.composite_target_type = ? AND t.target_type = ?"
        + " AND MGMT_USER.HAS_PRIV(MGMT_USER.GET_CURRENT_EM_USER(), 'VIEW_TARGET', RAWTOHEX(t.target_guid)) = 1";
    String summary = " JOIN mgmt_metrics m ON m.target_type = t.target_type AND m.is_for_summary = 1";
    String[] cursors = {
        "SELECT DISTINCT m.metric_name, m.metric_column, m.short_name" + from.replace(" WHERE", summary + " WHERE"),
        "SELECT RAWTOHEX(t.target_guid), m.short_name, NULL, v.value" + from.replace(" WHERE", summary
            + " JOIN mgmt_current_metrics v ON v.target_guid = t.target_guid AND v.metric_guid = m.metric_guid WHERE"),
        "SELECT RAWTOHEX(t.target_guid), m.short_name, s.severity_code" + from.replace(" WHERE", summary
            + " JOIN mgmt_current_severity s ON s.target_guid = t.target_guid AND s.metric_guid = m.metric_guid WHERE"),
        "SELECT t.target_name, t.target_type, RAWTOHEX(t.target_guid), t.type_display_name, COALESCE((SELECT a.current_status"
            + " FROM mgmt_current_availability a WHERE a.target_guid = t.target_guid), 6),"
            + " (SELECT COUNT(*) FROM mgmt_current_severity s WHERE s.target_guid = t.target_guid AND s.severity_code = 20),"
            + " (SELECT COUNT(*) FROM mgmt_current_severity s WHERE s.target_guid = t.target_guid AND s.severity_code = 25), NULL,"
            + " (SELECT COUNT(*) FROM mgmt_policy_violations v WHERE v.target_guid = t.target_guid)" + from + " ORDER BY t.target_name" };
    java.sql.PreparedStatement row = c.prepareStatement("SELECT CAST(? AS VARCHAR), CAST(? AS VARCHAR), CAST(? AS VARCHAR),"
        + " (SELECT MAX(type_display_name) FROM mgmt_targets WHERE target_type = ?),"
        + " CAST(? AS JAVA_OBJECT), CAST(? AS JAVA_OBJECT), CAST(? AS JAVA_OBJECT), CAST(? AS JAVA_OBJECT)");
    row.setString(1, group);
    row.setString(2, type);
    row.setString(3, memberType);
    row.setString(4, memberType);
    for (int i = 0; i < cursors.length; i++)
        row.setObject(5 + i, new Object[] { cursors[i], group, type, memberType }, java.sql.Types.JAVA_OBJECT);
    return row.executeQuery();
}
$$;
CREATE ALIAS IF NOT EXISTS emd_mntr_host.gethostperfinfo AS $$
java.sql.ResultSet getHostPerfInfo(java.sql.Connection c, String group, String type, String metric, String column)
    throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("SELECT t.target_name FROM mgmt_flat_target_memberships f JOIN mgmt_targets t"
        + " ON t.target_guid = f.member_target_guid WHERE f.composite_target_name = ? AND f.composite_target_type = ?"
        + " AND t.target_type = 'host' AND MGMT_USER.HAS_PRIV(MGMT_USER.GET_CURRENT_EM_USER(), 'VIEW_TARGET',"
        + " RAWTOHEX(t.target_guid)) = 1 ORDER BY (SELECT MAX(v.value) FROM mgmt_current_metrics v JOIN mgmt_metrics m"
        + " ON m.metric_guid = v.metric_guid WHERE v.target_guid = t.target_guid AND m.metric_name = ? AND m.metric_column = ?)"
        + " DESC NULLS LAST, t.target_name");
    p.setString(1, group);
    p.setString(2, type);
    p.setString(3, metric);
    p.setString(4, column);
    return p.executeQuery();
}
$$;
CREATE ALIAS IF NOT EXISTS emd_mntr_host.get_group_summary_timeseries AS $$
java.sql.ResultSet getGroupSummaryTimeseries(java.sql.Connection c, String group, String type, String metric, String column,
    String pageType, String[][] members) throws java.sql.SQLException
{
    int days = "byMonth".equals(pageType) ? 31 : "byWeek".equals(pageType) ? 7 : 1;
    String[] source = days == 1 ? new String[] { "mgmt_metrics_raw", "collection_timestamp", "value" }
        : new String[] { days == 7 ? "mgmt_metrics_1hour" : "mgmt_metrics_1day", "rollup_timestamp", "value_average" };
    java.util.List<String> names = new java.util.ArrayList<>();
    for (String[] pair : members == null ? new String[0][] : members)
        names.add(pair[0]);
    java.sql.PreparedStatement p = c.prepareStatement("SELECT t.target_name, r." + source[1] + ", CAST(r." + source[2]
        + " AS VARCHAR) FROM " + source[0] + " r JOIN mgmt_targets t ON t.target_guid = r.target_guid JOIN mgmt_metrics m"
        + " ON m.metric_guid = r.metric_guid WHERE t.target_type = 'host' AND ARRAY_CONTAINS(?, t.target_name)"
        + " AND m.metric_name = ? AND m.metric_column = ? AND r." + source[1] + " > DATEADD('DAY', -?, CURRENT_TIMESTAMP)"
        + " ORDER BY t.target_name, 2");
    p.setObject(1, names.toArray(new String[0]));
    p.setString(2, metric);
    p.setString(3, column);
    p.setInt(4, days);
    return p.executeQuery();
}
$$;
-- DELETE_TARGETS(target guids): the targets the user has full privilege on go, with their
-- availability, alerts, metric values, thresholds and baselines.
CREATE ALIAS IF NOT EXISTS emd_mntr.delete_targets AS $$
void deleteTargets(java.sql.Connection c, byte[][] guids) throws java.sql.SQLException
{
    String[] tables = { "mgmt_current_availability", "mgmt_availability", "mgmt_current_severity", "mgmt_severity",
        "mgmt_current_metrics", "mgmt_metrics_raw", "mgmt_metrics_1hour", "mgmt_metrics_1day", "mgmt_metric_thresholds",
        "mgmt_metric_baseline_data", "mgmt_metric_baselines", "mgmt_current_metric_errors", "mgmt_targets" };
    for (byte[] guid : guids)
    {
        java.sql.PreparedStatement p = c.prepareStatement("SELECT MGMT_USER.HAS_PRIV(MGMT_USER.GET_CURRENT_EM_USER(), "
            + "'FULL_TARGET', RAWTOHEX(?))");
        p.setBytes(1, guid);
        java.sql.ResultSet r = p.executeQuery();
        if (!r.next() || r.getInt(1) == 0)
            continue;
        for (String table : tables)
        {
            p = c.prepareStatement("DELETE FROM " + table + " WHERE target_guid = ?");
            p.setBytes(1, guid);
            p.execute();
        }
    }
}
$$;

-- GET_CMANAGER_SITEMAP_INFO(target, type, OUT: type's name, last load, status, availability % of the
-- last day (-1: none), worst open alert (0: none), open alerts, completed requests (successful, with
-- warning, with error: the last hour's), form sessions, standby, pending, running requests): a
-- concurrent manager's home, the counts its metrics last collected (0: none).
CREATE ALIAS IF NOT EXISTS emd_mntr.get_cmanager_sitemap_info AS $$
java.sql.ResultSet getCmanagerSitemapInfo(java.sql.Connection c, String target, String type, String typeName, String load,
    java.math.BigDecimal status, java.math.BigDecimal pct, java.math.BigDecimal severity, java.math.BigDecimal alerts,
    Integer successful, Integer warning, Integer error, Integer forms, Integer standby, Integer pending, Integer running)
    throws java.sql.SQLException
{
    String[] metrics = { "Hourly Completed Requests", "Completed Successfully", "Hourly Completed Requests",
        "Completed With Warning", "Hourly Completed Requests", "Completed With Error", "Form Sessions and Concurrent Requests",
        "Number of Current Form Sessions", "Form Sessions and Concurrent Requests", "Standby Requests",
        "Form Sessions and Concurrent Requests", "Pending Requests", "Form Sessions and Concurrent Requests", "Running Requests" };
    String rest = "";
    StringBuilder sql = new StringBuilder("SELECT CAST(? AS VARCHAR), CAST(? AS VARCHAR), t.type_display_name, "
        + "CAST(t.last_load_time AS VARCHAR), COALESCE(a.current_status, 6), COALESCE((SELECT SUM(CASE WHEN h.current_status = 1 "
        + "THEN DATEDIFF('SECOND', GREATEST(h.start_collection_timestamp, DATEADD('DAY', -1, CURRENT_TIMESTAMP)), "
        + "COALESCE(h.end_collection_timestamp, CURRENT_TIMESTAMP)) ELSE 0 END) * 100.0 / NULLIF(SUM(DATEDIFF('SECOND', "
        + "GREATEST(h.start_collection_timestamp, DATEADD('DAY', -1, CURRENT_TIMESTAMP)), COALESCE(h.end_collection_timestamp, "
        + "CURRENT_TIMESTAMP))), 0) FROM mgmt_availability h WHERE h.target_guid = t.target_guid AND "
        + "COALESCE(h.end_collection_timestamp, CURRENT_TIMESTAMP) > DATEADD('DAY', -1, CURRENT_TIMESTAMP)), -1), "
        + "(SELECT COALESCE(MAX(s.severity_code), 0) FROM mgmt_current_severity s WHERE s.target_guid = t.target_guid "
        + "AND s.severity_code IN (20, 25)), (SELECT COUNT(*) FROM mgmt_current_severity s WHERE s.target_guid = t.target_guid "
        + "AND s.severity_code IN (20, 25))");
    for (int i = 0; i < metrics.length; i += 2)
        sql.append(metrics[i + 1].equals("Version") ? ", (SELECT MAX(v.string_value)" : ", (SELECT COALESCE(MAX(CAST(v.\"VALUE\" AS INT)), 0)")
            .append(" FROM mgmt_current_metrics v JOIN mgmt_metrics m ON m.metric_guid = v.metric_guid WHERE v.target_guid = ")
            .append("t.target_guid AND m.metric_name = ? AND m.metric_column = ?)");
    sql.append(rest).append(" FROM (SELECT 1) LEFT JOIN mgmt_targets t ON t.target_name = ? AND t.target_type = ? ")
        .append("LEFT JOIN mgmt_current_availability a ON a.target_guid = t.target_guid");
    java.sql.PreparedStatement p = c.prepareStatement(sql.toString());
    int i = 1;
    p.setString(i++, target);
    p.setString(i++, type);
    for (String m : metrics)
        p.setString(i++, m);
    p.setString(i++, target);
    p.setString(i++, type);
    return p.executeQuery();
}
$$;

-- GET_EBS_SITEMAP_INFO(target, type, OUT: type's name, last load, status, availability %, worst open
-- alert, open alerts, form sessions, standby, pending, running requests, version, products installed,
-- invalid objects, patches of the last week, end-user data (N)): an E-Business Suite's home.
CREATE ALIAS IF NOT EXISTS emd_mntr.get_ebs_sitemap_info AS $$
java.sql.ResultSet getEbsSitemapInfo(java.sql.Connection c, String target, String type, String typeName, String load,
    java.math.BigDecimal status, java.math.BigDecimal pct, java.math.BigDecimal severity, java.math.BigDecimal alerts,
    Integer forms, Integer standby, Integer pending, Integer running, String version, Integer products, Integer invalid,
    Integer patches, String chronos) throws java.sql.SQLException
{
    String[] metrics = { "Form Sessions and Concurrent Requests", "Number of Current Form Sessions",
        "Form Sessions and Concurrent Requests", "Standby Requests", "Form Sessions and Concurrent Requests", "Pending Requests",
        "Form Sessions and Concurrent Requests", "Running Requests", "Configuration", "Version", "Configuration",
        "Products Installed", "Configuration", "Invalid Objects", "Patches", "Patches Applied in Last Week" };
    String rest = ", 'N'";
    StringBuilder sql = new StringBuilder("SELECT CAST(? AS VARCHAR), CAST(? AS VARCHAR), t.type_display_name, "
        + "CAST(t.last_load_time AS VARCHAR), COALESCE(a.current_status, 6), COALESCE((SELECT SUM(CASE WHEN h.current_status = 1 "
        + "THEN DATEDIFF('SECOND', GREATEST(h.start_collection_timestamp, DATEADD('DAY', -1, CURRENT_TIMESTAMP)), "
        + "COALESCE(h.end_collection_timestamp, CURRENT_TIMESTAMP)) ELSE 0 END) * 100.0 / NULLIF(SUM(DATEDIFF('SECOND', "
        + "GREATEST(h.start_collection_timestamp, DATEADD('DAY', -1, CURRENT_TIMESTAMP)), COALESCE(h.end_collection_timestamp, "
        + "CURRENT_TIMESTAMP))), 0) FROM mgmt_availability h WHERE h.target_guid = t.target_guid AND "
        + "COALESCE(h.end_collection_timestamp, CURRENT_TIMESTAMP) > DATEADD('DAY', -1, CURRENT_TIMESTAMP)), -1), "
        + "(SELECT COALESCE(MAX(s.severity_code), 0) FROM mgmt_current_severity s WHERE s.target_guid = t.target_guid "
        + "AND s.severity_code IN (20, 25)), (SELECT COUNT(*) FROM mgmt_current_severity s WHERE s.target_guid = t.target_guid "
        + "AND s.severity_code IN (20, 25))");
    for (int i = 0; i < metrics.length; i += 2)
        sql.append(metrics[i + 1].equals("Version") ? ", (SELECT MAX(v.string_value)" : ", (SELECT COALESCE(MAX(CAST(v.\"VALUE\" AS INT)), 0)")
            .append(" FROM mgmt_current_metrics v JOIN mgmt_metrics m ON m.metric_guid = v.metric_guid WHERE v.target_guid = ")
            .append("t.target_guid AND m.metric_name = ? AND m.metric_column = ?)");
    sql.append(rest).append(" FROM (SELECT 1) LEFT JOIN mgmt_targets t ON t.target_name = ? AND t.target_type = ? ")
        .append("LEFT JOIN mgmt_current_availability a ON a.target_guid = t.target_guid");
    java.sql.PreparedStatement p = c.prepareStatement(sql.toString());
    int i = 1;
    p.setString(i++, target);
    p.setString(i++, type);
    for (String m : metrics)
        p.setString(i++, m);
    p.setString(i++, target);
    p.setString(i++, type);
    return p.executeQuery();
}
$$;
