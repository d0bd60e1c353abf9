/*
 * Fills the request with image paths and localized labels for an icon legend page, then hands
 * control back to the base page handler. Both prepareData and getPageHeader use one message
 * bundle, named after a class that is loaded by name and cached in a static field on first use.
 * Image locations are either built from the context path plus a fixed file under /images or
 * obtained from MetricUtil for a numeric availability or severity code. Each image attribute is
 * paired with a description attribute that the page reads by name.
 */
package oracle.sysman.eml.app;

import java.io.IOException;
import java.util.ResourceBundle;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;

/**
 * Page Handler for IconKey Page
 * @see oracle.sysman.emSDK.svlt.PageHandler
 * @see oracle.sysman.emSDK.svlt.PageInfo
 */
public class IconKeyController extends PageHandler
{
    /**
     * Prepares data at runtime
     */
    protected PageForward prepareData(PageInfo pageInfo) throws ServletException, IOException
    {
        // The request supplies the locale for the bundle and also carries every attribute set
        // below.
        HttpServletRequest request = pageInfo.getServletRequest();
        // The ternary loads the message class only while the static cache is still null, and
        // stores it; the bundle is then looked up by that class's name for the request. A missing
        // class surfaces as NoClassDefFoundError from classForName, and any key absent from the
        // bundle makes getString throw MissingResourceException, which fails the whole page.
        ResourceBundle msgs = NLSUtil.getBundle(((sdkUiMsgClass == null) ? sdkUiMsgClass = classForName("oracle.sysman.emSDK.eml.SDKUIMsg") : sdkUiMsgClass).getName(), request);

        // Set the icon and descriptions for the legend.

        // Info key.
        request.setAttribute("infoImage", new StringBuffer().append(request.getContextPath()).append("/images/infoicon_active.gif").toString());
        request.setAttribute("status", msgs.getString("STATUS"));

        // Availability: up.
        request.setAttribute("availUpImage", MetricUtil.getAvailShortIconDest(request, 1));
        // Each availability image comes from MetricUtil for the numeric code passed as it stands,
        // while its description comes from a separate bundle key, so the code and the key must be
        // changed together.
        request.setAttribute("availUpDesc", msgs.getString("AVAIL_UP"));

        // Availability: down.
        request.setAttribute("availDownImage", MetricUtil.getAvailShortIconDest(request, 0));
        request.setAttribute("availDownDesc", msgs.getString("AVAIL_DOWN"));

        // Availability: blackout.
        request.setAttribute("availBlackoutImage", MetricUtil.getAvailShortIconDest(request, 5));
        request.setAttribute("availBlackoutDesc", msgs.getString("AVAIL_BLACKOUT"));

        // Availability: agent down
        request.setAttribute("availAgentDownImage", MetricUtil.getAvailShortIconDest(request, 3));
        request.setAttribute("availAgentDownDesc", msgs.getString("AVAIL_AGENT_DOWN"));

        // Availability: Unknown
        request.setAttribute("availUnknownImage", MetricUtil.getAvailShortIconDest(request, 6));
        request.setAttribute("availUnknownDesc", msgs.getString("AVAIL_UNKNOWN"));

        // Availability: Agent Unreachable
        request.setAttribute("availAgentUnreachImage", MetricUtil.getAvailShortIconDest(request, 4));
        request.setAttribute("availAgentUnreachDesc", msgs.getString("AVAIL_UNREACHABLE"));

        // Alert: OK.
        request.setAttribute("alerts", msgs.getString("ALERTS"));
        // Severity icons come from a different MetricUtil method than the availability icons and
        // take their own codes.
        request.setAttribute("alertOkImage", MetricUtil.getSeverityIconDest(request, 15));
        request.setAttribute("alertOkDesc", msgs.getString("SEV_CLEAR"));

        // Alert: Warning.
        request.setAttribute("alertWarningImage", MetricUtil.getSeverityIconDest(request, 20));
        request.setAttribute("alertWarningDesc", msgs.getString("SEV_WARNING"));

        // Alert: Critical.
        request.setAttribute("alertCriticalImage", MetricUtil.getSeverityIconDest(request, 25));
        request.setAttribute("alertCriticalDesc", msgs.getString("SEV_CRITICAL"));

        // Alert: Error.
        request.setAttribute("alertErrorImage", MetricUtil.getSeverityIconDest(request, 125));
        request.setAttribute("alertErrorDesc", msgs.getString("SEV_UNREACHABLE_START"));

        // Comparision
        request.setAttribute("comparision", msgs.getString("COMPARISION"));

        // Same.
        request.setAttribute("compSameImage", new StringBuffer().append(request.getContextPath()).append("/images/same_not_clickable.gif").toString());
        // Comparison images bypass MetricUtil and are built by appending a fixed file name to the
        // context path, so a deployment under /em yields /em/images/same_not_clickable.gif.
        request.setAttribute("compSameDesc", msgs.getString("COMP_SAME"));

        // Different.
        request.setAttribute("compDiffImage", new StringBuffer().append(request.getContextPath()).append("/images/not_equals_not_clickable.gif").toString());
        request.setAttribute("compDiffDesc", msgs.getString("COMP_DIFF"));

        // Left only.
        request.setAttribute("compLeftImage", new StringBuffer().append(request.getContextPath()).append("/images/lhs_only_not_clickable.gif").toString());
        request.setAttribute("compLeftDesc", msgs.getString("COMP_LEFT_ONLY"));

        // Right only.
        request.setAttribute("compRightImage", new StringBuffer().append(request.getContextPath()).append("/images/rhs_only_not_clickable.gif").toString());
        request.setAttribute("compRightDesc", msgs.getString("COMP_RIGHT_ONLY"));

        // Others
        request.setAttribute("others", msgs.getString("OTHERS"));
        request.setAttribute("requiredDesc", msgs.getString("REQUIERD"));
        // The required entry has only a description, while the true entry has both an image and a
        // description.
        request.setAttribute("trueImage", new StringBuffer().append(request.getContextPath()).append("/images/true.gif").toString());
        request.setAttribute("trueDesc", msgs.getString("TRUE"));

        // Info Key description.
        request.setAttribute("legendInfo", msgs.getString("LEGEND_INFO"));

        // All attributes are set before delegating, so whatever the base handler forwards to
        // already sees them; its PageForward is returned unchanged.
        return super.prepareData(pageInfo);
    }

    /**
     * Get the localized header of the page
     *
     * @param pageInfo information about the page
     */
    protected String getPageHeader(PageInfo pageInfo)
    {
        pageInfo.getServletContext();
        HttpServletRequest request = pageInfo.getServletRequest();
        String pageHeader = "";

        // Uses the same cached class and bundle lookup as prepareData, so whichever method runs
        // first is the one that loads the class.
        ResourceBundle msgs = NLSUtil.getBundle(((sdkUiMsgClass == null) ? sdkUiMsgClass = classForName("oracle.sysman.emSDK.eml.SDKUIMsg") : sdkUiMsgClass).getName(), request);
        pageHeader = msgs.getString("ICON_KEY_HDR");
        // Besides returning the header, this stores it as the header request attribute.
        request.setAttribute("header", pageHeader);
        return pageHeader;
    }

    /* Loads a class by name, rethrowing a missing class as an error */
    static Class classForName(String className)
    {
        try
        {
            // Class.forName uses the caller's class loader and initializes the class.
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            // Turning the checked exception into an Error lets the lookup sit inside the
            // expressions above without a throws clause; the original message is carried over.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Null until the first classForName call, and static, so every instance shares the one cached
     * class.
     */
    static Class sdkUiMsgClass;
}
