package oracle.sysman.eml.webapp.data;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.home.HomeUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.webapp.WebappConstants;
import oracle.sysman.eml.webapp.WebappStr;
import oracle.sysman.resources.CommonResourceBundle;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * This class contains availability information for the target availability page.
 * Class will be used by UI to display component availability.
 */

public class WebappComponentAvailData implements WebappConstants
{
  private static final Category s_log = Category.getInstance(WebappComponentAvailData.class);

  private String compAvailHeaderText;
  private Boolean compHeaderDisclosed;
  private String componentType;

  private String isTargetAvailData; // Did the target have any availability data?
  private String noTargetAvailDataMessage; // Message to display if no avail data 
  private int sumWidth; // Sum of Widths so far

  private ArrayList targetList;  // List of the components' availability rows

  private Boolean showTgtStatesNotAppearMsg;
  private String tgtStatesNotAppearMsg;
  private Boolean showTgtNotMonMsg;
  private String tgtNotMonMsg;
  private Boolean showTgtAvailUndetMsg;
  private String tgtAvailUndetMsg;
  private String errMsg;
  private Boolean exceptionOccurred;

  private GenDataObjectList row;        // Row of images used for printing

  private GenDataObjectList markRow;    // Row of time marks shown above the availability bars

  private Boolean showtime;
  private String startTimeStamp;
  private String endTimeStamp;
    
  private static int IMAGE_WIDTH = 480; //the width of the image to display availabilities, in unit of pixel
  private static String IMAGE_HEIGHT = "15";

  //set all image names
  private static String IMAGE_DOWN = "images/bar_down.gif";
  private static String IMAGE_UP = "images/bar_up.gif";
  private static String IMAGE_ERROR = "images/bar_metric_error.gif";
  private static String IMAGE_UNMONITORED = "images/bar_agent_down.gif";
  private static String IMAGE_BLACKOUT = "images/bar_blackout.gif";
  private static String IMAGE_UNKNOWN = "images/bar_unknown.gif";

  // Alternating colors used in the mark bar on top of the availability bars
  private static String IMAGE_GREY = "images/bar_grey.gif";
  private static String IMAGE_BLACK = "images/bar_blackout.gif";
  
  private static String IMAGE_EMPTY = "images/blank.gif";

  //the number of seconds for a day
  private static long SECS_A_DAY = 24*60*60;

  //Hours for a day 
  private static int HOURS_A_DAY = 24;

  //the number of days in a week
  private static int DAYS_A_WEEK = 7;

  //the number of days in a month
  private static int DAYS_A_MONTH = 31;

  private static int EMPTY_STATUS = -1;//the status to indicate that nothing should be painted

  private static int AVAIL_PCT_NOT_APPLICABLE = -1;

  private static final int VIEW_OUTAGE_DETAILS_CHOICE = 0;

  //key for the availability percentage
  private static final String AVAIL_PCT_KEY = "availPct";

  // View type for outage details
  private static final String VIEW_OUTAGE_DETAILS_TYPE = "outageDetails";

  // Keys used by the UI
  public static final String COMPONENT_AVAIL_DATA = "componentAvailData";
  public static final String COMPONENT_AVAIL_HEADER_ID = "compAvailHeaderId";

  // Keys of a target availability row
  private static final String TARGET_NAME = "targetName";
  private static final String TARGET_DEST = "targetDest";

  /**
   * Creates a new <code>WebappComponentAvailData</code> instance.
   *
   * @param pageInfo - the page info
   * @param webapp - the webapp ...
   * @param compType - the component type
   * @param onHost - the host the components are on
   * @param hideType - whether the header starts hidden
   */
  public WebappComponentAvailData(PageInfo pageInfo, Webapp webapp, String compType, String onHost, boolean hideType) throws ServletException, IOException{

    // Create Webapp time context ...
    componentType=compType;
    WebappTimeContext timeContext = WebappTimeContext.getTimeContext(pageInfo, webapp);

    String typeLabel = webapp.getTypeLabel(pageInfo, componentType);
    compAvailHeaderText = WebappStr.getMessage(pageInfo, "COMPONENT_TYPE_AVAILABILITY", new Object[]{typeLabel});
    compHeaderDisclosed = new Boolean(!hideType);

    // Get Components of the type
    ArrayList targets = webapp.getComponentsOfType(pageInfo, componentType, onHost);
    // No components of this type: only the no-data message is set, and every other field stays
    // null.
    if (targets == null || targets.size() == 0)
    {
      isTargetAvailData = "false";
      noTargetAvailDataMessage = WebappStr.getMessage(pageInfo, "NO_WEBAPP_COMP_OF_TYPE");
      return;
    }

    // Create the image rows ...
    isTargetAvailData = "true";
    prepareAvailability(pageInfo, targets, compType, timeContext);
  }

  /**
   * Prepare the availability data for the list of targets to display.
   */
  private void prepareAvailability(PageInfo pageInfo, ArrayList components, String compType, WebappTimeContext timeContext)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    ServletContext context = pageInfo.getServletContext();
    String viewType=VIEW_OUTAGE_DETAILS_TYPE;
    String target=null, type=compType;
    String event = "";
    String value = "";
    int valueIntVal = 0;
    ResourceBundle bundle = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
    ResourceBundle cBundle = NLSUtil.getBundle(CommonResourceBundle.class.getName(), request);
    Timestamp startTime=null;
    Timestamp endTime=null;
    Timestamp startMarkerTime=null;
    Timestamp endMarkerTime=null;

    Timestamp endTimeOfLastAvailState=null;
    startTimeStamp="";
    endTimeStamp="";
    Vector availStateVector=null;
    AvailState availState=null;
    String path = request.getContextPath() + "/";
    DictionaryData oneRow=null;
    GenDataObjectList markList = new GenDataObjectList(false);
    GenDataObjectList availStateList=null;
    GenDataObjectList tgtList = null;
    targetList = new ArrayList();
    String imageName=null;
    int viewTypeIntVal=0;
    // The initial value is always overwritten by output parameter 9 before it is read.
    int currentStatusIntVal=6;
    String notAvailableStr = bundle.getString("NOT_AVAILABLE");
    String notApplicableStr = cBundle.getString("NOT_APPLICABLE");
    Object[] args = null;
    // Overwritten by each state row. It is used only when at least one row was read.
    int savedStatusValue = 1; //Assume beginning of time is up if no states are found
    int availPctIntVal = 0;
    double availPctDoubleVal = 0.0;
    NumberFormat pctFormat = NumberFormat.getInstance();

    pctFormat.setMaximumFractionDigits(2);

    // The following 3 variables define the 'expected duration' of any availability state. if any
    //state lasts less than that duration and a message is displayed on the top of the page
    int minDuration = 90;
    String minDurationStr = "1.5";
    int daySpan = timeContext.getNumDays(); //the number of days in the time span

    // A state that lasts no longer than minDuration seconds is likely too narrow to see on the
    // bar, which triggers the message below. The limit is 90 s for a day, 630 s for a week and
    // 2790 s for 31 days. minDurationStr is the same limit in minutes, for the message text.
    if (daySpan == DAYS_A_WEEK) {
      // 10.5 minutes
      minDuration = 630;
      minDurationStr = "10.5";
    }
    else if (daySpan == DAYS_A_MONTH) {
      // 46.5 minutes
      minDuration = 2790;
      minDurationStr = "46.5";
    }

    // daySpan is int and SECS_A_DAY is long, so the product is computed in long. For example, 7
    // days gives 604800 seconds.
    long totalSecs = daySpan * SECS_A_DAY;//The number of seconds in the time span
    Timestamp availStateStartTimeStamp = null;
    if(viewType == null) {
      viewType=VIEW_OUTAGE_DETAILS_TYPE;
    }
   
    OracleConnection conn = null;
    OracleCallableStatement stmt = null;
    ResultSet availStatesResult = null;
    ResultSet availSummaryResult = null;
    ResultSet availSeverityResult = null;
    ResultSet availDowntimeResult = null;
    Exception ex = null;

    String avlPctn="";

    // sumWidth is shared between the component bars and the mark bar, so each reset before use is
    // required.
    sumWidth = 0;

    try {
      conn = HomeUtil.getConnection(pageInfo);

      // Positions 1 to 6 are inputs, with dates left null so the day span sets the period.
      // Positions 7 to 14 are numeric and date outputs, and 15 to 18 are cursors.
      stmt = (OracleCallableStatement) conn.prepareCall("begin mgmt_avail.get_avail_overview_details(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?); end; ");

      for(Iterator comps = components.iterator(); comps.hasNext(); ) {
        availStateList = new GenDataObjectList(false);
        availStateVector = new Vector();
        availState=null;

        WebappGenericComponent component = (WebappGenericComponent)comps.next();
        target = component.getName();

        // One prepared call is reused for every component. Its parameters are cleared and every in
        // and out parameter is bound again each time.
        stmt.clearParameters();
        stmt.setString(1,target);
        stmt.setString(2,type);
        stmt.setDate(3,null);
        stmt.setDate(4, null);
        stmt.setInt(5, daySpan);
        stmt.setInt(6, viewTypeIntVal);
        stmt.registerOutParameter(7, OracleTypes.NUMBER);
        stmt.registerOutParameter(8, OracleTypes.NUMBER);
        stmt.registerOutParameter(9, OracleTypes.INTEGER);
        stmt.registerOutParameter(10, OracleTypes.DATE);
        stmt.registerOutParameter(11, OracleTypes.DATE);
        stmt.registerOutParameter(12, OracleTypes.DATE);
        stmt.registerOutParameter(13, OracleTypes.DATE);
        stmt.registerOutParameter(14, OracleTypes.DATE);
        stmt.registerOutParameter(15, OracleTypes.CURSOR);
        stmt.registerOutParameter(16, OracleTypes.CURSOR);
        stmt.registerOutParameter(17, OracleTypes.CURSOR);
        stmt.registerOutParameter(18, OracleTypes.CURSOR);

        stmt.execute();

        availPctDoubleVal = stmt.getDouble(8);

        // The procedure returns -1 when no percentage applies. That value is compared directly, so
        // it must come back as exactly -1.
        if (availPctDoubleVal == AVAIL_PCT_NOT_APPLICABLE) {
          avlPctn = notApplicableStr;
        } else {

          // Takes the first two decimal digits of the percentage. If both are zero the value is
          // shown as a whole number, otherwise it is formatted with at most two fraction digits.
          // For example, 99.5 gives 50 and is formatted as "99.5", while 100.0 gives 0 and is
          // shown as "100".
          availPctIntVal = (int)(availPctDoubleVal*100) % 100;
          
          if (availPctIntVal == 0) {
            avlPctn = ((int)availPctDoubleVal) + "";
          }
          else {
            avlPctn = pctFormat.format(availPctDoubleVal);
          }
        }

        currentStatusIntVal = stmt.getInt(9);

        startTime = stmt.getTimestamp(11);
        endTime = stmt.getTimestamp(12);

        startTimeStamp = NLSUtil.getFormattedDate(context, request, startTime);
        endTimeStamp =  NLSUtil.getFormattedDate(context, request, endTime);
        startMarkerTime = stmt.getTimestamp(13);
        endMarkerTime = stmt.getTimestamp(14);

        //Prepare availability states:
        //get the availability cursor
        availStatesResult=stmt.getCursor(16);

        // Cursors 15, 17 and 18 are fetched but not read. Each component's cursors are closed
        // once its row is built, and finally closes any that are still open.
        boolean firstAvailStateProcessed = false;
        boolean minDurationProcessed = false;

        //Going through the history rows to collect the data
        showTgtStatesNotAppearMsg = Boolean.FALSE;

        // Get Availability Summary ...
        availSummaryResult = stmt.getCursor(15);
        
        // Get Availability Severity ...
        availSeverityResult = stmt.getCursor(17);

        // Get Availability Downtime ...
        availDowntimeResult = stmt.getCursor(18);


        while(availStatesResult != null && availStatesResult.next()){
          //Getting availability status
          int status = availStatesResult.getInt(availStatesResult.findColumn("current_status"));
          savedStatusValue = status;

          //Getting availability state duration
          double interval = availStatesResult.getDouble(availStatesResult.findColumn("duration"));

          //Getting availability state start timestamp
          availStateStartTimeStamp = availStatesResult.getTimestamp(availStatesResult.findColumn("start_timestamp"));

          // Only the first short state sets the message, but the flag is reset to FALSE for each
          // component, so it reflects the last component processed. The same last-component rule
          // applies to the other message flags and to the start and end timestamps.
          if (interval <= minDuration && !minDurationProcessed) {
            minDurationProcessed = true;
            String msg = bundle.getString("TARGET_STATES_NOT_APPEAR_MSG");
            showTgtStatesNotAppearMsg = Boolean.TRUE;
            tgtStatesNotAppearMsg = MessageFormat.format(msg, new Object[]{minDurationStr});
          } // end of if (interval <= minDuration && !minDurationProcessed)

          endTimeOfLastAvailState = availStatesResult.getTimestamp(availStatesResult.findColumn("end_timestamp"));
          if (endTimeOfLastAvailState == null) {
            //let's use the original end timestamp of availability
            endTimeOfLastAvailState = endTime;
          }

          // Only the first state is compared with the period start. Any gap before it is filled
          // with a blank segment and reported as a not-monitored interval.
          if(!firstAvailStateProcessed){

            if(availStateStartTimeStamp.after(startTime)){
              // The division is done in long arithmetic before widening, so fractional seconds are
              // dropped.
              double emptyInterval = (availStateStartTimeStamp.getTime()-startTime.getTime())/1000;
              int emptyStatus = EMPTY_STATUS;
              availState = new AvailState(emptyStatus,emptyInterval);
              availStateVector.addElement(availState);

              args = new Object[]{NLSUtil.getFormattedDate(context, request, startTime), NLSUtil.getFormattedDate(context, request, availStateStartTimeStamp)};
              String msg = MessageFormat.format(bundle.getString("TARGET_NOT_MONITORED_MSG"), args);

              showTgtNotMonMsg = Boolean.TRUE;
              tgtNotMonMsg = msg;
            } else {
              showTgtNotMonMsg = Boolean.FALSE;
            }

            firstAvailStateProcessed = true;
          }

          availState = new AvailState(status, interval);
          availStateVector.addElement(availState);
        } // end of while(availStatesResult != null && availStatesResult.next())

        // With no state rows at all, the whole period is drawn blank. The undetermined message
        // depends on the current status from output parameter 9, where 4 and 6 are the codes
        // tested here.
        if(!firstAvailStateProcessed) {
          double emptyInterval = ((endTime.getTime()-startTime.getTime())/1000);
          int emptyStatus = EMPTY_STATUS;
          availState = new AvailState(emptyStatus,emptyInterval);
          availStateVector.addElement(availState);

          if (currentStatusIntVal == 4 || currentStatusIntVal == 6) {
            //Availability could not be determined
            args = new Object[]{NLSUtil.getFormattedDate(context, request, startTime)};
            String msg = MessageFormat.format(bundle.getString("TARGET_AVAIL_UNDETERMINED_MSG"), args);

            showTgtAvailUndetMsg = Boolean.TRUE;
            tgtAvailUndetMsg = msg;

          } else {
            showTgtAvailUndetMsg = Boolean.FALSE;
          }
        } else if(endTimeOfLastAvailState.before(endTime)){
          double interval = ((endTime.getTime()-endTimeOfLastAvailState.getTime())/1000);
          int emptyStatus = EMPTY_STATUS;
          availState = new AvailState(emptyStatus,interval);
          availStateVector.addElement(availState);

          // The last state ended before the end of the period; the rest is left empty.
          if (savedStatusValue == 4 || savedStatusValue == 6) {
            //Availability could not be determined
            args = new Object[]{NLSUtil.getFormattedDate(context, request, endTimeOfLastAvailState)};
            String msg = MessageFormat.format(bundle.getString("TARGET_AVAIL_UNDETERMINED_MSG"), args);

            showTgtAvailUndetMsg = Boolean.TRUE;
            tgtAvailUndetMsg = msg;

          } else {
            showTgtAvailUndetMsg = Boolean.FALSE;
          }
        } else {
          showTgtAvailUndetMsg = Boolean.FALSE;
        }

        tgtList = addTargetAvailabilityRow(pageInfo, availStateVector, component, availStateList, avlPctn, notApplicableStr, totalSecs);

        targetList.add(tgtList);

        JDBCUtil.close(availStatesResult);
        JDBCUtil.close(availSummaryResult);
        JDBCUtil.close(availSeverityResult);
        JDBCUtil.close(availDowntimeResult);
        availStatesResult = null;
        availSummaryResult = null;
        availSeverityResult = null;
        availDowntimeResult = null;
      } // end of for(Iterator comps = ...)

      } catch (Exception e) {
        s_log.error(e.getMessage(), e);
        ex = e;
        errMsg = "";

        if (e instanceof SQLException) {
          int sqlCode = ((SQLException)e).getErrorCode();
          s_log.debug("sqlCode: " + sqlCode);
          s_log.debug("exception occurred ...");

          // Known repository error codes are mapped to specific messages. Anything else, including
          // non-SQL exceptions, gets the general message with the exception text. target names the
          // component being processed when the failure happened, and is null if the failure came
          // before the loop.
          if (sqlCode == 20206) {
            // Target does not exist
            errMsg = MessageFormat.format(bundle.getString("ERR_TARGET_DOES_NOT_EXIST"), target);
          } else if (sqlCode == 20216) {
            // Availability metric does not exist
            errMsg = MessageFormat.format(bundle.getString("ERR_AVAIL_METRIC_DOES_NOT_EXIST"), target);
          } else {
            // General repository error
            errMsg = MessageFormat.format(bundle.getString("ERR_GET_DATA_FROM_REPOS"), target, e.toString());
          }
        }
        else {
          errMsg = MessageFormat.format(bundle.getString("ERR_GET_DATA_FROM_REPOS"), target, e.toString());
        }

        exceptionOccurred = Boolean.TRUE;
        // On failure, the time-mark row is not built, so markRow, showtime and the rest stay null.
        // targetList keeps only the rows added before the failure.
        return;
      } finally {
          // Close all ResultSet
          JDBCUtil.close(availSummaryResult);
          JDBCUtil.close(availSeverityResult); 
          JDBCUtil.close(availDowntimeResult);
          JDBCUtil.close(conn, stmt, availStatesResult);        
      }

      exceptionOccurred = Boolean.FALSE;

      // Grey segment widths per scale. Day: 24*19 + 25 separators = 481, so the last grey segment
      // is shrunk. Week: 4*67 + 3*68 + 8 = 480. Month: 16*14 + 15*15 + 32 = 481.
      int width1 = 19;//the width of the odd grey segments
      int width2 = 19;//the width of the even grey segments
      int segments = HOURS_A_DAY;//the number of segments in the mark row
      if (daySpan == DAYS_A_WEEK) {
        segments = daySpan;
        width1 = 67;
        width2 = 68;
      }
      else if (daySpan == DAYS_A_MONTH) {
        segments = daySpan;
        width1 = 14;
        width2 = 15;
      }
      
      availStateList = new GenDataObjectList(false);
      //create the image row for the marks
      sumWidth = 0;
      //the markers alternate between a 1 pixel bar_blackout.gif separator and a bar_grey.gif segment,
      //starting and ending with a separator
      int totalSegments = (2*segments + 1);
      for(int j = 0; j <totalSegments; j++){
        int width=0;
        
        if(j%2 == 0) {
          imageName=IMAGE_BLACK;
          width = 1; //force a 1 pixel
        }
        else {
          imageName = IMAGE_GREY;

          // Odd-numbered grey segments (1st, 3rd and so on) use width1 and even-numbered ones use
          // width2.
          if (((j + 1) / 2)%2 == 1) {
            width = width1;
          }
          else {
            width = width2;
          }

        } // end of else(j%2 == 0)
        
        // The last grey segment is sized to fill the row up to IMAGE_WIDTH minus the closing
        // 1-pixel separator. For example, for a day: 480 - (23*19 + 24) - 1 = 18.
        if (j != totalSegments - 2)
          sumWidth = sumWidth + width;
        else {
          // this is the last grey image, and it should cover the leftover too
          width = IMAGE_WIDTH - sumWidth - 1; //1 pixel is left for the closing separator
        }

                    if(width > 0) {
                      oneRow = new DictionaryData();
                      oneRow.put("imageSource", (path + imageName));
                      oneRow.put("imageWidth", width + "");
                      oneRow.put("imageHeight", "5"); //fixed height for the mark bar

                      availStateList.addItem(oneRow);
        } // end of if(width > 0)
      } //for(int j = 0; j < totalSegments; j++)

            oneRow = new DictionaryData();
            
            oneRow.put("displayName", "");
            oneRow.put("imageRow", availStateList);

              markList.addItem(oneRow);

      //used to judge the timestamps be shown or not
      if (endTimeStamp==null || endTimeStamp.trim().length() == 0 || startTimeStamp == null || startTimeStamp.trim().length() == 0) {
        showtime = Boolean.FALSE;
      }
      else {
        showtime = Boolean.TRUE;
      }

      markRow = markList;

  }

  /** 
   * Create Bar image rows with the availability information.
   */
  private GenDataObjectList addTargetAvailabilityRow(PageInfo pageInfo, Vector availStateVector, WebappGenericComponent component, 
                                                     GenDataObjectList availStateList, String avlPctn, String notApplicableStr, long totalSecs) {
    GenDataObjectList tgtList = new GenDataObjectList(false);
    String path = pageInfo.getServletRequest().getContextPath() + "/";
    sumWidth = 0; //set to 0 at the creation of an image

    String imageName=null;

    for(int j = 0; j < availStateVector.size(); j++){
        AvailState availState=(AvailState)availStateVector.elementAt(j);
        int status = availState.getStatus();

        //pick the bar image for the status
        if(status == EMPTY_STATUS) {
          imageName=IMAGE_EMPTY;
        }
        else if(status == 1){
          imageName = IMAGE_UP;
        }
        else if(status == 0){
          imageName = IMAGE_DOWN;
        }
        else if(status == 5){
          imageName = IMAGE_BLACKOUT;
        }
        else if(status == 2){
          imageName = IMAGE_ERROR;
        }
        else if(status == 3){
          imageName = IMAGE_UNMONITORED;
        }
        else{
          imageName = IMAGE_UNKNOWN;
        }

      int width=0;

      if(j != availStateVector.size() -1 ){
        // A state's width is its share of the period scaled to IMAGE_WIDTH and rounded to the
        // nearest pixel. For example, 3600 s of a 86400 s day gives 3600/86400*480 = 20 pixels.
        width = (int)Math.rint(availState.getInterval()/totalSecs*IMAGE_WIDTH);
        sumWidth = sumWidth + width;
      } else {
        // The last segment takes whatever is left of IMAGE_WIDTH, so rounding error never makes
        // the bar shorter or longer than 480 pixels. If the earlier segments already sum to 480 or
        // more, the result is zero or negative and the image is skipped.
        width = IMAGE_WIDTH - sumWidth;
      }

      // Very short states round to zero pixels and are left out, so not every state in the vector
      // produces an image.
      if(width>0) {
        DictionaryData oneRow = new DictionaryData();
        oneRow.put("imageSource", (path + imageName));
        oneRow.put("imageWidth", (width + ""));
        oneRow.put("imageHeight", IMAGE_HEIGHT);
        
            availStateList.addItem(oneRow);
      }

    } // end of for(int j = 0; j < availStateVector.size(); j++){

        DictionaryData oneRow = new DictionaryData();
    

        oneRow.put("imageRow", availStateList);

    // The "%" suffix is added only when the percentage is a number, so the not-applicable label is
    // shown unchanged.
    if (avlPctn.equals(notApplicableStr)) {
        oneRow.put("availPct", notApplicableStr);
    } else {
        oneRow.put("availPct", (avlPctn+"%"));
    }
    
    oneRow.put(TARGET_NAME, component.getName());
    oneRow.put(TARGET_DEST, HomeUtil.getHomePageLink(pageInfo, component.getName(), component.getType()));

    tgtList.addItem(oneRow);

    return tgtList;
  }

  /**
   * This method returns the availability heading text to be displayed, which includes
   * the component type.
   *
   * @return String Availability Heading text
   */
  public String getCompAvailHeaderText()
  {
    return compAvailHeaderText;
  }

  /**
   * This method returns whether to display the overall availability header text or not.
   *
   * @return Boolean specifying whether to display the header description or not.
   */
  public Boolean getCompHeaderDisclosed()
  {
    return compHeaderDisclosed;
  }

  /**
   * This method is used to get the latest Type
   */
  public String getComponentType()
  {
    return componentType;
  }

  public String getCompHeaderId(){
         return COMPONENT_AVAIL_HEADER_ID+componentType;
  }
  /**
   * This method is used to get the latest ShowTgtStatesNotAppearMsg
   */
  public Boolean getShowTgtStatesNotAppearMsg() {
    return showTgtStatesNotAppearMsg;
  }

  /**
   * This method is used to get the latest TgtStatesNotAppearMsg
   */
  public String getTgtStatesNotAppearMsg() {
    return tgtStatesNotAppearMsg;
  }

  /**
   * This method is used to get the latest ShowTgtNotMonMsg
   */
  public Boolean getShowTgtNotMonMsg() {
    return showTgtNotMonMsg;
  }

  /**
   * This method is used to get the latest TgtNotMonMsg
   */
  public String getTgtNotMonMsg() {
    return tgtNotMonMsg;
  }

  /**
   * This method is used to get the latest ShowTgtAvailUndetMsg
   */
  public Boolean getShowTgtAvailUndetMsg() {
    return showTgtAvailUndetMsg;
  }

  /**
   * This method is used to get the latest TgtAvailUndetMsg
   */
  public String getTgtAvailUndetMsg() {
    return tgtAvailUndetMsg;
  }

  /**
   * This method is used to get the latest ErrMsg
   */
  public String getErrMsg() {
    return errMsg;
  }

  /**
   * This method is used to get the latest ExceptionOccurred
   */
  public Boolean getExceptionOccurred() {
    return exceptionOccurred;
  }

  /**
   * This method is used to get the latest row. Used for printing
   */
  public GenDataObjectList getRow() {
    return row;
  }

  /**
   * This method is used to get the row of time marks.
   */
   public GenDataObjectList getMarkRow() {
    return markRow;
  }

  /**
   * This method is used to get indicator whether time should be shown or not
   */
  public Boolean getShowtime(){
    return showtime;
  }

  /**
   * This method is used to get start time
   */
  public String getStartTimeStamp(){
    return startTimeStamp;
  }

  /**
   * This method is used to get end time
   */
  public String getEndTimeStamp(){
    return endTimeStamp;
  }

/**
   * This method is used to get the list of the components' availability rows, which have
   * the image data in them.
   */
  public ArrayList getTargetList() {
    return targetList;
  }

  /**
   * String of 'true' or 'false' on whether the data was retrieved or not.
   */
  public String getIsTargetAvailData() {
    return isTargetAvailData;
  }

  /**
   * Message to display if no data is retrieved. In other words a replacement message for the avail bars
   */
  public String getNoTargetAvailDataMessage() {
    return noTargetAvailDataMessage;
  }
}
