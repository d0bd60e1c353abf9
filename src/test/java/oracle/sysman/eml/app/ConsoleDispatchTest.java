/*
 * Runs the Console servlet in-process against hand-made proxies for the context, session, request
 * and response, each backed by a map or by fixed answers. Dispatch is observed through two fields:
 * the URL passed to sendRedirect, and the name:path recorded by whichever Recorder ran.
 * startConsole builds a temporary ORACLE_HOME holding a logging file and a licensing file that
 * ties database/perf to diag_pack. It then places ConfigManager, LicenseManager and a
 * PageHandlerManager in the context attributes and initializes EMLoginServlet, then Console, on
 * the same config. Each get() clears the observed fields and the request attributes, while session
 * attributes persist from one step to the next.
 */
package oracle.sysman.eml.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.evermind.server.http.HttpApplication;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.license.LicenseManager;
import oracle.sysman.emSDK.sec.auth.EMLoginServlet;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageHandlerManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The console servlet's dispatch rules in the enterprise console: a request without a signed on
 * user goes to the logon page; a user who has not accepted the licence agreement to the licence
 * page; a page of a pack that is not set up to the no-licence page; else the page handler
 * registered for the longest prefix of the path handles it.
 */
public class ConsoleDispatchTest
{
    /**
     * Serves both as ORACLE_HOME and as the root that getRealPath resolves against.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final Map<String, Object> contextAttributes = new HashMap<String, Object>();
    private final Map<String, Object> sessionAttributes = new HashMap<String, Object>();
    private final Map<String, Object> requestAttributes = new HashMap<String, Object>();
    /**
     * Target of the last sendRedirect; null when the request was not redirected.
     */
    private String redirect;
    /**
     * name:path of the last handler that ran; null when none ran.
     */
    private String handled;
    /**
     * The ORACLE_HOME system property as it was before the test, put back by restore().
     */
    private String oracleHome;
    private Console console;

    /** A page handler that records the path it handled. */
    private class Recorder extends PageHandler
    {
        private final String name;

        Recorder(String name)
        {
            this.name = name;
        }

        public PageForward handleRequest(String path, Map properties, Map queryParams, ServletContext ctx,
                                         HttpServletRequest req, HttpServletResponse resp)
        {
            // The path arrives without the leading slash of the path info, e.g. "/database/perf"
            // is recorded as "database:database/perf".
            handled = name + ":" + path;
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, java.lang.reflect.InvocationHandler h)
    {
        return (T)Proxy.newProxyInstance(type.getClassLoader(), new Class[] { type }, h);
    }

    /**
     * One attribute store serves the context, session and request proxies. getAttribute reads,
     * setAttribute and removeAttribute write, and getAttributeNames enumerates the live key set.
     * Any other method answers null.
     */
    private static Object attributes(Map<String, Object> map, String method, Object[] a)
    {
        if (method.equals("getAttribute"))
            return map.get(a[0]);
        if (method.equals("setAttribute"))
            map.put((String)a[0], a[1]);
        else if (method.equals("removeAttribute"))
            map.remove(a[0]);
        else if (method.equals("getAttributeNames"))
            return Collections.enumeration(map.keySet());
        return null;
    }

    private final ServletContext context = proxy(HttpApplication.class, (p, m, a) -> {
        switch (m.getName())
        {
        case "getContextPath": return "/em";
        case "getRealPath": return new File(tmp.getRoot(), (String)a[0]).getPath();
        default: return attributes(contextAttributes, m.getName(), a);
        }
    });

    /**
     * A single session for every request of a test, so sign-on and licence state placed in
     * sessionAttributes carries across get() calls.
     */
    private final HttpSession session = proxy(HttpSession.class, (p, m, a) -> {
        switch (m.getName())
        {
        case "getServletContext": return context;
        case "getId": return "session1";
        default: return attributes(sessionAttributes, m.getName(), a);
        }
    });

    /**
     * Builds a GET for /em/console plus pathInfo, e.g. "/database/perf" gives the URI
     * "/em/console/database/perf". Clearing requestAttributes here gives each request an empty
     * attribute set.
     */
    private HttpServletRequest request(final String pathInfo)
    {
        requestAttributes.clear();
        return proxy(HttpServletRequest.class, (p, m, a) -> {
            switch (m.getName())
            {
            case "getSession": return session;
            case "getPathInfo": return pathInfo;
            case "getServletPath": return "/console";
            case "getContextPath": return "/em";
            case "getRequestURL": return new StringBuffer("http://localhost/em/console" + pathInfo);
            case "getRequestURI": return "/em/console" + pathInfo;
            case "getMethod": return "GET";
            case "getParameterNames": return Collections.emptyEnumeration();
            case "isSecure": return Boolean.FALSE;
            case "getServerPort": return Integer.valueOf(80);
            default: return attributes(requestAttributes, m.getName(), a);
            }
        });
    }

    /**
     * URLs are returned unencoded, so redirect holds the plain path, e.g. /em/console/logon.
     * isCommitted and containsHeader answer false, and other methods answer null.
     */
    private final HttpServletResponse response = proxy(HttpServletResponse.class, (p, m, a) -> {
        switch (m.getName())
        {
        case "sendRedirect": redirect = (String)a[0]; return null;
        case "encodeRedirectURL": case "encodeURL": return a[0];
        case "isCommitted": case "containsHeader": return Boolean.FALSE;
        default: return null;
        }
    });

    /**
     * Both observation fields are reset before dispatch, so a null afterwards means that outcome
     * did not happen on this request.
     */
    private void get(String pathInfo) throws Exception
    {
        redirect = null;
        handled = null;
        console.doGet(request(pathInfo), response);
    }

    @Before
    public void startConsole() throws Exception
    {
        // Saves the caller's ORACLE_HOME before pointing it at the temporary folder.
        oracleHome = System.getProperty("ORACLE_HOME");
        System.setProperty("ORACLE_HOME", tmp.getRoot().getPath());
        File config = tmp.newFolder("sysman", "config");
        // Turns log4j's root logger off for the console started under this ORACLE_HOME.
        write(new File(config, "emomslogging.properties"), "log4j.rootLogger=OFF\n");
        File webConfig = tmp.newFolder("WEB-INF", "config");
        write(new File(webConfig, "emlicensing.xml"),
              "<licensing><license pageName=\"database/perf\" packagesList=\"diag_pack\" targetValidation=\"no\"/></licensing>");

        // The config answers only getServletContext and getServletName; any other call gets null.
        ServletConfig config0 = proxy(ServletConfig.class, (p, m, a) ->
            m.getName().equals("getServletContext") ? context : m.getName().equals("getServletName") ? "console" : null);

        ConfigManager cm = new ConfigManager();
        cm.setProperty("oracle.sysman.emSDK.svlt.ConsoleMode", "enterprise");
        contextAttributes.put(ConfigManager.class.getName(), cm);
        LicenseManager lm = new LicenseManager();
        lm.init(context);
        contextAttributes.put(LicenseManager.class.getName(), lm);
        PageHandlerManager phm = new PageHandlerManager();
        // webapp and its longer prefix webapp/webappURLPerfDetails let the test tell that the
        // longest registered prefix wins.
        phm.setPageHandler("database", new Recorder("database"));
        phm.setPageHandler("webapp", new Recorder("webapp"));
        phm.setPageHandler("webapp/webappURLPerfDetails", new Recorder("urlPerfDetails"));
        contextAttributes.put(PageHandlerManager.SERVICE_NAME, phm);
        contextAttributes.put("oracle.sysman.emSDK.svlt.ConsoleInitStatus", "1");

        new EMLoginServlet().init(config0);
        console = new Console();
        console.init(config0);
    }

    @After
    public void restore()
    {
        // clearProperty is used when no value existed before, because setProperty rejects a null
        // value.
        if (oracleHome == null)
            System.clearProperty("ORACLE_HOME");
        else
            System.setProperty("ORACLE_HOME", oracleHome);
    }

    private static void write(File f, String text) throws IOException
    {
        FileWriter w = new FileWriter(f);
        w.write(text);
        w.close();
    }

    @Test
    public void dispatchesBehindLogonAndLicence() throws Exception
    {
        get("/webapp/webappURLPerfDetails");
        // With no signed-on user in the session, the request is redirected to logon and no handler
        // runs.
        assertEquals("/em/console/logon", redirect);
        assertNull(handled);

        // A signed-on user whose agreement flag is "false" is redirected to the licence page.
        sessionAttributes.put("oracle.sysman.signon.username", "SYSMAN");
        sessionAttributes.put("EM_licenseAgmnt", "false");
        get("/webapp/webappURLPerfDetails");
        assertEquals("/em/console/license", redirect);
        assertNull(handled);

        // With the agreement accepted and no packs set up, database/perf, which needs diag_pack,
        // is redirected to noLicense. The missing packs are stored as a Vector in the session.
        sessionAttributes.put("EM_licenseAgmnt", "true");
        sessionAttributes.put("licenseSetupDetails", new Vector<String>()); // the session's packs, read: none set up
        get("/database/perf");
        assertEquals("/em/console/noLicense", redirect);
        assertEquals(new Vector<String>(Collections.singletonList("diag_pack")), sessionAttributes.get("missingPacks"));
        assertNull(handled);

        // Once diag_pack is listed as set up, the database handler runs with no redirect.
        sessionAttributes.put("licenseSetupDetails", new Vector<String>(Collections.singletonList("diag_pack")));
        get("/database/perf");
        assertNull(redirect);
        assertEquals("database:database/perf", handled);

        get("/webapp/webappURLPerfDetails/top");
        // webapp/webappURLPerfDetails/top matches both webapp and webapp/webappURLPerfDetails, and
        // the longer prefix's handler runs. webappHomepage falls back to webapp.
        assertEquals("urlPerfDetails:webapp/webappURLPerfDetails/top", handled);
        get("/webapp/webappHomepage");
        assertEquals("webapp:webapp/webappHomepage", handled);
        // The console has put itself into the last request's attributes under the EMServlet key.
        assertSame(console, requestAttributes.get("oracle.sysman.emSDK.svlt.EMServlet"));
    }
}
