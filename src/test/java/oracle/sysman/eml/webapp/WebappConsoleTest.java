/*
 * Drives the console's web application, beacon, transaction and end-user performance pages over
 * HTTP against a file-backed H2 repository that is seeded once for the class. start creates the
 * repository folder, holds one connection open, starts the console and a loopback stub agent whose
 * URL is written into beacon rows, then inserts the shared rows; stop undoes these steps in
 * reverse. Each test signs on, walks pages through their own links and forms with the static
 * helpers link, submit, follow, row, rowOf and chart, and checks HTML fragments or repository
 * rows. The repository and the stub's request log are shared by all tests, so several tests add
 * their own targets (w2 to w10, bcn3 to bcn8) while others change w1's rows.
 */
package oracle.sysman.eml.webapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.http.HttpResponse;
import java.sql.Connection;
import java.sql.Statement;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.sun.net.httpserver.HttpServer;

import oracle.sysman.emSDK.emd.comm.MetricDataResp;
import oracle.sysman.emSDK.emd.comm.OperationResp;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.MetricValue;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.eml.app.ConsoleServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The web applications' area of the console (ConsoleServer) on the input a test puts into the
 * repository: a web application w1 with two beacons, two transactions, its components and their
 * performance, followed through the console's own links.
 */
public class WebappConsoleTest
{
    /**
     * The rule creates its folder before start runs and deletes it after stop, so the repository
     * files exist only while this class runs.
     */
    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Built once on the repository folder; tests reach it through signedOn or browser, and through
     * its url for raw HttpClient calls.
     */
    private static ConsoleServer console;
    /**
     * repository() builds its JDBC URL from this folder, so it must be set before the first
     * connection is opened.
     */
    private static java.io.File oradata;
    /**
     * Closed only in stop, after the console has stopped.
     */
    private static Connection open;

    /** The beacons' agent (on loopback): the requests it got, each its XML. */
    private static HttpServer agent;
    /**
     * Every body the stub agent receives, each followed by a newline. Tests search the whole log
     * for a guid or a URL, so a match can also come from an earlier test. StringBuffer is
     * synchronized, so the handler's appends and the tests' reads don't interleave.
     */
    private static final StringBuffer agentRequests = new StringBuffer();

    /**
     * Runs once before any test, in a fixed order: folder, held connection, console, stub agent,
     * then the seed rows. The agent must come before the seed rows because bcn1's agent URL needs
     * its port.
     */
    @BeforeClass
    public static void start() throws Exception
    {
        // Must come first: repository() reads oradata.
        oradata = tmp.newFolder("oradata");
        // held open while the class runs: the engine then keeps the repository open between the
        // console's connections (reopened, it replays ecm.sql's ENCRYPT alias, a built-in name)
        open = repository();
        console = new ConsoleServer(oradata);
        // Port 0 lets the system pick a free loopback port; the real one is read back through
        // getAddress().getPort() wherever a beacon's agent URL is written.
        agent = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        agent.createContext("/emd/main", ex -> {
            // The whole body is read as UTF-8 and logged before any branch runs, so every request
            // is recorded whatever it gets back.
            String request = new String(ex.getRequestBody().readAllBytes(), "UTF-8");
            agentRequests.append(request).append('\n');
            // Default answer for any request that neither branch below recognizes, such as a
            // transaction pushed to the beacon.
            byte[] out = "<EMDResponse><SetTargetCollectionRes></SetTargetCollectionRes></EMDResponse>".getBytes("UTF-8");
            // Matched anywhere in the body. The pings in beacons and beaconTransactions both take
            // this branch, so their pages show this row's third value, 42, as the average time.
            if (request.contains("GetMDReq"))
            {
                // a ping's answer: host, IP, average time, status, drop percentage, hops, last hop
                ValueRow row = new ValueRow();
                // One row of seven values, in the order the comment above lists them.
                for (String v : new String[] { "db.example.com", "10.0.0.9", "42", "0", "0", "1", "10.0.0.9" })
                    row.addValue(new MetricValue(v));
                MetricResult result = new MetricResult(2);
                result.addValueRow(row);
                ByteArrayOutputStream xml = new ByteArrayOutputStream();
                XmlPrintWriter pw = new XmlPrintWriter(xml);
                // printXml writes the response through the writer; flush is needed before
                // toByteArray so that nothing the writer still holds is left out of the answer.
                new MetricDataResp(result).printXml(pw);
                pw.flush();
                out = xml.toByteArray();
            }
            else if (request.contains("<SaveTargetReq"))
            {
                ByteArrayOutputStream xml = new ByteArrayOutputStream();
                XmlPrintWriter pw = new XmlPrintWriter(xml);
                new OperationResp().printXml(pw);
                pw.flush();
                out = xml.toByteArray();
            }
            ex.getResponseHeaders().add("X-ORCL-EMSV", "10.2.0.1.0");
            // The length is known in advance, so the body is sent with a fixed length; close then
            // ends the exchange.
            ex.sendResponseHeaders(200, out.length);
            ex.getResponseBody().write(out);
            ex.close();
        });
        // Requests are only served from here on, which is why the seed rows that carry the agent's
        // port come after this line.
        agent.start();
        // A second, short-lived connection for the seed rows; it closes at the end of the block
        // while the held connection keeps the database open.
        try (Connection c = repository(); Statement s = c.createStatement())
        {
            // the web application, its beacons and components (their guids as the console makes them)
            s.execute("INSERT INTO mgmt_targets (target_guid, target_name, target_type, type_meta_ver, type_display_name, "
                      + "host_name) SELECT HASH('MD5', t || ';' || n), n, t, '1.0', d, h FROM (VALUES "
                      + "('website', 'w1', 'Web Application', 'h1'), ('oracle_beacon', 'bcn1', 'Beacon', 'h1'), "
                      + "('oracle_beacon', 'bcn2', 'Beacon', 'h2'), ('oc4j', 'h1:oc4j', 'OC4J', 'h1'), "
                      + "('host', 'h1', 'Host', 'h1'), ('oracle_webcache', 'h1:wc', 'Web Cache', 'h1')) v (t, n, d, h)");
            // Only bcn1 points at the stub; bcn2 gets no agent URL here, so the tests' pushes and
            // pings are expected to reach bcn1's agent.
            s.execute("UPDATE mgmt_targets SET emd_url = 'http://127.0.0.1:" + agent.getAddress().getPort() + "/emd/main' "
                      + "WHERE target_name = 'bcn1'");
            // Status 0 for bcn2 and 1 for every other seeded target. That is why the home page
            // expects up.gif next to bcn1, down.gif next to bcn2, and Manage Beacons counts one
            // beacon down.
            s.execute("INSERT INTO mgmt_current_availability (target_guid, current_status) SELECT target_guid, "
                      + "CASE target_name WHEN 'bcn2' THEN 0 ELSE 1 END FROM mgmt_targets WHERE type_meta_ver = '1.0'");
            // Each membership row pairs w1's name, type and guid with one component's; the OC4J,
            // host and web cache targets are the members that the Components page lists.
            s.execute("INSERT INTO mgmt_target_memberships SELECT 'w1', 'website', HASH('MD5', 'website;w1'), target_name, "
                      + "target_type, target_guid FROM mgmt_targets WHERE target_type IN ('oc4j', 'host', 'oracle_webcache')");
            // Both beacons watch w1 and both take part in its availability; the availability test
            // later leaves only bcn1 taking part.
            s.execute("INSERT INTO mgmt_bcn_target (target_guid, beacon_target_guid, participates_avail) SELECT "
                      + "HASH('MD5', 'website;w1'), target_guid, 'Y' FROM mgmt_targets WHERE target_type = 'oracle_beacon'");
            // Two HTTP transactions with one-byte guids, posted by the forms as "D1" and "D2".
            // Only home is representative, so removing it is refused in transactions while login
            // can be removed.
            s.execute("INSERT INTO mgmt_bcn_txn_defn (txn_guid, target_guid, name, txn_type, is_representative) VALUES "
                      + "(X'D1', HASH('MD5', 'website;w1'), 'home', 'HTTP', 'Y'), (X'D2', HASH('MD5', 'website;w1'), 'login', 'HTTP', 'N')");
            // the transactions' response by beacon (key: transaction, beacon) and of the application itself
            s.execute("INSERT INTO mgmt_metrics_composite_keys (target_guid, composite_key, key_part1_value, key_part2_value) "
                      + "VALUES (HASH('MD5', 'website;w1'), 'k1', 'home', 'bcn1'), (HASH('MD5', 'website;w1'), 'k2', 'home', 'bcn2'), "
                      + "(HASH('MD5', 'website;w1'), 'k3', 'login', 'bcn1')");
            // The join to the website type's http_response definitions by column turns each (key,
            // column, value) tuple into one current value. k1's 120 with status 1 gives bcn1's 120
            // and up; k2's 300 with status 0 gives bcn2's 300 and down; k3's 80 is login's
            // totResponse of 80.0. The key 'home' carries the application's own value.
            s.execute("INSERT INTO mgmt_current_metrics (target_guid, metric_guid, key_value, collection_timestamp, \"VALUE\") "
                      + "SELECT HASH('MD5', 'website;w1'), m.metric_guid, v.k, CURRENT_TIMESTAMP, v.x FROM mgmt_metrics m JOIN (VALUES "
                      + "('k1', 'status', 1), ('k1', 'total_response_time', 120), ('k2', 'status', 0), ('k2', 'total_response_time', 300), "
                      + "('k3', 'status', 1), ('k3', 'total_response_time', 80), ('home', 'status', 1), "
                      + "('home', 'total_response_time', 200)) v (k, c, x) ON m.metric_column = v.c "
                      + "WHERE m.target_type = 'website' AND m.metric_name = 'http_response'");
            // the J2EE container's URLs (collected and by hour), the end users' hits, a watched page
            String e2e = " (target_guid, uri, %s, hit_count, total_time, servlet_count, servlet_time, jsp_count, jsp_time, "
                + "ejb_count, ejb_time, jdbc_time) VALUES (HASH('MD5', 'oc4j;h1:oc4j'), '/shop/cart', DATEADD('HOUR', -1, "
                + "CURRENT_TIMESTAMP), 10, 5000, 10, 2000, 10, 1500, 0, 0, 1000), (HASH('MD5', 'oc4j;h1:oc4j'), '/shop/home', "
                + "DATEADD('HOUR', -2, CURRENT_TIMESTAMP), 40, 4000, 40, 2500, 40, 1000, 0, 0, 200)";
            // The same two rows go into both tables, so pages that read either the collected or
            // the hourly figures see the same URLs.
            s.execute("INSERT INTO mgmt_e2e_summary" + String.format(e2e, "collection_timestamp"));
            s.execute("INSERT INTO mgmt_e2e_summary_1hour" + String.format(e2e, "rollup_timestamp"));
            // Three raw web cache hits. /shop/home has two, with totals 300 and 500 (average
            // 400.00) and server times 100 and 200; /shop/cart has one, 900 total and 400 server.
            // Over the cache: (300+500+900)/3 = 566.67 total and (100+200+400)/3 = 233.33 server.
            s.execute("INSERT INTO mgmt_rt_metrics_raw (target_guid, collection_timestamp, url_filename, visitor_ip, "
                      + "visitor_domain, server_latency_time, total_latency_time) SELECT HASH('MD5', 'oracle_webcache;h1:wc'), "
                      + "DATEADD('HOUR', -1, CURRENT_TIMESTAMP), u, ip, d, st, tt FROM (VALUES ('/shop/home', '10.0.0.1', "
                      + "'a.example.com', 100, 300), ('/shop/home', '10.0.0.2', 'b.example.org', 200, 500), ('/shop/cart', "
                      + "'10.0.0.1', 'a.example.com', 400, 900)) v (u, ip, d, st, tt)");
            // The watch list's one page, shown as "Home page"; its hit count of 2 comes from the
            // two raw /shop/home rows above.
            s.execute("INSERT INTO mgmt_rt_urls (target_guid, display_name, url_filename) VALUES "
                      + "(HASH('MD5', 'website;w1'), 'Home page', '/shop/home')");
            // the host's metrics (as its agent defines them) and their hourly rollups
            s.execute("INSERT INTO mgmt_metrics (metric_guid, target_type, type_meta_ver, metric_name, metric_column, "
                      + "column_label) VALUES (X'E1', 'host', '1.0', 'Load', 'cpuUtil', 'CPU Utilization (%)'), "
                      + "(X'E2', 'host', '1.0', 'Load', 'memUsedPct', 'Memory Utilization (%)')");
            // a summary metric of the OC4J type (its choice in the correlation pages)
            s.execute("INSERT INTO mgmt_metrics (metric_guid, target_type, type_meta_ver, metric_name, metric_column, is_for_summary, "
                      + "metric_type) VALUES (X'E5', 'oc4j', '1.0', 'oc4jRollup', 'activeSessions', 1, 0)");
            // h1's hourly averages three and two hours ago: cpuUtil 20 then 35, memUsedPct 50 then
            // 55; key_value is a single space.
            s.execute("INSERT INTO mgmt_metrics_1hour (target_guid, metric_guid, key_value, rollup_timestamp, value_average) "
                      + "SELECT HASH('MD5', 'host;h1'), m, ' ', DATEADD('HOUR', -h, CURRENT_TIMESTAMP), x FROM (VALUES "
                      + "(X'E1', 3, 20), (X'E1', 2, 35), (X'E2', 3, 50), (X'E2', 2, 55)) v (m, h, x)");
            // Two hourly points for the OC4J summary metric, 12 and 30, so the ticked chart in
            // webApplicationPages has data to draw.
            s.execute("INSERT INTO mgmt_metrics_1hour (target_guid, metric_guid, key_value, rollup_timestamp, value_average) "
                      + "SELECT HASH('MD5', 'oc4j;h1:oc4j'), X'E5', ' ', DATEADD('HOUR', -h, CURRENT_TIMESTAMP), x FROM (VALUES "
                      + "(3, 12), (2, 30)) v (h, x)");
        }
    }

    /**
     * Undoes start in reverse; the held connection is closed last so the database stays open until
     * the console is gone.
     */
    @AfterClass
    public static void stop() throws Exception
    {
        console.stop();
        agent.stop(0);
        open.close();
    }

    /**
     * The repository as its owner (as ConsoleServer.repository), in the engine's mode of the console:
     * the repository script's aliases (ecm.sql's ENCRYPT) are those of that mode when the engine
     * reopens it.
     */
    static Connection repository() throws java.sql.SQLException
    {
        // Every connection uses this same URL. AUTO_SERVER=TRUE is H2's mixed mode: other
        // processes can reach the same file through a server that the first opener starts.
        return java.sql.DriverManager.getConnection("jdbc:h2:file:" + oradata.getAbsolutePath() + "/emrep;MODE=Oracle;AUTO_SERVER=TRUE",
                                                    "SYSMAN", ConsoleServer.SYSMAN_PASSWORD);
    }

    /** The href of the link with the text, as a path under the web app. */
    static String link(String page, String text)
    {
        // The text must directly follow the closing quote and angle bracket and be followed by
        // '<', so it must start the link's text and end it; only the first match counts.
        Matcher m = Pattern.compile("href=\"/em([^\"]*)\">" + Pattern.quote(text) + "<").matcher(page);
        assertTrue(text + " in " + page, m.find());
        // Group 1 drops "/em" because Browser paths are relative to the web app, and &amp; is
        // unescaped so the path can be requested. Example: href="/em/console/x?a=1&amp;b=2">Go<
        // gives /console/x?a=1&b=2.
        return m.group(1).replace("&amp;", "&");
    }

    /**
     * Web applications: the target's page leads to its home page (the availability transaction by
     * beacon), its transactions, page performance (a URL's details), components (their charts) and
     * administration (the beacons); a home page without the target's type is refused.
     */
    @Test
    public void webApplicationPages() throws Exception
    {
        // A new signed-on session per test, so pages don't depend on another test's session state.
        ConsoleServer.Browser browser = console.signedOn();
        // The overview answers with a redirect; only its Location is checked.
        HttpResponse<String> r = browser.get("/console/monitoring/website/websiteOverview?type=website&target=w1");
        assertEquals("/em/console/webapp/webappHomepage", ConsoleServer.location(r));
        // substring(3) drops "/em"; the query is added again because the asserted Location has
        // none.
        String home = browser.get(ConsoleServer.location(r).substring(3) + "?type=website&target=w1").body();
        assertTrue(home, home.contains("<h1>Web Application: w1</h1>"));
        assertTrue(home, home.contains("Availability Transaction Response: home"));
        // (?s) lets .* cross lines. bcn1's row carries k1's 120 and the up image; bcn2's row
        // carries k2's 300 and the down image.
        assertTrue(home, home.matches("(?s).*>bcn1</a></td><td><a [^>]*>120<.*images/up.gif.*"));
        assertTrue(home, home.matches("(?s).*>bcn2</a></td><td><a [^>]*>300<.*images/down.gif.*"));

        String txns = browser.get(link(home, "Transaction Performance")).body();
        assertTrue(txns, txns.contains("<span class=\"text\">home</span>") && txns.contains("<span class=\"text\">login</span>"));
        // 80.0 is login's total response time, from k3.
        assertTrue(txns, txns.contains("<span class=\"totResponse\">80.0</span>"));

        String perf = browser.get(link(home, "Page Performance")).body();
        // The replace turns the leading "(?s)" into "(?s).*", so the j2eeUrls div may start
        // anywhere. Inside it, cart's 10 hits come before /shop/cart and home's 40 before
        // /shop/home, so the order is checked too.
        assertTrue(perf, perf.matches("(?s)<div id=\"j2eeUrls\">.*hits\">10<.*/shop/cart.*hits\">40<.*/shop/home.*</div>.*"
                                      .replace("(?s)", "(?s).*")));
        // Two hits: the two raw web cache rows for /shop/home.
        assertTrue(perf, perf.matches("(?s).*<div id=\"watchList\">.*Home page.*hits\">2<.*"));
        // This link's text is its own href, printed with &amp;, so link finds it by that text.
        String cart = browser.get(link(perf, "/em/console/webapp/webappURLPerfDetails?type=website&amp;target=w1&amp;url=/shop/cart")).body();
        // 5000 total time / 10 hits = 500.0.
        assertTrue(cart, cart.contains("<dd class=\"AvgTime\">500.0</dd>"));
        assertTrue(cart, cart.contains("<img id=\"correlateChartData\""));
        // the correlation of the URL: its metric choices, the components' summary metrics among them
        Matcher correlateLink = Pattern.compile("href=\"(?:http://[^/]*)?/em(/console/webapp/webappCorrelatePerf[^\"]*)\"").matcher(cart);
        assertTrue(cart, correlateLink.find());
        String correlate = browser.get(correlateLink.group(1).replace("&amp;", "&")).body();
        // The form's action is kept for the two posts below; at least one checkbox must be
        // offered.
        Matcher form = Pattern.compile("<form name=\"correlateForm\" method=\"post\" action=\"/em([^\"]*)\"").matcher(correlate);
        assertTrue(correlate, form.find() && correlate.contains("type=\"checkbox\""));
        // the default choices charted (the host's CPU), with the URL's chart and its figures at its busiest hour
        assertTrue(correlate, correlate.contains("<img id=\"correlateMetricCPU\"") && correlate.contains("<img id=\"correlateChartData\"")
                   && correlate.contains("<tr><td>Hits</td><td>10.0</td></tr>") && !correlate.matches("(?s).*(\\[B|Data)@.*"));
        // catType SUMMARY lists the summary metrics, among them activeSessions from the X'E5'
        // definition.
        String summary = browser.post(form.group(1).replace("&amp;", "&"), "event", "correlate", "catType", "SUMMARY").body();
        assertTrue(summary, summary.matches("(?s).*<input type=\"checkbox\" name=\"[^\"]*activeSessions[^\"]*\".*"));
        // a summary metric ticked: its chart instead of the default ones
        String ticked = browser.post(form.group(1).replace("&amp;", "&"), "event", "correlate", "catType", "SUMMARY",
                                     "oc4j:oc4jRollup:activeSessions", "on").body();
        assertTrue(ticked, ticked.contains("<img id=\"correlateMetricoc4j:oc4jRollup:activeSessions\"")
                   && !ticked.contains("correlateMetricCPU"));

        String components = browser.get(link(home, "Components")).body();
        assertTrue(components, components.contains("h1:oc4j") && components.contains("h1:wc"));
        assertTrue(components, components.contains("<img id=\"chartLoad:cpuUtil\""));

        // Manage Beacons is reached from the Administration page; the down count of 1 is bcn2's
        // status 0.
        String beacons = browser.get(link(browser.get(link(home, "Administration")).body(), "Manage Beacons")).body();
        assertTrue(beacons, beacons.contains(">bcn1</a>") && beacons.contains(">bcn2</a>"));
        assertTrue(beacons, beacons.contains("<span id=\"down\">1</span>"));

        // Without type the home page is expected to show an error message and no home page.
        String noType = browser.get("/console/webapp/webappHomepage?target=w1").body();
        assertTrue(noType, noType.contains("The target name and type are required"));
    }

    /**
     * Transactions: listed from the web application's administration; created with the wizard
     * (its steps as the recorder sends them, empty thresholds refused); the availability
     * transaction cannot be removed; another one is removed at its beacon's agent and from the list.
     */
    @Test
    public void transactions() throws Exception
    {
        ConsoleServer.Browser browser = console.signedOn();
        String admin = browser.get("/console/webapp/webappAdministration?type=website&target=w1").body();
        String list = browser.get(link(admin, "Manage Transactions")).body();
        assertTrue(list, list.contains(">home</a>") && list.contains(">login</a>"));
        // the table's columns each under its heading; a transaction's id and name go with the form, not as columns
        int table = list.indexOf("<table id=\"TransactionsTable\"");
        String headings = list.substring(table, list.indexOf("</tr>", table));
        assertTrue(headings, headings.contains("<th>") && !headings.contains("<th></th>"));
        // The row's guid travels as a hidden field under this name instead of as a column.
        assertTrue(list, list.contains("name=\"TransactionsTable:TblForm:0\""));
        // Every wizard step below is posted under this path.
        String txn = "/console/monitoring/website/txn/";
        // Fields posted with every wizard step; with() appends each step's own, e.g. value 2 on
        // the General page.
        String[] w1 = { "target", "w1", "type", "website", "edit", "false", "source", "txnWizNav", "event", "goto" };

        assertTrue(browser.post(txn + "manageTransactions", "target", "w1", "type", "website", "event", "Create").body()
                   .contains("Create Transaction: General"));
        // This step's answer opens the recorder through window.open; group 1 is its path without
        // "/em".
        String record = browser.post(txn + "txnGenProps", with(w1, "value", "2", "txnName", "checkout", "txnDescription", "buy")).body();
        Matcher open = Pattern.compile("window.open\\('/em([^']*)'").matcher(record);
        assertTrue(record, open.find());
        String recorder = browser.get(open.group(1).replace("&amp;", "&")).body();
        // The recorder page is expected to show the transaction's name and a PostURL.
        assertTrue(recorder, recorder.matches("(?s).*<dt>Transaction</dt><dd>checkout</dd>.*<dt>PostURL</dt><dd>http://.*"));
        // rec_txn is in the recorder's own encoding: nsteps=1, one URL-encoded step URL and its
        // mode; rec_status 0.
        String steps = browser.post(txn + "txnRecord", with(w1, "value", "3", "rec_status", "0",
                                                            "rec_txn", "nsteps=1&url0=http%3A%2F%2Fshop%2Fcheckout&mod0=1")).body();
        assertTrue(steps, steps.contains("http://shop/checkout"));
        browser.post(txn + "txnRecResults", with(w1, "value", "4"));
        // Empty thresholds are refused, and the first message shown is for the warning threshold.
        String empty = browser.post(txn + "txnDefaultColl", with(w1, "value", "5", "txnDefInterval", "5",
            "txnAvgDefWarnThreshold", "", "txnAvgDefCritThreshold", "", "txnMaxDefWarnThreshold", "",
            "txnMaxDefCritThreshold", "", "txnFailureString", "")).body();
        assertTrue(empty, empty.contains("Warning Threshold must not be empty."));
        // Thresholds 2000/4000 for the average and 3000/6000 for the maximum are accepted, and the
        // Summary page follows.
        String summary = browser.post(txn + "txnDefaultColl", with(w1, "value", "5", "txnDefInterval", "5",
            "txnAvgDefWarnThreshold", "2000", "txnAvgDefCritThreshold", "4000", "txnMaxDefWarnThreshold", "3000",
            "txnMaxDefCritThreshold", "6000", "txnFailureString", "")).body();
        assertTrue(summary, summary.contains("Create Transaction: Summary"));
        // finishCreate stores the transaction, and the list then shows checkout.
        list = browser.post(txn + "txnSummary", "target", "w1", "type", "website", "edit", "false", "event", "finishCreate").body();
        assertTrue(list, list.contains(">checkout</a>"));

        // D1 is home, the representative transaction, so removal is refused.
        String refused = browser.post(txn + "manageTransactions", "target", "w1", "type", "website", "event", "remove",
                                      "transactionGuid", "D1").body();
        assertTrue(refused, refused.contains("This action can not be performed on a representative transaction."));
        // Row 1 is selected, and its hidden guid D2 and name login are posted as the table's forms
        // would post them.
        String confirm = browser.post(txn + "manageTransactions", "target", "w1", "type", "website", "event",
                                      "confirm_before_remove", "TransactionsTable:selected", "1", "TransactionsTable:TblForm:1",
                                      "D2", "TransactionsTable:TxNameForm:1", "login").body();
        assertTrue(confirm, confirm.contains("You have chosen to remove login Transaction."));
        // The result names bcn1, and the log holds D2, so the removal reached bcn1's agent.
        String removed = browser.post(txn + "manageTransactions", "target", "w1", "type", "website", "event", "remove",
                                      "transactionGuid", "D2").body();
        assertTrue(removed, removed.contains("<td>bcn1</td>"));
        assertTrue(agentRequests.toString(), agentRequests.toString().contains("D2"));
        // The link from the same administration page gives the list again, now without login.
        list = browser.get(link(admin, "Manage Transactions")).body();
        assertTrue(list, list.contains(">home</a>") && list.contains(">checkout</a>") && !list.contains(">login</a>"));
    }

    /** The form's fields and more. */
    static String[] with(String[] form, String... more)
    {
        // copyOf pads the array with nulls up to the joint length, and arraycopy fills that tail.
        // Example: w1's 10 entries and 6 more give 16, with the form's entries first.
        String[] all = java.util.Arrays.copyOf(form, form.length + more.length);
        System.arraycopy(more, 0, all, form.length, more.length);
        return all;
    }

    /**
     * Beacons: a beacon's page leads to its home (its proxy; one out of sync, its Sync), the web
     * applications it watches, and a ping of a host its agent runs; a ping of an invalid packet
     * count is refused.
     */
    @Test
    public void beacons() throws Exception
    {
        ConsoleServer.Browser browser = console.signedOn();
        // Rows for this test only: a proxy on bcn1, and bcn8 with its own transaction.
        try (Connection c = repository(); Statement s = c.createStatement())
        {
            // bcn1's proxyHost property, shown on its home page.
            s.execute("INSERT INTO mgmt_target_properties (target_guid, property_name, property_value) VALUES "
                      + "(HASH('MD5', 'oracle_beacon;bcn1'), 'proxyHost', 'proxy.example.com')");
            // bcn8's own transaction (the beacon its own target) not yet at its agent
            s.execute("INSERT INTO mgmt_targets (target_guid, target_name, target_type, type_meta_ver, type_display_name, "
                      + "host_name, emd_url) VALUES (HASH('MD5', 'oracle_beacon;bcn8'), 'bcn8', 'oracle_beacon', '1.0', 'Beacon', "
                      + "'h1', 'http://127.0.0.1:" + agent.getAddress().getPort() + "/emd/main')");
            s.execute("INSERT INTO mgmt_bcn_target (target_guid, beacon_target_guid, in_sync) VALUES "
                      + "(HASH('MD5', 'oracle_beacon;bcn8'), HASH('MD5', 'oracle_beacon;bcn8'), 'N')");
            s.execute("INSERT INTO mgmt_bcn_txn_defn (txn_guid, target_guid, name, txn_type) VALUES "
                      + "(X'E8', HASH('MD5', 'oracle_beacon;bcn8'), 'shop', 'HTTP')");
            s.execute("INSERT INTO mgmt_bcn_txn_http (txn_guid, step, request_mode, url, method, anchor_hint) VALUES "
                      + "(X'E8', 1, 1, 'http://shop.example.com/', 'G', 'N')");
            s.execute("INSERT INTO mgmt_bcn_threshold (beacon_target_guid, txn_guid, metric_name, metric_column, warning_threshold, "
                      + "warning_operator, critical_threshold, critical_operator) VALUES (HASH('MD5', 'oracle_beacon;bcn8'), X'E8', "
                      + "'http_response', 'total_response_time', '5000', 0, '10000', 0)");
        }
        // The old path answers with a redirect to beaconHomePg.
        HttpResponse<String> r = browser.get("/console/monitoring/beacon/beaconHomePage?type=oracle_beacon&target=bcn1");
        assertEquals("/em/console/monitoring/beacon/beaconHomePg", ConsoleServer.location(r));
        String home = browser.get("/console/monitoring/beacon/beaconHomePg?type=oracle_beacon&target=bcn1").body();
        assertTrue(home, home.contains("<dd class=\"ProxyHostVal\">proxy.example.com</dd>") && !home.contains("Out Of Sync"));
        // bcn8's Sync takes its transaction to its agent: in sync then
        String own = browser.get("/console/monitoring/beacon/beaconHomePg?type=oracle_beacon&target=bcn8").body();
        assertTrue(own, own.contains("<td>Beacon State</td><td>Out Of Sync</td>"));
        // Sync pushes bcn8's transaction; the row shows Successful and the log holds the step's
        // URL.
        String synced = browser.get(link(own, "Sync")).body();
        assertTrue(synced, synced.matches("(?s).*>bcn8</a></td><td>Successful</td>.*"));
        assertTrue(agentRequests.toString(), agentRequests.toString().contains("shop.example.com/"));
        own = browser.get("/console/monitoring/beacon/beaconHomePg?type=oracle_beacon&target=bcn8").body();
        assertTrue(own, !own.contains("Out Of Sync"));
        // A beacon that watches only itself must still get a Monitored Targets page.
        assertTrue(own, browser.get(link(own, "Monitored Targets")).statusCode() == 200);
        String websites = browser.get(link(home, "Monitored Targets")).body();
        // w1 shows "Yes" for bcn1 because bcn1's row has participates_avail 'Y'.
        assertTrue(websites, websites.contains(">w1</a></td><td>Web Application</td><td>Yes</td>"));

        // The interactive Network Response event sends a GetMDReq to bcn1's agent; the stub's row
        // gives 42 as the average time.
        String ping = browser.post("/console/monitoring/beacon/beaconHomePage", "target", "bcn1", "type", "oracle_beacon",
                                   "interactive_values", "Network Response", "user_input", "db.example.com",
                                   "event", "interactive_event").body();
        assertTrue(ping, ping.contains("<td>db.example.com</td><td>42</td>"));
        assertTrue(agentRequests.toString(), agentRequests.toString().contains("db.example.com"));
        // A packet count that is not a number is refused with the error element.
        String refused = browser.post("/console/monitoring/beacon/beaconPing", "target", "bcn1", "type", "oracle_beacon",
                                      "hostname", "db.example.com", "numpackets", "many").body();
        assertTrue(refused, refused.contains("id=\"error\""));
    }

    /**
     * End-user performance: the web application's page performance leads to all its pages by
     * response time (their hits at the web cache; sorted by server or total time too), one in detail, filtered by name, and by web server; the table without a target is
     * refused. Every web application's pages lead to one's by period and order; its pages analyzed.
     */
    @Test
    public void endUserPerformance() throws Exception
    {
        ConsoleServer.Browser browser = console.signedOn();
        String perf = browser.get("/console/webapp/webappURLPerf?type=website&target=w1").body();
        // The path behind Show All URLs, kept for the name filter further down.
        String all = link(perf, "Show All URLs");
        String pages = browser.get(all).body();
        // Cart: 1 hit, 900.00; home: 2 hits, (300+500)/2 = 400.00.
        assertTrue(pages, pages.matches("(?s).*>/shop/cart</a></td><td><span>1</span></td><td><span>900.00<.*"));
        assertTrue(pages, pages.matches("(?s).*>/shop/home</a></td><td><span>2</span></td><td><span>400.00<.*"));
        String home = browser.get(link(pages, "/shop/home")).body();
        // The detail page also shows home's two raw totals, 300 and 500, next to each other.
        assertTrue(home, home.matches("(?s).*>/shop/home</a></td><td><span>2</span></td><td><span>400.00</span>.*<span>300</span>"
                                      + "</td><td><span>500</span>.*"));
        // The first chart (n = 0) must come back as an image: status 200, an image/gif content
        // type and a body that starts with the GIF8 signature.
        HttpResponse<String> history = chart(browser, home, 0);
        assertTrue(history.statusCode() + " " + history.headers() + history.body(), history.statusCode() == 200
                   && history.headers().firstValue("Content-Type").get().startsWith("image/gif") && history.body().startsWith("GIF8"));
        // showDetailsAll must give at least four charts, since index 3 is fetched.
        String charts = submit(browser, home, "chartForm", "chartDisplayChoice", "showDetailsAll").body();
        assertTrue(chart(browser, charts, 3).body().startsWith("GIF8"));
        // the application's overall response time (a View choice the page takes, though its list does not offer it)
        String overall = submit(browser, home, "chartForm", "chartDisplayChoice", "showMetrics").body();
        assertTrue(chart(browser, overall, 0).body().startsWith("GIF8"));
        // Sort by: the slowest server time, the most total time
        String served = submit(browser, pages, "choiceForm", "event", "changeChoiceType", "displayChoice", "showServTime").body();
        assertTrue(served, served.contains("Slowest Average Server Time : URL Metrics")
                   && served.contains("<option value=\"showServTime\" selected>") && served.contains(">/shop/home</a>"));
        String total = submit(browser, served, "choiceForm", "event", "changeChoiceType", "displayChoice", "showPerfTotalTime").body();
        // Most total time: cart's 900 is more than home's 300 + 500 = 800, so cart is listed
        // first.
        assertTrue(total, total.contains("Most Total Time : URL Metrics") && total.matches("(?s).*>/shop/cart</a>.*>/shop/home</a>.*"));
        String servers = browser.get(link(perf, "Web Server")).body();
        // 566.67 and 233.33 are the three hits' averages traced at the web cache rows above, with
        // 3 hits.
        assertTrue(servers, servers.contains("<td><span>h1:wc</span></td><td><span>566.67</span></td><td><span>233.33</span></td><td><span>3</span>"));
        // Only names that match /shop/h remain, so cart drops out.
        String filtered = browser.get(all + "?event=filter&filterName=/shop/h").body();
        assertTrue(filtered, filtered.contains(">/shop/home</a>") && !filtered.contains(">/shop/cart</a>"));
        // A table without a target shows a message and no URLs.
        String refused = browser.get("/console/monitoring/userPerfTable$objType=byUrl?event=doLoad").body();
        assertTrue(refused, refused.contains("class=\"message") && !refused.contains("/shop/"));

        String every = browser.get("/console/monitoring/userPerfWebsiteAll").body();
        assertTrue(every, every.contains("<option value=\"w1\">w1</option>") && every.contains("<option value=\"byWeek\">"));
        // w1 chosen for a week, by load: w1 comes back selected with home's 2 hits.
        String w1 = submit(browser, every, "choiceForm", "websiteChoice", "w1", "timeChoice", "byWeek", "displayChoice", "showLoad").body();
        assertTrue(w1, w1.matches("(?s).*<option value=\"w1\" selected.*>/shop/home</a></td><td><span>2</span>.*"));
        // its domains, the slowest and the most hit; those of a name filtered (least hits 2)
        String domains = browser.get(link(w1, "Domain Metrics")).body();
        assertTrue(domains, domains.matches("(?s).*>a.example.com</a></td><td><span>2</span>.*>b.example.org</a></td><td><span>1<.*"));
        // The drill choice webserverMet on transaction performance is expected to list the cache
        // target h1:wc.
        String drilled = submit(browser, browser.get("/console/webapp/webappTransPerf?type=website&target=w1").body(), "drillMetric",
                                "drillMetricDropDown", "webserverMet").body();
        assertTrue(drilled, drilled.contains("<td><span>h1:wc</span></td>"));
        // The filter form's action is relative, so it is posted under /console/monitoring/.
        String filter = browser.get(link(w1, "Apply Filter")).body();
        Matcher action = Pattern.compile("action=\"(userPerfTable[^\"]*)\"").matcher(filter);
        assertTrue(filter, action.find());
        // byInfix "shop" matches both URLs; a minimum of 2 hits drops cart's single hit.
        String example = browser.post("/console/monitoring/" + action.group(1), "filterName", "shop", "filterType", "byInfix",
                                      "filterMinHits", "2", "rowCount", "25", "event", "filter").body();
        assertTrue(example, example.contains(">/shop/home</a>") && !example.contains(">/shop/cart</a>"));

        // follow returns a response that is not a redirect unchanged; with no URL selected, the
        // analysis is refused.
        String none = follow(browser, submit(browser, perf, "analyzeForm")).body();
        assertTrue(none, none.contains("id=\"error\""));
        // row() finds the index of the endUserUrls row whose hidden comp1 field is /shop/home.
        String analysis = follow(browser, submit(browser, perf, "analyzeForm", "endUserUrls:selected",
                                                 row(perf, "endUserUrls", "comp1", "/shop/home"))).body();
        assertTrue(analysis, analysis.contains("/shop/home") && !analysis.contains("id=\"error\""));
    }

    /**
     * End users' hits: a web application's watched pages lead to one's details and its hits, the
     * slowest or the latest first.
     */
    @Test
    public void endUserHits() throws Exception
    {
        ConsoleServer.Browser browser = console.signedOn();
        String every = browser.get("/console/monitoring/userPerfWebsiteAll").body();
        // w1 for a day, by performance.
        String w1 = submit(browser, every, "choiceForm", "websiteChoice", "w1", "timeChoice", "byDay", "displayChoice", "showPerf").body();
        // Cuts the page at the watch list heading, so the match and the link below can only come
        // from that section.
        String watched = w1.substring(w1.indexOf("URL Watch List"));
        assertTrue(w1, watched.matches("(?s).*>/shop/home</a></td><td><span>2</span></td><td><span>400.00<.*"));
        String home = browser.get(link(watched, "/shop/home")).body();
        String slowest = browser.get(link(home, "25 Slowest Samples")).body();
        // Slowest first: the second domain's hit, 500 total and 200 server, before the first
        // domain's 300.
        assertTrue(slowest, slowest.matches("(?s).*<span>b.example.org</span></td><td><span>500</span></td><td><span>200</span>"
                                            + ".*<span>a.example.com</span></td><td><span>300</span>.*"));
        String latest = browser.get(link(slowest, "25 Most Recent Samples")).body();
        // Only /shop/home samples, so cart's URL must not show.
        assertTrue(latest, latest.contains("<span>a.example.com</span>") && !latest.contains("/shop/cart"));
    }

    /** An administrator without the view privilege on w1 gets none of its pages, a refresh (noUseCache) too. */
    @Test
    public void endUserPerformanceNoPrivilege() throws Exception
    {
        ConsoleServer.Browser sysman = console.signedOn();
        // The user admin flow takes three posts: add, finish with name and passwords, and finish
        // again on the review page; no grant on w1 is posted.
        String edit = submit(sysman, sysman.get("/console/admin/rep/userAdmin").body(), "userAdminForm", "event", "add").body();
        String review = submit(sysman, edit, "userForm", "event", "finish", "userName", "viewer5", "userPassword", "secret5",
                               "verifyPassword", "secret5").body();
        submit(sysman, review, "userForm", "event", "finish");
        // Fetched as sysman to get a valid Show All URLs path.
        String all = link(sysman.get("/console/webapp/webappURLPerf?type=website&target=w1").body(), "Show All URLs");
        ConsoleServer.Browser viewer = console.browser();
        viewer.signOn("viewer5", "secret5");
        // The new user must accept the license before the pages are served.
        viewer.post("/console/license", "event", "IAgree");
        // The replacement inserts "$noUseCache=noUseCache" before the first '?' or at the end,
        // with $0 putting back what matched: "/a?b" becomes "/a$noUseCache=noUseCache?b" and "/a"
        // becomes "/a$noUseCache=noUseCache".
        String refreshed = viewer.get(all.replaceFirst("\\?|$", "\\$noUseCache=noUseCache$0")).body();
        // The page itself is served, but no URL of w1 shows.
        assertTrue(refreshed, refreshed.contains("End-User Application Response Time") && !refreshed.contains("/shop/"));
    }

    /**
     * A web application's watch list from its administration: a page added (an empty URL refused),
     * then deleted.
     */
    @Test
    public void watchList() throws Exception
    {
        try (Connection c = repository(); Statement s = c.createStatement())
        {
            // w9 has a home page URL and no members.
            s.execute("INSERT INTO mgmt_targets (target_guid, target_name, target_type, type_meta_ver, type_display_name, host_name) "
                      + "VALUES (HASH('MD5', 'website;w9'), 'w9', 'website', '1.0', 'Web Application', 'h9')");
            s.execute("INSERT INTO mgmt_target_properties (target_guid, property_name, property_value) VALUES "
                      + "(HASH('MD5', 'website;w9'), 'homepageUrl', 'http://shop.example.com')");
        }
        ConsoleServer.Browser browser = console.signedOn();
        // a web application without components: its Components page, with none
        HttpResponse<String> none = browser.get("/console/webapp/webappComponents?type=website&target=w9");
        assertTrue(none.body(), none.statusCode() == 200 && none.body().contains("<h1>Web Application: w9</h1>"));
        String admin = browser.get("/console/webapp/webappAdministration?type=website&target=w9").body();
        String list = browser.get(link(admin, "Manage Watch List")).body();
        String add = follow(browser, submit(browser, list, "watchListForm", "event", "add")).body();
        // An empty URL is refused with a message, and Cart is not listed.
        String refused = follow(browser, submit(browser, add, "watchListItemForm", "event", "save", "WLIName", "Cart", "WLIUrl", "")).body();
        assertTrue(refused, refused.contains("class=\"message") && !refused.contains(">Cart</a>"));
        // Posted again from the same add page, now with a URL; the list shows Cart and its URL.
        list = follow(browser, submit(browser, add, "watchListItemForm", "event", "save", "WLIName", "Cart", "WLIUrl", "/shop/cart")).body();
        assertTrue(list, list.matches("(?s).*>Cart</a>.*<td><span>/shop/cart</span></td>.*"));
        // Row 0 is selected for deletion; the warning page's deleteForm confirms it.
        String warn = follow(browser, submit(browser, list, "watchListForm", "event", "delete", "WatchListTable:selected", "0")).body();
        list = follow(browser, submit(browser, warn, "deleteForm", "event", "Yes")).body();
        assertTrue(list, !list.contains(">Cart</a>"));
    }

    /**
     * A web application's regions from its administration: one without a domain is refused, one
     * with a domain and a subnet kept.
     */
    @Test
    public void regions() throws Exception
    {
        try (Connection c = repository(); Statement s = c.createStatement())
        {
            s.execute("INSERT INTO mgmt_targets (target_guid, target_name, target_type, type_meta_ver, type_display_name, host_name) "
                      + "VALUES (HASH('MD5', 'website;w10'), 'w10', 'website', '1.0', 'Web Application', 'h10')");
        }
        ConsoleServer.Browser browser = console.signedOn();
        String admin = browser.get("/console/webapp/webappAdministration?type=website&target=w10").body();
        String list = browser.get(link(admin, "Manage Regions")).body();
        String add = follow(browser, submit(browser, list, "regionForm", "event", "add")).body();
        // A region with a name and no domain or subnet is refused.
        String refused = follow(browser, submit(browser, add, "regionDetailForm", "event", "save", "RegionName", "East")).body();
        assertTrue(refused, refused.contains("class=\"message"));
        // addRow keeps the name and the first element and adds a second row; element 1 is filled
        // on save with a subnet.
        String more = follow(browser, submit(browser, add, "regionDetailForm", "event", "addRow", "RegionName", "East",
                                             "RegionDetailTable:RegionElement:0", "example.com")).body();
        list = follow(browser, submit(browser, more, "regionDetailForm", "event", "save", "RegionDetailTable:RegionElement:1", "10.1")).body();
        // Either order of the two elements is accepted.
        assertTrue(list, list.matches("(?s).*<span>East</span>.*<span>(example.com, 10.1|10.1, example.com)</span>.*"));
    }

    /**
     * The web applications' administration: a new one (its name checked: an empty one is refused),
     * its components chosen by type, its agent among theirs; it goes to the agent, and is viewed,
     * edited (a component less, a proxy) and removed.
     */
    @Test
    public void webApplicationAdministration() throws Exception
    {
        ConsoleServer.Browser browser = console.signedOn();
        // The stub's agent URL, offered as the monitoring agent because h1 and h1:oc4j carry it.
        String emd = "http://127.0.0.1:" + agent.getAddress().getPort() + "/emd/main";
        try (Connection c = repository(); Statement s = c.createStatement())
        {
            s.execute("UPDATE mgmt_targets SET emd_url = '" + emd + "' WHERE target_name IN ('h1', 'h1:oc4j')");
        }
        String main = browser.get("/console/webapp/admin/websiteMain").body();
        assertTrue(main, main.contains(">w1</a>"));
        String page = submit(browser, main, "websiteForm", "event", "create").body();
        // Step 2 without a target name is refused.
        String empty = submit(browser, page, "websiteForm", "event", "goto", "value", "2", "homepageUrlId", "http://shop.example.com/").body();
        assertTrue(empty, empty.contains("Target name is invalid."));
        page = submit(browser, empty, "websiteForm", "event", "goto", "value", "2", "WebsiteTargetNameId", "shop",
                      "homepageUrlId", "http://shop.example.com/").body();
        // Go with type oc4j lists the candidates as "name|type".
        page = submit(browser, page, "websiteForm", "event", "Go", "itemTypeChoice", "oc4j").body();
        assertTrue(page, page.contains("h1:oc4j|oc4j"));
        // The chosen items are "name|type" entries, each ended by ';': the OC4J container and the
        // host.
        page = submit(browser, page, "websiteForm", "event", "goto", "value", "3", "selectTarget:trailing:items",
                      "h1:oc4j|oc4j;h1|host;").body();
        // The agent choices carry "|" followed by the agent URL.
        assertTrue(page, page.contains("|" + emd));
        page = submit(browser, page, "websiteForm", "event", "goto", "value", "4", "MonitoringHost:selected", "0").body();
        assertTrue(page, page.contains("http://shop.example.com/") && page.contains(">h1:oc4j<") && page.contains(emd));
        String done = submit(browser, page, "websiteForm", "event", "finish").body();
        // finish leaves the Summary page, and the stub must have logged a SaveTargetReq naming
        // shop.
        assertTrue(done, !done.contains("Create Web Application: Summary"));
        assertTrue(agentRequests.toString(), agentRequests.toString().matches("(?s).*<SaveTargetReq.*shop.*"));

        main = browser.get("/console/webapp/admin/websiteMain").body();
        String view = browser.get(link(main, "shop")).body();
        // The host's row markup: present after create, gone after the edit.
        String host = "<span>h1</span></td><td><span>host</span>";
        assertTrue(view, view.contains("http://shop.example.com/") && view.contains(">h1:oc4j<") && view.contains(host));
        String admin = browser.get("/console/webapp/webappAdministration?type=website&target=shop").body();
        page = follow(browser, browser.get(link(admin, "Edit Web Application Properties"))).body();
        // The edit passes through the same steps: a proxy on step 2, only the OC4J container on
        // step 3, then step 4 and finish.
        page = submit(browser, page, "websiteForm", "event", "goto", "value", "2", "proxyHostId", "proxy.example.com").body();
        page = submit(browser, page, "websiteForm", "event", "goto", "value", "3", "selectTarget:trailing:items", "h1:oc4j|oc4j;").body();
        page = submit(browser, page, "websiteForm", "event", "goto", "value", "4").body();
        done = submit(browser, page, "websiteForm", "event", "finish").body();
        assertTrue(done, done.contains("Web Application: shop"));
        view = browser.get(link(browser.get("/console/webapp/admin/websiteMain").body(), "shop")).body();
        assertTrue(view, view.contains("proxy.example.com") && view.contains(">h1:oc4j<") && !view.contains(host));

        main = browser.get("/console/webapp/admin/websiteMain").body();
        // The row index of shop, found through its hidden WebsiteTargetNameId, selects it for
        // removal; removeForm confirms it.
        String confirm = submit(browser, main, "websiteForm", "event", "remove", "WebsiteTargetTable:selected",
                                row(main, "WebsiteTargetTable", "WebsiteTargetNameId", "shop")).body();
        String removed = submit(browser, confirm, "removeForm").body();
        assertTrue(removed, removed.contains("class=\"info\""));
        main = browser.get("/console/webapp/admin/websiteMain").body();
        assertTrue(main, main.contains(">w1</a>") && !main.contains(">shop</a>"));
    }

    /**
     * A transaction's data: from the web application's transaction performance, its response by
     * beacon (averages) over a period; a most value drops a beacon, a least value that is no
     * number is left out.
     */
    @Test
    public void transactionData() throws Exception
    {
        ConsoleServer.Browser browser = console.signedOn();
        try (Connection c = repository(); Statement s = c.createStatement())
        {
            // avg_response_time raw rows: k1 (home at bcn1) 100 two hours ago and 140 one hour
            // ago, averaging 120.00; k2 (home at bcn2) 300 ninety minutes ago.
            s.execute("INSERT INTO mgmt_metrics_raw (target_guid, metric_guid, key_value, collection_timestamp, \"VALUE\") "
                      + "SELECT HASH('MD5', 'website;w1'), m.metric_guid, v.k, DATEADD('MINUTE', -v.t, CURRENT_TIMESTAMP), v.x "
                      + "FROM mgmt_metrics m JOIN (VALUES ('k1', 120, 100), ('k1', 60, 140), ('k2', 90, 300)) v (k, t, x) "
                      + "ON m.metric_column = 'avg_response_time' WHERE m.target_type = 'website' AND m.metric_name = 'http_response'");
        }
        String perf = browser.get("/console/webapp/webappTransPerf?type=website&target=w1").body();
        // The data link whose query has staticAxis=txn.
        Matcher m = Pattern.compile("href=\"/em(/console/monitoring/website/txnDataDisplay[^\"]*staticAxis=txn[^\"]*)\"").matcher(perf);
        assertTrue(perf, m.find());
        String data = browser.get(m.group(1).replace("&amp;", "&")).body();
        assertTrue(data, data.contains("home"));
        // All beacons over 24 hours, with empty date filters.
        String all = submit(browser, data, "txnData", "bcnId", "all", "metCol", "avg_response_time", "period", "p24h",
                            "minDateFilter", "", "maxDateFilter", "").body();
        assertTrue(all, all.matches("(?s).*<table id=\"average\".*>bcn1</td><td>120.00<.*>bcn2</td><td>300.00<.*"));
        // maxFilter 200 drops bcn2's 300; minFilter "many" is not a number and is left out, so
        // bcn1's 120.00 stays.
        String most = submit(browser, all, "txnData", "bcnId", "all", "metCol", "avg_response_time", "period", "p24h",
                             "maxFilter", "200", "minFilter", "many", "minDateFilter", "", "maxDateFilter", "").body();
        assertTrue(most, most.contains(">bcn1</td><td>120.00<") && !most.contains(">bcn2</td><td>300.00<"));
    }

    /**
     * A beacon's own transactions: added on its administration page (a URL one, its name checked,
     * and a host one, tried at the agent first), pushed to its agent, shown with their current values on its performance
     * page (a value leads to its data) and removed after the question.
     */
    @Test
    public void beaconTransactions() throws Exception
    {
        ConsoleServer.Browser browser = console.signedOn();
        // The query shared by bcn1's pages.
        String bcn = "?type=oracle_beacon&target=bcn1";
        String admin = browser.get("/console/monitoring/beacon/beaconAdminPage" + bcn).body();
        // The add link whose path contains URLtransaction.
        Matcher add = Pattern.compile("href=\"/em([^\"]*URLtransaction[^\"]*)\"").matcher(admin);
        assertTrue(admin, add.find());
        String form = browser.get(add.group(1).replace("&amp;", "&")).body();
        // Without a transaction name the form is refused.
        String unnamed = submit(browser, form, "txnForm", "url", "http://shop.example.com/store").body();
        assertTrue(unnamed, unnamed.contains("id=\"error\""));
        // Named store, it is saved and pushed; the log holds its URL.
        admin = submit(browser, form, "txnForm", "transactionName", "store", "url", "http://shop.example.com/store").body();
        assertTrue(admin, admin.contains(">store<"));
        assertTrue(agentRequests.toString(), agentRequests.toString().contains("shop.example.com/store"));
        add = Pattern.compile("href=\"/em([^\"]*IPtransaction[^\"]*)\"").matcher(admin);
        assertTrue(admin, add.find());
        // a host transaction tried at the beacon's agent before it is saved, OK back to its page
        String ipForm = browser.get(add.group(1).replace("&amp;", "&")).body();
        // event_ping tries the host at bcn1's agent, whose GetMDReq answer gives 42.
        String tried = submit(browser, ipForm, "txnForm", "transactionName", "db", "ipAddress", "db.example.com",
                              "event", "event_ping").body();
        assertTrue(tried, tried.contains("<td>db.example.com</td><td>42</td>"));
        // okForm returns to the form with the address kept.
        String back = submit(browser, tried, "okForm").body();
        assertTrue(back, back.contains("name=\"ipAddress\" value=\"db.example.com\""));
        // Posted from the first form page to save the host transaction.
        admin = submit(browser, ipForm, "txnForm", "transactionName", "db", "ipAddress", "db.example.com").body();
        assertTrue(admin, admin.contains(">store<") && admin.contains(">db<"));

        try (Connection c = repository(); Statement s = c.createStatement())
        {
            // bcn1's current values, keyed by transaction name: store with average 75 and status
            // 1, db with ping average 12 and host_status 1.
            s.execute("INSERT INTO mgmt_current_metrics (target_guid, metric_guid, key_value, collection_timestamp, \"VALUE\") "
                      + "SELECT HASH('MD5', 'oracle_beacon;bcn1'), m.metric_guid, v.k, CURRENT_TIMESTAMP, v.x FROM mgmt_metrics m "
                      + "JOIN (VALUES ('store', 'http_response', 'avg_response_time', 75), ('store', 'http_response', 'status', 1), "
                      + "('db', 'ping', 'avg', 12), ('db', 'ping', 'host_status', 1)) v (k, n, c, x) ON m.metric_name = v.n "
                      + "AND m.metric_column = v.c WHERE m.target_type = 'oracle_beacon'");
        }
        String perf = browser.get("/console/monitoring/beacon/beaconPerfPage" + bcn).body();
        assertTrue(perf, perf.matches("(?s).*<table id=\"BeaconHTTPTable\".*>store<.*>75.0<.*<table id=\"BeaconPingTable\".*>db<.*>12.0<.*"));
        // The 75.0 value is a link to the transaction's data page, which shows 75 as current.
        Matcher value = Pattern.compile("<a href=\"/em([^\"]*txnDataDisplay[^\"]*)\">75.0<").matcher(perf);
        assertTrue(perf, value.find());
        String data = browser.get(value.group(1).replace("&amp;", "&")).body();
        assertTrue(data, data.matches("(?s).*<table id=\"current\".*>store<.*>75<.*"));

        // rowOf gives store's selection number; deleteConfirmation asks first, and deleteForm
        // confirms.
        String confirm = submit(browser, admin, "BeaconHTTPTable", "event", "deleteConfirmation", "BeaconHTTPTable:selected",
                                rowOf(admin, "BeaconHTTPTable", "store")).body();
        assertTrue(confirm, confirm.contains("id=\"info\""));
        admin = submit(browser, confirm, "deleteForm").body();
        assertTrue(admin, !admin.contains(">store<") && admin.contains(">db<"));
    }

    /**
     * End-to-end tracing: a transaction's playback (a host program: its post as it sends it) gives
     * its pages' browser times and where their trace is; the application server (this test's, a
     * host) wants a sign-on, a wrong password is asked again; its trace (a servlet calling a bean)
     * is fetched and shown by page, its servlets in detail, a servlet's calls, a page's tree; the
     * same trace uploaded as a file.
     */
    @Test
    public void endToEndTrace() throws Exception
    {
        // One trace, E1, whose requests fill the %s.
        String trace = "<TraceDataSet><transtrace><trace name=\"E1\">%s</trace></transtrace></TraceDataSet>";
        // Ten arguments: URI, trace context, request begin, servlet start, servlet name, bean
        // start, bean stop, servlet stop, servlet name, request end.
        String request = "<REQUEST><PROPERTY name=\"URI\">%s</PROPERTY><PROPERTY name=\"Oracle-TraceContext\">%s</PROPERTY>"
            + "<EVENT action=\"RequestBegin\" time=\"%d\"/><EVENT action=\"PhaseStart\" time=\"%d\" sensor=\"wrapper\" "
            + "noun=\"%s\" type=\"OC4J_SERVLET\"/><EVENT action=\"PhaseStart\" time=\"%d\" sensor=\"wrapper\" noun=\"CartBean\" "
            + "type=\"OC4J_EJB\"/><EVENT action=\"PhaseStop\" time=\"%d\" sensor=\"wrapper\" noun=\"CartBean\" type=\"OC4J_EJB\"/>"
            + "<EVENT action=\"PhaseStop\" time=\"%d\" sensor=\"wrapper\" noun=\"%s\" type=\"OC4J_SERVLET\"/>"
            + "<EVENT action=\"RequestEnd\" time=\"%d\"/></REQUEST>";
        HttpServer ias = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String base = "http://127.0.0.1:" + ias.getAddress().getPort() + "/";
        // Cart: request 1000 to 1100 = 100, bean 1020 to 1070 = 50. Pay: 2000 to 2050 = 50, bean
        // 2010 to 2030 = 20. So server time 150 and bean time 70; PayServlet runs 2005 to 2040 =
        // 35 total, 35 - 20 = 15 its own.
        String xml = String.format(trace, String.format(request, base + "shop/cart", "T1", 1000, 1010, "CartServlet", 1020, 1070,
                                                        1090, "CartServlet", 1100)
                                          + String.format(request, base + "shop/pay", "T2", 2000, 2005, "PayServlet", 2010, 2030,
                                                          2040, "PayServlet", 2050));
        ias.createContext("/transtrace/ProtectedSpy", ex -> {
            byte[] out = xml.getBytes("UTF-8");
            // The only header accepted is Basic with the expected user and password, compared as a
            // whole string.
            String basic = "Basic " + java.util.Base64.getEncoder().encodeToString("ias_admin:welcome1".getBytes("UTF-8"));
            if (!basic.equals(ex.getRequestHeaders().getFirst("Authorization")))
            {
                ex.getResponseHeaders().add("WWW-Authenticate", "Basic realm=\"iAS\"");
                // -1 sends the 401 with no body, asking for sign-on in the given realm.
                ex.sendResponseHeaders(401, -1);
            }
            else
            {
                ex.sendResponseHeaders(200, out.length);
                ex.getResponseBody().write(out);
            }
            ex.close();
        });
        ias.start();
        try
        {
            ConsoleServer.Browser browser = console.signedOn();
            // Name/value pairs as the player sends them: two steps with browser times 120 and 80,
            // trace contexts T1 and T2 matching the requests, and ecid E1 naming the trace.
            String[] played = { "src", "trc", "error", "0", "name", "checkout", "nsteps", "2", "url0", base + "shop/cart", "rt0", "120",
                                "mod0", "1", "rm0", "1", "trc0", "T1", "url1", base + "shop/pay", "rt1", "80", "mod1", "1", "rm1", "1",
                                "trc1", "T2", "ecid", "E1", "njsid", "1", "fj0", "S1", "bu0", base, "target", "w1", "type", "website" };
            StringBuilder post = new StringBuilder();
            // Each value is URL-encoded, so ':' and '/' in URLs become %3A and %2F, and the pairs
            // are joined with '&'.
            for (int i = 0; i < played.length; i += 2)
                post.append(i > 0 ? "&" : "").append(played[i]).append('=').append(java.net.URLEncoder.encode(played[i + 1], "UTF-8"));
            // The posted results stop at a sign-on form for the application server's realm.
            String login = browser.post("/console/webapp/e2e/trace/postresults?target=w1&type=website", "pbPostData", post.toString()).body();
            // The wrong password brings back the error and the form.
            String wrong = submit(browser, login, "loginForm", "realm0", "iAS", "username0", "ias_admin", "password0", "nope").body();
            assertTrue(wrong, wrong.contains("id=\"error\"") && wrong.contains("loginForm"));
            String results = submit(browser, wrong, "loginForm", "realm0", "iAS", "username0", "ias_admin", "password0", "welcome1").body();
            // 150 and 70 are the server and bean totals traced above.
            assertTrue(results, results.contains("<dd class=\"TotalServerTime\">150</dd>") && results.contains("shop/pay")
                       && results.contains("<dd class=\"TotalEJBTime\">70</dd>"));
            Matcher servlets = Pattern.compile("<dd class=\"SvltDetailsLink\"><a href=\"/em([^\"]*)\"").matcher(results);
            assertTrue(results, servlets.find());
            String details = browser.get(servlets.group(1).replace("&amp;", "&")).body();
            assertTrue(details, details.contains("CartServlet") && details.contains("PayServlet"));
            // The link's text is the stack URL itself; rowIndex 0 is CartServlet, so PayServlet
            // must not show.
            String stack = browser.get(link(details, "/em/console/webapp/e2e/trace/traceNodeStack?ecid=E1&amp;rowIndex=0"
                                                     + "&amp;drillDownSrc=txn&amp;j2eecomp=svltjsp%5Fdetail&amp;type=website&amp;"
                                                     + "txnName=checkout&amp;target=w1&amp;ctxType=Web%20Applications")).body();
            assertTrue(stack, stack.contains("CartServlet") && stack.contains("CartBean") && !stack.contains("PayServlet"));
            // urlIndex 1 is the pay request: Node=15 and Total=35 as traced above.
            String tree = browser.get("/console/webapp/e2e/trace/tracetree?ecid=E1&urlIndex=1").body();
            assertTrue(tree, tree.matches("(?s).*PayServlet; OC4J_SERVLET; Node=15;Total=35;.*"));

            // the same trace as a file (webapp/e2e/trace/testdataupload), with the playback's values
            java.net.http.HttpClient client = java.net.http.HttpClient.newBuilder().cookieHandler(new java.net.CookieManager()).build();
            for (String[] form : new String[][] { { "/console/logon", "userName=SYSMAN&userPassword=" + ConsoleServer.SYSMAN_PASSWORD },
                                                  { "/console/license", "event=IAgree" } })
                client.send(java.net.http.HttpRequest.newBuilder(URI.create(console.url + form[0]))
                            .header("Content-Type", "application/x-www-form-urlencoded")
                            .POST(java.net.http.HttpRequest.BodyPublishers.ofString(form[1])).build(), HttpResponse.BodyHandlers.discarding());
            StringBuilder body = new StringBuilder();
            // Boundary "b"; every played field is one part, the trace file the last, then the
            // closing "--b--".
            for (int i = 0; i < played.length; i += 2)
                body.append("--b\r\nContent-Disposition: form-data; name=\"" + played[i] + "\"\r\n\r\n" + played[i + 1] + "\r\n");
            body.append("--b\r\nContent-Disposition: form-data; name=\"traceDataFile\"; filename=\"trace.xml\"\r\n\r\n" + xml + "\r\n--b--\r\n");
            String uploaded = client.send(java.net.http.HttpRequest.newBuilder(URI.create(console.url
                + "/console/webapp/e2e/trace/testdataupload?target=w1&type=website")).header("Content-Type", "multipart/form-data; boundary=b")
                .POST(java.net.http.HttpRequest.BodyPublishers.ofString(body.toString())).build(), HttpResponse.BodyHandlers.ofString()).body();
            // The same 150 as from the fetched trace.
            assertTrue(uploaded, uploaded.contains("<dd class=\"TotalServerTime\">150</dd>"));
        }
        finally
        {
            ias.stop(0);
        }
    }

    /**
     * A trace (uploaded as a file) of a page that opens two connections to one data source, with
     * no schema recorded: its JDBC details list the data source.
     */
    @Test
    public void traceJdbcDetails() throws Exception
    {
        // %1$s is the connection's name, %2$d its start (used twice) and %3$d its stop; each
        // connection gives a URL state update, then a phase start and stop.
        String conn = "<EVENT action=\"StateUpdate\" time=\"%2$d\" sensor=\"JDBC_Connection_Url\" noun=\"%1$s\" "
            + "type=\"JDBC_CONNECTION\">jdbc:oracle:thin:@db:1521:orcl</EVENT><EVENT action=\"PhaseStart\" time=\"%2$d\" "
            + "sensor=\"wrapper\" noun=\"%1$s\" type=\"JDBC_CONNECTION\"/><EVENT action=\"PhaseStop\" time=\"%3$d\" "
            + "sensor=\"wrapper\" noun=\"%1$s\" type=\"JDBC_CONNECTION\"/>";
        // One request with two connections, c1 and c2, each 10 long, and no schema event.
        String xml = "<TraceDataSet><transtrace><trace name=\"E2\"><REQUEST><PROPERTY name=\"URI\">http://shop/cart</PROPERTY>"
            + "<PROPERTY name=\"Oracle-TraceContext\">T1</PROPERTY><EVENT action=\"RequestBegin\" time=\"1000\"/><EVENT "
            + "action=\"PhaseStart\" time=\"1010\" sensor=\"wrapper\" noun=\"CartServlet\" type=\"OC4J_SERVLET\"/>"
            + String.format(conn, "c1", 1020, 1030) + String.format(conn, "c2", 1040, 1050) + "<EVENT action=\"PhaseStop\" time=\"1090\" "
            + "sensor=\"wrapper\" noun=\"CartServlet\" type=\"OC4J_SERVLET\"/><EVENT action=\"RequestEnd\" time=\"1100\"/>"
            + "</REQUEST></trace></transtrace></TraceDataSet>";
        String[] played = { "src", "trc", "error", "0", "name", "checkout", "nsteps", "1", "url0", "http://shop/cart", "rt0", "120",
                            "mod0", "1", "rm0", "1", "trc0", "T1", "ecid", "E2", "njsid", "1", "fj0", "S1", "bu0", "http://shop/",
                            "target", "w1", "type", "website" };
        // Its own client, signed on like endToEndTrace's, because the upload is multipart.
        java.net.http.HttpClient client = java.net.http.HttpClient.newBuilder().cookieHandler(new java.net.CookieManager()).build();
        for (String[] form : new String[][] { { "/console/logon", "userName=SYSMAN&userPassword=" + ConsoleServer.SYSMAN_PASSWORD },
                                              { "/console/license", "event=IAgree" } })
            client.send(java.net.http.HttpRequest.newBuilder(URI.create(console.url + form[0]))
                        .header("Content-Type", "application/x-www-form-urlencoded")
                        .POST(java.net.http.HttpRequest.BodyPublishers.ofString(form[1])).build(), HttpResponse.BodyHandlers.discarding());
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < played.length; i += 2)
            body.append("--b\r\nContent-Disposition: form-data; name=\"" + played[i] + "\"\r\n\r\n" + played[i + 1] + "\r\n");
        body.append("--b\r\nContent-Disposition: form-data; name=\"traceDataFile\"; filename=\"trace.xml\"\r\n\r\n" + xml + "\r\n--b--\r\n");
        String uploaded = client.send(java.net.http.HttpRequest.newBuilder(URI.create(console.url
            + "/console/webapp/e2e/trace/testdataupload?target=w1&type=website")).header("Content-Type", "multipart/form-data; boundary=b")
            .POST(java.net.http.HttpRequest.BodyPublishers.ofString(body.toString())).build(), HttpResponse.BodyHandlers.ofString()).body();
        // The JDBC details link from the uploaded results.
        Matcher jdbc = Pattern.compile("<dd class=\"JdbcDetailsLink\"><a href=\"/em([^\"]*)\"").matcher(uploaded);
        assertTrue(uploaded, jdbc.find());
        // Fetched with the same client so its session cookie goes along.
        String details = client.send(java.net.http.HttpRequest.newBuilder(URI.create(console.url + jdbc.group(1).replace("&amp;", "&")))
            .build(), HttpResponse.BodyHandlers.ofString()).body();
        assertTrue(details, details.contains("jdbc:oracle:thin:@db:1521:orcl"));
    }

    /** A trace (uploaded as a file) whose statement, executed then fetched, has a noun without a "/": its times are counted. */
    @Test
    public void traceOfAStatementNamedWithoutAPath() throws Exception
    {
        // %d, %s and %d take arguments one to three, and the explicit %2$s does not advance them,
        // so the stop time is the third argument and both events share the second as sensor.
        String stmt = "<EVENT action=\"PhaseStart\" time=\"%d\" sensor=\"%s\" noun=\"STATEMENT_1\" type=\"JDBC_STATEMENT\"/>"
            + "<EVENT action=\"PhaseStop\" time=\"%d\" sensor=\"%2$s\" noun=\"STATEMENT_1\" type=\"JDBC_STATEMENT\"/>";
        String xml = "<TraceDataSet><transtrace><trace name=\"E3\"><REQUEST><PROPERTY name=\"URI\">http://shop/cart</PROPERTY>"
            + "<PROPERTY name=\"Oracle-TraceContext\">T1</PROPERTY><EVENT action=\"RequestBegin\" time=\"1000\"/><EVENT "
            + "action=\"PhaseStart\" time=\"1010\" sensor=\"wrapper\" noun=\"CartServlet\" type=\"OC4J_SERVLET\"/>"
            + String.format(stmt, 1020, "Execute", 1030) + String.format(stmt, 1040, "Fetch", 1060) + "<EVENT action=\"PhaseStop\" "
            + "time=\"1090\" sensor=\"wrapper\" noun=\"CartServlet\" type=\"OC4J_SERVLET\"/><EVENT action=\"RequestEnd\" time=\"1100\"/>"
            + "</REQUEST></trace></transtrace></TraceDataSet>";
        String[] played = { "src", "trc", "error", "0", "name", "checkout", "nsteps", "1", "url0", "http://shop/cart", "rt0", "120",
                            "mod0", "1", "rm0", "1", "trc0", "T1", "ecid", "E3", "njsid", "1", "fj0", "S1", "bu0", "http://shop/",
                            "target", "w1", "type", "website" };
        java.net.http.HttpClient client = java.net.http.HttpClient.newBuilder().cookieHandler(new java.net.CookieManager()).build();
        for (String[] form : new String[][] { { "/console/logon", "userName=SYSMAN&userPassword=" + ConsoleServer.SYSMAN_PASSWORD },
                                              { "/console/license", "event=IAgree" } })
            client.send(java.net.http.HttpRequest.newBuilder(URI.create(console.url + form[0]))
                        .header("Content-Type", "application/x-www-form-urlencoded")
                        .POST(java.net.http.HttpRequest.BodyPublishers.ofString(form[1])).build(), HttpResponse.BodyHandlers.discarding());
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < played.length; i += 2)
            body.append("--b\r\nContent-Disposition: form-data; name=\"" + played[i] + "\"\r\n\r\n" + played[i + 1] + "\r\n");
        body.append("--b\r\nContent-Disposition: form-data; name=\"traceDataFile\"; filename=\"trace.xml\"\r\n\r\n" + xml + "\r\n--b--\r\n");
        String uploaded = client.send(java.net.http.HttpRequest.newBuilder(URI.create(console.url
            + "/console/webapp/e2e/trace/testdataupload?target=w1&type=website")).header("Content-Type", "multipart/form-data; boundary=b")
            .POST(java.net.http.HttpRequest.BodyPublishers.ofString(body.toString())).build(), HttpResponse.BodyHandlers.ofString()).body();
        // The total must be 30, with no error message.
        assertTrue(uploaded, uploaded.contains("<dd class=\"TotalJDBCTime\">30</dd>") && !uploaded.contains("ErrorMessage"));
    }

    /**
     * Playback: a transaction is viewed; one chosen in Manage Transactions is played (none chosen is refused); the
     * player (a host program: its requests as it sends them) reads its steps and posts its pages'
     * browser times, shown with their average and maximum.
     */
    @Test
    public void playback() throws Exception
    {
        ConsoleServer.Browser browser = console.signedOn();
        try (Connection c = repository(); Statement s = c.createStatement())
        {
            // MERGE with KEY inserts or replaces, so D1 ends with one step and these two
            // thresholds whatever other tests left.
            s.execute("MERGE INTO mgmt_bcn_txn_http (txn_guid, step, request_mode, url, method, anchor_hint) KEY (txn_guid, step) "
                      + "VALUES (X'D1', 1, 1, 'http://shop/home', 'G', 'N')");
            s.execute("MERGE INTO mgmt_bcn_threshold (txn_guid, metric_name, metric_column, warning_threshold, warning_operator, "
                      + "critical_threshold, critical_operator) KEY (txn_guid, metric_column) VALUES (X'D1', 'http_response', "
                      + "'avg_response_time', '2000', 0, '4000', 0), (X'D1', 'http_response', 'max_response_time', '3000', 0, '6000', 0)");
        }
        String txns = "/console/monitoring/website/txn/manageTransactions";
        // The list loaded with doLoad, then the view through the link named home.
        String view = browser.get(link(browser.post(txns, "target", "w1", "type", "website", "event", "doLoad").body(), "home")).body();
        // The average's critical threshold of 4000 is expected in seconds, as 4.0.
        assertTrue(view, view.contains("http://shop/home") && view.contains("4.0"));
        // With no transaction chosen, play is refused and no GetURL shows.
        String none = browser.post(txns, "target", "w1", "type", "website", "event", "pbEvent").body();
        assertTrue(none, none.contains("id=\"error\"") && !none.contains("GetURL"));
        String show = browser.post(txns, "target", "w1", "type", "website", "event", "pbEvent", "TransactionsTable:selected", "0",
                                   "TransactionsTable:TblForm:0", "D1").body();
        // GetURL and PostURL are absolute; group 1 keeps the path after "/em".
        Matcher get = Pattern.compile("class=\"GetURL\">http://[^/]*/em([^<]*)<").matcher(show);
        Matcher post = Pattern.compile("class=\"PostURL\">http://[^/]*/em([^<]*)<").matcher(show);
        assertTrue(show, get.find() && post.find());
        // txnId is appended straight onto the GetURL's path.
        String steps = browser.get(get.group(1).replace("&amp;", "&") + "txnId=D1").body();
        assertTrue(steps, steps.contains("home") && steps.contains("http://shop/home"));
        // Two steps of 120 and 80: the maximum is 120 and the average (120+80)/2 = 100; the second
        // URL shows shortened to ".../cart".
        String results = browser.post(post.group(1).replace("&amp;", "&") + "&target=w1&type=website", "pbPostData", "error=0&name=home&nsteps=2"
            + "&url0=http%3A%2F%2Fshop%2Fhome&rt0=120&mod0=1&rm0=1&url1=http%3A%2F%2Fshop%2Fcart&rt1=80&mod1=1&rm1=1").body();
        assertTrue(results, results.contains(".../cart</td><td>80</td>") && results.contains("<dd class=\"MaxRespTime\">120")
                   && results.contains("<dd class=\"AvgRespTime\">100"));
    }

    /**
     * Availability: the web application's administration leads to the beacons and transaction that
     * define its availability; none chosen is refused; one beacon and a transaction chosen are kept.
     */
    @Test
    public void availability() throws Exception
    {
        ConsoleServer.Browser browser = console.signedOn();
        String admin = browser.get("/console/webapp/webappAdministration?type=website&target=w1").body();
        String define = browser.get(link(admin, "Define Availability")).body();
        java.util.List<String> boxes = new java.util.ArrayList<String>();
        // Each checkbox name is paired with "", so submitting these pairs unticks every box.
        for (Matcher m = Pattern.compile("name=\"(availabilityTable:checkBox\\d+:\\d+)\"").matcher(define); m.find();)
            boxes.addAll(java.util.Arrays.asList(m.group(1), ""));
        String[] none = boxes.toArray(new String[0]);
        String refused = submit(browser, define, "availabilityForm", none).body();
        assertTrue(refused, refused.contains("id=\"error\""));
        String txn = row(define, "TransactionTable", "TblForm", "D1");
        // (?s).* on both sides reduces the page to the checkbox name in bcn1's row.
        String bcn1 = define.replaceAll("(?s).*name=\"(availabilityTable:checkBox\\d+:\\d+)\"[^>]*>bcn1<.*", "$1");
        // with() appends bcn1's "on" after its empty entry; in submit's LinkedHashMap the later
        // put wins, so only bcn1's box is on, with D1's row selected.
        submit(browser, define, "availabilityForm", with(none, bcn1, "on", "TransactionTable:selected", txn));
        try (Connection c = repository(); Statement s = c.createStatement();
             java.sql.ResultSet r = s.executeQuery("SELECT t.target_name FROM mgmt_bcn_target b JOIN mgmt_targets t "
                                                   + "ON t.target_guid = b.beacon_target_guid WHERE b.target_guid = HASH('MD5', 'website;w1') "
                                                   + "AND b.participates_avail = 'Y'"))
        {
            // Exactly one participating beacon, bcn1.
            assertTrue(r.next() && r.getString(1).equals("bcn1") && !r.next());
        }
    }

    /**
     * A URL's component called from two servlets: its page's invocations, sorted by the user, stay
     * so when the user comes back to the page.
     */
    @Test
    public void componentPageKeepsItsSort() throws Exception
    {
        try (Connection c = repository(); Statement s = c.createStatement())
        {
            // Two servlets share the given parent key, and cart.jsp sits under each (B1 under A1,
            // B2 under A2), so the JSP has two invocation paths.
            s.execute("INSERT INTO mgmt_e2e_details_1hour (target_guid, uri, rollup_timestamp, key_guid, parent_key_guid, node_id, "
                      + "node_type, hit_count, total_time, component_time) SELECT HASH('MD5', 'oc4j;h1:oc4j'), '/shop/cart', "
                      + "DATEADD('HOUR', -1, CURRENT_TIMESTAMP), k, p, n, t, 10, x, y FROM (VALUES "
                      + "(X'A1', X'336D5EBC5436534E61D16E63DDFCA327', 'CartServlet', 1, 3000, 1000), "
                      + "(X'A2', X'336D5EBC5436534E61D16E63DDFCA327', 'ListServlet', 1, 2000, 1000), "
                      + "(X'B1', X'A1', 'cart.jsp', 2, 2000, 2000), (X'B2', X'A2', 'cart.jsp', 2, 1000, 1000)) v (k, p, n, t, x, y)");
        }
        ConsoleServer.Browser browser = console.signedOn();
        String jsps = browser.get("/console/webapp/webappURLPerfList?type=website&target=w1&url=/shop/cart&detailBy=jsp").body();
        Matcher jsp = Pattern.compile("href=\"/em(/console/webapp/webappURLComponentPerf[^\"]*)\"").matcher(jsps);
        assertTrue(jsps, jsp.find());
        String page = jsp.group(1).replace("&amp;", "&");
        // The sort is posted as a GET event on the invocation table's column 0.
        browser.get(page + "&event=sort&source=invocationTableId&value=0&state=ascending");
        // A plain GET afterwards must show the kept sort state.
        String back = browser.get(page).body();
        assertTrue(back, back.contains("Invocation Path</span> <span class=\"sortable\">descending")
                   && back.contains("<dd class=\"InvocationChoiceIndex\">2<"));
    }

    /**
     * Refresh: a web application's URLs are kept while the user looks at them; a URL the container
     * served since shows after Refresh.
     */
    @Test
    public void refreshedData() throws Exception
    {
        ConsoleServer.Browser browser = console.signedOn();
        String page = "/console/webapp/webappAllJ2EEURLs?type=website&target=w1";
        String urls = browser.get(page).body();
        // The first load lists cart and not pay.
        assertTrue(urls, urls.contains("/shop/cart") && !urls.contains("/shop/pay"));
        try (Connection c = repository(); Statement s = c.createStatement())
        {
            // A new hourly row for /shop/pay, served one hour ago.
            s.execute("INSERT INTO mgmt_e2e_summary_1hour (target_guid, uri, rollup_timestamp, hit_count, total_time, servlet_count, "
                      + "servlet_time, jsp_count, jsp_time, ejb_count, ejb_time, jdbc_time) VALUES (HASH('MD5', 'oc4j;h1:oc4j'), "
                      + "'/shop/pay', DATEADD('HOUR', -1, CURRENT_TIMESTAMP), 5, 500, 5, 400, 0, 0, 0, 0, 100)");
        }
        // Loaded again without Refresh, the page keeps its earlier list.
        assertTrue(!browser.get(page).body().contains("/shop/pay"));
        // refreshForm reloads, and both URLs show.
        String refreshed = follow(browser, submit(browser, urls, "refreshForm")).body();
        assertTrue(refreshed, refreshed.contains("/shop/pay") && refreshed.contains("/shop/cart"));
    }

    /**
     * A web application's beacons: its Manage Beacons leads to the beacons to choose; removing the
     * one that defines its availability is refused; two added go to their agents (one agent does not
     * answer: out of sync), one removed goes at its agent's answer; the one out of sync is
     * synchronized when its agent answers.
     */
    @Test
    public void manageBeacons() throws Exception
    {
        // Bound to a free loopback port and closed at once, so connections to that port are
        // refused: bcn4's agent never answers.
        java.net.ServerSocket closed = new java.net.ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress());
        closed.close();
        try (Connection c = repository(); Statement s = c.createStatement())
        {
            // w2 and bcn3 have no agent URL; bcn4's points at the closed port.
            s.execute("INSERT INTO mgmt_targets (target_guid, target_name, target_type, type_meta_ver, type_display_name, host_name, "
                      + "emd_url) SELECT HASH('MD5', t || ';' || n), n, t, '1.0', d, 'h3', u FROM (VALUES ('website', 'w2', "
                      + "'Web Application', NULL), ('oracle_beacon', 'bcn3', 'Beacon', NULL), ('oracle_beacon', 'bcn4', 'Beacon', "
                      + "'http://127.0.0.1:" + closed.getLocalPort() + "/emd/main')) v (t, n, d, u)");
            // bcn3 is w2's only beacon and defines its availability.
            s.execute("INSERT INTO mgmt_bcn_target (target_guid, beacon_target_guid, participates_avail) VALUES "
                      + "(HASH('MD5', 'website;w2'), HASH('MD5', 'oracle_beacon;bcn3'), 'Y')");
            s.execute("INSERT INTO mgmt_bcn_txn_defn (txn_guid, target_guid, name, txn_type, is_representative) VALUES "
                      + "(X'D5', HASH('MD5', 'website;w2'), 'shop', 'HTTP', 'Y')");
            s.execute("INSERT INTO mgmt_bcn_txn_http (txn_guid, step, request_mode, url, method, anchor_hint) VALUES "
                      + "(X'D5', 1, 1, 'http://shop.example.com/', 'G', 'N')");
            // One threshold tied to bcn5's guid, then one for the transaction as a whole.
            s.execute("INSERT INTO mgmt_bcn_threshold (beacon_target_guid, txn_guid, metric_name, metric_column, warning_threshold, "
                      + "warning_operator, critical_threshold, critical_operator) VALUES (HASH('MD5', 'oracle_beacon;bcn5'), X'D5', "
                      + "'http_response', 'total_response_time', '5000', 0, '10000', 0)");
            s.execute("INSERT INTO mgmt_bcn_threshold (txn_guid, metric_name, metric_column, warning_threshold, warning_operator, "
                      + "critical_threshold, critical_operator) VALUES (X'D5', 'http_response', 'total_response_time', '3000', 0, '6000', 0)");
        }
        ConsoleServer.Browser browser = console.signedOn();
        String beacons = browser.get("/console/webapp/manageBeacons?type=website&target=w2").body();
        String manage = browser.get(link(beacons, "Manage Beacons")).body();
        // bcn1 is offered on the leading side; bcn3 is current on the trailing side.
        assertTrue(manage, manage.matches("(?s).*id=\"leading\">.*>bcn1<.*id=\"trailing\"><option>bcn3<.*"));
        String cancelled = browser.get(link(manage, "Cancel")).body();
        assertTrue(cancelled, cancelled.contains("id=\"outOfSync\""));
        // A trailing list without bcn3 is refused, because bcn3 takes part in availability.
        String refused = submit(browser, manage, "tgtBeaconsForm", "tgtBeacons:trailing:items", "bcn1;").body();
        assertTrue(refused, refused.contains("belongs to this Web Application's availability"));

        // bcn3 is unchanged ("Not Modified"), bcn1 is pushed ("Successful"), bcn4 fails with a
        // reason, and D5 reaches the stub.
        String added = submit(browser, manage, "tgtBeaconsForm", "tgtBeacons:trailing:items", "bcn3;bcn1;bcn4;").body();
        assertTrue(added, added.matches("(?s).*>bcn1</a></td><td>Successful</td>.*"));
        assertTrue(added, added.matches("(?s).*>bcn4</a></td><td>Failed</td><td>[^<]+</td>.*"));
        assertTrue(added, added.contains(">bcn3</a></td><td>Not Modified</td>"));
        assertTrue(agentRequests.toString(), agentRequests.toString().contains("D5"));
        // "name in_sync is_removing" for each beacon: bcn4 is out of sync.
        assertEquals("bcn1 Y N, bcn3 Y N, bcn4 N N", members("w2"));

        // Leaving bcn1 out removes it; its removal reaches its agent.
        String removed = submit(browser, manage, "tgtBeaconsForm", "tgtBeacons:trailing:items", "bcn3;bcn4;").body();
        assertTrue(removed, removed.matches("(?s).*>bcn1</a></td><td>Successful</td>.*"));
        assertEquals("bcn3 Y N, bcn4 N N", members("w2"));

        // bcn4's agent answers again: the beacon synchronized from the list
        try (Connection c = repository(); Statement s = c.createStatement())
        {
            // bcn4 now points at the stub, so its agent answers.
            s.execute("UPDATE mgmt_targets SET emd_url = 'http://127.0.0.1:" + agent.getAddress().getPort() + "/emd/main' "
                      + "WHERE target_name = 'bcn4'");
        }
        beacons = browser.get("/console/webapp/manageBeacons?type=website&target=w2").body();
        assertTrue(beacons, beacons.contains("<span id=\"outOfSync\">1</span>"));
        // BeaconTable's row whose hidden TblForm value is bcn4's guid.
        String synced = submit(browser, beacons, "beaconsForm", "event", "sync", "BeaconTable:selected",
                               row(beacons, "BeaconTable", "TblForm", beaconGuid("bcn4"))).body();
        assertTrue(synced, synced.matches("(?s).*>bcn4</a></td><td>Successful</td>.*"));
        assertEquals("bcn3 Y N, bcn4 Y N", members("w2"));
    }

    /** The target guid of the beacon (as the console makes it). */
    static String beaconGuid(String beacon) throws Exception
    {
        java.security.MessageDigest md5 = java.security.MessageDigest.getInstance("MD5");
        // Upper-case hex of the MD5 of "oracle_beacon;" plus the name, the same value as the seed
        // rows' HASH('MD5', ...), as pages print it in hidden fields.
        return java.util.HexFormat.of().withUpperCase().formatHex(md5.digest(("oracle_beacon;" + beacon).getBytes("UTF-8")));
    }

    /**
     * A beacon removed from its agent's page: one that defines a web application's availability is
     * not (the application shown, OK back to the agent), another one goes on to the target's removal.
     */
    @Test
    public void beaconRemove() throws Exception
    {
        try (Connection c = repository(); Statement s = c.createStatement())
        {
            // An agent target and three others on h5, all with the same agent URL, so the agent's
            // page lists the beacons.
            s.execute("INSERT INTO mgmt_targets (target_guid, target_name, target_type, type_meta_ver, type_display_name, host_name, "
                      + "emd_url) SELECT HASH('MD5', t || ';' || n), n, t, '1.0', d, 'h5', 'http://h5:3872/emd/main/' FROM (VALUES "
                      + "('oracle_emd', 'h5:3872', 'Agent'), ('website', 'w5', 'Web Application'), ('oracle_beacon', 'bcn5', 'Beacon'), "
                      + "('oracle_beacon', 'bcn6', 'Beacon')) v (t, n, d)");
            s.execute("INSERT INTO mgmt_bcn_target (target_guid, beacon_target_guid, participates_avail) VALUES "
                      + "(HASH('MD5', 'website;w5'), HASH('MD5', 'oracle_beacon;bcn5'), 'Y')");
        }
        ConsoleServer.Browser browser = console.signedOn();
        String agent = browser.get(link(browser.get("/console/admin/rep/emdList").body(), "h5:3872")).body();
        // The row whose hidden target field is bcn5; bcn5 defines w5's availability, so removal is
        // refused.
        String refused = follow(browser, submit(browser, agent, "emdForm", "event", "remove", "emdTable:selected",
                                                row(agent, "emdTable", "target", "bcn5"))).body();
        assertTrue(refused, refused.contains("The following targets use this beacon to compute availability"));
        assertTrue(refused, refused.matches("(?s).*>w5</a></td><td>Web Application</td>.*"));
        // OK leads back to the agent's page.
        String back = browser.get(link(refused, "OK")).body();
        assertTrue(back, back.contains("Agent: h5:3872"));
        // bcn6 defines nothing, so removal goes on to its confirmation.
        String confirm = follow(browser, submit(browser, agent, "emdForm", "event", "remove", "emdTable:selected",
                                                row(agent, "emdTable", "target", "bcn6"))).body();
        assertTrue(confirm, confirm.contains("You have chosen to remove bcn6 (Beacon)"));
    }

    /**
     * A transaction's collection settings: the list's Collection Settings shows each beacon's
     * interval and thresholds (the transaction's); an empty interval is refused; new ones are kept
     * for each beacon and go to the beacon's agent.
     */
    @Test
    public void transactionSettings() throws Exception
    {
        try (Connection c = repository(); Statement s = c.createStatement())
        {
            s.execute("INSERT INTO mgmt_targets (target_guid, target_name, target_type, type_meta_ver, type_display_name, host_name) "
                      + "VALUES (HASH('MD5', 'website;w6'), 'w6', 'website', '1.0', 'Web Application', 'h6'), "
                      + "(HASH('MD5', 'oracle_beacon;bcn7'), 'bcn7', 'oracle_beacon', '1.0', 'Beacon', 'h6')");
            // bcn1 and bcn7 both watch w6; neither takes part in its availability.
            s.execute("INSERT INTO mgmt_bcn_target (target_guid, beacon_target_guid) SELECT HASH('MD5', 'website;w6'), target_guid "
                      + "FROM mgmt_targets WHERE target_name IN ('bcn1', 'bcn7')");
            s.execute("INSERT INTO mgmt_bcn_txn_defn (txn_guid, target_guid, name, txn_type, is_representative) VALUES "
                      + "(X'D6', HASH('MD5', 'website;w6'), 'cart', 'HTTP', 'Y')");
            s.execute("INSERT INTO mgmt_bcn_txn_http (txn_guid, step, request_mode, url, method, anchor_hint) VALUES "
                      + "(X'D6', 1, 1, 'http://shop.example.com/cart', 'G', 'N')");
            // A threshold with no beacon guid: the transaction's own 2000 warning, which every
            // beacon's settings show.
            s.execute("INSERT INTO mgmt_bcn_threshold (txn_guid, metric_name, metric_column, warning_threshold, warning_operator, "
                      + "critical_threshold, critical_operator) VALUES (X'D6', 'http_response', 'avg_response_time', '2000', 0, '4000', 0)");
        }
        ConsoleServer.Browser browser = console.signedOn();
        String settings = browser.post("/console/monitoring/website/txn/manageTransactions", "target", "w6", "type", "website",
                                       "event", "manageSettings", "TransactionsTable:selected", "0",
                                       "TransactionsTable:TblForm:0", "D6").body();
        assertTrue(settings, settings.contains("<h2>bcn1</h2>") && settings.contains("<h2>bcn7</h2>"));
        // The 2000 warning is shown as 2.0 for beacon 0.
        assertTrue(settings, settings.contains("name=\"settingsTable:averageResponseTimeWarningThreshold0:0\" value=\"2.0\""));
        // An empty interval for beacon 1 is refused.
        String refused = submit(browser, settings, "settingsForm", "interval1", "").body();
        assertTrue(refused, refused.contains("Invalid Interval value."));
        // 3 entered for bcn1 is stored as 3000; bcn7 keeps 2000; both intervals are 10.
        String pushed = submit(browser, settings, "settingsForm", "interval0", "10", "interval1", "10",
                               "settingsTable:averageResponseTimeWarningThreshold0:0", "3").body();
        assertTrue(pushed, pushed.contains("<td>bcn1</td><td>Successful</td>"));
        assertTrue(agentRequests.toString(), agentRequests.toString().contains("shop.example.com/cart"));
        try (Connection c = repository(); Statement s = c.createStatement();
             java.sql.ResultSet r = s.executeQuery("SELECT t.target_name, s.collection_interval, h.warning_threshold FROM "
                 + "mgmt_bcn_txn_schedule s JOIN mgmt_targets t ON t.target_guid = s.beacon_target_guid JOIN mgmt_bcn_threshold h "
                 + "ON h.beacon_target_guid = s.beacon_target_guid AND h.txn_guid = s.txn_guid AND h.metric_column = 'avg_response_time' "
                 + "WHERE s.txn_guid = X'D6' ORDER BY 1"))
        {
            // Ordered by name: bcn1 with 10 and 3000, then bcn7 with 10 and 2000.
            assertTrue(r.next() && r.getString(1).equals("bcn1") && r.getInt(2) == 10 && r.getDouble(3) == 3000);
            assertTrue(r.next() && r.getString(1).equals("bcn7") && r.getInt(2) == 10 && r.getDouble(3) == 2000 && !r.next());
        }
    }

    /**
     * Transactions monitored again and made the availability one from the list: a transaction not
     * monitored goes to the beacon's agent, once more is refused; another one defines the
     * availability.
     */
    @Test
    public void transactionMonitoring() throws Exception
    {
        try (Connection c = repository(); Statement s = c.createStatement())
        {
            s.execute("INSERT INTO mgmt_targets (target_guid, target_name, target_type, type_meta_ver, type_display_name, host_name) "
                      + "VALUES (HASH('MD5', 'website;w7'), 'w7', 'website', '1.0', 'Web Application', 'h7')");
            s.execute("INSERT INTO mgmt_bcn_target (target_guid, beacon_target_guid) VALUES (HASH('MD5', 'website;w7'), "
                      + "HASH('MD5', 'oracle_beacon;bcn1'))");
            // D7 (pay) is not monitored ('NM'); D8 (home) is monitored and representative.
            s.execute("INSERT INTO mgmt_bcn_txn_defn (txn_guid, target_guid, name, txn_type, is_representative, state) VALUES "
                      + "(X'D7', HASH('MD5', 'website;w7'), 'pay', 'HTTP', 'N', 'NM'), (X'D8', HASH('MD5', 'website;w7'), 'home', 'HTTP', 'Y', 'M')");
            s.execute("INSERT INTO mgmt_bcn_txn_http (txn_guid, step, request_mode, url, method, anchor_hint) VALUES "
                      + "(X'D7', 1, 1, 'http://shop.example.com/pay', 'G', 'N')");
            s.execute("INSERT INTO mgmt_bcn_threshold (txn_guid, metric_name, metric_column, warning_threshold, warning_operator, "
                      + "critical_threshold, critical_operator) VALUES (X'D7', 'http_response', 'status', '0', 0, '0', 0)");
        }
        ConsoleServer.Browser browser = console.signedOn();
        String txn = "/console/monitoring/website/txn/manageTransactions";
        // monitor pushes D7 to bcn1's agent.
        String started = browser.post(txn, "target", "w7", "type", "website", "event", "monitor", "transactionGuid", "D7").body();
        assertTrue(started, started.contains("<td>bcn1</td><td>Successful</td>"));
        assertTrue(agentRequests.toString(), agentRequests.toString().contains("shop.example.com/pay"));
        // Monitoring D7 a second time is refused.
        String again = browser.post(txn, "target", "w7", "type", "website", "event", "monitor", "transactionGuid", "D7").body();
        assertTrue(again, again.contains("Selected transaction is already in monitoring state."));
        // setRepTxn makes D7 the representative one.
        browser.post(txn, "target", "w7", "type", "website", "event", "setRepTxn", "transactionGuid", "D7");
        try (Connection c = repository(); Statement s = c.createStatement();
             java.sql.ResultSet r = s.executeQuery("SELECT LISTAGG(name || ' ' || state || ' ' || is_representative, ', ') WITHIN "
                 + "GROUP (ORDER BY name) FROM mgmt_bcn_txn_defn WHERE txn_guid IN (X'D7', X'D8')"))
        {
            assertTrue(r.next());
            // D7 becomes monitored and representative; D8 is no longer representative.
            assertEquals("home M N, pay M Y", r.getString(1));
        }
    }

    /**
     * A transaction edited with the wizard from the list: it opens with its name, description, interval and thresholds
     * (in seconds); its new description kept, the transaction taken to the beacon's agent.
     */
    @Test
    public void transactionEdit() throws Exception
    {
        try (Connection c = repository(); Statement s = c.createStatement())
        {
            s.execute("INSERT INTO mgmt_targets (target_guid, target_name, target_type, type_meta_ver, type_display_name, host_name) "
                      + "VALUES (HASH('MD5', 'website;w8'), 'w8', 'website', '1.0', 'Web Application', 'h8')");
            s.execute("INSERT INTO mgmt_bcn_target (target_guid, beacon_target_guid) VALUES (HASH('MD5', 'website;w8'), "
                      + "HASH('MD5', 'oracle_beacon;bcn1'))");
            s.execute("INSERT INTO mgmt_bcn_txn_defn (txn_guid, target_guid, name, description, txn_type, is_representative, "
                      + "collection_interval) VALUES (X'D9', HASH('MD5', 'website;w8'), 'search', 'find', 'HTTP', 'Y', 10)");
            s.execute("INSERT INTO mgmt_bcn_txn_http (txn_guid, step, request_mode, url, method, anchor_hint) VALUES "
                      + "(X'D9', 1, 1, 'http://shop.example.com/search', 'G', 'N')");
            s.execute("INSERT INTO mgmt_bcn_threshold (txn_guid, metric_name, metric_column, warning_threshold, warning_operator, "
                      + "critical_threshold, critical_operator) VALUES (X'D9', 'http_response', 'avg_response_time', '2000', 0, '4000', 0), "
                      + "(X'D9', 'http_response', 'max_response_time', '3000', 0, '6000', 0)");
        }
        ConsoleServer.Browser browser = console.signedOn();
        String txn = "/console/monitoring/website/txn/";
        // edit is true on every step of this wizard.
        String[] w8 = { "target", "w8", "type", "website", "edit", "true", "source", "txnWizNav", "event", "goto" };
        String general = browser.post(txn + "manageTransactions", "target", "w8", "type", "website", "event", "Edit",
                                      "TransactionsTable:selected", "0", "TransactionsTable:TblForm:0", "D9").body();
        assertTrue(general, general.contains("Edit Transaction: General"));
        // General opens with the stored name and description.
        assertTrue(general, general.contains("name=\"txnName\" value=\"search\"") && general.contains("value=\"find\""));
        browser.post(txn + "txnGenProps", with(w8, "value", "2", "txnName", "search", "txnDescription", "find it"));
        // The steps page offers the return link by its text, not its message key.
        String steps = browser.post(txn + "txnRecord", with(w8, "value", "3", "rec_status", "0", "rec_txn", "")).body();
        assertTrue(steps, steps.contains(">Return to Manage Transactions<") && !steps.contains("ManageTxnLinkText"));
        String settings = browser.post(txn + "txnRecResults", with(w8, "value", "4")).body();
        // The interval of 10 and the thresholds are shown in seconds: 2000 as 2.0, 4000 as 4.0,
        // 6000 as 6.0.
        assertTrue(settings, settings.matches("(?s).*txnDefInterval\" value=\"10\".*txnAvgDefWarnThreshold\" value=\"2.0\".*"
                                              + "txnAvgDefCritThreshold\" value=\"4.0\".*txnMaxDefCritThreshold\" value=\"6.0\".*"));
        // Thresholds are posted in seconds, with the interval now 5.
        String summary = browser.post(txn + "txnDefaultColl", with(w8, "value", "5", "txnDefInterval", "5",
            "txnAvgDefWarnThreshold", "2", "txnAvgDefCritThreshold", "4", "txnMaxDefWarnThreshold", "3",
            "txnMaxDefCritThreshold", "6", "txnFailureString", "")).body();
        assertTrue(summary, summary.contains("Edit Transaction: Summary"));
        // finishEditWithPush saves and pushes to bcn1's agent.
        String pushed = browser.post(txn + "txnSummary", "target", "w8", "type", "website", "edit", "true", "event",
                                     "finishEditWithPush").body();
        assertTrue(pushed, pushed.contains("<td>bcn1</td><td>Successful</td>"));
        assertTrue(agentRequests.toString(), agentRequests.toString().contains("shop.example.com/search"));
        try (Connection c = repository(); Statement s = c.createStatement();
             java.sql.ResultSet r = s.executeQuery("SELECT description, version FROM mgmt_bcn_txn_defn WHERE txn_guid = X'D9'"))
        {
            assertTrue(r.next());
            // The new description, with version 1.
            assertEquals("find it 1", r.getString(1) + " " + r.getInt(2));
        }
    }

    /** The web application's beacons: each its name, in sync, removing. */
    static String members(String website) throws Exception
    {
        // LISTAGG joins "name in_sync is_removing" for each beacon, ordered by name, e.g. "bcn3 Y
        // N, bcn4 N N".
        try (Connection c = repository(); Statement s = c.createStatement();
             java.sql.ResultSet r = s.executeQuery("SELECT LISTAGG(t.target_name || ' ' || b.in_sync || ' ' || b.is_removing, ', ') "
                 + "WITHIN GROUP (ORDER BY t.target_name) FROM mgmt_bcn_target b JOIN mgmt_targets t ON t.target_guid = "
                 + "b.beacon_target_guid WHERE b.target_guid = HASH('MD5', 'website;" + website + "')"))
        {
            // An aggregate without GROUP BY always returns one row, so next() is not checked.
            r.next();
            return r.getString(1);
        }
    }

    /** The row (its selection's number) of the table that holds the name. */
    static String rowOf(String html, String table, String name)
    {
        // The lazy match stops at the first </table> after the given table's tag.
        Matcher t = Pattern.compile("(?s)<table id=\"" + table + "\".*?</table>").matcher(html);
        assertTrue(html, t.find());
        String[] rows = t.group().split("<tr>");
        // rows[0] is what comes before the first <tr> and rows[1] the heading, so data rows start
        // at 2; a name found in rows[3] gives "1".
        for (int r = 2; r < rows.length; r++)
            if (rows[r].contains("<td>" + name + "</td>"))
                return String.valueOf(r - 2);
        // Not found: fails with the page.
        throw new AssertionError(name + " in " + html);
    }

    /** The page a redirect goes to, as the browser follows it. */
    static HttpResponse<String> follow(ConsoleServer.Browser b, HttpResponse<String> r) throws Exception
    {
        // Anything but a 302 is returned as it is.
        if (r.statusCode() != 302)
            return r;
        URI to = URI.create(r.headers().firstValue("Location").get());
        // The session id in the path and the "/em" prefix are dropped and the raw query is kept:
        // "/em/console/x;jsessionid=AB?y=1" gives "/console/x?y=1".
        return b.get(to.getRawPath().replaceAll(";jsessionid=[^$?]*", "").substring("/em".length())
                     + (to.getRawQuery() == null ? "" : "?" + to.getRawQuery()));
    }

    /**
     * The page's chart (the nth) as the browser fetches it from the console's image servlet, once
     * the chart cache has written it (before, the servlet answers without an image).
     */
    static HttpResponse<String> chart(ConsoleServer.Browser b, String html, int n) throws Exception
    {
        Matcher m = Pattern.compile("src=\"/em(/console/image/emSDK/chart/EmChartBean\\?beanId=\\w+)\"").matcher(html);
        // n + 1 finds, so n = 0 is the page's first chart.
        for (int i = 0; i <= n; i++)
            assertTrue(html, m.find());
        HttpResponse<String> r = b.get(m.group(1));
        // Up to 20 more tries, 100 ms apart (about two seconds), while the answer is not 200 or
        // has an empty body.
        for (int i = 0; i < 20 && (r.statusCode() != 200 || r.body().isEmpty()); i++)
        {
            Thread.sleep(100);
            r = b.get(m.group(1));
        }
        return r;
    }

    /**
     * Submits the form of the page as the browser does (its hidden and text fields, checked boxes),
     * with the fields given (name, value ...) in their place; a redirect is followed.
     */
    static HttpResponse<String> submit(ConsoleServer.Browser b, String html, String form, String... fields) throws Exception
    {
        // The form is found by name, and its action must start with "/em"; the lazy .*?</form>
        // keeps the inputs to this one form.
        Matcher f = Pattern.compile("(?s)<form name=\"" + form + "\"[^>]* action=\"/em([^\"]*)\".*?</form>").matcher(html);
        assertTrue(html, f.find());
        java.util.Map<String, String> values = new java.util.LinkedHashMap<String, String>();
        Matcher in = Pattern.compile("<input ([^>]*)>").matcher(f.group());
        while (in.find())
        {
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(in.group(1));
            Matcher value = Pattern.compile("value=\"([^\"]*)\"").matcher(in.group(1));
            // Checkboxes, radios and submit buttons count only when checked; every other input is
            // always sent.
            boolean box = in.group(1).matches(".*type=\"(checkbox|radio|submit)\".*");
            if (name.find() && (!box || in.group(1).contains(" checked")))
                values.put(name.group(1), value.find() ? value.group(1).replace("&quot;", "\"").replace("&lt;", "<").replace("&amp;", "&") : "");
        }
        // A given field replaces the form's value in its place, or is appended if the form has no
        // such field.
        for (int i = 0; i < fields.length; i += 2)
            values.put(fields[i], fields[i + 1]);
        java.util.List<String> pairs = new java.util.ArrayList<String>();
        values.forEach((k, v) -> { pairs.add(k); pairs.add(v); });
        // The action is unescaped, the pairs posted in order, and a redirect followed.
        HttpResponse<String> r = b.post(f.group(1).replace("&amp;", "&"), pairs.toArray(new String[0]));
        return follow(b, r);
    }

    /** The row index of the table's row whose field (a hidden value) is the value. */
    static String row(String html, String table, String field, String value)
    {
        // The value is quoted, so characters like '/' or '.' in it match literally; the first
        // match wins.
        Matcher m = Pattern.compile("name=\"" + table + ":" + field + ":(\\d+)\" value=\"" + Pattern.quote(value) + "\"").matcher(html);
        assertTrue(html, m.find());
        return m.group(1);
    }
}
