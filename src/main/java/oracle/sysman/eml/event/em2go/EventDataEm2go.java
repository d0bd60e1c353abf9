/*
 * Drives the alerts table pages. The event handlers record navigation, sort, search and selection
 * choices as page properties or in cached rows, and getAlerts turns them into the data object the
 * table renders. getAlerts keeps one session cache entry per page name and ctxType, holding an
 * AlertData. On a cache miss, getActualData runs the SQL that getAlertsTabQuery and
 * getSeverityCodeClause build for the ctxType; on every render, setupColumns, then sortData (while
 * the data is unsorted), then setupDisplayData turn the full row list into a window of at most 25
 * display rows. The entry is written back for five minutes after each successful render, so sort
 * flags, window bounds and checkbox choices survive between requests, while doRefresh and
 * clearAlert drop it to force a new query.
 */
package oracle.sysman.eml.event.em2go;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.Dictionary;
import java.util.HashMap;
import java.util.Iterator;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.servlet.util.RedirectUtils;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.table.SelectionUtils;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ServletRequestDataSet;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.RAW;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.http.Em2goUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.emSDK.util.search.SearchUtil;
import oracle.sysman.eml.event.Constants;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.eml.mntr.util.TargetNameComparator;
import oracle.sysman.eml.mntr.util.TargetTypeComparator;
import oracle.sysman.eml.mntr.util.TimestampComparator;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.StringUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * Supplies the data of the alerts table.
 */
public class EventDataEm2go implements Constants, oracle.sysman.eml.pref.Constants
{
  /**
   * Shared logger; debug text is built only when debug output is enabled, and SQL failures in
   * getAlerts are logged at ERROR.
   */
  private static final Category m_log = Category.getInstance(EventDataEm2go.class);
 
  /**
   * Page property holding the navigation choice: either "all" or a 1-based row number where the
   * shown window starts; doGoto writes it and setupDisplayData reads it.
   */
  private static final String TABLE_NAVIGATION_VALUE = "tableNavValue";
  /** name of the column for rendering the type of target */
  private static final String TYPE_COLUMN = "typeName";
  /** name of the column for rendering the msg name */
  private static final String MESSAGE_COLUMN = "message";

  /**
   * Common end of doGoto, doRefresh and doSort: sets the help topic from the page name and
   * ctxType, then returns a result for the same page, whose table data getAlerts rebuilds while
   * rendering.
   */
  public static EventResult doLoad(BajaContext context, Page page, PageEvent event)
  {
    if (m_log.isDebugEnabled())
	{
      m_log.debug("page: " + page.getName());
	}

    EventResult result = null;

    EventDataEm2go.setupHelp(context, page);
    result = new EventResult(page);
    return result;
  }

  /**
   * Called when you hit the "next" or "previous" on the table page.
   */
  public static EventResult doGoto(BajaContext context, Page page, PageEvent event)
  {
    // A null value leaves the earlier navigation choice in place, so the table keeps its current
    // window.
    String value = event.getParameter("value");

    if (value != null)
    {
      page.setProperty(TABLE_NAVIGATION_VALUE, value);
    }

    // When the table shows checkboxes, the ticks on the window being left are copied into the
    // cached rows first, because the next render reads msSelected only from those rows.
    String showSelection = event.getParameter("showSelection");
    if (showSelection != null && showSelection.trim().equals("true"))
    {
      setSelections(context, page);
    }

    return EventDataEm2go.doLoad(context, page, event);
  }

  /**
   * Builds the data for the refresh control: a destination for this page carrying the parameter
   * event=refresh together with the page's properties, and the refresh icon path under the
   * request's context path.
   */
  public static DataObject getRefreshButtonData(RenderingContext context,
                                                String namespaceURI,
                                                String name)
  {
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    Page page = BajaRenderingContext.getPage(context);

    DictionaryData data = new DictionaryData();
    String pageName = BajaUtil.getServletContextPath(bajaContext, page.getName());
    Dictionary pageProp = page.getProperties();

    ArrayMap eventParams = new ArrayMap(1);
    HttpServletRequest request = bajaContext.getServletRequest();

    eventParams.put("event", "refresh");

    String destination = PageUtil.getDestination(pageName, pageProp, eventParams);
    data.put(UIConstants.DESTINATION_ATTR.getAttributeName(), destination);

    // set the refresh icon
    data.put("refreshIcon", request.getContextPath() + "/" + "images/refresh.gif");

    return data;
  }

  /**
   * This method is called when Refresh link is clicked on the table page. Stores the
   * search parameters as page properties, clears the cached data and reloads the page.
   * @param context
   * @param page
   * @param event
   * @return
   */
  public static EventResult doRefresh(BajaContext context, Page page,
                                      PageEvent event)
  {
    EventResult result = null;
    String searchName = event.getParameter("searchName");
    String searchType = event.getParameter("searchType");

    // A missing parameter keeps the value stored earlier; a present one is stored trimmed, so
    // surrounding blanks never reach the query.
    if(searchName != null)
    {
      searchName = searchName.trim();
      page.setProperty("search", searchName);
    }

    if(searchType != null)
    {
      searchType = searchType.trim();
      page.setProperty("type", searchType);
    }

    // clear the cached data
    EventDataEm2go.clearCache(context, page);
    // With the entry gone, the render that follows runs the query again, using the search and type
    // just stored.
    result = EventDataEm2go.doLoad(context, page, event);
    return result;
  }

  /**
   * this method is called when you sort
   * Set the property that alertData is not sorted.
   * @param context
   * @param page
   * @param event
   * @return
   */
  public static EventResult doSort(BajaContext context, Page page, PageEvent event)
  {
    // Uses the same cache name as getAlerts; with no entry there is nothing to mark, and the next
    // render queries afresh.
    CacheManager cacheMgr =
        (CacheManager) ServiceUtil.getService(context,
                                              "oracle.sysman.emSDK.svc.cache.CacheManager");
    String cacheName = EventDataEm2go._getCacheName(page);

    HttpSession session = context.getServletRequest().getSession();
    DictionaryData cacheData =
        (DictionaryData) cacheMgr.getCachedObject(session, cacheName);

    if (cacheData != null)
    {
      AlertData alertData = (AlertData) cacheData.selectValue(null, "alertData");
      if (alertData != null)
      {
        // we have sorted data so mark dirty so we know
        // to sort next time we get the data
        alertData._sorted = false;
      }
    }

    // value carries the column number that _getSortColumn parses and state the direction text that
    // _getAscending reads; sortData picks both up from the page properties during the render.
    String sortValue = event.getParameter("value");
    String sortState = event.getParameter("state");

    page.setProperty("value", sortValue);
    page.setProperty("state", sortState);


    EventResult result = EventDataEm2go.doLoad(context, page, event);
    return result;
  }

  /**
   * This method collects the severity guids of the selected alerts
   * and redirects to the clear confirmation page.
   * @param context
   * @param page
   * @param event
   * @return
   */
  public static EventResult clearAlert(BajaContext context, Page page, PageEvent event)
  {
//----------------------------------
//  get to services and page elements
//----------------------------------
    ServletContext servletContext =
        (ServletContext) context.getService(ServletContext.class, null);
    HttpServletRequest request = context.getServletRequest();

    Vector rows = new Vector();

    CacheManager cacheMgr =
        (CacheManager) ServiceUtil.getService(servletContext,
                                              "oracle.sysman.emSDK.svc.cache.CacheManager");
    HttpSession session = request.getSession();
 
//---------------------------
// get alert data from the cache
//---------------------------

    String cacheName = EventDataEm2go._getCacheName(page);
    page.getProperty("ctxType");
    page.getProperty("type");

    // Selections on the window in view are merged into the cached rows first, so the scan below
    // sees the latest ticks.
    String showSelection = event.getParameter("showSelection");
    if (showSelection != null && showSelection.trim().equals("true"))
    {
      EventDataEm2go.setSelections(context, page);
    }

    DataObject cacheData =
        (DataObject) cacheMgr.getCachedObject(session, cacheName);
    // With cached data every row of the full list is scanned, not just the window in view, so rows
    // ticked on other windows are collected too; a row counts only when its msSelected value is
    // the string "true".
    if (cacheData != null)
    {
      AlertData alertData =
          (AlertData) cacheData.selectValue(null, "alertData");

      GenDataObjectList list = alertData._actualData;
//--------------------------
// Get each selected severity_guid
//--------------------------
      if(list != null)
      {
        for (int i = 0; i < list.getMax(); i++)
        {
          DictionaryData oneRow = (DictionaryData) list.getActualItem(i);
          String selected = (String) oneRow.selectValue(null, "msSelected");
          if (selected != null && selected.equals("true"))
          {
            // getActualData stores severityGuid only on stateless rows at the codes the warning
            // and critical contexts filter on (20 and 25), so that is where this value comes from.
            String severityGuid = (String) oneRow.selectValue(null,
                "severityGuid");
            rows.add(severityGuid);
          }
        }
      }
    }
    else
    {
      // Without a cache entry the request itself is used: each selected index of eventTable picks
      // the matching hidden parameter, e.g. index 3 reads eventTable:severityGuid:3.
      ServletRequestDataSet dataSet =
          new ServletRequestDataSet(request, "eventTable");
      int[] indices = SelectionUtils.getSelectedIndices(dataSet);

      if (indices != null)
      {
        for (int i = 0; i < indices.length; i++)
        {
          String severityGuid = event.getParameter("eventTable:severityGuid:" + indices[i]);
          rows.add(severityGuid);
        }
      }
    }
//--------------------------
// No selected severity-guid, refresh the page
//--------------------------
    if(rows.size() ==0)
    {
       return new EventResult(page);
    }
// URL of the current page to return to.
    String returnUrl = URLUtil.getUixURL(context, page);
    // The confirmation page inherits all of this page's properties, plus the return URL and this
    // page's name.
    Page newPage = new Page("monitoring/alertClearConfirm", page.getProperties());
    newPage.setProperty("returnUrl", returnUrl);
    newPage.setProperty("pageName", page.getName());

//---------------------------
// finish initializing confirmation page
//---------------------------
    cacheMgr.setCachedObject(session,
                             "monitoring/alertClearConfirm" + returnUrl, rows,
                             Long.MAX_VALUE);
//---------------------------
// clear the cached data
//---------------------------
    EventDataEm2go.clearCache(context, page);
    // The guid list was cached under the confirmation page name joined with the return URL, with a
    // Long.MAX_VALUE lifetime, and this page's alert entry was dropped so a return triggers a new
    // query; the user is then sent on through the redirect page RedirectUtils builds.
    return new EventResult(RedirectUtils.getRedirectPage(context,
        newPage));
  }

  /**
   * Data provider run at render time. It builds the table's data object from cached or freshly
   * queried AlertData; on a SQL error it returns only the titles, the search text, node "errNode"
   * and the error text, and stores nothing in the cache, so the next render queries again.
   */
  public static DataObject getAlerts(RenderingContext context,
                                             String namespaceURI, String name)
  {
    DictionaryData data = new DictionaryData();

    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);

    ServletContext servletContext =
        (ServletContext) bajaContext.getService(ServletContext.class, null);

    HttpServletRequest request = bajaContext.getServletRequest();
    Page page = BajaRenderingContext.getPage(context);

    // set the context
    ContextUtil.getContext(page);

    NLSUtil.getBundle(MntrResourceBundle.class.getName(),request);

    //get the page property
    String ctxType = (String) page.getProperty("ctxType");
    String targetType = (String) page.getProperty("type");
    String searchName = (String) page.getProperty("search");

    // A page without ctxType is treated as the targets-down view, the same default
    // getAlertsTabQuery and setupHelp apply.
    if(ctxType == null)
    {
      ctxType = "targetsDown";
    }

    if(m_log.isDebugEnabled())
    {
      m_log.debug("ctxType: " + ctxType);
      m_log.debug("targetType: " + targetType);
      m_log.debug("searchName: " + searchName);
    }

    data.put("showTargetTypesChoice", Boolean.TRUE);

    AlertData alertData = null;

    Exception exception = null;
    // True only when the rows come from a new query; sortData then keeps the SQL order, newest
    // collection timestamp first, and only records the timestamp column as sorted descending.
    boolean dataRefresh = false;

    // check the cache
    CacheManager cacheManager =
        (CacheManager) ServiceUtil.getService(bajaContext,
                                              "oracle.sysman.emSDK.svc.cache.CacheManager");
    String cacheName = EventDataEm2go._getCacheName(page);
    HttpSession session = request.getSession();

    DictionaryData cacheData =
        (DictionaryData) cacheManager.getCachedObject(session, cacheName);

    // On a cache hit no query runs, even if the search changed, because doRefresh is what drops
    // the entry; missing page properties fall back to the search values an earlier render stored
    // in the entry.
    if (cacheData != null)
    {
      alertData = (AlertData) cacheData.selectValue(null, "alertData");

      // fall back to the cached search values
      if (searchName == null)
      {
        searchName = (String) cacheData.selectValue(null, "search");
      }
      if (targetType == null)
      {
        targetType = (String) cacheData.selectValue(null, "searchType");
      }
    }
    else
    {
      // turn the search name into a database search pattern
      String searchString = SearchUtil.getDBSearchPattern(searchName);

      try
      {
        dataRefresh = true;
        // The fresh AlertData goes into a new cache object under "alertData"; the cache manager
        // receives that object only at the end of a successful render.
        alertData = getActualData(bajaContext, ctxType, targetType, searchString);

        if (cacheData == null)
        {
          // create a new cache object
          cacheData = new DictionaryData();
        }

        cacheData.put("alertData", alertData);
      }
      catch (SQLException e)
      {
        // The exception is kept for the error node below; alertData stays null and no cache object
        // exists, which is why the error branch returns before either is used.
        exception = e;
        if (m_log.isEnabledFor(Priority.ERROR))
        {
          m_log.error("Error getting event data with ctxType: " + ctxType +
                        " targetType: " + targetType + " searchName: " + searchName);
          m_log.error(e.getMessage(), e);
        }
      }
    }

    // Title and header text depend only on ctxType, so they are set before the error check and
    // also appear on the error node.
    String pageHeader = getTableName(request, ctxType);
    data.put("tableName", pageHeader);
    data.put("title", MntrUtil.getFormattedPageTitle(request, pageHeader));

    String pageHeaderMsg = getAlertTabPageHeaderMsg(request, ctxType);
    data.put("headerMsg", pageHeaderMsg);

    if (searchName != null)
    {
      data.put("search", searchName);
    }
    else
    {
      data.put("search", "");
    }

    if(exception != null)
    {
      data.put("node", "errNode");
      data.put("errMsg",  exception.toString());
      return data;
    }

    data.put("node", "okNode");

    // setup columns and sort data.
    setupColumns(request, alertData);

    // A fresh query or a doSort call leaves _sorted false; otherwise the cached order is reused.
    if (!alertData._sorted)
    {
      EventDataEm2go.sortData(bajaContext, page, alertData, dataRefresh);
    }

    // The display window is rebuilt on every render from the tableNavValue property, so moving
    // between windows needs no new query.
    setupDisplayData(bajaContext, page, alertData, ctxType);

    // Storing the search values in the cache entry lets later renders that lack the page
    // properties keep the same filter text and type.
    if (searchName != null)
    {
      data.put("search", searchName);
      // setup cache search value
      cacheData.put("search", searchName);
    }

    if (targetType != null)
    {
      data.put("selectedTargetType", targetType);
      cacheData.put("searchType", targetType);
    }

    // check if we hit max rows.
    if (alertData._exceededMaxNumRows)
    {
      data.put("exceededMaxNumRows", Boolean.TRUE);
      // setup the message for max rows
      data.put("exceededMaxRowsErrMsg", SearchUtil.getMaxRowsExceededMsg(servletContext, request, null));
    }

    // Booleans are passed as the strings "true" or "false"; _showSelection was set by
    // getActualData when the privilege check returned any rows.
    data.put("showTargetTypeColumn",
               alertData._showTargetTypeColumn + "");
    data.put("showSelection", alertData._showSelection + "");

    // _displayData holds only the window rows and _actualData every fetched row; the navigation
    // range below comes from the latter.
    GenDataObjectList list = alertData._displayData;
    GenDataObjectList actualList = alertData._actualData;
    String anchor = "";
    list.setBlockSize(10);

    if (list != null)
    {
      data.put("row", list);
      data.put("column", list.getColumnData());

      // Navigation attributes are added only when the full list is longer than the block size of
      // 10; value is the 1-based start, e.g. a window starting at row index 25 gives "26", and the
      // table destination then gets the #table_top anchor.
      if(actualList.getMax() > list.getBlockSize())
      {
        data.put("blockSize", list.getBlockSize() + "");
        data.put("minValue", "1");
        data.put("maxValue", actualList.getMax() + "");
        data.put("value", actualList.getStart() + 1 + "");
        data.put("anchor", "table_top");
        anchor = "#table_top";
      }
    }

    data.put("tableDestination",
               BajaUtil.getServletContextPath(bajaContext,
                                              PageUtil.getDestination(page)) +
               anchor);

    // set the cache
    cacheManager.setCachedObject(session, cacheName, cacheData, 5 * 60 * 1000L);
    return data;
  }

  /**
   * Runs the query for ctxType and returns an AlertData whose _actualData holds one DictionaryData
   * per row, at most maxRows of them; a SQLException reaches getAlerts after the finally block has
   * run.
   */
  private static AlertData getActualData(
	BajaContext bajaContext,
	String ctxType,
	String targetType,
	String searchName)
	throws SQLException
  {
    AlertData alertData = new AlertData();
    alertData._ctxType = ctxType;

    HttpServletRequest request = bajaContext.getServletRequest();
    ServletContext servletContext =
        (ServletContext) bajaContext.getService(ServletContext.class, null);

    // A type filter makes the type column redundant, so that column is hidden.
    boolean targetTypeAvailable = false;
    if (targetType != null && targetType.trim().length() > 0)
    {
      targetTypeAvailable = true;
      alertData._showTargetTypeColumn = false;
    }

    // searchName here is already the database pattern built by SearchUtil; a null or blank pattern
    // adds no name filter.
    boolean isSearch = true;
    if (searchName == null ||
        searchName.trim().length() == 0)
    {
      isSearch = false;
    }

    //get max number to retrieve from query
    int maxRows = SearchUtil.getMaxNumRows(servletContext);

    int numRecords = 0;
    ConnectionService connectionService =
        (ConnectionService) ServiceUtil.getService(bajaContext,
        ConnectionService.class.getName());

    Connection conn = null;
    PreparedStatement statement = null;
    ResultSet result = null;
    ResultSet guidCur = null;

    GenDataObjectList list = new GenDataObjectList(false);
    OracleCallableStatement stmt = null;

    try
    {
      conn = connectionService.getConnection(request);
      String sql = getAlertsTabQuery(ctxType, targetType, isSearch);
      String severityCodeClause = getSeverityCodeClause(ctxType);
      boolean alertDataFromAvailTable = getIsAlertDataFromAvailTable(ctxType);
     
      // MessageFormat puts the severity clause into the {0} placeholder and also turns each
      // doubled single quote in the SQL text into one, e.g. ''Response'' becomes 'Response' and ''
      // '' becomes ' '.
      sql = MessageFormat.format(sql, severityCodeClause);


      if (m_log.isDebugEnabled())
      {
        m_log.debug("SQL >>>> " + sql);
      }

      statement = conn.prepareStatement(sql);

      // Parameters follow the order in which getAlertsTabQuery appends the filters: with both
      // present, the type is parameter 1 and the name pattern parameter 2; with only a search, the
      // pattern is parameter 1.
      int currentIndex = 1;
      if (targetTypeAvailable)
      {
        statement.setString(currentIndex, targetType);
        currentIndex++;
      }

      if (isSearch)
      {
        statement.setString(currentIndex, searchName);
      }

      result = statement.executeQuery();
      String metricName = "";
      String metricColumn = "";
      String keyValue = "";
      String severityGuid = "";
      String message = "";
      String messageNLSId = null;
      String messageParams = null;
      
      int tgtGuidIndex = 0;
      int statefullIndex = 0;
      HashMap tgtGuids = new HashMap();
      int targetIndex = 0;
      int typeIndex = 0;
      int typeDNameIndex = 0;
      int currentStatusIndex = 0;
      int timeStampDateIndex = 0;
      int metricIndex = 0;
      int columnIndex = 0;
      int keyIndex = 0;
      int sevCodeIndex = 0;
      int sguidIndex = 0;
      int msgIndex = 0;
      int msgNLSIdIndex = 0;
      int msgParamsIndex = 0;
      // Column positions are looked up once by name; the availability query returns only the
      // target columns, current_status and the timestamp, so the severity columns are read only
      // for the other queries.
      if(alertDataFromAvailTable)
      {
      	targetIndex = result.findColumn("target_name");
      	typeIndex = result.findColumn("target_type");
      	typeDNameIndex = result.findColumn("type_display_name");
      	currentStatusIndex = result.findColumn("current_status");      	
      	timeStampDateIndex = result.findColumn("collection_timestamp");      	  
      }
      else
      {
      	targetIndex = result.findColumn("target_name");
      	typeIndex = result.findColumn("target_type");
      	typeDNameIndex = result.findColumn("type_display_name");
      	
      	metricIndex = result.findColumn("metric_name");
      	columnIndex = result.findColumn("metric_column");
      	keyIndex = result.findColumn("key_value");
      	sevCodeIndex = result.findColumn("severity_code");
      	sguidIndex = result.findColumn("severity_guid");
      	msgIndex = result.findColumn("message");
      	msgNLSIdIndex = result.findColumn("message_nlsid");
      	msgParamsIndex = result.findColumn("message_params");
      	timeStampDateIndex = result.findColumn("collection_timestamp");      	
      	
      	// Only the severity query selects target_guid and statefull; for the targets-down query
      	// statefullIndex stays 0, which skips the selectability check for every row.
      	if (ctxType.equals("critical") || ctxType.equals("warning") || ctxType.equals("allAlerts"))
      	{
	        tgtGuidIndex = result.findColumn("target_guid");
    	    statefullIndex = result.findColumn("statefull");
      	}
      }
      
      String targetName = null;
      String targetIntType = null;
      String targetTypeDName = null;
      
      // next() runs before the count, so reading stops at the first row beyond maxRows without
      // adding it; e.g. with maxRows 100, 150 result rows leave numRecords at 101 and exactly 100
      // rows leave it at 100, which the check after the loop compares with maxRows.
      while (result.next() && ++numRecords <= maxRows)
      {
        DictionaryData oneRow = new DictionaryData();

        // read the target columns
        targetName = result.getString(targetIndex);
        targetIntType = result.getString(typeIndex);
        targetTypeDName = result.getString(typeDNameIndex);
        
        oneRow.put("targetType", targetIntType);
        oneRow.put("targetName", targetName);
        oneRow.put("typeDisplayName", targetTypeDName);
        // The type column starts with the raw display name; setupDisplayData and
        // setupDisplayDataForSort replace it with a localized label where one exists.
        oneRow.put(TYPE_COLUMN, targetTypeDName);
        if (alertDataFromAvailTable)
        {
        	// Availability rows carry current_status, which getTargetStatusMessage later turns
        	// into their message.
        	int currentStatus = result.getInt(currentStatusIndex);
        	oneRow.put("currentStatus", new Integer(currentStatus));
        }
        else
        {
	        metricName = result.getString(metricIndex);        	
	        metricColumn = result.getString(columnIndex);
    	    keyValue = result.getString(keyIndex);
        	// A null key becomes the empty string, which setupDisplayData still passes on as the
        	// keyValue link parameter.
        	if(keyValue == null)
        	{
        		keyValue = "";
        	}        
        	severityGuid = result.getString(sguidIndex);
            if(severityGuid == null)
            {
                severityGuid = "";
            }
        	message = result.getString(msgIndex);
        	messageNLSId = result.getString(msgNLSIdIndex);
        	messageParams = result.getString(msgParamsIndex);
            int sevCode = result.getInt(sevCodeIndex);
            // getInt returns 0 for SQL NULL, so a null or zero severity code is stored as 15.
            if(sevCode == 0)
            {
                sevCode = 15;
            }
            
            oneRow.put("metricName", metricName);
            oneRow.put("metricColumn", metricColumn);
            oneRow.put("keyValue", keyValue);
            oneRow.put("message", message);
            // NLS id and parameters are stored only when present, so reading those keys gives null
            // for the other rows.
            if (messageNLSId != null)
            {
            oneRow.put("messageNLSId", messageNLSId);
            }
            if (messageParams != null)
            {
            oneRow.put("messageParams", messageParams);
            }
            oneRow.put("sevCode", new Integer(sevCode));
            
            if (statefullIndex > 0)
            {
            	// check if stateless warning or critical alert
                int statefull = result.getInt(statefullIndex);
                // Stateless rows at code 20 or 25 are grouped by target guid for the privilege
                // check below, each guid mapping to a Vector of its rows, and only these rows
                // receive a severityGuid entry.
                if(statefull == 0
                   && (sevCode == 20 || sevCode == 25))
                {
                    String tgtGuid = result.getString(tgtGuidIndex);
                    Vector rows = (Vector) tgtGuids.get(tgtGuid);
                    if(rows == null)
                    {
                        rows = new Vector();
                        tgtGuids.put(tgtGuid, rows);
                    }
                    rows.add(oneRow);
                    oneRow.put("severityGuid", severityGuid);
                }
            
            }
        }

        Timestamp timeStampDate = result.getTimestamp(timeStampDateIndex);

        oneRow.put("timeStampDate", timeStampDate);
        
        list.addItem(oneRow);
      }
      // The collected target guids are bound as a MGMT_USER_GUID_ARRAY of RAW values to
      // mgmt_user.has_priv, called with the current user and OPERATOR_TARGET; each guid in the
      // first column of the returned cursor marks its rows with multiSelectDisabled "false".
      if(!tgtGuids.isEmpty())
      {
        Set keySet = tgtGuids.keySet();
         RAW[] keys = new RAW[keySet.size()];
         Iterator it = keySet.iterator();
         for(int i=0;it.hasNext();i++)
         {
           keys[i] = new RAW(StringUtil.asciiStringToByteArray((String) it.next()));
         }
         ArrayDescriptor guidDesc = ArrayDescriptor.createDescriptor("MGMT_USER_GUID_ARRAY",conn);
         ARRAY guidArray = new ARRAY(guidDesc,conn,keys);
         String query = "begin ? := mgmt_user.has_priv(mgmt_user.get_current_em_user(),mgmt_user.OPERATOR_TARGET,?); end; ";
       stmt = (OracleCallableStatement) conn.prepareCall(query);
       stmt.clearParameters();
       stmt.registerOutParameter(1, OracleTypes.CURSOR);
       stmt.setArray(2,guidArray);
       stmt.execute();
       guidCur = (ResultSet) stmt.getCursor(1);
        int count =0;
        while(guidCur != null && guidCur.next())
        {
          String guid = guidCur.getString(1);
          // remove keeps a guid listed twice from being handled again; count grows for every
          // cursor row, matched or not, and any row at all turns on the checkbox column.
          Vector rows = (Vector) tgtGuids.remove(guid);
          if(rows != null)
          {
            for(int j=0;j<rows.size();j++)
            {
              DictionaryData oneRow = (DictionaryData) rows.elementAt(j);
              oneRow.put("multiSelectDisabled", "false");
            }
          }
          ++count;
        }
        if(count > 0)
        {
          alertData._showSelection = true;
        }
      }
      
      // Assigned only after every row was read, so a failure leaves no partial list behind.
      alertData._actualData = list;
    }
    finally
    {
      // This cleanup runs both on success and when a SQLException propagates; the callable
      // statement and its cursor exist only when the privilege check ran.
      JDBCUtil.close(guidCur);
      JDBCUtil.close(conn,stmt);
      JDBCUtil.close(conn, statement, result);
    }

    alertData._exceededMaxNumRows = numRecords > maxRows;

    return alertData;
  }

  /**
   * Builds the four columns in a fixed order (target, type, timestamp, message) on the actual
   * list; sortData relies on the timestamp being index 2, and the message column's comparator is
   * given the key "msg", which is filled in before sorting and for display.
   */
  private static void setupColumns(HttpServletRequest request, AlertData alertData)
  {
    ResourceBundle bundle = NLSUtil.getBundle(MntrResourceBundle.class.getName(),request);

    String ctxType = alertData._ctxType;

    // setup columns
    ColumnInfo[] columnInfoArray = new ColumnInfo[4];
    columnInfoArray[0] =
        new ColumnInfo(bundle.getString("TARGET"), new TargetNameComparator(), true);
    columnInfoArray[1] =
        new ColumnInfo(TYPE_COLUMN, bundle.getString("TYPE"), new TargetTypeComparator(), true);
    // The timestamp header depends on ctxType, e.g. "targetsDown" uses DOWN_SINCE.
    String timestampColumnHeader = getTimestampColumnHeader(request, ctxType);
    columnInfoArray[2] =
        new ColumnInfo(timestampColumnHeader,
        new TimestampComparator("timeStampDate"), false);
    columnInfoArray[3] = new ColumnInfo(MESSAGE_COLUMN, bundle.getString("MESSAGE"),
                                        new NamedStringComparator("msg"), true);

    alertData._actualData.setColumnInfo(columnInfoArray);
  }

  /**
   * There are 2 ways a table can be sorted:
   *  1) via search (set DataRefresh flag)
   *  2) use choose to sort a different way (call doSort method).
   * @param bajaContext
   * @param page
   * @param alertData
   * @param dataRefresh
   */
  private static void sortData(BajaContext bajaContext, Page page, AlertData alertData,
                               boolean dataRefresh)
  {
    GenDataObjectList list = alertData._actualData;
    String ctxType = alertData._ctxType;

    // Rows from a fresh query already arrive ordered by collection_timestamp DESC, so only the
    // sort state is recorded; _sorted stays false, so the next render from the cache runs the sort
    // below, which with no value property is the same timestamp order.
    if (dataRefresh)
    {
      list.setSortState(2, false); // timestamp column, descending
      return;
    }

    if (alertData._sorted)
    {
      // alert data is already sorted
      return;
    }

    // get the page property
    String sortValue = (String) page.getProperty("value");
    String sortState = (String) page.getProperty("state");

    int columnIndex;

    // value is the column number doSort stored; unparsable text becomes -1 through _getSortColumn.
    if (sortValue != null)
    {
      columnIndex = _getSortColumn(sortValue);

      // modify actualData before calling sort
      String colName = list.getColumnName(columnIndex);
      // Type and message sort on values that exist only after localization, so those values are
      // filled in for all rows first.
      if (null != colName && (TYPE_COLUMN.equals(colName) || MESSAGE_COLUMN.equals(colName)))
      {
        EventDataEm2go.setupDisplayDataForSort(bajaContext, page, list, ctxType, colName);
      }

      // the list direction is the inverse of the page sort state
      boolean ascending = !_getAscending(sortState);
      
      // A null or blank state leaves the direction to GenDataObjectList.sort(int).
      if(sortState == null || "".equals(sortState.trim()))
      {
    	  // no sort state given, sort without an explicit direction
    	  list.sort(columnIndex); 
      }
      else
      {
    	  list.sort(columnIndex, ascending);
      }      
    }
    else
    {
      // sort on the timestamp column by default
      columnIndex =  2;
      list.sort(columnIndex, false); // false for descending
    }

    // Later renders reuse this order until doSort clears the flag.
    alertData._sorted = true;
  }

  /**
	 * This method is to be called before sorting data.  It fills in the localized
	 * type labels or messages that the type and message columns are sorted on.
	 * @param bajaContext
	 * @param page
	 * @param actualDataList
	 * @param ctxType
	 * @param columnName
	 **/
	private static void setupDisplayDataForSort(BajaContext bajaContext, Page page, GenDataObjectList actualDataList, String ctxType, String columnName)
  {
        HttpServletRequest request = bajaContext.getServletRequest();
        boolean alertDataFromAvailTable = getIsAlertDataFromAvailTable(ctxType);
        boolean isAlertsTab =
                      ctxType.equals("critical")
                      || ctxType.equals("warning")
                      || ctxType.equals("allAlerts");
        ResourceBundle bundle =  NLSUtil.getBundle(MntrResourceBundle.class.getName(),request);

        String notDefined =  bundle.getString("MESSAGE_NOT_DEFINED");
        HashMap labels = new HashMap();
        DictionaryData dataRow = null;
       
        int counterStart = 0;
        // Every row of the full list is processed, not just the current window, because the sort
        // compares all of them.
        int counterEnd = actualDataList.getMax();
       
        String targetName = null; 
        String targetType = null;
        String typeDisplayName = null; 
        String message = "";
        String messageNLSId = null;
        String messageParams = null;
        Integer currentStatusObj = null;
        
        boolean sortByType = false;
        boolean sortByMessage = false;
         
        // Only the type and message columns need prepared values; any other column returns at
        // once.
        if (TYPE_COLUMN.equals(columnName))
        {
          sortByType =true;
        }
        else if (MESSAGE_COLUMN.equals(columnName))
        {
          sortByMessage = true;
        }
        else
        {
          return;
        }
        
          for(int k=counterStart; k<counterEnd; k++)
          {
            dataRow = (DictionaryData) actualDataList.getActualItem(k);
            if (sortByType)
            {
              //Parse target type and target name to setup TYPE column
              targetType = (String) dataRow.selectValue(null, "targetType");        
              // labels holds one display label per target type, so each type is localized once per
              // call; a localized label wins over the stored display name.
              typeDisplayName = (String) labels.get(targetType);
              if(typeDisplayName == null)
              {
                typeDisplayName = (String) dataRow.selectValue(null,
                                            "typeDisplayName");
                String localizedType = TargetMetricUtil.getLocalizedTargetTypeLabel(request, targetType);
                typeDisplayName = localizedType != null ? localizedType : typeDisplayName;
                labels.put(targetType, typeDisplayName);
              }
              dataRow.put(TYPE_COLUMN, typeDisplayName);              
          }
          else
          {
            // Availability rows get a status message from current_status; the others get the
            // localized severity message, cut on the alert tabs to 90 characters plus "...", e.g.
            // a 120-character message becomes 93 characters, so the sort compares the cut text.
            if (alertDataFromAvailTable)
            {
              targetName = (String) dataRow.selectValue(null, "targetName");
              int currentStatus = 0;
              currentStatusObj = 
                  (Integer) dataRow.selectValue(null, 
                                             "currentStatus");
              if (currentStatusObj != null)
              {
                currentStatus = currentStatusObj.intValue();
              }
              message =  EventDataEm2go.getTargetStatusMessage(request, targetName, currentStatus);
            }
            else
           {
              targetType = (String) dataRow.selectValue(null, "targetType");
              messageNLSId = (String) dataRow.selectValue(null, "messageNLSId");
              messageParams = (String) dataRow.selectValue(null, "messageParams");
              message = (String) dataRow.selectValue(null, "message");

              message = TargetMetricUtil.getLocalizedSeverityMessage(request, targetType, message, messageNLSId, messageParams);
       
              // truncate long messages on the alerts tabs
              if (message != null && message.length() > 90 && isAlertsTab)
              {
                message = message.substring(0, 90) + "...";
              }
            }         
           
            // Null or blank messages, including the single space getTargetStatusMessage returns
            // for a null target name, are replaced by MESSAGE_NOT_DEFINED.
            if(message == null || message.trim().length() == 0)
            {
              message = notDefined;
            }
           
            dataRow.put("msg", message);
          }
       }
  }

  /**
   * Rebuilds _displayData as the current window of _actualData, with localized labels, messages,
   * links, formatted timestamps and checkbox state, and records the window bounds in AlertData.
   */
  private static void setupDisplayData(
	BajaContext bajaContext,
	Page page,
	AlertData alertData,
	String ctxType)
  {
    ServletContext servletContext =
        (ServletContext) bajaContext.getService(ServletContext.class, null);
    HttpServletRequest request = bajaContext.getServletRequest();
    
    if (alertData._actualData == null)
    {
      return;
    }

    boolean alertDataFromAvailTable = getIsAlertDataFromAvailTable(ctxType);
    boolean isAvailAlertTab = getIsAvailTab(ctxType);
    boolean isAlertsTab =
                   ctxType.equals("critical")
                   || ctxType.equals("warning")
                   || ctxType.equals("allAlerts");

    GenDataObjectList actualDataList = alertData._actualData;
    
    ResourceBundle bundle =  NLSUtil.getBundle(MntrResourceBundle.class.getName(),request);

    String notDefined =  bundle.getString("MESSAGE_NOT_DEFINED");

    IntegrationManager im = IntegrationManager.getInstance(servletContext);
    // Metric detail and availability page URL generators; getIsAvailTab decides which one the rows
    // use.
    URLGenerator metricDetailsURLG=im.getPageURLGenerator("METRIC_DETAILS");
    URLGenerator targetAvailHomeURLG=im.getPageURLGenerator("AVAILABILITY");
    URLGenerator targetHomeURLG=null;
    HashMap msgEventMap  = new HashMap();
    HashMap targetHomeMap = new HashMap();

    GenDataObjectList displayList = new GenDataObjectList(true);
    ColumnInfo[] columnInfo = actualDataList.getColumnInfo();

    if (columnInfo != null)
    {
      displayList.setColumnInfo(columnInfo);
    }

    // The display list takes the actual list's sorted column and direction, so both report the
    // same sort.
    displayList.setSortState(actualDataList.getSortedColumnIndex(),
                             actualDataList.isSortedColumnAscending());

    alertData._displayData = displayList;

    String value = (String) page.getProperty(TABLE_NAVIGATION_VALUE);
    int start = 0;
    boolean showAll = false;

    // Integer.parseInt throws NumberFormatException for null as well as for non-numeric text, so a
    // missing value starts at 0.
    if(value != null && value.equals("all"))
    {
      showAll = true;
    }
    else
    {
      try
      {
        start = Integer.parseInt(value);
      }
      catch (NumberFormatException ex)
      {
        start = 0;
      }
    }

    // setup current start and current end index
    // in alertData for future use.

    // handle boundary conditions for listMaxSize
    int listMaxSize = actualDataList.getMax();

    int counterStart = 0;
    // The window holds 25 rows; with 60 rows, no value shows indices 0 to 24, start 26 shows 25 to
    // 49, start 51 shows 50 to 59, start 70 is past the end and falls back to 0 to 24, and "all"
    // shows 0 to 59 with setShowAll.
    int counterEnd = listMaxSize > 25 ?
                            25 :
                            listMaxSize;

    if(start > 0)
    {
      // A start past the end resets the window to the first rows; otherwise the 1-based start
      // becomes index start - 1, and the end is capped at the list size.
      if(start > listMaxSize)
      {
        // reset the list to zero
        counterStart = 0;
        actualDataList.setStart(0);
      }
      else
      {
        // start from where the user clicks on "<<" or ">>"
        counterStart = start - 1;
        actualDataList.setStart(counterStart);
      }

      if(listMaxSize >= counterStart + 25)
      {
            counterEnd = counterStart + 25;
      }
        else
      {
        counterEnd = listMaxSize;
      }
    }
    else
    {
      // Without a positive start, "all" shows every row; any other value keeps the first window.
      if(showAll)
      {
        displayList.setShowAll(true);
        counterEnd = listMaxSize;
      }
    }

    // setSelections maps submitted checkbox indices onto these bounds, so they must describe the
    // window just rendered.
    alertData._currentStart = counterStart;
    alertData._currentEnd = counterEnd;

    DictionaryData oneRow = null;
    DictionaryData dataRow = null;
    
    String targetName = null; 
    String targetType = null;
    String typeDisplayName = null;
    String metricName = null;
    String metricColumn= null;
    String keyValue = "";
    String severityGuid = "";
    String message = "";
    String messageNLSId = null;
    String messageParams = null;
    Integer currentStatusObj = null;
    Integer sevCodeObj = null;
    Timestamp timeStampDate = null;
    String multiSelectDisabled= null;
    String rowSelected = null;
    
    for(int k=counterStart; k<counterEnd; k++)
    {
      dataRow = (DictionaryData) actualDataList.getActualItem(k);
      
      //Parse target type and target name to setup TYPE column
      targetName = (String) dataRow.selectValue(null, "targetName");
      
      targetType = (String) dataRow.selectValue(null, "targetType");
      
      typeDisplayName = (String) dataRow.selectValue(null, "typeDisplayName");
      
      int currentStatus = 0;
      currentStatusObj = 
          (Integer) dataRow.selectValue(null, 
                                     "currentStatus");
      if (currentStatusObj != null)
      {
        currentStatus = currentStatusObj.intValue();
      }
   
      int sevCode = 0;
      sevCodeObj = 
          (Integer) dataRow.selectValue(null, 
                                     "sevCode");
      if (sevCodeObj != null)
      {
        sevCode = sevCodeObj.intValue();
      }
      
      metricName =
        (String) dataRow.selectValue(null, 
                                   "metricName");
      
      
      metricColumn =
        (String) dataRow.selectValue(null, 
                                   "metricColumn");
      
      keyValue =
        (String) dataRow.selectValue(null, 
                                   "keyValue");
      
      message = (String) dataRow.selectValue(null, 
                                           "message");
      
      
      
      messageNLSId = (String) dataRow.selectValue(null, 
                                           "messageNLSId");
      
      messageParams = (String) dataRow.selectValue(null, 
                                           "messageParams");
      
      timeStampDate = (Timestamp) dataRow.selectValue(null, 
                                             "timeStampDate");
      
      multiSelectDisabled = (String) dataRow.selectValue(null,
                                         "multiSelectDisabled");
      
      severityGuid = (String) dataRow.selectValue(null,
                                         "severityGuid");
      
      // Rows never ticked default to "false" for the checkbox.
      rowSelected = (String) dataRow.selectValue(null, "msSelected");
      if(rowSelected == null)
      {
        rowSelected = "false";
      }
      
      
      oneRow = new DictionaryData();
      //Set target in dictionary
      
      oneRow.put("targetName", targetName);
      
      //Set target type in dictionary
      oneRow.put("targetType", targetType);
      
      // The localized label is used when TargetMetricUtil finds one; otherwise the stored display
      // name stays.
      String localizedType = TargetMetricUtil.getLocalizedTargetTypeLabel(request, targetType);
      typeDisplayName = localizedType != null ? localizedType : typeDisplayName;
      oneRow.put(TYPE_COLUMN, typeDisplayName);
      // targetHomeMap is reused and overwritten for each row; a home page link is added only for
      // target types Em2goUtil reports as sitemap-supported.
      targetHomeMap.put("target", targetName);
      targetHomeMap.put("type", targetType);

      if(Em2goUtil.isTargetTypeSitemapSupported(targetType))
        oneRow.put("targetDestination", IntegrationManager.getTargetHomepageURL(servletContext,request,targetType,targetHomeMap));
      // Availability rows take their message from current_status; the rest use the localized
      // severity message, truncated on the alert tabs to 90 characters plus "...".
      if (alertDataFromAvailTable)
      {
        message = EventDataEm2go.getTargetStatusMessage(request, targetName, currentStatus);
      }
      else
      {
        message = TargetMetricUtil.getLocalizedSeverityMessage(request, targetType, message, messageNLSId, messageParams);
	
        //Truncate the message if greater than 90 characters
        if (message != null && message.length() > 90 && isAlertsTab)
        {
          message = message.substring(0, 90) + "...";
        }
      }
      
      // fall back to the not-defined message
      if ( message == null || message.trim().length() == 0)
      {
        message = notDefined;
      }
      oneRow.put("msg", message);
      if(severityGuid != null)
      {
        oneRow.put("severityGuid", severityGuid);
      }
     
      
      // Cleared for each row so no entry from the previous row carries over, e.g. a keyValue when
      // this row has none.
      msgEventMap.clear();
      msgEventMap.put("target", targetName);
      msgEventMap.put("type", targetType);
      msgEventMap.put("pageType", "byDay");
      
      String destPage = null;
      // targetsDown, unreachable and blackedOut rows link to the availability page by day, and
      // alert rows link to the metric details of their metric, column and key; targetsDown rows
      // thus carry severity data but link to availability.
      if(isAvailAlertTab)
      {
			 destPage = targetAvailHomeURLG.getURL(servletContext, request, msgEventMap);
			 destPage = Em2goUtil.getEm2goPathForLink(destPage);
      }
      else
      {
			msgEventMap.put("metric", metricName);
			msgEventMap.put("metricColumn", metricColumn);
			if(keyValue != null)
			{
			 msgEventMap.put("keyValue", keyValue);
			}
			destPage=metricDetailsURLG.getURL(servletContext, request,msgEventMap);
			destPage = Em2goUtil.getEm2goPathForLink(destPage);
      }
      oneRow.put("msgDstn", destPage);

      
      
      //Set the time formatted string in dictionary
      oneRow.put("timeStamp", NLSUtil.getFormattedDate(bajaContext, timeStampDate));
      
      //Also set the actual date in dictionary
      oneRow.put("timeStampDate", timeStampDate);
      
      //multi select stuff
      oneRow.put("msSelected", rowSelected);
      
      // Only rows the privilege check marked carry this key, with the value "false"; other rows
      // get no msDisabled entry.
      if (multiSelectDisabled != null)
      {
        oneRow.put("msDisabled", multiSelectDisabled);
      }
      
      displayList.addItem(oneRow);
    }
  }

  /**
   * Drops this page's alert entry and the entry named em.searchnode.targetTypeList.cache, so both
   * are loaded again when next needed.
   */
  private static void clearCache(BajaContext context, Page page)
  {
    CacheManager cacheMgr =
        (CacheManager) ServiceUtil.getService(context,
                                              "oracle.sysman.emSDK.svc.cache.CacheManager");
    String cacheName = EventDataEm2go._getCacheName(page);

    HttpSession session = context.getServletRequest().getSession();
    cacheMgr.resetCachedObject(session, cacheName);

    // Clear the cache for target types for search page as well
    cacheMgr.resetCachedObject(session, "em.searchnode.targetTypeList.cache");
  }

  /**
   * Assembles the SQL text for ctxType from a query head, the optional type and name filters, then
   * the join conditions and ORDER BY; {0} is left for the clause from getSeverityCodeClause,
   * inserted by MessageFormat, which is also why the quotes are doubled.
   */
  private static String getAlertsTabQuery(String ctxType, String targetType,
                                           boolean isSearch)
  {
        String sql = "";

        boolean targetTypeAvailable = false;
        if (targetType != null && targetType.trim().length() > 0)
        {
          targetTypeAvailable =true;
        }

        if(ctxType == null)
        {
          ctxType = "targetsDown";
        }

        // targets that are down, with their Response/Status severity
        String targetsDownQuery =
          " select tgt.target_name,"
          + "         tgt.target_type,"
          + "         tgt.type_display_name,"
          + "         sev.metric_name,"
          + "         sev.metric_column,"
          + "         sev.key_value, "
          + "         sev.severity_code,"
          + "         sev.severity_guid,"
          + "         sev.message,"
          + "         sev.message_nlsid,"
          + "         sev.message_params,"
          + "         avail.start_collection_timestamp collection_timestamp"
          + "    from mgmt_current_availability avail,"
          + "         mgmt_targets tgt,"
          + "        (select  /*+ ORDERED INDEX(met) */"
          + "                severity.target_guid, met.metric_name, met.metric_column, severity.key_value, severity.severity_code, severity.severity_guid, severity.message, severity.message_nlsid, severity.message_params,"
          + "                met.type_meta_ver, met.category_prop_1, met.category_prop_2, met.category_prop_3, met.category_prop_4, met.category_prop_5"
          + "          from mgmt_metrics met, mgmt_current_severity severity"
          + "          where met.target_type   > '' '' "
          + "           and met.metric_name = ''Response''"
          + "           and met.metric_column = ''Status''"
          + "           and severity.metric_guid   = met.metric_guid "
          + "           and severity.severity_code {0} ) sev"
          + "   where avail.current_status = 0";

        String targetsDownQueryEnd =
          "     and tgt.is_group = 0"
          + "     and tgt.target_guid = avail.target_guid"
          + "     and tgt.target_guid = sev.target_guid (+)"
          + "     AND sev.type_meta_ver = tgt.type_meta_ver"
          + "    AND (sev.category_prop_1 = tgt.category_prop_1 OR sev.category_prop_1 = '' '')"
          + "    AND (sev.category_prop_2 = tgt.category_prop_2 OR sev.category_prop_2 = '' '')"
          + "    AND (sev.category_prop_3 = tgt.category_prop_3 OR sev.category_prop_3 = '' '')"
          + "    AND (sev.category_prop_4 = tgt.category_prop_4 OR sev.category_prop_4 = '' '')"
          + "    AND (sev.category_prop_5 = tgt.category_prop_5 OR sev.category_prop_5 = '' '')"
          + "  order by collection_timestamp DESC";

        // current metric severities other than Response/Status
        String severityQuery =
          " select tgt.target_name,"
          + "         tgt.target_type,"
          + "         tgt.type_display_name,"
          + "         tgt.target_guid,"
          + "         met.metric_name,"
          + "         met.metric_column,"
          + "         met.statefull,"
          + "         cs.key_value,"
          + "         cs.severity_code,"
          + "         cs.severity_guid,"
          + "         cs.message,"
          + "         cs.message_nlsid,"
          + "         cs.message_params,"
          + "         cs.collection_timestamp"
          + "    from mgmt_targets tgt,"
          + "         mgmt_metrics met,"
          + "         mgmt_current_severity cs"
          + "   where cs.severity_code {0}"
          + "     and not (met.metric_name = ''Response''"
          + "         and met.metric_column = ''Status'' )";

        String severityQueryEnd =
          "     and tgt.is_group = 0"
          + "     and tgt.target_guid = cs.target_guid"
          + "     and met.metric_guid = cs.metric_guid"
          + "     AND met.type_meta_ver = tgt.type_meta_ver"
          + "    AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')"
          + "    AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')"
          + "    AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')"
          + "    AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')"
          + "    AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')"
          + "  order by collection_timestamp DESC";

        // targets by current availability status
        String availQuery =
          " select tgt.target_name,"
          + "         tgt.target_type,"
          + "         tgt.type_display_name,"
          + "         avail.current_status,"
          + "         avail.start_collection_timestamp collection_timestamp"
          + "    from mgmt_targets tgt,"
          + "         mgmt_current_availability avail"
          + "   where avail.current_status {0}";

        String availQueryEnd =
          "     and tgt.is_group = 0"
          + "     and tgt.target_guid = avail.target_guid"
          + "   order by collection_timestamp DESC";

        // The filters sit between head and tail, so they come before ORDER BY; the name match
        // compares the upper-cased target name with the bound pattern as given.
        String typeFilter = "     and tgt.target_type = ?";
        String searchFilter = "     and upper(tgt.target_name) like ?";

        String queryStart;
        String queryEnd;
        // targetsDown and any unknown ctxType use the targets-down query, unreachable and
        // blackedOut the availability query, and critical, warning and allAlerts the severity
        // query; e.g. "warning" with a type and a search gives severityQuery + typeFilter +
        // searchFilter + severityQueryEnd with two parameters.
        if (ctxType.equals("targetsDown"))
        {
          queryStart = targetsDownQuery;
          queryEnd = targetsDownQueryEnd;
        }
        else if (!ctxType.equals("unreachable") && !ctxType.equals("blackedOut"))
        {
          if (!ctxType.equals("critical") && !ctxType.equals("warning")
              && !ctxType.equals("allAlerts"))
          {
            queryStart = targetsDownQuery;
            queryEnd = targetsDownQueryEnd;
          }
          else
          {
            queryStart = severityQuery;
            queryEnd = severityQueryEnd;
          }
        }
        else
        {
          queryStart = availQuery;
          queryEnd = availQueryEnd;
        }

        // bind order: target type first, then search name
        sql = queryStart;
        if (targetTypeAvailable)
        {
          sql += typeFilter;
        }
        if (isSearch)
        {
          sql += searchFilter;
        }
        sql += queryEnd;

        return sql;
  }

  /**
   * Returns the comparison put at {0}; for unreachable and blackedOut it applies to
   * avail.current_status, e.g. " IN (2, 3, 4, 6 ) " and " = 5", the statuses
   * getTargetStatusMessage names, and for the other contexts it applies to a severity code;
   * unknown contexts get " = 25" like targetsDown.
   */
  private static String getSeverityCodeClause(String ctxType)
  {
	  StringBuffer severityCodeClause = new StringBuffer();
	  if (ctxType.equals("targetsDown"))
	  {
		  severityCodeClause.append(" = 25");
	  }
	  else if(ctxType.equals("unreachable"))
	  {
		  severityCodeClause.append(" IN (2, 3, 4, 6 ) ");
	  }
	  else if(ctxType.equals("blackedOut"))
	  {
		  severityCodeClause.append(" = 5");
	  }
	  else if(ctxType.equals("critical"))
	  {
		  severityCodeClause.append(" = 25");
	  }
	  else if(ctxType.equals("warning"))
	  {
		  severityCodeClause.append(" = 20");
	  }
	  else if(ctxType.equals("allAlerts"))
	  {
		  severityCodeClause.append(" IN (20, 25 ) ");
	  }
	  else
	  {
		  severityCodeClause.append(" = 25");
	  }
	  return severityCodeClause.toString();
  }

  /**
   * True only for unreachable and blackedOut, the two contexts whose query returns availability
   * columns and no severity columns; the row-reading and message code use it to pick which values
   * to read.
   */
  private static boolean getIsAlertDataFromAvailTable(String ctxType)
  {
	  boolean alertDataFromAvailTable = false;
	  if(ctxType.equals("unreachable") ||
	      ctxType.equals("blackedOut"))
	  {
		  alertDataFromAvailTable = true;
	  }
	  else
	  {
		  alertDataFromAvailTable = false;
	  }
	  
	  return alertDataFromAvailTable;	  
  }  
  /**
   * Adds targetsDown to the availability contexts; in setupDisplayData it decides only which page
   * the rows link to.
   */
  private static boolean getIsAvailTab(String ctxType)
  {
	  boolean availTab = false;
	  if(ctxType.equals("targetsDown") ||
	      ctxType.equals("unreachable") ||
	      ctxType.equals("blackedOut"))
	  {
		  availTab = true;
	  }
	  else
	  {
		  availTab = false;
	  }
	  
	  return availTab;	  
  }  

  /**
   * A null request or ctxType gives an empty header; targetsDown and blackedOut have their own
   * headers, and every other context, unknown ones included, uses OPEN_SINCE.
   */
  private static String getTimestampColumnHeader(HttpServletRequest request, String ctxType)
  {
    if (request == null || ctxType == null)
    {
      return "";
    }
    ResourceBundle bundle =  NLSUtil.getBundle(MntrResourceBundle.class.getName(),request);

    if(ctxType.equals("targetsDown"))
    {
        return bundle.getString("DOWN_SINCE");
    }
    else if(ctxType.equals("unreachable"))
    {
      return bundle.getString("OPEN_SINCE");
    }
    else if(ctxType.equals("blackedOut"))
    {
      return bundle.getString("BLACKED_OUT_SINCE");
    }
    else if(ctxType.equals("critical"))
    {
      return bundle.getString("OPEN_SINCE");
    }
    else if(ctxType.equals("warning"))
    {
      return bundle.getString("OPEN_SINCE");
    }
    else if(ctxType.equals("allAlerts"))
    {
      return bundle.getString("OPEN_SINCE");
    }
    else
    {
      return bundle.getString("OPEN_SINCE");
    }
  }

  /**
   * Null input gives an empty title, and unknown contexts fall back to the targets-down title,
   * matching the default query.
   */
  private static String getTableName(HttpServletRequest request, String ctxType)
  {
    if (request == null || ctxType == null)
    {
      return "";
    }
    ResourceBundle bundle =  NLSUtil.getBundle(MntrResourceBundle.class.getName(),request);

    if(ctxType.equals("targetsDown"))
      return bundle.getString("TARGETS_DOWN");
    else if(ctxType.equals("unreachable"))
      return bundle.getString("UNKNOWN_AVAILABILITY");
    else if(ctxType.equals("blackedOut"))
      return bundle.getString("BLACKED_OUT");
    else if(ctxType.equals("critical"))
      return bundle.getString("CRITICAL_ALERTS");
    else if(ctxType.equals("warning"))
      return bundle.getString("WARNING_ALERTS");
    else if(ctxType.equals("allAlerts"))
      return bundle.getString("ALL_ALERTS");
    else
      return bundle.getString("TARGETS_DOWN");
  }
  
  /**
   * Follows getTableName: null input gives "" and unknown contexts get the targets-down text.
   */
  private static String getAlertTabPageHeaderMsg(HttpServletRequest request, String ctxType)
  {
    if (request == null || ctxType == null)
    {
      return "";
    }
    
    ResourceBundle bundle =  NLSUtil.getBundle(MntrResourceBundle.class.getName(),request);

    if(ctxType.equals("targetsDown"))
      return bundle.getString("TARGETS_DOWN_ALERT_TAB_HEADER_MSG");
    else if(ctxType.equals("unreachable"))
      return bundle.getString("UNREACHABLE_ALERT_TAB_HEADER_MSG");
    else if(ctxType.equals("blackedOut"))
      return bundle.getString("BLACKEDOUT_ALERT_TAB_HEADER_MSG");
    else if(ctxType.equals("critical"))
      return bundle.getString("CRITICAL_ALERT_TAB_HEADER_MSG");
    else if(ctxType.equals("warning"))
      return bundle.getString("WARNING_ALERT_TAB_HEADER_MSG");
    else if(ctxType.equals("allAlerts"))
      return bundle.getString("ALL_ALERTS_ALERT_TAB_HEADER_MSG");
    else
      return bundle.getString("TARGETS_DOWN_ALERT_TAB_HEADER_MSG");
  }
  
  /**
   * A null request or target name yields a single space, which callers replace with
   * MESSAGE_NOT_DEFINED after trimming; status codes other than 2 to 6 also map to
   * MESSAGE_NOT_DEFINED.
   */
  private static String getTargetStatusMessage(HttpServletRequest request, String targetName,
                                               int currentStatus)
  {
    if (request == null || targetName == null)
    {
      return " ";
    }
    ResourceBundle bundle =  NLSUtil.getBundle(MntrResourceBundle.class.getName(),request);   

    String msg = "";
    
    if (currentStatus == 5) // blacked out
    {
      msg = bundle.getString("BLACKEDOUT_MSG");     
    }
    else if (currentStatus == 4) // unreachable
    {
      msg = bundle.getString("UNREACHABLE_MSG");
    }
    else if (currentStatus == 6) // status pending
    {
      msg = bundle.getString("STATUS_PENDING_MSG");
    }
    else if (currentStatus == 2) // error
    {
      msg = bundle.getString("ERROR_MSG");
    }
    else if (currentStatus == 3) // agent down
    {
      msg = bundle.getString("AGENT_DOWN_MSG");
    }
    else
    {
      msg = bundle.getString("MESSAGE_NOT_DEFINED");
    }

    return msg;
  }

  /**
   * get the cache name for this page
   * @param page
   * @return  cache name
   */
  private static String _getCacheName(Page page) {
    // E.g. page "events" with ctxType "critical" caches under "events|critical"; without ctxType
    // the bare page name is used, an entry separate from "events|targetsDown" even though
    // getAlerts shows targets down for both.
    String name = page.getName();
    String ctxType = (String) page.getProperty("ctxType");
    if (ctxType != null)
    {
      name = name + "|" + ctxType;
    }
    return name;
  }

  /**
   * Parse the sort page property and translate it
   * to the column number.
   */
  private static int _getSortColumn(String sortValue)
  {
    // Unparsable text, null included, yields -1.
    int columnIndex = -1;
    try
    {
      columnIndex = Integer.parseInt(sortValue);
    }
    catch (NumberFormatException e)
    {
    }
    return columnIndex;
  }


  /**
   * see if the sort direction is ascending or not
   * @param sortState
   * @return
   */
  private static boolean _getAscending(String sortState)
  {
    boolean ascending = false;

    // Only the exact string "ascending" returns true; null or any other text returns false.
    if ("ascending".equals(sortState))
    {
      ascending = true;
    }

    return ascending;
  }

  private static void setupHelp(BajaContext context, Page page)
  {
    // setup the help link properly
    // Get current page
    String helpID = "";
    String curPageName = page.getName();

    if (m_log.isDebugEnabled())
    {
      m_log.debug("setting help for page: " + curPageName);
    }

    // A help topic is chosen only on the events page; allAlerts, unknown contexts and other pages
    // get the empty topic.
    if(curPageName.equals("events"))
    {
      String ctxType = (String) page.getProperty("ctxType");

      if(ctxType == null)
      {
        ctxType = "targetsDown";
      }

      if(ctxType.equals("targetsDown"))
      {
        helpID = "alert_cs_targets_down_page";
      }                     
      else if(ctxType.equals("unreachable"))
      { 
        helpID = "alert_cs_unknown_availability_page";
      }
      else if(ctxType.equals("blackedOut"))
      {
       helpID ="alert_cs_blacked_out_page";
      }
      else if(ctxType.equals("critical"))
      {
       helpID ="alert_cs_critical_alerts_page";
      }
      else if(ctxType.equals("warning"))
      {
       helpID = "alert_cs_warning_alerts_page";
      }
    }

    Help.setHelpTopic(context, helpID);         
  }

  /**
   * Stores the checkbox selections of the current table page
   * in the cached rows.
   * @param context
   * @param page
   */
  private static void setSelections(BajaContext context, Page page)
  {
    HttpServletRequest request = context.getServletRequest();
    CacheManager cacheMgr =
          (CacheManager) ServiceUtil.getService(context,
          "oracle.sysman.emSDK.svc.cache.CacheManager");
    String cacheName = _getCacheName(page);

    HttpSession session = request.getSession();
    DictionaryData cacheData =
        (DictionaryData) cacheMgr.getCachedObject(session, cacheName);

    // Without a cache entry, or when the request carries no selection data, the cached rows are
    // left unchanged.
    if (cacheData != null)
    {
      AlertData alertData =
          (AlertData)cacheData.selectValue(null, "alertData");

      GenDataObjectList list = alertData._actualData;
      int currentStart = alertData._currentStart;
      int currentEnd = alertData._currentEnd;
      ServletRequestDataSet dataSet =
              new ServletRequestDataSet(request, "eventTable");
      int[] indices = SelectionUtils.getSelectedIndices(dataSet);
      if (indices != null)
      {
        // Every row of the window is reset first so that unticked boxes take effect; the submitted
        // indices are relative to the window, e.g. with _currentStart 25, index 3 marks row 28.
        for(int i=currentStart; i<currentEnd; i++)
        {
          DictionaryData oneRow = (DictionaryData) list.getActualItem(i);
          oneRow.put("msSelected", "false");
        }

        for (int i = 0; i < indices.length; i++)
        {
          DictionaryData oneRow = (DictionaryData) list.getActualItem(currentStart + indices[i]);
          oneRow.put("msSelected", "true");
        }
      }
    }
  }
}
