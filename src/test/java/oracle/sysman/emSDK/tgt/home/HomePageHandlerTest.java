/*
 * Checks that the home page handler, given a request with no parameters, forwards to the error
 * page and leaves its message in the request's errorTable attribute. The request, servlet context
 * and response are dynamic proxies that answer from maps.
 */
package oracle.sysman.emSDK.tgt.home;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.sysman.emSDK.svlt.PageForward;

import org.junit.Test;

/**
 * The target home page handler: a request that names no target (page properties target and
 * type) gets the error page with the SDK's message.
 */
public class HomePageHandlerTest
{
    /**
     * Every call is answered from the map: first by method name plus first argument (as
     * "getAttribute:errorTable"), else by the bare method name, else null. A setAttribute call is
     * stored under its getAttribute key, so a later read gets back what was set.
     */
    private static Object proxy(Class type, final Map answers)
    {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class[] { type }, (p, m, a) -> {
            String key = m.getName() + (a == null || a.length == 0 ? "" : ":" + a[0]);
            if (m.getName().equals("setAttribute"))
                answers.put("getAttribute:" + a[0], a[1]);
            return answers.containsKey(key) ? answers.get(key) : answers.get(m.getName());
        });
    }

    @Test
    public void aRequestWithoutTargetGetsTheErrorPage() throws Exception
    {
        Map req = new HashMap();
        req.put("getParameterNames", Collections.enumeration(Collections.emptyList()));
        req.put("getContextPath", "/em");
        req.put("getServletPath", "/console");
        HttpServletRequest request = (HttpServletRequest)proxy(HttpServletRequest.class, req);
        PageForward forward = new HomePageHandler().handleRequest(
            "database/instance", new HashMap(), new HashMap(), (ServletContext)proxy(ServletContext.class, new HashMap()),
            request, (HttpServletResponse)proxy(HttpServletResponse.class, new HashMap()));
        assertEquals("error", forward.getPath());
        // The handler's setAttribute call was recorded in req under this key through the proxy.
        Map error = (Map)req.get("getAttribute:errorTable");
        assertEquals("The target name and type are required to display the home page.", error.get("mainText"));
    }
}
