-- The console's preferences (issue 21): the users' e-mail addresses and notification schedules, the
-- notification rules, the preferred credentials and the management system's health, in the plainest
-- working form for the engine (see repository.sql, which runs this script). The job system is in
-- jobs.sql. MGMT_PREFERENCES is an engine alias schema; its procedures do their reads and writes on
-- these tables. The current console user is MGMT_USER.GET_CURRENT_EM_USER().

CREATE DOMAIN IF NOT EXISTS SMP_EMD_INTEGER_ARRAY AS INTEGER ARRAY;

-- The notification devices (the administration's; a user's e-mail addresses are devices of his
-- profile, type 1 long, 5 short e-mail, named by the address) and the mail gateway.
CREATE TABLE IF NOT EXISTS mgmt_notify_devices (device_name VARCHAR2(132), profile_name VARCHAR2(256),
  device_description VARCHAR2(256), type NUMBER(2), status NUMBER(2) DEFAULT 1, contact_timestamp DATE,
  status_message VARCHAR2(1024), email_address VARCHAR2(1024), program VARCHAR2(1024), snmp_host VARCHAR2(256),
  snmp_port NUMBER, snmp_community VARCHAR2(256), PRIMARY KEY (device_name, profile_name));
CREATE TABLE IF NOT EXISTS mgmt_notify_email_gateway (mail_host VARCHAR2(256), email_address VARCHAR2(256),
  email_name VARCHAR2(256), precedence NUMBER DEFAULT 1);

-- The notification rules: a rule of an owner (public when public_rule is 1), the states it wants,
-- its targets, metrics and key values (the configurations) and the devices it notifies.
CREATE TABLE IF NOT EXISTS mgmt_notify_rules (rule_name VARCHAR2(132), owner VARCHAR2(256),
  description VARCHAR2(1024), public_rule NUMBER(1) DEFAULT 0, target_type VARCHAR2(64),
  want_clears NUMBER(1) DEFAULT 0, want_critical_alerts NUMBER(1) DEFAULT 0, want_warning_alerts NUMBER(1) DEFAULT 0,
  want_target_up NUMBER(1) DEFAULT 0, want_target_down NUMBER(1) DEFAULT 0,
  want_target_unreachable_start NUMBER(1) DEFAULT 0, want_target_unreachable_end NUMBER(1) DEFAULT 0,
  want_target_metric_err_start NUMBER(1) DEFAULT 0, want_target_metric_err_end NUMBER(1) DEFAULT 0,
  want_target_blackout_start NUMBER(1) DEFAULT 0, want_target_blackout_end NUMBER(1) DEFAULT 0,
  send_email NUMBER(1) DEFAULT 0, PRIMARY KEY (rule_name, owner));
CREATE TABLE IF NOT EXISTS mgmt_notify_rule_configs (rule_name VARCHAR2(132), owner VARCHAR2(256),
  target_type VARCHAR2(64), target_name VARCHAR2(256), metric_name VARCHAR2(64), metric_column VARCHAR2(64),
  key_value VARCHAR2(256));
CREATE TABLE IF NOT EXISTS mgmt_notify_notifyees (rule_name VARCHAR2(132), owner VARCHAR2(256),
  device_name VARCHAR2(132), profile_name VARCHAR2(256), PRIMARY KEY (rule_name, owner, device_name, profile_name));

CREATE SCHEMA IF NOT EXISTS mgmt_preferences;
-- GET_USER_PREF_EMAIL(addresses: CURSOR): the current user's e-mail addresses and their types.
CREATE ALIAS IF NOT EXISTS mgmt_preferences.get_user_pref_email AS $$
java.sql.ResultSet getUserPrefEmail(java.sql.Connection c) throws java.sql.SQLException
{
    return c.createStatement().executeQuery("SELECT email_address, type FROM mgmt_notify_devices "
        + "WHERE profile_name = MGMT_USER.GET_CURRENT_EM_USER() AND type IN (1, 5) ORDER BY device_name");
}
$$;
-- TRY_UPDATE_USER_PREF(user, password, update password 1/0, addresses, formats, gateway set up OUT,
-- OUT, OUT, done OUT, devices in use: CURSOR): the user's password (when asked) and e-mail addresses,
-- unless an address to be removed is still notified by a rule: then nothing is done and the cursor
-- names those addresses. UPDATE_USER_PREF_DATA(the same but done and the cursor) always updates.
CREATE ALIAS IF NOT EXISTS mgmt_preferences.try_update_user_pref AS $$
java.sql.ResultSet tryUpdateUserPref(java.sql.Connection c, String user, String password, int updatePassword,
    String[] addresses, Integer[] formats, Integer gateway, Integer unused1, Integer unused2, Integer done)
    throws java.sql.SQLException
{
    if (c.getMetaData().getURL().startsWith("jdbc:columnlist:"))
        return c.createStatement().executeQuery("SELECT NULL x1, NULL x2, NULL x3, NULL x4, NULL x5, CAST(NULL AS INT) x6, "
            + "NULL x7, NULL x8, CAST(NULL AS INT) x9, CAST(NULL AS VARCHAR) device_name");
    java.sql.PreparedStatement p = c.prepareStatement("SELECT d.device_name FROM mgmt_notify_devices d "
        + "WHERE d.profile_name = ? AND d.type IN (1, 5) AND NOT ARRAY_CONTAINS(CAST(? AS VARCHAR ARRAY), d.email_address) "
        + "AND EXISTS (SELECT 1 FROM mgmt_notify_notifyees n WHERE n.device_name = d.device_name AND n.profile_name = d.profile_name)");
    p.setString(1, user);
    p.setObject(2, addresses);
    java.sql.ResultSet used = p.executeQuery();
    boolean inUse = used.next();
    if (!inUse)
    {
        java.sql.CallableStatement u = c.prepareCall("CALL mgmt_preferences.update_user_pref_data(?, ?, ?, ?, ?, NULL, NULL, NULL)");
        u.setString(1, user);
        u.setString(2, password);
        u.setInt(3, updatePassword);
        u.setArray(4, c.createArrayOf("VARCHAR", addresses));
        u.setArray(5, c.createArrayOf("INTEGER", formats));
        u.execute();
    }
    java.sql.ResultSet g = c.createStatement().executeQuery("SELECT COUNT(*) FROM mgmt_notify_email_gateway");
    g.next();
    java.sql.PreparedStatement row = c.prepareStatement("SELECT NULL x1, NULL x2, NULL x3, NULL x4, "
        + "NULL x5, CAST(? AS INT) x6, NULL x7, NULL x8, CAST(? AS INT) x9, d.device_name FROM (VALUES (1)) LEFT JOIN mgmt_notify_devices d ON ? = 1 "
        + "AND d.profile_name = ? AND d.type IN (1, 5) AND NOT ARRAY_CONTAINS(CAST(? AS VARCHAR ARRAY), d.email_address) "
        + "AND EXISTS (SELECT 1 FROM mgmt_notify_notifyees n WHERE n.device_name = d.device_name AND n.profile_name = d.profile_name)");
    row.setInt(1, g.getInt(1) > 0 ? 1 : 0);
    row.setInt(2, inUse ? 0 : 1);
    row.setInt(3, inUse ? 1 : 0);
    row.setString(4, user);
    row.setObject(5, addresses);
    return row.executeQuery();
}
$$;
CREATE ALIAS IF NOT EXISTS mgmt_preferences.update_user_pref_data AS $$
java.sql.ResultSet updateUserPrefData(java.sql.Connection c, String user, String password, int updatePassword,
    String[] addresses, Integer[] formats, Integer gateway, Integer unused1, Integer unused2) throws java.sql.SQLException
{
    if (c.getMetaData().getURL().startsWith("jdbc:columnlist:"))
        return c.createStatement().executeQuery("SELECT NULL, NULL, NULL, NULL, NULL, CAST(NULL AS INT), NULL, NULL");
    if (updatePassword == 1)
        c.createStatement().execute("ALTER USER \"" + user.replace("\"", "\"\"") + "\" SET PASSWORD '"
            + password.replace("'", "''") + "'");
    String removed = " FROM mgmt_notify_devices d WHERE d.profile_name = ? AND d.type IN (1, 5) "
        + "AND NOT ARRAY_CONTAINS(CAST(? AS VARCHAR ARRAY), d.email_address)";
    java.sql.PreparedStatement p = c.prepareStatement("DELETE FROM mgmt_notify_notifyees n WHERE EXISTS (SELECT 1"
        + removed + " AND d.device_name = n.device_name AND d.profile_name = n.profile_name)");
    p.setString(1, user);
    p.setObject(2, addresses);
    p.execute();
    p = c.prepareStatement("DELETE FROM mgmt_notify_devices WHERE (device_name, profile_name) IN (SELECT d.device_name, d.profile_name" + removed + ")");
    p.setString(1, user);
    p.setObject(2, addresses);
    p.execute();
    p = c.prepareStatement("MERGE INTO mgmt_notify_devices (device_name, profile_name, type, email_address) "
        + "KEY (device_name, profile_name) VALUES (?, ?, ?, ?)");
    for (int i = 0; i < addresses.length; i++)
    {
        p.setString(1, addresses[i]);
        p.setString(2, user);
        p.setInt(3, formats[i]);
        p.setString(4, addresses[i]);
        p.execute();
    }
    java.sql.ResultSet g = c.createStatement().executeQuery("SELECT COUNT(*) FROM mgmt_notify_email_gateway");
    g.next();
    java.sql.PreparedStatement row = c.prepareStatement("SELECT NULL, NULL, NULL, NULL, NULL, CAST(? AS INT), NULL, NULL");
    row.setInt(1, g.getInt(1) > 0 ? 1 : 0);
    return row.executeQuery();
}
$$;

-- The notification schedules: a user's schedule (its weeks from the start date, the period its
-- e-mails are suspended) and, for each of his e-mail addresses, a Y or N for each hour of each week.
CREATE DOMAIN IF NOT EXISTS SMP_EMD_NVPAIR_ARRAY AS VARCHAR(4000) ARRAY ARRAY;
CREATE TABLE IF NOT EXISTS mgmt_notify_schedules (schedule_owner VARCHAR2(256), schedule_name VARCHAR2(64),
  num_weeks NUMBER(1), start_date DATE, updated_by VARCHAR2(256), updated DATE DEFAULT CURRENT_TIMESTAMP,
  disable_start DATE, disable_end DATE, PRIMARY KEY (schedule_owner, schedule_name));
CREATE TABLE IF NOT EXISTS mgmt_notify_device_schedules (schedule_owner VARCHAR2(256), schedule_name VARCHAR2(64),
  device_name VARCHAR2(132), schedule VARCHAR2(1344), PRIMARY KEY (schedule_owner, schedule_name, device_name));
-- GET_SCHEDULE_DEFINATION(user, name, schedule, device schedules, e-mail addresses: CURSORs).
CREATE ALIAS IF NOT EXISTS mgmt_preferences.get_schedule_defination AS $$
java.sql.ResultSet getScheduleDefination(java.sql.Connection c, String user, String name, String info,
    String schedules, String emails) throws java.sql.SQLException
{
    java.sql.PreparedStatement row = c.prepareStatement("SELECT CAST(? AS VARCHAR), CAST(? AS VARCHAR), "
        + "CAST(? AS JAVA_OBJECT), CAST(? AS JAVA_OBJECT), CAST(? AS JAVA_OBJECT)");
    row.setString(1, user);
    row.setString(2, name);
    row.setObject(3, new Object[] { "SELECT num_weeks, start_date, updated_by, updated, disable_start, disable_end "
        + "FROM mgmt_notify_schedules WHERE schedule_owner = ? AND schedule_name = ?", user, name }, java.sql.Types.JAVA_OBJECT);
    row.setObject(4, new Object[] { "SELECT device_name, schedule FROM mgmt_notify_device_schedules "
        + "WHERE schedule_owner = ? AND schedule_name = ?", user, name }, java.sql.Types.JAVA_OBJECT);
    row.setObject(5, new Object[] { "SELECT email_address, type FROM mgmt_notify_devices "
        + "WHERE profile_name = ? AND type IN (1, 5) ORDER BY device_name", user }, java.sql.Types.JAVA_OBJECT);
    return row.executeQuery();
}
$$;
-- CREATE_NOTIFICATION_SCHEDULE(user, name, weeks, start date, (address, hours) pairs, addresses that
-- are not the user's OUT): stores the schedule of the user's addresses.
CREATE ALIAS IF NOT EXISTS mgmt_preferences.create_notification_schedule AS $$
java.sql.ResultSet createNotificationSchedule(java.sql.Connection c, String user, String name, int weeks,
    java.sql.Date start, String[][] hours, String[] notAvailable) throws java.sql.SQLException
{
    java.util.List<String> missing = new java.util.ArrayList<String>();
    if (!c.getMetaData().getURL().startsWith("jdbc:columnlist:"))
    {
        java.sql.PreparedStatement p = c.prepareStatement("MERGE INTO mgmt_notify_schedules (schedule_owner, schedule_name, "
            + "num_weeks, start_date, updated_by, updated) KEY (schedule_owner, schedule_name) "
            + "VALUES (?, ?, ?, ?, MGMT_USER.GET_CURRENT_EM_USER(), CURRENT_TIMESTAMP)");
        p.setString(1, user);
        p.setString(2, name);
        p.setInt(3, weeks);
        p.setDate(4, start);
        p.execute();
        p = c.prepareStatement("DELETE FROM mgmt_notify_device_schedules WHERE schedule_owner = ? AND schedule_name = ?");
        p.setString(1, user);
        p.setString(2, name);
        p.execute();
        java.sql.PreparedStatement device = c.prepareStatement("SELECT device_name FROM mgmt_notify_devices "
            + "WHERE profile_name = ? AND type IN (1, 5) AND LOWER(email_address) = LOWER(?)");
        p = c.prepareStatement("INSERT INTO mgmt_notify_device_schedules (schedule_owner, schedule_name, device_name, "
            + "schedule) VALUES (?, ?, ?, ?)");
        for (String[] pair : hours)
        {
            device.setString(1, user);
            device.setString(2, pair[0]);
            java.sql.ResultSet d = device.executeQuery();
            if (!d.next())
                missing.add(pair[0]);
            else if (pair[1] != null && pair[1].length() > 0)
            {
                p.setString(1, user);
                p.setString(2, name);
                p.setString(3, d.getString(1));
                p.setString(4, pair[1]);
                p.execute();
            }
        }
    }
    java.sql.PreparedStatement row = c.prepareStatement("SELECT NULL, NULL, NULL, NULL, NULL, CAST(? AS VARCHAR ARRAY)");
    row.setObject(1, missing.toArray(new String[0]));
    return row.executeQuery();
}
$$;
-- ADD_EMAIL_ADDRESSES(user, addresses, types): adds e-mail addresses to the user's.
CREATE ALIAS IF NOT EXISTS mgmt_preferences.add_email_addresses AS $$
void addEmailAddresses(java.sql.Connection c, String user, String[] addresses, Integer[] types) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("MERGE INTO mgmt_notify_devices (device_name, profile_name, type, "
        + "email_address) KEY (device_name, profile_name) VALUES (?, ?, ?, ?)");
    for (int i = 0; i < addresses.length; i++)
    {
        p.setString(1, addresses[i]);
        p.setString(2, user);
        p.setInt(3, types[i]);
        p.setString(4, addresses[i]);
        p.execute();
    }
}
$$;
-- EMD_NOTIFICATION.DISABLE_SCHEDULE(user, name, start, end): suspends the schedule's e-mails from the
-- start to the end date (none when both are null).
CREATE SCHEMA IF NOT EXISTS emd_notification;
CREATE ALIAS IF NOT EXISTS emd_notification.disable_schedule AS $$
void disableSchedule(java.sql.Connection c, String user, String name, java.sql.Date start, java.sql.Date end)
    throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("UPDATE mgmt_notify_schedules SET disable_start = ?, disable_end = ? "
        + "WHERE schedule_owner = ? AND schedule_name = ?");
    p.setDate(1, start);
    p.setDate(2, end);
    p.setString(3, user);
    p.setString(4, name);
    p.execute();
}
$$;
