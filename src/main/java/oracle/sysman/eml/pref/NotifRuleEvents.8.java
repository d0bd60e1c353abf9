package oracle.sysman.eml.pref;

import java.sql.Types;
import java.util.ArrayList;
import java.util.StringTokenizer;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * This is an utility class for notification rules page. It holds the event
 * handler code.
 */

public class NotifRuleEvents implements Constants 
{

  /**
   * This method saves the devices selected for a notification rule, along
   * with the "Send Email" flag, from the cached page data to the repository.
   * @param bajaCtxt BajaContext holds the user session data
   * @param page Page is the cabo JSP page
   * @param retValues String array receiving the results: [0] whether the
   * gateway is set up, [1] "true" when no cached data was found, [2] the
   * comma separated devices that are not available
   * @return Exception where the message corresponds to PL/SQL function/procedure return code.
   */

  private static Exception saveConfigDevicesData(BajaContext bajaCtxt,
                                                 Page page, 
                                                 String[] retValues) 
  {
    if (m_log.isDebugEnabled()) 
      m_log.debug("NotifRuleEvents.saveConfigDevicesData(): IN"); 
  
    long               startTime = 0, endTime = 0;
    int                isGatewaySetup = 0; 

    // The rule name and owner come from the page properties as they are, without decoding.
    // deleteNotifRuleData reads the same properties with PageUtil.getDecodedProperty.
    String m_ruleName = page.getProperty("notifRuleName");
    String m_ruleOwner = page.getProperty("notifRuleOwner");
    String m_returnUrl = page.getProperty("returnUrl");

    if (m_log.isDebugEnabled()) {
      m_log.debug("ruleName: " + m_ruleName);
      m_log.debug("ruleOwner: " + m_ruleOwner);
      m_log.debug("returnUrl: " + m_returnUrl);
    }

    // The cache name is derived from the rule name and owner, so each rule has its own cached
    // device selections.
    String cacheName = NotifRulesPref.getConfigNotifRuleDevicesPageCacheName(m_ruleName, m_ruleOwner);
    DictionaryData cacheData = (DictionaryData)
      NotifRulesPref.getCachedObject(bajaCtxt, cacheName);
    
    // With no cached page data the repository is not touched: retValues[1] becomes "true",
    // retValues[0] and retValues[2] keep whatever the caller put there, and null is returned.
    if (cacheData==null) {
      retValues[1] = "true";
      return null;
    }
    
    String currentOwner = NotifRulesPref.getCurrentOwner(bajaCtxt);
    String sendEmail = (String)cacheData.selectValue(null, "sendEmail");
    String emailAddress = (String)cacheData.selectValue(null, "emailAddress");
    String selectedDevices = (String)cacheData.selectValue(null, "selectedDevices");

    int sendEmailIntVal = 0;    
    // Only the text "true", after trimming, turns e-mail sending on (1). Any other value stores 0.
    if (sendEmail.trim().equals("true")) 
      sendEmailIntVal = 1;
    else
      sendEmailIntVal = 0;
    
    // Missing values become empty strings so the later trim and tokenizing work on a non-null
    // string.
    if(emailAddress==null) emailAddress ="";
    if(selectedDevices==null) selectedDevices = "";    
    
    if (m_log.isDebugEnabled()){
      m_log.debug("isPrivilegedUser: " + LoginUtil.isUserPrivileged(bajaCtxt));
      m_log.debug("rule name: " + m_ruleName);
      m_log.debug("rule owner: " + m_ruleOwner);
      m_log.debug("current owner: " + currentOwner);
      m_log.debug("sendEmail: " + sendEmail);
      m_log.debug("selectedDevices: " + selectedDevices);
    }
    
    NotifRulesPref.convertStringToStringArray(emailAddress, ", ", true);
    
    String [] aDevices;
    int [] targetTypes;
    // A blank selection still calls the procedure, passing zero-length collections for the device
    // names and types.
    if (selectedDevices.trim().length()==0) {
      aDevices = new String[0];
      targetTypes = new int[0];
    }
    else {
      // Entries are separated by ";" and each one holds a device name followed by its type. The
      // counts are taken before any token is read, so both arrays match the number of entries.
      // StringTokenizer skips empty entries, so "a;;b" gives two devices, not three.
      StringTokenizer st = new StringTokenizer(selectedDevices, ";");
      aDevices = new String[st.countTokens()];
      targetTypes = new int[st.countTokens()];
      int i = 0;
      String ele= "";
      String deviceNameFm = "";
      int deviceTypeFm = 0;
      while ((st!=null) && (st.hasMoreTokens())) {
        /** each element in this tokenizer represent Device Name followed by Device Type */
        ele = (String)st.nextToken();
        deviceNameFm = getDeviceName(ele);
        deviceTypeFm = getDeviceType(ele);
        aDevices[i] = deviceNameFm;
        targetTypes[i] = deviceTypeFm;
        i++;
      }
    }
    if (m_log.isDebugEnabled()) {
      m_log.debug("********");
      int size = aDevices.length;
      for (int i = 0; i < size; i++) {
        m_log.debug(aDevices[i] + " - " + targetTypes[i]);        
      }
      m_log.debug("********");
    }
    
    OracleConnection con = null;
    OracleCallableStatement stmt = null;
    ConnectionService connService = (ConnectionService)
      ServiceUtil.getService(bajaCtxt, ConnectionService.class.getName());
    Exception ex = null;
    String errMsg = "";
    boolean bTransactionDone = false;
    ARRAY rArray = null;
    try{
      String query = 
        "begin " +
        "mgmt_preferences.update_rule_devices_data(?,?,?,?,?,?,?); " +
        "end; ";
      
      if (m_log.isDebugEnabled())
        m_log.debug("Query: " + query);
      
      con = (OracleConnection) connService.getConnection(bajaCtxt.getServletRequest());
      startTime = System.currentTimeMillis();
      stmt = (OracleCallableStatement) con.prepareCall(query);
      // Bind positions must match the procedure signature: 1 rule name, 2 rule owner, 3 send-email
      // flag, 4 device names, 5 device types (parallel to 4, same index for the same device), 6
      // OUT array of unavailable devices, 7 OUT gateway flag.
      stmt.clearParameters();
      stmt.setString(1, m_ruleName);
      stmt.setString(2, m_ruleOwner);
      stmt.setInt(3, sendEmailIntVal);

      ArrayDescriptor arrayDesc = 
        ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY", con);
      ARRAY newArray = new ARRAY(arrayDesc, con, aDevices);
      stmt.setARRAY(4, newArray);      
      
      arrayDesc = 
        ArrayDescriptor.createDescriptor("SMP_EMD_INTEGER_ARRAY", con);
      newArray = new ARRAY(arrayDesc, con, targetTypes);
      stmt.setARRAY(5, newArray);
      
      stmt.registerOutParameter(6, OracleTypes.ARRAY, "SMP_EMD_STRING_ARRAY");
      stmt.registerOutParameter(7, Types.INTEGER);

      stmt.execute();
      // The OUT parameters are read only after the commit has succeeded.
      con.commit();
      
      rArray = stmt.getARRAY(6);
      isGatewaySetup = stmt.getInt(7);
      
      // Only the value 1 reports the gateway as set up. Any other integer gives "false".
      if (isGatewaySetup == 1) retValues[0] = "true";
      else retValues[0] = "false";
      
      String nonAvailDevices[] = (String[])rArray.getArray();
      String nonAvailDevicesStr = NotifRulesPref.convertStringArrayToString(nonAvailDevices, ",");      
      retValues[2] = nonAvailDevicesStr;
      
      if (m_log.isDebugEnabled()) {
        m_log.debug("isGatewaySetup: " + isGatewaySetup);
        m_log.debug("nonAvailDevicesStr: " + nonAvailDevicesStr);
        m_log.debug("retValues[0]: " + retValues[0]);
        m_log.debug("retValues[2]: " + retValues[2]);
      }
      
      endTime = System.currentTimeMillis();
      bTransactionDone = true;
    }
    catch(Exception e){
      ex = e;
      m_log.error(e.getMessage(), e);
    } 
    finally{
      
      // bTransactionDone is set only as the last step of the try block, so any exception,
      // including one raised after the commit while reading the OUT values, forces a rollback
      // before the connection is closed.
      if (!bTransactionDone)
        JDBCUtil.forceTransactionRollback((oracle.jdbc.OracleConnection)con); 
      
      JDBCUtil.close(con, stmt);
      
    }
    // endTime stays 0 when the call fails, so the logged duration is negative in that case.
    if (m_log.isDebugEnabled())
      m_log.debug("No.of milliseconds for executing query: " + (endTime - startTime));

    if (m_log.isDebugEnabled())
      m_log.debug("data written to repository, so clearing off the cache ...");
    // This runs on both the success and the failure path, so the cached device selections are
    // discarded even when an exception is returned.
    NotifRulesPref.resetCachedObject(bajaCtxt, cacheName);    
    
    if (m_log.isDebugEnabled())
      m_log.debug("NotifRuleEvents.saveConfigDevicesData(): OUT");    
    return ex;
  }

  /**
   * Saves the rule/device assignment grid held in the cache named cacheName. The cached data is a
   * three-level tree: its "nodes" entry is a root node, and the root's "nodes" list holds parent
   * nodes. Each parent's "nodes" list holds leaf rows, and each leaf adds one entry to five
   * parallel lists. On success retValues[0], [1] and [2] receive the comma-separated unavailable
   * devices, rules and users. A null cacheName or an empty cache returns null without calling the
   * repository and leaves retValues unchanged.
   */
  private static Exception saveAssignData(BajaContext bajaCtxt, 
                                          String cacheName, 
                                          String[] retValues) 
  {
    if (m_log.isDebugEnabled()) 
      m_log.debug("NotifRuleEvents.saveAssignData(): IN"); 
  
    ArrayList ruleNameList = new ArrayList();
    ArrayList ruleOwnerList = new ArrayList();
    ArrayList deviceNameList = new ArrayList();
    ArrayList deviceTypeList = new ArrayList();
    ArrayList notifyList = new ArrayList();
    long      startTime = 0, endTime = 0;
    NotifRulesPref.getCurrentOwner(bajaCtxt);

    /** if no data saved, don't do anything */    
    if (cacheName==null) {
      if (m_log.isDebugEnabled()) 
        m_log.debug("empty data, so returning ...");
      return null;
    }

    if (m_log.isDebugEnabled())
      m_log.debug("cacheName: " + cacheName);

    /** get data from cache */    
    DictionaryData cacheData = (DictionaryData)
      NotifRulesPref.getCachedObject(bajaCtxt, cacheName);

    if (cacheData==null) return null;

    DictionaryData rootNode = (DictionaryData)
      cacheData.selectValue(null, "nodes");
    GenDataObjectList childNodesForRootNode = 
      (GenDataObjectList)rootNode.selectValue(null, "nodes");

    int size1 = childNodesForRootNode.getLength();
    
    for (int i = 0; i < size1; i++) {
      DictionaryData parentNode = 
        (DictionaryData)childNodesForRootNode.getItem(i);
      
      GenDataObjectList childNodesForParentNode = 
        (GenDataObjectList)parentNode.selectValue(null, "nodes");

      int size2 = childNodesForParentNode.getLength();
      
      // Leaves are appended in tree order, so index i refers to the same row in every list and in
      // the arrays built from them.
      for (int j = 0; j < size2; j++) {
        DictionaryData childNode = 
          (DictionaryData)childNodesForParentNode.getItem(j);
        
        String ruleName = (String)childNode.selectValue(null, "ruleName");      
        String ruleOwner = (String)childNode.selectValue(null, "ruleOwner");
        String deviceName = (String)childNode.selectValue(null, "deviceName");
        String deviceType = (String)childNode.selectValue(null, "deviceType");              
        String checkBoxValue = (String)childNode.selectValue(null, "assign");
        if (m_log.isDebugEnabled()) 
          m_log.debug(ruleName + " - " + ruleOwner + " - " + deviceName + 
                      " - " + deviceType + " - " + checkBoxValue);
        ruleNameList.add(ruleName);
        ruleOwnerList.add(ruleOwner);
        deviceNameList.add(deviceName);
        deviceTypeList.add(deviceType);
        notifyList.add(checkBoxValue);
      }
    }
    
    // rule names
    String [] aRuleName = new String[ruleNameList.size()];
    ruleNameList.toArray(aRuleName);
    
    // rule owners
    String [] aRuleOwner = new String[ruleOwnerList.size()];
    ruleOwnerList.toArray(aRuleOwner);
    
    // rule devices    
    String [] aDeviceName = new String[deviceNameList.size()];
    deviceNameList.toArray(aDeviceName);    
    
    // device types
    int [] aDeviceType = new int[deviceTypeList.size()];
    int size = deviceTypeList.size();    
    for (int i=0; i<size; i++)
      aDeviceType[i] = 
        NotifRulesPref.getIntVal((String)deviceTypeList.get(i), 2);   
    
    // assign data
    int [] aAssign = new int[notifyList.size()];
    int size2 = notifyList.size();
    String assignValue = "";
    for (int i=0; i<size2; i++){
      assignValue = (String)notifyList.get(i);
      // Here the value is compared without trimming. Only an exact "true" marks the row as
      // assigned (1).
      if (assignValue.equals("true"))
        aAssign[i] = 1;
      else
        aAssign[i] = 0;
    }
    
    OracleConnection con = null;
    OracleCallableStatement stmt = null;
    ConnectionService connService = (ConnectionService)
      ServiceUtil.getService(bajaCtxt, ConnectionService.class.getName());
    Exception ex = null;
    String errMsg = "";
    boolean bTransactionDone = false;
    ARRAY rArray = null;
    try{
      String query = 
        "begin " + 
        "mgmt_preferences.update_assign_data(?,?,?,?,?,?,?,?); " +
        "end; ";
      
      if (m_log.isDebugEnabled())
        m_log.debug("Query: " + query);
      
      con = (OracleConnection) connService.getConnection(bajaCtxt.getServletRequest());
      startTime = System.currentTimeMillis();
      stmt = (OracleCallableStatement) con.prepareCall(query);
      stmt.clearParameters();
      
      // Positions 1 to 5 are the parallel IN arrays: rule names, rule owners, device names, device
      // types and assign flags. Positions 6 to 8 are OUT string arrays for unavailable devices,
      // rules and users, read back in that order below.
      ArrayDescriptor arrayDesc = 
        ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY", con);
      ARRAY newArray = new ARRAY(arrayDesc, con, aRuleName);
      stmt.setARRAY(1, newArray);
      
      arrayDesc = 
        ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY", con);
      newArray = new ARRAY(arrayDesc, con, aRuleOwner);
      stmt.setARRAY(2, newArray);
      
      arrayDesc = 
        ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY", con);
      newArray = new ARRAY(arrayDesc, con, aDeviceName);
      stmt.setARRAY(3, newArray);
      
      arrayDesc = 
        ArrayDescriptor.createDescriptor("SMP_EMD_INTEGER_ARRAY", con);
      newArray = new ARRAY(arrayDesc, con, aDeviceType);
      stmt.setARRAY(4, newArray);
      
      arrayDesc = 
        ArrayDescriptor.createDescriptor("SMP_EMD_INTEGER_ARRAY", con);
      newArray = new ARRAY(arrayDesc, con, aAssign);      
      stmt.setARRAY(5, newArray);
      
      stmt.registerOutParameter(6, OracleTypes.ARRAY, "SMP_EMD_STRING_ARRAY");
      stmt.registerOutParameter(7, OracleTypes.ARRAY, "SMP_EMD_STRING_ARRAY");
      stmt.registerOutParameter(8, OracleTypes.ARRAY, "SMP_EMD_STRING_ARRAY");

      stmt.execute();
      con.commit();
      
      rArray = stmt.getARRAY(6);
      String aNonAvailDevices[] = (String[])rArray.getArray();
      String nonAvailDevicesStr = NotifRulesPref.convertStringArrayToString(aNonAvailDevices, ",");      
      retValues[0] = nonAvailDevicesStr;

      rArray = stmt.getARRAY(7);
      String aNonAvailRules[] = (String[])rArray.getArray();
      String nonAvailRulesStr = NotifRulesPref.convertStringArrayToString(aNonAvailRules, ",");
      retValues[1] = nonAvailRulesStr;
      
      rArray = stmt.getARRAY(8);
      String aNonAvailUsers[] = (String[])rArray.getArray();
      String nonAvailUsersStr = NotifRulesPref.convertStringArrayToString(aNonAvailUsers, ",");
      retValues[2] = nonAvailUsersStr;            

      if (m_log.isDebugEnabled()) {
        m_log.debug("retValues[0]: " + retValues[0]);
        m_log.debug("retValues[1]: " + retValues[1]);
        m_log.debug("retValues[2]: " + retValues[2]);        
      }
      
      endTime = System.currentTimeMillis();
      bTransactionDone = true;
    }
    catch(Exception e){
      ex = e;
      m_log.error(e.getMessage(), e);
    } 
    finally{
      
      if (!bTransactionDone)
        JDBCUtil.forceTransactionRollback((oracle.jdbc.OracleConnection)con); 
      
      JDBCUtil.close(con, stmt);
      
    }
    if (m_log.isDebugEnabled())
      m_log.debug("No.of milliseconds for executing query: " + (endTime - startTime));

    if (m_log.isDebugEnabled())
      m_log.debug("data written to repository, so clearing off the cache ...");
    // As in the device save, the cache is cleared whether or not the call succeeded.
    NotifRulesPref.resetCachedObject(bajaCtxt, cacheName);    
    
    if (m_log.isDebugEnabled())
      m_log.debug("NotifRuleEvents.saveAssignData(): OUT");    
    return ex;
  }

  /**
   * This method deletes the notification rule given by the page properties
   * "notifRuleName" and "notifRuleOwner". A privileged user passes the rule
   * owner as well (an empty owner for his own rules); other users can only
   * delete their own rules. The notification rule caches are reset afterwards.
   * @param bajaCtxt BajaContext holds the user session data
   * @param page Page is the cabo JSP page
   * @param event PageEvent corresponds to the event originating from the
   *        cabo form/page
   * @return Exception where the message corresponds to PL/SQL function/procedure return code.
   */
  
  private static Exception deleteNotifRuleData(BajaContext bajaCtxt, 
                                               Page page,
                                               PageEvent event) 
  {
    if (m_log.isDebugEnabled())
      m_log.debug("NotifRuleEvents.deleteNotifRuleData(): IN");
    String ruleName = PageUtil.getDecodedProperty(page, "notifRuleName");
    String ruleOwner = PageUtil.getDecodedProperty(page, "notifRuleOwner");
    long      startTime = 0, endTime = 0;
    
    if (m_log.isDebugEnabled()) {
      m_log.debug("ruleName: " + ruleName);
      m_log.debug("ruleOwner: " + ruleOwner);
    }
    
    String currentOwner = NotifRulesPref.getCurrentOwner(bajaCtxt);

    if (m_log.isDebugEnabled())
      m_log.debug("CURRENT USER NAME FROM SESSION: " + currentOwner);
    
    OracleConnection con = null;
    OracleCallableStatement stmt = null;
    ConnectionService connService = (ConnectionService)
      ServiceUtil.getService(bajaCtxt, ConnectionService.class.getName());
    Exception ex = null;
    String errMsg = "";
    boolean bTransactionDone = false;
    try{
      String query = "";
      con = (OracleConnection) connService.getConnection(bajaCtxt.getServletRequest());

      startTime = System.currentTimeMillis();
      // The privilege check is repeated below when binding. Both checks must agree, because the
      // privileged procedure takes two parameters and the other takes one.
      if (LoginUtil.isUserPrivileged(bajaCtxt))
        query = 
          "begin " +
          "mgmt_preferences.delete_notification_rule_priv(?,?); " +
          "end; ";
      else
        query = 
          "begin " +
          "mgmt_preferences.delete_notification_rule(?); " +
          "end; ";
      
      stmt = (OracleCallableStatement) con.prepareCall(query);
      if (m_log.isDebugEnabled())
        m_log.debug("Query: " + query);      
      
      stmt.clearParameters();

      // A privileged user deleting one of their own rules passes an empty owner. For any other
      // owner the owner name is passed.
      if (LoginUtil.isUserPrivileged(bajaCtxt)){
        // if it is me, pass empty string for owner...
        if (currentOwner.equals(ruleOwner))
          ruleOwner = "";
        stmt.setString(1, ruleName);
        stmt.setString(2, ruleOwner);
      }
      else
        stmt.setString(1, ruleName);

      stmt.execute();
      con.commit();
      endTime = System.currentTimeMillis();
      bTransactionDone = true;
    }
    catch(Exception e){
      // The exception is returned to the caller as well as logged. The cache reset below still
      // runs.
      ex = e;
      m_log.error("This exception is harmless. The rule has been removed by another user.");      
      m_log.error(e.getMessage(), e);      
    } 
    finally{
      
      if (!bTransactionDone)
        JDBCUtil.forceTransactionRollback((oracle.jdbc.OracleConnection)con);
      
      JDBCUtil.close(con, stmt);
      
    }
    if (m_log.isDebugEnabled())
      m_log.debug("No.of milliseconds for executing query: " + (endTime - startTime));
    
    if (m_log.isDebugEnabled())
      m_log.debug("clearing off the cache ...");
    // notifRuleCache is always reset. Privileged users also reset superNotifRuleCache, and other
    // users reset myNotifRuleCache and publicNotifRuleCache, so the next listing is reloaded from
    // the repository.
    NotifRulesPref.resetCachedObject(bajaCtxt, "notifRuleCache");
    if (LoginUtil.isUserPrivileged(bajaCtxt)){
      if (m_log.isDebugEnabled())
        m_log.debug("resetting cache: " + "superNotifRuleCache");
      NotifRulesPref.resetCachedObject(bajaCtxt, "superNotifRuleCache");
    }
    else{
      if (m_log.isDebugEnabled())
        m_log.debug("resetting cache: " + "myNotifRuleCache");
      NotifRulesPref.resetCachedObject(bajaCtxt, "myNotifRuleCache");
      if (m_log.isDebugEnabled())
        m_log.debug("resetting cache: " + "publicNotifRuleCache");
      NotifRulesPref.resetCachedObject(bajaCtxt, "publicNotifRuleCache");      
    }
    if (m_log.isDebugEnabled())
      m_log.debug("NotifRuleEvents.deleteNotifRuleData(): OUT");
    return ex;    
  }
  
}
