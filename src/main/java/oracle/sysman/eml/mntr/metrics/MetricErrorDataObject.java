/*
 * Builds the data that a metric collection errors page renders, keeping fetched rows in the
 * per-session cache between requests. The event handlers only record search, type, sort and
 * navigation values as page properties, then return through doLoad. At render time,
 * getMetricErrors reads the cached ErrorData for this page, or fetches it through JDBC on a miss.
 * It then sets up the columns, sorts the full row list when the ErrorData is not marked sorted,
 * and fills the JSP dictionary with one localized block of rows. doSort and doRefresh act on that
 * shared cache entry: doSort clears its sorted flag, and doRefresh removes the entry so the next
 * render queries again.
 */
package oracle.sysman.eml.mntr.metrics;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Dictionary;
import java.util.HashMap;
import java.util.Map;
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
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.emSDK.util.search.SearchUtil;
import oracle.sysman.eml.mntr.target.TargetUtil;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.eml.mntr.util.TimestampComparator;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * This class provides a helper function to populate the data dictionary for a metricErrors JSP.
 */
public class MetricErrorDataObject
{

  /**
   * Messages longer than this, measured after trimming, are shown as their first 25 characters
   * plus "...". In setupDisplayData, such rows also get a link to the full message page. For
   * example, a 40-character message is shown as its first 25 characters followed by "...".
   */
  private static final int MESSAGE_TRUNC_LENGTH = 25;

  private static final Category m_log = Category.getInstance(MetricErrorDataObject.class);

  /**
   * Page property that holds the table position, either a 1-based start row number as text or
   * "all". doGoto sets it and setupDisplayData reads it.
   */
  private static final String TABLE_NAVIGATION_VALUE = "tableNavValue";

  /**
   * Row key for the target type label. It is also the column key that the type comparator sorts
   * on, and setupDisplayDataForSort overwrites it with the localized label before a type sort.
   */
  private static final String TYPE_COLUMN = "typeName";

  /**
   * Row key for the metric label, also used as the metric column's sort key.
   * setupDisplayDataForSort replaces it with the localized label, plus a collection suffix for UDM
   * rows, before a metric sort.
   */
  private static final String METRIC_COLUMN = "metricName";

  /**
   * Sets the page help topic and returns an EventResult for the same page. The other handlers end
   * here after updating page properties, and the data itself is built later by getMetricErrors.
   */
  public static EventResult doLoad(BajaContext context, Page page, PageEvent e)
  {
    EventResult result = null;

    setupHelp(context, page);
    // if user's input request didnt contain search & type parameters, it will be loaded from
    // the cache further below in getMetricErrors method
    // if user doesnot have search & type info in his previous requests, search & type will be
    // empty

    result = new EventResult(page);

    return result;
  }

  public static EventResult doGoto(BajaContext context, Page page, PageEvent e)
  {
    // The "value" parameter carries the navigation choice, either a 1-based row number such as
    // "26" or "all".
    String value = e.getParameter("value");

    // Without a value the navigation property is left untouched, so setupDisplayData falls back to
    // its earlier state.
    if (value != null)
      page.setProperty(TABLE_NAVIGATION_VALUE, value);

    return doLoad(context, page, e);
  }

  /**
   * Returns the refresh button's icon path and a destination URL that repeats the current page,
   * with its current properties and an added event=refresh parameter.
   */
  public static DataObject getRefreshButtonData(RenderingContext context, String namespace,
      String name)
  {
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    HttpServletRequest request = bajaContext.getServletRequest();
    Page page = BajaRenderingContext.getPage(context);

    DictionaryData dictionary = new DictionaryData();

    String currentPage = BajaUtil.getServletContextPath(bajaContext, page.getName());
    Dictionary currentParameters = page.getProperties();

    ArrayMap pageParameters = new ArrayMap(1);
    /*
     * Pass the current parameters to the new page.
     */

    pageParameters.put("event", "refresh");

    // The destination joins the servlet path of the current page, its current properties and the
    // single extra event parameter.
    String destination = PageUtil.getDestination(currentPage, currentParameters, pageParameters);

    // The icon path is prefixed with the web application's context path, so a context path of
    // "/app" yields "/app/images/refresh.gif".
    dictionary.put("refreshIcon", request.getContextPath() + "/" + "images/refresh.gif");

    /*
     * Pass the destination to the JSP.
     */

    dictionary.put(UIConstants.DESTINATION_ATTR.getAttributeName(), destination);

    return dictionary;

  }

  /**
   * Records the trimmed search name and target type from the request as page properties. It then
   * drops the cached rows so that the next render queries the database again.
   */
  public static EventResult doRefresh(BajaContext context, Page page, PageEvent e)
  {
    String search = e.getParameter("searchName");
    String type = e.getParameter("searchType");

    // put search & type in the url
    if (search != null)
    {
      // Trimming makes " host1 " and "host1" equal. This matters most for type, which is part of
      // the cache key built by _getCacheName.
      search = search.trim();
      page.setProperty("search", search);
    }
    if (type != null)
    {
      type = type.trim();
      page.setProperty("type", type);
    }

    // reset the cache and get all the data again
    clearCache(context, page);

    // Ends like every other handler, so the help topic is set up again.
    return doLoad(context, page, e);
  }

  /**
   * Marks the cached rows as unsorted and stores the sort request, so the next getMetricErrors
   * call runs sortData on the full list.
   */
  public static EventResult doSort(BajaContext context, Page page, PageEvent e)
  {
    CacheManager cacheManager = (CacheManager) ServiceUtil.getService(context,
        "oracle.sysman.emSDK.svc.cache.CacheManager");

    // first check if the data is in cache,
    // cache by the deeplink name, ie., identitiy use it
    String cacheName = _getCacheName(page);
    // Cache entries are held per HTTP session, so each user's sort only affects their own cached
    // rows.
    HttpSession session = context.getServletRequest().getSession();
    DictionaryData cacheData = (DictionaryData) cacheManager.getCachedObject(session, cacheName);
    if (cacheData != null)
    {
      // If nothing is cached, there is no flag to clear. The next render then fetches fresh rows
      // and sortData applies the default time sort.
      ErrorData errorData = (ErrorData) cacheData.selectValue(null, "errorData");
      if (errorData != null)
      {
        errorData._sorted = false;
      }
    }

    String value = e.getParameter("value");
    String state = e.getParameter("state");

    // sortData reads these two properties back: "value" as a column index into the array built by
    // setupColumns, and "state" as the direction.
    page.setProperty("value", value);
    page.setProperty("state", state);

    return doLoad(context, page, e);
  }

  /**
   * Removes this page's cached rows and also the shared target type list entry from the session
   * cache.
   */
  private static void clearCache(BajaContext context, Page page)
  {
    CacheManager cacheManager = (CacheManager) ServiceUtil.getService(context,
        "oracle.sysman.emSDK.svc.cache.CacheManager");

    // The key must be built the same way as in getMetricErrors, or the reset would miss the entry
    // that is actually read.
    String cacheName = _getCacheName(page);
    HttpSession session = context.getServletRequest().getSession();
    cacheManager.resetCachedObject(session, cacheName);

    // A fixed key shared with other pages, reset here alongside the page-specific entry.
    cacheName = "em.searchnode.targetTypeList.cache";
    cacheManager.resetCachedObject(session, cacheName);
  }

  /**
   * Called while rendering to build the JSP dictionary. It reads the cache entry, or fetches rows
   * on a miss. On a SQL failure it returns at once with "node" set to "errNode" and an error
   * message, and nothing is cached, so the next render tries the query again. On success it sets
   * up columns, sorts, builds the visible block, adds the pagination values and stores the entry
   * back in the cache.
   */
  public static DataObject getMetricErrors(RenderingContext context, String namespace, String name)
  {

    DictionaryData dictionary = new DictionaryData();

    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    HttpServletRequest request = bajaContext.getServletRequest();

    ServletContext servletContext = (ServletContext) bajaContext.getService(ServletContext.class,
        null);

    Page page = BajaRenderingContext.getPage(context);

    // The target type choice is always offered on this page.
    dictionary.put("showTargetTypesChoice", Boolean.TRUE);

    @SuppressWarnings("unused")
    ResourceBundle bundle = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request

    );
    String search = page.getProperty("search");
    // Only "true", in any letter case, includes the members of a composite target. A missing value
    // or any other value shows the named target alone.
    String memberStatus = page.getProperty("memberStatus");
    boolean inclMember = false;
    if ("true".equalsIgnoreCase(memberStatus))
    {
      inclMember = true;
    }
    String targetName = page.getProperty("target");
    String type = page.getProperty("type");

    ErrorData errorData = null;
    SQLException error = null;
    boolean dataRefresh = false;

    CacheManager cacheManager = (CacheManager) ServiceUtil.getService(bajaContext,
        "oracle.sysman.emSDK.svc.cache.CacheManager");
    String cacheName = _getCacheName(page);
    HttpSession session = bajaContext.getServletRequest().getSession();

    // One cache entry holds the ErrorData together with the last search text and type, stored
    // under "errorData", "search" and "searchType".
    DictionaryData data = (DictionaryData) cacheManager.getCachedObject(session, cacheName);
    if (data != null) // data is found in the cache
    {
      errorData = (ErrorData) data.selectValue(null, "errorData");
      // Values from the page properties take priority. The cached values fill in only when the
      // current request did not set them.
      if (search == null)
      {
        search = (String) data.selectValue(null, "search");
      }
      if (type == null)
      {
        type = (String) data.selectValue(null, "searchType");
      }
    }
    else
    // data is not in cache
    {
      // The user's search text is first turned into a database pattern. getActualData then wraps
      // it in "%" and upper-cases it.
      String dbfriendlySearch = SearchUtil.getDBSearchPattern(search);
      try
      {
        // fetch the data from database
        {
          // Tells sortData that these rows came straight from the query, which already orders them
          // newest first.
          dataRefresh = true;
          errorData = getActualData(bajaContext, targetName, type, inclMember, dbfriendlySearch);

          // cache the actual data
          if (data == null)
            data = new DictionaryData();
          // The new entry is only put into the session cache at the end of a successful render.
          data.put("errorData", errorData);
        }
      }
      catch (SQLException ex)
      {
        // The exception is kept for the error node and logged. The method then returns before the
        // cache is written.
        error = ex;

        // Guarded so that the message string is only built when error logging is enabled.
        if (m_log.isEnabledFor(Priority.ERROR))
        {
          m_log.error("Exception occurred for getMetricErrors : " + error.toString(), error);
        }
      }
    }

    // The table name and page title depend only on whether a "target" property is present.
    dictionary.put("tableName", getTableName(request, page));
    dictionary.put("pageTitle", getPageTitle(request, page));
    if (search != null)
    {

      dictionary.put("search", search);
    }
    else
    {
      dictionary.put("search", "");
    }
    if (error != null)
    {
      // No columns or rows are set up on this path, so the JSP shows just the error node.
      dictionary.put("node", "errNode");
      dictionary.put("errMsg", error.toString());
      return dictionary;
    }

    dictionary.put("node", "okNode");

    // Column definitions are set again on every render, cache hits included, using labels from the
    // current request's resource bundle.
    setupColumns(request, errorData);

    // Sorting runs only while the ErrorData is not marked sorted, for example after doSort has
    // cleared the flag.
    if (errorData._sorted == false)
    {
      sortData(bajaContext, page, errorData, dataRefresh);
    }

    // Rebuilds the visible block on every render, since the navigation position or sort may have
    // changed.
    setupDisplayData(bajaContext, page, errorData);

    // put search and type in cache
    if (search != null)
    {
      dictionary.put("search", search);
      // Storing the search text and type in the cache entry lets later renders without these
      // properties reuse them.
      data.put("search", search);
    }
    if (type != null)
    {
      dictionary.put("selectedTargetType", type);
      data.put("searchType", type);
    }

    // The flag is set when the query returned more rows than the configured maximum. The JSP then
    // gets a message in addition to the capped rows.
    if (errorData._exceededMaxNumRows == true)
    {
      dictionary.put("exceededMaxNumRows", Boolean.TRUE);
      dictionary.put("exceededMaxRowsErrMsg", SearchUtil.getMaxRowsExceededMsg(servletContext,
          request, null));
    }
    // show target & error type column status
    dictionary.put("showTargetTypeColumn", errorData._showTargetTypeColumn + "");
    // The booleans are passed as the strings "true" or "false".
    dictionary.put("showTargetNameColumn", errorData._showTargetNameColumn + "");
    dictionary.put("showErrorTypeColumn", errorData._showErrorTypeColumn + "");

    // The display list holds only the current block of converted rows, while the actual list holds
    // every fetched row.
    GenDataObjectList gen_data_list = errorData._displayData;
    GenDataObjectList actual_data_list = errorData._actualData;
    String paginationNextEvent = "";
    if (gen_data_list != null)
    {
      // The rows and column data given to the JSP come from the display list.
      dictionary.put("row", gen_data_list);

      // set the column information in the GenDataObject
      dictionary.put("column", gen_data_list.getColumnData());

      // set pagination data if the # rows overflow block size
      if ((actual_data_list.getMax()) > (gen_data_list.getBlockSize()))
      {
        // Pagination values are only added when the total row count exceeds the display list's
        // block size. "value" is the 1-based start, so with 60 rows and a stored start of 25 it
        // becomes "26".
        dictionary.put("blockSize", "" + (gen_data_list.getBlockSize()));
        dictionary.put("minValue", "1");
        dictionary.put("maxValue", "" + (actual_data_list.getMax()));
        dictionary.put("value", "" + (actual_data_list.getStart() + 1));

      }
    }

    // The entry, including any updated search and type, is stored again after each successful
    // render, not only after a fetch.
    cacheManager.setCachedObject(session, cacheName, data, 300000L); // expire in 5min
    return dictionary;
  }

  /*
   * get actual data based on the search pattern
   */
  private static ErrorData getActualData(BajaContext bajaContext, String targetName,
      String targetType, boolean inclMember, String search) throws SQLException
  {

    // Runs one query against the current metric errors and returns up to the configured maximum of
    // rows, as dictionaries in an ErrorData. The statement is chosen by whether a target name, a
    // target type and a search pattern are present. A SQLException reaches the caller, and the
    // connection, statement and result set are closed in every case.
    ErrorData errorData = new ErrorData();
    HttpServletRequest request = bajaContext.getServletRequest();
    ServletContext servletContext = (ServletContext) bajaContext.getService(ServletContext.class,
        null);

    boolean targetNmAvailable = false;
    // With a target name given and members excluded, every row belongs to that one target, so the
    // target name column is hidden.
    if ((targetName != null) && (targetName.trim().length() > 0))
    {
      targetNmAvailable = true;
      if (!inclMember)
      {
        errorData._showTargetNameColumn = false;
      }
    }
    boolean targetTypeAvailable = false;
    if ((targetType != null) && (targetType.trim().length() > 0))
    {
      // The same rule applies to type: without members, a given type makes every row share it, so
      // the type column is hidden.
      targetTypeAvailable = true;
      if (!inclMember)
      {
        errorData._showTargetTypeColumn = false;
      }
    }

    if (search != null)
    {
      search = search.trim();
    }

    // A pattern that is blank after trimming counts as no search, so no name filter is applied.
    boolean searchAvailable = true;
    if (search == null || search.trim().length() == 0)
    {
      searchAvailable = false;
    }
    // Get the max number of rows of data that should be displayed
    int maxNumRows = SearchUtil.getMaxNumRows(servletContext);
    // Counts every row read, including the one past the cap. This makes numRows greater than
    // maxNumRows exactly when more rows existed.
    int numRows = 0; // num of records that will be shown in the table

    ConnectionService connectionService =

    (ConnectionService) ServiceUtil.getService(bajaContext,
        ConnectionService.class.getName());
    Connection conn = null;
    PreparedStatement statement = null;
    ResultSet rs = null;
    SQLException sqlExp = null;

    GenDataObjectList actualDataList = new GenDataObjectList(true);

    String targetNm = null;
    String targetTp = null;
    String targetTpDisplayName = null;

    try
    {
      conn = connectionService.getConnection(bajaContext.getServletRequest());

      // The default statement returns all current errors with a message, newest first. It is used
      // when no name is given and neither type nor search is present. The metric is joined to the
      // target's type meta version, and each metric category property must either equal the
      // target's value or be a single space.
      String sqlStatement = "SELECT tgt.target_name, tgt.target_type, tgt.type_display_name, met.metric_name, met.metric_label, met.metric_label_nlsid, err.coll_name, err.collection_timestamp, err.metric_error_message, err.metric_error_type FROM mgmt_targets tgt, mgmt_metrics met, mgmt_current_metric_errors err WHERE err.target_guid=tgt.target_guid AND err.metric_guid=met.metric_guid AND err.metric_error_message IS NOT NULL  AND met.type_meta_ver = tgt.type_meta_ver  AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = ' ')  AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = ' ')  AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = ' ')  AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = ' ')  AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = ' ')ORDER BY err.collection_timestamp DESC";

      // Without a name, the statement filters by type and name pattern, by name pattern only, or
      // by type only. With a name, the statement always uses both name and type, either expanding
      // to the members or matching the exact target.
      if (!targetNmAvailable)
      {
        if (targetTypeAvailable && searchAvailable)
        {
          sqlStatement = "SELECT tgt.target_name, tgt.target_type, tgt.type_display_name, met.metric_name,met.metric_label, met.metric_label_nlsid, err.coll_name, err.collection_timestamp, err.metric_error_message, err.metric_error_type FROM mgmt_targets tgt, mgmt_metrics met, mgmt_current_metric_errors err WHERE tgt.target_type = ? AND upper(tgt.target_name) like ? AND err.target_guid=tgt.target_guid AND err.metric_guid=met.metric_guid AND err.metric_error_message IS NOT NULL  AND met.type_meta_ver = tgt.type_meta_ver  AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = ' ')  AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = ' ')  AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = ' ')  AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = ' ')  AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = ' ')ORDER BY err.collection_timestamp DESC";
        }
        else if (!targetTypeAvailable && searchAvailable)
        {
          sqlStatement = "SELECT tgt.target_name, tgt.target_type, tgt.type_display_name, met.metric_name, met.metric_label, met.metric_label_nlsid, err.coll_name, err.collection_timestamp, err.metric_error_message, err.metric_error_type FROM mgmt_targets tgt, mgmt_metrics met, mgmt_current_metric_errors err WHERE upper(tgt.target_name) like ?  AND err.target_guid=tgt.target_guid AND err.metric_guid=met.metric_guid AND err.metric_error_message IS NOT NULL  AND met.type_meta_ver = tgt.type_meta_ver  AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = ' ')  AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = ' ')  AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = ' ')  AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = ' ')  AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = ' ')ORDER BY err.collection_timestamp DESC";
        }
        else if (targetTypeAvailable && !searchAvailable)
        {
          sqlStatement = "SELECT tgt.target_name, tgt.target_type, tgt.type_display_name, met.metric_name,met.metric_label, met.metric_label_nlsid, err.coll_name, err.collection_timestamp, err.metric_error_message, err.metric_error_type FROM mgmt_targets tgt, mgmt_metrics met, mgmt_current_metric_errors err WHERE tgt.target_type = ? AND err.target_guid=tgt.target_guid AND err.metric_guid=met.metric_guid AND err.metric_error_message IS NOT NULL  AND met.type_meta_ver = tgt.type_meta_ver  AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = ' ')  AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = ' ')  AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = ' ')  AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = ' ')  AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = ' ')ORDER BY err.collection_timestamp DESC";
        }
      }
      else
      {
        if (inclMember)
        {
          // The subquery collects the composite target itself and every flat member, using
          // DISTINCT so that each target appears once before being joined to its errors.
          sqlStatement = "SELECT tgt.target_name, tgt.target_type,      tgt.type_display_name, met.metric_name, met.metric_label,      met.metric_label_nlsid, err.coll_name, err.collection_timestamp,      err.metric_error_message, err.metric_error_type  FROM (SELECT DISTINCT t.target_name, t.target_type, t.target_guid,               t.type_display_name,               t.type_meta_ver, t.category_prop_1, t.category_prop_2,               t.category_prop_3, t.category_prop_4, t.category_prop_5          FROM mgmt_flat_target_memberships m, mgmt_targets t         WHERE m.composite_target_name=? AND               m.composite_target_type=? AND               (t.target_guid = m.member_target_guid OR                t.target_guid = m.composite_target_guid )       ) tgt, mgmt_current_metric_errors err, mgmt_metrics met  WHERE err.target_guid=tgt.target_guid AND        err.metric_guid=met.metric_guid AND        err.metric_error_message IS NOT NULL    AND met.type_meta_ver = tgt.type_meta_ver   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = ' ')   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = ' ')   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = ' ')   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = ' ')   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = ' ')ORDER BY err.collection_timestamp DESC";
        }
        else
        {
          // get metric errors for just the target and not for the members
          sqlStatement = "SELECT tgt.target_name, tgt.target_type, tgt.type_display_name, met.metric_name,met.metric_label, met.metric_label_nlsid, err.coll_name, err.collection_timestamp, err.metric_error_message, err.metric_error_type FROM mgmt_targets tgt, mgmt_metrics met, mgmt_current_metric_errors err WHERE tgt.target_name = ? AND tgt.target_type = ? AND err.target_guid=tgt.target_guid AND err.metric_guid=met.metric_guid AND err.metric_error_message IS NOT NULL  AND met.type_meta_ver = tgt.type_meta_ver  AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = ' ')  AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = ' ')  AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = ' ')  AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = ' ')  AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = ' ')ORDER BY err.collection_timestamp DESC";
        }
      }

      // The bind calls below must follow the same branch conditions, because each statement has a
      // different number and order of placeholders.
      statement = conn.prepareStatement(sqlStatement);

      if (!targetNmAvailable)
      {
        if (targetTypeAvailable && searchAvailable)
        {
          statement.setString(1, targetType);
          // For example, a search of "db" binds "%DB%", which is compared against
          // upper(target_name). This gives a case-insensitive substring match.
          String searchNm = "%" + search + "%";
          statement.setString(2, searchNm.toUpperCase());
        }
        else if (!targetTypeAvailable && searchAvailable)
        {
          String searchNm = "%" + search + "%";
          statement.setString(1, searchNm.toUpperCase());
        }
        else if (targetTypeAvailable && !searchAvailable)
        {
          statement.setString(1, targetType);
        }
      }
      else
      {
        // Both statements used when a name is given take the name first and the type second.
        statement.setString(1, targetName);
        statement.setString(2, targetType);
      }
      rs = statement.executeQuery();

      // get the column indexes
      int tNmIndex = rs.findColumn("target_name");
      // Column indexes are looked up by name once, before the loop. The statements can list their
      // columns in any order as long as the names match.
      int tpIndex = rs.findColumn("target_type");
      int tpDasplayNmIndex = rs.findColumn("type_display_name");
      int metricNmIndex = rs.findColumn("metric_name");
      int metricLabelIndex = rs.findColumn("metric_label");
      int metricLabelNLSIdIndex = rs.findColumn("metric_label_nlsid");
      int collNmIndex = rs.findColumn("coll_name");
      int timeStampDateIndex = rs.findColumn("collection_timestamp");
      int messageIndex = rs.findColumn("metric_error_message");
      int errorTypeIndex = rs.findColumn("metric_error_type");

      while (rs.next())
      {
        // The counter is increased before the check. With a maximum of 500, reading the 501st row
        // makes the count 501, and the loop stops without keeping that row.
        numRows++;
        if (numRows > maxNumRows)
        {
          break;
        }

        DictionaryData aRowLocal = new DictionaryData();

        targetNm = rs.getString(tNmIndex);
        targetTp = rs.getString(tpIndex);
        targetTpDisplayName = rs.getString(tpDasplayNmIndex);

        String metricNm = rs.getString(metricNmIndex);
        String metricLabel = rs.getString(metricLabelIndex);
        String metricLabelNLSID = rs.getString(metricLabelNLSIdIndex);

        String collNm = rs.getString(collNmIndex);
        // A missing collection name becomes a single space. The UDM check trims it to empty and
        // adds no suffix, while the metric label key still gets a non-null part.
        if (collNm == null)
        {
          collNm = " ";
        }

        Timestamp timeStampDate = rs.getTimestamp(timeStampDateIndex);
        String message = rs.getString(messageIndex);
        // The stored message starts out equal to the message. A null message is stored as an empty
        // string while messageDisplay stays null, though the queries exclude null messages.
        String messageDisplay = message;
        if (message == null)
        {
          message = "";
        }
        else if (message.trim().length() > MESSAGE_TRUNC_LENGTH)
        {

          // The cut is taken from the untrimmed message, but the length test uses the trimmed one.
          messageDisplay = message.substring(0, MESSAGE_TRUNC_LENGTH) + "...";
        }
        else if (message.trim().length() > 0)
        {
          messageDisplay = message;
        }
        int errorType = rs.getInt(errorTypeIndex);

        // Keys starting with "a" keep the raw values that the sort and display steps read back
        // later. The plain keys are the ones the column comparators sort on, and they hold the
        // unlocalized type name and metric label until a type or metric sort rewrites them.
        aRowLocal.put("targetName", targetNm);
        aRowLocal.put("atargetType", targetTp);
        aRowLocal.put("atypeDisplayName", targetTpDisplayName);
        aRowLocal.put(TYPE_COLUMN, targetTpDisplayName);
        aRowLocal.put("ametricLabel", metricLabel);
        aRowLocal.put(METRIC_COLUMN, metricLabel);
        aRowLocal.put("ametricName", metricNm);
        if (metricLabelNLSID != null)
        {
          aRowLocal.put("ametricLabelNLSId", metricLabelNLSID);
        }
        aRowLocal.put("acollName", collNm);
        aRowLocal.put("timeStampDate", timeStampDate);
        aRowLocal.put("message", message);
        aRowLocal.put("messageDisplay", messageDisplay);
        // The error type is stored twice: as text for the string comparator of the error type
        // column, and as an Integer that setupDisplayData reads to choose the label.
        aRowLocal.put("errorType", errorType + "");
        aRowLocal.put("aerrorType", new Integer(errorType));

        if (errorType != 0) // 0 indicates failure, non-zero indicates collection problem
        {
          // A single row with a non-zero type is enough to show the error type column.
          errorData._showErrorTypeColumn = true;
        }
        actualDataList.addItem(aRowLocal);
      }

      errorData._actualData = actualDataList;
    }
    finally
    {
      // Runs whether the loop finished or a SQLException was thrown.
      JDBCUtil.close(conn, statement, rs);
    }

    // Only reached after a successful read, so a failed query never sets this flag.
    errorData._exceededMaxNumRows = numRows > maxNumRows;

    return errorData;
  }

  /**
   * Gives the full row list six columns: target, type, metric, collection time, error type and
   * message. Sort events pass an index into this array. The comparators read the row keys written
   * by getActualData, and only the type and metric entries also name a column key.
   */
  private static void setupColumns(HttpServletRequest request, ErrorData data)
  {
    ResourceBundle bundle = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);

    ColumnInfo[] columnInfoArray = new ColumnInfo[6];
    columnInfoArray[0] = new ColumnInfo(bundle.getString("TARGET"),
        new NamedStringComparator("targetName"), true);

    columnInfoArray[1] = new ColumnInfo(MetricErrorDataObject.TYPE_COLUMN,
        bundle.getString("TYPE"),

        new NamedStringComparator(TYPE_COLUMN), true);

    columnInfoArray[2] = new ColumnInfo(MetricErrorDataObject.METRIC_COLUMN,
        bundle.getString("METRIC"), new NamedStringComparator(METRIC_COLUMN), true);

    // Index 3 is the timestamp column. sortData uses it for the default newest-first sort.
    columnInfoArray[3] = new ColumnInfo(bundle.getString("COLLECTION_TIMESTAMP"),
        new TimestampComparator(), false);

    columnInfoArray[4] = new ColumnInfo(bundle.getString("ERROR_TYPE"), new NamedStringComparator(
        "errorType"), true);

    columnInfoArray[5] = new ColumnInfo(bundle.getString("MESSAGE"), new NamedStringComparator(
        "messageDisplay"), true);

    data._actualData.setColumnInfo(columnInfoArray);
  }

  /**
   * Sorts the full row list according to the "value" and "state" page properties, then marks the
   * ErrorData as sorted so that later renders skip this step until doSort clears the flag.
   */
  private static void sortData(BajaContext bajaContext, Page page, ErrorData data,
      boolean dataRefresh)
  {
    GenDataObjectList gen_data_list = data._actualData;

    if (dataRefresh)
    {
      // initial sort should be time with decreasing order
      gen_data_list.setSortState(3, false);
      // Only the sort state is recorded here, because every query already orders by timestamp
      // descending. The sorted flag is left as it was.
      return;
    }

    if (data._sorted == true)
    {
      return;
    }

    String value = page.getProperty("value");
    String state = page.getProperty("state");

    if (value != null)
    {
      // A non-numeric or missing value gives -1.
      int sortColumn = _getSortColumn(value);
      String colName = gen_data_list.getColumnName(sortColumn);
      if (colName != null && (TYPE_COLUMN.equals(colName) || METRIC_COLUMN.equals(colName)))
      {
        // Type and metric cells are replaced with localized labels first, so the sort follows the
        // labels that the user sees.
        setupDisplayDataForSort(bajaContext, page, gen_data_list, colName);
      }

      // An exact "ascending" gives false, and any other state gives true. This value is passed as
      // the second sort argument.
      boolean sortState = !_getAscending(state);

      if (state == null || "".equals(state.trim()))
      {

        // A blank or missing state uses the list's one-argument sort.
        gen_data_list.sort(sortColumn);
      }
      else
      {
        gen_data_list.sort(sortColumn, sortState);
      }
    }
    else
    {
      // initial sort should be time with decreasing order
      gen_data_list.sort(3, false);
    }

    // Set even after the default sort, so the next render keeps this order.
    data._sorted = true;
  }

  private static void setupDisplayDataForSort(BajaContext context, Page page,
      GenDataObjectList list, String columnName)
  {
    HttpServletRequest req = context.getServletRequest();

    HashMap labelMap = new HashMap();

    int startIndex = 0;
    // Covers every row, not just the visible block, because the sort that follows reorders the
    // whole list.
    int endIndex = list.getMax();

    DictionaryData aRowLocal;
    String targetType = null;
    String typeDisplayName = null;
    String metricName = null;
    String metricLabel = null;
    String metricLabelNLSId = null;
    String collName = null;

    boolean sortByType = false;
    boolean sortByMetric = false;

    if (TYPE_COLUMN.equals(columnName))
    {
      sortByType = true;
    }
    else if (METRIC_COLUMN.equals(columnName))
    {
      sortByMetric = true;
    }
    else
    {
      // if not these, we don't handle it here.
      return;
    }

    for (int i = startIndex; i < endIndex; i++)
    {
      // Rows are changed in place, so the localized labels stay in the cached ErrorData for later
      // renders.
      aRowLocal = (DictionaryData) list.getActualItem(i); // get local actual data for a row.

      targetType = (String) aRowLocal.selectValue(null, "atargetType");
      if (sortByType)
      {

        // typeDisplayName will be keyed by targetType
        typeDisplayName = (String) labelMap.get(targetType);
        // labelMap stores each label the first time it is found, so each distinct type is
        // localized only once per call.
        if (typeDisplayName == null)
        {
          typeDisplayName = (String) aRowLocal.selectValue(null, "atypeDisplayName");
          String lclTypeDisplayName = TargetMetricUtil
              .getLocalizedTargetTypeLabel(req, targetType);
          // If no localized label is found, the type display name from the query is kept.
          typeDisplayName = (lclTypeDisplayName != null) ? lclTypeDisplayName : typeDisplayName;

          labelMap.put(targetType, typeDisplayName);
        }
        aRowLocal.put(MetricErrorDataObject.TYPE_COLUMN, typeDisplayName);
      }
      else
      {
        metricName = (String) aRowLocal.selectValue(null, "ametricName");
        collName = (String) aRowLocal.selectValue(null, "acollName");
        // metricLabel will be keyed by targetType|metricName|collName
        StringBuffer sb = new StringBuffer().append(targetType);
        // A metric label depends on the type, metric and collection, so a key looks like
        // "host|Load| " with a collection name of a single space.
        sb.append("|").append(metricName).append("|").append(collName);
        String key = sb.toString();
        metricLabel = (String) labelMap.get(key);
        if (metricLabel == null)
        {

          metricLabel = (String) aRowLocal.selectValue(null, "ametricLabel");
          metricLabelNLSId = (String) aRowLocal.selectValue(null, "ametricLabelNLSId");
          // The localized lookup uses the stored label and its message id, if any.
          metricLabel = TargetMetricUtil.getLocalizedLabel(req, targetType, metricLabel,
              metricLabelNLSId);
          // in rare cases where metric label may not be populated, set it to metric name.
          if (metricLabel == null)
          {
            metricLabel = metricName;
          }
          // handle multiple UDM problem
          if (((metricName.equals("UDM")) || (metricName.equals("SQLUDM")))
              && (collName.trim().length() > 0))
          {
            // A label "Query" with collection "c1" becomes "Query: c1". A collection of a single
            // space trims to empty and is skipped by the check above.
            metricLabel = metricLabel + ": " + collName;
          }
          labelMap.put(key, metricLabel);
        }

        aRowLocal.put(MetricErrorDataObject.METRIC_COLUMN, metricLabel);
      }
    }
  } // setupDisplayDataForSort

  /*
   * set up the display data within a block
   */
  private static void setupDisplayData(BajaContext bajaContext, Page page, ErrorData data)
  {

    // Builds a new display list holding only the rows for the chosen position, converted for
    // display: localized type and metric labels, a target link, a formatted time, an optional
    // message link and error type text. The list is stored on the ErrorData, so it is cached along
    // with the rows.
    ServletContext servletContext = (ServletContext) bajaContext.getService(ServletContext.class,
        null);
    HttpServletRequest request = bajaContext.getServletRequest();

    if (data._actualData == null)
    {
      return;
    }
    String source = null;
    // Only the target page adds a "source" parameter to the message links.
    if (page.getName().equals("target/targetMetricErrors"))
    {
      source = "targetsTab";
    }
    Map nav_ctx = ContextUtil.getContext(page);
    ResourceBundle bundle = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);

    // destination to be like deeplink
    ArrayMap destinationParams = new ArrayMap(1);
    destinationParams.put("event", "doLoad");

    // meaning of the following code is to fill the range of blocks starting from a specified
    // block
    GenDataObjectList actual_data_list = data._actualData;
    GenDataObjectList gen_data_list = new GenDataObjectList(true);

    // Column definitions and sort state are copied from the full list so that the table header
    // shows the current sort.
    ColumnInfo[] columnInfo = actual_data_list.getColumnInfo();
    if (columnInfo != null)
    {
      gen_data_list.setColumnInfo(columnInfo);
    }

    // set sort state
    gen_data_list.setSortState(actual_data_list.getSortedColumnIndex(),
        actual_data_list.isSortedColumnAscending());

    // save a copy of latest display data in cache
    data._displayData = gen_data_list;

    int startIndex = 0;

    // A navigation property takes priority. Without one, the show-all flag or start position
    // remembered on the full list is used.
    String displayStart = page.getProperty(TABLE_NAVIGATION_VALUE);

    int listcount = 0;
    boolean showAll = false;
    if (displayStart != null)
    {
      if (displayStart.equals("all"))
      {
        showAll = true;
      }
      else
      {
        try
        {
          listcount = Integer.parseInt(displayStart);
        }
        catch (NumberFormatException exp)
        {
          // A value that is not a number counts as 0, which shows the first block.
          listcount = 0;
        }
      }
    }
    else
    {
      // check if it is set to show all from a previous operation
      boolean show = actual_data_list.getShowAll();
      if (show)
      {
        showAll = true;
      }
      else
      {
        // The stored start is 0-based, and adding 1 gives the same 1-based form as the navigation
        // value.
        listcount = actual_data_list.getStart() + 1;
      }
    }

    int maxSize = actual_data_list.getMax();

    // This is the default first block: with 10 rows it ends at 10, and with 60 rows it ends at 25.
    int endIndex = (maxSize) > (25) ? (25) : (maxSize);

    if (listcount > 0)
    {
      gen_data_list.setShowAll(false);
      actual_data_list.setShowAll(false);

      int newStart = listcount;
      // A start beyond the last row falls back to the first block, and that fallback is stored on
      // the list.
      if (newStart > maxSize)
      {
        startIndex = 0;
        actual_data_list.setStart(0);
      }
      else
      {
        // With 60 rows, a value of 26 gives indexes 25 to 49, and a value of 51 gives indexes 50
        // to 59.
        startIndex = newStart - 1; // table navigation is 1-based
        actual_data_list.setStart(startIndex);
      }

      if (maxSize >= (startIndex + 25))
      {
        endIndex = startIndex + 25;
      }
      else
      {
        endIndex = maxSize;
      }
    }
    else if (showAll)
    {
      // Show-all displays every row, and the flag is stored on both lists so later renders without
      // a navigation value keep it.
      endIndex = maxSize;
      gen_data_list.setShowAll(true);
      actual_data_list.setShowAll(true);
    }

    DictionaryData aRowLocal = null;
    DictionaryData aActualRowLocal = null;

    String targetName = null;
    String targetType = null;
    String typeDisplayName = null;
    String metricName = null;
    String metricLabel = null;
    String metricLabelNLSId = null;
    String collName = null;
    String message = "";
    String messageDisplay = "";
    Integer errType = null;
    Timestamp timeStampDate = null;

    String pageName = "monitoring/metricErrorMessage";
    pageName = BajaUtil.getServletContextPath(bajaContext, pageName);

    // Only rows in the chosen range are converted. For long lists this limits localization and URL
    // building to one block.
    for (int i = startIndex; i < endIndex; i++)
    {
      aActualRowLocal = (DictionaryData) actual_data_list.getActualItem(i); // get local actual data
                                                                            // for a row.

      targetName = (String) aActualRowLocal.selectValue(null, "targetName");
      targetType = (String) aActualRowLocal.selectValue(null, "atargetType");
      typeDisplayName = (String) aActualRowLocal.selectValue(null, "atypeDisplayName");
      int errorType = 0;
      errType = (Integer) (aActualRowLocal.selectValue(null, "aerrorType"));

      if (errType != null)
      {
        errorType = errType.intValue();
      }

      metricName = (String) aActualRowLocal.selectValue(null, "ametricName");
      metricLabel = (String) aActualRowLocal.selectValue(null, "ametricLabel");
      metricLabelNLSId = (String) aActualRowLocal.selectValue(null, "ametricLabelNLSId");
      collName = (String) aActualRowLocal.selectValue(null, "acollName");

      message = (String) aActualRowLocal.selectValue(null, "message");
      messageDisplay = (String) aActualRowLocal.selectValue(null, "messageDisplay");

      timeStampDate = (Timestamp) aActualRowLocal.selectValue(null, "timeStampDate");

      aRowLocal = new DictionaryData();
      aRowLocal.put("targetName", targetName);

      // The type label is localized again for each visible row, falling back to the name stored by
      // the query.
      String lclTypeDisplayName = TargetMetricUtil.getLocalizedTargetTypeLabel(request, targetType);
      typeDisplayName = (lclTypeDisplayName != null) ? lclTypeDisplayName : typeDisplayName;

      aRowLocal.put(TYPE_COLUMN, typeDisplayName);

      // Each target name links to that target's page, built from the navigation context of the
      // current page.
      aRowLocal.put("targetDest", TargetUtil.getTargetDest(servletContext, request, page,
          targetName, targetType, nav_ctx));
      metricLabel = TargetMetricUtil.getLocalizedLabel(bajaContext.getServletRequest(), targetType,
          metricLabel, metricLabelNLSId);

      // in rare cases where metric label may not be populated, set it to metric name.
      if (metricLabel == null)
      {
        metricLabel = metricName;
      }

      // handle multiple UDM problem
      if (((metricName.equals("UDM")) || (metricName.equals("SQLUDM")))
          && (collName.trim().length() > 0))
      {
        metricLabel = metricLabel + ": " + collName;
      }

      aRowLocal.put(METRIC_COLUMN, metricLabel);
      // The formatted string is used for display, while the raw timestamp is kept for the
      // timestamp comparator.
      aRowLocal.put("collectionTSString", NLSUtil.getFormattedDate(bajaContext, timeStampDate));
      aRowLocal.put("timeStampDate", timeStampDate);

      // Only truncated messages link to the full message page. The link identifies the error by
      // target, type, metric and collection name.
      if (message.trim().length() > MESSAGE_TRUNC_LENGTH)
      {
        ArrayMap messageEventMap = new ArrayMap(1);
        messageEventMap.put("target", targetName);
        messageEventMap.put("type", targetType);
        messageEventMap.put("metric", metricName);
        messageEventMap.put("collName", collName);
        if (source != null)
        {
          messageEventMap.put("source", source);
        }

        String messagePageUrl = PageUtil.getDestination(pageName, messageEventMap, null);
        aRowLocal.put("messageDest", messagePageUrl);
      }
      aRowLocal.put("message", message);
      aRowLocal.put("messageDisplay", messageDisplay);
      // In the display list the numeric type is replaced with localized text: 0 becomes the
      // collection failure text, and any other value the collection problem text.
      if (errorType == 0)
      {
        aRowLocal.put("errorType", bundle.getString("COLLECTION_FAILURE"));
      }
      else
      {
        aRowLocal.put("errorType", bundle.getString("COLLECTION_PROBLEM"));
      }

      gen_data_list.addItem(aRowLocal);
    }
  } // setupDisplayData

  /**
   * A missing "target" property selects the all-errors name from the monitoring bundle. Any target
   * value selects the collection errors name from the SDK bundle.
   */
  private static String getTableName(HttpServletRequest request, Page page)
  {
    String tableName = null;
    ResourceBundle srb = NLSUtil.getBundle(SDKUIMsg.class.getName(), request);

    String tName = page.getProperty("target");
    if (tName == null) // This is the case for All Targets -> All Metric Errors (When no target is
                       // clicked).
    {
      ResourceBundle mrb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
      tableName = mrb.getString("ALL_METRIC_ERRORS");
    }
    else
    // When a target is clicked.
    {
      tableName = srb.getString("METRIC_COLLECTION_ERRORS");

    }

    return tableName;
  }

  /**
   * Uses the same choice as getTableName, passed through the page title formatter.
   */
  private static String getPageTitle(HttpServletRequest request, Page page)
  {
    String pageTitle = null;

    String tName = page.getProperty("target");
    if (tName == null) // This is the case for All Targets -> All Metric Errors (When no target is
                       // clicked).
    {
      ResourceBundle mrb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
      pageTitle = MntrUtil.getFormattedPageTitle(request, mrb.getString("ALL_METRIC_ERRORS"));
    }
    else
    // When a target is clicked.
    {
      ResourceBundle srb = NLSUtil.getBundle(SDKUIMsg.class.getName(), request);
      pageTitle = MntrUtil.getFormattedPageTitle(request, srb.getString("METRIC_COLLECTION_ERRORS"));
    }

    return pageTitle;
  }

  /**
   * Builds the cache key from the page name, adding the target and type only when both are
   * non-blank. For example, target "host1" of type "host" gives the page name followed by
   * "$target=host1$type=host". With just one of them, or neither, the key is the page name alone.
   */
  private static String _getCacheName(Page page)
  {
    // make sure to have deep-link name as the key for the cache
    // deep-link name has the target and type as request parameters if available
    // its found in page.getName() + $target=<target> + $type=<type>
    String cacheName = page.getName();
    String target = page.getProperty("target");
    String type = page.getProperty("type");
    if (type != null && type.trim().length() > 0 && target != null && target.trim().length() > 0)
    {
      cacheName = cacheName + "$target=" + target;
      cacheName = cacheName + "$type=" + type;
    }
    return cacheName;
  }

  /**
   * Returns the parsed column index, or -1 when the value is missing or not a number, since
   * parseInt of null also throws NumberFormatException.
   */
  private static int _getSortColumn(String value)
  {
    int sortColumn = -1;
    try
    {
      sortColumn = Integer.parseInt(value);
    }
    catch (NumberFormatException nfe)
    {
    }
    return sortColumn;
  }

  /**
   * Only the exact, case-sensitive string "ascending" returns true. Null and any other value
   * return false.
   */
  private static boolean _getAscending(String state)
  {
    boolean ascending = false;
    if ("ascending".equals(state))
    {
      ascending = true;
    }
    return ascending;
  }

  // setup the page help keys
  private static void setupHelp(BajaContext bajaContext, Page page)
  {
    // Pages other than the all metric errors page get an empty help topic.
    String helpID = "";

    String curPageName = page.getName();

    if (curPageName.equals("monitoring/metricErrors"))
    {
      helpID = "alert_cs_all_metric_errors_page";
    }

    // Now set the help keys
    Help.setHelpTopic(bajaContext, helpID);
  }

}
