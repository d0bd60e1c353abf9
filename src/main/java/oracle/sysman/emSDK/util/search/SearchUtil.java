package oracle.sysman.emSDK.util.search;

import java.text.MessageFormat;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.util.jdk.NLSUtil;

/**
 * The search fields of the console's lists: the database pattern of a search text, and the
 * number of rows a search shows (emoms.properties oracle.sysman.emSDK.util.search.maxRows,
 * default 2000).
 */
public class SearchUtil
{
    public static final String MAX_ROWS_PROP = "oracle.sysman.emSDK.util.search.maxRows";
    public static final int DEFAULT_MAX_ROWS = 2000;

    /**
     * The LIKE pattern (of upper-case names) that contains the text, '*' standing for any
     * characters; null for no text.
     */
    public static String getDBSearchPattern(String text)
    {
        // Blank text gives null, meaning no condition at all rather than a pattern that matches
        // everything.
        if (text == null || text.trim().length() == 0)
            return null;
        // Example: " disk*pool " gives "%DISK%POOL%". A '%' or '_' typed by the user passes
        // through as a LIKE wildcard.
        return "%" + text.trim().toUpperCase().replace('*', '%') + "%";
    }

    public static int getMaxNumRows(ServletContext context)
    {
        ConfigManager cm = context != null ? ConfigManager.getInstance(context) : null;
        // Without a context or a ConfigManager the limit is 2000.
        return cm != null ? cm.getIntProperty(MAX_ROWS_PROP, DEFAULT_MAX_ROWS) : DEFAULT_MAX_ROWS;
    }

    /**
     * The message telling that a search found more rows (of the objects named, when not null)
     * than it shows.
     */
    public static String getMaxRowsExceededMsg(ServletContext context, HttpServletRequest request,
                                               String objectName)
    {
        return getMaxRowsExceededMsg(context, request, objectName, true);
    }

    /**
     * The same, with a suggestion to narrow the search when refine.
     */
    public static String getMaxRowsExceededMsg(ServletContext context, HttpServletRequest request,
                                               String objectName, boolean refine)
    {
        java.util.ResourceBundle rb = NLSUtil.getBundle(SDKUIMsg.class.getName(), request);
        // {0} is the row limit and {1} the object name, or else the bundle's ROWS text.
        // Integer.toString keeps MessageFormat from grouping the number, so it shows "2000" rather
        // than "2,000".
        String msg = MessageFormat.format(rb.getString("MAX_ROWS_EXCEEDED"), new Object[] {
            Integer.toString(getMaxNumRows(context)),
            objectName != null ? objectName : rb.getString("ROWS") });
        // REFINE_SEARCH follows the first sentence after a single space.
        return refine ? msg + " " + rb.getString("REFINE_SEARCH") : msg;
    }
}
