/*
 * Serves the composite-target pages: a member table showing availability, alert counts, policy
 * violations and per-metric values, a grid of aggregate performance charts, and a compare-metrics
 * page. Event handlers copy request parameters into page properties or request attributes and then
 * call doLoad, which checks target and type, may redirect, and returns the page. Data providers
 * read those properties back at render time, call stored procedures over a ConnectionService
 * connection and fill DictionaryData for the UI. Member table data is cached per session under
 * keys built from page name, target, type and selChoice, so sorting and paging reuse one query
 * until a refresh drops it.
 */
package oracle.sysman.eml.target;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.CollationKey;
import java.text.Collator;
import java.text.MessageFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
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
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.servlet.util.RedirectUtils;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.DataScopeBean;
import oracle.cabo.ui.beans.ImageBean;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.SwitcherBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.message.MessageBoxBean;
import oracle.cabo.ui.beans.nav.LinkBean;
import oracle.cabo.ui.beans.table.SortableHeaderBean;
import oracle.cabo.ui.beans.table.TableBean;
import oracle.cabo.ui.beans.table.TableStyle;
import oracle.cabo.ui.data.DataBoundValue;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.MessageData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleResultSet;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.RAW;
import oracle.sysman.emSDK.chart.SimpleChartDataSource;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.jsp.LicenseCheckBean;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.emSDK.util.search.SearchUtil;
import oracle.sysman.eml.ecm.policy.util.PolicyUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.target.TargetUtil;
import oracle.sysman.eml.mntr.util.AlertComparator;
import oracle.sysman.eml.mntr.util.AvailabilityComparator;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.eml.mntr.util.NamedValueAndSevComparator;
import oracle.sysman.eml.mntr.util.NamedValueComparator;
import oracle.sysman.eml.mntr.util.TargetNameComparator;
import oracle.sysman.eml.pref.PrefMsg;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.SortVector;
import oracle.sysman.util.jdk.StringUtil;

import org.apache.log4j.Category;

/**
 * All members are static. Per-view state lives in Page properties, request attributes, the session
 * cache and the database, so handlers and providers share nothing through instance fields.
 */
public class CompTargetSummaryData implements Constants
{
  private static final Category m_log = Category.getInstance(CompTargetSummaryData.class);
  /**
   * The member table has four fixed columns: name, availability, alerts and policy violations.
   * Metric columns start at this index, so three metric columns give a ColumnInfo array and a
   * column format list of seven entries each.
   */
  public static final int NUM_STATIC_COLUMNS_TARGET_DETAILS = 4;
  /**
   * These indexes follow the fixed child order that getUINode adds to the table and that
   * addSortData gives the ColumnInfo array. Keep all three in step if the column order changes.
   */
  public static final int NAME_COLUMN_INDEX = 0;
  public static final int AVAILABILITY_COLUMN_INDEX = 1;
  public static final int ALERTS_COLUMN_INDEX = 2;
 
  /**
   * getSummaryCharts starts a new imageRow after every three charts. For example, seven charts
   * give rows of 3, 3 and 1.
   */
  private static final int CHARTS_PER_ROW = 3;

  /**
   * Row keys that hold the raw target name and type id from cursor columns 1 and 2. They are kept
   * apart from the display values stored under targetName and typeName, and setupDisplayData reads
   * them to build URLs.
   */
  private static String _sTARGET_ID  = "_targetId";
  private static String _sTYPE_ID  = "_typeId";


  /**
   * Every event handler in this class ends by calling this method. When target or type is missing,
   * PageUtil.checkParams fills msgData and an error page is returned with that message data.
   * Otherwise the page may be redirected, gets a help topic, and is returned as the result.
   */
  public static EventResult doLoad (BajaContext context, Page page, PageEvent event)
  {    
    HttpServletRequest request = context.getServletRequest();
    EventResult result         = null;
    String pageName            = page.getName();

    String[] params = { "target", "type" };
    MessageData msgData = new MessageData();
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
      String viewChoice = page.getProperty("selChoice");
      
      // The summary UI page opened without a view choice is sent on to compTargetComponents,
      // carrying the navigation context, target and type. The cached type choice written by
      // getCompTableSource is removed first, so the next page does not start from an old drop-down
      // value.
      if ((pageName.equals("target/compTargetSummaryUI")) && 
          (viewChoice == null || viewChoice.trim().length() == 0))
      {
        String targetName    = page.getProperty("target");
        String targetType    = page.getProperty("type");
        
        Page newPage = new Page("target/compTargetComponents");       
        ContextUtil.setContext(newPage, ContextUtil.getContext(page));
        newPage.setProperty("target", targetName);
        newPage.setProperty("type", targetType);
        
        //Remove the old cached type value
        CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context,
                                  "oracle.sysman.emSDK.svc.cache.CacheManager");
        String cacheName = getTypeChoiceCacheName(targetName, targetType);
        HttpSession session = context.getServletRequest().getSession();
        cacheMgr.resetCachedObject(session, cacheName);
        
        // Returns early, so the redirect path never sets the help topics below.
        return new EventResult(RedirectUtils.getRedirectPage(context, newPage));
      }

      // The help topic depends only on the page name; other pages get none from here.
      if (pageName.equals("target/compTargetSummaryCharts"))
        Help.setHelpTopic(request,"oem_admin_cs_groups_performance");
      else if (pageName.equals("target/compTargetMetDetails"))
        Help.setHelpTopic(request,"oem_admin_cs_groups_compare_metrics");

      result = new EventResult(page);
    }
    return result;
  }
  
  
  /**
   * Builds the three time-range choices: byDay, byWeek and byMonth. Each entry is marked selected
   * only when it equals the pageType property. For example, pageType "byWeek" marks only the
   * second entry; a null or unknown pageType leaves all three marked "false".
   */
  public static DataObject getRefreshOptionList(RenderingContext context, String namespaceURI, String name)
  {
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    HttpServletRequest request = bajaContext.getServletRequest();
    Page page = BajaRenderingContext.getPage(context);
  	ResourceBundle sdkBundle = NLSUtil.getBundle(SDKUIMsg.class.getName(), request);
  	String pageType = page.getProperty("pageType");
  	
    DictionaryData data = new DictionaryData();
    GenDataObjectList choiceList = new GenDataObjectList(false);

    DictionaryData choiceData = new DictionaryData();
    choiceData.put("name", sdkBundle.getString("LAST_DAY"));
    choiceData.put("value", "byDay");
    if ("byDay".equals(pageType))
      choiceData.put("selected", "true");
    else
      choiceData.put("selected", "false");
    choiceList.addItem(choiceData);

    choiceData = new DictionaryData();
    choiceData.put("name", sdkBundle.getString("LAST_WEEK"));
    choiceData.put("value", "byWeek");
    if ("byWeek".equals(pageType))
      choiceData.put("selected", "true");
    else
      choiceData.put("selected", "false");
    choiceList.addItem(choiceData);
    
    choiceData = new DictionaryData();
    choiceData.put("name", sdkBundle.getString("LAST_MONTH"));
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
   * Switches the time range. Form values are decoded into page properties first so that the cache
   * key and the later doLoad call see the submitted selChoice. On the summary UI page the session
   * entry under the getCacheName key is removed. The new range then goes into pageType.
   */
  public static EventResult doRefreshToOption (BajaContext context, Page page, PageEvent event)
  {
    // need to set all page properties that have form data values
    PageUtil.decodePageProperties(page);
    if (page.getName().equals("target/compTargetSummaryUI"))
    {
      CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context,
                                "oracle.sysman.emSDK.svc.cache.CacheManager");
      String cacheName = getCacheName(page);
      HttpSession session = context.getServletRequest().getSession();
      DictionaryData cacheData = (DictionaryData)cacheMgr.getCachedObject(session, cacheName);
      if (cacheData != null)
      {
        cacheMgr.resetCachedObject(session, cacheName);
      }
    }
    
    String refOption = event.getParameter("refOptionChoice");
    page.setProperty("pageType", refOption);
    return doLoad(context, page, event);
  }

  /**
   * Handles events on the compare page. It takes pageType, splits chartDisplayChoice into
   * dispType, dispMetric and dispMC, chooses selChoice and numChoice, and decides whether the list
   * of targets picked for comparison survives. Everything is stored as page properties, which
   * getCompareMetDetails reads at render time.
   */
  public static EventResult handleCompareMetricEvents (BajaContext context, Page page, PageEvent event)       
  {
    String refOption = event.getParameter("refOptionChoice");
    page.setProperty("pageType", refOption);

    String oldType = page.getProperty("dispType");
    String oldMetricName = page.getProperty("dispMetric");
    String oldMCName = page.getProperty("dispMC");
    
    // chartDisplayChoice uses the id built in getCompareMetDetails, "type|metric|column|".
    // StringTokenizer skips the empty token after the trailing bar, so "host|Load|cpuUtil|" gives
    // three tokens. The value must hold at least three tokens, or nextToken throws.
    String selID = event.getParameter("chartDisplayChoice");
    StringTokenizer st = new StringTokenizer(selID,"|");
    String curType = st.nextToken();
    String curMetric = st.nextToken();
    String curMC = st.nextToken();
    page.setProperty("dispType", curType);
    page.setProperty("dispMetric", curMetric);
    page.setProperty("dispMC", curMC);

    String selChoice = event.getParameter("chartChoice");
    // An empty or absent chart choice is stored as "noSelection", which getCompareMetDetails reads
    // as "draw no chart".
    if (selChoice == null || selChoice.length() == 0)
    {
      selChoice = "noSelection";
      m_log.debug("No Selection ");
    }
    page.setProperty("selChoice", selChoice);

    // Each ranking choice has its own count drop-down, so the count is read from the one that
    // matches the chosen radio. Any other choice keeps the stored numChoice, and a missing value
    // defaults to "2".
    String numChoice = null;
    if (selChoice.equals("peakTargets"))
      numChoice = event.getParameter("peakNumChoice");
    else if (selChoice.equals("avgHighTargets"))
      numChoice = event.getParameter("avgHighNumChoice");
    else if (selChoice.equals("avgLowTargets"))
      numChoice = event.getParameter("avgLowNumChoice");
    else 
      numChoice = page.getProperty("numChoice");

    if (numChoice == null)
      numChoice = "2";
    page.setProperty("numChoice", numChoice);
    
    // When dispType, dispMetric or dispMC change, the selected compare
    // targets are reset to ""
    if ((oldType == null || !oldType.equals(curType)) || 
        (oldMetricName == null || !oldMetricName.equals(curMetric)) ||
        (oldMCName == null || !oldMCName.equals(curMC)))
    {
      // A null old value counts as a change too. On the first compare event, before any disp
      // properties exist, the selected target list therefore starts empty.
      m_log.debug("Metric changed.");
      page.setProperty("compareTargets","");
    }
    else
    {
	    // The trailing list of the shuttle holds the picked targets as "guid|name;" tokens. They
	    // are kept only for the selTargets choice, because the other choices pick targets by
	    // ranking.
	    String compareTargets = event.getParameter("availTargets:trailing:items");

	    if (selChoice.equals("selTargets") && compareTargets != null && compareTargets.length() > 0)
	      page.setProperty("compareTargets", compareTargets);
	    else
	      page.setProperty("compareTargets", "");
    }

    return doLoad(context, page, event);
  }


  /**
   * Re-sorts the member table. The cached ComponentData is marked unsorted and its paging start
   * goes back to 0, so addSortData sorts again at the next render and the table reopens on its
   * first block. Column and direction travel as request attributes, which last only for this
   * request.
   */
  public static EventResult doSort (BajaContext context, Page page, 
                                    PageEvent event)       
  {
    HttpServletRequest request = context.getServletRequest();
    HttpSession session        = request.getSession();

    String sortValue = event.getParameter("value");
    String sortState = event.getParameter("state");    

    CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context,
                              "oracle.sysman.emSDK.svc.cache.CacheManager");
    String cacheName = getDataCacheName(page);
    DictionaryData cacheData = (DictionaryData)cacheMgr.getCachedObject
                                                            (session, cacheName);
    if (cacheData != null)
    {
      ComponentData compData = 
           (ComponentData)(cacheData.selectValue(null, "componentData"));
      if (compData != null)
      {
        compData._sorted = false;
        compData._actualData.setStart(0);
      }
    }

    // addSortData reads these attributes. A later render without them, such as a paging event,
    // finds _sorted already true and does not sort again.
    request.setAttribute("value", sortValue);
    request.setAttribute("state", sortState);    

    return doLoad(context, page, event);
  }  

  /**
   * Handles table navigation. value is a 1-based start row such as "26", or "all". showAll is
   * cleared first, so any navigation value other than "all" leaves show-all mode. setupDisplayData
   * reads the start row from the tableNavValue attribute.
   */
  public static EventResult doGoto (BajaContext context, Page page, 
                                    PageEvent event)      
  {
    HttpServletRequest request = context.getServletRequest();
    String value               = event.getParameter("value");

    page.setProperty("showAll", "false");
    if (value != null && value.trim().length() > 0)
    {
      request.setAttribute("tableNavValue", value);

      if (value.equals("all"))
        page.setProperty("showAll", "true");
    }

    return doLoad(context, page, event);
  }    
  
  
  /**
   * Stores the chosen member type filter as selChoice. selChoice is part of the data cache key and
   * the metadata keys, so each filter value gets its own cached query result.
   */
  public static EventResult doView (BajaContext context, Page page, 
                                    PageEvent event)      
  {
    String viewChoice = event.getParameter("viewChoice");
    page.setProperty("selChoice", viewChoice);

    return doLoad(context, page, event);
  }  
  
  /**
   * Drops this view's cached member data, so the next getCompTableSource call queries again and
   * applies the default name sort.
   */
  public static EventResult doRefresh (BajaContext context, Page page, 
                                       PageEvent event) throws Throwable       
  {
    HttpSession session = context.getServletRequest().getSession();

    CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context,
                              "oracle.sysman.emSDK.svc.cache.CacheManager");
    String cacheName = getDataCacheName(page);
    DictionaryData cacheData = (DictionaryData)cacheMgr.getCachedObject
                                                             (session, cacheName);
    if (cacheData != null)
    {
      cacheMgr.resetCachedObject(session, cacheName);
    }

    return doLoad(context, page, event);
  }     
  
  /**
   * Supplies the member table for the summary UI. On a cache hit it reuses the stored
   * ComponentData and keeps its sort. On a miss it queries through getActualData and sets
   * dataRefresh, so addSortData applies the default sort. It then pages and decorates rows, builds
   * the table node, and stores the cache entry again. A failed query yields errNode data instead.
   */
  public static DataObject getCompTableSource(RenderingContext context, 
                                              String namespaceURI, 
                                              String name)
  {
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    ServletContext servletContext = (ServletContext)bajaContext
                        .getService(ServletContext.class, null);
    HttpServletRequest request = bajaContext.getServletRequest();
    HttpSession session        = request.getSession();

    Page page = BajaRenderingContext.getPage(context);
    Map map = ContextUtil.getContext(page);

    String compTargetId  = page.getProperty("target");
    String compTypeId    = page.getProperty("type");
    String selType       = page.getProperty("selChoice");

    if (selType == null)
      selType = "";
    
    DictionaryData data      = new DictionaryData();
    String header = TargetMetricUtil.getLocalizedTargetTypeLabel(request,compTypeId) + ": " + compTargetId;
    data.put("header", header); 
    data.put("pageTitle", MntrUtil.getFormattedPageTitle(request,header));
    data.put("viewChoice", selType);
    
    // For host_group composites, showSelection is set to "false".
    if (compTypeId.equals("host_group"))
      data.put("showSelection","false");
    
    //save the last choice for the type drop down
    CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(bajaContext,
                              "oracle.sysman.emSDK.svc.cache.CacheManager");
    String cacheName = getTypeChoiceCacheName(compTargetId, compTypeId);
    // Stores the current type filter under a key made only from target and type, so it survives
    // changes of selChoice. doLoad removes it when it redirects away from the summary page.
    cacheMgr.setCachedObject(session, cacheName, selType, 300000L);
    
    boolean dataRefresh = false;
    
    ComponentData compData = null;
    Exception ex = null;
    // From here cacheName holds the data key. It depends on selChoice, so each type filter has a
    // separate cached result.
    cacheName = getDataCacheName(page);    
    DictionaryData cacheData = (DictionaryData)cacheMgr.getCachedObject
                                                          (session, cacheName);
    if (cacheData != null)
    {
      compData = (ComponentData)cacheData.selectValue(null, "componentData");
    }
    else
    {
      try
      {
        dataRefresh = true;
        compData = getActualData(servletContext, request, page, compTargetId, 
                                 compTypeId, selType);
                         
        cacheData = new DictionaryData();
        cacheData.put("componentData", compData); 
      }
      catch (Exception e)
      {
        m_log.error(e.getMessage(), e);
        ex = e;
      }
    }

    // compData is non-null only after a cache hit or a successful query. The type drop-down and
    // the metric column names come from its metadata.
    if (compData != null)
    {
      Object targetTypeList = compData._metaData.selectValue
                                            (null, "targetTypeList");
      data.put("targetTypeList", targetTypeList);  
      Object newColNames = compData._metaData.selectValue
                                            (null, "metricColumns");
      data.put("metricColumns", newColNames); 
    }
    
    // On failure the error text goes to errMsg, which getUINode shows in a message box. Nothing is
    // cached, so the next render queries again.
    if (ex != null)
    {
      data.put("node", "errNode");
      data.put("errMsg", ex.toString());
      setupRefreshURL(bajaContext, request, map, compTargetId, compTypeId, 
                      selType, data);
                      
      return data;
    }

    data.put("node", "okNode");

    // addSortData must run before setupDisplayData, which copies the column info and sort state
    // from the actual list into the new display list.
    addSortData(request, page, compData, dataRefresh);
    setupDisplayData(servletContext, request, page, map, compData, data);

    GenDataObjectList actualList = compData._actualData;
    GenDataObjectList list = compData._displayData;
    data.put("row", list);
    data.put("column", list.getColumnData());

    setupRefreshURL(bajaContext, request, map, compTargetId, compTypeId, 
                      selType, data);

    // The table node is built now from data that already holds row, column and metricColumns,
    // which getUINode reads back by those keys.
    data.put("table", getUINode(context, namespaceURI, name, "", data,
                                compData._actualData));

    // Determine whether to set the maxRowsExceeded msg
    if (compData._exceededMaxNumRows)
    {
      data.put("exceededMaxNumRows", Boolean.TRUE);
      data.put("exceededMaxRowsErrMsg",
               SearchUtil.getMaxRowsExceededMsg(servletContext, request, null, false));
    }

    // The entry is stored again on every successful render, cache hits included, with the same
    // 300000 value that getCompTableSource uses for the type choice.
    cacheMgr.setCachedObject(session, cacheName, cacheData, 
                             300000L);

    return data;
  }

  /**
   * One call to get_summary_ui_details returns five cursors: members (4), metric columns (5),
   * metric values (6), severities (7) and member target types (8). Cursor 5 is read first because
   * values and severities are keyed by the localized column labels it produces. The results go
   * into a new ComponentData: rows in _actualData, and lookup tables in _metaData under
   * getUniqueName keys.
   */
  private static ComponentData getActualData(ServletContext servletContext, HttpServletRequest request, 
                                             Page page, String compTargetId, 
                                             String compTypeId, String selType)
                                             throws Exception               
  {
    ResourceBundle prefRB = NLSUtil.getBundle(PrefMsg.class.getName(), request);

    ComponentData compData = new ComponentData();
    compData._metaData = new DictionaryData();
    GenDataObjectList list = new GenDataObjectList(false);

    // Get maximum row limit
    int maxRows = oracle.sysman.emSDK.util.search.SearchUtil.getMaxNumRows(servletContext);
    int count = 0;

    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService
                              (servletContext, ConnectionService.class.getName());
    OracleConnection conn = null;
    OracleCallableStatement stmt = null;
    ResultSet result = null;
    ResultSet dataResult = null;
    ResultSet sevResult = null;
    ResultSet metricNamesResult = null;
    ResultSet targetTypesCur = null;
    Exception ex = null;
    // colMapping maps a column label to "metric|column". metricValues and metricSevs map
    // "guid|label" to a value and a severity. shortNameLabels maps a raw short name to its label.
    java.util.Hashtable colMapping = new java.util.Hashtable();
    java.util.Hashtable metricValues = new java.util.Hashtable();
    java.util.Hashtable metricSevs = new java.util.Hashtable();
    java.util.Vector newColNames = new java.util.Vector();
    java.util.Hashtable shortNameLabels = new java.util.Hashtable();

    try
    {
      conn = (OracleConnection)connSrv.getConnection(request);
      String sql =  "begin emd_mntr_comptgt.get_summary_ui_details(?,?,?,?,?,?,?,?); end;" ;

      stmt = (OracleCallableStatement)conn.prepareCall(sql);
      stmt.setString(1, compTargetId);
      stmt.setString(2, compTypeId);
      stmt.setString(3, selType);
      stmt.registerOutParameter(4, oracle.jdbc.OracleTypes.CURSOR);
      stmt.registerOutParameter(5, oracle.jdbc.OracleTypes.CURSOR);
      stmt.registerOutParameter(6, oracle.jdbc.OracleTypes.CURSOR);
      stmt.registerOutParameter(7, oracle.jdbc.OracleTypes.CURSOR);
      stmt.registerOutParameter(8, oracle.jdbc.OracleTypes.CURSOR);

      stmt.execute();

      // first build the columns from the metricNamesResult
      metricNamesResult = stmt.getCursor(5);

      // Each metric row becomes one table column. The short name is localized, the label is
      // appended to newColNames in cursor order, and the label is mapped to
      // "metricName|metricColumn". For example, a label "CPU" for metric "Load" and column
      // "cpuUtil" maps to "Load|cpuUtil", which setupDisplayData splits again to build detail
      // URLs.
      while (metricNamesResult.next())
      {
        String metName = metricNamesResult.getString(1);
        String metCol  = metricNamesResult.getString(2);
        String metShortName  = metricNamesResult.getString(3);
        String metShortNameNLSId = metricNamesResult.getString(metricNamesResult.findColumn("short_name_nlsid"));
        String type = metricNamesResult.getString(metricNamesResult.findColumn("target_type"));
        String metLabel = TargetMetricUtil.getLocalizedLabel(request, type, metShortName, metShortNameNLSId);
        shortNameLabels.put(metShortName, metLabel);
        metShortName = metLabel;
        newColNames.addElement(metShortName);
        colMapping.put(metShortName, metName + "|" + metCol);
      }
      
      // Written with the explicit selType. addSortData and setupDisplayData read these keys with
      // the two-argument getUniqueName, which takes selChoice from the page. The keys match
      // because getCompTableSource passes that same property, with null turned into "".
      String newColNamesKey = getUniqueName(page, selType, "newColNames");
      compData._metaData.put(newColNamesKey, newColNames);

      String colMappingKey = getUniqueName(page, selType, "colMapping");
      compData._metaData.put(colMappingKey, colMapping);

      // now get the hash of target_guid and metric_name to value
      dataResult = stmt.getCursor(6);

      // Null values are skipped. The cell then stays empty, and setupDisplayData also skips the
      // severity lookup, which it does only when a value exists.
      while (dataResult.next())
      {
        String tgtGuid = dataResult.getString(1);
        String metName = dataResult.getString(2);
        String curValue = dataResult.getString(3);
        if (curValue != null)
          metricValues.put(tgtGuid + "|" + shortNameLabels.get(metName), curValue);
      }
      
      String metricValuescolKey = getUniqueName(page, selType, "metricValues");
      compData._metaData.put(metricValuescolKey, metricValues);

      
      // now get the hash of target_guid and metric_name to severity
      sevResult = stmt.getCursor(7);

      while (sevResult.next())
      {
        String tgtGuid = sevResult.getString(1);
        String metName = sevResult.getString(2);
        int curSev = sevResult.getInt(3);
        // The key has the same "guid|localized short name" form as metricValues, so one key finds
        // both the value and its severity. A null severity column reads as 0 through getInt.
        metricSevs.put(tgtGuid + "|" + shortNameLabels.get(metName), new Integer(curSev));
      }
      
      String metricSevsKey = getUniqueName(page, selType, "metricSevs");
      compData._metaData.put(metricSevsKey, metricSevs);

      // finally get the straight targets information
      result = stmt.getCursor(4);

      // next() runs before the increment, and && short-circuits. With maxRows 500 and 501 rows,
      // the 501st row raises count to 501 and ends the loop unread, so count > maxRows marks
      // truncation. With exactly 500 rows, next() fails first and count stays 500.
      while (result.next() && (++count <= maxRows))
      {
        DictionaryData oneRow = new DictionaryData();
        
        String targetName = result.getString(1);
        String typeName =  result.getString(2);

        oneRow.put(_sTARGET_ID, targetName);
        oneRow.put(_sTYPE_ID, typeName);

        oneRow.put("targetName", result.getString(3));
        oneRow.put("typeName", result.getString(4));

        // The status arrives as a string. A null or non-numeric value fails parseInt, and the row
        // falls back to 6.
        String currentStatus     = result.getString(6);

        int statusInt = 6;
        try
        {
          statusInt        = Integer.parseInt(currentStatus);
        }
        catch (Exception e)
        {
          statusInt = 6;
        }
        oneRow.put("currentStatusCode", new Integer(statusInt));

        // warning and critical alert counts
        oneRow.put("warningCountName", result.getString(7));
        oneRow.put("criticalCountName", result.getString(8));
        
        // below is the number of policy violations
        oneRow.put("policyViolationsCountName", result.getString(11));
        String tgtGUID = result.getString(9);
        oneRow.put("tgtGUID", tgtGUID);

        // setupDisplayData reads this flag. A value of 1 replaces the availability icon with a
        // not-applicable label and turns on memberStatus in the alert link parameters.
        int isgroup = result.getInt(10);
        oneRow.put("isGroup", new Integer(isgroup));

        list.addItem(oneRow);
      }
      //
      // get target types and their display names
      //
      targetTypesCur = stmt.getCursor(8);
      // Columns of this cursor are located by name rather than position.
      int targetTypeIdx = targetTypesCur.findColumn("target_type");
      int typeDisplayNameIdx = targetTypesCur.findColumn("type_display_name");
      Vector targetTypeVector = new Vector();

      while (targetTypesCur != null && targetTypesCur.next()) 
      {
          String targetType = targetTypesCur.getString(targetTypeIdx);
          String typeDisplayName = targetTypesCur.getString(typeDisplayNameIdx);
          String localizedDisplayName = TargetMetricUtil.getLocalizedTargetTypeLabel(request,targetType);
          // The localized type label wins when there is one; otherwise the display name from the
          // cursor is used.
          typeDisplayName = localizedDisplayName != null ? localizedDisplayName : typeDisplayName;
          Link link = new Link();
          link.setName( targetType );
          link.setText( typeDisplayName );
          targetTypeVector.add( link );
      }

      // convert Vector to Link[]
      Link [] targetTypes = new Link[targetTypeVector.size()];
      targetTypeVector.copyInto( targetTypes );
     
      // sort target types
      Locale          locale  = NLSUtil.getClientLocale(request);
      // Collation keys from the client locale order type names by that locale's rules rather than
      // by raw character codes. quickSortItemsByCollKey reorders the Link array along with the
      // keys.
      Collator        coll = Collator.getInstance(locale);
      CollationKey [] keys = new CollationKey[targetTypes.length];
      for (int i=0; i<targetTypes.length; i++) {
          keys[i] = coll.getCollationKey(targetTypes[i].getText());
      }
      
      SortVector.quickSortItemsByCollKey(keys,targetTypes);
      
      // build GenDataObjectList of targetTypes. add "All" targets first
      GenDataObjectList       targetTypeList   = new GenDataObjectList(false);
      // "All Targets" always comes first with an empty value. Choosing it gives selType "", the
      // same value a missing selChoice is turned into elsewhere.
      DictionaryData          oneRow          = new DictionaryData();
      oneRow.put( "text" , prefRB.getString("All Targets") );
      oneRow.put( "value", "" );
      targetTypeList.addItem( oneRow );

      // add the actual target types
      for (int i=0; i<targetTypes.length; i++) {
          oneRow = new DictionaryData();
          oneRow.put( "text" , targetTypes[i].getText() );
          oneRow.put( "value", targetTypes[i].getName() );
          targetTypeList.addItem( oneRow );
      }
      
      compData._metaData.put("targetTypeList", targetTypeList );
      compData._actualData  = list;
    }
    catch (Exception e)
    {
      ex = e;
    }
    finally
    {
      JDBCUtil.close(dataResult);
      JDBCUtil.close(sevResult);
      JDBCUtil.close(metricNamesResult);
      JDBCUtil.close(targetTypesCur);
      JDBCUtil.close(conn, stmt, result);
    }
    // Stored even when the query failed. In that case the exception is thrown next, and the caller
    // never receives this compData.
    compData._metaData.put("metricColumns", newColNames);   

    if (ex != null)
      throw ex;

    // Set only on success. It stays false when the loop stopped at exactly maxRows rows.
    compData._exceededMaxNumRows = (count > maxRows);
    
    return compData;
  }

  /**
   * Gives the actual list one ColumnInfo per table column, in the order getUINode adds children,
   * and then settles the sort. Fresh data gets the name column marked ascending through
   * setSortState, and no sort is run here. Later calls sort only while _sorted is false, which
   * doSort sets, using the column and state left in request attributes.
   */
  private static void addSortData(HttpServletRequest request, Page page, 
                                  ComponentData compData, boolean dataRefresh)
  {
    ResourceBundle srb = NLSUtil.getBundle(SDKUIMsg.class.getName(), request);
    String newColNamesKey = getUniqueName(page, "newColNames");
    Vector newColNames = (Vector)(compData._metaData.selectValue(null, newColNamesKey));
    GenDataObjectList list = compData._actualData;

    // Sized as four fixed columns plus one per metric label. For example, two labels give six
    // entries, with the metrics at indexes 4 and 5.
    ColumnInfo [] columnInfoArray = new ColumnInfo[NUM_STATIC_COLUMNS_TARGET_DETAILS + newColNames.size()];
    columnInfoArray[0] = new ColumnInfo(srb.getString("NAME"), 
                                        new TargetNameComparator(), true);
    columnInfoArray[1] = new ColumnInfo(srb.getString("AVAILABILITY"), 
                                        new AvailabilityComparator(), false);
    columnInfoArray[2] = new ColumnInfo(srb.getString("ALERTS"), 
                                        new AlertComparator(), true);
    columnInfoArray[3] = new ColumnInfo(srb.getString("POLICY_VIOLATIONS"), 
                                        new NamedValueComparator("policyViolationsCountName"), false);

    int size = newColNames.size();
    // A metric column is compared through NamedValueAndSevComparator with its label. The table
    // shows the column's values under keys that start with the same label.
    for (int i = 0; i < size; i++)
    {
      String newColLabel = (String)newColNames.elementAt(i);
      columnInfoArray[NUM_STATIC_COLUMNS_TARGET_DETAILS + i] = 
                    new ColumnInfo(newColLabel, 
                        new NamedValueAndSevComparator(newColLabel), false);
    }

    list.setColumnInfo(columnInfoArray);
    
    if (dataRefresh)
    {
      list.setSortState(NAME_COLUMN_INDEX, true); // set default sort column to
                                                  // name ascending
      compData._sorted = true;
      return;
    } 
    
    if (compData._sorted) // sort only once
      return;

    String sortValue = (String)request.getAttribute("value");
    String sortState = (String)request.getAttribute("state");

    // value is the column index as a string; a non-numeric value falls back to column 0. A missing
    // or blank state calls the one-argument sort. With no value at all, the name column is sorted.
    if (sortValue != null)
    {
      int columnIndex = 0;

      try
      {
        columnIndex = Integer.parseInt(sortValue);
      }
      catch (NumberFormatException e)
      {
        columnIndex = 0;
      }

      if (sortState != null && sortState.trim().length() > 0)
      {
        boolean ascending = false;
        if (sortState.equals("ascending"))
          ascending = true;
        list.sort(columnIndex, !ascending);
      }
      else
        list.sort(columnIndex);
    }
    else
    {
      list.sort(NAME_COLUMN_INDEX, true);
    }
    // Set after any sort, so paging renders that follow keep this order until doSort clears the
    // flag.
    compData._sorted = true;
  }

  /**
   * Builds a fresh display list holding one block, at most 25 rows or all rows in show-all mode,
   * from the cached actual list. Each row gets icons, descriptions, URLs and per-metric cells. The
   * rows are the cached DictionaryData objects and are changed in place, so the decorations remain
   * in the cache. Paging moves the start stored on the actual list.
   */
  private static void setupDisplayData(ServletContext servletContext, HttpServletRequest request,
                                       Page page, Map map, ComponentData compData, 
                                       DictionaryData data)
  {
    ResourceBundle srb = NLSUtil.getBundle(SDKUIMsg.class.getName(), request);
	IntegrationManager im = IntegrationManager.getInstance(servletContext);
    URLGenerator alertURLG = im.getPageURLGenerator("ALERT_DETAILS");

    GenDataObjectList actualDataList =
                                  compData._actualData;

    GenDataObjectList displayList = new GenDataObjectList(true);
    compData._displayData = displayList;

    ColumnInfo [] columnInfo = 
                        actualDataList.getColumnInfo();
    if (columnInfo != null)
      displayList.setColumnInfo(columnInfo); 
    displayList.setSortState(actualDataList.getSortedColumnIndex(), 
                        actualDataList.isSortedColumnAscending());

    // Handle 'Show All' case
    String value = (String)request.getAttribute("tableNavValue");

    int start = 0;
    boolean showAll = isShowAll(page);

    // With no navigation value, the stored 0-based start plus 1 gives back the 1-based row the
    // user last viewed. A navigation value is parsed as that 1-based row, and "all" or show-all
    // mode starts at 0.
    if (value == null)
    {    
      start = actualDataList.getStart() + 1;
    }
    else
    {
      if (value.equals("all") || showAll)
        start = 0;
      else
      {      
        try
        {
          start = Integer.parseInt(value);
        }
        catch (NumberFormatException e)
        {
          start = 0;
        }
      }
    }
    
    
    // Example with 60 rows: start 26 gives counterStart 25 and counterEnd min(60, 50) = 50, so
    // rows 26 to 50 are shown. Start 51 gives rows 51 to 60. A start past the end, such as 80,
    // resets to the first block of 25 rows.
    int listMaxSize = 
          actualDataList.getMax();
    int counterStart       = 0;
    int counterEnd         = 
          (listMaxSize > 25) ? 
               25 : listMaxSize ;
    if (showAll)
    {
      displayList.setShowAll(true);
      counterEnd = listMaxSize;
    }
    else if (start > 0)
    {
      if (start > listMaxSize)
      {
        counterStart = 0;
        actualDataList.setStart(0);
      }
      else
      {
        counterStart = start - 1;
        actualDataList.setStart(start - 1);
      }
      
      if (listMaxSize > (counterStart + 25))
      {
        counterEnd = counterStart + 
                        25;
      }
      else
      {
        counterEnd = listMaxSize;
      }
    }

    // One parameter map is reused for every row's alert URLs. Per-row keys are overwritten each
    // time, and memberStatus is removed for non-group rows so that a previous group row does not
    // leak it.
    HashMap alertMap = new HashMap();
    ContextUtil.setContext(alertMap, map);
    alertMap.put("pageType", "current");    

    for (int i = counterStart; i < counterEnd; i++)
    {
      DictionaryData oneRow = (DictionaryData)actualDataList.
                                                  getActualItem(i);

      String targetName = (String)oneRow.selectValue(null, _sTARGET_ID);
      String typeName = (String)oneRow.selectValue(null, _sTYPE_ID);

      int  statusInt            = ((Integer) oneRow.selectValue
                    (null, "currentStatusCode")).intValue();

      // The availability icon and its text come from the integer status parsed in getActualData.
      oneRow.put("currentStatusSrc",
                 MetricUtil.getAvailClickableShortIconDest(request, statusInt));
      oneRow.put("availShortDesc", 
                 MetricUtil.getAvailabilityLabel(request,statusInt));

      String warningDesc = (String)oneRow.selectValue(null,
                                              "warningCountName");

      oneRow.put("warningShortDesc",
                 MessageFormat.format(srb.getString("WARNING_ALERTS_SHORT_DESC"),
                 warningDesc));

      String criticalDesc = (String)oneRow.selectValue(null,
                                              "criticalCountName");

      oneRow.put("criticalShortDesc",
                 MessageFormat.format(srb.getString("CRITICAL_ALERTS_SHORT_DESC"),
                 criticalDesc));     

      String violationCount = (String)oneRow.selectValue(null,
                                              "policyViolationsCountName");
      
      oneRow.put("violationctShortDesc",
                 MessageFormat.format(srb.getString("POLICY_VIOLATIONS_SHORT_DESC"),
                 violationCount));  
      
      // The policy link is the context path, plus "/console/", plus the rollup path that
      // PolicyUtil builds from the raw target name and type.
      oneRow.put("policyViolationsDest", 
               request.getContextPath()+"/console/"+
               PolicyUtil.getRollupURL(targetName, typeName));      

      String tgtGUID = (String)oneRow.selectValue(null, "tgtGUID");
      int isgroup = ((Integer)oneRow.selectValue(null, "isGroup")).intValue();
      // data's showAvailInfo is written on every row, so after the loop it holds the value set for
      // the last row in this block. The switcher's rendered attribute is bound to that key.
      if (isgroup == 1)
      {
        oneRow.put("hasAvailability", "false");
        data.put("showAvailInfo", Boolean.FALSE);
        oneRow.put("availLabel", srb.getString("NOT_APPLICABLE_SHORT"));
        alertMap.put("memberStatus", "true");       
      }
      else
      {
        oneRow.put("hasAvailability", "true");
        data.put("showAvailInfo", Boolean.TRUE);
        alertMap.remove("memberStatus");          
      }

      oneRow.put("targetDest", 
         TargetUtil.getTargetDest(servletContext, request, page, targetName, typeName, map, "byDay"));

      alertMap.put("target", targetName);
      alertMap.put("type", typeName);
      
      // When isEm2goApp is true, both alert counts link to one status page. Otherwise each count
      // gets an ALERT_DETAILS URL, with alertType set to "warning" or "critical" in the shared map
      // before each URL is generated.
      if (EMServletUtil.isEm2goApp(request))
      {
        String statusDest = TargetUtil.getDestination(request, page,
                                                targetName, typeName, map, 
                                                "monitoring/em2go/statusCurrent", null);
        oneRow.put("statusWarningDest", statusDest);
        oneRow.put("statusCriticalDest", statusDest);
      }
      else
      {      
        alertMap.put("alertType", "warning");
	    oneRow.put("statusWarningDest", alertURLG.getURL(servletContext, request, alertMap));
      
	    alertMap.put("alertType", "critical");
	    oneRow.put("statusCriticalDest", alertURLG.getURL(servletContext, request, alertMap));
      }
      
      // availability link only for applicable statuses
      if (!(statusInt == -1 || statusInt == 5))
      {
        if (EMServletUtil.isEm2goApp(request))
        {
          oneRow.put("availDest", TargetUtil.getDestination(request, page,
                                                  targetName, typeName, 
                                                  map, "monitoring/em2go/availOverview", "byDay"));
        }
        else
        {
          oneRow.put("availDest", TargetUtil.getDestination(request, page,
                                                  targetName, typeName, 
                                                  map, "monitoring/availOverview", "byDay"));
        }
      }
      

      // now we have to populate the metric data

      // first recover the column information
 
      String newColNamesKey = getUniqueName(page, "newColNames");
      Vector newColNames = (Vector)(compData._metaData.selectValue(null, newColNamesKey));
      
      String colMappingKey = getUniqueName(page, "colMapping");
      Hashtable colMapping = (Hashtable)(compData._metaData.selectValue(null, colMappingKey));
      
      String metricValuesKey = getUniqueName(page, "metricValues");
      Hashtable metricValues = (Hashtable)(compData._metaData.selectValue(null, metricValuesKey));
      
      String metricSevsKey = getUniqueName(page, "metricSevs");
      Hashtable metricSevs = (Hashtable)(compData._metaData.selectValue(null, metricSevsKey));

      int cSize = newColNames.size();
      for (int j = 0; j < cSize; j++)
      {
        String newCol = (String)newColNames.elementAt(j);
        String newColLabel = (String)colMapping.get(newCol);
        // Values were stored under "guid|label", so the label, not the raw short name, completes
        // the key.
        String newTgtKey = tgtGUID + "|" + newCol;

        // Splits the mapped "metric|column" at the first bar. For example, "Load|cpuUtil" gives
        // metric "Load" and column "cpuUtil" for the detail URL.
        String nMetric = newColLabel.substring(0, newColLabel.indexOf("|"));
        String nMC = newColLabel.substring(newColLabel.indexOf("|") + 1, newColLabel.length());

        // Values are looked up under "guid|localized short name", the form getActualData stored
        // them under.
        String newVal = (String)metricValues.get(newTgtKey);
        if (newVal != null)
        {
          // Keys are the column label plus a fixed suffix. getUINode binds each metric column to
          // the same label-plus-suffix names.
          oneRow.put(newCol + "currentValue", newVal);
          oneRow.put(newCol + "currentUrl", TargetUtil.getMetricDetailDest(
                      request, page, targetName, typeName, map, nMetric, nMC, "byDay"));

          Integer newSev = (Integer)metricSevs.get(newTgtKey);
          if (newSev != null)
          {
            oneRow.put(newCol + "severity", newSev.intValue() + "");
            oneRow.put(newCol + "severityDesc", MetricUtil.getSeverityLabel(request, newSev));
            // Severity 0 still gets its number and label, but no icon destination, so its image
            // has no source.
            if (newSev.intValue() != 0)
              oneRow.put(newCol + "severityDest", 
                            MetricUtil.getSeverityIconDest(request, newSev));            
          }
        }
      }
      
      displayList.addItem(oneRow);
    }
  }

  /**
   * Writer form of the metadata key: page name, target, type, the given member type and the
   * suffix, joined by "|".
   */
  private static String getUniqueName(Page page, String memberType, String suffix)
  {
    String pageName = page.getName();
    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");
    
    return pageName + "|" + targetName + "|" + targetType + 
                          "|" + memberType + "|" + suffix;
  }
  
  /**
   * Reader form of the same key, taking the member type from selChoice, with null read as "". For
   * the same page it gives the string the three-argument form gave when getActualData was called
   * with selChoice.
   */
  private static String getUniqueName(Page page, String suffix)
  {
    String pageName = page.getName();
    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");
    String selType = page.getProperty("selChoice");
    if (selType == null)
      selType = "";
    
    return pageName + "|" + targetName + "|" + targetType + 
                          "|" + selType + "|" + suffix;
  }
  
  /**
   * Builds a link back to compTargetSummaryUI with event=Refresh, the navigation context, target,
   * type and the current filter. Following it runs doRefresh, which drops the cached data for that
   * filter. The 7 added to the map size only sets the initial capacity.
   */
  private static void setupRefreshURL(BajaContext bajaContext,
                                      HttpServletRequest request, Map map,
                                      String compTargetId, String compTypeId,
                                      String selType, DictionaryData data)
  {
    ArrayMap propMap = new ArrayMap(7 + map.size());
    ContextUtil.setContext(propMap, map);

    propMap.put("target", compTargetId);
    propMap.put("type", compTypeId);
    propMap.put("selChoice", selType);
    
    ArrayMap eventParams = new ArrayMap(1);
    eventParams.put("event", "Refresh");

    data.put("refreshDest", 
                PageUtil.getDestination(
                             BajaUtil.getServletContextPath(bajaContext, 
                                            "target/compTargetSummaryUI"), 
                                            propMap, eventParams));
    data.put("refreshIcon", 
             request.getContextPath() + "/" + "images/refresh.gif"); 
  }

  /**
   * Builds the member table bean from the prepared data. Error data returns a message or text bean
   * instead. Children are added in the fixed order name, availability, alerts, policy violations,
   * then one per metric column. This order must match the ColumnInfo array and the column formats,
   * which are built the same way.
   */
  public static UINode getUINode(RenderingContext context,
                                 String namespaceURI,
                                 String name, String targetType, 
                                 DictionaryData tableData, 
                                 GenDataObjectList actualData)
  {
    Vector newColNames = new Vector();
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    HttpServletRequest request = bajaContext.getServletRequest();
    Page page = BajaRenderingContext.getPage(context);
    String level = page.getProperty("level");
    Vector metricColumns = (Vector)tableData.selectValue(context, "metricColumns");
    if (metricColumns == null)
      metricColumns = new Vector();

    String errMsg = (String)tableData.selectValue(
                                          context, "errMsg");
    if (errMsg != null && !errMsg.equals(""))
    {
      MessageBoxBean errorBean = new MessageBoxBean();
      errorBean.setMessage(errMsg);
      return errorBean;
    }

    // node is "okNode" only when getCompTableSource built the rows, so a table is built only from
    // a complete row set.
    if (!((String) tableData.selectValue(context, "node")).
                                                     equals("okNode"))
    {
      StyledTextBean errorBean = new StyledTextBean();
      errorBean.setText("No Metric Value Available");
      return errorBean;
    }

    GenDataObjectList set = 
                  (GenDataObjectList)(tableData.selectValue(context, "row"));

    TableBean metricDetailTable  =   new TableBean
                                        ("targetsSummaryTable", set);

    // Navigation controls appear only when the full list is longer than one block. The table value
    // is 1-based, hence the stored start plus 1. The rendered flag tells the page whether the
    // navigation bar is shown.
    if (actualData.getMax() > set.getBlockSize()) 
    {
      metricDetailTable.setBlockSize(set.getBlockSize());
      metricDetailTable.setMinValue(1);
      metricDetailTable.setMaxValue(actualData.getMax());
      metricDetailTable.setValue(actualData.getStart()+1);
      metricDetailTable.setPartialRenderMode("self");
      metricDetailTable.setShowAll("yes");
      metricDetailTable.setDestination(BajaUtil.getServletContextPath
                                    (bajaContext, PageUtil.getDestination(page)));
      tableData.put("rendered", Boolean.TRUE);
    }
    else
    {
      tableData.put("rendered", Boolean.FALSE);
    }
    
    String anchor = "";
    // The table_top anchor is set only when the table is paged and not in show-all mode.
    if (actualData.getMax() > set.getBlockSize() && !isShowAll(page)) 
    {
      anchor = "#table_top";
      tableData.put("anchor", "table_top");
    }
    
    if (isShowAll(page))
      tableData.put("showButtonText", "Show Navigation");
    else
      tableData.put("showButtonText", "Show All");
    
    metricDetailTable.setTableFormat(TableStyle.getRowBandingFormat());
    int numColumns = NUM_STATIC_COLUMNS_TARGET_DETAILS + metricColumns.size();
    
    metricDetailTable.setColumnHeaderData((DataObjectList)
                             (tableData.selectValue(context, "column")));

    // When isEm2goApp is true, headers are plain text. Otherwise SortableHeaderBean headers raise
    // the sort events that doSort handles.
    if (EMServletUtil.isEm2goApp(request))
    { 
      StyledTextBean headerRenderer  = new StyledTextBean();
      headerRenderer.setTextBinding(UIConstants.TEXT_ATTR.getAttributeName());
      
      metricDetailTable.setColumnHeaderStamp(headerRenderer);
    }
    else
    {
      SortableHeaderBean headerRenderer  = new SortableHeaderBean();
      headerRenderer.setSortableBinding(UIConstants.SORTABLE_ATTR.getAttributeName());
      headerRenderer.setTextBinding(UIConstants.TEXT_ATTR.getAttributeName());
  
      metricDetailTable.setColumnHeaderStamp(headerRenderer);
    }

    LinkBean linkCol = new LinkBean();
    linkCol.setTextBinding("targetName");
    linkCol.setDestinationBinding("targetDest");
    
    if (!EMServletUtil.isEm2goApp(request))
      linkCol.setDestinationBinding("targetDest");
    
    metricDetailTable.addIndexedChild(linkCol);

    // Picks the named child "true" or "false" from the row's hasAvailability value. The icon goes
    // to availability rows, and the label "availLabel" goes to group rows.
    SwitcherBean switcherBean = new SwitcherBean();
    switcherBean.setChildNameBinding("hasAvailability");
    switcherBean.setAttributeValue(UIConstants.RENDERED_ATTR, 
                                   new DataBoundValue("showAvailInfo"));

    LicenseCheckBean lc = new LicenseCheckBean();
    
    ImageBean imageBean = new ImageBean();
    imageBean.setSourceBinding("currentStatusSrc");
    imageBean.setAttributeValue(UIConstants.SHORT_DESC_ATTR,
                                   new DataBoundValue("availShortDesc"));    
    imageBean.setAttributeValue(UIConstants.DESTINATION_ATTR,
                                   new DataBoundValue("availDest"));    

    lc.addIndexedChild(imageBean);

    switcherBean.setNamedChild("true", lc);
    StyledTextBean availTextBean = new StyledTextBean();
    availTextBean.setTextBinding("availLabel");
    availTextBean.setStyleClass("OraPromptText");
    switcherBean.setNamedChild("false", availTextBean);
    metricDetailTable.addIndexedChild(switcherBean);

    // The warning and critical links share one alerts column, separated by a 10-pixel spacer, and
    // each is wrapped in its own LicenseCheckBean.
    DataScopeBean bean = new DataScopeBean();

    lc =  new LicenseCheckBean();
    LinkBean linkBean = new LinkBean();
    linkBean.setTextBinding("warningCountName"); // add shortdesc
    linkBean.setAttributeValue(UIConstants.SHORT_DESC_ATTR,
                                   new DataBoundValue("warningShortDesc"));    
    linkBean.setDestinationBinding("statusWarningDest");
    linkBean.setInlineStyle(oracle.sysman.eml.mntr.target.TargetData.getWarningStyle());
    lc.addIndexedChild(linkBean);
    bean.addIndexedChild(lc);

    SpacerBean spacer = new SpacerBean();
    spacer.setWidth(10);
    bean.addIndexedChild(spacer);

    lc = new LicenseCheckBean();
    linkBean = new LinkBean();
    linkBean.setTextBinding("criticalCountName"); // add shortdesc
    linkBean.setAttributeValue(UIConstants.SHORT_DESC_ATTR,
                                   new DataBoundValue("criticalShortDesc"));    
    linkBean.setDestinationBinding("statusCriticalDest");
    linkBean.setInlineStyle(oracle.sysman.eml.mntr.target.TargetData.getCriticalStyle());
    lc.addIndexedChild(linkBean);
    bean.addIndexedChild(lc);
    metricDetailTable.addIndexedChild(bean);

    lc = new LicenseCheckBean();
    LinkBean pvlinkBean = new LinkBean();
    pvlinkBean.setTextBinding("policyViolationsCountName"); // add shortdesc
    pvlinkBean.setAttributeValue(UIConstants.SHORT_DESC_ATTR,
                                   new DataBoundValue("violationctShortDesc")); 
    if (!EMServletUtil.isEm2goApp(request))
      pvlinkBean.setDestinationBinding("policyViolationsDest");
    lc.addIndexedChild(pvlinkBean);
    metricDetailTable.addIndexedChild(lc);

    // now the numeric ones for each metric column
    for (int i = 0; i < (numColumns - NUM_STATIC_COLUMNS_TARGET_DETAILS); i++)
    {
      DataScopeBean dataScopeBean = new DataScopeBean();
 
      lc = new LicenseCheckBean();
      linkCol = new LinkBean();
      String curCol = (String)metricColumns.elementAt(i);
      linkCol.setTextBinding(curCol + "currentValue");
      linkCol.setDestinationBinding(curCol + "currentUrl");
      lc.addIndexedChild(linkCol);
      dataScopeBean.addIndexedChild(lc);
      spacer = new SpacerBean(5, 5);
      dataScopeBean.addIndexedChild(spacer);

      lc = new LicenseCheckBean();
      ImageBean statusBean = new ImageBean();
      statusBean.setSourceBinding(curCol + "severityDest");
      statusBean.setAttributeValue(UIConstants.SHORT_DESC_ATTR,
                                   new DataBoundValue(curCol + "severityDesc"));    
      lc.addIndexedChild(statusBean);
      dataScopeBean.addIndexedChild(lc);

      metricDetailTable.addIndexedChild(dataScopeBean);
     
    }

    // One format entry per column, in child order. The empty first entry leaves the name column at
    // its default, availability uses icon button format, alerts and policy violations use number
    // format, and each metric column gets number format at 10% width.
    GenDataObjectList colFormats = new GenDataObjectList(false);
    DictionaryData colRow = new DictionaryData();
    colFormats.addItem(colRow);

    colRow = new DictionaryData();
    colRow.put("columnDataFormat", "iconButtonFormat");
    colRow.put("width", "10%");
    colFormats.addItem(colRow);
    
    colRow = new DictionaryData();
    colRow.put("columnDataFormat", "numberFormat");
    colRow.put("width", "10%");    
    colFormats.addItem(colRow);

    colRow = new DictionaryData();
    colRow.put("columnDataFormat", "numberFormat");
    colFormats.addItem(colRow);

    for (int i = NUM_STATIC_COLUMNS_TARGET_DETAILS; i < numColumns; i++)
    {
      colRow = new DictionaryData();
      colRow.put("columnDataFormat", "numberFormat");
      colRow.put("width", "10%");
      colFormats.addItem(colRow);
    }

    metricDetailTable.setColumnFormats(colFormats);
    metricDetailTable.setWidth("100%");

    return metricDetailTable;
  }  

  /**
   * Builds the summary chart grid. One call to get_summary_chart_details returns a cursor of
   * aggregate metrics. Each row becomes a chart cell with a localized caption, a link to
   * compTargetMetDetails preset to peakTargets, and chart data from createAggregateChart. Cells
   * are grouped three per imageRow.
   */
  public static DataObject getSummaryCharts (RenderingContext context,
                                             String namespaceURI, 
                                             String name)
  {
    DictionaryData data = new DictionaryData();

    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    ServletContext servletContext = (ServletContext)bajaContext
                        .getService(ServletContext.class, null);
    HttpServletRequest request = bajaContext.getServletRequest();
    Page page = BajaRenderingContext.getPage(context);
    ContextUtil.getContext(page);

    PageUtil.printPage(page);

    String compTargetId  = page.getProperty("target");
    String compTypeId    = page.getProperty("type");
    String pageTypeId    = page.getProperty("pageType");
    
    // Without a chosen time range, the charts cover byDay.
    if (pageTypeId == null)
      pageTypeId = "byDay";

    ResourceBundle srb = NLSUtil.getBundle(SDKUIMsg.class.getName(), request);

    String header = TargetMetricUtil.getLocalizedTargetTypeLabel(request,compTypeId) + ": " + compTargetId;

    data.put("header", header); 
    data.put("pageTitle", MntrUtil.getFormattedPageTitle(request,header));
    // One map is reused for every link. Each row overwrites the disp keys, and getDestination runs
    // at once, so each URL keeps that row's values.
    ArrayMap propMap = new ArrayMap(2, 2);
    propMap.put("target", compTargetId);
    propMap.put("type", compTypeId);
    propMap.put("pageType", pageTypeId);
    // for the created images
    HashMap params = new HashMap();
    params.put("target", compTargetId);
    params.put("type", compTypeId);
    params.put("pageType", pageTypeId);
    params.put("source", page.getName());

    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService
                              (bajaContext, ConnectionService.class.getName());
    OracleCallableStatement stmt = null;
    ResultSet aggMetricsResult = null;
    Exception ex = null;
    OracleConnection conn = null;

    GenDataObjectList summaryCharts = new GenDataObjectList(false);
    try
    {
      conn = (OracleConnection)connSrv.getConnection(bajaContext.getServletRequest());
      String sql =  "begin emd_mntr_comptgt.get_summary_chart_details(?,?,?); end;" ;
      m_log.debug("Sql: " + sql);
      stmt = (OracleCallableStatement)conn.prepareCall(sql);
      stmt.setString(1, compTargetId);
      stmt.setString(2, compTypeId);
      stmt.registerOutParameter(3, oracle.jdbc.OracleTypes.CURSOR);
      stmt.execute();

      aggMetricsResult = stmt.getCursor(3);

      GenDataObjectList aggMetrics = null;
      int counter = 0;
      while (aggMetricsResult != null && aggMetricsResult.next())
      {
        // A full row is flushed when counter reaches a multiple of three. For four charts, counter
        // 0 opens a list, counter 3 flushes the first three and opens another, and the last chart
        // is flushed after the loop.
        if (counter % CHARTS_PER_ROW == 0)
        {
          if (aggMetrics != null)
          {
            DictionaryData sumRow = new DictionaryData();
            sumRow.put("imageRow", aggMetrics);
            summaryCharts.addItem(sumRow);
          }
          aggMetrics = new GenDataObjectList(false);
        }  
        String metricName  = aggMetricsResult.getString(1);
        String origTypeName = aggMetricsResult.getString(2);
        String origMetricName = aggMetricsResult.getString(3);
        String origMCName = aggMetricsResult.getString(4);
        String origMetricNameNLSId  = aggMetricsResult.getString(8);
        String origMCNameNLSId = aggMetricsResult.getString(9);
        String origType = aggMetricsResult.getString(5);
        origMCName = TargetMetricUtil.getLocalizedLabel(bajaContext.getServletRequest(), origType, origMCName, origMCNameNLSId);
        origMetricName = TargetMetricUtil.getLocalizedLabel(bajaContext.getServletRequest(), origType,
                               origMetricName, origMetricNameNLSId);
        String localizedType = TargetMetricUtil.getLocalizedTargetTypeLabel(bajaContext.getServletRequest(),origType);
        origTypeName = localizedType != null ? localizedType : origTypeName;

        String origDescription = origTypeName + " : " + origMetricName + " : "
                                                          + origMCName;
        String origMetric = aggMetricsResult.getString(6);
        String origMC = aggMetricsResult.getString(7);
        // create the image, add it to the dictionary data, also the url to be
        // used for the metric detail page
  
        DictionaryData dispRow = new DictionaryData();
        dispRow.put("imageName", origDescription);
        
        propMap.put("dispType", origType);
        propMap.put("dispMetric", origMetric);
        propMap.put("dispMC", origMC);
        propMap.put("selChoice", "peakTargets");
        propMap.put("pageType", pageTypeId);

        dispRow.put("compareMetDest", 
               PageUtil.getDestination(
                             BajaUtil.getServletContextPath(bajaContext, 
                                            "target/compTargetMetDetails"), 
                             propMap, null));

        // params carries this row's metric name and the source page name. createAggregateChart
        // uses the page name to choose the chart width.
        params.put("metric", metricName);
        createAggregateChart(servletContext, request, dispRow, params);
        
        aggMetrics.addItem(dispRow);
        counter++;
      }
      // A non-null list means at least one row arrived; otherwise metricsDefined is "false" and no
      // row list is put.
      if (aggMetrics != null) 
      {
        data.put("metricsDefined", "true");
        DictionaryData sumRow = new DictionaryData();
        sumRow.put("imageRow", aggMetrics);
        summaryCharts.addItem(sumRow);
      }
      else 
        data.put("metricsDefined", "false");

      data.put("row", summaryCharts);
    }
    catch (SQLException e)
    {
      ex = e;
      m_log.error(e.getMessage(), e);
    }
    finally
    {
      JDBCUtil.close(conn, stmt, aggMetricsResult);
    }
    
    return data;
  }

  /**
   * Feeds the compare-metrics page. It reads the disp properties, keeps at most five targets
   * picked for comparison, and calls get_compare_met_details. The results fill the metric
   * selector, the selected and available target lists and the count choices. Unless selChoice is
   * noSelection, it adds chart data from createCompareMetChart.
   */
  public static DataObject getCompareMetDetails (RenderingContext context,
                                           String namespaceURI, 
                                           String name)
  {
    DictionaryData data = new DictionaryData();

    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    ServletContext servletContext = (ServletContext)bajaContext
                        .getService(ServletContext.class, null);
    HttpServletRequest request = bajaContext.getServletRequest();
    Page page = BajaRenderingContext.getPage(context);
    ContextUtil.getContext(page);

    PageUtil.printPage(page);

    String compTargetId  = page.getProperty("target");
    String compTypeId    = page.getProperty("type");
    String pageTypeId    = page.getProperty("pageType");
    
    if (pageTypeId == null)
      pageTypeId = "byDay";
    
    String metricName = page.getProperty("metric");

    String dispSubType   = page.getProperty("dispType");
    
    if (dispSubType == null)
      dispSubType = "";

    String dispSubMetric   = page.getProperty("dispMetric");
    
    if (dispSubMetric == null)
      dispSubMetric = "";

    String dispSubMC   = page.getProperty("dispMC");

    if (dispSubMC == null)
      dispSubMC = "";
    
    String numChoice = page.getProperty("numChoice");
    
    if (numChoice == null)
      numChoice = "2";
    String selChoice = page.getProperty("selChoice");
    // displayChart is "true" only for an actual ranking or selection choice.
    if (selChoice == null || selChoice.trim().length() == 0)
    {
      selChoice = "noSelection";
      data.put("displayChart", "false");
    }
    else
    if (selChoice.equals("noSelection"))
      data.put("displayChart", "false");
    else
      data.put("displayChart", "true");

    Vector targetsToCompare = new Vector();
    
    String compareTargetsList = page.getProperty("compareTargets"); //format mguid1|targetName1;mguid2|targetName2;
    String compareTargets = "";
    int selSoFar = 0;
    
    if (compareTargetsList != null)
    {
      StringTokenizer st = new StringTokenizer(compareTargetsList,";");
      // At most five tokens are kept, and compareTargets is rebuilt from them with trailing ";".
      // With seven picks, only the first five reach the chart and decide which rows count as
      // selected.
      while (st.hasMoreTokens() && selSoFar < 5)
      {
        String tgtComp = st.nextToken();
        targetsToCompare.addElement(tgtComp);
        compareTargets = compareTargets + tgtComp + ";";
        selSoFar++;
      }
    }
    
    m_log.debug("Complete list of targets to compare: " + compareTargetsList);
    m_log.debug("trimmed down list of targets to compare: " + compareTargets);

    GenDataObjectList numList = new GenDataObjectList(false);
    // The count drop-down offers the texts "1" to "5".
    for (int i = 1; i < 6; i++)
    {
      DictionaryData numRow = new DictionaryData();
      numRow.put("text", i+"");
      numList.addItem(numRow);
    }

    ResourceBundle mrb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
    data.put("header", mrb.getString("COMPARE_METRICS")); 
    data.put("pageTitle", MntrUtil.getFormattedPageTitle(request,mrb.getString("COMPARE_METRICS")));
    // The flag is named after the current choice, for example peakTargets set to "true", so the
    // page can check the matching radio.
    data.put(selChoice, "true");
    data.put("numChoice", numChoice);
    data.put("numList", numList);

    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService
                              (bajaContext, ConnectionService.class.getName());
    OracleCallableStatement stmt = null;
    ResultSet aggMetricsResult = null;
    OracleResultSet targetsResult = null;
    OracleResultSet aggMetricGuidsResult = null;
    
    Exception ex = null;
    OracleConnection conn = null;
    int sevCode = 15;
    String curDescription = null;
    String chartDisplayID = null;
    
    GenDataObjectList aggMetrics = new GenDataObjectList(false);
    GenDataObjectList selectedTargets = new GenDataObjectList(false);
    GenDataObjectList availableTargets = new GenDataObjectList(false);

  	// Row index 0 holds the name part after the first bar of each token; for example, "g1|db1"
  	// gives "db1". The rows are passed as an SMP_EMD_NVPAIR_ARRAY.
  	Object [][] memberTargets = new String[targetsToCompare.size()][2];

    for (int i = 0; i < memberTargets.length; i++) 
    {
      memberTargets[i] = new String[2];
      String tgtComp = (String)targetsToCompare.elementAt(i);
      String tgtName = tgtComp.substring(tgtComp.indexOf('|') + 1, tgtComp.length());
      memberTargets[i][0] = tgtName; 
      m_log.debug("Member target to compare: " + memberTargets[i][0]);
    }


    try
    {
      conn = (OracleConnection)connSrv.getConnection(bajaContext.getServletRequest());
      String sql =  "begin emd_mntr_comptgt.get_compare_met_details(?,?,?,?,?,?,?,?,?,?); end;" ;
      m_log.debug("Sql: " + sql);
      stmt = (OracleCallableStatement)conn.prepareCall(sql);
      stmt.setString(1, compTargetId);
      stmt.setString(2, compTypeId);
      stmt.setString(3, dispSubType);
      stmt.setString(4, dispSubMetric);
      stmt.setString(5, dispSubMC);

    	ArrayDescriptor nvpairDesc = ArrayDescriptor.createDescriptor("SMP_EMD_NVPAIR_ARRAY", conn);    
    	ARRAY newArray = new ARRAY (nvpairDesc,conn, memberTargets);
    
      stmt.setARRAY(6, newArray);
      
      stmt.setString(7, pageTypeId);
      stmt.registerOutParameter(8, oracle.jdbc.OracleTypes.CURSOR);
      stmt.registerOutParameter(9, oracle.jdbc.OracleTypes.CURSOR);
      stmt.registerOutParameter(10, oracle.jdbc.OracleTypes.CURSOR);
      stmt.execute();

      aggMetricsResult = stmt.getCursor(8);

      // The first aggregate row is the default metric for the selector and caption. A row that
      // matches dispType, dispMetric and dispMC replaces the default. The id ends with "|", which
      // handleCompareMetricEvents tolerates when splitting.
      while (aggMetricsResult != null && aggMetricsResult.next())
      {
        String origTypeName = aggMetricsResult.getString(1);
        String origTypeID = aggMetricsResult.getString(2);
        String origMCID = aggMetricsResult.getString(3);
        String origMCName = aggMetricsResult.getString(4);
        String origMetricID = aggMetricsResult.getString(5);
        String origMetricName = aggMetricsResult.getString(6);
        String origMCNameNLSId = aggMetricsResult.getString(7);
        String origMetricNameNLSId = aggMetricsResult.getString(8);
        origMCName = TargetMetricUtil.getLocalizedLabel(bajaContext.getServletRequest(), origTypeID, origMCName, origMCNameNLSId);
        origMetricName = TargetMetricUtil.getLocalizedLabel(bajaContext.getServletRequest(), origTypeID,
                                                            origMetricName, origMetricNameNLSId);
        String localizedType = TargetMetricUtil.getLocalizedTargetTypeLabel(bajaContext.getServletRequest(),origTypeID);
        origTypeName = localizedType != null ? localizedType : origTypeName;

        String origDescription = origTypeName + " : " + origMetricName + " : "
                                                          + origMCName;
        String curKey = origTypeID + "|" + origMetricID + "|" + origMCID + "|";
  
        DictionaryData dispRow = new DictionaryData();
        dispRow.put("typeName", origDescription);
        dispRow.put("id", curKey);
        aggMetrics.addItem(dispRow);
        if (curDescription == null)
          curDescription = origDescription;
        if (chartDisplayID == null)
          chartDisplayID = curKey;
        
        if (dispSubType.equals(origTypeID) && dispSubMetric.equals(origMetricID) &&
           dispSubMC.equals(origMCID))
        {
          curDescription = origDescription;
          chartDisplayID = curKey;
        }
      }

      // Cursor 10 lists the composite's own metric columns as "target - column" choices. Their ids
      // pair the metric guid with the composite name.
      aggMetricGuidsResult = (OracleResultSet)stmt.getCursor(10);
      
      while (aggMetricGuidsResult != null && aggMetricGuidsResult.next())
      {
        String metricColumnName = aggMetricGuidsResult.getString(1);
        String metricGuid       = aggMetricGuidsResult.getRAW(2).stringValue();
                                                   
        DictionaryData dispRow = new DictionaryData();
        dispRow.put("targetName", compTargetId + " - " + metricColumnName);

        // A choice counts as selected only when its "guid|name" id exactly matches one of the five
        // kept tokens. The id is built from the RAW's string form, the same form the page posts
        // back.
        if (targetsToCompare.contains(metricGuid + "|" + compTargetId) )
        {
          dispRow.put("selID", metricGuid + "|" + compTargetId);
          selectedTargets.addItem(dispRow);
        }
        else
        {
          dispRow.put("availID", metricGuid + "|" + compTargetId);
          availableTargets.addItem(dispRow);
        }

      }
      
      // Cursor 9 lists member targets. They are split into selected and available in the same way.
      targetsResult = (OracleResultSet)stmt.getCursor(9);
      while (targetsResult != null && targetsResult.next())
      {
        String targetName = targetsResult.getString(1);
        String metricGuid = targetsResult.getRAW(2).stringValue();
        DictionaryData dispRow = new DictionaryData();
        dispRow.put("targetName", targetName);
        if (targetsToCompare.contains(metricGuid + "|" + targetName))
        {
          dispRow.put("selID", metricGuid + "|" + targetName);
          selectedTargets.addItem(dispRow);
        }
        else
        {
          dispRow.put("availID", metricGuid + "|" + targetName);
          availableTargets.addItem(dispRow);
        }
      }
      
      ColumnInfo [] columnInfoArray = new ColumnInfo[1];
      
      // Both lists are sorted by column 0 through TargetNameComparator.
      columnInfoArray[0] = new ColumnInfo("Name", new TargetNameComparator(), true);
      selectedTargets.setColumnInfo(columnInfoArray);
      selectedTargets.sort(0);      
      
      availableTargets.setColumnInfo(columnInfoArray); 
      availableTargets.sort(0);
      
      data.put("selectedTargets", selectedTargets);
      data.put("availableTargets", availableTargets);

      if (curDescription != null && curDescription.trim().length() > 0)
        data.put("curDescription", curDescription);

      if (aggMetrics.getLength() == 0)
        data.put("hasAggregates", "false");
      else
        data.put("hasAggregates", "true");

      if (chartDisplayID != null)
      {
        data.put("chartDisplay", chartDisplayID);
      }

      data.put("selTypeList", aggMetrics);

      // multipleTypes is "true" only when the query returned more than one aggregate metric.
      data.put("multipleTypes", (aggMetrics.getMax() > 1) + "");

      if (!selChoice.equals("noSelection"))
      {
        // The chart parameters include the trimmed compareTargets list, so the chart shows only
        // the targets listed as selected.
        HashMap params = new HashMap();
        params.put("target", compTargetId);
        params.put("type", compTypeId);
        params.put("pageType", pageTypeId);
        params.put("dispType", dispSubType);
        params.put("dispMetric", dispSubMetric);
        params.put("dispMC", dispSubMC);
        params.put("selChoice", selChoice);
        params.put("numChoice", numChoice);
        params.put("compareTargets", compareTargets);

        createCompareMetChart(servletContext, request, data, params);
      }
      
    }
    catch (SQLException e)
    {
      ex = e;
      m_log.error(e.getMessage(), e);
    }
    finally
    {
      JDBCUtil.close(targetsResult);
      JDBCUtil.close(aggMetricGuidsResult);
      JDBCUtil.close(conn, stmt, aggMetricsResult);
    }
    
    return data;
  }

  /**
   * Session key for a view's cached member data. For example, page P, target g, type t and no
   * selChoice give "P|g|t||data". doSort, doRefresh and getCompTableSource all build it the same
   * way.
   */
  private static String getDataCacheName(Page page)
  {
    String name = page.getName();
    String compTargetId  = page.getProperty("target");
    String compTypeId    = page.getProperty("type");
    String selChoice     = page.getProperty("selChoice");

    if (selChoice == null)
      selChoice = "";

    return name + "|" + compTargetId + "|" + compTypeId + "|" +
                                    selChoice + "|" + "data";
  }

  /**
   * Same parts as getDataCacheName, but without the final "|data" part.
   */
  private static String getCacheName(Page page)
  {
    String name = page.getName();
    String compTargetId  = page.getProperty("target");
    String compTypeId    = page.getProperty("type");
    String selChoice     = page.getProperty("selChoice");

    if (selChoice == null)
      selChoice = "";
    return name + "|" + compTargetId + "|" + compTypeId + "|" + selChoice;
  }

  /**
   * Key for the remembered type filter, joined with "$" rather than "|". It leaves out selChoice,
   * so there is one entry per target and type.
   */
  public static String getTypeChoiceCacheName(String targetName, String targetType)
  {
    StringBuffer cacheName = new StringBuffer();
    cacheName.append("target/compTargetSummaryUI").append("$");
    cacheName.append(targetName).append("$").append(targetType);
    return cacheName.toString();
  }

  /**
   * Only the exact property value "true" turns show-all mode on.
   */
  private static boolean isShowAll(Page page)
  {
    boolean isShowAll = false;
    String showAll = page.getProperty("showAll");
    if (showAll != null && showAll.equals("true"))
    {
      isShowAll = true;
    }
    return isShowAll;
  }

  /**
   * Fills one chart cell. get_perf_timeseries returns (series, timestamp, value) rows, which
   * become a SimpleChartDataSource. byDay uses minute granularity and other ranges use hour. The
   * cell is 250 wide on the summary charts page and 400 elsewhere. Any exception is logged, and
   * the cell is then left without chartDataSource.
   */
  private static void createAggregateChart(ServletContext servletContext, 
                                           HttpServletRequest request, 
                                           DictionaryData data, Map prop)
  {
    String targetName = (String)prop.get("target");
    String targetType = (String)prop.get("type");
    String pageType = (String)prop.get("pageType");
    String dispMetric = (String)prop.get("metric");
    String sourcePage = (String)prop.get("source");

    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService
                            (servletContext, ConnectionService.class.getName());
    OracleConnection conn = null;
    OracleCallableStatement stmt = null;
    OracleResultSet result = null;
    
    Vector dataVector = new Vector();
    
    long timeAfterQuery = 0L;
    long timeNow = 0L;
    // Timing is recorded and logged only when debug logging is on, so normal runs skip the Date
    // calls.
    if (m_log.isDebugEnabled())
    {
      timeNow = new Date().getTime();
      timeAfterQuery = new Date().getTime();
      m_log.debug("-before query: " + timeNow);
    }

    try
    {
      String sql =  "begin emd_mntr_comptgt.get_perf_timeseries(?,?,?,?,?); end;" ;

      conn = (OracleConnection)connSrv.getConnection(request);
      stmt = (OracleCallableStatement)conn.prepareCall(sql);
      stmt.setString(1, targetName);
      stmt.setString(2, targetType);
      stmt.setString(3, dispMetric);
      stmt.setString(4, pageType);
      stmt.registerOutParameter(5, OracleTypes.CURSOR);

      stmt.execute();

      result = (OracleResultSet)stmt.getCursor(5);

      if (m_log.isDebugEnabled())
      {
        timeAfterQuery = new Date().getTime();
        m_log.debug("-after query: " + timeAfterQuery + "-- difference=" + (timeAfterQuery - timeNow));
      }
      
      while (result.next())
      {
        String metricColumn = result.getString(1);
        Timestamp timestamp = result.getTimestamp(2);
        String value = result.getString(3);

        Object[] array = new Object[3];
        array[0] = metricColumn;
        array[1] = timestamp;
        array[2] = value;
        dataVector.addElement (array);
      }

      SimpleChartDataSource dataSource = 
                new SimpleChartDataSource(dataVector);

      data.put("chartDataSource", dataSource);

      if (pageType.equals("byDay"))
        data.put("timeGranularity", "MINUTE");
      else
        data.put("timeGranularity","HOUR");
      if (sourcePage != null && sourcePage.equals("target/compTargetSummaryCharts"))
      {
        data.put("width", "250");
        data.put("height", "200");
      }
      else
      {
        data.put("width", "400");
        data.put("height", "200");
      }
      
    }
    catch (SQLException e)
    {
      m_log.error(e.getMessage(), e);
    }
    catch (Exception e)
    {
      m_log.error(e.getMessage(), e);
    }
    finally
    {
     
      JDBCUtil.close(conn, stmt, result);
    }
     
     if (m_log.isDebugEnabled())
     {
       long timeAtEnd = new Date().getTime();
       m_log.debug("-to chart: " + timeAtEnd + "-- difference from beginning=" + (timeAtEnd - timeNow));

       m_log.debug("-to chart: " + timeAtEnd + "-- difference just to chart=" + (timeAtEnd - timeAfterQuery));
     }
  }

  /**
   * Fills the compare chart. For selTargets, the "guid|name" tokens become RAW guid and name pairs
   * sent as an MGMT_GUID_ARRAY. Other choices send an empty array and rely on chartType and
   * numChoice. The cursor gives one series per target, and failures are logged without
   * chartDataSource. numChoice must parse as an integer; getCompareMetDetails defaults it to "2".
   */
  private static void createCompareMetChart(ServletContext servletContext, 
                                            HttpServletRequest request, 
                                            DictionaryData data, Map prop)
  {
    String targetName = (String)prop.get("target");
    String targetType = (String)prop.get("type");
    String pageType = (String)prop.get("pageType");
    String compType = (String)prop.get("dispType");
    String compMetric = (String)prop.get("dispMetric");
    String compMC= (String)prop.get("dispMC");
    String compareTargets = (String)prop.get("compareTargets");
    String chartType = (String)prop.get("selChoice");
    int numChoice = Integer.parseInt((String)prop.get("numChoice"));
    
    boolean selTargetChoice = chartType.equals("selTargets");

    Vector targetsToCompare = new Vector();
    Vector metricGuids = new Vector();
  
    // create metric guid list and target list
    
    if (compareTargets != null && selTargetChoice)
    {
      StringTokenizer st = new StringTokenizer(compareTargets,";");
      while (st.hasMoreTokens())
      {
         String tgtComp = st.nextToken();
         String guidPart = tgtComp.substring(0, tgtComp.indexOf("|"));
         String tgtPart = tgtComp.substring(tgtComp.indexOf("|") + 1, tgtComp.length());
         // The RAW is built before either vector is added to. A token whose guid part fails
         // conversion is logged and skipped as a whole, which keeps the guid and name vectors the
         // same length.
         try
         {
           metricGuids.addElement(new RAW(StringUtil.asciiStringToByteArray(guidPart)));
           targetsToCompare.addElement(tgtPart);
         }
         catch (Exception e)
         {
           m_log.error(e.getMessage(), e);
         }
      }
    }
    
  	Object [][] memberTargets = new Object[metricGuids.size()][1];

    // Each array row is [RAW guid, target name], taken from the same position in both vectors.
    for (int i = 0; i < memberTargets.length; i++) 
    {
    	memberTargets[i] = new Object [2];
    	
    	memberTargets[i][0] = (RAW)metricGuids.elementAt(i);
    	memberTargets[i][1] = (String)targetsToCompare.elementAt(i);
    }
    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService
                            (servletContext, ConnectionService.class.getName());
    OracleConnection conn = null;
    OracleCallableStatement stmt = null;
    OracleResultSet result = null;
    
    Vector dataVector = new Vector();
    
    long timeAfterQuery = 0L;
    long timeNow = 0L;
    if (m_log.isDebugEnabled())
    {
      timeNow = new Date().getTime();
      timeAfterQuery = new Date().getTime();
      m_log.debug("-before query: " + timeNow);
    }

    try
    {
      String sql =  "begin emd_mntr_comptgt.get_compare_met_timeseries(?,?,?,?,?,?,?,?,?,?); end;" ;

      conn = (OracleConnection)connSrv.getConnection(request);
      stmt = (OracleCallableStatement)conn.prepareCall(sql);

    	ArrayDescriptor nvpairDesc = ArrayDescriptor.createDescriptor("MGMT_GUID_ARRAY", conn);    
    	ARRAY newArray = new ARRAY (nvpairDesc,conn, memberTargets);

      stmt.setString(1, targetName);
      stmt.setString(2, targetType);
      stmt.setString(3, compType);
      stmt.setString(4, compMetric);
      stmt.setString(5, compMC);
      stmt.setString(6, pageType);
      stmt.setString(7, chartType);
      stmt.setInt(8, numChoice);
      stmt.setARRAY(9, newArray);
      stmt.registerOutParameter(10, OracleTypes.CURSOR);

      stmt.execute();

      result = (OracleResultSet)stmt.getCursor(10);

      if (m_log.isDebugEnabled())
      {
        timeAfterQuery = new Date().getTime();
        m_log.debug("-after query: " + timeAfterQuery + "-- difference=" + (timeAfterQuery - timeNow));
      }
      
      // Column 1 names the target, so each compared target becomes its own series in the chart
      // data.
      while (result.next())
      {
        String tgtName     = result.getString(1);
        Timestamp timestamp = result.getTimestamp(2);
        String value       = result.getString(3);       
        
        Object[] array = new Object[3];
        array[0] = tgtName;
        array[1] = timestamp;
        array[2] = value;
        dataVector.addElement (array);
      }

      SimpleChartDataSource dataSource = 
                new SimpleChartDataSource(dataVector);

      data.put("chartDataSource", dataSource);

      if (pageType.equals("byDay"))
        data.put("timeGranularity", "MINUTE");
      else
        data.put("timeGranularity","HOUR");

      data.put("width", "400");
      data.put("height", "200");      
    }
    catch (SQLException e)
    {
      m_log.error(e.getMessage(), e);
    }
    catch (Exception e)
    {
      m_log.error(e.getMessage(), e);
    }
    finally
    {
     
      JDBCUtil.close(conn, stmt, result);
    }
     
     if (m_log.isDebugEnabled())
     {
       long timeAtEnd = new Date().getTime();
       m_log.debug("-to chart: " + timeAtEnd + "-- difference from beginning=" + (timeAtEnd - timeNow));

       m_log.debug("-to chart: " + timeAtEnd + "-- difference just to chart=" + (timeAtEnd - timeAfterQuery));
     }
  }
}
