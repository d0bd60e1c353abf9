package oracle.sysman.eml.admin.rep.blackout;

import java.util.ResourceBundle;
import javax.servlet.http.HttpServletRequest;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.admin.rep.AdminResourceBundle;
import oracle.sysman.eml.mntr.util.GenDataObjectList;

import org.apache.log4j.Category;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.Hashtable;
import javax.servlet.ServletContext;
import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.Page;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.eml.mntr.util.TimestampComparator;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;
import java.util.HashMap;
import oracle.sysman.emSDK.util.error.ErrorUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import java.text.DateFormat;
import java.util.Date;
import oracle.cabo.ui.data.tree.ClientStateHGridDataProxy;
import java.sql.Connection;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import oracle.jdbc.OracleResultSet;
import oracle.sql.ARRAY;
import oracle.sysman.eml.mntr.util.TypeAndNameComparator;
import javax.servlet.http.HttpSession;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.util.error.ErrorData;
import java.util.Enumeration;

/**
 * All members are static. Apart from the logger and the lazily filled Class fields, nothing is
 * kept between calls; every value that must outlive a request goes through getCachedData and
 * setCachedData into the HTTP session, so two requests for the same blackout and mode share one
 * cached DictionaryData.
 */
public class BlackoutData {
    private static final Category m_log = Category.getInstance(BlackoutData.class);

  /**
   * These codes equal the integers getBlackoutsList passes as the first argument of get_blackouts:
   * 0 for the active view, 1 for history and 2 for all. That method writes the literals directly,
   * so changing these constants does not change what it sends.
   */
  private static final int ACTIVE_BLACKOUTS_OP = 0;    // when Active is selected in the blackout nav tree
  private static final int OLD_BLACKOUTS_OP    = 1;    // when History is selected in the blackout nav tree
  private static final int ALL_BLACKOUTS_OP    = 2;    // when a row in the main blackout table is selected

  /**
   * Values of the selView page property. getBlackoutsList and getBlkMainCacheName treat a missing
   * property as "active", and any value other than "history" or "all" also requests active
   * blackouts.
   */
  static final String ACTIVE_BLACKOUTS = "active";
  static final String OLD_BLACKOUTS    = "history";
  static final String ALL_BLACKOUTS    = "all";

  /**
   * Keys inside each table's DictionaryData. actualData holds the full GenDataObjectList.
   * tableNavStart (a 1-based first row, as a String) and tableNavShowAll (a Boolean) hold the
   * paging state read by getBlackoutsList and processTable. tableData and hasData are what
   * processTable hands to the page.
   */
  static final String TABLE_NAV_START    = "tableNavStart";
  static final String TABLE_NAV_SHOW_ALL = "tableNavShowAll";
  static final String ACTUAL_DATA        = "actualData";
  static final String TABLE_DATA         = "tableData";
  static final String HAS_DATA           = "hasData";

  /**
   * Table source codes. getTableDetailsCache and setTableDetailsCache send "M" to the per-view
   * main cache and store the others as entries of the wizard cache under the same key, which is
   * also where getBlackoutDetails and processDependentTargets put their tables.
   */
  static final String MAIN_BLKOUT_TABLE_DATA  = "M";
  static final String SEL_TARGET_TABLE_DATA   = "S";
  static final String DEP_TARGET_TABLE_DATA   = "D";
  static final String PREV_MEMBER_TABLE_DATA  = "P";
  static final String OCC_TABLE_DATA          = "O";
  static final String DIFF_TARGET_TABLE_DATA  = "DT";

  /**
   * Upper bound on the occurrence rows getBlackoutDetails loads. When its loop reaches this count
   * it sets hasExceededOccDataLimit and formats BLACKOUT_HISTORY_LIMIT_TIP with this number.
   */
  static final int OCC_TABLE_ROW_LIMIT             = 200;

  // wizard
  static final String CONFIRM_MSG = "confirmMsg";

  static final String ORIGINAL    = "Original";

  // separator character
  public static final char SEP = '|';

  // target type that indicates all targets
  public static final String ALL_TARGET_TYPES = "all_types";

  /**
   * Cache keys. typeLabels maps an internal target type to its display label;
   * getAvailableTargetTypes and getLocalizedTypeName fill it. targetLabels maps a target name, not
   * a name|type id, to its display name.
   */
  public static final String TYPE_LABELS       = "typeLabels";
  public static final String TARGET_LABELS     = "targetLabels";

  /**
   * Cache key of the type dropdown list built by getAvailableTargetTypes. The same text is also
   * used as a column key inside table rows, where it holds a single type label instead.
   */
  public static final String AVAIL_TYPES       = "typeName";

  /**
   * Cache key of the HashMap from "name|type" ids to the propagation flags yes, no or na.
   * ONLY_SELECTED_TARGETS below has the same text but is a selection choice, not a key.
   */
  public static final String SELECTED_TARGETS  = "selTargets";

  // string of target time zones identifiers in effect for the blackout
  public static final String TARGET_TZ_LIST         = "targetTZList";

  // knowledge tables: flattened list of codes and corresponding display strings
  public static final String FLAT_BLK_STATUS_LIST = "flatBlackoutStatusList";
  /**
   * Cache keys of three maps that getBlackoutDetails builds from the flat target cursor, each
   * keyed by a name|type id: an Integer blackout status, an Integer job status, and a message that
   * exists only for job statuses 1 and 4.
   */
  public static final String FLAT_JOB_STATUS_LIST = "flatJobStatusList";
  public static final String FLAT_JOB_ERRMSG_LIST = "flatJobErrorList";


  // wizard-related
  public static final int PROPERTIES = 1;
  /**
   * Wizard step numbers. They match the ids "1" to "5" set by getTrainList, so a step's list index
   * is its number minus one.
   */
  public static final int COMPOSITES = 2;
  public static final int HOSTS      = 3;
  public static final int SCHEDULE   = 4;
  public static final int SUMMARY    = 5;

  /**
   * Values stored in the selTargets map: yes for propTargets, no for selTargets and curTargets,
   * and na for anything else, as set by updateCheckBoxValues and getBlackoutDetails.
   */
  public static final String FULL_PROP = "yes";
  public static final String NO_PROP   = "no";
  public static final String PROP_NA   = "na";

  // tree node kinds
  static final String TOP_LEVEL_NODE     = "top";
  /**
   * Values of a tree node's "level" entry. propogateBlackoutSelection and
   * propogateDisableSelection change only nodes whose level is none of repeat, agent and main.
   * getAllChildrenForBlackout records only top and child nodes.
   */
  static final String CHILD_NODE         = "child";
  static final String REPEATED_NODE      = "repeat";
  static final String ORIG_SELECTED_NODE = "main";
  static final String AGENT_NODE         = "agent";

  /**
   * Values of a top node's "selChoice". curTargets and propTargets cascade to all descendants and
   * disable their checkboxes, while selTargets leaves each child to its own checkbox.
   */
  static final String ALL_CURRENT_TARGETS   = "curTargets";
  static final String ONLY_SELECTED_TARGETS = "selTargets";
  static final String CASCADED_TARGETS      = "propTargets";

  /**
   * Returns the wizard train in step order with ids "1" to "5". The Properties and Review labels
   * come from SDKUIMsg and the other three from BlackoutResourceBundle. getStepData and
   * getBlackoutConfigData both index into this list with the step minus one, so its order must
   * stay aligned with the step constants.
   */
  public static GenDataObjectList getTrainList(HttpServletRequest req) {
    GenDataObjectList trainList = new GenDataObjectList(false);
    DictionaryData elementData = new DictionaryData();
    ResourceBundle srb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), req);
    ResourceBundle brb = NLSUtil.getBundle(BlackoutResourceBundle.class.getName(), req);
    ResourceBundle erb = NLSUtil.getBundle(SDKUIMsg.class.getName(), req);
    elementData.put("text", erb.getString("PROPERTIES"));
    elementData.put("id", "1");
    trainList.addItem(elementData);
    elementData = new DictionaryData();
    elementData.put("text", brb.getString("DEPENDENCIES"));
    elementData.put("id", "2");
    trainList.addItem(elementData);
    elementData = new DictionaryData();
    elementData.put("text", brb.getString("HOSTS"));
    elementData.put("id", "3");
    trainList.addItem(elementData);
    elementData = new DictionaryData();
    elementData.put("text", brb.getString("SCHEDULE"));
    elementData.put("id", "4");
    trainList.addItem(elementData);
    elementData = new DictionaryData();
    elementData.put("text", erb.getString("REVIEW"));
    elementData.put("id", "5");
    trainList.addItem(elementData);

    return trainList;
  }

  /**
   * Reads the "step" request attribute, defaulting a missing or blank value to "1". Returns the
   * train, its length, the zero-based selectedIndex and the step, each as a String; for step "3",
   * selectedIndex is "2". A step that is not a number makes parseInt throw NumberFormatException.
   */
  public static DataObject getStepData(RenderingContext rc, String pageId, String componentName) {
    BajaContext bc = BajaRenderingContext.getBajaContext(rc);
    BajaRenderingContext.getPage(rc);
    DictionaryData data = new DictionaryData(); // to be returned
    HttpServletRequest req = bc.getServletRequest();
    String selectedStep = (String) req.getAttribute("step");
    if (selectedStep == null || selectedStep.trim().length() == 0) 
      selectedStep = "1";
    int selectedIndex = Integer.parseInt(selectedStep) - 1;
    data.put("selectedIndex", selectedIndex + "");
    data.put("selectedStep", selectedStep);
    
    GenDataObjectList list = getTrainList(bc.getServletRequest());
    int numSteps = list.getLength();
    data.put("row", list);
    data.put("numSteps", numSteps + "");
    // finalStep is set only for step 5, the SUMMARY constant; for the other steps the key is
    // absent rather than "false".
    if (SUMMARY == selectedIndex+1)
       data.put("finalStep", "true");

    if(m_log.isDebugEnabled())
      m_log.debug( "selectedStep: " + selectedStep);

    return data;
  }
    /**
     * Returns an instance of the data to be displayed in the blackout main page.
     * Each row shows the name, status, reason, date, duration, repeat definition,
     * creator and last updater of a blackout.  The blackout name is a link to the
     * blackoutView page to view the blackout details.
     * @param context - The rendering context
     * @param namespaceURI - The name space
     * @param name - The name in the name space
     * @return DataObject - The instance of dataObject that is used to display in the page
     */
   public static DataObject getBlackoutsList( RenderingContext context,
                                              String namespaceURI,
                                              String name)
   {
        BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
        Page page = BajaRenderingContext.getPage( context);
        HttpServletRequest request = bajaContext.getServletRequest();

        // the selected view -- history or active
        String selView = page.getProperty("selView");
        // A page opened without selView shows active blackouts and reads the active main cache.
        if( selView == null )
        {
            selView = "active";
        }

        DictionaryData data = new DictionaryData();
        // The per-view main cache carries a one-time confirm message and the table's sort and
        // paging state between requests; it may be null, as on a first visit to the view.
        DictionaryData mainCacheData = getBlkMainCache(bajaContext, page);

        // see if we need to show the confirm message
        if( mainCacheData != null )
        {
            // A non-empty message is shown once: it is copied into the page data, blanked in the
            // cache, and the cache is written back, so the next render of this view finds an empty
            // string.
            String str = (String) mainCacheData.selectValue( null, "confirmMsg");
            if( str != null && str.length() > 0 )
            {
                data.put( "confirmMsg", str);
                data.put( "showConfirmMsg", Boolean.TRUE);

                // clear the confirm message so it doesn't show up again
                mainCacheData.put( "confirmMsg", "");
                setBlkMainCache(bajaContext, page, mainCacheData);
            }
        }

        GenDataObjectList list = new GenDataObjectList(true);
        DictionaryData rowData = null;

        // The privilege flag and the current user decide below whether the created-by and
        // updated-by columns appear.
        boolean isSuperUser = LoginUtil.isUserPrivileged(request);
        String currentUser = LoginUtil.getUserName(request);
        // These flags turn true at the first row whose creator or last updater differs from the
        // current user, and only while that user is privileged.
        boolean createdByOtherAdmins = false;
        boolean updatedByOtherAdmins = false;

        ResourceBundle rb = NLSUtil.getBundle(BlackoutResourceBundle.class.getName(), request);
        ResourceBundle arb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), request);
        ResourceBundle srb = NLSUtil.getBundle(SDKUIMsg.class.getName(), request);

        // set the page title
        data.put( "pageTitle", MntrUtil.getFormattedPageTitle(request, arb.getString("BLACKOUT_TITLE")));

        // the selected view
        data.put( "selectedView", selView);

        String sql = null;
        OracleConnection conn = null;
        OracleCallableStatement stmt = null;
        ResultSet result = null;

        try
        {
            ServletContext svltCtx = (ServletContext) bajaContext.getService(ServletContext.class, null);
            ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(svltCtx,ConnectionService.class.getName());
            conn = (OracleConnection)connSrv.getConnection(request);

            // get_blackouts takes the view code as parameter 1 and returns the rows through cursor
            // out parameter 2.
            sql = "begin mgmt_blackout_ui.get_blackouts(?,?); end; ";
            stmt = (OracleCallableStatement) conn.prepareCall( sql );

            stmt.clearParameters();
            // history sends 1 and all sends 2; every other view, including a null one defaulted
            // above, sends 0.
            if( "history".equals(selView) )
            {
                // get OLD blackouts
                stmt.setInt(1, 1);
            }
            else if( "all".equals(selView) )
            {
                // get all blackouts
                stmt.setInt(1, 2);
            }
            else
            {
                // default, get ACTIVE blackouts
                stmt.setInt(1, 0);
            }
            stmt.registerOutParameter( 2, OracleTypes.CURSOR);
            stmt.execute();

            // A null cursor leaves the list empty; the column info below is still set.
            result = stmt.getCursor( 2);
            ArrayMap oneRow = new ArrayMap( 6, 6);
            if( result != null )
            {
                result.getMetaData();
                // Columns are located by name once, before the loop, so the cursor's column order
                // can change without touching this code.
                int bnIndx = result.findColumn( "blackout_name");
                int brIndx = result.findColumn( "reason");
                int cbIndx = result.findColumn( "created_by");
                int ctIndx = result.findColumn( "created_thru");
                int lupIndx = result.findColumn( "last_updated_by");
                int tzIndx = result.findColumn( "timezone_offset");
                int stIndx = result.findColumn( "start_time");
                int durIndx = result.findColumn( "duration");
                int durSrcIndx = result.findColumn( "duration_source");
                int etIndx = result.findColumn( "end_time");
                int bsIndx = result.findColumn( "blackout_status");
                int letIndx = result.findColumn( "last_end_time");
                int intrvlIndx = result.findColumn( "interval");
                int schTimeIndx = result.findColumn( "scheduled_time");
                int freqCodeIndx = result.findColumn( "frequency_code");
                while( result.next() )
                {
                    int blkStatus = result.getInt( bsIndx);
                    String blkName = result.getString( bnIndx);
                    String blkReason = result.getString( brIndx);
                    String createdBy = result.getString( cbIndx);
                    String createdThru = result.getString( ctIndx);
                    String lastUpdatedBy = result.getString( lupIndx);

                    result.getInt( tzIndx);
                    Timestamp startDate = result.getTimestamp( stIndx);
                    int duration = result.getInt( durIndx);
                    int durationSource = result.getInt(durSrcIndx);
                    Timestamp endDate = result.getTimestamp( etIndx);
                    Timestamp lastEndDate = result.getTimestamp( letIndx);
                    Timestamp schStartDate = result.getTimestamp( schTimeIndx);
                    int interval = result.getInt( intrvlIndx);
                    int freqCode = result.getInt( freqCodeIndx);

                    oneRow = new ArrayMap( 6, 6);
                    oneRow.put("selView", selView);
                    oneRow.put("blkoutName", blkName);

                    // add a link to the blackout details page
                    Hashtable propMap = new Hashtable();
                    // The link to blackoutView carries the three values that identify a blackout,
                    // plus the view, and asks for a Refresh event. createdThru is left out when
                    // null, so the link has no empty parameter.
                    propMap.put("blkName", blkName);
                    propMap.put("blkCreator", createdBy);
                    if( createdThru != null )
                    {
                        propMap.put("createdThru", createdThru);
                    }
                    propMap.put("selView", selView);
                    Hashtable eventMap = new Hashtable();
                    eventMap.put( "event", "Refresh");
                    oneRow.put("blkoutDest", PageUtil.getDestination(
                                BajaUtil.getServletContextPath(bajaContext, "admin/rep/blackout/blackoutView"),
                                propMap, eventMap));

                    // replace null with ""
                    if( createdThru == null )
                    {
                        // Done after the link is built and before blkoutID, so string
                        // concatenation gives name|creator| instead of inserting the text null as
                        // the third part.
                        createdThru = "";
                    }

                    // the blackout id is the name, creator and creation source joined by |
                    oneRow.put("blkoutID", blkName + "|" + createdBy + "|" + createdThru);

                    oneRow.put("blkoutReason", blkReason);
                    oneRow.put("lastUpdatedBy", lastUpdatedBy);
                    // The comparison runs on the cursor value, so a null lastUpdatedBy counts as a
                    // different user.
                    if( isSuperUser && !updatedByOtherAdmins && !currentUser.equals(lastUpdatedBy) )
                    {
                        updatedByOtherAdmins = true;
                    }
                    oneRow.put("createdBy", createdBy);
                    if( isSuperUser && !createdByOtherAdmins && !currentUser.equals(createdBy) )
                    {
                        createdByOtherAdmins = true;
                    }
                    // frequency_code 1 is the non-repeating case. Every other code is shown as a
                    // repeat: code 2 as an interval, 4 weekly, 5 monthly and the rest yearly.
                    if( freqCode != 1 )
                    {
                        // this is a repeat blackout
                        oneRow.put("repeat", "true");

                        String repeatDefStr = null;
                        // The interval is in minutes and is shown in the largest unit that fits:
                        // whole weeks first, then whole days, then hours once it reaches 60.
                        if(freqCode == 2 )
                        {
                            String intervalTypeStr = srb.getString("MINUTES");
                            int convInterval = interval;
                            // Worked values: 20160 gives 2 WEEKS; 2880 gives 2 DAYS, because 2880
                            // % 10080 is not 0; 120 gives 2 HOURS; 45 stays 45 MINUTES. An
                            // interval of 0 passes the first test and shows as 0 WEEKS.
                            if(interval % 10080 == 0 )
                            {
                                convInterval = interval/10080;
                                intervalTypeStr = srb.getString("WEEKS");
                            }
                            else if( interval % 1440 == 0 )
                            {
                                convInterval = interval/1440;
                                intervalTypeStr = srb.getString("DAYS");
                            }
                            else if( interval >= 60 )
                            {
                                convInterval = interval/60;
                                intervalTypeStr = srb.getString("HOURS");
                            }
                            repeatDefStr = MessageFormat.format( rb.getString("REPEAT_INTERVAL_DEF"),
                                                new Integer(convInterval), intervalTypeStr);
                        }
                        else if(freqCode == 4 )
                        {
                            repeatDefStr = srb.getString("WEEKLY");
                        }
                        else if(freqCode == 5 )
                        {
                            repeatDefStr = srb.getString("MONTHLY");
                        }
                        else // YEARLY or default
                        {
                            // Any repeat code other than 2, 4 and 5 lands here, so an unexpected
                            // code is labelled yearly.
                            repeatDefStr = srb.getString("YEARLY");
                        }

                        oneRow.put("repeatDef", repeatDefStr);


                        // show the next scheduled start date
                        oneRow.put("startTime", NLSUtil.getFormattedDate(bajaContext,schStartDate));
                        // Repeating rows show the next scheduled start. startTimeActual keeps the
                        // raw Timestamp because the date column sorts with TimestampComparator on
                        // this key, not on the formatted text.
                        oneRow.put( "startTimeActual", schStartDate);

                        // compute the HOUR and MIN
                        int durHrs = duration/60;
                        int durMins = duration % 60;

                        String durViewStr = null;
                        // duration is in minutes and is split into hours and minutes: 120 gives
                        // DUR_HOURS_DESC with 2, 45 gives DUR_MINUTES_DESC with 45, and 150 gives
                        // DURATION_DESC with 2 and 30. A duration of 0 falls into the first branch
                        // as 0 hours.
                        if( durMins == 0 )
                        {
                            durViewStr = MessageFormat.format( rb.getString("DUR_HOURS_DESC"), new Integer(durHrs));
                        }
                        else if( durHrs == 0 )
                        {
                            durViewStr = MessageFormat.format( rb.getString("DUR_MINUTES_DESC"), new Integer(durMins));
                        }
                        else
                        {
                            durViewStr = MessageFormat.format( rb.getString("DURATION_DESC"),
                                            new Integer(durHrs), new Integer(durMins));
                        }
                        oneRow.put("duration", durViewStr);
                    }
                    else
                    {
                        // NO repeat
                        oneRow.put("repeat", "false");
                        oneRow.put("repeatDef", srb.getString("DO_NOT_REPEAT"));
                        oneRow.put("startTime", NLSUtil.getFormattedDate(bajaContext, startDate));
                        oneRow.put( "startTimeActual", startDate);

                        // duration_source decides how a one-time blackout's length is shown: 3 is
                        // indefinite, 2 formats the stored minute count as in the repeat case
                        // above, and any other value shows the end date.
                        if( durationSource == 3 )
                        {
                            oneRow.put("duration", srb.getString("INDEFINITE_LABEL"));
                        }
                        else if( durationSource == 2 )
                        {
                            long msec = ((long)duration)*60*1000;
                            long endTimeInMilSec = startDate.getTime() + msec;
                            Timestamp calcEndDate = new Timestamp(endTimeInMilSec);

                            // compute the HOUR and MIN
                            int durHrs = duration/60;
                            int durMins = duration % 60;

                            String durViewStr = null;
                            if( durMins == 0 )
                            {
                                durViewStr = MessageFormat.format( rb.getString("DUR_HOURS_DESC"), new Integer(durHrs));
                            }
                            else if( durHrs == 0 )
                            {
                                durViewStr = MessageFormat.format( rb.getString("DUR_MINUTES_DESC"), new Integer(durMins));
                            }
                            else
                            {
                                durViewStr = MessageFormat.format( rb.getString("DURATION_DESC"),
                                                new Integer(durHrs), new Integer(durMins));
                            }
                            oneRow.put("duration", durViewStr);
                        }
                        else
                        {
                            // still using END_DATE to describe the duration
                            if( endDate != null )
                            {
                                // When end_time is null in this branch, the row gets no duration
                                // entry.
                                oneRow.put("duration", srb.getString("UNTIL") + " " +
                                            NLSUtil.getFormattedDate(bajaContext,endDate));

                            }
                        }
                    }

                    // The blackout status overrides the date column after the repeat logic. Status
                    // 10, which getBlkStatusString labels BLK_STOPPED, shows STOPPED_BY_USER with
                    // the last end time. Statuses 11 and 3 (BLK_ENDED and BLK_START_FAILED) show
                    // the plain last end time. Both branches also replace startTimeActual, so
                    // these rows sort by when the blackout ended.
                    if( blkStatus == 10 && lastEndDate != null )
                    {
                        oneRow.put("startTime", MessageFormat.format( rb.getString("STOPPED_BY_USER"),
                                            NLSUtil.getFormattedDate(bajaContext,lastEndDate) ));
                        // this is for sorting purpose
                        oneRow.put("startTimeActual", lastEndDate);
                    }
                    else if( (blkStatus == 11 ||
                                blkStatus == 3) &&
                             lastEndDate != null )
                    {
                        // show the end date without any labels
                        oneRow.put("startTime", NLSUtil.getFormattedDate(bajaContext,lastEndDate));
                        // this is for sorting purpose
                        oneRow.put("startTimeActual", lastEndDate);
                    }


                    // The status text comes from getBlkStatusString, which maps unknown codes to
                    // BLK_UNKNOWN_STATE.
                    oneRow.put("blkoutStatus", getBlkStatusString(rb, blkStatus));

                    rowData = new DictionaryData(oneRow);
                    list.addItem(rowData);
                }
            }

        }
        catch( SQLException ex )
        {
            // A database error is logged and an error message is placed in the data; rows read
            // before the failure stay in the list.
            m_log.error(ex.getMessage(), ex);
            data.put( "node", "errNode");
            data.put( "errMsg", rb.getString("ERR_GETTING_BLACKOUTS"));
        }
        finally
        {
            // The connection, statement and cursor are closed on every path, including after an
            // exception.
            JDBCUtil.close(conn, stmt, result);
        }

        // the columns to be displayed in the main page have different names with
        // the database column name
        ColumnInfo[] columnInfoArray = new ColumnInfo[8];
        // Column positions matter: column 3 is the default sort column. Its header is END_DATE for
        // history and NEXT_SCHEDULED_DATE otherwise, and both sort on startTimeActual.
        columnInfoArray[0] = new ColumnInfo(srb.getString("NAME"), new NamedStringComparator(
                        "blkoutName"), true);
        columnInfoArray[1] = new ColumnInfo(srb.getString("STATUS"),
                            new NamedStringComparator("blkoutStatus"), true);
        columnInfoArray[2] = new ColumnInfo(rb.getString("REASON"), new NamedStringComparator(
                        "blkoutReason"), true);
        // this is default sort column, sort by end date
        if( "history".equals(selView) )
        {
            columnInfoArray[3] = new ColumnInfo(srb.getString("END_DATE"), new TimestampComparator("startTimeActual"), true);
        }
        else
        {
            columnInfoArray[3] = new ColumnInfo(rb.getString("NEXT_SCHEDULED_DATE"), new TimestampComparator("startTimeActual"), true);
        }
        columnInfoArray[4] = new ColumnInfo(srb.getString("DURATION"), new NamedStringComparator("duration"), true);
        columnInfoArray[5] = new ColumnInfo(srb.getString("REPEAT_HEADER"), new NamedStringComparator("repeatDef"), true);
        columnInfoArray[6] = new ColumnInfo(rb.getString("CREATED_BY"), new NamedStringComparator("createdBy"), true);
        columnInfoArray[7] = new ColumnInfo(rb.getString("LAST_UPDATED_BY"), new NamedStringComparator("lastUpdatedBy"), true);
        list.setColumnInfo(columnInfoArray);

        // Defaults for a first visit: sort by column 3 in the ascending state, start at row 1, and
        // page rather than show all rows.
        String sortValue = "3";
        String sortState = "ascending";
        String startValue = "1";
        Boolean showAllObj = Boolean.FALSE;

        // if there's a main cache, use the sort col and sort state and starting row
        if( mainCacheData != null )
        {
             // Values from the cache may be null or unparsable. getIntValue below turns those back
             // into column 3 and row 1, and the null checks restore the sort-state and show-all
             // defaults.
             sortValue = (String)mainCacheData.selectValue( null, "value");
             sortState = (String)mainCacheData.selectValue( null, "state");
             startValue = (String)mainCacheData.selectValue( null, "tableNavStart");
             showAllObj = (Boolean)mainCacheData.selectValue( null, "tableNavShowAll");
             if( sortState == null )
             {
                // set it default to ascending
                sortState = "ascending";
             }

             if( showAllObj == null )
             {
                showAllObj = Boolean.FALSE;
             }
        }
        // getIntValue returns the fallback for null, blank or non-numeric text, so a cached "abc"
        // sorts by column 3.
        int columnIndex = getIntValue(sortValue, 3);
        boolean ascending = !"ascending".equals(sortState);
        int start = getIntValue(startValue, 1);
        boolean showAll = showAllObj.booleanValue();

        if (m_log.isDebugEnabled())
           m_log.debug("start: " + start + " showAll: " + showAll +
                                   " sort value: " + sortValue + " -- sort state: " + sortState);

        // sortState was defaulted to non-null above, so only a blank string from the cache reaches
        // the single-argument sort.
        if (sortState != null && !"".equals(sortState.trim()))
           list.sort(columnIndex, ascending);
        else
           list.sort(columnIndex);
        // tableNavStart is 1-based and setStart is 0-based. The start moves only when the list is
        // longer than one block and a start other than 0 was given; a cached start of 11 becomes
        // setStart(10).
        if (!showAll)
        {
            int size = list.getMax();
            int block = list.getBlockSize();

            if (size > block && start != 0)
            {
                list.setStart(start - 1);
            }
        }
        else
           list.setShowAll(true);

        // The navigation bar values are Strings; value converts the list's 0-based start back to
        // the 1-based row shown to the user.
        data.put("blockSize", list.getBlockSize() + "");
        data.put("value", (list.getStart() + 1) + "");
        data.put("maxValue", list.getMax() + "");
        data.put("minValue", "1");
        data.put("node", "okNode");
        data.put( "column", list.getColumnData());
        data.put( "row", list);

        // show the created by / updated by columns for a super user, or
        // when other admins are involved in creating/updating blackouts
        boolean showColumns = isSuperUser || createdByOtherAdmins || updatedByOtherAdmins;
        // Privileged users always see both columns; other users see them only when the flags
        // computed in the row loop are set.
        data.put( "showCreatedBy", showColumns? Boolean.TRUE:Boolean.FALSE);
        data.put( "showUpdatedBy", showColumns? Boolean.TRUE:Boolean.FALSE);
        // regularUser is the inverse of the privilege flag.
        data.put( "regularUser", isSuperUser? Boolean.FALSE:Boolean.TRUE);

        // hyperlinks for the current page
        Hashtable propMap = new Hashtable();
        // Both links share one property map; selView is overwritten for the history link only
        // after the first destination has been built.
        propMap.put("selView", "active");
        data.put( "activeBlkDest", PageUtil.getDestination(
                                BajaUtil.getServletContextPath(
                                    bajaContext, "admin/rep/blackout/blackoutsMain"),
                                propMap, null));

        propMap.put("selView", "history");
        data.put( "oldBlkDest", PageUtil.getDestination(
                                BajaUtil.getServletContextPath(
                                    bajaContext, "admin/rep/blackout/blackoutsMain"),
                                propMap, null));


        // The returned data holds the table under row and column, the paging values, the link
        // destinations and the column-visibility flags, plus any confirm or error entries put
        // earlier.
        return data;
    }
    //-------------------------------------------------------
    // getBlackoutConfigData(): builds the data object for the blackout wizard pages
    //-------------------------------------------------------
    public static DataObject getBlackoutConfigData(RenderingContext ctx, String namespace,
            String key)
    {
        
        // Builds the data for every step of the create, edit and createLike wizard. The first
        // request for a given cache name creates the cache, loads the reasons and, for edit or
        // createLike, the blackout's details; later requests reuse that cache. The method then
        // derives the started and in-progress flags, prepares the schedule bean on step 4,
        // refreshes the type and target lists, and adds the step 1 selection list or the step 5
        // summary before copying the cache into the returned data.
        if (m_log.isDebugEnabled()) 
        {
            m_log.debug("IN");
        }
        
        //First get the request, page & bajacontext from the rendering context. 
        BajaContext bajaContext=BajaRenderingContext.getBajaContext(ctx);
        Page page = BajaRenderingContext.getPage(ctx);
        HttpServletRequest request=bajaContext.getServletRequest();
        
        //Get the blackout resource bundle
        ResourceBundle resourceBundle = 
            NLSUtil.getBundle(BlackoutResourceBundle.class.getName(), request);
        
        // Create an instance of DictionaryData that will be used to create a tree node. This object will be 
        // used while populating different fields in the page. All the data for the page will be present
        // in the tree node at the end of the execution of this program. A tree node is a section of the 
        // page that gets dynamically populated.
        DictionaryData data = new DictionaryData();
               
        new ArrayMap(1,1);
        
        // Get a Dictionary data from the cache. 
        DictionaryData cacheData = getBlkCache(bajaContext, page);

        // The "mode" page property tells whether the user wishes to create a new blackout, "edit"
        // an existing blackout or "createLike" (clone) an existing blackout. 
        String modeStr = page.getProperty("mode");
        // mode is compared ignoring case, and a missing or unknown mode behaves as a new blackout.
        // createLike shares the add header and mode below but loads the source blackout's details.
        boolean edit = "edit".equalsIgnoreCase(modeStr);
        boolean createLike = "createLike".equalsIgnoreCase(modeStr);
        
        // These three properties identify the blackout in get_blackout_details and are also part
        // of the cache name, so opening another blackout or mode starts from a fresh cache.
        String blkName = page.getProperty("blkName");
        String blkCreator =page.getProperty("blkCreator");
        String blkCreatedThru = page.getProperty("createdThru");

        // Get the step of the Wizard - 1/2/3/4/5. This points to the page number of the blackout wizard.
        String step = (String) request.getAttribute("step");
        // A blank step becomes "1", and parseInt throws NumberFormatException for text that is not
        // a number. Only step "0" leaves selectedIndex at -1, which skips the label lookup and
        // leaves stepStr empty.
        int selectedIndex = -1;
        if (step == null || step.trim().length() == 0)
        {
            step = "1";
        }
        selectedIndex = Integer.parseInt(step) - 1;
        String stepStr = null;

        // Get the current page(1/2/3/4/5) selected by the user. 
        if (selectedIndex != -1)
        {

            // The train is rebuilt just to read this step's label; indexes 0 to 4 match steps 1 to
            // 5.
            DictionaryData stepData = (DictionaryData) 
                            (BlackoutData.getTrainList(request)).getItem(selectedIndex);
            
            if (stepData != null)
            {
                stepStr = (String) stepData.selectValue(null, "text");
            }
        }
        
        // Now the "header Text" string is created based on the "mode"
        data.put("step", step);
        String headerText = null;
        if (stepStr == null)
        {
            stepStr = "";
        }

        Object[] objArray = null;
        // The create header takes only the step label. Edit replaces it with EDIT_BLACKOUT_HDR,
        // formatted with the blackout name and the step label.
        headerText = MessageFormat.format(resourceBundle
                .getString("CREATE_BLACKOUT_HDR"), new String[] { stepStr });
        if (edit)
        {
            objArray = new Object[2];
            objArray[0] = blkName;
            objArray[1] = stepStr;

            headerText = MessageFormat.format(resourceBundle
                    .getString("EDIT_BLACKOUT_HDR"),objArray);
        }
        data.put("headerText", headerText);
        data.put("pageTitle", MntrUtil.getFormattedPageTitle(request, headerText));
        // createLike is reported as add, so the page treats the clone as a new blackout.
        data.put("mode", "add");
        if (edit)
        {
            data.put("mode", "edit");
        }

        // The Blackout wizard could come back with an error in which case the fields of the form have to 
        // be redisplayed with the errors highlighted. In this section, error messages are created. If there 
        // are any error messages, then they can be retrieved from the DictionaryData.
        boolean dataError = hasErrorOccurred(page, request);
        
        // hasErrorOccurred looks for any of the error flags named by getListOfErrors, set as
        // Boolean request attributes. When one is set, ErrorUtil receives the key list and the
        // ErrorData array, which line up by index.
        if(dataError)
        {
            ErrorUtil.getErrorData(data, request, getListOfErrors(page),
                getErrorDetails(page, request) , "errorData", 
                "errorOccurred");
        }
        
        boolean isCached = false;

        if (cacheData != null)  //Exists in the page's cache. Cache is used to cache data accross pages.
        {
            //Populate the data object with the cacheData
            copyFromDictionaryData(data, cacheData);            
            // A cache hit copies every cached key into data first, so values entered on earlier
            // steps show again. The cache is copied once more near the end to pick up entries
            // added below.
            isCached = true;
        }
        else //Does not exist in the cache yet.
        {
             //Create a new one and store with page cache
             cacheData = new DictionaryData();
               
             // There are a number of reasons/justifications available for creating a blackout.
             // The method below fetches such reasons. 
             GenDataObjectList reasonList = getBlackoutReasons(bajaContext);
    
             //Reasons are taken only when the list has more than one entry.
             if ((reasonList !=null)&&(reasonList.getMax() > 1))
             {
                 //Put this list into the cacheData also and populate the
                 //data object with cacheData value
                 cacheData.put("reason", reasonList);
                 // getBlackoutReasons always puts a blank first row, so more than one row means at
                 // least one real reason. One reason from the database gives 2 rows and a reason
                 // list; no reasons, or a failed query, gives 1 row and noReasons TRUE.
                 cacheData.put("noReasons", Boolean.FALSE);    
             }
             else //No reasons are available
             {
                 cacheData.put("noReasons", Boolean.TRUE);               
             }

             // In "edit" or "createLike" mode, the existing blackout data is obtained.
             if (edit || createLike)
             {
                 /* 
                  * Populate ALL 'table' values as well as the 'MultiLevelselector' related values
                  * (the one which shows the tree as well as the selection) in this routine. The
                  * hierarchy is not fetched here.
                  */
                 getBlackoutDetails(bajaContext, blkName, blkCreator, blkCreatedThru,
                                    cacheData, false, createLike);
             }
             
             // Now set the cacheData for the current page
             setBlkCache(bajaContext, page, cacheData);
             
        }

        /* 
         * Work out the state of the blackout and the number of its occurrences. These decide
         * what the user may change in this page.
         */

        int blkStatus = -1;
        // Create and createLike keep status -1 and zero occurrences, so blkStarted and
        // blkoutInProgress come out FALSE for them.
        int numOccurrences = 0;
                
        if (edit)
        {
            // get the number of occurrences from the cacheData
            Integer numOccurStr = (Integer)cacheData.selectValue(null, "numOccurrences");
    
            if (numOccurStr != null)
            {
                // numOccurrences is stored as an Integer, both by getBlackoutDetails and by the
                // put below on each request.
                numOccurrences = numOccurStr.intValue();
            }
            
            // get the status of the blackout.
            String blkStatusStr = (String)cacheData.selectValue(null, "blkStatus");
            // getBlackoutDetails stores the status as a String. A missing or non-numeric value
            // becomes -1, which getIsBlackoutCurrentlyInProgress treats as not in progress.
            blkStatus = getIntValue(blkStatusStr, -1);

            // A missing or unknown blackout state is logged as an error.
            if(blkStatus == -1)
            {
                //Internal error
                m_log.error("Invalid blackout state - Internal error");
            }
        }
    
        // Recomputed on every request, overwriting the values getBlackoutDetails stored.
        cacheData.put("numOccurrences", new Integer (numOccurrences));
        // A blackout counts as started when its status is one of the in-progress codes or it has
        // already run more than once. Status 4 gives TRUE; status 0 with 3 occurrences also gives
        // TRUE, while blkoutInProgress stays FALSE.
        cacheData.put("blkStarted", new Boolean(getIsBlackoutCurrentlyInProgress(blkStatus) || (numOccurrences > 1)));
        cacheData.put("blkoutInProgress", new Boolean(getIsBlackoutCurrentlyInProgress(blkStatus)));            
        
        // In the schedule page, Basically all we do is, set the values for all the fields of this page.
        // These values will be used by the user to create or edit the blackout.
        if (step.equals("4"))
        {
            // The bean is kept in the cache so the user's schedule edits survive moving between
            // steps; a session without one gets the defaults below.
            BlackoutScheduleBean schBean = (BlackoutScheduleBean)
                                        cacheData.selectValue(null, "scheduleBean");
            if (schBean == null)
            {
                //If we are here the first time, we have to set schedule default values and put it both in
                //cacheData and data object.
                schBean = new BlackoutScheduleBean();
                // Defaults for a new schedule: start later, run once, a custom repeat end and a
                // one-hour interval duration. toDataObject then writes the bean's fields into the
                // cache.
                schBean.setLocale(NLSUtil.getClientLocale(request));
                schBean.setScheduleTypeSB("later");
                schBean.setRepeatTypeSB("oneTimeOnly");
                schBean.setRepeatUntilTypeSB("custom");
                schBean.setDurationTypeSB("interval_duration");
                schBean.setDurationHourSB(1);
                cacheData.put("scheduleBean", schBean);
                schBean.toDataObject(request, cacheData);
            }
                
            if (edit ) 
            {
                // Only edits can lock the schedule; new and cloned blackouts keep it editable.
                boolean disableSchedule = false;
                
                // For these blackout states the schedule is always disabled.
                if (blkStatus == 7 ||
                    blkStatus == 9 ||
                    blkStatus == 8)
                {
                    // Statuses 7, 9 and 8 are the ones getBlkStatusString labels BLK_STOP_PARTIAL,
                    // BLK_EDIT_PARTIAL and BLK_EDIT_FAILED.
                    disableSchedule = true;
                }
                else
                {	
                    //If the blackout is in progress, the schedule is disabled when
                    //targets are to be removed from it.
                    Boolean blkoutInProgressObj = ((Boolean)cacheData.selectValue(null, "blkoutInProgress"));
                    // For a running blackout, the schedule locks only when anyTargetsToBeRemoved
                    // finds a target that is currently in the blackout but is no longer selected
                    // or dependent.
                    if(blkoutInProgressObj != null && blkoutInProgressObj)
                    {
                        disableSchedule = anyTargetsToBeRemoved(bajaContext, page);
                    }
                }
                
                // Locking restores a clone of scheduleBeanOriginal, the copy getBlackoutDetails
                // kept when the blackout was loaded, and rewrites its fields into the cache, so
                // schedule changes made on this visit are discarded. Cloning keeps the original
                // unchanged for later requests. This relies on that original being in the cache,
                // which holds for edit sessions loaded through getBlackoutDetails.
                if (disableSchedule)
                {
                    //We need to disable the schedule fields - Restore the schedule original
                    //values in cacheData and data object.
                    BlackoutScheduleBean oldSchBean = (BlackoutScheduleBean)
                            cacheData.selectValue(null, "scheduleBeanOriginal");
                    
                    schBean = (BlackoutScheduleBean) oldSchBean.clone();
                    cacheData.put("scheduleBean", schBean);
                    schBean.toDataObject(request, cacheData);
                }
                
                //Flag whether the schedule is disabled
                cacheData.put("disableSchedule", new Boolean(disableSchedule));
            }

        }
        
        /* When Add next is clicked, we have to get the selectedType
         * , populate the avail Targets depending on the selectedType.
        */ 
        
        String selectedType = (String)request.getAttribute("selectedType");
        
        // selectedType is posted when the user picks a type to add targets from; it is echoed into
        // data so the dropdown keeps the choice.
        if (selectedType!=null && selectedType.trim().length() >0)
        {
            //Now put this selectedType in the data
            data.put("selectedType",selectedType);
        }
        
        //We have to get all the available target types
        getAvailableTargetTypes(bajaContext, page, cacheData);
        
        // getAvailableTargetTypes above puts typeLabels and the type list into cacheData, from the
        // cache or the database. With a type chosen, the available targets of that type become the
        // table rows. Without one, and while no time zone list exists yet, targets of all types
        // are fetched once, only for the targetTZList and targetLabels entries they add to the
        // cache; the returned list is dropped.
        if (selectedType!=null && selectedType.trim().length() >0)
        {
            //Now get the available target list for this targetType
            GenDataObjectList availTargetsList=getAvailableTargets(bajaContext,
                    page, cacheData, selectedType);
            data.put("row",availTargetsList);
        }
        else if (cacheData.selectValue(null, "targetTZList") == null)
        {
            // Targets taken without a type chosen: their time zones reach the cache too.
            getAvailableTargets(bajaContext, page, cacheData, ALL_TARGET_TYPES);
        }

        // Now set the cacheData for the current page
        setBlkCache(bajaContext, page, cacheData);
        
        
        //Now populate the data Object with cacheData
        copyFromDictionaryData(data, cacheData);
        
        // Step 1 gets a display list of the selected targets, built from the "S" table in the
        // cache.
        if (step.equals("1"))
        {
            // The selected targets are obtained and put into the "DictionaryData" object which is
            // used to create a tree node. The tree node knows how to display the contents of the 
            // DictionaryData object.
            processSelectedTargets(bajaContext, page, data);
        }
        
        
        /* 
         * Now the summary Details are processed for populating all the values of the Summary page 
         * in each section (table). Each of the summary sections(tables) is dealt with separately.
         */
        if (step.equals("5"))
        {
            // Populate the various details in the Summary page of the wizard.
            processSummaryDetails(bajaContext, page, data, cacheData);
        }
        
        //Check whether a super user is logged in or not in order to show 
        // "Add New reason" link in the reason.
        boolean isSuperUser =  LoginUtil.isUserPrivileged(request);
        
        // The flag is passed as the text "true" or "false" rather than as a Boolean.
        data.put("showNewReason", "" + isSuperUser);
        
        // When finishing the blackout failed, the failure and its message are passed on to the page.
        Boolean finishError = (Boolean)request.getAttribute("finishFailure");
        
        // finishFailure and finishErrMsg are request attributes describing a failed finish; they
        // are passed on only when the flag is a TRUE Boolean.
        if ((finishError != null) && finishError.booleanValue() )
        {
            //Feed the FinishEror and FinishErrMsg to the data object
            data.put("finishFailure", Boolean.TRUE);
            
            String finishErrMsg = (String)request.getAttribute("finishErrMsg");
            
            if(finishErrMsg != null)
            {
                data.put("finishErrMsg",finishErrMsg);
            }
        }
             
        return data;
    }
    //* End of getBlackoutConfigData***********//
    
    
    //-------------------------------------------------------
    //private processSelectedTargets: process Selected targets details
    //-------------------------------------------------------    
    private static void processSelectedTargets(BajaContext bajaContext,
            Page page, DictionaryData data)
    {
        
        // Builds the step 1 list of selected targets from the actualData list of the cached "S"
        // table, with every row and no paging. It reads the cache again rather than the passed
        // data, so the wizard cache must exist. A missing "S" table leaves selectedrow unset; an
        // empty one sets it to an empty list.
        HttpServletRequest request = bajaContext
                .getServletRequest();

        // Get the DictionaryData object from the cacheData.
        DictionaryData cacheData = getBlkCache(bajaContext, page);
        
        // Get the typeLabels HashMap from the cacheData. It maps a target type to its display name.
        HashMap typeLabels = (HashMap) cacheData.selectValue(null, "typeLabels");
        // A missing map is replaced by an empty one, which getLocalizedTypeName fills; it is not
        // written back to the cache here.
        if (typeLabels == null)
        {
            // Create a new HashMap if the "typeLabels" field in the cache is null. This HashMap will be 
            // used to map each target type to its corresponding display name.
            typeLabels = new HashMap();
        }
        
        // Obtain the "selected Targets" data from the DictionaryData object. The rows are held
        // in a GenDataObjectList, each row being a DictionaryData representing a 'target'.
        DictionaryData selTargetData = (DictionaryData) cacheData.selectValue(null, "S");
        if (selTargetData == null)
        {
            return;
        }

        // Display rows are new objects holding only selectedID and selected, so the cached rows
        // are not changed.
        GenDataObjectList displayList = new GenDataObjectList(false);

        GenDataObjectList dataList = (GenDataObjectList)selTargetData.selectValue(null, "actualData");
        if ((dataList == null) || (dataList.getMax() == 0))
        {
            data.put("selectedrow",displayList);
            return;
        }

        DictionaryData dataRow = null;
        DictionaryData dispRow = null;

        int listMax = dataList.getMax();

        //Show all the Data, without paging.
        for (int k=0; k< listMax; k++)
        {
            dataRow = (DictionaryData) dataList.getActualItem(k);
            dispRow = new DictionaryData();

            String selectedID = (String) dataRow.selectValue(null, "selectedID");
            dispRow.put("selectedID", selectedID);            
            String selectedDisplay = (String)dataRow.selectValue(null,"selected");
            
            // Rows that already carry a selected text keep it. Otherwise the text is built as
            // name(type label), for example db1(Database); a row with no actualTypeName gets no
            // selected entry.
            if(selectedDisplay == null)
            //If selected is not present it means that the targetName and 
            //type  is there.So construct a string like <targetName>(actualTypeName)
            {
                String targetDisplayName = (String)dataRow.selectValue(null, "targetName");
                //Decide on target display Type.
                String targetType = (String)dataRow.selectValue(null, "actualTypeName");
                if(targetType !=null)
                {
                    //Decide on targetdisplay type using typeLabels and DefaultTypeName
                    String defTargetDispType = (String)dataRow.selectValue(null, "defaultTypeName");
                    String targetDispType = getLocalizedTypeName(request, typeLabels, targetType,
                                                defTargetDispType);
                    dispRow.put("selected", targetDisplayName + "(" + targetDispType + ")");                                    
                }
                
            }
            else
            {
                dispRow.put("selected", selectedDisplay);
            }
            displayList.addItem(dispRow);
        }

        // The target names and target types of the selected targets are put into the data.
        data.put("selectedrow",displayList);
    }
    //* End of processSelectedTargets ****//    
    
    /**
     * This method does the following:
     * a) Obtain the 5 tables individually 
     * b) Process each table and replace the typeName with the localizeTypeName.
     * Prepare 5 DictionaryData objects and put them into the data.
     */
    private static void processSummaryDetails(BajaContext bajaContext,
            Page page, DictionaryData data, DictionaryData cacheData)
    {
       
        // Builds the five summary tables from the cached S, D, DT, P and O tables through
        // processTable, each as a page of at most 10 rows. Type labels looked up along the way are
        // saved back under typeLabels, so later renders reuse them.
        HashMap typeLabels = (HashMap)cacheData.selectValue(null,"typeLabels");
        if (typeLabels == null)
        {
            typeLabels = new HashMap();
        }            

       /*  
        * Now the following sections of the Summary page are taken up, one at a 
        * time, for populating all the data. Each table has to be processed 
        * separately 
        */
       // Process "Selected Targets" section
        DictionaryData selTargetData = processTable(bajaContext,
                (DictionaryData)cacheData.selectValue(null, "S"),
                 true, typeLabels, true);
        // Only the selected-targets table asks processTable for the combined name(type) text. The
        // occurrence table below skips type handling because its rows hold only occ, start and
        // end.
        data.put("selTargetDetails", selTargetData);
    
        // Process the "D" section
        DictionaryData depTargetData = processTable(bajaContext,
                (DictionaryData)cacheData.selectValue(null, "D"),
                 true, typeLabels, false);        
        data.put("depTargetDetails", depTargetData);

        // Process the "DT" section
        DictionaryData diffTargetData = processTable(bajaContext,
                 (DictionaryData)cacheData.selectValue(null, "DT"),
                 true, typeLabels, false);    
        data.put("diffTargetDetails", diffTargetData);

        // Process "Previous Members" section
        DictionaryData prevMemberData = processTable(bajaContext,
                  (DictionaryData)cacheData.selectValue(null, "P"),
                  true, typeLabels, false);            
        data.put("prevMemberDetails", prevMemberData);

        // Process "Occurrences" section
        DictionaryData occData = processTable(bajaContext, 
                 (DictionaryData)cacheData.selectValue(null, "O"),
                 false, typeLabels, false);
        data.put("occDetails", occData);

        // save typeLabels in cache.
        cacheData.put("typeLabels", typeLabels);

  
        //Now put cacheData into page cache
        setBlkCache(bajaContext, page, cacheData);
    }
    
    //* End of processSummaryDetails***********//  


    
    private static DictionaryData processTable(BajaContext bajaContext, 
            DictionaryData actualData, boolean typeCheck,
                HashMap typeLabels, boolean singleColumnTarget)
    {
        // Turns one cached table into a page of at most 10 display rows. It reads tableNavStart
        // and tableNavShowAll from the table's own DictionaryData and copies each row in range
        // into a new DictionaryData. When typeCheck is set it also adds localized typeName and
        // parentType labels through getLocalizedTypeName, filling the shared typeLabels map as a
        // side effect.
        HttpServletRequest request = bajaContext
            .getServletRequest();

        DictionaryData displayData = new DictionaryData();
        
        // A missing table returns an empty DictionaryData with no hasData or tableData entries,
        // while an empty table below returns hasData FALSE with an empty list.
        if (actualData==null)
        {
            return displayData;
        }

        String blkSizeStr = (String)actualData.selectValue(null,"blockSize");

        // The stored block size is read, but the table is always paged by 10 rows.
        getIntValue(blkSizeStr, 10);

        GenDataObjectList displayList = new GenDataObjectList(false);

        GenDataObjectList dataList = (GenDataObjectList)actualData.selectValue(null, "actualData");
        if ((dataList == null) || (dataList.getMax() == 0))
        {
            displayData.put("hasData", Boolean.FALSE);
            displayData.put("tableData",displayList);
            return displayData;
        }
        
        displayData.put("hasData", Boolean.TRUE);

        boolean showAll = false;
        String startValueStr = (String)actualData.selectValue(null,"tableNavStart");
        Boolean showAllObj = 
            (Boolean)actualData.selectValue(null,"tableNavShowAll");
        
        int start = 0;
         // showAll applies only when the cached flag is exactly TRUE, and in that case the cached
         // start is ignored.
         if(Boolean.TRUE.equals(showAllObj))
         {
             showAll = true;
         }
         else
         {
             // The one-argument getIntValue returns -1 for a missing or non-numeric start, which
             // the start > 0 test below treats as no start.
             start = getIntValue(startValueStr);
         }

        DictionaryData dataRow = null;
        DictionaryData dispRow = null;

        int listMaxSize = dataList.getMax();
        int counterStart = 0;
        // Without a start the first block is shown: 25 rows give indexes 0 to 9, and 7 rows give
        // all 7.
        int counterEnd = (listMaxSize > 10) ? 10 : listMaxSize;
        
        // tableNavStart is 1-based. With 25 rows, start 11 shows indexes 10 to 19, and start 21
        // shows 20 to 24 because fewer than 10 remain. A start beyond the list size leaves
        // counterEnd below counterStart and shows no rows.
        if(start > 0)
        {            
            counterStart = start-1;
            if(listMaxSize >= (counterStart + 10))
            {
                //There are enough rows for a full block
                counterEnd = counterStart+ 10;
            }
            else
            {
                //This is the last block
                counterEnd = listMaxSize;
            }
        }
        else
        {              
            // Show-all takes effect only when there is no positive start, which is always the case
            // here because start stays 0 once showAllObj is TRUE.
            if(showAll)
            {
                displayList.setShowAll(true);         
                counterEnd=listMaxSize;
            }
        }
        
        for (int k=counterStart; k< counterEnd; k++)
        {
            dataRow = (DictionaryData) dataList.getActualItem(k);
            dispRow = new DictionaryData();
                    
            // Every key of the cached row is copied first, so the display row keeps all cached
            // fields and only gains the labels added below.
            copyFromDictionaryData(dispRow, dataRow);

            if (typeCheck)
            {
                //decide on target display Type.               
                String targetDispType= (String)dataRow.selectValue(null, "typeName");
                
                // if the target type does not exist in dispRow,get display type (will be
                // based on locality) and attach.
                if (targetDispType == null)
                {
                    // A row that already has typeName, which processDependentTargets sets when the
                    // label is known, is left as it is; otherwise the label is looked up from
                    // actualTypeName and defaultTypeName.
                    String targetType=(String)dataRow.selectValue(null,"actualTypeName");

                    //if the actual target type is present, then, get its localized 
                    // target display type
                    if (targetType != null)
                    {
                        String defTargetDispType = (String)dataRow.selectValue(
                                null, "defaultTypeName");

                        targetDispType = getLocalizedTypeName(request, typeLabels, 
                                targetType, defTargetDispType);
                        dispRow.put("typeName" , targetDispType);
                        
                        //If it is the selected column - need to show target(type)
                        if(singleColumnTarget)
                        {                            
                            String targetDisplayName = (String)dispRow.selectValue(
                                    null, "targetName");
                            // Only here does the selected-targets table get its combined text, for
                            // example db1(Database); rows that arrived with a typeName keep
                            // whatever selected text they already had.
                            dispRow.put("selected", targetDisplayName + "(" + targetDispType + ")");                                    
                        }
                    }
                }                

                //Handling parent target display types.
                String parentType = (String)dataRow.selectValue(null, "parentActualType");
    
                // if it is not null get its localized target display type
                if (parentType != null)
                {
                    // Parent labels follow the same rule: an existing parentType is kept, and
                    // otherwise parentActualType is localized, with defaultParentTypeName as the
                    // fallback.
                    String parentDispType = (String)dataRow.selectValue(null, 
                            "parentType");
    
                    // if parent target type does not exist in dispRow, get display type
                    // (will be based on locality) and attach.
                    if (parentDispType == null)
                    {
                        String defTargetDispType = (String)dataRow.selectValue(
                                null, "defaultParentTypeName");
    
                        parentDispType = getLocalizedTypeName(request, typeLabels,
                                parentType, defTargetDispType);
                    }
    
                    dispRow.put("parentType" , parentDispType);
                }
    
             }//If typeCheck
             displayList.addItem(dispRow);
        }


        // value is the 1-based first row shown and blockSize is fixed at 10, matching the slice
        // above; after show-all, value is still "1".
        displayData.put("value", (counterStart + 1) + "");
        displayData.put("blockSize", (10) + "");
        displayData.put("maxValue", listMaxSize + "");
        displayData.put("minValue", "1");
        displayData.put("tableData",displayList);
        return displayData;
    }
    
    //* End of processTable***********//      
    

    /**
     * Decide the localized TargetDisplay Type using the 'typeLabels' maintained.
     * @param request
     * @param typeLabels
     * @param targetType
     * @param defTargetDispType
     */    
    private static String getLocalizedTypeName(HttpServletRequest request,
            HashMap typeLabels, String targetType, String defTargetDispType)
    {
        // Labels resolve in this order: a label already in typeLabels, then the label from
        // TargetMetricUtil, then the given default, then the raw type when no default was given.
        // For type host with no cached label, no TargetMetricUtil label and a null default, the
        // result is host.
        if (defTargetDispType == null)
        {
            defTargetDispType = targetType;
        }

        String localizedDisplayType = (String)typeLabels.get(targetType);
        if (localizedDisplayType == null)
        {
            //Look up the localized label of the target type
            localizedDisplayType = TargetMetricUtil
                    .getLocalizedTargetTypeLabel(request, targetType);    
            
            //Fall back to the default display type
            localizedDisplayType = (localizedDisplayType != null) ?
                    localizedDisplayType : defTargetDispType;
            
            // The result is stored in the caller's map, so each type is looked up at most once per
            // map and later calls skip TargetMetricUtil.
            typeLabels.put(targetType, localizedDisplayType);
        }
      
        return localizedDisplayType;
    }
    /**
      * Get data needed to display the target selection page.
      *
      * @param renderingContext The renderingContext that is used to get the baja and page contexts
      * @param namespaceURI     URN to get the Data object
      * @param name             Local name to identify the data
      *
      * @return The Data Object
      */
    public static DataObject getTargetSelectData(RenderingContext renderingContext, String namespaceURI,
            String name)
    {
        // Builds data for the composites target tree (step 2) and the hosts tree (other steps). It
        // applies the checkbox choices posted with the request to the cached tree, picks an HGrid
        // proxy for the tree's expansion state from the event or the cache, stores that proxy and
        // the selTargets map back into the wizard cache, and copies the cache into the returned
        // data.
        if ( m_log.isDebugEnabled() )
        {
            m_log.debug("IN");
        }

        BajaContext bajaContext = BajaRenderingContext.getBajaContext(renderingContext);
        Page page = BajaRenderingContext.getPage( renderingContext );
        HttpServletRequest request = bajaContext.getServletRequest();
        DictionaryData data = new DictionaryData();

        new ArrayMap(1, 1);
        DictionaryData cacheData = getBlkCache(bajaContext, page);
        // The selected-target map may be absent on the first pass; an empty one is used and later
        // saved to the cache.
        HashMap selTargets = ( cacheData == null ) ? null : (HashMap) cacheData.selectValue(null, "selTargets");
        if ( selTargets == null )
        {
            if ( m_log.isDebugEnabled() )
            {
                m_log.debug("FYI: selected target list is empty");
            }
            selTargets = new HashMap();
        }

        String modeStr = page.getProperty("mode" );
        boolean edit = (modeStr != null) && "edit".equalsIgnoreCase( modeStr );
        page.getProperty("blkName" );

        // The requestForward attribute tells how this page was reached: "true" when moving forward
        // from an earlier step, "false" when coming back, and absent when the page posts to
        // itself, as for an HGrid event.
        String isForwardReq = (String) request.getAttribute("requestForward");
        boolean pageForwardRequest = ( isForwardReq != null ) && "true".equals( isForwardReq );
 	    boolean samePageRequest = ( isForwardReq == null );
        boolean pageBackwardRequest = ( isForwardReq != null ) && "false".equals( isForwardReq );

        if ( !edit )
        {
            data.put("mode", "add" );
        }
        else
        {
            data.put("mode", modeStr);
        }

        // Without a cache, only a forward move may continue. Any other request sets the
        // blkCacheExpiredErr attribute, one of the keys in getListOfErrors, and returns data with
        // only the mode set.
        if ( cacheData == null && !pageForwardRequest)
        {
            request.setAttribute("blkCacheExpiredErr", Boolean.TRUE);
            return data;
        }

        // Unlike getBlackoutConfigData, only a null step is defaulted here; a blank step stays
        // blank and selects the hosts tree below.
        String step = (String) request.getAttribute("step");
        if ( step == null )
        {
            step = "1";
        }
        data.put("step", step);

        boolean dataError = hasErrorOccurred(page, request);
        if ( dataError )
        {
            ErrorUtil.getErrorData(data, request, getListOfErrors(page),
                    getErrorDetails(page, request), "errorData", "errorOccurred");
        }

        ClientStateHGridDataProxy hGridProxy = null;
        String event = null;
        String source = null;
        String state = null;
        String root = null;
        String node = null;

        if ( m_log.isDebugEnabled() )
        {
            m_log.debug("samePageRequest: " + samePageRequest);
        }

        if ( samePageRequest )
        {
            // The event information
            event  = request.getParameter("event");
            // root falls back to the _root parameter when root is not posted.
            source = request.getParameter("source");
            state  = request.getParameter("state");
            root   = request.getParameter("root");
            if ( root == null )
            {
                root = request.getParameter("_root");
            }
            node   = request.getParameter("node");

            boolean hgridEvent = false;

            if ( m_log.isDebugEnabled() )
            {
                m_log.debug("event: " + event);
                m_log.debug("source: " + source);
                m_log.debug("state: " + state);
                m_log.debug("root: " + root);
                m_log.debug("node: " + node);

            }

            DictionaryData rootNode = null;
            // The posted checkbox and choice values are applied to the cached tree before the
            // event is handled, and the tree is put back under its key, so an expand or collapse
            // request keeps the selections made on the page.
            if ( "2".equals(step) )
            {
                rootNode = (DictionaryData) cacheData.selectValue(null, "composites");
                if ( m_log.isDebugEnabled() )
                {
                    m_log.debug("updating user selections");
                }
                rootNode = updateCheckBoxValues(bajaContext, rootNode,  selTargets);
                cacheData.put("composites", rootNode);
            }
            else
            {
                rootNode = (DictionaryData) cacheData.selectValue(null, "hosts");
                if ( m_log.isDebugEnabled() )
                {
                    m_log.debug("updating user selections");
                }
                rootNode = updateCheckBoxValues(bajaContext, rootNode,  selTargets);
                cacheData.put("hosts", rootNode);
            }

            if ( m_log.isDebugEnabled() )
            {
                m_log.debug("Hgrid event: "  + event);
            }

            // The collapseAll, expandAll, focus and expand events build a new proxy from the
            // posted client state. updateBlkoutChoice reuses the cached proxy, so the tree keeps
            // its expansion. Any other event leaves the proxy null for the default below.
            if ( "collapseAll".equals(event) )
            {
                hgridEvent = true;
                hGridProxy = new ClientStateHGridDataProxy(state, root, false);
            }
            else if ( "expandAll".equals(event) )
            {
                hgridEvent = true;
                hGridProxy = new ClientStateHGridDataProxy(state, root, true);
            }
            else if ( "focus".equals(event)  )
            {
                hgridEvent = true;
                hGridProxy = new ClientStateHGridDataProxy(state, root);
            }
            else if ( "expand".equals(event) )
            {
                hgridEvent = true;
                hGridProxy = new ClientStateHGridDataProxy(state, root, node);
            }
            else if ("updateBlkoutChoice".equals( event ) )
            {
                if ( "2".equals(step) )
                {
                    hGridProxy = (ClientStateHGridDataProxy) cacheData.selectValue(null, "compositeHGridProxy");
                }
                else
                {
                    hGridProxy = (ClientStateHGridDataProxy) cacheData.selectValue(null, "hostHGridProxy");
                }
            }
        } 
        else if (pageBackwardRequest)
        {
            // Coming back to a step restores the cached proxy, so the tree opens as it was left.
            if ( "2".equals(step) )
            {
                hGridProxy = (ClientStateHGridDataProxy) cacheData.selectValue(null, "compositeHGridProxy");
            }
            else
            {
                hGridProxy = (ClientStateHGridDataProxy) cacheData.selectValue(null, "hostHGridProxy");
            }
        }

        // First visits and unhandled events get a default proxy.
        if ( hGridProxy == null )
        {
            hGridProxy = new ClientStateHGridDataProxy();
        }

        hGridProxy.setBreadCrumbsEnabled(false);
        data.put( "hGridProxy" , hGridProxy );
        // The proxy is cached per tree, so moving between the composites and hosts steps keeps
        // each tree's state.
        if ( "2".equals(step) )
        {
            cacheData.put("compositeHGridProxy", hGridProxy);
        }
        else
        {
            cacheData.put("hostHGridProxy", hGridProxy);
        }

        // updateCheckBoxValues may have changed the selTargets map, and a newly created map must
        // be stored, so it is put back before saving.
        cacheData.put("selTargets", selTargets);

        setBlkCache(bajaContext, page, cacheData);
        copyFromDictionaryData(data, cacheData);

        if ( m_log.isDebugEnabled() )
        {
            m_log.debug("OUT");
        }

        return data;
    }

    static DictionaryData updateCheckBoxValues(BajaContext bajaContext, DictionaryData rootNode,
            HashMap selTargets)
    {
        // Applies the posted flatComps form values to the cached tree. Each posted row i carries a
        // rowId; top rows also carry selChoice and child rows carry blkChoice. The tree node is
        // found by rowId in the root's nodeList map. A null root, or a root without nodeList, is
        // returned unchanged.
        HttpServletRequest request = bajaContext.getServletRequest();

        if ( rootNode == null )
        {
            return rootNode;
        }

        HashMap nodeList = (HashMap) rootNode.selectValue(null, "nodeList");
        if ( nodeList == null )
        {
            return rootNode;
        }

        // changedNodes collects the ids whose blackout was set by a cascade earlier in this
        // request. Later rows with those ids are skipped, so their own posted checkbox cannot undo
        // the cascade.
        HashMap changedNodes = new HashMap();

        String lengthStr = request.getParameter("flatComps:length");
        // A missing or unparsable length gives -1, and the loop does nothing; otherwise the loop
        // reads rows 1 to length-1.
        int length = getIntValue(lengthStr, -1);

        for(int i = 1; i < length; i++)
        {
            String rowId = request.getParameter("flatComps:rowId:" + i);
            // Rows without an id, rows marked ignore, and rows already changed by a cascade are
            // skipped.
            if (rowId == null || "ignore".equals(rowId) ||
                    changedNodes.get(rowId) != null )
            {
                continue;
            }

            DictionaryData selNode = (DictionaryData) nodeList.get(rowId);
            if (selNode != null )
            {
                String levelStr = (String) selNode.selectValue(null, "level");
                if ( m_log.isDebugEnabled() )
                {
                    m_log.debug("Processing - selection for node: " + i + ":" +  rowId);
                    m_log.debug("Level for:" + rowId + " - " +  levelStr);
                }
                // A top row's choice is stored on the node, pushed down through
                // propogateBlackoutSelection, and recorded in selTargets as the propagation flag:
                // propTargets gives yes, selTargets and curTargets give no, and any other value
                // gives na.
                if ("top".equals(levelStr))
                {
                    String selStr = request.getParameter("flatComps:selChoice:"+i);
                    if ( m_log.isDebugEnabled() )
                    {
                        m_log.debug("selchoice for: " + rowId + " - " +  selStr);
                    }
                    if ( selStr != null )
                    {
                        selNode.put("selChoice", selStr );
                        propogateBlackoutSelection(selNode, changedNodes, selStr);
                        // Choosing selTargets also marks the node's expandable entry as expanded.
                        if ( "selTargets".equals(selStr) )
                        {
                            selNode.put("expandable", "expanded");
                        }
                        if ( "propTargets".equals(selStr) )
                        {
                            selTargets.put(rowId, "yes");
                        }
                        else if ( "selTargets".equals(selStr) || "curTargets".equals(selStr) )
                        {
                            selTargets.put(rowId, "no");
                        }
                        else
                        {
                            selTargets.put(rowId, "na");
                        }
                    }
                }
                else if ("child".equals( levelStr ) )
                {
                    String blkStr = request.getParameter("flatComps:blkChoice:"+i);
                    if ( m_log.isDebugEnabled() )
                    {
                        m_log.debug("blackout choice: " + blkStr);
                    }
                    // A ticked child checkbox posts "on"; an unticked one posts nothing.
                    if ( blkStr != null && "on".equals(blkStr))
                    {
                        selNode.put("blackout", "true");
                    }
                    else
                    {
                        // A missing value clears blackout only when the node's selection is
                        // explicitly enabled. Browsers do not submit disabled controls, so a
                        // disabled checkbox set by a cascade must not be read as unticked. A node
                        // with no disableSelection entry is also left unchanged.
                        Boolean disSel = (Boolean) selNode.selectValue(null, "disableSelection");
                        if ( disSel != null && !disSel.booleanValue())
                        {
                            selNode.put("blackout", "false");
                        }
                    }
                }

            }
        }
        return rootNode;
    }

    // Applies the selection choice of a node to it and all its descendants.
    static void propogateBlackoutSelection(DictionaryData node, HashMap changedNodes,
            String selStr)
    {
        // Walks a node and its descendants depth first, through their "nodes" lists.
        if ( node == null )
        {
            return;
        }
        // Only the curTargets and propTargets choices cascade; selTargets enables each
        // descendant's checkbox without changing its blackout value.
        boolean cascade = ("propTargets".equals(selStr) || "curTargets".equals(selStr) );

        String levelStr = (String) node.selectValue(null, "level");
        String selectedID = (String) node.selectValue(null, "selectedID");
        // A node marked ignore stops the walk for its whole subtree, except the main node, which
        // is never skipped.
        if ( "ignore".equals(selectedID) && !"main".equals(levelStr) )
        {
            return;
        }
        
        // Ordinary nodes get blackout true under a cascade and are recorded in changedNodes. Their
        // disableSelection is set to the cascade flag, so switching back to selTargets re-enables
        // them without clearing blackout.
        if ( !"repeat".equals(levelStr) && !"agent".equals(levelStr) &&
               !"main".equals(levelStr))
        {
            if ( cascade )
            {
                node.put("blackout", "true");
                changedNodes.put(selectedID, selectedID);
            }
            node.put("disableSelection", new Boolean(cascade));
        }
        else
        {
            // Agent nodes are set to blackout false and turned back on only under propTargets, and
            // only when they carry a hostID. Repeat and main nodes are not changed, but their
            // children are still visited.
            if ( "agent".equals(levelStr) )
            {
                node.put("blackout", "false");
                if ( "propTargets".equals(selStr) )
                {
                    String hostID = (String) node.selectValue(null, "hostID");
                    if ( hostID != null )
                    {
                        node.put("blackout", "true");
                    }
                }
            }
        }


        GenDataObjectList nodes = (GenDataObjectList) node.selectValue(null, "nodes");
        if ( nodes == null )
        {
            return;
        }

        int cLength = nodes.getMax();

        for(int i = 0; i < cLength; i++)
        {
            DictionaryData cNode = (DictionaryData) nodes.getItem(i);
            propogateBlackoutSelection(cNode, changedNodes, selStr);
        }
    }

    // Sets the disableSelection flag on a node and all its descendants.
    static void propogateDisableSelection(DictionaryData node, boolean disableSelection)
    {
        // Uses the same walk and skip rules as propogateBlackoutSelection, but only sets
        // disableSelection on ordinary nodes and never touches their blackout value.
        if ( node == null )
        {
            return;
        }

        String levelStr = (String) node.selectValue(null, "level");
        String selectedID = (String) node.selectValue(null, "selectedID");
        if ( "ignore".equals(selectedID) && !"main".equals( levelStr ) )
        {
            return;
        }

        if ( !"repeat".equals(levelStr) && !"agent".equals(levelStr) &&
                !"main".equals( levelStr ) )
        {
            node.put("disableSelection", new Boolean(disableSelection));
        }

        GenDataObjectList nodes = (GenDataObjectList) node.selectValue(null, "nodes");
        if ( nodes == null )
        {
            return;
        }
        int cLength = nodes.getMax();

        for(int i = 0; i < cLength; i++)
        {
            DictionaryData cNode = (DictionaryData) nodes.getItem(i);
            propogateDisableSelection(cNode, disableSelection);
        }
    }

    // Get all the children of node including the children though propogate target
    static void getAllChildrenForBlackout(DictionaryData node, HashMap selNodes,
            boolean checkForBlackout)
    {
        // Collects into selNodes the ids of a node and of its descendants that should be blacked
        // out.
        if ( node == null )
        {
            return;
        }

        String selectedID = (String) node.selectValue(null, "selectedID");
        // An id already in selNodes stops the walk for that subtree, so a repeated node is visited
        // once and an earlier decision for an id is never replaced.
        if (selNodes.get(selectedID) != null)
        {
            return;
        }

        String level = (String) node.selectValue(null, "level");
        // Top nodes are recorded as no. Levels other than top and child get no entry, but their
        // children are still walked.
        if ( "top".equals(level) )
        {
            selNodes.put(selectedID, "no");
        }
        else if ( "child".equals(level) )
        {
            // Child nodes are recorded as na: with checkForBlackout only when their blackout value
            // is "true", and without it always.
            if ( checkForBlackout )
            {
                String blkout = (String) node.selectValue(null, "blackout");
                if ( "true".equals(blkout))
                {
                    selNodes.put(selectedID, "na");
                }
            }
            else
            {
                selNodes.put(selectedID, "na");
            }
        }

        GenDataObjectList nodes = (GenDataObjectList) node.selectValue(null, "nodes");
        if ( nodes == null )
        {
            return;
        }
        int cLength = nodes.getMax();

        for(int i = 0; i < cLength; i++)
        {
            DictionaryData cNode = (DictionaryData) nodes.getItem(i);
            if ( cNode != null )
            {
                getAllChildrenForBlackout(cNode, selNodes, checkForBlackout);
            }
        }
    }

    /**
     * Get data needed to display the blackout view summary page.
     *
     * @param renderingContext The renderingContext that is used to get the baja and page contexts
     * @param namespaceURI     URN to get the Data object
     * @param name             Local name to identify the data
     *
     * @return The Data Object
     */
    public static DataObject getBlackoutViewData(RenderingContext renderingContext, String namespaceURI,
            String name)
    {
        // Builds the read-only view of one blackout. The first request for a view cache name loads
        // everything through getBlackoutDetails, including the hierarchy. Every request then
        // copies the cache, builds the summary tables and stamps the time.
        BajaContext bajaContext = BajaRenderingContext.getBajaContext(renderingContext);
        Page page = BajaRenderingContext.getPage( renderingContext );
        HttpServletRequest request = bajaContext.getServletRequest();
        DictionaryData data = new DictionaryData();

        DictionaryData cacheData = getBlkCache(bajaContext, page);
        new ArrayMap(1, 1);

        String blkName = page.getProperty("blkName" );
        String blkCreator = page.getProperty("blkCreator" );
        String blkCreatedThru = page.getProperty("createdThru" );
        String target = page.getProperty("target");
        String type = page.getProperty("type");
        String selView = page.getProperty("selView");

        // The view cache name contains -View- as well as the identifying properties, so it never
        // collides with a wizard cache for the same blackout.
        if ( cacheData == null )
        {
            cacheData = new DictionaryData();

            // The created-through value is shown only when it is non-empty.
            if ( blkCreatedThru != null && blkCreatedThru.length() > 0 )
            {
                cacheData.put("blkCreatedThru", blkCreatedThru);
                cacheData.put("showCreatedThru", Boolean.TRUE);
            }

            // viewContext becomes target only when both the target and type properties are
            // non-blank.
            cacheData.put("viewContext", "config" );

            if (target != null && target.trim().length() > 0 &&
                    type != null && type.trim().length() > 0)
            {
                cacheData.put("viewContext", "target" );
            }


            // The refresh link repeats every property that reached this page, skipping nulls, and
            // carries a Refresh event.
            Hashtable propMap = new Hashtable();
            propMap.put( "blkName", blkName );
            propMap.put( "blkCreator", blkCreator );
            if ( blkCreatedThru != null )
            {
                propMap.put( "createdThru", blkCreatedThru );
            }
            if (target != null )
            {
                propMap.put("target", target);
            }
            if (type != null)
            {
                propMap.put("type", type);
            }
            if (selView != null)
            {
                propMap.put("selView", selView);
            }

            Hashtable eventMap = new Hashtable();
            eventMap.put("event", "Refresh");
            cacheData.put("refreshDest", 
                          PageUtil.getDestination(BajaUtil.getServletContextPath(bajaContext, "admin/rep/blackout/blackoutView"),
                          propMap, eventMap));            

            ResourceBundle rb =
                NLSUtil.getBundle(BlackoutResourceBundle.class.getName(), request );

            String headerText = MessageFormat.format( rb.getString("VIEW_BLACKOUT_HDR"),
                    blkName );

            cacheData.put("headerText", headerText);
            cacheData.put("pageTitle",
                          MntrUtil.getFormattedPageTitle(request, headerText));


            cacheData.put("mode", "view");
            // getBlackoutDetails is asked for the hierarchy, so the dependent, previous-member and
            // occurrence tables are filled. createLike is false, so the name, status and flat
            // target lists are loaded as well.
            getBlackoutDetails(bajaContext, blkName, blkCreator, blkCreatedThru, cacheData, true, false);
        }

        // The steps from here on run on every request. The whole returned data object, not
        // cacheData, is then stored under the same cache name without the session-long lifetime
        // the wizard caches get, so the next request starts from it.
        copyFromDictionaryData(data, cacheData);
        processSummaryDetails(bajaContext, page, data, cacheData);
        // The timestamp uses long date and time formats in the request locale and records when the
        // page was built.
        data.put("timestamp", DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.LONG, request.getLocale()).format(new Date()));

        // Cache data
        setBlkCache(bajaContext, page, data, false);

        return data;
    }
  /**
   * This method retrieves the detailed data for a blackout by reading from the
   * database and saves it in the given DataObject.
   * 
   * @param bajaContext
   * @param blkName
   * @param blkCreator
   * @param blkCreatedThru
   * @param data
   * @param getHierarchy
   * @param createLike
   */
  static void getBlackoutDetails(
    BajaContext bajaContext,
    String blkName,
    String blkCreator,
    String blkCreatedThru,
    DictionaryData data,
    boolean getHierarchy,
    boolean createLike)
  {
    // Loads one blackout through get_blackout_details and writes everything into data: the
    // schedule bean and a copy of it, the status flags, the time zone maps, the S, D, P and O
    // tables and the summary flags. getHierarchy adds dependent targets, previous members and
    // occurrences. createLike leaves out the name, status and flat per-target statuses, so the
    // result seeds a new blackout. A SQLException is logged and reported through dataError and
    // dataErrMessage rather than thrown.
    HttpServletRequest request = bajaContext.getServletRequest();
    ServletContext servletContext = request.getSession().getServletContext();
    ResourceBundle rb = NLSUtil.getBundle(BlackoutResourceBundle.class.getName(), request);

    ResourceBundle srb = NLSUtil.getBundle(SDKUIMsg.class.getName(), request);

    boolean success = true;
    String loggedInUser = LoginUtil.getUserName(request);
    boolean isSuperUser = LoginUtil.isUserPrivileged(request);

    BlackoutScheduleBean schBean = new BlackoutScheduleBean();

    Connection conn = null;
    OracleCallableStatement stmt = null;
    ResultSet result = null;
    OracleResultSet blkoutDefResult = null;
    ResultSet flatTargetsResult = null;
    ResultSet scheduleDaysArrayResult = null;
    ResultSet scheduleMonthsArrayResult = null;
    ResultSet occurrencesResult = null;

    ConnectionService connSrc = (ConnectionService) ServiceUtil.getService(bajaContext,
      ConnectionService.class.getName());

    try
    {
      conn = connSrc.getConnection(request);
      stmt = (OracleCallableStatement) conn.prepareCall("begin mgmt_blackout_ui.get_blackout_details(?,?,?,?,?,?,?,?); end; ");
      stmt.clearParameters();
      stmt.setString(1, blkName); // In Blackout name
      stmt.setString(2, blkCreator); // In Is Creator

      // An empty createdThru is sent as SQL NULL, the same as a missing one.
      if (blkCreatedThru == null || blkCreatedThru.length() == 0)
      {
        stmt.setNull(3, Types.VARCHAR);
      }
      else
      {
        stmt.setString(3, blkCreatedThru);
      }

      if (getHierarchy)
      {
        stmt.setInt(4, 1); // true
      }
      else
      {
        stmt.setInt(4, 0); // false
      }

      stmt.registerOutParameter(5, OracleTypes.CURSOR); // blackout definition
      stmt.registerOutParameter(6, OracleTypes.CURSOR); // selected targets
      stmt.registerOutParameter(7, OracleTypes.CURSOR); // flat list of targets
      stmt.registerOutParameter(8, OracleTypes.CURSOR); // occurrences

      stmt.execute();

      // createLike leaves out blkName and blkID, so the clone starts unnamed. blkID is
      // name|creator, without the created-through part that blkoutID on the list page adds.
      if (!createLike)
      {
        data.put("blkName", blkName);
        StringBuffer sb = new StringBuffer().append(blkName).append('|').append(blkCreator);
        data.put("blkID", sb.toString());
      }

      // Private data
      int blkStatus = -1;

      // Defaults used when the definition cursor has no row: no occurrences, a time zone delta of
      // -1 and no dates.
      int numOccurrences = 0;
      int mainTZDelta = -1;
      Timestamp startDate = null;
      Timestamp endDate = null;
      Date endTS = null;
      // The actual target count from the definition row is later compared with the number of
      // distinct targets the user can see in the flat list, to detect missing view privileges.
      int actualNumTgtsInvInBlkout = 0;
      int numUsrVisibleTgtsInvInBlkout = 0;

      // Only the first definition row is read.
      blkoutDefResult = (OracleResultSet) stmt.getCursor(5);

      if (blkoutDefResult != null)
      {
        /**
         * reason, blackout_desc, duration, duration_source,
         * start_time,timeZone_offset, end_time, blackout_status, job_flag,
         * actual_num_in_blkout, interval,days,frequency_code
         */
        if (blkoutDefResult.next())
        {
          blkoutDefResult.getMetaData();

          int resIndx = blkoutDefResult.findColumn("reason");
          int bdIndx = blkoutDefResult.findColumn("blackout_desc");
          int durIndx = blkoutDefResult.findColumn("duration");
          int durSrcIndx = blkoutDefResult.findColumn("duration_source");
          int stIndx = blkoutDefResult.findColumn("start_time");
          int tzIndx = blkoutDefResult.findColumn("timezone_offset");
          int etIndx = blkoutDefResult.findColumn("end_time");
          int bsIndx = blkoutDefResult.findColumn("blackout_status");
          int jfIndx = blkoutDefResult.findColumn("job_flag");
          int antbIndx = blkoutDefResult.findColumn("actual_num_in_blkout");
          int intrvlIndx = blkoutDefResult.findColumn("interval");
          int dayIndx = blkoutDefResult.findColumn("days");
          int monthIndx = blkoutDefResult.findColumn("months");
          int freqCodeIndx = blkoutDefResult.findColumn("frequency_code");
          int lastUpdIndx = blkoutDefResult.findColumn("last_updated_by");
          int numOccurIndx = blkoutDefResult.findColumn("occurrence_number");
          int sctIndx = blkoutDefResult.findColumn("scheduled_time");
          int letIndx = blkoutDefResult.findColumn("last_end_time");

          // This is for all blackouts details
          data.put("blkReason", blkoutDefResult.getString(resIndx));
          // createLike skips the status and ownership values because the clone has not run yet.
          if (!createLike) // else need details for blackout scheduler only
          {
            blkStatus = blkoutDefResult.getInt(bsIndx);

            data.put("blkStatus", new StringBuffer().append(blkStatus).append("").toString());
            data.put("blkStatusStr", BlackoutData.getBlkStatusString(rb, blkStatus));

            String lastUpdatedBy = blkoutDefResult.getString(lastUpdIndx);
            data.put("lastUpdatedBy", lastUpdatedBy);

            // showFullDetails is FALSE only for a non-privileged user who both created and last
            // updated the blackout.
            if (isSuperUser || !loggedInUser.equals(blkCreator) || !loggedInUser.equals(lastUpdatedBy))
            {
              data.put("showFullDetails", Boolean.TRUE);
            }
            else
            {
              data.put("showFullDetails", Boolean.FALSE);
            }
            numOccurrences = blkoutDefResult.getInt(numOccurIndx);
            // The same started rule as in getBlackoutConfigData: an in-progress status or more
            // than one occurrence.
            data.put("blkStarted", new Boolean(getIsBlackoutCurrentlyInProgress(blkStatus) || numOccurrences > 1));
            data.put("blkoutInProgress", new Boolean(BlackoutData.getIsBlackoutCurrentlyInProgress(blkStatus)));
            data.put("blkoutStopped", new Boolean(BlackoutData.getIsBlackoutStopped(blkStatus)));
          }
          data.put("numOccurrences", new Integer(numOccurrences));

          String comments = blkoutDefResult.getString(bdIndx);
          if (comments != null)
          {
            data.put("blkComm", comments);
          }

          //Blackout for Associated Jobs?true|false
          int jobFlag = blkoutDefResult.getInt(jfIndx);
          // job_flag 1 sets jobsChecked TRUE; any other value gives FALSE.
          if (jobFlag == 1)
          {
            data.put("jobsChecked", Boolean.TRUE);
          }
          else
          {
            data.put("jobsChecked", Boolean.FALSE);
          }

          // Get schedule details
          mainTZDelta = blkoutDefResult.getInt(tzIndx);
          // mainTZDelta is the blackout's own time zone offset in minutes; the per-target times
          // below are shifted from it.
          startDate = blkoutDefResult.getTimestamp(stIndx);
          int duration = blkoutDefResult.getInt(durIndx);
          int durationSource = blkoutDefResult.getInt(durSrcIndx);
          endDate = blkoutDefResult.getTimestamp(etIndx);
          int interval = blkoutDefResult.getInt(intrvlIndx);
          int freqCode = blkoutDefResult.getInt(freqCodeIndx);
          ARRAY monthsArray = blkoutDefResult.getARRAY(monthIndx);
          ARRAY daysArray = blkoutDefResult.getARRAY(dayIndx);
          Timestamp nextSchDate = blkoutDefResult.getTimestamp(sctIndx);
          Timestamp lastEndDate = blkoutDefResult.getTimestamp(letIndx);

          // Populate last end date time depending on the blackout status
          if (getHierarchy && lastEndDate != null)
          {
            // The last end time is prepared only for the hierarchy view, with the same status
            // rules as the list page: 10 gets STOPPED_BY_USER, and 11 and 3 get the plain date.
            if (blkStatus == 10)
            {
              data.put("lastEndTime", MessageFormat.format(rb.getString("STOPPED_BY_USER"),
                                                           NLSUtil.getFormattedDate(bajaContext, lastEndDate)));
            }
            else if (blkStatus == 11
                     || blkStatus == 3)
            {
              data.put("lastEndTime", NLSUtil.getFormattedDate(bajaContext, lastEndDate));
            }
          }
          // The next scheduled date is left out for a clone.
          if (!createLike && nextSchDate != null)
          {
            data.put("nextSchDate", NLSUtil.getFormattedDate(servletContext, request, nextSchDate));
          }

          // Set all general details to bean
          schBean.setLocale(NLSUtil.getClientLocale(request));
          schBean.setScheduleTypeSB("later");
          data.put("timezoneDelta", new StringBuffer().append(mainTZDelta).append("").toString());
          data.put("timezone", BlackoutData.getTimezoneString(mainTZDelta));

          // nowCal is compared against only for clones, whose start and end dates are moved off
          // the past.
          Calendar nowCal = Calendar.getInstance();
          Calendar startDateCal = Calendar.getInstance();
          startDateCal.setTime(startDate);
          schBean.setStartDate(startDateCal);

          if (createLike)
          {
            // A clone takes the source blackout's time zone, and a start already in the past is
            // replaced by the bean's default start time.
            schBean.setTimeZoneMinuteOffset(mainTZDelta);

            if (startDateCal.before(nowCal))
            {
              schBean.setDefaultStartTime();
            }
          }
          // For a non-repeating blackout, duration_source selects the bean's duration type: 2 sets
          // the minute count, 1 uses end_time as the end date, and any other value is indefinite.
          if (freqCode == 1) // (""Does not repeat"",none)
          {
            if (durationSource == 2) // On the basis of duration
            {
              schBean.setDuration(duration);
              schBean.setDurationTypeSB("interval_duration");
            }
            else if (durationSource == 1) // On the basis of end date
            {
              schBean.setDurationTypeSB("end_date_duration");
              if (endDate != null)
              {
                Calendar endDateCal = Calendar.getInstance();
                endDateCal.setTime(endDate);
                schBean.setDurEndDate(endDateCal);
                //Set to current time if before now
                if (createLike && endDateCal.before(nowCal))
                {
                  // A clone whose end date has already passed gets the bean's default end time
                  // instead.
                  schBean.setDefaultDurEndTime();
                }
              }
            }
            else
            {
              // indef_duration
              schBean.setDurationTypeSB("indef_duration");
            }
          }
          else
          {
            // Repeat daily|weekly|monthly|yearly
            schBean.setDuration(duration);
            schBean.setDurationTypeSB("interval_duration");

            // A repeating blackout with an end date repeats until a custom date. A clone keeps
            // that date only when it is still ahead, yet stays custom. Without an end date the
            // repeat is indefinite.
            if (endDate != null)
            {
              Calendar endDateCal = Calendar.getInstance();
              endDateCal.setTime(endDate);
              if (createLike)
              {
                if (endDateCal.after(nowCal))
                {
                  schBean.setEndDate(endDateCal);
                }
              }
              else
              {
                schBean.setEndDate(endDateCal);
              }
              schBean.setRepeatUntilTypeSB("custom");
            }
            else
            {
              schBean.setRepeatUntilTypeSB("indefinite");
            }
          }

          // The bean computes the end of the first run from the fields set above. When it returns
          // null, endTS stays null and each target's schedule uses the indefinite text.
          Calendar endTSCal = schBean.getCalculatedDurEndDate();
          if (endTSCal != null)
          {
            endTS = endTSCal.getTime();
          }

          // A zero or negative interval is not passed to the bean.
          if (interval > 0)
          {
            schBean.setRepeatCountSB(interval);
          }

          // Both arrays become lists of Integers in the order the database returns them; a null
          // array gives null rather than an empty list.
          ArrayList daysList = getJobIntArray(daysArray);
          ArrayList monthsList = getJobIntArray(monthsArray);

          // Database weekdays run 1 to 7 with 1 for Sunday, and the bean takes indexes from 0: 2
          // becomes 0, 7 becomes 5, and Sunday becomes 6.
          if (freqCode == 4) // weekly, days value can be 1-7 (1 Sunday)
          {
            int size = daysList.size();
            int val = 0;
            for (int i = 0; i < size; i++)
            {
              val = ((Integer) daysList.get(i)).intValue();
              if (val == 1) // Sunday, so stored as 1 in db
              {
                schBean.setDayOfTheWeek(6, true);
              }
              else
              {
                schBean.setDayOfTheWeek(val - 2, true);
              }
            }
          }
          else if (freqCode == 5) // monthly, days value can be 1 to 31, -1 is
          // last day of the month
          {
            int size = daysList.size();
            int val = 0;
            for (int i = 0; i < size; i++)
            {
              val = ((Integer) daysList.get(i)).intValue();
              // Monthly days 1 to 31 become 0 to 30, while -1, the last day of the month, is
              // passed on unchanged.
              if (val == -1)
              {
                schBean.setDayOfTheMonth(-1, true);
              }
              else
              {
                schBean.setDayOfTheMonth(val - 1, true);
              }
            }
          }
          else if (freqCode == 6) // yearly
          {
            // Yearly days are passed as stored, while months shift down by one, so 1 becomes 0 and
            // 12 becomes 11.
            schBean.setDaysOfDaysOfYear(daysList);
            int size = monthsList.size();
            int val = 0;
            ArrayList adjMonthList = new ArrayList();
            for (int i = 0; i < size; i++)
            {
              val = ((Integer) monthsList.get(i)).intValue();
              adjMonthList.add(new Integer(val - 1));
            }
            schBean.setMonthsOfDaysOfYear(adjMonthList);
          }

          schBean.setFrequencyCode(freqCode);
          data.put("scheduleBean", schBean);

          // Keep a copy of the original schedule
          BlackoutScheduleBean copyOfScheduleBean = (BlackoutScheduleBean) schBean.clone();

          // getBlackoutConfigData restores this clone when an edit must not change the schedule,
          // so it has to stay separate from the bean the user edits.
          data.put("scheduleBeanOriginal", copyOfScheduleBean);

          // For all targets in the blackout
          actualNumTgtsInvInBlkout = blkoutDefResult.getInt(antbIndx);
        }
      }
      // Lookup maps keyed by name|type id, except targetLabels, which is keyed by target name
      // only.
      HashMap selIDs = new HashMap();
      HashMap targetLabels = new HashMap();
      HashMap targetTZList = new HashMap();
      HashMap blackoutStatusList = new HashMap();
      HashMap jobStatusList = new HashMap();
      HashMap jobErrMsgList = new HashMap();

      String id;
      // A clone skips the flat target list, so its status maps stay empty and
      // numUsrVisibleTgtsInvInBlkout is 0.
      if (!createLike)
      {
        flatTargetsResult = (ResultSet) stmt.getCursor(7);

        if (flatTargetsResult != null)
        {
          DictionaryData flatTargetData;
          /**
           * target_name, type_display_name, target_type,
           * timezone_delta, job_status, blackout_status, error_message
           */

          flatTargetsResult.getMetaData();

          int tdnIndx = flatTargetsResult.findColumn("target_name");
          int tnIndx = flatTargetsResult.findColumn("target_name");
          int ttdnIndx = flatTargetsResult.findColumn("type_display_name");
          int ttIndx = flatTargetsResult.findColumn("target_type");
          int tzIndx = flatTargetsResult.findColumn("timezone_delta");
          int bsIndx = flatTargetsResult.findColumn("blackout_status");
          int jsIndx = flatTargetsResult.findColumn("job_status");
          int emIndx = flatTargetsResult.findColumn("error_message");

          while (flatTargetsResult.next())
          {
            flatTargetData = new DictionaryData();

            String targetName = flatTargetsResult.getString(tnIndx);
            String targetDispName = flatTargetsResult.getString(tdnIndx);
            String targetType = flatTargetsResult.getString(ttIndx);
            String targetDispType = flatTargetsResult.getString(ttdnIndx);

            // A missing display name or type label falls back to the raw value.
            if (targetDispName == null)
            {
              targetDispName = targetName;
            }
            targetLabels.put(targetName, targetDispName);

            if (targetDispType == null)
            {
              targetDispType = targetType;
            }
            id = new StringBuffer().append(targetName).append('|').append(targetType).toString();

            int tgtBlkStatus = flatTargetsResult.getInt(bsIndx);
            blackoutStatusList.put(id, new Integer(tgtBlkStatus));

            int tgtJobStatus = flatTargetsResult.getInt(jsIndx);
            jobStatusList.put(id, new Integer(tgtJobStatus));

            // Job statuses 1 and 4 get the AGENT_START_FAILED and AGENT_STOP_FAILED messages;
            // other statuses get no entry.
            if (tgtJobStatus == 1) // AGENT_START_FAILED
            {
              jobErrMsgList.put(id, rb.getString("AGENT_START_FAILED"));
            }
            else if (tgtJobStatus == 4) // AGENT_STOP_FAILED
            {
              jobErrMsgList.put(id, rb.getString("AGENT_STOP_FAILED"));
            }

            int tzDelta = flatTargetsResult.getInt(tzIndx);
            // The offset is stored as a String, the same form getAvailableTargets and
            // processDependentTargets use in targetTZList.
            targetTZList.put(id, new StringBuffer().append(tzDelta).append("").toString());
          }
        }
      }

      // Each flat row adds its id to blackoutStatusList, so duplicates of an id count once.
      numUsrVisibleTgtsInvInBlkout = blackoutStatusList.size();

      // Cursor 6 lists the selected targets at hierarchy_level 0 and, when requested, their
      // members at deeper levels.
      result = stmt.getCursor(6);

      DictionaryData selTargetDetails = new DictionaryData();
      DictionaryData depTargetDetails = new DictionaryData();
      DictionaryData prevMemberDetails = new DictionaryData();
      DictionaryData occDetails = new DictionaryData();
      DictionaryData targetData;

      // Private variables for DictData
      String targetName = null;
      String targetDisplayName = null;
      String targetType = null;
      String targetDispType = null;
      String timezone = null;
      int tzDelta = 0;
      int propogate = 0;

      // dependantTargets holds the ids already listed as dependents, and topLevelList maps each
      // level-1 member to the selected composite it belongs to.
      HashMap dependantTargets = new HashMap();
      HashMap topLevelList = new HashMap();

      String groupName = null;
      String groupType = null;
      String groupDispType = null;
      String groupDispName = null;

      String mainGroupID = null;
      int level = 0;
      int sepIndex = 0;

      // These flags decide whether the summary shows the propagate, time zone and error columns;
      // they are stored as the texts "true" and "false".
      boolean hasAtleastOnePropogate = false;
      boolean hasAtleastOneTimezoneDiff = false;
      boolean hasAtleastOneErrorMessage = false;

      if (result != null)
      {
        GenDataObjectList selTargets = new GenDataObjectList(false);
        GenDataObjectList expTargetList = new GenDataObjectList(false);

        result.getMetaData();

        /**
         * target_name, type_display_name,target_type,
         * timezone_delta, include_members, composite_target_name,
         * composite_target_type, hierarchy_level;
         */
        int tdnIndx = result.findColumn("target_name");
        int tnIndx = result.findColumn("target_name");
        int ttIndx = result.findColumn("target_type");
        int ttdnIndx = result.findColumn("type_display_name");
        int tzIndx = result.findColumn("timezone_delta");
        int imIndx = result.findColumn("include_members");
        int ctnIndx = result.findColumn("composite_target_name");
        int cttIndx = result.findColumn("composite_target_type");
        int lvlIndx = result.findColumn("hierarchy_level");

        while (result.next())
        {
          // For Selected Target details
          targetData = new DictionaryData();

          // DB data feed
          targetName = result.getString(tnIndx);
          targetDisplayName = result.getString(tdnIndx);
          if (targetDisplayName == null)
          {
            targetDisplayName = targetName;
          }
          targetType = result.getString(ttIndx);
          targetDispType = result.getString(ttdnIndx);
          if (targetDispType == null)
          {
            targetDispType = targetType;
          }
          tzDelta = result.getInt(tzIndx);
          propogate = result.getInt(imIndx);

          id = new StringBuffer().append(targetName).append('|').append(targetType).toString();
          // Whether in blackout or not
          Integer tgtBlkStatus = (Integer) blackoutStatusList.get(id);
          // A target counts as in blackout only when its flat status is 1. Targets missing from
          // the flat list, including every target of a clone, show NOT_IN_BLACKOUT.
          if (tgtBlkStatus != null && tgtBlkStatus.intValue() == 1)
          {
            targetData.put("blkStatus", rb.getString("IN_BLACKOUT"));
          }
          else
          {
            targetData.put("blkStatus", rb.getString("NOT_IN_BLACKOUT"));
          }

          String errMessage = (String) jobErrMsgList.get(id);
          if (errMessage != null)
          {
            hasAtleastOneErrorMessage = true;
            targetData.put("errMsg", errMessage);
          }

          if (getHierarchy)
          {
            groupName = result.getString(ctnIndx);
            groupType = result.getString(cttIndx);
            level = result.getInt(lvlIndx);

            if (m_log.isDebugEnabled())
              m_log.debug("Selected target: "+targetDisplayName + "("+ targetName + ")-"
                                 + targetType + "-" + tzDelta + "-" + propogate + "-" + groupName + "-"
                                 + groupType + "-" + level);
          }
          // If has No hierarchical details
          else
          {
            if (m_log.isDebugEnabled())
              m_log.debug("Selected target: (" + targetName + ")-" + targetType + "-"
                                 + tzDelta + "-" + propogate);
          }
          // Immediate target details
          targetData.put("targetName", targetDisplayName);
          targetData.put("actualTypeName", targetType);
          targetData.put("defaultTypeName", targetDispType);

          // include_members 0 gives no; 1 gives yes and sets the propagate flag; any other value
          // gives na.
          if (propogate == 0)
          {
            targetData.put("propogate", "no");
          }
          else if (propogate == 1)
          {
            targetData.put("propogate", "yes");
            hasAtleastOnePropogate = true;
          }
          else
          {
            targetData.put("propogate", "na");
          }
          targetData.put("selectedID", new StringBuffer().append(targetName).append('|').append(targetType).toString());
          //Tz data
          String tzID = BlackoutData.getTimezoneString(tzDelta);
          targetData.put("timezoneDelta", new StringBuffer().append(tzDelta).append("").toString());
          targetData.put("timezone", tzID);

          // Any target whose offset differs from the blackout's own sets the time zone flag.
          if (mainTZDelta != tzDelta)
          {
            hasAtleastOneTimezoneDiff = true;
          }

          // Duration Schedule
          // start time in the target's time zone
          Date adjStartDate = BlackoutData.getConvertedTimestamp(startDate, mainTZDelta, tzDelta);
          // The start and the computed end are shifted into the target's time zone. Without an end
          // the indefinite description is used, and without a start the row shows the generic
          // ERROR text.
          if (adjStartDate != null)
          {
            // end time in the target's time zone
            Date adjEndDate = BlackoutData.getConvertedTimestamp(endTS, mainTZDelta, tzDelta);
            if (adjEndDate != null)
            {
              targetData.put("schedule", MessageFormat.format(rb.getString("SCHEDULE_DUR_DESC"),
                                                              new Object[] {NLSUtil.getFormattedDate(bajaContext,
                                                                                                     adjStartDate),
                                                                            NLSUtil.getFormattedDate(bajaContext,
                                                                                                     adjEndDate)}));
            }
            else
            {
              targetData.put("schedule", MessageFormat.format(rb.getString("SCHEDULE_INDEF_DESC"),
                                                              new Object[] {NLSUtil.getFormattedDate(bajaContext,
                                                                                                     adjStartDate)}));
            }
          }
          else
          {
            targetData.put("schedule", srb.getString("ERROR"));
          }

          // The time zone entry is written for every row, overwriting the one from the flat list
          // for the same id.
          targetTZList.put(new StringBuffer().append(targetName).append('|').append(targetType).toString(),
                           new StringBuffer().append(tzDelta).append("").toString());
          targetLabels.put(targetName, targetDisplayName);

          // Level 0 rows are the user's own selections. Their propagation flag goes into selIDs,
          // which is stored as selTargets, and the row goes into the selected table.
          if (level == 0)
          {
            if (propogate == 0)
            {
              selIDs.put(new StringBuffer().append(targetName).append('|').append(targetType).toString(), "no");
            }
            else if (propogate == 1)
            {
              selIDs.put(new StringBuffer().append(targetName).append('|').append(targetType).toString(), "yes");
            }
            else
            {
              selIDs.put(new StringBuffer().append(targetName).append('|').append(targetType).toString(), "na");
            }

            selTargets.addItem(targetData);
          }

          if (getHierarchy)
          {
            // Selected targets and ids already listed as dependents are skipped, so a target
            // reached through several parents is listed once, under the first.
            if (selIDs.containsKey(new StringBuffer().append(targetName).append('|').append(targetType).toString())
                || dependantTargets.containsKey(new StringBuffer().append(targetName).append('|').append(targetType)
                  .toString()))
            {
              continue;
            }
            else
            {
              // Level 1 rows belong directly to a selected composite, named by the composite
              // columns, and are remembered in topLevelList. Level 99 rows use their own composite
              // columns as the parent. Deeper rows are attributed to the selected composite of
              // their level-1 ancestor. For example, with G selected, member M1 at level 1 and M2
              // under M1 at level 2, topLevelList maps M1 to G and M2 is listed with parent G.
              // This relies on the level-1 row arriving before its descendants.
              if (level == 1)
              {
                topLevelList.put(new StringBuffer().append(targetName).append('|').append(targetType).toString(), // key
                                 new StringBuffer().append(groupName).append('|').append(groupType).toString()); // value

              }
              else if (level == 99)
              {
                // pass through as is
              }
              else
              {
                mainGroupID = (String) topLevelList.get(new StringBuffer().append(groupName).append('|')
                  .append(groupType).toString());
                sepIndex = mainGroupID.indexOf('|');
                groupName = mainGroupID.substring(0, sepIndex);
                groupType = mainGroupID.substring(sepIndex + 1, mainGroupID.length());
              }

              // For dependant targets details
              groupDispName = (String) targetLabels.get(groupName);
              // The parent is shown with its display label when one was seen earlier in either
              // cursor.
              if (groupDispName == null)
              {
                groupDispName = groupName;
              }

              targetData.put("parentName", groupDispName);
              targetData.put("parentActualType", groupType);
              targetData.put("parentID",
                             new StringBuffer().append(groupName).append('|').append(groupType).toString());

              dependantTargets.put(new StringBuffer().append(targetName).append('|').append(targetType).toString(),
                                   new StringBuffer().append(targetName).append('|').append(targetType).toString());
              expTargetList.addItem(targetData);
            }
          }
        } // End of while
        // Hierarchy rows reach the D table only when getHierarchy is set; otherwise its list stays
        // empty.
        selTargetDetails.put("actualData", selTargets);
        depTargetDetails.put("actualData", expTargetList);
      }

      if (getHierarchy)
      {
        // Both flags start FALSE and turn TRUE below only for non-privileged users who cannot see
        // every target in the blackout.
        data.put("missingViewPrivs", Boolean.FALSE);
        data.put("previousMembers", Boolean.FALSE);

        // When a non-privileged user sees fewer targets than the blackout holds, every flat-list
        // target that is neither selected nor a dependent is listed as a previous member. These
        // rows get the same status, error, time zone and schedule fields as the selected rows.
        if ((!isSuperUser) && (numUsrVisibleTgtsInvInBlkout < actualNumTgtsInvInBlkout))
        {
          data.put("missingViewPrivs", Boolean.TRUE);

          GenDataObjectList previousMemberList = new GenDataObjectList(false);

          String pmid; //previous member id
          Iterator keyIterator = blackoutStatusList.keySet().iterator();
          while (keyIterator.hasNext())
          {
            pmid = (String) keyIterator.next();
            if (!selIDs.containsKey(pmid) && !dependantTargets.containsKey(pmid))
            {
              data.put("previousMembers", Boolean.TRUE);
              sepIndex = pmid.indexOf('|');
              String pmTargetName = pmid.substring(0, sepIndex);
              String pmTargetType = pmid.substring(sepIndex + 1, pmid.length());

              DictionaryData pmrow = new DictionaryData();
              Integer tgtBlkStatus = (Integer) blackoutStatusList.get(pmid);
              if (tgtBlkStatus != null && tgtBlkStatus.intValue() == 1)
              {
                pmrow.put("blkStatus", rb.getString("IN_BLACKOUT"));
              }
              else
              {
                pmrow.put("blkStatus", rb.getString("NOT_IN_BLACKOUT"));
              }

              String errMessage = (String) jobErrMsgList.get(pmid);
              if (errMessage != null)
              {
                hasAtleastOneErrorMessage = true;
                pmrow.put("errMsg", errMessage);
              }

              String pmTargetDisplayName = (String) targetLabels.get(pmTargetName);
              if (pmTargetDisplayName == null)
              {
                pmTargetDisplayName = pmTargetName;
              }
              pmrow.put("targetName", pmTargetDisplayName);
              pmrow.put("actualTypeName", pmTargetType);
              pmrow.put("selectedID", pmid);

              String pmTZDeltaStr = (String) targetTZList.get(pmid);
              // A missing offset counts as 0, which getTimezoneString shows as GMT.
              int pmTZDelta = BlackoutData.getIntValue(pmTZDeltaStr, 0);

              String pmTZID = BlackoutData.getTimezoneString(pmTZDelta);
              pmrow.put("timezoneDelta", new StringBuffer().append(pmTZDelta).append("").toString());
              pmrow.put("timezone", pmTZID);

              if (mainTZDelta != pmTZDelta)
              {
                hasAtleastOneTimezoneDiff = true;
              }

              // Duration Schedule
              // start time in the target's time zone
              Date adjStartDate = BlackoutData.getConvertedTimestamp(startDate, mainTZDelta, pmTZDelta);
              if (adjStartDate != null)
              {
                // end time in the target's time zone
                Date adjEndDate = BlackoutData.getConvertedTimestamp(endTS, mainTZDelta, pmTZDelta);
                if (adjEndDate != null)
                {
                  pmrow.put("schedule", MessageFormat.format(rb.getString("SCHEDULE_DUR_DESC"),
                                                             new Object[] {NLSUtil.getFormattedDate(bajaContext,
                                                                                                    adjStartDate),
                                                                           NLSUtil.getFormattedDate(bajaContext,
                                                                                                    adjEndDate)}));
                }
                else
                {
                  pmrow.put("schedule", MessageFormat.format(rb.getString("SCHEDULE_INDEF_DESC"),
                                                             new Object[] {NLSUtil.getFormattedDate(bajaContext,
                                                                                                    adjStartDate)}));
                }
              }
              else
              {
                pmrow.put("schedule", srb.getString("ERROR"));
              }

              previousMemberList.addItem(pmrow);
            }
          }

          prevMemberDetails.put("actualData", previousMemberList);
        }

        // For fetching the occurrence details
        occurrencesResult = (ResultSet) stmt.getCursor(8);

        // Occurrence rows keep the blackout's own times and are formatted without any time zone
        // shift.
        if (occurrencesResult != null)
        {
          GenDataObjectList occurrencesList = new GenDataObjectList(false);
          result.getMetaData();

          int occIndx = occurrencesResult.findColumn("occurrence_number");
          int stdIndx = occurrencesResult.findColumn("start_time");
          int endIndx = occurrencesResult.findColumn("end_time");

          int occurrence = 0;
          Timestamp occStart = null;
          Timestamp occEnd = null;
          // The loop reads at most OCC_TABLE_ROW_LIMIT rows. Because the count is compared after
          // next(), a cursor with exactly 200 rows also reaches the limit and shows the tip.
          int counter;
          // At most 200 occurrences are loaded
          for (counter = 0; occurrencesResult.next() && counter < OCC_TABLE_ROW_LIMIT; counter++)
          {
            targetData = new DictionaryData();
            occurrence = occurrencesResult.getInt(occIndx);
            occStart = occurrencesResult.getTimestamp(stdIndx);
            occEnd = occurrencesResult.getTimestamp(endIndx);
            //No need to convert the timestamp, they have to be displayed in the
            // original time
            targetData.put("occ", new Integer(occurrence));
            if (occStart != null)
            {
              targetData.put("start", NLSUtil.getFormattedDate(servletContext, request, occStart));
            }
            if (occEnd != null)
            {
              targetData.put("end", NLSUtil.getFormattedDate(servletContext, request, occEnd));
            }
            occurrencesList.addItem(targetData);
          }

          occDetails.put("actualData", occurrencesList);

          if (counter == OCC_TABLE_ROW_LIMIT)
          {
            data.put("occDetailsDataLimit",
                     MessageFormat.format(rb.getString("BLACKOUT_HISTORY_LIMIT_TIP"),
                                          new Object[] {new Integer(OCC_TABLE_ROW_LIMIT)}));
            data.put("hasExceededOccDataLimit", Boolean.TRUE);
          }
          else
          {
            data.put("hasExceededOccDataLimit", Boolean.FALSE);
          }
        }

      }
      // Stored as the text "true" or "false".
      data.put("hasAtleastOneTimezoneDiff", new StringBuffer().append(hasAtleastOneTimezoneDiff).append("")
        .toString());
      data.put("hasAtleastOnePropogate", new StringBuffer().append(hasAtleastOnePropogate).append("").toString());
      data.put("hasAtleastOneErrorMessage", new StringBuffer().append(hasAtleastOneErrorMessage).append("").toString());

      // Later steps update the maps stored here: selTargets feeds the trees and the final
      // selection, targetTZList and targetLabels feed the display, and the flat lists feed
      // processDependentTargets and anyTargetsToBeRemoved.
      data.put("blkCreator", blkCreator);
      data.put("targetTZList", targetTZList);
      data.put("selTargets", selIDs);
      data.put("targetLabels", targetLabels);

      data.put("flatBlackoutStatusList", blackoutStatusList);
      data.put("flatJobStatusList", jobStatusList);
      data.put("flatJobErrorList", jobErrMsgList);

      // Tables are stored under their source codes for processSummaryDetails and
      // getTableDetailsCache.
      data.put("S", selTargetDetails);
      data.put("D", depTargetDetails);
      data.put("P", prevMemberDetails);
      data.put("O", occDetails);
      schBean.toDataObject(request, data);
      if (m_log.isDebugEnabled())
        m_log.debug("Selected targets: "+selIDs);
    }
    catch (SQLException e)
    {
      m_log.error(e.getMessage(), e);

      data.put("dataError", "true");

      // Error 20703 is reported as NO_SUCH_BLACKOUT with the name; any other error shows
      // ERR_GETTING_BLACKOUT with the name and the driver's message. Values put into data before
      // the failure stay there.
      int errCode = e.getErrorCode();
      if (errCode == 20703) // no such blackout
      {
        data.put("dataErrMessage", MessageFormat.format(rb.getString("NO_SUCH_BLACKOUT"), new Object[] {blkName}));
      }
      else
      {
        data.put("dataErrMessage", MessageFormat.format(rb.getString("ERR_GETTING_BLACKOUT"),
                                                        new Object[] {blkName, e.getMessage()}));
      }
    }
    finally
    {
      // Each cursor is closed on its own, then the connection, the statement and the
      // selected-targets cursor, on every path.
      JDBCUtil.close(occurrencesResult);
      JDBCUtil.close(scheduleDaysArrayResult);
      JDBCUtil.close(scheduleMonthsArrayResult);
      JDBCUtil.close(blkoutDefResult);
      JDBCUtil.close(flatTargetsResult);
      JDBCUtil.close(conn, stmt, result);
    }
  }
  // cached Class objects for bundle and service lookups
  static Class class$oracle$sysman$eml$admin$rep$AdminResourceBundle;
  /**
   * Each field starts null, is filled by class$ the first time a conditional at a call site needs
   * it, and is then reused; a missing class surfaces as NoClassDefFoundError.
   */
  static Class class$oracle$sysman$eml$admin$rep$blackout$BlackoutResourceBundle;
  static Class class$oracle$sysman$emSDK$eml$SDKUIMsg;
  static Class class$javax$servlet$ServletContext;
  static Class class$oracle$sysman$emSDK$svc$conn$ConnectionService;

    public static DataObject getConfirmData (RenderingContext context, String namespaceURI, String name)
    {
      // Builds a confirm or message dialog. A message request attribute is shown as given, with an
      // optional tip. Without one, the page's action property picks a delete or stop question
      // about blkName. The header defaults to CONFIRMATION for questions and ERROR otherwise.
      DictionaryData data = new DictionaryData();
      Page page = BajaRenderingContext.getPage(context);
      BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
      HttpServletRequest request = bajaContext.getServletRequest();

      String message  = null;
      String blkName   = (String) page.getProperty("blkName");

      String action    = (String) page.getProperty("action");
      String repeat    = (String) page.getProperty("repeat");
      String header = null;
      boolean question = false;

      // If a message has been set in the request, show it as given.
      // Otherwise treat this as a stop or delete confirmation question and take the message from the bundle.

      message = (String) request.getAttribute("message");
      header = (String) request.getAttribute("header");
      String isQuestion = (String) request.getAttribute("question");
      // question is true only when the attribute is the text "true"; the fallback path below
      // forces it on.
      question = ((isQuestion == null) ? false : "true".equals(isQuestion));
      
      if(message != null)
      {
        data.put("messageText", message);
        String tipStr = (String) request.getAttribute("tipText");
        // A tip is passed only when it is not blank, and showTip is TRUE only for the exact text
        // "true".
        if(tipStr != null && tipStr.trim().length() > 0)
        {
          data.put("tipText", tipStr);
          String showTipStr = (String) request.getAttribute("showTip");
          if(showTipStr != null && "true".equals(showTipStr))
            data.put("showTip", Boolean.TRUE);
          else
            data.put("showTip", Boolean.FALSE);
        }
      }
      else
      {
        question = true;
        ResourceBundle rb  = NLSUtil.getBundle( ((class$oracle$sysman$eml$admin$rep$blackout$BlackoutResourceBundle == null) ?
                                                (class$oracle$sysman$eml$admin$rep$blackout$BlackoutResourceBundle =
                                                 class$("oracle.sysman.eml.admin.rep.blackout.BlackoutResourceBundle")) :
                                                 class$oracle$sysman$eml$admin$rep$blackout$BlackoutResourceBundle).getName() , request);        
        // An action other than delete or stop leaves message null, and that null is put as
        // messageText.
        if ("delete".equals(action))
        {
          message  = MessageFormat.format(rb.getString("DEL_CONFIRM_MSG"), new Object[] {blkName});
        }
        else if ("stop".equals(action))
        {
          message  = MessageFormat.format(rb.getString("STOP_CONFIRM_MSG"), new Object[] {blkName});
          // Stopping a repeating blackout also shows the STOP_REPEAT_BLKOUT_TIP tip.
          if(repeat != null && "true".equals(repeat))
          {
            data.put("tipText", rb.getString("STOP_REPEAT_BLKOUT_TIP"));
            data.put("showTip", Boolean.TRUE);
          }
        }
        data.put ("messageText", message);
      }
      
      // A header from the request always wins; otherwise the header depends on whether the dialog
      // asks a question.
      if(header == null)
      {
        ResourceBundle srb = NLSUtil.getBundle(((class$oracle$sysman$emSDK$eml$SDKUIMsg == null) ? (class$oracle$sysman$emSDK$eml$SDKUIMsg = class$("oracle.sysman.emSDK.eml.SDKUIMsg")) : class$oracle$sysman$emSDK$eml$SDKUIMsg).getName(), request);
        if(question)
          header  = srb.getString("CONFIRMATION");
        else
          header  = srb.getString("ERROR");
      }
      data.put("pageTitle",MntrUtil.getFormattedPageTitle(request, header));
      // question is passed as the text "true" or "false".
      data.put("question", question + "");        

     return data;
    }

  private static GenDataObjectList getAvailableTargets( BajaContext bajaContext,
                                                        Page page,
                                                        DictionaryData data,
                                                        String selectedType )
    

  {
    // Fetches the targets of one type, or of all types for all_types, through get_blackout_targets
    // and returns them sorted with TypeAndNameComparator. Along the way it records display names
    // and time zone offsets for every returned target into data, and then stores data as the
    // wizard cache, replacing what the cache held.
    HashMap selTargets =
      (HashMap) data.selectValue(null, "selTargets");
    
    if (m_log.isDebugEnabled())
    {
      m_log.debug("Currently selected list of targets: " + selTargets);
    }

    HashMap  targetLabels =
      (HashMap) data.selectValue(null, "targetLabels");

    if(targetLabels == null)
      targetLabels = new HashMap();

    HashMap  targetTZList =
      (HashMap) data.selectValue(null, "targetTZList");

    if(targetTZList == null)
      targetTZList = new HashMap();

    GenDataObjectList   availTargets = new GenDataObjectList(false);
    String sql                       = null;
    OracleConnection conn             = null;
    OracleCallableStatement      stmt= null;
    ResultSet               result = null;

    try
    {
      ServletContext svltCtx =
        (ServletContext) bajaContext.getService((class$javax$servlet$ServletContext == null) ?
                                                (class$javax$servlet$ServletContext =
                                                 class$("javax.servlet.ServletContext")) : class$javax$servlet$ServletContext, null);
      ConnectionService connSrv =
        (ConnectionService)ServiceUtil.getService(svltCtx,
                                                  ((class$oracle$sysman$emSDK$svc$conn$ConnectionService  == null) ?
                                                   (class$oracle$sysman$emSDK$svc$conn$ConnectionService =
                                                    class$("oracle.sysman.emSDK.svc.conn.ConnectionService")) : class$oracle$sysman$emSDK$svc$conn$ConnectionService).getName());
      conn = (OracleConnection)connSrv.getConnection(bajaContext.getServletRequest());
      sql  = "begin mgmt_blackout_ui.get_blackout_targets(?, ?); end; ";
      stmt = (OracleCallableStatement)conn.prepareCall(sql);
      stmt.clearParameters();
      stmt.setString(1, selectedType);
      stmt.registerOutParameter(2, OracleTypes.CURSOR);
      stmt.execute();
      result = stmt.getCursor(2);

      String targetName        = null;
      String targetDisplayName = null;
      String targetType        = null;
      String targetDispType    = null;
      int tzDelta              = 0;
      ArrayMap     oneRow = null;

      if(result != null)
      {
        result.getMetaData();
        int tnIndx                          = result.findColumn("target_name");
        int tdnIndx                         = result.findColumn("target_name");
        int ttIndx                          = result.findColumn("target_type");
        int ttdnIndx                        = result.findColumn("type_display_name");
        int tzIndx                          = result.findColumn("timezone_delta");
        String localizedDispType            = null;

        while(result.next())
        {
          oneRow = new ArrayMap(2, 2);
          targetName = result.getString(tnIndx);
          targetDisplayName = result.getString(tdnIndx);

          // targetLabels gains an entry only when the cursor has a display name; otherwise the
          // name itself is shown.
          if(targetDisplayName == null)
            targetDisplayName = targetName;
          else
            targetLabels.put(targetName, targetDisplayName);

          targetDispType = result.getString(ttdnIndx);
          targetType = result.getString(ttIndx);
          // The localized label wins over the cursor's type_display_name when one exists.
          localizedDispType = TargetMetricUtil.getLocalizedTargetTypeLabel(bajaContext.getServletRequest(), targetType);
          targetDispType = (localizedDispType != null) ? localizedDispType : targetDispType;
          tzDelta = result.getInt(tzIndx);

          // With all_types each entry reads name(type), for example db1(Database), because the
          // types are mixed; for a single type only the name is shown.
          if (selectedType != null && "all_types".equals(selectedType))
          {
            oneRow.put("available", targetDisplayName + "(" + targetDispType + ")");
            oneRow.put("typeName", targetDispType);
            oneRow.put("targetName", targetDisplayName);
          }
          else if (selectedType != null)
          {
            oneRow.put( "available", targetDisplayName);
            oneRow.put("typeName", targetDispType);
            oneRow.put("targetName", targetDisplayName);
          }

          // availID is the name|type id used by the selTargets map.
          oneRow.put("availID", targetName + '|' + targetType );

          // oracle_emd targets are left out of the list, and so are
          // targets that are already among the selected targets

          if (!"oracle_emd".equals(targetType) &&
               (selTargets == null ||
               !selTargets.containsKey(targetName + '|' + targetType)))
          {
            availTargets.addItem(new DictionaryData(oneRow));
          }

          // Offsets are recorded even for skipped targets, so the time zones of already selected
          // targets are known too.
          targetTZList.put(targetName + '|' + targetType, tzDelta+"");
        }
      }

      // The list has a single column, sorted with TypeAndNameComparator.
      ColumnInfo[]  columnInfoArray =
                      { new ColumnInfo("typeName", new TypeAndNameComparator(),
                                       true)
                      };

      availTargets.setColumnInfo(columnInfoArray);
      availTargets.sort(0);

      // The maps are put back only after a successful query. After a SQLException the cache is
      // still saved, and the list returned holds the rows read before the failure, unsorted.
      data.put("targetTZList", targetTZList);
      data.put("targetLabels", targetLabels);
    }
    catch(SQLException e)
    {
      m_log.error(e.getMessage(), e);
    }
    finally
    {
      JDBCUtil.close(conn, stmt, result);
    }

    setBlkCache(bajaContext, page, data);
    return availTargets;
  }


  public static void getAvailableTargetTypes( BajaContext bajaContext,
                                              Page        page,
                                              DictionaryData data )
  {
    // Fills data with the type label map and the type dropdown list. Both are reused from the
    // wizard cache when present; otherwise they come from get_target_types. The dropdown is sorted
    // by label, then a blank row and an all-types row are put in front, and data is saved as the
    // wizard cache.
    HttpServletRequest request = bajaContext.getServletRequest();

    DictionaryData     cacheData = getBlkCache(bajaContext, page);
    HashMap         typeLabels = null;
    GenDataObjectList availTypes = null;

    if(cacheData != null)
    {
      typeLabels = (HashMap) cacheData.selectValue(null, "typeLabels");
      availTypes = (GenDataObjectList) cacheData.selectValue(null, "typeName");
    }

    // The shortcut needs both values cached; if only one is present, both are rebuilt.
    if(typeLabels != null && availTypes != null)
    {
      data.put("typeLabels", typeLabels);
      data.put("typeName", availTypes);
      return;
    }
    else
    {
      typeLabels = new HashMap();
      availTypes = new GenDataObjectList(false);
    }

    Connection conn = null;
    OracleCallableStatement   stmt = null;
    ResultSet            result = null;

    ConnectionService connSrc = (ConnectionService)
                                 ServiceUtil.getService(bajaContext,
                                                        ((class$oracle$sysman$emSDK$svc$conn$ConnectionService  == null) ?
                                                         (class$oracle$sysman$emSDK$svc$conn$ConnectionService =
                                                          class$("oracle.sysman.emSDK.svc.conn.ConnectionService")) :
                                                         class$oracle$sysman$emSDK$svc$conn$ConnectionService).getName());
    String intType     = "";
    String targetType  = "";

    try
    {
                    conn = connSrc.getConnection(bajaContext.getServletRequest());
                    // get_target_types is a function that returns the cursor through the first
                    // bind parameter.
                    stmt = (OracleCallableStatement)conn.prepareCall("begin ? := mgmt_blackout_ui.get_target_types; end; ");
                    stmt.clearParameters();
                    stmt.registerOutParameter(1, OracleTypes.CURSOR);
                    stmt.execute();
                    result = stmt.getCursor(1);

      ArrayMap     oneRow = null;
      String localizedDisplayType = null;

      if(result != null)
      {
        result.getMetaData();
        int ttdnIndx = result.findColumn("type_display_name");
        int ttIndx = result.findColumn("target_type");

        while(result.next())
        {
          oneRow = new ArrayMap(1, 1);
          intType = result.getString(ttIndx);
          targetType = result.getString(ttdnIndx);
          localizedDisplayType = TargetMetricUtil.getLocalizedTargetTypeLabel(bajaContext.getServletRequest(), intType);
          // The localized label wins over the cursor's display name.
          targetType = (localizedDisplayType != null) ? localizedDisplayType : targetType;
          oneRow.put("available", targetType);
          oneRow.put("availID", intType);
          // typeLabels also receives the type left out of the list, so its label is known if it
          // appears among the selected targets.
          typeLabels.put(intType, targetType);
          // oracle_emd is left out of the list of available types
          if (!"oracle_emd".equals(intType))
          {
            availTypes.addItem(new DictionaryData(oneRow));
          }
        }
      }
    }
    catch(Exception ex)
    {
      m_log.error("Error getting blackout-able target types: " + ex.getMessage(), ex);
    }
    finally
    {
      JDBCUtil.close(conn, stmt, result);
    }
    
    ColumnInfo[]  columnInfoArray =
                    { new ColumnInfo("available", new NamedStringComparator("available"),
                                     true)
                    };

    availTypes.setColumnInfo(columnInfoArray);
    availTypes.sort(0);
    ResourceBundle arb  = NLSUtil.getBundle(((class$oracle$sysman$eml$admin$rep$AdminResourceBundle == null) ?
                                            (class$oracle$sysman$eml$admin$rep$AdminResourceBundle =
                                             class$("oracle.sysman.eml.admin.rep.AdminResourceBundle")) : class$oracle$sysman$eml$admin$rep$AdminResourceBundle).getName(), request);
    // Each insert puts its row at index 0, so the final order is the blank row, then the all-types
    // row, then the sorted types.
    ArrayMap arrayMap = new ArrayMap(1, 1);
    arrayMap.put("available", arb.getString("ALL_TARGET_TYPE"));
    arrayMap.put("availID", "all_types");

    availTypes.insertActualItem(new DictionaryData(arrayMap), 0);
    arrayMap = new ArrayMap(1, 1);
    arrayMap.put("available", "");
    arrayMap.put("availID", "");
    availTypes.insertActualItem(new DictionaryData(arrayMap), 0);
    // A failed query still caches the two fixed rows plus whatever types were read before the
    // error.
    data.put("typeLabels", typeLabels);
    data.put("typeName", availTypes);
    setBlkCache(bajaContext, page, data);
  }


  public static GenDataObjectList getBlackoutReasons(BajaContext bajaContext)
  {
    // Returns the reasons from get_blackout_reasons behind a blank first row;
    // getBlackoutConfigData relies on that blank row when it tests for more than one entry.
    Connection conn = null;
    OracleCallableStatement  stmt = null;
    ResultSet           result = null;
    ConnectionService connSrc  = (ConnectionService)
                                  ServiceUtil.getService(bajaContext,
                                                         ((class$oracle$sysman$emSDK$svc$conn$ConnectionService  == null) ?
                                                          (class$oracle$sysman$emSDK$svc$conn$ConnectionService =
                                                           class$("oracle.sysman.emSDK.svc.conn.ConnectionService")) :
                                                          class$oracle$sysman$emSDK$svc$conn$ConnectionService).getName());
    GenDataObjectList availReason  = new GenDataObjectList(false);
    // The blank row is added before the query, so it is present even when the query fails.
    ArrayMap one = new ArrayMap(2, 2);
    one.put("reasonTypes", "");
    one.put("reasonVals", "");
    availReason.addItem(new DictionaryData(one));

    try
    {
      conn = connSrc.getConnection(bajaContext.getServletRequest());
      stmt = (OracleCallableStatement)conn.prepareCall("begin ? := mgmt_blackout_ui.get_blackout_reasons; end; ");
      stmt.clearParameters();
      stmt.registerOutParameter(1, OracleTypes.CURSOR);
      stmt.execute();
      result = stmt.getCursor(1);

      if(result != null)
      {
        result.getMetaData();
        int rIndx = result.findColumn("reason");

        while(result.next())
        {
          one = new ArrayMap(2, 2);
          // The reason text serves as both the label and the value.
          one.put("reasonTypes", result.getString(rIndx));
          one.put("reasonVals", result.getString(rIndx));
          availReason.addItem(new DictionaryData(one));
        }
      }
    }
    catch(SQLException e)
    {
      // On a database error, the list built so far is returned; it holds at least the blank row.
      m_log.error(e.getMessage(), e);
      return availReason;
    }
    finally
    {
      JDBCUtil.close(conn, stmt, result);
    }

    return availReason;
  }

  static HashMap getFinalListOfTargets(BajaContext context, Page page)
  {
    // Works out the final target list as a map from name|type id to yes, no or na. Hosts from the
    // hosts tree's nodeMap are resolved against the hosts tree only; then every id in selTargets
    // is resolved against the composites tree first and the hosts tree second. An id already in
    // the map is never replaced, so hosts keep the decision from the first pass. The wizard cache
    // must exist.
    context.getServletRequest();
    DictionaryData     cacheData = getBlkCache(context, page);
    String           id         = null;
    HashMap selNodes = new HashMap();
    // Without a selTargets map the result is empty, even if the trees hold nodes.
    HashMap selectedIDs = (HashMap) cacheData.selectValue(null, "selTargets");

    // If there are no selected targets, just return the empty list

    if(selectedIDs == null)
      return selNodes;

    DictionaryData rootNode = (DictionaryData)cacheData.selectValue(null, "composites");
    HashMap compTargetList  = null;

    // Without a composites root there is no composite target list to look at

    if(rootNode != null)
      compTargetList = (HashMap)rootNode.selectValue(null, "nodeList");

    if(compTargetList == null)
      compTargetList = new HashMap();

    rootNode = (DictionaryData)cacheData.selectValue(null, "hosts");
    HashMap allTargetsInHostsList = null;
    HashMap hostTargetsList       = null;

    if(rootNode != null)
    {
      allTargetsInHostsList = (HashMap)rootNode.selectValue(null, "nodeList");
      hostTargetsList       = (HashMap)rootNode.selectValue(null, "nodeMap");
    }

    if(hostTargetsList == null)
      hostTargetsList = new HashMap();

    if(allTargetsInHostsList == null)
      allTargetsInHostsList = new HashMap();

    if (m_log.isDebugEnabled())
    {
      m_log.debug("All Selected Hosts: " + hostTargetsList +
      

                  " All targets in Comp Target List: " + compTargetList +

                  " - All targets in Host List: " + allTargetsInHostsList);
    }

    Iterator id_iter = hostTargetsList.keySet().iterator();

    // all hosts requiring propogation need to be handled.


    while(id_iter.hasNext())     // Get all children for selected hosts,
    {                            // looking only in the hosts list
      id = (String)id_iter.next();
      // Keys without a '|' are not target ids and are skipped.
      if (id != null && id.indexOf('|') != -1)
      {
        processIDForBlackoutSelection(id, selNodes, compTargetList, allTargetsInHostsList, true);
      }
    }

    id_iter = selectedIDs.keySet().iterator();

    while(id_iter.hasNext())     // Here we need to check more cases
    {
      id = (String)id_iter.next();
      if (id != null && id.indexOf('|') != -1)
      {
        processIDForBlackoutSelection(id, selNodes, compTargetList, allTargetsInHostsList, false);
      }
    }

    if (m_log.isDebugEnabled())
    {
      m_log.debug("All Selected targets and propogation choices: " + selNodes);
    }

    return selNodes;
  }

  private static void processIDForBlackoutSelection(String id,
                                                    HashMap selNodes,
                                                    HashMap compTargetList,
                                                    HashMap allTargetsInHostsList,
                                                    boolean hostTargetOnly)
  {
    // An id that has already been decided is left alone; otherwise the node is looked up and its
    // selChoice decides the outcome.
    if (selNodes.get(id) != null)
    {
      return;
    }

    DictionaryData cNode = null;
    String         selStr = null;

    // Specifically search for non-host targets

    if (!hostTargetOnly)
    {
      // Composite nodes are checked only when the lookup is not restricted to hosts, so the hosts
      // pass never reads the composites tree.
      cNode = (DictionaryData)compTargetList.get(id);
    }

    if (cNode == null)
    {
      // If none found, search for it in the hosts list.

      cNode = (DictionaryData)allTargetsInHostsList.get(id);
    }

    // An id found in neither tree is recorded with the flag na.
    if (cNode == null)
    {
      // There are no children for this kind of target, so mark it as not selected.

      selNodes.put(id, "na");
    }
    else
    {
      selStr = (String)cNode.selectValue(null, "selChoice");

      // curTargets blacks out every top and child descendant as they are now, while selTargets
      // takes only the children whose checkbox set blackout to "true"; both record the node itself
      // as no.
      if ("curTargets".equals(selStr)) // Current targets selected
      {
        getAllChildrenForBlackout(cNode, selNodes, false);
        selNodes.put(id, "no");
      }
      else if ("selTargets".equals(selStr)) // Selected targets from list
      {
        getAllChildrenForBlackout(cNode, selNodes, true);
        selNodes.put(id, "no");
      }
      else if ("propTargets".equals(selStr)) // propogate to  targets
      {
        // propTargets records yes without walking the members.
        selNodes.put(id, "yes");
      }
      else
      {
        selNodes.put(id, "na");
      }
    }
  }
    
    /**
     * Returing dependent targets from the current selected target list.
     * It processes top down from selected targets
     */
    static HashMap getDependentTargets(BajaContext context, Page page)
    {
        // Maps each tree node that is not itself selected but has blackout set to "true" to its
        // parent id: groupID for nodes of the composites tree and hostID for nodes of the hosts
        // tree. The composites tree is read first, so a target in both trees keeps its composite
        // parent. Nodes without the parent entry are left out.
        HttpServletRequest request = context.getServletRequest();
        DictionaryData cacheData = getBlkCache(context, page);

        HashMap depTargets = new HashMap();

        HashMap selectedIDs = (HashMap)cacheData.selectValue(null, "selTargets");

        if(selectedIDs == null)
            return depTargets;

        DictionaryData rootNode = null;
        HashMap memberNodeList = null;
        Iterator iter = null;

        rootNode = (DictionaryData)cacheData.selectValue(null, "composites");
        if(rootNode != null)
        {
            memberNodeList = (HashMap)rootNode.selectValue(null, "nodeList");
            if(memberNodeList != null)
            {
                String id, nodeID;
                DictionaryData cNode;

                for(iter = memberNodeList.keySet().iterator(); iter.hasNext();)
                {
                    id = (String)iter.next();

                    // The depTargets check is what keeps the first parent found.
                    if(selectedIDs.get(id) == null && depTargets.get(id) == null)
                    {
                        //if the target is child of selectedIDs then
                        //add to dependent targets
                        nodeID = id.substring(0, id.indexOf('|'));
                        nodeID = id.substring(id.indexOf('|') + 1, id.length());

                        cNode = (DictionaryData)memberNodeList.get(id);
                        if(cNode != null)
                        {
                            String blkStr = (String)cNode.selectValue(null, "blackout");
                            if("true".equals(blkStr))
                            {
                                String groupID = (String)cNode.selectValue(null, "groupID");
                                if(groupID != null)
                                {
                                    depTargets.put(id, groupID);
                                }
                            }
                        }
                    }
                } 
            }
        }//end composite targets

        //traverse hosts now
        rootNode = (DictionaryData)cacheData.selectValue(null, "hosts");

        if(rootNode != null)
        {
            memberNodeList = (HashMap)rootNode.selectValue(null, "nodeList");
            if(memberNodeList != null)
            {
                String id, nodeID;
                DictionaryData cNode;

                for(iter = memberNodeList.keySet().iterator(); iter.hasNext();)
                {
                    id = (String)iter.next();

                    if(selectedIDs.get(id) == null && depTargets.get(id) == null)
                    {
                        //if the target is child of selectedIDs then
                        //add to dependent targets
                        nodeID = id.substring(0, id.indexOf('|'));
                        nodeID = id.substring(id.indexOf('|') + 1, id.length());

                        cNode = (DictionaryData)memberNodeList.get(id);
                        if(cNode != null)
                        {
                            String blkStr = (String)cNode.selectValue(null, "blackout");
                            if("true".equals(blkStr))
                            {
                                String hostID = (String)cNode.selectValue(null, "hostID");
                                if(hostID != null)
                                {
                                    depTargets.put(id, hostID);
                                }
                            }
                        }
                    }
                }
            }
        }//end hosts

        return depTargets;
    }
//method ends

    /**
     * Check if there are any target to remove from blackout
     */
    static boolean anyTargetsToBeRemoved(BajaContext context, Page page)
    {
        // Returns true as soon as one target in the flat blackout status list is neither selected
        // nor a dependent, the same set the DT table lists. getBlackoutConfigData uses the answer
        // to lock the schedule of a running blackout.
        boolean targetsToBeRemoved = false;

        HttpServletRequest request = context.getServletRequest();

        //get data from session
        DictionaryData cacheData = getBlkCache(context, page);

        HashMap selectedIDs = (HashMap)cacheData.selectValue(null, "selTargets");

        // A missing selTargets map is logged and counted as a removal, so the schedule of a
        // running blackout locks.
        if(selectedIDs == null)
        {
            m_log.error("Internal error- selected target list is empty");
            return true;
        }

        // Dependents come from the current tree state, so unticking a member in a tree can change
        // the answer.
        HashMap depTargets = getDependentTargets(context, page);

        HashMap blackoutStatusList = (HashMap)cacheData.selectValue(null, "flatBlackoutStatusList");
        if(blackoutStatusList == null)
            blackoutStatusList = new HashMap();

        for(Iterator iter = blackoutStatusList.keySet().iterator(); iter.hasNext();)
        {
            String id = (String)iter.next();

            if(m_log.isDebugEnabled())
                m_log.debug("Target currently in blackout : " + id);

            if(selectedIDs.get(id) != null || depTargets.get(id) != null)
                continue;

            targetsToBeRemoved = true;

            if(m_log.isDebugEnabled())
                m_log.debug("Target to be removed from blackout : " + id); 

            // The loop stops at the first target to be removed.
            break;
        }

        if(m_log.isDebugEnabled())
            m_log.debug("Targets to be removed ?: " + targetsToBeRemoved);

        return targetsToBeRemoved;
    }
//method ends

    /**
     * In this function all the processing related to selected targets and dependent targets
     * is done.  Blackout status is retrieved from blackoutStatusList.
     * Labels for the targets are retrieved to display along with the names
     */
    static void processDependentTargets(BajaContext context, Page page)
    {
        // Rebuilds the S, D and DT tables in the wizard cache from the current selTargets map, the
        // dependents found by getDependentTargets and, for a started blackout, the flat status
        // list. Each row gets display labels; once the blackout has started it also gets status
        // and error fields, and each row gets a schedule text shifted to the target's time zone.
        // The cache must hold a scheduleBean and a numeric timezoneDelta, or parseInt throws
        // NumberFormatException.
        HttpServletRequest request = context.getServletRequest();

        //get data from session
        DictionaryData cacheData = getBlkCache(context, page);

        HashMap selectedIDs = (HashMap)cacheData.selectValue(null, "selTargets");

        if(selectedIDs == null)
        {
            m_log.error("Internal error- selected target list is empty");
            return;
        }

        //whether the blackout has already been started
        Boolean blkStartedObj = (Boolean)cacheData.selectValue(null, "blkStarted");
        // blkStarted decides whether rows show per-target blackout status and errors, and whether
        // the DT table is built.
        boolean blkStarted = Boolean.TRUE.equals(blkStartedObj);

        HashMap depTargets = getDependentTargets(context, page);
        
        HashMap targetLabels = (HashMap)cacheData.selectValue(null, "targetLabels");
        if(targetLabels == null)
            targetLabels = new HashMap();

        HashMap typeLabels = (HashMap)cacheData.selectValue(null, "typeLabels");
        if(typeLabels == null)
            typeLabels = new HashMap();

        //Details of the blackout
        HashMap blackoutStatusList = (HashMap)cacheData.selectValue(null, "flatBlackoutStatusList");
        if(blackoutStatusList == null)
            blackoutStatusList = new HashMap();

        HashMap jobStatusList = (HashMap)cacheData.selectValue(null, "flatJobStatusList");
        if(jobStatusList == null)
            jobStatusList = new HashMap();

        HashMap jobErrMsgList = (HashMap)cacheData.selectValue(null, "flatJobErrorList");
        if(jobErrMsgList == null)
            jobErrMsgList = new HashMap();
       
        //Details of the blackout Schedule in current context
        String tzDeltaStr = (String)cacheData.selectValue(null, "timezoneDelta");

        BlackoutScheduleBean schBean = (BlackoutScheduleBean)cacheData.selectValue(null, "scheduleBean");
        String startType = schBean.getScheduleTypeSB();
        Date startTS = null;
        Date endTS = null;
        int durationHour = 0;
        int durationMin = 0;
        ResourceBundle rb = null;
        ResourceBundle srb = null;
        int mainTZDelta = Integer.parseInt(tzDeltaStr);

        //for onetime schedule
        if("later".equals(startType)) //now or later 
        {
            if(m_log.isDebugEnabled())
                m_log.debug("Cached time values- sDate: " + schBean.getStartDateSB() + " tzDelta: " + tzDeltaStr);
            //get start date
            Calendar sCal = schBean.getStartDate();
            if(sCal != null)
                startTS = sCal.getTime();
        }

        //for all schedules get duration, if initialized 
        String durationType = schBean.getDurationTypeSB();
        if(m_log.isDebugEnabled())
            m_log.debug("durationType : " + durationType);

        // The end of the first run comes from the bean for every start type; a null result leads
        // to the indefinite or immediate descriptions.
        Calendar eCal = schBean.getCalculatedDurEndDate();
        if(eCal != null)
            endTS = eCal.getTime();
        if(m_log.isDebugEnabled())
            m_log.debug("endTS : " + endTS);

        DictionaryData selTargetDetails = new DictionaryData();
        DictionaryData depTargetDetails = new DictionaryData();
        DictionaryData diffTargetDetails= new DictionaryData();

        boolean hasAtleastOnePropogate = false;
        boolean hasAtleastOneTimezoneDiff = false;
        boolean hasAtleastOneErrorMessage = false;
        HashMap targetTZList = (HashMap)cacheData.selectValue(null, "targetTZList");
        if(targetTZList == null)
            targetTZList = new HashMap();

        //get resource Bundle class
        rb = NLSUtil.getBundle((class$oracle$sysman$eml$admin$rep$blackout$BlackoutResourceBundle == null ?
                class$oracle$sysman$eml$admin$rep$blackout$BlackoutResourceBundle = class$("oracle.sysman.eml.admin.rep.blackout.BlackoutResourceBundle") :
                    class$oracle$sysman$eml$admin$rep$blackout$BlackoutResourceBundle).getName(), request);

        srb = NLSUtil.getBundle((class$oracle$sysman$emSDK$eml$SDKUIMsg == null ?
                class$oracle$sysman$emSDK$eml$SDKUIMsg = class$("oracle.sysman.emSDK.eml.SDKUIMsg") :
                    class$oracle$sysman$emSDK$eml$SDKUIMsg).getName(), request);
    
        GenDataObjectList selTargetList = new GenDataObjectList(false);
        for(Iterator iter = selectedIDs.keySet().iterator(); iter.hasNext();)
        {
            String id = (String)iter.next();
            String propogate = (String)selectedIDs.get(id);
            // Any yes flag sets the propagate column flag.
            if("yes".equals(propogate))
                hasAtleastOnePropogate = true; 

            // An id is split at its first '|': web1|host gives the name web1 and the type host.
            String targetName = id.substring(0, id.indexOf('|'));
            String targetDisplayName = (String)targetLabels.get(targetName);
            if(targetDisplayName == null)
                targetDisplayName = targetName;
            else
                targetLabels.put(targetName, targetDisplayName);

            String targetType = id.substring(id.indexOf('|') + 1, id.length());
            
            DictionaryData rowData = new DictionaryData();
            rowData.put("targetName", targetDisplayName);
            rowData.put("actualTypeName", targetType);
           
            // typeName and selected are set only when a label is already known. Otherwise
            // processTable adds them later through getLocalizedTypeName, because it looks up every
            // row without a typeName.
            String targetDispType = (String)typeLabels.get(targetType);
            if(targetDispType == null)
                targetDispType = targetType;
            else
            {
                rowData.put("typeName", targetDispType); 
                rowData.put("selected", targetDisplayName + "(" + targetDispType + ")");
            }

            rowData.put("targetID", targetName + '|' + targetType);
            rowData.put("propogate", propogate);

            // Status and error texts apply only once the blackout has started.
            if(blkStarted)
            {
                Integer tgtBlkStatus = (Integer)blackoutStatusList.get(id);
                if(tgtBlkStatus != null && tgtBlkStatus.intValue() == 1)
                    rowData.put("blkStatus", rb.getString("IN_BLACKOUT"));
                else
                    rowData.put("blkStatus", rb.getString("NOT_IN_BLACKOUT"));

                String errMessage = (String)jobErrMsgList.get(id);
                if(errMessage != null)
                {
                    hasAtleastOneErrorMessage = true;
                    rowData.put("errMsg", errMessage);
                }
            }

            //this is for default timezone of targets for display purposes
            tzDeltaStr = ((String)targetTZList.get(id));
            // A target without a known offset gets no time zone or schedule entries.
            if(tzDeltaStr != null)
            {
                int tzDelta = Integer.parseInt(tzDeltaStr);
                String tzID = getTimezoneString(tzDelta);

                rowData.put("timezone", tzID);
                rowData.put("timezoneDelta", tzDelta + "");

                //if there is one with diff timezone, display the column
                if(mainTZDelta != tzDelta)
                    hasAtleastOneTimezoneDiff = true;

                //get start and end TS in different timezone
                rowData.put("schedule", getScheduleDescription(context, request, 
                    startType, startTS, mainTZDelta, tzDelta, endTS, durationType, durationHour, durationMin));
            }

            rowData.put("selectedID", targetName + '|' + targetType);
            selTargetList.addItem(rowData);
        }//end for

        selTargetDetails.put("actualData", selTargetList);

        GenDataObjectList expTargetList = new GenDataObjectList(false);
        // Dependent rows carry the parent id from getDependentTargets, split the same way into
        // name and type.
        for(Iterator iter = depTargets.keySet().iterator(); iter.hasNext();)
        {
            String id = (String)iter.next();

            String targetName = id.substring(0, id.indexOf('|'));
            String targetDisplayName = (String)targetLabels.get(targetName);
            if(targetDisplayName == null)
                targetDisplayName = targetName;
            else
                targetLabels.put(targetName, targetDisplayName);

            String targetType = id.substring(id.indexOf('|') + 1, id.length());
            
            DictionaryData rowData = new DictionaryData();
            rowData.put("targetName", targetDisplayName);
            rowData.put("actualTypeName", targetType);
            rowData.put("targetID", targetName + '|' + targetType);
           
            String targetDispType = (String)typeLabels.get(targetType);
            if(targetDispType == null)
                targetDispType = targetType;
            else
                rowData.put("typeName", targetDispType); 

            String parentID = (String)depTargets.get(id);
            if(m_log.isDebugEnabled())
                m_log.debug("Parent for: " + id + "=" + parentID);

            // parentID must have the name|type form, because substring throws when indexOf returns
            // -1.
            int sepIndex = parentID.indexOf('|');
            String parentName = parentID.substring(0, sepIndex);
            String parentDispName = (String)targetLabels.get(parentName);
            if(parentDispName == null)
                parentDispName = parentName;

            String parentType = parentID.substring(sepIndex + 1, parentID.length());
            // As with the target type, parentType is set only when its label is known, leaving
            // processTable to localize parentActualType otherwise.
            String parentDispType = (String)typeLabels.get(parentType);
            if(parentDispType == null)
                parentDispType = parentType;
            else
                rowData.put("parentType", parentDispType); 

            rowData.put("parentActualType", parentType);
            rowData.put("parentName", parentDispName);
            rowData.put("parentID", parentID);

            if(blkStarted)
            {
                Integer tgtBlkStatus = (Integer)blackoutStatusList.get(id);
                if(tgtBlkStatus != null && tgtBlkStatus.intValue() == 1)
                    rowData.put("blkStatus", rb.getString("IN_BLACKOUT"));
                else
                    rowData.put("blkStatus", rb.getString("NOT_IN_BLACKOUT"));

                String errMessage = (String)jobErrMsgList.get(id);
                if(errMessage != null)
                {
                    hasAtleastOneErrorMessage = true;
                    rowData.put("errMsg", errMessage);
                }
            }

            //this is for default timezone of targets for display purposes
            tzDeltaStr = ((String)targetTZList.get(id));
            if(tzDeltaStr != null)
            {
                int tzDelta = Integer.parseInt(tzDeltaStr);
                String tzID = getTimezoneString(tzDelta);

                rowData.put("timezone", tzID);
                rowData.put("timezoneDelta", tzDelta + "");

                //get start and end TS in different timezone
                rowData.put("schedule", getScheduleDescription(context, request, 
                    startType, startTS,mainTZDelta, tzDelta, endTS, durationType, durationHour, durationMin));
            }

            rowData.put("selectedID", targetName + '|' + targetType);
            expTargetList.addItem(rowData);
        }

        depTargetDetails.put("actualData", expTargetList);

        //if blackout is started, check for extra targets
        if(blkStarted)
        {
            GenDataObjectList diffTargetList = new GenDataObjectList(false);
            // DT lists the targets currently in the blackout that are neither selected nor
            // dependents, the same test anyTargetsToBeRemoved uses. These rows always show status
            // and error, and their times are shifted directly rather than through
            // getScheduleDescription.
            for(Iterator iter = blackoutStatusList.keySet().iterator(); iter.hasNext();)
            {
                String id = (String)iter.next();

                //check if the target in blackout is not selected previously
                if(selectedIDs.get(id) != null || depTargets.get(id) != null)
                        continue;

                String targetName = id.substring(0, id.indexOf('|'));
                String targetDisplayName = (String)targetLabels.get(targetName);
                if(targetDisplayName == null)
                    targetDisplayName = targetName;

                String targetType = id.substring(id.indexOf('|') + 1, id.length());
                
                DictionaryData rowData = new DictionaryData();
                rowData.put("targetName", targetDisplayName);
                rowData.put("actualTypeName", targetType);
               
                String targetDispType = (String)typeLabels.get(targetType);
                if(targetDispType == null)
                    targetDispType = targetType;
                else
                    rowData.put("typeName", targetDispType); 

                rowData.put("targetID", id);

                Integer tgtBlkStatus = (Integer)blackoutStatusList.get(id);
                if(tgtBlkStatus != null && tgtBlkStatus.intValue() == 1)
                    rowData.put("blkStatus", rb.getString("IN_BLACKOUT"));
                else
                    rowData.put("blkStatus", rb.getString("NOT_IN_BLACKOUT"));

                String errMessage = (String)jobErrMsgList.get(id);
                if(errMessage != null)
                {
                    hasAtleastOneErrorMessage = true;
                    rowData.put("errMsg", errMessage);
                }

                //this is for default timezone of targets for display purposes
                tzDeltaStr = ((String)targetTZList.get(id));
                if(tzDeltaStr != null)
                {
                    int tzDelta = Integer.parseInt(tzDeltaStr);
                    String tzID = getTimezoneString(tzDelta);

                    rowData.put("timezone", tzID);
                    rowData.put("timezoneDelta", tzDelta + "");

                    //get start and end TS in different timezone
                    Date adjStartDate = getConvertedTimestamp(startTS, mainTZDelta, tzDelta);
                    if(adjStartDate != null)
                    {
                        Date adjEndDate = getConvertedTimestamp(endTS, mainTZDelta, tzDelta);
                        if(adjEndDate != null)
                        {
                            rowData.put("schedule", MessageFormat.format(rb.getString("SCHEDULE_DUR_DESC"), new Object[]
                            {
                                NLSUtil.getFormattedDate(context, adjStartDate), 
                                NLSUtil.getFormattedDate(context, adjEndDate)
                            }));
                        }
                        else
                        {
                            rowData.put("schedule", MessageFormat.format(rb.getString("SCHEDULE_INDEF_DESC"), new Object[]
                            {
                                NLSUtil.getFormattedDate(context, adjStartDate)
                            }));
                        }
                    }
                    else
                        rowData.put("schedule", srb.getString("ERROR"));
                }

                rowData.put("selectedID", targetName + '|' + targetType);
                diffTargetList.addItem(rowData);
            }

            diffTargetDetails.put("actualData", diffTargetList);
        }//end blkStarted

        // The flags are stored as the text "true" or "false".
        cacheData.put("hasAtleastOneErrorMessage", hasAtleastOneErrorMessage + "");
        cacheData.put("hasAtleastOneTimezoneDiff", hasAtleastOneTimezoneDiff + "");
        cacheData.put("hasAtleastOnePropogate", hasAtleastOnePropogate + "");

        cacheData.put("targetTZList", targetTZList);
        cacheData.put("targetLabels", targetLabels);
        // These replace the S, D and DT tables that getBlackoutDetails loaded; P and O are left as
        // they were.
        cacheData.put("S", selTargetDetails);
        cacheData.put("D", depTargetDetails);
        cacheData.put("DT", diffTargetDetails);

        //save details in session
        setBlkCache(context, page, cacheData);
    }
//end processDependentTargets

    public static String getBlkStatusString(ResourceBundle rb, int status)
    {
        // Maps a status code to its bundle text: 0 scheduled, 1 start processing, 3 start failed,
        // 2 and 4 started, 5 stop pending, 6 stop failed, 7 stop partial, 8 edit failed, 9 edit
        // partial, 10 stopped, 11 and 12 ended, and 13 modify pending. Any other code, including
        // -1, gives BLK_UNKNOWN_STATE.
        if(status == 0)
            return rb.getString("BLK_SCHEDULED");
        else if(status == 1)
            return rb.getString("BLK_START_PROCESSING");
        else if(status == 3)
            return rb.getString("BLK_START_FAILED");
        else if(status == 4 || status == 2)
            return rb.getString("BLK_STARTED");
        else if(status == 7)
            return rb.getString("BLK_STOP_PARTIAL");
        else if(status == 9)
            return rb.getString("BLK_EDIT_PARTIAL");
        else if(status == 5)
            return rb.getString("BLK_STOP_PENDING");
        else if(status == 6)
            return rb.getString("BLK_STOP_FAILED");
        else if(status == 8)
            return rb.getString("BLK_EDIT_FAILED");
        else if(status == 10)
            return rb.getString("BLK_STOPPED");
        else if(status == 11 || status == 12)
            return rb.getString("BLK_ENDED");
        else if(status == 13)
            return rb.getString("BLK_MODIFY_PENDING");
        else
            return rb.getString("BLK_UNKNOWN_STATE");
    }

    public static DictionaryData getBlkCache(BajaContext bajaContext, Page page)
    {
        // The cache name depends on the page and its properties, so the same blackout in view mode
        // and in edit mode uses two caches.
        return getCachedData(bajaContext, getBlkCacheName(bajaContext.getServletRequest(), page));
    }

    public static void setBlkCache(BajaContext bajaContext, Page page, DictionaryData cacheData)
    {
        // The two-argument form keeps the entry for the session's lifetime.
        setBlkCache(bajaContext, page, cacheData, true);
    }
  private static String[] getListOfErrors(Page page) {
    // Only the blackoutConfig page has error keys; other pages get null, which hasErrorOccurred
    // treats as no errors. The 35 keys line up by position with the 35 ErrorData entries of
    // getErrorDetails, so a key added here needs an entry at the same index there.
    // blkCacheExpiredErr is the flag getTargetSelectData sets.
    String name = page.getName();
    if (name.equals("admin/rep/blackout/blackoutConfig"))
    {
      return (new String[]
       {
        "blkNoNameErr", "blkInvNameLengthErr",
        "blkInvNameErr", "blkInvDescErr",
        "blkNoReasonErr", "blkNoNewReasonErr", "blkInvReasonErr",
        "blkDupReasonErr", "blkNoTgtsSelErr",
        "blkInvStartErr", "blkStartAfterEndErr", "blkInvDurationErr", "blkInvEndDateErr",
        "blkEndBeforeStartErr", "blkDupNameErr",
        "blkCacheExpiredErr", "blkNoTZSelErr", "blkInternalErr",
        "blkEndIsNotExtendedErr", "blkDurIsNotExtendedErr",
        "blkInvRepEndDateErr", "blkRepEndBeforeStartErr",
        "blkRepeatingDurInHrsAndMinErr", "blkInvRepIntervalDurationErr",
        "blkRepIntrvlLessThanDurationErr", "blkHrsMinInvRepIntervalDurationErr",
        "blkHrsMinRepIntrvlLessThanDurationErr",
        "blkRepDayOfWeekNotSelErr", "blkRepDayOfWeekSepLessThanDurErr",
        "blkRepDayOfMonthNotSelErr", "blkRepDayOfMonthSepLessThanDurErr",
        "blkNoDaysInYearErr",
        "blkDaysInYearSepLessThanDurErr", "blkDaysInYearNotBtwnStarAndEndErr",
        "blkDupDaysInYearErr"
      });
    }
    else
    {
      return null;
    }
  }
  private static ErrorData[] getErrorDetails(Page page, HttpServletRequest req) {
    // Returns the ErrorData entries for the blackoutConfig page, built from the three bundles in
    // the request locale, and null for every other page.
    String name = page.getName();
    if (name.equals("admin/rep/blackout/blackoutConfig"))
    {
      ResourceBundle arb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), req);
      ResourceBundle rb = NLSUtil.getBundle(BlackoutResourceBundle.class.getName(), req);
      ResourceBundle srb = NLSUtil.getBundle(SDKUIMsg.class.getName(), req);

      // Entries line up by index with the error keys from getListOfErrors
      ErrorData[] errorDataObj =
      {
        new ErrorData(false, rb.getString("BLKOUT_NAME"), rb.getString("EMPTY_BLKOUT_NAME"), "inputAnchor", "blkName", "inputInline", rb.getString("EMPTY_BLKOUT_NAME_PROMPT"), "inputMsgType"),
        new ErrorData(false, rb.getString("BLKOUT_NAME"), rb.getString("INVALID_BLKOUT_NAME"), "inputAnchor", "blkName", "inputInline", rb.getString("BLKOUT_NAME_LEN_PROMPT"), "inputMsgType"),
        new ErrorData(false, rb.getString("BLKOUT_NAME"), rb.getString("INVALID_BLKOUT_NAME"), "inputAnchor", "blkName", "inputInline", rb.getString("BLKOUT_NAME_ERR_PROMPT"), "inputMsgType"),
        new ErrorData(false, srb.getString("COMMENTS"), rb.getString("INVALID_COMMENTS"), "commentsAnchor", "blkComm", "commentsInline", rb.getString("BLKOUT_COMMENTS_LEN_PROMPT"), "commentsMsgType"),
        new ErrorData(false, rb.getString("REASON"), rb.getString("REASON_NOT_SELECTED"), "reasonAnchor", "blkReason", "reasonInline", rb.getString("REASON_SELECT_PROMPT"), "reasonMsgType"),
        new ErrorData(false, rb.getString("NEW_REASON"), rb.getString("EMPTY_NEW_REASON"), "newReasonAnchor", "purposeChkBox", "newReasonInline", rb.getString("NEW_REASON_PROMPT"), "newReasonMsgType"),
        new ErrorData(false, rb.getString("NEW_REASON"), rb.getString("INVALID_NEW_REASON"), "newReasonAnchor", "purposeChkBox", "newReasonInline", rb.getString("VALID_NEW_REASON_PROMPT"), "newReasonMsgType"),
        new ErrorData(false, rb.getString("NEW_REASON"), rb.getString("INVALID_NEW_REASON"), "newReasonAnchor", "purposeChkBox", "newReasonInline", rb.getString("REASON_ALREADY_EXISTS"), "newReasonMsgType"),
        new ErrorData(false, arb.getString("SELECTED_TARGETS"), arb.getString("SELECT_TARGETS_ERROR"), "targetsAnchor", "targets", "targetsInlineMsg", arb.getString("SELECT_TARGETS_PROMPT"), "targetsMsgType"),
        new ErrorData(false, srb.getString("START_DATE"), rb.getString("INVALID_START_DATE"), "sdateAnchor", "sDate", "sdateInlineMsg", rb.getString("START_DATE_ERR_PROMPT"), "sdateMsgType"),
        new ErrorData(false, srb.getString("START_DATE"), rb.getString("START_DATE_IN_PAST"), "sdateAnchor", "sDate", "sdateInlineMsg", rb.getString("START_DATE_PAST_ERR_PROMPT"), "sdateMsgType"),
        new ErrorData(false, srb.getString("DURATION"), rb.getString("INVALID_DURATION"), "durationAnchor", "duration", "durationInlineMsg", rb.getString("INVALID_DURATION_PROMPT"), "durationMsgType"),
        new ErrorData(false, srb.getString("END_DATE"), rb.getString("INVALID_END_DATE"), "edateAnchor", "eDate", "edateInlineMsg", rb.getString("INVALID_END_DATE_PROMPT"), "edateMsgType"),
        new ErrorData(false, srb.getString("END_DATE"), rb.getString("END_DATE_BEFORE_START"), "edateAnchor", "eDate", "edateInlineMsg", rb.getString("END_DATE_BEFORE_START_PROMPT"), "edateMsgType"),
        new ErrorData (false, rb.getString("BLKOUT_NAME"), rb.getString("BLKOUT_NAME_IN_USE"), "inputAnchor", "blkName", "inputInline", rb.getString("NAME_DESC"), "inputMsgType"),
        new ErrorData (false, rb.getString("CACHE_EXPIRED"), rb.getString("MISSING_CACHED_DATA"), "pageAnchor", "page", "pageInlineMsg", rb.getString("MISSING_CACHED_DATA_PROMPT"), "pageMsgType"),
        new ErrorData (false, srb.getString("TIME_ZONE"), rb.getString("NO_TIMEZONE"), "tzAnchor", "blkTimeZone", "tzInlineMsg", rb.getString("NO_TIMEZONE_PROMPT"), "tzMsgType"),
        new ErrorData (false, "Internal Error", "An internal error has occured.", "pageAnchor", "page", "pageInlineMsg", "Inform the system administrator.", "pageMsgType"),
        new ErrorData (false, srb.getString("END_TIME"), rb.getString("SHORTER_END_DATE"), "edateAnchor", "eDate", "edateInlineMsg", rb.getString("SHORTER_END_DATE_PROMPT"), "edateMsgType"),
        new ErrorData (false, srb.getString("DURATION"), rb.getString("SHORTER_DURATION"), "durationAnchor", "duration", "durationInlineMsg", rb.getString("SHORTER_DURATION_PROMPT"), "durationMsgType"),
        new ErrorData(false, rb.getString("REPEAT_INTERVAL_END_DATE"), rb.getString("INVALID_END_DATE"), "redateAnchor", "reDate", "redateInlineMsg", rb.getString("INVALID_END_DATE_PROMPT"), "redateMsgType"),
        new ErrorData(false, rb.getString("REPEAT_INTERVAL_END_DATE"), rb.getString("END_DATE_BEFORE_START"), "redateAnchor", "reDate", "redateInlineMsg", rb.getString("END_DATE_BEFORE_START_PROMPT"), "redateMsgType"),
        new ErrorData(false, srb.getString("DURATION"), rb.getString("DURATION_IN_HRS_MINUTES"), "durationAnchor", "duration", "durationInlineMsg", rb.getString("DURATION_IN_HRS_MINUTES_PROMPT"), "durationMsgType"),
        new ErrorData(false, srb.getString("FREQUENCY"), rb.getString("INVALID_FREQUENCY"), "riIntervalAnchor", "riInterval", "riIntervalInlineMsg", rb.getString("INVALID_FREQUENCY_PROMPT"), "riIntervalMsgType"),
        new ErrorData(false, srb.getString("FREQUENCY"), rb.getString("REPEAT_FREQUENCY_LESS_THAN_DUR_5MIN"), "riIntervalAnchor", "riInterval", "riIntervalInlineMsg", rb.getString("REPEAT_FREQUENCY_LESS_THAN_DUR_5MIN_PROMPT"), "riIntervalMsgType"),
        new ErrorData(false, srb.getString("FREQUENCY"), rb.getString("INVALID_FREQUENCY"), "riIntervalHrsAndMinAnchor", "riIntervalHrsAndMin", "riIntervalHrsAndMinInlineMsg", rb.getString("INVALID_FREQUENCY_PROMPT"), "riIntervalHrsAndMinMsgType"),
        new ErrorData(false, srb.getString("FREQUENCY"), rb.getString("REPEAT_FREQUENCY_LESS_THAN_DUR_5MIN"), "riIntervalHrsAndMinAnchor", "riIntervalHrsAndMin", "riIntervalHrsAndMinInlineMsg", rb.getString("REPEAT_FREQUENCY_LESS_THAN_DUR_5MIN_PROMPT"), "riIntervalHrsAndMinMsgType"),
        new ErrorData(false, srb.getString("DAYS_OF_WEEK"), rb.getString("NO_DAYS_OF_WEEK_SELECTED"), "riDaysOfWeekAnchor", "riDaysOfWeek", "riDaysOfWeekInlineMsg", rb.getString("DAYS_OF_WEEK_SEL_PROMPT"), "riDaysOfWeekMsgType"),
        new ErrorData(false, srb.getString("DAYS_OF_WEEK"), rb.getString("INVALID_FREQUENCY"), "riDaysOfWeekAnchor", "riDaysOfWeek", "riDaysOfWeekInlineMsg", rb.getString("DAYS_OF_WEEK_DIFF_LESS_THAN_DUR_5MIN_PROMPT"), "riDaysOfWeekMsgType"),
        new ErrorData(false, srb.getString("DAYS_OF_MONTH"), rb.getString("NO_DAYS_OF_MONTH_SELECTED"), "riDaysOfMonthAnchor", "riDaysOfMonth", "riDaysOfMonthInlineMsg", rb.getString("DAYS_OF_MONTH_SEL_PROMPT"), "riDaysOfMonthMsgType"),
        new ErrorData(false, srb.getString("DAYS_OF_MONTH"), rb.getString("INVALID_FREQUENCY"), "riDaysOfMonthAnchor", "riDaysOfMonth", "riDaysOfMonthInlineMsg", rb.getString("DAYS_OF_MONTH_DIFF_LESS_THAN_DUR_5MIN_PROMPT"), "riDaysOfMonthMsgType"),
        new ErrorData(false, srb.getString("DAYS_OF_YEAR"), rb.getString("NO_DAYS_IN_YEAR_SEL"), "riDayInYearAnchor", "riDayInYear", "riDayInYearInlineMsg", rb.getString("NO_DAYS_IN_YEAR_SEL_PROMPT"), "riDayInYearMsgType"),
        new ErrorData(false, srb.getString("DAYS_OF_YEAR"), rb.getString("INVALID_FREQUENCY"), "riDayInYearAnchor", "riDayInYear", "riDayInYearInlineMsg", rb.getString("DAYS_IN_YEAR_DIFF_LESS_THAN_DUR_5MIN_PROMPT"), "riDayInYearMsgType"),
        new ErrorData(false, srb.getString("DAYS_OF_YEAR"), rb.getString("DAYS_IN_YEAR_NOT_BTWN_START_END_SEL"), "riDayInYearAnchor", "riDayInYear", "riDayInYearInlineMsg", rb.getString("DAYS_IN_YEAR_NOT_BTWN_START_END_PROMPT"), "riDayInYearMsgType"),
        new ErrorData(false, srb.getString("DAYS_OF_YEAR"), rb.getString("DUP_DAYS_IN_YEAR_SEL"), "riDayInYearAnchor", "riDayInYear", "riDayInYearInlineMsg", rb.getString("DUP_DAYS_IN_YEAR_SEL_PROMPT"), "riDayInYearMsgType")
      };
      return errorDataObj;
    }
    else
    {
      return null;
    }
  }
  public static void setBlkCache(BajaContext context, Page page, DictionaryData cacheData,
                                 boolean keepAliveForSession) {
    // keepAliveForSession chooses between a Long.MAX_VALUE lifetime and the cache manager's
    // default.
    HttpServletRequest request = context.getServletRequest();

    setCachedData(context, getBlkCacheName(request, page), cacheData,
                  keepAliveForSession);
  }
  static String getBlkMainCacheName(String selView) {
    // getBlkMainCacheName(null) gives blackoutsMainCache$selView=active, the same name as for
    // "active".
    if (selView == null)
      selView = "active";
    StringBuffer cacheName = new StringBuffer();
    cacheName.append("blackoutsMainCache");
    cacheName.append("$selView=" + selView);
    return cacheName.toString();
  }
  static DictionaryData getBlkMainCache(BajaContext context, Page page) {
    // The main cache is keyed by view, so active and history keep separate sort, paging and
    // confirm state.
    String selView = page.getProperty("selView");
    if (selView == null)
      selView = "active";
    return getBlkMainCache(context, selView);
  }
  static DictionaryData getBlkMainCache(BajaContext context, String selView) {
    return (getCachedData(context, getBlkMainCacheName(selView)));
  }
  static void setBlkMainCache(BajaContext context, Page page, DictionaryData cacheData) {
    String selView = page.getProperty("selView");
    if (selView == null)
      selView = "active";
    setBlkMainCache(context, selView, cacheData);
  }
  static void setBlkMainCache(BajaContext context, String selView, DictionaryData cacheData) {
    // Main-page caches always use the cache manager's default lifetime.
    setCachedData(context, getBlkMainCacheName(selView), cacheData, false);
  }
  static DictionaryData getCachedData(BajaContext context, String cacheName) {
    // The CacheManager is looked up by class name from the service registry on every call.
    CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
    // getSession() creates a session when the request has none.
    HttpSession session = context.getServletRequest ().getSession ();
    DictionaryData cacheData = (DictionaryData)cacheMgr.getCachedObject(session, cacheName);
    return cacheData;
  }
  static void setCachedData(BajaContext context, String cacheName, DictionaryData cacheData,
                            boolean keepAliveForSession) {
    CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
    HttpSession session = context.getServletRequest ().getSession ();
    // The four-argument call passes Long.MAX_VALUE as the lifetime; the three-argument call leaves
    // the lifetime to the cache manager.
    if (keepAliveForSession)
      cacheMgr.setCachedObject(session, cacheName, cacheData, Long.MAX_VALUE);
    else
      cacheMgr.setCachedObject(session, cacheName, cacheData);
  }
  static String getBlkCacheName(HttpServletRequest request, Page page) {
    StringBuffer cacheName = new StringBuffer();

    cacheName.append("blackout_cache");

    // The view page adds -View-, so its cache differs from a wizard cache with the same
    // properties.
    if (page.getName().equals("admin/rep/blackout/blackoutView"))
      cacheName.append("-View-");

    // Each property that is present is appended in a fixed order. For the view page with blkName
    // nightly, blkCreator u1 and no mode or createdThru, the name is
    // blackout_cache-View-$blkName=nightly$blkCreator=u1.
    String modeStr = page.getProperty("mode");
    if (modeStr != null)
      cacheName.append("$mode=" + modeStr);

    String blkName = page.getProperty("blkName");
    if (blkName != null)
      cacheName.append("$blkName=" + blkName);

    String blkCreator = page.getProperty("blkCreator");
    if (blkCreator != null)
      cacheName.append("$blkCreator=" + blkCreator);

    String blkCreatedThru = page.getProperty("createdThru");
    if (blkCreatedThru != null)
      cacheName.append("$blkCreatedThru=" + blkCreatedThru);

    return cacheName.toString();
  }

  static DictionaryData getTableDetailsCache(BajaContext context, Page page, String source) {
    // M reads the main cache of the page's view, and O, S, D, DT and P read that entry of the
    // wizard cache. Any other source, or a missing wizard cache, gives null.
    if (source.equals("M"))
      return getBlkMainCache(context, page);
    if (source.equals("O") || source.equals("S") || source.equals("D") || source.equals("DT") || source.equals("P")) {
      DictionaryData cacheData = getBlkCache(context, page);
      if (cacheData != null)
        return (DictionaryData)cacheData.selectValue(null, source);
    }
    return null;
  }
  static void setTableDetailsCache(BajaContext context, Page page, String source, DictionaryData data) {
    if (source.equals("M")) {
      setBlkMainCache(context, page, data);
      return;
    }
    else
      if (source.equals("O") || source.equals("S") || source.equals("D") || source.equals("DT") || source.equals("P")) {
        DictionaryData cacheData = getBlkCache(context, page);

        // An unknown source or a missing wizard cache is ignored, and nothing is stored.
        if (cacheData != null) {
          cacheData.put(source, data);
          setBlkCache(context, page, cacheData);
        }
        return;
      }
  }

    // Check if any of the "known" errors have occurred
    private static boolean hasErrorOccurred (Page page, HttpServletRequest request) {

        String[] errorList = getListOfErrors(page);

        if(errorList == null || errorList.length == 0)
            return false;

        for(int i = 0; i < errorList .length; i++) {

            // Only a TRUE Boolean attribute counts, and the check stops at the first one found.
            Boolean error = (Boolean) request.getAttribute(errorList[i]);
            if(error != null && error.booleanValue()) {
                return true;
            }
        }
        return false;
    }

    public static String getTimezoneString(int tzDelta) {

        // Build the GMT offset string from the delta in minutes
        if ( tzDelta == 0 ) {
            return "GMT";
        }

        // The offset is in minutes: -330 gives GMT -05:30, 60 gives GMT +01:00, and 0 gives plain
        // GMT.
        String tzOffSet = tzDelta > 0 ? "+" : "-";
        tzDelta = tzDelta < 0 ? (tzDelta * -1) : tzDelta;

        int tzHrs = tzDelta / 60;
        int tzMin = tzDelta % 60;

        // Hours and minutes are padded to two digits.
        String tzHrsString = tzHrs < 10 ? "0"+tzHrs : ""+tzHrs;
        String tzMinString = tzMin < 10 ? "0"+tzMin : ""+tzMin;

        return "GMT "+tzOffSet+tzHrsString+":"+tzMinString;

    }

    public static String stringifyDictionaryData (DictionaryData data) {

        // Builds a multi-line debug text of nested DictionaryData and GenDataObjectList contents,
        // recursing into both; a null argument prints as NULL.
        if(data == null)
            return "NULL";

        StringBuffer sb = new StringBuffer();
        sb.append("\n");

        // Get keys
        Enumeration e = data.keys(null);

        // Loop through data
        while (e.hasMoreElements()) {

            // Get the next key
            String key = (String) e.nextElement();
            Object obj = data.selectValue(null,key);


            if(obj instanceof DictionaryData) {

                sb.append(" < "+ key + " : " +  stringifyDictionaryData((DictionaryData)obj) + " >\n");
            }
            else if (obj instanceof GenDataObjectList)
            {
                sb.append(" < "+ key + " : " +  stringifyGenDataObjectList((GenDataObjectList)obj) + " >\n");
            }
            else {
                sb.append(" < "+ key + " : " + obj + " >\n");
            }
        }

        return sb.toString();
    }

    public static String stringifyGenDataObjectList ( GenDataObjectList list ) {

        if(list == null)
            return "NULL";

        int len = list.getMax();
        StringBuffer sb = new StringBuffer();

        sb.append(" List Size: " + len + " \n");

        // Print it
        for ( int i=0; i< len; i++ ) {

            DataObject data = list.getActualItem(i);

            if ( data instanceof DictionaryData ) {
                sb.append("\t " + stringifyDictionaryData((DictionaryData)data));
            }
            else {
                sb.append("\t " + data);
            }
        }
        return sb.toString();
    }

    static void copyFromDictionaryData(DictionaryData toDataObject, DictionaryData fromDataObject) {
        // Copies every key and value of fromDataObject into toDataObject, replacing the values of
        // keys already present and keeping keys that exist only in the target. A null argument
        // does nothing.
        if(toDataObject == null || fromDataObject == null)
            return;

        Enumeration e = fromDataObject.keys(null);

        // Loop through data
        while(e.hasMoreElements()) {

            String key = (String) e.nextElement();
            Object obj =  fromDataObject.selectValue(null,key);
            toDataObject.put(key,obj);
        }
    }

    static Date getConvertedTimestamp (Date ts, int origTZ, int newTZ) {

        // Shifts a time from one offset in minutes to another by subtracting (origTZ - newTZ)
        // minutes: going from 0 to 60 adds one hour, and going from 60 to 0 subtracts one. A null
        // time gives null.
        if(ts == null)
            return null;
        // The long casts make the multiplication use 64-bit arithmetic.
        long diff = (origTZ - newTZ) * (long)60 * (long)1000 ;
        return new Date ( ts.getTime() - diff);
	}

    static boolean addChildToParent (DictionaryData parentNode, DictionaryData childNode) {

        // Adds childNode under parentNode unless a child with the same targetID is already
        // recorded in the parent's nodeMap. Returns false for a null argument, a missing targetID
        // or a duplicate.
        if(parentNode == null || childNode == null)
            return false;

        String targetID = (String)childNode.selectValue(null,"targetID");
        if(targetID == null)
            return false;

        GenDataObjectList childList = (GenDataObjectList)parentNode.selectValue(null,"nodes");
        if(childList == null)
            childList = new GenDataObjectList(false);


        HashMap nodeMap = (HashMap)parentNode.selectValue(null,"nodeMap");
        if(nodeMap == null)
            nodeMap = new HashMap();

        // If exists then do nothing and return.
        if(nodeMap.containsKey(targetID))
            return false;

        // Check with the parentnode and make modifications to childnode if necessary.

        // Get tree selection choice
        String parentSelChoice = (String)parentNode.selectValue(null,"selChoice");

        // 1. If the choice is "curTargets" or "propTargets", always disable the selection
        if ("curTargets".equals(parentSelChoice) || "propTargets".equals(parentSelChoice))
        {
            childNode.put("disableSelection",Boolean.TRUE);
        }
        // 2. If the choice is "selTargets", always enable the selection
        else if ("selTargets".equals(parentSelChoice))
        {
            childNode.put("disableSelection",Boolean.FALSE);
        }
        // 3. Else use whatever setting the parent has.
        else
        {
            Boolean disableSel = (Boolean)parentNode.selectValue(null,"disableSelection");
            if (disableSel != null && disableSel.booleanValue())
                childNode.put("disableSelection",Boolean.TRUE);
            else
                childNode.put("disableSelection",Boolean.FALSE);
        }

        // Lists and maps created here are stored back on the parent, so a parent without children
        // gains both entries.
        childList.addItem(childNode);
        nodeMap.put(targetID,targetID);

        parentNode.put("nodeMap",nodeMap);
        parentNode.put("nodes",childList);

        return true;
    }


    static boolean moveNode (DictionaryData oldParentNode, DictionaryData newParentNode,
                             DictionaryData childNode) {

        // Removes childNode from oldParentNode and adds it under newParentNode. Returns false for
        // a null argument or when the old parent's nodeMap lacks the id. Returns true without
        // moving anything when the child has no targetID or the old parent has no children or
        // nodeMap.
        if(oldParentNode == null || newParentNode == null || childNode == null)
            return false;

        String targetID = (String)childNode.selectValue(null,"targetID");
        if(targetID == null)
            return true; // simply return if node not found.

        GenDataObjectList childList = (GenDataObjectList)oldParentNode.selectValue(null,"nodes");
        if(childList == null)
            return true; // simply return if node not found.


        HashMap nodeMap = (HashMap)oldParentNode.selectValue(null,"nodeMap");
        if(nodeMap == null)
            return true;  // simply return if node not found.

        if(!nodeMap.containsKey(targetID))
            return false;

        // Find the target node in the children list
        // and remove it.
        int len = childList.getMax();

        // Only the first child with a matching targetID is removed.
        for(int i =0; i < len; i++) {

            DictionaryData cNode = (DictionaryData)childList.getItem(i);
            if(cNode == null)
                continue;
            String childID = (String)cNode.selectValue(null,"targetID");
            if(targetID.equals(childID)) {

                childList.removeItem(i);
                break;
            }
        }

        // Remove the key & update dictionary
        nodeMap.remove(targetID);
        oldParentNode.put("nodeMap",nodeMap);
        oldParentNode.put("nodes",childList);

        // The result of adding is not checked, so true is returned even when the new parent
        // already had the id.
        addChildToParent(newParentNode,childNode);
        return true;
    }


    static HashMap getAllSelectedHosts(DictionaryData cacheData) {

        // Collects host names, each keyed and valued by the name without its type: selected
        // targets of type host, plus host nodes of the composites tree whose blackout is "true".
        // When the cache has no composites tree, the method returns null rather than the hosts
        // found so far.
        HashMap hostList = new HashMap();

        // Process the selected item list
        HashMap selectedIDs = (HashMap)cacheData.selectValue(null,"selTargets");
        if(selectedIDs == null) {

            m_log.error("Internal error- selected target list is empty");
            return hostList;
        }

        Iterator se = selectedIDs.keySet().iterator();

        // Loop through ids
        while (se.hasNext()) {
            // Get the next ID
            String id = (String) se.next();
            String memTarget = id.substring(0,id.indexOf('|'));
            String memType = id.substring(id.indexOf('|')+1,id.length());

            // Only ids whose type part is exactly host count.
            if(!"host".equals(memType))
                continue;

            hostList.put(memTarget,memTarget);
        }


        DictionaryData rootNode =(DictionaryData) cacheData.selectValue(null,"composites");
        if(rootNode == null)
            return null;

        HashMap compositeNodeList =(HashMap) rootNode.selectValue(null,"nodeList");

        if(compositeNodeList != null){
            Iterator se1 = compositeNodeList.keySet().iterator();

            // Loop through ids
            while (se1.hasNext()) {
                // Get the next ID
                String id = (String) se1.next();
                String memTarget = id.substring(0,id.indexOf('|'));
                String memType = id.substring(id.indexOf('|')+1,id.length());
                if(!"host".equals(memType))
                    continue;

                DictionaryData cNode = (DictionaryData)compositeNodeList.get(id);
                if(cNode != null) {

                    String blkStr = (String)cNode.selectValue(null,"blackout");
                    if("true".equals(blkStr))
                        hostList.put(memTarget,memTarget);
                }
            }
        }

        return hostList;
    }

    private static String getScheduleDescription (BajaContext context, HttpServletRequest request,
                                                  String startType, Date startTS,
                                                  int mainTZDelta, int tzDelta, Date endTS, String durationType,
                                                  int durationHour, int durationMin) {


        // Get the resource bundle
        ResourceBundle rb = NLSUtil.getBundle(BlackoutResourceBundle.class.getName(), request);

        ResourceBundle srb = NLSUtil.getBundle(SDKUIMsg.class.getName(), request);

        // For a later start, the start and end are shifted to the target's offset. With an end the
        // text is SCHEDULE_DUR_DESC, without one SCHEDULE_INDEF_DESC, and without a start it is
        // the generic ERROR text.
        if ("later".equals(startType)) {

            Date adjStartDate = getConvertedTimestamp(startTS,mainTZDelta,tzDelta);
            if (adjStartDate != null) {

                Date adjEndDate = getConvertedTimestamp(endTS,mainTZDelta,tzDelta);
                if (adjEndDate != null) {
                    return MessageFormat.format(rb.getString("SCHEDULE_DUR_DESC"),
                            NLSUtil.getFormattedDate(context,adjStartDate),
                            NLSUtil.getFormattedDate(context,adjEndDate));
                }
                else {
                    return MessageFormat.format(rb.getString("SCHEDULE_INDEF_DESC"),
                            NLSUtil.getFormattedDate(context,adjStartDate));
                }
            }
            else {
                return srb.getString("ERROR");
            }
        }
        else {

            // For any other start type only the end matters: a shifted end date if there is one;
            // otherwise the hour and minute duration when the duration type is interval_duration;
            // otherwise the indefinite text.
            Date adjEndDate = getConvertedTimestamp(endTS,mainTZDelta,tzDelta);
            if (adjEndDate != null) {
                return MessageFormat.format(rb.getString("IMMEDIATE_ENDATE_DESC"),
                        NLSUtil.getFormattedDate(context,adjEndDate));
            }
            else if ("interval_duration".equals(durationType)) {
                return MessageFormat.format(rb.getString("IMMEDIATE_DURATION_DESC"),
                        durationHour+"",durationMin+"");
            }
            else {
                return rb.getString("IMMEDIATE_INDEF_DESC");
            }
        }
    }

    // Status codes that count as a blackout still in progress
    static boolean getIsBlackoutCurrentlyInProgress(int blkStatus) {

        // Returns true for statuses 2, 4, 6, 7, 8 and 9, which getBlkStatusString labels started,
        // stop failed, stop partial, edit failed and edit partial. Every other code, including -1,
        // is not in progress.
        if ( (blkStatus != 4)
            && (blkStatus != 7)
            && (blkStatus != 9)
            && (blkStatus != 2)
            && (blkStatus != 8)
            && (blkStatus != 6))
        {
            return false;
        }
        else
        {
            return true;
        }

    }

    // Status codes that count as a stopped blackout
    static boolean getIsBlackoutStopped(int blkStatus) {

        // Returns true for statuses 3, 10 and 11, labelled start failed, stopped and ended.
        if ((blkStatus != 3)
                && (blkStatus != 10)
                && (blkStatus != 11) )
        {
            return false;
        }
        else
        {
            return true;
        }
    }

    static ArrayList getJobIntArray(ARRAY jobIntARRAY) throws SQLException {


        // A null array returns null, not an empty list.
        if(jobIntARRAY == null)
            return null;

        ResultSet resSet = null;
        ArrayList intList = new ArrayList();

        try {

        // java.sql.Array.getResultSet returns one row per element, with the index in column 1 and
        // the value in column 2.
        resSet = jobIntARRAY.getResultSet();

        while (resSet != null  && resSet.next()) {

            // Select fields that we need from the result set
            int jobInt = resSet.getInt(2);
            // Only the element value from column 2 is kept, in row order.
            intList.add(new Integer(jobInt));
        }
        } finally {
            // Close the result set
            JDBCUtil.close(resSet);
        }

        return intList;
    }

    static int getIntValue (String str) {
        // Uses -1 as the fallback.
        return getIntValue(str,-1);
    }

    static int getIntValue (String str, int defVal) {

        int val = defVal;

        // Null or blank text returns the default. Text is not trimmed before parsing, so " 5" also
        // falls back to the default, while "12" gives 12.
        if (str == null || str.trim().length() == 0){
            return val;
        }
        try {
            val = Integer.parseInt(str);
        }
        catch (Exception e) {
            val = defVal;
        }
        return val;
    }

  /**
   * Loads a class by name for the lazily filled class$... fields, turning ClassNotFoundException
   * into NoClassDefFoundError.
   */
  static Class class$(String className)
  {
    try
    {
      // Class.forName loads and initializes the class by name. ClassNotFoundException is turned
      // into NoClassDefFoundError, so callers handle no checked exception.
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
