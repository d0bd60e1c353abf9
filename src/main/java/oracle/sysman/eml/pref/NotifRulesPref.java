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

public class NotifRulesPref
extends java.lang.Object
  implements Constants
{
  public static final int EMAIL_DEVICE_TYPE = 1;
  public static final int LONG_EMAIL_DEVICE_TYPE = 1;
  public static final int PROGRAM_DEVICE_TYPE = 2;
  public static final int SNMP_DEVICE_TYPE = 3;
  public static final int PLSQL_DEVICE_TYPE = 4;
  public static final int SHORT_EMAIL_DEVICE_TYPE = 5;
  protected static final int MAX_COMPOSITE_KEYS = 5;
  public static final String SEP = "|";
  protected static final String COMP_KEY_PART_VALUE_SEP = ";";
  protected static final String MGMT_METRICS_KEY_COLUMN_SEP = ";";
  protected static final String KEY_VALUE_SEP = ",";
  public static final String SELECT_METRIC_OBJECTS = "SELECT_METRIC_OBJECTS";
  protected static String[] m_sevNames = { "Critical", "Warning", "Clear" };
  protected static String[] m_sevValues = { "2", "4", "8" };
  protected static String[] m_availNames = { "Up", "Down", "UnreachableStart", "UnreachableEnd", "MetricErrorStart", "MetricErrorEnd", "BlackoutStarted", "BlackoutEnded" }; 
  protected static String[] m_availValues = { "2", "4", "8", "16", "32", "64", "128", "256" }; 
  private static String[] s_embeddedDBType = {"oracle_database", "oracle_listener", "host", "oracle_emd", "rac_database", "osm_instance"};
  protected static final int RULE_VIEW_MODE = 1;
  protected static final int DEVICE_VIEW_MODE = 2;
  protected static final String RULE_VIEW = "ruleView";
  protected static final String DEVICE_VIEW = "deviceView";
  protected static final String RESPONSE_METRIC_NAME = "Response";
  protected static final String STATUS_METRIC_COLUMN = "Status";

  private static final int ROOT_NODE_TYPE = 1;
  private static final int PARENT_NODE_TYPE = 2;
  private static final int LEAF_NODE_TYPE = 3;

  private static final int IGNORE                      = -1;
  private static final String EXPANDED_KEY             = "expanded";
  private static final String COLLAPSED_KEY            = "collapsed";

  private static final String NO_KEY                   = "no";
  
  private static final int RULE_NAME_VALUE             = 1;
  private static final int RULE_OWNER_VALUE            = 2;
  private static final int DEVICE_NAME_VALUE           = 3;
  private static final int DEVICE_TYPE_VALUE           = 4;
  private static final int ASSIGN_VALUE                = 5;
    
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

    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);

    HttpServletRequest request = bajaContext.getServletRequest();

    DictionaryData data = new DictionaryData();
    Page page = BajaRenderingContext.getPage(context);
    ResourceBundle nrb = NLSUtil.getBundle(NotifMsg.class.getName(), request);   

    GenDataObjectList list = null;

    // *** Start : For object cache ***

    boolean cachedDataAvailable = false;

    // *** End : For Object Cache ***

    HashMap typeMap = new HashMap();

    // *********** Users can be super-user or EM user ******************
    String currentOwner = getCurrentOwner(bajaContext);
        
    if (m_log.isDebugEnabled())
      m_log.debug("CURRENT USER NAME FROM SESSION: " + currentOwner);

    // The update status arrives as a request attribute holding the strings "true" or "false". Any
    // other value, or none, shows no banner.
    String updateMsg = (String)request.getAttribute("updateSucceeded");
    if (updateMsg != null && updateMsg.equals("true"))
    {
      String msg1 = (String)request.getAttribute("updateSucceededMessage");

      if (msg1 == null)
        msg1 = "";

      String msg2 = (String)request.getAttribute("updateMessage");

      // A blank update message falls back to the localized default text.
      if (msg2 == null || msg2.trim().length() == 0)
        msg2 = nrb.getString("UPDATE_SUCCEEDED_MSG");
        
      // A success banner appears only when there is a non-blank detail message, whereas a failure
      // banner is always shown once the status is "false".
      if (msg1.trim().length() > 0)
      {
        data.put("updateSucceeded", "true");
        data.put("updateMessage", msg2);
        data.put("updateSucceededMessage", msg1);
      }
    }
    else if (updateMsg != null && updateMsg.equals("false"))
    {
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
    
    String cacheName;
    
    // First check to see if the user is a DB superuser (from the session)
    if (LoginUtil.isUserPrivileged(context))
    {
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
    // A blank or null create URL is treated the same as a missing one.
    if(url == null || url.trim().length() ==0)
    {
      url = request.getContextPath()+"/console/pref/notifRuleInfo$mode=create";
    }
    data.put("createButtonUrl", url);

    DictionaryData cacheData = (DictionaryData)getCachedObject(bajaContext, cacheName);

    if (m_log.isDebugEnabled())
      m_log.debug("OBJECT CACHE: in getMyNotifRules(), " + cacheName + ", " + cacheData);

    if (cacheData != null)
    {
      if (m_log.isDebugEnabled())
        m_log.debug("\n\t\t\tObject found in cache ...\n");

      cachedDataAvailable = true;
      // The cached row list and column data are reused as they are; no embedded DB filtering or
      // ownership checks are applied again.
      data.put("row", (GenDataObjectList)cacheData.selectValue(null,
                                                               "row"));
      data.put("column", (DataObjectList)cacheData.selectValue(null,
                                                               "column"));
    }
    else if (m_log.isDebugEnabled())
      m_log.debug("\n\t\t\tObject not found in cache ...\n");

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
  
      // The true argument is passed through unchanged; its meaning belongs to GenDataObjectList.
      list = new GenDataObjectList(true);

      try
      {

        String query = "";

        conn = (OracleConnection)connSrv.getConnection(bajaContext.getServletRequest());

        startTime = System.currentTimeMillis();

        // The privilege check decides the parameter count here, and again when binding and when
        // reading the cursors; all three places must agree or the bind indexes will not match the
        // call.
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
          // The privileged call takes four parameters: an empty string, "ALL", then the two out
          // cursors. The ordinary call drops the first argument, so every index shifts down by
          // one.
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

        // The boolean returned by execute is only logged; the results are read through the out
        // cursors.
        boolean ignore = stmt.execute();

        if (m_log.isDebugEnabled())
          m_log.debug("ignore: " + ignore);

        if (LoginUtil.isUserPrivileged(context))
        {
          // Privileged callers pass an extra leading argument, so both cursors sit one position
          // later than for ordinary users (3 and 4 instead of 2 and 3).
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
        bIsEmbeddedDB = EMServletUtil.isEmbeddedDBConsoleMode(servletContext);
        
        if (bIsEmbeddedDB)
        {
          //store the rules and target_type from this result in a hash map
          
          while (typeResult!=null && typeResult.next())
          {
            String ruleName = typeResult.getString(typeResult.findColumn("rule_name"));
            String ruleOwner = typeResult.getString(typeResult.findColumn("rule_owner"));
            String type = typeResult.getString(typeResult.findColumn("target_type"));
            // The key is rule name, SEP ("|") and owner, e.g. "R1|SYSMAN". It must be built the
            // same way wherever the map is looked up. If a rule appears more than once, only its
            // last target type is kept.
            typeMap.put(ruleName + SEP + ruleOwner, type);
          }
                  
        }
        
        // Rows are emitted in cursor order; in embedded DB mode a rule is dropped unless its
        // rule|owner key maps to an allowed target type in typeMap.
        while (result != null && result.next())
        {
          DictionaryData oneRow =
            new DictionaryData();

          String ruleName =
            result.getString(result.findColumn("rule_name"));

          String ruleOwner =
            result.getString(result.findColumn("rule_owner"));
          
          if (bIsEmbeddedDB && !isEmbeddedDBType(ruleName, ruleOwner,typeMap))
            continue;

          String ruleDesc =
            result.getString(result.findColumn("rule_desc"));
          
          int rulePublic =
            result.getInt(result.findColumn("rule_public"));

          if (ruleDesc == null)
            ruleDesc = "";

          // A NULL rule_public reads back from getInt as 0, and any value other than 0 or 1 is
          // also treated as not public.
          if (rulePublic != 0 && rulePublic != 1) // NULL VALUE
            rulePublic = 0;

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
      

          // Only the owner or a privileged user may toggle the public flag. Every other row gets
          // its checkbox disabled.
          if (!currentOwner.equals(ruleOwner) &&
              !LoginUtil.isUserPrivileged(context))
          {
            oneRow.put("publicDisabled", new Boolean(true));
          }
          else
          {
            oneRow.put("publicDisabled", new Boolean(false));
          }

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
            
          list.addItem(oneRow);
        }

        endTime = System.currentTimeMillis();
      }
      catch (Exception e)
      {
        ex = e;
        m_log.error(e.getMessage(), e);
        String errMsg = "";
        if (e instanceof SQLException)
        {
          int sqlCode = ((SQLException)e).getErrorCode();
          m_log.error("sqlCode: " + sqlCode);
          // Error 20204 is reported as the current user not existing. Any other SQL or non-SQL
          // failure shows the generic internal error with the exception message appended.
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
        data.put("errMsg", errMsg);
        data.put("node", "errNode");
        // Resources are closed here before the early return and again in finally. The second close
        // runs on already closed objects, so JDBCUtil.close must tolerate that.
        JDBCUtil.close(result);
        JDBCUtil.close(typeResult);
        JDBCUtil.close(conn, stmt);
        // On failure nothing is cached and the page shows errNode instead of the table.
        return data;
      }
      finally
      {
        JDBCUtil.close(result);
        JDBCUtil.close(typeResult);
        JDBCUtil.close(conn, stmt);
      }

      // endTime is set only when the loop finishes, and the error path returns before this point,
      // so the logged duration always covers a completed fetch.
      if (m_log.isDebugEnabled())
        m_log.debug("No.of milliseconds for executing query: " + (endTime - startTime));
    
      data.put("row", list);
      
      addSortData(bajaContext, page, data, list);
    
    }
    else // cachedDataAvailable
    {
      // On a cache hit the query and sort setup are skipped. The cached list keeps its own paging
      // position, which feeds the table properties below.
      list = (GenDataObjectList)cacheData.selectValue(null, "row");
    }

    data.put("node", "okNode");
  
    // Set table properties
    if (list.getMax() > list.getBlockSize())
    {
      data.put("blockSize", list.getBlockSize()+"");
      data.put("minValue", "1");
      data.put("maxValue", list.getMax()+"");
      data.put("value", (list.getStart()+1)+"");
      
      // Results are cached only when they span more than one block. A list that fits on one page
      // is queried again on every request.
      if (!cachedDataAvailable)
      {
        DictionaryData cachedData = new DictionaryData();
     
        cachedData.put("row", list);
        cachedData.put("column", list.getColumnData());
        // The cache key depends on privilege (superNotifRuleCache or myNotifRuleCache), so
        // privileged and ordinary views never share cached rows.
        setCachedObject(bajaContext, cacheName, cachedData);
        if (m_log.isDebugEnabled())
          m_log.debug("OBJECT CACHE: set cache " + cacheName + ", " + cachedData);
      }
    }
    
    data.put("anchor", "table_top");

    // The anchor brings the browser back to the top of the table after a sort or paging request.
    data.put("tableDestination", BajaUtil.getServletContextPath(bajaContext, PageUtil.getDestination(page.getName(), page.getProperties(), null)) + "#table_top");
    
    
    if (m_log.isDebugEnabled())
      m_log.debug("NotifRulesPref.getMyNotifRules(): OUT");

    return data;
  } 
}
