package oracle.sysman.eml.webapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.net.http.HttpResponse;
import java.sql.Connection;
import java.sql.Statement;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.sun.net.httpserver.HttpServer;

import oracle.sysman.emSDK.emd.comm.MetricDataResp;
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
    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    private static ConsoleServer console;
    private static java.io.File oradata;
    private static Connection open;

    /** The beacons' agent (on loopback): the requests it got, each its XML. */
    private static HttpServer agent;
    private static final StringBuffer agentRequests = new StringBuffer();

    @BeforeClass
    public static void start() throws Exception
    {
        oradata = tmp.newFolder("oradata");
        // held open while the class runs: the engine then keeps the repository open between the
        // console's connections (reopened, it replays ecm.sql's ENCRYPT alias, a built-in name)
        open = repository();
        console = new ConsoleServer(oradata);
        agent = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        agent.createContext("/emd/main", ex -> {
            String request = new String(ex.getRequestBody().readAllBytes(), "UTF-8");
            agentRequests.append(request).append('\n');
            byte[] out = "<EMDResponse><SetTargetCollectionRes></SetTargetCollectionRes></EMDResponse>".getBytes("UTF-8");
            if (request.contains("GetMDReq"))
            {
                // a ping's answer: host, IP, average time, status, drop percentage, hops, last hop
                ValueRow row = new ValueRow();
                for (String v : new String[] { "db.example.com", "10.0.0.9", "42", "0", "0", "1", "10.0.0.9" })
                    row.addValue(new MetricValue(v));
                MetricResult result = new MetricResult(2);
                result.addValueRow(row);
                ByteArrayOutputStream xml = new ByteArrayOutputStream();
                XmlPrintWriter pw = new XmlPrintWriter(xml);
                new MetricDataResp(result).printXml(pw);
                pw.flush();
                out = xml.toByteArray();
            }
            ex.getResponseHeaders().add("X-ORCL-EMSV", "10.2.0.1.0");
            ex.sendResponseHeaders(200, out.length);
            ex.getResponseBody().write(out);
            ex.close();
        });
        agent.start();
        try (Connection c = repository(); Statement s = c.createStatement())
        {
            // the web application, its beacons and components (their guids as the console makes them)
            s.execute("INSERT INTO mgmt_targets (target_guid, target_name, target_type, type_meta_ver, type_display_name, "
                      + "host_name) SELECT HASH('MD5', t || ';' || n), n, t, '1.0', d, h FROM (VALUES "
                      + "('website', 'w1', 'Web Application', 'h1'), ('oracle_beacon', 'bcn1', 'Beacon', 'h1'), "
                      + "('oracle_beacon', 'bcn2', 'Beacon', 'h2'), ('oc4j', 'h1:oc4j', 'OC4J', 'h1'), "
                      + "('host', 'h1', 'Host', 'h1'), ('oracle_webcache', 'h1:wc', 'Web Cache', 'h1')) v (t, n, d, h)");
            s.execute("UPDATE mgmt_targets SET emd_url = 'http://127.0.0.1:" + agent.getAddress().getPort() + "/emd/main' "
                      + "WHERE target_name = 'bcn1'");
            s.execute("INSERT INTO mgmt_current_availability (target_guid, current_status) SELECT target_guid, "
                      + "CASE target_name WHEN 'bcn2' THEN 0 ELSE 1 END FROM mgmt_targets WHERE type_meta_ver = '1.0'");
            s.execute("INSERT INTO mgmt_target_memberships SELECT 'w1', 'website', HASH('MD5', 'website;w1'), target_name, "
                      + "target_type, target_guid FROM mgmt_targets WHERE target_type IN ('oc4j', 'host', 'oracle_webcache')");
            s.execute("INSERT INTO mgmt_bcn_target (target_guid, beacon_target_guid, participates_avail) SELECT "
                      + "HASH('MD5', 'website;w1'), target_guid, 'Y' FROM mgmt_targets WHERE target_type = 'oracle_beacon'");
            s.execute("INSERT INTO mgmt_bcn_txn_defn (txn_guid, target_guid, name, txn_type, is_representative) VALUES "
                      + "(X'D1', HASH('MD5', 'website;w1'), 'home', 'HTTP', 'Y'), (X'D2', HASH('MD5', 'website;w1'), 'login', 'HTTP', 'N')");
            // the transactions' response by beacon (key: transaction, beacon) and of the application itself
            s.execute("INSERT INTO mgmt_metrics_composite_keys (target_guid, composite_key, key_part1_value, key_part2_value) "
                      + "VALUES (HASH('MD5', 'website;w1'), 'k1', 'home', 'bcn1'), (HASH('MD5', 'website;w1'), 'k2', 'home', 'bcn2'), "
                      + "(HASH('MD5', 'website;w1'), 'k3', 'login', 'bcn1')");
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
            s.execute("INSERT INTO mgmt_e2e_summary" + String.format(e2e, "collection_timestamp"));
            s.execute("INSERT INTO mgmt_e2e_summary_1hour" + String.format(e2e, "rollup_timestamp"));
            s.execute("INSERT INTO mgmt_rt_metrics_raw (target_guid, collection_timestamp, url_filename, visitor_ip, "
                      + "visitor_domain, server_latency_time, total_latency_time) SELECT HASH('MD5', 'oracle_webcache;h1:wc'), "
                      + "DATEADD('HOUR', -1, CURRENT_TIMESTAMP), u, ip, d, st, tt FROM (VALUES ('/shop/home', '10.0.0.1', "
                      + "'a.example.com', 100, 300), ('/shop/home', '10.0.0.2', 'b.example.org', 200, 500), ('/shop/cart', "
                      + "'10.0.0.1', 'a.example.com', 400, 900)) v (u, ip, d, st, tt)");
            s.execute("INSERT INTO mgmt_rt_urls (target_guid, display_name, url_filename) VALUES "
                      + "(HASH('MD5', 'website;w1'), 'Home page', '/shop/home')");
            // the host's metrics (as its agent defines them) and their hourly rollups
            s.execute("INSERT INTO mgmt_metrics (metric_guid, target_type, type_meta_ver, metric_name, metric_column, "
                      + "column_label) VALUES (X'E1', 'host', '1.0', 'Load', 'cpuUtil', 'CPU Utilization (%)'), "
                      + "(X'E2', 'host', '1.0', 'Load', 'memUsedPct', 'Memory Utilization (%)')");
            s.execute("INSERT INTO mgmt_metrics_1hour (target_guid, metric_guid, key_value, rollup_timestamp, value_average) "
                      + "SELECT HASH('MD5', 'host;h1'), m, ' ', DATEADD('HOUR', -h, CURRENT_TIMESTAMP), x FROM (VALUES "
                      + "(X'E1', 3, 20), (X'E1', 2, 35), (X'E2', 3, 50), (X'E2', 2, 55)) v (m, h, x)");
        }
    }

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
        return java.sql.DriverManager.getConnection("jdbc:h2:file:" + oradata.getAbsolutePath() + "/emrep;MODE=Oracle;AUTO_SERVER=TRUE",
                                                    "SYSMAN", ConsoleServer.SYSMAN_PASSWORD);
    }

    /** The href of the link with the text, as a path under the web app. */
    static String link(String page, String text)
    {
        Matcher m = Pattern.compile("href=\"/em([^\"]*)\">" + Pattern.quote(text) + "<").matcher(page);
        assertTrue(text + " in " + page, m.find());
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
        ConsoleServer.Browser browser = console.signedOn();
        HttpResponse<String> r = browser.get("/console/monitoring/website/websiteOverview?type=website&target=w1");
        assertEquals("/em/console/webapp/webappHomepage", ConsoleServer.location(r));
        String home = browser.get(ConsoleServer.location(r).substring(3) + "?type=website&target=w1").body();
        assertTrue(home, home.contains("<h1>Web Application: w1</h1>"));
        assertTrue(home, home.contains("Availability Transaction Response: home"));
        assertTrue(home, home.matches("(?s).*>bcn1</a></td><td><a [^>]*>120<.*images/up.gif.*"));
        assertTrue(home, home.matches("(?s).*>bcn2</a></td><td><a [^>]*>300<.*images/down.gif.*"));

        String txns = browser.get(link(home, "Transaction Performance")).body();
        assertTrue(txns, txns.contains("<span class=\"text\">home</span>") && txns.contains("<span class=\"text\">login</span>"));
        assertTrue(txns, txns.contains("<span class=\"totResponse\">80.0</span>"));

        String perf = browser.get(link(home, "Page Performance")).body();
        assertTrue(perf, perf.matches("(?s)<div id=\"j2eeUrls\">.*hits\">10<.*/shop/cart.*hits\">40<.*/shop/home.*</div>.*"
                                      .replace("(?s)", "(?s).*")));
        assertTrue(perf, perf.matches("(?s).*<div id=\"watchList\">.*Home page.*hits\">2<.*"));
        String cart = browser.get(link(perf, "/em/console/webapp/webappURLPerfDetails?type=website&amp;target=w1&amp;url=/shop/cart")).body();
        assertTrue(cart, cart.contains("<dd class=\"AvgTime\">500.0</dd>"));
        assertTrue(cart, cart.contains("<img id=\"correlateChartData\""));

        String components = browser.get(link(home, "Components")).body();
        assertTrue(components, components.contains("h1:oc4j") && components.contains("h1:wc"));
        assertTrue(components, components.contains("<img id=\"chartLoad:cpuUtil\""));

        String beacons = browser.get(link(browser.get(link(home, "Administration")).body(), "Manage Beacons")).body();
        assertTrue(beacons, beacons.contains(">bcn1</a>") && beacons.contains(">bcn2</a>"));
        assertTrue(beacons, beacons.contains("<span id=\"down\">1</span>"));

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
        String txn = "/console/monitoring/website/txn/";
        String[] w1 = { "target", "w1", "type", "website", "edit", "false", "source", "txnWizNav", "event", "goto" };

        assertTrue(browser.post(txn + "manageTransactions", "target", "w1", "type", "website", "event", "Create").body()
                   .contains("Create Transaction: General"));
        browser.post(txn + "txnGenProps", with(w1, "value", "2", "txnName", "checkout", "txnDescription", "buy"));
        String steps = browser.post(txn + "txnRecord", with(w1, "value", "3", "rec_status", "0",
                                                            "rec_txn", "nsteps=1&url0=http%3A%2F%2Fshop%2Fcheckout&mod0=1")).body();
        assertTrue(steps, steps.contains("http://shop/checkout"));
        browser.post(txn + "txnRecResults", with(w1, "value", "4"));
        String empty = browser.post(txn + "txnDefaultColl", with(w1, "value", "5", "txnDefInterval", "5",
            "txnAvgDefWarnThreshold", "", "txnAvgDefCritThreshold", "", "txnMaxDefWarnThreshold", "",
            "txnMaxDefCritThreshold", "", "txnFailureString", "")).body();
        assertTrue(empty, empty.contains("Warning Threshold must not be empty."));
        String summary = browser.post(txn + "txnDefaultColl", with(w1, "value", "5", "txnDefInterval", "5",
            "txnAvgDefWarnThreshold", "2000", "txnAvgDefCritThreshold", "4000", "txnMaxDefWarnThreshold", "3000",
            "txnMaxDefCritThreshold", "6000", "txnFailureString", "")).body();
        assertTrue(summary, summary.contains("Create Transaction: Summary"));
        list = browser.post(txn + "txnSummary", "target", "w1", "type", "website", "edit", "false", "event", "finishCreate").body();
        assertTrue(list, list.contains(">checkout</a>"));

        String refused = browser.post(txn + "manageTransactions", "target", "w1", "type", "website", "event", "remove",
                                      "transactionGuid", "D1").body();
        assertTrue(refused, refused.contains("This action can not be performed on a representative transaction."));
        String confirm = browser.post(txn + "manageTransactions", "target", "w1", "type", "website", "event",
                                      "confirm_before_remove", "TransactionsTable:selected", "1", "TransactionsTable:TblForm:1",
                                      "D2", "TransactionsTable:TxNameForm:1", "login").body();
        assertTrue(confirm, confirm.contains("You have chosen to remove login Transaction."));
        String removed = browser.post(txn + "manageTransactions", "target", "w1", "type", "website", "event", "remove",
                                      "transactionGuid", "D2").body();
        assertTrue(removed, removed.contains("<td>bcn1</td>"));
        assertTrue(agentRequests.toString(), agentRequests.toString().contains("D2"));
        list = browser.get(link(admin, "Manage Transactions")).body();
        assertTrue(list, list.contains(">home</a>") && list.contains(">checkout</a>") && !list.contains(">login</a>"));
    }

    /** The form's fields and more. */
    static String[] with(String[] form, String... more)
    {
        String[] all = java.util.Arrays.copyOf(form, form.length + more.length);
        System.arraycopy(more, 0, all, form.length, more.length);
        return all;
    }

    /**
     * Beacons: a beacon's page leads to its home (its proxy), the web applications it watches, and
     * a ping of a host its agent runs; a ping of an invalid packet count is refused.
     */
    @Test
    public void beacons() throws Exception
    {
        ConsoleServer.Browser browser = console.signedOn();
        try (Connection c = repository(); Statement s = c.createStatement())
        {
            s.execute("INSERT INTO mgmt_target_properties (target_guid, property_name, property_value) VALUES "
                      + "(HASH('MD5', 'oracle_beacon;bcn1'), 'proxyHost', 'proxy.example.com')");
        }
        HttpResponse<String> r = browser.get("/console/monitoring/beacon/beaconHomePage?type=oracle_beacon&target=bcn1");
        assertEquals("/em/console/monitoring/beacon/beaconHomePg", ConsoleServer.location(r));
        String home = browser.get("/console/monitoring/beacon/beaconHomePg?type=oracle_beacon&target=bcn1").body();
        assertTrue(home, home.contains("<dd class=\"ProxyHostVal\">proxy.example.com</dd>"));
        String websites = browser.get(link(home, "Monitored Targets")).body();
        assertTrue(websites, websites.contains(">w1</a></td><td>Web Application</td><td>Yes</td>"));

        String ping = browser.post("/console/monitoring/beacon/beaconHomePage", "target", "bcn1", "type", "oracle_beacon",
                                   "interactive_values", "Network Response", "user_input", "db.example.com",
                                   "event", "interactive_event").body();
        assertTrue(ping, ping.contains("<td>db.example.com</td><td>42</td>"));
        assertTrue(agentRequests.toString(), agentRequests.toString().contains("db.example.com"));
        String refused = browser.post("/console/monitoring/beacon/beaconPing", "target", "bcn1", "type", "oracle_beacon",
                                      "hostname", "db.example.com", "numpackets", "many").body();
        assertTrue(refused, refused.contains("id=\"error\""));
    }

    /**
     * End-user performance: the web application's page performance leads to all its pages by
     * response time (their hits at the web cache), filtered by name; the table without a target is
     * refused.
     */
    @Test
    public void endUserPerformance() throws Exception
    {
        ConsoleServer.Browser browser = console.signedOn();
        String perf = browser.get("/console/webapp/webappURLPerf?type=website&target=w1").body();
        String all = link(perf, "Show All URLs");
        String pages = browser.get(all).body();
        assertTrue(pages, pages.matches("(?s).*>/shop/cart</a></td><td><span>1</span></td><td><span>900.00<.*"));
        assertTrue(pages, pages.matches("(?s).*>/shop/home</a></td><td><span>2</span></td><td><span>400.00<.*"));
        String filtered = browser.get(all + "?event=filter&filterName=/shop/h").body();
        assertTrue(filtered, filtered.contains(">/shop/home</a>") && !filtered.contains(">/shop/cart</a>"));
        String refused = browser.get("/console/monitoring/userPerfTable$objType=byUrl?event=doLoad").body();
        assertTrue(refused, refused.contains("class=\"message") && !refused.contains("/shop/"));
    }
}
