-- The console's administration area (run by repository.sql): administrators and roles with their
-- privileges (MGMT_USER), blackouts (MGMT_BLACKOUT_UI), notification methods (MGMT_PREFERENCES'
-- device procedures), composite targets, agents, repository passwords and licence setup. Each
-- procedure is an engine alias doing its reads and writes here; nothing is seeded.

-- Administrators: a console user is an engine user (RepositoryLoginAssistant signs on by
-- connecting as him), a row of mgmt_created_users, his grants (mgmt_priv_grants) and roles.
ALTER TABLE mgmt_targets ADD COLUMN IF NOT EXISTS is_group NUMBER(1) DEFAULT 0;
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
CREATE TABLE IF NOT EXISTS mgmt_job (job_id RAW(16), job_name VARCHAR2(64), job_owner VARCHAR2(256),
  job_type VARCHAR2(32), job_description VARCHAR2(2000), is_library NUMBER(1) DEFAULT 0);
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
