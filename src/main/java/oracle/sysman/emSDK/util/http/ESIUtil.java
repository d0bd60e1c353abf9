package oracle.sysman.emSDK.util.http;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Caching headers for the web cache (Edge Side Includes surrogates) and the browser.
 */
public class ESIUtil
{
    /**
     * Keeps the response out of the surrogate and browser caches.
     */
    public static void noCache(HttpServletRequest request, HttpServletResponse response)
    {
        // Read by the web cache; the headers below are for the browser and proxies.
        response.setHeader("Surrogate-Control", "no-store");
        response.setHeader("Cache-Control", "no-cache");
        response.setHeader("Pragma", "no-cache");
        // Expires 0 is the epoch, a date long past, so HTTP/1.0 caches treat the response as
        // already stale.
        response.setDateHeader("Expires", 0);
    }
}
