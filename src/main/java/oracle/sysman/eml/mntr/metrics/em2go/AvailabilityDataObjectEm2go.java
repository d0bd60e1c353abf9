package oracle.sysman.eml.mntr.metrics.em2go;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.text.MessageFormat;
import java.util.Dictionary;
import java.util.Hashtable;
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
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.img.ImageUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.error.ErrorUtil;
import oracle.sysman.emSDK.util.http.Em2goUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.eml.mntr.metrics.AvailabilityDataObject;
import oracle.sysman.eml.mntr.metrics.MetricDetailDataObject;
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

/** This class provides data to Availability Overview Page for EM2GO
 * This class obtains DictionaryData to provide data to Availability Overview Page for EM2GO.
 */
public class AvailabilityDataObjectEm2go
{

  /**
   * my Log4j Category by the name of my class.
   */
  private static final Category m_log = Category.getInstance(AvailabilityDataObjectEm2go.class);



  // hash table keys
  /** Hash table key for an availability percentage value */
  static final String AVAIL_PCT_KEY = "availPct";

  /** Hash table key for an uptime value */
  static final String UPTIME_KEY = "uptime";

  /**
   * Key for the total unscheduled downtime in minutes: the sum of down, error, unmonitored,
   * unreachable and unknown time.
   */
  static final String UNSCH_DOWNTIME_KEY = "unSchDownTime";
  /** Key to set the scheduled downtime value */
  static final String SCH_DOWNTIME_KEY = "schDownTime";

  /**
   * Keys for the per-state totals in minutes. Each one is paired with a SHOW_* key that hides the
   * value for target types where it does not apply.
   */
  static final String TOTAL_UNMONTIME_KEY = "totUnmonTime";
  static final String TOTAL_UNKNWNTIME_KEY = "totUnknwnTime";
  static final String TOTAL_DOWNTIME_KEY = "totDownTime";
  static final String TOTAL_UNREACHTIME_KEY = "totUnreachTime";
  static final String TOTAL_ERROR_KEY = "totErrorTime";
  //meta data page type
  static final String TARGET_TYPE_KEY = "targetType";
  //host target type
  static final String HOST_TARGET_TYPE = "host";
  //agent target type
  static final String AGENT_TARGET_TYPE = "oracle_emd";
  
  /** Key to set the display of an uptime value */
  static final String SHOW_UP_TIME_KEY = "showUpTime";

  /** Key to set the display of a downtime value */
  static final String SHOW_DOWN_TIME_KEY = "showDownTime";
  
  /** Key to set the display of an target down due to it's agent or host is down */
  static final String SHOW_ERROR_TIME_KEY = "showErrorTime";

  /** Key to set the display of a blackout time value */
  static final String SHOW_BLACKOUT_TIME_KEY = "showBlackoutTime";

  /** Key to set the display of an unknown time value */
  static final String SHOW_UNKNOWN_TIME_KEY = "showUnknownTime";

  /** Key to set the display of an unmonitored time value */
  static final String SHOW_UNMONITORED_TIME_KEY = "showUnmonitoredTime";

  /** Key to set the display of an unreachable time value */
  static final String SHOW_UNREACHABLE_TIME_KEY = "showUnreachableTime";


  /** Key to set the display title */
  private static final String PAGE_TITLE_KEY = "title";

  /** Key to set the value of an image URL */
  private static final String DOWN_TYPE_KEY = "downType";

  /** Key to set the nested data rows in the scheduled downtime table */
  private static final String SCHED_ROW_KEY = "schedRow";

  /** Key to set the nested data rows in the unscheduled downtime table */
  private static final String UNSCHED_ROW_KEY = "unSchedRow";

  /** Key to set the key to retrieve the value of the number of times down */
  private static final String TIMES_DOWN_KEY = "downTimes";

  /** Key to set the destination of an schDownTime */
  private static final String SCH_DOWNTIME_DEST_KEY = "schDownTimeDest";

  /** Key to set the destination of an unSchDownTime */
  private static final String UNSCH_DOWNTIME_DEST_KEY = "unSchDownTimeDest";

  /** Key to set the value of average repair time */
  private static final String AVG_REPAIR_TIME_KEY = "avgRepairTime";

  /** Key to set the value of longest down time */
  private static final String LONGEST_DOWNTIME_KEY = "longestDownTime";

  /** Key to set the text for an status header */
  private static final String STATUS_HEADER_TEXT_KEY = "statusHeader";

  /** Key to set the text for the was scheduled label */
  private static final String WAS_SCHEDULED_KEY = "wasScheduled";

  /** Key to set the text for the outage start time */
  private static final String OUTAGE_START_TIME_KEY = "outageStartTime";

  /** Key to set the text for the outage end time*/
  private static final String OUTAGE_END_TIME_KEY = "outageEndTime";

  /**
   * Keys for the raw Timestamp values behind the formatted outage start and end strings. The
   * Timestamp comparators sort on these, so sorting does not depend on the locale-formatted text.
   */
  private static final String OUTAGE_START_TIME_DATE_KEY = "outageStartTimeDate";

  private static final String OUTAGE_END_TIME_DATE_KEY = "outageEndTimeDate";

  /** Key to set the text for the outage duration */
  private static final String OUTAGE_DURATION_KEY = "outageDuration";

  /** Key to set the text for the outage type */
  private static final String OUTAGE_TYPE_KEY = "outageType";

  /** Key to set the text for the down duration */
  private static final String DOWN_DURATION_KEY = "downDuration";

  /** Key to set the display of availability history */
  private static final String HAS_DATA = "hasData";

  /** Key to set the display of no data */
  private static final String NO_DATA = "noData";

  /**
   * Key for the scheduled and unscheduled downtime data sets.
   */
  private static final String SCHD_DOWN_DATA = "schDownData";
  private static final String UNSCHD_DOWN_DATA = "unSchDownData";
  /** Key to set the destination of the rest of scheduled downtime data */
  private static final String SCHED_NODE_KEY = "schedNode";

  /** Key to set the destination of the rest of unscheduled downtime data */
  private static final String UNSCHED_NODE_KEY = "unSchedNode";

  /** Key to set the error message for no scheduled downtime */
  private static final String SCHED_ERR_MSG_KEY = "schedErrMsg";

  /** Key to set the error message for no unscheduled downtime */
  private static final String UNSCHED_ERR_MSG_KEY = "unSchedErrMsg";

  /** Key to set the display of the scheduled downtime data */
  private static final String SCHED_TABLE_KEY = "schedTable";

  /** Key to set the display of the unscheduled downtime data */
  private static final String UNSCHED_TABLE_KEY = "unSchedTable";

  /** Key to set text for the HTML to display if there is no scheduled downtime table */
  private static final String SCHED_NO_TABLE_MSG = "schedNoTableMsg";

  /** Key to set text for the HTML to display if there is no unscheduled downtime table */
  private static final String UNSCHED_NO_TABLE_MSG = "unSchedNoTableMsg";

  /** Key to set text for the label of the history table */
  private static final String HISTORY_TABLE_LABEL = "historyTableLabel";

  /** Key to set text for the availability percentage message */
  private static final String AVAIL_PCT_MSG = "availPctMsg";

  /** Key to set text for the show target not monitored message */
  private static final String SHOW_TGT_NOT_MON_MSG = "showTgtNotMonMsg";

  /** Key to set text for the show target availability undetermined message */
  private static final String SHOW_TGT_AVAIL_UNDET_MSG = "showTgtAvailUndetMsg";

  /** Key to set text for the show target states don't appear message */
  private static final String SHOW_TGT_STATES_NOT_APPEAR_MSG = "showTgtStatesNotAppearMsg";

  /** Key to set text for the target not monitored message */
  private static final String TGT_NOT_MON_MSG = "tgtNotMonMsg";

  /** Key to set text for the target availability undetermined message */
  private static final String TGT_AVAIL_UNDET_MSG = "tgtAvailUndetMsg";

  /** Key to set text for the target states don't appear message */
  private static final String TGT_STATES_NOT_APPEAR_MSG = "tgtStatesNotAppearMsg";

  /** Key to set text for the show graph data */
  private static final String SHOW_GRAPH_DATA = "showGraphData";

  /**
   * Key for the view-type radio button.
   */
  private static final String TYPE_RADIO_BUTTON = "typeRadioButton";

  /** The DictionaryData key for the view type choice */
  private static final String VIEW_TYPE = "viewType";

  /** The view type for outage details */
  private static final String VIEW_OUTAGE_DETAILS_TYPE = "outageDetails";

  /** The view type for availability status */
  private static final String VIEW_AVAIL_STATUS_TYPE = "availStatus";

  /** The label for show all availability history text */
  private static final String BUTTON_LABEL = "buttonLabel";

  /** An integer for the view outage details type */
  private static final int VIEW_OUTAGE_DETAILS_CHOICE = 0;

  /** An integer for the view availability status history type */
  private static final int VIEW_AVAIL_STATUS_CHOICE = 1;

  /** The number of rows in a section of the availability history table */
  private static final int AVAIL_PAGE_TABLE_LENGTH = 5;

  /** The width of the timeline image */
  private static int IMAGE_WIDTH = 480;

  /** The height for the timeline images */
  private static String IMAGE_HEIGHT = "15";

  /** The image source for a target down status */
  private static String IMAGE_DOWN = "images/bar_down.gif";

  /** The image source for a target up status */
  private static String IMAGE_UP = "images/bar_up.gif";

  /**
   * The image source for an error status.
   */
  private static String IMAGE_ERROR = "images/bar_metric_error.gif";
   /** The image source for an agent down status */
  private static String IMAGE_UNMONITORED = "images/bar_agent_down.gif";

  /** The image source for a blackout status */
  private static String IMAGE_BLACKOUT = "images/bar_blackout.gif";

  /** The image source for an unknown status */
  private static String IMAGE_UNKNOWN = "images/bar_unknown.gif";

  /** The image source for a grey-colored image */
  private static String IMAGE_GREY = "images/bar_grey.gif";

  /** The image source for a black-colored image */
  private static String IMAGE_BLACK = "images/bar_blackout.gif";

  /** The image source for an empty-colored image */
  private static String IMAGE_EMPTY = "images/blank.gif";

  /** The number of seconds in a day */
  private static long SECS_A_DAY = 86400;

  /** The number of hours in a day */
  private static int HOURS_A_DAY = 24;

  /** The number of days in a week */
  private static int DAYS_A_WEEK = 7;

  /** The number of the maximum number of days in a month */
  private static int DAYS_A_MONTH = 31;

  /** The label for when target is not monitored */
  private static int EMPTY_STATUS = -1;

  /** The label for when an availability percentage is not applicable */
  private static int AVAIL_PCT_NOT_APPLICABLE = -1;



  /**
   * GetData on the page.
   * @param context the Rendering Context for the current data
   * @param namespaceURI the namespace
   * @param name the name of the component
   * @return a Data Object with all the data to populate the page
   */
  public static DataObject getAvailOverviewData(RenderingContext context, String namespaceURI, String name)
  {
    // the bajaContext the servlet
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    // The page properties give the target, type, period and view. The request parameters give the
    // table paging event and value.
    HttpServletRequest request = bajaContext.getServletRequest();
    Page page = BajaRenderingContext.getPage(context);

    // go get the database information on a target
    String target = page.getProperty("target");

    // go get the target type
    String type = page.getProperty("type");

    // go get the pageType which is byDay, byWeek, or byMonth
    String pageType = page.getProperty("pageType");

    // the view type i.e. outage history details or availability status history details
    String viewType = page.getProperty("viewType");


    //////////////////////////////////////////////////
    // GET PARAMETERS
    /////////////////////////////////////////////////
    String event = request.getParameter("event");
    // Both are replaced with an empty string when absent, so later equals() and trim() calls never
    // see null.
    String value = request.getParameter("value");

    if (event == null) event = "";
    if (value == null) value = "";

    // the valueIntVal
    int valueIntVal = 0;
    // A missing or non-numeric "value" becomes 0. Later code moves the table start only when this
    // is above 0, so a bad value leaves the table on its current block.
    try
    {
      valueIntVal = Integer.parseInt(value);
    }
    catch(Exception e)
    {
      valueIntVal = 0;
    }


    // the DictionaryData which will contain all of the information
    DictionaryData data = new DictionaryData();

    // get the resource bundle
    ResourceBundle bundle = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);

    // get the common resource bundle for label not applicable
    ResourceBundle cBundle = NLSUtil.getBundle(CommonResourceBundle.class.getName(), request);

    // holds the starttime of the timeline
    java.sql.Timestamp startTimeStamp = null;

    // holds the endtime of the timeline
    java.sql.Timestamp endTimeStamp = null;

    // the target's current status of availability
    java.sql.Timestamp currentStatusSinceTime = null;

    // start time of the graph markers
    java.sql.Timestamp startMarkerTime = null;

    // end time of the graph markers
    java.sql.Timestamp endMarkerTime = null;

    // holds endtime of the last availability status
    java.sql.Timestamp endTimeStampOfLastAvailState = null;

    // the starttime of the timeline
    String startTime = "";

    // the endtime of the timeline
    String endTime = "";


    // the vector of all availability states in a timeline
    Vector availStateVector = new Vector();

    // one availability state in a timeline
    AvailState availState = null;

    // the path to the image directory
    String path = request.getContextPath() + "/";

    // a dictionary data object representing one row of a data object
    DictionaryData oneRow = null;

    // the data object list representing the timeline status bars
    GenDataObjectList availStateList = new GenDataObjectList(false);

    // a data object list to hold the availability percentage
    GenDataObjectList tgtList = new GenDataObjectList(false);

    // a data object list to hold the markers for the timeline display
    GenDataObjectList markList = new GenDataObjectList(false);

    // a data object list to hold the severity data set
    GenDataObjectList sevList = new GenDataObjectList(true, 5);

    // a data object list to hold outage data set
    GenDataObjectList outageList = new GenDataObjectList(true, 5);

    // an image source name
    String imageName = null;

    // number of severities
    int numSevs = 0;

    // number of outages
    int numOutages = 0;

    // the int value for the view type
    int viewTypeIntVal = 0;

    // the target's current status which will return an integer
    int currentStatusIntVal = 6;

    // the target's current status easier to use in pages
    String currentStatus = "";

    // the target's current status "available since" easier to use in pages
    String currentStatusSinceText = "";

    // future time or a NULL value of a Timestamp
    String unavailStr = bundle.getString("NOT_AVAILABLE");

    // common resource bundle message
    String notApplicableStr =  cBundle.getString("NOT_APPLICABLE");

    // an argument array of Objects used for message formatting
    Object[] args = null;

    // the latest availability state value
    int savedStatusValue = 1;

    // integer value for the availability percent
    int availPctIntVal = 0;

    // double value for the availability percent
    double availPctDoubleVal = 0.0;

    // whether the user may view the agent's data (0 means no privilege)
    int hasAgentViewPriv = 1;

    // number formatter with only two digits after the decimal point
    java.text.NumberFormat pctFormat = java.text.NumberFormat.getInstance();
    // The fraction-digit limit applies only when the percentage has a fractional part. Whole
    // percentages are printed without the formatter.
    pctFormat.setMaximumFractionDigits(2);

    // One locale-dependent date-time format is used for every timestamp on the page. Because
    // outage rows compare these strings, two instants within the same displayed second look equal.
    java.text.DateFormat simpleDateFormat = java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM
                                                                                     ,java.text.DateFormat.MEDIUM);

    // the minimum duration of a state we want to display in the timeline
    int minDuration = 90;

    // the string value for the minimum duration; used in messages
    String minDurationStr = "1.5";

    // the number of days to add to the timeline
    int daySpan = 1;

    // Anything other than "byWeek" or "byMonth", including an unknown value, falls back to a
    // one-day span. A null pageType throws here, before the try block.
    if(pageType.equals("byWeek")){
      daySpan = DAYS_A_WEEK;
    }else if(pageType.equals("byMonth")){
      daySpan = DAYS_A_MONTH;
    }
    // set the minimum duration appropriately

    if(daySpan == DAYS_A_WEEK){
        // minDuration is half a timeline pixel in seconds, so shorter states round to zero width
        // and vanish. A week is 604800 s over 480 px, which is 1260 s per pixel and 630 s per half
        // pixel. The message string is the same value in minutes: 630 / 60 = 10.5.
        minDuration = 630;
        minDurationStr = "10.5";
    }else if(daySpan == DAYS_A_MONTH){
      // For a month, 31 days are 2678400 s over 480 px. That is 5580 s per pixel, 2790 s per half
      // pixel, and 2790 / 60 = 46.5 minutes. A day gives 86400 / 480 = 180 s per pixel, hence the
      // defaults 90 and "1.5".
      minDuration = 2790;
      minDurationStr="46.5";
    }

    // the long value for the total seconds
    long totalSecs = daySpan * SECS_A_DAY;

    // totalSecs is the whole timeline length. For a day it is 1 * 86400. Every state's pixel width
    // is its interval divided by this, scaled to IMAGE_WIDTH.
    m_log.debug("event: " +event);
    m_log.debug("value: " +value);
    m_log.debug("viewType: " +viewType);

    // A page without a viewType is treated as the outage-details view. That view is also what
    // updateViewChoice assumes for a null choice.
    if(viewType == null)
    {
      viewType = VIEW_OUTAGE_DETAILS_TYPE;
    }

    // The button label names the other view, because pressing it toggles to that view.
    // viewTypeIntVal is passed to the database so it can return only the cursor this view reads.
    if(viewType.equals(VIEW_OUTAGE_DETAILS_TYPE))
    {
      data.put(BUTTON_LABEL, bundle.getString("SHOW_ALL_AVAILABILITY_HISTORY"));
      data.put(HISTORY_TABLE_LABEL, bundle.getString("AVAILABILITY_DOWNTIME_HISTORY"));

      data.put(VIEW_TYPE, VIEW_OUTAGE_DETAILS_TYPE);
      viewTypeIntVal = VIEW_OUTAGE_DETAILS_CHOICE;
    }
    else
    {
      data.put(BUTTON_LABEL, bundle.getString("SHOW_DOWNTIME_HISTORY"));
      data.put(HISTORY_TABLE_LABEL, bundle.getString("AVAILABILITY_HISTORY"));

      data.put(VIEW_TYPE, VIEW_AVAIL_STATUS_TYPE);
      viewTypeIntVal = VIEW_AVAIL_STATUS_CHOICE;
    }

    data.put(AVAIL_PCT_MSG, bundle.getString("TARGETS_AVAIL_FORMULA"));

    // check if there was an error when adding a comment there either is a empty comment, too long of a comment, or a save comment error
    Boolean emptyCommentErr = (Boolean)request.getAttribute("showEmptyCommentError");
    Boolean longCommentErr = (Boolean)request.getAttribute("showLongCommentError");
    Boolean saveCommentErr = (Boolean)request.getAttribute("showSaveCommentError");
    // Any one of the three comment error flags, set as request attributes by updateComment, adds
    // the inline error block to this page.
    if( (emptyCommentErr != null && emptyCommentErr) ||  (longCommentErr != null && longCommentErr) || (saveCommentErr != null && saveCommentErr))
    {
      getAddCommentErrorData(context, data);
    }


    /////////////////////////////////////////
    // build the DictionaryData
    /////////////////////////////////////////
    OracleConnection conn = null;
    OracleCallableStatement stmt = null;
    ResultSet result = null ;
    ResultSet availStatesResult = null ;
    ResultSet availSevStatesResult = null ;
    ResultSet availOutageResult = null ;
    // All JDBC objects start as null so the finally block can close whichever ones were actually
    // opened.
    ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(bajaContext, ConnectionService.class.getName());

    Exception ex = null;

    // variables needed to create the pie chart if there is uptime and graph data; represents percentages
    String upPct = null;
    String downPct = null;
    String errorPct = null;
    String unmonitoredPct = null;
    String unreachablePct = null;
    String blackoutPct = null;
    String unknownPct = null;

    // the formatted availability percentage
    String avlPctn = "";

    // Any exception inside this block returns a data object that carries only the error message
    // and the values set so far. The timeline and tables are not built in that case.
    try
    {
      conn = (OracleConnection) connSrv.getConnection(bajaContext.getServletRequest());


      //////////////////////////////////////
      // Get Overview Information
      //////////////////////////////////////
      String query = "begin mgmt_avail.get_avail_overview_details(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);" +
                     " end; ";
      // The procedure takes 6 IN parameters and 12 OUT parameters, and the numbering below must
      // match its signature exactly. The two date inputs are passed as null, and daySpan selects
      // the period instead.
      stmt = (OracleCallableStatement)conn.prepareCall(query);
      stmt.clearParameters();
      m_log.debug("Binding target_name = " +target + " type = " +type +" daySpan = " +daySpan);

      // set IN parameters
      stmt.setString(1, target);
      stmt.setString(2, type);
      stmt.setDate(3, null);
      stmt.setDate(4, null);
      stmt.setInt(5, daySpan);
      stmt.setInt(6, viewTypeIntVal);

      // set OUT parameters
      stmt.registerOutParameter(7, Types.NUMERIC);
      stmt.registerOutParameter(8, Types.NUMERIC);
      stmt.registerOutParameter(9, Types.INTEGER);
      stmt.registerOutParameter(10, Types.DATE);
      stmt.registerOutParameter(11, Types.DATE);
      stmt.registerOutParameter(12, Types.DATE);
      stmt.registerOutParameter(13, Types.DATE);
      stmt.registerOutParameter(14, Types.DATE);

      // Parameters 15 to 18 are cursors: time per state, timeline states, severities and outages.
      // Only the cursor for the active view is read later.
      stmt.registerOutParameter(15, OracleTypes.CURSOR);
      stmt.registerOutParameter(16, OracleTypes.CURSOR);
      stmt.registerOutParameter(17, OracleTypes.CURSOR);
      stmt.registerOutParameter(18, OracleTypes.CURSOR);
      stmt.execute();


      // A value of 0 means the user may not view the agent's data. That disables commenting when
      // the newest severity belongs to another target.
      hasAgentViewPriv = stmt.getInt(7);

      availPctDoubleVal = stmt.getDouble(8);
      m_log.debug("availPctDoubleVal = " +availPctDoubleVal);
      // The procedure signals "not applicable" with -1. The text label is stored in its place and
      // later compared to decide whether a "%" is appended.
      if(availPctDoubleVal == AVAIL_PCT_NOT_APPLICABLE)
        avlPctn = notApplicableStr;
      else
      {
        // This takes the first two decimal digits. For example, 99.5 gives 9950 % 100 = 50, so the
        // number is formatted as "99.5". For 100.0 the result is 0, so it prints "100". A value
        // like 99.004 also gives 0 and prints as "99".
        availPctIntVal=(int)(availPctDoubleVal*100)% 100; // the first two decimal digits
        if (availPctIntVal==0)
        {
          // Number does not have fraction (WHOLE)
          availPctIntVal=(int)availPctDoubleVal;
          avlPctn = availPctIntVal+"";
        }
        else
        {
          // Number has fraction (FRACTION)
          avlPctn = pctFormat.format(availPctDoubleVal);
        }
      } // if applicable status
      data.put(AVAIL_PCT_KEY, avlPctn);


      // get the current status of the target
      currentStatusIntVal = stmt.getInt(9);
      // Status 6 is used as the initial value before this call. Codes 4 and 6 later decide whether
      // the "availability undetermined" message is shown.
      currentStatus = MetricUtil.getAvailabilityLabel(request, currentStatusIntVal);
      m_log.debug("currentStatusIntVal = " + currentStatusIntVal);
      m_log.debug("currentStatus = " + currentStatus);
      data.put("curStatus", currentStatus);


      // get the current status since time
      currentStatusSinceTime = stmt.getTimestamp(10);
      if(currentStatusSinceTime != null){
        currentStatusSinceText = simpleDateFormat.format(currentStatusSinceTime);
      }
      // A null since-time leaves the text empty, so the "not available" label is shown instead.
      if(currentStatusSinceText != null && !(currentStatusSinceText.trim()).equals(""))
      {
        data.put("sinceTime", currentStatusSinceText);
      }else{
        data.put("sinceTime", unavailStr);
      }

      data.put("sinceText", MntrUtil.getAvailableSinceLabel(request, currentStatusIntVal));


      // get the start and end time for an availability history timeline
      startTimeStamp = stmt.getTimestamp(11);
      endTimeStamp = stmt.getTimestamp(12);

      // The timeline start and end are expected to be non-null. A null here throws, and the whole
      // page falls into the error path.
      m_log.debug("startTimeStamp from repository: " + startTimeStamp.toString());
      m_log.debug("endTimeStamp from repository: " + endTimeStamp.toString());

      startTime = simpleDateFormat.format(startTimeStamp);
	  endTime = simpleDateFormat.format(endTimeStamp);

      m_log.debug("startTime: " + startTime);
      m_log.debug("endTime: " + endTime);


      /////////////////////////////////////////////
      // GO AND GET THE AVAILABILITY OVERVIEW DATA
      /////////////////////////////////////////////

      // get start and end markers times
      startMarkerTime = stmt.getTimestamp(13);
      endMarkerTime = stmt.getTimestamp(14);



      /////////////////////////////////////////////////////
      // GO AND GET THE TIME SPENT IN EACH STATUS (targetAvailInfo)
      /////////////////////////////////////////////////////
      result = (ResultSet)stmt.getCursor(15);

      // Only the first row is read. With no row, none of the time, visibility or graph keys are
      // set at all.
      if(result != null && result.next())
      {
        String upTime = result.getString(result.findColumn("up_time"));
        String downTime = result.getString(result.findColumn("total_downtime"));
        String errorTime = result.getString(result.findColumn("total_error_time"));
        String unmonitoredTime = result.getString(result.findColumn("total_unmonitored_time"));
        String unreachableTime = result.getString(result.findColumn("total_unreachable_time"));
        String blackoutTime = result.getString(result.findColumn("total_blackout_time"));
        String unknownTime = result.getString(result.findColumn("total_unknown_time"));

        String timesDown = result.getString(result.findColumn("times_down"));

        String avgRepairTime = result.getString(result.findColumn("avg_repair_time"));

        String longestDownTime = result.getString(result.findColumn("longest_downtime"));

        m_log.debug("upTime = " + upTime);
        m_log.debug("downTime = " + downTime);
        m_log.debug("errorTime = "+errorTime);
        m_log.debug("unmonitoredTime = "+unmonitoredTime);
        m_log.debug("unreachableTime = "+unreachableTime);
        m_log.debug("blackoutTime = "+blackoutTime);
        m_log.debug("unknownTime = "+unknownTime);

        m_log.debug("timesDown = "+timesDown);

        m_log.debug("avgRepairTime = "+avgRepairTime);
        m_log.debug("longestDownTime = "+longestDownTime);

        //////////////////////////////////////
        // DEFAULT MISSING VALUES TO ZERO
        /////////////////////////////////////
        if(upTime == null) upTime = "0";
        if(downTime == null) downTime = "0";
        if(errorTime == null) errorTime = "0";
        if(unmonitoredTime == null) unmonitoredTime= "0";
        if(unreachableTime == null) unreachableTime = "0";
        if(blackoutTime == null) blackoutTime = "0";
        if(unknownTime == null) unknownTime = "0";

        if(timesDown == null) timesDown = "0";

        if(avgRepairTime == null) avgRepairTime = "0";
        if(longestDownTime == null) longestDownTime = "0";


        ///////////////////////////////////////
        // CONVERT THE TIMES (IN DAYS) TO MINUTES
        //////////////////////////////////////

        int iTimesDown = 0;
        double upTimeVal =0.0;
        double downTimeVal =0.0;
        double errorTimeVal = 0.0;
        double unmonitoredTimeVal = 0.0;
        double unreachableTimeVal = 0.0;
        double blackoutTimeVal =0.0;
        double unknownTimeVal =0.0;
        double avgRepairTimeVal =0.0;
        double longestDownTimeVal=0.0;
        double totalUnScheduledDownTimeVal=0.0;

        int upTimeInMin = 0;
        int downTimeInMin = 0;
        int errorTimeInMin = 0;
        int unmonitoredTimeInMin = 0;
        int unreachableTimeInMin = 0;
        int blackoutTimeInMin = 0;
        int unknownTimeInMin = 0;
        int avgRepairTimeInMin = 0;
        int longestDownTimeInMin = 0;
        int totalUnscheduledDownTimeInMin = 0;
        // Durations from the repository are in days and are converted to minutes with 24 * 60. For
        // example, 0.5 days = 720 minutes. If any value fails to parse, the remaining values keep
        // 0 and the page still renders.
        try{
          iTimesDown = Integer.parseInt(timesDown);                           // number of times down (integer)

          upTimeVal = Double.valueOf(upTime).doubleValue();
          downTimeVal = Double.valueOf(downTime).doubleValue();
          errorTimeVal = Double.valueOf(errorTime).doubleValue();
          unmonitoredTimeVal = Double.valueOf(unmonitoredTime).doubleValue();
          unreachableTimeVal = Double.valueOf(unreachableTime).doubleValue();
          blackoutTimeVal = Double.valueOf(blackoutTime).doubleValue();
          unknownTimeVal = Double.valueOf(unknownTime).doubleValue();
          avgRepairTimeVal = Double.valueOf(avgRepairTime).doubleValue();
          longestDownTimeVal = Double.valueOf(longestDownTime).doubleValue();
          
          // The unscheduled total excludes blackout time, which is reported separately as
          // scheduled downtime.
          totalUnScheduledDownTimeVal = downTimeVal+errorTimeVal+unmonitoredTimeVal+unreachableTimeVal+unknownTimeVal;

          
          //cap the average repair and longest down time at the coverage
          int totalCvrg = (int)((upTimeVal+totalUnScheduledDownTimeVal)*(24*60));
          avgRepairTimeInMin = 24*60*avgRepairTimeVal < totalCvrg? (int)(Math.round(24*60*avgRepairTimeVal)): totalCvrg;
          longestDownTimeInMin = 24*60*longestDownTimeVal < totalCvrg? (int)(Math.round(24*60*longestDownTimeVal)): totalCvrg;
          upTimeInMin = (int)(Math.round(24*60*upTimeVal));
          downTimeInMin = (int)(Math.round(24*60*downTimeVal));
          errorTimeInMin = (int)(Math.round(24*60*errorTimeVal));
          unmonitoredTimeInMin = (int)(Math.round(24*60*unmonitoredTimeVal));
          unreachableTimeInMin = (int)(Math.round(24*60*unreachableTimeVal));
          blackoutTimeInMin = (int)(Math.round(24*60*blackoutTimeVal));
          unknownTimeInMin = (int)(Math.round(24*60*unknownTimeVal));
          avgRepairTimeInMin = (int)(Math.round(24*60*avgRepairTimeVal));
          longestDownTimeInMin = (int)(Math.round(24*60*longestDownTimeVal));
          totalUnscheduledDownTimeInMin = (int)(Math.round(24*60*totalUnScheduledDownTimeVal));
          
        } catch(NumberFormatException e){
          m_log.error("EML: AvailabilityDataObject - NumberFormatException occured.");
          m_log.error(e.getMessage(), e);
        }

        // All minute values are stored as strings for the page.
        data.put(UPTIME_KEY,upTimeInMin+"");
        data.put(SHOW_UP_TIME_KEY, "true");


		// unscheduled down time
		data.put(TOTAL_DOWNTIME_KEY, downTimeInMin+"");

  		//In case of host targets don't show this
  		if(type.equals(AvailabilityDataObjectEm2go.HOST_TARGET_TYPE)){
  			// Host targets hide the plain down time.
  			data.put(SHOW_DOWN_TIME_KEY, "false");

  		} else {
  			data.put(SHOW_DOWN_TIME_KEY, "true");

  		}

		data.put(TOTAL_ERROR_KEY, errorTimeInMin+"");
  		// Host and agent targets hide the error time.
  		if(type.equals(AvailabilityDataObjectEm2go.HOST_TARGET_TYPE) || type.equals(AvailabilityDataObjectEm2go.AGENT_TARGET_TYPE)){
  			data.put(SHOW_ERROR_TIME_KEY, "false");
  		} else {
  			data.put(SHOW_ERROR_TIME_KEY, "true");
  		}
  		data.put(TOTAL_UNMONTIME_KEY, unmonitoredTimeInMin+"");	
  		// Agent targets hide the unmonitored, blackout and unknown times.
  		if(type.equals(AvailabilityDataObjectEm2go.AGENT_TARGET_TYPE)){
  			data.put(SHOW_UNMONITORED_TIME_KEY, "false");
  		} else {
  			data.put(SHOW_UNMONITORED_TIME_KEY, "true");
  		}		
  		
  		data.put(TOTAL_UNREACHTIME_KEY, unreachableTimeInMin+"");
  		data.put(SHOW_UNREACHABLE_TIME_KEY, "true");

		// the blackout time is the scheduled down time
		data.put(SCH_DOWNTIME_KEY, blackoutTimeInMin+"");
  		if(type.equals(AvailabilityDataObjectEm2go.AGENT_TARGET_TYPE)){
  			data.put(SHOW_BLACKOUT_TIME_KEY, "false");
  		} else {
  			data.put(SHOW_BLACKOUT_TIME_KEY, "true");
  		}	    	
  		
		// unknown time
  		data.put(TOTAL_UNKNWNTIME_KEY, unknownTimeInMin+"");
  		if(type.equals(AvailabilityDataObjectEm2go.AGENT_TARGET_TYPE)){
         	data.put(SHOW_UNKNOWN_TIME_KEY, "false");
  		} else {
  			data.put(SHOW_UNKNOWN_TIME_KEY, "true");
  		}	    	  		

		// total unscheduled down time = down + error + unmonitored + unreachable + unknown time
		data.put(UNSCH_DOWNTIME_KEY, totalUnscheduledDownTimeInMin+"");
  		data.put(TIMES_DOWN_KEY,timesDown);
  		
  		data.put(AVG_REPAIR_TIME_KEY, avgRepairTimeInMin+"");
		data.put(LONGEST_DOWNTIME_KEY, longestDownTimeInMin+"");



        /////////////////////////////////////
        // Graph Data
        ////////////////////////////////////

        //if we will not have a graph then the totTime will come out as zero.
        //hence in the .jsp we can check for showGraphData == true
        int totTime = upTimeInMin + downTimeInMin + blackoutTimeInMin + unmonitoredTimeInMin + errorTimeInMin;
        if(totTime > 0 )
        {
          m_log.debug("will show the graph data");
          data.put(SHOW_GRAPH_DATA, "true");
          getAvailOverviewPieData(upTimeInMin+"", downTimeInMin+"", blackoutTimeInMin+"",
        		  unmonitoredTimeInMin+"", errorTimeInMin+"", type, data, bajaContext);
        }else{
          m_log.debug("will not show the graph data");
          data.put(SHOW_GRAPH_DATA, "false");
        }
      } // if result set has data

      /////////////////////////////////////////////////////
      // GO AND GET THE AVAILABLITY HISTORY SET
      /////////////////////////////////////////////////////
      availStatesResult = (ResultSet)stmt.getCursor(16);

      // temporary variables
      // did we get any timeline data (avail state data)
      boolean firstAvailStateProcessed = false;
      boolean minDurationProcessed = false;

      // don't show the does not appear set yet
      data.put(SHOW_TGT_STATES_NOT_APPEAR_MSG, "false");

      m_log.debug("getting the avail states data");

      // for each availability state in the timeline data set
      while(availStatesResult != null && availStatesResult.next())
      {

        // vars to store the values of the status info from metrics table
        int status = -99;
        double interval = -99;
        java.sql.Timestamp availStateStartTime = null;

        status = availStatesResult.getInt(availStatesResult.findColumn("current_status"));
        savedStatusValue = status;
        interval = availStatesResult.getDouble(availStatesResult.findColumn("duration"));
        availStateStartTime = availStatesResult.getTimestamp(availStatesResult.findColumn("start_timestamp"));

        // states not longer than the minimum duration will not appear in the timeline
        if(interval <= minDuration && !minDurationProcessed)
        {
          minDurationProcessed = true;
          String msg = bundle.getString("TARGET_STATES_NOT_APPEAR_MSG");
          data.put(SHOW_TGT_STATES_NOT_APPEAR_MSG, "true");
          data.put(TGT_STATES_NOT_APPEAR_MSG, MessageFormat.format(msg, new Object[] {minDurationStr}));
        }


        // set endTimeStampOfLastAvailState to hold the last availability state's endtime
        endTimeStampOfLastAvailState = availStatesResult.getTimestamp(availStatesResult.findColumn("end_timestamp"));
        // A row without an end time is taken to run to the end of the timeline, so no trailing gap
        // is added after it.
        if(endTimeStampOfLastAvailState == null)
        {
          endTimeStampOfLastAvailState = endTimeStamp;
        }

        // if the first avail state has not been processed yet
        if(!firstAvailStateProcessed)
        {
          m_log.debug("processing the first avail state record");
          // check to see that the first avail state begins after the starttime
          if(availStateStartTime.after(startTimeStamp))
          {
            // just calc different in secs
            double emptyDuration = (availStateStartTime.getTime() - startTimeStamp.getTime())/1000;
            int emptyStatus = EMPTY_STATUS;
            m_log.debug("availStateStartTime.getTime(): " +availStateStartTime.getTime()/1000);
            m_log.debug("startTimeStamp.getTime(): " +startTimeStamp.getTime()/1000);
            m_log.debug("emptyDuration: " +emptyDuration);
            availState = new AvailState(emptyStatus, emptyDuration);
            availStateVector.addElement(availState);

            // target not monitored message
            args = new Object[] {simpleDateFormat.format(startTimeStamp), simpleDateFormat.format(availStateStartTime)};
            String msg = java.text.MessageFormat.format(bundle.getString("TARGET_NOT_MONITORED_MSG"), args);
            data.put(SHOW_TGT_NOT_MON_MSG, "true");
            data.put(TGT_NOT_MON_MSG, msg);
          }else{
            data.put(SHOW_TGT_NOT_MON_MSG, "false");
          }

          firstAvailStateProcessed = true;

        }// end if first ...

        // Every row, including short ones, is added to the vector. Short states disappear only
        // because their rounded width is 0.
        availState = new AvailState(status, interval);
        availStateVector.addElement(availState);

      } // while next ...

      m_log.debug("firstAvailStateProcessed: " + firstAvailStateProcessed);
      // if no avail states were processed for the timeline
      if(!firstAvailStateProcessed)
      {
        // the avail unknown message
        m_log.debug("no records for the timeline data");
        double emptyDuration = (endTimeStamp.getTime() - startTimeStamp.getTime())/1000;
        int emptyStatus = EMPTY_STATUS;
        m_log.debug("startTimeStamp.getTime(): " +startTimeStamp.getTime()/1000);
        m_log.debug("endTimeStamp.getTime(): " +endTimeStamp.getTime()/1000);
        m_log.debug("emptyDuration: " +emptyDuration);
        availState = new AvailState(emptyStatus, emptyDuration);
        availStateVector.addElement(availState);

        if((currentStatusIntVal != 4) && (currentStatusIntVal != 6))
        {
          m_log.debug("last avail state is: " +savedStatusValue +" Therefore, not adding the message for target " +
                      "avail not determined");
          data.put(SHOW_TGT_AVAIL_UNDET_MSG, "false");
        }
        else
        {
          m_log.debug("last avail state is: " +savedStatusValue +" Therefore, adding the message for target " +
                      "avail not determined");
          args = new Object  [] {simpleDateFormat.format(startTimeStamp)};
          String msg = java.text.MessageFormat.format(bundle.getString("TARGET_AVAIL_UNDETERMINED_MSG"), args);
          data.put(SHOW_TGT_AVAIL_UNDET_MSG, "true");
          data.put(TGT_AVAIL_UNDET_MSG, msg);
        }

      } // end if first ...
      else
      {
        // the avail unknown message if there is an empty interval at the end
        m_log.debug("atleast one record for the timeline data");


        // A trailing gap exists only when the last state ended before the timeline end.
        if(endTimeStampOfLastAvailState.before(endTimeStamp))
        {

        	double emptyDuration = (endTimeStamp.getTime() - endTimeStampOfLastAvailState.getTime()) / 1000;
        	int emptyStatus = EMPTY_STATUS;
        	m_log.debug("endTimeStampOfLastAvailState.getTime(): " +endTimeStampOfLastAvailState.getTime()/1000);
        	m_log.debug("endTimeStamp.getTime(): " +endTimeStamp.getTime()/1000);
        	m_log.debug("emptyDuration: " +emptyDuration);
        	availState = new AvailState(emptyStatus, emptyDuration);
        	availStateVector.addElement(availState);

    	    // Only statuses 4 and 6 in the last state produce the undetermined message. The
    	    // message gives the last state's end time as its start.
    	    if((savedStatusValue != 4) && (savedStatusValue != 6))
    	    {
    	      m_log.debug("last avail state is: " +savedStatusValue +" Therefore, not adding the message for target "+
    	                  "avail not determined");
    	      data.put(SHOW_TGT_AVAIL_UNDET_MSG, "false");
    	    }
    	    else
    	    {
    	      m_log.debug("last avail state is: " +savedStatusValue +" Therefore, adding the message for target " +
    	                  "avail not determined");

    	      args = new Object [] {simpleDateFormat.format(endTimeStampOfLastAvailState)};
    	      String msg = java.text.MessageFormat.format(bundle.getString("TARGET_AVAIL_UNDETERMINED_MSG"), args);
    	      data.put(SHOW_TGT_AVAIL_UNDET_MSG, "true");
    	      data.put(TGT_AVAIL_UNDET_MSG, msg);
    	    }

    	} else
    	{
    		data.put(SHOW_TGT_AVAIL_UNDET_MSG, "false");
    	}
      } // end if atleast one firstAvailStateProcessed...


      // if the user wants to see the availability history
      if(viewType.equals(VIEW_AVAIL_STATUS_TYPE))
      {
        /////////////////////////////////////
        // Availabilty History Set
        ////////////////////////////////////

        // get the severities for the selected target
        availSevStatesResult = (ResultSet)stmt.getCursor(17);


        // findColumn is called for every expected column up front. A missing column therefore
        // throws before any row is processed.
        int severityGuidIdx = availSevStatesResult.findColumn("severity_guid");
        availSevStatesResult.findColumn("severity_code");
        availSevStatesResult.findColumn("collection_timestamp_date");
        availSevStatesResult.findColumn("user_name");
        availSevStatesResult.findColumn("message");
        availSevStatesResult.findColumn("message_nlsid");
        availSevStatesResult.findColumn("message_params");
        availSevStatesResult.findColumn("annotation_count");
        int targetNameIdx = availSevStatesResult.findColumn("target_name");
        int targetTypeIdx = availSevStatesResult.findColumn("target_type");
        
        String firstSevGuid = null;
        String severityGuid1 = null;
        boolean firstIsAgent = false;
        int numAgentSevs = 0;

        while(availSevStatesResult != null && availSevStatesResult.next())
        {

          numSevs++;
          oneRow = new DictionaryData();

          // get the severity information
          String severityGuid = availSevStatesResult.getString(severityGuidIdx);


          severityGuid1=severityGuid;

          int severityCode = availSevStatesResult.getInt(availSevStatesResult.findColumn("severity_code"));
          java.sql.Timestamp timeStampDate =
            availSevStatesResult.getTimestamp(availSevStatesResult.findColumn("collection_timestamp_date"));
          String timeStamp = simpleDateFormat.format(timeStampDate);
          String userName = availSevStatesResult.getString(availSevStatesResult.findColumn("user_name"));
          String message = availSevStatesResult.getString(availSevStatesResult.findColumn("message"));

          String tgtName = availSevStatesResult.getString(targetNameIdx);
          String tgtType = availSevStatesResult.getString(targetTypeIdx);
          boolean isAgent = false;

          // A row whose target name or type differs from the page target is counted as belonging
          // to the agent. Both values are trimmed before comparing, and a null name or type
          // throws.
          if(!tgtName.trim().equals(target) || !tgtType.trim().equals(type))
          {
            isAgent = true;
            numAgentSevs++;
          }

          // the firstSevGuid is the 1st severityGuid from the 1st row
          if(numSevs == 1)
          {
            firstSevGuid = severityGuid;
            firstIsAgent = isAgent;
          }

          // check to make sure no return's as null
          if(timeStamp == null) timeStamp = "";
          if(userName == null) userName = "";
          if(message == null) message = "";

          // set the severity image
          String severityImage = null;
          // if we are not dealing with clear (code 10) - an empty image file
          if(severityCode != 10)
          {
            severityImage = MetricUtil.getSeverityIconDest(request, severityCode);
          } // end of if severityCode


          // put the values into the data
          oneRow.put("severityCode", severityCode+"");
          if(severityImage != null)
          {
            oneRow.put("severity",severityImage);
          }
          oneRow.put("timestamp", timeStamp);
          oneRow.put("timeStampDate", timeStampDate);
          oneRow.put("userName", userName);
          oneRow.put("message", message);

          // add the data row to the avail history list
          sevList.addItem(oneRow);

        }

        // the comment input applies to the first severity
        if(firstSevGuid != null)
        {
          data.put("showCommentInput", "true");
          data.put("severityGuid", firstSevGuid);
          // The GUID is also kept in the session, because updateComment falls back to it when the
          // event carries no severityGuid.
          request.getSession().setAttribute("severityGuid", firstSevGuid);
          
          // Commenting is disabled only when the first row belongs to another target and the user
          // lacks agent view privilege.
          if(firstIsAgent && hasAgentViewPriv == 0)
          {
          	data.put("disableCommentInput", "true");
          }
        }
      }


      /////////////////////////////////////
      // Outage History Details
      ////////////////////////////////////
      if(viewType.equals(VIEW_OUTAGE_DETAILS_TYPE))
      {
        // get the outages for the selected target
        availOutageResult = (ResultSet)stmt.getCursor(18);
        while(availOutageResult != null && availOutageResult.next())
        {
          oneRow = new DictionaryData();

          ////////////////////////
          // GET THE AVAIL DATA
          ///////////////////////
          java.sql.Timestamp startTimeStampDate = availOutageResult.getTimestamp(availOutageResult.findColumn("start_timestamp_date"));
          java.sql.Timestamp endTimeStampDate = availOutageResult.getTimestamp(availOutageResult.findColumn("end_timestamp_date"));

          String startTS = simpleDateFormat.format(startTimeStampDate);
	      String endTS = simpleDateFormat.format(endTimeStampDate);

          int isOpenIdx = availOutageResult.findColumn("is_open");

          int duration = availOutageResult.getInt(availOutageResult.findColumn("duration"));
          int outageType = availOutageResult.getInt(availOutageResult.findColumn("outage_type"));

          String outageTypeLabel = MetricUtil.getAvailabilityLabel(request, outageType);
          
          // if either of time returns is null, then we will display an empty string
          if(startTS == null) startTS = "";
          if(endTS == null) endTS = "";

          oneRow.put(OUTAGE_START_TIME_KEY, startTS);
          oneRow.put(OUTAGE_END_TIME_KEY, endTS);
          oneRow.put(OUTAGE_START_TIME_DATE_KEY, startTimeStampDate);
          oneRow.put(OUTAGE_END_TIME_DATE_KEY, endTimeStampDate);

          // the end time is shown as currently open for open outages
          String is_open = availOutageResult.getString(isOpenIdx);

          m_log.debug("is_open: " +is_open);

          // An open outage whose type is 4 or 6 is left out of the table. Other open outages show
          // a "currently open" label in place of an end time.
          if(is_open != null && is_open.equalsIgnoreCase("TRUE"))
          {
            if((outageType == 4) || (outageType == 6))
            {
              m_log.debug("this record is open and of status: " +outageType +", so skipping ...");
              continue;
            }
            oneRow.put(OUTAGE_END_TIME_KEY, bundle.getString("CURRENTLY_OPEN"));
          } // end if is_open...

          // A negative duration is displayed as an error label rather than a number.
          if(duration < 0)
          {
            oneRow.put(OUTAGE_DURATION_KEY, cBundle.getString("ERROR"));
          }
          else if(duration == 0)
          {
            // A zero-length outage whose start and end format to the same text is dropped.
            // Otherwise it is shown as 1, so a short but visible span never reads as 0.
            if(startTS.equals(endTS))
            {
              m_log.debug("duration is 0 and starttime and endtime are equal, so skipping ...");
              continue;
            }
            else
            {
              oneRow.put(OUTAGE_DURATION_KEY, 1+"");
            }
          }
          else
          {
            oneRow.put(OUTAGE_DURATION_KEY, duration+"");
          }


          // set the outage type
          oneRow.put(OUTAGE_TYPE_KEY, outageTypeLabel);

          // add the one row to the outage table
          outageList.addItem(oneRow);

          // numOutages counts only the rows actually added, after the skips above.
          numOutages++;

        } // end while ...

      } // end if outage ...

    } // try
    catch(Exception e)
    {
      m_log.error(e.getMessage(), e);
      ex = e;

      // The error codes come from the procedure. 20206 is a missing target, 20216 is a missing
      // availability metric, and any other failure shows a generic repository message with the
      // exception text.
      String errMsg = "";
      if(e instanceof SQLException)
      {
        int sqlCode = ((SQLException)e).getErrorCode();
        m_log.debug("sqlCode: " + sqlCode);

        m_log.debug("exception occurred ...");
          // target does not exist
          if(sqlCode == 20206)
          {
            errMsg = MessageFormat.format(bundle.getString("ERR_TARGET_DOES_NOT_EXIST"), new Object[] {target});
          }
          // availability metric does not exist
          else if(sqlCode == 20216)
          {
            errMsg = MessageFormat.format(bundle.getString("ERR_AVAIL_METRIC_DOES_NOT_EXIST"), new Object[] {target});
          }
          else
          {
            errMsg = MessageFormat.format(bundle.getString("ERR_GET_DATA_FROM_REPOS"), new Object[] {target, e.toString()});
          }
      }else{
        errMsg = MessageFormat.format(bundle.getString("ERR_GET_DATA_FROM_REPOS"), new Object[] {target, e.toString()});
      }

      data.put("errMsg", errMsg);
      data.put("exceptionOccurred", "true");
      // The method returns early here. The finally block still closes every cursor, the statement
      // and the connection.
      return data;
    }
    finally
    {
      // The cursors are closed individually. The first cursor is closed together with the
      // connection and statement.
      JDBCUtil.close(availStatesResult);
      JDBCUtil.close(availSevStatesResult);
      JDBCUtil.close(availOutageResult);
      JDBCUtil.close(conn, stmt, result);
    }

    m_log.debug("exception did not occur ...");
    data.put("exceptionOccurred", "false");


    if(viewType.equals(VIEW_AVAIL_STATUS_TYPE))
    {
      /////////////////////////////////////
      // Availability History Set
      ////////////////////////////////////
      if(numSevs == 0)
      {
        m_log.debug("there are no severities");
        data.put("availSevs", "noRows");
      }
      else
      {
        m_log.debug("there are severities");
        data.put("availSevs", "rows");
        data.put("availSevsList", sevList);

        // add the column information
        ColumnInfo[] columnInfoArray = new ColumnInfo[3];

        // The third argument is true for the user-name and message columns but false for the
        // timestamp column.
        columnInfoArray[0] = new ColumnInfo(bundle.getString("TIMESTAMP"),
                                            new TimestampComparator("timeStampDate"),
                                            false);

        columnInfoArray[1] = new ColumnInfo(bundle.getString("USER_NAME"),
                                            new NamedStringComparator("userName"),
                                            true);


        columnInfoArray[2] = new ColumnInfo(bundle.getString("MESSAGE"),
                                            new NamedStringComparator("message"),
                                            true);

        // put the column information into the data object list
        sevList.setColumnInfo(columnInfoArray);

        // set the sort column and order information to the data
        // the timestamp column (column 0) initially by default
        sevList.setSortState(0, false);

        // if the value in the page is not null then reset the column and order
        // must pass in the:
        // "value", SORT_COLUMN (a number)
        // "state", SORT_ORDER ("ascending" or otherwise)
        String sortValue = page.getProperty("value");
        String sortState = page.getProperty("state");
        // The page's "value" property is the sort column. A non-numeric value, or one past the
        // last column, falls back to column 0.
        if(sortValue != null)
        {
          int columnIndex = 0;
          try
          {
            columnIndex = Integer.parseInt(sortValue);
          }
          catch(NumberFormatException e)
          {
            columnIndex = 0;
          }

          // check if the columnIndex is larger than our column size
          if(columnIndex > (columnInfoArray.length - 1))
          {
            columnIndex = 0;
          }

          // if we also have the order as well then use the sort with the ascending toggle
          if(sortState != null && !(sortState.trim()).equals(""))
          {
            boolean ascending = false;
            if(sortState.equals("ascending"))
            {
              ascending = true;
            }
            sevList.sort(columnIndex, !ascending);
          }
          else
          {
            sevList.sort(columnIndex);
          }
        }

        // set the column data to the DictionaryData
        data.put("column", sevList.getColumnData());

        // deal with the scroll
        String anchor = "";
        m_log.debug("sevList.getMax(): " +sevList.getMax() +", " +
                    "sevList.getBlockSize(): " +sevList.getBlockSize() +", " +
                    "event: " +event +", " +
                    "value: " +value +", " +
                    "valueIntVal: " +valueIntVal);

        // Paging controls appear only when the rows exceed one block. The constructor above set
        // the block size to 5.
        if(sevList.getMax() > sevList.getBlockSize())
        {
          data.put("blockSize", ""+sevList.getBlockSize());
          data.put("minValue", "1");
          data.put("maxValue", ""+sevList.getMax());

          // check if the value is set to goto and if so, then we must set the table to the
          // value that the user entered via the goto value text field.
          if(event != null && event.equals("goto") &&
             value != null && value.trim().length() > 0 &&
             valueIntVal <= sevList.getMax())
          {
            m_log.debug("setting the start value of severity table to: " +value);
            data.put("value", value);
            if(valueIntVal > 0)
            {
              sevList.setStart(valueIntVal - 1);
            }
          }else{
            // Without a goto event, the current 1-based start row is shown.
            data.put("value", ""+(sevList.getStart()+1));
          }

          // The anchor brings the browser back to the table after a paging request.
          anchor = "#table_top";
          data.put("anchor", "table_top");
        }
        else
        {
          m_log.debug("OBJECT CACHE: in getDetails(), condition unsatified, not set cache");
        }


        // the destination of the table
        data.put("tableDestination", BajaUtil.getServletContextPath(bajaContext,
                                      PageUtil.getDestination(page.getName(), page.getProperties(), null)) +
                     anchor);

      }
    }


    ////////////////////////////////////
    // Outage History Details
    ///////////////////////////////////
    if(viewType.equals(VIEW_OUTAGE_DETAILS_TYPE))
    {
      if(numOutages == 0)
      {
        m_log.debug("there are no outages");
        data.put("hasOutageData", "noRows");
      }
      else
      {
        m_log.debug("there are outages");
        data.put("hasOutageData", "rows");
        data.put("outageList", outageList);

        // add the column information
        ColumnInfo[] columnInfoArray = new ColumnInfo[4];

        columnInfoArray[0] = new ColumnInfo(bundle.getString("START_TIME"),
                                            new TimestampComparator(OUTAGE_START_TIME_DATE_KEY),
                                            false);
        columnInfoArray[1] = new ColumnInfo(bundle.getString("END_TIME"),
                                            new TimestampComparator(OUTAGE_END_TIME_DATE_KEY),
                                            false);
        columnInfoArray[2] = new ColumnInfo(bundle.getString("DURATION"),
                                            new NamedValueComparator(OUTAGE_DURATION_KEY),
                                            true);
        columnInfoArray[3] = new ColumnInfo(bundle.getString("OUTAGE_TYPE"),
                                            new NamedStringComparator(OUTAGE_TYPE_KEY),
                                            true);


        // put the column information into the data object list
        outageList.setColumnInfo(columnInfoArray);

        // set the sort column and order information to the data
        // the start time column (column 0) initially by default
        outageList.setSortState(0, false);

        // if the value in the page is not null then reset the column and order
        // must pass in the:
        // "value", SORT_COLUMN (a number)
        // "state", SORT_ORDER ("ascending" or otherwise)
        String sortValue = page.getProperty("value");
        String sortState = page.getProperty("state");
        // The same sort rules as the severity table apply: invalid or out-of-range columns fall
        // back to 0, and only "ascending" passes false as the second argument.
        if(sortValue != null)
        {
          int columnIndex = 0;
          try
          {
            columnIndex = Integer.parseInt(sortValue);
          }
          catch(NumberFormatException e)
          {
            columnIndex = 0;
          }

          // check if the columnIndex is larger than our column size
          if(columnIndex > (columnInfoArray.length - 1))
          {
            columnIndex = 0;
          }

          // if we also have the order as well then use the sort with the ascending toggle
          if(sortState != null && !(sortState.trim()).equals(""))
          {
            boolean ascending = false;
            if(sortState.equals("ascending"))
            {
              ascending = true;
            }
            outageList.sort(columnIndex, !ascending);
          }
          else
          {
            outageList.sort(columnIndex);
          }
        }

        // set the column data to the DictionaryData
        data.put("column", outageList.getColumnData());

        // deal with the scroll
        String anchor = "";

        if(outageList.getMax() > outageList.getBlockSize())
        {
          data.put("blockSize", ""+outageList.getBlockSize());
          data.put("minValue", "1");
          data.put("maxValue", ""+outageList.getMax());

          // check if the value is set to goto and if so, then we must set the table to the
          // value that the user entered via the goto value text field.
          if(event != null && event.equals("goto") &&
             value != null && value.trim().length() > 0 &&
             valueIntVal < outageList.getMax())
          {
            m_log.debug("setting the start value of outage table to: " +value);
            data.put("value", value);
            if(valueIntVal > 0)
            {
              outageList.setStart(valueIntVal - 1);
            }
          }else{
            data.put("value", ""+(outageList.getStart()+1));
          }

          anchor = "#table_top";
          data.put("anchor", "table_top");
        }
        else
        {
          m_log.debug("OBJECT CACHE: in getDetails(), condition unsatified, not set cache");
        }


        // the destination of the table
        data.put("tableDestination", BajaUtil.getServletContextPath(bajaContext,
                                      PageUtil.getDestination(page.getName(), page.getProperties(), null)) +
                     anchor);
      }

    }





    /////////////////////////////////////////
    // SET THE AVAILABILITY STATES
    /////////////////////////////////////////
    int width = 0;
    int sumWidth = 0;
    int status = -99;

    // add all of the data sets to the timeline
    for(int j = 0; j < availStateVector.size(); j++){

      availState = (AvailState)availStateVector.elementAt(j);
      status = availState.getStatus();


      // Empty segments from gaps use a blank image. Status 4 and any status not listed fall
      // through to the unknown image.
      if(status == EMPTY_STATUS){
        imageName = IMAGE_EMPTY;
      }else{

          if(status == 1){                 // up
            imageName = IMAGE_UP;
          }else if(status == 0){           // down
            imageName = IMAGE_DOWN;
          }else if(status == 5){           // blackout
            imageName = IMAGE_BLACKOUT;      	
          }else if(status == 2){           // error
              imageName = IMAGE_ERROR;
          }else if(status == 3){           // unmonitored
              imageName = IMAGE_UNMONITORED;
          }
          else{                            // any other
              imageName = IMAGE_UNKNOWN;
          }                                       

      }

      // Every state except the last has its width rounded with rint, which rounds halves to even.
      // The last state takes the remainder so the bar totals exactly 480 px. For example, two
      // states of 43200 s in a day give 240 px and then 480 - 240 = 240 px.
      if(j != (availStateVector.size() -1))
      {
        width = (int)Math.rint(availState.getInterval()/totalSecs * IMAGE_WIDTH);
        sumWidth += width;
      }else{
        // the last state takes the rest of the width
        width = (IMAGE_WIDTH - sumWidth);
      }

      m_log.debug("state " +j +" : " +
                  "status(): " +availState.getStatus() +", " +
                  "interval(): " +availState.getInterval() +", " +
                  "sumWidth: " +sumWidth +", " +
                  "width: " +width +", " +
                  "totalSecs: " +totalSecs +", " +
                  "IMAGE_WIDTH: " +IMAGE_WIDTH);

      // Zero-width states are dropped. A negative remainder, when the rounded widths add up to
      // more than 480, is dropped as well.
      if(width > 0){
        oneRow = new DictionaryData();
        oneRow.put("imageSource", path + imageName);
        oneRow.put("imageWidth", width+"");
        oneRow.put("imageHeight", IMAGE_HEIGHT);

        availStateList.addItem(oneRow);
      }
    }

    // put the availStateList into the tgtList, along with the avail percentage
    oneRow = new DictionaryData();
    oneRow.put("imageRow", availStateList);
    // "%" is appended only to a numeric percentage, never to the not-applicable label.
    if(avlPctn.equals(notApplicableStr))
    {
      oneRow.put("availPct", notApplicableStr);
    }
    else
    {
      oneRow.put("availPct", avlPctn + "%");
    }
    tgtList.addItem(oneRow);

    //////////////////////////////////////////
    // SET THE GRAPH MARKER LINES
    //////////////////////////////////////////
    int width1 = 19;
    int width2 = 19;
    int segments = HOURS_A_DAY;
    if(daySpan == DAYS_A_WEEK){
      segments = daySpan;
      width1=67;
      width2=68;
    }else if(daySpan == DAYS_A_MONTH){
      segments = daySpan;
      width1=14;
      width2=15;
    }

    availStateList = new GenDataObjectList(false);
    sumWidth = 0;
    // There is one more tick than there are gaps. A day gives 2 * 24 + 1 = 49 images: 25 ticks and
    // 24 gaps.
    int totalSegments = (2*segments)+1;
    for(int j = 0; j < totalSegments; j++){
      if(j%2 == 0){
        imageName = IMAGE_BLACK;
        width = 1;
      }else{
        imageName = IMAGE_GREY;
        // alternate between the two grey segment widths
        if(((j+1)/2)%2 == 1){
          width = width1;
        }else{
          width = width2;
        }
      }

      // The last grey gap absorbs the rounding. For a day, everything before it adds up to 24
      // ticks plus 23 gaps of 19, which is 461. The last gap is then 480 - 461 - 1 = 18, and the
      // final 1 px tick makes the row exactly 480. For a week the last gap is 67, and for a month
      // it is 13.
      if(j != (totalSegments - 2)){
        sumWidth += width;
      }else{
        width = (IMAGE_WIDTH - sumWidth -1);
      }

      if(width > 0){
        oneRow = new DictionaryData();
        oneRow.put("imageSource", path + imageName);
        oneRow.put("imageWidth", width+"");
        oneRow.put("imageHeight", "5");

        availStateList.addItem(oneRow);
      }

    }

    oneRow = new DictionaryData();
    oneRow.put("displayName", "");
    oneRow.put("imageRow", availStateList);
    markList.addItem(oneRow);


    ///////////////////////////////////////////////
    // TIMELINE START/END TIME INFORMATION
    ///////////////////////////////////////////////
    if(endTime != null && endTime.trim().length() != 0
         && startTime != null && startTime.trim().length() != 0)
    {
      data.put("showtime", "true");
      data.put("startTimeStamp", startTime);
      data.put("endTimeStamp", endTime);
    }
    else
    {
      data.put("showtime", "false");
    }

    //////////////////////////////////////////
    // SET THE AVAILABILITY INFORMATION
    //////////////////////////////////////////
    data.put("row", tgtList);

    data.put("markRow", markList);

    return data;
  }


  /**
   * Handles the period choice. It stores the chosen option as "pageType", which
   * getAvailOverviewData maps to a day, week or month span, then reloads the overview page with
   * the other properties kept.
   */
  public static EventResult doRefreshToOption(BajaContext context, Page page,
      PageEvent event) throws Throwable{


    Dictionary properties = page.getProperties();
    String refOption = event.getParameter("refOptionChoice");
    properties.put("pageType", refOption);
    Page newPage = new Page(Em2goUtil.getEm2goPathForLink("monitoring/availOverview"),properties);

    return AvailabilityDataObject.doLoad(context, newPage, event);


  }


  /**
   * Updates the comment.
   * @param context the BajaContext containing the ServletContext and HttpServletRequest
   * @param page the Page
   * @param event the PageEvent
   * @return an EventResult
   */
  public static EventResult updateComment(BajaContext context, Page page, PageEvent event)
  {
    ServletContext servletContext = (ServletContext)context.getService(ServletContext.class, null);

    HttpServletRequest request = context.getServletRequest();
    HttpSession session = request.getSession();

    // get the addcomment input value
    String comment = event.getParameter("commentInput");

    // the severityGuid - grab from event or session
    String severityGuid = event.getParameter("severityGuid");
    // When the event has no GUID, the one stored in the session by the last severity-table render
    // is used.
    if(severityGuid == null)
    {
      severityGuid = (String)session.getAttribute("severityGuid");
    }

    // checks if the comment input field is null or empty (just spaces)
    if(comment == null || comment.trim().length() == 0)
    {
      // an empty comment error page
      request.setAttribute("showEmptyCommentError", Boolean.TRUE);
    }

    // the comment exceeds the maximum number of characters
    else if(comment.trim().length() > 4000)
    {
      // a long comment error page
      request.setAttribute("showLongCommentError", Boolean.TRUE);
    }
    else
    {
      // The saveComment call is reached only for valid input. On success, the cached alert-details
      // object for this severity is reset.
      boolean successful = MetricDetailDataObject.saveComment(servletContext, request, severityGuid, comment);
      if(successful)
      {
        // reset the object in the object cache
        CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(servletContext, CacheManager.class.getName());
        String cacheName = "monitoring/alertDetails" + severityGuid;
        cacheMgr.resetCachedObject(session, cacheName);

        // show a successful page
        request.setAttribute("showSaveCommentSuccessful", Boolean.TRUE);
      }
      else
      {
        // a save comment error page
        request.setAttribute("showSaveCommentError", Boolean.TRUE);
      }
    } // end if(comment...)

    // The result returns to the same page. The error and success flags travel as request
    // attributes, which getAvailOverviewData reads when the page is rebuilt.
    EventResult result = new EventResult(page);
    return result;

  }

    private static void setToValueIfNull( String key, String value )
    {
      if(key == null)
        key = value;
    }

	/**
	 * Sets up the destination for a pie chart of the target's current availability states.
	 * @param uptime the up time in minutes
	 * @param totDownTime the total down time in minutes
	 * @param schDownTime the scheduled down time in minutes
	 * @param totUnmonTime the total unmonitored time in minutes
	 * @param totErrorTime the total error time in minutes
	 * @param targetType the target type
	 * @param data the <code>DictionaryData</code> object to set chart information into.
	 * @param bajaContext the BajaContext
	 */
	private static void getAvailOverviewPieData(String uptime, String totDownTime, String schDownTime,
			String totUnmonTime, String totErrorTime, String targetType, DictionaryData data, BajaContext bajaContext)
	{

		// The minute totals and target type are encoded as parameters of an image-servlet URL for
		// the "monitoring/availOverview" chart. The page renders the chart from that URL and does
		// not build it here.
		Hashtable params = new Hashtable();

		setToValueIfNull( uptime, "" );
		setToValueIfNull( totDownTime, "" );
		setToValueIfNull( schDownTime, "" );
		setToValueIfNull( totUnmonTime, "" );
		setToValueIfNull( totErrorTime, "" );

		params.put(AvailabilityDataObjectEm2go.UPTIME_KEY, uptime);
		params.put(AvailabilityDataObjectEm2go.TOTAL_DOWNTIME_KEY, totDownTime);
		params.put(AvailabilityDataObjectEm2go.SCH_DOWNTIME_KEY, schDownTime);
		params.put(AvailabilityDataObjectEm2go.TOTAL_UNMONTIME_KEY, totUnmonTime+"");
		params.put(AvailabilityDataObjectEm2go.TOTAL_ERROR_KEY, totErrorTime+"");
		params.put(AvailabilityDataObjectEm2go.TARGET_TYPE_KEY, targetType);
		data.put("node", "okNode");

        ServletContext svltCtx =(ServletContext) bajaContext.getService( ServletContext.class, null);

		data.put("image", PageUtil.getDestination(ImageUtil.getImageServletPath(svltCtx, bajaContext.getServletRequest())+"/"
		                                                              +"monitoring/availOverview",
		                                                              null,
		                                                              params));
	}

  /**
   * Updates the view of the user's choice for outage history or availability status history.
   * @param context the BajaContext
   * @param page the Page
   * @param event the PageEvent
   * @return EventResult
   */
  public static EventResult updateViewChoice(BajaContext context, Page page, PageEvent event)
  {
    // Switches between the outage and status views, treating a missing choice as the outage view.
    Dictionary properties = page.getProperties();

    // get the current view choice
    String viewChoice = (String)properties.get(VIEW_TYPE);

    m_log.debug("viewChoice: " +viewChoice);

    if(viewChoice == null)
    {
      viewChoice = VIEW_OUTAGE_DETAILS_TYPE;
    }

    // switch the value [outageDetails|availStatus]
    if(viewChoice.equals(VIEW_OUTAGE_DETAILS_TYPE))
    {
      properties.put(VIEW_TYPE, VIEW_AVAIL_STATUS_TYPE);
    }
    else
    {
      properties.put(VIEW_TYPE, VIEW_OUTAGE_DETAILS_TYPE);
    }

    // remove the sort state and value from the page's properties
    String pgProp = (String)properties.get("state");
    if(pgProp != null)
    {
      properties.remove("state");
    }
    pgProp = (String)properties.get("value");
    if(pgProp != null)
    {
      properties.remove("value");
    }


    Page newPage = new Page(Em2goUtil.getEm2goPathForLink("monitoring/availOverview"),properties);

    EventResult result = new EventResult(newPage);
    return result;

  }

  /**
   * Builds the three inline error entries for the add-comment field. Their order must match
   * errorPropertyKeyArray, since ErrorUtil pairs each request-attribute key with the entry at the
   * same index.
   */
  private static void getAddCommentErrorData(RenderingContext context, DictionaryData data)
  {
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    HttpServletRequest request = bajaContext.getServletRequest();

    // get the resource bundle
    ResourceBundle bundle = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);

    // the error keys
    String[] errorPropertyKeyArray = new String[] {"showEmptyCommentError",
                                                   "showLongCommentError",
                                                   "showSaveCommentError"};


    // add comment error data array
    oracle.sysman.emSDK.util.error.ErrorData[] errorDataObj = new oracle.sysman.emSDK.util.error.ErrorData[3];

    // the emptyCommentError
    errorDataObj[0] = new oracle.sysman.emSDK.util.error.ErrorData(false,
                                                        bundle.getString("ENTER_NEW_COMMENT"),
                                                        bundle.getString("COMMENT_IS_EMPTY"),
                                                        "addCommentAnchor",
                                                        "addcomment",
                                                        "addCommentInlineMsg",
                                                        bundle.getString("ENTER_NONEMPTY_COMMENT"),
                                                        "addCommentMsgType");


    // the longCommentError
    errorDataObj[1] = new oracle.sysman.emSDK.util.error.ErrorData(false,
                                                        bundle.getString("ENTER_NEW_COMMENT"),
                                                        bundle.getString("COMMENT_TOO_LONG"),
                                                        "addCommentAnchor",
                                                        "addcomment",
                                                        "addCommentInlineMsg",
                                                        bundle.getString("ENTER_VALID_COMMENT"),
                                                        "addCommentMsgType");

    // the saveCommentError
    errorDataObj[2] = new oracle.sysman.emSDK.util.error.ErrorData(false,
                                                        bundle.getString("ENTER_NEW_COMMENT"),
                                                        bundle.getString("SAVE_COMMENT_ERROR"),
                                                        "addCommentAnchor",
                                                        "addcomment",
                                                        "addCommentInlineMsg",
                                                        bundle.getString("TRY_AGAIN"),
                                                        "addCommentMsgType");

    ErrorUtil.getErrorData(data, request,
                           errorPropertyKeyArray, errorDataObj,
                           "errorData", "errorOccurred");
  }

}
