/*
 * Drives the console's portlet provider over HTTP as a portal would, against a ConsoleServer
 * started once on a temporary folder and seeded with three targets, their versions, one severity
 * row and a user allowed to view only db1. Each test builds its own HttpClient with a
 * CookieManager, so the session opened by posting that user's credentials carries over to the
 * later portlet requests, and it never follows redirects so a 302 and its Location can be checked.
 * Every request goes through provider; ticked copies checkbox values from a fetched page into a
 * form, so a test must read a customization page before posting it.
 */
package oracle.sysman.emportlets.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.CookieManager;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.PreparedStatement;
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
 * The console's portlets as a portal uses them, in the container (ConsoleServer): the portal reads
 * the provider's description, starts a user's session with the provider and shows a portlet, which
 * the user customizes (the versions of the chosen targets; the executive summary of those the user
 * may view).
 */
public class ExternalProviderTest
{
    /**
     * As a class rule the folder exists before start runs and is removed after every test has run,
     * so the repository lives for the whole class.
     */
    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Shared by all tests; its url is the base of every provider request.
     */
    private static ConsoleServer console;

    @BeforeClass
    public static void start() throws Exception
    {
        console = new ConsoleServer(tmp.newFolder("oradata"));
        try (Connection c = console.repository(); Statement s = c.createStatement())
        {
            // Two databases and one listener with GUIDs 01 to 03; the listener lets the tests
            // check that only database targets or only permitted targets appear.
            s.execute("INSERT INTO mgmt_targets (target_guid, target_name, target_type, type_display_name) VALUES "
                      + "(X'01', 'db1', 'oracle_database', 'Database Instance'), (X'02', 'db2', 'oracle_database', "
                      + "'Database Instance'), (X'03', 'lsnr1', 'oracle_listener', 'Listener')");
            // db2's version differs from db1's, so a shown page with 10.2.0.1.0 and no db2 proves
            // only the chosen target was used.
            s.execute("INSERT INTO mgmt_target_properties (target_guid, property_name, property_value) VALUES "
                      + "(X'01', 'Version', '10.2.0.1.0'), (X'02', 'Version', '9.2.0.8.0'), (X'03', 'Version', '10.2.0.1.0')");
            // A single current severity row, for db1 only, which the executive summary's
            // per-target counts are checked against.
            s.execute("INSERT INTO mgmt_current_severity (target_guid, metric_guid, key_value, collection_timestamp, "
                      + "severity_code) VALUES (X'01', X'A1', ' ', CURRENT_TIMESTAMP, 25)");
            // Creates PORTAL1 with password portal1, two empty lists and one VIEW_TARGET grant on
            // target 01 (db1), so later pages must hide db2 and lsnr1 where permissions apply.
            PreparedStatement user = c.prepareStatement("CALL MGMT_USER.CREATE_USER('PORTAL1', 'portal1', ?, ?, ?)");
            user.setObject(1, new String[0]);
            user.setObject(2, new String[0]);
            user.setObject(3, new String[][] { { "VIEW_TARGET", "1", "01", "db1", "oracle_database" } });
            user.execute();
        }
    }

    @AfterClass
    public static void stop() throws Exception
    {
        console.stop();
    }

    /** The portal's request to the provider: GET, or POST of a form (name, value, ...). */
    static HttpResponse<String> provider(HttpClient portal, String query, String... form) throws Exception
    {
        // The query follows the provider path; an empty query fetches the provider description or,
        // with a form, is where the login is posted.
        HttpRequest.Builder r = HttpRequest.newBuilder(URI.create(console.url + "/providers/emportlets" + query));
        if (form.length > 0)
        {
            StringBuilder body = new StringBuilder();
            // Form arguments are name and value pairs at even and odd positions; an odd count
            // throws on form[i + 1]. For example ("user", "PORTAL1", "password", "") becomes
            // user=PORTAL1&password=.
            for (int i = 0; i < form.length; i += 2)
                body.append(i > 0 ? "&" : "").append(URLEncoder.encode(form[i], StandardCharsets.UTF_8)).append('=')
                    .append(URLEncoder.encode(form[i + 1], StandardCharsets.UTF_8));
            // Without form arguments the builder stays a GET.
            r.header("Content-Type", "application/x-www-form-urlencoded").POST(HttpRequest.BodyPublishers.ofString(body.toString()));
        }
        return portal.send(r.build(), HttpResponse.BodyHandlers.ofString());
    }

    @Test
    public void aPortalShowsAndCustomizesAPortletForItsUser() throws Exception
    {
        // The cookie store keeps the provider session between calls; NEVER leaves the 302 after OK
        // visible instead of fetching the portal page.
        HttpClient portal = HttpClient.newBuilder().cookieHandler(new CookieManager())
            .followRedirects(HttpClient.Redirect.NEVER).build();
        String description = provider(portal, "").body();
        assertTrue(description, description.contains("oracle.sysman.emportlets.provider.ExternalProvider")
                   && description.contains("id=\"Version_Info\""));

        String portlet = "?portlet=Version_Info&instance=page1_p1&pageURL=http://portal.example/page1/edit"
                         + "&backURL=http://portal.example/page1&mode=";
        // Before any login the portlet refuses with 401; an empty password is refused with a
        // message, a wrong one with an error, and neither opens a session, so only the correct
        // password gives 204.
        assertEquals(401, provider(portal, portlet + "show").statusCode());
        HttpResponse<String> refused = provider(portal, "", "user", "PORTAL1", "password", "");
        assertEquals(401, refused.statusCode());
        assertTrue(refused.body(), refused.body().contains("No Oracle Enterprise Manager password provided"));
        assertTrue(provider(portal, "", "user", "PORTAL1", "password", "wrong").statusCode() >= 400);
        assertEquals(401, provider(portal, portlet + "show").statusCode());
        assertEquals(204, provider(portal, "", "user", "PORTAL1", "password", "portal1").statusCode());

        // Captures the option value the edit page gives db1, which is what the shuttle field must
        // post back; the page must list db2 too but not the listener.
        String edit = provider(portal, portlet + "edit").body();
        Matcher db1 = Pattern.compile("<option value=\"([^\"]+)\">db1<").matcher(edit);
        assertTrue(edit, db1.find() && edit.contains(">db2<") && !edit.contains(">lsnr1<"));
        // OK with the shuttle list ending in ";" saves the customization and redirects to backURL.
        HttpResponse<String> ok = provider(portal, portlet + "edit", "page1_p1.action", "OK", "targetTypeChoice",
                                           "oracle_database", "targetShuttle:trailing:items", db1.group(1) + ";",
                                           "textInputPortletTitle", "Database versions", "textInputNumVisibleRows", "25");
        assertEquals(302, ok.statusCode());
        assertEquals("http://portal.example/page1", ok.headers().firstValue("Location").orElse(""));

        // The shown portlet uses the saved title and lists only db1 with its version.
        String show = provider(portal, portlet + "show").body();
        assertTrue(show, show.contains("<h3>Database versions</h3>") && show.contains(">db1<")
                   && show.contains(">10.2.0.1.0<") && !show.contains(">db2<"));

        String summary = "?portlet=Executive_Summary&instance=page1_p2&pageURL=http://portal.example/page1&mode=";
        // Asks for targets 01 and 03, but the summary is expected to leave out lsnr1, which the
        // user may not view.
        provider(portal, summary + "edit", "page1_p2.action", "OK", "targetShuttle:trailing:items", "01;03;");
        show = provider(portal, summary + "show").body();
        assertTrue(show, show.contains("<tr><td>db1</td><td>Database Instance</td>") && show.contains("<td>1</td><td>0</td></tr>")
                   && !show.contains("lsnr1"));
    }

    /** Go redraws a customization page from what the form sent: a box unticked since is off. */
    @Test
    public void goRedrawsAnUntickedBoxOff() throws Exception
    {
        HttpClient portal = HttpClient.newBuilder().cookieHandler(new CookieManager())
            .followRedirects(HttpClient.Redirect.NEVER).build();
        assertEquals(204, provider(portal, "", "user", "PORTAL1", "password", "portal1").statusCode());
        String summary = "?portlet=Executive_Summary&instance=page2_p1&pageURL=http://portal.example/page2&mode=edit";
        String box = "name=\"cbOnlyTargetsWOpenAlert\" value=\"on\"";
        // Go posts the box ticked; the next Go posts it absent, and the redrawn page must show it
        // without checked.
        provider(portal, summary, "page2_p1.action", "USER_CLICKED_GO", "targetTypeChoice", "oracle_database",
                 "cbOnlyTargetsWOpenAlert", "on");
        String edit = provider(portal, summary).body();
        assertTrue(edit, edit.contains(box + " checked>"));
        provider(portal, summary, "page2_p1.action", "USER_CLICKED_GO", "targetTypeChoice", "oracle_database");
        edit = provider(portal, summary).body();
        assertTrue(edit, edit.contains(box + ">"));
    }

    /**
     * Boxes ticked as a browser sends them (each its value) stay ticked after Go and Apply and take
     * effect (the summary's targets link to the console, its status legend shows); Apply without
     * them turns them off.
     */
    @Test
    public void tickedBoxesStayTickedAfterGoAndApply() throws Exception
    {
        HttpClient portal = HttpClient.newBuilder().cookieHandler(new CookieManager())
            .followRedirects(HttpClient.Redirect.NEVER).build();
        assertEquals(204, provider(portal, "", "user", "PORTAL1", "password", "portal1").statusCode());
        String summary = "?portlet=Executive_Summary&instance=page3_p1&pageURL=http://portal.example/page3&mode=";
        String[] boxes = { "cbShowLinksToEM", "cbShowLegend", "cbExpandGroups", "cbOnlyTargetsWOpenAlert" };
        String edit = provider(portal, summary + "edit").body();
        // Go then Apply, re-reading the edit page after each so ticked takes each box's value from
        // the page as currently drawn.
        for (String action : new String[] { "USER_CLICKED_GO", "APPLY" })
        {
            provider(portal, summary + "edit", ticked(edit, boxes, "page3_p1.action", action, "targetShuttle:trailing:items", "01;"));
            edit = provider(portal, summary + "edit").body();
            for (String box : boxes)
                assertTrue(action + " " + box + ": " + edit, Pattern.compile("name=\"" + box + "\"[^>]* checked>").matcher(edit).find());
        }
        // loginServerURL becomes the base of each target's link, with its & escaped as &amp; in
        // the HTML.
        String show = provider(portal, summary + "show&loginServerURL=http://portal.example/sso?site=1").body();
        String legend = "Current Status Legend</FONT>&nbsp;</FONT></TD>\n<TD >\n<IMG SRC=\"" + console.url + "/images/up.gif\" BORDER=\"0\">"
            + "<FONT CLASS=\"PortletSubHeaderText\"> Up &nbsp;";
        assertTrue(show, show.contains("<td><a href=\"http://portal.example/sso?site=1&amp;") && show.contains("\">db1</a></td>")
                   && show.contains(legend));
        // Apply with no boxes posted must untick them all and drop the legend from the shown page.
        provider(portal, summary + "edit", "page3_p1.action", "APPLY", "targetShuttle:trailing:items", "01;");
        edit = provider(portal, summary + "edit").body();
        show = provider(portal, summary + "show").body();
        assertTrue(edit, !edit.contains(" checked>") && show.contains("<td>db1</td>") && !show.contains("Legend"));
    }

    /** An action other than OK, Apply or Go (a portal's Cancel) shows the customization page again. */
    @Test
    public void anotherActionShowsTheFormAgain() throws Exception
    {
        HttpClient portal = HttpClient.newBuilder().cookieHandler(new CookieManager())
            .followRedirects(HttpClient.Redirect.NEVER).build();
        assertEquals(204, provider(portal, "", "user", "PORTAL1", "password", "portal1").statusCode());
        // Each portlet gets its own instance name page4_p0 to page4_p4, so their customizations do
        // not mix.
        String[] portlets = { "Downtime_details", "Target_Configuration", "Top_25_Websites", "Target_Summary", "Metric_Details" };
        for (int i = 0; i < portlets.length; i++)
        {
            String at = "?portlet=" + portlets[i] + "&instance=page4_p" + i + "&pageURL=http://portal.example/page4&mode=edit";
            // CANCEL is none of OK, Apply or Go, so a 200 containing the title field is expected
            // instead of a redirect.
            HttpResponse<String> edit = provider(portal, at, "page4_p" + i + ".action", "CANCEL",
                                                 "targetShuttle:trailing:items", "db1;", "textInputPortletTitle", "Last week");
            assertTrue(edit.statusCode() + edit.body(), edit.statusCode() == 200 && edit.body().contains("name=\"textInputPortletTitle\""));
        }
    }

    /** The form's fields and its boxes of these names ticked, as a browser sends them: each its value, else "on". */
    static String[] ticked(String page, String[] boxes, String... fields)
    {
        // Copies the fields into a growable list, since List.of returns one that cannot be added
        // to.
        java.util.List<String> form = new java.util.ArrayList<String>(java.util.List.of(fields));
        for (String box : boxes)
        {
            // The value attribute is optional in the pattern; when it is absent group(1) is null
            // and the box is sent as "on", and a box whose name is not on the page fails the test.
            Matcher m = Pattern.compile("name=\"" + box + "\"( value=\"([^\"]*)\")?").matcher(page);
            assertTrue(box + ": " + page, m.find());
            form.add(box);
            form.add(m.group(1) != null ? m.group(2) : "on");
        }
        return form.toArray(new String[0]);
    }
}
