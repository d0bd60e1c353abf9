/*
 * Drives EMServlet through map-backed proxies of the servlet API. A page handler manager, stored
 * in the context under its service name, holds the handlers. The tests check what a handler was
 * given, the redirect sent, the request forwarded to a JSP, and the error that ends a forward
 * loop. init receives the context that holds the manager, so it comes before doGet.
 */
package oracle.sysman.emSDK.svlt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.junit.Test;

/**
 * The console's front controller: a request for "/targets/db$target=db1$type=host" goes to the
 * page handler of its nearest registered path with the page properties decoded from the path
 * and the query parameters (ctxType promoted to a property); a redirect it returns is sent. A
 * path that no handler takes goes to its JSP page of the web app, when there is one.
 */
public class EMServletTest
{
    /**
     * Lookups go by method name plus first argument, then by the bare name; a no-argument call
     * arrives with null arguments. Unlike EMLoginServletTest's helper, the recording cases do not
     * return early, so setAttribute and sendRedirect also fall through to the lookup.
     * removeAttribute and addCookie are not recorded.
     */
    private static Object proxy(Class type, final Map answers)
    {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class[] { type }, (p, m, a) -> {
            String key = m.getName() + (a == null ? "" : ":" + a[0]);
            if (m.getName().equals("setAttribute"))
                answers.put("getAttribute:" + a[0], a[1]);
            if (m.getName().equals("sendRedirect"))
                answers.put("redirect", a[0]);
            if (m.getName().equals("encodeRedirectURL"))
                return a[0];
            return answers.containsKey(key) ? answers.get(key) : answers.get(m.getName());
        });
    }

    @Test
    public void dispatchesToThePageHandlerOfThePath() throws Exception
    {
        Map ctx = new HashMap();
        final Map seen = new HashMap();
        PageHandlerManager phm = new PageHandlerManager();
        // The handler is registered for the first segment only. It records what it receives and
        // answers with a PageForward whose second argument, true, makes the servlet send a
        // redirect, as the assertion on resp shows.
        phm.setPageHandler("targets", new PageHandler()
        {
            public PageForward handleRequest(String path, Map props, Map query, ServletContext c,
                                             HttpServletRequest req, HttpServletResponse resp)
            {
                seen.put("path", path);
                seen.put("props", props);
                seen.put("query", query);
                return new PageForward("/em/console/home", true);
            }
        });
        ctx.put("getAttribute:" + PageHandlerManager.SERVICE_NAME, phm);
        ServletContext context = (ServletContext)proxy(ServletContext.class, ctx);
        Map cfg = new HashMap();
        cfg.put("getServletContext", context);
        Map req = new HashMap();
        // Path info carries page properties after the path, each introduced by $: db1 for target
        // and host for type.
        req.put("getPathInfo", "/targets/db$target=db1$type=host");
        req.put("getServletPath", "/console");
        req.put("getParameterNames", Collections.enumeration(java.util.Arrays.asList("ctxType", "event")));
        // Each parameter is read as an array of values; here every array holds one value.
        req.put("getParameterValues:ctxType", new String[] { "Performance" });
        req.put("getParameterValues:event", new String[] { "view" });
        Map resp = new HashMap();
        HttpServletResponse response = (HttpServletResponse)proxy(HttpServletResponse.class, resp);

        EMServlet servlet = new EMServlet();
        servlet.init((ServletConfig)proxy(ServletConfig.class, cfg));
        servlet.doGet((HttpServletRequest)proxy(HttpServletRequest.class, req), response);

        // The handler sees the path without its leading slash and without the $ properties. It
        // gets the request though it is registered only for targets, the nearest registered
        // prefix.
        assertEquals("targets/db", seen.get("path"));
        Map props = (Map)seen.get("props");
        assertEquals("db1", props.get("target"));
        assertEquals("host", props.get("type"));
        // ctxType leaves the query and joins the properties; event stays in the query as a plain
        // string, not an array.
        assertEquals("Performance", props.get("ctxType"));
        assertEquals(Collections.singletonMap("event", "view"), seen.get("query"));
        assertEquals("/em/console/home", resp.get("redirect"));
    }

    @Test
    public void forwardsAPathWithoutHandlerToItsJsp() throws Exception
    {
        // A temporary web app root holds reports/summary.jsp, which the servlet reaches through
        // getRealPath("/"), since no handler is registered.
        File root = Files.createTempDirectory("webapp").toFile();
        new File(root, "reports").mkdirs();
        new File(root, "reports/summary.jsp").createNewFile();
        final Map forwarded = new HashMap();
        Map ctx = new HashMap();
        ctx.put("getAttribute:" + PageHandlerManager.SERVICE_NAME, new PageHandlerManager());
        ctx.put("getRealPath:/", root.getPath());
        // The dispatcher records each call's name against its first argument, so forward maps to
        // the request it was given.
        ctx.put("getRequestDispatcher:/reports/summary.jsp", Proxy.newProxyInstance(
            RequestDispatcher.class.getClassLoader(), new Class[] { RequestDispatcher.class }, (p, m, a) -> {
                forwarded.put(m.getName(), a[0]);
                return null;
            }));
        Map cfg = new HashMap();
        cfg.put("getServletContext", proxy(ServletContext.class, ctx));
        Map req = new HashMap();
        req.put("getPathInfo", "/reports/summary");
        req.put("getServletPath", "/console");
        req.put("getContextPath", "/em");
        req.put("getParameterNames", Collections.enumeration(Collections.emptyList()));
        HttpServletRequest request = (HttpServletRequest)proxy(HttpServletRequest.class, req);

        EMServlet servlet = new EMServlet();
        servlet.init((ServletConfig)proxy(ServletConfig.class, cfg));
        servlet.doGet(request, (HttpServletResponse)proxy(HttpServletResponse.class, new HashMap()));

        // The very request object that was passed in must be the one forwarded.
        assertSame(request, forwarded.get("forward"));
    }

    /** Handlers that forward back to a path already forwarded to end with an error, not a hang. */
    @Test(timeout = 10000)
    public void stopsAForwardLoopAmongForwardedPaths() throws Exception
    {
        // targets forwards to jobs, jobs to events and events back to jobs, so the chain comes
        // back to jobs on its third forward.
        PageHandlerManager phm = new PageHandlerManager();
        phm.setPageHandler("targets", forwardTo("jobs"));
        phm.setPageHandler("jobs", forwardTo("events"));
        phm.setPageHandler("events", forwardTo("jobs"));
        Map ctx = new HashMap();
        ctx.put("getAttribute:" + PageHandlerManager.SERVICE_NAME, phm);
        Map cfg = new HashMap();
        cfg.put("getServletContext", proxy(ServletContext.class, ctx));
        Map req = new HashMap();
        req.put("getPathInfo", "/targets");
        req.put("getServletPath", "/console");
        req.put("getParameterNames", Collections.enumeration(Collections.emptyList()));

        EMServlet servlet = new EMServlet();
        servlet.init((ServletConfig)proxy(ServletConfig.class, cfg));
        // A loop that goes undetected runs until the ten-second timeout fails the test.
        try
        {
            servlet.doGet((HttpServletRequest)proxy(HttpServletRequest.class, req),
                          (HttpServletResponse)proxy(HttpServletResponse.class, new HashMap()));
            fail("the forward loop was not stopped");
        }
        catch (ServletException e)
        {
            // Only this exact message passes; any other ServletException fails the assertion.
            assertEquals("Internal error. Possible infinite loop.", e.getMessage());
        }
    }

    /**
     * A PageForward with only a path forwards inside the servlet rather than redirecting, which is
     * what lets the handlers form a loop.
     */
    private static PageHandler forwardTo(final String path)
    {
        return new PageHandler()
        {
            public PageForward handleRequest(String p, Map props, Map query, ServletContext c,
                                             HttpServletRequest req, HttpServletResponse resp)
            {
                return new PageForward(path);
            }
        };
    }
}
