package oracle.sysman.eml.mntr.metrics;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.NoSuchMetricException;
import oracle.sysman.emSDK.emd.comm.NoSuchTargetException;
import oracle.sysman.emSDK.emd.comm.SetCollectionException;
import oracle.sysman.emSDK.emd.dtd.CollectionItem;
import oracle.sysman.emSDK.emd.dtd.Condition;
import oracle.sysman.emSDK.emd.dtd.FixitJob;
import oracle.sysman.emSDK.emd.dtd.MetricColl;
import oracle.sysman.emSDK.emd.dtd.Property;
import oracle.sysman.emSDK.emd.dtd.TargetCollection;
import oracle.sysman.emSDK.emd.dtd.TargetMetadata;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.EMDLocator;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.util.jdbc.JDBCUtil;
import org.xml.sax.SAXException;

/**
 * Static providers of page data for the availability response action and edit metric thresholds
 * pages. Each method reads target and type from page properties and returns a DictionaryData of
 * string values keyed for the page.
 */
public class MetricThresholdsDataObject implements Constants
{
    /**
     * Class references are looked up by name on first use and kept in these fields, so later calls
     * reuse the same Class object.
     */
    static Class class$oracle$sysman$resources$MntrResourceBundle;
    static Class class$javax$servlet$ServletContext;
    static Class class$oracle$sysman$emSDK$svc$conn$ConnectionService;

    /**
     * Attaches an OS command response action to the Status condition of the target's Response
     * metric, then sends the whole target collection back to the agent that owns the target. Each
     * missing level (collection, item, Response metric, Status condition) raises
     * NoSuchMetricException with its own message. Save problems come back as the returned array.
     */
    private static SetCollectionException[] saveAvailResponseActionToEMD(final ServletContext ctx, final HttpServletRequest request, final String newTargetName, final String newTargetType, final String collName, final String responseAction) throws CommException, NoSuchTargetException, NoSuchMetricException, SAXException, SQLException {
        // The bundle is only used for the error messages below.
        final ResourceBundle mntrRB = NLSUtil.getBundle(((MetricThresholdsDataObject.class$oracle$sysman$resources$MntrResourceBundle == null) ? (MetricThresholdsDataObject.class$oracle$sysman$resources$MntrResourceBundle = class$("oracle.sysman.resources.MntrResourceBundle")) : MetricThresholdsDataObject.class$oracle$sysman$resources$MntrResourceBundle).getName(), request);
        final String newEMDLocStr = EMDLocator.locateEMD(ctx, request, newTargetName, newTargetType);
        final EMDClient emdClient = EMDClient.createRemoteEMDClient(newEMDLocStr);
        final TargetCollection targetCollection = emdClient.getActiveTargetCollection(newTargetType, newTargetName);
        if (targetCollection == null) {
            throw new NoSuchMetricException(mntrRB.getString("NO_TARGET_COLLECTION_ERR"));
        }
        final CollectionItem collectionItem = targetCollection.getCollectionItem(collName);
        if (collectionItem == null) {
            throw new NoSuchMetricException(mntrRB.getString("NO_COLLECTION_ITEM_ERR"));
        }
        final MetricColl metricCollection = collectionItem.getMetricColl("Response");
        if (metricCollection == null) {
            throw new NoSuchMetricException(mntrRB.getString("NO_METRIC_COLLECTION_ERR"));
        }
        final Vector conditions = metricCollection.getConditions();
        Condition condition = null;
        if (conditions != null) {
            // The first condition on column Status wins; any later ones are left untouched.
            for (int i = 0; i < conditions.size(); ++i) {
                final Condition cond = (Condition)conditions.elementAt(i);
                if (cond.getColumnName().equals("Status")) {
                    condition = cond;
                    break;
                }
            }
        }
        if (condition == null) {
            throw new NoSuchMetricException(mntrRB.getString("NO_CONDITION_ERR"));
        }
        // The command text goes in unchanged as the COMMAND property of the job.
        final FixitJob fixitJob = new FixitJob("OSCommand");
        final Property property = new Property("COMMAND", 0);
        property.setContents(responseAction);
        fixitJob.addProperty(property);
        condition.setFixitJob(fixitJob);
        // The entire active collection is saved, not only the changed condition.
        return emdClient.saveTargetCollection(targetCollection);
    }

    /**
     * Builds the data for the availability response action page. Host and agent targets get only
     * explanatory text. Other types get privilege flags and the current action from the
     * repository, plus instance properties taken from the agent.
     */
    public static DataObject getAvailResponseAction(final RenderingContext context, final String namespaceuri, final String tagName) {
        final BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
        final ServletContext servletContext = (ServletContext)bajaContext.getService((MetricThresholdsDataObject.class$javax$servlet$ServletContext == null) ? (MetricThresholdsDataObject.class$javax$servlet$ServletContext = class$("javax.servlet.ServletContext")) : MetricThresholdsDataObject.class$javax$servlet$ServletContext, null);
        final HttpServletRequest request = bajaContext.getServletRequest();
        final Page page = BajaRenderingContext.getPage(context);
        final ResourceBundle mntrRB = NLSUtil.getBundle(((MetricThresholdsDataObject.class$oracle$sysman$resources$MntrResourceBundle == null) ? (MetricThresholdsDataObject.class$oracle$sysman$resources$MntrResourceBundle = class$("oracle.sysman.resources.MntrResourceBundle")) : MetricThresholdsDataObject.class$oracle$sysman$resources$MntrResourceBundle).getName(), request);
        final String targetName = page.getProperty("target");
        final String targetType = page.getProperty("type");
        final DictionaryData data = new DictionaryData();
        data.put("title", MntrUtil.getFormattedPageTitle(request, mntrRB.getString("RESPONSE_TARGET_DOWN")));
        // These two types never reach the repository query. hasPriv is always false for them and
        // node is always okNode.
        if (targetType.equals("host") || targetType.equals("oracle_emd")) {
            data.put("showNormal", "false");
            data.put("node", "okNode");
            data.put("hasPriv", "false");
            if (targetType.equals("host")) {
                data.put("responseActionInfo", mntrRB.getString("AVAIL_RESPONSE_ACTION_HOST_INFO"));
                data.put("responseActionDesc1", mntrRB.getString("AVAIL_RESPONSE_ACTION_HOST1"));
                data.put("responseActionDesc2", mntrRB.getString("AVAIL_RESPONSE_ACTION_HOST2"));
            }
            else {
                data.put("responseActionInfo", mntrRB.getString("AVAIL_RESPONSE_ACTION_AGENT_INFO"));
                data.put("responseActionDesc1", mntrRB.getString("AVAIL_RESPONSE_ACTION_AGENT1"));
                data.put("responseActionDesc2", mntrRB.getString("AVAIL_RESPONSE_ACTION_AGENT2"));
            }
            return data;
        }
        data.put("showNormal", "true");
        // A non-null attribute marks the update as failed and its text is shown as is.
        final String errorMsg = (String)request.getAttribute("updateFailedMessage");
        if (errorMsg != null) {
            data.put("updateFailed", "true");
            data.put("updateFailedMessage", errorMsg);
        }
        else {
            data.put("updateFailed", "false");
        }
        final ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(servletContext, ((MetricThresholdsDataObject.class$oracle$sysman$emSDK$svc$conn$ConnectionService == null) ? (MetricThresholdsDataObject.class$oracle$sysman$emSDK$svc$conn$ConnectionService = class$("oracle.sysman.emSDK.svc.conn.ConnectionService")) : MetricThresholdsDataObject.class$oracle$sysman$emSDK$svc$conn$ConnectionService).getName());
        OracleConnection conn = null;
        OracleCallableStatement stmt = null;
        // Remembers a SQL failure so node stays errNode instead of being set to okNode afterwards.
        Exception ex = null;
        int hasPriv = 0;
        ResultSet metricThrCur = null;
        try {
            conn = (OracleConnection)connSrv.getConnection(request);
            stmt = (OracleCallableStatement)conn.prepareCall("begin emd_mntr_baseline.get_metric_threshold_data(?,?,?,?,?,?,?,?); end;");
            stmt.clearParameters();
            stmt.setString(1, targetName);
            stmt.setString(2, targetType);
            stmt.setString(3, "Response");
            stmt.setString(4, "Status");
            // Out types are VARCHAR, NUMERIC, VARCHAR and an Oracle cursor. Only 6 (privilege) and
            // 8 (cursor) are read back.
            stmt.registerOutParameter(5, 12);
            stmt.registerOutParameter(6, 2);
            stmt.registerOutParameter(7, 12);
            stmt.registerOutParameter(8, -10);
            stmt.execute();
            hasPriv = stmt.getInt(6);
            // Zero means no privilege; any other number grants it.
            if (hasPriv == 0) {
                data.put("hasPriv", "false");
            }
            else {
                data.put("hasPriv", "true");
            }
            String responseActionText = null;
            // The text chosen depends on super-user status, with the target name filling
            // placeholder {0}.
            if (LoginUtil.isUserPrivileged(context)) {
                data.put("hasSuperUserPriv", "true");
                responseActionText = MessageFormat.format(mntrRB.getString("AVAIL_RESPONSE_ACTION_SUPER_USER_TEXT"), targetName);
            }
            else {
                data.put("hasSuperUserPriv", "false");
                responseActionText = MessageFormat.format(mntrRB.getString("AVAIL_RESPONSE_ACTION_NON_SUPER_USER_TEXT"), targetName);
            }
            metricThrCur = stmt.getCursor(8);
            final int collNameIdx = metricThrCur.findColumn("coll_name");
            final int respActIdx = metricThrCur.findColumn("fixit_job");
            // Every row writes the same keys, so only the last row's values remain. With no rows,
            // cn and responseAction are never set.
            while (metricThrCur != null && metricThrCur.next()) {
                String collName = metricThrCur.getString(collNameIdx);
                String responseAction = metricThrCur.getString(respActIdx);
                // A null collection name becomes an empty string. A null job becomes the not-set
                // text so the page always has something to show.
                if (collName == null) {
                    collName = "";
                }
                if (responseAction == null) {
                    responseAction = mntrRB.getString("FIXIT_JOB_NOT_SET_TEXT");
                }
                data.put("cn", collName);
                data.put("responseAction", responseAction);
                data.put("availResponseAction", responseActionText);
            }
        }
        catch (SQLException e) {
            ex = e;
            MetricThresholdsDataObject.m_log.error(e.getMessage(), e);
            data.put("node", "errNode");
            // The page message wraps the database error text.
            final String errMsg = MessageFormat.format(mntrRB.getString("ERR_RETRIEVING"), e.getMessage());
            data.put("errMsg", errMsg);
        }
        finally {
            // The cursor is closed before its statement and connection.
            JDBCUtil.close(metricThrCur);
            JDBCUtil.close(conn, stmt);
        }
        if (ex == null) {
            data.put("node", "okNode");
        }
        final String returnUrl = (String)request.getAttribute("returnUrl");
        // A blank or whitespace-only return URL is ignored.
        if (returnUrl != null && returnUrl.trim().length() > 0) {
            data.put("returnUrl", returnUrl);
        }
        Vector prop = null;
        // A failure to reach the agent is only logged. prop then stays null and the properties
        // step below still runs.
        try {
            final String newEMDLocStr = EMDLocator.locateEMD(servletContext, request, targetName, targetType);
            final EMDClient emdClient = EMDClient.createRemoteEMDClient(newEMDLocStr);
            final TargetMetadata tm = emdClient.getTargetMetadata(targetType, targetName);
            if (tm != null) {
                prop = tm.getInstanceProperties();
            }
        }
        catch (Exception ex2) {
            MetricThresholdsDataObject.m_log.error(ex2.getMessage(), ex2);
        }
        UserDefinedMetricLauncherDataObject.getAvailableProperties(data, prop, mntrRB);
        return data;
    }

    /**
     * Header data for the edit thresholds page. header holds the plain resource text, while title
     * holds the same text after page-title formatting.
     */
    public static DataObject getEditMetricThresholdsHeaderData(final RenderingContext context, final String namespaceuri, final String tagName) {
        if (MetricThresholdsDataObject.m_log.isDebugEnabled()) {
            MetricThresholdsDataObject.m_log.debug("MetricThresholdsDataObject.getEditMetricThresholdsHeaderData(): IN");
        }
        final BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
        final HttpServletRequest request = bajaContext.getServletRequest();
        BajaRenderingContext.getPage(context);
        final DictionaryData data = new DictionaryData();
        final ResourceBundle rb = NLSUtil.getBundle(((MetricThresholdsDataObject.class$oracle$sysman$resources$MntrResourceBundle == null) ? (MetricThresholdsDataObject.class$oracle$sysman$resources$MntrResourceBundle = class$("oracle.sysman.resources.MntrResourceBundle")) : MetricThresholdsDataObject.class$oracle$sysman$resources$MntrResourceBundle).getName(), request);
        String temp = rb.getString("EDIT_METRIC_THRESHOLDS_HEADER");
        data.put("header", temp);
        temp = MntrUtil.getFormattedPageTitle(request, temp);
        data.put("title", temp);
        if (MetricThresholdsDataObject.m_log.isDebugEnabled()) {
            MetricThresholdsDataObject.m_log.debug("MetricThresholdsDataObject.getEditMetricThresholdsHeaderData(): OUT");
        }
        return data;
    }

    /**
     * Builds the edit thresholds page data. Status messages come from the request or the page
     * error cache. Rows come from the page cache when present, otherwise from the repository, with
     * any pending baseline data merged in.
     */
    public static DataObject getEditMetricThresholdsData(final RenderingContext context, final String namespaceuri, final String tagName) {
        if (MetricThresholdsDataObject.m_log.isDebugEnabled()) {
            MetricThresholdsDataObject.m_log.debug("MetricThresholdsDataObject.getEditMetricThresholdsData(): IN");
        }
        final BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
        final ServletContext servletContext = (ServletContext)bajaContext.getService((MetricThresholdsDataObject.class$javax$servlet$ServletContext == null) ? (MetricThresholdsDataObject.class$javax$servlet$ServletContext = class$("javax.servlet.ServletContext")) : MetricThresholdsDataObject.class$javax$servlet$ServletContext, null);
        final HttpServletRequest request = bajaContext.getServletRequest();
        final Page page = BajaRenderingContext.getPage(context);
        final Map map = ContextUtil.getContext(page);
        final String targetName = page.getProperty("target");
        final String targetType = page.getProperty("type");
        NLSUtil.getBundle(((MetricThresholdsDataObject.class$oracle$sysman$resources$MntrResourceBundle == null) ? (MetricThresholdsDataObject.class$oracle$sysman$resources$MntrResourceBundle = class$("oracle.sysman.resources.MntrResourceBundle")) : MetricThresholdsDataObject.class$oracle$sysman$resources$MntrResourceBundle).getName(), request);
        final DictionaryData data = new DictionaryData();
        GenDataObjectList list = new GenDataObjectList(false);
        int singleSelectionIndex = -1;
        boolean useCache = true;
        boolean bIsEmbeddedDB = false;
        bIsEmbeddedDB = EMServletUtil.isEmbeddedDBConsoleMode(servletContext);
        // The stored value is the opposite of the embedded console check.
        data.put("isEmbeddedDB", bIsEmbeddedDB ? "false" : "true");
        boolean useErrorValuesFromCache = false;
        DictionaryData cachedErrorValueData = null;
        // With no updateSucceeded attribute on the request, status values are taken from the page
        // error cache.
        String updateSucceedVal = (String)request.getAttribute("updateSucceeded");
        if (updateSucceedVal == null) {
            useErrorValuesFromCache = true;
        }
        if (useErrorValuesFromCache) {
            if (MetricThresholdsDataObject.m_log.isDebugEnabled()) {
                MetricThresholdsDataObject.m_log.debug("using cache to get the error values ...");
            }
            cachedErrorValueData = (DictionaryData)getCachedObject(bajaContext, "pageErrorCache");
            if (cachedErrorValueData != null) {
                updateSucceedVal = (String)cachedErrorValueData.selectValue(null, "updateSucceeded");
            }
        }
        // The value is compared after trimming; anything other than true or false leaves no status
        // on the page. Once used, the error cache is reset so the message appears only once.
        if (updateSucceedVal != null && updateSucceedVal.trim().equals("false")) {
            String updateMsgVal = "";
            String updateFailedVal = "";
            if (!useErrorValuesFromCache) {
                updateMsgVal = (String)request.getAttribute("updateMessage");
                updateFailedVal = (String)request.getAttribute("updateFailedMessage");
            }
            else if (cachedErrorValueData != null) {
                updateMsgVal = (String)cachedErrorValueData.selectValue(null, "updateMessage");
                updateFailedVal = (String)cachedErrorValueData.selectValue(null, "updateFailedMessage");
            }
            // Missing messages become empty strings, so the page never gets a null for these keys.
            if (updateMsgVal == null) {
                updateMsgVal = "";
            }
            if (updateFailedVal == null) {
                updateFailedVal = "";
            }
            data.put("updateSucceeded", "false");
            data.put("updateMessage", updateMsgVal);
            data.put("updateFailedMessage", updateFailedVal);
            resetCachedObject(bajaContext, "pageErrorCache");
        }
        else if (updateSucceedVal != null && updateSucceedVal.trim().equals("true")) {
            String updateMsgVal = "";
            String updateSucceededVal = "";
            if (!useErrorValuesFromCache) {
                updateMsgVal = (String)request.getAttribute("updateMessage");
                updateSucceededVal = (String)request.getAttribute("updateSucceededMessage");
            }
            else if (cachedErrorValueData != null) {
                updateMsgVal = (String)cachedErrorValueData.selectValue(null, "updateMessage");
                updateSucceededVal = (String)cachedErrorValueData.selectValue(null, "updateSucceededMessage");
            }
            if (updateMsgVal == null) {
                updateMsgVal = "";
            }
            if (updateSucceededVal == null) {
                updateSucceededVal = "";
            }
            data.put("updateSucceeded", "true");
            data.put("updateMessage", updateMsgVal);
            data.put("updateSucceededMessage", updateSucceededVal);
            resetCachedObject(bajaContext, "pageErrorCache");
        }
        // The object-array cache for this page is reset on every render here.
        String cacheName = getEditThresholdsObjArrayCacheName(page);
        resetCachedObject(bajaContext, cacheName);
        final String baselineCacheName = MetricBaselinesDataObject.getBaselineCacheName(page);
        boolean useCachedBaselineData = false;
        HashMap baselineDataMap = (HashMap)getCachedObject(bajaContext, baselineCacheName);
        if (baselineDataMap != null) {
            if (MetricThresholdsDataObject.m_log.isDebugEnabled()) {
                MetricThresholdsDataObject.m_log.debug("baseline data cache is available ...");
            }
            useCachedBaselineData = true;
        }
        else if (MetricThresholdsDataObject.m_log.isDebugEnabled()) {
            MetricThresholdsDataObject.m_log.debug("baseline data cache not available ...");
        }
        String consoleServletPath = EMServletUtil.getConsoleServletPath(servletContext);
        // The trailing slash lets the relative page path be appended directly.
        consoleServletPath = new StringBuffer().append(consoleServletPath).append("/").toString();
        final HashMap prop = new HashMap();
        ContextUtil.setContext(prop, map);
        prop.put("target", targetName);
        prop.put("type", targetType);
        final HashMap queryParam = new HashMap();
        // The response action page returns to this page with the same target, type and navigation
        // context.
        queryParam.put("returnUrl", URLUtil.getUixURL(bajaContext, "monitoring/editMetricThresholds", prop, null));
        data.put("availRespActDest", URLUtil.getUixURL(bajaContext, new StringBuffer().append(consoleServletPath).append("monitoring/editAvailResponseAction").toString(), prop, queryParam));
        boolean cachedThrDataAvailable = false;
        cacheName = getEditMetricThresholdsPageCacheName(page);
        final DictionaryData cData = (DictionaryData)getCachedObject(bajaContext, cacheName);
        GenDataObjectList cList = null;
        if (cData != null) {
            cList = (GenDataObjectList)cData.selectValue(null, "row");
        }
        // Cached data counts only if both the dictionary and its row list exist.
        if (cData != null && cList != null) {
            cachedThrDataAvailable = true;
        }
        if (cachedThrDataAvailable) {
            if (MetricThresholdsDataObject.m_log.isDebugEnabled()) {
                MetricThresholdsDataObject.m_log.debug("cached thresholds data available ...");
            }
            // Pending baseline values are merged into the cached rows, then the baseline cache is
            // reset so they are applied only once.
            if (useCachedBaselineData) {
                addCachedSourceDataToCachedThrData(baselineDataMap, cList, false);
                if (MetricThresholdsDataObject.m_log.isDebugEnabled()) {
                    MetricThresholdsDataObject.m_log.debug(new StringBuffer().append("resetting baseline cache: ").append(baselineCacheName).toString());
                }
                resetCachedObject(bajaContext, baselineCacheName);
            }
            data.put("node", "okNode");
            data.put("row", cList);
            String hasPriv = (String)cData.selectValue(null, "hasPriv");
            // A missing privilege flag in the cache defaults to false.
            if (hasPriv == null) {
                hasPriv = "false";
            }
            data.put("hasPriv", hasPriv);
            String hasSuperUserPriv = (String)cData.selectValue(null, "hasSuperUserPriv");
            if (hasSuperUserPriv == null) {
                hasSuperUserPriv = "false";
            }
            data.put("hasSuperUserPriv", hasSuperUserPriv);
            // -1 means no single selection, and then the key is left out. Otherwise the index is
            // stored as a string, e.g. 3 becomes "3".
            singleSelectionIndex = getSingleSelectionIndex(cList);
            if (singleSelectionIndex != -1) {
                data.put("singleSelectionIndex", new StringBuffer().append(singleSelectionIndex).append("").toString());
            }
            if (MetricThresholdsDataObject.m_log.isDebugEnabled()) {
                MetricThresholdsDataObject.m_log.debug("MetricThresholdsDataObject.getEditMetricThresholdsData(): OUT");
            }
            return data;
        }
        if (MetricThresholdsDataObject.m_log.isDebugEnabled()) {
            MetricThresholdsDataObject.m_log.debug("cached thresholds data not available and so getting the data from the repository ...");
        }
        // Without cached rows the data is loaded from the repository. The list passed in is still
        // empty, and the baseline cache details are passed along so that method can use them.
        getRepThrData(bajaContext, page, data, list, useCachedBaselineData, baselineDataMap, baselineCacheName);
        if (MetricThresholdsDataObject.m_log.isDebugEnabled()) {
            MetricThresholdsDataObject.m_log.debug("MetricThresholdsDataObject.getEditMetricThresholdsData(): OUT");
        }
        return data;
    }
}
