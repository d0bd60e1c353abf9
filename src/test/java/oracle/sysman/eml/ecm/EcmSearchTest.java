/*
 * Loads a console's repository with host configuration snapshots, one database configuration,
 * policy rules and violations, and client configurations. It then runs each configuration search
 * through the console and checks which rows each search shows or hides. Every test signs on to the
 * one shared console. search opens a search with a GET, then posts doSearch with criteria given as
 * alternating name and value strings. shows and hides match whole span cells. clientConfigurations
 * deletes client pc1; only that test reads the client tables.
 */
package oracle.sysman.eml.ecm;

import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.Statement;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.sysman.eml.app.ConsoleServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The configuration searches of the console (Search Configurations and its searches), started
 * as the README starts it (ConsoleServer), on input the test puts into the repository: two hosts' current
 * configurations (and an earlier one of h1), a database's configuration, policy rules and violations.
 */
public class EcmSearchTest
{
    /**
     * JUnit creates this folder before start and deletes it after stop, so the repository lasts
     * only for this class.
     */
    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Set once in start and shared by every test.
     */
    private static ConsoleServer console;

    @BeforeClass
    public static void start() throws Exception
    {
        console = new ConsoleServer(tmp.newFolder("oradata"));
        // Each string is the rest of an INSERT after INTO. h1 has an earlier non-current snapshot
        // A0 and a current A1; h2 has A2, and D1 is db1's configuration. Between A0 and A1, shmmax
        // goes from 100 to 200, sem exists only in A0 and msgmax only in A1, and the product moves
        // from 10.1.0.2.0 to 10.1.0.3.0. Violation B2 has three rows, one flagged ignored. Client
        // pc1 was collected at load time and pc2 ten days earlier.
        String[] rows = {
            "mgmt_targets (target_guid, target_name, target_type, type_display_name, host_name) VALUES (X'01', 'h1', 'host', "
            + "'Host', 'h1'), (X'02', 'h2', 'host', 'Host', 'h2'), (X'11', 'db1', 'oracle_database', 'Database Instance', 'h1')",
            "mgmt_ecm_snapshot (snapshot_guid, snapshot_type, target_name, target_type, start_timestamp, is_current) VALUES "
            + "(X'A0', 'host_configuration', 'h1', 'host', TIMESTAMP '2026-11-01 10:00:00', 'N'), "
            + "(X'A1', 'host_configuration', 'h1', 'host', TIMESTAMP '2026-12-01 10:00:00', 'Y'), "
            + "(X'A2', 'host_configuration', 'h2', 'host', TIMESTAMP '2026-12-02 10:00:00', 'Y'), "
            + "(X'D1', 'oracle_dbconfig', 'db1', 'oracle_database', TIMESTAMP '2026-12-01 10:00:00', 'Y')",
            "mgmt_hc_system_summary (snapshot_guid, hostname, domain) VALUES (X'A1', 'h1', 'example.com')",
            "mgmt_hc_os_summary (snapshot_guid, name, vendor_name, base_version, distributor_version) VALUES "
            + "(X'A1', 'Linux', 'Red Hat', '2.6', '4'), (X'A2', 'SunOS', 'Sun', '5.9', NULL)",
            "mgmt_hc_hardware_master (snapshot_guid, system_config) VALUES (X'A1', 'x86 box'), (X'A2', 'sparc box')",
            "mgmt_hc_nic_details (snapshot_guid, name, inet_address, mac_address) VALUES (X'A1', 'eth0', '10.0.0.1', "
            + "'00:01'), (X'A2', 'hme0', '10.0.0.2', '00:02')",
            "mgmt_hc_os_components (snapshot_guid, name, type, version) VALUES (X'A1', 'glibc', 'Package', '2.3'), "
            + "(X'A1', '112233-01', 'Patch', NULL), (X'A2', '445566-02', 'Patch', NULL)",
            "mgmt_hc_fs_mount_details (snapshot_guid, resource_name, mount_location, type) VALUES "
            + "(X'A1', '/dev/sda1', '/', 'ext3'), (X'A2', '/dev/dsk/c0t0d0s0', '/', 'ufs')",
            "mgmt_hc_os_properties (snapshot_guid, type, name, \"VALUE\") VALUES (X'A0', 'sysctl', 'kernel.shmmax', '100'), "
            + "(X'A0', 'sysctl', 'kernel.sem', '250'), (X'A1', 'sysctl', 'kernel.shmmax', '200'), "
            + "(X'A1', 'sysctl', 'kernel.msgmax', '8192'), (X'A2', '/etc/system', 'shmsys:shminfo_shmmax', '4096')",
            "mgmt_hc_vendor_sw_summary (snapshot_guid, name, vendor_name, version) VALUES (X'A1', 'bash', 'GNU', '3.0'), "
            + "(X'A2', 'perl', 'Perl', '5.8')",
            "mgmt_inv_container (container_guid, snapshot_guid, container_name, container_location) VALUES "
            + "(X'C0', X'A0', 'OraDb10g_home1', '/u01/db'), (X'C1', X'A1', 'OraDb10g_home1', '/u01/db')",
            "mgmt_inv_component (component_guid, container_guid, name, version, external_name, is_top_level) VALUES "
            + "(X'E0', X'C0', 'oracle.server', '10.1.0.2.0', 'Oracle Database 10g', 'Y'), "
            + "(X'E1', X'C1', 'oracle.server', '10.1.0.3.0', 'Oracle Database 10g', 'Y')",
            "mgmt_inv_patchset (patchset_guid, container_guid, name, version) VALUES (X'F1', X'C1', 'oracle.patchset.db', "
            + "'10.1.0.3.0')",
            "mgmt_db_init_params (snapshot_guid, name, \"VALUE\", isdefault) VALUES (X'D1', 'db_block_size', '8192', 'Y'), "
            + "(X'D1', 'processes', '150', 'N')",
            "mgmt_policy_rule (rule_id, rule_name, author, target_type, category, description, recommendation) VALUES "
            + "('A1', 'Critical Patch Advisories for Oracle Homes', 'Oracle', 'host', 'Configuration', 'Homes without the "
            + "critical patches', 'Apply the patches'), ('A2', 'Default Passwords', 'Oracle', 'oracle_database', 'Security', "
            + "'Accounts with default passwords', 'Change the passwords')",
            "mgmt_policy_violations (violation_id, rule_id, target_guid) VALUES ('B1', 'A1', X'01'), ('B2', 'A2', X'11')",
            "mgmt_policy_violation_rows (row_id, violation_id, ignored_flag) VALUES ('C1', 'B1', 'N'), ('C2', 'B2', 'N'), "
            + "('C3', 'B2', 'N'), ('C4', 'B2', 'Y')",
            "mgmt_policy_violation_values (row_id, column_name, column_value) VALUES ('C1', 'ADVISORY_NAME', 'Alert 68'), "
            + "('C1', 'HOME_LOCATION', '/u01/db'), ('C2', 'USER_NAME', 'SCOTT'), ('C3', 'USER_NAME', 'DBSNMP'), "
            + "('C4', 'USER_NAME', 'OUTLN')",
            "em_client_configs (application, client_node, os_userid, net_ipaddress, sw_os_name, sw_browser_type, "
            + "sw_browser_version, cc_coll_timestamp) VALUES "
            + "('http://shop/app', 'pc1', 'ann', '10.1.0.5', 'Windows XP', 'IE', '6.0', CURRENT_TIMESTAMP), "
            + "('http://shop/app', 'pc2', 'bob', '10.2.0.6', 'Windows 2000', NULL, NULL, CURRENT_TIMESTAMP - 10)",
            "em_client_software (client_node, application, os_userid, sw_name, sw_version, vendor_name) VALUES "
            + "('pc1', 'http://shop/app', 'ann', 'Acrobat Reader', '6.0', 'Adobe')",
            "em_client_cookies (client_node, application, os_userid, name, \"VALUE\") VALUES "
            + "('pc1', 'http://shop/app', 'ann', 'SESSION', 'abc123')",
            "em_client_os_properties (client_node, application, os_userid, source, name, \"VALUE\") VALUES "
            + "('pc1', 'http://shop/app', 'ann', 'registry', 'ProductId', 'XP-1')",
            "em_client_os_patches (client_node, application, os_userid, name, version) VALUES "
            + "('pc1', 'http://shop/app', 'ann', 'KB824146', '1')",
            "em_client_file_systems (client_node, application, os_userid, resource_name, type, mount_location) VALUES "
            + "('pc1', 'http://shop/app', 'ann', 'C:', 'NTFS', 'C:\\\\')",
            "em_client_cpus (client_node, application, os_userid, cpu_speed, cpu_vendor) VALUES "
            + "('pc1', 'http://shop/app', 'ann', 2400, 'GenuineIntel')",
            "em_client_nics (client_node, application, os_userid, nic_name, nic_inet_address, dhcp_enabled) VALUES "
            + "('pc1', 'http://shop/app', 'ann', 'Ethernet1', '10.1.0.5', 'Y')" };
        // One statement runs all the inserts in array order and is closed after the last one.
        try (Connection c = console.repository(); Statement s = c.createStatement())
        {
            for (String row : rows)
                s.execute("INSERT INTO " + row);
        }
    }

    @AfterClass
    public static void stop() throws Exception
    {
        console.stop();
    }

    /** The link of the text on a page of the console servlet, as a path under the web app. */
    private static String link(String page, String text)
    {
        // The text is quoted literally and must be the whole anchor text, ending at '<'; the first
        // matching anchor is used.
        Matcher m = Pattern.compile("href=\"([^\"]*)\"[^>]*>" + Pattern.quote(text) + "<").matcher(page);
        assertTrue(text + " in " + page, m.find());
        String href = m.group(1).replace("&amp;", "&");
        // "/em/console/x" becomes "/console/x"; a relative href is resolved under "/console/".
        return href.startsWith("/em/") ? href.substring(3) : "/console/" + href;
    }

    /** Search Configurations, from the Deployments page. */
    private static String searches(ConsoleServer.Browser browser) throws Exception
    {
        // The search list is reached through its link on the functions page rather than by a fixed
        // path.
        return browser.get(link(browser.get("/console/functions").body(), "Search Configurations")).body();
    }

    /** The search of the link's text: opened, then Go with the form's criteria; the results page. */
    private static String search(ConsoleServer.Browser browser, String searches, String text, String... form) throws Exception
    {
        String search = link(searches, text);
        // The search page is opened with a GET before the POST to the same path, as a user opens
        // it before pressing Go.
        browser.get(search);
        // Builds the post's arguments as "event", "doSearch", then the form pairs; "hostOp",
        // "OPT_EXACT", "hostVal", "h1" gives six strings, so form must hold an even count.
        String[] event = new String[form.length + 2];
        event[0] = "event";
        event[1] = "doSearch";
        System.arraycopy(form, 0, event, 2, form.length);
        return browser.post(search, event).body();
    }

    /**
     * Wrapping each value in span tags matches a whole cell only; "4" matches a cell holding 4,
     * not a longer value containing it.
     */
    private static void shows(String page, String... cells)
    {
        for (String cell : cells)
            assertTrue(cell + " in " + page, page.contains("<span>" + cell + "</span>"));
    }

    /**
     * Uses the same whole-cell match, so a hidden value may still appear inside other text.
     */
    private static void hides(String page, String... cells)
    {
        for (String cell : cells)
            assertTrue(cell + " not in " + page, !page.contains("<span>" + cell + "</span>"));
    }

    /**
     * Each search of Search Configurations, one after another, on the hosts' and database's
     * configurations and the policies: Go with criteria shows the rows that match and no others.
     */
    @Test
    public void searchesOfConfigurations() throws Exception
    {
        ConsoleServer.Browser browser = console.signedOn();
        String searches = searches(browser);
        // An exact host match on h1 keeps only h1's card.
        String page = search(browser, searches, "Search NIC Configurations on Hosts", "hostOp", "OPT_EXACT", "hostVal", "h1");
        shows(page, "eth0", "10.0.0.1", "00:01");
        hides(page, "hme0");
        // A contains operator with no value filters nothing, so Patch-type components of both
        // hosts appear, and Package-type ones do not.
        page = search(browser, searches, "Search Operating System Patches Installed on Hosts", "hostOp", "OPT_CONTAINS");
        shows(page, "112233-01", "445566-02", "SunOS");
        hides(page, "glibc");
        page = search(browser, searches, "Search Operating System Components Installed on Hosts", "typeOp", "OPT_EXACT",
                      "typeVal", "Package");
        shows(page, "glibc", "2.3");
        hides(page, "112233-01");
        // The lower-case value matches the stored "Linux", so contains ignores case.
        page = search(browser, searches, "Search Host Operating System and Hardware Summaries", "osOp", "OPT_CONTAINS",
                      "osVal", "linux");
        // The OS name and base version appear in one cell, and "4" is the distributor version.
        shows(page, "h1", "example.com", "Linux 2.6", "Red Hat", "4", "x86 box");
        hides(page, "sparc box");
        page = search(browser, searches, "Search File Systems on Hosts", "typeOp", "OPT_EXACT", "typeVal", "ufs");
        shows(page, "/dev/dsk/c0t0d0s0", "h2");
        hides(page, "/dev/sda1");
        // Both hosts' names contain shmmax; only current snapshots count, so A1's 200 appears,
        // A0's 100 does not.
        page = search(browser, searches, "Search Operating System Property Settings on Hosts", "nameOp", "OPT_CONTAINS",
                      "nameVal", "shmmax");
        shows(page, "kernel.shmmax", "200", "shmsys:shminfo_shmmax", "/etc/system");
        hides(page, "100", "kernel.msgmax");
        // Comparing A0 with A1 gives an UPDATE with old and new values for shmmax, an INSERT for
        // msgmax and a DELETE for sem.
        page = search(browser, searches, "Search Operating System Property Changes on Hosts", "hostOp", "OPT_EXACT",
                      "hostVal", "h1");
        assertTrue(page, page.matches("(?s).*<span>kernel.shmmax</span></td><td><span>UPDATE</span></td><td><span>100</span>"
                                      + "</td><td><span>200</span>.*"));
        shows(page, "kernel.msgmax", "INSERT", "kernel.sem", "DELETE");
        // The product's version change between containers C0 and C1 shows as one UPDATE row with
        // old and new versions.
        page = search(browser, searches, "Search Oracle Component Changes in Oracle Homes", "nameOp", "OPT_CONTAINS",
                      "nameVal", "database");
        shows(page, "h1", "/u01/db", "UPDATE", "Oracle Database 10g 10.1.0.2.0 -&gt; 10.1.0.3.0");
        page = search(browser, searches, "Search Init.ora Settings on Databases", "nameOp", "OPT_EXACT", "nameVal",
                      "processes");
        // N is db1's isdefault flag for the processes parameter.
        shows(page, "db1", "h1", "150", "N");
        hides(page, "db_block_size");
        // Both criteria must match, and only the current container counts, so 10.1.0.2.0 from A0
        // is hidden.
        page = search(browser, searches, "Search Oracle Products Installed in Oracle Homes", "nameOp", "OPT_CONTAINS",
                      "nameVal", "database", "hostOp", "OPT_CONTAINS", "hostVal", "h1");
        shows(page, "Oracle Database 10g", "10.1.0.3.0", "h1", "/u01/db");
        hides(page, "10.1.0.2.0");
        // "h" is contained in both host names.
        page = search(browser, searches, "Search Patchsets Installed in Homes", "hostOp", "OPT_CONTAINS", "hostVal", "h");
        shows(page, "oracle.patchset.db", "10.1.0.3.0", "/u01/db");
        page = search(browser, searches, "Search OS-Registered Software Installed on Hosts", "vendorOp", "OPT_CONTAINS",
                      "vendorVal", "gnu");
        shows(page, "bash", "3.0");
        hides(page, "perl");
        // The rollup counts db1's Security violation rows: three rows minus the ignored one gives
        // 2.
        page = search(browser, searches, "Search Databases for Policy Non-Compliance (Rollup)", "targetOp", "OPT_EXACT",
                      "targetVal", "db1");
        assertTrue(page, page.contains("<span>Security</span></td><td><span>2</span>"));
        // "scott" matches the stored upper-case user, and the other user's row is left out.
        page = search(browser, searches, "Search Databases for Policy Non-Compliance (Details)", "violOp", "OPT_CONTAINS",
                      "violVal", "scott");
        shows(page, "db1", "Default Passwords", "SCOTT");
        hides(page, "DBSNMP");
        // With no criteria only host rules appear, so the database rule is hidden.
        page = search(browser, searches, "Search Hosts for Policy Non-Compliance (Rollup)");
        shows(page, "h1", "Critical Patch Advisories for Oracle Homes");
        hides(page, "Default Passwords");
        page = search(browser, searches, "Search Hosts for Policy Non-Compliance (Details)");
        // One row's violation values appear joined by ", " in a single cell.
        shows(page, "Alert 68, /u01/db");
        // The policy library is filtered by target type.
        page = search(browser, searches, "Search for Policy Library", "typeOp", "OPT_EXACT", "typeVal", "oracle_database");
        shows(page, "Default Passwords", "Change the passwords");
        hides(page, "Critical Patch Advisories for Oracle Homes");
        // No host h9 is loaded in this class's repository, so the search finds nothing.
        page = search(browser, searches, "Search Oracle Interim Patches Installed in Homes", "hostOp", "OPT_EXACT",
                      "hostVal", "h9");
        assertTrue(page, page.contains("No Search Results found"));
    }

    /**
     * A search's results sorted by a column both ways; its SQL shows the search's query on the SQL page,
     * which runs it.
     */
    @Test
    public void sortedAndItsSql() throws Exception
    {
        ConsoleServer.Browser browser = console.signedOn();
        String searches = searches(browser);
        // Both host names contain "h", so both cards appear.
        String page = search(browser, searches, "Search NIC Configurations on Hosts", "hostOp", "OPT_CONTAINS", "hostVal", "h");
        String up = browser.get(link(page, "Host Name")).body();
        // The checks that the index is above zero guard against a missing cell, where indexOf
        // returns -1 and would pass the ordering test.
        assertTrue(up, up.indexOf("<span>eth0</span>") > 0 && up.indexOf("<span>eth0</span>") < up.indexOf("<span>hme0</span>"));
        String down = browser.get(link(up, "Host Name")).body();
        assertTrue(down, down.indexOf("<span>hme0</span>") > 0 && down.indexOf("<span>hme0</span>") < down.indexOf("<span>eth0</span>"));
        // doSQLSearch is posted without the opening GET, and the console answers with a redirect;
        // get() throws if the Location header is absent.
        java.net.http.HttpResponse<String> sql = browser.post(link(searches, "Search NIC Configurations on Hosts"), "event",
                                                              "doSQLSearch", "hostOp", "OPT_EXACT", "hostVal", "h1");
        java.net.URI to = java.net.URI.create(sql.headers().firstValue("Location").get());
        // The path loses its first three characters ("/em"), and the raw query is kept encoded, so
        // "/em/console/s?q=a%20b" becomes "/console/s?q=a%20b".
        String query = browser.get(to.getRawPath().substring(3) + "?" + to.getRawQuery()).body();
        // The SQL page shows the query text with the host criterion and runs it, listing h1's card
        // as a plain cell and not h2's.
        assertTrue(query, query.contains("FROM mgmt_ecm_snapshot s, mgmt_hc_nic_details n")
                          && query.contains("WHERE LBL_HOSTNAME = 'h1'"));
        assertTrue(query, query.contains("<td>eth0</td>") && !query.contains("hme0"));
    }

    /**
     * The changes searched by date: a date it can't read is refused; the changes up to a date before
     * them are none, and from it they are there; Save to File gives the results as text.
     */
    @Test
    public void changesByDateAndSaved() throws Exception
    {
        ConsoleServer.Browser browser = console.signedOn();
        String changes = link(searches(browser), "Search Operating System Property Changes on Hosts");
        browser.get(changes);
        // A begin date that cannot be read comes back as an error echoing the input, and no rows
        // are shown.
        String page = browser.post(changes, "event", "doSearch", "beginDate", "yesterday").body();
        assertTrue(page, page.contains("class=\"error\"") && page.contains("yesterday"));
        hides(page, "kernel.shmmax");
        // An end date before h1's current snapshot excludes its changes.
        page = browser.post(changes, "event", "doSearch", "endDate", "11/30/26").body();
        assertTrue(page, page.contains("No Search Results found"));
        // A range ending on that snapshot's day includes them.
        page = browser.post(changes, "event", "doSearch", "beginDate", "11/30/26", "endDate", "12/1/26").body();
        shows(page, "kernel.shmmax");
        // The save link is relative; dropping "/console/" and resolving it against the search
        // path's directory gives "/console/a/" plus the link for the path "/console/a/b".
        String saved = link(page, "Save to File").substring("/console/".length());
        String csv = browser.get(changes.substring(0, changes.lastIndexOf('/') + 1) + saved).body();
        // The file starts with a quoted header row ending in a newline, then one quoted line per
        // change.
        assertTrue(csv, csv.startsWith("\"Host Name\",\"Property Name\",\"Operation\",\"Old Value\",\"New Value\",\"Time\"\n"));
        assertTrue(csv, csv.contains("\"h1\",\"kernel.shmmax\",\"UPDATE\",\"100\",\"200\","));
    }

    /**
     * Client Configurations from the Deployments page: all the clients, then those searched by name
     * or collected in the last day or two hours; a number of days it can't read and Delete with no client checked
     * are refused; a client leads to its configuration; Delete asks with Yes and No only.
     */
    @Test
    public void clientConfigurations() throws Exception
    {
        ConsoleServer.Browser browser = console.signedOn();
        String clients = link(browser.get("/console/functions").body(), "Client Configurations");
        String page = browser.get(clients).body();
        assertTrue(page, page.contains("Total Number of Clients") && page.contains("<span>2</span>"));
        shows(page, "ann", "bob", "10.2.0.6");
        // Drops the query and switches the INIT flag in the remaining path to false, so
        // "/console/c/INIT=true?x=1" gives "/console/c/INIT=false".
        String form = clients.replaceAll("\\?.*", "").replace("INIT=true", "INIT=false");
        // "PC2" with begins-with matches pc2, so this match ignores case.
        page = browser.post(form, "event", "doSearch", "clientOp", "OPT_BEGINSWITH", "clientVal", "PC2").body();
        shows(page, "bob");
        hides(page, "ann");
        // A one-day interval keeps pc1, collected at load time, and drops pc2, collected ten days
        // earlier.
        page = browser.post(form, "event", "doSearch", "intervalOp", "OPT_DAYS", "intervalVal", "1").body();
        shows(page, "ann");
        hides(page, "bob");
        page = browser.post(form, "event", "doSearch", "intervalOp", "OPT_HOURS", "intervalVal", "2").body();
        shows(page, "ann");
        String client = browser.get(link(page, "pc1")).body();
        assertTrue(client, client.contains("<th>OS User Name</th><td>ann</td>") && client.contains("Windows XP"));
        shows(client, "Acrobat Reader 6.0", "Adobe", "SESSION", "abc123");
        // The browser page shows the client's address and the browser type and version joined.
        String network = browser.get(link(client, "Browser")).body();
        assertTrue(network, network.contains("<th>IP Address</th><td>10.1.0.5</td>")
                            && network.contains("<th>Browser</th><td>IE 6.0</td>"));
        String os = browser.get(link(client, "Operating System")).body();
        assertTrue(os, os.contains("<td>Windows XP</td>"));
        shows(os, "ProductId", "registry", "XP-1");
        String patches = browser.get(link(os, "Patches")).body();
        assertTrue(patches, patches.contains("KB824146"));
        shows(browser.get(link(os, "File Systems")).body(), "C:", "NTFS");
        String hardware = browser.get(link(client, "Hardware")).body();
        shows(hardware, "GenuineIntel", "Ethernet1");
        // "a week" is not a number of days, so the search fails with an error.
        page = browser.post(form, "event", "doSearch", "intervalOp", "OPT_DAYS", "intervalVal", "a week").body();
        assertTrue(page, page.contains("Error occurred during Search"));
        // A table length of 0 means no row is selected.
        page = browser.post(form, "event", "delete", "resultsTable:length", "0").body();
        assertTrue(page, page.contains("You must select at least one client to delete."));
        // One selected row whose remove key is pc1 brings a confirmation with Yes and No and no
        // third choice.
        page = browser.post(form, "event", "delete", "resultsTable:length", "1", "resultsTable:selected:0", "on",
                            "resultsTable:REMOVE_KEY:0", "pc1").body();
        assertTrue(page, page.contains("Delete the following clients : pc1 ?") && page.contains("id=\"yes\"")
                         && page.contains("id=\"no\"") && !page.contains("id=\"option\""));
        // Following Yes deletes pc1, and the page no longer shows its user.
        page = browser.get(link(page, "Yes")).body();
        hides(page, "ann");
        // The repository is read directly to check that pc1 is gone and that only pc2 remains.
        try (Connection c = console.repository(); Statement s = c.createStatement();
             java.sql.ResultSet r = s.executeQuery("SELECT client_node FROM em_client_configs"))
        {
            assertTrue(r.next() && r.getString(1).equals("pc2") && !r.next());
        }
    }
}
