package oracle.sysman.emportlets.beans.util;

import java.util.HashMap;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;

import oracle.portal.provider.v2.render.PortletRenderRequest;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.svlt.EMServletUtil;

/**
 *Class for handling the URL-related functionality.
 */

public class URLUtil {

    /////////////////////// CONSTANTS AND CONVENIENCE STRINGS /////////////////////////

    private final static String REDIRECT_URL_PROPERTY = "redirectURL";

    ////////////////////////// MEMBER FUNCTIONS ////////////////////////////

    /**
     * Constructs a link up to the path.
     * Returns request.getScheme() + "://" + request.getSeverName() + ":" +
     * request.getServerPort() + the context path of the session's servlet context
     * @param request ServletRequest containing scheme, server name, server port,
     *      and session
     * @return The prefix of the link
     */
    public static String getLink(ServletRequest request) {
        HttpServletRequest req = (HttpServletRequest) request;
        StringBuffer strLink = new StringBuffer(50);
        String contextPath;

        // Yields scheme "://" host ":" port with no trailing slash; the context path is appended
        // next.
        strLink.append(getWebserver(request));

        // Casts to HttpServletRequest and calls getSession(), which creates a session if none
        // exists.
        ServletContext ctx = req.getSession().getServletContext();
        contextPath = EMServletUtil.getContextPath(ctx);
        strLink.append(contextPath);

        return strLink.toString();
    }

    /**
     * Constructs a link up to the path.
     * Returns request.getScheme() + "://" + request.getSeverName() + ":" +
     * request.getServerPort()
     * @param request ServletRequest containing scheme, server name, server port,
     *
     * @return The prefix of the link
     */
    public static String getWebserver(ServletRequest request) {
        StringBuffer strLink = new StringBuffer(50);
        String tmp;
        int i;

        tmp = request.getScheme();
        if (tmp != null) {
            strLink.append(tmp);
        }

        tmp = request.getServerName();
        if (tmp != null) {
            strLink.append("://");
            strLink.append(tmp);
        }

        i = request.getServerPort();
        strLink.append(":");
        strLink.append(i);

        return strLink.toString();
    }

    /**
     * Target console link wrapper.
     * @param context ServletContext
     * @param request ServletRequest
     * @param targetName Target name
     * @param targetType Target type
     * @param pageType Page type
     */
    public static String getTargetLink(ServletContext context,
                                       ServletRequest request,
                                       String targetName,
                                       String targetType,
                                       String pageType) {
        // pageType alone may be null; the other three arguments are required or null is returned.
        if (context == null || request == null || targetName == null||
            targetType == null) {
            return null;
        }

        String strTargetLink = null;
        boolean appendSvltPath = true;

        IntegrationManager im = IntegrationManager.getInstance(context);
        URLGenerator ug = im.getTargetURLGenerator(targetType);
        // A registered generator builds the full URL itself; otherwise a relative console path is
        // built and prefixed below.
        if (ug != null) {
            HashMap paramsMap = new HashMap(3);
            paramsMap.put("target", targetName);
            paramsMap.put("type", targetType);
            if(pageType != null)
              paramsMap.put("pageType", pageType);
            // Four entries are put although the map is sized for three; HashMap grows as needed.
            paramsMap.put("ctxType", "All Targets");
            strTargetLink = ug.getURL(context, request, paramsMap);
            appendSvltPath = false;
        } else {
            HashMap propMap = new HashMap();
            propMap.put("target", targetName);
            propMap.put("type", targetType);
            strTargetLink = oracle.sysman.emSDK.util.jdk.URLUtil.getURL("metrics/allMetrics", propMap);
        }

        ServletContext ctx = ((HttpServletRequest)request).getSession().getServletContext();
        String ctxPath = EMServletUtil.getContextPath(ctx);

        // Only the fallback path gets ctxPath + "/console/" prepended; generator URLs are returned
        // as is.
        return (appendSvltPath ?
                new StringBuffer().append(ctxPath).append("/console/").append(strTargetLink).toString() :
                strTargetLink);
    }

    /**
     * Console URL wrapper.
     * @param context ServletContext
     * @param request ServletRequest
     * @param pageType Page type
     * @param props Properties
     */
    public static String getConsoleLink(ServletContext context,
                                        ServletRequest request,
                                        String pageType,
                                        HashMap props) {
        if (context == null || request == null || pageType == null) {
            return null;
        }

        IntegrationManager im = IntegrationManager.getInstance(context);
        URLGenerator urlG = im.getPageURLGenerator(pageType);
        // A null props map is replaced so the generator always receives a map.
        if (props == null)
            props = new HashMap();
        // No generator registered for pageType causes a NullPointerException here.
        String url = urlG.getURL(context, request, props);

        return url;
    }


    /**
     * Utility function for getting an SSO link.
     * @param req ServletRequest carrying the portlet render request
     * @param emLink Link to go to after SSO occurs
     * @return The wrapped link
     */
  public static String getSSOLink(ServletRequest req, String emLink) {
    // Requires a portal render request attribute; outside the portal this is null and the next
    // lines throw.
    PortletRenderRequest prr =
        (PortletRenderRequest) req.
        getAttribute("oracle.portal.PortletRenderRequest");
    String encodedEmLink = URLUtil.encode(emLink);
    String loginURL = prr.getRenderContext().getLoginServerURL();
    // Capacity is a sizing hint only; the buffer grows if the encoded link is longer.
    StringBuffer wrappedLink =
        new StringBuffer(loginURL.length() +
                         REDIRECT_URL_PROPERTY.length() +
                         emLink.length() + 25);
    wrappedLink.append(loginURL);
    wrappedLink.append("&p_url_name=");
    wrappedLink.append(REDIRECT_URL_PROPERTY);
    // The link is URL-encoded because it is passed as a query value inside the login URL, which is
    // assumed to already contain a query string.
    wrappedLink.append("&p_url_value=" + encodedEmLink);

    return wrappedLink.toString();
  }


    /**
     * Encodes a string to be used as a URL Name/Value pair.
     * This is a wrapper to the oracle.sysman.emSDK.util.jdk.URLUtil.encode function.
     * @param s The string to be encoded
     * @return The encoded string
     */
    public static String encode(String s) {
        return oracle.sysman.emSDK.util.jdk.URLUtil.encode(s);
    }

    /**
     * Decodes a URL-encoded string.
     * This is a wrapper to the oracle.sysman.emSDK.util.jdk.URLUtil.decode function.
     * @param s The string to be decoded
     * @return The decoded string
     */
    public static final String decode(String s) {
        return oracle.sysman.emSDK.util.jdk.URLUtil.decode(s);
    }

    /////////////////////////// CLASS FUNCTIONS ///////////////////////

    /**
     * Default Constructor
     */
    private URLUtil() {
    }
}
