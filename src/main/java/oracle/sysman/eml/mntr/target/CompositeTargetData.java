/*
 * Builds the data behind a composite target's overview page in a Cabo page framework. doLoad and
 * doRefreshToOption check the request's "target" and "type" properties before the page renders.
 * getCompositeTarget reads a summary cursor and a child-component cursor from one PL/SQL call,
 * producing a dictionary with traffic-light fields and an "scRow" data set. The remaining public
 * methods fill caller-supplied DictionaryData from Oracle STRUCT attribute arrays or plain object
 * arrays, or add fixed label text and link destinations. Every method is static; the only shared
 * state is the logger and the lazily cached Class objects.
 */
package oracle.sysman.eml.mntr.target;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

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
import oracle.cabo.ui.data.ArrayDataSet;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.MessageData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sql.STRUCT;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.CommonDataObject;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/**
 * Holds only static methods; implements Constants but reads none of its values directly in the
 * code shown.
 */
public class CompositeTargetData
 implements Constants
{
  /**
   * Cache for this class's Class object, filled through classForName the first time the logger
   * initializer needs it.
   */
  static Class compositeTargetDataClass;

  /**
   * The ternary fills the cache on first use, so class initialization fails with
   * NoClassDefFoundError if the lookup fails.
   */
  private static final Category m_log = Category.getInstance(compositeTargetDataClass == null ? (compositeTargetDataClass = classForName("oracle.sysman.eml.mntr.target.CompositeTargetData")) : compositeTargetDataClass);

  /**
   * Hidden per-row keys that keep each child's raw target and type ids, so getCompositeTarget can
   * later find and drop the composite's own row.
   */
  private static String _sTARGET_ID = "_targetId";
  private static String _sTYPE_ID = "_typeId";

  static Class servletContextClass;

  static Class connectionServiceClass;

  /**
   * Validates that "target" and "type" are present; if either is missing, it switches to the
   * "error" page with the collected messages, otherwise it decodes the page properties and
   * re-renders the same page.
   */
  public static EventResult doLoad(BajaContext context, Page page, PageEvent event)
    throws Throwable
  {
    EventResult result = null;
    String params[] = { "target", "type" };

    MessageData msgData = new MessageData();

    // A true return is treated as the error case, and msgData then carries the messages shown on
    // the error page.
    boolean error = PageUtil.checkParams(page, params, msgData);

    page.getProperty("type");

    if (error) {
      Page errorPage = new Page("error");
      UIEventResult errResult = new UIEventResult(errorPage);
      errResult.setDataProvider(msgData.toDataProvider());
      result = errResult;
    }
    else
    {
      PageUtil.decodePageProperties(page);
      result = new EventResult(page);
    }
    return result;
  }

  /**
   * Derives the page for the chosen refresh option and sends it through doLoad, so the same
   * parameter check applies after a refresh.
   */
  public static EventResult doRefreshToOption(BajaContext context, Page page, PageEvent event)
    throws Throwable
  {
    Page newPage = CommonDataObject.getRefreshToPage(page, event);
    return doLoad(context, newPage, event);
  }

  /**
   * Calls emd_mntr.get_comp_tgt_children_data once and turns cursor 4 into summary fields and
   * cursor 5 into one DictionaryData per child under "scRow". SQL failures become an "errNode"
   * result instead of an exception.
   */
  public static DataObject getCompositeTarget(RenderingContext context, String namespaceURI, String name)
  {
    ArrayMap dataMap = new ArrayMap(5, 5);
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);

    ServletContext servletContext = (ServletContext)bajaContext.getService(servletContextClass == null ? (servletContextClass = classForName("javax.servlet.ServletContext")) : servletContextClass, null);

    HttpServletRequest request = bajaContext.getServletRequest();
    Page page = BajaRenderingContext.getPage(context);
    Map map = ContextUtil.getContext(page);

    String compTargetId = page.getProperty("target");
    String compTypeId = page.getProperty("type");
    String pageTypeId = page.getProperty("pageType");

    // A missing period defaults to daily, and this default is also passed into every availability
    // link built below.
    if (pageTypeId == null)
      pageTypeId = "byDay";

    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(bajaContext, (connectionServiceClass == null ? (connectionServiceClass = classForName("oracle.sysman.emSDK.svc.conn.ConnectionService")) : connectionServiceClass).getName());

    ArrayList row = new ArrayList();
    String dataKeys[] = { "compTargetName", "targetName", "targetDest", "typeName", "statusSrc", "statusDest", "availName", "availDest" };

    OracleCallableStatement stmt = null;
    ResultSet trafficResult = null;
    ResultSet compResult = null;
    SQLException ex = null;
    OracleConnection conn = null;
    String exchangeLabel = "";

    try
    {
      conn = (OracleConnection)connSrv.getConnection(bajaContext.getServletRequest());
      // Maps the period to a day count for the procedure: "byWeek" gives 7, "byMonth" gives 31,
      // and "byDay" or any unrecognized value stays 1.
      int pageTypeIntVal = 1;
      if (pageTypeId.equals("byWeek"))
        pageTypeIntVal = 7;
      else if (pageTypeId.equals("byMonth"))
        pageTypeIntVal = 31;
      // Parameters in order: composite target id, type id, day count, then two REF CURSOR outputs
      // for the summary and the children.
      String sql = "begin emd_mntr.get_comp_tgt_children_data(?,?,?,?,?); end;";
      stmt = (OracleCallableStatement)conn.prepareCall(sql);

      m_log.debug("Executing query: " + sql);
      m_log.debug("USING PL/SQL FROM EMD_MNTR PACKAGE");
      stmt.clearParameters();
      stmt.setString(1, compTargetId);
      stmt.setString(2, compTypeId);
      stmt.setInt(3, pageTypeIntVal);

      stmt.registerOutParameter(4, OracleTypes.CURSOR);
      stmt.registerOutParameter(5, OracleTypes.CURSOR);

      stmt.execute();
      trafficResult = ((ResultSet)stmt.getCursor(4));
      compResult = ((ResultSet)stmt.getCursor(5));

      // Only the first summary row is read; its columns are availability percent, current status
      // code, warning count and critical count.
      if ((trafficResult != null) && (trafficResult.next()))
      {
        int avail_pct = 0;
        avail_pct = trafficResult.getInt(1);
        int current_status = 0;
        current_status = trafficResult.getInt(2);
        int warning_count = 0;
        warning_count = trafficResult.getInt(3);
        int critical_count = 0;
        critical_count = trafficResult.getInt(4);

        m_log.debug("avail_pct: " + avail_pct);
        m_log.debug("current_status: " + current_status);
        m_log.debug("warning_count: " + warning_count);
        m_log.debug("critical_count: " + critical_count);

        dataMap.put("trafficAvailStr", avail_pct + "");

        dataMap.put("availDest", TargetUtil.getDestination(request, page, compTargetId, compTypeId, map, "monitoring/availOverview", pageTypeId));

        dataMap.put("trafficImage", MetricUtil.getAvailTrafficIconDest(request, current_status));

        dataMap.put("trafficStatusStr", MetricUtil.getAvailabilityLabel(request, current_status));

        // "severity" shows the critical count only; warnings are logged but not placed in the map.
        dataMap.put("severity", critical_count + "");

        // The status link is added only when criticals exist, so a zero count renders without a
        // destination.
        if (critical_count > 0)
        {
          dataMap.put("severityDest", TargetUtil.getDestination(request, page, compTargetId, compTypeId, map, "monitoring/statusCurrent", null));
        }

      }

      // Child cursor columns: 1 target id, 2 type id, 3 display name, 4 type name, 5 availability,
      // 6 status code, 7 warnings, 8 criticals.
      while ((compResult != null) && (compResult.next()))
      {
        ArrayMap oneRow = new ArrayMap(dataKeys.length, dataKeys.length);

        oneRow.put(_sTARGET_ID, compResult.getString(1));
        oneRow.put(_sTYPE_ID, compResult.getString(2));
        oneRow.put("targetName", compResult.getString(3));

        oneRow.put("typeName", compResult.getString(4));

        String availStr = compResult.getString(5);
        // A null or all-blank availability value is shown as "0".
        if ((availStr == null) || ("".equals(availStr.trim())))
          availStr = "0";
        oneRow.put("availName", availStr);
        oneRow.put("warningCountName", compResult.getString(7));
        oneRow.put("criticalCountName", compResult.getString(8));

        oneRow.put("warningStyle", TargetData.getWarningStyle());
        oneRow.put("criticalStyle", TargetData.getCriticalStyle());

        // A null or non-numeric status makes parseInt throw, and the code falls back to status 6
        // for the icon lookup.
        int curStatus = 6;
        try {
          curStatus = Integer.parseInt(compResult.getString(6));
        } catch (Exception anye) {
          curStatus = 6;
        }
        oneRow.put("currentStatusSrc", MetricUtil.getAvailShortIconDest(request, curStatus));

        // Links are built from the raw ids in columns 1 and 2, not from the display names.
        String targetName = compResult.getString(1);
        String typeName = compResult.getString(2);

        oneRow.put("targetDest", TargetUtil.getTargetDest(servletContext, request, page, targetName, typeName, map, pageTypeId));

        oneRow.put("statusDest", TargetUtil.getDestination(request, page, targetName, typeName, map, "monitoring/statusCurrent", null));

        // The availability link is set only when availStr differs from the literal compared here;
        // blank values were already replaced by "0" and so get a link.
        if (!"\ufffd".equals(availStr))
        {
          oneRow.put("availDest", TargetUtil.getDestination(request, page, targetName, typeName, map, "monitoring/availOverview", pageTypeId));

        }

        DictionaryData rowData = new DictionaryData(oneRow);
        row.add(rowData);
      }

      // If the cursor also returns the composite itself, that row is removed. When several rows
      // match, only the last matching index is removed.
      int compIdx = -1;

      for (int i = 0; i < row.size(); i++) {
        DictionaryData rowData = (DictionaryData)row.get(i);
        String targetId = (String)rowData.selectValue(null, _sTARGET_ID);
        String typeId = (String)rowData.selectValue(null, _sTYPE_ID);
        if ((targetId != null) && (typeId != null) && (targetId.equals(compTargetId)) && (typeId.equals(compTypeId)))
        {
          compIdx = i; } 
      }
      if (compIdx != -1)
        row.remove(compIdx);
    }
    catch (SQLException e) {
      ex = e;
      m_log.error(e.getMessage(), e);
    }
    finally {
      // Both cursors are closed before the statement and connection that produced them.
      JDBCUtil.close(trafficResult);
      JDBCUtil.close(compResult);

      JDBCUtil.close(conn, stmt);
    }

    // "node" selects the rendered branch; on error, "scRow" is never set and only "errMsg" carries
    // the exception text.
    if (ex != null)
    {
      dataMap.put("node", "errNode");
      dataMap.put("errMsg", ex.toString());
    } else {
      dataMap.put("node", "okNode");

      DataObject[] rowArray = new DataObject[row.size()];
      rowArray = (DataObject[])row.toArray(rowArray);
      dataMap.put("scRow", new ArrayDataSet(rowArray));
    }

    DictionaryData data = new DictionaryData(dataMap);

    return data;
  }

  /**
   * Builds the "All Metrics" link and the overview header, then adds fixed English labels for the
   * page sections and the component table.
   */
  public static DataObject getTargetInfo(RenderingContext context, String namespaceURI, String name)
  {
    ArrayMap dataMap = new ArrayMap(1, 1);
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    HttpServletRequest request = bajaContext.getServletRequest();

    Page page = BajaRenderingContext.getPage(context);
    Map map = ContextUtil.getContext(page);
    String compTargetId = page.getProperty("target");
    String compTypeId = page.getProperty("type");
    String pageTypeId = page.getProperty("pageType");

    // The copy keeps the context map itself unchanged while the target, type and period are added
    // for the URL; pageType may be null here because no default is applied.
    HashMap propMap = new HashMap(map);
    propMap.put("target", compTargetId);
    propMap.put("type", compTypeId);
    propMap.put("pageType", pageTypeId);

    dataMap.put("targetDest", URLUtil.getURL(ServletUtil.getServletContextPath(request, "metrics/allMetrics"), propMap));

    ServletContext svltCtx = (ServletContext)bajaContext.getService(servletContextClass == null ? (servletContextClass = classForName("javax.servlet.ServletContext")) : servletContextClass, null);

    dataMap.put("header", CommonDataObject.getOverviewPageHeader(svltCtx, request, page));

    dataMap.put("general", "General");

    dataMap.put("currentStatus", "Current Status");

    dataMap.put("availability", "Availability (%)");

    dataMap.put("alerts", "Outstanding Alerts");

    dataMap.put("allMetrics", "All Metrics");

    dataMap.put("systemComponents", "Components");

    dataMap.put("scComponentName", "Component Name");
    dataMap.put("scComponentAvailability", "Availability");
    dataMap.put("scComponentAlerts", "Alerts");
    dataMap.put("scComponentType", "Type");
    dataMap.put("altTextSystemComponents", "( No components found. )");

    dataMap.put("systemComponents", "Components");

    return new DictionaryData(dataMap);
  }

  /**
   * Turns each STRUCT in obj into a component row appended to rowList, then writes the total
   * member alert count and a status link into data. Any exception is logged and swallowed.
   */
  public static void getSystemComponentList(BajaContext bajaContext, HttpServletRequest request, Page page, String targetName, String typeName, String pageType, DictionaryData data, Object[] obj, GenDataObjectList rowList)
  {
    ServletContext servletContext = (ServletContext)bajaContext.getService(servletContextClass == null ? (servletContextClass = classForName("javax.servlet.ServletContext")) : servletContextClass, null);

    Map map = ContextUtil.getContext(page);

    try
    {
      Object[][] target2dObj = null;
      // Each STRUCT's attributes are read in this fixed order: name, type, display name, type
      // display name, severity, availability, status, warnings, criticals, association.
      target2dObj = new Object[obj.length][];
      int i = 0;
      int j = 0;

      STRUCT targetStruct = null;
      int numSCAlerts = 0;
      for (i = 0; i < obj.length; i++) {
        j = 0;

        DictionaryData oneRow = new DictionaryData();
        String scTargetName = " ";
        String scTargetType = " ";
        String displayName = " ";
        String typeDisplayName = " ";
        int targetSev = 15;
        String targetAvail = "0";
        int targetStatus = 2;

        int warningAlert = 0;
        int criticalAlert = 0;
        String association = " ";

        targetStruct = (STRUCT)obj[i];
        target2dObj[i] = targetStruct.getAttributes();

        // A struct without exactly 10 attributes throws here. The outer catch only logs it, so
        // rows added before it stay in rowList and the summary entries are not written.
        if (target2dObj[i].length != 10) {
          throw new RuntimeException("Error: incorrect data for listener");
        }
        scTargetName = target2dObj[i][j].toString(); j++;
        scTargetType = target2dObj[i][j].toString(); j++;
        displayName = target2dObj[i][j].toString(); j++;
        typeDisplayName = target2dObj[i][j].toString(); j++;
        targetSev = Integer.parseInt(target2dObj[i][j].toString()); j++;
        targetAvail = target2dObj[i][j].toString(); j++;
        targetStatus = Integer.parseInt(target2dObj[i][j].toString()); j++;

        warningAlert = Integer.parseInt(target2dObj[i][j].toString()); j++;
        criticalAlert = Integer.parseInt(target2dObj[i][j].toString()); j++;
        association = target2dObj[i][j].toString(); j++;

        // A placeholder name of a single space skips the row entirely, so its alerts are not
        // counted either.
        if (scTargetName.equals(" "))
          continue;
        boolean bMidtier = false;
        if (scTargetType.equals("oracle_exchange_midtier"))
          bMidtier = true;
        oneRow.put("targetName", displayName);

        oneRow.put("currentStatusSrc", MetricUtil.getAvailShortIconDest(request, targetStatus));

        oneRow.put("availName", targetAvail);
        oneRow.put("warningCountName", warningAlert + "");
        oneRow.put("criticalCountName", criticalAlert + "");

        oneRow.put("categoryName", association);
        oneRow.put("typeName", typeDisplayName);
        // The sum covers every row past the placeholder check, including midtier rows; for
        // example, two components with 1 warning and 2 criticals each give 6.
        numSCAlerts += warningAlert; numSCAlerts += criticalAlert;

        oneRow.put("warningStyle", TargetData.getWarningStyle());
        oneRow.put("criticalStyle", TargetData.getCriticalStyle());

        oneRow.put("targetDest", TargetUtil.getTargetDest(servletContext, request, page, scTargetName, scTargetType, map));

        oneRow.put("statusDest", TargetUtil.getDestination(request, page, scTargetName, scTargetType, map, "monitoring/statusCurrent", null));

        oneRow.put("availDest", TargetUtil.getDestination(request, page, scTargetName, scTargetType, map, "monitoring/availOverview", pageType));

        // Midtier rows are built and counted but never added to the list.
        if (bMidtier)
          continue;
        rowList.addItem(oneRow);
      }

      data.put("memberSeverityCount", "" + numSCAlerts);
      // The flag goes into the context map before the next call, so the totalSeverityDest link is
      // built with memberStatus=true.
      map.put("memberStatus", "true");
      data.put("totalSeverityDest", TargetUtil.getDestination(request, page, targetName, typeName, map, "monitoring/statusCurrent", null));
    }
    catch (Exception e)
    {
      m_log.error(e.getMessage(), e);
    }
  }

  /**
   * Copies a five-element summary into data in this order: status text, image name, availability
   * text, severity code, alert count. The severity code is parsed but not stored.
   */
  public static void getAvailability(BajaContext bajaContext, HttpServletRequest request, Page page, String targetName, String typeName, String pageType, Object[] availObj, DictionaryData data)
  {
    Map map = ContextUtil.getContext(page);

    String currentStatus = "";
    String imageName = "";
    String availInfo = "";
    int severityCode = 15;
    int numAlerts = 0;

    // The length check is not caught here, so a malformed array propagates to the caller before
    // data is touched.
    if (availObj.length != 5) {
      throw new RuntimeException("Error: incorrect data for listener");
    }
    currentStatus = (String)availObj[0];
    imageName = (String)availObj[1];
    availInfo = (String)availObj[2];
    severityCode = Integer.parseInt(availObj[3].toString());
    numAlerts = Integer.parseInt(availObj[4].toString());

    data.put("trafficStatusStr", currentStatus);
    // The image name is stored relative to the application's context path.
    data.put("trafficImage", BajaUtil.getContextPath(bajaContext, imageName));
    data.put("trafficAvailStr", availInfo);

    data.put("availDest", TargetUtil.getDestination(request, page, targetName, typeName, map, "monitoring/availOverview", pageType));

    // Unlike getCompositeTarget, the status link is set whatever the alert count, including zero.
    data.put("severity", numAlerts + "");
    data.put("severityDest", TargetUtil.getDestination(request, page, targetName, typeName, map, "monitoring/statusCurrent", null));
  }

  /**
   * Fills the same label keys as getTargetInfo, but uses "Alerts" and "Name" where getTargetInfo
   * uses "Outstanding Alerts" and "Component Name", and it also adds "top" and
   * "totalSeverityCountTitle".
   */
  public static void getLabelStrings(DictionaryData data)
  {
    data.put("general", "General");

    data.put("currentStatus", "Current Status");

    data.put("availability", "Availability (%)");

    data.put("alerts", "Alerts");

    data.put("allMetrics", "All Metrics");

    data.put("top", "Top");

    data.put("scComponentName", "Name");
    data.put("scComponentAvailability", "Availability");
    data.put("scComponentAlerts", "Alerts");
    data.put("scComponentType", "Type");
    data.put("systemComponents", "Components");
    data.put("altTextSystemComponents", "( No components found. )");

    data.put("totalSeverityCountTitle", "Total Alerts");
  }

  /**
   * Converts a ClassNotFoundException into NoClassDefFoundError, an unchecked Error, so the
   * callers in field initializers and expressions need no checked-exception handling.
   */
  static Class classForName(String className)
  {
    try {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
