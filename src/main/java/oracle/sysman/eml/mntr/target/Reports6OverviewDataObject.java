/*
 * Backs an overview page for one monitored target. doLoad checks that the page carries the target
 * and type parameters. getInfo then builds the DictionaryData the page renders from. It reads
 * target and type from the page and calls the stored procedure emd_mntr.get_reports6_sitemap_info
 * on a connection from ConnectionService. It turns the nine output values into labels, icon
 * sources and link destinations. A failed call yields a dictionary with node set to errNode and
 * the error text. Success ends with node set to okNode, so the page can pick which view to show.
 */
package oracle.sysman.eml.mntr.target;

import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.MessageData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

public class Reports6OverviewDataObject implements Constants {
    // Log4j Category
    private static final Category m_log = Category.getInstance(
            Reports6OverviewDataObject.class);

    /**
     * Sentinel -1 for a value with no data. getInfo seeds availability, severity and alert count
     * with it and later compares against it to choose the unavailable display.
     */
    private static int NUM_UNAVAILABLE = -1;

    /**
     * Load handler for the page. On success the page's encoded properties are decoded in place
     * before the page is returned in the EventResult.
     */
    public static EventResult doLoad (BajaContext baCtxt, Page thisPage,
                PageEvent pageEvent) {
        if (m_log.isEnabledFor(Priority.DEBUG)) {
            m_log.debug("Reports6OverviewDataObject.doLoad: IN");
        }
        EventResult evResult = null;

        // The method checks the page for the target name and type. If not, it
        // displays the error page.
        String[] reqParams = {"target", "type"};
        MessageData msgData = new MessageData();
        // checkParams returns true when a required parameter is missing. It fills msgData with
        // messages that the error page then receives through its data provider.
        boolean error = PageUtil.checkParams(thisPage, reqParams, msgData);
        if (error) {
            Page errPage = new Page("error");
            UIEventResult uiEvResult = new UIEventResult(errPage);
            uiEvResult.setDataProvider(msgData.toDataProvider());
            evResult = uiEvResult;
        } else {
            PageUtil.decodePageProperties(thisPage);
            evResult = new EventResult(thisPage);
        }

        if (m_log.isEnabledFor(Priority.DEBUG)) {
            m_log.debug("Reports6OverviewDataObject.doLoad: OUT");
        }
        return evResult;
    } // end of doLoad()

    /**
     * Reads the page's target and type properties and builds the dictionary. containerId and
     * nodeId are not read. If the database call throws, the method returns early with only
     * targetDest and the error keys set.
     */
    public static DataObject getInfo(RenderingContext rdContext,
                String containerId, String nodeId) {
        if (m_log.isEnabledFor(Priority.DEBUG)) {
            m_log.debug("Reports6OverviewDataObject.getInfo: IN");
        }

        // Get the request and the page objects
        BajaContext baCtxt = BajaRenderingContext.getBajaContext(rdContext);
        HttpServletRequest request = baCtxt.getServletRequest();
        Page page = BajaRenderingContext.getPage(rdContext);
        Map context = ContextUtil.getContext(page);

        // Make the target destination
        DictionaryData details = new DictionaryData();
        String targetName = page.getProperty("target");
        String targetType = page.getProperty("type");
        if (m_log.isEnabledFor(Priority.DEBUG)) {
            m_log.debug("target name: "+targetName);
            m_log.debug("target type: "+targetType);
        }
        // Copies the page context so adding target and type does not alter the context map itself.
        // The copy becomes the query of the metrics/allMetrics link.
        HashMap props = new HashMap(context);
        props.put("target", targetName);
        props.put("type", targetType);
        details.put("targetDest",
                URLUtil.getURL(ServletUtil.getServletContextPath(request,
                        "metrics/allMetrics"), props));

        // Localization stuff
        ResourceBundle mntrBundle =
                    NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
        ResourceBundle sdkBundle =
                    NLSUtil.getBundle(SDKUIMsg.class.getName(), request);
        // Localized text shown under severity when alert data is missing.
        String STRING_UNAVAILABLE = mntrBundle.getString("NOT_AVAILABLE");

        // Variables
        OracleConnection cn = null;
        OracleCallableStatement stmt = null;
        ConnectionService connService = (ConnectionService) ServiceUtil.getService(
                baCtxt, ConnectionService.class.getName());

        String lastLoadTime_str = "";
        String currentStatus_str = "";
        // These three start as the sentinel. The procedure's outputs overwrite them, so the later
        // unavailable checks only fire when the procedure itself returns -1; a SQL NULL reads back
        // through getDouble or getInt as 0.
        double avail_dbl = NUM_UNAVAILABLE;
        int severity_int = NUM_UNAVAILABLE;
        int numAlerts_int = NUM_UNAVAILABLE;
        String tdName = "";
        Exception exception = null;

        long lStartMillis = 0;
        long lEndMillis = 0;

        // Users and utilisation have no sentinel. They default to 0 and are always shown.
        int numUsers_int = 0;
        double memUtil_dbl = 0;
        double cpuUtil_dbl = 0;

        try {
            // Connection and statement
            String query = "";
            cn = (OracleConnection) connService.getConnection(
                    baCtxt.getServletRequest());

            // Timing starts after the connection is obtained, so the logged duration covers only
            // preparing and executing the call.
            lStartMillis = System.currentTimeMillis();

            // Procedure call
            query = "begin emd_mntr.get_reports6_sitemap_info" +
                    "(?,?,?,?,?,?,?,?,?,?,?); end; ";

            // Parameters 1 and 2 are inputs (target name and type). Parameters 3 to 11 are
            // outputs, read back after execute in the same positions.
            stmt = (OracleCallableStatement) cn.prepareCall(query);
            if (m_log.isEnabledFor(Priority.DEBUG)) {
                m_log.debug("Query: "+query);
            }
            stmt.clearParameters();
            stmt.setString(1, targetName);
            stmt.setString(2, targetType);

            stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(5, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(6, java.sql. Types.NUMERIC);
            stmt.registerOutParameter(7, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(8, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(9, java.sql.Types.INTEGER);
            stmt.registerOutParameter(10, java.sql.Types.DOUBLE);
            stmt.registerOutParameter(11, java.sql.Types.DOUBLE);

            // execute's return value only tells whether a result set came back. It is logged and
            // otherwise unused.
            boolean ignore = stmt.execute();
            if (m_log.isEnabledFor(Priority.DEBUG)) {
                m_log.debug("ignore: "+ignore);
            }

            lEndMillis = System.currentTimeMillis();

            // Procedure data
            tdName = stmt.getString(3);
            lastLoadTime_str = stmt.getString(4);
            // Status is a NUMERIC output read as a string. It is parsed into an int further down.
            currentStatus_str = stmt.getString(5);
            avail_dbl = stmt.getDouble(6);
            severity_int = stmt.getInt(7);
            numAlerts_int = stmt.getInt(8);
            numUsers_int = stmt.getInt(9);
            memUtil_dbl = stmt.getDouble(10);
            cpuUtil_dbl = stmt.getDouble(11);
        } catch (Exception e) {
            // Any failure ends here, including getting the connection or reading an output. The
            // finally block still runs JDBCUtil.close before this early return.
            exception = e;
            if (m_log.isEnabledFor(Priority.ERROR)) {
                m_log.error(e.getMessage(), e);
            }

            // Set the details and the nodeId
            details.put("node", "errNode");
            details.put("errMsg", exception.toString());
            return details;
        } finally {
            JDBCUtil.close(cn, stmt);
        }
        if (m_log.isEnabledFor(Priority.DEBUG)) {
            m_log.debug("End database access ...");
            m_log.debug("lastLoadTime: "+lastLoadTime_str);
            m_log.debug("currentStatus: "+currentStatus_str);
            m_log.debug("availInfo: "+avail_dbl);
            m_log.debug("severityCode: "+severity_int);
            m_log.debug("numAlerts: "+numAlerts_int);
            m_log.debug("tdName: "+tdName);
            m_log.debug("numUsers: "+numUsers_int);
            m_log.debug("memUtil: "+memUtil_dbl);
            m_log.debug("cpuUtil: "+cpuUtil_dbl);
            m_log.debug("No.of milliseconds for executing query: "+
                        (lEndMillis - lStartMillis));
        }

        // Header is "tdName: targetName", for example "X: rep1". It falls back to the bare target
        // name when tdName is null or blank.
        if (tdName == null || tdName.trim().equals("")) {
            details.put("header", targetName);
        } else {
            details.put("header", tdName+": "+targetName);
        }

        // Display the time of when the information was collected
        // If this information is not available show no timestamp
        if (lastLoadTime_str != null && lastLoadTime_str.trim().length() != 0) {
            details.put("showtime", "true");
            details.put("timestamp", lastLoadTime_str);
        } else {
            details.put("showtime", "false");
        }

        // Set traffic information
        int curStatus_int = 6;
        // Status 6 is the fallback. Integer.parseInt throws NumberFormatException for both a null
        // and a non-integer string, so either case keeps 6.
        try {
            curStatus_int = Integer.parseInt(currentStatus_str);
        } catch (Exception e) {
            // If the parsing of the data fails, fall back to the default status
            curStatus_int = 6;
        }

        details.put("trafficStatusStr",
                MetricUtil.getAvailabilityLabel(request, curStatus_int));
        details.put("trafficImage",
                MetricUtil.getAvailTrafficIconDest(request, curStatus_int));
        // Exact comparison with -1 works here because the sentinel converts to the double -1.0.
        if (avail_dbl == NUM_UNAVAILABLE) {
            details.put("trafficAvailStr",
                    sdkBundle.getString("NOT_APPLICABLE"));
        } else {
            // Tests for a fractional part to two places. 99.5 gives (int)9950 % 100 = 50, so
            // "99.5" is shown. 100.0 gives 0, so "100" is shown. 99.004 gives 9900 % 100 = 0, so
            // it is truncated to "99".
            int result_int = (int)(avail_dbl * 100) % 100;
            if (result_int == 0) {
                details.put("trafficAvailStr", "" + (int)avail_dbl);
            } else {
                details.put("trafficAvailStr", "" + avail_dbl);
            }
        }
        details.put("availDest",
                TargetUtil.getDestination(request, page, targetName, targetType,
                        context, "monitoring/availOverview",
                        "byDay"));

        // Set status information
        // A severity code of 0 is mapped to status 15
        if (severity_int == 0) {
            severity_int = 15;
        }
        // Either sentinel suppresses the icon and both links. Severity 0 has already been remapped
        // to 15 above, so it never reaches this test as 0.
        if (numAlerts_int == NUM_UNAVAILABLE ||
                severity_int == NUM_UNAVAILABLE) {
            // The index page will display that this is unavailable
            // do not set details on the severity source(->image),
            // the destination (->monitoring/current status) or the
            // numAlerts (will only have text)
            details.put("severity", STRING_UNAVAILABLE);
        } else {
            details.put("statusSrc",
                    MetricUtil.getSeverityIconDest(request, severity_int));
            details.put("statusDest",
                    TargetUtil.getDestination(request, page, targetName,
                            targetType, context,
                            "monitoring/statusCurrent", null));
            // The severity key carries the alert count as text, for example "3". It links to the
            // same current status page as the icon.
            details.put("severity", numAlerts_int + "");
            details.put("severityDest",
                    TargetUtil.getDestination(request, page, targetName,
                            targetType, context,
                            "monitoring/statusCurrent", null));
        }

        // Set no.of users, mem&cpu util information
        details.put("numUsers", numUsers_int + "");
        // Doubles are concatenated without formatting, so 12.5 becomes "12.5" and 0 becomes "0.0".
        details.put("memUtil", memUtil_dbl + "");
        details.put("cpuUtil", cpuUtil_dbl + "");
        // Each of these three links opens the Load metric detail, by day, for one column:
        // totalCount, totalMem or totalCPU.
        details.put("numUsersUrl",
                TargetUtil.getMetricDetailDest(request, page, targetName,
                        targetType, context, "Load",
                        "totalCount", "byDay"));
        details.put("memUtilUrl",
                TargetUtil.getMetricDetailDest(request, page, targetName,
                        targetType, context, "Load",
                        "totalMem", "byDay"));
        details.put("cpuUtilUrl",
                TargetUtil.getMetricDetailDest(request, page, targetName,
                        targetType, context, "Load",
                        "totalCPU", "byDay"));

        // Real-time links come from ConManagerOverviewDataObject, built from the rendering context
        // for the named metric.
        details.put("currentSessionsUrl",
                ConManagerOverviewDataObject.getMetricRealTimeUrl(rdContext,
                        "User_Session"));
        details.put("activeJobsUrl",
                ConManagerOverviewDataObject.getMetricRealTimeUrl(rdContext, "activeJobs"));
        details.put("failedJobsUrl",
                ConManagerOverviewDataObject.getMetricRealTimeUrl(rdContext, "failedJobs"));

        details.put("boldStyle", TargetData.getBoldStyle());

        // Set the details and the nodeId
        details.put("node", "okNode");

        if (m_log.isEnabledFor(Priority.DEBUG)) {
            m_log.debug("Reports6OverviewDataObject.getInfo: OUT");
        }

        return details;
    } // end of getInfo()
} // end of class Reports6OverviewDataObject
