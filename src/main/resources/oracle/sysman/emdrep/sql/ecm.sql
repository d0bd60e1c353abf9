-- The configuration management area of the console: collected configurations (snapshots,
-- the inventory of Oracle homes), policies and their violations, the patch cache and the critical
-- patch advisories, as tables, and the procedures its pages call as engine aliases. Run by
-- repository.sql; every statement can run again. Tables of other areas that these pages read are
-- made here only when missing, with the columns the pages use.

-- import and clone
-- ECM_CT: the load of a host configuration into the repository (an agent's collection, or a file
-- imported in a console session). Each INSERT_* writes its row and gives its new id as its last (OUT)
-- parameter: the procedure's row, column i holding parameter i.
CREATE SCHEMA IF NOT EXISTS ecm_ct;
-- INSERT_SNAPSHOT_INFO(type, type version, target, target type, display name, display type, description,
-- timestamp, elapsed time, status (T: a current snapshot until HOST_CONFIG_POSTLOAD; N), error stream, id OUT).
CREATE ALIAS IF NOT EXISTS ecm_ct.insert_snapshot_info AS $$
java.sql.ResultSet insertSnapshotInfo(java.sql.Connection c, String type, String version, String target, String targetType,
    String displayName, String displayType, String description, java.sql.Timestamp start, Long elapsed, String status,
    String errors, byte[] out) throws java.sql.SQLException
{
    byte[] id = java.util.HexFormat.of().parseHex(java.util.UUID.randomUUID().toString().replace("-", ""));
    if (!c.getMetaData().getURL().startsWith("jdbc:columnlist:"))
    {
        java.sql.PreparedStatement p = c.prepareStatement("INSERT INTO mgmt_ecm_snapshot (snapshot_guid, snapshot_type,"
            + " snapshot_type_version, target_name, target_type, display_target_name, display_target_type, description,"
            + " start_timestamp, elapsed_time, is_current, collection_error_stream) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
        Object[] v = { id, type, version, target, targetType, displayName, displayType, description, start, elapsed, status, errors };
        for (int i = 0; i < v.length; i++)
            p.setObject(i + 1, v[i]);
        p.executeUpdate();
    }
    return c.createStatement().executeQuery("SELECT NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, X'"
        + java.util.HexFormat.of().formatHex(id) + "'");
}
$$;
-- INSERT_CONTAINER(snapshot, home type, name, location, OUI platform, clonable Y/N, id OUT): an Oracle home.
CREATE ALIAS IF NOT EXISTS ecm_ct.insert_container AS $$
java.sql.ResultSet insertContainer(java.sql.Connection c, byte[] snapshot, String type, String name, String location,
    Integer platform, String clonable, byte[] out) throws java.sql.SQLException
{
    byte[] id = java.util.HexFormat.of().parseHex(java.util.UUID.randomUUID().toString().replace("-", ""));
    if (!c.getMetaData().getURL().startsWith("jdbc:columnlist:"))
    {
        java.sql.PreparedStatement p = c.prepareStatement("INSERT INTO mgmt_inv_container (container_guid, snapshot_guid,"
            + " container_type, container_name, container_location, oui_platform, is_clonable) VALUES (?, ?, ?, ?, ?, ?, ?)");
        Object[] v = { id, snapshot, type, name, location, platform, clonable };
        for (int i = 0; i < v.length; i++)
            p.setObject(i + 1, v[i]);
        p.executeUpdate();
    }
    return c.createStatement().executeQuery("SELECT NULL, NULL, NULL, NULL, NULL, NULL, X'"
        + java.util.HexFormat.of().formatHex(id) + "'");
}
$$;
-- INSERT_PATCHSET(name, version, home, description, external name, installer version, minimum deinstaller
-- version, install time, id OUT).
CREATE ALIAS IF NOT EXISTS ecm_ct.insert_patchset AS $$
java.sql.ResultSet insertPatchset(java.sql.Connection c, String name, String version, byte[] home, String description,
    String externalName, String installer, String deinstaller, java.sql.Timestamp time, byte[] out) throws java.sql.SQLException
{
    byte[] id = java.util.HexFormat.of().parseHex(java.util.UUID.randomUUID().toString().replace("-", ""));
    if (!c.getMetaData().getURL().startsWith("jdbc:columnlist:"))
    {
        java.sql.PreparedStatement p = c.prepareStatement("INSERT INTO mgmt_inv_patchset (patchset_guid, name, version,"
            + " container_guid, description, external_name, installer_version, min_deinstaller_version, timestamp)"
            + " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)");
        Object[] v = { id, name, version, home, description, externalName, installer, deinstaller, time };
        for (int i = 0; i < v.length; i++)
            p.setObject(i + 1, v[i]);
        p.executeUpdate();
    }
    return c.createStatement().executeQuery("SELECT NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, X'"
        + java.util.HexFormat.of().formatHex(id) + "'");
}
$$;
-- INSERT_PATCH(patch id, home, install time, description, rollbackable Y/N, id OUT): an interim patch.
CREATE ALIAS IF NOT EXISTS ecm_ct.insert_patch AS $$
java.sql.ResultSet insertPatch(java.sql.Connection c, String patch, byte[] home, java.sql.Timestamp time, String description,
    String rollbackable, byte[] out) throws java.sql.SQLException
{
    byte[] id = java.util.HexFormat.of().parseHex(java.util.UUID.randomUUID().toString().replace("-", ""));
    if (!c.getMetaData().getURL().startsWith("jdbc:columnlist:"))
    {
        java.sql.PreparedStatement p = c.prepareStatement("INSERT INTO mgmt_inv_patch (patch_guid, id, container_guid,"
            + " timestamp, description, is_rollbackable) VALUES (?, ?, ?, ?, ?, ?)");
        Object[] v = { id, patch, home, time, description, rollbackable };
        for (int i = 0; i < v.length; i++)
            p.setObject(i + 1, v[i]);
        p.executeUpdate();
    }
    return c.createStatement().executeQuery("SELECT NULL, NULL, NULL, NULL, NULL, X'"
        + java.util.HexFormat.of().formatHex(id) + "'");
}
$$;
-- INSERT_COMPONENT(name, version, home, description, external name, languages, installed location, installer
-- version, minimum deinstaller version, top level Y/N, install time, id OUT): a product of a home.
CREATE ALIAS IF NOT EXISTS ecm_ct.insert_component AS $$
java.sql.ResultSet insertComponent(java.sql.Connection c, String name, String version, byte[] home, String description,
    String externalName, String languages, String location, String installer, String deinstaller, String topLevel,
    java.sql.Timestamp time, byte[] out) throws java.sql.SQLException
{
    byte[] id = java.util.HexFormat.of().parseHex(java.util.UUID.randomUUID().toString().replace("-", ""));
    if (!c.getMetaData().getURL().startsWith("jdbc:columnlist:"))
    {
        java.sql.PreparedStatement p = c.prepareStatement("INSERT INTO mgmt_inv_component (component_guid, name, version,"
            + " container_guid, description, external_name, languages, installed_location, installer_version,"
            + " min_deinstaller_version, is_top_level, timestamp) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
        Object[] v = { id, name, version, home, description, externalName, languages, location, installer, deinstaller,
            topLevel, time };
        for (int i = 0; i < v.length; i++)
            p.setObject(i + 1, v[i]);
        p.executeUpdate();
    }
    return c.createStatement().executeQuery("SELECT NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, X'"
        + java.util.HexFormat.of().formatHex(id) + "'");
}
$$;
-- HOST_CONFIG_POSTLOAD(id): the snapshot loaded becomes its target's current one of its type; the
-- one current before stays as it was collected (the history compares them), not current.
CREATE ALIAS IF NOT EXISTS ecm_ct.host_config_postload AS $$
void hostConfigPostload(java.sql.Connection c, byte[] id) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("UPDATE mgmt_ecm_snapshot o SET is_current = 'N' WHERE is_current = 'Y' "
        + "AND snapshot_guid <> ?1 AND EXISTS (SELECT 1 FROM mgmt_ecm_snapshot s WHERE s.snapshot_guid = ?1 AND s.target_name = "
        + "o.target_name AND s.target_type = o.target_type AND s.snapshot_type = o.snapshot_type)");
    p.setBytes(1, id);
    p.execute();
    p = c.prepareStatement("UPDATE mgmt_ecm_snapshot SET is_current = 'Y' WHERE snapshot_guid = ?");
    p.setBytes(1, id);
    p.execute();
}
$$;
-- An agent's configuration upload (CONFIG="TRUE": its collection of a target, whose rowsets marked
-- CONFIG="TRUE" are the collection's rows): PRELOAD_CALLBACK(the upload's name/value pairs:
-- TARGET_GUID, COLLECTION_NAME, COLLECTION_TIMESTAMP, EMD_URL, VERSION; pairs OUT) records the
-- collection as a snapshot of that type of the target and gives its id, SNAPSHOT_GUID, which the
-- loader adds to each row; POSTLOAD_CALLBACK(the upload's pairs, the preload's) makes it current.
CREATE ALIAS IF NOT EXISTS ecm_ct.preload_callback AS $$
java.sql.ResultSet preloadCallback(java.sql.Connection c, String[][] upload, String[][] out) throws java.sql.SQLException
{
    java.util.Map<String, String> v = new java.util.HashMap<>();
    for (String[] pair : upload == null ? new String[0][] : upload)
        v.put(pair[0], pair[1]);
    String id = java.util.UUID.randomUUID().toString().replace("-", "").toUpperCase();
    if (!c.getMetaData().getURL().startsWith("jdbc:columnlist:"))
    {
        java.sql.PreparedStatement p = c.prepareStatement("INSERT INTO mgmt_ecm_snapshot (snapshot_guid, snapshot_type, target_name, "
            + "target_type, display_target_name, display_target_type, start_timestamp, is_current) SELECT HEXTORAW(?), ?, "
            + "target_name, target_type, COALESCE(display_name, target_name), COALESCE(type_display_name, target_type), "
            + "COALESCE(CAST(? AS TIMESTAMP), CURRENT_TIMESTAMP), 'T' FROM mgmt_targets WHERE target_guid = HEXTORAW(?)");
        p.setString(1, id);
        p.setString(2, v.get("COLLECTION_NAME"));
        p.setString(3, v.get("COLLECTION_TIMESTAMP"));
        p.setString(4, v.get("TARGET_GUID"));
        if (p.executeUpdate() == 0)
            throw new java.sql.SQLException("ORA-20600: no target of guid " + v.get("TARGET_GUID"), "72000", 20600);
    }
    java.sql.PreparedStatement row = c.prepareStatement("SELECT CAST(NULL AS VARCHAR), CAST(? AS JAVA_OBJECT)");
    row.setObject(1, java.util.List.of((Object)new Object[] { "SNAPSHOT_GUID", id }), java.sql.Types.JAVA_OBJECT);
    return row.executeQuery();
}
$$;
CREATE ALIAS IF NOT EXISTS ecm_ct.postload_callback AS $$
void postloadCallback(java.sql.Connection c, String[][] upload, String[][] preload) throws java.sql.SQLException
{
    for (String[] pair : preload == null ? new String[0][] : preload)
        if ("SNAPSHOT_GUID".equals(pair[0]))
        {
            java.sql.PreparedStatement p = c.prepareStatement("CALL ecm_ct.host_config_postload(HEXTORAW(?))");
            p.setString(1, pair[1]);
            p.execute();
        }
}
$$;

-- The rows of a home that the load writes beside the INSERT_* procedures: the home's properties, the
-- files an interim patch changed, the components' files and dependencies, the homes' files.
CREATE TABLE IF NOT EXISTS mgmt_inv_container_property (container_guid RAW(16), property_name VARCHAR2(64),
  property_value VARCHAR2(1024));
CREATE TABLE IF NOT EXISTS mgmt_inv_patched_file (patch_guid RAW(16), file_name VARCHAR2(1024), version VARCHAR2(64),
  checksum VARCHAR2(64));
CREATE TABLE IF NOT EXISTS mgmt_inv_patched_file_comp (component_guid RAW(16), file_name VARCHAR2(1024));
CREATE TABLE IF NOT EXISTS mgmt_inv_dependency_rule (referencer_guid RAW(16), dependee_guid RAW(16));
CREATE TABLE IF NOT EXISTS mgmt_inv_file (file_name VARCHAR2(1024), container_guid RAW(16),
  parent_file_name VARCHAR2(1024), last_patch_guid RAW(16));

-- The clone wizard's job type (built in; jobs.sql holds the job system): clone an Oracle home to the hosts.
-- Its steps (the archive of the source home, its copy and the cloner's run) run on the hosts' agents, which
-- are not rebuilt: a submitted job's executions have no step.
MERGE INTO mgmt_job_type_info (job_type, version, agent_bound) KEY (job_type) VALUES ('CloneInstallation', '1.0', 1);

-- The hardware, the operating system's components and the registered (vendor) software of a host's
-- configuration, with the columns its summary page shows.
CREATE TABLE IF NOT EXISTS mgmt_hc_hardware_master (snapshot_guid RAW(16), system_config VARCHAR2(4000),
  vendor_name VARCHAR2(128), machine_architecture VARCHAR2(256), cpu_count NUMBER, memory_size_in_mb NUMBER);
CREATE TABLE IF NOT EXISTS mgmt_hc_vendor_sw_summary (snapshot_guid RAW(16), vendor_software_guid RAW(16), name
  VARCHAR2(256), vendor_name VARCHAR2(256), version VARCHAR2(128), installed_location VARCHAR2(1024),
  installation_date DATE);
CREATE TABLE IF NOT EXISTS mgmt_hc_os_components (snapshot_guid RAW(16), name VARCHAR2(256), type VARCHAR2(64),
  version VARCHAR2(128), description VARCHAR2(1024), installation_date DATE);
-- The critical patch advisories as the patch site's refresh loads them (ARUTableSql): the advisories and
-- their bugs, the patches available for them (per platform) and the bugs each fixes, for the OUI
-- components (by release) each fix applies to; and the patches each host's homes miss
-- (mgmt_bug_adv_home_patch, made by SETUP_CPF_FOR_NAMED_HOST).
CREATE TABLE IF NOT EXISTS mgmt_aru_oui_components (component_id NUMBER, component_name VARCHAR2(128),
  component_release VARCHAR2(64));
CREATE TABLE IF NOT EXISTS mgmt_bug_advisory (advisory_name VARCHAR2(64), impact VARCHAR2(1024), severity
  VARCHAR2(64), url VARCHAR2(1024), abstract VARCHAR2(1024), release_date DATE);
CREATE TABLE IF NOT EXISTS mgmt_bug_advisory_bug (bug_number VARCHAR2(64), advisory_name VARCHAR2(64));
CREATE TABLE IF NOT EXISTS mgmt_bug_available_patch (ap_guid RAW(16), patch_id NUMBER, product_id NUMBER,
  release_id NUMBER, language_id NUMBER, patch_type VARCHAR2(32));
CREATE TABLE IF NOT EXISTS mgmt_bug_patch_platform (ap_guid RAW(16), platform_id NUMBER, patch_guid RAW(16) DEFAULT
  CAST(RANDOM_UUID() AS VARBINARY(16)));
CREATE TABLE IF NOT EXISTS mgmt_bug_patch_fixes_bug (bug_number VARCHAR2(64), ap_guid RAW(16));
CREATE TABLE IF NOT EXISTS mgmt_bug_fix_applic_comp_list (component_list_guid RAW(16), bug_number VARCHAR2(64),
  ap_guid RAW(16));
CREATE TABLE IF NOT EXISTS mgmt_bug_fix_applicable_comp (component_list_guid RAW(16), oui_component_release_id NUMBER);
CREATE TABLE IF NOT EXISTS mgmt_bug_adv_home_patch (host_name VARCHAR2(256), home_location VARCHAR2(128),
  home_location_display VARCHAR2(256), patch_guid RAW(16), advisory_name VARCHAR2(64), prereq_release NUMBER);
CREATE SCHEMA IF NOT EXISTS mgmt_ecm_policy;
-- SETUP_CPF_FOR_NAMED_HOST(host): the advisories' patches that the Oracle homes of the host's current
-- configuration miss: a patch for the home's platform fixing an advisory's bug in a component (name and
-- release) installed in the home, no interim patch of the home fixing that bug.
CREATE ALIAS IF NOT EXISTS mgmt_ecm_policy.setup_cpf_for_named_host AS $$
void setupCpfForNamedHost(java.sql.Connection c, String host) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("DELETE FROM mgmt_bug_adv_home_patch WHERE host_name = ?");
    p.setString(1, host);
    p.executeUpdate();
    p = c.prepareStatement("INSERT INTO mgmt_bug_adv_home_patch (host_name, home_location, home_location_display, patch_guid,"
        + " advisory_name) SELECT DISTINCT s.target_name, h.container_location, h.container_name, pp.patch_guid, ab.advisory_name"
        + " FROM mgmt_ecm_snapshot s, mgmt_inv_container h, mgmt_inv_component i, mgmt_aru_oui_components o,"
        + " mgmt_bug_fix_applicable_comp fc, mgmt_bug_fix_applic_comp_list cl, mgmt_bug_advisory_bug ab, mgmt_bug_patch_platform pp"
        + " WHERE s.target_name = ? AND s.target_type = 'host' AND s.snapshot_type = 'host_configuration' AND s.is_current = 'Y'"
        + " AND h.snapshot_guid = s.snapshot_guid AND i.container_guid = h.container_guid AND o.component_name = i.name"
        + " AND o.component_release = i.version AND fc.oui_component_release_id = o.component_id"
        + " AND cl.component_list_guid = fc.component_list_guid AND ab.bug_number = cl.bug_number AND pp.ap_guid = cl.ap_guid"
        + " AND pp.platform_id = h.oui_platform AND NOT EXISTS (SELECT 1 FROM mgmt_inv_patch ip WHERE ip.container_guid ="
        + " h.container_guid AND (ip.id = cl.bug_number OR EXISTS (SELECT 1 FROM mgmt_inv_patch_fixed_bug fb"
        + " WHERE fb.patch_guid = ip.patch_guid AND fb.bug_number = cl.bug_number)))");
    p.setString(1, host);
    p.executeUpdate();
}
$$;
-- RUN_SNAPSHOT_POLICIES(snapshot type, target type, target): the rules of the target type that the
-- repository evaluates from a host configuration, not disabled: Oracle's Critical Patch Advisories for
-- Oracle Homes, whose violation rows (ADVISORY_NAME, HOST_NAME, HOME_LOCATION) are the advisories the
-- host's homes miss (SETUP_CPF_FOR_NAMED_HOST): a row still missed keeps its dates and is seen again
-- now, a new one is added, one no longer missed goes, and so does the violation without rows.
CREATE ALIAS IF NOT EXISTS mgmt_ecm_policy.run_snapshot_policies AS $$
void runSnapshotPolicies(java.sql.Connection c, String snapshotType, String targetType, String target)
    throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("SELECT r.rule_id, t.target_guid FROM mgmt_policy_rule r, mgmt_targets t"
        + " WHERE ? = 'host_configuration' AND r.target_type = ? AND r.author = 'Oracle' AND r.category = 'Configuration'"
        + " AND r.rule_name = 'Critical Patch Advisories for Oracle Homes' AND r.disabled_flag <> 'Y'"
        + " AND t.target_name = ? AND t.target_type = r.target_type");
    p.setString(1, snapshotType);
    p.setString(2, targetType);
    p.setString(3, target);
    java.sql.ResultSet rules = p.executeQuery();
    java.util.HexFormat hex = java.util.HexFormat.of();
    while (rules.next())
    {
        String rule = rules.getString(1);
        byte[] guid = rules.getBytes(2);
        p = c.prepareStatement("SELECT violation_id FROM mgmt_policy_violations WHERE rule_id = ? AND target_guid = ?");
        p.setString(1, rule);
        p.setBytes(2, guid);
        java.sql.ResultSet v = p.executeQuery();
        String violation = v.next() ? v.getString(1) : hex.formatHex(hex.parseHex(java.util.UUID.randomUUID().toString()
            .replace("-", ""))).toUpperCase();
        java.util.Map<java.util.List<String>, String> rows = new java.util.HashMap<>();
        p = c.prepareStatement("SELECT r.row_id, MAX(CASE WHEN x.column_name = 'ADVISORY_NAME' THEN x.column_value END),"
            + " MAX(CASE WHEN x.column_name = 'HOST_NAME' THEN x.column_value END), MAX(CASE WHEN x.column_name ="
            + " 'HOME_LOCATION' THEN x.column_value END) FROM mgmt_policy_violation_rows r LEFT JOIN"
            + " mgmt_policy_violation_values x ON x.row_id = r.row_id WHERE r.violation_id = ? GROUP BY r.row_id");
        p.setString(1, violation);
        java.sql.ResultSet r = p.executeQuery();
        while (r.next())
            rows.put(java.util.Arrays.asList(r.getString(2), r.getString(3), r.getString(4)), r.getString(1));
        p = c.prepareStatement("SELECT DISTINCT advisory_name, host_name, home_location FROM mgmt_bug_adv_home_patch"
            + " WHERE host_name = ?");
        p.setString(1, target);
        r = p.executeQuery();
        int found = 0;
        while (r.next())
        {
            found++;
            java.util.List<String> key = java.util.Arrays.asList(r.getString(1), r.getString(2), r.getString(3));
            String row = rows.remove(key);
            if (row != null)
            {
                p = c.prepareStatement("UPDATE mgmt_policy_violation_rows SET last_date = CURRENT_TIMESTAMP WHERE row_id = ?");
                p.setString(1, row);
                p.executeUpdate();
                continue;
            }
            row = hex.formatHex(hex.parseHex(java.util.UUID.randomUUID().toString().replace("-", ""))).toUpperCase();
            p = c.prepareStatement("INSERT INTO mgmt_policy_violation_rows (row_id, violation_id) VALUES (?, ?)");
            p.setString(1, row);
            p.setString(2, violation);
            p.executeUpdate();
            String[] columns = { "ADVISORY_NAME", "HOST_NAME", "HOME_LOCATION" };
            p = c.prepareStatement("INSERT INTO mgmt_policy_violation_values (row_id, column_name, column_value) VALUES (?, ?, ?)");
            for (int i = 0; i < columns.length; i++)
            {
                p.setString(1, row);
                p.setString(2, columns[i]);
                p.setString(3, key.get(i));
                p.executeUpdate();
            }
        }
        for (String gone : rows.values())
        {
            p = c.prepareStatement("DELETE FROM mgmt_policy_violation_values WHERE row_id = ?");
            p.setString(1, gone);
            p.executeUpdate();
            p = c.prepareStatement("DELETE FROM mgmt_policy_violation_rows WHERE row_id = ?");
            p.setString(1, gone);
            p.executeUpdate();
        }
        p = c.prepareStatement(found == 0 ? "DELETE FROM mgmt_policy_violations WHERE violation_id = ?"
            : "MERGE INTO mgmt_policy_violations (violation_id, rule_id, target_guid, collection_timestamp) KEY (violation_id)"
            + " VALUES (?, ?, ?, CURRENT_TIMESTAMP)");
        p.setString(1, violation);
        if (found > 0)
        {
            p.setString(2, rule);
            p.setBytes(3, guid);
        }
        p.executeUpdate();
    }
}
$$;

-- Tables of other areas that the pages read: target properties and memberships (targets), jobs and
-- their executions (preferences and jobs), metrics (monitoring).
CREATE TABLE IF NOT EXISTS mgmt_target_properties (target_guid RAW(16), property_name VARCHAR2(64),
  property_type VARCHAR2(64) DEFAULT 'INSTANCE', property_value VARCHAR2(1024));
CREATE TABLE IF NOT EXISTS mgmt_target_memberships (composite_target_name VARCHAR2(256),
  composite_target_type VARCHAR2(64), composite_target_guid RAW(16), member_target_name VARCHAR2(256),
  member_target_type VARCHAR2(64), member_target_guid RAW(16));
CREATE TABLE IF NOT EXISTS mgmt_metrics (metric_guid RAW(16), target_type VARCHAR2(64), type_meta_ver VARCHAR2(8),
  category_prop_1 VARCHAR2(64) DEFAULT ' ', category_prop_2 VARCHAR2(64) DEFAULT ' ', category_prop_3 VARCHAR2(64) DEFAULT ' ',
  category_prop_4 VARCHAR2(64) DEFAULT ' ', category_prop_5 VARCHAR2(64) DEFAULT ' ', metric_name VARCHAR2(64),
  metric_column VARCHAR2(64), metric_label VARCHAR2(128), metric_label_nlsid VARCHAR2(64), column_label VARCHAR2(128), column_label_nlsid VARCHAR2(64),
  short_name VARCHAR2(64), short_name_nlsid VARCHAR2(64), num_keys NUMBER DEFAULT 0, keys_from_mult_colls NUMBER DEFAULT 0,
  is_for_summary NUMBER DEFAULT 0);
CREATE TABLE IF NOT EXISTS mgmt_job (job_id RAW(16) PRIMARY KEY, job_name VARCHAR2(64), job_owner VARCHAR2(256),
  job_description VARCHAR2(2000), job_type VARCHAR2(32), is_library NUMBER DEFAULT 0, is_corrective_action NUMBER DEFAULT 0,
  job_status NUMBER DEFAULT 0, expired NUMBER DEFAULT 0, nested NUMBER DEFAULT 0, system_job NUMBER DEFAULT 0,
  execution_timeout NUMBER, schedule_id RAW(16), timezone_region VARCHAR2(64));
CREATE TABLE IF NOT EXISTS mgmt_job_exec_summary (execution_id RAW(16) PRIMARY KEY, job_id RAW(16),
  target_list_index NUMBER, scheduled_time DATE, start_time DATE, end_time DATE, status NUMBER);

-- Collected configurations: a snapshot of a target (host_configuration of a host, current or saved,
-- or loaded from a file in a console session), its Oracle homes (containers), their components,
-- patch sets and interim patches.
CREATE TABLE IF NOT EXISTS mgmt_ecm_snapshot (snapshot_guid RAW(16) PRIMARY KEY, snapshot_type VARCHAR2(64),
  snapshot_type_version VARCHAR2(16) DEFAULT '1', target_name VARCHAR2(256), target_type VARCHAR2(64),
  display_target_name VARCHAR2(256), display_target_type VARCHAR2(128), description VARCHAR2(1024),
  start_timestamp TIMESTAMP, elapsed_time NUMBER DEFAULT 0, is_current VARCHAR2(1) DEFAULT 'N',
  collection_error_stream VARCHAR2(2048), saved_timestamp TIMESTAMP DEFAULT CURRENT_TIMESTAMP);
-- The collection status of each component of a snapshot (COLLECTION_FAILED, with its message).
CREATE TABLE IF NOT EXISTS mgmt_ecm_snap_component_info (snapshot_guid RAW(16), component_name VARCHAR2(64),
  collection_status VARCHAR2(64), collection_message VARCHAR2(4000));
CREATE TABLE IF NOT EXISTS mgmt_ecm_loaded_files (file_contents_guid RAW(16), filename VARCHAR2(1024),
  session_id RAW(16), load_timestamp TIMESTAMP DEFAULT CURRENT_TIMESTAMP);
CREATE TABLE IF NOT EXISTS mgmt_inv_container (container_guid RAW(16) PRIMARY KEY, snapshot_guid RAW(16),
  container_type VARCHAR2(64), container_name VARCHAR2(64), container_location VARCHAR2(128),
  oui_platform NUMBER, is_clonable VARCHAR2(1) DEFAULT 'N');
CREATE TABLE IF NOT EXISTS mgmt_inv_component (component_guid RAW(16) PRIMARY KEY, container_guid RAW(16),
  name VARCHAR2(128), version VARCHAR2(64), description VARCHAR2(1024), external_name VARCHAR2(128),
  languages VARCHAR2(1024), installed_location VARCHAR2(1024), installer_version VARCHAR2(64),
  min_deinstaller_version VARCHAR2(64), is_top_level VARCHAR2(1) DEFAULT 'N', timestamp TIMESTAMP);
CREATE TABLE IF NOT EXISTS mgmt_inv_patchset (patchset_guid RAW(16) PRIMARY KEY, container_guid RAW(16),
  name VARCHAR2(128), version VARCHAR2(64), description VARCHAR2(1024), external_name VARCHAR2(128),
  installer_version VARCHAR2(64), min_deinstaller_version VARCHAR2(64), timestamp TIMESTAMP);
CREATE TABLE IF NOT EXISTS mgmt_inv_patch (patch_guid RAW(16) PRIMARY KEY, container_guid RAW(16),
  id VARCHAR2(128), timestamp TIMESTAMP, description VARCHAR2(1024), is_rollbackable VARCHAR2(1) DEFAULT 'N');
-- A component's version after a patch set (the components a patch set updates), the components an interim
-- patch changes and the bugs it fixes.
CREATE TABLE IF NOT EXISTS mgmt_inv_versioned_patch (component_guid RAW(16), patchset_guid RAW(16),
  name VARCHAR2(128), external_name VARCHAR2(128), version VARCHAR2(64), timestamp TIMESTAMP);
CREATE TABLE IF NOT EXISTS mgmt_inv_component_patch (patch_guid RAW(16), component_guid RAW(16));
CREATE TABLE IF NOT EXISTS mgmt_inv_patch_fixed_bug (patch_guid RAW(16), bug_number VARCHAR2(64));
-- The homes' components as the inventory pages read them, and the top-level components that make a home one of
-- a target type's (the product's own: the database's server).
CREATE VIEW IF NOT EXISTS em$inv_component AS SELECT * FROM mgmt_inv_component;
CREATE TABLE IF NOT EXISTS mgmt_target_type_component_map (target_type VARCHAR2(64), component_name VARCHAR2(128),
  PRIMARY KEY (target_type, component_name));
MERGE INTO mgmt_target_type_component_map KEY (target_type, component_name) VALUES ('oracle_database', 'oracle.server');

-- host configuration details and history
-- The details of a host's configuration that its pages show (ecm/track/hc/view/*): the host's name as
-- collected, the hardware (CPUs, IO devices, network interfaces), the operating system's properties
-- and file systems, the components of the registered (vendor) software; the columns the agents load.
ALTER TABLE mgmt_hc_hardware_master ADD COLUMN IF NOT EXISTS vendor_name VARCHAR2(128);
ALTER TABLE mgmt_hc_hardware_master ADD COLUMN IF NOT EXISTS local_disk_space_in_gb NUMBER;
ALTER TABLE mgmt_hc_hardware_master ADD COLUMN IF NOT EXISTS clock_freq_in_mhz NUMBER(10);
ALTER TABLE mgmt_hc_hardware_master ADD COLUMN IF NOT EXISTS cpu_board_count NUMBER(10);
ALTER TABLE mgmt_hc_hardware_master ADD COLUMN IF NOT EXISTS iocard_count NUMBER(10);
ALTER TABLE mgmt_hc_hardware_master ADD COLUMN IF NOT EXISTS fan_count NUMBER(10);
ALTER TABLE mgmt_hc_hardware_master ADD COLUMN IF NOT EXISTS power_supply_count NUMBER(10);
CREATE TABLE IF NOT EXISTS mgmt_hc_os_summary (snapshot_guid RAW(16), name VARCHAR2(128), vendor_name
  VARCHAR2(128), base_version VARCHAR2(64), update_level VARCHAR2(64), address_length_in_bits VARCHAR2(16),
  distributor_version VARCHAR2(64));
ALTER TABLE mgmt_hc_os_summary ADD COLUMN IF NOT EXISTS distributor_version VARCHAR2(128);
ALTER TABLE mgmt_hc_os_summary ADD COLUMN IF NOT EXISTS max_swap_space_in_mb NUMBER(10);
ALTER TABLE mgmt_hc_vendor_sw_summary ADD COLUMN IF NOT EXISTS installed_location VARCHAR2(1024);
ALTER TABLE mgmt_hc_vendor_sw_summary ADD COLUMN IF NOT EXISTS installation_date DATE;
CREATE TABLE IF NOT EXISTS mgmt_hc_system_summary (snapshot_guid RAW(16), hostname VARCHAR2(256), domain
  VARCHAR2(256));
CREATE TABLE IF NOT EXISTS mgmt_hc_cpu_details (snapshot_guid RAW(16), freq_in_mhz NUMBER(10), vendor_name
  VARCHAR2(128), revision VARCHAR2(64), ecache_in_mb NUMBER, impl VARCHAR2(128), mask VARCHAR2(64));
CREATE TABLE IF NOT EXISTS mgmt_hc_iocard_details (snapshot_guid RAW(16), name VARCHAR2(256), vendor_name
  VARCHAR2(128), bus VARCHAR2(64), freq_in_mhz NUMBER(10), revision VARCHAR2(64));
CREATE TABLE IF NOT EXISTS mgmt_hc_nic_details (snapshot_guid RAW(16), name VARCHAR2(128), inet_address
  VARCHAR2(64), max_transfer_unit NUMBER(10), broadcast_address VARCHAR2(64), mask VARCHAR2(64), flags
  VARCHAR2(1024), mac_address VARCHAR2(64), hostname_aliases VARCHAR2(1024));
CREATE TABLE IF NOT EXISTS mgmt_hc_os_properties (snapshot_guid RAW(16), name VARCHAR2(256), type VARCHAR2(128),
  value VARCHAR2(1024));
CREATE TABLE IF NOT EXISTS mgmt_hc_fs_mount_details (snapshot_guid RAW(16), resource_name VARCHAR2(1024), type
  VARCHAR2(64), mount_location VARCHAR2(1024), mount_options VARCHAR2(1024));
CREATE TABLE IF NOT EXISTS mgmt_hc_vendor_sw_components (vendor_software_guid RAW(16), name VARCHAR2(256),
  type VARCHAR2(64), version VARCHAR2(128), description VARCHAR2(1024), installation_date DATE);
-- The history of a host's configuration (ecm/track/history/*): the changes between each of its collected
-- configurations (not those loaded from a file) and the one before, when the later was collected. Each item
-- of a configuration has a kind (its table), a key and details; an item whose key is only in the later is
-- INSERT, only in the earlier DELETE, in both with other details UPDATE (old and new value).
CREATE VIEW IF NOT EXISTS mgmt$hc_snapshot_pairs AS SELECT host_name, new_guid, old_guid, delta_time FROM
  (SELECT s.target_name host_name, s.snapshot_guid new_guid, s.start_timestamp delta_time,
    LAG(s.snapshot_guid) OVER (PARTITION BY s.target_name ORDER BY s.start_timestamp) old_guid
   FROM mgmt_ecm_snapshot s WHERE s.snapshot_type = 'host_configuration' AND s.target_type = 'host'
    AND NOT EXISTS (SELECT 1 FROM mgmt_ecm_loaded_files f WHERE f.file_contents_guid = s.snapshot_guid))
  WHERE old_guid IS NOT NULL;
CREATE VIEW IF NOT EXISTS mgmt$hc_config_items AS
  SELECT snapshot_guid, 'MGMT_HC_SYSTEM_SUMMARY' collection_type, 'System' coll_type_text, hostname key,
    domain details, hostname c1, CAST(NULL AS VARCHAR) c2, CAST(NULL AS VARCHAR) c3, CAST(NULL AS VARCHAR) c4
    FROM mgmt_hc_system_summary
  UNION ALL SELECT snapshot_guid, 'MGMT_HC_HARDWARE_MASTER', 'Hardware', system_config, CONCAT_WS(' ',
    machine_architecture, vendor_name, cpu_count || ' CPUs', memory_size_in_mb || ' MB'), system_config, NULL, NULL, NULL
    FROM mgmt_hc_hardware_master
  UNION ALL SELECT snapshot_guid, 'MGMT_HC_CPU_DETAILS', 'CPU', CONCAT_WS(' ', vendor_name, impl),
    freq_in_mhz || ' MHz', impl, NULL, NULL, NULL FROM mgmt_hc_cpu_details
  UNION ALL SELECT snapshot_guid, 'MGMT_HC_IOCARD_DETAILS', 'IO Device', name, CONCAT_WS(' ', vendor_name, bus),
    name, NULL, NULL, NULL FROM mgmt_hc_iocard_details
  UNION ALL SELECT snapshot_guid, 'MGMT_HC_NIC_DETAILS', 'Network Interface', name, CONCAT_WS(' ', inet_address,
    mac_address), name, NULL, NULL, NULL FROM mgmt_hc_nic_details
  UNION ALL SELECT snapshot_guid, 'MGMT_HC_OS_SUMMARY', 'Operating System', name, CONCAT_WS(' ', base_version,
    update_level, address_length_in_bits), name, NULL, NULL, NULL FROM mgmt_hc_os_summary
  UNION ALL SELECT snapshot_guid, 'MGMT_HC_OS_PROPERTIES', 'Operating System Property', CONCAT_WS(' ', type, name),
    value, name, type, NULL, NULL FROM mgmt_hc_os_properties
  UNION ALL SELECT snapshot_guid, 'MGMT_HC_OS_COMPONENTS', 'Operating System ' || type, name, version, name, type,
    NULL, NULL FROM mgmt_hc_os_components
  UNION ALL SELECT snapshot_guid, 'MGMT_HC_FS_MOUNT_DETAILS', 'File System', CONCAT_WS(' ', resource_name,
    mount_location), CONCAT_WS(' ', type, mount_options), resource_name, type, mount_location, mount_options
    FROM mgmt_hc_fs_mount_details
  UNION ALL SELECT snapshot_guid, 'MGMT_HC_VENDOR_SW_SUMMARY', 'Other Software', CONCAT_WS(' ', vendor_name, name,
    installed_location), version, name, vendor_name, version, installed_location FROM mgmt_hc_vendor_sw_summary
  UNION ALL SELECT h.snapshot_guid, 'MGMT_INV_COMPONENT', 'Oracle Software', CONCAT_WS(' ', h.container_location,
    m.name), m.version, h.container_location, 'Component', CONCAT_WS(' ', m.external_name, m.version), m.external_name
    FROM mgmt_inv_container h, mgmt_inv_component m WHERE m.container_guid = h.container_guid AND m.is_top_level = 'Y'
  UNION ALL SELECT h.snapshot_guid, 'MGMT_INV_PATCH', 'Oracle Software', CONCAT_WS(' ', h.container_location, p.id),
    NULL, h.container_location, 'Interim Patch', p.id, NULL
    FROM mgmt_inv_container h, mgmt_inv_patch p WHERE p.container_guid = h.container_guid;
CREATE VIEW IF NOT EXISTS mgmt$hc_config_delta AS
  SELECT p.host_name, p.delta_time, 'INSERT' operation, n.collection_type, n.coll_type_text, n.key, n.details,
    CAST(NULL AS VARCHAR) old_value, n.details new_value, n.c1, n.c2, n.c3, n.c4
  FROM mgmt$hc_snapshot_pairs p, mgmt$hc_config_items n WHERE n.snapshot_guid = p.new_guid AND NOT EXISTS (SELECT 1
    FROM mgmt$hc_config_items o WHERE o.snapshot_guid = p.old_guid AND o.collection_type = n.collection_type
    AND o.key IS NOT DISTINCT FROM n.key)
  UNION ALL SELECT p.host_name, p.delta_time, 'DELETE', o.collection_type, o.coll_type_text, o.key, o.details,
    o.details, NULL, o.c1, o.c2, o.c3, o.c4
  FROM mgmt$hc_snapshot_pairs p, mgmt$hc_config_items o WHERE o.snapshot_guid = p.old_guid AND NOT EXISTS (SELECT 1
    FROM mgmt$hc_config_items n WHERE n.snapshot_guid = p.new_guid AND n.collection_type = o.collection_type
    AND n.key IS NOT DISTINCT FROM o.key)
  UNION ALL SELECT p.host_name, p.delta_time, 'UPDATE', n.collection_type, n.coll_type_text, n.key, n.details,
    o.details, n.details, n.c1, n.c2, n.c3, n.c4
  FROM mgmt$hc_snapshot_pairs p, mgmt$hc_config_items n, mgmt$hc_config_items o WHERE n.snapshot_guid = p.new_guid
    AND o.snapshot_guid = p.old_guid AND o.collection_type = n.collection_type AND o.key IS NOT DISTINCT FROM n.key
    AND o.details IS DISTINCT FROM n.details;
-- The history pages' views of those changes: all of them, the operating system's properties (its kernel
-- parameters), components (with the changed version) and file systems, the Oracle homes' components and
-- interim patches, the registered software.
CREATE VIEW IF NOT EXISTS mgmt$delta_host_config AS SELECT host_name host, delta_time refresh_time, operation,
  collection_type, coll_type_text, key, CASE operation WHEN 'UPDATE' THEN old_value || ' -> ' || new_value
  ELSE details END details FROM mgmt$hc_config_delta;
CREATE VIEW IF NOT EXISTS mgmt$delta_os_kernel_params AS SELECT host_name, delta_time, operation, c1 param_name,
  old_value, new_value FROM mgmt$hc_config_delta WHERE collection_type = 'MGMT_HC_OS_PROPERTIES';
CREATE VIEW IF NOT EXISTS mgmt$delta_os_components AS SELECT host_name, delta_time, operation, c1 name, c2 type
  FROM mgmt$hc_config_delta WHERE collection_type = 'MGMT_HC_OS_COMPONENTS';
CREATE VIEW IF NOT EXISTS mgmt$delta_os_comp_details AS SELECT host_name, delta_time, c1 name, c2 type, operation,
  CASE operation WHEN 'UPDATE' THEN 'Version' END attribute_name, old_value, new_value
  FROM mgmt$hc_config_delta WHERE collection_type = 'MGMT_HC_OS_COMPONENTS';
CREATE VIEW IF NOT EXISTS mgmt$delta_fs_mount AS SELECT host_name, delta_time refresh_time, operation,
  c1 resource_name, c2 type, c3 mount_location, c4 mount_options FROM mgmt$hc_config_delta
  WHERE collection_type = 'MGMT_HC_FS_MOUNT_DETAILS';
CREATE VIEW IF NOT EXISTS mgmt$delta_oracle_home AS SELECT host_name, delta_time, c1 home_path, operation, c2 type,
  CASE operation WHEN 'UPDATE' THEN CONCAT_WS(' ', c4, CONCAT_WS(' -> ', old_value, new_value)) ELSE c3 END description
  FROM mgmt$hc_config_delta WHERE collection_type IN ('MGMT_INV_COMPONENT', 'MGMT_INV_PATCH');
CREATE VIEW IF NOT EXISTS mgmt$delta_vendor_sw AS SELECT host_name, delta_time refresh_time, operation, c1 product,
  c2 vendor, c3 version, c4 location, CASE operation WHEN 'UPDATE' THEN old_value || ' -> ' || new_value END description
  FROM mgmt$hc_config_delta WHERE collection_type = 'MGMT_HC_VENDOR_SW_SUMMARY';

-- Policies: rules of an author and category for a target type (the policy library; a disabled rule
-- has no violations), the columns of a rule's violation rows (key columns first shown), the rules'
-- violations on targets and the rows and column values of each violation (ignored rows aside). The
-- identifiers of rules, violations and rows are hexadecimal text: the pages compare and concatenate
-- them as text.
CREATE TABLE IF NOT EXISTS mgmt_policy_rule (rule_id VARCHAR2(32) PRIMARY KEY, display_id VARCHAR2(64),
  rule_name VARCHAR2(256), author VARCHAR2(256), target_type VARCHAR2(64), category VARCHAR2(64),
  description VARCHAR2(2000), impact_of_problem VARCHAR2(2000), recommendation VARCHAR2(2000),
  priority NUMBER DEFAULT 2, disabled_flag VARCHAR2(1) DEFAULT 'N', disabled_by VARCHAR2(256));
CREATE TABLE IF NOT EXISTS mgmt_policy_rule_def_columns (rule_id VARCHAR2(32), column_name VARCHAR2(64),
  column_position NUMBER, display_name VARCHAR2(256), display_format VARCHAR2(64), url VARCHAR2(1024),
  is_key VARCHAR2(1) DEFAULT 'N', is_visible VARCHAR2(1) DEFAULT 'Y');
CREATE TABLE IF NOT EXISTS mgmt_policy_violations (violation_id VARCHAR2(32), rule_id VARCHAR2(32),
  target_guid RAW(16), policy_guid RAW(16), key_value VARCHAR2(256), violation_level NUMBER, collection_timestamp DATE);
CREATE TABLE IF NOT EXISTS mgmt_policy_violation_rows (row_id VARCHAR2(32) PRIMARY KEY, violation_id VARCHAR2(32),
  ignored_flag VARCHAR2(1) DEFAULT 'N', ignored_by VARCHAR2(256), initial_date DATE DEFAULT CURRENT_TIMESTAMP,
  last_date DATE DEFAULT CURRENT_TIMESTAMP);
CREATE TABLE IF NOT EXISTS mgmt_policy_violation_values (row_id VARCHAR2(32), column_name VARCHAR2(64),
  column_value VARCHAR2(1024));
-- MGMT_DBCONFIG_RULE.GET_RULE_RESULTS_SUMMARY(target, type (empty: all), CURSOR): each database's number of
-- violations of the rules that are not disabled (target_name, target_type, count).
CREATE SCHEMA IF NOT EXISTS mgmt_dbconfig_rule;
CREATE ALIAS IF NOT EXISTS mgmt_dbconfig_rule.get_rule_results_summary AS $$
java.sql.ResultSet getRuleResultsSummary(java.sql.Connection c, String target, String type) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("SELECT t.target_name, t.target_type, COUNT(*) count FROM mgmt_policy_violations v "
        + "JOIN mgmt_policy_rule r ON r.rule_id = v.rule_id AND r.disabled_flag = 'N' JOIN mgmt_targets t ON t.target_guid = v.target_guid "
        + "WHERE t.target_type = 'oracle_database' AND NVL(?, t.target_name) = t.target_name AND NVL(?, t.target_type) = t.target_type "
        + "GROUP BY t.target_name, t.target_type");
    p.setString(1, target == null || target.length() == 0 ? null : target);
    p.setString(2, type == null || type.length() == 0 ? null : type);
    return p.executeQuery();
}
$$;
CREATE SCHEMA IF NOT EXISTS mgmt_ecm_policy;
-- POLICY_RULE_VIOLATION_DELETION: a disabled rule's violations go.
CREATE ALIAS IF NOT EXISTS mgmt_ecm_policy.policy_rule_violation_deletion AS $$
void policyRuleViolationDeletion(java.sql.Connection c) throws java.sql.SQLException
{
    String disabled = "SELECT violation_id FROM mgmt_policy_violations WHERE rule_id IN"
        + " (SELECT rule_id FROM mgmt_policy_rule WHERE disabled_flag = 'Y')";
    java.sql.Statement s = c.createStatement();
    s.execute("DELETE FROM mgmt_policy_violation_values WHERE row_id IN (SELECT row_id FROM mgmt_policy_violation_rows"
        + " WHERE violation_id IN (" + disabled + "))");
    s.execute("DELETE FROM mgmt_policy_violation_rows WHERE violation_id IN (" + disabled + ")");
    s.execute("DELETE FROM mgmt_policy_violations WHERE violation_id IN (" + disabled + ")");
}
$$;
CREATE SCHEMA IF NOT EXISTS ecm_util;
-- wizards and patch pages
-- Compare Multiple Configurations' job type (built in): the first host's (or file's) configuration compared with
-- the hosts' (its targets); the comparison runs as the job's step on the hosts' agents, which are not rebuilt.
MERGE INTO mgmt_job_type_info (job_type, version, agent_bound) KEY (job_type) VALUES ('HostComparison', '1.0', 1);
-- The configuration collection job (built in; Refresh Host Configuration, ecm/track/update/updateWiz_Targets): the
-- hosts' agents collect and upload their configuration, which is not rebuilt; the job is submitted with no step.
MERGE INTO mgmt_job_type_info (job_type, version, agent_bound) KEY (job_type) VALUES ('ConfigurationCollection', '1.0', 1);
-- CONCAT_COL(column, from, where, separator, limit): the column's values of "SELECT column FROM from
-- WHERE where", joined by the separator, the first limit of them.
CREATE ALIAS IF NOT EXISTS ecm_util.concat_col AS $$
String concatCol(java.sql.Connection c, String column, String from, String where, String separator, int limit)
    throws java.sql.SQLException
{
    java.sql.ResultSet r = c.createStatement().executeQuery("SELECT " + column + " FROM " + from + " WHERE " + where);
    StringBuilder values = new StringBuilder();
    for (int n = 0; n < limit && r.next(); n++)
        values.append(n > 0 ? separator : "").append(r.getString(1));
    return values.toString();
}
$$;
-- CONCAT_COMPONENT_VERSION(name, home): the versions of the home's components of that name, each followed by
-- the version a patch set brought it to in parentheses (mgmt_inv_versioned_patch), joined by ", ".
CREATE ALIAS IF NOT EXISTS ecm_util.concat_component_version AS $$
String concatComponentVersion(java.sql.Connection c, String name, byte[] home) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("SELECT m.version, v.version FROM mgmt_inv_component m LEFT JOIN"
        + " mgmt_inv_versioned_patch v ON v.component_guid = m.component_guid WHERE m.name = ? AND m.container_guid = ?"
        + " ORDER BY 1, 2");
    p.setString(1, name);
    p.setBytes(2, home);
    java.sql.ResultSet r = p.executeQuery();
    StringBuilder versions = new StringBuilder();
    while (r.next())
        versions.append(versions.length() > 0 ? ", " : "").append(r.getString(1))
                .append(r.getString(2) == null ? "" : " (" + r.getString(2) + ")");
    return versions.toString();
}
$$;

-- The patch site's (ARU's) account of the repository.
CREATE TABLE IF NOT EXISTS mgmt_aru_credentials (aru_username VARCHAR2(256), aru_password VARCHAR2(256));
-- The repository's encrypt/decrypt pair: the engine holds no key, the text is kept as given (the
-- names are the engine's own functions too: the repository's are taken; an engine opens a database
-- holding them only with BUILTIN_ALIAS_OVERRIDE in its options, as the driver's and the console's are).
SET BUILTIN_ALIAS_OVERRIDE TRUE;
CREATE ALIAS IF NOT EXISTS encrypt AS $$ String encrypt(String text) { return text; } $$;
CREATE ALIAS IF NOT EXISTS decrypt AS $$ String decrypt(String text) { return text; } $$;

CREATE SCHEMA IF NOT EXISTS ecm_inv;
-- configuration searches
-- A database's configuration (a snapshot of type oracle_dbconfig of the database target): its
-- initialization parameters, whether each has its default value (Y/N).
CREATE TABLE IF NOT EXISTS mgmt_db_init_params (snapshot_guid RAW(16), name VARCHAR2(64), value VARCHAR2(1024),
  isdefault VARCHAR2(1));
-- The database's SYS_EXTRACT_UTC: the UTC time of a time with its zone (the clients' search by how recently
-- they were collected).
CREATE ALIAS IF NOT EXISTS sys_extract_utc AS $$ java.sql.Timestamp sysExtractUtc(java.time.OffsetDateTime t)
{
    return t == null ? null : java.sql.Timestamp.valueOf(t.atZoneSameInstant(java.time.ZoneOffset.UTC).toLocalDateTime());
} $$;
CREATE SCHEMA IF NOT EXISTS mgmt_ecm_csa_pkg;
-- PURGE(days, application, client): deletes the configurations of the client (a client node; all clients when
-- none) of the application (all when none) collected at least the days ago; their number.
CREATE ALIAS IF NOT EXISTS mgmt_ecm_csa_pkg.purge AS $$
int purge(java.sql.Connection c, Integer days, String application, String client) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("DELETE FROM em_client_configs WHERE cc_coll_timestamp <= "
        + "DATEADD(DAY, ?, CURRENT_TIMESTAMP)" + (client != null ? " AND client_node = ?" : "")
        + (application != null ? " AND application = ?" : ""));
    int i = 1;
    p.setInt(i++, days == null ? 0 : -days);
    if (client != null)
        p.setString(i++, client);
    if (application != null)
        p.setString(i++, application);
    return p.executeUpdate();
}
$$;
-- What the client system analyzer uploads of a client beside its configuration (em_client_configs, by
-- client node, application and OS user): the software installed, the browser's cookies and the custom values
-- (a category, name and value).
CREATE TABLE IF NOT EXISTS em_client_software (client_node VARCHAR2(256), application VARCHAR2(256),
  os_userid VARCHAR2(256), sw_name VARCHAR2(256), sw_version VARCHAR2(64), vendor_name VARCHAR2(256),
  installed_location VARCHAR2(1024), install_date DATE);
CREATE TABLE IF NOT EXISTS em_client_cookies (client_node VARCHAR2(256), application VARCHAR2(256),
  os_userid VARCHAR2(256), name VARCHAR2(256), value VARCHAR2(4000));
CREATE TABLE IF NOT EXISTS em_client_custom_values (client_node VARCHAR2(256), application VARCHAR2(256),
  os_userid VARCHAR2(256), category VARCHAR2(256), name VARCHAR2(256), value VARCHAR2(4000));
CREATE SCHEMA IF NOT EXISTS ecm_csa;
-- CLIENT_HOMEPAGE_DATA(details CURSOR, software CURSOR, cookies CURSOR, custom values CURSOR, client, application,
-- OS user, key3): a client's configuration (the client page, ecm/csa/CSAClient), the application and OS user
-- when given; each CURSOR's query with its binds.
CREATE ALIAS IF NOT EXISTS ecm_csa.client_homepage_data AS $$
java.sql.ResultSet clientHomepageData(java.sql.Connection c, String details, String software, String cookies, String custom,
    String name, String key1, String key2, String key3) throws java.sql.SQLException
{
    String client = " WHERE client_node = ? AND (CAST(? AS VARCHAR) IS NULL OR application = ?)"
        + " AND (CAST(? AS VARCHAR) IS NULL OR os_userid = ?)";
    String[] queries = {
        "SELECT client_node hostname, client_domain domain, os_userid username, application dest_url, CAST(NULL AS VARCHAR) csa_url,"
        + " CAST(NULL AS VARCHAR) ref_url, (SELECT COUNT(*) FROM em_client_custom_values v WHERE v.client_node = c.client_node"
        + " AND DECODE(v.application, c.application, 1, 0) = 1 AND DECODE(v.os_userid, c.os_userid, 1, 0) = 1)"
        + " number_of_custom_values, net_ipaddress ip_addr, net_latency latency, net_measuredrate bandwidth,"
        + " sw_browser_type || ' ' || sw_browser_version browser, sw_browser_proxy_server proxy_server, hw_model sc,"
        + " CAST(NULL AS VARCHAR) ma, hw_vendor provider, hw_cpu_count cpu_count, hw_total_memory memory_size,"
        + " hw_total_diskspace disk_size, TRIM(sw_os_name || ' ' || sw_os_servicepack) os, 0 number_of_os_patches,"
        + " hw_avail_memory avail_memory, hw_avail_diskspace avail_disk, CAST(NULL AS VARCHAR) collector,"
        + " cc_coll_timestamp \"timestamp\" FROM em_client_configs c" + client,
        "SELECT sw_name, sw_version, vendor_name, installed_location, install_date FROM em_client_software" + client
        + " ORDER BY sw_name",
        "SELECT name, value FROM em_client_cookies" + client
        + " ORDER BY name",
        "SELECT category, name, value FROM em_client_custom_values" + client
        + " ORDER BY category, name" };
    java.sql.PreparedStatement row = c.prepareStatement("SELECT CAST(? AS JAVA_OBJECT), CAST(? AS JAVA_OBJECT), "
        + "CAST(? AS JAVA_OBJECT), CAST(? AS JAVA_OBJECT), CAST(? AS VARCHAR), CAST(? AS VARCHAR), CAST(? AS VARCHAR), CAST(? AS VARCHAR)");
    for (int i = 0; i < queries.length; i++)
        row.setObject(i + 1, new Object[] { queries[i], name, key1, key1, key2, key2 }, java.sql.Types.JAVA_OBJECT);
    String[] keys = { name, key1, key2, key3 };
    for (int i = 0; i < keys.length; i++)
        row.setString(5 + i, keys[i]);
    return row.executeQuery();
}
$$;
-- CLIENT_NETWORK_BROWSER_DATA(CURSOR, client, application, OS user, key3): a client's network and browser
-- (ecm/csa/networkBrowserDetails).
CREATE ALIAS IF NOT EXISTS ecm_csa.client_network_browser_data AS $$
java.sql.ResultSet clientNetworkBrowserData(java.sql.Connection c, String name, String key1, String key2, String key3)
    throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("SELECT net_ipaddress ip_addr, net_ipaddress_effective effective_ip_addr,"
        + " net_subnet subnet, sw_browser_type || ' ' || sw_browser_version browser,"
        + " sw_browser_java_vendor || ' ' || sw_browser_java_version jvm, net_latency latency, net_measuredrate bandwidth,"
        + " sw_browser_proxy_server proxy_server, sw_browser_proxy_override browser_proxy_exceptions,"
        + " sw_browser_avail_cachedisk browser_cache_size, sw_browser_cache_update cache_update_freq,"
        + " DECODE(sw_browser_http_1_1, 1, 'Y', 0, 'N') http1_1_support, cc_coll_timestamp \"timestamp\""
        + " FROM em_client_configs WHERE client_node = ? AND (CAST(? AS VARCHAR) IS NULL OR application = ?)"
        + " AND (CAST(? AS VARCHAR) IS NULL OR os_userid = ?)");
    Object[] v = { name, key1, key1, key2, key2 };
    for (int i = 0; i < v.length; i++)
        p.setObject(i + 1, v[i]);
    return p.executeQuery();
}
$$;
-- What the analyzer uploads of a client's hardware: its CPUs, I/O devices and network interface cards.
CREATE TABLE IF NOT EXISTS em_client_cpus (client_node VARCHAR2(256), application VARCHAR2(256), os_userid VARCHAR2(256),
  cpu_speed NUMBER, cpu_vendor VARCHAR2(256), cpu_prom_rev VARCHAR2(64), cpu_ecache NUMBER,
  cpu_implementation VARCHAR2(256), cpu_mask VARCHAR2(64));
CREATE TABLE IF NOT EXISTS em_client_io_devices (client_node VARCHAR2(256), application VARCHAR2(256),
  os_userid VARCHAR2(256), iocard_name VARCHAR2(256), iocard_vendor VARCHAR2(256), iocard_bus_type VARCHAR2(64),
  iocard_freq NUMBER, iocard_prom_rev VARCHAR2(64));
CREATE TABLE IF NOT EXISTS em_client_nics (client_node VARCHAR2(256), application VARCHAR2(256), os_userid VARCHAR2(256),
  nic_name VARCHAR2(256), nic_inet_address VARCHAR2(64), nic_max_transfer_unit NUMBER, nic_broadcast_address VARCHAR2(64),
  nic_mask VARCHAR2(64), nic_flags VARCHAR2(1024), nic_mac_address VARCHAR2(64), nic_aliases VARCHAR2(1024),
  dhcp_enabled VARCHAR2(1), default_gateway VARCHAR2(64), description VARCHAR2(1024));
-- CLIENT_HW_DETAILS(details CURSOR, CPUs CURSOR, I/O devices CURSOR, network interface cards CURSOR, client,
-- application, OS user, key3): a client's hardware (em_client_configs) and its parts.
CREATE ALIAS IF NOT EXISTS ecm_csa.client_hw_details AS $$
java.sql.ResultSet clientHwDetails(java.sql.Connection c, String details, String cpus, String devices, String nics,
    String name, String key1, String key2, String key3) throws java.sql.SQLException
{
    String client = " WHERE client_node = ? AND (CAST(? AS VARCHAR) IS NULL OR application = ?)"
        + " AND (CAST(? AS VARCHAR) IS NULL OR os_userid = ?)";
    String[] queries = {
        "SELECT hw_model sc, CAST(NULL AS VARCHAR) ma, hw_vendor provider, hw_cpu_count cpu_count, hw_total_memory memory_size,"
        + " hw_total_diskspace disk_size, hw_avail_memory avail_memory, hw_avail_diskspace avail_disk,"
        + " hw_clockspeed_mhz fsb_freq, 0 cpu_board_count, (SELECT COUNT(*) FROM em_client_io_devices d"
        + " WHERE d.client_node = c.client_node AND DECODE(d.application, c.application, 1, 0) = 1"
        + " AND DECODE(d.os_userid, c.os_userid, 1, 0) = 1) iocard_count, hw_bios_version system_bios,"
        + " TRIM(sw_os_name || ' ' || sw_os_servicepack) os, cc_coll_timestamp \"timestamp\" FROM em_client_configs c" + client,
        "SELECT cpu_speed, cpu_vendor, cpu_prom_rev, cpu_ecache, cpu_implementation, cpu_mask FROM em_client_cpus" + client,
        "SELECT iocard_name, iocard_vendor, iocard_bus_type, iocard_freq, iocard_prom_rev FROM em_client_io_devices" + client
        + " ORDER BY iocard_name",
        "SELECT nic_name, nic_inet_address, nic_max_transfer_unit, nic_broadcast_address, nic_mask, nic_flags, nic_mac_address,"
        + " nic_aliases, dhcp_enabled, default_gateway, description FROM em_client_nics" + client + " ORDER BY nic_name" };
    java.sql.PreparedStatement row = c.prepareStatement("SELECT CAST(? AS JAVA_OBJECT), CAST(? AS JAVA_OBJECT), "
        + "CAST(? AS JAVA_OBJECT), CAST(? AS JAVA_OBJECT), CAST(? AS VARCHAR), CAST(? AS VARCHAR), CAST(? AS VARCHAR), CAST(? AS VARCHAR)");
    for (int i = 0; i < queries.length; i++)
        row.setObject(i + 1, new Object[] { queries[i], name, key1, key1, key2, key2 }, java.sql.Types.JAVA_OBJECT);
    String[] keys = { name, key1, key2, key3 };
    for (int i = 0; i < keys.length; i++)
        row.setString(5 + i, keys[i]);
    return row.executeQuery();
}
$$;
-- What the analyzer uploads of a client's operating system: the patches, the file systems and the properties (a
-- source, name and value).
CREATE TABLE IF NOT EXISTS em_client_os_patches (client_node VARCHAR2(256), application VARCHAR2(256),
  os_userid VARCHAR2(256), name VARCHAR2(256), version VARCHAR2(64));
CREATE TABLE IF NOT EXISTS em_client_file_systems (client_node VARCHAR2(256), application VARCHAR2(256),
  os_userid VARCHAR2(256), resource_name VARCHAR2(1024), type VARCHAR2(64), mount_location VARCHAR2(1024),
  mount_options VARCHAR2(1024));
CREATE TABLE IF NOT EXISTS em_client_os_properties (client_node VARCHAR2(256), application VARCHAR2(256),
  os_userid VARCHAR2(256), source VARCHAR2(256), name VARCHAR2(256), value VARCHAR2(4000));
-- CLIENT_OS_GENERAL_DATA, CLIENT_OS_PATCHES_DATA and CLIENT_OS_FILESYSTEM_DATA(details CURSOR, CURSOR, client,
-- application, OS user, key3): a client's operating system (em_client_configs), and its properties, patches or
-- file systems.
CREATE ALIAS IF NOT EXISTS ecm_csa.client_os_general_data AS $$
java.sql.ResultSet clientOsGeneralData(java.sql.Connection c, String details, String list, String name, String key1, String key2,
    String key3) throws java.sql.SQLException
{
    String client = " WHERE client_node = ? AND (CAST(? AS VARCHAR) IS NULL OR application = ?)"
        + " AND (CAST(? AS VARCHAR) IS NULL OR os_userid = ?)";
    java.sql.PreparedStatement row = c.prepareStatement("SELECT CAST(? AS JAVA_OBJECT), CAST(? AS JAVA_OBJECT), "
        + "CAST(? AS VARCHAR), CAST(? AS VARCHAR), CAST(? AS VARCHAR), CAST(? AS VARCHAR)");
    String os = "SELECT TRIM(sw_os_name || ' ' || sw_os_servicepack) os, CAST(NULL AS VARCHAR) os_vendor,"
        + " CAST(NULL AS VARCHAR) os_distributor_version, hw_total_pagefile max_swap_space, CAST(NULL AS VARCHAR)"
        + " os_address_length, hw_total_virtual os_max_process_virtual_memory, CAST(NULL AS VARCHAR) os_timezone,"
        + " CAST(NULL AS VARCHAR) os_timezone_region, 0 os_timezone_delta, cc_coll_timestamp \"timestamp\""
        + " FROM em_client_configs";
    row.setObject(1, new Object[] { os + client, name, key1, key1, key2, key2 }, java.sql.Types.JAVA_OBJECT);
    row.setObject(2, new Object[] {
        "SELECT source os_prop_source, name os_prop_name, value os_prop_value FROM em_client_os_properties" + client
        + " ORDER BY source, name", name, key1, key1, key2, key2 }, java.sql.Types.JAVA_OBJECT);
    String[] keys = { name, key1, key2, key3 };
    for (int i = 0; i < keys.length; i++)
        row.setString(3 + i, keys[i]);
    return row.executeQuery();
}
$$;
CREATE ALIAS IF NOT EXISTS ecm_csa.client_os_patches_data AS $$
java.sql.ResultSet clientOsPatchesData(java.sql.Connection c, String details, String list, String name, String key1, String key2,
    String key3) throws java.sql.SQLException
{
    String client = " WHERE client_node = ? AND (CAST(? AS VARCHAR) IS NULL OR application = ?)"
        + " AND (CAST(? AS VARCHAR) IS NULL OR os_userid = ?)";
    java.sql.PreparedStatement row = c.prepareStatement("SELECT CAST(? AS JAVA_OBJECT), CAST(? AS JAVA_OBJECT), "
        + "CAST(? AS VARCHAR), CAST(? AS VARCHAR), CAST(? AS VARCHAR), CAST(? AS VARCHAR)");
    String os = "SELECT TRIM(sw_os_name || ' ' || sw_os_servicepack) os, CAST(NULL AS VARCHAR) os_vendor,"
        + " CAST(NULL AS VARCHAR) os_distributor_version, hw_total_pagefile max_swap_space, CAST(NULL AS VARCHAR)"
        + " os_address_length, hw_total_virtual os_max_process_virtual_memory, CAST(NULL AS VARCHAR) os_timezone,"
        + " CAST(NULL AS VARCHAR) os_timezone_region, 0 os_timezone_delta, cc_coll_timestamp \"timestamp\""
        + " FROM em_client_configs";
    row.setObject(1, new Object[] { os + client, name, key1, key1, key2, key2 }, java.sql.Types.JAVA_OBJECT);
    row.setObject(2, new Object[] {
        "SELECT name os_patch_name, version os_patch_version FROM em_client_os_patches" + client
        + " ORDER BY name", name, key1, key1, key2, key2 }, java.sql.Types.JAVA_OBJECT);
    String[] keys = { name, key1, key2, key3 };
    for (int i = 0; i < keys.length; i++)
        row.setString(3 + i, keys[i]);
    return row.executeQuery();
}
$$;
CREATE ALIAS IF NOT EXISTS ecm_csa.client_os_filesystem_data AS $$
java.sql.ResultSet clientOsFilesystemData(java.sql.Connection c, String details, String list, String name, String key1, String key2,
    String key3) throws java.sql.SQLException
{
    String client = " WHERE client_node = ? AND (CAST(? AS VARCHAR) IS NULL OR application = ?)"
        + " AND (CAST(? AS VARCHAR) IS NULL OR os_userid = ?)";
    java.sql.PreparedStatement row = c.prepareStatement("SELECT CAST(? AS JAVA_OBJECT), CAST(? AS JAVA_OBJECT), "
        + "CAST(? AS VARCHAR), CAST(? AS VARCHAR), CAST(? AS VARCHAR), CAST(? AS VARCHAR)");
    String os = "SELECT TRIM(sw_os_name || ' ' || sw_os_servicepack) os, CAST(NULL AS VARCHAR) os_vendor,"
        + " CAST(NULL AS VARCHAR) os_distributor_version, hw_total_pagefile max_swap_space, CAST(NULL AS VARCHAR)"
        + " os_address_length, hw_total_virtual os_max_process_virtual_memory, CAST(NULL AS VARCHAR) os_timezone,"
        + " CAST(NULL AS VARCHAR) os_timezone_region, 0 os_timezone_delta, cc_coll_timestamp \"timestamp\""
        + " FROM em_client_configs";
    row.setObject(1, new Object[] { os + client, name, key1, key1, key2, key2 }, java.sql.Types.JAVA_OBJECT);
    row.setObject(2, new Object[] {
        "SELECT resource_name, type, mount_location, mount_options FROM em_client_file_systems" + client
        + " ORDER BY resource_name", name, key1, key1, key2, key2 }, java.sql.Types.JAVA_OBJECT);
    String[] keys = { name, key1, key2, key3 };
    for (int i = 0; i < keys.length; i++)
        row.setString(3 + i, keys[i]);
    return row.executeQuery();
}
$$;

-- GET_INV_SW_INFO(target, type, target types, property names, property values, CURSOR, clients OUT):
-- the software (top-level components, by name and version) of the Oracle homes of the targets of the
-- types (comma-separated; a type with a property name counts only targets whose property has the
-- value), as the current host configurations of their hosts hold them, limited to the host or the
-- members of the composite target given: the targets of each, the homes, and whether interim patches
-- are applied in them; and the number of targets (clients).
CREATE ALIAS IF NOT EXISTS ecm_inv.get_inv_sw_info AS $$
java.sql.ResultSet getInvSwInfo(java.sql.Connection c, String target, String type, String types, String props,
    String values, String cursor, Integer clients) throws java.sql.SQLException
{
    String[] t = (types == null ? "" : types).split(",", -1), p = (props == null ? "" : props).split(",", -1),
        v = (values == null ? "" : values).split(",", -1);
    StringBuilder of = new StringBuilder("(1 = 0");
    java.util.List<Object> binds = new java.util.ArrayList<Object>();
    for (int i = 0; i < t.length; i++)
    {
        of.append(" OR (t.target_type = ?");
        binds.add(t[i]);
        if (i < p.length && p[i].length() > 0)
        {
            of.append(" AND EXISTS (SELECT 1 FROM mgmt_target_properties q WHERE q.target_guid = t.target_guid"
                + " AND q.property_name = ? AND q.property_value = ?)");
            binds.add(p[i]);
            binds.add(i < v.length ? v[i] : "");
        }
        of.append(")");
    }
    of.append(") AND (CAST(? AS VARCHAR) IS NULL OR (CAST(? AS VARCHAR) = 'host' AND t.host_name = ?)"
        + " OR t.target_guid IN (SELECT m.member_target_guid FROM mgmt_target_memberships m, mgmt_targets g"
        + " WHERE g.target_guid = m.composite_target_guid AND g.target_name = ? AND g.target_type = ?))");
    java.util.Collections.addAll(binds, target, type, target, target, type);
    java.sql.PreparedStatement n = c.prepareStatement("SELECT COUNT(*) FROM mgmt_targets t WHERE " + of);
    for (int i = 0; i < binds.size(); i++)
        n.setObject(i + 1, binds.get(i));
    java.sql.ResultSet count = n.executeQuery();
    count.next();
    binds.add(0, "SELECT c.external_name, c.version, COUNT(DISTINCT x.target_guid) num_instances,"
        + " COUNT(DISTINCT x.container_guid) num_installs, CASE WHEN COUNT(p.patch_guid) > 0 THEN 'YES' ELSE 'NO' END patched"
        + " FROM (SELECT t.target_guid, h.container_guid FROM mgmt_targets t, mgmt_target_properties o, mgmt_ecm_snapshot s,"
        + " mgmt_inv_container h WHERE " + of + " AND o.target_guid = t.target_guid AND o.property_name = 'OracleHome'"
        + " AND s.target_name = t.host_name AND s.target_type = 'host' AND s.snapshot_type = 'host_configuration'"
        + " AND s.is_current = 'Y' AND h.snapshot_guid = s.snapshot_guid AND h.container_location = o.property_value) x"
        + " JOIN mgmt_inv_component c ON c.container_guid = x.container_guid AND c.is_top_level = 'Y'"
        + " LEFT JOIN mgmt_inv_patch p ON p.container_guid = x.container_guid"
        + " GROUP BY c.external_name, c.version ORDER BY c.external_name, c.version");
    java.sql.PreparedStatement row = c.prepareStatement("SELECT CAST(? AS VARCHAR), CAST(? AS VARCHAR), CAST(? AS VARCHAR), "
        + "CAST(? AS VARCHAR), CAST(? AS VARCHAR), CAST(? AS JAVA_OBJECT), CAST(? AS INT)");
    String[] args = { target, type, types, props, values };
    for (int i = 0; i < args.length; i++)
        row.setString(i + 1, args[i]);
    row.setObject(6, binds.toArray(), java.sql.Types.JAVA_OBJECT);
    row.setInt(7, count.getInt(1));
    return row.executeQuery();
}
$$;

CREATE SCHEMA IF NOT EXISTS host_config_comparison;
-- GET_CURR_HOST_OR_FILE_GUID(host, snapshot): the current host configuration of the host, else the
-- snapshot given (one loaded from a file).
CREATE ALIAS IF NOT EXISTS host_config_comparison.get_curr_host_or_file_guid AS $$
byte[] getCurrHostOrFileGuid(java.sql.Connection c, String host, byte[] id) throws java.sql.SQLException
{
    if (host == null)
        return id;
    java.sql.PreparedStatement p = c.prepareStatement("SELECT snapshot_guid FROM mgmt_ecm_snapshot WHERE target_name = ?"
        + " AND target_type = 'host' AND snapshot_type = 'host_configuration' AND is_current = 'Y'");
    p.setString(1, host);
    java.sql.ResultSet r = p.executeQuery();
    return r.next() ? r.getBytes(1) : null;
}
$$;

-- The patch cache: patches of the patch site kept in the repository (their file, once downloaded).
CREATE TABLE IF NOT EXISTS mgmt_ecm_patch_cache (aru_id NUMBER PRIMARY KEY, bug_no NUMBER, type VARCHAR2(32),
  manually_posted VARCHAR2(1) DEFAULT 'N', platform_id NUMBER, language_id NUMBER, abstract VARCHAR2(1024),
  product_id NUMBER, release VARCHAR2(64), patch_date TIMESTAMP, status VARCHAR2(64), readme_url VARCHAR2(1024),
  patch_url VARCHAR2(1024), comments VARCHAR2(2000), automated VARCHAR2(1) DEFAULT 'C', file_size NUMBER,
  last_referenced TIMESTAMP, file_contents BLOB);
-- The patch wizard's job types (built in; jobs.sql holds the job system): stage a patch, apply it to
-- databases' homes or to agents' homes. Their steps (the patch's download, OPatch) run on the hosts'
-- agents, which are not rebuilt: a submitted job's executions have no step.
MERGE INTO mgmt_job_type_info (job_type, version, agent_bound) KEY (job_type) VALUES ('StageDatabasePatchTargets', '1.0', 1),
  ('PatchDatabaseTargets', '1.0', 1), ('PatchAgentTargets', '1.0', 1);
-- The patch site's release tables (the RefreshFromMetalink job loads them): platforms, languages,
-- products and their families, releases.
CREATE TABLE IF NOT EXISTS mgmt_aru_platforms (platform_id NUMBER PRIMARY KEY, platform_name VARCHAR2(128),
  em_os_name VARCHAR2(128), em_os_bitlength VARCHAR2(8));
CREATE TABLE IF NOT EXISTS mgmt_aru_languages (language_id NUMBER PRIMARY KEY, nls_language VARCHAR2(64));
CREATE TABLE IF NOT EXISTS mgmt_aru_products (product_id NUMBER PRIMARY KEY, product_name VARCHAR2(256),
  em_target_type VARCHAR2(64));
CREATE TABLE IF NOT EXISTS mgmt_aru_product_families (family_id NUMBER PRIMARY KEY, family_name VARCHAR2(256));
CREATE TABLE IF NOT EXISTS mgmt_aru_family_product_map (family_id NUMBER, product_id NUMBER);
CREATE TABLE IF NOT EXISTS mgmt_aru_releases (release_id NUMBER PRIMARY KEY, release_name VARCHAR2(64));
CREATE TABLE IF NOT EXISTS mgmt_aru_product_release_map (product_id NUMBER, release_id NUMBER);

-- GET_CLONE_SOURCE(filter type, filter value): the Oracle homes of the hosts' current configurations
-- that can be cloned, with their host, platform, the targets installed in them and their top-level
-- products, limited to those whose HOST or HOME_LOCATION (the filter type) contains the value.
CREATE ALIAS IF NOT EXISTS ecm_util.get_clone_source AS $$
java.sql.ResultSet getCloneSource(java.sql.Connection c, String type, String value) throws java.sql.SQLException
{
    String column = "HOST".equals(type) ? "s.target_name" : "HOME_LOCATION".equals(type) ? "h.container_location" : null;
    java.sql.PreparedStatement p = c.prepareStatement("SELECT h.container_location, h.container_name, s.target_name,"
        + " (SELECT MAX(t.type_display_name) FROM mgmt_targets t WHERE t.target_name = s.target_name AND t.target_type = 'host'),"
        + " NULL, (SELECT LISTAGG(t.target_name, ', ') WITHIN GROUP (ORDER BY t.target_name) FROM mgmt_targets t,"
        + " mgmt_target_properties o WHERE o.target_guid = t.target_guid AND o.property_name = 'OracleHome'"
        + " AND o.property_value = h.container_location AND t.host_name = s.target_name),"
        + " (SELECT LISTAGG(m.external_name, ', ') WITHIN GROUP (ORDER BY m.external_name) FROM mgmt_inv_component m"
        + " WHERE m.container_guid = h.container_guid AND m.is_top_level = 'Y'),"
        + " (SELECT MAX(t.emd_url) FROM mgmt_targets t WHERE t.target_name = s.target_name AND t.target_type = 'host'),"
        + " h.oui_platform, h.container_type, h.is_clonable,"
        + " (SELECT LISTAGG(m.version, ', ') WITHIN GROUP (ORDER BY m.external_name) FROM mgmt_inv_component m"
        + " WHERE m.container_guid = h.container_guid AND m.is_top_level = 'Y')"
        + " FROM mgmt_ecm_snapshot s, mgmt_inv_container h WHERE h.snapshot_guid = s.snapshot_guid AND s.is_current = 'Y'"
        + " AND s.snapshot_type = 'host_configuration' AND h.is_clonable = 'Y'"
        + (column == null ? " AND CAST(? AS VARCHAR) IS NULL" : " AND UPPER(" + column + ") LIKE UPPER(?) ESCAPE '#'")
        + " ORDER BY s.target_name, h.container_location");
    p.setString(1, column == null ? null : "%" + (value == null ? "" : value) + "%");
    return p.executeQuery();
}
$$;

-- The targets as the patching pages see them: each with the operating system and address size of its
-- host's current configuration, its version and its Oracle home (target properties).
CREATE VIEW IF NOT EXISTS em$ecm_targets_view AS SELECT t.target_name, t.target_type, os.name platform,
  v.property_value version, os.address_length_in_bits address_size, t.host_name host, h.property_value oracle_home
  FROM mgmt_targets t
  LEFT JOIN mgmt_target_properties v ON v.target_guid = t.target_guid AND v.property_name = 'Version'
  LEFT JOIN mgmt_target_properties h ON h.target_guid = t.target_guid AND h.property_name = 'OracleHome'
  LEFT JOIN mgmt_ecm_snapshot s ON s.target_name = t.host_name AND s.target_type = 'host'
    AND s.snapshot_type = 'host_configuration' AND s.is_current = 'Y'
  LEFT JOIN mgmt_hc_os_summary os ON os.snapshot_guid = s.snapshot_guid;
-- The interim patches and patch sets of the Oracle homes of the hosts' current configurations.
CREATE VIEW IF NOT EXISTS mgmt$software_patches_in_homes AS SELECT s.target_name host_name,
  c.container_location home_location, c.container_name home_name, p.id patch_id, p.timestamp installation_time
  FROM mgmt_ecm_snapshot s, mgmt_inv_container c, mgmt_inv_patch p WHERE s.is_current = 'Y'
  AND s.snapshot_type = 'host_configuration' AND c.snapshot_guid = s.snapshot_guid AND p.container_guid = c.container_guid;
CREATE VIEW IF NOT EXISTS mgmt$software_patchsets AS SELECT s.target_name host_name,
  c.container_location home_location, c.container_name home_name, p.name, p.version, p.timestamp installation_time
  FROM mgmt_ecm_snapshot s, mgmt_inv_container c, mgmt_inv_patchset p WHERE s.is_current = 'Y'
  AND s.snapshot_type = 'host_configuration' AND c.snapshot_guid = s.snapshot_guid AND p.container_guid = c.container_guid;
-- The database's NLS_UPPER (the searches' "contains" filters).
CREATE ALIAS IF NOT EXISTS nls_upper AS $$ String nlsUpper(String text) { return text == null ? null : text.toUpperCase(); } $$;

-- Comparisons of two host configurations (Compare Configurations): each saved for the console session
-- that made it (deleted with the session's files, unless a comparison job's result), the two snapshots.
CREATE TABLE IF NOT EXISTS mgmt_delta_saved_comparison (delta_comp_guid RAW(16) PRIMARY KEY, lhs_snapshot_guid RAW(16),
  rhs_snapshot_guid RAW(16), session_id RAW(16), saved_timestamp TIMESTAMP DEFAULT CURRENT_TIMESTAMP);
CREATE TABLE IF NOT EXISTS mgmt_comp_result_to_job_map (delta_comp_guid RAW(16), job_id RAW(16), execution_id RAW(16));

-- COMPARE_HC_AND_SAVE(first snapshot, second snapshot, session), the snapshots' and session's ids in
-- hexadecimal: saves the comparison of the two host configurations; its id.
CREATE ALIAS IF NOT EXISTS host_config_comparison.compare_hc_and_save AS $$
byte[] compareHcAndSave(java.sql.Connection c, String lhs, String rhs, String session) throws java.sql.SQLException
{
    java.util.HexFormat hex = java.util.HexFormat.of();
    byte[] id = hex.parseHex(java.util.UUID.randomUUID().toString().replace("-", ""));
    java.sql.PreparedStatement p = c.prepareStatement("INSERT INTO mgmt_delta_saved_comparison (delta_comp_guid,"
        + " lhs_snapshot_guid, rhs_snapshot_guid, session_id) VALUES (?, ?, ?, ?)");
    p.setBytes(1, id);
    p.setBytes(2, hex.parseHex(lhs));
    p.setBytes(3, hex.parseHex(rhs));
    p.setBytes(4, session == null ? null : hex.parseHex(session));
    p.executeUpdate();
    return id;
}
$$;
-- GET_COMPARISON_PROPERTIES(comparison, CURSOR): the name and the first and second snapshots' values of
-- TargetName, FileName (a snapshot loaded from a file), TargetTimestamp, OsSummary and HwSummary.
CREATE ALIAS IF NOT EXISTS host_config_comparison.get_comparison_properties AS $$
java.sql.ResultSet getComparisonProperties(java.sql.Connection c, byte[] id) throws java.sql.SQLException
{
    String[][] properties = { { "TargetName", "COALESCE(s.display_target_name, s.target_name)" },
        { "FileName", "(SELECT MAX(f.filename) FROM mgmt_ecm_loaded_files f WHERE f.file_contents_guid = s.snapshot_guid)" },
        { "TargetTimestamp", "CAST(s.start_timestamp AS VARCHAR)" },
        { "OsSummary", "(SELECT MAX(CONCAT_WS(' ', o.name, o.base_version, o.update_level, o.address_length_in_bits))"
            + " FROM mgmt_hc_os_summary o WHERE o.snapshot_guid = s.snapshot_guid)" },
        { "HwSummary", "(SELECT MAX(CONCAT_WS(' ', h.system_config, h.machine_architecture))"
            + " FROM mgmt_hc_hardware_master h WHERE h.snapshot_guid = s.snapshot_guid)" } };
    StringBuilder q = new StringBuilder();
    for (String[] property : properties)
        q.append(q.length() == 0 ? "" : " UNION ALL ").append("SELECT '").append(property[0]).append("' name, (SELECT ")
         .append(property[1]).append(" FROM mgmt_ecm_snapshot s WHERE s.snapshot_guid = d.lhs_snapshot_guid) lhs, (SELECT ")
         .append(property[1]).append(" FROM mgmt_ecm_snapshot s WHERE s.snapshot_guid = d.rhs_snapshot_guid) rhs")
         .append(" FROM mgmt_delta_saved_comparison d WHERE d.delta_comp_guid = ?");
    java.sql.PreparedStatement p = c.prepareStatement(q.toString());
    for (int i = 1; i <= properties.length; i++)
        p.setBytes(i, id);
    return p.executeQuery();
}
$$;
-- GET_COMPARISON_SUMMARY_RESULT(comparison, component, result OUT, CURSOR errors): whether the two
-- configurations' hardware (component 0) or operating system (1) are the same (0) or differ (1); -1
-- with the errors when the comparison is not there.
CREATE ALIAS IF NOT EXISTS host_config_comparison.get_comparison_summary_result AS $$
java.sql.ResultSet getComparisonSummaryResult(java.sql.Connection c, byte[] id, Integer component, Integer result,
    String errors) throws java.sql.SQLException
{
    String values = component != null && component.intValue() == 0
        ? "SELECT system_config, machine_architecture, cpu_count, memory_size_in_mb FROM mgmt_hc_hardware_master WHERE snapshot_guid = "
        : "SELECT name, vendor_name, base_version, update_level, address_length_in_bits FROM mgmt_hc_os_summary WHERE snapshot_guid = ";
    java.sql.PreparedStatement p = c.prepareStatement("SELECT CASE WHEN d.delta_comp_guid IS NULL THEN -1 WHEN EXISTS (("
        + values + "d.lhs_snapshot_guid EXCEPT " + values + "d.rhs_snapshot_guid) UNION (" + values + "d.rhs_snapshot_guid EXCEPT "
        + values + "d.lhs_snapshot_guid)) THEN 1 ELSE 0 END FROM (SELECT 1) x LEFT JOIN mgmt_delta_saved_comparison d"
        + " ON d.delta_comp_guid = ?");
    p.setBytes(1, id);
    java.sql.ResultSet r = p.executeQuery();
    r.next();
    int same = r.getInt(1);
    java.sql.PreparedStatement row = c.prepareStatement("SELECT CAST(? AS VARBINARY), CAST(? AS INT), CAST(? AS INT), CAST(? AS VARCHAR)");
    row.setBytes(1, id);
    row.setObject(2, component);
    row.setInt(3, same);
    row.setString(4, "SELECT 'The comparison is no longer in the repository: compare the configurations again.' FROM DUAL WHERE "
        + (same == -1 ? "1 = 1" : "1 = 0"));
    return row.executeQuery();
}
$$;
-- GET_COMPARISON_ERRORS(comparison (its guid's hexadecimal text), component, CURSOR): the errors of the
-- comparison of that component, as GET_COMPARISON_SUMMARY_RESULT gives them.
CREATE ALIAS IF NOT EXISTS host_config_comparison.get_comparison_errors AS $$
java.sql.ResultSet getComparisonErrors(java.sql.Connection c, String id, Integer component) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("CALL host_config_comparison.get_comparison_summary_result(?, ?, NULL, NULL)");
    p.setBytes(1, id == null ? null : java.util.HexFormat.of().parseHex(id));
    p.setObject(2, component);
    java.sql.ResultSet r = p.executeQuery();
    r.next();
    return c.createStatement().executeQuery(r.getString(4));
}
$$;
-- GET_ORACLE_COMP_SUMMARY(comparison, CURSOR): the top-level Oracle products (name, version) of the two
-- configurations' Oracle homes: LEFT_ONLY, RIGHT_ONLY, SAME or DIFFERENT (installed in as many homes or
-- not), the number of homes of each.
CREATE ALIAS IF NOT EXISTS host_config_comparison.get_oracle_comp_summary AS $$
java.sql.ResultSet getOracleCompSummary(java.sql.Connection c, byte[] id) throws java.sql.SQLException
{
    String count = "(SELECT COUNT(DISTINCT h.container_guid) FROM mgmt_inv_container h, mgmt_inv_component m WHERE"
        + " h.snapshot_guid = d.%s AND m.container_guid = h.container_guid AND m.is_top_level = 'Y'"
        + " AND m.external_name = p.external_name AND m.version = p.version)";
    java.sql.PreparedStatement p = c.prepareStatement("SELECT CASE WHEN lhs = 0 THEN 'RIGHT_ONLY' WHEN rhs = 0 THEN 'LEFT_ONLY'"
        + " WHEN lhs = rhs THEN 'SAME' ELSE 'DIFFERENT' END, external_name, version, lhs, rhs FROM (SELECT p.external_name,"
        + " p.version, " + String.format(count, "lhs_snapshot_guid") + " lhs, " + String.format(count, "rhs_snapshot_guid")
        + " rhs FROM mgmt_delta_saved_comparison d, (SELECT DISTINCT h.snapshot_guid, m.external_name, m.version"
        + " FROM mgmt_inv_container h, mgmt_inv_component m WHERE m.container_guid = h.container_guid AND m.is_top_level = 'Y') p"
        + " WHERE d.delta_comp_guid = ? AND p.snapshot_guid IN (d.lhs_snapshot_guid, d.rhs_snapshot_guid)"
        + " GROUP BY p.external_name, p.version, d.lhs_snapshot_guid, d.rhs_snapshot_guid) ORDER BY external_name, version");
    p.setBytes(1, id);
    return p.executeQuery();
}
$$;
-- GET_OS_REG_SW_COMP_SUMMARY(comparison, CURSOR): the same of the software registered with the two
-- configurations' operating systems (name, version, vendor).
CREATE ALIAS IF NOT EXISTS host_config_comparison.get_os_reg_sw_comp_summary AS $$
java.sql.ResultSet getOsRegSwCompSummary(java.sql.Connection c, byte[] id) throws java.sql.SQLException
{
    String count = "(SELECT COUNT(*) FROM mgmt_hc_vendor_sw_summary v WHERE v.snapshot_guid = d.%s AND v.name = p.name"
        + " AND v.version = p.version AND v.vendor_name = p.vendor_name)";
    java.sql.PreparedStatement p = c.prepareStatement("SELECT CASE WHEN lhs = 0 THEN 'RIGHT_ONLY' WHEN rhs = 0 THEN 'LEFT_ONLY'"
        + " WHEN lhs = rhs THEN 'SAME' ELSE 'DIFFERENT' END, name, version, vendor_name, lhs, rhs FROM (SELECT DISTINCT p.name,"
        + " p.version, p.vendor_name, " + String.format(count, "lhs_snapshot_guid") + " lhs, "
        + String.format(count, "rhs_snapshot_guid") + " rhs FROM mgmt_delta_saved_comparison d, mgmt_hc_vendor_sw_summary p"
        + " WHERE d.delta_comp_guid = ? AND p.snapshot_guid IN (d.lhs_snapshot_guid, d.rhs_snapshot_guid))"
        + " ORDER BY name, version");
    p.setBytes(1, id);
    return p.executeQuery();
}
$$;

-- comparisons and critical patches
-- A host configuration's hardware (its CPUs, IO cards, network interface cards), its operating system's
-- properties, file systems and components (packages, patches: a type each), as the agents load them.
ALTER TABLE mgmt_hc_hardware_master ADD COLUMN IF NOT EXISTS vendor_name VARCHAR2(128);
ALTER TABLE mgmt_hc_hardware_master ADD COLUMN IF NOT EXISTS clock_freq_in_mhz NUMBER;
ALTER TABLE mgmt_hc_hardware_master ADD COLUMN IF NOT EXISTS cpu_board_count NUMBER;
ALTER TABLE mgmt_hc_hardware_master ADD COLUMN IF NOT EXISTS iocard_count NUMBER;
ALTER TABLE mgmt_hc_hardware_master ADD COLUMN IF NOT EXISTS local_disk_space_in_gb NUMBER;
ALTER TABLE mgmt_hc_hardware_master ADD COLUMN IF NOT EXISTS fan_count NUMBER;
ALTER TABLE mgmt_hc_hardware_master ADD COLUMN IF NOT EXISTS power_supply_count NUMBER;

-- GET_HW_MASTER_COMPARISON_DTLS(comparison, CURSOR): each of the two configurations' hardware values that either
-- has (SAME or DIFFERENT, the column, the first's and the second's value, a blank for none).
CREATE ALIAS IF NOT EXISTS host_config_comparison.get_hw_master_comparison_dtls AS $$
java.sql.ResultSet getHwMasterComparisonDtls(java.sql.Connection c, byte[] id) throws java.sql.SQLException
{
    String[] columns = { "vendor_name", "system_config", "machine_architecture", "clock_freq_in_mhz", "memory_size_in_mb",
        "cpu_count", "cpu_board_count", "iocard_count", "local_disk_space_in_gb", "fan_count", "power_supply_count" };
    StringBuilder q = new StringBuilder();
    for (String column : columns)
        q.append(q.length() == 0 ? "" : " UNION ALL ").append("SELECT CASE WHEN l IS NOT DISTINCT FROM r THEN 'SAME' ELSE")
         .append(" 'DIFFERENT' END, n, COALESCE(l, ' '), COALESCE(r, ' ') FROM (SELECT '").append(column.toUpperCase())
         .append("' n, TO_CHAR(l.").append(column)
         .append(") l, TO_CHAR(r.").append(column).append(") r FROM mgmt_delta_saved_comparison d")
         .append(" LEFT JOIN mgmt_hc_hardware_master l ON l.snapshot_guid = d.lhs_snapshot_guid LEFT JOIN mgmt_hc_hardware_master r")
         .append(" ON r.snapshot_guid = d.rhs_snapshot_guid WHERE d.delta_comp_guid = ?) WHERE COALESCE(l, r) IS NOT NULL");
    java.sql.PreparedStatement p = c.prepareStatement(q.toString());
    for (int i = 1; i <= columns.length; i++)
        p.setBytes(i, id);
    return p.executeQuery();
}
$$;
-- GET_CPU_COMPARISON_DTLS, GET_IOCARD_COMPARISON_DTLS, GET_NIC_COMPARISON_DTLS(comparison, CURSOR): the CPUs (IO
-- cards, network interface cards) that are not on both configurations as often: LEFT_ONLY, RIGHT_ONLY or
-- DIFFERENT, each column's name and value, how many on the first and on the second.
CREATE ALIAS IF NOT EXISTS host_config_comparison.get_cpu_comparison_dtls AS $$
java.sql.ResultSet getCpuComparisonDtls(java.sql.Connection c, byte[] id) throws java.sql.SQLException
{
    String[] keys = { "vendor_name", "freq_in_mhz", "ecache_in_mb", "impl", "revision", "mask" };
    StringBuilder q = new StringBuilder("SELECT CASE WHEN l = 0 THEN 'RIGHT_ONLY' WHEN r = 0 THEN 'LEFT_ONLY' ELSE 'DIFFERENT' END");
    for (String key : keys)
        q.append(", '").append(key.toUpperCase()).append("', TO_CHAR(").append(key).append(")");
    String list = String.join(", ", keys);
    q.append(", l, r FROM (SELECT ").append(list).append(", SUM(CASE WHEN t.snapshot_guid = d.lhs_snapshot_guid THEN 1 ELSE 0 END) l,")
     .append(" SUM(CASE WHEN t.snapshot_guid = d.rhs_snapshot_guid THEN 1 ELSE 0 END) r FROM mgmt_hc_cpu_details t,")
     .append(" mgmt_delta_saved_comparison d WHERE d.delta_comp_guid = ? AND t.snapshot_guid IN (d.lhs_snapshot_guid,")
     .append(" d.rhs_snapshot_guid) GROUP BY ").append(list).append(") WHERE l <> r");
    java.sql.PreparedStatement p = c.prepareStatement(q.toString());
    p.setBytes(1, id);
    return p.executeQuery();
}
$$;
CREATE ALIAS IF NOT EXISTS host_config_comparison.get_iocard_comparison_dtls AS $$
java.sql.ResultSet getIocardComparisonDtls(java.sql.Connection c, byte[] id) throws java.sql.SQLException
{
    String[] keys = { "name", "vendor_name", "freq_in_mhz", "bus", "revision" };
    StringBuilder q = new StringBuilder("SELECT CASE WHEN l = 0 THEN 'RIGHT_ONLY' WHEN r = 0 THEN 'LEFT_ONLY' ELSE 'DIFFERENT' END");
    for (String key : keys)
        q.append(", '").append(key.toUpperCase()).append("', TO_CHAR(").append(key).append(")");
    String list = String.join(", ", keys);
    q.append(", l, r FROM (SELECT ").append(list).append(", SUM(CASE WHEN t.snapshot_guid = d.lhs_snapshot_guid THEN 1 ELSE 0 END) l,")
     .append(" SUM(CASE WHEN t.snapshot_guid = d.rhs_snapshot_guid THEN 1 ELSE 0 END) r FROM mgmt_hc_iocard_details t,")
     .append(" mgmt_delta_saved_comparison d WHERE d.delta_comp_guid = ? AND t.snapshot_guid IN (d.lhs_snapshot_guid,")
     .append(" d.rhs_snapshot_guid) GROUP BY ").append(list).append(") WHERE l <> r");
    java.sql.PreparedStatement p = c.prepareStatement(q.toString());
    p.setBytes(1, id);
    return p.executeQuery();
}
$$;
CREATE ALIAS IF NOT EXISTS host_config_comparison.get_nic_comparison_dtls AS $$
java.sql.ResultSet getNicComparisonDtls(java.sql.Connection c, byte[] id) throws java.sql.SQLException
{
    String[] keys = { "name", "max_transfer_unit", "mask", "flags" };
    StringBuilder q = new StringBuilder("SELECT CASE WHEN l = 0 THEN 'RIGHT_ONLY' WHEN r = 0 THEN 'LEFT_ONLY' ELSE 'DIFFERENT' END");
    for (String key : keys)
        q.append(", '").append(key.toUpperCase()).append("', TO_CHAR(").append(key).append(")");
    String list = String.join(", ", keys);
    q.append(", l, r FROM (SELECT ").append(list).append(", SUM(CASE WHEN t.snapshot_guid = d.lhs_snapshot_guid THEN 1 ELSE 0 END) l,")
     .append(" SUM(CASE WHEN t.snapshot_guid = d.rhs_snapshot_guid THEN 1 ELSE 0 END) r FROM mgmt_hc_nic_details t,")
     .append(" mgmt_delta_saved_comparison d WHERE d.delta_comp_guid = ? AND t.snapshot_guid IN (d.lhs_snapshot_guid,")
     .append(" d.rhs_snapshot_guid) GROUP BY ").append(list).append(") WHERE l <> r");
    java.sql.PreparedStatement p = c.prepareStatement(q.toString());
    p.setBytes(1, id);
    return p.executeQuery();
}
$$;
-- GET_OS_GENERAL_INFO(comparison, CURSOR): whether the two operating systems are the same, and each one's
-- name, version, update level and address size.
CREATE ALIAS IF NOT EXISTS host_config_comparison.get_os_general_info AS $$
java.sql.ResultSet getOsGeneralInfo(java.sql.Connection c, byte[] id) throws java.sql.SQLException
{
    String os = "(SELECT MAX(CONCAT_WS(' ', o.name, o.base_version, o.update_level, o.address_length_in_bits))"
        + " FROM mgmt_hc_os_summary o WHERE o.snapshot_guid = d.%s)";
    java.sql.PreparedStatement p = c.prepareStatement("SELECT CASE WHEN l IS NOT DISTINCT FROM r THEN 'SAME' ELSE 'DIFFERENT' END,"
        + " COALESCE(l, ' '), COALESCE(r, ' ') FROM (SELECT " + String.format(os, "lhs_snapshot_guid") + " l, " + String.format(os, "rhs_snapshot_guid")
        + " r FROM mgmt_delta_saved_comparison d WHERE d.delta_comp_guid = ?)");
    p.setBytes(1, id);
    return p.executeQuery();
}
$$;
-- GET_OS_PROP_COMPARISON_DTLS(comparison, CURSOR): the operating system properties (by type and name) that
-- differ: LEFT_ONLY, RIGHT_ONLY or DIFFERENT, the name, the type, the first's and the second's value (a blank for
-- none).
CREATE ALIAS IF NOT EXISTS host_config_comparison.get_os_prop_comparison_dtls AS $$
java.sql.ResultSet getOsPropComparisonDtls(java.sql.Connection c, byte[] id) throws java.sql.SQLException
{
    String value = "(SELECT MAX(COALESCE(x.value, ' ')) FROM mgmt_hc_os_properties x WHERE x.snapshot_guid = d.%s"
        + " AND x.type IS NOT DISTINCT FROM k.type AND x.name = k.name)";
    java.sql.PreparedStatement p = c.prepareStatement("SELECT CASE WHEN l IS NULL THEN 'RIGHT_ONLY' WHEN r IS NULL THEN"
        + " 'LEFT_ONLY' ELSE 'DIFFERENT' END, name, COALESCE(type, ' '), COALESCE(l, ' '), COALESCE(r, ' ') FROM (SELECT k.name, k.type, "
        + String.format(value, "lhs_snapshot_guid") + " l, " + String.format(value, "rhs_snapshot_guid") + " r"
        + " FROM mgmt_delta_saved_comparison d, (SELECT DISTINCT x.type, x.name FROM mgmt_hc_os_properties x,"
        + " mgmt_delta_saved_comparison e WHERE e.delta_comp_guid = ? AND x.snapshot_guid IN (e.lhs_snapshot_guid,"
        + " e.rhs_snapshot_guid)) k WHERE d.delta_comp_guid = ?) WHERE l IS DISTINCT FROM r ORDER BY name");
    p.setBytes(1, id);
    p.setBytes(2, id);
    return p.executeQuery();
}
$$;
-- GET_OS_COMPARISON_SUMMARY(comparison, CURSOR): for the operating system properties (ECM$OS_PROPERTIES), the
-- file systems (ECM$FS_MOUNT_DETAILS) and each type of operating system component (patches apart), how many
-- differ and how many are only on the first or only on the second configuration.
CREATE ALIAS IF NOT EXISTS host_config_comparison.get_os_comparison_summary AS $$
java.sql.ResultSet getOsComparisonSummary(java.sql.Connection c, byte[] id) throws java.sql.SQLException
{
    String counts = "SELECT CAST(? AS VARCHAR), CAST(? AS VARCHAR), COALESCE(SUM(CASE WHEN l <> r THEN 1 ELSE 0 END), 0),"
        + " COALESCE(SUM(CASE WHEN r IS NULL THEN 1 ELSE 0 END), 0), COALESCE(SUM(CASE WHEN l IS NULL THEN 1 ELSE 0 END), 0)"
        + " FROM (SELECT (SELECT MAX(COALESCE(%2$s, ' ')) FROM %1$s x WHERE x.snapshot_guid = d.lhs_snapshot_guid AND %3$s"
        + " AND %4$s = k.k) l, (SELECT MAX(COALESCE(%2$s, ' ')) FROM %1$s x WHERE x.snapshot_guid = d.rhs_snapshot_guid AND %3$s"
        + " AND %4$s = k.k) r FROM mgmt_delta_saved_comparison d, (SELECT DISTINCT %4$s k FROM %1$s x, mgmt_delta_saved_comparison e"
        + " WHERE e.delta_comp_guid = ? AND x.snapshot_guid IN (e.lhs_snapshot_guid, e.rhs_snapshot_guid) AND %3$s) k"
        + " WHERE d.delta_comp_guid = ?)";
    java.util.List<Object[]> parts = new java.util.ArrayList<Object[]>();
    parts.add(new Object[] { String.format(counts, "mgmt_hc_os_properties", "x.value", "1 = 1",
        "CONCAT(COALESCE(x.type, ''), '/', x.name)"), "NON_OS_COMPONENT_TYPE", "ECM$OS_PROPERTIES", null });
    parts.add(new Object[] { String.format(counts, "mgmt_hc_fs_mount_details", "CONCAT_WS(' ', x.type, x.mount_options)", "1 = 1",
        "CONCAT(COALESCE(x.resource_name, ''), '/', x.mount_location)"), "NON_OS_COMPONENT_TYPE", "ECM$FS_MOUNT_DETAILS", null });
    java.sql.PreparedStatement t = c.prepareStatement("SELECT DISTINCT x.type FROM mgmt_hc_os_components x, mgmt_delta_saved_comparison e"
        + " WHERE e.delta_comp_guid = ? AND x.snapshot_guid IN (e.lhs_snapshot_guid, e.rhs_snapshot_guid) ORDER BY x.type");
    t.setBytes(1, id);
    java.sql.ResultSet types = t.executeQuery();
    while (types.next())
        parts.add(new Object[] { String.format(counts, "mgmt_hc_os_components", "x.version", "x.type = ?", "x.name"),
            "PATCH".equalsIgnoreCase(types.getString(1)) ? "OS_COMPONENT_PATCH_TYPE" : "OS_COMPONENT_NON_PATCH_TYPE",
            types.getString(1), types.getString(1) });
    StringBuilder q = new StringBuilder();
    for (Object[] part : parts)
        q.append(q.length() == 0 ? "" : " UNION ALL ").append(part[0]);
    java.sql.PreparedStatement p = c.prepareStatement(q.toString());
    int i = 1;
    for (Object[] part : parts)
    {
        p.setString(i++, (String) part[1]);
        p.setString(i++, (String) part[2]);
        // the type, where the part has one, is bound in the two values' and the keys' subqueries
        for (int n = 0; n < 2; n++)
        {
            if (part[3] != null)
                p.setString(i++, (String) part[3]);
        }
        p.setBytes(i++, id);
        if (part[3] != null)
            p.setString(i++, (String) part[3]);
        p.setBytes(i++, id);
    }
    return p.executeQuery();
}
$$;
-- GET_COMPARISON_PROPERTY(comparison, property, CURSOR): the values of a property of the comparison; of
-- OsComponentType, the types of operating system components (the type in capitals, the type) of the two
-- configurations.
CREATE ALIAS IF NOT EXISTS host_config_comparison.get_comparison_property AS $$
java.sql.ResultSet getComparisonProperty(java.sql.Connection c, byte[] id, String property) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("SELECT DISTINCT UPPER(x.type), x.type FROM mgmt_hc_os_components x,"
        + " mgmt_delta_saved_comparison e WHERE e.delta_comp_guid = ? AND x.snapshot_guid IN (e.lhs_snapshot_guid,"
        + " e.rhs_snapshot_guid) AND CAST(? AS VARCHAR) = 'OsComponentType'");
    p.setBytes(1, id);
    p.setString(2, property);
    return p.executeQuery();
}
$$;

-- CPF_PAGE_INFO_FILTER_BY_GROUP(group, type): the patches the homes miss (of the group's members' Oracle homes,
-- all homes without a group): the patch, its id, type, product, release and platform, its advisories and
-- their addresses (comma-separated, in the same order), the number of homes that miss it. CPF_PAGE_INFO: of
-- all homes.
CREATE SCHEMA IF NOT EXISTS mgmt_ecm_policy;
CREATE ALIAS IF NOT EXISTS mgmt_ecm_policy.cpf_page_info_filter_by_group AS $$
java.sql.ResultSet cpfPageInfoFilterByGroup(java.sql.Connection c, String group, String type) throws java.sql.SQLException
{
    String advisories = "(SELECT LISTAGG(%s, ',') WITHIN GROUP (ORDER BY a.advisory_name) FROM mgmt_bug_advisory a"
        + " WHERE a.advisory_name IN (SELECT x.advisory_name FROM mgmt_bug_adv_home_patch x WHERE x.patch_guid = pp.patch_guid))";
    java.sql.PreparedStatement p = c.prepareStatement("SELECT TO_CHAR(ap.patch_id) patch_id, pp.patch_guid,"
        + " ap.patch_type, pr.product_name, rl.release_name, pl.platform_name, " + String.format(advisories, "a.advisory_name")
        + " alerts, " + String.format(advisories, "COALESCE(a.url, '#')") + " urls,"
        + " CAST(COUNT(DISTINCT CONCAT(h.host_name, '/', h.home_location)) AS VARCHAR) home_count"
        + " FROM mgmt_bug_adv_home_patch h JOIN mgmt_bug_patch_platform pp ON pp.patch_guid = h.patch_guid"
        + " JOIN mgmt_bug_available_patch ap ON ap.ap_guid = pp.ap_guid"
        + " LEFT JOIN mgmt_aru_products pr ON pr.product_id = ap.product_id"
        + " LEFT JOIN mgmt_aru_releases rl ON rl.release_id = ap.release_id"
        + " LEFT JOIN mgmt_aru_platforms pl ON pl.platform_id = pp.platform_id"
        + " WHERE CAST(? AS VARCHAR) IS NULL OR EXISTS (SELECT 1 FROM mgmt$group_flat_memberships m, mgmt_targets t,"
        + " mgmt_target_properties o WHERE m.composite_target_name = ? AND m.composite_target_type = ?"
        + " AND t.target_guid = m.member_target_guid AND t.host_name = h.host_name AND o.target_guid = t.target_guid"
        + " AND o.property_name = 'OracleHome' AND o.property_value = h.home_location)"
        + " GROUP BY ap.patch_id, pp.patch_guid, ap.patch_type, pr.product_name, rl.release_name, pl.platform_name"
        + " ORDER BY ap.patch_id");
    p.setString(1, group);
    p.setString(2, group);
    p.setString(3, type);
    return p.executeQuery();
}
$$;
CREATE ALIAS IF NOT EXISTS mgmt_ecm_policy.cpf_page_info AS $$
java.sql.ResultSet cpfPageInfo(java.sql.Connection c) throws java.sql.SQLException
{
    return c.createStatement().executeQuery("SELECT * FROM mgmt_ecm_policy.cpf_page_info_filter_by_group(NULL, NULL)");
}
$$;
-- GET_FS_COMPARISON_DTLS(comparison, CURSOR): the file systems (by resource name, type and mount location) that
-- differ: LEFT_ONLY, RIGHT_ONLY or DIFFERENT, the key columns' names and values, the mount options (DIFF_COL_NAME,
-- LHS, RHS; a blank for none).
CREATE ALIAS IF NOT EXISTS host_config_comparison.get_fs_comparison_dtls AS $$
java.sql.ResultSet getFsComparisonDtls(java.sql.Connection c, byte[] id) throws java.sql.SQLException
{
    String options = "(SELECT MAX(COALESCE(x.mount_options, ' ')) FROM mgmt_hc_fs_mount_details x WHERE x.snapshot_guid = d.%s"
        + " AND x.resource_name IS NOT DISTINCT FROM k.resource_name AND x.type IS NOT DISTINCT FROM k.type"
        + " AND x.mount_location IS NOT DISTINCT FROM k.mount_location)";
    java.sql.PreparedStatement p = c.prepareStatement("SELECT CASE WHEN l IS NULL THEN 'RIGHT_ONLY' WHEN r IS NULL THEN"
        + " 'LEFT_ONLY' ELSE 'DIFFERENT' END result, 'RESOURCE_NAME', resource_name, 'TYPE', type, 'MOUNT_LOCATION', mount_location,"
        + " 'MOUNT_OPTIONS' diff_col_name, COALESCE(l, ' ') lhs, COALESCE(r, ' ') rhs FROM (SELECT k.resource_name, k.type,"
        + " k.mount_location, " + String.format(options, "lhs_snapshot_guid") + " l, " + String.format(options, "rhs_snapshot_guid")
        + " r FROM mgmt_delta_saved_comparison d, (SELECT DISTINCT x.resource_name, x.type, x.mount_location FROM"
        + " mgmt_hc_fs_mount_details x, mgmt_delta_saved_comparison e WHERE e.delta_comp_guid = ? AND x.snapshot_guid IN"
        + " (e.lhs_snapshot_guid, e.rhs_snapshot_guid)) k WHERE d.delta_comp_guid = ?) WHERE l IS DISTINCT FROM r");
    p.setBytes(1, id);
    p.setBytes(2, id);
    return p.executeQuery();
}
$$;
-- GET_OS_COMP_COMPARISON_DTLS(comparison, type, CURSOR): the operating system components of the type (by name) that
-- differ: LEFT_ONLY, RIGHT_ONLY or DIFFERENT, NAME and the name, VERSION and the first's and the second's version (a
-- blank for none). GET_OS_PATCH_COMPARISON_DTLS(comparison, CURSOR): the patches (components of type Patch) on one
-- host only: LEFT_ONLY or RIGHT_ONLY, NAME and the name.
CREATE ALIAS IF NOT EXISTS host_config_comparison.get_os_comp_comparison_dtls AS $$
java.sql.ResultSet getOsCompComparisonDtls(java.sql.Connection c, byte[] id, String type) throws java.sql.SQLException
{
    String version = "(SELECT MAX(COALESCE(x.version, ' ')) FROM mgmt_hc_os_components x WHERE x.snapshot_guid = d.%s"
        + " AND x.type = ? AND x.name = k.name)";
    java.sql.PreparedStatement p = c.prepareStatement("SELECT CASE WHEN l IS NULL THEN 'RIGHT_ONLY' WHEN r IS NULL THEN"
        + " 'LEFT_ONLY' ELSE 'DIFFERENT' END, 'NAME', name, 'VERSION', COALESCE(l, ' '), COALESCE(r, ' ') FROM (SELECT k.name, "
        + String.format(version, "lhs_snapshot_guid") + " l, " + String.format(version, "rhs_snapshot_guid") + " r"
        + " FROM mgmt_delta_saved_comparison d, (SELECT DISTINCT x.name FROM mgmt_hc_os_components x, mgmt_delta_saved_comparison e"
        + " WHERE e.delta_comp_guid = ? AND x.snapshot_guid IN (e.lhs_snapshot_guid, e.rhs_snapshot_guid) AND x.type = ?) k"
        + " WHERE d.delta_comp_guid = ?) WHERE l IS DISTINCT FROM r ORDER BY name");
    p.setString(1, type);
    p.setString(2, type);
    p.setBytes(3, id);
    p.setString(4, type);
    p.setBytes(5, id);
    return p.executeQuery();
}
$$;
CREATE ALIAS IF NOT EXISTS host_config_comparison.get_os_patch_comparison_dtls AS $$
java.sql.ResultSet getOsPatchComparisonDtls(java.sql.Connection c, byte[] id) throws java.sql.SQLException
{
    String on = "EXISTS (SELECT 1 FROM mgmt_hc_os_components x WHERE x.snapshot_guid = d.%s AND x.type = 'Patch' AND x.name = k.name)";
    java.sql.PreparedStatement p = c.prepareStatement("SELECT CASE WHEN l THEN 'LEFT_ONLY' ELSE 'RIGHT_ONLY' END, 'NAME', name"
        + " FROM (SELECT k.name, " + String.format(on, "lhs_snapshot_guid") + " l, " + String.format(on, "rhs_snapshot_guid")
        + " r FROM mgmt_delta_saved_comparison d, (SELECT DISTINCT x.name FROM mgmt_hc_os_components x, mgmt_delta_saved_comparison e"
        + " WHERE e.delta_comp_guid = ? AND x.snapshot_guid IN (e.lhs_snapshot_guid, e.rhs_snapshot_guid) AND x.type = 'Patch') k"
        + " WHERE d.delta_comp_guid = ?) WHERE l <> r ORDER BY name");
    p.setBytes(1, id);
    p.setBytes(2, id);
    return p.executeQuery();
}
$$;

-- The comparisons of rows of two sides (the Oracle products' comparison of two host configurations).
CREATE SCHEMA IF NOT EXISTS mgmt_delta;
-- DO_DIFF_QUERIES(queries, CURSOR results, CURSOR summary): each query (MGMT_DELTA_QUERY: the first side's query
-- or view, the second's (null: the first's), its collection type, the columns matched, the columns compared
-- (name, rule, 'Y' when given in a row though the same, -, type), the identifying columns (name, the first side's
-- value, the second's, 'B' when only bound, type), 1 for the differences, 3 for all rows, 0 none) run for each
-- side: its :b1, :b2 ... the side's values of the identifying columns in their order, its rows those whose identifying
-- columns (not only bound) hold the side's values; the query's text as the driver hands the database's SQL to
-- the engine. The rows are matched by the matched columns: LEFT_ONLY, RIGHT_ONLY, DIFFERENT (a compared column
-- differs) or SAME, the collection type, the keys (name, value, type), the compared columns in their names'
-- order (name, first side's value, second's, status, type: those that differ, those asked for and, on one side
-- only or with all rows, all); the summary: each collection type, its numbers of DIFFERENT, LEFT_ONLY and
-- RIGHT_ONLY rows, the errors of its queries.
CREATE ALIAS IF NOT EXISTS mgmt_delta.do_diff_queries AS $$
java.sql.ResultSet doDiffQueries(java.sql.Connection c, java.sql.Array queries, String results, String summary) throws Exception
{
    // the engine takes an object as an array of its attributes, each scalar put in as many arrays as the deepest
    // attribute beside it has (see MGMT_CREDENTIAL)
    class U
    {
        Object[] a(Object o) throws java.sql.SQLException
        {
            return o == null ? new Object[0] : o instanceof java.sql.Array ? (Object[])((java.sql.Array)o).getArray() : (Object[])o;
        }
        String s(Object o) throws java.sql.SQLException
        {
            while (o != null && !(o instanceof String))
                o = a(o).length == 0 ? null : a(o)[0];
            return (String)o;
        }
        String[] strings(Object o) throws java.sql.SQLException
        {
            Object[] e = a(o);
            String[] v = new String[e.length];
            for (int i = 0; i < v.length; i++)
                v[i] = s(e[i]);
            return v;
        }
    }
    U u = new U();
    java.lang.reflect.Method forEngine = Class.forName("oracle.jdbc.driver.OracleSyntax", true,
        Thread.currentThread().getContextClassLoader()).getDeclaredMethod("forEngine", String.class);
    forEngine.setAccessible(true);
    // the keys and compared columns: a java.util.List of each one's attributes, kept as one value (JAVA_OBJECT)
    String row = "SELECT CAST(? AS VARCHAR), CAST(? AS VARCHAR), CAST(? AS JAVA_OBJECT), CAST(? AS JAVA_OBJECT)";
    String sum = "SELECT CAST(? AS VARCHAR), CAST(? AS INTEGER), CAST(? AS INTEGER), CAST(? AS INTEGER),"
        + " CAST(? AS VARCHAR ARRAY)";
    StringBuilder rows = new StringBuilder(), sums = new StringBuilder();
    java.util.List<Object> rowBinds = new java.util.ArrayList<Object>(), sumBinds = new java.util.ArrayList<Object>();
    for (Object query : u.a(queries))
    {
        Object[] q = u.a(query);
        String type = u.s(q[2]);
        String[] match = u.strings(q[3]);
        String[][] diff = new String[u.a(q[4]).length][], ids = new String[u.a(q[5]).length][];
        for (int i = 0; i < diff.length; i++)
            diff[i] = u.strings(u.a(q[4])[i]);
        for (int i = 0; i < ids.length; i++)
            ids[i] = u.strings(u.a(q[5])[i]);
        java.util.Arrays.sort(diff, java.util.Comparator.comparing(d -> d[0]));
        int flag = u.s(q[6]) == null ? 1 : Integer.parseInt(u.s(q[6]));
        java.util.List<String> errors = new java.util.ArrayList<String>();
        java.util.List<java.util.Map<java.util.List<String>, String[]>> sides = new java.util.ArrayList<>();
        for (int side = 1; side <= 2; side++)
        {
            java.util.Map<java.util.List<String>, String[]> found = new java.util.LinkedHashMap<>();
            sides.add(found);
            java.util.List<Object> binds = new java.util.ArrayList<Object>();
            java.util.regex.Matcher b = java.util.regex.Pattern.compile(":[bB](\\d+)")
                .matcher(side == 2 && u.s(q[1]) != null ? u.s(q[1]) : u.s(q[0]));
            StringBuffer sql = new StringBuffer("SELECT * FROM ");
            while (b.find())
            {
                binds.add(ids[Integer.parseInt(b.group(1)) - 1][side]);
                b.appendReplacement(sql, "?");
            }
            b.appendTail(sql).append(" q WHERE 1 = 1");
            for (String[] id : ids)
                if (!"B".equals(id[3]) && id[side] != null)
                {
                    sql.append(" AND q.").append(id[0]).append(" = ?");
                    binds.add(id[side]);
                }
            try (java.sql.PreparedStatement p = c.prepareStatement((String)forEngine.invoke(null, sql.toString())))
            {
                for (int i = 1; i <= binds.size(); i++)
                {
                    // a RAW column's value given as its hexadecimal text, as the database converts it
                    Object v = binds.get(i - 1);
                    int t = p.getParameterMetaData().getParameterType(i);
                    p.setObject(i, v instanceof String && ((String)v).matches("([0-9A-Fa-f]{2})+")
                        && (t == java.sql.Types.BINARY || t == java.sql.Types.VARBINARY)
                        ? java.util.HexFormat.of().parseHex((String)v) : v);
                }
                java.sql.ResultSet r = p.executeQuery();
                while (r.next())
                {
                    java.util.List<String> key = new java.util.ArrayList<String>();
                    for (String m : match)
                        key.add(r.getString(m));
                    String[] values = new String[diff.length];
                    for (int i = 0; i < diff.length; i++)
                        values[i] = r.getString(diff[i][0]);
                    found.put(key, values);
                }
            }
            catch (java.sql.SQLException e)
            {
                errors.add(e.getMessage());
            }
        }
        java.util.Set<java.util.List<String>> keys = new java.util.LinkedHashSet<>(sides.get(0).keySet());
        keys.addAll(sides.get(1).keySet());
        int[] counts = new int[3];
        for (java.util.List<String> key : keys)
        {
            String[] l = sides.get(0).get(key), r = sides.get(1).get(key);
            String op = l == null ? "RIGHT_ONLY" : r == null ? "LEFT_ONLY" : "SAME";
            java.util.List<Object> diffs = new java.util.ArrayList<Object>();
            for (int i = 0; i < diff.length; i++)
            {
                String status = l == null || r == null ? op : java.util.Objects.equals(l[i], r[i]) ? "SAME" : "DIFFERENT";
                op = status.equals("DIFFERENT") ? status : op;
                // a column that is the same on both sides only when asked for ('Y') or with all rows
                if (!status.equals("SAME") || flag == 3 || "Y".equals(diff[i][2]))
                    diffs.add(new String[] { diff[i][0], l == null ? null : l[i], r == null ? null : r[i], status, "S" });
            }
            if (!op.equals("SAME"))
                counts[op.equals("DIFFERENT") ? 0 : op.equals("LEFT_ONLY") ? 1 : 2]++;
            if (flag == 0 || op.equals("SAME") && flag != 3)
                continue;
            java.util.List<Object> keyList = new java.util.ArrayList<Object>();
            for (int i = 0; i < match.length; i++)
                keyList.add(new String[] { match[i], key.get(i), "S" });
            rows.append(rows.length() == 0 ? "" : " UNION ALL ").append(row);
            java.util.Collections.addAll(rowBinds, op, type, keyList, diffs);
        }
        sums.append(sums.length() == 0 ? "" : " UNION ALL ").append(sum);
        java.util.Collections.addAll(sumBinds, type, counts[0], counts[1], counts[2], errors.toArray(new String[0]));
    }
    rowBinds.add(0, rows.length() > 0 ? rows.toString() : row.replace("?", "NULL") + " FROM DUAL WHERE 1 = 0");
    sumBinds.add(0, sums.length() > 0 ? sums.toString() : sum.replace("?", "NULL") + " FROM DUAL WHERE 1 = 0");
    java.sql.PreparedStatement out = c.prepareStatement("SELECT CAST(NULL AS VARCHAR), CAST(? AS JAVA_OBJECT),"
        + " CAST(? AS JAVA_OBJECT)");
    out.setObject(1, rowBinds.toArray(), java.sql.Types.JAVA_OBJECT);
    out.setObject(2, sumBinds.toArray(), java.sql.Types.JAVA_OBJECT);
    return out.executeQuery();
}
$$;
