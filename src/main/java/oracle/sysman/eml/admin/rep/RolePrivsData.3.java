package oracle.sysman.eml.admin.rep;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.util.cabo.PageUtil;

public class RolePrivsData implements Constants, RepConstants {

  /**
   * Builds the data for the role privileges summary page: role description, member roles, granted
   * system privileges, target privileges and selected users, each with a has* flag the page can
   * test. Any error text returns a DataObject with updateResult set to updateFailed and errMsg
   * filled.
   */
  public static DataObject getSummary(RenderingContext context, String namespaceURI, String name) {
    if (m_log.isInfoEnabled()) {
      m_log.info("entry");
    }
    
    int i = 0, j = 0, k=0;
    
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    Page page = BajaRenderingContext.getPage(context);
    HttpServletRequest req = bajaContext.getServletRequest();
    
    ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), req);
    
    // create output DataObject
    DictionaryData data = new DictionaryData();
    String pageName = page.getName();
    
    DictionaryData dd  = null;
    Vector sysPrivsVector = new Vector();
    GenDataObjectList list = new GenDataObjectList(true);
    
    String roleName = PageUtil.getDecodedProperty(page, "roleName");
    String operation = PageUtil.getDecodedProperty(page, "operation");
    
    // populate the summary page
    // Init result 
    String updateResult = PageUtil.getDecodedProperty(page, "updateResult");
    
    // Init start row
    int start = 0;
    String val = null;
    
    // get cache data
    Hashtable cacheData = getCachedObject(context);
    
    // Error text left in the cache by an earlier step is shown once, then removed from the cache
    // so it does not show again on the next render.
    String errMsg = (String)cacheData.get("errMsg");
    
    if (errMsg == null) {
      errMsg = "";
    }
    // init wizard
    errMsg += init(bajaContext, page);
    
    // When the cached or init() errors are not empty, the method returns before any table is
    // built, so the page gets only updateResult and errMsg.
    if (errMsg != null && errMsg.length() > 0) {
      data.put("updateResult", "updateFailed");
      data.put("errMsg", errMsg);

      m_log.warn("errMsg="+errMsg);

      // remove the error messages
      cacheData.remove("errMsg");
      
      // update cache data
      setCachedObject(bajaContext, cacheData);
      return data;
    }
    else {
      data.put("updateResult", "updateSucceeded");
    }
    // Read the cache again because init() may have replaced it.
    cacheData = getCachedObject(context);

    // save name and operation
    data.put ("roleName", roleName);
    data.put ("operation", operation);
    
    // reserve space for page header, i.e., "editHeader"
    if (operation.equals("edit")) {
      data.put ("editHeader", MessageFormat.format(rb.getString("EDIT_ROLE_PRIVS_SUMMARY_HEADER"), new Object[] { roleName }));
    }
    else {
      data.put ("editHeader", rb.getString("CREATE_ROLE_PRIVS_SUMMARY_HEADER"));
    }


    // role description
    val = (String) cacheData.get("roleDescription");
    if (val != null && val.length() > 0) {
      data.put("roleDescription", val);
      data.put("hasRoleDescription", "true");
    }
    else {
      data.put("hasRoleDescription", "false");
    }
    

    // get role members list
    String[][] rm = (String[][]) cacheData.get("roles");
    
    // Each entry of "roles" is read as a pair: index 0 is the role name and index 1 its
    // description.
    if (rm != null && rm.length >= 1) {
      list = new GenDataObjectList(true);
      // set flag
      data.put("hasRoles", "true");

      for (i=0; i<rm.length; i++) {
        // create new DD
        dd = new DictionaryData();
          
        // set value 
        dd.put("value", rm[i][0]);

        dd.put("roleDescription", rm[i][1]);

        // add to GDOL
        list.addItem(dd);
        if (m_log.isDebugEnabled()) {
          m_log.debug("roleDescription adding role " + rm[i][0] + " description=" + rm[i][1]);
        }
      }
      // init start row
      list.setStart(0);
      
      val = (String) page.getProperty("roleTableValue");
      start = 0;
      
      // A start value that is not a number keeps start at 0, so the table opens at the first row,
      // and the error text is appended to errMsg.
      if (val != null && val.length() > 0) {
        try {
          start = Integer.parseInt(val);
        }
        catch(NumberFormatException nfe) {
          errMsg += rb.getString("ERROR_NO_OPERATION");
      
          m_log.warn("errMsg="+errMsg + " roleTableValue=" + val);
        }
      }
      //
      // if list size exceed threshold
      //
      if (list.getMax() > list.getBlockSize()) {
        //
        // adjust start row
        //
        if (start > 0) {
          // The page value is 1-based and the list start is 0-based: a roleTableValue of 11 starts
          // the list at row 10, and the value put back is 11.
          list.setStart(start - 1);
        }
        data.put("roleTableBlockSize", "" + list.getBlockSize());
        data.put("roleTableMinValue", "1");
        data.put("roleTableMaxValue","" + list.getMax());
        data.put("roleTableValue", "" + (list.getStart()+1));
      }
        
      //
      // populate GDOL, iterate through row
      //
      data.put("roleValue", list);
    }
    else {
      // set flag
      data.put("hasRoles", "false");
    }
    //
    // put sys_privs
    //
    String[] sysPrivs = (String[]) cacheData.get("sys_privs");
    
    // The flags are only read when the array length is exactly SYS_PRIV_LEN. Flag i maps to the
    // bundle keys SYS_PRIV_<i+1> and SYS_PRIV_DESC_<i+1>, so flag 0 uses SYS_PRIV_1.
    if (sysPrivs != null && sysPrivs.length == SYS_PRIV_LEN) {
      for (i=0; i<sysPrivs.length; i++) {
        if (sysPrivs[i] != null && sysPrivs[i].equals("true")) {
          // privilege name and description
          String[] priv = new String[2];
          
          priv[0] = rb.getString("SYS_PRIV_"+(new Integer(i+1)).toString());
          priv[1] = rb.getString("SYS_PRIV_DESC_"+(new Integer(i+1)).toString());
              
          sysPrivsVector.addElement(priv);
        }
      }
    }
    
    if (sysPrivsVector.size() > 0) {
      list = new GenDataObjectList(true);
      // set flag
      data.put("hasSysPrivs", "true");

      for (i=0; i<sysPrivsVector.size(); i++) {
        // create new DD
        dd = new DictionaryData();
          
        // set value
        String[] priv = (String[]) sysPrivsVector.elementAt(i);
        
        dd.put("value", priv[0]);

        dd.put("roleDescription", priv[1]);
          
        // add to GDOL
        list.addItem(dd);
      }
      //
      // populate GDOL, iterate through row
      //
      data.put("sysPrivsValue", list);
    }
    else {
      data.put("hasSysPrivs", "false");
    }

    //
    // put target privileges
    //
    String[][] targetPrivs = (String[][]) cacheData.get("selected_target_privs");
    // The first five columns are fixed: target type, target, privilege, restrict and delete
    // target. Every column past those five gets a tarPriRen<n> flag, numbered from 1.
    int columns = getColumnSize(bajaContext, cacheData);
    if (targetPrivs != null && targetPrivs.length > 0) {
      // set flag
      data.put("hasTargetPrivs", "true");

      //
      // target_type, target, privilege, restrict, delete_target
      // set columns   specifies column names
      //
      for (i = 1; i <= columns - 5; i++) {
        data.put("tarPriRen"+(new Integer(i)).toString(), "true");
      }
      //
      // get GDOL via static call
      //
      list = getTargetPrivilegesList(bajaContext, page, cacheData);
        
      //
      // refresh cache data
      //
      cacheData = getCachedObject(bajaContext);
      // The cache is read again after each helper call, because the helpers may store a new cache
      // object.
      data.put("row", list);

      //
      //
      // get headers on columns of GDOL
      //
      GenDataObjectList gdol = getTargetPrivilegesHeaderList(bajaContext, cacheData);

      cacheData = getCachedObject(bajaContext);
      //
      // populate column headers
      //
      data.put("column", gdol);
      //
      // get columns formats for GDOL
      //
      gdol = getTargetPrivilegesFormatList(bajaContext, cacheData);
        
      data.put("columnFormats", gdol);
        
      //
      // init start row
      //
      list.setStart(0);
        
      val = (String) page.getProperty("privTableValue");
        
      start = 0;
      
      if (val != null && val.length() > 0) {
        try {
          start = Integer.parseInt(val);
        }
        catch(NumberFormatException nfe) {
          errMsg += rb.getString("ERROR_NO_OPERATION");
      
          m_log.warn("errMsg="+errMsg + " privTableValue=" + val);
        }
      }
      //
      // if list size exceed threshold
      //
      if (list.getMax() > list.getBlockSize()) {
        //
        // adjust start row
        //
        if (start > 0) {
          list.setStart(start - 1);
        }
        data.put("privTableBlockSize", "" + list.getBlockSize());
        data.put("privTableMinValue", "1");
        data.put("privTableMaxValue","" + list.getMax());
        data.put("privTableValue", "" + (list.getStart()+1));
      }
        
      //
      // populate GDOL
      //
      data.put("row", list);
    }
    else {
      // flag for no target privileges
      data.put("hasTargetPrivs", "false");
    }
    
    // get selected users list
    String[] mUserList = (String[]) cacheData.get("selected_users");
    
    if (mUserList != null && mUserList.length >= 1) {
      list = new GenDataObjectList(true);
      // set flag
      data.put("hasUsers", "true");

      for (i=0; i<mUserList.length; i++) {
        // create new DD
        dd = new DictionaryData();
          
        // set value
        dd.put("value", mUserList[i]);
          
        // add to GDOL
        list.addItem(dd);
      }
      // init start row
      list.setStart(0);
      
      val = (String) page.getProperty("userTableValue");
      start = 0;
      
      if (val != null && val.length() > 0) {
        try {
          start = Integer.parseInt(val);
        }
        catch(NumberFormatException nfe) {
          errMsg += rb.getString("ERROR_NO_OPERATION");
      
          m_log.warn("errMsg="+errMsg + " userTableValue=" + val);
        }
      }
      //
      // if list size exceed threshold
      //
      if (list.getMax() > list.getBlockSize()) {
        //
        // adjust start row
        //
        if (start > 0) {
          list.setStart(start - 1);
        }
        data.put("userTableBlockSize", "" + list.getBlockSize());
        data.put("userTableMinValue", "1");
        data.put("userTableMaxValue","" + list.getMax());
        data.put("userTableValue", "" + (list.getStart()+1));
      }
        
      //
      // populate GDOL, iterate through row
      //
      data.put("userValue", list);
    }
    else {
      // set flag
      data.put("hasUsers", "false");
    }

    // Errors found while parsing the table positions do not stop the page from building. They
    // still mark the page as failed and clear errMsg from the cache.
    if (errMsg != null && errMsg.length() > 0) {
      data.put("updateResult", "updateFailed");
      data.put("errMsg", errMsg);
    
      m_log.warn("errMsg="+errMsg);
    

      // remove the error messages
      cacheData.remove("errMsg");
    
      // update cache data
      setCachedObject(bajaContext, cacheData);
    }
    
    return data;
  }

  /**
   * Builds the data for step 3 of the role wizard: the target type choice and the available and
   * selected targets shuttle. Unlike getSummary, it keeps building the page after an error is
   * reported.
   */
  public static DataObject getRoleTargets(RenderingContext context, String namespaceURI, String name) {
    if (m_log.isInfoEnabled()) {
      m_log.info("entry");
    }

    int i = 0, j = 0, k=0;

    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    Page page = BajaRenderingContext.getPage(context);
    HttpServletRequest req = bajaContext.getServletRequest();

    ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), req);

    // create output DataObject
    DictionaryData data = new DictionaryData();
    String pageName = page.getName();

    GenDataObjectList dol = null;
    String updateResult = PageUtil.getDecodedProperty(page, "updateResult");

    // get cache data
    Hashtable cacheData = getCachedObject(context);

    // get error messages
    String errMsg = (String)cacheData.get("errMsg");

    if (errMsg == null) {
      errMsg = "";
    }

    errMsg += init(bajaContext, page);

    if (errMsg != null && errMsg.length() > 0) {
      data.put("updateResult", "updateFailed");
      data.put("errMsg", errMsg);

      m_log.warn("errMsg="+errMsg);

      // remove the error messages
      cacheData.remove("errMsg");

      // update cache data
      setCachedObject(bajaContext, cacheData);
    }
    else {
      data.put("updateResult", "updateSucceeded");
    }

    cacheData = getCachedObject(bajaContext);

    int columns = getColumnSize(bajaContext, cacheData);

    // role name
    String roleName = PageUtil.getDecodedProperty(page, "roleName");
    // get operation
    String operation = PageUtil.getDecodedProperty(page, "operation");

    String typeChoice = PageUtil.getDecodedProperty(page, "typeChoice");

    // Init name and operation
    data.put ("roleName", roleName);
    data.put ("operation", operation);

    //
    // ----- Mandatory, fill:   setting = "tgt"
    // targetType, stTypePage
    //

    dol = getTargetTypeList(context, typeChoice, cacheData);

    // get error message again
    cacheData = getCachedObject(context);

    // append
    String tmpErrMsg = (String)cacheData.get("errMsg");

    // Errors that getTargetTypeList stores in the cache are added to errMsg. This text is not put
    // into data again, so only the earlier errMsg reaches the page.
    if (tmpErrMsg != null) {
      errMsg += tmpErrMsg;
    }

    data.put ("tgt", dol);

    // reserve space for page header, i.e., "editHeader"
    if (operation.equals("edit")) {
      data.put ("editHeader", MessageFormat.format(rb.getString("EDIT_ROLE_STEP_3_HEADER"), new Object[] { roleName }));
    }
    else {
      data.put ("editHeader", rb.getString("CREATE_ROLE_STEP_3_HEADER"));
    }


    data.put("displayShuttle", "hasData");


    //
    // fill:   setting = "availableTargets",
    //         setting = "selectedTargets", setting = "availableTargetsHeader",
    //         setting = "selectedTargetsHeader"
    //

    String[][] selectedTargetPrivs = (String[][]) cacheData.get("selected_target_privs");

    // An empty array stands in for a missing selection, so the available list and the loop below
    // work with no null checks.
    if (selectedTargetPrivs == null) {
      selectedTargetPrivs = new String[0][columns];
    }

    GenDataObjectList aTargets = getAvailableTargetList(context, selectedTargetPrivs, typeChoice, cacheData);

    // refresh cache data
    cacheData = getCachedObject(context);

    // set selected targets
    GenDataObjectList sTargets = new GenDataObjectList(false);

    for (i = 0; i< selectedTargetPrivs.length; i++) {
      DictionaryData rowData = new DictionaryData();

      // Each selected row shows column 2 followed by column 3 in parentheses, for example
      // "db1(oracle_database)".
      rowData.put("selTarget", selectedTargetPrivs[i][2]+"("+selectedTargetPrivs[i][3]+")");

      sTargets.addItem(rowData);
    }

    data.put("availableTargets", aTargets);
    data.put("selectedTargets", sTargets);

    // selected and available target headers
    data.put("availableTargetsHeader", rb.getString("AVAILABLE_TARGETS"));
    data.put("selectedTargetsHeader", rb.getString("SELECTED_TARGETS"));


    return data;
  }
  
/**
 * Builds the data for step 4 of the role wizard: the selected target privileges table with paging,
 * and the choice of groups. The error state is only set at the end.
 */
public static DataObject getRoleTargetPrivs(RenderingContext context, String namespaceURI, String name) {
    if (m_log.isInfoEnabled()) {
      m_log.info("entry");
    }
    
    int i = 0, j = 0, k=0;
    
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);    
    Page page = BajaRenderingContext.getPage(context);
    HttpServletRequest req = bajaContext.getServletRequest();

    ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), req);

    // create output DataObject
    DictionaryData data = new DictionaryData();
    String pageName = page.getName();

    GenDataObjectList dol = null;


    String rc = "Incomplete parameters";
    String updateResult = PageUtil.getDecodedProperty(page, "updateResult");

    // get cache data
    Hashtable cacheData = getCachedObject(bajaContext);

    // Init error message
    String errMsg = (String)cacheData.get("errMsg");

    if (errMsg == null) {
      errMsg = "";
    }

    errMsg += init(bajaContext, page);

    // get cache data
    cacheData = getCachedObject(context);

    // get role name
    String roleName = PageUtil.getDecodedProperty(page, "roleName");
    // get operation
    String operation = PageUtil.getDecodedProperty(page, "operation");

    String typeChoice = PageUtil.getDecodedProperty(page, "typeChoice");

    // Init name and operation
    data.put ("roleName", roleName);
    data.put ("operation", operation);

    //
    // ----- Mandatory, fill:   setting = "tgt"
    // targetType, stTypePage
    //

    dol = getTargetTypeList(context, typeChoice, cacheData);

    // get error message again
    cacheData = getCachedObject(bajaContext);

    // append
    String tmpErrMsg = (String)cacheData.get("errMsg");

    if (tmpErrMsg != null) {
      errMsg += tmpErrMsg;
    }

    data.put ("tgt", dol);

    // reserve space for page header, i.e., "editHeader"
    if (operation.equals("edit")) {
      data.put ("editHeader", MessageFormat.format(rb.getString("EDIT_ROLE_STEP_4_HEADER"), new Object[] { roleName }));
    }
    else {
      data.put ("editHeader", rb.getString("CREATE_ROLE_STEP_4_HEADER"));
    }


    data.put("node", "okNode");
    data.put("table", "okTable");

    // populate

    GenDataObjectList list = new GenDataObjectList(true);

    //
    //  get selected target privs
    //
    String[][] selectedTargetPrivileges = (String[][]) cacheData.get("selected_target_privs");

    // Init start row
    String val = null;
    int start = 0;

    //
    // populate GDOL
    //
    if (selectedTargetPrivileges != null && selectedTargetPrivileges.length >= 1) {
      // set shuttle
      data.put("displayShuttle", "hasData");
      //
      // set batchPriv
      //
      data.put("batchPriv", "hasData");

      int columns = getColumnSize(bajaContext, cacheData);

      // This step shows two fewer columns than getSummary, so fewer tarPriRen flags are set.
      columns -= 2;

      //
      // columns specifies column names
      //
      for (i = 1; i <= columns - 5; i++) {
        data.put("tarPriRen"+(new Integer(i)).toString(), "true");
      }

      // Delete target is always shown on this step. The flag is set no matter how many columns
      // there are.
      data.put("tarPriRen5", "true");   // Delete target

      //
      // get GDOL via static call
      //
      list = getTargetPrivilegesList(bajaContext, page, cacheData);

      //
      // refresh cache data
      //
      cacheData = getCachedObject(bajaContext);

      //
      // populate rows
      //
      data.put("row", list);

      //
      //
      // get headers on columns of GDOL
      //
      GenDataObjectList gdol = getTargetPrivilegesHeaderList(bajaContext, cacheData);

      cacheData = getCachedObject(bajaContext);

      //
      // populate column headers
      //
      data.put("column", gdol);
      //
      // get columns formats for GDOL
      //
      gdol = getTargetPrivilegesFormatList(bajaContext, cacheData);

      data.put("columnFormats", gdol);

      //
      // init start row
      //
      list.setStart(0);

      val = (String) page.getProperty("privTableValue");

      start = 0;

      if (val != null && val.length() > 0) {
        try {
          start = Integer.parseInt(val);
        }
        catch(NumberFormatException nfe) {
          errMsg += rb.getString("ERROR_NO_OPERATION");

          m_log.warn("errMsg="+errMsg + " privTableValue=" + val);
        }
      }

      //
      // if list size exceed threshold
      //
      if (list.getMax() > list.getBlockSize()) {
        //
        // adjust start row
        //
        if (start > 0) {
          // The page value is 1-based and the list start is 0-based: a privTableValue of 11 starts
          // the list at row 10.
          list.setStart(start - 1);
        }
        data.put("privTableBlockSize", "" + list.getBlockSize());
        data.put("privTableMinValue", "1");
        data.put("privTableMaxValue","" + list.getMax());
        data.put("privTableValue", "" + (list.getStart()+1));
      }

    }
    else {
      data.put("displayShuttle", "noData");
    }

    //
    // get choices from EM groups
    //
    GenDataObjectList gdol = getGroupList(bajaContext, cacheData, data);

    if (gdol != null && gdol.getLength() >= 1) {
      data.put("displayAddToGroup", "hasData");
      data.put("groupKey", gdol);
    }
    else {
      // empty group
      data.put("displayAddToGroup", "noData");
    }

    // An errMsg taken from the cache is removed from the cache only on this path, so that it is
    // shown once.
    if (errMsg != null && errMsg.length() > 0) {
      data.put("updateResult", "updateFailed");
      data.put("errMsg", errMsg);

      // remove the error messages
      cacheData.remove("errMsg");

      // update cache data
      setCachedObject(bajaContext, cacheData);
    }
    else {
      data.put("updateResult", "updateSucceeded");
    }

    return data;
  }  
}
