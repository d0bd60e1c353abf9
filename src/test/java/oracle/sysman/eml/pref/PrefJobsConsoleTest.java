package oracle.sysman.eml.pref;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.http.HttpResponse;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.sysman.eml.app.ConsoleServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Ignore;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The console's preferences and the management system's health (issue 21) as a user goes through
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

    /** The e-mail addresses, then a schedule: a batch fill-in without days is refused, an address not the user's is added. */
    @Test
    public void generalAndSchedule() throws Exception
    {
        ConsoleServer.Browser b = console.signedOn();
        String page = get(b, "/console/pref/userPreferences");
        assertTrue(page, page.contains("id=\"userName\">SYSMAN"));
        page = submit(b, page, "event", "update", "emailAddresses:length", "1",
                      "emailAddresses:emailAddr:0", "dba@example.com ops@example.com", "emailAddresses:format:0", "1");
        assertTrue(page, page.contains("value=\"dba@example.com\"") && page.contains("value=\"ops@example.com\""));
        assertEquals("dba@example.com:5 ops@example.com:5 ", rows("SELECT email_address || ':' || type FROM mgmt_notify_devices "
                                                                 + "WHERE profile_name = 'SYSMAN' AND type IN (1, 5) ORDER BY 1"));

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
        assertEquals("dba@example.com:10:16 pager@example.com:168:1 ",
                     rows("SELECT device_name || ':' || INSTR(schedule, 'Y') || ':' || (LENGTH(schedule) - LENGTH(REPLACE(schedule, 'Y'))) "
                          + "FROM mgmt_notify_device_schedules WHERE schedule_owner = 'SYSMAN' ORDER BY 1"));
    }

    /**
     * A public rule on two hosts, with availability states, two metrics (one on a key value), e-mail
     * and an SNMP device: an empty name is refused; then view, edit, the rule's methods from Public
     * Rules, assigning by rule, removing its e-mail address (confirmed), delete.
     */
    @Test
    public void notificationRules() throws Exception
    {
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

    /**
     * Preferred credentials of two hosts set, then one cleared; a set given only in part is refused.
     * (The summary's counts use COUNT(UNIQUE ...), which the driver stand-in does not take yet, so
     * the test goes to the host type's page as the summary's link does.) Ignored until the engine
     * takes the repository's one-argument DECRYPT (see prefjobs.sql).
     */
    @Ignore("the repository's DECRYPT(value): the engine's own DECRYPT hides it")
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
        assertTrue(page, page.contains("Preferred Credentials"));
        page = get(b, "/console/pref/setCredentials$targetType=host");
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
    }

    /**
     * The management system's health for the super administrator: the repository's own target and the
     * alert of a related target on Home, the other tabs and Deleted Targets from its links; a health
     * page that does not exist goes to the error page.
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
        }
        ConsoleServer.Browser b = console.signedOn();
        String page = get(b, "/console/health/healthHome");
        assertTrue(page, page.contains("<h1>Management Services and Repository</h1>"));
        assertTrue(page, page.contains("Tablespace USERS is 99% full") && page.contains("<td id=\"deletedTargets\">1</td>"));
        for (String tab : new String[] { "Repository Operations", "Management Services", "Errors" })
            assertTrue(tab, get(b, link(page, tab)).contains("<h1>"));
        String deleted = get(b, link(page, "Deleted Targets"));
        assertTrue(deleted, deleted.contains("<td title=\"targetName\">oldhost</td>"));
        assertEquals("/em/console/pageError", ConsoleServer.location(b.get("/console/health/healthNoSuchPage")));
    }

    /**
     * A job's run in the jobs table: its step (a command on the target's host) is due, the console's
     * job dispatcher hands it to a worker, which has the target's agent (here a small endpoint) run
     * it and records its output and status; the run shows among all runs as succeeded, and not among
     * the running ones (the jobs table's first view).
     */
    @Test
    public void jobRunsOnTheTargetsAgent() throws Exception
    {
        java.util.List<String> posts = new java.util.Vector<String>();
        com.sun.net.httpserver.HttpServer agent = com.sun.net.httpserver.HttpServer.create(
            new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        agent.createContext("/emd/main", ex -> {
            posts.add(new String(ex.getRequestBody().readAllBytes(), "UTF-8"));
            java.io.ByteArrayOutputStream resp = new java.io.ByteArrayOutputStream();
            resp.write("/u01\n".getBytes("UTF-8"));
            oracle.sysman.emSDK.emd.comm.RemoteStreamOperationResult result = new oracle.sysman.emSDK.emd.comm.RemoteStreamOperationResult();
            result.setExitVal(0);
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
        try (Connection c = console.repository(); Statement s = c.createStatement())
        {
            s.execute("INSERT INTO mgmt_targets (target_guid, target_name, target_type, type_display_name, emd_url) VALUES "
                      + "(X'F1', 'jobhost', 'host', 'Host', 'http://127.0.0.1:" + agent.getAddress().getPort() + "/emd/main')");
            s.execute("INSERT INTO mgmt_job (job_id, job_name, job_owner, job_type, is_library) VALUES (X'F2', 'LIST_HOMES', 'SYSMAN', "
                      + "'OSCommand', 0)");
            s.execute("INSERT INTO mgmt_job_exec_summary (execution_id, job_id, status) VALUES (X'F3', X'F2', 1)");
            s.execute("INSERT INTO mgmt_job_target (job_id, execution_id, target_name, target_type) VALUES (X'F2', X'F3', 'jobhost', 'host')");
            s.execute("INSERT INTO mgmt_job_history (step_id, job_id, execution_id, step_name, command_name, command_class, status) "
                      + "VALUES (701, X'F2', X'F3', 'Command', 'remoteOp', 'oracle.sysman.emdrep.jobs.commands.RemoteOp', 1)");
            s.execute("INSERT INTO mgmt_job_step_params (step_id, parameter_name, parameter_type, scalar_value) VALUES "
                      + "(701, 'remoteCommand', 1, '/bin/ls'), (701, 'args', 1, '/u01'), (701, 'targetName', 1, 'jobhost'), "
                      + "(701, 'targetType', 1, 'host'), (701, 'username', 1, 'oracle'), (701, 'password', 1, 'x'), "
                      + "(701, 'executeSynchronous', 1, 'true'), (701, 'successStatus', 1, '0')");
            for (int i = 0; i < 60 && !"5".equals(rows("SELECT status FROM mgmt_job_exec_summary WHERE execution_id = X'F3'").trim()); i++)
                Thread.sleep(500);
        }
        finally
        {
            agent.stop(0);
        }
        assertEquals(1, posts.size());
        assertTrue(posts.get(0), posts.get(0).contains("/bin/ls"));
        assertEquals("5 /u01\n ", rows("SELECT h.status || ' ' || o.output FROM mgmt_job_history h JOIN mgmt_job_output o "
                                        + "ON o.step_id = h.step_id WHERE h.step_id = 701"));
        ConsoleServer.Browser b = console.signedOn();
        String page = get(b, "/console/jobs/jobsTable");
        assertTrue(page, page.contains("<b>Running</b>") && !page.contains("LIST_HOMES"));
        page = get(b, link(page, "All"));
        assertTrue(page, page.contains(">LIST_HOMES</a>") && page.contains("1\u00a0Succeeded") && page.contains("jobhost"));
    }

    /** The folder of the last page asked for, which the relative destinations of its forms start from. */
    private static String s_folder;

    /** GET of a page under the web app, e.g. "/console/pref/schedule". */
    static String get(ConsoleServer.Browser b, String path) throws Exception
    {
        HttpResponse<String> r = b.get(path);
        assertEquals(r.body(), 200, r.statusCode());
        s_folder = path.substring(0, path.replaceAll("\\$.*", "").lastIndexOf('/') + 1);
        return r.body().replace("&amp;", "&");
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
        HttpResponse<String> r = b.post(path, form.toArray(new String[0]));
        assertEquals(r.body(), 200, r.statusCode());
        return r.body().replace("&amp;", "&");
    }

    private static String attr(String tag, String name)
    {
        Matcher m = Pattern.compile("\\b" + name + "=\"([^\"]*)\"").matcher(tag);
        return m.find() ? m.group(1).replace("&amp;", "&") : null;
    }
}
