package oracle.sysman.eml.ecm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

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
 * The configuration management area of the console (issue 22), started as the README starts it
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
            if (bug.equals("3238244"))
                for (int platform : new int[] { 46, 23 })
                    xml.append("<patch><date>01-DEC-2026</date><id>9").append(platform).append("</id><type>patch</type>")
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
        patchSite.start();
        try (Connection c = console.repository(); Statement s = c.createStatement())
        {
            s.execute("INSERT INTO mgmt_targets (target_guid, target_name, target_type, type_display_name, host_name) VALUES "
                      + "(X'01', 'h1', 'host', 'Host', 'h1'), (X'02', 'h2', 'host', 'Host', 'h2'), "
                      + "(X'11', 'db1', 'oracle_database', 'Database Instance', 'h1'), "
                      + "(X'12', 'db2', 'oracle_database', 'Database Instance', 'h2')");
            s.execute("INSERT INTO mgmt_target_properties (target_guid, property_name, property_value) VALUES "
                      + "(X'11', 'OracleHome', '/u01/db'), (X'12', 'OracleHome', '/u02/db')");
            s.execute("INSERT INTO mgmt_ecm_snapshot (snapshot_guid, snapshot_type, target_name, target_type, "
                      + "display_target_name, display_target_type, start_timestamp, is_current) VALUES "
                      + "(X'A1', 'host_configuration', 'h1', 'host', 'h1', 'Host', TIMESTAMP '2026-12-01 10:00:00', 'Y'), "
                      + "(X'A2', 'host_configuration', 'h2', 'host', 'h2', 'Host', TIMESTAMP '2026-12-02 10:00:00', 'Y')");
            s.execute("INSERT INTO mgmt_inv_container (container_guid, snapshot_guid, container_type, container_name, "
                      + "container_location) VALUES (X'C1', X'A1', 'O', 'OraDb10g_home1', '/u01/db'), "
                      + "(X'C2', X'A2', 'O', 'OraDb10g_home2', '/u02/db')");
            s.execute("INSERT INTO mgmt_inv_component (component_guid, container_guid, name, version, external_name, "
                      + "is_top_level) VALUES (X'D1', X'C1', 'oracle.server', '10.1.0.2.0', 'Oracle Database 10g', 'Y'), "
                      + "(X'D2', X'C2', 'oracle.server', '10.1.0.2.0', 'Oracle Database 10g', 'Y'), "
                      + "(X'D3', X'C1', 'oracle.rdbms', '10.1.0.2.0', 'Oracle Database 10g RDBMS', 'N')");
            s.execute("INSERT INTO mgmt_inv_patch (patch_guid, container_guid, id, description) VALUES "
                      + "(X'E1', X'C1', '3238244', 'fix')");
            s.execute("INSERT INTO mgmt_parameters (parameter_name, parameter_value) VALUES ('Patch_Search_URL', "
                      + "'http://localhost:" + patchSite.getAddress().getPort() + "')");
            s.execute("INSERT INTO mgmt_aru_credentials (aru_username, aru_password) VALUES ('support', 'secret')");
            s.execute("INSERT INTO mgmt_aru_platforms (platform_id, platform_name) VALUES (46, 'Linux x86'), (23, 'Solaris')");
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
     * configurations: one product in two homes of two targets, patched; the SQL query page refuses
     * what is not a query.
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
        // the SQL query page takes SELECT statements only
        String sql = browser.post("/console/ecm/sql", "event", "doSql", "sqlQueryText", "DELETE FROM mgmt_targets").body();
        assertTrue(sql, sql.contains("<b>Authorization Error</b>"));
    }

    /**
     * Policies, behind the configuration pack: the library, a target's violations, a rule's violation
     * rows (one is ignored), the violations' search (a date it can't read is refused) and a rule
     * disabled in the library, whose violations go.
     */
    @Test
    public void policies() throws Exception
    {
        ConsoleServer.Browser browser = console.signedOn();
        String functions = browser.get("/console/functions").body();
        String library = link(functions, "Policy Library");
        String violations = link(functions, "Manage Policy Violations");
        assertEquals("/em/console/noLicense", ConsoleServer.location(browser.get(library)));

        // the pack set up as the Licence setup page stores it, and read there into the session
        try (Connection c = console.repository(); Statement s = c.createStatement())
        {
            s.execute("CALL mgmt_license.save_setup_data(ARRAY['db_config'])");
        }
        assumeTrue("the Licence setup page (administration) reads the packs into the session",
                   browser.get("/console/admin/rep/licenseSetup").statusCode() == 200);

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
    }

    /**
     * The patch wizard from the Deployments page: a patch number that is not a number is refused, a
     * patch number is looked up on the patch site (the repository's Patch_Search_URL) and its patches
     * are listed for the platforms.
     */
    @Test
    public void patchWizardSearchesThePatchSite() throws Exception
    {
        ConsoleServer.Browser browser = console.signedOn();
        String patch = link(browser.get("/console/functions").body(), "Patch");
        String page = browser.get(patch).body();
        assertTrue(page, page.contains("name=\"bugNo\""));
        String wizard = patch.replaceAll("\\$.*", "");
        page = browser.post(wizard, "event", "doSearch", "bugNo", "abc").body();
        assertTrue(page, page.contains("class=\"error\""));
        page = browser.post(wizard, "event", "doSearch", "bugNo", "3238244").body();
        assertTrue(page, page.contains("<span>FIX ON 46</span>"));
        assertTrue(page, page.contains("<span>Linux x86</span>"));
        assertTrue(page, page.contains("<span>Solaris</span>"));
        assertTrue(page, page.contains("name=\"resultsTable:selected\" value=\"1\""));
    }
}
