/*
 * Drives the console end to end against a repository it seeds itself. A class-level setup starts
 * one ConsoleServer over a temporary data folder and inserts the shared rows: two hosts with
 * current snapshots, a clonable home on h1, an advisory-to-patch chain and a policy rule. The
 * server is stopped after all tests. Both tests share that server and its rows, so jobs, loaded
 * files and violations written by one are visible to the other. Pages are driven through the
 * server's signed-on Browser or a plain HttpClient with a cookie store. Regex helpers pull links
 * and form fields out of HTML, and each result is checked in the returned page and by SQL that
 * query flattens to text.
 */
package oracle.sysman.eml.ecm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.CookieManager;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.sql.Connection;
import java.sql.ResultSet;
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
 * The configuration area's import of a host configuration and the clone wizard up to its job,
 * in the console started as the README starts it (ConsoleServer), on input the test puts into the
 * repository: a host with the current configuration of an Oracle home, a critical patch advisory for
 * its product and the policy rule of the advisories.
 */
public class EcmCloneImportTest
{
    /**
     * Created before start runs and deleted after all tests, so the repository's data folder lives
     * exactly as long as the class.
     */
    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Shared by both tests and the static helpers; set once in start.
     */
    private static ConsoleServer console;

    @BeforeClass
    public static void start() throws Exception
    {
        console = new ConsoleServer(tmp.newFolder("oradata"));
        // Both the connection and the statement are closed by try-with-resources once all seed
        // rows are inserted.
        try (Connection c = console.repository(); Statement s = c.createStatement())
        {
            // h1 is the clone source and the host whose guid the violation query filters on; h2 is
            // the only destination the wizard is given.
            s.execute("INSERT INTO mgmt_targets (target_guid, target_name, target_type, type_display_name, host_name, "
                      + "display_name) VALUES (X'01', 'h1', 'host', 'Host', 'h1', 'h1'), (X'02', 'h2', 'host', 'Host', 'h2', 'h2')");
            // One current snapshot per host; the OS summary and the inventory home below hang off
            // these snapshot guids.
            s.execute("INSERT INTO mgmt_ecm_snapshot (snapshot_guid, snapshot_type, target_name, target_type, "
                      + "display_target_name, display_target_type, start_timestamp, is_current) VALUES "
                      + "(X'A1', 'host_configuration', 'h1', 'host', 'h1', 'Host', TIMESTAMP '2026-12-01 10:00:00', 'Y'), "
                      + "(X'A2', 'host_configuration', 'h2', 'host', 'h2', 'Host', TIMESTAMP '2026-12-01 10:00:00', 'Y')");
            // Both snapshots get the same OS values.
            s.execute("INSERT INTO mgmt_hc_os_summary (snapshot_guid, name, base_version, address_length_in_bits) VALUES "
                      + "(X'A1', 'Linux', '2.6', '32-bit'), (X'A2', 'Linux', '2.6', '32-bit')");
            // The one home on h1, marked clonable, is row 0 of the wizard's source table, and its
            // location /u01/db comes back as a job parameter. Its oui_platform must equal the
            // patch's platform_id below.
            s.execute("INSERT INTO mgmt_inv_container (container_guid, snapshot_guid, container_type, container_name, "
                      + "container_location, is_clonable, oui_platform) VALUES (X'C1', X'A1', 'db', 'OraDb10g_home1', "
                      + "'/u01/db', 'Y', 46)");
            // oracle.server 10.1.0.2.0 is the release that component id 7 names below, which ties
            // this home to the advisory.
            s.execute("INSERT INTO mgmt_inv_component (component_guid, container_guid, name, version, external_name, "
                      + "is_top_level) VALUES (X'D1', X'C1', 'oracle.server', '10.1.0.2.0', 'Oracle Database 10g', 'Y')");
            // the patch site's refresh: an advisory, its bug, a patch for Linux fixing it in oracle.server 10.1.0.2.0
            s.execute("INSERT INTO mgmt_aru_oui_components (component_id, component_name, component_release) VALUES "
                      + "(7, 'oracle.server', '10.1.0.2.0')");
            // The advisory the critical patch rule reports; bug 4001 is attached to it on the next
            // line.
            s.execute("INSERT INTO mgmt_bug_advisory (advisory_name, impact, url, abstract) VALUES "
                      + "('Alert 68', 'High', 'http://localhost/alert68', 'Faults of the listener')");
            s.execute("INSERT INTO mgmt_bug_advisory_bug (bug_number, advisory_name) VALUES ('4001', 'Alert 68')");
            // Patch F1 carries patch_id 4001, the same number as the bug it fixes and as the
            // interim patch id inserted later.
            s.execute("INSERT INTO mgmt_bug_available_patch (ap_guid, patch_id, product_id, release_id, language_id, "
                      + "patch_type) VALUES (X'F1', 4001, 9480, 1, 0, 'Patch')");
            // Same platform value as the home's oui_platform, so the patch applies to that home.
            s.execute("INSERT INTO mgmt_bug_patch_platform (ap_guid, platform_id) VALUES (X'F1', 46)");
            // Chain: bug 4001 is fixed by F1, whose applicable list E1 names release id 7. A home
            // holding that release on that platform, without patch 4001, therefore misses Alert
            // 68.
            s.execute("INSERT INTO mgmt_bug_patch_fixes_bug (bug_number, ap_guid) VALUES ('4001', X'F1')");
            s.execute("INSERT INTO mgmt_bug_fix_applic_comp_list (component_list_guid, bug_number, ap_guid) VALUES "
                      + "(X'E1', '4001', X'F1')");
            s.execute("INSERT INTO mgmt_bug_fix_applicable_comp (component_list_guid, oui_component_release_id) VALUES "
                      + "(X'E1', 7)");
            // Rule id A1 is the one the violation query in importHostConfiguration filters on.
            s.execute("INSERT INTO mgmt_policy_rule (rule_id, rule_name, author, target_type, category) VALUES "
                      + "('A1', 'Critical Patch Advisories for Oracle Homes', 'Oracle', 'host', 'Configuration')");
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
        // Matches an href whose anchor text is exactly text followed by '<', and the first match
        // wins. Pattern.quote keeps characters such as the parentheses in "/u02/db
        // (OraDb10g_home2)" literal.
        Matcher m = Pattern.compile("href=\"([^\"]*)\"[^>]*>" + Pattern.quote(text) + "<").matcher(page);
        // Fails with the whole page in the message when the text isn't linked.
        assertTrue(text + " in " + page, m.find());
        // Entity-decoded so query parameters arrive separated by a real '&'.
        String href = m.group(1).replace("&amp;", "&");
        // Absolute "/em/console/functions" becomes "/console/functions", since substring(3) keeps
        // the slash. A relative "ecm/x" is taken as under /console/ and becomes "/console/ecm/x".
        return href.startsWith("/em/") ? href.substring(3) : "/console/" + href;
    }

    private static String query(String sql) throws Exception
    {
        // Each call opens its own connection, closed with the result set, so it sees what the
        // server wrote by then.
        try (Connection c = console.repository(); Statement s = c.createStatement(); ResultSet r = s.executeQuery(sql))
        {
            StringBuilder rows = new StringBuilder();
            // Columns joined by one space, each row ended by a newline, and a null column appended
            // as "null". A row (h1, N, HostConfiguration_h1.xml) gives "h1 N
            // HostConfiguration_h1.xml\n", and no rows gives "".
            while (r.next())
                for (int i = 1; i <= r.getMetaData().getColumnCount(); i++)
                    rows.append(r.getString(i)).append(i < r.getMetaData().getColumnCount() ? " " : "\n");
            return rows.toString();
        }
    }

    /** A GET (body null) or POST of the path under the web app, its redirects followed; the answer's body. */
    private static String send(HttpClient client, String path, String type, String body) throws Exception
    {
        // An absolute URL is used as is; any other path is appended to console.url.
        HttpRequest.Builder r = HttpRequest.newBuilder(URI.create(path.startsWith("http") ? path : console.url + path));
        // A body makes it a POST with the given content type; otherwise the builder's default GET
        // is sent and type is ignored.
        if (body != null)
            r.header("Content-Type", type).POST(HttpRequest.BodyPublishers.ofString(body));
        // The status code isn't checked, only the body. Redirects are followed only as far as the
        // client is configured to follow them.
        return client.send(r.build(), HttpResponse.BodyHandlers.ofString()).body();
    }

    /** The form's fields (text, hidden) with their values on the page, the fields given set. */
    private static String[] form(String page, String... fields)
    {
        // Insertion order keeps the page's field order. An override of an existing field keeps its
        // place, and a new name is appended at the end.
        java.util.Map<String, String> values = new java.util.LinkedHashMap<>();
        // Two attribute orders are accepted. Name first, with type text, hidden or password and an
        // optional value, fills groups 1 and 2. Type hidden first, then name and value, fills
        // groups 3 and 4.
        Matcher m = Pattern.compile("<input (?:name=\"([^\"]*)\" type=\"(?:text|hidden|password)\"(?: value=\"([^\"]*)\")?"
                                    + "|type=\"hidden\" name=\"([^\"]*)\" value=\"([^\"]*)\")").matcher(page);
        // A field without a value attribute gets "". A repeated name keeps its first position but
        // takes the later value.
        while (m.find())
            values.put(m.group(1) != null ? m.group(1) : m.group(3), m.group(1) != null ? (m.group(2) == null ? "" : m.group(2))
                       : m.group(4));
        // fields is read as name, value pairs; an odd count throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < fields.length; i += 2)
            values.put(fields[i], fields[i + 1]);
        // Flattened to name, value, name, value; "&amp;" is decoded in values only, including
        // overrides.
        return values.entrySet().stream().flatMap(e -> java.util.stream.Stream.of(e.getKey(), e.getValue().replace("&amp;", "&")))
                     .toArray(String[]::new);
    }

    /**
     * Clone Oracle Home from the Deployments page, past its source and destinations (the checks that ask the
     * hosts' agents answer with their warnings: Continue): the schedule (a date it can't read is refused), the
     * review, Submit: the clone job of the destination host is in the repository.
     */
    @Test
    public void cloneHomeToSubmission() throws Exception
    {
        ConsoleServer.Browser browser = console.signedOn();
        String source = link(browser.get("/console/functions").body(), "Clone Oracle Home");
        String page = browser.get(source).body();
        // Keeps the path up to and including "cloneWiz_", so ".../cloneWiz_SourceHome?x" becomes
        // ".../cloneWiz_" and each step name is appended to it.
        String wizard = source.replaceAll("cloneWiz_.*", "cloneWiz_");
        // Row 0 is the only home seeded, /u01/db on h1.
        page = browser.post(wizard + "SourceHome", form(page, "event", "stepNext", "selectSrcTable:selected", "0")).body();
        page = browser.post(wizard + "SourceSettings", form(page, "event", "stepNext", "value", "3", "username", "oracle",
                                                            "password", "secret", "retainWorkingDir", "false")).body();
        // The Continue link past the agent checks' warnings is resolved by its last path segment
        // against the directory of source.
        page = browser.get(source.replaceAll("cloneWiz_.*", "") + link(page, "Continue").replaceAll(".*/", "")).body();
        page = browser.post(wizard + "SelectDestination", form(page, "event", "stepNext", "value", "4",
                                                               "selectDestTable:host:0", "h2")).body();
        page = browser.get(source.replaceAll("cloneWiz_.*", "") + link(page, "Continue").replaceAll(".*/", "")).body();
        // Reaching the schedule step is shown by its jobName field.
        assertTrue(page, page.contains("name=\"jobName\""));
        // "13/45/26" is not a readable date, so the same step comes back with "Invalid Date", and
        // the next form is built from that page.
        page = browser.post(wizard + "Schedule", form(page, "event", "stepNext", "value", "6", "jobName", "CLONE 1",
                            "scheduleType", "later", "startDate", "13/45/26", "startHour", "1", "startMinute", "15",
                            "startAMPM", "AM", "timeZone", "GMT 0:00")).body();
        assertTrue(page, page.contains("Invalid Date"));
        // scheduleType "now" with no startDate passes the step.
        page = browser.post(wizard + "Schedule", form(page, "event", "stepNext", "value", "6", "jobName", "CLONE 1",
                            "scheduleType", "now", "startHour", "1", "startMinute", "15", "startAMPM", "AM",
                            "timeZone", "GMT 0:00")).body();
        // The review shows the job name and the destination host h2.
        assertTrue(page, page.contains("<span id=\"jobName\">CLONE 1</span>"));
        assertTrue(page, page.contains("<span>h2</span>"));
        page = browser.post(wizard + "Review", "event", "submitJob").body();
        assertTrue(page, page.contains("<b> CLONE 1 </b> has been submitted."));
        // DISTINCT collapses repeated rows of the join; exactly one line, for h2, is expected.
        assertEquals("CLONE 1 CloneInstallation h2\n", query("SELECT DISTINCT j.job_name, j.job_type, t.target_name FROM "
                     + "mgmt_job j, mgmt_job_target jt, mgmt_targets t WHERE jt.job_id = j.job_id AND t.target_guid = jt.target_guid"));
        // ORDER BY 1 puts sourceHomeLocation before sourceTargetName.
        assertEquals("sourceHomeLocation /u01/db\nsourceTargetName h1\n", query("SELECT DISTINCT parameter_name, scalar_value "
                     + "FROM mgmt_job_parameter WHERE parameter_name IN ('sourceTargetName', 'sourceHomeLocation') ORDER BY 1"));
    }

    /**
     * Import Host Configuration from the Deployments page: a host's configuration file (as the export writes
     * it) is loaded for the session and shown; its load runs the host's critical patch policy: the advisory
     * the host's home misses is a violation, gone once the home holds its patch; a failed collection given as
     * XML hides none of the components after it.
     */
    @Test
    public void importHostConfiguration() throws Exception
    {
        // The cookie manager carries the logon session to later requests, and NORMAL redirects
        // make each POST return the final page.
        HttpClient client = HttpClient.newBuilder().cookieHandler(new CookieManager())
            .followRedirects(HttpClient.Redirect.NORMAL).build();
        // The logon and then the license acceptance come before the functions page is requested.
        send(client, "/console/logon", "application/x-www-form-urlencoded", "userName=SYSMAN&userPassword=sysman1");
        send(client, "/console/license", "application/x-www-form-urlencoded", "event=IAgree");
        String page = send(client, link(send(client, "/console/functions", null, null), "Import Host Configuration"), null, null);
        // (?s) lets .* span lines; the whole page is replaced by the importForm's action. If the
        // form is absent, the page itself is returned.
        String action = page.replaceAll("(?s).*<form name=\"importForm\" method=\"post\" action=\"([^\"]*)\".*", "$1");
        // Snapshot of h1 with two homes. oracle.server is in home index 0, which is clonable, and
        // oracle.client is in index 1, which has no CLONABLE attribute. The other three components
        // are NOT_FOUND.
        String file = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
            + "<SNAPSHOT TARGET_NAME=\"h1\" TARGET_TYPE=\"host\" SNAPSHOT_TIMESTAMP=\"2026-12-05 09:30:00 (UTC)\" ELAPSED_TIME=\"4\">\n"
            + "<SNAPSHOT_DISPLAY_TARGET_NAME>h1</SNAPSHOT_DISPLAY_TARGET_NAME>\n"
            + "<SNAPSHOT_DISPLAY_TARGET_TYPE>Host</SNAPSHOT_DISPLAY_TARGET_TYPE>\n<SNAPSHOT_DESCRIPTION></SNAPSHOT_DESCRIPTION>\n"
            + "<SNAPSHOT_TYPE INTERNAL_NAME=\"host_configuration\" VERSION=\"1\"/>\n"
            + "<SNAPSHOT_COMPONENT TYPE=\"oracle.oracle_inventory\" STATUS=\"COLLECTED\"><SNAPSHOT_COMP_CONTENTS CONTENTS_AS_STRING=\"N\">\n"
            + "<HOME_LIST><HOME NAME=\"OraDb10g_home1\" LOC=\"/u01/db\" TYPE=\"O\" IDX=\"0\" OUI_PLAT=\"46\" CLONABLE=\"Y\"/>"
            + "<HOME NAME=\"OraDb10g_home2\" LOC=\"/u02/db\" TYPE=\"O\" IDX=\"1\" OUI_PLAT=\"46\"/></HOME_LIST>\n"
            + "<COMP NAME=\"oracle.server\" VER=\"10.1.0.2.0\" HOME_IDX=\"0\" IS_TOP_LEVEL=\"Y\" TIMESTAMP=\"2026-11-01 08:00:00 (UTC)\">"
            + "<EXT_NAME>Oracle Database 10g</EXT_NAME></COMP>\n"
            + "<COMP NAME=\"oracle.client\" VER=\"10.1.0.3.0\" HOME_IDX=\"1\" IS_TOP_LEVEL=\"Y\" TIMESTAMP=\"2026-11-02 08:00:00 (UTC)\">"
            + "<EXT_NAME>Oracle Client 10g</EXT_NAME></COMP>\n"
            + "</SNAPSHOT_COMP_CONTENTS></SNAPSHOT_COMPONENT>\n"
            + "<SNAPSHOT_COMPONENT TYPE=\"oracle.hardware\" STATUS=\"NOT_FOUND\"/>\n"
            + "<SNAPSHOT_COMPONENT TYPE=\"oracle.os_software\" STATUS=\"NOT_FOUND\"/>\n"
            + "<SNAPSHOT_COMPONENT TYPE=\"oracle.vendor_software\" STATUS=\"NOT_FOUND\"/>\n</SNAPSHOT>\n";
        // Multipart body with CRLF line ends and boundary XyZ, which must match the boundary in
        // the request's content type. The file part is followed by event=startImport.
        String upload = "--XyZ\r\nContent-Disposition: form-data; name=\"importFile\"; filename=\"HostConfiguration_h1.xml\"\r\n"
            + "Content-Type: text/xml\r\n\r\n" + file + "\r\n--XyZ\r\nContent-Disposition: form-data; name=\"event\"\r\n\r\n"
            + "startImport\r\n--XyZ--\r\n";
        // The form's action is relative to /console/ecm/track/.
        page = send(client, "/console/ecm/track/" + action, "multipart/form-data; boundary=XyZ", upload);
        assertTrue(page, page.contains("HostConfiguration_h1.xml"));
        assertTrue(page, page.contains("Oracle Database 10g 10.1.0.2.0"));
        assertTrue(page, page.contains("Oracle Client 10g 10.1.0.3.0"));
        // Following home2's link must list only its own component.
        String home = send(client, link(page, "/u02/db (OraDb10g_home2)"), null, null);
        assertTrue(home, home.contains("Oracle Client 10g") && !home.contains("Oracle Database 10g"));
        // The loaded file is keyed by the imported snapshot's guid. That snapshot is not current,
        // so the seeded A1 keeps is_current 'Y'.
        assertEquals("h1 N HostConfiguration_h1.xml\n", query("SELECT s.target_name, s.is_current, f.filename FROM "
                     + "mgmt_ecm_snapshot s, mgmt_ecm_loaded_files f WHERE f.file_contents_guid = s.snapshot_guid"));
        // home2 is stored with is_clonable N, since the file gives it no CLONABLE attribute; rows
        // are sorted by location.
        assertEquals("/u01/db oracle.server Y\n/u02/db oracle.client N\n", query("SELECT h.container_location, c.name, "
                     + "h.is_clonable FROM mgmt_inv_container h, mgmt_inv_component c, mgmt_ecm_loaded_files f WHERE "
                     + "h.snapshot_guid = f.file_contents_guid AND c.container_guid = h.container_guid ORDER BY 1"));
        // the host's current configuration misses the advisory's patch: the critical patch rule's violation
        assertEquals("ADVISORY_NAME Alert 68\nHOME_LOCATION /u01/db\nHOST_NAME h1\n", query("SELECT x.column_name, "
                     + "x.column_value FROM mgmt_policy_violations v, mgmt_policy_violation_rows r, "
                     + "mgmt_policy_violation_values x WHERE v.rule_id = 'A1' AND v.target_guid = X'01' AND "
                     + "r.violation_id = v.violation_id AND x.row_id = r.row_id ORDER BY 1"));
        // the home's interim patch for the advisory's bug (an agent's collection): the next load finds none missed
        try (Connection c = console.repository(); Statement s = c.createStatement())
        {
            // Goes into the seeded home C1 of h1's current snapshot, with id 4001, the advisory's
            // bug.
            s.execute("INSERT INTO mgmt_inv_patch (patch_guid, container_guid, id) VALUES (X'E9', X'C1', '4001')");
        }
        // Loading the same file again reruns the policy against the now patched home.
        send(client, "/console/ecm/track/" + action, "multipart/form-data; boundary=XyZ", upload);
        // Both tables empty: the earlier violation and its rows are removed, not left in place.
        assertEquals("0 0\n", query("SELECT (SELECT COUNT(*) FROM mgmt_policy_violations), (SELECT COUNT(*) FROM "
                     + "mgmt_policy_violation_rows)"));
        // a failed collection's contents given as XML: the components after it are read all the same
        page = send(client, "/console/ecm/track/" + action, "multipart/form-data; boundary=XyZ", upload.replaceAll(
            "(?s)STATUS=\"COLLECTED\">(<SNAPSHOT_COMP_CONTENTS CONTENTS_AS_STRING=\"N\">).*?</SNAPSHOT_COMP_CONTENTS>",
            "STATUS=\"COLLECTION_FAILED\">$1</SNAPSHOT_COMP_CONTENTS>").replace("\"oracle.hardware\" STATUS=\"NOT_FOUND\"/>",
            "\"oracle.hardware\" STATUS=\"COLLECTION_FAILED\"><SNAPSHOT_COMP_MESSAGE>hw denied</SNAPSHOT_COMP_MESSAGE></SNAPSHOT_COMPONENT>"));
        // In that upload the inventory component is COLLECTION_FAILED with empty contents, and the
        // hardware component fails with a message. The page shows the hardware failure as link
        // text built from the component's display name.
        assertTrue(page, page.contains(">Error collecting Hardware</a>"));
    }
}
