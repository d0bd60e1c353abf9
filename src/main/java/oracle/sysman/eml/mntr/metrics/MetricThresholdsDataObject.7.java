package oracle.sysman.eml.mntr.metrics;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.cabo.BajaUtil;

/**
 * Supplies the data objects for the manage, edit-result and copy-thresholds pages. Each method
 * reads page properties, request attributes and cached session objects and returns a
 * DictionaryData with string values for the page.
 */
public class MetricThresholdsDataObject implements Constants
{
    /**
     * Builds the manage-thresholds page data: the outcome of the last update, the threshold rows,
     * and the related links laid out three per row.
     */
    public static DataObject getManageMetricsData(RenderingContext rc, String namespaceUri, String name)
    {
        if (m_log.isDebugEnabled())
            m_log.debug("MetricThresholdsDataObject.getManageMetricsData(): IN");

        final BajaContext bctx = BajaRenderingContext.getBajaContext(rc);
        final ServletContext servletCtx = (ServletContext) bctx.getService(ServletContext.class, null);
        final HttpServletRequest request = bctx.getServletRequest();
        final Page page = BajaRenderingContext.getPage(rc);
        final Map contextMap = ContextUtil.getContext(page);
        final String targetName = page.getProperty("target");
        final String targetType = page.getProperty("type");

        final String moduleName = MntrResourceBundle.class.getName();
        NLSUtil.getBundle(moduleName, request);

        final DictionaryData data = new DictionaryData();
        GenDataObjectList objList = new GenDataObjectList(false);
        int n = -1;
        boolean useCache = true;
        boolean bIsEmbeddedDB = false;

        bIsEmbeddedDB = EMServletUtil.isEmbeddedDBConsoleMode(servletCtx);
        if (bIsEmbeddedDB)
        {
            data.put("isEmbeddedDB", "false");
        }
        else
        {
            data.put("isEmbeddedDB", "true");
        }

        boolean useErrorValuesFromCache = false;
        DictionaryData errorValuesFromCache = null;
        String updateSucceedVal = (String) request.getAttribute("updateSucceeded");
        String updateMsgVal = null;
        String updateFailedVal = null;
        // With no "updateSucceeded" attribute on the request, the outcome and messages are read
        // from the session-level "pageErrorCache" entry instead.
        if (updateSucceedVal == null) useErrorValuesFromCache = true;
        if (useErrorValuesFromCache)
        {
            if (m_log.isDebugEnabled()) m_log.debug("using cache to get the error values ...");
            errorValuesFromCache = (DictionaryData) MetricThresholdsDataObject.getCachedObject(bctx,
                "pageErrorCache");
            if (errorValuesFromCache != null) updateSucceedVal = (String) errorValuesFromCache.selectValue(null,
                "updateSucceeded");
        }

        if (m_log.isDebugEnabled()) m_log.debug("updateSucceedVal: " + updateSucceedVal);

        // Only "false" or "true", after trimming, is acted on. Any other value, or none, adds no
        // update keys and leaves "pageErrorCache" in place.
        if ((updateSucceedVal != null) && (updateSucceedVal.trim().equals("false")))
        {
            updateMsgVal = "";
            updateFailedVal = "";
            if (!useErrorValuesFromCache)
            {
                updateMsgVal = (String) request.getAttribute("updateMessage");
                updateFailedVal = (String) request.getAttribute("updateFailedMessage");
            }
            else
            {
                if (errorValuesFromCache != null)
                {
                    updateMsgVal = (String) errorValuesFromCache.selectValue(null, "updateMessage");
                    updateFailedVal = (String) errorValuesFromCache.selectValue(null, "updateFailedMessage");
                }
            }
            // Missing messages become empty strings, so the page data never holds null for these
            // keys.
            if (updateMsgVal == null) updateMsgVal = "";
            if (updateFailedVal == null) updateFailedVal = "";
            data.put("updateSucceeded", "false");
            data.put("updateMessage", updateMsgVal);
            data.put("updateFailedMessage", updateFailedVal);
            //remove the cached items
            MetricThresholdsDataObject.resetCachedObject(bctx, "pageErrorCache");
        }
        else if ((updateSucceedVal != null) && (updateSucceedVal.trim().equals("true")))
        {
            updateMsgVal = "";
            String updateSucceededVal = "";
            if (!useErrorValuesFromCache)
            {
                updateMsgVal = (String) request.getAttribute("updateMessage");
                updateSucceededVal = (String) request.getAttribute("updateSucceededMessage");
            }
            else
            {
                if (errorValuesFromCache != null)
                {
                    updateMsgVal = (String) errorValuesFromCache.selectValue(null, "updateMessage");
                    updateSucceededVal = (String) errorValuesFromCache.selectValue(null, "updateSucceededMessage");
                }
            }
            if (updateMsgVal == null) updateMsgVal = "";
            if (updateSucceededVal == null) updateSucceededVal = "";
            data.put("updateSucceeded", "true");
            data.put("updateMessage", updateMsgVal);
            data.put("updateSucceededMessage", updateSucceededVal);
            //remove the cached items
            MetricThresholdsDataObject.resetCachedObject(bctx, "pageErrorCache");
        }

        final String cacheName = MetricThresholdsDataObject.getEditMetricThresholdsPageCacheName(page);
        // The edit-thresholds cache for this page is discarded on every load of the manage page,
        // before the threshold data is gathered.
        MetricThresholdsDataObject.resetCachedObject(bctx, cacheName);

        getRepThrData(bctx, page, data, objList);

        //Related Links ...
        final Boolean isNotBaselineable = new Boolean((String) data.selectValue(rc, "isNotBaselineable"));
        // Any failure while building the links hides the related-links section instead of failing
        // the page. Everything put into data before this block is still returned.
        try
        {
            // Sized for the three entries added here on top of the copied context.
            final HashMap contextProperties = new HashMap(3 + contextMap.size());
            ContextUtil.setContext(contextProperties, contextMap);
            contextProperties.put("target", targetName);
            contextProperties.put("type", targetType);

            final Link[] dynamicLinks = IntegrationManager.getRelatedLinks(servletCtx, request,
                "MANAGE_THRESHOLDS", contextProperties);

            // A null result from getRelatedLinks is treated as no dynamic links.
            final int dynLinkC = (dynamicLinks == null) ? 0 : dynamicLinks.length;
            // The array is sized exactly: the dynamic links plus two fixed links, plus one more
            // when isNotBaselineable is true. For example, 4 dynamic links with isNotBaselineable
            // true give 4 + 3 = 7 slots. Every slot is filled, so the row loop below never reads a
            // null entry.
            final Link[] relatedLinks = new Link[dynLinkC + (isNotBaselineable.booleanValue() ? 3 : 2)];
            int linkI = 0;
            for (; linkI < dynLinkC; linkI++) relatedLinks[linkI] = dynamicLinks[linkI];

            final HashMap pageProperties = new HashMap(2);
            pageProperties.put("target", targetName);
            pageProperties.put("type", targetType);
            final HashMap queryParameters = new HashMap(1);
            queryParameters.put("event", "doLoad");

            Link link = new Link();
            link.setName("PAST_THRESHOLD_CHANGES");
            link.setText(NLSUtil.getBundle(moduleName, request).getString("PAST_CHANGES_LINK"));
            link.setDestination(URLUtil.getURL(BajaUtil.getServletContextPath(bctx,
                "monitoring/metricThresholdsPastChanges"), pageProperties, queryParameters));
            relatedLinks[linkI++] = link;

            link = new Link();
            link.setName("PENDING_THRESHOLD_CHANGES");
            link.setText(NLSUtil.getBundle(moduleName, request).getString("PENDING_CHANGES_LINK"));
            link.setDestination(URLUtil.getURL(BajaUtil.getServletContextPath(bctx,
                "monitoring/metricThresholdsPendingChanges"), pageProperties, queryParameters));
            relatedLinks[linkI++] = link;

            if (isNotBaselineable.booleanValue())
            {
                link = new Link();
                link.setName("TARGET_BASELINES");
                link.setText(NLSUtil.getBundle(moduleName, request).getString("METRIC_BASELINES"));
                link.setDestination(EMServletUtil.getConsoleServletPath(servletCtx) + "/" +
                    URLUtil.getUixURL(bctx, "monitoring/targetBaselines", pageProperties, queryParameters));
                relatedLinks[linkI++] = link;
            }

            // Sorting runs after the array is filled, so the fixed links can end up anywhere among
            // the dynamic ones.
            IntegrationManager.sortRelatedLinks(servletCtx, request, relatedLinks);

            // links are laid out three per row
            final GenDataObjectList linksList = new GenDataObjectList(false);
            DictionaryData relatedLinksData = null;
            for (int i = 0; i < relatedLinks.length; i++)
            {
                int j = (i % 3);
                // A new row object is created every third link and added to the list at once,
                // before its second and third cells are filled. The puts for positions 1 and 2
                // land on the row already in the list. For example, 7 links give 3 rows holding 3,
                // 3 and 1 links.
                if (j == 0) relatedLinksData = new DictionaryData();
                relatedLinksData.put("text" + j, relatedLinks[i].getText());
                String dest = relatedLinks[i].getDestination();
                // With a null destination the "destination" key for that cell is left out, and
                // only the text is set.
                if (dest != null) relatedLinksData.put("destination" + j, dest);
                if (j == 0) linksList.addItem(relatedLinksData);
            }

            data.put("relatedLinks", linksList);
            data.put("showRelatedLinks", Boolean.TRUE.toString());
        }
        catch (Throwable e)
        {
            m_log.error(e.getMessage(), e);
            data.put("showRelatedLinks", Boolean.FALSE.toString());
        }

        if (m_log.isDebugEnabled()) m_log.debug("MetricThresholdsDataObject.getManageMetricsData(): OUT");

        return data;
    }

    /**
     * Builds the message page shown after an edit. When the request carries no message text, the
     * title and header fall back to bundle text.
     */
    public static DataObject getEditMetricThresholdsErrorData(RenderingContext rc, String namespaceUri, String name)
    {
        if (m_log.isDebugEnabled()) m_log.debug("MetricThresholdsDataObject.getEditMetricThresholdsErrorData(): IN");

        final BajaContext bctx = BajaRenderingContext.getBajaContext(rc);
        final HttpServletRequest request = bctx.getServletRequest();
        BajaRenderingContext.getPage(rc);
        final String moduleName = MntrResourceBundle.class.getName();
        final ResourceBundle rb = NLSUtil.getBundle(moduleName, request);
        final DictionaryData data = new DictionaryData();
        String title = "";
        String tempStr = "";
        String errMsg = "";
        String returnUrl = "";
        String updateSucceedVal = (String) request.getAttribute("updateSucceeded");
        returnUrl = (String) request.getAttribute("returnUrl");

        // The check below is exact and untrimmed. Anything other than "false", including a missing
        // value, is shown as success with message type "info".
        if (updateSucceedVal == null) updateSucceedVal = "";
        if (returnUrl == null) returnUrl = "";
        if (updateSucceedVal.equals("false"))
        {
            tempStr = (String) request.getAttribute("updateFailedMessage");
            if (tempStr == null) tempStr = "";
            errMsg = tempStr;
            tempStr = (String) request.getAttribute("updateMessage");
            // A blank update message is replaced by the bundle text. The same text then serves as
            // both title and header.
            if ((tempStr == null) || (tempStr.trim().length() == 0))
            {
                title = rb.getString("UPDATE_FAILED_MESSAGE");
                tempStr = title;
            }
            else
            {
                title = tempStr;
            }
            data.put("messageType", "error");
        }
        else
        {
            data.put("messageType", "info");
            tempStr = (String) request.getAttribute("updateSucceededMessage");
            if (tempStr == null) tempStr = "";
            errMsg = tempStr;
            tempStr = (String) request.getAttribute("updateMessage");
            if ((tempStr == null) || (tempStr.trim().length() == 0))
            {
                title = rb.getString("UPDATE_SUCCEEDED_MESSAGE");
                tempStr = title;
            }
            else
            {
                title = tempStr;
            }
            data.put("messageType", "info");
        }

        data.put("title", MntrUtil.getFormattedPageTitle(request, title));
        data.put("header", tempStr);
        data.put("errMsg", errMsg);
        data.put("returnUrl", returnUrl);

        if (m_log.isDebugEnabled()) m_log.debug("MetricThresholdsDataObject.getEditMetricThresholdsErrorData(): OUT");

        return data;
    }

    /*  **********************************************************************
	COPY THRESHOLDS WIZARD PAGE
	********************************************************************** 
	 */

    public static DataObject getCopyMetricThresholdsHeaderData(RenderingContext rc, String namespaceUri, String name)
    {
        // Only "copyTo" and "copyFrom" set a header, and any other mode leaves it empty. The
        // copyMode page property must be present, since equals is called on it directly.
        if (m_log.isDebugEnabled()) m_log.debug("MetricThresholdsDataObject.getCopyMetricThresholdsHeaderData(): IN");

        BajaContext bctx = BajaRenderingContext.getBajaContext(rc);
        HttpServletRequest request = bctx.getServletRequest();
        Page page = BajaRenderingContext.getPage(rc);
        DictionaryData data = new DictionaryData();
        String temp = "";
        String moduleName = MntrResourceBundle.class.getName();
        ResourceBundle rb = NLSUtil.getBundle(moduleName, request);
        String copyMode = page.getProperty("copyMode");

        if (copyMode.equals("copyTo"))
        {
            temp = rb.getString("COPY_METRIC_THRESHOLDS_FROM_CURRENT_TARGET_FIRST_STEP");
        }
        else if (copyMode.equals("copyFrom"))
        {
            temp = rb.getString("COPY_METRIC_THRESHOLDS_TO_CURRENT_TARGET_FIRST_STEP");
        }
        data.put("header", temp);
        data.put("title", MntrUtil.getFormattedPageTitle(request, temp));

        if (m_log.isDebugEnabled()) m_log.debug("MetricThresholdsDataObject.getCopyMetricThresholdsHeaderData(): OUT");

        return data;
    }

    /**
     * Builds the copy wizard page data: the error state of a previous attempt, the chosen copy
     * option, and for "copyFrom" the source target remembered in the cache.
     */
    public static DataObject getCopyMetricThresholdsData(RenderingContext rc, String namespaceUri, String name)
    {
        if (m_log.isDebugEnabled()) m_log.debug("MetricThresholdsDataObject.getCopyMetricThresholdsData(): IN");

        BajaContext bctx = BajaRenderingContext.getBajaContext(rc);
        HttpServletRequest request = bctx.getServletRequest();
        HttpSession session = request.getSession();
        Page page = BajaRenderingContext.getPage(rc);
        String moduleName = MntrResourceBundle.class.getName();
        ResourceBundle rb = NLSUtil.getBundle(moduleName, request);
        DictionaryData data = new DictionaryData();
        GenDataObjectList objList = new GenDataObjectList(false);
        boolean useCache = true;
        String selectedTarget = "";
        String targetName = page.getProperty("target");
        String targetType = page.getProperty("type");
        String copyMode = page.getProperty("copyMode");
        String selectCopyOption = page.getProperty("selectCopyOption");
        String updateSucceedVal = (String) request.getAttribute("updateSucceeded");
        String updateFailedVal = "";

        // With a missing or blank outcome, "exceptionOccurred" is not set at all.
        if ((updateSucceedVal != null) && (updateSucceedVal.trim().length() > 0))
        {
            if (updateSucceedVal.equals("false"))
            {
                updateFailedVal = (String) request.getAttribute("updateFailedMessage");
                data.put("exceptionOccurred", "true");
                data.put("updateFailedMessage", updateFailedVal);
            }
            else
            {
                data.put("exceptionOccurred", "false");
            }
        }
        // With no option chosen, the wizard defaults to copying common thresholds.
        if ((selectCopyOption == null) || (selectCopyOption.trim().length() == 0))
        {
            selectCopyOption = "copyCommon";
        }
        data.put("copyMode", copyMode);
        // Any option other than "copyCommon" selects copy-all.
        if (selectCopyOption.equals("copyCommon"))
        {
            data.put("selectCopyCommon", "true");
            data.put("selectCopyAll", "false");
        }
        else
        {
            data.put("selectCopyCommon", "false");
            data.put("selectCopyAll", "true");
        }

        String headerMessage = "";
        // Only "copyFrom" reads the cached selection and writes the session attributes. Every
        // other mode takes the copy-to branch.
        if (copyMode.equals("copyFrom"))
        {
            String cacheName = MetricThresholdsDataObject.getCopyThresholdsPageCacheName(targetName, targetType);
            HashMap cacheData = (HashMap) MetricThresholdsDataObject.getCachedObject(bctx, cacheName);
            if (cacheData != null)
            {
                selectedTarget = (String) cacheData.get("selectedTarget");
            }
            // A missing or blank cached selection is stored as an empty string.
            if ((selectedTarget == null) || (selectedTarget.trim().length() == 0))
            {
                selectedTarget = "";
            }
            // The current target name and type are kept in the session for later wizard steps.
            session.setAttribute("target", targetName);
            session.setAttribute("type", targetType);
            data.put("selectedTarget", selectedTarget);
            data.put("showCopyOptionsHeader", "true");
            data.put("showCopyOptionsDescription", "false");

            headerMessage = rb.getString("COPY_FROM_TARGET_HEADER_TXT");
        }
        else
        {
            data.put("showCopyOptionsHeader", "false");
            data.put("showCopyOptionsDescription", "true");
            headerMessage = rb.getString("COPY_TO_TARGET_HEADER_TXT");
        }
        data.put("headerMessage", headerMessage);
        data.put("thisTargetName", targetName);
        data.put("node", "okNode");

        if (m_log.isDebugEnabled()) m_log.debug("MetricThresholdsDataObject.getCopyMetricThresholdsData(): OUT");

        return data;
    }

    /*  **********************************************************************
	COPY THRESHOLDS SUMMARY PAGE
	********************************************************************** 
	 */

    public static DataObject getCopyThresholdsSummaryHeaderData(RenderingContext rc, String namespaceUri, String name)
    {
        // The header is the target name followed by the bundle text, for example "db1: " plus the
        // summary header text.
        if (m_log.isDebugEnabled()) m_log.debug("MetricThresholdsDataObject.getCopyThresholdsSummaryHeaderData(): IN");

        BajaContext bctx = BajaRenderingContext.getBajaContext(rc);
        HttpServletRequest request = bctx.getServletRequest();
        Page page = BajaRenderingContext.getPage(rc);
        DictionaryData data = new DictionaryData();
        String moduleName = MntrResourceBundle.class.getName();
        ResourceBundle rb = NLSUtil.getBundle(moduleName, request);
        String targetName = page.getProperty("target");
        String targetType = page.getProperty("type");
        String temp = targetName + ": " + rb.getString("COPY_METRIC_THRESHOLDS_SUMMARY_HEADER");

        data.put("header", temp);
        data.put("title", MntrUtil.getFormattedPageTitle(request, temp));

        if (m_log.isDebugEnabled()) m_log.debug("MetricThresholdsDataObject.getCopyThresholdsSummaryHeaderData(): OUT");

        return data;

    }

    /**
     * Shows the result of a copy as stored in "pageErrorCache". Unlike the manage page, this
     * method does not clear that cache.
     */
    public static DataObject getCopyThresholdsSummaryData(RenderingContext rc, String namespaceUri, String name)
    {
        if (m_log.isDebugEnabled()) m_log.debug("MetricThresholdsDataObject.getCopyThresholdsSummaryData(): IN");

        BajaContext bctx = BajaRenderingContext.getBajaContext(rc);
        HttpServletRequest request = bctx.getServletRequest();
        HttpSession session = request.getSession();
        Page page = BajaRenderingContext.getPage(rc);
        String moduleName = MntrResourceBundle.class.getName();
        ResourceBundle rb = NLSUtil.getBundle(moduleName, request);
        DictionaryData data = new DictionaryData();
        GenDataObjectList objList = new GenDataObjectList(false);
        boolean useCache = true;
        String targetName = "";
        String targetType = "";
        String destTargetName = "";
        String copyMode = "";

        DictionaryData pageErrorCacheData = (DictionaryData) MetricThresholdsDataObject.getCachedObject(bctx,
            "pageErrorCache");
        // A missing cache entry is replaced by an empty dictionary, so the lookups below run on a
        // non-null object.
        if (pageErrorCacheData == null) pageErrorCacheData = new DictionaryData();
        destTargetName = (String) pageErrorCacheData.selectValue(rc, "destTargetName");
        targetName = page.getProperty("target");
        targetType = page.getProperty("type");
        copyMode = page.getProperty("copyMode");
        data.put("headerMessage", "");
        data.put("targetName", targetName);
        data.put("targetType", targetType);
        data.put("destTargetName", destTargetName);
        data.put("copyMode", copyMode);

        GenDataObjectList returnedtObjList = (GenDataObjectList) pageErrorCacheData
            .selectValue(rc, "metricList");
        // The page always receives a list, which is empty when the cache holds none.
        if (returnedtObjList != null)
        {
            data.put("metricList", returnedtObjList);
        }
        else
        {
            data.put("metricList", new GenDataObjectList(false));
        }

        if (m_log.isDebugEnabled()) m_log.debug("MetricThresholdsDataObject.getCopyThresholdsSummaryData(): OUT");

        return data;
    }

    /*  **********************************************************************
	COPY THRESHOLD CONFIRMATION PAGE
	********************************************************************** 
	 */

    public static DataObject getCopyThresholdsConfHeaderData(RenderingContext rc, String namespaceUri, String name)
    {
        // The header is the target name followed by the bundle text for the confirmation page.
        if (m_log.isDebugEnabled()) m_log.debug("MetricThresholdsDataObject.getCopyThresholdsConfHeaderData(): IN");

        BajaContext bctx = BajaRenderingContext.getBajaContext(rc);
        HttpServletRequest request = bctx.getServletRequest();
        Page page = BajaRenderingContext.getPage(rc);
        DictionaryData data = new DictionaryData();
        String moduleName = MntrResourceBundle.class.getName();
        ResourceBundle rb = NLSUtil.getBundle(moduleName, request);
        String targetName = page.getProperty("target");
        String targetType = page.getProperty("type");
        String temp = targetName + ": " + rb.getString("COPY_METRIC_THRESHOLDS_CONF_HEADER");

        data.put("header", temp);
        data.put("title", MntrUtil.getFormattedPageTitle(request, temp));

        if (m_log.isDebugEnabled()) m_log.debug("MetricThresholdsDataObject.getCopyThresholdsConfHeaderData(): OUT");

        return data;
    }

}
