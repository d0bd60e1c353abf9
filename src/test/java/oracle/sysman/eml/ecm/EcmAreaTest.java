package oracle.sysman.eml.ecm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.sysman.eml.app.ConsoleServer;

import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The configuration management area of the console, started as the README starts it
 * (ConsoleServer), on input the test puts into the repository: two hosts with a database each, the
 * current host configurations of the hosts (an Oracle home with its software and an interim patch),
 * two policy rules and their violations.
 */
public class EcmAreaTest
{
    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    private static ConsoleServer console;
    /** The patch site (a host): its patch query answers the patches of the bug asked for. */
    private static HttpServer patchSite;

    @BeforeClass
    public static void start() throws Exception
    {
        console = new ConsoleServer(tmp.newFolder("oradata"));
        patchSite = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        patchSite.createContext("/ARULink/XMLAPI/query_patches", exchange -> {
            String bug = exchange.getRequestURI().getQuery().replaceAll(".*[?&]?bug=([0-9-]+).*", "$1");
            StringBuilder xml = new StringBuilder("<results>");
            if (exchange.getRequestURI().getQuery().matches(".*&product=9480(&.*)?&platform=46(&.*)?"))
                xml.append("<patch><date>02-DEC-2026</date><id>8046</id><type>Patch</type><product>9480</product>")
                   .append("<status>Available</status><abstract>DATABASE FIX FOR 46</abstract><bug>5000</bug>")
                   .append("<platform>46</platform><language>0</language><release>10.1.0.2</release><size>10</size></patch>");
            else if (bug.equals("3238244"))
                for (int platform : new int[] { 46, 23 })
                    xml.append("<patch><date>01-DEC-2026</date><id>9").append(platform).append("</id><type>Patch</type>")
                       .append("<product>9480</product><status>Available</status><abstract>FIX ON ").append(platform)
                       .append("</abstract><bug>").append(bug).append("</bug><platform>").append(platform)
                       .append("</platform><language>0</language><release>10.1.0.2</release><size>100</size></patch>");
            byte[] body = xml.append("</results>").toString().getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody())
            {
                out.write(body);
            }
        });
        // its sign-on service: the account support/secret is let in, any other refused
        patchSite.createContext("/signon", exchange -> {
            boolean known = ("Basic " + java.util.Base64.getEncoder().encodeToString("support:secret".getBytes()))
                .equals(exchange.getRequestHeaders().getFirst("Authorization"));
            exchange.sendResponseHeaders(known ? 200 : 401, -1);
            exchange.close();
        });
        patchSite.start();
        System.setProperty("EM_METALINK_SIGNON_URL", "http://localhost:" + patchSite.getAddress().getPort() + "/signon");
        try (Connection c = console.repository(); Statement s = c.createStatement())
        {
            s.execute("INSERT INTO mgmt_targets (target_guid, target_name, target_type, type_display_name, host_name) VALUES "
                      + "(X'01', 'h1', 'host', 'Host', 'h1'), (X'02', 'h2', 'host', 'Host', 'h2'), "
                      + "(X'03', 'h3', 'host', 'Host', 'h3'), "
                      + "(X'11', 'db1', 'oracle_database', 'Database Instance', 'h1'), "
                      + "(X'12', 'db2', 'oracle_database', 'Database Instance', 'h2')");
            s.execute("UPDATE mgmt_targets SET display_name = target_name");
            s.execute("INSERT INTO mgmt_target_properties (target_guid, property_name, property_value) VALUES "
                      + "(X'11', 'OracleHome', '/u01/db'), (X'12', 'OracleHome', '/u02/db'), "
                      + "(X'11', 'Version', '10.1.0.2.0'), (X'12', 'Version', '10.1.0.2.0')");
            s.execute("INSERT INTO mgmt_ecm_snapshot (snapshot_guid, snapshot_type, target_name, target_type, "
                      + "display_target_name, display_target_type, start_timestamp, is_current) VALUES "
                      + "(X'A1', 'host_configuration', 'h1', 'host', 'h1', 'Host', TIMESTAMP '2026-12-01 10:00:00', 'Y'), "
                      + "(X'A2', 'host_configuration', 'h2', 'host', 'h2', 'Host', TIMESTAMP '2026-12-02 10:00:00', 'Y')");
            s.execute("INSERT INTO mgmt_hc_os_summary (snapshot_guid, name, base_version, address_length_in_bits) VALUES "
                      + "(X'A1', 'Linux', '2.6', '32-bit'), (X'A2', 'Linux', '2.6', '32-bit')");
            s.execute("INSERT INTO mgmt_hc_hardware_master (snapshot_guid, system_config, machine_architecture, cpu_count, "
                      + "memory_size_in_mb) VALUES (X'A1', 'Intel x86', 'i686', 2, 1024), (X'A2', 'Intel x86', 'i686', 4, 2048)");
            s.execute("INSERT INTO mgmt_hc_vendor_sw_summary (snapshot_guid, name, vendor_name, version) VALUES "
                      + "(X'A1', 'bash', 'GNU', '3.0'), (X'A2', 'bash', 'GNU', '3.0'), (X'A2', 'perl', 'Perl', '5.8')");
            s.execute("INSERT INTO mgmt_inv_container (container_guid, snapshot_guid, container_type, container_name, "
                      + "container_location, is_clonable, oui_platform) VALUES (X'C1', X'A1', 'db', 'OraDb10g_home1', '/u01/db', 'Y', 46), "
                      + "(X'C2', X'A2', 'db', 'OraDb10g_home2', '/u02/db', 'N', 46)");
            s.execute("INSERT INTO mgmt_inv_component (component_guid, container_guid, name, version, external_name, "
                      + "is_top_level) VALUES (X'D1', X'C1', 'oracle.server', '10.1.0.2.0', 'Oracle Database 10g', 'Y'), "
                      + "(X'D2', X'C2', 'oracle.server', '10.1.0.2.0', 'Oracle Database 10g', 'Y'), "
                      + "(X'D3', X'C1', 'oracle.rdbms', '10.1.0.2.0', 'Oracle Database 10g RDBMS', 'N')");
            s.execute("INSERT INTO mgmt_inv_patch (patch_guid, container_guid, id, description) VALUES "
                      + "(X'E1', X'C1', '3238244', 'fix')");
            s.execute("INSERT INTO mgmt_parameters (parameter_name, parameter_value) VALUES ('Patch_Search_URL', "
                      + "'http://localhost:" + patchSite.getAddress().getPort() + "')");
            s.execute("INSERT INTO mgmt_aru_credentials (aru_username, aru_password) VALUES ('support', 'secret')");
            s.execute("INSERT INTO mgmt_aru_platforms (platform_id, platform_name, em_os_name, em_os_bitlength) VALUES "
                      + "(46, 'Linux x86', 'Linux', '32'), (23, 'Solaris', 'Solaris', '64')");
            s.execute("INSERT INTO mgmt_aru_products (product_id, product_name, em_target_type) VALUES "
                      + "(9480, 'Oracle Database', 'oracle_database')");
            s.execute("INSERT INTO mgmt_aru_product_families (family_id, family_name) VALUES (1, 'Oracle Database'), "
                      + "(2, 'Oracle Applications')");
            s.execute("INSERT INTO mgmt_aru_family_product_map (family_id, product_id) VALUES (1, 9480)");
            s.execute("INSERT INTO mgmt_aru_releases (release_id, release_name) VALUES (7, '10.1.0.2')");
            s.execute("INSERT INTO mgmt_aru_product_release_map (product_id, release_id) VALUES (9480, 7)");
            s.execute("INSERT INTO mgmt_aru_languages (language_id, nls_language) VALUES (0, 'American English')");
            s.execute("INSERT INTO mgmt_ecm_patch_cache (aru_id, bug_no, type, platform_id, language_id, abstract, "
                      + "product_id, release, patch_date, status) VALUES (901, 3238244, 'Patch', 46, 0, 'FIX ONE', 9480, "
                      + "'10.1.0.2', TIMESTAMP '2026-12-01 00:00:00', 'Available'), (902, 3238245, 'Patch', 23, 0, "
                      + "'FIX TWO', 9480, '10.1.0.2', TIMESTAMP '2026-12-02 00:00:00', 'Available')");
            s.execute("INSERT INTO mgmt_policy_rule (rule_id, display_id, rule_name, author, target_type, category, "
                      + "description, impact_of_problem, recommendation, priority) VALUES "
                      + "('A1', 'CRITICAL_PATCH', 'Critical Patch Advisories for Oracle Homes', 'Oracle', 'host', "
                      + "'Configuration', 'Homes without the critical patches', 'Known faults', 'Apply the patches', 3), "
                      + "('A2', 'DEFAULT_PASSWORDS', 'Default Passwords', 'Oracle', 'oracle_database', 'Security', "
                      + "'Accounts with default passwords', 'Anyone can sign on', 'Change the passwords', 2)");
            s.execute("INSERT INTO mgmt_policy_rule_def_columns (rule_id, column_name, column_position, display_name, "
                      + "is_key) VALUES ('A1', 'ADVISORY_NAME', 1, 'Advisory', 'Y'), ('A1', 'HOST_NAME', 2, 'Host', 'N'), "
                      + "('A1', 'HOME_LOCATION', 3, 'Oracle Home', 'N'), ('A2', 'USER_NAME', 1, 'User', 'Y')");
            s.execute("INSERT INTO mgmt_policy_violations (violation_id, rule_id, target_guid) VALUES "
                      + "('B1', 'A1', X'01'), ('B2', 'A2', X'11')");
            s.execute("INSERT INTO mgmt_policy_violation_rows (row_id, violation_id) VALUES ('C1', 'B1'), ('C2', 'B2'), "
                      + "('C3', 'B2')");
            s.execute("INSERT INTO mgmt_policy_violation_values (row_id, column_name, column_value) VALUES "
                      + "('C1', 'ADVISORY_NAME', 'Alert 68'), ('C1', 'HOST_NAME', 'h1'), ('C1', 'HOME_LOCATION', '/u01/db'), "
                      + "('C2', 'USER_NAME', 'SCOTT'), ('C3', 'USER_NAME', 'DBSNMP')");
        }
    }

    @AfterClass
    public static void stop() throws Exception
    {
        console.stop();
        patchSite.stop(0);
        System.clearProperty("EM_METALINK_SIGNON_URL");
    }

    /** The link of the text on a page of the console servlet, as a path under the web app. */
    private static String link(String page, String text)
    {
        Matcher m = Pattern.compile("href=\"([^\"]*)\"[^>]*>" + Pattern.quote(text) + "<").matcher(page);
        assertTrue(text + " in " + page, m.find());
        String href = m.group(1).replace("&amp;", "&");
        return href.startsWith("/em/") ? href.substring(3) : "/console/" + href;
    }

    /** The name of the check box in the table row that shows the text. */
    private static String checkBox(String page, String text)
    {
        Matcher m = Pattern.compile("<tr[^>]*>(?:(?!</tr>).)*" + Pattern.quote(text)
                                    + "(?:(?!</tr>).)*type=\"checkbox\" name=\"([^\"]+)\"").matcher(page);
        assertTrue(text + " in " + page, m.find());
        return m.group(1);
    }

    private static String query(String sql) throws Exception
    {
        try (Connection c = console.repository(); Statement s = c.createStatement(); ResultSet r = s.executeQuery(sql))
        {
            StringBuilder rows = new StringBuilder();
            while (r.next())
                for (int i = 1; i <= r.getMetaData().getColumnCount(); i++)
                    rows.append(r.getString(i)).append(i < r.getMetaData().getColumnCount() ? " " : "\n");
            return rows.toString();
        }
    }

    /**
     * The home page and the Deployments page show the databases' software of the hosts' current
     * configurations: one product in two homes of two targets, patched, sorted by a column, a count's
     * drill-down; the critical patch advisories; the SQL query page runs a query (a number named ..TIME too) and
     * refuses what is not one.
     */
    @Test
    public void deploymentsShowTheInventory() throws Exception
    {
        ConsoleServer.Browser browser = console.signedOn();
        String home = browser.get("/console/home").body();
        String functions = browser.get(link(home, "Deployments")).body();
        for (String page : new String[] { home, functions })
        {
            assertTrue(page, page.contains("<span>Oracle Database 10g 10.1.0.2.0</span>"));
            assertTrue(page, page.contains("showTable=targets\">2</a>"));
            assertTrue(page, page.contains("showTable=installations\">2</a>"));
            assertTrue(page, page.contains("showTable=patches\">Yes</a>"));
            assertTrue(page, !page.contains("RDBMS"));
        }
        // the critical patch advisories: one, in one home
        assertTrue(functions, Pattern.compile("Patch Advisories<.*?critical/patchAdvisories\">1<.*?Affected Oracle Homes<"
                                              + ".*?OraDataText\">1<", Pattern.DOTALL).matcher(functions).find());
        // a count's drill-down
        String drill = browser.get(link(functions, "2").replace(" ", "%20")).body();
        assertTrue(drill, drill.contains("<span>Oracle Database 10g 10.1.0.2.0</span>"));
        // the inventory's columns sort on the Deployments page (not on its view's own address)
        String sorted = browser.get(link(functions, "Targets")).body();
        assertTrue(sorted, sorted.contains("<span>Oracle Database 10g 10.1.0.2.0</span>"));
        // the SQL query page takes SELECT statements only
        String sql = browser.post("/console/ecm/sql", "event", "doSql", "sqlQueryText", "DELETE FROM mgmt_targets").body();
        assertTrue(sql, sql.contains("<b>Authorization Error</b>"));
        sql = browser.post("/console/ecm/sql", "event", "doSql", "sqlQueryText",
                           "SELECT target_name FROM mgmt_targets WHERE target_type = 'host' ORDER BY target_name").body();
        assertTrue(sql, sql.contains("<tr><th>TARGET_NAME</th></tr>\n<tr><td>h1</td></tr>\n<tr><td>h2</td></tr>"));
        // a number whose column name ends in TIME
        sql = browser.post("/console/ecm/sql", "event", "doSql", "sqlQueryText", "SELECT 5 AS ELAPSED_TIME FROM dual").body();
        assertTrue(sql, sql.contains("<tr><td>5</td></tr>"));
    }

    /**
     * Policies, behind the configuration pack: the library, a target's violations, a rule's violation
     * rows (one is ignored), the violations' search (a date it can't read is refused) and a rule
     * disabled in the library, whose violations go (its rows then none).
     */
    @Test
    public void policies() throws Exception
    {
        ConsoleServer.Browser browser = console.signedOn();
        String functions = browser.get("/console/functions").body();
        String library = link(functions, "Policy Library");
        String violations = link(functions, "Manage Policy Violations");
        assertEquals("/em/console/noLicense", ConsoleServer.location(browser.get(library)));

        // the configuration pack set up on the Management Pack Access page
        String setup = browser.get("/console/admin/rep/licenseSetup").body();
        assertTrue(setup, setup.contains("value=\"db_config\""));
        assertEquals(200, browser.post("/console/admin/rep/licenseSetup", "event", "OK", "pack1", "nodb_diag", "pack2", "db_config",
                                       "pack3", "nodb_tuning").statusCode());

        // without an event: a target's violations, no target yet
        assertEquals(200, browser.get("/console/ecm/policy").statusCode());

        String rollup = browser.get("/console/ecm/policy?event=rollup&pageName=%2Fecm%2Fpolicy%2Frollup&target=db1"
                                    + "&type=oracle_database&ignored=N").body();
        assertTrue(rollup, rollup.contains("<span>SCOTT"));
        assertTrue(rollup, rollup.contains("<span>DBSNMP"));
        Matcher count = Pattern.compile("href=\"(policy\\?[^\"]*)\">2<").matcher(rollup);
        assertTrue(rollup, count.find());
        String drilldown = browser.get("/console/ecm/" + count.group(1).replace("&amp;", "&")).body();
        assertTrue(drilldown, drilldown.contains("<h1>Default Passwords</h1>"));
        assertTrue(drilldown, drilldown.contains("<td id=\"violationCount\">2</td>"));
        HttpResponse<String> r = browser.post("/console/ecm/policy", "event", "apply", "pageName", "/ecm/policy/ruleDrilldown",
                                              "ruleDrilldownTable:length", "2", checkBox(drilldown, "DBSNMP"), "on");
        assertEquals(200, r.statusCode());
        assertEquals("C2 N null\nC3 Y SYSMAN\n", query("SELECT row_id, ignored_flag, ignored_by FROM mgmt_policy_violation_rows "
                                                       + "WHERE violation_id = 'B2' ORDER BY row_id"));

        browser.get(violations);
        String search = browser.get(ConsoleServer.location(browser.post(violations.replaceAll("\\?.*", ""), "event", "doSearch"))
                                    .replaceFirst("^/em", "")).body();
        assertTrue(search, search.contains("<span>Alert 68</span>"));
        assertTrue(search, search.contains("<span>SCOTT</span>"));
        assertTrue(search, !search.contains("<span>DBSNMP</span>"));
        search = browser.post(violations.replaceAll("\\?.*", ""), "event", "doSearch", "sincevalname", "yesterday").body();
        assertTrue(search, search.contains("Error occurred during Search"));

        String page = browser.get(library).body();
        assertTrue(page, page.contains("<span>Critical Patch Advisories for Oracle Homes</span>"));
        r = browser.post("/console/ecm/policy", "event", "apply", "pageName", "/ecm/policy/library", "libraryTable:length", "2",
                         checkBox(page, "Default Passwords"), "on");
        assertEquals(200, r.statusCode());
        assertEquals("A1 N null\nA2 Y SYSMAN\n", query("SELECT rule_id, disabled_flag, disabled_by FROM mgmt_policy_rule ORDER BY rule_id"));
        assertEquals("B1\n", query("SELECT violation_id FROM mgmt_policy_violations"));
        // the disabled rule's drilldown in a new session: no rows
        drilldown = console.signedOn().get("/console/ecm/" + count.group(1).replace("&amp;", "&")).body();
        assertTrue(drilldown, drilldown.contains("(No Results Found)"));
    }

    /** The form fields of the page as name, value ... (inputs and selected options), with the fields given. */
    private static String[] form(String page, String... fields)
    {
        java.util.Map<String, String> values = new java.util.LinkedHashMap<>();
        Matcher m = Pattern.compile("<input (?:name=\"([^\"]*)\" type=\"(?:text|hidden|password)\"(?: value=\"([^\"]*)\")?"
                                    + "|type=\"hidden\" name=\"([^\"]*)\" value=\"([^\"]*)\")").matcher(page);
        while (m.find())
            values.put(m.group(1) != null ? m.group(1) : m.group(3), m.group(1) != null ? (m.group(2) == null ? "" : m.group(2))
                       : m.group(4));
        for (int i = 0; i < fields.length; i += 2)
            values.put(fields[i], fields[i + 1]);
        return values.entrySet().stream().flatMap(e -> java.util.stream.Stream.of(e.getKey(), e.getValue().replace("&amp;", "&")))
                     .toArray(String[]::new);
    }

    private static String title(String page)
    {
        return page.replaceAll("(?s).*<title>(?:[^<]* - )?([^<]*)</title>.*", "$1");
    }

    /**
     * Patching Setup's Apply: the patch cache's maximum size stored; an account the patch site's sign-on
     * refuses is not stored, an emptied one is cleared, one it lets in is stored and shown (its password hidden).
     */
    @Test
    public void patchingSetupStoresTheAccount() throws Exception
    {
        ConsoleServer.Browser browser = console.signedOn();
        String setup = "/console/ecm/patch/patchConfigParams";
        String url = "http://localhost:" + patchSite.getAddress().getPort();
        String page = browser.post(setup, "event", "setConfigParams", "threshold", "250", "metalinkUsername", "support",
                                   "metalinkPassword", "wrong", "metalinkURL", url).body();
        assertTrue(page, page.contains("Oracle MetaLink authorization failed."));
        assertEquals("support secret\n", query("SELECT aru_username, aru_password FROM mgmt_aru_credentials"));
        browser.post(setup, "event", "setConfigParams", "threshold", "250", "metalinkUsername", "", "metalinkPassword", "",
                     "metalinkURL", url);
        assertEquals("0\n", query("SELECT COUNT(*) FROM mgmt_aru_credentials"));
        assertEquals("250\n", query("SELECT parameter_value FROM mgmt_parameters WHERE parameter_name = 'Patch_Cache_Max'"));
        page = browser.post(setup, "event", "setConfigParams", "threshold", "250", "metalinkUsername", "support",
                            "metalinkPassword", "secret", "metalinkURL", url).body();
        assertEquals("support secret\n", query("SELECT decrypt(aru_username), decrypt(aru_password) FROM mgmt_aru_credentials"));
        assertTrue(page, page.contains("name=\"metalinkUsername\" type=\"text\" value=\"support\"")
                         && page.contains("value=\"**********\""));
    }

    /**
     * The patch wizard from the Deployments page: the advanced search by product and platform (its lists and headings); a patch
     * number that is not a number is refused, a patch number is looked up on the patch site (the repository's Patch_Search_URL) and one of its
     * patches goes to the databases of its platform and release; hosts and directories instead: a host
     * looked up (the hosts' search), one typed in that is not a host is refused; the hosts' credentials,
     * the operation, a schedule whose date it can't read is refused, the summary and the job.
     */
    @Test
    public void patchWizard() throws Exception
    {
        ConsoleServer.Browser browser = console.signedOn();
        String patch = link(browser.get("/console/functions").body(), "Patch");
        String page = browser.get(patch).body();
        assertTrue(page, page.contains("name=\"bugNo\""));
        String wizard = patch.replaceAll("\\$.*", "");
        // the advanced search: by product and platform (the lists of the release tables), the site's patches for
        // them; a product not of the family chosen is refused
        page = browser.get(wizard.replaceAll("[^/]*$", "") + link(page, "Advanced Search").substring("/console/".length())).body();
        assertTrue(page, page.contains("<option value=\"Oracle Database\">") && page.contains("<option value=\"10.1.0.2\">")
                         && page.contains("<option value=\"46\">Linux x86</option>") && !page.contains("name=\"bugNo\""));
        // Go posts where the form does; the lists keep the chosen product's releases, the results their headings
        String advanced = page.replaceAll("(?s).*<form name=\"patchForm\" method=\"post\" action=\"/em([^\"]*)\".*", "$1");
        page = browser.post(advanced, "event", "doSearch", "product_family", "1", "productLov", "Oracle Database",
                            "platform", "46", "releaseLov", "any", "language", "-1", "since", "", "until", "").body();
        assertTrue(page, page.contains("<span>DATABASE FIX FOR 46</span>") && !page.contains("FIX ON 46"));
        assertTrue(page, page.contains("<option value=\"10.1.0.2\">") && page.contains("<th><span>Patch</span></th><th><span>Type"
            + "</span></th><th><span>Description</span></th><th><span>Release</span></th><th><span>Platform</span></th><th><span>Date</span></th>"));
        page = browser.post(wizard, "event", "doSearch", "product_family", "2", "productLov", "Oracle Database",
                            "platform", "46", "releaseLov", "any", "language", "-1", "since", "", "until", "").body();
        assertTrue(page, page.contains("The product specified is not valid for the product family selected")
                         && !page.contains("DATABASE FIX FOR 46"));
        page = browser.post(wizard, "event", "doSearch", "bugNo", "abc").body();
        assertTrue(page, page.contains("class=\"error\""));
        page = browser.post(wizard, "event", "doSearch", "bugNo", "3238244").body();
        assertTrue(page, page.contains("<span>FIX ON 46</span>"));
        assertTrue(page, page.contains("<span>Linux x86</span>"));
        assertTrue(page, page.contains("<span>Solaris</span>"));
        assertTrue(page, page.contains("name=\"resultsTable:selected\" value=\"1\""));

        // the patch for Linux: the databases of its release, db1's home has it already
        page = browser.post(wizard, form(page, "event", "stepNext", "value", "2", "resultsTable:selected", "0")).body();
        assertEquals("Patch: Select Destination", title(page));
        assertTrue(page, page.contains("<option value=\"db1 ( patch applied )\">"));
        assertTrue(page, page.contains("<option value=\"db2\">"));

        // hosts and directories: h2 looked up, its directory given
        String dest = link(page, "Hosts and Directories");
        page = browser.get(dest).body();
        page = browser.post(dest, form(page, "event", "doAddMultipleHosts")).body();
        assertEquals("Patch: Add Multiple Hosts", title(page));
        String hosts = page.replaceAll("(?s).*<form name=\"hostsForm\" method=\"post\" action=\"/em([^\"]*)\".*", "$1");
        page = browser.post(hosts, "event", "doSearch", "hostNameOp", "OPT_CONTAINS", "hostNameVal", "").body();
        assertTrue(page, page.contains("<span>h1</span>") && page.contains("<span>h2</span>"));
        page = browser.post(hosts, "event", "doSearch", "hostNameOp", "OPT_CONTAINS", "hostNameVal", "2").body();
        assertTrue(page, page.contains("<span>h2</span>") && !page.contains("<span>h1</span>"));
        page = browser.post(hosts, form(page, "event", "doTableAdd", "resultsTable:selected:0", "on", "defDir", "/u02/db")).body();
        assertTrue(page, page.contains("name=\"selectDestTable:hostName:0\" type=\"text\" value=\"h2\""));
        assertTrue(page, page.contains("name=\"selectDestTable:directory:0\" type=\"text\" value=\"/u02/db\""));
        page = browser.post(dest, form(page, "event", "stepNext", "value", "3", "selectDestTable:hostName:1", "h9",
                                       "selectDestTable:directory:1", "/u01/db")).body();
        assertTrue(page, page.contains("There is no host by the name h9"));
        page = browser.post(dest, form(page, "event", "stepNext", "value", "3", "selectDestTable:hostName:1", "h1",
                                       "selectDestTable:directory:1", "/u01/db")).body();
        assertEquals("Patch: Set Credentials", title(page));
        assertTrue(page, page.contains("<span>h2</span></td><td><span>/u02/db</span>"));
        assertTrue(page, page.contains("<span>h1</span></td><td><span>/u01/db</span>"));

        page = browser.post(dest.replace("patchWiz_Dest", "patchWiz_Credentials"), form(page, "event", "stepNext", "value", "4",
            "credentialsTable:username:0", "oracle", "credentialsTable:password:0", "secret",
            "credentialsTable:username:1", "oracle", "credentialsTable:password:1", "secret")).body();
        assertEquals("Patch: Stage or Apply", title(page));
        assertTrue(page, page.contains("<span>/u02/db on h2, /u01/db on h1</span>"));
        assertEquals("h1 /u01/db\nh2 /u02/db\n", query("SELECT t.target_name, c.container_location FROM mgmt_container_credentials c "
            + "JOIN mgmt_targets t ON t.target_guid = c.target_guid WHERE c.container_location LIKE '%/db' ORDER BY 1"));
        String wizardPage = dest.replace("patchWiz_Dest", "patchWiz_");
        page = browser.post(wizardPage + "Operation", "event", "stepNext", "value", "5", "applyPatch", "true",
                            "script", "opatch apply").body();
        assertEquals("Patch: Schedule", title(page));
        page = browser.post(wizardPage + "Schedule", form(page, "event", "stepNext", "value", "6", "jobName", "PATCH 1",
                            "scheduleType", "later", "startDate", "13/45/26", "startHour", "1", "startMinute", "15",
                            "startAMPM", "AM", "timeZone", "GMT 0:00")).body();
        assertTrue(page, page.contains("Invalid Date"));
        page = browser.post(wizardPage + "Schedule", form(page, "event", "stepNext", "value", "6", "jobName", "PATCH 1",
                            "scheduleType", "now", "startHour", "1", "startMinute", "15", "startAMPM", "AM",
                            "timeZone", "GMT 0:00")).body();
        assertEquals("Patch: Summary", title(page));
        assertTrue(page, page.contains("<span id=\"jobName\">PATCH 1</span>"));
        page = browser.post(wizardPage + "Summary", "event", "finish").body();
        assertTrue(page, page.contains("PATCH 1") && page.contains("value=\"viewJob\""));
        assertEquals("PATCH 1\n", query("SELECT job_name FROM mgmt_job"));
    }

    /** A session that goes on from Hosts and Directories leaves the wizard's page sequence, which every session shares, as it is. */
    @Test
    public void patchWizardKeepsTheSharedPageSequence() throws Exception
    {
        ConsoleServer.Browser browser = console.signedOn();
        String patch = link(browser.get("/console/functions").body(), "Patch");
        String wizard = patch.replaceAll("\\$.*", "");
        browser.get(patch);
        String page = browser.post(wizard, "event", "doSearch", "bugNo", "3238244").body();
        String dest = link(browser.post(wizard, form(page, "event", "stepNext", "value", "2", "resultsTable:selected", "0")).body(),
                           "Hosts and Directories");
        page = browser.post(dest, form(browser.get(dest).body(), "event", "stepNext", "value", "3",
                                       "selectDestTable:hostName:0", "h1", "selectDestTable:directory:0", "/u01/db")).body();
        assertEquals("Patch: Set Credentials", title(page));
        assertEquals("ecm/patch/patchWiz_Targets", oracle.sysman.eml.ecm.patch.PatchConsts.S_WIZARDPATCHSEQ[1]);
    }

    /**
     * Compare Configurations from the Deployments page: h1 first, then h2; their hardware differs, their
     * operating systems are the same; the Oracle products and the registered software of each (perl on h2 only,
     * sorted by vendor both ways);
     * the details of the hardware (h2's faster CPUs) and of the operating system (a property that differs, one
     * on h2 only, a patch without a version on h2 only; its tabs: a file system's options, one on h2 only; a
     * package's version, one on h2 only; a bundle's version only), as the agents loaded them.
     */
    @Test
    public void compareConfigurations() throws Exception
    {
        try (Connection c = console.repository(); Statement s = c.createStatement())
        {
            s.execute("INSERT INTO mgmt_hc_cpu_details (snapshot_guid, vendor_name, freq_in_mhz, impl) VALUES "
                      + "(X'A1', 'GenuineIntel', 2000, 'Xeon'), (X'A1', 'GenuineIntel', 2000, 'Xeon'), "
                      + "(X'A2', 'GenuineIntel', 2000, 'Xeon'), (X'A2', 'GenuineIntel', 2000, 'Xeon'), "
                      + "(X'A2', 'GenuineIntel', 3000, 'Xeon'), (X'A2', 'GenuineIntel', 3000, 'Xeon')");
            s.execute("INSERT INTO mgmt_hc_os_properties (snapshot_guid, type, name, \"VALUE\") VALUES "
                      + "(X'A1', 'sysctl', 'kernel.shmmax', '1024'), (X'A2', 'sysctl', 'kernel.shmmax', '2048'), "
                      + "(X'A1', 'sysctl', 'kernel.sem', '250'), (X'A2', 'sysctl', 'kernel.sem', '250'), "
                      + "(X'A2', 'sysctl', 'fs.file-max', '65536')");
            s.execute("INSERT INTO mgmt_hc_os_components (snapshot_guid, type, name, version) VALUES "
                      + "(X'A1', 'PACKAGE', 'glibc', '2.3'), (X'A2', 'PACKAGE', 'glibc', '2.4'), "
                      + "(X'A1', 'PACKAGE', 'bash', '3.0'), (X'A2', 'PACKAGE', 'bash', '3.0'), (X'A2', 'PACKAGE', 'sed', '4.1'), "
                      + "(X'A2', 'Patch', 'PTF-777', NULL), (X'A1', 'BUNDLE', 'core', '1.0'), (X'A2', 'BUNDLE', 'core', '1.1')");
            s.execute("INSERT INTO mgmt_hc_fs_mount_details (snapshot_guid, resource_name, type, mount_location, mount_options) "
                      + "VALUES (X'A1', '/dev/sda1', 'ext3', '/', 'rw'), (X'A2', '/dev/sda1', 'ext3', '/', 'ro'), "
                      + "(X'A2', '/dev/sdb1', 'ext3', '/data', 'rw')");
        }
        ConsoleServer.Browser browser = console.signedOn();
        String first = redirect(browser.get(link(browser.get("/console/functions").body(), "Compare Configurations")));
        String page = browser.get(first).body();
        assertEquals("Compare Host to Host: First Host", title(page));
        String second = redirect(browser.post(first.replaceAll("\\?.*", ""), "event", "continueNext",
                                              "listOfHostTargetsTable:selected", "0"));
        page = browser.get(second).body();
        assertTrue(page, page.contains("<span id=\"firstCompareTarget\">h1</span>"));
        HttpResponse<String> r = browser.post(second.replaceAll("\\?.*", ""), "event", "goToPageForComparingSnapshots",
                                              "listOfHostTargetsTable:selected", "1", "fileToFile", "false");
        assertEquals(r.body(), 302, r.statusCode());
        page = browser.get(redirect(r)).body();
        assertTrue(page, page.contains("<span id=\"secondCompareTarget\">h2</span>"));
        assertTrue(page, page.contains(">Product</a> &#9650;</th><th>h1</th><th>h2</th>"));
        assertTrue(page, page.contains("showHardwareComparisonDetails\">Different</a></td><td><span>Intel x86 i686</span>"));
        assertTrue(page, page.contains("showOSComparisonStaticTabDetails\">Same</a></td><td><span>Linux 2.6 32-bit</span>"));
        assertTrue(page, page.contains("<span>Oracle Database 10g 10.1.0.2.0</span></td><td><span>1 Installations</span></td>"
                                       + "<td><span>1 Installations</span>"));
        assertTrue(page, page.contains("<span>perl 5.8</span></td><td><span>Perl</span></td><td><span>0</span></td>"
                                       + "<td><span>1 Installations</span>"));
        // the registered software sorted by its vendor, then the other way
        String sorted = browser.get(link(page, "Vendor")).body();
        assertTrue(sorted, sorted.indexOf("<span>GNU</span>") > 0 && sorted.indexOf("<span>GNU</span>") < sorted.indexOf("<span>Perl</span>"));
        sorted = browser.get(link(sorted, "Vendor")).body();
        assertTrue(sorted, sorted.indexOf("<span>Perl</span>") > 0 && sorted.indexOf("<span>Perl</span>") < sorted.indexOf("<span>GNU</span>"));
        // the details: the hardware (its values, the CPUs on one host only), the operating system (its
        // properties and components that differ)
        String hardware = browser.get(link(page, "Different")).body();
        assertEquals("Comparison Results: Hardware", title(hardware));
        assertTrue(hardware, hardware.contains("<td><span>Different</span></td><td><span>Number of CPUs</span></td>"
                                               + "<td><span>2</span></td><td><span>4</span></td>"));
        assertTrue(hardware, hardware.contains("<td><span>Same</span></td><td><span>Machine Architecture</span></td>"));
        assertTrue(hardware, hardware.contains("CPU Speed (MHz): 3000<br>CPU Implementation: Xeon<br></td><td><span>0</span>"
                                               + "</td><td><span>2 Installations</span>"));
        assertTrue(hardware, !hardware.contains("CPU Speed (MHz): 2000"));
        assertTrue(hardware, !hardware.contains("<th></th>"));
        String os = browser.get(link(page, "Same")).body();
        assertEquals("Comparison Results: Operating System", title(os));
        assertTrue(os, os.contains("<td><span>Same</span></td><td><span>Linux 2.6 32-bit</span></td>"));
        assertTrue(os, os.contains(">Different</a></th><th>Only on h1</th><th>Only on h2</th></tr><tr><th><span>OS Properties"
                                   + "</span></th><td><span>1</span></td><td><span>0</span></td><td><span>1</span></td>"));
        assertTrue(os, os.contains("<th><span>Packages(s)</span></th><td><span>1</span></td><td><span>0</span></td>"));
        assertTrue(os, os.contains("<th><span>Patches</span></th><td><span>0</span></td><td><span>0</span></td><td><span>1</span>"));
        assertTrue(os, os.contains("<td><span>Different</span></td><td><span>sysctl</span></td><td><span>kernel.shmmax</span>"
                                   + "</td><td><span>1024</span></td><td><span>2048</span></td>"));
        assertTrue(os, os.contains("<td><span>Only on h2</span></td><td><span>sysctl</span></td><td><span>fs.file-max</span>"));
        assertTrue(os, !os.contains("kernel.sem"));
        // its tabs: the file systems, the packages
        String fs = browser.get(link(os, "File Systems")).body();
        assertTrue(fs, fs.contains("<td><span>Different</span></td><td><span>/dev/sda1</span></td><td><span>ext3</span></td>"
                                   + "<td><span>/</span></td><td>1) rw<br>2) ro</td>"));
        assertTrue(fs, fs.contains("<td><span>Only on h2</span></td><td><span>/dev/sdb1</span></td>"));
        assertTrue(fs, !fs.contains("<th></th>"));
        String packages = browser.get(link(os, "Packages")).body();
        assertTrue(packages, packages.contains("<td><span>glibc</span></td><td><span>2.3</span></td><td><span>2.4</span></td>"));
        assertTrue(packages, packages.contains("<h2>Packages Only on h2</h2>") && packages.contains("sed&nbsp;4.1"));
        assertTrue(packages, !packages.contains("bash") && !packages.contains("<th></th>"));
        // a type whose components differ only in their versions
        String bundles = browser.get(link(os, "Bundles")).body();
        assertTrue(bundles, bundles.contains("<td><span>core</span></td><td><span>1.0</span></td><td><span>1.1</span></td>")
                            && !bundles.contains("No Differences found"));
        // a comparison no longer in the repository: its errors
        String gone = browser.get("/console/ecm/track/compare/snapshotComparisonSummaryPage$compGUID=00FF$comparisonErrorComponent=0"
                                  + "?event=displayError").body();
        assertTrue(gone, gone.contains("The comparison is no longer in the repository"));
    }

    /**
     * The critical patch advisories from the Deployments page's count: the advisory h1's home violates (not
     * the other one the patch site gave), the patch h1's home misses (its platform's, not the Solaris one, as the
     * critical patch rule's evaluation gives it); the patch's homes, Apply Patch without a home refused, with
     * h1's the patch wizard.
     */
    @Test
    public void criticalPatchAdvisories() throws Exception
    {
        try (Connection c = console.repository(); Statement s = c.createStatement())
        {
            s.execute("INSERT INTO mgmt_bug_advisory (advisory_name, impact, url, abstract) VALUES "
                      + "('Alert 68', 'High', 'http://localhost/alert68.html', 'Buffer overflows'), "
                      + "('Alert 70', 'Low', 'http://localhost/alert70.html', 'Other faults')");
            s.execute("INSERT INTO mgmt_bug_advisory_bug (bug_number, advisory_name) VALUES (4001, 'Alert 68'), "
                      + "(4002, 'Alert 70')");
            s.execute("INSERT INTO mgmt_bug_available_patch (ap_guid, patch_id, product_id, release_id, language_id, "
                      + "patch_type) VALUES (X'F1', 4100, 9480, 7, 0, 'Patch'), (X'F2', 4200, 9480, 7, 0, 'Patch')");
            s.execute("INSERT INTO mgmt_bug_patch_platform (ap_guid, platform_id, patch_guid) VALUES (X'F1', 46, X'51'), "
                      + "(X'F1', 23, X'52'), (X'F2', 46, X'53')");
            s.execute("INSERT INTO mgmt_bug_patch_fixes_bug (bug_number, ap_guid) VALUES (4001, X'F1'), (4002, X'F2')");
            // the critical patch rule's evaluation of h1's configuration: its home misses the Linux patch of Alert 68
            s.execute("INSERT INTO mgmt_bug_adv_home_patch (host_name, home_location, home_location_display, patch_guid, "
                      + "advisory_name) VALUES ('h1', '/u01/db', 'OraDb10g_home1', X'51', 'Alert 68')");
            s.execute("MERGE INTO mgmt_aru_releases (release_id, release_name) KEY (release_id) VALUES (7, '10.1.0.2')");
            s.execute("INSERT INTO mgmt_aru_product_release_map (product_id, release_id) VALUES (9480, 7)");
            s.execute("MERGE INTO mgmt_aru_languages (language_id, nls_language) KEY (language_id) VALUES (0, 'American English')");
        }
        ConsoleServer.Browser browser = console.signedOn();
        String functions = browser.get("/console/functions").body();
        Matcher count = Pattern.compile("href=\"([^\"]*critical/patchAdvisories[^\"]*)\">1<").matcher(functions);
        assertTrue(functions, count.find());
        String page = browser.get(count.group(1).replace("&amp;", "&").substring(3)).body();
        assertTrue(page, page.contains("alert68.html\">Alert 68</a></td><td><span>High</span></td><td><span>Buffer overflows"));
        assertTrue(page, !page.contains("Alert 70"));
        assertTrue(page, page.contains("4100</a></td><td><span>Patch</span></td><td><span>Oracle Database</span></td><td><span>"
                                       + "10.1.0.2</span></td><td><span>Linux x86</span></td><td><a href=http://localhost/"
                                       + "alert68.html>Alert 68</a> </td><td><span>1</span>"));
        assertTrue(page, !page.contains("Solaris") && !page.contains("4200"));
        String patch = link(page, "4100");
        page = browser.get(patch).body();
        assertTrue(page, page.contains("<span id=\"platform\">Linux x86</span>"));
        assertTrue(page, page.contains("OraDb10g_home1</a></td><td><a href=\"/em/console/monitoring/hostOverview$type=host$target=h1"));
        String path = patch.replaceAll("\\?.*", "");
        page = browser.post(path, "event", "doApplyPatch").body();
        assertTrue(page, page.contains("You must select at least one target for patching."));
        HttpResponse<String> r = browser.post(path, "event", "doApplyPatch", "affectedHomes_multiSel:selected:0", "true");
        assertEquals(r.body(), 302, r.statusCode());
        assertTrue(redirect(r), redirect(r).startsWith("/console/ecm/patch/patchWiz_Patch"));
    }

    /**
     * A home's Clone (h1's, clonable; h2's has none) and Clone Oracle Home from the Deployments page: the
     * clonable home (h1's), its settings (no password is
     * refused), the home's checks' warning (no agent), the destinations (a host that is not one is refused), their warning.
     */
    @Test
    public void cloneHome() throws Exception
    {
        ConsoleServer.Browser browser = console.signedOn();
        // an Oracle home that can be cloned: its Clone opens the wizard with the home found; one that can't has none
        String home = "/console/ecm/track/view/oracleHome$target=h%1$s$type=host$location=/u0%1$s/db?event=doLoad";
        assertTrue(!browser.get(String.format(home, 2)).body().contains(">Clone<"));
        String page = browser.get(link(browser.get(String.format(home, 1)).body(), "Clone")).body();
        assertTrue(page, page.contains(">/u01/db (OraDb10g_home1)</a></td><td><span>h1</span>")
                         && page.contains("name=\"selectSrcTable:selected\" value=\"0\" checked"));
        String source = link(browser.get("/console/functions").body(), "Clone Oracle Home");
        page = browser.get(source).body();
        assertTrue(page, page.contains(">/u01/db (OraDb10g_home1)</a></td><td><span>h1</span>") && !page.contains("/u02/db"));
        String wizard = source.replaceAll("cloneWiz_.*", "cloneWiz_");
        page = browser.post(wizard + "SourceHome", form(page, "event", "stepNext", "selectSrcTable:selected", "0")).body();
        assertTrue(page, page.contains("<span id=\"srcHost\">h1</span>"));
        page = browser.post(wizard + "SourceSettings", form(page, "event", "stepNext", "value", "3", "username", "oracle",
                                                            "retainWorkingDir", "false")).body();
        assertTrue(page, page.contains("Host Credentials not supplied"));
        page = browser.post(wizard + "SourceSettings", form(page, "event", "stepNext", "value", "3", "username", "oracle",
                                                            "password", "secret", "retainWorkingDir", "false")).body();
        assertTrue(page, page.contains("<span id=\"messageType\">warning</span>"));
        page = browser.get(source.replaceAll("cloneWiz_.*", "") + link(page, "Continue").replaceAll(".*/", "")).body();
        assertTrue(page, page.contains("name=\"selectDestTable:host:0\" type=\"text\" value=\"h1\""));
        page = browser.post(wizard + "SelectDestination", form(page, "event", "stepNext", "value", "4",
                                                               "selectDestTable:host:0", "h9")).body();
        assertTrue(page, page.contains("Host h9 is not a valid host"));
        page = browser.post(wizard + "SelectDestination", form(page, "event", "stepNext", "value", "4",
                                                               "selectDestTable:host:0", "h2")).body();
        assertTrue(page, page.contains("<span>h2</span>") && page.contains("cloneWiz_Schedule\">Continue</a>"));
        // the schedule, then the review: the source and the destinations, each column under its heading
        page = browser.get(source.replaceAll("cloneWiz_.*", "") + link(page, "Continue").replaceAll(".*/", "")).body();
        page = browser.post(wizard + "Schedule", form(page, "event", "stepNext", "value", "6", "jobName", "CLONE 1",
                                                      "scheduleType", "now", "startHour", "1", "startMinute", "15", "startAMPM", "AM",
                                                      "timeZone", "GMT 0:00")).body();
        assertTrue(page, page.contains("<th><span>Host</span></th><th><span>Location (Oracle Home)</span></th>") && !page.contains("<th></th>"));
    }

    /** A redirect's location with its query, as a path under the web app. */
    private static String redirect(HttpResponse<String> response)
    {
        java.net.URI location = java.net.URI.create(response.headers().firstValue("Location").orElse(""));
        return location.getRawPath().replaceFirst("^/em", "") + "?" + location.getRawQuery();
    }

    /**
     * A host group's Configuration (its home page; h4 and h5 of its own): the installed software's interim patches
     * (h1's patch, in one of the product's two homes, each count leading to those homes); the operating
     * systems' and the hardware's views, an operating system's patches (h4 has one, h5 none) and a row's hosts.
     */
    @Test
    public void groupConfiguration() throws Exception
    {
        try (Connection c = console.repository(); Statement s = c.createStatement())
        {
            s.execute("INSERT INTO mgmt_targets (target_guid, target_name, target_type, type_display_name, host_name, display_name) "
                      + "VALUES (X'04', 'h4', 'host', 'Host', 'h4', 'h4'), (X'05', 'h5', 'host', 'Host', 'h5', 'h5'), (X'21', 'hg1', 'host_group', 'Host Group', NULL, 'hg1')");
            s.execute("INSERT INTO mgmt_target_memberships (composite_target_guid, member_target_guid) VALUES (X'21', X'01'), (X'21', X'02'), (X'21', X'04'), (X'21', X'05')");
            s.execute("UPDATE mgmt_target_memberships SET composite_target_name = 'hg1', composite_target_type = 'host_group' WHERE composite_target_guid = X'21'");
            s.execute("INSERT INTO mgmt_ecm_snapshot (snapshot_guid, snapshot_type, target_name, target_type, display_target_name, "
                      + "start_timestamp, is_current) VALUES (X'A4', 'host_configuration', 'h4', 'host', 'h4', CURRENT_TIMESTAMP, 'Y'), "
                      + "(X'A5', 'host_configuration', 'h5', 'host', 'h5', CURRENT_TIMESTAMP, 'Y')");
            s.execute("INSERT INTO mgmt_hc_os_summary (snapshot_guid, name, base_version, update_level) VALUES (X'A4', 'SunOS', '5.10', 'Generic'), "
                      + "(X'A5', 'SunOS', '5.10', 'Generic')");
            s.execute("INSERT INTO mgmt_hc_hardware_master (snapshot_guid, system_config, machine_architecture) VALUES (X'A4', 'Sun Fire', 'sparc'), "
                      + "(X'A5', 'Sun Fire', 'sparc')");
            s.execute("INSERT INTO mgmt_hc_os_components (snapshot_guid, type, name) VALUES (X'A4', 'Patch', '118833-36')");
        }
        ConsoleServer.Browser browser = console.signedOn();
        String group = "/console/target/groupHomepage?target=hg1&type=host_group";
        String interim = link(browser.get(group).body(), "Yes");
        String page = browser.get(interim).body();
        assertTrue(page, page.contains("<td><span>3238244</span></td>"));
        // within the group (its page properties): h1's and h2's homes, h2's lacking the patch
        String inGroup = browser.get(interim.replaceFirst("\\?|$", "\\$group=hg1\\$groupType=host_5Fgroup$0")).body();
        assertTrue(inGroup, cell(inGroup, "3238244", 2).contains("notInstInterimPatchDetails"));
        String homes = browser.get(cell(page, "3238244", 1)).body();
        assertTrue(homes, homes.contains(">/u01/db (OraDb10g_home1)</a></td><td><a href=\"/em/console/monitoring/hostOverview$type=host$target=h1"));
        assertTrue(homes, !homes.contains("/u02/db"));
        homes = browser.get(cell(page, "3238244", 2)).body();
        assertTrue(homes, homes.contains(">/u02/db (OraDb10g_home2)</a>") && !homes.contains("/u01/db"));
        // the operating systems: SunOS on one host, its patch on it; the hardware
        page = browser.post(group, "event", "viewConfig", "configChoice", "operating_systems").body();
        assertTrue(page, page.contains("<option value=\"operating_systems\" selected>"));
        String patches = browser.get(cell(page, "SunOS 5.10 Generic", 2)).body();
        // within the group: h4 has the patch, h5 lacks it
        String osInGroup = browser.get("/console/ecm/track/osPatchesInventory$os=SunOS$osVersion=5.10$patchlevel=Generic$group=hg1"
                                     + "$groupType=host_5Fgroup").body();
        assertTrue(osInGroup, cell(osInGroup, "118833-36", 2).contains("notInstOSPatchDetails"));
        String hosts = browser.get(cell(patches, "118833-36", 1)).body();
        assertTrue(hosts, hosts.contains(">h4</a></td><td><a href=\"/em/console/ecm/track/hc/view/hardware$type=host$target=h4?event=doLoad\">"
                                         + "Sun Fire sparc</a></td><td><a href=\"/em/console/ecm/track/hc/view/osGeneral"));
        assertTrue(hosts, hosts.contains("SunOS 5.10 Generic</a>") && !hosts.contains(">h1<") && !hosts.contains(">h5<"));
        hosts = browser.get(cell(patches, "118833-36", 2)).body();
        assertTrue(hosts, hosts.contains(">h5</a>") && !hosts.contains(">h4<"));
        hosts = browser.get(cell(page, "SunOS 5.10 Generic", 1)).body();
        assertTrue(hosts, hosts.contains(">h4</a>") && hosts.contains(">h5</a>") && !hosts.contains(">h1<"));
        page = browser.post(group, "event", "viewConfig", "configChoice", "hardware").body();
        hosts = browser.get(cell(page, "Sun Fire sparc", 1)).body();
        assertTrue(hosts, hosts.contains(">h4</a></td><td><a href=\"/em/console/ecm/track/hc/view/osGeneral$type=host$target=h4?event=doLoad\">"
                                         + "SunOS 5.10 Generic</a>") && hosts.contains(">h5</a>") && !hosts.contains(">h1<"));
    }

    /** The link of the n-th cell after the one that shows the text, in the same table row. */
    private static String cell(String page, String text, int n)
    {
        Matcher m = Pattern.compile("<span>" + Pattern.quote(text) + "</span></td>(?:<td[^>]*>(?:(?!</td>).)*</td>){" + (n - 1)
                                    + "}<td[^>]*><a href=\"/em([^\"]*)\"").matcher(page);
        assertTrue(text + " in " + page, m.find());
        return m.group(1).replace("&amp;", "&");
    }

    /** The hosts missing their configuration, from the Deployments page: h3 has none collected. */
    @Test
    public void hostsMissingConfiguration() throws Exception
    {
        ConsoleServer.Browser browser = console.signedOn();
        String page = browser.get(link(browser.get("/console/functions").body(), "Hosts Missing Configuration")).body();
        assertTrue(page, page.contains("Host configuration not found"));
        assertTrue(page, page.contains(">h3<") && !page.contains(">h1<"));
    }

    /**
     * Search Configurations from the Deployments page: the Oracle products of the homes by name (both
     * hosts'), the interim patches by number and host; a number no home has finds nothing.
     */
    @Test
    public void searchConfigurations() throws Exception
    {
        ConsoleServer.Browser browser = console.signedOn();
        String searches = browser.get(link(browser.get("/console/functions").body(), "Search Configurations")).body();
        String products = link(searches, "Search Oracle Products Installed in Oracle Homes");
        browser.get(products);
        String page = browser.post(products, "event", "doSearch", "nameOp", "OPT_CONTAINS", "nameVal", "database",
                                   "hostOp", "OPT_CONTAINS", "hostVal", "").body();
        assertTrue(page, page.contains("<td><span>Oracle Database 10g</span></td><td><span>10.1.0.2.0</span></td><td><span>h2</span>"));
        assertTrue(page, page.contains("<span>h1</span></td><td><span>/u01/db</span>"));
        assertTrue(page, !page.contains("RDBMS"));
        String patches = link(searches, "Search Oracle Interim Patches Installed in Homes");
        browser.get(patches);
        page = browser.post(patches, "event", "doSearch", "nameOp", "OPT_EXACT", "nameVal", "3238244", "hostOp", "OPT_CONTAINS",
                            "hostVal", "h").body();
        assertTrue(page, page.contains("<td><span>3238244</span></td><td><span>fix</span></td><td><span>h1</span>"));
        page = browser.post(patches, "event", "doSearch", "nameOp", "OPT_EXACT", "nameVal", "999", "hostOp", "OPT_CONTAINS",
                            "hostVal", "").body();
        assertTrue(page, page.contains("No Search Results found"));
    }

    /**
     * The patch cache from the Deployments page: its patches, sorted by a column both ways; Apply without the cache shown is refused,
     * a patch applied goes to the patch wizard's targets of its platform.
     */
    @Test
    public void patchCache() throws Exception
    {
        ConsoleServer.Browser browser = console.signedOn();
        String cache = link(browser.get("/console/functions").body(), "View Patch Cache");
        String page = console.signedOn().post(cache, "event", "apply", "cacheTable:selected", "0").body();
        assertTrue(page, page.contains("class=\"error\""));
        page = browser.get(cache).body();
        assertTrue(page, page.contains("<span>FIX ONE</span>"));
        assertTrue(page, page.contains("<span>FIX TWO</span>"));
        // sorted by a column, then the other way
        page = browser.get(link(page, "Description")).body();
        assertTrue(page, page.indexOf("<span>FIX ONE</span>") < page.indexOf("<span>FIX TWO</span>"));
        page = browser.get(link(page, "Description")).body();
        assertTrue(page, page.indexOf("<span>FIX TWO</span>") < page.indexOf("<span>FIX ONE</span>"));
        page = browser.post(cache, "event", "apply", "cacheTable:selected", "1").body();
        assertEquals("Patch: Select Destination", title(page));
        assertTrue(page, page.contains("<option value=\"db2\">"));
    }

    /**
     * Import Host Configuration from the Deployments page (a form that uploads the file): no file, and a
     * file that is no host configuration, are refused.
     */
    @Test
    public void importHostConfiguration() throws Exception
    {
        java.net.http.HttpClient client = java.net.http.HttpClient.newBuilder().cookieHandler(new java.net.CookieManager()).build();
        send(client, "/console/logon", "application/x-www-form-urlencoded", "userName=SYSMAN&userPassword=sysman1");
        send(client, "/console/license", "application/x-www-form-urlencoded", "event=IAgree");
        String functions = send(client, "/console/functions", null, null);
        String page = send(client, link(functions, "Import Host Configuration"), null, null);
        String action = page.replaceAll("(?s).*<form name=\"importForm\" method=\"post\" action=\"([^\"]*)\".*", "$1");
        assertTrue(page, page.contains("enctype=\"multipart/form-data\""));
        String type = "multipart/form-data; boundary=XyZ";
        page = send(client, "/console/ecm/track/" + action, type, "--XyZ\r\nContent-Disposition: form-data; name=\"importFile\"; "
                    + "filename=\"\"\r\n\r\n\r\n--XyZ\r\nContent-Disposition: form-data; name=\"event\"\r\n\r\nstartImport\r\n--XyZ--\r\n");
        assertTrue(page, page.contains("File Not Found"));
        page = send(client, "/console/ecm/track/" + action, type, "--XyZ\r\nContent-Disposition: form-data; name=\"importFile\"; "
                    + "filename=\"h1.xml\"\r\nContent-Type: text/xml\r\n\r\nnot a configuration\r\n--XyZ\r\n"
                    + "Content-Disposition: form-data; name=\"event\"\r\n\r\nstartImport\r\n--XyZ--\r\n");
        assertTrue(page, page.contains("Invalid Host Configuration File"));
    }

    /** A GET (body null) or POST of the path under the web app; the answer's body. */
    private static String send(java.net.http.HttpClient client, String path, String type, String body) throws Exception
    {
        java.net.http.HttpRequest.Builder r = java.net.http.HttpRequest.newBuilder(java.net.URI.create(console.url + path));
        if (body != null)
            r.header("Content-Type", type).POST(java.net.http.HttpRequest.BodyPublishers.ofString(body));
        return client.send(r.build(), HttpResponse.BodyHandlers.ofString()).body();
    }
}
