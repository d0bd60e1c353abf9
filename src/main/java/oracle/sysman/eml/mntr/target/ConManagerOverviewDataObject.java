/*
 * Builds the data for a concurrent manager overview page. doLoad checks that the page carries
 * target and type properties and sends an error page if not. getCMInfo calls a stored procedure
 * for the target's display name, load time, availability, alerts and completed-request counts. It
 * then replaces the current form, pending, running and standby counts with real-time values from
 * the target's EMD, and turns everything into display strings and links in a DictionaryData.
 * getMetricRealTimeUrl builds the real-time request page links from the same target, type and
 * navigation context that getCMInfo reads from the page.
 */
package oracle.sysman.eml.mntr.target;

import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.bali.share.collection.ArrayMap;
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
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.MetricQuery;
import oracle.sysman.emSDK.emd.comm.MetricResultSet;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.img.ImageUtil;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.host.HostUtil;
import oracle.sysman.eml.mntr.util.EMDLocator;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * DataObject for Concurrent Manager.  Collects the required
 * display information from the database and compiles it into
 * DataProvider as a name-value pair dictionary
 * Also, fetches the latest information about the current pending, running
 * and standby requests for the concurrent managers and gets the images
 * for it
 *
 */
public class ConManagerOverviewDataObject implements Constants
{
    /**
     * Every log call below is wrapped in an isEnabledFor check, so the message strings are only
     * built when that priority is enabled.
     */
    private static final Category m_log = Category.getInstance(ConManagerOverviewDataObject.class);

    /**
     * Sentinel used both as the starting value of the procedure's numeric outputs and as the value
     * they are compared against. Because JDBC getters return 0 for SQL NULL, a result only stays
     * at -1 when the procedure itself returns -1.
     */
    private static int NUM_UNAVAILABLE = -1; // Unavailable value returned
                                             // from the procedure

    /**
     * Entry point into using this class.  Do whatever initial
     * processing needed such as ensuring that certain properties
     * have values, such as target and  type are now in page object.
     *
     * @param ctx    BajaContext in which this page is executing in
     * @param page   page object for this doLoad event
     * @param event  the PageEvent for this doLoad
     */
    public static EventResult doLoad(BajaContext ctx, Page page, PageEvent event)
    {
        // Runs before the page renders: getCMInfo later reads the target and type properties that
        // this method insists are present.
        if (m_log.isEnabledFor(Priority.DEBUG))
            m_log.debug("ConManagerOverviewDataObject.doLoad: IN");
        EventResult result = null;
        String[] params = {"target", "type"};
        MessageData msgData = new MessageData();
        // checkParams returning true means target or type is missing, and msgData then holds the
        // messages shown on the error page.
        boolean error = PageUtil.checkParams(page, params, msgData);
        if (error)
        {
            Page errorPage = new Page("error");
            UIEventResult errResult = new UIEventResult(errorPage);
            errResult.setDataProvider(msgData.toDataProvider());
            result = errResult;
        }
        else
        {
            // Page properties are decoded only on the success path, so getCMInfo and
            // getMetricRealTimeUrl read decoded target and type values.
            PageUtil.decodePageProperties(page);
            result = new EventResult(page);
        }

        if (m_log.isEnabledFor(Priority.DEBUG))
            m_log.debug("ConManagerOverviewDataObject.doLoad: OUT");
        return(result);
    }

    /**
     * Returns the concurrent manager's information
     * and alerts <p>
     * Attributes used from the page properties are: <p>
     *   target     Target name <p>
     *   type       Target type <p>
     *
     * @param context       the RenderingContext in which this page
     *                      is executing in.
     * @param namespaceURI  the namespace URI of this data object in the
     *                      page definition file.
     * @param name          the name of this data object in the
     *                      page definition file.
     * @return a DictionaryData of parameters
     */
    public static DataObject getCMInfo(RenderingContext context,
                                String namespaceURI, String name)
    {
        // Gathers the data in three stages: one stored procedure call, one EMD metric query, then
        // conversion into display keys. Only a database failure cuts this short, and it does so by
        // returning data with node set to errNode.
        if (m_log.isEnabledFor(Priority.DEBUG))
            m_log.debug("ConManagerOverviewDataObject.getCMInfo: IN");
        BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
        ServletContext svltCtx = (ServletContext)
          bajaContext.getService(ServletContext.class, null);
        HttpServletRequest request = bajaContext.getServletRequest();
        Page page = BajaRenderingContext.getPage(context);
        // The navigation context map is carried into every link built here, so it survives the
        // move to the linked pages.
        Map map = ContextUtil.getContext(page);
        DictionaryData data = new DictionaryData();
        String targetNamePage = page.getProperty("target");
        String typeName = page.getProperty("type");
        if (m_log.isEnabledFor(Priority.DEBUG))
        {
            m_log.debug("target name: " + targetNamePage);
            m_log.debug("target type: " + typeName);
        }
        // Copying into a new HashMap keeps the added target and type entries out of the page's own
        // context map, which later calls pass on to TargetUtil and getMetricRealTimeUrl.
        HashMap queryParams = new HashMap(map);
        queryParams.put("target", targetNamePage);
        queryParams.put("type", typeName);
        data.put("targetDest", URLUtil.getURL(
                 ServletUtil.getServletContextPath(request, "metrics/allMetrics"),
                 queryParams));

        ResourceBundle bundle= NLSUtil.getBundle(MntrResourceBundle.class.
                                      getName(), request);
        ResourceBundle sdkBundle = NLSUtil.getBundle(SDKUIMsg.class.getName(),
                                             request);

        // Localized text shown in place of the alert count when the count or the severity is
        // unavailable.
        String STRING_UNAVAILABLE=
                          bundle.getString("NOT_AVAILABLE");

        OracleConnection conn = null;
        OracleCallableStatement stmt = null;
        ConnectionService connSrv =
                  (ConnectionService)ServiceUtil.getService(bajaContext,
                                    ConnectionService.class.getName());
        String lastLoadTime ="";
        String currentStatus = "";
        // The three sentinel starting values are only seen if the call fails before they are read,
        // and that path returns early. After a successful call they hold whatever the procedure
        // returned.
        double availInfo = NUM_UNAVAILABLE;
        int severityCode = NUM_UNAVAILABLE;
        int numAlerts = NUM_UNAVAILABLE;
        String tdName = "";
        Exception ex = null;
        String errMsg = "";
        long startTime = 0;
        long endTime = 0;

        //information from EMREP
        int reqSuccessful = 0;
        int reqWarning = 0;
        int reqError = 0;

        // information solicited from EMD URL
        int forms = 0;
        int standbyReq = 0;
        int pendingReq = 0;
        int runningReq = 0;

        try
        {
            String query = "";
            conn= (OracleConnection)
                connSrv.getConnection(bajaContext.getServletRequest());

            // startTime and endTime bracket only the execute call, and the difference is logged as
            // the query time.
            startTime = System.currentTimeMillis();
            // Invoke the procedure

            query = "begin emd_mntr.get_cmanager_sitemap_info(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?); end; ";

            // The procedure takes 15 placeholders: positions 1 and 2 are the target name and type,
            // and positions 3 to 15 are outputs read back after execute.
            stmt = (OracleCallableStatement)conn.prepareCall(query);

            if (m_log.isEnabledFor(Priority.DEBUG))
                m_log.debug("Query: " + query);

            // Clears any bound values before the two inputs are set and the thirteen outputs are
            // registered.
            stmt.clearParameters();
            stmt.setString(1, targetNamePage);
            stmt.setString(2, typeName);

            stmt.registerOutParameter (3, java.sql.Types.VARCHAR); // TDNAME
            stmt.registerOutParameter (4, java.sql.Types.VARCHAR); // last load

            stmt.registerOutParameter (5, java.sql.Types.NUMERIC); // current status
            stmt.registerOutParameter (6, java.sql.Types.NUMERIC); // PERCENT AVAIL
            stmt.registerOutParameter (7, java.sql.Types.NUMERIC); // severity code
            stmt.registerOutParameter (8, java.sql.Types.NUMERIC); // # of alerts

            stmt.registerOutParameter (9, java.sql.Types.INTEGER);   // reqSuccessful
            stmt.registerOutParameter (10, java.sql.Types.INTEGER);   // reqWarning
            stmt.registerOutParameter (11, java.sql.Types.INTEGER);   // reqError
            stmt.registerOutParameter (12, java.sql.Types.INTEGER);  // forms
            stmt.registerOutParameter (13, java.sql.Types.INTEGER);  // standbyReq
            stmt.registerOutParameter (14, java.sql.Types.INTEGER);   // pendingReq
            stmt.registerOutParameter (15, java.sql.Types.INTEGER);   // runningReq

            // The boolean result only tells whether a result set came back. It is logged and
            // otherwise unused, because all results arrive through the out parameters.
            boolean ignore = stmt.execute();

            if (m_log.isEnabledFor(Priority.DEBUG))
                m_log.debug("ignore: " + ignore);

            endTime = System.currentTimeMillis();

            // Each out parameter is read with the getter matching the type registered for its
            // position. The status is read as a string because it is parsed to an int further
            // down, with a fallback.
            tdName = stmt.getString(3);
            lastLoadTime = stmt.getString(4);

            currentStatus = stmt.getString(5);
            availInfo = stmt.getDouble(6);
            severityCode = stmt.getInt(7);
            numAlerts = stmt.getInt(8);

            reqSuccessful = stmt.getInt(9);
            reqWarning = stmt.getInt(10);
            reqError = stmt.getInt(11);

            forms = stmt.getInt(12);
            standbyReq = stmt.getInt(13);
            pendingReq = stmt.getInt(14);
            runningReq = stmt.getInt(15);

        }
        catch(Exception e)
        {
            // On any database error the page gets an error node and message and nothing else. The
            // finally block still closes the connection and statement before this return
            // completes.
            ex = e;
            if (m_log.isEnabledFor(Priority.ERROR))
                m_log.error(e.getMessage(), e);
            data.put("node", "errNode");
            errMsg = "Error retrieving information from database.";
            errMsg +="\n Exception: " + ex.toString();
            data.put("errMsg", errMsg);
            return data;

        }
        finally
        {
             // Runs on both the normal path and the early return, so neither path leaves the
             // connection or statement open.
             JDBCUtil.close(conn, stmt);
        }


        if (m_log.isEnabledFor(Priority.DEBUG))
        {
            m_log.debug("End database access ...");
            m_log.debug("lastLoadTime: " + lastLoadTime);
            m_log.debug("currentStatus: " + currentStatus);
            m_log.debug("availInfo: " + availInfo);
            m_log.debug("severityCode: " + severityCode);
            m_log.debug("numAlerts: " + numAlerts);
            m_log.debug("tdName: " + tdName);
            m_log.debug("reqSuccessful: " + reqSuccessful);
            m_log.debug("reqWarning: " + reqWarning);
            m_log.debug("reqError: " + reqError);
            m_log.debug("forms: " + forms);
            m_log.debug("standbyReq: " + standbyReq);
            m_log.debug("pendingReq: " + pendingReq);
            m_log.debug("runningReq: " + runningReq);
            m_log.debug("No.of milliseconds for executing query: " +
                        (endTime-startTime));
        }

        //Now, we need to access EMD to get the latest information
        //about pending, running and standby requests

        if (m_log.isEnabledFor(Priority.DEBUG))
            m_log.debug("Begin EMD Access..");

        String emd = null;

        try
        {
            // Finds which EMD serves this target. If the lookup throws, ex is set and the metric
            // query below is skipped, so the database counts are used unchanged.
            emd = EMDLocator.locateEMD(bajaContext, targetNamePage, typeName) ;
        }
        catch (Exception e)
        {
            if (m_log.isEnabledFor(Priority.ERROR))
                m_log.error(e.getMessage(), e);
            ex = e;
        }

        if (m_log.isEnabledFor(Priority.DEBUG))
            m_log.debug("Using EMD: " + emd);

        // Now we can access EMD to get the data (metrics) ..
        EMDClient rc = EMDClient.createRemoteEMDClient(emd);

        MetricResultSet rsEMD;
        MetricResult loadRes;
        // Holds a single query, which is why the result is later read at index 0.
        Vector queries = new Vector(); //contain MetricQuery objects

        // Get real time values of all metric columns for form session/concurrent request
        queries.addElement(new MetricQuery(typeName, targetNamePage, "Form Sessions and Concurrent Requests"));

        // Query the EMD for form session and concurrent request
        if (ex == null)
        {
            try
            {
                // Any failure here, including a failure to parse a column value, is only logged,
                // and the counts keep the database values from before the failure.
                rsEMD= rc.getMetrics(queries, false);
                loadRes = rsEMD.getResult(0);

                if (loadRes != null)
                {
                    // Maps column names to their string values for the one metric row used here.
                    Hashtable res = HostUtil.getMetricColumnValues(loadRes);
                    String value;
                    // A column overrides the database value only if it is present and not blank.
                    // It is parsed as a double and truncated, so "3.0" becomes 3 and "2.9" becomes
                    // 2.
                    if (res.containsKey(
                       "Number of Current Form Sessions") &&
                       !(value = (String)(res.get(
                          "Number of Current Form Sessions"))).trim().equals(""))
                        forms = (int)Double.parseDouble(value);

                    if (res.containsKey("Pending Requests") &&
                        !(value = (String)(res.get(
                            "Pending Requests"))).trim().equals(""))
                        pendingReq = (int)Double.parseDouble(value);

                    if (res.containsKey("Running Requests") &&
                        !(value = (String)(res.get(
                            "Running Requests"))).trim().equals(""))
                        runningReq = (int)Double.parseDouble(value);

                    if (res.containsKey("Standby Requests") &&
                        !(value = (String)(res.get(
                            "Standby Requests"))).trim().equals(""))
                        standbyReq = (int)Double.parseDouble(value);
                }
            }
            catch (Exception e)
            {
                if (m_log.isEnabledFor(Priority.ERROR))
                    m_log.error(e.getMessage(), e);
                ex = e;
            }
        }

        if (m_log.isEnabledFor(Priority.DEBUG))
        {
            m_log.debug("End EMD Access..");
            m_log.debug("forms: " + forms);
            m_log.debug("standbyReq: " + standbyReq);
            m_log.debug("pendingReq: " + pendingReq);
            m_log.debug("runningReq: " + runningReq);
        }

        // Prefix the header with the target display name when one is known
        if ((tdName != null) && !tdName.trim().equals(""))
            data.put("header", tdName + ": " + targetNamePage);
        else
            data.put("header", targetNamePage);

        // A null or blank load time sets showtime to false and leaves out the timestamp key
        // entirely.
        if ((lastLoadTime == null) || lastLoadTime.trim().length() == 0)
            data.put("showtime", "false");
        else
        {
            data.put("showtime", "true");
            data.put("timestamp", lastLoadTime);
        }

        // Falls back to status code 6 when the procedure's status string is null or is not an
        // integer, and the label and traffic icon are looked up with that code.
        int curStatus =  6;
        try
        {
            curStatus =  Integer.parseInt(currentStatus);
        }
        catch (Exception e)
        {
            curStatus =  6;
        }

        data.put("trafficStatusStr",
                 MetricUtil.getAvailabilityLabel(request, curStatus));
        data.put("trafficImage",
                 MetricUtil.getAvailTrafficIconDest(request, curStatus));

        // Shows the not-applicable text only when the procedure returned exactly -1. A SQL NULL
        // reads as 0 and is shown as "(0 %)".
        if (availInfo == NUM_UNAVAILABLE)
        {
            data.put("trafficAvailStr","(" +
                    sdkBundle.getString("NOT_APPLICABLE") + ")");
        }
        else
        {
            // Checks whether the first two decimals are zero in order to choose integer
            // formatting. For example, 100.0 gives 10000 % 100 = 0, so the text is "(100 %)". For
            // 99.5 the check gives 9950 % 100 = 50, so the double is printed as "(99.5 %)". For
            // 99.004 it gives 9900 % 100 = 0, so the text is "(99 %)".
            int res = (int)(availInfo * 100) % 100;
            if (res == 0)
                data.put("trafficAvailStr","(" + (int)availInfo + " %)");
            else
                data.put("trafficAvailStr","(" + availInfo + " %)");
        }

        // Links the availability text to the availability overview page with the byDay argument,
        // carrying the target, type and context map.
        data.put("availDest",
                 TargetUtil.getDestination(request, page,
                                           targetNamePage, typeName,
                                           map, "monitoring/availOverview", "byDay"));

        // A severity code of 0 is turned into 15 before it is used to pick the severity icon
        // below.
        if (severityCode == 0) severityCode = 15;

        // When either value is -1, only the severity key is set, to the not-available text. The
        // icon source and both status links are left out.
        if ( (numAlerts == NUM_UNAVAILABLE) || (severityCode==NUM_UNAVAILABLE))
            data.put("severity", STRING_UNAVAILABLE);

        else
        {
            data.put("statusSrc", MetricUtil.getSeverityIconDest(request,
                                                                 severityCode));
            data.put("statusDest",
                     TargetUtil.getDestination(request, page, targetNamePage,
                                               typeName, map, "monitoring/statusCurrent",
                                               null));
            data.put("severity", numAlerts + "");
            data.put("severityDest",
                     TargetUtil.getDestination(request, page, targetNamePage,
                          typeName, map, "monitoring/statusCurrent", null));
        }

        // Total of the three completed-request counts from the database, used as the divisor for
        // the three rates. A zero total becomes 1, so all rates come out as 0% instead of dividing
        // by zero.
        double total = ( (double)reqSuccessful + (double)reqWarning
                + (double)reqError);
        if (total==0)
        {
                total= 1.00;
        }
	// Uses the JVM default locale, not the request locale, and allows at most two fraction digits.
	// For 3 successful, 1 warning and 0 errors the rates are (75%), (25%) and (0%). For 1, 1 and 1
	// each rate is (33.33%).
	NumberFormat format =  NumberFormat.getInstance();
	format.setMaximumFractionDigits(2);
        data.put("reqSuccessfulRate", "("+format.format(((double)reqSuccessful / total) * 
 	            100.00)+"%)");
        data.put("reqWarningRate", "("+format.format(((double)reqWarning /
                total) * 100.00)+"%)");
        data.put("reqErrorRate", "("+format.format(((double)reqError /
                total) * 100.00)+"%)");
        data.put("reqSuccessful", reqSuccessful + "");
        data.put("reqWarning", reqWarning + "");
        data.put("reqError", reqError + "");

        // real time values
        data.put("forms", forms+"");
        // These four counts are the EMD values where the EMD supplied them, and otherwise the
        // database values.
        data.put("standbyReq", standbyReq+"");
        data.put("pendingReq", pendingReq+"");
        data.put("runningReq", runningReq+"");

        // metric detail page for real time values
        data.put("formsUrl", HostUtil.getMetricDetailUrl (context,
                    "Form Sessions and Concurrent Requests", "Number of Current Form Sessions"));
        // Each real-time count links to the detail page of its column within the same metric that
        // was queried from the EMD.
        data.put("pendingReqUrl", HostUtil.getMetricDetailUrl (context,
                    "Form Sessions and Concurrent Requests", "Pending Requests"));
        data.put("runningReqUrl",  HostUtil.getMetricDetailUrl (context,
                    "Form Sessions and Concurrent Requests", "Running Requests"));
        data.put("standbyReqUrl",  HostUtil.getMetricDetailUrl (context,
                    "Form Sessions and Concurrent Requests", "Standby Requests"));

        // metric detail page for hourly metrics
        data.put("reqSuccessfulUrl", HostUtil.getMetricDetailUrl (context,
                    "Hourly Completed Requests", "Completed Successfully"));
        // The hourly links point at columns of an hourly metric, while the counts shown beside
        // them come from the stored procedure.
        data.put("reqWarningUrl", HostUtil.getMetricDetailUrl (context,
                    "Hourly Completed Requests", "Completed With Warning"));
        data.put("reqErrorUrl", HostUtil.getMetricDetailUrl (context,
                    "Hourly Completed Requests", "Completed With Error"));

        data.put("reqSuccessfulRateUrl", HostUtil.getMetricDetailUrl (context,
                    "Hourly Completed Requests", "Successful Requests Rate"));
        data.put("reqWarningRateUrl", HostUtil.getMetricDetailUrl (context,
                    "Hourly Completed Requests", "Requests Warning Rate"));
        data.put("reqErrorRateUrl", HostUtil.getMetricDetailUrl (context,
                    "Hourly Completed Requests", "Requests Error Rate"));

        // metric detail page for daily group metrics
        data.put("growthReqSuccessfulUrl", HostUtil.getMetricDetailUrl (context,
                    "Completed Requests by Status", "Completed Successfully"));
        // Same three statuses as the hourly links above, but pointing at columns of a metric
        // grouped by status.
        data.put("growthReqWarningUrl", HostUtil.getMetricDetailUrl (context,
                    "Completed Requests by Status", "Completed With Warning"));
        data.put("growthReqErrorUrl", HostUtil.getMetricDetailUrl (context,
                    "Completed Requests by Status", "Completed With Error"));

        // metric average view page for real time metric and daily aggregation
        data.put("reqByUserUrl", HostUtil.getMetricAvgUrl (context,
                    "Active Requests by User", 
                    "Active Requests", "byDay",
                    "User Name", false));

        // Each average-view link names a metric, the value column, the byDay period and the key
        // column to group by. The same trailing false is passed to every call.
        data.put("reqByAppUrl", HostUtil.getMetricAvgUrl (context,
                    "Active Requests by Application", 
                    "Active Requests", "byDay",
                    "Application Name", false));

        data.put("reqByRespUrl", HostUtil.getMetricAvgUrl (context,
                    "Active Requests by Responsibility", 
                    "Active Requests", "byDay",
                    "Responsibility Name", false));	

        data.put("pendingPerManagerUrl", HostUtil.getMetricAvgUrl (context,
                    "Pending Requests per Manager",
                    "Pending Requests",
                    "byDay", "Concurrent Managers", false));

        data.put("standbyPerManagerUrl", HostUtil.getMetricAvgUrl (context,
                    "Standby Requests per Manager",
                    "Standby Requests",
                    "byDay", "Concurrent Managers", false));

        data.put("runningPerManagerUrl", HostUtil.getMetricAvgUrl (context,
                    "Running Requests per Manager",
                    "Running Requests",
                    "byDay", "Concurrent Managers", false));

        data.put("processesPerManagerUrl", HostUtil.getMetricAvgUrl (context,
                    "Processes per Manager",
                    "Processes",
                    "byDay", "Concurrent Managers", false));


        // Metric real time pages
        data.put("allInactiveReqUrl",
                 getMetricRealTimeUrl(context,"All Inactive Requests"));
        // Each of these links opens the cmRequests page for the named metric, with caching left on
        // through the two-argument overload.
        data.put("allPendingReqUrl",
                 getMetricRealTimeUrl(context,"All Pending Requests"));
        data.put("allRunaloneReqUrl",
                 getMetricRealTimeUrl(context,"All Runalone Requests"));
        data.put("allRunningReqUrl",
                 getMetricRealTimeUrl(context,"All Running Requests"));
        data.put("allStandbyReqUrl",
                 getMetricRealTimeUrl(context,"All Standby Requests"));
        data.put("reqWaitingUrl",
                 getMetricRealTimeUrl(context,"Requests Waiting on Locks"));
        data.put("reqWithWarningUrl",
                 getMetricRealTimeUrl(context,"Completed With Warning"));
        data.put("reqWithErrorUrl",
                 getMetricRealTimeUrl(context,"Completed With Error"));
        data.put("sessBlockICMUrl",
                 getMetricRealTimeUrl(context,"Sessions Blocking CRM ICM Activity"));



        data.put("boldStyle", HostUtil.getBoldStyle());

        // Draw images

        Hashtable params = new Hashtable();

        // Back-end CM Request Graph
        params.put("imageName", "requestChart");
        // The chart parameters carry the final pending, running and standby counts, so the chart
        // matches the numbers shown on the page.
        params.put("pendingReq", Integer.toString(pendingReq));
        params.put("runningReq", Integer.toString(runningReq));
        params.put("standbyReq", Integer.toString(standbyReq));

        // Set to okNode on every path that reaches this point, regardless of whether the EMD query
        // succeeded.
        data.put("requestChartAvailable", "okNode");  // always available

        svltCtx = (ServletContext)bajaContext.getService(
                                            ServletContext.class, null);
        // The image URL is the image servlet path plus monitoring/host, with imageName and the
        // three counts as query parameters.
        data.put("reqImage", PageUtil.getDestination(
                  ImageUtil.getImageServletPath(svltCtx, 
                            bajaContext.getServletRequest()) + "/" +
                  "monitoring/host", null, params));
        // Marks success. The only other value ever put under node is errNode, on the database
        // failure path.
        data.put("node", "okNode");

        if (m_log.isEnabledFor(Priority.DEBUG))
            m_log.debug("ConManagerOverviewDataObject.getCMInfo: OUT");
        return(data);

    }


    /**
     * Shortcut that always asks for cached data, so the link carries no cache parameter.
     */
    public static String getMetricRealTimeUrl(RenderingContext context,
                                               String metName)
    {
        return getMetricRealTimeUrl (context,metName, true);
    }

    /**
     * Builds a doLoad link to the cmRequests page for metName. It reads the target and type from
     * the page properties and copies every navigation context entry into the link parameters.
     */
    public static String getMetricRealTimeUrl(RenderingContext context,
                                               String metName,
                                               boolean useCache)
    {
        // Builds the link to the real time page of the given metric
        BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
        Page page = BajaRenderingContext.getPage(context);
        Map map = ContextUtil.getContext(page);
        String targetName = page.getProperty("target");
        String typeName = page.getProperty("type");

        ArrayMap eventParams = new ArrayMap(1);
        eventParams.put("event", "doLoad");

        // The initial capacity is the size of the context map plus room for the fixed keys, with
        // one more slot when the cache flag will be added.
        ArrayMap statusEventMap = new ArrayMap((useCache ? 4 : 5)+map.size());
        // Context entries are copied in before metric, type and target are put, so those three
        // keys take the values set here if the context also carries them.
        ContextUtil.setContext(statusEventMap, map);
        statusEventMap.put("metric", metName);
        statusEventMap.put("type", typeName);
        statusEventMap.put("target", targetName);

        // Only the uncached form adds cache=false. A cached link leaves the parameter out
        // entirely.
        if (!useCache)
            statusEventMap.put("cache", "false");

        // Resolves monitoring/cmRequests against the servlet context path of the current request.
        String pageName = BajaUtil.getServletContextPath(bajaContext,
                "monitoring/cmRequests");

        // Combines the page path, the status parameters and the doLoad event into one destination
        // string, which getCMInfo stores under the various real-time URL keys.
        String statusDest = PageUtil.getDestination(pageName,
                statusEventMap, eventParams);

        return(statusDest);
    }
    
}
