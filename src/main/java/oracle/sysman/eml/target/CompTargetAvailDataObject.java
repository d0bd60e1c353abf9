/*
 * Builds the data for a page that compares the availability of one target and the targets returned
 * alongside it over the last 24 hours, 7 days or 31 days. doLoad checks that the target and type
 * page properties are present. doRefresh stores the chosen range in the pageType property and
 * reloads, and getRefreshOptionList offers the three ranges with the current one marked selected.
 * getAvailabilityInfo calls a stored procedure for percentages and status intervals, scales each
 * target's intervals into a row of coloured bar images, adds a tick-mark row of the same width,
 * and returns the rows, the page target's own row, the time span and a header.
 */
package oracle.sysman.eml.target;

import java.sql.ResultSet;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Hashtable;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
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
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.target.TargetUtil;
import oracle.sysman.eml.mntr.util.AvailabilityComparator;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Data object for the composite target availability comparison page.
 */
public class CompTargetAvailDataObject implements Constants
{

  private static final Category m_log =
    Category.getInstance(CompTargetAvailDataObject.class);

  /**
   * Every bar row and the tick-mark row are scaled to sum to exactly this many pixels; the last
   * segment of a row takes up any rounding remainder.
   */
  private static int IMAGE_WIDTH  = 480;
  private static String IMAGE_HEIGHT = "15";

  private static String IMAGE_DOWN    = "images/bar_down.gif";
  private static String IMAGE_UP      = "images/bar_up.gif";
  private static String IMAGE_BLACKOUT = "images/bar_blackout.gif";

  private static String IMAGE_UNKNOWN = "images/bar_unknown.gif";
  private static String IMAGE_GREY    = "images/bar_grey.gif";
  private static String IMAGE_BLACK   = "images/bar_blackout.gif";

  /**
   * Multiplied by the day count to give the window length in seconds, which each status interval
   * is divided by to get its share of the bar.
   */
  private static long SECS_A_DAY        = 24*60*60;
  private static int HOURS_A_DAY        = 24;
  private static int DAYS_A_WEEK        = 7;
  private static int DAYS_A_MONTH       = 31;

  // check the required page parameters and load the page
  public static EventResult doLoad(BajaContext context, Page page,
      PageEvent event) throws Throwable
  {
    m_log.debug("CompTargetAvailDataObject.doLoad: IN");

    EventResult result = null;

    String[] params = { "target", "type" };
    MessageData msgData = new MessageData();
    // A true result means a required property is missing; the messages gathered in msgData are
    // then shown on an "error" page instead of this one.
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
      PageUtil.decodePageProperties(page);
      result = new EventResult(page);
    }

    m_log.debug("CompTargetAvailDataObject.doLoad: OUT");

    return result;
  }

  // reload the page with the chosen time range
  public static EventResult doRefresh(BajaContext context, Page page,
      PageEvent event) throws Throwable
  {
    // Expected values are byDay, byWeek or byMonth; getAvailabilityInfo treats a missing or other
    // value as byDay.
    String refChoice = event.getParameter("refChoice");
    page.setProperty("pageType", refChoice);

    return doLoad(context, page, event);
  }

  public static DataObject getRefreshOptionList(RenderingContext context,
    String namespaceURI, String name)
  {
    BajaRenderingContext.getBajaContext(context);
    Page page = BajaRenderingContext.getPage(context);

    // When pageType is null, or no value matches, every option is put as not selected.
    String pageType = page.getProperty("pageType");

    DictionaryData data = new DictionaryData();

    GenDataObjectList choiceList = new GenDataObjectList(false);
    DictionaryData choiceData = new DictionaryData();
    choiceData.put("name", "Last 24 hours");
    choiceData.put("value", "byDay");
    if ("byDay".equals(pageType))
      choiceData.put("selected", "true");
    else
      choiceData.put("selected", "false");

    choiceList.addItem(choiceData);
    choiceData = new DictionaryData();
    choiceData.put("name", "Last 7 days");
    choiceData.put("value", "byWeek");
    if ("byWeek".equals(pageType))
      choiceData.put("selected", "true");
    else
      choiceData.put("selected", "false");
    choiceList.addItem(choiceData);
    choiceData = new DictionaryData();
    choiceData.put("name", "Last 31 days");
    choiceData.put("value", "byMonth");
    if ("byMonth".equals(pageType))
      choiceData.put("selected", "true");
    else
      choiceData.put("selected", "false");
    choiceList.addItem(choiceData);

    data.put("refOption", choiceList);

    return data;
  }

  /**
   * Control flows from page properties, through the procedure call and its two cursors, into
   * TargetAvailability objects, then into the image rows the page renders.
   */
  public static DataObject getAvailabilityInfo(RenderingContext context,
      String namespaceURI, String name)
  {
    m_log.debug("CompTargetAvailDataObject.getAvailabilityInfo: IN");

    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    ServletContext servletContext =
      (ServletContext)bajaContext.getService(ServletContext.class, null);
    HttpServletRequest request = bajaContext.getServletRequest();
    Page page = BajaRenderingContext.getPage(context);
    Map map = ContextUtil.getContext(page);
    String path = request.getContextPath() + "/";

    String targetName = page.getProperty("target");
    String typeName   = page.getProperty("type");
    String ctxType    = page.getProperty("pageHeader");
    String refChoice  = page.getProperty("pageType");	
    String selChoice  = page.getProperty("selChoice");
    boolean drillable = true;
    String dispType = page.getProperty("dispType");
    String dispTypeLabel = page.getProperty("dispTypeLabel");

    // Defaults apply when the page was opened without a range or selection: the last 24 hours and
    // all targets.
    if (refChoice == null)
       refChoice = "byDay";
    if (selChoice == null)
       selChoice = "allTargets";
    // For these two selections, compositeAvailability is later set to "false" in the returned
    // data.
    if ("tgtBelowAvg".equals(selChoice) || "leastAvailable".equals(selChoice))
       drillable = false;
    if (dispType == null)
       dispType = "";
    if (dispTypeLabel == null)
       dispTypeLabel = dispType;	

    m_log.debug("target name: " + targetName);
    m_log.debug("target type: " + typeName);
    m_log.debug("refesh choice: " + refChoice);
    m_log.debug("sel choice: " + selChoice);
    m_log.debug("display type: " + dispType);

    // byWeek gives 7 days, byMonth 31, and any other value 1 day.
    int numDays = 1;
    String refSelection = "0";
    if (refChoice.equals("byWeek"))
    {
       numDays = DAYS_A_WEEK;
       refSelection = "1";
    }
    else if (refChoice.equals("byMonth"))
    {
       numDays = DAYS_A_MONTH;
       refSelection = "2";
    }

    // For example, byWeek gives 7 * 86400 = 604800 seconds.
    long totalSecs = numDays * SECS_A_DAY;

    OracleConnection conn = null;
    OracleCallableStatement stmt = null;
    ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(
            bajaContext, ConnectionService.class.getName());

    Timestamp startTimestamp = null;
    Timestamp endTimestamp = null;
    String startTime = "";
    String endTime = "";

    Hashtable availPcts = new Hashtable();
    ResultSet availPctResult = null;
    ResultSet availInfo = null;
    ResultSet availDefChoices = null;	
    ResultSet availDefTargets = null;	
    Vector targets = new Vector();
    TargetAvailability tgt = null;
    StatusInfo info = null;
    String prevGUID = "";
    Hashtable avalibilityDef = new Hashtable();
    GenDataObjectList availDefList = new GenDataObjectList(false);

    try
    {
       String query = "";
       conn = (OracleConnection) connSrv.getConnection(request);

       // Parameters 1 to 5 are inputs (target name, type, day count, display type, selection); 6
       // and 7 return the window start and end dates, and 8 and 9 return the percentage and
       // status-interval cursors.
       query = "begin emd_mntr_comptgt.get_cmpt_target_availability(?,?,?,?,?,?,?,?,?); end;";
       stmt = (OracleCallableStatement) conn.prepareCall(query);
    
       m_log.debug("Query: " + query);

      stmt.clearParameters();
      stmt.setString(1, targetName);
      stmt.setString(2, typeName);
      stmt.setInt(3, numDays);
      stmt.setString(4, dispType);
      stmt.setString(5, selChoice);
      stmt.registerOutParameter(6, Types.DATE);
      stmt.registerOutParameter(7, Types.DATE);
      stmt.registerOutParameter(8,  OracleTypes.CURSOR);
      stmt.registerOutParameter(9,  OracleTypes.CURSOR);
      stmt.execute();
      startTimestamp = stmt.getTimestamp(6);
      endTimestamp = stmt.getTimestamp(7);
      availPctResult = (ResultSet) stmt.getCursor(8);
      availInfo = (ResultSet) stmt.getCursor(9);
      startTime = NLSUtil.getFormattedDate(bajaContext, startTimestamp);
      endTime = NLSUtil.getFormattedDate(bajaContext, endTimestamp);
      
      // Percentages are keyed by name and type joined with "|", so the row loop below can look
      // them up; a null percentage is not stored, and that target later shows "Unknown".
      while (availPctResult != null && availPctResult.next())
      {
	String tgtName = availPctResult.getString(1);
	String tgtType = availPctResult.getString(2);
	String availPct = availPctResult.getString(3);
	if (availPct != null)
	{
    	   //
    	   //<TGT_NAME>|<TGT_TYPE> 
    	   //
    	   availPcts.put(tgtName + "|" + tgtType, availPct);
	}
        m_log.debug("-" + tgtName + "|" + tgtType + "-" + availPct);
      }
	int status;
	double interval;
	String tgtName, tgtType, tgtDName, tgtDType, tgtGUID;
      // Rows are grouped by comparing each GUID with the previous row's, so one target's intervals
      // must arrive consecutively; if a GUID reappears after another target's rows, a second
      // TargetAvailability is created for it.
      while (availInfo != null && availInfo.next())
      {
	tgtName = availInfo.getString(1);
	tgtType = availInfo.getString(2);
	tgtDName = availInfo.getString(3);
	tgtDType = availInfo.getString(4);
	tgtGUID = availInfo.getString(5);
	status = availInfo.getInt(6);
	interval = availInfo.getDouble(7);
        if (!tgtGUID.equals(prevGUID))
        {
          // create TargetAvailability and StatusInfo objects
          tgt = new TargetAvailability(tgtName, tgtType, tgtDName, tgtDType,
              tgtGUID);
          info = new StatusInfo(status, interval);
          // add current StatusInfo object to TargetAvailability
          tgt.getAvailability().add(info);
          // add the TargetAvailability to vector
          targets.add(tgt);
          prevGUID = tgtGUID;
        }
        else
        {
          // create StatusInfo object
          info = new StatusInfo(status, interval);
          // add current StatusInfo object to TargetAvailability
          tgt.getAvailability().add(info);
        }
      } // while
    }
    catch (Exception e)
    {
      // Failures are only logged, and the method goes on to build the page from whatever rows were
      // read; the start and end times stay empty, which hides the time span.
      m_log.error(e.getMessage(), e);
    }
    finally
    {
      // The cursors are closed before the statement and connection that produced them.
      JDBCUtil.close(availPctResult);
      JDBCUtil.close(availInfo);
      JDBCUtil.close(conn, stmt);
    }  // try-catch-finally

    DictionaryData data = new DictionaryData();
    GenDataObjectList tgtList = new GenDataObjectList(false);
    GenDataObjectList markList = new GenDataObjectList(false);
    GenDataObjectList compTgtList = new GenDataObjectList(false);
    GenDataObjectList availInfoList = null;
    DictionaryData oneRow = null;
    String imageName = null;
    boolean isComposite = false;

    for (int i = 0; i < targets.size(); i++)
    {
	isComposite = false;
        tgt = (TargetAvailability)targets.elementAt(i);

	m_log.debug("=-- Procerssing target: " + tgt.getName());

	// Only the name is compared with the page's target, not the type, to decide which row goes
	// into the separate composite list.
	if (targetName.equals(tgt.getName()))
           isComposite = true;

	Vector avail = tgt.getAvailability();
     	availInfoList = new GenDataObjectList(false);
	int sumWdith = 0;
	int width;
     	for (int j = 0; j < avail.size(); j++)
     	{
           info = (StatusInfo)avail.elementAt(j);
	   int status = info.getStatus();
	    if (status == 0)
		imageName = IMAGE_DOWN;
	    else if (status == 1)
		imageName = IMAGE_UP;
	    else if (status == 5)
		imageName = IMAGE_BLACKOUT;	
	    else
		imageName = IMAGE_UNKNOWN;	
	    // Each interval except the last gets a rounded share of the 480 pixels, for example 43200
	    // seconds in a 24-hour window gives 43200 / 86400 * 480 = 240; the last takes 480 minus
	    // the running sum, so rounding never changes the row's total.
	    if (j != avail.size() - 1)
	    {
	    	width = (int)Math.rint((info.getInterval()/totalSecs) * IMAGE_WIDTH);
		sumWdith += width;
	    }
	    else 
	    {
		width = IMAGE_WIDTH - sumWdith;
	    }
	    // Zero-width segments are dropped, as is a last segment whose remainder is zero or
	    // negative because the earlier rounded widths already reached 480.
	    if (width > 0)
	    {
	    	oneRow = new DictionaryData();
	    	oneRow.put("imageSource", path + imageName);
	    	oneRow.put("imageWidth", width + "");
	    	oneRow.put("imageHeight", IMAGE_HEIGHT);
	    	availInfoList.addItem(oneRow);
	    }
	}

	oneRow = new DictionaryData();
     	oneRow.put("displayName", tgt.getDisplayName());
	oneRow.put("destination", TargetUtil.getDestination(request, page,
	   tgt.getName(), tgt.getType(), map, "monitoring/availOverview", refChoice));
     	oneRow.put("imageRow", availInfoList);
	// Uses the same name|type key built from cursor 8.
	String availPctStr = (String)availPcts.get(tgt.getName() + "|" + tgt.getType());
    	double availPct = -1;
	if (availPctStr != null)
	{
	  try
	  {
		availPct = Double.parseDouble(availPctStr);
	  }
	  catch (Exception parseEx)
	  {
		availPct = -1;
	  }
	}
	// -1 marks both a missing and an unparsable percentage; otherwise, for example, 99.7 shows as
	// "99%" with availName "99.7".
	if (availPct != -1)
	{
        	oneRow.put("availPct", (int)availPct + "%");
	        oneRow.put("availName", availPct + "");
	}
	else
	{
        	oneRow.put("availPct", "Unknown");
	        oneRow.put("availName", "-1");
	}
	// The matching row goes only into compRow, so it never takes part in the sort applied to the
	// other rows.
	if (isComposite)
	{
	    m_log.debug("--comptarget availability ---");
	    compTgtList.addItem(oneRow);
	}
	else
	    tgtList.addItem(oneRow);
    }

    // widths of the alternating grey marker segments
    int width1 = 19;
    // The grey gaps between ticks alternate between width1 and width2, and 1-pixel black ticks sit
    // between them; the chosen widths make each range come close to 480 pixels before the last gap
    // is adjusted.
    int width2 = 19;
    int segments = HOURS_A_DAY;
    if (numDays == DAYS_A_WEEK)
    {
       segments = numDays;
       width1 = 67;
       width2 = 68;
    }
    else if (numDays == DAYS_A_MONTH)
    {
       segments = numDays;
       width1 = 14;
       width2 = 15;
    }

    availInfoList = new GenDataObjectList(false);
    int sumWdith = 0;
    int width;
    // Ticks at even indexes and gaps at odd ones, starting and ending with a tick, for example 49
    // images for 24 hourly gaps and 15 for 7 daily gaps.
    int totalSegments = 2 * segments + 1;
    for (int j = 0; j < totalSegments; j++)
    {
       if (j % 2 == 0)
       {
          imageName = IMAGE_BLACK;
          width = 1;
       }
       else
       {
          imageName = IMAGE_GREY;
          if (((j+1)/2) % 2 == 1)
          {
             width = width1;
          }
          else
          {
             width = width2;
          }
       }
       // The last grey gap takes whatever is left after the 1-pixel closing tick, so the row
       // totals 480; for 24 hours that gap is 480 - (24 ticks + 23 * 19) - 1 = 18 pixels.
       if (j != totalSegments - 2)
          sumWdith += width;
       else
          width = IMAGE_WIDTH - sumWdith - 1;
       if (width > 0)
       {
	  oneRow = new DictionaryData();
	  oneRow.put("imageSource", path + imageName);
	  oneRow.put("imageWidth", width + "");
	  oneRow.put("imageHeight", "5");
	  availInfoList.addItem(oneRow);
       } 
    }
    oneRow = new DictionaryData();
    oneRow.put("displayName", "");
    oneRow.put("imageRow", availInfoList);
    markList.addItem(oneRow);

    // The time span is shown only when both formatted times are non-empty, which is not the case
    // when the procedure call failed.
    if (endTime != null && endTime.trim().length() != 0
       && startTime != null && startTime.trim().length() != 0)
    {
       data.put("showtime", "true");
       data.put("startTimeStamp", startTime);
       data.put("endTimeStamp", endTime);
    }
    else
       data.put("showtime", "false");

    data.put("refreshSelection", refChoice);

    if (!(drillable))
        data.put("compositeAvailability", "false");

    ResourceBundle  rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
    String header = rb.getString("AVAIL_COMPARISON");
    
    // A pageHeader property replaces the bundle's heading entirely; otherwise a non-blank display
    // type label is appended after " : ".
    if (ctxType != null)
    {
    	header = ctxType;
    }
    else if (dispTypeLabel != null && dispTypeLabel.trim().length() > 0)
    {
	header = header + " : "+dispTypeLabel;
	if (selChoice.equals("tgtsBelowAvg"))
	    header = header + " Targets Below Average";
    }
    else if (selChoice.equals("tgtsBelowAvg"))
    {
	header = header + " : Targets Below Average";
    }
    
    data.put("header", header);
    ColumnInfo[] columnInfoArray = new ColumnInfo[1];
    // Rows are ordered with AvailabilityComparator on the availability column before they are
    // handed to the page.
    columnInfoArray[0] = new ColumnInfo("AvailPct", new AvailabilityComparator(), true);

    tgtList.setColumnInfo(columnInfoArray);
    tgtList.sort(0);

    data.put("row", tgtList);
    data.put("markRow", markList);
    data.put("compRow", compTgtList);

    return data;
  }
}
