-- The console's preferences: the users' e-mail addresses and notification schedules, the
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
-- names those addresses. UPDATE_USER_PREF_DATA (the same but done
-- and the cursor) always updates: the removed addresses leave the rules and the schedule.
CREATE ALIAS IF NOT EXISTS mgmt_preferences.try_update_user_pref AS $$
java.sql.ResultSet tryUpdateUserPref(java.sql.Connection c, String user, String password, int updatePassword,
    String[] addresses, Integer[] formats, Integer gateway, Integer unused1, Integer unused2, Integer done, String devices)
    throws java.sql.SQLException
{
    String used = "SELECT d.device_name FROM mgmt_notify_devices d WHERE d.profile_name = ? AND d.type IN (1, 5) "
        + "AND NOT ARRAY_CONTAINS(CAST(? AS VARCHAR ARRAY), d.email_address) AND EXISTS (SELECT 1 FROM mgmt_notify_notifyees n "
        + "WHERE n.device_name = d.device_name AND n.profile_name = d.profile_name)";
    java.sql.PreparedStatement row = c.prepareStatement("SELECT NULL, NULL, NULL, NULL, NULL, CAST(? AS INT), NULL, NULL, "
        + "CAST(? AS INT), CAST(? AS JAVA_OBJECT)");
    boolean inUse = false;
    int gatewaySetUp = 0;
    if (!c.getMetaData().getURL().startsWith("jdbc:columnlist:"))
    {
        java.sql.PreparedStatement p = c.prepareStatement(used);
        p.setString(1, user);
        p.setObject(2, addresses);
        inUse = p.executeQuery().next();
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
        gatewaySetUp = g.getInt(1) > 0 ? 1 : 0;
    }
    row.setInt(1, gatewaySetUp);
    row.setInt(2, inUse ? 0 : 1);
    row.setObject(3, new Object[] { used, user, addresses }, java.sql.Types.JAVA_OBJECT);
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
    p = c.prepareStatement("DELETE FROM mgmt_notify_device_schedules s WHERE s.schedule_owner = ? AND EXISTS (SELECT 1"
        + removed + " AND d.device_name = s.device_name)");
    p.setString(1, user);
    p.setString(2, user);
    p.setObject(3, addresses);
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

-- The metrics (the monitoring's): a target type's metrics and their columns, the thresholds set on
-- targets, the current values (their key values). Notification rules pick them.
CREATE TABLE IF NOT EXISTS mgmt_metrics (metric_guid RAW(16), target_type VARCHAR2(64), type_meta_ver VARCHAR2(8),
  category_prop_1 VARCHAR2(64) DEFAULT ' ', category_prop_2 VARCHAR2(64) DEFAULT ' ', category_prop_3 VARCHAR2(64) DEFAULT ' ',
  category_prop_4 VARCHAR2(64) DEFAULT ' ', category_prop_5 VARCHAR2(64) DEFAULT ' ', metric_name VARCHAR2(64),
  metric_column VARCHAR2(64), metric_label VARCHAR2(128), metric_label_nlsid VARCHAR2(64), column_label VARCHAR2(128),
  column_label_nlsid VARCHAR2(64), short_name VARCHAR2(64), short_name_nlsid VARCHAR2(64), num_keys NUMBER DEFAULT 0,
  keys_from_mult_colls NUMBER DEFAULT 0, is_for_summary NUMBER DEFAULT 0);
ALTER TABLE mgmt_metrics ADD COLUMN IF NOT EXISTS key_column VARCHAR2(64);
ALTER TABLE mgmt_metrics ADD COLUMN IF NOT EXISTS metric_type NUMBER(2);
CREATE TABLE IF NOT EXISTS mgmt_metric_thresholds (target_guid RAW(16), metric_guid RAW(16), key_value VARCHAR2(256),
  warning_operator NUMBER, warning_threshold VARCHAR2(256), critical_operator NUMBER, critical_threshold VARCHAR2(256));
CREATE TABLE IF NOT EXISTS mgmt_current_metrics (target_guid RAW(16), metric_guid RAW(16), key_value VARCHAR2(256),
  collection_timestamp DATE, value NUMBER, string_value VARCHAR2(4000));

-- GET_NOTIFICATION_RULES([owner,] ALL | PUBLIC, rules, their target types: CURSORs): the rules of the
-- current user, with an owner (a super administrator's call, '' for everyone's) the owner's, PUBLIC
-- the public rules.
CREATE ALIAS IF NOT EXISTS mgmt_preferences.get_notification_rules AS $$
java.sql.ResultSet getNotificationRules(java.sql.Connection c, String... a) throws java.sql.SQLException
{
    boolean priv = a.length == 4;
    String filter = a[priv ? 1 : 0];
    String owner = priv ? a[0] : null;
    String where = "PUBLIC".equals(filter) ? " WHERE public_rule = 1"
        : priv && (owner == null || owner.length() == 0) ? " WHERE ? IS NULL OR 1 = 1"
        : " WHERE owner = COALESCE(?, MGMT_USER.GET_CURRENT_EM_USER())";
    java.sql.PreparedStatement row = c.prepareStatement(priv ? "SELECT CAST(? AS VARCHAR), CAST(? AS VARCHAR), "
        + "CAST(? AS JAVA_OBJECT), CAST(? AS JAVA_OBJECT)" : "SELECT CAST(? AS VARCHAR), CAST(? AS JAVA_OBJECT), CAST(? AS JAVA_OBJECT)");
    int i = 1;
    if (priv)
        row.setString(i++, owner);
    row.setString(i++, filter);
    String[] queries = { "SELECT rule_name, owner rule_owner, description rule_desc, public_rule rule_public "
        + "FROM mgmt_notify_rules" + where + " ORDER BY rule_name, owner",
        "SELECT rule_name, owner rule_owner, target_type FROM mgmt_notify_rules" + where };
    for (String q : queries)
        row.setObject(i++, where.contains("?") ? new Object[] { q, owner == null || owner.length() == 0 ? null : owner }
            : new Object[] { q }, java.sql.Types.JAVA_OBJECT);
    return row.executeQuery();
}
$$;
-- EMD_NOTIFICATION.RULE_EXISTS(name, owner): 1 when the owner (the current user when '') has the rule.
CREATE ALIAS IF NOT EXISTS emd_notification.rule_exists AS $$
int ruleExists(java.sql.Connection c, String name, String owner) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("SELECT COUNT(*) FROM mgmt_notify_rules WHERE rule_name = ? "
        + "AND owner = COALESCE(NULLIF(?, ''), MGMT_USER.GET_CURRENT_EM_USER())");
    p.setString(1, name);
    p.setString(2, owner);
    java.sql.ResultSet r = p.executeQuery();
    r.next();
    return r.getInt(1) > 0 ? 1 : 0;
}
$$;
-- GET_METRICS_FOR_RULE(target type, metrics with thresholds, the others: CURSORs).
CREATE ALIAS IF NOT EXISTS mgmt_preferences.get_metrics_for_rule AS $$
java.sql.ResultSet getMetricsForRule(java.sql.Connection c, String type, String set, String others) throws java.sql.SQLException
{
    String q = "SELECT DISTINCT m.metric_name, m.metric_label, m.metric_column, m.column_label, m.key_column, "
        + "m.metric_label_nlsid, m.column_label_nlsid FROM mgmt_metrics m WHERE m.target_type = ? AND m.metric_column IS NOT NULL "
        + "AND %s EXISTS (SELECT 1 FROM mgmt_metric_thresholds h JOIN mgmt_targets t ON t.target_guid = h.target_guid "
        + "WHERE h.metric_guid = m.metric_guid AND t.target_type = m.target_type) ORDER BY m.metric_name, m.metric_column";
    java.sql.PreparedStatement row = c.prepareStatement("SELECT CAST(? AS VARCHAR), CAST(? AS JAVA_OBJECT), CAST(? AS JAVA_OBJECT)");
    row.setString(1, type);
    row.setObject(2, new Object[] { String.format(q, ""), type }, java.sql.Types.JAVA_OBJECT);
    row.setObject(3, new Object[] { String.format(q, "NOT"), type }, java.sql.Types.JAVA_OBJECT);
    return row.executeQuery();
}
$$;
-- GET_ALL_KEY_VALUES(target type, targets, metric, column, key values of thresholds, of current values,
-- of current severities: CURSORs).
CREATE ALIAS IF NOT EXISTS mgmt_preferences.get_all_key_values AS $$
java.sql.ResultSet getAllKeyValues(java.sql.Connection c, String type, String[] targets, String metric, String column,
    String c1, String c2, String c3) throws java.sql.SQLException
{
    java.sql.PreparedStatement row = c.prepareStatement("SELECT CAST(? AS VARCHAR), NULL, NULL, NULL, "
        + "CAST(? AS JAVA_OBJECT), CAST(? AS JAVA_OBJECT), CAST(? AS JAVA_OBJECT)");
    row.setString(1, type);
    String[] tables = { "mgmt_metric_thresholds", "mgmt_current_metrics", "mgmt_current_severity" };
    for (int i = 0; i < 3; i++)
        row.setObject(2 + i, new Object[] { "SELECT DISTINCT v.key_value, v.key_value key_part1_value, NULL key_part2_value, "
            + "NULL key_part3_value, NULL key_part4_value, NULL key_part5_value FROM " + tables[i] + " v "
            + "JOIN mgmt_targets t ON t.target_guid = v.target_guid JOIN mgmt_metrics m ON m.metric_guid = v.metric_guid "
            + "WHERE t.target_type = ? AND (ARRAY_CONTAINS(CAST(? AS VARCHAR ARRAY), '%') OR ARRAY_CONTAINS(CAST(? AS VARCHAR ARRAY), "
            + "t.target_name)) AND m.metric_name = ? AND (m.metric_column = ? OR m.metric_column IS NULL) "
            + "AND v.key_value IS NOT NULL AND TRIM(v.key_value) <> ''", type, targets, targets, metric, column },
            java.sql.Types.JAVA_OBJECT);
    return row.executeQuery();
}
$$;
-- GET_RULE_DEVICES_DATA(the user's e-mail addresses, the other devices: CURSORs).
CREATE ALIAS IF NOT EXISTS mgmt_preferences.get_rule_devices_data AS $$
java.sql.ResultSet getRuleDevicesData(java.sql.Connection c, String emails, String devices) throws java.sql.SQLException
{
    return c.createStatement().executeQuery("SELECT 'SELECT email_address FROM mgmt_notify_devices WHERE profile_name = "
        + "MGMT_USER.GET_CURRENT_EM_USER() AND type IN (1, 5) ORDER BY device_name', 'SELECT device_name, device_description, "
        + "type FROM mgmt_notify_devices WHERE type NOT IN (1, 5) ORDER BY device_name'");
}
$$;
-- CREATE_NOTIFICATION_RULE(name, description, public, target type, targets, clears, critical, warning,
-- up, down, unreachable start, end, metric error start, end, blackout start, end, metrics, their
-- columns, (type|metric|column, key value) pairs, e-mail me, my addresses, devices, their types,
-- devices not available OUT, gateway set up OUT): the current user's rule (a rule of that name is
-- replaced). UPDATE_NOTIFICATION_RULE takes the same; UPDATE_NOTIFICATION_RULE_PRIV the owner (''
-- for the current user) second.
CREATE ALIAS IF NOT EXISTS mgmt_preferences.create_notification_rule AS $$
java.sql.ResultSet createNotificationRule(java.sql.Connection c, String name, String description, int isPublic, String type,
    String[] targets, int clears, int critical, int warning, int up, int down, int unreachableStart, int unreachableEnd,
    int errorStart, int errorEnd, int blackoutStart, int blackoutEnd, String[] metrics, String[] columns, String[][] keys,
    int email, String[] addresses, String[] devices, Integer[] types, String[] notAvailable, Integer gateway)
    throws java.sql.SQLException
{
    java.util.List<String> missing = new java.util.ArrayList<String>();
    if (name != null && !c.getMetaData().getURL().startsWith("jdbc:columnlist:"))
    {
        java.sql.ResultSet u = c.createStatement().executeQuery("SELECT MGMT_USER.GET_CURRENT_EM_USER()");
        u.next();
        String owner = u.getString(1);
        for (String t : new String[] { "mgmt_notify_rule_configs", "mgmt_notify_notifyees", "mgmt_notify_rules" })
        {
            java.sql.PreparedStatement d = c.prepareStatement("DELETE FROM " + t + " WHERE rule_name = ? AND owner = ?");
            d.setString(1, name);
            d.setString(2, owner);
            d.execute();
        }
        java.sql.PreparedStatement p = c.prepareStatement("INSERT INTO mgmt_notify_rules (rule_name, owner, description, "
            + "public_rule, target_type, want_clears, want_critical_alerts, want_warning_alerts, want_target_up, want_target_down, "
            + "want_target_unreachable_start, want_target_unreachable_end, want_target_metric_err_start, want_target_metric_err_end, "
            + "want_target_blackout_start, want_target_blackout_end, send_email) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
        Object[] v = { name, owner, description, isPublic, type, clears, critical, warning, up, down, unreachableStart,
            unreachableEnd, errorStart, errorEnd, blackoutStart, blackoutEnd, email };
        for (int i = 0; i < v.length; i++)
            p.setObject(i + 1, v[i]);
        p.execute();
        p = c.prepareStatement("INSERT INTO mgmt_notify_rule_configs (rule_name, owner, target_type, target_name, "
            + "metric_name, metric_column, key_value) VALUES (?, ?, ?, ?, ?, ?, ?)");
        for (String target : targets)
            for (int m = 0; m < metrics.length; m++)
                for (String[] key : keys)
                    if (key[0].equals(type + "|" + metrics[m] + "|" + columns[m]) || key[0].equals(type + "|%|%"))
                    {
                        Object[] w = { name, owner, type, target, metrics[m], columns[m], key[1] };
                        for (int i = 0; i < w.length; i++)
                            p.setObject(i + 1, w[i]);
                        p.execute();
                    }
        p = c.prepareStatement("INSERT INTO mgmt_notify_notifyees (rule_name, owner, device_name, profile_name) "
            + "SELECT ?, ?, device_name, profile_name FROM mgmt_notify_devices WHERE device_name = ? AND type = ? "
            + "AND (type NOT IN (1, 5) OR profile_name = ?) FETCH FIRST 1 ROWS ONLY");
        java.sql.PreparedStatement mine = c.prepareStatement("SELECT device_name, type FROM mgmt_notify_devices "
            + "WHERE profile_name = ? AND type IN (1, 5) AND (? = 1 AND ARRAY_CONTAINS(CAST(? AS VARCHAR ARRAY), email_address))");
        mine.setString(1, owner);
        mine.setInt(2, email);
        mine.setObject(3, addresses);
        java.util.List<Object[]> notified = new java.util.ArrayList<Object[]>();
        for (java.sql.ResultSet r = mine.executeQuery(); r.next();)
            notified.add(new Object[] { r.getString(1), r.getInt(2) });
        for (int i = 0; i < devices.length; i++)
            notified.add(new Object[] { devices[i], types[i] });
        for (Object[] n : notified)
        {
            p.setString(1, name);
            p.setString(2, owner);
            p.setString(3, (String)n[0]);
            p.setInt(4, (Integer)n[1]);
            p.setString(5, owner);
            if (p.executeUpdate() == 0)
                missing.add((String)n[0]);
        }
    }
    java.sql.ResultSet g = c.createStatement().executeQuery("SELECT COUNT(*) FROM mgmt_notify_email_gateway");
    g.next();
    java.sql.PreparedStatement row = c.prepareStatement("SELECT NULL x1, NULL x2, NULL x3, NULL x4, NULL x5, NULL x6, NULL x7, "
        + "NULL x8, NULL x9, NULL x10, NULL x11, NULL x12, NULL x13, NULL x14, NULL x15, NULL x16, NULL x17, NULL x18, NULL x19, "
        + "NULL x20, NULL x21, NULL x22, NULL x23, CAST(? AS VARCHAR ARRAY) x24, CAST(? AS INT) x25");
    row.setObject(1, missing.toArray(new String[0]));
    row.setInt(2, g.getInt(1) > 0 ? 1 : 0);
    return row.executeQuery();
}
$$;
CREATE ALIAS IF NOT EXISTS mgmt_preferences.update_notification_rule AS $$
java.sql.ResultSet updateNotificationRule(java.sql.Connection c, String name, String description, int isPublic, String type,
    String[] targets, int clears, int critical, int warning, int up, int down, int unreachableStart, int unreachableEnd,
    int errorStart, int errorEnd, int blackoutStart, int blackoutEnd, String[] metrics, String[] columns, String[][] keys,
    int email, String[] addresses, String[] devices, Integer[] types, String[] notAvailable, Integer gateway)
    throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("SELECT * FROM mgmt_preferences.create_notification_rule(?, ?, ?, ?, ?, ?, "
        + "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, NULL, NULL)");
    Object[] v = { name, description, isPublic, type, targets, clears, critical, warning, up, down, unreachableStart, unreachableEnd,
        errorStart, errorEnd, blackoutStart, blackoutEnd, metrics, columns, keys, email, addresses, devices, types };
    for (int i = 0; i < v.length; i++)
        p.setObject(i + 1, v[i]);
    return p.executeQuery();
}
$$;
CREATE ALIAS IF NOT EXISTS mgmt_preferences.update_notification_rule_priv AS $$
java.sql.ResultSet updateNotificationRulePriv(java.sql.Connection c, String name, String owner, String description, int isPublic,
    String type, String[] targets, int clears, int critical, int warning, int up, int down, int unreachableStart,
    int unreachableEnd, int errorStart, int errorEnd, int blackoutStart, int blackoutEnd, String[] metrics, String[] columns,
    String[][] keys, int email, String[] addresses, String[] devices, Integer[] types, String[] notAvailable, Integer gateway)
    throws java.sql.SQLException
{
    java.sql.ResultSet u = c.createStatement().executeQuery("SELECT MGMT_USER.GET_CURRENT_EM_USER()");
    u.next();
    String user = u.getString(1);
    java.sql.PreparedStatement s = c.prepareStatement("SET @EM_USER = ?");
    s.setString(1, owner == null || owner.length() == 0 ? user : owner);
    s.execute();
    try
    {
        java.sql.PreparedStatement p = c.prepareStatement("SELECT NULL, * FROM mgmt_preferences.create_notification_rule(?, ?, ?, ?, "
            + "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, NULL, NULL)");
        Object[] v = { name, description, isPublic, type, targets, clears, critical, warning, up, down, unreachableStart,
            unreachableEnd, errorStart, errorEnd, blackoutStart, blackoutEnd, metrics, columns, keys, email, addresses, devices, types };
        for (int i = 0; i < v.length; i++)
            p.setObject(i + 1, v[i]);
        return p.executeQuery();
    }
    finally
    {
        s.setString(1, user);
        s.execute();
    }
}
$$;
-- GET_NOTIFICATION_RULE_DETAILS(name, owner ('' the current user), the rule, its targets, metrics,
-- key values, e-mail notifyees, devices, the user's addresses, all devices: CURSORs).
CREATE ALIAS IF NOT EXISTS mgmt_preferences.get_notification_rule_details AS $$
java.sql.ResultSet getNotificationRuleDetails(java.sql.Connection c, String name, String owner, String c3, String c4,
    String c5, String c6, String c7, String c8, String c9, String c10) throws java.sql.SQLException
{
    String rule = " %1$srule_name = ? AND %1$sowner = COALESCE(NULLIF(?, ''), MGMT_USER.GET_CURRENT_EM_USER())";
    String r = String.format(rule, "r."), n = String.format(rule, "n."), plain = String.format(rule, "");
    String[] q = {
        "SELECT description rule_desc, public_rule rule_public, want_clears, want_warning_alerts want_warnings, "
            + "want_critical_alerts, want_target_up, want_target_down, want_target_unreachable_start, want_target_unreachable_end, "
            + "want_target_metric_err_start, want_target_metric_err_end, want_target_blackout_start, want_target_blackout_end "
            + "FROM mgmt_notify_rules WHERE" + plain,
        "SELECT DISTINCT r.target_name, r.target_type, COALESCE(t.type_display_name, r.target_type) type_display_name "
            + "FROM mgmt_notify_rule_configs r LEFT JOIN mgmt_targets t ON t.target_name = r.target_name "
            + "AND t.target_type = r.target_type WHERE" + r + " ORDER BY r.target_name",
        "SELECT DISTINCT r.metric_name, r.metric_column, COALESCE(m.metric_label, r.metric_name) metric_label, "
            + "COALESCE(m.column_label, r.metric_column) column_label, m.key_column, m.metric_label_nlsid, m.column_label_nlsid "
            + "FROM mgmt_notify_rule_configs r LEFT JOIN mgmt_metrics m ON m.target_type = r.target_type "
            + "AND m.metric_name = r.metric_name AND m.metric_column = r.metric_column WHERE" + r
            + " ORDER BY r.metric_name, r.metric_column",
        "SELECT DISTINCT metric_name, metric_column, key_value, key_value key_part1_value, NULL key_part2_value, "
            + "NULL key_part3_value, NULL key_part4_value, NULL key_part5_value FROM mgmt_notify_rule_configs WHERE"
            + plain + " AND key_value <> '%'",
        "SELECT n.profile_name email_notifyee, d.email_address FROM mgmt_notify_notifyees n JOIN mgmt_notify_devices d "
            + "ON d.device_name = n.device_name AND d.profile_name = n.profile_name WHERE d.type IN (1, 5) AND" + n,
        "SELECT d.device_name, d.device_description, d.type FROM mgmt_notify_notifyees n JOIN mgmt_notify_devices d "
            + "ON d.device_name = n.device_name AND d.profile_name = n.profile_name WHERE d.type NOT IN (1, 5) AND" + n,
        "SELECT email_address FROM mgmt_notify_devices WHERE profile_name = MGMT_USER.GET_CURRENT_EM_USER() AND type IN (1, 5)",
        "SELECT device_name, device_description, type FROM mgmt_notify_devices WHERE type NOT IN (1, 5) ORDER BY device_name" };
    java.sql.PreparedStatement row = c.prepareStatement("SELECT CAST(? AS VARCHAR), CAST(? AS VARCHAR), CAST(? AS JAVA_OBJECT), "
        + "CAST(? AS JAVA_OBJECT), CAST(? AS JAVA_OBJECT), CAST(? AS JAVA_OBJECT), CAST(? AS JAVA_OBJECT), CAST(? AS JAVA_OBJECT), "
        + "CAST(? AS JAVA_OBJECT), CAST(? AS JAVA_OBJECT)");
    row.setString(1, name);
    row.setString(2, owner);
    for (int i = 0; i < q.length; i++)
        row.setObject(3 + i, q[i].contains("?") ? new Object[] { q[i], name, owner } : new Object[] { q[i] }, java.sql.Types.JAVA_OBJECT);
    return row.executeQuery();
}
$$;
-- GET_RULE_CONFIG_DEVICES_DATA(name, owner, the rule's e-mail addresses of the current user, his
-- addresses, the rule's devices, all devices: CURSORs).
CREATE ALIAS IF NOT EXISTS mgmt_preferences.get_rule_config_devices_data AS $$
java.sql.ResultSet getRuleConfigDevicesData(java.sql.Connection c, String name, String owner, String c3, String c4,
    String c5, String c6) throws java.sql.SQLException
{
    String notified = " FROM mgmt_notify_notifyees n JOIN mgmt_notify_devices d ON d.device_name = n.device_name "
        + "AND d.profile_name = n.profile_name WHERE n.rule_name = ? AND n.owner = ? AND ";
    java.sql.PreparedStatement row = c.prepareStatement("SELECT CAST(? AS VARCHAR), CAST(? AS VARCHAR), CAST(? AS JAVA_OBJECT), "
        + "CAST(? AS JAVA_OBJECT), CAST(? AS JAVA_OBJECT), CAST(? AS JAVA_OBJECT)");
    row.setString(1, name);
    row.setString(2, owner);
    row.setObject(3, new Object[] { "SELECT d.email_address" + notified + "d.type IN (1, 5) AND n.profile_name = "
        + "MGMT_USER.GET_CURRENT_EM_USER()", name, owner }, java.sql.Types.JAVA_OBJECT);
    row.setObject(4, new Object[] { "SELECT email_address FROM mgmt_notify_devices WHERE profile_name = "
        + "MGMT_USER.GET_CURRENT_EM_USER() AND type IN (1, 5)" }, java.sql.Types.JAVA_OBJECT);
    row.setObject(5, new Object[] { "SELECT d.device_name, d.device_description, d.type" + notified + "d.type NOT IN (1, 5)",
        name, owner }, java.sql.Types.JAVA_OBJECT);
    row.setObject(6, new Object[] { "SELECT device_name, device_description, type FROM mgmt_notify_devices "
        + "WHERE type NOT IN (1, 5) ORDER BY device_name" }, java.sql.Types.JAVA_OBJECT);
    return row.executeQuery();
}
$$;
-- UPDATE_RULE_DEVICES_DATA(name, owner, e-mail me, devices, their types, devices not available OUT,
-- gateway set up OUT): the current user's e-mail addresses and the devices the rule notifies.
CREATE ALIAS IF NOT EXISTS mgmt_preferences.update_rule_devices_data AS $$
java.sql.ResultSet updateRuleDevicesData(java.sql.Connection c, String name, String owner, int email, String[] devices,
    Integer[] types, String[] notAvailable, Integer gateway) throws java.sql.SQLException
{
    java.util.List<String> missing = new java.util.ArrayList<String>();
    if (name != null && !c.getMetaData().getURL().startsWith("jdbc:columnlist:"))
    {
        java.sql.PreparedStatement p = c.prepareStatement("DELETE FROM mgmt_notify_notifyees n WHERE rule_name = ? AND owner = ? "
            + "AND (EXISTS (SELECT 1 FROM mgmt_notify_devices d WHERE d.device_name = n.device_name AND d.profile_name = "
            + "n.profile_name AND d.type NOT IN (1, 5)) OR profile_name = MGMT_USER.GET_CURRENT_EM_USER())");
        p.setString(1, name);
        p.setString(2, owner);
        p.execute();
        p = c.prepareStatement("INSERT INTO mgmt_notify_notifyees (rule_name, owner, device_name, profile_name) SELECT ?, ?, "
            + "device_name, profile_name FROM mgmt_notify_devices WHERE profile_name = MGMT_USER.GET_CURRENT_EM_USER() "
            + "AND type IN (1, 5) AND ? = 1");
        p.setString(1, name);
        p.setString(2, owner);
        p.setInt(3, email);
        p.execute();
        p = c.prepareStatement("INSERT INTO mgmt_notify_notifyees (rule_name, owner, device_name, profile_name) SELECT ?, ?, "
            + "device_name, profile_name FROM mgmt_notify_devices WHERE device_name = ? AND type = ? FETCH FIRST 1 ROWS ONLY");
        for (int i = 0; i < devices.length; i++)
        {
            p.setString(1, name);
            p.setString(2, owner);
            p.setString(3, devices[i]);
            p.setInt(4, types[i]);
            if (p.executeUpdate() == 0)
                missing.add(devices[i]);
        }
    }
    java.sql.ResultSet g = c.createStatement().executeQuery("SELECT COUNT(*) FROM mgmt_notify_email_gateway");
    g.next();
    java.sql.PreparedStatement row = c.prepareStatement("SELECT NULL, NULL, NULL, NULL, NULL, CAST(? AS VARCHAR ARRAY), CAST(? AS INT)");
    row.setObject(1, missing.toArray(new String[0]));
    row.setInt(2, g.getInt(1) > 0 ? 1 : 0);
    return row.executeQuery();
}
$$;
-- GET_ASSIGN_DEV_TO_RULES_DATA([owner,] view 1 by rule | 2 by device, rules and devices: CURSOR):
-- each rule the user sees with each device (his e-mail addresses and the others), assigned or not.
CREATE ALIAS IF NOT EXISTS mgmt_preferences.get_assign_dev_to_rules_data AS $$
java.sql.ResultSet getAssignDevToRulesData(java.sql.Connection c, String... a) throws java.sql.SQLException
{
    boolean priv = a.length == 3;
    String owner = priv ? a[0] : null;
    int view = a[priv ? 1 : 0] == null ? 1 : Integer.parseInt(a[priv ? 1 : 0]);
    java.sql.PreparedStatement p = c.prepareStatement("SELECT r.rule_name, r.owner, d.device_name, d.type, "
        + "CASE WHEN EXISTS (SELECT 1 FROM mgmt_notify_notifyees n WHERE n.rule_name = r.rule_name AND n.owner = r.owner "
        + "AND n.device_name = d.device_name AND n.profile_name = d.profile_name) THEN 1 ELSE 0 END is_dev_assigned "
        + "FROM mgmt_notify_rules r, mgmt_notify_devices d WHERE (d.type NOT IN (1, 5) OR d.profile_name = "
        + "MGMT_USER.GET_CURRENT_EM_USER()) AND (r.owner = MGMT_USER.GET_CURRENT_EM_USER() OR r.public_rule = 1 OR ? = 1) "
        + (view == 2 ? "ORDER BY d.device_name, d.type, r.rule_name, r.owner" : "ORDER BY r.rule_name, r.owner, d.device_name, d.type"));
    p.setInt(1, priv && (owner == null || owner.length() == 0) ? 1 : 0);
    return p.executeQuery();
}
$$;
-- UPDATE_ASSIGN_DATA(rules, owners, devices, types, assigned 1/0, three OUT lists): the rules'
-- devices as assigned.
CREATE ALIAS IF NOT EXISTS mgmt_preferences.update_assign_data AS $$
java.sql.ResultSet updateAssignData(java.sql.Connection c, String[] rules, String[] owners, String[] devices, Integer[] types,
    Integer[] assigned, String[] out1, String[] out2, String[] out3) throws java.sql.SQLException
{
    if (rules != null && !c.getMetaData().getURL().startsWith("jdbc:columnlist:"))
    {
        java.sql.PreparedStatement del = c.prepareStatement("DELETE FROM mgmt_notify_notifyees n WHERE rule_name = ? AND owner = ? "
            + "AND device_name = ? AND EXISTS (SELECT 1 FROM mgmt_notify_devices d WHERE d.device_name = n.device_name "
            + "AND d.profile_name = n.profile_name AND d.type = ? AND (d.type NOT IN (1, 5) OR d.profile_name = "
            + "MGMT_USER.GET_CURRENT_EM_USER()))");
        java.sql.PreparedStatement ins = c.prepareStatement("INSERT INTO mgmt_notify_notifyees (rule_name, owner, device_name, "
            + "profile_name) SELECT ?, ?, device_name, profile_name FROM mgmt_notify_devices WHERE device_name = ? AND type = ? "
            + "AND (type NOT IN (1, 5) OR profile_name = MGMT_USER.GET_CURRENT_EM_USER()) FETCH FIRST 1 ROWS ONLY");
        for (int i = 0; i < rules.length; i++)
            for (java.sql.PreparedStatement p : assigned[i] == 1 ? new java.sql.PreparedStatement[] { del, ins }
                : new java.sql.PreparedStatement[] { del })
            {
                p.setString(1, rules[i]);
                p.setString(2, owners[i]);
                p.setString(3, devices[i]);
                p.setInt(4, types[i]);
                p.execute();
            }
    }
    return c.createStatement().executeQuery("SELECT NULL, NULL, NULL, NULL, NULL, CAST(ARRAY[] AS VARCHAR ARRAY), "
        + "CAST(ARRAY[] AS VARCHAR ARRAY), CAST(ARRAY[] AS VARCHAR ARRAY)");
}
$$;
-- UPDATE_RULE_OVERVIEW_DATA(rules, owners, public 1/0): the rules' public flags.
CREATE ALIAS IF NOT EXISTS mgmt_preferences.update_rule_overview_data AS $$
void updateRuleOverviewData(java.sql.Connection c, String[] rules, String[] owners, Integer[] isPublic) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("UPDATE mgmt_notify_rules SET public_rule = ? WHERE rule_name = ? AND owner = ?");
    for (int i = 0; i < rules.length; i++)
    {
        p.setInt(1, isPublic[i]);
        p.setString(2, rules[i]);
        p.setString(3, owners[i]);
        p.execute();
    }
}
$$;
-- DELETE_NOTIFICATION_RULE(name): the current user's rule; DELETE_NOTIFICATION_RULE_PRIV(name, owner).
CREATE ALIAS IF NOT EXISTS mgmt_preferences.delete_notification_rule_priv AS $$
void deleteNotificationRulePriv(java.sql.Connection c, String name, String owner) throws java.sql.SQLException
{
    for (String t : new String[] { "mgmt_notify_rule_configs", "mgmt_notify_notifyees", "mgmt_notify_rules" })
    {
        java.sql.PreparedStatement p = c.prepareStatement("DELETE FROM " + t + " WHERE rule_name = ? "
            + "AND owner = COALESCE(NULLIF(?, ''), MGMT_USER.GET_CURRENT_EM_USER())");
        p.setString(1, name);
        p.setString(2, owner);
        p.execute();
    }
}
$$;
CREATE ALIAS IF NOT EXISTS mgmt_preferences.delete_notification_rule AS $$
void deleteNotificationRule(java.sql.Connection c, String name) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("CALL mgmt_preferences.delete_notification_rule_priv(?, '')");
    p.setString(1, name);
    p.execute();
}
$$;

-- Preferred credentials. A target type's credential sets (built in: host, database) and their
-- columns (the display id of a column's heading: its text in the type's messages, else in the
-- preferred credentials' own); each user's credential values of a target, or the default of a target type
-- (enterprise); MGMT_CREDENTIALS2 holds the values of a credential guid.
CREATE TABLE IF NOT EXISTS mgmt_credential_type_columns (target_type VARCHAR2(64), type_name VARCHAR2(64),
  type_column_name VARCHAR2(64), key NUMBER(1) DEFAULT 0, PRIMARY KEY (target_type, type_name, type_column_name));
CREATE TABLE IF NOT EXISTS mgmt_credential_sets (target_type VARCHAR2(64), set_name VARCHAR2(64),
  credential_type_name VARCHAR2(64), set_usage VARCHAR2(32) DEFAULT 'PREFERRED', set_context_type VARCHAR2(32) DEFAULT 'INSTANCE',
  PRIMARY KEY (target_type, set_name));
CREATE TABLE IF NOT EXISTS mgmt_credential_set_columns (target_type VARCHAR2(64), set_name VARCHAR2(64),
  set_column_name VARCHAR2(64), type_column_name VARCHAR2(64), set_column_display_nlsid VARCHAR2(64),
  PRIMARY KEY (target_type, set_name, set_column_name));
-- the type's metadata version of a set and its columns (the direct load of an agent's targets reads them)
ALTER TABLE mgmt_credential_sets ADD COLUMN IF NOT EXISTS target_type_meta_ver VARCHAR2(8) DEFAULT '1.0';
ALTER TABLE mgmt_credential_set_columns ADD COLUMN IF NOT EXISTS target_type_meta_ver VARCHAR2(8) DEFAULT '1.0';
MERGE INTO mgmt_credential_type_columns (target_type, type_name, type_column_name, key) KEY (target_type, type_name, type_column_name)
  VALUES ('host', 'HostCreds', 'HostUserName', 1), ('host', 'HostCreds', 'HostPassword', 0),
  ('oracle_database', 'DBCreds', 'DBUserName', 1), ('oracle_database', 'DBCreds', 'DBPassword', 0),
  ('oracle_database', 'DBCreds', 'DBRole', 0), ('oracle_database', 'HostCreds', 'HostUserName', 1),
  ('oracle_database', 'HostCreds', 'HostPassword', 0);
MERGE INTO mgmt_credential_sets (target_type, set_name, credential_type_name) KEY (target_type, set_name)
  VALUES ('host', 'HostCredsNormal', 'HostCreds'), ('host', 'HostCredsPriv', 'HostCreds'),
  ('oracle_database', 'DBCredsNormal', 'DBCreds'), ('oracle_database', 'DBCredsSYSDBA', 'DBCreds'),
  ('oracle_database', 'DBHostCreds', 'HostCreds');
MERGE INTO mgmt_credential_set_columns (target_type, set_name, set_column_name, type_column_name, set_column_display_nlsid)
  KEY (target_type, set_name, set_column_name) VALUES
  ('host', 'HostCredsNormal', 'HostUserName', 'HostUserName', 'NORMAL_USER'),
  ('host', 'HostCredsNormal', 'HostPassword', 'HostPassword', 'NORMAL_PASSWORD'),
  ('host', 'HostCredsPriv', 'HostUserName', 'HostUserName', 'PRIV_USER'),
  ('host', 'HostCredsPriv', 'HostPassword', 'HostPassword', 'PRIV_PASSWORD'),
  ('oracle_database', 'DBCredsNormal', 'DBUserName', 'DBUserName', 'NORMAL_USER'),
  ('oracle_database', 'DBCredsNormal', 'DBPassword', 'DBPassword', 'NORMAL_PASSWORD'),
  ('oracle_database', 'DBCredsNormal', 'DBRole', 'DBRole', 'ROLE'),
  ('oracle_database', 'DBCredsSYSDBA', 'DBUserName', 'DBUserName', 'SYSDBA_USER'),
  ('oracle_database', 'DBCredsSYSDBA', 'DBPassword', 'DBPassword', 'SYSDBA_PASSWORD'),
  ('oracle_database', 'DBCredsSYSDBA', 'DBRole', 'DBRole', 'ROLE'),
  ('oracle_database', 'DBHostCreds', 'HostUserName', 'HostUserName', 'USERNAME'),
  ('oracle_database', 'DBHostCreds', 'HostPassword', 'HostPassword', 'PASSWORD');
CREATE TABLE IF NOT EXISTS mgmt_credentials2 (credential_guid RAW(16), credential_set_column VARCHAR2(64),
  credential_value VARCHAR2(1024), PRIMARY KEY (credential_guid, credential_set_column));
CREATE TABLE IF NOT EXISTS mgmt_target_credentials (target_guid RAW(16), user_name VARCHAR2(256),
  credential_set_name VARCHAR2(64), credential_guid RAW(16), PRIMARY KEY (target_guid, user_name, credential_set_name));
CREATE TABLE IF NOT EXISTS mgmt_enterprise_credentials (target_type VARCHAR2(64), user_name VARCHAR2(256),
  credential_set_name VARCHAR2(64), credential_guid RAW(16), PRIMARY KEY (target_type, user_name, credential_set_name));
CREATE TABLE IF NOT EXISTS mgmt_container_credentials (target_guid RAW(16), container_location VARCHAR2(1024),
  user_name VARCHAR2(256), credential_set_name VARCHAR2(64), credential_guid RAW(16));
-- The credential values are kept as they are given (the database's encryption of them is not
-- rebuilt). The console reads them through the repository's DECRYPT(value), which the engine's own
-- DECRYPT(algorithm, key, data) hides: an alias of that name needs the engine's
-- BUILTIN_ALIAS_OVERRIDE=TRUE in its URL (else a database holding it does not open again).
CREATE SCHEMA IF NOT EXISTS mgmt_credential;
-- SET_TARGET_CREDENTIALS((target name, type, (user, set, ((column, value) ...))) ...): a user's values
-- of a target's credential set, replacing those he had. SET_ENTERPRISE_CREDENTIALS((target type,
-- (user, set, rows)) ...): the defaults of a target type.
CREATE ALIAS IF NOT EXISTS mgmt_credential.set_target_credentials AS $$
void setTargetCredentials(java.sql.Connection c, java.sql.Array records) throws java.sql.SQLException
{
    // the engine takes an object as an array of its attributes, each scalar put in as many arrays as
    // the deepest attribute beside it has
    class U
    {
        Object[] a(Object o) throws java.sql.SQLException
        {
            return o instanceof java.sql.Array ? (Object[])((java.sql.Array)o).getArray() : (Object[])o;
        }
        String s(Object o) throws java.sql.SQLException
        {
            while (o != null && !(o instanceof String))
                o = a(o)[0];
            return (String)o;
        }
    }
    U u = new U();
    for (Object o : u.a(records))
    {
        Object[] r = u.a(o);
        Object[] cred = u.a(r[2]);
        r[0] = u.s(r[0]);
        r[1] = u.s(r[1]);
        cred[0] = u.s(cred[0]);
        cred[1] = u.s(cred[1]);
        java.sql.PreparedStatement t = c.prepareStatement("SELECT RAWTOHEX(target_guid) FROM mgmt_targets WHERE target_name = ? AND target_type = ?");
        t.setString(1, (String)r[0]);
        t.setString(2, (String)r[1]);
        java.sql.ResultSet g = t.executeQuery();
        if (!g.next())
            throw new java.sql.SQLException("ORA-20206: target " + r[0] + " (" + r[1] + ") does not exist", "72000", 20206);
        String guid = java.util.UUID.randomUUID().toString().replace("-", "");
        java.sql.PreparedStatement p = c.prepareStatement("DELETE FROM mgmt_credentials2 WHERE credential_guid IN (SELECT credential_guid "
            + "FROM mgmt_target_credentials WHERE target_guid = HEXTORAW(?) AND user_name = ? AND credential_set_name = ?)");
        p.setString(1, g.getString(1));
        p.setString(2, (String)cred[0]);
        p.setString(3, (String)cred[1]);
        p.execute();
        p = c.prepareStatement("MERGE INTO mgmt_target_credentials (target_guid, user_name, credential_set_name, credential_guid) "
            + "KEY (target_guid, user_name, credential_set_name) VALUES (HEXTORAW(?), ?, ?, HEXTORAW(?))");
        p.setString(1, g.getString(1));
        p.setString(2, (String)cred[0]);
        p.setString(3, (String)cred[1]);
        p.setString(4, guid);
        p.execute();
        p = c.prepareStatement("INSERT INTO mgmt_credentials2 (credential_guid, credential_set_column, credential_value) VALUES (HEXTORAW(?), ?, ?)");
        for (Object v : u.a(cred[2]))
        {
            p.setString(1, guid);
            p.setString(2, u.s(u.a(v)[0]));
            p.setString(3, u.s(u.a(v)[1]));
            p.execute();
        }
    }
}
$$;
CREATE ALIAS IF NOT EXISTS mgmt_credential.set_enterprise_credentials AS $$
void setEnterpriseCredentials(java.sql.Connection c, java.sql.Array records) throws java.sql.SQLException
{
    // the engine takes an object as an array of its attributes, each scalar put in as many arrays as
    // the deepest attribute beside it has
    class U
    {
        Object[] a(Object o) throws java.sql.SQLException
        {
            return o instanceof java.sql.Array ? (Object[])((java.sql.Array)o).getArray() : (Object[])o;
        }
        String s(Object o) throws java.sql.SQLException
        {
            while (o != null && !(o instanceof String))
                o = a(o)[0];
            return (String)o;
        }
    }
    U u = new U();
    for (Object o : u.a(records))
    {
        Object[] r = u.a(o);
        Object[] cred = u.a(r[1]);
        r[0] = u.s(r[0]);
        cred[0] = u.s(cred[0]);
        cred[1] = u.s(cred[1]);
        String guid = java.util.UUID.randomUUID().toString().replace("-", "");
        java.sql.PreparedStatement p = c.prepareStatement("DELETE FROM mgmt_credentials2 WHERE credential_guid IN (SELECT credential_guid "
            + "FROM mgmt_enterprise_credentials WHERE target_type = ? AND user_name = ? AND credential_set_name = ?)");
        p.setString(1, (String)r[0]);
        p.setString(2, (String)cred[0]);
        p.setString(3, (String)cred[1]);
        p.execute();
        p = c.prepareStatement("MERGE INTO mgmt_enterprise_credentials (target_type, user_name, credential_set_name, credential_guid) "
            + "KEY (target_type, user_name, credential_set_name) VALUES (?, ?, ?, HEXTORAW(?))");
        p.setString(1, (String)r[0]);
        p.setString(2, (String)cred[0]);
        p.setString(3, (String)cred[1]);
        p.setString(4, guid);
        p.execute();
        p = c.prepareStatement("INSERT INTO mgmt_credentials2 (credential_guid, credential_set_column, credential_value) VALUES (HEXTORAW(?), ?, ?)");
        for (Object v : u.a(cred[2]))
        {
            p.setString(1, guid);
            p.setString(2, u.s(u.a(v)[0]));
            p.setString(3, u.s(u.a(v)[1]));
            p.execute();
        }
    }
}
$$;

-- SET_CONTAINER_CREDENTIALS((target name, type, container location, (user, set, rows)) ...): a
-- user's values of a container's (an Oracle home's on a host) credential set, replacing those he had.
CREATE ALIAS IF NOT EXISTS mgmt_credential.set_container_credentials AS $$
void setContainerCredentials(java.sql.Connection c, java.sql.Array records) throws java.sql.SQLException
{
    // the engine takes an object as an array of its attributes, each scalar put in as many arrays as
    // the deepest attribute beside it has
    class U
    {
        Object[] a(Object o) throws java.sql.SQLException
        {
            return o instanceof java.sql.Array ? (Object[])((java.sql.Array)o).getArray() : (Object[])o;
        }
        String s(Object o) throws java.sql.SQLException
        {
            while (o != null && !(o instanceof String))
                o = a(o)[0];
            return (String)o;
        }
    }
    U u = new U();
    for (Object o : u.a(records))
    {
        Object[] r = u.a(o);
        Object[] cred = u.a(r[3]);
        String name = u.s(r[0]), type = u.s(r[1]), location = u.s(r[2]), user = u.s(cred[0]), set = u.s(cred[1]);
        java.sql.PreparedStatement t = c.prepareStatement("SELECT RAWTOHEX(target_guid) FROM mgmt_targets WHERE target_name = ? AND target_type = ?");
        t.setString(1, name);
        t.setString(2, type);
        java.sql.ResultSet g = t.executeQuery();
        if (!g.next())
            throw new java.sql.SQLException("ORA-20206: target " + name + " (" + type + ") does not exist", "72000", 20206);
        String where = " WHERE target_guid = HEXTORAW(?) AND container_location = ? AND user_name = ? AND credential_set_name = ?";
        String guid = java.util.UUID.randomUUID().toString().replace("-", "");
        for (String sql : new String[] {"DELETE FROM mgmt_credentials2 WHERE credential_guid IN (SELECT credential_guid "
                 + "FROM mgmt_container_credentials" + where + ")", "DELETE FROM mgmt_container_credentials" + where,
                 "INSERT INTO mgmt_container_credentials (target_guid, container_location, user_name, credential_set_name, "
                 + "credential_guid) VALUES (HEXTORAW(?), ?, ?, ?, HEXTORAW(?))"})
        {
            java.sql.PreparedStatement p = c.prepareStatement(sql);
            p.setString(1, g.getString(1));
            p.setString(2, location);
            p.setString(3, user);
            p.setString(4, set);
            if (sql.startsWith("INSERT"))
                p.setString(5, guid);
            p.execute();
        }
        java.sql.PreparedStatement p = c.prepareStatement("INSERT INTO mgmt_credentials2 (credential_guid, credential_set_column, credential_value) VALUES (HEXTORAW(?), ?, ?)");
        for (Object v : u.a(cred[2]))
        {
            p.setString(1, guid);
            p.setString(2, u.s(u.a(v)[0]));
            p.setString(3, u.s(u.a(v)[1]));
            p.execute();
        }
    }
}
$$;
-- SET_ARU_CREDENTIALS(user, password): the patch site's account of the repository (mgmt_aru_credentials,
-- the configuration area's; one row, encrypted), in place of the one before. DELETE_ARU_CREDENTIALS: none.
CREATE ALIAS IF NOT EXISTS mgmt_credential.delete_aru_credentials AS $$
void deleteAruCredentials(java.sql.Connection c) throws java.sql.SQLException
{
    c.createStatement().execute("DELETE FROM mgmt_aru_credentials");
}
$$;
CREATE ALIAS IF NOT EXISTS mgmt_credential.set_aru_credentials AS $$
void setAruCredentials(java.sql.Connection c, String user, String password) throws java.sql.SQLException
{
    c.createStatement().execute("CALL mgmt_credential.delete_aru_credentials()");
    java.sql.PreparedStatement p = c.prepareStatement("INSERT INTO mgmt_aru_credentials (aru_username, aru_password) "
        + "VALUES (encrypt(?), encrypt(?))");
    p.setString(1, user);
    p.setString(2, password);
    p.execute();
}
$$;

-- The management system's health: the repository creates its own target, the Management Services
-- and Repository (oracle_emrep), whose viewers see the health pages.
INSERT INTO mgmt_targets (target_guid, target_name, target_type, type_display_name, display_name)
  SELECT SYS_GUID(), 'Management Services and Repository', 'oracle_emrep', 'OMS and Repository',
  'Management Services and Repository' FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM mgmt_targets WHERE target_type = 'oracle_emrep');
-- The names of the management service's jobs (its errors in MGMT_SYSTEM_ERROR_LOG, by module_name;
-- that table, the duplicate and the deleted targets are the console services'): those the service
-- logs under, the loader, the notification delivery and the job dispatcher.
CREATE TABLE IF NOT EXISTS mgmt_performance_names (job_name VARCHAR2(64) PRIMARY KEY, display_name VARCHAR2(128),
  is_dbmsjob VARCHAR2(1) DEFAULT 'N', dbms_jobname VARCHAR2(128));
MERGE INTO mgmt_performance_names (job_name, display_name) KEY (job_name) VALUES ('LOADER', 'Loader'),
  ('EMD_NOTIFICATION.NotificationDelivery Subsystem', 'Notification Delivery'), ('JOB_DISPATCHER', 'Job Dispatcher');
-- DBA_JOBS: the database's jobs, which DBMS_JOB (the data stand-in) keeps in each table of that name;
-- USER_JOBS: those of the user connected (the next run of the operations DBMS_JOB runs, by dbms_jobname).
CREATE TABLE IF NOT EXISTS dba_jobs (job NUMBER PRIMARY KEY, log_user VARCHAR2(30), priv_user VARCHAR2(30),
  schema_user VARCHAR2(30), what VARCHAR2(4000), next_date DATE, "INTERVAL" VARCHAR2(200), broken VARCHAR2(1));
CREATE VIEW IF NOT EXISTS user_jobs AS SELECT job, log_user, priv_user, schema_user, what, next_date, "INTERVAL",
  broken FROM dba_jobs WHERE schema_user = USER;
-- TGT_SYSDATE_WGUID(target): the time now where the target is.
CREATE ALIAS IF NOT EXISTS tgt_sysdate_wguid AS $$
java.sql.Timestamp tgtSysdateWguid(byte[] guid)
{
    return new java.sql.Timestamp(System.currentTimeMillis());
}
$$;
CREATE SCHEMA IF NOT EXISTS mgmt_admin_data;
-- GET_HOME_DATA(repository descriptor, agents up OUT, down OUT, repository databases OUT, hosts OUT,
-- agents OUT, tablespaces OUT, the Management Services and Repository target OUT, its agent OUT and
-- the agent's display name OUT, availability %, duplicate targets, metric errors (those of the
-- GET_RELATED_TARGETS, as its page lists them), sessions, deleted
-- targets, targets OUT, the management services (name, last heartbeat, up | down) and the current
-- alerts: CURSORs).
CREATE ALIAS IF NOT EXISTS mgmt_admin_data.get_home_data AS $$
java.sql.ResultSet getHomeData(java.sql.Connection c, String descriptor, Integer o2, Integer o3, String[] o4, String[] o5,
    String[] o6, String[] o7, String o8, String o9, String o10, Integer o11, Integer o12, Integer o13, Integer o14, Integer o15,
    Integer o16, String o17, String o18) throws java.sql.SQLException
{
    String agents = "SELECT COUNT(*) FROM mgmt_targets t LEFT JOIN mgmt_current_availability a ON a.target_guid = t.target_guid "
        + "WHERE t.target_type = 'oracle_emd' AND ";
    String names = "CAST(COALESCE((SELECT ARRAY_AGG(target_name ORDER BY target_name) FROM mgmt_targets WHERE target_type = %), "
        + "ARRAY[]) AS VARCHAR ARRAY)";
    String errors = "(SELECT COUNT(*) FROM mgmt_current_metric_errors e JOIN mgmt_targets t ON t.target_guid = e.target_guid JOIN "
        + "mgmt_metrics m ON m.metric_guid = e.metric_guid WHERE e.metric_error_message IS NOT NULL AND e.target_guid IN "
        + "(SELECT target_guid FROM mgmt_admin_data.get_related_targets())";
    for (int i = 1; i <= 5; i++)
        errors += " AND m.category_prop_" + i + " IN (t.category_prop_" + i + ", ' ')";
    java.sql.PreparedStatement row = c.prepareStatement("SELECT CAST(? AS VARCHAR), (" + agents + "a.current_status = 1), ("
        + agents + "COALESCE(a.current_status, 0) <> 1), " + names.replace("%", "'oracle_database'") + ", "
        + names.replace("%", "'host'") + ", " + names.replace("%", "'oracle_emd'") + ", CAST(ARRAY[] AS VARCHAR ARRAY), "
        + "(SELECT MIN(target_name) FROM mgmt_targets WHERE target_type = 'oracle_emrep'), "
        + "(SELECT MIN(emd_url) FROM mgmt_targets WHERE target_type = 'oracle_emrep'), CAST(NULL AS VARCHAR), "
        + "(SELECT CAST(COALESCE(100 * SUM(CASE WHEN a.current_status = 1 THEN 1 ELSE 0 END) / NULLIF(COUNT(*), 0), 0) AS INT) "
        + "FROM mgmt_targets t JOIN mgmt_current_availability a ON a.target_guid = t.target_guid), "
        + "(SELECT COUNT(*) FROM mgmt_duplicate_targets), " + errors + "), "
        + "(SELECT COUNT(*) FROM INFORMATION_SCHEMA.SESSIONS), (SELECT COUNT(*) FROM mgmt_targets_delete), "
        + "(SELECT COUNT(*) FROM mgmt_targets), CAST(? AS JAVA_OBJECT), CAST(? AS JAVA_OBJECT)");
    row.setString(1, descriptor);
    row.setObject(2, new Object[] { "SELECT host_url, CAST(last_timestamp AS VARCHAR), CASE WHEN last_timestamp > "
        + "DATEADD('SECOND', -3 * heartbeat_interval, CURRENT_TIMESTAMP) THEN 'up' ELSE 'down' END FROM mgmt_failover_table "
        + "ORDER BY host_url" }, java.sql.Types.JAVA_OBJECT);
    row.setObject(3, new Object[] { "SELECT m.metric_label, s.severity_code, s.collection_timestamp, "
        + "s.message, s.key_value, COALESCE(t.display_name, t.target_name), t.type_display_name, s.collection_timestamp, "
        + "t.target_name, t.target_type, m.metric_name, m.metric_column, m.key_column, m.column_label_nlsid "
        + "FROM mgmt_current_severity s JOIN mgmt_targets t "
        + "ON t.target_guid = s.target_guid JOIN mgmt_metrics m ON m.metric_guid = s.metric_guid "
        + "WHERE s.severity_code IN (20, 25) ORDER BY s.collection_timestamp DESC" }, java.sql.Types.JAVA_OBJECT);
    return row.executeQuery();
}
$$;
-- GET_OMS_DATA(service, its host OUT, OC4J OUT, application server OUT, loader directory OUT, upload port OUT,
-- secure upload port OUT, then OUT the values and their warning and critical thresholds of the service's CPU,
-- memory and JVM memory (its OC4J's ResourceUsage cpu.component, memory.component, JVMResourceUsage
-- memory.value) and of the loader directory's file system (the host's FileSystems, 100 - pctAvailable of
-- the longest mount point the directory is under)): its host is that of its URL (mgmt_failover_table), else
-- its name's before "_Management_Service"; the OC4J and the application server the targets of those types
-- on that host. A value without a threshold is never over it (101); the file system's are its mount point's.
CREATE ALIAS IF NOT EXISTS mgmt_admin_data.get_oms_data AS $$
java.sql.ResultSet getOmsData(java.sql.Connection c, String oms, String... outs) throws java.sql.SQLException
{
    String param = "(SELECT MAX(value) FROM mgmt_oms_parameters WHERE host_url = o.oms AND name = '%')";
    String value = "(SELECT CAST(MAX(v.value) AS INT) FROM mgmt_current_metrics v JOIN mgmt_metrics m ON m.metric_guid = v.metric_guid "
        + "WHERE v.target_guid = o.guid AND m.metric_name = 'M' AND m.metric_column = 'C')";
    String threshold = "(SELECT CAST(COALESCE(MAX(h.T_threshold), 101) AS INT) FROM mgmt_metric_thresholds h JOIN mgmt_metrics m "
        + "ON m.metric_guid = h.metric_guid WHERE h.target_guid = o.guid AND m.metric_name = 'M' AND m.metric_column = 'C')";
    StringBuilder sql = new StringBuilder("SELECT o.oms, o.host, o.oc4j, o.ias, " + param.replace("%", "loaderDirectory") + ", "
        + param.replace("%", "upload_port") + ", " + param.replace("%", "secure_upload_port"));
    for (String metric : new String[] { "ResourceUsage/cpu.component", "ResourceUsage/memory.component", "JVMResourceUsage/memory.value" })
    {
        String[] m = metric.split("/");
        String guid = "(SELECT target_guid FROM mgmt_targets WHERE target_name = o.oc4j AND target_type = 'oc4j')";
        sql.append(", ").append(value.replace("o.guid", guid).replace("'M'", "'" + m[0] + "'").replace("'C'", "'" + m[1] + "'"));
        for (String t : new String[] { "warning", "critical" })
            sql.append(", ").append(threshold.replace("o.guid", guid).replace("'M'", "'" + m[0] + "'").replace("'C'", "'" + m[1] + "'")
                                    .replace("T_", t + "_"));
    }
    String fs = "(SELECT CAST(100 - v.value AS INT) FROM mgmt_current_metrics v JOIN mgmt_metrics m ON m.metric_guid = v.metric_guid "
        + "WHERE v.target_guid = o.hostguid AND m.metric_name = 'FileSystems' AND m.metric_column = 'pctAvailable' AND "
        + param.replace("%", "loaderDirectory") + " LIKE v.key_value || '%' ORDER BY LENGTH(v.key_value) DESC FETCH FIRST 1 ROW ONLY)";
    String fsThreshold = "(SELECT CAST(100 - COALESCE(MAX(h.T_threshold), -1) AS INT) FROM mgmt_metric_thresholds h JOIN mgmt_metrics m "
        + "ON m.metric_guid = h.metric_guid WHERE h.target_guid = o.hostguid AND m.metric_name = 'FileSystems' "
        + "AND m.metric_column = 'pctAvailable' AND h.key_value = " + fs.replace("CAST(100 - v.value AS INT)", "v.key_value") + ")";
    sql.append(", ").append(fs).append(", ").append(fsThreshold.replace("T_", "warning_")).append(", ")
        .append(fsThreshold.replace("T_", "critical_"));
    sql.append(" FROM (SELECT h.oms, h.host, (SELECT MIN(target_name) FROM mgmt_targets WHERE target_type = 'oc4j' AND host_name = h.host) oc4j, "
        + "(SELECT MIN(target_name) FROM mgmt_targets WHERE target_type = 'oracle_ias' AND host_name = h.host) ias, "
        + "(SELECT MIN(target_guid) FROM mgmt_targets WHERE target_type = 'host' AND target_name = h.host) hostguid "
        + "FROM (SELECT CAST(? AS VARCHAR) oms, COALESCE((SELECT MAX(REGEXP_SUBSTR(oms_url, '//([^:/]+)', 1, 1, '', 1)) FROM mgmt_failover_table "
        + "WHERE host_url = ?), REGEXP_REPLACE(?, '_Management_Service$', '')) host) h) o");
    java.sql.PreparedStatement p = c.prepareStatement(sql.toString());
    for (int i = 1; i <= 3; i++)
        p.setString(i, oms);
    return p.executeQuery();
}
$$;
-- GET_RELATED_TARGETS(): the guids of the targets the management system is made of: its own target
-- (oracle_emrep), the agents, the management services' application servers and OC4Js and their hosts,
-- the hosts of the services (mgmt_failover_table's URLs).
CREATE ALIAS IF NOT EXISTS mgmt_admin_data.get_related_targets AS $$
java.sql.ResultSet getRelatedTargets(java.sql.Connection c) throws java.sql.SQLException
{
    return c.createStatement().executeQuery("SELECT target_guid FROM mgmt_targets WHERE target_type IN ('oracle_emrep', 'oracle_emd') "
        + "OR host_name IN (SELECT REGEXP_SUBSTR(oms_url, '//([^:/]+)', 1, 1, '', 1) FROM mgmt_failover_table) "
        + "AND target_type IN ('host', 'oracle_ias', 'oc4j') OR target_type = 'host' AND target_name IN "
        + "(SELECT REGEXP_SUBSTR(oms_url, '//([^:/]+)', 1, 1, '', 1) FROM mgmt_failover_table)");
}
$$;

-- Preferences, Summary Columns: the summary metrics (mgmt_metrics.is_for_summary) each user chose for a
-- target type's list of targets, in their order (none stored: all of them).
CREATE DOMAIN IF NOT EXISTS SMP_EMD_INDX_NVPAIR_ARRAY AS VARCHAR(4000) ARRAY ARRAY;
CREATE TABLE IF NOT EXISTS mgmt_summary_metric_prefs (user_name VARCHAR2(256), target_type VARCHAR2(64),
  metric_name VARCHAR2(64), metric_column VARCHAR2(64), display_order NUMBER,
  PRIMARY KEY (user_name, target_type, metric_name, metric_column));
CREATE SCHEMA IF NOT EXISTS emd_mntr_host;
-- GETSUMMARYMETRICSINFO(type, chosen CURSOR, available CURSOR): the user's chosen summary metrics of the
-- type in their order, and all of the type's (metric_name, metric_column, short_name, short_name_nlsid,
-- display_order).
CREATE ALIAS IF NOT EXISTS emd_mntr_host.getSummaryMetricsInfo AS $$
java.sql.ResultSet getSummaryMetricsInfo(java.sql.Connection c, String type, String chosen, String available)
    throws java.sql.SQLException
{
    String metrics = "SELECT DISTINCT metric_name, metric_column, short_name, short_name_nlsid FROM mgmt_metrics "
        + "WHERE is_for_summary = 1 AND target_type = ?";
    java.sql.PreparedStatement row = c.prepareStatement("SELECT CAST(? AS VARCHAR), CAST(? AS JAVA_OBJECT), CAST(? AS JAVA_OBJECT)");
    row.setString(1, type);
    row.setObject(2, new Object[] { "SELECT m.metric_name, m.metric_column, m.short_name, m.short_name_nlsid, p.display_order FROM ("
        + metrics + ") m JOIN mgmt_summary_metric_prefs p ON p.metric_name = m.metric_name AND p.metric_column = m.metric_column "
        + "WHERE p.user_name = MGMT_USER.GET_CURRENT_EM_USER() AND p.target_type = ? ORDER BY p.display_order", type, type },
        java.sql.Types.JAVA_OBJECT);
    row.setObject(3, new Object[] { "SELECT m.*, NULL display_order FROM (" + metrics + ") m ORDER BY m.short_name", type },
        java.sql.Types.JAVA_OBJECT);
    return row.executeQuery();
}
$$;
-- SAVESUMMARYMETRICSINFO(type, (metric, column, order) triples): the user's chosen summary metrics of the type.
CREATE ALIAS IF NOT EXISTS emd_mntr_host.saveSummaryMetricsInfo AS $$
void saveSummaryMetricsInfo(java.sql.Connection c, String type, String[][] metrics) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("DELETE FROM mgmt_summary_metric_prefs "
        + "WHERE user_name = MGMT_USER.GET_CURRENT_EM_USER() AND target_type = ?");
    p.setString(1, type);
    p.execute();
    p = c.prepareStatement("INSERT INTO mgmt_summary_metric_prefs (user_name, target_type, metric_name, metric_column, "
        + "display_order) VALUES (MGMT_USER.GET_CURRENT_EM_USER(), ?, ?, ?, ?)");
    for (String[] m : metrics)
    {
        p.setString(1, type);
        p.setString(2, m[0]);
        p.setString(3, m[1]);
        p.setInt(4, Integer.parseInt(m[2]));
        p.execute();
    }
}
$$;
