/*
 * Runs EMLoginServlet against fake servlet objects built from maps, with the repository in an
 * in-memory H2 database. The proxy helper turns each map into an interface: getters return the
 * map's entries, while setters, redirects and cookies write into it. The test then reads back the
 * session attributes, the redirect target and the cookie after each call. One session map is
 * passed to successive requests, and that is what carries the saved URL and the logged-on user
 * from one step to the next.
 */
package oracle.sysman.emSDK.sec.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;

import org.junit.Test;

/**
 * The console's logon: a request without a logged-on user goes to the logon page (its URL kept
 * in the session); the posted user name and password are checked by the login assistants of
 * MGMT_LOGIN_ASSISTANTS (the repository's, on the console's repository script; its connection here
 * knows one password), then the user is kept in the session, gets the console's cookie and goes on.
 */
public class EMLoginServletTest
{
    /**
     * MODE=Oracle accepts the script's Oracle syntax, and NON_KEYWORDS lets KEY and VALUE be used
     * as names. DB_CLOSE_DELAY=-1 keeps the in-memory database while no connection is open, so the
     * tables the script creates survive until the servlet connects.
     */
    private static final String DB = "jdbc:h2:mem:emlogin;MODE=Oracle;DB_CLOSE_DELAY=-1;NON_KEYWORDS=KEY,VALUE";

    /**
     * A call is looked up under its method name plus a colon and its first argument, then under
     * the bare name; getHeader("User-Agent"), for example, is looked up under
     * getHeader:User-Agent. A missing key gives null, which fails for a method returning a
     * primitive. setAttribute and removeAttribute write to the getAttribute entry so that later
     * reads see them.
     */
    private static Object proxy(Class type, final Map answers)
    {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class[] { type }, (p, m, a) -> {
            // A no-argument call may come with a null or an empty array; both are looked up by the
            // bare name.
            String key = m.getName() + (a == null || a.length == 0 ? "" : ":" + a[0]);
            if (m.getName().equals("setAttribute"))
                answers.put("getAttribute:" + a[0], a[1]);
            else if (m.getName().equals("removeAttribute"))
                answers.remove("getAttribute:" + a[0]);
            else if (m.getName().equals("sendRedirect"))
                answers.put("redirect", a[0]);
            else if (m.getName().equals("addCookie"))
                answers.put("cookie", a[0]);
            else if (m.getName().equals("encodeRedirectURL"))
                return a[0];
            // Recording calls end here too; for void methods the returned value is ignored.
            return answers.containsKey(key) ? answers.get(key) : answers.get(m.getName());
        });
    }

    /**
     * Every request of a test shares the session map passed in, so attributes set during one call
     * are read by the next. Parameters come as name and value pairs; an odd count throws
     * ArrayIndexOutOfBoundsException at the last name.
     */
    private static HttpServletRequest request(Map session, String method, String... params)
    {
        Map req = new HashMap();
        req.put("getSession", proxy(HttpSession.class, session));
        req.put("getMethod", method);
        req.put("getRequestURL", new StringBuffer("http://console.example:7777/em/console/database/instance"));
        req.put("getRequestURI", "/em/console/database/instance");
        req.put("getContextPath", "/em");
        req.put("getHeader:User-Agent", "Mozilla/4.0 (compatible; MSIE 6.0)");
        Map values = new HashMap();
        for (int i = 0; i < params.length; i += 2)
        {
            req.put("getParameter:" + params[i], params[i + 1]);
            values.put(params[i], params[i + 1]);
        }
        // The enumeration is made once per request object, so it can be walked only once.
        req.put("getParameterNames", Collections.enumeration(values.keySet()));
        return (HttpServletRequest)proxy(HttpServletRequest.class, req);
    }

    @Test
    public void logsTheUserOn() throws Exception
    {
        try (Connection c = DriverManager.getConnection(DB); Statement s = c.createStatement())
        {
            // Creates the repository's tables from the script on the classpath.
            s.execute("RUNSCRIPT FROM 'classpath:/oracle/sysman/emdrep/sql/repository.sql'");
        }
        ConnectionService repository = new ConnectionService()
        {
            public Connection getPrivateConnection() throws SQLException
            {
                return DriverManager.getConnection(DB);
            }

            public void validateCredential(String user, String password) throws SQLException
            {
                // Only sysman, in any case, with welcome1 passes. Anything else fails the way
                // Oracle reports a failed logon, with SQLState 72000 and error code 1017.
                if (!"sysman".equalsIgnoreCase(user) || !"welcome1".equals(password))
                    throw new SQLException("ORA-01017: invalid username/password; logon denied", "72000", 1017);
            }
        };
        Map ctx = new HashMap();
        // Servlet context attributes are keyed by the service's class name.
        ctx.put("getAttribute:" + ConfigManager.class.getName(), new ConfigManager());
        ctx.put("getAttribute:" + ConnectionService.class.getName(), repository);
        ctx.put("getAttribute:oracle.sysman.emSDK.svlt.ConsoleServletPath", "/em/console");
        Map cfg = new HashMap();
        cfg.put("getServletContext", proxy(ServletContext.class, ctx));
        EMLoginServlet servlet = new EMLoginServlet();
        servlet.init((ServletConfig)proxy(ServletConfig.class, cfg));

        Map session = new HashMap();
        Map resp = new HashMap();
        // A GET with nothing in the session logs no one on. login returns null, redirects to the
        // logon page and keeps the full request URL in the session under EM_redirectURL.
        assertNull(servlet.login(request(session, "GET"), (HttpServletResponse)proxy(HttpServletResponse.class, resp)));
        assertEquals("/em/console/logon", resp.get("redirect"));
        assertEquals("http://console.example:7777/em/console/database/instance", session.get("getAttribute:EM_redirectURL"));

        // Clearing the response map keeps the earlier redirect from satisfying the next assertion.
        resp.clear();
        // A wrong password sends the user back to the logon page with the error text in the
        // session.
        servlet.doPost(request(session, "POST", "userName", "sysman", "userPassword", "wrong"),
                       (HttpServletResponse)proxy(HttpServletResponse.class, resp));
        assertEquals("/em/console/logon", resp.get("redirect"));
        assertEquals("Invalid user name or password.", session.get("getAttribute:" + EMLoginServlet.INTRO_STR_ATTRIBUTE));

        resp.clear();
        // The right password redirects to the URL saved by the first GET. The user name is stored
        // upper-cased as SYSMAN, and the privilege flag is TRUE.
        servlet.doPost(request(session, "POST", "userName", "sysman", "userPassword", "welcome1"),
                       (HttpServletResponse)proxy(HttpServletResponse.class, resp));
        assertEquals("http://console.example:7777/em/console/database/instance", resp.get("redirect"));
        assertEquals("SYSMAN", session.get("getAttribute:" + EMLoginAdapter.LOGON_USER_PROP));
        assertEquals(Boolean.TRUE, session.get("getAttribute:" + EMLoginAdapter.USER_PRIV_PROP));
        assertEquals(EMBaseLoginAdapterImpl.AUTH_COOKIE, ((Cookie)resp.get("cookie")).getName());
        // With the user now in the session, a later GET returns its name.
        assertEquals("SYSMAN", servlet.login(request(session, "GET"), (HttpServletResponse)proxy(HttpServletResponse.class, resp)));
    }

    /** Logoff removes the console's cookie on the path it was set with, the context path. */
    @Test
    public void logoffRemovesTheCookieOfTheContextPath() throws Exception
    {
        // No repository is put in the context: logoff gets by with the configuration and the
        // console path.
        Map ctx = new HashMap();
        ctx.put("getAttribute:" + ConfigManager.class.getName(), new ConfigManager());
        ctx.put("getAttribute:oracle.sysman.emSDK.svlt.ConsoleServletPath", "/em/console");
        Map cfg = new HashMap();
        cfg.put("getServletContext", proxy(ServletContext.class, ctx));
        EMLoginServlet servlet = new EMLoginServlet();
        servlet.init((ServletConfig)proxy(ServletConfig.class, cfg));

        Map resp = new HashMap();
        // The session is empty, so logoff needs no logged-on user.
        servlet.logoff(request(new HashMap(), "GET"), (HttpServletResponse)proxy(HttpServletResponse.class, resp));
        Cookie cookie = (Cookie)resp.get("cookie");
        assertEquals(EMBaseLoginAdapterImpl.AUTH_COOKIE, cookie.getName());
        assertEquals("/em", cookie.getPath());
        // A max age of 0 makes the browser delete the cookie. It replaces the logon cookie only
        // because the path is the same context path, /em.
        assertEquals(0, cookie.getMaxAge());
        assertEquals("/em/console/logon", resp.get("redirect"));
    }

    /** A redirect URL given without its leading slash is still a path of the console's host. */
    @Test
    public void aRedirectWithoutLeadingSlashStaysOnTheHost() throws Exception
    {
        // A database of its own keeps this test from depending on whatever the first test leaves
        // in emlogin.
        final String db = "jdbc:h2:mem:emlogin2;MODE=Oracle;DB_CLOSE_DELAY=-1;NON_KEYWORDS=KEY,VALUE";
        try (Connection c = DriverManager.getConnection(db); Statement s = c.createStatement())
        {
            s.execute("RUNSCRIPT FROM 'classpath:/oracle/sysman/emdrep/sql/repository.sql'");
        }
        ConnectionService repository = new ConnectionService()
        {
            public Connection getPrivateConnection() throws SQLException
            {
                return DriverManager.getConnection(db);
            }

            // Accepts every user and password, since only the redirect is under test.
            public void validateCredential(String user, String password) throws SQLException
            {
            }
        };
        Map ctx = new HashMap();
        ctx.put("getAttribute:" + ConfigManager.class.getName(), new ConfigManager());
        ctx.put("getAttribute:" + ConnectionService.class.getName(), repository);
        ctx.put("getAttribute:oracle.sysman.emSDK.svlt.ConsoleServletPath", "/em/console");
        Map cfg = new HashMap();
        cfg.put("getServletContext", proxy(ServletContext.class, ctx));
        EMLoginServlet servlet = new EMLoginServlet();
        servlet.init((ServletConfig)proxy(ServletConfig.class, cfg));

        Map resp = new HashMap();
        // The posted redirectURL lacks its leading slash. The servlet must still put it under the
        // request's host and port 7777, turning em/console/jobs into the path /em/console/jobs.
        servlet.doPost(request(new HashMap(), "POST", "userName", "sysman", "userPassword", "welcome1",
                               "redirectURL", "em/console/jobs"),
                       (HttpServletResponse)proxy(HttpServletResponse.class, resp));
        assertEquals("http://console.example:7777/em/console/jobs", resp.get("redirect"));
    }
}
