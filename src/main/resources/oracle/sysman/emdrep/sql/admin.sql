-- The console's administration area (run by repository.sql): administrators and roles with their
-- privileges (MGMT_USER), blackouts (MGMT_BLACKOUT_UI), notification methods (MGMT_PREFERENCES'
-- device procedures), composite targets, agents, repository passwords and licence setup. Each
-- procedure is an engine alias doing its reads and writes here; nothing is seeded.

-- Administrators: a console user is an engine user (RepositoryLoginAssistant signs on by
-- connecting as him), a row of mgmt_created_users, his grants (mgmt_priv_grants) and roles.
ALTER TABLE mgmt_targets ADD COLUMN IF NOT EXISTS is_group NUMBER(1) DEFAULT 0;
-- DBA_USERS: the engine's users (the wizard asks whether an administrator's name is one).
CREATE VIEW IF NOT EXISTS dba_users AS SELECT user_name username FROM INFORMATION_SCHEMA.USERS;
CREATE TABLE IF NOT EXISTS mgmt_roles (role_name VARCHAR2(256) PRIMARY KEY, description VARCHAR2(256));
CREATE TABLE IF NOT EXISTS mgmt_role_grants (grantee VARCHAR2(256), granted_role VARCHAR2(256),
  PRIMARY KEY (grantee, granted_role));
-- A device a user is notified by: type 1 long e-mail, 5 short e-mail, 2 OS command, 3 SNMP trap,
-- 4 PL/SQL procedure (the notification delivery reads them by device_name and profile_name).
CREATE TABLE IF NOT EXISTS mgmt_notify_devices (device_name VARCHAR2(256), profile_name VARCHAR2(256),
  type NUMBER(2), device_description VARCHAR2(256), email_address VARCHAR2(256), program VARCHAR2(1024),
  plsql_proc VARCHAR2(256), snmp_host VARCHAR2(256), snmp_port NUMBER, snmp_community VARCHAR2(256),
  status NUMBER DEFAULT 1, contact_timestamp DATE, status_message VARCHAR2(1024),
  PRIMARY KEY (device_name, profile_name));
-- The jobs a user owns (the job system's table, listed when the user is deleted).
CREATE TABLE IF NOT EXISTS mgmt_job (job_id RAW(16) PRIMARY KEY, job_name VARCHAR2(64), job_owner VARCHAR2(256),
  job_description VARCHAR2(2000), job_type VARCHAR2(32), is_library NUMBER DEFAULT 0, is_corrective_action NUMBER DEFAULT 0,
  job_status NUMBER DEFAULT 0, expired NUMBER DEFAULT 0, nested NUMBER DEFAULT 0, system_job NUMBER DEFAULT 0,
  execution_timeout NUMBER, schedule_id RAW(16), timezone_region VARCHAR2(64));
CREATE SCHEMA IF NOT EXISTS mgmt_user;
-- GET_USERS(CURSOR): each administrator and 1 when he is being deleted.
CREATE ALIAS IF NOT EXISTS mgmt_user.get_users AS $$
java.sql.ResultSet getUsers(java.sql.Connection c) throws java.sql.SQLException
{
    return c.createStatement().executeQuery("SELECT user_name, 0 FROM mgmt_created_users ORDER BY user_name");
}
$$;
-- CREATE_USER(name, password, e-mail addresses, roles, privileges [, authentication]) and
-- MODIFY_USER(name, password, e-mail addresses, roles, privileges): the engine user (signed on
-- with the password; a modify with no password keeps it) and what the console knows of him. A
-- privilege is (name, type: 0 system, 1 target, 2 group, guid, target name, target type,
-- user-defined).
CREATE ALIAS IF NOT EXISTS mgmt_user.create_user AS $$
void createUser(java.sql.Connection c, String name, String password, String[] emails, String[] roles,
    String[][] privs, Integer... auth) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("SELECT COUNT(*) FROM mgmt_created_users WHERE user_name = ?");
    p.setString(1, name.toUpperCase());
    java.sql.ResultSet r = p.executeQuery();
    r.next();
    if (r.getInt(1) > 0)
        throw new java.sql.SQLException("ORA-20203: the user " + name.toUpperCase() + " exists", "72000", 20203);
    p = c.prepareStatement("CREATE USER IF NOT EXISTS \"" + name.toUpperCase().replace("\"", "") + "\" PASSWORD ?");
    p.setString(1, password);
    p.execute();
    p = c.prepareStatement("INSERT INTO mgmt_created_users (user_name) VALUES (?)");
    p.setString(1, name.toUpperCase());
    p.execute();
    p = c.prepareStatement("CALL mgmt_user.modify_user(?, NULL, ?, ?, ?)");
    p.setString(1, name);
    p.setObject(2, emails);
    p.setObject(3, roles);
    p.setObject(4, privs);
    p.execute();
}
$$;
CREATE ALIAS IF NOT EXISTS mgmt_user.modify_user AS $$
void modifyUser(java.sql.Connection c, String name, String password, String[] emails, String[] roles,
    String[][] privs) throws java.sql.SQLException
{
    String user = name.toUpperCase();
    java.sql.PreparedStatement p = c.prepareStatement("SELECT COUNT(*) FROM mgmt_created_users WHERE user_name = ?");
    p.setString(1, user);
    java.sql.ResultSet r = p.executeQuery();
    r.next();
    if (r.getInt(1) == 0)
        throw new java.sql.SQLException("ORA-20217: the user " + user + " does not exist", "72000", 20217);
    if (password != null && password.length() > 0)
    {
        p = c.prepareStatement("ALTER USER \"" + user.replace("\"", "") + "\" SET PASSWORD ?");
        p.setString(1, password);
        p.execute();
    }
    String[] clear = { "DELETE FROM mgmt_priv_grants WHERE grantee = ?", "DELETE FROM mgmt_role_grants WHERE grantee = ?",
                       "DELETE FROM mgmt_notify_devices WHERE profile_name = ? AND type IN (1, 5)" };
    for (String sql : clear)
    {
        p = c.prepareStatement(sql);
        p.setString(1, user);
        p.execute();
    }
    p = c.prepareStatement("INSERT INTO mgmt_notify_devices (device_name, profile_name, type, email_address) VALUES (?, ?, 1, ?)");
    for (String email : emails)
    {
        p.setString(1, email);
        p.setString(2, user);
        p.setString(3, email);
        p.execute();
    }
    p = c.prepareStatement("INSERT INTO mgmt_role_grants (grantee, granted_role) VALUES (?, ?)");
    for (String role : roles)
    {
        p.setString(1, user);
        p.setString(2, role);
        p.execute();
    }
    p = c.prepareStatement("INSERT INTO mgmt_priv_grants (grantee, grantor, priv_name, guid) VALUES (?, "
        + "MGMT_USER.GET_CURRENT_EM_USER(), ?, (SELECT target_guid FROM mgmt_targets WHERE target_name = ? AND target_type = ?))");
    for (String[] priv : privs)
    {
        p.setString(1, user);
        p.setString(2, priv[0]);
        p.setString(3, priv[3]);
        p.setString(4, priv[4]);
        p.execute();
    }
}
$$;
-- The built-in privileges by type (0 system, 1 target, 2 group); a grant to a role has
-- grantee_is_role 1 (the migration from a 4.x repository reads the users' grants with their types).
CREATE TABLE IF NOT EXISTS mgmt_privs (priv_name VARCHAR2(64) PRIMARY KEY, priv_type NUMBER(1));
MERGE INTO mgmt_privs (priv_name, priv_type) KEY (priv_name) VALUES ('SUPER_USER', 0), ('VIEW_ANY_TARGET', 0),
  ('CREATE_TARGET', 0), ('USE_ANY_BEACON', 0), ('VIEW_TARGET', 1), ('OPERATOR_TARGET', 1), ('FULL_TARGET', 1),
  ('CREATE_TARGET_IN_GROUP', 2), ('MANAGE_TARGET_GROUP', 2);
ALTER TABLE mgmt_priv_grants ADD COLUMN IF NOT EXISTS grantee_is_role NUMBER(1) DEFAULT 0;
-- GRANT_PRIV(name, privilege, target name, target type, option): the privilege on the target (none:
-- a system privilege) granted to the administrator, unless he holds it; the option is not read.
CREATE ALIAS IF NOT EXISTS mgmt_user.grant_priv AS $$
void grantPriv(java.sql.Connection c, String name, String priv, String target, String type, Integer option)
    throws java.sql.SQLException
{
    String user = name.toUpperCase();
    java.sql.PreparedStatement p = c.prepareStatement("SELECT COUNT(*) FROM mgmt_created_users WHERE user_name = ?");
    p.setString(1, user);
    java.sql.ResultSet r = p.executeQuery();
    r.next();
    if (r.getInt(1) == 0)
        throw new java.sql.SQLException("ORA-20217: the user " + user + " does not exist", "72000", 20217);
    p = c.prepareStatement("SELECT target_guid FROM mgmt_targets WHERE target_name = ? AND target_type = ?");
    p.setString(1, target);
    p.setString(2, type);
    r = p.executeQuery();
    byte[] guid = r.next() ? r.getBytes(1) : null;
    if (target != null && guid == null)
        throw new java.sql.SQLException("ORA-20206: target " + target + " (" + type + ") does not exist", "72000", 20206);
    p = c.prepareStatement("INSERT INTO mgmt_priv_grants (grantee, grantor, priv_name, guid) SELECT ?, "
        + "MGMT_USER.GET_CURRENT_EM_USER(), ?, ? FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM mgmt_priv_grants "
        + "WHERE grantee = ? AND priv_name = ? AND guid IS NOT DISTINCT FROM ?)");
    p.setString(1, user);
    p.setString(2, priv);
    p.setBytes(3, guid);
    p.setString(4, user);
    p.setString(5, priv);
    p.setBytes(6, guid);
    p.execute();
}
$$;
-- DROP_USER(name): the administrator, his engine user, grants, roles and devices.
CREATE ALIAS IF NOT EXISTS mgmt_user.drop_user AS $$
void dropUser(java.sql.Connection c, String name) throws java.sql.SQLException
{
    String user = name.toUpperCase();
    String[] drop = { "DELETE FROM mgmt_created_users WHERE user_name = ?", "DELETE FROM mgmt_priv_grants WHERE grantee = ?",
                      "DELETE FROM mgmt_role_grants WHERE grantee = ?", "DELETE FROM mgmt_notify_devices WHERE profile_name = ?" };
    for (String sql : drop)
    {
        java.sql.PreparedStatement p = c.prepareStatement(sql);
        p.setString(1, user);
        p.execute();
    }
    c.createStatement().execute("DROP USER IF EXISTS \"" + user.replace("\"", "") + "\"");
}
$$;
-- GET_USER_ROLES(name, CURSOR): the roles granted to the administrator (or role).
CREATE ALIAS IF NOT EXISTS mgmt_user.get_user_roles AS $$
java.sql.ResultSet getUserRoles(java.sql.Connection c, String name) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("SELECT granted_role FROM mgmt_role_grants WHERE grantee = UPPER(?) ORDER BY 1");
    p.setString(1, name);
    return p.executeQuery();
}
$$;
-- GET_USER_PRIVS(name, type, user-defined, CURSOR): the grantee's privileges as (name, type,
-- user-defined, target name, target type).
CREATE ALIAS IF NOT EXISTS mgmt_user.get_user_privs AS $$
java.sql.ResultSet getUserPrivs(java.sql.Connection c, String name, int type, int userDefined) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("SELECT g.priv_name, CASE WHEN g.guid IS NULL THEN 0 "
        + "WHEN g.priv_name IN ('CREATE_TARGET_IN_GROUP', 'MANAGE_TARGET_GROUP') THEN 2 ELSE 1 END, 0, t.target_name, t.target_type "
        + "FROM mgmt_priv_grants g LEFT JOIN mgmt_targets t ON t.target_guid = g.guid WHERE g.grantee = UPPER(?)");
    p.setString(1, name);
    return p.executeQuery();
}
$$;
-- GET_PRIVS(type, user-defined, names OUT): the user-defined target privileges (none are defined).
CREATE ALIAS IF NOT EXISTS mgmt_user.get_privs AS $$
java.sql.ResultSet getPrivs(java.sql.Connection c, int type, int userDefined, String names) throws java.sql.SQLException
{
    return c.createStatement().executeQuery("SELECT CAST(ARRAY[] AS VARCHAR ARRAY)");
}
$$;
-- GET_ROLES(CURSOR): each role and its description.
CREATE ALIAS IF NOT EXISTS mgmt_user.get_roles AS $$
java.sql.ResultSet getRoles(java.sql.Connection c) throws java.sql.SQLException
{
    return c.createStatement().executeQuery("SELECT role_name, description FROM mgmt_roles ORDER BY role_name");
}
$$;
-- CREATE_ROLE(name, description, roles, privileges, users) and MODIFY_ROLE(...): the role, the
-- roles and privileges granted to it and the administrators it is granted to (a null list is
-- kept as it is); DROP_ROLE(name).
CREATE ALIAS IF NOT EXISTS mgmt_user.create_role AS $$
void createRole(java.sql.Connection c, String name, String description, String[] roles, String[][] privs,
    String[] users) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("INSERT INTO mgmt_roles (role_name, description) VALUES (UPPER(?), ?)");
    p.setString(1, name);
    p.setString(2, description);
    p.execute();
    p = c.prepareStatement("CALL mgmt_user.modify_role(?, ?, ?, ?, ?)");
    p.setString(1, name);
    p.setString(2, description);
    p.setObject(3, roles);
    p.setObject(4, privs);
    p.setObject(5, users);
    p.execute();
}
$$;
CREATE ALIAS IF NOT EXISTS mgmt_user.modify_role AS $$
void modifyRole(java.sql.Connection c, String name, String description, String[] roles, String[][] privs,
    String[] users) throws java.sql.SQLException
{
    String role = name.toUpperCase();
    java.sql.PreparedStatement p = c.prepareStatement("UPDATE mgmt_roles SET description = ? WHERE role_name = ?");
    p.setString(1, description);
    p.setString(2, role);
    if (p.executeUpdate() == 0)
        throw new java.sql.SQLException("ORA-20218: the role " + role + " does not exist", "72000", 20218);
    if (roles != null)
    {
        p = c.prepareStatement("DELETE FROM mgmt_role_grants WHERE grantee = ?");
        p.setString(1, role);
        p.execute();
        p = c.prepareStatement("INSERT INTO mgmt_role_grants (grantee, granted_role) VALUES (?, ?)");
        for (String granted : roles)
        {
            p.setString(1, role);
            p.setString(2, granted);
            p.execute();
        }
    }
    if (privs != null)
    {
        p = c.prepareStatement("DELETE FROM mgmt_priv_grants WHERE grantee = ?");
        p.setString(1, role);
        p.execute();
        p = c.prepareStatement("INSERT INTO mgmt_priv_grants (grantee, grantor, priv_name, guid) VALUES (?, "
            + "MGMT_USER.GET_CURRENT_EM_USER(), ?, (SELECT target_guid FROM mgmt_targets WHERE target_name = ? AND target_type = ?))");
        for (String[] priv : privs)
        {
            p.setString(1, role);
            p.setString(2, priv[0]);
            p.setString(3, priv[3]);
            p.setString(4, priv[4]);
            p.execute();
        }
    }
    if (users != null)
    {
        p = c.prepareStatement("DELETE FROM mgmt_role_grants WHERE granted_role = ? AND grantee IN (SELECT user_name FROM mgmt_created_users)");
        p.setString(1, role);
        p.execute();
        p = c.prepareStatement("INSERT INTO mgmt_role_grants (grantee, granted_role) VALUES (UPPER(?), ?)");
        for (String user : users)
        {
            p.setString(1, user);
            p.setString(2, role);
            p.execute();
        }
    }
}
$$;
CREATE ALIAS IF NOT EXISTS mgmt_user.drop_role AS $$
void dropRole(java.sql.Connection c, String name) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("DELETE FROM mgmt_roles WHERE role_name = UPPER(?)");
    p.setString(1, name);
    p.execute();
    p = c.prepareStatement("DELETE FROM mgmt_priv_grants WHERE grantee = UPPER(?)");
    p.setString(1, name);
    p.execute();
    p = c.prepareStatement("DELETE FROM mgmt_role_grants WHERE grantee = UPPER(?) OR granted_role = UPPER(?)");
    p.setString(1, name);
    p.setString(2, name);
    p.execute();
}
$$;
-- GET_ROLES_FOR_ROLE(name, available CURSOR, granted CURSOR), GET_ROLE_USERS(name, available
-- CURSOR, granted CURSOR) and GET_ROLE_GRANTS(name, privileges CURSOR, CURSOR): each CURSOR's
-- query with its binds.
CREATE ALIAS IF NOT EXISTS mgmt_user.get_roles_for_role AS $$
java.sql.ResultSet getRolesForRole(java.sql.Connection c, String name, String available, String granted) throws java.sql.SQLException
{
    java.sql.PreparedStatement row = c.prepareStatement("SELECT CAST(? AS VARCHAR), CAST(? AS JAVA_OBJECT), CAST(? AS JAVA_OBJECT)");
    row.setString(1, name);
    row.setObject(2, new Object[] { "SELECT role_name FROM mgmt_roles WHERE role_name <> UPPER(?) ORDER BY 1", name },
                  java.sql.Types.JAVA_OBJECT);
    row.setObject(3, new Object[] { "SELECT granted_role FROM mgmt_role_grants WHERE grantee = UPPER(?) ORDER BY 1", name },
                  java.sql.Types.JAVA_OBJECT);
    return row.executeQuery();
}
$$;
CREATE ALIAS IF NOT EXISTS mgmt_user.get_role_users AS $$
java.sql.ResultSet getRoleUsers(java.sql.Connection c, String name, String available, String granted) throws java.sql.SQLException
{
    java.sql.PreparedStatement row = c.prepareStatement("SELECT CAST(? AS VARCHAR), CAST(? AS JAVA_OBJECT), CAST(? AS JAVA_OBJECT)");
    row.setString(1, name);
    row.setObject(2, new Object[] { "SELECT user_name FROM mgmt_created_users ORDER BY 1" }, java.sql.Types.JAVA_OBJECT);
    row.setObject(3, new Object[] { "SELECT g.grantee FROM mgmt_role_grants g JOIN mgmt_created_users u ON u.user_name = g.grantee "
        + "WHERE g.granted_role = UPPER(?) ORDER BY 1", name }, java.sql.Types.JAVA_OBJECT);
    return row.executeQuery();
}
$$;
CREATE ALIAS IF NOT EXISTS mgmt_user.get_role_grants AS $$
java.sql.ResultSet getRoleGrants(java.sql.Connection c, String name, String privs, String other) throws java.sql.SQLException
{
    java.sql.PreparedStatement row = c.prepareStatement("SELECT CAST(? AS VARCHAR), CAST(? AS JAVA_OBJECT), CAST(? AS JAVA_OBJECT)");
    row.setString(1, name);
    row.setObject(2, new Object[] { "SELECT g.priv_name, CASE WHEN g.guid IS NULL THEN 0 WHEN g.priv_name IN "
        + "('CREATE_TARGET_IN_GROUP', 'MANAGE_TARGET_GROUP') THEN 2 ELSE 1 END, 0, t.target_name, t.target_type "
        + "FROM mgmt_priv_grants g LEFT JOIN mgmt_targets t ON t.target_guid = g.guid WHERE g.grantee = UPPER(?)", name },
                  java.sql.Types.JAVA_OBJECT);
    row.setObject(3, new Object[] { "SELECT NULL FROM DUAL WHERE 1 = 0" }, java.sql.Types.JAVA_OBJECT);
    return row.executeQuery();
}
$$;
-- A user's choice of a target type's summary metrics, in his order (the web applications' correlation
-- reads it; without one the type's summary metrics are shown), and GET_METRIC_PREFS_ALIAS(user, type):
-- the user whose choice stands for the user, his own.
CREATE TABLE IF NOT EXISTS mgmt_user_type_metric_prefs (user_name VARCHAR2(256), target_type VARCHAR2(64),
  metric_guid RAW(16), display_order NUMBER);
CREATE ALIAS IF NOT EXISTS mgmt_user.get_metric_prefs_alias AS $$
String getMetricPrefsAlias(String user, String type)
{
    return user;
}
$$;

-- Blackouts (MGMT_BLACKOUT_UI): a blackout of its creator, its schedule and its targets. Status
-- 0 scheduled, 4 started, 10 stopped, 11 ended; frequency 1 once, 2 every interval minutes, 4
-- weekly, 5 monthly, 6 yearly (days and months the days of the week, month or year); duration in
-- minutes, -1 indefinite; duration source 1 the end time, 2 the duration, 3 indefinite.
CREATE TABLE IF NOT EXISTS mgmt_blackout_reasons (reason VARCHAR2(64) PRIMARY KEY);
CREATE TABLE IF NOT EXISTS mgmt_blackouts (blackout_guid RAW(16) DEFAULT RANDOM_UUID() PRIMARY KEY,
  blackout_name VARCHAR2(64), created_by VARCHAR2(256), created_thru VARCHAR2(256), reason VARCHAR2(64),
  blackout_desc VARCHAR2(2000), job_flag NUMBER(1) DEFAULT 0, blackout_status NUMBER(2) DEFAULT 0,
  last_updated_by VARCHAR2(256), frequency_code NUMBER(2) DEFAULT 1, start_time DATE, end_time DATE,
  duration NUMBER DEFAULT -1, duration_source NUMBER DEFAULT 0, timezone_offset NUMBER DEFAULT 0,
  repeat_interval NUMBER DEFAULT 0, days INT ARRAY, months INT ARRAY, occurrence_number NUMBER DEFAULT 1,
  scheduled_time DATE, last_end_time DATE, UNIQUE (blackout_name, created_by));
CREATE TABLE IF NOT EXISTS mgmt_blackout_targets (blackout_guid RAW(16), target_guid RAW(16),
  include_members NUMBER(1) DEFAULT 0);
CREATE SCHEMA IF NOT EXISTS mgmt_blackout_ui;
-- GET_BLACKOUTS(view: 0 active, 1 history, 2 all, CURSOR).
CREATE ALIAS IF NOT EXISTS mgmt_blackout_ui.get_blackouts AS $$
java.sql.ResultSet getBlackouts(java.sql.Connection c, Integer view) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("SELECT blackout_name, reason, created_by, created_thru, last_updated_by, "
        + "timezone_offset, start_time, duration, duration_source, end_time, blackout_status, last_end_time, "
        + "repeat_interval \"INTERVAL\", scheduled_time, frequency_code, blackout_desc FROM mgmt_blackouts "
        + "WHERE COALESCE(?, 0) = 2 OR (COALESCE(?, 0) = 1) = (blackout_status IN (10, 11, 12)) ORDER BY blackout_name");
    p.setObject(1, view);
    p.setObject(2, view);
    return p.executeQuery();
}
$$;
-- GET_TARGET_BLACKOUTS(target name, type, CURSOR): the target's blackouts.
CREATE ALIAS IF NOT EXISTS mgmt_blackout_ui.get_target_blackouts AS $$
java.sql.ResultSet getTargetBlackouts(java.sql.Connection c, String name, String type) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("SELECT b.blackout_name, b.reason, b.created_by, b.created_thru, "
        + "b.last_updated_by, b.blackout_desc, b.timezone_offset, b.start_time, b.duration, b.duration_source, b.end_time, "
        + "b.blackout_status, b.last_end_time, b.repeat_interval \"INTERVAL\", b.scheduled_time, b.frequency_code "
        + "FROM mgmt_blackouts b JOIN mgmt_blackout_targets bt ON bt.blackout_guid = b.blackout_guid "
        + "JOIN mgmt_targets t ON t.target_guid = bt.target_guid WHERE t.target_name = ? AND t.target_type = ? ORDER BY 1");
    p.setString(1, name);
    p.setString(2, type);
    return p.executeQuery();
}
$$;
-- GET_TARGET_TYPES (CURSOR) and GET_BLACKOUT_REASONS (CURSOR): the target types and the reasons.
CREATE ALIAS IF NOT EXISTS mgmt_blackout_ui.get_target_types AS $$
java.sql.ResultSet getTargetTypes(java.sql.Connection c) throws java.sql.SQLException
{
    return c.createStatement().executeQuery("SELECT DISTINCT target_type, type_display_name FROM mgmt_targets ORDER BY 2");
}
$$;
CREATE ALIAS IF NOT EXISTS mgmt_blackout_ui.get_blackout_reasons AS $$
java.sql.ResultSet getBlackoutReasons(java.sql.Connection c) throws java.sql.SQLException
{
    return c.createStatement().executeQuery("SELECT reason FROM mgmt_blackout_reasons ORDER BY 1");
}
$$;
-- GET_BLACKOUT_TARGETS(type, CURSOR): the targets of the type (all when null or all_types) the user may view.
CREATE ALIAS IF NOT EXISTS mgmt_blackout_ui.get_blackout_targets AS $$
java.sql.ResultSet getBlackoutTargets(java.sql.Connection c, String type) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("SELECT target_name, target_type, type_display_name, 0 timezone_delta "
        + "FROM mgmt_targets WHERE (COALESCE(CAST(? AS VARCHAR), 'all_types') = 'all_types' OR target_type = ?) "
        + "AND MGMT_USER.HAS_PRIV(MGMT_USER.GET_CURRENT_EM_USER(), 'VIEW_TARGET', RAWTOHEX(target_guid)) = 1 ORDER BY 1, 2");
    p.setString(1, type);
    p.setString(2, type);
    return p.executeQuery();
}
$$;
-- GET_BLACKOUT_TIMEZONES(targets, CURSOR): the time zone offsets of the targets.
CREATE ALIAS IF NOT EXISTS mgmt_blackout_ui.get_blackout_timezones AS $$
java.sql.ResultSet getBlackoutTimezones(java.sql.Connection c, String[][] targets) throws java.sql.SQLException
{
    return c.createStatement().executeQuery("SELECT 0 timezone_delta, 'GMT' timezone_region FROM DUAL");
}
$$;
-- GET_FLATTENED_TARGETS(targets, CURSOR) and GET_FLAT_TARGETS_HOST(targets, CURSOR, CURSOR): the
-- members of the chosen composite targets, and the other targets on their hosts.
CREATE ALIAS IF NOT EXISTS mgmt_blackout_ui.get_flattened_targets AS $$
java.sql.ResultSet getFlattenedTargets(java.sql.Connection c, String[][] targets) throws java.sql.SQLException
{
    return c.createStatement().executeQuery("SELECT target_name, target_name display_name, target_type, type_display_name, "
        + "0 timezone_delta, CAST(NULL AS VARCHAR) composite_target_name, CAST(NULL AS VARCHAR) composite_target_type, "
        + "0 hierarchy_level FROM mgmt_targets WHERE 1 = 0");
}
$$;
CREATE ALIAS IF NOT EXISTS mgmt_blackout_ui.get_flat_targets_host AS $$
java.sql.ResultSet getFlatTargetsHost(java.sql.Connection c, String[][] hosts, String targets, String counts) throws java.sql.SQLException
{
    StringBuilder in = new StringBuilder("''");
    java.util.List<Object> names = new java.util.ArrayList<Object>();
    for (String[] host : hosts == null ? new String[0][] : hosts)
    {
        in.append(", ?");
        names.add(host[0]);
    }
    String on = " FROM mgmt_targets t WHERE t.target_type <> 'host' AND t.host_name IN (" + in + ")";
    java.util.List<Object> flat = new java.util.ArrayList<Object>(names);
    flat.add(0, "SELECT t.target_name display_name, t.target_name, t.target_type, t.type_display_name, 0 timezone_delta, "
        + "t.host_name host_target_name" + on + " ORDER BY 6, 2");
    java.util.List<Object> count = new java.util.ArrayList<Object>(names);
    count.add(0, "SELECT t.host_name host_target_name, COUNT(*) num_targets" + on + " GROUP BY t.host_name");
    java.sql.PreparedStatement row = c.prepareStatement("SELECT CAST(NULL AS VARCHAR), CAST(? AS JAVA_OBJECT), CAST(? AS JAVA_OBJECT)");
    row.setObject(1, flat.toArray(), java.sql.Types.JAVA_OBJECT);
    row.setObject(2, count.toArray(), java.sql.Types.JAVA_OBJECT);
    return row.executeQuery();
}
$$;
-- GET_BLACKOUT_DETAILS(name, creator, created through, hierarchy, CURSORs: the definition, its
-- targets, the flat list of targets, the occurrences).
CREATE ALIAS IF NOT EXISTS mgmt_blackout_ui.get_blackout_details AS $$
java.sql.ResultSet getBlackoutDetails(java.sql.Connection c, String name, String creator, String thru, Integer hierarchy,
    String definition, String targets, String flat, String occurrences) throws java.sql.SQLException
{
    String blackout = " FROM mgmt_blackouts b WHERE b.blackout_name = ? AND b.created_by = ?";
    String tgts = " FROM mgmt_blackouts b JOIN mgmt_blackout_targets bt ON bt.blackout_guid = b.blackout_guid "
        + "JOIN mgmt_targets t ON t.target_guid = bt.target_guid WHERE b.blackout_name = ? AND b.created_by = ?";
    java.sql.PreparedStatement row = c.prepareStatement("SELECT CAST(? AS VARCHAR), CAST(? AS VARCHAR), CAST(? AS VARCHAR), "
        + "CAST(? AS INT), CAST(? AS JAVA_OBJECT), CAST(? AS JAVA_OBJECT), CAST(? AS JAVA_OBJECT), CAST(? AS JAVA_OBJECT)");
    row.setString(1, name);
    row.setString(2, creator);
    row.setString(3, thru);
    row.setObject(4, hierarchy);
    row.setObject(5, new Object[] { "SELECT b.reason, b.blackout_desc, b.duration, b.duration_source, b.start_time, "
        + "b.timezone_offset, b.end_time, b.blackout_status, b.job_flag, (SELECT COUNT(*) FROM mgmt_blackout_targets bt "
        + "WHERE bt.blackout_guid = b.blackout_guid) actual_num_in_blkout, b.repeat_interval \"INTERVAL\", b.days, b.months, "
        + "b.frequency_code, b.last_updated_by, b.occurrence_number, b.scheduled_time, b.last_end_time" + blackout, name, creator },
        java.sql.Types.JAVA_OBJECT);
    row.setObject(6, new Object[] { "SELECT t.target_name, t.target_type, t.type_display_name, 0 timezone_delta, bt.include_members, "
        + "CAST(NULL AS VARCHAR) composite_target_name, CAST(NULL AS VARCHAR) composite_target_type, 0 hierarchy_level"
        + tgts + " ORDER BY 1", name, creator }, java.sql.Types.JAVA_OBJECT);
    row.setObject(7, new Object[] { "SELECT t.target_name, t.type_display_name, t.target_type, 0 timezone_delta, "
        + "CASE WHEN b.blackout_status = 4 THEN 1 ELSE 0 END blackout_status, 0 job_status, CAST(NULL AS VARCHAR) error_message"
        + tgts + " ORDER BY 1", name, creator },
        java.sql.Types.JAVA_OBJECT);
    row.setObject(8, new Object[] { "SELECT b.occurrence_number, b.start_time, COALESCE(b.last_end_time, b.end_time) end_time"
        + blackout, name, creator }, java.sql.Types.JAVA_OBJECT);
    return row.executeQuery();
}
$$;
-- CHECK_MODIFY_PRIVS, CHECK_DELETE_PRIVS and CHECK_STOP_PRIVS(name, creator, created through): 1
-- when the user may do it; else 20703 no such blackout, 20709 not his, 20710 created by an
-- agent, 20711/20712/20713 not in a state to be changed, deleted or stopped.
CREATE ALIAS IF NOT EXISTS mgmt_blackout_ui.check_privs AS $$
int checkPrivs(java.sql.Connection c, String operation, String name, String creator, String thru) throws java.sql.SQLException
{
    if (thru != null)
        return 20710;
    java.sql.PreparedStatement p = c.prepareStatement("SELECT blackout_status, MGMT_USER.HAS_PRIV(MGMT_USER.GET_CURRENT_EM_USER(), "
        + "'SUPER_USER'), created_by = MGMT_USER.GET_CURRENT_EM_USER() FROM mgmt_blackouts WHERE blackout_name = ? AND created_by = ?");
    p.setString(1, name);
    p.setString(2, creator);
    java.sql.ResultSet r = p.executeQuery();
    if (!r.next())
        return 20703;
    if (r.getInt(2) != 1 && !r.getBoolean(3))
        return 20709;
    int status = r.getInt(1);
    boolean over = status >= 10;
    boolean started = status == 2 || status == 4;
    if ("stop".equals(operation) && !started)
        return 20713;
    if ("delete".equals(operation) && started)
        return 20712;
    if ("modify".equals(operation) && over)
        return 20711;
    return 1;
}
$$;
CREATE ALIAS IF NOT EXISTS mgmt_blackout_ui.check_modify_privs AS $$
int check(java.sql.Connection c, String name, String creator, String thru) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("SELECT mgmt_blackout_ui.check_privs('modify', ?, ?, ?)");
    p.setString(1, name);
    p.setString(2, creator);
    p.setString(3, thru);
    java.sql.ResultSet r = p.executeQuery();
    r.next();
    return r.getInt(1);
}
$$;
CREATE ALIAS IF NOT EXISTS mgmt_blackout_ui.check_delete_privs AS $$
int check(java.sql.Connection c, String name, String creator, String thru) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("SELECT mgmt_blackout_ui.check_privs('delete', ?, ?, ?)");
    p.setString(1, name);
    p.setString(2, creator);
    p.setString(3, thru);
    java.sql.ResultSet r = p.executeQuery();
    r.next();
    return r.getInt(1);
}
$$;
CREATE ALIAS IF NOT EXISTS mgmt_blackout_ui.check_stop_privs AS $$
int check(java.sql.Connection c, String name, String creator, String thru) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("SELECT mgmt_blackout_ui.check_privs('stop', ?, ?, ?)");
    p.setString(1, name);
    p.setString(2, creator);
    p.setString(3, thru);
    java.sql.ResultSet r = p.executeQuery();
    r.next();
    return r.getInt(1);
}
$$;
-- STOP_BLACKOUT(name, creator): the blackout ends now; DELETE_BLACKOUT(name, creator, created
-- through): it is removed with its targets.
CREATE ALIAS IF NOT EXISTS mgmt_blackout_ui.stop_blackout AS $$
void stopBlackout(java.sql.Connection c, String name, String creator) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("UPDATE mgmt_blackouts SET blackout_status = 10, "
        + "last_end_time = CURRENT_TIMESTAMP, last_updated_by = MGMT_USER.GET_CURRENT_EM_USER() WHERE blackout_name = ? AND created_by = ?");
    p.setString(1, name);
    p.setString(2, creator);
    if (p.executeUpdate() == 0)
        throw new java.sql.SQLException("ORA-20703: no blackout " + name, "72000", 20703);
}
$$;
CREATE ALIAS IF NOT EXISTS mgmt_blackout_ui.delete_blackout AS $$
void deleteBlackout(java.sql.Connection c, String name, String creator, String thru) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("DELETE FROM mgmt_blackout_targets WHERE blackout_guid IN "
        + "(SELECT blackout_guid FROM mgmt_blackouts WHERE blackout_name = ? AND created_by = ?)");
    p.setString(1, name);
    p.setString(2, creator);
    p.execute();
    p = c.prepareStatement("DELETE FROM mgmt_blackouts WHERE blackout_name = ? AND created_by = ?");
    p.setString(1, name);
    p.setString(2, creator);
    if (p.executeUpdate() == 0)
        throw new java.sql.SQLException("ORA-20703: no blackout " + name, "72000", 20703);
}
$$;
-- ADD_BLACKOUT(name, reason, description, job flag, targets, schedule) and MODIFY_BLACKOUT(...,
-- creator): a target is (name, type, include members); the schedule (frequency, start, end,
-- hours, minutes, interval, months, days, duration, duration source, time zone offset, region)
-- comes as text, a list as its values separated by commas. A started blackout stays started.
CREATE ALIAS IF NOT EXISTS mgmt_blackout_ui.add_blackout AS $$
void addBlackout(java.sql.Connection c, String name, String reason, String desc, Integer jobFlag, String[][] targets,
    String[] schedule, String... creator) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("MERGE INTO mgmt_blackout_reasons (reason) KEY (reason) VALUES (?)");
    p.setString(1, reason);
    p.execute();
    boolean modify = creator.length > 0;
    if (!modify)
    {
        p = c.prepareStatement("SELECT COUNT(*) FROM mgmt_blackouts WHERE blackout_name = ? AND created_by = MGMT_USER.GET_CURRENT_EM_USER()");
        p.setString(1, name);
        java.sql.ResultSet r = p.executeQuery();
        r.next();
        if (r.getInt(1) > 0)
            throw new java.sql.SQLException("ORA-20716: the blackout " + name + " exists", "72000", 20716);
        p = c.prepareStatement("INSERT INTO mgmt_blackouts (blackout_name, created_by) VALUES (?, MGMT_USER.GET_CURRENT_EM_USER())");
        p.setString(1, name);
        p.execute();
    }
    String who = modify ? "?" : "MGMT_USER.GET_CURRENT_EM_USER()";
    p = c.prepareStatement("UPDATE mgmt_blackouts SET reason = ?, blackout_desc = ?, job_flag = ?, frequency_code = ?, "
        + "start_time = COALESCE(?, CURRENT_TIMESTAMP), end_time = ?, repeat_interval = ?, months = ?, days = ?, "
        + "duration = COALESCE(?, -1), duration_source = CASE WHEN CAST(? AS VARCHAR) IS NOT NULL THEN 2 "
        + "WHEN CAST(? AS VARCHAR) IS NOT NULL THEN 1 ELSE 3 END, timezone_offset = COALESCE(?, 0), "
        + "scheduled_time = COALESCE(?, CURRENT_TIMESTAMP), "
        + "blackout_status = CASE WHEN blackout_status = 4 OR COALESCE(?, CURRENT_TIMESTAMP) <= CURRENT_TIMESTAMP THEN 4 ELSE 0 END, "
        + "last_updated_by = MGMT_USER.GET_CURRENT_EM_USER() WHERE blackout_name = ? AND created_by = " + who);
    String[] s = java.util.Arrays.copyOf(schedule, 12);
    p.setString(1, reason);
    p.setString(2, desc);
    p.setObject(3, jobFlag);
    p.setString(4, s[0]);
    p.setString(5, s[1]);
    p.setString(6, s[2]);
    p.setString(7, s[5]);
    p.setObject(8, s[6] == null || s[6].isEmpty() ? null : s[6].split(","));
    p.setObject(9, s[7] == null || s[7].isEmpty() ? null : s[7].split(","));
    p.setString(10, s[8]);
    p.setString(11, s[8]);
    p.setString(12, s[2]);
    p.setString(13, s[10]);
    p.setString(14, s[1]);
    p.setString(15, s[1]);
    p.setString(16, name);
    if (modify)
        p.setString(17, creator[0]);
    if (p.executeUpdate() == 0)
        throw new java.sql.SQLException("ORA-20703: no blackout " + name, "72000", 20703);
    p = c.prepareStatement("DELETE FROM mgmt_blackout_targets WHERE blackout_guid = (SELECT blackout_guid FROM mgmt_blackouts "
        + "WHERE blackout_name = ? AND created_by = " + who + ")");
    p.setString(1, name);
    if (modify)
        p.setString(2, creator[0]);
    p.execute();
    p = c.prepareStatement("INSERT INTO mgmt_blackout_targets (blackout_guid, target_guid, include_members) SELECT b.blackout_guid, "
        + "t.target_guid, ? FROM mgmt_blackouts b, mgmt_targets t WHERE b.blackout_name = ? AND b.created_by = " + who
        + " AND t.target_name = ? AND t.target_type = ?");
    for (String[] target : targets)
    {
        int i = 1;
        p.setString(i++, target.length > 2 ? target[2] : "0");
        p.setString(i++, name);
        if (modify)
            p.setString(i++, creator[0]);
        p.setString(i++, target[0]);
        p.setString(i++, target[1]);
        p.execute();
    }
}
$$;
CREATE ALIAS IF NOT EXISTS mgmt_blackout_ui.modify_blackout AS $$
void modifyBlackout(java.sql.Connection c, String name, String reason, String desc, Integer jobFlag, String[][] targets,
    String[] schedule, String creator) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("CALL mgmt_blackout_ui.add_blackout(?, ?, ?, ?, ?, ?, ?)");
    p.setString(1, name);
    p.setString(2, reason);
    p.setString(3, desc);
    p.setObject(4, jobFlag);
    p.setObject(5, targets);
    p.setObject(6, schedule);
    p.setString(7, creator);
    p.execute();
}
$$;

-- The blackout engine (MGMT_BLACKOUT_ENGINE) as the loader asks it about a row collected at a time
-- (BlackoutWindowGraph): a target's blackout windows are its blackouts' (those naming it, or a group
-- of its with members included), from the start to the end (the end time, the start and duration,
-- or when stopped or ended its last end; none: open), with the blackout's status.
-- GET_BLACKOUT_WINDOWS(target guid, query time OUT): the windows (CURSOR: blackout guid, start, end,
-- status) as known now, the query time.
CREATE SCHEMA IF NOT EXISTS mgmt_blackout_engine;
CREATE ALIAS IF NOT EXISTS mgmt_blackout_engine.get_blackout_windows AS $$
java.sql.ResultSet getBlackoutWindows(java.sql.Connection c, String target, java.sql.Timestamp queried) throws java.sql.SQLException
{
    java.sql.PreparedStatement row = c.prepareStatement("SELECT CAST(? AS JAVA_OBJECT), CAST(? AS VARCHAR), CURRENT_TIMESTAMP");
    row.setObject(1, new Object[] { "SELECT b.blackout_guid, b.start_time, CASE WHEN b.blackout_status IN (10, 11) "
        + "THEN COALESCE(b.last_end_time, b.end_time) WHEN b.end_time IS NOT NULL THEN b.end_time WHEN b.duration > 0 "
        + "THEN DATEADD('MINUTE', b.duration, b.start_time) END end_time, b.blackout_status FROM mgmt_blackouts b "
        + "WHERE b.blackout_guid IN (SELECT bt.blackout_guid FROM mgmt_blackout_targets bt WHERE bt.target_guid = HEXTORAW(?1) "
        + "OR bt.include_members = 1 AND bt.target_guid IN (SELECT f.composite_target_guid FROM mgmt_flat_target_memberships f "
        + "WHERE f.member_target_guid = HEXTORAW(?1))) ORDER BY b.start_time", target }, java.sql.Types.JAVA_OBJECT);
    row.setString(2, target);
    return row.executeQuery();
}
$$;
-- START_BLACKOUTS_ON_TARGET(target guid, time): the scheduled (0) or starting (2) blackouts whose
-- window holds the time are started (4) and the target is in blackout (availability 5) from then;
-- END_BLACKOUTS_ON_TARGET(target guid, time): those whose window ended before it, not stopped or
-- ended yet, are ended (11) at their end, and a target in blackout without a started blackout left
-- is pending (6) from then, until its next status.
CREATE ALIAS IF NOT EXISTS mgmt_blackout_engine.set_blackouts_on_target AS $$
void setBlackoutsOnTarget(java.sql.Connection c, String target, java.sql.Timestamp time, boolean start) throws java.sql.SQLException
{
    java.sql.CallableStatement windows = c.prepareCall("CALL mgmt_blackout_engine.get_blackout_windows(?, NULL)");
    windows.setString(1, target);
    java.sql.ResultSet r = windows.executeQuery();
    r.next();
    Object[] query = (Object[])r.getObject(1);
    java.sql.PreparedStatement q = c.prepareStatement((String)query[0]);
    q.setString(1, target);
    java.sql.PreparedStatement set = c.prepareStatement("UPDATE mgmt_blackouts SET blackout_status = ?, "
        + "last_end_time = COALESCE(?, last_end_time) WHERE blackout_guid = ?");
    boolean changed = false;
    for (r = q.executeQuery(); r.next();)
    {
        java.sql.Timestamp from = r.getTimestamp(2), to = r.getTimestamp(3);
        int status = r.getInt(4);
        boolean in = !time.before(from) && (to == null || !time.after(to));
        if (start ? in && (status == 0 || status == 2) : !in && to != null && time.after(to) && status != 10 && status != 11)
        {
            set.setInt(1, start ? 4 : 11);
            set.setTimestamp(2, start ? null : to);
            set.setBytes(3, r.getBytes(1));
            set.execute();
            changed = true;
        }
    }
    java.sql.PreparedStatement p = c.prepareStatement("SELECT current_status FROM mgmt_current_availability WHERE target_guid = HEXTORAW(?)");
    p.setString(1, target);
    r = p.executeQuery();
    Integer now = r.next() ? r.getInt(1) : null;
    if (!changed || (start ? Integer.valueOf(5).equals(now) : !Integer.valueOf(5).equals(now)))
        return;
    if (!start)
    {
        p = c.prepareStatement("SELECT COUNT(*) FROM mgmt_blackouts b JOIN mgmt_blackout_targets bt ON bt.blackout_guid = b.blackout_guid "
            + "WHERE bt.target_guid = HEXTORAW(?) AND b.blackout_status = 4");
        p.setString(1, target);
        r = p.executeQuery();
        r.next();
        if (r.getInt(1) > 0)
            return;
    }
    String[] sql = { "UPDATE mgmt_availability SET end_collection_timestamp = ?2 WHERE target_guid = HEXTORAW(?1) "
                         + "AND end_collection_timestamp IS NULL",
                     "INSERT INTO mgmt_availability (target_guid, start_collection_timestamp, current_status) VALUES (HEXTORAW(?1), ?2, ?3)",
                     "MERGE INTO mgmt_current_availability (target_guid, current_status, start_collection_timestamp) KEY (target_guid) "
                         + "VALUES (HEXTORAW(?1), ?3, ?2)" };
    for (String s : sql)
    {
        p = c.prepareStatement(s);
        p.setString(1, target);
        p.setTimestamp(2, time);
        if (s.contains("?3"))
            p.setInt(3, start ? 5 : 6);
        p.execute();
    }
}
$$;
CREATE ALIAS IF NOT EXISTS mgmt_blackout_engine.start_blackouts_on_target AS $$
void startBlackoutsOnTarget(java.sql.Connection c, String target, java.sql.Timestamp time) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("CALL mgmt_blackout_engine.set_blackouts_on_target(?, ?, TRUE)");
    p.setString(1, target);
    p.setTimestamp(2, time);
    p.execute();
}
$$;
CREATE ALIAS IF NOT EXISTS mgmt_blackout_engine.end_blackouts_on_target AS $$
void endBlackoutsOnTarget(java.sql.Connection c, String target, java.sql.Timestamp time) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("CALL mgmt_blackout_engine.set_blackouts_on_target(?, ?, FALSE)");
    p.setString(1, target);
    p.setTimestamp(2, time);
    p.execute();
}
$$;

-- Notification methods (MGMT_PREFERENCES' device procedures): the mail servers in precedence
-- order (the e-mail delivery reads them) and the OS command (with its parameters), PL/SQL
-- procedure and SNMP trap devices; the rules that notify a device (the notification rules').
CREATE TABLE IF NOT EXISTS mgmt_notify_email_gateway (mail_host VARCHAR2(256), email_address VARCHAR2(256),
  email_name VARCHAR2(256), precedence NUMBER);
CREATE TABLE IF NOT EXISTS mgmt_notify_device_params (device_name VARCHAR2(256), profile_name VARCHAR2(256),
  parameter VARCHAR2(256), position NUMBER);
CREATE TABLE IF NOT EXISTS mgmt_notify_notifyees (rule_name VARCHAR2(256), owner VARCHAR2(256),
  device_name VARCHAR2(256), profile_name VARCHAR2(256));
CREATE SCHEMA IF NOT EXISTS mgmt_preferences;
-- GET_NOTIF_DEVICES_DATA(mail servers CURSOR, devices CURSOR).
CREATE ALIAS IF NOT EXISTS mgmt_preferences.get_notif_devices_data AS $$
java.sql.ResultSet getNotifDevicesData(java.sql.Connection c, String gateways, String devices) throws java.sql.SQLException
{
    return c.createStatement().executeQuery("SELECT 'SELECT mail_host, email_address, email_name FROM mgmt_notify_email_gateway "
        + "ORDER BY precedence', 'SELECT device_name, type, profile_name FROM mgmt_notify_devices WHERE type IN (2, 3, 4) ORDER BY 1'");
}
$$;
-- UPDATE_MAIL_GATEWAY_DATA(mail servers, sender's address, sender's name).
CREATE ALIAS IF NOT EXISTS mgmt_preferences.update_mail_gateway_data AS $$
void updateMailGatewayData(java.sql.Connection c, String[] hosts, String address, String name) throws java.sql.SQLException
{
    c.createStatement().execute("DELETE FROM mgmt_notify_email_gateway");
    java.sql.PreparedStatement p = c.prepareStatement("INSERT INTO mgmt_notify_email_gateway (mail_host, email_address, "
        + "email_name, precedence) VALUES (?, ?, ?, ?)");
    for (int i = 0; i < hosts.length; i++)
    {
        p.setString(1, hosts[i]);
        p.setString(2, address);
        p.setString(3, name);
        p.setInt(4, i + 1);
        p.execute();
    }
}
$$;
-- EDIT_PROGRAM_DEVICE(name, description, command, parameters, mode), EDIT_PLSQL_DEVICE(name,
-- description, procedure, mode), EDIT_SNMP_DEVICE(name, description, host, port, community,
-- mode): mode 0 creates the device (20236 when it exists), 1 changes it (20237 when it does not);
-- only a super administrator may (20221).
CREATE ALIAS IF NOT EXISTS mgmt_preferences.edit_device AS $$
void editDevice(java.sql.Connection c, Integer type, String name, String desc, String program, String[] params, String host,
    Integer port, String community, Integer mode) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("SELECT MGMT_USER.HAS_PRIV(MGMT_USER.GET_CURRENT_EM_USER(), 'SUPER_USER'), "
        + "(SELECT COUNT(*) FROM mgmt_notify_devices WHERE device_name = ? AND type = ?)");
    p.setString(1, name);
    p.setObject(2, type);
    java.sql.ResultSet r = p.executeQuery();
    r.next();
    if (r.getInt(1) != 1)
        throw new java.sql.SQLException("ORA-20221: SUPER_USER privilege needed", "72000", 20221);
    if (mode == 0 && r.getInt(2) > 0)
        throw new java.sql.SQLException("ORA-20236: the device " + name + " exists", "72000", 20236);
    if (mode != 0 && r.getInt(2) == 0)
        throw new java.sql.SQLException("ORA-20237: no device " + name, "72000", 20237);
    if (mode == 0)
    {
        p = c.prepareStatement("INSERT INTO mgmt_notify_devices (device_name, profile_name, type) VALUES (?, MGMT_USER.GET_CURRENT_EM_USER(), ?)");
        p.setString(1, name);
        p.setObject(2, type);
        p.execute();
    }
    p = c.prepareStatement("UPDATE mgmt_notify_devices SET device_description = ?, program = ?, plsql_proc = ?, snmp_host = ?, "
        + "snmp_port = ?, snmp_community = ? WHERE device_name = ? AND type = ?");
    p.setString(1, desc);
    p.setString(2, type == 2 ? program : null);
    p.setString(3, type == 4 ? program : null);
    p.setString(4, host);
    p.setObject(5, port);
    p.setString(6, community);
    p.setString(7, name);
    p.setObject(8, type);
    p.execute();
    p = c.prepareStatement("DELETE FROM mgmt_notify_device_params WHERE device_name = ?");
    p.setString(1, name);
    p.execute();
    p = c.prepareStatement("INSERT INTO mgmt_notify_device_params (device_name, profile_name, parameter, position) "
        + "SELECT device_name, profile_name, ?, ? FROM mgmt_notify_devices WHERE device_name = ? AND type = 2");
    for (int i = 0; params != null && i < params.length; i++)
    {
        p.setString(1, params[i]);
        p.setInt(2, i + 1);
        p.setString(3, name);
        p.execute();
    }
}
$$;
CREATE ALIAS IF NOT EXISTS mgmt_preferences.edit_program_device AS $$
void editProgramDevice(java.sql.Connection c, String name, String desc, String program, String[] params, Integer mode)
    throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("CALL mgmt_preferences.edit_device(2, ?, ?, ?, ?, NULL, NULL, NULL, ?)");
    p.setString(1, name);
    p.setString(2, desc);
    p.setString(3, program);
    p.setObject(4, params);
    p.setObject(5, mode);
    p.execute();
}
$$;
CREATE ALIAS IF NOT EXISTS mgmt_preferences.edit_plsql_device AS $$
void editPlsqlDevice(java.sql.Connection c, String name, String desc, String procedure, Integer mode) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("CALL mgmt_preferences.edit_device(4, ?, ?, ?, NULL, NULL, NULL, NULL, ?)");
    p.setString(1, name);
    p.setString(2, desc);
    p.setString(3, procedure);
    p.setObject(4, mode);
    p.execute();
}
$$;
CREATE ALIAS IF NOT EXISTS mgmt_preferences.edit_snmp_device AS $$
void editSnmpDevice(java.sql.Connection c, String name, String desc, String host, Integer port, String community, Integer mode)
    throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("CALL mgmt_preferences.edit_device(3, ?, ?, NULL, NULL, ?, ?, ?, ?)");
    p.setString(1, name);
    p.setString(2, desc);
    p.setString(3, host);
    p.setObject(4, port);
    p.setString(5, community);
    p.setObject(6, mode);
    p.execute();
}
$$;
-- GET_PROGRAM_DEVICE_DATA(name, device CURSOR, rules CURSOR, parameters CURSOR),
-- GET_PLSQL_DEVICE_DATA and GET_SNMP_DEVICE_DATA(name, device CURSOR, rules CURSOR).
CREATE ALIAS IF NOT EXISTS mgmt_preferences.get_device_data AS $$
java.sql.ResultSet getDeviceData(java.sql.Connection c, Integer type, String name) throws java.sql.SQLException
{
    java.sql.PreparedStatement row = c.prepareStatement("SELECT CAST(? AS VARCHAR), CAST(? AS JAVA_OBJECT), CAST(? AS JAVA_OBJECT), "
        + "CAST(? AS JAVA_OBJECT)");
    row.setString(1, name);
    row.setObject(2, new Object[] { "SELECT device_name, device_description, type, profile_name, COALESCE(program, plsql_proc) program, "
        + "snmp_host, snmp_port, snmp_community FROM mgmt_notify_devices WHERE device_name = ? AND type = ?", name, type },
        java.sql.Types.JAVA_OBJECT);
    row.setObject(3, new Object[] { "SELECT rule_name, owner FROM mgmt_notify_notifyees WHERE device_name = ? ORDER BY 1", name },
        java.sql.Types.JAVA_OBJECT);
    row.setObject(4, new Object[] { "SELECT parameter, position FROM mgmt_notify_device_params WHERE device_name = ? ORDER BY 2", name },
        java.sql.Types.JAVA_OBJECT);
    return row.executeQuery();
}
$$;
CREATE ALIAS IF NOT EXISTS mgmt_preferences.get_program_device_data AS $$
java.sql.ResultSet getProgramDeviceData(java.sql.Connection c, String name, String device, String rules, String params)
    throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("CALL mgmt_preferences.get_device_data(2, ?)");
    p.setString(1, name);
    return p.executeQuery();
}
$$;
CREATE ALIAS IF NOT EXISTS mgmt_preferences.get_plsql_device_data AS $$
java.sql.ResultSet getPlsqlDeviceData(java.sql.Connection c, String name, String device, String rules) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("CALL mgmt_preferences.get_device_data(4, ?)");
    p.setString(1, name);
    return p.executeQuery();
}
$$;
CREATE ALIAS IF NOT EXISTS mgmt_preferences.get_snmp_device_data AS $$
java.sql.ResultSet getSnmpDeviceData(java.sql.Connection c, String name, String device, String rules) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("CALL mgmt_preferences.get_device_data(3, ?)");
    p.setString(1, name);
    return p.executeQuery();
}
$$;
-- TEST_PLSQL_DEVICE(procedure, OUT error message): calls the procedure (a super administrator only,
-- 20221) as a notification would, with a test severity of one array of text (target name, type, host,
-- metric, column, key value, time, severity code, message, severity guid, rule owner, rule name):
-- 1 when it ran, 0 and its error when not.
CREATE ALIAS IF NOT EXISTS mgmt_preferences.test_plsql_device AS $$
java.sql.ResultSet testPlsqlDevice(java.sql.Connection c, String proc, String error) throws java.sql.SQLException
{
    java.sql.PreparedStatement row = c.prepareStatement("SELECT CAST(? AS INT), CAST(? AS VARCHAR), CAST(? AS VARCHAR)");
    Object[] v = { 1, proc, null };
    if (!c.getMetaData().getURL().equals("jdbc:columnlist:connection"))
    {
        java.sql.ResultSet r = c.createStatement().executeQuery("SELECT MGMT_USER.HAS_PRIV(MGMT_USER.GET_CURRENT_EM_USER(), 'SUPER_USER')");
        r.next();
        if (r.getInt(1) != 1)
            throw new java.sql.SQLException("ORA-20221: SUPER_USER privilege needed", "72000", 20221);
        try
        {
            if (!proc.matches("[A-Za-z][\\w$#]*(\\.[A-Za-z][\\w$#]*)*"))
                throw new java.sql.SQLException("not a procedure name: " + proc);
            java.sql.PreparedStatement p = c.prepareStatement("CALL " + proc + "(?)");
            p.setObject(1, new String[] { "myhost.com", "host", "myhost.com", "Filesystems", "size", "/usr",
                new java.sql.Timestamp(System.currentTimeMillis()).toString().substring(0, 19), "20",
                "This is a test of the PL/SQL notification method.", "", "SYSMAN", "Filesystem Rule" });
            p.execute();
        }
        catch (java.sql.SQLException e)
        {
            v[0] = 0;
            v[2] = e.getMessage();
        }
    }
    for (int i = 0; i < v.length; i++)
        row.setObject(i + 1, v[i]);
    return row.executeQuery();
}
$$;
-- DELETE_PROGRAM_DEVICE_DATA, DELETE_PLSQL_DEVICE_DATA and DELETE_SNMP_DEVICE_DATA(name): the
-- device, its parameters and the rules' use of it.
CREATE ALIAS IF NOT EXISTS mgmt_preferences.delete_device AS $$
void deleteDevice(java.sql.Connection c, Integer type, String name) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("DELETE FROM mgmt_notify_devices WHERE device_name = ? AND type = ?");
    p.setString(1, name);
    p.setObject(2, type);
    if (p.executeUpdate() == 0)
        throw new java.sql.SQLException("ORA-20237: no device " + name, "72000", 20237);
    for (String sql : new String[] { "DELETE FROM mgmt_notify_device_params WHERE device_name = ?",
                                     "DELETE FROM mgmt_notify_notifyees WHERE device_name = ?" })
    {
        p = c.prepareStatement(sql);
        p.setString(1, name);
        p.execute();
    }
}
$$;
CREATE ALIAS IF NOT EXISTS mgmt_preferences.delete_program_device_data AS $$
void deleteProgramDevice(java.sql.Connection c, String name) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("CALL mgmt_preferences.delete_device(2, ?)");
    p.setString(1, name);
    p.execute();
}
$$;
CREATE ALIAS IF NOT EXISTS mgmt_preferences.delete_plsql_device_data AS $$
void deletePlsqlDevice(java.sql.Connection c, String name) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("CALL mgmt_preferences.delete_device(4, ?)");
    p.setString(1, name);
    p.execute();
}
$$;
CREATE ALIAS IF NOT EXISTS mgmt_preferences.delete_snmp_device_data AS $$
void deleteSnmpDevice(java.sql.Connection c, String name) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("CALL mgmt_preferences.delete_device(3, ?)");
    p.setString(1, name);
    p.execute();
}
$$;

-- Composite targets (EMD_MNTR_COMPTGT): a group (a composite target) of member targets, and its
-- summary metrics, each the metric of a member type summed over the members; the metrics a type
-- offers for summaries (the monitoring area's metadata) and the memberships (the targets area's).
CREATE TABLE IF NOT EXISTS mgmt_metrics (metric_guid RAW(16), target_type VARCHAR2(64), type_meta_ver VARCHAR2(8),
  category_prop_1 VARCHAR2(64) DEFAULT ' ', category_prop_2 VARCHAR2(64) DEFAULT ' ', category_prop_3 VARCHAR2(64) DEFAULT ' ',
  category_prop_4 VARCHAR2(64) DEFAULT ' ', category_prop_5 VARCHAR2(64) DEFAULT ' ', metric_name VARCHAR2(64),
  metric_column VARCHAR2(64), metric_label VARCHAR2(128), metric_label_nlsid VARCHAR2(64), column_label VARCHAR2(128), column_label_nlsid VARCHAR2(64),
  short_name VARCHAR2(64), short_name_nlsid VARCHAR2(64), num_keys NUMBER DEFAULT 0, keys_from_mult_colls NUMBER DEFAULT 0,
  is_for_summary NUMBER DEFAULT 0);
ALTER TABLE mgmt_metrics ADD COLUMN IF NOT EXISTS metric_type NUMBER DEFAULT 0;
ALTER TABLE mgmt_metrics ADD COLUMN IF NOT EXISTS key_column VARCHAR2(64);
CREATE TABLE IF NOT EXISTS mgmt_target_memberships (composite_target_name VARCHAR2(256),
  composite_target_type VARCHAR2(64), composite_target_guid RAW(16), member_target_name VARCHAR2(256),
  member_target_type VARCHAR2(64), member_target_guid RAW(16));
CREATE TABLE IF NOT EXISTS mgmt_flat_target_memberships (composite_target_name VARCHAR2(256),
  composite_target_type VARCHAR2(64), composite_target_guid RAW(16), member_target_name VARCHAR2(256),
  member_target_type VARCHAR2(64), member_target_guid RAW(16));
CREATE TABLE IF NOT EXISTS mgmt_composite_metrics (composite_target_guid RAW(16), metric_name VARCHAR2(256),
  member_target_type VARCHAR2(64), member_metric_name VARCHAR2(64), member_metric_column VARCHAR2(64));
CREATE SCHEMA IF NOT EXISTS emd_mntr_comptgt;
-- UPDATE_GROUP(name, members (name, type), summary metrics (name, member type, metric,
-- column), update): creates the group (update 0; 20601 when the name is taken) or replaces its
-- members and metrics.
CREATE ALIAS IF NOT EXISTS emd_mntr_comptgt.update_group AS $$
void updateGroup(java.sql.Connection c, String name, String[][] members, String[][] metrics, Integer update) throws java.sql.SQLException
{
    java.sql.PreparedStatement p;
    if (update == null || update == 0)
    {
        p = c.prepareStatement("SELECT COUNT(*) FROM mgmt_targets WHERE target_name = ? AND target_type = 'composite'");
        p.setString(1, name);
        java.sql.ResultSet r = p.executeQuery();
        r.next();
        if (r.getInt(1) > 0)
            throw new java.sql.SQLException("ORA-20601: the group " + name + " exists", "72000", 20601);
        p = c.prepareStatement("INSERT INTO mgmt_targets (target_guid, target_name, target_type, type_display_name, display_name, "
            + "owner, is_group) VALUES (RANDOM_UUID(), ?, 'composite', 'Group', ?, MGMT_USER.GET_CURRENT_EM_USER(), 1)");
        p.setString(1, name);
        p.setString(2, name);
        p.execute();
    }
    String group = "(SELECT target_guid FROM mgmt_targets WHERE target_name = ? AND target_type = 'composite')";
    for (String sql : new String[] { "DELETE FROM mgmt_target_memberships WHERE composite_target_guid = " + group,
                                     "DELETE FROM mgmt_flat_target_memberships WHERE composite_target_guid = " + group,
                                     "DELETE FROM mgmt_composite_metrics WHERE composite_target_guid = " + group })
    {
        p = c.prepareStatement(sql);
        p.setString(1, name);
        p.execute();
    }
    // the members, then (flat) the members and the members of member groups
    String member = "SELECT g.target_name, g.target_type, g.target_guid, t.target_name, t.target_type, t.target_guid "
        + "FROM mgmt_targets g, mgmt_targets t WHERE g.target_name = ? AND g.target_type = 'composite' AND ";
    for (String[] m : members)
    {
        String[] inserts = { "INSERT INTO mgmt_target_memberships " + member + "t.target_name = ? AND t.target_type = ?",
                             "INSERT INTO mgmt_flat_target_memberships " + member + "t.target_name = ? AND t.target_type = ?",
                             "INSERT INTO mgmt_flat_target_memberships " + member + "t.target_guid IN (SELECT f.member_target_guid "
                                 + "FROM mgmt_flat_target_memberships f WHERE f.composite_target_name = ? AND f.composite_target_type = ?)" };
        for (String sql : inserts)
        {
            p = c.prepareStatement(sql);
            p.setString(1, name);
            p.setString(2, m[0]);
            p.setString(3, m[1]);
            p.execute();
        }
    }
    p = c.prepareStatement("INSERT INTO mgmt_composite_metrics (composite_target_guid, metric_name, member_target_type, "
        + "member_metric_name, member_metric_column) VALUES (" + group + ", ?, ?, ?, ?)");
    for (String[] metric : metrics)
    {
        p.setString(1, name);
        for (int i = 0; i < 4; i++)
            p.setString(i + 2, metric[i]);
        p.execute();
    }
}
$$;
-- GETCOMPTARGETDATA(name, type, edit, target types CURSOR, members CURSOR, summary metrics
-- CURSOR, success OUT, error code OUT).
CREATE ALIAS IF NOT EXISTS emd_mntr_comptgt.getcomptargetdata AS $$
java.sql.ResultSet getCompTargetData(java.sql.Connection c, String name, String type, Integer edit, String types, String members,
    String metrics, String success, String errCode) throws java.sql.SQLException
{
    String group = "(SELECT target_guid FROM mgmt_targets WHERE target_name = ? AND target_type = ?)";
    java.sql.PreparedStatement row = c.prepareStatement("SELECT CAST(? AS VARCHAR), CAST(? AS VARCHAR), CAST(? AS INT), "
        + "CAST(? AS JAVA_OBJECT), CAST(? AS JAVA_OBJECT), CAST(? AS JAVA_OBJECT), "
        + "CASE WHEN " + group.replace("SELECT target_guid", "SELECT COUNT(*)") + " > 0 THEN 'true' ELSE 'false' END, "
        + "CASE WHEN " + group.replace("SELECT target_guid", "SELECT COUNT(*)") + " > 0 THEN NULL ELSE '0' END");
    row.setString(1, name);
    row.setString(2, type);
    row.setObject(3, edit);
    row.setObject(4, new Object[] { "SELECT DISTINCT target_type, type_display_name FROM mgmt_targets ORDER BY 2" },
                  java.sql.Types.JAVA_OBJECT);
    row.setObject(5, new Object[] { "SELECT t.target_name, t.target_type FROM mgmt_target_memberships m JOIN mgmt_targets t "
        + "ON t.target_guid = m.member_target_guid WHERE m.composite_target_guid = " + group + " ORDER BY 2, 1", name, type },
                  java.sql.Types.JAVA_OBJECT);
    row.setObject(6, new Object[] { "SELECT m.metric_name, m.member_target_type, m.member_metric_name, m.member_metric_column, "
        + "x.metric_label_nlsid, x.column_label_nlsid, m.member_target_type FROM mgmt_composite_metrics m LEFT JOIN mgmt_metrics x "
        + "ON x.target_type = m.member_target_type AND x.metric_name = m.member_metric_name AND x.metric_column = m.member_metric_column "
        + "WHERE m.composite_target_guid = " + group, name, type }, java.sql.Types.JAVA_OBJECT);
    row.setString(7, name);
    row.setString(8, type);
    row.setString(9, name);
    row.setString(10, type);
    return row.executeQuery();
}
$$;
-- UPDATE_TYPED_GROUP(name, member type, members (name, type), update): a group of one member
-- type (its type the member type's, e.g. host_group of hosts): created (update 0; 20601 when the
-- name is taken) or its members replaced. GETGROUPDATA(name, type, edit, member type OUT,
-- members CURSOR, success OUT, error code OUT: 0 no such group).
CREATE ALIAS IF NOT EXISTS emd_mntr_comptgt.update_typed_group AS $$
void updateTypedGroup(java.sql.Connection c, String name, String memberType, String[][] members, Integer update)
    throws java.sql.SQLException
{
    java.sql.PreparedStatement p;
    if (update == null || update == 0)
    {
        p = c.prepareStatement("SELECT COUNT(*) FROM mgmt_targets WHERE target_name = ? AND target_type = ?");
        p.setString(1, name);
        p.setString(2, memberType + "_group");
        java.sql.ResultSet r = p.executeQuery();
        r.next();
        if (r.getInt(1) > 0)
            throw new java.sql.SQLException("ORA-20601: the group " + name + " exists", "72000", 20601);
        p = c.prepareStatement("INSERT INTO mgmt_targets (target_guid, target_name, target_type, type_display_name, display_name, "
            + "owner, is_group) SELECT RANDOM_UUID(), ?, ?, COALESCE(MAX(type_display_name), ?) || ' Group', ?, "
            + "MGMT_USER.GET_CURRENT_EM_USER(), 1 FROM mgmt_targets WHERE target_type = ?");
        p.setString(1, name);
        p.setString(2, memberType + "_group");
        p.setString(3, memberType);
        p.setString(4, name);
        p.setString(5, memberType);
        p.execute();
    }
    String group = " FROM mgmt_targets g, mgmt_targets t WHERE g.target_name = ? AND g.target_type = ? AND t.target_name = ? AND t.target_type = ?";
    String[] sql = { "DELETE FROM mgmt_target_memberships WHERE composite_target_name = ? AND composite_target_type = ?",
                     "DELETE FROM mgmt_flat_target_memberships WHERE composite_target_name = ? AND composite_target_type = ?",
                     "INSERT INTO mgmt_target_memberships SELECT g.target_name, g.target_type, g.target_guid, t.target_name, t.target_type, "
                         + "t.target_guid" + group,
                     "INSERT INTO mgmt_flat_target_memberships SELECT g.target_name, g.target_type, g.target_guid, t.target_name, "
                         + "t.target_type, t.target_guid" + group };
    for (int i = 0; i < sql.length; i++)
        for (String[] m : i < 2 ? new String[][] { null } : members)
        {
            p = c.prepareStatement(sql[i]);
            p.setString(1, name);
            p.setString(2, memberType + "_group");
            if (m != null)
            {
                p.setString(3, m[0]);
                p.setString(4, m[1]);
            }
            p.execute();
        }
}
$$;
CREATE ALIAS IF NOT EXISTS emd_mntr_comptgt.getgroupdata AS $$
java.sql.ResultSet getGroupData(java.sql.Connection c, String name, String type, Integer edit, String memberType, String members,
    String success, String errCode) throws java.sql.SQLException
{
    java.sql.PreparedStatement row = c.prepareStatement("SELECT CAST(? AS VARCHAR), CAST(? AS VARCHAR), CAST(? AS INT), "
        + "CAST(? AS VARCHAR), CAST(? AS JAVA_OBJECT), CASE WHEN COUNT(*) > 0 THEN 'true' ELSE 'false' END, "
        + "CASE WHEN COUNT(*) = 0 THEN '0' END FROM mgmt_targets WHERE target_name = ? AND target_type = ?");
    row.setString(1, name);
    row.setString(2, type);
    row.setObject(3, edit);
    row.setString(4, type == null ? null : type.replaceFirst("_group$", ""));
    row.setObject(5, new Object[] { "SELECT member_target_name, member_target_type FROM mgmt_target_memberships "
        + "WHERE composite_target_name = ? AND composite_target_type = ? ORDER BY 1", name, type }, java.sql.Types.JAVA_OBJECT);
    row.setString(6, name);
    row.setString(7, type);
    return row.executeQuery();
}
$$;
-- CHECKFORDELETION(name, type, success OUT, error code OUT, parent OUT, parent type OUT): error
-- 0 when there is no such target, 1 when the user may not delete it (FULL_TARGET).
CREATE ALIAS IF NOT EXISTS emd_mntr_comptgt.checkfordeletion AS $$
java.sql.ResultSet checkForDeletion(java.sql.Connection c, String name, String type, String success, String errCode,
    String parent, String parentType) throws java.sql.SQLException
{
    java.sql.PreparedStatement row = c.prepareStatement("SELECT CAST(? AS VARCHAR), CAST(? AS VARCHAR), "
        + "CASE WHEN MAX(target_guid) IS NOT NULL AND MAX(MGMT_USER.HAS_PRIV(MGMT_USER.GET_CURRENT_EM_USER(), 'FULL_TARGET', "
        + "RAWTOHEX(target_guid))) = 1 THEN 'true' ELSE 'false' END, CASE WHEN MAX(target_guid) IS NULL THEN '0' WHEN "
        + "MAX(MGMT_USER.HAS_PRIV(MGMT_USER.GET_CURRENT_EM_USER(), 'FULL_TARGET', RAWTOHEX(target_guid))) = 0 THEN '1' END, "
        + "CAST(NULL AS VARCHAR), CAST(NULL AS VARCHAR) FROM mgmt_targets WHERE target_name = ? AND target_type = ?");
    row.setString(1, name);
    row.setString(2, type);
    row.setString(3, name);
    row.setString(4, type);
    return row.executeQuery();
}
$$;
-- MGMT_TARGET.GET_TARGET_INFO(name, type, CURSORs: the target (its agent's URL, display name,
-- host, type's display name), its properties, three more the removal does not read).
CREATE SCHEMA IF NOT EXISTS mgmt_target;
CREATE ALIAS IF NOT EXISTS mgmt_target.get_target_info AS $$
java.sql.ResultSet getTargetInfo(java.sql.Connection c, String name, String type, String info, String props, String c5, String c6,
    String c7) throws java.sql.SQLException
{
    String target = " FROM mgmt_targets t WHERE t.target_name = ? AND t.target_type = ?";
    java.sql.PreparedStatement row = c.prepareStatement("SELECT CAST(? AS VARCHAR), CAST(? AS VARCHAR), CAST(? AS JAVA_OBJECT), "
        + "CAST(? AS JAVA_OBJECT), CAST(? AS VARCHAR), CAST(? AS VARCHAR), CAST(? AS VARCHAR)");
    row.setString(1, name);
    row.setString(2, type);
    row.setObject(3, new Object[] { "SELECT t.emd_url, NVL(t.display_name, t.target_name) display_name, t.host_name, t.type_display_name"
        + target, name, type }, java.sql.Types.JAVA_OBJECT);
    row.setObject(4, new Object[] { "SELECT p.property_name, p.property_value FROM mgmt_target_properties p JOIN mgmt_targets t "
        + "ON t.target_guid = p.target_guid WHERE t.target_name = ? AND t.target_type = ?", name, type }, java.sql.Types.JAVA_OBJECT);
    for (int i = 5; i <= 7; i++)
        row.setString(i, "SELECT NULL FROM DUAL WHERE 1 = 0");
    return row.executeQuery();
}
$$;
-- MGMT_TARGET.SET_AGENT_TZRGN(agent target name, time zone region): the agent's and its targets' time zone.
CREATE ALIAS IF NOT EXISTS mgmt_target.set_agent_tzrgn AS $$
void setAgentTzrgn(java.sql.Connection c, String agent, String region) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("UPDATE mgmt_targets SET timezone_region = ? WHERE emd_url IN "
        + "(SELECT emd_url FROM mgmt_targets WHERE target_name = ? AND target_type = 'oracle_emd') OR target_name = ? AND target_type = 'oracle_emd'");
    p.setString(1, region);
    p.setString(2, agent);
    p.setString(3, agent);
    if (p.executeUpdate() == 0)
        throw new java.sql.SQLException("ORA-20602: no agent " + agent, "72000", 20602);
}
$$;
-- MGMT_ADMIN.DELETE_TARGET(name, type [, delete dependents, is list, force]): the target with its memberships, summary metrics,
-- availability, severities and metric errors.
CREATE SCHEMA IF NOT EXISTS mgmt_admin;
CREATE ALIAS IF NOT EXISTS mgmt_admin.delete_target AS $$
void deleteTarget(java.sql.Connection c, String name, String type, Integer... options) throws java.sql.SQLException
{
    String target = "(SELECT target_guid FROM mgmt_targets WHERE target_name = ? AND target_type = ?)";
    String[] delete = { "DELETE FROM mgmt_target_memberships WHERE composite_target_guid = " + target,
                        "DELETE FROM mgmt_target_memberships WHERE member_target_guid = " + target,
                        "DELETE FROM mgmt_flat_target_memberships WHERE composite_target_guid = " + target,
                        "DELETE FROM mgmt_flat_target_memberships WHERE member_target_guid = " + target,
                        "DELETE FROM mgmt_composite_metrics WHERE composite_target_guid = " + target,
                        "DELETE FROM mgmt_current_availability WHERE target_guid = " + target,
                        "DELETE FROM mgmt_current_severity WHERE target_guid = " + target,
                        "DELETE FROM mgmt_current_metric_errors WHERE target_guid = " + target,
                        "DELETE FROM mgmt_priv_grants WHERE guid = " + target,
                        "DELETE FROM mgmt_targets WHERE target_name = ? AND target_type = ?" };
    for (String sql : delete)
    {
        java.sql.PreparedStatement p = c.prepareStatement(sql);
        p.setString(1, name);
        p.setString(2, type);
        p.execute();
    }
}
$$;
-- MGMT_ADMIN.DELETE_OMS(service): a management service that is no longer running (System Health's
-- Management Services): its figures (the repository target's metric values keyed by its name), its
-- loader parameters, its registration and its errors.
CREATE ALIAS IF NOT EXISTS mgmt_admin.delete_oms AS $$
void deleteOms(java.sql.Connection c, String oms) throws java.sql.SQLException
{
    String own = "target_guid IN (SELECT target_guid FROM mgmt_targets WHERE target_type = 'oracle_emrep') AND key_value = ?";
    for (String sql : new String[] { "DELETE FROM mgmt_current_metrics WHERE " + own, "DELETE FROM mgmt_metrics_raw WHERE " + own,
                                     "DELETE FROM mgmt_oms_parameters WHERE host_url = ?", "DELETE FROM mgmt_failover_table WHERE host_url = ?",
                                     "DELETE FROM mgmt_system_error_log WHERE host_url = ?" })
    {
        java.sql.PreparedStatement p = c.prepareStatement(sql);
        p.setString(1, oms);
        p.execute();
    }
}
$$;
-- The repository owner's targets as the configuration assistant reads them, connected as SYS
-- (sysman.mgmt_targets: their names and types).
CREATE SCHEMA IF NOT EXISTS sysman;
CREATE VIEW IF NOT EXISTS sysman.mgmt_targets AS SELECT target_guid, target_name, target_type, emd_url FROM public.mgmt_targets;
-- DELETE_TARGET_SYNC(name, type, delete dependents, is list): the target deleted now, as DELETE_TARGET;
-- CLEANUP_AGENT(agent target name): the agent (oracle_emd) removed with the targets it monitors (its
-- URL's), its heartbeats and duplicate targets.
CREATE ALIAS IF NOT EXISTS mgmt_admin.delete_target_sync AS $$
void deleteTargetSync(java.sql.Connection c, String name, String type, Integer dependents, Integer list) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("CALL mgmt_admin.delete_target(?, ?)");
    p.setString(1, name);
    p.setString(2, type);
    p.execute();
}
$$;
CREATE ALIAS IF NOT EXISTS mgmt_admin.cleanup_agent AS $$
void cleanupAgent(java.sql.Connection c, String agent) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("SELECT emd_url FROM mgmt_targets WHERE target_name = ? AND target_type = 'oracle_emd'");
    p.setString(1, agent);
    java.sql.ResultSet r = p.executeQuery();
    if (!r.next())
        throw new java.sql.SQLException("ORA-20602: no agent " + agent, "72000", 20602);
    String url = r.getString(1);
    p = c.prepareStatement("SELECT target_name, target_type FROM mgmt_targets WHERE emd_url = ? OR target_name = ? AND target_type = 'oracle_emd'");
    p.setString(1, url);
    p.setString(2, agent);
    java.sql.PreparedStatement delete = c.prepareStatement("CALL mgmt_admin.delete_target(?, ?)");
    for (r = p.executeQuery(); r.next();)
    {
        delete.setString(1, r.getString(1));
        delete.setString(2, r.getString(2));
        delete.execute();
    }
    for (String sql : new String[] { "DELETE FROM mgmt_emd_ping WHERE emd_url = ?", "DELETE FROM mgmt_duplicate_targets WHERE duplicate_emd_url = ?" })
    {
        p = c.prepareStatement(sql);
        p.setString(1, url);
        p.execute();
    }
}
$$;

-- Agents (MGMT_ADMIN_DATA): an agent is a target of type oracle_emd; its targets are those of its
-- URL (emd_url), broken (not configured) when broken_reason > 0. Its version, home and user are
-- target properties (the targets area's); its own metrics' columns and current values are the
-- monitoring area's.
CREATE TABLE IF NOT EXISTS mgmt_target_properties (target_guid RAW(16), property_name VARCHAR2(64),
  property_type VARCHAR2(64) DEFAULT 'INSTANCE', property_value VARCHAR2(1024));
CREATE TABLE IF NOT EXISTS mgmt_current_metrics (target_guid RAW(16), metric_guid RAW(16), key_value VARCHAR2(256),
  collection_timestamp DATE, value NUMBER, string_value VARCHAR2(4000));
ALTER TABLE mgmt_targets ADD COLUMN IF NOT EXISTS category_prop_1 VARCHAR2(64) DEFAULT ' ';
ALTER TABLE mgmt_targets ADD COLUMN IF NOT EXISTS category_prop_2 VARCHAR2(64) DEFAULT ' ';
ALTER TABLE mgmt_targets ADD COLUMN IF NOT EXISTS category_prop_3 VARCHAR2(64) DEFAULT ' ';
ALTER TABLE mgmt_targets ADD COLUMN IF NOT EXISTS category_prop_4 VARCHAR2(64) DEFAULT ' ';
ALTER TABLE mgmt_targets ADD COLUMN IF NOT EXISTS category_prop_5 VARCHAR2(64) DEFAULT ' ';
CREATE SCHEMA IF NOT EXISTS mgmt_admin_data;
-- GET_NODE_LIST_WITH_PRIVILEGE (CURSOR): the agents the user may view, their status and the
-- numbers of their configured and broken targets. GET_AGENT_INFO(name) (CURSOR): one agent.
CREATE ALIAS IF NOT EXISTS mgmt_admin_data.get_agents AS $$
java.sql.ResultSet getAgents(java.sql.Connection c, String name) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("SELECT a.emd_url, a.target_name emd_name, a.host_name, "
        + "COALESCE(v.current_status, 2) status, COALESCE(v.current_status, 2) emd_status, "
        + "(SELECT MAX(property_value) FROM mgmt_target_properties WHERE target_guid = a.target_guid AND property_name = 'Version') emd_version, "
        + "(SELECT MAX(property_value) FROM mgmt_target_properties WHERE target_guid = a.target_guid AND property_name = 'OracleHome') oracle_home, "
        + "(SELECT MAX(property_value) FROM mgmt_target_properties WHERE target_guid = a.target_guid AND property_name = 'UserName') user_name, "
        + "CAST(NULL AS VARCHAR) oms_url, "
        + "(SELECT COUNT(*) FROM mgmt_targets t WHERE t.emd_url = a.emd_url AND t.broken_reason = 0) unbroken_targets, "
        + "(SELECT COUNT(*) FROM mgmt_targets t WHERE t.emd_url = a.emd_url AND t.broken_reason > 0) broken_targets, "
        + "CAST(NULL AS NUMBER) total_cpu, CAST(NULL AS NUMBER) cpu_warning_threshold, CAST(NULL AS NUMBER) cpu_critical_threshold, "
        + "-1 cpu_severity, CAST(NULL AS NUMBER) total_mem, CAST(NULL AS NUMBER) mem_warning_threshold, "
        + "CAST(NULL AS NUMBER) mem_critical_threshold, -1 mem_severity, -1 availPct, CAST(NULL AS NUMBER) file_open, CAST(NULL AS NUMBER) files_warning_threshold, "
        + "CAST(NULL AS NUMBER) files_critical_threshold, -1 files_severity, CAST(NULL AS NUMBER) num_thread, "
        + "CAST(NULL AS NUMBER) threads_warning_threshold, CAST(NULL AS NUMBER) threads_critical_threshold, -1 threads_severity, "
        + "CAST(NULL AS NUMBER) upload_kb, a.last_load_time "
        + "FROM mgmt_targets a LEFT JOIN mgmt_current_availability v ON v.target_guid = a.target_guid "
        + "WHERE a.target_type = 'oracle_emd' AND (CAST(? AS VARCHAR) IS NULL OR a.target_name = ?) "
        + "AND MGMT_USER.HAS_PRIV(MGMT_USER.GET_CURRENT_EM_USER(), 'VIEW_TARGET', RAWTOHEX(a.target_guid)) = 1 ORDER BY a.target_name");
    p.setString(1, name);
    p.setString(2, name);
    return p.executeQuery();
}
$$;
CREATE ALIAS IF NOT EXISTS mgmt_admin_data.get_node_list_with_privilege AS $$
java.sql.ResultSet getNodeListWithPrivilege(java.sql.Connection c) throws java.sql.SQLException
{
    return c.createStatement().executeQuery("CALL mgmt_admin_data.get_agents(NULL)");
}
$$;
CREATE ALIAS IF NOT EXISTS mgmt_admin_data.get_agent_info AS $$
java.sql.ResultSet getAgentInfo(java.sql.Connection c, String name) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("CALL mgmt_admin_data.get_agents(?)");
    p.setString(1, name);
    return p.executeQuery();
}
$$;
