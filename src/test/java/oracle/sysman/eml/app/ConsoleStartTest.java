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
 * goes to noLicense; the agents' genwallet servlet answers a query of the secure port.
 */
public class ConsoleStartTest
{
    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    private static ConsoleServer console;

    @BeforeClass
    public static void start() throws Exception
    {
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
        HttpResponse<String> r = browser.get("/console/home");
        assertEquals("/em/console/logon", ConsoleServer.location(r));
        assertTrue(browser.get("/console/logon").body().contains("name=\"userPassword\""));

        r = browser.signOn("SYSMAN", "wrong");
        assertEquals("/em/console/logon", ConsoleServer.location(r));
        assertEquals("/em/console/logon", ConsoleServer.location(browser.get("/console/home")));

        r = browser.signOn("SYSMAN", ConsoleServer.SYSMAN_PASSWORD);
        assertEquals("/em/console/home", ConsoleServer.location(r));
        assertEquals("/em/console/license", ConsoleServer.location(browser.get("/console/home")));
        assertTrue(browser.get("/console/license").body().contains("I Agree"));
        r = browser.post("/console/license", "event", "IAgree");
        assertEquals("/em/console/home", ConsoleServer.location(r));

        try (Connection c = console.repository(); Statement s = c.createStatement())
        {
            ResultSet agreed = s.executeQuery("SELECT i_agree FROM mgmt_licenses WHERE username = 'SYSMAN'");
            assertTrue(agreed.next());
            assertEquals("YES", agreed.getString(1));
            s.execute("INSERT INTO mgmt_targets (target_guid, target_name, target_type, type_display_name) VALUES "
                      + "(X'01', 'h1', 'host', 'Host'), (X'02', 'db1', 'oracle_database', 'Database Instance')");
            s.execute("INSERT INTO mgmt_current_availability (target_guid, current_status) VALUES (X'01', 1), (X'02', 0)");
            s.execute("INSERT INTO mgmt_current_severity (target_guid, severity_code) VALUES (X'02', 25)");
        }
        String home = browser.get("/console/home").body();
        assertTrue(home, home.contains("<p id=\"targets\">"));
        assertTrue(home, home.contains(": 2</p>"));
        assertTrue(home, home.contains("<p id=\"AVAIL_DOWN\"><a href=\"/em/console/events$ctxType=targetsDown\">Down: 1</a>")
                   && home.contains("<p id=\"AVAIL_UP\">Up: 1</p>"));
        assertTrue(home, home.contains("Critical: 1"));
        assertTrue(home, home.contains("Warning: 0"));

        assertEquals("/em/console/noLicense", ConsoleServer.location(browser.get("/console/ecm/policy")));
        assertTrue(browser.get("/console/noLicense").body().contains("Configuration Pack"));

        assertEquals("-1", console.browser().get("/genwallet?reqstatus=query").body().trim());
    }
}
