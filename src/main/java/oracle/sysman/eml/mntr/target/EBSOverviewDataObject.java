/*
 * Gathers the data behind an E-Business Suite target's overview page and its tab folder. doLoad
 * checks that the page carries "target" and "type", and sends the request to an error page if
 * either is missing. getEBSInfo runs one repository stored procedure for status, availability,
 * alerts and request counts. It then overrides version, product and invalid-object counts with the
 * agent's live "Configuration" metric, and fills a DictionaryData with values, links and chart
 * image destinations; a repository failure returns early with an "errNode" node. getFoldersInfo
 * picks the selected tab and builds both tab destinations, and the methods share only the logger
 * and the -1 unavailable marker.
 */
package oracle.sysman.eml.mntr.target;

import java.sql.Types;
import java.util.Date;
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
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * This class defines all of the attributes and methods for E-Business Suite Overview page.
*/


public class EBSOverviewDataObject implements Constants {

static private final Category m_log = Category.getInstance(EBSOverviewDataObject.class.getName());

// marker for values that could not be retrieved
private static int NUM_UNAVAILABLE = -1;



/**
 * This function is for checking the parameters.
 *
 * @param bc     the BajaContext
 * @param p      the Page
 * @param pe     the PageEvent
 * 
*/
public static EventResult doLoad(BajaContext bc, Page p, PageEvent pe) {

    // Logging is guarded by a level check, so no debug strings are built unless DEBUG is on.
    if (m_log.isEnabledFor(Priority.DEBUG)) m_log.debug("EBSOverviewDataObject.doLoad: IN");   
    
    EventResult result = null;

    // Check for the parameters
    String[]   parms = {"target", "type"};
    MessageData msgData = new MessageData();
    
    // A true result means a required parameter is missing; the messages collected in msgData are
    // then shown on the error page through its data provider.
    boolean error = PageUtil.checkParams(p, parms, msgData);
    if (error) 
    {
        // The error page replaces the requested page, so no page properties are decoded on this
        // path.
        Page      errPage = new Page("error");
        UIEventResult erResult = new UIEventResult(errPage);
        erResult.setDataProvider(msgData.toDataProvider());
        result = erResult;            
    }
    else 
    {
        // Properties are decoded in place on the same page before the event result is returned for
        // it.
        PageUtil.decodePageProperties(p);
        result =  new EventResult(p);
    }
    
    if (m_log.isEnabledFor(Priority.DEBUG)) m_log.debug("EBSOverviewDataObject.doLoad: OUT");   

    return result;
}

/**
 * This function is for getting the overview information.
 *
 * @param rc             the RenderingContext
 * @param namespaceURI   the namespaceURI
 * @param name           the name
 *   
 * @return              DictionaryData
*/
public static DataObject getEBSInfo(RenderingContext rc, String namespaceURI, String name) {

    if (m_log.isEnabledFor(Priority.DEBUG)) m_log.debug("EBSOverviewDataObject.getEBSInfo: IN");

    // Get the servlet context
    BajaContext  bc      = BajaRenderingContext.getBajaContext(rc);
    // Looked up before any database work; the image links further down use a second lookup of the
    // same service.
    ServletContext sctx    = (ServletContext)bc.getService(ServletContext.class, null);
    HttpServletRequest request = bc.getServletRequest();
	
    // Get the page and the target information.
    Page         page    = BajaRenderingContext.getPage(rc);
    // The navigation context is shared page state, so it is copied before target-specific keys are
    // added.
    Map          context = ContextUtil.getContext(page);

    // Create the DictionaryData object 
    DictionaryData data = new DictionaryData();
    
    // Get the target information
    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");

    if (m_log.isEnabledFor(Priority.DEBUG)) m_log.debug("target name: " + targetName);
    if (m_log.isEnabledFor(Priority.DEBUG)) m_log.debug("target type: " + targetType);



    // A new HashMap copies the context, so putting "target" and "type" here leaves the shared
    // context map unchanged.
    HashMap props = new HashMap(context);
    props.put("target", targetName);
    props.put("type", targetType);

    //Urls
    data.put("targetDest", URLUtil.getURL(ServletUtil.getServletContextPath(request, "metrics/allMetrics"),props));
    // Every link built before the database call is already in data, so these four still reach the
    // page even when the repository call fails and the method returns early.
    data.put("addMembersUrl", 
                    TargetUtil.getDestination(request, page, targetName, targetType, context, "monitoring/ebsAddMembers", null));   

    // CRM Business Metrics
    data.put("crmBusMetHourURL", 
                    TargetUtil.getAvgMetricColumnDest(request, page, targetName, targetType, context, "CRM Business Metrics", "TotalRec", "byDay", "Business Metric", false));

    //Availability info
    data.put("availDest", TargetUtil.getDestination(request, page, targetName, targetType, context, "target/compTargetAvailability", null));   

    // Resource Bundles
    ResourceBundle mntrBundle = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
    ResourceBundle sdkUIBundle = NLSUtil.getBundle(SDKUIMsg.class.getName(), request);
    // Localized "not available" text, used later for the severity cell when the alert count or
    // severity is the -1 marker.
    final String STRING_UNAVAILABLE = mntrBundle.getString("NOT_AVAILABLE");

    OracleConnection con = null;
    OracleCallableStatement cstmt = null;
    ConnectionService cSvs = (ConnectionService)ServiceUtil.getService(bc, ConnectionService.class.getName());

    // DB info
    String appsVersion = "Unknown";
    // These defaults matter only for fields the agent may override later; a successful procedure
    // call overwrites every repository field.
    int patches = 0;
    int prodInstalled = 0;
    int invalidObject = 0;
    String hasChronosData = "N";
    
    String lastLoadTime = "";
    String currentStatus = "";
    // Starts at the -1 marker, but a successful call replaces it; JDBC getDouble and getInt read
    // SQL NULL as 0, so the -1 checks further down match only when the procedure itself returns
    // -1.
    double availInfo = NUM_UNAVAILABLE;
    int severityCode = NUM_UNAVAILABLE;
    int numAlerts = NUM_UNAVAILABLE;
    String tdName = "";
    int wAlert = 0, cAlert = 0;
    GenDataObjectList list = new GenDataObjectList(true);
    list.setPieceMeal(false);
    Exception ex = null;
    String errMsg = "";
    long startTime = 0, endTime = 0;
    int reqSuccessful = 0, reqWarning = 0, reqError = 0, forms = 0;
    int standbyReq = 0, pendingReq = 0, runningReq = 0;
    try {

        String query = "";
        // The connection is taken per request and released in the finally block together with the
        // statement.
        con = (OracleConnection) cSvs.getConnection(bc.getServletRequest());
        // BEGIN: Database access
   
        startTime = System.currentTimeMillis();
        // Seventeen placeholders: two inputs (target name and type) followed by fifteen outputs,
        // registered below in the same order.
        query = "begin emd_mntr.get_ebs_sitemap_info(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?); end; ";
	cstmt = (OracleCallableStatement)con.prepareCall(query);
        if (m_log.isEnabledFor(Priority.DEBUG)) m_log.debug("Query: " + query);
  
        cstmt.clearParameters();
        // k walks the parameter positions, so the set and register calls must stay in this order
        // to match the procedure signature.
        int k=1;
        cstmt.setString(k++, targetName);
        cstmt.setString(k++, targetType);

        cstmt.registerOutParameter(k++, Types.VARCHAR);    // -Name of the target (Recommended Name)   
        cstmt.registerOutParameter(k++, Types.VARCHAR);    // -Last Refresh Timestamp
        cstmt.registerOutParameter(k++, Types.NUMERIC);    // -Status of the Target the HOST/APPS/DB - 1:Up - 0:Down - 6 - N/A)
        cstmt.registerOutParameter(k++, Types.NUMERIC);    // -ESM Avail Pct of the Target the HOST/APPS/DB     
        cstmt.registerOutParameter(k++, Types.NUMERIC);    // -Current Severity
        cstmt.registerOutParameter(k++, Types.NUMERIC);    // -Active Alerts
        cstmt.registerOutParameter(k++, Types.INTEGER);    // -Web Forms
        cstmt.registerOutParameter(k++, Types.INTEGER);    // - Standby Requests
        cstmt.registerOutParameter(k++, Types.INTEGER);    // - Pending Requests
        cstmt.registerOutParameter(k++, Types.INTEGER);    // - Running Requests
        cstmt.registerOutParameter(k++, Types.VARCHAR);    // - App version
        cstmt.registerOutParameter(k++, Types.INTEGER);    // - Number of products installed
        cstmt.registerOutParameter(k++, Types.INTEGER);    // - number of invalid objects
        cstmt.registerOutParameter(k++, Types.INTEGER);    // - Number of patches in the last week
        cstmt.registerOutParameter(k++, Types.VARCHAR);    // - Has the Chronos data available 
	
	// A procedure call returns no result set, so execute gives false; the value is only logged.
	boolean ignore = cstmt.execute();
        if (m_log.isEnabledFor(Priority.DEBUG)) m_log.debug("ignore: " + ignore);
        endTime = System.currentTimeMillis();

        // Reset to 3 so the outputs are read at the positions they were registered, skipping the
        // two inputs.
        k=3;
        tdName        = cstmt.getString(k++);
        lastLoadTime  = cstmt.getString(k++);
        // Read as text and only turned into a number in the group status step, where a parse
        // failure falls back to 6.
        currentStatus = cstmt.getString(k++);
        availInfo     = cstmt.getDouble(k++);
        severityCode  = cstmt.getInt(k++);
        numAlerts     = cstmt.getInt(k++);
        forms  = cstmt.getInt(k++);
        standbyReq = cstmt.getInt(k++);
        pendingReq = cstmt.getInt(k++);
        runningReq = cstmt.getInt(k++);
        appsVersion         = cstmt.getString(k++);
        prodInstalled    = cstmt.getInt(k++);
        invalidObject         = cstmt.getInt(k++);
        patches    = cstmt.getInt(k++);
	hasChronosData 	= cstmt.getString(k++);
    } catch (Exception e) { 
	 ex = e;
	 if (m_log.isEnabledFor(Priority.ERROR)) m_log.error(e.getMessage(), e);
         data.put("node", "errNode");
         errMsg = "Error in retrieving information from the repository";
         errMsg += "\n Exception: " + ex.toString();
	 data.put("errMsg", errMsg);
	 return data;
   } finally {
          // Runs on both the normal path and the early return, closing the connection and
          // statement.
          JDBCUtil.close(con, cstmt);
   }
     if (m_log.isEnabledFor(Priority.DEBUG)) m_log.debug("End database access ...");
     
     if (m_log.isEnabledFor(Priority.DEBUG)) m_log.debug("lastLoadTime: " + lastLoadTime);
     if (m_log.isEnabledFor(Priority.DEBUG)) m_log.debug("currentStatus: " + currentStatus);
     if (m_log.isEnabledFor(Priority.DEBUG)) m_log.debug("availInfo: " + availInfo);
     if (m_log.isEnabledFor(Priority.DEBUG)) m_log.debug("severityCode: " + severityCode);
     if (m_log.isEnabledFor(Priority.DEBUG)) m_log.debug("numAlerts: " + numAlerts);
     if (m_log.isEnabledFor(Priority.DEBUG)) m_log.debug("tdName: " + tdName);
     if (m_log.isEnabledFor(Priority.DEBUG)) m_log.debug("reqSuccessful: " + reqSuccessful);
     if (m_log.isEnabledFor(Priority.DEBUG)) m_log.debug("reqWarning: " + reqWarning);
     if (m_log.isEnabledFor(Priority.DEBUG)) m_log.debug("reqError: " + reqError);
     if (m_log.isEnabledFor(Priority.DEBUG)) m_log.debug("forms: " + forms);
     if (m_log.isEnabledFor(Priority.DEBUG)) m_log.debug("standbyReq: " + standbyReq);
     if (m_log.isEnabledFor(Priority.DEBUG)) m_log.debug("pendingReq: " + pendingReq);
     if (m_log.isEnabledFor(Priority.DEBUG)) m_log.debug("runningReq: " + runningReq);
     if (m_log.isEnabledFor(Priority.DEBUG)) m_log.debug("wAlert: " + wAlert);
     if (m_log.isEnabledFor(Priority.DEBUG)) m_log.debug("cAlert: " + cAlert);
     // Elapsed time covers only prepare-to-execute, measured from startTime to endTime.
     if (m_log.isEnabledFor(Priority.DEBUG)) m_log.debug("No.of milliseconds for executing query: " + (endTime - startTime));
     if (m_log.isEnabledFor(Priority.DEBUG)) m_log.debug("Begin EMD Access..");

     // BEGIN: EMD Access
     String emd = null;
     try {
         // A lookup failure is stored in ex, which makes the metric fetch below skip and leaves
         // the repository values in place.
         emd = EMDLocator.locateEMD(bc, targetName, targetType);	
     } catch (Exception e) {
         if (m_log.isEnabledFor(Priority.ERROR)) m_log.error(e.getMessage(), e);
	 ex = e;
     }
     if (m_log.isEnabledFor(Priority.DEBUG)) m_log.debug("Using EMD: " + emd);
     Date collectingDate       = null;

     
     EMDClient emdClient = EMDClient.createRemoteEMDClient(emd);
     Vector queries = new Vector();
     // Only one query is sent, so the needed result is at index 0 of the result set.
     queries.addElement(new MetricQuery(targetType, targetName, "Configuration"));

        //Get app version and a host of other information for this ebs farm.
        if (ex == null) {
          try {
                // Runs only when the agent lookup succeeded; ex is still null here because the
                // database failure path has already returned.
                MetricResultSet rsEMD = emdClient.getMetrics(queries, false);

                // Get the result we want and get the metrics values in a hashtable.
                MetricResult loadRes = rsEMD.getResult(0);
                if (loadRes != null) {
                    Hashtable res = HostUtil.getMetricColumnValues(loadRes);
                    //app version
                    String strVal = "";
                    // The agent's version replaces the repository value only when it is non-blank;
                    // "   " keeps what the procedure returned.
                    if(res.containsKey("Version")) {
                          strVal = (String)res.get("Version");
                        if (!(strVal.trim().equals("")))
                             appsVersion = strVal;
                     }
                    //Installed Products
                    if(res.containsKey("Products Installed")) {
                        // Values may come back as decimal text, so they are parsed as double and
                        // truncated: "152.0" gives 152 and "7.9" gives 7.
                        strVal = (String)res.get("Products Installed");
                        if (!(strVal.trim().equals("")))
                            prodInstalled = (int)(Double.parseDouble(strVal));
                     }

                    //Invalid Objects
                    if(res.containsKey("Invalid Objects")) {
                        strVal = (String)res.get("Invalid Objects");
                        if (!(strVal.trim().equals("")))
                            invalidObject = (int)(Double.parseDouble(strVal));
                     }
                 }
          }  catch (Exception e) {
	    if (m_log.isEnabledFor(Priority.ERROR)) m_log.error(e.getMessage(), e);
            ex = e;
          }
       }
       if (m_log.isEnabledFor(Priority.DEBUG)) m_log.debug("End EMD Access..");
       if (m_log.isEnabledFor(Priority.DEBUG)) m_log.debug("appsVersion: " + appsVersion);
       if (m_log.isEnabledFor(Priority.DEBUG)) m_log.debug("prodInstalled: " + prodInstalled);
       if (m_log.isEnabledFor(Priority.DEBUG)) m_log.debug("invalidObject: " + invalidObject);
       if (m_log.isEnabledFor(Priority.DEBUG)) m_log.debug("patches: " + patches);
       if (m_log.isEnabledFor(Priority.DEBUG)) m_log.debug("hasChronosData: " + hasChronosData);

     // getString returns null for a SQL NULL version, and the agent may not have replaced it, so
     // null is shown as "Unknown".
     if (appsVersion == null) appsVersion = "Unknown";

     // Apps Version
     data.put("appsVersion", appsVersion);

     //Installed Products
     data.put("prodInstalled", "" + prodInstalled);
     // Real-time metric links for the two counts that may come from the agent.
     data.put("prodInstalledURL", ConManagerOverviewDataObject.getMetricRealTimeUrl(rc, "Installed Products"));   

     //Invalid Objects
     data.put("invalidObject", "" + invalidObject);
     data.put("invalidObjectURL", ConManagerOverviewDataObject.getMetricRealTimeUrl(rc, "Invalid Objects"));   
    
    //Patches
     data.put("patches", patches + "");
     // The patch count comes only from the repository; the agent query does not touch it.
     data.put("patchesURL", HostUtil.getMetricDetailUrl(rc, "Patches", "Patches Applied in Last Week"));   

     //Chronos data available
     data.put("hasChronosData", hasChronosData);

     //Get the apps name for the header.
    if (tdName != null && ! tdName.trim().equals("")) {
        data.put("header", tdName + ": " + targetName);
    } else {
        data.put("header", targetName);
    }

    // Last Refresh Timestamp
    if (lastLoadTime == null || lastLoadTime.trim().length() == 0) {
        data.put("showtime", "false");
    } else {
        data.put("showtime", "true");
        data.put("timestamp", lastLoadTime);
    }

    // Group Status
    int curStatus = 6; //N/A
    // Integer.parseInt throws on null or on text such as "1.0", and either case falls back to 6.
    try {
        curStatus = Integer.parseInt(currentStatus);
    } catch (Exception e) {
        curStatus = 6; //N/A
    }
    data.put("trafficStatusStr", MetricUtil.getAvailabilityLabel(request, curStatus));
    data.put("trafficImage", MetricUtil.getAvailTrafficIconDest(request, curStatus));

    // Exact double comparison with the -1 marker, so only a returned value of exactly -1 shows the
    // "not applicable" text.
    if (availInfo == NUM_UNAVAILABLE) {
        data.put("trafficAvailStr", "(" + sdkUIBundle.getString("NOT_APPLICABLE") + ")");
    } else {
        // Checks the first two decimals: 100.0 gives 10000 % 100 = 0 and shows "(100 %)", and 99.5
        // gives 9950 % 100 = 50 and shows "(99.5 %)". 99.004 gives 9900 % 100 = 0 and shows "(99
        // %)".
        int res = ((int) (availInfo * 100))%100;
        if (res == 0)
            data.put("trafficAvailStr", "(" + ((int) availInfo) + " %)");
        else
            data.put("trafficAvailStr", "(" + availInfo + " %)");
    }

    // A zero severity, which also covers a SQL NULL read by getInt, is mapped to 15 before the
    // icon lookup.
    if (severityCode == 0) severityCode = 15;
    // When either value is the marker, only the localized text is set, and the icon and links are
    // left out.
    if (numAlerts == NUM_UNAVAILABLE || severityCode == NUM_UNAVAILABLE) {
        data.put("severity", STRING_UNAVAILABLE);
    } else {
        data.put("statusSrc", MetricUtil.getSeverityIconDest(request, severityCode));
        // Status and severity links both point to the current status page with the same context.
        data.put("statusDest", TargetUtil.getDestination(request, page, targetName, targetType, context, "monitoring/statusCurrent", null));   
        data.put("severity", numAlerts + ""); 
        data.put("severityDest", TargetUtil.getDestination(request, page, targetName, targetType, context, "monitoring/statusCurrent", null));   
    }    

    // Web Forms
    data.put("forms", "" + forms);
    // Requests
    data.put("standbyReq", "" + standbyReq);
    data.put("pendingReq", "" + pendingReq);
    data.put("runningReq", "" + runningReq);
    
    // Shared bold style for the page's emphasized values.
    data.put("boldStyle", HostUtil.getBoldStyle());

    // Active Requests chart
    ArrayMap params = new ArrayMap(9);
    params.put("type", targetType);
    params.put("target", targetName);
    params.put("imageName", "activeReqImage");
    params.put("timeStamp", lastLoadTime);
    params.put("pendingReq", Integer.toString(pendingReq));
    params.put("runningReq", Integer.toString(runningReq));
    params.put("standbyReq", Integer.toString(standbyReq));
    // The total is the sum of the three counts, e.g. 3 pending, 5 running and 2 standby give "10".
    params.put("totalReq", Integer.toString(pendingReq+runningReq+standbyReq));
    // Each chart is marked available without condition; the flags do not depend on the counts.
    data.put("activeReqChartAvailable", "okNode");

    // Used by the image servlet path for all three charts.
    ServletContext svltCtx  = (ServletContext) bc.getService(ServletContext.class, null);
    data.put("activeReqImage", PageUtil.getDestination(ImageUtil.getImageServletPath(svltCtx, 
                                                       bc.getServletRequest()) + "/" + "monitoring/host", null, params));
    // Forms chart
    params = new ArrayMap(5);
    params.put("type", targetType);
    params.put("target", targetName);
    params.put("imageName", "formSessionsImage");
    params.put("timeStamp", lastLoadTime);
    params.put("formSessions", Integer.toString(forms));
    data.put("formsChartAvailable", "okNode");
    data.put("formSessionsImage", PageUtil.getDestination(ImageUtil.getImageServletPath(svltCtx, 
                                                       bc.getServletRequest()) + "/" + "monitoring/host", null, params));
    // CPU chart
    params = new ArrayMap(4);
    params.put("type", targetType);
    params.put("target", targetName);
    params.put("imageName", "memberHostCpuImage");
    params.put("timeStamp", lastLoadTime);
    data.put("memberHostCpuChartAvailable", "okNode");
    
    data.put("memberHostCpuImage", PageUtil.getDestination(ImageUtil.getImageServletPath(svltCtx, 
                                                       bc.getServletRequest()) + "/" + "monitoring/host", null, params));

    // Set last, after every value and link is in place; the error path sets "errNode" instead.
    data.put("node", "okNode");   
    if (m_log.isEnabledFor(Priority.DEBUG)) m_log.debug("EBSOverviewDataObject.getEBSInfo: OUT");

    return(data);

 }

/**
 * This function is for populating the tab folders.
 *
 * @param rc             the RenderingContext
 * @param namespaceURI   the namespaceURI
 * @param name           the name
 *   
 * @return              DictionaryData
*/
public static DataObject getFoldersInfo(RenderingContext rc, String namespaceURI, String name) {

    // Not guarded by a level check, unlike getEBSInfo, so these strings are built on every call.
    m_log.debug("EBSOverviewDataObject.getFolderInfo: IN");
    
    // Get the servlet context
    BajaContext  bc      = BajaRenderingContext.getBajaContext(rc);
    ServletContext sctx    = (ServletContext)bc.getService(ServletContext.class, null);
    HttpServletRequest request = bc.getServletRequest();
	
    // Get the page and the target information.
    Page         page    = BajaRenderingContext.getPage(rc);
    Map          context = ContextUtil.getContext(page);

    // Create the DictionaryData object 
    DictionaryData data = new DictionaryData();
    
    // Get the target information
    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");
    // An explicit "selTab" property wins; without one, the summary page selects tab "1" and any
    // other page selects tab "0".
    String selTab     = page.getProperty("selTab");
    if (selTab == null)
    {
        String pageName = page.getName();
        if( "monitoring/ebsSummary".equals(pageName))
          selTab = "1";
        else
   	  selTab = "0";
    }
    m_log.debug("target name: " + targetName);
    m_log.debug("target type: " + targetType);

    //    Destinations
    ArrayMap destPropMap = new ArrayMap(4 + context.size());
    destPropMap.put("type", targetType);
    destPropMap.put("target", targetName);
    // The performance tab link always opens tab "1" with page type "current", whatever tab is
    // selected now.
    destPropMap.put("selTab", "1");
    destPropMap.put("pageType", "current");

    //Performance Overview
    String perfOverviewDest   = TargetUtil.getDestination(request, page, "monitoring/ebsSummary", destPropMap, null, context);   
    
       //EBS   Overview

    destPropMap.put("selTab","0");
    // Switching to tab "0" and dropping "pageType" makes the overview link carry only type, target
    // and tab.
    destPropMap.remove("pageType");

    String ebsOverviewDest= BajaUtil.getServletContextPath(bc, "monitoring/ebsOverview"); 
  
      // Replaces the plain servlet path with a destination that carries the target parameters and
      // the context.
      ebsOverviewDest = TargetUtil.getDestination(request, page, "monitoring/ebsOverview", destPropMap, null, context);

    // Tells the tab bar which tab to highlight, using the value resolved above.
    data.put("selectedTab", selTab);
    data.put("perfOverviewDest", perfOverviewDest);
    data.put("targetDest", ebsOverviewDest);
    
    m_log.debug("ebsOverviewDataObject.getFolderInfo: OUT");
    
     return data;
}


}
