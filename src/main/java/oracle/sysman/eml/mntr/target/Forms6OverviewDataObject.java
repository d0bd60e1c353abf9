/*
 * Supplies a page-load check and the display data for one monitored target, identified by the
 * page's "target" and "type" properties. doLoad sends the request to an "error" page carrying
 * messages when either property is missing; otherwise it decodes the page properties and keeps the
 * same page. getInfo makes one call to the stored procedure emd_mntr.get_forms6_sitemap_info and
 * turns its ten output values into keys of a DictionaryData: header, timestamp, availability,
 * alert severity, load figures and links. The "node" key is "errNode" when the query fails and
 * "okNode" when it succeeds. The static Class fields are filled lazily by loadClass and then
 * reused.
 */
package oracle.sysman.eml.mntr.target;

import java.sql.Types;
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
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

public class Forms6OverviewDataObject implements Constants
{
  /*-----------------------------------------------------------------------
   Private variables used in this class.
  -----------------------------------------------------------------------*/

  static Class forms6OverviewDataObjectClass;
  /**
   * The class literal is resolved through loadClass on first use and cached in the static field,
   * so the logger is keyed to this class's name.
   */
  private static final Category m_log = Category.getInstance(forms6OverviewDataObjectClass == null ? (forms6OverviewDataObjectClass = loadClass("oracle.sysman.eml.mntr.target.Forms6OverviewDataObject")) : forms6OverviewDataObjectClass);
  /**
   * Value -1 marks a figure as not supplied; availInfo, severityCode and numAlerts start at it and
   * are compared against it later.
   */
  private static int NUM_UNAVAILABLE = -1;
  static Class mntrResourceBundleClass;
  static Class sdkUiMsgClass;
  static Class connectionServiceClass;

  public Forms6OverviewDataObject()
  {
  }

  /**
   * PageUtil.checkParams fills msgData when a required parameter is absent, and its boolean result
   * chooses between the error page and the current page.
   */
  public static EventResult doLoad(BajaContext context, Page page, PageEvent event)
  {
    if (m_log.isEnabledFor(Priority.DEBUG))
      m_log.debug("Forms6OverviewDataObject.doLoad: IN");

    EventResult result = null;

    String[] params = {"target", "type"};

    MessageData msgData = new MessageData();

    boolean error = PageUtil.checkParams(page, params, msgData);

    if (error)
    {
      // The collected messages become the data provider of the "error" page, so they can be shown
      // there.
      Page errorPage = new Page("error");
      UIEventResult errResult = new UIEventResult(errorPage);
      errResult.setDataProvider(msgData.toDataProvider());
      result = errResult;
    }
    else
    {
      // Decoding happens only after both required parameters have passed the check.
      PageUtil.decodePageProperties(page);
      result = new EventResult(page);
    }

    if (m_log.isEnabledFor(Priority.DEBUG))
      m_log.debug("Forms6OverviewDataObject.doLoad: OUT");

    return result;
  }

  /**
   * Ends in one of two shapes: errNode data with "errMsg" when the database call throws, or okNode
   * data with every display key filled.
   */
  public static DataObject getInfo(RenderingContext context, String namespaceURI, String name)
  {
    if (m_log.isEnabledFor(Priority.DEBUG))
      m_log.debug("Forms6OverviewDataObject.getInfo: IN");

    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    HttpServletRequest request = bajaContext.getServletRequest();
    Page page = BajaRenderingContext.getPage(context);
    Map map = ContextUtil.getContext(page);
    
    DictionaryData data = new DictionaryData();

    String targetNamePage = page.getProperty("target"); 
    String typeName = page.getProperty("type");
    
    if (m_log.isEnabledFor(Priority.DEBUG))
    {
      m_log.debug("target name: " + targetNamePage);
      m_log.debug("target type: " + typeName);
    }
    
    // Construct target destination from target name and type.
    Map propMap = new HashMap(map);
    propMap.put("target", targetNamePage);
    
    propMap.put("type", typeName);
    data.put("targetDest", URLUtil.getURL(ServletUtil.getServletContextPath(request, "metrics/allMetrics"), propMap));

    ResourceBundle mntrBundle = NLSUtil.getBundle((mntrResourceBundleClass == null ? (mntrResourceBundleClass = loadClass("oracle.sysman.resources.MntrResourceBundle")) : mntrResourceBundleClass).getName(), request);
    ResourceBundle sdkBundle = NLSUtil.getBundle((sdkUiMsgClass == null ? (sdkUiMsgClass = loadClass("oracle.sysman.emSDK.eml.SDKUIMsg")) : sdkUiMsgClass).getName(), request); 
    // This localized text is used as the severity value when alert data is not available.
    String STRING_UNAVAILABLE = mntrBundle.getString("NOT_AVAILABLE");

    //Query db for info
    OracleConnection conn = null;
    OracleCallableStatement stmt = null;
    ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(bajaContext, (connectionServiceClass == null ? (connectionServiceClass = loadClass("oracle.sysman.emSDK.svc.conn.ConnectionService")) : connectionServiceClass).getName()); 
    String lastLoadTime = "", currentStatus = "";
    double availInfo = NUM_UNAVAILABLE;
    int severityCode = NUM_UNAVAILABLE;
    int numAlerts = NUM_UNAVAILABLE;
    String tdName = "";
    Exception ex = null;

    long startTime = 0, endTime = 0;
    
    int numForms = 0;
    double memUtil = 0;
    double cpuUtil = 0;
    String appsContext = "";
    
    try
    {
      String query = "";
      // Getting the connection happens inside the try block, so a failure here also ends on the
      // errNode path.
      conn = (OracleConnection)connSrv.getConnection(bajaContext.getServletRequest());

      startTime = System.currentTimeMillis();

      // Positions 1 and 2 are inputs (target name and type), and 3 to 12 are outputs; the order
      // must match the getters below.
      query = "begin emd_mntr.get_forms6_sitemap_info(?,?,?,?,?,?,?,?,?,?,?,?); end; ";
      stmt = (OracleCallableStatement)conn.prepareCall(query);

      if (m_log.isEnabledFor(Priority.DEBUG))
        m_log.debug("Query: " + query);

      stmt.clearParameters();
      stmt.setString( 1, targetNamePage);
      stmt.setString( 2, typeName);

      stmt.registerOutParameter( 3, Types.VARCHAR);
      stmt.registerOutParameter( 4, Types.VARCHAR);
      stmt.registerOutParameter( 5, Types.NUMERIC);
      stmt.registerOutParameter( 6, Types.NUMERIC);
      stmt.registerOutParameter( 7, Types.NUMERIC);
      stmt.registerOutParameter( 8, Types.NUMERIC);
      stmt.registerOutParameter( 9, Types.INTEGER);
      stmt.registerOutParameter( 10, Types.DOUBLE);
      stmt.registerOutParameter( 11, Types.DOUBLE);
      stmt.registerOutParameter( 12, Types.VARCHAR);

      // The boolean result is only logged; all results come from the output parameters.
      boolean ignore = stmt.execute();

      if (m_log.isEnabledFor(Priority.DEBUG))
        m_log.debug("ignore: " + ignore);

      // The start and end times feed only the debug timing message.
      endTime = System.currentTimeMillis();

      tdName = stmt.getString(3);
      lastLoadTime = stmt.getString(4);
      currentStatus = stmt.getString(5);
      // JDBC getDouble and getInt return 0 for SQL NULL, so a missing availability, severity or
      // count arrives as 0, not -1.
      availInfo = stmt.getDouble(6);
      severityCode = stmt.getInt(7);
      numAlerts = stmt.getInt(8);
      numForms = stmt.getInt(9);
      memUtil = stmt.getDouble(10);
      cpuUtil = stmt.getDouble(11);
      // A null out-value is read as an empty string, so the overview still renders and the target
      // is shown as having no apps context.
      String appsValue = stmt.getString(12);
      appsContext = (appsValue == null ? "" : appsValue.trim()) + "";
    }
    catch (Exception e)
    {
      // The method returns here with only "node" and "errMsg" set; the finally block still runs
      // and closes the connection and statement.
      ex = e;
      if (m_log.isEnabledFor(Priority.ERROR))
        m_log.error(e.getMessage(), e);
      data.put("node", "errNode");
      data.put("errMsg", ex.toString());
      return data;
    }
    finally
    {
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
      m_log.debug("numForms: " + numForms);
      m_log.debug("memUtil: " + memUtil);
      m_log.debug("cpuUtil: " + cpuUtil);
      m_log.debug("appsContext: " + appsContext);
      m_log.debug("No.of milliseconds for executing query: " + (endTime-startTime));
    }

    // Set database target name
    if(tdName != null && !tdName.trim().equals(""))
    {
      data.put("header", tdName + ": " + targetNamePage);
    }
    else
    {
      data.put("header", targetNamePage);
    }

    // A null or blank load time sets "showtime" to "false" and writes no "timestamp" key.
    if (lastLoadTime == null ||
      lastLoadTime.trim().length() == 0)
      data.put("showtime", "false");
    else
    {
      data.put("showtime", "true");
      data.put("timestamp", lastLoadTime);
    }

    // currentStatus comes from a NUMERIC output read as a string; null or a non-integer text such
    // as "1.0" makes parseInt throw, and the code falls back to 6.
    int curStatus = 6;
    try
    {
      curStatus = Integer.parseInt(currentStatus);
    }catch(Exception e)
    {
      curStatus = 6;
    }

    data.put("trafficStatusStr",
             MetricUtil.getAvailabilityLabel(request, curStatus));
    data.put("trafficImage",
             MetricUtil.getAvailTrafficIconDest(request, curStatus));

    // show whole-number availability without decimals
    if (availInfo == NUM_UNAVAILABLE)
    {
      data.put("trafficAvailStr", sdkBundle.getString("NOT_APPLICABLE"));
    }
    else
    {
      int res = ((int)(availInfo * 100)) % 100;
      if ( res == 0 )
      {
        data.put("trafficAvailStr", "" + (int)availInfo);
      }
      else
      {
        data.put("trafficAvailStr", "" + availInfo);
      }
    }

    // Construct availability destination.
    data.put("availDest", TargetUtil.getDestination(request, page, targetNamePage, typeName, map, "monitoring/availOverview", "byDay"));
    // A zero severity, which includes a SQL NULL read through getInt, is replaced by 15 before the
    // icon lookup.
    if ( severityCode == 0 )
      severityCode = 15;
    // After a successful call either value can be -1 only if the procedure returns -1 itself,
    // because NULL is read as 0.
    if ( numAlerts != NUM_UNAVAILABLE && severityCode != NUM_UNAVAILABLE )
    {
      data.put("statusSrc",
               MetricUtil.getSeverityIconDest(request, severityCode));

      // Construct status destination.
      data.put("statusDest", TargetUtil.getDestination(request, page, targetNamePage, typeName, map, "monitoring/statusCurrent", null));
      // The alert count is stored as text; statusDest and severityDest are built with the same
      // arguments, so both links point to the same place.
      data.put("severity", numAlerts + "");

      // Construct severity destination.
      data.put("severityDest", TargetUtil.getDestination(request, page, targetNamePage, typeName, map, "monitoring/statusCurrent", null));
    }
    else
    {
      data.put("severity", STRING_UNAVAILABLE);
    }

    // search for forms session -- number of forms, averge mem util, average cpu util
    data.put("numForms", numForms + "");
    data.put("memUtil", memUtil + "");
    data.put("cpuUtil", cpuUtil + "");
    
    // All three links go to detail pages for columns of the "Load" metric, viewed by day.
    data.put("numFormsUrl", TargetUtil.getMetricDetailDest(request, page, targetNamePage, typeName, map, "Load", "totalCount", "byDay"));
    data.put("memUtilUrl", TargetUtil.getMetricDetailDest(request, page, targetNamePage, typeName, map, "Load", "totalMem", "byDay"));
    data.put("cpuUtilUrl", TargetUtil.getMetricDetailDest(request, page, targetNamePage, typeName, map, "Load", "totalCPU", "byDay"));
    
    // ConManagerOverviewDataObject builds these real-time links from the rendering context alone.
    data.put("currentFormSessionsUrl", ConManagerOverviewDataObject.getMetricRealTimeUrl(context,"User_Session"));
    data.put("curDBSessionsUrl", ConManagerOverviewDataObject.getMetricRealTimeUrl(context,"dbFormsSessionsDetails"));
    data.put("curDBSessionsWaitLockUrl", ConManagerOverviewDataObject.getMetricRealTimeUrl(context,"dbFormsSessionsWaitingOnLocks"));
    
    // appsContext has already been trimmed and made non-null, so "y", "Yes" or "YES" give "true";
    // any other value, including "", gives "false".
    if(appsContext.toUpperCase().equals("Y") ||
       appsContext.toUpperCase().equals("YES"))
    {
      data.put("isAppsContext", "true");
    }
    else
    {
      data.put("isAppsContext", "false");
    }
    
    // The same session metric "FormsSes" is averaged and grouped by application name,
    // responsibility or user name, with one link for each grouping.
    data.put("formsPerAppUrl", TargetUtil.getAvgMetricColumnDest(request, page, targetNamePage, typeName, map, "dbFormsSessionsApplication",
      "FormsSes", "byDay", "ApplicationName", false));
    data.put("formsPerRespUrl", TargetUtil.getAvgMetricColumnDest(request, page, targetNamePage, typeName, map, "dbFormsSessionsResponsibility",
      "FormsSes", "byDay", "Responsibility", false));
    data.put("formsPerUserUrl", TargetUtil.getAvgMetricColumnDest(request, page, targetNamePage, typeName, map, "dbFormsSessionsUser",
      "FormsSes", "byDay", "UserName", false));      
      
    
    data.put("boldStyle", TargetData.getBoldStyle());

    // "okNode" is written only on the success path, after every other key has been set.
    data.put("node", "okNode");

    if (m_log.isEnabledFor(Priority.DEBUG))
      m_log.debug("Forms6OverviewDataObject.getInfo: OUT");

    return data;
  }

  /**
   * Turns the checked ClassNotFoundException into NoClassDefFoundError, so the static initializer
   * and the inline lazy lookups can call it without a try block.
   */
  static Class loadClass(String name)
  {
    try
    {
      return Class.forName(name);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
