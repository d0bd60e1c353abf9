package oracle.sysman.eml.pref;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.resources.NotifMsg;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import java.util.ArrayList;
import java.util.StringTokenizer;
import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.ui.data.ArrayDataSet;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import java.util.HashSet;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sysman.emSDK.sec.auth.OSSOLogin;
import oracle.sysman.emdrep.notification.Email;
import oracle.sysman.resources.CommonResourceBundle;
import oracle.cabo.ui.data.tree.ClientStateHGridDataProxy;
import javax.servlet.http.HttpSession;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import java.sql.Connection;
import java.sql.PreparedStatement;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import java.util.NoSuchElementException;
import oracle.sysman.emSDK.util.error.ErrorData;
import oracle.sysman.emSDK.util.error.ErrorUtil;
import oracle.jdbc.OracleDatabaseMetaData;
import oracle.sysman.eml.admin.rep.RepConstants;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.NamedStringComparator;

/**
 * Every member is static. Each page data method takes the rendering context plus a namespace and a
 * name argument, which none of the methods here read, and returns the DictionaryData that the page
 * binds to.
 */
public class NotifRulesPref
extends java.lang.Object
  implements Constants
{
  /**
   * Numeric device type codes as they come back in the repository cursors.
   * getDeviceTypeDisplayName turns only codes 2, 3 and 4 into labels. In getUserPreferencesData an
   * e-mail format value of 1 selects the long-format option and any other value selects short.
   */
  public static final int EMAIL_DEVICE_TYPE = 1;
  public static final int LONG_EMAIL_DEVICE_TYPE = 1;
  public static final int PROGRAM_DEVICE_TYPE = 2;
  public static final int SNMP_DEVICE_TYPE = 3;
  public static final int PLSQL_DEVICE_TYPE = 4;
  public static final int SHORT_EMAIL_DEVICE_TYPE = 5;
  /**
   * Equals the number of key-part columns, key_part1_value to key_part5_value, that
   * getAvailableIndexesData reads from each cursor, although that method uses the literal 5.
   */
  protected static final int MAX_COMPOSITE_KEYS = 5;
  /**
   * Joins rule name and owner in the typeMap keys of getMyNotifRules. isEmbeddedDBType looks those
   * keys up with a literal "|", so both must stay the same character.
   */
  public static final String SEP = "|";
  /**
   * getAvailableIndexesData uses literal separators with the same values: ';' between the parts of
   * one composite key and ',' between whole keys in the cached key and key-part lists.
   */
  protected static final String COMP_KEY_PART_VALUE_SEP = ";";
  protected static final String MGMT_METRICS_KEY_COLUMN_SEP = ";";
  protected static final String KEY_VALUE_SEP = ",";
  public static final String SELECT_METRIC_OBJECTS = "SELECT_METRIC_OBJECTS";
  /**
   * Parallel arrays: index i of the names matches index i of the values and of getSevTextNames.
   * Each value is a distinct bit, so several severities fit in one integer mask. For example, a
   * sevRenderMode of "6" has bits 2 and 4 set, which checks Critical and Warning but not Clear (6
   * & 8 = 0).
   */
  protected static String[] m_sevNames = { "Critical", "Warning", "Clear" };
  protected static String[] m_sevValues = { "2", "4", "8" };
  /**
   * Parallel arrays of availability states and their bit values, all powers of two, so a selection
   * is stored as one mask. The mask "28" = 4 + 8 + 16 selects Down, UnreachableStart and
   * UnreachableEnd. The order must match the rows returned by getAvailTextNamesHints and the
   * indexes used in shouldRenderAvailCheckBox.
   */
  protected static String[] m_availNames = { "Up", "Down", "UnreachableStart", "UnreachableEnd", "MetricErrorStart", "MetricErrorEnd", "BlackoutStarted", "BlackoutEnded" }; 
  protected static String[] m_availValues = { "2", "4", "8", "16", "32", "64", "128", "256" }; 
  /**
   * Target types allowed in embedded database console mode. getTargetTypeList offers only these
   * types, and getMyNotifRules keeps only rules whose recorded target type is one of them.
   */
  private static String[] s_embeddedDBType = {"oracle_database", "oracle_listener", "host", "oracle_emd", "rac_database", "osm_instance"};
  /**
   * The two view modes match the literal 1 (grouped by rule) and 2 (grouped by device) that the
   * assign pages pass to updateCheckBoxValues.
   */
  protected static final int RULE_VIEW_MODE = 1;
  protected static final int DEVICE_VIEW_MODE = 2;
  protected static final String RULE_VIEW = "ruleView";
  protected static final String DEVICE_VIEW = "deviceView";
  /**
   * getMetricsListForAllTargets skips the metric/column pair with these values, using literals.
   */
  protected static final String RESPONSE_METRIC_NAME = "Response";
  protected static final String STATUS_METRIC_COLUMN = "Status";

  /**
   * Node type numbers that createTreeNode takes: 1 is the single root, 2 a rule or device group, 3
   * a leaf row carrying an assignment check box.
   */
  private static final int ROOT_NODE_TYPE = 1;
  private static final int PARENT_NODE_TYPE = 2;
  private static final int LEAF_NODE_TYPE = 3;

  private static final int IGNORE                      = -1;
  /**
   * Same strings as the expandInfo values that createTreeNode accepts; "no" marks a leaf that
   * cannot expand.
   */
  private static final String EXPANDED_KEY             = "expanded";
  private static final String COLLAPSED_KEY            = "collapsed";

  private static final String NO_KEY                   = "no";
  
  /**
   * Field positions inside a tree grid row id "rule|owner|device|type|assign", matching the
   * numbers passed to getRowIdValue.
   */
  private static final int RULE_NAME_VALUE             = 1;
  private static final int RULE_OWNER_VALUE            = 2;
  private static final int DEVICE_NAME_VALUE           = 3;
  private static final int DEVICE_TYPE_VALUE           = 4;
  private static final int ASSIGN_VALUE                = 5;
    
  /**
   * Log4j category. Most tracing is guarded by isDebugEnabled so message strings are only built
   * when debug output is on.
   */
  private static final Category m_log = Category.getInstance(oracle.sysman.eml.pref.NotifRulesPref.class);

  public static final String DB_ERR_MSGS_ARRAY="SMP_EMD_ERR_MSGS";

//################### Management APIs #####################
  /**
  ** This method call management API to fetch the list of notification rules
  ** for the current user.
  ** @param context A RenderingContext object
  ** @param namespaceURI can be null or not used by the method.
  ** @param name not used by the method.
  ** @return A DataObject containing the list of notification rules for
  **         the current user.
  */
  public static DataObject getMyNotifRules(RenderingContext context,
                                           String namespaceURI,
                                           String name)
  {
    if (m_log.isDebugEnabled())
      m_log.debug("NotifRulesPref.getMyNotifRules(): IN");
    
    boolean bIsEmbeddedDB = false;

    // The Baja context gives access to the servlet request, to the services such as the connection
    // service, and through the session to the cache helpers at the end of the class.
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);

    HttpServletRequest request = bajaContext.getServletRequest();

    DictionaryData data = new DictionaryData();
    Page page = BajaRenderingContext.getPage(context);
    // The message bundle is resolved per request so that headers and errors follow the browser's
    // locale.
    ResourceBundle nrb = NLSUtil.getBundle(NotifMsg.class.getName(), request);   

    // Ends up holding either freshly queried rows or the rows taken from the cache; the paging
    // block below reads it in both cases.
    GenDataObjectList list = null;

    // *** Start : For object cache ***

    boolean cachedDataAvailable = false;

    // *** End : For Object Cache ***

    HashMap typeMap = new HashMap();

    // *********** Users can be super-user or EM user ******************
    String currentOwner = getCurrentOwner(bajaContext);
        
    if (m_log.isDebugEnabled())
      m_log.debug("CURRENT USER NAME FROM SESSION: " + currentOwner);

    // An earlier update action may leave "updateSucceeded" as "true" or "false" in the request. On
    // "true", a confirmation appears only when a specific success message is present. On "false",
    // the failure banner always appears, with a default text when no message was given.
    String updateMsg = (String)request.getAttribute("updateSucceeded");
    if (updateMsg != null && updateMsg.equals("true"))
    {
      String msg1 = (String)request.getAttribute("updateSucceededMessage");

      if (msg1 == null)
        msg1 = "";

      String msg2 = (String)request.getAttribute("updateMessage");

      if (msg2 == null || msg2.trim().length() == 0)
        msg2 = nrb.getString("UPDATE_SUCCEEDED_MSG");
        
      if (msg1.trim().length() > 0)
      {
        data.put("updateSucceeded", "true");
        data.put("updateMessage", msg2);
        data.put("updateSucceededMessage", msg1);
      }
    }
    else if (updateMsg != null && updateMsg.equals("false"))
    {
      // Missing attributes become empty strings so that the trim and length checks below cannot
      // fail on null.
      String msg1 = (String)request.getAttribute("updateFailedMessage");

      if (msg1 == null)
        msg1 = "";

      String msg2 = (String)request.getAttribute("updateMessage");

      if (msg2 == null || msg2.trim().length() == 0)
        msg2 = nrb.getString("UPDATE_FAILED_MSG");

      data.put("updateSucceeded", "false");
      data.put("updateMessage", msg2);
      data.put("updateFailedMessage", msg1);
    }
    
    // Privileged and ordinary users see different rule sets, so each gets its own cache entry and
    // one session never mixes the two row lists.
    String cacheName;
    
    // First check to see if the user is a DB superuser (from the session)
    if (LoginUtil.isUserPrivileged(context))
    {
      // Privileged users get the organisation-wide header, and the flag lets the page show extra
      // columns such as the owner.
      data.put("privilegedUser", "true");
      String hdrMsg = nrb.getString("NOTIF_RULES_HDR");
      data.put("notifRulesHeader", hdrMsg);
      data.put("title", MntrUtil.getFormattedPageTitle(request, hdrMsg));
      cacheName = "superNotifRuleCache";
    }
    else
    {
      data.put("privilegedUser", "false");
      String hdrMsg = nrb.getString("MY_NOTIF_RULES_HDR");
      data.put("notifRulesHeader", hdrMsg);
      data.put("title", MntrUtil.getFormattedPageTitle(request, hdrMsg));
      cacheName = "myNotifRuleCache";
    }
    
    // Fall back to the default create page when no create URL is given
    String url = getCreateButtonUrl(context); 
    // getCreateButtonUrl builds the create link through PageUtil; when that yields nothing, the
    // literal context-relative path opens the same properties page in create mode.
    if(url == null || url.trim().length() ==0)
    {
      url = request.getContextPath()+"/console/pref/notifRuleInfo$mode=create";
    }
    data.put("createButtonUrl", url);

    // An entry exists only if an earlier call found more rows than fit in one table block (see the
    // paging block below), so short lists are always queried fresh.
    DictionaryData cacheData = (DictionaryData)getCachedObject(bajaContext, cacheName);

    if (m_log.isDebugEnabled())
      m_log.debug("OBJECT CACHE: in getMyNotifRules(), " + cacheName + ", " + cacheData);

    if (cacheData != null)
    {
      if (m_log.isDebugEnabled())
        m_log.debug("\n\t\t\tObject found in cache ...\n");

      cachedDataAvailable = true;
      // On a cache hit both the rows and the column header data are reused, which also keeps the
      // sort order applied when they were cached.
      data.put("row", (GenDataObjectList)cacheData.selectValue(null,
                                                               "row"));
      data.put("column", (DataObjectList)cacheData.selectValue(null,
                                                               "column"));
    }
    else if (m_log.isDebugEnabled())
      m_log.debug("\n\t\t\tObject not found in cache ...\n");

    // Cache miss: query the repository, build one row per rule, then sort.
    if (!cachedDataAvailable)
    {
      OracleConnection conn = null;
      OracleCallableStatement stmt = null;
      ConnectionService connSrv =
        (ConnectionService)ServiceUtil.getService(bajaContext,
                                                  ConnectionService.class.getName());
      Exception ex = null;
      long startTime = 0;
      long endTime   = 0;
      ResultSet result = null;
      ResultSet typeResult = null;
  
      list = new GenDataObjectList(true);

      try
      {

        String query = "";

        // The connection comes from the connection service for this request and is closed in both
        // the catch and the finally blocks.
        conn = (OracleConnection)connSrv.getConnection(bajaContext.getServletRequest());

        startTime = System.currentTimeMillis();

        // Privileged users call the procedure with one extra leading input. The cursor positions
        // differ between the two forms, so the parameter setup and the getCursor calls below must
        // change together.
        if (LoginUtil.isUserPrivileged(context))
          query = "begin mgmt_preferences.get_notification_rules(?,?,?,?); end; ";
        else
          query = "begin mgmt_preferences.get_notification_rules(?,?,?); end; ";

        stmt = (OracleCallableStatement)conn.prepareCall(query);
        
        // The call returns two cursors: the rules and the rule/target type pairs
        
        if (m_log.isDebugEnabled())
          m_log.debug("Query: " + query);

        stmt.clearParameters();

        if (LoginUtil.isUserPrivileged(context))
        {
          // Privileged form: an empty string and "ALL" as inputs, cursors at positions 3 and 4.
          // Ordinary form: "ALL" as the only input, cursors at 2 and 3.
          stmt.setString(1, "");
          stmt.setString(2, "ALL");
          stmt.registerOutParameter(3, OracleTypes.CURSOR);
          stmt.registerOutParameter(4, OracleTypes.CURSOR);
        }
        else
        {
          stmt.setString(1, "ALL");
          stmt.registerOutParameter(2, OracleTypes.CURSOR);
          stmt.registerOutParameter(3, OracleTypes.CURSOR);
        }

        // The boolean from execute is only logged; the data comes from the two out cursors.
        boolean ignore = stmt.execute();

        if (m_log.isDebugEnabled())
          m_log.debug("ignore: " + ignore);

        if (LoginUtil.isUserPrivileged(context))
        {
          // The first cursor holds the rules; the second holds rule/target-type pairs, which are
          // needed only in embedded mode.
          result = (ResultSet)stmt.getCursor(3);
          typeResult = (ResultSet)stmt.getCursor(4);
        }
        else
        {
          result = (ResultSet)stmt.getCursor(2);
          typeResult = (ResultSet)stmt.getCursor(3);
        }

        //check to see whether we are in embedded DB mode
        ServletContext servletContext = (ServletContext)bajaContext.getService(ServletContext.class, null);
        // Embedded database console mode limits the list to rules on the target types in
        // s_embeddedDBType.
        bIsEmbeddedDB = EMServletUtil.isEmbeddedDBConsoleMode(servletContext);
        
        if (bIsEmbeddedDB)
        {
          //store the rules and target_type from this result in a hash map
          
          while (typeResult!=null && typeResult.next())
          {
            // Builds the "name|owner" to target type map. If a rule has several rows, the last one
            // read wins.
            String ruleName = typeResult.getString(typeResult.findColumn("rule_name"));
            String ruleOwner = typeResult.getString(typeResult.findColumn("rule_owner"));
            String type = typeResult.getString(typeResult.findColumn("target_type"));
            typeMap.put(ruleName + SEP + ruleOwner, type);
          }
                  
        }
        
        while (result != null && result.next())
        {
          DictionaryData oneRow =
            new DictionaryData();

          String ruleName =
            result.getString(result.findColumn("rule_name"));

          String ruleOwner =
            result.getString(result.findColumn("rule_owner"));
          
          // A rule with no entry in typeMap, or whose type is not an embedded type, is left out
          // entirely.
          if (bIsEmbeddedDB && !isEmbeddedDBType(ruleName, ruleOwner,typeMap))
            continue;

          String ruleDesc =
            result.getString(result.findColumn("rule_desc"));
          
          // getInt returns 0 for an SQL NULL, so the reset below only catches values other than 0
          // and 1, which are then treated as not public.
          int rulePublic =
            result.getInt(result.findColumn("rule_public"));

          if (ruleDesc == null)
            ruleDesc = "";

          if (rulePublic != 0 && rulePublic != 1) // NULL VALUE
            rulePublic = 0;

          // The check box state is passed as a "true"/"false" string, the form the page binds to.
          String publicValue = "false";
          if (rulePublic == 0)
            publicValue = "false";
          else
            publicValue = "true";

          if (m_log.isDebugEnabled())
            m_log.debug(ruleName + ", " + ruleOwner + ", " + rulePublic);


          oneRow.put("notifRuleName", ruleName);
          oneRow.put("notifRuleOwner", ruleOwner);
          oneRow.put("notifRuleDesc", ruleDesc);
          oneRow.put("publicChecked", publicValue);
      

          // Only the owner or a privileged user may toggle the public flag; for anyone else the
          // box is shown disabled.
          if (!currentOwner.equals(ruleOwner) &&
              !LoginUtil.isUserPrivileged(context))
          {
            oneRow.put("publicDisabled", new Boolean(true));
          }
          else
          {
            oneRow.put("publicDisabled", new Boolean(false));
          }

          // Each row carries links to the rule detail page and the device configuration page; both
          // carry the current page as returnUrl so the user can come back.
          String ruleNameDest =
            getNotifRuleDetailPageDest(context, ruleName, ruleOwner);

          if (ruleNameDest == null)
            ruleNameDest = "";

          oneRow.put("notifRuleNameDest",
                     ruleNameDest);
            
          String configureDevicesDest =
            getNotifRuleConfigDevicesDest(context, ruleName, ruleOwner);

          if (configureDevicesDest == null)
            configureDevicesDest = "";

          oneRow.put("configureDevicesDest",
                     configureDevicesDest);
            
          // Rows are added in cursor order; addSortData reorders them after the loop.
          list.addItem(oneRow);
        }

        endTime = System.currentTimeMillis();
      }
      catch (Exception e)
      {
        // Logs the failure, turns it into a localized message, and returns an "errNode" result so
        // the page shows the error instead of the table.
        ex = e;
        m_log.error(e.getMessage(), e);
        String errMsg = "";
        if (e instanceof SQLException)
        {
          int sqlCode = ((SQLException)e).getErrorCode();
          m_log.error("sqlCode: " + sqlCode);
          // Error code 20204 from the procedure is reported as a missing user, naming the current
          // user. Every other failure shows the generic internal error text followed by the
          // exception message.
          if (sqlCode == 20204)
          {
            Object[] args = { currentOwner };
            String userDoesNotExistMsg = nrb.getString("USER_DOES_NOT_EXIST_ERR_MSG");
            errMsg = MessageFormat.format(userDoesNotExistMsg, args);
          }
          else
            errMsg = nrb.getString("INTERNAL_ERR_MSG") + "\n" +
              ex.getMessage();
        }
        else
          errMsg = nrb.getString("INTERNAL_ERR_MSG") + "\n" +
            ex.getMessage();
        // "node" selects which branch of the page is rendered: "errNode" for the error text,
        // "okNode" for the table.
        data.put("errMsg", errMsg);
        data.put("node", "errNode");
        // Resources are released before the early return; the finally block then runs as well.
        JDBCUtil.close(result);
        JDBCUtil.close(typeResult);
        JDBCUtil.close(conn, stmt);
        return data;
      }
      finally
      {
        JDBCUtil.close(result);
        JDBCUtil.close(typeResult);
        JDBCUtil.close(conn, stmt);
      }

      if (m_log.isDebugEnabled())
        m_log.debug("No.of milliseconds for executing query: " + (endTime - startTime));
    
      // Only freshly queried rows are sorted here. addSortData also attaches the sortable column
      // definitions and puts the header data under "column".
      data.put("row", list);
      
      addSortData(bajaContext, page, data, list);
    
    }
    else // cachedDataAvailable
    {
      // Cached rows were already sorted when they were stored.
      list = (GenDataObjectList)cacheData.selectValue(null, "row");
    }

    // Reached on both the fresh and the cached path.
    data.put("node", "okNode");
  
    // Set table properties
    if (list.getMax() > list.getBlockSize())
    {
      // Navigation values for a multi-block table. With 60 rows, a block size of 25 and start 25,
      // this gives blockSize "25", maxValue "60" and value "26", because value is the 1-based
      // first row shown.
      data.put("blockSize", list.getBlockSize()+"");
      data.put("minValue", "1");
      data.put("maxValue", list.getMax()+"");
      data.put("value", (list.getStart()+1)+"");
      
      // Only fresh lists are stored, and only when they span more than one block, so paging
      // through a long list reuses the cached rows instead of calling the procedure again.
      if (!cachedDataAvailable)
      {
        DictionaryData cachedData = new DictionaryData();
     
        cachedData.put("row", list);
        cachedData.put("column", list.getColumnData());
        setCachedObject(bajaContext, cacheName, cachedData);
        if (m_log.isDebugEnabled())
          m_log.debug("OBJECT CACHE: set cache " + cacheName + ", " + cachedData);
      }
    }
    
    data.put("anchor", "table_top");

    // Links back to the current page with the "table_top" anchor so that sorting or paging returns
    // to the table.
    data.put("tableDestination", BajaUtil.getServletContextPath(bajaContext, PageUtil.getDestination(page.getName(), page.getProperties(), null)) + "#table_top");
    
    
    if (m_log.isDebugEnabled())
      m_log.debug("NotifRulesPref.getMyNotifRules(): OUT");

    return data;
  }

  /**
   * Class references resolved on first use through class$ and reused afterwards; the methods below
   * test each field for null before using it.
   */
  static Class class$oracle$sysman$resources$NotifMsg;
  static Class class$oracle$sysman$emSDK$svc$conn$ConnectionService;

  /**
   * Lists every public rule in the same table format as getMyNotifRules, but with one cache name
   * for all users and no embedded-mode filtering or public check box.
   */
  public static DataObject getPublicNotifRules(RenderingContext context, String namespaceURI, String name)
  {
    if (m_log.isDebugEnabled())
    {
      m_log.debug("NotifRulesPref.getPublicNotifRules(): IN");
    }

    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    HttpServletRequest request = bajaContext.getServletRequest();
    DictionaryData result = new DictionaryData();
    GenDataObjectList list = null;
    Page page = BajaRenderingContext.getPage(context);
    // If the cached class reference is still null it is loaded once through class$ and kept in the
    // static field.
    Class notifMsgClass = class$oracle$sysman$resources$NotifMsg; if (notifMsgClass == null) notifMsgClass = (class$oracle$sysman$resources$NotifMsg = class$("oracle.sysman.resources.NotifMsg")); ResourceBundle nrb = NLSUtil.getBundle(notifMsgClass.getName(), request);
    DataObjectList column = null;
    String currentOwner = null;
    // One name for every user, because the public list does not depend on who is looking.
    String cacheName = "publicNotifRuleCache";
    boolean objectInCache = false;

    // Set title
    String title = nrb.getString("PUBLIC_NOTIF_RULES_HDR");
    result.put("title", MntrUtil.getFormattedPageTitle(request, title));

    // Find the owner
    currentOwner = getCurrentOwner(bajaContext);
    if (m_log.isDebugEnabled())
      m_log.debug("CURRENT USER NAME FROM SESSION: " + currentOwner);


    // show the update message if any
    String isUpdateSucceeded = (String)request.getAttribute("updateSucceeded");
    // Same update banner logic as getMyNotifRules: a success banner needs a non-empty message,
    // while a failure banner always appears.
    if (isUpdateSucceeded != null && isUpdateSucceeded.equals("true"))
    {
      String successMsg = (String)request.getAttribute("updateSucceededMessage");
      if (successMsg == null)
        successMsg = "";

      String updateMsg = (String)request.getAttribute("updateMessage");
      if (updateMsg == null || updateMsg.trim().length() == 0)
        updateMsg = nrb.getString("UPDATE_SUCCEEDED_MSG");

      if (successMsg.trim().length() > 0)
      {
        // display the update succeeded message
        result.put("updateSucceeded", "true");
        result.put("updateMessage", updateMsg);
        result.put("updateSucceededMessage", successMsg);
      }
    }
    else if (isUpdateSucceeded != null && isUpdateSucceeded.equals("false"))
    {
      String failedMsg = (String)request.getAttribute("updateFailedMessage");
      if (failedMsg == null)
        failedMsg = "";

      String updateMsg = (String)request.getAttribute("updateMessage");
      if (updateMsg == null || updateMsg.trim().length() == 0)
        updateMsg = nrb.getString("UPDATE_FAILED_MSG");

      result.put("updateSucceeded", "false");
      result.put("updateMessage", updateMsg);
      result.put("updateFailedMessage", failedMsg);

    }

    // get from cache and fill the table
    DictionaryData cachedData = (DictionaryData)getCachedObject(bajaContext, cacheName);
    if (m_log.isDebugEnabled())
      m_log.debug("OBJECT CACHE: in getPublicNotifRules(), " + cacheName + ", " + cachedData);
    // A hit reuses the sorted rows and column headers and skips the query.
    if (cachedData != null)
    {
      if (m_log.isDebugEnabled())
        m_log.debug("\n\t\t\tObject found in cache ...\n");
      objectInCache = true;
      list = (GenDataObjectList)cachedData.selectValue(null, "row");
      column = (DataObjectList)cachedData.selectValue(null, "column");

      result.put("row", list);
      result.put("column", column);
    }
    else
    {
      if (m_log.isDebugEnabled())
        m_log.debug("\n\t\t\tObject not found in cache ...\n");
    }

    if (!objectInCache)
    {

      String query;
      OracleConnection conn = null;
      OracleCallableStatement fncallStatement = null;
      // The ternary fills the cached Class field on first use, as in the other service lookups in
      // this class.
      ConnectionService connectionService = (ConnectionService)ServiceUtil.getService(bajaContext, (class$oracle$sysman$emSDK$svc$conn$ConnectionService != null ? class$oracle$sysman$emSDK$svc$conn$ConnectionService : (class$oracle$sysman$emSDK$svc$conn$ConnectionService = class$("oracle.sysman.emSDK.svc.conn.ConnectionService"))).getName());
      list = new GenDataObjectList(true);
      Exception ex = null;
      ResultSet resultSet = null;
      ResultSet resultSet2 = null;
      long before = 0, after = 0;

      try
      {

        // not in cache
        query = "begin mgmt_preferences.get_notification_rules(?,?,?); end; ";
        if (m_log.isDebugEnabled())
          m_log.debug("Query: " + query);

        conn = (OracleConnection)connectionService.getConnection(bajaContext.getServletRequest());

        before = System.currentTimeMillis();

        fncallStatement = (OracleCallableStatement)conn.prepareCall(query);

        fncallStatement.clearParameters();

        // "PUBLIC" selects the public rules; the out cursors are at positions 2 and 3, and the
        // rows come from the cursor at position 2.
        fncallStatement.setString(1, "PUBLIC");
        fncallStatement.registerOutParameter(2, OracleTypes.CURSOR);
        fncallStatement.registerOutParameter(3, OracleTypes.CURSOR);

        boolean ret = fncallStatement.execute(); // For <refcursor>
        if (m_log.isDebugEnabled())
          m_log.debug("ignore: " + ret);

        resultSet = fncallStatement.getCursor(2);
        resultSet2 = fncallStatement.getCursor(3);

        while (resultSet != null && resultSet.next())
        {
          DictionaryData row = new DictionaryData();

          String nrName = resultSet.getString(resultSet.findColumn("rule_name"));
          String nrOwner = resultSet.getString(resultSet.findColumn("rule_owner"));
          String nrDesc = resultSet.getString(resultSet.findColumn("rule_desc"));
          // A rule without a description shows an empty cell rather than null.
          if (nrDesc == null)
            nrDesc = "";

          if (m_log.isDebugEnabled())
            m_log.debug(nrName + ", " + nrOwner);

          row.put("notifRuleName", nrName);
          row.put("notifRuleOwner", nrOwner);
          row.put("notifRuleDesc", nrDesc);

          // The links carry the current page as returnUrl, so returning from the detail or device
          // pages lands on the public list.
          String dest = getNotifRuleDetailPageDest(context, nrName, nrOwner);
          if (dest == null)
            dest = "";
          row.put("notifRuleNameDest", dest);

          String destUrl = getNotifRuleConfigDevicesDest(context, nrName, nrOwner);
          if (destUrl == null)
            destUrl = "";
          row.put("configureDevicesDest", destUrl);

          list.addItem(row);
        }

        after = System.currentTimeMillis();
      }
      catch (Exception e)
      {
        // Unlike getMyNotifRules, no SQL error code gets special handling here; every failure
        // shows the internal error text plus the exception message.
        ex = e;
        m_log.error(e.getMessage(), e);

        // Return the error msg
        String errMsg = nrb.getString("INTERNAL_ERR_MSG") + '\n' + ex.getMessage();
        result.put("errMsg", errMsg);
        result.put("node", "errNode");
        JDBCUtil.close(resultSet);
        JDBCUtil.close(resultSet2);
        JDBCUtil.close(conn, fncallStatement);

        return result;
      }
      finally
      {
        JDBCUtil.close(resultSet);
        JDBCUtil.close(resultSet2);
        JDBCUtil.close(conn, fncallStatement);
      }

      if (m_log.isDebugEnabled())
        m_log.debug("No.of milliseconds for executing query: " + (after - before));

      // The sort also sets the column header data used by the page.
      result.put("row", list);

      // Set Params for Sorting functionality
      addSortData(bajaContext, page, result, list);
    }
    else
    {
      list = (GenDataObjectList)cachedData.selectValue(null, "row");
    }

    // Marks the normal table branch for both fresh and cached rows.
    result.put("node", "okNode");

    // page caching will be performed only if number of rows exceeds block size
    if (list.getMax() > list.getBlockSize())
    {
      // Paging values are produced only when the rows exceed one block; value is the 1-based index
      // of the first row shown.
      result.put("blockSize", "" + list.getBlockSize());
      result.put("minValue", "1");
      result.put("maxValue", "" + list.getMax());
      result.put("value", "" + (list.getStart() + 1));


      // store this object in cache
      if (!objectInCache)
      {
        // As in getMyNotifRules, only multi-block lists are cached, so short lists are always read
        // fresh.
        DictionaryData newCacheData = new DictionaryData();
        newCacheData.put("row", list);
        newCacheData.put("column", list.getColumnData());
        setCachedObject(bajaContext, cacheName, newCacheData);
        if (m_log.isDebugEnabled())
          m_log.debug("OBJECT CACHE: set cache " + cacheName + ", " + newCacheData);
      }
    }
    result.put("anchor", "table_top");
    // Anchored link back to this page for sort and navigation events.
    result.put("tableDestination", BajaUtil.getServletContextPath(bajaContext, PageUtil.getDestination(page.getName(), page.getProperties(), null)) + "#table_top");

    if (m_log.isDebugEnabled())
    {
      m_log.debug("NotifRulesPref.getPublicNotifRules(): OUT ");
    }
    return result;
  }


  /**
   * First page of the create/edit wizard. It either starts the shared "notifRuleCache" entry or
   * reads back values the user entered earlier, and it fills the rule name, description, public
   * flag, target type choices and the all-or-individual target selection.
   */
  public static DataObject getNotifRuleInfoData(RenderingContext context, String namespaceURI, String name)
  {

    if (m_log.isDebugEnabled())
    {
      m_log.debug("NotifRulesPref.getNotifRuleInfoData(): IN");
    }

    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    HttpServletRequest request = bajaContext.getServletRequest();
    DictionaryData result = new DictionaryData();

    // Defaults for a brand-new rule: empty name and description, not public, no type chosen, and
    // select mode "0", meaning all targets of the type.
    String notifRuleName = "";
    String notifRuleDesc = "";
    String isPublic = "false";
    String targetType = "";
    String selectMode = "0";
    GenDataObjectList list = new GenDataObjectList(false);

    boolean error = false;

    Page page = BajaRenderingContext.getPage(context);
    // "infoPageVisited" is present when the user comes back to this page within the wizard; "mode"
    // is "create" or "edit" and must be present on a first visit, because it is compared without a
    // null check below.
    String visited = page.getProperty("infoPageVisited");
    String mode = page.getProperty("mode");

    Class notifMsgClass = class$oracle$sysman$resources$NotifMsg; if (notifMsgClass == null) notifMsgClass = (class$oracle$sysman$resources$NotifMsg = class$("oracle.sysman.resources.NotifMsg")); ResourceBundle nrb = NLSUtil.getBundle(notifMsgClass.getName(), request);
    String properties = nrb.getString("PROPERTIES");

    String currentOwner = getCurrentOwner(bajaContext);
    if (m_log.isDebugEnabled())
    {
      m_log.debug("CURRENT USER NAME FROM SESSION: " + currentOwner);
      m_log.debug("page name: " + page.getName());
      m_log.debug("infoPageVisited: " + visited);
      m_log.debug("mode: " + mode);
    }

    // Adds inline error data when the last submit flagged an empty name, a duplicate name or an
    // empty target type.
    getNotifRuleInfoErrorData(context, result);

    // Revisit: everything comes from the cache entry, including the mode, which then overrides the
    // page property.
    if (visited != null)
    {

      // get from cache and fill the table
      DictionaryData cachedData = (DictionaryData)getCachedObject(bajaContext, "notifRuleCache");
      // A revisit without the entry means the session state was lost; the page shows the
      // cache-loss message with a restart link to the rules list.
      if (cachedData == null)
      {
        result = null;
        result = new DictionaryData();

        // Set title
        String title = nrb.getString("CREATE_EDIT_NOTIF_RULE");
        result.put("title", MntrUtil.getFormattedPageTitle(request, title));

        String continueDest = getConfigNotifRulesPageDest(bajaContext);
        handleCachedDataLoss(bajaContext, result, continueDest);

        return result;
      }

      if (m_log.isDebugEnabled())
        m_log.debug("\n\t\t\tObject found in cache for getNotifRuleInfoData() ...\n");

      // "notifRuleInfo" is a nested dictionary of the values submitted on this page: name,
      // description, public flag, chosen target type ("itemTypeChoice") and all/individual choice
      // ("typeRadioButton").
      DictionaryData cachedDataObj = (DictionaryData)cachedData.selectValue(null, "notifRuleInfo");
      notifRuleName = (String)cachedDataObj.selectValue(null, "notifRuleName");
      notifRuleDesc = (String)cachedDataObj.selectValue(null, "notifRuleDesc");
      isPublic = (String)cachedDataObj.selectValue(null, "publicRule");
      targetType = (String)cachedDataObj.selectValue(null, "itemTypeChoice");
      selectMode = (String)cachedDataObj.selectValue(null, "typeRadioButton");
      mode = (String)cachedData.selectValue(null, "mode");

      if (m_log.isDebugEnabled())
      {
        m_log.debug("got from cache, rule name: " + notifRuleName);
        m_log.debug("got from cache, rule desc: " + notifRuleDesc);
        m_log.debug("got from cache, public rule: " + isPublic);
        m_log.debug("got from cache, targetType: " + targetType);
        m_log.debug("got from cache, selectMode: " + selectMode);
        m_log.debug("got from cache, mode: " + mode);
      }
    }
    else
    {
      // First visit from outside the wizard.
      DictionaryData cachedData = (DictionaryData)getCachedObject(bajaContext, "notifRuleCache");
      if (cachedData == null)
      {
        if (m_log.isDebugEnabled())
          m_log.debug("cacheData == null ");
        // No entry yet: start one with the mode, the current user as owner, and the e-mail and
        // device data from getNotifRuleActionsData. Long.MAX_VALUE as the inactivity limit keeps
        // it for as long as the cache manager allows during the session.
        cachedData = new DictionaryData();
        cachedData.put("mode", mode);
        cachedData.put("notifRuleOwner", currentOwner);

        // get rows for the actions table
        getNotifRuleActionsData(context, cachedData);

        // put the DictionaryData bundle with mode, ownername, list of
        // actions in cache
        setCachedObject(bajaContext, "notifRuleCache", cachedData, Long.MAX_VALUE);
      }
      else
      { // cacheData != null
        if (m_log.isDebugEnabled())
          m_log.debug("cacheData != null ");
        // An entry that exists but has no mode was not started by this page.
        String modeFromCache = (String)cachedData.selectValue(null, "mode");
        if (m_log.isDebugEnabled())
          m_log.debug("modeFromCache: " + modeFromCache);

        // This branch expects the entry to already hold "notifRuleInfo"; it records the mode and
        // loads the stored rule values into the form.
        if (modeFromCache == null) // not a revisit. so fill up the values
        {
          cachedData.put("mode", mode);
          DictionaryData cachedDataObj = (DictionaryData)cachedData.selectValue(null, "notifRuleInfo");
          notifRuleName = (String)cachedDataObj.selectValue(null, "notifRuleName");
          notifRuleDesc = (String)cachedDataObj.selectValue(null, "notifRuleDesc");
          isPublic = (String)cachedDataObj.selectValue(null, "publicRule");
          targetType = (String)cachedDataObj.selectValue(null, "itemTypeChoice");
          selectMode = (String)cachedDataObj.selectValue(null, "typeRadioButton");

          if (m_log.isDebugEnabled())
          {
            m_log.debug("got from cache, rule name: " + notifRuleName);
            m_log.debug("got from cache, rule desc: " + notifRuleDesc);
            m_log.debug("got from cache, public rule: " + isPublic);
            m_log.debug("got from cache, targetType: " + targetType);
            m_log.debug("got from cache, selectMode: " + selectMode);
          }
        }
        else if (mode.equals("create")) // not a revisit, but cache is present
        { // clear the cache anyway
          if (m_log.isDebugEnabled())
            m_log.debug("not a revisit, but cache is present. so clearing off the cache ...");
          // An entry with a mode plus a create request means leftover wizard state, so it is
          // discarded and restarted empty. In edit mode an entry that already has a mode is left
          // unchanged.
          resetCachedObject(bajaContext, "notifRuleCache");
          cachedData = new DictionaryData();
          cachedData.put("mode", mode);
          cachedData.put("notifRuleOwner", currentOwner);
          getNotifRuleActionsData(context, cachedData);
          setCachedObject(bajaContext, "notifRuleCache", cachedData, Long.MAX_VALUE);
        }
      } // end if cacheData == null
    } // end if visited != null

    // Create mode passes only the "Properties" text to the header pattern; edit mode passes the
    // rule name first and then that text.
    result.put("mode", mode);
    if (mode.equals("create"))
    {
      result.put("createmode", "true");
      Object[] notifRuleMsgArgs = {properties};
      String title = nrb.getString("CREATE_NOTIF_RULE_HDR");
      String createEditHeader = MessageFormat.format(title, notifRuleMsgArgs);
      result.put("createEditHeader", createEditHeader);
      result.put("title", MntrUtil.getFormattedPageTitle(request, createEditHeader));
    }
    else if (mode.equals("edit"))
    {
      result.put("editmode", "true");
      Object[] notifRuleMsgArgs = {notifRuleName, properties};
      String title = nrb.getString("EDIT_NOTIF_RULE_HDR");
      String createEditHeader = MessageFormat.format(title, notifRuleMsgArgs);
      result.put("createEditHeader", createEditHeader);
      result.put("title", MntrUtil.getFormattedPageTitle(request, createEditHeader));
    }

    // get from cache and fill the table
    DictionaryData cachedData = (DictionaryData)getCachedObject(bajaContext, "notifRuleCache");
    // The entry is checked again before the rule values are returned, and a missing entry produces
    // the same cache-loss result as on a revisit.
    if (cachedData == null)
    {
      result = null;
      result = new DictionaryData();

      // Set title
      String title = nrb.getString("CREATE_EDIT_NOTIF_RULE");
      result.put("title", MntrUtil.getFormattedPageTitle(request, title));

      String continueDest = getConfigNotifRulesPageDest(bajaContext);
      handleCachedDataLoss(bajaContext, result, continueDest);

      return result;
    }

    result.put("notifRuleName", notifRuleName);
    result.put("notifRuleDesc", notifRuleDesc);
    result.put("publicRule", isPublic);


    // getTargetTypeList also fills "targetTypeNameMap" in the cache, which the targets,
    // availability and review pages use for display names.
    GenDataObjectList typeList = getTargetTypeList(context, targetType);
    result.put("typerow", typeList);

    // "0" selects all targets of the type and "1" individual targets; any other value falls back
    // to all targets.
    if (selectMode.equals("0"))
    {
      result.put("selectAllTargets", "true");
      result.put("selectIndividualTargets", "false");
    }
    else if (selectMode.equals("1"))
    {
      result.put("selectAllTargets", "false");
      result.put("selectIndividualTargets", "true");
    }
    else
    {
      result.put("selectAllTargets", "true");
      result.put("selectIndividualTargets", "false");
    }


    if (m_log.isDebugEnabled())
    {
      m_log.debug("rule name: " + notifRuleName);
      m_log.debug("rule desc: " + notifRuleDesc);
      m_log.debug("public rule: " + isPublic);
      m_log.debug("target type: " + targetType);
      m_log.debug("select mode: " + selectMode);
      m_log.debug("NotifRulesPref.getNotifRuleInfoData(): OUT");
    }

    return result;
  }

  /**
   * Targets page of the wizard: lists the targets the user already picked and the other targets of
   * the chosen type that can still be picked.
   */
  public static DataObject getTargetsDetailData(RenderingContext context, String namespaceURI, String name)
  {

    if (m_log.isDebugEnabled())
    {
      m_log.debug("NotifRulesPref.getTargetsDetailData(): IN");
    }

    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    HttpServletRequest request = bajaContext.getServletRequest();
    Page page = BajaRenderingContext.getPage(context);
    DictionaryData result = new DictionaryData();
    String notifRuleName = "";
    String targetType = "";
    String selectMode = "";
    String items = "";
    String selectItemsName = "";
    String currentItems = "";
    ArrayList entries = new ArrayList();
    GenDataObjectList row = new GenDataObjectList(false);

    Class notifMsgClass = class$oracle$sysman$resources$NotifMsg; if (notifMsgClass == null) notifMsgClass = (class$oracle$sysman$resources$NotifMsg = class$("oracle.sysman.resources.NotifMsg")); ResourceBundle nrb = NLSUtil.getBundle(notifMsgClass.getName(), request);
    String targets = nrb.getString("TARGETS");

    // Shows the empty-targets error when the last submit flagged it.
    getTargetsErrorData(context, result);

    DictionaryData cachedData = (DictionaryData)getCachedObject(bajaContext, "notifRuleCache");
    if (cachedData == null)
    {
      result = null;
      result = new DictionaryData();

      // Set title
      String title = nrb.getString("CREATE_EDIT_NOTIF_RULE");
      result.put("title", MntrUtil.getFormattedPageTitle(request, title));

      String continueDest = getConfigNotifRulesPageDest(bajaContext);
      handleCachedDataLoss(bajaContext, result, continueDest);

      return result;
    }
    // The target type and select mode come from the values stored by the rule properties page.
    DictionaryData cachedDataObj = (DictionaryData)cachedData.selectValue(context, "notifRuleInfo");
    notifRuleName = (String)cachedDataObj.selectValue(context, "notifRuleName");
    targetType = (String)cachedDataObj.selectValue(context, "itemTypeChoice");
    selectMode = (String)cachedDataObj.selectValue(null, "typeRadioButton");
    // "selectedItems" is a ';'-separated list of target names, where "%" stands for all targets of
    // the type.
    currentItems = (String)cachedData.selectValue(context, "selectedItems");
    if (m_log.isDebugEnabled())
    {
      m_log.debug("ruleName: " + notifRuleName);
      m_log.debug("targetType: " + targetType);
      m_log.debug("selectMode: " + selectMode);
      m_log.debug("selectedItems: " + currentItems);
    }

    // The internal type name is used when the cached map has no display name for it.
    String targetTypeName = getTargetTypeDisplayName(bajaContext, targetType);

    if (targetTypeName.trim().length() == 0)
      targetTypeName = targetType;

    // The mode must be in the entry, which the rule properties page guarantees. An empty mode is
    // treated as a broken wizard state and raises an exception. A mode other than create or edit
    // leaves the header unset.
    String mode = (String)cachedData.selectValue(null, "mode");
    if (mode != null && mode.trim().length() != 0 && !mode.trim().equals(""))
    {

      if (mode.equals("create"))
      {
        Object[] notifRuleMsgArgs = {targets};
        String title = nrb.getString("CREATE_NOTIF_RULE_HDR");
        String createEditHeader = MessageFormat.format(title, notifRuleMsgArgs);
        result.put("createEditHeader", createEditHeader);
        result.put("title", MntrUtil.getFormattedPageTitle(request, createEditHeader));
      }
      else if (mode.equals("edit"))
      {
        Object[] notifRuleMsgArgs = {notifRuleName, targets};
        String title = nrb.getString("EDIT_NOTIF_RULE_HDR");
        String createEditHeader = MessageFormat.format(title, notifRuleMsgArgs);
        result.put("createEditHeader", createEditHeader);
        result.put("title", MntrUtil.getFormattedPageTitle(request, createEditHeader));
      }
    }
    else
    {

      throw new RuntimeException("mode from cache is empty for NotifRulesPref.getTargetsDetailData");
    }

    result.put("selectedType", targetTypeName);
    // This page always shows the individual target lists, so the all-targets flag is fixed to
    // false.
    result.put("allTargetsSelected", "false");

    StringTokenizer st = null;
    if (currentItems != null)
      st = new StringTokenizer(currentItems, ";");

    while (st != null && st.hasMoreTokens())
    {
      String targetName = st.nextToken();

      // The "%" marker is not a real target and gets no row.
      if(targetName.equals("%"))
      {
        continue;
      }

      DictionaryData targetData = new DictionaryData();
      targetData.put("selected", targetName);
      row.addItem(targetData);
      // The plain names are collected so that getTargetList can leave them out of the available
      // list.
      entries.add(targetName);
    }
    result.put("selectedrowitem", row);


    GenDataObjectList targetList = null;
    // With no type chosen, an empty list is returned instead of calling getTargetList, which
    // rejects a blank type with an exception.
    if (targetType == null || targetType.trim().length() == 0 || targetType.equals(""))
    {
      if (m_log.isDebugEnabled())
        m_log.debug("no targets to be obtained");
      targetList = new GenDataObjectList(false);
      result.put("rowitem", targetList);
    }
    else
    {
      targetList = getTargetList(context, entries, targetType);
      result.put("rowitem", targetList);
    }


    if (m_log.isDebugEnabled())
    {
      m_log.debug("NotifRulesPref.getTargetsDetailData(): OUT");
    }
    return result;
  }
  /**
   * Lazily resolved reference to the servlet context class, filled the same way as the other
   * class$ fields.
   */
  static Class class$javax$servlet$ServletContext;
   
  /**
   * Page data functions 
   */
  public static DataObject getAvailStatesData(RenderingContext context, 
                                              String namespaceURI, 
                                              String name)
  {
    // Availability states page of the wizard. It shows one check box per state in m_availNames,
    // each checked from the cached bit mask and rendered only when the state applies to the rule's
    // target type.
    if (m_log.isDebugEnabled())
      m_log.debug("NotifRulesPref.getAvailStatesData(): IN");

    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    HttpServletRequest request = bajaContext.getServletRequest();
    BajaRenderingContext.getPage(context);
    DictionaryData data = new DictionaryData();
    String ruleName = "";
    String targetType = "";
    String selectMode = "";
    String selectedItems = "";
    String selectTargetsMsg = "";
    String availRenderMode = "";
    
    ArrayList contentList = new ArrayList();
    GenDataObjectList selectedList = new GenDataObjectList(false);
   
    ResourceBundle nrb = NLSUtil.getBundle((class$oracle$sysman$resources$NotifMsg == null ?
(class$oracle$sysman$resources$NotifMsg = class$("oracle.sysman.resources.NotifMsg")) : 
class$oracle$sysman$resources$NotifMsg).getName(), request);

    String availMsg = nrb.getString("AVAILABILITY_STATES");
    String targetTypeDisplayName = "";
  
    // This page reuses the targets page's error data, so it shows the empty-targets error when
    // that flag is set.
    getTargetsErrorData(context, data);
    
    // check if cache exists    
    DictionaryData cachedInfo = 
      (DictionaryData)getCachedObject(bajaContext, "notifRuleCache");    
   
    if (cachedInfo == null)
    {
      //cached data lost
      data = null;
      
      data = new DictionaryData();

      String createEditMsg = nrb.getString("CREATE_EDIT_NOTIF_RULE");
      data.put("title", MntrUtil.getFormattedPageTitle(request,createEditMsg));
      
      String continueDest = getConfigNotifRulesPageDest(bajaContext); 
      handleCachedDataLoss(bajaContext, data, continueDest);
 
      return data;
    }
      
    /**
     * Populate the availability states
     */
    DictionaryData nrInfoCachedData = (DictionaryData)cachedInfo.selectValue(context, "notifRuleInfo");
    ruleName = (String)nrInfoCachedData.selectValue(context, "notifRuleName");
    targetType = (String)nrInfoCachedData.selectValue(context, "itemTypeChoice");
    
    selectMode = (String)nrInfoCachedData.selectValue(null, "typeRadioButton");
      
    selectedItems = (String)cachedInfo.selectValue(context, "selectedItems");

    // "availRenderMode" is the decimal string of the selected state bits. Without a stored value
    // the default for the target type from getAvailRenderDefaultValue applies, for example "28"
    // for most types.
    availRenderMode = (String)cachedInfo.selectValue(context, "availRenderMode");
    if(availRenderMode == null)
      availRenderMode = getAvailRenderDefaultValue(targetType);
    
    if (m_log.isDebugEnabled())
    {
      m_log.debug("ruleName: " + ruleName);
      m_log.debug("targetType: " + targetType);
      m_log.debug("selectMode: " + selectMode);
      m_log.debug("selectedItems: " + selectedItems);
      m_log.debug("availRenderMode: " + availRenderMode);
    }
    
    boolean rendered = false;
    ArrayList row = new ArrayList();
    // Integer.decode also accepts hexadecimal with "0x" and treats a leading zero as octal, so
    // stored masks must be plain decimal without leading zeros.
    int availRender = Integer.decode(availRenderMode).intValue();
    
    // Three parallel arrays in m_availNames order: short labels, longer hint texts, and
    // "true"/"false" flags saying whether a hint is shown.
    String availTextNamesHints[][] = getAvailTextNamesHints(bajaContext);
    String[] availTextNames = availTextNamesHints[0]; 
    String[] availTextHints = availTextNamesHints[1];      
    String[] availHasHints  = availTextNamesHints[2];
    
    for(int i = 0; i < m_availNames.length; i++)
    {
      ArrayMap oneRow = new ArrayMap(4, 4);
      oneRow.put("name", m_availNames[i]); 
      
      oneRow.put("text", availTextNames[i]);
      
      oneRow.put("hint", availTextHints[i]);
      
      // whether this state has a hint to show
      oneRow.put("showHint", availHasHints[i]);
     
      int value = Integer.decode(m_availValues[i]).intValue();
      // A state is checked when all of its bits are in the mask. With mask 28, Down gives 28 & 4 =
      // 4, so it is checked, while Up gives 28 & 2 = 0, so it is not.
      int res = availRender & value;

      if (res == value)
        oneRow.put("checked", "true");
      else
        oneRow.put("checked", "false");
 
      // States that do not apply to the type are still added as rows but hidden, and their hint is
      // suppressed too.
      if (shouldRenderAvailCheckBox(targetType, m_availNames[i]))
      {
        oneRow.put("rendered", "true");
        rendered = true;
      }
      else
      {
        oneRow.put("rendered", "false");
        oneRow.put("showHint", "false");
      }
           
      oneRow.put("value", m_availValues[i]);
      
      row.add (new DictionaryData(oneRow));
    }

    // ArrayDataSet needs a DataObject array, so the list is copied into one of the exact size.
    DataObject[] rowArray = new DataObject[row.size()];
    rowArray = (DataObject[])row.toArray(rowArray);
  
    data.put("availcheckbox", new ArrayDataSet(rowArray));    

    // get the display name value for the target type for the rule
    targetTypeDisplayName = getTargetTypeDisplayName(bajaContext, targetType);
    if(targetTypeDisplayName.trim().length() == 0)
    {
      // use the target type as the display name
      targetTypeDisplayName = targetType;
    }
    
    // When no state applies to the type, for example "oracle_emrep", the page shows a message
    // naming the type instead of an empty check box group.
    if (!rendered)
    {
      data.put("showNoAvailStates", "true");
      Object args[] = 
      { 
        targetTypeDisplayName
      };    
      data.put("noAvailStatesMsg", 
               MessageFormat.format(nrb.getString("NO_AVAIL_STATES_FOR_TARGET_TYPE"), args));  
    }
   
    // The mode is checked only after the rows are built; a missing mode means broken wizard state
    // and raises an exception.
    String modeFromCache = (String)cachedInfo.selectValue(null, "mode");    
    // the initial mode value must be in the cache
    if(modeFromCache == null || modeFromCache.trim().length() == 0 ||
       modeFromCache.trim().equals(""))
    {
      throw new RuntimeException("mode from cache is empty for NotifRulesPref.getAvailStatesData");
    }
    if(modeFromCache.equals("create"))
    {
      // create mode page header
      Object args[] = 
      { 
        availMsg
       };    
      String createMsg = nrb.getString("CREATE_NOTIF_RULE_HDR");
      String createMsgHdr = MessageFormat.format(createMsg, args);

      data.put("createEditHeader", createMsgHdr);
      data.put("title", MntrUtil.getFormattedPageTitle(request,createMsgHdr));
    }
    else if(modeFromCache.equals("edit"))
    {
      Object args[] = 
      { 
        ruleName,
        availMsg
      };    
      String editMsg = nrb.getString("EDIT_NOTIF_RULE_HDR");
      String editMsgHdr = MessageFormat.format(editMsg, args);
     
      data.put("createEditHeader", editMsgHdr);
      data.put("title", MntrUtil.getFormattedPageTitle(request,editMsgHdr));
    }
    return data;

  }
  
  
  // This data object is used to drive the display of the Metrics page for creating a rule or editing a rule.
  public static DataObject getMetricsDetailData(RenderingContext context, 
                                                String namespaceURI, 
                                                String name)
  {
    if (m_log.isDebugEnabled())
      m_log.debug("NotifRulesPref.getMetricsDetailData(): IN");

    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    HttpServletRequest request = bajaContext.getServletRequest();
    BajaRenderingContext.getPage(context);
    DictionaryData data = new DictionaryData();
  
    StringTokenizer tokens = null;
    String ruleName = "";
    String selectedMetrics = "";
    String sevRenderMode = "2";
    ArrayList selectedArrayList = new ArrayList();
    GenDataObjectList selectedList = null;
   
    ResourceBundle nrb = NLSUtil.getBundle((class$oracle$sysman$resources$NotifMsg == null ?
(class$oracle$sysman$resources$NotifMsg = class$("oracle.sysman.resources.NotifMsg")) : 
class$oracle$sysman$resources$NotifMsg).getName(), request);
    
    String metricsMsg = nrb.getString("METRICS");
  
    String currentOwner = getCurrentOwner(bajaContext);
    if (m_log.isDebugEnabled())
      m_log.debug("CURRENT USER NAME FROM SESSION: " + currentOwner);

    // Adds inline error data when the last submit left both severities and availability states
    // empty, or chose no metrics.
    getMetricsErrorData(context, data);
    
    // check if cache exists    
    DictionaryData cachedInfo = 
      (DictionaryData)getCachedObject(bajaContext, "notifRuleCache");    
   
    if (cachedInfo == null)
    {
      //cached data lost
      data = null;
      
      data = new DictionaryData();

      String createEditMsg = nrb.getString("CREATE_EDIT_NOTIF_RULE");
      data.put("title", MntrUtil.getFormattedPageTitle(request,createEditMsg));
      String continueDest = getConfigNotifRulesPageDest(bajaContext); 
      
      handleCachedDataLoss(bajaContext, data, continueDest);
 
      return data;
    }
      
    /**
     * Populate the severities on the top left checkbox table
     */   
    sevRenderMode = (String)cachedInfo.selectValue(context, "sevRenderMode");
    // Without a stored value the mask "2" applies, which checks only Critical.
    if(sevRenderMode == null)
    {
      sevRenderMode = "2";
    }
    ArrayList row = new ArrayList();
    // Each severity row is checked from the mask. With "6", Critical (6 & 2 = 2) and Warning (6 &
    // 4 = 4) are checked and Clear (6 & 8 = 0) is not.
    int sevRender = Integer.decode(sevRenderMode).intValue();
    String sevTextNames[]  = getSevTextNames(bajaContext);
    
    for(int i = 0; i < m_sevNames.length; i++)
    {
      ArrayMap oneRow = new ArrayMap(4, 4);
      oneRow.put("name", m_sevNames[i]); 
      oneRow.put("text", sevTextNames[i]);

      int value = Integer.decode(m_sevValues[i]).intValue();
      int res = sevRender & value;

      if (res == value)
        oneRow.put("checked", "true");
      else
        oneRow.put("checked", "false");
 
      oneRow.put("value", m_sevValues[i]);      
      row.add (new DictionaryData(oneRow));
    }

    DataObject[] rowArray = new DataObject[row.size()];
    rowArray = (DataObject[])row.toArray(rowArray);    
    data.put("checkbox", new ArrayDataSet(rowArray));    
   
    
    /**
     * Populate the selected metrics list in the bottom right "Selected Metrics"
     */
    selectedList = new GenDataObjectList(false);
    
    // "selectedMetrics" is a ';'-separated list of "targetType|metricName|metricColumn" ids chosen
    // earlier.
    selectedMetrics = (String)cachedInfo.selectValue(context, "selectedMetrics");
    if (m_log.isDebugEnabled())
      m_log.debug("selectedMetrics: " + selectedMetrics);
    String item = null;
    if (selectedMetrics != null)
    {
      tokens = new StringTokenizer(selectedMetrics, ";");
    }
    // Both maps are filled by getMetricsListForAllTargets and keyed by the same three-part ids;
    // missing maps are treated as empty so the raw id becomes the label.
    HashMap metricLabelMap = (HashMap)cachedInfo.selectValue(null, "metricLabelMap");
    if(metricLabelMap == null)
    {
     metricLabelMap = new HashMap();
    }
    if (m_log.isDebugEnabled())
      m_log.debug("metricLabelMap.size(): " + metricLabelMap.size());
    
    HashMap keyColumnMap = (HashMap)cachedInfo.selectValue(null, "keyColumnMap");
    if(keyColumnMap == null)
    {
     keyColumnMap = new HashMap();
    }
    if (m_log.isDebugEnabled())
      m_log.debug("keyColumnMap.size(): " + keyColumnMap.size());
    
    // Each selected metric gets a row with its label (or the raw id when no label is known), its
    // id, and its key column, which is empty for metrics without one.
    while (tokens != null && tokens.hasMoreTokens())
    {
      item = tokens.nextToken();
      DictionaryData rowData = new DictionaryData();
      String metricLabel = null;
      // the id is targetType|metricName|metricColumnName
      // use this as the key to get the metric label value.
      metricLabel = (String)metricLabelMap.get(item);
      if(metricLabel == null || metricLabel.trim().length() == 0)
      {
        metricLabel = item;
      }
      String keyColumn = (String)keyColumnMap.get(item);
      if(keyColumn == null || keyColumn.trim().length() == 0)
      {
        keyColumn = "";
      }
      rowData.put("selected", metricLabel);
      rowData.put("selID", item);
      rowData.put("keyColumn", keyColumn);
      selectedList.addItem(rowData);
      selectedArrayList.add(item);
    }
    data.put("selectedrowitem", selectedList);
    
    //  populate page title and create/edit page header
    DictionaryData nrInfoCacheData = (DictionaryData)cachedInfo.selectValue(null, "notifRuleInfo");
    ruleName = (String)nrInfoCacheData.selectValue(context, "notifRuleName");
      
    // check mode
    String selectMode = (String)nrInfoCacheData.selectValue(null, "typeRadioButton");   
    String targetType = (String)nrInfoCacheData.selectValue(null, "itemTypeChoice");
 
    // As on the other wizard pages, a missing mode raises an exception rather than rendering a
    // header.
    String modeFromCache = (String)cachedInfo.selectValue(null, "mode");    
    // the initial mode value must be in the cache
    if(modeFromCache == null || modeFromCache.trim().length() == 0 ||
       modeFromCache.trim().equals(""))
    {
      throw new RuntimeException("mode from cache is empty for NotifRulesPref.getMetricsDetailData");
    }
    else if(modeFromCache.equals("create"))
    {
      // create mode page header
      Object args[] = 
      { 
        metricsMsg
      };    
      String createMsg = nrb.getString("CREATE_NOTIF_RULE_HDR");
      String createMsgHdr = MessageFormat.format(createMsg, args);

      data.put("createEditHeader", createMsgHdr);
      data.put("title", MntrUtil.getFormattedPageTitle(request,createMsgHdr));
    }
    else if(modeFromCache.equals("edit"))
    {
      Object args[] = 
      { 
        ruleName,
        metricsMsg
      };    
      String editMsg = nrb.getString("EDIT_NOTIF_RULE_HDR");
      String editMsgHdr = MessageFormat.format(editMsg, args);
     
      data.put("createEditHeader", editMsgHdr);
      data.put("title", MntrUtil.getFormattedPageTitle(request,editMsgHdr));
    }    
   
    if (m_log.isDebugEnabled())
      m_log.debug("all metrics for type: " + targetType + " to be obtained");
    // The available list leaves out the ids already collected in selectedArrayList.
    GenDataObjectList allTargetsMetricsList = getMetricsListForAllTargets(context, selectedArrayList, targetType);
     
    data.put("rowitem", allTargetsMetricsList); 
   
    if (m_log.isDebugEnabled())
      m_log.debug("NotifRulesPref.getMetricsDetailData(): OUT");
    return data;
  }
  // End of getMetricsDetailData
  
  // Displays the selected metrics that have key columns, with their selected indexes
  public static DataObject getSelectedMetricsData(RenderingContext context, 
                                                  String namespaceURI, 
                                                  String name)
  {
    if (m_log.isDebugEnabled())
      m_log.debug("NotifRulesPref.getSelectedMetricsData(): IN");

    // Only selected metrics that have a key column get a row here. Each row offers either all
    // indexes or a chosen subset picked in a separate selection window.
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    HttpServletRequest request = bajaContext.getServletRequest();
    BajaRenderingContext.getPage(context);
    DictionaryData data = new DictionaryData();
  
    StringTokenizer tokens = null;
    String ruleName = "";
    String selectedMetrics = "";
    ArrayList selectedArrayList = new ArrayList();
    GenDataObjectList selectedList = null;
   
    ResourceBundle nrb = NLSUtil.getBundle((class$oracle$sysman$resources$NotifMsg == null ?
                          (class$oracle$sysman$resources$NotifMsg = class$("oracle.sysman.resources.NotifMsg")) : 
class$oracle$sysman$resources$NotifMsg).getName(), request);
    
    String indexesMsg = nrb.getString("INDEXES");
  
    String currentOwner = getCurrentOwner(bajaContext);
    if (m_log.isDebugEnabled())
      m_log.debug("CURRENT USER NAME FROM SESSION: " + currentOwner);

    // Shows the empty-indexes error when the last submit flagged it.
    getIndexesErrorData(context, data);
    
    // check if cache exists    
    DictionaryData cachedInfo = 
      (DictionaryData)getCachedObject(bajaContext, "notifRuleCache");    
   
    if (cachedInfo == null)
    {
      //cached data lost
      data = null;
      
      data = new DictionaryData();

      String createEditMsg = nrb.getString("CREATE_EDIT_NOTIF_RULE");
      data.put("title", MntrUtil.getFormattedPageTitle(request,createEditMsg));      
      String continueDest = getConfigNotifRulesPageDest(bajaContext); 

      // data loss handler
      handleCachedDataLoss(bajaContext, data, continueDest);
 
      return data;
    }
   
    /**
     * Populate the selected metrics list in the top table
     */
    selectedList = new GenDataObjectList(false);

    selectedMetrics = (String)cachedInfo.selectValue(context, "selectedMetrics");
    if (m_log.isDebugEnabled())
      m_log.debug("selectedMetrics: " + selectedMetrics);
    if (selectedMetrics != null)
    {
      tokens = new StringTokenizer(selectedMetrics, ";");
    }
    
    // Maps a metric id to its chosen key values: "%" or no entry means all indexes, and anything
    // else is the comma-separated list picked in the selection window.
    HashMap selectedKeyValueMap = (HashMap)cachedInfo.selectValue(null, "selectedKeyValueMap");
    if(selectedKeyValueMap == null)
    {
     selectedKeyValueMap = new HashMap();
    }   
    if (m_log.isDebugEnabled())
      m_log.debug("selectedKeyValueMap.size(): " + selectedKeyValueMap.size());
    
    HashMap metricLabelMap = (HashMap)cachedInfo.selectValue(null, "metricLabelMap");
    if(metricLabelMap == null)
    {
     metricLabelMap = new HashMap();
    }
    if (m_log.isDebugEnabled())
      m_log.debug("metricLabelMap.size(): " + metricLabelMap.size());
    
    HashMap keyColumnMap = (HashMap)cachedInfo.selectValue(null, "keyColumnMap");
    if(keyColumnMap == null)
    {
     keyColumnMap = new HashMap();
    }
    if (m_log.isDebugEnabled())
      m_log.debug("keyColumnMap.size(): " + keyColumnMap.size());
 
    // maps each metric to its table row number
    HashMap metricWithRowNumMap = new HashMap(); 
    
    // The servlet context is needed by IntegrationManager, which may supply another URL for the
    // index selection window.
    ServletContext servletContext = (ServletContext) bajaContext.getService(class$javax$servlet$ServletContext
 == null ? (class$javax$servlet$ServletContext = class$("javax.servlet.ServletContext")) : class$javax$servlet$ServletContext, null);
    // get the IntegrationManager instance
    IntegrationManager im = IntegrationManager.getInstance(servletContext);
    
    // Counts only the rows actually added, so it is the table row index of the next metric that
    // has a key column.
    int i = 0;  
    String allSelected = "";
    String selectSelected = "";
    String keyValues="";
    
    while (tokens != null && tokens.hasMoreTokens())
    {
      String item = tokens.nextToken();
      DictionaryData rowData = new DictionaryData();
      // The "metric:row" entry is recorded before the key column test, using the current count.
      // For A (keyed), B (no key), C (keyed) this gives "A:0", "B:1" and "C:1", and only A and C
      // get rows.
      String metricLabel = null;
      // metricWithRowNumMap uses the metric as key and "metric:row" as value;
      // row # starts from 0
      metricWithRowNumMap.put(item, item + ":"+ i);

      // the id is targetType|metricName|metricColumnName
      // use this as the key to get the metric label value.
      metricLabel = (String)metricLabelMap.get(item);
      if(metricLabel == null || metricLabel.trim().length() == 0)
      {
        metricLabel = item;
      }
      
      // A metric without a key column has nothing to select, so it gets no row.
      String hasKeyColumn = "true"; // true/false string
      String keyColumn = (String)keyColumnMap.get(item);
      if(keyColumn == null || keyColumn.trim().length() == 0)
      {
        // metrics without a key column are not listed
        keyColumn = "";
        hasKeyColumn = "false";
      }
      else  // only when there is a key column, the page will display All index, and the select_index link
      {
        // defaults
        allSelected = "true";
        selectSelected = "false";
        keyValues  = "";
        // The defaults mean all indexes; only an explicit list other than "%" switches the row to
        // the selected-subset choice and shows that list.
        String selectedKeyValue = (String)selectedKeyValueMap.get(item); 
        
        // show the selected index values
        if(selectedKeyValue !=null && !selectedKeyValue.equals("%"))
        {
          allSelected = "false";
          selectSelected = "true";
          keyValues = selectedKeyValue;
        }

        // item's format is "targetType|metricName|metricColumn"
        StringTokenizer tks = new StringTokenizer(item, "|");
        // The id must hold three '|'-separated fields; fewer fields make nextToken throw.
        String type = tks.nextToken();
        String metricName = tks.nextToken();
        String metricColumn = tks.nextToken();
        // get the iA LOV page URL
        HashMap propMap = new HashMap(3);
        propMap.put("type", type);
        propMap.put("metric", metricName);
        propMap.put("metricColumn", metricColumn);
        // The default link opens the built-in "selectIndexes" page with type, metric and column as
        // properties. A non-blank URL from the integration framework's SELECT_METRIC_OBJECTS
        // generator replaces it.
        String url = URLUtil.getUixURL(bajaContext, "selectIndexes", propMap, null);
        
        // to get url from integration framework
        URLGenerator mdURLG = im.getPageURLGenerator(servletContext,
                            request, "SELECT_METRIC_OBJECTS", propMap);
        if (m_log.isDebugEnabled())
          m_log.debug("mdURLG=" + mdURLG);
        if (mdURLG != null)
        {
          String generatedURL =
          mdURLG.getURL(servletContext, request, propMap);
          if (m_log.isDebugEnabled())
            m_log.debug("generatedURL=" + generatedURL);
          if (generatedURL != null && generatedURL.trim().length() != 0)
          url = generatedURL;
        }
        
        // Before opening the dialog, the script stores "indexTable:" plus the metric id and row
        // index in window.myData, and passes myCallBackT as the callback. The URL sits inside
        // single quotes in the script.
        String onClickScript = "window.myData = 'indexTable:" + item + ":" + i + "'; "
                               + "openWindow(window, '" + url + "', 'lovWindow', " 
                               + "{width:500, height:430}, true, 'dialog', myCallBackT); return false;";
        
        // The key column label names the indexes, for example in the "all indexes" radio text.
        String keyColLabel = getKeyColLabel(bajaContext, type, metricName, metricColumn);
        Object args[] =
        { 
          keyColLabel
        };   
        String allObjects = MessageFormat.format(nrb.getString("ALL_METRIC_INDEXES"), args);
        rowData.put("allObjects", allObjects);
        
        rowData.put("selected", metricLabel);
        rowData.put("selID", item);
        rowData.put("metric", metricLabel);
        rowData.put("keyColumn", keyColumn);
        rowData.put("hasKeyColumn", hasKeyColumn);//true or false string
        rowData.put("radioName", "rbtn|" + item);
        
        rowData.put("allSelected", allSelected);
        rowData.put("selectSelected", selectSelected);
        rowData.put("keyValues", keyValues);
        rowData.put("onClickScript", onClickScript);
        
        selectedList.addItem(rowData);
        selectedArrayList.add(item);
        i++;
      }
    }
    // for debug
    if (m_log.isDebugEnabled())
      m_log.debug(" i=" + i + " getBlockSize()=" + selectedList.getBlockSize() + " getMax()=" + selectedList.getMax());
    
    data.put("selectedrowitem", selectedList);
   
    //  populate page title and create/edit page header
    DictionaryData nrInfoCacheData = (DictionaryData)cachedInfo.selectValue(null, "notifRuleInfo");
    ruleName = (String)nrInfoCacheData.selectValue(context, "notifRuleName");
      
    // check mode
    String selectMode = (String)nrInfoCacheData.selectValue(null, "typeRadioButton");   
    String targetType = (String)nrInfoCacheData.selectValue(null, "itemTypeChoice");
 
    // A missing mode raises an exception, the same check as on the other wizard pages.
    String modeFromCache = (String)cachedInfo.selectValue(null, "mode");    
    // the initial mode value must be in the cache
    if(modeFromCache == null || modeFromCache.trim().length() == 0 ||
       modeFromCache.trim().equals(""))
    {
      throw new RuntimeException("mode from cache is empty for NotifRulesPref.getSelectedMetricsData");
    }
    else if(modeFromCache.equals("create"))
    {
      // create mode page header
      Object args[] = 
      { 
        indexesMsg 
      };    
      String createMsg = nrb.getString("CREATE_NOTIF_RULE_HDR");
      String createMsgHdr = MessageFormat.format(createMsg, args);

      data.put("createEditHeader", createMsgHdr);
      data.put("title", MntrUtil.getFormattedPageTitle(request,createMsgHdr));
    }
    else if(modeFromCache.equals("edit"))
    {
      Object args[] = 
      { 
        ruleName,
        indexesMsg
      };    
      String editMsg = nrb.getString("EDIT_NOTIF_RULE_HDR");
      String editMsgHdr = MessageFormat.format(editMsg, args);
     
      data.put("createEditHeader", editMsgHdr);
      data.put("title", MntrUtil.getFormattedPageTitle(request,editMsgHdr));
    }    
   
    // store the metric to row number map in the cache
    cachedInfo.put("metricWithRowNumMap", metricWithRowNumMap);

    if (m_log.isDebugEnabled())
      m_log.debug("NotifRulesPref.getSelectedMetricsData(): OUT");
    return data;
  }

	/**
	 * This method load the list of metric column key values that is available
	 * for selection in the left pane of the select index screen.
	 *	
	 */
	public static DataObject getAvailableIndexesData(RenderingContext rc,
			                 							String namespace,
			                 							String name)
	{
	    // Selection window for one metric's key values. It lists every key value of the chosen
	    // targets whose label starts with the search text (ignoring case) and pre-selects those
	    // already picked. The lists loaded from the repository are cached per metric.
	    if (m_log.isDebugEnabled()) {
	    	m_log.debug("NotifRulesPref.getAvailableIndexesData(): IN");
	    }

		// This method names its context and request variables bc and rc; they play the same role
		// as bajaContext and context elsewhere.
		BajaContext bc = BajaRenderingContext.getBajaContext(rc);
		HttpServletRequest request = bc.getServletRequest();
		Page page = BajaRenderingContext.getPage(rc);

		DictionaryData data = new DictionaryData();

		// Create a page title
		String header = "", ruleName = "";
	   ResourceBundle nrb = NLSUtil.getBundle((class$oracle$sysman$resources$NotifMsg == null ? (class$oracle$sysman$resources$NotifMsg = class$("oracle.sysman.resources.NotifMsg")) : class$oracle$sysman$resources$NotifMsg).getName(), request);
	    nrb.getString("INDEXES");

		String currentUserName = getCurrentOwner(bc);

	    if (m_log.isDebugEnabled()) {
	    	m_log.debug("CURRENT USER NAME FROM SESSION: " + currentUserName);
	    }

	    // First step: Get the type from the page
	    String type = page.getProperty("type");
	    // These properties come from the URL built in getSelectedMetricsData, which sets type,
	    // metric and metricColumn.
	    String metricName = page.getProperty("metric");
	    String metricColumn = page.getProperty("metricColumn");
	    String search = page.getProperty("search");

	    if (m_log.isDebugEnabled()) {
	    	m_log.debug("type=" + type 
	    	        + " metricName=" + metricName
	    	        + " metricColumn=" + metricColumn
	    	        + " search=" + search);
	    }

	    // An empty search string matches everything, because every string starts with "".
	    if (search == null || search.trim().length() == 0){
	    	search = "";
	    }
	    data.put("search", search);

		// Builds the same "type|metric|column" id that keys the cached maps.
		String item = type + "|" + metricName + "|" + metricColumn ;

	    StringTokenizer tokens = null;

		DictionaryData cachedInfo = (DictionaryData)getCachedObject(bc, "notifRuleCache");
		// Unlike the other wizard pages, the cache-loss title goes under "pageTitle", the key this
		// window binds its title to.
		if (cachedInfo == null) {
			data = null;
			data = new DictionaryData();
			header = nrb.getString("CREATE_EDIT_NOTIF_RULE");
			String title = MntrUtil.getFormattedPageTitle(request, header);
			data.put("pageTitle", title);
			String continueDest = getConfigNotifRulesPageDest(bc);
			handleCachedDataLoss(bc, data, continueDest);
			return data;
		}
		else {
			// Get key values of this metric on this type that the user has selected to become include on the rule
			//   notifRuleCache.selectedKeyValueMap is a hash map of selected key values 
			//     map key is <type>|<metricName>|<metricColumn>
			// if selectedKeyValues = null, empty or "%", all keyValues are selected
			// create a hashmap out of the selectedKeyValues string.

			HashMap selectedKeyValueMap = (HashMap)cachedInfo.selectValue(null, "selectedKeyValueMap");
			// A metric that was never given a selection has no entry, which counts as all values
			// selected.
			if (selectedKeyValueMap == null) selectedKeyValueMap = new HashMap(); 
			String selectedKeyValues = (String)selectedKeyValueMap.get(item);
	    	if (m_log.isDebugEnabled()) {
	    		m_log.debug("selectedKeyValues=" + selectedKeyValues);
	    	}

			HashMap skvMap = new HashMap();
			boolean allKeyValueSelected = false;
			// Null, blank or "%" means every key value is pre-selected.
			if (selectedKeyValues == null || selectedKeyValues.trim().length() == 0 || "%".equals(selectedKeyValues)){
				allKeyValueSelected = true;
			}
			else{
				// The chosen values are put in a map only to test membership quickly.
				StringTokenizer skvToken = new StringTokenizer(selectedKeyValues, ",");
				while (skvToken != null && skvToken.hasMoreTokens()) {
					skvMap.put(skvToken.nextToken(), "true");
				}
			}

			// Get the keyValue which will be available to select by user if it has been previously loaded.
			//   notifRuleCache.keyValueMap is a hash map of available selection key values
			//     map key is <type>|<metricNam>|<metricColumn>
			//     map value being the cached key value loaded for this collection (vaule is null if never loaded)

			HashMap keyValueMap = (HashMap)cachedInfo.selectValue(null, "keyValueMap");
			// Maps each metric id to the comma-separated key values loaded for it. Once filled,
			// later openings of the window skip the repository call.
			if (keyValueMap == null) keyValueMap = new HashMap();
	    	if (m_log.isDebugEnabled()) {
	    		m_log.debug("keyValueMap.size(): " + keyValueMap.size());
	    	}
			String keyValues = (String)keyValueMap.get(item);

			// Get the key part values corresponding to the key values key values which will be available to select by user if it has been previously loaded;
			//   notifRuleCache.keyPartValueMap is a hash map of the key part values corresponding to the key values loaded for this collection (vaule is null if key values never loaded)
			//     map key is <type>|<metricNam>|<metricColumn>
			//     map value being the cached key value loaded for this collection (vaule is null if never loaded)
			HashMap keyPartValueMap = (HashMap)cachedInfo.selectValue(null, "keyPartValueMap");
			// Maps each metric id to the display labels of its keys, in the same order as the key
			// values: one entry per key, with the parts of a composite key joined by ';'.
			if (keyPartValueMap == null) keyPartValueMap = new HashMap();
	    	if (m_log.isDebugEnabled()) {
	    		m_log.debug("keyPartValueMap.size(): " + keyPartValueMap.size());
	    	}

			GenDataObjectList selectedList = new GenDataObjectList(false);

			
		// handle the key values
		Exception e = null;
		OracleConnection conn = null;
		// Statements 
		OracleCallableStatement stmt = null;

		// ResultSets 
		ResultSet result0 = null;
		ResultSet result1 = null;
		ResultSet result2 = null;

		ConnectionService service = (ConnectionService)ServiceUtil.getService(bc,
	                                            (class$oracle$sysman$emSDK$svc$conn$ConnectionService == null ? (class$oracle$sysman$emSDK$svc$conn$ConnectionService = class$("oracle.sysman.emSDK.svc.conn.ConnectionService")) : class$oracle$sysman$emSDK$svc$conn$ConnectionService).getName());

	    if (m_log.isDebugEnabled()) {
	    	m_log.debug("keyValues=" + keyValues);
	    }

		// Cached path: rebuild the rows from the cached strings and apply the search filter only
		// to the rows, not to the cache.
		if (keyValues != null && keyValues.length() != 0) {
			// If we already have the key vlues to display
			StringTokenizer kpvTokens = null;
			String keyPartValues = (String)keyPartValueMap.get(item);
			// A blank key-part list means the keys are not composite, so each key is its own
			// label.
			if (keyPartValues != null && keyPartValues.trim().length() != 0){
				kpvTokens = new StringTokenizer (keyPartValues, ",");
			}
			else{
				keyPartValues = null;
			}
			tokens = new StringTokenizer(keyValues, ",");
			while (tokens != null && tokens.hasMoreTokens()) {
				String keyVal = tokens.nextToken();
				String keyPartVal = null;
				// Without key parts the key value itself is filtered by the search text and shown
				// as the label.
				if (keyPartValues == null){
					// key values and key part values are the same
					if (keyVal.toUpperCase().startsWith(search.toUpperCase())){
						DictionaryData rowData = new DictionaryData();
		 				rowData.put("kval", keyVal);
						rowData.put("label", keyVal); 
						if (allKeyValueSelected || skvMap.containsKey(keyVal)){ 
			   				// listbox items: Add item and make sure it is selected
			   				rowData.put("isSelected","true");
			   			}
						else{
							rowData.put("isSelected","false");
						}
		 				selectedList.addItem(rowData);
					}
					
					continue;
				}
				else {
					// With key parts the two token streams advance together, so the cached lists
					// must hold the same number of entries in the same order.
					keyPartVal = kpvTokens.nextToken();
				}

				// The search filter is applied to the label, that is, the joined key parts.
				if (keyPartVal.toUpperCase().startsWith(search.toUpperCase())){
					DictionaryData rowData = new DictionaryData();
		 			rowData.put("kval", keyVal);
					rowData.put("label", keyPartVal); 
					if (allKeyValueSelected || skvMap.containsKey(keyVal)){ 
		   				// listbox items: Add item and make sure it is selected
		   				rowData.put("isSelected","true");
		   			}
					else{
						rowData.put("isSelected","false");
					}
					
		 			selectedList.addItem(rowData);
				}
			}
		}
		else {
			// else, get the respective key values and key part values from Dbs then display the reults.

			// we need to now get the key values form the selected targe
			String keyPartValues = null;

			// Nothing cached: load the key values of the selected targets from the repository,
			// then cache both lists.
			try {
				// Get the selected item names already in the cache
				String selectedTargets = (String)cachedInfo.selectValue(null, "selectedItems");
				String[] targetNamesArray = null;
				
				// The single "%" element stands for all targets of the type.
				if (selectedTargets.trim().equals("%")){ // every item is included
					targetNamesArray = new String[1];
					targetNamesArray[0] = "%";
				}
				else{
					// Target names are separated by ';', the same format the targets page reads.
					tokens = new StringTokenizer(selectedTargets, ";");
					targetNamesArray = new String[tokens.countTokens()];
					for (int i=0; tokens != null && tokens.hasMoreTokens(); i++) {
						targetNamesArray[i] = tokens.nextToken();
					}
				}

				conn = (OracleConnection)service.getConnection(bc.getServletRequest());
		        
		       // call the proclocation mgmt_preferences.get_all_key_values
		       String query = "begin mgmt_preferences.get_all_key_values(?,?,?,?,?,?,?); end; ";
			    if (m_log.isDebugEnabled()) {
		    		m_log.debug("Query: " + query);
		    	}
			    // Inputs: target type, the target name array, metric name and metric column.
			    // Outputs: three result cursors at positions 5 to 7.
			    stmt = (OracleCallableStatement)conn.prepareCall(query);
				stmt.clearParameters();

				stmt.setString(1, type);
					
				// Creation of SMP_EMD_STRING_ARRAY  array

					ArrayDescriptor desc = ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY",conn);
					// The names are passed as a database collection of the SQL type
					// SMP_EMD_STRING_ARRAY, built from its descriptor on this connection.
					ARRAY newArray=new ARRAY(desc,conn,targetNamesArray);        // String[] selected target names

		    		stmt.setARRAY (2,newArray);
		    		stmt.setString(3, metricName);
		    		stmt.setString(4, metricColumn);
		            stmt.registerOutParameter(5, OracleTypes.CURSOR); // returned cursor 
		            stmt.registerOutParameter(6, OracleTypes.CURSOR); // returned cursor 
		            stmt.registerOutParameter(7, OracleTypes.CURSOR); // returned cursor 
		            stmt.execute();
		    
		                // Procedure's return cursor
			        ResultSet results[] = {result0 = (ResultSet) stmt.getCursor(5), result1 = (ResultSet) stmt.getCursor(6), result2 = (ResultSet) stmt.getCursor(7)};
					// The same key value can appear in more than one cursor. The set keeps the
					// first occurrence, so a key takes its label and position from the earliest
					// cursor that returns it.
					HashSet set = new HashSet();
					for (int cIdx = 0; cIdx <= 2; cIdx++) {
						ResultSet result = results[cIdx];
		
						// Position specific columns
						int kIndex = result.findColumn("key_value");
						// Every cursor must contain key_value and key_part1_value to
						// key_part5_value; findColumn throws for a missing column.
						int keyPartIndex[] = new int[5];
						for (int i = 0; i < 5; i++) 
							keyPartIndex[i] = result.findColumn("key_part" +((i+1) +"") + "_value");
		
						while (result.next()) {
							String key_value = result.getString(kIndex);
							// Rows without a key value are skipped.
							if (key_value == null) continue;

							if (set.contains(key_value)) {

								// already seen this key_value. Probably a duplicate from other cursor result
								continue;
							}

							// we haven't seen this key_value before

							set.add(key_value);

							// Prepare keyValue item

							if (keyValues == null){
								keyValues = key_value;
							}
							else{
								keyValues = keyValues + "," + key_value;
							}
		
							// Prepare keypart-value 
							String kpvs = null;
							// Parts are joined with ';' up to the first null or blank part. For
							// the parts "T1", "F1", null the label is "T1;F1".
							String[] keyPartValue = new String[5];
							for (int i = 0; i < 5; i++) {
								keyPartValue[i] = result.getString(keyPartIndex[i]);
								if (keyPartValue[i] == null || keyPartValue[i].trim().length() == 0){
									break;
								}
								if (kpvs == null){
									kpvs = keyPartValue[i];
								}
								else{
									kpvs = kpvs + ";" + keyPartValue[i];
								}
							}
												
							// Key parts are appended to the cached list only when present, and the
							// full lists are cached whether or not a row passes the search filter.
							if (kpvs != null){ // key part value not null
								// keepup with key part value cache
								if (keyPartValues == null){
									keyPartValues = kpvs;
								}
								else{
									keyPartValues = keyPartValues + "," + kpvs;
								}
								
								// Only the shown rows are filtered; a key that fails the search
								// text is still cached for later searches.
								if (kpvs.toUpperCase().startsWith(search.toUpperCase())){
									DictionaryData rowData = new DictionaryData();
									rowData.put("kval", key_value);
									rowData.put("label", kpvs); 
									// Like the other branches, this tests skvMap against the key value.
									if (allKeyValueSelected || skvMap.containsKey(key_value)){ 
						   				// listbox items: Add item and make sure it is selected
						   				rowData.put("isSelected","true");
						   			}
									else{
										rowData.put("isSelected","false");
									}
									selectedList.addItem(rowData);
								}
							}
							else if (key_value.toUpperCase().startsWith(search.toUpperCase())){
							// else if key part value is null, key value and key part value are the same

								DictionaryData rowData = new DictionaryData();
								// No key parts: the key value serves as both id and label.
								rowData.put("kval", key_value);
								rowData.put("label", key_value); 
								if (allKeyValueSelected || skvMap.containsKey(key_value)){ 
					   				// listbox items: Add item and make sure it is selected
					   				rowData.put("isSelected","true");
					   			}
								else{
									rowData.put("isSelected","false");
								}
		          		   		selectedList.addItem(rowData);
							}
						}		
					}
				}catch(Exception ee) {
		            // A failure is logged and the window shows whatever rows were built before it;
		            // the caching below still runs.
		            m_log.error(ee.getMessage(), ee);
		            e = ee;
		     	} finally {
		        	JDBCUtil.close(result0);
		        	JDBCUtil.close(result1);
		        	JDBCUtil.close(result2);
		        	JDBCUtil.close(conn, stmt);
		      	}

				// update key values in cache

				keyValueMap.put(item, keyValues);
				// When no key value was found, null is stored, so the next opening of the window
				// queries the repository again.
				cachedInfo.put("keyValueMap", keyValueMap);

				// update key part value cache
				if (keyPartValues != null){
					// The key-part list is stored only when at least one key had parts, which is
					// how the cached branch recognises non-composite keys.
					keyPartValueMap.put(item, keyPartValues);
					cachedInfo.put("keyPartValueMap", keyPartValueMap);
				}
			}

			// The list box rows, each with the key value as "kval", its label and its pre-selected
			// state.
			data.put("keyValues", selectedList);
			
			// The key column label fills the window header pattern and the column heading.
			String keyColLabel = getKeyColLabel(bc, type, metricName, metricColumn);
			
			// Place it in an array for MessageFormat.format
			Object[] args = {keyColLabel};
	
			// Format the message and put it in the data dictionary
			header = MessageFormat.format(nrb.getString("SEARCH_AND_SELECT_INDEXES"), args);

			
			data.put("colLabel", keyColLabel);

	   }

	    data.put("header", header );
	    data.put("pageTitle", MntrUtil.getFormattedPageTitle(request, header) );

		if (m_log.isDebugEnabled()) {
		    m_log.debug("NotifRulesPref.getAvailableIndexesData(): OUT");
		}

		return data;
	}


	/**
	 * This method loads data for the Actions Detail page
	 *	
	 */
	public static DataObject getActionsDetailData(RenderingContext rc
			,String namespace, String name)
	{
		// E-mail and devices page of the wizard. It shows whether the rule e-mails the user, the
		// user's addresses, the devices already chosen and all devices available from the cache.
		if (m_log.isDebugEnabled()) {
			m_log.debug("NotifRulesPref.getActionsDetailData(): IN");
		}

		BajaContext bc = BajaRenderingContext.getBajaContext(rc);
		HttpServletRequest request = bc.getServletRequest();
		Page page = BajaRenderingContext.getPage(rc);

		DictionaryData data = null;

		String ruleName = "";
		String sendEmail = "false";
		String emailAddress = "";
		String selectedDevices = "";

		ArrayList selectedList = new ArrayList();

		data = new DictionaryData();

		ResourceBundle nrb = NLSUtil.getBundle((class$oracle$sysman$resources$NotifMsg == null ? (class$oracle$sysman$resources$NotifMsg = class$("oracle.sysman.resources.NotifMsg")) : class$oracle$sysman$resources$NotifMsg).getName(), request);
		String actionsMsg = nrb.getString("METHODS");

		String currentUserName = getCurrentOwner(bc);

		if (m_log.isDebugEnabled()) {
	        
			m_log.debug("CURRENT USER NAME FROM SESSION: " + currentUserName);
		}

		// Explains that several e-mail addresses may be entered on this page.
		data.put("emailInlineMsg", nrb.getString("MULTIPLE_EMAIL_ADDRESSES_MSG") );
		getActionsErrorData(rc, data );

		DictionaryData cacheData = (DictionaryData)getCachedObject(bc, "notifRuleCache");
		if (cacheData == null) {
			data = null;
			data = new DictionaryData();
			String header = nrb.getString("CREATE_EDIT_NOTIF_RULE");
			String title = MntrUtil.getFormattedPageTitle(request, header);
			data.put("title", title);

			String continueDest = getConfigNotifRulesPageDest(bc);
			handleCachedDataLoss(bc, data, continueDest);
			return data;
		}

		// The rule name is needed only for the edit header.
		DictionaryData nrInfoCacheData = (DictionaryData)cacheData.selectValue(null, "notifRuleInfo");
		ruleName = (String)nrInfoCacheData.selectValue(rc, "notifRuleName");

		// Put the notifRuleCache.mode in the data dictionary
		String mode = (String)cacheData.selectValue(null, "mode");
		// A missing mode means broken wizard state and raises an exception.
		if (mode == null || mode.trim().length() == 0 || mode.trim().equals("")) {
			throw new RuntimeException("mode from cache is empty for NotifRulesPref.getActionsDetailData");
		}

		data.put("mode", mode);

		String header = "";
		// A rule being created belongs to the current user, who may therefore always change its
		// e-mail and device settings.
		if (mode.equals("create")) {
			data.put("hasPrivileges", "true");
			Object[] args = {actionsMsg};
			String str = nrb.getString("CREATE_NOTIF_RULE_HDR");
			header =  MessageFormat.format(str, args);
			data.put("createEditHeader", header);
			String title = MntrUtil.getFormattedPageTitle(request, header);
			data.put("title", title);
		}
		else if (mode.equals("edit")) {

			// check context/user privileges
			String ruleOwner = (String)cacheData.selectValue(null, "notifRuleOwner");
			// In edit mode only the rule's owner or a privileged user may change the settings; for
			// anyone else the page shows them read-only.
			if (currentUserName.equals(ruleOwner) || LoginUtil.isUserPrivileged(rc)) {
				data.put("hasPrivileges", "true");
			}
			else {
				data.put("hasPrivileges", "false");
			}

			Object[] args = {ruleName, actionsMsg};
			String str = nrb.getString("EDIT_NOTIF_RULE_HDR");
			header = MessageFormat.format(str, args);
			data.put("createEditHeader", header);
			String title = MntrUtil.getFormattedPageTitle(request, header);
			data.put("title", title);
		}

		// Without a stored choice, e-mail notification is off.
		sendEmail = (String)cacheData.selectValue(null, "sendEmail");
		if (sendEmail == null || sendEmail.trim().length() == 0){
			sendEmail = "false";
		}
        // we handle emailAddress ourselves
		emailAddress = (String)cacheData.selectValue(null, "emailAddress");
		// The address list comes from getNotifRuleActionsData and is joined with ", ".
		if (emailAddress == null){
			emailAddress = "";
		}
		else{
			emailAddress = emailAddress.trim();
		}

		// Without any e-mail address the "send me e-mail" option is disabled, and the message
		// explains that no address is set.
		if (emailAddress.trim().length() == 0) {
			data.put("disabled", "true");
 			data.put("actionMsg", nrb.getString("NO_ME_EMAIL_MSG"));
		}
		else {
			data.put("disabled", "false");
			data.put("actionMsg", nrb.getString("SEND_ME_EMAIL_MSG"));
		}

		data.put("sendEmail", sendEmail);
		data.put("emailAddress", emailAddress);

		// handle selected devices
		GenDataObjectList selectedDevicesList = new GenDataObjectList(false);
		// "selectedDevices" is a ';'-separated list of "name|type" device ids.
		selectedDevices = (String)cacheData.selectValue(rc, "selectedDevices");
		if (m_log.isDebugEnabled()) {
	        
			m_log.debug("selectedDevices: " + selectedDevices);
		}
		StringTokenizer tokens = null;
	   	if (selectedDevices != null){
			tokens = new StringTokenizer(selectedDevices, ";");
	   	}

		// Descriptions keyed by the same "name|type" id, filled by getNotifRuleActionsData.
		HashMap deviceNameDescMap = (HashMap)cacheData.selectValue(null, "deviceNameDescMap");
		if (deviceNameDescMap == null) deviceNameDescMap = new HashMap();
		if (m_log.isDebugEnabled()) {
	        
			m_log.debug("deviceNameDescMap.size(): " + deviceNameDescMap.size());
		}

		while (tokens != null && tokens.hasMoreTokens()) {

			String item = tokens.nextToken();

			DictionaryData rowData = new DictionaryData();
			// The name is the text before the last '|', so "pager|2" shows as "pager".
			String deviceName = extractDeviceName(item);
			if (deviceName == null) deviceName = item;

			String deviceDesc = (String)deviceNameDescMap.get(item);
			if (deviceDesc == null) deviceDesc = "";

			if (m_log.isDebugEnabled()) {
	        
			m_log.debug("SELECTED: " + deviceName +  " - " + item + " - " + deviceDesc);
		}

			rowData.put("selected", deviceName);
			rowData.put("selID", item);
			rowData.put("selDesc", deviceDesc);

			selectedDevicesList.addItem(rowData);
			selectedList.add(item);
		}
		data.put("selectedrowitem", selectedDevicesList);

		// get the list of devices that user can select from
	    GenDataObjectList availableDevicesList = getAllAvailableDevices(rc, selectedList, cacheData);
		// getAllAvailableDevices lists every known device and marks the ones in selectedList as
		// selected.
		data.put("rowitem", availableDevicesList);

		if (m_log.isDebugEnabled()) {
	        
			m_log.debug("sendEmail: " + sendEmail);
			m_log.debug("emailAddress: " + emailAddress);
			m_log.debug("selectedDevicesList.length: " + selectedDevicesList.getLength());
			m_log.debug("availableDevicesList.length: " + availableDevicesList.getLength());
			m_log.debug("NotifRulesPref.getActionsDetailData(): OUT");
		}

		return data;
	}

	/**
	 * Review page of the wizard. It summarizes everything the earlier pages stored in the cache:
	 * properties, target type and targets, severities, availability states, metrics with their
	 * indexes, e-mail and devices. It then stores the entry again.
	 */
	public static DataObject getNotifRuleReviewData(RenderingContext context, String namespaceURI, String name)
	{
		if(m_log.isDebugEnabled()) m_log.debug("NotifRulesPref.getNotifRuleReviewData() : IN");
		BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
		HttpServletRequest request = bajaContext.getServletRequest();
		BajaRenderingContext.getPage(context);

		DictionaryData data = new DictionaryData();
		// The common bundle supplies the localized Yes and No used throughout the summary.
		ResourceBundle crb = NLSUtil.getBundle(oracle.sysman.resources.CommonResourceBundle.class.getName(),request);
		ResourceBundle nrb = NLSUtil.getBundle(oracle.sysman.resources.NotifMsg.class.getName(),request);
		String reviewMsg = nrb.getString("REVIEW");

		DictionaryData cachedInfo =(DictionaryData) getCachedObject(bajaContext,"notifRuleCache");
		if(m_log.isDebugEnabled()) m_log.debug("cachedInfo="+cachedInfo);
		if(cachedInfo == null)
		{
			data = null;
			data = new DictionaryData();
			String createEditMsg = nrb.getString("CREATE_EDIT_NOTIF_RULE");
			data.put("title",MntrUtil.getFormattedPageTitle(request,createEditMsg));
			String continueDest = getConfigNotifRulesPageDest(bajaContext);
			handleCachedDataLoss(bajaContext,data,continueDest);
			return data;
		}
		DictionaryData nrInfoCachedData = (DictionaryData)cachedInfo.selectValue(context, "notifRuleInfo");
		if(m_log.isDebugEnabled()) m_log.debug("nrInfoCachedData="+nrInfoCachedData);
		String ruleName = (String)nrInfoCachedData.selectValue(context,"notifRuleName");

		String mode =  (String)cachedInfo.selectValue(null,"mode");
		if(m_log.isDebugEnabled()) m_log.debug("mode="+mode);
		// The mode must be present here; it is compared without a null check.
		if(mode.equals("create"))
		{
			data.put("createmode","true");
			Object args[] = { reviewMsg};
			String createMsg = nrb.getString("CREATE_NOTIF_RULE_HDR");
			String createMsgHdr = MessageFormat.format(createMsg,args);
			data.put("createEditHeader",createMsgHdr);
			data.put("title",MntrUtil.getFormattedPageTitle(request,createMsgHdr));
		}
		else if (mode.equals("edit"))
		{
			data.put("editmode","true");
			Object args[] = { ruleName,reviewMsg};
			String editMsg = nrb.getString("EDIT_NOTIF_RULE_HDR");
			String editMsgHdr = MessageFormat.format(editMsg,args);
			data.put("createEditHeader",editMsgHdr);
			data.put("title",MntrUtil.getFormattedPageTitle(request,editMsgHdr));
		}

		String nlsYes = crb.getString("YES");
		String nlsNo = crb.getString("NO");

		GenDataObjectList selectedList = new GenDataObjectList(false);
		String ruleOwner =  (String)cachedInfo.selectValue(null,"notifRuleOwner");

		String ruleDesc = (String)nrInfoCachedData.selectValue(context, "notifRuleDesc");
		String publicRule = (String)nrInfoCachedData.selectValue(context, "publicRule");
		String targetType = (String)nrInfoCachedData.selectValue(context, "itemTypeChoice");
		String selectMode = (String)nrInfoCachedData.selectValue(null,"typeRadioButton");

		if(m_log.isDebugEnabled()) m_log.debug("ruleOwner="+ruleOwner);
		// The map must already exist; getTargetTypeList fills it when the rule properties page is
		// shown.
		HashMap targetTypeNameMap = (HashMap)cachedInfo.selectValue(null,"targetTypeNameMap");
		String targetTypeDisplayName = (String)targetTypeNameMap.get(targetType);

		data.put("targetType",targetTypeDisplayName);
		if(m_log.isDebugEnabled()) m_log.debug("targetTypeDisplayName="+targetTypeDisplayName);
		String selectedItems = (String)cachedInfo.selectValue(context, "selectedItems");
		String availRenderMode =(String)cachedInfo.selectValue(context, "availRenderMode");
		// Missing masks fall back to the same defaults the availability and metrics pages use, so
		// the review matches what those pages displayed.
		if (availRenderMode ==null) availRenderMode = getAvailRenderDefaultValue(targetType);

		if(m_log.isDebugEnabled()) m_log.debug("selectedItems="+selectedItems);
		if(m_log.isDebugEnabled()) m_log.debug("availRenderMode="+availRenderMode);
		String sevRenderMode =(String)cachedInfo.selectValue(context, "sevRenderMode");
		if (sevRenderMode == null) sevRenderMode = "2"; //default to critical
		if(m_log.isDebugEnabled()) m_log.debug("sevRenderMode="+sevRenderMode);

		String selectedMetrics1 =(String)cachedInfo.selectValue(context, "selectedMetrics");
		if(m_log.isDebugEnabled()) m_log.debug("selectedMetrics1="+selectedMetrics1);

		HashMap selectedKeyValueMap = (HashMap)cachedInfo.selectValue(null,"selectedKeyValueMap");
		HashMap keyColumnMap = (HashMap)cachedInfo.selectValue(null,"keyColumnMap");

		// The metric list must be present in the entry, because StringTokenizer does not accept
		// null.
		StringTokenizer tokens = new StringTokenizer(selectedMetrics1,";");
		HashMap metricLabelMap = (HashMap)cachedInfo.selectValue(null,"metricLabelMap");
		while(tokens!=null && tokens.hasMoreTokens())
		{
			String item = tokens.nextToken();
			DictionaryData rowData = new DictionaryData();
			String metricLabel = (String)metricLabelMap.get(item);
			if(metricLabel == null || metricLabel.trim().length() ==0)
			{
				metricLabel = item;
			}
			String keyValues = null;
			if(selectedKeyValueMap != null)
			{
				keyValues = (String)selectedKeyValueMap.get(item);
			}
			// No stored key values means the metric has no index choice ("not applicable"). "%"
			// means all indexes, unless the metric has no key column. Anything else is shown as
			// the stored comma-separated list.
			if(keyValues == null || keyValues.trim().length() == 0)
			{
				keyValues = nrb.getString("NOT_APPLICABLE"); // no key value selected
			}
			else if(keyValues.equals("%")) //ALL TEXT for all metric indices
			{
				String keyColumn = (String)keyColumnMap.get(item);
				if(keyColumn == null || keyColumn.trim().length()==0)
				{// no key column available, so no indices were selected
					keyValues = nrb.getString("NOT_APPLICABLE");
				}
				else
					//get the key column label
				{
					// This overload splits the "type|metric|column" id before looking up the key
					// column label.
					String keyColLabel = getKeyColLabel(bajaContext,item);
					Object args[] = {keyColLabel};
					keyValues = MessageFormat.format(nrb.getString("ALL_METRIC_INDEXES"),args);
				}
			}

			rowData.put("available",metricLabel);
			rowData.put("selID",item);
			rowData.put("selectedIndexes",keyValues);
			selectedList.addItem(rowData);
		}

		data.put("metricsSelected","true");
		data.put("selectedMetrics",selectedList);
		String sendEmail = (String)cachedInfo.selectValue(context, "sendEmail");
		String emailAddress =(String)cachedInfo.selectValue(context, "emailAddress");
		String selectedDevices =(String)cachedInfo.selectValue(context, "selectedDevices");
		if(m_log.isDebugEnabled()) m_log.debug("selectedDevices="+selectedDevices);
		// The e-mail flag must be present; the actions page stores it.
		if(sendEmail.equals("false"))
		{
			data.put("sendEmailMsg",nrb.getString("NO_EMAIL_NOTIFYEES_FOR_RULE"));
		}
		else
		{
			data.put("sendEmailMsg",nrb.getString("SEND_ME_EMAIL_MSG"));
		}
		GenDataObjectList selectedDevicesList = new GenDataObjectList(false);
		HashMap deviceNameDescMap = (HashMap)cachedInfo.selectValue(null,"deviceNameDescMap");
		// When no devices were chosen, an empty list is still passed so the table binding has
		// data.
		if(selectedDevices == null || selectedDevices.trim().length() == 0)
		{
			// no selected email notifyees
			data.put("hasDevices","false");
			data.put("notifDevices",selectedDevicesList);
		}
		else //some selected email notifyees
		{
			data.put("hasDevices","true");

			tokens = new StringTokenizer(selectedDevices,";");
			while(tokens!=null && tokens.hasMoreTokens())
			{
				String item = tokens.nextToken();
				DictionaryData rowData = new DictionaryData();
				String deviceName = extractDeviceName(item);
				String deviceType = extractDeviceType(item);

				if(deviceName == null)
					deviceName = item;

				String deviceDesc = (String)deviceNameDescMap.get(item);
				if(deviceDesc == null)
					deviceDesc = "";
				if(m_log.isDebugEnabled())
					m_log.debug("SELECTED: "+deviceName+" - "+item+" - "+deviceDesc);

				rowData.put("deviceName",deviceName);
				rowData.put("deviceDesc",deviceDesc);
				rowData.put("deviceType",deviceType);
				rowData.put("deviceID",item);
				// The device type part of the id must be a number, because parseInt throws
				// otherwise.
				String deviceTypeDisplayName = getDeviceTypeDisplayName(bajaContext,
					Integer.parseInt(deviceType));
				rowData.put("typeDisplay",deviceTypeDisplayName);
				selectedDevicesList.addItem(rowData);
			}
			data.put("notifDevices",selectedDevicesList);
		}

		data.put("notifRuleName",ruleName);
		data.put("notifRuleOwner",ruleOwner);
		data.put("notifRuleDesc",ruleDesc);

		data.put("ruleName",ruleName);
		data.put("ruleOwner",ruleOwner);
		data.put("ruleDesc",ruleDesc);
		// The stored "true"/"false" flag is shown as the localized Yes or No.
		data.put("publicRule",publicRule.equals("true")?nlsYes:nlsNo);
		data.put("targetType",targetTypeDisplayName);
		data.put("selectMode",selectMode);
		data.put("selectedItems",selectedItems);
		data.put("availRenderMode",availRenderMode);
		data.put("sevRenderMode",sevRenderMode);
		data.put("selectedMetrics1",selectedMetrics1);
		data.put("sendEmail",sendEmail);
		data.put("selectedDevices",selectedDevices);
		// One 0/1 flag per severity from the mask. With "6", Critical and Warning are 1 and Clear
		// is 0.
		int sevTypes[] = new int[m_sevValues.length];
		int availTypes[] = new int[m_availValues.length];
		int renderValue = Integer.decode(sevRenderMode).intValue();
		if(m_log.isDebugEnabled()) m_log.debug("renderValue="+renderValue);

		for(int i=0; i < m_sevValues.length; i++)
		{
			int curValue = Integer.decode(m_sevValues[i]).intValue();
			int result = curValue & renderValue;
			if(result == curValue)
			{
				sevTypes[i] = 1; //true
			}
			else
			{
				sevTypes[i] = 0; //false
			}
		}
		// Indexes 0, 1 and 2 follow the order of m_sevNames: Critical, Warning, Clear.
		int wantCriticalAlerts = sevTypes[0];
		int wantWarningAlerts = sevTypes[1];
		int wantClearAlerts = sevTypes[2];

		if(wantWarningAlerts == 1)
			data.put("wantWarningAlerts",nlsYes);
		else
			data.put("wantWarningAlerts",nlsNo);

		if(wantCriticalAlerts == 1)
			data.put("wantCriticalAlerts",nlsYes);
		else
			data.put("wantCriticalAlerts",nlsNo);

		if(wantClearAlerts == 1)
			data.put("wantClearAlerts",nlsYes);
		else
			data.put("wantClearAlerts",nlsNo);

		// The same variable is reused for the availability mask.
		renderValue = Integer.decode(availRenderMode).intValue();
		if(m_log.isDebugEnabled()) m_log.debug("renderValue="+renderValue);

		ArrayList row = new ArrayList();
		String[][] availTextNamesHints = getAvailTextNamesHints(bajaContext);
		String[] availTextNames = availTextNamesHints[0];

		for (int i=0; i < m_availNames.length; i++)
		{
			// Only the states that apply to the target type are listed, so the review matches the
			// check boxes the availability page offered.
			if (shouldRenderAvailCheckBox(targetType, m_availNames[i]))
			{
				ArrayMap oneRow = new ArrayMap(4, 4);
				oneRow.put("availName", availTextNames[i]);
				int value = Integer.decode(m_availValues[i]).intValue();
				int res = renderValue & value;
				if (res == value)
				{
					oneRow.put("availValue", nlsYes);
				}
				else
				{
					oneRow.put("availValue", nlsNo);
				}
				row.add(new DictionaryData(oneRow));
			}
		}
		DataObject rowArray[] = new DataObject[row.size()];
		rowArray = (DataObject[])row.toArray(rowArray);
		data.put("availStates", new ArrayDataSet(rowArray));
		// No applicable state for this type: show the same explanation as the availability page.
		if (row.size() == 0)
		{
		   data.put("showNoAvailStates", "true");
		   Object args[] = { targetTypeDisplayName };
		   data.put("noAvailStatesMsg", MessageFormat.format(nrb.getString("NO_AVAIL_STATES_FOR_TARGET_TYPE"), args));
		}

		// Mode "0" means all targets of the type; any other value lists the chosen names. Those
		// may include the "%" marker, which this list does not filter out.
		if(selectMode.equals("0")) //all of type
		{
			data.put("allTargetsSelected","true");
		}
		else
		{
			data.put("allTargetsSelected","false");
			GenDataObjectList targetList = new GenDataObjectList(false);
			tokens = new StringTokenizer(selectedItems,";");
			while (tokens!=null && tokens.hasMoreTokens())
			{
				DictionaryData tData = new DictionaryData();
				tData.put("available",tokens.nextToken());
				targetList.addItem(tData);
			}
			data.put("selectedTargets",targetList);
		}

		// Always set on this page, independent of any earlier update result.
		data.put("updateSucceeded","true");

		// Stores the entry again with the unlimited inactivity time used elsewhere in the wizard.
		setCachedObject(bajaContext,"notifRuleCache",cachedInfo,Long.MAX_VALUE);
		if(m_log.isDebugEnabled()) m_log.debug("NotifRulesPref.getNotifRuleReviewData() : OUT");

		return data;
	}

	/**
	 * Device configuration page for one existing rule. It reads a per-rule cache entry named after
	 * the rule and owner and shows the e-mail option and the selected and available devices, or
	 * only the e-mail option for users who may not manage devices.
	 */
	public static DataObject getConfigDevicesData(RenderingContext context, String namespaceURI, String name)
	{
		if(m_log.isDebugEnabled()) m_log.debug("NotifRulesPref.getConfigDevicesData(): IN");
		BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
		HttpServletRequest request = bajaContext.getServletRequest();
		Page page = BajaRenderingContext.getPage(context);
		String ruleName = "";
		String ruleOwner = "";
		String returnUrl = "";
		String sendEmail = "false";
		String emailAddress = "";
		String selectedDevices = "";
		ArrayList selectedList = new ArrayList();

		DictionaryData data = new DictionaryData();
		ResourceBundle nrb = NLSUtil.getBundle(oracle.sysman.resources.NotifMsg.class.getName(),request);

		nrb.getString("ACTIONS");

		// The rule to configure and the page to return to come from the URL built by
		// getNotifRuleConfigDevicesDest.
		ruleName = page.getProperty("notifRuleName");
		ruleOwner = page.getProperty("notifRuleOwner");
		returnUrl = page.getProperty("returnUrl");
		if (returnUrl == null)
		{
			returnUrl = "";
		}
		if(m_log.isDebugEnabled())
		{
			m_log.debug("rule name: "+ruleName);
			m_log.debug("rule owner: "+ruleOwner);
			m_log.debug("returnUrl: "+returnUrl);
		}
		String currentOwner = getCurrentOwner(bajaContext);
		if(m_log.isDebugEnabled())
			m_log.debug("CURRENT USER NAME FROM SESSION: "+currentOwner);

		data.put("emailInlineMsg", nrb.getString("MULTIPLE_EMAIL_ADDRESSES_MSG"));

		String hdrMsg = nrb.getString("CONFIGURE_DEVICES_HDR");
		// The condition reduces to "not the owner and not privileged"; such users may only switch
		// e-mail for themselves, so the device tables are hidden.
		if(!ruleOwner.equals(currentOwner) &&
			(ruleOwner.equals(currentOwner) ||
				!LoginUtil.isUserPrivileged(context)))
		{
			data.put("showNotifDevices","false");
			data.put("sendEmailOnly","true");
			data.put("configDevicesMsg",nrb.getString("SEND_EMAIL_FOR_RULE_MSG"));
			hdrMsg = nrb.getString("SEND_EMAIL_FOR_RULE");
		}
		else
		{
			data.put("showNotifDevices","true");
			data.put("sendEmailOnly","false");
			data.put("configDevicesMsg",nrb.getString("SELECT_ACTIONS_FOR_RULE"));
			hdrMsg = nrb.getString("CONFIGURE_DEVICES_HDR");
		}

		// set the title hdr
		Object args[] = {ruleName};
		// Both header patterns take the rule name as their only argument.
		hdrMsg = MessageFormat.format(hdrMsg,args);
		data.put("configDevicesHeader", hdrMsg);

		data.put("title", MntrUtil.getFormattedPageTitle(request,hdrMsg));
		// Same inline e-mail errors as the wizard's actions page.
		getConfigDevicesErrorData(context, data);

		// For example, rule "R1" owned by "ADMIN" uses "pref/configNotifRuleDevices|R1|ADMIN".
		String cacheName = getConfigNotifRuleDevicesPageCacheName(ruleName,ruleOwner);

		DictionaryData cacheData =(DictionaryData)getCachedObject(bajaContext,
			cacheName);

		// Without the per-rule entry the page shows the cache-loss message. The restart link goes
		// back to whichever rules list opened the page.
		if(cacheData == null)
		{
			data = null;
			data = new DictionaryData();

			args = new Object[]{ruleName};
			hdrMsg = MessageFormat.format(hdrMsg,args);

			data.put("title", MntrUtil.getFormattedPageTitle(request,hdrMsg));
			// Stays empty when the return URL is neither the private nor the public rules list.
			String continueDest = "";
			// handle cached data loss
			if(returnUrl.equals(BajaUtil.getServletContextPath(bajaContext,
					"pref/configNotifRules")))
			{
				if(m_log.isDebugEnabled())
					m_log.debug("continue page is configNotifRules page ... ");
				// The return URL matched the configure rules list.
				continueDest = getConfigNotifRulesPageDest(bajaContext);
			}
			else if(returnUrl.equals(BajaUtil.getServletContextPath(bajaContext,
						"pref/publicNotifRules")))
			{
				if(m_log.isDebugEnabled())
					m_log.debug("continue page is publicNotifRules page ... ");
				// The return URL matched the public rules list.
				continueDest = getPublicNotifRulesPageDest(bajaContext);
			}

			handleCachedDataLoss(bajaContext,data,continueDest);
			return data;
		}

		// E-mail flag and addresses follow the same defaults as the wizard's actions page.
		sendEmail =(String)cacheData.selectValue(null,"sendEmail");
		if(sendEmail == null || sendEmail.trim().length() == 0)
			sendEmail = "false";

		emailAddress =(String)cacheData.selectValue(null,"emailAddress");
		if(emailAddress == null)
			emailAddress = "";
		else
		{
			emailAddress = emailAddress.trim();
		}

		// Without an address the e-mail option is disabled and a message explains why.
		if(emailAddress.trim().length() == 0)
		{
			data.put("disabled","true");
			data.put("actionMsg",nrb.getString("NO_ME_EMAIL_MSG"));
		}
		else
		{
			data.put("disabled","false");
			data.put("actionMsg",nrb.getString("SEND_ME_EMAIL_MSG"));
		}

		data.put("sendEmail",sendEmail);
		data.put("emailAddress",emailAddress);

		GenDataObjectList selectedDevicesList = new GenDataObjectList(false);
		selectedDevices = (String)cacheData.selectValue(context, "selectedDevices");
		if(m_log.isDebugEnabled()) m_log.debug("selectedDevices: "+selectedDevices);

		StringTokenizer tokens = null;
		if(selectedDevices!=null)
		{
			tokens = new StringTokenizer(selectedDevices,";");
		}

		HashMap deviceNameDescMap =
			(HashMap)cacheData.selectValue(null,"deviceNameDescMap");
		if(deviceNameDescMap == null)
			deviceNameDescMap = new HashMap();

		if(m_log.isDebugEnabled()) m_log.debug("deviceNameDescMap.size(): "+deviceNameDescMap.size());
		// Each ';'-separated "name|type" id becomes a selected row with the device name and its
		// cached description.
		while(tokens!=null && tokens.hasMoreTokens())
		{
			String item = tokens.nextToken();
			DictionaryData rowData = new DictionaryData();
			String deviceName = extractDeviceName(item);
			if(deviceName == null)
				deviceName = item;
			String deviceDesc = (String)deviceNameDescMap.get(item);
			if(deviceDesc == null)
				deviceDesc = "";
			if(m_log.isDebugEnabled()) m_log.debug("SELECTED: "+deviceName+" - "+item+" - "+deviceDesc);

			rowData.put("selected",deviceName);
			rowData.put("selID",item);
			rowData.put("selDesc",deviceDesc);

			selectedDevicesList.addItem(rowData);
			selectedList.add(item);
		}
		data.put("selectedrowitem",selectedDevicesList);

		// available devices, excluding those already selected

		GenDataObjectList availableDevicesList = 
			getAllAvailableDevices(context,selectedList, cacheData);

		// getAllAvailableDevices returns every device from the entry's "deviceList", with selected
		// set for the ids chosen above.
		data.put("rowitem",availableDevicesList);

		if(m_log.isDebugEnabled())
		{
			m_log.debug("sendEmail: "+sendEmail);
			m_log.debug("emailAddress: "+emailAddress);
			m_log.debug("selectedDevicesList.length: "+
				selectedDevicesList.getLength());
			m_log.debug("availableDevicesList.length: "+
				availableDevicesList.getLength());
			m_log.debug("NotifRulesPref.getConfigDevicesData(): OUT");
		}
		return data;
	}

  /**
   * This Method Looks for the name of the notification rule,owner of rule and the operation
   * being done on the notification rule.
   * @param renderingContext RenderingContext object
   * @param namespaceURI String Namespace
   * @param name String Name
   * @return DataObject DictionaryData
   */
  public static DataObject getNotifRuleInfoForEditDelete(RenderingContext renderingContext, 
                                                         String           namespaceURI, 
                                                         String           name)



  {
    if (m_log.isDebugEnabled())
    {
      m_log.debug("NotifRulesPref.getNotifRuleInfoForEditDelete(): IN");
    }

    BajaContext bajaContext = BajaRenderingContext.getBajaContext(renderingContext);
    HttpServletRequest servletRequest = bajaContext.getServletRequest();

    Page page = BajaRenderingContext.getPage(renderingContext);
    // Rule name, owner, privilege flag and operation ("delete" or "edit") arrive as encoded page
    // properties and are decoded here.
    String ruleName = PageUtil.getDecodedProperty(page,"notifRuleName");
    String ruleOwner = PageUtil.getDecodedProperty(page,"notifRuleOwner");
    String hasPrivileges = PageUtil.getDecodedProperty(page,"hasPrivileges");
    String operation = PageUtil.getDecodedProperty(page,"operation");

    DictionaryData dictionaryData = new DictionaryData();
    ResourceBundle oCommonResBundle=NLSUtil.getBundle(CommonResourceBundle.class.getName(),servletRequest);
    ResourceBundle oNotifMsgBundle  = NLSUtil.getBundle(NotifMsg.class.getName(),servletRequest);




    String confirmMsg = null;
    Object[] messageArguments = null;

      if (m_log.isDebugEnabled()) m_log.debug("ruleName: " + ruleName);
      if (m_log.isDebugEnabled()) m_log.debug("ruleOwner: " + ruleOwner);
      if (m_log.isDebugEnabled()) m_log.debug("hasPrivileges: " + hasPrivileges);
      if (m_log.isDebugEnabled()) m_log.debug("operation: " + operation);

    dictionaryData.put("notifRuleName",ruleName);
    dictionaryData.put("notifRuleOwner",ruleOwner);
    dictionaryData.put("hasPrivileges",hasPrivileges);
    dictionaryData.put("operation",operation);

    // Browser window title for the confirmation page.
    dictionaryData.put("browserTitle","Oracle Enterprise Manager - Confirmation");
    dictionaryData.put("title",MntrUtil.getFormattedPageTitle(servletRequest,oCommonResBundle.getString("CONFIRMATION")));

    // With privileges, only a delete needs a confirmation text; a privileged edit gets no message.
    if((hasPrivileges!=null)&&((hasPrivileges).equals("true"))){

      if((operation!=null)&&((operation).equals("delete"))) {
        messageArguments = new Object[] {ruleName};
        confirmMsg = oNotifMsgBundle.getString("DELETE_RULE_CONF_MSG");
        dictionaryData.put("deleteRuleConfMsg", MessageFormat.format(confirmMsg, messageArguments));
      }

    }

    else{

      // Without privileges (a missing flag or any value other than "true"), delete and edit each
      // get a refusal text naming the rule and its owner.
      if((operation!=null)&&((operation).equals("delete"))) {
        messageArguments = new Object[] {ruleName,ruleOwner};
        confirmMsg = oNotifMsgBundle.getString("DELETE_RULE_NO_PRIV_MSG");
        dictionaryData.put("deleteRuleNoPrivMsg",MessageFormat.format(confirmMsg, messageArguments));
      }
      else if((operation!=null)&&((operation).equals("edit"))) {
        messageArguments = new Object[] {ruleName,ruleOwner};
        confirmMsg = oNotifMsgBundle.getString("EDIT_RULE_NO_PRIV_MSG");
        dictionaryData.put("editRuleNoPrivMsg",MessageFormat.format(confirmMsg, messageArguments));
      }
    }

    // A refused edit links back to the rule's detail page, when that link could be built.
    if( (hasPrivileges!=null)
        && ((hasPrivileges).equals("false"))
        && (operation!=null)
        && ((operation).equals("edit"))
    )
    {
      String notifRuleDetailDest = getNotifRuleDetailPageDest(renderingContext, ruleName, ruleOwner);

      if( (notifRuleDetailDest != null) && (notifRuleDetailDest.trim().length() > 0) )
      {
        dictionaryData.put("returnUrl",notifRuleDetailDest);
      }
    }



    if (m_log.isDebugEnabled())
    {
      m_log.debug("NotifRulesPref.getNotifRuleInfoForEditDelete(): OUT");
    }

    return dictionaryData;
   }


  /**
   * Returns the user preferences: user name, password placeholders,
   * e-mail addresses and authentication type.
   * @param renderingContext RenderingContext object
   * @param namespaceURI String Namespace
   * @param name String Name
   * @return DataObject DictionaryData
   */

  public static DataObject getUserPreferencesData(RenderingContext renderingContext,
                                                  String namespaceURI, String name)
  {
    if (m_log.isDebugEnabled())
    {
      m_log.debug("NotifRulesPref.getUserPreferencesData(): IN");
    }

    BajaContext bajaContext = BajaRenderingContext.getBajaContext(renderingContext);

    BajaRenderingContext.getPage(renderingContext);

    HttpServletRequest servletRequest = bajaContext.getServletRequest();
    DictionaryData dictionaryData = new DictionaryData();

    String userPwd = "";
    String userConfirmPwd = "";
    String userEmail = "";
    ArrayList userEmailList = new ArrayList();
    ArrayList emailFormatList = new ArrayList();


    long startTime = 0;
    long endTime = 0;

    ResourceBundle oNotifMsgBundle=NLSUtil.getBundle(NotifMsg.class.getName(),servletRequest);
    // The signed-in user name from the session.
    String sUserName = getCurrentOwner(bajaContext);
    if(m_log.isDebugEnabled()){
      m_log.debug("CURRENT USER NAME FROM SESSION: " + sUserName);
    }
    // Opens a connection only to read the database user name from the connection metadata.
    String reposUserName = getRepositoryUser(bajaContext);
    if(m_log.isDebugEnabled()){
      m_log.debug("Repository User : " + reposUserName);
    }
    // The names are compared ignoring case, so the flag is set when the session user is the
    // repository owner.
    if(sUserName.equalsIgnoreCase(reposUserName)){
      dictionaryData.put("isRepositoryUser","true");
    }
    else{
      dictionaryData.put("isRepositoryUser","false");
    }
    String generalMsg = oNotifMsgBundle.getString("GENERAL_HDR");
    dictionaryData.put("title",MntrUtil.getFormattedPageTitle(servletRequest,generalMsg));

    // "revertDest" reloads this page without properties, dropping unsaved changes.
    String pageName = BajaUtil.getServletContextPath(bajaContext, "pref/userPreferences");
    String revertDest = PageUtil.getDestination(pageName, null, null);
    dictionaryData.put("revertDest",revertDest);
    dictionaryData.put("emailAddressInlineMsg",oNotifMsgBundle.getString("EMAIL_ADDRESS_INLINE_MSG"));
        // Empty list by default; the branches below replace it or fill it.
        GenDataObjectList oAddEmailsList = new GenDataObjectList(false);
    boolean bAddRow = false;

    // Set to "false" here; the error helper can then overwrite it when a validation error
    // occurred.
    dictionaryData.put("errorOccurred", "false");
    // after a failed update, show the values that were submitted with the request
    if(userPreferencesErrorOccurred(servletRequest))
    {
      // After a failed validation the page redisplays what the user submitted, taken from request
      // attributes, instead of the stored values.
      getUserPreferencesErrorData(renderingContext, dictionaryData);
      userPwd = (String)servletRequest.getAttribute ("userPwd");
      userConfirmPwd = (String)servletRequest.getAttribute ("userConfirmPwd");
      userEmail = (String)servletRequest.getAttribute ("userEmail");
      if(userPwd == null)userPwd = "";
      else userPwd = userPwd.trim();
      if(userConfirmPwd == null)userConfirmPwd = "";
      else userConfirmPwd = userConfirmPwd.trim();
      if(userEmail == null)userEmail = "";
      else userEmail = userEmail.trim();
      if (m_log.isDebugEnabled()) m_log.debug("userEmail: " + userEmail);
      // The address rows as submitted, taken from the request.
      oAddEmailsList = (GenDataObjectList) servletRequest.getAttribute("emailAddrList");
    }
    else {

      // A success banner appears only with a non-empty message; a failure banner always appears,
      // with a default text when none is given.
      String sUpdateSucceeded = (String)servletRequest.getAttribute("updateSucceeded");
      if((sUpdateSucceeded != null)&&(sUpdateSucceeded.equals("true"))) {
        String sUpdateSucceededMessage = (String)servletRequest.getAttribute ("updateSucceededMessage");
        if(sUpdateSucceededMessage == null)sUpdateSucceededMessage = "";
        // The update's confirmation (with the gateway-not-set-up text when the gateway is not set up).
        if (sUpdateSucceededMessage.length() > 0){
          dictionaryData.put("updateSucceeded","true");
          dictionaryData.put("updateSucceededMessage",sUpdateSucceededMessage);
        }
      }

      if((sUpdateSucceeded != null)&&(sUpdateSucceeded.equals("false"))) {

        String sUpdateFailedMessage = (String)servletRequest.getAttribute ("updateFailedMessage");
        if(sUpdateFailedMessage == null)sUpdateFailedMessage = "";
        String sUpdateMessage = (String)servletRequest.getAttribute ("updateMessage");
        if((sUpdateMessage == null)||(sUpdateMessage.trim().length()==0))
          sUpdateMessage = oNotifMsgBundle.getString("UPDATE_FAILED_MSG");
        dictionaryData.put("updateSucceeded","false");
        dictionaryData.put("updateMessage",sUpdateMessage);
        dictionaryData.put("updateFailedMessage",sUpdateFailedMessage);

      }

      // Fixed placeholders; no stored password is read into the page.
      userPwd = "******";
      userConfirmPwd = "******";

      String userEmailTest = (String)servletRequest.getAttribute("userEmail");
      if (m_log.isDebugEnabled()) m_log.debug("userEmailTest: " + userEmailTest);

      // These flags are Boolean request attributes set by the test, add-row and remove actions;
      // null means the action did not happen.
      Boolean testActionPerformed = (Boolean)servletRequest.getAttribute("testActionPerformed");
      if (m_log.isDebugEnabled()) m_log.debug("testActionPerformed: " + testActionPerformed);

      Boolean addRowActionPerformed = (Boolean)servletRequest.getAttribute("addRowActionPerformed");
      if (m_log.isDebugEnabled()) m_log.debug("addRowActionPerformed: " + addRowActionPerformed);
      Boolean deleteActionPerformed = (Boolean)servletRequest.getAttribute("deleteActionPerformed");
      if (m_log.isDebugEnabled()) m_log.debug("deleteActionPerformed: " + deleteActionPerformed);
      // The Boolean is unboxed for the comparison, which is safe from null only because the null
      // check comes first.
      if(addRowActionPerformed!=null && addRowActionPerformed==true){
        bAddRow = true;
        dictionaryData.put("showApplyMessage","true");
        dictionaryData.put("applyMessage",oNotifMsgBundle.getString("ADD_EMAIL_MSG"));
      }
      boolean bRemoveSelectedRows = false;
      if(deleteActionPerformed!=null && deleteActionPerformed==true){
        bRemoveSelectedRows = true;
        dictionaryData.put("showApplyMessage","true");
        dictionaryData.put("applyMessage",oNotifMsgBundle.getString("REMOVE_EMAIL_MSG"));
      }
      // The stored addresses are loaded only on a plain display. After add, remove or test, the
      // list the user was editing is kept instead.
      if(!bAddRow && !bRemoveSelectedRows &&(testActionPerformed==null || testActionPerformed==false)) {

        OracleConnection dbconn = null;
        OracleCallableStatement stmt = null;
        ConnectionService connectionService = (ConnectionService) ServiceUtil
            .getService(bajaContext, ConnectionService.class.getName());
        Exception exception = null;
        ResultSet rs = null;
        try {

          // The procedure returns one cursor with an address and a format "type" per row.
          String query = "begin mgmt_preferences.get_user_pref_email(?); end; ";

          if (m_log.isDebugEnabled()) m_log.debug("Query: " + query);

          dbconn = (OracleConnection) connectionService.getConnection(bajaContext.getServletRequest());

          // get start time of query execution

          startTime = System.currentTimeMillis();


          stmt = (OracleCallableStatement) dbconn.prepareCall(query);
          stmt.clearParameters();
          stmt.registerOutParameter(1, OracleTypes.CURSOR);

          // execute the query
          stmt.execute();

          // get e-mail addresses and formats from cursor
          rs = (ResultSet) stmt.getCursor(1);
          int emailAddrIndex = rs.findColumn("email_address");
          int emailFormatIndex = rs.findColumn("type");

          while ((rs != null) && (rs.next())) {
            String sEmailAddr = rs.getString(emailAddrIndex);
            // Blank addresses are skipped, so address and format lists stay the same length and
            // aligned by index.
            if(sEmailAddr!=null && sEmailAddr.trim().length() != 0){

              userEmailList.add(sEmailAddr);
              int emailFormat = rs.getInt(emailFormatIndex);
              emailFormatList.add(new Integer(emailFormat));
            }
          }

          // Joined with ", " by convertArrayListToString, for example "a@x, b@y".
          userEmail = convertArrayListToString(userEmailList, ",");

          // get end time of query execution
          endTime = System.currentTimeMillis();
        }

        catch (Exception e) {
          exception = e;
          m_log.error(e.getMessage(), e);
        }

        finally {
          JDBCUtil.close(dbconn, stmt, rs);
        }

        // Each stored address becomes a selected row whose "value" is its position. Format 1
        // checks the long option; any other format checks short.
        for(int i=0;i<userEmailList.size();i++){
          DictionaryData oData = new DictionaryData();
          oData.put("emailAddr",(String)userEmailList.get(i));
          oData.put("value",i+"");
          oData.put("selected","true");
          if (((Integer)emailFormatList.get(i)).intValue() ==1)
          {
            oData.put("long","true");
            oData.put("short","false");
          }
          else
          {
            oData.put("long","false");
            oData.put("short","true");
          }

          oAddEmailsList.addItem(oData);
        }

        if (m_log.isDebugEnabled()) m_log.debug("No.of milliseconds for executing query: " + (endTime - startTime));
        if (m_log.isDebugEnabled()) m_log.debug("userEmail from repository: " + userEmail);
      }
      else {
        //show list that was just before update (add/remove) event
        oAddEmailsList = (GenDataObjectList) servletRequest.getAttribute("emailAddrList");

        // Adding a row appends an empty, selected, long-format entry whose "value" is the next
        // position in the list.
        if(bAddRow){

          DictionaryData oData = new DictionaryData();
          oData.put("emailAddr","");
          oData.put("value",oAddEmailsList.getLength()+"");
          oData.put("long","true");
          oData.put("short","false");
          oData.put("selected","true");
          oAddEmailsList.addItem(oData);

        }
        if (m_log.isDebugEnabled()) m_log.debug("list.getLength()=" + oAddEmailsList.getLength());

      }
    }
    dictionaryData.put("userName", sUserName);
    dictionaryData.put("userPwd", userPwd);
    dictionaryData.put("userConfirmPwd", userConfirmPwd);
    dictionaryData.put("userEmail", userEmail);

    // The authentication type is set only when external authentication is enabled. "2" means
    // single sign-on and adds a change-password link back to this page, "3" means an externally
    // managed user, and any other value means a local user.
    if (OSSOLogin.isExternAuthEnabled())
    {
      String auth = OSSOLogin.getUserType(servletRequest,sUserName);

      if(auth.equals("2"))
      {
        dictionaryData.put("authType","sso");
        String returnUrl = servletRequest.getRequestURL().toString();
        String link = OSSOLogin.getChangePasswordUrl(renderingContext,returnUrl);
        dictionaryData.put("changeSsoPasswdLink",link);
      }
      else if(auth.equals("3"))
        dictionaryData.put("authType","euser");
      else
        dictionaryData.put("authType","oms");
    }
    // Stored addresses, submitted rows, or the edited list, depending on the branch taken above.
    dictionaryData.put("emailAddresses",oAddEmailsList);

    if (m_log.isDebugEnabled()) m_log.debug("NotifRulesPref.getUserPreferencesData(): OUT");
    return dictionaryData;
  }

  /**
   * sends test email to the email addresses given
   * @param renderingContext RenderingContext object
   * @param namespaceURI String Namespace
   * @param name String Name
   * @return DataObject DictionaryData
   */

  public static DataObject getTestEmailsData(RenderingContext renderingContext, String namespaceURI, String name) {
    if (m_log.isDebugEnabled())
    {
      m_log.debug("NotifRulesPref.getTestEmailsData(): IN");
    }

    BajaContext bajaContext = BajaRenderingContext.getBajaContext(renderingContext);
    HttpServletRequest servletRequest = bajaContext.getServletRequest();
    Page page = BajaRenderingContext.getPage(renderingContext);
    DictionaryData dictionaryData = new DictionaryData();
    String testType = "";

    long startTime = 0;
    long endTime = 0;

    ResourceBundle oNotifMsgBundle=NLSUtil.getBundle(NotifMsg.class.getName(),servletRequest);
    ResourceBundle oCommonResBundle = NLSUtil.getBundle(CommonResourceBundle.class.getName(),servletRequest);



    String errorMsg = oCommonResBundle.getString("ERROR");
    String testResultsMsg = oNotifMsgBundle.getString("TEST_RESULTS_MSG");

    GenDataObjectList errorList = new GenDataObjectList(false);
    DictionaryData oData = new DictionaryData();

    int noOfFailures = 0;
    int noOfSuccesses = 0;
    // The page must pass a test type; a missing one is treated as a programming error and raises
    // an exception.
    testType = PageUtil.getDecodedProperty(page,"testType");
    if(testType == null || testType.trim().length()==0)
    {
      throw new RuntimeException("Incorrect test type for getting test emtp gateway data");
    }
    String userEmails = "";

    GenDataObjectList emailAddresses = (GenDataObjectList)servletRequest.getAttribute("emailAddrList");
    if (m_log.isDebugEnabled()) m_log.debug("emailAddrList: " + emailAddresses);

    // The helper returns a pair: element 0 is the joined address string and element 1 the
    // individual addresses, which are tested below.
    Object[] emailObjects = NotifRuleEvents.emailListToString(emailAddresses);
    userEmails = (String)emailObjects[0];
    String[] emails = (String[])emailObjects[1];
    if (m_log.isDebugEnabled())
    {
      m_log.debug("testType: " + testType);
      m_log.debug("userEmails: " + userEmails);
    }
      // The result always reports the e-mail test type, whatever value the page property held.
      dictionaryData.put("testType","testEmailDevice");
      dictionaryData.put("userEmail",userEmails);

    // With no address there is nothing to test, so an error result with a single message is
    // returned at once.
    if(emails.length == 0)
    {
      //need to return error page here
      dictionaryData.put("title",MntrUtil.getFormattedPageTitle(servletRequest,errorMsg));
      dictionaryData.put("header",errorMsg);
      dictionaryData.put("messageType","error");
      dictionaryData.put("testSucceeded","false");
      oData = new DictionaryData();
      oData.put("errMsg",oNotifMsgBundle.getString("NO_EMAIL_ADDRESS_SPECIFIED"));
      errorList.addItem(oData);
      dictionaryData.put("testFailedList",errorList);
      return dictionaryData;
    }

    ConnectionService connectionService = (ConnectionService)ServiceUtil.getService(bajaContext,
        ConnectionService.class.getName());

    java.sql.Connection conn = null;

    ArrayList<String> errorMsgs = new ArrayList<String>();

    Exception e = null;

    // get start time of query execution

    startTime = System.currentTimeMillis();

    Email email = null;
    try
    {
      // A private connection is used for the mail test and closed in the finally block.
      conn = connectionService.getPrivateConnection();
      email = Email.getInstance(conn);
      String errMsg;
      for(int i=0; i<emails.length; i++) {
        // A null result means the address passed; otherwise the returned text describes the
        // failure. errorMsgs gets one entry per address in the same order as emails.
        errMsg = email.testEmailAddress(emails[i]);
        if(errMsg == null) {
          noOfSuccesses ++;
          errorMsgs.add("");
        }
        else {
          noOfFailures ++;
          errorMsgs.add(errMsg);
        }
      }
    }
    catch (InstantiationException ex)
    {
      e = ex;
      m_log.error("Failed to test email: " + e.getMessage(), e);
    }
    catch (SQLException se)
    {
      e = se;
      m_log.error("Failed to test email: " + e.getMessage(), e);
    }
    finally
    {
      JDBCUtil.close(conn);
    }

    endTime = System.currentTimeMillis();

    if (m_log.isDebugEnabled()) m_log.debug("No.of milliseconds for executing query: " + (endTime - startTime));

    // Any failure to set up or run the test replaces the per-address results with a single
    // internal error message.
    if(e != null)
    {
      if(m_log.isDebugEnabled())m_log.debug("exception message: " + e.getMessage());
      String errMsg = oNotifMsgBundle.getString("INTERNAL_ERR_MSG") + "\n" + e.getMessage();

      dictionaryData.put("title",MntrUtil.getFormattedPageTitle(servletRequest,errorMsg));
      dictionaryData.put("header",errorMsg);
      dictionaryData.put("messageType","error");
      dictionaryData.put("testSucceeded","false");
      dictionaryData.put("testMessage", oNotifMsgBundle.getString("TEST_FAILED"));
      oData = new DictionaryData();
      oData.put("errMsg",errMsg);
      errorList.addItem(oData);
      dictionaryData.put("testFailedList",errorList);

    }
    else
    {
      // Confirmation layout with one line per address. Because errorMsgs and emails share an
      // index, each line names the right address and shows either the failure text in quotes or
      // the success text.
      dictionaryData.put("title",MntrUtil.getFormattedPageTitle(servletRequest,testResultsMsg));
      dictionaryData.put("header",testResultsMsg);
      dictionaryData.put("messageType","confirmation");
      dictionaryData.put("testSucceeded","false");
      for(int idx=0; idx<errorMsgs.size(); idx ++) {
        if (m_log.isDebugEnabled()) m_log.debug("errorMessage[" +idx+ "]: " + errorMsgs.get(idx));
        String errMsg = errorMsgs.get(idx);
        if(errMsg == null) errMsg = "";
        else errMsg = errMsg.trim();
        if(errMsg.length() > 0) {
          String message = oNotifMsgBundle.getString("TEST_FAILED_WITH_MSG");
          oData = new DictionaryData();
          oData.put("errMsg", emails[idx] + ": " + message + ": " + "\"" + errMsg + "\"");
          errorList.addItem(oData);
        }
        else {
          String message = oNotifMsgBundle.getString("TEST_SUCCEEDED");
          oData = new DictionaryData();
          oData.put("errMsg", emails[idx] + ": " + message + " - "
            + oNotifMsgBundle.getString("TEST_MAIL_RECEIVED") );
          errorList.addItem(oData);
        }
      }
      dictionaryData.put("testFailedList",errorList);
    }

    if (m_log.isDebugEnabled()) m_log.debug("NotifRulesPref.getTestEmailsData(): OUT");
    return dictionaryData;
  }

	/**
	 * Tree grid of rules, each with its devices and an assignment check box. The first call builds
	 * the tree from the repository and caches it for the session. Later expand, collapse and focus
	 * events reuse the cached tree after applying the submitted check box changes.
	 */
	public static DataObject getAssignDevicesToRulesData(RenderingContext rc, String namespaceURI, String name)
	{
		if (m_log.isDebugEnabled())
			m_log.debug("NotifRulesPref.getAssignDevicesToRulesData(): IN");
		BajaContext bc = BajaRenderingContext.getBajaContext(rc);
		HttpServletRequest request = bc.getServletRequest();
		BajaRenderingContext.getPage(rc);
		DictionaryData data = new DictionaryData();
		DictionaryData root = new DictionaryData();
		DictionaryData levelnode = new DictionaryData();
		DictionaryData levelnode1 = new DictionaryData();
		ResourceBundle resourcebundle = NLSUtil.getBundle((class$oracle$sysman$resources$NotifMsg == null ? (class$oracle$sysman$resources$NotifMsg = class$("oracle.sysman.resources.NotifMsg")) : class$oracle$sysman$resources$NotifMsg).getName(), request);
		int numOfChilds = 0;
		String savedRuleName = "";
		String savedRuleOwner = "";
		// The tree is cached under a fixed name; getAssignRulesToDevicesData uses its own name, so
		// the two views keep separate trees.
		String cacheKey = "assignDevicesToRules";
		// Standard tree grid request parameters: the event type, its source, the client-side
		// expansion state, the root and the node acted on.
		String event = request.getParameter("event");
		String source = request.getParameter("source");
		String state = request.getParameter("state");
		// The root may arrive as "root" or "_root"; both are accepted.
		String _root = request.getParameter("root");
		if(_root == null)
			_root = request.getParameter("_root");
		String node = request.getParameter("node");
		getIntVal(node, -1);
		boolean gotHGridEvent = false;
		if(m_log.isDebugEnabled())
		{
			m_log.debug("event: " + event);
			m_log.debug("source: " + source);
			m_log.debug("state: " + state);
			m_log.debug("root: " + _root);
			m_log.debug("node: " + node);
		}
		ClientStateHGridDataProxy proxy;
		// The proxy rebuilds the expansion state from the client: collapse all, expand all, focus
		// on a root, or expand one node. Any other request gets a fresh default proxy.
		if("collapseAll".equals(event))
		{
			gotHGridEvent = true;
			if(m_log.isDebugEnabled())
				m_log.debug("collapse all event trapped");
			proxy = new ClientStateHGridDataProxy(state, _root, false);
		} else
		if("expandAll".equals(event))
		{
			gotHGridEvent = true;
			if(m_log.isDebugEnabled())
				m_log.debug("expand all event trapped");
			proxy = new ClientStateHGridDataProxy(state, _root, true);
		} else
		if("focus".equals(event))
		{
			gotHGridEvent = true;
			if(m_log.isDebugEnabled())
				m_log.debug("focus event trapped");
			proxy = new ClientStateHGridDataProxy(state, _root);
		} else
		if("expand".equals(event))
		{
			gotHGridEvent = true;
			if(m_log.isDebugEnabled())
				m_log.debug("expand event trapped");
			proxy = new ClientStateHGridDataProxy(state, _root, node);
		} else
		{
			proxy = new ClientStateHGridDataProxy();
		}
		proxy.setBreadCrumbsEnabled(false);
		DictionaryData ddata = (DictionaryData)getCachedObject(bc, cacheKey);
		// On a tree grid event the check boxes on the page may have changed, so they are copied
		// into the cached tree (grouped by rule, mode 1) before it is redrawn. This keeps the
		// edits across expand and collapse.
		if(gotHGridEvent && ddata != null)
		{
			if(m_log.isDebugEnabled())
				m_log.debug("cached devices config data available ...");
			updateCheckBoxValues(bc, ddata, 1);
		}
		// A cached tree is returned with the new proxy and no query runs; data built on the miss
		// path, such as the title, exists only in that cached tree.
		if(ddata != null)
		{
			if(m_log.isDebugEnabled())
				m_log.debug("cached devices config data available ...");
			ddata.put("hGridProxy", proxy);
			data.put("node", "okNode");
			return ddata;
		}
		if(m_log.isDebugEnabled())
			m_log.debug("cached devices config data not available ...");
		String hdrMsg = resourcebundle.getString("ASSIGN_DEVICES_TO_RULES");
		data.put("title", MntrUtil.getFormattedPageTitle(request, hdrMsg));
		data.put("header", hdrMsg);
		String allRules = resourcebundle.getString("ALL_RULES");
		// The root holds the "All rules" label, starts expanded, and has node type 1, so it gets
		// no check box.
		root = createTreeNode(bc, allRules, "", "", "", "expanded", 1, -1, 0, false);
		OracleConnection conn = null;
		OracleCallableStatement stmt = null;
		ConnectionService cs = (ConnectionService)ServiceUtil.getService(bc, (class$oracle$sysman$emSDK$svc$conn$ConnectionService == null ? (class$oracle$sysman$emSDK$svc$conn$ConnectionService = class$("oracle.sysman.emSDK.svc.conn.ConnectionService")) : class$oracle$sysman$emSDK$svc$conn$ConnectionService).getName());
		Exception ex = null;
		long startTime = 0L;
		long endTime = 0L;
		ResultSet resultset = null;
		int ndsCnt = 0;
		boolean gotData = false;
		try
		{
			String query = "";
			conn = (OracleConnection)cs.getConnection(bc.getServletRequest());
			startTime = System.currentTimeMillis();
			// Privileged users pass an empty string first; the view flag 1 asks for rows grouped
			// by rule. The cursor sits at position 3 in the privileged form and at 2 otherwise.
			if(LoginUtil.isUserPrivileged(rc))
				query = "begin mgmt_preferences.get_assign_dev_to_rules_data(?,?,?); end; ";
			else
				query = "begin mgmt_preferences.get_assign_dev_to_rules_data(?,?); end; ";
			stmt = (OracleCallableStatement)conn.prepareCall(query);
			if(m_log.isDebugEnabled())
				m_log.debug("Query: " + query);
			stmt.clearParameters();
			if(LoginUtil.isUserPrivileged(rc))
			{
				stmt.setString(1, "");
				stmt.setInt(2, 1);
				stmt.registerOutParameter(3, OracleTypes.CURSOR);
			} else
			{
				stmt.setInt(1, 1);
				stmt.registerOutParameter(2, OracleTypes.CURSOR);
			}
			boolean ignore = stmt.execute();
			if(m_log.isDebugEnabled())
				m_log.debug("ignore: " + ignore);
			if(LoginUtil.isUserPrivileged(rc))
				resultset = stmt.getCursor(3);
			else
				resultset = stmt.getCursor(2);
			// The tree is built in one pass: a new group node starts whenever the rule name or
			// owner differs from the previous row. The cursor must therefore return each rule's
			// rows next to each other.
			while(resultset != null && resultset.next())
			{
				gotData = true;
				String ruleName = resultset.getString(resultset.findColumn("rule_name"));
				String ruleOwner = resultset.getString(resultset.findColumn("owner"));
				String deviceName = resultset.getString(resultset.findColumn("device_name"));
				int deviceType = resultset.getInt(resultset.findColumn("type"));
				int devAssigned = resultset.getInt(resultset.findColumn("is_dev_assigned"));
				if(deviceName == null)
					deviceName = "";
				String deviceTypeDisplayName = getDeviceTypeDisplayName(bc, deviceType);
				if(m_log.isDebugEnabled())
					m_log.debug(ruleName + " - " + ruleOwner + " - " + deviceName + " - " + deviceType + " - " + deviceTypeDisplayName + " - " + devAssigned);
				boolean devAssignFlag = false;
				if(devAssigned == 1)
					devAssignFlag = true;
				// Same rule as the previous row: add another device leaf under the current group
				// node.
				if((savedRuleName.equals(ruleName) && savedRuleOwner.equals(ruleOwner)))
				{
					levelnode1 = createTreeNode(bc, ruleName, ruleOwner, deviceName, deviceTypeDisplayName, "no", 3, deviceType, -1, devAssignFlag);
					addChildToParent(levelnode, levelnode1);
				} else
				{
					// A new rule: number the group node in order of appearance, hang it under the
					// root, then add its first device leaf.
					ndsCnt++;
					savedRuleName = ruleName;
					savedRuleOwner = ruleOwner;
					levelnode = createTreeNode(bc, ruleName, ruleOwner, "", "", "collapsed", 2, -1, ndsCnt, false);
					addChildToParent(root, levelnode);
					levelnode1 = createTreeNode(bc, ruleName, ruleOwner, deviceName, deviceTypeDisplayName, "no", 3, deviceType, -1, devAssignFlag);
					addChildToParent(levelnode, levelnode1);
				}
			}
			endTime = System.currentTimeMillis();
		}
		catch(Exception exception)
		{
			ex = exception;
			m_log.error(exception.getMessage(), exception);
			String errMsg = "";
			if(exception instanceof SQLException)
			{
				int sqlCode = ((SQLException)exception).getErrorCode();
				m_log.error("sqlCode: " + sqlCode);
				// The repository's insufficient-privileges error code is reported as needing super
				// user rights; other errors show the internal error text.
				if(sqlCode == RepConstants.INSUFFICIENT_PRIV_ERR_CODE)
				{
					Object args[] = {
						"SUPER_USER"
					};
					String insufficientPrivErrMsg = resourcebundle.getString("INSUFFICIENT_PRIV_ERR_MSG");
					errMsg = MessageFormat.format(insufficientPrivErrMsg, args);
				} else
				{
					errMsg = resourcebundle.getString("INTERNAL_ERR_MSG") + "\n" + ex.getMessage();
				}
			} else
			{
				errMsg = resourcebundle.getString("INTERNAL_ERR_MSG") + "\n" + ex.getMessage();
			}
			data.put("errMsg", errMsg);
			data.put("node", "errNode");
			JDBCUtil.close(conn, stmt, resultset);
			return data;
		}
		finally
		{
			JDBCUtil.close(conn, stmt, resultset);
		}
		if(m_log.isDebugEnabled())
			m_log.debug("No.of milliseconds for executing query: " + (endTime - startTime));
		numOfChilds = ndsCnt;
		if(m_log.isDebugEnabled())
			m_log.debug("numChildren: " + numOfChilds);
		// No groups at all: the "noRules" request attribute decides between "no rules defined" and
		// "nothing to configure".
		if(numOfChilds == 0)
		{
			java.lang.Boolean rulesDef = (Boolean)request.getAttribute("noRules");
			if(rulesDef != null && rulesDef)
			{
				data.put("noRules", "true");
				data.put("altText", resourcebundle.getString("NO_NOTIF_RULES_DEFINED_MSG"));
			} else
			{
				data.put("altText", resourcebundle.getString("NO_ADVANCED_CONFIG_MSG"));
			}
		}
		data.put("node", "okNode");
		// The tree is added only when at least one row came back; without it the page shows the
		// alternative text.
		if(gotData)
			data.put("nodes", root);
		data.put("hGridProxy", proxy);
		data.put("dataModified", "false");
		// The view switch offers "by rule" and "by device"; this page marks "by rule" as selected.
		GenDataObjectList dlvarr = new GenDataObjectList(false);
		DictionaryData ddata1 = new DictionaryData();
		ddata1.put("text", resourcebundle.getString("VIEW_BY_RULE"));
		ddata1.put("value", "byMethod");
		ddata1.put("selected", "true");
		dlvarr.addItem(ddata1);
		ddata1 = new DictionaryData();
		ddata1.put("text", resourcebundle.getString("VIEW_BY_DEVICE"));
		ddata1.put("value", "byDevice");
		ddata1.put("selected", "false");
		dlvarr.addItem(ddata1);
		data.put("viewBy", dlvarr);
		// The whole page data, including the tree, is cached until the session's cache drops it,
		// so expand and collapse events can redraw without a query.
		setCachedObject(bc, cacheKey, data, Long.MAX_VALUE);
		if(m_log.isDebugEnabled())
			m_log.debug("NotifRulesPref.getAssignDevicesToRulesData(): OUT");
		return data;
	}

	/**
	 * Same tree grid as getAssignDevicesToRulesData, but grouped by device: each device is a group
	 * node whose leaves are the rules it can serve, cached under its own name, with check box
	 * updates applied in view mode 2.
	 */
	public static DataObject getAssignRulesToDevicesData(RenderingContext rc, String namespaceURI, String name)
	{
		if (m_log.isDebugEnabled())
			m_log.debug("NotifRulesPref.getAssignRulesToDevicesData(): IN");
		BajaContext bc = BajaRenderingContext.getBajaContext(rc);
		HttpServletRequest request = bc.getServletRequest();
		BajaRenderingContext.getPage(rc);
		DictionaryData data = new DictionaryData();
		DictionaryData root = new DictionaryData();
		DictionaryData levelnode = new DictionaryData();
		DictionaryData levelnode1 = new DictionaryData();
		ResourceBundle nb = NLSUtil.getBundle((class$oracle$sysman$resources$NotifMsg == null ? (class$oracle$sysman$resources$NotifMsg = class$("oracle.sysman.resources.NotifMsg")) : class$oracle$sysman$resources$NotifMsg).getName(), request);
		int numOfChilds = 0;
		String savedDeviceName = "";
		int savedDeviceType = 0;
		String cacheKey = "assignRulesToDevices";
		String event = request.getParameter("event");
		String source = request.getParameter("source");
		String state = request.getParameter("state");
		String _root = request.getParameter("root");
		if(_root == null)
			_root = request.getParameter("_root");
		String node = request.getParameter("node");
		getIntVal(node, -1);
		boolean gotHGridEvent = false;
		if(m_log.isDebugEnabled())
		{
			m_log.debug("event: " + event);
			m_log.debug("source: " + source);
			m_log.debug("state: " + state);
			m_log.debug("root: " + _root);
			m_log.debug("node: " + node);
		}
		ClientStateHGridDataProxy proxy;
		if("collapseAll".equals(event))
		{
			gotHGridEvent = true;
			if(m_log.isDebugEnabled())
				m_log.debug("collapse all event trapped");
			proxy = new ClientStateHGridDataProxy(state, _root, false);
		} else
		if("expandAll".equals(event))
		{
			gotHGridEvent = true;
			if(m_log.isDebugEnabled())
				m_log.debug("expand all event trapped");
			proxy = new ClientStateHGridDataProxy(state, _root, true);
		} else
		if("focus".equals(event))
		{
			gotHGridEvent = true;
			if(m_log.isDebugEnabled())
				m_log.debug("focus event trapped");
			proxy = new ClientStateHGridDataProxy(state, _root);
		} else
		if("expand".equals(event))
		{
			gotHGridEvent = true;
			if(m_log.isDebugEnabled())
				m_log.debug("expand event trapped");
			proxy = new ClientStateHGridDataProxy(state, _root, node);
		} else
		{
			proxy = new ClientStateHGridDataProxy();
		}
		DictionaryData ddata = (DictionaryData)getCachedObject(bc, cacheKey);
		proxy.setBreadCrumbsEnabled(false);
		if(gotHGridEvent && ddata != null)
		{
			if(m_log.isDebugEnabled())
				m_log.debug("cached devices config data available ...");
			// Check box changes are matched to group nodes by device name and type (view mode 2).
			updateCheckBoxValues(bc, ddata, 2);
		}
		if(ddata != null)
		{
			if(m_log.isDebugEnabled())
				m_log.debug("cached devices config data available ...");
			ddata.put("hGridProxy", proxy);
			data.put("node", "okNode");
			return ddata;
		}
		String hdrMsg = nb.getString("ASSIGN_RULES_TO_DEVICES");
		data.put("title", MntrUtil.getFormattedPageTitle(request, hdrMsg));
		data.put("header", hdrMsg);
		// Only privileged users see rules of other owners, so only they get the owner column.
		if(LoginUtil.isUserPrivileged(rc))
			data.put("showRuleOwner", "true");
		else
			data.put("showRuleOwner", "false");
		if(m_log.isDebugEnabled())
			m_log.debug("cached devices config data not available ...");
		String allDevices = nb.getString("ALL_DEVICES");
		// The root label goes in the device name slot, because this view shows device names at the
		// group level.
		root = createTreeNode(bc, "", "", allDevices, "", "expanded", 1, -1, 0, false);
		OracleConnection conn = null;
		OracleCallableStatement stmt = null;
		ConnectionService cs = (ConnectionService)ServiceUtil.getService(bc, (class$oracle$sysman$emSDK$svc$conn$ConnectionService == null ? (class$oracle$sysman$emSDK$svc$conn$ConnectionService = class$("oracle.sysman.emSDK.svc.conn.ConnectionService")) : class$oracle$sysman$emSDK$svc$conn$ConnectionService).getName());
		Exception ex = null;
		long startTime = 0L;
		long endTime = 0L;
		ResultSet resultset = null;
		int ndsCnt = 0;
		boolean gotData = false;
		try
		{
			String query = "";
			conn = (OracleConnection)cs.getConnection(bc.getServletRequest());
			startTime = System.currentTimeMillis();
			if(LoginUtil.isUserPrivileged(rc))
				query = "begin mgmt_preferences.get_assign_dev_to_rules_data(?,?,?); end; ";
			else
				query = "begin mgmt_preferences.get_assign_dev_to_rules_data(?,?); end; ";
			stmt = (OracleCallableStatement)conn.prepareCall(query);
			if(m_log.isDebugEnabled())
				m_log.debug("Query: " + query);
			stmt.clearParameters();
			if(LoginUtil.isUserPrivileged(rc))
			{
				stmt.setString(1, "");
				// The view flag 2 asks for rows grouped by device; the parameter positions follow
				// the same privileged and ordinary forms as the rule view.
				stmt.setInt(2, 2);
				stmt.registerOutParameter(3, OracleTypes.CURSOR);
			} else
			{
				stmt.setInt(1, 2);
				stmt.registerOutParameter(2, OracleTypes.CURSOR);
			}
			boolean ignore = stmt.execute();
			if(m_log.isDebugEnabled())
				m_log.debug("ignore: " + ignore);
			if(LoginUtil.isUserPrivileged(rc))
				resultset = stmt.getCursor(3);
			else
				resultset = stmt.getCursor(2);
			while(resultset != null && resultset.next())
			{
				gotData = true;
				String ruleName = resultset.getString(resultset.findColumn("rule_name"));
				String ruleOwner = resultset.getString(resultset.findColumn("owner"));
				String deviceName = resultset.getString(resultset.findColumn("device_name"));
				int deviceType = resultset.getInt(resultset.findColumn("type"));
				int devAssigned = resultset.getInt(resultset.findColumn("is_dev_assigned"));
				if(deviceName == null)
					deviceName = "";
				String deviceTypeDisplayName = getDeviceTypeDisplayName(bc, deviceType);
				if(m_log.isDebugEnabled())
					m_log.debug(ruleName + " - " + ruleOwner + " - " + deviceName + " - " + deviceType + " - " + deviceTypeDisplayName + " - " + devAssigned);
				boolean devAssignFlag = false;
				if(devAssigned == 1)
					devAssignFlag = true;
				// Rows for the same device name and type must be adjacent, because a new group
				// node starts whenever either value changes.
				if((savedDeviceName.equals(deviceName) && savedDeviceType == deviceType))
				{
					levelnode1 = createTreeNode(bc, ruleName, ruleOwner, deviceName, deviceTypeDisplayName, "no", 3, deviceType, -1, devAssignFlag);
					addChildToParent(levelnode, levelnode1);
				} else
				{
					ndsCnt++;
					savedDeviceName = deviceName;
					savedDeviceType = deviceType;
					// The group node keeps the numeric device type so that updateCheckBoxValue can
					// match it in view mode 2.
					levelnode = createTreeNode(bc, "", "", deviceName, deviceTypeDisplayName, "collapsed", 2, deviceType, ndsCnt, false);
					addChildToParent(root, levelnode);
					levelnode1 = createTreeNode(bc, ruleName, ruleOwner, deviceName, deviceTypeDisplayName, "no", 3, deviceType, -1, devAssignFlag);
					addChildToParent(levelnode, levelnode1);
				}
			}
			endTime = System.currentTimeMillis();
		}
		catch(Exception exception)
		{
			ex = exception;
			m_log.error(exception.getMessage(), exception);
			String errMsg = "";
			if(exception instanceof SQLException)
			{
				int sqlCode = ((SQLException)exception).getErrorCode();
				m_log.error("sqlCode: " + sqlCode);
				if(sqlCode == RepConstants.INSUFFICIENT_PRIV_ERR_CODE)
				{
					Object args[] = {
						"SUPER_USER"
					};
					String insufficientPrivErrMsg = nb.getString("INSUFFICIENT_PRIV_ERR_MSG");
					errMsg = MessageFormat.format(insufficientPrivErrMsg, args);
				} else
				{
					errMsg = nb.getString("INTERNAL_ERR_MSG") + "\n" + ex.getMessage();
				}
			} else
			{
				errMsg = nb.getString("INTERNAL_ERR_MSG") + "\n" + ex.getMessage();
			}
			data.put("errMsg", errMsg);
			data.put("node", "errNode");
			JDBCUtil.close(conn, stmt, resultset);
			return data;
		}
		finally
		{
			JDBCUtil.close(conn, stmt, resultset);
		}
		if(m_log.isDebugEnabled())
			m_log.debug("No.of milliseconds for executing query: " + (endTime - startTime));
		numOfChilds = ndsCnt;
		if(m_log.isDebugEnabled())
			m_log.debug("numChildren: " + numOfChilds);
		if(numOfChilds == 0)
		{
			java.lang.Boolean rulesDef = (Boolean)request.getAttribute("noRules");
			if(rulesDef != null && rulesDef)
			{
				data.put("noRules", "true");
				data.put("altText", nb.getString("NO_NOTIF_RULES_DEFINED_MSG"));
			} else
			{
				data.put("altText", nb.getString("NO_ADVANCED_CONFIG_MSG"));
			}
		}
		data.put("node", "okNode");
		if(gotData)
			data.put("nodes", root);
		data.put("hGridProxy", proxy);
		data.put("dataModified", "false");
		// The same view switch as the rule view, with "by device" selected.
		GenDataObjectList dlvarr = new GenDataObjectList(false);
		DictionaryData ddata1 = new DictionaryData();
		ddata1.put("text", nb.getString("VIEW_BY_RULE"));
		ddata1.put("value", "byMethod");
		ddata1.put("selected", "false");
		dlvarr.addItem(ddata1);
		ddata1 = new DictionaryData();
		ddata1.put("text", nb.getString("VIEW_BY_DEVICE"));
		ddata1.put("value", "byDevice");
		ddata1.put("selected", "true");
		dlvarr.addItem(ddata1);
		data.put("viewBy", dlvarr);
		setCachedObject(bc, cacheKey, data, Long.MAX_VALUE);
		if(m_log.isDebugEnabled())
			m_log.debug("NotifRulesPref.getAssignRulesToDevicesData(): OUT");
		return data;
	}

    //GET DATA CODE FOR THE CONFIRMATION PAGES

    public static DataObject getAssignDataConfData(RenderingContext context, String namespaceURI, String name)
    {
    	// Fixed confirmation page after assignment data was changed: only a title, a header and a
    	// localized message.
    	if(m_log.isDebugEnabled())
    		m_log.debug("NotifRulesPref.getAssignDataConfData(): IN");
    	
    	BajaContext bCtx = BajaRenderingContext.getBajaContext(context); 
        HttpServletRequest request = bCtx.getServletRequest();
        BajaRenderingContext.getPage(context);
        DictionaryData data = new DictionaryData();

	ResourceBundle crb = NLSUtil.getBundle(CommonResourceBundle.class.getName(), request);
        ResourceBundle nrb = NLSUtil.getBundle(NotifMsg.class.getName(), request);
                         
        data.put("title", MntrUtil.getFormattedPageTitle(request,crb.getString("CONFIRMATION")));
        data.put("header", crb.getString("CONFIRMATION"));
        data.put("confirmationMsg", nrb.getString("DATA_MODIFIED_MSG"));
        
        if(m_log.isDebugEnabled())
        	m_log.debug("NotifRulesPref.getAssignDataConfData(): OUT");
        
        return data;
    }

    /**
     * Confirmation after the user preferences were saved. It flattens the saved address and format
     * lists from request attributes into strings for the page.
     */
    public static DataObject getConfirmData(RenderingContext context, String namespaceURI, String name)
    {
    	if(m_log.isDebugEnabled())
    		m_log.debug("NotifRulesPref.getConfirmData(): IN");

    	BajaContext bCtx = BajaRenderingContext.getBajaContext(context); 
        HttpServletRequest request = bCtx.getServletRequest();
        BajaRenderingContext.getPage(context);
        DictionaryData data = new DictionaryData();

	ResourceBundle crb = NLSUtil.getBundle(CommonResourceBundle.class.getName(), request);
                         
        data.put("title", MntrUtil.getFormattedPageTitle(request,crb.getString("CONFIRMATION")));

        String emails = "";
        String emailsFormat = "";
	String emailUsed = "";
	// Set by the save action: the addresses in use, the plain address list and the matching format
	// list.
	ArrayList emailUsedList = (ArrayList)request.getAttribute("emailUsedList");
	ArrayList emailAddrOnlyList = (ArrayList)request.getAttribute("emailAddrOnlyList");

        ArrayList emailFormatList = (ArrayList)request.getAttribute("emailFormatList");
        if(m_log.isDebugEnabled())
        	m_log.debug("emailAddrOnlyList=" +emailAddrOnlyList + " emailFormatList=" + emailFormatList);

	int length = 0;
	if(emailAddrOnlyList != null)
        	length = emailAddrOnlyList.size();
        

        // Each address and each format is followed by a comma. For the addresses a and b with
        // formats 1 and 2 this gives "a,b," and "1,2,". The format list must be at least as long
        // as the address list.
        for (int i = 0;i < length; i++)
        {
            emails = emails + ((String)emailAddrOnlyList.get(i)) + ",";
            emailsFormat = emailsFormat + (((Integer)emailFormatList.get(i)).intValue()) + ",";
        }

        if(m_log.isDebugEnabled())
        	m_log.debug("emails=" +emails + " emailsFormat=" + emailsFormat);

        data.put("userEmails", emails);
        data.put("userEmailsFormat", emailsFormat);

        // The in-use list must be present; its entries are joined with ", " and no trailing
        // separator, so a and b give "a, b".
        length = emailUsedList.size();
        for(int i = 0; i < length; i++)
        {
		emailUsed = emailUsed + ((String) emailUsedList.get(i));
                
		if(i < length-1)
			emailUsed = emailUsed + ", ";
        }

	if(m_log.isDebugEnabled())
       		m_log.debug("emailUsed=" + emailUsed);

	data.put("emailUsed", emailUsed);

    	if(m_log.isDebugEnabled())
    		m_log.debug("NotifRulesPref.getConfirmData(): OUT");
        
        return data;
    }


    //SUPPORT CODE FOR CACHE MANAGEMENT >>
    public static Object getCachedObject(BajaContext bctx, String cacheName)
    {
    	    // All cache access goes through the CacheManager service and is keyed by the request's
    	    // HTTP session plus a name; getSession creates a session if none exists.
    	    CacheManager cmgr = (CacheManager) ServiceUtil.getService(bctx, "oracle.sysman.emSDK.svc.cache.CacheManager");
            String cName;
            cName = cacheName;
            HttpSession psession = bctx.getServletRequest().getSession();
            Object data = cmgr.getCachedObject(psession, cName);

            return data;
    
    }

    /**
     * Stores an entry under the cache manager's default inactivity limit.
     */
    public static void setCachedObject(BajaContext bctx, String cacheName, Object cacheData)
    {
    	    CacheManager cmgr = (CacheManager) ServiceUtil.getService(bctx, "oracle.sysman.emSDK.svc.cache.CacheManager");
            HttpSession psession = bctx.getServletRequest().getSession();
            cmgr.setCachedObject(psession, cacheName, cacheData);
    
    }

    /**
     * Stores an entry with an explicit inactivity limit; the wizard and tree grid callers pass
     * Long.MAX_VALUE.
     */
    public static void setCachedObject(BajaContext bctx, String cacheName, Object cacheData, long maxInactiveTime)
    {
    	    CacheManager cmgr = (CacheManager) ServiceUtil.getService(bctx, "oracle.sysman.emSDK.svc.cache.CacheManager");
            HttpSession psession = bctx.getServletRequest().getSession();
            cmgr.setCachedObject(psession, cacheName, cacheData, maxInactiveTime);
    
    }

    /**
     * Removes the named entry from this session's cache.
     */
    public static void resetCachedObject(BajaContext bctx, String cacheName)
    {
    	    CacheManager cmgr = (CacheManager) ServiceUtil.getService(bctx, "oracle.sysman.emSDK.svc.cache.CacheManager");
            HttpSession psession = bctx.getServletRequest().getSession();
            cmgr.resetCachedObject(psession, cacheName);
   
    }
    //SUPPORT CODE FOR CACHE MANAGEMENT <<


    public static String[] convertStringToStringArray(String strs, String delim, boolean removeDups)
    {
        // Splits on any of the delimiter characters, trims each token and can drop repeats,
        // keeping the first. For "a; b;a" with ";" and removal on, the result is ["a", "b"]. Null
        // or blank input gives an empty array.
        if(strs == null || strs.trim().length() == 0 || delim == null) 
		return new String[0];

        ArrayList strsList = new ArrayList();
        StringTokenizer tknz = new StringTokenizer(strs, delim); 

	if(m_log.isDebugEnabled())
		m_log.debug("delimiter: " + delim);

        while(tknz != null && tknz.hasMoreTokens())
        {
   	    String value = tknz.nextToken();
            value = value.trim();
	        
	    if(m_log.isDebugEnabled())        
            	m_log.debug("value: " + value);

            boolean valueExists = strsList.contains(value);
            if (removeDups && valueExists)
            {
                if(m_log.isDebugEnabled())
			m_log.debug("duplicate value: " + value + " being eliminated ...");
                continue;
            }

            strsList.add(value);
        }

        String[] strsArr = new String[strsList.size()];
        strsList.toArray(strsArr);
        return strsArr;
    }

    /**
     * Joins the array. A one-character delimiter gets a space appended, so ["a", "b"] with ","
     * gives "a, b". Null, empty or a null delimiter gives "".
     */
    public static String convertStringArrayToString(String[] strArr, String delim)
    {
        if(strArr == null || strArr.length == 0 || delim == null) 
		return "";

	String strStr = "";
        
        if (delim.length()==1)
            delim = delim + " ";
    	
  	int len = strArr.length;

	for(int i = 0; i < len; i++)
	{
		strStr = strStr + strArr[i];
                
		if(i < len-1)
			strStr = strStr + delim;
        }

	return strStr;
    }

    /**
     * Same joining rule as the array version, for a list of strings; a blank delimiter also gives
     * "".
     */
    public static String convertArrayListToString(ArrayList arrList, String delim)
    {
        if(arrList == null || arrList.size() == 0 || delim == null || delim.trim().length() == 0) 
		return "";

	String strStr = "";
        
        if (delim.length()==1)
            delim = delim + " ";
    	
  	int len = arrList.size();

	for(int i = 0; i < len; i++)
	{
		strStr = strStr + ((String) arrList.get(i));
                
		if(i < len-1)
			strStr = strStr + delim;
        }

	return strStr;
    }

    /**
     * Turns the page into the cache-loss notice: the flags hide the normal content, and
     * "restartDest" is the link the user follows to start again.
     */
    public static void handleCachedDataLoss(BajaContext bctx, DictionaryData data, String continueDest)
    {
    	if(m_log.isDebugEnabled())
    		m_log.debug("NotifRulesPref.handleCachedDataLoss(): IN");
    	HttpServletRequest request = bctx.getServletRequest();
        ResourceBundle nrb = NLSUtil.getBundle(NotifMsg.class.getName(), request);
        
        data.put("cacheLossOccurred", "true");
        data.put("showContents", "false");
        data.put("errHeader", nrb.getString("CACHE_ERR_HEADER_MSG"));
        data.put("errMsg", nrb.getString("CACHE_ERR_MSG"));
        data.put("continueMsg", nrb.getString("CACHE_ERR_CONTINUE_MSG"));
        data.put("restartDest", continueDest);
        
    	if(m_log.isDebugEnabled())
    		m_log.debug("NotifRulesPref.handleCachedDataLoss(): OUT");
    }


    /**
     * The user name recorded for the session by the login code.
     */
    public static String getCurrentOwner(BajaContext bctx)
    {
    	String owner = LoginUtil.getUserName(bctx);
        return owner;
    }

    /**
     * True as soon as any listed request attribute is Boolean.TRUE. Missing attributes count as
     * false; an attribute of another type fails the cast.
     */
    public static boolean pageErrorOccurred(HttpServletRequest request, String[] propKeyArr)
    {
    	if((request == null) || (propKeyArr==null)) return false;

    	int len = propKeyArr.length;

    	for(int i =0; i < len; i++)
    	{
    		Boolean val = (Boolean) request.getAttribute(propKeyArr[i]);

    		if(m_log.isDebugEnabled())
    			m_log.debug(propKeyArr[i] + ": " + val);

    		if(val != null && val.booleanValue() == true) return true;
    	}

    	return false;
    }

    /**
     * Labels for device types 2, 3 and 4; every other code, including the e-mail types, gets an
     * empty string.
     */
    public static String getDeviceTypeDisplayName(BajaContext bctx, int deviceType)
    {            
            String devTypeDispName = "";
            
            HttpServletRequest request = bctx.getServletRequest();
            ResourceBundle nrb = NLSUtil.getBundle(NotifMsg.class.getName(), request);
            if(deviceType == 2)
                return nrb.getString("OS_COMMAND_DEVICE");
            else if(deviceType == 3) 
                return nrb.getString("SNMP_DEVICE");
            else if(deviceType == 4)
                return nrb.getString("PLSQL_DEVICE");
            
            return devTypeDispName;
    }

    /**
     * Copies the check box states submitted by the tree grid into the cached tree and flags
     * "dataModified" when any box differs from its rendered state. currentPref is the view mode, 1
     * for by rule and 2 for by device.
     */
    protected static void updateCheckBoxValues(BajaContext bctx, DictionaryData data, int currentPref)
    {
        if(m_log.isDebugEnabled())
           m_log.debug("NotifRulesPref.updateCheckBoxValues(): IN");
        
        if(bctx == null || data == null)
        {            
            if(m_log.isDebugEnabled()) 
                m_log.debug("data for update check box values is null");
            if(m_log.isDebugEnabled())  
                m_log.debug("NotifRulesPref.updateCheckBoxValues(): OUT");
            
            return;
        }
        
        HttpServletRequest request = bctx.getServletRequest();
        String cbVal = "true";
        String length = "";
        int len = -1;
        
        //check whether the hgrid has already been marked as modified
        String hGridModified = (String) data.selectValue(null,"dataModified");
        if(hGridModified == null || hGridModified.trim().length() == 0)
            hGridModified = "false";
                
        // "HG:length" is the number of submitted rows; a missing or non-numeric value gives -1, so
        // the loop does nothing.
        length = request.getParameter("HG:length");
        
        len = getIntVal(length,-1);
        
        for (int i = 0;i < len; i++)
        {            
            if(m_log.isDebugEnabled()) 
                m_log.debug("processing for event row: " + i);
                        
            String propertyName = "HG:assignCheckbox:" + i;           
            String rName = "", rOwner = "", dName = "", dType = "";
                                    
            // A checked box submits its row id under "HG:assignCheckbox:i". The id's fifth field
            // holds the value the box had when the page was rendered.
            String tmpCbVal = request.getParameter(propertyName);
            
            //unchecked boxes are not submitted; their row is read from the 'assign' parameter instead
            if(tmpCbVal != null)
            {
                //row id fields: 1 rule name, 2 owner, 3 device name, 4 device type, 5 assign value
                rName = getRowIdValue(tmpCbVal,1);
                rOwner = getRowIdValue(tmpCbVal,2);
                dName = getRowIdValue(tmpCbVal,3);
                dType = getRowIdValue(tmpCbVal,4);
                String prevCheckBoxValue = getRowIdValue(tmpCbVal,5);

                cbVal = "true";
            
                // A box now checked that was rendered unchecked means the user changed something.
                // The test reads hGridModified as it was on entry, so an earlier change stays
                // recorded.
                if(hGridModified.equals("false") && prevCheckBoxValue.equals("false"))
                {
                    if(m_log.isDebugEnabled())
                        m_log.debug("\t\thgrid has been modified ...");
                    data.put("dataModified", "true");
                }
            }
            else
            {
                // An unchecked box is not submitted, so its row id is read from the "HG:assign:i"
                // field instead.
                tmpCbVal = request.getParameter("HG:assign:" + i);
                                            
                if(tmpCbVal == null) tmpCbVal = "";
                                                
                // Group and root nodes carry "ignore" as their id and are skipped, as are rows
                // with no id at all.
                if(tmpCbVal.equals("ignore") || tmpCbVal.trim().length() == 0)
                {
                    if(m_log.isDebugEnabled())
                         m_log.debug("cbValue is ignore or empty, so continuing ...");
                    continue;
                }
                
                rName = getRowIdValue(tmpCbVal,1);
                rOwner = getRowIdValue(tmpCbVal,2);
                dName = getRowIdValue(tmpCbVal,3);
                dType = getRowIdValue(tmpCbVal,4);
                String prevCheckBoxValue = getRowIdValue(tmpCbVal,5);
                
                //update the row with false value
                cbVal = "false";
            
                // A box now unchecked that was rendered checked also counts as a change.
                if(hGridModified.equals("false") && prevCheckBoxValue.equals("true"))
                {
                    if(m_log.isDebugEnabled())
                        m_log.debug("\t\thgrid has been modified ...");
                    data.put("dataModified", "true");
                }
            }
            
            if(m_log.isDebugEnabled())
                m_log.debug("updating check box value for: "+ rName + " - " + rOwner + " - " + dName + " - " + dType + " - " + cbVal);
                
            //update the checkbox value into the data
            updateCheckBoxValue(rName, rOwner, dName, dType, cbVal, data, currentPref);
        }
        
        if(m_log.isDebugEnabled()) 
            m_log.debug("NotifRulesPref.updateCheckBoxValues(): OUT");
    }

    /**
     * One cache entry per rule, for example "pref/configNotifRuleDevices|R1|ADMIN" for rule R1
     * owned by ADMIN.
     */
    protected static String getConfigNotifRuleDevicesPageCacheName(String rName, String owner)
    {
    	return "pref/configNotifRuleDevices|" + rName + "|" + owner;
    }

    /**
     * Parses a decimal integer; null, blank or malformed input yields the default.
     */
    protected static int getIntVal(String strVal, int defVal)
    {
        int val = defVal;

        try
        {
            val = Integer.parseInt(strVal);
        }
        catch(Exception e)
        {
            val = defVal;
        }

        return val;
    }
    
    /**
     * Drops everything up to the first '|', then returns the part before (choice 1) or after
     * (choice 2) the next '|'. For "a|b|c", choice 1 gives "b" and choice 2 gives "c". The value
     * must contain at least two '|' when choice is 1 or 2; any other choice gives "".
     */
    protected static String getDecodedMetricValue(String metricValue, int choice)
    {
        String retVal = "";
        int i=0, j=0;
        
        if((metricValue == null) || (metricValue.trim().length() == 0)) return "";
        
        //drop everything up to the first '|'
        i = metricValue.indexOf("|");
        j = metricValue.length();
        metricValue = metricValue.substring(i+1,j);
        
        if(choice == 1)
        {                
                //part before the next '|'
                i = 0;
                j = metricValue.indexOf("|");
                retVal = metricValue.substring(i,j);
        }
        else if(choice == 2)
        {
                //part after the next '|'
                i = metricValue.indexOf("|");
                j = metricValue.length();
                retVal = metricValue.substring(i+1,j);
        }
            
        return retVal;
    }

    /**
     * Replaces every '*' with a space and trims: "*abc*" becomes "abc" and "a*b" becomes "a b".
     * Null passes through.
     */
    protected static String removeSplats(String str)
    {
        if(str != null)
    	{                
            str = str.replace('*',' ');
            str = str.trim();
    	}
        return str;
    }
    
    /**
     * Parses the requested sort column index. When it is not numeric, the default depends on the
     * page: column 1 on the configure rules page for privileged users, 0 for other users there
     * (their table has no owner column), and 1 elsewhere.
     */
    protected static int getSortColumn(String sortColumn, BajaContext bctx,Page page)
    {
    	int defaultVal = 1;
    	if(page.getName().equals("pref/configNotifRules"))
    	{
    		if (LoginUtil.isUserPrivileged(bctx)==true)
    		{
    			defaultVal = 1;
    				
    		}
    		else
                {
                	defaultVal = 0;
                }
    	}
    	else if(page.getName().equals("pref/publicNotifRules"))
    	{
    		defaultVal = 1;
    	}
	
        int val = defaultVal;
        
        try
        {     
            val = Integer.parseInt(sortColumn);
        }
        catch(NumberFormatException e)
        {
            val = defaultVal;
        }
        
        return val;
    }
    
    /**
     * Only the exact string "ascending" returns true; null and every other value return false.
     */
    protected static boolean getSortState(String sortState)
    {
        boolean asc = false;
        
        if(null==sortState) {
            return false;
        }
        
        if( "ascending".equals(sortState) ) {
            asc = true;
        }
        else {
            asc = false;
        }
        
        return asc;
        
    }
    
    /**
     * Default availability mask for a target type: "24" (8 + 16, both unreachable states) for
     * host, oracle_emd and a blank type; "0" for oracle_emrep; "28" (Down plus both unreachable
     * states) for every other type. These defaults only use states that shouldRenderAvailCheckBox
     * shows for that type.
     */
    protected static String getAvailRenderDefaultValue(String targetType)
    {
        if((targetType == null) || (targetType.trim().length() == 0)) return "24";
        
        if(targetType.equals("host"))       
            return "24";
        else if(targetType.equals("oracle_emd"))
            return "24";
        else if(targetType.equals("oracle_emrep"))
            return "0";
        else
           return "28";
    }
    
    //to support the assign pages
    private static void getNotifRuleActionsData(RenderingContext rctx, DictionaryData cacheData) 
    {
            
            // Loads the current user's e-mail addresses and every notification device, and stores
            // them in the wizard's cache entry under "emailAddress", "deviceNameDescMap" and
            // "deviceList".
            if(m_log.isDebugEnabled())
                    m_log.debug("NotifRulesPref.getNotifRuleActionsData(): IN");
            
            BajaContext bctx = BajaRenderingContext.getBajaContext(rctx);
            BajaRenderingContext.getPage(rctx);
            
            String userEmail = "";
            long startTime = 0, endTime = 0;

            OracleConnection epoConn = null;
            OracleCallableStatement pstmt = null;

	    ConnectionService connService = (ConnectionService)ServiceUtil.getService(bctx, ConnectionService.class.getName());

            Exception ex = null;
            ResultSet emailAddrsRepls=null, devicesRepls=null;

            ArrayList userEmailList = new ArrayList();
            
            HashMap devicesMap = new HashMap();
            ArrayList deviceList = new ArrayList();

            try
            {
                // The procedure returns two cursors: first the e-mail addresses, then the devices
                // with name, description and type.
                String query = "begin mgmt_preferences.get_rule_devices_data(?,?); end; ";
                
                if(m_log.isDebugEnabled())
                    m_log.debug("Query: " + query);
                   
                epoConn = (OracleConnection) connService.getConnection(bctx.getServletRequest());
                startTime = System.currentTimeMillis();
                pstmt = (OracleCallableStatement) epoConn.prepareCall(query);
                pstmt.clearParameters();
                
                pstmt.registerOutParameter(1, OracleTypes.CURSOR);
                pstmt.registerOutParameter(2, OracleTypes.CURSOR);
                
                pstmt.execute();

                emailAddrsRepls = pstmt.getCursor(1);
                devicesRepls = pstmt.getCursor(2);

		// Get column index.
		int emailAddrColIndex = emailAddrsRepls.findColumn("email_address");
		// Column positions are looked up once before the loops.
		int deviceNameColIndex = devicesRepls.findColumn("device_name");
		int deviceDescColIndex = devicesRepls.findColumn("device_description");
		int deviceTypeColIndex = devicesRepls.findColumn("type");
				
                while(emailAddrsRepls != null && emailAddrsRepls.next())
                {
		    String inAddr = emailAddrsRepls.getString(emailAddrColIndex);
                                
                    if(inAddr == null) inAddr = "";
                    
		    userEmailList.add(inAddr);
		    
                }
                
                // Addresses are joined with ", "; a null address is kept as an empty entry.
                userEmail = convertArrayListToString(userEmailList,",");
                
                while(devicesRepls != null && devicesRepls.next())
                {
                    String deviceName = devicesRepls.getString(deviceNameColIndex);
                    String deviceDesc = devicesRepls.getString(deviceDescColIndex);
                    int deviceType  = devicesRepls.getInt(deviceTypeColIndex);
                    String deviceTypeDispName = getDeviceTypeDisplayName(bctx, deviceType);
                    
                    if(deviceName == null) deviceName = "";
                    if(deviceDesc == null) deviceDesc = "";
                    if(deviceTypeDispName == null) deviceTypeDispName = "";
                    
                    if(m_log.isDebugEnabled())
                           m_log.debug(deviceName + " - " + deviceDesc + " - " + deviceType + " - " + deviceTypeDispName);
                    
                    // Devices are keyed by "name|type", so two devices with the same name but
                    // different types stay separate; deviceList keeps the cursor order.
                    devicesMap.put(deviceName+"|" +deviceType, deviceDesc);
                    
                    deviceList.add(deviceName+"|" +deviceType);
                }
                endTime = System.currentTimeMillis();
                
            }
            catch (Exception e)
            {
                // A failure is only logged; the cache still receives whatever was read before it.
                ex = e;
                m_log.error(e.getMessage(), e);
            }
            finally
            {
        	    JDBCUtil.close(emailAddrsRepls);
        	    JDBCUtil.close(devicesRepls);
		    JDBCUtil.close(epoConn,pstmt);
            }

            if(m_log.isDebugEnabled())
                m_log.debug("No.of milliseconds for executing query: " + (endTime - startTime));

          	    
            if(m_log.isDebugEnabled())
                m_log.debug("userEmail: " + userEmail);
                    
            // These keys feed the actions page, the device configuration page and the review page.
            cacheData.put("emailAddress", userEmail);
            cacheData.put("deviceNameDescMap", devicesMap);
            cacheData.put("deviceList", deviceList);
            

            if(m_log.isDebugEnabled())
                m_log.debug("NotifRulesPref.getNotifRuleActionsData(): OUT");
    }
 
 /**
  * Builds the target type choice list for the rule properties page, with an empty first row, and
  * caches both the list and a type-to-display-name map in "notifRuleCache".
  */
 private static GenDataObjectList getTargetTypeList(RenderingContext ctx,
  String itemType) {
  
  if (m_log.isDebugEnabled())
   m_log.debug("NotifRulesPref.getTargetTypeList(): IN");
  
  DictionaryData rowData;
  
  BajaContext bajaContext = BajaRenderingContext.getBajaContext(ctx);
  
  long startTime = 0, endTime = 0;
  
  ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(
   bajaContext, ConnectionService.class.getName());
  
  PreparedStatement stmt = null;
  ResultSet result = null;
  Connection conn = null;
  
  String cacheName = "notifRuleCache";
  
  DictionaryData cacheData = (DictionaryData)getCachedObject(
   bajaContext, cacheName);
  
  if (cacheData == null)
   cacheData = new DictionaryData();
  
  HashMap targetTypeNameMap = (HashMap)cacheData.selectValue(
   null, "targetTypeNameMap");
  
  if (targetTypeNameMap == null)
   targetTypeNameMap = new HashMap();
  
  GenDataObjectList list = (GenDataObjectList)cacheData.selectValue(
   null, "targetTypeList");
  
  // a cached list with more than the empty first row is reused,
  // only the selection is updated
  //
  if (list != null && list.getLength() > 1) {
   // A cached list with more than its empty first row is reused; only the "selected" flags are
   // updated to match itemType.
   if (m_log.isDebugEnabled())
    m_log.debug("cached target type list is present");
   
   int size = list.getLength();
   
   for (int i = 0; i < size; i++) {
    rowData = (DictionaryData)list.getItem(i);
    
    String type = (String)rowData.selectValue(
     null, "availID");
    
    if (type != null && type.equals(itemType))
     rowData.put("selected", "true");
    else
     rowData.put("selected", "false");
   }
   
   cacheData.put("targetTypeList", list);
   
   setCachedObject(
    bajaContext, cacheName, cacheData,
    Long.MAX_VALUE);
   
   return list;
  }
  
  // Fresh build; a failed query leaves only the empty first row, which the length test above does
  // not reuse.
  list = new GenDataObjectList(false);
  
  rowData = new DictionaryData();
  
  // The empty first row is selected when no type is chosen yet.
  rowData.put("available", "");
  rowData.put("availID", "");
  
  if (itemType != null && itemType.trim().length() > 0)
   rowData.put("selected", "false");
  else
   rowData.put("selected", "true");
  
  list.addItem(rowData);
  
  ServletContext servletCtx =
   (ServletContext)bajaContext.getService(ServletContext.class, null);
  
  boolean bIsEmbeddedDB = EMServletUtil.isEmbeddedDBConsoleMode(servletCtx);
  
  HashMap embeddedDBType = new HashMap();
  
  // Lookup set of the types allowed in embedded mode.
  for (int i = 0; i < s_embeddedDBType.length; i++)
   embeddedDBType.put(s_embeddedDBType[i], Boolean.TRUE);
  
  try {
   // Offers only target types that have at least one target with metric thresholds, sorted by
   // their display name.
   String sqlString = " select distinct tgt.target_type, " +
    "tgt.type_display_name " +
    "   from mgmt_targets tgt, mgmt_metric_thresholds thr " +
    "  where tgt.target_guid=thr.target_guid " +
    "  order by tgt.type_display_name ";
   
   if (m_log.isDebugEnabled())
    m_log.debug("Query: " + sqlString);
   
   // capture the query start time
   //
   startTime = System.currentTimeMillis();
   
   conn =(OracleConnection)connSrv.getConnection(
    bajaContext.getServletRequest());
   
   stmt = conn.prepareStatement(sqlString);
   
   result = stmt.executeQuery();
   
   while (result.next()) {
    String tType = result.getString(
     result.findColumn("target_type"));
    
    String dName = result.getString(
     result.findColumn("type_display_name"));
    
    // In embedded mode any type outside s_embeddedDBType is left out.
    if (bIsEmbeddedDB && embeddedDBType.get(tType) == null)
     continue;
    
    // A localized label is preferred, then the repository display name, and finally the internal
    // type name.
    String localizedDisplayType =
     TargetMetricUtil.getLocalizedTargetTypeLabel(
     bajaContext.getServletRequest(), tType);
    
    dName = (localizedDisplayType != null) ?
     localizedDisplayType : dName;
    
    if (dName == null || dName.trim().length() == 0)
     dName = tType;
    
    // The display name map is read later by getTargetTypeDisplayName and by the review page.
    targetTypeNameMap.put(tType, dName);
    
    rowData = new DictionaryData();
    
    rowData.put("available", dName);
    rowData.put("availID", tType);
    
    if (itemType != null && itemType.equals(tType))
     rowData.put("selected", "true");
    else
     rowData.put("selected", "false");
    
    list.addItem(rowData);
   }
   
   // capture the query execution end time
   //
   endTime = System.currentTimeMillis();
  }
  catch (SQLException se) {
   m_log.error(se.getMessage(), se);
  }
  finally {
   JDBCUtil.close(conn, stmt, result);
  }
  
  // Stored even after a failed query, so the map and list reflect whatever was read.
  cacheData.put("targetTypeNameMap", targetTypeNameMap);
  cacheData.put("targetTypeList", list);
  
  setCachedObject(
   bajaContext, cacheName, cacheData,
   Long.MAX_VALUE);
  
  if (m_log.isDebugEnabled())
  {
   m_log.debug("No.of milliseconds for executing query: " +
    (endTime - startTime));
   m_log.debug("NotifRulesPref.getTargetTypeList(): OUT");
  }
  
  return list;
 }
 // getTargetTypeList
 
 // returns available target list
 private static GenDataObjectList getTargetList(RenderingContext ctx,
  ArrayList selectedList, String itemType) {
  
  // Lists targets of the given type that the user has not selected yet.
  if (m_log.isDebugEnabled())
   m_log.debug("NotifRulesPref.getTargetList(): IN");
  
  DictionaryData rowData;
  
  BajaContext bajaContext = BajaRenderingContext.getBajaContext(ctx);
  
  if (m_log.isDebugEnabled())
   m_log.debug("itemType: " + itemType);
  
  // A blank type is rejected; getTargetsDetailData checks for it before calling.
  if (itemType == null || itemType.trim().length() == 0)
   throw new RuntimeException("A valid target type needs to be selected");
  
  long startTime = 0, endTime = 0;
  
  ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(
   bajaContext, ConnectionService.class.getName());
  
  PreparedStatement stmt = null;
  ResultSet result = null;
  Connection conn = null;
  
  GenDataObjectList list = new GenDataObjectList(false);
  
  try {
   // The type is bound as a parameter rather than concatenated into the SQL text.
   String sqlString = " select target_name from " +
    "mgmt_targets " +
    " where target_type = ? ";
   
   if (m_log.isDebugEnabled())
    m_log.debug("Query: " + sqlString);
   
   // capture the start time
   //
   startTime = System.currentTimeMillis();
   
   conn =(OracleConnection)connSrv.getConnection(
    bajaContext.getServletRequest());
   
   stmt = conn.prepareStatement(sqlString);
   
   stmt.setString(1, itemType);
   
   result = stmt.executeQuery();
   
   while (result.next()) {
    String tName = result.getString(
     result.findColumn("target_name"));
    
    if (tName == null)
     tName = "";
    
    // Targets already chosen are left out. If the selection holds the literal "<All Targets>",
    // nothing is listed.
    if (!selectedList.contains(tName) &&
     !selectedList.contains("<All Targets>")) {
     rowData = new DictionaryData();
     
     rowData.put("available", tName);
     
     list.addItem(rowData);
    }
   }
   
   // capture the end time
   //
   endTime = System.currentTimeMillis();
  }
  catch (SQLException se) {
   m_log.error(se.getMessage(), se);
  }
  finally {
   JDBCUtil.close(conn, stmt, result);
  }
  
  if (m_log.isDebugEnabled())
  {
   m_log.debug("No.of milliseconds for executing query: " +
    (endTime - startTime));
   m_log.debug("NotifRulesPref.getTargetList(): OUT");
  }
  
  return list;
 }
 // getTargetList
 
 private static GenDataObjectList getMetricsListForAllTargets(
  RenderingContext ctx, ArrayList selectedList,
  String targetType) {
  
  // Lists the metrics that can be added to a rule for a target type, leaving out those already
  // selected. It fills the label and key column maps in the cache and caches the metric list per
  // type, so later calls for the same type need no query.
  if (m_log.isDebugEnabled())
   m_log.debug("NotifRulesPref.getMetricsListForAllTargets(): IN");
  
  DictionaryData rowData;
  
  BajaContext bajaContext = BajaRenderingContext.getBajaContext(ctx);
  
  long startTime = 0, endTime = 0;
  
  GenDataObjectList list = new GenDataObjectList(false);
  
  ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(
   bajaContext, ConnectionService.class.getName());
  
  OracleCallableStatement stmt = null;
  Connection conn = null;
  ResultSet result0 = null, result1 = null;
  
  String cacheName = "notifRuleCache";
  
  DictionaryData cacheData = (DictionaryData)getCachedObject(
   bajaContext, cacheName);
  
  if (cacheData == null)
   cacheData = new DictionaryData();
  
  HashMap metricLabelMap = (HashMap)cacheData.selectValue(
   null, "metricLabelMap");
  
  if (metricLabelMap == null)
   metricLabelMap = new HashMap();
  
  if (m_log.isDebugEnabled())
    m_log.debug("metricLabelMap.size: " + metricLabelMap.size());
  
  HashMap keyColumnMap = (HashMap)cacheData.selectValue(
   null, "keyColumnMap");
  
  if (keyColumnMap == null)
   keyColumnMap = new HashMap();
  
  if (m_log.isDebugEnabled())
   m_log.debug("keyColumnMap.size: " + keyColumnMap.size());
  
  HashMap targetTypeMetricMap = (HashMap)cacheData.selectValue(
   null, "targetTypeMetricMap");
  
  if (targetTypeMetricMap == null)
   targetTypeMetricMap = new HashMap();
  
  // The per-type list holds "metric|column" without the type; the type prefix is added back to
  // form the ids used everywhere else.
  ArrayList metricsOfThisType = (ArrayList)targetTypeMetricMap.get(
   targetType);
  
  if (m_log.isDebugEnabled())
  {
   if (metricsOfThisType == null)
    m_log.debug("metricsOfThisType.size: 0");
   else
    m_log.debug("metricsOfThisType.size: " + metricsOfThisType.size());
  }
  
  // An empty cached list counts as not cached, so a type whose earlier query failed or returned
  // nothing is queried again.
  if (metricsOfThisType != null &&
   metricsOfThisType.size() > 0) {
   if (m_log.isDebugEnabled())
    m_log.debug("metrics of type: " + targetType +
     " are present in the cache");
   
   int size = metricsOfThisType.size();
   
   for (int i = 0; i < size; i++) {
    String metric = (String)metricsOfThisType.get(i);
    
    // the ids in the label, key column and selected lists
    // are prefixed with the target type
    //
    String metricWithType = targetType + "|" + metric;
    
    // Selected ids carry the type prefix, so the membership test uses "type|metric|column".
    if (!selectedList.contains(metricWithType)) {
     String metricLabel = (String)metricLabelMap.get(
      metricWithType);
     
     if (metricLabel == null || metricLabel.trim().length() == 0) {
      if (m_log.isDebugEnabled())
       m_log.debug("metric label not found from metric label map, " +
        "so using the internal names");
      
      metricLabel = metric;
     }
     
     String keyColumn = (String)keyColumnMap.get(metricWithType);
     
     if (keyColumn == null || keyColumn.trim().length() == 0)
      keyColumn = "";
     
     rowData = new DictionaryData();
     
     rowData.put("available", metricLabel);
     rowData.put("availID", metricWithType);
     rowData.put("keyColumn", keyColumn);
     
     list.addItem(rowData);
    }
   }
   
   return list;
  }
  
  if (m_log.isDebugEnabled())
   m_log.debug("metrics of type: " + targetType +
    " are not present in the cache");
  
  // The empty list is registered before the query and filled by it.
  metricsOfThisType = new ArrayList();
  
  targetTypeMetricMap.put(
   targetType, metricsOfThisType);
  
  try {
   String query = "begin " +
    "mgmt_preferences.get_metrics_for_rule(?,?,?); end; ";
   
   if (m_log.isDebugEnabled())
    m_log.debug("Query: " + query);
   
   // capture the query start time
   //
   startTime = System.currentTimeMillis();
   
   conn =(OracleConnection)connSrv.getConnection(
    bajaContext.getServletRequest());
   
   stmt = (OracleCallableStatement)conn.prepareCall(query);
   
   stmt.clearParameters();
   // One input (the target type) and two out cursors at positions 2 and 3.
   stmt.setString(1, targetType);
   stmt.registerOutParameter(2, OracleTypes.CURSOR);
   stmt.registerOutParameter(3, OracleTypes.CURSOR);
   
   boolean ignore = stmt.execute();
   
   if (m_log.isDebugEnabled())
    m_log.debug("ignore: " + ignore);
   
   // metricIdStr holds metric and column name without the
   // type name prefixed
   //
   String metricIdStr;
   
   result0 = (ResultSet)stmt.getCursor(2);
   result1 = (ResultSet)stmt.getCursor(3);
   
   ResultSet[] results = new ResultSet[] {
     result0, result1
   };
   
   // process both cursors returned by the procedure
   //
   for (int idx=0; idx <= 1; idx++) {
    // Both cursors must provide all seven columns looked up here.
    ResultSet result = results[idx];
    
    int mnIndex = result.findColumn("metric_name");
    int mnlIndex = result.findColumn("metric_label");
    int mcIndex = result.findColumn("metric_column");
    int mclIndex = result.findColumn("column_label");
    int kcIndex = result.findColumn("key_column");
    int mnlNLSIdIndex = result.findColumn("metric_label_nlsid");
    int mclNLSIdIndex = result.findColumn("column_label_nlsid");
    
    while (result.next()) {
     // get all names and labels
     //
     String mnName = result.getString(mnIndex);
     String mnLabel = result.getString(mnlIndex);
     String mnLabelNLSId = result.getString(mnlNLSIdIndex);
     String mcName = result.getString(mcIndex);
     String mcLabel = result.getString(mclIndex);
     String mcLabelNLSId = result.getString(mclNLSIdIndex);
     String keyColumn = result.getString(kcIndex);
     
     // get localised metric and column labels
     //
     mnLabel = TargetMetricUtil.getLocalizedLabel(
      bajaContext.getServletRequest(), 
      targetType, mnLabel, mnLabelNLSId);
     
     // An unlocalized or missing label falls back to the internal name, for both the metric and
     // the column.
     if (mnLabel == null || mnLabel.trim().length() == 0)
      mnLabel = mnName;
     
     mcLabel = TargetMetricUtil.getLocalizedLabel(
      bajaContext.getServletRequest(), 
      targetType, mcLabel, mcLabelNLSId);
     
     if (mcLabel == null || mcLabel.trim().length() == 0)
      mcLabel = mcName;
     
     if (keyColumn == null || keyColumn.trim().length() == 0)
      keyColumn = "";
     
     // skip the Response/Status metric
     //
     if (mnName.equals("Response") && mcName.equals("Status")) {
      if (m_log.isDebugEnabled())
       m_log.debug("response metric found, skipping ...");
      
      continue;
     }
     
     // The label and key column maps are filled from both cursors.
     String metricIdWithTypeStr = targetType + "|" +
      mnName + "|" + mcName;
     
     // The label shown for a metric is its column label, not the metric label.
     String metricLabelStr = mcLabel;
     
     metricLabelMap.put(metricIdWithTypeStr, metricLabelStr);
     keyColumnMap.put(metricIdWithTypeStr, keyColumn);
     
     // only the metrics of the first cursor are cached per type
     // and offered as available
     //
     if (idx == 0) {
      // Only rows from the first cursor are cached per type and offered as available.
      metricIdStr = mnName + "|" + mcName;
      metricsOfThisType.add(metricIdStr);
      
      if (!selectedList.contains(metricIdWithTypeStr)) {
       rowData = new DictionaryData();
       
       rowData.put("available", metricLabelStr);
       rowData.put("availID", metricIdWithTypeStr);
       rowData.put("keyColumn", keyColumn);
       
       list.addItem(rowData);
      }
     }
    } // end of while loop
   } // end of for loop for getting all metrics
   
   // capture the query end time
   //
   endTime = System.currentTimeMillis();
  }
  catch (SQLException se) {
   m_log.error(se.getMessage(), se);
  }
  finally {
   JDBCUtil.close(result0);
   JDBCUtil.close(result1);
   JDBCUtil.close(conn, stmt);
  }
  
  // The maps are stored even after a failed query, so entries read before the failure are kept.
  cacheData.put("metricLabelMap", metricLabelMap);
  cacheData.put("keyColumnMap", keyColumnMap);
  cacheData.put(
   "targetTypeMetricMap", targetTypeMetricMap);
  
  setCachedObject(
   bajaContext, cacheName, cacheData,
   Long.MAX_VALUE);
  
  if (m_log.isDebugEnabled())
  {
   m_log.debug("No.of milliseconds for executing query: " +
    (endTime - startTime));
   m_log.debug("NotifRulesPref.getMetricsListForAllTargets(): OUT");
  }
  
  return list;
 }
 // getMetricsListForAllTargets
 
 private static GenDataObjectList getAllAvailableDevices(
  RenderingContext ctx, ArrayList selectedList,
  DictionaryData cacheData) {
  
  // Builds one row per device in the cached "deviceList", in that order, with name, description,
  // type code, type label and a selected flag. It does not leave out the selected devices; it
  // marks them.
  if (m_log.isDebugEnabled())
   m_log.debug("NotifRulesPref.getAllAvailableDevices(): IN");
  
  DictionaryData rowData;
  
  BajaContext bajaContext = BajaRenderingContext.getBajaContext(ctx);
  
  GenDataObjectList availableDevices = new GenDataObjectList(false);
  
  if (selectedList == null)
   selectedList = new ArrayList();
  
  if (cacheData == null)
   cacheData = new DictionaryData();
  
  HashMap deviceNameDescMap = (HashMap)cacheData.selectValue(
   null, "deviceNameDescMap");
  
  if (deviceNameDescMap == null)
   deviceNameDescMap = new HashMap();
  
  ArrayList allDevices = (ArrayList)cacheData.selectValue(
   null, "deviceList");
  
  // Without a device list in the cache an empty list is returned.
  if (allDevices == null)
   return availableDevices;
  
  int size = allDevices.size();
  
  for (int i = 0; i < size; i++) {
   String item = (String)allDevices.get(i);
   
   String deviceName = extractDeviceName(item);
   
   String deviceType = extractDeviceType(item);
   
   if (deviceName == null)
    deviceName = "";
   
   String deviceDesc =
    (String)deviceNameDescMap.get(item);
   
   if (deviceDesc == null)
    deviceDesc = "";
   
   if (m_log.isDebugEnabled())
    m_log.debug("AVAILABLE: " + deviceName + " - " + item +
     " - " + deviceDesc);
   
   rowData = new DictionaryData();
   
   rowData.put("deviceName", deviceName);
   rowData.put("deviceDesc", deviceDesc);
   rowData.put("deviceType", deviceType);
   rowData.put("deviceID", item);
   
   // The type part of the id must be numeric, because parseInt throws otherwise.
   String deviceTypeDisplayName = getDeviceTypeDisplayName(
    bajaContext, Integer.parseInt(deviceType));
   
   rowData.put("typeDisplay", deviceTypeDisplayName);
   
   // Devices whose id appears in selectedList are marked selected.
   if (selectedList.contains(item))
    rowData.put("selected", "true");
   else
    rowData.put("selected", "false");
   
   availableDevices.addItem(rowData);
  }
  
  if (m_log.isDebugEnabled())
   m_log.debug("NotifRulesPref.getAllAvailableDevices(): OUT");
  
  return availableDevices;
 }
 // getAllAvailableDevices
 
 private static String getNotifRuleDetailPageDest(
  RenderingContext ctx, String ruleName, String ruleOwner) {
  
  // Link to the rule detail page; it carries the rule name and owner and the current page as
  // returnUrl.
  BajaContext bajaContext = BajaRenderingContext.getBajaContext(ctx);
  
  Page page = BajaRenderingContext.getPage(ctx);
  
  String ruleDetailDest = "";
  
  String returnUrl = "";
  
  String retPageName =
   BajaUtil.getServletContextPath(bajaContext, page.getName());
  
  returnUrl =
   PageUtil.getDestination(retPageName, null, null);
  
  ArrayMap notifRuleMap = new ArrayMap(1);
  
  notifRuleMap.put("returnUrl", returnUrl);
  notifRuleMap.put("notifRuleOwner", ruleOwner);
  notifRuleMap.put("notifRuleName", ruleName);
  
  String pageName =
   BajaUtil.getServletContextPath(bajaContext, "pref/notifRuleDetail");
  
  ruleDetailDest =
   PageUtil.getDestination(pageName, notifRuleMap, null);
  
  return ruleDetailDest;
 }
 // getNotifRuleDetailPageDest
 
 private static String getNotifRuleConfigDevicesDest(
  RenderingContext ctx, String ruleName, String ruleOwner) {
  
  // Link to the device configuration page for one rule; getConfigDevicesData reads back these
  // three properties.
  BajaContext bajaContext = BajaRenderingContext.getBajaContext(ctx);
  
  Page page = BajaRenderingContext.getPage(ctx);
  
  String configureDevicesDest = "";
  
  String returnUrl = "";
  
  String retPageName =
   BajaUtil.getServletContextPath(bajaContext, page.getName());
  
  returnUrl =
   PageUtil.getDestination(retPageName, null, null);
  
  ArrayMap notifRuleMap = new ArrayMap(1);
  
  notifRuleMap.put("notifRuleName", ruleName);
  notifRuleMap.put("notifRuleOwner", ruleOwner);
  notifRuleMap.put("returnUrl", returnUrl);
  
  String pageName =
   BajaUtil.getServletContextPath(bajaContext, "pref/configNotifRuleDevices");
  
  configureDevicesDest =
   PageUtil.getDestination(pageName, notifRuleMap, null);
  
  return configureDevicesDest;
 }
 // getNotifRuleConfigDevicesDest
 
 private static String getConfigNotifRulesPageDest(
  BajaContext bajaContext) {
  
  // Link to the configure rules list; the cache-loss notices use it as the restart target.
  String pageName = BajaUtil.getServletContextPath(
   bajaContext, "pref/configNotifRules");
  String pageDest =
   PageUtil.getDestination(pageName, null, null);
  
  return pageDest;
 }
 // getConfigNotifRulesPageDest
 
 private static String getPublicNotifRulesPageDest(
  BajaContext bajaContext) {
  
  // Link to the public rules list, used when the device configuration page was opened from there.
  String pageName = BajaUtil.getServletContextPath(
   bajaContext, "pref/publicNotifRules");
  String pageDest =
   PageUtil.getDestination(pageName, null, null);
  
  return pageDest;
 }
 // getPublicNotifRulesPageDest
 
 private static String getCreateButtonUrl(RenderingContext ctx) {
  // Link to the rule properties page in create mode, used for the create button.
  BajaContext bajaContext = BajaRenderingContext.getBajaContext(ctx);
  
  ArrayMap notifRuleMap = new ArrayMap(1);
  
  notifRuleMap.put("mode", "create");
  
  String pageName =
   BajaUtil.getServletContextPath(bajaContext, "pref/notifRuleInfo");
  
  String createButtonUrl =
   PageUtil.getDestination(pageName, notifRuleMap, null);
  
  return createButtonUrl;
 }
 // getCreateButtonUrl
 
 private static boolean userPreferencesErrorOccurred(HttpServletRequest request) {
  // Checks the same five error flags that getUserPreferencesErrorData turns into messages.
  if (request == null)
   return false;
  
  String[] errorPropertyKeyArray = new String[] {
    "showEmptyPwdError",
    "showInvalidPwdError",
    "showPwdTooLongError",
    "showPwdMismatchError",
    "invalidEmailAddressError"
  };
  
  return pageErrorOccurred(request, errorPropertyKeyArray);
 }


  /**
   * Turns the rule properties page's error flags into inline error data. Index i of errorDataObj
   * describes the error flagged by key i, and ErrorUtil receives both arrays together.
   */
  private static void getNotifRuleInfoErrorData(RenderingContext context, DictionaryData finalData)
  {
    if ((context == null) || (finalData == null))
      return;

    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);

    HttpServletRequest request = bajaContext.getServletRequest();

    ResourceBundle nrb = NLSUtil.getBundle((class$oracle$sysman$resources$NotifMsg == null ? (class$oracle$sysman$resources$NotifMsg = class$("oracle.sysman.resources.NotifMsg")) : class$oracle$sysman$resources$NotifMsg).getName(), request);

    String [] errorPropertyKeyArray = new String[3];
    errorPropertyKeyArray[0] = "showEmptyRuleNameError";
    errorPropertyKeyArray[1] = "showDuplicateRuleNameError";
    errorPropertyKeyArray[2] = "showEmptyTargetTypeError";

    // Return if an error didn't occur.
    if (!pageErrorOccurred(request, errorPropertyKeyArray))
      return;

    // Three entries in the same order as the keys: empty name, duplicate name, empty target type.
    ErrorData []errorDataObj = new ErrorData[3];

    String msg1 = nrb.getString("RULE_NAME");
    String msg2 = nrb.getString("RULE_NAME_EMPTY_ERR");
    String msg3 = nrb.getString("RULE_NAME_EMPTY_ERR_ACTION");
    errorDataObj[0] = new ErrorData(false, msg1, msg2, "ruleNameAnchor", "username", "ruleNameInlineMsg", msg3, "ruleNameMsgType");

    msg1 = nrb.getString("RULE_NAME");
    msg2 = nrb.getString("RULE_NAME_DUPLICATE_ERR");
    msg3 = nrb.getString("RULE_NAME_DUPLICATE_ERR_ACTION");
    errorDataObj[1] = new ErrorData(false, msg1, msg2, "ruleNameAnchor", "username", "ruleNameInlineMsg", msg3, "ruleNameMsgType");

    msg1 = nrb.getString("TARGET_TYPE");
    msg2 = nrb.getString("TARGET_TYPE_EMPTY_ERR");
    msg3 = nrb.getString("TARGET_TYPE_EMPTY_ERR_ACTION");
    errorDataObj[2] = new ErrorData(false, msg1, msg2, "targetTypeAnchor", "targettype", "targetTypeInlineMsg", msg3, "targetTypeMsgType");

    ErrorUtil.getErrorData(finalData, request, errorPropertyKeyArray, errorDataObj, "errorData", "errorOccurred");
  }


  /**
   * Inline error for an empty target selection; the targets and availability pages use it.
   */
  private static void getTargetsErrorData(RenderingContext context, DictionaryData finalData)
  {
    if ((context == null) || (finalData == null))
      return;

    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);

    HttpServletRequest request = bajaContext.getServletRequest();

    ResourceBundle nrb = NLSUtil.getBundle((class$oracle$sysman$resources$NotifMsg == null ? (class$oracle$sysman$resources$NotifMsg = class$("oracle.sysman.resources.NotifMsg")) : class$oracle$sysman$resources$NotifMsg).getName(), request);

    String [] errorPropertyKeyArray = new String[1];
    errorPropertyKeyArray[0] = "showEmptyTargetsError";

    // Return if an error didn't occur.
    if (!pageErrorOccurred(request, errorPropertyKeyArray))
      return;

    ErrorData []errorDataObj = new ErrorData[1];

    String msg1 = nrb.getString("TARGETS");
    String msg2 = nrb.getString("TARGETS_EMPTY_ERR");
    String msg3 = nrb.getString("TARGETS_EMPTY_ERR_ACTION");
    errorDataObj[0] = new ErrorData(false, msg1, msg2, "targetsAnchor", "targets", "targetsInlineMsg", msg3, "targetsMsgType");

    ErrorUtil.getErrorData(finalData, request, errorPropertyKeyArray, errorDataObj, "errorData", "errorOccurred");
  }


  /**
   * Inline errors for the metrics page. When no availability state is selected (no mask, or "1",
   * which has none of the state bits 2 to 256) and both severities and metrics are empty, the
   * longer texts explain that something must be chosen.
   */
  private static void getMetricsErrorData(RenderingContext context, DictionaryData finalData)
  {
    if ((context == null) || (finalData == null))
      return;

    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);

    HttpServletRequest request = bajaContext.getServletRequest();

    ResourceBundle nrb = NLSUtil.getBundle((class$oracle$sysman$resources$NotifMsg == null ? (class$oracle$sysman$resources$NotifMsg = class$("oracle.sysman.resources.NotifMsg")) : class$oracle$sysman$resources$NotifMsg).getName(), request);

    String [] errorPropertyKeyArray = new String[2];
    errorPropertyKeyArray[0] = "showEmptyStatusConditionsError";
    errorPropertyKeyArray[1] = "showEmptyMetricsError";

    // Return if an error didn't occur.
    if (!pageErrorOccurred(request, errorPropertyKeyArray))
      return;

    String cacheName = "notifRuleCache";
    DictionaryData cachedInfo = (DictionaryData)getCachedObject(bajaContext, cacheName);
    if (cachedInfo == null)
      return;

    // Reads the availability mask stored by the wizard; without the cache entry no error data is
    // added.
    String availRender = (String)cachedInfo.selectValue(null, "availRenderMode");

    boolean noAvailSelected = false;
    boolean longMessage = false;

    // "1" has none of the state bits set, so it counts as no selection, just like a missing mask.
    if ((availRender == null) || (availRender.equals("1")))
      noAvailSelected = true;

    if (noAvailSelected)
    {
      Boolean emptyStatus = (Boolean)request.getAttribute(errorPropertyKeyArray[0]);
      Boolean emptyMetric = (Boolean)request.getAttribute(errorPropertyKeyArray[1]);

      // The long texts are used only when both error flags are set as well.
      if ((emptyStatus != null) && (emptyStatus) && (emptyMetric != null) && (emptyMetric))
        longMessage = true;
    }

    ErrorData []errorDataObj = new ErrorData[2];

    String msg1 = nrb.getString("SEVERITY_STATES");
    String msg2 = nrb.getString((longMessage ? "STATUS_CONDITIONS_EMPTY_ERR_LONG" : "STATUS_CONDITIONS_EMPTY_ERR"));
    String msg3 = nrb.getString("STATUS_CONDITIONS_EMPTY_ERR_ACTION");
    errorDataObj[0] = new ErrorData(false, msg1, msg2, "alertsAnchor", "alerts", "alertsInlineMsg", msg3, "alertsMsgType");

    msg1 = nrb.getString("METRICS");
    msg2 = nrb.getString((longMessage ? "METRICS_EMPTY_ERR_LONG" : "METRICS_EMPTY_ERR"));
    msg3 = nrb.getString("METRICS_EMPTY_ERR_ACTION");
    errorDataObj[1] = new ErrorData(false, msg1, msg2, "metricsAnchor", "metrics", "metricsInlineMsg", msg3, "metricsMsgType");

    ErrorUtil.getErrorData(finalData, request, errorPropertyKeyArray, errorDataObj, "errorData", "errorOccurred");
  }


  /**
   * Inline error for an empty index selection on the selected metrics page.
   */
  private static void getIndexesErrorData(RenderingContext context, DictionaryData finalData)
  {
    if ((context == null) || (finalData == null))
      return;

    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);

    HttpServletRequest request = bajaContext.getServletRequest();

    ResourceBundle nrb = NLSUtil.getBundle((class$oracle$sysman$resources$NotifMsg == null ? (class$oracle$sysman$resources$NotifMsg = class$("oracle.sysman.resources.NotifMsg")) : class$oracle$sysman$resources$NotifMsg).getName(), request);

    String [] errorPropertyKeyArray = new String[1];
    errorPropertyKeyArray[0] = "showEmptyIndexesError";

    // Return if an error didn't occur.
    if (!pageErrorOccurred(request, errorPropertyKeyArray))
      return;

    ErrorData []errorDataObj = new ErrorData[1];

    String msg1 = nrb.getString("INDEXES");
    String msg2 = nrb.getString("INDEXES_EMPTY_ERR");
    String msg3 = nrb.getString("INDEXES_EMPTY_ERR_ACTION");
    errorDataObj[0] = new ErrorData(false, msg1, msg2, "indexesAnchor", "indexes", "indexesInlineMsg", msg3, "indexesMsgType");

    ErrorUtil.getErrorData(finalData, request, errorPropertyKeyArray, errorDataObj, "errorData", "errorOccurred");
  }


  /**
   * Inline error for a missing e-mail address on the wizard's actions page.
   */
  private static void getActionsErrorData(RenderingContext context, DictionaryData finalData)
  {
    if ((context == null) || (finalData == null))
      return;

    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);

    HttpServletRequest request = bajaContext.getServletRequest();

    ResourceBundle nrb = NLSUtil.getBundle((class$oracle$sysman$resources$NotifMsg == null ? (class$oracle$sysman$resources$NotifMsg = class$("oracle.sysman.resources.NotifMsg")) : class$oracle$sysman$resources$NotifMsg).getName(), request);

    String [] errorPropertyKeyArray = new String[1];
    errorPropertyKeyArray[0] = "showEmptyEmailAddressError";

    // Return if an error didn't occur.
    if (!pageErrorOccurred(request, errorPropertyKeyArray))
      return;

    ErrorData []errorDataObj = new ErrorData[1];

    String msg1 = nrb.getString("EMAIL");
    String msg2 = nrb.getString("EMAIL_ADDRESS_EMPTY_ERR");
    String msg3 = nrb.getString("EMAIL_ADDRESS_EMPTY_ERR_ACTION");
    errorDataObj[0] = new ErrorData(false, msg1, msg2, "emailAnchor", "emails", "emailInlineMsg", msg3, "emailMsgType");

    ErrorUtil.getErrorData(finalData, request, errorPropertyKeyArray, errorDataObj, "errorData", "errorOccurred");
  }


  /**
   * The device configuration page shows the same e-mail error as the wizard's actions page.
   */
  private static void getConfigDevicesErrorData(RenderingContext context, DictionaryData finalData)
  {
    if ((context == null) || (finalData == null))
      return;

    // Same errors as the actions page
    getActionsErrorData(context, finalData);
  }


  /**
   * Inline errors for the user preferences page: empty, invalid or too long password, mismatched
   * confirmation and invalid e-mail address. Each entry of errorDataObj sits at the index of its
   * flag.
   */
  private static void getUserPreferencesErrorData(RenderingContext context, DictionaryData finalData)
  {
    if ((context == null) || (finalData == null))
      return;

    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);

    HttpServletRequest request = bajaContext.getServletRequest();

    ResourceBundle nrb = NLSUtil.getBundle((class$oracle$sysman$resources$NotifMsg == null ? (class$oracle$sysman$resources$NotifMsg = class$("oracle.sysman.resources.NotifMsg")) : class$oracle$sysman$resources$NotifMsg).getName(), request);

    String [] errorPropertyKeyArray = new String[5];
    errorPropertyKeyArray[0] = "showEmptyPwdError";
    errorPropertyKeyArray[1] = "showInvalidPwdError";
    errorPropertyKeyArray[2] = "showPwdTooLongError";
    errorPropertyKeyArray[3] = "showPwdMismatchError";
    errorPropertyKeyArray[4] = "invalidEmailAddressError";

    // Return if an error didn't occur.
    if (!pageErrorOccurred(request, errorPropertyKeyArray))
      return;

    ErrorData []errorDataObj = new ErrorData[5];

    String msg1 = nrb.getString("PASSWORD");
    String msg2 = nrb.getString("PASSWORD_EMPTY_ERR");
    String msg3 = nrb.getString("PASSWORD_EMPTY_ERR_ACTION");
    errorDataObj[0] = new ErrorData(false, msg1, msg2, "pwdAnchor", "userpwd", "pwdInlineMsg", msg3, "pwdMsgType");

    msg1 = nrb.getString("PASSWORD");
    msg2 = nrb.getString("PASSWORD_INVALID_ERR");
    msg3 = nrb.getString("PASSWORD_INVALID_ERR_ACTION");
    errorDataObj[1] = new ErrorData(false, msg1, msg2, "pwdAnchor", "userpwd", "pwdInlineMsg", msg3, "pwdMsgType");

    msg1 = nrb.getString("PASSWORD");
    msg2 = nrb.getString("PASSWORD_TOO_LONG_ERR");
    msg3 = nrb.getString("PASSWORD_TOO_LONG_ERR_ACTION");
    errorDataObj[2] = new ErrorData(false, msg1, msg2, "pwdAnchor", "userpwd", "pwdInlineMsg", msg3, "pwdMsgType");

    msg1 = nrb.getString("CONFIRM_PASSWORD");
    msg2 = nrb.getString("CONFIRM_PASSWORD_ERR");
    msg3 = nrb.getString("CONFIRM_PASSWORD_ERR_ACTION");
    errorDataObj[3] = new ErrorData(false, msg1, msg2, "confirmPwdAnchor", "confirmpwd", "confirmPwdInlineMsg", msg3, "confirmPwdMsgType");

    msg1 = nrb.getString("EMAIL_ADDRESS");
    msg2 = nrb.getString("EMAIL_ADDRESS_ERR");
    msg3 = nrb.getString("EMAIL_ADDRESS_ERR_ACTION");
    errorDataObj[4] = new ErrorData(false, msg1, msg2, "emailAddressPwdAnchor", "emailaddress", "emailAddressInlineMsg", msg3, "emailAddressMsgType");

    ErrorUtil.getErrorData(finalData, request, errorPropertyKeyArray, errorDataObj, "errorData", "errorOccurred");
  }


  /**
   * Looks up a type's display name in the cached map filled by getTargetTypeList; any missing
   * piece gives "", and callers then fall back to the internal name.
   */
  private static String getTargetTypeDisplayName(BajaContext bajaContext, String targetType)
  {
    if ((bajaContext == null) || (targetType == null))
      return "";

    String cacheName = "notifRuleCache";
    DictionaryData data = (DictionaryData)getCachedObject(bajaContext, cacheName);
    if (data == null)
      return "";

    HashMap targetTypeNameMap = (HashMap)data.selectValue(null, "targetTypeNameMap");
    if (targetTypeNameMap == null)
      return "";

    String targetTypeDisplayName = (String)targetTypeNameMap.get(targetType);
    if (targetTypeDisplayName == null)
      return "";

    return targetTypeDisplayName;
  }


  /**
   * Localized severity labels in the order of m_sevNames: Critical, Warning, Clear.
   */
  private static String [] getSevTextNames(BajaContext bajaContext)
  {
    if (bajaContext == null)
      return (new String[0]);

    HttpServletRequest request = bajaContext.getServletRequest();

    ResourceBundle nrb = NLSUtil.getBundle((class$oracle$sysman$resources$NotifMsg == null ? (class$oracle$sysman$resources$NotifMsg = class$("oracle.sysman.resources.NotifMsg")) : class$oracle$sysman$resources$NotifMsg).getName(), request);

    String criticalMsg = nrb.getString("CRITICAL");
    String warningMsg = nrb.getString("WARNING");
    String clearMsg = nrb.getString("CLEAR");

    String [] sevTextNamesArray =
    {
      criticalMsg,
      warningMsg,
      clearMsg
    };

    return sevTextNamesArray;
  }


  /**
   * Returns three rows in m_availNames order: short labels, longer hints, and "true"/"false" flags
   * for whether a hint is shown (only the unreachable and metric error states have one).
   */
  protected static String[][] getAvailTextNamesHints(BajaContext bajaContext)
  {
    if (bajaContext == null)
      return (new String[0][]);

    HttpServletRequest request = bajaContext.getServletRequest();

    ResourceBundle nrb = NLSUtil.getBundle((class$oracle$sysman$resources$NotifMsg == null ? (class$oracle$sysman$resources$NotifMsg = class$("oracle.sysman.resources.NotifMsg")) : class$oracle$sysman$resources$NotifMsg).getName(), request);

    String[][] sevTextNamesHints =
    {
      {
        nrb.getString("TARGET_UP_SHRT_MSG"),
        nrb.getString("TARGET_DOWN_SHRT_MSG"),
        nrb.getString("TARGET_UNREACHABLE_START_SHRT_MSG"),
        nrb.getString("TARGET_UNREACHABLE_END_SHRT_MSG"),
        nrb.getString("TARGET_METRIC_ERROR_START_SHRT_MSG"),
        nrb.getString("TARGET_METRIC_ERROR_END_SHRT_MSG"),
        nrb.getString("TARGET_BLACKOUT_STARTED_SHRT_MSG"),
        nrb.getString("TARGET_BLACKOUT_ENDED_SHRT_MSG")
      },
      {
        nrb.getString("TARGET_UP"),
        nrb.getString("TARGET_DOWN"),
        nrb.getString("TARGET_UNREACHABLE_START"),
        nrb.getString("TARGET_UNREACHABLE_END"),
        nrb.getString("TARGET_METRIC_ERROR_START"),
        nrb.getString("TARGET_METRIC_ERROR_END"),
        nrb.getString("TARGET_BLACKOUT_STARTED"),
        nrb.getString("TARGET_BLACKOUT_ENDED")
      },
      {
        "false",
        "false",
        "true",
        "true",
        "true",
        "true",
        "false",
        "false"
      }
    };

    return sevTextNamesHints;
  }


  /**
   * Text before the last '|': "pager|2" gives "pager". An id without '|' gives "".
   */
  private static String extractDeviceName(String item)
  {
    if (item == null)
      return "";

    int begin = 0;
    int end = item.lastIndexOf("|");
    if (end == -1)
      return "";

    return item.substring(begin, end);
  }


  /**
   * Text after the first '|': "pager|2" gives "2". An id without '|' gives "".
   */
  private static String extractDeviceType(String item)
  {
    if (item == null)
      return "";

    int begin = item.indexOf("|");
    if (begin == -1)
      return "";

    return item.substring(begin + 1);
  }


  /**
   * Finds the leaf for one rule/device pair in the cached tree and stores the new check box value
   * and a row id that records it. The group node is matched by rule in view mode 1 and by device
   * in view mode 2, then the leaf by all four fields.
   */
  private static void updateCheckBoxValue(String ruleName, String ruleOwner, String deviceName, String deviceType, String newCheckBoxValue, DictionaryData cacheData, int viewMode)
  {
    if (m_log.isDebugEnabled()) m_log.debug("NotifRulesPref.updateCheckBoxValue(): IN");

    // check for null data or empty data
    if ((cacheData == null) ||
        (ruleName == null) || (ruleName.trim().length() == 0) ||
        (ruleOwner == null) || (ruleOwner.trim().length() == 0) ||
        (deviceName == null) || (deviceName.trim().length() == 0) ||
        (deviceType == null) || (deviceType.trim().length() == 0) ||
        (newCheckBoxValue == null) || (newCheckBoxValue.trim().length() == 0))
    {
      if (m_log.isDebugEnabled()) m_log.debug("empty/invalid data, so returning ... ");
      return;
    }

    // The cached page data holds the root node under "nodes", and the root holds its group nodes
    // under its own "nodes" list.
    DictionaryData rootNode = (DictionaryData)cacheData.selectValue(null, "nodes"); // "nodes" node of root node
    GenDataObjectList childNodesForRootNode = (GenDataObjectList)rootNode.selectValue(null, "nodes");
    DictionaryData parentNode = new DictionaryData();
    // view mode 1 groups by rule, view mode 2 groups by device
    for (int i = 0, size = childNodesForRootNode.getLength(); i < size; i++)
    {
      parentNode = (DictionaryData)childNodesForRootNode.getItem(i);
      if (viewMode == 1)
      {
        String rName = (String)parentNode.selectValue(null, "ruleName");
        String rOwner = (String)parentNode.selectValue(null, "ruleOwner");

        if (ruleName.equals(rName) && (ruleOwner.equals(rOwner)))
        {
          if (m_log.isDebugEnabled()) m_log.debug("parent node found at index: " + i);
          break;
        }
      }
      else if (viewMode == 2)
      {
        String dName = (String)parentNode.selectValue(null, "deviceName");
        String dType = (String)parentNode.selectValue(null, "deviceType");

        if (deviceName.equals(dName) && (deviceType.equals(dType)))
        {
          if (m_log.isDebugEnabled()) m_log.debug("parent node found at index: " + i);
          break;
        }
      }
    }

    // Each group node lists its leaves under "nodes", as built by createTreeNode and
    // addChildToParent.
    GenDataObjectList childNodesForParentNode = (GenDataObjectList)parentNode.selectValue(null, "nodes");
    DictionaryData childNode = new DictionaryData();
    for (int i = 0, size = childNodesForParentNode.getLength(); i < size; i++)
    {
      childNode = (DictionaryData)childNodesForParentNode.getItem(i);
      String rName = (String)childNode.selectValue(null, "ruleName");
      String rOwner = (String)childNode.selectValue(null, "ruleOwner");
      String dName = (String)childNode.selectValue(null, "deviceName");
      String dType = (String)childNode.selectValue(null, "deviceType");

      if (ruleName.equals(rName) && (ruleOwner.equals(rOwner)) &&
         (deviceName.equals(dName)) && (deviceType.equals(dType)))
      {
        if (m_log.isDebugEnabled()) m_log.debug("child node found at index: " + i);
        break;
      }
    }

    // The new row id ends in the new value, so the next submit compares against the state the page
    // now shows.
    String id = ruleName + "|" + ruleOwner + "|" + deviceName + "|" + deviceType + "|" + newCheckBoxValue;
    childNode.put("assign", newCheckBoxValue);
    childNode.put("rowId", id);

    if (m_log.isDebugEnabled()) m_log.debug("NotifRulesPref.updateCheckBoxValue(): OUT");
  }


  /**
   * host shows only the unreachable and blackout states, oracle_emd only the unreachable states,
   * oracle_emrep none, and every other type all eight. The indexes refer to m_availNames
   * positions.
   */
  protected static boolean shouldRenderAvailCheckBox(String targetType, String availName)
  {
    // availName will be : "Up" or "Down" or "UnreachableStart" or "UnreachableEnd" or "MetricErrorStart" or "MetricErrorEnd" or "BlackoutStarted" or "BlackoutEnded"

    if ((targetType == null) || (availName == null))
      return false;

    if (targetType.equals("host"))
    {
      if ((availName.equals(m_availNames[2])) || // UnreachableStart
          (availName.equals(m_availNames[3])) || // UnreachableEnd
          (availName.equals(m_availNames[6])) || // BlackoutStarted
          (availName.equals(m_availNames[7])))   // BlackoutEnded
      {
        return true;
      }
      else
      {
        return false;
      }
    }

    if (targetType.equals("oracle_emd"))
    {
      if ((availName.equals(m_availNames[2])) || // UnreachableStart
          (availName.equals(m_availNames[3])))   // UnreachableEnd
      {
        return true;
      }
      else
      {
        return false;
      }
    }

    if (targetType.equals("oracle_emrep"))
      return false;

    return true;
  }


  // Returns the type-th field (1 to 5) of a "|"-separated row id
  private static String getRowIdValue(String cbValue, int type)
  {
    // Returns field 1 to 5 of a "rule|owner|device|type|assign" row id. StringTokenizer drops
    // empty fields, so an id with an empty part has fewer than five tokens and yields "" for every
    // field.
    if ((cbValue == null) || (cbValue.trim().length() == 0))
    {
      if (m_log.isDebugEnabled()) m_log.debug("empty data, so returning ... ");
      return "";
    }

    StringTokenizer tokens = new StringTokenizer(cbValue, "|");
    String value;

    // Ids with any other number of fields are rejected as a whole, not read partially.
    int numTokens = tokens.countTokens();
    if (numTokens != 5) // rule name, rule owner, device name, device type, assign
    {
      if (m_log.isDebugEnabled()) m_log.debug("invalid data, so returning ... ");
      return "";
    }

    try
    {
      value = tokens.nextToken();
    }
    catch (NoSuchElementException nsee)
    {
       if (m_log.isDebugEnabled()) m_log.debug("NoSuchElementException exception for rule name value ");
      return "";
    }

    if (type == 1)
      return value;
    else
    {
      try
      {
        value = tokens.nextToken();
      }
      catch (NoSuchElementException nsee)
      {
         if (m_log.isDebugEnabled()) m_log.debug("NoSuchElementException exception for rule owner value ");
        return "";
      }
    }

    if (type == 2)
      return value;
    else
    {
      try
      {
        value = tokens.nextToken();
      }
      catch (NoSuchElementException nsee)
      {
         if (m_log.isDebugEnabled()) m_log.debug("NoSuchElementException exception for device name value ");
        return "";
      }
    }

    if (type == 3)
      return value;
    else
    {
      try
      {
        value = tokens.nextToken();
      }
      catch (NoSuchElementException nsee)
      {
         if (m_log.isDebugEnabled()) m_log.debug("NoSuchElementException exception for device type value ");
        return "";
      }
    }

    if (type == 4)
      return value;
    else
    {
      try
      {
        value = tokens.nextToken();
      }
      catch (NoSuchElementException nsee)
      {
         if (m_log.isDebugEnabled()) m_log.debug("NoSuchElementException exception for assign value ");
        return "";
      }
    }

    if (type == 5)
      return value;

    return "";
  }

	// Create a tree node
	private static DictionaryData createTreeNode(BajaContext ctx, String ruleName, String ruleOwner, String deviceName,
													String deviceTypeDisplayName, String expandInfo, int nodeType, int deviceType,
														int order, boolean assignment)
	{

		// Builds one tree grid node with its display fields, an empty "nodes" child list and, for
		// leaves, a row id that records the assignment state as rendered.
		DictionaryData retData = new DictionaryData();

		GenDataObjectList retList = new GenDataObjectList(false);

		NotifRulesPref.getCurrentOwner(ctx);

		retData.put("ruleName", ruleName);
		retData.put("ruleOwner", ruleOwner);
		retData.put("deviceName", deviceName);
		retData.put("deviceTypeDisplayName", deviceTypeDisplayName);
		retData.put("deviceType", deviceType + "");
		retData.put("order", order + "");
		retData.put("nodeType", nodeType+"");
		// Group and leaf nodes show "name (owner)" to privileged users, who see rules of all
		// owners, and "device (type label)" for devices; the root shows its labels unchanged.
		if (nodeType != 1)
		{
			if (LoginUtil.isUserPrivileged(ctx))
			{
				retData.put("ruleDisplayName", ruleName+" ("+ruleOwner+")");
			}
			else
			{
				retData.put("ruleDisplayName", ruleName);
			}

			retData.put("deviceDisplayName", deviceName+" ("+deviceTypeDisplayName+")");
		}
		else
		{
			retData.put("ruleDisplayName", ruleName);
			retData.put("deviceDisplayName", deviceName);

		}
		// Only leaves (type 3) show a check box; the root and group nodes show names instead.
		if (nodeType == 3)
		{
			retData.put("showRuleName", "false");
			retData.put("showDeviceName", "false");
			retData.put("showCheckBox", "true");
		}
		else
		{
			retData.put("showRuleName", "true");
			retData.put("showDeviceName", "true");
			retData.put("showCheckBox", "false");
		}
		if (nodeType == 3)
		{
			// A leaf's row id is "rule|owner|device|type|" plus "true" or "false";
			// updateCheckBoxValues later reads its fifth field as the value when rendered.
			String rowId = ruleName+"|"+ruleOwner+"|"+deviceName+"|"+deviceType+"|";
			if (assignment)
			{
			 	rowId = rowId+"true";
			 	retData.put("assign", "true");
			 	retData.put("rowId", rowId);
			}
			else
			{
			 	rowId = rowId+"false";
				retData.put("assign", "false");
				retData.put("rowId", rowId);
			}

		}
		else
		{
			// Non-leaf nodes carry "ignore" so that updateCheckBoxValues skips them.
			retData.put("assign", "ignore");
			retData.put("rowId", "ignore");

		}
		// Only the three known expansion states are stored; any other value leaves "expandable"
		// unset.
		if (expandInfo != null && (expandInfo.equals("expanded") || expandInfo.equals("collapsed") || expandInfo.equals("no")))
		{
			retData.put("expandable", expandInfo);
		}

		retData.put("expandAll", "false");

		retData.put("nodes", retList);

		return retData;

	}

	// Add a child node to its parent node
	private static boolean addChildToParent(DictionaryData parentData, DictionaryData childData)
	{
		// Appends the child to the parent's "nodes" list, which createTreeNode always creates.
		// Returns false only when either node is null.
		if (parentData != null && childData != null)
		{
			GenDataObjectList retList = (GenDataObjectList)parentData.selectValue(null, "nodes");
			if (retList == null )
				{
					retList = new GenDataObjectList(false);
				}
			retList.addItem(childData);

			return true;
		}
		return false;

	}

	/**
	 * Attaches sortable column definitions to the list, sorts it in place from the page's "value"
	 * (column) and "state" properties, and puts the header data under "column". The page name and
	 * privilege pick one of three table layouts.
	 */
	private static void addSortData(BajaContext bajaCtx, Page page, DictionaryData forData, GenDataObjectList unsortForm)
	{
		if (m_log.isDebugEnabled())
		{
			m_log.debug("NotifRulesPref.addSortData(): IN");
			m_log.debug("page.getName(): " + page.getName());
		}
		HttpServletRequest servletRequest = bajaCtx.getServletRequest();
		ResourceBundle notifMsg = NLSUtil.getBundle(NotifMsg.class.getName(), servletRequest);
		if( bajaCtx != null &&
			page != null &&
			forData != null &&
			unsortForm != null )
		{
			//modes are
			// 1 - org view
			// 2 - private view
			// 3 - public view
			int mode = 1;
			// Mode 1 is the privileged configure rules page with an owner column, mode 2 the
			// ordinary user's page without one, mode 3 the public list; any other page falls back
			// to mode 1.
			if (page.getName().equals("pref/configNotifRules"))
			{
				if (LoginUtil.isUserPrivileged(bajaCtx))
				{
					mode = 1;
				}
				else
				{
					mode = 2;
				}
			}
			else if (page.getName().equals("pref/publicNotifRules"))
			{
				mode = 3;
			}

			if (mode==1)
			{

				String nrName = notifMsg.getString("RULE_NAME");
				String nrOwner = notifMsg.getString("RULE_OWNER");
				String nrDesc = notifMsg.getString("RULE_DESCRIPTION");
				String nrPublic = notifMsg.getString("RULE_PUBLIC");
				NamedStringComparator notifRuleNameComp = new NamedStringComparator ("notifRuleName");
				NamedStringComparator notifRuleOwnerComp = new NamedStringComparator ("notifRuleOwner");
				NamedStringComparator notifRuleDescComp = new NamedStringComparator ("notifRuleDesc");
				NamedStringComparator notifRulePublicComp = new NamedStringComparator ("publicChecked");
				ColumnInfo[] columnInfo = new ColumnInfo[4];
				columnInfo[0] = new ColumnInfo(nrName, notifRuleNameComp, true);
				columnInfo[1] = new ColumnInfo(nrOwner, notifRuleOwnerComp, true);
				columnInfo[2] = new ColumnInfo(nrDesc, notifRuleDescComp, true);
				columnInfo[3] = new ColumnInfo(nrPublic, notifRulePublicComp, true);

				// Column order here fixes the indexes that sort and getSortColumn use: 0 name, 1
				// owner, 2 description, 3 public.
				unsortForm.setColumnInfo(columnInfo);

				// Get value and state properties of the page
				String valueProperty = PageUtil.getDecodedProperty(page, "value");
				String stateProperty = PageUtil.getDecodedProperty(page, "state");

				// If values
				if( valueProperty != null )
				{
					// With a requested column, a blank state sorts that column in its default
					// direction. Otherwise the direction is the opposite of the state: "ascending"
					// gives a descending sort, and anything else ascending. Without a column the
					// table sorts ascending by owner (index 1).
					int column = getSortColumn( valueProperty, bajaCtx, page );
					boolean ascending = !getSortState( stateProperty );


					if ( stateProperty == null || "".equals( stateProperty.trim() ) ) {
						unsortForm.sort( column );
					} else {
						unsortForm.sort( column, ascending );
					}
				}
 			else // null value property
				{
					//  Default sort
					unsortForm.sort( 1, true );
				}
			}
			else if (mode==2)
			{


				String nrName = notifMsg.getString("RULE_NAME");
				String nrDesc = notifMsg.getString("RULE_DESCRIPTION");
				String nrPublic = notifMsg.getString("RULE_PUBLIC");
				NamedStringComparator notifRuleNameComp = new NamedStringComparator ("notifRuleName");
				NamedStringComparator notifRuleDescComp = new NamedStringComparator ("notifRuleDesc");
				NamedStringComparator notifRulePublicComp = new NamedStringComparator ("publicChecked");
				ColumnInfo[] columnInfo = new ColumnInfo[3];
				columnInfo[0] = new ColumnInfo(nrName, notifRuleNameComp, true);
				columnInfo[1] = new ColumnInfo(nrDesc, notifRuleDescComp, true);
				columnInfo[2] = new ColumnInfo(nrPublic, notifRulePublicComp, true);

				// Without an owner column the indexes are 0 name, 1 description, 2 public. The
				// default sort, used when no column is requested, is ascending by name (index 0).
				unsortForm.setColumnInfo(columnInfo);

				// Get value and state properties of the page
				String valueProperty = PageUtil.getDecodedProperty(page, "value");
				String stateProperty = PageUtil.getDecodedProperty(page, "state");

				// If values
				if( valueProperty != null )
				{
					int column = getSortColumn( valueProperty, bajaCtx, page );
					boolean ascending = !getSortState( stateProperty );


						if ( stateProperty == null || "".equals( stateProperty.trim() ) ) {
							unsortForm.sort( column );
						} else {
							unsortForm.sort( column, ascending );
						}
				}
 			else // null value property
				{
					//  Default sort, rule name
					unsortForm.sort( 0, true );
				}

			}
			else if (mode==3)
			{


				String nrName = notifMsg.getString("RULE_NAME");
				String nrOwner = notifMsg.getString("RULE_OWNER");
				String nrDesc = notifMsg.getString("RULE_DESCRIPTION");
				NamedStringComparator notifRuleNameComp = new NamedStringComparator ("notifRuleName");
				NamedStringComparator notifRuleOwnerComp = new NamedStringComparator ("notifRuleOwner");
				NamedStringComparator notifRuleDescComp = new NamedStringComparator ("notifRuleDesc");
				ColumnInfo[] columnInfo = new ColumnInfo[3];
				columnInfo[0] = new ColumnInfo(nrName, notifRuleNameComp, true);
				columnInfo[1] = new ColumnInfo(nrOwner, notifRuleOwnerComp, true);
				columnInfo[2] = new ColumnInfo(nrDesc, notifRuleDescComp, true);

				// Public layout: 0 name, 1 owner, 2 description. The default sort is ascending by
				// owner (index 1).
				unsortForm.setColumnInfo(columnInfo);

				// Get value and state properties of the page
				String valueProperty = PageUtil.getDecodedProperty(page, "value");
				String stateProperty = PageUtil.getDecodedProperty(page, "state");

				// If values
				if( valueProperty != null )
				{
					int column = getSortColumn( valueProperty, bajaCtx, page );
					boolean ascending = !getSortState( stateProperty );


						if ( stateProperty == null || "".equals( stateProperty.trim() ) ) {
							unsortForm.sort( column );
						} else {
							unsortForm.sort( column, ascending );
						}
				}
 			else // null value property
				{
					//  Default sort
					unsortForm.sort( 1, true );
				}
			}

			// Header data for the page, reflecting the chosen sort column and direction.
			forData.put( "column", unsortForm.getColumnData() );

			if (m_log.isDebugEnabled())
			{
				m_log.debug("NotifRulesPref.addSortData(): OUT");
			}
		}
	}

	/**
	 * Returns the database user name of the request's repository connection, or "" when it cannot
	 * be read; the connection is closed in every case.
	 */
	public static String getRepositoryUser(BajaContext gCtx)
	{
	    String reposUser = "";
		OracleConnection conn = null;

	    ConnectionService cs =(ConnectionService) ServiceUtil.getService(gCtx, ConnectionService.class.getName());


		try
		{

			conn = (OracleConnection)cs.getConnection(gCtx.getServletRequest());
			if(conn != null) {
				OracleDatabaseMetaData odmd = (OracleDatabaseMetaData)conn.getMetaData();
				if(odmd != null) {
					reposUser = odmd.getUserName();
					reposUser = reposUser == null ? "" : reposUser;
				}
			}
		}
		catch(SQLException e)
		{
			m_log.error( "Exception trying to obtain repository user name: "+e.getMessage(), e);
		}
		finally
		{
			JDBCUtil.close(conn);
		}

	    return reposUser;
	}

	/**
	 * True when the map records a target type for "name|owner" and that type is one of
	 * s_embeddedDBType; a rule without an entry returns false.
	 */
	private static boolean isEmbeddedDBType(String name, String owner, HashMap condHashMap)
	{
		for (int i=0; i< s_embeddedDBType.length; i++)
		{
			if (condHashMap.containsKey(name+"|"+owner)&&
				((String)condHashMap.get(name+"|"+owner)).equals(s_embeddedDBType[i]))
			{
				return true;
			}
		}
	    return false;
	}

	/**
	 * Splits a "type|metric|column" id and delegates; the id must contain all three fields.
	 */
	private static String getKeyColLabel(BajaContext ctx, String condName)
	{

		StringTokenizer st = new StringTokenizer(condName, "|");
		String type = st.nextToken();

		String metricName = st.nextToken();
		String metricColumn = st.nextToken();

		return getKeyColLabel(ctx, type, metricName, metricColumn);
	}

	/**
	 * Finds a readable label for a metric's key column. If the cached labels hold one for the
	 * whole key column it is used; otherwise the labels of its ';'-separated parts are joined with
	 * "; ". The raw key column name is the last fallback. Without the cache entry it returns null.
	 */
	private static String getKeyColLabel(BajaContext ctx, String type, String metricName, String metricColumn)
	{
		DictionaryData notifRuleCacheData = (DictionaryData)NotifRulesPref.getCachedObject(ctx, "notifRuleCache");


		if (notifRuleCacheData == null)
			return null;

		HashMap metricLabelMap = (HashMap) notifRuleCacheData.selectValue(null, "metricLabelMap");
		HashMap keyColMap = (HashMap)  notifRuleCacheData.selectValue(null, "keyColumnMap");

		String myKey = type+"|"+metricName+"|"+metricColumn;
		// The key column is looked up by the metric's own id, and its label by an id that puts the
		// key column in the column slot.
		String keyCol = (String) keyColMap.get(myKey);
		String myKeyColKey = type+"|"+metricName+"|"+keyCol;
		String keyColLabel = (String) metricLabelMap.get(myKeyColKey);

		if (m_log.isDebugEnabled())
			m_log.debug("1 keyColLabel="+keyColLabel);
		// No label for the whole key column: join the labels of its ';'-separated parts
		if (keyColLabel == null || (keyColLabel.trim()).length() == 0)
		{
			keyColLabel = null;
			// A composite key such as "a;b" becomes the labels of "type|metric|a" and
			// "type|metric|b" joined with "; ".
			StringTokenizer st = new StringTokenizer(keyCol, ";");
			while (st != null && st.hasMoreTokens())
			{
				String nextKey = st.nextToken();
				String nextKeyCol = (String) metricLabelMap.get(type+"|"+metricName+"|"+nextKey);
				if (keyColLabel == null)
				{
					keyColLabel = nextKeyCol;
				}
				else
				{
					keyColLabel = keyColLabel+"; "+nextKeyCol;
				}
			}
		}

		if (m_log.isDebugEnabled())
			m_log.debug("2 keyColLabel="+keyColLabel);

		// When no label at all was found, the internal key column name is shown.
		if (keyColLabel == null)
		{
			keyColLabel = keyCol;
		}

		return keyColLabel;
	}

  /**
   * Loads a class by name for the lazily filled class$... fields, turning ClassNotFoundException
   * into NoClassDefFoundError.
   */
  static Class class$(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
