package oracle.sysman.emSDK.util.http;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * What the request's User-Agent header tells of the browser, and the browser's time zone that
 * the login page sends.
 */
public class UserAgentUtil
{
    /** The session attribute of the browser's time zone offset (minutes, as JavaScript's getTimezoneOffset). */
    public static final String BROWSER_TZ_OFFSET_ATTR = "browserTimezoneOffset";

    private static String userAgent(HttpServletRequest request)
    {
        String ua = request.getHeader("User-Agent");
        // A missing header reads as empty, so every check below is false and the browser is
        // UNKNOWN.
        return ua == null ? "" : ua;
    }

    /**
     * IE, NETSCAPE6 (Netscape 6 and later), NETSCAPE (Netscape 4), MOZILLA (other Gecko
     * browsers), OPERA, or UNKNOWN.
     */
    public static String getBrowserName(HttpServletRequest request)
    {
        String ua = userAgent(request);
        // The checks run in order, so a string with both "Opera" and "MSIE" is OPERA, and one with
        // both "Netscape" and "Gecko" is NETSCAPE6.
        if (ua.indexOf("Opera") >= 0)
            return "OPERA";
        if (ua.indexOf("MSIE") >= 0)
            return "IE";
        if (ua.indexOf("Netscape") >= 0)
            return "NETSCAPE6";
        if (ua.indexOf("Gecko") >= 0)
            return "MOZILLA";
        // Reached only without Opera, MSIE, Netscape or Gecko.
        if (ua.startsWith("Mozilla/4"))
            return "NETSCAPE";
        return "UNKNOWN";
    }

    public static boolean isUserAgentWindowsCE(HttpServletRequest request)
    {
        String ua = userAgent(request);
        return ua.indexOf("Windows CE") >= 0 || ua.indexOf("WindowsCE") >= 0;
    }

    /**
     * Keeps the browser's time zone offset in the session; a missing or unreadable offset
     * leaves the session as it is.
     */
    public static void setBrowserTimezoneOffset(HttpSession session, String offset)
    {
        if (session == null || offset == null)
            return;
        try
        {
            // The offset is trimmed and stored as an Integer, so " -60 " is kept as -60.
            session.setAttribute(BROWSER_TZ_OFFSET_ATTR, Integer.valueOf(offset.trim()));
        }
        catch (NumberFormatException e)
        {
            // not a number of minutes: no offset
        }
    }
}
