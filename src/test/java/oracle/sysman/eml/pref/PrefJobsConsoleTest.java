package oracle.sysman.eml.pref;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.http.HttpResponse;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.sysman.eml.app.ConsoleServer;
import oracle.sysman.eml.creds.CredsManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The console's preferences and the management system's health as a user goes through
 * them, in the console started as the README starts it: General (e-mail addresses), the notification
 * schedule, notification rules, preferred credentials, a job's run, the health pages.
 */
public class PrefJobsConsoleTest
{
    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    private static ConsoleServer console;

    @BeforeClass
    public static void start() throws Exception
    {
        console = new ConsoleServer(tmp.newFolder("oradata"));
    }

    @AfterClass
    public static void stop() throws Exception
    {
        console.stop();
    }

    /**
     * The e-mail addresses (Test of the two ticked: each listed, a mail to each through the mail
     * server, a listener of the test's own; OK back to them), then a schedule: a batch fill-in without days is refused, an address not
     * the user's is added; its view; a suspension whose end comes before its start is refused.
     */
    @Test
    public void generalAndSchedule() throws Exception
    {
        ConsoleServer.Browser b = console.signedOn();
        String page = get(b, "/console/pref/userPreferences");
        assertTrue(page, page.contains("id=\"userName\">SYSMAN"));
        page = submit(b, page, "event", "update", "emailAddresses:length", "1",
                      "emailAddresses:emailAddr:0", "dba@example.com ops@example.com", "emailAddresses:format:0", "1");
        assertTrue(page, page.contains("value=\"dba@example.com\"") && page.contains("value=\"ops@example.com\""));
        assertTrue(page, page.contains("Your preferences data has been updated.") && !page.contains("<h3>Error</h3>"));
        assertEquals("dba@example.com:5 ops@example.com:5 ", rows("SELECT email_address || ':' || type FROM mgmt_notify_devices "
                                                                 + "WHERE profile_name = 'SYSMAN' AND type IN (1, 5) ORDER BY 1"));
        String server = "127.63." + (1 + new java.util.Random().nextInt(250)) + ".1";
        List<String> mails = oracle.sysman.eml.admin.AdminAreaTest.mailListener(server);
        try (Connection c = console.repository(); Statement s = c.createStatement())
        {
            s.execute("INSERT INTO mgmt_notify_email_gateway (mail_host, email_address, email_name, precedence) VALUES ('"
                      + server + "', 'em@example.com', 'EM', 1)");
        }
        String tested = submit(b, page, "event", "testEmails", "emailAddresses:selected:0", "0", "emailAddresses:selected:1", "1");
        assertTrue(tested, tested.contains("dba@example.com: Test succeeded") && tested.contains("ops@example.com: Test succeeded"));
        assertEquals(2, mails.size());
        page = submit(b, tested, "event", "returnToEmailSetup");
        assertTrue(page, page.contains("value=\"dba@example.com\"") && page.contains("value=\"ops@example.com\""));

        page = get(b, link(page, "Schedule"));
        assertTrue(page, page.contains("not defined"));
        page = submit(b, page, "event", "edit");
        page = submit(b, page, "event", "continue", "duration", "2");
        page = submit(b, page, "event", "batchFillin", "batchEmail", "dba@example.com");
        assertTrue(page, page.contains("No days were selected"));
        page = submit(b, page, "event", "batchFillin", "batchEmail", "dba@example.com", "day0", "1", "day4", "16", "week0", "1");
        assertTrue(page, page.contains("name=\"scheduleTable:lovFri:16\" type=\"text\" value=\"dba@example.com\""));
        page = submit(b, page, "event", "finish", "scheduleTable:lovSun:23", "pager@example.com");
        assertTrue(page, page.contains("pager@example.com") && page.contains("Sunday 11:00 pm"));
        page = submit(b, page, "event", "continue", "format", "short");
        assertTrue(page, page.contains("2 Weeks"));
        assertTrue(page, submit(b, page, "event", "view").contains("<span>pager@example.com</span>"));
        page = submit(b, get(b, "/console/pref/schedule"), "event", "disPeriod");
        assertTrue(page, !page.contains("disablePeriodErr"));
        page = submit(b, page, "event", "apply", "startDateField", "Dec 27, 2030", "endDateField", "Dec 20, 2030");
        assertTrue(page, page.contains("disablePeriodErr") && page.contains("value=\"Dec 27, 2030\""));
        page = submit(b, page, "event", "apply", "startDateField", "Dec 20, 2030", "endDateField", "Dec 27, 2030");
        assertTrue(page, page.contains("Dec 20, 2030 through Dec 27, 2030"));
        assertEquals("dba@example.com:10:16 pager@example.com:168:1 ",
                     rows("SELECT device_name || ':' || INSTR(schedule, 'Y') || ':' || (LENGTH(schedule) - LENGTH(REPLACE(schedule, 'Y'))) "
                          + "FROM mgmt_notify_device_schedules WHERE schedule_owner = 'SYSMAN' ORDER BY 1"));
    }

    /**
     * The schedule's hours lead to their addresses; SYSMAN shows another administrator's schedule (typed, or
     * chosen from the administrators found), a name not among them refused, a plain administrator has no
     * such controls; Summary Columns stores a type's columns in the order chosen, the Hosts folder shows
     * them in it, none chosen is refused.
     */
    @Test
    public void scheduleOfOthersAndSummaryColumns() throws Exception
    {
        String week = "Y".repeat(168);
        try (Connection c = console.repository(); Statement s = c.createStatement())
        {
            s.execute("INSERT INTO mgmt_created_users (user_name) VALUES ('ADMIN2')");
            s.execute("INSERT INTO mgmt_notify_devices (device_name, profile_name, type, email_address) VALUES "
                      + "('ops@example.com', 'ADMIN2', 1, 'ops@example.com')");
            s.execute("INSERT INTO mgmt_notify_schedules (schedule_owner, schedule_name, num_weeks, start_date) VALUES "
                      + "('ADMIN2', ' ', 1, DATE '2026-01-05')");
            s.execute("INSERT INTO mgmt_notify_device_schedules VALUES ('ADMIN2', ' ', 'ops@example.com', '" + week + "')");
            s.execute("INSERT INTO mgmt_metrics (metric_guid, target_type, type_meta_ver, metric_name, metric_column, short_name, "
                      + "is_for_summary) VALUES (X'5A', 'host', '1.0', 'Load', 'cpuUtil', 'CPU Util %', 1), "
                      + "(X'5B', 'host', '1.0', 'Load', 'memUsedPct', 'Mem Util %', 1)");
        }
        ConsoleServer.Browser b = console.signedOn();
        String page = submit(b, get(b, "/console/pref/schedule"), "event", "changeUser", "userChoice", "admin2");
        assertTrue(page, page.contains("<h2>Notification Schedule - ADMIN2</h2>"));
        String emails = get(b, link(page, "ops@example.com"));
        assertTrue(emails, emails.contains("<span id=\"owner\">ADMIN2</span>") && emails.contains("<span id=\"emails\">ops@example.com</span>"));
        page = submit(b, get(b, "/console/pref/schedule"), "event", "changeUser", "userChoice", "nobody");
        assertTrue(page, page.contains("NOBODY is not a valid user.") && page.contains("<h2>Notification Schedule</h2>"));
        assertTrue(page, page.contains("<a href=\"selectUsers\">Search</a>"));
        page = submit(b, get(b, "/console/pref/selectUsers"), "event", "searchUser", "search", "ad");
        assertTrue(page, page.contains("<form name=\"selectForm\" method=\"post\" action=\"schedule\">")
                   && page.contains("value=\"ADMIN2\">ADMIN2</label>") && !page.contains(">SYSMAN<"));
        page = b.post("/console/pref/schedule", "event", "changeUser", "userChoice", "ADMIN2", "userShown", "SYSMAN").body();
        assertTrue(page, page.contains("<h2>Notification Schedule - ADMIN2</h2>"));
        // a plain administrator's own schedule: no other user to show
        try (Connection c = console.repository(); Statement s = c.createStatement())
        {
            s.execute("CALL mgmt_user.create_user('PLAIN1', 'plain1pw', ARRAY[], ARRAY[], ARRAY[])");
        }
        ConsoleServer.Browser plain = console.browser();
        plain.signOn("plain1", "plain1pw");
        plain.post("/console/license", "event", "IAgree");
        String own = get(plain, "/console/pref/schedule");
        assertTrue(own, own.contains("<h2>Notification Schedule</h2>") && !own.contains("userChoice") && !own.contains(">Search<")
                   && !own.contains("Change User"));

        page = get(b, link(get(b, "/console/pref/userPreferences"), "Summary Columns"));
        page = submit(b, page, "event", "changeType", "custTypeChoice", "host");
        assertTrue(page, page.contains("<option value=\"Load|cpuUtil\">CPU Util %</option><option value=\"Load|memUsedPct\">Mem Util %"));
        page = submit(b, page, "event", "reorder", "reorderShuttle:trailing:items", "Load|memUsedPct;Load|cpuUtil;");
        assertTrue(page, page.contains("<option value=\"Load|memUsedPct\">Mem Util %</option><option value=\"Load|cpuUtil\">CPU Util %"));
        String hosts = get(b, "/console/targets$ctxType=Hosts");
        assertTrue(hosts, hosts.indexOf(">Mem Util %<") > 0 && hosts.indexOf(">Mem Util %<") < hosts.indexOf(">CPU Util %<"));
        page = submit(b, page, "event", "reorder", "reorderShuttle:trailing:items", "");
        assertTrue(page, page.contains("No metrics selected"));
        assertEquals("memUsedPct:0 cpuUtil:1 ", rows("SELECT metric_column || ':' || display_order FROM mgmt_summary_metric_prefs "
                                                     + "ORDER BY display_order"));
    }

    /**
     * A public rule on two hosts, with availability states, two metrics (one on a key value), e-mail
     * and an SNMP device: an empty name is refused; then view, edit, the rule's methods from Public
     * Rules, assigning by rule, removing its e-mail address (confirmed), delete.
     */
    @Test
    public void notificationRules() throws Exception
    {
        assertTrue(get(console.signedOn(), "/console/pref/notifRuleDetail").contains("<title>Error</title>"));
        try (Connection c = console.repository(); Statement s = c.createStatement())
        {
            s.execute("INSERT INTO mgmt_targets (target_guid, target_name, target_type, type_display_name) VALUES "
                      + "(X'A1', 'h1', 'host', 'Host'), (X'A2', 'h2', 'host', 'Host')");
            s.execute("INSERT INTO mgmt_metrics (metric_guid, target_type, metric_name, metric_column, metric_label, column_label, "
                      + "key_column) VALUES (X'B1', 'host', 'Load', 'cpuUtil', 'Load', 'CPU Utilization (%)', NULL), "
                      + "(X'B2', 'host', 'Filesystems', 'pctAvailable', 'Filesystems', 'Filesystem Space Available (%)', 'mountPoint')");
            s.execute("INSERT INTO mgmt_metric_thresholds (target_guid, metric_guid, key_value, warning_threshold, critical_threshold) "
                      + "VALUES (X'A1', X'B1', ' ', '80', '95'), (X'A2', X'B2', '/u01', '20', '5')");
            s.execute("INSERT INTO mgmt_notify_devices (device_name, profile_name, device_description, type, snmp_host, snmp_port) "
                      + "VALUES ('trap1', 'SYSMAN', 'SNMP console', 3, 'localhost', 162)");
        }
        ConsoleServer.Browser b = console.signedOn();
        String page = get(b, "/console/pref/userPreferences");
        page = submit(b, page, "event", "update", "emailAddresses:length", "1", "emailAddresses:emailAddr:0", "oncall@example.com");
        page = get(b, link(page, "Notification Rules"));
        page = submit(b, page, "event", "create");
        page = submit(b, page, "value", "2", "itemTypeChoice", "host");
        assertTrue(page, page.contains("Rule name is empty."));
        page = submit(b, page, "value", "2", "notifRuleName", "HostsDown", "notifRuleDesc", "Hosts down or full",
                      "makePublicCheckbox", "true", "itemTypeChoice", "host", "typeRadioButton", "1");
        page = submit(b, page, "value", "3", "selectTarget:trailing:items", "h1;h2;");
        page = submit(b, page, "value", "4", "BlackoutStarted", "128");
        page = submit(b, page, "value", "5", "Warning", "4", "selectMetrics:leading:items", "",
                      "selectMetrics:trailing:items", "host|Load|cpuUtil;host|Filesystems|pctAvailable;");
        page = submit(b, page, "value", "6", "indexTable:rbtn|host|Filesystems|pctAvailable:0", "1",
                      "indexTable:host|Filesystems|pctAvailable:0", "/u01");
        page = submit(b, page, "value", "7", "emailCheckbox", "true", "devices:assign:0", "trap1|3");
        assertTrue(page, page.contains("Step 7 of 7") && page.contains("/u01") && page.contains("trap1"));
        page = submit(b, page, "event", "OK");
        assertTrue(page, page.contains(">HostsDown</a>"));
        assertEquals("HostsDown:1:1:1:1 ", rows("SELECT rule_name || ':' || public_rule || ':' || want_warning_alerts || ':' "
                                                + "|| want_target_blackout_start || ':' || want_target_unreachable_start FROM mgmt_notify_rules"));
        assertEquals("h1:Filesystems:/u01 h1:Load:% h1:Response:% h2:Filesystems:/u01 h2:Load:% h2:Response:% ",
                     rows("SELECT target_name || ':' || metric_name || ':' || key_value FROM mgmt_notify_rule_configs ORDER BY 1"));
        assertEquals("oncall@example.com trap1 ", rows("SELECT device_name FROM mgmt_notify_notifyees ORDER BY 1"));

        String view = submit(b, page, "event", "view", "notifRuleTable:selected", "0");
        assertTrue(view, view.contains("Hosts down or full") && view.contains("<span>h2</span>") && view.contains("/u01"));
        page = submit(b, page, "event", "edit", "notifRuleTable:selected", "0");
        page = submit(b, page, "value", "2", "notifRuleDesc", "Hosts down");
        for (String step : new String[] { "3", "4", "5", "6", "7" })
            page = submit(b, page, "value", step);
        page = submit(b, page, "event", "OK");
        assertEquals("Hosts down 6 ", rows("SELECT description || ' ' || (SELECT COUNT(*) FROM mgmt_notify_rule_configs) FROM mgmt_notify_rules"));

        page = get(b, "/console/pref/userPreferences");
        page = submit(b, page, "event", "update", "emailAddresses:length", "0");
        assertTrue(page, page.contains("id=\"emailUsed\">oncall@example.com"));
        page = submit(b, page, "event", "confirmUpdate");
        assertEquals("trap1 ", rows("SELECT device_name FROM mgmt_notify_notifyees"));

        page = get(b, link(page, "Public Rules"));
        page = submit(b, page, "event", "configureDevices", "notifRuleTable:selected", "0");
        page = submit(b, page, "event", "OK", "devices:assign:0", "");
        assertEquals("", rows("SELECT device_name FROM mgmt_notify_notifyees"));
        page = get(b, "/console/pref/configNotifRules");
        page = submit(b, page, "event", "assignDevices");
        page = submit(b, page, "event", "expandAll");
        Matcher box = Pattern.compile("name=\"(HG:assignCheckbox:\\d+)\" value=\"HostsDown\\|SYSMAN\\|trap1\\|3\\|false\"").matcher(page);
        assertTrue(page, box.find());
        page = submit(b, page, "event", "Ok", box.group(1), "HostsDown|SYSMAN|trap1|3|false");
        assertEquals("trap1 ", rows("SELECT device_name FROM mgmt_notify_notifyees"));

        page = submit(b, page, "event", "delete", "notifRuleTable:selected", "0");
        page = submit(b, page, "event", "Yes");
        assertEquals("0 0 ", rows("SELECT COUNT(*) FROM mgmt_notify_rules UNION ALL SELECT COUNT(*) FROM mgmt_notify_notifyees"));
    }

    /** The first step of a new rule shown again (reloaded) goes on to the next. */
    @Test
    public void newRuleFormShownAgain() throws Exception
    {
        ConsoleServer.Browser b = console.signedOn();
        submit(b, get(b, "/console/pref/configNotifRules"), "event", "create");
        String page = get(b, "/console/pref/notifRuleInfo$mode=create");
        page = submit(b, page, "value", "2", "notifRuleName", "R1", "itemTypeChoice", "host", "typeRadioButton", "0");
        assertTrue(page, page.contains("Step 3 of 7"));
    }

    /**
     * Preferred credentials of two hosts set from the summary's Host row, then one cleared; a set
     * given only in part is refused; a host's Test asks its agent (none here: the check's failure shows).
     */
    @Test
    public void preferredCredentials() throws Exception
    {
        try (Connection c = console.repository(); Statement s = c.createStatement())
        {
            s.execute("INSERT INTO mgmt_targets (target_guid, target_name, target_type, type_display_name, host_name) VALUES "
                      + "(X'C1', 'credhost1', 'host', 'Host', 'credhost1'), (X'C2', 'credhost2', 'host', 'Host', 'credhost2')");
        }
        ConsoleServer.Browser b = console.signedOn();
        String page = get(b, link(get(b, "/console/pref/userPreferences"), "Preferred Credentials"));
        Matcher set = Pattern.compile("<td><span>Host</span></td>.*?<a href=\"([^\"]*)\">Set Credentials</a>").matcher(page);
        assertTrue(page, set.find());
        page = get(b, s_folder + set.group(1));
        // the columns' headings are their texts, the target's and the defaults' alike
        assertTrue(page, page.contains(">Normal User</a>") && page.contains(">Privileged Password</a>")
                   && page.contains("title=\"Normal User\"") && !page.contains(">HostCredsNormal###HostUserName</a>"));
        Matcher row = Pattern.compile("name=\"explicitTable:targetName:(\\d+)\" value=\"credhost([12])\"").matcher(page);
        String[] index = new String[3];
        while (row.find())
            index[Integer.parseInt(row.group(2))] = row.group(1);
        String user = "explicitTable:HostCredsNormal###HostUserName:", password = "explicitTable:HostCredsNormal###HostPassword:";
        page = submit(b, page, "event", "apply", user + index[1], "oracle", password + index[1], "secret1",
                      user + index[2], "oper", password + index[2], "secret2");
        String creds = "SELECT t.target_name || ':' || c.credential_set_column || '=' || c.credential_value FROM mgmt_target_credentials tc "
            + "JOIN mgmt_targets t ON t.target_guid = tc.target_guid JOIN mgmt_credentials2 c ON c.credential_guid = tc.credential_guid "
            + "WHERE tc.user_name = 'SYSMAN' ORDER BY 1";
        assertEquals("credhost1:HostPassword=secret1 credhost1:HostUserName=oracle credhost2:HostPassword=secret2 "
                     + "credhost2:HostUserName=oper ", rows(creds));
        page = submit(b, page, "event", "apply", user + index[1], "", password + index[1], "",
                      "explicitTable:HostCredsPriv###HostUserName:" + index[2], "root");
        assertTrue(page, page.contains("not saved for the following targets") && page.contains("credhost2"));
        assertEquals("credhost2:HostPassword=secret2 credhost2:HostUserName=oper ", rows(creds));
        // a row's Test: the host's login checked through its agent (here it has none); a set given in part is refused
        String test = "test###credhost1###host###credhost1";
        assertTrue(page, page.contains("name=\"event\" value=\"" + test + "\""));
        page = submit(b, page, "event", test, user + index[1], "oracle", password + index[1], "secret1");
        assertTrue(page, page.contains("<span id=\"error\">Connection to credhost1 as user oracle failed: Cannot locate EMD"));
        page = submit(b, page, "event", test, user + index[1], "oracle", password + index[1], "");
        assertTrue(page, page.contains("<span id=\"error\">All values must be specified"));
        assertEquals("credhost2:HostPassword=secret2 credhost2:HostUserName=oper ", rows(creds));
    }

    /**
     * An Oracle home's credentials (the set OHCreds, its host known) as the preferred credentials'
     * Apply saves them: stored as the host's container credentials of the home.
     */
    @Test
    public void oracleHomeCredentials() throws Exception
    {
        try (Connection c = console.repository(); Statement s = c.createStatement())
        {
            s.execute("INSERT INTO mgmt_targets (target_guid, target_name, target_type, type_display_name, host_name) VALUES "
                      + "(X'C5', 'ohhost', 'host', 'Host', 'ohhost')");
        }
        try (Connection c = DriverManager.getConnection("jdbc:oracle:thin:@localhost:1521:emrep", "SYSMAN", ConsoleServer.SYSMAN_PASSWORD))
        {
            CredsManager m = new CredsManager("oracle_home", "SYSMAN", c, null);
            m.storeCredColumn("/u01/home1", "oracle_home", "ohhost", "OHCreds", "HostUserName", "oracle", true);
            m.storeCredColumn("/u01/home1", "oracle_home", "ohhost", "OHCreds", "HostPassword", "secret", true);
            m.saveCreds(null);
        }
        assertEquals("/u01/home1:HostPassword=secret /u01/home1:HostUserName=oracle ", rows("SELECT tc.container_location || ':' || "
                     + "c.credential_set_column || '=' || c.credential_value FROM mgmt_container_credentials tc JOIN mgmt_credentials2 c "
                     + "ON c.credential_guid = tc.credential_guid WHERE tc.target_guid = X'C5' ORDER BY 1"));
    }

    /**
     * The management system's health for the super administrator: the repository's own target, the
     * alert of a related target and the loader's backlog chart on Home, the other tabs (the loader's
     * error on Errors) and Deleted Targets from its links; a health page that does not exist goes to
     * the error page.
     */
    @Test
    public void systemHealth() throws Exception
    {
        try (Connection c = console.repository(); Statement s = c.createStatement())
        {
            s.execute("INSERT INTO mgmt_targets (target_guid, target_name, target_type, type_display_name) VALUES "
                      + "(X'D1', 'repdb', 'oracle_database', 'Database Instance'), (X'D2', 'rephost', 'host', 'Host')");
            s.execute("INSERT INTO mgmt_metrics (metric_guid, target_type, metric_name, metric_column, metric_label, column_label, "
                      + "key_column) VALUES (X'E1', 'oracle_database', 'problemTbsp', 'pctUsed', 'Tablespaces Full', 'Space Used (%)', "
                      + "'tablespace')");
            s.execute("INSERT INTO mgmt_current_severity (target_guid, metric_guid, key_value, collection_timestamp, severity_code, "
                      + "message) VALUES (X'D1', X'E1', 'USERS', CURRENT_TIMESTAMP, 25, 'Tablespace USERS is 99% full')");
            s.execute("INSERT INTO mgmt_targets_delete (target_guid, target_name, target_type) VALUES (X'D3', 'oldhost', 'host')");
            s.execute("INSERT INTO mgmt_system_error_log (module_name, error_code, error_msg, emd_url) VALUES "
                      + "('LOADER', 0, 'File upload_7.xml: unique constraint violated', 'http://rephost:3872/emd/main/')");
            // the loader's backlog over the last hour, as the repository's own collection writes it
            s.execute("INSERT INTO mgmt_metrics (metric_guid, target_type, metric_name, metric_column) "
                      + "VALUES (X'E2', 'oracle_emrep', 'Management_Servlet_Status', 'load_backlog')");
            s.execute("INSERT INTO mgmt_metrics_raw (target_guid, metric_guid, key_value, collection_timestamp, \"VALUE\") SELECT "
                      + "t.target_guid, X'E2', 'oms1', DATEADD('MINUTE', -x, CURRENT_TIMESTAMP), x FROM mgmt_targets t, "
                      + "SYSTEM_RANGE(1, 60) WHERE t.target_type = 'oracle_emrep'");
        }
        ConsoleServer.Browser b = console.signedOn();
        String page = get(b, "/console/health/healthHome");
        assertTrue(page, page.contains("<h1>Management Services and Repository</h1>"));
        assertTrue(page, page.contains("Tablespace USERS is 99% full") && page.matches("(?s).*<td id=\"deletedTargets\"><a [^>]*>1</a>.*"));
        assertTrue(page, page.contains("<img id=\"loaderChart\" alt=\"Loader Backlog (files)\" src=\"data:image/gif;base64,"));
        for (String tab : new String[] { "Repository Operations", "Management Services" })
            assertTrue(tab, get(b, link(page, tab)).contains("<h1>"));
        String errors = get(b, link(page, "Errors"));
        assertTrue(errors, errors.contains("<td title=\"component\">Loader</td>")
                   && errors.contains("<td title=\"message\">File upload_7.xml: unique constraint violated</td>"));
        String deleted = get(b, link(page, "Deleted Targets"));
        assertTrue(deleted, deleted.contains("<td title=\"targetName\">oldhost</td>"));
        assertEquals("/em/console/pageError", ConsoleServer.location(b.get("/console/health/healthNoSuchPage")));
    }

    /**
     * Health figures and lists as they are: Refresh counts each management service once; a stale target
     * whose agent is no target is listed, its agent Unknown; a web cache's page runs its query.
     */
    @Test
    public void healthCountsAndListsEachTargetOnce() throws Exception
    {
        try (Connection c = console.repository(); Statement s = c.createStatement())
        {
            s.execute("INSERT INTO mgmt_failover_table (failover_id, host_url, oms_url, heartbeat_interval, last_timestamp) VALUES "
                      + "(8301, 'oms83:4889_Management_Service', 'http://oms83:4889/em', 60, CURRENT_TIMESTAMP)");
            s.execute("INSERT INTO mgmt_targets (target_guid, target_name, target_type, emd_url, last_load_time) VALUES "
                      + "(X'8301', 'stale83', 'host', 'http://gone83:3872/emd/main/', DATEADD('DAY', -1, CURRENT_TIMESTAMP))");
            s.execute("INSERT INTO mgmt_current_availability (target_guid, current_status) VALUES (X'8301', 1)");
        }
        ConsoleServer.Browser b = console.signedOn();
        Pattern up = Pattern.compile("(?s).*<td id=\"omsUp\">([1-9]\\d*)</td>.*");
        Matcher first = up.matcher(get(b, "/console/health/healthHome")), again = up.matcher(get(b, "/console/health/healthHome?event=Refresh"));
        assertTrue(first.matches() && again.matches());
        assertEquals(first.group(1), again.group(1));
        String stale = get(b, "/console/health/healthTargetsNotUploading");
        assertTrue(stale, stale.contains(">stale83<") && stale.contains("target=Unknown"));
        String cache = get(b, "/console/health/healthWebCache?type=oracle_webcache&target=wc83");
        assertTrue(cache, cache.contains("<p id=\"message\"> </p>"));
    }

    /**
     * Repository Operations: an operation that DBMS_JOB runs (submitted through the driver, as the repository
     * does) shows its next run from the repository user's jobs, and the page no error.
     */
    @Test
    public void repositoryOperationNextRun() throws Exception
    {
        try (Connection c = console.repository(); Statement s = c.createStatement())
        {
            s.execute("UPDATE mgmt_targets SET type_meta_ver = '1.0' WHERE target_type = 'oracle_emrep'");
            s.execute("INSERT INTO mgmt_performance_names VALUES ('ANALYZE', 'Maintenance (Analysis)', 'Y', "
                      + "'EMD_MAINTENANCE.ANALYZE_EMD_SCHEMA')");
            s.execute("INSERT INTO mgmt_metrics (metric_guid, target_type, type_meta_ver, metric_name, metric_column, key_column, "
                      + "metric_type) VALUES (X'A1', 'oracle_emrep', '1.0', 'DBMS_Job_Status', 'jobUpDown', 'jobName', 1)");
            s.execute("INSERT INTO mgmt_current_metrics (target_guid, metric_guid, key_value, string_value) SELECT target_guid, X'A1', "
                      + "'Maintenance (Analysis)', 'UP' FROM mgmt_targets WHERE target_type = 'oracle_emrep'");
        }
        try (Connection c = java.sql.DriverManager.getConnection("jdbc:oracle:thin:@localhost:1521:emrep", "SYSMAN",
                                                                 ConsoleServer.SYSMAN_PASSWORD))
        {
            c.prepareCall("DECLARE job NUMBER; BEGIN DBMS_JOB.SUBMIT(job, 'EMD_MAINTENANCE.ANALYZE_EMD_SCHEMA(''SYSMAN'');', "
                          + "TIMESTAMP '2030-01-02 03:00:00', 'TRUNC(SYSDATE) + 1'); COMMIT; END;").execute();
        }
        String page = get(console.signedOn(), "/console/health/healthRepOp?event=Refresh");
        assertTrue(page, !page.contains("ORA-") && page.contains("<td title=\"jobName\">Maintenance (Analysis)</td>"));
        assertTrue(page, page.matches("(?s).*<td title=\"scheduled\">Jan 2, 2030,? 3:00:00\\W?AM</td>.*"));
    }

    /**
     * A command on two hosts, created from the jobs table: Add opens the target search, which hands
     * the hosts found back; an empty name is refused; the Access tab gives an administrator full
     * access; Submit (from the Schedule tab, immediately) submits it: each host's step runs on the
     * host's agent (here a small endpoint) with the user's preferred credentials, and the run shows
     * among all runs as succeeded (a system job, a threshold change, does not).
     */
    @Test
    public void createAndSubmitJob() throws Exception
    {
        java.util.List<String> posts = new java.util.Vector<String>();
        com.sun.net.httpserver.HttpServer agent = agent(posts);
        try
        {
            String page = createJob(console.signedOn(), agent, "jobhost", "LIST_HOMES");
            assertTrue(page, page.contains("LIST_HOMES"));
            for (int i = 0; i < 60 && !"5 5 ".equals(rows("SELECT e.status FROM mgmt_job_exec_summary e JOIN mgmt_job j "
                                                          + "ON j.job_id = e.job_id WHERE j.job_name = 'LIST_HOMES'")); i++)
                Thread.sleep(500);
        }
        finally
        {
            agent.stop(0);
        }
        assertEquals(2, posts.size());
        assertTrue(posts.get(0), posts.get(0).contains("/bin/ls") && posts.get(0).contains("oracle"));
        assertEquals("jobhost1:5:/u01\n jobhost2:5:/u01\n ", rows("SELECT h.target_name || ':' || h.step_status || ':' || o.output "
            + "FROM mgmt_job_history h JOIN mgmt_job_output o ON o.output_id = h.output_id WHERE h.target_name LIKE 'jobhost%' ORDER BY 1"));
        try (Connection c = console.repository(); Statement s = c.createStatement())
        {
            // a threshold change saved on a monitoring page: a system job, which the jobs table leaves out
            s.execute("INSERT INTO mgmt_job (job_id, job_name, job_owner, job_type, system_job) VALUES (X'5151', 'THRESHOLDS_5151', "
                      + "'SYSMAN', 'ThresholdChange', 1)");
            s.execute("INSERT INTO mgmt_job_exec_summary (execution_id, job_id, status) VALUES (X'5151', X'5151', 5)");
        }
        ConsoleServer.Browser b = console.signedOn();
        String page = get(b, "/console/jobs/jobsTable");
        page = get(b, link(page, "All"));
        assertTrue(page, page.contains(">LIST_HOMES</a>") && page.contains("2\u00a0Succeeded") && !page.contains("THRESHOLDS_"));
        assertEquals("JOBHOSTOP:FULL_JOB ", rows("SELECT g.grantee || ':' || g.priv_name FROM mgmt_priv_grants g JOIN mgmt_job j "
                                                 + "ON j.job_id = g.guid WHERE j.job_name = 'LIST_HOMES' AND g.grantee <> 'SYSMAN'"));
    }

    /**
     * The target search by members: a host group's (Add of Host Group) lists the groups that hold a host
     * of the member name (emd_mntr.get_targets_by_members).
     */
    @Test
    public void targetSearchByMembers() throws Exception
    {
        try (Connection c = console.repository(); Statement s = c.createStatement())
        {
            s.execute("INSERT INTO mgmt_targets (target_guid, target_name, target_type, type_display_name, host_name) VALUES "
                      + "(X'6601', 'memhost1', 'host', 'Host', 'memhost1'), (X'6602', 'memhost2', 'host', 'Host', 'memhost2'), "
                      + "(X'6611', 'memhg1', 'host_group', 'Host Group', null), (X'6612', 'memhg2', 'host_group', 'Host Group', null)");
            s.execute("INSERT INTO mgmt_target_memberships VALUES ('memhg1', 'host_group', X'6611', 'memhost1', 'host', X'6601'), "
                      + "('memhg2', 'host_group', X'6612', 'memhost2', 'host', X'6602')");
        }
        ConsoleServer.Browser b = console.signedOn();
        String job = submit(b, get(b, "/console/jobs/jobsTable"), "event", "createNew", "newJobChoice", "OSCommand");
        String page = submit(b, job, "event", "addTargets", "targetType", "host_group", "jobScript", "/bin/ls");
        page = submit(b, submit(b, page, "event", "search"), "event", "search", "childType", "host", "childName", "memhost1");
        assertTrue(page, page.contains("<option value=\"host\" selected>") && page.contains(">memhg1<") && !page.contains(">memhg2<"));
    }

    /**
     * A job's run, once ended, deleted from the jobs table (all runs): Delete asks first, its Delete
     * removes the run's executions (the run summary, SummaryBean.getCommonStatus, calls functions without
     * arguments without parentheses: MGMT_GLOBAL.sysdate_utc, MGMT_USER.GET_CURRENT_EM_USER).
     */
    @Test
    public void deleteRun() throws Exception
    {
        com.sun.net.httpserver.HttpServer agent = agent(new java.util.Vector<String>());
        ConsoleServer.Browser b = console.signedOn();
        try
        {
            createJob(b, agent, "delhost", "DEL_HOMES");
            for (int i = 0; i < 60 && !"0 ".equals(rows("SELECT COUNT(*) FROM mgmt_job_exec_summary e JOIN mgmt_job j ON "
                                                        + "j.job_id = e.job_id WHERE j.job_name = 'DEL_HOMES' AND e.status IN (1, 2)")); i++)
                Thread.sleep(500);
        }
        finally
        {
            agent.stop(0);
        }
        String page = get(b, link(get(b, "/console/jobs/jobsTable"), "All"));
        Matcher row = Pattern.compile("value=\"(\\d+)\"[^<]*(<input[^>]*>\\s*)*</td>\\s*<td><a[^>]*>DEL_HOMES</a>").matcher(page);
        assertTrue(page, row.find());
        page = submit(b, page, "event", "confirmDelete", "jobsTable:selected", row.group(1));
        Matcher yes = Pattern.compile("id=\"yes\" href=\"/em([^\"]*)\"").matcher(page);
        assertTrue(page, page.contains("delete") && yes.find());
        page = get(b, yes.group(1));
        assertTrue(page, page.contains("deleted successfully"));
        assertTrue(page, !get(b, ALL_RUNS).contains(">DEL_HOMES</a>"));
        assertEquals("0 ", rows("SELECT COUNT(*) FROM mgmt_job_exec_summary e JOIN mgmt_job j ON j.job_id = e.job_id "
                                + "WHERE j.job_name = 'DEL_HOMES'"));
    }

    /**
     * A job scheduled for later, from the jobs table (all runs): Suspend (confirmed) suspends its
     * executions, Resume schedules them again; Edit opens its pages, whose Access tab lists its grants
     * (MGMT_USER.GET_JOB_GRANTS); a new command and Immediately, submitted, run at once with the new command.
     */
    @Test
    public void suspendResumeAndEditJob() throws Exception
    {
        java.util.List<String> posts = new java.util.Vector<String>();
        com.sun.net.httpserver.HttpServer agent = agent(posts);
        ConsoleServer.Browser b = console.signedOn();
        String statuses = "SELECT e.status FROM mgmt_job_exec_summary e JOIN mgmt_job j ON j.job_id = e.job_id "
            + "WHERE j.job_name = 'LATER_HOMES' ORDER BY 1";
        try
        {
            String page = createJob(b, agent, "laterhost", "LATER_HOMES", "/bin/ls /u01", "scheduleTypeSB", "later",
                                    "startDateSB", "Dec 20, 2040");
            assertEquals(page, "1 1 ", rows(statuses));
            page = get(b, ALL_RUNS);
            page = confirmed(b, submit(b, page, "event", "confirmSuspendRun", "jobsTable:selected", selected(page, "LATER_HOMES")));
            assertEquals("6 6 ", rows(statuses));
            page = get(b, ALL_RUNS);
            assertTrue(page, Pattern.compile(">LATER_HOMES</a></td>\\s*<td><a title=\"Suspended\"").matcher(page).find());
            // a host group of the two hosts: its home page counts the jobs on its members by status (MGMT_JOB_UI.get_status_rollup_counts)
            try (Connection c = console.repository(); Statement s = c.createStatement())
            {
                s.execute("INSERT INTO mgmt_targets (target_guid, target_name, target_type, type_display_name) VALUES "
                          + "(X'4C01', 'laterhosts', 'host_group', 'Host Group')");
                for (String table : new String[] { "mgmt_target_memberships", "mgmt_flat_target_memberships" })
                    s.execute("INSERT INTO " + table + " SELECT 'laterhosts', 'host_group', X'4C01', target_name, target_type, "
                              + "target_guid FROM mgmt_targets WHERE target_type = 'host' AND target_name LIKE 'laterhost%'");
            }
            String group = get(b, "/console/target/groupHomepage?target=laterhosts&type=host_group");
            assertTrue(group, Pattern.compile("<th>Suspended</th>\\s*<td></td><td><a href=\"[^\"]*\">2</a>").matcher(group).find());
            page = submit(b, page, "event", "doResumeRun", "jobsTable:selected", selected(page, "LATER_HOMES"));
            assertEquals("1 1 ", rows(statuses));

            page = get(b, ALL_RUNS);
            page = submit(b, page, "event", "editJob", "jobsTable:selected", selected(page, "LATER_HOMES"));
            assertTrue(page, page.contains("/bin/ls /u01"));
            page = submit(b, page, "event", "access", "jobScript", "/bin/ls /u09");
            assertTrue(page, page.contains("LATERHOSTOP") && page.contains("FULL_JOB"));
            page = submit(b, page, "event", "onScheduleSubtab");
            page = submit(b, page, "event", "submit", "scheduleTypeSB", "now");
            for (int i = 0; i < 60 && !"5 5 ".equals(rows(statuses)); i++)
                Thread.sleep(500);
        }
        finally
        {
            agent.stop(0);
        }
        assertEquals("5 5 ", rows(statuses));
        assertEquals(2, posts.size());
        assertTrue(posts.get(0), posts.get(0).contains("/u09"));
        assertEquals("LATERHOSTOP:FULL_JOB ", rows("SELECT g.grantee || ':' || g.priv_name FROM mgmt_priv_grants g JOIN mgmt_job j "
                                                   + "ON j.job_id = g.guid WHERE j.job_name = 'LATER_HOMES' AND g.grantee <> 'SYSMAN'"));
    }

    /**
     * A run whose commands failed on both hosts, retried from the jobs table (all runs; confirmed): the
     * selected execution runs again as a new one of the run, which succeeds; the failed one is kept as retried.
     */
    @Test
    public void retryFailedRun() throws Exception
    {
        com.sun.net.httpserver.HttpServer agent = agent(new java.util.Vector<String>(), 2);
        ConsoleServer.Browser b = console.signedOn();
        String statuses = "SELECT e.status FROM mgmt_job_exec_summary e JOIN mgmt_job j ON j.job_id = e.job_id "
            + "WHERE j.job_name = 'RETRY_HOMES' ORDER BY 1";
        try
        {
            createJob(b, agent, "retryhost", "RETRY_HOMES");
            for (int i = 0; i < 60 && !"4 4 ".equals(rows(statuses)); i++)
                Thread.sleep(500);
            assertEquals("4 4 ", rows(statuses));
            String page = get(b, ALL_RUNS);
            assertTrue(page, page.contains("2\u00a0Problems"));
            page = confirmed(b, submit(b, page, "event", "confirmRetry", "jobsTable:selected", selected(page, "RETRY_HOMES")));
            for (int i = 0; i < 60 && !"4 5 16 ".equals(rows(statuses)); i++)
                Thread.sleep(500);
        }
        finally
        {
            agent.stop(0);
        }
        assertEquals("4 5 16 ", rows(statuses));
        String page = get(b, ALL_RUNS);
        assertTrue(page, page.contains("1\u00a0Succeeded") && page.contains("1\u00a0Problems"));
    }

    /**
     * An agent's report on a step to the job receiver, as the README posts it (curl): its kind, the body
     * (none: a POST without one) and headers (name, value ...); the receiver's answer.
     */
    static String report(String step, String kind, String body, String... headers) throws Exception
    {
        java.net.http.HttpRequest.Builder r = java.net.http.HttpRequest.newBuilder(java.net.URI.create(console.url
            + "/jobrecv?X-ORCL-EMCV=10.2.0.1.0&X-ORCL-EMSV=10.2.0.1.0&X-ORCL-EMOV=10.1.0.2.0"))
            .header("Content-Type", "text/plain").header("X-ORCL-EMUR", "http://h1:3872/emd/main/").header("dataType", kind)
            .header("stepId", step).header("sequenceNumber", "7")
            .POST(java.net.http.HttpRequest.BodyPublishers.ofString(body == null ? "" : body));
        for (int i = 0; i < headers.length; i += 2)
            r.header(headers[i], headers[i + 1]);
        return java.net.http.HttpClient.newHttpClient().send(r.build(), HttpResponse.BodyHandlers.ofString()).headers()
            .firstValue("EM_JOB_NOTIF_RESPONSE").orElse("");
    }

    /** The jobs table's runs, all of them (its status filter, which the session keeps). */
    static final String ALL_RUNS = "/console/jobs/jobsTable$filterStatus=-999";

    /** The value of the jobs table's radio button of the job's row. */
    static String selected(String page, String job)
    {
        Matcher row = Pattern.compile("value=\"(\\d+)\"[^<]*(<input[^>]*>\\s*)*</td>\\s*<td><a[^>]*>" + job + "</a>").matcher(page);
        assertTrue(page, row.find());
        return row.group(1);
    }

    /** The page that the confirmation page's Yes leads to. */
    static String confirmed(ConsoleServer.Browser b, String page) throws Exception
    {
        Matcher yes = Pattern.compile("id=\"yes\" href=\"/em([^\"]*)\"").matcher(page);
        assertTrue(page, yes.find());
        return get(b, yes.group(1));
    }

    /**
     * A run's details from the job's link in the jobs table (all runs): its executions, one a host; a
     * host's results (the summary with the job's parameters, the password hidden, and the steps); the
     * long command's whole value (jobs/largeParam); then a step's log with the command's output; in the
     * stepset view (showStepsets), a command block of the step (jobs/commandBlock).
     */
    @Test
    public void runDetailsAndResults() throws Exception
    {
        com.sun.net.httpserver.HttpServer agent = agent(new java.util.Vector<String>());
        ConsoleServer.Browser b = console.signedOn();
        try
        {
            createJob(b, agent, "runhost", "RUN_HOMES", "/bin/ls /u01 /u02 /u03 /u04 /u05 /u06 /u07 /u08");
            for (int i = 0; i < 60 && !"0 ".equals(rows("SELECT COUNT(*) FROM mgmt_job_exec_summary e JOIN mgmt_job j ON "
                                                        + "j.job_id = e.job_id WHERE j.job_name = 'RUN_HOMES' AND e.status IN (1, 2)")); i++)
                Thread.sleep(500);
        }
        finally
        {
            agent.stop(0);
        }
        String page = get(b, link(get(b, "/console/jobs/jobsTable"), "All"));
        page = get(b, link(page, "RUN_HOMES"));
        assertTrue(page, page.contains(">runhost1</a>") && page.contains(">runhost2</a>"));
        String execution = link(page, "runhost2");
        page = get(b, execution);
        assertTrue(page, page.contains("<h1>Execution: runhost2</h1>") && page.contains("Succeeded"));
        // an execution of one hour: its elapsed time in hours (JobUtil.getTimeFormat)
        try (Connection c = console.repository(); Statement s = c.createStatement())
        {
            s.execute("UPDATE mgmt_job_exec_summary SET end_time = DATEADD('HOUR', 1, start_time) WHERE execution_id IN "
                      + "(SELECT execution_id FROM mgmt_job_history WHERE target_name = 'runhost2')");
        }
        String hour = get(b, execution);
        assertTrue(hour, hour.contains("1 hours, 0 minutes, 0 seconds"));
        assertTrue(page, page.contains("<th>credential_set_name</th><td>HostCredsNormal</td>")
                   && page.contains("<th>password</th><td>******</td>") && !page.contains("<th>args</th>"));
        String whole = get(b, link(page, "/bin/ls /u01 /u02 /u03 /u04 /u05..."));
        assertTrue(whole, whole.contains("<h1>user_command</h1>") && whole.contains("/u07 /u08</pre>"));
        page = get(b, link(page, "Command"));
        assertTrue(page, page.contains("Step: Command") && page.contains("<span id=\"output\">/u01"));
        // the agent's reports on the step (/em/jobrecv): more output, an error, a command block, shown in the stepset view
        String step = rows("SELECT step_id FROM mgmt_job_history WHERE target_name = 'runhost2'").trim();
        assertEquals("SUCCESS", report(step, "output", "/u07\n"));
        assertEquals("SUCCESS", report(step, "error", null, "errorMessage", "ls: /u08: No such file"));
        assertEquals("SUCCESS", report(step, "command", "setParam retries 2"));
        page = get(b, "/console/jobs/jobsTable$showStepsets=true");
        page = get(b, link(get(b, link(get(b, link(page, "RUN_HOMES")), "runhost2")), "Command - Step"));
        assertTrue(page, page.contains("<span id=\"output\">/u01\n/u07\nls: /u08: No such file") && page.contains("<h2>Command Blocks</h2>"));
        page = get(b, link(page, "7"));
        assertTrue(page, page.contains("Command Block: 7") && page.contains("<span id=\"command\">setParam retries 2"));
    }

    /**
     * A job saved to the library from its create page (Save to Library), then submitted from the jobs
     * table's Library: Submit asks the new job's name (jobs/jobsConfirm), refuses an empty one, and its
     * executions run; a library job without targets is not submitted.
     */
    @Test
    public void libraryJob() throws Exception
    {
        com.sun.net.httpserver.HttpServer agent = agent(new java.util.Vector<String>());
        ConsoleServer.Browser b = console.signedOn();
        try
        {
            hosts(agent, "libhost");
            String page = get(b, "/console/jobs/jobsTable");
            page = submit(b, page, "event", "createNew", "newJobChoice", "OSCommand");
            page = submit(b, page, "event", "addTargets", "targetType", "host", "jobScript", "/bin/ls /u01");
            page = submit(b, page, "event", "search", "targetName", "libhost*");
            page = submit(b, page, "event", "Add", "availableTargetsTable:selected:0", "true", "availableTargetsTable:selected:1", "true");
            page = submit(b, page, "event", "saveToLibrary", "jobName", "LIB_HOMES");
            // Submit and Save to Library: a job run at once and a library job of its name
            page = submit(b, get(b, "/console/jobs/jobsTable"), "event", "createNew", "newJobChoice", "OSCommand");
            assertTrue(page, page.contains("value=\"cancel\">Cancel</button>")
                       && page.contains("value=\"submitAndSave\">Submit and Save to Library</button>"));
            page = submit(b, page, "event", "addTargets", "targetType", "host", "jobScript", "/bin/ls /u01");
            page = submit(b, page, "event", "search", "targetName", "libhost*");
            page = submit(b, page, "event", "Add", "availableTargetsTable:selected:0", "true");
            page = submit(b, page, "event", "submitAndSave", "jobName", "LIB_BOTH");
            page = submit(b, submit(b, get(b, "/console/jobs/jobsTable"), "event", "createNew", "newJobChoice", "OSCommand"),
                          "event", "saveToLibrary", "jobName", "LIB_NONE", "jobScript", "/bin/ls");
            page = get(b, link(page, "Library"));
            Matcher row = Pattern.compile("value=\"(\\d+)\"[^<]*(<input[^>]*>\\s*)*</td>\\s*<td><a[^>]*>LIB_HOMES</a>").matcher(page);
            assertTrue(page, row.find());
            String library = page;
            page = submit(b, library, "event", "confirmSubmitLibJob", "jobsTable:selected", row.group(1));
            assertTrue(page, page.contains("submit library job: LIB_HOMES") && page.contains("name=\"ALERT_INPUT_VALUE\""));
            String empty = submit(b, page, "event", "submitInput", "ALERT_INPUT_VALUE", "");
            assertTrue(empty, empty.contains("required job paramters are missing"));
            page = submit(b, submit(b, library, "event", "confirmSubmitLibJob", "jobsTable:selected", row.group(1)),
                          "event", "submitInput", "ALERT_INPUT_VALUE", "LIB_RUN");
            assertTrue(page, page.contains("LIB_RUN"));
            Matcher none = Pattern.compile("value=\"(\\d+)\"[^<]*(<input[^>]*>\\s*)*</td>\\s*<td><a[^>]*>LIB_NONE</a>").matcher(library);
            assertTrue(library, none.find());
            page = submit(b, submit(b, library, "event", "confirmSubmitLibJob", "jobsTable:selected", none.group(1)),
                          "event", "submitInput", "ALERT_INPUT_VALUE", "LIB_NONE_RUN");
            assertTrue(page, page.contains("No targets are currently selected for library job LIB_NONE"));
            // the library job deleted: Delete asks first, its Yes deletes it (MGMT_JOBS.delete_job)
            page = get(b, link(get(b, "/console/jobs/jobsTable"), "Library"));
            page = confirmed(b, submit(b, page, "event", "confirmDelete", "jobsTable:selected", selected(page, "LIB_NONE")));
            page = get(b, link(get(b, "/console/jobs/jobsTable"), "Library"));
            assertTrue(page, page.contains(">LIB_HOMES</a>") && page.contains(">LIB_BOTH</a>") && !page.contains(">LIB_NONE</a>"));
            assertEquals("LIB_BOTH LIB_BOTH LIB_HOMES LIB_RUN ", rows("SELECT job_name FROM mgmt_job WHERE job_name LIKE 'LIB%' ORDER BY 1"));
            for (int i = 0; i < 60 && !"0 ".equals(rows("SELECT COUNT(*) FROM mgmt_job_exec_summary e JOIN mgmt_job j ON "
                                                        + "j.job_id = e.job_id WHERE j.job_name IN ('LIB_RUN', 'LIB_BOTH') AND e.status IN (1, 2)")); i++)
                Thread.sleep(500);
        }
        finally
        {
            agent.stop(0);
        }
        assertEquals("5 5 ", rows("SELECT e.status FROM mgmt_job_exec_summary e JOIN mgmt_job j ON j.job_id = e.job_id "
                                  + "WHERE j.job_name = 'LIB_RUN'"));
        assertEquals("5 ", rows("SELECT e.status FROM mgmt_job_exec_summary e JOIN mgmt_job j ON j.job_id = e.job_id "
                                + "WHERE j.job_name = 'LIB_BOTH'"));
    }

    /**
     * Override Preferred Credentials: a command on two hosts, the user's preferred credentials on one of
     * them, submitted and saved to the library, runs on both as the user typed; so does the library job
     * submitted from the Library.
     */
    @Test
    public void overrideCredentials() throws Exception
    {
        java.util.List<String> posts = new java.util.Vector<String>();
        com.sun.net.httpserver.HttpServer agent = agent(posts);
        ConsoleServer.Browser b = console.signedOn();
        try
        {
            hosts(agent, "ovhost");
            try (Connection c = console.repository(); Statement s = c.createStatement())
            {
                s.execute("DELETE FROM mgmt_target_credentials WHERE target_guid IN (SELECT target_guid FROM mgmt_targets "
                          + "WHERE target_name = 'ovhost2')");
            }
            String page = submit(b, get(b, "/console/jobs/jobsTable"), "event", "createNew", "newJobChoice", "OSCommand");
            page = submit(b, page, "event", "addTargets", "targetType", "host", "jobScript", "/bin/ls /u01", "credChoice", "OVERRIDE",
                          "jobHostLogin", "typed", "jobHostPassword", "typedpw", "reEnteredJobHostPassword", "typedpw");
            page = submit(b, page, "event", "search", "targetName", "ovhost*");
            page = submit(b, page, "event", "Add", "availableTargetsTable:selected:0", "true", "availableTargetsTable:selected:1", "true");
            submit(b, page, "event", "submitAndSave", "jobName", "OV_HOMES");
            page = get(b, link(get(b, "/console/jobs/jobsTable"), "Library"));
            page = submit(b, page, "event", "confirmSubmitLibJob", "jobsTable:selected", selected(page, "OV_HOMES"));
            submit(b, page, "event", "submitInput", "ALERT_INPUT_VALUE", "OV_RUN");
            for (int i = 0; i < 60 && !"0 ".equals(rows("SELECT COUNT(*) FROM mgmt_job_exec_summary e JOIN mgmt_job j ON j.job_id = "
                                                        + "e.job_id WHERE j.job_name IN ('OV_HOMES', 'OV_RUN') AND e.status IN (1, 2)")); i++)
                Thread.sleep(500);
        }
        finally
        {
            agent.stop(0);
        }
        assertEquals("ovhost1:5 ovhost1:5 ovhost2:5 ovhost2:5 ", rows("SELECT h.target_name || ':' || h.step_status FROM mgmt_job_history h "
            + "JOIN mgmt_job j ON j.job_id = h.job_id WHERE j.job_name IN ('OV_HOMES', 'OV_RUN') ORDER BY 1"));
        assertEquals(4, posts.size());
        for (String post : posts)
            assertTrue(post, post.contains("USERNAME=\"typed\" PASSWORD=\"typedpw\""));
    }

    /**
     * A command on 13 hosts, two pages of targets: on the second (the table's next page) Remove of one
     * there, then Submit and Save: the job submitted and the library's each hold the other 12.
     */
    @Test
    public void removeATargetOnTheSecondPage() throws Exception
    {
        StringBuilder kept = new StringBuilder();
        List<String> add = new ArrayList<String>(List.of("event", "Add"));
        try (Connection c = console.repository(); Statement s = c.createStatement())
        {
            for (int i = 1; i <= 13; i++)
            {
                String host = String.format("pghost%02d", i);
                s.execute("INSERT INTO mgmt_targets (target_guid, target_name, target_type, type_display_name, display_name, host_name, "
                          + "emd_url) VALUES (X'88" + host.substring(6) + "', '" + host + "', 'host', 'Host', '" + host + "', '" + host
                          + "', 'http://127.0.0.1:9/emd/main')");
                kept.append(i == 11 ? "" : host + " ");
                add.addAll(List.of("availableTargetsTable:selected:" + (i - 1), "true"));
            }
        }
        ConsoleServer.Browser b = console.signedOn();
        String page = submit(b, get(b, "/console/jobs/jobsTable"), "event", "createNew", "newJobChoice", "OSCommand");
        page = submit(b, page, "event", "addTargets", "targetType", "host", "jobScript", "/bin/ls /u01");
        page = submit(b, submit(b, page, "event", "search", "targetName", "pghost*"), add.toArray(new String[0]));
        page = get(b, link(page, "&gt;"));
        assertTrue(page, page.contains(">pghost11<") && !page.contains(">pghost10<"));
        page = submit(b, page, "event", "removeTargets", "targetPickerTable:selected:0", "0");
        page = submit(b, page, "event", "submitAndSave", "jobName", "PAGE2_HOMES", "credChoice", "OVERRIDE", "jobHostLogin", "typed",
                      "jobHostPassword", "typedpw", "reEnteredJobHostPassword", "typedpw");
        assertEquals(kept.toString() + kept, rows("SELECT t.target_name FROM mgmt_job_target t JOIN mgmt_job j ON j.job_id = t.job_id "
            + "WHERE j.job_name = 'PAGE2_HOMES' AND t.execution_id = HEXTORAW('0000000000000000') ORDER BY j.is_library, 1"));
    }

    /** An agent (a small endpoint) that records the commands posted to it and answers "/u01" with status 0. */
    static com.sun.net.httpserver.HttpServer agent(java.util.List<String> posts) throws Exception
    {
        return agent(posts, 0);
    }

    /** The same, its first answers (as many as failing) with status 1. */
    static com.sun.net.httpserver.HttpServer agent(java.util.List<String> posts, int failing) throws Exception
    {
        com.sun.net.httpserver.HttpServer agent = com.sun.net.httpserver.HttpServer.create(
            new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        java.util.concurrent.atomic.AtomicInteger failures = new java.util.concurrent.atomic.AtomicInteger(failing);
        agent.createContext("/emd/main", ex -> {
            posts.add(new String(ex.getRequestBody().readAllBytes(), "UTF-8"));
            java.io.ByteArrayOutputStream resp = new java.io.ByteArrayOutputStream();
            resp.write("/u01\n".getBytes("UTF-8"));
            oracle.sysman.emSDK.emd.comm.RemoteStreamOperationResult result = new oracle.sysman.emSDK.emd.comm.RemoteStreamOperationResult();
            result.setExitVal(failures.getAndDecrement() > 0 ? 1 : 0);
            oracle.sysman.emSDK.xml.XmlPrintWriter pw = new oracle.sysman.emSDK.xml.XmlPrintWriter(resp);
            pw.print("<EMDResponse><RemoteStreamOperationRes>");
            result.printXml(pw);
            pw.print("</RemoteStreamOperationRes></EMDResponse>");
            pw.flush();
            ex.sendResponseHeaders(200, resp.size());
            ex.getResponseBody().write(resp.toByteArray());
            ex.close();
        });
        agent.start();
        return agent;
    }

    /**
     * Creates the job NAME (the command "/bin/ls /u01") on the hosts PREFIX1 and PREFIX2 (made here,
     * their agent the given one, the user's preferred credentials set) through the jobs table's Create:
     * Add and the target search, an empty name first, the Access tab (full access for the administrator
     * PREFIXOP, made here, found by Add), then the Schedule tab and Submit. The jobs table it ends on.
     */
    static String createJob(ConsoleServer.Browser b, com.sun.net.httpserver.HttpServer agent, String prefix, String name)
        throws Exception
    {
        return createJob(b, agent, prefix, name, "/bin/ls /u01");
    }

    /** The same with another command (and the Schedule tab's fields, else Immediately). */
    static String createJob(ConsoleServer.Browser b, com.sun.net.httpserver.HttpServer agent, String prefix, String name,
                            String command, String... schedule) throws Exception
    {
        hosts(agent, prefix);
        try (Connection c = console.repository(); Statement s = c.createStatement())
        {
            s.execute("INSERT INTO mgmt_created_users (user_name) VALUES ('" + prefix.toUpperCase() + "OP')");
        }
        String page = get(b, "/console/jobs/jobsTable");
        page = submit(b, page, "event", "createNew", "newJobChoice", "OSCommand");
        page = submit(b, page, "event", "addTargets", "targetType", "host", "jobScript", command);
        assertTrue(page, page.contains("Search and Select"));
        page = submit(b, page, "event", "search", "targetName", prefix + "*");
        assertTrue(page, page.contains(">" + prefix + "2<"));
        page = submit(b, page, "event", "Add", "availableTargetsTable:selected:0", "true", "availableTargetsTable:selected:1", "true");
        assertTrue(page, page.contains(prefix + "1") && page.contains(prefix + "2") && page.contains("/bin/ls /u01"));
        page = submit(b, page, "event", "submit", "jobName", "");
        assertTrue(page, page.contains("required job paramters are missing"));
        page = submit(b, page, "event", "access", "jobName", name);
        page = submit(b, page, "event", "AddRowsAccessPage");
        page = submit(b, page, "event", "GoAddAccessPage", "searchNameAddAccessPage", prefix + "OP%", "searchTypeAddAccessPage", "0");
        page = submit(b, page, "event", "OKAddAccess", "addAccessTable:selected:0", "true");
        Matcher level = Pattern.compile("name=\"(accessTable:accessTypeChoice:\\d+)\"").matcher(page);
        assertTrue(page, page.contains(prefix.toUpperCase() + "OP") && level.find());
        page = submit(b, page, "event", "onScheduleSubtab", level.group(1), "FULL_JOB");
        List<String> fields = new ArrayList<String>(List.of("event", "submit", "scheduleTypeSB", "now"));
        fields.addAll(List.of(schedule));
        return submit(b, page, fields.toArray(new String[0]));
    }

    /** The hosts PREFIX1 and PREFIX2, their agent the given one, with the user's preferred credentials. */
    static void hosts(com.sun.net.httpserver.HttpServer agent, String prefix) throws Exception
    {
        try (Connection c = console.repository(); Statement s = c.createStatement())
        {
            for (int i = 1; i <= 2; i++)
            {
                String hex = String.format("%08x", prefix.hashCode()), guid = "X'" + hex + "0" + i + "'", cred = "X'" + hex + "1" + i + "'";
                s.execute("INSERT INTO mgmt_targets (target_guid, target_name, target_type, type_display_name, display_name, host_name, emd_url) "
                          + "VALUES (" + guid + ", '" + prefix + i + "', 'host', 'Host', '" + prefix + i + "', '" + prefix + i + "', 'http://127.0.0.1:"
                          + agent.getAddress().getPort() + "/emd/main')");
                s.execute("INSERT INTO mgmt_target_credentials (target_guid, user_name, credential_set_name, credential_guid) VALUES ("
                          + guid + ", 'SYSMAN', 'HostCredsNormal', " + cred + ")");
                s.execute("INSERT INTO mgmt_credentials2 (credential_guid, credential_set_column, credential_value) VALUES (" + cred
                          + ", 'HostUserName', 'oracle'), (" + cred + ", 'HostPassword', 'secret')");
            }
        }
    }

    /** The folder of the last page asked for, which the relative destinations of its forms start from. */
    private static String s_folder;

    /** GET of a page under the web app, e.g. "/console/pref/schedule". */
    static String get(ConsoleServer.Browser b, String path) throws Exception
    {
        HttpResponse<String> r = follow(b, b.get(path));
        path = s_path;
        s_folder = path.substring(0, path.replaceAll("[$?].*", "").lastIndexOf('/') + 1);
        return r.body().replace("&amp;", "&");
    }

    /** The path (under /em) of the last page answered. */
    private static String s_path;

    /** The answer after the redirects it leads to; a page must answer at last. */
    static HttpResponse<String> follow(ConsoleServer.Browser b, HttpResponse<String> r) throws Exception
    {
        s_path = r.uri().getRawPath().substring(3) + (r.uri().getRawQuery() == null ? "" : "?" + r.uri().getRawQuery());
        for (int i = 0; i < 5 && r.statusCode() == 302; i++)
        {
            java.net.URI to = r.uri().resolve(r.headers().firstValue("Location").get());
            s_path = to.getRawPath().replaceAll(";jsessionid=[^$?]*", "").substring(3) + (to.getRawQuery() == null ? "" : "?" + to.getRawQuery());
            r = b.get(s_path);
        }
        assertEquals(r.body(), 200, r.statusCode());
        return r;
    }

    /** The rows of a query, each followed by a blank. */
    static String rows(String sql) throws Exception
    {
        StringBuilder s = new StringBuilder();
        try (Connection c = console.repository(); Statement st = c.createStatement(); ResultSet r = st.executeQuery(sql))
        {
            while (r.next())
                s.append(r.getString(1)).append(' ');
        }
        return s.toString();
    }

    /** The destination of the page's link of this text. */
    static String link(String page, String text)
    {
        Matcher m = Pattern.compile("<a href=\"/em([^\"]*)\"[^>]*>" + Pattern.quote(text) + "</a>").matcher(page);
        assertTrue(text + " in " + page, m.find());
        return m.group(1).replace("&amp;", "&");
    }

    /**
     * Submits the page's form as a browser does: its fields (text, hidden, checked boxes and radio
     * buttons, selected options), each of the given names replaced by the given value.
     */
    static String submit(ConsoleServer.Browser b, String page, String... values) throws Exception
    {
        Matcher f = Pattern.compile("<form[^>]*action=\"([^\"]*)\"[^>]*>(.*?)</form>", Pattern.DOTALL).matcher(page);
        assertTrue(page, f.find());
        List<String> form = new ArrayList<String>();
        Matcher i = Pattern.compile("<input([^>]*)>").matcher(f.group(2));
        while (i.find())
        {
            String name = attr(i.group(1), "name");
            if (name != null && (!i.group(1).matches(".*type=\"(checkbox|radio)\".*") || i.group(1).contains(" checked")))
            {
                form.add(name);
                form.add(attr(i.group(1), "value") == null ? "" : attr(i.group(1), "value"));
            }
        }
        Matcher s = Pattern.compile("<select[^>]*name=\"([^\"]*)\"[^>]*>(.*?)</select>", Pattern.DOTALL).matcher(f.group(2));
        while (s.find())
        {
            Matcher o = Pattern.compile("<option value=\"([^\"]*)\"( selected)?").matcher(s.group(2));
            String first = null, selected = null;
            while (o.find())
            {
                first = first == null ? o.group(1) : first;
                selected = o.group(2) != null ? o.group(1) : selected;
            }
            if (first != null && !s.group(0).contains(" multiple"))
            {
                form.add(s.group(1));
                form.add(selected != null ? selected : first);
            }
        }
        Matcher t = Pattern.compile("<textarea[^>]*name=\"([^\"]*)\"[^>]*>(.*?)</textarea>", Pattern.DOTALL).matcher(f.group(2));
        while (t.find())
        {
            form.add(t.group(1));
            form.add(t.group(2));
        }
        for (int v = 0; v < values.length; v += 2)
        {
            for (int k = form.size() - 2; k >= 0; k -= 2)
                if (form.get(k).equals(values[v]))
                {
                    form.remove(k + 1);
                    form.remove(k);
                }
            form.add(values[v]);
            form.add(values[v + 1]);
        }
        String action = f.group(1).replace("&amp;", "&");
        String path = action.startsWith("/em/") ? action.substring(3) : s_folder + action;
        HttpResponse<String> r = follow(b, b.post(path, form.toArray(new String[0])));
        s_folder = s_path.substring(0, s_path.replaceAll("[$?].*", "").lastIndexOf('/') + 1);
        return r.body().replace("&amp;", "&");
    }

    private static String attr(String tag, String name)
    {
        Matcher m = Pattern.compile("\\b" + name + "=\"([^\"]*)\"").matcher(tag);
        return m.find() ? m.group(1).replace("&amp;", "&") : null;
    }
}
