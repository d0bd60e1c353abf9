package oracle.sysman.emSDK.util.http;

import javax.servlet.http.HttpServletRequest;

/**
 * Helpers of the console's pages for handheld browsers (em2go): their page names put "em2go"
 * after the page's area (monitoring/hostOverview is monitoring/em2go/hostOverview).
 */
public class Em2goUtil
{
    /** The target types that have em2go home pages. */
    private static final String[] SITEMAP_TYPES = { "host", "composite", "oracle_database_group" };

    /**
     * The em2go page of the page name, or of a page's URL (its area follows the console servlet's
     * "/console/"); null for none (a count without a link); an em2go page's as it is.
     */
    public static String getEm2goPathForLink(String pageName)
    {
        // A page already under em2go comes back unchanged, so a second call never adds a second
        // "em2go".
        if (pageName == null || pageName.startsWith("em2go/") || pageName.contains("/em2go/"))
            return pageName;
        int start = pageName.indexOf("/console/");
        // Without "/console/" the area starts at index 0.
        start = (start < 0) ? 0 : start + "/console/".length();
        int slash = pageName.indexOf('/', start);
        if (slash < 0)
            return pageName.substring(0, start) + "em2go/" + pageName.substring(start);
        // "/em/console/monitoring/hostOverview": start is 12 and slash is 22, giving
        // "/em/console/monitoring/em2go/hostOverview".
        return pageName.substring(0, slash) + "/em2go" + pageName.substring(slash);
    }

    /**
     * The request's parameter; a handheld browser posts an image button as name.x and name.y,
     * which stand for the button name.
     */
    public static String getParameterFromRequest(HttpServletRequest request, String name)
    {
        String value = request.getParameter(name);
        // Only name.x is checked, and a plain parameter of the name wins over it.
        if (value == null && request.getParameter(name + ".x") != null)
            value = name;
        return value;
    }

    public static boolean isTargetTypeSitemapSupported(String targetType)
    {
        // The match is exact and case-sensitive; null gives false.
        for (int i = 0; i < SITEMAP_TYPES.length; i++)
            if (SITEMAP_TYPES[i].equals(targetType))
                return true;
        return false;
    }
}
