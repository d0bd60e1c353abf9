/*
 * Serves a page that lists current metric collection errors. Static event handlers (load, goto,
 * refresh, sort) update page properties, and getMetricErrors builds the table data the page
 * renders. getMetricErrors takes an ErrorData from the per-session cache under a name derived from
 * the page, or queries the repository through getActualData. It then runs setupColumns, sortData
 * and setupDisplayData before caching the entry again. Page properties are the shared state:
 * "search", "type", "target" and "memberStatus" choose the rows, "value" and "state" choose the
 * sort, and "tableNavValue" chooses the visible block of 25 rows; doRefresh clears the cache so
 * the next render queries again, and doSort clears the cached sorted flag so the next render sorts
 * again.
 */
package oracle.sysman.eml.mntr.metrics.em2go;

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
import oracle.sysman.emSDK.util.http.Em2goUtil;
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
 * Holds only static members; each handler and data method receives its context and page as
 * arguments, so no per-instance state is kept.
 */
public class MetricErrorDataObjectEm2go

{
    /**
     * Serves two purposes: the number of characters shown before a message is cut, and the number
     * of rows per table block. A 40-character message shows its first 25 characters plus "...",
     * and a 60-row result is paged as rows 1-25, 26-50 and 51-60.
     */
    private static final int     MESSAGE_TRUNC_LENGTH       = 25;
    /**
     * Page path, passed through Em2goUtil.getEm2goPathForLink, that truncated messages link to so
     * the full text can be read.
     */
    private static final String  METRIC_ERROR_MESSAGE_PAGE  = "monitoring/metricErrorMessage";
    private static final Category     m_log                    = Category.getInstance(MetricErrorDataObjectEm2go.class);
    /**
     * Page property holding the 1-based first row of the visible block, or "all"; doGoto writes it
     * and setupDisplayData reads it.
     */
    private static final String  TABLE_NAVIGATION_VALUE   = "tableNavValue";
    /**
     * Row key for the target type label and also the key of the type column in setupColumns, so
     * that column's comparator reads whatever is stored here, including a localized label written
     * by setupDisplayDataForSort.
     */
    private static final String  TYPE_COLUMN              = "typeName";
    /**
     * Row key for the metric label, shared with the metric column in setupColumns in the same way
     * as TYPE_COLUMN.
     */
    private static final String  METRIC_COLUMN            = "metricName";

    /**
     * Every event handler ends here: it sets the help topic and re-renders the same page, whose
     * data methods then read the properties the handler just set.
     */
    public static EventResult doLoad(BajaContext context, Page page, PageEvent event)
    {
        EventResult result = null;

        setupHelp(context, page);

        result = new EventResult(page);

        return result;
    }
    
    public static EventResult doGoto(BajaContext context, Page page, PageEvent event)
    {
        // The table navigation posts the chosen start row, or "all", as "value"; when the
        // parameter is missing, the previous navigation property is kept.
        String value = event.getParameter("value");

        if (value != null)
        {
            page.setProperty(TABLE_NAVIGATION_VALUE, value);
        }

        return doLoad(context, page, event);
    }

    /**
     * Builds the refresh link: the current page's own URL with its current properties plus
     * event=refresh, so a refresh keeps the search, target and sort settings.
     */
    public static DataObject getRefreshButtonData(RenderingContext context,
                                                  String namespaceURI,
                                                  String name)
    {
        BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
        HttpServletRequest servletRequest = bajaContext.getServletRequest();
        Page page = BajaRenderingContext.getPage(context);

        DictionaryData data = new DictionaryData();
        String pageName = BajaUtil.getServletContextPath(bajaContext, page.getName());
        Dictionary pageProp = page.getProperties();
        ArrayMap eventParams = new ArrayMap(1);
        eventParams.put("event", "refresh");
        String destination = PageUtil.getDestination(pageName, pageProp, eventParams);
        // The icon path is rooted at the web application's context path, e.g.
        // "/app/images/refresh.gif" for a context path of "/app".
        data.put("refreshIcon",servletRequest.getContextPath() + "/" + "images/refresh.gif");
        data.put(UIConstants.DESTINATION_ATTR.getAttributeName(), destination);

        return data;
    }

    public static EventResult doRefresh(BajaContext context, Page page, PageEvent event)
    {
        // Search text and target type are trimmed and stored as page properties before the cache
        // is cleared, so the next getMetricErrors call queries with the new criteria instead of
        // reusing the cached rows.
        String searchName = event.getParameter("searchName");
        String searchType = event.getParameter("searchType");
        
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
        
        // Without this step the cached ErrorData would be reused and the new search criteria would
        // not be applied.
        clearCache(context, page);

        return doLoad(context, page, event);
    }

    public static EventResult doSort(BajaContext context, Page page, PageEvent event)
    {
        // The cached ErrorData is the same object getMetricErrors reads on the next render, so
        // clearing its flag here is enough to force a re-sort without a new query.
        CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");

        String cacheName = _getCacheName(page);
        HttpServletRequest servletRequest = context.getServletRequest();
        HttpSession session = servletRequest.getSession();
        DictionaryData cacheData = (DictionaryData)cacheMgr.getCachedObject(session, cacheName);
        if (cacheData != null)
        {
            ErrorData errorData = (ErrorData)cacheData.selectValue(null, "errorData");
            if (errorData != null)
            {
                // Mark as unsorted so the data is sorted again on the next
                // page load.
                errorData._sorted = false;
            }
        }
        // Column index and sort state are kept as page properties; sortData reads them back under
        // "value" and "state".
        String sortValue = event.getParameter("value");
        String sortState = event.getParameter("state");
        page.setProperty("value", sortValue);
        page.setProperty("state", sortState);

        return doLoad(context, page, event);
    }

    /**
     * Drops this page's cached error data and also the shared target type list cache, so the next
     * render reads both again.
     */
    private static void clearCache(BajaContext context, Page page)
    {
        CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
        String cacheName = _getCacheName(page);
        HttpSession session = context.getServletRequest().getSession();
        cacheMgr.resetCachedObject(session, cacheName);
        cacheMgr.resetCachedObject(session, "em.searchnode.targetTypeList.cache");
    }
    
    /**
     * Main data provider for the page. A cached ErrorData is used as it is; otherwise rows are
     * queried and wrapped in a new cache entry. On an SQLException the result carries node
     * "errNode" and the exception text. Otherwise it carries node "okNode", the sorted display
     * rows, the column visibility flags and the navigation values.
     */
    public static DataObject getMetricErrors(RenderingContext context, String namespaceURI,
            String name)
    {
        DictionaryData data = new DictionaryData();
        BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
        HttpServletRequest request = bajaContext.getServletRequest();
        ServletContext servletContext = (ServletContext)bajaContext.getService(javax.servlet.ServletContext.class, null);
        Page page = BajaRenderingContext.getPage(context);

        data.put("showTargetTypesChoice", Boolean.TRUE);

        ResourceBundle resBundle = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
        String searchName = page.getProperty("search");
        String memberStatusStr = page.getProperty("memberStatus");
        boolean memberStatus = false;
       
        // Member mode is on only for the string "true", in any letter case; any other value, or no
        // property at all, leaves it off.
        if ("true".equalsIgnoreCase(memberStatusStr))
        {           
            memberStatus = true;
        }
        
        String targetName = page.getProperty("target");
        String targetType = page.getProperty("type");      
        ErrorData errorData = null;
        Exception exception = null;
        boolean dataRefresh = false;
 
        // First check if there is any cached data
        CacheManager cacheManager = (CacheManager)ServiceUtil.getService(bajaContext, CacheManager.class.getName());
        String cacheName = _getCacheName(page);
        HttpSession session = bajaContext.getServletRequest().getSession();
        // The cache entry is a DictionaryData holding "errorData" plus the last "search" and
        // "searchType", keyed by _getCacheName so each target and type pair gets its own entry.
        DictionaryData cacheData = (DictionaryData)cacheManager.getCachedObject(session, cacheName);
                
        if (cacheData != null)
        {
            errorData = (ErrorData)cacheData.selectValue(null, "errorData");
            // Page properties take precedence; the cached search and type values are used only
            // when the page has none.
            if (searchName == null)
            {
                searchName = (String)cacheData.selectValue(null, "search");
            }
            if (targetType == null)
            {
                targetType = (String)cacheData.selectValue(null, "searchType");
            }
        }
        else
        {
            // Setup the search pattern for the db query
            String searchString = SearchUtil.getDBSearchPattern(searchName);
            // The pattern from SearchUtil.getDBSearchPattern is what getActualData wraps in %
            // wildcards for its LIKE match.
            try
            {
            	    // Marks the rows as just queried, so sortData only records the order the SQL
            	    // already produced (collection time descending) instead of sorting again.
            	    dataRefresh = true;
            		//This call handles both roll up and member data
            		errorData = getActualData(bajaContext, targetName, targetType,
        				memberStatus, searchString);

                // Setup the cached data
                if (cacheData == null)
                {
                    cacheData = new DictionaryData();
                }
                cacheData.put("errorData", errorData);
            }
            catch (SQLException e)
            {
                // The exception is kept so the response can show it in place of the table; the
                // cache is not written in this case, because the method returns before
                // setCachedObject.
                exception = e;
                if (m_log.isEnabledFor(Priority.ERROR))
                {
                    m_log.error("Exception occurred for getMetricErrors : " + exception.toString(), exception);                   
                }

            }
        }

        // Now build up the returned data
        data.put("tableName", getTableName(request, page));
        // The title and the table name depend only on whether a "target" page property is set.
        data.put("pageTitle", getPageTitle(request, page));
        if (searchName != null)
        {
            data.put("search", searchName);
        }
        else
        {
            // An empty string is put when there is no search text, so "search" is always present
            // in the returned data.
            data.put("search", "");
        }

        // If there is a significant error then don't process data
        if (exception != null)
        {
            data.put("node", "errNode");
            data.put("errMsg", exception.toString());
            return data;
        }

        // Only perform following instructions for non errors
        data.put("node", "okNode");
        // Column definitions are attached to the actual rows on each render, before sortData and
        // setupDisplayData read them.
        setupColumns(request, errorData);

        // If data has not been sorted then do it now
        // before the display data is built up
        if (!errorData._sorted)
        {           
            // dataRefresh is true only when the rows were queried during this same call.
            sortData(bajaContext, page, errorData, dataRefresh);
        }

        // Build up the display data objects
        setupDisplayData(bajaContext, page, errorData);

        // Add in the view specific informaion
        if (searchName != null)
        {
            data.put("search", searchName);
            // Search and type are also saved in the cache entry, so a later render without these
            // page properties can restore them.
            cacheData.put("search", searchName);
        }
        if (targetType != null)
        {
            data.put("selectedTargetType", targetType);
            // Both "search" and "selectedTargetType" are put only when a value exists, so the
            // previous choice stays shown after a cache hit.
            cacheData.put("searchType", targetType);
        }

        // If max records fetched error is caught,
        // Set the error display flag and the error message
        if (errorData._exceededMaxNumRows)
        {
            data.put("exceededMaxNumRows", Boolean.TRUE);
            // The warning text comes from SearchUtil, the same utility that supplied the row limit
            // in getActualData.
            data.put("exceededMaxRowsErrMsg", SearchUtil.getMaxRowsExceededMsg(servletContext, request, null));
        }

        // Set the show target type column flag according to the
        // results of data build up.
        data.put("showTargetTypeColumn", errorData._showTargetTypeColumn + "");
        // Each flag is passed as the string "true" or "false".
        data.put("showTargetNameColumn", errorData._showTargetNameColumn + "");
        data.put("showErrorTypeColumn", errorData._showErrorTypeColumn + "");

        // If present then this is the primary data object for the table
        GenDataObjectList list = errorData._displayData;
        GenDataObjectList actualList = errorData._actualData;
        String pageName = "";

        // The block size equals the 25-row window that setupDisplayData copies into the display
        // list.
        list.setBlockSize(MESSAGE_TRUNC_LENGTH);

        if (list != null)
        {
            data.put("row", list);
            data.put("column", list.getColumnData());

            // Table navigation is only needed when there are more rows than
            // fit in one block
            if (actualList.getMax() > list.getBlockSize())
            {
                // Example: with 60 rows and the window starting at index 25, this puts blockSize
                // 25, minValue 1, maxValue 60 and value 26.
                data.put("blockSize", "" + list.getBlockSize());
                data.put("minValue", "1");
                data.put("maxValue", "" + actualList.getMax());
                data.put("value", "" + (actualList.getStart() + 1));
            }
        }

        // Replace the cached data
        cacheManager.setCachedObject(session, cacheName, cacheData,
                300000L);

        // Reached only when no exception occurred; the cache entry has just been written back with
        // a timeout of 300000, including any updated search values and sorted flag.
        return data;
    }
    
    
    /**
     * Queries current metric errors for one of five filter combinations, with at most maxRows
     * rows, and returns them as an unsorted ErrorData whose actual list holds one DictionaryData
     * per error. An SQLException propagates to the caller after the JDBC objects are closed.
     */
    private static ErrorData getActualData(BajaContext bajaContext, String targetName, String targetType,
            boolean memberStatus, String searchName) throws SQLException
    {
        ErrorData errorData = new ErrorData();
        HttpServletRequest servletRequest = bajaContext.getServletRequest();
        ServletContext servletContext = (ServletContext)bajaContext.getService(javax.servlet.ServletContext.class, null);
        boolean targetNameAvailable = false;
        if ((targetName != null) && (targetName.trim().length() > 0))
        {
            targetNameAvailable = true;
            if (!memberStatus)
            {
                // Outside member mode, a named target hides the target name column.
                errorData._showTargetNameColumn = false;
            }
        }
        boolean targetTypeAvailable = false;
        if ((targetType != null) && (targetType.trim().length() > 0))
        {
            targetTypeAvailable = true;
            // memberStatus determines the display cols
            // if the user has not clicked on in member mode,
            // then target type need not be shown as there is
            // only one select specific targettype
            if (!memberStatus)
            {
                errorData._showTargetTypeColumn = false;
            }
        }
        if (searchName != null)
        {
            // The caller passes the pattern from SearchUtil, so the emptiness check below applies
            // to the pattern and not to the raw text.
            searchName = searchName.trim();
        }
        
        boolean isSearch = true;
        if ((searchName == null) || (searchName.trim().length() == 0))
        {
            isSearch = false;
        }
        
        // First find out the maximum number of rows to fetch
        int maxRows = SearchUtil.getMaxNumRows(servletContext);
        // The loop below counts each fetched row before comparing it with maxRows. With maxRows
        // 100 and 101 matching rows, the 101st row raises numRecords to 101 and is dropped, which
        // sets _exceededMaxNumRows. With exactly 100 rows, next() fails first and the count stays
        // 100.
        int numRecords = 0;

        // Get the current database connection
        ConnectionService connectionService = (ConnectionService)ServiceUtil.getService(bajaContext, ConnectionService.class.getName());
        Connection connection = null;
        PreparedStatement statement = null;
        ResultSet result = null;
        Exception exception = null;

        GenDataObjectList list = new GenDataObjectList(true);
        String mTargetName = null;
        String mTargetType = null;
        String mTargetTypeDisplayName = null;

        try
        {
            // Each query joins current errors to their target and metric rows. A metric row
            // applies when its type metadata version equals the target's and each of its five
            // category properties equals the target's or is a single space. Rows come newest
            // collection first.
            connection = connectionService.getConnection(bajaContext.getServletRequest());

            // Build up the sql
           String sql =
                    "SELECT tgt.target_name, tgt.target_type, tgt.type_display_name, met.metric_name, "
                            + "met.metric_label, met.metric_label_nlsid, err.coll_name, err.collection_timestamp, "
                            + "err.metric_error_message, err.metric_error_type " + "FROM mgmt_targets tgt, "
                            + "mgmt_metrics met, mgmt_current_metric_errors err "
                            + "WHERE err.target_guid=tgt.target_guid " + "AND err.metric_guid=met.metric_guid " + "AND err.metric_error_message IS NOT NULL "
                            + " AND met.type_meta_ver = tgt.type_meta_ver "
                            + " AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = ' ') "
                            + " AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = ' ') "
                            + " AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = ' ') "
                            + " AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = ' ') "
                            + " AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = ' ')"
                            + "ORDER BY err.collection_timestamp DESC";

            // The default query has no placeholders and covers every current error; it is kept
            // only when there is no target name, no target type and no search text.
            if (!targetNameAvailable)
            {
                if (targetTypeAvailable && isSearch)
                {
                    // Type plus search: binds the target type, then the uppercased %pattern%
                    // matched against the uppercased target name.
                    sql =
                            "SELECT tgt.target_name, tgt.target_type, tgt.type_display_name, met.metric_name,"
                                    + "met.metric_label, met.metric_label_nlsid, err.coll_name, err.collection_timestamp, "
                                    + "err.metric_error_message, err.metric_error_type "
                                    + "FROM mgmt_targets tgt, mgmt_metrics met, mgmt_current_metric_errors err "
                                    + "WHERE tgt.target_type = ? AND upper(tgt.target_name) like ? "
                                    + "AND err.target_guid=tgt.target_guid " + "AND err.metric_guid=met.metric_guid "
                                    + "AND err.metric_error_message IS NOT NULL "
                                    + " AND met.type_meta_ver = tgt.type_meta_ver "
                                    + " AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = ' ') "
                                    + " AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = ' ') "
                                    + " AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = ' ') "
                                    + " AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = ' ') "
                                    + " AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = ' ')"
                                    + "ORDER BY err.collection_timestamp DESC";
                }
                else if (!targetTypeAvailable && isSearch)
                {
                    // Search only: matches target names across all target types, with a single
                    // placeholder.
                    sql =
                            "SELECT tgt.target_name, tgt.target_type, tgt.type_display_name, met.metric_name, "
                                    + "met.metric_label, met.metric_label_nlsid, err.coll_name, err.collection_timestamp, "
                                    + "err.metric_error_message, err.metric_error_type "
                                    + "FROM mgmt_targets tgt, mgmt_metrics met, mgmt_current_metric_errors err "
                                    + "WHERE upper(tgt.target_name) like ? " + " AND err.target_guid=tgt.target_guid "
                                    + "AND err.metric_guid=met.metric_guid " + "AND err.metric_error_message IS NOT NULL "
                                    + " AND met.type_meta_ver = tgt.type_meta_ver "
                                    + " AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = ' ') "
                                    + " AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = ' ') "
                                    + " AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = ' ') "
                                    + " AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = ' ') "
                                    + " AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = ' ')"
                                    + "ORDER BY err.collection_timestamp DESC";
                }
                else if (targetTypeAvailable && !isSearch)
                {
                    // Type only: lists errors for every target of that type, with a single
                    // placeholder.
                    sql =
                            "SELECT tgt.target_name, tgt.target_type, tgt.type_display_name, met.metric_name,"
                                    + "met.metric_label, met.metric_label_nlsid, err.coll_name, err.collection_timestamp, "
                                    + "err.metric_error_message, err.metric_error_type "
                                    + "FROM mgmt_targets tgt, mgmt_metrics met, mgmt_current_metric_errors err "
                                    + "WHERE tgt.target_type = ? " + "AND err.target_guid=tgt.target_guid "
                                    + "AND err.metric_guid=met.metric_guid " + "AND err.metric_error_message IS NOT NULL "
                                    + " AND met.type_meta_ver = tgt.type_meta_ver "
                                    + " AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = ' ') "
                                    + " AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = ' ') "
                                    + " AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = ' ') "
                                    + " AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = ' ') "
                                    + " AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = ' ')"
                                    + "ORDER BY err.collection_timestamp DESC";

                }
            }

            else if (memberStatus)
            {
                // Member mode: the inner DISTINCT query gathers the named composite target and
                // every member listed for it in the flattened membership table, so errors of the
                // composite itself and of its members are listed together. The two placeholders
                // are the composite name and type.
                sql = 
                    "SELECT tgt.target_name, tgt.target_type, " +
                    "     tgt.type_display_name, met.metric_name, met.metric_label, " +
                    "     met.metric_label_nlsid, err.coll_name, err.collection_timestamp, " + 
                    "     err.metric_error_message, err.metric_error_type " +
                    " FROM (SELECT DISTINCT t.target_name, t.target_type, t.target_guid, " +
                    "              t.type_display_name, " +
                    "              t.type_meta_ver, t.category_prop_1, t.category_prop_2, " +
                    "              t.category_prop_3, t.category_prop_4, t.category_prop_5 " +
                    "         FROM mgmt_flat_target_memberships m, mgmt_targets t " +
                    "        WHERE m.composite_target_name=? AND " +
                    "              m.composite_target_type=? AND " +
                    "              (t.target_guid = m.member_target_guid OR " +
                    "               t.target_guid = m.composite_target_guid ) " +
                    "      ) tgt, mgmt_current_metric_errors err, mgmt_metrics met " +
                    " WHERE err.target_guid=tgt.target_guid AND " +
                    "       err.metric_guid=met.metric_guid AND " +
                    "       err.metric_error_message IS NOT NULL " +
                    "   AND met.type_meta_ver = tgt.type_meta_ver " +
                    "   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = ' ') " +
                    "   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = ' ') " +
                    "   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = ' ') " +
                    "   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = ' ') " +
                    "   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = ' ')" +
                    "ORDER BY err.collection_timestamp DESC";
                 
            }
            // If a targetName has been specified set up the sql to select a
            // specific target directly
            else
            {
                // Named target outside member mode: lists errors for the one target with this
                // exact name and type.
                sql =
                        "SELECT tgt.target_name, tgt.target_type, tgt.type_display_name, met.metric_name,"
                                + "met.metric_label, met.metric_label_nlsid, err.coll_name, err.collection_timestamp, "
                                + "err.metric_error_message, err.metric_error_type "
                                + "FROM mgmt_targets tgt, mgmt_metrics met, mgmt_current_metric_errors err "
                                + "WHERE tgt.target_name = ? AND tgt.target_type = ? "
                                + "AND err.target_guid=tgt.target_guid " + "AND err.metric_guid=met.metric_guid "
                                + "AND err.metric_error_message IS NOT NULL " +  " AND met.type_meta_ver = tgt.type_meta_ver "
                                + " AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = ' ') "
                                + " AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = ' ') "
                                + " AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = ' ') "
                                + " AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = ' ') "
                                + " AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = ' ')"
                                + "ORDER BY err.collection_timestamp DESC";
            }

            statement = connection.prepareStatement(sql);

            // Binding follows the same branches that chose the SQL above; both target-name cases,
            // member mode included, bind the name first and the type second.
            if (!targetNameAvailable)
            {
                if (targetTypeAvailable && isSearch)
                {
                    statement.setString(1, targetType);
                    
                    // Example: a pattern db1 binds "%DB1%", which matches any target whose
                    // uppercased name contains DB1.
                    String search = ("%" + searchName + "%");
                    statement.setString(2, search.toUpperCase());
                }
                else if (!targetTypeAvailable && isSearch)
                {
                    String search = ("%" + searchName + "%");
                    statement.setString(1, search.toUpperCase());
                }
                else if (targetTypeAvailable && !isSearch)
                {
                    statement.setString(1, targetType);
                }                
            }
            else
            {
                statement.setString(1, targetName);
                statement.setString(2, targetType);
            }

            // Perform the query
            result = statement.executeQuery();
            // Column positions are looked up by name once, before the loop, instead of once per
            // row.
            int targetIndex = result.findColumn("target_name");
            int typeIndex = result.findColumn("target_type");
            int typeDisplayNameIndex = result.findColumn("type_display_name");
            int metricIndex = result.findColumn("metric_name");
            int metricLabelIndex = result.findColumn("metric_label");
            int metricLabelNLSIdIndex = result.findColumn("metric_label_nlsid");
            int collNameIndex = result.findColumn("coll_name");
            int timeStampDateIndex = result.findColumn("collection_timestamp");
            int messageIndex = result.findColumn("metric_error_message");
            int errorTypeIndex = result.findColumn("metric_error_type");

            // Add in each return field to the list
            while (result.next() && (++numRecords <= maxRows))
            {
                DictionaryData oneRow = new DictionaryData();

                // Header information
                mTargetName = result.getString(targetIndex);
                mTargetType = result.getString(typeIndex);
                mTargetTypeDisplayName = result.getString(typeDisplayNameIndex);
                String metricName = result.getString(metricIndex);
                String metricLabel = result.getString(metricLabelIndex);
                String metricLabelNLSId = result.getString(metricLabelNLSIdIndex);
                String collName = result.getString(collNameIndex);
                // A null collection name becomes a single space, so later code can call trim() on
                // it; a blank name then adds no suffix to UDM labels.
                if (collName == null)
                {
                    collName = " ";
                }

                // Error information
                Timestamp timeStampDate = result.getTimestamp(timeStampDateIndex);
                String errorMessage = result.getString(messageIndex);
                String errorMessageDisplay = errorMessage;

                // messageDisplay keeps the full text unless the trimmed message is longer than 25
                // characters, in which case it gets the first 25 characters of the untrimmed text
                // plus "...". A null message becomes "" while messageDisplay stays null.
                if (errorMessage == null)
                {
                    errorMessage = "";
                }
                else if (errorMessage.trim().length() > MESSAGE_TRUNC_LENGTH)
                {
                    errorMessageDisplay = errorMessage.substring(0, MESSAGE_TRUNC_LENGTH) + "...";
                }
                else if (errorMessage.trim().length() > 0)
                {
                    errorMessageDisplay = errorMessage;
                }

                int errorType = result.getInt(errorTypeIndex);

                // Some of these pieces will get modified or changed before
                // Display but it is useful to have access to the individual
                // pieces
                oneRow.put("targetName", mTargetName);
                // Keys that begin with "a" keep the raw database values, which setupDisplayData
                // and setupDisplayDataForSort read to build labels; typeName and metricName start
                // as raw labels and may be overwritten with localized ones for sorting.
                oneRow.put("atargetType", mTargetType);
                oneRow.put("atypeDisplayName", mTargetTypeDisplayName);
                oneRow.put(TYPE_COLUMN, mTargetTypeDisplayName);
                oneRow.put("ametricLabel", metricLabel);
                oneRow.put(METRIC_COLUMN, metricLabel);
                oneRow.put("ametricName", metricName);
                if (metricLabelNLSId != null)
                {
                    oneRow.put("ametricLabelNLSId", metricLabelNLSId);
                }
                oneRow.put("acollName", collName);
                oneRow.put("timeStampDate", timeStampDate);
                oneRow.put("message", errorMessage);
                oneRow.put("messageDisplay", errorMessageDisplay);
                // The error type is stored twice: as a string under "errorType" for the column's
                // string comparator, and as an Integer under "aerrorType" for setupDisplayData to
                // choose the shown label.
                oneRow.put("errorType", errorType + "");
                oneRow.put("aerrorType", new Integer(errorType));

                // Set the error type column flag
                // The default here is false
                if (errorType != 0)
                {
                    // One row with a non-zero error type is enough to show the column for the
                    // whole table.
                    errorData._showErrorTypeColumn = true;
                }

                list.addItem(oneRow);
            }

            // Set this all back up on the errorData object
            errorData._actualData = list;

        }
        finally
        {
            // The connection, statement and result set are handed to JDBCUtil.close on success and
            // on failure; a thrown SQLException still reaches getMetricErrors.
            JDBCUtil.close(connection, statement, result);
        }

        // Now set this on the errorData object
        errorData._exceededMaxNumRows = (numRecords > maxRows);

        // Returned unsorted; getMetricErrors decides whether sortData runs.
        return errorData;

    }

    /**
     * Defines six columns on the actual rows in a fixed order. Index 3 is the collection
     * timestamp, which sortData uses as the default descending sort, so changing the order here
     * changes the default sort.
     */
    private static void setupColumns(HttpServletRequest servletRequest, ErrorData errorData)
    {
        ResourceBundle resBundle = NLSUtil.getBundle(MntrResourceBundle.class.getName(), servletRequest);
        ColumnInfo[] columnInfoArray = new ColumnInfo[6];
        // Each NamedStringComparator reads the named key from the row dictionaries.
        columnInfoArray[0] = new ColumnInfo(resBundle.getString("TARGET"), new NamedStringComparator("targetName"),
                true);
        columnInfoArray[1] = new ColumnInfo(TYPE_COLUMN, resBundle.getString("TYPE"), new NamedStringComparator(
                TYPE_COLUMN), true);
        columnInfoArray[2] = new ColumnInfo(METRIC_COLUMN, resBundle.getString("METRIC"), new NamedStringComparator(
                METRIC_COLUMN), true);
        columnInfoArray[3] = new ColumnInfo(resBundle.getString("COLLECTION_TIMESTAMP"), new TimestampComparator(),
                false);
        // The error type column compares the numeric string stored by getActualData, not the
        // localized label shown later.
        columnInfoArray[4] = new ColumnInfo(resBundle.getString("ERROR_TYPE"), new NamedStringComparator("errorType"),
                true);
        // The message column compares the display text, which may be truncated.
        columnInfoArray[5] = new ColumnInfo(resBundle.getString("MESSAGE"), new NamedStringComparator("messageDisplay"),
                true);
        errorData._actualData.setColumnInfo(columnInfoArray);
    }

    /**
     * Sorts the actual rows at most once per cached ErrorData, using the page's "value" column
     * index and "state", or collection time descending when no column is given.
     */
    private static void sortData(BajaContext bajaContext, Page page, ErrorData errorData, boolean dataRefresh)
    {
        GenDataObjectList list = errorData._actualData;
        
        // Just-queried rows already arrive in collection time descending order, so only that sort
        // state is recorded and _sorted is left unchanged.
        if(dataRefresh)
        {
        	list.setSortState(3, false);
            return;	
        }
        
        if (errorData._sorted)
        {
            return;
        }

        String sortValue = page.getProperty("value");
        String sortState = page.getProperty("state");

        if (sortValue != null)
        {
            // A value that is not a number gives -1.
            int columnIndex = _getSortColumn(sortValue);

            // Type and metric labels are localized before sorting on them
            String colName = list.getColumnName(columnIndex);
            // Type and metric columns hold raw labels until setupDisplayDataForSort writes
            // localized ones into the actual rows, so the sort order matches the labels the user
            // sees.
            if ((colName != null) && ((TYPE_COLUMN.equals(colName)) || (METRIC_COLUMN.equals(colName))))
            {
                setupDisplayDataForSort(bajaContext, page, list, colName);
            }

            // The flag is inverted: a state of "ascending" sorts descending, and any other
            // non-blank state sorts ascending.
            boolean ascending = !_getAscending(sortState);

            // A blank or missing state uses the list's one-argument sort, which picks the order
            // itself.
            if ((sortState == null) || ("".equals(sortState.trim())))
            {
                list.sort(columnIndex);
            }
            else
            {
                list.sort(columnIndex, ascending);
            }
        }
        else
        {
            // By default the data list should be sorted by error time
            list.sort(3, false);
        }

        // Mark data as sorted
        errorData._sorted = true;
    }

    /**
     * Writes the localized label the display will show into typeName or metricName of every actual
     * row, not only the visible block, so a sort over all rows follows the shown labels. Each
     * label is looked up once per target type, or once per type, metric and collection name, and
     * then reused from the local map.
     */
    private static void setupDisplayDataForSort(BajaContext bajaContext, Page page, GenDataObjectList actualDataList, 
    		                            String columnName)
    {
        HttpServletRequest request = bajaContext.getServletRequest();
        HashMap labels = new HashMap();
        int counterStart = 0;
        int counterEnd = actualDataList.getMax();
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
           // No other column needs localized labels.
           return;
        }

        DictionaryData dataRow = null;

        // Loop through all data that is being shown
        for (int k = counterStart; k < counterEnd; k++)
        {
            dataRow = (DictionaryData)actualDataList.getActualItem(k);
            targetType = (String)dataRow.selectValue(null, "atargetType");

            if (sortByType)
            {
                typeDisplayName = (String)labels.get(targetType);

                if (typeDisplayName == null)
                {
                    // First try obtaining target type NLS label
                    typeDisplayName = (String)dataRow.selectValue(null, "atypeDisplayName");
                    // A localized type label takes precedence, and the display name from the
                    // database is the fallback.
                    String localizedType = TargetMetricUtil.getLocalizedTargetTypeLabel(request, targetType);
                    typeDisplayName = (localizedType != null) ? localizedType : typeDisplayName;

                    labels.put(targetType, typeDisplayName);
                }
                dataRow.put(TYPE_COLUMN, typeDisplayName);
            }
            else
            {
                // Grab all the relevant fields
                metricName = (String)dataRow.selectValue(null, "ametricName");
                collName = (String)dataRow.selectValue(null, "acollName");
                // Example key: type host, metric UDM and collection c1 give "host|UDM|c1".
                String key = targetType + "|" + metricName + "|" + collName;
                metricLabel = (String)labels.get(key);

                if (metricLabel == null)
                {
                    metricLabel = (String)dataRow.selectValue(null, "ametricLabel");
                    metricLabelNLSId = (String)dataRow.selectValue(null, "ametricLabelNLSId");
                    metricLabel = TargetMetricUtil.getLocalizedLabel(request, targetType, metricLabel, metricLabelNLSId);

                    if (metricLabel == null)
                    {
                        // Falls back to the raw metric name when no localized label is found.
                        metricLabel = metricName; 
                    }
                    // For UDM and SQLUDM metrics with a non-blank collection name, the name is
                    // appended: label L with collection c1 becomes "L: c1".
                    if ((metricName.equals("UDM") || metricName.equals("SQLUDM")) && (collName.trim().length() > 0))
                    {
                        metricLabel = metricLabel + ": " + collName;
                    }
                    labels.put(key, metricLabel);
                }
                dataRow.put(METRIC_COLUMN, metricLabel);
            }
        }
    }

    /**
     * Builds the visible rows by copying the window chosen by tableNavValue from the actual rows
     * into a new display list. Each copied row gets localized labels, a formatted timestamp,
     * optional target and message links, and a localized error type label.
     */
    private static void setupDisplayData(BajaContext bajaContext, Page page, ErrorData errorData)
    {
        ServletContext servletContext = (ServletContext)bajaContext.getService(javax.servlet.ServletContext.class, null);
        HttpServletRequest servletRequest = bajaContext.getServletRequest();

        if (errorData._actualData == null)
        {
            return;
        }
        String source = null;

        // Message links carry source=targetsTab only when the table is shown on the
        // target/targetMetricErrors page.
        if (page.getName().equals("target/targetMetricErrors"))
        {
            source = "targetsTab";
        }


        Map map = ContextUtil.getContext(page);

        ResourceBundle resBundle = NLSUtil.getBundle(MntrResourceBundle.class.getName(), servletRequest);

        ArrayMap eventParams = new ArrayMap(1);
        eventParams.put("event", "doLoad");

        GenDataObjectList actualDataList = errorData._actualData;
        GenDataObjectList displayList = new GenDataObjectList(true);

        ColumnInfo[] columnInfo = actualDataList.getColumnInfo();
        if (columnInfo != null)
        {
            displayList.setColumnInfo(columnInfo);
        }
        // Copies the sort column and direction of the actual list onto the display list.
        displayList.setSortState(actualDataList.getSortedColumnIndex(), actualDataList.isSortedColumnAscending());

        errorData._displayData = displayList;

        String value = page.getProperty(TABLE_NAVIGATION_VALUE);

        int start = 0;
        boolean showAll = false;

        if ((value != null) && (value.equals("all")))
        {
            showAll = true;
        }
        else
        {
            try
            {
                // A missing property also ends in the catch block, because parsing null throws
                // NumberFormatException, so the first block is shown.
                start = Integer.parseInt(value);
            }
            catch (NumberFormatException ex)
            {
                start = 0;
            }
        }

        // This is a sub list and should only be
        // set up if there is actually enough records
        int listMaxSize = actualDataList.getMax();
        int counterStart = 0;
        // The default window is the first block: indexes 0 to 24, or fewer when the result is
        // shorter.
        int counterEnd = (listMaxSize > MESSAGE_TRUNC_LENGTH) ? MESSAGE_TRUNC_LENGTH : listMaxSize;

        // start is 1-based. With 60 rows, start 26 shows indexes 25-49 and start 51 shows 50-59,
        // because 60 is less than 75; start 100 is beyond the count and falls back to the first
        // block.
        if (start > 0)
        {
            if (start > listMaxSize)
            {
                counterStart = 0;
                actualDataList.setStart(0);
            }
            else
            {
                counterStart = (start - 1);
                // setStart also records the offset that getMetricErrors reads back as the 1-based
                // navigation value.
                actualDataList.setStart(start - 1);
            }

            // A default start location will not be at the end of the actual
            // record set
            if (listMaxSize >= (counterStart + MESSAGE_TRUNC_LENGTH))
            {
                counterEnd = counterStart + MESSAGE_TRUNC_LENGTH;
            }
            else
            {
                counterEnd = listMaxSize;
            }
        }
        else if (showAll)
        {
            // "all" copies every row and leaves the actual list's start offset unchanged.
            displayList.setShowAll(true);
            counterEnd = listMaxSize;
        }

        DictionaryData oneRow = null;
        DictionaryData dataRow = null;
        String targetName = null;
        String targetType = null;
        String typeDisplayName = null;
        String metricName = null;
        String metricLabel = null;
        String metricLabelNLSId = null;
        String collName = null;
        String errorMessage = "";
        String errorMessageDisplay = "";
        Integer errorTypeObj = null;
        Timestamp timeStampDate = null;
        // All message links point at the same page, so its path is resolved once, outside the
        // loop.
        String pageName = BajaUtil.getServletContextPath(bajaContext, Em2goUtil.getEm2goPathForLink(METRIC_ERROR_MESSAGE_PAGE));
        ArrayMap messageEventMap;
        String localizedType = null;
        // Loop through all data that is being shown
        for (int k = counterStart; k < counterEnd; k++)
        {
            dataRow = (DictionaryData)actualDataList.getActualItem(k);
            targetName = (String)dataRow.selectValue(null, "targetName");
            targetType = (String)dataRow.selectValue(null, "atargetType");
            typeDisplayName = (String)dataRow.selectValue(null, "atypeDisplayName");
            int errorType = 0;
            // A row without an Integer error type counts as type 0.
            errorTypeObj = (Integer)dataRow.selectValue(null, "aerrorType");
            if(errorTypeObj!=null)
            {
             errorType = errorTypeObj.intValue();
            }
            metricName = (String)dataRow.selectValue(null, "ametricName");
            metricLabel = (String)dataRow.selectValue(null, "ametricLabel");
            metricLabelNLSId = (String)dataRow.selectValue(null, "ametricLabelNLSId");
            collName = (String)dataRow.selectValue(null, "acollName");
            errorMessage = (String)dataRow.selectValue(null, "message");
            errorMessageDisplay = (String)dataRow.selectValue(null, "messageDisplay");
            timeStampDate = (Timestamp)dataRow.selectValue(null, "timeStampDate");

            // Set up target link that may be required
            oneRow = new DictionaryData();
            oneRow.put("targetName", targetName);
            localizedType = TargetMetricUtil.getLocalizedTargetTypeLabel(servletRequest, targetType);
            typeDisplayName = (localizedType != null) ? localizedType : typeDisplayName;
            oneRow.put(TYPE_COLUMN, typeDisplayName);  
            // A target link is added only for target types that Em2goUtil reports as supported.
            if (Em2goUtil.isTargetTypeSitemapSupported(targetType))
            {
                oneRow.put("targetDest", TargetUtil.getTargetDest(servletContext, servletRequest, page, targetName, targetType, map));
            }                    
            // Labels are localized here for each visible row, separately from any localization
            // done for sorting.
            metricLabel = TargetMetricUtil.getLocalizedLabel(bajaContext.getServletRequest(), targetType, metricLabel, metricLabelNLSId);
            if (metricLabel == null)
            {
                metricLabel = metricName; 
            }
            if ((metricName.equals("UDM")|| metricName.equals("SQLUDM")) && (collName.trim().length() > 0))
            {
                metricLabel = metricLabel + ": " + collName;
            }
            oneRow.put(METRIC_COLUMN, metricLabel);
            oneRow.put("collectionTSString", NLSUtil.getFormattedDate(bajaContext, timeStampDate));
            oneRow.put("timeStampDate", timeStampDate);

            // Set up message link that may be required
            if (errorMessage.trim().length() > MESSAGE_TRUNC_LENGTH)
            {
                // Only messages whose trimmed length exceeds 25 get a link to the full-message
                // page, which is identified by target, type, metric and collection name.
                messageEventMap = new ArrayMap(1);
                messageEventMap.put("target", targetName);
                messageEventMap.put("type", targetType);
                messageEventMap.put("metric", metricName);
                messageEventMap.put("collName", collName);

                // If there is a source then we need to set this up
                if (source != null)
                {
                    messageEventMap.put("source", source);
                }
                String messagePageUrl = PageUtil.getDestination(pageName, messageEventMap, null);
                oneRow.put("messageDest", messagePageUrl);
            }
            oneRow.put("message", errorMessage);
            oneRow.put("messageDisplay", errorMessageDisplay);

            // Type 0 shows the COLLECTION_FAILURE label and every other value shows
            // COLLECTION_PROBLEM; the display row thus replaces the numeric string held by the
            // actual row.
            if (errorType == 0)
            {
                oneRow.put("errorType", resBundle.getString("COLLECTION_FAILURE"));
            }
            else
            {
                oneRow.put("errorType", resBundle.getString("COLLECTION_PROBLEM"));
            }
            displayList.addItem(oneRow);
        }
    }

    /**
     * With no "target" property, the name comes from the monitoring bundle's ALL_METRIC_ERRORS;
     * otherwise it comes from the SDK bundle's METRIC_COLLECTION_ERRORS.
     */
    private static String getTableName(HttpServletRequest servletRequest, Page page)
    {
        ResourceBundle srb = NLSUtil.getBundle(SDKUIMsg.class.getName(), servletRequest);
        String targetName = page.getProperty("target");

        if (targetName == null)
        {
            ResourceBundle mrb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), servletRequest);
            return mrb.getString("ALL_METRIC_ERRORS");
        }
        else
        {
            return srb.getString("METRIC_COLLECTION_ERRORS");
        }
    }

    /**
     * Makes the same choice as getTableName, passed through MntrUtil.getFormattedPageTitle.
     */
    private static String getPageTitle(HttpServletRequest servletRequest, Page page)
    {
        String targetName = page.getProperty("target");

        if (targetName == null)
        {
            ResourceBundle mrb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), servletRequest);
            return MntrUtil.getFormattedPageTitle(servletRequest, mrb.getString("ALL_METRIC_ERRORS"));
        }
        ResourceBundle srb = NLSUtil.getBundle(SDKUIMsg.class.getName(), servletRequest);
        return MntrUtil.getFormattedPageTitle(servletRequest, srb.getString("METRIC_COLLECTION_ERRORS"));
    }

    /**
     * Example: page p with target t1 and type host gives "p$target=t1$type=host". If either value
     * is blank, the page name alone is used, so all searches on that page share one cache entry.
     */
    private static String _getCacheName(Page page)
    {
        String cacheName = page.getName();
        String targetName = page.getProperty("target");
        String targetType = page.getProperty("type");

        if ((targetType != null) && (targetType.trim().length() > 0) && (targetName != null) && (targetName.trim().length() > 0))
        {
            cacheName = cacheName + "$target=" + targetName;
            cacheName = cacheName + "$type=" + targetType;
        }

        return cacheName;
    }

    /**
     * Returns -1 for a null or non-numeric value.
     */
    private static int _getSortColumn(String sortValue)
    {
        int columnIndex = -1;
        try
        {
            columnIndex = Integer.parseInt(sortValue);
        }
        catch (NumberFormatException e)
        {
            // No need to do anything
        }

        return columnIndex;
    }

    /**
     * Only the exact, case-sensitive string "ascending" yields true; null yields false.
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

    /**
     * Only the page monitoring/metricErrors gets a help topic; any other page name keeps helpID
     * empty.
     */
    private static void setupHelp(BajaContext context, Page page)
    {
        String helpID = "";
        String curPageName = page.getName();

        if (curPageName.equals("monitoring/metricErrors"))
        {
            helpID = "alert_cs_all_metric_errors_page";
        }

        Help.setHelpTopic(context, helpID);
    }
}
