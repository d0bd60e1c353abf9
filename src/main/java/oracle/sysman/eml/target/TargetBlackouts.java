/*
 * Serves the blackouts page of one target, given by the page properties target and type. The event
 * handlers doNull, handleGoto and doSort each end by calling doNull, which re-checks those
 * properties and returns either an error page or the current page. getBlackoutsList runs a PL/SQL
 * procedure that returns a cursor and turns each row into a table row with formatted schedule,
 * duration and repeat text. It then applies sorting and paging state that handleGoto and doSort
 * store in a session cache entry keyed by target and type, so that state carries over between
 * requests.
 */
package oracle.sysman.eml.target;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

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
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.admin.rep.blackout.BlackoutData;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.eml.mntr.util.TimestampComparator;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * The <code>TargetBlackouts</code> class handles the events and the table data
 * of the blackouts page of a single target.
 */
public class TargetBlackouts
{
  /**
   * Class objects loaded by name on first use through classForName and then reused; each stays
   * null until the expression that needs it runs.
   */
  static Class targetBlackoutsClass;
  static Class blackoutResourceBundleClass;
  static Class adminResourceBundleClass;
  static Class sdkUiMsgClass;
  static Class servletContextClass;
  static Class connectionServiceClass;

  /**
   * Logger for this class; it is set up during static initialization through the same lazy Class
   * lookup.
   */
  private static final Category m_log = Category.getInstance(targetBlackoutsClass == null ? (targetBlackoutsClass = 
                                                             classForName("oracle.sysman.eml.target.TargetBlackouts")) : targetBlackoutsClass);

  /**
   * Keys in the cached DictionaryData: handleGoto writes the first row to show (1-based, as a
   * string) and the show-all flag, and getBlackoutsList reads them back.
   */
  final static String             TABLE_NAV_START    = "tableNavStart";
  final static String             TABLE_NAV_SHOW_ALL = "tableNavShowAll";

  /**
   * <code>doNull</code> handles the case when a generic (null) event is raised inside
   * the page. This method should be called on events when no specific event needs 
   * to be handled. It checks the required page parameters and returns an error
   * page if they are missing; otherwise it sets the page help topic and
   * returns the current page.
   *
   * @param  context  the current BajaContext
   * @param  page     the current Page
   * @param  event    the current PageEvent
   *
   * @return EventResult    the result of handling this null event
   */
  public static EventResult doNull(BajaContext context, Page page,
                                   PageEvent event)
  {
    EventResult result = null;
    // Both page properties must be present; checkParams returns true when any is missing and puts
    // the messages to show into msgData.
    String[] params = new String[] { "target", "type" };
    MessageData msgData = new MessageData();
    boolean error = PageUtil.checkParams(page, params, msgData);
    if (error)
    {
    
      // The missing-parameter messages reach the error page through its data provider.
      Page errorPage = new Page("error");
      UIEventResult errResult = new UIEventResult(errorPage);
      errResult.setDataProvider(msgData.toDataProvider());
    
      result =  errResult;
    }
    else
    {
      Help.setHelpTopic(context, "alert_cs_blackouts_page");
    
      result =  new EventResult(page);
    }
    
    return result;
    
    
  }

  /**
   * <code>getBlackoutsList</code> handles the case where data is being requested
   * for the list table inside the page. This method retrieves the blackouts of
   * the page's target and prepares them for display in the table.
   *
   * @param  dataContext the current render context for this page 
   * @param  namespace   the XML namespace
   * @param  source      the name of the tag for which this event was disptached
   *
   * @return            DataObject the data for the table being sent to the client
   */

  public static DataObject getBlackoutsList(
                                             RenderingContext dataContext, 
                                             String namespace,
                                             String source
                                           )
  {
    BajaContext     bajaContext    = BajaRenderingContext.getBajaContext(dataContext);
    Page            page           = BajaRenderingContext.getPage(dataContext);
    HttpServletRequest req         = bajaContext.getServletRequest();
    /**************************
     * Target whose blackouts are listed.
     *
     *************************/
    String target = page.getProperty("target");
    String type = page.getProperty("type");

    
    
    DictionaryData  returnData = null;
    DictionaryData  cachedData = null;

    returnData = new DictionaryData();
    
    // The cache is read before the query, so the sort and paging choices from earlier events apply
    // to freshly fetched rows.
    cachedData = getBlkMainCache(bajaContext, page);
    
    GenDataObjectList rows = new GenDataObjectList(true);
    DictionaryData    rowData = null;
    
    // rb holds the blackout texts, arb the page title and srb the shared UI labels; all three are
    // looked up with the current request.
    ResourceBundle rb = NLSUtil.getBundle((blackoutResourceBundleClass == null ? (blackoutResourceBundleClass = 
                                          classForName("oracle.sysman.eml.admin.rep.blackout.BlackoutResourceBundle")) : blackoutResourceBundleClass).getName(), req);
    ResourceBundle arb = NLSUtil.getBundle((adminResourceBundleClass == null ? (adminResourceBundleClass = 
                                           classForName("oracle.sysman.eml.admin.rep.AdminResourceBundle")) : adminResourceBundleClass).getName(), req);
    ResourceBundle srb = NLSUtil.getBundle((sdkUiMsgClass == null ? (sdkUiMsgClass = 
                                           classForName("oracle.sysman.emSDK.eml.SDKUIMsg")) : sdkUiMsgClass).getName(), req);
    
    
          
  
    String query = null;
    OracleConnection conn = null;
    OracleCallableStatement cstmt = null;
    ResultSet rs = null;
    try{
       
       // The ServletContext is needed to locate the ConnectionService, which hands out the
       // connection for this request; the finally block closes it.
       ServletContext svltCtx = (ServletContext)bajaContext.getService((servletContextClass == null ? (servletContextClass = 
                                                                       classForName("javax.servlet.ServletContext")) : servletContextClass), null);
       ConnectionService connSrv = 
       (ConnectionService)ServiceUtil.getService(svltCtx,(connectionServiceClass == null ? (connectionServiceClass = 
       classForName("oracle.sysman.emSDK.svc.conn.ConnectionService")) : connectionServiceClass).getName());
       conn = (OracleConnection)connSrv.getConnection(req);
 
       // Parameters 1 and 2 pass the target name and type, and parameter 3 is an out ref cursor
       // that getCursor(3) later reads as the result set.
       query = "begin mgmt_blackout_ui.get_target_blackouts(?,?,?); end; ";
    
       cstmt = (OracleCallableStatement)conn.prepareCall(query);
       cstmt.clearParameters();
    
       cstmt.setString(1,target);
       cstmt.setString(2,type);
       
       cstmt.registerOutParameter(3, oracle.jdbc.OracleTypes.CURSOR);
       
       cstmt.execute();
       rs = cstmt.getCursor(3);
       
       ArrayMap blkoutArr = new ArrayMap(6, 6);
      
      // With no cursor no rows are added, but the column headers and the paging values are still
      // returned below.
      if (rs != null)
      {
         rs.getMetaData(); 
         
         // Column positions are looked up once by name so the loop can read by index; a missing
         // column throws SQLException, which leads to the error node.
         int bnIndx  = rs.findColumn("blackout_name");
         int brIndx  = rs.findColumn("reason");
         int cbIndx = rs.findColumn("created_by");
         int ctIndx = rs.findColumn("created_thru");
         int lupIndx = rs.findColumn("last_updated_by");
         int cIndx = rs.findColumn("blackout_desc");
         int tzIndx = rs.findColumn("timezone_offset");
         int stIndx = rs.findColumn("start_time");
         int durIndx = rs.findColumn("duration");
         int durSrcIndx = rs.findColumn("duration_source");
         int etIndx = rs.findColumn("end_time");
         int bsIndx = rs.findColumn("blackout_status");
         int letIndx = rs.findColumn("last_end_time");
         int intrvlIndx = rs.findColumn("interval");
         int schTimeIndx = rs.findColumn("scheduled_time");
         int freqCodeIndx = rs.findColumn("frequency_code");

         
         String blkName  = null;
         String blkReason = null;
         String lastUpdatedBy = null;
         String createdThru = null;
         String createdBy = null;
         String comments = null;
         Timestamp lastEndTime = null;
         Timestamp startDate = null;
         Timestamp endDate = null;
         int duration = 0;
         int durationSource = 0;
         int tzOffset = 0;
         int interval = 0;
         int freqCode = 0; // 1 = DO_NOT_REPEAT, 2 = INTERVAL, 4 = WEEKLY, 5 = MONTHLY
         Timestamp schStartDate;
         int blkStatus = 0;
   
         String repeatDefStr = null;
        
         while (rs.next())
         {
 
            // A fresh map for each row, because each map is wrapped in its own DictionaryData and
            // added to the list; reusing one map would make every row show the last blackout.
            blkoutArr = new ArrayMap(6, 6);
            
            blkName   = rs.getString(bnIndx);
            blkReason = rs.getString(brIndx);
            createdBy = rs.getString(cbIndx);
            createdThru = rs.getString(ctIndx);
            comments = rs.getString(cIndx);
            lastUpdatedBy = rs.getString(lupIndx);
            tzOffset = rs.getInt(tzIndx);
            startDate = rs.getTimestamp(stIndx);
            duration = rs.getInt(durIndx);
            durationSource = rs.getInt(durSrcIndx);
            endDate = rs.getTimestamp(etIndx);
            blkStatus = rs.getInt(bsIndx);
            lastEndTime = rs.getTimestamp(letIndx);
            schStartDate = rs.getTimestamp(schTimeIndx);
            interval = rs.getInt(intrvlIndx);
            freqCode = rs.getInt(freqCodeIndx);
            
            // Build the row; the Hashtable holds the parameters of the link to the blackout view
            blkoutArr.put("blkoutName", blkName);
            Hashtable ht = new Hashtable();
            ht.put("blkName", blkName);
            ht.put("blkCreator", createdBy);
            ht.put("blkCreator", createdBy);
            // Hashtable rejects null values, so createdThru is added only when the row has one.
            if (createdThru != null)
            {
              ht.put("createdThru", createdThru);
            }
            ht.put("target", target);
            ht.put("type", type);
            // The link to the blackout view page carries the Hashtable entries as its parameters.
            blkoutArr.put("blkoutDest", PageUtil.getDestination(
                                               BajaUtil.getServletContextPath(bajaContext, "admin/rep/blackout/blackoutView"), ht , null)
                        );
            blkoutArr.put("blkoutReason", blkReason);
              
            blkoutArr.put("lastUpdatedBy", lastUpdatedBy);
            blkoutArr.put("createdBy", createdBy);
            blkoutArr.put("comments", comments);           
            
            // Any frequency code other than 1 counts as repeating: 2 is a fixed interval, 4
            // weekly, 5 monthly, and every other code is shown as yearly.
            if (freqCode != 1) //repeating
            {
              blkoutArr.put("repeat", "true");
              repeatDefStr = null;
                  
              //Repeat Definition                   
              if (freqCode == 2)
              {
                String intervalTypeStr = srb.getString("MINUTES");
                int convInterval = interval;
                // The interval is in minutes and is shown in the largest unit that divides it
                // evenly: 20160 becomes 2 weeks, 2880 becomes 2 days. Hours must also divide
                // evenly, so 90 is shown as 90 minutes.
                if ((interval % (7 * 24 * 60)) == 0)
                {
                  convInterval = (interval / (7 * 24 * 60));
                  intervalTypeStr = srb.getString("WEEKS");
                }
                else
                if ( (interval % (24 * 60)) == 0)
                {
                  convInterval = (interval / (24 * 60));
                  intervalTypeStr = srb.getString("DAYS");
                }
                else if (interval >= 60 && (interval % 60) == 0)
                {
                  convInterval = interval / 60;
                  intervalTypeStr = srb.getString("HOURS");
                }
                // The interval text is the converted count and its unit, for example 2 and the
                // WEEKS label for an interval of 20160.
                repeatDefStr = MessageFormat.format(rb.getString("REPEAT_INTERVAL_DEF"), 
                                                    new Integer(convInterval), intervalTypeStr);
              }
              else if (freqCode == 4)
              {
                repeatDefStr = srb.getString("WEEKLY");
              }
              else if (freqCode == 5)
              {
                repeatDefStr = srb.getString("MONTHLY");
              }
              else repeatDefStr = srb.getString("YEARLY");

              // For repeating blackouts, the start column shows scheduled_time. The raw Timestamp
              // is kept under startTimeActual so that TimestampComparator sorts by time rather
              // than by the formatted text.
              blkoutArr.put("repeatDef", repeatDefStr);
              // Add start date
              blkoutArr.put("startTime", NLSUtil.getFormattedDate(bajaContext, schStartDate));
              blkoutArr.put("startTimeActual", schStartDate);

          
              // Add duration
              int durHrs = (duration / 60);
              int durMins = (duration % 60);
              String durViewStr = null;
          
              if (durMins == 0)
              {
                durViewStr = MessageFormat.format(rb.getString("DUR_HOURS_DESC"), 
                                                  new Integer(durHrs));
              }
              else if (durHrs == 0)
              {
                durViewStr =  MessageFormat.format(rb.getString("DUR_MINUTES_DESC"), 
                                                   new Integer(durMins));
              }
              else durViewStr =  MessageFormat.format(rb.getString("DURATION_DESC"), new Integer(durHrs), new Integer(durMins));
              blkoutArr.put("duration", durViewStr);
            }
            else
            {
              // A one-time blackout shows start_time and takes its duration text from
              // duration_source.
              blkoutArr.put("repeat", "false");
              blkoutArr.put("repeatDef", srb.getString("DO_NOT_REPEAT"));
              // Add start date
              blkoutArr.put("startTime", NLSUtil.getFormattedDate(bajaContext, startDate));
              blkoutArr.put("startTimeActual", startDate);

              
              
              // Source 3 shows the indefinite label, and source 2 formats the minutes as in the
              // repeating case. Any other source shows the end time when there is one; otherwise
              // the row gets no duration entry.
              if (durationSource == 3) // indefinite
              {
                blkoutArr.put("duration", srb.getString("INDEFINITE_LABEL"));
              }
              
              else if (durationSource == 2)
              {
                long msec = duration * 60L * 1000L ; // convert mins to milisecs
                long endTimeInMilSec =  ((startDate).getTime()+ msec);
                Timestamp endDate1 = new Timestamp(endTimeInMilSec);
                
                //Add duration 
                int durHrs = (duration / 60);
                int durMins = (duration % 60);
                String durViewStr = null;
            
                if (durMins == 0)
                {
                  durViewStr = MessageFormat.format(rb.getString("DUR_HOURS_DESC"), 
                                                    new Integer(durHrs));
                }
                else if (durHrs == 0)
                {
                  durViewStr =  MessageFormat.format(rb.getString("DUR_MINUTES_DESC"), 
                                                     new Integer(durMins));
                }
                else durViewStr =  MessageFormat.format(rb.getString("DURATION_DESC"), new Integer(durHrs), new Integer(durMins));
                blkoutArr.put("duration", durViewStr);               
              }
              else if (endDate != null)
                blkoutArr.put("duration", NLSUtil.getFormattedDate(bajaContext, endDate));
            }  
            // The numeric status becomes a display string through BlackoutData with the blackout
            // bundle.
            blkoutArr.put("blkoutStatus", BlackoutData.getBlkStatusString(rb, blkStatus));   
            
            rowData=new DictionaryData(blkoutArr); 
              //Add row to table
            rows.addItem(rowData); 
         }// While
      }//if
         
    }
    catch(SQLException ex)
    {
      // Rows added before the failure stay in the list. The table is still built below, and the
      // errNode makes the page show ERR_GETTING_BLACKOUTS.
      m_log.error(ex.getMessage(), ex);
      returnData.put("node", "errNode");
      returnData.put("errMsg", rb.getString("ERR_GETTING_BLACKOUTS") );
    }
    finally
    {
      // Runs on success and on failure, so the connection, statement and cursor are released
      // either way.
      JDBCUtil.close(conn,cstmt,rs);
    }
    // The cached sort value is passed to rows.sort as a column number, so reordering these entries
    // changes which column a stored number refers to.
    ColumnInfo[] data =  new ColumnInfo[8];
    data[0] = new ColumnInfo(srb.getString("NAME"), new NamedStringComparator("blkoutName"), true);
    data[1] = new ColumnInfo(srb.getString("STATUS"), new NamedStringComparator("blkoutStatus"), true);
    data[2] = new ColumnInfo(rb.getString("REASON"), new NamedStringComparator("blkoutReason"), true);
    data[3] = new ColumnInfo(rb.getString("NEXT_SCHEDULED_DATE"), new TimestampComparator("startTimeActual"), true);
    data[4] = new ColumnInfo(srb.getString("DURATION"), new NamedStringComparator("duration"), true);
    data[5] = new ColumnInfo(srb.getString("REPEAT_HEADER"), new NamedStringComparator("repeatDef"), true);
    data[6] = new ColumnInfo(rb.getString("CREATED_BY"), new NamedStringComparator("createdBy"), true);
    data[7] = new ColumnInfo(rb.getString("LAST_UPDATED_BY"), new NamedStringComparator("lastUpdatedBy"), true);

    rows.setColumnInfo(data);
    
    // Defaults used when nothing is cached yet or a cached key is missing: sort value 3, state
    // ascending, start at row 1, paged.
    String value = "3";
    String state = "ascending";
    String start = "1";
    Boolean showAllObj = Boolean.FALSE;

     
     if (cachedData != null)
     {
       // Extract parameters from cache.
       
       value = (String)cachedData.selectValue(null, "value");
       state = (String)cachedData.selectValue(null, "state");
       start  = (String)cachedData.selectValue(null, TABLE_NAV_START);
       showAllObj  = (Boolean)cachedData.selectValue(null, TABLE_NAV_SHOW_ALL);
       
       if (value == null)
       {
         value = "3";
       }

       if (state == null)
       {
         state = "ascending";
       }

       if (start == null)
       {
         start = "1";
       }

       if (showAllObj == null)
       {
         showAllObj = Boolean.FALSE;
       }
     }
    // The sort value comes from the event unchecked by doSort, so a non-numeric value would throw
    // NumberFormatException here. The start value is always numeric because handleGoto replaces
    // unparsable input with "1".
    int    sortColumn    = Integer.parseInt(value);
    // The flag is the negation of state being "ascending": "ascending" passes false and
    // "descending" passes true.
    boolean sortAscending = !"ascending".equals(state);
    int     startVal      = Integer.parseInt(start);
    boolean showAll       = showAllObj.booleanValue();
     
     

     
    if (m_log.isDebugEnabled())
    {
      m_log.debug("start: " + startVal + " showAll: " + showAll + " sort value: " + value + " -- sort state: " + state);
    }
     
    // An empty or blank state falls back to the one-argument sort on the column.
    if (state != null && !"".equals(state.trim()))
    {
       rows.sort(sortColumn, sortAscending);
    }
    else
    {
      // Set the current sort column in the table
      rows.sort(sortColumn);
    }
        

     
    // The start row is applied only when there are more rows than fit in one block and it is
    // non-zero. It is converted to 0-based, so start 11 becomes setStart(10).
    if (!showAll)
    {
      int size      = rows.getMax();
      int blockSize = rows.getBlockSize();
      if (size > blockSize && startVal != 0)
      {
        rows.setStart(startVal-1);
      }
    }
    else
    {
      rows.setShowAll(true);
    }
    returnData.put("blockSize", rows.getBlockSize() + "");
    // Reported back as 1-based by adding one to the 0-based start.
    returnData.put("value", (1+rows.getStart())  + "");
    returnData.put("maxValue", rows.getMax() + "");
    returnData.put("minValue", "1");
    // An errNode set in the catch block is kept, so the error message is shown.
    if (!"errNode".equals(returnData.selectValue(null, "node")))
    {
      returnData.put("node", "okNode");
    }
    // Header data and rows both come from the same list, which already holds the column info, sort
    // and paging set above.
    returnData.put("column", rows.getColumnData());
    returnData.put("row", rows);
    
    // Time of this fetch, formatted in long date and time style for the request's locale.
    returnData.put("timestamp", DateFormat.getDateTimeInstance(DateFormat.LONG, 
                                                               DateFormat.LONG, 
                                                               req.getLocale()).format(new java.util.Date()));
    returnData.put( "title", MntrUtil.getFormattedPageTitle(req, arb.getString("BLACKOUT_TITLE")));
    return returnData;
  }  

  

  
  /**
   * <code>handleGoto</code> handles navigation to another block of rows
   * in the table, or to showing all rows.
   */

  public static EventResult handleGoto(BajaContext context, Page page, 
                                       PageEvent event)
  {
    // The value parameter names the first row to show, or "all" to show every row.
    HttpServletRequest req    = context.getServletRequest();
    String            source = event.getParameter("source");
    String            value  = null;
    boolean           showAll = false;
    
    value = event.getParameter("value");
    
    // A missing or blank value means the first block.
    if (value == null || value.trim().length() == 0)
    {
      value = "1";
    }
    
    // Show-all also resets the start to row 1, so switching back to paging starts at the top.
    if ("all".equals(value))
    {
      showAll = true;
      value   = "1";
    }
    
    int val = 1;
    
    try
    {
      // Only checks that the value parses; on failure the stored start becomes "1", which keeps
      // getBlackoutsList's parseInt from failing.
      val = Integer.parseInt(value);
    }
    catch(Exception e)
    {
      value = "1";  
    }

    // An existing entry is updated in place, so the sort keys written by doSort are kept.
    DictionaryData data = getBlkMainCache(context, page);
  
    if (data == null)
    {
      data = new DictionaryData();
    }
  
    
    data.put(TABLE_NAV_START, value);
    data.put(TABLE_NAV_SHOW_ALL, showAll?Boolean.TRUE:Boolean.FALSE);
    
    // Writing the entry back also renews its lifetime in the cache.
    setBlkMainCache(context, page, data);
    
    return doNull(context, page, event);
  }

  /*****************************************************************************
   * This event handler handles sorting in the table. The sort column and
   * sort state are sent in on the event and stored in the cache.
   *****************************************************************************/ 
  public static EventResult doSort(BajaContext context, Page page, 
                                   PageEvent event)
  {
    HttpServletRequest req = context.getServletRequest();
    
    // The column number and direction are stored as sent; getBlackoutsList parses them and falls
    // back to its defaults for null.
    String value = event.getParameter("value");
    String state = event.getParameter("state");
    
    // The stored paging keys are kept, so the table stays on the same block after sorting.
    DictionaryData data = getBlkMainCache(context, page);
    
    if (data == null)
    {
      data = new DictionaryData();
    }
    
    data.put("value", value);
    data.put("state", state);
    
    setBlkMainCache(context, page, data);
    
    return doNull(context, page, event);
  }

  //--------------------------------------------------------------------------------//
  // Cache utility methods                                                          //
  //--------------------------------------------------------------------------------//

  static DictionaryData getBlkMainCache(BajaContext bajaContext, Page page)
  {
    // The cache entry for this page's target and type; it is null until handleGoto or doSort first
    // stores one.
    return getCachedData(bajaContext, page, getCacheName(page));
  }

  static void setBlkMainCache(BajaContext bajaContext, Page page, 
                               DictionaryData cacheData)
  {
    setCachedData(bajaContext, page, getCacheName(page), cacheData);
  }

  static DictionaryData getCachedData(BajaContext bajaContext, Page page, 
                                          String cacheName)
  {
    
    // The cache service stores objects per HTTP session.
    CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(bajaContext, 
                                                                 "oracle.sysman.emSDK.svc.cache.CacheManager");
                                                                 
    
    // getSession() creates a session when the request has none.
    HttpSession session   = bajaContext.getServletRequest().getSession();
    


    DictionaryData cacheData = 
      (DictionaryData)cacheMgr.getCachedObject(session, cacheName);
  
    return cacheData;
  }

  static void setCachedData(BajaContext bajaContext, Page page, 
                                String cacheName, DictionaryData cacheData)
  {
    
    
    CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(bajaContext, 
                                                                 "oracle.sysman.emSDK.svc.cache.CacheManager");
                                                                 
     
    HttpSession session   = bajaContext.getServletRequest().getSession();
      
    // The last argument is 1000 * 60 * 5 = 300000, five minutes in milliseconds.
    cacheMgr.setCachedObject(session, cacheName, cacheData, 1000L * 60 * 5);
  }

  static String getCacheName(Page page)
  {
    
    // For target db1 and type host the name is targetBlackoutsCache$target=db1$type=host, so each
    // target keeps its own sort and paging state. A missing property is left out of the name.
    StringBuffer cacheName = new StringBuffer();
  
    cacheName.append("targetBlackoutsCache");
  
    String target = page.getProperty("target");
    if (target != null)
    {
     cacheName.append("$target=" + target);
    }
    
    String type = page.getProperty("type");
    if (type != null)
    {
      cacheName.append("$type=" + type);
    }
    return cacheName.toString();
  }
  /**
    Loads a class by name, turning a missing class into a NoClassDefFoundError.
   */
  static Class classForName(String paramString)
  {
    try
    {
      return Class.forName(paramString);
    }
    catch(ClassNotFoundException srvEx)
    {
      // Converting the checked exception to an Error lets field initializers and expressions call
      // this without a try block.
      throw new NoClassDefFoundError(srvEx.getMessage());
    }
  }
}
