package oracle.sysman.emportlets.beans.util;

import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;

import oracle.portal.provider.v2.personalize.PortletReference;
import oracle.portal.provider.v2.render.PortletRenderRequest;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.webdb.utils.SimpleStringBuffer;

import org.apache.log4j.Category;

public class PortletUtil {
    ////////////////////////// MEMBER VARIABLES ////////////////////////////
    private final static String SEPARATOR_CHAR = "_";

    ////////////////////////// MEMBER FUNCTIONS ////////////////////////////

    /**
     * Generates the suffix (starting with separator) based on the portlet reference
     * passed in
     * @param ref - The PortletReference
     * @param sep - Separator
     * @return - suffix
     */
    public static String getReferenceSuffix(PortletReference ref, String sep) {
        // The result always starts with the separator, so it can be appended to a base name
        // directly, e.g. "_inst_12_3".
        SimpleStringBuffer path = new SimpleStringBuffer();

        path.append(sep);
        // No escaping is done; a separator inside an instance name makes the suffix ambiguous.
        path.append(ref.getInstanceName());
        path.append(sep);
        path.append(ref.getPortletId());
        path.append(sep);
        path.append(ref.getProviderId());

        return path.toString();
    }

    /**
     * Generates the suffix (starting with default separator) based on the portlet reference
     * passed in
     * @param ref - The PortletReference
     * @return - suffix (starting with separator scheme.)
     */
    public static String getReferenceSuffix(PortletReference ref) {
        return getReferenceSuffix(ref, SEPARATOR_CHAR);
    }

    /**
     * Obtains a parameter from the servlet request/layout page definition
     * @param req ServletRequest to look the parameter from
     * @param pname Parameter name to look for
     * @return parameter value if available, or null if the parameter is unavailable
     */
    public static String getParameter(ServletRequest req, String pname) {
        // Null request or name yields null rather than throwing, matching the "unavailable"
        // result.
        if (req == null || pname==null)
            return null;

        // Request parameters take precedence; the portlet render request is consulted only when
        // the servlet request lacks the name.
        String pValue = req.getParameter(pname);
        if (pValue==null) {
            // The render request is present only when the page is served through the portal;
            // otherwise the lookup ends with null.
            PortletRenderRequest pReq =
                (PortletRenderRequest) req.getAttribute("oracle.portal.PortletRenderRequest");
            if (pReq==null)
                return null;
            pValue = pReq.getParameter(pname);
        }
        return pValue;
    }

    ////////////////////////////// MESSAGES //////////////////////////////////
    private static Category m_log = Category.getInstance("emportlets.beans.util.PortletUtil");

    ////////////////////////// STANDARD MESSAGE FUNCTIONS ////////////////////////////
    /**
     * Obtain the string resource bundle
     * @param basename The basename of the resource bundle
     * @return The resource bundle object
     */
    public static final ResourceBundle getBundle(String basename, HttpServletRequest request) {
        return NLSUtil.getBundle(basename, request);
    }

    /**
     * Get a string from the message resource bundle
     * @param rb The resource bundle
     * @param msgID The string ID
     * @return The parameterized string value
     */
    public static final String getString(ResourceBundle rb, String msgID) {
        // Throws MissingResourceException when msgID is absent; no default text is supplied.
        return rb.getString(msgID);
    }

    /**
     * Get a string from the message resource bundle
     * @param rb The resource bundle
     * @param msgID The string ID
     * @param args The array of arguments for parameter substitution
     * @return The parameterized string value
     */
    public static final String getString(ResourceBundle rb, String msgID, Object[] args) {
        // MessageFormat treats single quotes as escapes, so a literal apostrophe in the message
        // must be doubled.
        return MessageFormat.format(getString(rb, msgID), args);
    }

    /**
     * 900000 ms = 15 * 60 * 1000.
     */
    private static final int CACHE_TIMEOUT_MS = 900000; // 15 minutes

    /**
     * gets the cache timeout TTL in number of milliseconds.
     * @param context - portlet ServletContext
     * @return - timeout in milliseconds
     */
    static public long getCacheTimeoutMS(ServletContext context) {
        long timeout = CACHE_TIMEOUT_MS;
        if(context != null) {
            // A context init parameter overrides the default; a non-numeric value throws
            // NumberFormatException to the caller.
            String strTimeout = context.getInitParameter("oracle.sysman.emportlets.beans.monitoring.CacheTimeoutMS");
            if (strTimeout != null) {
                timeout = Long.parseLong(strTimeout);
            }
        }
        return timeout;
    }
}
