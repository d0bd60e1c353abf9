package oracle.sysman.emSDK.util.jdk;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;

/**
 * Builds and reads the console's page URLs. getURL gives the page's properties and parameters as
 * the request's parameters, as the handlers read them (an event's parameters, or properties that a
 * page handler takes from the request, filterPageProperties); for example getURL("jobs/jobsTable",
 * {target=db1}, {event=view}) gives "jobs/jobsTable?target=db1&event=view". A page framework page's
 * URL (getUixURL) carries its properties in its path, each as "$key=value" after the page name,
 * with '$' and '=' inside keys and values escaped by a '$' (oracle.sysman.util.jdk.URLUtil.encode)
 * and in the page framework's path form (each '%' written '_', a '_' "*_", a '*' "**", which the
 * container leaves as they are): "jobs/jobsTable$target=db1?event=view".
 */
public class URLUtil
{
    private URLUtil()
    {
    }

    /** The page-path form of a string (see the class comment); null for null. */
    public static String encode(String value)
    {
        return oracle.sysman.util.jdk.URLUtil.encode(value);
    }

    /** The string in the given character encoding, form-encoded for a query string. */
    public static String encode(String value, String charset)
    {
        if (value == null)
            return null;
        try
        {
            // Form encoding: a space becomes '+', and other unsafe characters become %XX of their
            // bytes in the charset.
            return URLEncoder.encode(value, charset);
        }
        catch (UnsupportedEncodingException e)
        {
            // An unknown charset name is the caller's error, reported with that name.
            throw new IllegalArgumentException(charset);
        }
    }

    /** Undoes encode: the %XX escapes, the '$' escapes and a '+' for a space. */
    public static String decode(String value)
    {
        if (value == null)
            return null;
        StringBuffer sb = new StringBuffer(value.length());
        for (int i = 0; i < value.length(); i++)
        {
            char c = value.charAt(i);
            // A '$' before '$' or '=' is an escape, and only the second character is kept: "a$=b"
            // gives "a=b". A lone '$' stays.
            if (c == '$' && i + 1 < value.length()
                && (value.charAt(i + 1) == '$' || value.charAt(i + 1) == '='))
            {
                sb.append(value.charAt(++i));
            }
            else if (c == '+')
            {
                sb.append(' ');
            }
            else
            {
                sb.append(c);
            }
        }
        // The %XX escapes are undone last, so a '$' or '+' they produce is never read again as an
        // escape.
        return oracle.sysman.util.jdk.URLUtil.decode(sb.toString());
    }

    public static String getURL(String page, Map properties)
    {
        return getURL(page, properties, null, true);
    }

    public static String getURL(String page, Map properties, Map parameters)
    {
        return getURL(page, properties, parameters, true);
    }

    /**
     * The page with its properties, then its parameters, in the query string; values are encoded
     * unless encodeValues is false (they are then taken as already encoded).
     */
    public static String getURL(String page, Map properties, Map parameters, boolean encodeValues)
    {
        // Properties come first, then parameters; the second call finds the '?' and goes on with
        // '&'.
        String url = query(page, properties, encodeValues);
        return query(url, parameters, encodeValues);
    }

    /** The page with its properties in the path and its parameters in the query string. */
    private static String getUixURL(String page, Map properties, Map parameters)
    {
        StringBuffer url = new StringBuffer(page == null ? "" : page);
        if (properties != null)
        {
            for (Iterator it = properties.entrySet().iterator(); it.hasNext();)
            {
                Map.Entry e = (Map.Entry)it.next();
                // A null value leaves its key out of the URL entirely.
                if (e.getValue() == null)
                    continue;
                // Each key and value is '$'-escaped, then put in path form.
                url.append('$').append(pathForm(encode(String.valueOf(e.getKey())))).append('=');
                url.append(pathForm(encode(String.valueOf(e.getValue()))));
            }
        }
        return query(url.toString(), parameters, true);
    }

    /** The page framework's path form of an encoded key or value (see the class comment). */
    private static String pathForm(String encoded)
    {
        // The order matters. '*' is doubled and '_' escaped before '%' becomes '_', so every bare
        // '_' came from a '%' and getDecodedPropertyPage can turn it back: "%20_" gives "_20*_".
        return encoded.replace("*", "**").replace("_", "*_").replace('%', '_');
    }

    /** The URL with the parameters added to its query string. */
    private static String query(String page, Map parameters, boolean encodeValues)
    {
        StringBuffer url = new StringBuffer(page == null ? "" : page);
        if (parameters != null)
        {
            // An existing query string is continued with '&'.
            char sep = url.toString().indexOf('?') < 0 ? '?' : '&';
            for (Iterator it = parameters.entrySet().iterator(); it.hasNext();)
            {
                Map.Entry e = (Map.Entry)it.next();
                if (e.getValue() == null)
                    continue;
                Object value = e.getValue();
                // An Object[] value repeats the key once for each element: {id=[1,2]} gives
                // "id=1&id=2".
                Object[] values = value instanceof Object[] ? (Object[])value : new Object[] { value };
                for (int i = 0; i < values.length; i++)
                {
                    String v = String.valueOf(values[i]);
                    // Keys are always UTF-8 encoded, even when encodeValues is false.
                    url.append(sep).append(encode(String.valueOf(e.getKey()), "UTF-8")).append('=');
                    url.append(encodeValues ? encode(v, "UTF-8") : v);
                    sep = '&';
                }
            }
        }
        return url.toString();
    }

    /**
     * The URL, relative to the console servlet, of a page framework page with its properties and event
     * parameters.
     */
    public static String getUixURL(HttpServletRequest request, HttpServletResponse response,
                                   ServletContext context, String page, Map properties,
                                   Map parameters)
    {
        // The servlet objects are not used; the URL depends only on page, properties and
        // parameters.
        return getUixURL(page, properties, parameters);
    }

    /**
     * The URL, relative to the console servlet, of a page framework page with its properties and event
     * parameters, for a page being rendered.
     */
    public static String getUixURL(BajaContext context, String page, Map properties,
                                   Map parameters)
    {
        return getUixURL(page, properties, parameters);
    }

    /** The URL, relative to the console servlet, of the page with its properties. */
    public static String getUixURL(BajaContext context, Page page)
    {
        Map properties = new HashMap();
        // The page's properties are copied into a map; there are no event parameters.
        Dictionary d = page.getProperties();
        for (Enumeration e = d.keys(); e.hasMoreElements();)
        {
            Object key = e.nextElement();
            properties.put(key, d.get(key));
        }
        return getUixURL(context, page.getName(), properties, null);
    }

    /**
     * The page a path with encoded properties ("/name$key=value$...") stands for: the page named
     * by the part before the first '$', with the decoded properties.
     */
    public static Page getDecodedPropertyPage(HttpServletRequest request,
                                              HttpServletResponse response, String pathInfo)
    {
        // A leading '/' of the path info is dropped before the name is read.
        String path = pathInfo.startsWith("/") ? pathInfo.substring(1) : pathInfo;
        // start is the first unescaped '$', or the length when the path has no properties.
        int start = nextSeparator(path, 0);
        // Properties with no '%' escape may be in the page framework's form (PageUtil's path info
        // workaround): each '%' written '_', a '_' "*_" and a '*' "**"; back to the '%' form first.
        if (path.indexOf('%', start) < 0)
            path = path.substring(0, start) + path.substring(start).replace("**", "%2A").replace("*_", "%5F").replace('_', '%');
        // The name is the text before the first separator, taken as it is.
        Page page = new Page(path.substring(0, start));
        while (start < path.length())
        {
            // Each pair runs to the next unescaped '$': "jobs$target=db1$a=b" gives target=db1 and
            // a=b.
            int end = nextSeparator(path, start + 1);
            String pair = path.substring(start + 1, end);
            // A pair with no unescaped '=' is skipped.
            int eq = nextEquals(pair);
            if (eq >= 0)
                page.setProperty(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
            start = end;
        }
        return page;
    }

    // The index of the next '$' that is not an escape, or the length.
    private static int nextSeparator(String s, int from)
    {
        for (int i = from; i < s.length(); i++)
        {
            if (s.charAt(i) != '$')
                continue;
            // "$$" and "$=" are passed over as one escape, so their '$' does not split.
            if (i + 1 < s.length() && (s.charAt(i + 1) == '$' || s.charAt(i + 1) == '='))
                i++;
            else
                return i;
        }
        return s.length();
    }

    // The index of the first '=' that is not escaped, or -1.
    private static int nextEquals(String s)
    {
        for (int i = 0; i < s.length(); i++)
        {
            char c = s.charAt(i);
            // Any character after a '$' is skipped, so the '=' of "$=" is not taken as the split.
            if (c == '$')
                i++;
            else if (c == '=')
                return i;
        }
        return -1;
    }
}
