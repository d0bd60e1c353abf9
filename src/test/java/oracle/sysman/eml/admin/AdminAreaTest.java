package oracle.sysman.eml.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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
 * The administration area in the console as the README starts it (ConsoleServer): SYSMAN, the
 * super administrator, works through the Setup pages from their own links and forms (a form's
 * buttons send what the page's script sends: event and value); each test puts its own input.
 */
public class AdminAreaTest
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

    /**
     * Administrators: a mismatched password is refused; ADMIN1 is created (with an e-mail
     * address) and ADMIN2 like him, viewed, edited, ADMIN2 deleted; ADMIN1 signs on with his
     * password and, a plain administrator, gets pageError on the administrators' page.
     */
    @Test
    public void administrators() throws Exception
    {
        ConsoleServer.Browser b = console.signedOn();
        String list = b.get("/console/admin/rep/userAdmin").body();
        assertTrue(list, list.contains(">SYSMAN<"));
        String users = action(list, "userAdminForm");

        HttpResponse<String> r = b.post(users, "event", "add");
        String edit = action(r.body(), "userForm");
        r = b.post(edit, "event", "finish", "userName", "admin1", "userPassword", "secret1", "verifyPassword", "secret2",
                   "emailAddress", "a1@example.com");
        assertTrue(r.body(), r.body().contains("Passwords do not match"));
        r = b.post(edit, "event", "finish", "userName", "admin1", "userPassword", "secret1", "verifyPassword", "secret1",
                   "emailAddress", "a1@example.com");
        assertTrue(r.body(), r.body().contains("a1@example.com"));
        r = b.post(action(r.body(), "userForm"), "event", "finish");
        assertEquals("/em/console/admin/rep/userAdmin", ConsoleServer.location(r));

        list = b.get("/console/admin/rep/userAdmin").body();
        r = b.post(users, "event", "createLike", "userAdminTable:selected", row(list, "userAdminTable", "userName", "ADMIN1"),
                   "userAdminTable:userName:" + row(list, "userAdminTable", "userName", "ADMIN1"), "ADMIN1");
        assertTrue(r.body(), r.body().contains("Create Administrator Like ADMIN1"));
        r = b.post(action(r.body(), "userForm"), "event", "finish", "userName", "admin2", "userPassword", "secret2",
                   "verifyPassword", "secret2", "emailAddress", "");
        r = b.post(action(r.body(), "userForm"), "event", "finish");
        assertEquals("/em/console/admin/rep/userAdmin", ConsoleServer.location(r));

        list = b.get("/console/admin/rep/userAdmin").body();
        String admin1 = row(list, "userAdminTable", "userName", "ADMIN1");
        r = b.post(users, "event", "edit", "userAdminTable:selected", admin1, "userAdminTable:userName:" + admin1, "ADMIN1");
        r = b.post(action(r.body(), "userForm"), "event", "finish", "userPassword", "", "verifyPassword", "",
                   "emailAddress", "a1@example.org");
        r = b.post(action(r.body(), "userForm"), "event", "finish");
        assertEquals("/em/console/admin/rep/userAdmin", ConsoleServer.location(r));
        r = b.post(users, "event", "view", "userAdminTable:selected", admin1, "userAdminTable:userName:" + admin1, "ADMIN1");
        assertTrue(r.body(), r.body().contains("a1@example.org"));
        try (Connection c = console.repository(); Statement s = c.createStatement())
        {
            ResultSet email = s.executeQuery("SELECT email_address FROM mgmt_notify_devices WHERE profile_name = 'ADMIN1'");
            assertTrue(email.next());
            assertEquals("a1@example.org", email.getString(1));
        }

        String admin2 = row(list, "userAdminTable", "userName", "ADMIN2");
        r = b.post(users, "event", "delete", "userAdminTable:selected", admin2, "userAdminTable:userName:" + admin2, "ADMIN2");
        assertTrue(r.body(), r.body().contains("ADMIN2"));
        r = b.post(action(r.body(), "confirmForm"), "event", "update");
        assertEquals("/em/console/admin/rep/userAdmin", ConsoleServer.location(r));
        list = b.get("/console/admin/rep/userAdmin").body();
        assertTrue(list, list.contains(">ADMIN1<") && !list.contains(">ADMIN2<"));
        assertEquals("/em/console/logon", ConsoleServer.location(console.browser().signOn("admin2", "secret2")));

        ConsoleServer.Browser a1 = console.browser();
        assertEquals("/em/console/home", ConsoleServer.location(a1.signOn("admin1", "secret1")));
        a1.post("/console/license", "event", "IAgree");
        assertEquals("/em/console/pageError", ConsoleServer.location(a1.get("/console/admin/rep/userAdmin")));
    }

    /** The path (under /em) the form of the page posts to. */
    static String action(String html, String form)
    {
        Matcher m = Pattern.compile("<form name=\"" + form + "\"[^>]* action=\"/em([^\"]*)\"").matcher(html);
        assertTrue(html, m.find());
        return m.group(1).replace("&amp;", "&");
    }

    /** The row index of the table's row whose field (a hidden value) is the value. */
    static String row(String html, String table, String field, String value)
    {
        Matcher m = Pattern.compile("name=\"" + table + ":" + field + ":(\\d+)\" value=\"" + Pattern.quote(value) + "\"")
            .matcher(html);
        assertTrue(html, m.find());
        return m.group(1);
    }
}
