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

        String edit = submit(b, list, "userAdminForm", "event", "add").body();
        HttpResponse<String> r = submit(b, edit, "userForm", "event", "finish", "userName", "admin1", "userPassword", "secret1",
                                        "verifyPassword", "secret2", "emailAddress", "a1@example.com");
        assertTrue(r.body(), r.body().contains("Passwords do not match"));
        r = submit(b, edit, "userForm", "event", "finish", "userName", "admin1", "userPassword", "secret1",
                   "verifyPassword", "secret1", "emailAddress", "a1@example.com");
        assertTrue(r.body(), r.body().contains("a1@example.com"));
        list = follow(b, submit(b, r.body(), "userForm", "event", "finish")).body();

        r = submit(b, list, "userAdminForm", "event", "createLike", "userAdminTable:selected", row(list, "userAdminTable", "userName", "ADMIN1"));
        assertTrue(r.body(), r.body().contains("Create Administrator Like ADMIN1"));
        r = submit(b, r.body(), "userForm", "event", "finish", "userName", "admin2", "userPassword", "secret2",
                   "verifyPassword", "secret2");
        list = follow(b, submit(b, r.body(), "userForm", "event", "finish")).body();
        assertTrue(list, list.contains(">ADMIN1<") && list.contains(">ADMIN2<"));

        String admin1 = row(list, "userAdminTable", "userName", "ADMIN1");
        r = submit(b, list, "userAdminForm", "event", "edit", "userAdminTable:selected", admin1);
        r = submit(b, r.body(), "userForm", "event", "finish", "userPassword", "", "verifyPassword", "",
                   "emailAddress", "a1@example.org");
        list = follow(b, submit(b, r.body(), "userForm", "event", "finish")).body();
        r = submit(b, list, "userAdminForm", "event", "view", "userAdminTable:selected", admin1);
        assertTrue(r.body(), r.body().contains("a1@example.org"));
        try (Connection c = console.repository(); Statement s = c.createStatement())
        {
            ResultSet email = s.executeQuery("SELECT email_address FROM mgmt_notify_devices WHERE profile_name = 'ADMIN1'");
            assertTrue(email.next());
            assertEquals("a1@example.org", email.getString(1));
        }

        r = submit(b, list, "userAdminForm", "event", "delete", "userAdminTable:selected", row(list, "userAdminTable", "userName", "ADMIN2"));
        assertTrue(r.body(), r.body().contains("ADMIN2"));
        list = follow(b, submit(b, r.body(), "confirmForm", "event", "update")).body();
        assertTrue(list, list.contains(">ADMIN1<") && !list.contains(">ADMIN2<"));
        assertEquals("/em/console/logon", ConsoleServer.location(console.browser().signOn("admin2", "secret2")));

        ConsoleServer.Browser a1 = console.browser();
        assertEquals("/em/console/home", ConsoleServer.location(a1.signOn("admin1", "secret1")));
        a1.post("/console/license", "event", "IAgree");
        assertEquals("/em/console/pageError", ConsoleServer.location(a1.get("/console/admin/rep/userAdmin")));
    }

    /**
     * Roles: a role with no name is refused; ROLE1 (granted to OPER1 and OPER2) and ROLE2 (with
     * ROLE1) are created and viewed, ROLE1 is then granted to OPER2 alone, ROLE2 edited and deleted.
     */
    @Test
    public void roles() throws Exception
    {
        try (Connection c = console.repository(); Statement s = c.createStatement())
        {
            s.execute("INSERT INTO mgmt_created_users (user_name) VALUES ('OPER1'), ('OPER2')");
        }
        ConsoleServer.Browser b = console.signedOn();
        String list = b.get("/console/admin/rep/rolePrivsAdmin").body();
        HttpResponse<String> r = submit(b, list, "roleAdminForm", "event", "add");
        r = submit(b, r.body(), "roleForm", "event", "finish", "roleName", "", "roleDescription", "none");
        r = submit(b, r.body(), "roleForm", "event", "finish");
        assertTrue(r.body(), r.body().contains("Name must be not be left blank"));

        r = submit(b, list, "roleAdminForm", "event", "add");
        r = submit(b, r.body(), "roleForm", "event", "goto", "value", "6", "roleName", "role1", "roleDescription", "first");
        assertTrue(r.body(), r.body().contains("<option value=\"OPER1\">"));
        r = submit(b, r.body(), "roleForm", "event", "goto", "value", "7", "userShuttle:trailing:items", "OPER1;OPER2;");
        r = follow(b, submit(b, r.body(), "roleForm", "event", "finish"));
        r = submit(b, r.body(), "roleAdminForm", "event", "add");
        r = submit(b, r.body(), "roleForm", "event", "goto", "value", "2", "roleName", "role2", "roleDescription", "second");
        r = submit(b, r.body(), "roleForm", "event", "finish", "roleShuttle:trailing:items", "ROLE1;");
        list = follow(b, submit(b, r.body(), "roleForm", "event", "finish")).body();
        assertTrue(list, list.contains(">ROLE1<") && list.contains(">ROLE2<"));

        r = submit(b, list, "roleAdminForm", "event", "view", "roleAdminPrivsTable:selected", row(list, "roleAdminPrivsTable", "roleName", "ROLE1"));
        assertTrue(r.body(), r.body().contains("OPER1") && r.body().contains("OPER2"));
        r = submit(b, list, "roleAdminForm", "event", "assignUsers", "roleAdminPrivsTable:selected", row(list, "roleAdminPrivsTable", "roleName", "ROLE1"));
        list = follow(b, submit(b, r.body(), "roleForm", "event", "update", "userShuttle:trailing:items", "OPER2;")).body();
        r = submit(b, list, "roleAdminForm", "event", "edit", "roleAdminPrivsTable:selected", row(list, "roleAdminPrivsTable", "roleName", "ROLE2"));
        r = submit(b, r.body(), "roleForm", "event", "finish", "roleDescription", "the second");
        list = follow(b, submit(b, r.body(), "roleForm", "event", "finish")).body();
        assertTrue(list, list.contains("the second"));
        try (Connection c = console.repository(); Statement s = c.createStatement())
        {
            ResultSet g = s.executeQuery("SELECT grantee || ':' || granted_role FROM mgmt_role_grants ORDER BY 1");
            assertTrue(g.next());
            assertEquals("OPER2:ROLE1", g.getString(1));
            assertTrue(g.next());
            assertEquals("ROLE2:ROLE1", g.getString(1));
            assertFalse(g.next());
        }

        r = submit(b, list, "roleAdminForm", "event", "delete", "roleAdminPrivsTable:selected", row(list, "roleAdminPrivsTable", "roleName", "ROLE2"));
        assertTrue(r.body(), r.body().contains("delete Role ROLE2"));
        list = follow(b, submit(b, r.body(), "confirmForm", "event", "update")).body();
        assertTrue(list, list.contains(">ROLE1<") && !list.contains(">ROLE2<") && list.contains(">first<"));
    }

    /** The page a redirect goes to, as the browser follows it. */
    static HttpResponse<String> follow(ConsoleServer.Browser b, HttpResponse<String> r) throws Exception
    {
        return r.statusCode() == 302 ? b.get(ConsoleServer.location(r).substring("/em".length())) : r;
    }

    /**
     * Submits the form of the page as the browser does: its hidden and text fields as they are
     * (checked boxes included), then the fields given (name, value ...), which replace them.
     */
    static HttpResponse<String> submit(ConsoleServer.Browser b, String html, String form, String... fields) throws Exception
    {
        Matcher f = Pattern.compile("(?s)<form name=\"" + form + "\".*?</form>").matcher(html);
        assertTrue(html, f.find());
        java.util.Map<String, String> values = new java.util.LinkedHashMap<String, String>();
        Matcher in = Pattern.compile("<input ([^>]*)>").matcher(f.group());
        while (in.find())
        {
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(in.group(1));
            Matcher value = Pattern.compile("value=\"([^\"]*)\"").matcher(in.group(1));
            boolean box = in.group(1).contains("type=\"checkbox\"") || in.group(1).contains("type=\"radio\"");
            if (name.find() && (!box || in.group(1).contains(" checked")))
                values.put(name.group(1), value.find() ? value.group(1).replace("&amp;", "&").replace("&quot;", "\"") : "");
        }
        for (int i = 0; i < fields.length; i += 2)
            values.put(fields[i], fields[i + 1]);
        String[] pairs = new String[values.size() * 2];
        int i = 0;
        for (java.util.Map.Entry<String, String> e : values.entrySet())
        {
            pairs[i++] = e.getKey();
            pairs[i++] = e.getValue();
        }
        return b.post(action(html, form), pairs);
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
