package oracle.sysman.eml.admin.rep;

import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.ResourceBundle;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.util.cabo.PageUtil;

import org.apache.log4j.Category;

public class UserData implements Constants, RepConstants
{
  private static final Category m_log = Category.getInstance(UserData.class);
  private static String cacheStr = "user_cache";

  public static DataObject getSystemPrivs(RenderingContext context, String namespaceURI, String name)
  {
    if (m_log.isInfoEnabled())
    {
      m_log.info("Entry");
    }
    int i = 0;
    int j = 0;
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    Page page = BajaRenderingContext.getPage(context);
    page.getName();
    String userName = PageUtil.getDecodedProperty(page, "userName");
    String operation = PageUtil.getDecodedProperty(page, "operation");

    String privName = "";
    String privDesc = "";
    DictionaryData data = new DictionaryData();
    String oldUser = "";
    GenDataObjectList list = new GenDataObjectList(true);
    Hashtable cacheData = getCachedObject(context);
    String errMsg = (String)cacheData.get("errMsg");
    if (errMsg == null) errMsg = "";

    HttpServletRequest request = bajaContext.getServletRequest();
    HttpSession session = request.getSession();
    String thisUser = LoginUtil.getUserName(session);

    ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), request);

    // A user editing their own account gets the self-edit data instead
    if ((userName != null) && (userName.toUpperCase().equals(thisUser.toUpperCase())))
    {
      getEditSelf(bajaContext, data);
      data.put("operation", operation);
      data.put("userName", userName);

      return data;
    }

    // init may replace the session cache, so the cached table is read again right after it. Errors
    // from init are appended to any error already left in the cache.
    String tmpErrMsg = init(bajaContext, page);
    errMsg += tmpErrMsg;

    // This read has to come after init, because the copy fetched before init may be stale.
    cacheData = getCachedObject(context);

    if (operation.equals("edit"))
    {
      data.put("editHeader", MessageFormat.format(rb.getString("EDIT_USER_STEP_2_HEADER"), userName));
    }
    else
    {
      data.put("editHeader", rb.getString("CREATE_USER_STEP_2_HEADER"));
    }

    if (operation.equals("createLike"))
    {
      oldUser = PageUtil.getDecodedProperty(page, "oldUser");
    }

    // The array length decides how many rows are built. Row i uses the bundle keys SYS_PRIV_(i+1)
    // and SYS_PRIV_DESC_(i+1), so the bundle needs one pair of keys for each entry.
    String[] sysPrivs = (String[])cacheData.get("sys_privs");

    for (i = 0; i < sysPrivs.length; i++)
    {
      DictionaryData oneRow = new DictionaryData();
      privName = rb.getString("SYS_PRIV_" + new Integer(i + 1).toString());
      privDesc = rb.getString("SYS_PRIV_DESC_" + new Integer(i + 1).toString());

      // A missing selection is stored back into the cached array as "false", so later reads of the
      // same array see a value.
      if (sysPrivs[i] == null) sysPrivs[i] = "false";

      oneRow.put("value", privName);

      oneRow.put("roleDescription", privDesc);

      oneRow.put("selected", sysPrivs[i]);
      if (m_log.isDebugEnabled()) {
        m_log.debug("privName=" + privName + " privDesc=" + privDesc + " selected=" + sysPrivs[i]);
      }
      list.addItem(oneRow);
    }

    // Once the error has been shown, it is removed from the cache and the cache is written back,
    // so the next page render does not show it again.
    if ((errMsg != null) && (errMsg.length() > 0))
    {
      data.put("updateResult", "updateFailed");

      data.put("errMsg", errMsg);
      m_log.warn("errMsg=" + errMsg);
      cacheData.remove("errMsg");
      setCachedObject(bajaContext, cacheData);
    }
    else
    {
      data.put("updateResult", "updateSucceeded");
    }

    data.put("row", list);

    return data;
  }

  public static DataObject getUserTargets(RenderingContext context, String namespaceURI, String name)
  {
    if (m_log.isInfoEnabled())
    {
      m_log.info("Entry");
    }
    int i = 0;
    int j = 0;
    int k = 0;
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    Page page = BajaRenderingContext.getPage(context);
    bajaContext.getServletRequest();
    DictionaryData data = new DictionaryData();
    page.getName();
    String result = "Incomplete parameters";

    HttpServletRequest request = bajaContext.getServletRequest();
    HttpSession session = request.getSession();

    String userName = PageUtil.getDecodedProperty(page, "userName");
    String operation = PageUtil.getDecodedProperty(page, "operation");

    String typeChoice = PageUtil.getDecodedProperty(page, "typeChoice");
    Hashtable cacheData = getCachedObject(context);

    ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), request);

    String errMsg = (String)cacheData.get("errMsg");
    if (errMsg == null) errMsg = "";

    String thisUser = LoginUtil.getUserName(session);

    if ((userName != null) && (userName.toUpperCase().equals(thisUser.toUpperCase())))
    {
      getEditSelf(bajaContext, data);
      data.put("operation", operation);
      data.put("userName", userName);

      return data;
    }

    errMsg += init(bajaContext, page);
    cacheData = getCachedObject(context);

    int columns = RolePrivsData.getColumnSize(bajaContext, cacheData);
    data.put("userName", userName);
    data.put("operation", operation);

    // RolePrivsData may write to the cache, including an "errMsg" entry, so the cache is fetched
    // again after every call into it.
    GenDataObjectList targetTypeList = RolePrivsData.getTargetTypeList(context, typeChoice, cacheData, cacheStr);
    cacheData = getCachedObject(context);

    // The cached "errMsg" is appended here even though its earlier value was already added to
    // errMsg at the start of the method, so the same text can appear twice.
    String tmpErrMsg = (String)cacheData.get("errMsg");
    if (tmpErrMsg != null)
    {
      errMsg += tmpErrMsg;
    }

    data.put("tgt", targetTypeList);
    if (operation.equals("edit"))
    {
      data.put("editHeader", MessageFormat.format(rb.getString("EDIT_USER_STEP_3A_HEADER"), userName));
    }
    else
    {
      data.put("editHeader", MessageFormat.format(rb.getString("CREATE_USER_STEP_3A_HEADER"), userName));
    }

    data.put("displayShuttle", "hasData");
    String[][] selectedTargetPrivs = (String[][])cacheData.get("selected_target_privs");

    if (selectedTargetPrivs == null)
    {
      // An empty selection is given zero rows, so the shuttle still renders with an empty selected
      // list.
      selectedTargetPrivs = new String[0][columns];
    }

    GenDataObjectList aTargets = RolePrivsData.getAvailableTargetList(context, selectedTargetPrivs, typeChoice, cacheData, cacheStr);

    cacheData = getCachedObject(context);

    GenDataObjectList sTargets = new GenDataObjectList(false);
    for (i = 0; i < selectedTargetPrivs.length; i++)
    {
      DictionaryData rowData = new DictionaryData();
      // Each selected row is expected to hold the target name at index 2 and its type at index 3,
      // which are shown together as "name(type)".
      rowData.put("selTarget", selectedTargetPrivs[i][2] + "(" + selectedTargetPrivs[i][3] + ")");
      if (m_log.isDebugEnabled()) {
        m_log.debug("Adding selected target " + selectedTargetPrivs[i][2] + " to selected list");
      }
      sTargets.addItem(rowData);
    }

    data.put("availableTargets", aTargets);
    data.put("selectedTargets", sTargets);

    data.put("availableTargetsHeader", rb.getString("AVAILABLE_TARGETS"));
    data.put("selectedTargetsHeader", rb.getString("SELECTED_TARGETS"));

    if ((errMsg != null) && (errMsg.length() > 0))
    {
      data.put("updateResult", "updateFailed");
      data.put("errMsg", errMsg);
      m_log.warn("errMsg=" + errMsg);
      cacheData.remove("errMsg");
      setCachedObject(bajaContext, cacheData);
    }
    else
    {
      data.put("updateResult", "updateSucceeded");
    }
    return data;
  }

  public static DataObject getUserTargetPrivs(RenderingContext context, String namespaceURI, String name)
  {
    if (m_log.isInfoEnabled())
    {
      m_log.info("Entry");
    }
    int i = 0;
    int j = 0;
    int k = 0;
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    Page page = BajaRenderingContext.getPage(context);
    bajaContext.getServletRequest();
    DictionaryData data = new DictionaryData();
    HttpServletRequest request = bajaContext.getServletRequest();
    HttpSession session = request.getSession();
    page.getName();
    String userName = PageUtil.getDecodedProperty(page, "userName");
    String operation = PageUtil.getDecodedProperty(page, "operation");

    String typeChoice = PageUtil.getDecodedProperty(page, "typeChoice");
    Hashtable cacheData = getCachedObject(context);

    String errMsg = (String)cacheData.get("errMsg");
    if (errMsg == null) errMsg = "";

    String thisUser = LoginUtil.getUserName(session);

    if ((userName != null) && (userName.toUpperCase().equals(thisUser.toUpperCase())))
    {
      getEditSelf(bajaContext, data);
      data.put("operation", operation);
      data.put("userName", userName);

      return data;
    }

    ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), request);

    String tmpErrMsg = init(bajaContext, page);
    errMsg += tmpErrMsg;
    cacheData = getCachedObject(context);

    data.put("userName", userName);
    data.put("operation", operation);

    // Building the target type list may refresh the cache and add an error, so the cache is read
    // again afterwards.
    GenDataObjectList targetTypeList = RolePrivsData.getTargetTypeList(context, typeChoice, cacheData, cacheStr);
    cacheData = getCachedObject(context);

    String tmpErrMsg2 = (String)cacheData.get("errMsg");
    if (tmpErrMsg2 != null)
    {
      errMsg += tmpErrMsg2;
    }

    data.put("tgt", targetTypeList);
    if (operation.equals("edit"))
    {
      data.put("editHeader", MessageFormat.format(rb.getString("EDIT_USER_STEP_3_HEADER"), userName));
    }
    else
    {
      data.put("editHeader", MessageFormat.format(rb.getString("CREATE_USER_STEP_3_HEADER"), userName));
    }

    data.put("node", "okNode");
    data.put("table", "okTable");

    String[][] selectedTargetPrivileges = (String[][])cacheData.get("selected_target_privs");
    if ((selectedTargetPrivileges == null) || (selectedTargetPrivileges.length < 1))
    {
      // With no selected target privileges there is no table to page, so both the shuttle and the
      // add-to-group region are hidden and no privilege columns are flagged for rendering.
      data.put("displayShuttle", "noData");
      data.put("displayAddToGroup", "noData");
    }
    else
    {
      data.put("displayShuttle", "hasData");
      data.put("batchPriv", "hasData");

      int columns = RolePrivsData.getColumnSize(bajaContext, cacheData);
      // Two of the cached columns are not privilege columns, so they are taken off before
      // counting. With 9 columns, 7 remain, and the loop marks tarPriRen1 and tarPriRen2, then
      // tarPriRen5 is set on its own.
      columns -= 2;
      for (i = 1; i <= columns - 5; i++) {
        data.put("tarPriRen" + new Integer(i).toString(), "true");
      }
      // tarPriRen5 is set even when the loop above does not reach it, for example when fewer than
      // 10 columns are cached.
      data.put("tarPriRen5", "true");

      GenDataObjectList list = RolePrivsData.getTargetPrivilegesList(bajaContext, page, cacheData, cacheStr);
      cacheData = getCachedObject(bajaContext);
      data.put("row", list);

      GenDataObjectList columnList = RolePrivsData.getTargetPrivilegesHeaderList(bajaContext, cacheData, cacheStr);
      cacheData = getCachedObject(bajaContext);
      data.put("column", columnList);

      GenDataObjectList columnFormatList = RolePrivsData.getTargetPrivilegesFormatList(bajaContext, cacheData);
      data.put("columnFormats", columnFormatList);

      // The table position from the request is 1-based
      list.setStart(0);
      String val = page.getProperty("privTableValue");
      int start = 0;
      if ((val != null) && (val.length() > 0))
      {
        try {
          start = Integer.parseInt(val);
        } catch (NumberFormatException nfe) {
          errMsg += rb.getString("ERROR_NO_OPERATION");
          m_log.warn("errMsg=" + errMsg + " " + "value" + "=" + val);
        }
      }
      // Paging values go to the page only when there are more rows than fit in one block.
      // Otherwise the list keeps start 0 and no paging control data is set.
      if (list.getMax() > list.getBlockSize())
      {
        if (start > 0) {
          list.setStart(start - 1);
        }
        data.put("privTableBlockSize", "" + list.getBlockSize());
        data.put("privTableMinValue", "1");
        data.put("privTableMaxValue", "" + list.getMax());
        data.put("privTableValue", "" + (list.getStart() + 1));
      }

      GenDataObjectList groupList = RolePrivsData.getGroupList(bajaContext, cacheData, data);
      if (m_log.isInfoEnabled()) {
        m_log.info("groupList.getLength()=" + groupList.getLength());
      }
      // The list is dereferenced in the log statement above before this null check runs, so the
      // null test here never sees a null that has not already been used.
      if ((groupList == null) || (groupList.getLength() < 1)) {
        data.put("displayAddToGroup", "noData");
      }
      else {
        data.put("displayAddToGroup", "hasData");
        data.put("groupKey", groupList);
      }
    }

    if ((errMsg != null) && (errMsg.length() > 0))
    {
      data.put("updateResult", "updateFailed");
      data.put("errMsg", errMsg);
      m_log.warn("errMsg=" + errMsg);
      cacheData.remove("errMsg");
      setCachedObject(bajaContext, cacheData);
    }
    else
    {
      data.put("updateResult", "updateSucceeded");
    }

    if (m_log.isInfoEnabled())
    {
      m_log.info("exiting");
    }

    return data;
  }
}
