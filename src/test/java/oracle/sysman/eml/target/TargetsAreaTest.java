/*
 * Runs the management console inside the test against its repository and checks the targets area
 * the way a browser would: it writes rows into the repository through JDBC, follows the pages' own
 * links and forms over HTTP, and asserts on the returned HTML. A single console and a single
 * signed-on desktop session are shared by every test in the class. Rows seeded in start, and any a
 * test adds, stay for the tests that run after it, so each test uses guids and names of its own.
 * The helpers link, countLink, action, to and form pull the next request out of a page. The mobile
 * and desktop helpers send requests through clients that each keep their own cookies. Small local
 * HTTP servers answer the console's agent requests.
 */
package oracle.sysman.eml.target;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.CookieManager;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.sql.Connection;
import java.sql.Statement;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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
 * The console's targets area in the container (ConsoleServer), on targets the test puts into the
 * repository: the targets folders, a target's home page and its metric errors.
 */
public class TargetsAreaTest
{
    /**
     * The class rule creates a new temporary root before start runs and removes it after the
     * class, so the console's data folder is new on each run.
     */
    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Shared by every test and stopped once in stop; whatever one test writes to its repository is
     * still there for the tests that follow.
     */
    private static ConsoleServer console;

    /**
     * The desktop session that most tests drive. Tests that need session state of their own call
     * signedOn again or build their own HttpClient.
     */
    private static ConsoleServer.Browser browser;

    @BeforeClass
    public static void start() throws Exception
    {
        // newFolder throws if the folder already exists; this cannot happen here because the class
        // rule supplies an empty root.
        console = new ConsoleServer(tmp.newFolder("oradata"));
        // Signing on before any rows are written is fine for the assertions that follow, since
        // each page reads the repository when it is requested.
        browser = console.signedOn();
        // The connection and statement are closed by try-with-resources once the seed rows are
        // written.
        try (Connection c = console.repository(); Statement s = c.createStatement())
        {
            // Seeds ten targets: a host, two database instances, a listener, a group, a database
            // group, two filers, a filer group and a web application. The group rows have a null
            // host_name. Each row uses type_meta_ver '1.0', the same version the metric rows below
            // use for their types.
            s.execute("INSERT INTO mgmt_targets (target_guid, target_name, target_type, type_display_name, host_name, "
                      + "type_meta_ver) VALUES (X'01', 'h1.example.com', 'host', 'Host', 'h1.example.com', '1.0'), "
                      + "(X'02', 'db1', 'oracle_database', 'Database Instance', 'h1.example.com', '1.0'), "
                      + "(X'03', 'lsnr1', 'oracle_listener', 'Listener', 'h1.example.com', '1.0'), "
                      + "(X'04', 'db2', 'oracle_database', 'Database Instance', 'h1.example.com', '1.0'), "
                      + "(X'10', 'g1', 'composite', 'Group', null, '1.0'), "
                      + "(X'11', 'dbg1', 'oracle_database_group', 'Database Group', null, '1.0'), "
                      + "(X'20', 'filer1', 'netapp_filer', 'NetApp Filer', 'filer1.example.com', '1.0'), "
                      + "(X'21', 'filer2', 'netapp_filer', 'NetApp Filer', 'filer2.example.com', '1.0'), "
                      + "(X'22', 'fg1', 'netapp_filer_group', 'Filer Group', null, '1.0'), "
                      + "(X'30', 'w1', 'website', 'Web Application', 'h1.example.com', '1.0')");
            // filer1 gets its version and model and two rows for IPAddress. The filer page
            // therefore has to join several values of one property; the showsAFilerAndAFilerGroup
            // assertion on "a, b" text checks exactly that. The version value is a longer release
            // string, and that test expects only the release number out of it.
            s.execute("INSERT INTO mgmt_target_properties (target_guid, property_name, property_value) VALUES "
                      + "(X'20', 'version', 'NetApp Release 7.0.4: Sun Feb 1 2006'), (X'20', 'model', 'FAS940'), "
                      + "(X'20', 'IPAddress', '10.0.0.5'), (X'20', 'IPAddress', '10.0.0.6')");
            // Defines a total column and a used column for filer capacity. The current rows below
            // give filer1 200 total and 50 used, and filer2 100 total. The filer page expects
            // 200.00 GB, and the filer group's 300.00 GB is 200 + 100, the sum of the two members'
            // totals.
            s.execute("INSERT INTO mgmt_metrics (metric_guid, target_type, type_meta_ver, metric_name, metric_column) VALUES "
                      + "(X'B1', 'netapp_filer', '1.0', 'FilerCapacity', 'VolumeCapacityTotalGb'), "
                      + "(X'B2', 'netapp_filer', '1.0', 'FilerCapacity', 'VolumeCapacityUsedGb')");
            // key_value is a single space in every current-metric row of this class, which is how
            // these rows stand for a metric without keys.
            s.execute("INSERT INTO mgmt_current_metrics (target_guid, metric_guid, key_value, \"VALUE\") VALUES "
                      + "(X'20', X'B1', ' ', 200), (X'20', X'B2', ' ', 50), (X'21', X'B1', ' ', 100)");
            // The same six memberships go into the direct table and the flattened table, so pages
            // that read either one see the same members: g1 holds db1 and lsnr1, dbg1 holds db1
            // and db2, and fg1 holds the two filers.
            for (String table : new String[] { "mgmt_target_memberships", "mgmt_flat_target_memberships" })
                s.execute("INSERT INTO " + table + " VALUES ('g1', 'composite', X'10', 'db1', 'oracle_database', X'02'), "
                          + "('g1', 'composite', X'10', 'lsnr1', 'oracle_listener', X'03'), "
                          + "('dbg1', 'oracle_database_group', X'11', 'db1', 'oracle_database', X'02'), "
                          + "('dbg1', 'oracle_database_group', X'11', 'db2', 'oracle_database', X'04'), "
                          + "('fg1', 'netapp_filer_group', X'22', 'filer1', 'netapp_filer', X'20'), "
                          + "('fg1', 'netapp_filer_group', X'22', 'filer2', 'netapp_filer', X'21')");
            // h1, db1 and w1 get status 1 and lsnr1 gets 0; db2 and the groups get no row. The
            // tests expect db1 and w1 to show Up and lsnr1 to show Down.
            s.execute("INSERT INTO mgmt_current_availability (target_guid, current_status) VALUES (X'01', 1), (X'02', 1), "
                      + "(X'03', 0), (X'30', 1)");
            // Response has a single-space column and no column label. DiskFull's pct column
            // carries the label "Disk Used (%)", which db1's home page and the charts show.
            s.execute("INSERT INTO mgmt_metrics (metric_guid, target_type, type_meta_ver, metric_name, metric_column, "
                      + "metric_label, column_label) VALUES (X'A1', 'oracle_database', '1.0', 'Response', ' ', "
                      + "'Response', NULL), (X'A2', 'oracle_database', '1.0', 'DiskFull', 'pct', 'Disk', 'Disk Used (%)')");
            // The short name and the summary flag make DiskFull the summary metric for databases.
            // The mobile summary shows it as "Disk", and the group charts pick it up through the
            // composite rows that later tests add.
            s.execute("UPDATE mgmt_metrics SET short_name = 'Disk', is_for_summary = 1 WHERE metric_guid = X'A2'");
            // db1's current disk value of 97. The mobile summary asserts ">97" and the Target
            // Summary portlet asserts it formatted to two decimals as "97.00".
            s.execute("INSERT INTO mgmt_current_metrics (target_guid, metric_guid, key_value, collection_timestamp, \"VALUE\") "
                      + "VALUES (X'02', X'A2', ' ', CURRENT_TIMESTAMP, 97)");
            // The only severity row at seed time. g1's home page shows a Critical count of 1 from
            // it, and the portlet and mobile alert pages show its message text.
            s.execute("INSERT INTO mgmt_current_severity (target_guid, metric_guid, key_value, collection_timestamp, "
                      + "severity_code, message) VALUES (X'02', X'A2', ' ', CURRENT_TIMESTAMP, 25, 'Disk Used 97')");
            // One metric error for db1's Response collection. db1's home page links to the errors
            // with the count "1", and both consoles are expected to shorten the long message in
            // the error list.
            s.execute("INSERT INTO mgmt_current_metric_errors (target_guid, metric_guid, coll_name, collection_timestamp, "
                      + "metric_error_message) VALUES (X'02', X'A1', 'Response', CURRENT_TIMESTAMP, "
                      + "'ORA-01017: invalid username/password; logon denied')");
        }
    }

    @AfterClass
    public static void stop() throws Exception
    {
        // Called once after every test; the temporary folder is removed afterwards by the class
        // rule.
        console.stop();
    }

    /** A request of the mobile console's browser (a Windows CE user agent), GET or POST of a form. */
    static HttpResponse<String> mobile(HttpClient client, String path, String form) throws Exception
    {
        // console.url is the base address and each path starts with /console. The handheld
        // browser's user agent is what makes the console serve its mobile pages, whose links the
        // tests expect under em2go paths.
        HttpRequest.Builder r = HttpRequest.newBuilder(URI.create(console.url + path))
            .header("User-Agent", "Mozilla/4.0 (compatible; MSIE 4.01; Windows CE; PPC; 240x320)");
        // A null form means GET. Otherwise the form is sent as the body exactly as given, so
        // callers must URL-encode it themselves, as in "userName=SYSMAN&userPassword=...".
        if (form != null)
            r.header("Content-Type", "application/x-www-form-urlencoded").POST(HttpRequest.BodyPublishers.ofString(form));
        // Whether a redirect is followed depends on the client passed in. Most tests build theirs
        // with Redirect.NEVER, so a 302 comes back to the caller as it is.
        return client.send(r.build(), HttpResponse.BodyHandlers.ofString());
    }

    /** The page a link of the page goes to (its href, under the web app), found by the link's text. */
    static String link(String page, String text)
    {
        // Accepts an absolute or root-relative href under /em and captures the rest of it. The
        // link text must be followed directly by '<', so the text "1" does not match a link
        // reading "10". The text is quoted, so dots and parentheses are literal. For example, <a
        // href="/em/console/x?a=1&amp;b=2">db1</a> gives "/console/x?a=1&b=2".
        Matcher m = Pattern.compile("<a href=\"(?:http://[^/]*)?/em([^\"]*)\"[^>]*>" + Pattern.quote(text) + "<").matcher(page);
        // The failure message is the whole page, so a missing link shows up with the page it was
        // looked for in.
        assertTrue(text + " in " + page, m.find());
        // Only &amp; is unescaped, which is enough for the query strings these pages produce; any
        // other entity is left as it is.
        return m.group(1).replace("&amp;", "&");
    }

    /** The page a count of the home page (its paragraph's id) links to. */
    static String countLink(String page, String id)
    {
        // The paragraph's id must match exactly, and the text between the paragraph's start and
        // the link may not contain a tag. Only root-relative hrefs are matched here.
        Matcher m = Pattern.compile("<p id=\"" + id + "\">[^<]*<a href=\"/em([^\"]*)\"").matcher(page);
        assertTrue(id + " in " + page, m.find());
        return m.group(1).replace("&amp;", "&");
    }

    /** Where the page's form posts to (under the web app). */
    static String action(String page)
    {
        // Takes the first form on the page. The action attribute may come anywhere after "<form ",
        // and an absolute URL is reduced to its path under /em just as in link.
        Matcher m = Pattern.compile("<form [^>]*action=\"(?:http://[^/]*)?/em([^\"]*)\"").matcher(page);
        assertTrue(page, m.find());
        return m.group(1).replace("&amp;", "&");
    }

    /** The chart image of a page (its data URL). */
    static String image(String page)
    {
        // Takes the first image whose source is an inline GIF data URL. Since the whole URL is
        // returned, two charts can be compared for equality as strings.
        Matcher m = Pattern.compile("<img src=\"(data:image/gif;base64,[^\"]*)\"").matcher(page);
        assertTrue(page, m.find());
        return m.group(1);
    }

    /**
     * Requires status 200 and returns the body. A redirect fails here with the body as the
     * message, so requests that answer with 302 are passed to to() instead.
     */
    static String ok(HttpResponse<String> r)
    {
        assertEquals(r.body(), 200, r.statusCode());
        return r.body();
    }

    /**
     * Covers the whole targets list, a search that narrows it, the home pages of an up target and
     * a down target, db1's metric error list and one error's details, and the message shown when a
     * home page is asked for without a target type.
     */
    @Test
    public void listsTargetsAndShowsAHomePageAndItsMetricErrors() throws Exception
    {
        // Reaches All Targets the way a user does, through the "targets" count link on the
        // console's home page.
        String all = ok(browser.get(countLink(ok(browser.get("/console/home")), "targets")));
        assertTrue(all, all.contains("h1.example.com") && all.contains("lsnr1"));
        // Posting refresh with searchName "db" has to keep db1 and drop lsnr1, so the search
        // filters on the name.
        String found = ok(browser.post(action(all), "event", "refresh", "searchName", "db"));
        assertTrue(found, found.contains(">db1<") && !found.contains(">lsnr1<"));

        // db1's page is reached through its link on the list page, and its title joins the type's
        // display name with the target name.
        String home = ok(browser.get(link(all, "db1")));
        assertTrue(home, home.contains("Database Instance: db1"));
        assertTrue(home, home.contains("Status: Up"));
        assertTrue(home, home.contains("Disk Used (%)"));
        String listener = ok(browser.get(link(all, "lsnr1")));
        assertTrue(listener, listener.contains("Status: Down"));

        // The link text "1" on db1's home page is its metric error count, which comes from the one
        // error row seeded in start.
        String errors = ok(browser.get(link(home, "1")));
        // The first regex asks for a time of day with seconds inside a span with no '.' after it.
        // The second rejects any fractional seconds anywhere on the page, so the stored timestamp
        // has to be formatted down to whole seconds.
        assertTrue(errors, errors.contains(">Response<") && errors.contains("ORA-01017") && errors.matches("(?s).*<span>[^<]*\\d:\\d\\d:\\d\\d[^<.]*</span>.*")
                   && !errors.matches("(?s).*\\d\\d:\\d\\d:\\d\\d\\.\\d.*"));
        // the truncated message leads to the error's details: target, metric, time and the whole message
        String message = ok(browser.get(link(errors, "ORA-01017: invalid userna...")));
        // The shortened text the test follows is the message's first 25 characters plus "...",
        // while the details page is expected to show the message in full.
        assertTrue(message, message.contains("<span id=\"target\">db1</span>") && message.contains("<span id=\"metric\">Response</span>")
                   && message.matches("(?s).*<span id=\"timestamp\">[^<]*\\d:\\d\\d:\\d\\d[^<]*</span>.*")
                   && message.contains("<span id=\"message\">ORA-01017: invalid username/password; logon denied</span>"));

        // A home page requested with a target name but no type answers with status 200 and an
        // explanatory message.
        String noType = ok(browser.get("/console/target/homepage?target=db1"));
        assertTrue(noType, noType.contains("The target name and type are required"));
    }

    /**
     * Targets' Add of a host says that its agent brings it; Add of a database: its host (targetAddSelectHost),
     * whose agent (a small endpoint) gives the type's properties (targetConfig); OK without a name is refused and
     * says why; Finish saves the target on the agent and in the repository (mgmt_target.add_target), and it is listed.
     */
    @Test
    public void addsATargetWithTheWizard() throws Exception
    {
        // A Vector, so the adds from the server's handler thread and the reads on the test thread
        // are synchronized.
        java.util.List<String> posts = new java.util.Vector<String>();
        // Binding to port 0 gets a free port from the system. The agent target row below takes the
        // actual port from getAddress().
        com.sun.net.httpserver.HttpServer agent = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        // Each request body is kept in order of arrival, so assertions can check what the console
        // sent and the last thing it sent.
        agent.createContext("/emd/main", ex -> {
            String request = new String(ex.getRequestBody().readAllBytes(), "UTF-8");
            posts.add(request);
            // Chooses the answer by the request element in the body. Target metadata comes first
            // and declares one required property, Port, which the properties step must show. A
            // save gets an operation result, a target request gets an empty result, and any other
            // request gets empty collection levels.
            String answer = request.contains("GetTMReq") ? "<GetTMRes><TargetMetadata META_VER=\"1.0\" TYPE=\"oracle_database\">"
                + "<InstanceProperties><InstanceProperty NAME=\"Port\" OPTIONAL=\"FALSE\"/></InstanceProperties></TargetMetadata></GetTMRes>"
                : request.contains("SaveTargetReq") ? "<OperationRes OPTYPE=\"9\"/>" : request.contains("GetTgReq") ? "<GetTgRes/>"
                : "<GetCollectionLevelsRes/>";
            // Each answer goes inside an EMDResponse element. The Content-Length is the byte count
            // of the UTF-8 encoding, not the number of characters.
            byte[] body = ("<EMDResponse>" + answer + "</EMDResponse>").getBytes("UTF-8");
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            // Closing the exchange finishes the response so the console's request can complete.
            ex.close();
        });
        agent.start();
        try
        {
            try (Connection c = console.repository(); Statement s = c.createStatement())
            {
                // An agent target whose emd_url points at this server. Its host_name is the host
                // the wizard offers to choose, and requests for that host's agent go to this
                // handler.
                s.execute("INSERT INTO mgmt_targets (target_guid, target_name, target_type, type_display_name, host_name, emd_url) VALUES "
                          + "(X'40', 'h9.example.com:3872', 'oracle_emd', 'Agent', 'h9.example.com', 'http://127.0.0.1:"
                          + agent.getAddress().getPort() + "/emd/main')");
            }
            String all = ok(browser.get("/console/targets"));
            // Add with the host type redirects, which to() asserts, to a page explaining that
            // hosts cannot be added from the console.
            String host = ok(browser.get(to(browser.post(action(all), "event", "add", "typeChoice", "host"))));
            assertTrue(host, host.contains("You cannot add a host target from Enterprise Manager Grid Control."));
            // Add with the database type lists the agent's host h9.example.com, which comes from
            // the agent row above.
            String page = ok(browser.get(to(browser.post(action(all), "event", "add", "typeChoice", "oracle_database"))));
            assertTrue(page, page.contains("h9.example.com"));
            // form re-posts the page's hidden and text fields along with the chosen host, the way
            // the browser would submit the page.
            page = ok(browser.get(to(browser.post(action(page), form(page, "event", "doYesAdd", "hostName", "h9.example.com")))));
            assertTrue(page, page.contains("Port"));
            // OK without a name saves nothing and says why
            String refused = ok(browser.post(action(page), form(page, "event", "doFinish", "targetName", "", "propTable:propValue:0", "1529")));
            // Checked before the valid submission, so no save request may have reached the agent
            // at this point.
            assertTrue(refused, refused.contains("Target name is empty") && !posts.toString().contains("SaveTargetReq"));
            // The same page posted again with a name goes through. The property field is addressed
            // by its table row index 0, the only property the metadata declares.
            page = ok(browser.post(action(page), form(page, "event", "doFinish", "targetName", "db9", "propTable:propValue:0", "1529")));
            assertTrue(page, page.contains("db9"));
            // The last request the agent saw must be the save, and it must carry the port value
            // entered in the form.
            assertTrue(posts.toString(), posts.get(posts.size() - 1).contains("SaveTargetReq") && posts.get(posts.size() - 1).contains("1529"));
            // Cancel on the confirmation page redirects back to the targets list, which now
            // contains db9.
            all = ok(browser.get(to(browser.post(action(page), form(page, "event", "doCancel")))));
            assertTrue(all, all.contains(">db9<"));
            try (Connection c = console.repository(); Statement s = c.createStatement())
            {
                // Joins the new target with its Port property row, so a single result row proves
                // both that the target was written with its host and that the property was stored.
                java.sql.ResultSet r = s.executeQuery("SELECT t.host_name, p.property_value FROM mgmt_targets t JOIN mgmt_target_properties p "
                                                      + "ON p.target_guid = t.target_guid AND p.property_name = 'Port' WHERE t.target_name = 'db9'");
                assertTrue(r.next());
                // Compares host and port as one string so a single assertion covers both columns.
                assertEquals("h9.example.com 1529", r.getString(1) + " " + r.getString(2));
            }
        }
        finally
        {
            // Stopping with a delay of 0 in finally shuts the port down at once, even when an
            // assertion above has failed.
            agent.stop(0);
        }
    }

    /**
     * The target types' labels are the repository's types, also those that have no target yet: the Add list labels
     * a cluster; a session that read them before the first host group was made titles its Performance page with
     * its type.
     */
    @Test
    public void labelsTheTargetTypesWithoutTargets() throws Exception
    {
        // A new session loads the target type labels before any host group exists. The host group
        // added afterwards must still get its display name, so the labels have to come from the
        // repository's types and not only from existing targets.
        ConsoleServer.Browser session = console.signedOn();
        String all = ok(session.get("/console/targets"));
        // No cluster target is seeded anywhere in this class, yet the Add list is expected to
        // label the cluster type.
        assertTrue(all, all.contains("<option value=\"cluster\">Cluster</option>"));
        try (Connection c = console.repository(); Statement s = c.createStatement())
        {
            // hg1 is added only after the session has read the labels; this order is the point of
            // the test.
            s.execute("INSERT INTO mgmt_targets (target_guid, target_name, target_type, type_display_name) VALUES "
                      + "(X'50', 'hg1', 'host_group', 'Host Group')");
            s.execute("INSERT INTO mgmt_target_memberships VALUES ('hg1', 'host_group', X'50', 'h1.example.com', 'host', X'01')");
        }
        // Target and type are passed as '$'-separated path parameters, with '*' written before
        // each underscore of the type, as in the other path-parameter URLs in this class.
        String charts = ok(session.get("/console/target/compTargetSummaryCharts$target=hg1$type=host*_group$pageType=byDay"));
        assertTrue(charts, charts.contains("<title>Management Console (SYSMAN) - Host Group: hg1</title>"));
    }

    /** Where a redirect goes (its path and query under the web app). */
    static String to(HttpResponse<String> r)
    {
        // A 302 is required, and its body is the failure message otherwise.
        assertEquals(r.body(), 302, r.statusCode());
        // get() throws if the response has no Location header, which fails the test.
        URI to = URI.create(r.headers().firstValue("Location").get());
        // Removes every ';' parameter from the path, drops the "/em" prefix and keeps the raw
        // query. For example, "/em/console/x;a=b?y=1" becomes "/console/x?y=1".
        return to.getRawPath().replaceAll(";[^/]*", "").substring("/em".length()) + (to.getRawQuery() == null ? "" : "?" + to.getRawQuery());
    }

    /** The page form's fields (hidden and text), each of the given names replaced by the given value. */
    static String[] form(String page, String... values)
    {
        // A LinkedHashMap keeps the page's field order. A replaced name keeps its original
        // position, and a name not on the page is added at the end.
        java.util.Map<String, String> fields = new java.util.LinkedHashMap<String, String>();
        // Scans every input tag, and group 1 holds its attributes. An input without a name
        // attribute is skipped.
        Matcher in = Pattern.compile("<input ([^>]*)>").matcher(page);
        while (in.find())
        {
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(in.group(1));
            Matcher value = Pattern.compile("value=\"([^\"]*)\"").matcher(in.group(1));
            // Checkboxes and radios are left out, so a caller who wants one sent must pass it in
            // values, as removesAnUnconfiguredTarget does with the selected row. A field without a
            // value is sent as empty, and a later input with the same name replaces an earlier
            // one.
            if (name.find() && !in.group(1).contains("type=\"checkbox\"") && !in.group(1).contains("type=\"radio\""))
                fields.put(name.group(1), value.find() ? value.group(1).replace("&amp;", "&").replace("&quot;", "\"") : "");
        }
        // values must hold name/value pairs. An odd count makes values[i + 1] throw
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < values.length; i += 2)
            fields.put(values[i], values[i + 1]);
        // Flattened back into alternating names and values, the same layout the tests pass to
        // browser.post by hand.
        java.util.List<String> list = new java.util.ArrayList<String>();
        for (java.util.Map.Entry<String, String> e : fields.entrySet())
        {
            list.add(e.getKey());
            list.add(e.getValue());
        }
        return list.toArray(new String[0]);
    }

    /**
     * Covers the groups list, g1's home page with its counts, its members and its definition, and
     * a database group's configuration and members, where each group is expected to show only its
     * own members.
     */
    @Test
    public void showsAGroupItsMembersAndADatabaseGroup() throws Exception
    {
        String groups = ok(browser.get(countLink(ok(browser.get("/console/home")), "groups")));
        // The groups list is reached through the home page's "groups" count link and has to offer
        // Remove and Configure buttons.
        assertTrue(groups, groups.contains("value=\"delete\">Remove<") && groups.contains("value=\"edit\">Configure<"));
        String home = ok(browser.get(link(groups, "g1")));
        // g1 has two members. Its Critical count of 1 matches the one seeded severity row, which
        // belongs to db1.
        assertTrue(home, home.contains("Total Member Targets: <a") && home.contains(">2</a>"));
        assertTrue(home, home.contains("Critical: <a") && home.contains(">1</a>"));
        String members = ok(browser.get(link(home, "Member Targets")));
        assertTrue(members, members.contains(">db1<") && members.contains(">lsnr1<") && !members.contains(">db2<"));
        String definition = ok(browser.get(link(home, "View the definition of the group.")));
        assertTrue(definition, definition.contains("View Group g1") && definition.contains("<span>Listener</span>"));

        // the database group's configuration: the software of its databases' homes, as its host's configuration holds it
        try (Connection c = console.repository(); Statement s = c.createStatement())
        {
            // db1's home property points to the same path as the container row below. That shared
            // path is how the database group's configuration is expected to reach host h1's
            // software.
            s.execute("INSERT INTO mgmt_target_properties (target_guid, property_name, property_value) VALUES (X'02', 'OracleHome', '/u01/db')");
            // is_current 'Y' marks this snapshot as h1's current host configuration. Its guid
            // lives in a different table from the metric guid X'A1' used in start.
            s.execute("INSERT INTO mgmt_ecm_snapshot (snapshot_guid, snapshot_type, target_name, target_type, start_timestamp, is_current) "
                      + "VALUES (X'A1', 'host_configuration', 'h1.example.com', 'host', CURRENT_TIMESTAMP, 'Y')");
            s.execute("INSERT INTO mgmt_inv_container (container_guid, snapshot_guid, container_name, container_location) VALUES "
                      + "(X'C1', X'A1', 'OraDb10g_home1', '/u01/db')");
            s.execute("INSERT INTO mgmt_inv_component (component_guid, container_guid, name, version, external_name, is_top_level) "
                      + "VALUES (X'D1', X'C1', 'oracle.server', '10.1.0.2.0', 'Oracle Database 10g', 'Y')");
        }
        String dbGroup = ok(browser.get(link(groups, "dbg1")));
        assertTrue(dbGroup, dbGroup.contains("dbg1") && dbGroup.contains("Total Member Targets"));
        // Both of dbg1's databases are on h1, so there is one host, and h1 has a current snapshot:
        // 0 of 1 hosts lack a configuration. The product line joins the component's external name
        // with its version.
        assertTrue(dbGroup, dbGroup.contains("<p id=\"hostsMissingConfig\">Hosts without a collected configuration: 0 of 1</p>")
                   && dbGroup.contains("<span>Oracle Database 10g 10.1.0.2.0</span>"));
        // that Oracle home's page: its targets with their status now (mgmt_target.get_avail_current_status)
        String oracleHome = ok(browser.get("/console/ecm/track/view/oracleHome$target=h1.example.com$type=host$location=_2Fu01_2Fdb?event=doLoad"));
        // The table must list db1 with its type's display name and the up image, since db1's
        // availability row is 1.
        assertTrue(oracleHome, oracleHome.matches("(?s).*<table[^>]*><tr><th><span>Name</span></th>.*>db1</a></td><td><span>Database Instance</span></td>"
                                      + "<td><img src=\"/em/images/up.gif\"></td>.*"));
        members = ok(browser.get(link(dbGroup, "Member Targets")));
        assertTrue(members, members.contains(">db1<") && members.contains(">db2<") && !members.contains(">lsnr1<"));

        // The group home page gives the same required-type message as the target home page.
        String noType = ok(browser.get("/console/target/groupHomepage?target=g1"));
        assertTrue(noType, noType.contains("The target name and type are required"));
    }

    /**
     * A host group of h1.example.com (up) and hgh2 (down): its home's availability counts lead to the members in that state
     * (monitoring/availCurrent); its Performance opens the group's summary (the hosts compared, a chart of each of their
     * CPU, page scan rate and I/O), whose tabs Overview (the hosts by status) and Member Details (each host with its status
     * and its type's summary metrics) list them.
     */
    @Test
    public void showsAHostGroupsPages() throws Exception
    {
        // Adds a second host, hgh2, and a host group hg2 holding h1 and hgh2, using guids no other
        // test in this class uses.
        try (Connection c = console.repository(); Statement s = c.createStatement())
        {
            s.execute("INSERT INTO mgmt_targets (target_guid, target_name, target_type, type_display_name, host_name, type_meta_ver) "
                      + "VALUES (X'61', 'hgh2', 'host', 'Host', 'hgh2', '1.0'), (X'62', 'hg2', 'host_group', 'Host Group', null, '1.0')");
            for (String table : new String[] { "mgmt_target_memberships", "mgmt_flat_target_memberships" })
                s.execute("INSERT INTO " + table + " VALUES ('hg2', 'host_group', X'62', 'h1.example.com', 'host', X'01'), "
                          + "('hg2', 'host_group', X'62', 'hgh2', 'host', X'61')");
            // Only hgh2 is down; h1 was set to 1 in start, which gives the "Up: 1" and "Down: 1"
            // links.
            s.execute("INSERT INTO mgmt_current_availability (target_guid, current_status) VALUES (X'61', 0)");
            // A host summary metric. Its short name "Page Scan" becomes a column link in Member
            // Details.
            s.execute("INSERT INTO mgmt_metrics (metric_guid, target_type, type_meta_ver, metric_name, metric_column, short_name, "
                      + "is_for_summary) VALUES (X'63', 'host', '1.0', 'Load', 'pgScanRate', 'Page Scan', 1)");
            // h1's current page scan value of 7 is what Member Details shows; hgh2 has no value.
            s.execute("INSERT INTO mgmt_current_metrics (target_guid, metric_guid, key_value, \"VALUE\") VALUES (X'01', X'63', ' ', 7)");
            // Two hourly rollups, from five and two hours ago, give the group's chart points
            // within the last day. Each row carries a sample count, an average, a minimum and a
            // maximum.
            s.execute("INSERT INTO mgmt_metrics_1hour (target_guid, metric_guid, key_value, rollup_timestamp, sample_count, value_average, "
                      + "value_minimum, value_maximum) VALUES (X'01', X'63', ' ', DATEADD('HOUR', -5, CURRENT_TIMESTAMP), 4, 6, 2, 9), "
                      + "(X'01', X'63', ' ', DATEADD('HOUR', -2, CURRENT_TIMESTAMP), 4, 8, 5, 12)");
        }
        // Reaches hg2's home page from the home page, through All Targets.
        String home = ok(browser.get(link(ok(browser.get(countLink(ok(browser.get("/console/home")), "targets"))), "hg2")));
        // Each availability count links to the members in that state, so the Up list must hold h1
        // only and the Down list hgh2 only.
        String up = ok(browser.get(link(home, "Up: 1")));
        String down = ok(browser.get(link(home, "Down: 1")));
        assertTrue(up + down, up.contains(">h1.example.com</a>") && !up.contains(">hgh2<") && down.contains(">hgh2</a>")
                   && !down.contains(">h1.example.com<"));

        String summary = ok(browser.get(link(home, "Performance")));
        // The target list joins the two hosts with ", ". A data URL longer than 100 characters
        // shows that a real image was rendered rather than an empty placeholder.
        assertTrue(summary, summary.contains("<span id=\"targetList\">h1.example.com, hgh2</span>") && image(summary).length() > 100);
        String overview = ok(browser.get(link(summary, "Overview")));
        // Overview shows 2 targets in all, and its up and down counts link onwards.
        assertTrue(overview, overview.contains("<span id=\"totalTargets\">2</span>") && overview.matches("(?s).*id=\"targetsUp\" href=[^>]*>1</a>.*")
                   && overview.matches("(?s).*id=\"targetsDown\" href=[^>]*>1</a>.*"));
        String members = ok(browser.get(link(summary, "Member Details")));
        assertTrue(members, members.contains(">h1.example.com</a>") && members.contains(">hgh2</a>") && members.contains(">Page Scan</a>")
                   && members.contains(">7</a>"));
    }

    @Test
    public void chartsAGroupsSummaryMetric() throws Exception
    {
        try (Connection c = console.repository(); Statement s = c.createStatement())
        {
            // The insert names no columns, so the values are positional. It ties g1 (X'10') to the
            // Disk summary metric, DiskFull's pct column, which the Performance page then charts.
            s.execute("INSERT INTO mgmt_composite_metrics VALUES (X'10', 'Disk', 'oracle_database', 'DiskFull', 'pct')");
            // Two raw values, 90 and 97, from the last two hours, so the day chart of db1 has
            // points.
            s.execute("INSERT INTO mgmt_metrics_raw (target_guid, metric_guid, collection_timestamp, \"VALUE\") VALUES "
                      + "(X'02', X'A2', DATEADD('HOUR', -2, CURRENT_TIMESTAMP), 90), (X'02', X'A2', DATEADD('HOUR', -1, CURRENT_TIMESTAMP), 97)");
        }
        String home = ok(browser.get(link(ok(browser.get("/console/targets")), "g1")));
        String charts = ok(browser.get(link(home, "Performance")));
        assertTrue(charts, charts.contains("<img src=\"data:image/gif;base64,") && charts.contains("Database Instance : Disk : Disk Used (%)"));
        // Posting a new time frame has to keep byWeek selected in the list and still render a
        // chart.
        String week = ok(browser.post(action(charts), "event", "refreshToOption", "refOptionChoice", "byWeek"));
        assertTrue(week, week.contains("<option value=\"byWeek\" selected>") && week.contains("<img src=\"data:image/gif;base64,"));
        String compare = ok(browser.get(link(charts, "Compare Metrics")));
        assertTrue(compare, compare.contains("<img src=\"data:image/gif;base64,") && compare.contains(">db1<"));
        // The option value of db1 is read from the page rather than built. Adding ";" follows the
        // shuttle's "items;" form that the posts below use.
        Matcher db1 = Pattern.compile("<option value=\"([^\"]*)\">db1<").matcher(compare);
        assertTrue(compare, db1.find());
        // chartDisplayChoice names the type, the metric and the column joined by '|' with a
        // trailing '|'. selTargets charts only the targets chosen in the shuttle.
        String chosen = ok(browser.post(action(compare), "event", "compare", "chartDisplayChoice", "oracle_database|DiskFull|pct|",
                                        "refOptionChoice", "byDay", "chartChoice", "selTargets", "availTargets:trailing:items", db1.group(1) + ";"));
        assertTrue(chosen, chosen.contains("<img src=\"data:image/gif;base64,"));
        // With an empty chart choice no image is expected, but the target list still offers db1.
        String none = ok(browser.post(action(compare), "event", "compare", "chartDisplayChoice", "oracle_database|DiskFull|pct|",
                                      "refOptionChoice", "byDay", "chartChoice", ""));
        assertTrue(none, !none.contains("<img src=\"data:image/gif;base64,") && none.contains(">db1<"));

        // a database group's members with the highest peak: a line of each
        try (Connection c = console.repository(); Statement s = c.createStatement())
        {
            // Adds the same summary metric to dbg1 (X'11').
            s.execute("INSERT INTO mgmt_composite_metrics VALUES (X'11', 'Disk', 'oracle_database', 'DiskFull', 'pct')");
            // db2's two values, 40 and 45, on DiskFull.
            s.execute("INSERT INTO mgmt_metrics_raw (target_guid, metric_guid, collection_timestamp, \"VALUE\") VALUES "
                      + "(X'04', X'A2', DATEADD('HOUR', -2, CURRENT_TIMESTAMP), 40), (X'04', X'A2', DATEADD('HOUR', -1, CURRENT_TIMESTAMP), 45)");
        }
        // Reaches dbg1's Compare Metrics page from All Targets, through the group home page and
        // its Performance page.
        String dbCompare = ok(browser.get(link(ok(browser.get(link(ok(browser.get(link(ok(browser.get("/console/targets")), "dbg1"))),
                                                                     "Performance"))), "Compare Metrics")));
        // The peak choice with 2 targets takes both members, so data must exist and the "no data"
        // text must be absent.
        String peak = ok(browser.post(action(dbCompare), "event", "compare", "chartDisplayChoice", "oracle_database|DiskFull|pct|",
                                      "refOptionChoice", "byDay", "chartChoice", "peakTargets", "peakNumChoice", "2"));
        assertTrue(peak, peak.contains("<img src=\"data:image/gif;base64,") && !peak.contains("No data is currently available"));
        // the highest average of one target: db1's line alone, its choice kept
        String average = ok(browser.post(action(dbCompare), "event", "compare", "chartDisplayChoice", "oracle_database|DiskFull|pct|",
                                         "refOptionChoice", "byDay", "chartChoice", "avgHighTargets", "avgHighNumChoice", "1"));
        // The choice of 1 target has to stay selected after the post. The averages are about 93.5
        // for db1, from 90 and 97, against 42.5 for db2, from 40 and 45, so the one target with
        // the highest average is db1.
        assertTrue(average, average.contains("<select name=\"avgHighNumChoice\"><option value=\"1\" selected>"));
        // db1's option value on dbg1's page, read again rather than reused from g1's page.
        Matcher dbg1db1 = Pattern.compile("<option value=\"([^\"]*)\">db1<").matcher(dbCompare);
        assertTrue(dbCompare, dbg1db1.find());
        String db1Only = ok(browser.post(action(dbCompare), "event", "compare", "chartDisplayChoice", "oracle_database|DiskFull|pct|",
                                         "refOptionChoice", "byDay", "chartChoice", "selTargets", "availTargets:trailing:items", dbg1db1.group(1) + ";"));
        // Equal data URLs mean the highest-average chart is exactly the chart of db1 alone.
        assertEquals(image(db1Only), image(average));

        // A client of its own, with its own cookie jar, kept apart from the shared desktop
        // session. It does not follow redirects, so a 302 reaches ok() and fails.
        HttpClient client = HttpClient.newBuilder().cookieHandler(new CookieManager())
            .followRedirects(HttpClient.Redirect.NEVER).build();
        // The logon response is not checked. What the test needs from it is the session cookie
        // that the CookieManager stores.
        mobile(client, "/console/logon", "userName=SYSMAN&userPassword=" + ConsoleServer.SYSMAN_PASSWORD);
        String targets = ok(mobile(client, countLink(ok(mobile(client, "/console/home", null)), "targets"), null));
        String group = ok(mobile(client, link(targets, "g1"), null));
        // On the mobile console a group's summary link leads to the em2go summary charts.
        assertTrue(link(group, "Summary Metrics"), link(group, "Summary Metrics").startsWith("/console/target/em2go/compTargetSummaryCharts"));
        String mobileCharts = ok(mobile(client, link(group, "Summary Metrics"), null));
        assertTrue(mobileCharts, mobileCharts.contains("<img src=\"data:image/gif;base64,"));
    }

    @Test
    public void showsAFilerAndAFilerGroup() throws Exception
    {
        try (Connection c = console.repository(); Statement s = c.createStatement())
        {
            // eleven addresses in all: more than the overview's first ten
            s.execute("INSERT INTO mgmt_target_properties (target_guid, property_name, property_value) SELECT X'20', "
                      + "'IPAddress', '10.0.0.' || X FROM SYSTEM_RANGE(10, 18)");
        }
        // Reaches the filer pages from All Targets, through the link that lists targets of the
        // filer type.
        String all = ok(browser.get("/console/targets"));
        String filers = ok(browser.get(link(all, "NetApp Filers")));
        // The filer list must hold the filers and leave out the other types.
        assertTrue(filers, filers.contains(">filer2<") && !filers.contains(">db1<"));
        String filer = ok(browser.get(link(filers, "filer1")));
        assertTrue(filer, filer.contains(">7.0.4<") && filer.contains(">FAS940<"));
        // The first two addresses are joined with ", ", and filer1's total capacity of 200 is
        // shown with two decimals.
        assertTrue(filer, filer.contains("10.0.0.5, 10.0.0.6") && filer.contains(">200.00 GB<"));
        // With the two seeded addresses and the nine from SYSTEM_RANGE(10, 18), there are eleven.
        // The expected pairs follow string order, in which the two-digit endings come before the
        // single-digit ones.
        assertTrue(filer, filer.contains("10.0.0.10, 10.0.0.11") && filer.contains("10.0.0.18, 10.0.0.5"));

        // an alert of the group itself: listed once, not once per member
        try (Connection c = console.repository(); Statement s = c.createStatement())
        {
            // A metric of the filer group type itself, with a label the group page is expected to
            // show.
            s.execute("INSERT INTO mgmt_metrics (metric_guid, target_type, type_meta_ver, metric_name, metric_column, column_label) "
                      + "VALUES (X'B3', 'netapp_filer_group', '1.0', 'GroupCapacity', 'usedPct', 'Group Used (%)')");
            // A current value of 96 for the filer group on its own metric.
            s.execute("INSERT INTO mgmt_current_metrics (target_guid, metric_guid, key_value, \"VALUE\") VALUES (X'22', X'B3', ' ', 96)");
            s.execute("INSERT INTO mgmt_current_severity (target_guid, metric_guid, key_value, collection_timestamp, severity_code, "
                      + "message) VALUES (X'22', X'B3', ' ', CURRENT_TIMESTAMP, 25, 'Group Used 96')");
        }
        // The group page is fetched while the group's severity row still exists.
        String group = ok(console.signedOn().get(link(all, "fg1")));
        try (Connection c = console.repository(); Statement s = c.createStatement())
        {
            // The severity row is removed as soon as the page is fetched, so the tests that follow
            // in the shared repository do not see this alert.
            s.execute("DELETE FROM mgmt_current_severity WHERE metric_guid = X'B3'");
        }
        // 300.00 GB is the sum of the two members' totals, 200 from filer1 and 100 from filer2.
        assertTrue(group, group.contains("Components") && group.contains("300.00 GB"));
        // Splitting with a limit of -1 keeps trailing empty parts, so parts minus 1 is the number
        // of times the label occurs; the group's alert has to appear once, not once per member.
        assertEquals(group, 1, group.split("Group Used \\(%\\)", -1).length - 1);

        // An unknown target on the filer overview answers with status 200 and an error naming the
        // target.
        String missing = ok(browser.get("/console/target/filer/filerOverview$type=netapp*_filer$target=nofiler?event=doLoad"));
        assertTrue(missing, missing.contains("Error finding target nofiler"));
    }

    @Test
    public void theMobileConsoleShowsAGroupAndItsMembers() throws Exception
    {
        // The mobile client's own session, which does not follow redirects.
        HttpClient client = HttpClient.newBuilder().cookieHandler(new CookieManager())
            .followRedirects(HttpClient.Redirect.NEVER).build();
        mobile(client, "/console/logon", "userName=SYSMAN&userPassword=" + ConsoleServer.SYSMAN_PASSWORD);
        String targets = ok(mobile(client, countLink(ok(mobile(client, "/console/home", null)), "targets"), null));
        // The mobile targets list must include both a host and a group.
        assertTrue(targets, targets.contains(">h1.example.com<") && targets.contains(">g1<"));

        String group = ok(mobile(client, link(targets, "g1"), null));
        assertTrue(group, group.contains("Group: g1") && group.contains(">lsnr1<"));
        // On the mobile console a database member links to the database instance's em2go site map.
        assertTrue(link(group, "db1"), link(group, "db1").startsWith("/console/database/em2go/instance/sitemap"));
        // The group's metric error count link carries the paragraph id "metricErrors".
        String errors = ok(mobile(client, countLink(group, "metricErrors"), null));
        // The error list must show the target's name and a time without fractional seconds.
        assertTrue(errors, errors.contains("<span>db1</span>") && errors.contains("ORA-01017") && !errors.matches("(?s).*\\d\\d:\\d\\d:\\d\\d\\.\\d.*"));
        String message = ok(mobile(client, link(errors, "ORA-01017: invalid userna..."), null));
        assertTrue(message, message.contains("<span id=\"message\">ORA-01017: invalid username/password; logon denied</span>"));
        // The link "1" is the group's count of up members: only db1 is up, since lsnr1 is down.
        String up = ok(mobile(client, link(group, "1"), null));
        assertTrue(up, up.contains(">db1<") && !up.contains(">lsnr1<"));
        // The "Database Instance" link leads to the group's databases with their summary metric:
        // the short name Disk and db1's current value of 97.
        String summary = ok(mobile(client, link(group, "Database Instance"), null));
        assertTrue(summary, summary.contains(">db1<") && summary.contains("<span>Disk</span>") && summary.contains(">97")
                   && !summary.contains(">lsnr1<"));
        // The summary page links to db1's mobile availability overview, and the test follows that
        // link.
        Matcher avail = Pattern.compile("href=\"/em(/console/monitoring/em2go/availOverview[^\"]*)\"").matcher(summary);
        assertTrue(summary, avail.find());
        String availDb = ok(mobile(client, avail.group(1).replace("&amp;", "&"), null));
        assertTrue(availDb, availDb.contains("<span id=\"status\">Up</span>") && availDb.contains("No outages"));
        Matcher alerts = Pattern.compile("href=\"/em(/console/monitoring/em2go/statusCurrent[^\"]*)\"").matcher(summary);
        assertTrue(summary, alerts.find());
        String alertsDb = ok(mobile(client, alerts.group(1).replace("&amp;", "&"), null));
        assertTrue(alertsDb, alertsDb.contains("Disk Used 97"));
        // Puts the path parameter pageType=byDay right after statusCurrent, which turns the
        // current status page into its status history.
        String historyDb = ok(mobile(client, alerts.group(1).replace("&amp;", "&").replace("statusCurrent", "statusCurrent$pageType=byDay"), null));
        assertTrue(historyDb, historyDb.contains("Status History") && !historyDb.contains("id=\"error\""));
        String db = ok(mobile(client, link(group, "db1"), null));
        assertTrue(db, db.contains("Database Instance: db1") && db.contains("Status: Up"));

        // The web application's mobile home page is requested by its type and name, and w1's
        // availability row of 1 shows as Up.
        String webapp = ok(mobile(client, "/console/webapp/em2go/webappHomepage?type=website&target=w1", null));
        assertTrue(webapp, webapp.contains("<h1>Web Application: w1</h1>") && webapp.contains("<p id=\"status\">Up</p>"));

        assertTrue(link(targets, "dbg1"), link(targets, "dbg1").startsWith("/console/database/em2go/group"));
        String dbGroup = ok(mobile(client, link(targets, "dbg1"), null));
        // The database group page must show its member count, 2.
        assertTrue(dbGroup, dbGroup.contains("Database Group: dbg1") && dbGroup.contains("<td>2</td>"));
        assertTrue(dbGroup, link(dbGroup, "db2").startsWith("/console/database/em2go/instance/sitemap") && dbGroup.contains(">db1</a>"));
        // Each page has to be one complete document: the group page ends with closing body and
        // html tags, and the database group page contains a single closing html tag.
        assertTrue(group, group.trim().endsWith("</body></html>") && dbGroup.indexOf("</html>") == dbGroup.lastIndexOf("</html>"));

        // The mobile group home page gives the same required-type message.
        String noType = ok(mobile(client, "/console/target/em2go/groupHomepage?target=g1", null));
        assertTrue(noType, noType.contains("The target name and type are required"));
    }

    @Test
    public void theMobileConsoleShowsAHostAndItsCharts() throws Exception
    {
        try (Connection c = console.repository(); Statement s = c.createStatement())
        {
            // A CPU utilization metric for hosts, used by the mobile host charts.
            s.execute("INSERT INTO mgmt_metrics (metric_guid, target_type, type_meta_ver, metric_name, metric_column) VALUES "
                      + "(X'C1', 'host', '1.0', 'Load', 'cpuUtil')");
            // Two raw values, from 30 and 10 minutes ago, so the day charts have points.
            s.execute("INSERT INTO mgmt_metrics_raw (target_guid, metric_guid, collection_timestamp, \"VALUE\") VALUES "
                      + "(X'01', X'C1', DATEADD('MINUTE', -30, CURRENT_TIMESTAMP), 35), "
                      + "(X'01', X'C1', DATEADD('MINUTE', -10, CURRENT_TIMESTAMP), 60)");
            // The socket takes a free port and is closed when the block ends. The URL written into
            // h1's row then points at a port nobody is listening on, which produces "Connection
            // refused" below. The change stays in the shared repository for the tests that follow.
            try (java.net.ServerSocket closed = new java.net.ServerSocket(0))
            {
                s.execute("UPDATE mgmt_targets SET emd_url = 'http://localhost:" + closed.getLocalPort() + "/emd/main' "
                          + "WHERE target_guid = X'01'");
            }
        }
        HttpClient client = HttpClient.newBuilder().cookieHandler(new CookieManager())
            .followRedirects(HttpClient.Redirect.NEVER).build();
        mobile(client, "/console/logon", "userName=SYSMAN&userPassword=" + ConsoleServer.SYSMAN_PASSWORD);
        String targets = ok(mobile(client, countLink(ok(mobile(client, "/console/home", null)), "targets"), null));
        // On the mobile console a host in the list links to the host's em2go overview.
        assertTrue(link(targets, "h1.example.com"), link(targets, "h1.example.com").startsWith("/console/monitoring/em2go/hostOverview"));
        String host = ok(mobile(client, link(targets, "h1.example.com"), null));
        // The host's page lists the targets on it: db1 and lsnr1 share its host_name.
        assertTrue(host, host.contains(">db1<") && host.contains(">lsnr1<"));

        // The page is kept so the assertion at the end of the test can check the message it showed
        // when it was first opened.
        String perf = ok(mobile(client, link(host, "Performance"), null));
        assertTrue(link(host, "Performance"), link(host, "Performance").startsWith("/console/monitoring/em2go/hostSummary"));
        // Posting the day view of the overview has to produce the CPU chart image.
        String day = ok(mobile(client, action(perf), "event=summaryRefresh&sumryChoice=sumryOverviewOpt&refChoice=byDay"));
        Matcher chart = Pattern.compile("<img id=\"hostSummaryCpuUtil\" src=\"/em([^\"]*)\"").matcher(day);
        assertTrue(day, chart.find());
        // The chart's source is a console URL, not a data URL, so it is fetched separately, and it
        // must answer 200 with an image content type.
        HttpResponse<String> image = mobile(client, chart.group(1).replace("&amp;", "&"), null);
        assertEquals(chart.group(1), 200, image.statusCode());
        assertTrue(image.headers().firstValue("Content-Type").orElse("").toLowerCase().startsWith("image/"));

        // The cpuUtil link leads to the metric's own page.
        Matcher cpuUtil = Pattern.compile("<a id=\"cpuUtil\" href=\"/em([^\"]*)\"").matcher(day);
        assertTrue(day, cpuUtil.find());
        String metric = ok(mobile(client, cpuUtil.group(1).replace("&amp;", "&"), null));
        // its last value comes from the host's agent, which does not answer here
        assertTrue(metric, metric.contains("Error getting the data for target h1.example.com") && metric.contains("Connection refused"));
        // The CPU choice with the week view must render the CPU load chart, and its links must
        // carry pageType=byWeek.
        String cpu = ok(mobile(client, action(day), "event=summaryRefresh&sumryChoice=cpuOverviewOpt&refChoice=byWeek"));
        assertTrue(cpu, cpu.contains("id=\"hostSummaryCpuLoad\"") && cpu.contains("pageType=byWeek"));
        // Real time from the host's agent (not answering): the last 24 hours instead.
        assertTrue(perf, perf.contains("Switching to the view of the last 24 hours") && perf.contains("<option value=\"byDay\" selected>"));
    }
    @Test
    public void theMobileConsoleListsJobsAndShowsARunAndItsStepLog() throws Exception
    {
        try (Connection c = console.repository(); Statement s = c.createStatement())
        {
            // two jobs' executions as the job system keeps them (jobs.sql), running (the jobs table's first view):
            // one's step has written output so far; a third job's completed execution
            s.execute("INSERT INTO mgmt_job_schedule (schedule_id, frequency_code, start_time) VALUES (X'5C', 1, CURRENT_TIMESTAMP)");
            s.execute("INSERT INTO mgmt_job (job_id, job_name, job_owner, job_type, schedule_id) VALUES (X'E1', 'BACKUP1', "
                      + "'SYSMAN', 'OSCommand', X'5C'), (X'E2', 'CLEANUP2', 'SYSMAN', 'OSCommand', X'5C'), "
                      + "(X'E3', 'OLDJOB3', 'SYSMAN', 'OSCommand', X'5C')");
            // F1 and F2 have no end time and status 2. F3 has an end time and status 5, and the
            // table must leave it out.
            s.execute("INSERT INTO mgmt_job_exec_summary (execution_id, job_id, scheduled_time, start_time, end_time, status) "
                      + "VALUES (X'F1', X'E1', CURRENT_TIMESTAMP, CURRENT_TIMESTAMP, null, 2), "
                      + "(X'F2', X'E2', CURRENT_TIMESTAMP, CURRENT_TIMESTAMP, null, 2), "
                      + "(X'F3', X'E3', CURRENT_TIMESTAMP, CURRENT_TIMESTAMP, CURRENT_TIMESTAMP, 5)");
            // Only the two jobs in the table get a target, both on h1.
            s.execute("INSERT INTO mgmt_job_target (job_id, execution_id, target_guid, target_name, target_type) VALUES "
                      + "(X'E1', X'F1', X'01', 'h1.example.com', 'host'), (X'E2', X'F2', X'01', 'h1.example.com', 'host')");
            // BACKUP1's single step has an output_id that points at the output row inserted below,
            // so the step log can show its text.
            s.execute("INSERT INTO mgmt_job_history (step_id, job_id, execution_id, step_name, command_name, target_name, "
                      + "target_type, step_status, start_time, output_id) VALUES (9001, X'E1', X'F1', 'Command', "
                      + "'remoteOp', 'h1.example.com', 'host', 2, CURRENT_TIMESTAMP, X'D1')");
            s.execute("INSERT INTO mgmt_job_step_targets (step_id, target_name, target_type) VALUES (9001, 'h1.example.com', 'host')");
            s.execute("INSERT INTO mgmt_job_output (output_id, output) VALUES (X'D1', 'backup of /u01 started')");
        }
        // This client follows redirects, so ok() sees the page a redirect leads to, such as the
        // table shown when an execution is missing.
        HttpClient client = HttpClient.newBuilder().cookieHandler(new CookieManager())
            .followRedirects(HttpClient.Redirect.NORMAL).build();
        mobile(client, "/console/logon", "userName=SYSMAN&userPassword=" + ConsoleServer.SYSMAN_PASSWORD);
        ok(mobile(client, "/console/home", null));
        String jobs = ok(mobile(client, "/console/jobs/em2go/jobsTable", null));
        assertTrue(jobs, jobs.contains(">CLEANUP2<") && jobs.contains("Running") && !jobs.contains("OLDJOB3"));
        assertTrue(link(jobs, "BACKUP1"), link(jobs, "BACKUP1").startsWith("/console/jobs/em2go/results"));
        // The run page must show the execution's state and its target.
        String run = ok(mobile(client, link(jobs, "BACKUP1"), null));
        assertTrue(run, run.contains("<td>Running</td>") && run.contains("<td>h1.example.com</td>"));
        String log = ok(mobile(client, link(run, "Command"), null));
        // A step's link on the run page leads to its em2go step log.
        assertTrue(link(run, "Command"), link(run, "Command").startsWith("/console/jobs/em2go/stepLog"));
        assertTrue(log, log.contains("backup of /u01 started"));
        // an execution that is gone (deleted since the table was shown): back to the table with the error
        String gone = ok(mobile(client, "/console/jobs/em2go/results?execId=EE&jobName=GONE", null));
        // The error is shown together with the jobs table, which still lists BACKUP1.
        assertTrue(gone, gone.contains("The job no longer exists") && gone.contains(">BACKUP1<"));
    }
    @Test
    public void showsTheClientsConfigurationsByApplicationGroupAndClient() throws Exception
    {
        try (Connection c = console.repository(); Statement s = c.createStatement())
        {
            // four clients' configurations as the client system analyzer uploads them (pc4 without its OS user)
            s.execute("INSERT INTO em_client_configs (application, client_node, os_userid, net_ipaddress, net_subnet, "
                      + "client_domain, net_latency, net_measuredrate, hw_clockspeed_mhz, hw_total_memory, hw_total_diskspace, "
                      + "hw_avail_diskspace, sw_os_name, sw_browser_type, sw_browser_version, sw_browser_http_1_1) VALUES "
                      + "('HR', 'pc1', 'alice', '10.1.1.5', '10.1.1.0', 'example.com', 20, 900, 2400, 1024, 80000, 20000, "
                      + "'Windows XP', 'MSIE', '6.0', 1), "
                      + "('HR', 'pc2', 'bob', '10.1.1.6', '10.1.1.0', 'example.com', 40, 700, 2400, 512, 40000, 30000, "
                      + "'Windows 2000', 'Netscape', '7.1', 0), "
                      + "('HR', 'pc4', NULL, '10.1.1.7', '10.1.1.0', 'example.com', 30, 800, 2600, 1024, 50000, 25000, "
                      + "'Windows XP', 'Mozilla', '1.7', 1), "
                      + "('CRM', 'pc3', 'carol', '10.2.0.9', '10.2.0.0', 'example.org', 90, 100, 3000, 2048, 60000, 6000, "
                      + "'Linux', 'Mozilla', '1.7', 1)");
        }
        HttpClient client = HttpClient.newBuilder().cookieHandler(new CookieManager())
            .followRedirects(HttpClient.Redirect.NORMAL).build();
        // Logs on as a desktop browser, without a handheld user agent, in a session of its own.
        desktop(client, "/console/logon", "userName=SYSMAN&userPassword=" + ConsoleServer.SYSMAN_PASSWORD);
        String all = ok(desktop(client, "/console/monitoring/client/appOverview", null));
        // Across all applications, two clients (pc1 and pc2) run at 2400, and one client runs the
        // browser type and version named in the row.
        assertTrue(all, all.contains("<tr><td>2400</td><td>2</td></tr>") && all.contains("<tr><td>MSIE 6.0</td><td>1</td></tr>"));
        String hr = ok(desktop(client, action(all), "event=goApplication&applicationChoice=HR"));
        // Choosing HR limits the page to HR's clients, so the CRM client's clock speed of 3000
        // must be absent.
        assertTrue(hr, hr.contains("Client Characteristics:  HR") && !hr.contains("<td>3000</td>"));

        String network = ok(desktop(client, link(hr, "Network"), null));
        // 30 equals the mean of the three HR latencies on that subnet, 20, 40 and 30. The CRM
        // subnet must not be listed.
        assertTrue(network, network.contains(">10.1.1.0</a></td><td>30</td>") && !network.contains("10.2.0.0"));
        String group = ok(desktop(client, link(network, "10.1.1.0"), null));
        // Within the subnet group, one client (pc2) runs the OS named in the row.
        assertTrue(group, group.contains("Client Group:  10.1.1.0") && group.contains("<tr><td>Windows 2000</td><td>1</td></tr>"));
        String members = ok(desktop(client, link(group, "Network"), null));
        // pc4, whose OS user is null, must still be listed among the members.
        assertTrue(members, members.contains(">pc2</a>") && members.contains("<td>25%</td>") && members.contains(">pc4</a>"));
        String pc1 = ok(desktop(client, link(members, "pc1"), null));
                // The HTTP 1.1 flag stored as 1 is shown as Yes.
                assertTrue(pc1, pc1.contains("<td>alice</td>") && pc1.contains("<td>Windows XP</td>") && pc1.contains("<th>HTTP 1.1</th><td>Yes</td>"));

        String disk = ok(desktop(client, link(hr, "Disk Space"), null));
        // The disk space page must have a row for the value 75 with a count of 1.
        assertTrue(disk, disk.contains("<tr><td>75</td><td>1</td></tr>"));
        String search = ok(desktop(client, link(hr, "Search"), null));
        // The upper-case node pattern still matches pc3. Together with the user value, the result
        // must include pc3 and leave pc1 out.
        String found = ok(desktop(client, action(search), "event=goSearch&application=&searchClientNode=PC*&searchOsUserid=c"));
        assertTrue(found, found.contains(">pc3</a>") && !found.contains(">pc1</a>"));
        // no search value: no results table
        assertTrue(search, !search.contains("id=\"clients\""));
    }

    /**
     * The portlets as a portal shows them (with its login server): the Executive Summary, the Target
     * Summary and the Outstanding Alerts of db1, customized with the links to the console.
     */
    @Test
    public void thePortletsShowTheChosenTargets() throws Exception
    {
        // The portal's own session, which does not follow redirects.
        HttpClient portal = HttpClient.newBuilder().cookieHandler(new CookieManager())
            .followRedirects(HttpClient.Redirect.NEVER).build();
        // Signs on to the portlet provider with the user and password as form fields.
        desktop(portal, "/providers/emportlets", "user=SYSMAN&password=" + ConsoleServer.SYSMAN_PASSWORD);
        // The extra edit fields for each portlet. Two choose db1 by its guid, 02, and Target
        // Summary chooses it by name and picks the metric "DiskFull : pct". Outstanding Alerts
        // ticks the boxes for severity codes 25 and 20.
        String[][] portlets = { { "Executive_Summary", "targetShuttle:trailing:items=02;&selTimeFrameChoice=byDay" },
                                { "Target_Summary", "targetShuttle:trailing:items=db1;&metricShuttle:trailing:items=DiskFull : pct;" },
                                { "Outstanding_Alerts", "targetShuttle:trailing:items=02;&cbSeverity25=on&cbSeverity20=on" } };
        String[] shown = new String[3];
        // Three instances, p0 to p2. The instance name prefixes the action field, so the edit of
        // one instance cannot touch another.
        for (int i = 0; i < 3; i++)
        {
            String at = "/providers/emportlets?portlet=" + portlets[i][0] + "&instance=p" + i;
            // The edit page of a new instance has the links-to-console box ticked.
            String edit = ok(desktop(portal, at + "&mode=edit&pageURL=http://portal/page", null));
            assertTrue(edit, edit.contains("name=\"cbShowLinksToEM\" value=\"true\" checked"));
            // The fields are put into form encoding by hand: spaces become '+' and each ';'
            // becomes %3B. The response is not checked; the show request below checks the result.
            desktop(portal, at + "&mode=edit&pageURL=http://portal/page", "p" + i + ".action=OK&targetTypeChoice=oracle_database&"
                    + portlets[i][1].replace(" ", "+").replace(";", "%3B") + "&cbShowLinksToEM=true&textInputNumVisibleRows=25");
            shown[i] = ok(desktop(portal, at + "&mode=show&loginServerURL=http://portal/sso?site=1", null));
            // A link to the console has to go through the portal's login server URL with a
            // redirect parameter. Each portlet must show only the chosen db1 and not db2.
            assertTrue(shown[i], shown[i].contains("<a href=\"http://portal/sso?site=1&amp;p_url_name=redirectURL&amp;p_url_value=")
                       && shown[i].contains(">db1</a>") && !shown[i].contains(">db2</a>"));
        }
        // Target Summary shows db1's current disk value of 97 with two decimals.
        assertTrue(shown[1], shown[1].contains(">97.00</a>"));
        assertTrue(shown[2], shown[2].contains(">Disk Used 97</a>"));

        // Metric Details of db1: the chart of its values of the day at the page's own link; none of the month's
        try (Connection c = console.repository(); Statement s = c.createStatement())
        {
            // A third raw value, from three hours ago, for the day chart.
            s.execute("INSERT INTO mgmt_metrics_raw (target_guid, metric_guid, collection_timestamp, \"VALUE\") VALUES "
                      + "(X'02', X'A2', DATEADD('HOUR', -3, CURRENT_TIMESTAMP), 95)");
        }
        String[] metric = new String[2];
        // Instance m0 uses the day and m1 the month.
        for (int i = 0; i < 2; i++)
        {
            String at = "/providers/emportlets?portlet=Metric_Details&instance=m" + i;
            desktop(portal, at + "&mode=edit&pageURL=http://portal/page", "m" + i + ".action=OK&targetTypeChoice=oracle_database&"
                    + "targetShuttle:trailing:items=db1%3B&metricChoice=DiskFull+%3A+pct&selTimeFrameChoice=" + (i == 0 ? "byDay" : "byMonth"));
            metric[i] = ok(desktop(portal, at + "&mode=show&loginServerURL=http://portal/sso?site=1", null));
        }
        // The portlet's chart is an ordinary img source, not a data URL.
        Matcher img = Pattern.compile("<img src=\"([^\"]*)\"").matcher(metric[0]);
        assertTrue(metric[0], metric[0].contains("db1 : Disk : Disk Used (%)") && img.find());
        // The image URL is absolute and is fetched as bytes with the portal's cookies.
        HttpResponse<byte[]> chart = portal.send(HttpRequest.newBuilder(URI.create(img.group(1))).build(), HttpResponse.BodyHandlers.ofByteArray());
        assertEquals(img.group(1), "image/gif", chart.headers().firstValue("Content-Type").orElse(""));
        // ImageIO.read returns null for bytes it cannot decode, so the call on it throws and fails
        // the test; a positive width shows a real GIF.
        assertTrue(javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(chart.body())).getWidth() > 0);
        // The month view is expected to show the no-data message for the last 31 days.
        assertTrue(metric[1], metric[1].contains("No valid data for this time period (Last 31 Days)"));
        // Go on its edit page keeps the targets chosen in the shuttle
        String edit = "/providers/emportlets?portlet=Metric_Details&instance=m2&mode=edit&pageURL=http://portal/page";
        // A GO click on the edit page of a third instance, m2, carrying a target in the shuttle.
        desktop(portal, edit, "m2.action=USER_CLICKED_GO&targetTypeChoice=oracle_database&targetShuttle:trailing:items=db1%3B");
        String again = ok(desktop(portal, edit, null));
        // Reloading the edit page has to show the shuttle's hidden value as it was posted, db1
        // followed by ';'.
        assertTrue(again, again.contains("name=\"targetShuttle:trailing:items\" value=\"db1;\""));
    }

    /** A request of a desktop browser (its own session), GET or POST of a form. */
    static HttpResponse<String> desktop(HttpClient client, String path, String form) throws Exception
    {
        // No User-Agent header is set, so the console sees the HttpClient default rather than a
        // handheld browser.
        HttpRequest.Builder r = HttpRequest.newBuilder(URI.create(console.url + path));
        if (form != null)
            r.header("Content-Type", "application/x-www-form-urlencoded").POST(HttpRequest.BodyPublishers.ofString(form));
        return client.send(r.build(), HttpResponse.BodyHandlers.ofString());
    }

    /** A metric's result as an agent answers it: its columns (a name each, '|' between) and rows of values. */
    static MetricResult result(String columns, String... rows)
    {
        // A single TypeHeader describes every row. Each value is paired with its header column by
        // position.
        MetricResult result = new MetricResult(2);
        TypeHeader header = new TypeHeader();
        // Every column is typed STRING, numbers included. split treats '|' as a regex, so it has
        // to be escaped.
        for (String c : columns.split("\\|"))
            header.addColType(new ColType(c, "STRING"));
        result.setTypeHdr(header);
        // With no rows given, the result has a header and no rows, as with the empty network card
        // lists below.
        for (String values : rows)
        {
            ValueRow row = new ValueRow();
            // split drops trailing empty strings, so a row ending in '|' ends up one value short.
            for (String v : values.split("\\|"))
                row.addValue(new MetricValue(v));
            result.addValueRow(row);
        }
        return result;
    }

    /**
     * An agent (a host program, stood in here) at 127.0.0.1: it answers its ping, each metric asked (alone or in a
     * batch) with the result given for its name, and a target's metadata with the metadata given.
     */
    static com.sun.net.httpserver.HttpServer agent(java.util.Map<String, MetricResult> metrics,
                                                   oracle.sysman.emSDK.emd.dtd.TargetMetadata metadata) throws Exception
    {
        // A free port on the loopback address, read back by callers through getAddress().
        com.sun.net.httpserver.HttpServer agent = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        agent.createContext("/emd/main", ex -> {
            String request = new String(ex.getRequestBody().readAllBytes(), "UTF-8");
            java.io.ByteArrayOutputStream xml = new java.io.ByteArrayOutputStream();
            XmlPrintWriter pw = new XmlPrintWriter(xml);
            // Picks the reply element by the request element; a request that is neither a metric
            // request nor a batch metric request gets a target metadata reply.
            String tag = request.contains("GetBatchMDReq") ? "GetBatchMDRes" : request.contains("GetMDReq") ? "GetMDRes" : "GetTMRes";
            // An empty body, the ping, gets an empty reply with status 200.
            if (!request.isEmpty())
                pw.print("<EMDResponse><" + tag + ">");
            // Answers each metric named in the request, in request order. A name missing from the
            // map makes get return null, and the call on it throws in the handler, so the console
            // gets no proper answer; showsAFilersTabsAndRelatedPagesFromItsAgent relies on this.
            Matcher metric = Pattern.compile("METRIC_NAME=\"([^\"]*)\"").matcher(request);
            while (metric.find())
                metrics.get(metric.group(1)).printXml(pw);
            // Metadata is written only for a metadata reply to a non-empty request.
            if (tag.equals("GetTMRes") && !request.isEmpty())
                metadata.printXml(pw);
            if (!request.isEmpty())
                pw.print("</" + tag + "></EMDResponse>");
            pw.flush();
            // Every reply carries this header, ping replies included.
            ex.getResponseHeaders().add("X-ORCL-EMSV", "10.2.0.1.0");
            // The length is known only after flushing the writer, so the whole reply is buffered
            // before the headers are sent.
            ex.sendResponseHeaders(200, xml.size());
            ex.getResponseBody().write(xml.toByteArray());
            ex.close();
        });
        agent.start();
        return agent;
    }

    /**
     * A filer's tabs and related links, each with its agent's rows: Volumes (two volumes, a snapshot, their
     * allocation), a volume's qtrees and RAID group, Qtrees (two), Performance (NFS calls, CPU, a network
     * interface, a chart; the last 24 hours' charts, then Real Time again, each chosen in the View list), Spare Disks, Disk Summary, RAID Configuration, NFS Statistics.
     */
    @Test
    public void showsAFilersTabsAndRelatedPagesFromItsAgent() throws Exception
    {
        // The metric results keyed by metric name, the name the agent finds in each request.
        java.util.Map<String, MetricResult> m = new java.util.HashMap<String, MetricResult>();
        // Two volumes; vol1 is 90 percent used, which the Volumes page must show.
        m.put("Volumes", result("Volume|VolumeTotalGb|VolumeUsedGb|VolumeAvailGb|VolumePercentUsed|VolumeMaxFiles|VolumeFilesUsed|"
                                + "VolumeFilesAvailable|VolumePercentFiles", "/vol/vol0/|100|40|60|40|1000|100|900|10",
                                "/vol/vol1/|50|45|5|90|500|50|450|10"));
        // The snapshot has 18 GB available, shown on the Volumes page.
        m.put("Snapshots", result("Snapshot|SnapshotTotalGb|SnapshotUsedGb|SnapshotAvailGb|SnapshotPercentUsed", "/vol/vol0|20|2|18|10"));
        // vol0 is 70 percent allocated, also shown on the Volumes page.
        m.put("VolumeAllocation", result("Volume|VolumeTotalGb|VolumeAllocGb|VolumeUnallocGb|VolumePercentAllocated",
                                         "/vol/vol0/|100|70|30|70", "/vol/vol1/|50|25|25|50"));
        // One qtree under each volume. The volume pages split them by path, and qlogs at 75
        // percent appears on the Qtrees page.
        m.put("Qtrees", result("PathName|QtreeName|QtreeTotalGb|QtreeUsedGb|QtreePercentUsed", "/vol/vol0/qhome|qhome|10|4|40",
                               "/vol/vol1/qlogs|qlogs|20|15|75"));
        // Two rg0 disks. The pages are expected to show the names as 0b.16 and 0b.17, with the
        // first marked as parity.
        m.put("RaidConfig", result("Diskname|RaidVPlex|RaidGroup|RaidStatus|TotalGb|UsedGb|Shelf|Bay",
                                   "paritydisk0b.16|/vol0/rg0|rg0|1|36|34|1|0", "datadisk0b.17|/vol0/rg0|rg0|1|36|34|1|1"));
        // One spare disk of 72 GB, which the Spare Disks page shows as Spare.
        m.put("Sparedisks", result("Index|Diskname|SpareStatus|TotalGb|SpareShelf|SpareBay", "1|0b.29|1|72|2|13"));
        // 14 disks in all, 13 of them active, as the Disk Summary page asserts.
        m.put("DiskSummary", result("TotalCount|ActiveDisks|Reconstructing|ReconstructingParity|VerifyingParity|Scrubbing|Failed|"
                                    + "SpareTotal|AddingSpare", "14|13|0|0|0|0|0|1|0"));
        // Reads are 200 of 500 version 2 calls, which gives the "200\t40.0%" line on the NFS page.
        m.put("NfsV2Stats", result("v2cNulls|v2cGetattrs|v2cSetattrs|v2cRoots|v2cLookups|v2cReadlinks|v2cReads|v2cWrcaches|v2cWrites|"
                                   + "v2cCreates|v2cRemoves|v2cRenames|v2cLinks|v2cSymlinks|v2cMkdirs|v2cRmdirs|v2cReaddirs|v2cStatfss|"
                                   + "TotalNfsV2Calls", "0|50|0|0|150|0|200|0|100|0|0|0|0|0|0|0|0|0|500"));
        // Reads are 400 of the 1000 calls in this part, which gives the "400\t40.0%" line on the
        // NFS page.
        m.put("NfsV3StatsPartOne", result("v3cNulls|v3cGetattrs|v3cSetattrs|v3cLookups|v3cAccesss|v3cReadlinks|v3cReads|v3cWrites|"
                                          + "v3cCreates|v3cMkdirs|v3cSymlinks|NfsV3CallsSubTotal1", "0|300|0|100|0|0|400|200|0|0|0|1000"));
        m.put("NfsV3StatsPartTwo", result("v3cMknods|v3cRemoves|v3cRmdirs|v3cRenames|v3cLinks|v3cReaddirs|v3cReaddirPluss|v3cFsstats|"
                                          + "v3cFsinfos|v3cPathconfs|v3cCommits|NfsV3CallsSubTotal2", "0|0|0|0|0|0|0|0|0|0|0|0"));
        m.put("CifsOperations", result("CifsCallsRate|CifsPercentBadCalls", "0|0"));
        m.put("NfsOperations", result("NfsCallsRate|NfsServPercentBadCalls", "417|2"));
        m.put("CPU", result("NumCpu|PctBusy", "2|35"));
        String cards = "Index|Name|Type|IpAddress|Bandwidth|NetworkSentRate|NetworkRecdRate|DesiredStatus|ActualStatus";
        // The one gigabit interface, whose row the real-time Performance view shows.
        m.put("GigabitCards", result(cards, "3|e0|6|10.0.0.7|1000|120|340|1|1"));
        // The two other card types have a header and no rows.
        m.put("100_MegabitCards", result(cards));
        m.put("10_MegabitCards", result(cards));
        // No metadata is given: this agent is meant to answer metric requests.
        com.sun.net.httpserver.HttpServer agent = agent(m, null);
        try
        {
            try (Connection c = console.repository(); Statement s = c.createStatement())
            {
                // filerA's agent URL points at this server's port.
                s.execute("INSERT INTO mgmt_targets (target_guid, target_name, target_type, type_display_name, host_name, type_meta_ver, "
                          + "emd_url) VALUES (X'23', 'filerA', 'netapp_filer', 'NetApp Filer', 'filerA.example.com', '1.0', "
                          + "'http://127.0.0.1:" + agent.getAddress().getPort() + "/emd/main')");
                // the thresholds the filer's metrics have (the pages rate each row by them)
                s.execute("INSERT INTO mgmt_metrics (metric_guid, target_type, type_meta_ver, metric_name, metric_column) VALUES "
                          + "(X'B3', 'netapp_filer', '1.0', 'Volumes', 'VolumePercentUsed'), (X'B4', 'netapp_filer', '1.0', 'Volumes', "
                          + "'VolumePercentFiles'), (X'B5', 'netapp_filer', '1.0', 'Snapshots', 'SnapshotPercentUsed'), (X'B6', "
                          + "'netapp_filer', '1.0', 'VolumeAllocation', 'VolumePercentAllocated'), (X'B7', 'netapp_filer', '1.0', "
                          + "'Qtrees', 'QtreePercentUsed')");
                // Every metric guid from X'B3' to X'B7' gets a warning threshold of 80 and a
                // critical threshold of 95 for filerA.
                s.execute("INSERT INTO mgmt_metric_thresholds (target_guid, metric_guid, warning_threshold, critical_threshold) "
                          + "SELECT X'23', metric_guid, '80', '95' FROM mgmt_metrics WHERE metric_guid BETWEEN X'B3' AND X'B7'");
            }
            // The overview has to load before the tab links are read from it.
            String filer = ok(browser.get("/console/target/filer/filerOverview$type=netapp*_filer$target=filerA?event=doLoad"));
            // the agent failing once: the page shown again (no load event) shows its rows
            MetricResult volumesResult = m.remove("Volumes");
            // The failed page must not show vol0.
            String failed = ok(browser.get(link(filer, "Volumes")));
            assertTrue(failed, !failed.contains(">vol0<"));
            m.put("Volumes", volumesResult);
            // With Volumes restored, the same page requested without its load event must show the
            // rows.
            String again = ok(browser.get(link(filer, "Volumes").replaceAll("[?&]event=doLoad", "")));
            assertTrue(again, again.contains(">vol0<"));
            // The normal request with the load event works again.
            String volumes = ok(browser.get(link(filer, "Volumes")));
            assertTrue(volumes, volumes.contains(">vol0<") && volumes.contains(">vol1<") && volumes.contains(">90<") && volumes.contains(">18<")
                       && volumes.contains(">70<"));
            String vol0 = ok(browser.get(link(volumes, "vol0")));
            // vol0's page shows only the qtree under vol0, its RAID group and the data disk's
            // short name.
            assertTrue(vol0, vol0.contains(">qhome<") && !vol0.contains(">qlogs<") && vol0.contains(">rg0<") && vol0.contains(">0b.17<"));
            String qtrees = ok(browser.get(link(filer, "Qtrees")));
            assertTrue(qtrees, qtrees.contains(">qhome<") && qtrees.contains(">qlogs<") && qtrees.contains(">75<"));
            // Following vol1 from the Qtrees page leads to a page that shows only vol1's qtree.
            String vol1 = ok(browser.get(link(qtrees, "vol1")));
            assertTrue(vol1, vol1.contains(">qlogs<") && !vol1.contains(">qhome<"));
            String perf = ok(browser.get(link(filer, "Performance")));
            // Real time shows the NFS call rate of 417, CPU busy at 35, the interface address and
            // a chart.
            assertTrue(perf, perf.contains(">417<") && perf.contains(">35<") && perf.contains(">10.0.0.7<") && perf.contains("<img"));
            // View: the last 24 hours' charts without the agent's figures, then Real Time's again
            String day = ok(browser.post(action(perf), "event", "refresh", "refChoice", "byDay"));
            // The day view drops the agent's live figures, and its chart URL uses pageType=byDay.
            assertTrue(day, !day.contains(">417<") && !day.contains(">10.0.0.7<") && day.contains("pageType=byDay&amp;imageName=filerSummaryImage")
                       && day.contains("<option value=\"byDay\" selected>") && !day.contains("\"manual\" selected"));
            // Going back to manual brings back the live figures and the current chart.
            perf = ok(browser.post(action(day), "event", "refresh", "refChoice", "manual"));
            assertTrue(perf, perf.contains(">417<") && perf.contains("pageType=current&amp;imageName=filerSummaryImage")
                       && perf.contains("<option value=\"manual\" selected>") && !perf.contains("\"byDay\" selected"));
            String spare = ok(browser.get(link(filer, "Spare Disks")));
            assertTrue(spare, spare.contains(">0b.29<") && spare.contains(">Spare<") && spare.contains(">72<"));
            String disks = ok(browser.get(link(filer, "Disk Summary")));
            assertTrue(disks, disks.contains(">14<") && disks.contains(">13<"));
            String raid = ok(browser.get(link(filer, "RAID Configuration")));
            assertTrue(raid, raid.contains(">vol0<") && raid.contains(">rg0<") && raid.contains(">0b.16<") && raid.contains(">parity<"));
            String nfs = ok(browser.get(link(filer, "NFS Statistics")));
            // Each count is followed by a tab and its share to one decimal place.
            assertTrue(nfs, nfs.contains("200\t40.0%") && nfs.contains("400\t40.0%"));
        }
        finally
        {
            // Stops the agent at once, whatever the test's outcome.
            agent.stop(0);
        }
    }

    /**
     * An applications system's home page: its Products Installed value (its agent's Configuration) leads to
     * the installed products its agent gives (monitoring/cmRequests), with the metric's columns.
     */
    @Test
    public void anApplicationsSystemsValueLeadsToItsRequests() throws Exception
    {
        java.util.Map<String, MetricResult> m = new java.util.HashMap<String, MetricResult>();
        // The Configuration metric's "Products Installed" value of 2 becomes the home page's link.
        m.put("Configuration", result("Version|Products Installed|Invalid Objects", "11.5.10|2|0"));
        m.put("Installed Products", result("Product|Status", "AR|Installed", "GL|Shared"));
        // Metadata for the applications type that declares the Installed Products metric and its
        // two columns, so the requests page can label them.
        oracle.sysman.emSDK.emd.dtd.TargetMetadata metadata = new oracle.sysman.emSDK.emd.dtd.TargetMetadata("1.0", "oracle_apps_system");
        oracle.sysman.emSDK.emd.dtd.Metric products = new oracle.sysman.emSDK.emd.dtd.Metric("Installed Products", 2);
        oracle.sysman.emSDK.emd.dtd.TableDescriptor columns = new oracle.sysman.emSDK.emd.dtd.TableDescriptor();
        columns.addColDesc(new oracle.sysman.emSDK.emd.dtd.ColumnDescriptor("Product", 1, true));
        columns.addColDesc(new oracle.sysman.emSDK.emd.dtd.ColumnDescriptor("Status", 1, false));
        products.setTblDesc(columns);
        metadata.addMetric(products);
        // Metric requests get the two products. A metadata request gets this metadata.
        com.sun.net.httpserver.HttpServer agent = agent(m, metadata);
        try
        {
            try (Connection c = console.repository(); Statement s = c.createStatement())
            {
                s.execute("INSERT INTO mgmt_targets (target_guid, target_name, target_type, type_display_name, host_name, type_meta_ver, "
                          + "emd_url) VALUES (X'24', 'ebsA', 'oracle_apps_system', 'Oracle Applications', 'h1.example.com', '1.0', "
                          + "'http://127.0.0.1:" + agent.getAddress().getPort() + "/emd/main')");
                // ebsA is marked with availability status 1.
                s.execute("INSERT INTO mgmt_current_availability (target_guid, current_status) VALUES (X'24', 1)");
            }
            String home = ok(browser.get("/console/monitoring/ebsOverview$type=oracle*_apps*_system$target=ebsA?event=doLoad"));
            // The value 2 must be a link whose id is "prodInstalled".
            Matcher value = Pattern.compile("<a id=\"prodInstalled\" href=\"/em([^\"]*)\">2<").matcher(home);
            assertTrue(home, value.find());
            String requests = ok(browser.get(value.group(1).replace("&amp;", "&")));
            // The page must show the metric's name, the column header Product, and the rows'
            // values.
            assertTrue(requests, requests.contains("<h2>Installed Products</h2>") && requests.contains(">Product<")
                       && requests.contains(">AR<") && requests.contains(">Shared<"));
        }
        finally
        {
            agent.stop(0);
        }
    }

    /**
     * All Targets' count of targets needing configuration lists the unconfigured listener with its reason, selected; its
     * Remove (confirmed) removes it from the repository and returns to the list.
     */
    @Test
    public void removesAnUnconfiguredTarget() throws Exception
    {
        try (Connection c = console.repository(); Statement s = c.createStatement())
        {
            // lsnr9 has a broken reason and text, which makes it the one target that needs
            // configuration.
            s.execute("INSERT INTO mgmt_targets (target_guid, target_name, target_type, type_display_name, host_name, type_meta_ver, "
                      + "emd_url, broken_reason, broken_str) VALUES (X'25', 'lsnr9', 'oracle_listener', 'Listener', 'h1.example.com', "
                      + "'1.0', 'http://h1.example.com:3872/emd/main/', 1, 'Listener port is not set')");
        }
        String all = ok(browser.get("/console/targets"));
        // All Targets' count of targets needing configuration must link to the unconfigured list
        // and show 1.
        Matcher count = Pattern.compile("<a href=\"/em(/console/admin/rep/emdConfig/targetUnconfig[^\"]*)\">1<").matcher(all);
        assertTrue(all, count.find());
        String list = ok(browser.get(count.group(1).replace("&amp;", "&")));
        assertTrue(list, list.contains(">lsnr9<") && list.contains(">Listener port is not set<") && !list.contains(">db1<"));
        // Remove without a row ticked sends the row the page selects, the first
        Matcher selected = Pattern.compile("name=\"(unconfigTable:selected)\" value=\"(\\d+)\" checked").matcher(list);
        assertTrue(list, selected.find());
        // Remove redirects to a confirmation page that names the target and its type's display
        // name.
        String confirm = ok(browser.get(to(browser.post(action(list), form(list, "event", "remove", selected.group(1), selected.group(2))))));
        assertTrue(confirm, confirm.contains("You have chosen to remove lsnr9 (Listener)"));
        // Confirming redirects back to the list, which no longer holds lsnr9.
        list = ok(browser.get(to(browser.post(action(confirm), form(confirm, "event", "submitDelete")))));
        assertTrue(list, !list.contains(">lsnr9<"));
        try (Connection c = console.repository(); Statement s = c.createStatement())
        {
            // The target's row has to be gone from the repository, not just from the page.
            assertTrue(!s.executeQuery("SELECT 1 FROM mgmt_targets WHERE target_name = 'lsnr9'").next());
        }
    }
}
