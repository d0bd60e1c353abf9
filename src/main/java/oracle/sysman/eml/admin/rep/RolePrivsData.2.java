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

/**
 * Data-provider methods for the role privilege pages. Each builds a DictionaryData for one page
 * region and reports errors by appending to errMsg, never by throwing.
 */
public class RolePrivsData implements Constants, RepConstants
{
  /**
   * Builds the role header data. The editHeader text depends on operation: "edit", "createLike" or
   * anything else for a new role. Operation must be non-null here, because equals is called on it
   * directly.
   */
  public static DataObject getRoleData(RenderingContext context,
                                       String namespaceURI,
                                       String name)
  {
    if (m_log.isInfoEnabled())
      m_log.info("Entry");
      
    int i = 0;
    int j = 0;

    // Get / set some information on the web page and context
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    Page page = BajaRenderingContext.getPage(context);
    HttpServletRequest req   = bajaContext.getServletRequest();
    ResourceBundle arb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), req);
    DictionaryData data = new DictionaryData();

    String pageName  = page.getName();
    String result = "Incomplete parameters";
    String oldRole = "";
    Vector selectedUsers = new Vector();
    String[] selectedUsersArray = new String[0];

    String roleName = PageUtil.getDecodedProperty(page, "roleName");
    if (roleName == null)
      roleName = "";

    String operation = PageUtil.getDecodedProperty(page, "operation");
    if (m_log.isInfoEnabled())
      m_log.info("operation=" + operation);

    String updateResult = PageUtil.getDecodedProperty(page, "updateResult");
    String roleDescription = "";
    Hashtable cachedData = getCachedObject(context);

    String errMsg = (String)cachedData.get("errMsg");
    if (errMsg == null)
      errMsg = "";
    String updateTarget = PageUtil.getDecodedProperty(page, "typeChoice");

    // Any message returned by init is appended to the one carried over in the cache, so both
    // appear together on the page.
    errMsg += init(bajaContext, page);

      // get the updated cache because init (may have) updated/changed it
    cachedData = getCachedObject(context);
    
    if (m_log.isInfoEnabled())
      m_log.info("operation=" + operation);
    data.put("operation", operation);

    //Initialize role description
    roleDescription = (String)cachedData.get("roleDescription");
    if (roleDescription == null)
      roleDescription = "";

    if (operation.equals("edit"))
    {
      data.put("editHeader", MessageFormat.format(arb.getString("EDIT_ROLE_PRIV_SYS_HEADER"), new Object[] {roleName}));
    }
    else if (operation.equals("createLike"))
    {
      // For createLike, the source role is taken from the cache first and then from the page. If
      // both are missing or empty, an error is recorded and the header is formatted with an empty
      // name.
      oldRole = (String)cachedData.get("oldRole");
      if (oldRole == null || oldRole.length() < 1)
      {
        oldRole = PageUtil.getDecodedProperty(page, "oldRole");
      }
      if (oldRole == null || oldRole.length() < 1)
      {
        errMsg += arb.getString("ERROR_NO_OPERATION");
        m_log.warn("errMsg=" + errMsg);
        oldRole = "";
      }
        if (m_log.isInfoEnabled())
          m_log.info("oldRole=" + oldRole);

          data.put("editHeader", MessageFormat.format(arb.getString("CREATE_LIKE_ROLE_PRIV_SYS_HEADER"), new Object[] {oldRole}));
    }
    else
    {
      data.put("editHeader", arb.getString("CREATE_NEW_PRIV_ROLE_HEADER"));
    }
    data.put("roleDescription", roleDescription);
    data.put("roleName", roleName);
    // The cached errMsg is removed once it has been copied into the page data, so the same error
    // is not shown again on the next render.
    if (errMsg != null && errMsg.length() > 0)
    {
      data.put("updateResult", "updateFailed");
      data.put("errMsg", errMsg);
      m_log.warn("errMsg=" + errMsg);
      cachedData.remove("errMsg");
      setCachedObject(bajaContext, cachedData);
    }
    else
    {
      data.put("updateResult", "updateSucceeded");
    }

    // Writes operation and roleName back to the page so later requests still see them. roleName is
    // never null here, because it was defaulted to "" above.
    page.setProperty("operation", operation);
    page.setProperty("roleName", roleName);           
    return data;
  }

  /**
   * Builds the system privilege step: the target type list, the header, the privilege rows and the
   * paging values for those rows.
   */
  public static DataObject getRoleSystem(RenderingContext context,
                                       String namespaceURI,
                                       String name)
  {
    if (m_log.isInfoEnabled())
      m_log.info("entry");

    int i = 0;
    int j = 0;

    // Get / set some information on the web page and context
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    Page page = BajaRenderingContext.getPage(context);
    HttpServletRequest req   = bajaContext.getServletRequest();
    ResourceBundle arb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), req);
    DictionaryData data = new DictionaryData();

    String pageName  = page.getName();
    String result = "Incomplete parameters";
    String oldRole = "";
    String roleName = PageUtil.getDecodedProperty(page, "roleName");
    if (roleName == null)
      roleName = "";

    String operation = PageUtil.getDecodedProperty(page, "operation");
    String updateResult = PageUtil.getDecodedProperty(page, "updateResult");
    String roleDescription = "";
    Hashtable cachedData = getCachedObject(bajaContext);
    String errMsg = (String)cachedData.get("errMsg");
    if (errMsg == null)
      errMsg = "";
    errMsg += init(bajaContext, page);
    // Success is set early and is overwritten below only if any error text builds up.
    data.put("updateResult", "updateSucceeded");

    // get the updated cache because init (may have) updated/changed it
    cachedData = getCachedObject(bajaContext);
    
    if (m_log.isInfoEnabled())
      m_log.info("roleName=" + roleName + " operation=" + operation);
    String updateTarget = null;
    updateTarget = PageUtil.getDecodedProperty(page, "typeChoice");
    data.put("operation", operation);
    GenDataObjectList targetTypeLOV =
      getTargetTypeList(context, updateTarget, cachedData);

    // The cache is re-read because getTargetTypeList may have stored a new errMsg. That message is
    // appended to the one from init.
    cachedData = getCachedObject(bajaContext);
    String tgtMsg = (String)cachedData.get("errMsg");
    if (tgtMsg != null)
      errMsg += tgtMsg;
    data.put("tgt", targetTypeLOV);

    if (operation.equals("edit"))
    {
      data.put("editHeader", MessageFormat.format(arb.getString("EDIT_ROLE_PRIV_HEADER_1"), new Object[] {roleName}));
      if (m_log.isDebugEnabled())
        m_log.debug("editHeader=" +
          MessageFormat.format(arb.getString("EDIT_ROLE_PRIV_HEADER_1"), new Object[] {roleName}));
    }
    else
    {
      data.put("editHeader", arb.getString("CREATE_NEW_PRIV_ROLE_HEADER_1"));
      if (m_log.isDebugEnabled())
        m_log.debug("editHeader=" + arb.getString("CREATE_NEW_PRIV_ROLE_HEADER_1"));
    }
    data.put("roleName", roleName);

    data.put("node", "okNode");
    data.put("table", "okTable");
    roleDescription = (String)cachedData.get("roleDescription");
    if (roleDescription == null)
      roleDescription = "";
    data.put("roleDescription", roleDescription);

    GenDataObjectList sysPrivList = getSysPrivs(bajaContext);
      

    if (m_log.isInfoEnabled())
      m_log.info("list.length()=" + sysPrivList.getLength());

      data.put("row", sysPrivList);
      // "value" is the 1-based row number chosen in the paging control. Text that is not a number
      // adds an error and leaves i at 0, so the list start stays unchanged.
      String val = page.getProperty("value");
      i = 0;
      if (val != null && val.length() > 0)
      {
        try
        {
          i = Integer.parseInt(val);
        }
        catch (NumberFormatException ne)
        {
          errMsg += arb.getString("ERROR_NO_OPERATION");
          m_log.warn("errMsg=" + errMsg + " " + "value" + "=" + val);
        }
      }
      // Paging data is produced only when the rows do not fit in one block. Example: with max 120
      // and block size 25, value "26" gives setStart(25), and value is reported back as "26".
      if (sysPrivList.getMax() > sysPrivList.getBlockSize())
      {
        if (i > 0)
        {
          sysPrivList.setStart(i - 1);
        }
        data.put("blockSize", "" + sysPrivList.getBlockSize());

        data.put("minValue", "1");
        data.put("maxValue", "" + sysPrivList.getMax());
        // The start index is 0-based, so one is added to match minValue "1".
        data.put("value", "" + (sysPrivList.getStart() + 1));
      }

    if (errMsg != null && errMsg.length() > 0)
    {
      data.put("updateResult", "updateFailed");
      data.put("errMsg", errMsg);
      m_log.warn("errMsg=" + errMsg);
      cachedData.remove("errMsg");
      setCachedObject(bajaContext, cachedData);
    }
    return data;
  }

  /**
   * Builds the user shuttle for a role while it is being created or edited. The selected users
   * come from the cache under "selected_users" rather than from the repository.
   */
  public static DataObject getUsers(RenderingContext context,
                                       String namespaceURI,
                                       String name)
  {
    if (m_log.isInfoEnabled())
      m_log.info("entry");

    int i = 0;
    int j = 0;

    // Get / set some information on the web page and context
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    Page page = BajaRenderingContext.getPage(context);
    HttpServletRequest req   = bajaContext.getServletRequest();
    ResourceBundle arb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), req);
    DictionaryData data = new DictionaryData();

    String pageName  = page.getName();
    String result = "Incomplete parameters";
    String roleName = PageUtil.getDecodedProperty(page, "roleName");
    String operation = PageUtil.getDecodedProperty(page, "operation");
    String updateResult = PageUtil.getDecodedProperty(page, "updateResult");

    Hashtable cachedData = getCachedObject(context);

    String errMsg = (String)cachedData.get("errMsg");
    if (errMsg == null)
      errMsg = "";
    errMsg += init(bajaContext, page);

    // The cached errMsg is cleared and the cache saved before it is re-read on the next line, so
    // the later lookups see the saved state.
    if (errMsg != null && errMsg.length() > 0)
    {
      data.put("updateResult", "updateFailed");
      data.put("errMsg", errMsg);
      m_log.warn("errMsg=" + errMsg);
      cachedData.remove("errMsg");
      setCachedObject(bajaContext, cachedData);
    }
    else
    {
      data.put("updateResult", "updateSucceeded");
    }

    cachedData = getCachedObject(bajaContext);

    // Put role name and operation into the data
    data.put("roleName", roleName);
    data.put("operation", operation);

    if (operation.equals("edit"))
      data.put("editHeader", MessageFormat.format(arb.getString("EDIT_ROLE_PRIVS_USERS_HEADER"), new Object[] {roleName}));
    else
      data.put("editHeader", arb.getString("CREATE_ROLE_PRIVS_USERS_HEADER"));

    // A missing list is treated as an empty selection, so the loop and the available-user query
    // still run.
    String[] selectedUsers = (String[])cachedData.get("selected_users");
    if (selectedUsers == null)
      selectedUsers = new String[0];

    if (m_log.isInfoEnabled())
      m_log.info("selectedUsers length=" + selectedUsers.length);

    // Create list objects and get users
    GenDataObjectList sUsers  = new GenDataObjectList(false);
    // The current selection is passed in, presumably so that available users can be separated from
    // the ones already chosen.
    GenDataObjectList aUsers  = getAvailableUsers(bajaContext, selectedUsers, roleName);

    // Add selected users to list
    if (selectedUsers.length > 0)
    {
      for (i = 0; i < selectedUsers.length; i++)
      {
        DictionaryData rowData = new DictionaryData();
        rowData.put("selUser", selectedUsers[i]);
        sUsers.addItem(rowData);
      }
    }

    // The shuttle is marked "noData" only when both the available list and the selected list are
    // empty.
    if ( (aUsers.getLength() <= 0) && (sUsers.getLength() <= 0) )
    {
      data.put("displayShuttle", "noData");
    }
    else
    {
      data.put("displayShuttle", "hasData");
    }

    // Set data objects
    data.put("availableUsers", aUsers);
    data.put("selectedUserList", sUsers);
    data.put("availableUsersHeader", arb.getString("AVAILABLE_USERS"));
    data.put("selectedTargetsHeader", arb.getString("SELECTED_USERS"));
    return data;
  }

  /**
   * Same as getUsers, but the selected users are loaded for an existing role through
   * getSelectedUsers, and the header always uses the edit text.
   */
  public static DataObject getUserUpdate(RenderingContext context,
                                         String namespaceURI,
                                         String name)
  {
    if (m_log.isInfoEnabled())
      m_log.info("entry");

    int i = 0;
    int j = 0;

    // Get / set some information on the web page and context
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    Page page = BajaRenderingContext.getPage(context);
    HttpServletRequest req   = bajaContext.getServletRequest();
    ResourceBundle arb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), req);
    DictionaryData data = new DictionaryData();

    String pageName  = page.getName();
    String result = "Incomplete parameters";
    String updateResult = PageUtil.getDecodedProperty(page, "updateResult");

    Hashtable cachedData = getCachedObject(bajaContext);
    String errMsg = (String)cachedData.get("errMsg");
    if (errMsg == null)
      errMsg = "";

    // Get role name and operation from the page
    String roleName = PageUtil.getDecodedProperty(page, "roleName");
    String operation = PageUtil.getDecodedProperty(page, "operation");
    if (m_log.isInfoEnabled())
      m_log.info("roleName=" + roleName);
    data.put("roleName", roleName);
    data.put("operation", operation);
    data.put("editHeader", MessageFormat.format(arb.getString("EDIT_ROLE_PRIVS_USERS_HEADER"), new Object[] {roleName}));

    String[] selectedUsers = null;
    String[] users = null;

    // Get users attached to this role
    try
    {
      // Element 0 of the result is taken as the user array and element 1 as the selected users.
      // Any exception becomes page error text, and selectedUsers stays null.
      Vector userList = getSelectedUsers(bajaContext, roleName);
      users = (String[])userList.elementAt(0);
      selectedUsers = (String[])userList.elementAt(1);
    }
    catch (Exception e)
    {
      m_log.error(e.getMessage(), e);
      errMsg += e.getMessage();
    }

    if (errMsg != null && errMsg.length() > 0)
    {
      data.put("updateResult", "updateFailed");
      data.put("errMsg", errMsg);
      m_log.warn("errMsg=" + errMsg);
      cachedData.remove("errMsg");
      setCachedObject(bajaContext, cachedData);
      // The cache is re-read after saving so that later code works from the stored copy.
      cachedData = getCachedObject(bajaContext);    // pick up any changes
    }
    else
    {
      data.put("updateResult", "updateSucceeded");
    }
      
    // After a failed lookup the selection defaults to empty, so the shuttle still renders, showing
    // only the available users.
    if (selectedUsers == null)
      selectedUsers = new String[0];

    if (m_log.isInfoEnabled())
      m_log.info("selectedUsers length=" + selectedUsers.length);

    // Create list objects and get users
    GenDataObjectList sUsers  = new GenDataObjectList(false);
    GenDataObjectList aUsers  = getAvailableUsers(bajaContext, selectedUsers, roleName);

    // Add selected users to list
    if (selectedUsers != null && selectedUsers.length > 0)
    {
      for (i = 0; i < selectedUsers.length; i++)
      {
        DictionaryData rowData = new DictionaryData();
        rowData.put("selUser", selectedUsers[i]);
        sUsers.addItem(rowData);
        if (m_log.isDebugEnabled())
          m_log.debug("adding user " + selectedUsers[i] + " to selected list");
      }
    }

    if ( (aUsers.getLength() <= 0) && (sUsers.getLength() <= 0) )
    {
      data.put("displayShuttle", "noData");
    }
    else
    {
      data.put("displayShuttle", "hasData");
    }

    // Set data objects
    data.put("availableUsers", aUsers);
    data.put("selectedUserList", sUsers);
    data.put("availableUsersHeader", arb.getString("AVAILABLE_USERS"));
    data.put("selectedTargetsHeader", arb.getString("SELECTED_USERS"));

    // The cancel target is supplied for this page only; the other methods do not set
    // cancelDestination.
    String dest = getCancelDest(bajaContext);
    data.put("cancelDestination", dest);
    return data;
  }
}
