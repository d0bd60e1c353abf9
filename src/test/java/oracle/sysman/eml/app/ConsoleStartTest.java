package oracle.sysman.eml.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.http.HttpResponse;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The web console as the README starts it (ConsoleServer): the first administrator signs on (a
 * wrong password is refused), is sent to the licence agreement, agrees, and gets the home page with
 * the repository's data (its targets' availability among them); a page of a pack that is not set up
 * goes to noLicense; the agents' genwallet servlet answers a query of the secure port. Each page
 * shows the console's tabs, its own marked, its locator and About, and the Setup and Preferences
 * buttons.
 */
public class ConsoleStartTest
{
    /**
     * A class rule, so the folder exists before start() creates the repository in it and is
     * removed only after stop() has run.
     */
    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    private static ConsoleServer console;

    @BeforeClass
    public static void start() throws Exception
    {
        // One console serves the whole class. The single test below relies on its own order of
        // steps, because the licence agreement is stored once per user in this repository.
        console = new ConsoleServer(tmp.newFolder("oradata"));
    }

    @AfterClass
    public static void stop() throws Exception
    {
        console.stop();
    }

    @Test
    public void signsOnAgreesAndShowsTheHomePage() throws Exception
    {
        ConsoleServer.Browser browser = console.browser();
        // Before signing on, every console page redirects to logon. Locations carry the /em
        // web-app prefix, which the browser's request paths leave out.
        HttpResponse<String> r = browser.get("/console/home");
        assertEquals("/em/console/logon", ConsoleServer.location(r));
        assertTrue(browser.get("/console/logon").body().contains("name=\"userPassword\""));

        // A refused password leaves the session signed off, so home still redirects to logon.
        r = browser.signOn("SYSMAN", "wrong");
        assertEquals("/em/console/logon", ConsoleServer.location(r));
        assertEquals("/em/console/logon", ConsoleServer.location(browser.get("/console/home")));

        r = browser.signOn("SYSMAN", ConsoleServer.SYSMAN_PASSWORD);
        assertEquals("/em/console/home", ConsoleServer.location(r));
        // Once signed on, home sends the user to the licence page until the IAgree event is
        // posted.
        assertEquals("/em/console/license", ConsoleServer.location(browser.get("/console/home")));
        assertTrue(browser.get("/console/license").body().contains("I Agree"));
        r = browser.post("/console/license", "event", "IAgree");
        assertEquals("/em/console/home", ConsoleServer.location(r));

        try (Connection c = console.repository(); Statement s = c.createStatement())
        {
            // The agreement is kept per user in mgmt_licenses as YES.
            ResultSet agreed = s.executeQuery("SELECT i_agree FROM mgmt_licenses WHERE username = 'SYSMAN'");
            assertTrue(agreed.next());
            assertEquals("YES", agreed.getString(1));
            // These rows are inserted after agreeing, and the next home request already shows
            // them. h1 counts as Up and db1 as Down. db1's single severity row counts as one
            // Critical and no Warning.
            s.execute("INSERT INTO mgmt_targets (target_guid, target_name, target_type, type_display_name) VALUES "
                      + "(X'01', 'h1', 'host', 'Host'), (X'02', 'db1', 'oracle_database', 'Database Instance')");
            s.execute("INSERT INTO mgmt_current_availability (target_guid, current_status) VALUES (X'01', 1), (X'02', 0)");
            s.execute("INSERT INTO mgmt_current_severity (target_guid, severity_code) VALUES (X'02', 25)");
        }
        String home = browser.get("/console/home").body();
        assertTrue(home, home.contains("<p id=\"targets\">"));
        // This is the target count in the targets paragraph: the two rows inserted above.
        assertTrue(home, home.contains(": 2</p>"));
        assertTrue(home, home.contains("<p id=\"AVAIL_DOWN\"><a href=\"/em/console/events$ctxType=targetsDown\">Down: 1</a>")
                   && home.contains("<p id=\"AVAIL_UP\">Up: 1</p>"));
        assertTrue(home, home.contains("Critical: 1"));
        assertTrue(home, home.contains("Warning: 0"));

        // The policy pages belong to a pack this new repository has not set up, so they redirect
        // to noLicense.
        assertEquals("/em/console/noLicense", ConsoleServer.location(browser.get("/console/ecm/policy")));
        assertTrue(browser.get("/console/noLicense").body().contains("Configuration Pack"));

        // A new browser that has not signed on: the genwallet servlet answers this query without a
        // session.
        assertEquals("-1", console.browser().get("/genwallet?reqstatus=query").body().trim());
        // These checks share the signed-on, agreed browser, so they run inside this one test
        // instead of each repeating the sign-on and agreement.
        tabsLeadToTheirPagesMarkedWithTheLocator(browser);
        pagesWithoutTheirTargetAnswerTheirOwnMessage(browser);
        errorPageShowsTheTabs(browser);
        locatorWithoutTabHasNoLeadingSeparator(browser);
        mobileAboutOpens(browser);
        setupAndPreferencesButtonsOpenTheirPagesMarked(browser);
    }

    /** A page reached without its target answers its own message, the navigation without the tabs. */
    private static void pagesWithoutTheirTargetAnswerTheirOwnMessage(ConsoleServer.Browser browser) throws Exception
    {
        // Even without its target the page answers 200. The tabs div is there but holds no tab.
        HttpResponse<String> r = browser.get("/console/monitoring/metricDetail$metric=Load$metricColumn=cpuUtil$timePeriod=byDay");
        assertEquals(r.body(), 200, r.statusCode());
        assertTrue(r.body(), r.body().contains("Error getting the data for target null")
                   && nav(r.body()).contains("<div id=\"tabs\"><b></b></div>"));
    }

    /** A page handler's error page (a target's home without its type) shows the tabs. */
    private static void errorPageShowsTheTabs(ConsoleServer.Browser browser) throws Exception
    {
        // A target's home without its type gives the handler's error page, which still carries the
        // global navigation.
        String page = browser.get("/console/target/homepage$target=ghostHost").body();
        assertTrue(page, page.contains("The target name and type are required")
                   && nav(page).contains("<a href=\"/em/console/targets\">Targets</a>"));
    }

    /** The locator of a page under no tab starts with its first bread crumb. */
    private static void locatorWithoutTabHasNoLeadingSeparator(ConsoleServer.Browser browser) throws Exception
    {
        // setCredentials belongs to no tab, so the locator's bold tab element is empty and the
        // first bread crumb follows it directly.
        String page = nav(browser.get("/console/pref/setCredentials").body());
        assertTrue(page, page.contains("<div id=\"location\"><b></b><a href=\"/em/console/pref/prefCredentials\">"
                                       + "Preferred Credentials</a> &gt; "));
    }

    /** The mobile console's About page (em2go/aboutApplication) shows the product with the logo. */
    private static void mobileAboutOpens(ConsoleServer.Browser browser) throws Exception
    {
        String about = browser.getMobile("/console/em2go/aboutApplication").body();
        assertTrue(about, about.contains("<p id=\"version\">10.2.0.1.0</p>") && about.contains("alt=\"Oracle\""));
    }

    /** Setup and Preferences on each desktop page, each marked on its page; Setup lists the Setup pages. */
    private static void setupAndPreferencesButtonsOpenTheirPagesMarked(ConsoleServer.Browser browser) throws Exception
    {
        String setup = "<a href=\"/em/console/admin/rep/main\">", prefs = "<a href=\"/em/console/pref/userPreferences\">";
        String home = nav(browser.get("/console/home").body());
        assertTrue(home, home.contains(setup + "Setup</a>") && home.contains(prefs + "Preferences</a>"));
        String page = browser.get("/console/admin/rep/main").body();
        assertTrue(page, page.contains(setup + "<b>Overview</b></a><a href=\"/em/console/admin/rep/userAdmin\">Administrators</a>")
                   && nav(page).contains(setup + "<b>Setup</b></a>") && nav(page).contains(prefs + "Preferences</a>"));
        page = nav(browser.get("/console/pref/userPreferences").body());
        assertTrue(page, page.contains(prefs + "<b>Preferences</b></a>") && page.contains(setup + "Setup</a>"));
    }

    /**
     * Each desktop page shows the tabs the console registers, its own marked, and its locator back
     * to its tab; Management System's sub tab leads to Agents; About shows the product (on the mobile
     * console with its logo, and no tabs there).
     */
    private static void tabsLeadToTheirPagesMarkedWithTheLocator(ConsoleServer.Browser browser) throws Exception
    {
        String home = nav(browser.get("/console/home").body());
        assertTrue(home, home.contains("<a href=\"/em/console/home\"><b>Home</b></a>"));
        String[][] tabs = { { "Targets", "/targets" }, { "Tasks", "/functions" },
                            { "Alerts", "/events$ctxType=targetsDown" }, { "Jobs", "/jobs/jobsTable" },
                            { "Management System", "/health/healthHome" } };
        for (String[] tab : tabs)
        {
            String link = "<a href=\"/em/console" + tab[1] + "\">";
            assertTrue(home, home.contains(link + tab[0] + "</a>"));
            String page = nav(browser.get("/console" + tab[1]).body());
            int marked = page.indexOf(link + "<b>" + tab[0] + "</b></a>");
            // The marked link lies inside the nav, so it is past index 0. The same link unmarked
            // must come after it: that is the locator leading back to the tab.
            assertTrue(page, marked > 0 && page.indexOf(link + tab[0] + "</a>", marked) > marked);
            for (String[] other : tabs)
                assertEquals(page, other == tab, page.contains("/em/console" + other[1] + "\"><b>"));
        }
        // Agents is a sub tab of Management System. Its page marks both of them, and its locator
        // leads back to Management System.
        String agents = "<a href=\"/em/console/admin/rep/emdList\">";
        assertTrue(nav(browser.get("/console/health/healthHome").body()).contains(agents + "Agents</a>"));
        String page = nav(browser.get("/console/admin/rep/emdList").body());
        int marked = page.indexOf("<a href=\"/em/console/health/healthHome\"><b>Management System</b></a>");
        assertTrue(page, marked > 0 && page.contains(agents + "<b>Agents</b></a>")
                   && page.indexOf("<a href=\"/em/console/health/healthHome\">Management System</a>") > marked);

        // nav() cuts the navigation at its About link, so About has to end it.
        assertTrue(home, home.endsWith("<a href=\"/em/console/aboutApplication\">About</a>"));
        String about = browser.get("/console/aboutApplication").body();
        assertTrue(about, about.contains("<p id=\"version\">10.2.0.1.0</p>") && about.contains("<li>9.2.0.4</li>")
                   && !about.contains("alt=\"Oracle\""));
        // The mobile console shows the same About page with the logo and without globalNav.
        String mobile = browser.getMobile("/console/aboutApplication").body();
        assertTrue(mobile, mobile.contains("<p id=\"version\">10.2.0.1.0</p>") && mobile.contains("alt=\"Oracle\"")
                   && !mobile.contains("globalNav"));
        assertTrue(!browser.getMobile("/console/home").body().contains("globalNav"));
    }

    /** The navigation of a page: from its start to its About link. */
    private static String nav(String page)
    {
        int start = page.indexOf("<div id=\"globalNav\">");
        assertTrue(page, start >= 0);
        // 9 is the length of "About</a>", so the returned text ends just after the link.
        return page.substring(start, page.indexOf("About</a>", start) + 9);
    }
}
