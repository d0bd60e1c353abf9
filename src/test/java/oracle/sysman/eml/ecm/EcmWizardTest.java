package oracle.sysman.eml.ecm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.URI;
import java.net.http.HttpResponse;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.jdbc.OracleConnection;
import oracle.sql.RAW;
import oracle.sysman.eml.app.ConsoleServer;
import oracle.sysman.eml.ecm.track.Snapshot;
import oracle.sysman.eml.ecm.track.SnapshotFactory;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The configuration area's remaining wizards up to their jobs, in the console started as the README
 * starts it (ConsoleServer), on input the test puts into the repository: three hosts, two of them with their
 * current configuration.
 */
public class EcmWizardTest
{
    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    private static ConsoleServer console;

    @BeforeClass
    public static void start() throws Exception
    {
        console = new ConsoleServer(tmp.newFolder("oradata"));
        try (Connection c = console.repository(); Statement s = c.createStatement())
        {
            s.execute("INSERT INTO mgmt_targets (target_guid, target_name, target_type, type_display_name, host_name, "
                      + "display_name) VALUES (X'01', 'h1', 'host', 'Host', 'h1', 'h1'), (X'02', 'h2', 'host', 'Host', 'h2', "
                      + "'h2'), (X'03', 'h3', 'host', 'Host', 'h3', 'h3')");
            s.execute("INSERT INTO mgmt_ecm_snapshot (snapshot_guid, snapshot_type, target_name, target_type, "
                      + "display_target_name, display_target_type, start_timestamp, is_current) VALUES "
                      + "(X'A1', 'host_configuration', 'h1', 'host', 'h1', 'Host', TIMESTAMP '2026-12-01 10:00:00', 'Y'), "
                      + "(X'A2', 'host_configuration', 'h2', 'host', 'h2', 'Host', TIMESTAMP '2026-12-01 10:00:00', 'Y')");
            // the two hosts' Oracle homes as their agents load them: h1's database depends on its server, which
            // depends on the network; on h2 the server is of another version (a patch set brought it further)
            // and depends on the XML kit too; an interim patch on h1, the patch set on h2
            s.execute("INSERT INTO mgmt_hc_os_summary (snapshot_guid, name, base_version) VALUES (X'A1', 'Linux', '2.6'), "
                      + "(X'A2', 'Linux', '2.6')");
            s.execute("INSERT INTO mgmt_hc_hardware_master (snapshot_guid, system_config, machine_architecture) VALUES "
                      + "(X'A1', 'Intel x86', 'i686'), (X'A2', 'Intel x86', 'i686')");
            s.execute("INSERT INTO mgmt_inv_container (container_guid, snapshot_guid, container_type, container_name, "
                      + "container_location) VALUES (X'C1', X'A1', 'O', 'OraDb10g_home1', '/u01/db'), (X'C2', X'A2', 'O', "
                      + "'OraDb10g_home1', '/u01/db')");
            s.execute("INSERT INTO mgmt_inv_component (component_guid, container_guid, name, version, external_name, "
                      + "is_top_level) VALUES (X'D1', X'C1', 'oracle.server', '10.1.0.2.0', 'Oracle Database 10g', 'Y'), "
                      + "(X'D2', X'C1', 'oracle.rdbms', '10.1.0.2.0', 'Oracle Database 10g Server', 'N'), "
                      + "(X'D3', X'C1', 'oracle.network', '10.1.0.2.0', 'Oracle Net Services', 'N'), "
                      + "(X'E1', X'C2', 'oracle.server', '10.1.0.2.0', 'Oracle Database 10g', 'Y'), "
                      + "(X'E2', X'C2', 'oracle.rdbms', '10.1.0.3.0', 'Oracle Database 10g Server', 'N'), "
                      + "(X'E3', X'C2', 'oracle.network', '10.1.0.2.0', 'Oracle Net Services', 'N'), "
                      + "(X'E4', X'C2', 'oracle.xdk', '10.1.0.2.0', 'Oracle XML Developer Kit', 'N')");
            s.execute("INSERT INTO mgmt_inv_dependency_rule (referencer_guid, dependee_guid) VALUES (X'D1', X'D2'), "
                      + "(X'D2', X'D3'), (X'E1', X'E2'), (X'E2', X'E3'), (X'E2', X'E4')");
            s.execute("INSERT INTO mgmt_inv_patchset (patchset_guid, container_guid, name, version, external_name) VALUES "
                      + "(X'F5', X'C2', 'oracle.server.ps', '10.1.0.4.0', 'Oracle Database Patch Set')");
            s.execute("INSERT INTO mgmt_inv_versioned_patch (component_guid, patchset_guid, name, version) VALUES "
                      + "(X'E2', X'F5', 'oracle.rdbms', '10.1.0.4.0')");
            s.execute("INSERT INTO mgmt_inv_patch (patch_guid, container_guid, id) VALUES (X'F6', X'C1', '4001')");
            s.execute("INSERT INTO mgmt_aru_platforms (platform_id, platform_name, em_os_name) VALUES (46, 'Linux x86', 'Linux')");
            s.execute("INSERT INTO mgmt_aru_products (product_id, product_name) VALUES (9480, 'Oracle Database')");
            s.execute("INSERT INTO mgmt_ecm_patch_cache (aru_id, bug_no, type, platform_id, language_id, abstract, product_id, "
                      + "release, patch_date, status) VALUES (901, 3238244, 'Patch', 46, 0, 'FIX ONE', 9480, '10.1.0.2', "
                      + "TIMESTAMP '2026-12-01 00:00:00', 'Available'), (902, 3238245, 'Patch', 46, 0, 'FIX TWO', 9480, "
                      + "'10.1.0.2', TIMESTAMP '2026-12-02 00:00:00', 'Available')");
        }
    }

    @AfterClass
    public static void stop() throws Exception
    {
        console.stop();
    }

    /** The link of the text on a page, as a path under the web app. */
    private static String link(String page, String text)
    {
        Matcher m = Pattern.compile("href=\"([^\"]*)\"[^>]*>" + Pattern.quote(text) + "<").matcher(page);
        assertTrue(text + " in " + page, m.find());
        String href = m.group(1).replace("&amp;", "&");
        return href.startsWith("/em/") ? href.substring(3) : "/console/" + href;
    }

    /** A redirect's location as a path under the web app, with its query. */
    private static String redirect(HttpResponse<String> response)
    {
        assertEquals(response.body(), 302, response.statusCode());
        URI location = URI.create(response.headers().firstValue("Location").orElse(""));
        return location.getRawPath().replaceFirst("^/em", "") + (location.getRawQuery() == null ? "" : "?" + location.getRawQuery());
    }

    /** The action of the page's form, as a path under the web app. */
    private static String action(String page)
    {
        Matcher m = Pattern.compile("<form [^>]*action=\"([^\"]*)\"").matcher(page);
        assertTrue(page, m.find());
        return m.group(1).replace("&amp;", "&").replaceFirst("^/em", "");
    }

    private static String title(String page)
    {
        return page.replaceAll("(?s).*<title>(.*?)</title>.*", "$1");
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
     * Compare Multiple Configurations from the Deployments page: h1 first; Next with no host to compare it with is
     * refused; Add: h2 and h3 checked; h2 removed; the schedule, the review, Submit: the comparison job of h3 with h1.
     */
    @Test
    public void compareMultipleConfigurations() throws Exception
    {
        ConsoleServer.Browser browser = console.signedOn();
        String first = redirect(browser.get(link(browser.get("/console/functions").body(), "Compare Multiple Configurations")));
        String page = browser.get(first).body();
        page = browser.get(redirect(browser.post(action(page), "event", "continueNext", "listOfHostTargetsTable:selected", "0",
                                                 "value", "2"))).body();
        assertTrue(page, page.contains("will be compared with <b>h1</b>."));
        String hosts = action(page);
        page = browser.post(hosts, "event", "continueNext", "value", "3").body();
        assertTrue(page, page.contains("You must select at least one comparison host to continue."));
        page = browser.get(redirect(browser.post(hosts, "event", "doAddMultipleHosts"))).body();
        assertTrue(page, page.contains("h3") && page.contains("h2"));
        page = browser.get(redirect(browser.post(action(page), "event", "doUpdateHostTable",
                                                 "listOfHosts_multiSel:selected:1", "on",
                                                 "listOfHosts_multiSel:selected:2", "on"))).body();
        assertTrue(page, page.contains("<span>h2</span>") && page.contains("<span>h3</span>") && !page.contains("<th></th>"));
        page = browser.get(link(page, "Remove")).body();
        assertTrue(page, !page.contains("<span>h2</span>") && page.contains("<span>h3</span>"));
        page = browser.get(redirect(browser.post(action(page), "event", "continueNext", "value", "3"))).body();
        assertTrue(page, page.contains("name=\"jobName\""));
        page = browser.get(redirect(browser.post(action(page), "event", "continueNext", "value", "4", "jobName", "COMPARE 1",
                                                 "jobDesc", "", "scheduleType", "now", "startHour", "1", "startMinute", "15",
                                                 "startAMPM", "AM", "timeZone", "GMT 0:00"))).body();
        assertTrue(page, page.contains("Host <b>h1</b> will be compared to the following hosts: <b>h3</b>."));
        page = browser.get(redirect(browser.get(redirect(browser.post(action(page), "event", "doSubmitJob"))))).body();
        assertTrue(page, page.contains("<td>HostComparison</td>") && page.contains("<td>Compare h1 to h3.</td>"));
        assertEquals("COMPARE 1 HostComparison h3\n", query("SELECT DISTINCT j.job_name, "
                     + "j.job_type, t.target_name FROM mgmt_job j, mgmt_job_target jt, mgmt_targets t WHERE jt.job_id = "
                     + "j.job_id AND t.target_guid = jt.target_guid AND j.job_type = 'HostComparison' ORDER BY 3"));
        assertEquals("firstCompareTarget h1\n", query("SELECT DISTINCT parameter_name, scalar_value FROM mgmt_job_parameter "
                     + "WHERE parameter_name = 'firstCompareTarget'"));
    }

    /**
     * Compare Configurations of h1 and h2, then the products' comparison (no page links it: the results' address
     * with the event that goes there): the products of each host; Compare of
     * h1's and h2's database: the components it depends on, all the way down, that differ (their versions as
     * the repository joins them) or are on one host only, the patch set on h2 only, the interim patch on h1 only.
     */
    @Test
    public void compareOracleProducts() throws Exception
    {
        ConsoleServer.Browser browser = console.signedOn();
        String first = redirect(browser.get(link(browser.get("/console/functions").body(), "Compare Configurations")));
        browser.get(first);
        String second = redirect(browser.post(first.replaceAll("\\?.*", ""), "event", "continueNext",
                                              "listOfHostTargetsTable:selected", "0"));
        browser.get(second);
        String results = redirect(browser.post(second.replaceAll("\\?.*", ""), "event", "goToPageForComparingSnapshots",
                                               "listOfHostTargetsTable:selected", "1", "fileToFile", "false"));
        assertTrue(browser.get(results).body().contains("<span id=\"secondCompareTarget\">h2</span>"));
        String page = browser.get(redirect(browser.get(results.replace("event=compareSnapshots",
                                                                        "event=goToPageForlistingOracleProductsForBothHosts")))).body();
        assertEquals("Compare Products: Select", title(page));
        assertTrue(page, page.contains("<h3>Installed on: h2 </h3>") && page.contains("<td><span>Oracle Database 10g 10.1.0.2.0"
                                       + "</span></td><td><span>/u01/db (OraDb10g_home1)</span></td>"));
        page = browser.get(redirect(browser.get(redirect(browser.post(action(page), "event", "goToPageForComparingSelectedOracleProducts",
            "firstHostOracleSoftwareProductsListTable:selected", "0", "secondHostOracleSoftwareProductsListTable:selected", "0")))))
            .body();
        assertEquals("Compare Products: Results", title(page));
        assertTrue(page, page.contains(">Component</a></th><th>h1</th><th>h2</th>"));
        assertTrue(page, page.contains("<td><span>Different</span></td><td><span>Oracle Database 10g Server</span></td><td><span>"
                                       + "10.1.0.2.0</span></td><td><span>10.1.0.3.0 (10.1.0.4.0)</span></td>"));
        assertTrue(page, page.contains("<td><span>Only on h2</span></td><td><span>Oracle XML Developer Kit</span></td><td><span>"
                                       + "</span></td><td><span>10.1.0.2.0</span></td>"));
        assertTrue(page, !page.contains("Oracle Net Services"));
        assertTrue(page, page.contains("<td><span>Only on h2</span></td><td><span>Oracle Database Patch Set</span></td><td><span>"
                                       + "</span></td><td><span>10.1.0.4.0</span></td>"));
        assertTrue(page, page.matches("(?s).*<h2>Interim Patches Only in /u01/db</h2>[^<]*<[^<]*4001.*"));
    }

    /**
     * Sign-out: the session's saved comparison (Compare Configurations of h1 and h2) is deleted, and so is one saved
     * longer ago than the 12 hours saved results are kept, not another session's of an hour ago.
     */
    @Test
    public void signOutDeletesTheSessionsComparison() throws Exception
    {
        ConsoleServer.Browser browser = console.signedOn();
        String first = redirect(browser.get(link(browser.get("/console/functions").body(), "Compare Configurations")));
        browser.get(first);
        String second = redirect(browser.post(first.replaceAll("\\?.*", ""), "event", "continueNext",
                                              "listOfHostTargetsTable:selected", "0"));
        browser.get(second);
        String guid = redirect(browser.post(second.replaceAll("\\?.*", ""), "event", "goToPageForComparingSnapshots",
                                            "listOfHostTargetsTable:selected", "1", "fileToFile", "false"))
            .replaceAll(".*\\$compGUID=(\\w+).*", "$1");
        try (Connection c = console.repository(); Statement s = c.createStatement())
        {
            s.execute("INSERT INTO mgmt_delta_saved_comparison (delta_comp_guid, session_id, saved_timestamp) VALUES "
                      + "(X'D1', X'99', DATEADD('HOUR', -13, CURRENT_TIMESTAMP)), (X'D2', X'98', DATEADD('HOUR', -1, CURRENT_TIMESTAMP))");
        }
        String saved = "SELECT RAWTOHEX(delta_comp_guid) FROM mgmt_delta_saved_comparison WHERE delta_comp_guid IN (X'" + guid
            + "', X'D1', X'D2') ORDER BY 1";
        assertEquals(3, query(saved).split("\n").length);
        browser.get("/console/logoff?event=load");
        assertEquals("d2\n", query(saved));
    }

    /**
     * Deleting a session's loaded configurations (as sign-out does) and deleting a configuration leave the caller's
     * connection committing its work as before.
     */
    @Test
    public void deletingConfigurationsKeepsAutoCommit() throws Exception
    {
        try (Connection c = console.repository(); Statement s = c.createStatement())
        {
            s.execute("INSERT INTO mgmt_ecm_snapshot (snapshot_guid, snapshot_type, target_name, target_type, display_target_name, "
                      + "display_target_type, start_timestamp, is_current) VALUES (X'A9', 'host_configuration', 'h3', 'host', 'h3', "
                      + "'Host', TIMESTAMP '2026-11-01 10:00:00', 'N')");
        }
        try (Connection c = DriverManager.getConnection("jdbc:oracle:thin:@localhost:1521:emrep", "SYSMAN", ConsoleServer.SYSMAN_PASSWORD))
        {
            SnapshotFactory.deleteFileSnapshots(new RAW(new byte[] { (byte) 0x97 }), (OracleConnection) c, 0);
            assertTrue(c.getAutoCommit());
            Vector snapshots = new Vector();
            snapshots.add(SnapshotFactory.getSnapshotWithoutComponentsFromRepository(new RAW(new byte[] { (byte) 0xA9 }), null,
                                                                                     (OracleConnection) c));
            assertEquals(1, Snapshot.delete(snapshots, (OracleConnection) c));
            assertTrue(c.getAutoCommit());
        }
    }

    /**
     * Refresh Host Configuration from the Deployments page: the hosts to choose; Refresh Multiple Hosts on Hosts
     * Missing Configuration (h3 has none collected): the refresh wizard with h3 chosen; no host chosen is refused; Refresh submits the collection job of h3.
     */
    @Test
    public void refreshHostConfigurations() throws Exception
    {
        ConsoleServer.Browser browser = console.signedOn();
        String page = browser.get(link(browser.get("/console/functions").body(), "Refresh Host Configuration")).body();
        assertTrue(page, page.contains("name=\"captureShuttle:leading:items\" value=\"h1;h2;h3;\""));
        String missing = link(browser.get("/console/functions").body(), "Hosts Missing Configuration");
        browser.get(missing);
        String wizard = redirect(browser.post(missing, "event", "refreshAll"));
        page = browser.get(wizard).body();
        assertTrue(page, page.contains("name=\"captureShuttle:trailing:items\" value=\"h3;\""));
        String path = wizard.replaceAll("\\?.*", "");
        page = browser.post(path, "event", "refresh", "captureShuttle:trailing:items", "").body();
        assertTrue(page, page.contains("At least one target needs to be selected."));
        page = browser.post(path, "event", "refresh", "captureShuttle:trailing:items", "h3;").body();
        assertTrue(page, page.contains("Job Submitted Successfully"));
        assertEquals("ConfigurationCollection h3\n", query("SELECT DISTINCT j.job_type, t.target_name FROM mgmt_job j, "
                     + "mgmt_job_target jt, mgmt_targets t WHERE jt.job_id = j.job_id AND t.target_guid = jt.target_guid "
                     + "AND j.job_type = 'ConfigurationCollection'"));
    }

    /**
     * View Patch Cache from the Deployments page: a patch's details (View Details); Delete, confirmed: the patch is
     * gone from the cache, the other stays.
     */
    @Test
    public void patchCache() throws Exception
    {
        ConsoleServer.Browser browser = console.signedOn();
        String cache = link(browser.get("/console/functions").body(), "View Patch Cache");
        String page = browser.get(cache).body();
        int row = page.indexOf("FIX ONE") < page.indexOf("FIX TWO") ? 0 : 1;
        page = browser.post(cache, "event", "viewDetails", "cacheTable:selected", String.valueOf(row)).body();
        assertTrue(page, page.contains("<span id=\"patch\">3238244</span>") && page.contains("FIX ONE")
                   && page.contains("Linux x86") && page.contains("Oracle Database"));
        page = browser.get(cache).body();
        page = browser.post(cache, "event", "deletePatchConfirm", "cacheTable:selected", String.valueOf(1 - row)).body();
        assertTrue(page, page.contains("3238245?"));
        assertEquals("902\n", query("SELECT aru_id FROM mgmt_ecm_patch_cache WHERE aru_id = 902"));
        page = browser.post(action(page), "event", "doDelete", "deleteMethod", "deletePatch",
                            "deleteObjHandle", "confirmSelPatch").body();
        assertEquals("901\n", query("SELECT aru_id FROM mgmt_ecm_patch_cache"));
    }

    /**
     * Patching Setup from the Deployments page (the patch site's account is not set: Not Configured): the settings
     * shown; a maximum size of the patch cache that is not a number is refused.
     */
    @Test
    public void patchingSetup() throws Exception
    {
        ConsoleServer.Browser browser = console.signedOn();
        String setup = link(browser.get("/console/functions").body(), "Not Configured");
        String page = browser.get(setup).body();
        assertTrue(page, page.contains("name=\"threshold\"") && page.contains("value=\"300\""));
        page = browser.post(action(page), "event", "setConfigParams", "threshold", "many", "metalinkUsername", "",
                            "metalinkPassword", "", "metalinkURL", "http://localhost:1").body();
        assertTrue(page, page.contains("Patch Cache Maximum Size is invalid."));
    }
}

