// Stand-in (data-net-security) for the HTTP client library: HTTPClient.CookieModule, written from its callers here.
package HTTPClient;

import java.net.HttpCookie;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in (data-net-security) for the HTTP client's HTTPClient.CookieModule (see HTTPConnection):
 * the cookies of each context: kept from the responses' Set-Cookie headers and sent with the
 * requests they go with. Every cookie is accepted (no policy handler is asked).
 */
public class CookieModule
{
    private static final Map<Object, List<Cookie>> s_cookies = new HashMap<Object, List<Cookie>>();

    /** Only null is taken: every cookie is accepted, none asked about. */
    public static void setCookiePolicyHandler(Object handler)
    {
        // A non-null handler throws in this stub, unlike HTTPClient, which installs it and
        // consults it on cookies.
        if (handler != null)
            throw new IllegalArgumentException("this HTTP client asks no cookie policy handler");
    }

    public static synchronized void addCookie(Cookie cookie, Object context)
    {
        List<Cookie> l = s_cookies.computeIfAbsent(context, k -> new ArrayList<Cookie>());
        l.removeIf(c -> c.sameAs(cookie));
        if (!cookie.hasExpired())
            l.add(cookie);
    }

    public static synchronized void discardAllCookies(Object context)
    {
        s_cookies.remove(context);
    }

    /** The Cookie header for a request, or null. */
    static synchronized String header(Object context, String host, int port, String path, boolean secure)
    {
        StringBuilder h = new StringBuilder();
        for (Cookie c : s_cookies.getOrDefault(context, new ArrayList<Cookie>()))
        {
            boolean sends = c instanceof Cookie2 ? ((Cookie2)c).sendsTo(host, port, path, secure) : c.sendsTo(host, path, secure);
            if (sends)
                h.append(h.length() > 0 ? "; " : "").append(c);
        }
        return h.length() == 0 ? null : h.toString();
    }

    /** Keeps the cookies of a response's Set-Cookie headers. */
    static void received(Object context, String host, List<String> setCookies)
    {
        if (setCookies == null)
            return;
        for (String header : setCookies)
        {
            for (HttpCookie hc : HttpCookie.parse(header))
            {
                Date expires = hc.getMaxAge() < 0 ? null : new Date(System.currentTimeMillis() + hc.getMaxAge() * 1000);
                addCookie(new Cookie(hc.getName(), hc.getValue(), hc.getDomain() == null ? host : hc.getDomain(),
                                     hc.getPath(), expires, hc.getSecure()), context);
            }
        }
    }
}
