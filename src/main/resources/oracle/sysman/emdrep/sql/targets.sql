-- The console's targets area (run by repository.sql): target properties, groups and their members,
-- the targets folders, target home pages, the database pages, the mobile console and the portlets.
-- Tables of other areas that these pages read are defined here too when missing (IF NOT EXISTS),
-- with the columns the pages use: metrics and their current values (monitoring).

-- A target's category properties (which of its type's metrics apply; ' ' for all).
ALTER TABLE mgmt_targets ADD COLUMN IF NOT EXISTS category_prop_1 VARCHAR2(64) DEFAULT ' ';
ALTER TABLE mgmt_targets ADD COLUMN IF NOT EXISTS category_prop_2 VARCHAR2(64) DEFAULT ' ';
ALTER TABLE mgmt_targets ADD COLUMN IF NOT EXISTS category_prop_3 VARCHAR2(64) DEFAULT ' ';
ALTER TABLE mgmt_targets ADD COLUMN IF NOT EXISTS category_prop_4 VARCHAR2(64) DEFAULT ' ';
ALTER TABLE mgmt_targets ADD COLUMN IF NOT EXISTS category_prop_5 VARCHAR2(64) DEFAULT ' ';
-- The kind of a metric error (0 collection, 1 other).
ALTER TABLE mgmt_current_metric_errors ADD COLUMN IF NOT EXISTS metric_error_type NUMBER DEFAULT 0;

-- The members of a composite target (group, RAC database ...) and its whole tree.
CREATE TABLE IF NOT EXISTS mgmt_target_memberships (composite_target_name VARCHAR2(256),
  composite_target_type VARCHAR2(64), composite_target_guid RAW(16), member_target_name VARCHAR2(256),
  member_target_type VARCHAR2(64), member_target_guid RAW(16));
CREATE TABLE IF NOT EXISTS mgmt_flat_target_memberships (composite_target_name VARCHAR2(256),
  composite_target_type VARCHAR2(64), composite_target_guid RAW(16), member_target_name VARCHAR2(256),
  member_target_type VARCHAR2(64), member_target_guid RAW(16));
CREATE TABLE IF NOT EXISTS mgmt_metrics (metric_guid RAW(16), target_type VARCHAR2(64), type_meta_ver VARCHAR2(8),
  category_prop_1 VARCHAR2(64) DEFAULT ' ', category_prop_2 VARCHAR2(64) DEFAULT ' ', category_prop_3 VARCHAR2(64) DEFAULT ' ',
  category_prop_4 VARCHAR2(64) DEFAULT ' ', category_prop_5 VARCHAR2(64) DEFAULT ' ', metric_name VARCHAR2(64),
  metric_column VARCHAR2(64), metric_label VARCHAR2(128), metric_label_nlsid VARCHAR2(64), column_label VARCHAR2(128), column_label_nlsid VARCHAR2(64),
  short_name VARCHAR2(64), short_name_nlsid VARCHAR2(64), num_keys NUMBER DEFAULT 0, keys_from_mult_colls NUMBER DEFAULT 0,
  is_for_summary NUMBER DEFAULT 0);
CREATE TABLE IF NOT EXISTS mgmt_current_metrics (target_guid RAW(16), metric_guid RAW(16), key_value VARCHAR2(256),
  collection_timestamp DATE, value NUMBER, string_value VARCHAR2(4000));
CREATE TABLE IF NOT EXISTS mgmt_metrics_composite_keys (target_guid RAW(16), composite_key VARCHAR2(256),
  key_part1_value VARCHAR2(256), key_part2_value VARCHAR2(256), key_part3_value VARCHAR2(256),
  key_part4_value VARCHAR2(256), key_part5_value VARCHAR2(256));
-- A target's availability history: each status from its start to its end (open while current).
CREATE TABLE IF NOT EXISTS mgmt_availability (target_guid RAW(16), start_collection_timestamp DATE,
  end_collection_timestamp DATE, availability_status NUMBER(2));
CREATE TABLE IF NOT EXISTS mgmt_policy_violations (target_guid RAW(16), policy_guid RAW(16),
  key_value VARCHAR2(256), violation_level NUMBER, collection_timestamp DATE);

CREATE SCHEMA IF NOT EXISTS emd_mntr;
-- GET_TARGETS_SUMMARY(folder types, name pattern, type, kind OUT, metric columns, severities,
-- values, targets: CURSORs): the targets of the folder's types (all when none) the user may view,
-- by name pattern and type. Kind 1: all targets (availability); 5: groups (alerts, policy
-- violations); 2: targets of one kind with their summary metrics (mgmt_metrics.is_for_summary).
CREATE ALIAS IF NOT EXISTS emd_mntr.get_targets_summary AS $$
java.sql.ResultSet getTargetsSummary(java.sql.Connection c, String[] types, String search, String type,
    Integer kind, String columns, String severities, String values, String targets) throws java.sql.SQLException
{
    java.util.List<String> groups = java.util.Arrays.asList("composite", "host_group", "oracle_database_group");
    int k = types == null || types.length == 0 ? 1 : groups.containsAll(java.util.Arrays.asList(types)) ? 5 : 2;
    String visible = " FROM mgmt_targets t LEFT JOIN mgmt_current_availability a ON a.target_guid = t.target_guid"
        + " WHERE (CARDINALITY(CAST(? AS VARCHAR ARRAY)) = 0 OR ARRAY_CONTAINS(CAST(? AS VARCHAR ARRAY), t.target_type))"
        + " AND (CAST(? AS VARCHAR) IS NULL OR UPPER(t.target_name) LIKE ?) AND (CAST(? AS VARCHAR) IS NULL OR t.target_type = ?)"
        + " AND MGMT_USER.HAS_PRIV(MGMT_USER.GET_CURRENT_EM_USER(), 'VIEW_TARGET', t.target_guid) = 1";
    String alerts = ", (SELECT COUNT(*) FROM mgmt_current_severity s WHERE s.target_guid = t.target_guid AND s.severity_code = 20) warning_count"
        + ", (SELECT COUNT(*) FROM mgmt_current_severity s WHERE s.target_guid = t.target_guid AND s.severity_code = 25) critical_count"
        + ", (SELECT COUNT(*) FROM mgmt_policy_violations v WHERE v.target_guid = t.target_guid) policy_violation_count";
    String members = "(SELECT COUNT(*) FROM mgmt_target_memberships m WHERE m.composite_target_guid = t.target_guid)";
    String summary = " FROM mgmt_metrics WHERE is_for_summary = 1 AND ARRAY_CONTAINS(CAST(? AS VARCHAR ARRAY), target_type)";
    String[] t = types == null ? new String[0] : types;
    Object[] binds = { t, t, search, search, type, type };
    String rows = "SELECT RAWTOHEX(t.target_guid) target_guid, t.target_name, t.target_type, NVL(t.display_name, t.target_name) display_name,"
        + " t.type_display_name, NVL(a.current_status, 4) cur_status, CASE WHEN " + members + " > 0 THEN 1 ELSE 0 END "
        + (k == 1 ? "member_based_avail" : "has_member_status") + (k == 1 ? "" : alerts) + visible + " ORDER BY t.target_name";
    java.sql.PreparedStatement row = c.prepareStatement("SELECT CAST(? AS VARCHAR ARRAY), CAST(? AS VARCHAR), CAST(? AS VARCHAR), "
        + "CAST(? AS INT), CAST(? AS JAVA_OBJECT), CAST(? AS JAVA_OBJECT), CAST(? AS JAVA_OBJECT), CAST(? AS JAVA_OBJECT)");
    row.setObject(1, t);
    row.setString(2, search);
    row.setString(3, type);
    row.setInt(4, k);
    row.setObject(5, new Object[] { "SELECT DISTINCT RAWTOHEX(metric_guid) metric_guid, metric_name, metric_column, short_name,"
        + " short_name_nlsid" + summary, t }, java.sql.Types.JAVA_OBJECT);
    row.setObject(6, new Object[] { "SELECT RAWTOHEX(s.target_guid) target_guid, RAWTOHEX(s.metric_guid) metric_guid, s.severity_code"
        + " FROM mgmt_current_severity s WHERE s.metric_guid IN (SELECT metric_guid" + summary + ")", t }, java.sql.Types.JAVA_OBJECT);
    row.setObject(7, new Object[] { "SELECT RAWTOHEX(v.target_guid) target_guid, RAWTOHEX(v.metric_guid) metric_guid, v.value"
        + " FROM mgmt_current_metrics v WHERE v.metric_guid IN (SELECT metric_guid" + summary + ")", t }, java.sql.Types.JAVA_OBJECT);
    Object[] r = new Object[binds.length + 1];
    r[0] = rows;
    System.arraycopy(binds, 0, r, 1, binds.length);
    row.setObject(8, r, java.sql.Types.JAVA_OBJECT);
    return row.executeQuery();
}
$$;

CREATE SCHEMA IF NOT EXISTS mgmt_target;
-- GET_AVAIL_PCT_VALUE(name, type, days): the percentage of the last days the target was up (its
-- availability history), 0 when there is none.
CREATE ALIAS IF NOT EXISTS mgmt_target.get_avail_pct_value AS $$
double getAvailPctValue(java.sql.Connection c, String name, String type, int days) throws java.sql.SQLException
{
    String span = "DATEDIFF('SECOND', GREATEST(a.start_collection_timestamp, DATEADD('DAY', -?, CURRENT_TIMESTAMP)),"
        + " NVL(a.end_collection_timestamp, CURRENT_TIMESTAMP))";
    java.sql.PreparedStatement p = c.prepareStatement("SELECT SUM(CASE WHEN a.availability_status = 1 THEN " + span
        + " ELSE 0 END), SUM(" + span + ") FROM mgmt_availability a JOIN mgmt_targets t ON t.target_guid = a.target_guid"
        + " WHERE t.target_name = ? AND t.target_type = ?"
        + " AND NVL(a.end_collection_timestamp, CURRENT_TIMESTAMP) > DATEADD('DAY', -?, CURRENT_TIMESTAMP)");
    p.setInt(1, days);
    p.setInt(2, days);
    p.setString(3, name);
    p.setString(4, type);
    p.setInt(5, days);
    java.sql.ResultSet r = p.executeQuery();
    return r.next() && r.getDouble(2) > 0 ? 100.0 * r.getDouble(1) / r.getDouble(2) : 0;
}
$$;

-- A group's home page (GET_GROUP_HOMEPAGE_INFO: name, type, its sub-groups OUT, and CURSORs over its
-- members: availability, severities, metric errors, targets by broken reason) and its components
-- (EMD_MNTR_COMPTGT.GET_GROUP_MEMBER_DETAILS: name, type, member types and members: CURSORs).
CREATE ALIAS IF NOT EXISTS emd_mntr.get_group_homepage_info AS $$
java.sql.ResultSet getGroupHomepageInfo(java.sql.Connection c, String name, String type, Integer groups, String avail,
    String severities, String errors, String broken) throws java.sql.SQLException
{
    String members = " FROM mgmt_flat_target_memberships m JOIN mgmt_targets t ON t.target_guid = m.member_target_guid"
        + " WHERE m.composite_target_name = ? AND m.composite_target_type = ?";
    java.sql.PreparedStatement n = c.prepareStatement("SELECT COUNT(*)" + members
        + " AND t.target_type IN ('composite', 'host_group', 'oracle_database_group')");
    n.setString(1, name);
    n.setString(2, type);
    java.sql.ResultSet r = n.executeQuery();
    r.next();
    String[] cursors = {
        "SELECT NVL(a.current_status, 4) current_status, COUNT(*) count" + members.replace(" WHERE",
            " LEFT JOIN mgmt_current_availability a ON a.target_guid = t.target_guid WHERE") + " GROUP BY NVL(a.current_status, 4)",
        "SELECT s.severity_code, COUNT(*) count" + members.replace(" WHERE",
            " JOIN mgmt_current_severity s ON s.target_guid = t.target_guid WHERE") + " GROUP BY s.severity_code",
        "SELECT COUNT(*) count" + members.replace(" WHERE", " JOIN mgmt_current_metric_errors e ON e.target_guid = t.target_guid WHERE"),
        "SELECT CASE WHEN t.broken_reason = 0 THEN 0 ELSE 1 END broken_reason, COUNT(*) count" + members
            + " GROUP BY CASE WHEN t.broken_reason = 0 THEN 0 ELSE 1 END" };
    java.sql.PreparedStatement row = c.prepareStatement("SELECT CAST(? AS VARCHAR), CAST(? AS VARCHAR), CAST(? AS INT), "
        + "CAST(? AS JAVA_OBJECT), CAST(? AS JAVA_OBJECT), CAST(? AS JAVA_OBJECT), CAST(? AS JAVA_OBJECT)");
    row.setString(1, name);
    row.setString(2, type);
    row.setInt(3, r.getInt(1));
    for (int i = 0; i < cursors.length; i++)
        row.setObject(4 + i, new Object[] { cursors[i], name, type }, java.sql.Types.JAVA_OBJECT);
    return row.executeQuery();
}
$$;
CREATE SCHEMA IF NOT EXISTS emd_mntr_comptgt;
CREATE ALIAS IF NOT EXISTS emd_mntr_comptgt.get_group_member_details AS $$
java.sql.ResultSet getGroupMemberDetails(java.sql.Connection c, String name, String type, String types, String members)
    throws java.sql.SQLException
{
    String from = " FROM mgmt_target_memberships m JOIN mgmt_targets t ON t.target_guid = m.member_target_guid"
        + " WHERE m.composite_target_name = ? AND m.composite_target_type = ?";
    java.sql.PreparedStatement row = c.prepareStatement("SELECT CAST(? AS VARCHAR), CAST(? AS VARCHAR), "
        + "CAST(? AS JAVA_OBJECT), CAST(? AS JAVA_OBJECT)");
    row.setString(1, name);
    row.setString(2, type);
    row.setObject(3, new Object[] { "SELECT DISTINCT t.target_type, t.type_display_name" + from, name, type },
        java.sql.Types.JAVA_OBJECT);
    row.setObject(4, new Object[] { "SELECT t.target_name, t.target_type, t.type_display_name,"
        + " (SELECT a.current_status FROM mgmt_current_availability a WHERE a.target_guid = t.target_guid) current_status,"
        + " (SELECT COUNT(*) FROM mgmt_current_severity s WHERE s.target_guid = t.target_guid AND s.severity_code = 20) warning_count,"
        + " (SELECT COUNT(*) FROM mgmt_current_severity s WHERE s.target_guid = t.target_guid AND s.severity_code = 25) critical_count,"
        + " CASE WHEN t.target_type IN ('composite', 'host_group', 'oracle_database_group') THEN 1 ELSE 0 END is_group_type,"
        + " (SELECT COUNT(*) FROM mgmt_policy_violations v WHERE v.target_guid = t.target_guid) policy_violation_count"
        + from + " ORDER BY t.target_name", name, type }, java.sql.Types.JAVA_OBJECT);
    return row.executeQuery();
}
$$;
