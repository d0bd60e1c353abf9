/*
 * Serves the monitoring events page in several views, chosen by the page property "ctxType":
 * targets down, unreachable, blacked out, critical, warning and all alerts. The page-flow handlers
 * (doGoto, doSort, doRefresh, clearAlert) only record paging, sort or search state as page
 * properties, or reset the session cache, and then end in doLoad. The real work happens at render
 * time in getAlerts. It takes an AlertData bundle from the session cache or builds one through
 * getActualData, using a query picked by getAlertsTabQuery, then sorts it, cuts out one page of
 * display rows and fills the rendering dictionary. The cached AlertData is the shared state: its
 * full row list holds per-row checkbox flags written by setSelections, and its _currentStart and
 * _currentEnd record which slice was last shown, which clearAlert and setSelections both rely on.
 */
package oracle.sysman.eml.event;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.Dictionary;
import java.util.HashMap;
import java.util.Iterator;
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
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.emSDK.util.search.SearchUtil;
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
 * This class provides all pageflow logic support for the events page.
 */

public class EventData implements Constants, oracle.sysman.eml.pref.Constants
{
  /**
   * Category for logging messages
   */
  private static final Category m_log = Category.getInstance(EventData.class);

  /**
   * Page property key for the pager choice: either a 1-based start row as text or the word "all".
   * doGoto writes it and setupDisplayData reads it.
   */
  private static final String TABLE_NAVIGATION_VALUE = "tableNavValue";
  /**
   * Used both as a row key and as the name of column 1. sortData compares the sorted column's name
   * with it to decide whether display values must first be computed across the whole list.
   */
  private static final String TYPE_COLUMN = "typeName";
  /**
   * Name of column 3. The same string is also the row key under which getActualData stores the
   * raw, unlocalized message, while the message comparator sorts on the localized "msg" key
   * instead.
   */
  private static final String MESSAGE_COLUMN = "message";

  // Page flow methods

  /**
   * <p>This method is called to load the monitoring events summary page.</p>
   *
   * @param context the <code>BajaContext</code> for this operation, must not be <b>null</b>.
   * @param page the <code>Page</code> for this operation, must not be <b>null</b>.
   * @param event the <code>PageEvent</code> for this operation, must not be <b>null</b>.
   *
   * @return The resulting <code>EventResult</code> for this operation.
   */
  public static EventResult doLoad(BajaContext context, Page page, PageEvent event)
  {
    if (m_log.isDebugEnabled())
    {
      m_log.debug("page: " + page.getName());
    }

    EventResult result = null;

    // The help topic is chosen again from the page name and ctxType on every load, so each handler
    // that ends in doLoad also refreshes the help link.
    setupHelp(context, page);

    // The result only names this page; the table data itself is built later, when rendering calls
    // getAlerts.
    result = new EventResult(page);

    return result;
  }

  /**
   * <p>This method is called to go to a particular page.</p>
   *
   * @param context the <code>BajaContext</code> for this operation, must not be <b>null</b>.
   * @param page the <code>Page</code> for this operation, must not be <b>null</b>.
   * @param event the <code>PageEvent</code> for this operation, must not be <b>null</b>.
   *
   * @return The resulting <code>EventResult</code> for this operation.
   */
  public static EventResult doGoto(BajaContext context, Page page, PageEvent event)
  {
    // The pager sends a 1-based row number or "all". It is stored so that setupDisplayData picks
    // that slice on the next render; when the parameter is absent, the earlier page property stays
    // in force.
    String value = (String)event.getParameter("value");
    if (value != null)
    {
      page.setProperty(TABLE_NAVIGATION_VALUE, value);
    }

    // When the table shows checkboxes, the boxes ticked on the page being left are written into
    // the cached rows before moving, so selections survive paging. This must run before the new
    // slice is built, because setSelections maps the posted indices through the _currentStart of
    // the slice the user actually saw.
    String showSelection = (String)event.getParameter("showSelection");
    if (showSelection != null && showSelection.trim().equals("true")) {
      setSelections(context, page);
    }

    return doLoad(context, page, event);
  }

    /**
     * Builds the refresh button's data. The destination is made by PageUtil.getDestination from
     * this page's path, all its current properties and the one extra parameter event=refresh, so
     * ctxType, search and sort state go along with the click. The icon path hangs under the
     * servlet context path; for example, a context path "/app" gives "/app/images/refresh.gif".
     */
    public static DataObject getRefreshButtonData( RenderingContext rContext,
                                                   String namespace,
                                                   String name )
    {
        BajaContext bajaCtx = BajaRenderingContext.getBajaContext( rContext );
        Page page = BajaRenderingContext.getPage( rContext );
        DictionaryData dData = new DictionaryData();

        String destination = BajaUtil.getServletContextPath( bajaCtx, page.getName() );

        Dictionary params = page.getProperties();
        ArrayMap map = new ArrayMap(1);
        HttpServletRequest request = bajaCtx.getServletRequest();

        map.put( "event","refresh" );
        destination = PageUtil.getDestination( destination,params,map );
        dData.put( UIConstants.DESTINATION_ATTR.getAttributeName(),destination );
        dData.put( "refreshIcon", request.getContextPath() + "/" + "images/refresh.gif" );

        return dData;
    }

  /**
   * <p>This method is called to refresh the events page.</p>
   *
   * @param context the <code>BajaContext</code> for this operation, must not be <b>null</b>.
   * @param page the <code>Page</code> for this operation, must not be <b>null</b>.
   * @param event the <code>PageEvent</code> for this operation, must not be <b>null</b>.
   *
   * @return The resulting <code>EventResult</code> for this operation.
   */
  public static EventResult doRefresh(BajaContext context, Page page, PageEvent event)
  {
    EventResult result = null;

    // Search fields are trimmed before they are stored. A missing parameter leaves the earlier
    // property as it was, so a refresh sent without the search form keeps the old filter.
    String searchName = (String)event.getParameter("searchName");
    String searchType = (String)event.getParameter("searchType");

    if (searchName != null)
    {
      searchName = searchName.trim();
      page.setProperty("search", searchName);
    }

    if (searchType != null)
    {
      searchType = searchType.trim();
      page.setProperty("type", searchType);
    }

    // The cache must be dropped here. Otherwise getAlerts would find the old AlertData and would
    // never run the query with the new search or type.
    clearCache(context, page);

    result = doLoad(context, page, event);

    return result;
  }

  /**
   * <p>This method is called to sort the events table.</p>
   *
   * @param context the <code>BajaContext</code> for this operation, must not be <b>null</b>.
   * @param page the <code>Page</code> for this operation, must not be <b>null</b>.
   * @param event the <code>PageEvent</code> for this operation, must not be <b>null</b>.
   *
   * @return The resulting <code>EventResult</code> for this operation.
   */
  public static EventResult doSort(BajaContext context, Page page, PageEvent event)
  {
    // Marks the cached AlertData as unsorted, so that getAlerts calls sortData on the next render
    // instead of reusing the earlier order. When there is no cache entry, nothing is marked.
    CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context, CacheManager.class.getName());
    String cacheName = _getCacheName(page);
    HttpSession session = context.getServletRequest().getSession();
    DictionaryData cacheData = (DictionaryData)cacheMgr.getCachedObject(session, cacheName);

    if (cacheData != null)
    {
      AlertData alertData = (AlertData)cacheData.selectValue(null, "alertData");
      if (alertData != null)
        alertData._sorted = false;
    }

    // The sort column index (as text) and its state are kept as page properties, where sortData
    // reads them. Because they are page properties, URLs built from page.getProperties(), such as
    // the refresh destination, carry them as well.
    String sortValue = (String)event.getParameter("value");
    String sortState = (String)event.getParameter("state");

    page.setProperty("value", sortValue);
    page.setProperty("state", sortState);

    return doLoad(context, page, event);
  }



  /**
   * <p>This method is called when the user clicks on the clear button after
   * selecting events.</p>
   *
   * @param context the <code>BajaContext</code> for this operation, must not be <b>null</b>.
   * @param page the <code>Page</code> for this operation, must not be <b>null</b>.
   * @param event the <code>PageEvent</code> for this operation, must not be <b>null</b>.
   *
   * @return The resulting <code>EventResult</code> for this operation.
   */
  public static EventResult clearAlert(BajaContext context, Page page, PageEvent event)
  {
    ServletContext servletContext = (ServletContext)context.getService(ServletContext.class, null);
    HttpServletRequest request = (HttpServletRequest)context.getServletRequest();
    Vector rows = new Vector();//Return list of metric severity guids
    CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(servletContext, CacheManager.class.getName());
    HttpSession session = request.getSession();
    String cacheName = _getCacheName(page);
    page.getProperty("ctxType");
    page.getProperty("type");

    // Checkboxes ticked on the current page are copied into the cached rows first. The scan below
    // over all cached rows then sees them together with selections made earlier on other pages.
    String showSelection = (String)event.getParameter("showSelection");
    if (showSelection != null && showSelection.trim().equals("true")) {
      setSelections(context, page);
    }

    // There are two sources of selection. With a cache entry, every row of the full list is
    // scanned for msSelected "true", across all pages. Without one, only the request's checked
    // indices for "eventTable" are used, and each index is turned into the per-row form field
    // holding its guid; for example, index 3 reads "eventTable:severityGuid:3".
    DataObject cacheData = (DataObject)cacheMgr.getCachedObject(session, cacheName);

    if (cacheData != null)
    {
      //rows collects the severity guids of the selected alerts
      AlertData alertData = (AlertData)cacheData.selectValue(null, "alertData");
      GenDataObjectList list = alertData._actualData;
      if (list != null)
      {
        /*contains all rows*/
        for (int i=0; i<list.getMax(); i++)
        {
          /* currentRow contains one alert row*/
          DictionaryData currentRow = (DictionaryData)list.getActualItem(i);
          // A row gets msSelected "true" only through setSelections; rows that were never touched
          // have no such key and are skipped here.
          String multiSelection = (String)currentRow.selectValue(null, "msSelected");
          if (multiSelection != null && multiSelection.equals("true"))
          {
            //This row is selected
             String severityGuid = (String)currentRow.selectValue(null, "severityGuid");
             rows.add(severityGuid);
          }
        }
      }
    }
    else
    {
      ServletRequestDataSet dataSet = new ServletRequestDataSet(request, "eventTable");
      int[] indices = SelectionUtils.getSelectedIndices(dataSet);
      if (indices != null)
      {
        for (int i=0; i<indices.length; i++)
        {
          String severityGuid = (String)event.getParameter("eventTable" + ":" + "severityGuid" + ":" + indices[i]);
          rows.add(severityGuid);
        }
      }
    }

    // With nothing selected, the page is simply shown again, with no redirect and no cache reset.
    if (rows.size() == 0)
    {
      // nothing to do here
      return new EventResult(page);
    }
    else
    {
      // redirect to the confirmation page for the selected rows

      String returnUrl = URLUtil.getUixURL(context, page);

      // store pref name in page
      Page newPage = new Page("monitoring/alertClearConfirm", page.getProperties());
      // The confirmation page inherits all of this page's properties and is also told where to
      // return and which page sent it.
      newPage.setProperty("returnUrl", returnUrl);
      newPage.setProperty("pageName", page.getName());

      // add into cache
      cacheMgr.setCachedObject(session, "monitoring/alertClearConfirm" + returnUrl, rows, Long.MAX_VALUE);

      // must clear the cache, to force query to delete one row
      // that was just cleared from the display
      clearCache(context, page);

      // The response redirects through RedirectUtils to the confirmation page. Before that, the
      // vector of severity guids was stored in the session cache under
      // "monitoring/alertClearConfirm" followed by the return URL, with Long.MAX_VALUE as its
      // lifetime argument, and this view's cache was reset.
      return new EventResult(RedirectUtils.getRedirectPage(context, newPage));
    }
  }


  // UI methods


  /**
   * <p>This method is called to set up display data for the summary table.</p>
   *
   * @param context the <code>BajaRenderingContext</code> for the current rendition, must not be <b>null</b>.
   * @param namespace the <code>String</code> namespace for the call, can be <b>null</b>.
   * @param name the <code>String</code> value for the call, can be <b>null</b>.
   *
   * @return The <code>DataObject</code> for the current display.
   */
  public static DataObject getAlerts(RenderingContext context, String namespace, String name)
  {
    DictionaryData data = new DictionaryData();
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);

    ServletContext servletContext = (ServletContext)bajaContext.getService(ServletContext.class, null);
    HttpServletRequest request = bajaContext.getServletRequest();
    Page page = BajaRenderingContext.getPage(context);

    ContextUtil.getContext(page);

    NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);

    // ctxType selects the view. targetType and search may be absent as page properties; in that
    // case they are filled from the cache entry below when one exists.
    String ctxType = (String)page.getProperty("ctxType");
    String targetType = (String)page.getProperty("type");
    String searchName = (String)page.getProperty("search");

    //default to targets down
    if(ctxType == null)
      ctxType = "targetsDown";

    if (m_log.isDebugEnabled())
    {
      m_log.debug("ctxType: " + ctxType);
      m_log.debug("targetType: " + targetType);
      m_log.debug("searchName: " + searchName);
    }

    //always show the target type selection box, which is drawn in the layer
    data.put("showTargetTypesChoice", Boolean.TRUE);

    AlertData alertData = null;
    SQLException exception = null;

    boolean dataRefresh = false;

       // see if data is in cache
       CacheManager cacheManager = (CacheManager)ServiceUtil.getService(bajaContext, CacheManager.class.getName());

       // The cache key is the page name plus ctxType (see _getCacheName). Each view therefore
       // keeps its own rows, sort state and selections in the session, and switching views does
       // not disturb another view's entry.
       String cacheName = _getCacheName(page);

       HttpSession session = request.getSession();

       DictionaryData cacheData = (DictionaryData)cacheManager.getCachedObject(session, cacheName);

       if (cacheData != null)
       {
         // Cached path: the AlertData is reused as it is, with no query. dataRefresh stays false,
         // so sortData honours the page's sort properties whenever doSort has marked the data
         // unsorted.
         alertData = (AlertData)cacheData.selectValue(null, "alertData");
         //if search name is not in page, get from the cache
         if (searchName == null)
           searchName = (String)cacheData.selectValue(null, "search");

         //get selected target type entry from cache
         if (targetType == null)
           targetType = (String)cacheData.selectValue(null, "searchType");
       }
       else
       {

         // Turns the user's search text into the pattern bound to "upper(tgt.target_name) like ?".
         // getActualData treats a null or blank pattern as no name filter.
         String searchString = SearchUtil.getDBSearchPattern(searchName);
         try
         {
           // Set before the query, so that sortData applies the default order (column 2, the
           // timestamp) to the new rows instead of reading the page's sort properties.
           dataRefresh = true;
           alertData = getActualData(bajaContext, ctxType, targetType, searchString);
           // On this branch cacheData is always null, so a new entry is created to hold the fresh
           // AlertData.
           if (cacheData == null)
             cacheData = new DictionaryData();
           cacheData.put("alertData", alertData);
         }
         catch (SQLException e)
         {
           // The exception is only recorded here. The titles below are still filled, and then the
           // error branch returns without writing anything to the cache, so the next render tries
           // the query again.
           exception = e;
           if (m_log.isEnabledFor(Priority.ERROR))
           {
             m_log.error("Error getting event data with ctxType: " + ctxType + " targetType: " + targetType + " searchName: " + searchName);
             m_log.error(e.getMessage(), e);
           }
         }
       }

       String tabPageTitle = null;
       // The table name, page title and header message depend only on ctxType, and they are filled
       // even in the error state.
       tabPageTitle = getTableName(request, ctxType);
       data.put("tableName", tabPageTitle);

       data.put("title", MntrUtil.getFormattedPageTitle(request, tabPageTitle));

       String tabPageHeaderMsg = null;
       tabPageHeaderMsg = getAlertTabPageHeaderMsg(request, ctxType);
       data.put("headerMsg", tabPageHeaderMsg);

       // The template never receives a null search: an absent search becomes the empty string.
       if(searchName != null)
       {
         data.put("search", searchName);
       }else
       {
         data.put("search", "");
       }

       String anchor = "";

       if (exception != null)
       {
         // we're in an error state
         data.put("node", "errNode");
         // The error node shows the exception's text; the table data is left unset.
         data.put("errMsg", exception.toString());
         return data;
       }
       else
       {
         // Columns are set on every render, even for cached data, because their headers come from
         // the request's resource bundle. They carry the comparators that sorting by column index
         // uses, so they must be in place before sortData runs.
         data.put("node", "okNode");
         // set or change the actual data before displaying data
         setupColumns(request, alertData);

         // sort data if necessary
        if (!alertData._sorted)
         {
           // Sorting comes before setupDisplayData because the displayed slice is cut from the
           // full list in its sorted order. A cached list that is already sorted skips this step.
           sortData(bajaContext, page, alertData, dataRefresh);
         }

        // setup the data for display
        setupDisplayData(bajaContext, page, alertData, ctxType);

        if (searchName != null)
        {
          data.put("search", searchName);
          // Search and type are written back to the cache entry. A later render whose page lacks
          // those properties then still shows the same filter values.
          cacheData.put("search", searchName);
        }

        //add selected target type entry back to the cache and data
        if (targetType != null)
        {
          //add selected target type to cache for future loading
          data.put("selectedTargetType", targetType);
          cacheData.put("searchType", targetType);
        }

        if (alertData._exceededMaxNumRows)
        {
          // Set when the query returned more rows than the configured maximum; the surplus rows
          // were never read.
          data.put("exceededMaxNumRows", Boolean.TRUE);

          data.put("exceededMaxRowsErrMsg", SearchUtil.getMaxRowsExceededMsg(servletContext, request, null));
        }

        // These flags reach the template as the strings "true" or "false".
        data.put("showTargetTypeColumn", alertData._showTargetTypeColumn+"");

        data.put("showSelection", alertData._showSelection+"");

        // _displayData holds only the current page of prepared rows, while _actualData is the full
        // fetched list, which supplies the total count and the start index.
        GenDataObjectList list = alertData._displayData;

        GenDataObjectList actualList = alertData._actualData;

        // list is null only when setupDisplayData returned early because the full list was
        // missing.
        if (list != null)
        {
          data.put("row", list);
          data.put("column", list.getColumnData());

          // put these in only if a pager is needed
          if (actualList.getMax() > list.getBlockSize())
          {
            // The pager data is put in only when there are more rows than fit in one block. For
            // example, with 60 rows, a block size of 25 and a start index of 25, the pager gets
            // blockSize "25", maxValue "60" and value "26".
            data.put("blockSize", list.getBlockSize()+""); // as string
            data.put("minValue", "1");
            data.put("maxValue", actualList.getMax()+""); // as string
            data.put("value", (actualList.getStart()+1)+"");
            // The anchor is appended to the table destination so that paging brings the browser
            // back to the top of the table.
            anchor = "#table_top";
            data.put("anchor", "table_top");
          }
        }
       }
       //because of the anchor ( optional )
       data.put("tableDestination", BajaUtil.getServletContextPath(bajaContext, PageUtil.getDestination(page)) + anchor);
       // The entry is stored again on every successful render, with 300000L as its lifetime
       // argument. The error path returned earlier, so it never stores an entry.
       cacheManager.setCachedObject(session, cacheName, cacheData, 300000L);

    return data;
  }


  // Utility methods
  private static AlertData getActualData(BajaContext bajaContext, String ctxType, String targetType, String searchName) throws SQLException
  {
    // Each call builds a fresh AlertData. ctxType is recorded in it because setupColumns and the
    // cached-render path read it later.
    AlertData alertData = new AlertData();
    alertData._ctxType = ctxType;

    HttpServletRequest request = bajaContext.getServletRequest();

    ServletContext servletContext = (ServletContext)bajaContext.getService(ServletContext.class, null);

    boolean targetTypeAvailable = false;

    //set the target type column visibility accordingly
    if (targetType == null || targetType.trim().length() == 0)
    {
      targetTypeAvailable = false;
    } else {
      // A non-blank type adds "tgt.target_type = ?" to the query and hides the type column, since
      // every row would then share the same type.
      targetTypeAvailable = true;
      /* target type specific alerts and therefore target type column need not be shown */
      alertData._showTargetTypeColumn = false;
    }

    // A null or blank pattern drops the name filter, so the query gets one placeholder fewer.
    boolean isSearch = true;
    if(searchName == null || searchName.trim().length() == 0)
      isSearch = false;

    // Caps how many rows are read into memory; the loop below stops one row past this cap.
    int maxRows = SearchUtil.getMaxNumRows(servletContext);
    int numRecords = 0;

    ConnectionService connectionService = (ConnectionService)ServiceUtil.getService(bajaContext, ConnectionService.class.getName());

    Connection conn = null;
    PreparedStatement statement = null;
    ResultSet result = null;
    OracleCallableStatement stmt = null;
    ResultSet guidCur = null;
    GenDataObjectList list = new GenDataObjectList(false);
    try
    {
      conn = connectionService.getConnection(request);

      // The query template depends on ctxType, type and search. The severity clause is then placed
      // into its {0} slot by MessageFormat.
      String sql = getAlertsTabQuery(ctxType, targetType, isSearch);
      String severityCodeClause = getSeverityCodeClause(ctxType);
      // For unreachable and blackedOut, rows come only from availability columns, which changes
      // the set of columns read below.
      boolean alertDataFromAvailTable = getIsAlertDataFromAvailTable(ctxType);

      /* format the query with values */
      sql = MessageFormat.format(sql, new Object[]{severityCodeClause});

      if(m_log.isDebugEnabled())
      {
         m_log.debug("SQL >>>> " + sql);
      }

      // Placeholders are bound in a fixed order: type first, then the name pattern, matching the
      // order of the "?" marks in every template. For example, with both present the type goes to
      // index 1 and the pattern to index 2; with only a pattern, the pattern goes to index 1.
      statement = conn.prepareStatement(sql);

      /*set the statement's placeholders*/
      int currentIndex = 1; //start from the first index
      if(targetTypeAvailable)
        statement.setString(currentIndex++, targetType);

      if(isSearch)
        statement.setString(currentIndex, searchName);

      result = statement.executeQuery();

      String metricName = "";
      String metricColumn = "";
      String keyValue = "";
      String severityGuid = "";
      String message = "";
      String messageNLSId = null;
      String messageParams = null;

      // Both stay 0 unless the view is an alert view. Because JDBC column numbers start at 1, the
      // later test statefullIndex > 0 means these columns exist in the result.
      int tgtGuidIndex = 0;
      int statefullIndex = 0;
      // Maps a target guid string to a Vector of its rows that are candidates for the checkbox, so
      // that privileges can be checked once per target.
      HashMap tgtGuids = new HashMap(); // a mapping between tgtGuid and list of alerts

      //now fetch the column indices
      int targetIndex;
      int typeIndex;
      int typeDNameIndex;
      int currentStatusIndex;
      int timeStampDateIndex;

      int metricIndex;
      int columnIndex;
      int keyIndex;
      int sevCodeIndex;
      int sguidIndex;
      int msgIndex;
      int msgNLSIdIndex;
      int msgParamsIndex;

      // Columns are looked up by name once, before the loop, and read by index afterwards. Indices
      // of columns that the current query does not select are set to 0 and are never read in that
      // branch.
      if(alertDataFromAvailTable)
      {
        targetIndex = result.findColumn("target_name");
        typeIndex = result.findColumn("target_type");
        typeDNameIndex = result.findColumn("type_display_name");

        currentStatusIndex = result.findColumn("current_status");

        /* collection_timestamp column from avail table */
        timeStampDateIndex = result.findColumn("collection_timestamp");


        //reset the following indices
        metricIndex = 0;
        columnIndex = 0;
        keyIndex = 0;
        sevCodeIndex = 0;
        sguidIndex = 0;
        msgIndex = 0;
        msgNLSIdIndex = 0;
        msgParamsIndex = 0;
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

        /* collection_timestamp column from severity table */
        timeStampDateIndex = result.findColumn("collection_timestamp");

        // Only the alert queries select target_guid and statefull. Looking them up for other views
        // would make findColumn throw an SQLException.
        if (ctxType.equals("critical") || ctxType.equals("warning") || ctxType.equals("allAlerts"))
        {
          tgtGuidIndex = result.findColumn("target_guid");
          statefullIndex = result.findColumn("statefull");
        }

        //reset the following indices
        currentStatusIndex = 0;
      } // else

      String targetName = null;
      String targetIntType = null;
      String targetTypeDName = null;

      // for every row in this 'events' table
      while (result.next() && ++numRecords <= maxRows)
      {
        // The loop condition reads one row past the cap. With maxRows 100 and 101 result rows, the
        // 101st fetch raises numRecords to 101, fails the test and is not added, which later sets
        // _exceededMaxNumRows; with exactly 100 rows, numRecords stays 100.
        DictionaryData oneRow = new DictionaryData();

        targetName    = result.getString(targetIndex);
        targetIntType = result.getString(typeIndex);
        targetTypeDName = result.getString(typeDNameIndex);

        oneRow.put("targetType", targetIntType);
        oneRow.put("targetName", targetName);
        oneRow.put("typeDisplayName", targetTypeDName);
        // The type column first holds the raw display name. setupDisplayDataForSort replaces it
        // with the localized label when the table is sorted by type.
        oneRow.put(TYPE_COLUMN, targetTypeDName);

        if(alertDataFromAvailTable)
        {
          // getInt returns 0 for SQL NULL, so a missing status arrives as 0 and
          // getTargetStatusMessage falls through to its default message.
          int currentStatus = result.getInt(currentStatusIndex);
          oneRow.put("currentStatus", new Integer(currentStatus));
        }
        else
        {
          metricName = result.getString(metricIndex);
          metricColumn = result.getString(columnIndex);
          keyValue = result.getString(keyIndex);
          // A null key value becomes "", so the row and the later link parameters always see a
          // string.
          if(keyValue == null)
            keyValue = "";
          /* for all criticals and warnings we will have associated severity_guids */
          severityGuid = result.getString(sguidIndex);
          if(severityGuid == null)
           severityGuid = "";

          message = result.getString(msgIndex);
          messageNLSId = result.getString(msgNLSIdIndex);
          messageParams = result.getString(msgParamsIndex);

          // getInt gives 0 for SQL NULL, so 0 is how a missing code shows up in the next check.
          int sevCode = result.getInt(sevCodeIndex);

          /* a missing severity code defaults to 15 */
          if(sevCode == 0)
            sevCode = 15;

          oneRow.put("metricName", metricName);
          oneRow.put("metricColumn", metricColumn);
          oneRow.put("keyValue", keyValue);

          oneRow.put("message", message);
          if(messageNLSId != null)
            oneRow.put("messageNLSId", messageNLSId);
          if(messageParams != null)
            oneRow.put("messageParams", messageParams);

          oneRow.put("sevCode", new Integer(sevCode));

          // Only alert views have a statefull column. Rows whose statefull value is 0 and whose
          // code is 20 or 25 are grouped by target guid for the privilege check below, and these
          // are the only rows given a "severityGuid" key, which clearAlert later collects.
          if (statefullIndex > 0)
          {
            int statefull = result.getInt(statefullIndex);
            if (statefull == 0 && (sevCode == 20 || sevCode == 25))
            {
              String tgtGuid = result.getString(tgtGuidIndex);
              Vector rows = (Vector)tgtGuids.get(tgtGuid);
              if (rows == null)
              {
                rows = new Vector();
                tgtGuids.put(tgtGuid, rows);
              }
              rows.add(oneRow);
              oneRow.put("severityGuid", severityGuid);
            }
          }
        } // else

        // The raw Timestamp is kept on every row; TimestampComparator reads it under
        // "timeStampDate" for the timestamp column.
        Timestamp timeStampDate = result.getTimestamp(timeStampDateIndex);
        /* used for sorting on the timestamp column */
        oneRow.put("timeStampDate", timeStampDate);
        list.addItem(oneRow);
      } // loop that fetches the results of this query into 'list'

      // All candidate targets are checked in a single database call, passing their guids as one
      // array.
      if (!tgtGuids.isEmpty())
      {
        Set keySet = tgtGuids.keySet();
        RAW keys[] = new RAW[keySet.size()];
        Iterator it = keySet.iterator();
        for (int i=0; it.hasNext(); i++)
        {
          String next = (String)it.next();
          // Each guid string is converted to bytes with asciiStringToByteArray and wrapped as RAW,
          // the element type of the array built below.
          keys[i] = new RAW(StringUtil.asciiStringToByteArray(next));
        }

        // The array type is described by the database type named MGMT_USER_GUID_ARRAY, looked up
        // over this same connection.
        ArrayDescriptor guidDesc = ArrayDescriptor.createDescriptor("MGMT_USER_GUID_ARRAY", conn);
        ARRAY guidArray  = new ARRAY(guidDesc, conn, keys);

        String query = "begin ? := mgmt_user.has_priv(mgmt_user.get_current_em_user()," + "mgmt_user.OPERATOR_TARGET,?); end; ";
        // The PL/SQL block binds parameter 1 as a cursor out parameter and parameter 2 as the guid
        // array. It returns mgmt_user.has_priv for the current user with OPERATOR_TARGET, and the
        // cursor holds one guid per row.
        stmt = (OracleCallableStatement)conn.prepareCall(query);
        stmt.clearParameters();
        stmt.registerOutParameter(1, OracleTypes.CURSOR);
        stmt.setArray(2, guidArray);
        stmt.execute();

        guidCur = stmt.getCursor(1);
        int count = 0;
        // Each returned guid marks all of its grouped rows with multiSelectDisabled "false".
        // remove ensures each group is handled only once. Rows whose guid is not returned get no
        // such key.
        while (guidCur != null && guidCur.next())
        {
          String guid = guidCur.getString(1);
          Vector rows = (Vector)tgtGuids.remove(guid);
          if (rows != null)
          {
            for (int j=0; j<rows.size(); j++)
            {
              DictionaryData oneRow = (DictionaryData)rows.elementAt(j);
              oneRow.put("multiSelectDisabled", "false");
            }
          }
          count++;
        }

        // count counts the cursor's rows, so any returned guid turns on the selection column for
        // the whole table.
        if (count > 0)
          alertData._showSelection = true;
      }

      // The list is attached only when every step succeeded; an SQLException propagates to
      // getAlerts after the finally block runs.
      alertData._actualData = list;
    }
    finally
    {
      // Resources are closed in the reverse order of opening: the privilege cursor, the callable
      // statement, then the prepared statement and its result set.
      JDBCUtil.close(guidCur);
      JDBCUtil.close(conn, stmt);
      JDBCUtil.close(conn, statement, result);
    }

    // True only when the loop stopped on the cap rather than on the end of the result set.
    alertData._exceededMaxNumRows = numRecords > maxRows;

    return(alertData);
  }

  /**
   * <p>This method is called to set up the <code>GenDataObjectList</code> with the appropriate <code>ColumnInfo</code> objects.</p>
   *
   * @param request the <code>HttpServletRequest</code> for this operation, must not be <b>null</b>.
   * @param alertData the <code>AlertData</code> for this operation, must not be <b>null</b>.
   */
  private static void setupColumns(HttpServletRequest request, AlertData alertData)
  {
    java.util.ResourceBundle b = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);

    String ctxType = alertData._ctxType;

    // Four columns: 0 target, 1 type, 2 timestamp, 3 message. The default sort in sortData assumes
    // that index 2 is the timestamp column.
    ColumnInfo[] columnInfoArray = new ColumnInfo[4];
    columnInfoArray[0] = new ColumnInfo(b.getString("TARGET"), new TargetNameComparator(), true);
    columnInfoArray[1] = new ColumnInfo(TYPE_COLUMN, b.getString("TYPE"), new TargetTypeComparator(), true);

    //the timestamp header depends on the alert type
    String timestampColumnHeader = getTimestampColumnHeader(request, ctxType);
    // The header text depends on ctxType. The comparator reads the Timestamp stored under
    // "timeStampDate", not the formatted text, so the column sorts in time order.
    columnInfoArray[2] = new ColumnInfo(timestampColumnHeader, new TimestampComparator("timeStampDate"), false);
    // The message column sorts on "msg". Across the full list, that key exists only after
    // setupDisplayDataForSort fills it, which is why sortData calls it first.
    columnInfoArray[3] = new ColumnInfo(MESSAGE_COLUMN, b.getString("MESSAGE"), new NamedStringComparator("msg"), true);

    // Set on the full list; setupDisplayData copies this column info to each display list it
    // builds.
    alertData._actualData.setColumnInfo(columnInfoArray);
  }

  /**
   * <p>This method is called to sort the events table data.</p>
   *
   * @param bajaContext the <code>BajaContext</code> for this operation, must not be <b>null</b>.
   * @param page the <code>Page</code> for this operation, must not be <b>null</b>.
   * @param alertData the <code>AlertData</code> for this operation, must not be <b>null</b>.
   * @param dataRefresh <b>true</b> if the data needs to be refreshed, <b>false</b> otherwise.
   */
  private static void sortData(BajaContext bajaContext, Page page, AlertData alertData, boolean dataRefresh)
  {
    GenDataObjectList list = alertData._actualData;

    String ctxType = alertData._ctxType;

    boolean sorted = false;

    // For a fresh query, this only records column 2 with ascending false as the sort state,
    // without calling sort, since the query already orders rows by collection_timestamp DESC.
    // _sorted stays false, so a later render from cache sorts again using the page's properties or
    // the same default.
    if(dataRefresh == true)
    {
      // a new query is being displayed, let's set the default column to be sorted on.
      list.setSortState(2, false);
    }
    else
    {
      if (alertData._sorted)
      {
        // Already sorted, exit and use what's in cache
        return;
      }

      // These are the properties written by doSort. They are absent until the user has clicked a
      // column header.
      String sortValue = (String)page.getProperty("value");
      String sortState = (String)page.getProperty("state");

      if (sortValue != null)
      {
        // A value that is not numeric gives -1.
        int columnIndex = _getSortColumn(sortValue);

        String colName = list.getColumnName(columnIndex);
        // The type and message columns sort on computed display values. For every row of the full
        // list, those values exist only after setupDisplayDataForSort has filled them.
        if(colName != null && (TYPE_COLUMN.equals(colName) || MESSAGE_COLUMN.equals(colName)))
          setupDisplayDataForSort(bajaContext, page, list, ctxType, colName);

        // The sort call receives the negation of _getAscending. For example, a state of
        // "ascending" passes false, and any other non-blank state passes true.
        boolean ascending = !_getAscending(sortState);
        if (sortState == null || "".equals(sortState.trim()))
        {
          // A blank or missing state uses the single-argument sort on the column.
          list.sort(columnIndex);
        }
        else
        {
          list.sort(columnIndex, ascending);
        }
      }
      else
      {
        // Without a sort property, the default is column 2, the timestamp column, with ascending
        // false.
        list.sort(2, false);
      }
      sorted = true;
    }
    // Reached with true only after an actual sort call; the dataRefresh branch leaves it false.
    alertData._sorted = sorted;
  }

 /**
   * <p>This method is called to setup the display data in order to sort the table
   * on the right columns (ones that have the external value different from the
   * displayed value.</p>
   *
   * @param bajaContext the <code>BajaContext</code> for this operation, must not be <b>null</b>.
   * @param page the <code>Page</code> for this operation.
   * @param actualDataList the <code>GenDataObjectList</code> containing the actual data, must not be <b>null</b>.
   * @param ctxType the <code>String</code> value for the type of event being displayed, must not be <b>null</b>.
   * @param columnName the <code>String</code> identifying the column name being sorted, must not be <b>null</b>.
   */

  private static void setupDisplayDataForSort(BajaContext bajaContext, Page page, GenDataObjectList actualDataList, String ctxType, String columnName)
  {
    HttpServletRequest request = bajaContext.getServletRequest();
    boolean alertDataFromAvailTable = getIsAlertDataFromAvailTable(ctxType);
    boolean isAlertsTab = ctxType.equals("critical") || ctxType.equals("warning") || ctxType.equals("allAlerts");

    java.util.ResourceBundle b = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);

    //just as a fall back, if the message is empty use the following
    String notDefined = b.getString("MESSAGE_NOT_DEFINED");

    //hashmap to hold type display names against their localized labels
    HashMap labels = new HashMap();

    /* the whole actual data range is prepared for sorting */
    int counterStart = 0;
    // The whole list is covered, not just the current page, because sorting compares every row.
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

    // Any other column sorts on values already present in the rows, so nothing needs to be
    // computed for it.
    if(TYPE_COLUMN.equals(columnName))
      sortByType = true;
    else if(MESSAGE_COLUMN.equals(columnName))
      sortByMessage = true;
    else{
      /* not a supported column name for setting up the data rows to sort
       * with the displayed data
       */
      return;
    }

   /* iterate through all rows, and compute the column value to be displayed
    * for each row
    */
    DictionaryData dataRow = null;
    for(int k = counterStart; k < counterEnd; k++)
    {
      dataRow = (DictionaryData)actualDataList.getActualItem(k);

      if(sortByType)//sort on the type column
      {
        targetType = (String)dataRow.selectValue(null, "targetType");
        // Localized labels are cached per target type, so TargetMetricUtil is asked once per
        // distinct type. For example, 500 rows of 3 types need only 3 lookups.
        typeDisplayName = (String)labels.get(targetType);
        if(typeDisplayName == null)
        {
          typeDisplayName = (String)dataRow.selectValue(null, "typeDisplayName");
          /* get the localized labels */
          String localizedType = TargetMetricUtil.getLocalizedTargetTypeLabel(request, targetType);
          typeDisplayName = localizedType != null ? localizedType : typeDisplayName;
          labels.put(targetType, typeDisplayName);
        }
        dataRow.put(TYPE_COLUMN, typeDisplayName);
      }
      else //sort on the message column
      {
        // The message is built the same way as in setupDisplayData: a status message for
        // availability views, otherwise a localized severity message. The sort order therefore
        // follows the text the user sees.
        if(alertDataFromAvailTable)
        {
          targetName = (String)dataRow.selectValue(null, "targetName");
          int currentStatus = 0;
          currentStatusObj = (Integer)dataRow.selectValue(null, "currentStatus");

          if(currentStatusObj != null)
            currentStatus = currentStatusObj.intValue();
          message = getTargetStatusMessage(request, targetName, currentStatus);
        }
        else
        {
          targetType = (String)dataRow.selectValue(null, "targetType");
          messageNLSId = (String)dataRow.selectValue(null, "messageNLSId");
          messageParams = (String)dataRow.selectValue(null, "messageParams");
          message = (String)dataRow.selectValue(null, "message");

          message = TargetMetricUtil.getLocalizedSeverityMessage(request, targetType, message, messageNLSId, messageParams);

          // For example, a 120-character message becomes its first 90 characters followed by
          // "...", 93 characters in all.
          if(message != null && message.length() > 90 && isAlertsTab)
            message = message.substring(0, 90) + "...";
         }

         //fall back for an empty message
         if(message == null || message.trim().length() == 0)
           message = notDefined;

         // The computed text goes under "msg", the key that the message column's comparator reads.
         dataRow.put("msg", message);
       }
     }
  }

  /**
   * <p>This method is called to set up the display data for the page.</p>
   *
   * @param bajaContext the <code>BajaContext</code> for this operation, must not be <b>null</b>.
   * @param alertData the <code>AlertData</code> for this operation, must not be <b>null</b>.
   * @param ctxType the <code>String</code> value for the type of event being displayed, must not be <b>null</b>.
   */
  private static void setupDisplayData(BajaContext bajaContext, Page page, AlertData alertData, String ctxType)
  {
    ServletContext servletContext = (ServletContext)bajaContext.getService(ServletContext.class, null);

    HttpServletRequest request = bajaContext.getServletRequest();

    // With no full list, _displayData is left as it was and getAlerts skips the table rows.
    if (alertData._actualData == null)
    {
      // no data to display
      return;
    }

    // Two separate flags: one chooses where the message comes from, the other which page a row
    // links to. targetsDown links to the availability page even though its rows come from the
    // severity query.
    boolean alertDataFromAvailTable = getIsAlertDataFromAvailTable(ctxType);
    boolean isAvailAlertTab = getIsAvailTab(ctxType);
    //long messages are truncated for the alert tabs only.
    boolean isAlertsTab = ctxType.equals("critical") || ctxType.equals("warning") || ctxType.equals("allAlerts");

    GenDataObjectList actualDataList = alertData._actualData;

    java.util.ResourceBundle b = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
    //just as a fall back, if the message is empty use the following
    String notDefined = b.getString("MESSAGE_NOT_DEFINED");

    IntegrationManager integrationManager = IntegrationManager.getInstance(servletContext);
    URLGenerator metricDetailsURLG = null;
    URLGenerator targetAvailHomeURLG = null;
    HashMap msgEventMap = new HashMap();//Used for the metric details table/graph pages
    HashMap targetHomeMap = new HashMap();

    // A new display list is built on every call, replacing the _displayData from the previous
    // render.
    GenDataObjectList displayList = new GenDataObjectList(true);
    // set column info (including sort state) for the display list
    ColumnInfo[] columnInfo = actualDataList.getColumnInfo();
    if(columnInfo != null)
      displayList.setColumnInfo(columnInfo);

    // The full list's sort state is copied so that the rendered headers show which column is
    // sorted, and in which direction.
    displayList.setSortState(actualDataList.getSortedColumnIndex(), actualDataList.isSortedColumnAscending());

    // retain display list for future use
    alertData._displayData = displayList;

    /* check the navigation control's select list values */
    String value = (String)page.getProperty(TABLE_NAVIGATION_VALUE);

    // start is 1-based; 0 means no start row was given.
    int start = 0;

    boolean showAll = false;
    // The page property wins; otherwise the state stored on the full list at the last render is
    // used. For example, "all" shows every row, "26" starts at row 26, and "x" falls back to start
    // 0, the first page.
    if (value != null)
    {
      if (value.equals("all"))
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
          // ignore invalid value
          start = 0;
        }
      }
    }
    else
    {
      boolean curShowAll = actualDataList.getShowAll();
      if (curShowAll)
      {
        showAll = true;
      }
      else
      {
        // For example, a stored start index of 25 becomes start 26.
        start = actualDataList.getStart()+1; // startIndex is 0 based, whereas start is 1 based
      }
    }

    int listMaxSize = actualDataList.getMax();

    //show at most 25 rows per page
    int counterStart = 0;
    // Without a start row or "all", the window is the first 25 rows, or fewer when the list is
    // shorter.
    int counterEnd = (listMaxSize > 25 ) ? 25 : listMaxSize;

    // The chosen start is stored on the full list, so the next render without a pager value
    // returns to the same page.
    if(start > 0)
    {
      displayList.setShowAll(false);
      actualDataList.setShowAll(false);

      // A start past the end falls back to the first page. For example, start 100 with 60 rows
      // gives counterStart 0 and counterEnd 25.
      if(start > listMaxSize)
      {
        counterStart = 0;
        actualDataList.setStart(0);
      }
      else
      {
        counterStart = start - 1; // if start is 1, we need to iterate from 0 to 24
        actualDataList.setStart(start - 1);
      }

      // For example, with 60 rows and start 51, counterStart is 50; since 50 + 25 exceeds 60,
      // counterEnd becomes 60, a last page of 10 rows.
      if((listMaxSize >= (counterStart+25)))
      {
        counterEnd = counterStart+25;
      }
      else
      {
        counterEnd = listMaxSize; // shift to the last page
      }
    }
    else if(showAll)
    {
      displayList.setShowAll(true);
      actualDataList.setShowAll(true);
      // Show-all is recorded on both lists, so the next render without a pager value keeps showing
      // every row.
      counterEnd = listMaxSize;
    }

    /* these variables are used by the selection code to determine the actual
     * rows (in the unsorted list), that are selected.
     */
    alertData._currentStart = counterStart;
    // setSelections adds these bounds to the posted checkbox indices; they must describe exactly
    // the rows added to displayList below.
    alertData._currentEnd = counterEnd;

    DictionaryData oneRow = null;
    DictionaryData dataRow = null;
    String targetName = null;
    String targetType = null;
    String typeDisplayName = null;

    String metricName = null;
    String metricColumn = null;
    String keyValue = "";
    String severityGuid = "";
    String message = "";
    String messageNLSId = null;
    String messageParams = null;
    Integer currentStatusObj = null;
    Integer sevCodeObj = null;
    Timestamp timeStampDate = null;
    String multiSelectDisabled = null;
    String rowSelected = null;

    for(int k = counterStart; k < counterEnd; k++)
    {
      dataRow = (DictionaryData)actualDataList.getActualItem(k);

      targetName = (String)dataRow.selectValue(null, "targetName");
      targetType = (String)dataRow.selectValue(null, "targetType");
      typeDisplayName = (String)dataRow.selectValue(null, "typeDisplayName");

      int currentStatus = 0;
      currentStatusObj = (Integer)dataRow.selectValue(null, "currentStatus");
      if(currentStatusObj != null)
        currentStatus = currentStatusObj.intValue();

      int sevCode = 0;
      sevCodeObj = (Integer)dataRow.selectValue(null, "sevCode");
      if(sevCodeObj != null)
        sevCode = sevCodeObj.intValue();

      metricName = (String)dataRow.selectValue(null, "metricName");
      metricColumn = (String)dataRow.selectValue(null, "metricColumn");
      keyValue = (String)dataRow.selectValue(null, "keyValue");

      message = (String)dataRow.selectValue(null, "message");
      messageNLSId = (String)dataRow.selectValue(null, "messageNLSId");
      messageParams = (String)dataRow.selectValue(null, "messageParams");

      timeStampDate = (Timestamp)dataRow.selectValue(null, "timeStampDate");
      multiSelectDisabled = (String)dataRow.selectValue(null, "multiSelectDisabled");
      severityGuid = (String)dataRow.selectValue(null, "severityGuid");
      // msSelected, written by setSelections, is carried into the display row so the checkbox
      // keeps its state.
      rowSelected = (String)dataRow.selectValue(null, "msSelected");

      // Rows never touched by setSelections show as unchecked.
      if(rowSelected == null)
        rowSelected = "false";

      oneRow = new DictionaryData();

      oneRow.put("targetName", targetName);
      oneRow.put("targetType", targetType);
      /* get the localized labels */
      String localizedType = TargetMetricUtil.getLocalizedTargetTypeLabel(request, targetType);
      // The localized label is used when TargetMetricUtil finds one; otherwise the display name
      // from the database is kept.
      typeDisplayName = localizedType != null ? localizedType : typeDisplayName;
      oneRow.put(TYPE_COLUMN, typeDisplayName);
      // The same map is reused for each row; both keys are overwritten every time, so no stale
      // value survives.
      targetHomeMap.put("target", targetName);
      targetHomeMap.put("type", targetType);
      // Each target name links to that target's home page, built from the target name and type.
      oneRow.put("targetDestination", IntegrationManager.getTargetHomepageURL(servletContext, request, targetType, targetHomeMap));

      /*
      * Populate the message or status
      */
      if(alertDataFromAvailTable)
      {
        // Availability rows carry no message text, so one is made from the status code.
        message = getTargetStatusMessage(request, targetName, currentStatus);
      }
      else
      {
        message = TargetMetricUtil.getLocalizedSeverityMessage(request, targetType, message, messageNLSId, messageParams);

        if(message != null && message.length() > 90 && isAlertsTab)
          message = message.substring(0, 90) + "...";
      }//else

      //fall back for an empty message
      if(message == null || message.trim().length() == 0)
        message = notDefined;

      // Display rows hold the finished text under "msg", where the message column's comparator
      // also looks.
      oneRow.put("msg", message);

      // Only rows picked out for the privilege check in getActualData have a severity guid.
      if(severityGuid != null)
        oneRow.put("severityGuid", severityGuid);

      // The map must be cleared for each row, because metric and key values are put only on some
      // branches. Without the clear, one row's values would leak into the next row's link.
      msgEventMap.clear();
      msgEventMap.put("target", targetName);
      msgEventMap.put("type", targetType);
      /* associate the drill down for this row */
      msgEventMap.put("pageType","byDay");
      String metricDestinationPage = null;

      boolean thisAlertIsAvailRelated = isAvailAlertTab;

      // Rows of the targets-down, unreachable and blacked-out views link to the target's
      // availability page without metric details; the other views link to the metric details page
      // for the alert's metric, column and key.
      if(thisAlertIsAvailRelated)
      {
        /*
         * metric, column and key value are not specified in this case.
         */
        targetAvailHomeURLG = integrationManager.getPageURLGenerator(servletContext, request, "AVAILABILITY", msgEventMap);
        metricDestinationPage = targetAvailHomeURLG.getURL(servletContext, request, msgEventMap);
      }
      else
      {
        msgEventMap.put("metric", metricName);
        msgEventMap.put("metricColumn", metricColumn);
        if(keyValue != null)
          msgEventMap.put("keyValue", keyValue);

        metricDetailsURLG = integrationManager.getPageURLGenerator(servletContext, request, "METRIC_DETAILS", msgEventMap);
        metricDestinationPage = metricDetailsURLG.getURL(servletContext, request, msgEventMap);
      }

      // A row without a link URL has no "msgDstn" key.
      if(metricDestinationPage != null)
        oneRow.put("msgDstn", metricDestinationPage);

      /*
       * Populate the local timezone adjusted collection_time_stamp column
       */

      oneRow.put("timeStamp", NLSUtil.getFormattedDate(bajaContext, timeStampDate));

      // The raw Timestamp is kept next to the formatted text so that the display list can still
      // sort on time.
      oneRow.put("timeStampDate", timeStampDate);
      oneRow.put("msSelected", rowSelected);

      // Only rows that passed the privilege check carry "false"; all other rows have no
      // "msDisabled" key.
      if (multiSelectDisabled != null)
        oneRow.put("msDisabled", multiSelectDisabled);

      displayList.addItem(oneRow);
    } //for loop for putting one row in the table/grid
  }

  /**
   * <p>This method is called to clear the cache for the events table.</p>
   *
   * @param context the <code>BajaContext</code> for this operation, must not be <b>null</b>.
   * @param page the <code>Page</code> for this operation, must not be <b>null</b>.
   */
  private static void clearCache(BajaContext context, Page page)
  {
     // Resets this view's cached rows and also the cached target-type list, so both are fetched
     // again on the next render.
     CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context, CacheManager.class.getName());
     String cacheName = _getCacheName(page);
     HttpSession session = context.getServletRequest().getSession();
     cacheMgr.resetCachedObject(session, cacheName);

     // reset the type list so that it's refetched when
     // the searchnode needs it.
     cacheMgr.resetCachedObject(session, "em.searchnode.targetTypeList.cache");
  }

  private static String getAlertsTabQuery(String ctxType, String targetType, boolean isSearch)
  {
    String query = "";
    boolean targetTypeAvailable = false;

    // A blank type counts as no type, the same test getActualData uses to decide whether to bind
    // it.
    if (targetType != null && targetType.trim().length() > 0)
      targetTypeAvailable = true;

    /*the following query adjustments are done based on the page state...*/
    if (ctxType == null)
      ctxType = "targetsDown";

    /* quotes are doubled because the query is run through MessageFormat */
    if(ctxType.equals("targetsDown"))
    {
      // Within each group, the four variants differ only in whether "tgt.target_type = ?" and
      // "upper(tgt.target_name) like ?" appear. The type line always comes first, which is the
      // binding order getActualData relies on.
      if(isSearch)
      {
        if(targetTypeAvailable)
        {
          // Targets-down query: targets whose availability row has current_status 0, outer-joined
          // ("(+)") to their current severities on the Response/Status metric that match the {0}
          // clause. Column names and aliases match the findColumn calls in getActualData, and
          // collection_timestamp comes from the availability start timestamp.
          query =
            " select tgt.target_name, " +
            "        tgt.target_type, " +
            "        tgt.type_display_name, " +
            "        sev.metric_name, " +
            "        sev.metric_column, " +
            "        sev.key_value,  " +
            "        sev.severity_code, " +
            "        sev.severity_guid, " +
            "        sev.message, " +
            "        sev.message_nlsid, " +
            "        sev.message_params, " +
            "        avail.start_collection_timestamp collection_timestamp " +
            "   from mgmt_current_availability avail, " +
            "        mgmt_targets tgt, " +
            "       (select  /*+ ORDERED INDEX(met) */ " +
            "               severity.target_guid, met.metric_name, met.metric_column, severity.key_value, severity.severity_code, severity.severity_guid, severity.message, severity.message_nlsid, severity.message_params, " +
            "               met.type_meta_ver, met.category_prop_1, met.category_prop_2, met.category_prop_3, met.category_prop_4, met.category_prop_5 " +
            "         from mgmt_metrics met, mgmt_current_severity severity " +
            "         where met.target_type   > '' '' " +
            "           and met.metric_name = ''Response'' " +
            "          and met.metric_column = ''Status'' " +
            "          and severity.metric_guid   = met.metric_guid " +
            "           and severity.severity_code {0} ) sev " +
            "  where avail.current_status = 0 " +
            "    and tgt.target_type = ? " +
            "    and upper(tgt.target_name) like ? " +
            "    and tgt.is_group = 0 " +
            "    and tgt.target_guid = avail.target_guid " +
            "    and tgt.target_guid = sev.target_guid (+) " +
            "    AND sev.type_meta_ver = tgt.type_meta_ver " +
            "   AND (sev.category_prop_1 = tgt.category_prop_1 OR sev.category_prop_1 = '' '') " +
            "   AND (sev.category_prop_2 = tgt.category_prop_2 OR sev.category_prop_2 = '' '') " +
            "   AND (sev.category_prop_3 = tgt.category_prop_3 OR sev.category_prop_3 = '' '') " +
            "   AND (sev.category_prop_4 = tgt.category_prop_4 OR sev.category_prop_4 = '' '') " +
            "   AND (sev.category_prop_5 = tgt.category_prop_5 OR sev.category_prop_5 = '' '') " +
            " order by collection_timestamp DESC";
        }
        else
        {
          query =
            " select tgt.target_name, " +
            "        tgt.target_type, " +
            "        tgt.type_display_name, " +
            "        sev.metric_name, " +
            "        sev.metric_column, " +
            "        sev.key_value,  " +
            "        sev.severity_code, " +
            "        sev.severity_guid, " +
            "        sev.message, " +
            "        sev.message_nlsid, " +
            "        sev.message_params, " +
            "        avail.start_collection_timestamp collection_timestamp " +
            "   from mgmt_current_availability avail, " +
            "        mgmt_targets tgt, " +
            "       (select  /*+ ORDERED INDEX(met) */ " +
            "               severity.target_guid, met.metric_name, met.metric_column, severity.key_value, severity.severity_code, severity.severity_guid, severity.message, severity.message_nlsid, severity.message_params, " +
            "               met.type_meta_ver, met.category_prop_1, met.category_prop_2, met.category_prop_3, met.category_prop_4, met.category_prop_5 " +
            "         from mgmt_metrics met, mgmt_current_severity severity " +
            "         where met.target_type   > '' '' " +
            "           and met.metric_name = ''Response'' " +
            "          and met.metric_column = ''Status'' " +
            "          and severity.metric_guid   = met.metric_guid " +
            "           and severity.severity_code {0} ) sev " +
            "  where avail.current_status = 0 " +
            "    and upper(tgt.target_name) like ? " +
            "    and tgt.is_group = 0 " +
            "    and tgt.target_guid = avail.target_guid " +
            "    and tgt.target_guid = sev.target_guid (+) " +
            "    AND sev.type_meta_ver = tgt.type_meta_ver " +
            "   AND (sev.category_prop_1 = tgt.category_prop_1 OR sev.category_prop_1 = '' '') " +
            "   AND (sev.category_prop_2 = tgt.category_prop_2 OR sev.category_prop_2 = '' '') " +
            "   AND (sev.category_prop_3 = tgt.category_prop_3 OR sev.category_prop_3 = '' '') " +
            "   AND (sev.category_prop_4 = tgt.category_prop_4 OR sev.category_prop_4 = '' '') " +
            "   AND (sev.category_prop_5 = tgt.category_prop_5 OR sev.category_prop_5 = '' '') " +
            " order by collection_timestamp DESC";
        }
      }
      else
      {
        if(targetTypeAvailable)
        {
          query =
            " select tgt.target_name, " +
            "        tgt.target_type, " +
            "        tgt.type_display_name, " +
            "        sev.metric_name, " +
            "        sev.metric_column, " +
            "        sev.key_value,  " +
            "        sev.severity_code, " +
            "        sev.severity_guid, " +
            "        sev.message, " +
            "        sev.message_nlsid, " +
            "        sev.message_params, " +
            "        avail.start_collection_timestamp collection_timestamp " +
            "   from mgmt_current_availability avail, " +
            "        mgmt_targets tgt, " +
            "       (select  /*+ ORDERED INDEX(met) */ " +
            "               severity.target_guid, met.metric_name, met.metric_column, severity.key_value, severity.severity_code, severity.severity_guid, severity.message, severity.message_nlsid, severity.message_params, " +
            "               met.type_meta_ver, met.category_prop_1, met.category_prop_2, met.category_prop_3, met.category_prop_4, met.category_prop_5 " +
            "         from mgmt_metrics met, mgmt_current_severity severity " +
            "         where met.target_type   > '' '' " +
            "           and met.metric_name = ''Response'' " +
            "          and met.metric_column = ''Status'' " +
            "          and severity.metric_guid   = met.metric_guid " +
            "           and severity.severity_code {0} ) sev " +
            "  where avail.current_status = 0 " +
            "    and tgt.target_type = ? " +
            "    and tgt.is_group = 0 " +
            "    and tgt.target_guid = avail.target_guid " +
            "    and tgt.target_guid = sev.target_guid (+) " +
            "    AND sev.type_meta_ver = tgt.type_meta_ver " +
            "   AND (sev.category_prop_1 = tgt.category_prop_1 OR sev.category_prop_1 = '' '') " +
            "   AND (sev.category_prop_2 = tgt.category_prop_2 OR sev.category_prop_2 = '' '') " +
            "   AND (sev.category_prop_3 = tgt.category_prop_3 OR sev.category_prop_3 = '' '') " +
            "   AND (sev.category_prop_4 = tgt.category_prop_4 OR sev.category_prop_4 = '' '') " +
            "   AND (sev.category_prop_5 = tgt.category_prop_5 OR sev.category_prop_5 = '' '') " +
            " order by collection_timestamp DESC";
        }
        else
        {
          query =
            " select tgt.target_name, " +
            "        tgt.target_type, " +
            "        tgt.type_display_name, " +
            "        sev.metric_name, " +
            "        sev.metric_column, " +
            "        sev.key_value,  " +
            "        sev.severity_code, " +
            "        sev.severity_guid, " +
            "        sev.message, " +
            "        sev.message_nlsid, " +
            "        sev.message_params, " +
            "        avail.start_collection_timestamp collection_timestamp " +
            "   from mgmt_current_availability avail, " +
            "        mgmt_targets tgt, " +
            "       (select  /*+ ORDERED INDEX(met) */ " +
            "               severity.target_guid, met.metric_name, met.metric_column, severity.key_value, severity.severity_code, severity.severity_guid, severity.message, severity.message_nlsid, severity.message_params, " +
            "               met.type_meta_ver, met.category_prop_1, met.category_prop_2, met.category_prop_3, met.category_prop_4, met.category_prop_5 " +
            "         from mgmt_metrics met, mgmt_current_severity severity " +
            "         where met.target_type   > '' '' " +
            "           and met.metric_name = ''Response'' " +
            "          and met.metric_column = ''Status'' " +
            "          and severity.metric_guid   = met.metric_guid " +
            "           and severity.severity_code {0} ) sev " +
            "  where avail.current_status = 0 " +
            "    and tgt.is_group = 0 " +
            "    and tgt.target_guid = avail.target_guid " +
            "    and tgt.target_guid = sev.target_guid (+) " +
            "    AND sev.type_meta_ver = tgt.type_meta_ver " +
            "   AND (sev.category_prop_1 = tgt.category_prop_1 OR sev.category_prop_1 = '' '') " +
            "   AND (sev.category_prop_2 = tgt.category_prop_2 OR sev.category_prop_2 = '' '') " +
            "   AND (sev.category_prop_3 = tgt.category_prop_3 OR sev.category_prop_3 = '' '') " +
            "   AND (sev.category_prop_4 = tgt.category_prop_4 OR sev.category_prop_4 = '' '') " +
            "   AND (sev.category_prop_5 = tgt.category_prop_5 OR sev.category_prop_5 = '' '') " +
            " order by collection_timestamp DESC";
        }
      }
    }
    else if(ctxType.equals("unreachable") || ctxType.equals("blackedOut"))
    {
      // Unreachable and blacked-out queries read availability only. Here {0} is compared with
      // avail.current_status, so the values from getSeverityCodeClause act as status codes for
      // these two views.
      if(isSearch)
      {
        if(targetTypeAvailable)
        {
          query =
            " select tgt.target_name, " +
            "        tgt.target_type, " +
            "        tgt.type_display_name, " +
            "        avail.current_status, " +
            "        avail.start_collection_timestamp collection_timestamp " +
            "   from mgmt_targets tgt, " +
            "        mgmt_current_availability avail " +
            "  where avail.current_status {0} " +
            "    and tgt.target_type = ? " +
            "    and upper(tgt.target_name) like ? " +
            "    and tgt.is_group = 0 " +
            "    and tgt.target_guid = avail.target_guid " +
            "  order by collection_timestamp DESC";
        }
        else
        {
          /*
          * unreachable and black outs uses this part of the query
          */
          query =
          " select tgt.target_name, " +
          "        tgt.target_type, " +
          "        tgt.type_display_name, " +
          "        avail.current_status, " +
          "        avail.start_collection_timestamp collection_timestamp " +
          "   from mgmt_targets tgt, " +
          "        mgmt_current_availability avail " +
          "  where avail.current_status {0} " +
          "    and upper(tgt.target_name) like ? " +
          "    and tgt.is_group = 0 " +
          "    and tgt.target_guid = avail.target_guid " +
          "  order by collection_timestamp DESC";
        }
      }
      else
      {
        if(targetTypeAvailable)
        {
          query =
            " select tgt.target_name, " +
            "        tgt.target_type, " +
            "        tgt.type_display_name, " +
            "        avail.current_status, " +
            "        avail.start_collection_timestamp collection_timestamp " +
            "   from mgmt_targets tgt, " +
            "        mgmt_current_availability avail " +
            "  where avail.current_status {0} " +
            "    and tgt.target_type = ? " +
            "    and tgt.is_group = 0 " +
            "    and tgt.target_guid = avail.target_guid " +
            "  order by collection_timestamp DESC";
        }
        else
        {
          /*
          * unreachable and black outs uses this part of the query
          */
          query =
          " select tgt.target_name, " +
          "        tgt.target_type, " +
          "        tgt.type_display_name, " +
          "        avail.current_status, " +
          "        avail.start_collection_timestamp collection_timestamp " +
          "   from mgmt_targets tgt, " +
          "        mgmt_current_availability avail " +
          "  where avail.current_status {0} " +
          "    and tgt.is_group = 0 " +
          "    and tgt.target_guid = avail.target_guid " +
          "  order by collection_timestamp DESC";
        }
      }
    }
    else if(ctxType.equals("critical") || ctxType.equals("warning") || ctxType.equals("allAlerts"))
    {
        // Alert queries: current severities of every metric except Response/Status. They also
        // select target_guid and statefull, which getActualData uses to find rows for the
        // privilege check.
        if(isSearch)
        {
          if(targetTypeAvailable)
          {
            /*
            * critical and warnings alerts use this part of the query
            */
            query =
            " select tgt.target_name, " +
            "        tgt.target_type, " +
            "        tgt.type_display_name, " +
            "        tgt.target_guid, " +
            "        met.metric_name, " +
            "        met.metric_column, " +
            "        met.statefull, " +
            "        cs.key_value, " +
            "        cs.severity_code, " +
            "        cs.severity_guid, " +
            "        cs.message, " +
            "        cs.message_nlsid, " +
            "        cs.message_params, " +
            "        cs.collection_timestamp " +
            "   from mgmt_targets tgt, " +
            "        mgmt_metrics met, " +
            "        mgmt_current_severity cs " +
            "  where cs.severity_code {0} " +
            "    and not (met.metric_name = ''Response'' " +
            "        and met.metric_column = ''Status'' ) " +
            "    and tgt.target_type = ? " +
            "    and upper(tgt.target_name) like ? " +
            "    and tgt.is_group = 0 " +
            "    and tgt.target_guid = cs.target_guid " +
            "    and met.metric_guid = cs.metric_guid " +
            "    AND met.type_meta_ver = tgt.type_meta_ver " +
            "   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '') " +
            "   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '') " +
            "   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '') " +
            "   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '') " +
            "   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '') " +
            " order by collection_timestamp DESC";
          }
          else
          {
            /*
            * critical and warnings alerts use this part of the query
            */
            query =
            " select tgt.target_name, " +
            "        tgt.target_type, " +
            "        tgt.type_display_name, " +
            "        tgt.target_guid, " +
            "        met.metric_name, " +
            "        met.metric_column, " +
            "        met.statefull, " +
            "        cs.key_value, " +
            "        cs.severity_code, " +
            "        cs.severity_guid, " +
            "        cs.message, " +
            "        cs.message_nlsid, " +
            "        cs.message_params, " +
            "        cs.collection_timestamp " +
            "   from mgmt_targets tgt, " +
            "        mgmt_metrics met, " +
            "        mgmt_current_severity cs " +
            "  where cs.severity_code {0} " +
            "    and not (met.metric_name = ''Response'' " +
            "        and met.metric_column = ''Status'' ) " +
            "    and upper(tgt.target_name) like ? " +
            "    and tgt.is_group = 0 " +
            "    and tgt.target_guid = cs.target_guid " +
            "    and met.metric_guid = cs.metric_guid " +
            "    AND met.type_meta_ver = tgt.type_meta_ver " +
            "   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '') " +
            "   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '') " +
            "   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '') " +
            "   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '') " +
            "   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '') " +
            " order by collection_timestamp DESC";
            }
          }
          else //not a search
          {
            if(targetTypeAvailable)
            {
              query =
              " select tgt.target_name, " +
              "        tgt.target_type, " +
              "        tgt.type_display_name, " +
              "        tgt.target_guid, " +
              "        met.metric_name, " +
              "        met.metric_column, " +
              "        met.statefull, " +
              "        cs.key_value, " +
              "        cs.severity_code, " +
              "        cs.severity_guid, " +
              "        cs.message, " +
              "        cs.message_nlsid, " +
              "        cs.message_params, " +
              "        cs.collection_timestamp " +
              "   from mgmt_targets tgt, " +
              "        mgmt_metrics met, " +
              "        mgmt_current_severity cs " +
              "  where cs.severity_code {0} " +
              "    and not (met.metric_name = ''Response'' " +
              "        and met.metric_column = ''Status'' ) " +
              "    and tgt.target_type = ? " +
              "    and tgt.is_group = 0 " +
              "    and tgt.target_guid = cs.target_guid " +
              "    and met.metric_guid = cs.metric_guid " +
              "    AND met.type_meta_ver = tgt.type_meta_ver " +
              "   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '') " +
              "   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '') " +
              "   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '') " +
              "   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '') " +
              "   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '') " +
              " order by collection_timestamp DESC";
            }
            else
            {
              /*
              * critical and warnings alerts use this part of the query
              */
              query =
              " select tgt.target_name, " +
              "        tgt.target_type, " +
              "        tgt.type_display_name, " +
              "        tgt.target_guid, " +
              "        met.metric_name, " +
              "        met.metric_column, " +
              "        met.statefull, " +
              "        cs.key_value, " +
              "        cs.severity_code, " +
              "        cs.severity_guid, " +
              "        cs.message, " +
              "        cs.message_nlsid, " +
              "        cs.message_params, " +
              "        cs.collection_timestamp " +
              "   from mgmt_targets tgt, " +
              "        mgmt_metrics met, " +
              "        mgmt_current_severity cs " +
              "  where cs.severity_code {0} " +
              "    and not (met.metric_name = ''Response'' " +
              "        and met.metric_column = ''Status'' ) " +
              "    and tgt.is_group = 0 " +
              "    and tgt.target_guid = cs.target_guid " +
              "    and met.metric_guid = cs.metric_guid " +
              "    AND met.type_meta_ver = tgt.type_meta_ver " +
              "   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '') " +
              "   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '') " +
              "   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '') " +
              "   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '') " +
              "   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '') " +
              " order by collection_timestamp DESC";
            }
          }
      } // all alerts & critical & warning
     else if(isSearch) // any other context type
     {
        // Any other ctxType uses the same query as targets down, and getSeverityCodeClause gives
        // it the same " = 25" clause.
        if(targetTypeAvailable)
        {
          query =
            " select tgt.target_name, " +
            "        tgt.target_type, " +
            "        tgt.type_display_name, " +
            "        sev.metric_name, " +
            "        sev.metric_column, " +
            "        sev.key_value,  " +
            "        sev.severity_code, " +
            "        sev.severity_guid, " +
            "        sev.message, " +
            "        sev.message_nlsid, " +
            "        sev.message_params, " +
            "        avail.start_collection_timestamp collection_timestamp " +
            "   from mgmt_current_availability avail, " +
            "        mgmt_targets tgt, " +
            "       (select  /*+ ORDERED INDEX(met) */ " +
            "               severity.target_guid, met.metric_name, met.metric_column, severity.key_value, severity.severity_code, severity.severity_guid, severity.message, severity.message_nlsid, severity.message_params, " +
            "               met.type_meta_ver, met.category_prop_1, met.category_prop_2, met.category_prop_3, met.category_prop_4, met.category_prop_5 " +
            "         from mgmt_metrics met, mgmt_current_severity severity " +
            "         where met.target_type   > '' '' " +
            "           and met.metric_name = ''Response'' " +
            "          and met.metric_column = ''Status'' " +
            "          and severity.metric_guid   = met.metric_guid " +
            "           and severity.severity_code {0} ) sev " +
            "  where avail.current_status = 0 " +
            "    and tgt.target_type = ? " +
            "    and upper(tgt.target_name) like ? " +
            "    and tgt.is_group = 0 " +
            "    and tgt.target_guid = avail.target_guid " +
            "    and tgt.target_guid = sev.target_guid (+) " +
            "    AND sev.type_meta_ver = tgt.type_meta_ver " +
            "   AND (sev.category_prop_1 = tgt.category_prop_1 OR sev.category_prop_1 = '' '') " +
            "   AND (sev.category_prop_2 = tgt.category_prop_2 OR sev.category_prop_2 = '' '') " +
            "   AND (sev.category_prop_3 = tgt.category_prop_3 OR sev.category_prop_3 = '' '') " +
            "   AND (sev.category_prop_4 = tgt.category_prop_4 OR sev.category_prop_4 = '' '') " +
            "   AND (sev.category_prop_5 = tgt.category_prop_5 OR sev.category_prop_5 = '' '') " +
            " order by collection_timestamp DESC";
        }
        else
        {
          query =
            " select tgt.target_name, " +
            "        tgt.target_type, " +
            "        tgt.type_display_name, " +
            "        sev.metric_name, " +
            "        sev.metric_column, " +
            "        sev.key_value,  " +
            "        sev.severity_code, " +
            "        sev.severity_guid, " +
            "        sev.message, " +
            "        sev.message_nlsid, " +
            "        sev.message_params, " +
            "        avail.start_collection_timestamp collection_timestamp " +
            "   from mgmt_current_availability avail, " +
            "        mgmt_targets tgt, " +
            "       (select  /*+ ORDERED INDEX(met) */ " +
            "               severity.target_guid, met.metric_name, met.metric_column, severity.key_value, severity.severity_code, severity.severity_guid, severity.message, severity.message_nlsid, severity.message_params, " +
            "               met.type_meta_ver, met.category_prop_1, met.category_prop_2, met.category_prop_3, met.category_prop_4, met.category_prop_5 " +
            "         from mgmt_metrics met, mgmt_current_severity severity " +
            "         where met.target_type   > '' '' " +
            "           and met.metric_name = ''Response'' " +
            "          and met.metric_column = ''Status'' " +
            "          and severity.metric_guid   = met.metric_guid " +
            "           and severity.severity_code {0} ) sev " +
            "  where avail.current_status = 0 " +
            "    and upper(tgt.target_name) like ? " +
            "    and tgt.is_group = 0 " +
            "    and tgt.target_guid = avail.target_guid " +
            "    and tgt.target_guid = sev.target_guid (+) " +
            "    AND sev.type_meta_ver = tgt.type_meta_ver " +
            "   AND (sev.category_prop_1 = tgt.category_prop_1 OR sev.category_prop_1 = '' '') " +
            "   AND (sev.category_prop_2 = tgt.category_prop_2 OR sev.category_prop_2 = '' '') " +
            "   AND (sev.category_prop_3 = tgt.category_prop_3 OR sev.category_prop_3 = '' '') " +
            "   AND (sev.category_prop_4 = tgt.category_prop_4 OR sev.category_prop_4 = '' '') " +
            "   AND (sev.category_prop_5 = tgt.category_prop_5 OR sev.category_prop_5 = '' '') " +
            " order by collection_timestamp DESC";
        }
      }
      else // any other context type, not a search
      {
        if(targetTypeAvailable)
        {
          query =
            " select tgt.target_name, " +
            "        tgt.target_type, " +
            "        tgt.type_display_name, " +
            "        sev.metric_name, " +
            "        sev.metric_column, " +
            "        sev.key_value,  " +
            "        sev.severity_code, " +
            "        sev.severity_guid, " +
            "        sev.message, " +
            "        sev.message_nlsid, " +
            "        sev.message_params, " +
            "        avail.start_collection_timestamp collection_timestamp " +
            "   from mgmt_current_availability avail, " +
            "        mgmt_targets tgt, " +
            "       (select  /*+ ORDERED INDEX(met) */ " +
            "               severity.target_guid, met.metric_name, met.metric_column, severity.key_value, severity.severity_code, severity.severity_guid, severity.message, severity.message_nlsid, severity.message_params, " +
            "               met.type_meta_ver, met.category_prop_1, met.category_prop_2, met.category_prop_3, met.category_prop_4, met.category_prop_5 " +
            "         from mgmt_metrics met, mgmt_current_severity severity " +
            "         where met.target_type   > '' '' " +
            "           and met.metric_name = ''Response'' " +
            "          and met.metric_column = ''Status'' " +
            "          and severity.metric_guid   = met.metric_guid " +
            "           and severity.severity_code {0} ) sev " +
            "  where avail.current_status = 0 " +
            "    and tgt.target_type = ? " +
            "    and tgt.is_group = 0 " +
            "    and tgt.target_guid = avail.target_guid " +
            "    and tgt.target_guid = sev.target_guid (+) " +
            "    AND sev.type_meta_ver = tgt.type_meta_ver " +
            "   AND (sev.category_prop_1 = tgt.category_prop_1 OR sev.category_prop_1 = '' '') " +
            "   AND (sev.category_prop_2 = tgt.category_prop_2 OR sev.category_prop_2 = '' '') " +
            "   AND (sev.category_prop_3 = tgt.category_prop_3 OR sev.category_prop_3 = '' '') " +
            "   AND (sev.category_prop_4 = tgt.category_prop_4 OR sev.category_prop_4 = '' '') " +
            "   AND (sev.category_prop_5 = tgt.category_prop_5 OR sev.category_prop_5 = '' '') " +
            " order by collection_timestamp DESC";
        }
        else
        {
          query =
            " select tgt.target_name, " +
            "        tgt.target_type, " +
            "        tgt.type_display_name, " +
            "        sev.metric_name, " +
            "        sev.metric_column, " +
            "        sev.key_value,  " +
            "        sev.severity_code, " +
            "        sev.severity_guid, " +
            "        sev.message, " +
            "        sev.message_nlsid, " +
            "        sev.message_params, " +
            "        avail.start_collection_timestamp collection_timestamp " +
            "   from mgmt_current_availability avail, " +
            "        mgmt_targets tgt, " +
            "       (select  /*+ ORDERED INDEX(met) */ " +
            "               severity.target_guid, met.metric_name, met.metric_column, severity.key_value, severity.severity_code, severity.severity_guid, severity.message, severity.message_nlsid, severity.message_params, " +
            "               met.type_meta_ver, met.category_prop_1, met.category_prop_2, met.category_prop_3, met.category_prop_4, met.category_prop_5 " +
            "         from mgmt_metrics met, mgmt_current_severity severity " +
            "         where met.target_type   > '' '' " +
            "           and met.metric_name = ''Response'' " +
            "          and met.metric_column = ''Status'' " +
            "          and severity.metric_guid   = met.metric_guid " +
            "           and severity.severity_code {0} ) sev " +
            "  where avail.current_status = 0 " +
            "    and tgt.is_group = 0 " +
            "    and tgt.target_guid = avail.target_guid " +
            "    and tgt.target_guid = sev.target_guid (+) " +
            "    AND sev.type_meta_ver = tgt.type_meta_ver " +
            "   AND (sev.category_prop_1 = tgt.category_prop_1 OR sev.category_prop_1 = '' '') " +
            "   AND (sev.category_prop_2 = tgt.category_prop_2 OR sev.category_prop_2 = '' '') " +
            "   AND (sev.category_prop_3 = tgt.category_prop_3 OR sev.category_prop_3 = '' '') " +
            "   AND (sev.category_prop_4 = tgt.category_prop_4 OR sev.category_prop_4 = '' '') " +
            "   AND (sev.category_prop_5 = tgt.category_prop_5 OR sev.category_prop_5 = '' '') " +
            " order by collection_timestamp DESC";
        }
      }

    // An empty string is never returned, since every branch of the chain sets the query.
    return query;
  }

  /**
   * Returns the comparison text placed into the {0} slot. For example, "allAlerts" gives " IN (20,
   * 25 ) ", so "cs.severity_code {0}" becomes "cs.severity_code  IN (20, 25 ) ".
   */
  private static String getSeverityCodeClause(String ctxType)
  {
    StringBuffer severityCodeClause = new StringBuffer();

    if(ctxType.equals("targetsDown"))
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
    else //default for any other context type
    {
      severityCodeClause.append(" = 25");
    }

   return severityCodeClause.toString();
  }



  /**
   * Only these two views read availability rows; targetsDown reads severity columns, even though
   * it is an availability tab.
   */
  private static boolean getIsAlertDataFromAvailTable(String ctxType)
  {
    boolean alertDataFromAvailTable = false;
    if(ctxType.equals("unreachable") || ctxType.equals("blackedOut"))
    {
      alertDataFromAvailTable = true;
    }

    return alertDataFromAvailTable;
  }

  /**
   * Is it an availability alert i.e target down, unreachable and blackedOut
   */
  private static boolean getIsAvailTab(String ctxType)
  {
    // Decides only the drill-down link in setupDisplayData, not which columns are read.
    boolean availTab = false;
    if(ctxType.equals("targetsDown") || ctxType.equals("unreachable") || ctxType.equals("blackedOut"))
    {
      availTab = true;
    }
    return availTab;
  }

  /**
   * Returns the localized header for the timestamp column, or "" when the request or ctxType is
   * null. An unknown ctxType gets the same header as the alert views.
   */
  private static String getTimestampColumnHeader(HttpServletRequest request, String ctxType)
  {
    if(request != null && ctxType != null)
    {
      java.util.ResourceBundle b = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);

      if(ctxType.equals("targetsDown"))
      {
        return b.getString("DOWN_SINCE");
      }
      else if(ctxType.equals("unreachable"))
      {
        return b.getString("OPEN_SINCE");
      }
      else if(ctxType.equals("blackedOut"))
      {
        return b.getString("BLACKED_OUT_SINCE");
      }
      else if(ctxType.equals("critical"))
      {
        return b.getString("OPEN_SINCE");
      }
      else if(ctxType.equals("warning"))
      {
        return b.getString("OPEN_SINCE");
      }
      else if(ctxType.equals("allAlerts"))
      {
        return b.getString("OPEN_SINCE");
      }
      else
      {
        return b.getString("OPEN_SINCE");
      }
    }
    else
      return "";
  }

  /**
   * An unknown ctxType falls back to the targets-down title, which matches the default query and
   * clause chosen for it.
   */
  private static String getTableName(HttpServletRequest request, String ctxType)
  {
    if(request != null && ctxType != null)
    {
      java.util.ResourceBundle b = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);

      if(ctxType.equals("targetsDown"))
      {
        return b.getString("TARGETS_DOWN");
      }
      else if(ctxType.equals("unreachable"))
      {
        return b.getString("UNKNOWN_AVAILABILITY");
      }
      else if(ctxType.equals("blackedOut"))
      {
        return b.getString("BLACKED_OUT");
      }
      else if(ctxType.equals("critical"))
      {
        return b.getString("CRITICAL_ALERTS");
      }
      else if(ctxType.equals("warning"))
      {
        return b.getString("WARNING_ALERTS");
      }
      else if(ctxType.equals("allAlerts"))
      {
        return b.getString("ALL_ALERTS");
      }
      else
      {
        return b.getString("TARGETS_DOWN");
      }
    }
    else
      return "";
  }

  /**
   * Same lookup pattern as getTableName, returning the header message text shown above the table.
   */
  private static String getAlertTabPageHeaderMsg(HttpServletRequest request, String ctxType)
  {
    if(request != null && ctxType != null)
    {
      java.util.ResourceBundle b = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);

      if(ctxType.equals("targetsDown"))
      {
        return b.getString("TARGETS_DOWN_ALERT_TAB_HEADER_MSG");
      }
      else if(ctxType.equals("unreachable"))
      {
        return b.getString("UNREACHABLE_ALERT_TAB_HEADER_MSG");
      }
      else if(ctxType.equals("blackedOut"))
      {
        return b.getString("BLACKEDOUT_ALERT_TAB_HEADER_MSG");
      }
      else if(ctxType.equals("critical"))
      {
        return b.getString("CRITICAL_ALERT_TAB_HEADER_MSG");
      }
      else if(ctxType.equals("warning"))
      {
        return b.getString("WARNING_ALERT_TAB_HEADER_MSG");
      }
      else if(ctxType.equals("allAlerts"))
      {
        return b.getString("ALL_ALERTS_ALERT_TAB_HEADER_MSG");
      }
      else
      {
        return b.getString("TARGETS_DOWN_ALERT_TAB_HEADER_MSG");
      }
    }
    else
      return "";
  }

  /**
   * Maps an availability status to a message key: 5 blacked out, 4 unreachable, 6 pending, 2
   * error, 3 agent down, anything else the not-defined message. A null request or target name
   * returns a single space, which the callers' trim check turns into the not-defined message.
   */
  private static String getTargetStatusMessage(HttpServletRequest request, String targetName, int currentStatus)
  {
    if(request != null && targetName != null)
    {
      java.util.ResourceBundle b = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
      String msg = "";
      if(currentStatus == 5)
      {
        msg = b.getString("BLACKEDOUT_MSG");
      }
      else if(currentStatus == 4)
      {
        msg = b.getString("UNREACHABLE_MSG");
      }
      else if(currentStatus == 6)
      {
        msg = b.getString("STATUS_PENDING_MSG");
      }
      else if(currentStatus == 2)
      {
        msg = b.getString("ERROR_MSG");
      }
      else if(currentStatus == 3)
      {
        msg = b.getString("AGENT_DOWN_MSG");
      }
      else
      {
        msg = b.getString("MESSAGE_NOT_DEFINED");
      }
      return msg;
    }
    else
      return " ";
  }

  /**
   * For example, page "events" with ctxType "critical" gives "events|critical". Without ctxType,
   * the plain page name is used.
   */
  private static String _getCacheName(Page page)
  {
    String name = page.getName();
    String ctxType = (String)page.getProperty("ctxType");

    if (ctxType != null)
      name += "|" + ctxType;

    return name;
  }

  /**
   * Returns -1 when the value is not a number.
   */
  private static int _getSortColumn(String sortValue)
  {
    int columnIndex = -1;
    try
    {
      columnIndex = Integer.parseInt(sortValue);
    }
    catch (NumberFormatException ex)
    {
    }

    return columnIndex;
  }

  /**
   * Only the exact string "ascending" gives true; null or any other value gives false.
   */
  private static boolean _getAscending(String sortState)
  {
    boolean ascending = false;
    if ("ascending".equals(sortState))
    {
      ascending = true;
    }
    return ascending;
  }

  private static void setupHelp(BajaContext context, Page page)
  {
    String helpID = "";

    String curPageName = page.getName();
    if (m_log.isDebugEnabled())
      m_log.debug("setting help for page: " + curPageName);

    /* events page */
    if(curPageName.equals("events"))
    {
      // Same default as getAlerts, so a page without ctxType gets the targets-down help.
      String ctxType = (String)page.getProperty("ctxType");

      // default to targets down if not specified
      if (ctxType == null)
        ctxType = "targetsDown";

      if(ctxType.equals("targetsDown"))
        helpID = "alert_cs_targets_down_page";
      else if(ctxType.equals("unreachable"))
        helpID = "alert_cs_unknown_availability_page";
      else if(ctxType.equals("blackedOut"))
        helpID = "alert_cs_blacked_out_page";
      else if(ctxType.equals("critical"))
        helpID = "alert_cs_critical_alerts_page";
      else if(ctxType.equals("warning"))
        helpID = "alert_cs_warning_alerts_page";
    }

    // Pages other than "events", and ctxTypes without a mapping such as "allAlerts", pass an empty
    // topic.
    Help.setHelpTopic(context, helpID);
  }


  private static void setSelections(BajaContext context, Page page)
  {
    HttpServletRequest request = context.getServletRequest();
    CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context, CacheManager.class.getName());
    String cacheName = _getCacheName(page);
    HttpSession session = request.getSession();
    DictionaryData cacheData = (DictionaryData)cacheMgr.getCachedObject(session, cacheName);

    if (cacheData != null)
    {
      // setSelections runs before doLoad, so it relies on the entry left by the previous render;
      // without a cache entry, the posted selection is not recorded here.
      AlertData alertData = (AlertData)cacheData.selectValue(null, "alertData");
      GenDataObjectList list = alertData._actualData;
      int currentStart = alertData._currentStart;
      int currentEnd = alertData._currentEnd;

      ServletRequestDataSet dataSet = new ServletRequestDataSet(request, "eventTable");
      int[] indices = SelectionUtils.getSelectedIndices(dataSet);
      // When the request reports no selection indices, every row keeps its earlier state.
      if (indices != null)
      {
        // First, every row of the displayed slice is unchecked, so that boxes the user cleared on
        // this page end up "false".
        for(int i = currentStart; i < currentEnd; i++)
        {
          DictionaryData oneRow = (DictionaryData)list.getActualItem(i);
          /* unselect the displayed rows; rows on other pages keep their selection */
          oneRow.put("msSelected", "false");
        }

        // This is for the rows currently displayed only
        for (int i=0; i<indices.length; i++)
        {
          // Posted indices count from the top of the displayed slice. For example, when the page
          // starts at row 26, currentStart is 25, and index 3 marks item 28 of the full list.
          DictionaryData oneRow = (DictionaryData)list.getActualItem(currentStart+indices[i]);

          //set it to be checked
          oneRow.put("msSelected", "true");
        }
      }
    }
  }
}
