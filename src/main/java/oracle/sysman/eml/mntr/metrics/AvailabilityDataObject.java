/*
 * Serves the availability overview page for one target. The event handlers rework page properties
 * and return an EventResult, while the data methods build DictionaryData trees for the page to
 * bind. The main path is getAvailOverviewData: it calls one repository procedure and turns its
 * scalar outputs and cursors into several parts of the page. These are the percentage text, the
 * current status, per-state minute totals with pie chart data, a 480-pixel timeline of image
 * segments with a tick ruler, and either a paged severity table or a paged outage table. State
 * passes between requests only through page properties: pageType picks the day, week or month
 * window, viewType picks the table, and value and state, written by doSort, pick the sort column
 * and order.
 */
package oracle.sysman.eml.mntr.metrics;

import java.awt.Color;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Dictionary;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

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
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.chart.SimpleChartDataSource;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.eml.mntr.util.NamedValueComparator;
import oracle.sysman.eml.mntr.util.TimestampComparator;
import oracle.sysman.resources.CommonResourceBundle;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Has only static members and keeps no per-instance state, so every method works purely from the
 * page, request and context handed to it.
 */
public class AvailabilityDataObject
{

  /**
   * Keys of the DictionaryData built by getAvailOverviewData; the time values stored under them
   * are whole minutes as strings, and the same keys also name the entries of the map passed to
   * createPieChart.
   */
  static final String AVAIL_PCT_KEY = "availPct";
  static final String UPTIME_KEY = "uptime";
  static final String UNSCH_DOWNTIME_KEY = "unSchDownTime";
  static final String SCH_DOWNTIME_KEY = "schDownTime";
  static final String TOTAL_UNMONTIME_KEY = "totUnmonTime";
  static final String TOTAL_UNKNOWNTIME_KEY = "totUnknownTime";
  static final String TOTAL_DOWNTIME_KEY = "totDownTime";
  static final String TOTAL_UNREACHTIME_KEY = "totUnreachTime";
  static final String TOTAL_ERROR_KEY = "totErrorTime";
  /**
   * Used only as a key of the property map handed from getAvailOverviewPieData to createPieChart.
   */
  static final String TARGET_TYPE_KEY ="targetType";
  /**
   * Target type values that change the percentage formula message, which show flags are false, and
   * which slices the pie chart gets.
   */
  static final String HOST_TARGET_TYPE = "host";
  static final String AGENT_TARGET_TYPE = "oracle_emd";
  /**
   * Show flags stored as the strings "true" or "false" next to the matching time values.
   */
  static final String SHOW_UP_TIME_KEY = "showUpTime";
  static final String SHOW_DOWN_TIME_KEY = "showDownTime";
  static final String SHOW_ERROR_TIME_KEY = "showErrorTime";
  static final String SHOW_BLACKOUT_TIME_KEY = "showBlackoutTime";
  static final String SHOW_UNKNOWN_TIME_KEY = "showUnknownTime";
  static final String SHOW_UNMONITORED_TIME_KEY = "showUnmonitoredTime";
  static final String SHOW_UNREACHABLE_TIME_KEY = "showUnreachableTime";

  private static final String PAGE_TITLE_KEY = "title";
  private static final String DOWN_TYPE_KEY = "downType";
  private static final String SCHED_ROW_KEY = "schedRow";
  private static final String UNSCHED_ROW_KEY = "unSchedRow";
  private static final String TIMES_DOWN_KEY = "downTimes";
  private static final String SCH_DOWNTIME_DEST_KEY="schDownTimeDest";
  private static final String UNSCH_DOWNTIME_DEST_KEY="unSchDownTimeDest";
  private static final String AVG_REPAIR_TIME_KEY = "avgRepairTime";
  private static final String LONGEST_DOWNTIME_KEY = "longestDownTime";
  private static final String STATUS_HEADER_TEXT_KEY = "statusHeader";
  private static final String WAS_SCHEDULED_KEY = "wasScheduled";
  private static final String OUTAGE_START_TIME_KEY = "outageStartTime";
  private static final String OUTAGE_END_TIME_KEY = "outageEndTime";
  private static final String OUTAGE_START_TIME_DATE_KEY = "outageStartTimeDate";
  private static final String OUTAGE_END_TIME_DATE_KEY = "outageEndTimeDate";
  private static final String OUTAGE_DURATION_KEY = "outageDuration";
  private static final String OUTAGE_TYPE_KEY = "outageType";
  private static final String DOWN_DURATION_KEY = "downDuration";
  private static final String HAS_DATA = "hasData";
  private static final String NO_DATA = "noData";
  private static final String SCHD_DOWN_DATA = "schDownData";
  private static final String UNSCHD_DOWN_DATA = "unSchDownData";
  private static final String SCHED_NODE_KEY = "schedNode";
  private static final String UNSCHED_NODE_KEY = "unSchedNode";
  private static final String SCHED_ERR_MSG_KEY= "schedErrMsg";
  private static final String UNSCHED_ERR_MSG_KEY = "unSchedErrMsg";
  private static final String SCHED_TABLE_KEY = "schedTable";
  private static final String UNSCHED_TABLE_KEY = "unSchedTable";
  private static final String SCHED_NO_TABLE_MSG = "schedNoTableMsg";
  private static final String UNSCHED_NO_TABLE_MSG ="unSchedNoTableMsg";
  private static final String HISTORY_TABLE_LABEL = "historyTableLabel";
  private static final String AVAIL_PCT_MSG ="availPctMsg";
  private static final String SHOW_TGT_NOT_MON_MSG ="showTgtNotMonMsg";
  private static final String SHOW_TGT_AVAIL_UNDET_MSG ="showTgtAvailUndetMsg";
  private static final String SHOW_TGT_STATES_NOT_APPEAR_MSG ="showTgtStatesNotAppearMsg";
  private static final String TGT_NOT_MON_MSG ="tgtNotMonMsg";
  private static final String TGT_AVAIL_UNDET_MSG ="tgtAvailUndetMsg";
  private static final String TGT_STATES_NOT_APPEAR_MSG ="tgtStatesNotAppearMsg";
  /**
   * VIEW_TYPE is the page property holding the chosen view; its two values below are also the
   * option values offered by getViewOptionList.
   */
  private static final String SHOW_GRAPH_DATA ="showGraphData";
  private static final String TYPE_RADIO_BUTTON = "typeRadioButton";
  private static final String VIEW_TYPE = "viewType";
  private static final String VIEW_OUTAGE_DETAILS_TYPE = "outageDetails";
  private static final String VIEW_AVAIL_STATUS_TYPE = "availStatus";
  private static final String BUTTON_LABEL = "buttonLabel";
  /**
   * Bound as the sixth procedure argument: 0 for the outage view and 1 for the availability status
   * view.
   */
  private static final int    VIEW_OUTAGE_DETAILS_CHOICE = 0;
  private static final int    VIEW_AVAIL_STATUS_CHOICE = 1;
  /**
   * Rows per block for the severity and outage lists; a table gets paging controls only when it
   * holds more rows than this.
   */
  private static final int    AVAIL_PAGE_TABLE_LENGTH = 10;
  /**
   * Pixel width that the timeline segments and the ruler segments are each fitted to exactly.
   */
  private static int  IMAGE_WIDTH = 480;

  /**
   * Height attribute of the timeline images, kept as a string because it is put straight into the
   * row data.
   */
  private static String      IMAGE_HEIGHT = "15";
  /**
   * Image paths relative to the request context path, which is prefixed when the row data is
   * built.
   */
  private static String      IMAGE_DOWN = "images/bar_down.gif";
  private static String      IMAGE_UP = "images/bar_up.gif";
  private static String      IMAGE_ERROR = "images/bar_metric_error.gif";
  private static String      IMAGE_UNMONITORED = "images/bar_agent_down.gif";
  private static String      IMAGE_BLACKOUT = "images/bar_blackout.gif";
  private static String      IMAGE_UNKNOWN = "images/bar_unknown.gif";
  private static String      IMAGE_GREY = "images/bar_grey.gif";
  /**
   * Points at the same file as IMAGE_BLACKOUT; it is used for the one-pixel ticks of the ruler.
   */
  private static String      IMAGE_BLACK = "images/bar_blackout.gif";
  private static String      IMAGE_EMPTY = "images/blank.gif";
  /**
   * Multiplied by the number of days in the window to get the span in seconds that timeline widths
   * are scaled against.
   */
  private static long        SECS_A_DAY = 86400;
  /**
   * Number of grey ruler segments in the day view; the week and month constants are compared with
   * timePeriodInDays to pick the ruler layout.
   */
  private static int         HOURS_A_DAY = 24;
  private static int         DAYS_A_WEEK = 7;
  private static int         DAYS_A_MONTH = 31;
  /**
   * The value -1 lies outside the codes 0 to 6 that the timeline loop maps to images, and it is
   * drawn with the blank image.
   */
  private static int         EMPTY_STATUS = -1; //to signify the part of the timline where the target did not have any data
  /**
   * Compared exactly with the double returned for the percentage; a match shows the localized
   * not-applicable text instead of a number.
   */
  private static int		 AVAIL_PCT_NOT_APPLICABLE = -1; // availability percentage returned from the repository when it is not applicable

  /* Creating a Log category for this class */
  private static final Category m_log = Category.getInstance(AvailabilityDataObject.class);


  /**
   * @param bajaContext
   * @param page
   * @param pageEvent
   * @return <code>EventResult</code>
   * @throws Throwable
   * This method is rendering event call from Availability: All Status Page. It checks for
   * the target, type and pageType parameters.
   */
  public static EventResult doLoad(BajaContext bajaContext, Page page, PageEvent pageEvent)
      throws Throwable
  {
    // Returns either an error page carrying the messages gathered by checkParams, or the same page
    // after its properties are decoded; doRefreshToOption also routes its newly built page through
    // here.
    EventResult result = null;
    // check the parameters
    String params[] =
      { "target", "type", "pageType"};
    // Collects one message per missing parameter so the error page can show them through its data
    // provider.
    MessageData mdMessageData = new MessageData();
    // A true result means at least one of target, type or pageType failed the check;
    // getAvailOverviewData later dereferences type and pageType without null checks.
    boolean showError = PageUtil.checkParams(page, params, mdMessageData);
    if (showError) {
      // The error view is a page named "error" whose data comes from the collected messages.
      String errorXml = "error";
      Page errorPage = new Page(errorXml);
      UIEventResult uiEventResult = new UIEventResult(errorPage);
      uiEventResult.setDataProvider(mdMessageData.toDataProvider());
      result = uiEventResult;
    }
    else {
      // doSort and doGoto decode the page properties in the same way before reusing the page.
      PageUtil.decodePageProperties(page);
      result = new EventResult(page);

      // update the help topic
      if ("monitoring/availOverview".equals(page.getName())) {
        Help.setHelpTopic(bajaContext, "oemtop_cs_availability_page");
      }
    }
    return result;
  }

  // **************************************************************************
  // This doSort method stores the clicked column and its sort state on the
  // page; the table is sorted with them when its data is rendered.
  // **************************************************************************
  /**
   * @param bajaContext
   * @param page
   * @param pageEvent
   * @return <code>EventResult</code>
   * For sorting the alert table according to severity, timestamp, username and message columns.
   */
  public static EventResult doSort(BajaContext bajaContext, Page page, PageEvent pageEvent)
  {
     // Records the clicked column index as the "value" page property and its sort state as
     // "state"; getAvailOverviewData reads both back to sort whichever table the current view
     // shows.
     if(m_log.isDebugEnabled())
     m_log.debug("AvailabilityDataObject.doSort");

    PageUtil.decodePageProperties(page);
    // Here "value" is a column index, whereas the same parameter name in a goto event carries a
    // 1-based row number.
    String value = pageEvent.getParameter("value");
    String pageParam = pageEvent.getParameter("state");
    page.setProperty("value", value);
    page.setProperty("state", pageParam);
    return new EventResult(page);
  }

  /**
   * @param bajaContext
   * @param page
   * @param pageEvent
   * @return <code>EventResult</code>
   * @throws Throwable
   * This method is responsible for showing the contents of the severity table in proper order
   * according to the data selected by scrolling in the table.
   */
  public static EventResult doGoto(BajaContext bajaContext, Page page, PageEvent pageEvent)
      throws Throwable
  {
    if(m_log.isDebugEnabled())
      m_log.debug("AvailabilityDataObject.doGoto");

    // Moves the start row of a list cached in the session under a fixed name, then refreshes the
    // scroller values stored beside it.
    EventResult result = null;
    PageUtil.decodePageProperties(page);
    // This parse is outside the try block, so a missing or non-numeric value leaves the method
    // with a NumberFormatException.
    int start = Integer.parseInt(pageEvent.getParameter("value"));

    try {
      // Any failure from here on, including a missing service or a cached object of another type,
      // is caught below and ignored.
      CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(bajaContext, CacheManager.class.getName());
      String cacheName = "availSevCacheName";
      if(m_log.isDebugEnabled())
        m_log.debug("cacheName: " + cacheName);

      HttpSession session = bajaContext.getServletRequest().getSession();
      DictionaryData data = (DictionaryData) cacheMgr.getCachedObject(session, cacheName);
      if (data != null) {
        GenDataObjectList rows = (GenDataObjectList) data.selectValue(null, "row");
        // The start value is 1-based: a start of 11 with a block size of 10 calls setStart(10) and
        // stores "11" back as the current value.
        if (rows != null && start > 0) { // i.e. condition satisfied, set cache
          if(m_log.isDebugEnabled())
          {
            m_log.debug("list.getBlockSize(): " + rows.getBlockSize());
            m_log.debug("list.getMax(): " + rows.getMax());
            m_log.debug("list.getStart(): " + rows.getStart());
          }

          // setStart takes a 0-based index, hence the subtraction.
          rows.setStart(start - 1);
          data.put("blockSize", "" + rows.getBlockSize());
          data.put("minValue", "1");
          data.put("maxValue", "" + rows.getMax());
          // Written back from getStart() rather than from the request so the scroller shows
          // whatever start the list accepted.
          data.put("value", "" + (rows.getStart() + 1));
        }
      }
    } catch (Exception e) {
      // do nothing
    }
    // Reached whether or not the cache was found and updated; the page itself is returned
    // unchanged.
    result = new EventResult(page);

    return result;
  }

  /**
   * @param bajaContext
   * @param page
   * @param pageEvent
   * @return <code>EventResult</code>
   * @throws Throwable
   * This method implements the javascript - onchange event call from the select option. It
   * passes the request to the characteristic method of the new page.
   */
  public static EventResult doRefreshToOption(BajaContext bajaContext, Page page, PageEvent pageEvent)
  throws Throwable
  {
     // Changes the time window by writing the chosen option into the current page's properties and
     // reloading the overview page with them.
     Dictionary props = page.getProperties();
     String refOption = pageEvent.getParameter("refOptionChoice");
     // Carries one of byDay, byWeek or byMonth, the option values built by getRefreshOptionList.
     props.put("pageType", refOption);

     String pageName = "monitoring/availOverview";
     // Naming the new page "monitoring/availOverview" means doLoad both checks its parameters and
     // sets the overview help topic.
     Page newPage = new Page(pageName, props);
     EventResult eventResult = doLoad(bajaContext, newPage, pageEvent);
     return eventResult;
  }

  /**
   * @param renderingContext
   * @param namespace
   * @param page
   * @return <code>DataObject</code>
   * This method is populating the select box for the time period of the page.
   */
  public static DataObject getRefreshOptionList (RenderingContext renderingContext,
                                                 String namespace, String page)
  {
    // Builds the three time-window options, each a dictionary of name, value and a "true" or
    // "false" selected flag.
    BajaContext bajaContext     = BajaRenderingContext.getBajaContext(renderingContext);
    HttpServletRequest request  = (HttpServletRequest)bajaContext.getServletRequest();

    Page  mp =(Page) BajaRenderingContext.getPage(renderingContext);
       ResourceBundle mntrRB = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
       // The current pageType decides which option is marked selected; a value matching none of
       // the three leaves all three unselected.
       String lastDuration = mp.getProperty("pageType");
       DictionaryData    data       = new DictionaryData            ();
       GenDataObjectList lov        = new GenDataObjectList (false);
       DictionaryData    choice     = new DictionaryData   ();

       choice.put("name", mntrRB.getString("LAST_DAY") );
       choice.put("value","byDay");
       if("byDay".equals(lastDuration))
          choice.put("selected", "true");
       else
          choice.put("selected", "false");
       lov.addItem(choice);

       // A fresh dictionary is made for each option instead of reusing the one already added to
       // the list.
       choice = new DictionaryData ();
       choice.put("name", mntrRB.getString("LAST_WEEK") );
       choice.put("value","byWeek");
       if("byWeek".equals(lastDuration))
             choice.put("selected", "true");
       else
             choice.put("selected", "false");
       lov.addItem(choice);

       choice = new DictionaryData ();
       choice.put("name", mntrRB.getString("LAST_MONTH") );
       choice.put("value","byMonth");
       if("byMonth".equals(lastDuration))
             choice.put("selected", "true");
       else
             choice.put("selected", "false");
       lov.addItem(choice);


       // Published under "refOption", the same key that getViewOptionList uses for its radio
       // options.
       data.put("refOption", lov);
       return data;
    }

    //**************************************************************************
  // Get the view options of this page. The selected option comes from the
  // viewType page property and defaults to the downtime history.
  //**************************************************************************
  /**
   * @param renderingContext
   * @param namespace
   * @param page
   * @return <code>DataObject</code>
   * This method is populating data for the radio-button from downtime history view.
   */
  public static DataObject getViewOptionList (RenderingContext renderingContext,
                                              String namespace, String page)
  {
    // Builds the two view radio options in the same name, value and selected shape as the
    // time-window list.
    BajaContext bajaContext     = BajaRenderingContext.getBajaContext(renderingContext);
    HttpServletRequest request  = (HttpServletRequest)bajaContext.getServletRequest();
    Page  mp =(Page) BajaRenderingContext.getPage(renderingContext);
    ResourceBundle mntrRB = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
    // A missing viewType defaults to the downtime history view, matching the default in
    // getAvailOverviewData and updateViewChoice.
    String  viewChoice = mp.getProperty(VIEW_TYPE);
    if(viewChoice == null)
      viewChoice = VIEW_OUTAGE_DETAILS_TYPE;

    DictionaryData    data       = new DictionaryData            ();
    GenDataObjectList lov        = new GenDataObjectList (false);
    DictionaryData    choice     = new DictionaryData   ();

    choice.put("name", mntrRB.getString("DOWNTIME_HISTORY") );
    choice.put("value",VIEW_OUTAGE_DETAILS_TYPE);
    if(viewChoice.equals(VIEW_OUTAGE_DETAILS_TYPE))
       choice.put("selected", "true");
    else
       choice.put("selected", "false");
    lov.addItem(choice);

    choice = new DictionaryData ();
    choice.put("name", mntrRB.getString("ALL_AVAILABILITY_HISTORY") );
    choice.put("value",VIEW_AVAIL_STATUS_TYPE);
    if(viewChoice.equals(VIEW_AVAIL_STATUS_TYPE))
          choice.put("selected", "true");
    else
          choice.put("selected", "false");
    lov.addItem(choice);

    // Stored under "refOption" like the time-window list, so each page element reads the key from
    // its own data provider.
    data.put("refOption", lov);
    return data;
  } //end of method getViewOptionList().

   /**
    * @param renderingContext
    * @param namespace
    * @param page
    * @return <code>DataObject</code>
    * This method gets the target name from the page properties to display the header
    * data in Avalability:All Status Page.
    */
   public static DataObject getAvailHeaderData(RenderingContext renderingContext,
                                               String namespace, String page)
   {
     // Supplies the page heading and browser title for the target named in the page properties.
     BajaContext bajaContext     = BajaRenderingContext.getBajaContext(renderingContext);
     HttpServletRequest request  = (HttpServletRequest)bajaContext.getServletRequest();
     Page  mp =(Page) BajaRenderingContext.getPage(renderingContext);
     String target = mp.getProperty("target");

     DictionaryData data = new DictionaryData();
     ResourceBundle bundle = NLSUtil.getBundle(MntrResourceBundle.class.getName(),
                                               request);

     // The header is the localized prefix followed directly by the target name; the title is
     // derived from that same header text.
     String header = bundle.getString("AVAILABILITY_HEADER")+ target;
     String titleMsg = MntrUtil.getFormattedPageTitle(request, header);

     data.put("title", titleMsg);
     data.put("header", header);

     return data;
   } //end of getAvailHeaderData() method.

  /**
   * @param rc
   * @param sUri
   * @param sId
   * @return <code>DataObject</code>
   * This method is the main method and fetches data from the repository to show in the All Status
   * page for the target named in the page properties: the availability percentage, the current
   * status, the cumulative times with the pie chart, the timeline images and, depending on the
   * selected view, either the outage table or the severity table.
   */
  public static DataObject getAvailOverviewData(RenderingContext rc,
                                                 String sUri, String sId)
  {
    // The servlet context gives two base paths: the context path for the annotation icon and the
    // console servlet path for detail links.
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(rc);
    ServletContext svltCtx  =
    (ServletContext) bajaContext.getService(ServletContext.class, null);
    HttpServletRequest request = bajaContext.getServletRequest();
    Page  mp =(Page) BajaRenderingContext.getPage(rc);
    // The stored navigation context is copied into the parameters used for related links at the
    // end of this method.
    Map storedContext = ContextUtil.getContext(mp);
    String path = EMServletUtil.getContextPath(svltCtx) + "/";
    String consoleServletPath = EMServletUtil.getConsoleServletPath(svltCtx) + "/";


    // target, type and pageType are the properties doLoad checks; type and pageType are
    // dereferenced below without null checks.
    String target = mp.getProperty("target");
    String type   = mp.getProperty("type");
    String pageType   = mp.getProperty("pageType");
    String viewType   = mp.getProperty(VIEW_TYPE);
    // event and value come from the request, not the page, and drive goto paging of the table;
    // nulls become empty strings.
    String event = request.getParameter("event");
    String value = request.getParameter("value");
    if (event == null) event = "";
    if(value == null) value = "";
    int valueIntVal = 0;

    // An empty or non-numeric value gives 0, which later keeps the table's current start row.
    try {
      valueIntVal = Integer.parseInt(value);
    }catch (Exception e) {
      valueIntVal = 0;
    }
    DictionaryData data = new DictionaryData();
    ResourceBundle bundle = NLSUtil.getBundle(MntrResourceBundle.class.getName(),
                                              request);
    Timestamp currentStatusSinceDate = null;
    Timestamp startTimestamp = null;
    Timestamp endTimestamp = null;
    Timestamp savedTimestampOfThisState= null;
    String startTimestampText = "";
    String endTimestampText = "";
    Vector availStateVector = new Vector();
    AvailState availState = null;

    String derivedPath = request.getContextPath() + "/";

    DictionaryData oneRow = null;
    GenDataObjectList availStateList = new GenDataObjectList(false);
    GenDataObjectList tgtList = new GenDataObjectList(false);
    GenDataObjectList markList = new GenDataObjectList(false);
    // Both tables are built with AVAIL_PAGE_TABLE_LENGTH as their block size argument, while the
    // timeline, target and ruler lists are not.
    GenDataObjectList sevList = new GenDataObjectList(true, AVAIL_PAGE_TABLE_LENGTH);
    GenDataObjectList outageList = new GenDataObjectList(true, AVAIL_PAGE_TABLE_LENGTH);
    String imgName = null;
    int numSevs = 0;
    int numOutages = 0;
    int viewTypeInt = 0;
    // Replaced by the status output of the procedure; it is read again after the timeline loop to
    // decide the undetermined message when no states came back.
    int currentStatus = 6;
    String currentStatusLabel = "";
    String availabilitySinceText = "";
    String notAvailableValue = bundle.getString("NOT_AVAILABLE");
    ResourceBundle cBundle = NLSUtil.getBundle(CommonResourceBundle.class.getName(),request);
    String notApplicableValue = cBundle.getString("NOT_APPLICABLE");
    Object [] params = null;
    // Starts at 1 and takes the status of each timeline row in turn, so after the loop it holds
    // the status of the last row.
    int lastAvailState = 1;
    // A value of 1 lets rows of other targets get detail links and full message links; 0 restricts
    // them and may disable the comment input.
    int hasAgentViewPriv = 1;

    Double availPct = new Double(0);

    //formula for derriving downtime and time avaliable.
    String availPctMsg="";
    // states lasting no longer than this many seconds may not show up on the timeline
    int downDuration = 90;
    // The threshold is 90 seconds per day of window: 90 for a day, 630 for a week and 2790 for a
    // month. At 480 pixels each equals half a pixel: for a month, 2790 / 2678400 × 480 = 0.5.
    String downDurationMin = "1.5";
    // Any pageType other than byWeek or byMonth, including byDay, yields the one-day window.
    int timePeriodInDays =1; // one day unless a week or a month is selected
    if (pageType.equals("byWeek")) {
      timePeriodInDays = 7;
    }
    else if (pageType.equals("byMonth")) {
      timePeriodInDays = 31;
    }

    if(timePeriodInDays == 7) {
      downDuration = 630;
      downDurationMin = "10.5";// 630 seconds = 10.5 min

    } else if(timePeriodInDays == 31){
       downDuration = 2790;
       downDurationMin = "46.5"; // 2790 seconds =46.5 min
       }
    // Window span in seconds: 86400 for a day, 604800 for a week and 2678400 for a month.
    long downDurationSeconds = timePeriodInDays * SECS_A_DAY;

    if(m_log.isDebugEnabled())
    {
    m_log.debug("event: " + event);
    m_log.debug("value: " + value);
    m_log.debug("viewType: "+viewType);
    }
    // An absent view property means the outage view, so the outage cursor and table are used.
    if (viewType == null)
      viewType = VIEW_OUTAGE_DETAILS_TYPE;

    // The chosen view decides the table label, the integer bound as the sixth procedure argument,
    // and which cursor is read after the call.
    if(viewType.equals(VIEW_OUTAGE_DETAILS_TYPE))
    {
        data.put("viewType",VIEW_OUTAGE_DETAILS_TYPE);
        viewTypeInt = VIEW_OUTAGE_DETAILS_CHOICE;
        String label = bundle.getString("DOWNTIME_HISTORY_FOR_LAST_DAY");
        if(pageType!=null && pageType.equals("byWeek"))
          label = bundle.getString("DOWNTIME_HISTORY_FOR_LAST_WEEK");
        else if(pageType!=null && pageType.equals("byMonth"))
          label = bundle.getString("DOWNTIME_HISTORY_FOR_LAST_MONTH");

        data.put(HISTORY_TABLE_LABEL, label );
    }
    else
    {
        data.put("viewType",VIEW_AVAIL_STATUS_TYPE);
        viewTypeInt = VIEW_AVAIL_STATUS_CHOICE;

        String label = bundle.getString("AVAILABILITY_HISTORY_FOR_LAST_DAY");
        if(pageType!=null && pageType.equals("byWeek"))
          label = bundle.getString("AVAILABILITY_HISTORY_FOR_LAST_WEEK");
        else if(pageType!=null && pageType.equals("byMonth"))
          label = bundle.getString("AVAILABILITY_HISTORY_FOR_LAST_MONTH");

        data.put(HISTORY_TABLE_LABEL, label );

    }

    // The percentage formula text depends on target type; the repository type "oracle_emrep"
    // shares the agent formula.
    if(type.equals(AGENT_TARGET_TYPE) ||
        type.equals("oracle_emrep"))
    {
      availPctMsg = bundle.getString("TARGETS_AVAIL_AGENT_FORMULA");
      data.put(AVAIL_PCT_MSG, availPctMsg );
    }
    else if(type.equals(HOST_TARGET_TYPE))
    {
      availPctMsg = bundle.getString("TARGETS_AVAIL_HOST_FORMULA");
      data.put(AVAIL_PCT_MSG, availPctMsg );
    }
    else
    {
      availPctMsg = bundle.getString("TARGETS_AVAIL_FORMULA");
      data.put(AVAIL_PCT_MSG, availPctMsg );
    }

    // All JDBC objects are declared outside the try so the finally block can close them on both
    // the normal and the error path.
    OracleConnection conn = null;
    OracleCallableStatement pstmt = null;
    ResultSet rsCumulativeTime = null;
    ResultSet rsAvailStates  = null;
    ResultSet rsSev = null;
    ResultSet outageRs = null;
    /*Getting the connection service*/
    String sConnecInstanceRef = ConnectionService.class.getName();
    ConnectionService connectionServiceImpl = (ConnectionService)ServiceUtil.getService(bajaContext, sConnecInstanceRef);
    Exception ex = null;
    // Filled from the first row of cursor 15; if that cursor has no row they stay null and no time
    // values or chart flag are put at all.
    String upTime = null;
    String totDownTime = null;
    String totUnmonitoredTime = null;
    String totUnreachableTime = null;
    String totBlackoutTime = null;
    String totErrorTime = null;
    String totUnknownTime = null;
    // Stays empty unless the percentage output is read; the final row compares it with the
    // not-applicable text to decide whether to append "%".
    String availPctStr = "";
    

    try {
      // One connection per request, closed in the finally block together with the statement.
      conn = (OracleConnection) connectionServiceImpl.getConnection(bajaContext.getServletRequest());
      // Parameters 1–6 are inputs: target, type, two null dates, span in days and view choice.
      // Parameters 7–18 are outputs: privilege flag, percentage, status, five dates and four
      // cursors.
      String stmt = "begin mgmt_avail.get_avail_overview_details(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?); end; ";
      pstmt = (OracleCallableStatement) conn.prepareCall(stmt);
      pstmt.clearParameters();
      if(m_log.isDebugEnabled())
        m_log.debug("Binding target_name = "+target + " type = "+ type+ " daySpan = "+timePeriodInDays);
      pstmt.setString(1, target);
      pstmt.setString(2, type);
      pstmt.setDate(3, null);
      pstmt.setDate(4, null);
      pstmt.setInt(5, timePeriodInDays);
      // Only the cursor matching this choice is read after the call: 17 for the status view and 18
      // for the outage view.
      pstmt.setInt(6, viewTypeInt);
      pstmt.registerOutParameter(7, java.sql.Types.NUMERIC);
      pstmt.registerOutParameter(8, java.sql.Types.NUMERIC);
      pstmt.registerOutParameter(9, java.sql.Types.INTEGER);
      pstmt.registerOutParameter(10, java.sql.Types.DATE);
      pstmt.registerOutParameter(11, java.sql.Types.DATE);
      pstmt.registerOutParameter(12, java.sql.Types.DATE);
      pstmt.registerOutParameter(13, java.sql.Types.DATE);
      pstmt.registerOutParameter(14, java.sql.Types.DATE);
      pstmt.registerOutParameter(15, OracleTypes.CURSOR);
      pstmt.registerOutParameter(16, OracleTypes.CURSOR);
      pstmt.registerOutParameter(17, OracleTypes.CURSOR);
      pstmt.registerOutParameter(18, OracleTypes.CURSOR);

      pstmt.execute();
      // Privilege flag tested against 1 and 0 when building severity rows and the comment input.
      hasAgentViewPriv = pstmt.getInt(7);
      availPct = new Double(pstmt.getDouble(8));
      if(m_log.isDebugEnabled())
      m_log.debug("availPctDoubleVal = "+availPct);

	  // An exact match with the -1 sentinel shows the not-applicable text in place of a number.
	  if (availPct.doubleValue() == AVAIL_PCT_NOT_APPLICABLE) {
		availPctStr = notApplicableValue;
	  }
	  else {
	  	// The cast applies to the product before the modulo, giving the two hundredths digits.
	  	// 99.5 gives 9950 % 100 = 50 and is formatted as "99.5"; 99.004 gives 9900 % 100 = 0 and
	  	// prints as "99".
	  	int availPctIntValue = (int) (availPct.doubleValue()*100)%100;
	      if(availPctIntValue == 0)   // i.e. availability percentage value is an integer
	        availPctStr = availPct.intValue() + "";
	      else {
    		// Uses the JVM's default locale with at most two fraction digits, so separators follow
    		// that locale rather than the request's.
    		NumberFormat numberFormat = NumberFormat.getInstance();
    		numberFormat.setMaximumFractionDigits(2);
	      	availPctStr = numberFormat.format(availPct.doubleValue());
		}
      }
      data.put(AVAIL_PCT_KEY, availPctStr);
      // Current status code, shown through its localized label and also used to choose the "since"
      // label.
      currentStatus = pstmt.getInt(9);
      currentStatusLabel = MetricUtil.getAvailabilityLabel(request, currentStatus);

      if(m_log.isDebugEnabled())
      {
      m_log.debug("currentStatusIntVal = "+currentStatus);
      m_log.debug("currentStatus = "+currentStatusLabel);
      }

      data.put("curStatus", currentStatusLabel);
      // A null date leaves the text empty, so the not-available text is shown instead.
      currentStatusSinceDate = pstmt.getTimestamp(10);
      if (currentStatusSinceDate != null)
        availabilitySinceText = NLSUtil.getFormattedDate(bajaContext, currentStatusSinceDate);

      if (availabilitySinceText != null && !availabilitySinceText.trim().equals(""))
        data.put("sinceTime", availabilitySinceText);
      else
        data.put("sinceTime", notAvailableValue);
      data.put("sinceText", MntrUtil.getAvailableSinceLabel(request, currentStatus));

      // Start and end of the reporting window; they bound the leading and trailing gaps of the
      // timeline and label its two ends.
      startTimestamp = pstmt.getTimestamp(11);
      endTimestamp = pstmt.getTimestamp(12);

      if(m_log.isDebugEnabled())
      {
      	m_log.debug("startTimeStamp from repository: "+startTimestamp.toString());
      	m_log.debug("endTimeStamp from repository: "+endTimestamp.toString());
      }

      // If either formatted text is empty, showtime is set to false at the end and the window ends
      // are not printed.
      startTimestampText = NLSUtil.getFormattedDate(bajaContext, startTimestamp);
      endTimestampText = NLSUtil.getFormattedDate(bajaContext, endTimestamp);

      if(m_log.isDebugEnabled())
      {
      	m_log.debug("startTime: "+startTimestampText);
      	m_log.debug("endTime: "+endTimestampText);
      }

      java.sql.Timestamp startMarkerTime = pstmt.getTimestamp(13);
      java.sql.Timestamp endMarkerTime = pstmt.getTimestamp(14);
      // Only the first row of this cursor is used.
      rsCumulativeTime = (java.sql.ResultSet)pstmt.getCursor(15);
      if(rsCumulativeTime!=null && rsCumulativeTime.next()) {
          upTime = rsCumulativeTime.getString(rsCumulativeTime.findColumn("up_time"));
          totDownTime = rsCumulativeTime.getString(rsCumulativeTime.findColumn(
                                                          "total_downtime"));
          totErrorTime = rsCumulativeTime.getString(rsCumulativeTime.findColumn(
                                                        "total_error_time"));
          totUnmonitoredTime = rsCumulativeTime.getString(rsCumulativeTime.findColumn(
                                                              "total_unmonitored_time"));
          totUnreachableTime = rsCumulativeTime.getString(rsCumulativeTime.findColumn(
                                                              "total_unreachable_time"));
          totBlackoutTime = rsCumulativeTime.getString(rsCumulativeTime.findColumn(
                                                           "total_blackout_time"));
          totUnknownTime = rsCumulativeTime.getString(rsCumulativeTime.findColumn(
                                                          "total_unknown_time"));
          String timesDown = rsCumulativeTime.getString(rsCumulativeTime.findColumn(
                                                            "times_down"));
          String avgRepTime = rsCumulativeTime.getString(rsCumulativeTime.
              findColumn("avg_repair_time"));
          String longDownTime = rsCumulativeTime.getString(rsCumulativeTime.
              findColumn("longest_downtime"));


    	  if(m_log.isDebugEnabled())
    		{
    			m_log.debug("upTime = "+upTime);
    			m_log.debug("downTime = "+totDownTime);
    			m_log.debug("errorTime = "+totErrorTime);
    			m_log.debug("unmonitoredTime = "+totUnmonitoredTime);
    			m_log.debug("unreachableTime = "+totUnreachableTime);
    			m_log.debug("blackoutTime = "+totBlackoutTime);
    			m_log.debug("unknownTime = "+totUnknownTime);
    			m_log.debug("timesDown = "+timesDown);
    			m_log.debug("avgRepairTime = "+avgRepTime);
    			m_log.debug("longestDownTime = "+longDownTime);
    		}


          // Null columns become "0" so parsing below yields zero rather than failing.
          if(upTime == null)
              upTime = "0";
          if(totDownTime == null)
              totDownTime = "0";
         if(totErrorTime == null)
               totErrorTime = "0";
         if(totUnmonitoredTime == null)
            totUnmonitoredTime = "0";
         if(totUnreachableTime == null)
            totUnreachableTime = "0";
         if(totBlackoutTime == null)
            totBlackoutTime = "0";
         if(totUnknownTime == null)
           totUnknownTime = "0";
         if(timesDown == null)
          timesDown = "0";
         if(avgRepTime == null)
          avgRepTime = "0";
         if(longDownTime == null)
          longDownTime = "0";


        int iTimesDown = 0;
        double upTimeVal = 0 , downTimeVal = 0, errorTimeVal = 0, unmonitTimeVal = 0, unreachableTimeVal = 0;
        double blackOutTimeVal = 0, unknTimeVal = 0, avgRepairTimeVal = 0, longestDownTimeVal = 0, totalUnScheduledDownTimeVal = 0;
        int upTimeInMin = 0, downTimeInMin = 0, errorTimeInMin = 0, unmonitTimeInMin =0, unreachableTimeInMin = 0;
       int blackOutTimeInMin = 0, unknTimeInMin = 0, avgRepairTimeInMin = 0, longestDownTimeInMin = 0, totalUnSchedulDownTimeInMin = 0;
        // All values are parsed before any minute conversion, so one unparsable value leaves every
        // minute count at 0 and then no chart is shown.
        try {
              // the repository returns the times in days
              iTimesDown = Integer.parseInt(timesDown);
              // One day is 1440 minutes: 0.5 day becomes 720 minutes and 0.25 day becomes 360.
              upTimeVal = Double.valueOf(upTime);
              downTimeVal = Double.valueOf(totDownTime);
              errorTimeVal = Double.valueOf(totErrorTime);
              unmonitTimeVal = Double.valueOf(totUnmonitoredTime);
              unreachableTimeVal = Double.valueOf(totUnreachableTime);
              blackOutTimeVal = Double.valueOf(totBlackoutTime);
              unknTimeVal =  Double.valueOf(totUnknownTime);
              avgRepairTimeVal = Double.valueOf(avgRepTime);
              longestDownTimeVal =  Double.valueOf(longDownTime);
              // Unscheduled downtime adds down, error, unmonitored, unreachable and unknown time;
              // blackout time is kept apart as the scheduled part.
              totalUnScheduledDownTimeVal = downTimeVal +errorTimeVal + unmonitTimeVal + unreachableTimeVal + unknTimeVal;


              // covered time in minutes caps the repair and longest down times
              int totCvrg = (int) ((upTimeVal + totalUnScheduledDownTimeVal) * 60 *24);

              avgRepairTimeInMin = 1440*avgRepairTimeVal < totCvrg ? (int)Math.round(1440*avgRepairTimeVal):totCvrg;
              longestDownTimeInMin = 1440*longestDownTimeVal < totCvrg ? (int)Math.round(1440*longestDownTimeVal):totCvrg;

              // Each figure is rounded separately to whole minutes, so the minute totals need not
              // add up to the window length exactly.
              upTimeInMin = (int)Math.round(1440*upTimeVal);
              downTimeInMin = (int)Math.round(1440*downTimeVal);
              errorTimeInMin = (int)Math.round(1440*errorTimeVal);
              unmonitTimeInMin = (int)Math.round(1440*unmonitTimeVal);
              unreachableTimeInMin = (int)Math.round(1440*unreachableTimeVal);
              blackOutTimeInMin = (int)Math.round(1440*blackOutTimeVal);
              unknTimeInMin = (int)Math.round(1440*unknTimeVal);
              avgRepairTimeInMin = (int)Math.round(1440*avgRepairTimeVal);
              longestDownTimeInMin = (int)Math.round(1440*longestDownTimeVal);
              totalUnSchedulDownTimeInMin = (int)Math.round(1440*totalUnScheduledDownTimeVal);


        } catch(NumberFormatException nfe) {
          // Logged only; execution continues and the minute keys below are still filled with
          // whatever counts were computed.
          m_log.error("EML: AvailabilityDataObject - NumberFormatException occured.");
           m_log.error(nfe.getMessage(), nfe);
        }

        // Uptime is always shown; the other states are hidden per target type below.
        data.put(UPTIME_KEY,(upTimeInMin)+"");
        data.put(SHOW_UP_TIME_KEY,"true");

            data.put(TOTAL_DOWNTIME_KEY,(downTimeInMin)+"");
            // Host targets hide the down time row.
            if(type.equals(HOST_TARGET_TYPE))
              data.put(SHOW_DOWN_TIME_KEY,"false");
            else
              data.put(SHOW_DOWN_TIME_KEY,"true");

        data.put(TOTAL_ERROR_KEY,(errorTimeInMin)+"");
        // Host and agent targets hide the error time row.
        if(type.equals(HOST_TARGET_TYPE) || type.equals(AGENT_TARGET_TYPE))
              data.put(SHOW_ERROR_TIME_KEY,"false");
        else
              data.put(SHOW_ERROR_TIME_KEY,"true");

        data.put(TOTAL_UNMONTIME_KEY,(unmonitTimeInMin)+"");
        // Agent targets hide the unmonitored time row.
        if(type.equals(AGENT_TARGET_TYPE))
          data.put(SHOW_UNMONITORED_TIME_KEY,"false");
        else
          data.put(SHOW_UNMONITORED_TIME_KEY,"true");

         data.put(TOTAL_UNREACHTIME_KEY,(unreachableTimeInMin)+"");
         data.put(SHOW_UNREACHABLE_TIME_KEY,"true");

         data.put(SCH_DOWNTIME_KEY,(blackOutTimeInMin)+"");
         data.put(SHOW_BLACKOUT_TIME_KEY,"true");



        data.put(TOTAL_UNKNOWNTIME_KEY,(unknTimeInMin)+"");
        data.put(SHOW_UNKNOWN_TIME_KEY,"true");

        // The unscheduled total comes from the summed days rounded once, so it can differ by a
        // minute from the sum of its rounded parts.
        data.put(UNSCH_DOWNTIME_KEY,(totalUnSchedulDownTimeInMin)+"");


        // The outage count is passed on as the raw string from the cursor.
        data.put("downTimes", timesDown);

        //adding in min
         data.put(AVG_REPAIR_TIME_KEY, (avgRepairTimeInMin)+"");
         data.put(LONGEST_DOWNTIME_KEY,(longestDownTimeInMin)+"");

         // The chart guard sums up, down, blackout, unmonitored and error minutes only; a window
         // made only of unknown or unreachable time gives 0 and no chart.
         int uTime = upTimeInMin;
         int dTime = downTimeInMin;
         int bTime = blackOutTimeInMin;
         int uMonTime = unmonitTimeInMin;
          int eTime = errorTimeInMin;
         int total = uTime + dTime+bTime+uMonTime+eTime;
         if (total > 0) // only print out chart data if we have any data for this item.
         {
           if(m_log.isDebugEnabled())
            m_log.debug("will show the graph data");
           // Set before the pie data is built; if chart building later fails, this flag stays
           // "true" but no chart data source is stored.
           data.put("showGraphData", "true");
           // Show Pie
        getAvailOverviewPieData((upTimeInMin)+"", (downTimeInMin)+"", (blackOutTimeInMin)+""
                                ,(unmonitTimeInMin)+"", (errorTimeInMin)+"",
                                (unknTimeInMin)+"", type,data,bajaContext);
     }else{
        if(m_log.isDebugEnabled())
          m_log.debug("will not show the graph data");
        // With nothing to chart, the pie data is not built at all.
        data.put("showGraphData", "false");
     }

      }

      // collect the availability states of the timeline
      rsAvailStates = (java.sql.ResultSet) pstmt.getCursor(16);


      // Becomes true once the first row has been handled, so the leading gap check runs only for
      // the earliest state.
      boolean firstRecord = false;
      // Ensures the short-state message is added at most once, on the first row whose duration is
      // at or under the threshold.
      boolean minDurationFound = false;
      data.put(SHOW_TGT_STATES_NOT_APPEAR_MSG, "false");
      if(m_log.isDebugEnabled())
        m_log.debug("getting the avail states data");
      // Each duration is treated as seconds, the unit of the gaps computed below and of the span
      // that widths are scaled against.
      while (rsAvailStates != null && rsAvailStates.next()) {
        int currentStatusInt = rsAvailStates.getInt(rsAvailStates.findColumn(
            "current_status"));
        lastAvailState = currentStatusInt;
        double duration = rsAvailStates.getDouble(rsAvailStates.findColumn("duration"));
        Timestamp stateStartTimestamp = rsAvailStates.getTimestamp(rsAvailStates.findColumn("start_timestamp"));

        // states this short may be too narrow to appear on the timeline
        if(duration <= downDuration && !minDurationFound) {
          // The message text carries the threshold in minutes, such as "1.5" for a day.
          minDurationFound =true;
          String msg = bundle.getString("TARGET_STATES_NOT_APPEAR_MSG");
          data.put(SHOW_TGT_STATES_NOT_APPEAR_MSG, "true");
          data.put(TGT_STATES_NOT_APPEAR_MSG, MessageFormat.format(msg,
                downDurationMin ));
        }

        // An open state has no end and is taken to last until the window end; after the loop this
        // holds the end of the last row.
        savedTimestampOfThisState = rsAvailStates.getTimestamp(rsAvailStates.findColumn(
            "end_timestamp"));
        if (savedTimestampOfThisState == null)
          savedTimestampOfThisState = endTimestamp;

        if (!firstRecord) {

          if(m_log.isDebugEnabled())
            m_log.debug("processing the first avail state record");

          // Add an entry in the availStateVector, if the earliest record returned from
          // the database has a start time later than the computed start time.
          if (stateStartTimestamp.after(startTimestamp)) {
            // The millisecond difference is divided as a long, so the gap is whole seconds: a
            // window starting at 10:00:00 with the first state at 10:30:00 gives 1800.
            double emptyDuration = (stateStartTimestamp.getTime() - startTimestamp.getTime()) / 1000;
            int emptyStatus = EMPTY_STATUS;
            if(m_log.isDebugEnabled())
            {
              m_log.debug("availStateStartTime.getTime(): "+ stateStartTimestamp.getTime()/1000);
              m_log.debug("startTimeStamp.getTime(): "+ startTimestamp.getTime()/1000);
              m_log.debug("emptyDuration: "+emptyDuration);
            }

            // The gap is drawn with the blank image and is followed by the not-monitored message
            // naming both times.
            availState = new AvailState(emptyStatus, emptyDuration);
            availStateVector.addElement(availState);

            Object[] args = new Object[]
                {
                NLSUtil.getFormattedDate(bajaContext,startTimestamp),
                NLSUtil.getFormattedDate(bajaContext,stateStartTimestamp)
                };
            String msg = MessageFormat.format(bundle.getString(
                "TARGET_NOT_MONITORED_MSG"), args);
            data.put(SHOW_TGT_NOT_MON_MSG, "true");
            data.put(TGT_NOT_MON_MSG, msg);
          }
          else {
            // Only written when there are rows; with no rows this flag is never put.
            data.put(SHOW_TGT_NOT_MON_MSG, "false");
          }

          firstRecord = true;

        }

        // Every row becomes one timeline entry, after the leading gap if there was one.
        availState = new AvailState(currentStatusInt, duration);
        availStateVector.addElement(availState);
      }

        if(m_log.isDebugEnabled())
          m_log.debug("firstAvailStateProcessed: "+firstRecord);

        // With no rows at all the whole window becomes one blank segment, 86400 seconds for a
        // one-day window.
        if (!firstRecord) {
          if(m_log.isDebugEnabled())
            m_log.debug("no records for the timeline data");

          double emptyDuration = (endTimestamp.getTime() - startTimestamp.getTime()) / 1000;
          int emptyStatus = EMPTY_STATUS;
          if(m_log.isDebugEnabled())
          {
            m_log.debug("startTimeStamp.getTime(): "+ startTimestamp.getTime()/1000);
            m_log.debug("endTimeStamp.getTime(): "+ endTimestamp.getTime()/1000);
            m_log.debug("emptyDuration: "+emptyDuration);
          }

          availState = new AvailState(emptyStatus, emptyDuration);
          availStateVector.addElement(availState);
           // 4 and 6 are the unknown and unreachable states
           if (currentStatus == 4 || currentStatus == 6) {
            // Here the procedure's current status decides the message, since no row supplied a
            // last state.
            if(m_log.isDebugEnabled())
              m_log.debug("last avail state is: "+ lastAvailState+" Therefore, adding the message for target avail not determined");
            params = new Object[]{NLSUtil.getFormattedDate(bajaContext,
               startTimestamp)};
            String msg = MessageFormat.format(bundle.getString(
                "TARGET_AVAIL_UNDETERMINED_MSG"), params);
            data.put(SHOW_TGT_AVAIL_UNDET_MSG, "true");
            data.put(TGT_AVAIL_UNDET_MSG, msg);
          }
          else

          {
             if(m_log.isDebugEnabled())
               m_log.debug("last avail state is: "  + lastAvailState +" Therefore, not adding the message for target avail not determined");

            data.put(SHOW_TGT_AVAIL_UNDET_MSG, "false");

          }
        }
        else {

        	if(m_log.isDebugEnabled())
        		m_log.debug("atleast one record for the timeline data");

           // An open last state was set to the window end, so before() is false and no trailing
           // gap is added.
           if (savedTimestampOfThisState.before(endTimestamp)) {


        	double emptyDuration = (endTimestamp.getTime() -
                        savedTimestampOfThisState.getTime()) / 1000;
        	int emptyStatus = EMPTY_STATUS;

        	if(m_log.isDebugEnabled())
        	{
        		m_log.debug("endTimeStampOfLastAvailState.getTime(): "+ savedTimestampOfThisState.getTime() / 1000);
        		m_log.debug("endTimeStamp.getTime(): "+ endTimestamp.getTime() / 1000);
        		m_log.debug("emptyDuration: " + emptyDuration);
        	}


            availState = new AvailState(emptyStatus, emptyDuration);
            availStateVector.addElement(availState);

            // Here the status of the last row decides the message, and the message names the time
            // that row ended.
            if (lastAvailState == 4 || lastAvailState == 6) {
            	if(m_log.isDebugEnabled())
            	  m_log.debug("last avail state is: "+ lastAvailState+" Therefore, adding the message for target avail not determined");

              params = new Object[]{
                  NLSUtil.getFormattedDate(bajaContext,
                                               savedTimestampOfThisState)};
              String msg = MessageFormat.format(bundle.getString(
                  "TARGET_AVAIL_UNDETERMINED_MSG"), params);
              data.put(SHOW_TGT_AVAIL_UNDET_MSG, "true");
              data.put(TGT_AVAIL_UNDET_MSG, msg);
            }
            else
             {
              if(m_log.isDebugEnabled())
                m_log.debug("last avail state is: "  + lastAvailState +" Therefore, not adding the message for target avail not determined");

              data.put(SHOW_TGT_AVAIL_UNDET_MSG, "false");
             }
          }
          else {
            data.put(SHOW_TGT_AVAIL_UNDET_MSG, "false");

          }
        }

        // The severity cursor is read only in the status view.
        if (viewType.equals(VIEW_AVAIL_STATUS_TYPE)) {

          rsSev = (java.sql.ResultSet) pstmt.getCursor(17);

          // Column positions are looked up once and reused for every row.
          int colSevGuidId = rsSev.findColumn("severity_guid");
          int colSevCodeId = rsSev.findColumn("severity_code");
          int colTsDateId = rsSev.findColumn("collection_timestamp_date");
          int colUserNameId = rsSev.findColumn("user_name");
          int colMsgId = rsSev.findColumn("message");
          int colMsgNLSIdId = rsSev.findColumn("message_nlsid");
          int colMsgParamsId = rsSev.findColumn("message_params");
          int colCountId = rsSev.findColumn("annotation_count");
          int colTargetNameId = rsSev.findColumn("target_name");
          int colTargetTypeId = rsSev.findColumn("target_type");

          // Need to mark the first severity guid for default comment area
          // and disable the comment area if the first severity doesn't belong to the target
          String firstSevGuid = null;
          boolean isFirstAgent = false;
          // We need the count here
          int agentSevCount = 0;
          // Counts rows given the annotation icon; showDetails is set only when at least one row
          // has it.
          int detailsCount = 0;

          while (rsSev != null && rsSev.next()) {
            numSevs++;
            oneRow = new DictionaryData();

            String severityGuid = rsSev.getString(colSevGuidId);
            int severity = rsSev.getInt(colSevCodeId);
            java.sql.Timestamp timeStampDate = rsSev.getTimestamp(colTsDateId);
            String userName = rsSev.getString(colUserNameId);
            String severityMessage = rsSev.getString(colMsgId);
            String nlsId = rsSev.getString(colMsgNLSIdId);
            String params1 = rsSev.getString(colMsgParamsId);
            int count = rsSev.getInt(colCountId);
            String tgtName = rsSev.getString(colTargetNameId);
            String tgtType = rsSev.getString(colTargetTypeId);

            // check if this severity belongs to this target
            boolean isAgentSev = false;

            // A row counts as another target's when its trimmed name or type differs from the
            // page's target, so it is counted for the tooltip decision.
            if (!tgtName.trim().equals(target) || !tgtType.trim().equals(type)) {
              isAgentSev = true;
              agentSevCount++;
            }

            // Set the firstSevGuid
            if (numSevs == 1) {
              // Only the first row sets the default comment target.
              firstSevGuid = severityGuid;
              isFirstAgent = isAgentSev;
            }

            String tsString = NLSUtil.getFormattedDate(bajaContext,
                timeStampDate);

            // The message is localized from its NLS id and parameters before any truncation, so
            // the 90-character limit applies to the localized text.
            severityMessage = TargetMetricUtil.getLocalizedSeverityMessage(
                request,
                type, severityMessage, nlsId,
                params1);

            if (tsString == null) {
              tsString = "";
            }
            if (userName == null) {
              userName = "";
            }
            // A localized message of 120 characters becomes its first 90 plus "..." and gets a
            // link to the full text, but only for this target's rows or when the privilege flag is
            // 1.
            int maxSizeToDisplay = 90;  // maximum characters to display for the message column
            boolean hasMoreMsg = false;
            if (severityMessage == null) {
              severityMessage = "";
            }
            else {
              if (severityMessage.length() > maxSizeToDisplay) {
                if(!isAgentSev || hasAgentViewPriv == 1) { // show details
                  hasMoreMsg = true;
                  severityMessage = severityMessage.substring(0, maxSizeToDisplay)
                                       + "...";
                }
              }
            }
            oneRow.put("severityCode", "" + severity);
            // The icon and its description are added only when an icon path exists for the
            // severity code.
            String imgSrc = MetricUtil.getSeverityIconDest(request,
                severity);
            if (imgSrc != null) {
              oneRow.put("severity", imgSrc);
              oneRow.put("severityDesc",
                         MetricUtil.getSeverityLabel(request, severity));
            }

            oneRow.put("timestamp", tsString);
            // The raw timestamp is kept next to the formatted text so the timestamp column sorts
            // by time, not by string.
            oneRow.put("timeStampDate", timeStampDate);
            oneRow.put("userName", userName);
            oneRow.put("message", severityMessage);

            // && binds tighter than ||, so a link is built when annotations exist and the row is
            // visible, or when the message was truncated; truncation already implies visibility.
            if (count > 0 && (!isAgentSev || hasAgentViewPriv == 1) || hasMoreMsg) {
              // The detail page starts from the current page's properties and then takes the row's
              // own target name and type, so it can point at another target.
              Page dest = new Page("monitoring/alertDetails",
                                   mp.getProperties());
              dest.setProperty("target", tgtName);
              dest.setProperty("type", tgtType);
              dest.setProperty("pageName", mp.getName());
              dest.setProperty("severityGuid", severityGuid);

              StringBuffer destStrBuf = new StringBuffer();
              destStrBuf.append(consoleServletPath);
              destStrBuf.append(URLUtil.getUixURL(bajaContext, dest));
              String destStr = destStrBuf.toString();
              // The eyeglasses icon appears only for annotated rows; the empty "image" value is
              // what the details column sorts on.
              if (count > 0) {
            	 StringBuffer gifStrBuf = new StringBuffer();
             	 gifStrBuf.append(path);
             	 gifStrBuf.append("images/eyeglasses.gif");
              	String pathGif = gifStrBuf.toString();
                oneRow.put("imageSource", pathGif);
                oneRow.put("image", "");
                oneRow.put("detailDest", destStr);
                oneRow.put("showIcon", "true");
                detailsCount++;
              }

              // A truncated message links to the same detail page as the icon.
              if (hasMoreMsg) {
                oneRow.put("messageDest", destStr);
              }

            }
            sevList.addItem(oneRow);
          }

          // The comment input is shown only when there is at least one severity, and it defaults
          // to the first row's severity.
          if (firstSevGuid != null) {
            data.put("showCommentInput", "true");
            data.put("severityGuid", firstSevGuid);
            // Comments are disabled when that first severity belongs to another target and the
            // privilege flag is 0.
            if (isFirstAgent && hasAgentViewPriv == 0) {
              // The first severity doesn't belong to this target only
              data.put("disableCommentInput", "true");
            }
          }
          if (detailsCount > 0)
            data.put("showDetails", "true");

          // add the tooltip to alert table
          if (hasAgentViewPriv == 0 && agentSevCount > 0) {
            // The tooltip appears only when rows from other targets are listed and the privilege
            // flag is 0.
            data.put("showAlertTableAgentTip", "true");
          }
        }
        // The outage cursor is read only in the outage view; the existing comments treat its
        // duration column as minutes.
        if (viewType.equals(VIEW_OUTAGE_DETAILS_TYPE)) {
          outageRs = (java.sql.ResultSet) pstmt.getCursor(18);
          while (outageRs != null && outageRs.next()) {
            oneRow = new DictionaryData();
            // Both ends are formatted for display and also kept as timestamps for sorting.
            java.sql.Timestamp startTimeStampDate = outageRs.getTimestamp(outageRs.findColumn("start_timestamp_date"));
            java.sql.Timestamp endTimeStampDate = outageRs.getTimestamp(outageRs.findColumn("end_timestamp_date"));
            String tmpStartTimestampText = NLSUtil.getFormattedDate(bajaContext,startTimeStampDate);
            String tmpEndTimestampText = NLSUtil.getFormattedDate(bajaContext,endTimeStampDate);
            int isOpenIndex = outageRs.findColumn("is_open");

            int duration = outageRs.getInt(outageRs.findColumn("duration"));
            int status = outageRs.getInt(outageRs.findColumn("outage_type"));
            String availabilityLabel = MetricUtil.getAvailabilityLabel(request, status);
            if (tmpStartTimestampText == null)
            {
              tmpStartTimestampText = "";
            }
            if (tmpEndTimestampText == null)
            {
              tmpEndTimestampText = "";
            }
            oneRow.put("outageStartTime", tmpStartTimestampText);
            oneRow.put("outageEndTime", tmpEndTimestampText);
            oneRow.put("outageStartTimeDate", startTimeStampDate);
            oneRow.put("outageEndTimeDate", endTimeStampDate);

            String is_open = outageRs.getString(isOpenIndex);
            if(m_log.isDebugEnabled())
            	m_log.debug("is_open: "+is_open);

            if (is_open != null && is_open.equalsIgnoreCase("TRUE")) {
              // open unknown (4) and unreachable (6) records are not listed
              if (status == 4 || status == 6) {
                // The continue skips the row before it is added or counted in numOutages.
                if(m_log.isDebugEnabled())
                	m_log.debug("this record is open and of status: "+status+", so skipping ...");
                continue;
              }
              // Only the display text changes to the open marker; the stored end timestamp is kept
              // for sorting.
              oneRow.put("outageEndTime", bundle.getString("CURRENTLY_OPEN"));
            }

            // A negative duration is shown as the localized error text.
            if (duration < 0)
              oneRow.put("outageDuration", cBundle.getString("ERROR"));
            else if (duration == 0) {
              // The formatted texts are compared, so two times that format the same count as equal
              // and the row is dropped.
              if (tmpStartTimestampText.equals(tmpEndTimestampText)) {
              	if(m_log.isDebugEnabled())
              		m_log.debug("duration is 0 and starttime and endtime are equal, so skipping ...");
                continue;
              }
              oneRow.put("outageDuration", "1"); // a zero duration is shown as one minute
            }
            else
              oneRow.put("outageDuration", duration+"");
            oneRow.put("outageType", availabilityLabel);

            outageList.addItem(oneRow);
            numOutages++;
          }
        }
    }
    catch (Exception e) {
      // Any failure in the call or in reading the cursors ends here; the data gathered so far is
      // returned with the error message, and the timeline, tables and related links are skipped.
      m_log.error(e.getMessage(), e);
      ex = e;
      String errMsg = "";
      if (e instanceof SQLException)
      {
        int sqlCode = ((SQLException)e).getErrorCode();
        if(m_log.isDebugEnabled())
        {
		m_log.debug("sqlCode: "+sqlCode);
		m_log.debug("exception occurred ...");
        }

        // Repository codes 20206 and 20216 map to the missing-target and
        // missing-availability-metric messages; all other errors show the generic message with the
        // exception text.
        if(sqlCode == 20206){
          errMsg = MessageFormat.format(bundle.getString("ERR_TARGET_DOES_NOT_EXIST"),target);
        }else if(sqlCode == 20216){
          errMsg = MessageFormat.format(bundle.getString("ERR_AVAIL_METRIC_DOES_NOT_EXIST"),target);
        }else
          errMsg = MessageFormat.format(bundle.getString("ERR_GET_DATA_FROM_REPOS"),target,e.toString());
      }
      else
      {
        errMsg = MessageFormat.format(bundle.getString("ERR_GET_DATA_FROM_REPOS"),target,e.toString());
      }
      data.put("errMsg",errMsg);
      data.put("exceptionOccurred", "true");
      return data;
    }
    finally {
      // Close all the resource.
      JDBCUtil.close(rsAvailStates);
      // Runs on both the normal path and the early return from the catch block; the cursors are
      // closed before the statement and connection.
      JDBCUtil.close(rsSev);
      JDBCUtil.close(outageRs);
      JDBCUtil.close(conn, pstmt, rsCumulativeTime);

    }
    if(m_log.isDebugEnabled())
    {
	  m_log.debug("exception did not occur ...");
    }
    // Only reached after a successful call; the error path returned "true" above.
    data.put("exceptionOccurred", "false");

    if(viewType.equals(VIEW_AVAIL_STATUS_TYPE)) {
      if (numSevs == 0) {
        // no rows in table
        if(m_log.isDebugEnabled())
         m_log.debug("there are no severities");
        // With no severities, only the noRows marker is stored and no column or paging data is
        // built.
        data.put("availSevs", "noRows");
      }
      else {
        if(m_log.isDebugEnabled())
         m_log.debug("there are severities");
        // A status value of "rows" makes the page render the severity table from availSevsList.
        data.put("availSevs", "rows");
       //Set the severity data
        data.put("availSevsList", sevList);
        //following the pattern to handle sort for severity table as in the alert pages
        ColumnInfo[] columnInfo = new ColumnInfo[5];
          // Each of the five columns sorts through a comparator keyed by a row field; the details
          // column sorts on the "image" field, which only annotated rows have.
          columnInfo[0] = new ColumnInfo(bundle.getString("SEVERITY"),new SeverityComparator(), true);
          columnInfo[1] = new ColumnInfo(bundle.getString("TIMESTAMP"),new TimestampComparator("timeStampDate"),false);
          columnInfo[2] = new ColumnInfo(bundle.getString("USERNAME"),
                                         new NamedStringComparator("userName"),true);
          columnInfo[3] = new ColumnInfo(bundle.getString("MESSAGE"),new NamedStringComparator("message"),true);
          columnInfo[4] = new ColumnInfo(bundle.getString("DETAILS"),
                                         new NamedStringComparator("image"),true);
          sevList.setColumnInfo(columnInfo);
          // The default sort state marks column 1, the timestamp column.
          sevList.setSortState(1, false);

          // These page properties come from doSort: "value" is the column index and "state" the
          // order.
          String strIndex = (String) mp.getProperty("value");
          String order = (String) mp.getProperty("state");
          if (strIndex != null) {
            int index=1; // default column = 2 (first viewable column)
            try {
              index = Integer.parseInt(strIndex);
            }
            catch (NumberFormatException ne) {
              index=1;
            }
            // An index past the last column, such as "7", falls back to the timestamp column.
            if (index > columnInfo.length-1)
              index=1;
            // The flag passed to sort is false when the state is exactly "ascending" and true for
            // any other non-empty state.
            if (order != null && !order.trim().equals("")) {
              boolean isDescending = false;
              if (order.equals("ascending"))
                isDescending = true;
              sevList.sort(index, !isDescending);
            }
            else {
              // With no order given, the single-argument sort is used.
              sevList.sort(index);
            }
          }

          data.put("column", sevList.getColumnData());

          String anchor = "";

          if(m_log.isDebugEnabled())
          {
	          m_log.debug("sevList.getMax(): " + sevList.getMax() + ", " +
	                      "sevList.getBlockSize(): " +
	                      sevList.getBlockSize() + ", " + "event: " + event + ", " +
	                      "value: " + value + ", " + "valueIntVal: " + valueIntVal);
          }


          // Paging appears only when there are more rows than the block size; with 25 rows and a
          // block of 10 the scroller runs from 1 to 25.
          if (sevList.getMax() > sevList.getBlockSize()) {  // i.e. condition satisfied, set cache
            data.put("blockSize", sevList.getBlockSize() + "");
            data.put("minValue", "1");
            data.put("maxValue", sevList.getMax() + "");

            // A goto value up to and including the row count is accepted here; for "11" the table
            // starts at index 10.
            if (event != null && event.equals("goto") && value != null &&
                value.trim().length() > 0 && valueIntVal <= sevList.getMax()) {
                if(m_log.isDebugEnabled())
                	 m_log.debug("setting the start value of severity table to: " + value);

              // the value is 1-based while setStart() takes a 0-based index
                data.put("value", value);
              // A non-numeric value gives 0, so the start stays where it was while the raw text is
              // still echoed.
              if (valueIntVal > 0)
                sevList.setStart(valueIntVal-1);
            }
            else {
              // Without a valid goto, the scroller shows the list's current 1-based start.
              data.put("value", "" + (sevList.getStart()+1));
            }

            // The anchor is added to the table URL only when paging is active, so paging links
            // return to the top of the table.
            anchor = "#table_top";
            data.put("anchor", "table_top");
          }
          else {
          	if(m_log.isDebugEnabled())
          		m_log.debug("OBJECT CACHE: in getDetails(), condition unsatified, not set cache");
          }
          // Rebuilds this page's URL from its own name and properties, so sorting and paging keep
          // target, type and window.
          data.put("tableDestination", BajaUtil.getServletContextPath(bajaContext,
              PageUtil.getDestination(mp.getName(),
                                      mp.getProperties(), null)) + anchor);
      }
    }
    if(viewType.equals(VIEW_OUTAGE_DETAILS_TYPE)) {
      if (numOutages == 0) {
        // no rows in table
      	if(m_log.isDebugEnabled())
      		m_log.debug("there are no outages");
        // With no outages, only the noRows marker is stored and no column or paging data is built.
        data.put("hasOutageData", "noRows");
      }
      else {
      	if(m_log.isDebugEnabled())
      		m_log.debug("there are outages");
      // A value of "rows" makes the page render the outage table from outageList.
      data.put("hasOutageData", "rows");
      //Set the outage data
       data.put("outageList", outageList);
       //following the pattern to handle sort for outage details table as in the alert pages
       ColumnInfo[] columnInfo = new ColumnInfo[4];
        // The four outage columns sort through comparators keyed by row fields: start, end,
        // duration and type.
        columnInfo[0] = new ColumnInfo(bundle.getString("START_TIME"),new TimestampComparator("outageStartTimeDate"),false);
        columnInfo[1] = new ColumnInfo(bundle.getString("END_TIME"),new TimestampComparator("outageStartTimeDate"),false);
        columnInfo[2] = new ColumnInfo(bundle.getString("DURATION"),new NamedValueComparator("outageDuration"),true);
        columnInfo[3] = new ColumnInfo(bundle.getString("OUTAGE_TYPE"),new NamedStringComparator("outageType"),true);

        outageList.setColumnInfo(columnInfo);
        // The default sort state marks column 0, the start time column.
        outageList.setSortState(0, false);

        String strIndex = (String) mp.getProperty("value");
        String order = (String) mp.getProperty("state");
        if (strIndex != null) {
          int index=0; // default column = 1 (first viewable column)
          try {
            index = Integer.parseInt(strIndex);
          }
          catch (NumberFormatException ne) {
            index=0;
          }
          // An index past the last outage column falls back to column 0.
          if (index > columnInfo.length-1)
            index=0;
          if (order != null && !order.trim().equals("")) {
            boolean isDescending = false;
            // The flag passed to sort is false when the state is exactly "ascending" and true for
            // any other non-empty state.
            if (order.equals("ascending"))
              isDescending = true;
            outageList.sort(index, !isDescending);
          }
          else {
            outageList.sort(index);
          }
        }

        data.put("column", outageList.getColumnData());

        String anchor = "";

        // Paging appears only when there are more outages than the block size.
        if (outageList.getMax() > outageList.getBlockSize()) {  // i.e. condition satisfied, set cache
          data.put("blockSize", outageList.getBlockSize() + "");
          data.put("minValue", "1");
          data.put("maxValue", outageList.getMax() + "");

          // This check is strict: a goto value equal to the row count falls through to the current
          // start.
          if (event != null && event.equals("goto") && value != null &&
              value.trim().length() > 0 && valueIntVal < outageList.getMax()) {
              if(m_log.isDebugEnabled())
              	 m_log.debug("setting the start value of outage table to: " + value);
            // the value is 1-based while setStart() takes a 0-based index
            data.put("value", value);
            // A non-numeric value gives 0, so the start stays where it was.
            if (valueIntVal > 0)
              outageList.setStart(valueIntVal-1);
          }
          else {
            data.put("value", "" + (outageList.getStart()+1));
          }

          anchor = "#table_top";
          data.put("anchor", "table_top");
        }
        else {
        	if(m_log.isDebugEnabled())
        		m_log.debug("OBJECT CACHE: in getDetails(), condition unsatified, not set cache");
        }
        // Built the same way as the severity table's URL, keeping the page's name and properties.
        data.put("tableDestination", BajaUtil.getServletContextPath(bajaContext,
            PageUtil.getDestination(mp.getName(),
                                    mp.getProperties(), null)) + anchor);
      }
    }



    // sumUpWidth adds up the widths of all states but the last, so the last state can take the
    // exact remainder.
    int width = 0;
    int sumUpWidth = 0;

    /***********************/
    // prepare the timeline
    /***********************/
    for (int idxStatus = 0; idxStatus < availStateVector.size();
                      idxStatus++) {
      availState = (AvailState) availStateVector.elementAt(idxStatus);
      int status = availState.getStatus();
      // -1 maps to blank, 1 to up, 0 to down, 5 to blackout, 2 to error and 3 to unmonitored;
      // every other code, including 4 and 6, uses the unknown image.
      if (status == EMPTY_STATUS)
        imgName = IMAGE_EMPTY;
      else if (status == 1)
        imgName = IMAGE_UP;
      else if (status == 0)
        imgName = IMAGE_DOWN;
      else if (status == 5)
        imgName = IMAGE_BLACKOUT;
      else if (status == 2)
        imgName = IMAGE_ERROR;
      else if (status == 3)
        imgName = IMAGE_UNMONITORED;
      else
        imgName = IMAGE_UNKNOWN;

      // the last state takes the remaining width
      if (idxStatus != availStateVector.size() - 1) {
        // A 12-hour state in the day view gives 43200 / 86400 × 480 = 240 pixels; Math.rint rounds
        // half to even, so a 90-second state's 0.5 pixels becomes 0.
        width = (int) Math.rint( availState.getInterval() /
                                        downDurationSeconds *
                                        IMAGE_WIDTH);
        sumUpWidth += width;
      }
      else {
        // The remainder absorbs rounding: three equal thirds of a day give 160, 160 and then 480 −
        // 320 = 160.
        width = IMAGE_WIDTH - sumUpWidth;
      }

      if(m_log.isDebugEnabled())
      {
	      m_log.debug("state "+idxStatus +" : " +
	                  "status(): " + availState.getStatus() + ", " +
	                  "interval(): " + availState.getInterval() + ", " +
	                  "sumWidth: " + sumUpWidth + ", " + "width: " + width + ", " +
	                  "totalSecs: " + downDurationSeconds + ", " +
	                  "IMAGE_WIDTH: " + IMAGE_WIDTH);
      }


      // Segments of zero or negative width are dropped, which is why very short states may not
      // appear.
      if (width > 0) {
        oneRow = new DictionaryData();
        StringBuffer pathBuf = new StringBuffer();
        pathBuf.append(derivedPath);
        pathBuf.append(imgName);
        String pathStr = pathBuf.toString();
        oneRow.put("imageSource", pathStr);
        oneRow.put("imageWidth", width + "");
        oneRow.put("imageHeight", IMAGE_HEIGHT);
        availStateList.addItem(oneRow);
      }
    }

    // The timeline row holds the segment images and the percentage text, with "%" appended unless
    // the not-applicable text was chosen.
    oneRow = new DictionaryData();
    oneRow.put("imageRow", availStateList);
    if(availPctStr.equals(notApplicableValue)) {
      oneRow.put("availPct", notApplicableValue);
    }
    else {
      oneRow.put("availPct", availPctStr+"%");
    }
    tgtList.addItem(oneRow);

    // Day view: 24 grey segments of 19 pixels. Week view: 7 segments alternating 67 and 68. Month
    // view: 31 segments alternating 14 and 15.
    int bigWidth = 19; //width of the odd grey segments
    int mediumWidth = 19; //width of the even grey segments
    int numOfMdTicks = HOURS_A_DAY;

    if (timePeriodInDays == DAYS_A_WEEK) {
        numOfMdTicks = timePeriodInDays;   // one segment per day
        bigWidth = 67;
        mediumWidth = 68;
    }
    else if (timePeriodInDays == DAYS_A_MONTH) { // one segment per day
      numOfMdTicks = timePeriodInDays;
      bigWidth = 14;
      mediumWidth = 15;
    }

    availStateList = new GenDataObjectList(false);
    sumUpWidth = 0;

    // Ticks and grey segments alternate, starting and ending with a tick: 49 pieces for a day, 15
    // for a week and 63 for a month.
    int durSegmentSize = numOfMdTicks * 2 + 1;
    // the ruler alternates one pixel black ticks with grey segments
       for (int i = 0; i < durSegmentSize; i++) {
         int segWidth = 0;
         //its for even no. of units
         if (i % 2 == 0) {
           // Even positions are one-pixel black ticks.
           imgName = IMAGE_BLACK; //for black duration segment
           segWidth = 1;
         }
         else {
           //for grey duration segment
           imgName = IMAGE_GREY;
           // The grey segments are numbered from 1; odd-numbered ones take bigWidth and
           // even-numbered ones mediumWidth.
           int tmpI = (i + 1)/2;
           if(tmpI % 2 == 1)
             segWidth = bigWidth;
           else
             segWidth = mediumWidth;
         }

         // the last grey segment takes the remaining width
         if (i != durSegmentSize - 2) {
           // Only the last grey segment stays out of the running sum; the final tick after it is
           // still added.
           sumUpWidth += segWidth;
         }
         else {
           // The final tick's pixel is reserved. In the day view 24 ticks plus 23 greys of 19 give
           // 461 pixels, so the last grey gets 480 − 461 − 1 = 18 and the ruler totals 480.
           segWidth = IMAGE_WIDTH - sumUpWidth - 1;
         }

         if (segWidth > 0) {
           oneRow = new DictionaryData();
           StringBuffer pathBuf = new StringBuffer();
           pathBuf.append(derivedPath);
           pathBuf.append(imgName);
           String pathStr = pathBuf.toString();
           oneRow.put("imageSource", pathStr);
           oneRow.put("imageWidth", segWidth + "");
           // Ruler images are 5 pixels high, unlike the 15-pixel timeline.
           oneRow.put("imageHeight", "5");
           availStateList.addItem(oneRow);
         }


       }


      // The ruler row has an empty display name and sits under the timeline row.
      oneRow = new DictionaryData();
      oneRow.put("displayName", "");
      oneRow.put("imageRow", availStateList);
      markList.addItem(oneRow);

      // Both ends of the window must have non-empty text for the time labels to be shown.
      if (startTimestampText == null || startTimestampText.trim().length() == 0 ||
              endTimestampText == null || endTimestampText.trim().length() == 0) {
        data.put("showtime", "false");
      }
      else {
        data.put("showtime", "true");

        data.put("startTimeStamp", startTimestampText);
        data.put("endTimeStamp", endTimestampText);
      }

    data.put("row", tgtList);
    data.put("markRow", markList);

    // Sized for the stored context entries plus the four added after them; target and type
    // overwrite any same-named entries from the context.
    HashMap pm = new HashMap(4 + storedContext.size());
    ContextUtil.setContext(pm, storedContext);
    pm.put("target", target);
    pm.put("type", type);
    // The window value is passed under both "timePeriod" and "pageType".
    pm.put("timePeriod", pageType);
    pm.put("pageType", pageType);

    // get the list of relatedLinks, sorted for this page
    Link[] relatedLinks = IntegrationManager.
        getRelatedLinks(svltCtx,request, "AVAILABILITY", pm);
    // A null result is treated as no links, which sets showRelatedLinks to false.
    int nlinks = (relatedLinks == null) ? 0 : relatedLinks.length;
    if (nlinks > 0) {
      oneRow = null;

      // sort the links
      IntegrationManager.sortRelatedLinks(svltCtx,
          request, relatedLinks);
      // Links are laid out three per row under the keys text0 to text2 and destination0 to
      // destination2.
      GenDataObjectList table = new GenDataObjectList(false);

      // three links per row
      for (int idx = 0; idx < nlinks; idx++) {
        // A row is created and added to the table at position 0, and later links fill that same
        // row; five links give rows [0, 1, 2] and [3, 4], the second with only text0 and text1.
        int numLinks = idx%3;
        if (numLinks == 0) {
          oneRow = new DictionaryData();
        }
        oneRow.put(new StringBuffer().append("text").append(numLinks).toString(), relatedLinks[idx].getText());
        String dest = relatedLinks[idx].getDestination();

        // The destination key is left out when a link has no destination.
        if (dest != null)
          oneRow.put(new StringBuffer().append("destination").append(numLinks).toString(), dest);
        if (numLinks == 0) {
          table.addItem(oneRow);
        }
      }
      data.put("relatedLinks", table);
      data.put("showRelatedLinks", "true");
    }
    else {
      data.put("showRelatedLinks", "false");
    }
    return data;
  }

  //**************************************************************************
  // This switches the page between the downtime history and the availability
  // history views based on the user's selection.
  //**************************************************************************
  /**
     * @param bajaContext
     * @param page
     * @param pageEvent
     * @return <code>EventResult</code>
     * This method implements javascript - onchange event call from the viewType
     * radio-button. It refresh the current page to populate the new data in them .
  */
  public static EventResult updateViewChoice(BajaContext bajaContext, Page page, PageEvent pageEvent)
  {
    // A missing choice falls back to the downtime history view.
    String viewChoice = pageEvent.getParameter("viewChoice");
    if(viewChoice == null)
      viewChoice = VIEW_OUTAGE_DETAILS_TYPE;
    if(m_log.isDebugEnabled())
    	m_log.debug("viewChoice: " + viewChoice);
    Dictionary initProp = page.getProperties();
    initProp.put(VIEW_TYPE, viewChoice);
    // The sort column and order are cleared because the two tables have different columns, so an
    // index from one view would not fit the other.
    String pageParam = (String) initProp.get("state");
    if (pageParam != null)
      initProp.remove("state");
    pageParam = (String) initProp.get("value");
    if (pageParam != null)
      initProp.remove("value");
    // The new page is returned directly, without passing through doLoad's parameter check or help
    // topic update.
    Page newPage = new Page("monitoring/availOverview", initProp);
    return new EventResult(newPage);
  }


  //**************************************************************************
    // This saves the entered comment as an annotation of the severity given
    // by the severityGuid event parameter and resets the cached alert details
    // of that severity.
    //**************************************************************************
    /**
     * @param bajaContext
     * @param page
     * @param pageEvent
     * @return <code>EventResult</code>
     * This method implements the javascript - onclick event call from the <input-button> tag.
     * If save functionality ok then the flow goes here.
     */

  public static EventResult updateComment(BajaContext bajaContext, Page page, PageEvent pageEvent)
  {
    ServletContext svltCtx  =
      (ServletContext) bajaContext.getService(ServletContext.class, null);
    HttpServletRequest request = bajaContext.getServletRequest();
    HttpSession session = request.getSession();

    // The comment text and the severity it belongs to come from the submitted form.
    String comment = pageEvent.getParameter("commentInput");
    String sevGuid = pageEvent.getParameter("severityGuid");

    // Blank or whitespace-only input sets the empty-comment flag and nothing is saved.
    if(comment == null ||  comment.trim().length() == 0){
      request.setAttribute("showEmptyCommentError", Boolean.TRUE);
    }else if(comment.trim().length() > 4000){
      request.setAttribute("showLongCommentError", Boolean.TRUE);
    }else{
      // On a successful save, the cached alert details for this severity are reset so its detail
      // page is built again.
      boolean saved = MetricDetailDataObject.saveComment(svltCtx,
                                                         request,
                                                         sevGuid,
                                                         comment);
      if(saved){
        CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(svltCtx, CacheManager.class.getName());
        String cacheName = "monitoring/alertDetails" + sevGuid;
        cacheMgr.resetCachedObject(session, cacheName);
        request.setAttribute("showSaveCommentSuccessful", Boolean.TRUE);
      }
    }
    // The feedback flags are request attributes, so they only affect the rendering of this
    // response.
    return new EventResult(page);
  }


    //**************************************************************************
  // Assigns the value to the parameter when it is null; the assignment is
  // local to this method.
  //**************************************************************************
  private static void setToValueIfNull(String strToReplace, String value)
  {
    // Java passes the reference by value, so this assignment never reaches the caller; null
    // handling for the chart happens in createPieChart.
    if (strToReplace == null) {
      strToReplace = value;
    }
  }

/**
 * Create a pie chart for the Availability: Up, Down, Blackout, Unmonitored,
 * Error and Unknown times from the information at page load
 * @param uptime the uptime value
 * @param totDownTime the downtime value
 * @param schDownTime the blackout time value
 * @param totUnmonTime the unmonitored time value
 * @param totErrorTime the error time value
 * @param totUnknownTime the unknown time value
 * @param targetType the target type
 * @param data the data receiving the chart
 * @param bajaContext the current context
 */
 private static void getAvailOverviewPieData(String uptime,
    String totDownTime, String schDownTime, String totUnmonTime,
    String totErrorTime, String totUnknownTime, String targetType,
    DictionaryData data, BajaContext bajaContext) {
   // Packs the minute strings and the target type into a map under the same keys as the page data,
   // then builds the chart from that map.
   Map props = new HashMap();
  // These calls leave their arguments as they were; createPieChart substitutes "0" for any null
  // value.
  setToValueIfNull(uptime, "");
  setToValueIfNull(totDownTime, "");
  setToValueIfNull(schDownTime, "");
  setToValueIfNull(totUnmonTime, "");
  setToValueIfNull(totErrorTime, "");
  setToValueIfNull(totUnknownTime, "");

  props.put(UPTIME_KEY, uptime);
  props.put(TOTAL_DOWNTIME_KEY, totDownTime);
  props.put(SCH_DOWNTIME_KEY, schDownTime);
  props.put(TOTAL_UNMONTIME_KEY, totUnmonTime);
  props.put(TOTAL_ERROR_KEY, totErrorTime);
  props.put(TOTAL_UNKNOWNTIME_KEY, totUnknownTime);
  props.put(TARGET_TYPE_KEY, targetType);
  // Marks the chart area to render when the data is present.
  data.put("node", "okNode");
  ServletContext svltCtx =
        (ServletContext) bajaContext.getService(ServletContext.class, null);
  createPieChart(svltCtx,bajaContext.getServletRequest(), data, props);
}

/**
 * Picks slices by target type and pairs each label with its minute string. Host gets up, blackout,
 * unmonitored and unknown; agent gets up, down and unknown; every other type gets all six. The
 * colour list is built in the same order, and unreachable time never appears as a slice.
 */
private static void createPieChart(ServletContext servletContext, HttpServletRequest request, DictionaryData data, Map props) {
  ResourceBundle mntrRB = NLSUtil
      .getBundle(MntrResourceBundle.class.getName(), request);

  String uptime          = (String) props.get(UPTIME_KEY);
  String totDownTime     = (String) props.get(TOTAL_DOWNTIME_KEY);
  String schDownTime     = (String) props.get(SCH_DOWNTIME_KEY);
  String totUnmonTime    = (String) props.get(TOTAL_UNMONTIME_KEY);
  String totErrorTime    = (String) props.get(TOTAL_ERROR_KEY);
  String totUnknownTime  = (String) props.get(TOTAL_UNKNOWNTIME_KEY);
  String targetType      = (String) props.get(TARGET_TYPE_KEY);

  try {
    Object[][] availOverviewPieData = null;
    ArrayList pieSliceColorsAl = new ArrayList();
    // Each colour is added at the same index as its slice; up is always first and unknown always
    // last, using the same two colours in every type.
    if (targetType.equals(HOST_TARGET_TYPE)) {
      availOverviewPieData = new Object[4][2];
      availOverviewPieData[0][0] = mntrRB.getString("UP_TIME");
      availOverviewPieData[0][1] = uptime != null ? uptime : "0";
      availOverviewPieData[1][0] = mntrRB.getString("BLACKOUT_TIME");
      availOverviewPieData[1][1] = schDownTime != null ? schDownTime : "0";
      availOverviewPieData[2][0] = mntrRB.getString("UNMONITORED_TIME");
      availOverviewPieData[2][1] = totUnmonTime != null ? totUnmonTime : "0";
      availOverviewPieData[3][0] = mntrRB.getString("UNKNOWN_TIME");
      availOverviewPieData[3][1] = totUnknownTime != null ? totUnknownTime : "0";
      pieSliceColorsAl.add(new Color(0, 204, 0));
      pieSliceColorsAl.add(new Color(103, 103, 103));
      pieSliceColorsAl.add(new Color(153, 255, 255));
      pieSliceColorsAl.add(new Color(255, 255, 0));
    } else if (targetType.equals(AGENT_TARGET_TYPE)) {
      availOverviewPieData = new Object[3][2];
      availOverviewPieData[0][0] = mntrRB.getString("UP_TIME");
      availOverviewPieData[0][1] = uptime != null ? uptime : "0";
      availOverviewPieData[1][0] = mntrRB.getString("DOWN_TIME");
      availOverviewPieData[1][1] = totDownTime != null ? totDownTime : "0";
      availOverviewPieData[2][0] = mntrRB.getString("UNKNOWN_TIME");
      availOverviewPieData[2][1] = totUnknownTime != null ? totUnknownTime : "0";
      pieSliceColorsAl.add(new Color(0, 204, 0));
      pieSliceColorsAl.add(new Color(255, 51, 0));
      pieSliceColorsAl.add(new Color(255, 255, 0));
    } else {
      availOverviewPieData = new Object[6][2];
      availOverviewPieData[0][0] = mntrRB.getString("UP_TIME");
      availOverviewPieData[0][1] = uptime != null ? uptime : "0";
      availOverviewPieData[1][0] = mntrRB.getString("DOWN_TIME");
      availOverviewPieData[1][1] = totDownTime != null ? totDownTime : "0";
      availOverviewPieData[2][0] = mntrRB.getString("BLACKOUT_TIME");
      availOverviewPieData[2][1] = schDownTime != null ? schDownTime : "0";
      availOverviewPieData[3][0] = mntrRB.getString("UNMONITORED_TIME");
      availOverviewPieData[3][1] = totUnmonTime != null ? totUnmonTime : "0";
      availOverviewPieData[4][0] = mntrRB.getString("ERROR_TIME");
      availOverviewPieData[4][1] = totErrorTime != null ? totErrorTime : "0";
      availOverviewPieData[5][0] = mntrRB.getString("UNKNOWN_TIME");
      availOverviewPieData[5][1] = totUnknownTime != null ? totUnknownTime : "0";
      pieSliceColorsAl.add(new Color(0, 204, 0));
      pieSliceColorsAl.add(new Color(255, 51, 0));
      pieSliceColorsAl.add(new Color(103, 103, 103));
      pieSliceColorsAl.add(new Color(153, 255, 255));
      pieSliceColorsAl.add(new Color(0, 102, 153));
      pieSliceColorsAl.add(new Color(255, 255, 0));
    }
    // The two-column table of label and value becomes the chart's data source, stored next to the
    // slice colours.
    SimpleChartDataSource dataSource = new SimpleChartDataSource(availOverviewPieData);
    data.put("chartDataSource", dataSource);
    data.put("pieSliceColors", pieSliceColorsAl);
  } catch (Exception e2) {
    // On failure nothing is stored for the chart, although showGraphData has already been set to
    // "true" by the caller.
    m_log.error(e2.getMessage(), e2);
  }
}
}
