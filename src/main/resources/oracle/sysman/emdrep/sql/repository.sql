-- The console's repository (the MGMT_ schema) in its plainest working form, for the JDBC engine that
-- stands in for the database (the data stand-in's oracle.jdbc.engine): the engine runs it as its
-- INIT when the repository owner (an engine administrator) connects, so every statement can run
-- again (see pom.xml, console.engine.options). The repository's PL/SQL packages are engine aliases
-- in a schema of the package's name (EMD_MNTR.GET_CONSOLE_HOMEPAGE_INFO ...), each doing its reads
-- and writes on these tables. Seeded is only what the product creates: the repository's version, its
-- login assistant and its owner SYSMAN, the first super administrator (his password is the one the
-- engine's user was created with). Console users are engine users: RepositoryLoginAssistant signs
-- them on by connecting as them. Each area of the console adds its script beside this one, run by
-- one line in its section at the end.

-- The repository's version and mode (ConnectionService.verifyRepository).
CREATE TABLE IF NOT EXISTS mgmt_versions (component_name VARCHAR2(64) PRIMARY KEY, version VARCHAR2(64),
  component_mode VARCHAR2(16));
INSERT INTO mgmt_versions (component_name, version, component_mode)
  SELECT 'CORE', '10.2.0.1.0', 'CENTRAL' FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM mgmt_versions WHERE component_name = 'CORE');

-- Collections of strings (SMP_EMD_STRING_ARRAY, as the driver's ArrayDescriptor finds it).
CREATE DOMAIN IF NOT EXISTS SMP_EMD_STRING_ARRAY AS VARCHAR(256) ARRAY;

-- Sign-on: the login assistants (EMLoginServlet), the console users and their privileges.
CREATE TABLE IF NOT EXISTS mgmt_login_assistants (login_asst_name VARCHAR2(64) PRIMARY KEY,
  login_asst_classname VARCHAR2(256), login_index NUMBER(3));
INSERT INTO mgmt_login_assistants (login_asst_name, login_asst_classname, login_index)
  SELECT 'REPOSITORY', 'oracle.sysman.emSDK.sec.auth.RepositoryLoginAssistant', 1 FROM DUAL
  WHERE NOT EXISTS (SELECT 1 FROM mgmt_login_assistants WHERE login_asst_name = 'REPOSITORY');
CREATE TABLE IF NOT EXISTS mgmt_created_users (user_name VARCHAR2(256) PRIMARY KEY,
  user_description VARCHAR2(256), email VARCHAR2(256), created_timestamp DATE DEFAULT CURRENT_TIMESTAMP);
INSERT INTO mgmt_created_users (user_name, user_description)
  SELECT 'SYSMAN', 'Repository owner' FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM mgmt_created_users WHERE user_name = 'SYSMAN');
-- A grant of a privilege (SUPER_USER, VIEW_ANY_TARGET ... with no guid; VIEW_TARGET,
-- OPERATOR_TARGET, FULL_TARGET on the target guid) to a user or role.
CREATE TABLE IF NOT EXISTS mgmt_priv_grants (grantee VARCHAR2(256), grantor VARCHAR2(256),
  priv_name VARCHAR2(64), guid RAW(16), grant_timestamp DATE DEFAULT CURRENT_TIMESTAMP);
INSERT INTO mgmt_priv_grants (grantee, grantor, priv_name)
  SELECT 'SYSMAN', 'SYSMAN', 'SUPER_USER' FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM mgmt_priv_grants WHERE grantee = 'SYSMAN');

-- setEMUserContext(user, mode): the console user of the session (MGMT_USER.GET_CURRENT_EM_USER).
CREATE ALIAS IF NOT EXISTS setEMUserContext AS $$
void setEMUserContext(java.sql.Connection c, String user, Integer mode) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("SET @EM_USER = ?");
    p.setString(1, user);
    p.execute();
}
$$;
-- The repository's view user, through whom console users see the repository (the view connections
-- of ConnectionService.getViewConnection): its name and password, made with the repository.
CREATE TABLE IF NOT EXISTS mgmt_view_user_credentials (view_user VARCHAR2(30), view_user_password VARCHAR2(30));
INSERT INTO mgmt_view_user_credentials (view_user, view_user_password)
  SELECT 'MGMT_VIEW', RAWTOHEX(SECURE_RAND(8)) FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM mgmt_view_user_credentials);
CREATE SCHEMA IF NOT EXISTS mgmt_view_priv;
-- GET_VIEW_USER_CREDS(user OUT, password OUT): the view user's name and password (its row: column i
-- for parameter i).
CREATE ALIAS IF NOT EXISTS mgmt_view_priv.get_view_user_creds AS $$
java.sql.ResultSet getViewUserCreds(java.sql.Connection c, String user, String password) throws java.sql.SQLException
{
    return c.createStatement().executeQuery("SELECT view_user, view_user_password FROM mgmt_view_user_credentials");
}
$$;
-- SETEMVIEWUSERCONTEXT(user, mode, view user, view password): the console user of a view connection.
CREATE ALIAS IF NOT EXISTS SETEMVIEWUSERCONTEXT AS $$
void setEMViewUserContext(java.sql.Connection c, String user, Integer mode, String viewUser, String viewPassword)
    throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("SET @EM_USER = ?");
    p.setString(1, user);
    p.execute();
}
$$;
CREATE SCHEMA IF NOT EXISTS mgmt_user;
CREATE ALIAS IF NOT EXISTS mgmt_user.get_current_em_user AS $$
String getCurrentEmUser(java.sql.Connection c) throws java.sql.SQLException
{
    java.sql.ResultSet r = c.createStatement().executeQuery("SELECT @EM_USER");
    return r.next() ? r.getString(1) : null;
}
$$;
-- HAS_PRIV(user, priv [, target guid | target name, type]): 1 when the user is a super user or holds
-- the privilege (on the target, a target privilege also by a greater one), himself or by one of his
-- roles (mgmt_role_grants, the administration area's), else 0. A guid is hexadecimal text (a RAW
-- column is passed as RAWTOHEX(guid)).
CREATE ALIAS IF NOT EXISTS mgmt_user.has_priv AS $$
int hasPriv(java.sql.Connection c, String user, String priv, String... target) throws java.sql.SQLException
{
    String guid = target.length > 0 ? target[0] : null;
    if (target.length > 1)
    {
        java.sql.PreparedStatement t = c.prepareStatement(
            "SELECT target_guid FROM mgmt_targets WHERE target_name = ? AND target_type = ?");
        t.setString(1, target[0]);
        t.setString(2, target[1]);
        java.sql.ResultSet r = t.executeQuery();
        guid = r.next() ? r.getString(1) : null;
    }
    String implied = "VIEW_TARGET".equals(priv) ? "'VIEW_TARGET','OPERATOR_TARGET','FULL_TARGET'"
        : "OPERATOR_TARGET".equals(priv) ? "'OPERATOR_TARGET','FULL_TARGET'" : "?";
    java.sql.PreparedStatement p = c.prepareStatement("SELECT COUNT(*) FROM mgmt_priv_grants WHERE (grantee = ? OR grantee IN "
        + "(SELECT granted_role FROM mgmt_role_grants WHERE grantee = ?)) "
        + "AND (priv_name = 'SUPER_USER' OR (priv_name IN (" + implied + ") AND (CAST(? AS VARCHAR) IS NULL OR UPPER(RAWTOHEX(guid)) = UPPER(?))))");
    int i = 1;
    p.setString(i++, user == null ? null : user.toUpperCase());
    p.setString(i++, user == null ? null : user.toUpperCase());
    if (implied.equals("?"))
        p.setString(i++, priv);
    p.setString(i++, guid);
    p.setString(i++, guid);
    java.sql.ResultSet r = p.executeQuery();
    return r.next() && r.getInt(1) > 0 ? 1 : 0;
}
$$;
-- HAS_PRIV(user, priv, guids) with a CURSOR result (the driver's NAME$CURSOR form): the guids of the array
-- (a MGMT_USER_GUID_ARRAY of RAWs) on which the user holds the privilege.
CREATE ALIAS IF NOT EXISTS mgmt_user.has_priv$cursor AS $$
java.sql.ResultSet hasPrivCursor(java.sql.Connection c, String user, String priv, byte[][] guids) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("SELECT C1 FROM UNNEST(CAST(? AS VARBINARY ARRAY)) "
        + "WHERE MGMT_USER.HAS_PRIV(?, ?, RAWTOHEX(C1)) = 1");
    p.setObject(1, guids);
    p.setString(2, user);
    p.setString(3, priv);
    return p.executeQuery();
}
$$;

-- The licence agreement of each user (Console, LicenseData) and the packs set up (LicenseManager).
CREATE TABLE IF NOT EXISTS mgmt_licenses (username VARCHAR2(256) PRIMARY KEY, i_agree VARCHAR2(3));
CREATE TABLE IF NOT EXISTS mgmt_admin_licenses (pack_name VARCHAR2(64) PRIMARY KEY);
CREATE SCHEMA IF NOT EXISTS emd_mntr;
-- UPDATE_USER_LICENSE(user, agreed, packs): the user's answer; the packs (when given) set up.
CREATE ALIAS IF NOT EXISTS emd_mntr.update_user_license AS $$
void updateUserLicense(java.sql.Connection c, String user, String agreed, String[] packs) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("MERGE INTO mgmt_licenses (username, i_agree) KEY (username) VALUES (?, ?)");
    p.setString(1, user);
    p.setString(2, agreed);
    p.execute();
    if (packs == null)
        return;
    c.createStatement().execute("DELETE FROM mgmt_admin_licenses");
    p = c.prepareStatement("INSERT INTO mgmt_admin_licenses (pack_name) VALUES (?)");
    for (String pack : packs)
    {
        p.setString(1, pack);
        p.execute();
    }
}
$$;

-- The management packs (built in): their definitions and the target types they are licensed for.
CREATE TABLE IF NOT EXISTS mgmt_license_definitions (pack_label VARCHAR2(64) PRIMARY KEY,
  target_type VARCHAR2(64), pack_display_label VARCHAR2(128), pack_label_nlsid VARCHAR2(64),
  pack_description VARCHAR2(1024), pack_description_nlsid VARCHAR2(64));
MERGE INTO mgmt_license_definitions (pack_label, target_type, pack_display_label, pack_label_nlsid,
  pack_description_nlsid) KEY (pack_label) VALUES
  ('db_diag', 'oracle_database', 'Database Diagnostics Pack', 'DB_DIAG_LABEL', 'DB_DIAG_DESC'),
  ('db_tuning', 'oracle_database', 'Database Tuning Pack', 'DB_TUNING_LABEL', 'DB_TUNING_DESC'),
  ('db_config', 'oracle_database', 'Database Configuration Pack', 'DB_CONFIG_LABEL', 'DB_CONFIG_DESC'),
  ('as_diag', 'oracle_ias', 'Application Server Diagnostics Pack', 'AS_DIAG_LABEL', 'AS_DIAG_DESC'),
  ('as_config', 'oracle_ias', 'Application Server Configuration Pack', 'AS_CONFIG_LABEL', 'AS_CONFIG_DESC');
CREATE TABLE IF NOT EXISTS mgmt_licensable_target_types (target_type VARCHAR2(64) PRIMARY KEY,
  pack_target_type VARCHAR2(64));
MERGE INTO mgmt_licensable_target_types (target_type, pack_target_type) KEY (target_type) VALUES
  ('oracle_database', 'oracle_database'), ('rac_database', 'oracle_database'), ('oracle_ias', 'oracle_ias');
CREATE SCHEMA IF NOT EXISTS mgmt_license;
-- SAVE_SETUP_DATA(packs): the packs set up; GET_LICENSES_DATA(setup, definitions, licensable types:
-- CURSORs).
CREATE ALIAS IF NOT EXISTS mgmt_license.save_setup_data AS $$
void saveSetupData(java.sql.Connection c, String[] packs) throws java.sql.SQLException
{
    c.createStatement().execute("DELETE FROM mgmt_admin_licenses");
    java.sql.PreparedStatement p = c.prepareStatement("INSERT INTO mgmt_admin_licenses (pack_name) VALUES (?)");
    for (String pack : packs)
    {
        p.setString(1, pack);
        p.execute();
    }
}
$$;
CREATE ALIAS IF NOT EXISTS mgmt_license.get_licenses_data AS $$
java.sql.ResultSet getLicensesData(java.sql.Connection c, String setup, String definitions, String types)
    throws java.sql.SQLException
{
    return c.createStatement().executeQuery("SELECT 'SELECT pack_name FROM mgmt_admin_licenses', "
        + "'SELECT * FROM mgmt_license_definitions', 'SELECT * FROM mgmt_licensable_target_types'");
}
$$;

-- Targets, their availability (0 down, 1 up, 2 unknown ... 5 blackout), current severities (20
-- warning, 25 critical) and metric errors (the home page; an area's script adds its columns).
CREATE TABLE IF NOT EXISTS mgmt_targets (target_guid RAW(16) PRIMARY KEY, target_name VARCHAR2(256),
  target_type VARCHAR2(64), type_meta_ver VARCHAR2(8), type_display_name VARCHAR2(128),
  display_name VARCHAR2(256), host_name VARCHAR2(256), emd_url VARCHAR2(1024), timezone_region VARCHAR2(64),
  owner VARCHAR2(256), broken_reason NUMBER DEFAULT 0, broken_str VARCHAR2(256), last_load_time DATE,
  UNIQUE (target_name, target_type));
CREATE TABLE IF NOT EXISTS mgmt_current_availability (target_guid RAW(16) PRIMARY KEY,
  current_status NUMBER(2), start_collection_timestamp DATE);
CREATE TABLE IF NOT EXISTS mgmt_current_severity (target_guid RAW(16), metric_guid RAW(16),
  key_value VARCHAR2(256), collection_timestamp DATE, severity_code NUMBER(2), message VARCHAR2(4000));
CREATE TABLE IF NOT EXISTS mgmt_current_metric_errors (target_guid RAW(16), metric_guid RAW(16),
  coll_name VARCHAR2(64), collection_timestamp DATE, metric_error_message VARCHAR2(4000));
-- GET_CONSOLE_HOMEPAGE_INFO(type, groups OUT, types, availability, severities, metric errors,
-- hosts by broken reason: CURSORs) over the targets the user may view: the types of all of them, the
-- rest of those of the type (all when null).
CREATE ALIAS IF NOT EXISTS emd_mntr.get_console_homepage_info AS $$
java.sql.ResultSet getConsoleHomepageInfo(java.sql.Connection c, String type, Integer groups, String types,
    String avail, String severities, String errors, String broken) throws java.sql.SQLException
{
    String visible = " FROM mgmt_targets t WHERE (CAST(? AS VARCHAR) IS NULL OR t.target_type = ?)"
        + " AND MGMT_USER.HAS_PRIV(MGMT_USER.GET_CURRENT_EM_USER(), 'VIEW_TARGET', RAWTOHEX(t.target_guid)) = 1";
    String group = "t.target_type IN ('composite', 'host_group', 'oracle_database_group')";
    java.sql.PreparedStatement n = c.prepareStatement("SELECT COUNT(*)" + visible + " AND " + group);
    n.setString(1, type);
    n.setString(2, type);
    java.sql.ResultSet r = n.executeQuery();
    r.next();
    String[] cursors = {
        "SELECT DISTINCT t.target_type, t.type_display_name, CASE WHEN " + group + " THEN 1 ELSE 0 END is_group"
            + visible.replace("(CAST(? AS VARCHAR) IS NULL OR t.target_type = ?) AND ", ""),
        "SELECT a.current_status, COUNT(*) count FROM mgmt_current_availability a JOIN ("
            + "SELECT t.target_guid" + visible + ") v ON v.target_guid = a.target_guid GROUP BY a.current_status",
        "SELECT s.severity_code, COUNT(*) count FROM mgmt_current_severity s JOIN ("
            + "SELECT t.target_guid" + visible + ") v ON v.target_guid = s.target_guid GROUP BY s.severity_code",
        "SELECT COUNT(*) count FROM mgmt_current_metric_errors e JOIN ("
            + "SELECT t.target_guid" + visible + ") v ON v.target_guid = e.target_guid",
        "SELECT CASE WHEN t.broken_reason = 0 THEN 0 ELSE 1 END broken_reason, COUNT(*) count"
            + visible + " AND t.target_type = 'host' GROUP BY CASE WHEN t.broken_reason = 0 THEN 0 ELSE 1 END" };
    java.sql.PreparedStatement row = c.prepareStatement("SELECT CAST(? AS VARCHAR), CAST(? AS INT), CAST(? AS JAVA_OBJECT), "
        + "CAST(? AS JAVA_OBJECT), CAST(? AS JAVA_OBJECT), CAST(? AS JAVA_OBJECT), CAST(? AS JAVA_OBJECT)");
    row.setString(1, type);
    row.setInt(2, r.getInt(1));
    row.setObject(3, new Object[] { cursors[0] }, java.sql.Types.JAVA_OBJECT);
    for (int i = 1; i < cursors.length; i++)
        row.setObject(3 + i, new Object[] { cursors[i], type, type }, java.sql.Types.JAVA_OBJECT);
    return row.executeQuery();
}
$$;

-- The management service: its registration and heartbeats (MGMT_FAILOVER), its parameters
-- (OMSHandshake) and its log (MGMT_LOG); the notification queues it listens on are in services.sql.
CREATE TABLE IF NOT EXISTS mgmt_failover_table (failover_id NUMBER PRIMARY KEY, host_url VARCHAR2(256),
  oms_url VARCHAR2(1024), heartbeat_interval NUMBER, last_timestamp DATE);
CREATE SEQUENCE IF NOT EXISTS mgmt_failover_id_seq;
CREATE SCHEMA IF NOT EXISTS mgmt_failover;
CREATE ALIAS IF NOT EXISTS mgmt_failover.register AS $$
long register(java.sql.Connection c, String host, String url, int interval) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("SELECT failover_id FROM mgmt_failover_table WHERE host_url = ?");
    p.setString(1, host);
    java.sql.ResultSet r = p.executeQuery();
    long id;
    if (r.next())
        id = r.getLong(1);
    else
    {
        r = c.createStatement().executeQuery("SELECT NEXT VALUE FOR mgmt_failover_id_seq");
        r.next();
        id = r.getLong(1);
    }
    p = c.prepareStatement("MERGE INTO mgmt_failover_table (failover_id, host_url, oms_url, heartbeat_interval, "
        + "last_timestamp) KEY (failover_id) VALUES (?, ?, ?, ?, CURRENT_TIMESTAMP)");
    p.setLong(1, id);
    p.setString(2, host);
    p.setString(3, url);
    p.setInt(4, interval);
    p.execute();
    return id;
}
$$;
CREATE ALIAS IF NOT EXISTS mgmt_failover.heartbeat AS $$
int heartbeat(java.sql.Connection c, long id) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("UPDATE mgmt_failover_table SET last_timestamp = CURRENT_TIMESTAMP WHERE failover_id = ?");
    p.setLong(1, id);
    return p.executeUpdate();
}
$$;
CREATE TABLE IF NOT EXISTS mgmt_parameters (parameter_name VARCHAR2(64) PRIMARY KEY,
  parameter_value VARCHAR2(1024), parameter_comment VARCHAR2(1024));
CREATE TABLE IF NOT EXISTS mgmt_oms_parameters (host_url VARCHAR2(256), name VARCHAR2(64),
  value VARCHAR2(1024), timestamp DATE DEFAULT CURRENT_TIMESTAMP);
CREATE TABLE IF NOT EXISTS mgmt_system_performance_log (job_name VARCHAR2(64), time DATE,
  duration NUMBER, is_total VARCHAR2(1), name VARCHAR2(128), value NUMBER, client_data VARCHAR2(256));
CREATE SCHEMA IF NOT EXISTS mgmt_log;
CREATE ALIAS IF NOT EXISTS mgmt_log.log_performance AS $$
void logPerformance(java.sql.Connection c, String job, java.math.BigDecimal duration, java.sql.Timestamp time, String isTotal,
    String name, java.math.BigDecimal value, String unused1, String unused2, String unused3, String clientData) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("INSERT INTO mgmt_system_performance_log "
        + "(job_name, time, duration, is_total, name, value, client_data) VALUES (?, ?, ?, ?, ?, ?, ?)");
    p.setString(1, job);
    p.setTimestamp(2, time);
    p.setObject(3, duration);
    p.setString(4, isTotal);
    p.setString(5, name);
    p.setObject(6, value);
    p.setString(7, clientData);
    p.execute();
}
$$;

-- The security package (install passwords, agent keys, the certificate authority).
RUNSCRIPT FROM 'classpath:/oracle/sysman/emdrep/sql/em_sec.sql';

-- The areas of the console: each area runs its script (<area>.sql beside this one) by one line in
-- its section: RUNSCRIPT FROM 'classpath:/oracle/sysman/emdrep/sql/<area>.sql';

-- area: monitoring
RUNSCRIPT FROM 'classpath:/oracle/sysman/emdrep/sql/monitoring.sql';

-- area: administration
RUNSCRIPT FROM 'classpath:/oracle/sysman/emdrep/sql/admin.sql';

-- area: preferences and jobs
RUNSCRIPT FROM 'classpath:/oracle/sysman/emdrep/sql/prefjobs.sql';
RUNSCRIPT FROM 'classpath:/oracle/sysman/emdrep/sql/jobs.sql';

-- area: configuration management
RUNSCRIPT FROM 'classpath:/oracle/sysman/emdrep/sql/ecm.sql';

-- area: targets
RUNSCRIPT FROM 'classpath:/oracle/sysman/emdrep/sql/targets.sql';

-- area: web applications
RUNSCRIPT FROM 'classpath:/oracle/sysman/emdrep/sql/webapp.sql';

-- console services
RUNSCRIPT FROM 'classpath:/oracle/sysman/emdrep/sql/services.sql';
