/*
 * Builds the data and handles the events for the agent administration pages. getEmdListInfo calls
 * a repository function that returns a cursor with one row per agent, turns each row into display
 * values, status images and links, adds target totals, and caches the map in the session under the
 * page name plus "_agtsListTable". getMetricErrors queries current metric errors into a sortable
 * table cached under the page name plus "_agtsMetricErrTable". getAgentListInfo finds targets and
 * their agents for a search and caches under the page name plus "_agentTable". The event handlers
 * either set page properties that a later render reads, or reset, sort or reposition the cached
 * lists, so a render reuses a cache whenever one is present.
 */
package oracle.sysman.eml.admin.rep;

import java.io.Serializable;
import java.net.MalformedURLException;
import java.net.URL;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Hashtable;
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
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleStatement;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.admin.rep.emdConfig.EmdConfigTargetsData;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.target.TargetUtil;
import oracle.sysman.eml.mntr.util.AvailabilityComparator;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.eml.mntr.util.NamedNumericComparator;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.eml.mntr.util.NamedValueComparator;
import oracle.sysman.eml.mntr.util.TimestampComparator;
import oracle.sysman.eml.mntr.util.VersionComparator;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.URLUtil;

import org.apache.log4j.Category;

/**
 * Data for the management agent pages.
 */

public class MainData implements  Constants, RepConstants
{
    /**
     * The Class passed to log4j is resolved once through classForName and kept in mainDataClass,
     * so later class lookups in this file reuse the same field.
     */
    private static final Category   m_log = Category.getInstance(MainData.mainDataClass == null ? (MainData.mainDataClass = classForName("oracle.sysman.eml.admin.rep.MainData")) : MainData.mainDataClass);

    /**
     * Sentinel compared against the CPU and memory readings, which the row loop sets to -1 when
     * reading their column throws; an int compared to the double cpu still matches -1.0.
     */
    private static int              NUM_UNAVAILABLE = -1;



    // Keys for page Properties
    private static final String     SECURE_UPLOAD_KEY = "secureUpload";
    /**
     * Row key for the host:port of the management service URL, or for the localized invalid URL
     * text; the service column comparator and the dummy row use the same key.
     */
    private static final String     OMS_URL_KEY       = "omsUrl";
    /**
     * Row key for the link to the service detail page, present only when the service URL parsed.
     */
    private static final String     OMS_URL_DEST_KEY  = "omsUrlDest";
    /**
     * Table map key holding Boolean true when at least one agent row reported a broken target
     * count above zero.
     */
    private static final String     HAS_TGTS_UNCONFIGURED = "hasEmdTgtsUnconfig";

    // Class objects, resolved lazily through classForName


    static Class mainDataClass                     ;
    /**
     * These Class fields start null and are each filled on first use by the expression "field ==
     * null ? (field = classForName(name)) : field"; nothing synchronizes this, so concurrent first
     * calls may each resolve the class and store the same Class object.
     */
    static Class servletContextClass               ;
    static Class emdConfigMsgClass                 ;
    static Class commonResourceBundleClass         ;
    static Class adminResourceBundleClass          ;
    static Class sdkUiMsgClass                     ;
    static Class connectionServiceClass            ;
    static Class mntrResourceBundleClass           ;
    static Class healthResourceBundleClass         ;

  /**
    * Allows a button event to set up the page
    */
    public static EventResult doNull(BajaContext context, Page page, PageEvent event)
      {

        // The help topic is set on every call, including when no event is passed.
        Help.setHelpTopic(context, "oem_admin_cs_oms_agents");

        // With no event, no page property changes and the page is simply returned.
        if (event != null)
        {
          String searchName = event.getParameter("searchName");
          // Trimming leaves a blank entry as the empty string; getEmdListInfo later treats a blank
          // search as no search.
          if (searchName != null) searchName=searchName.trim();

          if (m_log.isDebugEnabled()) 

          {
            m_log.debug("searchName='"+searchName+"'");
          }
         
          // The property is set even when the parameter is absent, so a null here clears an
          // earlier search.
          page.setProperty("searchName", searchName);

          // The type choice is read only by getAgentListInfo on the find-agent page, so it is
          // copied only there.
          if (page.getName().equals("admin/rep/emdConfig/emdFindAgent"))
          {
            String typeChoice = event.getParameter("typeChoice");
            // Stored as received, possibly null or empty; getAgentListInfo turns an empty choice
            // into null.
            page.setProperty("typeChoice", typeChoice);
            if (m_log.isDebugEnabled())
            { 
              m_log.debug("setting typeChoice to "+typeChoice);
            }
          }
        }

        return new EventResult(page);
    }


  /**
    * Clears the cache, to show latest information
    */
    public static EventResult doRefresh(BajaContext context, Page page, PageEvent event)
      {

        HttpServletRequest request = context.getServletRequest();

        CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context, CacheManager.class.getName());
        HttpSession session = (context.getServletRequest()).getSession();

	 // Keys are page name plus "_" plus table name, the same keys the getters use; resetting both
	 // forces the next render of the agent list and the metric error table to query the repository
	 // again, while the find-agent cache under "_agentTable" is left as it is.
	 String cacheName = page.getName() + "_" + "agtsMetricErrTable";
	 cacheMgr.resetCachedObject(session, cacheName);

        cacheName = page.getName() + "_" + "agtsListTable";
	 cacheMgr.resetCachedObject(session, cacheName);

        return new EventResult(page);
    }

  /**
    * Jumps to a specific row in the table
    */
    public static EventResult doGoto(BajaContext context, Page page, PageEvent event) throws Throwable
      {

        if (m_log.isDebugEnabled())
        { m_log.debug("Entry");
        }

        EventResult result = null;

        // Page properties are decoded before the event is handled, as the other table events rely
        // on them.
        PageUtil.decodePageProperties(page);

    
        // The event source names the table whose cached list moves, and value is the 1-based index
        // of the first row to show.
        String tableName = (String)event.getParameter("source");
        // This parse sits outside the try, so a missing or non-numeric value throws
        // NumberFormatException out of the method instead of being logged.
        int start = Integer.parseInt((String)event.getParameter("value"));

        try
        {
            CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context, CacheManager.class.getName());
            String cacheName = page.getName() + "_" + tableName;
            HttpSession session = (context.getServletRequest()).getSession();
            // Only a cached table can move; when nothing is cached under this key the event
            // changes nothing and the next render builds the table from scratch.
            ArrayMap cachedArrayMap = (ArrayMap)cacheMgr.getCachedObject(session, cacheName);

            if (cachedArrayMap != null)
            {
                GenDataObjectList list  = (GenDataObjectList)cachedArrayMap.get("row");
                // A start of zero or below is ignored and the list keeps its position.
                if (list != null && start > 0)
                {
                  // Converts the 1-based row index to the list's 0-based start, so value "11"
                  // calls setStart(10).
                  list.setStart(start-1);
                  // These navigation values mirror the ones written when the table was built;
                  // value is read back from the list, so it shows whatever start the list kept.
                  cachedArrayMap.put("blockSize", ("" +list.getBlockSize()));
                  cachedArrayMap.put("minValue",  "1");
                  cachedArrayMap.put("maxValue",  ("" +list.getMax()));
                  cachedArrayMap.put("value",     ("" +(1+list.getStart())));
                }
            }

            
        }
        catch (Throwable t)
        {
            // Any failure is logged and swallowed, and the page is still returned so it renders.
            m_log.error(t.getMessage(), t);
        }

        result = new EventResult(page);
        return result;
    }

  /**
    * Get data the refresh button
    */
    public static DataObject getRefreshButtonData(RenderingContext context, String namespaceURI, String name)
      {
        BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
	 HttpServletRequest request = bajaContext.getServletRequest();
        DictionaryData data = new DictionaryData();
        Page page = BajaRenderingContext.getPage( context );
        String pageUrl = BajaUtil.getServletContextPath( bajaContext, page.getName() );
        HashMap eventMap = new HashMap(1);
        // The icon path is prefixed with the request's context path so it resolves under whatever
        // root the application is deployed at.
        data.put("refreshIcon", request.getContextPath() + "/" + "images/refresh.gif");
        return data;
    }


  /**
    * Returns the data for the top table
    */
    public static DataObject getEmdListInfo(RenderingContext context, String namespaceURI, String name)
      {
        // make dictionary of all the values
        ArrayMap dataMap = new ArrayMap(5, 5);

        // The Baja context supplies the request, session, services and navigation helpers used
        // below.
        BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);

        HttpServletRequest httpRequest = bajaContext.getServletRequest();
        // The servlet context is needed for building the availability and metric detail links.
        ServletContext svltCtx = (ServletContext)bajaContext.getService( servletContextClass == null ? (servletContextClass = classForName("javax.servlet.ServletContext")) : servletContextClass, null );
        // Timing for debug logs: first the repository call, then row processing, measured from
        // after the call to the end of the method.
        long              startTime = 0;
        long              endTime   = 0;
        long              sqlTime   = 0;


        // formatter to restrict floats to two decimal places
        NumberFormat numForm = NumberFormat.getInstance();
        // Two decimal places for memory, which is shown divided by 1000.
        numForm.setMinimumFractionDigits(2);
        numForm.setMaximumFractionDigits(2);
        NumberFormat numFormInt = NumberFormat.getInstance();
        numFormInt.setMinimumFractionDigits(0);
        numFormInt.setMaximumFractionDigits(0);

        // Every image path is prefixed with the context path; the active images go with clickable
        // links and the status images with plain display.
        String cPath = httpRequest.getContextPath();

        String criticalImage =  cPath + "/" + "images/criticalind_active.gif";
        String criticalImageNoClick = cPath + "/" + "images/criticalind_status.gif";
        String warningImage =  cPath + "/"+ "images/warningind_active.gif";
        String warningImageNoClick = cPath + "/" + "images/warning.gif";
        String okImage =  cPath + "/" + "images/okind_active.gif";
        String okImageNoClick = cPath + "/" + "images/okind_status.gif";
        String unreachableImage = cPath + "/" + "images/unreachable.gif";

        // Per-row image choices, reset to the ok images at the start of each row.
        String cpuImageClick = okImage;
        String cpuImageNoClick = okImageNoClick;
        String memImageClick = okImage;
        String memImageNoClick = okImageNoClick;

        Page page = BajaRenderingContext.getPage(context);

        // bundle supplies the unavailable and invalid-URL texts, rb the titles and table messages,
        // and srb the yes and no values for secure upload.
        ResourceBundle bundle  = NLSUtil.getBundle( (emdConfigMsgClass == null ? (emdConfigMsgClass = classForName("oracle.sysman.eml.admin.rep.emdConfig.EmdConfigMsg")) : emdConfigMsgClass).getName(), httpRequest);
        ResourceBundle commonRB   = NLSUtil.getBundle( (commonResourceBundleClass == null ? (commonResourceBundleClass = classForName("oracle.sysman.resources.CommonResourceBundle")) : commonResourceBundleClass).getName(), httpRequest);
        ResourceBundle rb      = NLSUtil.getBundle( (adminResourceBundleClass == null ? (adminResourceBundleClass = classForName("oracle.sysman.eml.admin.rep.AdminResourceBundle")) : adminResourceBundleClass).getName(), httpRequest);
        ResourceBundle srb      = NLSUtil.getBundle( (sdkUiMsgClass == null ? (sdkUiMsgClass = classForName("oracle.sysman.emSDK.eml.SDKUIMsg")) : sdkUiMsgClass).getName(), httpRequest);

        final String EMD_TABLE_TITLE    = rb.getString("AGENT");


        // Get data from cache if present
        CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(bajaContext, CacheManager.class.getName());
        // The same key doRefresh and doSearch reset and doGoto and doSort change in place.
        String cacheName = page.getName() + "_" + "agtsListTable";
        HttpSession session = (bajaContext.getServletRequest()).getSession();
        ArrayMap cachedArrayMap = (ArrayMap)cacheMgr.getCachedObject(session, cacheName);
        DictionaryData data = null;


        // Search and table navigation properties set by the page events
        String searchName = (String)page.getProperty("searchName");
        String startValue = (String)page.getProperty("value");
        String min        = (String)page.getProperty("value");
        String key        = (String)page.getProperty("state");
        String eventSource = (String)page.getProperty("source");

        // Blank search names are ignored
        if (searchName != null && searchName.trim().length() >= 1)
        {
            searchName = searchName.trim();
        } else
        {
            searchName = null;
        }
        if (m_log.isDebugEnabled()) 
        { m_log.debug("searchName '"+searchName+"'"); 
        }

        // On a cache hit the cached map is returned without a query; doSort and doGoto already
        // applied sort and position to the cached list, and doSearch resets the cache so a new
        // search misses it.
        if (cachedArrayMap != null)
        {
            if (m_log.isDebugEnabled())
            m_log.debug("cached array found");

            data = new DictionaryData(cachedArrayMap);
            GenDataObjectList list  = (GenDataObjectList)cachedArrayMap.get("row");

            // On this path the install link is added without the privilege check made on the fresh
            // path.
            String installAgentUrl = getInstallAgentUrl (bajaContext);
            if (m_log.isDebugEnabled())
            m_log.debug("installAgentUrl: " + installAgentUrl);

            data.put("installAgentUrl", installAgentUrl);
            data.put("tableName", EMD_TABLE_TITLE);
            // Column headers come from the list's current column info, so a sort done by doSort
            // shows in the headers.
            data.put("column",    list.getColumnData());

            return data;
        }

        if (m_log.isDebugEnabled())
        m_log.debug("retrieving agent data");


        // Get needed connection services
        Page emdTargetsPage = null;
        // The connection service hands out a repository connection per request.
        ConnectionService connSrc = (ConnectionService)ServiceUtil.getService(bajaContext, (connectionServiceClass == null ? (connectionServiceClass = classForName("oracle.sysman.emSDK.svc.conn.ConnectionService")) : connectionServiceClass).getName());

        // Initialize various data structures
        GenDataObjectList    list           = new GenDataObjectList(true, 10);

        // Becomes true on the first row with broken targets and is stored in the table map.
        boolean hasAtleastOneUnconfigTarget = false;

        // Database connection related
        OracleConnection    conn                = null;
        OracleCallableStatement   stmt          = null;
        ResultSet           result              = null;
        Throwable           ex                  = null;


        // Variables to make a row
        int                 totalMntred         = 0;
        int                 totalUnconfig       = 0;
        int                 status              = 0;

        String header = rb.getString("AGENTS");

        // Set up the table title
        dataMap.put("title",  MntrUtil.getFormattedPageTitle(bajaContext.getServletRequest(), header));

        try
        {
            // The connection, statement and cursor are closed together in the finally block on
            // every path.
            conn = (OracleConnection)connSrc.getConnection(bajaContext.getServletRequest());
            // Anonymous PL/SQL block that assigns the function's result to the single out
            // parameter, read below as a cursor.
            stmt =  (OracleCallableStatement)conn.prepareCall("begin ? := mgmt_admin_data.get_node_list_with_privilege; end; ");
            stmt.clearParameters();
            // The out parameter must be registered as a cursor type so getCursor can return it as
            // a result set.
            stmt.registerOutParameter(1, OracleTypes.CURSOR);

            startTime = System.currentTimeMillis();
            stmt.execute();
            endTime = System.currentTimeMillis();
            sqlTime = endTime - startTime;

            if (m_log.isDebugEnabled()) { m_log.debug("Time in get_node_list_with_privilege = " + sqlTime); }

            startTime = System.currentTimeMillis();

            // Each row of this cursor is one agent.
            result = (ResultSet)stmt.getCursor(1);

            // Keys of the row data
            final String[] dataKeys = { "emdHost",
                                        "emdUrl",
                                        "lastLoadTime"
                                      };

            // Set up a no-data row in case no entries are returned
            dataMap.put("table", "noTable");
            // No-data defaults; the first row overwrites the table mode with okTable, so an empty
            // cursor leaves the no-data message showing.
            dataMap.put("noTableMsg", rb.getString("NO_DAEMONS"));

            ResultSetMetaData metadata = result.getMetaData();
            int colcnt = metadata.getColumnCount();
            if (colcnt > dataKeys.length)  colcnt = dataKeys.length;

            ArrayList names = new ArrayList(32);
            URL    emdUrl    = null;
            String value      = null;
            URL    omsUrl    = null;
            String omsUrlStr  = null;
            String emdHost    = null;
            String emdName    = null;
            int    emdPort    = -1;
            int    rowNum     = 0;

            // CPU metrics
            double cpu = 0;
            double cpuwarn = 0;
            double cpucrit = 0;
            int    cpusev  = 0;

            // Memory metrics
            int mem = 0;
            int memwarn = 0;
            int memcrit = 0;
            int memsev  = 0;

            // One pass per agent row; a null cursor skips the loop and leaves the no-data
            // defaults.
            while (result != null && result.next())
            {
                rowNum++;
                // Images are reset per row so a previous row's severity does not carry over; a
                // negative severity with a non-negative critical threshold keeps these ok images.
                cpuImageClick = okImage;
                cpuImageNoClick = okImageNoClick;
                memImageClick = okImage;
                memImageNoClick = okImageNoClick;

                // one table row
                ArrayMap oneRow = new ArrayMap(7, 7);

                // Any returned row switches the table from the no-data mode to the data mode and
                // hides the error area.
                dataMap.put("table", "okTable");
                dataMap.put("showError", Boolean.FALSE);

                // Destination parameters for the row links
                ArrayMap              agtParams = new ArrayMap(1);
                ArrayMap              pageParams = new ArrayMap(1);

                // Read the row's columns
                    emdHost = result.getString(result.findColumn("host_name"));
                    emdName = result.getString(result.findColumn("emd_name"));
                    value   = result.getString(result.findColumn("emd_url"));
                    omsUrlStr = result.getString(result.findColumn("oms_url"));
                    status  = result.getInt(result.findColumn("status"));
                    int     unbrknTgts  = result.getInt(result.findColumn("unbroken_targets"));
                    int     brknTgts  = result.getInt(result.findColumn("broken_targets"));

                    // One agent with a broken target count above zero is enough to set the flag.
                    if (brknTgts > 0) hasAtleastOneUnconfigTarget = true;

                    String version  = result.getString(result.findColumn("emd_version"));

                    // CPU metrics
                    try { cpu = result.getDouble(result.findColumn("total_cpu")); }
                    catch (Exception e) { cpu = -1; }
                    // Each metric column is read in its own try, so a missing column gives -1 for
                    // that value alone; an SQL NULL instead reads as 0 under JDBC rules, not -1.
                    try { cpuwarn = result.getDouble(result.findColumn("cpu_warning_threshold")); }
                    catch (Exception e) { cpuwarn = -1; }
                    try { cpucrit = result.getDouble(result.findColumn("cpu_critical_threshold")); }
                    catch (Exception e) { cpucrit = -1; }
                    try { cpusev  = result.getInt(result.findColumn("cpu_severity")); }
                    catch (Exception e) { cpusev   = -1; }

                    if (m_log.isDebugEnabled()) m_log.debug("cpusev="+cpusev);

                    // With no severity the row shows no CPU image only when the critical threshold
                    // is also missing; for example severity -1 and threshold 80 keeps the ok
                    // images. Otherwise codes 15, 20, 25 and 125 pick the ok, warning, critical
                    // and unreachable images, and any other code shows none.
                    if (cpusev < 0)  {
                       if ( cpucrit < 0 ) {
                          cpuImageClick = null;
                          cpuImageNoClick = null;
                       }
                    } else  {
                       switch ( cpusev ) {
                          case 15       :  cpuImageClick = okImage; 
                                                           cpuImageNoClick = okImageNoClick; 
				                               break;
                          case 20      :  cpuImageClick = warningImage;
                                                           cpuImageNoClick = warningImageNoClick;
                                                           break;
                          case 25     :  cpuImageClick = criticalImage;
                                                           cpuImageNoClick = criticalImageNoClick;
                                                           break;
                          // The unreachable state uses the same image whether or not it is
                          // clickable.
                          case 125  :  cpuImageClick = unreachableImage;
                                                           cpuImageNoClick = unreachableImage;
                                                           break;
                          default                            :  cpuImageClick = null; 
                                                           cpuImageNoClick = null;
                                                           break;
                       }
                    }

                    // The chosen images are logged at debug level for checking the severity
                    // mapping.
                    if (m_log.isDebugEnabled()) m_log.debug("cpuImageClick="+cpuImageClick);

                    // Memory metrics
                    try { mem = result.getInt(result.findColumn("total_mem")); }
                    catch (Exception e) { mem = -1; }
                    try { memwarn = result.getInt(result.findColumn("mem_warning_threshold")); }
                    catch (Exception e) { memwarn = -1; }
                    try { memcrit = result.getInt(result.findColumn("mem_critical_threshold")); }
                    catch (Exception e) { memcrit = -1; }
                    try { memsev  = result.getInt(result.findColumn("mem_severity")); }
                    catch (Exception e) { memsev   =  -1; }

                    // Memory images follow the same rules as the CPU images: the threshold check
                    // when severity is missing, then the same four codes.
                    if (memsev < 0)  {
                       if ( memcrit < 0 ) {
                          memImageClick = null;
                          memImageNoClick = null;
                       }
                    } else  {
                       switch ( memsev ) {
                          case 15       :  memImageClick = okImage; 
                                                           memImageNoClick = okImageNoClick; 
				                               break;
                          case 20      :  memImageClick = warningImage;
                                                           memImageNoClick = warningImageNoClick;
                                                           break;
                          case 25     :  memImageClick = criticalImage;
                                                           memImageNoClick = criticalImageNoClick;
                                                           break;
                          case 125  :  memImageClick = unreachableImage;
                                                           memImageNoClick = unreachableImage;
                                                           break;
                          default                            :  memImageClick = null; 
                                                           memImageNoClick = null;
                                                           break;
                       }
                    }

                   // Debug output of the raw readings and chosen images for this row.
                   if (m_log.isDebugEnabled()) {
                      m_log.debug("Getting repository info: mem -- "+mem+" cpu -- "+cpu);
                      m_log.debug("mem click image "+memImageClick+" cpu click image "+cpuImageClick);
                      m_log.debug("mem noclick image "+memImageNoClick+" cpu noclick image "+cpuImageNoClick);
                   }

                   // The agent column shows host:port of the agent URL

                   if (dataKeys[1].equals("emdUrl") && value != null && !value.equals("")) 
                   { emdUrl = URLUtil.getURL(value);
                        oneRow.put(dataKeys[1], emdUrl.getHost() + ":" + emdUrl.getPort());

                        pageParams.put("target", emdName);
                        pageParams.put("type",   "oracle_emd");
                   }

                   // When the last load time is null the row has neither key, and
                   // LastLoadTimestampComparator sorts such rows first.
                   java.sql.Timestamp timestamp = result.getTimestamp(result.findColumn("last_load_time"));
                   if (timestamp != null) 
                   { 
                     String loadtd = NLSUtil.getFormattedDate(bajaContext, new java.util.Date(timestamp.getTime()));
                     oneRow.put(dataKeys[2], loadtd);
                     // The raw timestamp is kept beside the localized display string so sorting
                     // compares times, not formatted text.
                     oneRow.put("lastLoadTimestamp", timestamp);
                     if (m_log.isDebugEnabled())
                     { 
                        m_log.debug("Timestamp="+loadtd);
                     }
                   } 

                   // Secure upload defaults to no
                   oneRow.put(SECURE_UPLOAD_KEY, srb.getString("NO"));

                   // Create the omsUrlDest
                   if (omsUrlStr != null && !omsUrlStr.equals(""))
                   {
                       // Reset for each row so a protocol from an earlier row cannot decide this
                       // row's secure upload value.
                       String omsProtocol = null;
                       String emdProtocol = null;
                       Exception ex1 = null;
                       omsUrl = null;
                       try {
                               // A malformed service URL leaves omsUrl null and takes the
                               // invalid-URL branch below.
                               omsUrl = URLUtil.getURL(omsUrlStr);

                               omsProtocol = omsUrl.getProtocol();
                               // A null agent URL throws NullPointerException here after omsUrl is
                               // set, so the service link is still built but emdProtocol stays
                               // null and secure upload stays No.
                               emdProtocol = emdUrl.getProtocol(); 
                       } catch ( MalformedURLException e ) {
                          // Parse and null failures are logged and the row is still built.
                          m_log.error(e.getMessage(), e);
                       } catch ( NullPointerException e ) {
                          m_log.error(e.getMessage(), e);
                       }
                  
                       if (omsUrl != null) 
                       {
                          // Host:port of the service URL, used both as the displayed value and as
                          // the type parameter of the detail link.
                          String omsDisp = omsUrl.getHost() + ":" + omsUrl.getPort();
                          oneRow.put(OMS_URL_KEY, omsDisp);

                          if (omsDisp != null && omsDisp.length() > 0)
                          {
                             // Link to the service detail page, which is loaded through its doLoad
                             // event with this host:port.
                             String pageName = BajaUtil.getServletContextPath( bajaContext, "health/healthOMSDetail" );
                             ArrayMap event = new ArrayMap(1);
                             event.put("event", "doLoad");
                             ArrayMap map = new ArrayMap(1);
                             map.put("type", omsDisp);

                             // getDestination takes the page path, the page parameters and the
                             // event parameters, in that order.
                             String destination = PageUtil.getDestination(pageName, map, event);
                             oneRow.put(OMS_URL_DEST_KEY, destination);
                          }
                       } else 
                       { 
                          // No OMS url 
                          oneRow.put(OMS_URL_KEY, bundle.getString("INVLAID_OMS_URL"));
                          // Marks the cell for display as an error message.
                          oneRow.put("msgType", "error");
                       }

                       // Secure upload is Yes only when both the service and the agent URLs use
                       // https; an https service with an http agent stays No.
                       if (omsProtocol != null && omsProtocol.equals("https") && emdProtocol != null && emdProtocol.equals("https"))
                       {
                           oneRow.put(SECURE_UPLOAD_KEY, srb.getString("YES"));
                       } 
                  
                   } else 
                   { 
                          // No OMS url 
                          oneRow.put(OMS_URL_KEY, bundle.getString("INVLAID_OMS_URL"));
                          // Same invalid-URL text when the service URL column is null or empty.
                          oneRow.put("msgType", "error");
                   }
                   

                   // Link to the agent's target page, using the parameters set only when the row
                   // had an agent URL.
                   String pageName = BajaUtil.getServletContextPath( bajaContext, "admin/rep/emdConfig/emdTargetsMain" );
                   oneRow.put("emdUrlDest", PageUtil.getDestination(pageName, pageParams, null));

                   // Per-row link to the find-agent page with the same agent parameters.
                   pageName = BajaUtil.getServletContextPath( bajaContext, "admin/rep/emdConfig/emdFindAgent" );
                   oneRow.put("agentsForTargets", PageUtil.getDestination(pageName, pageParams, null));

                   // The raw version string, sorted by VersionComparator under the emdVer key.
                   oneRow.put("emdVer", version);

                // Set availability image and destination
                {
                   // The status from the cursor becomes both a string code and a short clickable
                   // icon chosen by MetricUtil.
                   int currentStatus = 0;
		   // The localized unavailable text fills the config-change column and replaces missing
		   // CPU or memory readings.
		   String unavail = bundle.getString("UNAVAIL"); 
                   currentStatus = status;

                   oneRow.put("currentStatusCode", currentStatus+"");
                   oneRow.put("currentStatusSrc", MetricUtil.getAvailClickableShortIconDest(httpRequest, currentStatus));
                   HashMap propsMap=new HashMap(3);
                   propsMap.put("target", emdName);
                   propsMap.put("type", "oracle_emd");
                   // The availability page is opened for this agent target with a daily time
                   // period.
                   propsMap.put("timePeriod", "byDay");
                   oneRow.put("availDest", IntegrationManager.getPageURL(svltCtx, httpRequest, "AVAILABILITY",
				propsMap));

                   // Target counts are stored as strings and sorted by NamedValueComparator under
                   // these keys.
                   oneRow.put("emdTgtsMntred", ""+unbrknTgts);
                   oneRow.put("emdTgtsUnconfig", ""+brknTgts);
                   // The last config change column always shows the unavailable text.
                   oneRow.put("lastConfigChange", unavail);

                    // CPU
                    if ( cpu == NUM_UNAVAILABLE ) {
                       // A reading of -1 shows the unavailable text with no image or link;
                       // LastKnownCPUComparator sorts that text as -1.
                       oneRow.put("lastKnownCpu", unavail);
                    } else {
                       // The CPU reading is stored as Java's double text, for example 12.5 becomes
                       // "12.5", which LastKnownCPUComparator parses back.
                       oneRow.put("lastKnownCpu", cpu+"");
                       // Image keys are present only when an image was chosen, so a row with no
                       // image has no key at all.
                       if (cpuImageClick != null) 
                       { 
                         oneRow.put("lastKnownCpuimageclick", cpuImageClick);
                       }
                       if (cpuImageNoClick != null) 
                       { 
                         oneRow.put("lastKnownCpuimagenoClick", cpuImageNoClick);
                       }
                       // Metric detail link for the agent's CPU reading in the process info
                       // metric.
                       oneRow.put("lastKnownCpuDest", MntrUtil.getMetricDetailDest(httpRequest, svltCtx, null,
                                                              emdName, "oracle_emd",
                                                              "ProcessInfo", "HostInfocpu",
                                                              null, null));
                    }

                    // Memory
                    if ( mem == NUM_UNAVAILABLE ) {
                       // Missing memory shows the unavailable text, with no image or link.
                       oneRow.put("lastKnownMem", unavail);
                    } else {
                       // Memory is divided by 1000 and formatted with two decimals and the
                       // locale's separators, for example 123456 becomes "123.46".
                       oneRow.put("lastKnownMem", numForm.format( ((float)(mem)/(float)(1000) )) );
                       if (memImageClick != null) 
                       { 
                         oneRow.put("lastKnownMemimageclick", memImageClick);
                       }
                       if (memImageNoClick != null) 
                       { 
                         oneRow.put("lastKnownMemimagenoClick", memImageNoClick);
                       }
                       // Metric detail link for the agent's memory size reading in the process
                       // info metric.
                       oneRow.put("lastKnownMemDest", MntrUtil.getMetricDetailDest(httpRequest, svltCtx, null,
                                                              emdName, "oracle_emd",
                                                              "ProcessInfo", "HostInfovsz",
                                                              null, null));
                    }
                }

                // Increment totals as appropriate
                totalMntred += unbrknTgts;
                // Totals cover every agent row, before any search filter is applied.
                totalUnconfig += brknTgts;

                // Each row is wrapped as a data object and appended to the paged list.
                DictionaryData rowData = new DictionaryData(oneRow);
                list.addItem(rowData);
            }
        } catch (SQLException e)
        {
            // A failure partway keeps the rows already read in the list, but the error branch
            // below does not place the list in the map.
            m_log.error(e.getMessage(), e);
            ex = e;
        } catch (Throwable t) 
        {
            m_log.error(t.getMessage(), t);
            ex = t;
        }
        finally
        {
            // Resources are closed whether the query succeeded or failed.
            JDBCUtil.close(conn, stmt, result);
        }

        // Flag whether any agent has unconfigured targets
        dataMap.put(HAS_TGTS_UNCONFIGURED,  new Boolean(hasAtleastOneUnconfigTarget));

        if (ex != null)
        {
            // On error the map carries only the message and no rows; it is still cached below only
            // on the success path, so the next render queries again.
            dataMap.put("node",  "errNode");
            dataMap.put("errMsg", rb.getString("ERROR_MESSAGE_1") + ex.toString());
        } else
        { dataMap.put("node", "okNode");
            // The full list is placed first and replaced by the filtered list if a search is
            // active.
            dataMap.put("row", list);

            dataMap.put("mntredTgts", ""+totalMntred);
            ArrayMap properties = new ArrayMap(2);
            // The monitored-targets link exists only when some target is monitored and opens the
            // targets page for all targets with a refresh event.
            if (totalMntred > 0)
            {
		properties.put("ctxType", "All Targets");
               ArrayMap queryParams = new ArrayMap(1);
               queryParams.put("event", "refresh");
               String pageName = BajaUtil.getServletContextPath( bajaContext, "targets" );

               dataMap.put("mntredTgtsDest", PageUtil.getDestination(pageName, properties, queryParams));
            }

            // Disable the link if there are no unconfigured targets
            if (totalUnconfig == 0)
            { dataMap.put("disabledLnk", Boolean.TRUE);
            }

            dataMap.put("unconfigTgts", ""+totalUnconfig);
            // The unconfigured-targets link is always present, even when the disabled flag is set.
            dataMap.put("tgtsUnconfigDest", PageUtil.getDestination(BajaUtil.getServletContextPath( bajaContext, "admin/rep/emdConfig/targetUnconfig"),null, null));

            //check if search condition and if so put in filter
            if (searchName != null)
            {
              if (m_log.isDebugEnabled()) 
              {  m_log.debug("searchName='"+searchName+"'"); 
              }

              //set list based on search
              list = searchData(httpRequest, list, searchName);

              // Falls back to an empty list so the paging calls below have a list to work on.
              if (list == null) list = new GenDataObjectList(true, 10);

              //reset empty list if needed
              if (list.getLength() < 1) 
              { 
                 dataMap.put("table", "noTable");
                 dataMap.put("noTableMsg", rb.getString("NO_DAEMONS"));
              }

              dataMap.put("row", list);
            } // end search

            // Cache the data
            cacheMgr.setCachedObject(session, cacheName, dataMap);

            // Now setup block count
            int start = 1;

            // A saved value counts as a start row only when the last event came from this table,
            // so a value saved for another table is not misread as an index.
            if (startValue != null && eventSource.equals("agtsListTable"))
            { 
              if (m_log.isDebugEnabled()) 
              {
                m_log.debug("startValue='"+startValue+"'");
              }
              try
              {
                // For example value "21" gives start 21 and a list start of 20.
                start = Integer.parseInt(startValue);
              } catch (NumberFormatException e)
              {
                m_log.error("Invalid table index: '"+startValue+"'");
                start = 1;
              }
            } else 
            {
              if (m_log.isDebugEnabled())
              {
                m_log.debug("startValue is null");
              }
            }

            // Out-of-range starts reset to the first row; with 15 agents, value "31" shows rows
            // from 1.
            if (start < 1 || start > list.getMax())
            {
                start = 1;
            }

            // Converts to the list's 0-based start and records the 1-based value read back from
            // the list.
            list.setStart(start-1);
            dataMap.put("blockSize", ("" +list.getBlockSize()));
            dataMap.put("minValue",  "1");
            dataMap.put("maxValue",  ("" +list.getMax()));
            dataMap.put("value",      ("" +(1+list.getStart())));
        }

        // addSortData sets the ten column definitions and sorts the list, by default on the agent
        // name ascending.
        data = new DictionaryData(dataMap);
        addSortData(bajaContext, page, data, list);

        String anchor = "";
        // The anchor is added only when there are more rows than one block of 10, so paging
        // returns to the top of the table.
        if (list.getMax() > list.getBlockSize()) 
        {
            anchor = "#table_top";
            data.put("anchor", "table_top");
        }

        // Destination of the table's own events: this page's path plus the anchor when present.
        data.put("tableDestination", BajaUtil.getServletContextPath( bajaContext, PageUtil.getDestination(page) ) + anchor);
        // Only users with the install privilege get the install agent link.
        boolean hasPriv = EmdConfigTargetsData.hasInstallAgentPriv(context);
        if (hasPriv)
        {
            data.put ("hasInstallAgentPriv", "true");

            String installAgentUrl = getInstallAgentUrl (bajaContext);
            if (m_log.isDebugEnabled())
            m_log.debug("installAgentUrl: " + installAgentUrl);

            data.put("installAgentUrl", installAgentUrl);
        }
        else
        {
            data.put ("hasInstallAgentPriv", "false");
        }
        data.put("tableName", EMD_TABLE_TITLE);
        // Echoes the normalized search, which is null when it was blank.
        data.put("searchName", searchName);

        // Add find agents for targets link info
        String agentPageName = BajaUtil.getServletContextPath( bajaContext, "admin/rep/emdConfig/emdFindAgent" );

        String agentSearchDest = PageUtil.getDestination(agentPageName, null, null);
        data.put("agentsForTargets", agentSearchDest);

        // Measures from just after the repository call to here.
        endTime = System.currentTimeMillis();
        sqlTime = endTime - startTime;
        if (m_log.isDebugEnabled()) { m_log.debug("Time in procssing get_node_list_with_privilege data = " + sqlTime); }

        return data;
    }


  /**
    * Returns all the metric errors
    */
    public static DataObject getMetricErrors(RenderingContext context, String namespaceURI, String name)
    {
       BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
       HttpServletRequest request = bajaContext.getServletRequest();
       // The servlet context is passed to TargetUtil for building target links.
       ServletContext servletContext = (ServletContext) bajaContext.getService( servletContextClass == null ? (servletContextClass = classForName("javax.servlet.ServletContext")) : servletContextClass, null );

       Page page = BajaRenderingContext.getPage( context );
       // The navigation context of the page, passed to each target link.
       Map  map = ContextUtil.getContext( page );

       long startTime = 0;
       long endTime   = 0;
       long sqlTime   = 0;

       CacheManager cacheManager = (CacheManager)ServiceUtil.getService(bajaContext, CacheManager.class.getName());
       // The same key doRefresh resets and doGoto and doSort look up.
       String cache = page.getName() + "_" + "agtsMetricErrTable";
       HttpSession httpSession = request.getSession();

       ArrayMap dataMap = new ArrayMap(5, 5);

       ArrayMap cachedArrayMap = (ArrayMap)cacheManager.getCachedObject(httpSession, cache );

       DictionaryData data = null;

       // see if the cached data and new data are obtained in the same client
       // language, if not, the cached data is obsolete 

       String thisLocale = NLSUtil.getClientLocale( request ).getLanguage(); 
       String cacheDataLocale = null;

       if (cachedArrayMap != null )
       { 
         cacheDataLocale = (String)cachedArrayMap.get( "locale" );
       }

       // When either language is unknown the cache is kept.
       if (thisLocale != null && cacheDataLocale != null && !thisLocale.equals(cacheDataLocale)) 
       {
          if (m_log.isDebugEnabled())
          {
            m_log.debug("clearing cache data - language has changed from "+cacheDataLocale+" to "+thisLocale);
          }
          cachedArrayMap = null;
       }
       
       // A valid cache is returned as it is, with any sort or position set by doSort or doGoto.
       if (cachedArrayMap != null) return new DictionaryData( cachedArrayMap );

       // Supplies the metric, timestamp and message headers and the generic error message text.
       ResourceBundle mntrRB   = NLSUtil.getBundle( (mntrResourceBundleClass == null ? (mntrResourceBundleClass = classForName("oracle.sysman.resources.MntrResourceBundle")) : mntrResourceBundleClass).getName(), request);

       // Get required services
       ConnectionService  connectionService  = (ConnectionService)ServiceUtil.getService(bajaContext, (connectionServiceClass == null ? (connectionServiceClass = classForName("oracle.sysman.emSDK.svc.conn.ConnectionService")) : connectionServiceClass).getName());

       // Initialize various data structures
       Connection                connection  = null;
       PreparedStatement         statement   = null;
       ResultSet                 result      = null;
       Exception                 exception   = null;

       GenDataObjectList    list        = new GenDataObjectList(true, 10);

       // Now do the query necessary to find data.
       int count = 0;

       String targetName = null;
       String targetType = null;
       String targetTypeDisplayName = null;
       String emdUrlStr = null;

       try
       {
           // The connection is closed with the statement and result in the finally block.
           connection = connectionService.getConnection(bajaContext.getServletRequest());

           // Joins each current error to its target and metric definition on matching type
           // metadata version, where each category value on the metric side either equals the
           // target's or is a single space that matches any target value; errors with no message
           // are left out.
           String sql = "SELECT tgt.emd_url, tgt.target_name, "
                                     + "tgt.target_type, tgt.type_display_name, "
                                     + "met.metric_name, met.metric_label, "
                                     + "TO_CHAR(err.collection_timestamp) AS collection_timestamp_string, "
                                     + "err.collection_timestamp, "
                                     + "err.metric_error_message, "
                                     + "err.coll_name, "
                                     + "met.metric_label_nlsid "
                                     + "FROM mgmt_targets tgt, mgmt_metrics met, mgmt_current_metric_errors err "
                                     + "WHERE err.target_guid=tgt.target_guid "
                                     + "AND err.metric_guid=met.metric_guid "
                             + "AND err.metric_error_message IS NOT NULL "
                             + " AND met.type_meta_ver = tgt.type_meta_ver "
                             + " AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = ' ') "
                             + " AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = ' ') "
                             + " AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = ' ') "
                             + " AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = ' ') "
                                     + " AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = ' ')";
           // Result columns 1 to 11 are defined in select-list order, all as strings except column
           // 8 as a date, so adding or reordering select columns needs matching changes here.
           statement = connection.prepareStatement(sql);

           // Define the result column types up front
           ((OracleStatement)statement).defineColumnType(1,Types.VARCHAR);
           ((OracleStatement)statement).defineColumnType(2,Types.VARCHAR);
           ((OracleStatement)statement).defineColumnType(3,Types.VARCHAR);
           ((OracleStatement)statement).defineColumnType(4,Types.VARCHAR);
           ((OracleStatement)statement).defineColumnType(5,Types.VARCHAR);
           ((OracleStatement)statement).defineColumnType(6,Types.VARCHAR);
           ((OracleStatement)statement).defineColumnType(7,Types.VARCHAR);
           ((OracleStatement)statement).defineColumnType(8,Types.DATE);
           ((OracleStatement)statement).defineColumnType(9,Types.VARCHAR);
           ((OracleStatement)statement).defineColumnType(10,Types.VARCHAR);
           ((OracleStatement)statement).defineColumnType(11,Types.VARCHAR);

           // Times the query for the debug log; startTime is reset after it to time row
           // processing.
           startTime = System.currentTimeMillis();
           result = statement.executeQuery();
           endTime = System.currentTimeMillis();
           sqlTime = endTime - startTime;

           if (m_log.isDebugEnabled()) {  m_log.debug("Time in sql = " + sqlTime); }

           startTime = System.currentTimeMillis();

           // Keys used for mapping data to the table
           ArrayMap                 agtParams = new ArrayMap(1);
           ArrayMap                 pageParams = new ArrayMap(1);
           agtParams.put("event", "doLoad");

           // Column positions are resolved once before the loop and reused for each row.
           int emdURLIndex           = result.findColumn("emd_url");
           int targetIndex           = result.findColumn("target_name");
           int typeIndex             = result.findColumn("target_type");
           int typeDisplayNameIndex  = result.findColumn("type_display_name");
           int metricIndex           = result.findColumn("metric_name");
           int metricLabelIndex      = result.findColumn("metric_label");
           int timeStampIndex        = result.findColumn("collection_timestamp_string");
           int timeStampDateIndex    = result.findColumn("collection_timestamp");
           int messageIndex          = result.findColumn("metric_error_message");
           int collNameIndex         = result.findColumn("coll_name");
           int metricLabelNLSIdIndex = result.findColumn("metric_label_nlsid");

           // One table row per metric error.
           while (result != null && result.next())
           {
               ++count;

               // the row will contain all the data columns
               ArrayMap oneRow = new ArrayMap(7, 7);

               // Destination parameters for the agent link
               emdUrlStr = result.getString(emdURLIndex);
               // A failure to parse the agent URL is logged and leaves this row without the emdUrl
               // key.
               URL emdUrl = null;
               try
               {
                   emdUrl = URLUtil.getURL(emdUrlStr);
                   // Host:port of the agent URL, used as the agent target name in the link and
                   // shown as the agent column.
                   String agentName = emdUrl.getHost() + ":" + emdUrl.getPort();

                   pageParams.put("target", agentName);
                   pageParams.put("type", "oracle_emd");
                   oneRow.put("emdUrl", agentName);
               }
               catch (Exception e)
               {
                   m_log.error(e.getMessage());
               }

               // Link to the agent's target page, built from the parameters of the last successful
               // parse.
               String pageName = BajaUtil.getServletContextPath( bajaContext, "admin/rep/emdConfig/emdTargetsMain" );
               oneRow.put("emdUrlDest", PageUtil.getDestination(pageName, pageParams, null));

               // Add the target name
               targetName = result.getString(targetIndex);
               // The target name is shown and also sorted by the name comparator under this key.
               oneRow.put("targetName", targetName);

               // Add the targetDest
               targetType = result.getString(typeIndex);
               // TargetUtil builds the target's home link from its name and type.
               oneRow.put("targetDest", TargetUtil.getTargetDest(servletContext, request, page, targetName, targetType, map));

               // Add the typeName
               targetTypeDisplayName = result.getString(typeDisplayNameIndex);
               // See if there's a more up to date version
               String localizedType = TargetMetricUtil.getLocalizedTargetTypeLabel( request, targetType );
               // A localized type label from the metric metadata wins over the display name stored
               // in the repository.
               targetTypeDisplayName = (localizedType != null) ? localizedType : targetTypeDisplayName;
               oneRow.put("typeName", targetTypeDisplayName);

               // Add the metricName
               String metricName = result.getString(metricIndex);
               String metricLabel = result.getString(metricLabelIndex);
               String metricLabelNLSId = result.getString(metricLabelNLSIdIndex);
               // See if there's a more up to date version
               metricLabel = TargetMetricUtil.getLocalizedLabel( request, targetType, metricLabel, metricLabelNLSId );
               // When there is no localized or stored label, the raw metric name is shown.
               metricLabel = (metricLabel != null) ? metricLabel : metricName;
               oneRow.put("metricName", metricLabel);

               // Add the collectionTS
               String timeStamp = result.getString(timeStampIndex);
               if (timeStamp == null) timeStamp = "";
               java.sql.Timestamp timeStampDate = result.getTimestamp(timeStampDateIndex);
               // The raw timestamp stays in the row beside the formatted string.
               oneRow.put("timeStampDate", timeStampDate);
               // The date is formatted for the client's locale.
               String timeStampts = NLSUtil.getFormattedDate(bajaContext, new java.util.Date(timeStampDate.getTime()));
               oneRow.put("collectionTSString", timeStampts);

               // Add the message, truncating if necessary and adding link if necessary
               String errorMessageDisplay = mntrRB.getString("ERROR_MESSAGE");
               String errorMessage = result.getString(messageIndex);
               String columnName = result.getString(collNameIndex);

               // The else-if chain chooses the display: a null message becomes "" with the generic
               // text, a trimmed length over 30 is cut with a link, and a non-blank message of 30
               // or less is shown whole.
               if (errorMessage == null) errorMessage = "";
               else if (errorMessage.trim().length() > 30)
               {
                  // The cut is taken from the untrimmed message; a 45-character message shows its
                  // first 30 characters plus "...".
                  errorMessageDisplay = errorMessage.substring(0, 30) + "...";

                  // The link to the full message page identifies the error by target, type, metric
                  // and collection name.
                  ArrayMap messageEventMap = new ArrayMap(1);
                  String pName = BajaUtil.getServletContextPath( bajaContext, "monitoring/metricErrorMessage" );
                  messageEventMap.put("target", targetName);
                  messageEventMap.put("type", targetType);
                  messageEventMap.put("metric", metricName);
                  messageEventMap.put("collName", columnName);
                  String messagePageUrl = PageUtil.getDestination(pName, messageEventMap, null);
                  oneRow.put("messageDest", messagePageUrl);
               }
               else if (errorMessage.trim().length() > 0)
               {
                   // Messages of 1 to 30 characters after trimming are shown whole, with no link.
                   errorMessageDisplay = errorMessage;
               }
               // The full message is kept under "message", which the message comparator sorts on.
               oneRow.put("message", errorMessage);
               oneRow.put("messageDisplay", errorMessageDisplay);

               DictionaryData rowData = new DictionaryData(oneRow);
               list.addItem(rowData);

            } // end while
       } catch (SQLException e)
       {
         // The error is not logged here; it is shown as the error message of the table.
         exception = e;
        } catch (Exception e)
        {
            // Other failures, including a null timestamp reaching getTime, end the row loop the
            // same way.
            exception = e;
        } finally
        {
            // Closes the connection, statement and result on every path.
            JDBCUtil.close(connection, statement, result);
        }

       // Set up list information, including sorting routines and default sorts
       ColumnInfo[] columnInfoArray = new ColumnInfo[6];

       // Comparator to sort table
       NamedStringComparator m_nameComparator = new NamedStringComparator("emdUrl");
       // Each comparator reads one row key, and the metric column sorts on the localized label
       // stored as metricName.
       NamedStringComparator m_targetComparator = new NamedStringComparator("targetName");
       NamedStringComparator m_typeComparator = new NamedStringComparator("typeName");
       NamedStringComparator m_metricComparator = new NamedStringComparator("metricName");
       NamedStringComparator m_messageComparator = new NamedStringComparator("message");
       TimestampComparator m_timestampComparator = new TimestampComparator();

       // Supplies the agent, target name and target type headers.
       ResourceBundle rb  = NLSUtil.getBundle( (adminResourceBundleClass == null ? (adminResourceBundleClass = classForName("oracle.sysman.eml.admin.rep.AdminResourceBundle")) : adminResourceBundleClass).getName(), request);

       // columnNames must correspond to data keys.  If not, nulls will be returned!
       columnInfoArray[0] = new ColumnInfo(rb.getString("AGENT"), m_nameComparator, true);
       // Array position is the column number that sort events send as value.
       columnInfoArray[1] = new ColumnInfo(rb.getString("TARGET_NAME"), m_targetComparator, true);
       columnInfoArray[2] = new ColumnInfo(rb.getString("TARGET_TYPE"), m_typeComparator, true);
       columnInfoArray[3] = new ColumnInfo(mntrRB.getString("METRIC"), m_metricComparator, true);
       columnInfoArray[4] = new ColumnInfo(mntrRB.getString("COLLECTION_TIMESTAMP"), m_timestampComparator, true);
       columnInfoArray[5] = new ColumnInfo(mntrRB.getString("MESSAGE"), m_messageComparator, true);
       // The list needs its column info before it can sort or report column data.
       list.setColumnInfo(columnInfoArray);

       // Sort properties saved by doSort when no cache existed; they apply only when source names
       // this table.
       String sortValue = (String)page.getProperty("value");
       String sortState = (String)page.getProperty("state");
       String tableName = (String)page.getProperty("source");

       // Sort on the requested column of this table, else on the first column
       if (sortValue == null || tableName.equals(("agtsMetricErrTable")) == false)
       {
          //default sort
          list.sort(0, true); //column 0 ascending  default
       } else
       {
          // A non-numeric column value falls back to column 0.
          int columnIndex = getSortColumn(sortValue);
          // The flag passed is the inverse of getSortState, so state "ascending" passes false and
          // any other non-empty state passes true.
          boolean ascending = !getSortState(sortState);

          //sort if state was received, else default
          if (sortState == null || "".equals(sortState.trim()) == true) 
          {
              // An empty state uses the list's own default order for that column.
              list.sort(columnIndex);
          } else
          {
              list.sort(columnIndex, ascending);
          }
          //end sort
        }
        //set columnInfo for rendering ascending or descending in gui
        dataMap.put("column",    list.getColumnData());
        // Stored so the next call can detect a change of client language.
        dataMap.put("locale",       thisLocale); 

        if (exception != null)
        {
            if (m_log.isDebugEnabled()) {  m_log.debug("Exception occurred for getMetricErrors : "+exception.toString()); }

            // On error the rows are not placed and nothing is cached, so the next render queries
            // again.
            dataMap.put("node",  "errNode");
            dataMap.put("errMsg", exception.toString());
        } else 
        {
            dataMap.put("node", "okNode");
            // Rows are placed whether or not the table is cached.
            dataMap.put("row", list);

           // now setup block count
           if (list.getMax() > list.getBlockSize())
           {
                // Paging values and the cache are set only when the rows exceed one block of 10; a
                // smaller table is queried on every render, and doSort then saves its properties
                // instead of sorting a cache.
                dataMap.put("blockSize", ("" +list.getBlockSize()));
                dataMap.put("minValue",  "1");
                dataMap.put("maxValue",  ("" +list.getMax()));
                dataMap.put("value",     ("" +(1+list.getStart())));

            // cache the data only when it spans several blocks
            CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(bajaContext, CacheManager.class.getName());
            HttpSession session = (bajaContext.getServletRequest()).getSession();

            // Stores the whole table map, including the locale used for the language check.
            cacheMgr.setCachedObject(session, cache, dataMap);
 
          } else
          {
            if (m_log.isDebugEnabled())
                m_log.debug("OBJECT CACHE: in getAlerts(), condition unsatisfied, not set cache");
          }
        }

       data = new DictionaryData(dataMap);
       
       String anchor = "";
       // The anchor makes paging return to the top of a table that spans several blocks.
       if (list.getMax() > list.getBlockSize()) 
       {
           anchor = "#table_top";
           data.put("anchor", "table_top");
       }

       // Destination of the table's own events, with the anchor appended when present.
       data.put("tableDestination", BajaUtil.getServletContextPath( bajaContext, PageUtil.getDestination(page) ) + anchor);

       // Measures row processing and table setup after the query.
       endTime = System.currentTimeMillis();
       sqlTime = endTime - startTime;
       if (m_log.isDebugEnabled()) { m_log.debug("Time processing sql = " + sqlTime); }

       return data;
    }


  /**
    * Returns the data for the agent list table
    */
    public static DataObject getAgentListInfo(RenderingContext context, String namespaceURI, String name)
      {

        BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);

        HttpServletRequest httpRequest = bajaContext.getServletRequest();
        HttpSession        session     = (bajaContext.getServletRequest()).getSession();
        ServletContext svltCtx = (ServletContext)bajaContext.getService( servletContextClass == null ? (servletContextClass = classForName("javax.servlet.ServletContext")) : servletContextClass, null );
        Page page = BajaRenderingContext.getPage(context);
        CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(bajaContext, CacheManager.class.getName());

        // Two session entries: the page name holds a Hashtable that RolePrivsData uses for the
        // type list, and the page name plus "_agentTable" holds this table's map with its list and
        // last search.
        String cacheName = page.getName();
        String cacheName1 = page.getName() + "_" + "agentTable";

        String oldSearchName= null;
        String oldTypeChoice = null;

        // A new Hashtable is used when none is cached, and RolePrivsData receives it with its key.
        Hashtable cacheData = (Hashtable)cacheMgr.getCachedObject(session, cacheName);

        if (cacheData == null)
        {
           cacheData = new Hashtable();
        }

        ArrayMap dataMap = (ArrayMap)cacheMgr.getCachedObject(session, cacheName1);

        // The cached map is reused, and its saved search decides below whether to query again.
        if (dataMap != null) 
        {
           oldSearchName = (String)dataMap.get("searchName");
           oldTypeChoice = (String)dataMap.get("typeChoice");
        } else 
        {
           dataMap = new ArrayMap(5, 5);
        }

        ResourceBundle bundle  = NLSUtil.getBundle( (emdConfigMsgClass == null ? (emdConfigMsgClass = classForName("oracle.sysman.eml.admin.rep.emdConfig.EmdConfigMsg")) : emdConfigMsgClass).getName(), httpRequest);
        ResourceBundle commonRB   = NLSUtil.getBundle( (commonResourceBundleClass == null ? (commonResourceBundleClass = classForName("oracle.sysman.resources.CommonResourceBundle")) : commonResourceBundleClass).getName(), httpRequest);
        ResourceBundle rb      = NLSUtil.getBundle( (adminResourceBundleClass == null ? (adminResourceBundleClass = classForName("oracle.sysman.eml.admin.rep.AdminResourceBundle")) : adminResourceBundleClass).getName(), httpRequest);
        NLSUtil.getBundle( (sdkUiMsgClass == null ? (sdkUiMsgClass = classForName("oracle.sysman.emSDK.eml.SDKUIMsg")) : sdkUiMsgClass).getName(), httpRequest);

        DictionaryData data= null;
        String agentPageName = BajaUtil.getServletContextPath( bajaContext, "admin/rep/emdConfig/emdTargetsMain" );

        // Without a new query the cached list is shown again, re-sorted and re-positioned.
        GenDataObjectList list = (GenDataObjectList)dataMap.get("row");
        // This table shows 25 rows per block.
        if (list == null) list = new GenDataObjectList(true, 25);

        Connection conn = null;
        PreparedStatement pstmt = null;
        ResultSet result   = null;
        Exception exception = null;


        // Search and table navigation properties set by the page events
        String searchName = (String)page.getProperty("searchName");
        // 1-based index of the first row to show, set by doSearch on this page.
        String startValue = (String)page.getProperty("value");
        // always default to name collumn if not set
        String sortValue = (String)page.getProperty("sortValue");
        // With no sort column saved, column 0, the target name, is used.
        if (sortValue == null || sortValue.length() < 1) 
        {
          sortValue = "0";
        } 
        String sortState = (String)page.getProperty("sortState");
        if (sortState == null || sortState.length() < 1) 
        {
          // The default state "descending" makes getSortState false, so the first render sorts
          // column 0 with the flag true.
          sortState ="descending";  
        } 

        // Logged only; this table's properties do not depend on which table sent the event.
        String eventSource = (String)page.getProperty("source");

        String typeChoice = (String)page.getProperty("typeChoice");
        // An empty choice counts as no choice.
        if (typeChoice != null && typeChoice.length() < 1)
        {
           typeChoice = null;
        }
         
        String refreshSource = (String)page.getProperty("source");

        // The list of target types for the type choice, built by RolePrivsData with the Hashtable
        // cache.
        GenDataObjectList typeList = RolePrivsData.getTargetTypeList(context, typeChoice, cacheData, cacheName);
        // LIKE patterns in which "%" matches every name or type when no filter is given.
        String search = "%";  // And the search choice
        String type = "%";    // And the type choice
        
        if (m_log.isDebugEnabled()) m_log.debug("typeList.length="+typeList.getLength());

        if (searchName != null) searchName = searchName.trim();


        // The search is lowered and wrapped, so "Db1" becomes "%db1%" and is compared with the
        // lowered target name, making it case-insensitive; any % or _ in the input act as LIKE
        // wildcards.
        if (searchName != null && searchName.length() > 0)  search = "%"+searchName.toLowerCase()+"%";
        // Choosing the all-types entry leaves the type pattern as "%".
        if (typeChoice != null && !typeChoice.equals(rb.getString("ALL_TARGET_TYPE"))) type = typeChoice;

        if (m_log.isDebugEnabled()) 
        {
            m_log.debug("searchName '"+searchName+"' oldSearchName '"+ oldSearchName + "' startValue='"+startValue+"' sortValue='"+sortValue+"' sortState='"+sortState+"' eventSource='"+eventSource+"' typeChoice='"+typeChoice+"'");
        }
        String header = rb.getString("AGENTS_FOR_TARGETS");
        // The title and data modes are set on each render; a cached error node is reset to okNode
        // here.
        dataMap.put("title", MntrUtil.getFormattedPageTitle(bajaContext.getServletRequest(), header));
        dataMap.put("node", "okNode");
        dataMap.put("table", "okTable");
        if (m_log.isDebugEnabled()) m_log.debug("node okNode table okTable");

        // The query runs only when the search or type differs from the values saved in the cached
        // map; on a first visit with neither set, no query runs and the list stays empty.
        if ((searchName != null && !searchName.equals(oldSearchName)) ||
            (typeChoice != null && !typeChoice.equals(oldTypeChoice)))
        {
           // A new list replaces the cached one, so results from the last search are dropped.
           list = new GenDataObjectList(true, 25);
            // Now do the query to get the targets and their agents
            try
            {
                ConnectionService connSrc = (ConnectionService)ServiceUtil.getService(bajaContext, (connectionServiceClass == null ? (connectionServiceClass = classForName("oracle.sysman.emSDK.svc.conn.ConnectionService")) : connectionServiceClass).getName());
                // The connection is closed with the statement and result in the finally block.
                conn = (OracleConnection)connSrc.getConnection(bajaContext.getServletRequest());

                // Self-join that pairs each matching target with the agent target of type
                // oracle_emd on the same agent URL, sorted by target name.
                String sql = "SELECT a.target_name, a.target_type, a.display_name,  a.type_display_name, b.target_name, b.display_name  "
                                 + " FROM mgmt_targets a, mgmt_targets b "
                                 + " WHERE a.emd_url=b.emd_url AND b.target_type='oracle_emd'  "
                                 + " AND LOWER(a.target_name) LIKE ? "
                                 + " AND a.target_type LIKE ? "
                                 + " ORDER by a.target_name";
                // Search and type are bound as parameters rather than joined into the SQL text.
                pstmt = conn.prepareStatement(sql);

                pstmt.setString(1, search);
                pstmt.setString(2, type);

                if (m_log.isDebugEnabled()) m_log.debug("Executing " + sql + " with "+search);
                result = pstmt.executeQuery();

                // One row per matching target and its agent.
                while (result != null && result.next())
                {
                   String targetName    = result.getString(1);
                   String targetType    = result.getString(2);
                   String targetDisplayName = result.getString(3);
                   String targetDisplayType = result.getString(4);
                   String agentName = result.getString(5);
                   String agentDisplayName = result.getString(6);


                   // Construct arraymap, set targetDest
                   ArrayMap oneRow = new ArrayMap(5);
                   // Row keys must match the column comparators set up below.
                   oneRow.put("targetName", targetName);
                   oneRow.put("target_display_type", targetDisplayType);
                   oneRow.put("agentName", agentName);
                   String targetDest = "";

                   // Create the agentDest
                   ArrayMap amap = new ArrayMap(2);
                   // The page's navigation context, passed to TargetUtil for the target link.
                   Map map = ContextUtil.getContext( page );
                   amap.put("target", agentName);
                   amap.put("type", "oracle_emd");
                   // Link to the agent's target page, identified by agent name and the oracle_emd
                   // type.
                   String agentdest = PageUtil.getDestination(agentPageName, amap, null);
                   oneRow.put("agentNameDest", agentdest);
                   // TargetUtil builds the target's home link from its name and type.
                   targetDest = TargetUtil.getTargetDest(svltCtx, httpRequest, page, targetName, targetType, map);
                   oneRow.put("targetDest", targetDest);

                   // And add to the view
                   DictionaryData rowData = new DictionaryData(oneRow);
                   list.addItem(rowData);

                   // Debug information
                   if (m_log.isDebugEnabled()) m_log.debug("Added row: targetName='" + targetName +
                                        "' targetType='" + targetType +
                                        "' " + "agentName" + "='" + agentName +
                                        "' " + "agentName" + "Dest='" + agentdest +
                                        "' " + "targetDest" + "='" + targetDest + "'");
               }
            } catch (SQLException e)
            {
                // Failures are logged with the message only and shown through the error node
                // below.
                exception = e;
                m_log.error(e.getMessage());
            }
            catch (Exception e)
            {
                exception = e;
                m_log.error(e.getMessage());
            }
            finally
            {
                // Closes the connection, statement and result on every path.
                JDBCUtil.close( conn, pstmt, result );
            }
        }

        // If no data, return a row with a message
        if (list.getLength() < 1)
        {
           // An empty list gets one message row: the no-search text when neither search nor type
           // is set, otherwise the no-agents text; this row is cached with the list.
           ArrayMap oneRow = new ArrayMap(5);
           if (searchName == null && typeChoice == null)
           {
              oneRow.put("targetName", rb.getString("NO_SEARCH"));
           }
           else
           {
              oneRow.put("targetName", rb.getString("NO_DAEMONS"));
           }

           oneRow.put("target_display_type", "");
           oneRow.put("agentName", "");
           DictionaryData rowData = new DictionaryData(oneRow);
           list.addItem(rowData);
           if (m_log.isDebugEnabled()) m_log.debug("Added dummy row");
        }

        // Set up list information, including sorting routines and default sorts
        ColumnInfo[] columnInfoArray = list.getColumnInfo();
        // Column info is reused from a cached list and rebuilt only when missing or shorter than
        // three columns.
        if (columnInfoArray == null || columnInfoArray.length < 3)
        {
            columnInfoArray = new ColumnInfo[3];

            // Comparator to sort table
            NamedStringComparator targetComparator = new NamedStringComparator("targetName");
            NamedStringComparator typeComparator = new NamedStringComparator("target_display_type");
            NamedStringComparator agentComparator = new NamedStringComparator("agentName");

            // columnNames must correspond to data keys.  If not, nulls will be returned!
            columnInfoArray[0] = new ColumnInfo(rb.getString("NAME"), targetComparator, true);
            columnInfoArray[1] = new ColumnInfo(rb.getString("TYPE"), typeComparator, true);
            columnInfoArray[2] = new ColumnInfo(rb.getString("AGENT_NAME"), agentComparator, true);

            // Set up sort data
            list.setColumnInfo(columnInfoArray);
        }

        //do sort
        if (sortValue != null && sortValue.length() > 0)
        {
          // The sort is applied on every render, since the cached list may be shown again
          // unsorted.
          int columnIndex = getSortColumn(sortValue);
          // With state "descending" getSortState is false, so the flag passed is true.
          boolean ascending = !getSortState(sortState);

          if (m_log.isDebugEnabled()) m_log.debug("sorting on "+sortValue+ " "+sortState);
          //sort if state was received, else default
          if (sortState == null || "".equals(sortState.trim()) == true) 
          {
              // An empty state uses the list's own default order for the column.
              list.sort(columnIndex);
          } else
          {
              list.sort(columnIndex, ascending);
          }

        }

        // Defaults to the first row when no valid start is saved.
        int start = 1;

        // value is the 1-based index of the first row shown,
        // while the list start index is 0-based.
        if (startValue != null && startValue.length()>0)
        {
            if (m_log.isDebugEnabled()) { m_log.debug("startValue='"+startValue+"'"); }
            try
            {
                // For example "26" starts the display at the second block of 25.
                start = Integer.parseInt(startValue);

            } catch (NumberFormatException e)
            {
                m_log.error("Invalid table index: '"+startValue+"'");
                start = 1;
            }
        } else 
        {
            if (m_log.isDebugEnabled())  { m_log.debug("startValue is null"); }
        }

        // An out-of-range start resets to the first row.
        if (start < 1 || start > list.getMax())
        {
            start = 1;
        }

        // Converts the 1-based start to the list's 0-based position.
        list.setStart(start-1);

        // Paging values read by the table; value is read back from the list after setStart.
        dataMap.put("blockSize", ("" +list.getBlockSize()));
        dataMap.put("minValue",  "1");
        dataMap.put("maxValue",  ("" +list.getMax()));
        dataMap.put("value",     ("" +(1+list.getStart())));
        dataMap.put("row",       list);
        // The saved search is compared with the next render's search to decide whether to query
        // again.
        dataMap.put("searchName", searchName);
        dataMap.put("tgt", typeList);
        dataMap.put("column",  list.getColumnData());

        // On error the map is still cached; the next render resets node to okNode and, with an
        // unchanged search, shows the cached list without querying.
        if (exception != null)
        {
            dataMap.put("node",  "errNode");
            dataMap.put("errMsg", exception.toString());
            if (m_log.isDebugEnabled()) 
            {
                m_log.debug("node errNode errMsg " + exception.toString());
            }
        } 
          // The map is cached on every render, with or without an error.
          cacheMgr.setCachedObject(session, cacheName1, dataMap);

        // The returned data repeats search, type list, column info and title on top of the map's
        // values.
        data = new DictionaryData(dataMap);
        if (m_log.isDebugEnabled()) 
        {
          m_log.debug("Setting searchName to "+searchName);
          m_log.debug("Setting tgt to "+searchName);
        } 
        data.put("searchName", searchName);
        data.put("tgt", typeList);
        data.put("column", list.getColumnData());
        data.put("title", MntrUtil.getFormattedPageTitle(bajaContext.getServletRequest(), header));

        return data;
    }

   /**
     * Get the install agent url
     */
     private static String getInstallAgentUrl(BajaContext bajaContext)
     {
        // Entry and exit are logged at info level.
        if (m_log.isInfoEnabled())
        {
            m_log.info("MainData.getInstallAgentUrl(): IN");
        }

        // A null context gives an empty URL instead of a destination.
        if(bajaContext == null)
        {
            return "";
        }

        //Get the destination of the Install Agent Page
        String pageName = BajaUtil.getServletContextPath( bajaContext, "admin/rep/emdConfig/installEmd" );

        if (m_log.isInfoEnabled())
        {
            m_log.info("MainData.getInstallAgentUrl(): OUT");
        }

        // Destination of the install agent page with no parameters.
        return PageUtil.getDestination(pageName, null, null);

     }

  /**
    * Allows button search to enable filtering
    */
    public static EventResult doSearch(BajaContext context, Page page, PageEvent event) throws Throwable
      {
        // Reads the search and, on the find-agent page, the type, value and sort state.
        HttpServletRequest request = context.getServletRequest();

        CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context, CacheManager.class.getName());
        HttpSession session = (context.getServletRequest()).getSession();

        // Only the agent list cache is reset, so getEmdListInfo queries again and applies the new
        // search.
        String cacheName = page.getName() + "_" + "agtsListTable";
        cacheMgr.resetCachedObject(session, cacheName);

        
        if (event != null)
        {
          // The search is trimmed; a blank search is treated as no search by getEmdListInfo.
          String searchName = event.getParameter("searchName");
          if (searchName != null) searchName=searchName.trim();

          if (m_log.isDebugEnabled()) 
          { 
            m_log.debug("searchName='"+searchName+"'"); 
          }

          // Set even when null, clearing an earlier search.
          page.setProperty("searchName", searchName);
          // The find-agent page also takes the type and paging or sort parameters from the search
          // event.
          if (page.getName().equals("admin/rep/emdConfig/emdFindAgent"))
          {
            String typeChoice = event.getParameter("typeChoice");
            // Only parameters present in the event overwrite the page properties, so an omitted
            // type keeps the earlier choice.
            if (typeChoice != null) page.setProperty("typeChoice", typeChoice);

            String svalue = event.getParameter("value");
            if (svalue != null) page.setProperty("value", svalue);
            String sortState = event.getParameter("state");
            if (sortState != null) page.setProperty("state", sortState);
            String sortValue = event.getParameter("value");
            if (sortValue != null) page.setProperty("value", sortValue);

            if (m_log.isDebugEnabled()) { m_log.debug("setting typeChoice to "+typeChoice);
                                 m_log.debug("setting value to "+svalue);
                                 m_log.debug("setting sortState to "+sortState);
                                 m_log.debug("setting sortValue to "+sortValue);
            }
          }
        }

        EventResult result = new EventResult(page);

        return result;
    }

  /**
    * Process user sort request
    **/
    public static EventResult doSort(BajaContext context, Page page, PageEvent event) throws Throwable
      {
        CacheManager cacheMgr = null;
        DictionaryData cacheData = null;
        String tableName = null;

        if (m_log.isDebugEnabled()) 
        { m_log.debug("Entry");
        }

        cacheMgr = (CacheManager)ServiceUtil.getService(context, CacheManager.class.getName());
        HttpSession session = (context.getServletRequest()).getSession();

        // The event sends the column number as value, its current state, and the table name as
        // source.
        String sortValue = (String)event.getParameter("value");
        String sortState = (String)event.getParameter("state");
        tableName = (String)event.getParameter("source");

        // The cache key matches the one the table's getter uses.
        String cacheName = page.getName() + "_" + tableName;

        boolean sortIt = false;
        // Properly sort the table
        if (m_log.isDebugEnabled()) 
        {
          m_log.debug("sortValue="+sortValue+" sortState="+sortState+" tableName="+tableName+" cacheName="+cacheName);
        }

        // The find-agent page stores the sort in its own properties, and getAgentListInfo sorts on
        // each render.
        if (page.getName().equals("admin/rep/emdConfig/emdFindAgent"))
        {
          page.setProperty("sortValue", sortValue);
          page.setProperty("sortState", sortState);
        } else 


        {
          // Other pages sort the cached list in place, so the next render returns it without a
          // query.
          ArrayMap cachedArrayMap = (ArrayMap)cacheMgr.getCachedObject(session, cacheName);
          if (cachedArrayMap != null)
          {
            if (m_log.isDebugEnabled()) 
            {
              m_log.debug("Sorting cached data");
            }
            // A non-numeric column falls back to 0, and state "ascending" passes the flag false.
            int columnIndex = getSortColumn(sortValue);
            boolean ascending = !getSortState(sortState);

            GenDataObjectList list  = (GenDataObjectList)cachedArrayMap.get("row");

            //sort if state was received, else default
            if (sortState == null || "".equals(sortState.trim()) == true) 
            {
              // An empty state uses the list's own default order.
              list.sort(columnIndex);
            } else
            {
              list.sort(columnIndex, ascending);
            }
            // After a sort the display returns to the first row.
            list.setStart(0);
            cachedArrayMap.put("value",     ("" +(1+list.getStart())));
            // Refreshes the header data so the sort indicator shows the new order.
            cachedArrayMap.put("column", list.getColumnData());

            } else
            {
                // Save away the value and state for later
                page.setProperty("value", sortValue);
                // With no cache the sort is saved for the next render; getEmdListInfo, through
                // addSortData, and getMetricErrors apply it only when source names their table.
                page.setProperty("state", sortState);
                page.setProperty("source", tableName);
                if (m_log.isDebugEnabled()) 
                {
                  m_log.debug("Not cached:  Set value to " + sortValue + " and " + "state" + " to "
                                     + sortState + " and " + "source" + " to " + "source");
                }
            }
        }

        EventResult result = new EventResult(page);
        if (m_log.isDebugEnabled()) 
        { m_log.debug("page: "+page);
        }
        return result;

    }

    /**
     * Parses the column number, returning 0 for null or non-numeric input; "3" gives 3 and "x"
     * gives 0.
     */
    private static int getSortColumn(String sortValue)
    {
        int columnIndex = 0;

        try
        {
            columnIndex = Integer.parseInt(sortValue);
        } catch (NumberFormatException e)
        {
            columnIndex = 0;
        }
        return columnIndex;
    }

   /*
    * Return the true if ascending (descending returns false)
    */
    private static boolean getSortState(String sortState)
    {
        // True only for the exact, case-sensitive text "ascending"; null and any other value give
        // false.
        boolean ascending = false;

        if (sortState == null)
        {
           return  false;
        }

        if ("ascending".equals(sortState) == true)
        {
            ascending = true;
        }
        return ascending;
    }

    /**
     * Ths is a helper method to vastly simplify searching tables.
     */
    private static GenDataObjectList searchData(HttpServletRequest request,
                                                GenDataObjectList list,
                                                String searchName)
    {
        // Filters rows by their agent host:port text.
        if (m_log.isDebugEnabled()) 
        { m_log.debug("Entry with searchName='" + searchName + "'");
        }

        // See if we can short circuit out of here!
        GenDataObjectList thisList = new GenDataObjectList(true, 10);

        // A blank search returns the given list unchanged.
        if (searchName == null || searchName.trim().length() < 1)
        {
            return list;
        }
        // An input list with items is filtered; an empty or null one yields an empty list with no
        // dummy row.
        if (list != null && list.getLength() >= 1)
        {
            // getMax is the total row count, so every row is searched, not only the current block.
            int listSize = list.getMax();

            for (int i = 0; i < listSize; i++)
            { // Search the agent column of each row

                // Null items are skipped.
                DictionaryData thisItem = (DictionaryData)list.getItem(i);
                if (thisItem != null)
                {
                    // The agent column holds the host:port text put by getEmdListInfo.
                    String emd = (String)(thisItem.selectValue(null, "emdUrl"));
                    if (m_log.isDebugEnabled()) 
                    { m_log.debug("emdUrl='" + emd + "'");
                    }

                    // ...and perform the search, which is always case sensitive
                    if (emd != null && emd.indexOf(searchName) >= 0)
                    {
                        if (m_log.isDebugEnabled()) 
                        {
                            m_log.debug("Found '" + searchName + "'" + " in " + emd);
                        }
                        // Matching rows keep their order; with rows "h1:3872" and "h2:1830",
                        // searching "h1" keeps the first, while "H1" keeps none.
                        thisList.addItem(thisItem);
                    }
                }
            }
        } else 
        {
            // An empty or null input gives an empty list, which getEmdListInfo turns into its
            // no-data mode.
            return thisList;
        }

        // Add the "no search data" etc
        if (thisList.getLength() < 1)
        {
            // When nothing matches, a single no-agents row is added so the table shows a message.
            thisList.addItem(getDummyRow(request));
        }

        return thisList;
    }


    /**
      * This method sets up sorted fields for the tables
      *
      */
     private static void addSortData(BajaContext bajaContext, Page page, DictionaryData data, GenDataObjectList list)
       {
         // The bundles are fetched before the null checks, so they need a context with a request.
         HttpServletRequest request = bajaContext.getServletRequest();
         ResourceBundle rb      = NLSUtil.getBundle( (adminResourceBundleClass == null ? (adminResourceBundleClass = classForName("oracle.sysman.eml.admin.rep.AdminResourceBundle")) : adminResourceBundleClass).getName(), request);
         ResourceBundle commonRB   = NLSUtil.getBundle( (commonResourceBundleClass == null ? (commonResourceBundleClass = classForName("oracle.sysman.resources.CommonResourceBundle")) : commonResourceBundleClass).getName(), request);
         ResourceBundle healthRB = NLSUtil.getBundle( (healthResourceBundleClass == null ? (healthResourceBundleClass = classForName("oracle.sysman.resources.health.HealthResourceBundle")) : healthResourceBundleClass).getName(), request);


         // Missing input makes the method return without sorting or adding column data.
         if (bajaContext == null || page == null || data == null || list == null)
         { return;
         }

         ColumnInfo[] columnInfoArray = null;

         // Localized headers for the ten columns.
         String nameLabel       = rb.getString("NAME");
         String emdVerLabel     = commonRB.getString("VERSION");
           String emdStatusLabel  = commonRB.getString("STATUS");
         String tgtConfigLabel = rb.getString("TGT_CONFIG");
         String tgtUnConfigLabel = rb.getString("TGT_UNCONFIG");
         String lastLoadTimeLabel = rb.getString("LAST_LOAD");
         String cpuLabel = rb.getString("CPU_USAGE");
         String memLabel = rb.getString("MEMORY_USAGE");
         String omsLabel       = healthRB.getString("MGMT_SERVICE_LABEL");
         String secureLabel       = rb.getString("UPLOAD_SECURE");

         // Set up list information, including sorting routines and default sorts
         // Set up a Comparator to sort table
         NamedStringComparator m_nameComparator = new NamedStringComparator("emdUrl");

         // The target counts are stored as strings and compared through NamedValueComparator.
         NamedValueComparator targetCountComparator = new NamedValueComparator("emdTgtsMntred");
         NamedValueComparator unconfigCountComparator = new NamedValueComparator("emdTgtsUnconfig");

         // CPU and last load sort through the comparators nested in this class; memory is read
         // through NamedNumericComparator.
         LastLoadTimestampComparator lastLoadComparator = new LastLoadTimestampComparator();
         VersionComparator m_versionComparator = new VersionComparator("emdVer");
         AvailabilityComparator m_availComparator = new AvailabilityComparator();
         LastKnownCPUComparator cpuComparator = new LastKnownCPUComparator();
         NamedNumericComparator memComparator = new NamedNumericComparator("lastKnownMem");
         NamedStringComparator m_omsComparator = new NamedStringComparator(OMS_URL_KEY);
         NamedStringComparator m_secureComparator = new NamedStringComparator(SECURE_UPLOAD_KEY);

         // columnNames must correspond to data keys.  If not, nulls will be returned!
         columnInfoArray = new ColumnInfo[10];
         // Array position is the column number that sort events send as value; the status, CPU and
         // memory columns pass false as the third argument.
         columnInfoArray[0] = new ColumnInfo(nameLabel, m_nameComparator, true);
         columnInfoArray[1] = new ColumnInfo(emdVerLabel, m_versionComparator, true);
         columnInfoArray[2] = new ColumnInfo(emdStatusLabel, m_availComparator, false);
         columnInfoArray[3] = new ColumnInfo(lastLoadTimeLabel, lastLoadComparator, true);
         columnInfoArray[4] = new ColumnInfo(cpuLabel, cpuComparator, false);
         columnInfoArray[5] = new ColumnInfo(memLabel, memComparator, false);
         columnInfoArray[6] = new ColumnInfo(omsLabel, m_omsComparator, true);
         columnInfoArray[7] = new ColumnInfo(secureLabel, m_secureComparator, true);
         columnInfoArray[8] = new ColumnInfo(tgtConfigLabel, targetCountComparator, true);
         columnInfoArray[9] = new ColumnInfo(tgtUnConfigLabel, unconfigCountComparator, true);

         // The list needs its column info before it can sort.
         list.setColumnInfo(columnInfoArray);

         // List is returned sorted, if sort values are not found!
         String sortValue = (String)page.getProperty("value");
         String sortState = (String)page.getProperty("state");
         String tableName = (String)page.getProperty("source");

         if (sortValue == null || tableName.equals(("agtsListTable")) == false)
         {
            //default sort on name column
            list.sort(0, true);
         } else
         {
            // A non-numeric column falls back to 0, and state "ascending" passes the flag false.
            int columnIndex = getSortColumn(sortValue);
            boolean ascending = !getSortState(sortState);

            //allow user sort
            if (sortState == null || "".equals(sortState.trim()) == true) 
            {
               // An empty state uses the list's own default order for the column.
               list.sort(columnIndex);
            } else
            {
               list.sort(columnIndex, ascending);
            }
         }
         // Header data reflects the sort just applied.
         data.put("column",    list.getColumnData());
     }


  /**
    * Get a dummy row.
    */
    private static DictionaryData getDummyRow(HttpServletRequest request)
      {
        // Builds the single message row used when a search matches no agent.
        if (m_log.isDebugEnabled()) { m_log.debug("Entry"); }

        ResourceBundle rb      = NLSUtil.getBundle( (adminResourceBundleClass == null ? (adminResourceBundleClass = classForName("oracle.sysman.eml.admin.rep.AdminResourceBundle")) : adminResourceBundleClass).getName(), request);

        // Construct arraymap for display
        ArrayMap oneRow = new ArrayMap(7, 7);
        // The message sits in the agent column and the other display columns are blank, with no
        // status icon.
        oneRow.put("emdUrl", rb.getString("NO_DAEMONS"));
        oneRow.put("emdVer", "");
        oneRow.put("currentStatusSrc", null);
        oneRow.put("lastLoadTime", "");
        oneRow.put("lastKnownCpu", "");
        oneRow.put("lastKnownMem", "");
        oneRow.put(OMS_URL_KEY, "");

        return new DictionaryData(oneRow);
    }


    /**
     * Orders rows by the CPU text stored under lastKnownCpu, parsed as a double; a null or
     * non-numeric value, such as the unavailable text, counts as -1 and sorts below any real
     * reading such as "0.0".
     */
    private static class LastKnownCPUComparator implements Comparator, Serializable
      {
        public int compare(Object o1, Object o2)
        {
            DataObject   obj1 = (DataObject)o1;
            DataObject   obj2 = (DataObject)o2;

            String value1, value2;

            value1 = (String)obj1.selectValue(null, "lastKnownCpu");
            value2 = (String)obj2.selectValue(null, "lastKnownCpu");


            double cpu1, cpu2;

            try
            {
               if ( value1 == null ) {
                  cpu1 = -1;
               } else {
                  cpu1 = Double.parseDouble(value1);
               }
            } catch (NumberFormatException e) { cpu1 = -1; }

            try
            {
               if ( value2 == null ) {
                  cpu2 = -1;
               } else {
                  cpu2 = Double.parseDouble(value2);
               }
            } catch (NumberFormatException e) { cpu2 = -1; }

            // Only the sign of the difference is used; "12.5" against the unavailable text gives
            // 12.5 minus -1, which is positive, so the result is 1.
            double retValDbl = cpu1 -cpu2;

            if (retValDbl > 0)
            { return 1;
            }

            if (retValDbl < 0)
            { return -1;
            }

            return 0;
        }
    }


    /**
      * Sort class to sort on last load date
      */
    private static class LastLoadTimestampComparator implements Comparator, Serializable
      {

        /**
         * Expects the lastLoadTimestamp key to hold a java.util.Date or subclass, as
         * getEmdListInfo stores a java.sql.Timestamp there.
         */
        public int compare(Object o1, Object o2)
        {
            DataObject   obj1 = (DataObject)o1;
            DataObject   obj2 = (DataObject)o2;

            // The rows are compared on the stored timestamp, not on the formatted display string.
            java.util.Date value1, value2;

            value1 = (java.util.Date)obj1.selectValue(null, "lastLoadTimestamp");
            value2 = (java.util.Date)obj2.selectValue(null, "lastLoadTimestamp");

            // A null timestamp sorts first, and two nulls are equal.
            if ( value1 == null ) { 
			return (value2 == null) ? 0 : -1;  
		}

            if ( value2 == null ) { 
			return 1; 
		}

            // Times are compared with less-than instead of by subtracting, since a long difference
            // cast to int could lose its sign.
            long time1 = value1.getTime();
            long time2 = value2.getTime();
            if (time1 == time2)
            {
                return 0;
            }
            return (time1 < time2) ? -1 : 1;
        }
    }

    /**
     * Given a class name, returns an instance of java.lang.Class
     * associated with the class or interface with the given string name.
     * @param className the fully qualified name of the desired class.
     * @throws java.lang.NoClassDefFoundError if the class is not found
     * @return the Class object for the class with the specified name.
     */
    static Class classForName(String className)
    {
        Class retVal = null;

        try
        {
            // Class.forName with one argument loads through the class loader of this class.
            retVal = Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            // Turns the checked exception into an error, so the lookup can be used inside field
            // initializers and expressions without a try; only the message is kept.
            throw new NoClassDefFoundError(e.getMessage());
        }

        return retVal;
    }

}
