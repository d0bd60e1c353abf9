/*
 * Builds the data behind a configuration inventory home page. Construction restores view state
 * from a session cache entry: the configuration type, sort column and direction, and page start.
 * It then calls the `emd_mntr.get_ecm_homepage_info` stored procedure, which returns an inventory
 * cursor and three counts, and turns the cursor into a sortable, paged `TableBean` with drill-down
 * links. The static `handleViewConfig`, `handleGoTo` and `handleSort` methods write that same
 * cache entry, keyed `"oracle.sysman.eml.ecm.EcmHome"`. A bean reads the entry only in its
 * constructor, so a handler must run before the bean is built for its change to show. Getters then
 * hand the counts, messages and the finished table to the page.
 */
package oracle.sysman.eml.ecm.home;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.share.config.Configuration;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.nav.LinkBean;
import oracle.cabo.ui.beans.table.SortableHeaderBean;
import oracle.cabo.ui.beans.table.TableBean;
import oracle.cabo.ui.beans.table.TableStyle;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.help.OracleHelpProvider;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.resources.TrackResourceBundle;
import oracle.sysman.eml.ecm.util.EcmResourceBundle;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.eml.mntr.util.NamedValueComparator;
import oracle.sysman.resources.HostResourceBundle;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Per-request page bean. All database work and table building finish inside the constructor, so
 * every getter returns precomputed state and makes no further queries.
 */
public class EcmHomeBean {
  private boolean                m_isGroup;
  private ServletContext         m_context                = null;
  private HttpServletRequest     m_request                = null;
  /**
   * Set only by the installed-software branch of `createInventoryTable`, together with
   * `m_targetsNotIncluded`. For the operating system and hardware types both keep their defaults.
   */
  private boolean                m_areTargetsNotIncluded  = false;
  private String                 m_targetsNotIncluded     = null;
  /**
   * Filled from out parameter 3 of the stored procedure. It is the minuend in
   * `getHostMissingConfigCount`.
   */
  private int                    m_totalHostsCount        = 0;
  /**
   * Starts as out parameter 5. The operating system and hardware branches then reset it and
   * replace it with the sum of `num_hosts` over the cursor rows.
   */
  private int                    m_refreshedHosts         = 0;
  private TableBean              m_inventoryTable         = null;
  /**
   * Set to `"okNode"` once the table is built, or `"errNode"` when the query fails, which lets the
   * page choose between the table and `m_errMsg`.
   */
  private String                 m_nodeValue              = null;
  private String                 m_errMsg                 = null;
  private GenDataObjectList      m_configTypeList         = null;
  private String                 m_configType             = null;
  private static final Category  m_log                    = Category.getInstance(EcmHomeBean.class);
  private String                 m_consoleServletPath     = null;
  private String                 m_contextPath            = null;
  /**
   * `m_sortValue`, `m_sortState` and `m_value` hold raw strings copied from the session cache.
   * They are parsed as integers only in `createInventoryTable`.
   */
  private String                 m_sortValue              = null;
  private String                 m_sortState              = null;
  private String                 m_value                  = null;
  /**
   * Filled from out parameter 4. The software branch compares it with the summed instance counts
   * to report targets left out of the table.
   */
  private int                    m_totaldbiASCount        = 0;
  /**
   * Navigation context derived from the page properties. It is copied into every drill-down link's
   * parameter map so the linked pages keep the same context.
   */
  private Map                    m_map                    = null;
  private Map                    m_properties             = null;
  private ResourceBundle         m_mntrRB                 = null;
  private ResourceBundle         m_hostRB                 = null;
  private ResourceBundle         m_ecmRB                  = null;
  private ResourceBundle         m_trackRB                = null;
  
  /**
   * The paths, context map and resource bundles are assigned before `initEcmHomeData` runs,
   * because that method and `createInventoryTable` use all of them to build labels and link
   * destinations.
   */
  public EcmHomeBean(PageInfo pageInfo) {
    m_context              = pageInfo.getServletContext();
    m_request              = pageInfo.getServletRequest();
    m_properties           = pageInfo.getProperties();
    m_map                  = ContextUtil.getContext(m_properties);
    // A trailing slash is appended so later code can concatenate relative paths such as
    // `ecm/track/missingConfig` directly.
    m_consoleServletPath   = EMServletUtil.getConsoleServletPath(m_context) + "/";
    m_contextPath          = EMServletUtil.getContextPath(m_context) + "/";
    m_mntrRB               = NLSUtil.getBundle(MntrResourceBundle.class.getName(), m_request);
    m_hostRB               = NLSUtil.getBundle(HostResourceBundle.class.getName(), m_request);
    m_ecmRB                = NLSUtil.getBundle(EcmResourceBundle.class.getName(), m_request);
    m_trackRB              = NLSUtil.getBundle(TrackResourceBundle.class.getName(), m_request);

    m_request.setAttribute("metricErrorImage", m_contextPath + "images/metricError.gif");
    m_request.setAttribute("helpImage",        m_contextPath + "images/infoicon_active.gif");

    // Always starts false. Only `setGroup` changes it afterwards.
    m_isGroup              = false;
    this.initEcmHomeData();
  }

  public boolean isGroup() {
    return m_isGroup;
  }

  public void setGroup(boolean status) {
    m_isGroup = status;
  }
  
  public boolean getAnyTargetsNotIncluded() {
    return m_areTargetsNotIncluded;
  }
  
  public String getTargetsNotIncluded() {
    return m_targetsNotIncluded;
  }
  
  public String getMissingConfigLink() {
    return PageUtil.getDestination(m_consoleServletPath + "ecm/track/missingConfig", null, null);
  }

  /**
   * Hosts counted in total minus hosts covered by the table, for example 10 total and 7 refreshed
   * gives 3. The difference is returned without clamping.
   */
  public int getHostMissingConfigCount() {
    return m_totalHostsCount - m_refreshedHosts;
  }
  
  public int getTotalHostsCount() {
    return m_totalHostsCount;
  }
  
  /**
   * True only for a strictly positive missing count, so zero or a negative difference both report
   * false.
   */
  public boolean getAnyHostsNotIncluded() {
    if(getHostMissingConfigCount() > 0) {
      return true;
    }else{
      return false;
    }
  }
  
  public String getNodeValue() {
    return m_nodeValue;
  }
  
  public String getErrorMessage() {
    return m_errMsg;
  }
  
  public String getSelectedConfigType() {
    return m_configType;
  }
  
  public UINode getInventoryTable() {
    return m_inventoryTable;
  }
  
  /**
   * Builds a new three-entry list on every call and stores it in `m_configTypeList`. The option
   * values `"db_app_software"`, `"operating_systems"` and `"hardware"` are the strings
   * `createInventoryTable` branches on.
   */
  public DataObjectList getConfigTypes() {
    m_configTypeList =  new GenDataObjectList(false);

    DictionaryData oneRow = new DictionaryData();
    oneRow.put("text",  m_ecmRB.getString("FUNC_INSTALLED_SOFTWARE_LBL"));
    oneRow.put("value", "db_app_software");
    m_configTypeList.addItem(oneRow);

    oneRow = new DictionaryData();
    oneRow.put("text",  m_trackRB.getString("ENTERPRISE_OPERATING_SYSTEMS"));
    oneRow.put("value", "operating_systems");
    m_configTypeList.addItem(oneRow);

    oneRow = new DictionaryData();
    oneRow.put("text",  m_trackRB.getString("ENTERPRISE_HARDWARE"));
    oneRow.put("value", "hardware");
    m_configTypeList.addItem(oneRow);

    return m_configTypeList;
  }
  
  /**
   * Looks up the help `Configuration` stored under the servlet context attribute `"ORACLE_HELP"`
   * and delegates to its help provider. It returns null when no provider is configured.
   */
  public String selectHelpTopicsValue(RenderingContext context, String helpTopic) {
    Configuration config = (Configuration)m_context.getAttribute("ORACLE_HELP");
    OracleHelpProvider provider = (OracleHelpProvider)config.getProperty(Configuration.HELP_PROVIDER);
    return provider!=null ? (String)(provider.selectHelpTopicsValue(context,helpTopic)) : null;
  }

  /**
   * Request handler for changing the configuration type. A blank or missing `configChoice` keeps
   * the cached type. Sort column, sort state and page start are always cleared, so the next page
   * shows the default order from the first row.
   */
  public static void handleViewConfig(PageInfo pageInfo) {
    HttpServletRequest request  = pageInfo.getServletRequest();
    HttpSession        session  = request.getSession();
    ServletContext     context  = pageInfo.getServletContext();
    String             configChoice = request.getParameter("configChoice");
    
    HashMap        cacheData  = null;
    CacheManager   cacheMgr   = (CacheManager)ServiceUtil.getService(context,"oracle.sysman.emSDK.svc.cache.CacheManager");
    cacheData     = (HashMap)cacheMgr.getCachedObject(session,"oracle.sysman.eml.ecm.EcmHome");
    
    // With no prior entry an empty map is stored, so the constructor later falls back to the
    // default type.
    if (cacheData == null) {
      cacheData  = new HashMap();
    }
    if(configChoice != null && configChoice.trim().length() > 0) {
      cacheData.put("configType", configChoice);
    }
    cacheData.put("sortValue", null);
    cacheData.put("sortState", null);
    cacheData.put("value",     null);

    // `Long.MAX_VALUE` is passed as the expiry, so the entry lives as long as the cache keeps the
    // session's objects.
    cacheMgr.setCachedObject(session,"oracle.sysman.eml.ecm.EcmHome", cacheData, Long.MAX_VALUE);
  }

  /**
   * Request handler for paging. It records the requested start row in the cache and leaves the
   * sort settings untouched.
   */
  public static void handleGoTo(PageInfo pageInfo) {
    HttpServletRequest request  = pageInfo.getServletRequest();
    HttpSession        session  = request.getSession();
    ServletContext     context  = pageInfo.getServletContext();
    String             value    = request.getParameter("value");
    
    HashMap        cacheData  = null;
    CacheManager   cacheMgr   = (CacheManager)ServiceUtil.getService(context,"oracle.sysman.emSDK.svc.cache.CacheManager");
    cacheData     = (HashMap)cacheMgr.getCachedObject(session,"oracle.sysman.eml.ecm.EcmHome");
    
    // When no cache entry exists yet, the parameter is ignored and only an empty map is stored.
    // The table then opens on its first page.
    if (cacheData == null) {
      cacheData  = new HashMap();
    }else{
      // A blank value clears any stored start, which returns the table to row 1.
      if(value != null && value.trim().length() > 0) {
        cacheData.put("value", value);
      }else{
        cacheData.put("value", null);
      }
    }
    
    cacheMgr.setCachedObject(session,"oracle.sysman.eml.ecm.EcmHome", cacheData, Long.MAX_VALUE);
  }
  
  /**
   * Request handler for a column-header sort. Here `value` carries the column index and `state`
   * the direction.
   */
  public static void handleSort(PageInfo pageInfo) {
    HttpServletRequest request    = pageInfo.getServletRequest();
    HttpSession        session    = request.getSession();
    ServletContext     context    = pageInfo.getServletContext();
    String             sortValue  = request.getParameter("value");
    String             sortState  = request.getParameter("state");
    
    HashMap        cacheData  = null;
    CacheManager   cacheMgr   = (CacheManager)ServiceUtil.getService(context,"oracle.sysman.emSDK.svc.cache.CacheManager");
    cacheData     = (HashMap)cacheMgr.getCachedObject(session,"oracle.sysman.eml.ecm.EcmHome");
    
    // As in `handleGoTo`, a missing entry means the request's sort parameters are dropped and an
    // empty map is cached.
    if (cacheData == null) {
      cacheData  = new HashMap();
    }else{
      if(sortValue != null && sortValue.trim().length() > 0) {
        cacheData.put("sortValue", sortValue);
      }else{
        cacheData.put("sortValue", null);
      }
      if(sortState != null && sortState.trim().length() > 0) {
        cacheData.put("sortState", sortState);
      }else{
        cacheData.put("sortState", null);
      }
      // The page start is cleared on every sort, so a re-sorted table always opens at its first
      // row.
      cacheData.put("value", null);
    }
    
    cacheMgr.setCachedObject(session,"oracle.sysman.eml.ecm.EcmHome", cacheData, Long.MAX_VALUE);
  }
  
  /**
   * Restores cached view state, runs the stored procedure and builds the table. Every failure path
   * ends in the `errNode` state instead of throwing.
   */
  private void initEcmHomeData() {
    HttpSession     session  = m_request.getSession();
    CacheManager    cacheMgr = (CacheManager)ServiceUtil.getService(m_context,"oracle.sysman.emSDK.svc.cache.CacheManager");
    HashMap         cacheData  = (HashMap)cacheMgr.getCachedObject(session,"oracle.sysman.eml.ecm.EcmHome");
    ConnectionService connSrv   = null;
    OracleConnection      conn    = null;
    OracleCallableStatement stmt    = null;
    ResultSet inventoryCur = null;

    // Restore the view state saved by the request handlers
    if(cacheData != null) {
      m_configType  = (String)cacheData.get("configType");
      m_sortValue   = (String)cacheData.get("sortValue");
      m_sortState   = (String)cacheData.get("sortState");
      m_value       = (String)cacheData.get("value");
    }
    // Applies both when no cache entry exists and when the entry has no type, so the
    // installed-software view is the default.
    if(m_configType == null) {
      m_configType = "db_app_software";
    }
    connSrv    = (ConnectionService)ServiceUtil.getService(m_context, ConnectionService.class.getName());
    try {
      conn      = (OracleConnection)connSrv.getConnection(m_request);
      // Parameter 1 is the configuration type. Parameter 2 returns the inventory cursor, and
      // parameters 3 to 5 return total hosts, the `m_totaldbiASCount` total and the refreshed host
      // count.
      stmt      = (OracleCallableStatement)conn.prepareCall("begin emd_mntr.get_ecm_homepage_info(?,?,?,?,?); end;");
      stmt.clearParameters();
      stmt.setString(1, m_configType);
      stmt.registerOutParameter(2, 	OracleTypes.CURSOR);
      stmt.registerOutParameter(3, 	OracleTypes.NUMBER);
      stmt.registerOutParameter(4,  OracleTypes.NUMBER);
      stmt.registerOutParameter(5,  OracleTypes.NUMBER);
      stmt.execute();
      // The scalar out parameters are read before the cursor is consumed. `createInventoryTable`
      // depends on `m_totaldbiASCount` already being set.
      m_totalHostsCount  = stmt.getInt(3);
      m_totaldbiASCount  = stmt.getInt(4);
      m_refreshedHosts   = stmt.getInt(5);
      inventoryCur       = stmt.getCursor(2);
      // The table must be built here, inside the try, because the `finally` block closes the
      // cursor right after.
      createInventoryTable(inventoryCur);
      m_nodeValue = "okNode";
    } catch(SQLException e){
      m_log.error(e.getMessage(), e);
      m_nodeValue = "errNode";
      m_errMsg = MessageFormat.format(m_mntrRB.getString("ERR_RETRIEVING"), e.getMessage());
      return;
    } finally {
      // Runs on success and on failure. The cursor is closed first, then the statement and the
      // connection.
      JDBCUtil.close(inventoryCur);
      JDBCUtil.close(conn, stmt);
    }
  }
  
  /**
   * Turns the cursor into a `GenDataObjectList` of row dictionaries whose keys match the column
   * bindings added later. It sets the column info and the default sort, applies the cached sort
   * and page, and then configures the `TableBean`. Each branch's column order must match the order
   * of its indexed children and column formats.
   */
  private void createInventoryTable(ResultSet inventoryCur) throws SQLException {
    GenDataObjectList inventoryList =  new GenDataObjectList(true);
    GenDataObjectList columnFormats =  new GenDataObjectList(false);
    int columnIndex;
    String altText;
    
    // Only the exact strings `"operating_systems"` and `"hardware"` select their branches. Any
    // other type, including unknown values, falls to the installed-software branch.
    if (m_configType.equals("operating_systems")) {
      // Column positions are resolved once by name before the loop. A missing column raises
      // `SQLException` here, which reaches the error handling in `initEcmHomeData`.
      int    nameIdx          = inventoryCur.findColumn("name");
      int    baseVersionIdx   = inventoryCur.findColumn("base_version");
      int    updateLevelIdx   = inventoryCur.findColumn("update_level");
      int    numHostsIdx      = inventoryCur.findColumn("num_hosts");
      int    patchedIdx       = inventoryCur.findColumn("patched");

      // Resetting here discards the value of out parameter 5, so the missing-host count uses the
      // host totals summed from this cursor.
      m_refreshedHosts        = 0;
      
      while (inventoryCur != null && inventoryCur.next()) {
        String name          = inventoryCur.getString(nameIdx);
        String baseVersion   = inventoryCur.getString(baseVersionIdx);
        String updateLevel   = inventoryCur.getString(updateLevelIdx);
        int    numHosts      = inventoryCur.getInt(numHostsIdx);
        String patched       = inventoryCur.getString(patchedIdx);

        // Null parts become empty strings, so concatenation never yields the text "null".
        name                 = name == null ? "" : name.trim();
        baseVersion          = baseVersion == null ? "" : baseVersion.trim();
        updateLevel          = updateLevel == null ? "" : updateLevel.trim();

	DictionaryData oneRow = new DictionaryData();
        // The parts are joined with spaces and only the outer ends are trimmed. For example,
        // "Linux", "5" and an empty update level give "Linux 5".
        oneRow.put("name",  (name + " " + baseVersion + " " + updateLevel).trim());
        // The count is stored as text. The number-of-hosts column sorts it with
        // `NamedValueComparator`, while name columns use `NamedStringComparator`.
        oneRow.put("count", numHosts+"");
        
        // Capacity covers the context entries plus the three OS keys and `isHW`.
        ArrayMap       prop   =  new ArrayMap(4+m_map.size());
        ContextUtil.setContext(prop, m_map);
        prop.put("os",          name);
        prop.put("osVersion",   baseVersion);
        prop.put("patchlevel",  updateLevel);
	
        // The flag is compared case-insensitively against `"YES"`. `patchDest` is added only for
        // patched rows, so unpatched rows have no destination for their patch link.
        if (patched.toUpperCase().equals("YES")) {
          oneRow.put("patch", m_trackRB.getString("YES1"));
	  oneRow.put("patchDest", PageUtil.getDestination(m_consoleServletPath + "ecm/track/osPatchesInventory", prop, null));
	} else {
          oneRow.put("patch", m_trackRB.getString("NO1"));
        }
        
        // A count link destination is stored only when at least one host is counted, so zero
        // counts get no drill-down target.
        if(numHosts > 0) {
          prop.put("isHW",      "false");
          oneRow.put("countDest", PageUtil.getDestination(m_consoleServletPath + "monitoring/hostGroupInventory", prop, null));
        }
        
        inventoryList.addItem(oneRow);
        
        m_refreshedHosts += numHosts;
      }

      // The column order (name, count, patch) fixes what a numeric sort column index refers to.
      // Index 0 is the name column.
      ColumnInfo[]   columnInfoArray = new ColumnInfo[] {
        new ColumnInfo(m_hostRB.getString("OPERATING_SYSTEM"), new NamedStringComparator("name"), true),
        new ColumnInfo(m_hostRB.getString("NO_OF_HOSTS"),      new NamedValueComparator("count"),  true),
        new ColumnInfo(m_trackRB.getString("OS_PATCHES_LBL"),  new NamedStringComparator("patch"), true)
      };

      inventoryList.setColumnInfo(columnInfoArray);

      // Default sort on the name column. It is used when no cached sort exists or the cached index
      // is not a number.
      columnIndex = 0;
      altText     = m_mntrRB.getString("NO_OPERATING_SYSTEM");

    } else if (m_configType.equals("hardware")) {
      int    systemConfigIdx        = inventoryCur.findColumn("system_config");
      int    archIdx                = inventoryCur.findColumn("machine_architecture");
      int    numHostsIdx            = inventoryCur.findColumn("num_hosts");

      // Reset for the same reason as in the operating system branch, so the host sum is taken from
      // this cursor.
      m_refreshedHosts              = 0;

      while (inventoryCur != null && inventoryCur.next()) {
        String systemConfig         = inventoryCur.getString(systemConfigIdx);
	String arch                 = inventoryCur.getString(archIdx);
        int    numHosts             = inventoryCur.getInt(numHostsIdx);

	systemConfig = systemConfig == null ? "" : systemConfig.trim();
	arch         = arch == null ? "" : arch.trim();

        DictionaryData oneRow = new DictionaryData();
        // Example: system configuration "X" and architecture "x86_64" give "X x86_64". An empty
        // part leaves only the other part after trimming.
        oneRow.put("name",  (systemConfig + " " + arch).trim());
        oneRow.put("count", numHosts+"");

        // The parameter map is built only for rows with hosts, because it is used solely for the
        // count link. `isHW` set to "true" separates these links from the operating system ones.
        if(numHosts > 0) {
          ArrayMap       prop   =  new ArrayMap(3+m_map.size());
          ContextUtil.setContext(prop, m_map);
          prop.put("systemConfig",            systemConfig);
          prop.put("machineArchitecture",     arch);
          prop.put("isHW",                    "true");
          oneRow.put("countDest",             PageUtil.getDestination(m_consoleServletPath + "monitoring/hostGroupInventory", prop, null));
        }
        
        inventoryList.addItem(oneRow);
        
        m_refreshedHosts           += numHosts;

      }

      ColumnInfo[]   columnInfoArray = new ColumnInfo[] {
        new ColumnInfo(m_hostRB.getString("HARDWARE"),    new NamedStringComparator("name"), true),
        new ColumnInfo(m_hostRB.getString("NO_OF_HOSTS"), new NamedValueComparator("count"), true)
      };

      inventoryList.setColumnInfo(columnInfoArray);   

      columnIndex = 0;
      altText     = m_mntrRB.getString("NO_HARDWARE");

    } else {

      // Running sum of instance counts across all rows, compared below with `m_totaldbiASCount`.
      int total_instances_count = 0;

      int    nameIdx           = inventoryCur.findColumn("external_name");
      int    versionIdx        = inventoryCur.findColumn("version");
      int    instanceCountIdx  = inventoryCur.findColumn("num_instances");
      int    installCountIdx   = inventoryCur.findColumn("num_installs");
      int    patchedIdx        = inventoryCur.findColumn("patched");

      while (inventoryCur != null && inventoryCur.next()) {
        String name            = inventoryCur.getString(nameIdx);
        String version         = inventoryCur.getString(versionIdx);
        int    instanceCount   = inventoryCur.getInt(instanceCountIdx);
        int    installCount    = inventoryCur.getInt(installCountIdx);
        String patched         = inventoryCur.getString(patchedIdx);
        
        name                   = name == null ? "" : name.trim();
        version                = version == null ? "" : version.trim();
	
	DictionaryData oneRow = new DictionaryData();
        oneRow.put("name",  (name + " " + version).trim());
        oneRow.put("instanceCount", instanceCount+"");
	oneRow.put("installCount",  installCount+"");
        
        total_instances_count  += instanceCount;
      
        // One parameter map serves the instance, installation and patch links, each keyed by
        // component name and version.
        ArrayMap       prop   =  new ArrayMap(2+m_map.size());
        ContextUtil.setContext(prop, m_map);
        prop.put("component", name);
        prop.put("version",   version);
	
        // The instance and installation links each receive a destination only when their own count
        // is positive.
        if(instanceCount > 0) {
          oneRow.put("instanceCountDest", PageUtil.getDestination(m_consoleServletPath + "ecm/track/InstancesPerComponent", prop, null));
        }
        if(installCount > 0) {
          oneRow.put("installCountDest",  PageUtil.getDestination(m_consoleServletPath + "ecm/track/InstalledComponent", prop, null));
        }
	if (patched.toUpperCase().equals("YES")) {
          oneRow.put("patch", m_trackRB.getString("YES1"));
	  oneRow.put("patchDest", PageUtil.getDestination(m_consoleServletPath + "ecm/track/oraclePatchesInventory", prop, null));
        } else {
	  oneRow.put("patch", m_trackRB.getString("NO1"));
        }

        inventoryList.addItem(oneRow);

      }
      
      // Example: 12 total and 9 counted instances give 3 missing. The `OF_LBL` pattern is then
      // filled with the arguments "3" and "12", and the flag becomes true.
      int targetsMissingCount = m_totaldbiASCount - total_instances_count;
      String args[] = { Integer.toString(targetsMissingCount), Integer.toString(m_totaldbiASCount) };
      String msg = m_trackRB.getString("OF_LBL");
      m_targetsNotIncluded  = MessageFormat.format(msg, args);
      if (targetsMissingCount > 0) {
        m_areTargetsNotIncluded = true;
      } else {
        m_areTargetsNotIncluded = false;
      }

      ColumnInfo[]   columnInfoArray = new ColumnInfo[] {
        new ColumnInfo(m_ecmRB.getString("FUNC_INSTALLED_SOFTWARE_LBL"), new NamedStringComparator("name"), true),
        new ColumnInfo(m_ecmRB.getString("FUNC_INSTANCES_LBL"),      new NamedValueComparator("instanceCount"), true),
        new ColumnInfo(m_ecmRB.getString("FUNC_INSTALLATIONS_LBL"),  new NamedValueComparator("installCount"),  true),
	new ColumnInfo(m_trackRB.getString("INTERIM_PATCHES_LBL"),   new NamedStringComparator("patch"), true)
      };

      inventoryList.setColumnInfo(columnInfoArray);

      columnIndex = 0;
      altText     = m_mntrRB.getString("NO_DATA");
    }
    
    // A cached column index replaces the default when it parses as an integer. Otherwise the
    // default index is kept silently.
    if (m_sortValue != null) {
      try {
        columnIndex = Integer.parseInt(m_sortValue);
      } catch (NumberFormatException e) {
      }

      if (m_sortState != null && !(m_sortState.trim().equals(""))) {
        boolean ascending = false;

        // Any non-blank state other than exactly `"ascending"` leaves `ascending` false. The
        // two-argument `sort` therefore receives true in that case and false only for
        // `"ascending"`.
        if (m_sortState.equals("ascending")) {
          ascending = true;
        }

        inventoryList.sort(columnIndex, !ascending);
      } else {
        // A cached column without a direction uses the one-argument `sort`, the same call as the
        // default path.
        inventoryList.sort(columnIndex);
      }
    } else {
      inventoryList.sort(columnIndex);
    }
    
    m_inventoryTable = new TableBean("inventoryTable", inventoryList);
    // Paging is only shown when the rows do not fit into one block
    if (inventoryList.getMax() > inventoryList.getBlockSize()) {
      // The page value is 1-based. For example, a cached value of "21" gives `setStart(20)` on the
      // list and value 21 on the table, while an unparsable value keeps 1.
      int start = 1;

      if (m_value != null) {
        try {
          start = Integer.parseInt(m_value);
        } catch (NumberFormatException e) {
        }
      }

      inventoryList.setStart(start - 1);
      m_inventoryTable.setBlockSize(inventoryList.getBlockSize());
      m_inventoryTable.setMaxValue(inventoryList.getMax());
      m_inventoryTable.setMinValue(1);
      m_inventoryTable.setValue(start);
    }
    
    // Rows are banded and the localized alternate text from the matching branch is shown when the
    // list has no rows.
    m_inventoryTable.setTableFormat(TableStyle.getRowBandingFormat());
    m_inventoryTable.setAlternateText(altText);
    m_inventoryTable.setColumnHeaderData(inventoryList.getColumnData());
    // One header stamp renders every column header, reading the text and sortable flag from the
    // attributes of each column's data.
    SortableHeaderBean header = new oracle.cabo.ui.beans.table.SortableHeaderBean();
    header.setTextBinding(UIConstants.TEXT_ATTR.getAttributeName());
    header.setSortableBinding(UIConstants.SORTABLE_ATTR.getAttributeName());
    m_inventoryTable.setColumnHeaderStamp(header);
  
    StyledTextBean styledText = null;
    LinkBean       link = null;
    // Children are added in the same order as the branch's `ColumnInfo` array. Each child binds
    // its text, and for links its destination, to the row keys set above. Rows without a
    // destination key produce links with no target.
    if (m_configType.equals("operating_systems")) {
      styledText = new StyledTextBean();
      styledText.setTextBinding("name");
      m_inventoryTable.addIndexedChild(styledText);
      
      link = new LinkBean();
      link.setTextBinding("count");
      link.setDestinationBinding("countDest");
      m_inventoryTable.addIndexedChild(link);
      
      link = new LinkBean();
      link.setTextBinding("patch");
      link.setDestinationBinding("patchDest");
      m_inventoryTable.addIndexedChild(link);

      // The operating system widths are 70, 15 and 15 percent, which total 100 for the table's
      // full width.
      DictionaryData column = new DictionaryData();
      column.put("columnDataFormat","textFormat");
      column.put("width", "70%");
      columnFormats.addItem(column);
      column = new DictionaryData();
      column.put("columnDataFormat","numberFormat");
      column.put("width", "15%");
      columnFormats.addItem(column);
      column = new DictionaryData();
      column.put("columnDataFormat","textFormat");
      column.put("width", "15%");
      columnFormats.addItem(column);

    } else if (m_configType.equals("hardware")) {
      styledText = new StyledTextBean();
      styledText.setTextBinding("name");
      m_inventoryTable.addIndexedChild(styledText);
      
      link = new LinkBean();
      link.setTextBinding("count");
      link.setDestinationBinding("countDest");
      m_inventoryTable.addIndexedChild(link);

      // The hardware widths are 85 and 15 percent, one for each of the two columns.
      DictionaryData column = new DictionaryData();
      column.put("columnDataFormat","textFormat");
      column.put("width", "85%");
      columnFormats.addItem(column);
      column = new DictionaryData();
      column.put("columnDataFormat","numberFormat");
      column.put("width", "15%");
      columnFormats.addItem(column);

    } else {
      styledText = new StyledTextBean();
      styledText.setTextBinding("name");
      m_inventoryTable.addIndexedChild(styledText);
      
      link = new LinkBean();
      link.setTextBinding("instanceCount");
      link.setDestinationBinding("instanceCountDest");
      m_inventoryTable.addIndexedChild(link);
      
      link = new LinkBean();
      link.setTextBinding("installCount");
      link.setDestinationBinding("installCountDest");
      m_inventoryTable.addIndexedChild(link);
      
      link = new LinkBean();
      link.setTextBinding("patch");
      link.setDestinationBinding("patchDest");
      m_inventoryTable.addIndexedChild(link);
      
      // The software widths are 55 percent for the name and 15 percent each for instances,
      // installations and patches. Both count columns use number formatting.
      DictionaryData column = new DictionaryData();
      column.put("columnDataFormat","textFormat");
      column.put("width", "55%");
      columnFormats.addItem(column);
      column = new DictionaryData();
      column.put("columnDataFormat","numberFormat");
      column.put("width", "15%");
      columnFormats.addItem(column);
      column = new DictionaryData();
      column.put("columnDataFormat","numberFormat");
      column.put("width", "15%");
      columnFormats.addItem(column);
      column = new DictionaryData();
      column.put("columnDataFormat","textFormat");
      column.put("width", "15%");
      columnFormats.addItem(column);
    }
    m_inventoryTable.setColumnFormats(columnFormats);
    m_inventoryTable.setWidth("100%");
    
    return;
  }
}
