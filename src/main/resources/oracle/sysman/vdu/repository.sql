-- The security service's (vdu) tables in the repository user's schema, in their plainest form:
-- principals (administrators, type OEM_USER), the objects they hold privileges on, and the
-- privileges (VduSQL.sql_grantPrivilege's column order: principal, privilege, object). The
-- subsystem objects are registered, and the repository user SYSMAN is the first super
-- administrator (privilege IS on OEM_SUPERUSER; until its password is set, the server's start
-- gives it the repository user's, VduImpl.startService). Every statement can run again (the engine may run
-- the script on each connection).
CREATE TABLE IF NOT EXISTS smp_vdu_principals_table (principal_id NUMBER(10) PRIMARY KEY, type VARCHAR2(64),
  principal_name VARCHAR2(256), password VARCHAR2(2000));
CREATE TABLE IF NOT EXISTS smp_vdu_objects_table (object_id NUMBER(10) PRIMARY KEY, type VARCHAR2(64),
  owner VARCHAR2(256), object_name VARCHAR2(256));
CREATE TABLE IF NOT EXISTS smp_vdu_privilege_table (principal_oid NUMBER(10), privilege_string VARCHAR2(64),
  object_oid NUMBER(10));
CREATE SEQUENCE IF NOT EXISTS smp_vdu_principals_sequence START WITH 2;
CREATE SEQUENCE IF NOT EXISTS smp_vdu_objects_sequence START WITH 4;
CREATE VIEW IF NOT EXISTS smp_view_vdu_administrators AS
  SELECT p.principal_name, p.principal_id,
    (SELECT COUNT(*) FROM smp_vdu_privilege_table v JOIN smp_vdu_objects_table o ON o.object_id = v.object_oid
      WHERE v.principal_oid = p.principal_id AND v.privilege_string = 'IS' AND o.object_name = 'OEM_SUPERUSER') superuser,
    (SELECT COUNT(*) FROM smp_vdu_privilege_table v JOIN smp_vdu_objects_table o ON o.object_id = v.object_oid
      WHERE v.principal_oid = p.principal_id AND o.object_name = 'JOB_SYSTEM') job_system,
    (SELECT COUNT(*) FROM smp_vdu_privilege_table v JOIN smp_vdu_objects_table o ON o.object_id = v.object_oid
      WHERE v.principal_oid = p.principal_id AND o.object_name = 'EVENT_SYSTEM') event_system
  FROM smp_vdu_principals_table p WHERE p.type = 'OEM_USER';
INSERT INTO smp_vdu_objects_table SELECT 1, 'OEM_SUBSYSTEM', 'OEM', 'OEM_SUPERUSER' FROM dual
  WHERE NOT EXISTS (SELECT 1 FROM smp_vdu_objects_table WHERE object_id = 1);
INSERT INTO smp_vdu_objects_table SELECT 2, 'OEM_SUBSYSTEM', 'OEM', 'JOB_SYSTEM' FROM dual
  WHERE NOT EXISTS (SELECT 1 FROM smp_vdu_objects_table WHERE object_id = 2);
INSERT INTO smp_vdu_objects_table SELECT 3, 'OEM_SUBSYSTEM', 'OEM', 'EVENT_SYSTEM' FROM dual
  WHERE NOT EXISTS (SELECT 1 FROM smp_vdu_objects_table WHERE object_id = 3);
INSERT INTO smp_vdu_principals_table SELECT 1, 'OEM_USER', 'SYSMAN', NULL FROM dual
  WHERE NOT EXISTS (SELECT 1 FROM smp_vdu_principals_table WHERE principal_id = 1);
INSERT INTO smp_vdu_privilege_table SELECT 1, 'IS', 1 FROM dual
  WHERE NOT EXISTS (SELECT 1 FROM smp_vdu_privilege_table WHERE principal_oid = 1 AND object_oid = 1);
-- The package SMP_VDU's functions as the engine runs them: called with all their arguments (the
-- OUT ones as nulls), each returns one row whose column i is parameter i of the call: the result
-- (1 when the principal exists, else 0), the user, then the OUT values (getUserDetail: super
-- administrator, job system, event system, type, password; getListUserDetails: the three flags
-- and one more, null).
CREATE SCHEMA IF NOT EXISTS smp_vdu;
CREATE ALIAS IF NOT EXISTS smp_vdu.getuserdetail AS $$
java.sql.ResultSet getUserDetail(java.sql.Connection c, String user, Integer su, Integer job, Integer event,
                                 String type, String password) throws java.sql.SQLException {
    java.sql.PreparedStatement st = c.prepareStatement(
        "SELECT CASE WHEN p.principal_id IS NULL THEN 0 ELSE 1 END, CAST(? AS VARCHAR2(256)), COALESCE(a.superuser, 0), "
        + "COALESCE(a.job_system, 0), COALESCE(a.event_system, 0), p.type, p.password FROM dual "
        + "LEFT JOIN smp_vdu_principals_table p ON p.principal_name = ? "
        + "LEFT JOIN smp_view_vdu_administrators a ON a.principal_id = p.principal_id");
    st.setString(1, user);
    st.setString(2, user);
    return st.executeQuery();
} $$;
CREATE ALIAS IF NOT EXISTS smp_vdu.getlistuserdetails AS $$
java.sql.ResultSet getListUserDetails(java.sql.Connection c, String user, Integer su, Integer job, Integer event,
                                      Integer more) throws java.sql.SQLException {
    java.sql.PreparedStatement st = c.prepareStatement(
        "SELECT CASE WHEN p.principal_id IS NULL THEN 0 ELSE 1 END, CAST(? AS VARCHAR2(256)), COALESCE(a.superuser, 0), "
        + "COALESCE(a.job_system, 0), COALESCE(a.event_system, 0), CAST(NULL AS INTEGER) FROM dual "
        + "LEFT JOIN smp_vdu_principals_table p ON p.principal_name = ? "
        + "LEFT JOIN smp_view_vdu_administrators a ON a.principal_id = p.principal_id");
    st.setString(1, user);
    st.setString(2, user);
    return st.executeQuery();
} $$;
