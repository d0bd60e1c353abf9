/*
 * Drives the console's monitoring pages over HTTP, the way a browser follows links and posts
 * forms. One ConsoleServer, a browser signed on to it, and an in-process HttpServer acting as a
 * host agent at /emd/main are started once for the class. start seeds the repository: hosts h1
 * (down) and h2, h3 (reached through the test agent), their alerts, metrics, rollups, thresholds
 * and baselines. Each test finds hrefs, form actions and row indexes in the returned HTML with the
 * static helpers, then checks the markup and counts repository rows. Rows a test inserts or
 * deletes, and the agent's udms text, stay for the tests that run after it.
 */
package oracle.sysman.eml.mntr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.http.HttpResponse;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.sun.net.httpserver.HttpServer;

import oracle.sysman.emSDK.emd.dtd.ColType;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.MetricValue;
import oracle.sysman.emSDK.emd.dtd.TypeHeader;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.eml.app.ConsoleServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The monitoring area of the web console (ConsoleServer, as the README starts it), each job from the
 * console's own links on the data a test puts into the repository: two hosts, one of them down, their
 * metrics, alerts and availability history.
 */
public class MonitoringConsoleTest
{
    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Shared by every test. The browser keeps the signed-on session, so the helpers that use it
     * reach pages behind the logon.
     */
    private static ConsoleServer console;
    private static ConsoleServer.Browser browser;
    /** The agent of host h3 (a host, answered here): its metrics' current values. */
    private static HttpServer agent;
    /** The user-defined metrics h3's agent holds: its target collection. */
    private static String udms = "<TargetCollection TYPE=\"host\" NAME=\"h3\"></TargetCollection>";
    /** The host metrics the agent answers by name: their columns, then their rows. */
    private static final java.util.Map<String, String[][]> HOST_METRICS = java.util.Map.of(
        "Filesystems", new String[][] { { "mountPoint", "size", "pctAvailable", "used" }, { "/", "20", "40", "12" }, { "/u01", "50", "12", "44" } },
        "DiskActivity", new String[][] { { "DiskActivitydevice", "DiskActivitybusy", "DiskActivityavserv", "DiskActivityrdobs", "DiskActivitywrobs" },
                                         { "sd0", "12", "4", "30", "10" }, { "sd1", "70", "9", "80", "40" } },
        "Processes", new String[][] { { "pid", "pcpu", "pmem", "pvmsize", "pressize", "tottime" }, { "101", "2.5", "30", "800", "600", "10" },
                                      { "202", "35", "1", "90", "40", "99" } },
        "CPUUsage", new String[][] { { "cpuNumber", "userTimePct", "systemTimePct", "waitTimePct", "idleTimePct" }, { "0", "20", "5", "1", "74" },
                                     { "1", "60", "10", "2", "28" } },
        "PagingActivity", new String[][] { { "PagingActivitypgin", "PagingActivitypgout", "PagingActivitypgscan" }, { "17", "6", "250" } },
        "Users", new String[][] { { "user", "numLogons" }, { "oracle", "3" }, { "root", "1" } });

    /**
     * Order matters here: the agent's port is known only after create, and the target rows store
     * that port in their emd_url.
     */
    @BeforeClass
    public static void start() throws Exception
    {
        console = new ConsoleServer(tmp.newFolder("oradata"));
        browser = console.signedOn();
        // This binds loopback on a free port.
        agent = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Requests are told apart by substrings of the body. The first branch must come before the
        // plain GetMDReq branch, so a metric named in HOST_METRICS gets its own table and every
        // other GetMDReq gets the one Load row.
        agent.createContext("/emd/main", ex -> {
            String request = new String(ex.getRequestBody().readAllBytes(), "UTF-8");
            ByteArrayOutputStream xml = new ByteArrayOutputStream();
            XmlPrintWriter pw = new XmlPrintWriter(xml);
            // This captures the value of the first METRIC_NAME attribute in the request. For
            // example, METRIC_NAME="Filesystems" selects the two rows for / and /u01.
            Matcher metric = Pattern.compile("METRIC_NAME=\"([^\"]*)\"").matcher(request);
            if (request.contains("GetMDReq") && metric.find() && HOST_METRICS.containsKey(metric.group(1)))
            {
                pw.print("<EMDResponse><GetMDRes>");
                String[][] table = HOST_METRICS.get(metric.group(1));
                // Row 0 of the table holds the column names, and the remaining rows are the
                // values.
                result(table[0], java.util.Arrays.copyOfRange(table, 1, table.length)).printXml(pw);
                pw.print("</GetMDRes></EMDResponse>");
            }
            else if (request.contains("GetMDReq"))
            {
                pw.print("<EMDResponse><GetMDRes>");
                result(new String[] { "cpuUtil", "cpuKernel", "cpuUser", "cpuIOWait" }, new String[] { "42.5", "12.5", "27", "3" }).printXml(pw);
                pw.print("</GetMDRes></EMDResponse>");
            }
            else if (request.contains("SetTargetCollectionReq"))
            {
                // (?s) lets . span newlines, and the lazy .*? keeps each match to a single
                // CollectionItem element.
                Matcher item = Pattern.compile("(?s)<CollectionItem NAME=\"([^\"]*)\".*?</CollectionItem>").matcher(request);
                // A REPLACE_ALL request starts from nothing. Otherwise the held items are kept
                // with the wrapper element stripped, so new items can be merged into them.
                String kept = request.contains("REPLACE_ALL") ? "" : udms.replaceAll("(?s)<TargetCollection[^>]*>|</TargetCollection>", "");
                StringBuilder items = new StringBuilder();
                while (item.find())
                {
                    // A held item with the same NAME as an incoming one is dropped before the new
                    // one is appended, so a re-sent item replaces the old one instead of
                    // duplicating it.
                    kept = kept.replaceAll("(?s)<CollectionItem NAME=\"" + Pattern.quote(item.group(1)) + "\".*?</CollectionItem>", "");
                    items.append(item.group());
                }
                // The wrapper is always rebuilt as host h3's collection, whatever wrapper the held
                // text had.
                udms = "<TargetCollection TYPE=\"host\" NAME=\"h3\">" + kept + items + "</TargetCollection>";
                pw.print("<EMDResponse><SetTargetCollectionRes></SetTargetCollectionRes></EMDResponse>");
            }
            else if (request.contains("GetActiveCollectionReq"))
                pw.print("<EMDResponse><GetTargetCollectionRes>" + udms + "</GetTargetCollectionRes></EMDResponse>");
            else if (request.contains("GetTMReq"))
                pw.print("<EMDResponse><GetTMRes><TargetMetadata META_VER=\"1.0\" TYPE=\"host\"><InstanceProperties><InstanceProperty "
                         + "NAME=\"OracleHome\"/></InstanceProperties></TargetMetadata></GetTMRes></EMDResponse>");
            else
            {
            // Any request not matched above, batch or not, gets a GetBatchMDRes envelope with
            // status 200, so calls that only check whether the agent is up succeed. Only a
            // GetBatchMDReq gets results inside it.
            pw.print("<EMDResponse><GetBatchMDRes>");
            if (request.contains("GetBatchMDReq"))
            {
                // These are two results: the host's summary values (cpuUtil 42.5, memUsedPct 63,
                // ...), then the two process rows the performance pages sort.
                result(new String[] { "cpuUtil", "cpuLoad", "cpuIOWait", "memUsedPct", "swapUtil", "pgScanRate",
                                      "longestServ", "totIO", "noOfProcs", "noOfUsers" },
                       new String[] { "42.5", "1.2", "3", "63", "10", "0", "7", "120", "88", "4" }).printXml(pw);
                result(new String[] { "pid", "pcpu", "pmem", "pvmsize", "pressize", "tottime" },
                       new String[] { "101", "2.5", "30", "800", "600", "10" },
                       new String[] { "202", "35", "1", "90", "40", "99" }).printXml(pw);
            }
            pw.print("</GetBatchMDRes></EMDResponse>");
            }
            pw.flush();
            byte[] out = xml.toByteArray();
            ex.getResponseHeaders().add("X-ORCL-EMSV", "10.2.0.1.0");
            // The length given is the exact byte count, so the response is sent with a fixed
            // Content-Length rather than chunked.
            ex.sendResponseHeaders(200, out.length);
            ex.getResponseBody().write(out);
            ex.close();
        });
        agent.start();
        try (Connection c = console.repository(); Statement s = c.createStatement())
        {
            // h1 and h2 get no emd_url. That is why h2's metric pages report "No agent URL" and
            // its performance page says the data could not be obtained.
            s.execute("INSERT INTO mgmt_targets (target_guid, target_name, target_type, type_display_name, type_meta_ver, "
                      + "host_name) VALUES (X'01', 'h1', 'host', 'Host', '1.0', 'h1'), (X'02', 'h2', 'host', 'Host', '1.0', 'h2')");
            // h2's targets and their agent (the test's agent, which a removal asks whether it is up)
            String url = "'http://127.0.0.1:" + agent.getAddress().getPort() + "/emd/main'";
            // h2's database, listener and agent point at the test agent, though the h2 row itself
            // has none.
            s.execute("INSERT INTO mgmt_targets (target_guid, target_name, target_type, type_display_name, type_meta_ver, "
                      + "host_name, emd_url) VALUES (X'03', 'db2', 'oracle_database', 'Database Instance', '10.1', 'h2', " + url
                      + "), (X'04', 'lsnr2', 'oracle_listener', 'Listener', '1.0', 'h2', " + url + "), "
                      + "(X'0B', 'h2:3872', 'oracle_emd', 'Agent', '1.0', 'h2', " + url + ")");
            // h3 points at the test agent, so its live metric pages, performance pages and
            // user-defined metrics are answered by the handler above.
            s.execute("INSERT INTO mgmt_targets (target_guid, target_name, target_type, type_display_name, type_meta_ver, "
                      + "host_name, emd_url) VALUES (X'05', 'h3', 'host', 'Host', '1.0', 'h3', 'http://127.0.0.1:"
                      + agent.getAddress().getPort() + "/emd/main')");
            // Current status 0 for h1 (down for 3 hours) is what puts it, and only it, on the
            // targetsDown list. h2 and h3 have status 1 from 30 hours ago.
            s.execute("INSERT INTO mgmt_current_availability (target_guid, current_status, start_collection_timestamp) "
                      + "VALUES (X'01', 0, DATEADD('HOUR', -3, CURRENT_TIMESTAMP)), (X'02', 1, DATEADD('HOUR', -30, CURRENT_TIMESTAMP)), "
                      + "(X'05', 1, DATEADD('HOUR', -30, CURRENT_TIMESTAMP))");
            // h1's history is up from 30 to 3 hours ago, then down with no end, which shows as
            // "Currently Open". h2 has one open interval of status 1, which is why its overview
            // shows availability 100.
            s.execute("INSERT INTO mgmt_availability VALUES (X'01', DATEADD('HOUR', -30, CURRENT_TIMESTAMP), "
                      + "DATEADD('HOUR', -3, CURRENT_TIMESTAMP), 1), (X'01', DATEADD('HOUR', -3, CURRENT_TIMESTAMP), NULL, 0), "
                      + "(X'02', DATEADD('HOUR', -30, CURRENT_TIMESTAMP), NULL, 1)");
            // These are three metric columns: Response Status and Load cpuUtil for host, and
            // LogFile pattern, the only one with statefull 0.
            s.execute("INSERT INTO mgmt_metrics (metric_guid, target_type, type_meta_ver, metric_name, metric_column, "
                      + "metric_label, column_label, metric_type, statefull) VALUES (X'10', 'host', '1.0', 'Response', 'Status', "
                      + "'Response', 'Status', 0, 1), (X'11', 'host', '1.0', 'Load', 'cpuUtil', 'Load', 'CPU Utilization (%)', 0, 1), "
                      + "(X'12', 'host', '1.0', 'LogFile', 'pattern', 'Log File', 'Pattern', 1, 0)");
            // A1, A2 and A3 have no duration and are still open. A0 (85%) has duration 1 and is
            // closed, so it appears only in alert history. Later assertions read code 25 as
            // Critical and code 20 as Warning.
            s.execute("INSERT INTO mgmt_severity (severity_guid, target_guid, metric_guid, key_value, severity_code, message, "
                      + "collection_timestamp, severity_duration) VALUES "
                      + "(X'A1', X'01', X'10', ' ', 25, 'The host is down', DATEADD('HOUR', -3, CURRENT_TIMESTAMP), NULL), "
                      + "(X'A2', X'02', X'11', ' ', 25, 'CPU Utilization is 97%', DATEADD('HOUR', -2, CURRENT_TIMESTAMP), NULL), "
                      + "(X'A3', X'02', X'12', 'alert.log', 20, 'ORA-600 in alert.log', DATEADD('HOUR', -4, CURRENT_TIMESTAMP), NULL), "
                      + "(X'A0', X'02', X'11', ' ', 20, 'CPU Utilization is 85%', DATEADD('HOUR', -6, CURRENT_TIMESTAMP), 1)");
            // Only the open severities are copied into the current table. This is why All Alerts
            // shows 97% but not 85%.
            s.execute("INSERT INTO mgmt_current_severity (severity_guid, target_guid, metric_guid, key_value, severity_code, "
                      + "message, collection_timestamp) SELECT severity_guid, target_guid, metric_guid, key_value, severity_code, "
                      + "message, collection_timestamp FROM mgmt_severity WHERE severity_duration IS NULL");
            // These are the metric-level rows with a blank column, one per metric. Filesystems is
            // keyed by mountPoint, with pctAvailable as its value column and mountPoint as its key
            // column.
            s.execute("INSERT INTO mgmt_metrics (metric_guid, target_type, type_meta_ver, metric_name, metric_column, "
                      + "metric_label, column_label, metric_type, key_column, num_keys, key_order) VALUES "
                      + "(X'20', 'host', '1.0', 'Load', ' ', 'Load', NULL, 2, ' ', 0, 0), (X'21', 'host', '1.0', 'LogFile', ' ', 'Log File', NULL, 2, ' ', 0, 0), "
                      + "(X'25', 'host', '1.0', 'Response', ' ', 'Response', NULL, 2, ' ', 0, 0), "
                      + "(X'22', 'host', '1.0', 'Filesystems', ' ', 'Filesystems', NULL, 2, 'mountPoint', 1, 0), "
                      + "(X'23', 'host', '1.0', 'Filesystems', 'pctAvailable', 'Filesystems', 'Space Available (%)', 0, "
                      + "'mountPoint', 1, 0), (X'24', 'host', '1.0', 'Filesystems', 'mountPoint', 'Filesystems', 'Mount Point', "
                      + "1, 'mountPoint', 1, 1)");
            // These are current values: h2's CPU at 97, and Filesystems' pctAvailable of 40 for /
            // and 12 for /u01.
            s.execute("INSERT INTO mgmt_current_metrics (target_guid, metric_guid, key_value, \"VALUE\") VALUES "
                      + "(X'02', X'11', ' ', 97), (X'02', X'23', '/', 40), (X'02', X'23', '/u01', 12)");
            // Worked numbers for the day view: / has two hourly rollups with averages 41 and 40,
            // so it shows (41 + 40) / 2 = 40.5, minimum 39 and maximum 43. /u01 has one rollup
            // with average 13.
            s.execute("INSERT INTO mgmt_metrics_1hour (target_guid, metric_guid, key_value, rollup_timestamp, sample_count, "
                      + "value_average, value_minimum, value_maximum) VALUES (X'02', X'23', '/', DATEADD('HOUR', -2, "
                      + "CURRENT_TIMESTAMP), 4, 41, 39, 43), (X'02', X'23', '/', DATEADD('HOUR', -1, CURRENT_TIMESTAMP), 4, 40, "
                      + "40, 40), (X'02', X'23', '/u01', DATEADD('HOUR', -1, CURRENT_TIMESTAMP), 4, 13, 12, 15)");
            // This is a daily rollup three days back, so /u01's 33 / 30 / 36 appears only in the
            // week view.
            s.execute("INSERT INTO mgmt_metrics_1day (target_guid, metric_guid, key_value, rollup_timestamp, sample_count, "
                      + "value_average, value_minimum, value_maximum) VALUES (X'02', X'23', '/u01', DATEADD('DAY', -3, "
                      + "CURRENT_TIMESTAMP), 24, 33, 30, 36)");
            // h2's CPU has operator 0, warning 80 and critical 95, which Manage Metrics renders as
            // &gt; 80 95. h1's CPU (70/90) is what copyThresholds later replaces. Only h1 has a
            // LogFile threshold, so h2 lists Log File as None.
            s.execute("INSERT INTO mgmt_metric_thresholds (target_guid, metric_guid, key_value, warning_operator, "
                      + "warning_threshold, critical_operator, critical_threshold) VALUES (X'02', X'11', ' ', 0, '80', 0, '95'), "
                      + "(X'02', X'23', ' ', 2, '20', 2, '5'), (X'01', X'11', ' ', 0, '70', 0, '90'), (X'01', X'12', ' ', 8, 'ORA-', 8, 'ORA-600')");
            // h2 gets two baselines (monday and quiet) and h1 gets one (weekend), which the
            // baseline and Use Baseline tests list and delete.
            s.execute("INSERT INTO mgmt_metric_baselines VALUES (X'02', 'monday', DATEADD('DAY', -2, CURRENT_DATE), 1), "
                      + "(X'02', 'quiet', DATEADD('DAY', -9, CURRENT_DATE), 0), (X'01', 'weekend', DATEADD('DAY', -5, CURRENT_DATE), 0)");
            s.execute("INSERT INTO mgmt_metric_baseline_data (target_guid, baseline_name, metric_guid, key_value, value_average, "
                      + "value_minimum, value_maximum, warning_threshold, critical_threshold) VALUES "
                      + "(X'02', 'monday', X'11', ' ', 60, 20, 90, '75', '90'), (X'02', 'quiet', X'11', ' ', 5, 1, 9, '8', '9'), "
                      + "(X'01', 'weekend', X'11', ' ', 50, 10, 70, '65', '85')");
        }
    }

    @AfterClass
    public static void stop() throws Exception
    {
        // The agent stops with no delay, then the console shuts down.
        agent.stop(0);
        console.stop();
    }

    /** A metric's result of a table of columns, as the agent answers it: its rows of values. */
    static MetricResult result(String[] columns, String[]... rows)
    {
        // One TypeHeader column per name, every column typed NUMBER. Each row's values are added
        // in the order given, so they line up with the columns by position.
        MetricResult result = new MetricResult(2);
        TypeHeader header = new TypeHeader();
        for (String c : columns)
            header.addColType(new ColType(c, "NUMBER"));
        result.setTypeHdr(header);
        for (String[] values : rows)
        {
            ValueRow row = new ValueRow();
            for (String v : values)
                row.addValue(new MetricValue(v));
            result.addValueRow(row);
        }
        return result;
    }

    /**
     * Alerts and target status: the Alerts global link lists the host that is down, its message leads
     * to its availability (an empty comment is refused, a comment is kept and shown in the alert's
     * details); All Alerts lists the open alerts, the ticked one is cleared after the confirmation;
     * the alert history's charts lead to the history and the open alerts.
     */
    @Test
    public void alertsAndTargetStatus() throws Exception
    {
        // Only h1 has current status 0, so it must be listed and h2 must not.
        String down = page("/console/events$ctxType=targetsDown");
        assertTrue(down, down.contains(">h1</a>"));
        assertFalse(down, down.contains(">h2</a>"));
        // link matches by the start of the anchor text, so the alert's message leads to the host's
        // availability page.
        String avail = follow(link(down, "The host is down"));
        assertTrue(avail, avail.contains("<span id=\"status\">Down</span>"));
        assertTrue(avail, avail.contains("Currently Open"));

        String alertsView = "/console/monitoring/availOverview$pageType=byDay$type=host$target=h1$viewType=availStatus";
        // A comment of only a space must be refused: no annotation row is written.
        browser.post(alertsView, "event", "updateComment", "severityGuid", "A1", "commentInput", " ");
        assertEquals(0, count("SELECT COUNT(*) FROM mgmt_annotation"));
        // The post answers with the availability page itself, whose Details link leads to the
        // alert with its kept comment.
        avail = browser.post(alertsView, "event", "updateComment", "severityGuid", "A1", "commentInput", "rebooting").body();
        String details = follow(link(avail, "Details"));
        assertTrue(details, details.contains("<span id=\"message\">The host is down</span>"));
        assertTrue(details, details.contains("<span>rebooting</span>"));

        String all = follow(link(down, "All Alerts"));
        assertTrue(all, all.contains("ORA-600 in alert.log") && all.contains("CPU Utilization is 97%"));
        assertFalse(all, all.contains("85%"));
        // This is the selection index of A3's row, so the tick below clears that alert and not the
        // CPU one.
        int row = rowOf(all, "ORA-600 in alert.log");
        HttpResponse<String> r = browser.post("/console/events$ctxType=allAlerts", "event", "clear", "showSelection", "true",
                                              "eventTable:selected:" + row, "true");
        // The clear answers with a redirect. Its Location carries the /em context, which is
        // stripped because page() takes paths under the web app.
        String confirm = ConsoleServer.location(r).substring("/em".length());
        assertTrue(confirm, confirm.startsWith("/console/monitoring/alertClearConfirm"));
        assertTrue(page(confirm).contains("Are you sure"));
        r = browser.post(confirm, "event", "ok", "commentInput", "rotated");
        assertEquals("/em/console/events$ctxType=allAlerts", ConsoleServer.location(r));
        all = page("/console/events$ctxType=allAlerts");
        assertFalse(all, all.contains("ORA-600"));
        assertTrue(all, all.contains("CPU Utilization is 97%"));
        // Clearing records a new severity row with code 15 for the LogFile metric X'12'.
        assertEquals(1, count("SELECT COUNT(*) FROM mgmt_severity WHERE severity_code = 15 AND metric_guid = X'12'"));

        String history = page("/console/monitoring/severityChart$type=host$target=h2$pageType=byDay");
        assertTrue(history, history.contains(">CPU Utilization (%)</a>") && history.contains(">Pattern</a>"));
        // This takes the src of the first image on the history page, which must be served as an
        // image type.
        Matcher chart = Pattern.compile("<img [^>]*src=\"([^\"]*)\"").matcher(history);
        assertTrue(history, chart.find());
        HttpResponse<String> image = browser.get(path(chart.group(1)));
        assertEquals(chart.group(1), 200, image.statusCode());
        assertTrue(image.headers().firstValue("Content-Type").get().toLowerCase().startsWith("image"));
        // The anchor whose markup starts with <img is the chart's link, which leads to the CPU
        // metric's history, both open and closed.
        String cpu = follow(link(history, "<img"));
        assertTrue(cpu, cpu.contains("CPU Utilization is 85%") && cpu.contains("CPU Utilization is 97%"));
        // Switching to OpenAlerts drops the closed 85% alert (A0) and keeps the open 97% one.
        String open = browser.post(path(action(cpu)), "event", "refreshToOption", "refOptionChoice", "OpenAlerts").body();
        assertTrue(open, open.contains("CPU Utilization is 97%"));
        assertFalse(open, open.contains("85%"));
    }

    /**
     * The mobile alert list's View: from a group's listeners, a listener's open alerts lead (Go) to its
     * alert history of the last day, week and month, each with that period's alerts and none of another
     * listener's, and back to its open alerts.
     */
    @Test
    public void mobileAlertHistory() throws Exception
    {
        try (Connection c = console.repository(); Statement s = c.createStatement())
        {
            // Group g8 holds two listeners. The same two rows go into both membership tables, so a
            // list built from either one shows them.
            s.execute("INSERT INTO mgmt_targets (target_guid, target_name, target_type, type_display_name, type_meta_ver) VALUES "
                      + "(X'81', 'lsnr8', 'oracle_listener', 'Listener', '1.0'), (X'91', 'lsnr9', 'oracle_listener', 'Listener', '1.0'), "
                      + "(X'88', 'g8', 'composite', 'Group', '1.0')");
            for (String table : new String[] { "mgmt_target_memberships", "mgmt_flat_target_memberships" })
                s.execute("INSERT INTO " + table + " VALUES ('g8', 'composite', X'88', 'lsnr8', 'oracle_listener', X'81'), "
                          + "('g8', 'composite', X'88', 'lsnr9', 'oracle_listener', X'91')");
            s.execute("INSERT INTO mgmt_metrics (metric_guid, target_type, type_meta_ver, metric_name, metric_column, metric_label, "
                      + "column_label, metric_type, statefull) VALUES (X'18', 'oracle_listener', '1.0', 'Response', 'tnsPing', 'Response', "
                      + "'Response Time (msec)', 0, 1)");
            s.execute("INSERT INTO mgmt_current_availability (target_guid, current_status) VALUES (X'81', 1), (X'91', 1)");
            // lsnr8 has alerts 3 hours, 3 days, 20 days and 40 days old; only the 3-hour one is
            // open. lsnr9's 2-hour alert must never show on lsnr8's pages.
            s.execute("INSERT INTO mgmt_severity (severity_guid, target_guid, metric_guid, key_value, severity_code, message, "
                      + "collection_timestamp, severity_duration) VALUES "
                      + "(X'F1', X'81', X'18', ' ', 20, 'lsnr8 open for 3 hours', DATEADD('HOUR', -3, CURRENT_TIMESTAMP), NULL), "
                      + "(X'F2', X'81', X'18', ' ', 20, 'lsnr8 3 days ago', DATEADD('DAY', -3, CURRENT_TIMESTAMP), 2), "
                      + "(X'F3', X'81', X'18', ' ', 20, 'lsnr8 20 days ago', DATEADD('DAY', -20, CURRENT_TIMESTAMP), 1), "
                      + "(X'F4', X'81', X'18', ' ', 20, 'lsnr8 40 days ago', DATEADD('DAY', -40, CURRENT_TIMESTAMP), 1), "
                      + "(X'F9', X'91', X'18', ' ', 20, 'lsnr9 2 hours ago', DATEADD('HOUR', -2, CURRENT_TIMESTAMP), 1)");
            s.execute("INSERT INTO mgmt_current_severity (severity_guid, target_guid, metric_guid, key_value, severity_code, message, "
                      + "collection_timestamp) SELECT severity_guid, target_guid, metric_guid, key_value, severity_code, message, "
                      + "collection_timestamp FROM mgmt_severity WHERE severity_guid = X'F1'");
        }
        // This client has its own cookie jar, so the mobile session is separate from the shared
        // browser's.
        java.net.http.HttpClient client = java.net.http.HttpClient.newBuilder().cookieHandler(new java.net.CookieManager()).build();
        mobile(client, "/console/logon", "userName=SYSMAN&userPassword=" + ConsoleServer.SYSMAN_PASSWORD);
        String listeners = mobile(client, path(link(mobile(client, "/console/target/em2go/groupHomepage?type=composite&target=g8", null), "Listener")), null);
        // This captures the path after /em of lsnr8's current-status link; its &amp; entities are
        // unescaped before the request.
        Matcher alerts = Pattern.compile("href=\"/em(/console/monitoring/em2go/statusCurrent[^\"]*\\$target=lsnr8\\$[^\"]*)\"").matcher(listeners);
        assertTrue(listeners, alerts.find());
        String shown = mobile(client, alerts.group(1).replace("&amp;", "&"), null);
        assertTrue(shown, shown.contains("lsnr8 open for 3 hours"));
        // Each entry is a view name, a text that must appear and a text that must not. For
        // example, byWeek must show the 3-day alert, with a cell reading 120 just before its
        // message, but not the 20-day one.
        String[][] views = { { "byDay", "lsnr8 open for 3 hours", "lsnr8 3 days ago" }, { "byWeek", "<span>120</span></td><td><span>lsnr8 3 days ago", "lsnr8 20 days ago" },
                             { "byMonth", "lsnr8 20 days ago", "lsnr8 40 days ago" }, { "OpenAlerts", "lsnr8 open for 3 hours", "lsnr8 3 days ago" } };
        for (String[] v : views)
        {
            // Each view is posted to the action of the previous view's form, so the four refreshes
            // chain from one page to the next.
            shown = mobile(client, path(action(shown)), "event=refreshToOption&refOptionChoice=" + v[0]);
            // None of the views may include lsnr9's alert, although it is newer than most of
            // lsnr8's.
            assertTrue(v[0] + shown, shown.contains(v[1]) && !shown.contains(v[2]) && !shown.contains("lsnr9 2 hours ago"));
        }
    }

    /**
     * Metrics: All Metrics lists the target's metrics with their thresholds and collections, a metric
     * with keys leads to each key's averages (of the day, then of the week), Manage Metrics to the
     * thresholds; a metric's details and its values now ask the target's agent, and without an agent
     * say so.
     */
    @Test
    public void metrics() throws Exception
    {
        String all = page("/console/metrics/allMetrics$type=host$target=h2");
        // Log File shows None and Not Collected because h2 has no threshold and no current value
        // for X'12'.
        assertTrue(all, all.contains(">Filesystems</a> <span>All</span> <span>Last Collected"));
        assertTrue(all, all.contains(">Log File</a> <span>None</span> <span>Not Collected"));
        String avg = follow(link(all, "Space Available (%)"));
        // 40.5, 39 and 43 come from the two hourly rollups for /. /u01 shows its one rollup's 13.
        assertTrue(avg, avg.contains("<td><span>/</span></td><td><span>40.5</span></td><td><span>39</span></td><td><span>43</span></td>"));
        assertTrue(avg, avg.contains("<td><span>/u01</span></td><td><span>13</span></td>"));
        // The same link is posted with goToPage and byWeek. That view reads the daily rollup, so
        // /u01 shows 33 / 30 / 36.
        String week = browser.post(path(link(all, "Space Available (%)")), "event", "goToPage", "viewChoice", "byWeek").body();
        assertTrue(week, week.contains("<td><span>/u01</span></td><td><span>33</span></td><td><span>30</span></td><td><span>36</span></td>"));

        String thresholds = follow(link(all, "Manage Metrics"));
        // CPU's empty key cell is followed by operator 0 shown as &gt;, then warning 80 and
        // critical 95.
        assertTrue(thresholds, thresholds.contains("<td><span>CPU Utilization (%)</span></td><td><span></span></td>"
                                                   + "<td><span>&gt;</span></td><td><span>80</span></td><td><span>95</span></td>"));
        String cpu = follow(link(all, "CPU Utilization (%)"));
        // h2's row has no emd_url, so the live values fail with this error.
        assertTrue(cpu, cpu.contains("<span id=\"error\">Error getting the data for target h2. Exception: No agent URL"));
        // h3 is answered by the handler from HOST_METRICS' Filesystems table, in which /u01's
        // pctAvailable is 12.
        String now = follow(link(page("/console/metrics/allMetrics$type=host$target=h3"), "Filesystems"));
        assertTrue(now, now.contains("<h1>Filesystems</h1>") && now.matches("(?s).*>/u01<.*>12<.*"));
        String none = follow(link(all, "Filesystems"));
        assertTrue(none, none.contains("<p id=\"error\">"));

        // the chart of a metric's values over the day (the metric detail image): drawn from its collected values
        try (Connection c = console.repository(); Statement s = c.createStatement())
        {
            // Two raw CPU values for h2 (60 two hours ago, 97 one hour ago) give the day chart
            // points to draw.
            s.execute("INSERT INTO mgmt_metrics_raw (target_guid, metric_guid, key_value, collection_timestamp, \"VALUE\") VALUES "
                      + "(X'02', X'11', ' ', DATEADD('HOUR', -2, CURRENT_TIMESTAMP), 60), (X'02', X'11', ' ', DATEADD('HOUR', -1, CURRENT_TIMESTAMP), 97)");
        }
        HttpResponse<String> chart = browser.get("/console/image/monitoring/metricDetail?chartType=metricDetailTimeSeries"
            + "&target=h2&type=host&metric=Load&metricColumn=cpuUtil&pageType=byDay&width=400&height=200");
        assertTrue(chart.headers().firstValue("Content-Type").orElse("").toLowerCase().startsWith("image") && chart.body().length() > 0);
        // a period without values (the week's hourly values: none) is an empty chart
        chart = browser.get("/console/image/monitoring/metricDetail?chartType=metricDetailTimeSeries"
            + "&target=h2&type=host&metric=Load&metricColumn=cpuUtil&pageType=byWeek&width=400&height=200");
        // The week view reads hourly rollups, and there are none for X'11'. The chart is still
        // served, as an image starting with the GIF signature.
        assertTrue(chart.headers().firstValue("Content-Type").orElse("").toLowerCase().startsWith("image") && chart.body().startsWith("GIF89a"));
    }

    /**
     * System Health of the management services: the home's charts of a repository without their figures say so; a
     * service's page shows its host, OC4J, ports and its OC4J's figures against their thresholds; the metric errors
     * are those of the management system's targets (its hosts), not the others'; a service that is down is deleted.
     */
    @Test
    public void systemHealthServices() throws Exception
    {
        String home = page("/console/health/healthHome?ignoreFaintTab=true");
        // Before any of the service rows below exist, the loader chart reports no data.
        assertTrue(home, home.contains("<p id=\"loaderChart\">Loader Backlog (files): no data</p>"));
        String oms = "omshost:4889_Management_Service";
        try (Connection c = console.repository(); Statement s = c.createStatement())
        {
            // The repository target's version is set to match metric X'C3''s type_meta_ver, so its
            // servlet status row is found.
            s.execute("UPDATE mgmt_targets SET type_meta_ver = '1.0' WHERE target_type = 'oracle_emrep'");
            // The service's last heartbeat is a day old, and its status below is Down, so it is
            // the service the test later deletes.
            s.execute("INSERT INTO mgmt_failover_table (failover_id, host_url, oms_url, heartbeat_interval, last_timestamp) VALUES "
                      + "(77, '" + oms + "', 'http://omshost:4889/em', 60, DATEADD('DAY', -1, CURRENT_TIMESTAMP))");
            s.execute("INSERT INTO mgmt_oms_parameters (host_url, name, \"VALUE\") VALUES ('" + oms + "', 'upload_port', '4889'), "
                      + "('" + oms + "', 'loaderDirectory', '/u01/recv')");
            s.execute("INSERT INTO mgmt_targets (target_guid, target_name, target_type, type_display_name, type_meta_ver, host_name) "
                      + "VALUES (X'C1', 'omshost', 'host', 'Host', '9.9', 'omshost'), (X'C2', 'oms_home', 'oc4j', 'OC4J', '1.0', 'omshost')");
            s.execute("INSERT INTO mgmt_metrics (metric_guid, target_type, type_meta_ver, metric_name, metric_column, key_column) VALUES "
                      + "(X'C3', 'oracle_emrep', '1.0', 'Management_Servlet_Status', 'status', 'servicename'), "
                      + "(X'C4', 'oc4j', '1.0', 'ResourceUsage', 'cpu.component', ' '), (X'C5', 'oc4j', '1.0', 'ResourceUsage', 'memory.component', ' '), "
                      + "(X'C6', 'host', '9.9', 'FileSystems', 'pctAvailable', 'mountpoint'), (X'C7', 'oracle_database', '10.1', 'Response', ' ', ' ')");
            // Every oracle_emrep target gets the string status Down, keyed by the service's name.
            s.execute("INSERT INTO mgmt_current_metrics (target_guid, metric_guid, key_value, string_value) SELECT target_guid, X'C3', '"
                      + oms + "', 'Down' FROM mgmt_targets WHERE target_type = 'oracle_emrep'");
            // Worked numbers: the OC4J's CPU is 37 and memory is 96. The loader directory
            // /u01/recv lies on /u01, whose 30% available shows as 100 - 30 = 70 in fileSysSpace.
            s.execute("INSERT INTO mgmt_current_metrics (target_guid, metric_guid, key_value, \"VALUE\") VALUES (X'C2', X'C4', ' ', 37), "
                      + "(X'C2', X'C5', ' ', 96), (X'C1', X'C6', '/u01', 30)");
            // Against warning 80 and critical 95, CPU 37 gets the ok image and memory 96 gets the
            // critical image.
            s.execute("INSERT INTO mgmt_metric_thresholds (target_guid, metric_guid, key_value, warning_threshold, critical_threshold) "
                      + "VALUES (X'C2', X'C4', ' ', '80', '95'), (X'C2', X'C5', ' ', '80', '95')");
            // omshost is a management-system host, so its error is listed. db2 (X'03') is not, so
            // its error must not be.
            s.execute("INSERT INTO mgmt_current_metric_errors (target_guid, metric_guid, collection_timestamp, metric_error_message) "
                      + "VALUES (X'C1', X'C6', CURRENT_TIMESTAMP, 'df: /u01 not readable'), (X'03', X'C7', CURRENT_TIMESTAMP, 'df: db2 timed out')");
        }
        String detail = follow(link(page("/console/health/healthServices"), oms));
        assertTrue(detail, detail.matches("(?s).*<td id=\"omsHost\"><a [^>]*>omshost</a>.*<td id=\"omsOC4J\"><a [^>]*>oms_home</a>.*")
                   && detail.contains("<td id=\"uploadPort\">4889</td>") && detail.matches("(?s).*<td id=\"omsCpu\"><a [^>]*>37</a>.*")
                   && detail.matches("(?s).*<td id=\"omsMem\"><a [^>]*>96</a>.*") && detail.matches("(?s).*<td id=\"fileSysSpace\"><a [^>]*>70</a>.*"));
        assertTrue(detail, detail.contains("<td id=\"omsCpuimage\">/em/images/okind_status.gif</td>")
                   && detail.contains("<td id=\"omsMemimage\">/em/images/criticalind_status.gif</td>"));
        String errors = page("/console/health/healthMetricError");
        assertTrue(errors, errors.contains("df: /u01 not readable") && !errors.contains("df: db2 timed out"));

        // the service that is down deleted: ticked, Delete, OK of the confirmation
        String confirm = submit(page("/console/health/healthServices"), "omsTable:selected", "0");
        assertTrue(confirm, confirm.contains("Confirm Delete " + oms));
        String services = follow(link(confirm, "OK"));
        assertFalse(services, services.contains(oms));
        // OK must remove the service from both tables, so the sum of the two counts is 0.
        assertEquals(0, count("SELECT COUNT(*) FROM mgmt_oms_parameters WHERE host_url = '" + oms + "'")
                        + count("SELECT COUNT(*) FROM mgmt_failover_table WHERE host_url = '" + oms + "'"));
    }

    /**
     * System Health's metric error of a management system's target (an agent): its message leads to the error's
     * details, the target, metric, time and the whole message.
     */
    @Test
    public void systemHealthMetricErrorMessage() throws Exception
    {
        String text = "Upload directory /u01/emd/recv is full: 100% used, 0 files loaded";
        try (Connection c = console.repository(); Statement s = c.createStatement())
        {
            s.execute("INSERT INTO mgmt_targets (target_guid, target_name, target_type, type_display_name, type_meta_ver, host_name) "
                      + "VALUES (X'E1', 'omsagent:3872', 'oracle_emd', 'Agent', '1.0', 'omsagent')");
            s.execute("INSERT INTO mgmt_metrics (metric_guid, target_type, type_meta_ver, metric_name, metric_column, metric_label) "
                      + "VALUES (X'E2', 'oracle_emd', '1.0', 'Upload', ' ', 'Upload Status')");
            // The page must render this stored timestamp's year and its time of 9:30:00.
            s.execute("INSERT INTO mgmt_current_metric_errors (target_guid, metric_guid, coll_name, collection_timestamp, metric_error_message) "
                      + "VALUES (X'E1', X'E2', 'Upload', TIMESTAMP '2026-12-01 09:30:00', '" + text + "')");
        }
        // link matches the whole message text, which the Metric Errors page shows as the anchor's
        // text.
        String message = follow(link(page("/console/health/healthMetricError"), text));
        assertTrue(message, message.contains("<span id=\"target\">omsagent:3872</span>") && message.contains("<span id=\"metric\">Upload Status</span>")
                   && message.matches("(?s).*<span id=\"timestamp\">[^<]*2026[^<]*9:30:00[^<]*</span>.*")
                   && message.contains("<span id=\"message\">" + text + "</span>"));
    }

    /**
     * System Health's figures: Home's Metric Errors counts the rows of the page it links to (the management system's
     * targets' errors, its OC4J's too, a type without a home page of its own; not h2's); a service's loader directory takes the thresholds of the mount point its value is
     * of (/data, 20/10: 88% used is a warning), not those of a mount point above it (/, 5/2).
     */
    @Test
    public void systemHealthFigures() throws Exception
    {
        String oms = "repohost:4889_Management_Service";
        try (Connection c = console.repository(); Statement s = c.createStatement())
        {
            s.execute("INSERT INTO mgmt_failover_table (failover_id, host_url, oms_url, heartbeat_interval, last_timestamp) VALUES "
                      + "(78, '" + oms + "', 'http://repohost:4889/em', 60, CURRENT_TIMESTAMP)");
            s.execute("INSERT INTO mgmt_oms_parameters (host_url, name, \"VALUE\") VALUES ('" + oms + "', 'loaderDirectory', '/data/recv')");
            s.execute("INSERT INTO mgmt_targets (target_guid, target_name, target_type, type_display_name, type_meta_ver, host_name) "
                      + "VALUES (X'D1', 'repohost', 'host', 'Host', '9.8', 'repohost'), (X'D2', 'repo_oc4j', 'oc4j', 'OC4J', '9.8', 'repohost')");
            s.execute("INSERT INTO mgmt_metrics (metric_guid, target_type, type_meta_ver, metric_name, metric_column, key_column) VALUES "
                      + "(X'D6', 'host', '9.8', 'FileSystems', 'pctAvailable', 'mountpoint'), (X'D7', 'oc4j', '9.8', 'ResourceUsage', ' ', ' ')");
            // Worked number: /data has 12% available, which shows as 100 - 12 = 88 used.
            s.execute("INSERT INTO mgmt_current_metrics (target_guid, metric_guid, key_value, \"VALUE\") VALUES (X'D1', X'D6', '/', 50), "
                      + "(X'D1', X'D6', '/data', 12)");
            // /data's thresholds are warning 20 and critical 10. Its 12 is under 20 but not under
            // 10, so it gets the warning image; / with 5/2 must not be used instead.
            s.execute("INSERT INTO mgmt_metric_thresholds (target_guid, metric_guid, key_value, warning_threshold, critical_threshold) "
                      + "VALUES (X'D1', X'D6', '/', '5', '2'), (X'D1', X'D6', '/data', '20', '10')");
            // Three errors: repohost and its OC4J belong to the management system and are listed,
            // while h2's (X'02') is not.
            s.execute("INSERT INTO mgmt_current_metric_errors (target_guid, metric_guid, collection_timestamp, metric_error_message) "
                      + "VALUES (X'D1', X'D6', CURRENT_TIMESTAMP, 'df: /data not readable'), (X'02', X'11', CURRENT_TIMESTAMP, 'h2 timed out'), "
                      + "(X'D2', X'D7', CURRENT_TIMESTAMP, 'oc4j timed out')");
        }
        // This captures the Metric Errors link and the count shown on Home.
        Matcher figure = Pattern.compile("<td id=\"metricErrors\"><a href=\"([^\"]*)\">(\\d+)</a>")
            .matcher(page("/console/health/healthHome?ignoreFaintTab=true"));
        assertTrue(figure.find());
        String errors = follow(figure.group(1));
        assertTrue(errors, errors.contains("df: /data not readable") && !errors.contains("h2 timed out") && errors.contains("oc4j timed out"));
        // Splitting on the message cell's opening tag gives one more piece than there are rows, so
        // length - 1 is the listed row count, which must equal Home's figure.
        assertEquals(errors, errors.split("<td title=\"message\">").length - 1, Integer.parseInt(figure.group(2)));

        // The colon in the service name is percent-encoded, and doLoad makes the detail page load
        // its figures.
        String detail = page("/console/health/healthOMSDetail?type=" + oms.replace(":", "%3A") + "&event=doLoad");
        assertTrue(detail, detail.matches("(?s).*<td id=\"fileSysSpace\"><a [^>]*>88</a>.*")
                   && detail.contains("<td id=\"fileSysSpaceimage\">/em/images/warning.gif</td>"));
    }

    /**
     * The lists of Home's counts: Errors opens all metric errors with as many rows, at their formatted times, sorted by a
     * column's header, again the other way, a long message leading to its details (without its target the Error page says
     * what is missing); a host group's Up count lists its hosts, sorted both ways too; the mobile home's Errors (with as
     * many rows, sorted both ways), Critical and Warning lead to their lists, and the down host's mobile availability lists
     * its open outage.
     */
    @Test
    public void homeCountsLists() throws Exception
    {
        String text = "Load collection failed: agent timed out after 30 s";
        try (Connection c = console.repository(); Statement s = c.createStatement())
        {
            // These are errors for h2 and h3 on the Load metric row X'20'. h2's long message is
            // the one the test later opens by a prefix.
            s.execute("INSERT INTO mgmt_current_metric_errors (target_guid, metric_guid, coll_name, collection_timestamp, metric_error_message) "
                      + "VALUES (X'02', X'20', 'Load', TIMESTAMP '2026-12-13 08:05:00', '" + text + "'), "
                      + "(X'05', X'20', 'Load', TIMESTAMP '2026-12-13 07:00:00', 'h3 timed out')");
            // This is a warning (code 20) on h2's sys.log, which the mobile Warning list must
            // show.
            s.execute("INSERT INTO mgmt_current_severity (target_guid, metric_guid, key_value, severity_code, message, collection_timestamp) "
                      + "VALUES (X'02', X'12', 'sys.log', 20, 'ORA-04031 in sys.log', CURRENT_TIMESTAMP)");
            // Host group hg4's flat membership holds h2 and h3, the two names its Up list must
            // show.
            s.execute("INSERT INTO mgmt_targets (target_guid, target_name, target_type, type_display_name, type_meta_ver) VALUES "
                      + "(X'40', 'hg4', 'host_group', 'Host Group', '1.0')");
            s.execute("INSERT INTO mgmt_flat_target_memberships VALUES ('hg4', 'host_group', X'40', 'h2', 'host', X'02'), "
                      + "('hg4', 'host_group', X'40', 'h3', 'host', X'05')");
        }
        Matcher count = Pattern.compile("<p id=\"metricErrors\"><a href=\"([^\"]*)\">Errors: (\\d+)<").matcher(page("/console/home"));
        assertTrue(count.find());
        String errors = follow(count.group(1));
        // The table's hidden length field must equal Home's count. The time must be formatted, not
        // printed with a trailing ".0" fraction as a raw timestamp would be.
        assertTrue(errors, errors.contains("name=\"errorsTable:length\" value=\"" + count.group(2) + "\"")
                   && errors.matches("(?s).*<span>[^<]*2026[^<]*8:05:00[^<]*</span>.*") && !errors.contains("08:05:00.0"));
        // Clicking the Target header sorts the list, and names() reads each row's first name.
        String sorted = follow(link(errors, "Target"));
        java.util.List<String> targets = names(sorted);
        java.util.List<String> byName = new java.util.ArrayList<>(targets);
        java.util.Collections.sort(byName);
        // The list must be in ascending order and hold at least two different names, so the sort
        // is actually tested.
        assertTrue(targets.toString(), targets.size() > 1 && targets.equals(byName) && !targets.get(0).equals(targets.get(targets.size() - 1)));
        java.util.Collections.reverse(byName);
        // byName has just been reversed, so the second click on the header must give descending
        // order.
        assertEquals(byName, names(follow(link(sorted, "Target"))));
        Matcher up = Pattern.compile("id=\"targetsUp\" href=\"([^\"]*)\"")
            .matcher(page("/console/monitoring/hostGroupOverview$target=hg4$type=host*_group"));
        assertTrue(up.find());
        // "Target<" matches only an anchor whose whole text is Target, because the text of a
        // prefix match must be followed by the closing tag.
        String members = follow(link(follow(up.group(1)), "Target<"));
        assertEquals(java.util.List.of("h2", "h3"), names(members));
        assertEquals(java.util.List.of("h3", "h2"), names(follow(link(members, "Target<"))));
        // The first 25 characters are enough, since link() matches the anchor text by its start.
        String message = follow(link(errors, text.substring(0, 25)));
        assertTrue(message, message.contains("<span id=\"message\">" + text + "</span>"));
        // Without a target parameter, the error page must say which page property is missing.
        String error = page("/console/monitoring/metricErrorMessage$type=host$metric=Load");
        assertTrue(error, error.contains("target page property expected"));

        // Redirects are not followed, so the logon POST answers its redirect. mobile() requires
        // 200 only for GETs.
        java.net.http.HttpClient client = java.net.http.HttpClient.newBuilder().cookieHandler(new java.net.CookieManager())
            .followRedirects(java.net.http.HttpClient.Redirect.NEVER).build();
        mobile(client, "/console/logon", "userName=SYSMAN&userPassword=" + ConsoleServer.SYSMAN_PASSWORD);
        String home = mobile(client, "/console/home", null);
        // Each pattern captures a list's path after /em and its count.
        for (String list : new String[] { "metricErrors\"><a href=\"/em([^\"]*)\">Errors: (\\d+)", "critical\"><a href=\"/em([^\"]*)\">Critical: (\\d+)",
                                          "warning\"><a href=\"/em([^\"]*)\">Warning: (\\d+)" })
        {
            Matcher m = Pattern.compile("<p id=\"" + list).matcher(home);
            assertTrue(home, m.find());
            String rows = mobile(client, m.group(1).replace("&amp;", "&"), null);
            // Every link must lead to the mobile (em2go) pages. Only the Errors list is checked
            // against its table's length field.
            assertTrue(m.group(1) + rows, m.group(1).contains("em2go/") && (!list.startsWith("metricErrors")
                                                                           || rows.matches("(?s).*:length\" value=\"" + m.group(2) + "\".*")));
            // Critical must show the code 25 alert A2, Warning the code 20 sys.log alert, and
            // Errors h3's error.
            assertTrue(rows, rows.contains(list.startsWith("critical") ? "CPU Utilization is 97%" : list.startsWith("warning")
                                           ? "ORA-04031 in sys.log" : "h3 timed out"));
        }
        String mobileErrors = mobile(client, path(link(mobile(client, "/console/monitoring/em2go/metricErrors", null), "Target")), null);
        // The mobile Errors list sorted by Target must match the desktop list's ascending order.
        assertEquals(targets, names(mobileErrors));
        // targets is still in ascending order, so reversing it gives the order the second click
        // must produce.
        java.util.Collections.reverse(targets);
        assertEquals(targets, names(mobile(client, path(link(mobileErrors, "Target")), null)));
        Matcher targets_ = Pattern.compile("<p id=\"targets\"><a href=\"/em([^\"]*)\"").matcher(home);
        assertTrue(home, targets_.find());
        Matcher avail = Pattern.compile("href=\"/em(/console/monitoring/em2go/availOverview[^\"]*\\$target=h1\\$[^\"]*)\"")
            .matcher(mobile(client, targets_.group(1).replace("&amp;", "&"), null));
        assertTrue(avail.find());
        String down = mobile(client, avail.group(1).replace("&amp;", "&"), null);
        // h1's open outage from start's availability rows appears as "Currently Open".
        assertTrue(down, down.contains("<span id=\"status\">Down</span>") && down.contains("<td><span>Currently Open</span></td>"));
    }

    /** A page of the mobile console (a Windows CE browser), GET or POST of a form, which must answer 200. */
    static String mobile(java.net.http.HttpClient client, String path, String form) throws Exception
    {
        // The User-Agent names a Windows CE handheld, so the console serves its mobile pages.
        java.net.http.HttpRequest.Builder r = java.net.http.HttpRequest.newBuilder(URI.create(console.url + path))
            .header("User-Agent", "Mozilla/4.0 (compatible; MSIE 4.01; Windows CE; PPC; 240x320)");
        if (form != null)
            r.header("Content-Type", "application/x-www-form-urlencoded").POST(java.net.http.HttpRequest.BodyPublishers.ofString(form));
        HttpResponse<String> answer = client.send(r.build(), HttpResponse.BodyHandlers.ofString());
        // A GET must answer 200. A POST may answer anything, because the logon answers with a
        // redirect.
        assertTrue(path + answer.body(), form != null || answer.statusCode() == 200);
        return answer.body();
    }

    /**
     * Thresholds and key columns: Manage Metrics leads to the thresholds' edit; Specify Multiple
     * Thresholds with no metric selected stays there, with the metric with keys selected it leads to
     * its key thresholds, whose new key comes back to the edit as a row of its own beside All Others.
     */
    @Test
    public void thresholdsAndKeyColumns() throws Exception
    {
        String manage = follow(link(page("/console/metrics/allMetrics$type=host$target=h2"), "Manage Metrics"));
        // Row 1 of the edit table is CPU, whose warning input shows h2's 80.
        String edit = submit(manage, "event", "editThresholds");
        assertTrue(edit, edit.contains("<input name=\"emt:wt:1\" type=\"text\" value=\"80\">"));
        // With no metric ticked, Specify Multiple Thresholds must stay on the edit.
        String same = submit(edit, "event", "addFilters");
        assertTrue(same, same.contains("<h2>Edit Thresholds</h2>"));
        // Row 0 is Space Available (%), the metric keyed by mountPoint.
        String keys = submit(edit, "event", "addFilters", "emt:selected", "0");
        assertTrue(keys, keys.contains("<h2>Specify Multiple Thresholds: Space Available (%)</h2>"));
        // The new key /u01, with warning 15 and critical 10, comes back to the edit as its own row
        // at index 1, beside an All Others row.
        edit = submit(keys, "event", "saveFilters", "editKeyColumnTable:kv:0", "/u01", "editKeyColumnTable:wt:0", "15",
                      "editKeyColumnTable:ct:0", "10");
        assertTrue(edit, edit.contains("name=\"emt:kv:1\" value=\"/u01\""));
        assertTrue(edit, edit.contains("<input name=\"emt:wt:1\" type=\"text\" value=\"15\">"));
        assertTrue(edit, edit.contains("All Others"));
    }

    /**
     * A database's response action for its going down, from its Edit Thresholds: not set; OK stores the
     * command and hands it to the agent as the fixit job of the Response metric's Status condition, and
     * goes back to the edit; the page shows it again.
     */
    @Test
    public void availabilityResponseAction() throws Exception
    {
        try (Connection c = console.repository(); Statement s = c.createStatement())
        {
            // This gives db2 a Response Status column with a critical threshold of '0', which the
            // Response Action link edits.
            s.execute("INSERT INTO mgmt_metrics (metric_guid, target_type, type_meta_ver, metric_name, metric_column, metric_label, "
                      + "column_label, metric_type, key_column, num_keys, key_order) VALUES (X'3F', 'oracle_database', '10.1', "
                      + "'Response', 'Status', 'Response', 'Status', 0, ' ', 0, 0)");
            s.execute("INSERT INTO mgmt_metric_thresholds (target_guid, metric_guid, coll_name, critical_operator, critical_threshold) "
                      + "VALUES (X'03', X'3F', 'Response', 1, '0')");
        }
        // udms is shared with the agent's handler, so the test replaces it with db2's collection
        // and the finally block restores h3's.
        String kept = udms;
        udms = "<TargetCollection TYPE=\"oracle_database\" NAME=\"db2\"><CollectionItem NAME=\"Response\"><MetricColl NAME=\"Response\">"
               + "<Condition COLUMN_NAME=\"Status\" CRITICAL=\"0\" OPERATOR=\"EQ\"/></MetricColl></CollectionItem></TargetCollection>";
        try
        {
            String edit = page("/console/monitoring/editMetricThresholds$target=db2$type=oracle_5Fdatabase?event=doLoad");
            String action = follow(link(edit, "Response Action for Target Down"));
            assertTrue(action, action.contains("value=\"Not Set\"") && action.contains("<input type=\"hidden\" name=\"cn\" value=\"Response\">"));
            String back = redirect(send(action, "event", "OK", "responseAction", "/u01/bin/restart_db.sh"));
            assertTrue(back, back.startsWith("/console/monitoring/editMetricThresholds$"));
            // The handler merged the sent item by name, so the Status condition in the agent's
            // collection now carries the command.
            assertTrue(udms, udms.matches("(?s).*<Condition [^>]*COLUMN_NAME=\"Status\".*/u01/bin/restart_db.sh.*"));
            // The link from the edit page loaded earlier is followed again, and the page it opens
            // must now show the stored command.
            action = follow(link(edit, "Response Action for Target Down"));
            assertTrue(action, action.contains("value=\"/u01/bin/restart_db.sh\""));
        }
        finally
        {
            udms = kept;
        }
    }

    /**
     * Baselines: the thresholds' Metric Snapshots link lists the target's baselines, a baseline's view
     * shows its values and thresholds; deleting the selected one asks first: No keeps it, Yes deletes
     * it with its values.
     */
    @Test
    public void baselines() throws Exception
    {
        String manage = follow(link(page("/console/metrics/allMetrics$type=host$target=h2"), "Manage Metrics"));
        String baselines = follow(link(manage, "Metric Snapshots"));
        assertTrue(baselines, baselines.contains(">monday</a>") && baselines.contains(">quiet</a>"));
        String view = follow(link(baselines, "monday"));
        assertTrue(view, view.contains("<td><span>CPU Utilization (%)</span></td><td><span>60</span></td><td><span>20</span></td>"
                                       + "<td><span>90</span></td><td><span>&gt;</span></td><td><span>75</span></td>"));
        // rowOf gives quiet's selection index, so only that baseline is asked about.
        String confirm = submit(baselines, "event", "confirmDelete", "tgtBaselineTable:selected", String.valueOf(rowOf(baselines, ">quiet<")));
        assertTrue(confirm, confirm.contains("delete the metric snapshot quiet"));
        // No leaves both of h2's baselines in place.
        submit(confirm, "event", "No");
        assertEquals(2, count("SELECT COUNT(*) FROM mgmt_metric_baselines WHERE target_guid = X'02'"));
        // Yes resubmits the same confirmation form, and quiet goes with its data row, leaving only
        // monday's.
        baselines = submit(confirm, "event", "Yes");
        assertTrue(baselines, baselines.contains(">monday</a>") && !baselines.contains(">quiet</a>"));
        assertEquals(1, count("SELECT COUNT(*) FROM mgmt_metric_baseline_data WHERE target_guid = X'02'"));

        // h3's values of three days ago: a baseline from that date, its thresholds 10% and 20% above the high
        try (Connection c = console.repository(); Statement s = c.createStatement())
        {
            // h3's CPU rollup three days back has average 60, minimum 40 and maximum 80. The new
            // baseline's date picks it up.
            s.execute("INSERT INTO mgmt_metrics_1day (target_guid, metric_guid, key_value, rollup_timestamp, sample_count, "
                      + "value_average, value_minimum, value_maximum) VALUES (X'05', X'11', ' ', DATEADD('DAY', -3, "
                      + "CURRENT_TIMESTAMP), 24, 60, 40, 80)");
        }
        // The day three days back, formatted as the JVM's medium date, is the value the date field
        // is given.
        String day = java.text.DateFormat.getDateInstance(java.text.DateFormat.MEDIUM).format(
            new java.util.Date(System.currentTimeMillis() - 3 * 86400000L));
        String manage3 = follow(link(page("/console/metrics/allMetrics$type=host$target=h3"), "Manage Metrics"));
        String create = submit(follow(link(manage3, "Metric Snapshots")), "event", "createBaseline");
        // These are name/value pairs; index 3 is baselineName's value, left empty on the first
        // submit.
        String[] input = { "event", "getBaselines", "baselineName", "", "baselineDate", day, "baselineWarnPct", "10",
                           "baselineCritPct", "20" };
        String noName = submit(create, input);
        assertTrue(noName, noName.contains("The name is empty") && noName.contains("Enter a name that is not empty"));
        input[3] = "busy";
        String values = submit(create, input);
        assertTrue(values, values.contains("<span>CPU Utilization (%)</span>") && values.contains("<td><span>60</span></td>"
                   + "<td><span>40</span></td><td><span>80</span></td>"));
        // Worked numbers: the high of 80 plus 10% is 88 for warning, and plus 20% is 96 for
        // critical.
        assertTrue(values, values.contains("value=\"88\">") && values.contains("value=\"96\">"));
        int cpu = rowOf(values, "CPU Utilization (%)");
        // A blank name on Save is refused, and no baseline row is written for h3.
        String refused = submit(values, "event", "Save", "baselineName", " ", "editBaselineTable:selected:" + cpu, "on");
        assertTrue(refused, refused.contains("The name is empty"));
        assertEquals(0, count("SELECT COUNT(*) FROM mgmt_metric_baselines WHERE target_guid = X'05'"));
        // No name is given here, so Save uses the name from the page's own field, busy.
        baselines = submit(values, "event", "Save", "editBaselineTable:selected:" + cpu, "on");
        assertTrue(baselines, baselines.contains(">busy</a>"));
        assertEquals(1, count("SELECT COUNT(*) FROM mgmt_metric_baseline_data WHERE target_guid = X'05' AND metric_guid = X'11' "
                              + "AND value_maximum = 80 AND warning_threshold = '88' AND critical_threshold = '96'"));

        // with the thresholds being edited (Edit Thresholds), then edited: its thresholds changed
        submit(manage3, "event", "editThresholds");
        values = submit(submit(follow(link(manage3, "Metric Snapshots")), "event", "createBaseline"), input);
        assertTrue(values, values.contains("<td><span>60</span></td><td><span>40</span></td><td><span>80</span></td>"));
        // This is a second baseline, created after Edit Thresholds was opened, so h3 now lists
        // busy and busy2.
        baselines = submit(values, "event", "Save", "baselineName", "busy2", "editBaselineTable:selected:" + cpu, "on");
        assertTrue(baselines, baselines.contains(">busy</a>") && baselines.contains(">busy2</a>"));
        String edit = submit(baselines, "event", "editBaseline", "tgtBaselineTable:selected", String.valueOf(rowOf(baselines, ">busy<")));
        assertTrue(edit, edit.contains("value=\"88\">"));
        // The warning of the CPU row is changed to 85 and the row is ticked. The count then checks
        // that busy's stored row was updated.
        submit(edit, "event", "Save", "editBaselineTable:wt:" + rowOf(edit, "CPU Utilization (%)"), "85",
               "editBaselineTable:selected:" + rowOf(edit, "CPU Utilization (%)"), "on");
        assertEquals(1, count("SELECT COUNT(*) FROM mgmt_metric_baseline_data WHERE baseline_name = 'busy' AND warning_threshold = '85'"));
    }

    /**
     * Copying thresholds: Edit Thresholds' Copy Thresholds From asks for the source target (none is
     * refused; Search picks it) and goes on to compare them (copyMetricThresholdsDiffCounts, its
     * review), whose OK takes them into the edit, whose OK saves them; Use Baseline takes a baseline's
     * thresholds into the edit.
     */
    @Test
    public void copyThresholds() throws Exception
    {
        String edit = submit(follow(link(page("/console/metrics/allMetrics$type=host$target=h1"), "Manage Metrics")),
                             "event", "editThresholds");
        String copy = submit(edit, "event", "copyFrom");
        assertTrue(copy, copy.contains("Copy Thresholds to Current Target: Source Target"));
        // Continue with no source target is refused with an error on the same page.
        String none = submit(copy, "event", "continue");
        assertTrue(none, none.contains("<span id=\"error\">Select a target.</span>"));
        // addTargets with radio 1 redirects to the target search, whose Add with h2 ticked
        // redirects back with h2 filled in.
        String search = page(redirect(send(copy, "event", "addTargets", "copyRadioButton", "1")));
        copy = page(redirect(send(search, "event", "Add", "availableTargetsTable:selected", String.valueOf(rowOf(search, ">h2<")))));
        assertTrue(copy, copy.contains("name=\"selectedTargetName\" type=\"text\" value=\"h2\""));
        // Continue redirects to the diff-counts page, whose GET redirects again to the review.
        String diff = redirect(send(copy, "event", "continue", "copyRadioButton", "1"));
        assertTrue(diff, diff.startsWith("/console/monitoring/copyMetricThresholdsDiffCounts"));
        String review = page(redirect(browser.get(diff)));
        assertTrue(review, review.contains("<table id=\"common\"><tr><th>Metric</th></tr><tr><td>CPU Utilization (%) </td>"));
        Matcher ok = Pattern.compile("<form id=\"ok\" method=\"post\" action=\"([^\"]*)\"").matcher(review);
        assertTrue(review, ok.find());
        // The review's OK redirects to the edit with h2's 80 in CPU's warning field.
        String copied = page(redirect(browser.post(path(ok.group(1)))));
        assertTrue(copied, copied.contains("<input name=\"emt:wt:1\" type=\"text\" value=\"80\">"));
        // Submit stores the copied 80/95 over h1's 70/90.
        page(redirect(send(copied, "event", "Submit")));
        assertEquals(1, count("SELECT COUNT(*) FROM mgmt_metric_thresholds WHERE target_guid = X'01' AND metric_guid = X'11' "
                              + "AND warning_threshold = '80' AND critical_threshold = '95'"));

        // Use Baseline from the earlier edit lists h1's own baseline, weekend.
        String baselines = submit(edit, "event", "useBaseline");
        assertTrue(baselines, baselines.contains("Copy Thresholds From Metric Snapshot") && baselines.contains(">weekend</a>"));
        // The baseline's 65 only fills the edit form. The count below shows nothing is stored
        // until Submit.
        edit = submit(baselines, "event", "useBaseline", "tgtBaselineTable:selected", String.valueOf(rowOf(baselines, ">weekend<")));
        assertTrue(edit, edit.contains("<input name=\"emt:wt:1\" type=\"text\" value=\"65\">"));
        assertEquals(0, count("SELECT COUNT(*) FROM mgmt_metric_thresholds WHERE target_guid = X'01' AND warning_threshold = '65'"));
        // After Submit, Manage Metrics shows CPU at &gt; 65 85, the weekend baseline's thresholds.
        String manage = page(redirect(send(edit, "event", "Submit")));
        assertTrue(manage, manage.contains("<td><span>CPU Utilization (%)</span></td><td><span></span></td><td><span>&gt;</span></td>"
                                           + "<td><span>65</span></td><td><span>85</span></td>"));
    }

    /**
     * Copying thresholds to other targets: Manage Metrics' Copy Thresholds (Continue with none added
     * is refused), Add lists the other hosts
     * the user may operate, the ticked one comes back to the copy page; Continue with all thresholds
     * compares them (the review), whose OK copies them to that host (through its agent) and records the
     * change on it (one that does not apply to the host is listed after the copy); with three added and
     * one removed, Continue counts what each gains and loses, OK schedules a threshold job on each.
     */
    @Test
    public void copyThresholdsToOthers() throws Exception
    {
        String manage = follow(link(page("/console/metrics/allMetrics$type=host$target=h2"), "Manage Metrics"));
        String copy = submit(manage, "event", "copyTo");
        String none = submit(copy, "event", "continue");
        assertTrue(none, none.contains("Select at least one target."));
        // The selection offers the other hosts but not h2, the source.
        String select = page(redirect(send(copy, "event", "addTargets")));
        assertTrue(select, select.contains(">h1<") && select.contains(">h3<") && !select.contains(">h2<"));
        // The tick's field name carries the row index, and its value is the same index.
        copy = page(redirect(send(select, "event", "Add", "availableTargetsTable:selected:" + rowOf(select, ">h3<"),
                                  String.valueOf(rowOf(select, ">h3<")))));
        assertTrue(copy, copy.contains("name=\"selectedTargetsTable:targetName:0\" value=\"h3\""));
        // Continue redirects to the diff page, whose GET redirects to the review.
        String review = page(redirect(browser.get(redirect(send(copy, "event", "continue",
                                                                "selectedTargetsTable:copyOptionRadioButton:0", "1")))));
        assertTrue(review, review.contains("<span id=\"destination\">h3</span>") && review.contains("CPU Utilization (%)"));
        String done = page(redirect(browser.post(path(okAction(review)))));
        assertTrue(done, done.contains("<span id=\"message\">"));
        // h3 now holds h2's CPU thresholds of 80 and 95.
        assertEquals(1, count("SELECT COUNT(*) FROM mgmt_metric_thresholds WHERE target_guid = X'05' AND metric_guid = X'11' "
                              + "AND warning_threshold = '80' AND critical_threshold = '95'"));
        // The change on h3 is recorded as a job whose parameter names h2 as the source.
        assertEquals(1, count("SELECT COUNT(*) FROM mgmt_job_target t JOIN mgmt_job_parameter p ON p.job_id = t.job_id WHERE "
                              + "t.target_name = 'h3' AND p.scalar_value = 'h2'"));

        // a host of another version, whose metrics the repository does not know: none of them applies
        try (Connection c = console.repository(); Statement s = c.createStatement())
        {
            // h4 has h3's agent URL but type_meta_ver 2.0, for which the repository holds no
            // metrics.
            s.execute("INSERT INTO mgmt_targets (target_guid, target_name, target_type, type_display_name, type_meta_ver, host_name, "
                      + "emd_url) SELECT X'0C', 'h4', 'host', 'Host', '2.0', 'h4', emd_url FROM mgmt_targets WHERE target_name = 'h3'");
        }
        select = page(redirect(send(submit(manage, "event", "copyTo"), "event", "addTargets")));
        // This is the Add event followed by three empty tick pairs, filled in by the loop below.
        String[] ticks = { "event", "Add", "", "", "", "", "", "" };
        for (int i = 0; i < 3; i++)
        {
            // "134".charAt(i) picks h1, h3 and h4 in turn.
            int row = rowOf(select, ">h" + "134".charAt(i) + "<");
            ticks[2 + 2 * i] = "availableTargetsTable:selected:" + row;
            ticks[3 + 2 * i] = String.valueOf(row);
        }
        copy = page(redirect(send(select, ticks)));
        int h4 = rowOf(copy, "value=\"h4\"");
        // h4's row is removed, and the copy option of each of the three rows is set to 0 on the
        // way.
        copy = submit(copy, "event", "removeTargets", "selectedTargetsTable:selected:" + h4, String.valueOf(h4),
                      "selectedTargetsTable:copyOptionRadioButton:0", "0", "selectedTargetsTable:copyOptionRadioButton:1", "0",
                      "selectedTargetsTable:copyOptionRadioButton:2", "0");
        assertFalse(copy, copy.contains("value=\"h4\""));
        // Both remaining rows get copy option 1, which the counts page shows as All Thresholds.
        String counts = page(redirect(send(copy, "event", "continue", "selectedTargetsTable:copyOptionRadioButton:0", "1",
                                           "selectedTargetsTable:copyOptionRadioButton:1", "1")));
        // h1 shows 1 and 1, while h3, which already holds h2's thresholds from above, shows 0 and
        // 0.
        assertTrue(counts, counts.contains("<tr><td>h1</td><td>All Thresholds</td><td>1</td><td>1</td>"));
        assertTrue(counts, counts.contains("<tr><td>h3</td><td>All Thresholds</td><td>0</td><td>0</td>"));
        page(redirect(browser.post(path(okAction(counts)))));
        // OK schedules a threshold job on h3, with status 1.
        assertEquals(1, count("SELECT COUNT(*) FROM mgmt_job_target t JOIN mgmt_job_exec_summary e ON e.job_id = t.job_id "
                              + "WHERE t.target_name = 'h3' AND e.status = 1"));

        // With h4 alone, the copy ends on a summary that lists h4 and the Load cpuUtil threshold
        // that does not apply to it.
        select = page(redirect(send(submit(manage, "event", "copyTo"), "event", "addTargets")));
        copy = page(redirect(send(select, "event", "Add", "availableTargetsTable:selected:" + rowOf(select, ">h4<"),
                                  String.valueOf(rowOf(select, ">h4<")))));
        review = page(redirect(browser.get(redirect(send(copy, "event", "continue", "selectedTargetsTable:copyOptionRadioButton:0", "1")))));
        String summary = page(redirect(browser.post(path(okAction(review)))));
        assertTrue(summary, summary.contains(">h4<") && summary.contains(">Load cpuUtil"));
    }

    /**
     * Copying thresholds to twelve hosts: the targets to add come ten a page (the first page's ticks
     * kept when the second is shown), the copy page lists the twelve ten a page, the review counts
     * each (its second page too), and OK schedules a threshold job on all twelve.
     */
    @Test
    public void copyThresholdsToTwelve() throws Exception
    {
        StringBuilder hosts = new StringBuilder();
        // This builds twelve hosts, tz10 to tz21, with guids X'C110' to X'C121', enough to fill a
        // second page of ten.
        for (int i = 10; i < 22; i++)
            hosts.append(i == 10 ? "" : ", ").append("(X'C1" + i + "', 'tz" + i + "', 'host', 'Host', '1.0', 'tz" + i + "')");
        try (Connection c = console.repository(); Statement s = c.createStatement())
        {
            s.execute("INSERT INTO mgmt_targets (target_guid, target_name, target_type, type_display_name, type_meta_ver, host_name) "
                      + "VALUES " + hosts);
        }
        String manage = follow(link(page("/console/metrics/allMetrics$type=host$target=h1"), "Manage Metrics"));
        String select = page(redirect(send(submit(manage, "event", "copyTo"), "event", "addTargets")));
        // The first page shows rows 1-10, and its table length field is 10.
        assertTrue(select, select.contains("<b>1-10</b>") && select.contains("name=\"availableTargetsTable:length\" value=\"10\""));
        // goto 11 is sent with the first page's ticks, which must be kept while the second page is
        // shown.
        String second = submit(select, ticks(select, "event", "goto", "value", "11"));
        assertTrue(second, second.contains(">tz21<") && !second.contains(">tz10<"));
        // Add with the second page's ticks gives twelve selected targets. The first page of the
        // copy list shows tz10 but not tz20, which falls on the second page of ten.
        String copy = page(redirect(send(second, ticks(second, "event", "Add"))));
        assertTrue(copy, copy.contains(" 1-10 / 12 ") && copy.contains("value=\"tz10\"") && !copy.contains("value=\"tz20\""));
        String rest = follow(link(copy, "&gt;"));
        // On the second page, row 0 is tz20 and row 1 is tz21.
        assertTrue(rest, rest.contains("name=\"selectedTargetsTable:targetName:1\" value=\"tz21\""));
        String counts = page(redirect(send(rest, "event", "continue", "selectedTargetsTable:copyOptionRadioButton:0", "0",
                                           "selectedTargetsTable:copyOptionRadioButton:1", "1")));
        assertTrue(counts, counts.contains("<b>1-10</b>") && counts.contains("<tr><td>tz10</td>") && !counts.contains("<tr><td>tz21</td>"));
        assertTrue(counts, follow(link(counts, "11-12")).contains("<tr><td>tz21</td><td>All Thresholds</td>"));
        page(redirect(browser.post(path(okAction(counts)))));
        // Twelve distinct tz hosts with a job naming h1 shows that the first page's ticks survived
        // the paging.
        assertEquals(12, count("SELECT COUNT(DISTINCT t.target_name) FROM mgmt_job_target t JOIN mgmt_job_parameter p ON "
                               + "p.job_id = t.job_id WHERE t.target_name LIKE 'tz%' AND p.scalar_value = 'h1'"));
    }

    /** The fields given with a tick on each host tz.. of the target selection's page. */
    static String[] ticks(String html, String... fields)
    {
        // The given fields come first. A tick pair (the field named by the row index, with the
        // same index as its value) is added for each tz host whose name appears on the page.
        java.util.List<String> all = new java.util.ArrayList<String>(java.util.Arrays.asList(fields));
        for (int i = 10; i < 22; i++)
            if (html.contains(">tz" + i + "<"))
            {
                int row = rowOf(html, ">tz" + i + "<");
                all.add("availableTargetsTable:selected:" + row);
                all.add(String.valueOf(row));
            }
        return all.toArray(new String[0]);
    }

    /** Past Changes and the copy's target selection opened with no event load as their first view does. */
    @Test
    public void thresholdPagesWithoutEvent() throws Exception
    {
        assertTrue(page("/console/monitoring/metricThresholdsPastChanges?target=h3&type=host").contains("pastChangesTable"));
        assertTrue(page("/console/monitoring/targetSelection?target=h3&type=host&copyMode=copyTo").contains(">h1<"));
    }

    /**
     * Threshold changes: a save of Edit Thresholds is a past change of the target (Manage Metrics'
     * Past Changes), whose View shows the target's thresholds, which Delete forgets; a threshold job
     * scheduled from the target to another is a pending change (Pending Changes).
     */
    @Test
    public void thresholdChanges() throws Exception
    {
        String manage = follow(link(page("/console/metrics/allMetrics$type=host$target=h2"), "Manage Metrics"));
        // Submitting Edit Thresholds without changes is enough to record a past change on h2.
        page(redirect(send(submit(manage, "event", "editThresholds"), "event", "Submit")));
        String past = follow(link(manage, "Past Changes"));
        assertTrue(past, past.contains("<td>SYSMAN</td><td>h2</td>"));
        String details = follow(link(past, "View"));
        assertTrue(details, details.contains("<td><span>CPU Utilization (%)</span></td><td><span></span></td><td><span>&gt;</span></td>"));
        // Past changes are stored as jobs on h2. Deleting one must leave one fewer job target row.
        int saved = count("SELECT COUNT(*) FROM mgmt_job_target WHERE target_name = 'h2'");
        // Only row 0 is ticked; every other field, the event included, comes from the page's own
        // form.
        past = submit(past, "pastChangesTable:selected:0", "0");
        assertEquals(past, saved - 1, count("SELECT COUNT(*) FROM mgmt_job_target WHERE target_name = 'h2'"));

        try (Connection c = console.repository(); Statement s = c.createStatement())
        {
            // This is a hand-made threshold job from h2 to h1, with execution status 1. h2's
            // Pending Changes must list it as Scheduled on the from-target table.
            s.execute("INSERT INTO mgmt_job (job_id, job_name, job_owner, job_type, target_type) VALUES (X'77', 'COPY', 'SYSMAN', "
                      + "'ThresholdChange', 'host')");
            s.execute("INSERT INTO mgmt_job_target VALUES (X'77', X'0000000000000000', X'01', 'h1', 'host')");
            s.execute("INSERT INTO mgmt_job_parameter (job_id, execution_id, parameter_name, scalar_value) VALUES (X'77', "
                      + "X'0000000000000000', 'source_target_name', 'h2')");
            s.execute("INSERT INTO mgmt_job_exec_summary (execution_id, job_id, status) VALUES (X'77', X'77', 1)");
        }
        String pending = follow(link(manage, "Pending Changes"));
        // No job targets h2, so the to-target table holds only its header row.
        assertTrue(pending, pending.contains("<table id=\"toTarget\"><tr><th>Submitted By</th><th>Source Target</th><th>Agent</th>"
                                             + "<th>Start Date</th><th>Status</th><th>Details</th></tr></table>"));
        assertTrue(pending, pending.matches("(?s).*<table id=\"fromTarget\">.*<tr><td>SYSMAN</td><td>h1</td><td>[^<]*</td><td>[^<]+"
                                            + "</td><td>Scheduled</td>.*"));
    }

    /**
     * Host overviews: a host's link on the alerts leads to its home page, with its status, its
     * availability and its Targets: the targets on it; Remove with none ticked stays there, with two
     * ticked asks to confirm; its related links lead to its thresholds and alert history.
     */
    @Test
    public void hostOverview() throws Exception
    {
        // h2's link on All Alerts leads to its host home.
        String host = follow(link(page("/console/events$ctxType=allAlerts"), "h2"));
        assertTrue(host, host.contains(">Up</a><label>Up Since</label>"));
        // The 100 comes from h2's single open availability interval with status 1.
        assertTrue(host, host.contains("<span id=\"availability\">100</span>"));
        String list = follow(link(host, "Targets"));
        assertTrue(list, list.contains(">db2</a>") && list.contains(">lsnr2</a>"));
        // Remove with nothing ticked stays on the list.
        String same = submit(list, "event", "remove");
        assertTrue(same, same.contains(">db2</a>"));
        // Two ticks and a length of 2 send Remove to the delete confirmation. It is only opened,
        // never answered, so db2 and lsnr2 stay in place.
        HttpResponse<String> r = browser.post(path(action(list)), "event", "remove", "hostTargets:selected:0", "true",
                                              "hostTargets:selected:1", "true", "hostTargets:length", "2");
        String confirm = ConsoleServer.location(r).substring("/em".length());
        assertTrue(confirm, confirm.startsWith("/console/monitoring/targetsDeleteConfirm"));
        assertTrue(follow(link(host, "Manage Metrics")).contains("<td><span>CPU Utilization (%)</span></td>"));
        assertTrue(follow(link(host, "Alert History")).contains(">CPU Utilization (%)</a>"));
        assertTrue(page(confirm).contains("<h2>Confirmation</h2>"));
        try (Connection c = console.repository(); Statement s = c.createStatement())
        {
            // This is a current configuration snapshot for h2 with a collected hardware component,
            // which the Configuration page reads.
            s.execute("INSERT INTO mgmt_ecm_snapshot (snapshot_guid, snapshot_type, target_name, target_type, display_target_name, "
                      + "display_target_type, start_timestamp, is_current) VALUES (X'B1', 'host_configuration', 'h2', 'host', 'h2', "
                      + "'Host', CURRENT_TIMESTAMP - 1, 'Y')");
            s.execute("INSERT INTO mgmt_ecm_snap_component_info (snapshot_guid, component_name, collection_status) VALUES "
                      + "(X'B1', 'oracle.hardware', 'COLLECTED')");
            s.execute("INSERT INTO mgmt_hc_hardware_master (snapshot_guid, system_config, vendor_name, cpu_count, "
                      + "memory_size_in_mb) VALUES (X'B1', 'Sun Fire V240', 'Sun', 2, 4096)");
        }
        String config = follow(link(host, "Configuration"));
        assertTrue(config, config.contains("<span id=\"systemConfig\">Sun Fire V240</span>"));
    }

    /**
     * The removal of targets: the two targets ticked on their host's Targets are listed on the
     * confirmation, whose Yes removes them with their data.
     */
    @Test
    public void targetsRemoval() throws Exception
    {
        try (Connection c = console.repository(); Statement s = c.createStatement())
        {
            // h1's agent, which the removal asks whether it is up
            String url = "'http://127.0.0.1:" + agent.getAddress().getPort() + "/emd/main'";
            s.execute("INSERT INTO mgmt_targets (target_guid, target_name, target_type, type_display_name, type_meta_ver, "
                      + "host_name, emd_url) VALUES (X'08', 'db1', 'oracle_database', 'Database Instance', '10.1', 'h1', " + url
                      + "), (X'09', 'lsnr1', 'oracle_listener', 'Listener', '1.0', 'h1', " + url + "), "
                      + "(X'0A', 'h1:3872', 'oracle_emd', 'Agent', '1.0', 'h1', " + url + ")");
        }
        String host = follow(link(page("/console/monitoring/hostOverview$target=h1$type=host"), "Targets"));
        // Rows 0 and 2 of h1's three targets are ticked. The assertions below show that these are
        // db1 and lsnr1, not the agent.
        HttpResponse<String> r = browser.post(path(action(host)), "event", "remove", "hostTargets:selected:0", "true",
                                              "hostTargets:selected:2", "true", "hostTargets:length", "3");
        String remove = page(ConsoleServer.location(r).substring("/em".length()));
        assertTrue(remove, remove.contains("<h2>Confirmation</h2>"));
        assertTrue(remove, remove.contains("<span>db1(Database Instance)</span>") && remove.contains("<span>lsnr1(Listener)</span>"));
        // The OK's answer is not checked; the count shows that both targets are gone.
        send(remove, "event", "ok");
        assertEquals(0, count("SELECT COUNT(*) FROM mgmt_targets WHERE target_name IN ('db1', 'lsnr1')"));
    }

    /**
     * The removal of targets whose agent does not answer: the confirmation names the agent that is down,
     * of the targets of one agent and of targets of two agents.
     */
    @Test
    public void targetsRemovalAgentsDown() throws Exception
    {
        String[] url = new String[2];
        // Each socket is closed as soon as its port is read, so nothing listens at these URLs and
        // both agents count as down.
        for (int i = 0; i < url.length; i++)
            try (java.net.ServerSocket free = new java.net.ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1")))
            {
                url[i] = "'http://127.0.0.1:" + free.getLocalPort() + "/emd/main'";
            }
        try (Connection c = console.repository(); Statement s = c.createStatement())
        {
            s.execute("INSERT INTO mgmt_targets (target_guid, target_name, target_type, type_display_name, type_meta_ver, host_name, "
                      + "emd_url) VALUES (X'61', 'h6', 'host', 'Host', '1.0', 'h6', " + url[0] + "), (X'62', 'db6', 'oracle_database', "
                      + "'Database Instance', '10.1', 'h6', " + url[0] + "), (X'63', 'lsnr6', 'oracle_listener', 'Listener', '1.0', 'h6', "
                      + url[0] + "), (X'64', 'h6:3872', 'oracle_emd', 'Agent', '1.0', 'h6', " + url[0] + "), (X'65', 'lsnr6b', "
                      + "'oracle_listener', 'Listener', '1.0', 'h6', " + url[1] + "), (X'66', 'h6:1830', 'oracle_emd', 'Agent', '1.0', 'h6', "
                      + url[1] + ")");
        }
        String[] confirm = new String[2];
        for (int i = 0; i < confirm.length; i++)
        {
            String list = follow(link(page("/console/monitoring/hostOverview$target=h6$type=host"), "Targets"));
            String other = i == 0 ? ">lsnr6<" : ">lsnr6b<";
            // The first pass removes db6 with lsnr6 (one agent), the second db6 with lsnr6b (two
            // agents).
            confirm[i] = page(redirect(send(list, "event", "remove", "hostTargets:selected:" + rowOf(list, ">db6<"), "true",
                                            "hostTargets:selected:" + rowOf(list, other), "true")));
            assertTrue(confirm[i], confirm[i].contains("<span>" + other.substring(1, other.length() - 1) + "("));
        }
        assertTrue(confirm[0], confirm[0].contains("<span id=\"agentDown\">h6:3872: The agent monitoring this target is not available"));
        // The two agent names may come in either order.
        assertTrue(confirm[1], confirm[1].matches("(?s).*<span id=\"agentDown\">The (h6:3872, h6:1830|h6:1830, h6:3872) agents monitoring .*"));
    }

    /**
     * Host performance: a host's home leads to its performance now, the values and top processes its
     * agent gives; View leads to its CPU details over the last day; a host whose agent does not
     * answer says so and shows the last day.
     */
    @Test
    public void hostPerformance() throws Exception
    {
        String perf = follow(link(page("/console/monitoring/hostOverview$target=h3$type=host"), "Performance"));
        assertTrue(perf, perf.contains("<h2>Host: h3</h2>"));
        // 42.5 is the batch answer's cpuUtil and 63 its memUsedPct, both from the handler.
        assertTrue(perf, perf.matches("(?s).* id=\"cpuUtil\"[^>]*>42.5<.*"));
        assertTrue(perf, perf.matches("(?s).* id=\"memUtil\"[^>]*>63<.*"));
        // Process 202 (35% CPU) must be listed above 101 (2.5%).
        assertTrue(perf, perf.indexOf("<td><span>202</span></td><td><span>35</span></td>") < perf.indexOf("<td><span>101</span></td>"));
        try (Connection c = console.repository(); Statement s = c.createStatement())
        {
            // h3's raw CPU values 50 and 20 minutes ago give the day view something to draw.
            s.execute("INSERT INTO mgmt_metrics_raw (target_guid, metric_guid, collection_timestamp, \"VALUE\") VALUES "
                      + "(X'05', X'11', DATEADD('MINUTE', -50, CURRENT_TIMESTAMP), 30), (X'05', X'11', DATEADD('MINUTE', -20, "
                      + "CURRENT_TIMESTAMP), 45)");
        }
        String cpu = submit(perf, "event", "summaryRefresh", "sumryChoice", "cpuOverviewOpt", "refChoice", "byDay");
        assertTrue(cpu, action(cpu).contains("/monitoring/hostCPUOverview") && action(cpu).contains("pageType=byDay"));
        // The day view must not show the live 42.5 or a -1 value.
        assertFalse(cpu, cpu.contains("42.5") || cpu.contains(">-1<"));
        assertTrue(cpu, cpu.contains("<img src=\"data:image/gif;base64,"));
        Matcher cpuUtil = Pattern.compile("<a id=\"cpuUtil\" href=\"([^\"]*)\"").matcher(perf);
        assertTrue(perf, cpuUtil.find());
        String metric = follow(cpuUtil.group(1));
        assertTrue(metric, metric.contains("<span id=\"currentValue\">42.5</span>") && metric.contains("<img src=\"data:image/gif;base64,"));
        // h2 has no agent URL, so its performance page falls back to the last day's view.
        String none = follow(link(page("/console/monitoring/hostOverview$target=h2$type=host"), "Performance"));
        assertTrue(none, none.contains("Could not obtain the data for target h2. The target may be down. Switching to the view"));
    }

    /**
     * A host's details: its home lists its operating system, platform, IP address and boot time from its
     * collected configuration (a host without one: Not Available), its critical alert, its hardware and its
     * ASM instance's disk group space, and links its CPU, top
     * processes, file systems, disks and space overview, each with its agent's values now; the mobile
     * performance page's links open its CPU usage, disks, paging and users; a Remove of the host with
     * a database on it is refused and leads to the host's targets, naming the database, whose Remove
     * of the database alone asks and removes it.
     */
    @Test
    public void hostDetails() throws Exception
    {
        try (Connection c = console.repository(); Statement s = c.createStatement())
        {
            String url = "'http://127.0.0.1:" + agent.getAddress().getPort() + "/emd/main'";
            s.execute("INSERT INTO mgmt_targets (target_guid, target_name, target_type, type_display_name, type_meta_ver, "
                      + "host_name, emd_url) VALUES (X'0E', 'h5', 'host', 'Host', '1.0', 'h5', " + url + "), "
                      + "(X'0F', 'db5', 'oracle_database', 'Database Instance', '10.1', 'h5', " + url + "), "
                      + "(X'0D', '+ASM_h5', 'osm_instance', 'Automatic Storage Management', '10.1', 'h5', " + url + ")");
            s.execute("INSERT INTO mgmt_current_severity (severity_guid, target_guid, metric_guid, key_value, severity_code, message, "
                      + "collection_timestamp) VALUES (X'A5', X'0E', X'11', ' ', 25, 'CPU Utilization is 99%', "
                      + "DATEADD('HOUR', -1, CURRENT_TIMESTAMP))");
            s.execute("INSERT INTO mgmt_current_metrics (target_guid, metric_guid, key_value, \"VALUE\") VALUES (X'0E', X'11', ' ', 99)");
            s.execute("INSERT INTO mgmt_ecm_snapshot (snapshot_guid, snapshot_type, target_name, target_type, display_target_name, "
                      + "display_target_type, start_timestamp, is_current) VALUES (X'B5', 'host_configuration', 'h5', 'host', 'h5', "
                      + "'Host', CURRENT_TIMESTAMP - 1, 'Y')");
            // The hardware row's 900 GB of local disk is the hwDisk link, and its 8 CPUs are the
            // hwCpus link.
            s.execute("INSERT INTO mgmt_hc_hardware_master (snapshot_guid, system_config, machine_architecture, clock_freq_in_mhz, "
                      + "memory_size_in_mb, local_disk_space_in_gb, cpu_count) VALUES (X'B5', 'PowerEdge R740', 'x86_64', 2400, 65536, 900, 8)");
            s.execute("INSERT INTO mgmt_hc_os_summary (snapshot_guid, name, base_version, update_level) VALUES (X'B5', 'Linux', '5.14', 'el9')");
            // Of the two interfaces, the home shows eth0's address, not the loopback's.
            s.execute("INSERT INTO mgmt_hc_nic_details (snapshot_guid, name, inet_address, flags) VALUES (X'B5', 'lo', '127.0.0.1', "
                      + "'UP LOOPBACK'), (X'B5', 'eth0', '192.0.2.15', 'UP BROADCAST')");
            s.execute("INSERT INTO mgmt_hc_os_properties (snapshot_guid, name, type, \"VALUE\") VALUES (X'B5', 'Boottime', 'uptime', "
                      + "'2026-01-02 06:30:00')");
            s.execute("INSERT INTO mgmt_current_availability (target_guid, current_status) VALUES (X'0E', 1)");
            // Worked number: the ASM instance's disk groups hold 102400 + 51200 = 153600 MB, which
            // shows as 150 in hwDiskgroups.
            s.execute("INSERT INTO mgmt_metrics (metric_guid, target_type, type_meta_ver, metric_name, metric_column) VALUES "
                      + "(X'26', 'osm_instance', '10.1', 'DiskGroup_Usage', 'total_mb')");
            s.execute("INSERT INTO mgmt_current_metrics (target_guid, metric_guid, key_value, \"VALUE\") VALUES (X'0D', X'26', 'DATA', "
                      + "102400), (X'0D', X'26', 'FRA', 51200)");
        }
        String home = page("/console/monitoring/hostOverview$target=h5$type=host");
        assertTrue(home, home.matches("(?s).*<label>Operating System</label> <span>Linux 5.14 el9</span><label>Platform</label> "
                                      + "<span>PowerEdge R740 x86_64</span><label>IP Address</label> <span>192.0.2.15</span>"
                                      + "<label>Boot Time</label> <span>[^<]*2026[^<]*6:30:00[^<]*</span>.*"));
        String none = page("/console/monitoring/hostOverview$target=h3$type=host");
        assertTrue(none, none.contains("<label>Operating System</label> <span>Not Available</span><label>Platform</label> <span>Not "
                                       + "Available</span><label>IP Address</label> <span>Not Available</span>"));
        // The open code 25 alert on CPU is listed as Critical, linking its value 99.
        assertTrue(home, home.matches("(?s).*<td><span>CPU Utilization \\(%\\)</span></td><td><span>Critical</span></td>.*>99</a>.*"));
        assertTrue(home, home.contains("<span id=\"hwConfig\">PowerEdge R740</span>") && home.contains("<span id=\"hwArchitect\">x86_64</span>")
                   && home.matches("(?s).*<a id=\"hwCpus\" href=\"[^\"]*\">8</a>.*"));
        assertTrue(home, home.matches("(?s).*<a id=\"hwDiskgroups\" href=\"[^\"]*/monitoring/hostDiskgroupsOverview[^\"]*\">150</a>.*"));
        String cpu = follow(link(home, "CPU Details"));
        // CPU Details is answered by the handler's plain GetMDReq branch, with cpuKernel 12.5 and
        // cpuUtil 42.5.
        assertTrue(cpu, cpu.contains("<span>12.5</span>") && cpu.contains("<span>42.5</span>"));
        // The fragment is stripped from the href before it is followed.
        String top = follow(link(home, "Top Processes by CPU").replaceAll("#.*", ""));
        // By CPU, 202 (35) comes before 101 (2.5); by memory, 101 (30) comes before 202 (1).
        assertTrue(top, top.indexOf("<td><span>202</span></td><td><span>35</span></td>") < top.indexOf("<td><span>101</span></td><td><span>2.5</span></td>"));
        assertTrue(top, top.indexOf("<td><span>101</span></td><td><span>30</span></td>") < top.indexOf("<td><span>202</span></td><td><span>1</span></td>"));
        String fs = follow(link(home, "File Systems"));
        // Used is 100 minus pctAvailable: /u01 shows 100 - 12 = 88 and / shows 100 - 40 = 60, with
        // /u01 listed first.
        assertTrue(fs, fs.matches("(?s).*<span>/u01</span>.*>88</a>.*<span>/</span>.*>60</a>.*"));
        String disks = follow(link(home, "Disk Details"));
        // Disks are listed by busy: sd1 (70) before sd0 (12).
        assertTrue(disks, disks.matches("(?s).*<span>sd1</span>.*>70</a>.*<span>sd0</span>.*>12</a>.*"));
        Matcher space = Pattern.compile("<a id=\"hwDisk\" href=\"([^\"]*)\">900</a>").matcher(home);
        assertTrue(home, space.find());
        String overview = follow(space.group(1));
        assertTrue(overview, overview.contains("<h2>Host: h5 File System</h2>") && overview.matches("(?s).*<span>/u01</span>.*<span>/</span>.*"));

        java.net.http.HttpClient client = java.net.http.HttpClient.newBuilder().cookieHandler(new java.net.CookieManager()).build();
        mobile(client, "/console/logon", "userName=SYSMAN&userPassword=" + ConsoleServer.SYSMAN_PASSWORD);
        String perf = mobile(client, "/console/monitoring/em2go/hostSummary$target=h5$type=host$pageType=current", null);
        // Each entry is a link text, the path it must contain and a text its page must show; CPU
        // Usage's 60 is CPU 1's userTimePct.
        String[][] pages = { { "CPU Usage", "/monitoring/hostCPUUsage", ">60</a>" }, { "Disk Activity", "/monitoring/hostDiskDetail", "<span>sd1</span>" },
                             { "Paging Activity", "/monitoring/hostPagingActivity", "<span id=\"pgscan\">250</span>" },
                             { "Users", "/monitoring/hostUsers", "<td><span>oracle</span></td><td><span>3</span></td>" } };
        for (String[] p : pages)
        {
            String href = link(perf, p[0]).replace("&amp;", "&");
            assertTrue(href, href.contains(p[1]));
            // The mobile hrefs start with /em, which is dropped before the path is requested.
            String detail = mobile(client, href.substring("/em".length()), null);
            assertTrue(detail, detail.contains(p[2]));
        }

        Matcher hosts = Pattern.compile("<a href=\"/em([^\"]*)\">Hosts</a>").matcher(page("/console/targets"));
        assertTrue(hosts.find());
        String list = page(hosts.group(1).replace("&amp;", "&") + "?event=refresh");
        Matcher row = Pattern.compile("name=\"targetTable:target:(\\d+)\" value=\"h5\"").matcher(list);
        assertTrue(list, row.find());
        // Deleting h5 is refused because db5 and the ASM instance are still monitored on it.
        String refused = page(redirect(send(list, "event", "delete", "targetTable:selected", row.group(1))));
        assertTrue(refused, refused.contains("There are other monitored targets on this Host."));
        String targets = follow(link(refused, "Targets on the host"));
        assertTrue(targets, targets.contains("/monitoring/hostTargetList") && targets.contains(">db5</a>"));
        String db5 = String.valueOf(rowOf(targets, ">db5</a>"));
        // Removing db5 alone asks first, and submitDelete redirects back to the host's target
        // list.
        String ask = page(redirect(send(targets, "event", "remove", "hostTargets:selected:" + db5, db5)));
        assertTrue(ask, ask.contains("You have chosen to remove db5 (Database Instance)."));
        assertTrue(redirect(send(ask, "event", "submitDelete")).contains("/monitoring/hostTargetList"));
        assertEquals(0, count("SELECT COUNT(*) FROM mgmt_targets WHERE target_name = 'db5'"));
    }

    /**
     * User-defined metrics: a host's list (its agent holds them) leads to Create, which refuses a
     * metric with no name and registers two with the agent; View shows one, Delete asks first and
     * removes it from the agent.
     */
    @Test
    public void userDefinedMetrics() throws Exception
    {
        String list = page("/console/monitoring/userDefinedMetrics$target=h3$type=host");
        // h3's collection held by the agent starts with no items.
        assertTrue(list, list.contains("No user-defined metrics"));
        String create = submit(list, "event", "Create");
        String[] fields = { "selectMetricType", "NUMBER", "script", "ls /tmp | wc -l", "userName", "oracle", "userPassword", "secret", "operator", "GT",
                            "warningThreshold", "100", "criticalThreshold", "500", "interval", "15", "intervalUnit", "intervalMinutes",
                            "scriptArguments", "home=%OracleHome%" };
        // These are the metric's fields plus four slots: the ok event, and metricName with an
        // empty value at first.
        String[] none = java.util.Arrays.copyOf(fields, fields.length + 4);
        none[fields.length] = "event";
        none[fields.length + 1] = "ok";
        none[fields.length + 2] = "metricName";
        none[fields.length + 3] = "";
        String refused = submit(create, none);
        assertTrue(refused, refused.contains("id=\"errors\"") && refused.contains("Metric Name"));
        // The refused create must send nothing to the agent.
        assertFalse(udms, udms.contains("CollectionItem"));
        for (String name : new String[] { "tmpFiles", "rootFiles" })
        {
            // Only the name slot changes between the two creates, both posted to the refused
            // page's form.
            none[fields.length + 3] = name;
            list = page(redirect(send(refused, none)));
        }
        assertTrue(list, list.contains(">tmpFiles</a>") && list.contains(">rootFiles</a>"));
        // The command is held unencrypted, and the %OracleHome% argument is passed to the agent as
        // written.
        assertTrue(udms, udms.contains("<ItemProperty NAME=\"command\" ENCRYPTED=\"NA\">ls /tmp | wc -l</ItemProperty>")
                   && udms.contains("%OracleHome%"));

        String view = submit(list, "event", "View", "userDefinedMetricsTable:selected", String.valueOf(rowOf(list, ">rootFiles<")));
        assertTrue(view, view.contains("rootFiles") && view.contains("ls /tmp | wc -l") && view.contains("500"));
        String confirm = submit(list, "event", "Delete", "userDefinedMetricsTable:selected", String.valueOf(rowOf(list, ">tmpFiles<")));
        assertTrue(confirm, confirm.contains("tmpFiles"));
        // Yes rewrites the agent's collection without tmpFiles.
        list = page(redirect(send(confirm, "event", "Yes")));
        assertTrue(list, !list.contains(">tmpFiles</a>") && list.contains(">rootFiles</a>"));
        assertFalse(udms, udms.contains("tmpFiles"));
    }

    /**
     * The other overviews: a concurrent manager's and an E-Business Suite's links on the alerts lead to
     * their homes, with their status, availability, open alerts and their metrics' last values.
     */
    @Test
    public void otherOverviews() throws Exception
    {
        try (Connection c = console.repository(); Statement s = c.createStatement())
        {
            s.execute("INSERT INTO mgmt_targets (target_guid, target_name, target_type, type_display_name, type_meta_ver, "
                      + "host_name) VALUES (X'06', 'cm1', 'oracle_icm', 'Concurrent Manager', '1.0', 'h3'), "
                      + "(X'07', 'ebs1', 'oracle_apps_system', 'Oracle Applications', '1.0', 'h3')");
            s.execute("INSERT INTO mgmt_current_availability (target_guid, current_status, start_collection_timestamp) VALUES "
                      + "(X'06', 1, DATEADD('HOUR', -30, CURRENT_TIMESTAMP)), (X'07', 1, DATEADD('HOUR', -30, CURRENT_TIMESTAMP))");
            s.execute("INSERT INTO mgmt_availability VALUES (X'06', DATEADD('HOUR', -30, CURRENT_TIMESTAMP), NULL, 1), "
                      + "(X'07', DATEADD('HOUR', -30, CURRENT_TIMESTAMP), NULL, 1)");
            s.execute("INSERT INTO mgmt_metrics (metric_guid, target_type, type_meta_ver, metric_name, metric_column, "
                      + "metric_label, column_label, metric_type, statefull) VALUES "
                      + "(X'30', 'oracle_icm', '1.0', 'Hourly Completed Requests', 'Completed Successfully', 'Hourly Completed Requests', "
                      + "'Completed Successfully', 0, 1), (X'31', 'oracle_icm', '1.0', 'Hourly Completed Requests', 'Completed With Error', "
                      + "'Hourly Completed Requests', 'Completed With Error', 0, 1), (X'32', 'oracle_apps_system', '1.0', 'Configuration', "
                      + "'Version', 'Configuration', 'Version', 1, 0), (X'33', 'oracle_apps_system', '1.0', 'Patches', "
                      + "'Patches Applied in Last Week', 'Patches', 'Patches Applied in Last Week', 0, 1)");
            s.execute("INSERT INTO mgmt_current_metrics (target_guid, metric_guid, key_value, \"VALUE\", string_value) VALUES "
                      + "(X'06', X'30', ' ', 30, NULL), (X'06', X'31', ' ', 10, NULL), (X'07', X'32', ' ', NULL, '11.5.10'), "
                      + "(X'07', X'33', ' ', 3, NULL)");
            s.execute("INSERT INTO mgmt_severity (severity_guid, target_guid, metric_guid, key_value, severity_code, message, "
                      + "collection_timestamp) VALUES (X'B1', X'06', X'31', ' ', 20, 'Requests completed with error: 10', "
                      + "CURRENT_TIMESTAMP), (X'B2', X'07', X'33', ' ', 25, 'Patches applied in the last week: 3', CURRENT_TIMESTAMP)");
            s.execute("INSERT INTO mgmt_current_severity (severity_guid, target_guid, metric_guid, key_value, severity_code, "
                      + "message, collection_timestamp) SELECT severity_guid, target_guid, metric_guid, key_value, severity_code, "
                      + "message, collection_timestamp FROM mgmt_severity WHERE severity_guid IN (X'B1', X'B2')");
        }
        String all = follow(link(page("/console/events$ctxType=allAlerts"), "Refresh"));
        String cm = follow(link(all, "cm1"));
        assertTrue(cm, cm.contains("<h2>Concurrent Manager: cm1</h2>"));
        assertTrue(cm, cm.matches("(?s).* id=\"reqSuccessful\"[^>]*>30<.*") && cm.matches("(?s).* id=\"reqError\"[^>]*>10<.*"));
        // Worked number: 30 successful out of 30 + 10 completed requests is 75%.
        assertTrue(cm, cm.contains("(75%)") && cm.contains("(100 %)"));
        assertTrue(cm, cm.matches("(?s).* id=\"alerts\"[^>]*>1<.*"));
        String ebs = follow(link(all, "ebs1"));
        assertTrue(ebs, ebs.contains("<h2>Oracle Applications: ebs1</h2>"));
        assertTrue(ebs, ebs.matches("(?s).* id=\"appsVersion\"[^>]*>11.5.10<.*") && ebs.matches("(?s).* id=\"patches\"[^>]*>3<.*"));
    }

    /**
     * Submits the form of a page as a browser does: its hidden and text fields, those given replaced
     * or added (name, value, ...), to its action.
     */
    static String submit(String html, String... values) throws Exception
    {
        HttpResponse<String> r = send(html, values);
        assertEquals(r.body(), 200, r.statusCode());
        return r.body();
    }

    /** The answer to a page's form submitted as submit does. */
    static HttpResponse<String> send(String html, String... values) throws Exception
    {
        // The map keeps the page's field order, and only the first input of each name is kept.
        java.util.LinkedHashMap<String, String> fields = new java.util.LinkedHashMap<String, String>();
        Matcher m = Pattern.compile("<input ([^>]*)>").matcher(html);
        while (m.find())
        {
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(m.group(1));
            Matcher value = Pattern.compile("value=\"([^\"]*)\"").matcher(m.group(1));
            // Only inputs whose attributes begin with type="hidden" or with name= are taken.
            // Inputs that start with another attribute, such as type="text", are left out unless
            // given in values.
            if (name.find() && m.group(1).matches("(type=\"hidden\"|name=).*") && !fields.containsKey(name.group(1)))
                fields.put(name.group(1), value.find() ? value.group(1).replace("&lt;", "<").replace("&gt;", ">")
                           .replace("&quot;", "\"").replace("&amp;", "&") : "");
        }
        // Given pairs replace the page's value of the same name or are appended; an odd count of
        // values fails with an index error.
        for (int i = 0; i < values.length; i += 2)
            fields.put(values[i], values[i + 1]);
        String[] form = new String[fields.size() * 2];
        int i = 0;
        for (java.util.Map.Entry<String, String> f : fields.entrySet())
        {
            form[i++] = f.getKey();
            form[i++] = f.getValue();
        }
        return browser.post(path(action(html)), form);
    }

    /** The page at a path under the web app, which must answer 200. */
    static String page(String path) throws Exception
    {
        HttpResponse<String> r = browser.get(path);
        assertEquals(path + ": " + r.body(), 200, r.statusCode());
        return r.body();
    }

    /** The path under the web app, with its query, that a response redirects to. */
    static String redirect(HttpResponse<String> r)
    {
        // Anything but a 302 fails here. The raw path and query keep their encoding, and the /em
        // context is dropped.
        assertEquals(r.body(), 302, r.statusCode());
        URI to = URI.create(r.headers().firstValue("Location").get());
        return to.getRawPath().substring("/em".length()) + (to.getRawQuery() == null ? "" : "?" + to.getRawQuery());
    }

    /** Follows a link of a page (its href as the page renders it). */
    static String follow(String href) throws Exception
    {
        return page(path(href));
    }

    /** The path under the web app of a link's href. */
    static String path(String href)
    {
        // A relative href resolves against the console directory and an absolute one against the
        // server root; the console's base URL is then cut off.
        String p = URI.create(console.url + "/console/").resolve(href.replace("&amp;", "&")).toString();
        return p.substring(console.url.length());
    }

    /** The href of the first link of a page whose text (or markup) starts with the given text. */
    static String link(String html, String text)
    {
        // The anchor must have href as its only attribute, and the text is quoted, so characters
        // such as $ or ( match as themselves.
        Matcher m = Pattern.compile("<a href=\"([^\"]*)\">" + Pattern.quote(text)).matcher(html);
        assertTrue(text + " in " + html, m.find());
        return m.group(1);
    }

    /** The action of a review's OK (its form "ok"). */
    static String okAction(String html)
    {
        Matcher m = Pattern.compile("<form id=\"ok\" method=\"post\" action=\"([^\"]*)\"").matcher(html);
        assertTrue(html, m.find());
        return m.group(1);
    }

    /** The action of a page's form. */
    static String action(String html)
    {
        Matcher m = Pattern.compile("<form [^>]*action=\"([^\"]*)\"").matcher(html);
        assertTrue(html, m.find());
        return m.group(1);
    }

    /** The index of the table row holding the text (its selection's number). */
    static int rowOf(String html, String text)
    {
        // The last selection index before the text's first occurrence wins. It is read from either
        // a field name ending ":selected:N" or a ":selected" field with value "N", and is -1 if
        // none precedes the text.
        int at = html.indexOf(text);
        assertTrue(text + " in " + html, at >= 0);
        Matcher m = Pattern.compile(":selected(:(\\d+)\"|\" value=\"(\\d+)\")").matcher(html.substring(0, at));
        int row = -1;
        while (m.find())
            row = Integer.parseInt(m.group(2) != null ? m.group(2) : m.group(3));
        return row;
    }

    /** The names of a list's rows: each row's first link or text after its status image. */
    static java.util.List<String> names(String html)
    {
        // The optional first cell holding a status image is skipped, so the name is read from the
        // next cell's link or span.
        Matcher m = Pattern.compile("<tr><td>(?:<img[^>]*></td><td>)?<(?:a [^>]*|span)>([^<]*)<").matcher(html);
        java.util.List<String> names = new java.util.ArrayList<>();
        while (m.find())
            names.add(m.group(1));
        return names;
    }

    /**
     * Runs a one-row count query on a fresh repository connection and returns its first column.
     */
    static int count(String sql) throws Exception
    {
        try (Connection c = console.repository(); Statement s = c.createStatement(); ResultSet r = s.executeQuery(sql))
        {
            r.next();
            return r.getInt(1);
        }
    }
}
