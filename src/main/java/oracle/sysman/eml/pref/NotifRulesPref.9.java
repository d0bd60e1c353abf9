package oracle.sysman.eml.pref;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Builds the lists, caches and page destinations used by the notification rule preference pages.
 * Cached lookups live under the "notifRuleCache" entry with no expiry.
 */
public class NotifRulesPref implements Constants {
 // This class performs notification rules related API calls
 //
 
 private static String[] s_embeddedDBType = new String[] {
   "oracle_database", "oracle_listener", "host",
   "oracle_emd", "rac_database", "osm_instance"
   };
 
 /**
  * Returns the target types that have metric thresholds, with an empty first row, and marks the
  * row whose id equals itemType as selected. The list and a type-to-display-name map are cached. A
  * SQL error is logged, and the rows read so far are cached and returned.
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
   
   // The rows are changed in place, but the list is put back and the entry is stored again, so the
   // new selection is kept with the cached data.
   cacheData.put("targetTypeList", list);
   
   setCachedObject(
    bajaContext, cacheName, cacheData,
    Long.MAX_VALUE);
   
   return list;
  }
  
  list = new GenDataObjectList(false);
  
  rowData = new DictionaryData();
  
  rowData.put("available", "");
  rowData.put("availID", "");
  
  // The empty row is selected only when no type is requested.
  if (itemType != null && itemType.trim().length() > 0)
   rowData.put("selected", "false");
  else
   rowData.put("selected", "true");
  
  list.addItem(rowData);
  
  ServletContext servletCtx =
   (ServletContext)bajaContext.getService(ServletContext.class, null);
  
  boolean bIsEmbeddedDB = EMServletUtil.isEmbeddedDBConsoleMode(servletCtx);
  
  HashMap embeddedDBType = new HashMap();
  
  for (int i = 0; i < s_embeddedDBType.length; i++)
   embeddedDBType.put(s_embeddedDBType[i], Boolean.TRUE);
  
  try {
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
    
    // In embedded DB console mode, only the six types in s_embeddedDBType are listed, and the rest
    // are skipped.
    if (bIsEmbeddedDB && embeddedDBType.get(tType) == null)
     continue;
    
    String localizedDisplayType =
     TargetMetricUtil.getLocalizedTargetTypeLabel(
     bajaContext.getServletRequest(), tType);
    
    // Label order is the localized label, then the display name from the query, then the raw type
    // name.
    dName = (localizedDisplayType != null) ?
     localizedDisplayType : dName;
    
    if (dName == null || dName.trim().length() == 0)
     dName = tType;
    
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
  
  // The name map and the list are cached even when the query failed, which can leave the list with
  // only the empty row.
  cacheData.put("targetTypeNameMap", targetTypeNameMap);
  cacheData.put("targetTypeList", list);
  
  setCachedObject(
   bajaContext, cacheName, cacheData,
   Long.MAX_VALUE);
  
  if (m_log.isDebugEnabled())
  {
   // If the query failed, endTime stays 0 and the logged duration is negative.
   m_log.debug("No.of milliseconds for executing query: " +
    (endTime - startTime));
   m_log.debug("NotifRulesPref.getTargetTypeList(): OUT");
  }
  
  return list;
 } // getTargetTypeList
 
 // returns available target list
 private static GenDataObjectList getTargetList(RenderingContext ctx,
  ArrayList selectedList, String itemType) {
  
  if (m_log.isDebugEnabled())
   m_log.debug("NotifRulesPref.getTargetList(): IN");
  
  DictionaryData rowData;
  
  BajaContext bajaContext = BajaRenderingContext.getBajaContext(ctx);
  
  if (m_log.isDebugEnabled())
   m_log.debug("itemType: " + itemType);
  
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
    
    // A null name becomes "", so contains() is never called with null.
    if (tName == null)
     tName = "";
    
    // When "<All Targets>" is selected, every row is skipped and the list comes back empty.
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
 } // getTargetList
 
 /**
  * Returns the available metrics of targetType as rows of label, type-prefixed id and key column,
  * leaving out any id in selectedList. It uses the cache when this type already has metrics.
  * Otherwise it calls get_metrics_for_rule, which returns two cursors.
  */
 private static GenDataObjectList getMetricsListForAllTargets(
  RenderingContext ctx, ArrayList selectedList,
  String targetType) {
  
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
  
  ArrayList metricsOfThisType = (ArrayList)targetTypeMetricMap.get(
   targetType);
  
  if (m_log.isDebugEnabled())
  {
   if (metricsOfThisType == null)
    m_log.debug("metricsOfThisType.size: 0");
   else
    m_log.debug("metricsOfThisType.size: " + metricsOfThisType.size());
  }
  
  // An empty cached list counts as a miss, so a type whose query returned no metrics is queried
  // again on every call.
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
  
  // The empty list is put into the type map before the query runs, so if the query fails the cache
  // keeps an empty entry, and the next call, seeing size 0, queries again.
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
    // Each cursor is read by column name, so both cursors from the procedure must expose all seven
    // columns, or findColumn throws SQLException and the remaining rows are lost.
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
     
     String metricIdWithTypeStr = targetType + "|" +
      mnName + "|" + mcName;
     
     String metricLabelStr = mcLabel;
     
     metricLabelMap.put(metricIdWithTypeStr, metricLabelStr);
     // Labels and key columns from both cursors go into the shared maps, keyed as
     // type|metric|column, for example "host|Load|cpuUtil".
     keyColumnMap.put(metricIdWithTypeStr, keyColumn);
     
     // only the metrics of the first cursor are cached per type
     // and offered as available
     //
     if (idx == 0) {
      // The per-type list stores the id without the type prefix; the cached path rebuilds the
      // prefixed id from it to look up labels and selections.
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
   // The cursors are closed on their own, before the statement and connection.
   JDBCUtil.close(result0);
   JDBCUtil.close(result1);
   JDBCUtil.close(conn, stmt);
  }
  
  // The maps are written back even after a failed query, so the cache can hold partial results for
  // this type.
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
 } // getMetricsListForAllTargets
 
 /**
  * Builds the device rows from the cached "deviceList" and its descriptions, and marks a row as
  * selected when selectedList has its id. With no device list, the result is empty.
  */
 private static GenDataObjectList getAllAvailableDevices(
  RenderingContext ctx, ArrayList selectedList,
  DictionaryData cacheData) {
  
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
   
   // deviceType must parse as an integer, or NumberFormatException stops the whole list.
   String deviceTypeDisplayName = getDeviceTypeDisplayName(
    bajaContext, Integer.parseInt(deviceType));
   
   rowData.put("typeDisplay", deviceTypeDisplayName);
   
   if (selectedList.contains(item))
    rowData.put("selected", "true");
   else
    rowData.put("selected", "false");
   
   availableDevices.addItem(rowData);
  }
  
  if (m_log.isDebugEnabled())
   m_log.debug("NotifRulesPref.getAllAvailableDevices(): OUT");
  
  return availableDevices;
 } // getAllAvailableDevices
 
 /**
  * Builds the rule detail destination, carrying the owner, the name and a return URL to the
  * current page.
  */
 private static String getNotifRuleDetailPageDest(
  RenderingContext ctx, String ruleName, String ruleOwner) {
  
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
 } // getNotifRuleDetailPageDest
 
 /**
  * Same as the detail destination, but for the device configuration page.
  */
 private static String getNotifRuleConfigDevicesDest(
  RenderingContext ctx, String ruleName, String ruleOwner) {
  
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
 } // getNotifRuleConfigDevicesDest
 
 private static String getConfigNotifRulesPageDest(
  BajaContext bajaContext) {
  
  String pageName = BajaUtil.getServletContextPath(
   bajaContext, "pref/configNotifRules");
  String pageDest =
   PageUtil.getDestination(pageName, null, null);
  
  return pageDest;
 } // getConfigNotifRulesPageDest
 
 private static String getPublicNotifRulesPageDest(
  BajaContext bajaContext) {
  
  String pageName = BajaUtil.getServletContextPath(
   bajaContext, "pref/publicNotifRules");
  String pageDest =
   PageUtil.getDestination(pageName, null, null);
  
  return pageDest;
 } // getPublicNotifRulesPageDest
 
 /**
  * Destination for the rule info page in create mode.
  */
 private static String getCreateButtonUrl(RenderingContext ctx) {
  BajaContext bajaContext = BajaRenderingContext.getBajaContext(ctx);
  
  ArrayMap notifRuleMap = new ArrayMap(1);
  
  notifRuleMap.put("mode", "create");
  
  String pageName =
   BajaUtil.getServletContextPath(bajaContext, "pref/notifRuleInfo");
  
  String createButtonUrl =
   PageUtil.getDestination(pageName, notifRuleMap, null);
  
  return createButtonUrl;
 } // getCreateButtonUrl
 
 /**
  * True when the request carries any of the password or email error flags. A null request counts
  * as no error.
  */
 private static boolean userPreferencesErrorOccurred(HttpServletRequest request) {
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
 } // userPreferencesErrorOccurred
 
} // class NotifRulesPref
