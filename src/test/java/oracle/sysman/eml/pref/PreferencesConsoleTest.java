package oracle.sysman.eml.pref;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.http.HttpResponse;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.sysman.eml.app.ConsoleServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The console's preferences (issue 21) as a user goes through them, in the console started as the
 * README starts it: General (e-mail addresses), the notification schedule.
 */
public class PreferencesConsoleTest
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

    /** The e-mail addresses, then a schedule: a batch fill-in without days is refused, an address not the user's is added. */
    @Test
    public void generalAndSchedule() throws Exception
    {
        ConsoleServer.Browser b = console.signedOn();
        String page = get(b, "/console/pref/userPreferences");
        assertTrue(page, page.contains("id=\"userName\">SYSMAN"));
        page = submit(b, page, "event", "update", "emailAddresses:length", "1",
                      "emailAddresses:emailAddr:0", "dba@example.com ops@example.com", "emailAddresses:format:0", "1");
        assertTrue(page, page.contains("value=\"dba@example.com\"") && page.contains("value=\"ops@example.com\""));
        assertEquals("dba@example.com:5 ops@example.com:5 ", rows("SELECT email_address || ':' || type FROM mgmt_notify_devices "
                                                                 + "WHERE profile_name = 'SYSMAN' ORDER BY 1"));

        page = get(b, link(page, "Schedule"));
        assertTrue(page, page.contains("not defined"));
        page = submit(b, page, "event", "edit");
        page = submit(b, page, "event", "continue", "duration", "2");
        page = submit(b, page, "event", "batchFillin", "batchEmail", "dba@example.com");
        assertTrue(page, page.contains("No days were selected"));
        page = submit(b, page, "event", "batchFillin", "batchEmail", "dba@example.com", "day0", "1", "day4", "16", "week0", "1");
        assertTrue(page, page.contains("name=\"scheduleTable:lovFri:16\" type=\"text\" value=\"dba@example.com\""));
        page = submit(b, page, "event", "finish", "scheduleTable:lovSun:23", "pager@example.com");
        assertTrue(page, page.contains("pager@example.com") && page.contains("Sunday 11:00 pm"));
        page = submit(b, page, "event", "continue", "format", "short");
        assertTrue(page, page.contains("2 Weeks"));
        assertEquals("dba@example.com:10:16 pager@example.com:168:1 ",
                     rows("SELECT device_name || ':' || INSTR(schedule, 'Y') || ':' || (LENGTH(schedule) - LENGTH(REPLACE(schedule, 'Y'))) "
                          + "FROM mgmt_notify_device_schedules WHERE schedule_owner = 'SYSMAN' ORDER BY 1"));
    }

    /** The folder of the last page asked for, which the relative destinations of its forms start from. */
    private static String s_folder;

    /** GET of a page under the web app, e.g. "/console/pref/schedule". */
    static String get(ConsoleServer.Browser b, String path) throws Exception
    {
        HttpResponse<String> r = b.get(path);
        assertEquals(r.body(), 200, r.statusCode());
        s_folder = path.substring(0, path.replaceAll("\\$.*", "").lastIndexOf('/') + 1);
        return r.body().replace("&amp;", "&");
    }

    /** The rows of a query, each followed by a blank. */
    static String rows(String sql) throws Exception
    {
        StringBuilder s = new StringBuilder();
        try (Connection c = console.repository(); Statement st = c.createStatement(); ResultSet r = st.executeQuery(sql))
        {
            while (r.next())
                s.append(r.getString(1)).append(' ');
        }
        return s.toString();
    }

    /** The destination of the page's link of this text. */
    static String link(String page, String text)
    {
        Matcher m = Pattern.compile("<a href=\"/em([^\"]*)\"[^>]*>" + Pattern.quote(text) + "</a>").matcher(page);
        assertTrue(text + " in " + page, m.find());
        return m.group(1).replace("&amp;", "&");
    }

    /**
     * Submits the page's form as a browser does: its fields (text, hidden, checked boxes and radio
     * buttons, selected options), each of the given names replaced by the given value.
     */
    static String submit(ConsoleServer.Browser b, String page, String... values) throws Exception
    {
        Matcher f = Pattern.compile("<form[^>]*action=\"([^\"]*)\"[^>]*>(.*?)</form>", Pattern.DOTALL).matcher(page);
        assertTrue(page, f.find());
        List<String> form = new ArrayList<String>();
        Matcher i = Pattern.compile("<input([^>]*)>").matcher(f.group(2));
        while (i.find())
        {
            String name = attr(i.group(1), "name");
            if (name != null && (!i.group(1).matches(".*type=\"(checkbox|radio)\".*") || i.group(1).contains(" checked")))
            {
                form.add(name);
                form.add(attr(i.group(1), "value") == null ? "" : attr(i.group(1), "value"));
            }
        }
        Matcher s = Pattern.compile("<select[^>]*name=\"([^\"]*)\"[^>]*>(.*?)</select>", Pattern.DOTALL).matcher(f.group(2));
        while (s.find())
        {
            Matcher o = Pattern.compile("<option value=\"([^\"]*)\"( selected)?").matcher(s.group(2));
            String first = null, selected = null;
            while (o.find())
            {
                first = first == null ? o.group(1) : first;
                selected = o.group(2) != null ? o.group(1) : selected;
            }
            form.add(s.group(1));
            form.add(selected != null ? selected : first);
        }
        for (int v = 0; v < values.length; v += 2)
        {
            for (int k = form.size() - 2; k >= 0; k -= 2)
                if (form.get(k).equals(values[v]))
                {
                    form.remove(k + 1);
                    form.remove(k);
                }
            form.add(values[v]);
            form.add(values[v + 1]);
        }
        String action = f.group(1).replace("&amp;", "&");
        String path = action.startsWith("/em/") ? action.substring(3) : s_folder + action;
        HttpResponse<String> r = b.post(path, form.toArray(new String[0]));
        assertEquals(r.body(), 200, r.statusCode());
        return r.body().replace("&amp;", "&");
    }

    private static String attr(String tag, String name)
    {
        Matcher m = Pattern.compile("\\b" + name + "=\"([^\"]*)\"").matcher(tag);
        return m.find() ? m.group(1).replace("&amp;", "&") : null;
    }
}
