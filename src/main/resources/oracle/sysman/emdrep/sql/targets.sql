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
-- The offset of the target's time zone from the repository's, in minutes (the portlets' alert times).
ALTER TABLE mgmt_targets ADD COLUMN IF NOT EXISTS timezone_delta NUMBER DEFAULT 0;
-- The kind of a metric error (0 collection, 1 other).
ALTER TABLE mgmt_current_metric_errors ADD COLUMN IF NOT EXISTS metric_error_type NUMBER DEFAULT 0;

-- The members of a composite target (group, RAC database ...) and its whole tree.
CREATE TABLE IF NOT EXISTS mgmt_target_memberships (composite_target_name VARCHAR2(256),
  composite_target_type VARCHAR2(64), composite_target_guid RAW(16), member_target_name VARCHAR2(256),
  member_target_type VARCHAR2(64), member_target_guid RAW(16));
CREATE TABLE IF NOT EXISTS mgmt_flat_target_memberships (composite_target_name VARCHAR2(256),
  composite_target_type VARCHAR2(64), composite_target_guid RAW(16), member_target_name VARCHAR2(256),
  member_target_type VARCHAR2(64), member_target_guid RAW(16));
-- A group's whole tree as its pages read it (the availability report, monitoring/em2go/availCurrent).
CREATE VIEW IF NOT EXISTS mgmt$group_flat_memberships AS SELECT composite_target_name, composite_target_type,
  composite_target_guid, member_target_name, member_target_type, member_target_guid FROM mgmt_flat_target_memberships;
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
  end_collection_timestamp DATE, current_status NUMBER(2));
CREATE TABLE IF NOT EXISTS mgmt_policy_violations (target_guid RAW(16), policy_guid RAW(16),
  key_value VARCHAR2(256), violation_level NUMBER, collection_timestamp DATE);

CREATE SCHEMA IF NOT EXISTS emd_mntr;
-- GET_TARGETS_SUMMARY(folder types, name pattern, type, kind OUT, metric columns, severities,
-- values, targets: CURSORs): the targets of the folder's types (all when none) the user may view,
-- by name pattern and type. Kind 1: all targets (availability); 5: groups (alerts, policy
-- violations); 2: targets of one kind with their summary metrics (mgmt_metrics.is_for_summary; those the user
-- chose, in his order: Preferences, Summary Columns).
CREATE ALIAS IF NOT EXISTS emd_mntr.get_targets_summary AS $$
java.sql.ResultSet getTargetsSummary(java.sql.Connection c, String[] types, String search, String type,
    Integer kind, String columns, String severities, String values, String targets) throws java.sql.SQLException
{
    java.util.List<String> groups = java.util.Arrays.asList("composite", "host_group", "oracle_database_group");
    int k = types == null || types.length == 0 ? 1 : groups.containsAll(java.util.Arrays.asList(types)) ? 5 : 2;
    String visible = " FROM mgmt_targets t LEFT JOIN mgmt_current_availability a ON a.target_guid = t.target_guid"
        + " WHERE (CARDINALITY(CAST(? AS VARCHAR ARRAY)) = 0 OR ARRAY_CONTAINS(CAST(? AS VARCHAR ARRAY), t.target_type))"
        + " AND (CAST(? AS VARCHAR) IS NULL OR UPPER(t.target_name) LIKE ?) AND (CAST(? AS VARCHAR) IS NULL OR t.target_type = ?)"
        + " AND MGMT_USER.HAS_PRIV(MGMT_USER.GET_CURRENT_EM_USER(), 'VIEW_TARGET', RAWTOHEX(t.target_guid)) = 1";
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
    // the user's summary columns of the type, in his order (Preferences, Summary Columns: prefjobs.sql), else all
    row.setObject(5, new Object[] { "SELECT RAWTOHEX(m.metric_guid) metric_guid, m.metric_name, m.metric_column, m.short_name,"
        + " m.short_name_nlsid FROM (SELECT DISTINCT metric_guid, target_type, metric_name, metric_column, short_name, short_name_nlsid"
        + summary + ") m LEFT JOIN mgmt_summary_metric_prefs p ON p.user_name = MGMT_USER.GET_CURRENT_EM_USER() AND p.target_type ="
        + " m.target_type AND p.metric_name = m.metric_name AND p.metric_column = m.metric_column WHERE p.display_order IS NOT NULL"
        + " OR NOT EXISTS (SELECT 1 FROM mgmt_summary_metric_prefs q WHERE q.user_name = MGMT_USER.GET_CURRENT_EM_USER() AND"
        + " q.target_type = m.target_type) ORDER BY p.display_order", t }, java.sql.Types.JAVA_OBJECT);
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
-- GET_AVAIL_PCT_VALUE(name, type, days) or (guid, days): the percentage of the last days the target
-- was up (its availability history), 0 when there is none. The first argument comes as bytes: a
-- guid's own, a name's text.
CREATE ALIAS IF NOT EXISTS mgmt_target.get_avail_pct_value AS $$
double getAvailPctValue(java.sql.Connection c, byte[] target, String... args) throws java.sql.SQLException
{
    int days = Integer.parseInt(args[args.length - 1]);
    String span = "DATEDIFF('SECOND', GREATEST(a.start_collection_timestamp, DATEADD('DAY', -?, CURRENT_TIMESTAMP)),"
        + " NVL(a.end_collection_timestamp, CURRENT_TIMESTAMP))";
    java.sql.PreparedStatement p = c.prepareStatement("SELECT SUM(CASE WHEN a.current_status = 1 THEN " + span
        + " ELSE 0 END), SUM(" + span + ") FROM mgmt_availability a JOIN mgmt_targets t ON t.target_guid = a.target_guid"
        + " WHERE " + (args.length > 1 ? "t.target_name = ? AND t.target_type = ?" : "t.target_guid = ?")
        + " AND NVL(a.end_collection_timestamp, CURRENT_TIMESTAMP) > DATEADD('DAY', -?, CURRENT_TIMESTAMP)");
    p.setInt(1, days);
    p.setInt(2, days);
    if (args.length > 1)
    {
        p.setString(3, new String(target, java.nio.charset.StandardCharsets.UTF_8));
        p.setString(4, args[0]);
    }
    else
        p.setBytes(3, target);
    p.setInt(args.length + 3, days);
    java.sql.ResultSet r = p.executeQuery();
    return r.next() && r.getDouble(2) > 0 ? 100.0 * r.getDouble(1) / r.getDouble(2) : 0;
}
$$;
-- GET_AVAIL_CURRENT_STATUS(guid): the target's current availability (mgmt_current_availability), 6
-- (pending) while it has none.
CREATE ALIAS IF NOT EXISTS mgmt_target.get_avail_current_status AS $$
int getAvailCurrentStatus(java.sql.Connection c, byte[] guid) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("SELECT current_status FROM mgmt_current_availability WHERE target_guid = ?");
    p.setBytes(1, guid);
    java.sql.ResultSet r = p.executeQuery();
    return r.next() && r.getObject(1) != null ? r.getInt(1) : 6;
}
$$;
-- ADD_GROUP(name, type, members (name, type)) and MODIFY_GROUP(name, type, members to add, members to
-- remove: null for none): a group (composite) made with its members, or its members changed, by
-- EMD_MNTR_COMPTGT.UPDATE_GROUP; the group keeps its summary metrics.
CREATE ALIAS IF NOT EXISTS mgmt_target.add_group AS $$
void addGroup(java.sql.Connection c, String name, String type, String[][] members) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement(
        "CALL emd_mntr_comptgt.update_group(?, ?, CAST(ARRAY[] AS VARCHAR ARRAY ARRAY), 0)");
    p.setString(1, name);
    p.setObject(2, members);
    p.execute();
}
$$;
-- ADD_TARGET(name, type, display name, properties (name, type, value), credentials, monitoring properties,
-- replaced properties, the name on its agent, its agent's URL): a target its agent now monitors (the target
-- configuration wizard's Finish), on its agent's host, with its properties; one that is there is refused.
CREATE ALIAS IF NOT EXISTS mgmt_target.add_target AS $$
void addTarget(java.sql.Connection c, String name, String type, String display, String[][] props, String[][] creds,
    String[][] monitoring, String[][] replaced, String agentName, String emdUrl) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("INSERT INTO mgmt_targets (target_guid, target_name, target_type, type_meta_ver, "
        + "type_display_name, display_name, host_name, emd_url, owner) SELECT HASH('MD5', CAST(? AS VARCHAR) || ';' || CAST(? AS VARCHAR)), "
        + "CAST(? AS VARCHAR), CAST(? AS VARCHAR), '1.0', COALESCE((SELECT MAX(type_display_name) FROM mgmt_targets WHERE target_type = ?), "
        + "CAST(? AS VARCHAR)), COALESCE(CAST(? AS VARCHAR), CAST(? AS VARCHAR)), (SELECT MAX(host_name) FROM mgmt_targets WHERE "
        + "target_type = 'oracle_emd' AND emd_url = ?), CAST(? AS VARCHAR), MGMT_USER.GET_CURRENT_EM_USER()");
    String[] values = { type, name, name, type, type, type, display, name, emdUrl, emdUrl };
    for (int i = 0; i < values.length; i++)
        p.setString(i + 1, values[i]);
    p.execute();
    p = c.prepareStatement("INSERT INTO mgmt_target_properties (target_guid, property_name, property_type, property_value) "
        + "VALUES (HASH('MD5', CAST(? AS VARCHAR) || ';' || CAST(? AS VARCHAR)), ?, ?, ?)");
    for (String[] prop : props == null ? new String[0][] : props)
    {
        p.setString(1, type);
        p.setString(2, name);
        p.setString(3, prop[0]);
        p.setString(4, prop[1]);
        p.setString(5, prop[2]);
        p.execute();
    }
}
$$;
CREATE ALIAS IF NOT EXISTS mgmt_target.modify_group AS $$
void modifyGroup(java.sql.Connection c, String name, String type, String[][] add, String[][] remove)
    throws java.sql.SQLException
{
    String group = " WHERE composite_target_guid = (SELECT target_guid FROM mgmt_targets WHERE target_name = ? AND target_type = ?)";
    java.sql.PreparedStatement p = c.prepareStatement("SELECT COUNT(*) FROM mgmt_targets WHERE target_name = ? AND target_type = ?");
    p.setString(1, name);
    p.setString(2, type);
    java.sql.ResultSet r = p.executeQuery();
    r.next();
    if (r.getInt(1) == 0)
        throw new java.sql.SQLException("ORA-20602: the group " + name + " does not exist", "72000", 20602);
    java.util.Map<java.util.List<String>, String[]> members = new java.util.LinkedHashMap<>();
    p = c.prepareStatement("SELECT member_target_name, member_target_type FROM mgmt_target_memberships" + group);
    p.setString(1, name);
    p.setString(2, type);
    for (r = p.executeQuery(); r.next();)
        members.put(java.util.List.of(r.getString(1), r.getString(2)), new String[] { r.getString(1), r.getString(2) });
    for (String[] m : add == null ? new String[0][] : add)
        members.put(java.util.List.of(m[0], m[1]), m);
    for (String[] m : remove == null ? new String[0][] : remove)
        members.remove(java.util.List.of(m[0], m[1]));
    java.util.List<String[]> metrics = new java.util.ArrayList<>();
    p = c.prepareStatement("SELECT metric_name, member_target_type, member_metric_name, member_metric_column "
        + "FROM mgmt_composite_metrics" + group);
    p.setString(1, name);
    p.setString(2, type);
    for (r = p.executeQuery(); r.next();)
        metrics.add(new String[] { r.getString(1), r.getString(2), r.getString(3), r.getString(4) });
    p = c.prepareStatement("CALL emd_mntr_comptgt.update_group(?, ?, ?, 1)");
    p.setString(1, name);
    p.setObject(2, members.values().toArray(new String[0][]));
    p.setObject(3, metrics.toArray(new String[0][]));
    p.execute();
}
$$;

CREATE SCHEMA IF NOT EXISTS em_target;
-- GET_CLUSTER_TARGET_INFO(cluster name, type, then OUT: the master instance's name, type and agent
-- URL, the other instances: CURSOR of name, type, agent URL): the cluster's member instances
-- (mgmt_target_memberships) with their agents (mgmt_targets.emd_url); the master is the one the
-- cluster's own agent monitors, else the first by name, the others follow by name.
CREATE ALIAS IF NOT EXISTS em_target.get_cluster_target_info AS $$
java.sql.ResultSet getClusterTargetInfo(java.sql.Connection c, String name, String type, String masterName,
    String masterType, String masterUrl, String instances) throws java.sql.SQLException
{
    String members = " FROM mgmt_target_memberships m JOIN mgmt_targets t ON t.target_guid = m.member_target_guid"
        + " LEFT JOIN mgmt_targets k ON k.target_name = m.composite_target_name AND k.target_type = m.composite_target_type"
        + " WHERE m.composite_target_name = ? AND m.composite_target_type = ?"
        + " ORDER BY CASE WHEN t.emd_url = k.emd_url THEN 0 ELSE 1 END, t.target_name";
    java.sql.PreparedStatement row = c.prepareStatement("SELECT CAST(? AS VARCHAR), CAST(? AS VARCHAR), t.target_name,"
        + " t.target_type, t.emd_url, CAST(? AS JAVA_OBJECT) FROM (SELECT 1) LEFT JOIN (SELECT t.target_name, t.target_type,"
        + " t.emd_url" + members + " FETCH FIRST 1 ROW ONLY) t ON 1 = 1");
    row.setString(1, name);
    row.setString(2, type);
    row.setObject(3, new Object[] { "SELECT t.target_name, t.target_type, t.emd_url" + members + " OFFSET 1 ROW", name, type },
        java.sql.Types.JAVA_OBJECT);
    row.setString(4, name);
    row.setString(5, type);
    return row.executeQuery();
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
-- GET_ECM_HOMEPAGE_INFO(view, CURSOR, hosts OUT, databases and application servers OUT, hosts with a
-- collected configuration OUT): the configuration part of a group's home page. The view db_app_software
-- is the software of the databases' and application servers' Oracle homes (the configuration area's
-- ECM_INV.GET_INV_SW_INFO); operating_systems the hosts' current configurations by operating system
-- (name, base_version, update_level, num_hosts, patched: a component of type Patch); hardware by system
-- and architecture (system_config, machine_architecture, num_hosts).
CREATE ALIAS IF NOT EXISTS emd_mntr.get_ecm_homepage_info AS $$
java.sql.ResultSet getEcmHomepageInfo(java.sql.Connection c, String view, String cursor, Integer hosts, Integer targets,
    Integer refreshed) throws java.sql.SQLException
{
    String current = " FROM mgmt_ecm_snapshot s JOIN mgmt_targets t ON t.target_name = s.target_name AND t.target_type = 'host'"
        + " JOIN %s x ON x.snapshot_guid = s.snapshot_guid WHERE s.target_type = 'host' AND s.snapshot_type = 'host_configuration'"
        + " AND s.is_current = 'Y'";
    java.sql.ResultSet sw = c.createStatement().executeQuery(
        "CALL ecm_inv.get_inv_sw_info(NULL, NULL, 'oracle_database,oracle_ias', '', '', NULL, NULL)");
    sw.next();
    Object query = "operating_systems".equals(view) ? "SELECT x.name, x.base_version, x.update_level, COUNT(DISTINCT t.target_guid) num_hosts,"
        + " CASE WHEN COUNT(p.name) > 0 THEN 'YES' ELSE 'NO' END patched" + String.format(current, "mgmt_hc_os_summary").replace(" WHERE",
        " LEFT JOIN mgmt_hc_os_components p ON p.snapshot_guid = s.snapshot_guid AND p.type = 'Patch' WHERE")
        + " GROUP BY x.name, x.base_version, x.update_level ORDER BY 1, 2, 3"
        : "hardware".equals(view) ? "SELECT x.system_config, x.machine_architecture, COUNT(DISTINCT t.target_guid) num_hosts"
        + String.format(current, "mgmt_hc_hardware_master") + " GROUP BY x.system_config, x.machine_architecture ORDER BY 1, 2"
        : sw.getObject(6);
    java.sql.PreparedStatement row = c.prepareStatement("SELECT CAST(? AS VARCHAR), CAST(? AS JAVA_OBJECT), "
        + "(SELECT COUNT(*) FROM mgmt_targets WHERE target_type = 'host'), CAST(? AS INT), (SELECT COUNT(DISTINCT t.target_guid)"
        + String.format(current, "mgmt_ecm_snapshot") + ")");
    row.setString(1, view);
    row.setObject(2, query, java.sql.Types.JAVA_OBJECT);
    row.setInt(3, sw.getInt(7));
    return row.executeQuery();
}
$$;
-- The target types the product builds in, which the repository knows before any target of them (a
-- cluster, the groups): their display names.
CREATE TABLE IF NOT EXISTS mgmt_target_types (target_type VARCHAR2(64) PRIMARY KEY, type_display_name VARCHAR2(128));
MERGE INTO mgmt_target_types (target_type, type_display_name) KEY (target_type) VALUES ('cluster', 'Cluster'),
  ('composite', 'Group'), ('oracle_database_group', 'Database Group'), ('host_group', 'Host Group');
-- GET_TYPES_RESOURCE_BUNDLES(CURSOR): each target type the repository knows (those built in, those of
-- its targets) with its display name (the built-in type's, else its targets'); its message id
-- and resource bundle are the agents' type metadata, which this repository does not hold (none: the
-- display name is shown).
CREATE ALIAS IF NOT EXISTS emd_mntr.get_types_resource_bundles AS $$
java.sql.ResultSet getTypesResourceBundles(java.sql.Connection c) throws java.sql.SQLException
{
    return c.createStatement().executeQuery("SELECT target_type, COALESCE(MAX(built_in), MAX(type_display_name)) type_display_name, "
        + "CAST(NULL AS VARCHAR) type_display_nlsid, CAST(NULL AS VARCHAR) type_resource_bundle FROM (SELECT target_type, "
        + "type_display_name, NULL built_in FROM mgmt_targets UNION ALL SELECT target_type, NULL, type_display_name FROM "
        + "mgmt_target_types) GROUP BY target_type");
}
$$;
-- GET_TARGETS_BY_MEMBERS(privilege, type, name, member type, member name: LIKE patterns; CURSOR result): the
-- targets of the type and name (the target selection's search by members) that have a member of that type
-- and name (mgmt_target_memberships), on which the user holds the privilege, as
-- GET_TARGETS_BY_HOST_WITH_PRIV gives them.
CREATE ALIAS IF NOT EXISTS emd_mntr.get_targets_by_members AS $$
java.sql.ResultSet getTargetsByMembers(java.sql.Connection c, String priv, String type, String name, String memberType,
    String memberName) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("SELECT RAWTOHEX(t.target_guid) target_guid, t.target_name, t.target_type, "
        + "t.host_name, COALESCE(a.current_status, 2) cur_status FROM mgmt_targets t LEFT JOIN mgmt_current_availability a "
        + "ON a.target_guid = t.target_guid WHERE t.target_type LIKE ? AND UPPER(t.target_name) LIKE ? AND EXISTS (SELECT 1 "
        + "FROM mgmt_target_memberships m JOIN mgmt_targets s ON s.target_guid = m.member_target_guid WHERE "
        + "m.composite_target_guid = t.target_guid AND s.target_type LIKE ? AND UPPER(s.target_name) LIKE ?) "
        + "AND MGMT_USER.HAS_PRIV(MGMT_USER.GET_CURRENT_EM_USER(), ?, t.target_guid) = 1 ORDER BY t.target_name");
    String[] in = { type, name, memberType, memberName, priv };
    for (int i = 0; i < in.length; i++)
        p.setString(i + 1, in[i]);
    return p.executeQuery();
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

-- A target's properties (a filer's version, vendor, model ..., as its agent collects them).
CREATE TABLE IF NOT EXISTS mgmt_target_properties (target_guid RAW(16), property_name VARCHAR2(64),
  property_type VARCHAR2(64) DEFAULT 'INSTANCE', property_value VARCHAR2(1024));
CREATE SCHEMA IF NOT EXISTS emd_mntr_filer;
-- GETFILERSITEMAPINFO(name, type, then OUT: type display name, status, availability (%) of the last
-- day, up since, IP addresses (CURSOR), version, vendor, model, filer type, system id, CIFS status,
-- volume capacity used and total, qtree capacity used and limit (GB, metric FilerCapacity), capacity
-- enabled, cluster partner and whether it has one, its agent, its host): a filer's overview, from its
-- properties and current metrics.
CREATE ALIAS IF NOT EXISTS emd_mntr_filer.getfilersitemapinfo AS $$
java.sql.ResultSet getFilerSitemapInfo(java.sql.Connection c, String name, String type, String typeName, String status,
    String pct, String since, String ips, String version, String vendor, String model, String filerType, String systemId,
    String cifs, String volumeUsed, String volumeTotal, String qtreeUsed, String qtreeLimit, String capacityEnabled,
    String partner, String partnerFlag, String agent, String host) throws java.sql.SQLException
{
    java.sql.PreparedStatement t = c.prepareStatement("SELECT 1 FROM mgmt_targets WHERE target_name = ? AND target_type = ?");
    t.setString(1, name);
    t.setString(2, type);
    if (!t.executeQuery().next() && !"jdbc:columnlist:connection".equals(c.getMetaData().getURL()))
        throw new java.sql.SQLException("ORA-20206: the target " + name + " does not exist", "72000", 20206);
    String prop = "(SELECT MAX(p.property_value) FROM mgmt_target_properties p WHERE p.target_guid = t.target_guid"
        + " AND p.property_name = '%s')";
    String capacity = "(SELECT SUM(v.value) FROM mgmt_current_metrics v JOIN mgmt_metrics m ON m.metric_guid = v.metric_guid"
        + " WHERE v.target_guid = t.target_guid AND m.metric_name = 'FilerCapacity' AND m.metric_column = '%s')";
    java.sql.PreparedStatement p = c.prepareStatement("SELECT CAST(? AS VARCHAR), CAST(? AS VARCHAR), t.type_display_name,"
        + " NVL(a.current_status, 4), MGMT_TARGET.GET_AVAIL_PCT_VALUE(t.target_name, t.target_type, 1), a.start_collection_timestamp,"
        + " CAST(? AS JAVA_OBJECT), " + String.format(prop, "version") + ", CAST(" + String.format(prop, "vendor") + " AS INT), "
        + String.format(prop, "model") + ", " + String.format(prop, "filerType") + ", " + String.format(prop, "systemID") + ", "
        + "CAST(" + String.format(prop, "cifsStatus") + " AS INT), " + String.format(capacity, "VolumeCapacityUsedGb") + ", "
        + String.format(capacity, "VolumeCapacityTotalGb") + ", " + String.format(capacity, "QtreeCapacityUsedGb") + ", "
        + String.format(capacity, "QtreeCapacityLimitGb") + ", CAST(" + String.format(prop, "capacityEnabled") + " AS INT), "
        + String.format(prop, "clusterPartner") + ", CASE WHEN " + String.format(prop, "clusterPartner") + " IS NULL THEN 0 ELSE 1 END,"
        + " (SELECT MAX(e.target_name) FROM mgmt_targets e WHERE e.target_type = 'oracle_emd' AND e.emd_url = t.emd_url), t.host_name"
        + " FROM mgmt_targets t LEFT JOIN mgmt_current_availability a ON a.target_guid = t.target_guid"
        + " WHERE t.target_name = ? AND t.target_type = ?");
    p.setString(1, name);
    p.setString(2, type);
    p.setObject(3, new Object[] { "SELECT p.property_value FROM mgmt_target_properties p JOIN mgmt_targets t"
        + " ON t.target_guid = p.target_guid WHERE t.target_name = ? AND t.target_type = ? AND p.property_name = 'IPAddress'"
        + " ORDER BY p.property_value", name, type }, java.sql.Types.JAVA_OBJECT);
    p.setString(4, name);
    p.setString(5, type);
    return p.executeQuery();
}
$$;
-- GETFILERGROUPCAPACITY(name, type, member type, then OUT: volume capacity total and used, qtree
-- capacity limit and used, GB): the capacities of the group's filers.
CREATE ALIAS IF NOT EXISTS emd_mntr_filer.getfilergroupcapacity AS $$
java.sql.ResultSet getFilerGroupCapacity(java.sql.Connection c, String name, String type, String memberType,
    Double volumeTotal, Double volumeUsed, Double qtreeLimit, Double qtreeUsed) throws java.sql.SQLException
{
    String capacity = "NVL((SELECT SUM(v.value) FROM mgmt_current_metrics v JOIN mgmt_metrics m ON m.metric_guid = v.metric_guid"
        + " JOIN mgmt_flat_target_memberships f ON f.member_target_guid = v.target_guid WHERE f.composite_target_name = ?"
        + " AND f.composite_target_type = ? AND f.member_target_type = ? AND m.metric_name = 'FilerCapacity' AND m.metric_column = '%s'), 0)";
    java.sql.PreparedStatement p = c.prepareStatement("SELECT CAST(? AS VARCHAR), CAST(? AS VARCHAR), CAST(? AS VARCHAR), "
        + String.format(capacity, "VolumeCapacityTotalGb") + ", " + String.format(capacity, "VolumeCapacityUsedGb") + ", "
        + String.format(capacity, "QtreeCapacityLimitGb") + ", " + String.format(capacity, "QtreeCapacityUsedGb"));
    p.setString(1, name);
    p.setString(2, type);
    p.setString(3, memberType);
    for (int i = 0; i < 4; i++)
    {
        p.setString(4 + 3 * i, name);
        p.setString(5 + 3 * i, type);
        p.setString(6 + 3 * i, memberType);
    }
    return p.executeQuery();
}
$$;
-- The collections stopped on a target (a lower collection level dropped them on its agent) and
-- EMD_COLLECTION.STOP_COLLECTIONS(collections (target name, type, metric, collection), flag) recording them.
CREATE TABLE IF NOT EXISTS mgmt_collections (target_guid RAW(16), metric_name VARCHAR2(64), coll_name VARCHAR2(64),
  is_enabled NUMBER DEFAULT 1, PRIMARY KEY (target_guid, metric_name, coll_name));
CREATE SCHEMA IF NOT EXISTS emd_collection;
CREATE ALIAS IF NOT EXISTS emd_collection.stop_collections AS $$
void stopCollections(java.sql.Connection c, String[][] ids, int flag) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("MERGE INTO mgmt_collections (target_guid, metric_name, coll_name, is_enabled)"
        + " KEY (target_guid, metric_name, coll_name) SELECT target_guid, ?, ?, 0 FROM mgmt_targets WHERE target_name = ? AND target_type = ?");
    for (String[] id : ids)
    {
        p.setString(1, id[2]);
        p.setString(2, id[3]);
        p.setString(3, id[0]);
        p.setString(4, id[1]);
        p.execute();
    }
}
$$;
-- GETFILERSUMMARYINFO(name, type, then OUT: type display name, last load time, agent, thresholds (CURSOR:
-- metric, column, warning, critical), severities (CURSOR: metric, column, severity code)): a filer's
-- Performance page, from its targets row, metric thresholds and current severities.
CREATE ALIAS IF NOT EXISTS emd_mntr_filer.getfilersummaryinfo AS $$
java.sql.ResultSet getFilerSummaryInfo(java.sql.Connection c, String name, String type, String typeName, String loaded,
    String agent, String thresholds, String severities) throws java.sql.SQLException
{
    String of = " JOIN mgmt_metrics m ON m.metric_guid = x.metric_guid JOIN mgmt_targets t ON t.target_guid = x.target_guid"
        + " WHERE t.target_name = ? AND t.target_type = ?";
    java.sql.PreparedStatement p = c.prepareStatement("SELECT CAST(? AS VARCHAR), CAST(? AS VARCHAR), t.type_display_name,"
        + " t.last_load_time, (SELECT MAX(e.target_name) FROM mgmt_targets e WHERE e.target_type = 'oracle_emd' AND e.emd_url = t.emd_url),"
        + " CAST(? AS JAVA_OBJECT), CAST(? AS JAVA_OBJECT) FROM mgmt_targets t WHERE t.target_name = ? AND t.target_type = ?");
    p.setString(1, name);
    p.setString(2, type);
    p.setObject(3, new Object[] { "SELECT m.metric_name, m.metric_column, x.warning_threshold, x.critical_threshold"
        + " FROM mgmt_metric_thresholds x" + of, name, type }, java.sql.Types.JAVA_OBJECT);
    p.setObject(4, new Object[] { "SELECT m.metric_name, m.metric_column, x.severity_code FROM mgmt_current_severity x" + of,
        name, type }, java.sql.Types.JAVA_OBJECT);
    p.setString(5, name);
    p.setString(6, type);
    return p.executeQuery();
}
$$;
-- GET_COMP_DETAILS(name, type, metric, then OUT: the metric shown, the metrics of the group's type
-- (CURSOR: name, type display name, type, metric and column labels, metric, column, -, their NLS ids),
-- -, -, members, members up, down, in blackout, unreachable, agent down, in error, unknown, the
-- group's status (up while a member is up)): a group's header on its home page.
CREATE ALIAS IF NOT EXISTS emd_mntr_comptgt.get_comp_details AS $$
java.sql.ResultSet getCompDetails(java.sql.Connection c, String name, String type, String metric, String shown,
    String metrics, String unused1, String unused2, String members, String up, String down, String blackout,
    String unreachable, String agentDown, String error, String unknown, String status) throws java.sql.SQLException
{
    String count = "(SELECT COUNT(*) FROM mgmt_flat_target_memberships f LEFT JOIN mgmt_current_availability a"
        + " ON a.target_guid = f.member_target_guid WHERE f.composite_target_name = ? AND f.composite_target_type = ?%s)";
    String[] states = { "", " AND a.current_status = 1", " AND a.current_status = 0", " AND a.current_status = 5",
        " AND a.current_status = 4", " AND a.current_status = 3", " AND a.current_status = 2",
        " AND (a.current_status IS NULL OR a.current_status = 6)" };
    StringBuilder sql = new StringBuilder("SELECT CAST(? AS VARCHAR), CAST(? AS VARCHAR), CAST(? AS VARCHAR),"
        + " (SELECT MIN(metric_name) FROM mgmt_metrics WHERE target_type = ? AND (CAST(? AS VARCHAR) IS NULL OR metric_name = ?)),"
        + " CAST(? AS JAVA_OBJECT), 0, 0");
    for (String s : states)
        sql.append(", ").append(String.format(count, s));
    sql.append(", CASE WHEN ").append(String.format(count, " AND a.current_status = 1")).append(" > 0 THEN 1 ELSE 0 END");
    java.sql.PreparedStatement p = c.prepareStatement(sql.toString());
    int i = 1;
    p.setString(i++, name);
    p.setString(i++, type);
    p.setString(i++, metric);
    p.setString(i++, type);
    p.setString(i++, metric == null || metric.length() == 0 ? null : metric);
    p.setString(i++, metric);
    p.setObject(i++, new Object[] { "SELECT m.metric_name, NVL(t.type_display_name, m.target_type), m.target_type, m.metric_label,"
        + " m.column_label, m.metric_name, m.metric_column, NULL, m.metric_label_nlsid, m.column_label_nlsid FROM mgmt_metrics m"
        + " LEFT JOIN (SELECT DISTINCT target_type, type_display_name FROM mgmt_targets) t ON t.target_type = m.target_type"
        + " WHERE m.target_type = ? ORDER BY m.metric_name", type }, java.sql.Types.JAVA_OBJECT);
    for (int k = 0; k < states.length + 1; k++)
    {
        p.setString(i++, name);
        p.setString(i++, type);
    }
    return p.executeQuery();
}
$$;
-- GET_COMP_MEMBER_DETAILS(name, type, CURSOR): each member's name, type, display name, type label,
-- availability percentage of the last 24 hours, current status (6, pending, while it has none), warning and critical alerts, guid,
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
        + "TO_CHAR(NVL(v.current_status, 6)), "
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

-- GET_SUMMARY_UI_DETAILS(name, type, member type or '' for all, then CURSORs over the group's
-- members the user may view (of that type): the members (name, type, display name, type display
-- name, -, status, warnings, criticals, GUID, is a group, policy violations), their types' summary
-- metrics (metric, column, short name and its NLS id, type), the members' current values and
-- severities of them (GUID, short name, value or severity), the members' types): a group's members
-- with their summary metrics.
CREATE ALIAS IF NOT EXISTS emd_mntr_comptgt.get_summary_ui_details AS $$
java.sql.ResultSet getSummaryUiDetails(java.sql.Connection c, String name, String type, String memberType,
    String members, String metrics, String values, String severities, String types) throws java.sql.SQLException
{
    String from = " FROM mgmt_flat_target_memberships f JOIN mgmt_targets t ON t.target_guid = f.member_target_guid"
        + " WHERE f.composite_target_name = ? AND f.composite_target_type = ?"
        + " AND (CAST(? AS VARCHAR) IS NULL OR CAST(? AS VARCHAR) = '' OR t.target_type = ?)"
        + " AND MGMT_USER.HAS_PRIV(MGMT_USER.GET_CURRENT_EM_USER(), 'VIEW_TARGET', RAWTOHEX(t.target_guid)) = 1";
    String summary = " JOIN mgmt_metrics m ON m.target_type = t.target_type AND m.is_for_summary = 1";
    String[] cursors = {
        "SELECT t.target_name, t.target_type, NVL(t.display_name, t.target_name), t.type_display_name, NULL,"
            + " (SELECT a.current_status FROM mgmt_current_availability a WHERE a.target_guid = t.target_guid),"
            + " (SELECT COUNT(*) FROM mgmt_current_severity s WHERE s.target_guid = t.target_guid AND s.severity_code = 20),"
            + " (SELECT COUNT(*) FROM mgmt_current_severity s WHERE s.target_guid = t.target_guid AND s.severity_code = 25),"
            + " RAWTOHEX(t.target_guid), CASE WHEN t.target_type IN ('composite', 'host_group', 'oracle_database_group')"
            + " THEN 1 ELSE 0 END, (SELECT COUNT(*) FROM mgmt_policy_violations v WHERE v.target_guid = t.target_guid)"
            + from + " ORDER BY t.target_name",
        "SELECT DISTINCT m.metric_name, m.metric_column, m.short_name, m.short_name_nlsid, m.target_type" + from.replace(" WHERE",
            summary + " WHERE"),
        "SELECT RAWTOHEX(t.target_guid), m.short_name, v.value" + from.replace(" WHERE", summary
            + " JOIN mgmt_current_metrics v ON v.target_guid = t.target_guid AND v.metric_guid = m.metric_guid WHERE"),
        "SELECT RAWTOHEX(t.target_guid), m.short_name, s.severity_code" + from.replace(" WHERE", summary
            + " JOIN mgmt_current_severity s ON s.target_guid = t.target_guid AND s.metric_guid = m.metric_guid WHERE"),
        "SELECT DISTINCT t.target_type, t.type_display_name" + from.replace(" AND (CAST(? AS VARCHAR) IS NULL OR CAST(? AS VARCHAR) = ''"
            + " OR t.target_type = ?)", "") };
    java.sql.PreparedStatement row = c.prepareStatement("SELECT CAST(? AS VARCHAR), CAST(? AS VARCHAR), CAST(? AS VARCHAR),"
        + " CAST(? AS JAVA_OBJECT), CAST(? AS JAVA_OBJECT), CAST(? AS JAVA_OBJECT), CAST(? AS JAVA_OBJECT), CAST(? AS JAVA_OBJECT)");
    row.setString(1, name);
    row.setString(2, type);
    row.setString(3, memberType);
    for (int i = 0; i < cursors.length; i++)
        row.setObject(4 + i, i == cursors.length - 1 ? new Object[] { cursors[i], name, type }
            : new Object[] { cursors[i], name, type, memberType, memberType, memberType }, java.sql.Types.JAVA_OBJECT);
    return row.executeQuery();
}
$$;

-- A group's performance charts (target/compTargetSummaryCharts): GET_SUMMARY_CHART_DETAILS(name,
-- type, CURSOR) its summary metrics (mgmt_composite_metrics: name, member type's label, metric and
-- column labels, member type, metric, column, the labels' NLS ids); GET_PERF_TIMESERIES(name, type,
-- summary metric, byDay|byWeek|byMonth, CURSOR) the metric's collected values over the group's
-- members (mgmt_metrics_raw): the column's label, the minute (byDay) or hour, the members' average.
CREATE ALIAS IF NOT EXISTS emd_mntr_comptgt.get_summary_chart_details AS $$
java.sql.ResultSet getSummaryChartDetails(java.sql.Connection c, String name, String type) throws java.sql.SQLException
{
    String metric = "FROM mgmt_metrics x WHERE x.target_type = m.member_target_type AND x.metric_name = m.member_metric_name"
        + " AND x.metric_column = m.member_metric_column)";
    java.sql.PreparedStatement p = c.prepareStatement("SELECT m.metric_name, (SELECT MAX(t.type_display_name) FROM mgmt_targets t"
        + " WHERE t.target_type = m.member_target_type), NVL((SELECT MAX(x.metric_label) " + metric + ", m.member_metric_name),"
        + " NVL((SELECT MAX(x.column_label) " + metric + ", m.member_metric_column), m.member_target_type, m.member_metric_name,"
        + " m.member_metric_column, (SELECT MAX(x.metric_label_nlsid) " + metric + ", (SELECT MAX(x.column_label_nlsid) " + metric
        + " FROM mgmt_composite_metrics m JOIN mgmt_targets g ON g.target_guid = m.composite_target_guid"
        + " WHERE g.target_name = ? AND g.target_type = ? ORDER BY m.metric_name");
    p.setString(1, name);
    p.setString(2, type);
    return p.executeQuery();
}
$$;
CREATE ALIAS IF NOT EXISTS emd_mntr_comptgt.get_perf_timeseries AS $$
java.sql.ResultSet getPerfTimeseries(java.sql.Connection c, String name, String type, String metric, String pageType)
    throws java.sql.SQLException
{
    int days = "byMonth".equals(pageType) ? 31 : "byWeek".equals(pageType) ? 7 : 1;
    String time = "DATE_TRUNC('" + (days == 1 ? "MINUTE" : "HOUR") + "', r.collection_timestamp)";
    java.sql.PreparedStatement p = c.prepareStatement("SELECT NVL(x.column_label, x.metric_column), " + time + ", AVG(r.value)"
        + " FROM mgmt_targets g JOIN mgmt_composite_metrics m ON m.composite_target_guid = g.target_guid"
        + " JOIN mgmt_target_memberships s ON s.composite_target_guid = g.target_guid"
        + " JOIN mgmt_metrics x ON x.target_type = m.member_target_type AND x.metric_name = m.member_metric_name"
        + " AND x.metric_column = m.member_metric_column"
        + " JOIN mgmt_metrics_raw r ON r.target_guid = s.member_target_guid AND r.metric_guid = x.metric_guid"
        + " WHERE g.target_name = ? AND g.target_type = ? AND m.metric_name = ?"
        + " AND r.collection_timestamp > DATEADD('DAY', -?, CURRENT_TIMESTAMP)"
        + " GROUP BY NVL(x.column_label, x.metric_column), " + time + " ORDER BY 2");
    p.setString(1, name);
    p.setString(2, type);
    p.setString(3, metric);
    p.setInt(4, days);
    return p.executeQuery();
}
$$;

-- GET_COMPARE_MET_DETAILS(group, type, member type, metric, column, targets, period; CURSORs: the group's
-- summary metrics, the members with the chosen one (the first when none is chosen) and its metric guid,
-- the group's own values of it): the chart comparison's choices (target/compTargetMetDetails).
CREATE ALIAS IF NOT EXISTS emd_mntr_comptgt.get_compare_met_details AS $$
java.sql.ResultSet getCompareMetDetails(java.sql.Connection c, String name, String type, String dispType, String dispMetric,
    String dispMC, String[][] targets, String pageType, String metrics, String members, String own) throws java.sql.SQLException
{
    String group = " FROM mgmt_composite_metrics m JOIN mgmt_targets g ON g.target_guid = m.composite_target_guid"
        + " WHERE g.target_name = ? AND g.target_type = ?";
    java.sql.PreparedStatement p = c.prepareStatement("SELECT m.member_target_type, m.member_metric_name, m.member_metric_column"
        + group + " ORDER BY CASE WHEN m.member_target_type = ? AND m.member_metric_name = ? AND m.member_metric_column = ?"
        + " THEN 0 ELSE 1 END, m.metric_name FETCH FIRST 1 ROW ONLY");
    p.setString(1, name);
    p.setString(2, type);
    p.setString(3, dispType);
    p.setString(4, dispMetric);
    p.setString(5, dispMC);
    java.sql.ResultSet r = p.executeQuery();
    String[] chosen = r.next() ? new String[] { r.getString(1), r.getString(2), r.getString(3) } : new String[3];
    String metric = "FROM mgmt_metrics x WHERE x.target_type = m.member_target_type AND x.metric_name = m.member_metric_name"
        + " AND x.metric_column = m.member_metric_column)";
    java.sql.PreparedStatement row = c.prepareStatement("SELECT " + "CAST(NULL AS VARCHAR), ".repeat(7)
        + "CAST(? AS JAVA_OBJECT), CAST(? AS JAVA_OBJECT), CAST(? AS JAVA_OBJECT)");
    row.setObject(1, new Object[] { "SELECT (SELECT MAX(t.type_display_name) FROM mgmt_targets t WHERE t.target_type ="
        + " m.member_target_type), m.member_target_type, m.member_metric_column, NVL((SELECT MAX(x.column_label) " + metric
        + ", m.member_metric_column), m.member_metric_name, NVL((SELECT MAX(x.metric_label) " + metric + ", m.member_metric_name),"
        + " (SELECT MAX(x.column_label_nlsid) " + metric + ", (SELECT MAX(x.metric_label_nlsid) " + metric + group
        + " ORDER BY m.metric_name", name, type }, java.sql.Types.JAVA_OBJECT);
    row.setObject(2, new Object[] { "SELECT t.target_name, x.metric_guid FROM mgmt_target_memberships s JOIN mgmt_targets t"
        + " ON t.target_guid = s.member_target_guid JOIN mgmt_metrics x ON x.target_type = t.target_type"
        + " AND x.type_meta_ver = t.type_meta_ver WHERE s.composite_target_name = ? AND s.composite_target_type = ?"
        + " AND t.target_type = ? AND x.metric_name = ? AND x.metric_column = ? ORDER BY t.target_name",
        name, type, chosen[0], chosen[1], chosen[2] }, java.sql.Types.JAVA_OBJECT);
    row.setObject(3, new Object[] { "SELECT x.metric_column, x.metric_guid FROM mgmt_targets g JOIN mgmt_metrics x"
        + " ON x.target_type = g.target_type WHERE g.target_name = ? AND g.target_type = ? AND x.metric_name = ?",
        name, type, chosen[1] }, java.sql.Types.JAVA_OBJECT);
    return row.executeQuery();
}
$$;
-- GET_COMPARE_MET_TIMESERIES(group, type, member type, metric, column, period, choice, count, (metric guid,
-- target) pairs; CURSOR): the compared targets' values (target, time, value) over the period: the members
-- with the highest peak (peakTargets), highest or lowest average (avgHighTargets, avgLowTargets), or
-- the chosen ones (selTargets).
CREATE ALIAS IF NOT EXISTS emd_mntr_comptgt.get_compare_met_timeseries AS $$
java.sql.ResultSet getCompareMetTimeseries(java.sql.Connection c, String name, String type, String compType, String metric,
    String column, String pageType, String choice, Integer count, String[][] chosen) throws java.sql.SQLException
{
    int days = "byMonth".equals(pageType) ? 31 : "byWeek".equals(pageType) ? 7 : 1;
    String values = " FROM mgmt_target_memberships s JOIN mgmt_targets t ON t.target_guid = s.member_target_guid"
        + " JOIN mgmt_metrics x ON x.target_type = t.target_type AND x.type_meta_ver = t.type_meta_ver"
        + " JOIN mgmt_metrics_raw r ON r.target_guid = t.target_guid AND r.metric_guid = x.metric_guid"
        + " WHERE s.composite_target_name = ? AND s.composite_target_type = ? AND t.target_type = ? AND x.metric_name = ?"
        + " AND x.metric_column = ? AND r.collection_timestamp > DATEADD('DAY', -?, CURRENT_TIMESTAMP)";
    String order = "peakTargets".equals(choice) ? "MAX(r.value) DESC" : "avgLowTargets".equals(choice) ? "AVG(r.value)"
        : "AVG(r.value) DESC";
    java.util.List<String> names = new java.util.ArrayList<>();
    if ("selTargets".equals(choice))
        for (String[] pair : chosen == null ? new String[0][] : chosen)
            names.add(pair[1]);
    else
    {
        java.sql.PreparedStatement p = c.prepareStatement("SELECT t.target_name" + values + " GROUP BY t.target_name ORDER BY "
            + order + " FETCH FIRST ? ROWS ONLY");
        for (int i = 0; i < 5; i++)
            p.setString(i + 1, new String[] { name, type, compType, metric, column }[i]);
        p.setInt(6, days);
        p.setInt(7, count == null ? 2 : count);
        java.sql.ResultSet r = p.executeQuery();
        while (r.next())
            names.add(r.getString(1));
    }
    java.sql.PreparedStatement p = c.prepareStatement("SELECT t.target_name, r.collection_timestamp, CAST(r.value AS VARCHAR)"
        + values + " AND ARRAY_CONTAINS(?, t.target_name) ORDER BY 2");
    for (int i = 0; i < 5; i++)
        p.setString(i + 1, new String[] { name, type, compType, metric, column }[i]);
    p.setInt(6, days);
    p.setObject(7, names.toArray(new String[0]));
    return p.executeQuery();
}
$$;

-- The portlets (emportlets): the portal's customization of each portlet instance (the personalization
-- manager's store). A metric's collected values (monitoring).
CREATE TABLE IF NOT EXISTS mgmt_portlet_preference_store (path_type VARCHAR2(64), locale VARCHAR2(16),
  reference_path VARCHAR2(256), data_class VARCHAR2(256), default_flag CHAR(1), search_path VARCHAR2(256),
  long_value BLOB);
CREATE TABLE IF NOT EXISTS mgmt_metrics_raw (target_guid RAW(16), metric_guid RAW(16),
  key_value VARCHAR2(256) DEFAULT ' ', collection_timestamp DATE DEFAULT CURRENT_TIMESTAMP, value NUMBER(22,6),
  string_value VARCHAR2(4000));
CREATE SCHEMA IF NOT EXISTS em_portlets_monitoring;
-- GET_EXECUTIVE_SUMMARY(target GUIDs, timeframe byDay|byWeek|byMonth, then CURSORs over the targets
-- the user may view: name, type, GUID, display name, type display name, status, availability (%) in
-- the timeframe; by GUID: current and average response time in the timeframe (http_response,
-- avg_response_time), open critical and warning alerts, the open ones raised in the timeframe).
CREATE ALIAS IF NOT EXISTS em_portlets_monitoring.get_executive_summary AS $$
java.sql.ResultSet getExecutiveSummary(java.sql.Connection c, String[] guids, String timeframe, String targets,
    String current, String average, String criticals, String warnings, String criticalCount, String warningCount)
    throws java.sql.SQLException
{
    int days = "byMonth".equals(timeframe) ? 31 : "byWeek".equals(timeframe) ? 7 : 1;
    String[] g = guids == null ? new String[0] : guids;
    for (int i = 0; i < g.length; i++)
        g[i] = g[i] == null ? null : g[i].toUpperCase();
    String chosen = " ARRAY_CONTAINS(CAST(? AS VARCHAR ARRAY), UPPER(RAWTOHEX(%s.target_guid)))"
        + " AND MGMT_USER.HAS_PRIV(MGMT_USER.GET_CURRENT_EM_USER(), 'VIEW_TARGET', RAWTOHEX(%<s.target_guid)) = 1";
    String response = "SELECT UPPER(RAWTOHEX(v.target_guid)), %s FROM %s v JOIN mgmt_metrics m ON m.metric_guid = v.metric_guid"
        + " WHERE m.metric_name = 'http_response' AND m.metric_column = 'avg_response_time' AND" + String.format(chosen, "v");
    String alerts = "SELECT UPPER(RAWTOHEX(s.target_guid)), COUNT(*) FROM %s s WHERE s.severity_code = %d AND"
        + String.format(chosen, "s");
    String window = " AND %s > DATEADD('DAY', -" + days + ", CURRENT_TIMESTAMP)";
    String[] cursors = {
        "SELECT t.target_name, t.target_type, UPPER(RAWTOHEX(t.target_guid)), NVL(t.display_name, t.target_name),"
            + " t.type_display_name, NVL(a.current_status, 4),"
            + " CAST(ROUND(MGMT_TARGET.GET_AVAIL_PCT_VALUE(t.target_name, t.target_type, " + days + "), 2) AS VARCHAR)"
            + " FROM mgmt_targets t LEFT JOIN mgmt_current_availability a ON a.target_guid = t.target_guid WHERE"
            + String.format(chosen, "t"),
        String.format(response, "ROUND(v.value, 2)", "mgmt_current_metrics"),
        String.format(response, "ROUND(AVG(v.value), 2)", "mgmt_metrics_raw")
            + String.format(window, "v.collection_timestamp") + " GROUP BY v.target_guid",
        String.format(alerts, "mgmt_current_severity", 25) + " GROUP BY s.target_guid",
        String.format(alerts, "mgmt_current_severity", 20) + " GROUP BY s.target_guid",
        String.format(alerts, "mgmt_current_severity", 25) + String.format(window, "s.collection_timestamp")
            + " GROUP BY s.target_guid",
        String.format(alerts, "mgmt_current_severity", 20) + String.format(window, "s.collection_timestamp")
            + " GROUP BY s.target_guid" };
    java.sql.PreparedStatement row = c.prepareStatement("SELECT CAST(? AS VARCHAR ARRAY), CAST(? AS VARCHAR), CAST(? AS JAVA_OBJECT),"
        + " CAST(? AS JAVA_OBJECT), CAST(? AS JAVA_OBJECT), CAST(? AS JAVA_OBJECT), CAST(? AS JAVA_OBJECT),"
        + " CAST(? AS JAVA_OBJECT), CAST(? AS JAVA_OBJECT)");
    row.setObject(1, g);
    row.setString(2, timeframe);
    for (int i = 0; i < cursors.length; i++)
        row.setObject(3 + i, new Object[] { cursors[i], g }, java.sql.Types.JAVA_OBJECT);
    return row.executeQuery();
}
$$;
-- MGMT_GLOBAL.SYSDATE_TZRGN(region): the time now in a target's time zone region (the host charts'
-- window over its collected values); the engine's own time when the target has no region.
CREATE SCHEMA IF NOT EXISTS mgmt_global;
CREATE ALIAS IF NOT EXISTS mgmt_global.sysdate_tzrgn AS $$
java.sql.Timestamp sysdateTzrgn(String region)
{
    return java.sql.Timestamp.valueOf(region == null || region.trim().isEmpty() ? java.time.LocalDateTime.now()
        : java.time.LocalDateTime.now(java.time.ZoneId.of(region.trim())));
}
$$;

-- The client configurations that the client system analyzer uploads (the self-service monitoring pages
-- monitoring/client/*, JSPController): one row a client (its node, OS user and application), with the
-- properties the client overview shows (ClientNodeBean) under their names. MGMT$CSA_CLIENTS lists the
-- clients (configuration search, ecm/search/searchCSAClients).
CREATE TABLE IF NOT EXISTS em_client_configs (APPLICATION VARCHAR2(256), CLIENT_NODE VARCHAR2(256), OS_USERID VARCHAR2(256), CURRENT_USERID VARCHAR2(256),
  CLIENT_DOMAIN VARCHAR2(256), NET_IPADDRESS VARCHAR2(64), NET_IPADDRESS_EFFECTIVE VARCHAR2(64), NET_SUBNET VARCHAR2(64),
  NET_SUBNET_MASK VARCHAR2(64), NET_LATENCY NUMBER, NET_MEASUREDRATE NUMBER, NET_NICDESCRIPTION VARCHAR2(256),
  NET_ENABLE_DHCP NUMBER(1), HW_CLOCKSPEED_MHZ NUMBER, HW_CPU_COUNT NUMBER, HW_VENDOR VARCHAR2(256), HW_MODEL VARCHAR2(256),
  HW_BIOS_VERSION VARCHAR2(256), HW_TOTAL_MEMORY NUMBER, HW_AVAIL_MEMORY NUMBER, HW_TOTAL_VIRTUAL NUMBER,
  HW_AVAIL_VIRTUAL NUMBER, HW_TOTAL_PAGEFILE NUMBER, HW_TOTAL_DISKSPACE NUMBER, HW_AVAIL_DISKSPACE NUMBER,
  SW_OS_NAME VARCHAR2(256), SW_OS_SERVICEPACK VARCHAR2(256), SW_BROWSER_TYPE VARCHAR2(64), SW_BROWSER_VERSION VARCHAR2(64),
  SW_BROWSER_PROXY_SERVER VARCHAR2(256), SW_BROWSER_PROXY_OVERRIDE VARCHAR2(1024), SW_BROWSER_JAVA_VENDOR VARCHAR2(256),
  SW_BROWSER_JAVA_VERSION VARCHAR2(64), SW_BROWSER_CACHE_UPDATE VARCHAR2(64), SW_BROWSER_AVAIL_CACHEDISK NUMBER,
  SW_BROWSER_HTTP_1_1 NUMBER(1), SW_BROWSER_JINI_INSTALLED NUMBER(1), SW_BROWSER_JINI_VERSION VARCHAR2(64),
  SW_BROWSER_JINI_AVAIL_CACHEDISK NUMBER, SW_BROWSER_JINI_PARAMETERS VARCHAR2(1024), SW_BROWSER_JINI_PROXY_SETTINGS VARCHAR2(1024),
  SW_BROWSER_JINI_USEBROWSERSETTINGS NUMBER(1), CC_COLL_TIMESTAMP DATE DEFAULT CURRENT_TIMESTAMP, VISIT_COUNT NUMBER DEFAULT 1);
CREATE VIEW IF NOT EXISTS mgmt$csa_clients AS SELECT client_node internal_target_name, client_node display_target_name,
  application, os_userid, net_ipaddress, cc_coll_timestamp FROM em_client_configs;
CREATE SCHEMA IF NOT EXISTS em_client_config;
-- CLIENT_CHOSEN(the client's application, node, OS user, IP address, subnet, domain; the pages' application,
-- group, group type (subnet or domain), and search node, OS user and IP address): whether a client is among
-- the chosen; an empty choice chooses all, a search value is a name's beginning (* any text, case ignored).
CREATE ALIAS IF NOT EXISTS em_client_config.client_chosen AS $$
boolean clientChosen(String app, String node, String osUser, String ip, String subnet, String domain, String chosenApp,
    String group, String groupType, String searchNode, String searchOsUser, String searchIp)
{
    String[][] tests = { { app, chosenApp }, { "domain".equals(groupType) ? domain : subnet, group } };
    for (String[] t : tests)
        if (t[1] != null && t[1].length() > 0 && !t[1].equals(t[0]))
            return false;
    String[][] searches = { { node, searchNode }, { osUser, searchOsUser }, { ip, searchIp } };
    for (String[] t : searches)
        if (t[1] != null && t[1].length() > 0 && (t[0] == null
            || !t[0].toUpperCase().matches(java.util.regex.Pattern.quote(t[1].toUpperCase()).replace("*", "\\E.*\\Q") + ".*")))
            return false;
    return true;
}
$$;
-- GETAPPLICATIONS(applications: CURSOR): the applications of the clients.
CREATE ALIAS IF NOT EXISTS em_client_config.getApplications AS $$
java.sql.ResultSet getApplications(java.sql.Connection c) throws java.sql.SQLException
{
    return c.createStatement().executeQuery("SELECT DISTINCT application FROM em_client_configs WHERE application IS NOT NULL "
        + "ORDER BY application");
}
$$;
-- GETGROUPBYSTATS(application, group type, groups: CURSOR): the application's clients by subnet or domain:
-- a group's network latency (average, standard deviation, least, most), average throughput and clients.
CREATE ALIAS IF NOT EXISTS em_client_config.getGroupByStats AS $$
java.sql.ResultSet getGroupByStats(java.sql.Connection c, String app, String groupType) throws java.sql.SQLException
{
    String group = "domain".equals(groupType) ? "client_domain" : "net_subnet";
    java.sql.PreparedStatement p = c.prepareStatement("SELECT " + group + ", ROUND(AVG(net_latency), 2), "
        + "ROUND(STDDEV_POP(net_latency), 2), MIN(net_latency), MAX(net_latency), ROUND(AVG(net_measuredrate), 2), COUNT(*) "
        + "FROM em_client_configs WHERE EM_CLIENT_CONFIG.CLIENT_CHOSEN(application, client_node, os_userid, net_ipaddress, "
        + "net_subnet, client_domain, ?, NULL, NULL, NULL, NULL, NULL) GROUP BY " + group + " ORDER BY " + group);
    p.setString(1, app);
    return p.executeQuery();
}
$$;
-- GETIPSTATS(application, group, group type, search node, OS user, IP address, clients: CURSOR): the chosen
-- clients: node, IP address, OS user, current user, latency, throughput, clock speed, memory, free disk space,
-- used disk space (%), visits.
CREATE ALIAS IF NOT EXISTS em_client_config.getIpStats AS $$
java.sql.ResultSet getIpStats(java.sql.Connection c, String app, String group, String groupType, String node, String osUser,
    String ip) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("SELECT client_node, net_ipaddress, os_userid, current_userid, net_latency, "
        + "net_measuredrate, hw_clockspeed_mhz, hw_total_memory, hw_avail_diskspace, "
        + "ROUND(100 - 100 * hw_avail_diskspace / NULLIF(hw_total_diskspace, 0)), visit_count FROM em_client_configs "
        + "WHERE EM_CLIENT_CONFIG.CLIENT_CHOSEN(application, client_node, os_userid, net_ipaddress, net_subnet, client_domain, "
        + "?, ?, ?, ?, ?, ?) ORDER BY client_node, os_userid");
    String[] v = { app, group, groupType, node, osUser, ip };
    for (int i = 0; i < v.length; i++)
        p.setString(i + 1, v[i]);
    return p.executeQuery();
}
$$;
-- GETHOSTPROPERTIES(application, node, OS user, group, group type, properties: CURSOR): a client's
-- configuration, its properties as columns (the OS user of the node's first when none is given).
CREATE ALIAS IF NOT EXISTS em_client_config.getHostProperties AS $$
java.sql.ResultSet getHostProperties(java.sql.Connection c, String app, String node, String osUser, String group,
    String groupType) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("SELECT * FROM em_client_configs WHERE client_node = ? "
        + "AND (? IS NULL OR ? = '' OR os_userid = ?) AND EM_CLIENT_CONFIG.CLIENT_CHOSEN(application, client_node, os_userid, "
        + "net_ipaddress, net_subnet, client_domain, ?, ?, ?, NULL, NULL, NULL) ORDER BY os_userid, cc_coll_timestamp DESC");
    String[] v = { node, osUser, osUser, osUser, app, group, groupType };
    for (int i = 0; i < v.length; i++)
        p.setString(i + 1, v[i]);
    return p.executeQuery();
}
$$;
-- GETUSEBY(application, group, group type, search node, OS user, IP address, byBrowser or byOS, uses: CURSOR):
-- the chosen clients by browser (type and version) or by operating system.
CREATE ALIAS IF NOT EXISTS em_client_config.getUseBy AS $$
java.sql.ResultSet getUseBy(java.sql.Connection c, String app, String group, String groupType, String node, String osUser,
    String ip, String useBy) throws java.sql.SQLException
{
    String use = "byOS".equals(useBy) ? "sw_os_name" : "TRIM(sw_browser_type || ' ' || NVL(sw_browser_version, ''))";
    java.sql.PreparedStatement p = c.prepareStatement("SELECT u, COUNT(*) FROM (SELECT " + use + " u FROM em_client_configs "
        + "WHERE EM_CLIENT_CONFIG.CLIENT_CHOSEN(application, client_node, os_userid, net_ipaddress, net_subnet, client_domain, "
        + "?, ?, ?, ?, ?, ?)) WHERE u IS NOT NULL GROUP BY u ORDER BY u");
    String[] v = { app, group, groupType, node, osUser, ip };
    for (int i = 0; i < v.length; i++)
        p.setString(i + 1, v[i]);
    return p.executeQuery();
}
$$;
-- GETCPUDISTRIBUTION(application, group, group type, search node, OS user, IP address, clients: CURSOR): the chosen
-- clients by CPU clock speed (MHz).
CREATE ALIAS IF NOT EXISTS em_client_config.getCPUDistribution AS $$
java.sql.ResultSet getCPUDistribution(java.sql.Connection c, String app, String group, String groupType, String node, String osUser,
    String ip) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("SELECT v, COUNT(*) FROM (SELECT HW_CLOCKSPEED_MHZ v FROM em_client_configs "
        + "WHERE EM_CLIENT_CONFIG.CLIENT_CHOSEN(application, client_node, os_userid, net_ipaddress, net_subnet, client_domain, "
        + "?, ?, ?, ?, ?, ?)) WHERE v IS NOT NULL GROUP BY v ORDER BY v");
    String[] v = { app, group, groupType, node, osUser, ip };
    for (int i = 0; i < v.length; i++)
        p.setString(i + 1, v[i]);
    return p.executeQuery();
}
$$;
-- GETMEMORYDISTRIBUTION(application, group, group type, search node, OS user, IP address, clients: CURSOR): the chosen
-- clients by total memory (MB).
CREATE ALIAS IF NOT EXISTS em_client_config.getMemoryDistribution AS $$
java.sql.ResultSet getMemoryDistribution(java.sql.Connection c, String app, String group, String groupType, String node, String osUser,
    String ip) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("SELECT v, COUNT(*) FROM (SELECT HW_TOTAL_MEMORY v FROM em_client_configs "
        + "WHERE EM_CLIENT_CONFIG.CLIENT_CHOSEN(application, client_node, os_userid, net_ipaddress, net_subnet, client_domain, "
        + "?, ?, ?, ?, ?, ?)) WHERE v IS NOT NULL GROUP BY v ORDER BY v");
    String[] v = { app, group, groupType, node, osUser, ip };
    for (int i = 0; i < v.length; i++)
        p.setString(i + 1, v[i]);
    return p.executeQuery();
}
$$;
-- GETTOTALDISKDISTRIBUTION(application, group, group type, search node, OS user, IP address, clients: CURSOR): the chosen
-- clients by total disk space (MB).
CREATE ALIAS IF NOT EXISTS em_client_config.getTotalDiskDistribution AS $$
java.sql.ResultSet getTotalDiskDistribution(java.sql.Connection c, String app, String group, String groupType, String node, String osUser,
    String ip) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("SELECT v, COUNT(*) FROM (SELECT HW_TOTAL_DISKSPACE v FROM em_client_configs "
        + "WHERE EM_CLIENT_CONFIG.CLIENT_CHOSEN(application, client_node, os_userid, net_ipaddress, net_subnet, client_domain, "
        + "?, ?, ?, ?, ?, ?)) WHERE v IS NOT NULL GROUP BY v ORDER BY v");
    String[] v = { app, group, groupType, node, osUser, ip };
    for (int i = 0; i < v.length; i++)
        p.setString(i + 1, v[i]);
    return p.executeQuery();
}
$$;
-- GETFREEDISKDISTRIBUTION(application, group, group type, search node, OS user, IP address, clients: CURSOR): the chosen
-- clients by free disk space (MB).
CREATE ALIAS IF NOT EXISTS em_client_config.getFreeDiskDistribution AS $$
java.sql.ResultSet getFreeDiskDistribution(java.sql.Connection c, String app, String group, String groupType, String node, String osUser,
    String ip) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("SELECT v, COUNT(*) FROM (SELECT HW_AVAIL_DISKSPACE v FROM em_client_configs "
        + "WHERE EM_CLIENT_CONFIG.CLIENT_CHOSEN(application, client_node, os_userid, net_ipaddress, net_subnet, client_domain, "
        + "?, ?, ?, ?, ?, ?)) WHERE v IS NOT NULL GROUP BY v ORDER BY v");
    String[] v = { app, group, groupType, node, osUser, ip };
    for (int i = 0; i < v.length; i++)
        p.setString(i + 1, v[i]);
    return p.executeQuery();
}
$$;
-- GETPCTFREEDISKDISTRIBUTION(application, group, group type, search node, OS user, IP address, clients: CURSOR): the chosen
-- clients by free disk space (%).
CREATE ALIAS IF NOT EXISTS em_client_config.getPctFreeDiskDistribution AS $$
java.sql.ResultSet getPctFreeDiskDistribution(java.sql.Connection c, String app, String group, String groupType, String node, String osUser,
    String ip) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("SELECT v, COUNT(*) FROM (SELECT ROUND(100 * HW_AVAIL_DISKSPACE / NULLIF(HW_TOTAL_DISKSPACE, 0)) v FROM em_client_configs "
        + "WHERE EM_CLIENT_CONFIG.CLIENT_CHOSEN(application, client_node, os_userid, net_ipaddress, net_subnet, client_domain, "
        + "?, ?, ?, ?, ?, ?)) WHERE v IS NOT NULL GROUP BY v ORDER BY v");
    String[] v = { app, group, groupType, node, osUser, ip };
    for (int i = 0; i < v.length; i++)
        p.setString(i + 1, v[i]);
    return p.executeQuery();
}
$$;
-- GETPCTUSEDDISKDISTRIBUTION(application, group, group type, search node, OS user, IP address, clients: CURSOR): the chosen
-- clients by used disk space (%).
CREATE ALIAS IF NOT EXISTS em_client_config.getPctUsedDiskDistribution AS $$
java.sql.ResultSet getPctUsedDiskDistribution(java.sql.Connection c, String app, String group, String groupType, String node, String osUser,
    String ip) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("SELECT v, COUNT(*) FROM (SELECT ROUND(100 - 100 * HW_AVAIL_DISKSPACE / NULLIF(HW_TOTAL_DISKSPACE, 0)) v FROM em_client_configs "
        + "WHERE EM_CLIENT_CONFIG.CLIENT_CHOSEN(application, client_node, os_userid, net_ipaddress, net_subnet, client_domain, "
        + "?, ?, ?, ?, ?, ?)) WHERE v IS NOT NULL GROUP BY v ORDER BY v");
    String[] v = { app, group, groupType, node, osUser, ip };
    for (int i = 0; i < v.length; i++)
        p.setString(i + 1, v[i]);
    return p.executeQuery();
}
$$;
-- GETNETLATENCYDISTRIBUTION(application, group, group type, search node, OS user, IP address, clients: CURSOR): the chosen
-- clients by network latency (ms).
CREATE ALIAS IF NOT EXISTS em_client_config.getNetLatencyDistribution AS $$
java.sql.ResultSet getNetLatencyDistribution(java.sql.Connection c, String app, String group, String groupType, String node, String osUser,
    String ip) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("SELECT v, COUNT(*) FROM (SELECT NET_LATENCY v FROM em_client_configs "
        + "WHERE EM_CLIENT_CONFIG.CLIENT_CHOSEN(application, client_node, os_userid, net_ipaddress, net_subnet, client_domain, "
        + "?, ?, ?, ?, ?, ?)) WHERE v IS NOT NULL GROUP BY v ORDER BY v");
    String[] v = { app, group, groupType, node, osUser, ip };
    for (int i = 0; i < v.length; i++)
        p.setString(i + 1, v[i]);
    return p.executeQuery();
}
$$;
-- GETNETTHROUGHPUTDISTRIBUTION(application, group, group type, search node, OS user, IP address, clients: CURSOR): the chosen
-- clients by network throughput (kbps).
CREATE ALIAS IF NOT EXISTS em_client_config.getNetThroughputDistribution AS $$
java.sql.ResultSet getNetThroughputDistribution(java.sql.Connection c, String app, String group, String groupType, String node, String osUser,
    String ip) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("SELECT v, COUNT(*) FROM (SELECT NET_MEASUREDRATE v FROM em_client_configs "
        + "WHERE EM_CLIENT_CONFIG.CLIENT_CHOSEN(application, client_node, os_userid, net_ipaddress, net_subnet, client_domain, "
        + "?, ?, ?, ?, ?, ?)) WHERE v IS NOT NULL GROUP BY v ORDER BY v");
    String[] v = { app, group, groupType, node, osUser, ip };
    for (int i = 0; i < v.length; i++)
        p.setString(i + 1, v[i]);
    return p.executeQuery();
}
$$;
