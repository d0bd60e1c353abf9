/*
 * Supplies the data objects that the notification device pages render. These pages are the device
 * list with its outgoing mail settings, the create, edit, view and delete pages for OS command,
 * PL/SQL procedure and SNMP trap devices, and the result pages for testing a gateway, program,
 * procedure or SNMP host. Each public method reads the BajaContext, Page and servlet request from
 * the RenderingContext and fills a fresh DictionaryData whose keys the page templates read.
 * Database reads call mgmt_preferences stored procedures that return ref cursors, and a failing
 * call becomes an errMsg entry rather than a thrown exception. Device form state moves between
 * requests through per-type cache entries kept by NotifRulesPref. An edit page's first visit
 * (reVisit "false") loads the device from the database into that cache, and later visits read it
 * back. The device list caches its rows only when they span more than one block.
 */
package oracle.sysman.eml.admin.rep;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.bali.share.collection.ArrayMap;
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
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.error.ErrorData;
import oracle.sysman.emSDK.util.error.ErrorUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emdrep.notification.Email;
import oracle.sysman.emdrep.notification.MetricSeverityOSCommand;
import oracle.sysman.emdrep.notification.MetricSeveritySnmpTrap;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.eml.pref.Constants;
import oracle.sysman.eml.pref.NotifRulesPref;
import oracle.sysman.resources.CommonResourceBundle;
import oracle.sysman.resources.NotifMsg;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

// This class is in charge of preparing, validating, caching, gathering/dropping data for notification devices
public class NotifPrefData implements Constants, RepConstants {
  // ======================
  // constants      
  // ======================
  protected static final String EMAIL_DEVICE_TYPE_ID = "email";

  /**
   * Type id strings handed to the pages; getDeviceTypeIdName maps device type code 2 to this one,
   * 4 to the PL/SQL id and 3 to the SNMP id. getDeviceTypeList offers all three. The email id is
   * defined but is not returned by either mapping.
   */
  protected static final String PROGRAM_DEVICE_TYPE_ID = "oscommand";

  protected static final String SNMP_DEVICE_TYPE_ID = "snmp";

  protected static final String PLSQL_DEVICE_TYPE_ID = "plsql";

  /**
   * Community used whenever a cached, submitted or fetched SNMP community is missing, so a device
   * page or SNMP test never sees a null community.
   */
  protected static final String PUBLIC_COMMUNITY = "public";

  /**
   * Port used when no SNMP port is given or when the given text does not parse as an integer, as
   * in getTestSnmpData.
   */
  protected static final int DEFAULT_SNMP_PORT = 162;

  /**
   * Inclusive lower bound of an SNMP port; together with MAX_SNMP_PORT it spans 0 to 65535, the
   * range a 16-bit port number can take.
   */
  protected static final int MIN_SNMP_PORT = 0;

  protected static final int MAX_SNMP_PORT = 65535;

  /**
   * String form of the default port, "162", for places where the port is carried as text, such as
   * the cached SNMP form data and the values put into page data.
   */
  protected static final String DEFAULT_SNMP_PORT_STR = "" + DEFAULT_SNMP_PORT;

  // ======================
  //  members
  // ======================
  private final static Category m_log = Category.getInstance(NotifPrefData.class);

  /**
   * Cache key for the device list page's data, read and written only through
   * getNotifDevicesSetupCacheName so that the read in getNotifDevicesData and the reset in
   * resetNotifDevicesSetupDataCache use the same key.
   */
  private static final String NOTIF_DEVICES_SETUP_CACHE_NAME = "notifDevicesSetupCacheName";

  /**
   * Per-type cache keys returned by getDeviceCacheName: this one for code 2 (OS command), the
   * PL/SQL one for 4 and the SNMP one for 3. Each holds the form state of one device being created
   * or edited.
   */
  private static final String PROGRAM_DEVICE_CACHE_NAME = "programDeviceCacheName";

  private static final String PLSQL_DEVICE_CACHE_NAME = "plsqlDeviceCacheName";

  private static final String SNMP_DEVICE_CACHE_NAME = "snmpDeviceCacheName";
  
    
 //===========================
 // Methods public
 //===========================  
  /**
   * @param context - shall be an instance of BajaRenderingContext
   * @param namespaceURI (future)
   * @param name (future)
   * @return - DictionaryData object
   */

  public static DataObject getNotifDevicesHeaderData(
  		RenderingContext context, String namespaceURI, String name) {
    // Builds only the list page's title, formatted from the NOTIF_DEVICES_HEADER resource by
    // MntrUtil. No database or cache access happens here, and the namespaceURI and name arguments
    // are not read.
    if (m_log.isDebugEnabled()) {
      m_log.debug("NotifPrefData.getNotifDevicesHeaderData(): IN");
    }
      //Prepare resource bundles)
      BajaContext bajaContext     = BajaRenderingContext.getBajaContext(context);
      Page        page           = BajaRenderingContext.getPage(context);
      HttpServletRequest request = bajaContext.getServletRequest();
      DictionaryData data = new DictionaryData();
      ResourceBundle nrb   = NLSUtil.getBundle( NotifMsg.class.getName(), request );      
      
      String notifDevicesMsg = nrb.getString("NOTIF_DEVICES_HEADER");
      data.put("title", MntrUtil.getFormattedPageTitle(request, notifDevicesMsg));
      
      if (m_log.isDebugEnabled()) {
        m_log.debug("NotifPrefData.getNotifDevicesHeaderData(): OUT");
      }

      return data;
  } // getNotifDevicesHeaderData()
  
  /**
   * @param context - shall be an instance of BajaRenderingContext
   * @param namespaceURI (future)
   * @param name (future)
   * @return - DictionaryData object
   */
  public static DataObject getNotifDevicesData(
  		RenderingContext context, String namespaceURI, String name) {
    // Produces the device list page data: the mail gateway, sender name and address, the sortable
    // device rows, the column data and the list of creatable device types. A cached copy is used
    // when one exists. Otherwise the rows are read from the database and sorted, and they are
    // cached only when they exceed one block. The node key ends as "okNode", or as "errNode" when
    // the database call fails.
    if (m_log.isDebugEnabled()) {
      m_log.debug("NotifPrefData.getNotifDevicesData(): IN");
    }

    BajaContext bajaContext     = BajaRenderingContext.getBajaContext(context);
    Page        page           = BajaRenderingContext.getPage(context);
    HttpServletRequest request = bajaContext.getServletRequest();  
    DictionaryData data         = new DictionaryData();
    GenDataObjectList list      = new GenDataObjectList(true);
    GenDataObjectList deviceTypeList      = new GenDataObjectList(false);
    String mailGateway      = "";
    ArrayList mailGatewayList = new ArrayList();
    String mailAddress      = "";
    String mailName         = "";
    // Becomes false when the previous submit left a mail field error or ran a gateway test. The
    // gateway values then come from the request, and the values read from the database are not put
    // into data, so the user's typed values are not replaced.
    boolean useMailServerValuesFromRep = true;
    boolean cachedDataAvailable = false;
    ResourceBundle nrb = NLSUtil.getBundle( NotifMsg.class.getName(), request );
    
    // Get the cached data
    String cacheName = getNotifDevicesSetupCacheName();
    // A hit here means a previous request cached a multi-block list. That cached copy supplies the
    // mail fields, rows, columns and type list, and the database is not queried again for this
    // request.
    DictionaryData cacheData = (DictionaryData)NotifRulesPref.getCachedObject(bajaContext, cacheName);
    if (m_log.isDebugEnabled()) {
      m_log.debug("OBJECT CACHE: in NotifPrefData.getNotifDevicesData(), "+cacheName+", "+cacheData);
    }
    
    if (cacheData != null) { // cache is existing
      if (m_log.isDebugEnabled()) {
        m_log.debug("\n\t\t\tObject found in cache ...\n");
      }
      // create the data from cache
      data.put("mailGateway", (String)cacheData.selectValue(null, "mailGateway"));
      data.put("mailName", (String)cacheData.selectValue(null, "mailName"));
      data.put("mailAddress", (String)cacheData.selectValue(null, "mailAddress"));
      data.put("row", (GenDataObjectList)cacheData.selectValue(null, "row"));
      data.put("column", (DataObjectList)cacheData.selectValue(null, "column"));
      data.put("typeList", (GenDataObjectList)cacheData.selectValue(null, "typeList"));
      cachedDataAvailable = true;
      
    }
    else { // not found in cache
      
      if (m_log.isDebugEnabled()) {
        m_log.debug("\n\t\t\tObject not found in cache ...\n");
      }
    } // end else/if

    // show gateway name formatted message
    data.put("gatewayInlineMsg", nrb.getString("GATEWAY_INLINE_HELP_MSG")); 
    
    // Check if an error occurred in a previous submit
     if(mailServerErrorOccurred(request) || testActionPerformed(request)) {
       useMailServerValuesFromRep = false;
       getMailServerSetupErrorData(context, data);
       mailGateway = (String) request.getAttribute("notifPrefMailGateway");
       mailAddress = (String) request.getAttribute("notifPrefMailAddress");
       mailName    = (String) request.getAttribute("notifPrefMailName");
       
       // check each value
       if(mailGateway == null) {
         mailGateway = "";
       }
       if(mailAddress == null) {
         // A missing address becomes a single space, while a missing gateway or name becomes an
         // empty string.
         mailAddress = " ";
       }
       if(mailName == null) {
         mailName = "";
       }
      
       if (m_log.isDebugEnabled()) {
         m_log.debug("mailGateway: "+mailGateway);
         m_log.debug("mailAddress: "+mailAddress);
         m_log.debug("mailName: "+mailName);
       }

       data.put("mailGateway", mailGateway);
       data.put("mailName", mailName);
       data.put("mailAddress", mailAddress);
     }
     
     // check update status
     String updateValue = (String)request.getAttribute("updateSucceeded");
     if (updateValue != null) {
       if (updateValue.equals("false")) {
         String updateMsg = (String)request.getAttribute("updateMessage");
         if (updateMsg == null) {
           updateMsg = "";
         }
         String updateText = (String)request.getAttribute("updateText");
         // A blank or missing updateText falls back to the localized UPDATE_FAILED_MSG text.
         if (updateText == null || updateText.trim().length()==0) {
           updateText = nrb.getString("UPDATE_FAILED_MSG");
         }
         data.put("showUpdateMessage", "true");
         data.put("updateResultType", "error");
         data.put("updateSucceeded", "false");
         data.put("updateText", updateText);
         data.put("updateMessage", updateMsg); // error message if any
         
       }
       else if (updateValue.equals("true")) {
         // Same handling as the failure branch, except that updateResultType is "confirmation" and
         // updateSucceeded is "true".
         String updateMsg = (String)request.getAttribute("updateMessage");
         if (updateMsg == null) {
           updateMsg = "";
         }
         String updateText = (String)request.getAttribute("updateText");
         if (updateText == null || updateText.trim().length()==0) {
           updateText = nrb.getString("UPDATE_FAILED_MSG");
         }
         data.put("showUpdateMessage", "true");
         data.put("updateResultType", "confirmation");
         data.put("updateSucceeded", "true");
         data.put("updateText", "updateText"); // if update succeeded or not
         data.put("updateMessage", updateMsg); // error message if any
       }
     }
     
    // Only a cache miss reaches the database. On a cache hit the row list is instead taken from
    // the cache in the else branch below, so the paging and caching code after this block always
    // has a list.
    if (!cachedDataAvailable) {// fetch the database contents
      OracleConnection conn                         = null;
      OracleCallableStatement stmt                  = null;
      ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(bajaContext,
                        ConnectionService.class.getName());
      Exception ex 									= null;
      String errMsg = "";
      // Variables added for instrumentation
      long startTime = 0;
      long endTime = 0; 
      ResultSet gatewayResult = null;
      ResultSet notifDevicesResult = null;
    
      try {
        // prepare the required parameters for the query
        startTime = System.currentTimeMillis();
        // The procedure fills two ref cursors: position 1 holds the gateway rows and position 2
        // holds one row per device. Both are registered as OracleTypes.CURSOR before execute and
        // read back with getCursor.
        String query = "begin mgmt_preferences.get_notif_devices_data(?, ?); end; ";
        if (m_log.isDebugEnabled()) {
          m_log.debug("Query: "+query);
        }
        
        // call the database    
        conn = (OracleConnection) connSrv.getConnection(bajaContext.getServletRequest());
        stmt = (OracleCallableStatement) conn.prepareCall(query);
        
        stmt.clearParameters();
        stmt.registerOutParameter(1, OracleTypes.CURSOR); // for gateway
        stmt.registerOutParameter(2, OracleTypes.CURSOR); // for notif devices data
                
        stmt.execute();
	      
        // process the result
	      gatewayResult = stmt.getCursor(1);
	      notifDevicesResult = stmt.getCursor(2);
        
        // Column positions are looked up once by name so the loops below do not depend on the
        // cursor's column order. A missing column makes findColumn throw a SQLException, which the
        // catch reports as an internal error.
        int mhIndex = gatewayResult.findColumn("mail_host");
        int eaIndex = gatewayResult.findColumn("email_address");
        int enIndex = gatewayResult.findColumn("email_name");
        
        int dnIndex = notifDevicesResult.findColumn("device_name");
        int tIndex = notifDevicesResult.findColumn("type");
          
        // Each gateway row adds its mail_host to the list, while the address and name are
        // overwritten, so the last row's values win. Rows (a, x, n1) and (b, y, n2) give gateway
        // "a,b", address "y" and name "n2"; with no rows all three stay "".
        while (gatewayResult != null && gatewayResult.next()) {
      	  String tmp = gatewayResult.getString(mhIndex);
          mailAddress = gatewayResult.getString(eaIndex);
          mailName = gatewayResult.getString(enIndex);
          if (tmp == null) {
            tmp = "";
          }
          if (mailAddress == null) {
            mailAddress = "";
          }
          if (mailName == null) {
            mailName = "";
          }
          mailGatewayList.add(tmp); 	// add it to arrayList
        }
          
        if(useMailServerValuesFromRep) {
          // The host list is joined with "," into the single gateway field the page edits. This is
          // the same separator getTestSmtpGatewaysData splits on when it tests each gateway.
          mailGateway = NotifRulesPref.convertArrayListToString(mailGatewayList, ","); // convert the array list
	  	  
	  	  data.put("mailGateway", mailGateway);
	  	  data.put("mailName", mailName);
	  	  data.put("mailAddress", mailAddress);
        }
                  
        if (m_log.isDebugEnabled()) {
          m_log.debug("mailGateway: "+mailGateway);
          m_log.debug("mailName: "+mailName);
          m_log.debug("mailAddress: "+mailAddress);
        }
        
        // Each device becomes one row with its name, its numeric type as a string, a detail page
        // link built by getDeviceNameDest and the type's display name. The name and display name
        // are the fields the two sort comparators read.
        while (notifDevicesResult != null && notifDevicesResult.next()) {
          DictionaryData oneRow = new DictionaryData();
          String deviceName  = notifDevicesResult.getString(dnIndex);
          int deviceType  = notifDevicesResult.getInt(tIndex);
          if (deviceName == null) {
            deviceName = "";
          }
          String deviceTypeDisplayName = NotifRulesPref.getDeviceTypeDisplayName(bajaContext, deviceType);
          String deviceNameDest = getDeviceNameDest(bajaContext, deviceName, deviceType);
          if (m_log.isDebugEnabled()) {
            m_log.debug(deviceName+" - "+deviceType+" - "+deviceNameDest+" - "+deviceTypeDisplayName);
          }
          oneRow.put("deviceName", deviceName);
          oneRow.put("deviceType", deviceType+"");
          oneRow.put("deviceNameDest", deviceNameDest);
          oneRow.put("deviceTypeDisplayName", deviceTypeDisplayName);
          list.addItem(oneRow);        
        }
        
       // End of instrumentation
        endTime = System.currentTimeMillis();
      }
      catch (Exception e) {
        ex = e;
        m_log.error(e.getMessage(), e);
        
        // add the failure node
        data.put("node", "errNode");
        
        // check if it is sqlexception
        // find the return value
        if (e instanceof SQLException) {
          int sqlCode = ((SQLException) e).getErrorCode();
          
          if (m_log.isDebugEnabled()) {
            m_log.debug("sqlCode: "+sqlCode+", exception message: "+e.getMessage());
          }
          
          // The privilege error gets a fixed message naming SUPER_USER. Every other SQL error
          // code, and every other exception, is shown as INTERNAL_ERR_MSG followed by the
          // exception's own message on a new line.
          if (sqlCode == INSUFFICIENT_PRIV_ERR_CODE) {
            //User does not have super user privilege
	        Object[] args = { "SUPER_USER" };
            String insufficientPrivErrMsg = nrb.getString( "INSUFFICIENT_PRIV_ERR_MSG" );
            errMsg = java.text.MessageFormat.format(insufficientPrivErrMsg, args);
          }
          else {
            //internal error
            errMsg = nrb.getString( "INTERNAL_ERR_MSG" ) + "\n" + e.getMessage();
          }
        } // end if
        else { // not an sqlexception
          if (m_log.isDebugEnabled()) {
            m_log.debug("exception message: "+e.getMessage());
          }
          
          //internal error
          errMsg = nrb.getString( "INTERNAL_ERR_MSG" ) + "\n" + e.getMessage();
        }
        data.put("errMsg", errMsg);
        // close the resources
        JDBCUtil.close(conn, stmt);
        
        // close the resultsets
        JDBCUtil.close(gatewayResult);
        JDBCUtil.close(notifDevicesResult);
        
        return data;
      }
      finally {
        // close the resources
        JDBCUtil.close(conn, stmt);
        
        // close the resultsets
        JDBCUtil.close(gatewayResult);
        JDBCUtil.close(notifDevicesResult);        
      }// finally
      
      // for measuring performance
      if (m_log.isDebugEnabled()) {
        m_log.debug("No.of milliseconds for executing query: "+(endTime-startTime));
      }
      
      //set the row data as per the request
      data.put("row", list);
    
      // add sorted data
      addSortData(bajaContext, page, data, list);
      
      // create the device type list
      deviceTypeList = getDeviceTypeList(bajaContext);
      data.put("typeList", deviceTypeList);
    }
    else { // cached data is available 
      // retrieve the row from cache
      list = (GenDataObjectList)cacheData.selectValue(null, "row");
    } // end if/else cache not found
    
    // add the success node
    data.put("node", "okNode");
    
    // check you need to set the cache
    if (list.getMax() > list.getBlockSize()) {
      data.put("blockSize", ""+list.getBlockSize());
      data.put("minValue", "1");
      data.put("maxValue", ""+list.getMax());
      data.put("value", ""+(list.getStart()+1));
      // cache the data only if cache is not existing
      if (!cachedDataAvailable) {
        cacheName = getNotifDevicesSetupCacheName();
        DictionaryData cachedData = new DictionaryData();
        cachedData.put("mailGateway", mailGateway);
        cachedData.put("mailName", mailName);
        cachedData.put("mailAddress", mailAddress);
        cachedData.put("row", list);
        cachedData.put("column", list.getColumnData());
        cachedData.put("typeList", deviceTypeList);        
        NotifRulesPref.setCachedObject(bajaContext, cacheName, cachedData);
        if (m_log.isDebugEnabled()) {
          m_log.debug("OBJECT CACHE: set cache "+cacheName+", "+cachedData);
        }
      } // end if
    }
    else {
      if (m_log.isDebugEnabled()) {
        m_log.debug("OBJECT CACHE: condition unsatified, not set cache");
      }
    }

    data.put("anchor", "table_top");
    // Link back to this same page, built from its own name and properties, with "#table_top"
    // appended so that the browser returns to the anchor named just above.
    data.put("tableDestination", BajaUtil.getServletContextPath(bajaContext,
    PageUtil.getDestination(page.getName(), page.getProperties(), null)) +"#table_top");
    
    if (m_log.isDebugEnabled()) {
      m_log.debug("NotifPrefData.getNotifDevicesData(): OUT");
    }
    return data;
  } // getNotifDevicesData
 
  /**
   * @param context - shall be an instance of BajaRenderingContext
   * @param namespaceURI (future)
   * @param name (future)
   * @return - DictionaryData object
   */

  public static DataObject getProgramDeviceSetupHeaderData(
  		RenderingContext context, String namespaceURI, String name) {
    // Header for the OS command device form. The page's mode property decides the text: "create"
    // gives the create strings, and any other value, including a missing one, gives the edit
    // strings with the device name filled in.
    if (m_log.isDebugEnabled()) {
      m_log.debug("NotifPrefData.getProgramDeviceSetupHeaderData(): IN");
    }
      //Prepare resource bundles)
      BajaContext bajaContext     = BajaRenderingContext.getBajaContext(context);
      Page        page           = BajaRenderingContext.getPage(context);
      HttpServletRequest request = bajaContext.getServletRequest();
      DictionaryData data = new DictionaryData();
      ResourceBundle crb   = NLSUtil.getBundle( CommonResourceBundle.class.getName(), request );
      ResourceBundle nrb   = NLSUtil.getBundle( NotifMsg.class.getName(), request );      
      String createDeviceMsg = null;
      String createDeviceHdrMsg = null;
      
      // get the page mode
      String mode = page.getProperty("mode");
      
      if( "create".equals(mode)) {
        createDeviceMsg = nrb.getString("CREATE_OS_COMMAND_DEVICE");
        createDeviceHdrMsg = nrb.getString("CREATE_OS_COMMAND_DEVICE_HDR_MSG");
      }   
      else {
        // The name comes from the request attribute when the edit action supplied it. Otherwise it
        // is read from the OS command cache (type 2), and it becomes "" if that cache is empty.
        String deviceName = (String)request.getAttribute("deviceName");
      
        if (deviceName==null) {       
          // Get this value from cache
          DictionaryData cachedData = getCachedDeviceData(bajaContext, 2);
          deviceName = (cachedData == null) ? "" : (String)cachedData.selectValue(null, "deviceName");
        }
      
        Object[] args = { deviceName };
      
        createDeviceMsg = nrb.getString("EDIT_OS_COMMAND_DEVICE");
        createDeviceMsg = java.text.MessageFormat.format(createDeviceMsg, args);
      
        createDeviceHdrMsg = nrb.getString("EDIT_OS_COMMAND_DEVICE_HDR_MSG");
      }

      data.put("title", MntrUtil.getFormattedPageTitle(request, createDeviceMsg));
      data.put("header", createDeviceMsg);
      data.put("headerMsg", createDeviceHdrMsg);
      // Link back to the device list, used by the page to leave the form.
      data.put("notifDevicesSetupDest", getNotifDevicesSetupPageDest(bajaContext));
      
      if (m_log.isDebugEnabled()) {
        m_log.debug("NotifPrefData.getProgramDeviceSetupHeaderData(): OUT");
      }

      return data;
  } // getProgramDeviceSetupHeaderData()
  
  /**
   * @param context - shall be an instance of BajaRenderingContext
   * @param namespaceURI (future)
   * @param name (future)
   * @return - DictionaryData object
   */
  public static DataObject getProgramDeviceSetupData(
  		RenderingContext context, String namespaceURI, String name) {
    // Fills the OS command device form. In create mode the fields start empty unless cached form
    // data exists. On the first edit visit the device is loaded from the database into the type-2
    // cache, and every later edit visit reads that cache. A load error returns early with
    // exceptionOccurred "true" and errMsg.
    if (m_log.isDebugEnabled()) {
      m_log.debug("NotifPrefData.getProgramDeviceSetupData(): IN");
    }

    BajaContext bajaContext     = BajaRenderingContext.getBajaContext(context);
    Page        page           = BajaRenderingContext.getPage(context);
    HttpServletRequest request = bajaContext.getServletRequest();  
    DictionaryData data         = new DictionaryData();
    ResourceBundle nrb   = NLSUtil.getBundle( NotifMsg.class.getName(), request );
    String deviceName   = "";
    String deviceDesc   = "";
    String osCommandName = "";
    GenDataObjectList rulesList = new GenDataObjectList(false);
    String mode = page.getProperty("mode");
    String reVisit = page.getProperty("reVisit"); // check if it is revisit of back
    // The default is true, so only a reVisit property of exactly "false" counts as the first
    // visit. A missing property is treated as a revisit, which expects cached data to exist.
    boolean isRevisit = true;
    
    if (m_log.isDebugEnabled()) {
      m_log.debug("mode: "+mode);
      m_log.debug("reVisit: "+reVisit);
    }
    
    if (reVisit!=null && reVisit.equals("false")) {
      isRevisit = false;
    }
      
    data.put("osCommandInlineMsg", nrb.getString("OS_COMMAND_NAME_INLINE_MSG")); // inline help message
    data.put("mode", mode);
    // The page must set mode; a null mode throws a NullPointerException here because mode.equals
    // is called on it directly.
    if (mode.equals("create")) {
      data.put("createmode", "true");
    }
    else {
      data.put("editmode", "true");
    }
    // Check if an error occurred in a previous submit
    if(programSetupErrorOccurred(request)) {
      getProgramSetupErrorData(context, data);
     }
    
    // Get the cached data
    DictionaryData cachedData = getCachedDeviceData(bajaContext, 2);
    
    // First edit visit: the private loader runs in "edit" mode with null data, so it writes the
    // device's fields and rules into the type-2 cache instead of into data.
    if (mode.equals("edit") && !isRevisit) {
      // get the device data
      deviceName = (String)request.getAttribute("deviceName");
      // get the device details
      Exception ex = getProgramDeviceDetailData(bajaContext, deviceName, null, "edit");
      // Load failures are mapped to messages: missing privilege gives a SUPER_USER message, a
      // missing device gives a message naming deviceName, and anything else gives an internal
      // error with the exception text. The method then returns before any form fields are set.
      if (ex!=null) {
        data.put("exceptionOccurred", "true");
        String errMsg = "";
    	
        if (ex instanceof SQLException) {
          int sqlCode = ((SQLException) ex).getErrorCode();
          
          if (m_log.isDebugEnabled()) {
            m_log.debug("sqlCode: "+sqlCode+", exception message: "+ex.getMessage());
          }
          
          if (sqlCode == INSUFFICIENT_PRIV_ERR_CODE) {
            //User does not have super user privilege
	        Object[] args = { "SUPER_USER" };
            String insufficientPrivErrMsg = nrb.getString( "INSUFFICIENT_PRIV_ERR_MSG" );
            errMsg = java.text.MessageFormat.format(insufficientPrivErrMsg, args);
          }
          else if (sqlCode == DEVICE_DOES_NOT_EXIST_ERR_CODE) {
            // device does not exist
	        Object[] args = { deviceName };
            String deviceDoesNotExistErrMsg = nrb.getString( "DEVICE_DOES_NOT_EXIST_ERR_MSG" );
            errMsg = java.text.MessageFormat.format(deviceDoesNotExistErrMsg, args);
          }
          else {
            //internal error
            errMsg = nrb.getString( "INTERNAL_ERR_MSG" ) + "\n" + ex.getMessage();
          }
        } // end if
        else { // not an sqlexception
          if (m_log.isDebugEnabled()) {
            m_log.debug("exception message: "+ex.getMessage());
          }
          //internal error
          errMsg = nrb.getString( "INTERNAL_ERR_MSG" ) + "\n" + ex.getMessage();
        }        
      
        data.put("errMsg", errMsg);
      
        if (m_log.isDebugEnabled()) {
          m_log.debug("NotifPrefData.getProgramDeviceSetupData(): OUT");
        }
        return data;  
      }
      else {
        data.put("exceptionOccurred", "false");
      }
      // Retrieve in in cache now
      cachedData = getCachedDeviceData(bajaContext, 2);
    } // end if

    // An edit revisit whose cache has been lost (for example, expired or reset) cannot rebuild the
    // form. NotifRulesPref.handleCachedDataLoss fills data with its own content pointing back to
    // the device list, and nothing else is added.
    if (mode.equals("edit") && isRevisit && cachedData ==null) {
      if (m_log.isDebugEnabled()) {
        m_log.debug("cached program data not available ... ");
      }
      String continueDest = getNotifDevicesSetupPageDest(bajaContext);
     
      // call handle cached data loss
      NotifRulesPref.handleCachedDataLoss(bajaContext, data, continueDest);
      if (m_log.isDebugEnabled()) {
        m_log.debug("NotifPrefData.getProgramDeviceSetupData(): OUT");
      }
      // exit now
      return data;
          
    }
    
    // Cached values take priority over the empty defaults. In create mode this restores what the
    // user had entered before leaving the page, for example to run a test.
    if (cachedData != null) {
      if (m_log.isDebugEnabled()) {
        m_log.debug("cached program data is available");
      }
       deviceName = (String)cachedData.selectValue(null, "deviceName");
       deviceDesc = (String)cachedData.selectValue(null, "deviceDesc");
       osCommandName = (String)cachedData.selectValue(null, "osCommandName");
       
       // check values
       if (deviceName==null) {
         deviceName = "";
       }
       if (deviceDesc==null) {
         // A missing description becomes a single space, while the other missing fields become "".
         deviceDesc = " ";
       }
       if (osCommandName==null) {
         osCommandName = "";
       }
       
       // Only edit mode shows the rules that use the device, and an empty list stands in when the
       // cache has none.
       if (mode.equals("edit")) {
         rulesList = (GenDataObjectList)cachedData.selectValue(null, "deviceRulesList");
         if (rulesList == null) {
           rulesList = new GenDataObjectList(false);
         }
       }         
    }
    
    if (m_log.isDebugEnabled()) {
      m_log.debug("deviceName: "+deviceName);
      m_log.debug("deviceDesc: "+deviceDesc);
      m_log.debug("osCommandName: "+osCommandName);
    }
     
    data.put("deviceName", deviceName);
    data.put("deviceDesc", deviceDesc);
    data.put("osCommandName", osCommandName);
    if (mode.equals("edit")) {
      data.put("deviceRulesList", rulesList);
    }
    if (m_log.isDebugEnabled()) {
      m_log.debug("NotifPrefData.getProgramDeviceSetupData(): OUT");
    }

    return data;  
  } // getProgramDeviceSetupData()
  
  /**
   * @param context - shall be an instance of BajaRenderingContext
   * @param namespaceURI (future)
   * @param name (future)
   * @return - DictionaryData object
   */
  public static DataObject getPlsqlDeviceSetupHeaderData(
  		RenderingContext context, String namespaceURI, String name) {
    // Header for the PL/SQL procedure device form. Mode "create" gives the create strings, and any
    // other mode gives the edit strings, with the name taken from the request or else from the
    // type-4 cache.
    if (m_log.isDebugEnabled()) {
      m_log.debug("NotifPrefData.getPlsqlDeviceSetupHeaderData(): IN");
    }
      //Prepare resource bundles)
      BajaContext bajaContext     = BajaRenderingContext.getBajaContext(context);
      Page        page           = BajaRenderingContext.getPage(context);
      HttpServletRequest request = bajaContext.getServletRequest();
      DictionaryData data = new DictionaryData();
      ResourceBundle crb   = NLSUtil.getBundle( CommonResourceBundle.class.getName(), request );
      ResourceBundle nrb   = NLSUtil.getBundle( NotifMsg.class.getName(), request );      
      String createDeviceMsg = null;
      String createDeviceHdrMsg = null;
      
      // get the page mode
      String mode = page.getProperty("mode");
      
      if( "create".equals(mode)) {
        createDeviceMsg = nrb.getString("CREATE_PLSQL_PROC_DEVICE");
        createDeviceHdrMsg = nrb.getString("CREATE_PLSQL_PROC_DEVICE_HDR_MSG");
      }   
      else {
        String deviceName = (String)request.getAttribute("deviceName");
        if (deviceName==null) {       
          // Get this value from cache
          DictionaryData cachedData = getCachedDeviceData(bajaContext, 4);
          // Falls back to "" when the type-4 cache is empty, so the formatted edit title still
          // gets an argument.
          deviceName = (cachedData == null) ? "" : (String)cachedData.selectValue(null, "deviceName");
        }
      
        Object[] args = { deviceName };
      
        createDeviceMsg = nrb.getString("EDIT_PLSQL_PROC_DEVICE");
        createDeviceMsg = java.text.MessageFormat.format(createDeviceMsg, args);
      
        createDeviceHdrMsg = nrb.getString("EDIT_PLSQL_PROC_DEVICE_HDR_MSG");
      }

      data.put("title", MntrUtil.getFormattedPageTitle(request, createDeviceMsg));
      data.put("header", createDeviceMsg);
      data.put("headerMsg", createDeviceHdrMsg);
      data.put("notifDevicesSetupDest", getNotifDevicesSetupPageDest(bajaContext));
      
      if (m_log.isDebugEnabled()) {
        m_log.debug("NotifPrefData.getPlsqlDeviceSetupHeaderData(): OUT");
      }
      return data;
  } // getPlsqlDeviceSetupHeaderData()
  
  /**
   * @param context - shall be an instance of BajaRenderingContext
   * @param namespaceURI (future)
   * @param name (future)
   * @return - DictionaryData object
   */
  public static DataObject getPlsqlDeviceSetupData(
  		RenderingContext context, String namespaceURI, String name) {
    // Same flow as getProgramDeviceSetupData, but it uses the type-4 cache, the PL/SQL error
    // markers, the PL/SQL loader and the plsqlProcName field.
    if (m_log.isDebugEnabled()) {
      m_log.debug("NotifPrefData.getPlsqlDeviceSetupData(): IN");
    }

    BajaContext bajaContext     = BajaRenderingContext.getBajaContext(context);
    Page        page           = BajaRenderingContext.getPage(context);
    HttpServletRequest request = bajaContext.getServletRequest();  
    DictionaryData data         = new DictionaryData();
    ResourceBundle nrb   = NLSUtil.getBundle( NotifMsg.class.getName(), request );
    String deviceName   = "";
    String deviceDesc   = "";
    String plsqlProcName = "";
    GenDataObjectList rulesList = new GenDataObjectList(false);
    String mode = page.getProperty("mode");
    String reVisit = page.getProperty("reVisit"); // check if it is revisit of back
    boolean isRevisit = true;
    
    if (m_log.isDebugEnabled()) {
      m_log.debug("mode: "+mode);
      m_log.debug("reVisit: "+reVisit);
    }
    
    // Only an explicit "false" marks the first visit; the missing-property case counts as a
    // revisit.
    if (reVisit!=null && reVisit.equals("false")) {
      isRevisit = false;
    }
      
    data.put("plsqlInlineMsg", nrb.getString("PLSQL_PROCEDURE_INLINE_MSG")); // inline help message
    data.put("mode", mode);
    if (mode.equals("create")) {
      data.put("createmode", "true");
    }
    else {
      data.put("editmode", "true");
    }
    // Check if an error occurred in a previous submit
    if(plsqlSetupErrorOccurred(request)) {
      getPlsqlSetupErrorData(context, data);
     }
    
    // Get the cached data
    DictionaryData cachedData = getCachedDeviceData(bajaContext, 4);
    
    // First edit visit: the PL/SQL loader runs in "edit" mode and fills the type-4 cache that is
    // read back below.
    if (mode.equals("edit") && !isRevisit) {
      // get the device data
      deviceName = (String)request.getAttribute("deviceName");
      // get the device details
      Exception ex = getPlsqlDeviceDetailData(bajaContext, deviceName, null, "edit");
      // Same error mapping as the other setup pages; on an error the method returns before the
      // form fields are set.
      if (ex!=null) {
        data.put("exceptionOccurred", "true");
        String errMsg = "";
    	
        if (ex instanceof SQLException) {
          int sqlCode = ((SQLException) ex).getErrorCode();
          
          if (m_log.isDebugEnabled()) {
            m_log.debug("sqlCode: "+sqlCode+", exception message: "+ex.getMessage());
          }
          
          if (sqlCode == INSUFFICIENT_PRIV_ERR_CODE) {
            //User does not have super user privilege
	        Object[] args = { "SUPER_USER" };
            String insufficientPrivErrMsg = nrb.getString( "INSUFFICIENT_PRIV_ERR_MSG" );
            errMsg = java.text.MessageFormat.format(insufficientPrivErrMsg, args);
          }
          else if (sqlCode == DEVICE_DOES_NOT_EXIST_ERR_CODE) {
            // device does not exist
	        Object[] args = { deviceName };
            String deviceDoesNotExistErrMsg = nrb.getString( "DEVICE_DOES_NOT_EXIST_ERR_MSG" );
            errMsg = java.text.MessageFormat.format(deviceDoesNotExistErrMsg, args);
          }
          else {
            //internal error
            errMsg = nrb.getString( "INTERNAL_ERR_MSG" ) + "\n" + ex.getMessage();
          }
        } // end if
        else { // not an sqlexception
          if (m_log.isDebugEnabled()) {
            m_log.debug("exception message: "+ex.getMessage());
          }
          //internal error
          errMsg = nrb.getString( "INTERNAL_ERR_MSG" ) + "\n" + ex.getMessage();
        }        
      
        data.put("errMsg", errMsg);
      
        if (m_log.isDebugEnabled()) {
          m_log.debug("NotifPrefData.getPlsqlDeviceSetupData(): OUT");
        }
        return data;  
      }
      else {
        data.put("exceptionOccurred", "false");
      }
      // Retrieve in in cache now
      cachedData = getCachedDeviceData(bajaContext, 4);
    } // end if

    // check if cached data is still there or not
    if (mode.equals("edit") && isRevisit && cachedData ==null) {
      if (m_log.isDebugEnabled()) {
        m_log.debug("cached plsql data not available ... ");
      }
      String continueDest = getNotifDevicesSetupPageDest(bajaContext);
      
      // call handle cached data loss
      NotifRulesPref.handleCachedDataLoss(bajaContext, data, continueDest);
      
      if (m_log.isDebugEnabled()) {
        m_log.debug("NotifPrefData.getPlsqlDeviceSetupData(): OUT");
      }
      // exit now
      return data;
          
    } // end if
    
    // Cached values fill the form. A missing procedure name becomes "" and a missing description
    // becomes a single space.
    if (cachedData != null) {
      if (m_log.isDebugEnabled()) {
        m_log.debug("cached plsql data is available");
      }
       deviceName = (String)cachedData.selectValue(null, "deviceName");
       deviceDesc = (String)cachedData.selectValue(null, "deviceDesc");
       plsqlProcName = (String)cachedData.selectValue(null, "plsqlProcName");
       
       // check values
       if (deviceName==null) {
         deviceName = "";
       }
       if (deviceDesc==null) {
         deviceDesc = " ";
       }
       if (plsqlProcName==null) {
         plsqlProcName = "";
       }
       
       if (mode.equals("edit")) {
         rulesList = (GenDataObjectList)cachedData.selectValue(null, "deviceRulesList");
         if (rulesList == null) {
           rulesList = new GenDataObjectList(false);
         }
       }     
    }
    
    if (m_log.isDebugEnabled()) {
      m_log.debug("deviceName: "+deviceName);
      m_log.debug("deviceDesc: "+deviceDesc);
      m_log.debug("plsqlProcName: "+plsqlProcName);
    }
     
    data.put("deviceName", deviceName);
    data.put("deviceDesc", deviceDesc);
    data.put("plsqlProcName", plsqlProcName);
    if (mode.equals("edit")) {
      data.put("deviceRulesList", rulesList);
    }
    if (m_log.isDebugEnabled()) {
      m_log.debug("NotifPrefData.getPlsqlDeviceSetupData(): OUT");
    }

    return data;  
  } // getPlsqlDeviceSetupData()
  
  /**
   * @param context - shall be an instance of BajaRenderingContext
   * @param namespaceURI (future)
   * @param name (future)
   * @return - DictionaryData object
   */
  public static DataObject getSnmpDeviceSetupHeaderData(
  		RenderingContext context, String namespaceURI, String name) {
    // Header for the SNMP trap device form. Mode "create" gives the create strings, and any other
    // mode gives the edit strings, with the name from the request or else from the type-3 cache.
    if (m_log.isDebugEnabled()) {
      m_log.debug("NotifPrefData.getSnmpDeviceSetupHeaderData(): IN");
    }
      //Prepare resource bundles)
      BajaContext bajaContext     = BajaRenderingContext.getBajaContext(context);
      Page        page           = BajaRenderingContext.getPage(context);
      HttpServletRequest request = bajaContext.getServletRequest();
      DictionaryData data = new DictionaryData();
      ResourceBundle crb   = NLSUtil.getBundle( CommonResourceBundle.class.getName(), request );
      ResourceBundle nrb   = NLSUtil.getBundle( NotifMsg.class.getName(), request );      
      String createDeviceMsg = null;
      String createDeviceHdrMsg = null;
      
      // get the page mode
      String mode = page.getProperty("mode");
      
      if( "create".equals(mode)) {
        createDeviceMsg = nrb.getString("CREATE_SNMP_DEVICE");
        createDeviceHdrMsg = nrb.getString("CREATE_SNMP_DEVICE_HDR_MSG");
      }   
      else {
        String deviceName = (String)request.getAttribute("deviceName");
        if (deviceName==null) {       
          // Get this value from cache
          DictionaryData cachedData = getCachedDeviceData(bajaContext, 3);
          deviceName = (cachedData == null) ? "" : (String)cachedData.selectValue(null, "deviceName");
        }
      
        Object[] args = { deviceName };
      
        createDeviceMsg = nrb.getString("EDIT_SNMP_DEVICE");
        createDeviceMsg = java.text.MessageFormat.format(createDeviceMsg, args);
      
        createDeviceHdrMsg = nrb.getString("EDIT_SNMP_DEVICE_HDR_MSG");
      }

      data.put("title", MntrUtil.getFormattedPageTitle(request, createDeviceMsg));
      data.put("header", createDeviceMsg);
      data.put("headerMsg", createDeviceHdrMsg);
      data.put("notifDevicesSetupDest", getNotifDevicesSetupPageDest(bajaContext));
      
      if (m_log.isDebugEnabled()) {
        m_log.debug("NotifPrefData.getSnmpDeviceSetupHeaderData(): OUT");
      }
      return data;
  } // getSnmpDeviceSetupHeaderData()
  
  /**
   * @param context - shall be an instance of BajaRenderingContext
   * @param namespaceURI (future)
   * @param name (future)
   * @return - DictionaryData object
   */
  public static DataObject getSnmpDeviceSetupData(
  		RenderingContext context, String namespaceURI, String name) {
    // Same flow as the other setup pages, using the type-3 cache and the SNMP fields. The port and
    // community start at "162" and "public", so a create form with no cached data shows those
    // defaults.
    if (m_log.isDebugEnabled()) {
      m_log.debug("NotifPrefData.getSnmpDeviceSetupData(): IN");
    }

    BajaContext bajaContext     = BajaRenderingContext.getBajaContext(context);
    Page        page           = BajaRenderingContext.getPage(context);
    HttpServletRequest request = bajaContext.getServletRequest();  
    DictionaryData data         = new DictionaryData();
    ResourceBundle nrb   = NLSUtil.getBundle( NotifMsg.class.getName(), request );
    String deviceName   = "";
    String deviceDesc   = "";
    String snmpHostName = "";
    String snmpPort = DEFAULT_SNMP_PORT_STR;
    String snmpCommunity = PUBLIC_COMMUNITY;
    GenDataObjectList rulesList = new GenDataObjectList(false);
    String mode = page.getProperty("mode");
    String reVisit = page.getProperty("reVisit"); // check if it is revisit of back
    boolean isRevisit = true;
    
    if (m_log.isDebugEnabled()) {
      m_log.debug("mode: "+mode);
      m_log.debug("reVisit: "+reVisit);
    }
    
    // Only the exact string "false" makes this the first visit.
    if (reVisit!=null && reVisit.equals("false")) {
      isRevisit = false;
    }
      
    data.put("snmpCommunityInlineMsg", nrb.getString("SNMP_COMMUNITY_INLINE_MSG")); // inline help message
    data.put("snmpPortInlineMsg", nrb.getString("SNMP_PORT_INLINE_MSG")); // inline help message

    data.put("mode", mode);
    if (mode.equals("create")) {
      data.put("createmode", "true");
    }
    else {
      data.put("editmode", "true");
    }

    // Check if an error occurred in a previous submit
    if(snmpSetupErrorOccurred(request)) {
      getSnmpSetupErrorData(context, data);
     }
    
    // Get the cached data
    DictionaryData cachedData = getCachedDeviceData(bajaContext, 3);
    
    // First edit visit: the SNMP loader runs in "edit" mode and caches the host, the port as a
    // string, the community and the rules under the type-3 key.
    if (mode.equals("edit") && !isRevisit) {
      // get the device data
      deviceName = (String)request.getAttribute("deviceName");
      // get the device details
      Exception ex = getSnmpDeviceDetailData(bajaContext, deviceName, null, "edit");
      // Same error mapping as the other setup pages, followed by an early return.
      if (ex!=null) {
        data.put("exceptionOccurred", "true");
        String errMsg = "";
    	
        if (ex instanceof SQLException) {
          int sqlCode = ((SQLException) ex).getErrorCode();
          
          if (m_log.isDebugEnabled()) {
            m_log.debug("sqlCode: "+sqlCode+", exception message: "+ex.getMessage());
          }
          
          if (sqlCode == INSUFFICIENT_PRIV_ERR_CODE) {
            //User does not have super user privilege
	        Object[] args = { "SUPER_USER" };
            String insufficientPrivErrMsg = nrb.getString( "INSUFFICIENT_PRIV_ERR_MSG" );
            errMsg = java.text.MessageFormat.format(insufficientPrivErrMsg, args);
          }
          else if (sqlCode == DEVICE_DOES_NOT_EXIST_ERR_CODE) {
            // device does not exist
	        Object[] args = { deviceName };
            String deviceDoesNotExistErrMsg = nrb.getString( "DEVICE_DOES_NOT_EXIST_ERR_MSG" );
            errMsg = java.text.MessageFormat.format(deviceDoesNotExistErrMsg, args);
          }
          else {
            //internal error
            errMsg = nrb.getString( "INTERNAL_ERR_MSG" ) + "\n" + ex.getMessage();
          }
        } // end if
        else { // not an sqlexception
          if (m_log.isDebugEnabled()) {
            m_log.debug("exception message: "+ex.getMessage());
          }
          //internal error
          errMsg = nrb.getString( "INTERNAL_ERR_MSG" ) + "\n" + ex.getMessage();
        }        
      
        data.put("errMsg", errMsg);
      
        if (m_log.isDebugEnabled()) {
          m_log.debug("NotifPrefData.getSnmpDeviceSetupData(): OUT");
        }
        return data;  
      }
      else {
        data.put("exceptionOccurred", "false");
      }
      // Retrieve in in cache now
      cachedData = getCachedDeviceData(bajaContext, 3);
    } // end if

    // check if cached data is still there or not
    if (mode.equals("edit") && isRevisit && cachedData ==null) {
      if (m_log.isDebugEnabled()) {
        m_log.debug("cached snmp data not available ... ");
      }
      
      String continueDest = getNotifDevicesSetupPageDest(bajaContext);
      
      // call handle cached data loss
      NotifRulesPref.handleCachedDataLoss(bajaContext, data, continueDest);
      
      if (m_log.isDebugEnabled()) {
        m_log.debug("NotifPrefData.getSnmpDeviceSetupData(): OUT");
      }
      // exit now
      return data;
          
    } // end if
    
    if (cachedData != null) {
      if (m_log.isDebugEnabled()) {
        m_log.debug("cached snmp data is available");
      }
       deviceName = (String)cachedData.selectValue(null, "deviceName");
       deviceDesc = (String)cachedData.selectValue(null, "deviceDesc");
       snmpHostName = (String)cachedData.selectValue(null, "snmpHostName");
       // The port is cached as text. A missing port or community goes back to "162" or "public"
       // rather than to "".
       snmpPort = (String)cachedData.selectValue(null, "snmpPort");
       snmpCommunity = (String)cachedData.selectValue(null, "snmpCommunity");
       
       // check the values
       if (deviceName==null) {
         deviceName = "";
       }
       if (deviceDesc==null) {
         deviceDesc = " ";
       }
       if (snmpHostName==null) {
         snmpHostName = "";
       }
       if (snmpPort == null) {
         snmpPort = DEFAULT_SNMP_PORT_STR;
       }
       if (snmpCommunity == null) {
         snmpCommunity = PUBLIC_COMMUNITY;
       }

       if (mode.equals("edit")) {
         rulesList = (GenDataObjectList)cachedData.selectValue(null, "deviceRulesList");
         if (rulesList == null) {
           rulesList = new GenDataObjectList(false);
         }
       }         
    }
    
    if (m_log.isDebugEnabled()) {
      m_log.debug("deviceName: "+deviceName);
      m_log.debug("deviceDesc: "+deviceDesc);
      m_log.debug("snmpHostName: "+snmpHostName);
      m_log.debug("snmpPort: "+snmpPort);
      m_log.debug("snmpCommunity: "+snmpCommunity);
    }
     
    data.put("deviceName", deviceName);
    data.put("deviceDesc", deviceDesc);
    data.put("snmpHostName", snmpHostName);
    data.put("snmpPort", snmpPort);
    data.put("snmpCommunity", snmpCommunity);
    if (mode.equals("edit")) {
      data.put("deviceRulesList", rulesList);
    }
    if (m_log.isDebugEnabled()) {
      m_log.debug("NotifPrefData.getSnmpDeviceSetupData(): OUT");
    }

    return data;  
  } // getSnmpDeviceSetupData()
  
  /**
   * @param context - shall be an instance of BajaRenderingContext
   * @param namespaceURI (future)
   * @param name (future)
   * @return - DictionaryData object
   */

  public static DataObject getNotifDeviceDetailHeaderData(
  		RenderingContext context, String namespaceURI, String name) {
    // Header for the read-only device detail page. The device name and numeric type come from the
    // page properties that getDeviceNameDest put into the link, and the type is turned into an id
    // string, with "" for an unknown code.
    if (m_log.isDebugEnabled()) {
      m_log.debug("NotifPrefData.getNotifDeviceDetailHeaderData(): IN");
    }
      //Prepare resource bundles)
      BajaContext bajaContext     = BajaRenderingContext.getBajaContext(context);
      Page        page           = BajaRenderingContext.getPage(context);
      HttpServletRequest request = bajaContext.getServletRequest();
      DictionaryData data = new DictionaryData();
      ResourceBundle crb   = NLSUtil.getBundle( CommonResourceBundle.class.getName(), request );
      ResourceBundle nrb   = NLSUtil.getBundle( NotifMsg.class.getName(), request );      
            
      String deviceName = page.getProperty("deviceName");
      String deviceType = page.getProperty("deviceType");
      
      // A non-numeric or unknown deviceType property yields "", so deviceTypeName is empty rather
      // than an error.
      String deviceTypeName = getDeviceTypeIdName(deviceType);
            
      Object[] args = { deviceName };
      String viewDeviceMsg = nrb.getString("VIEW_NOTIF_DEVICE");
      String headerMsg = java.text.MessageFormat.format(viewDeviceMsg, args);
      data.put("header", headerMsg);
      data.put("title", MntrUtil.getFormattedPageTitle(request, headerMsg));
      data.put("deviceTypeName", deviceTypeName);
      data.put("notifDevicesSetupDest", getNotifDevicesSetupPageDest(bajaContext));
            
      if (m_log.isDebugEnabled()) {
        m_log.debug("NotifPrefData.getNotifDeviceDetailHeaderData(): OUT");
      }
      return data;
  } // getNotifDeviceDetailHeaderData()
  
  /**
   * @param context - shall be an instance of BajaRenderingContext
   * @param namespaceURI (future)
   * @param name (future)
   * @return - DictionaryData object
   */
  public static DataObject getProgramDeviceDetailData(
  		RenderingContext context, String namespaceURI, String name) {
    // View page for an OS command device. The private overload runs in "view" mode and writes the
    // device straight into data, so no cache is involved. An exceptionOccurred flag is added, and
    // errMsg is added on failure.
    if (m_log.isDebugEnabled()) {
      m_log.debug("NotifPrefData.getProgramDeviceDetailData(): IN");
    }

    BajaContext bajaContext     = BajaRenderingContext.getBajaContext(context);
    Page        page           = BajaRenderingContext.getPage(context);
    HttpServletRequest request = bajaContext.getServletRequest();  
    DictionaryData data         = new DictionaryData();
    ResourceBundle nrb   = NLSUtil.getBundle( NotifMsg.class.getName(), request );
    Exception ex 								= null;
    String deviceName   = "";
    String deviceDesc   = "";
    String osCommandName = "";     
     
    // retrieve the device data from page
    deviceName = page.getProperty("deviceName");
    // The name comes from the page property, not the request, because the detail link carries it
    // in its properties.
    ex = getProgramDeviceDetailData(bajaContext, deviceName, data, "view");

    if (ex==null) {
      data.put("exceptionOccurred", "false");
    }
    else {
      data.put("exceptionOccurred", "true");
      String errMsg = "";
    	
      // Failures are mapped by SQL error code to a privilege message, a device-not-found message
      // or an internal error.
      if (ex instanceof SQLException) {
        int sqlCode = ((SQLException) ex).getErrorCode();
          
        if (m_log.isDebugEnabled()) {
          m_log.debug("sqlCode: "+sqlCode+", exception message: "+ex.getMessage());
        }
          
        if (sqlCode == INSUFFICIENT_PRIV_ERR_CODE) {
          //User does not have super user privilege
	      Object[] args = { "SUPER_USER" };
          String insufficientPrivErrMsg = nrb.getString( "INSUFFICIENT_PRIV_ERR_MSG" );
          errMsg = java.text.MessageFormat.format(insufficientPrivErrMsg, args);
        }
          else if (sqlCode == DEVICE_DOES_NOT_EXIST_ERR_CODE) {
            // device does not exist
	        Object[] args = { deviceName };
            String deviceDoesNotExistErrMsg = nrb.getString( "DEVICE_DOES_NOT_EXIST_ERR_MSG" );
            errMsg = java.text.MessageFormat.format(deviceDoesNotExistErrMsg, args);
          }
          else {
            //internal error
            errMsg = nrb.getString( "INTERNAL_ERR_MSG" ) + "\n" + ex.getMessage();
          }
        } // end if
        else { // not an sqlexception
          if (m_log.isDebugEnabled()) {
            m_log.debug("exception message: "+ex.getMessage());
          }
          //internal error
          errMsg = nrb.getString( "INTERNAL_ERR_MSG" ) + "\n" + ex.getMessage();
        }        
      
        data.put("errMsg", errMsg);
    } // end else/if

    if (m_log.isDebugEnabled()) {
      m_log.debug("NotifPrefData.getProgramDeviceDetailData(): OUT");
    }

    return data;  
  } // getProgramDeviceDetailData()
  
  /**
   * @param context - shall be an instance of BajaRenderingContext
   * @param namespaceURI (future)
   * @param name (future)
   * @return - DictionaryData object
   */
  public static DataObject getPlsqlDeviceDetailData(
  		RenderingContext context, String namespaceURI, String name) {
    // View page for a PL/SQL procedure device; it has the same shape as the OS command view but
    // uses the type-4 loader.
    if (m_log.isDebugEnabled()) {
      m_log.debug("NotifPrefData.getPlsqlDeviceDetailData(): IN");
    }

    BajaContext bajaContext     = BajaRenderingContext.getBajaContext(context);
    Page        page           = BajaRenderingContext.getPage(context);
    HttpServletRequest request = bajaContext.getServletRequest();  
    DictionaryData data         = new DictionaryData();
    ResourceBundle nrb   = NLSUtil.getBundle( NotifMsg.class.getName(), request );
    Exception ex 								= null;
    String deviceName   = "";
    String deviceDesc   = "";
    String plsqlProcName = "";     
     
    // retrieve the device data from page
    deviceName = page.getProperty("deviceName");
    // In "view" mode the loader writes the procedure fields and rules into data.
    ex = getPlsqlDeviceDetailData(bajaContext, deviceName, data, "view");

    if (ex==null) {
      data.put("exceptionOccurred", "false");
    }
    else {
      data.put("exceptionOccurred", "true");
      String errMsg = "";
    	
      if (ex instanceof SQLException) {
        int sqlCode = ((SQLException) ex).getErrorCode();
          
        if (m_log.isDebugEnabled()) {
          m_log.debug("sqlCode: "+sqlCode+", exception message: "+ex.getMessage());
        }
          
        if (sqlCode == INSUFFICIENT_PRIV_ERR_CODE) {
          //User does not have super user privilege
	      Object[] args = { "SUPER_USER" };
          String insufficientPrivErrMsg = nrb.getString( "INSUFFICIENT_PRIV_ERR_MSG" );
          errMsg = java.text.MessageFormat.format(insufficientPrivErrMsg, args);
        }
          else if (sqlCode == DEVICE_DOES_NOT_EXIST_ERR_CODE) {
            // device does not exist
	        Object[] args = { deviceName };
            String deviceDoesNotExistErrMsg = nrb.getString( "DEVICE_DOES_NOT_EXIST_ERR_MSG" );
            errMsg = java.text.MessageFormat.format(deviceDoesNotExistErrMsg, args);
          }
          else {
            //internal error
            errMsg = nrb.getString( "INTERNAL_ERR_MSG" ) + "\n" + ex.getMessage();
          }
        } // end if
        else { // not an sqlexception
          if (m_log.isDebugEnabled()) {
            m_log.debug("exception message: "+ex.getMessage());
          }
          //internal error
          errMsg = nrb.getString( "INTERNAL_ERR_MSG" ) + "\n" + ex.getMessage();
        }        
      
        data.put("errMsg", errMsg);
    } // end else/if

    if (m_log.isDebugEnabled()) {
      m_log.debug("NotifPrefData.getPlsqlDeviceDetailData(): OUT");
    }

    return data;  
  } // getPlsqlDeviceDetailData()

  /**
   * @param context - shall be an instance of BajaRenderingContext
   * @param namespaceURI (future)
   * @param name (future)
   * @return - DictionaryData object
   */
  public static DataObject getSnmpDeviceDetailData(
  		RenderingContext context, String namespaceURI, String name) {
    // View page for an SNMP trap device; it uses the type-3 loader, which also adds the host, port
    // and community.
    if (m_log.isDebugEnabled()) {
      m_log.debug("NotifPrefData.getSnmpDeviceDetailData(): IN");
    }

    BajaContext bajaContext     = BajaRenderingContext.getBajaContext(context);
    Page        page           = BajaRenderingContext.getPage(context);
    HttpServletRequest request = bajaContext.getServletRequest();  
    DictionaryData data         = new DictionaryData();
    ResourceBundle nrb   = NLSUtil.getBundle( NotifMsg.class.getName(), request );
    Exception ex 								= null;
    String deviceName   = "";
    String deviceDesc   = "";
    String snmpHostName = "";     
     
    // retrieve the device data from page
    deviceName = page.getProperty("deviceName");
    // In "view" mode the loader puts the port into data as the string form of the integer read
    // from the database.
    ex = getSnmpDeviceDetailData(bajaContext, deviceName, data, "view");

    if (ex==null) {
      data.put("exceptionOccurred", "false");
    }
    else {
      data.put("exceptionOccurred", "true");
      String errMsg = "";
    	
      if (ex instanceof SQLException) {
        int sqlCode = ((SQLException) ex).getErrorCode();
          
        if (m_log.isDebugEnabled()) {
          m_log.debug("sqlCode: "+sqlCode+", exception message: "+ex.getMessage());
        }
          
        if (sqlCode == INSUFFICIENT_PRIV_ERR_CODE) {
          //User does not have super user privilege
	      Object[] args = { "SUPER_USER" };
          String insufficientPrivErrMsg = nrb.getString( "INSUFFICIENT_PRIV_ERR_MSG" );
          errMsg = java.text.MessageFormat.format(insufficientPrivErrMsg, args);
        }
          else if (sqlCode == DEVICE_DOES_NOT_EXIST_ERR_CODE) {
            // device does not exist
	        Object[] args = { deviceName };
            String deviceDoesNotExistErrMsg = nrb.getString( "DEVICE_DOES_NOT_EXIST_ERR_MSG" );
            errMsg = java.text.MessageFormat.format(deviceDoesNotExistErrMsg, args);
          }
          else {
            //internal error
            errMsg = nrb.getString( "INTERNAL_ERR_MSG" ) + "\n" + ex.getMessage();
          }
        } // end if
        else { // not an sqlexception
          if (m_log.isDebugEnabled()) {
            m_log.debug("exception message: "+ex.getMessage());
          }
          //internal error
          errMsg = nrb.getString( "INTERNAL_ERR_MSG" ) + "\n" + ex.getMessage();
        }        
      
        data.put("errMsg", errMsg);
    } // end else/if

    if (m_log.isDebugEnabled()) {
      m_log.debug("NotifPrefData.getSnmpDeviceDetailData(): OUT");
    }

    return data;  
  } // getSnmpDeviceDetailData()
 
  /**
   * @param context - shall be an instance of BajaRenderingContext
   * @param namespaceURI (future)
   * @param name (future)
   * @return - DictionaryData object
   */

  public static DataObject getDeleteDeviceHeaderData(
  		RenderingContext context, String namespaceURI, String name) {
    // Title for the delete confirmation page. The device name comes from a request attribute set
    // by the delete action. deviceType is read but not used in the header.
    if (m_log.isDebugEnabled()) {
      m_log.debug("NotifPrefData.getDeleteDeviceHeaderData(): IN");
    }
      //Prepare resource bundles)
      BajaContext bajaContext     = BajaRenderingContext.getBajaContext(context);
      Page        page           = BajaRenderingContext.getPage(context);
      HttpServletRequest request = bajaContext.getServletRequest();
      DictionaryData data = new DictionaryData();
      ResourceBundle nrb = NLSUtil.getBundle( NotifMsg.class.getName(), request );      
            
      String deviceName = (String)request.getAttribute("deviceName");
      String deviceType = (String)request.getAttribute("deviceType");
      
      Object[] args = { deviceName };
      String viewDeviceMsg = nrb.getString("DELETE_NOTIF_DEVICE");
      String headerMsg = java.text.MessageFormat.format(viewDeviceMsg, args);
      data.put("header", headerMsg);
      data.put("title", MntrUtil.getFormattedPageTitle(request, headerMsg));
    
      if (m_log.isDebugEnabled()) {
        m_log.debug("NotifPrefData.getDeleteDeviceHeaderData(): OUT");
      }
      return data;
  } // getDeleteDeviceHeaderData()

  /**
   * @param context - shall be an instance of BajaRenderingContext
   * @param namespaceURI (future)
   * @param name (future)
   * @return - DictionaryData object
   */
  public static DataObject getDeleteDeviceData(
  		RenderingContext context, String namespaceURI, String name) {
    // Loads the device chosen for deletion so that the page can show its details and a
    // confirmation text. In "delete" mode the loader also adds rulesExist and either one message
    // or two, depending on whether rules still reference the device.
    if (m_log.isDebugEnabled()) {
      m_log.debug("NotifPrefData.getDeleteDeviceData(): IN");
    }

    BajaContext bajaContext     = BajaRenderingContext.getBajaContext(context);
    Page        page           = BajaRenderingContext.getPage(context);
    HttpServletRequest request = bajaContext.getServletRequest();  
    DictionaryData data         = new DictionaryData();
    ResourceBundle nrb   = NLSUtil.getBundle( NotifMsg.class.getName(), request );
    Exception ex 								= null;
    String deviceName   = "";
    String deviceType   = "";
    int deviceTypeIntVal = 2;
    String osCommandName = "";     
     
    // retrieve the device data from page
    deviceName = (String)request.getAttribute("deviceName");
    deviceType = (String)request.getAttribute("deviceType");
    
    try {
      // A missing or non-numeric type becomes -1. That matches no branch below, so ex stays null
      // and the page gets exceptionOccurred "false" with no device fields.
      deviceTypeIntVal = Integer.parseInt(deviceType);
    }
    catch (Exception e) {
      deviceTypeIntVal = -1;
    }
    
    // 2: OS command, 4: PL/SQL procedure, 3: SNMP trap
    if (deviceTypeIntVal == 2) {
      ex = getProgramDeviceDetailData(bajaContext, deviceName, data, "delete");
    }
    else if (deviceTypeIntVal == 4) {
      ex = getPlsqlDeviceDetailData(bajaContext, deviceName, data, "delete");
    }
    else if (deviceTypeIntVal == 3) {
      ex = getSnmpDeviceDetailData(bajaContext, deviceName, data, "delete");
    }

    if (ex==null) {
      data.put("exceptionOccurred", "false");
    }
    else {
      data.put("exceptionOccurred", "true");
      String errMsg = "";
    	
      if (ex instanceof SQLException) {
        int sqlCode = ((SQLException) ex).getErrorCode();
          
        if (m_log.isDebugEnabled()) {
          m_log.debug("sqlCode: "+sqlCode+", exception message: "+ex.getMessage());
        }
          
        if (sqlCode == INSUFFICIENT_PRIV_ERR_CODE) {
          //User does not have super user privilege
	      Object[] args = { "SUPER_USER" };
          String insufficientPrivErrMsg = nrb.getString( "INSUFFICIENT_PRIV_ERR_MSG" );
          errMsg = java.text.MessageFormat.format(insufficientPrivErrMsg, args);
        }
          else if (sqlCode == DEVICE_DOES_NOT_EXIST_ERR_CODE) {
            // device does not exist
	        Object[] args = { deviceName };
            String deviceDoesNotExistErrMsg = nrb.getString( "DEVICE_DOES_NOT_EXIST_ERR_MSG" );
            errMsg = java.text.MessageFormat.format(deviceDoesNotExistErrMsg, args);
          }
          else {
            //internal error
            errMsg = nrb.getString( "INTERNAL_ERR_MSG" ) + "\n" + ex.getMessage();
          }
        } // end if
        else { // not an sqlexception
          if (m_log.isDebugEnabled()) {
            m_log.debug("exception message: "+ex.getMessage());
          }
          //internal error
          errMsg = nrb.getString( "INTERNAL_ERR_MSG" ) + "\n" + ex.getMessage();
        }        
      
        data.put("errMsg", errMsg);
    } // end else/if

    if (m_log.isDebugEnabled()) {
      m_log.debug("NotifPrefData.getDeleteDeviceData(): OUT");
    }

    return data;  
  } // getDeleteDeviceData() 
  
  /**
   * @param context - shall be an instance of BajaRenderingContext
   * @param namespaceURI (future)
   * @param name (future)
   * @return - DictionaryData object
   */
  public static DataObject getTestSmtpGatewaysData(RenderingContext context, String namespaceURI, String name) {
    // Tests each outgoing mail gateway the user entered by sending a test mail through
    // Email.testEmailGateway. It returns one result row per gateway in testFailedList, or a single
    // error row when no gateway was entered. The gateway list and the sender name and address are
    // echoed back so that the list page can show them again.
    if (m_log.isDebugEnabled()) {
      m_log.debug("IN");
    }
    
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    HttpServletRequest request = bajaContext.getServletRequest(); 
    Page page = (Page)BajaRenderingContext.getPage(context);
    
    DictionaryData data = new DictionaryData();
    String testType = "";
    String smtpGateway = "";
    String mailName = "";
    String mailAddress = "";
    long startTime = 0;
	long endTime = 0; 
    ResourceBundle crb = NLSUtil.getBundle( CommonResourceBundle.class.getName(), request );
    ResourceBundle nrb = NLSUtil.getBundle( NotifMsg.class.getName(), request );
    String errorMsg = crb.getString("ERROR");
    String testResultsMsg = nrb.getString("TEST_RESULTS_MSG");
    GenDataObjectList errorList = new GenDataObjectList(false);
        
    DictionaryData rowData = new DictionaryData();
    int numFailures = 0;
    int numSucs = 0;
    
    // retrieve the test type
    testType = PageUtil.getDecodedProperty(page, "testType");
    // The gateway text arrives as the request attribute testValue, and the sender fields use the
    // same attribute names that getNotifDevicesData reads after a test.
    smtpGateway = (String)request.getAttribute("testValue"); // testValue param
    mailName = (String)request.getAttribute("notifPrefMailName");
    mailAddress = (String)request.getAttribute("notifPrefMailAddress");
        
    // The page must carry a testType property; a missing or blank one aborts the render with a
    // RuntimeException instead of returning error data.
    if((testType == null) || (testType.trim().length()==0)) {
      throw new RuntimeException("Incorrect test type for getting test emtp gateway data");
    }
    
    testType = testType.trim();
    
    // retrive the required property from page
    if (smtpGateway == null) {
      smtpGateway = "";
    }
    else {
      smtpGateway = smtpGateway.trim();
    }
    
    if (mailName == null) {
      mailName = "";
    }
    else {
      mailName = mailName.trim();
    }
    
    if (mailAddress == null) {
      mailAddress = "";
    }
    else {
      mailAddress = mailAddress.trim();
    }
    
    if (m_log.isDebugEnabled()) {
      m_log.debug("testType: "+testType);
      m_log.debug("smtpGateway: "+smtpGateway);
      m_log.debug("mailName: "+mailName);
      m_log.debug("mailAddress: "+mailAddress);
    }

    // These keys are echoed back so that the caller can put the same values back on the list page
    // after the test.
    data.put("notifPrefMailGateway", smtpGateway);
    data.put("notifPrefMailName", mailName);
    data.put("notifPrefMailAddress", mailAddress);
    
    data.put("testType", "testEmailGateway");
     

    // Empty gateway input: no test runs. The page gets an error header and a single
    // NO_GATEWAY_SPECIFIED row, and returns early.
    if (smtpGateway.length()==0) {
      data.put("title", MntrUtil.getFormattedPageTitle(request, errorMsg));
      data.put("header", errorMsg);
         
      // set the result
      data.put("messageType", "error");
      data.put("testSucceeded", "false"); // test did not happen
      
      // add the error object
      rowData = new DictionaryData();
      rowData.put("errMsg", nrb.getString("NO_GATEWAY_SPECIFIED"));
      errorList.addItem(rowData);
      
      // add it to data
      data.put("testFailedList", errorList);
      
      return data;
    }
    else {
      // otherwise test the email gateway
      String err = null;
      // The comma-joined gateway field, as built from the database rows in getNotifDevicesData, is
      // split back into hosts using the ", " delimiter string.
      String[] gatewayArray = NotifRulesPref.convertStringToStringArray(smtpGateway, ", ", true);
      ArrayList errorMessages = new ArrayList();
      
      for (int i=0; i<gatewayArray.length; i++) {    
          // A null result counts as success and a non-null result is the failure text. Adding ""
          // for a success keeps errorMessages index-aligned with gatewayArray, which the loop
          // below relies on.
          err = Email.testEmailGateway( gatewayArray[i], mailName, mailAddress);

          if (err==null) {
            errorMessages.add("");
            numSucs++;
          }
          else {
            errorMessages.add(err);
            numFailures++;
          }
      }
                  
      data.put("title", MntrUtil.getFormattedPageTitle(request, testResultsMsg));
      data.put("header", testResultsMsg);
      data.put("messageType", "confirmation");
      data.put("testSucceeded", "false");
      
      int size = errorMessages.size();
      // Every gateway gets a row whatever its outcome. For gateways "a" and "b" where only "b"
      // fails with text t, the rows are "a: <succeeded> - <received text><address>" and "b:
      // <failed>: "t"".
      for (int i=0; i<size; i++) {
        if (m_log.isDebugEnabled()) {
          m_log.debug("errorMessage["+i+"]: "+(String)errorMessages.get(i));
        }
        
        String errMsg = (String)errorMessages.get(i);
        
        if (errMsg.length()>0) {
          String failedMsg = nrb.getString("TEST_FAILED_WITH_MSG");
          
          rowData = new DictionaryData();
          rowData.put("errMsg", gatewayArray[i]+": "+failedMsg+": "+"\""+errMsg+"\"");
          errorList.addItem(rowData);
        }
        else {
          String succeededMsg = nrb.getString("TEST_SUCCEEDED");
          rowData = new DictionaryData();
          rowData.put("errMsg", gatewayArray[i]+": "+succeededMsg+" - "+nrb.getString("GATEWAY_TEST_MAIL_RECEIVED")+mailAddress);
          errorList.addItem(rowData);
        }
      }
      
      data.put("testFailedList", errorList);
      data.put("title", MntrUtil.getFormattedPageTitle(request, testResultsMsg));
    }
    
    if (m_log.isDebugEnabled()) {
      m_log.debug("OUT");
    }
    
    return data;
  } // getTestSmtpGatewaysData
  
  /**
   * @param context - shall be an instance of BajaRenderingContext
   * @param namespaceURI (future)
   * @param name (future)
   * @return - DictionaryData object
   */
  public static DataObject getTestProgramData(RenderingContext context, String namespaceURI, String name) {
    // Runs the OS command the user entered, with its parsed parameters, through
    // MetricSeverityOSCommand.test and reports success or failure. It also returns a returnUrl
    // back to the OS command setup page, carrying the same mode.
    if (m_log.isDebugEnabled()) {
      m_log.debug("IN");
    }
    
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    HttpServletRequest request = bajaContext.getServletRequest(); 
    Page page = (Page)BajaRenderingContext.getPage(context);
    
    DictionaryData data = new DictionaryData();
    String testType = "";
    String scriptName = "";
    String[] testParams = null;
    String mode = "";    
    long startTime = 0;
	long endTime = 0; 
	int ret = 0;
    ResourceBundle crb   = NLSUtil.getBundle( CommonResourceBundle.class.getName(), request );
    ResourceBundle nrb   = NLSUtil.getBundle( NotifMsg.class.getName(), request );
    String errorMsg = crb.getString("ERROR");
    String confMsg = crb.getString("CONFIRMATION");
    
    // retrieve the test type
    testType = PageUtil.getDecodedProperty(page, "testType");
    scriptName = (String)request.getAttribute("testValue");
    // The request must carry the parameters as a String[] attribute; any other attribute type
    // fails the cast.
    testParams = (String[])request.getAttribute("testParams");
    mode = (String)request.getAttribute("mode"); // mode = edit, create etc.
    
    // A missing or blank testType property aborts with a RuntimeException.
    if((testType == null) || (testType.trim().length()==0)) {
      throw new RuntimeException("Incorrect test type for getting test program data");
    }
    
    testType = testType.trim();
    
    // retrive the required property from page
    if (scriptName == null) {
      scriptName = "";
    }
    else {
      scriptName = scriptName.trim();
    }
    if (m_log.isDebugEnabled()) {
      m_log.debug("testType: "+testType);
      m_log.debug("testValue: "+scriptName);
      m_log.debug("testParams: "+testParams);
      m_log.debug("mode: "+mode);
    }
    
    data.put("testType", "testProgram");
    data.put("mode", mode);
    
    // put the header message 
    Object[] args = { nrb.getString("OS_COMMAND_DEVICE") };
	String header = java.text.MessageFormat.format(nrb.getString("TEST_METHOD_RESULTS_MSG"), args);
	data.put("header", header); 
  	data.put("title", MntrUtil.getFormattedPageTitle(request, header));
    
  	// calculate the return url
  	String returnUrl = "";
  	// The return link points at the program device setup page with the mode the test was started
  	// from, so that the form reopens in create or edit mode.
  	String pageName = BajaUtil.getServletContextPath(bajaContext, "admin/rep/programDeviceSetup");
  	  	
  	ArrayMap pagePropMap = new ArrayMap(1);
    pagePropMap.put("mode", mode);
    returnUrl = PageUtil.getDestination(pageName, pagePropMap, null);
  	 
  	if (m_log.isDebugEnabled()) {
  	  m_log.debug("returnUrl: "+returnUrl);
  	}
  	data.put("returnUrl", returnUrl);
  	
  	// An empty command name returns an error without running anything, and testFailedMessage names
  	// the missing program.
  	if (scriptName.length()==0) {
      data.put("title", MntrUtil.getFormattedPageTitle(request, errorMsg));
      data.put("header", errorMsg);
         
      // set the result
      data.put("messageType", "error");
      data.put("testSucceeded", "false"); // test did not happen
      
      // add the error object
      data.put("testFailedMessage", nrb.getString("NO_PROGRAM_SPECIFIED"));
      
      return data;
    }
    else {
      // otherwise test the program
      int timeout = 20;
      ServletContext sc = (ServletContext)bajaContext.getService(ServletContext.class, null);
      MetricSeverityOSCommand cmd = new MetricSeverityOSCommand(sc, null, null);
      // A return code of 0 means success. Any other code is reported with the command's getError
      // text formatted into TEST_FAILED_MSG. The timeout of 20 is passed straight to test.
      int retCode = cmd.test(scriptName, testParams, timeout);
      
      if (retCode!=0) {
        String retErrMsg = cmd.getError();
        if (m_log.isDebugEnabled()) {
          m_log.debug("retErrMsg: "+retErrMsg);
          m_log.debug("ret code: "+retCode);
        }
          
        data.put("title", MntrUtil.getFormattedPageTitle(request, errorMsg));
        data.put("header", errorMsg);
        data.put("messageType", "error");
        data.put("testSucceeded", "false");
        data.put("testMessage", nrb.getString("TEST_FAILED"));
          
        String testFailedMsg = nrb.getString("TEST_FAILED_MSG");
        args = new Object[1];
        args[0] = retErrMsg;
        data.put("testFailedMessage", java.text.MessageFormat.format(testFailedMsg, args));
      }
      else {
          data.put("title", MntrUtil.getFormattedPageTitle(request, confMsg));
          data.put("header", confMsg);
          
          data.put("messageType", "confirmation");
          data.put("testSucceeded", "true");
          data.put("testMessage", nrb.getString("TEST_SUCCEEDED"));
      }  
    }
    
    if (m_log.isDebugEnabled()) {
      m_log.debug("OUT");
    }
    
    return data;
  } // getTestProgramData
  
  /**
   * @param context - shall be an instance of BajaRenderingContext
   * @param namespaceURI (future)
   * @param name (future)
   * @return - DictionaryData object
   */
  public static DataObject getTestPlSqlData(RenderingContext context, String namespaceURI, String name) {
    // Tests a PL/SQL procedure name by calling mgmt_preferences.test_plsql_device, which returns
    // an integer result and an error text. Missing input, a failed call and a zero result are all
    // shown as errors with a link back to the PL/SQL setup page.
    if (m_log.isDebugEnabled()) {
      m_log.debug("IN");
    }
    
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    HttpServletRequest request = bajaContext.getServletRequest(); 
    Page page = (Page)BajaRenderingContext.getPage(context);
    
    DictionaryData data = new DictionaryData();
    String testType = "";
    String plsqlName = "";
    String mode = "";    
    long startTime = 0;
	long endTime = 0; 
	int ret = 0;
    ResourceBundle crb   = NLSUtil.getBundle( CommonResourceBundle.class.getName(), request );
    ResourceBundle nrb   = NLSUtil.getBundle( NotifMsg.class.getName(), request );
    String errorMsg = crb.getString("ERROR");
    String confMsg = crb.getString("CONFIRMATION");
    
    // retrieve the test type
    testType = PageUtil.getDecodedProperty(page, "testType");
    plsqlName = (String)request.getAttribute("testValue");
    mode = (String)request.getAttribute("mode"); // mode = edit, create etc.
    
    
    // A missing or blank testType property aborts with a RuntimeException.
    if((testType == null) || (testType.trim().length()==0)) {
      throw new RuntimeException("Incorrect test type for getting test program data");
    }
    
    testType = testType.trim();
    
    // retrive the required property from page
    if (plsqlName == null) {
      plsqlName = "";
    }
    else {
      plsqlName = plsqlName.trim();
    }
    if (m_log.isDebugEnabled()) {
      m_log.debug("testType: "+testType);
      m_log.debug("testValue: "+plsqlName);
      m_log.debug("mode: "+mode);
    }
    
    data.put("testType", "testPlSql");
    data.put("mode", mode);
    
    // calculate the return url
  	String returnUrl = "";
  	// The return link reopens the PL/SQL device setup page in the mode the test came from.
  	String pageName = BajaUtil.getServletContextPath(bajaContext, "admin/rep/plsqlDeviceSetup");
  	  	
  	ArrayMap pagePropMap = new ArrayMap(1);
    pagePropMap.put("mode", mode);
    returnUrl = PageUtil.getDestination(pageName, pagePropMap, null);
  	 
  	if (m_log.isDebugEnabled()) {
  	  m_log.debug("returnUrl: "+returnUrl);
  	}
  	data.put("returnUrl", returnUrl);
  	
  	// Empty procedure name: the method returns an error without opening a connection.
  	if (plsqlName.length()==0) {
      data.put("title", MntrUtil.getFormattedPageTitle(request, errorMsg));
      data.put("header", errorMsg);
         
      // set the result
      data.put("messageType", "error");
      data.put("testSucceeded", "false"); // test did not happen
      
      // add the error object
      data.put("testFailedMessage", nrb.getString("NO_PLSQL_SPECIFIED"));
      
      return data;
    }
    
    
    // now test the plsql procedure
    OracleConnection conn                         = null;
    OracleCallableStatement stmt                  = null;
    ConnectionService connSrc = (ConnectionService) ServiceUtil.getService(bajaContext, ConnectionService.class.getName());
    Exception ex 									= null;
    String retErrMsg = "";
     
    try {
      // prepare the required parameters for the query
      String query = "begin ? := mgmt_preferences.test_plsql_device(?,?); end; ";
      if (m_log.isDebugEnabled()) {
        m_log.debug("Query: "+query);
      }
      
      conn = (OracleConnection) connSrc.getConnection(bajaContext.getServletRequest());
      // Instrumentation added 
      startTime = System.currentTimeMillis();
        
      // call the database    
      stmt = (OracleCallableStatement) conn.prepareCall(query);
        
      stmt.clearParameters();
      stmt.registerOutParameter(1, Types.INTEGER);
      
      stmt.setString(2, plsqlName);
      
      stmt.registerOutParameter(3, Types.VARCHAR);
                
      stmt.execute();
      ret = stmt.getInt(1);
      retErrMsg = stmt.getString(3);
      
      // End of instrumentation
      endTime = System.currentTimeMillis();
    }
    catch (Exception e) {
      // Exceptions are held in ex instead of being returned, so the connection is closed in
      // finally before the outcome is turned into page data below.
      ex = e;
      m_log.error(e.getMessage(), e);
    }
    finally {
      // close the resources
      JDBCUtil.close(conn, stmt);
    }
     
    // A null error text becomes "", so the message formatting below never receives null.
    if (retErrMsg==null) {
      retErrMsg = "";
    }
    else {
      retErrMsg = retErrMsg.trim();
    }
    // for measuring performance
    if (m_log.isDebugEnabled()) {
      m_log.debug("No.of milliseconds for executing query: "+(endTime-startTime));
      m_log.debug("retErrMsg: "+retErrMsg);
      m_log.debug("ret code: "+ret);
    }
    
    // Call failures map privilege errors to a SUPER_USER message and anything else to an internal
    // error with the exception text; there is no device-not-found case here.
    if (ex!=null) {
   	  	String errMsg = "";
      	
      	if (ex instanceof SQLException) {
      	  int sqlCode = ((SQLException) ex).getErrorCode();
      	  
      	  if (m_log.isDebugEnabled()) {
      	    m_log.debug("sqlCode: "+sqlCode+", exception message: "+ex.getMessage());
      	  }
          
      	  if (sqlCode == INSUFFICIENT_PRIV_ERR_CODE) {
      	    //User does not have super user privilege
      	    Object[] args = { "SUPER_USER" };
      	    String insufficientPrivErrMsg = nrb.getString( "INSUFFICIENT_PRIV_ERR_MSG" );
      	    errMsg = java.text.MessageFormat.format(insufficientPrivErrMsg, args);
      	  }
      	  else {
      	    //internal error
      	    errMsg = nrb.getString( "INTERNAL_ERR_MSG" ) + "\n" + ex.getMessage();
      	  }
        } // end if
        else { // not an sqlexception
          if (m_log.isDebugEnabled()) {
      	    m_log.debug("exception message: "+ex.getMessage());
          }          
          //internal error
          errMsg = nrb.getString( "INTERNAL_ERR_MSG" ) + "\n" + ex.getMessage();
        }        
      
        Object[] args = { errorMsg };
        data.put("title", MntrUtil.getFormattedPageTitle(request, errorMsg));
        data.put("header", errorMsg);
        data.put("messageType", "error");
        data.put("testSucceeded", "false");
        data.put("testMessage", nrb.getString("TEST_FAILED"));
        data.put("testFailedMessage", errMsg);
    } // end if
    else {
      // Here a result of 0 is failure and any other value is success, the reverse of the program
      // test's return code. A result of 0 with error text e shows TEST_FAILED_MSG formatted with
      // e; a result of 1 shows the confirmation.
      if (ret == 0) {
        data.put("title", MntrUtil.getFormattedPageTitle(request, errorMsg));
        data.put("header", errorMsg);
        data.put("messageType", "error");
        data.put("testSucceeded", "false");
        data.put("testMessage", nrb.getString("TEST_FAILED"));
          
        String testFailedMsg = nrb.getString("TEST_FAILED_MSG");
        Object[] args = new Object[1];
        args[0] = retErrMsg;
        data.put("testFailedMessage", java.text.MessageFormat.format(testFailedMsg, args));
      }
      else {
          Object[] args = { confMsg };
          data.put("title", MntrUtil.getFormattedPageTitle(request, confMsg));
          data.put("header", confMsg);
          
          data.put("messageType", "confirmation");
          data.put("testSucceeded", "true");
          data.put("testMessage", nrb.getString("TEST_SUCCEEDED"));
      }  
    }
    
    if (m_log.isDebugEnabled()) {
      m_log.debug("OUT");
    }
    
    return data;
  } // getTestPlSqlData
  
  /**
   * @param context - shall be an instance of BajaRenderingContext
   * @param namespaceURI (future)
   * @param name (future)
   * @return - DictionaryData object
   */
  public static DataObject getTestSnmpData(RenderingContext context, String namespaceURI, String name) {
    // Sends a test trap through MetricSeveritySnmpTrap.test to the host, port and community the
    // user entered, and reports the outcome. A null result from test means success and any string
    // is the failure text.
    if (m_log.isDebugEnabled()) {
      m_log.debug("IN");
    }
    
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    HttpServletRequest request = bajaContext.getServletRequest(); 
    Page page = (Page)BajaRenderingContext.getPage(context);
    
    DictionaryData data = new DictionaryData();
    String testType = "";
    String snmpHostName = "";
    String snmpPort = "";
    String snmpCommunity = "";
    String mode = "";    
    long startTime = 0;
	long endTime = 0; 
	int ret = 0;
    ResourceBundle crb   = NLSUtil.getBundle( CommonResourceBundle.class.getName(), request );
    ResourceBundle nrb   = NLSUtil.getBundle( NotifMsg.class.getName(), request );
    String errorMsg = crb.getString("ERROR");
    String confMsg = crb.getString("CONFIRMATION");
    
    // retrieve the test type
    testType = PageUtil.getDecodedProperty(page, "testType");
    snmpHostName = (String)request.getAttribute("testValue");
    snmpPort = (String)request.getAttribute("snmpPort");
    snmpCommunity = (String)request.getAttribute("snmpCommunity");
    mode = (String)request.getAttribute("mode"); // mode = edit, create etc.
    
    
    // A missing or blank testType property aborts with a RuntimeException.
    if((testType == null) || (testType.trim().length()==0)) {
      throw new RuntimeException("Incorrect test type for getting test program data");
    }
    
    testType = testType.trim();
    
    // retrive the required property from page
    if (snmpHostName == null) {
      snmpHostName = "";
    }
    else {
      snmpHostName = snmpHostName.trim();
    }
    // A missing port or community falls back to "162" or "public"; given values are trimmed.
    if (snmpPort == null) {
      snmpPort = DEFAULT_SNMP_PORT_STR;
    }
    else {
      snmpPort = snmpPort.trim();
    }
    if (snmpCommunity == null) {
      snmpCommunity = PUBLIC_COMMUNITY;
    }
    else {
      snmpCommunity = snmpCommunity.trim();
    }

    int snmpPortIntVal = DEFAULT_SNMP_PORT;
    // A non-numeric port, including an empty one after trimming, falls back to 162 instead of
    // failing: "abc" becomes 162, while " 1620 " becomes 1620.
    try {
      snmpPortIntVal = Integer.parseInt(snmpPort);
    }
    catch (Exception e) {
      snmpPortIntVal = DEFAULT_SNMP_PORT;
    }
    
    if (m_log.isDebugEnabled()) {
      m_log.debug("testType: "+testType);
      m_log.debug("testValue: "+snmpHostName);
      m_log.debug("snmpPort: "+snmpPort);
      m_log.debug("snmpCommunity: "+snmpCommunity);
      m_log.debug("mode: "+mode);
    }
    
    data.put("testType", "testSnmpHost");
    data.put("mode", mode);
    
    // calculate the return url
  	String returnUrl = "";
  	// The return link reopens the SNMP device setup page in the mode the test came from.
  	String pageName = BajaUtil.getServletContextPath(bajaContext, "admin/rep/snmpDeviceSetup");
  	  	
  	ArrayMap pagePropMap = new ArrayMap(1);
    pagePropMap.put("mode", mode);
    returnUrl = PageUtil.getDestination(pageName, pagePropMap, null);
  	 
  	if (m_log.isDebugEnabled()) {
  	  m_log.debug("returnUrl: "+returnUrl);
  	}
  	data.put("returnUrl", returnUrl);
  	
  	// Empty host: the method returns an error without sending anything.
  	if (snmpHostName.length()==0) {
      data.put("title", MntrUtil.getFormattedPageTitle(request, errorMsg));
      data.put("header", errorMsg);
         
      // set the result
      data.put("messageType", "error");
      data.put("testSucceeded", "false"); // test did not happen
      
      // add the error object
      data.put("testFailedMessage", nrb.getString("NO_SNMP_HOST_SPECIFIED"));
      
      return data;
    }
    
    
    // now test the snmp trap
    ServletContext sc = (ServletContext)bajaContext.getService(ServletContext.class, null);
    MetricSeveritySnmpTrap st = new MetricSeveritySnmpTrap(sc, null, null);
    String retErrMsg = st.test(snmpHostName, snmpPortIntVal, snmpCommunity);
         
    if (retErrMsg!=null) {
        if (m_log.isDebugEnabled()) {
          m_log.debug("retErrMsg: "+retErrMsg);
        }
          
        data.put("title", MntrUtil.getFormattedPageTitle(request, errorMsg));
        data.put("header", errorMsg);
        data.put("messageType", "error");
        data.put("testSucceeded", "false");
        data.put("testMessage", nrb.getString("TEST_FAILED"));
          
        String testFailedMsg = nrb.getString("TEST_FAILED_MSG");
        Object[] args = new Object[1];
        args[0] = retErrMsg;
        data.put("testFailedMessage", java.text.MessageFormat.format(testFailedMsg, args));
    } // end if
    else {
        data.put("title", MntrUtil.getFormattedPageTitle(request, confMsg));
        data.put("header", confMsg);
          
        data.put("messageType", "confirmation");
        data.put("testSucceeded", "true");
        data.put("testMessage", nrb.getString("TEST_SUCCEEDED"));
    }  
    
    if (m_log.isDebugEnabled()) {
      m_log.debug("OUT");
    }
    
    return data;
  } // getTestSnmpData
  

  //=====================
  // static protected
  //=====================
  protected static boolean cacheCommandData(
  		BajaContext bajaContext, String deviceName, String deviceTypeDName, 
  		String deviceDesc, String osCommandName, GenDataObjectList list) {
  	
    // validate the parameter
    if (bajaContext == null) {
      // Without a context there is nowhere to cache, so the method reports false. With a context
      // it always writes and returns true.
      return false;
    }
    
    // Each string is trimmed or turned from null into "", so readers of the cache such as
    // getProgramDeviceSetupData find strings and not nulls.
    if (deviceName == null) {
      deviceName = "";
    }
    else {
      deviceName = deviceName.trim();
    }

    if (deviceTypeDName == null) {
      deviceTypeDName = "";
    }
    else {
      deviceTypeDName = deviceTypeDName.trim();
    }

    if (deviceDesc == null) {
      deviceDesc = "";
    }
    else {
      deviceDesc = deviceDesc.trim();
    }

    if (osCommandName == null) {
      osCommandName = "";
    }
    else {
      osCommandName = osCommandName.trim();
    }
    String cacheName = getDeviceCacheName(2);
    // The existing type-2 entry is updated rather than replaced, so a rules list stored earlier
    // survives a call that passes a null list.
    DictionaryData data = (DictionaryData)NotifRulesPref.getCachedObject(bajaContext, cacheName);
    if (data == null) {
      data = new DictionaryData();
    }
    data.put("deviceName", deviceName);
    data.put("deviceTypeDName", deviceTypeDName);
    data.put("deviceDesc", deviceDesc);
    data.put("osCommandName", osCommandName);
    if (list != null) {
      data.put("deviceRulesList", list);
    }
    
    // now set cache
    NotifRulesPref.setCachedObject(bajaContext, cacheName, data, Long.MAX_VALUE);
    return true;
  } // cacheCommandData()
  
  /**
   * Writes the PL/SQL device form state into the type-4 cache entry, trimming strings and turning
   * nulls into "". It keeps the existing entry, so an earlier rules list survives a null list
   * argument. It returns false only when the context is null.
   */
  protected static boolean cachePlsqlProcData(
  		BajaContext bajaContext, String deviceName, String deviceTypeDName, 
  		String deviceDesc, String plsqlProcName, GenDataObjectList list) {
  // validate the parameter
    if (bajaContext == null) {
      return false;
    }
    
    if (deviceName == null) {
      deviceName = "";
    }
    else {
      deviceName = deviceName.trim();
    }

    if (deviceTypeDName == null) {
      deviceTypeDName = "";
    }
    else {
      deviceTypeDName = deviceTypeDName.trim();
    }

    if (deviceDesc == null) {
      deviceDesc = "";
    }
    else {
      deviceDesc = deviceDesc.trim();
    }

    if (plsqlProcName == null) {
      plsqlProcName = "";
    }
    else {
      plsqlProcName = plsqlProcName.trim();
    }
    
    // The existing type-4 entry is updated rather than replaced, so other keys, including an
    // earlier rules list, survive.
    String cacheName = getDeviceCacheName(4);
    DictionaryData data = (DictionaryData)NotifRulesPref.getCachedObject(bajaContext, cacheName);
    if (data == null) {
      data = new DictionaryData();
    }
    data.put("deviceName", deviceName);
    data.put("deviceTypeDName", deviceTypeDName);
    data.put("deviceDesc", deviceDesc);
    data.put("plsqlProcName", plsqlProcName);
    if (list != null) {
      data.put("deviceRulesList", list);
    }
    
    // now set cache
    NotifRulesPref.setCachedObject(bajaContext, cacheName, data, Long.MAX_VALUE);
    return true;
  } // cachePlsqlProcData()

  /**
   * Writes the SNMP device form state into the type-3 cache entry. The name, description and host
   * are trimmed or turned from null into "". A null or blank port or community gets the default,
   * while non-blank values are stored as given without trimming, so " 1620" stays " 1620". It
   * returns false only when the context is null.
   */
  protected static boolean cacheSnmpData(
  		BajaContext bajaContext, String deviceName, String deviceTypeDName, 
  		String deviceDesc, String snmpHostName, 
  		String snmpPort, String snmpCommunity, GenDataObjectList list) {
      // validate the parameter
    if (bajaContext == null) {
      return false;
    }
    
    if (deviceName == null) {
      deviceName = "";
    }
    else {
      deviceName = deviceName.trim();
    }

    if (deviceTypeDName == null) {
      deviceTypeDName = "";
    }
    else {
      deviceTypeDName = deviceTypeDName.trim();
    }

    if (deviceDesc == null) {
      deviceDesc = "";
    }
    else {
      deviceDesc = deviceDesc.trim();
    }

    if (snmpHostName == null) {
      snmpHostName = "";
    }
    else {
      snmpHostName = snmpHostName.trim();
    }
    if ((snmpPort ==null) || (snmpPort.trim().length()==0)) {
      snmpPort = DEFAULT_SNMP_PORT_STR;
    }
    if ((snmpCommunity==null) || (snmpCommunity.trim().length()==0)) {       
      snmpCommunity = PUBLIC_COMMUNITY;
    }
    
    String cacheName = getDeviceCacheName(3);
    // The existing type-3 entry is updated, so a rules list from the first edit load stays when
    // later calls pass null.
    DictionaryData data = (DictionaryData)NotifRulesPref.getCachedObject(bajaContext, cacheName);
    if (data == null) {
      data = new DictionaryData();
    }

    data.put("deviceName", deviceName);
    data.put("deviceTypeDName", deviceTypeDName);
    data.put("deviceDesc", deviceDesc);
    data.put("snmpHostName", snmpHostName);
    data.put("snmpPort", snmpPort);
    data.put("snmpCommunity", snmpCommunity);
    
    if (list != null) {
      data.put("deviceRulesList", list);
    }
    
    // now set cache
    NotifRulesPref.setCachedObject(bajaContext, cacheName, data, Long.MAX_VALUE);
    return true;
  } // cacheSnmpData()

  /**
   * Returns the cached form data for device type 2, 4 or 3, or null for any other code. Null is
   * also returned when nothing has been cached for that type yet or the entry has been reset.
   */
  protected static DictionaryData getCachedDeviceData(BajaContext bajaContext, int deviceType) {
    String deviceCacheName = "";
    
    // validate the parameters
    if (deviceType == 2) {
      deviceCacheName = getDeviceCacheName(2);
    }
    else if (deviceType == 4) {
      deviceCacheName = getDeviceCacheName(4);
    }
    else if (deviceType == 3) {
      deviceCacheName = getDeviceCacheName(3);
    }
    else {
      return null;
    }

    DictionaryData data = (DictionaryData)NotifRulesPref.getCachedObject(bajaContext, deviceCacheName);

    return data;
  } // getCachedDeviceData()

  // device types: 2 = OS command, 4 = PL/SQL procedure, 3 = SNMP trap
  protected static String getDeviceCacheName(int deviceType) {
    // Maps a device type code to its cache key; unknown codes give "".
    if (deviceType == 2) {
      return PROGRAM_DEVICE_CACHE_NAME;
    }
    else if (deviceType == 4) {
      return PLSQL_DEVICE_CACHE_NAME;
    }
    else if (deviceType == 3) {
      return SNMP_DEVICE_CACHE_NAME;
    }
    else {
      return "";
    }
  } //getDeviceCacheName()
  
  /**
   * The only source of the device list cache key, so readers and resetters stay in step.
   */
  protected static String getNotifDevicesSetupCacheName() {
    return NOTIF_DEVICES_SETUP_CACHE_NAME;
  } 

  /**
   * Clears the cache entry for one device type, for example once an edit is finished. It returns
   * false for a null context or an unknown type code, without touching any cache.
   */
  protected static boolean resetDeviceDataCache(
  		BajaContext bajaContext, int deviceType) {
    String deviceCacheName = "";
    
    // validate the parameters
    if (bajaContext == null) {
      return false;
    }
    
    if (deviceType == 2) {
      deviceCacheName = getDeviceCacheName(2);
    }
    else if (deviceType == 4) {
      deviceCacheName = getDeviceCacheName(4);
    }
    else if (deviceType == 3) {
      deviceCacheName = getDeviceCacheName(3);
    }
    else {
      return false;
    }

    NotifRulesPref.resetCachedObject(bajaContext, deviceCacheName);

    return true;
  } // resetDeviceDataCache()

  /**
   * Clears the cached device list so that the next getNotifDevicesData call reads the database
   * again. It returns false only for a null context.
   */
  protected static boolean resetNotifDevicesSetupDataCache(
  		BajaContext bajaContext) {
    String cacheName = "";
    
    // validate the parameters
    if (bajaContext == null) {
      return false;
    }
   
    // get the cache name
    cacheName = getNotifDevicesSetupCacheName();
    
    NotifRulesPref.resetCachedObject(bajaContext, cacheName);

    return true;
  } // resetNotifDevicesSetupDataCache()
  
  /**
   * Parses the sort column from the page's value property. A null or non-numeric value gives
   * column 1, because Integer.parseInt throws NumberFormatException for both: "2" gives 2, while
   * "x" or null gives 1.
   */
  protected static int getSortColumn(String sortValue) {
    int columnIndex = 1;
    try {
      columnIndex = Integer.parseInt(sortValue);
    } catch (NumberFormatException e) {
      columnIndex = 1;
    }

    return columnIndex;
  }
  
  /**
   * Returns true only for the exact string "ascending"; null, "descending" or any other text gives
   * false.
   */
  protected static boolean getSortState(String sortState) {
    boolean ascending = false;
    if (sortState == null)
      return ascending;

    if ("ascending".equals(sortState)){
      ascending = true;
    }

    return ascending;
  } // getSortState()
  
  //===========================
  // private static
  //===========================
  private static Exception getProgramDeviceDetailData(
  		BajaContext bajaContext, String deviceName, 
  		DictionaryData data, String mode) {
  	// Loads one OS command device and the rules that use it through get_program_device_data. In
  	// "view" or "delete" mode it writes the fields into data, and in "delete" mode it also adds
  	// the confirmation text. In "edit" mode it caches the fields under type 2 instead. It returns
  	// the exception it caught, or null on success or when the validation below skips the load.
  	if (m_log.isDebugEnabled()) {
	   m_log.debug("NotifPrefData.getProgramDeviceDetailData(): IN");
	}
	
	// validate parameters
    if (mode==null) {
      // Returning null here reads as success to callers, so a null mode or context results in
      // exceptionOccurred "false" with nothing loaded.
      return null;
    }

    if (bajaContext == null) {
      return null;
    }
  
    // "create" or "delete" with no data map is skipped. A "view" call must pass data, because the
    // view branch writes to it without a check.
    if ((mode.equals("create")) && data == null) {
      return null;
    }

    if ((mode.equals("delete")) && data == null) {
      return null;
    }

    HttpServletRequest request = bajaContext.getServletRequest(); 
    ResourceBundle nrb  = NLSUtil.getBundle( NotifMsg.class.getName(), request );
    
    OracleConnection conn                         = null;
    OracleCallableStatement stmt                  = null;
    ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(bajaContext,
                    ConnectionService.class.getName());
    Exception ex 									= null;
    String errMsg = "";
    long startTime = 0;
    long endTime = 0; 
    GenDataObjectList list = new GenDataObjectList(false);
    int deviceType = 2;
    String deviceDesc = "";
    String deviceOwner = "";
    String osCommandName = "";
    // The display name for type 2 is looked up once and is used both in data and in the cache.
    String deviceTypeDName = NotifRulesPref.getDeviceTypeDisplayName(bajaContext, 2);
    
    // validate the input fields
    if (deviceName == null) {
      deviceName = "";
    }
    else {
      deviceName = deviceName.trim();
    }
    
    ResultSet deviceResult = null;
    ResultSet rulesResult = null;
    ResultSet paramsResult = null;
    
    
    try {
      // prepare the required parameters for the query
      startTime = System.currentTimeMillis();
      // Position 1 takes the trimmed device name; positions 2, 3 and 4 return cursors for the
      // device row, the rules using it and the command's parameters.
      String query = "begin mgmt_preferences.get_program_device_data(?,?,?,?); end; ";
      if (m_log.isDebugEnabled()) {
        m_log.debug("Query: "+query);
      }
      
      conn = (OracleConnection) connSrv.getConnection(bajaContext.getServletRequest());
      
      // call the database    
      stmt = (OracleCallableStatement) conn.prepareCall(query);
        
      stmt.clearParameters();
      stmt.setString(1, deviceName);
      
      // for device        
      stmt.registerOutParameter(2, OracleTypes.CURSOR); 
        
      // for rules
      stmt.registerOutParameter(3, OracleTypes.CURSOR); 
      
      // for params
      stmt.registerOutParameter(4, OracleTypes.CURSOR); 
                
      stmt.execute();
	      
      // process the result
	  deviceResult = stmt.getCursor(2);
	  rulesResult = stmt.getCursor(3);
	  paramsResult = stmt.getCursor(4);

      // The type and profile_name columns are located as well. A missing column throws a
      // SQLException, which becomes the returned exception.
      int dnIndex = deviceResult.findColumn("device_name");
      int ddIndex = deviceResult.findColumn("device_description");
      int tIndex = deviceResult.findColumn("type");
      int pnIndex = deviceResult.findColumn("profile_name");
      int pIndex = deviceResult.findColumn("program");
        
      int rnIndex = rulesResult.findColumn("rule_name");
      int roIndex = rulesResult.findColumn("owner");
        
      int paIndex = paramsResult.findColumn("parameter");
      int poIndex = paramsResult.findColumn("position");
        
      // This loop will only execute once since there will be atmost one notif device
      int count = 0;
      // next() is called before the count test, so only the first device row is read. If the name
      // matches no row, the fields keep their defaults and deviceName stays the trimmed input.
      while (deviceResult != null && deviceResult.next() && (count < 1)) {
          count++;
          deviceName  = deviceResult.getString(dnIndex);
          deviceDesc  = deviceResult.getString(ddIndex);
          osCommandName = deviceResult.getString(pIndex);
          deviceOwner = deviceResult.getString(pnIndex);
          if (deviceName == null) {
            deviceName = "";
          }
          if (deviceDesc == null) {
            deviceDesc = "";
          }
          if (osCommandName == null) {
            osCommandName = "";
          }
          if (deviceOwner == null) {
            deviceOwner = "";
          }
      }
      
      // retrieve the rules
      while (rulesResult != null && rulesResult.next()) {
          DictionaryData oneRow = new DictionaryData();
          String ruleName = rulesResult.getString(rnIndex);
          String ruleOwner = rulesResult.getString(roIndex);
          if (ruleName == null) {
            ruleName = "";
          }
          if (ruleOwner == null) {
            ruleOwner = "";
          }
          if (m_log.isDebugEnabled()) {
            m_log.debug(ruleName+" - "+ruleOwner);
          }
          oneRow.put("ruleName", ruleName);
          oneRow.put("ruleOwner", ruleOwner);
          list.addItem(oneRow);
      }
    
      // retrieve the params
      while (paramsResult != null && paramsResult.next()) {
          DictionaryData oneRow = new DictionaryData();
          String parameter = paramsResult.getString(paIndex);
          int position = paramsResult.getInt(poIndex);
          
          if (parameter == null) {
            parameter = "";
          }
          if (m_log.isDebugEnabled()) {
            m_log.debug(parameter+" - "+position);
          }
          if (parameter.indexOf(" ") < 0) {
            osCommandName = osCommandName + " " + parameter;
          }
          else {
            osCommandName = osCommandName + " " + "\"" + parameter + "\"";
          }
      }
     
      // put the data in cache depending on the mode
      if (mode.equals("view") || mode.equals("delete")) { // put into data
        data.put("deviceName", deviceName);
        data.put("deviceType", deviceType+"");
        data.put("deviceDesc", deviceDesc);
        data.put("deviceTypeDName", deviceTypeDName);
        data.put("osCommandName", osCommandName);
        data.put("deviceOwner", deviceOwner);
        data.put("deviceRulesList", list);
        if (mode.equals("delete")) {
          // populate the delete message
          Object[] args = { deviceName };
          // With no rules the page gets one confirmation message. With rules it gets two messages,
          // the first naming the device, and rulesExist tells the page which case applies.
          if (list.getLength() == 0) {
            data.put("rulesExist", "false");            
            String confMsg = nrb.getString("DELETE_NOTIF_DEVICE_CONF_MSG");
            data.put("confirmationMsg", java.text.MessageFormat.format(confMsg, args));
          }
          else {
            data.put("rulesExist", "true");
            
            // confirmationMsg1
            String confMsg1 = nrb.getString("DELETE_NOTIF_DEVICE_CONF_MSG_1");
            data.put("confirmationMsg1", java.text.MessageFormat.format(confMsg1, args));
            
            // confirmationMsg2
            String confMsg2 = nrb.getString("DELETE_NOTIF_DEVICE_CONF_MSG_2");
            data.put("confirmationMsg2", confMsg2);
          } 
        }
      }
      else if (mode.equals("edit")) { // put into cache
        cacheCommandData(bajaContext, deviceName, deviceTypeDName, deviceDesc, osCommandName, list);
      }
      // End of instrumentation
      endTime = System.currentTimeMillis();
    }
    catch (Exception e) {
      // The error is returned after the resources are closed; the finally block closes them again
      // before the return completes.
      ex = e;
      m_log.error(e.getMessage(), e);
      // close the resources
      JDBCUtil.close(conn, stmt);
      
      // close the resultsets
      JDBCUtil.close(deviceResult);
      JDBCUtil.close(rulesResult);
      JDBCUtil.close(paramsResult);
      
      return ex;
    }
    finally {
      // close the resources
      JDBCUtil.close(conn, stmt);
      
      // close the resultsets
      JDBCUtil.close(deviceResult);
      JDBCUtil.close(rulesResult);
      JDBCUtil.close(paramsResult);
    }    
    // for measuring performance
    if (m_log.isDebugEnabled()) {
      m_log.debug("No.of milliseconds for executing query: "+(endTime-startTime));
    }
    
    
    if (m_log.isDebugEnabled()) {
      m_log.debug("NotifPrefData.getProgramDeviceDetailData(): OUT");
    }
    // Reached only after success, so ex is null here.
    return ex;
  } // getProgramDeviceDetailData()
  
  /**
   * Loads one PL/SQL procedure device and its rules through get_plsql_device_data, which returns
   * two cursors. It writes data for "view" or "delete" and the type-4 cache for "edit". It returns
   * the caught exception, or null on success or on skipped validation, and a "view" call must pass
   * a data map.
   */
  private static Exception getPlsqlDeviceDetailData(
  		BajaContext bajaContext, String deviceName, 
  		DictionaryData data, String mode) {
  	
	if (m_log.isDebugEnabled()) {
	   m_log.debug("NotifPrefData.getPlsqlDeviceDetailData(): IN");
	}
	
	// validate parameters
    if (mode==null) {
      return null;
    }

    if (bajaContext == null) {
      return null;
    }
  
    if ((mode.equals("create")) && data == null) {
      return null;
    }

    if ((mode.equals("delete")) && data == null) {
      return null;
    }

    HttpServletRequest request = bajaContext.getServletRequest(); 
    ResourceBundle nrb  = NLSUtil.getBundle( NotifMsg.class.getName(), request );
    
    OracleConnection conn                         = null;
    OracleCallableStatement stmt                  = null;
    ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(bajaContext,
                    ConnectionService.class.getName());
    Exception ex 									= null;
    String errMsg = "";
    long startTime = 0;
    long endTime = 0; 
    GenDataObjectList list = new GenDataObjectList(false);
    int deviceType = 4;
    String deviceDesc = "";
    String deviceOwner = "";
    String plsqlProcName = "";
    String deviceTypeDName = NotifRulesPref.getDeviceTypeDisplayName(bajaContext, 4);
    
    // validate the input fields
    if (deviceName == null) {
      deviceName = "";
    }
    else {
      deviceName = deviceName.trim();
    }
    
    ResultSet deviceResult = null;
    ResultSet rulesResult = null;
    
    
    try {
      // prepare the required parameters for the query
      startTime = System.currentTimeMillis();
      // Position 1 is the trimmed device name, position 2 the device cursor and position 3 the
      // rules cursor. Unlike the OS command procedure, there is no parameters cursor.
      String query = "begin mgmt_preferences.get_plsql_device_data(?,?,?); end; ";
      if (m_log.isDebugEnabled()) {
        m_log.debug("Query: "+query);
      }
      
      conn = (OracleConnection) connSrv.getConnection(bajaContext.getServletRequest());
      
      // call the database    
      stmt = (OracleCallableStatement) conn.prepareCall(query);
        
      stmt.clearParameters();
      stmt.setString(1, deviceName);
      
      // for device        
      stmt.registerOutParameter(2, OracleTypes.CURSOR); 
        
      // for rules
      stmt.registerOutParameter(3, OracleTypes.CURSOR); 
      
                
      stmt.execute();
	      
      // process the result
	  deviceResult = stmt.getCursor(2);
	  rulesResult = stmt.getCursor(3);

      // The procedure name is read from the program column, the same column the OS command loader
      // uses for its command.
      int dnIndex = deviceResult.findColumn("device_name");
      int ddIndex = deviceResult.findColumn("device_description");
      int tIndex = deviceResult.findColumn("type");
      int pnIndex = deviceResult.findColumn("profile_name");
      int pIndex = deviceResult.findColumn("program");
        
      int rnIndex = rulesResult.findColumn("rule_name");
      int roIndex = rulesResult.findColumn("owner");
        
      // This loop will only execute once since there will be atmost one notif device
      int count = 0;
      // Only the first device row is read, because next() runs before the count check.
      while (deviceResult != null && deviceResult.next() && (count < 1)) {
          count++;
          deviceName  = deviceResult.getString(dnIndex);
          deviceDesc  = deviceResult.getString(ddIndex);
          plsqlProcName = deviceResult.getString(pIndex);
          deviceOwner = deviceResult.getString(pnIndex);
          if (deviceName == null) {
            deviceName = "";
          }
          if (deviceDesc == null) {
            deviceDesc = "";
          }
          if (plsqlProcName == null) {
            plsqlProcName = "";
          }
          if (deviceOwner == null) {
            deviceOwner = "";
          }
      }
      
      // retrieve the rules
      while (rulesResult != null && rulesResult.next()) {
          DictionaryData oneRow = new DictionaryData();
          String ruleName = rulesResult.getString(rnIndex);
          String ruleOwner = rulesResult.getString(roIndex);
          if (ruleName == null) {
            ruleName = "";
          }
          if (ruleOwner == null) {
            ruleOwner = "";
          }
          if (m_log.isDebugEnabled()) {
            m_log.debug(ruleName+" - "+ruleOwner);
          }
          oneRow.put("ruleName", ruleName);
          oneRow.put("ruleOwner", ruleOwner);
          list.addItem(oneRow);
      }
    
      // put the data in cache depending on the mode
      if (mode.equals("view") || mode.equals("delete")) { // put into data
        data.put("deviceName", deviceName);
        data.put("deviceType", deviceType+"");
        data.put("deviceDesc", deviceDesc);
        data.put("deviceTypeDName", deviceTypeDName);
        data.put("plsqlProcName", plsqlProcName);
        data.put("deviceOwner", deviceOwner);
        data.put("deviceRulesList", list);
        if (mode.equals("delete")) {
          // populate the delete message
          Object[] args = { deviceName };
          // Whether rules exist decides between the single confirmation message and the two-part
          // one.
          if (list.getLength() == 0) {
            data.put("rulesExist", "false");            
            String confMsg = nrb.getString("DELETE_NOTIF_DEVICE_CONF_MSG");
            data.put("confirmationMsg", java.text.MessageFormat.format(confMsg, args));
          }
          else {
            data.put("rulesExist", "true");
            
            // confirmationMsg1
            String confMsg1 = nrb.getString("DELETE_NOTIF_DEVICE_CONF_MSG_1");
            data.put("confirmationMsg1", java.text.MessageFormat.format(confMsg1, args));
            
            // confirmationMsg2
            String confMsg2 = nrb.getString("DELETE_NOTIF_DEVICE_CONF_MSG_2");
            data.put("confirmationMsg2", confMsg2);
          } 
        }
      }
      else if (mode.equals("edit")) { // put into cache
        cachePlsqlProcData(bajaContext, deviceName, deviceTypeDName, deviceDesc, plsqlProcName, list);
      }
      // End of instrumentation
      endTime = System.currentTimeMillis();
    }
    catch (Exception e) {
      ex = e;
      m_log.error(e.getMessage(), e);
      // close the resources
      JDBCUtil.close(conn, stmt);
      
      // close the resultsets
      JDBCUtil.close(deviceResult);
      JDBCUtil.close(rulesResult);
      
      return ex;
    }
    finally {
      // close the resources
      JDBCUtil.close(conn, stmt);
      
      // close the resultsets
      JDBCUtil.close(deviceResult);
      JDBCUtil.close(rulesResult);
    }    
    // for measuring performance
    if (m_log.isDebugEnabled()) {
      m_log.debug("No.of milliseconds for executing query: "+(endTime-startTime));
    }
    
    
    if (m_log.isDebugEnabled()) {
      m_log.debug("NotifPrefData.getPlsqlDeviceDetailData(): OUT");
    }
    return ex;
  } // getPlsqlDeviceDetailData()
  
  /**
   * Loads one SNMP trap device and its rules through get_snmp_device_data. It writes data for
   * "view" or "delete", including the port as text, and for "edit" writes the type-3 cache through
   * cacheSnmpData. It returns the caught exception, or null on success or on skipped validation.
   */
  private static Exception getSnmpDeviceDetailData(
  		BajaContext bajaContext, String deviceName, 
  		DictionaryData data, String mode) {
    if (m_log.isDebugEnabled()) {
      m_log.debug("NotifPrefData.getSnmpDeviceDetailData(): IN");
    }
    	
    // validate paramters
    if (mode==null) {
      return null;
    }
    
    if (bajaContext == null) {
      return null;
    }
    if ((mode.equals("create")) && data == null) {
      return null;
    }

    if ((mode.equals("delete")) && data == null) {
      return null;
    }

    HttpServletRequest request = bajaContext.getServletRequest(); 
    ResourceBundle nrb  = NLSUtil.getBundle( NotifMsg.class.getName(), request );
    
    OracleConnection conn          = null;
    OracleCallableStatement stmt   = null;
    ConnectionService connSrv      = (ConnectionService) ServiceUtil.getService(bajaContext,
                                        ConnectionService.class.getName());
    Exception ex                   = null;
    String errMsg                  = "";
    long startTime                 = 0;
    long endTime                   = 0; 
    GenDataObjectList list         = new GenDataObjectList(false);
    int deviceType                 = 3;
    String deviceDesc              = "";
    String deviceOwner             = "";
    String snmpHostName            = "";     
    int snmpPortIntVal         = DEFAULT_SNMP_PORT;
    String snmpCommunity           = PUBLIC_COMMUNITY; 
    String deviceTypeDName         = 
    	NotifRulesPref.getDeviceTypeDisplayName(bajaContext, 3);
    
    // validate the input fields
    if (deviceName == null) {
      deviceName = "";
    }
    else {
      deviceName = deviceName.trim();
    }
    
    ResultSet deviceResult         = null;
    ResultSet rulesResult          = null;
    
    try {
      // prepare the required parameters for the query
      startTime = System.currentTimeMillis();
      // Position 1 is the trimmed device name, position 2 the device cursor and position 3 the
      // rules cursor.
      String query = "begin mgmt_preferences.get_snmp_device_data(?,?,?); end; ";
      if (m_log.isDebugEnabled()) {
        m_log.debug("Query: "+query);
      }
      
      conn = (OracleConnection) connSrv.getConnection(bajaContext.getServletRequest());
      
      // call the database    
      stmt = (OracleCallableStatement) conn.prepareCall(query);
        
      stmt.clearParameters();
      stmt.setString(1, deviceName);
      
      // for device        
      stmt.registerOutParameter(2, OracleTypes.CURSOR); 
        
      // for rules
      stmt.registerOutParameter(3, OracleTypes.CURSOR); 
      
      stmt.execute();
	      
      // process the result
	  deviceResult = stmt.getCursor(2);
	  rulesResult = stmt.getCursor(3);

      int dnIndex = deviceResult.findColumn("device_name");
      int ddIndex = deviceResult.findColumn("device_description");
      int tIndex = deviceResult.findColumn("type");
      int pnIndex = deviceResult.findColumn("profile_name");
      int shIndex = deviceResult.findColumn("snmp_host");
      int spIndex = deviceResult.findColumn("snmp_port");
      int scIndex = deviceResult.findColumn("snmp_community");
        
      int rnIndex = rulesResult.findColumn("rule_name");
      int roIndex = rulesResult.findColumn("owner");
        
      // This loop will only execute once since there will be atmost one notif device
      int count = 0;
      // Only the first device row is read. The port comes from getInt, which returns 0 for an SQL
      // NULL, so a device stored without a port shows 0 rather than the default.
      while (deviceResult != null && deviceResult.next() && (count < 1)) {
          count++;
          deviceName  = deviceResult.getString(dnIndex);
          deviceDesc  = deviceResult.getString(ddIndex);
          snmpHostName = deviceResult.getString(shIndex);
          snmpPortIntVal = deviceResult.getInt(spIndex);
          snmpCommunity = deviceResult.getString(scIndex);
          deviceOwner = deviceResult.getString(pnIndex);
          if (deviceName == null) {
            deviceName = "";
          }
          if (deviceDesc == null) {
            deviceDesc = "";
          }
          if (snmpHostName == null) {
            snmpHostName = "";
          }
          // A missing community falls back to "public", while the other missing text fields become
          // "".
          if (snmpCommunity == null) {
            snmpCommunity = PUBLIC_COMMUNITY;
          }
          if (deviceOwner == null) {
            deviceOwner = "";
          }
      }
     
      // retrieve the rules
      while (rulesResult != null && rulesResult.next()) {
          DictionaryData oneRow = new DictionaryData();
          String ruleName = rulesResult.getString(rnIndex);
          String ruleOwner = rulesResult.getString(roIndex);
          if (ruleName == null) {
            ruleName = "";
          }
          if (ruleOwner == null) {
            ruleOwner = "";
          }
          if (m_log.isDebugEnabled()) {
            m_log.debug(ruleName+" - "+ruleOwner);
          }
          oneRow.put("ruleName", ruleName);
          oneRow.put("ruleOwner", ruleOwner);
          list.addItem(oneRow);
      }
     
      // put the data in cache depending on the mode
      if (mode.equals("view") || mode.equals("delete")) { // put into data
        data.put("deviceName", deviceName);
        data.put("deviceType", deviceType+"");
        data.put("deviceDesc", deviceDesc);
        data.put("deviceTypeDName", deviceTypeDName);
        data.put("snmpHostName", snmpHostName);
        data.put("snmpPort", snmpPortIntVal+"");
        data.put("snmpCommunity", snmpCommunity);
        data.put("deviceOwner", deviceOwner);
        data.put("deviceRulesList", list);
        if (mode.equals("delete")) {
          // populate the delete message
          Object[] args = { deviceName };
          // Whether rules exist decides between the single confirmation message and the two-part
          // one.
          if (list.getLength() == 0) {
            data.put("rulesExist", "false");            
            String confMsg = nrb.getString("DELETE_NOTIF_DEVICE_CONF_MSG");
            data.put("confirmationMsg", java.text.MessageFormat.format(confMsg, args));
          }
          else {
            data.put("rulesExist", "true");
            
            // confirmationMsg1
            String confMsg1 = nrb.getString("DELETE_NOTIF_DEVICE_CONF_MSG_1");
            data.put("confirmationMsg1", java.text.MessageFormat.format(confMsg1, args));
            
            // confirmationMsg2
            String confMsg2 = nrb.getString("DELETE_NOTIF_DEVICE_CONF_MSG_2");
            data.put("confirmationMsg2", confMsg2);
          } 
        }
      }
      else if (mode.equals("edit")) { // put into cache
        cacheSnmpData(bajaContext, deviceName, deviceTypeDName, deviceDesc, snmpHostName, 
        		             snmpPortIntVal+"", snmpCommunity, list);
      }
      // End of instrumentation
      endTime = System.currentTimeMillis();
    }
    catch (Exception e) {
      ex = e;
      m_log.error(e.getMessage(), e);
      // close the resources
      JDBCUtil.close(conn, stmt);
      
      // close the resultsets
      JDBCUtil.close(deviceResult);
      JDBCUtil.close(rulesResult);
      
      return ex;
    }
    finally {
      // close the resources
      JDBCUtil.close(conn, stmt);
      
      // close the resultsets
      JDBCUtil.close(deviceResult);
      JDBCUtil.close(rulesResult);
    }    
    // for measuring performance
    if (m_log.isDebugEnabled()) {
      m_log.debug("No.of milliseconds for executing query: "+(endTime-startTime));
    }
    
    if (m_log.isDebugEnabled()) {
      m_log.debug("NotifPrefData.getSnmpDeviceDetailData(): OUT");
    }
    return ex;
  } // getSnmpDeviceDetailData()
  
  
  /**
   * Reports whether the last mail settings submit flagged any of the four field errors. The key
   * list must match, in the same order, the one in getMailServerSetupErrorData so that detection
   * and display agree.
   */
  private static boolean mailServerErrorOccurred(HttpServletRequest request) {
    if(request == null) {
      return false;
    }
    
    String[] errorPropertyKeyArray = { 
      "showEmptyMailGatewayError",
      "showInvalidMailGatewayError",
      "showEmptyMailNameError",
      "showEmptyMailAddressError"};
    
    return NotifRulesPref.pageErrorOccurred(request, errorPropertyKeyArray);
  } // mailServerErrorOccurred()
  
  /**
   * Reports whether the last OS command form submit flagged any of its five errors; the keys match
   * getProgramSetupErrorData in order.
   */
  private static boolean programSetupErrorOccurred(HttpServletRequest request) {
    if(request == null) {
      return false;
    }
    
    String[] errorPropertyKeyArray = { 
      "showEmptyDeviceNameError",
      "showInvalidDeviceNameError",
      "showDuplicateDeviceNameError",
      "showEmptyCommandNameError",
      "showInvalidCommandError"
      };
    
    return NotifRulesPref.pageErrorOccurred(request, errorPropertyKeyArray);
  } // programSetupErrorOccurred()
  
  /**
   * Reports whether the last PL/SQL form submit flagged any of its four errors; the keys match
   * getPlsqlSetupErrorData in order.
   */
  private static boolean plsqlSetupErrorOccurred(HttpServletRequest request) {
    if(request == null) {
      return false;
    }
    
    String[] errorPropertyKeyArray = { 
      "showEmptyDeviceNameError",
      "showInvalidDeviceNameError",
      "showDuplicateDeviceNameError",
      "showEmptyPlsqlNameError"
      };
    
    return NotifRulesPref.pageErrorOccurred(request, errorPropertyKeyArray);
  } // plsqlSetupErrorOccurred()

  /**
   * Reports whether the last SNMP form submit flagged any of its five errors; the keys match
   * getSnmpSetupErrorData in order.
   */
  private static boolean snmpSetupErrorOccurred(HttpServletRequest request) {
    if(request == null) {
      return false;
    }
    
    String[] errorPropertyKeyArray = { 
      "showEmptyDeviceNameError",
      "showInvalidDeviceNameError",
      "showDuplicateDeviceNameError",
      "showEmptySnmpHostNameError",
      "showInvalidSnmpPortError"
      };
    
    return NotifRulesPref.pageErrorOccurred(request, errorPropertyKeyArray);
  } // snmpSetupErrorOccurred()
  
  /**
   * Builds the error display data for the mail settings fields. errorPropertyKeyArray and
   * errorDataObj are parallel arrays: entry i describes how to show the error named by key i.
   * ErrorUtil.getErrorData adds the result to data under errorData and errorOccurred.
   */
  private static void getMailServerSetupErrorData(RenderingContext context, DictionaryData data) {
    if((context == null) || (data == null)) {
      return;
    }
    
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    HttpServletRequest request = bajaContext.getServletRequest();
    ResourceBundle nrb = NLSUtil.getBundle( NotifMsg.class.getName(), request );
    
    String[] errorPropertyKeyArray = { 
      "showEmptyMailGatewayError",
      "showInvalidMailGatewayError",
      "showEmptyMailNameError",
      "showEmptyMailAddressError"
      };
    // The array size must equal the number of keys above; a key without an entry would have no
    // message.
    ErrorData[] errorDataObj = new ErrorData[4]; 
    
    
    // For showEmptyMailGatewayError property ... 
    String msg1 = nrb.getString( "OUTGOING_MAIL_SERVER" );
    String msg2 = nrb.getString( "OUTGOING_MAIL_SERVER_ERR" );
    String msg3 = nrb.getString( "OUTGOING_MAIL_SERVER_ERR_ACTION" );
    // The empty gateway and invalid gateway errors share the field label and the gateway anchor
    // and inline message keys; only the error and action texts differ.
    errorDataObj[0] = new ErrorData(false, msg1, msg2, "gatewayAnchor", "gateway", "gatewayInlineMsg", msg3, "gatewayMsgType");
  
    // for showInvalidMailGatewayError property ... 
    msg2 = nrb.getString( "OUTGOING_MAIL_SERVER_ERR_INVALID" );
    msg3 = nrb.getString( "OUTGOING_MAIL_SERVER_ERR_INVALID_ACTION" );
    errorDataObj[1] = new ErrorData(false, msg1, msg2, "gatewayAnchor", "gateway", "gatewayInlineMsg", msg3, "gatewayMsgType");
  
    // For showEmptyMailNameError property ... 
    msg1 = nrb.getString( "IDENTIFY_SENDER" );
    msg2 = nrb.getString( "IDENTIFY_SENDER_ERR" );
    msg3 = nrb.getString( "IDENTIFY_SENDER_ERR_ACTION" );
    errorDataObj[2] = new ErrorData(false, msg1, msg2, "mailNameAnchor", "mailname", "mailNameInlineMsg", msg3, "mailNameMsgType");
    
    // For showEmptyMailAddressError property ... 
    msg1 = nrb.getString( "SENDERS_MAIL_ADDRESS" );
    msg2 = nrb.getString( "SENDERS_MAIL_ADDRESS_ERR" );
    msg3 = nrb.getString( "SENDERS_MAIL_ADDRESS_ERR_ACTION" );
    errorDataObj[3] = new ErrorData(false, msg1, msg2, "mailAddressAnchor", "mailaddress", "mailAddressInlineMsg", msg3, "mailAddressMsgType");
    
    //put the errorData DOjo
    ErrorUtil.getErrorData(data, request, errorPropertyKeyArray, errorDataObj, "errorData", "errorOccurred");
  } // getMailServerSetupErrorData()

  /**
   * Builds the error display data for the OS command form. Five keys map to five ErrorData entries
   * by index, with the three device-name errors pointing at the same name field and the two
   * command errors at the command field.
   */
  private static void getProgramSetupErrorData(RenderingContext context, DictionaryData data) {
    if((context == null) || (data == null)) {
      return;
    }
    
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    HttpServletRequest request = bajaContext.getServletRequest();
    ResourceBundle nrb   = NLSUtil.getBundle( NotifMsg.class.getName(), request );
    
    String[] errorPropertyKeyArray = { 
      "showEmptyDeviceNameError",
      "showInvalidDeviceNameError",
      "showDuplicateDeviceNameError",
      "showEmptyCommandNameError",
      "showInvalidCommandError"
      };
    ErrorData[] errorDataObj = new ErrorData[5]; 
    
    
    // For showEmptyDeviceNameError property ... 
    String msg1 = nrb.getString( "DEVICE_NAME" );
    String msg2 = nrb.getString( "DEVICE_NAME_ERR" );
    String msg3 = nrb.getString( "DEVICE_NAME_ERR_ACTION" );
    // The device-name errors reuse one label and the dname anchor and inline keys, so whichever of
    // them fires marks the same field.
    errorDataObj[0] = new ErrorData(false, msg1, msg2, "dnameAnchor", "devicename", "dnameInlineMsg", msg3, "dnameMsgType");
  
    // for showInvalidDeviceNameError property ... 
    msg1 = nrb.getString( "DEVICE_NAME" );
    msg2 = nrb.getString( "DEVICE_NAME_INVALID_ERR" );
    msg3 = nrb.getString( "DEVICE_NAME_INVALID_ERR_ACTION" );
    errorDataObj[1] = new ErrorData(false, msg1, msg2, "dnameAnchor", "devicename", "dnameInlineMsg", msg3, "dnameMsgType");
  
    // For showDuplicateDeviceNameError property ... 
    msg1 = nrb.getString( "DEVICE_NAME" );
    msg2 = nrb.getString( "DEVICE_NAME_DUP_ERR" );
    msg3 = nrb.getString( "DEVICE_NAME_DUP_ERR_ACTION" );
    errorDataObj[2] = new ErrorData(false, msg1, msg2, "dnameAnchor", "devicename", "dnameInlineMsg", msg3, "dnameMsgType");
    
    // For showEmptyCommandNameError property ... 
    msg1 = nrb.getString( "OS_COMMAND_DEV_NAME" );
    msg2 = nrb.getString( "OS_COMMAND_NAME_ERR" );
    msg3 = nrb.getString( "OS_COMMAND_NAME_ERR_ACTION" );
    // Both command errors, empty and unparsable, mark the command field, which uses the same
    // osCommandInlineMsg key that getProgramDeviceSetupData fills with help text.
    errorDataObj[3] = new ErrorData(false, msg1, msg2, "osCommandAnchor", "oscommandname", "osCommandInlineMsg", msg3, "osCommandMsgType");
    
    // For showInvalidCommandError property ... 
    msg1 = nrb.getString( "OS_COMMAND_DEV_NAME" );
    msg2 = nrb.getString( "OS_COMMAND_PARSING_ERR");
    msg3 = nrb.getString( "OS_COMMAND_PARSING_ERR_ACTION" );
    errorDataObj[4] = new ErrorData(false, msg1, msg2, "osCommandAnchor", "oscommandname", "osCommandInlineMsg", msg3, "osCommandMsgType");
    
    //put the errorData DOjo
    ErrorUtil.getErrorData(data, request, errorPropertyKeyArray, errorDataObj, "errorData", "errorOccurred");
  } // getProgramSetupErrorData()
  
  /**
   * Builds the error display data for the PL/SQL form: three device-name errors and one empty
   * procedure error, matched to the keys by index.
   */
  private static void getPlsqlSetupErrorData(RenderingContext context, DictionaryData data) {
    if((context == null) || (data == null)) {
      return;
    }
    
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    HttpServletRequest request = bajaContext.getServletRequest();
    ResourceBundle nrb   = NLSUtil.getBundle( NotifMsg.class.getName(), request );
    
    String[] errorPropertyKeyArray = { 
      "showEmptyDeviceNameError",
      "showInvalidDeviceNameError",
      "showDuplicateDeviceNameError",
      "showEmptyPlsqlNameError"
      };
    ErrorData[] errorDataObj = new ErrorData[4]; 
    
    
    // For showEmptyDeviceNameError property ... 
    String msg1 = nrb.getString( "DEVICE_NAME" );
    String msg2 = nrb.getString( "DEVICE_NAME_ERR" );
    String msg3 = nrb.getString( "DEVICE_NAME_ERR_ACTION" );
    errorDataObj[0] = new ErrorData(false, msg1, msg2, "dnameAnchor", "devicename", "dnameInlineMsg", msg3, "dnameMsgType");
  
    // for showInvalidDeviceNameError property ... 
    msg1 = nrb.getString( "DEVICE_NAME" );
    msg2 = nrb.getString( "DEVICE_NAME_INVALID_ERR" );
    msg3 = nrb.getString( "DEVICE_NAME_INVALID_ERR_ACTION" );
    errorDataObj[1] = new ErrorData(false, msg1, msg2, "dnameAnchor", "devicename", "dnameInlineMsg", msg3, "dnameMsgType");
  
    // For showDuplicateDeviceNameError property ... 
    msg1 = nrb.getString( "DEVICE_NAME" );
    msg2 = nrb.getString( "DEVICE_NAME_DUP_ERR" );
    msg3 = nrb.getString( "DEVICE_NAME_DUP_ERR_ACTION" );
    errorDataObj[2] = new ErrorData(false, msg1, msg2, "dnameAnchor", "devicename", "dnameInlineMsg", msg3, "dnameMsgType");
    
    // For showEmptyPlsqlNameError property ... 
    msg1 = nrb.getString( "PLSQL_DEV_NAME" );
    msg2 = nrb.getString( "PLSQL_PROCEDURE_ERR" );
    msg3 = nrb.getString( "PLSQL_PROCEDURE_ERR_ACTION" );
    // The procedure error uses the plsqlInlineMsg key that getPlsqlDeviceSetupData fills with help
    // text.
    errorDataObj[3] = new ErrorData(false, msg1, msg2, "plsqlAnchor", "plsqlname", "plsqlInlineMsg", msg3, "plsqlMsgType");
    
    //put the errorData DOjo
    ErrorUtil.getErrorData(data, request, errorPropertyKeyArray, errorDataObj, "errorData", "errorOccurred");
  } // getPlsqlSetupErrorData()
  

  /**
   * Builds the error display data for the SNMP form: three device-name errors, an empty host error
   * and an invalid port error, matched to the keys by index.
   */
  private static void getSnmpSetupErrorData(RenderingContext context, DictionaryData data) {
    if((context == null) || (data == null)) {
      return;
    }
    
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    HttpServletRequest request = bajaContext.getServletRequest();
    ResourceBundle nrb   = NLSUtil.getBundle( NotifMsg.class.getName(), request );
    
    String[] errorPropertyKeyArray = { 
      "showEmptyDeviceNameError",
      "showInvalidDeviceNameError",
      "showDuplicateDeviceNameError",
      "showEmptySnmpHostNameError",
      "showInvalidSnmpPortError"
      };
    ErrorData[] errorDataObj = new ErrorData[5]; 
    
    
    // For showEmptyDeviceNameError property ... 
    String msg1 = nrb.getString( "DEVICE_NAME" );
    String msg2 = nrb.getString( "DEVICE_NAME_ERR" );
    String msg3 = nrb.getString( "DEVICE_NAME_ERR_ACTION" );
    errorDataObj[0] = new ErrorData(false, msg1, msg2, "dnameAnchor", "devicename", "dnameInlineMsg", msg3, "dnameMsgType");
  
    // for showInvalidDeviceNameError property ... 
    msg1 = nrb.getString( "DEVICE_NAME" );
    msg2 = nrb.getString( "DEVICE_NAME_INVALID_ERR" );
    msg3 = nrb.getString( "DEVICE_NAME_INVALID_ERR_ACTION" );
    errorDataObj[1] = new ErrorData(false, msg1, msg2, "dnameAnchor", "devicename", "dnameInlineMsg", msg3, "dnameMsgType");
  
    // For showDuplicateDeviceNameError property ... 
    msg1 = nrb.getString( "DEVICE_NAME" );
    msg2 = nrb.getString( "DEVICE_NAME_DUP_ERR" );
    msg3 = nrb.getString( "DEVICE_NAME_DUP_ERR_ACTION" );
    errorDataObj[2] = new ErrorData(false, msg1, msg2, "dnameAnchor", "devicename", "dnameInlineMsg", msg3, "dnameMsgType");
    
    // For showEmptySnmpHostNameError property ... 
    msg1 = nrb.getString( "SNMP_DEV_NAME" );
    msg2 = nrb.getString( "SNMP_HOST_ERR" );
    msg3 = nrb.getString( "SNMP_HOST_ERR_ACTION" );
    errorDataObj[3] = new ErrorData(false, msg1, msg2, "snmpHostAnchor", "snmphostname", "snmpHostInlineMsg", msg3, "snmpHostMsgType");
    
    // For showInvalidSnmpPortError property ... 
    msg1 = nrb.getString( "SNMP_PORT" );
    msg2 = nrb.getString( "SNMP_PORT_ERR");
    msg3 = nrb.getString( "SNMP_PORT_ERR_ACTION" );
    // The invalid port error marks the port field through the snmpPortInlineMsg key that
    // getSnmpDeviceSetupData fills with help text.
    errorDataObj[4] = new ErrorData(false, msg1, msg2, "snmpPortAnchor", "snmpport", "snmpPortInlineMsg", msg3, "snmpPortMsgType");
    
    //put the errorData DOjo
    ErrorUtil.getErrorData(data, request, errorPropertyKeyArray, errorDataObj, "errorData", "errorOccurred");
  } // getSnmpSetupErrorData()
  
  /**
   * True only when the request attribute is a Boolean set to true. A missing attribute gives
   * false, and an attribute of another type fails the cast.
   */
  private static boolean testActionPerformed(HttpServletRequest request) {
    if (request==null) {
      return false;
    }
    Boolean testActionPerformed = (Boolean)request.getAttribute("testActionPerformed");
    if (m_log.isDebugEnabled()) {
      m_log.debug("testActionPerformed: "+testActionPerformed);
    }
    
    if (testActionPerformed!=null && testActionPerformed.booleanValue()) {
      return true;
    }
    return false;
  } // testActionPerformed()
  
  /**
   * Sets the two sortable columns, device name and type display name, on the list and sorts it in
   * place according to the page's value and state properties. It then stores the column data for
   * the table header.
   */
  private static void addSortData(
  		BajaContext bajaContext, Page page, DictionaryData data, GenDataObjectList list) {
    if (m_log.isDebugEnabled()) {
      m_log.debug("NotifPrefData.addSortData(): IN");
      m_log.debug("page.getName(): "+page.getName());
    }
    HttpServletRequest request = bajaContext.getServletRequest();
    ResourceBundle nrb = NLSUtil.getBundle( NotifMsg.class.getName(), request );

    // check the parameters
    if (bajaContext == null || page==null || data==null || list==null) {
      return;
    }
    
    String nameLabel = nrb.getString("DEVICE_NAME");
    String typeLabel = nrb.getString("DEVICE_TYPE");

    // Each comparator sorts rows by the named key, so these key names must match those written for
    // each row in getNotifDevicesData.
    NamedStringComparator m_nameComparator = new NamedStringComparator("deviceName");
    NamedStringComparator m_typeComparator = new NamedStringComparator("deviceTypeDisplayName");
    
    ColumnInfo columnInfoArray[] = new ColumnInfo[2];
    columnInfoArray[0] = new ColumnInfo(nameLabel, m_nameComparator, true);
    columnInfoArray[1] = new ColumnInfo(typeLabel, m_typeComparator, true);
    list.setColumnInfo(columnInfoArray);

    String sortValue = PageUtil.getDecodedProperty(page, "value");
    String sortState = PageUtil.getDecodedProperty(page, "state");

    // With a value and a blank state, the list is sorted by that column using the one-argument
    // sort. With a non-blank state, the flag passed is the negation of getSortState, so state
    // "ascending" passes false and any other state passes true. With no value at all, the list is
    // sorted by column 1 with true.
    if (sortValue != null) {
      int columnIndex = getSortColumn(sortValue);
      boolean ascending = !getSortState(sortState);
      if(sortState == null || "".equals(sortState.trim()))
        list.sort(columnIndex);
      else
        list.sort(columnIndex, ascending);
    }
    else {
      list.sort(1, true);
    }
    // Read after sorting, so the header reflects the current sort; the same column data is what
    // getNotifDevicesData caches.
    data.put("column", list.getColumnData());
    if (m_log.isDebugEnabled()) {
      m_log.debug("NotifPrefData.addSortData(): OUT");
    }
    return;

  } // addSortData()

  /**
   * Parses the device type text: "3" gives the SNMP id, while null or "abc" becomes -1 and so
   * yields "".
   */
  private static String getDeviceTypeIdName(String deviceType) {
    int deviceTypeIntVal = 2;
    try {
      deviceTypeIntVal = Integer.parseInt(deviceType);
    }
    catch (Exception e) {
      deviceTypeIntVal = -1;
    }
    return getDeviceTypeIdName(deviceTypeIntVal);
  } // getDeviceTypeIdName()
  
  /**
   * Maps codes 2, 4 and 3 to the OS command, PL/SQL and SNMP ids, and any other code to "".
   */
  private static String getDeviceTypeIdName(int deviceType) {
    if (deviceType == 2) {
      return PROGRAM_DEVICE_TYPE_ID;
    }
    else if (deviceType == 4) {
      return PLSQL_DEVICE_TYPE_ID;
    }
    else if (deviceType == 3) {
      return SNMP_DEVICE_TYPE_ID;
    }
    else {
      return "";
    }
  }
  
  /**
   * Lists the device types the list page offers to create, in a fixed order: OS command, PL/SQL,
   * then SNMP. Each row carries a localized name and a type id. Without a context an empty list is
   * returned.
   */
  private static GenDataObjectList getDeviceTypeList(BajaContext bajaContext) {
    if (bajaContext==null) {
      return new GenDataObjectList(false);
    }
    
    HttpServletRequest request = bajaContext.getServletRequest();
    ResourceBundle nrb = NLSUtil.getBundle( NotifMsg.class.getName(), request );
    
    GenDataObjectList list = new GenDataObjectList(false);
    DictionaryData rowData = new DictionaryData();
    rowData.put("typeName", nrb.getString("OS_COMMAND_DEVICE"));
    rowData.put("typeId", PROGRAM_DEVICE_TYPE_ID);
    list.addItem(rowData);
    
    rowData = new DictionaryData();
    rowData.put("typeName", nrb.getString("PLSQL_DEVICE"));
    rowData.put("typeId", PLSQL_DEVICE_TYPE_ID);
    list.addItem(rowData);
    
    rowData = new DictionaryData();
    rowData.put("typeName", nrb.getString("SNMP_DEVICE"));
    rowData.put("typeId", SNMP_DEVICE_TYPE_ID);
    list.addItem(rowData);
    
    return list;
  } // getDeviceTypeList()
  
  /**
   * URL of the device list page with no properties; it is "" when there is no context.
   */
  private static String getNotifDevicesSetupPageDest(BajaContext bajaContext) {
   
    if (bajaContext==null) {
      return "";
    }

    String notifDevicesSetupDest = "";
    String pageName = BajaUtil.getServletContextPath(bajaContext, "admin/rep/notifDevicesSetup");
    notifDevicesSetupDest = PageUtil.getDestination(pageName, null, null);
    return notifDevicesSetupDest;
  
  } // getNotifDevicesSetupPageDest()
  
 /**
  * URL of the device detail page with the device name and numeric type as page properties, which
  * getNotifDeviceDetailHeaderData and the detail data methods read back. It is "" for a null
  * context or name.
  */
 private static String getDeviceNameDest(BajaContext bajaContext, String deviceName, int deviceType) {
    
    if (bajaContext==null || deviceName==null) {
      return "";
    }

    String deviceNameDest = "";
    String pageName = BajaUtil.getServletContextPath(bajaContext, "admin/rep/notifDeviceDetail");
    ArrayMap deviceDetailMap = new ArrayMap(2);
    deviceDetailMap.put("deviceName", deviceName);
    deviceDetailMap.put("deviceType", deviceType+"");
    deviceNameDest = PageUtil.getDestination(pageName, deviceDetailMap, null);
    
    return deviceNameDest;  
  } // getDeviceNameDest()
}
