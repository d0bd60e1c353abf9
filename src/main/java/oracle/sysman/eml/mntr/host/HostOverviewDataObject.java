/*
 * Builds the data behind the host monitoring pages: the host summary, the list of targets on a
 * host, the host's open alerts, the host folder tabs and a hardware detail block. Each data method
 * reads the repository through a callable statement or a query and returns a DictionaryData whose
 * keys the page binds to. The target table and the alert table are kept in the session through
 * CacheManager under the key page name + "_" + target + "_" + type. The event handlers for paging,
 * sorting, removing and refreshing change or drop that cached entry, so the next render reuses it
 * instead of querying again. When nothing is cached, the handlers leave the sort and paging
 * choices as page properties, and the data methods apply them while building a fresh list.
 */
package oracle.sysman.eml.mntr.host;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.Date;
import java.util.Dictionary;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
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
import oracle.cabo.ui.beans.table.SelectionUtils;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.MessageData;
import oracle.cabo.ui.data.ServletRequestDataSet;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.tgt.ConfigHandlerManager;
import oracle.sysman.emSDK.tgt.TargetConfigHandler;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.DateTimeParser;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.admin.rep.emdConfig.TargetConfigEvents;
import oracle.sysman.eml.ecm.policy.util.PolicyUtil;
import oracle.sysman.eml.ecm.resources.TrackResourceBundle;
import oracle.sysman.eml.ecm.track.util.SnapshotUrls;
import oracle.sysman.eml.host.HostResourceBundle;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.target.TargetUtil;
import oracle.sysman.eml.mntr.util.AlertComparator;
import oracle.sysman.eml.mntr.util.AvailabilityComparator;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.eml.mntr.util.NamedValueComparator;
import oracle.sysman.eml.mntr.util.TimestampComparator;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * All members are static, so the class holds no per-request fields; the session cache reached
 * through CacheManager is the only state carried from one request to the next.
 */
public class HostOverviewDataObject implements Constants
{
  /**
   * Every debug and error call below is guarded by an enabled check, so log strings are only built
   * when that level is on.
   */
  private static final Category m_log = Category.getInstance(HostOverviewDataObject.class);
  //-1 indicated NA for availPct
  private static int NUM_UNAVAILABLE = -1;

  private static final int T_LABEL_INDEX = 1;
  private static final int T_KEY_INDEX = 2;
  private static final int T_SEVERITY_INDEX = 3;
  private static final int T_OPEN_SINCE_INDEX = 4;
  private static final int T_VALUE_NUMBER_INDEX = 5;
  private static final int T_VALUE_STRING_INDEX = 6;
  private static final int T_LAST_CHECKED_INDEX = 7;
  private static final int T_METRIC_NAME_INDEX = 8;
  private static final int T_METRIC_COL_NAME_INDEX = 9;
  private static final int T_LABEL_NLSID_INDEX = 10;

  /**
   * Page property under which doGoto stores the raw navigation value, e.g. "11" or "all".
   * getTargetListInfo and getAlertData read it back when they rebuild an uncached table, so a
   * rebuilt list opens at the block the user last chose.
   */
  private static final String TABLE_NAVIGATION_VALUE = "tableNavValue";

  /**
   * Compared with the OS platform out value in getHostInfo; a match sets ntHost to "true" and
   * keeps the telnet link out of the related links.
   */
  private static final String NT_PLATFORM = "Windows";

  /**
   * Size of the host targets column array built in getTargetListInfo; index 5 is the type column,
   * which carries the default sort state.
   */
  private static final int TARGET_LIST_BASE_COLUMNS = 7;

  /**
   * Entry event for the host overview and host target list pages, and the final step of doSort. It
   * checks that both target and type page parameters are present before any data method runs.
   */
  public static EventResult doLoad(BajaContext bajaContext, Page page, PageEvent pageEvent)
  {
    if(m_log.isDebugEnabled())
      m_log.debug("HostOverviewDataObject.doLoad: IN");

    EventResult result = null;      

    // Check for required parameters
    String[] params = {"target", "type"};
    // checkParams fills msgData with a message for each missing name; a true result sends the
    // request to the "error" page, which gets those messages as its data provider instead of the
    // requested page.
    MessageData msgData = new MessageData();
    boolean error = PageUtil.checkParams(page, params, msgData);

    if(error)
    {
      Page errorPage = new Page("error");
      UIEventResult errResult = new UIEventResult(errorPage);
      errResult.setDataProvider(msgData.toDataProvider());

      result = errResult;
    }
    else
    {
      // The help topic depends only on the page name; any other page that routes through this
      // handler gets a plain EventResult with no help topic set here.
      if("monitoring/hostOverview".equals(page.getName()))
        Help.setHelpTopic(bajaContext,"host_overview_page");  
      else if("monitoring/hostTargetList".equals(page.getName()))
        Help.setHelpTopic(bajaContext,"host_common_cs_host_targets_page");  
      result = new EventResult(page);
    }    

    if(m_log.isDebugEnabled())
      m_log.debug("HostOverviewDataObject.doLoad: OUT");

    return result;
  }

  /**
   * This method is called when a user hits goto buttons in table navigation
   * of host targets table.
   */
  public static EventResult doGoto(BajaContext bajaContext, Page page, PageEvent pageEvent)
  {
    // Moves the host targets table to another block of rows, or shows all rows, when a table
    // navigation button is used.
    HttpServletRequest request = bajaContext.getServletRequest();
    int start = 0;
    String value = pageEvent.getParameter("value");
    boolean showAll = false;

    // "all" turns on show-all and leaves start at 0; any other value is parsed as a one-based row
    // number. A null or non-numeric value makes parseInt throw NumberFormatException, which falls
    // back to 0, so nothing moves.
    if(value != null && value.equals("all"))
      showAll = true;
    else
    {
      try
      {
        start = Integer.parseInt(value);
      }
      catch(final NumberFormatException ex)
      {
        start = 0;
      }
    }
    // Saved even when the table is cached, so if the cache is later dropped, getTargetListInfo
    // rebuilds the list at this same position.
    page.setProperty(TABLE_NAVIGATION_VALUE, value);

    CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(bajaContext, CacheManager.class.getName());
    HttpSession session = bajaContext.getServletRequest().getSession();
    String hostTargetName = (String)page.getProperty("target");
    String typeName = (String)page.getProperty("type");
    String cacheName = getCachedHostTargetsDataName(page);

    DictionaryData cacheData = (DictionaryData)cacheMgr.getCachedObject(session, cacheName);
    if (cacheData != null)
    {
      GenDataObjectList list = (GenDataObjectList)cacheData.selectValue(null, "row");
      if (list != null)
      {
        // Selections are copied from the request into the rows before the block changes, so check
        // marks made on the block being left stay on their rows; doRemove later reads those marks.
        setSelections(request, pageEvent, list);
        
        // The navigation value is one-based and the list start is zero-based: a value of 11 gives
        // setStart(10), and "value" is written back below as getStart() + 1 = 11.
        if (start > 0)
        {
          list.setStart(start - 1);
          list.setPieceMeal(true);
        }
        else if (showAll)
        {
          list.setShowAll(showAll);
        }
        // Unlike the render paths, the paging keys are written here whatever the row count, since
        // a navigation event only comes from a table that already shows them.
        cacheData.put("blockSize", list.getBlockSize() + "");
        cacheData.put("minValue", "1");
        cacheData.put("maxValue", list.getMax() + "");
        cacheData.put("value", (list.getStart()+1) + "");
      }
     
    }
    return new EventResult(page);
  }

  /**
   * This method is called when the sort icon is clicked on
   */
  public static EventResult doSort(BajaContext bajaContext, Page page, PageEvent pageEvent) throws Throwable
  {
    // Re-sorts the cached table when a column header is clicked, or records the request for the
    // next build.
    DictionaryData cacheData = null; 
    CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(bajaContext, CacheManager.class.getName());
    String hostTargetName = (String)page.getProperty("target");
    String typeName = (String)page.getProperty("type");
    // Same key form as getCachedHostTargetsDataName, so the page name decides which cached table
    // is sorted.
    String cacheName = page.getName() + "_" + hostTargetName + "_" + typeName;

    HttpSession session = bajaContext.getServletRequest().getSession();
    cacheData = (DictionaryData)cacheMgr.getCachedObject(session, cacheName);

    String sortValue = pageEvent.getParameter("value");
    String sortState = pageEvent.getParameter("state");
    if (cacheData != null)
    {
      // A non-numeric value gives column -1. The boolean passed on is the negation of the incoming
      // state: "ascending" leads to list.sort(column, false), and any other non-blank state such
      // as "descending" leads to list.sort(column, true).
      int columnIndex = getSortColumn(sortValue);
      boolean ascending = !getAscending(sortState);
      GenDataObjectList list = (GenDataObjectList)cacheData.selectValue(null, "row");
      // A null or blank state uses the one-argument sort, leaving the direction choice to
      // GenDataObjectList.
      if (sortState != null && !"".equals(sortState.trim()))
        list.sort(columnIndex,ascending);
      else
        list.sort(columnIndex);

      // A new order always starts back at the first block, so the page keys below show value "1".
      list.setStart(0);
      // The paging keys are refreshed only when the rows do not fit in one block; otherwise the
      // keys already in the cached data are left as they were.
      if (list.getMax()>list.getBlockSize())
      {
        cacheData.put("blockSize", list.getBlockSize() + "");
        cacheData.put("minValue", "1");
        cacheData.put("maxValue", list.getMax() + "");
        cacheData.put("value", (list.getStart()+1) + "");
      }
      // Column data is put again after sorting so the table header reflects the column and
      // direction just chosen.
      cacheData.put("column", list.getColumnData());
    }
    else
    {
      // With nothing cached, the sort is kept as page properties; getTargetListInfo and
      // getAlertData read "value" and "state" and sort the list while building it.
      page.setProperty("value", sortValue);
      page.setProperty("state", sortState);
    }

    // Ends in doLoad so the required parameter check and the help topic also apply after a sort.
    return doLoad(bajaContext, page, pageEvent);
  }

  /**
   * This method is called when Refresh button is clicked on
   */
  public static EventResult doRefresh(BajaContext bajaContext, Page page, PageEvent pageEvent)
  {
    // Drops the cached host targets table so the next render runs the repository query again.
    ServletContext servletContext = (ServletContext)bajaContext.getService(ServletContext.class, null);

    HttpServletRequest request = bajaContext.getServletRequest();
    CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(servletContext, CacheManager.class.getName());
    HttpSession session = request.getSession();
    String cacheName = getCachedHostTargetsDataName(page);

    // Only this page's entry is cleared; other pages or targets cached in the same session are
    // left alone.
    cacheMgr.resetCachedObject(session, cacheName);
    return new EventResult(page);
  }

  /**
   * This method is called when Remove button is clicked on from Host Targets or
   * All Targets page.
   */
  public static EventResult doRemove(BajaContext bajaContext, Page page, PageEvent pageEvent)
  {
    // Starts removing the checked targets: one target goes to its type's delete page, several go
    // to a confirm page, and none simply redisplays the page.
    ServletContext servletContext = (ServletContext)bajaContext.getService(ServletContext.class, null);
    HttpServletRequest request = bajaContext.getServletRequest();
    CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(servletContext, CacheManager.class.getName());
    HttpSession session = request.getSession();
    String cacheName = getCachedHostTargetsDataName(page);

    // When the table is cached, the rows and their check marks come from the cached list;
    // otherwise they come from the submitted "hostTargets" table data.
    DataObject cacheData = (DataObject)cacheMgr.getCachedObject(session, cacheName);

    Vector rows = new Vector();

    if (cacheData != null)
    {
      GenDataObjectList list = (GenDataObjectList)cacheData.selectValue(null, "row");
      // Marks from this request are applied first, so ticks on the current block join ticks kept
      // from earlier blocks by doGoto.
      if (list != null)
        setSelections(request, pageEvent, list);

      // Walks every row through getActualItem up to getMax, not only the displayed block, so
      // targets checked on other blocks are removed too.
      for (int i=0; i < list.getMax(); i++)
      {
        DictionaryData repData = (DictionaryData)list.getActualItem(i);
        String selected = (String)repData.selectValue(null, "msSelected");
        if (selected != null && selected.equals("true"))
        {
          String targetGuid = (String)repData.selectValue(null, "targetGuid");
          String targetName = (String)repData.selectValue(null, "targetName");
          String targetType = (String)repData.selectValue(null, "type");
          String emdUrl = (String)repData.selectValue(null, "emdUrl");
          String agent = (String)repData.selectValue(null, "agent");
          // Each selected target becomes a map with keys targetGuid, target, type, emdUrl and
          // agent; the confirm page reads this same set of keys from the cached rows.
          HashMap map = new HashMap();
          map.put("targetGuid", targetGuid);
          map.put("target", targetName);
          map.put("type", targetType);
          map.put("emdUrl", emdUrl);
          map.put("agent", agent);
          rows.add(map);
        }
      }
    }
    else
    {
      // Fallback when the cache is gone: the selected indices and values come straight from the
      // submitted table, where the name key is "target" rather than "targetName".
      ServletRequestDataSet dataSet = new ServletRequestDataSet(request,"hostTargets");
      int[] indices = SelectionUtils.getSelectedIndices(dataSet);
      if(indices != null)
      {
        for (int i=0; i < indices.length; i++)
        {
          String targetGuid = (String)dataSet.getItem(indices[i]).selectValue(null, "targetGuid");
          String targetName = (String)dataSet.getItem(indices[i]).selectValue(null, "target");
          String targetType = (String)dataSet.getItem(indices[i]).selectValue(null, "type");
          String emdUrl = (String)dataSet.getItem(indices[i]).selectValue(null, "emdUrl");
          String agent = (String)dataSet.getItem(indices[i]).selectValue(null, "agent");
          HashMap map = new HashMap();
          map.put("targetGuid", targetGuid);
          map.put("target", targetName);
          map.put("type", targetType);
          map.put("emdUrl", emdUrl);
          map.put("agent", agent);
          rows.add(map);
        }
      }
    }
    
    // No selected rows means nothing to delete, so the same page is shown again and the cache is
    // kept.
    if(rows.size() == 0)
    {
      return new EventResult(page);
    }
    
    // The current page URL becomes the return address for the delete or confirm page and, for
    // several rows, part of the confirm cache key.
    String returnUrl = URLUtil.getUixURL(bajaContext, page);
    Page newPage = null;

    // Single target: the handler registered for the target type gives the delete URL; the redirect
    // is swapped for the config error page when deletion is not allowed.
    if (rows.size() == 1)
    {
      HashMap properties = new HashMap();
      boolean allowDelete = true;
      HashMap map = (HashMap)rows.get(0);
      String name = (String)map.get("target");
      String type = (String)map.get("type");
      properties.put("returnUrl", returnUrl);
      properties.put("target", name);
      properties.put("type", type);
      if(m_log.isDebugEnabled())
        m_log.debug("only one target to be deleted: " + name + ":" + type);
      // The properties map is read by getDeleteURL before any errMsgID is added, so the delete URL
      // never carries an error ID.
      ConfigHandlerManager chm = ConfigHandlerManager.getInstance(servletContext);
      TargetConfigHandler handler = chm.getConfigHandler(type);
      String dest = handler.getDeleteURL(servletContext, request, properties);
      newPage = RedirectUtils.getRedirectPage(dest);

      // Without "FULL_TARGET" privilege on the target, deletion is refused with DEL_NOPRIV.
      if(!TargetConfigEvents.hasPrivOnTarget(bajaContext, name, type, "FULL_TARGET"))
      {
        allowDelete = false;
        properties.put("errMsgID", "DEL_NOPRIV");
      }

      // An "oracle_emd" target is refused while its agent answers a ping. When both checks fail,
      // DEL_HOSTAGENT replaces DEL_NOPRIV because it is put later.
      if("oracle_emd".equals(type))
      {
        String emdUrl = (String)map.get("emdUrl");
        EMDClient emdClt = EMDClient.createRemoteEMDClient(emdUrl);
        boolean agentUp = false;
        try
        {
          // A CommException leaves agentUp false, so an agent that cannot be reached counts as
          // down and deletion goes ahead.
          agentUp = emdClt.ping();
        }
        catch(final CommException ex)
        {
          // ignore
        }
        if(agentUp)
        {
          allowDelete = false;
          properties.put("errMsgID", "DEL_HOSTAGENT");
        }
      }
      // The error page gets returnUrl, target, type and errMsgID as URL parameters, built from the
      // request's context and servlet path.
      if(!allowDelete)
      {
        dest = URLUtil.getURL(request.getContextPath()+request.getServletPath() +
                "/"+"admin/rep/emdConfig/targetConfigError", properties, null, false);
        newPage = RedirectUtils.getRedirectPage(dest);
      }
    }
    else
    {
      // Several targets: the confirm page keeps the current page properties plus returnUrl and the
      // name of the page to return to.
      newPage = new Page("monitoring/targetsDeleteConfirm", page.getProperties());
      newPage.setProperty("returnUrl", returnUrl);
      newPage.setProperty("pageName", page.getName());
      DictionaryData targetsData = new DictionaryData();
      targetsData.put("rows", rows);    
      // The rows are cached under "monitoring/targetsDeleteConfirm" + returnUrl; getTargetListInfo
      // later reads the same key to show an inline confirmation and then clears it.
      cacheMgr.setCachedObject(session, "monitoring/targetsDeleteConfirm" + returnUrl, targetsData, Long.MAX_VALUE);
    }

    // Clearing the table cache makes the next render query the repository again, so removed
    // targets drop out of the list.
    cacheMgr.resetCachedObject(session, cacheName);
    return new EventResult(RedirectUtils.getRedirectPage(bajaContext, newPage));
  
  }

  /**
   * This method is called to fetch the data for the target list table which
   * lists the targets on a host.
   */
  public static DataObject getTargetListInfo(RenderingContext context, String namespaceURI, String name)
  {
    // On a cache hit returns the stored table; otherwise calls the host target list procedure,
    // builds one row per target, sets up sortable columns, applies sort and paging from page
    // properties and caches the result.
    if(m_log.isDebugEnabled())
      m_log.debug("HostOverviewDataObject.getTargetListInfo: IN");

    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    ServletContext servletContext = (ServletContext)bajaContext.getService(ServletContext.class, null);
    HttpServletRequest request = bajaContext.getServletRequest();
    Locale locale = NLSUtil.getClientLocale(request);        
    Page page = BajaRenderingContext.getPage(context);

    // first look in the session to see if we already have the cached data
    CacheManager cacheManager = (CacheManager)ServiceUtil.getService(bajaContext, CacheManager.class.getName());

    String hostTargetName = (String)page.getProperty("target");
    String typeName = (String)page.getProperty("type");
    String cacheName = getCachedHostTargetsDataName(page);
    HttpSession session = bajaContext.getServletRequest().getSession();
    // A cached table is returned as it stands, keeping the sort, block position and check marks
    // changed by doSort, doGoto and doRemove.
    DictionaryData cacheData = (DictionaryData)cacheManager.getCachedObject(session, cacheName);
    if (cacheData != null)
    {
      GenDataObjectList list = (GenDataObjectList)cacheData.selectValue(null, "row");
      // "row" is put back as the same list object it was read from. The paging keys are refreshed
      // only when the rows span more than one block.
      cacheData.put("row", list);
      if (list.getMax()>list.getBlockSize())
      {
        cacheData.put("blockSize", list.getBlockSize() + "");
        cacheData.put("minValue", "1");
        cacheData.put("maxValue", list.getMax() + "");
        cacheData.put("value", (list.getStart()+1) + "");
      }
      return cacheData;
    }

    if (m_log.isDebugEnabled())
      m_log.debug("Host target list not in cache\n");

    Map ctxt = ContextUtil.getContext(page);
    Dictionary properties = page.getProperties();
    DictionaryData data = new DictionaryData();  
    String showLast = (String)page.getProperty("showLast");
    String hostTypeDisplayName = "";

    if(m_log.isDebugEnabled())
    {
      m_log.debug("target name: " + hostTargetName);
      m_log.debug("target type: " + typeName);
    }

    // Row checkboxes are shown only in enterprise mode; in other modes showSelection is false.
    if(EMServletUtil.isEnterpriseMode(servletContext))
    {
      data.put("showSelection", Boolean.valueOf(true));
    }
    else
    {
      data.put("showSelection", Boolean.valueOf(false));
    }

    //-- get all resource bundles needed
    ResourceBundle bundle = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);

    ResourceBundle hostBundle = NLSUtil.getBundle(HostResourceBundle.class.getName(), request);
    ResourceBundle trackBundle = NLSUtil.getBundle(TrackResourceBundle.class.getName(), request);
    ResourceBundle sdkBundle = NLSUtil.getBundle(SDKUIMsg.class.getName(), request);

    String STRING_UNAVAILABLE = bundle.getString("NOT_AVAILABLE");

    IntegrationManager im = IntegrationManager.getInstance(servletContext);
    
    //-- get some database stuff
    OracleConnection conn = null;
    OracleCallableStatement stmt = null;

    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(bajaContext, ConnectionService.class.getName());
    ResultSet memberDetailsResult = null;
    Exception ex = null;
    String errMsg = "";
    long startT=0, endT=0;
    GenDataObjectList list = new GenDataObjectList(true);

    //-- keep track of all agents seen
    Hashtable emdTable = new Hashtable();

    try
    {
      String query = "";
      
      //-- create database connection
      conn = (OracleConnection) connSrv.getConnection(bajaContext.getServletRequest());
      startT = System.currentTimeMillis();
      // Inputs 1 and 2 are the host name and type; output 3 is the host type display name, read
      // after the cursor, and output 4 is the cursor of targets on the host.
      query = "begin emd_mntr_host.getHostTargetListInfo(?,?,?,?); end;";
      stmt = (OracleCallableStatement)conn.prepareCall(query);

      if(m_log.isDebugEnabled())
        m_log.debug("Query: " + query);
      
      stmt.clearParameters();
      stmt.setString(1, hostTargetName);
      stmt.setString(2, typeName);
      stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(4, OracleTypes.CURSOR);
      boolean ignore = stmt.execute();
      
      if(m_log.isDebugEnabled())
        m_log.debug("ignore: " + ignore);

      String targetName, targetType, typeDisplayName, targetOracleHome, targetGuid, emdUrl;
      int targetAvail, targetStatus, warningAlert, criticalAlert;
      Timestamp lastLoadTime;

      DictionaryData oneRow = null;
      HashMap targetHomeMap = new HashMap();

      int policyViolations = 0;
      int numTargets = 0, numAgents = 0;
      boolean hasAdvisory = false;

      // read the targets on this host
      memberDetailsResult = stmt.getCursor(4);
      while (memberDetailsResult != null && memberDetailsResult.next())
      {
        numTargets++;
        oneRow = new DictionaryData();
        // Fields are reset for each row before reading; the values read from the cursor then
        // replace them.
        targetName = "";
        targetType = "";
        typeDisplayName = "";
        targetAvail = 0;
        targetStatus = 2;
        warningAlert = 0;
        criticalAlert = 0;
        targetOracleHome = "";
        lastLoadTime = null;
        targetGuid = "";
        emdUrl = "";
        targetName = memberDetailsResult.getString(1);
        targetType = memberDetailsResult.getString(2);
        typeDisplayName = memberDetailsResult.getString(3);
        targetAvail = memberDetailsResult.getInt(4);
        targetStatus = memberDetailsResult.getInt(5);

        warningAlert = memberDetailsResult.getInt(6);
        
        lastLoadTime = memberDetailsResult.getTimestamp(7);
        //-- if no last load time exists, show "NA" else format the timestamp
        if (lastLoadTime == null)
          oneRow.put("lastLoadTime", bundle.getString("NOT_AVAILABLE"));
        else
        {
          oneRow.put("lastLoadTime", NLSUtil.getFormattedDate(bajaContext, lastLoadTime));         
          oneRow.put("timeStampDate", lastLoadTime); 
        }

        criticalAlert = memberDetailsResult.getInt(8);
        targetOracleHome = memberDetailsResult.getString(9);
        policyViolations = memberDetailsResult.getInt(10);
        hasAdvisory = memberDetailsResult.getBoolean(11);
        targetGuid = memberDetailsResult.getString(12);
        emdUrl = memberDetailsResult.getString(13);

        oneRow.put("targetName", targetName);
        // A localized label for the target type wins over the display name from the cursor, which
        // is kept only when no localized label is found.
        String localizedHostTypeDisplayName = TargetMetricUtil.getLocalizedTargetTypeLabel(request,targetType);
        typeDisplayName = (localizedHostTypeDisplayName != null)?localizedHostTypeDisplayName:typeDisplayName;
        oneRow.put("typeName", typeDisplayName);
        oneRow.put("type", targetType);
        oneRow.put("availName", targetAvail + "");
        oneRow.put("warningCountName", warningAlert + "");
        // Counts are stored as strings. The descriptions fill the count into the bundle pattern,
        // e.g. a warning count of 3 gives WARNING_ALERT with {0} set to "3".
        oneRow.put("warningDesc", MessageFormat.format(hostBundle.getString("WARNING_ALERT"),warningAlert + ""));
        oneRow.put("criticalCountName", criticalAlert + "");
        oneRow.put("criticalDesc", MessageFormat.format(hostBundle.getString("CRITICAL_ALERT"),criticalAlert + ""));

        oneRow.put("policyViolationsCountName", policyViolations+"");
        oneRow.put("policyViolationsShortDesc", MessageFormat.format(sdkBundle.getString("POLICY_VIOLATIONS_SHORT_DESC"),policyViolations+""));

        // The policy link is built from the request context path plus "/console/" and the rollup
        // URL for this target.
        oneRow.put("policyViolationsDest", request.getContextPath()+"/console/"+PolicyUtil.getRollupURL(targetName, targetType));

        // A null home shows NOT_APPLICABLE with no home link and no advisory icon; a non-null home
        // links to its page for this host, plus a warning icon when the advisory flag is set.
        if(targetOracleHome == null)
          targetOracleHome = bundle.getString("NOT_APPLICABLE");
        else
        {//Add the destination url
          
          oneRow.put("targetOracleHomeDest", SnapshotUrls.getOracleHomePageURL(bajaContext, hostTargetName, typeName, null, null, targetOracleHome));
          
          if(hasAdvisory)
          {
             oneRow.put("patchadvwarning", request.getContextPath()+"/"+"images/warning.gif");
             oneRow.put("warningdesc", hostBundle.getString("PATCHADV_WARNING"));
          }

        }
        oneRow.put("targetOracleHome", targetOracleHome);
        // The icon and label both come from the status column (5); the availability column (4) is
        // only stored as "availName".
        oneRow.put("currentStatusSrc", MetricUtil.getAvailClickableShortIconDest(request, targetStatus));
        oneRow.put("statusDesc", MetricUtil.getAvailabilityLabel(request, targetStatus));

        // targetHomeMap is shared by all rows; both keys are overwritten on each pass before the
        // homepage URL is built from it.
        targetHomeMap.put("target", targetName);
        targetHomeMap.put("type", targetType);
        // target homepage
        oneRow.put("targetDest", IntegrationManager.getTargetHomepageURL(servletContext, request, targetType, targetHomeMap));
        
        // The warning and critical links open the current status page, filtered by alertType; the
        // availability link opens the availability overview by day.
        HashMap warningMap = new HashMap();
        warningMap.put("alertType", "warning");
        HashMap criticalMap = new HashMap();
        criticalMap.put("alertType", "critical");
        oneRow.put("warningDest", TargetUtil.getDestination(request, page, targetName, targetType,
                                                                    warningMap, "monitoring/statusCurrent", "current"));
        oneRow.put("criticalDest", TargetUtil.getDestination(request, page, targetName, targetType,
                                                                      criticalMap, "monitoring/statusCurrent", "current"));
        oneRow.put("availDest", TargetUtil.getDestination(request, page, targetName, targetType,
                                                                      null, "monitoring/availOverview", "byDay"));

        //-- disable the checkbox for the current host, an agent or a cluster
        boolean currentHost = false;
        // Checkboxes are disabled for the host itself, for agents and for clusters, so those rows
        // cannot be picked for removal.
        if("host".equals(targetType))
          currentHost = hostTargetName.equals(targetName);
        if(currentHost || 
           "oracle_emd".equals(targetType) || 
           "cluster".equals(targetType))
          oneRow.put("msDisabled", Boolean.TRUE);
        else
          oneRow.put("msDisabled", Boolean.FALSE);
        
        //-- store the target GUID and emd_url in GenDataObjectList
        oneRow.put("targetGuid", targetGuid);
        // A null emdUrl becomes "" before it is stored, and before it is used as a key in the
        // Hashtable, which would throw NullPointerException on a null key.
        if (emdUrl == null)
          emdUrl = "";
        oneRow.put("emdUrl", emdUrl);
        
        list.addItem(oneRow);
        // Agents are counted, and each agent's emdUrl is recorded against its name for the tagging
        // pass below.
        if("oracle_emd".equals(targetType))
        {
          numAgents++;
          emdTable.put(emdUrl, targetName);
        }
      }

      // -- go through list of rows and record the agent of each target
      // -- whose emd_url belongs to one of the agents seen above.

      for (int xx=0; xx<list.getMax(); xx++) {
        // The "agent" key set here is copied into the removal maps by doRemove; rows whose emdUrl
        // matches no agent get no "agent" key.
        DictionaryData row = (DictionaryData)list.getItem(xx);
        emdUrl = (String)row.selectValue(null, "emdUrl");
        String agentName = (String)emdTable.get(emdUrl);
        if (agentName != null)
          row.put("agent", agentName);
      }

      // -- if every target listed is an agent, allow all of them to be selected
      if (numAgents == numTargets) {
        // When every row is an agent, each row is made selectable again. With zero rows both
        // counts are 0, and the loop has nothing to do.
        for (int i=0; i<list.getLength(); i++) {
          DictionaryData row = (DictionaryData)list.getItem(i);
          row.put("msDisabled", Boolean.FALSE);
        }
      }

      //-- define default table display
      ColumnInfo[] columnInfoArray = new ColumnInfo[TARGET_LIST_BASE_COLUMNS];
      // The columns are name, home, availability, alerts, policy violations, type and last load
      // time. The fifth entry, the type column, is built with false as its third argument, unlike
      // the rest.
      columnInfoArray[0] = new ColumnInfo(hostBundle.getString("NAME"), new NamedStringComparator("targetName"), true);
      columnInfoArray[1] = new ColumnInfo(trackBundle.getString("OHOME"), new NamedStringComparator("targetOracleHome"), true);
      columnInfoArray[2] = new ColumnInfo(bundle.getString("AVAILABILITY"), new AvailabilityComparator(), true);
      columnInfoArray[3] = new ColumnInfo(hostBundle.getString("ALERTS"), new AlertComparator(), true);
      columnInfoArray[4] = new ColumnInfo(bundle.getString("POLICY_VIOLATIONS"), new NamedValueComparator("policyViolationsCountName"), true);
      columnInfoArray[5] = new ColumnInfo(hostBundle.getString("TYPE"), new NamedStringComparator("typeName"), false);
      columnInfoArray[6] = new ColumnInfo(bundle.getString("LAST_LOAD_TIME"), new TimestampComparator("timeStampDate"), true);
      list.setColumnInfo(columnInfoArray);

      // Values saved by doSort when nothing was cached are applied here, with the same direction
      // rule as in doSort.
      String sortValue = (String)page.getProperty("value");
      String sortState = (String)page.getProperty("state");
      if (sortValue != null)
      {
        int columnIndex = getSortColumn(sortValue);
        boolean ascending = !getAscending(sortState);
        if (sortState != null && !"".equals(sortState.trim()))
          list.sort(columnIndex,ascending);
        else
          list.sort(columnIndex);
      }
      else
      {// default sort state on the type column
        // With no sort requested, the type column is only marked as the sort state; no sort runs,
        // so rows keep the order the cursor returned.
        list.setSortState(5, true);
      }

      // The navigation value saved by doGoto sets the block in the same way: "all" shows every row
      // and "11" starts at index 10.
      String value = (String)page.getProperty(TABLE_NAVIGATION_VALUE);
      boolean showAll = false;
      int start = 0;
      if(value != null && value.equals("all"))
        showAll = true;
      else
      {
        try
        {
          start = Integer.parseInt(value);
        }
        catch(final NumberFormatException nfe)
        {
          start = 0;
        }
      }

      if (start > 0)
        list.setStart(start - 1);
      else if (showAll)
        list.setShowAll(showAll);

      // The paging keys are set only when the rows span more than one block; for a single block
      // the table gets no navigation values.
      if (list.getMax()>list.getBlockSize())
      {
        data.put("blockSize", list.getBlockSize() + "");
        data.put("minValue", "1");
        data.put("maxValue", list.getMax() + "");
        data.put("value", (list.getStart()+1) + "");
      }

      data.put("column", list.getColumnData());

      // get the type display name of the host
      hostTypeDisplayName = stmt.getString(3);

      // The localized host type label wins; the header becomes "Label: hostname", or just the host
      // name when no label is known.
      String localizedHostTypeDisplayName = TargetMetricUtil.getLocalizedTargetTypeLabel(request,typeName);
      hostTypeDisplayName = (localizedHostTypeDisplayName != null)?localizedHostTypeDisplayName:hostTypeDisplayName;

      String header = hostTargetName;
      if(hostTypeDisplayName != null && !(hostTypeDisplayName.trim().equals("")))
        header = hostTypeDisplayName + ": " + hostTargetName;
      data.put("header", header);
      data.put("title",MntrUtil.getFormattedPageTitle(request, header) );
 
      // Only a successful build is cached; the keys added after the finally block are put on data
      // after this call.
      cacheManager.setCachedObject(session, cacheName, data);
    }
    catch(final Exception e)
    {
      // Any failure, including a failed connection, returns an error node with
      // ERR_GET_DATA_FROM_REPOS filled with the host name and exception text. This data is not
      // cached, so the next render tries again.
      ex = e;
      if(m_log.isEnabledFor(Priority.ERROR))
        m_log.error(e.getMessage(),e);

      data.put("node", "errNode");
      errMsg = MessageFormat.format(bundle.getString("ERR_GET_DATA_FROM_REPOS"),hostTargetName,ex.toString());
      data.put("errMsg", errMsg);
      return data;
      }
    finally
  {
    // The cursor is closed before the statement and connection, on both the success and the error
    // path.
    JDBCUtil.close(memberDetailsResult);
    JDBCUtil.close(conn, stmt);
  }

    // The telnet link points at the host name with the telnet URL scheme.
    data.put("refreshIcon",request.getContextPath()+"/"+"images/refresh.gif");
    data.put("row", list);

    //-- telnet session link
    data.put("telnetDest","telnet://" + hostTargetName);

    // The same key doRemove used for several targets, built from the current page URL. If the
    // confirm flow put a non-empty inlineConfirm there, it is shown once and the entry is removed.
    String deleteCache = "monitoring/targetsDeleteConfirm" + URLUtil.getUixURL(bajaContext, page);
    DictionaryData deleteData = (DictionaryData)cacheManager.getCachedObject(session, deleteCache);
    if (deleteData != null)
    {
      String inlineConfirmMsg = (String)deleteData.selectValue(null, "inlineConfirm");
      if(inlineConfirmMsg != null && inlineConfirmMsg.length() > 0)
      {
        data.put("inlineConfirm", inlineConfirmMsg);
        data.put("showDeleteConfirm", Boolean.TRUE);
      }
      cacheManager.resetCachedObject(session, deleteCache);
    }

    if(m_log.isDebugEnabled())
      m_log.debug("HostOverviewDataObject.getTargetListInfo: OUT");

    return data;
  }

  /**
   * This method is called to fetch the data that will be displayed for the
   * host summary section of the host overview page.
   */
  public static DataObject getHostInfo(RenderingContext context, String namespaceURI, String name)
  {
    if(m_log.isDebugEnabled())
      m_log.debug("HostOverviewDataObject.getHostInfo: IN");

    // Builds the host summary: links to detail pages, status and availability, OS and hardware
    // values, disk group usage, related links and cluster membership, from one stored procedure
    // call.
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    ServletContext servletContext = (ServletContext)bajaContext.getService(ServletContext.class, null);
    HttpServletRequest request = bajaContext.getServletRequest();
    Locale locale = NLSUtil.getClientLocale(request);        
    Page page = BajaRenderingContext.getPage(context);
    Map ctxt = ContextUtil.getContext(page);
    Dictionary properties = page.getProperties();
    DictionaryData data = new DictionaryData();

    String hostTargetName = (String)page.getProperty("target");
    String typeName = (String)page.getProperty("type");
    String showLast = (String)page.getProperty("showLast");

    if(m_log.isDebugEnabled())
    {
      m_log.debug("target name: " + hostTargetName);
      m_log.debug("target type: " + typeName);
    }

    //--- get all resource bundles
    ResourceBundle bundle = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
    ResourceBundle sdkBundle = NLSUtil.getBundle(SDKUIMsg.class.getName(), request);

    String STRING_UNAVAILABLE = bundle.getString("NOT_AVAILABLE");

    // Build the destinations for the detail pages related to this page
    String detailDest = TargetUtil.getDestination(request, page, hostTargetName, typeName,
                                         ctxt, "monitoring/hostTopProcDetail", null);
    // Memory and CPU top process links go to the same detail page, with different anchors.
    data.put("memTopProcsDest", detailDest+"#TOP_MEM_PROCS");
    data.put("cpuTopProcsDest", detailDest+"#TOP_CPU_PROCS");

    detailDest = TargetUtil.getDestination(request, page, hostTargetName, typeName,
                                         ctxt, "monitoring/hostFileSystemDetail", null);
    data.put("fsDetailsDest", detailDest);

    detailDest = TargetUtil.getDestination(request, page, hostTargetName, typeName,
                                               ctxt, "monitoring/hostDiskDetail", null);
    data.put("diskDetailsDest", detailDest);

    detailDest = TargetUtil.getDestination(request, page, hostTargetName, typeName,
                                         ctxt, "monitoring/hostCPUDetail", null);
    data.put("cpuImageDest", detailDest);

    //-- database stuff
    OracleConnection conn = null;
    OracleCallableStatement stmt = null;

    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(bajaContext, ConnectionService.class.getName());

    // Defaults apply to any value the procedure does not return. Several of these are only written
    // to the debug log.
    String   nodeStatus    = "";
    String   availInfo     = "";
    String   timeZone      = "";
    String   os            = "";
    String   platform      = "";
    String   tName         = "";
    String   tType         = "";
    String   dName         = "";
    String   hostTypeDisplayName  = "";
    String   tAvail        = "0";
    int      tStatus       = 2;
    int      wAlert        = 0;
    int      cAlert        = 0;
    String   upsince       = "";
    String   ipAddress     = "";
    int      policyViolations = 0;
    String   osPlatform          = "";
    int     numCPU = 0;
    int     memorySize = 0;
    String  diskSize = "";
    Timestamp startTimestamp = null;
    String startTime = "";
    String currentStatus = "";
    String statusStr = "";
    String imageName = "";
    // Starts at the -1 "not available" marker; it is replaced by output 5 once the call succeeds.
    double availPct = NUM_UNAVAILABLE;
    ResultSet memberDetailsResult = null;
    ResultSet configValuesResult = null;
    Exception ex = null;
    String errMsg = "";
    long startT=0, endT=0;
    String clusterName = null;
    String clusterTypeName = null;
    String osmTargetName = null;
    double diskgroupGB = NUM_UNAVAILABLE;
    
    try
    {
      String query = "";
      
      //-- create database connection
      conn = (OracleConnection) connSrv.getConnection(bajaContext.getServletRequest());

      //-- get the host summary information
      startT = System.currentTimeMillis();
      // Inputs 1 and 2 are host name and type. Outputs: 3 type label, 4 current status, 5
      // availability percent, 6 time zone, 7 OS, 8 platform, 9 start date, 10 config cursor, 11
      // osmTargetName, 12 disk group GB, 13 violations, 14 OS platform, 15 CPUs, 16 memory, 17
      // disk size, 18 cluster name, 19 cluster type.
      query = "begin emd_mntr_host.getHostSitemapInfo(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?); end;";
      stmt = (OracleCallableStatement)conn.prepareCall(query);

      if(m_log.isDebugEnabled())
        m_log.debug("Query: " + query);

      stmt.clearParameters();
      stmt.setString(1, hostTargetName);
      stmt.setString(2, typeName);
      stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(4, java.sql.Types.NUMERIC);
      stmt.registerOutParameter(5, java.sql.Types.NUMERIC);
      stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(9, java.sql.Types.DATE);
      stmt.registerOutParameter(10, OracleTypes.CURSOR);
      stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(12, java.sql.Types.NUMERIC);
      stmt.registerOutParameter(13, java.sql.Types.NUMERIC);
      stmt.registerOutParameter(14, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(15, java.sql.Types.NUMERIC);
      stmt.registerOutParameter(16, java.sql.Types.NUMERIC);
      stmt.registerOutParameter(17, java.sql.Types.NUMERIC);
      stmt.registerOutParameter(18, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(19, java.sql.Types.VARCHAR);
      
      boolean ignore = stmt.execute();
      
      if(m_log.isDebugEnabled())
        m_log.debug("ignore: " + ignore);

      // The status is read as text and parsed later, so a missing or non-numeric value falls back
      // to status 6 there rather than failing here.
      hostTypeDisplayName = stmt.getString(3);
      currentStatus = stmt.getString(4);
      availPct = stmt.getDouble(5);
      
      timeZone = stmt.getString(6);
      // A null or blank time zone shows NOT_AVAILABLE.
      if(timeZone == null || timeZone.trim().equals(""))
        timeZone = bundle.getString("NOT_AVAILABLE");
      os = stmt.getString(7);
      platform = stmt.getString(8);

      // A null start date leaves startTime empty, and sinceTime then shows the not-available text.
      startTimestamp = stmt.getTimestamp(9);
      if(startTimestamp != null)
        startTime = NLSUtil.getFormattedDate(locale, startTimestamp);

      //-- get some additional values from the configuration cursor
      configValuesResult = (ResultSet)stmt.getCursor(10);
      // Each config row is a name/value pair; only "Boottime" and "IP_address" are kept, and a
      // repeated name keeps the last value read.
      while (configValuesResult != null && configValuesResult.next()){
        String pName = configValuesResult.getString(1);
        String sValue = configValuesResult.getString(2);
        if ("Boottime".equals(pName))
          upsince = sValue;
        else if ("IP_address".equals(pName))
          ipAddress = sValue;
      }
     
      osmTargetName = stmt.getString(11);
      diskgroupGB = stmt.getDouble(12);
      policyViolations = stmt.getInt(13);
      
      // The elapsed time logged later covers the call and the reads made up to this point.
      endT = System.currentTimeMillis();

      clusterName = stmt.getString(18);      
      clusterTypeName = stmt.getString(19);      

      osPlatform = stmt.getString(14);
      numCPU = stmt.getInt(15);
      memorySize = stmt.getInt(16);
      try
      {
        //normalize diskSize, i.e. if diskSize is 80.00 GB
	//diskSize should be 80 GB	
        diskSize = normalizeNumStr(stmt.getDouble(17)); 
        
      }
      catch(final NumberFormatException nfe)
      {
        data.put("hwDiskSpace", bundle.getString("NOT_AVAILABLE"));
      }
    }
    catch(final Exception e)
    {
      // On failure the method returns only the error node and its message. showNormal and
      // showOsmUsage are set to "false" so the normal and disk group sections stay hidden.
      ex = e;
      if(e instanceof SQLException)
      {
        int sqlCode = ((SQLException)e).getErrorCode();
        if(m_log.isEnabledFor(Priority.ERROR))
          m_log.error("SQL Error Code: " + sqlCode);
        // SQL error code 20206 means the target is not in the repository, per the existing note;
        // that case shows ERR_TARGET_DOES_NOT_EXIST and skips the stack trace log.
        if(sqlCode == 20206) //target does not exist in the repository
          errMsg = MessageFormat.format(bundle.getString("ERR_TARGET_DOES_NOT_EXIST"), hostTargetName);
        else
        {
          if(m_log.isEnabledFor(Priority.ERROR))
            m_log.error(e.getMessage(),e);
          errMsg = MessageFormat.format(bundle.getString("ERR_GET_DATA_FROM_REPOS"), hostTargetName, e.toString());
        }
      }
      else
      {
        if(m_log.isEnabledFor(Priority.ERROR))
          m_log.error(e.getMessage(),e);
        errMsg = MessageFormat.format(bundle.getString("ERR_GET_DATA_FROM_REPOS"),hostTargetName, e.toString());
      }

      data.put("node", "errNode");
      data.put("errMsg", errMsg);
      data.put("showNormal", "false");
      data.put("showOsmUsage", "false");

    }
    finally
    {
      // memberDetailsResult is never opened in this method; closing it along with the config
      // cursor, statement and connection runs on both paths.
      JDBCUtil.close(memberDetailsResult);
      JDBCUtil.close(configValuesResult);
      JDBCUtil.close(conn, stmt);
    }

    // There is no data to be displayed on the host overview page
    if(ex != null)
      return data;

    if(m_log.isDebugEnabled())
    {
      m_log.debug("End database access ...");
      m_log.debug("OS: " + os);
      m_log.debug("Platform: " + platform);
      m_log.debug("Up Since: " + upsince);
      m_log.debug("IP Address: " + ipAddress);
      m_log.debug("nodeStatus: " + nodeStatus);
      m_log.debug("availInfo: " + availInfo);
      m_log.debug("time zone: " + timeZone);
      m_log.debug("tName: " + tName);
      m_log.debug("tType: " + tType);
      m_log.debug("dName: " + dName);
      m_log.debug("hostTypeDisplayName: " + hostTypeDisplayName);
      m_log.debug("tAvail: " + tAvail);
      m_log.debug("tStatus: " + tStatus);
      m_log.debug("wAlert: " + wAlert);
      m_log.debug("cAlert: " + cAlert);
      m_log.debug("osmTargetName: " + osmTargetName);
      m_log.debug("diskgroupGB: " + diskgroupGB);
      m_log.debug("clusterName: " + clusterName);
      m_log.debug("No.of milliseconds for executing query: " + (endT-startT));

    }

    // The platform value from output 14, not from output 8, decides the Windows flag, and it also
    // decides the telnet link further down.
    if(NT_PLATFORM.equals(osPlatform))
      data.put("ntHost", "true");
    else
      data.put("ntHost", "false");
                             
    // Memory and CPU count come from the procedure; disk size is the normalized output 17, e.g.
    // 80.00 becomes "80".
    data.put("hwMemorySize", Integer.toString(memorySize));
    data.put("hwDiskSpace", diskSize);
    data.put("hwCpuCount", Integer.toString(numCPU));
   
    data.put("showNormal", "true");

    // startTime is never null here, since it starts as ""; the blank check sends a missing start
    // date to the not-available text.
    if(startTime != null && !(startTime.trim().equals("")))
      data.put("sinceTime", startTime);
    else
      data.put("sinceTime", STRING_UNAVAILABLE);

    String header = hostTargetName;
    String localizedHostTypeDisplayName = TargetMetricUtil.getLocalizedTargetTypeLabel(request,typeName);
    hostTypeDisplayName = (localizedHostTypeDisplayName != null)?localizedHostTypeDisplayName:hostTypeDisplayName;

    if(hostTypeDisplayName != null && !(hostTypeDisplayName.trim().equals("")))
      header = hostTypeDisplayName + ": " + hostTargetName;
    data.put("header", header);
    data.put("title",MntrUtil.getFormattedPageTitle(request, header) );
  
    // 6 is the fallback status when output 4 is null or not a number; parseInt throws for both.
    int curStatus = 6;
    
    try
    {
      curStatus = Integer.parseInt(currentStatus);
    }
    catch(final Exception ex1)
    {
      if(m_log.isEnabledFor(Priority.ERROR))
        m_log.error(ex1.getMessage(),ex1);
      curStatus = 6;
    }

    //-- if current status is not up, we do not show last snapshot and boot time
    if(curStatus == 1)
    {
       // Only status 1 shows a boot time. A value DateTimeParser accepts is reformatted for the
       // client locale; an unparseable value is shown as raw text; a blank one shows not
       // available.
       if(upsince != null && !(upsince.trim().equals(""))) 
        {
          Date upSinceDate = null;
          try
          {
            upSinceDate = DateTimeParser.parseDateTime(upsince);
          }
          catch(final Exception parseEx)
          {
            upSinceDate = null;
          }
          if (upSinceDate != null)
            data.put("bootTime", NLSUtil.getFormattedDate(locale, upSinceDate));
          else
            data.put("bootTime", upsince);
    
        }
        else
          data.put("bootTime", STRING_UNAVAILABLE);
   }
   else if (showLast == null || !showLast.equals("true"))
   {
     // For any other status, the normal section is hidden unless the page was opened with showLast
     // "true", which the lastStateDest link below supplies.
     data.put("showNormal", "false");
   }

    data.put("timeZone", timeZone);

    // The since label, traffic icon and status label all come from the same parsed status, so they
    // always agree.
    data.put("sinceText", MntrUtil.getAvailableSinceLabel(request, curStatus));
    String trafficIconDest = MetricUtil.getAvailTrafficIconDest(request, curStatus);
    data.put("trafficImage", trafficIconDest );
    data.put("trafficStatusStr", MetricUtil.getAvailabilityLabel(request, curStatus));

    // Whole percents drop the fraction: 100.0 gives (int)(10000) % 100 = 0 and "(100 %)". Others
    // print the raw double: 99.5 gives 9950 % 100 = 50 and "(99.5 %)", while 99.123 stays
    // "99.123", not rounded.
    if(availPct != NUM_UNAVAILABLE)
    {
      int availPctAsInt = ((int)(availPct * 100)) % 100;
      if(availPctAsInt == 0)
      {
        data.put("trafficAvailStr", "(" + ((int)availPct) + " %)");
        data.put("availPercent", ((int)availPct) + "");
      }
      else
      {
        data.put("trafficAvailStr", "(" + availPct + " %)");
        data.put("availPercent", availPct + "");
      }

      data.put("showAvailPercent", Boolean.TRUE);
    }
    else        
    {
      data.put("trafficAvailStr", "(" + sdkBundle.getString("NOT_APPLICABLE") + ")");
      data.put("showAvailPercent", Boolean.FALSE);
    }

    
    String summaryDest = "";
    // Sized for the context entries plus the three keys put next. The same map feeds the summary,
    // file system and disk group links.
    ArrayMap summaryPropMap = new ArrayMap(3+ctxt.size());
    ContextUtil.setContext(summaryPropMap, ctxt);
    summaryPropMap.put("pageType", "current");
    summaryPropMap.put("type", typeName);
    summaryPropMap.put("target", hostTargetName);
    String pageName = BajaUtil.getServletContextPath(bajaContext, "monitoring/hostSummary");
    summaryDest = PageUtil.getDestination(pageName, summaryPropMap, null);

    data.put("summaryDest", summaryDest);

    data.put("availDest", HostUtil.getAvailDest(context));  
    
    // Populate the host configuration values
    if(os != null && !(os.trim().equals("")))
    {
      // A blank OS or platform shows the not-available text and sets the matching osAvail or
      // hwAvail flag to "false".
      data.put("hostOS", os);
      data.put("osAvail", "true");
    }
    else
    {
      data.put("hostOS", STRING_UNAVAILABLE);
      data.put("osAvail", "false");
    }

    if(platform != null && !(platform.trim().equals("")))
    {
      data.put("platform", platform);
      data.put("hwAvail", "true");
    }
    else
    {
      data.put("platform", STRING_UNAVAILABLE);
      data.put("hwAvail", "false");
    }

    if(ipAddress != null && !(ipAddress.trim().equals("")))
      data.put("ipAddress", ipAddress);
    else
      data.put("ipAddress", STRING_UNAVAILABLE);

    //-- "space overall severity" link
    data.put("spaceOverallSevDest", PageUtil.getDestination(
                   BajaUtil.getServletContextPath(bajaContext, "monitoring/hostFilesystemOverview"),
                   summaryPropMap, null));

    // The disk group section appears only when output 11 names a target; its link also carries
    // event=doLoad. A size equal to the -1 marker shows not available, otherwise it is normalized,
    // e.g. 250.5 gives "250.5".
    if(osmTargetName != null && !(osmTargetName.trim().equals("")))
    {
      ArrayMap eventParams = new ArrayMap(1);
      eventParams.put("event", "doLoad");
      data.put("showOsmUsage", "true");
      data.put("diskgroupsSpaceOverallSevDest", PageUtil.getDestination(
           BajaUtil.getServletContextPath(bajaContext, "monitoring/hostDiskgroupsOverview"),
           summaryPropMap, eventParams));

      if (diskgroupGB != NUM_UNAVAILABLE)
        data.put("hwDiskgroupsSpace", normalizeNumStr(diskgroupGB));
      else
        data.put("hwDiskgroupsSpace", bundle.getString("NOT_AVAILABLE"));
    }
    else
    {
      data.put("showOsmUsage", "false");
      data.put("hwDiskgroupsSpace", bundle.getString("NOT_AVAILABLE"));
    }     

    String dest = "";
    // showLast "true" is put into the page's property dictionary before the hostOverview link is
    // built, so that link shows the last known details even when the host is not up.
    properties.put("showLast", "true");
    dest = TargetUtil.getDestination(null, new Page(ServletUtil.getServletContextPath(request,
                                           "monitoring/hostOverview"), properties), ctxt);
    data.put("lastStateDest", dest);

    // process snapshot related urls 
    // -url to refresh host config
    dest = SnapshotUrls.getRefreshHostConfigURL(bajaContext, hostTargetName, typeName);
    // Links to refresh the host configuration snapshot and to export it, both built for this host
    // and type.
    data.put("updateInventoryCache", dest);
    
    // -url to export config
    dest = SnapshotUrls.getExportConfigURL(bajaContext, hostTargetName, typeName);
    data.put("exportInventoryData", dest);
    
    //-- host overview related links
    HashMap prop = new HashMap(4+ctxt.size());
    // Holds the context plus target, type and pageType "byDay", passed to the related link
    // provider for "host_homepage".
    ContextUtil.setContext(prop, ctxt);
    prop.put("target", hostTargetName);
    prop.put("type", typeName);
    prop.put("pageType", "byDay");

    Link[] links = IntegrationManager.getRelatedLinks(servletContext, request, "host_homepage", prop);

    Link link = null;
    Link[] relatedLinks = null;
    // Off Windows, a telnet link is appended after the integration links, copied into an array one
    // longer; e.g. 4 links give an array of 5 with telnet last. On Windows the links are used as
    // they are, or as an empty array when none are returned.
    if(!NT_PLATFORM.equals(osPlatform))
    {
       link = new Link();
       link.setLocale(locale);
       link.setName("Open Telnet Session");
       link.setProperty("bundleClass", "oracle.sysman.eml.host.HostResourceBundle");
       link.setProperty("textKey", "TELNET");
       link.setDestination("telnet://" + hostTargetName);

       // A null link array counts as size 0, so the telnet link is then the only entry.
       int size = (links == null)?0:links.length;

       relatedLinks = new Link[size+1]; 
       if(links != null)
         System.arraycopy(links, 0, relatedLinks, 0, size);
       relatedLinks[size] = link;
     }
     else
       relatedLinks = (links == null) ? new Link[0] : links;

    // On a Windows host with no integration links, relatedLinks is an empty array, so the loop
    // below adds no rows.
    IntegrationManager.sortRelatedLinks(servletContext, request, relatedLinks);

    // Related links are shown as rows of three cells, keyed text0–text2 and
    // destination0–destination2.
    GenDataObjectList list = new GenDataObjectList(false);
    DictionaryData oneRow = null;
    int count = 0;
    // lay out the links three per row
    for(int i=0; i < relatedLinks.length; i++)
    {
      // A link named "functions" is left out only in embedded DB console mode for a host that is
      // not in a cluster; every other link is kept.
      if(!EMServletUtil.isEmbeddedDBConsoleMode(servletContext) || clusterName != null ||  (!relatedLinks[i].getName().equals("functions")))
      {
        // count moves only for links that are kept, so a skipped link leaves no gap. For 7 kept
        // links, j runs 0,1,2,0,1,2,0, giving rows of 3, 3 and 1 cells.
        int j = count % 3;
        if(j == 0)
        {
          oneRow = new DictionaryData();
          list.addItem(oneRow);
        }
        oneRow.put("text" + j, relatedLinks[i].getText());
        String destination = relatedLinks[i].getDestination();
        // A link with no destination still shows its text, with no destinationN key.
        if(destination != null)
          oneRow.put("destination" + j, destination);
        count++;
      }
    }   
    data.put("relatedLinks", list);  
    data.put("boldStyle",HostUtil.getBoldStyle() );
    data.put("refreshIcon",request.getContextPath()+"/"+"images/refresh.gif");
    
    // Violation count from output 13 and a link to the policy rollup for this host.
    data.put("violationCount", policyViolations+"");
    data.put("violationLink", request.getContextPath()+"/console/"+PolicyUtil.getRollupURL(hostTargetName, typeName));

    if(m_log.isDebugEnabled())
      m_log.debug("HostOverviewDataObject.getHostInfo: OUT");

    // "okNode" is put only when the method gets this far; the failure path returned earlier with
    // "errNode".
    data.put("node", "okNode");
    
    // A non-null output 18 marks the host as a cluster member. The localized "cluster" label is
    // preferred over output 19, and the link opens the cluster's target page.
    if (clusterName != null) {
      data.put("isInCluster", Boolean.TRUE);
      data.put("clusterName",clusterName);  
      String localizedTypeDisplayName = TargetMetricUtil.getLocalizedTargetTypeLabel(request,"cluster"); 
      clusterTypeName = (localizedTypeDisplayName != null)?localizedTypeDisplayName:clusterTypeName;
      data.put("clusterTypeName",clusterTypeName);  
      String url = TargetUtil.getTargetDest(servletContext, request, page, clusterName, "cluster", ctxt);
      data.put("clusterLink", url);
    } else {
      data.put("isInCluster", Boolean.FALSE);
    }    
    
    return data;
  }

  /**
   * This method is called to fetch the selected tab and the path for the tabs
   * present on the "Host Folder"
   */
  public static DataObject getFoldersInfo(RenderingContext context, String namespaceURI, String name)
  {
    if(m_log.isDebugEnabled())
      m_log.debug("HostOverviewDataObject.getFolderInfo: IN");

    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    ServletContext servletContext = (ServletContext)bajaContext.getService(ServletContext.class, null);
    HttpServletRequest request = bajaContext.getServletRequest();
    Page page = BajaRenderingContext.getPage(context);
    Map ctxt = ContextUtil.getContext(page);
    DictionaryData data = new DictionaryData();

    String targetName = (String)page.getProperty("target");
    String typeName   = (String)page.getProperty("type");
    String selTab = (String)page.getProperty("selTab");
    
    // With no selTab property, the tab follows the page name: target list "2", host summary "1",
    // host config summary "3", anything else "0".
    if (selTab == null)
    { // see what the current page name is    
      String pageName = page.getName(); 
      if ("monitoring/hostTargetList".equals(pageName))
        selTab = "2";
      else if ("monitoring/hostSummary".equals(pageName))
        selTab = "1";
      else if ("ecm/track/view/hostConfigSummary".equals(pageName))
        selTab = "3";
      else selTab = "0";
    }

    if(m_log.isDebugEnabled())
    {
      m_log.debug("target name: " + targetName);
      m_log.debug("target type: " + typeName);
    }
    // One property map is reused for every tab link, so each getDestination call must happen
    // before the next change to selTab or pageType.
    ArrayMap destPropMap = new ArrayMap(4+ctxt.size());
    destPropMap.put("type", typeName);
    destPropMap.put("target", targetName);
    // The target list link carries selTab "2"; the config link comes from SnapshotUrls and does
    // not use this map.
    destPropMap.put("selTab", "2");

    String targetListDest = TargetUtil.getDestination(request, page, "monitoring/hostTargetList", destPropMap, null, ctxt);

    data.put("configDest", SnapshotUrls.getSummaryPageURL(bajaContext, targetName, typeName, null, null));

    // The summary link adds selTab "1" and pageType "current".
    destPropMap.put("selTab", "1");
    destPropMap.put("pageType", "current");

    String perfOverviewDest = TargetUtil.getDestination(request, page, "monitoring/hostSummary", destPropMap, null, ctxt);
                                             
    data.put("selectedTab", selTab);
    data.put("targetListDest", targetListDest);
    data.put("perfOverviewDest", perfOverviewDest);
    
    // The overview link goes back to selTab "0", and pageType is removed so it does not reach the
    // overview URL.
    destPropMap.put("selTab", "0");
    destPropMap.remove("pageType");
    
    String pageName = BajaUtil.getServletContextPath(bajaContext, "monitoring/hostOverview");
    
    String hostOverviewDest = TargetUtil.getDestination(request, page, "monitoring/hostOverview", destPropMap, null, ctxt);
    
    data.put("targetDest", hostOverviewDest);

    if(m_log.isDebugEnabled())
      m_log.debug("HostOverviewDataObject.getFolderInfo: OUT");

    return data;
  }

  /**
   * This method is called to generate the alerts table and it handles sorting
   * and table navigation actions.
   */
  public static DataObject getAlertData(RenderingContext context, String namespaceURI, String name)
  {
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    ServletContext servletContext = (ServletContext)bajaContext.getService(ServletContext.class, null);
    HttpServletRequest request = bajaContext.getServletRequest();
    HttpSession session = bajaContext.getServletRequest().getSession();
    Locale locale = NLSUtil.getClientLocale(request);
    Page page = BajaRenderingContext.getPage(context);

    CacheManager cacheManager = (CacheManager)ServiceUtil.getService(bajaContext, CacheManager.class.getName());

    String hostTargetName = (String)page.getProperty("target");
    String typeName = (String)page.getProperty("type");
    // Same cache key form as the host targets table; a hit returns the stored alert table with its
    // sort and block position.
    String cacheName = page.getName() + "_" + hostTargetName + "_" + typeName;

    DictionaryData cacheData = (DictionaryData)cacheManager.getCachedObject(session, cacheName);
    if (cacheData != null)
    {
      GenDataObjectList list = (GenDataObjectList)cacheData.selectValue(null, "row");
      cacheData.put("row", list);
      if (list.getMax()>list.getBlockSize())
      {
        cacheData.put("blockSize", list.getBlockSize() + "");
        cacheData.put("minValue", "1");
        cacheData.put("maxValue", list.getMax() + "");
        cacheData.put("value", (list.getStart()+1) + "");
      }
      return cacheData;
    }

    if(m_log.isDebugEnabled())
      m_log.debug("target alert table not in cache\n");

    Map ctxt = ContextUtil.getContext(page);
    Dictionary properties = page.getProperties();
    DictionaryData data = new DictionaryData();
    String showLast = (String)page.getProperty("showLast");
    String hostTypeDisplayName = "";

    //--- get all resource bundles
    ResourceBundle bundle = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);

    if(m_log.isDebugEnabled())
    {
      m_log.debug("target name: " + hostTargetName);
      m_log.debug("target type: " + typeName);
    }

    //-- database stuff
    OracleConnection conn = null;
    OracleCallableStatement stmt = null;

    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(bajaContext, ConnectionService.class.getName());

    // A failed connection is logged here and leaves conn null; later steps are left to their own
    // catch blocks.
    try
    {
      conn = (OracleConnection) connSrv.getConnection(bajaContext.getServletRequest());
    }
    catch(final SQLException sqlEx)
    {
      if( m_log.isEnabledFor(Priority.ERROR) )
      {
        m_log.error("ERROR getting alerts for " + hostTargetName + " " + typeName + " : ", sqlEx);
      }
    }


    IntegrationManager im = IntegrationManager.getInstance(servletContext);
    // URL generators for metric detail pages, used on each alert row, and for the metric errors
    // page, used for the error count link.
    URLGenerator metricDetailsURLG = im.getPageURLGenerator("METRIC_DETAILS");
    URLGenerator metricErrorsURLG = im.getPageURLGenerator("METRIC_ERRORS");
    HashMap mdMap = null;

    HashMap errorsMap = null;
    // Counted before the alert query; a result of -1 from a failed count is not above zero, so the
    // error link is hidden.
    int collectionErrorCount = getErrorCount(conn, hostTargetName, typeName);
    int numWarning = 0;
    int numCritical = 0;
    ResultSet cursor = null;
    
    try 
    {
      // Joins current severities with current values and metric metadata for this target's type
      // and version. It leaves out Response/Status, allows " " as a wildcard for each category
      // property, outer-joins composite key parts and orders rows by severity, then time, both
      // descending.
      stmt = (OracleCallableStatement)conn.prepareCall(
              " SELECT  mm.column_label, cs.key_value, cs.severity_code,"+
              "          cs.collection_timestamp AS severity_timestamp, "+
              "          cm.value, cm.string_value, cm.collection_timestamp,"+
              "          mm.metric_name, mm.metric_column, mm.column_label_nlsid,"+ 
              "          mm.num_keys, ck.* " +
              "FROM    mgmt_current_severity cs, mgmt_metrics mm, mgmt_current_metrics cm,"+
              "          mgmt_targets tg, mgmt_metrics_composite_keys ck  "+
              " WHERE   tg.target_name = ? AND"+
              "          tg.target_type = ? AND"+
              "          cs.target_guid = tg.target_guid AND"+
              "          cs.target_guid = cm.target_guid AND"+
              "          cs.metric_guid = cm.metric_guid AND"+
              "          cm.metric_guid = mm.metric_guid AND"+
              "          cm.key_value = cs.key_value AND"+
              "          cm.target_guid = ck.target_guid(+) AND"+
              "          cm.key_value = ck.composite_key(+) AND"+
              "          mm.target_type = tg.target_type AND"+
              "          mm.metric_guid = cm.metric_guid AND"+
              "          mm.type_meta_ver = tg.type_meta_ver AND"+
              "          NOT (mm.metric_name = 'Response' AND mm.metric_column = 'Status') AND"+
              "          mm.type_meta_ver = tg.type_meta_ver AND"+
              "          (mm.category_prop_1 = tg.category_prop_1 OR mm.category_prop_1 = ' ') AND"+
              "          (mm.category_prop_2 = tg.category_prop_2 OR mm.category_prop_2 = ' ') AND"+
              "          (mm.category_prop_3 = tg.category_prop_3 OR mm.category_prop_3 = ' ') AND"+
              "          (mm.category_prop_4 = tg.category_prop_4 OR mm.category_prop_4 = ' ') AND"+
              "          (mm.category_prop_5 = tg.category_prop_5 OR mm.category_prop_5 = ' ') "+
              "ORDER BY cs.severity_code desc, cs.collection_timestamp desc");
      stmt.clearParameters();
      stmt.setString(1, hostTargetName);
      stmt.setString(2, typeName);
      cursor = stmt.executeQuery();

     // Columns are found by name, so these local indexes take precedence over the static ones
     // within this method and do not depend on the select order or on the width of ck.*.
     final int T_LABEL_INDEX = cursor.findColumn("column_label");
     final int T_KEY_INDEX = cursor.findColumn("key_value");
     final int T_SEVERITY_INDEX = cursor.findColumn("severity_code");
     final int T_OPEN_SINCE_INDEX = cursor.findColumn("severity_timestamp");
     final int T_VALUE_NUMBER_INDEX = cursor.findColumn("value");
     final int T_VALUE_STRING_INDEX = cursor.findColumn("string_value");
     final int T_LAST_CHECKED_INDEX = cursor.findColumn("collection_timestamp");
     final int T_METRIC_NAME_INDEX = cursor.findColumn("metric_name");
     final int T_METRIC_COL_NAME_INDEX = cursor.findColumn("metric_column");
     final int T_NUM_KEY_COLS_INDEX = cursor.findColumn("num_keys");
     final int T_LABEL_NLSID_INDEX = cursor.findColumn("column_label_nlsid");
     final int[] T_KEY_PART_INDEX = new int[5];
     // The five key part columns come from the composite key table, through the ck.* selection.
     for(int i=0; i < 5; i++)
       T_KEY_PART_INDEX[i]=cursor.findColumn("key_part" +(i+1)+"_value");

     GenDataObjectList list = new GenDataObjectList(true);
     list.setPieceMeal(false);
     while(cursor != null && cursor.next())
     {
       DictionaryData oneRow = new DictionaryData();
       String label = cursor.getString(T_LABEL_INDEX);
       String labelNLSId = cursor.getString(T_LABEL_NLSID_INDEX);
       // The column label is localized through its NLS id for the host type.
       label = TargetMetricUtil.getLocalizedLabel(bajaContext.getServletRequest(),typeName,label,labelNLSId);
       String rawKey = cursor.getString(T_KEY_INDEX);
       String key = rawKey;
       int numKeyCols = cursor.getInt(T_NUM_KEY_COLS_INDEX);

       // build the composite key out of its parts
       if(numKeyCols > 1)
       {
         // Keys made of more than one column are rebuilt from their parts joined by "/": parts
         // "a", "b", null, null, null give "a/b". A slash goes before every non-null part after
         // the first position, so a null first part gives "/b".
         StringBuffer compKey = new StringBuffer();
         String[] keyPart = new String[5];
         for(int k = 0; k < 5; k++)
         {
           keyPart[k] = cursor.getString(T_KEY_PART_INDEX[k]);
           if(keyPart[k] != null)
           {
             if(k>0)
               compKey.append("/");
             compKey.append(keyPart[k]);
            }
          }
          key = compKey.toString();
       }

       // A non-blank key is added to the label through the FOR_KEY pattern; a blank key leaves
       // just the label.
       if(key != null && key.trim().length()>0)
       {
         oneRow.put("name", MessageFormat.format( bundle.getString("FOR_KEY"), new String[]{label, key}));
       }
       else
       {
         oneRow.put("name", label);
       }

       // Severity 20 is counted as a warning and 25 as critical; any other code is counted as
       // neither.
       int severity = cursor.getInt(T_SEVERITY_INDEX);
       if(severity==20)
         numWarning++;
       else if(severity==25)
         numCritical++;

       oneRow.put("severity", MetricUtil.getSeverityIconDest(request, severity));
       oneRow.put("severityDesc", MetricUtil.getSeverityLabel(request, severity));

       // The open-since time is shown formatted and also kept as a Timestamp, for the alert
       // triggered column's sort.
       Timestamp openSinceTimestamp = cursor.getTimestamp(T_OPEN_SINCE_INDEX);
       oneRow.put("openSince", NLSUtil.getFormattedDate(bajaContext, openSinceTimestamp));
       oneRow.put("timeStampDate", openSinceTimestamp);

       // The numeric column is read first; only when it was SQL NULL is the string column used.
       String value = cursor.getString(T_VALUE_NUMBER_INDEX);
       if(cursor.wasNull())
         value = cursor.getString(T_VALUE_STRING_INDEX);
       if(value == null)
         value = bundle.getString("UNKNOWN");
       else
       {
         // Numeric text is normalized: "45.678" gives 4567 and "45.67", cut rather than rounded.
         // Other text over 132 characters keeps its first 128 plus "...", so a 200-character value
         // shows as 131 characters.
         try
         {
           oneRow.put("value", normalizeNumStr(Double.parseDouble(value)));
         }
         catch(final NumberFormatException ex)
         {
           // truncate long string values
           if(value.length() > 132)
             value = value.substring(0, 128) + "...";
           oneRow.put("value", value);
         }
       }

       // The last checked time is stored under "timestamp", the key used by the last checked
       // column's comparator.
       Timestamp lastCheckedTimestamp = cursor.getTimestamp(T_LAST_CHECKED_INDEX);
       oneRow.put("lastChecked", NLSUtil.getFormattedDate(bajaContext, lastCheckedTimestamp));
       oneRow.put("timestamp", lastCheckedTimestamp);

       // A new parameter map per row builds that row's metric details link; keyValue is added only
       // when the raw key is neither null nor a single space.
       mdMap = new HashMap();
       mdMap.put("target", hostTargetName);
       mdMap.put("type", typeName);

       mdMap.put("metric", cursor.getString(T_METRIC_NAME_INDEX));
       mdMap.put("metricColumn", cursor.getString(T_METRIC_COL_NAME_INDEX));

       if(rawKey != null && !rawKey.equals(" ")) 
         mdMap.put("keyValue", rawKey);
       mdMap.put("pageType", "byDay");

       String destPage = metricDetailsURLG.getURL(servletContext, request, mdMap);
       oneRow.put("valueDest", destPage);

       list.addItem(oneRow);
      }

      // Columns: metric name, severity, alert triggered, value and last checked. Severity is built
      // with false as its third argument, unlike the others.
      int newcolSize = 5;

      ColumnInfo[] columnInfoArray = new ColumnInfo[newcolSize];
      columnInfoArray[0] = new ColumnInfo(bundle.getString("METRIC_NAME"), new NamedStringComparator("name"), true);
      columnInfoArray[1] = new ColumnInfo(bundle.getString("SEVERITY"), new AlertComparator(), false);
      columnInfoArray[2] = new ColumnInfo(bundle.getString("ALERT_TRIGGERED"), new TimestampComparator("timeStampDate"), true);
      columnInfoArray[3] = new ColumnInfo(bundle.getString("VALUE"), new NamedStringComparator("value"), true);
      columnInfoArray[4] = new ColumnInfo(bundle.getString("LAST_CHECKED"), new TimestampComparator("timestamp"), true);
      list.setColumnInfo(columnInfoArray);


      // sort data here if needed
      String sortValue = (String)page.getProperty("value");
      String sortState = (String)page.getProperty("state");
      if (sortValue != null)
      {
        int columnIndex = getSortColumn(sortValue);
        boolean ascending = !getAscending(sortState);
        if (sortState != null && !"".equals(sortState.trim()))
          list.sort(columnIndex, ascending);
        else
          list.sort(columnIndex);
      }
      else//if not sorted, sort by the alert triggered column
      {
        // With no sort requested, rows are sorted on the alert triggered column with true as the
        // direction flag.
        list.sort(2, true);
      }

      // Paging uses the same rules as the host targets table: "all" shows every row, and a number
      // n starts at index n − 1.
      String value = (String)page.getProperty(TABLE_NAVIGATION_VALUE);
      boolean showAll = false;
      int start = 0;
      if(value != null && value.equals("all"))
        showAll = true;
      else
      {
        try
        {
          start = Integer.parseInt(value);
        }
        catch(final NumberFormatException ex)
        {
          start = 0;
        }
      }

      if (start > 0)
        list.setStart(start - 1);
      else if (showAll)
        list.setShowAll(showAll);

      if (list.getMax()>list.getBlockSize())
      {
        data.put("blockSize", list.getBlockSize() + "");
        data.put("minValue", "1");
        data.put("maxValue", list.getMax() + "");
        data.put("value", (list.getStart()+1) + "");
      }

      data.put("column", list.getColumnData());

      data.put("row", list);
    }
    catch(final SQLException sqlEx)
    {
      if( m_log.isEnabledFor(Priority.ERROR) )
        m_log.error("ERROR getting alerts for " + hostTargetName + " " + typeName + " : ", sqlEx);
    }
    catch(final Exception e)
    {
      if( m_log.isEnabledFor(Priority.ERROR) )
        m_log.error("ERROR getting alerts for " + hostTargetName + " " + typeName + " : ", e);
    }
    finally
    {
      // close DB resources
      JDBCUtil.close(cursor);
      JDBCUtil.close(conn, stmt);
    }

    // The error count section appears only for a positive count, linking to the metric errors page
    // for this target.
    if(collectionErrorCount > 0)
    {
      data.put("showErrorCount", Boolean.TRUE);
      data.put("errorCount", Integer.toString(collectionErrorCount));
      errorsMap = new HashMap();
      errorsMap.put("target", hostTargetName);
      errorsMap.put("type", typeName);

      String meDestPage = metricErrorsURLG.getURL(servletContext, request, errorsMap);
      data.put("errorDest",meDestPage);
      data.put("metricErrorImage",MetricUtil.getSeverityIconDest(request, 325));
    }
    else
      data.put("showErrorCount", Boolean.FALSE);

    // Stored only when the row list was built, so a failed query is tried again on the next
    // render.
    if (data.selectValue(null, "row") != null)
      cacheManager.setCachedObject(session, cacheName, data);

    return data;
  }

  /**
   * Counts current metric errors that have a message for the named target. It returns -1 when the
   * query fails or returns no row, and uses the caller's connection without closing it.
   */
  private static int getErrorCount(OracleConnection connection, String name, String type)
  {
    OracleCallableStatement stmt = null;
    ResultSet results = null;
    int errorCount = -1;
    try
    {
      // Only the statement and result set are closed here; the connection belongs to getAlertData,
      // which closes it.
      stmt = (OracleCallableStatement)connection.prepareCall(
                            " SELECT count(metric_guid) "+
                            " FROM   mgmt_current_metric_errors err, mgmt_targets tgt "+
                            " WHERE  tgt.target_guid = err.target_guid AND "+
                            "        tgt.target_name = ? AND "+
                            "        tgt.target_type = ? AND "+
                            "        err.metric_error_message IS NOT NULL");
      stmt.clearParameters();
      stmt.setString(1, name);
      stmt.setString(2, type);
      results = stmt.executeQuery();
      // A COUNT query returns one row, so a successful query always replaces the -1 default, with
      // 0 when there are no errors.
      if( results.next() )
        errorCount = results.getInt(1);
    }
    catch(final SQLException sqlEx)
    {
      if( m_log.isEnabledFor(Priority.ERROR) )
      {
        m_log.error("ERROR getting collection error count for " + name + " " + type + " : ", sqlEx);
      }
    }
    finally 
    {
      // close DB resources
      JDBCUtil.close(stmt, results);
    }

    return errorCount;
  }

  /**
   * Reads hardware details from the host's current host configuration snapshot. It shows not
   * available for each field when there is no such snapshot, and returns whatever was filled when
   * a query fails.
   */
  public static DataObject getDetailedHardwareInfo(RenderingContext context, String namespaceURI, String name)
  {
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    HttpServletRequest request = bajaContext.getServletRequest();

    Page page = BajaRenderingContext.getPage(context);
    DictionaryData data = new DictionaryData();

    String hostTargetName = (String)page.getProperty("target");
    String typeName   = (String)page.getProperty("type");
    ResourceBundle bundle = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);

    //-- database stuff
    OracleConnection conn = null;
    OracleCallableStatement stmt = null;

    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(bajaContext, ConnectionService.class.getName());

    try
    {
      conn = (OracleConnection) connSrv.getConnection(bajaContext.getServletRequest());
    }
    catch(final SQLException sqlEx)
    {
      if( m_log.isEnabledFor(Priority.ERROR) )
      {
        m_log.error("ERROR getting hardware info for " + hostTargetName + " " + typeName + " : ", sqlEx);
      }
    }
    
    ResultSet cursor = null;

    // These are column positions in the select list below, in the same order.
    final int HW_INFO_CONFIG_INDEX = 1;
    final int HW_INFO_ARCH_INDEX = 2;
    final int HW_INFO_CLOCK_SPEED_INDEX = 3;
    final int HW_INFO_MEMORY_SIZE_INDEX = 4;
    final int HW_INFO_DISK_SPACE_INDEX = 5;
    final int HW_INFO_CPU_COUNT_INDEX = 6;
    
    try
    {
      stmt = (OracleCallableStatement)conn.prepareCall(
	      "select hw.system_config, "+
	      " machine_architecture, clock_freq_in_mhz, memory_size_in_mb, local_disk_space_in_gb, cpu_count "+
	      "from mgmt_hc_hardware_master hw, mgmt_ecm_snapshot s "+
	      "where s.snapshot_guid = hw.snapshot_guid and s.is_current = 'Y' and " +
	      "s.snapshot_type = 'host_configuration' and s.target_name = ? and s.target_type = ? ");

      
      stmt.clearParameters();
      stmt.setString(1, hostTargetName);
      stmt.setString(2, typeName);
      cursor = stmt.executeQuery();
      // Only the first row is read; any further rows are ignored.
      if(cursor != null && cursor.next())
      {
        data.put("hwConfig", cursor.getString(HW_INFO_CONFIG_INDEX));
        data.put("hwArchitect", cursor.getString(HW_INFO_ARCH_INDEX));
        data.put("hwCpuClockSpeed", cursor.getString(HW_INFO_CLOCK_SPEED_INDEX));
        data.put("hwMemorySize", cursor.getString(HW_INFO_MEMORY_SIZE_INDEX));
        // Disk space is normalized, e.g. "120.50" gives "120.5"; text that fails to parse shows
        // not available. The other fields are passed on as returned.
        try
        {
          data.put("hwDiskSpace", normalizeNumStr(Double.parseDouble(cursor.getString(HW_INFO_DISK_SPACE_INDEX))));
        } 
        catch(NumberFormatException ex)
        {
          data.put("hwDiskSpace", bundle.getString("NOT_AVAILABLE")); 
        }
        data.put("hwCpuCount", cursor.getString(HW_INFO_CPU_COUNT_INDEX));
      }
      else
      {
        // With no current snapshot row, each of the six keys shows the not-available text.
        data.put("hwConfig", bundle.getString("NOT_AVAILABLE"));
        data.put("hwArchitect", bundle.getString("NOT_AVAILABLE"));
        data.put("hwCpuClockSpeed", bundle.getString("NOT_AVAILABLE"));
        data.put("hwMemorySize", bundle.getString("NOT_AVAILABLE"));
        data.put("hwDiskSpace", bundle.getString("NOT_AVAILABLE"));
        data.put("hwCpuCount", bundle.getString("NOT_AVAILABLE"));
      }
    }
    catch(final SQLException sqlEx)
    {
      if( m_log.isEnabledFor(Priority.ERROR) )
      {
        m_log.error("ERROR getting hardware info for " + hostTargetName + " " + typeName + " : ", sqlEx);
      }
    }
    catch(final Exception e)
    {
      if( m_log.isEnabledFor(Priority.ERROR) )
        m_log.error("ERROR getting hardware info for " + hostTargetName + " " + typeName + " : ", e);
    }
    finally 
    {
      // close DB resources
      JDBCUtil.close(cursor);
      JDBCUtil.close(conn, stmt);
    }
    return data;
  }

  /**
   *  Formats a number with at most two decimals, dropping a zero fraction.
   */
  private static  String normalizeNumStr(double num) 
  {
     // The two decimals after the point are checked: 80.0 gives 8000 % 100 = 0 and returns "80".
     // 12.345 gives 1234 % 100 = 34 and returns 1234 / 100.0 = "12.34". The result is cut, not
     // rounded, so 12.999 gives "12.99".
     int left = ((int)(num * 100)) % 100;
     if(left == 0)
       return Integer.toString((int)num);
     else
       return Double.toString(((int)(num * 100))/100.0);
  } 

  /**
   * Parses the clicked column index; null or non-numeric text gives -1.
   */
  private static int getSortColumn(String sortValue)
  {
    int columnIndex = -1;

    try
    {
      columnIndex = Integer.parseInt(sortValue);
    }
    catch (NumberFormatException nfe) {}

    return columnIndex;
  }

  /**
   * True only for the exact text "ascending"; null, blank and any other value give false.
   */
  private static boolean getAscending(String sortState)
  {
    boolean ascending = false;

    if ("ascending".equals(sortState))
        ascending = true;
  
    return ascending;
  }
  
  /**
   * Copies the checked rows of the submitted "hostTargets" table into the list's msSelected flags.
   * When the request carries no selection, meaning null indices, the flags already on the rows
   * stay as they are.
   */
  private static void setSelections(HttpServletRequest request, PageEvent pageEvent, GenDataObjectList list)
  {
    ServletRequestDataSet dataSet = new ServletRequestDataSet(request,"hostTargets");

    int[] indices = SelectionUtils.getSelectedIndices(dataSet);
    // Every row reached through getItem up to getLength is first cleared to "false", then the
    // submitted indices are set to "true", so unticking a box on this block takes effect.
    if (indices != null)
    {
      for (int i=0; i < list.getLength(); i++)
      { 
        DictionaryData repData = (DictionaryData)list.getItem(i);
        repData.put("msSelected", "false");
      }

      for (int i=0; i < indices.length; i++)
      {
        DictionaryData repData = (DictionaryData)list.getItem(indices[i]);
        repData.put("msSelected", "true");
      }
    }
  }

  /**
   * Session cache key for a page's table: page name, target and type joined by "_". A missing
   * property shows as "null" in the key.
   */
  private static String getCachedHostTargetsDataName(Page page)
  {
    String hostTargetName = (String)page.getProperty("target");
    String typeName = (String)page.getProperty("type");
    return page.getName() + "_" + hostTargetName + "_" + typeName;
  }
}
