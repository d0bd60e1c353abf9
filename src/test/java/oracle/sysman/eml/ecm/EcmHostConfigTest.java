/*
 * Loads a console's repository with two configuration snapshots of host h1, taken twenty and ten
 * days before the run, and one snapshot of host h2 whose hardware collection failed. It then walks
 * the console's pages over HTTP as a signed-on user, following the links it finds in each page's
 * HTML. The console and its repository are static and shared, so start must finish before any test
 * and stop runs after all of them. link turns an anchor found in a page into a path the browser
 * can request, and summary fetches h1's configuration page, where most walks begin. patchSet adds
 * its own host h9 at run time, using guids that start does not use.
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
 * A host's collected configuration, its details and its history, in the console started as the
 * README starts it (ConsoleServer), on two configurations of a host as its agent would have loaded them,
 * a week apart: from the host's configuration page to its hardware, operating system, software and Oracle
 * homes' pages, and to the history of what changed between the two.
 */
public class EcmHostConfigTest
{
    /**
     * As a class rule, JUnit creates the folder before start runs and deletes it after stop, so
     * the repository lasts only for this class.
     */
    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Set once in start and read by every test and helper, so all tests see the same repository
     * rows.
     */
    private static ConsoleServer console;

    @BeforeClass
    public static void start() throws Exception
    {
        console = new ConsoleServer(tmp.newFolder("oradata"));
        // Both resources close when the block ends, so every seeded row is in place before the
        // first test runs.
        try (Connection c = console.repository(); Statement s = c.createStatement())
        {
            s.execute("INSERT INTO mgmt_targets (target_guid, target_name, target_type, type_display_name, host_name, "
                      + "display_name) VALUES (X'01', 'h1', 'host', 'Host', 'h1', 'h1')");
            // B0 is not current and B1 is current, ten days newer; the details pages read B1, and
            // history compares B0 with B1, dating the changes ten days back, outside the last
            // week.
            s.execute("INSERT INTO mgmt_ecm_snapshot (snapshot_guid, snapshot_type, target_name, target_type, "
                      + "display_target_name, display_target_type, start_timestamp, is_current) VALUES "
                      + "(X'B0', 'host_configuration', 'h1', 'host', 'h1', 'Host', CURRENT_TIMESTAMP - 20, 'N'), "
                      + "(X'B1', 'host_configuration', 'h1', 'host', 'h1', 'Host', CURRENT_TIMESTAMP - 10, 'Y')");
            // The cross join of two snapshot guids with four component names gives eight COLLECTED
            // rows, so h1's page shows no collection error.
            s.execute("INSERT INTO mgmt_ecm_snap_component_info (snapshot_guid, component_name, collection_status) "
                      + "SELECT g, n, 'COLLECTED' FROM (VALUES (X'B0'), (X'B1')) a(g), (VALUES ('oracle.hardware'), "
                      + "('oracle.os_software'), ('oracle.oracle_inventory'), ('oracle.vendor_software')) b(n)");
            s.execute("INSERT INTO mgmt_hc_system_summary (snapshot_guid, hostname, domain) VALUES "
                      + "(X'B0', 'h1', 'example.com'), (X'B1', 'h1', 'example.com')");
            // Only the memory differs, 2048 in B0 and 4096 in B1, which history reports as one
            // changed hardware row.
            s.execute("INSERT INTO mgmt_hc_hardware_master (snapshot_guid, system_config, vendor_name, machine_architecture, "
                      + "cpu_count, memory_size_in_mb) VALUES (X'B0', 'Sun Fire V240', 'Sun', 'sparc', 2, 2048), "
                      + "(X'B1', 'Sun Fire V240', 'Sun', 'sparc', 2, 4096)");
            // The CPU, network card and file system rows exist only for B1, the snapshot the
            // details pages read.
            s.execute("INSERT INTO mgmt_hc_cpu_details (snapshot_guid, freq_in_mhz, vendor_name, impl) VALUES "
                      + "(X'B1', 1280, 'Sun', 'UltraSPARC-IIIi')");
            s.execute("INSERT INTO mgmt_hc_nic_details (snapshot_guid, name, inet_address) VALUES (X'B1', 'eri0', '10.0.0.5')");
            s.execute("INSERT INTO mgmt_hc_os_summary (snapshot_guid, name, vendor_name, base_version) VALUES "
                      + "(X'B0', 'SunOS', 'Sun', '5.9'), (X'B1', 'SunOS', 'Sun', '5.9')");
            // VALUE is quoted because it is an SQL keyword; the kernel parameter's value changes
            // between snapshots, and history shows the old value, then the new one.
            s.execute("INSERT INTO mgmt_hc_os_properties (snapshot_guid, name, type, \"VALUE\") VALUES "
                      + "(X'B0', 'shmsys:shminfo_shmmax', 'etc/system', '4294967295'), "
                      + "(X'B1', 'shmsys:shminfo_shmmax', 'etc/system', '8589934592')");
            // One package is in both snapshots and one only in B1, so history lists that one as an
            // INSERT.
            s.execute("INSERT INTO mgmt_hc_os_components (snapshot_guid, name, type, version) VALUES "
                      + "(X'B0', 'SUNWcsr', 'Package', '11.9.0'), (X'B1', 'SUNWcsr', 'Package', '11.9.0'), "
                      + "(X'B1', 'SUNWgzip', 'Package', '11.9.0')");
            s.execute("INSERT INTO mgmt_hc_fs_mount_details (snapshot_guid, resource_name, type, mount_location, "
                      + "mount_options) VALUES (X'B1', '/dev/dsk/c0t0d0s0', 'ufs', '/', 'rw')");
            // vendor_software_guid ties this summary row to its component rows inserted next.
            s.execute("INSERT INTO mgmt_hc_vendor_sw_summary (snapshot_guid, vendor_software_guid, name, vendor_name, "
                      + "version, installed_location) VALUES (X'B1', X'51', 'Acrobat Reader', 'Adobe', '5.0', '/opt/acro')");
            s.execute("INSERT INTO mgmt_hc_vendor_sw_components (vendor_software_guid, name, type, version) VALUES "
                      + "(X'51', 'acroread', 'Package', '5.0.5')");
            // Each snapshot has its own container for the same home; components D0 and D1 match in
            // name and version, so history shows no product change there, only the patch.
            s.execute("INSERT INTO mgmt_inv_container (container_guid, snapshot_guid, container_name, container_location) "
                      + "VALUES (X'C0', X'B0', 'OraDb10g_home1', '/u01/db'), (X'C1', X'B1', 'OraDb10g_home1', '/u01/db')");
            s.execute("INSERT INTO mgmt_inv_component (component_guid, container_guid, name, version, external_name, "
                      + "is_top_level, timestamp) VALUES (X'D0', X'C0', 'oracle.server', '10.1.0.2.0', 'Oracle Database 10g', "
                      + "'Y', CURRENT_TIMESTAMP - 30), (X'D1', X'C1', 'oracle.server', '10.1.0.2.0', 'Oracle Database 10g', "
                      + "'Y', CURRENT_TIMESTAMP - 30)");
            // The patch belongs only to B1's container; the two rows after it tie it to component
            // D1 and to a fixed bug, giving the chain product page, then patch page, then bug
            // number.
            s.execute("INSERT INTO mgmt_inv_patch (patch_guid, container_guid, id, description, timestamp) VALUES "
                      + "(X'E1', X'C1', '4001', 'Listener fix', CURRENT_TIMESTAMP - 2)");
            s.execute("INSERT INTO mgmt_inv_component_patch (patch_guid, component_guid) VALUES (X'E1', X'D1')");
            s.execute("INSERT INTO mgmt_inv_patch_fixed_bug (patch_guid, bug_number) VALUES (X'E1', '3999001')");
            // h2: its hardware's collection failed
            s.execute("INSERT INTO mgmt_targets (target_guid, target_name, target_type, type_display_name, host_name, "
                      + "display_name) VALUES (X'02', 'h2', 'host', 'Host', 'h2', 'h2')");
            s.execute("INSERT INTO mgmt_ecm_snapshot (snapshot_guid, snapshot_type, target_name, target_type, "
                      + "display_target_name, display_target_type, start_timestamp, is_current) VALUES "
                      + "(X'B2', 'host_configuration', 'h2', 'host', 'h2', 'Host', CURRENT_TIMESTAMP - 1, 'Y')");
            // The failed hardware row carries a message that the summary's error link leads to;
            // os_software is collected, so the OS part still shows.
            s.execute("INSERT INTO mgmt_ecm_snap_component_info (snapshot_guid, component_name, collection_status, "
                      + "collection_message) VALUES (X'B2', 'oracle.hardware', 'COLLECTION_FAILED', 'prtdiag: not found'), "
                      + "(X'B2', 'oracle.os_software', 'COLLECTED', NULL)");
            s.execute("INSERT INTO mgmt_hc_os_summary (snapshot_guid, name, vendor_name, base_version) VALUES "
                      + "(X'B2', 'SunOS', 'Sun', '5.10')");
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
        // Pattern.quote makes dots or parentheses in the text match literally, and the trailing
        // '<' requires the anchor text to end there; the first match on the page wins.
        Matcher m = Pattern.compile("href=\"([^\"]*)\"[^>]*>" + Pattern.quote(text) + "<").matcher(page);
        // A missing link fails with the whole page in the message.
        assertTrue(text + " in " + page, m.find());
        String href = m.group(1).replace("&amp;", "&");
        // Absolute hrefs lose their first three characters, so "/em/console/x" becomes
        // "/console/x"; relative hrefs are resolved under "/console/".
        return href.startsWith("/em/") ? href.substring(3) : "/console/" + href;
    }

    private static String summary(ConsoleServer.Browser browser) throws Exception
    {
        // Target name and type ride in the view path after '$' separators, and event=doLoad loads
        // the page.
        return browser.get("/console/ecm/track/view/hostConfigSummary$target=h1$type=host?event=doLoad").body();
    }

    /**
     * The host's configuration page leads to its hardware, its operating system (general, file systems, a
     * component type), the registered software and an Oracle product with its interim patch.
     */
    @Test
    public void viewDetails() throws Exception
    {
        // Each test signs on with its own browser, so no session state passes between tests.
        ConsoleServer.Browser browser = console.signedOn();
        String page = summary(browser);
        String hw = browser.get(link(page, "Hardware Details")).body();
        // 4096 is B1's memory, so the current snapshot is shown; the span around 1280 requires the
        // CPU frequency as a whole cell.
        assertTrue(hw, hw.contains("sparc") && hw.contains("4096") && hw.contains("<span>1280</span>") && hw.contains("10.0.0.5"));
        String os = browser.get(link(page, "Operating System Details")).body();
        // The OS name and base version appear joined by a space, with B1's kernel value.
        assertTrue(os, os.contains("SunOS 5.9") && os.contains("8589934592"));
        // The file systems and packages links are on the OS page, not on the summary.
        String fs = browser.get(link(os, "File Systems")).body();
        assertTrue(fs, fs.contains("/dev/dsk/c0t0d0s0"));
        String pkg = browser.get(link(os, "Packages")).body();
        // The package name and its version are joined by a non-breaking space entity.
        assertTrue(pkg, pkg.contains("SUNWgzip&nbsp;11.9.0") && pkg.contains("SUNWcsr"));
        String sw = browser.get(link(page, "Acrobat Reader 5.0")).body();
        assertTrue(sw, sw.contains("Adobe") && sw.contains("acroread"));
        // A product's link text is its external name and version; its page lists the patch, whose
        // id leads to the fixed bug.
        String comp = browser.get(link(page, "Oracle Database 10g 10.1.0.2.0")).body();
        assertTrue(comp, comp.contains("Listener fix"));
        String oneoff = browser.get(link(comp, "4001")).body();
        assertTrue(oneoff, oneoff.contains("3999001"));
    }

    /** A component whose collection failed: its error on the host's configuration leads to its message. */
    @Test
    public void failedCollection() throws Exception
    {
        ConsoleServer.Browser browser = console.signedOn();
        // h2 has no helper of its own, so its summary path is written out here.
        String page = browser.get("/console/ecm/track/view/hostConfigSummary$target=h2$type=host?event=doLoad").body();
        assertTrue(page, page.contains("SunOS 5.10"));
        // The failed component appears as an error link, and its page shows both the collection
        // message and the host.
        String message = browser.get(link(page, "Error collecting Hardware")).body();
        assertTrue(message, message.contains("prtdiag: not found") && message.contains("h2"));
    }

    /** A patch set's page lists the components it versions, not those of another patch set of the home. */
    @Test
    public void patchSet() throws Exception
    {
        // These rows are added at test time and stay in the shared repository for any tests that
        // run later.
        try (Connection c = console.repository(); Statement s = c.createStatement())
        {
            s.execute("INSERT INTO mgmt_targets (target_guid, target_name, target_type, type_display_name, host_name, "
                      + "display_name) VALUES (X'09', 'h9', 'host', 'Host', 'h9', 'h9')");
            s.execute("INSERT INTO mgmt_ecm_snapshot (snapshot_guid, snapshot_type, target_name, target_type, "
                      + "display_target_name, start_timestamp, is_current) VALUES (X'B9', 'host_configuration', 'h9', "
                      + "'host', 'h9', CURRENT_TIMESTAMP, 'Y')");
            s.execute("INSERT INTO mgmt_inv_container (container_guid, snapshot_guid, container_name, container_location) "
                      + "VALUES (X'C9', X'B9', 'OraDb10g_home1', '/u09/db')");
            s.execute("INSERT INTO mgmt_inv_component (component_guid, container_guid, name, version, external_name) VALUES "
                      + "(X'D8', X'C9', 'oracle.rdbms', '10.1.0.2.0', 'Oracle RDBMS'), "
                      + "(X'D9', X'C9', 'oracle.network', '10.1.0.2.0', 'Oracle Net')");
            // Two patch sets in one home, each versioning a different component through the rows
            // inserted next.
            s.execute("INSERT INTO mgmt_inv_patchset (patchset_guid, container_guid, name, version, external_name) VALUES "
                      + "(X'F8', X'C9', 'oracle.ps.a', '10.1.0.4.0', 'Patch Set A'), (X'F9', X'C9', 'oracle.ps.b', '10.1.0.5.0', 'Patch Set B')");
            s.execute("INSERT INTO mgmt_inv_versioned_patch (component_guid, patchset_guid, name, external_name, version) VALUES "
                      + "(X'D8', X'F8', 'oracle.rdbms', 'Oracle RDBMS', '10.1.0.4.0'), "
                      + "(X'D9', X'F9', 'oracle.network', 'Oracle Net', '10.1.0.5.0')");
        }
        // The location is encoded with "_2F" for each '/', so "/u09/db" becomes "_2Fu09_2Fdb"; the
        // patch name and version pick patch set A.
        String page = console.signedOn().get("/console/ecm/track/view/patchsetpatches$target=h9$type=host$patchName=oracle.ps.a"
                                             + "$patchVersion=10.1.0.4.0$location=_2Fu09_2Fdb?event=doLoad").body();
        // Only the component A versions may appear; Oracle Net is versioned by B.
        assertTrue(page, page.contains("Oracle RDBMS 10.1.0.4.0") && !page.contains("Oracle Net"));
    }

    /**
     * The history from the configuration page and its details: what changed since the host's configuration
     * before (the memory, a kernel parameter, a package added, an interim patch applied), ten days ago: not
     * in the last week the history page shows first, in all of it, sorted by a column both ways.
     */
    @Test
    public void history() throws Exception
    {
        ConsoleServer.Browser browser = console.signedOn();
        String page = summary(browser);
        // The history opens on the last week; the changes are ten days old, so no UPDATE and no
        // added package appear.
        String week = browser.get(link(page, "History")).body();
        assertTrue(week, !week.contains("UPDATE") && !week.contains("SUNWgzip"));
        // Keeps the form action after "/em", so "/em/console/h" gives "/console/h"; without a
        // match replaceAll returns the page unchanged and the post fails.
        String action = week.replaceAll("(?s).*<form name=\"historyForm\" method=\"post\" action=\"/em([^\"]*)\".*", "$1");
        String all = browser.post(action.replace("&amp;", "&"), "event", "filterWithDate", "dateFilter", "all").body();
        // The hardware row reads old, then new, with the arrow escaped as "-&gt;": 2048 from B0,
        // 4096 from B1.
        assertTrue(all, all.contains("sparc Sun 2 CPUs 2048 MB -&gt; sparc Sun 2 CPUs 4096 MB"));
        assertTrue(all, all.contains("<span>INSERT</span></td><td><span>Operating System Package</span></td><td><span>SUNWgzip"));
        // sorted by a column, then the other way
        String up = browser.get(link(all, "Operation")).body();
        assertTrue(up, up.indexOf("<span>INSERT</span>") < up.indexOf("<span>UPDATE</span>") && up.contains("&#9650;"));
        String down = browser.get(link(up, "Operation")).body();
        assertTrue(down, down.indexOf("<span>UPDATE</span>") < down.indexOf("<span>INSERT</span>") && down.contains("&#9660;"));
        // The Oracle history lists only the applied patch, since the product is unchanged between
        // the two containers.
        String oracle = browser.get(link(page, "Oracle Software History")).body();
        assertTrue(oracle, oracle.contains("Interim Patch") && oracle.contains("4001") && !oracle.contains("Oracle Database 10g"));
        // The history link on a details page covers only that area: the memory change, but not the
        // added package.
        String hw = browser.get(link(browser.get(link(page, "Hardware Details")).body(), "History")).body();
        assertTrue(hw, hw.contains("4096") && !hw.contains("SUNWgzip"));
        String kernel = browser.get(link(browser.get(link(page, "Operating System Details")).body(), "History")).body();
        // The kernel history puts the old and new values in adjacent cells.
        assertTrue(kernel, kernel.contains("<span>4294967295</span></td><td><span>8589934592</span>"));
    }
}
