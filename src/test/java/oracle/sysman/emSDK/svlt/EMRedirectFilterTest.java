/*
 * Switches on the redirect filter with a prefix template and runs one request through it whose
 * chain sends a redirect. The test then reads the location that the fake response received. The
 * filter's settings are static and set through initialize, so each test switches it off again in
 * finally to leave the other tests unaffected.
 */
package oracle.sysman.emSDK.svlt;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.FilterChain;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.sysman.emSDK.conf.ConfigManager;

import org.junit.Test;

/**
 * The redirect filter, enabled with the prefix template "https:%:4443" (protocol, host of the
 * request, port): the console's redirects go to the same path under that prefix, e.g. behind a
 * load balancer that ends SSL.
 */
public class EMRedirectFilterTest
{
    @Test
    public void redirectsUnderThePrefix() throws Exception
    {
        ConfigManager cm = new ConfigManager();
        cm.setProperty("oracle.sysman.redirectFilter.enabled", "true");
        cm.setProperty("oracle.sysman.redirectFilter.redirectPrefix", "https:%:4443");
        EMRedirectFilter.initialize(cm);
        final Map seen = new HashMap();
        // The request answers only getRequestURL; every other call gets null.
        HttpServletRequest req = (HttpServletRequest)Proxy.newProxyInstance(
            HttpServletRequest.class.getClassLoader(), new Class[] { HttpServletRequest.class },
            (p, m, a) -> m.getName().equals("getRequestURL") ? new StringBuffer("http://console.example:7777/em/console") : null);
        HttpServletResponse res = (HttpServletResponse)Proxy.newProxyInstance(
            HttpServletResponse.class.getClassLoader(), new Class[] { HttpServletResponse.class }, (p, m, a) -> {
                if (m.getName().equals("sendRedirect"))
                    seen.put("redirect", a[0]);
                return null;
            });
        // The chain stands in for the console by sending an absolute redirect, which the filter
        // rewrites on its way through the response.
        FilterChain chain = (rq, rs) -> ((HttpServletResponse)rs).sendRedirect("http://console.example:7777/em/console/home?x=1");
        try
        {
            new EMRedirectFilter().doFilter(req, res, chain);
        }
        finally
        {
            // Runs even when doFilter throws, so the static settings never stay enabled.
            cm.setProperty("oracle.sysman.redirectFilter.enabled", "false");
            EMRedirectFilter.initialize(cm);
        }
        // The template's https becomes the scheme, % takes the request's host and 4443 replaces
        // port 7777. Path and query stay as they were.
        assertEquals("https://console.example:4443/em/console/home?x=1", seen.get("redirect"));
    }

    /** A relative redirect without a leading slash goes to the page beside the request's. */
    @Test
    public void redirectsARelativeLocationUnderTheRequestsDirectory() throws Exception
    {
        ConfigManager cm = new ConfigManager();
        cm.setProperty("oracle.sysman.redirectFilter.enabled", "true");
        cm.setProperty("oracle.sysman.redirectFilter.redirectPrefix", "https:%:4443");
        EMRedirectFilter.initialize(cm);
        final Map seen = new HashMap();
        HttpServletRequest req = (HttpServletRequest)Proxy.newProxyInstance(
            HttpServletRequest.class.getClassLoader(), new Class[] { HttpServletRequest.class },
            (p, m, a) -> m.getName().equals("getRequestURL") ? new StringBuffer("http://console.example:7777/em/console/jobs")
                : m.getName().equals("getRequestURI") ? "/em/console/jobs" : null);
        HttpServletResponse res = (HttpServletResponse)Proxy.newProxyInstance(
            HttpServletResponse.class.getClassLoader(), new Class[] { HttpServletResponse.class }, (p, m, a) -> {
                if (m.getName().equals("sendRedirect"))
                    seen.put("redirect", a[0]);
                return null;
            });
        // home?x=1 has no leading slash, so it resolves against /em/console, the directory of
        // /em/console/jobs, giving /em/console/home?x=1 under the prefix.
        FilterChain chain = (rq, rs) -> ((HttpServletResponse)rs).sendRedirect("home?x=1");
        try
        {
            new EMRedirectFilter().doFilter(req, res, chain);
        }
        finally
        {
            cm.setProperty("oracle.sysman.redirectFilter.enabled", "false");
            EMRedirectFilter.initialize(cm);
        }
        assertEquals("https://console.example:4443/em/console/home?x=1", seen.get("redirect"));
    }
}
