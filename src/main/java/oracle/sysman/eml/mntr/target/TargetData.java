/*
 * Serves the targets folder pages. The event handlers choose the folder and store paging, search
 * and sort settings as page properties, then fall through to doNull. getTargets runs at render
 * time and turns those properties into a data object holding a finished table node. It loads rows
 * through a stored procedure in getActualData, or a separate source for one folder, and caches
 * them per session for five minutes. It then runs setupColumns, sortData and setupDisplayData in
 * that order before getUINode binds table cells to the row keys those steps wrote.
 */
package oracle.sysman.eml.mntr.target;

import java.net.URL;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Dictionary;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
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
import oracle.cabo.style.CSSStyle;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.DataScopeBean;
import oracle.cabo.ui.beans.ImageBean;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.SwitcherBean;
import oracle.cabo.ui.beans.form.ChoiceBean;
import oracle.cabo.ui.beans.form.FormValueBean;
import oracle.cabo.ui.beans.form.OptionBean;
import oracle.cabo.ui.beans.form.SubmitButtonBean;
import oracle.cabo.ui.beans.layout.CellFormatBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.cabo.ui.beans.nav.LinkBean;
import oracle.cabo.ui.beans.table.SingleSelectionBean;
import oracle.cabo.ui.beans.table.SortableHeaderBean;
import oracle.cabo.ui.beans.table.TableBean;
import oracle.cabo.ui.beans.table.TableStyle;
import oracle.cabo.ui.data.DataBoundValue;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.jsp.LicenseCheckBean;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.emSDK.util.search.SearchUtil;
import oracle.sysman.eml.admin.rep.emdConfig.TargetConfigDataObject;
import oracle.sysman.eml.admin.rep.emdConfig.TargetConfigUtil;
import oracle.sysman.eml.ecm.policy.util.PolicyUtil;
import oracle.sysman.eml.mntr.util.AlertComparator;
import oracle.sysman.eml.mntr.util.AvailabilityComparator;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.eml.mntr.util.NamedValueAndSevComparator;
import oracle.sysman.eml.mntr.util.NamedValueComparator;
import oracle.sysman.eml.mntr.util.TargetNameComparator;
import oracle.sysman.eml.mntr.util.TargetTypeComparator;
import oracle.sysman.eml.pref.SubtabPref;
import oracle.sysman.eml.webapp.DateComparator;
import oracle.sysman.eml.webapp.StringComparator;
import oracle.sysman.eml.webapp.TxnPerfAlertComparator;
import oracle.sysman.eml.webapp.WebappTargetsData;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * Event handlers and data providers for the targets folder pages
 * (All Targets, Databases, Groups, ...).
 */
public class TargetData
{
    // lazily resolved classes used for logger and resource bundle lookups
    static Class targetDataClass;
    static Class servletContextClass;
    static Class mntrResourceBundleClass;
    static Class connectionServiceClass;
    static Class sdkUiMsgClass;
    static Class emdConfigMsgClass;
    static Class commonResourceBundleClass;

    /**
     * Shared styles, each created on the first call to its getter and then handed to every later
     * row and link; they stay null until that first call.
     */
    private static CSSStyle s_warningStyle = null;
    private static CSSStyle s_criticalStyle = null;
    private static CSSStyle s_boldStyle = null;
    /** Logger variable */
    private final static Category m_log = Category.getInstance(targetDataClass == null ? (TargetData.targetDataClass = classForName("oracle.sysman.eml.mntr.target.TargetData")) : TargetData.targetDataClass);

    /**
     * ID given to the table bean built in getUINode.
     */
    private static final String TABLE_ID                = "targetsTable";
    /**
     * Page property holding the last navigation value from doGoto: either 'all' or a one-based row
     * number. setupDisplayData reads it to choose the visible range, and it stays on the page for
     * later renders.
     */
    private static final String TABLE_NAVIGATION_VALUE  = "tableNavValue";
    /**
     * Row keys for the displayed name and type text. They are also the column keys in ColumnInfo,
     * so sorting and the bound text cells read the same entries.
     */
    private static final String TARGET_COLUMN           = "targetName";
    private static final String TYPE_COLUMN             = "typeName";
    private static final String AVAIL_COLUMN            = "availability";
    private static final String ALERTS_COLUMN           = "alerts";
    /**
     * Row key for the policy violation count; it is the stored value, the comparator key and the
     * link text binding.
     */
    private static final String POLICY_VIOLATIONS_VALUE = "policyViolationsCountName";
    /**
     * Row keys for the raw values kept in each stored row. setupDisplayData reads them back to
     * build display rows and link parameters, so getActualData writes them for every row.
     */
    private static final String TARGET_NAME_DATA_ATTR       = "targetNameData";
    private static final String TARGET_NAME_DISP_DATA_ATTR  = "displayNameData";
    private static final String TARGET_GUID_DATA_ATTR       = "targetGUIDData";
    private static final String TARGET_TYPE_DATA_ATTR       = "targetTypeData";
    private static final String TARGET_TYPE_DISP_DATA_ATTR  = "typeDisplayNameData";
    /**
     * Stored as the string '1' when the target's status comes from its members. In
     * setupDisplayData '1' replaces the availability icon with not-applicable text for the
     * no-metric codes and always shows the alert counts.
     */
    private static final String HAS_MEM_STATUS_DATA_ATTR  = "hasMemberStatusData";
    /**
     * Data guard status text, stored only for type 2 rows that returned a non-blank value. Its
     * presence makes the type cell end with a colon and show the status beneath it.
     */
    private static final String DG_STATUS_DATA_ATTR  = "dataGuardStatusData";

/**
 * The event handler for when the page request does not contain any events.
 **/
public static EventResult doNull(BajaContext context, Page page, PageEvent event) 
{
    if (m_log.isDebugEnabled())
    {
        m_log.debug("TargetData.doNull");
    }
    
    // The servlet context is fetched as a service keyed by class; the Class object is resolved
    // once and then kept in the static field.
    ServletContext servletContext = (ServletContext) context.getService(servletContextClass == null ? (TargetData.servletContextClass = classForName("javax.servlet.ServletContext")) : TargetData.servletContextClass, null);
    HttpServletRequest   request = context.getServletRequest();

    // Folder requested by the page, if any; null means the request named no folder.
    String ctxType = PageUtil.getDecodedProperty(page, "ctxType");
    
    // Folders the user's preferences mark as displayed. An empty list leaves nothing to choose, so
    // the page renders unchanged and getTargets shows its error view.
    DictionaryData data = (DictionaryData)SubtabPref.getFolders(servletContext, request);
    GenDataObjectList folderList = (GenDataObjectList)data.selectValue(null, "allDisplayed");

    if (folderList.getLength() == 0)
        return new EventResult(page);
    
    if (ctxType != null)
    {
        //
        // Folder was requested explicitly (e.g. from a bookmark).  Make sure
        // it is one of the displayed folders; otherwise fall back to
        // All Targets.
        //
        boolean visible = false;
        // Every displayed folder up to getMax is compared. Only a match on the internal folder
        // name, not the shown title, marks the requested folder as visible.
        int len = folderList.getMax();
        for (int i = 0; i < len; i++)
        {
            DictionaryData firstRow = (DictionaryData)folderList.getItem(i);
            String intFolderName = (String)firstRow.selectValue(null, "internalFolderName");
        
            if ((intFolderName != null) && (intFolderName.equals(ctxType)))
                visible = true;
        }
                
        // An unknown or hidden folder is replaced by All Targets and the browser is redirected.
        // This way the corrected ctxType ends up in the page the user is sent to, not only in this
        // response.
        if (visible == false)
        {
            ctxType = "All Targets";
            page.setProperty("ctxType", ctxType);
            Page redirectPage = RedirectUtils.getRedirectPage(context, page);
            return new EventResult(redirectPage);
        }
        
        // Help topics are defined only for four folders; setHelp leaves any other folder's topic
        // untouched.
        setHelp(context, ctxType);
        return new EventResult(page);
    }

    
    // With no folder in the request, the first displayed folder decides where the user lands. Its
    // folderCategory value must not be null, since equals is called on it.
    DataObject  firstRow = folderList.getItem(0);
    String folderCategory = (String)firstRow.selectValue(null, "folderCategory");
    
    if (folderCategory.equals("UserFolder"))
    {
        // User defined folder: redirect to its destination.
        String url = (String)firstRow.selectValue(null, "destination");
        Page redirectPage = RedirectUtils.getRedirectPage(url);
        return new EventResult(redirectPage);
    }
    
    
    // A built-in folder's destination may be this page, given as a relative name, context path or
    // full URL (see isTargetsURL), or some other page.
    String  url = (String)firstRow.selectValue(null, "destination");

    //
    // If the first folder points at this targets page, show it here;
    // otherwise redirect to the folder's destination.
    //
    if (isTargetsURL(request, url) == true)
    {
        String  folderName = (String)firstRow.selectValue(null, "internalFolderName");
        // The folder's internal name becomes ctxType, so getTargets loads the target types
        // registered for that folder.
        page.setProperty("ctxType", folderName);
        setHelp(context ,folderName);
        return new EventResult(page);
    }

    return new EventResult(RedirectUtils.getRedirectPage(url));
}


/**
 *  "Next/Previous" page link handler 
 */
public static EventResult doGoto(BajaContext context, Page page, PageEvent event) 
{
    // Besides the navigation value, a separate showAll flag is written on every call, even when no
    // value was sent.
    String value = event.getParameter("value");  // could be "all" or number
    if (value != null)
        page.setProperty(TABLE_NAVIGATION_VALUE, value);	

    boolean showAll = false;
    if ((value != null) && (value.equals("all")))
        showAll = true;

    // showAll is stored as the string 'true' or 'false'; isShowAll reads it when getTargets
    // decides whether to set the table anchor.
    page.setProperty("showAll", showAll+"");

    // Paging requests continue through doNull, so folder validation and help topic setup run for
    // them too.
    return doNull(context, page, event);
}


/**
 *  Refresh handler 
 */
public static EventResult doRefresh(BajaContext context, Page page, PageEvent event) 
{
    // Get the search parameters
    String  searchName = event.getParameter("searchName");
    String  searchType = event.getParameter("searchType");

    // need to reset cache
    CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context, CacheManager.class.getName());
    // The cache key is the page name plus folder (see getCacheName). Removing this entry and the
    // shared target type list cache makes the next getTargets call reload from the database.
    String cacheName = getCacheName(page);
    HttpSession session = context.getServletRequest().getSession();
    cacheMgr.resetCachedObject(session, cacheName);
    cacheMgr.resetCachedObject(session, "em.searchnode.targetTypeList.cache");

    // Search values are trimmed and kept as page properties 'search' and 'type', where getTargets
    // reads them. A parameter that was not sent leaves the earlier page value in place.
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
       
    return doNull(context, page, event);
}


/**
 *  Function for handling column sort.
 * 
 */
public static EventResult doSort(BajaContext context, Page page, PageEvent event)
{
    if (m_log.isDebugEnabled())
        m_log.debug("TargetData.doSort()");

    /* extract original parameters */
    HttpSession session = context.getServletRequest().getSession();

    // The header link sends the column index as 'value' and that column's current order as
    // 'state'. Both are copied to page properties for sortData.
    String sortValue = event.getParameter("value");
    String sortState = event.getParameter("state");

    CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context, CacheManager.class.getName());
    String cacheName = getCacheName(page);
    DictionaryData cacheData = (DictionaryData)cacheMgr.getCachedObject(session, cacheName);
    // Clearing _sorted on the cached list makes the next render call sortData with the new
    // settings instead of keeping the old order. With no cached list the data is reloaded anyway.
    if (cacheData != null)
    {
        TargetListData ctr = (TargetListData)cacheData.selectValue(null, "targetListData");
        ctr._sorted = false; // need to re-sort with current sort parameters
    }

    page.setProperty("value", sortValue);
    page.setProperty("state", sortState);
    
    return doNull(context, page, event);
}

/**
 * Data provider for the targets page. It validates the folder, loads or reuses the target list and
 * fills a DictionaryData. The 'node' key selects 'okNode' or 'errNode', and renderPage=false means
 * nothing should render; the remaining keys carry the table, links and messages.
 */
public static DataObject getTargets(RenderingContext context,
                                  String namespaceURI,
                                  String name)
{
    if (m_log.isDebugEnabled())
        m_log.debug("TargetData.getTargets(): IN");
    
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    ServletContext          servletContext = (ServletContext) bajaContext.getService(servletContextClass == null ? (TargetData.servletContextClass = classForName("javax.servlet.ServletContext")) : TargetData.servletContextClass, null);
    HttpServletRequest		    request = bajaContext.getServletRequest();
    HttpSession             session = request.getSession();
    Page                    page = BajaRenderingContext.getPage(context);
    ContextUtil.getContext(page);

    // Folder, search text and type filter come from page properties written by the event handlers.
    String                  ctxType = PageUtil.getDecodedProperty(page, "ctxType");
	String                  searchName = PageUtil.getDecodedProperty(page, "search");
	String                  tgtType = PageUtil.getDecodedProperty(page, "type");
    ResourceBundle rb = NLSUtil.getBundle((TargetData.mntrResourceBundleClass == null ? (TargetData.mntrResourceBundleClass = classForName("oracle.sysman.resources.MntrResourceBundle")) : TargetData.mntrResourceBundleClass).getName(), request);


    // If no folder was requested, show an error when there are no displayed
    // folders; otherwise default to All Targets.
    if ( (ctxType == null) || (ctxType.trim().length() == 0))
    {
        DictionaryData data = (DictionaryData)SubtabPref.getFolders(servletContext, request);
        GenDataObjectList folderList = (GenDataObjectList)data.selectValue(null, "allDisplayed");

        // If the array passed is 0, there is no folder to display.
        // Set this information to the node named "errNode".
        //
        if (folderList.getLength() == 0)
        {
            data.put("node", "errNode");
            data.put("errMsg", rb.getString("ERR_NO_FOLDERS"));
            data.put("renderLink", "true");

            // set the targetListDestPage.
            String customTabURI = ServletUtil.getServletContextPath(request, "pref/customTab");
            // The error view links to the tab customization page, where folders to display can be
            // chosen.
            String  customTabDest = PageUtil.getDestination(customTabURI, null, null);

            data.put("targetListDestPage", customTabDest);
            
            return data;
        }
        
        //
        // OK, we have at least one folder to show, so, if no folder type defined, 
        // use allTargets as a default one.
        // 
        ctxType = "All Targets";
        // The default is written back to the page so that getCacheName and later helpers, which
        // read the property, see the same folder.
        page.setProperty("ctxType", ctxType);
    }
    
    // Get the target types of the currently selected folder.  
    String [] targetTypes = IntegrationManager.getFolderTargetTypes(servletContext, ctxType);
    //
    // If no target types are registered for the folder, fall back to the
    // All Targets folder and store it in the page as well.
    //
    if (!("All Targets".equals(ctxType)) && (targetTypes == null))
    {
        if (m_log.isDebugEnabled())
            m_log.debug("No Target types registered for folder: " + ctxType);
        
        ctxType = "All Targets";
        page.setProperty("ctxType", ctxType);
    }

    // Result object for this render; the target type filter choice is offered only on the All
    // Targets folder.
    DictionaryData data = new DictionaryData();
    if ("All Targets".equals(ctxType))
        data.put("showTargetTypesChoice", Boolean.TRUE);

    TargetListData      ctr = null;  // container for target list data
    Integer             unconfigTargetsObj = null;

    // dataRefresh marks a list loaded during this render, so sortData only records the default
    // order. ex records a failed load, so no table is built.
    boolean dataRefresh = false; 
    Exception ex = null;
    String errMsg = "";

    // reuse cached data if
    // 1. no preference change
    // 2. same folder is requested
    CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(bajaContext, CacheManager.class.getName());
    String cacheName = getCacheName(page);
    DictionaryData cacheData = (DictionaryData)cacheMgr.getCachedObject(session, cacheName);
    long cacheTime = cacheMgr.getObjectCreationTime(session, cacheName);
    long prefCreateTime = cacheMgr.getObjectCreationTime(session, "SummaryMetricPrefUpdated");
    // The cache is reused only when the session has no preference update recorded (-1), or when
    // the cached list is newer than that update. Example: list cached at time 1000, preference
    // change at 1500; 1000 is not greater than 1500, so the data is reloaded.
    if ((cacheData != null) && ((prefCreateTime == -1) || (cacheTime > prefCreateTime)))
    {
        ctr = (TargetListData)cacheData.selectValue(null, "targetListData");

        // Search criteria absent from the page are taken from the cache, so the table header keeps
        // the last search across paging and sorting.
        if (searchName == null)
            searchName = (String)cacheData.selectValue(null, "search");
        if (tgtType == null)
            tgtType = (String)cacheData.selectValue(null, "searchType");

        unconfigTargetsObj = (Integer)cacheData.selectValue(null, "unconfigTargets");
    }
    else
    {
        // The user's search text is converted to a database match pattern before being passed as a
        // procedure argument.
        String searchString = SearchUtil.getDBSearchPattern(searchName);
        try
        {
            ctr = getTargetData(context, namespaceURI, name, ctxType, tgtType, searchString);
            // freshly loaded data gets the default sort state
            dataRefresh = true; 

            // A reload keeps an existing cache object and replaces only its list. Older entries
            // such as the search text remain until they are overwritten further down.
            if (cacheData == null)
                cacheData = new DictionaryData();
            cacheData.put("targetListData", ctr);
        }
        catch(SQLException e)
        {
            // On a database error no list exists. The result switches to the error view with the
            // exception text inserted into the message, and the view's link is turned off.
            ex = e;
            // Log the error message if at appropriate level
            if (m_log.isEnabledFor(Priority.ERROR))
                m_log.error(e.getMessage(), e);
            // If there is a SQL Exception, show an error through the node "errNode".
            //
            data.put("node", "errNode");  
            errMsg = MessageFormat.format(rb.getString("ERR_RETRIEVING"), e.toString());
            data.put("errMsg", errMsg);
            data.put("renderLink", "false");
        }
    }

    if (ex == null && ctr != null)  // no exception case
    {
        // Columns are defined before sorting because sortData looks up column names by index, and
        // setupDisplayData copies the column info into the display list.
        data.put("node", "okNode");
        data.put("showPolicyViolationColumn", new Boolean(ctr._showPolicyViolationsColumn));
        // 
        // Make up the column headings first.
        //
        setupColumns(bajaContext, page, ctr);
    
        //
        // sort the data
        //
        if (ctr._sorted == false)
            sortData(bajaContext, page, ctr, dataRefresh);

        //
        // prepare the displayed rows - done after sorting so that only the
        // visible range is prepared.
        //
        setupDisplayData(bajaContext, page, ctr);
        
        // Folder title from preferences. An empty title leaves only renderPage=false in the
        // result, and the list is not written to the cache.
        String header = SubtabPref.getFolderName(servletContext, request, ctxType);
        // If there is no header defined, set the indicator "renderPage" to "false"
        // to indicate this page should not be rendered.
        //
        if ((header != null) && (!(header.trim().equals(""))))
        {
            data.put("header", header);
            data.put("title", MntrUtil.getFormattedPageTitle(request, header));
            
            String anchor = "";
    
            //
            // Set the anchor to be used to refresh the page.
            //
            if ((ctr.getListMax() > 25) && (isShowAll(page) == false))
            {
                // The anchor is set only when the list needs more than one 25-row page and
                // show-all is off, so paging links return to the top of the table.
                anchor = "#table_top";
                data.put("anchor", "table_top");
            }
            
            // Pass on the searchName string and type so that the search field
            // in the table header will show the search criteria.
            if (searchName != null)
            {
                // Search criteria go both into the result, for the search field, and into the
                // cache, for the next request.
                data.put("search", searchName);
                cacheData.put("search", searchName);
            }
            if (tgtType != null)
            {
                data.put("selectedTargetType", tgtType);
                cacheData.put("searchType", tgtType);
            }
                    
            // 
            // If the search results exceeded the max number of rows returned,
            // notify the user with an informational message.
            //
            if (ctr._exceededMaxNumRows)
            {
                // Set when the query had more rows than the configured maximum; the list then
                // holds only the first maxRows rows.
                data.put("exceededMaxNumRows", Boolean.TRUE);  
                data.put("exceededMaxRowsErrMsg", SearchUtil.getMaxRowsExceededMsg(servletContext, request, null));
            }
    
            //
            // Set the table node which will be loaded with data.
            //
            data.put("table", getUINode(bajaContext, page, ctr));
            
            //
            // Display summary info about number of unconfigured targets if 
            // necessary
            //
            if (unconfigTargetsObj == null)
                unconfigTargetsObj = getUnconfigTargets(bajaContext, page, ctr);
            if (unconfigTargetsObj != null) // not null does not mean >0
            {
                // A null count is not cached and is looked up again on each render; this covers
                // counted folders with no unconfigured targets or a failed lookup. Any non-null
                // count is cached with the list, including the 0 returned for other list types.
                UINode node = getUnconfigTargetsNode(bajaContext, page, ctr, unconfigTargetsObj);
                if (node != null)
                    data.put("unconfigLink", node);

                // cache this information
                cacheData.put("unconfigTargets", unconfigTargetsObj);
            }
            
            // Also add add target button
            data.put("addBtn", getAddButtonNode(bajaContext, page, ctr));

            // for next request to reuse (5 minutes)
            cacheMgr.setCachedObject(session, cacheName, cacheData, 300000L);

            if (m_log.isDebugEnabled())
                m_log.debug("TargetData.getTargets(): OUT");
            return data;
        }
        else  //--- header == null
        {
            // Without a header the page is marked as not to be rendered, and no table node is
            // built.
            data.put("renderPage", "false");
        }
    }

    // Reached after a load error or with an empty header; the data then carries errNode or
    // renderPage=false.
    return data;
}


/**
 * Invoke DBMS call to get all the target data for the specified folder.
 * @param context
 * @param namespaceURI
 * @param name
 * @param ctxType - type of folder
 * @param tgtType - target type selected
 * @param searchName - the substring the target name has to have
 */
private static TargetListData getTargetData(RenderingContext context,
                                        String namespaceURI,
                                        String name,
                                        String ctxType,
                                        String tgtType, 
                                        String searchName)
                                        throws SQLException
{
    // Dispatches on the folder: one folder has its own data source, and all others go through the
    // stored procedure in getActualData.
    BajaContext             bajaContext = BajaRenderingContext.getBajaContext(context);
    Page                    page = BajaRenderingContext.getPage(context);

    TargetListData ctr = null;

    // The Web Applications folder gets its list from WebappTargetsData. Its column names are
    // copied to _actualColumnNames because setupColumns and getUINode read metric columns from
    // that field.
    if (ctxType.equals("Web Applications"))  // this folder has its own data source
    {
        ctr = WebappTargetsData.getTargetList(context, namespaceURI, name,
                                               searchName);
        ctr._actualColumnNames = ctr._columnNames;
    }
    else
        ctr = getActualData(bajaContext, page, ctxType, tgtType, searchName);

    return ctr;
}

/**
 * Get target availability, metrics, policy violations data for an All target/database/group folder
 * @param bajaContext
 * @param page
 * @param ctxType - type of folder
 * @param tgtType - target type selected
 * @param searchName - the substring the target name has to have
 */
private static TargetListData getActualData(  BajaContext bajaContext, 
                                                   Page page,
                                                   String ctxType,
                                                   String tgtType,
                                                   String searchName)
                                                   throws SQLException
{
    ServletContext          servletContext = (ServletContext) bajaContext.getService(servletContextClass == null ? (TargetData.servletContextClass = classForName("javax.servlet.ServletContext")) : TargetData.servletContextClass, null);
    HttpServletRequest		    request = bajaContext.getServletRequest();
    request.getSession();
    ContextUtil.getContext(page);

    // Result type code from the procedure, 1 by default. Codes 1, 4 and 5 return only target rows,
    // while any other code also returns metric columns, severities and values.
    int type = 1; // default case
    Vector newColNames = new Vector();    // columns of metric data
    HashMap colMapping = new HashMap();   // metric guid -> shortname
    HashMap colNamesMapping = new HashMap();  // short name -> nls id
    HashMap metricMapping = new HashMap();  // metric guid -> "metric name|metric column"
    HashMap metricSevs  = new HashMap();   // (target guid+metric guid) -> severity value
    HashMap metricValues = new HashMap(); // (target guid+metric guid) -> current metric value
    HashMap racDBAvailSum = new HashMap(); // (rac database guid+.totalcount) -> # of RAC instances in the database  (rac database guid+.upcount) -> # of UP rac instances
    GenDataObjectList actualDataList = new GenDataObjectList(false); // holds all data for query in nonsorted state
    boolean showTypeColumn = false;
    boolean showPolicyViolationsColumn = false;

    OracleConnection conn = null;
    OracleCallableStatement stmt = null;
    PreparedStatement racStmt = null;
    ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(bajaContext, (TargetData.connectionServiceClass == null ? (TargetData.connectionServiceClass = classForName("oracle.sysman.emSDK.svc.conn.ConnectionService")) : TargetData.connectionServiceClass).getName());

    // Row limit for the list; the reading loops stop once the count passes it (see the loop
    // below).
    int maxRows = SearchUtil.getMaxNumRows(servletContext);
    int numRecords = 0;

    // declare all cursors for passing data from emd_mntr to here
    ResultSet metricColsCur = null;
    ResultSet metricSevsCur = null;
    ResultSet metricValsCur = null;
    ResultSet targetsCur = null;
    ResultSet racDBAvailSumCur = null;
    HashMap racDBDataGuardMap = new HashMap();

    if (m_log.isDebugEnabled())
         m_log.debug("Internal folder name: " + ctxType);

    // Types registered for the folder are passed to the procedure as a string array. A folder with
    // none is treated as All Targets and sends an empty array.
    String [] targetTypes = IntegrationManager.getFolderTargetTypes(servletContext, ctxType);
    //
    // If no target types are registered for the folder, fall back to the
    // All Targets folder and store it in the page as well.
    //
    if (targetTypes == null)
    {
        if (m_log.isDebugEnabled())
            m_log.debug("No Target types registered for folder: " + ctxType);
        
        ctxType = "All Targets";
        page.setProperty("ctxType", ctxType);
        targetTypes = new String[0];
    }

    if (m_log.isDebugEnabled())
    {
        for (int i=0; i< targetTypes.length; i++)
            m_log.debug("Target types registered for folder: " + ctxType + ": "+ targetTypes[i]);
    }
    
    try
    {
        // Connection from the session's connection service; the finally block closes it together
        // with the statement.
        conn = (OracleConnection)connSrv.getConnection(bajaContext.getServletRequest());
        // Procedure parameters: 1 type array, 2 search pattern, 3 selected type filter, 4 result
        // type code (out), and 5 to 8 cursors for metric columns, severities, metric values and
        // target rows.
        String query = "begin emd_mntr.get_targets_summary(?,?,?,?,?,?,?,?); end;";
        stmt = (OracleCallableStatement)conn.prepareCall(query);
        if (m_log.isDebugEnabled())
            m_log.debug("Query: " + query);

        stmt.clearParameters();

        // set input parameters
        ArrayDescriptor targetTypeDesc = ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY", conn);
        // The array is built with the named database string array type, so that type must exist in
        // the schema the connection uses.
        ARRAY targetTypeArray = new ARRAY(targetTypeDesc, conn, targetTypes);
        stmt.setARRAY(1, targetTypeArray);
        stmt.setString(2, searchName);
        stmt.setString(3, tgtType);
        // register out parameters
        stmt.registerOutParameter(4, OracleTypes.NUMBER);
        stmt.registerOutParameter(5, OracleTypes.CURSOR);
        stmt.registerOutParameter(6, OracleTypes.CURSOR);
        stmt.registerOutParameter(7, OracleTypes.CURSOR);
        stmt.registerOutParameter(8, OracleTypes.CURSOR);

        // execute the statement
        stmt.execute();

        // get the output results
        type = stmt.getInt(4);

        // if no metrics
        if (type==1 || type==4 || type==5) {
            // Only the target cursor is read for these codes, and its optional columns depend on
            // the code. Counts come only for 4 and 5; member status comes from
            // 'member_based_avail' for 1 and from 'has_member_status' for 5. findColumn throws
            // SQLException for an absent column, so the cursor shape must match the code.
            targetsCur = stmt.getCursor(8);
            int targetNameIdx = targetsCur.findColumn("target_name");
            int targetTypeIdx = targetsCur.findColumn("target_type");
            int displayNameIdx = targetsCur.findColumn("display_name");
            int typeDisplayNameIdx = targetsCur.findColumn("type_display_name");
            int currentStatusIdx = targetsCur.findColumn("cur_status");
            // -1 marks a column that this type code does not return; such an index is never read.
            int warningIdx = -1;
            int criticalIdx = -1;
            int policyViolationsIdx = -1;
            if (type == 4 || type == 5)
            {
                warningIdx = targetsCur.findColumn("warning_count");
                criticalIdx = targetsCur.findColumn("critical_count");
                policyViolationsIdx = targetsCur.findColumn("policy_violation_count");
            }
            int hasMemberStatusIdx = -1;
            if (type == 1)
                hasMemberStatusIdx = targetsCur.findColumn("member_based_avail");
            else if (type == 5)
                hasMemberStatusIdx = targetsCur.findColumn("has_member_status");

            int warning = 0;
            int critical = 0;
            int policyViolations = 0;
            int currentStatus = 0;
            int hasMemberStatus = 0;
            DictionaryData oneRow = null;

            // The counter grows only after next() succeeds, so it passes maxRows only when a row
            // beyond the limit exists. Example, maxRows 500: 501 rows stop the loop at numRecords
            // 501 and set the exceeded flag; exactly 500 rows end at numRecords 500 with no flag.
            while (targetsCur.next() && ++numRecords<=maxRows)
            {
                String targetName = targetsCur.getString(targetNameIdx);
                String targetType = targetsCur.getString(targetTypeIdx);
                String displayName = targetsCur.getString(displayNameIdx);
                String typeDisplayName = targetsCur.getString(typeDisplayNameIdx);
                // A missing type label falls back to the internal type name.
                if (typeDisplayName == null)
                    typeDisplayName = targetType;

                // alert and policy violation counts only come with types 4 and 5
                if (type != 4 && type != 5)
                {
                    warning = 0;
                    critical = 0;
                    policyViolations = 0;
                }
                else
                {
                    warning = targetsCur.getInt(warningIdx);
                    critical = targetsCur.getInt(criticalIdx);
                    policyViolations = targetsCur.getInt(policyViolationsIdx);
                }
                if (type != 1 && type != 5)
                    hasMemberStatus = 0;
                else
                    hasMemberStatus = targetsCur.getInt(hasMemberStatusIdx);

                // Counts and status are stored as strings; setupDisplayData parses them back to
                // integers when building the display row.
                oneRow = new DictionaryData();
                oneRow.put(TARGET_NAME_DATA_ATTR, targetName);
                oneRow.put(TARGET_TYPE_DATA_ATTR, targetType);
                oneRow.put(TARGET_NAME_DISP_DATA_ATTR, displayName);
                oneRow.put(TARGET_TYPE_DISP_DATA_ATTR, typeDisplayName);
                oneRow.put(TARGET_COLUMN, displayName);
                oneRow.put(TYPE_COLUMN, typeDisplayName);
                currentStatus = targetsCur.getInt(currentStatusIdx);
                oneRow.put("currentStatusCode", currentStatus+"");
                oneRow.put(HAS_MEM_STATUS_DATA_ATTR, hasMemberStatus + "");
                oneRow.put("warningCountName", warning+"");
                oneRow.put("criticalCountName", critical+"");
                oneRow.put(POLICY_VIOLATIONS_VALUE, policyViolations+"");

                // Rows are added in cursor order; ordering by column happens later in sortData.
                actualDataList.addItem(oneRow);
            }
        } else { // has metrics
            // METRIC COLUMNS
            metricColsCur = stmt.getCursor(5);
            int metGUIDIdx = metricColsCur.findColumn("metric_guid");
            int metNameIdx = metricColsCur.findColumn("metric_name");
            int metColumnIdx = metricColsCur.findColumn("metric_column");
            int metShortNameIdx = metricColsCur.findColumn("short_name");
            int metShortNameNLSIdx = metricColsCur.findColumn("short_name_nlsid");

            while (metricColsCur!=null && metricColsCur.next()) 
            {
                String metGUID = metricColsCur.getString(metGUIDIdx);
                String metName = metricColsCur.getString(metNameIdx);
                String metColumn = metricColsCur.getString(metColumnIdx);
                String metShortName = metricColsCur.getString(metShortNameIdx);
                String metShortNameNLSId = metricColsCur.getString(metShortNameNLSIdx);

                // The localization id is recorded only when present. setupColumns translates the
                // label with it, and otherwise shows the short name as is.
                newColNames.addElement(metShortName);
                if (metShortNameNLSId != null)
                    colNamesMapping.put(metShortName, metShortNameNLSId);
                colMapping.put(metGUID, metShortName);
                // Metric name and column are packed into one string separated by '|';
                // setupDisplayData splits it again for the metric detail link.
                metricMapping.put(metGUID, metName+"|"+metColumn);
            }
        // SEVERITIES
            metricSevsCur = stmt.getCursor(6);

            // Severities are keyed by target GUID followed directly by metric GUID, the same key
            // used for values below and when filling rows.
            int tgtGUIDIdx = metricSevsCur.findColumn("target_guid");
            metGUIDIdx = metricSevsCur.findColumn("metric_guid");
            int curSevIdx = metricSevsCur.findColumn("severity_code");

            while (metricSevsCur!=null && metricSevsCur.next())
            {
                String tgtGUID = metricSevsCur.getString(tgtGUIDIdx);
                String metGUID = metricSevsCur.getString(metGUIDIdx);
                int curSev = metricSevsCur.getInt(curSevIdx);

                metricSevs.put(tgtGUID + metGUID, new Integer(curSev));
            }

        // CURRENT METRIC VALUES
            metricValsCur = stmt.getCursor(7);

            tgtGUIDIdx = metricValsCur.findColumn("target_guid");
            metGUIDIdx = metricValsCur.findColumn("metric_guid");
            int curValueIdx = metricValsCur.findColumn("value");

            while (metricValsCur!=null && metricValsCur.next())
            {
                String tgtGUID = metricValsCur.getString(tgtGUIDIdx);
                String metGUID = metricValsCur.getString(metGUIDIdx);
                String curValue = metricValsCur.getString(curValueIdx);

                // Null values are skipped, so a missing key later means no value entry for that
                // target and metric.
                if (curValue != null) 
                    metricValues.put(tgtGUID + metGUID, curValue);
            }

            // For type 2 in the Databases folder, a separate query counts member instances per
            // 'rac_database' composite. upcount counts members whose current status is 1, and
            // totalcount counts all members.
            if (type==2 && ctxType.equals("Databases")) 
            {
                // Databases folders - special handling to find the instance status summary for rac database
                racStmt = conn.prepareStatement("SELECT composite_target_guid, SUM(decode(current_status, 1, 1, 0)) upcount, count(*) totalcount FROM mgmt_current_availability a, mgmt_target_memberships m WHERE a.target_guid = m.member_target_guid AND m.composite_target_type = 'rac_database' AND m.member_target_type = 'oracle_database' GROUP BY composite_target_guid");
                if (m_log.isDebugEnabled())
                    m_log.debug("Rac instances availability: " + "SELECT composite_target_guid, SUM(decode(current_status, 1, 1, 0)) upcount, count(*) totalcount FROM mgmt_current_availability a, mgmt_target_memberships m WHERE a.target_guid = m.member_target_guid AND m.composite_target_type = 'rac_database' AND m.member_target_type = 'oracle_database' GROUP BY composite_target_guid");
                
                racDBAvailSumCur = racStmt.executeQuery();

                if (racDBAvailSumCur != null)
                {
                    int racDbGuidIdx = racDBAvailSumCur.findColumn("composite_target_guid");
                    int upInstCountIdx = racDBAvailSumCur.findColumn("upcount");
                    int totalInstCountIdx = racDBAvailSumCur.findColumn("totalcount");
            
                    while (racDBAvailSumCur.next())
                    {
                        String racDbGuid = racDBAvailSumCur.getString(racDbGuidIdx);
                        int upInstCount = racDBAvailSumCur.getInt(upInstCountIdx);
                        int totalInstCount = racDBAvailSumCur.getInt(totalInstCountIdx);
                        // Both counts go into one map under the composite GUID with a
                        // '.totalcount' or '.upcount' suffix; setupDisplayData compares them to
                        // flag partial availability.
                        racDBAvailSum.put(racDbGuid+".totalcount", new Integer(totalInstCount));
                        racDBAvailSum.put(racDbGuid+".upcount", new Integer(upInstCount));
                    }
                }
            }

        // DATA
            DictionaryData oneRow = null;
            // Target rows for the metric codes; unlike the no-metric branch, GUID and all three
            // count columns are always read here.
            targetsCur = stmt.getCursor(8);
            int targetNameIdx = targetsCur.findColumn("target_name");
            int targetTypeIdx = targetsCur.findColumn("target_type");
            int displayNameIdx = targetsCur.findColumn("display_name");
            int typeDisplayNameIdx = targetsCur.findColumn("type_display_name");
            int currentStatusIdx = targetsCur.findColumn("cur_status");
            int targetGUIDIdx = targetsCur.findColumn("target_guid");
            int warningIdx = targetsCur.findColumn("warning_count");
            int criticalIdx = targetsCur.findColumn("critical_count");
            int policyViolationsIdx = targetsCur.findColumn("policy_violation_count");
            int dataGuardStatusIdx = -1;
            // The data guard column is optional for type 2. If findColumn fails the index stays -1
            // and no status is read.
            if (type == 2) 
            {
                try
                {
                    dataGuardStatusIdx = targetsCur.findColumn("data_guard_status"); 
                }
                catch (Exception e)
                {
                    // column is optional
                }
            }
            int hasMemberStatusIdx = -1;
            // Member status is read only for type 3; other codes store 0.
            if (type==3) 
            {
                hasMemberStatusIdx = targetsCur.findColumn("has_member_status");
            }

            // Same row limit as the no-metric loop; only one branch runs per call, so numRecords
            // counts just this loop.
            while (targetsCur.next() && ++numRecords<=maxRows) 
            {  
                oneRow = new DictionaryData();

                // Get the target name, type, and link arguments for the name.
                String targetName = targetsCur.getString(targetNameIdx);
                String targetType = targetsCur.getString(targetTypeIdx);
                String displayName = targetsCur.getString(displayNameIdx);
                String typeDisplayName = targetsCur.getString(typeDisplayNameIdx);
                if (typeDisplayName == null)
                    typeDisplayName = targetType;
                String targetGUID = targetsCur.getString(targetGUIDIdx);
                oneRow.put(TARGET_NAME_DATA_ATTR, targetName);
                oneRow.put(TARGET_TYPE_DATA_ATTR, targetType);
                oneRow.put(TARGET_NAME_DISP_DATA_ATTR, displayName);
                oneRow.put(TARGET_TYPE_DISP_DATA_ATTR, typeDisplayName);
                oneRow.put(TARGET_GUID_DATA_ATTR, targetGUID);

                // Save the target name and type in properly shown columns
                // The localized typeName values are set in setupDisplayData
                // based on the "typeDisplayName" value above
                oneRow.put(TARGET_COLUMN, displayName);
                oneRow.put(TYPE_COLUMN, typeDisplayName);

                // get current status, warning, critical, and policy violations counts
                int currentStatus = targetsCur.getInt(currentStatusIdx);
                int warning = targetsCur.getInt(warningIdx);
                int critical = targetsCur.getInt(criticalIdx);
                int policyViolations = targetsCur.getInt(policyViolationsIdx);

                // Save data for sorting and for setupDisplayData
                oneRow.put("currentStatusCode", currentStatus+"");
                oneRow.put("warningCountName", warning+"");  
                oneRow.put("criticalCountName", critical+"");
                oneRow.put(POLICY_VIOLATIONS_VALUE, policyViolations+"");

                // For type 2, the type column turns on if any row is a 'rac_database' or has a
                // data guard status. The policy violation column turns on if any row's type is not
                // 'oracle_ias'. Once set, a flag stays on for the rest of the list.
                if (type == 2)
                {
                    if (!showTypeColumn && targetType.equals("rac_database"))  {
                        showTypeColumn = true;
                    }
                    if (!showPolicyViolationsColumn && !targetType.equals("oracle_ias"))  {
                        showPolicyViolationsColumn = true;
                    }
                }
                String dataGuardStatus = null;
                if (type == 2 && dataGuardStatusIdx>=0)
                {
                    dataGuardStatus = targetsCur.getString(dataGuardStatusIdx);
                    // A blank status is treated as none and does not turn on the type column.
                    if (dataGuardStatus==null || dataGuardStatus.trim().equals(""))
                        dataGuardStatus = null;
                    else // have data guard status
                        showTypeColumn = true;
                }
                int hasMemberStatus = 0;
                if (type==3) 
                {
                    hasMemberStatus = targetsCur.getInt(hasMemberStatusIdx);
                }
                oneRow.put(HAS_MEM_STATUS_DATA_ATTR, hasMemberStatus + "");
                if (type == 2 && dataGuardStatus!=null)
                {
                    // data guard status is shown under the type column
                    oneRow.put(DG_STATUS_DATA_ATTR, dataGuardStatus);
                }

                // Metrics data
                if (currentStatus==1)  // for up status only
                {
                    // Metric values and non-zero severities are copied into the row only for
                    // targets with status 1, under '<short name>currentValue' and '<short
                    // name>severity'. Any other status leaves the row without metric entries.
                    Iterator metricKeys = colMapping.keySet().iterator();
                    while (metricKeys.hasNext()) 
                    {
                        String metricKey = (String)metricKeys.next();
                        String targetKey = targetGUID + metricKey;
                        String metricName = (String)metricMapping.get(metricKey);
                        metricName.substring(0,metricName.indexOf("|"));
                        metricName.substring(metricName.indexOf("|")+1, metricName.length());
                        String metShortName = (String)colMapping.get(metricKey);

                        String value = (String)metricValues.get(targetKey);
                        if (value != null) 
                            oneRow.put(metShortName+"currentValue", value);

                        Integer severity = (Integer)metricSevs.get(targetKey);
                        if (severity != null && severity.intValue() != 0)
                            oneRow.put(metShortName+"severity", severity+"");
                    }
                }

                // Add the complete row to GenDataObjectList.
                //
                actualDataList.addItem(oneRow);
            }  // for each record
        } // end else -has metrics
    }
    finally
    {
        // Cursors are closed before the statement and connection they came from; the member count
        // cursor is closed with its own statement.
        JDBCUtil.close(metricColsCur);
        JDBCUtil.close(metricSevsCur);
        JDBCUtil.close(metricValsCur);
        JDBCUtil.close(racStmt, racDBAvailSumCur);
        JDBCUtil.close(targetsCur);
        JDBCUtil.close(conn, stmt);
    }
    // The container is built after the finally block, so a SQLException reaches getTargets without
    // any partial result.
    TargetListData ctr = new TargetListData();
    ctr._type = type;
    ctr._actualData = actualDataList;
    ctr._actualColumnNames = newColNames;
    ctr._showTypeColumn = showTypeColumn;
    ctr._showPolicyViolationsColumn = showPolicyViolationsColumn;
    // True only when the loop counter passed maxRows, which happens only when a row beyond the
    // limit was fetched.
    ctr._exceededMaxNumRows = (numRecords > maxRows);
    ctr._actualColumnNamesMapping = colNamesMapping;
    ctr._actualMetricShortNameMapping = colMapping;
    ctr._actualMetricMapping = metricMapping;
    ctr._actualRacAvailSummary = racDBAvailSum;

    return ctr;
}


/**
 * Builds the ColumnInfo array for the type code and attaches it to the stored list, or to _data
 * when there is none. Positions matter, because sortData sorts by the index sent from the header.
 * Codes 1 and the non-metric fallback also force _showTypeColumn on, which setupDisplayData uses
 * to localize type labels.
 */
private static void setupColumns(BajaContext bajaContext, Page page, TargetListData ctr)
{
    HttpServletRequest          request = bajaContext.getServletRequest();
    ServletContext              servletContext = (ServletContext) bajaContext.getService(servletContextClass == null ? (TargetData.servletContextClass = classForName("javax.servlet.ServletContext")) : TargetData.servletContextClass, null);
    String ctxType = page.getProperty("ctxType");
    // Folder types are read again here. Type 2 localizes metric labels against the first one, so
    // that folder needs at least one registered type.
    String [] targetTypes = IntegrationManager.getFolderTargetTypes(servletContext, ctxType);
    NLSUtil.getBundle((TargetData.sdkUiMsgClass == null ? (TargetData.sdkUiMsgClass = classForName("oracle.sysman.emSDK.eml.SDKUIMsg")) : TargetData.sdkUiMsgClass).getName(), request);
    ResourceBundle rb = NLSUtil.getBundle((TargetData.mntrResourceBundleClass == null ? (TargetData.mntrResourceBundleClass = classForName("oracle.sysman.resources.MntrResourceBundle")) : TargetData.mntrResourceBundleClass).getName(), request);

    int                         type = ctr._type;

    Vector newColNames = ctr._actualColumnNames;
    if (newColNames == null)
        newColNames = new Vector();

    HashMap colNamesMapping = ctr._actualColumnNamesMapping;

    ColumnInfo  columnInfoArray[] = null;
    if (type == 1)  // Case #1: this target has no metrics
    {
        //  List the targeted columns in array.
        columnInfoArray = new ColumnInfo[3];

        columnInfoArray[0] = new ColumnInfo(TARGET_COLUMN,
                                            rb.getString("NAME"),
                                            new TargetNameComparator(),
                                            true);
        columnInfoArray[1] = new ColumnInfo(AVAIL_COLUMN,
                                            rb.getString("AVAIL"),
                                            new AvailabilityComparator(),
                                            false);
        columnInfoArray[2] = new ColumnInfo(TYPE_COLUMN,
                                            rb.getString("TYPE"),
                                            new TargetTypeComparator(),
                                            true);

        ctr._showTypeColumn = true;
    }
    else if (type == 2) // Case #2: regular type of target that has metrics
    {
        // Column count example: with both flags on and 4 metric columns, baseCols is 5 and the
        // array has 9 entries, metrics at indices 5 to 8. Each flag that is off removes one base
        // column and moves the metrics one index left.
        String tType = targetTypes[0];
        int baseCols = 3;
        if (ctr._showPolicyViolationsColumn) 
            baseCols++;
        if (ctr._showTypeColumn) 
            baseCols++;
        columnInfoArray = new ColumnInfo[baseCols+newColNames.size()];
        int col=0;
        columnInfoArray[col++] = new ColumnInfo(TARGET_COLUMN,
                                            rb.getString("NAME"),
                                            new TargetNameComparator(),
                                            true);

        if (ctr._showTypeColumn)
            columnInfoArray[col++] = new ColumnInfo(TYPE_COLUMN,
                                                    rb.getString("TYPE"),
                                                    new TargetTypeComparator(),
                                                    true);
        columnInfoArray[col++] = new ColumnInfo(AVAIL_COLUMN,
                                            rb.getString("AVAIL"),
                                            new AvailabilityComparator(),
                                            false);
        columnInfoArray[col++] = new ColumnInfo(ALERTS_COLUMN,
                                            rb.getString("ALERTS"),
                                            new AlertComparator(),
                                            true);

        // This ColumnInfo carries only a heading and a comparator on the stored violation count.
        if (ctr._showPolicyViolationsColumn)
            columnInfoArray[col++] = new ColumnInfo(rb.getString("POLICY_VIOLATIONS"),
                                                new NamedValueComparator(POLICY_VIOLATIONS_VALUE),
                                                false);

        int size = newColNames.size();
        for (int i=0; i<size; i++)
        {
            String metShortName = (String)newColNames.elementAt(i);

            String metShortNLSId = null;
            if (colNamesMapping != null)
               metShortNLSId = (String)colNamesMapping.get(metShortName);

            // Labels with a localization id are translated for the folder's first type, and the
            // translated text becomes the heading.
            if (metShortNLSId != null)
                metShortName = TargetMetricUtil.getLocalizedLabel(request, tType, metShortName,
                                                                  metShortNLSId);
            columnInfoArray[baseCols + i] = 
                new ColumnInfo(metShortName, 
                               new NamedValueAndSevComparator(metShortName),
                               false);
        }
    }
    else  if (type == 3) // Case #3: rollup target that has metrics
    {
        // The rollup layout is fixed: name, status, and seven columns taken from the first seven
        // metric names, each with its own comparator. Index 6 sorts by the up-since date key, so
        // the metric list must hold at least seven names.
        columnInfoArray = new ColumnInfo[9];

        columnInfoArray[0] = new ColumnInfo(TARGET_COLUMN,
                                            rb.getString("NAME"),
                                            new TargetNameComparator(),
                                            true);
        columnInfoArray[1] = new ColumnInfo(AVAIL_COLUMN,
                                            rb.getString("STATUS"),
                                            new AvailabilityComparator(),
                                            false);

        String metShortName = null;
        metShortName = (String)newColNames.elementAt(0);
        columnInfoArray[2] = new ColumnInfo(metShortName, 
                                            new NamedValueAndSevComparator(metShortName),
                                            false);
        metShortName = (String)newColNames.elementAt(1);
        columnInfoArray[3] = new ColumnInfo(metShortName, 
                                            new NamedValueAndSevComparator(metShortName),
                                            false);
        metShortName = (String)newColNames.elementAt(2);
        columnInfoArray[4] = new ColumnInfo(metShortName, 
                                            new TxnPerfAlertComparator("txnperfcritValue", "txnperfwarnValue", new TargetNameComparator()),
                                            false);
        metShortName = (String)newColNames.elementAt(3);
        columnInfoArray[5] = new ColumnInfo(metShortName, 
                                            new StringComparator(metShortName+"currentValue", new TargetNameComparator()),
                                            false);
        metShortName = (String)newColNames.elementAt(4);
        columnInfoArray[6] = new ColumnInfo(metShortName, 
                                            new NamedValueAndSevComparator(metShortName),
                                            false);
        metShortName = (String)newColNames.elementAt(5);
        columnInfoArray[7] = new ColumnInfo(metShortName, 
                                            new NamedValueAndSevComparator(metShortName),
                                            false);
        metShortName = (String)newColNames.elementAt(6); // up since
        columnInfoArray[8] = new ColumnInfo(metShortName, 
                                            new DateComparator(WebappTargetsData.UP_SINCE_DATE_KEY, new TargetNameComparator()),
                                            false);
    }
    else  // other cases: alerts and policy violations without metrics
    {
        // Setup column info.
        columnInfoArray = new ColumnInfo[4];

        columnInfoArray[0] = new ColumnInfo(TARGET_COLUMN,
                                            rb.getString("NAME"),
                                            new TargetNameComparator(),
                                            true);
        columnInfoArray[1] = new ColumnInfo(ALERTS_COLUMN,
                                            rb.getString("ALERTS"),
                                            new AlertComparator(),
                                            true);
        columnInfoArray[2] = new ColumnInfo(rb.getString("POLICY_VIOLATIONS"),
                                            new NamedValueComparator(POLICY_VIOLATIONS_VALUE),
                                            false);
        columnInfoArray[3] = new ColumnInfo(TYPE_COLUMN,
                                            rb.getString("TYPE"),
                                            new TargetTypeComparator(),
                                            true);

        ctr._showTypeColumn = true;
    }

    // Columns go on the stored list when it exists, since that is the list being sorted; otherwise
    // they go on _data.
    if (ctr._actualData != null)
        ctr._actualData.setColumnInfo(columnInfoArray);
    else
        ctr._data.setColumnInfo(columnInfoArray);
}

/**
 * Applies the requested sort to the stored list, or to _data when there is none. It then sets
 * _sorted, so a cached list keeps its order until doSort clears the flag.
 */
private static void sortData(BajaContext bajaContext, Page page, TargetListData ctr, boolean dataRefresh)
{
    GenDataObjectList listToSort = ctr._actualData;
    boolean hasActualData = true;
    if (ctr._actualData == null)
    {
        hasActualData = false;
        listToSort = ctr._data;
    }
    
    // freshly loaded data only gets the default sort state (by name)
    if (dataRefresh == true)
    {
        // A fresh list only records column 0 ascending and returns before _sorted is set, so the
        // next render from cache sorts with the page's sort settings.
        listToSort.setSortState(0, true);  // name ascending
        return;
    }

    // already sorted with the current sort parameters
    if (ctr._sorted)
        return;

    String sortValue = page.getProperty("value");
    String sortState = page.getProperty("state");
    if (sortValue != null)
    {
        // A missing or non-numeric value gives -1.
        int columnIndex = getSortColumn(sortValue);
        // If using actualData, display data need to be setup before sorting
        if (hasActualData)
        {
            String colName = listToSort.getColumnName(columnIndex);
            // Type labels are localized into every stored row before a sort on the type column, so
            // the order follows the text the user sees.
            if ( (colName != null) && (TYPE_COLUMN.equals(colName)) )
                setupDisplayDataForSort(bajaContext, page, listToSort);
        }
    
        // The state parameter holds the column's current order, so the new order is its opposite:
        // 'ascending' sorts descending, and any other non-blank state sorts ascending. A blank
        // state uses the column's default order.
        boolean ascending = !(getAscending(sortState));
        // If there is no sort state, use the column's default order.
        //
        if (sortState == null || (sortState.trim().equals("")))
            listToSort.sort(columnIndex);
        else
            listToSort.sort(columnIndex, ascending);
    }
    else
        // if there is no sort column - first column is sorted ascending.
        listToSort.sort(0, true);

    ctr._sorted = true;
}


/**
 * Writes the localized type label into every stored row, not only the visible ones, so a sort on
 * the type column compares localized text for all rows. Each internal type is translated once and
 * reused from the labels map; a missing translation keeps the stored display name.
 */
private static void setupDisplayDataForSort(BajaContext bajaContext, Page page, GenDataObjectList actualDataList)
{
    HttpServletRequest          request = bajaContext.getServletRequest();
    HashMap labels = new HashMap();
    int counterStart = 0;
    int counterEnd = actualDataList.getMax();

    String targetType = null;
    String typeDisplayName = null;
    DictionaryData dataRow = null;

    // get translations for the internal target type
    for (int k = counterStart; k<counterEnd; k++)
    {
        dataRow = (DictionaryData)actualDataList.getActualItem(k);
        targetType = (String)dataRow.selectValue(null, TARGET_TYPE_DATA_ATTR);
        typeDisplayName = (String)labels.get(targetType);
        if ( typeDisplayName==null )
        {
            typeDisplayName = (String)dataRow.selectValue(null, TARGET_TYPE_DISP_DATA_ATTR);

            String localizedDisplayName = 
                TargetMetricUtil.getLocalizedTargetTypeLabel(request, targetType);
            typeDisplayName = (localizedDisplayName!=null) ? localizedDisplayName : typeDisplayName;

            labels.put(targetType, typeDisplayName);
        }

        // 'typeName' is the TYPE_COLUMN key, so this overwrites the value set at load time.
        dataRow.put("typeName", typeDisplayName);
    }
}

/**
 * Builds display rows for the visible range only. It reads each stored row's raw values, adds
 * localized labels, icons, link destinations and alert styles, and sets the result as _data. It
 * also records the paging state (start and show-all) on the container, which getUINode and later
 * renders read.
 */
private static void setupDisplayData(BajaContext bajaContext, Page page, TargetListData ctr)
{
    int type = ctr._type;

    GenDataObjectList displayList = null;
    // Without a stored list, the existing _data is paged in place: only the show-all flag changes
    // and no rows are rebuilt.
    if (ctr._actualData == null)
    {
        displayList = ctr._data;
        if (displayList == null)
            return;
    }
    else
        displayList = new GenDataObjectList(true);/* partial list */

    // Check the page.getProperty("tableNavValue")
    // If there is one, use this number.
    // Otherwise, see if getListShowAll() is true.
    // If so, show everything.
    // Otherwise, use listStart + 1 to determine what to display next.
    String tableValue = page.getProperty(TABLE_NAVIGATION_VALUE);
    int  start = 0;  // the first item in the list to display (not the serial number)
    boolean showAll = false;

    if (tableValue != null)
    {
        if (tableValue.equals("all"))
            showAll = true;
        else
            try
            {
                // A non-numeric value falls back to 0, which selects the default first page below.
                start = Integer.parseInt(tableValue);
            }
            catch (NumberFormatException e)
            {
                start = 0;
            }
    }
    else  // tableValue is null
    {
        // Check to see whether showAll is true
        boolean curShowAll = ctr.getListShowAll();
        // Without a navigation value the previous state carries over: show-all stays on, or else
        // start is the stored zero-based start plus one.
        if (curShowAll)
            showAll = true;
        else
            start = ctr.getListStart() + 1;
    }

    int listMaxSize = ctr.getListMax();
    int counterStart = 0; // where to start for the displayed 25 rows
    // The default window is the first 25 rows, or the whole list when it is shorter.
    int counterEnd = (listMaxSize>25)?25:listMaxSize;

    // determine counterStart and counterEnd
    if (start>0) // Next or Prev was clicked 
    {
        // Paging turns show-all off on both the list and the container. Example with 60 rows:
        // start 26 gives indices 25 to 49 (counterEnd 50); start 51 gives 50 to 59 because 60 is
        // less than 75; start 100 is past the end and resets to 0 to 24.
        displayList.setShowAll(false);
        ctr.setListShowAll(false);
        // remember the current start
        if (start>listMaxSize)
        {
            counterStart = 0;
            ctr.setListStart(0);
        }
        else
        {
            counterStart = start-1;
            ctr.setListStart(start-1);
        }

        if (listMaxSize>=(counterStart+25))
            counterEnd = counterStart+25;
        else
            // listMaxSize < counterStart+25
            counterEnd = listMaxSize;
    }  // start
    else 
        if (showAll) // showAll clicked
        {
            // Show-all displays every row from index 0 up to the list size.
            displayList.setShowAll(true);
            ctr.setListShowAll(true);

            counterEnd = listMaxSize;
        }

    // copy the displayed range from actualDataList to displayList
    
    if (ctr._actualData == null)
        return;

    GenDataObjectList actualDataList = ctr._actualData;

    // copy necessary info from actualDataList to displayList
    ColumnInfo[] columnInfo = actualDataList.getColumnInfo();
    if (columnInfo != null)
        displayList.setColumnInfo(columnInfo);

    // The display list takes the stored list's sort state, so the table header reflects the
    // current sort column and order.
    displayList.setSortState(actualDataList.getSortedColumnIndex(), 
                             actualDataList.isSortedColumnAscending());

    // From here on _data is the page-sized list bound to the table in getUINode.
    ctr._data = displayList;

    ServletContext      servletContext = (ServletContext) bajaContext.getService(servletContextClass == null ? (TargetData.servletContextClass = classForName("javax.servlet.ServletContext")) : TargetData.servletContextClass, null); 
    HttpServletRequest		request = bajaContext.getServletRequest();
    // One navigation context map is shared by every link built in the loop. Entries added to it
    // for a single row must be removed again, as is done for 'memberStatus'.
    Map context = ContextUtil.getContext(page);
    // rb supplies the availability, alert and not-applicable texts for the request's locale.
    ResourceBundle rb = NLSUtil.getBundle((TargetData.sdkUiMsgClass == null ? (TargetData.sdkUiMsgClass = classForName("oracle.sysman.emSDK.eml.SDKUIMsg")) : TargetData.sdkUiMsgClass).getName(), request);
    NLSUtil.getBundle((TargetData.mntrResourceBundleClass == null ? (TargetData.mntrResourceBundleClass = classForName("oracle.sysman.resources.MntrResourceBundle")) : TargetData.mntrResourceBundleClass).getName(), request);

    IntegrationManager im = IntegrationManager.getInstance(servletContext);
    URLGenerator alertPageURLG = null;
    URLGenerator availPageURLG = null;
    HashMap alertURLMap = null;
    HashMap availURLMap = null;

    //
    // get column definitions:
    //
    Vector newColNames = ctr._actualColumnNames;
    HashMap colMapping = ctr._actualMetricShortNameMapping;
    HashMap metricMapping = ctr._actualMetricMapping;
    HashMap racDBAvailSum = ctr._actualRacAvailSummary;

    DictionaryData oneRow = null;   // display values in this row
    DictionaryData dataRow = null;

    String  targetName = null;
    String  targetType = null;
    String displayName = null;
    String typeDisplayName = null;
    String currentStatusStr = null;
    int currentStatus = 0;  
    String warningStr = null;
    int warning = 0;  
    String criticalStr = null;
    int critical = 0;  
    String policyViolationsStr = null;
    int policyViolations = 0;  
    String hasMemberStatusStr = null;
    int hasMemberStatus = 0;  

    // Each index in the chosen window is read from the stored list, so the window follows that
    // list's current order.
    for (int k = counterStart; k<counterEnd; k++)
    {
        dataRow = (DictionaryData)actualDataList.getActualItem(k);
        targetName = (String)dataRow.selectValue(null, TARGET_NAME_DATA_ATTR);
        targetType = (String)dataRow.selectValue(null, TARGET_TYPE_DATA_ATTR);
        displayName = (String)dataRow.selectValue(null, TARGET_NAME_DISP_DATA_ATTR);
        typeDisplayName = (String)dataRow.selectValue(null, TARGET_TYPE_DISP_DATA_ATTR);

        // got current status, warning, critical, and policy violations counts
        currentStatus = 0;  
        // Missing numbers default to 0; present ones are parsed from the strings stored in
        // getActualData.
        currentStatusStr = (String)dataRow.selectValue(null, "currentStatusCode"); 
        if (currentStatusStr != null)  
            currentStatus = Integer.parseInt(currentStatusStr);

        warning = 0;  
        warningStr = (String)dataRow.selectValue(null, "warningCountName"); 
        if (warningStr != null)  
            warning = Integer.parseInt(warningStr);

        critical = 0;  
        criticalStr = (String)dataRow.selectValue(null, "criticalCountName"); 
        if (criticalStr != null)  
            critical = Integer.parseInt(criticalStr);

        policyViolations = 0;  
        policyViolationsStr = (String)dataRow.selectValue(null, POLICY_VIOLATIONS_VALUE); 
        if (policyViolationsStr != null)  
            policyViolations = Integer.parseInt(policyViolationsStr);

        hasMemberStatus = 0;  
        hasMemberStatusStr = (String)dataRow.selectValue(null, HAS_MEM_STATUS_DATA_ATTR); 
        if (hasMemberStatusStr != null)  
            hasMemberStatus = Integer.parseInt(hasMemberStatusStr);

        oneRow = new DictionaryData();

        // localize type label for display
        if (ctr._showTypeColumn)
        {
            // get translation for the target type
            String localizedDisplayName = 
                TargetMetricUtil.getLocalizedTargetTypeLabel(request, targetType);
            // Type labels are localized only when the type column is shown; otherwise the stored
            // display name is kept.
            typeDisplayName = (localizedDisplayName!=null) ? localizedDisplayName : typeDisplayName;
        }
            
        oneRow.put(TARGET_COLUMN, displayName);
        oneRow.put(TYPE_COLUMN, typeDisplayName);

        // make the url for the alert details page
        alertURLMap = new HashMap();
        // Link parameters for the alert and availability pages. Each row gets fresh maps merged
        // with the page's navigation context.
        alertURLMap.put("target",targetName);
        alertURLMap.put("type",targetType);
        alertURLMap.put("timePeriod","current");
        ContextUtil.setContext(alertURLMap, context);

        availURLMap = new HashMap();
        availURLMap.put("target",targetName);
        availURLMap.put("type",targetType);
        availURLMap.put("timePeriod","byDay");
        ContextUtil.setContext(availURLMap, context);

        // Add the rest of the ones for link named "target".
        oneRow.put("singleSelectShortDesc", displayName);
        // Destination of the name link. 'target' and 'type' also feed the hidden form values that
        // the Remove and Configure buttons submit.
        oneRow.put("targetDest", TargetUtil.getTargetDest( servletContext, 
                                                            request, 
                                                            page, 
                                                            targetName, 
                                                            targetType, 
                                                            context));
        oneRow.put("target", targetName);
        oneRow.put("type", targetType);
        // No-metric codes: a target whose status comes from its members gets 'hasAvailability'
        // false. The table's switcher then shows the not-applicable text instead of an icon.
        if (type == 1 || type==4 || type==5)
        {
            // no metric data
            // check if member status has been reported and whether we need to display availability
            if (hasMemberStatus!=1) 
            {
                // member status has not been reported - we need to display availability
                oneRow.put("currentStatusCode", currentStatus+"");
                // get availability  status
                oneRow.put("currentStatusSrc", MetricUtil.getAvailClickableShortIconDest(request, currentStatus));

                // The availability link comes from the integration manager's page URL generator; a
                // null URL leaves the icon without a destination.
                availPageURLG = im.getPageURLGenerator(servletContext, request, "AVAILABILITY", availURLMap);
                String availDest = availPageURLG.getURL(servletContext, request, availURLMap);
                if (availDest != null)
                    oneRow.put("availDest", availDest);
                oneRow.put("hasAvailability", "true");

                oneRow.put("availShortDesc", MetricUtil.getAvailabilityLabel(rb, currentStatus));
            }
            else
            {
                oneRow.put("hasAvailability", "false");
            }

            // Show warning and critical counts if either (1) member status is present
            // or (2) main target is up.
            if ((type != 1) &&
                ((hasMemberStatus==1) || (currentStatus==1)))
            {
                // member status present or main target up - need to display alerts
                oneRow.put("warningCountName", warning+"");
                // Type 1 never gets counts, which matches getUINode adding no alert cell for it.
                // For 4 and 5 counts appear only for targets that are up or have member status.
                oneRow.put("warningShortDesc", MessageFormat.format(rb.getString("WARNING_ALERTS_SHORT_DESC"),warning+""));
                oneRow.put("criticalCountName", critical+"");
                oneRow.put("criticalShortDesc", MessageFormat.format(rb.getString("CRITICAL_ALERTS_SHORT_DESC"),critical+""));
                oneRow.put("warningStyle", getWarningStyle());
                oneRow.put("criticalStyle", getCriticalStyle());

                if (hasMemberStatus == 1)
                {
                    // mark the alert url for rollup
                    context.put("memberStatus", "true");
                }

                // Alert links go to the current status page filtered to warning or critical. When
                // set, memberStatus is carried only in these two links and is removed afterwards
                // so later rows do not inherit it.
                oneRow.put("statusWarningDest", TargetUtil.getDestination( request, 
                                                                        page, 
                                                                        targetName, 
                                                                        targetType, 
                                                                        context,
                                                                        "monitoring/statusCurrent",
                                                                        null,
                                                                        "warning"));
                oneRow.put("statusCriticalDest", TargetUtil.getDestination( request, 
                                                                        page, 
                                                                        targetName, 
                                                                        targetType, 
                                                                        context,
                                                                        "monitoring/statusCurrent",
                                                                        null,
                                                                        "critical"));
                if (hasMemberStatus==1)
                {
                    // unmark the alert url
                    context.remove("memberStatus");
                }
            }
            if (type != 1)
            {
                // Policy violations count
                oneRow.put(POLICY_VIOLATIONS_VALUE, policyViolations+"");
                // Here the rollup URL is used as returned, while the metric branch below prefixes
                // it with the context path and '/console/'.
                oneRow.put("policyViolationsShortDesc", MessageFormat.format(rb.getString("POLICY_VIOLATIONS_SHORT_DESC"),policyViolations+""));
                oneRow.put("policyViolationsDest", PolicyUtil.getRollupURL(targetName, targetType));
            }
        }
        else // if it has metrics
        {
            // Metric codes always show the availability icon; member status only decides whether
            // alert counts appear.
            String  targetGUID = (String)dataRow.selectValue(null, TARGET_GUID_DATA_ATTR);
            String dataGuardStatus = (String)dataRow.selectValue(null, DG_STATUS_DATA_ATTR);

            oneRow.put("currentStatusCode", currentStatus+"");
            // get availability  status
            oneRow.put("currentStatusSrc", MetricUtil.getAvailClickableShortIconDest(request, currentStatus));

            availPageURLG = im.getPageURLGenerator(servletContext, request, "AVAILABILITY", availURLMap);
            String availDest = availPageURLG.getURL(servletContext, request, availURLMap);
            if (availDest != null)
                oneRow.put("availDest", availDest);
            oneRow.put("hasAvailability", "true");

            oneRow.put("availShortDesc", MetricUtil.getAvailabilityLabel(rb, currentStatus));

            if (type == 2) 
            {
                
                // With a data guard status, the type text ends with ':' and the status is bound to
                // 'DataGuardStatus', shown beneath it in the stacked type cell.
                if (dataGuardStatus != null)
                {
                    oneRow.put(TYPE_COLUMN, typeDisplayName+":");
                    oneRow.put("DataGuardStatus", dataGuardStatus);
                }
                else
                {
                    oneRow.put(TYPE_COLUMN, typeDisplayName);
                }
            }
            
            if ((hasMemberStatus==1) || (currentStatus==1))
            {
                oneRow.put("warningCountName", warning+"");
                oneRow.put("warningShortDesc", MessageFormat.format(rb.getString("WARNING_ALERTS_SHORT_DESC"),warning+""));
                oneRow.put("criticalCountName", critical+"");
                oneRow.put("criticalShortDesc", MessageFormat.format(rb.getString("CRITICAL_ALERTS_SHORT_DESC"),critical+""));
                oneRow.put("warningStyle", getWarningStyle());
                oneRow.put("criticalStyle", getCriticalStyle());

                // Cluster databases pass memberStatus to the alert pages. When fewer members are
                // up than exist, the icon becomes the partial image and a message shows both
                // counts. Example: 3 members, 2 up; 3 compares greater than 2, so the message gets
                // 2 and 3 and the icon is replaced. With all 3 up nothing changes.
                if (targetType.equals("rac_database"))
                {
                    alertURLMap.put("memberStatus", "true");
                    Integer totalCount = (Integer)racDBAvailSum.get(targetGUID+".totalcount");
                    Integer upCount = (Integer)racDBAvailSum.get(targetGUID+".upcount");
                    // If only some instances are up, then overwrite icon.
                    if (totalCount!=null && upCount!=null &&
                        totalCount.compareTo(upCount)>0)
                    {
                        oneRow.put("instStatSum", MessageFormat.format(rb.getString("AVAIL_DETAIL"),upCount,totalCount));
                        oneRow.put("currentStatusSrc", request.getContextPath()+"/images/partially_up.gif");
                    }
                }

                String alertDest = null;

                // The same map serves both alert links; only 'alertType' changes between the two
                // generator calls.
                alertURLMap.put("alertType", "warning");
                alertPageURLG = im.getPageURLGenerator(servletContext, request, "ALERT_DETAILS", alertURLMap);
                alertDest = alertPageURLG.getURL(servletContext, request, alertURLMap);
                if (alertDest != null)
                    oneRow.put("statusWarningDest", alertDest);

                alertURLMap.put("alertType", "critical");
                alertPageURLG = im.getPageURLGenerator(servletContext, request, "ALERT_DETAILS", alertURLMap);
                alertDest = alertPageURLG.getURL(servletContext, request, alertURLMap);
                if (alertDest != null)
                    oneRow.put("statusCriticalDest", alertDest);

            }
            // Policy violations count
            oneRow.put(POLICY_VIOLATIONS_VALUE, policyViolations+"");
            oneRow.put("policyViolationsShortDesc", MessageFormat.format(rb.getString("POLICY_VIOLATIONS_SHORT_DESC"),policyViolations+""));
            oneRow.put("policyViolationsDest", 
                       new StringBuffer().append(request.getContextPath())
                                         .append("/console/")
                                         .append(PolicyUtil.getRollupURL(targetName, targetType))
                                         .toString());
        
            // Metrics: values are only shown for targets that are up.
            String  metric = null;
            String  metricColumn = null;
            String  curValueDest = null;
            String  value = null;
            String  severityStr = null;
            int severity = 0;
            String  metShortName = null;

            // Metric cells are filled only for targets with status 1, matching what getActualData
            // stored.
            if (currentStatus == 1)
            {
                Iterator metricKeys = colMapping.keySet().iterator();
                while (metricKeys.hasNext()) 
                {
                    String metricKey = (String)metricKeys.next();
                    String targetKey = targetGUID + metricKey;
                    String metricName = (String)metricMapping.get(metricKey);
                    // The packed 'name|column' string from getActualData is split at the first '|'
                    // into metric and column for the detail link.
                    metric = metricName.substring(0,metricName.indexOf("|"));
                    metricColumn = metricName.substring(metricName.indexOf("|")+1, metricName.length());
                    metShortName = (String)colMapping.get(metricKey);

                    // The value comes from the stored row; only non-null values were stored, and
                    // only for up targets.
                    value = (String)dataRow.selectValue(null, metShortName+"currentValue");

                    if (value != null)
                    {    
                        oneRow.put(metShortName+"currentValue", value);
                        curValueDest = TargetUtil.getMetricDetailDest(request, 
                                                                    page, 
                                                                    targetName, 
                                                                    targetType, 
                                                                    context,
                                                                    metric, 
                                                                    metricColumn,
                                                                    "byDay");

                        oneRow.put(metShortName+"currentUrl", curValueDest);

                        // Severity image
                        severityStr = (String)dataRow.selectValue(null, metShortName+"severity");
                        severity = 0;
                        // A malformed severity string counts as 0, which means no icon.
                        if (severityStr != null) {
                            try
                            {
                                severity = Integer.parseInt(severityStr);
                            }
                            catch(NumberFormatException e)
                            {
                                severity = 0;
                            }
                        }

                        if (severity != 0) 
                        {
                            
                            oneRow.put(metShortName+"severity", MetricUtil.getSeverityIconDest(request, severity));
                            oneRow.put(metShortName+"severityDesc", MetricUtil.getSeverityLabel(request, severity));
                        }
                    }
                    else // metric value is null
                    {
                        // A cluster database without its own value still shows a non-zero
                        // severity, with the icon linked to the members table anchor on its home
                        // page. With no severity the cell shows the not-applicable text instead.
                        if (targetType.equals("rac_database")) {
                            severityStr = (String)dataRow.selectValue(null, metShortName+"severity");
                            severity = 0;
                            if (severityStr != null) {
                                try
                                {
                                    severity = Integer.parseInt(severityStr);
                                }
                                catch(NumberFormatException e)
                                {
                                    severity = 0;
                                }
                            }

                            if (severity != 0) 
                            {
                                oneRow.put(metShortName+"severity", MetricUtil.getSeverityIconDest(request, severity));

                                // link the rac severity icon to the member status table
                                oneRow.put(metShortName+"RAC_SEVERITY_ICON_URL", TargetUtil.getTargetDest( servletContext, 
                                                                   request, 
                                                                   page, 
                                                                   targetName, 
                                                                   targetType, 
                                                                   context) + "#compsTable");
                            }
                            else // no severity code
                            {
                                oneRow.put(metShortName+"currentValue", rb.getString("NOT_APPLICABLE_SHORT"));
                            }
                        }

                    }
                }
            }
        }

        // Add the complete row to GenDataObjectList.
        //
        displayList.addItem(oneRow);
    }  // for each record in the current display range
}

/**
 * Counts unconfigured targets for type 1 lists and for type 2 lists outside the Hosts folder. For
 * these it returns null when the count is 0 or less, including when the query failed and was only
 * logged. For any other list it returns 0.
 */
private static Integer getUnconfigTargets(BajaContext bajaContext, Page page, TargetListData ctr)
{
    int type = ctr._type;
    String ctxType = page.getProperty("ctxType");

    int numTgt = 0;

    if ((type == 1) || 
        ((type == 2) && !(ctxType.equals("Hosts"))))
    {  
        try
        {
            numTgt = TargetConfigDataObject.getNumUnconfigTargets(bajaContext, 
                                                                  page,
                                                                  new DictionaryData(),
                                                                  ctxType);
        }
        catch (SQLException e)
        {
            // Log the error message if at appropriate level
            if (m_log.isEnabledFor(Priority.ERROR))
                m_log.error(e, e);
        }

        if (numTgt <= 0)
          return null; // no links to unconfigured targets
    }
    return new Integer(numTgt);
}

/**
 * Builds a row with a prompt label and a link showing the count, which opens the unconfigured
 * targets page for the current folder. Returns null for a null or non-positive count, and an empty
 * row for list types that are not counted.
 */
private static UINode getUnconfigTargetsNode(BajaContext bajaContext, Page page, TargetListData ctr, Integer unConfigTargetsNum)
{
    if (unConfigTargetsNum == null || unConfigTargetsNum.intValue()<=0)
        return null;

    int type = ctr._type;

    // initialize resource bundles needed for NLS
    ResourceBundle emdRb = NLSUtil.getBundle((TargetData.emdConfigMsgClass == null ? (TargetData.emdConfigMsgClass = classForName("oracle.sysman.eml.admin.rep.emdConfig.EmdConfigMsg")) : TargetData.emdConfigMsgClass).getName(), bajaContext.getServletRequest());
    RowLayoutBean       row = new RowLayoutBean();
    CellFormatBean      cfb = new CellFormatBean();
    cfb.setHAlign("right");

    StyledTextBean      stb;
    LinkBean            lb;
    String              ctxType = page.getProperty("ctxType");

    if ((type == 1) || 
        ((type == 2) && !(ctxType.equals("Hosts"))))
    {  
        // label followed by the number of unconfigured targets
        stb = new StyledTextBean("OraPromptText");
        stb.setText(emdRb.getString("TOT_UNCONF_TGTS"));
        row.addIndexedChild(0, cfb); // must use CellFormatBean for alignment right
        row.addIndexedChild(1, stb);

        // Add spaces - this should be here - otherwise there is no space
        SpacerBean sb = new SpacerBean();
        sb.setWidth(20);

        // Add the # of unconfigured targets
        CellFormatBean cfbLink = new CellFormatBean();
        cfbLink.setHAlign("left");
        lb = new LinkBean();
        lb.setText(""+unConfigTargetsNum.intValue()+"");

        // The folder name is passed as the ctxType parameter of the destination page.
        ArrayMap pageParams = new ArrayMap(1);
        pageParams.put("ctxType", ctxType);
        String targetUnconfigURI =  "admin/rep/emdConfig/targetUnconfig";
        lb.setDestination(PageUtil.getDestination(BajaUtil.getServletContextPath(bajaContext, targetUnconfigURI), 
                                                  pageParams, null)); 
        // Children are placed in index order: alignment cell, label, spacer, alignment cell, link.
        row.addIndexedChild(2, sb);
        row.addIndexedChild(3, cfbLink);
        row.addIndexedChild(4, lb);
    }
    return row;
}

/**
 * Builds the add controls for the list type, and every button submits event 'add'. Type 1 offers a
 * chooser of licensed types with a Go button, and type 5 a chooser of group types. Other types get
 * a single Add button only when the folder has exactly one registered type found in the licensed
 * type list; otherwise the row stays empty.
 */
private static UINode getAddButtonNode(BajaContext bajaContext, Page page, TargetListData ctr)
{
    String              ctxType = page.getProperty("ctxType");
    int             type = ctr._type;
    ResourceBundle srb = NLSUtil.getBundle((TargetData.sdkUiMsgClass == null ? (TargetData.sdkUiMsgClass = classForName("oracle.sysman.emSDK.eml.SDKUIMsg")) : TargetData.sdkUiMsgClass).getName(), bajaContext.getServletRequest());
    ResourceBundle commonRb = NLSUtil.getBundle((TargetData.commonResourceBundleClass == null ? (TargetData.commonResourceBundleClass = classForName("oracle.sysman.resources.CommonResourceBundle")) : TargetData.commonResourceBundleClass).getName(), bajaContext.getServletRequest());

    RowLayoutBean row = new RowLayoutBean();
    row.setHAlign("right");

    SubmitButtonBean goBtn = new SubmitButtonBean(commonRb.getString("GO"));
    goBtn.setName("event");
    goBtn.setValue("add");
    SubmitButtonBean addBtn = new SubmitButtonBean(commonRb.getString("ADD"));
    addBtn.setName("event");
    addBtn.setValue("add");

    SpacerBean sb = new SpacerBean();
    sb.setWidth(5);
    if (type==1)
    {
        ChoiceBean ch = new ChoiceBean("typeChoice");
        ch.setID("typeChoice");

        OptionBean opt = null;
        String typeName = null;
        String typeDisplayName = null;
        // get list of target types according to license
        String[][] typeArray = TargetConfigUtil.getTypeArray(bajaContext.getServletRequest());
        // Only the first ten rows of the licensed type array are offered, so the array must hold
        // at least ten. 'oracle_database' is preselected when it is among them.
        for (int i=0; i<10; i++)
        {

            typeName = typeArray[i][0];
            typeDisplayName = typeArray[i][1];
            opt = new OptionBean();
            // make default target data base
            if (typeName.equals("oracle_database"))
                opt.setSelected(true);
            // A localized label replaces the array's display name when a translation exists.
            String localizedDisplayName = TargetMetricUtil.getLocalizedTargetTypeLabel(bajaContext.getServletRequest(), typeName);
            typeDisplayName = (localizedDisplayName!=null) ? localizedDisplayName : typeDisplayName;

            opt.setText(typeDisplayName);
            opt.setValue(typeName);

            ch.addIndexedChild(i, opt);
        }

        StyledTextBean styledText = new StyledTextBean("OraPromptText");
        styledText.setText(commonRb.getString("ADD"));
        styledText.setLabeledNodeID("typeChoice");
        row.addIndexedChild(0, styledText);
        row.addIndexedChild(1, sb);
        row.addIndexedChild(2, ch);
        row.addIndexedChild(3, goBtn);
      
    }
    else if (type==5)
    {
        ChoiceBean ch = new ChoiceBean("typeChoice");
        ch.setID("typeChoice");

        OptionBean opt = null;
        String typeName = null;
        String typeDisplayName = null;

        String[][] groupArray = TargetConfigUtil.getGroupTypeArray(bajaContext.getServletRequest());
        // The group chooser takes the first three rows of the group type array, with no option
        // preselected.
        for (int i=0; i<3; i++)
        {

            typeName = groupArray[i][0];
            typeDisplayName = groupArray[i][1];
            String localizedDisplayName = TargetMetricUtil.getLocalizedTargetTypeLabel(bajaContext.getServletRequest(), typeName);
            typeDisplayName = (localizedDisplayName!=null) ? localizedDisplayName : typeDisplayName;

            opt = new OptionBean();
            opt.setText(typeDisplayName);
            opt.setValue(typeName);

            if (m_log.isDebugEnabled())
            {
                m_log.debug("name: "+typeName+"\n"+
                            "displayName: "+typeDisplayName+"\n");
            }
            ch.addIndexedChild(i, opt);
        }

        StyledTextBean styledText = new StyledTextBean("OraPromptText");
        styledText.setText(srb.getString("ADD"));
        styledText.setLabeledNodeID("typeChoice");
        row.addIndexedChild(0, styledText);
        row.addIndexedChild(1, sb);
        row.addIndexedChild(2, ch);
        row.addIndexedChild(3, goBtn);

    }
    else
    {
        ServletContext servletContext = (ServletContext) bajaContext.getService(servletContextClass == null ? (TargetData.servletContextClass = classForName("javax.servlet.ServletContext")) : TargetData.servletContextClass, null);
        String [] targetTypes = 
            IntegrationManager.getFolderTargetTypes(servletContext, ctxType);

        // if no type or more than one type is defined in the folder - do not render ADD button
        if (targetTypes == null) 
            return row; // empty row
        // Folders with no types or several types get the empty row.
        if (targetTypes.length > 1) 
            return row; // empty row
        // if one, render the ADD button for the type according to the license
        // get list of target types according to license
        String[][] typeArray = TargetConfigUtil.getTypeArray(bajaContext.getServletRequest());
        // The folder's single type is matched against column 0 of each licensed type row.
        for (int i=0; i<typeArray.length; i++)
        {
            if (typeArray[i][0].equals(targetTypes[0]))
            {
                // according to license the type is allowed
                row.addIndexedChild(0, addBtn);
                return row;
            }
        }
        // type is not allowed
        return row; // empty row


    }  // if type==1 or 5
        
    return row;
}


/**
 * Builds the table bean bound to _data. Cells are added in a fixed order, each guarded by the type
 * code and flags: name, optional type and status stack, availability, alerts, policy violations,
 * type, then metric columns. Column formats follow the same order, and every cell binds to row
 * keys written by setupDisplayData.
 */
private static UINode getUINode(BajaContext bajaContext, Page page, TargetListData ctr)
{
    HttpServletRequest		request = bajaContext.getServletRequest();

    ResourceBundle srb = NLSUtil.getBundle((TargetData.sdkUiMsgClass == null ? (TargetData.sdkUiMsgClass = classForName("oracle.sysman.emSDK.eml.SDKUIMsg")) : TargetData.sdkUiMsgClass).getName(),
                                            request);
    ResourceBundle rb = NLSUtil.getBundle((TargetData.mntrResourceBundleClass == null ? (TargetData.mntrResourceBundleClass = classForName("oracle.sysman.resources.MntrResourceBundle")) : TargetData.mntrResourceBundleClass).getName(),
                                            bajaContext.getServletRequest());
    ResourceBundle commonRb = NLSUtil.getBundle((TargetData.commonResourceBundleClass == null ? (TargetData.commonResourceBundleClass = classForName("oracle.sysman.resources.CommonResourceBundle")) : TargetData.commonResourceBundleClass).getName(),
                                                bajaContext.getServletRequest());
    int type = ctr._type;

    // Metric columns come from _actualColumnNames. When set, _columnFormats and _columnUINodes
    // supply a format and a ready-made cell node per column.
    Vector metricColumns = ctr._actualColumnNames;
    Vector metricColumnsFmt = ctr._columnFormats;
    Vector metricUINodes = ctr._columnUINodes;

    // create Table bean
    GenDataObjectList list = ctr._data;
    TableBean table = new TableBean("targetTable", list);

	// Paging controls are set only when the list exceeds one block. Values run from 1 to the list
	// size, and the current value is the stored zero-based start plus one. Links return to this
	// page, and show-all is offered.
	if (ctr.getListMax() > list.getBlockSize())
	{
		table.setBlockSize(list.getBlockSize());
		table.setMinValue(1);
		table.setMaxValue(ctr.getListMax());
		table.setValue(ctr.getListStart() + 1);
        String  destStr = PageUtil.getDestination(page);
        String  destin2 = BajaUtil.getServletContextPath(bajaContext, destStr);  //--- Prepend App url to the page url
        table.setDestination(destin2);
		table.setShowAll("yes");
	}

    table.setID(TABLE_ID);
    // redirect the partial request to self.
    table.setPartialRenderMode("self");
    table.setTableFormat(TableStyle.getRowBandingFormat());
    // Text shown when the list has no rows, for example after a search with no match.
    table.setAlternateText(rb.getString("NO_TARGETS_FOUND"));
    table.setFormSubmitted(true);

    // Selection starts on the first row. Its buttons submit 'delete' and 'edit' for the selected
    // target, whose name and type come from the hidden form values added at the end.
    SingleSelectionBean select = new SingleSelectionBean();
    select.setSelectedIndex(0);
    select.setAttributeValue(UIConstants.SHORT_DESC_ATTR,  new DataBoundValue("singleSelectShortDesc"));

    // Add Remove button.
    //
    SubmitButtonBean btn = new SubmitButtonBean(commonRb.getString("REMOVE"));
    btn.setName("event");
    btn.setValue("delete");
    select.addIndexedChild(0, btn);

    // Add Configure button.
    //
    btn = new SubmitButtonBean(commonRb.getString("CONFIGURE"));
    btn.setName("event");
    btn.setValue("edit");
    select.addIndexedChild(1, btn);

    table.setTableSelection(select);

    // Set the column header data which in this case is going to be received from
    // the list.
    //
    table.setColumnHeaderData(list.getColumnData());

    // Set the column header stamp node which in this case is a sortable header bean.
    // This sortable header bean is in charge of displaying the text and sortable attibutes.  These binding
    // values are the names that were given to the table in the ColumnInfo attributes.
    //
    SortableHeaderBean header = new SortableHeaderBean();
    // Header text and sortable flag are bound to the attributes that ColumnInfo supplies through
    // the list's column data.
    header.setTextBinding (UIConstants.TEXT_ATTR.getAttributeName());
    header.setSortableBinding(UIConstants.SORTABLE_ATTR.getAttributeName());
    table.setColumnHeaderStamp(header);

    // Target name column linking to the target's home page.
    // 
    LinkBean link = new LinkBean();
    link.setTextBinding(TARGET_COLUMN);
    link.setDestinationBinding("targetDest");  //--- specify THE target's destination page
    table.addIndexedChild(link);

    // For type 2 with the type column on, type text and data guard status are stacked in one cell.
    if (type == 2 && ctr._showTypeColumn)
    {
        StackLayoutBean stackLayout = new StackLayoutBean();
        StyledTextBean typeText = new StyledTextBean();
        typeText.setTextBinding(TYPE_COLUMN);
        stackLayout.addIndexedChild(typeText);
        StyledTextBean dgText = new StyledTextBean();
        dgText.setTextBinding("DataGuardStatus");  
        stackLayout.addIndexedChild(dgText);
        table.addIndexedChild(stackLayout); // type + data guard status
    }

    // Availability icon
    ImageBean image = null;
    // Type 5 lists have no availability cell. For the others, a switcher shows the icon stack when
    // 'hasAvailability' is 'true' and the not-applicable text when it is 'false'.
    if (type != 5) 
    {
        SwitcherBean availSwitchBean = new SwitcherBean();
        availSwitchBean.setChildNameBinding(new DataBoundValue("hasAvailability"));


        StackLayoutBean stackLayout = new StackLayoutBean();
        // Set up check for licensing and showing Try links
        LicenseCheckBean lc = new LicenseCheckBean();

        image = new ImageBean();
    
        // Icon source, link and tooltip come from the row; 'instStatSum', when set, adds the up
        // and total member message under the icon.
        image.setSourceBinding("currentStatusSrc");
        image.setAttributeValue(UIConstants.DESTINATION_ATTR, new DataBoundValue("availDest"));
        image.setAttributeValue(UIConstants.SHORT_DESC_ATTR,  new DataBoundValue("availShortDesc"));
        lc.addIndexedChild(image);   
        stackLayout.addIndexedChild(lc);

        StyledTextBean statSumText = new StyledTextBean();
        statSumText.setTextBinding("instStatSum");
        stackLayout.addIndexedChild(statSumText);

        availSwitchBean.setNamedChild("true", stackLayout);

        StyledTextBean availText = new StyledTextBean();
        availText.setText(srb.getString("NOT_APPLICABLE_SHORT"));
        availText.setStyleClass("OraPromptText");
        availSwitchBean.setNamedChild("false", availText);

        table.addIndexedChild(availSwitchBean);  //availability w/data
    }

    // Warning Count 
    if (type != 1 && type != 3)
    {
        // Add a DataScopeBean to contain the status text and colors.
        DataScopeBean dsb = new DataScopeBean();
        // Warning and critical counts share one cell, each a link styled with the shared warning
        // or critical style.
        link = new LinkBean();

        link.setTextBinding("warningCountName");
        link.setAttributeValue(UIConstants.SHORT_DESC_ATTR,  new DataBoundValue("warningShortDesc")); 
        link.setDestinationBinding("statusWarningDest");
        link.setInlineStyle(getWarningStyle());
        dsb.addIndexedChild(link);

        // Add spaces - this should be here - otherwise there is no space
        SpacerBean sb = new SpacerBean();
        sb.setWidth(10);
        dsb.addIndexedChild(sb);

        // Add the rest of the ones for link named "CriticalCount".
        link = new LinkBean();
        link.setTextBinding("criticalCountName");
        link.setAttributeValue(UIConstants.SHORT_DESC_ATTR,  new DataBoundValue("criticalShortDesc"));
        link.setDestinationBinding("statusCriticalDest");
        link.setInlineStyle(getCriticalStyle());
        dsb.addIndexedChild(link);
        table.addIndexedChild(dsb); // warning/critical
    }

    // Policy Violations Count
    boolean showPolicyViolationColumn = ctr._showPolicyViolationsColumn;

    // The policy violation cell appears for codes 4 and 5, and for type 2 when getActualData set
    // the flag.
    if ( (type == 4) || 
         (type == 5) || 
         ( (type == 2) && (showPolicyViolationColumn) ) )
    {

        DataScopeBean dsb = new DataScopeBean();
        // Set up check for licensing and showing Try links
        LicenseCheckBean lc = new LicenseCheckBean();
        link = new LinkBean();

        link.setTextBinding(POLICY_VIOLATIONS_VALUE);
        link.setAttributeValue(UIConstants.SHORT_DESC_ATTR,  new DataBoundValue("policyViolationsShortDesc"));
        link.setDestinationBinding("policyViolationsDest");

        lc.addIndexedChild(link);
        dsb.addIndexedChild(lc);
        table.addIndexedChild(dsb);  //policy violations
    }

    // Type
    if (type != 2 && type != 3) // types 2 and 3 show the type elsewhere or not at all
    {
        StyledTextBean styledText = new StyledTextBean();
        styledText.setTextBinding(TYPE_COLUMN);
        table.addIndexedChild(styledText);
    }

    // Create a value link + severity icon for each metric column.
    //
    if (metricColumns != null)
    {
        // A prepared node from _columnUINodes is used as is. Otherwise the cell links the value to
        // its detail page and adds the severity icon, which has a link only when setupDisplayData
        // set RAC_SEVERITY_ICON_URL.
        for(int i=0; i<metricColumns.size(); i++)
        {
            String metricColumn = (String)metricColumns.elementAt(i);
            DataScopeBean dsb = null;

            if (metricUINodes != null)
                dsb = (DataScopeBean)metricUINodes.elementAt(i);

            if (dsb == null)
            {
                dsb = new DataScopeBean();

                LicenseCheckBean lc = null;
                lc = new LicenseCheckBean();
                link = new LinkBean();
                link.setTextBinding(metricColumn+"currentValue");
                link.setDestinationBinding(metricColumn+"currentUrl");
                lc.addIndexedChild(link);
                dsb.addIndexedChild(lc);

                // Add spaces - this should be here - otherwise there is no space
                SpacerBean sb = new SpacerBean(5, 5);
                dsb.addIndexedChild(sb);

                image = new ImageBean();
                image.setSourceBinding(metricColumn + "severity");
                image.setAttributeValue(UIConstants.SHORT_DESC_ATTR,  new DataBoundValue(metricColumn+"severityDesc"));
                image.setAttributeValue(UIConstants.DESTINATION_ATTR, new DataBoundValue(metricColumn+"RAC_SEVERITY_ICON_URL"));
                image.setAttributeValue(UIConstants.SHORT_DESC_ATTR,  new DataBoundValue(metricColumn+"severityDesc"));
                dsb.addIndexedChild(image);  //metric value w/severity icon
            
            }

            table.addIndexedChild(dsb); // metric w/severity icon
        }
    }

    // Add the table cell format node to set column the width.
    //
    GenDataObjectList colFormats = new GenDataObjectList(false);  //--- create non-sorted data list, since no sorting on cell formats is required
    
    // Format rows follow the cell order, starting with an empty entry for the name column.
    DictionaryData colRow = new DictionaryData();//blank
    colFormats.addItem(colRow);

    if (type == 2 && ctr._showTypeColumn)
    {
        colRow = new DictionaryData();//type
        colRow.put("cellNoWrapFormat", Boolean.TRUE);
        colFormats.addItem(colRow);
    }

    // Availability
    colRow = new DictionaryData();
    // The availability format entry is added for every type code.
    colRow.put("columnDataFormat", "iconButtonFormat");
    colRow.put("width",  "10%");
    colRow.put("cellNoWrapFormat", Boolean.TRUE);
    colFormats.addItem(colRow);

    // Alert and policy violation formats are each added for every code except 1.
    if (type != 1)
    {
        // Alerts
        colRow = new DictionaryData();
        colRow.put("columnDataFormat", "numberFormat");
        colRow.put("width",  "10%");
        colFormats.addItem(colRow);
    }

    if (type != 1)
    {
        // Policy violations
        colRow = new DictionaryData();
        colRow.put("columnDataFormat", "numberFormat");
        colRow.put("width",  "10%");
        colFormats.addItem(colRow);
    }

    if (type != 2 && type != 3) // if not 2 or rollup
    {
        // Type
        colRow = new DictionaryData();//blank
        colFormats.addItem(colRow);
    }

    // match up metric formats with columns
    if (metricColumns != null)
    { 
        // Metric formats default to numberFormat. When _columnFormats is set it must hold an entry
        // for each metric column.
        for(int i=0; i<metricColumns.size(); i++)
        {
            // default format is number unless a column format is given
            String fmt = "numberFormat";
            if (metricColumnsFmt != null)
                fmt = (String)metricColumnsFmt.elementAt(i);

            // Add each metric column format to list
            colRow = new DictionaryData();
            colRow.put("columnDataFormat", fmt);
            colRow.put("width",  "10%");
            colFormats.addItem(colRow);
        }
    }
    table.setColumnFormats(colFormats);

     // Add the form values for named value "target".  This value will be used
    // for the selection dialog values.
    //
    FormValueBean fvb = new FormValueBean("target");
    // Hidden form values post the selected row's 'target' and 'type' along with the Remove and
    // Configure events.
    fvb.setValueBinding("target");
    table.addIndexedChild(fvb);

    fvb = new FormValueBean("type");
    fvb.setValueBinding("type");
    table.addIndexedChild(fvb);

    table.setWidth("100%");

    return table;
}


/**
 * Supplies the refresh icon path and a link to this page. The link keeps the current page
 * properties and adds event=refresh, which reaches doRefresh.
 */
public static DataObject getRefreshButtonData(RenderingContext context,
                                              String namespaceURI,
                                              String name)
{
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    HttpServletRequest		    request = bajaContext.getServletRequest();
    Page page = BajaRenderingContext.getPage(context);

	String pageName = BajaUtil.getServletContextPath(bajaContext, page.getName());
    Dictionary pageProp = page.getProperties();
    
    DictionaryData data = new DictionaryData();

    // The icon path is built from the request's context path, so it resolves under the deployed
    // application.
    String dest = new StringBuffer().append(request.getContextPath()).append("/").append("images/refresh.gif").toString();         
    data.put("refreshIcon", dest);    
    
    ArrayMap eventParams = new ArrayMap(1);
    eventParams.put("event", "refresh");
    String destination = PageUtil.getDestination(pageName, pageProp, eventParams);
                
    data.put("refreshUrl", destination);

    return data;
}


/**
 * Returns the shared warning text colour style, created on the first call; the same object goes to
 * every row and link.
 */
public static CSSStyle getWarningStyle()
{
    if (s_warningStyle == null)
    {
        CSSStyle style = new CSSStyle();
        style.setProperty("color", "#ff9900");
        s_warningStyle = style;
    }
    return s_warningStyle;
}

/**
 * Returns the shared critical text colour style, created on the first call and reused afterwards.
 */
public static CSSStyle getCriticalStyle()
{
    if (s_criticalStyle == null)
    {
        CSSStyle style = new CSSStyle();
        style.setProperty("color", "#ff0000");
        s_criticalStyle = style;
    }
    return s_criticalStyle;
}

/**
 * Bold, left-aligned text style built once and shared by every caller.
 */
public static CSSStyle getBoldStyle()
{
    if (s_boldStyle == null)
    {
        CSSStyle style = new CSSStyle();
        style.setProperty("font-family", "Arial, Helvetica, Geneva, sans-serif");
        style.setProperty("font-weight", "bold");
        style.setProperty("font-size", "10pt");
        style.setProperty("text-align", "left");
        s_boldStyle = style;
    }
    return s_boldStyle;
}

/**
 * True only when doGoto stored the string 'true' under 'showAll'.
 */
public static boolean isShowAll(Page page)
{
    String showAll = page.getProperty("showAll");
    if ((showAll != null) && (showAll.equals("true")))
        return true;
    return false;
}

/**
 * helper function to return a unique key for each page
 * 
 * @param page
 * @return
 */
private static String getCacheName(Page page)
{
    // Example: a page named 'targets' with ctxType 'Databases' gives 'targetsDatabases'. Without
    // ctxType the page name alone is used, so each folder has its own cache entry.
    String  name = page.getName();
    String  ctxType = page.getProperty("ctxType");
    if (ctxType != null)
        name += ctxType;

    return name;
}

/**
 * Converts string value of sort column to an integer.
 *
 */
private static int getSortColumn(String sortValue)
{
   // -1 is returned for a null or non-numeric value.
   int      columnIndex = -1;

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
 * Returns a boolean value indicating column sort order.
 *
 */
private static boolean getAscending(String sortState)
{
   // Only the exact string 'ascending' gives true; null or any other text gives false.
   if ("ascending".equals(sortState))
      return true;
   else
      return false;
}

/**
 * Decides whether a folder destination is this targets page. The text before the first '?' or '$'
 * is compared to 'targets' and to the full servlet context path for 'targets'. Failing that, the
 * string is parsed as a URL and its path is compared to the context path. Example: 'targets?x=1'
 * matches on the first test.
 */
private static boolean isTargetsURL(HttpServletRequest request, String url) 
{
    if(url == null)
        return false;
    StringTokenizer st = new StringTokenizer(url, "?$");
    if(st.hasMoreTokens())
        url = st.nextToken();
    if((url != null) && (url.equals("targets")))
        return true;

    String   fullContextPath = ServletUtil.getServletContextPath(request, "targets");
    if((url != null) && (url.equals(fullContextPath)))
        return true;
                
    try
    {
        // A relative or malformed string throws here and is treated as not matching.
        URL urlObj = new URL(url);
        String path = urlObj.getPath();
        if(path == null)
            return false;
        st = new StringTokenizer(path, "?$");
        if(st.hasMoreTokens())
            path = st.nextToken();
        if((path != null) && (path.equals(fullContextPath)))
            return true;
    }
    catch(Exception ex) // not a valid URL
    {
        ;//do nothing
    }
    return false;
}

/**
 * Sets the help topic for the four known folders; any other folder leaves the current topic as it
 * is.
 */
private static void setHelp(BajaContext context, String ctxType)
{
    if (ctxType == null)
        return;
    if (ctxType.equals("Groups"))
        Help.setHelpTopic(context, "oemtop_cs_groups_page");
    else if (ctxType.equals("Hosts"))
        Help.setHelpTopic(context, "oemtop_cs_hosts_page");
    else if (ctxType.equals("Databases"))
        Help.setHelpTopic(context, "oemtop_cs_dbs_page");
    else if (ctxType.equals("All Targets"))
        Help.setHelpTopic(context, "oemtop_cs_targets_page");
}
    /**
     * Resolves the classes held in the static Class fields. A missing class becomes
     * NoClassDefFoundError, which is unchecked, so field initializers and handlers need no throws
     * clause.
     */
    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (java.lang.ClassNotFoundException cfne)
        {
            throw new java.lang.NoClassDefFoundError(cfne.getMessage());
        }
    }
}
