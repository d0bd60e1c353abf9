/*
 * Builds the data dictionaries behind an agent administration UI: the home page of one
 * "oracle_emd" target, its upload status, the targets it monitors, its current metric errors and
 * unconfigured targets, plus sort handling. Each public get* method gets the BajaContext, request,
 * session and Page from a RenderingContext and fills a DictionaryData. Most of them store the
 * result in the session through CacheManager and drop a cached copy when the client language
 * changes. getEmdGeneralData calls setEMDClient to write "emdurl_cache", and the upload,
 * target-list, metric-error and supported-type methods read the agent URL and EMDClient from that
 * entry. doSort re-sorts a cached list in place and returns a Page carrying the sort parameters.
 */
package oracle.sysman.eml.admin.rep.emdConfig;

import java.io.Serializable;
import java.net.MalformedURLException;
import java.net.URL;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Properties;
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
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleStatement;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.TargetType;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.tgt.ConfigHandlerManager;
import oracle.sysman.emSDK.tgt.TargetConfigHandler;
import oracle.sysman.emSDK.util.jdk.DateTimeParser;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.ecm.patch.critical.PatchAdvisories;
import oracle.sysman.eml.mntr.target.TargetUtil;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.eml.mntr.util.TimestampComparator;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.URLUtil;

import org.apache.log4j.Category;

/**
 * Holds only static members, so no instance is needed. The static Class fields below are memo
 * slots for classForName: each one is filled the first time an expression of the form x == null ?
 * (x = classForName(name)) : x runs, and is reused after that.
 */
public class
    EmdConfigTargetsData
{
   // Lazily resolved class references
   static Class emdConfigTargetsDataClass;
   /**
    * Each slot starts null and is assigned inside the expression that first needs the class; later
    * uses read the stored Class instead of calling classForName again.
    */
   static Class servletContextClass;
   static Class adminResourceBundleClass;
   static Class emdConfigMsgClass;
   static Class commonResourceBundleClass;
   static Class sdkUiMsgClass;
   static Class hostResourceBundleClass;
   /**
    * Its getName() result is the service key passed to ServiceUtil.getService to obtain the
    * ConnectionService used for every repository query in this class.
    */
   static Class connectionServiceClass;
   static Class mntrResourceBundleClass;

   /**
    * Initialised while the class loads, using the same lazy-slot pattern on its own class name;
    * classForName turns a failed lookup into NoClassDefFoundError, so a bad name here would stop
    * the class from initialising.
    */
   private static final Category m_log =
       Category.getInstance(
           emdConfigTargetsDataClass == null ?
           emdConfigTargetsDataClass =
               classForName("oracle.sysman.eml.admin.rep.emdConfig.EmdConfigTargetsData") :
           emdConfigTargetsDataClass);


   private static String platformArray[] = null;
   private static Properties platformTable = null;
   private static TargetInstance [] m_tgtList = null;
   /**
    * Sentinel for a metric the repository did not supply. getEmdGeneralData seeds its metric
    * variables with it and later compares them against it with ==, so a column value of exactly -1
    * is also shown as the unavailable text.
    */
   private static int NUM_UNAVAILABLE = -1;
   /**
    * Appended to the agent's oracle home to build the displayed upload directory; for example, a
    * home of /u01/agent yields /u01/agent/sysman/emd/upload.
    */
   private static String uploadDir = "/sysman/emd/upload";
   /**
    * getEmdGeneralData stores the OMS host:port, or the unavailable text, under this key, and the
    * localised yes/no secure-upload flag under the key on the next line.
    */
   private static final String OMS_URL_KEY = "omsUrl";
   private static final String SECURE_UPLOAD_KEY = "secureUpload";
   /**
    * Property names looked up in the Properties returned by EMDClient.getUploadManagerStatus;
    * LAST_ATTEMPTED_UPLOAD is read there as a literal instead.
    */
   private static String NUM_FILES_TO_UPLOAD = "NUM_FILES_TO_UPLOAD";
   private static String LAST_SUC_UPLOAD = "LAST_SUC_UPLOAD";
   private static String LAST_UPLOAD_MESSAGE = "LAST_UPLOAD_MESSAGE";
   private static String SIZE_FILES_TO_UPLOAD = "SIZE_FILES_TO_UPLOAD";
   /**
    * Marker value the upload properties may carry instead of real data. It is treated as missing
    * for the timestamps and also for the pending file count and size.
    */
   private static String UNKNOWN_TIMESTAMP = "Unknown";


      /**
       * Reads back the EMDClient that setEMDClient stored under "emdClt" in the session's
       * "emdurl_cache" dictionary. Returns null when that entry is absent, for example before any
       * agent home page has been built in this session.
       */
      protected static EMDClient getEMDClient(BajaContext context)
   {
         DictionaryData emdConnCache = getConfigCache(context,"emdurl_cache");
      if (emdConnCache == null)
         return null;


      return (EMDClient)emdConnCache.selectValue(null,"emdClt");
   }


      /**
       * Points the session at one agent. It builds a remote EMDClient for emdUrl and replaces the
       * "emdurl_cache" dictionary with the URL, the client and emdHost; getEmdGeneralData passes
       * the target name as emdHost.
       */
      protected static void setEMDClient(BajaContext context,String emdUrl,String emdHost)
   {
      EMDClient emdClt = EMDClient.createRemoteEMDClient(emdUrl);
      CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context,
                                            "oracle.sysman.emSDK.svc.cache.CacheManager");
      HttpSession session = context.getServletRequest().getSession();
      // Both entries are dropped before the new dictionary is stored, so any dictionary cached
      // under the default "config_cache" key is discarded whenever the agent is re-registered.
      cacheMgr.resetCachedObject(session, "emdurl_cache");
      cacheMgr.resetCachedObject(session, "config_cache");
      DictionaryData emdConnCache = new DictionaryData();
      emdConnCache.put("emdUrl",emdUrl);
      emdConnCache.put("emdClt",emdClt);
      emdConnCache.put("hostName",emdHost);
      // Passes Long.MAX_VALUE as the expiry, as every cache write in this class except the one in
      // getMetricErrors does.
      cacheMgr.setCachedObject(session,"emdurl_cache",emdConnCache,Long.MAX_VALUE);
   }


     /**
      * Builds the agent home page for the Page's "target" property: status, version, URLs, home,
      * user, host, CPU/memory/files/threads with severity icons, availability, upload size, an
      * alert table, a metric-error count and patch links. If the language is unchanged and the
      * hostName in "emdurl_cache" equals the target, it returns the dictionary cached for this
      * page. Otherwise it queries the repository, registers the agent through setEMDClient and
      * caches the new result. On failure "page" becomes "errPage" with "errMsg".
      */
     public static DataObject getEmdGeneralData(RenderingContext context, String namespaceURI, String name)
   {
      CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context,
          "oracle.sysman.emSDK.svc.cache.CacheManager");
      BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
      ServletContext svltCtx = (ServletContext)bajaContext.getService(
          servletContextClass == null ?
          (servletContextClass =
            classForName("javax.servlet.ServletContext")) :
          servletContextClass , null);
      HttpServletRequest request = bajaContext.getServletRequest();
      HttpSession session = request.getSession();
      Page page = BajaRenderingContext.getPage(context);
      String targetName = page.getProperty("target");
      long startTime = 0l;
      long endTime = 0l;
      long sqlTime = 0l;


      // The home-page dictionary is cached under the page name, so each page that binds this
      // method keeps its own copy.
      DictionaryData cacheData = (DictionaryData)cacheMgr.getCachedObject(session, page.getName());
      DictionaryData emdUrlCache = getConfigCache(bajaContext,"emdurl_cache");
      String thisLocale = NLSUtil.getClientLocale(request).getLanguage();
      String cacheDataLocale = null;
      if( cacheData != null )
          cacheDataLocale = (String) cacheData.selectValue(null, "locale");
      // A language change discards the cached copy so that labels are rebuilt in the new language;
      // if either language is null, the cached copy is kept.
      if(thisLocale != null && cacheDataLocale != null && !thisLocale.equals(cacheDataLocale)) {
          if( m_log.isDebugEnabled())
              m_log.debug("clearing cache data - language has changed from " + cacheDataLocale + " to " + thisLocale);
          cacheData = null;
      }
      if( m_log.isDebugEnabled())
          m_log.debug("Cache language = " + cacheDataLocale + " current language = " + thisLocale);
      // Both formatters use the JVM default locale from NumberFormat.getInstance, not the client
      // locale. numForm always shows two decimals and numFormInt none, so 7.5 prints as "7.50" and
      // "8" under an English default, with numFormInt rounding half to even.
      NumberFormat numForm = NumberFormat.getInstance();
      numForm.setMinimumFractionDigits(2);
      numForm.setMaximumFractionDigits(2);
      NumberFormat numFormInt = NumberFormat.getInstance();
      numFormInt.setMinimumFractionDigits(0);
      numFormInt.setMaximumFractionDigits(0);


     String targetInCache = null;
      if( emdUrlCache != null )
         targetInCache = (String) emdUrlCache.selectValue(null, "hostName");
      // A cache hit requires the same language and requires the hostName stored by setEMDClient,
      // which is the target name from the previous build, to equal this page's target. Opening
      // another agent's home page therefore rebuilds the data.
      if (cacheData != null && targetInCache != null && targetName.equals(targetInCache))
      {
         if(m_log.isDebugEnabled())
             m_log.debug("Returning cached data");
         return cacheData;
      }


      // Icon URLs are built from the web-app context path; for example, a context path of /em
      // gives /em/images/okind_active.gif. Each metric gets a pair of these, stored later under
      // its *imageclick and *imagenoClick keys.
      String cPath = request.getContextPath();
      String criticalImage = cPath + "/" + "images/criticalind_active.gif";
      String criticalImageNoClick = cPath + "/" + "images/criticalind_status.gif";
      String warningImage = cPath + "/" + "images/warningind_active.gif";
      String warningImageNoClick = cPath + "/" + "images/warning.gif";
      String okImage = cPath + "/" + "images/okind_active.gif";
      String okImageNoClick = cPath + "/" + "images/okind_status.gif";
        String unreachableImage = cPath + "/" + "images/unreachable.gif";
      // Each of the four metrics starts with the ok pair. The severity switch inside the cursor
      // loop replaces the pair or sets it to null, and a null image means its key is left out of
      // the result.
      String cpuImageClick = okImage;
      String cpuImageNoClick =  okImageNoClick;
      String memImageClick = okImage;
      String memImageNoClick = okImageNoClick;
      String filesImageClick = okImage;
      String filesImageNoClick = okImageNoClick;
      String threadsImageClick = okImage;
      String threadsImageNoClick = okImageNoClick;
      // The availability status defaults to 0 when the cursor yields no row; it later selects the
      // traffic icon and the status label.
      int status = 0;


     // Message bundles are chosen for the request's locale; their base names come from the lazily
     // resolved Class objects.
     ResourceBundle rb = NLSUtil.getBundle((adminResourceBundleClass == null ? (adminResourceBundleClass =                                classForName("oracle.sysman.eml.admin.rep.AdminResourceBundle")) :                                adminResourceBundleClass).getName(), request);
      ResourceBundle bundle = NLSUtil.getBundle((emdConfigMsgClass == null ? (emdConfigMsgClass =                                classForName("oracle.sysman.eml.admin.rep.emdConfig.EmdConfigMsg")) :                                emdConfigMsgClass).getName(), request);
      ResourceBundle commonBundle = NLSUtil.getBundle((commonResourceBundleClass == null ? (commonResourceBundleClass =                                classForName("oracle.sysman.resources.CommonResourceBundle")) :                                commonResourceBundleClass).getName(), request);
      ResourceBundle srb = NLSUtil.getBundle((sdkUiMsgClass == null ? (sdkUiMsgClass =                                classForName("oracle.sysman.emSDK.eml.SDKUIMsg")) : sdkUiMsgClass).getName(), request);
        ResourceBundle hostBundle = NLSUtil.getBundle((hostResourceBundleClass == null ? (hostResourceBundleClass =                                  classForName("oracle.sysman.eml.host.HostResourceBundle")) :                                hostResourceBundleClass).getName(), request);


      Timestamp lastUploadTime = null;
      String version = null;
      String emdUrl = null;
      String omsUrl = null;
      String oracleHome = null;
      String userName = null;
      String hostName = null;
      String lastConfigChange = null;
      // Every metric starts at NUM_UNAVAILABLE and keeps that value if get_agent_info returns no
      // row, which makes the output show the unavailable text. cpu is a double, and the later ==
      // test widens the int sentinel to -1.0.
      double cpu = NUM_UNAVAILABLE;
      int availPct = NUM_UNAVAILABLE;
      int mem = NUM_UNAVAILABLE;
      int fileOpen = NUM_UNAVAILABLE;
      int numThread = NUM_UNAVAILABLE;
      int upload_kb = NUM_UNAVAILABLE;
      DictionaryData rowData = null;
      // Create the table for the alert data


     GenDataObjectList list = new GenDataObjectList(true, 10);


     // Holds whatever the try block throws. It is checked after the finally block to switch the
     // result to the error page, so cleanup always runs before the error fields are written.
     Exception ex = null;
      // Create the objects needed to retrieve the data from the repository


     OracleConnection conn = null;
      // stmt calls the agent-info function and returns a cursor, and pstmt runs the alert query;
      // both share conn and are closed in the finally block.
      OracleCallableStatement stmt = null;
      OraclePreparedStatement pstmt = null;
      ResultSet result = null;
      ResultSet presult = null;


     // Every alert link targets the console's monitoring/metricDetail page with event=doLoad;
     // pageName is prefixed with the console servlet path taken from the ServletContext.
     ArrayMap event = new ArrayMap(1);
      event.put("event", "doLoad");
      String pageName = EMServletUtil.getConsoleServletPath(svltCtx) + "/" +
                          "monitoring/metricDetail";
      ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(bajaContext, (connectionServiceClass == null ? (connectionServiceClass =                                classForName("oracle.sysman.emSDK.svc.conn.ConnectionService")) : connectionServiceClass).getName());


     // The dictionary is stamped with the client language, which the next call compares to decide
     // on reuse, and it starts as "okPage"; a failure later changes "page" to "errPage".
     DictionaryData data = new DictionaryData();
      data.put("locale", thisLocale);
     data.put("page", "okPage");
      try
      {


       String query = "";
        conn = (OracleConnection)connSrv.getConnection(bajaContext.getServletRequest());
        // Anonymous PL/SQL block: placeholder 1 receives the function's return value, registered
        // below as a REF CURSOR, and placeholder 2 is the target name.
        query = "begin ? := mgmt_admin_data.get_agent_info(?); end; ";
        stmt = (OracleCallableStatement)conn.prepareCall(query);
        // Active alerts for one target. It joins metric metadata, current severities, the target
        // row and current non-null metric values on target, metric and key value, and a metric row
        // applies when each category_prop column equals the target's or is a single space.
        // Severity codes 10 and 15 are excluded, the highest severity comes first, and the ten
        // columns are read by position in the loop below. Parameter 1 is the target name and
        // parameter 2 the type "oracle_emd".
        pstmt = (OraclePreparedStatement)conn.prepareStatement(
            "SELECT a.column_label,   " +
            "b.severity_code,   " +
            "b.collection_timestamp,   " +
            "d.value,   " +
            "d.key_value,   " +
            "d.timestamp,   " +
            "a.metric_name,   " +
            "a.metric_column,   " +
            "a.key_column,   " +
            "a.column_label_nlsid " +
            "FROM mgmt_metrics a,   " +
            "mgmt_current_severity b,   " +
            "mgmt_targets c,   " +
            "(SELECT metric_guid metric_guid,      " +
            "target_guid target_guid,      " +
            "collection_timestamp timestamp,      " +
            "value value,      " +
            "key_value key_value     " +
            "FROM mgmt_current_metrics     " +
            "WHERE value IS NOT NULL) d " +
            "WHERE b.severity_code NOT IN (10, 15)   " +
            "AND c.target_name = ?   " +
            "AND c.target_type = ?   " +
            "AND c.target_guid = b.target_guid   " +
            "AND a.metric_guid = b.metric_guid   " +
            "AND c.target_guid = d.target_guid   " +
            "AND b.metric_guid = d.metric_guid   " +
            "AND b.key_value = d.key_value   " +
            "AND a.type_meta_ver = c.type_meta_ver   " +
            "AND (a.category_prop_1 = c.category_prop_1 OR a.category_prop_1 = ' ')   " +
            "AND (a.category_prop_2 = c.category_prop_2 OR a.category_prop_2 = ' ')   " +
            "AND (a.category_prop_3 = c.category_prop_3 OR a.category_prop_3 = ' ')   " +
            "AND (a.category_prop_4 = c.category_prop_4 OR a.category_prop_4 = ' ')   " +
            "AND (a.category_prop_5 = c.category_prop_5 OR a.category_prop_5 = ' ') " +
            "ORDER BY b.severity_code DESC");


       if (m_log.isDebugEnabled()) {
          m_log.debug("Calling pl/sql: " + query);
          m_log.debug("targetName: " + targetName);
        }
        // Parameters are cleared and then bound: the callable gets the target name at 2 and a
        // CURSOR out parameter at 1, and the alert query gets the name and the fixed type.
        stmt.clearParameters();
        pstmt.clearParameters();
        stmt.setString(2, targetName);
        stmt.registerOutParameter(1, OracleTypes.CURSOR);
        pstmt.setString(1, targetName);
        pstmt.setString(2, "oracle_emd");
        // These millisecond timings only feed debug log lines and never change the result.
        startTime = System.currentTimeMillis();
        stmt.execute();
        endTime = System.currentTimeMillis();
          sqlTime = endTime - startTime;
          if( m_log.isDebugEnabled())
            m_log.debug("Time in get_agent_info = " + sqlTime);
        startTime = System.currentTimeMillis();
        // getCursor returns the REF CURSOR bound at position 1 as a ResultSet; the finally block
        // closes it together with stmt and conn.
        result = (ResultSet) stmt.getCursor(1);


       // Every column is read on each pass and the scalars are overwritten, so if the cursor has
       // several rows the last one wins; with no rows, all defaults stay.
       while (result != null && result.next()) {
          status = result.getInt(result.findColumn("emd_status"));
          version = result.getString(result.findColumn("emd_version"));
          emdUrl = result.getString(result.findColumn("emd_url"));
          omsUrl = result.getString(result.findColumn("oms_url"));
          oracleHome = result.getString(result.findColumn("oracle_home"));
          userName = result.getString(result.findColumn("user_name"));
          hostName = result.getString(result.findColumn("host_name"));
          lastUploadTime = result.getTimestamp(result.findColumn("last_load_time"));
          lastConfigChange = "Unavailable";
          cpu = result.getDouble(result.findColumn("total_cpu"));
          result.getDouble(result.findColumn("cpu_warning_threshold"));
          double cpucrit = result.getDouble(result.findColumn("cpu_critical_threshold"));
          int cpusev = result.getInt(result.findColumn("cpu_severity"));
          // The same severity rule applies to CPU, memory, files and threads. A negative severity
          // keeps the ok icons unless the critical threshold is also negative, which hides them.
          // Otherwise 25 gives the critical icons, 20 the warning icons, 125 the unreachable icon
          // for both, and any other code hides both. Example: severity -1 with threshold 90 keeps
          // ok, severity -1 with threshold -1 shows nothing, and severity 15 shows nothing.
          if( cpusev < 0 ) {
             if( cpucrit < 0 ) {
                cpuImageClick = null;
                cpuImageNoClick = null;
             }
          }
          else {
             switch (cpusev){
               case 25: //CRITICAL
                cpuImageClick = criticalImage;
                cpuImageNoClick = criticalImageNoClick;
                break;
               case 20: //WARNING
                cpuImageClick = warningImage;
                cpuImageNoClick = warningImageNoClick;
                break;
               case 125: //INDETERMINATE
                cpuImageClick = unreachableImage;
                cpuImageNoClick = unreachableImage;
                break;
               default:
                cpuImageClick = null;
                cpuImageNoClick = null;
             }
          }


         // Availability percentage. Whether it equals NUM_UNAVAILABLE later decides whether the
         // availability link and the showAvailPercent flag are emitted.
         availPct = result.getInt(result.findColumn("availPct"));


         // Memory value, later divided by 1000 and shown without decimals; its icons follow the
         // same severity rule as CPU.
         mem = result.getInt(result.findColumn("total_mem"));
          result.getInt(result.findColumn("mem_warning_threshold"));
          int memcrit = result.getInt(result.findColumn("mem_critical_threshold"));
          int memsev = result.getInt(result.findColumn("mem_severity"));
          if( memsev < 0 ) {
             if( memcrit < 0 ) {
                memImageClick =  null;
                memImageNoClick = null;
             }
          }
          else {
             switch (memsev){
               case 25: //CRITICAL
                memImageClick = criticalImage;
                memImageNoClick = criticalImageNoClick;
                break;
               case 20: //WARNING
                memImageClick = warningImage;
                memImageNoClick = warningImageNoClick;
                break;
               case 125: //INDETERMINATE
                memImageClick = unreachableImage;
                memImageNoClick = unreachableImage;
                break;
               default:
                 memImageClick = null;
                 memImageNoClick = null;
             }
          }




         // Count of open regular files, with the same severity-to-icon rule; it is shown as a
         // whole number.
         fileOpen = result.getInt(result.findColumn("file_open"));
          result.getInt(result.findColumn("files_warning_threshold"));
          int filescrit = result.getInt(result.findColumn("files_critical_threshold"));
          int filessev = result.getInt(result.findColumn("files_severity"));
          if( filessev < 0 ) {
             if( filescrit < 0 ) {
                filesImageClick = null;
                filesImageNoClick = null;
             }
          }
          else {
             switch (filessev){
               case 25: //CRITICAL
                filesImageClick = criticalImage;
                filesImageNoClick = criticalImageNoClick;
                break;
               case 20: //WARNING
                filesImageClick = warningImage;
                filesImageNoClick = warningImageNoClick;
                break;
               case 125: //INDETERMINATE
                filesImageClick = unreachableImage;
                filesImageNoClick = unreachableImage;
                break;
               default:
                 filesImageClick = null;
                 filesImageNoClick = null;
             }
          }





         // Thread count, again with the same severity-to-icon rule.
         numThread = result.getInt(result.findColumn("num_thread"));
          result.getInt(result.findColumn("threads_warning_threshold"));
          int threadscrit = result.getInt(result.findColumn("threads_critical_threshold"));
          int threadssev = result.getInt(result.findColumn("threads_severity"));
          if( threadssev < 0 ) {
             if( threadscrit < 0 ) {
                 threadsImageClick = null;
                 threadsImageNoClick = null;
             }
          }
          else {
             switch (threadssev){
               case 25: //CRITICAL
                 threadsImageClick = criticalImage;
                 threadsImageNoClick = criticalImageNoClick;
                 break;
               case 20: //WARNING
                 threadsImageClick = warningImage;
                 threadsImageNoClick = warningImageNoClick;
                 break;
               case 125: //INDETERMINATE
                 threadsImageClick = unreachableImage;
                 threadsImageNoClick = unreachableImage;
                 break;
               default:
                  threadsImageClick = null;
                  threadsImageNoClick = null;
             }
          }




         // Pending upload size. Values above 999 are later shown divided by 1000 with the MB
         // label, and others with the KB label.
         upload_kb = result.getInt(result.findColumn("upload_kb"));


         if (m_log.isDebugEnabled()) {
            m_log.debug("version : " + version + "\n" +
                        "oracleHome : " + oracleHome + "\n" +
                        "emd url : " + emdUrl + "\n" +
                        "oms url : " + omsUrl + "\n" +
                        "hostName : " + hostName + "\n" +
                        "cpu : " + cpu + "\n" +
                        "mem : " + mem + "\n" +
                        "regular files open : " + fileOpen + "\n" +
                        "number thread: " + numThread + "\n" +
                        "upload kb: " + upload_kb);



           m_log.debug("mem click image " + memImageClick + " cpu click image " + cpuImageClick);
            m_log.debug("mem noclick image " + memImageNoClick + " cpu noclick image " + cpuImageNoClick);
            m_log.debug("files click image " + filesImageClick + " threads click image " + threadsImageClick);
            m_log.debug("files noclick image " + filesImageNoClick + " threads noclick image " + threadsImageNoClick);
          }


       }
       // Ends the timing of cursor processing before the alert query starts.
       endTime = System.currentTimeMillis();
        sqlTime = endTime - startTime;
        if( m_log.isDebugEnabled())
          m_log.debug("Time processing get_agent_info = " + sqlTime);
        startTime = System.currentTimeMillis();
        // The alert query runs only after the cursor has been fully read, on the same connection.
        presult = pstmt.executeQuery();
        endTime = System.currentTimeMillis();
          sqlTime = endTime - startTime;
          if( m_log.isDebugEnabled())
            m_log.debug("Time in getalerts = " + sqlTime);
        startTime = System.currentTimeMillis();
        // Each alert becomes one DictionaryData row with the keys metricName, severityImage,
        // trigger_timestamp, alertmessage, collection_timestamp and, when a link is built,
        // alertdestination.
        while (presult != null && presult.next()) {
            ArrayMap oneRow = new ArrayMap(7,7);


         String metricLabel = presult.getString(1);
            // Only critical (25) and warning (20) rows are kept; continue drops any other severity
            // the query returned, such as 125, before anything is formatted.
            int sev = presult.getInt(2);
            String severityString = "";
            if (sev == 25) //Critical
                severityString = criticalImage;
            else if (sev == 20) //Warning
                severityString = warningImage;
            else //Nothing to do
                continue;
            Timestamp triggerTimestampTimestamp = presult.getTimestamp(3);
            // Both timestamps are converted to Date and formatted for the client. A null timestamp
            // throws NullPointerException here, which the generic catch turns into the error page.
            String triggerTimeStamp = NLSUtil.getFormattedDate(svltCtx,request,new Date(triggerTimestampTimestamp.getTime()));
            String messageValue = presult.getString(4);
            String keyValue = presult.getString(5);
            Timestamp collectionTimestampTimestamp = presult.getTimestamp(6);
            String collectionTimeStamp = NLSUtil.getFormattedDate(svltCtx,request,new Date(collectionTimestampTimestamp.getTime()));
            String metricName = presult.getString(7);
            String metricColumn = presult.getString(8);
            String keyName = presult.getString(9);
                String metricLabelNLSId = presult.getString(10);




           if (m_log.isDebugEnabled()) m_log.debug("Adding alert for " + metricName + " " + metricColumn);
            /*
             * Build the alert destination URL
             */
            ArrayMap map = new ArrayMap(11);
            // Query properties for the metric detail link: metric, column, fixed type, target, the
            // by-day view and hasInfo.
            map.put("metricColumn", metricColumn);
            map.put("metric", metricName);
            map.put("type", "oracle_emd");
            map.put("target", targetName);
            map.put("pageType", "byDay");
            map.put("hasInfo", "true");
            // Key parameters are sent only for keyed metrics, that is, when the key value is not
            // blank; the key column name comes from column 9.
            if (keyValue != null && keyValue.trim().length() > 0)
            {
                map.put("key", keyName);
                map.put("keyValue", keyValue);
            }
            // The row gets an alertdestination only when PageUtil returns a URL; otherwise the
            // metric name is rendered without a link.
            String destination = PageUtil.getDestination(pageName, map, event);
            if (destination != null)
                oneRow.put("alertdestination", destination);
               if (m_log.isInfoEnabled()) m_log.info("Alert destination = " + destination);
                // The label is localised through its NLS id. Keyed metrics then get the bundle's
                // FOR text and the key appended, so label L and key k give L + FOR + k.
                metricLabel = TargetMetricUtil.getLocalizedLabel(request, "oracle_emd", metricLabel ,             metricLabelNLSId);
            if (keyValue != null && keyValue.trim().length() > 0)
                metricLabel = metricLabel + rb.getString("FOR") + keyValue;
            oneRow.put("metricName", metricLabel);
            oneRow.put("severityImage", severityString);
            oneRow.put("trigger_timestamp", triggerTimeStamp);
            oneRow.put("alertmessage", messageValue);
            oneRow.put("collection_timestamp", collectionTimeStamp);
            rowData = new DictionaryData(oneRow);
            list.addItem(rowData);
        }


       // Paging fields are added only when the list holds more rows than one block. For example,
       // with a block size of 10 and 23 alerts this yields alertblockSize 10, alertmin 1, alertmax
       // 23 and alertvalue start+1, which is 1 on a fresh list.
       if (list.getLength() < 1)
        {
            if( m_log.isDebugEnabled())
                m_log.debug("empty alert table");
        }
        else if (list.getMax() > list.getBlockSize())
        {
            data.put("alertblockSize", new Integer(list.getBlockSize()).toString());
            data.put("alertmin", "1");
            data.put("alertmax", new Integer(list.getMax()).toString());
            data.put("alertvalue", new Integer(list.getStart() + 1).toString());
        }
        // The column order defines the sort indexes: 0 metric name, 1 severity, 2 triggered, 3
        // message, 4 last checked. doSort maps the event's numeric value to these positions, and
        // the initial sort is on column 1, ascending.
        ColumnInfo [] columnArray = new ColumnInfo[5];
        NamedStringComparator metricNameComparator = new NamedStringComparator("metricName");
        NamedStringComparator severityComparator = new NamedStringComparator("severityImage");
        NamedStringComparator alertMessageComparator = new NamedStringComparator("alertmessage");
        TimestampComparator timestampComparator = new TimestampComparator();
        columnArray[0] = new ColumnInfo(rb.getString("ALERT_METRIC_NAME"),metricNameComparator,true);
        columnArray[1] = new ColumnInfo(rb.getString("ALERT_SEVERITY"),severityComparator,true);
        columnArray[2] = new ColumnInfo(rb.getString("ALERT_TRIGGERED"),timestampComparator,true);
        columnArray[3] = new ColumnInfo(rb.getString("ALERT_MESSAGE"),alertMessageComparator,true);
        columnArray[4] = new ColumnInfo(rb.getString("ALERT_LAST_CHECKED"),timestampComparator,true);
        list.setColumnInfo(columnArray);
        list.sort(1,true);
        // doSort reads this list back under "alerttableData" from the same cached dictionary when
        // the event's source table is "alertsTable".
        data.put("alerttableData",list);
        data.put("alerttableHeaderData",list.getColumnData());
        if (m_log.isInfoEnabled()) m_log.info("Setting cached object alerttableData");
        long emdStartTime = System.currentTimeMillis();
        // Registers the agent for the session after the alerts are built. It stores emdUrl, or ""
        // when the cursor gave none, and the target name as hostName. The cache-hit test at the
        // top of this method and every getEMDClient caller depend on this step, and it is skipped
        // if the try block fails earlier.
        setEMDClient(bajaContext,(emdUrl != null ? emdUrl : ""),targetName);
        long emdEndTime = System.currentTimeMillis();
        long emdTime = emdEndTime - emdStartTime;
        if( m_log.isDebugEnabled())
          m_log.debug("Time in emdClient = " + emdTime);
        String unavail = bundle.getString("UNAVAIL");
        String status_str = null;


       int current_status = 0;
        current_status = status;
        URL omsURL = null;
        URL url = null;
        // A malformed URL is logged and leaves the corresponding URL null. The OMS field then
        // shows the unavailable text and the secure flag shows NO.
        try
        {
            if(omsUrl != null)
                omsURL = URLUtil.getURL(omsUrl);
            if(emdUrl != null)
                url = URLUtil.getURL(emdUrl);
        }
        catch(MalformedURLException e)
        {
            m_log.error(e, e);
        }
        if( omsURL != null) {
          // Shows host:port. A URL with host h and port 4889 gives "h:4889", and one without an
          // explicit port gives "h:-1" because URL.getPort returns -1.
          String oms = omsURL.getHost() + ":" + omsURL.getPort();
          data.put(OMS_URL_KEY, oms);
        } else
          data.put(OMS_URL_KEY, unavail);
        // Upload counts as secure only when both the OMS URL and the agent URL use https; any null
        // URL or other protocol yields NO.
        if( omsURL != null &&
            url != null &&
            omsURL.getProtocol().equals("https") &&
            url.getProtocol().equals("https"))
          data.put(SECURE_UPLOAD_KEY, srb.getString("YES"));
        else
          data.put(SECURE_UPLOAD_KEY, srb.getString("NO"));
        data.put("emdHeader", MessageFormat.format(bundle.getString("HOME_HEAD"), targetName));
          String title = MessageFormat.format(commonBundle.getString("TITLE_WITH_USER"), LoginUtil.getUserName(context), targetName);
          data.put("title", title);
          // The availability status from the cursor chooses both the traffic icon URL and its
          // label.
          data.put("trafficImage", MetricUtil.getAvailTrafficIconDest(request, current_status));
          data.put("emdStatus", MetricUtil.getAvailabilityLabel(request, current_status));


       if(version != null)
            data.put("emdVer",version);
        else
            data.put("emdVer",unavail);
        // An oracle home of /u01/agent gives an upload directory of /u01/agent/sysman/emd/upload,
        // and a null home shows the unavailable text.
        if(oracleHome != null && uploadDir != null)
            data.put("uploadDir",oracleHome + uploadDir);
        else
            data.put("uploadDir",unavail);
        // Blank or whitespace-only values count as unavailable, the same as null.
        if(oracleHome != null && oracleHome.trim().length() > 0)
            data.put("oracleHome",oracleHome);
        else
            data.put("oracleHome",unavail);
        if(userName != null && userName.trim().length() > 0)
            data.put("userName",userName);
        else
            data.put("userName",unavail);


        // A known host name gets a link to the host's home page. If the oracle home is also known,
        // a link to that home's page is added, and the still-open connection is used to check for
        // critical patch advisories.
        if(hostName != null && hostName.trim().length() > 0) {
            data.put("hostName",hostName);
          HashMap props = new HashMap();
          props.put("target",hostName);
          props.put("type","host");
          String hostHomePage = IntegrationManager.getTargetHomepageURL(svltCtx,request,
                                                              "host",
                                                              props);
          data.put("hostNameDest",hostHomePage);
          if( oracleHome != null && oracleHome.trim().length() > 0 ) {
            props = new HashMap();
            props.put("target", hostName);
            props.put("type", "host");
            props.put("location", oracleHome);
            String oracleHomePage = IntegrationManager.getPageURL(svltCtx,request,"ORACLE_HOME",props);
            data.put("oracleHomeDest", oracleHomePage);


    // When an advisory exists, the page gets the plain warning icon and the localised
    // PATCHADV_WARNING text; otherwise neither key is set.
    boolean hasAdvisory = PatchAdvisories.hasCriticalPatchAdvisory(conn, hostName, oracleHome);
            if (hasAdvisory) {
              data.put("patchadvwarning", warningImageNoClick);
                data.put("warningdesc", hostBundle.getString("PATCHADV_WARNING"));
            }
          }
        }
        else
            data.put("hostName",unavail);




        // The upload time is formatted for the client's locale; null means the cursor gave no row
        // or no value.
        if(lastUploadTime != null) {
               String tTimeStamp = NLSUtil.getFormattedDate(svltCtx,request,new Date(lastUploadTime.getTime()));
               data.put("lastLoadTime", tTimeStamp);
        }
        else
            data.put("lastLoadTime", unavail);
        data.put("lastConfigChange", unavail);
        // CPU is shown with two decimals, so 7.5 shows as "7.50". The icon keys are set only for
        // non-null images, and the link opens the ProcessInfo metric, column HostInfocpu.
        if (cpu == NUM_UNAVAILABLE)
            data.put("lastKnownCpu", unavail);
        else {
            data.put("lastKnownCpu", numForm.format(cpu));
               if( cpuImageClick != null )
                  data.put("lastKnownCpuimageclick", cpuImageClick);
               if( cpuImageNoClick != null )
                  data.put("lastKnownCpuimagenoClick", cpuImageNoClick);
            data.put("lastKnownCpuDest",
                          MntrUtil.getMetricDetailDest(request, svltCtx, null,
                              targetName, "oracle_emd",
                              "ProcessInfo", "HostInfocpu",
                              null, null));
        }


       // The availability percent is an int but is formatted with two decimals, so 98 shows as
       // "98.00". The link opens the availability page for the target with a by-day period, and
       // showAvailPercent turns the display on.
       if (availPct == NUM_UNAVAILABLE)
           data.put("lastKnownMem", unavail);
       else {
                HashMap propsMap = new HashMap(3);
                propsMap.put("target",targetName);
                propsMap.put("type","oracle_emd");
            propsMap.put("timePeriod","byDay");
              data.put("availPct","" + numForm.format(availPct));
                data.put("availDest",IntegrationManager.getPageURL(svltCtx,request,"AVAILABILITY",propsMap));
                data.put("showAvailPercent",Boolean.TRUE);
       }


        // Memory is divided by 1000 and rounded to a whole number; for example, 153600 gives 153.6
        // and shows as "154".
        if (mem == NUM_UNAVAILABLE)
            data.put("lastKnownMem", unavail);
        else {
            data.put("lastKnownMem", numFormInt.format(mem/1000f));
            if( memImageClick != null )
                data.put("lastKnownMemimageclick", memImageClick);
            if( memImageNoClick != null )
                data.put("lastKnownMemimagenoClick", memImageNoClick);
            data.put("lastKnownMemDest",
                          MntrUtil.getMetricDetailDest(request, svltCtx, null,
                              targetName, "oracle_emd",
                              "ProcessInfo", "HostInfovsz",
                              null, null));
        }




        // Open files show as a whole number, with icons and a link to column HostInforegf.
        if (fileOpen == NUM_UNAVAILABLE)
            data.put("regFile", unavail);
        else {
            data.put("regFile", numFormInt.format(fileOpen));
               if( filesImageClick != null )
                  data.put("regFileimageclick", filesImageClick);
               if( filesImageNoClick != null )
                  data.put("regFileimagenoClick", filesImageNoClick);
            data.put("regFileDest",
                  MntrUtil.getMetricDetailDest(request, svltCtx, null,
                      targetName, "oracle_emd",
                      "ProcessInfo", "HostInforegf",
                      null, null));
        }



        // Threads show the same way, with a link to column HostInfonumt.
        if (numThread == NUM_UNAVAILABLE)
            data.put("numThread", unavail);
        else {
            data.put("numThread", "" + numFormInt.format(numThread));
               if( threadsImageClick != null )
                  data.put("numThreadimageclick", threadsImageClick);
               if( threadsImageNoClick != null )
                  data.put("numThreadimagenoClick", threadsImageNoClick);
            data.put("numThreadDest",
                  MntrUtil.getMetricDetailDest(request, svltCtx, null,
                      targetName, "oracle_emd",
                      "ProcessInfo", "HostInfonumt",
                      null, null));
        }



        // There are three cases. An unavailable size shows the unavailable text with the KB label.
        // Above 999 it is divided by 1000 and labelled MB, so 2500 shows "2.50" MB. Otherwise it
        // gets two decimals and KB, so 999 shows "999.00" KB.
        if (upload_kb == NUM_UNAVAILABLE){
            data.put("upload_kb", unavail);
            data.put("upload_kb_message", MessageFormat.format(rb.getString("UPLOAD_KB"),rb.getString("KB")));
        }
        else if (upload_kb > 999) {
            data.put("upload_kb", "" + numForm.format(upload_kb /1000f));
            data.put("upload_kb_message", MessageFormat.format(rb.getString("UPLOAD_KB"),rb.getString("MB")));
        }
        else {
            data.put("upload_kb", "" + numForm.format(upload_kb));
            data.put("upload_kb_message", MessageFormat.format(rb.getString("UPLOAD_KB"),rb.getString("KB")));
        }


       // Reuses getMetricErrors, which may answer from its own cache, and counts its "row" list.
       // Its error path puts no "row", so errData is null and no error link appears.
       DictionaryData metricErr = (DictionaryData)getMetricErrors(context, namespaceURI, name);
        GenDataObjectList errData = (GenDataObjectList)metricErr.selectValue(context, "row");
        if( errData != null && errData.getLength() > 0 ) {
           ArrayMap map = new ArrayMap(3);
           // Link to the full metric-errors page for this target; getMax() gives the error count
           // shown next to the metric-error image.
           String errpageName = BajaUtil.getServletContextPath(bajaContext,"admin/rep/emdConfig/emdMetricErrors");
           map.put("target", targetName);
           String errPage = PageUtil.getDestination(errpageName, map, null);


          data.put("hasMetricErrors","true");
          data.put("metricErrors",new Integer(errData.getMax()).toString());
          data.put("metricErrorsDest",errPage);
          data.put("metricErrorImage",cPath + "/" + "images/metricError.gif");
          if( m_log.isDebugEnabled())
              m_log.debug("errpage=" + errPage + " count=" + new Integer(errData.getMax()).toString());

       }
        else {
           if( m_log.isDebugEnabled())
              m_log.debug("errData is empty");
        }
      }
      catch (SQLException e)
      {
         // A repository failure is kept in ex. The data written so far remains, and the error
         // fields are added after cleanup.
         m_log.error("unable to get single agent homepage information from the repository");
            m_log.error(e, e);
            ex = e;
      }
      catch (Exception e)
      {
         // Any other exception, including runtime ones from formatting or URL building, is handled
         // the same way.
         m_log.error("unable to parse agent url");
            m_log.error(e, e);
            ex = e;
      }
      finally
      {
            // Resources are closed whether or not the try block finished; conn is closed with the
            // first pair.
            JDBCUtil.close(conn, stmt, result);
            JDBCUtil.close(pstmt, presult);


      }


           // Measured from the start of alert processing, so on failure it covers whatever ran
           // before the exception.
           endTime = System.currentTimeMillis();
            sqlTime = endTime - startTime;
              if( m_log.isDebugEnabled())
                  m_log.debug("Time processing getalerts = " + sqlTime);
      // Error page: "page" becomes "errPage" with the exception text. The header and title are
      // rebuilt from the target name because the try block may not have reached them.
      if(ex != null)
      {
         data.put("page", "errPage");
         data.put("errMsg", ex.toString());
            String agent = targetName;
            data.put("emdHeader", MessageFormat.format(bundle.getString("HOME_HEAD"), agent));
            String title = MessageFormat.format(commonBundle.getString("TITLE_WITH_USER"), LoginUtil.getUserName(context), agent);
            data.put("title", title);
      }

        // The patch wizard link is built on both the success and the error path. It uses
        // init=targetFirst and a fixed suffix that requests a doSearch event and jumps to the
        // RESULTS anchor.
        HashMap propsMap = new HashMap(3);
    propsMap.put("target",targetName);
    propsMap.put("type","oracle_emd");
        propsMap.put("init","targetFirst");
        String patchPage = IntegrationManager.getPageURL(svltCtx,request,"PATCH_WIZARD",propsMap)
                      + "?event=" + "doSearch#RESULTS";
      data.put("patchDest",patchPage);
      // The dictionary is cached under the page name in either case, and it is what the next call
      // returns on a cache hit.
      cacheMgr.setCachedObject(session, page.getName(), data, Long.MAX_VALUE);
      return data;
   }


   /**
    * Formats a timestamp string as a MEDIUM date and time in the JVM default locale. A null or
    * "Unknown" input gives null without parsing, and a ParseException is logged and also gives
    * null.
    */
   public static String getFormattedTimeString(String timestamp)
   {


	  if (timestamp == null || timestamp.equals(UNKNOWN_TIMESTAMP))
		  {return null;}
      String time = null;
      
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
                                                     DateFormat.MEDIUM);


     try
      {
         time = df.format(DateTimeParser.parseDateTime(timestamp));
      }
      catch (ParseException e)
      {
         m_log.error(e, e);
      }
      return time;
   }


      /**
       * Same contract as the one-argument version, but formats through NLSUtil with the servlet
       * context and request, so the client's locale settings apply.
       */
      public static String getFormattedTimeString(String timestamp, ServletContext context, HttpServletRequest request)
   {


	   if (timestamp == null || timestamp.equals(UNKNOWN_TIMESTAMP))
		   {return null;}
         String time = null;
      
      
         try
         {
            time = NLSUtil.getFormattedDate(context, request, DateTimeParser.parseDateTime(timestamp));
         }
         catch (ParseException e)
         {
            m_log.error(e, e);
         }
         return time;
   }






     /**
      * Builds the upload-status block from the cached EMDClient: pending size and file count, the
      * last attempted and last successful upload, and a link to the upload error page when the two
      * times differ. Without a client it returns early with the upload button disabled and caches
      * nothing. A CommException gives unavailable values and a disabled button. Both the success
      * and CommException results are cached under "uploadCache", which getUploadErrorMessage
      * reads.
      */
     public static DataObject getEmdUploadData(RenderingContext context, String namespaceURI, String name)
   {
      CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context,
          "oracle.sysman.emSDK.svc.cache.CacheManager");
      BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
      ServletContext svltCtx = (ServletContext)bajaContext.getService(
          servletContextClass == null ?
          (servletContextClass =
            classForName("javax.servlet.ServletContext")) :
        servletContextClass , null);
      Page page = BajaRenderingContext.getPage(context);
          BajaUtil.getServletContextPath(bajaContext, "admin/rep/emdConfig/uploadError");
      HttpServletRequest request = bajaContext.getServletRequest();
      HttpSession session = request.getSession();
      ResourceBundle bundle = NLSUtil.getBundle((emdConfigMsgClass == null ? (emdConfigMsgClass =                                classForName("oracle.sysman.eml.admin.rep.emdConfig.EmdConfigMsg")) :                                emdConfigMsgClass).getName(), request);
      ResourceBundle rb = NLSUtil.getBundle((adminResourceBundleClass == null ? (adminResourceBundleClass =                                classForName("oracle.sysman.eml.admin.rep.AdminResourceBundle")) :                                adminResourceBundleClass).getName(), request);
      DictionaryData data = new DictionaryData();
      EMDClient emdClt = getEMDClient(bajaContext);
      Exception ex = null;
      String unavail = bundle.getString("UNAVAIL");
      long beginTime = 0l;
      long endTime = 0l;
      long agentTime = 0l;
      NumberFormat numForm = NumberFormat.getInstance();
      NumberFormat numFormInt = NumberFormat.getInstance();
      numForm.setMinimumFractionDigits(2);
      numForm.setMaximumFractionDigits(2);
      numFormInt.setMinimumFractionDigits(0);
      numFormInt.setMaximumFractionDigits(0);
      // These request attributes describe an upload handled in this same request; they let an
      // earlier load time survive when no agent client is available.
      String lastUploadState = (String) request.getAttribute("uploadMsgType");
      String lastUploadTime = (String) request.getAttribute("lastLoadTime");
   if( m_log.isDebugEnabled())
          m_log.debug("lastUploadTime=" + lastUploadTime);


       // No client means no agent has been registered in this session. The last load time is kept
       // only when the request carries a time and a message type other than "error"; otherwise it
       // shows the unavailable text.
       if( emdClt == null)  {
          m_log.error("Agent connection cache is null");
          data.put("uploadBtnDisabled", "true");
          data.put("uploadFilePend", unavail);
          data.put("uploadAttempted", unavail);
          if( lastUploadState != null && !lastUploadState.equals("error") && lastUploadTime != null ) {
             m_log.error("Agent connection just went down");
          data.put("lastLoadTime", lastUploadTime);
      } else
          data.put("lastLoadTime", unavail);
          return data;
       }
      try
      {
         beginTime = System.currentTimeMillis();
         // The only remote call here; a communication failure arrives as CommException and is
         // handled by the catch below.
         Properties props = emdClt.getUploadManagerStatus();
         endTime = System.currentTimeMillis();
         agentTime = endTime - beginTime;
            if( m_log.isDebugEnabled())
              m_log.debug("Time to contact agent=" + agentTime);


         // Round-trip time to the agent in milliseconds, shown without decimals.
         data.put("agentTime", numFormInt.format(agentTime));
         props.propertyNames();
         // A missing or "Unknown" file count becomes the unavailable text, which then selects the
         // plural message below.
         String numFileUpload = props.getProperty(NUM_FILES_TO_UPLOAD);
                       if( numFileUpload == null || numFileUpload.equals(UNKNOWN_TIMESTAMP))
                           numFileUpload = unavail;
         String lastAttemptedUpload = props.getProperty("LAST_ATTEMPTED_UPLOAD");
         String lastSucUpload = props.getProperty(LAST_SUC_UPLOAD);
         String lastUploadMsg = props.getProperty(LAST_UPLOAD_MESSAGE);
         String sizePendUpload = props.getProperty(SIZE_FILES_TO_UPLOAD);
         // The pending size is parsed and reformatted with the default-locale formatters: 0 or
         // anything above 999 shows no decimals, and anything else shows two. Under an English
         // default, "1500" gives "1,500", "12.5" gives "12.50" and "0" gives "0". An unparseable
         // value is logged and kept as received.
         if (sizePendUpload != null && !sizePendUpload.equals(UNKNOWN_TIMESTAMP))
            {
            try
            {
               double pending = numForm.parse(sizePendUpload).doubleValue();
               if(pending == 0 || pending > 999)
                  sizePendUpload = numFormInt.format(pending);
               else
                  sizePendUpload = numForm.format(pending);
            }
            catch (ParseException e)
            {
               m_log.warn("Invalid pending count " + sizePendUpload);
            }
            } else
               sizePendUpload = unavail;
         // A differing attempted and successful upload time means the last attempt failed, so an
         // error link is shown; two missing times count as equal.
         if (!(lastSucUpload == null ? lastAttemptedUpload == null : lastSucUpload.equals(lastAttemptedUpload))) {
            // The link text embeds the attempted time formatted for the client;
            // getFormattedTimeString returns null for a missing or "Unknown" time.
            Object[] args =
            {
               getFormattedTimeString(lastAttemptedUpload, svltCtx,request)
            };
            // The error link, confirmation image and raw upload message are set, and
            // showUploadAttempted switches the page to this variant.
            data.put("uploadAttempted", MessageFormat.format(bundle.getString(                                                 "UPLOAD_ERR_LINK"), args));
            data.put("image", BajaUtil.getContextPath(bajaContext,"images/confirmation.gif"));
            data.put("uploadMsg", lastUploadMsg);
            String returnUrl = oracle.sysman.emSDK.util.jdk.URLUtil.getUixURL(bajaContext, page);
            HashMap properties = new HashMap();
            properties.put("returnUrl", returnUrl);
            // Points at the uploadError page under the current servlet path and passes the current
            // page's URL as returnUrl, so that page can lead back here.
            String destination = oracle.sysman.emSDK.util.jdk.URLUtil.getURL(request.getContextPath() +
                                request.getServletPath() + "/" + "admin/rep/emdConfig/uploadError",properties, null, false);
            data.put("uploadAttemptedUrl", destination);
            data.put("showUploadAttempted","true");
         }
         else {
            // When both times match, no error link is shown and uploadMsg holds only the formatted
            // attempted time.
            data.put("showUploadAttempted","false");
            data.put("uploadMsg", getFormattedTimeString(lastAttemptedUpload,svltCtx,request));
         }
         String uploadMsg = null;


        // Exactly "1" pending file selects UPLOAD_COMBO_MSG_3 with the size only. Any other value,
        // including the unavailable text, selects UPLOAD_COMBO_MSG_2 with both size and count.
        if (numFileUpload.equals("1"))
            uploadMsg = MessageFormat.format(rb.getString("UPLOAD_COMBO_MSG_3"), sizePendUpload);
        else
            uploadMsg = MessageFormat.format(rb.getString("UPLOAD_COMBO_MSG_2"), sizePendUpload, numFileUpload);


        // At this point the size is a formatted number, the raw unparsed value or the unavailable
        // text, so the check falls through to the size itself.
        data.put("uploadFilePend", sizePendUpload!= null && !sizePendUpload.equals(UNKNOWN_TIMESTAMP) ? sizePendUpload : unavail);
         data.put("upload_combo_msg", uploadMsg);
           		 data.put("uploadFilePend", sizePendUpload!= null && !sizePendUpload.equals(UNKNOWN_TIMESTAMP) ? sizePendUpload : unavail);
         // The last successful upload is formatted for the client, or shows the unavailable text
         // when it is missing or "Unknown".
         data.put("lastLoadTime",lastSucUpload != null && !lastSucUpload.equals(UNKNOWN_TIMESTAMP)  ? getFormattedTimeString(lastSucUpload,svltCtx,request) : unavail);


       }
      catch (CommException e)
      {
         // An unreachable agent disables the upload button and marks every field unavailable; this
         // dictionary is cached like a successful one.
         ex = e;
            m_log.error(e.getMessage());
            data.put("uploadBtnDisabled", "true");
         data.put("lastLoadTime", unavail);
         data.put("uploadFilePend", unavail);
         data.put("uploadAttempted", unavail);
         data.put("agentTime", unavail);


      }
      // Cached under a fixed key, so a session holds one upload-status entry regardless of page.
      cacheMgr.setCachedObject(session, "uploadCache", data, Long.MAX_VALUE);
      return data;
   }


     /**
      * Copies the ping error message and type from request attributes only when "pingError" is the
      * string "true"; otherwise the returned dictionary is empty and the page shows no message.
      */
     public static DataObject getPingErrMessage(RenderingContext context, String namespaceURI, String name)
   {
      BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
      HttpServletRequest request = bajaContext.getServletRequest();
      DictionaryData data = new DictionaryData();
      String pingErr = (String)request.getAttribute("pingError");
      String pingErrMsg = (String)request.getAttribute("pingErrMsg");
      String pingErrMsgType = (String)request.getAttribute("pingErrMsgType");
      if (pingErr != null && pingErr.equals("true"))
      {
         data.put("pingErrMsg", pingErrMsg);
            data.put("pingErrMsgType", pingErrMsgType);
      }
      return data;
   }




      /**
       * Echoes an upload result from request attributes when "uploadClicked" is "true", setting
       * uploadClicked, uploadMsg and uploadMsgType; any other value returns an empty dictionary.
       */
      public static DataObject getUploadMessage(RenderingContext context, String namespaceURI, String name)
   {
      BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
      HttpServletRequest request = bajaContext.getServletRequest();
      DictionaryData data = new DictionaryData();
      String upload = (String)request.getAttribute("uploadClicked");
      String msg = (String)request.getAttribute("uploadMsg");
      String msgType = (String)request.getAttribute("uploadMsgType");
      if (upload != null && upload.equals("true"))
      {
         data.put("uploadClicked", "true");
         data.put("uploadMsg", msg);
            data.put("uploadMsgType", msgType);
      }
      return data;


   }




      /**
       * Feeds the upload error page. It takes the last upload message from the "uploadCache" entry
       * written by getEmdUploadData, which must exist in the session, and turns the returnUrl
       * request attribute into a servlet-context path.
       */
      public static DataObject getUploadErrorMessage(RenderingContext context, String namespaceURI, String name)
   {
      CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context,
          "oracle.sysman.emSDK.svc.cache.CacheManager");
      BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
      HttpServletRequest request = bajaContext.getServletRequest();
      HttpSession session = request.getSession();
      DictionaryData cacheData = (DictionaryData) cacheMgr.getCachedObject(session, "uploadCache");
      DictionaryData data = new DictionaryData();
    // In the cache, uploadMsg is the raw agent message when the last attempt failed, or the
    // formatted attempted time otherwise.
    String errMsg = (String) cacheData.selectValue(context, "uploadMsg");
    if (errMsg != null)
       data.put("uploadMsg", errMsg);
    String returnUrl = (String) request.getAttribute("returnUrl");
    data.put("returnUrl", BajaUtil.getServletContextPath(bajaContext, returnUrl));
    return data;
   }


     /**
      * Builds the refresh link for the current page. Every page property is copied into the URL
      * and event=refresh is added, so the reloaded page keeps all its current properties.
      */
     public static DataObject getRefreshButtonData(RenderingContext context, String namespaceURI, String name)
   {
          BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
      HttpServletRequest request = bajaContext.getServletRequest();
      DictionaryData data = new DictionaryData();
      Page page = BajaRenderingContext.getPage(context);
      String pageName = BajaUtil.getServletContextPath(bajaContext, page.getName());
      HashMap properties = new HashMap(3);
      // Each key's value is read back through getProperty and cast to String before it is copied.
      Enumeration p = page.getProperties().keys();
      if (p != null)
      {
         while (p.hasMoreElements())
         {
            String key = (String) p.nextElement();
            String val = (String) page.getProperty(key);
            properties.put(key, val);
         }
      }
      HashMap eventParams = new HashMap(1);
      eventParams.put("event", "refresh");


      String destination = oracle.sysman.emSDK.util.jdk.URLUtil.getUixURL(bajaContext, pageName, properties, eventParams);
      data.put("refreshIcon", request.getContextPath() + "/" + "images/refresh.gif");
      data.put("refreshUrl", destination);
      return data;
   }


     /**
      * Lists the targets monitored by the agent whose URL is in "emdurl_cache", plus the choice
      * list of target types that may be added. The result is cached under "tgtList_cache" and
      * reused while the language and the cached agent URL match. A communication failure changes
      * the Add control or the table message instead of failing the page, and other failures switch
      * to the error node.
      */
     public static DataObject getEmdTargetsList(RenderingContext context, String namespaceURI, String name)
   {
      BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
      ServletContext svltCtx = (ServletContext)bajaContext.getService(
          servletContextClass == null ?
          (servletContextClass =
            classForName("javax.servlet.ServletContext")) :
        servletContextClass , null);
      HttpServletRequest request = bajaContext.getServletRequest();
      HttpSession session = request.getSession();
      Page page = BajaRenderingContext.getPage(context);
      ArrayMap dataMap = new ArrayMap(5,5);
      // Create the table for the data


     GenDataObjectList list = new GenDataObjectList(true, 10);
      boolean hasPriv = false;
      Exception ex = null;
      CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context,
          "oracle.sysman.emSDK.svc.cache.CacheManager");
      DictionaryData cacheData =
          (DictionaryData)cacheMgr.getCachedObject(session, "tgtList_cache");
      DictionaryData emdUrlCache = getConfigCache(bajaContext,"emdurl_cache");
      String thisLocale = NLSUtil.getClientLocale(request).getLanguage();
      String cacheDataLocale = null;
      if( cacheData != null )
          cacheDataLocale = (String) cacheData.selectValue(null, "locale");
      if(thisLocale != null && cacheDataLocale != null && !thisLocale.equals(cacheDataLocale)) {
          if( m_log.isDebugEnabled())
              m_log.debug("clearing cache data - language has changed from " + cacheDataLocale + " to " + thisLocale);
          cacheData = null;
      }
      ResourceBundle bundle = NLSUtil.getBundle((emdConfigMsgClass == null ? (emdConfigMsgClass =                                classForName("oracle.sysman.eml.admin.rep.emdConfig.EmdConfigMsg")) :                                emdConfigMsgClass).getName(), request);
      page.getProperty("target");
      // Defaults to "" so the equals test below never sees a null agent URL when no agent is
      // registered.
      String agentUrl = "";
      if( emdUrlCache != null )
         agentUrl = (String) emdUrlCache.selectValue(null, "emdUrl");
      if( cacheData != null ) {
         // Check if this agent is the same as in the cache
         String agentUrlInCache = (String) cacheData.selectValue(null, "emdUrl");
         // A cache hit requires the same agent; switching agents rebuilds the list even in the
         // same language.
         if( agentUrl.equals(agentUrlInCache) )
            return cacheData;
      }
      dataMap.put("locale", thisLocale);
        dataMap.put("emdUrl",agentUrl);
      // Defaults are a normal table and node with the Add button visible; the catches and the
      // console-mode check below may override them.
      dataMap.put("table", "okTable");
      dataMap.put("node", "okNode");
      dataMap.put("showAdd", "yes");
      ArrayMap oneRow = new ArrayMap(5,5);
      DictionaryData rowData = null;
      try
      {
         // getAllTargets runs first, so the target rows are already in list if fetching the
         // supported types then fails.
         getAllTargets(context,agentUrl,null, list);
            GenDataObjectList choiceList = new GenDataObjectList(false);
            HashMap intTypesMap = new HashMap();
            // Returns the type choices for the Add control and fills intTypesMap with each
            // internal type name and its display name.
            choiceList = getEmdSupportedTypes(bajaContext, intTypesMap);
                dataMap.put("typeList", choiceList);
         dataMap.put("types", intTypesMap);
               }
      catch (CommException e)
      {
         m_log.error("CommException: Unable to get list of targets from emd-getEmdTargetsList()");
            m_log.error(e.getMessage(), e);
            // If an agent communication failure happens when more than 2 rows are already listed,
            // the table is replaced by the AGT_DOWN_ERR message with the exception text. With 2 or
            // fewer rows the table stays and only the Add button is hidden. ex is not set, so the
            // node stays okNode.
            if( list.getMax() > 2) {
               dataMap.put("table", "noTable");
               dataMap.put("noTableMsg", MessageFormat.format(bundle.getString("AGT_DOWN_ERR"),new String [] {e.getMessage()}));
            } else
               dataMap.put("showAdd", "no");
      }
      catch (SQLException e)
      {
         ex = e;
         m_log.error("SQLException: Unable to get list of targets from repository - getEmdTargetsList()");
            m_log.error(e.getMessage(), e);
      }
      catch (Exception e)
      {
         // Any other failure, such as a runtime exception while building rows, sets ex so that the
         // error node is shown.
         ex = e;
         m_log.error("Unable to parse url in cache - getEmdTargetsList()");
      }
        // In database standalone or embedded console mode the Add button is always hidden.
        if( EMServletUtil.isDBStandaloneMode(svltCtx) || EMServletUtil.isEmbeddedDBConsoleMode(svltCtx))
           dataMap.put("showAdd", "no");
      if(ex != null)
      {
         dataMap.put("node", "errNode");
         dataMap.put("errMsg", ex.toString());
      }
      else {
            dataMap.put("row", list);
            // Paging fields appear only when the rows exceed one block; tableValue is the 1-based
            // first row of the current block.
            if (list.getMax() > list.getBlockSize())
            {
               dataMap.put("blockSize", "" + list.getBlockSize());
               dataMap.put("minValue", "1");
               dataMap.put("maxValue", "" + list.getMax());
               dataMap.put("tableValue", "" + (list.getStart() + 1));
            }
        }
      // addSortData then sets the two sortable columns and applies any sort given in the page
      // properties before the dictionary is cached.
      DictionaryData data = new DictionaryData(dataMap);
        // Attach sort data to page
        addSortData(bajaContext,page, data, list);
      // Cached even on the error path; the next call returns it as long as the language and the
      // agent URL are unchanged.
      cacheMgr.setCachedObject(session, "tgtList_cache", data, Long.MAX_VALUE);
      return data;
   }






   /**
    * Supplies the title and header for the metric-errors page. Each call builds a new dictionary
    * with the locale, the localised title, the METRIC_ERRORS_1 header formatted with the target
    * name, and okPage, and stores it under the page name.
    */
   public static DataObject getMetricErrorData(RenderingContext context, String namespaceURI, String name)
   {
      if(m_log.isDebugEnabled())
         m_log.debug("entry name=" + name);
      CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context,
          "oracle.sysman.emSDK.svc.cache.CacheManager");
      BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
      ServletContext svltCtx = (ServletContext)bajaContext.getService(
          servletContextClass == null ?
          (servletContextClass =
            classForName("javax.servlet.ServletContext")) :
        servletContextClass , null);
      HttpServletRequest request = bajaContext.getServletRequest();
      HttpSession session = request.getSession();
      Page page = BajaRenderingContext.getPage(context);
      String targetName = page.getProperty("target");
      String pageName = page.getName();
      DictionaryData cacheData = (DictionaryData)cacheMgr.getCachedObject(session, pageName);
      String thisLocale = NLSUtil.getClientLocale(request).getLanguage();
      String cacheDataLocale = null;
      if( cacheData != null )
          cacheDataLocale = (String) cacheData.selectValue(null, "locale");
      if(thisLocale != null && cacheDataLocale != null && !thisLocale.equals(cacheDataLocale)) {
          if( m_log.isDebugEnabled())
              m_log.debug("clearing cache data - language has changed from " + cacheDataLocale + " to " + thisLocale);
          cacheData = null;
      }


      ResourceBundle rb = NLSUtil.getBundle((adminResourceBundleClass == null ? (adminResourceBundleClass =                                classForName("oracle.sysman.eml.admin.rep.AdminResourceBundle")) :                                adminResourceBundleClass).getName(), request);
      DictionaryData data = new DictionaryData();
      data.put("locale", thisLocale);
        data.put("title",rb.getString("METRIC_ERRORS"));
      data.put("emdHeader", MessageFormat.format(rb.getString("METRIC_ERRORS_1"), targetName));


     data.put("page", "okPage");
      cacheMgr.setCachedObject(session, pageName, data, Long.MAX_VALUE);
      return data;


   }


       /**
        * Appends one row for each target whose emd_url equals agentUrl, except the agent's own
        * "oracle_emd" target. Each row has the display name, localised type, internal name and
        * type, an unconfigured flag, and a modify link from the type's TargetConfigHandler. SQL
        * errors are logged and swallowed, so callers get a partial or empty list, and tgtTable is
        * never read.
        */
       public static void getAllTargets(RenderingContext context,
       String agentUrl, Hashtable tgtTable, GenDataObjectList list)
          throws SQLException, CommException
   {
      BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
      ServletContext svltCtx = (ServletContext)bajaContext.getService(
          servletContextClass == null ?
          (servletContextClass =
            classForName("javax.servlet.ServletContext")) :
        servletContextClass , null);
      Page page = BajaRenderingContext.getPage(context);
      ArrayMap oneRow = null;
      DictionaryData rowData = null;
        HttpServletRequest request = bajaContext.getServletRequest();
        ResourceBundle bundle = NLSUtil.getBundle((emdConfigMsgClass == null ? (emdConfigMsgClass =                                classForName("oracle.sysman.eml.admin.rep.emdConfig.EmdConfigMsg")) :                                emdConfigMsgClass).getName(), request);
      // Get the existing list of targets from the repository
      OracleConnection conn = null;
      OracleCallableStatement stmt = null;
      ResultSet result = null;
      ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(bajaContext, (connectionServiceClass == null ? (connectionServiceClass =                                classForName("oracle.sysman.emSDK.svc.conn.ConnectionService")) : connectionServiceClass).getName());
      try
      {
         String query = "";
            conn = (OracleConnection)connSrv.getConnection(bajaContext.getServletRequest());
            // display_name is just target_name under another alias; the bound parameter is the
            // agent URL.
            query = " select target_name, target_type, target_name as display_name, " +
                           "type_display_name, target_guid, " +
                           "emd_url, " +
                           "broken_str, " +
                           "broken_reason " +
                           "from mgmt_targets " +
                           "where emd_url= ?";
            stmt = (OracleCallableStatement)conn.prepareCall(query);
            if (m_log.isDebugEnabled())
               m_log.debug("Calling pl/sql: " + query);
            stmt.clearParameters();
            stmt.setString(1, agentUrl);
         result = stmt.executeQuery();
         String tgtType = null;
         String returnUrl = null;
         String modifyURL = null;
         String intName = null;
         String emdUrl = null;
            String intType = null;
            String tgtName = null;
         int brokenReason;
            ConfigHandlerManager chm = ConfigHandlerManager.getInstance(svltCtx);
         TargetConfigHandler handler = null;
         while (result.next())
         {
               intName = result.getString(result.findColumn("target_name"));
               intType = result.getString(result.findColumn("target_type"));
               tgtName = result.getString(result.findColumn("display_name"));
               tgtType = result.getString(result.findColumn("type_display_name"));
               brokenReason = result.getInt(result.findColumn("broken_reason"));
               emdUrl = null;


              // The agent target itself is left out of its own list.
              if( intType.equals("oracle_emd")) //$NON-NLS-1$
                  continue;
              oneRow = new ArrayMap(5,5);
             // A localised type label takes precedence over the repository's type_display_name
             // when one exists.
             String localizedType = TargetMetricUtil.getLocalizedTargetTypeLabel(bajaContext.getServletRequest(),  intType);
                  tgtType =  (localizedType != null) ? localizedType : tgtType;
              oneRow.put("targetName", tgtName);
              oneRow.put("targetType", tgtType);
              oneRow.put("intType",intType);
              oneRow.put("intName",intName);
              // A broken_reason of 1 marks the target unconfigured with the UNCONF message. Any
              // other value, including SQL NULL, which getInt returns as 0, gives "none".
              if (brokenReason == 1) {
                  oneRow.put("unconfigured", "error");
                  oneRow.put("unconfiguredMessage", bundle.getString("UNCONF"));
              }
              else
                  oneRow.put("unconfigured", "none");
              // The modify link carries the current page URL as returnUrl, so the configuration
              // pages can come back to this list.
              returnUrl = oracle.sysman.emSDK.util.jdk.URLUtil.getUixURL(bajaContext, page);
              HashMap properties = new HashMap();
              properties.put("target", intName);
              properties.put("type", intType);
              properties.put("returnUrl", returnUrl);
                    handler = chm.getConfigHandler(intType);
              modifyURL = handler.getModifyURL(svltCtx, request, properties);
                  oneRow.put("targetDest", modifyURL);
              rowData = new DictionaryData(oneRow);
                  list.addItem(rowData);
         }
      }
      catch (SQLException e)
      {
         m_log.error("SQLException: Unable to get list of targets from repository");
            m_log.error(e.getMessage(), e);
      }
      finally
      {
            // Closes the connection, statement and cursor on every path, including after the
            // swallowed SQLException.
            JDBCUtil.close(conn, stmt, result);
      }
   }




   /**
    * Builds the table of current metric collection errors for all targets of the registered agent.
    * It is cached under the page name plus "_agtsMetricErrTable" and reused while the language and
    * target match, with 25 rows per block on the emdMetricErrors page and 10 elsewhere. Without an
    * agent in "emdurl_cache" it returns an error node. The list is sorted by the page's value,
    * state and source properties, and only lists longer than one block are cached.
    */
   public static DataObject getMetricErrors(RenderingContext context, String namespaceURI, String name)
   {
      if( m_log.isDebugEnabled())
          m_log.debug("Entry name=" + name);
      BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
      HttpServletRequest request = bajaContext.getServletRequest();
      ServletContext servletContext = (ServletContext)bajaContext.getService(
        servletContextClass == null ? (servletContextClass =
        classForName("javax.servlet.ServletContext")) :
        servletContextClass , null);
      ArrayMap dataMap = new ArrayMap(5,5);
      Page page = BajaRenderingContext.getPage(context);
      Map map = ContextUtil.getContext(page);


      String target = (String) page.getProperty("target");
      CacheManager cacheManager =
          (CacheManager)ServiceUtil.getService(bajaContext,
              "oracle.sysman.emSDK.svc.cache.CacheManager");
      // The key embeds the page name, so the home-page summary and the full errors page keep
      // separate entries; doSort finds this entry as the page name plus "_" plus the table source.
      String cache = page.getName() + "_" +
                         "agtsMetricErrTable";
      request.getSession();
      DictionaryData cacheData =
          getConfigCache(bajaContext, cache);
      DictionaryData emdUrlCache =
          getConfigCache(bajaContext, "emdurl_cache");
      String thisLocale = NLSUtil.getClientLocale(request).getLanguage();
      String cacheDataLocale = null;
      String cacheTarget = null;
      // With nothing cached, the cached language and target become "" so that the comparison below
      // works on non-null values.
      if( cacheData != null ) {
          cacheDataLocale = (String) cacheData.selectValue(null, "locale");
          cacheTarget = (String) cacheData.selectValue(null, "target");
      } else {
          cacheDataLocale = "";
          cacheTarget = "";
      }
      if( m_log.isDebugEnabled())
         m_log.debug("cached language=" + cacheDataLocale + " langualge=" + thisLocale + " cached target=" + cacheTarget + " target=" + target);
      // The cache is dropped when the language or the target differs; unlike the other methods
      // here, a cached null language also counts as a difference.
      if ((thisLocale != null && !thisLocale.equals(cacheDataLocale)) || (target != null && !target.equals(cacheTarget)) ) {
          if(m_log.isDebugEnabled())
              m_log.debug("clearing cache data");
          cacheData = null;
      }


      String targetInCache = null;
      if (cacheData != null) {
          if (m_log.isDebugEnabled())
            m_log.debug("Returning cache page=" + page + " EMD_METRIC_ERROR_PAGE=" + "admin/rep/emdConfig/emdMetricErrors");
         // Now test if the page needs a different blocksize
         GenDataObjectList list =
             (GenDataObjectList) cacheData.selectValue(null, "row");
         // A cached non-empty list is resized on every hit, because the same method serves the
         // errors page at 25 rows per block and other pages at 10.
         if (list != null && list.getMax() > 0) {
            if (page.getName().equals("admin/rep/emdConfig/emdMetricErrors")) {
              list.setBlockSize(25);
              cacheData.put("blockSize", new Integer(25).toString());
            } else {
              list.setBlockSize(10);
              cacheData.put("blockSize", new Integer(10).toString());
            }
            cacheData.put("row", list);
         }
         return cacheData; }
    dataMap.put("locale", thisLocale);
    dataMap.put("target", target);
      // No registered agent gives an error node with a fixed English message and no rows, and
      // nothing is cached.
      if( emdUrlCache == null ) {
        dataMap.put("node", "errNode");
         if( m_log.isDebugEnabled())
             m_log.debug("This agent no longer exists in the Enterprise Manager.");
         dataMap.put("errMsg", "This agent no longer exists in the Enterprise Manager.");
         DictionaryData data = new DictionaryData(dataMap);
         return data;
      }
        ResourceBundle mntrRB = NLSUtil.getBundle((mntrResourceBundleClass == null ? (mntrResourceBundleClass =                                classForName("oracle.sysman.resources.MntrResourceBundle")) :                                mntrResourceBundleClass).getName(), request);
      ConnectionService connectionService =
          (ConnectionService)ServiceUtil.getService(bajaContext,
              (connectionServiceClass == null ?
               (connectionServiceClass =
                 classForName("oracle.sysman.emSDK.svc.conn.ConnectionService")) :
               connectionServiceClass).getName());
      Connection connection = null;
      PreparedStatement statement = null;
      ResultSet result = null;
      Exception exception = null;
      GenDataObjectList list = new GenDataObjectList(true, 10);
      int count = 0;
      String targetName = null;
      String targetType = null;
      String targetTypeDisplayName = null;
      String emdUrlStr = null;
      // get the agent url from the connection cache
      String agentUrl = (String) emdUrlCache.selectValue(null, "emdUrl");


     try {
         connection = connectionService.getConnection(bajaContext.getServletRequest());


        // Current metric errors with a non-null message for every target on one agent URL.
        // Category_prop matching follows the same single-space wildcard rule as the alert query.
        // The collection timestamp is selected twice: as a TO_CHAR string for display and as the
        // raw value.
        String sql =
          "SELECT tgt.emd_url, tgt.target_name, tgt.target_type, tgt.type_display_name, met.metric_name, met.metric_label, TO_CHAR(err.collection_timestamp) AS collection_timestamp_string, err.collection_timestamp, err.metric_error_message, err.coll_name, met.metric_label_nlsid "
          + "FROM mgmt_targets tgt, mgmt_metrics met, mgmt_current_metric_errors err "
          + "WHERE err.target_guid=tgt.target_guid "
          +  "AND err.metric_guid=met.metric_guid "
          + "AND err.metric_error_message IS NOT NULL " +
            " AND met.type_meta_ver = tgt.type_meta_ver " +
            " AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = ' ') " +
            " AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = ' ') " +
            " AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = ' ') " +
            " AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = ' ') " +
            " AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = ' ') " +
            "AND tgt.emd_url = ?";
         statement = connection.prepareStatement(sql);
         // defineColumnType gives the driver the types of all 11 select columns before execution,
         // in select-list order, with column 8, the raw timestamp, as DATE; adding or reordering
         // select columns requires changing these calls too.
         statement.setString(1, agentUrl);
         ((OracleStatement)statement).defineColumnType(1, Types.VARCHAR);
         ((OracleStatement)statement).defineColumnType(2, Types.VARCHAR);
         ((OracleStatement)statement).defineColumnType(3, Types.VARCHAR);
         ((OracleStatement)statement).defineColumnType(4, Types.VARCHAR);
         ((OracleStatement)statement).defineColumnType(5, Types.VARCHAR);
         ((OracleStatement)statement).defineColumnType(6, Types.VARCHAR);
         ((OracleStatement)statement).defineColumnType(7, Types.VARCHAR);
         ((OracleStatement)statement).defineColumnType(8, Types.DATE);
         ((OracleStatement)statement).defineColumnType(9, Types.VARCHAR);
         ((OracleStatement)statement).defineColumnType(10, Types.VARCHAR);
         ((OracleStatement)statement).defineColumnType(11, Types.VARCHAR);
         result = statement.executeQuery();
         ArrayMap eventParams = new ArrayMap(1);
         eventParams.put("event", "doLoad");
         // Pull out column information from the result set.
         int targetIndex = result.findColumn("target_name");
         int typeIndex = result.findColumn("target_type");
         int typeDisplayNameIndex = result.findColumn("type_display_name");
         int metricIndex = result.findColumn("metric_name");
         int metricLabelIndex = result.findColumn("metric_label");
         int columnNameIndex = result.findColumn("coll_name");
         int timeStampIndex = result.findColumn("collection_timestamp_string");
         int timeStampDateIndex = result.findColumn("collection_timestamp");
         int messageIndex = result.findColumn("metric_error_message");
         int metricLabelNLSIdIndex = result.findColumn("metric_label_nlsid");
         while (result != null && result.next())
         {
            count++;
            ArrayMap oneRow = new ArrayMap(7,7);
            targetName = result.getString(targetIndex);
            oneRow.put("targetName", targetName);
            targetType = result.getString(typeIndex);
                        // TargetUtil builds the target link using the page's navigation context
                        // from ContextUtil.
                        oneRow.put("targetDest", TargetUtil.getTargetDest(servletContext,request,page,targetName,targetType,map));
            targetTypeDisplayName = result.getString(typeDisplayNameIndex);
            String localizedType = TargetMetricUtil.getLocalizedTargetTypeLabel(bajaContext.getServletRequest(),  targetType);
              targetTypeDisplayName =  (localizedType != null) ? localizedType : targetTypeDisplayName;
            oneRow.put("typeName", targetTypeDisplayName);
            String metricName = result.getString(metricIndex);
            String metricLabel = result.getString(metricLabelIndex);
            String columnName = result.getString(columnNameIndex);
                String metricLabelNLSId = result.getString(metricLabelNLSIdIndex);
            // Localize the metric label, falling back to the metric name
            metricLabel = TargetMetricUtil.getLocalizedLabel(bajaContext.getServletRequest(), targetType,
                                                              metricLabel ,
                                                          metricLabelNLSId);
            // If localisation yields null, the internal metric name is shown instead.
            if (metricLabel == null)
               metricLabel = metricName;
            oneRow.put("metricName", metricLabel);
            String timeStamp = result.getString(timeStampIndex);


           // A null timestamp string becomes "", so collectionTSString never holds null.
           if (timeStamp == null)
               timeStamp = "";
            oneRow.put("collectionTSString", timeStamp);
            Timestamp timeStampDate = result.getTimestamp(timeStampDateIndex);
            oneRow.put("timeStampDate", timeStampDate);


           // The display text defaults to the generic ERROR_MESSAGE label and keeps it when the
           // message is empty or blank.
           String errorMessageDisplay = mntrRB.getString("ERROR_MESSAGE");


                // Messages longer than 30 characters after trimming are cut to their first 30
                // untrimmed characters plus "..." and get a link to the full-message page;
                // messages of 1 to 30 characters are shown as they are. For example, a
                // 45-character message shows 30 characters and "...", while a message of only
                // spaces shows the generic label.
                String errorMessage = result.getString(messageIndex);
               if( errorMessage == null )
               errorMessage = "";
            else if (errorMessage.trim().length() > 30) {
               errorMessageDisplay = errorMessage.substring(0, 30) + "...";


               ArrayMap messageEventMap = new ArrayMap(1);
               String pName = BajaUtil.getServletContextPath(bajaContext,"monitoring/metricErrorMessage");
               messageEventMap.put("target", targetName);
               messageEventMap.put("type", targetType);
               messageEventMap.put("metric", metricName);
               messageEventMap.put("collName", columnName);


              String messagePageUrl = PageUtil.getDestination(pName, messageEventMap, null);
               oneRow.put("messageDest", messagePageUrl);
            }
                else if (errorMessage.trim().length() > 0) {
               errorMessageDisplay = errorMessage;
            }


           oneRow.put("message", errorMessage);
            oneRow.put("messageDisplay", errorMessageDisplay);
            DictionaryData rowData = new DictionaryData(oneRow);
            list.addItem(rowData);
         }
      }
      catch (SQLException e)
      {
         // The failure is kept and reported as an error node after cleanup; rows already read stay
         // in list.
         exception = e;
      }
      finally
      {
         JDBCUtil.close(connection, statement, result);
      }
        // Sort indexes follow this array: 0 target, 1 type, 2 metric, 3 collection time, 4
        // message.
        ColumnInfo [] columnInfoArray = new ColumnInfo[5];
        NamedStringComparator m_emdUrlComparator = new NamedStringComparator("emdUrl");
        NamedStringComparator m_targetComparator = new NamedStringComparator("targetName");
        NamedStringComparator m_typeComparator = new NamedStringComparator("typeName");
        NamedStringComparator m_metricComparator = new NamedStringComparator("metricName");
        NamedStringComparator m_messageComparator = new NamedStringComparator("message");
        TimestampComparator m_timestampComparator = new TimestampComparator();
        ResourceBundle rb = NLSUtil.getBundle((adminResourceBundleClass == null ? (adminResourceBundleClass =                                classForName("oracle.sysman.eml.admin.rep.AdminResourceBundle")) :                                adminResourceBundleClass).getName(), request);
        columnInfoArray[0] = new ColumnInfo(rb.getString("TARGET_NAME"),m_targetComparator,true);
        columnInfoArray[1] = new ColumnInfo(rb.getString("TARGET_TYPE"),m_typeComparator,true);
        columnInfoArray[2] = new ColumnInfo(mntrRB.getString("METRIC"),m_metricComparator,true);
        columnInfoArray[3] = new ColumnInfo(mntrRB.getString("COLLECTION_TIMESTAMP"),m_timestampComparator,true);
        columnInfoArray[4] = new ColumnInfo(mntrRB.getString("MESSAGE"),m_messageComparator,true);
        list.setColumnInfo(columnInfoArray);
        String sortValue = (String) page.getProperty("value");
        String sortState = (String) page.getProperty("state");
        String tableName = (String) page.getProperty("source");
        // Sorting from page properties applies only when a value is present and the source is this
        // table; otherwise the list is sorted on target name, ascending.
        if( sortValue != null && tableName.equals("agtsMetricErrTable")) {
        int columnIndex = getSortColumn(sortValue);
            // getSortState is negated: a state of "ascending" sorts descending, any other
            // non-blank state sorts ascending, and a blank or missing state uses the one-argument
            // sort.
            boolean ascending = !getSortState(sortState);
            if(sortState != null && !"".equals(sortState.trim())) {
                list.sort(columnIndex, ascending);
        } else {
                list.sort(columnIndex);
        }
        } else {
           list.sort(0, true);
        }
        dataMap.put("column",list.getColumnData() );
      if (exception != null)
      {
          if (m_log.isDebugEnabled()) {
                    m_log.debug("Exception occurred for getMetricErrors : " + exception.toString());
            }
         dataMap.put("node", "errNode");
         dataMap.put("errMsg", exception.toString());
      }
      else
      {
         dataMap.put("node", "okNode");
            // Paging fields and the session cache write happen only when there are more rows than
            // one block; shorter lists are rebuilt on every call.
            if (list.getMax() > list.getBlockSize())
         {
                if (page.getName().equals("admin/rep/emdConfig/emdMetricErrors")) {
                    list.setBlockSize(25);
                    dataMap.put("blockSize", new Integer(25).toString());
                } else {
              list.setBlockSize(10);
                    dataMap.put("blockSize", new Integer(10).toString());
            }
            dataMap.put("minValue", "1");
            dataMap.put("maxValue", "" + list.getMax());
            // value is the 1-based index of the first shown row; start is 0 on a fresh list, which
            // gives "1".
            dataMap.put("value", "" + (list.getStart() + 1));
                // Cache data
            CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(bajaContext,
                         "oracle.sysman.emSDK.svc.cache.CacheManager");
            HttpSession session = bajaContext.getServletRequest().getSession();
            cacheMgr.setCachedObject(session, cache, new DictionaryData(dataMap));
         }
            else {
               if (m_log.isDebugEnabled())
                m_log.debug("OBJECT CACHE: in getAlerts(), condition unsatisfied, not set cache");
         }
            dataMap.put("row", list);
      }


     DictionaryData data = new DictionaryData(dataMap);


     String anchor = "";


     // A paged table gets the table_top anchor, so each paging step lands at the top of the table.
     if (list.getMax() > list.getBlockSize()){
         anchor = "#table_top";
            data.put("anchor", "table_top");
      }
      // tableDestination is this page's URL as a servlet-context path plus the anchor, with no
      // anchor when the list fits in one block.
      data.put("tableDestination",BajaUtil.getServletContextPath(bajaContext,                                                     oracle.sysman.emSDK.util.jdk.URLUtil.getUixURL(bajaContext,page)) +                                          anchor);
      return data;
   }




        /**
         * Asks the registered agent for its target types and returns the ones a user may add,
         * sorted case-insensitively by display name. host and any type whose config handler
         * disables adding are skipped, oracle_database is marked as preselected, and intTypesMap
         * receives each internal name with its localised display name. It dereferences the cached
         * EMDClient, so an agent must be registered first.
         */
        private static GenDataObjectList getEmdSupportedTypes(BajaContext bajaContext, HashMap intTypesMap)
        throws CommException
    {
        GenDataObjectList list = new GenDataObjectList(false);
        ArrayMap oneRow = null;
        ServletContext svltCtx = (ServletContext)bajaContext.getService(
        servletContextClass == null ?
        (servletContextClass =
        classForName("javax.servlet.ServletContext")) :
        servletContextClass , null);
        ConfigHandlerManager chm = ConfigHandlerManager.getInstance(svltCtx);
        EMDClient emdClt = getEMDClient(bajaContext);
        Vector tgtTypes = emdClt.getMetadataTypes();
            Object [] tTypes = tgtTypes.toArray();
        // Sorting uses getDisplayName, and the shown label may later be replaced by a localised
        // one, so the display order follows the agent's names.
        Arrays.sort(tTypes, new NameComparator());
            for (int i=0; tTypes != null && i< tTypes.length; i++){
              oneRow = new ArrayMap(1,1);
          TargetType t = (TargetType)tTypes[i];
              String intType = t.getTypeName();
          TargetConfigHandler handler = chm.getConfigHandler(intType);
          // Skip host and the types whose handler disables adding
          if( handler.disableAdd() || "host".equals(intType) )
        continue;
              oneRow.put("tgtVals", intType);
          // oracle_database gets tgtSel=true so it appears selected in the choice list.
          if(intType.equals("oracle_database"))
                oneRow.put("tgtSel", "true");
          String localizedType = TargetMetricUtil.getLocalizedTargetTypeLabel(bajaContext.getServletRequest(),  intType);
                String typeDisplayName = t.getDisplayName();
            typeDisplayName =  (localizedType != null) ? localizedType : typeDisplayName;
              oneRow.put("tgtTypes", typeDisplayName);
              list.addItem(new DictionaryData(oneRow));
          intTypesMap.put(intType, typeDisplayName);
        }
        return list;
    }


        /**
         * Lists targets that are not yet configured for the page's ctxType, using
         * TargetConfigDataObject.getAllUnconfigTargets. A dictionary cached under the page name is
         * reused when its language matches and it has a "row" list. Otherwise the list is built,
         * sorted from page properties and stored under the page name plus "_emdTable", the key
         * doSort uses for an "emdTable" source on pages other than emdTargetsMain.
         */
        public static DataObject getEmdUnconfigTargetsList(RenderingContext context, String namespaceURI, String name)
    {
       BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
       ServletContext svltCtx = (ServletContext)bajaContext.getService(
       servletContextClass == null ?
       (servletContextClass =
         classForName("javax.servlet.ServletContext")) :
     servletContextClass , null);
       HttpServletRequest request = bajaContext.getServletRequest();
       HttpSession session = request.getSession();
       Page page = BajaRenderingContext.getPage(context);
       ArrayMap dataMap = new ArrayMap(5,5);
       // Create the table for the data
           GenDataObjectList list = new GenDataObjectList(true);
          boolean hasPriv = false;
          String agentHost = null;
       ResourceBundle bundle = NLSUtil.getBundle((emdConfigMsgClass == null ? (emdConfigMsgClass =                                classForName("oracle.sysman.eml.admin.rep.emdConfig.EmdConfigMsg")) :                                emdConfigMsgClass).getName(), request);
       ResourceBundle commonBundle = NLSUtil.getBundle((commonResourceBundleClass == null ? (commonResourceBundleClass =                                classForName("oracle.sysman.resources.CommonResourceBundle")) :                                commonResourceBundleClass).getName(), request);
       Exception ex = null;
       String message = bundle.getString("UNCONFIG_TGT");
       dataMap.put("headerText", message);
       DictionaryData cacheData = getConfigCache(bajaContext, page.getName());
       String ctxType = page.getProperty("ctxType");
       String thisLocale = NLSUtil.getClientLocale(request).getLanguage();
       String cacheDataLocale = null;
           if( cacheData != null )
               cacheDataLocale = (String) cacheData.selectValue(null, "locale");
           if(thisLocale != null && cacheDataLocale != null && !thisLocale.equals(cacheDataLocale)) {
               if( m_log.isDebugEnabled())
                   m_log.debug("clearing cache data - language has changed from " + cacheDataLocale + " to " + thisLocale);
               cacheData = null;
           }
        // A hit rebuilds only the table fields from the cached list; the title is not set on this
        // path.
        if (cacheData != null){
           list = (GenDataObjectList) cacheData.selectValue(null, "row");
           if (list != null) {
             dataMap.put("table", "okTable");
             dataMap.put("node", "okNode");
             dataMap.put("row", list);
              if (list.getMax() > list.getBlockSize()){
                 dataMap.put("blockSize", "" + list.getBlockSize());
                 dataMap.put("minValue", "1");
                 dataMap.put("maxValue", "" + list.getMax());
                 dataMap.put("value", "" + (list.getStart() + 1));
              }
              dataMap.put("column", list.getColumnData());
          return new DictionaryData(dataMap);
          }
        }
           dataMap.put("locale", thisLocale);
       dataMap.put("table", "okTable");
       dataMap.put("node", "okNode");
       ArrayMap oneRow = new ArrayMap(5,5);
       DictionaryData rowData = null;
       try
       {
          TargetConfigDataObject.getAllUnconfigTargets(context, list, ctxType);
       }
       catch (CommException e)
       {
          // Only a CommException switches the result to the error node.
          ex = e;
              m_log.error("CommException: Unable to get list of targets from emd-getEmdTargetsList()");
              m_log.error(e.getMessage(), e);
       }
       catch (SQLException e)
       {
          // A SQLException is only logged, and the list is shown as far as it was filled.
          m_log.error("NoShucTargetException: Unable to get list of targets from repository - getEmdTargetsList()");
              m_log.error(e.getMessage(), e);
       }
       if(ex != null)
       {
          dataMap.put("node", "errNode");
          dataMap.put("errMsg", ex.toString());
       }
       else {
             dataMap.put("row", list);
             if (list.getMax() > list.getBlockSize())
          {
             dataMap.put("blockSize", "" + list.getBlockSize());
             dataMap.put("minValue", "1");
             dataMap.put("maxValue", "" + list.getMax());
             dataMap.put("value", "" + (list.getStart() + 1));
          }
         }
       // The title combines the logged-in user with the UNCONFIG_TGT header text.
       dataMap.put("title", MessageFormat.format(commonBundle.getString("TITLE_WITH_USER"), LoginUtil.getUserName(context), message));
       DictionaryData data = new DictionaryData(dataMap);
           // Attach sort data to page
       addSortDataForUnconfigTgts(bajaContext, page, data, list);
           CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(bajaContext,
                                           "oracle.sysman.emSDK.svc.cache.CacheManager");
        cacheMgr.setCachedObject(session, page.getName() + "_" +                                    "emdTable",                                     data, Long.MAX_VALUE);
       return data;
    }


          /**
           * Returns the session dictionary cached under cacheName, or under "config_cache" when
           * cacheName is null; returns null when nothing is cached.
           */
          public static DictionaryData getConfigCache(BajaContext bajaContext, String cacheName)
    {
            if (cacheName == null)
                cacheName = "config_cache";
       CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(bajaContext,
              "oracle.sysman.emSDK.svc.cache.CacheManager");
        HttpSession session = bajaContext.getServletRequest().getSession();
       return (DictionaryData)cacheMgr.getCachedObject(session, cacheName);
    }
     /**
      * Handles a table sort event. The source table is mapped to the cache key used when the data
      * was built: "emdTable" on emdTargetsMain to "tgtList_cache", "alertsTable" to the page name,
      * and anything else to the page name plus "_" plus the table. The cached list is sorted in
      * place, reset to its first block, and its header data refreshed. The returned Page repeats
      * value, state, source, target and type so the data methods rebuild with the same sort.
      */
     public static EventResult doSort(BajaContext context, Page page, PageEvent event)
         throws Throwable
    {
       DictionaryData cacheData = null;
       CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context,
              "oracle.sysman.emSDK.svc.cache.CacheManager");
        String sortValue = event.getParameter("value");
        String sortState = event.getParameter("state");
        String tableName = event.getParameter("source");
        String cacheName = null;
           // The emdTargetsMain check comes first, so "emdTable" on any other page falls through
           // to the page-name-plus-table key; page P gives "P_emdTable".
           if( page.getName().equals("admin/rep/emdConfig/emdTargetsMain") && tableName.equals(                             "emdTable") )
            cacheName = "tgtList_cache";
           else if (tableName.equals("alertsTable"))
               cacheName = page.getName();
        else
            cacheName = page.getName() + "_" + tableName;
           HttpSession session = context.getServletRequest().getSession();
           // Alerts are read straight from the cache manager under the page name, the same key
           // getEmdGeneralData writes.
           if (tableName.equals("alertsTable"))
               cacheData = (DictionaryData) cacheMgr.getCachedObject(session,page.getName());
           else
           cacheData = getConfigCache(context, cacheName);
        Page newPage = new Page(page.getName());
        if (m_log.isDebugEnabled())
            m_log.debug("Calling doSort: ---------------\n" +
                        "pageName = " +  newPage + "\n" +
                        "cacheName = " + cacheName + "\n" +
                        "cacheData = " + cacheData + "\n" +
                        "sortState = " + sortState + "\n" +
                        "sortValue = " + sortValue + "\n" +
                        "tableName = " + tableName + "\n");
        // Without cached data nothing is sorted, but a page carrying the sort parameters is still
        // returned.
        if (cacheData != null){
        int columnIndex = getSortColumn(sortValue);
            boolean ascending = !getSortState(sortState);
           GenDataObjectList list = null;
           if (tableName.equals("alertsTable")){
                 // The alert list lives under "alerttableData"; all other tables keep theirs under
                 // "row".
                 list = (GenDataObjectList) cacheData.selectValue(null,"alerttableData");
               if (m_log.isDebugEnabled())
                 if(list == null)
                    m_log.debug("List is null");
                 else
                    m_log.debug("List size = " + list.getLength());
           }
           else
               list = (GenDataObjectList) cacheData.selectValue(null,"row");


          // Same state rule as in getMetricErrors: "ascending" sorts descending, another non-blank
          // state sorts ascending, and a blank or missing state uses the one-argument sort.
          if(sortState != null && !"".equals(sortState.trim())) {
                list.sort(columnIndex, ascending);
          } else {
              list.sort(columnIndex);
         }
          // A new sort always returns to the first block, so for paged lists the stored
          // current-row value becomes "1".
          list.setStart(0);
           if (tableName.equals("alertsTable")) {
               cacheData.put("alerttableData", list);
               if (list.getMax() > list.getBlockSize()){
                     cacheData.put("alertvalue", new Integer(list.getStart() + 1).toString());
                  }
               cacheData.put("alerttableHeaderData",list.getColumnData());
           }
           else {
              cacheData.put("row", list);
               if (list.getMax() > list.getBlockSize()){
                     cacheData.put("value", "" + (list.getStart() + 1));
                  }
              cacheData.put("column",list.getColumnData());
           }
      }
        else {
           if( m_log.isDebugEnabled())
               m_log.debug("cacheData is null");
        }
        // Only these five properties are carried over; other properties of the old page are not
        // copied.
        newPage.setProperty("value", sortValue);
        newPage.setProperty("state", sortState);
        newPage.setProperty("source", tableName);
        newPage.setProperty("target", (String)page.getProperty("target"));
         newPage.setProperty("type",  (String)page.getProperty("type"));
        EventResult result  = new EventResult(newPage);
        return result;
    }


    /**
     * Turns the sort value into a column index. Null or non-numeric text gives 0, because
     * Integer.parseInt throws NumberFormatException for both; "3" gives 3 and "abc" gives 0.
     * Negative or out-of-range numbers pass through unchanged.
     */
    private static int getSortColumn(String sortValue){
          int columnIndex = 0;
            try { columnIndex = Integer.parseInt(sortValue);  }
            catch (NumberFormatException e) {columnIndex = 0; }
               return columnIndex;
    }


    /**
     * True only for the exact string "ascending"; null, "" or "ASCENDING" give false. Callers
     * negate the result to get the new sort direction.
     */
    private static boolean getSortState(String sortState){
         boolean ascending = false;
            if (sortState == null)
                return false;
            if("ascending".equals(sortState))
                ascending = true;
                return ascending;
    }


    /**
     * Sets the two sortable columns of the monitored-targets list, name and type, whose
     * comparators read the targetName and targetType keys written by getAllTargets. It sorts from
     * the page's value and state properties, or by name ascending when there is no value, and
     * publishes the header data under "column". A null page, data or list makes it return without
     * changes.
     */
    private static void addSortData(BajaContext bajaContext, Page page, DictionaryData data,
                                        GenDataObjectList list){
       ColumnInfo[] columnInfoArray = null;
        HttpServletRequest request = bajaContext.getServletRequest();
        ResourceBundle rb = NLSUtil.getBundle((emdConfigMsgClass == null ? (emdConfigMsgClass =                                classForName("oracle.sysman.eml.admin.rep.emdConfig.EmdConfigMsg")) :                                emdConfigMsgClass).getName(), request);
            if (page == null || data == null || list == null)
                return;
           String nameLabel = rb.getString("NAME");
                String typeLabel = rb.getString("TGTTYPE");
                NamedStringComparator nameComparator = new NamedStringComparator("targetName");
                NamedStringComparator typeComparator = new NamedStringComparator("targetType");
                columnInfoArray = new ColumnInfo[2];
           columnInfoArray[0] = new ColumnInfo(nameLabel, nameComparator, true);
                columnInfoArray[1] = new ColumnInfo(typeLabel, typeComparator, true);
           list.setColumnInfo(columnInfoArray);
           String sortValue = (String) page.getProperty("value");
       String sortState = (String) page.getProperty("state");
       if (sortValue != null) {
                int columnIndex = getSortColumn(sortValue);
                boolean ascending = !getSortState(sortState);
           if(sortState != null && !"".equals(sortState.trim())) {
                  list.sort(columnIndex, ascending);
             } else {
                  list.sort(columnIndex);
             }
          }
          else {
              list.sort(0,true);
          }
          data.put("column",list.getColumnData());
    }


      /**
       * Works like addSortData but for the unconfigured-targets list, with five columns whose
       * comparators read targetName, targetType, hostName, errMsg and lastConfigTime from each
       * row.
       */
      private static void addSortDataForUnconfigTgts(BajaContext bajaContext, Page page, DictionaryData data,
                                        GenDataObjectList list){
       ColumnInfo[] columnInfoArray = null;
           HttpServletRequest request = bajaContext.getServletRequest();
           ResourceBundle rb = NLSUtil.getBundle((emdConfigMsgClass == null ? (emdConfigMsgClass =                                classForName("oracle.sysman.eml.admin.rep.emdConfig.EmdConfigMsg")) :                                emdConfigMsgClass).getName(), request);
           if (page == null || data == null || list == null)
               return;
           String nameLabel = rb.getString("NAME");
               String typeLabel = rb.getString("TGTTYPE");
               String agentLabel = rb.getString("AGT");
           String msgLabel = rb.getString("MSG");
           String lastConfigTimeLabel = rb.getString("LST_CONF_TIME");
               NamedStringComparator nameComparator = new NamedStringComparator("targetName");
               NamedStringComparator typeComparator = new NamedStringComparator("targetType");
           NamedStringComparator hostComparator = new NamedStringComparator("hostName");
               NamedStringComparator errComparator = new NamedStringComparator("errMsg");
               NamedStringComparator lastConfigComparator = new NamedStringComparator("lastConfigTime");
               columnInfoArray = new ColumnInfo[5];
           columnInfoArray[0] = new ColumnInfo(nameLabel, nameComparator, true);
               columnInfoArray[1] = new ColumnInfo(typeLabel, typeComparator, true);
           columnInfoArray[2] = new ColumnInfo(agentLabel, hostComparator, true);
               columnInfoArray[3] = new ColumnInfo(msgLabel, errComparator, true);
               columnInfoArray[4] = new ColumnInfo(lastConfigTimeLabel, lastConfigComparator, true);
               list.setColumnInfo(columnInfoArray);
               String sortValue = (String) page.getProperty("value");
       String sortState = (String) page.getProperty("state");
       if (sortValue != null) {
                int columnIndex = getSortColumn(sortValue);
                boolean ascending = !getSortState(sortState);
           if(sortState != null && !"".equals(sortState.trim())) {
                  list.sort(columnIndex, ascending);
             } else {
                  list.sort(columnIndex);
             }
          }
          else {
              list.sort(0,true);
          }
          data.put("column",list.getColumnData());
    }


      // This method determines if the currently logged in user has the
   // InstallAgent task privilege
   public static boolean hasInstallAgentPriv(RenderingContext context)
   {
      // Installing an agent is granted by the same repository check as creating a target.
      return hasCreateTargetPriv(context);
   }

   /* Method: hasCreateTargetPriv
    * determines the priv user has to create target
    * @param context
    */
    public static boolean hasCreateTargetPriv(RenderingContext context)
    {
        BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
        String userName = LoginUtil.getUserName(context);

        int retValue = 0;
        long startTime = 0l;
        long endTime = 0l;
        OracleConnection conn = null;
        OracleCallableStatement stmt = null;
        ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(bajaContext, (connectionServiceClass == null ? (connectionServiceClass =                                classForName("oracle.sysman.emSDK.svc.conn.ConnectionService")) : connectionServiceClass).getName());
        try
        {
           String query = "";
            conn = (OracleConnection)connSrv.getConnection(bajaContext.getServletRequest());
                startTime = System.currentTimeMillis();


             // The repository function is asked whether the user holds CREATE_TARGET, and only a
             // return of 1 grants it. Any exception, including a failed connection, is logged and
             // leaves retValue at 0, so the answer is false.
             query = "begin ? := mgmt_user.has_priv(?,?); end; ";
            stmt = (OracleCallableStatement)conn.prepareCall(query);
                stmt.clearParameters();
            stmt.registerOutParameter(1, Types.INTEGER);
            stmt.setString(2, userName);
            stmt.setString(3,"CREATE_TARGET");
            stmt.execute();
            retValue = stmt.getInt(1);
            endTime = System.currentTimeMillis();
        }
        catch (Exception e)
        {
             m_log.error(e.getMessage(), e);
        }
        finally
        {
            JDBCUtil.close(conn,stmt);
        }
        if (retValue == 1)
            return true;
        else
            return false;
    }




   /**
    * Orders TargetType objects by display name ignoring case, so "beta" sorts before "Gamma".
    */
   private static class
       NameComparator
          implements Comparator,Serializable
    {
       public int
           compare(Object o1,Object o2)
       {
           String name1 = ((TargetType)o1).getDisplayName();
           String name2 = ((TargetType)o2).getDisplayName();
           return (String.CASE_INSENSITIVE_ORDER.compare(name1, name2));
       }
    }


    /**
     * Wraps the checked ClassNotFoundException in NoClassDefFoundError, an Error, so the lazy
     * Class lookups can sit inside field initialisers and expressions without try blocks.
     */
    static Class classForName(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException cnfe) {
         throw new NoClassDefFoundError(cnfe.getMessage());
      }
   }
}
