/*
 * Serves the alert history page, which draws one severity chart per metric, per metric key or per
 * member target over the last day, week or month. The page events doRefreshToOption and doGoto
 * rebuild the page properties and pass the new page to doLoad, which checks that target and type
 * are present. During rendering, getRefreshOptionList, getHeaderData and getSeverityChartData read
 * those same page properties. getSeverityChartData calls a repository procedure, walks the
 * returned cursor in blocks of ten rows, and builds an image URL and two links for each row
 * through getChartDest and getLabelDest. The class shares static state: lazily filled Class
 * references, which are used to look up services and resource bundles by name, and one bold style
 * object.
 */
package oracle.sysman.eml.mntr.vltn;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Dictionary;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.style.CSSStyle;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.MessageData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.img.ImageUtil;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.sec.auth.EMBaseLoginAdapterImpl;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.metrics.MetricColumnMetadata;
import oracle.sysman.eml.mntr.metrics.MetricDetailUtil;
import oracle.sysman.eml.mntr.target.TargetUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Holds only static members, so every request shares the cached Class references and the bold
 * style; implementing Constants gives it the constants declared there.
 */
public class SeverityChartDataObject implements Constants
{
  /**
   * The logger is obtained through the Class cached in selfClass; loadClass fills selfClass on
   * first use.
   */
  private static final Category m_log = 
    Category.getInstance(SeverityChartDataObject.selfClass == null
    ? (SeverityChartDataObject.selfClass = 
    loadClass("oracle.sysman.eml.mntr.vltn.SeverityChartDataObject")) 
    : SeverityChartDataObject.selfClass);

  /**
   * 0x15180 is 86400, the number of seconds in a day; it is multiplied by the day count and by
   * 1000 to get the window length in milliseconds.
   */
  private static long SECS_A_DAY = 0x15180L;
  private static int HOURS_A_DAY = 24;
  private static int DAYS_A_WEEK = 7;
  /**
   * A month window is always a fixed 31 days, whatever the calendar month.
   */
  private static int DAYS_A_MONTH = 31;
  private static int SEVERITY_NO_DATA = -5;
  /**
   * The size of one paging block: when the page value is 11, charts 11 through 20 are built.
   */
  private static int CHARTS_PER_PAGE = 10;

  /**
   * Created on the first call to getBoldStyle and then reused for every request.
   */
  private static CSSStyle BOLD_STYLE = null;

  /**
   * Each of these fields caches the Class that loadClass finds for a fixed name; the conditional
   * expressions below load it the first time and reuse it afterwards.
   */
  static Class selfClass;
  static Class mntrResourceBundleClass;
  static Class servletContextClass;
  static Class connectionServiceClass;
  static Class commonResourceBundleClass;
  static Class notifMsgClass;

  /**
   * Default event handler: it only sets the help topic and renders the same page again, without
   * checking any parameters.
   */
  public static EventResult doNull(BajaContext context, 
                                   Page page, 
                                   PageEvent event)
  {
    Help.setHelpTopic(context, "alert_cs_alert_history_page");
    return new EventResult(page);
  }

  /**
   * Entry point for the page, and also the final step of doRefreshToOption and doGoto, so pages
   * built by those events are checked the same way. A missing target or type sends the user to the
   * error page with the collected messages; otherwise the same page is rendered.
   */
  public static EventResult doLoad(BajaContext context, 
                                   Page page, 
                                   PageEvent event) throws Throwable
  {
    if (m_log.isDebugEnabled())
    {
      m_log.debug("In SeverityChartDataObject.doLoad");
      m_log.debug("Page name: " + page.getName());
    }
    EventResult result = null;

    String[] params = null;

    // Those  parameters must be present in arg list to get back the  
    // severity chart page
    //
    params = new String[] { "target", "type" };
    MessageData msgData = new MessageData();
    // checkParams returns true when any listed property is missing; the reasons go into msgData.
    boolean error = PageUtil.checkParams(page, params, msgData);
    if (error)
    {
      if (m_log.isDebugEnabled())
      {
        m_log.debug(
          "Error occured in severity chart page property validation ");
      }

      // The error page receives the validation messages through the data provider built from
      // msgData.
      Page errorPage = new Page("error");
      UIEventResult errResult = new UIEventResult(errorPage);
      errResult.setDataProvider(msgData.toDataProvider());

      result = errResult;
    }
    else
    {
      if (m_log.isDebugEnabled())
      {
        m_log.debug(
          "No error occured in severity chart page property validation ");
      }

      // Decode all page properties
      //
      PageUtil.decodePageProperties(page);

      result = new EventResult(page);
    }

    // The help topic is set on both the error path and the success path.
    Help.setHelpTopic(context, "alert_cs_alert_history_page");

    return result;
  }

  /** Post is used to refresh data from user selected option */
  public static EventResult doRefreshToOption(BajaContext context, 
                                              Page page, 
                                              PageEvent event) throws Throwable
  {
    // Changes the time range and sends paging back to the first block, keeping the target, type
    // and other properties.
    if (m_log.isDebugEnabled())
    {
      m_log.debug("SeverityChartDataObject.doRefreshToOption(): IN");
    }

    Dictionary properties = page.getProperties();
    // Expected to be byDay, byWeek or byMonth, the values offered by getRefreshOptionList;
    // getSeverityChartData treats any other value as a one-day window.
    String refOption = event.getParameter("refOptionChoice");

    if (m_log.isDebugEnabled())
    {
      m_log.debug("refOption: " + refOption);
    }

    // Switch to the selected time range and restart paging at the
    // first chart; the remaining properties are carried over
    //
    properties.put("pageType", refOption);
    properties.put("value", "1");

    // These three are written back only when present, so a property that is absent stays absent in
    // the rebuilt page.
    String mName = page.getProperty("metric");
    String mCol = page.getProperty("metricColumn");
    String memberStatus = page.getProperty("memberStatus");    

    if (mCol != null)
    {
      properties.put("metricColumn", mCol);
    }

    if (mName != null)
    {
      properties.put("metric", mName);
    }

    if (memberStatus != null)
    {
      properties.put("memberStatus", memberStatus);
    }

    // The rebuilt page goes through doLoad, so target and type are checked again before rendering.
    Page newPage = new Page("monitoring/severityChart", properties);

    if (m_log.isDebugEnabled())
    {
      m_log.debug("SeverityChartDataObject.doRefreshToOption(): OUT");
    }

    return doLoad(context, newPage, event);
  }

  /** Post is used to refresh data from one set of 10 charts to another */
  public static EventResult doGoto(BajaContext context, Page page, 
                                   PageEvent event) throws Throwable
  {
    // Moves the pager to another block of charts while keeping the current time range and
    // selection properties.
    if (m_log.isDebugEnabled())
    {
      m_log.debug("SeverityChartDataObject.doGoto(): IN");
    }

    Dictionary properties = page.getProperties();
    // A 1-based position of the first chart in the block, for example 1, 11, 21.
    String start = event.getParameter("value");

    if (m_log.isDebugEnabled())
    {
      m_log.debug(" SeverityChartDataObject.doGoto  start: " + start);
    }

    // When the pager sends no value, paging starts again at chart 1.
    if (start == null)
    {
      start = "1";
    }

    properties.put("value", start);

    String mName = page.getProperty("metric");
    String mCol = page.getProperty("metricColumn");
    String pageType = page.getProperty("pageType");
    String memberStatus = page.getProperty("memberStatus");

    if (mCol != null)
    {
      properties.put("metricColumn", mCol);
    }

    if (mName != null)
    {
      properties.put("metric", mName);
    }

    if (pageType != null)
    {
      properties.put("pageType", pageType);
    }
    
    if (memberStatus != null)
    {
      properties.put("memberStatus", memberStatus);
    }  
    
    Page newPage = new Page("monitoring/severityChart", properties);

    if (m_log.isDebugEnabled())
    {
      m_log.debug("SeverityChartDataObject.doGoto(): OUT");
    }

    return doLoad(context, newPage, event);
  }

  /**
   * Builds the three time-range choices for the selector, marking as selected the one that equals
   * the current pageType. If pageType is null or matches none of them, no choice is marked. The
   * list is returned under the key refOption.
   */
  public static DataObject getRefreshOptionList(RenderingContext context, 
                                                String namespaceURI, 
                                                String name)
  {
    if (m_log.isDebugEnabled())
    {
      m_log.debug("SeverityChartDataObject.getRefreshOptionList(): IN");
    }

    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    Page page = BajaRenderingContext.getPage(context);
    String pageType = page.getProperty("pageType");

    if (m_log.isDebugEnabled())
    {
      m_log.debug("pageType: " + pageType);
    }

    HttpServletRequest request = bajaContext.getServletRequest();
    // The bundle is looked up by the class name of the monitoring resource bundle, together with
    // the current request.
    ResourceBundle rb = NLSUtil.getBundle(
      (mntrResourceBundleClass == null
      ? (mntrResourceBundleClass = 
      loadClass("oracle.sysman.resources.MntrResourceBundle")) 
      : mntrResourceBundleClass).getName(), request);
    DictionaryData data = new DictionaryData();

    GenDataObjectList choiceList = new GenDataObjectList(false);
    DictionaryData choiceData = new DictionaryData();

    choiceData.put("name", rb.getString("LAST_DAY"));
    choiceData.put("value", "byDay");

    if ("byDay".equals(pageType))
    {
      choiceData.put("selected", "true");
    }
    else
    {
      choiceData.put("selected", "false");
    }

    choiceList.addItem(choiceData);

    choiceData = new DictionaryData();

    choiceData.put("name", rb.getString("LAST_WEEK"));
    choiceData.put("value", "byWeek");

    if ("byWeek".equals(pageType))
    {
      choiceData.put("selected", "true");
    }
    else
    {
      choiceData.put("selected", "false");
    }

    choiceList.addItem(choiceData);

    choiceData = new DictionaryData();

    choiceData.put("name", rb.getString("LAST_MONTH"));
    choiceData.put("value", "byMonth");

    if ("byMonth".equals(pageType))
    {
      choiceData.put("selected", "true");
    }
    else
    {
      choiceData.put("selected", "false");
    }

    choiceList.addItem(choiceData);

    data.put("refOption", choiceList);

    if (m_log.isDebugEnabled())
    {
      m_log.debug("SeverityChartDataObject.getRefreshOptionList(): OUT");
    }

    return data;
  }

  /**
   * Builds everything the chart region needs: the timeline image URL, the rows of charts for the
   * current block, the pager values and the legend images. A database error returns node errNode
   * with a mapped message, and so does an empty block; otherwise the node is okNode.
   */
  public static DataObject getSeverityChartData(RenderingContext context, 
                                                String namespaceURI, 
                                                String name)
  {
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    Page page = BajaRenderingContext.getPage(context);

    ServletContext svltCtx = (ServletContext)bajaContext.getService(
      servletContextClass == null
      ? (servletContextClass = 
      loadClass("javax.servlet.ServletContext")) 
      : servletContextClass, null);

    HttpServletRequest request = bajaContext.getServletRequest();

    PageUtil.printPage(page);

    String target = page.getProperty("target");
    String type = page.getProperty("type");
    String mName = page.getProperty("metric");
    String mCol = page.getProperty("metricColumn");
    String pageType = page.getProperty("pageType");
    String hasKeyColumn = page.getProperty("hasKey");
    String memberStatus = page.getProperty("memberStatus");
    String startValue = page.getProperty("value");

    // Blank strings count as absent, so they reach the procedure as null and cannot select the
    // metricColumn header.
    if (mName != null && mName.trim().length() == 0)
    {
      mName = null;
    }

    if (mCol != null && mCol.trim().length() == 0)
    {
      mCol = null;
    }

    if (memberStatus != null && memberStatus.trim().length() == 0)
    {
      memberStatus = null;
    }

    // A missing value means the first block; a value that is not numeric makes parseInt throw
    // NumberFormatException, which is not caught in this method.
    int chartStart = 1;

    if (startValue != null)
    {
      chartStart = Integer.parseInt(startValue);
    }

    DictionaryData data = new DictionaryData();
    ContextUtil.getContext(page);
    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(
      bajaContext, 
      (connectionServiceClass == null
      ? (connectionServiceClass = loadClass(
        "oracle.sysman.emSDK.svc.conn.ConnectionService")) 
      : connectionServiceClass).getName());
    Exception ex = null;
    OracleConnection conn = null;
    OracleCallableStatement stmt = null;
    ResultSet result = null;

    boolean bMemberStatus = false;

    // Only the exact string "true" turns on member status mode.
    if (memberStatus != null && memberStatus.equals("true"))
    {
      bMemberStatus = true;
    }

    // A missing range defaults to one day.
    if (pageType == null)
    {
      pageType = "byDay";
    }

    ResourceBundle rb = NLSUtil.getBundle(
      (mntrResourceBundleClass == null
      ? (mntrResourceBundleClass = 
      loadClass("oracle.sysman.resources.MntrResourceBundle")) 
      : mntrResourceBundleClass).getName(), request);

    String headerType = null;

    // If metric name is not null, and metric column is not null, and
    // metric column has key value, then the header info is like:
    //
    //   metric_keyString
    //   My CPU utilization
    //
    if (mName != null && mCol != null && hasKeyColumn != null && 
        hasKeyColumn.equals("true"))
    {
      // Needs all three of metric, metric column and hasKey "true", and takes priority over member
      // status. For example, metric and column set with hasKey "false" and no member status falls
      // through to the target header.
      headerType = "metricColumn";
    }
    // Otherwise list the member targets if member status is requested,
    // or the metrics of the target
    //
    else if (bMemberStatus)
    {
      headerType = "memberStatus";
    }
    else
    {
      headerType = "target";
    }

    // Create a value for Timeline image
    //
    int numDays = 1;

    // byWeek gives 7 days, byMonth gives 31, and any other pageType keeps 1.
    if (pageType.equals("byWeek"))
    {
      numDays = DAYS_A_WEEK;
    }
    else if (pageType.equals("byMonth"))
    {
      numDays = DAYS_A_MONTH;
    }

    int pixelSize = numDays * 3;

    int totalCharts = 0;

    String hasKey = "false";
    String targetName = null;
    String typeName = null;
    String displayName = null;
    String displayNameNLSId = null;
    String metricName = null;
    String metricColumn = null;
    String metricGuid = null;
    String keyValue = null;
    String keyColumn = null;
    String chartDest = null;
    String labelDest = null;
    String[] keyParts = new String[5];

    int targetNameIndex = -1;
    int targetTypeIndex = -1;
    int displayNameIndex = -1;
    int metricNameIndex = -1;
    int metricColumnIndex = -1;
    int metricGuidIndex = -1;
    int columnLabelIndex = -1;
    int keyColumnIndex = -1;
    int keyValueIndex = -1;
    int columnLabelNLSIdIndex = -1;
    int[] keyPartIndices = new int[5];
    // The window ends now and starts numDays * 86400 * 1000 ms earlier; the arithmetic is long
    // because SECS_A_DAY is long. For byWeek this is 7 * 86400 * 1000 = 604,800,000 ms.
    Timestamp endTimestamp = new Timestamp(
      new java.util.Date().getTime());
    Timestamp startTimestamp = new Timestamp(endTimestamp.getTime() - 
      (numDays * SECS_A_DAY * (long)1000));
    // Day-month-year with a 24-hour clock; these strings are passed only as parameters of the
    // timeline image URL.
    SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
    ArrayMap params = new ArrayMap(5);
        
    params.put("startTime", sdf.format(startTimestamp));
    params.put("endTime", sdf.format(endTimestamp));
    params.put("imageName", "timeLine");
    params.put("pageType", pageType);    
        
    // The timeline image URL is the image servlet path plus "/target", with the window bounds, the
    // image name and the range as parameters.
    data.put("timeLine", PageUtil.getDestination(
      ImageUtil.getImageServletPath(svltCtx, request) + "/" + 
      "target", null, params));

    GenDataObjectList pixelList = null;
    DictionaryData oneRow = null;
    GenDataObjectList chartList = new GenDataObjectList(false);

    if (m_log.isDebugEnabled())
    {
      m_log.debug("Begin database access for history violations data ...");
    }

    try
    {
      // Fetch the severity labels from the repository
      //
      String query = 
        " begin em_severity.get_severity_labels(?,?,?,?,?,?,?,?,?,?); end; ";

      // The connection is taken per request from the connection service and closed in the finally
      // block together with the statement and the cursor.
      conn = (OracleConnection)connSrv.getConnection(
        bajaContext.getServletRequest());

      if (m_log.isDebugEnabled())
      {
        m_log.debug("query=\n" + query);
      }

      stmt = (OracleCallableStatement)conn.prepareCall(query);

      stmt.clearParameters();
      stmt.setString(1, target);              //Target Name
      stmt.setString(2, type);                //Target Type
      stmt.setString(3, mName);               //Metric Name
      stmt.setString(4, mCol);                //Metric Column
      stmt.setString(5, memberStatus);        //Member Status
      stmt.setTimestamp(6, startTimestamp);   //Time Start
      stmt.setTimestamp(7, endTimestamp);     //Time End
      // The day count is passed as the number of containers to the procedure.
      stmt.setInt(8, numDays);                //Number of Container
      stmt.registerOutParameter(9, OracleTypes.VARCHAR);
      stmt.registerOutParameter(10, OracleTypes.CURSOR);
      stmt.execute();

      result = (ResultSet)stmt.getCursor(10);

      // Find the indices of the DB columns when it is created.
      //
      if (headerType.equals("metricColumn"))
      {
        metricGuidIndex = result.findColumn("metric_guid");
        keyValueIndex = result.findColumn("key_value");

        // Reads the five columns key_part1_value through key_part5_value.
        for (int i = 0; i < 5; i++)
        {
          String keyPart = "key_part" + (i + 1) + "_value";

          keyPartIndices[i] = result.findColumn(keyPart);
        }
      }
      else if (headerType.equals("target"))
      {
        metricNameIndex = result.findColumn("metric_name");
        metricColumnIndex = result.findColumn("metric_column");
        metricGuidIndex = result.findColumn("metric_guid");
        columnLabelIndex = result.findColumn("column_label");
        columnLabelNLSIdIndex = result.findColumn("column_label_nlsid");
        keyColumnIndex = result.findColumn("key_column");
      }
      else if (headerType.equals("memberStatus"))
      {
        targetNameIndex = result.findColumn("target_name");
        targetTypeIndex = result.findColumn("target_type");
        displayNameIndex = result.findColumn("target_name");
      }

      // Every row is counted so that the pager knows the full total, but only rows between
      // chartStart and chartEnd are turned into charts. With chartStart 11, chartEnd is 20; a
      // cursor of 23 rows gives totalCharts 23 and builds 10 rows.
      totalCharts = 0;
      
      int chartEnd = chartStart + CHARTS_PER_PAGE-1;
      while (result.next())
      {
        totalCharts++;

        // Read the DB data only for those specified chart IDs
        //
        if (totalCharts >= chartStart && totalCharts <= chartEnd)
        {
          if (headerType.equals("metricColumn"))
          {
            targetName = target;
            typeName = type;
            metricName = mName;
            metricColumn = mCol;
            metricGuid = result.getString(metricGuidIndex);
            hasKey = "true";
            keyValue = result.getString(keyValueIndex);
            displayName = null;

            // Joins the non-blank key parts with ";" and stops at the first blank one, so the
            // parts "A", "B", null give "A;B". When the first part is blank, the raw key_value is
            // shown instead.
            for (int i = 0; i < 5; i++)
            {
              String keyPart = result.getString(keyPartIndices[i]);

              if (keyPart == null || keyPart.trim().length() == 0)
              {
                break;
              }
              else
              {
                if (displayName == null)
                {
                  displayName = keyPart;
                }
                else
                {
                  displayName = displayName + ";" + keyPart;
                }
              }
            }

            if (displayName == null)
            {
              displayName = keyValue;
            }
          }
          else if (headerType.equals("target"))
          {
            targetName = target;
            typeName = type;
            metricName = result.getString(metricNameIndex);
            metricColumn = result.getString(metricColumnIndex);
            metricGuid = result.getString(metricGuidIndex);
            displayName = result.getString(columnLabelIndex);
            displayNameNLSId = result.getString(columnLabelNLSIdIndex);
            keyColumn = result.getString(keyColumnIndex);
            keyValue = null;

            // The label is localized only when an NLS id is present; otherwise the raw
            // column_label is shown.
            if (displayNameNLSId != null)
            {
              displayName = TargetMetricUtil.getLocalizedLabel(
                bajaContext.getServletRequest(), typeName, displayName,
                displayNameNLSId);
            }

            // key column may have value we need that for PageParam of
            // the target page
            //
            hasKey = "false";

            // hasKey becomes "true" only when the trimmed key column is non-blank and differs from
            // the metric column. A keyed row then links to another severity chart page instead of
            // the status history page.
            if (keyColumn != null)
            {
              String v = keyColumn.trim();

              if (v.length() > 0 && !v.equals(metricColumn))
              {
                hasKey = "true";
              }
            }
          }
          else if (headerType.equals("memberStatus"))
          {
            targetName = result.getString(targetNameIndex);
            typeName = result.getString(targetTypeIndex);
            displayName = result.getString(displayNameIndex);
            metricName = null;
            metricColumn = null;
            hasKey = null;
            keyValue = null;

            // A blank display name falls back to the member's target name.
            if (displayName == null || displayName.trim().length() ==0)
            {
              displayName = targetName;
            }
          }

          if (m_log.isDebugEnabled())
          {
            m_log.debug(totalCharts + ": " + " targetName=" + 
              targetName + " typeName=" + typeName + " metricName=" + 
              metricName + " metricColumn=" + metricColumn + 
              " metricGuid=" + metricGuid + " hasKey=" + hasKey + 
              " keyValue=" + keyValue + " displayName=" + displayName);
          }

          // Both links depend on the header type and on hasKey; see getChartDest and getLabelDest
          // for the pages each one leads to.
          chartDest = getChartDest(bajaContext, targetName, 
            typeName, pageType, metricName, metricColumn, hasKey, 
            keyValue, headerType);
          labelDest = getLabelDest(bajaContext, page, targetName, 
            typeName, pageType, metricName, metricColumn, hasKey, 
            keyValue, headerType);
          // A fresh map is used for each row's image URL; the timeline parameters were already
          // used above.
          params = new ArrayMap(10);
          params.put("target", targetName);
          params.put("type", typeName);
          params.put("pageType", pageType);
 
          // Metric parameters are added only as a pair, so member rows, which have neither value,
          // carry only target, type and range.
          if (metricName != null && metricColumn != null)
          {
            params.put("metric", metricName);
            params.put("metricColumn", metricColumn);
          }
          if (metricGuid != null)
          {
            params.put("metricGuid", metricGuid);
          }
          if (keyValue != null)
          {
            params.put("keyValue", keyValue);
          }
          params.put("imageName", "severityChart");
          
          // Each row gets its own severity chart image URL from the image servlet, as the timeline
          // does.
          String dynamicImage = PageUtil.getDestination(
            ImageUtil.getImageServletPath(svltCtx, request) + 
            "/" + "target", null, params);
    
          // Put the data in chartList
          oneRow = new DictionaryData();
          oneRow.put("displayName", displayName);
          oneRow.put("destination", labelDest);
          // pass in the dynamic image URL
          oneRow.put("chart", dynamicImage);
          oneRow.put("chartDest", chartDest);
          chartList.addItem(oneRow);
        }
      }
    }
    catch (SQLException e)
    {
      // The failure is logged and kept in ex; after the finally block closes the resources, it
      // produces the error result below.
      m_log.error("SQLException message: " + e.getMessage(), e);
      ex = e;
    }
    finally
    {
      // Runs on success and on failure; any of the three resources may still be null if the
      // failure happened early.
      JDBCUtil.close(conn, stmt, result);
    }

    // put some strings for building paging and chart details
    //
    data.put("boldStyle", getBoldStyle());

    // put the UI text before chart information
    // 
    if (ex != null)
    {
      String errMsg = ex.getMessage();

      if (ex instanceof SQLException)
      {
        int sqlCode = ((SQLException)ex).getErrorCode();

        m_log.error("SQL Error Code: " + sqlCode);

        // Handle user friendly error message
        if (sqlCode == 20206)
        {
          errMsg = MessageFormat.format(rb.getString(
            "ERR_TARGET_DOES_NOT_EXIST"), target);
        }
        else if (sqlCode == 20216)
        {
          errMsg = MessageFormat.format(rb.getString(
            "ERR_METRIC_DOES_NOT_EXIST"), mName, target);
        }
        else
        {
          errMsg = MessageFormat.format(rb.getString(
            "ERR_GET_DATA_FROM_REPOS"), target, ex.toString());
        }
      }
      else
      {
        errMsg = MessageFormat.format(rb.getString(
          "ERR_GET_DATA_FROM_REPOS"), target, ex.toString());
      }

      data.put("errMsg", errMsg);
      data.put("msgText", rb.getString("ERR_OCCUR"));
      data.put("msgType", "error");
      data.put("timestamp", NLSUtil.getFormattedDate(svltCtx, 
        request, new java.util.Date()));
      // errNode makes the page show the message area instead of the charts; msgType separates
      // errors from the information notice used below.
      data.put("node", "errNode");

      return data;
    }

    // Also reached when the page value points past the last row. For example, value 31 with 25
    // rows counted builds no row, so the page shows the no-alert notice even though alerts exist.
    if (chartList.getLength() == 0)
    {
      data.put("msgText", rb.getString("NO_ALERT_FOUND"));
      data.put("errMsg", rb.getString("NO_ALERT_FOUND_MSG"));
      data.put("msgType", "information");
      data.put("timestamp", NLSUtil.getFormattedDate(svltCtx, 
        request, new java.util.Date()));
      data.put("node", "errNode");

      return data;
    }

    // put some string info for building paging and chart details
    //
    String startTime = null;
    String endTime = null;

    if (startTimestamp != null)
    {
      startTime = NLSUtil.getFormattedDate(svltCtx, request, 
        startTimestamp);

      // The end time is recomputed from the start plus the same duration, so the shown range
      // always spans exactly numDays.
      long msDuration = numDays * SECS_A_DAY * 1000;

      endTimestamp = new Timestamp(
        startTimestamp.getTime() + msDuration);
      endTime = NLSUtil.getFormattedDate(svltCtx, request, 
        endTimestamp);

      data.put("startTimeStamp", startTime);
      data.put("endTimeStamp", endTime);
    }

    // The page timestamp shows the end of the window, falling back to the current time if that
    // text came out blank.
    if (endTime != null && endTime.trim().length() > 0)
    {
      data.put("timestamp", endTime);
    }
    else
    {
      data.put("timestamp", NLSUtil.getFormattedDate(svltCtx, 
        request, new java.util.Date()));
    }

    data.put("row", chartList);

    if (m_log.isDebugEnabled())
    {
      m_log.debug("totalCharts=" + totalCharts);
    }

    // Pager values: with 23 rows and value 11, the pager shows block 11 to 20 out of 1 to 23, in
    // blocks of 10.
    data.put("blockSize", "" + CHARTS_PER_PAGE);
    data.put("minValue", "1");
    data.put("maxValue", "" + totalCharts);
    data.put("value", "" + chartStart);  

    // Legend images are addressed relative to the web application's context path.
    data.put("criticalImage", request.getContextPath() + "/" + 
      "images/chart_critical.gif");
    data.put("warningImage", request.getContextPath() + "/" + 
      "images/chart_warning.gif");
    data.put("clearImage", request.getContextPath() + "/" + 
      "images/chart_clear.gif");
    data.put("noDataImage", request.getContextPath() + "/" + 
      "images/chart_no_data.gif");

    data.put("node", "okNode");

    return data;
  }

  /**
   * Builds the page header, the label of the first column and the tip text. Member status takes
   * priority; otherwise a non-blank metric and column give a metric-specific header; in all other
   * cases the generic alert history texts are used.
   */
  public static DataObject getHeaderData(RenderingContext context,
                                         String namespaceURI, 
                                         String name)
  {
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    HttpServletRequest request = bajaContext.getServletRequest();
    Page page = BajaRenderingContext.getPage(context);
    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");
    String metricName = page.getProperty("metric");
    String metricColumn = page.getProperty("metricColumn");
    String memberStatus = page.getProperty("memberStatus");
    ResourceBundle crb = NLSUtil.getBundle(
      (commonResourceBundleClass == null
      ? (commonResourceBundleClass = loadClass(
        "oracle.sysman.resources.CommonResourceBundle")) 
      : commonResourceBundleClass).getName(), request);
        
    ResourceBundle bundle = NLSUtil.getBundle(
      (mntrResourceBundleClass == null
      ? (mntrResourceBundleClass = 
      loadClass("oracle.sysman.resources.MntrResourceBundle")) 
      : mntrResourceBundleClass).getName(), request);
                             
    ResourceBundle nrb = NLSUtil.getBundle(
      (notifMsgClass == null
      ? (notifMsgClass = 
      loadClass("oracle.sysman.resources.NotifMsg")) 
      : notifMsgClass).getName(), request);
                             
    String tipMsg = nrb.getString("ALERT_HISTORY_TIP2");
    String colLabel1 = bundle.getString("METRIC");
    String header = bundle.getString("ALERT_HISTORY");

    if (memberStatus != null && memberStatus.equals("true"))
    {
      colLabel1 = bundle.getString("TARGET");
      tipMsg = nrb.getString("ALERT_HISTORY_TIP1");
    }
    else if (metricName != null && metricName.trim().length() > 0 &&
             metricColumn != null && metricColumn.trim().length() > 0)
    {
      // Column metadata supplies the header label, which is localized with its NLS id.
      MetricColumnMetadata col = MetricDetailUtil.
        getMetricColumnMetadata((ServletContext)bajaContext.getService(
        servletContextClass == null
        ? (servletContextClass = loadClass("javax.servlet.ServletContext")) 
        : servletContextClass, null), request, targetName, targetType, 
        metricName, metricColumn);

      header = col.getLabel();

      String labelNLSId = col.getLabelNLSId();

      header = TargetMetricUtil.getLocalizedLabel(request, targetType,
        header, labelNLSId);

      // get key columns info and display as a column header
      //
      int numKeys = col.getNumKeys();

      // Key column labels are joined with ";" in key order, matching the way chart rows join key
      // parts, so "A;B" labels the values "x;y". With no keys, the column label stays the generic
      // METRIC text.
      for (int i = 0; i < numKeys; i++)
      {
        String keyColLabel = col.getKeyColumnMetadata(i+1).getLabel();
        String keyColLabelNLSId = col.getKeyColumnMetadata(i + 1).
          getLabelNLSId();

        keyColLabel = TargetMetricUtil.getLocalizedLabel(request, 
          targetType, keyColLabel, keyColLabelNLSId);

        if (i == 0)
        {
          colLabel1 = keyColLabel;
        }
        else
        {
          colLabel1 = colLabel1 + ";" + keyColLabel;
        }
      }

      Object[] args = new Object[] { colLabel1 };

      tipMsg = MessageFormat.format(nrb.getString("ALERT_HISTORY_TIP4"),
        args);
    }

    // The header is also stored as the request attribute title, for use elsewhere in rendering
    // this request.
    request.setAttribute("title", header);

    DictionaryData data = new DictionaryData();
        
    data.put("header", header);
    data.put("colLabel1", colLabel1);
    data.put("tipMsg", tipMsg);

    // The user description from the login adapter goes into the TITLE_WITH_USER pattern together
    // with the header.
    DataObject userInfo = EMBaseLoginAdapterImpl.getUserInfo(context,
      namespaceURI, name);

    Object[] args2 = new Object[] 
      { (String)userInfo.selectValue(context, "userInfoStr"), 
        header };

    data.put("pageTitle", MessageFormat.format(crb.getString(
      "TITLE_WITH_USER"), args2));

    return data;
  }

  /**
   * Link behind a chart, always firing doLoad. A member row leads to a severity chart page for
   * that member without memberStatus, so that page uses the target header. A keyed target row
   * leads to one carrying metric, column and hasKey "true", so it uses the metricColumn header.
   * Every other row leads to the status history page.
   */
  private static String getChartDest(BajaContext bajaContext, String targetName, 
                                     String typeName, String pageType, 
                                     String metricName, String metricColumn, 
                                     String hasKey, String keyValue, 
                                     String headerType)
  {
    ArrayMap keyEventMap = new ArrayMap(8);

    keyEventMap.put("target", targetName);
    keyEventMap.put("type", typeName);
    keyEventMap.put("pageType", pageType);

    if (metricName != null && metricColumn != null)
    {
      keyEventMap.put("metric", metricName);
      keyEventMap.put("metricColumn", metricColumn);
    }

    // Member rows pass a null hasKey, so the parameter is left out of their links.
    if (hasKey != null && hasKey.length() > 0)
    {
      keyEventMap.put("hasKey", hasKey);
    }

    String pageName = null;

    if (headerType.equals("memberStatus") || 
        (headerType.equals("target") && 
         hasKey != null && hasKey.equals("true")))
    {
      pageName = "monitoring/severityChart";
    }
    else
    {
      pageName = "monitoring/statusHistory";

      // Only status history links carry the key value, which selects one key of the metric.
      if (keyValue != null && keyValue.length() > 0)
      {
        keyEventMap.put("keyValue", keyValue);
      }
    }

    ArrayMap eventParams = new ArrayMap(1);
    eventParams.put("event", "doLoad");

    return PageUtil.getDestination(BajaUtil.getServletContextPath(
      bajaContext, pageName), keyEventMap, eventParams);
  }

  /**
   * Link behind a row label. Member rows go to the member target's own page, built from the page's
   * navigation context. Keyed target rows go to the metric index details page with real-time
   * display on, other target rows to the metric details page, and metricColumn rows to metric
   * details with their key value.
   */
  protected static String getLabelDest(BajaContext bajaContext, Page page, 
                                       String target, String type, 
                                       String pageType, String metricName,
                                       String metricCol, String hasKey, 
                                       String keyValue, String headerType)
  {
    ServletContext servletContext = (ServletContext)bajaContext.getService(
      servletContextClass == null
      ? (servletContextClass = loadClass("javax.servlet.ServletContext")) 
      : servletContextClass, null);
    HttpServletRequest request = bajaContext.getServletRequest();

    if (headerType.equals("memberStatus"))
    {
      Map map = ContextUtil.getContext(page);

      return TargetUtil.getTargetDest(servletContext,
        request, page, target, type, map);
    }
    else
    {
      String dest = null;
      // A HashMap is used here, so metric, column or key value may be null entries in it.
      HashMap keyEventMap = new HashMap();

      keyEventMap.put("target", target);
      keyEventMap.put("type", type);
      keyEventMap.put("metric", metricName);
      keyEventMap.put("metricColumn", metricCol);
      keyEventMap.put("pageType", pageType);

      if (headerType.equals("target"))
      {
        if (hasKey != null && hasKey.equals("true"))
        {
          keyEventMap.put("showRealTime", "yes");
          dest = IntegrationManager.getPageURL(servletContext, 
            request, "METRIC_INDEX_DETAILS", keyEventMap);
        }
        else
        {
          dest = IntegrationManager.getPageURL(servletContext,
            request, "METRIC_DETAILS", keyEventMap);
        }
      }
      else
      {
        keyEventMap.put("keyValue", keyValue);
        dest = IntegrationManager.getPageURL(servletContext,
          request, "METRIC_DETAILS", keyEventMap);
      }

      return dest;
    }
  }

  /**
   * Creates the shared bold style on the first call and returns the same object afterwards.
   */
  public static CSSStyle getBoldStyle()
  {
    if (BOLD_STYLE == null)
    {
      BOLD_STYLE = new CSSStyle();
      BOLD_STYLE.setProperty("font-weight", "bold");
    }

    return BOLD_STYLE;
  }

  /**
   * Looks up a class by name; ClassNotFoundException is rethrown as NoClassDefFoundError, an
   * Error, so the cached lookups above need no checked exception handling.
   */
  static Class loadClass(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
