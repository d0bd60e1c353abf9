/*
 * Drives a multi-step wizard that lists, views, creates, edits, copies ("createLike") and deletes
 * console users, plus the confirm and review pages around it. Render-time data methods read page
 * properties and a per-session Hashtable kept by the CacheManager under the key in cacheStr, then
 * return DictionaryData for the UIX pages. Event methods read form parameters, store them in that
 * Hashtable through setData, validate them with checkPage and verifyUser, and choose the next
 * Page. init fills the Hashtable once per wizard run, marked by the "init" key, with target types,
 * roles and privilege columns; for edit or createLike it also loads the existing user's grants
 * through getSelectedRoles. doFinish turns the cached selections into database arrays, calls the
 * mgmt_user PL/SQL procedures, then resets the cache and sets "done" so a repeated submit cannot
 * create the user twice.
 */
package oracle.sysman.eml.admin.rep;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.sec.auth.OSSOLogin;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.resources.NotifMsg;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;

import org.apache.log4j.Category;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;
import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.util.RedirectUtils;
import oracle.jdbc.OracleCallableStatement;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.ui.data.MessageData;
import java.util.StringTokenizer;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.bali.share.collection.ArrayMap;
import oracle.sysman.emSDK.util.help.Help;
import oracle.jdbc.OracleTypes;
import java.text.CollationKey;
import java.text.Collator;
import java.util.Enumeration;
import java.util.Locale;
import oracle.sysman.util.jdk.SortVector;

/**
 * All members are static, so no instance is ever needed. Implementing Constants and RepConstants
 * lets the code use NULL_GUID, SYS_PRIV_LEN, TARGET_PRIVS, TARGET_GROUP_PRIVS and
 * DEFAULT_SYSTEM_PRIVS without qualification.
 */
public class UserData implements Constants, RepConstants 
{
  private static final Category m_log = Category.getInstance(UserData.class);
  /**
   * Session cache key shared by every method here and passed to each RolePrivsData helper, so all
   * of them read and write the same Hashtable. doRefresh, doFinish, viewUserData and
   * deleteUserConfirm reset the entry so that the next wizard run starts empty.
   */
  private static String cacheStr = "user_cache";

  /**
   * Builds the data for the user list page: a localized header, user rows filtered by the
   * searchName property, paging attributes when the list is longer than one block, a success or
   * failure flag, and a description that depends on embedded DB console mode.
   */
  public static DataObject getAttributes(RenderingContext context, String namespaceURI, String name)
  {
    if (m_log.isInfoEnabled()) m_log.info("Entry");
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    Page page = BajaRenderingContext.getPage(context);
    String thisPageName = page.getName();
    BajaUtil.getServletContextPath(bajaContext, thisPageName);
    DictionaryData data = new DictionaryData();

    bajaContext.getServletRequest().getSession();

    PageUtil.getDecodedProperty(page, "updateResult");

    ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), bajaContext.getServletRequest());

    Hashtable cacheData = getCachedObject(context);

    // doFinish puts "done" into the cache after a successful create or update to block a second
    // submit. Showing the list again clears that flag so that the next wizard run is able to
    // finish.
    cacheData.remove("done");

    // An error left in the cache by an earlier event, such as the ERROR_NO_NAME stored by
    // deleteUser, is shown here once and then cleared further down.
    String errMsg = (String)cacheData.get("errMsg");
    if (errMsg == null) errMsg = "";
    String searchName = page.getProperty("searchName");
    if (m_log.isInfoEnabled()) m_log.info("searchName = " + searchName);

    data.put("header", rb.getString("USER_ADMIN_TITLE"));

    data.put("node", "okNode");
    data.put("table", "okTable");

    // When no search has been made, the empty string is passed on, and in getAvailableUsersList
    // indexOf("") is 0 for every name, so every user is listed.
    if (searchName == null) {
      searchName = "";
    } else {
      data.put("searchName", searchName);
    }
    // getAvailableUsers may store "availableUsers" or "errMsg" in the cache during this call. That
    // is why the error branch below fetches the cache again before removing the message.
    GenDataObjectList list = getAvailableUsersList(bajaContext, searchName, rb);

    // If nothing matches or the user query failed, the table is disabled and given a single
    // placeholder row that carries the USER_TABLE_DOES_NOT_EXIST text, so it is never rendered
    // blank.
    if (list.getLength() < 1) {
      data.put(UIConstants.DISABLED_ATTR.getAttributeName(), "true");
      DictionaryData oneRow = new DictionaryData();
      oneRow.put("value", rb.getString("USER_TABLE_DOES_NOT_EXIST"));
      list.addItem(oneRow);
    }

    data.put("row", list);

    String val = page.getProperty("value");
    int start = 0;

    // The "value" property is the 1-based first row asked for by the table navigation. A
    // non-numeric value adds ERROR_NO_OPERATION and leaves start at 0, which means the first
    // block.
    if ((val != null) && (val.length() > 0)) {
      try {
        start = Integer.parseInt(val);
      }
      catch (NumberFormatException e) {
        errMsg = errMsg + rb.getString("ERROR_NO_OPERATION");
        m_log.warn("errMsg=" + errMsg + " val=" + val);
      }

    }

    // Paging attributes are only set when the list is longer than one block. A requested row of
    // "11" becomes setStart(10), and "value" is rebuilt as getStart()+1 so the control shows the
    // row that is actually displayed.
    if (list.getMax() > list.getBlockSize()) {
      if (start > 0) list.setStart(start - 1);
      data.put("blockSize", "" + list.getBlockSize());
      data.put("minValue", "1");
      data.put("maxValue", "" + list.getMax());
      data.put("value", "" + (list.getStart() + 1));
    }

    // The message is put in the page data and removed from the cache, so it appears only on this
    // render and not again on the next one.
    if ((errMsg != null) && (errMsg.length() > 0)) {
      data.put("updateResult", "updateFailed");
      data.put("errMsg", errMsg);
      m_log.warn("errMsg=" + errMsg);
      cacheData = getCachedObject(context);
      cacheData.remove("errMsg");
      setCachedObject(bajaContext, cacheData);
    } else {
      data.put("updateResult", "updateSucceeded");
    }
    ServletContext servletContext = (ServletContext)bajaContext.getService(ServletContext.class, null);

    // Embedded DB console mode only changes the isEmbeddedDB flag and which description text is
    // shown on this page.
    boolean bIsEmbeddedDB = EMServletUtil.isEmbeddedDBConsoleMode(servletContext);

    if (!bIsEmbeddedDB)
    {
      data.put("isEmbeddedDB", "false");
      data.put("userManagerDesc", rb.getString("USER_MANAGER_DESCRIPTION"));
    } else {
      data.put("isEmbeddedDB", "true");
      data.put("userManagerDesc", rb.getString("USER_MANAGER_DESCRIPTION_EMBEDDEDDB"));
    }
    return data;
  }

  /**
   * Supplies the editUser (details step) form: header text, name, cached passwords, email,
   * superuser flag and the authentication fields. When external authentication is on, it also adds
   * SSO links or directory search data.
   */
  public static DataObject getUserData(RenderingContext context, String namespaceURI, String name)
  {
    if (m_log.isInfoEnabled()) m_log.info("Entry");
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    Page page = BajaRenderingContext.getPage(context);
    DictionaryData data = new DictionaryData();

    HttpServletRequest request = bajaContext.getServletRequest();

    HttpSession session = request.getSession();

    // userName is null on a first add, becomes "" further down, and is then written back to the
    // page properties.
    String userName = PageUtil.getDecodedProperty(page, "userName");

    String operation = PageUtil.getDecodedProperty(page, "operation");
    String authType = PageUtil.getDecodedProperty(page, "authType");
    String isExAuth = PageUtil.getDecodedProperty(page, "isExAuth");
    String thisUser = LoginUtil.getUserName(session);

    ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), request);

    ResourceBundle nrb = NLSUtil.getBundle(NotifMsg.class.getName(), request);

    // A user editing his own account gets the self-edit page data
    if ((userName != null) && (userName.toUpperCase().equals(thisUser.toUpperCase())))
    {
      // The comparison with the logged-in user ignores case, so "scott" and "SCOTT" are treated as
      // the same account. getEditSelf puts the failure flag and ERROR_SELF_EDIT into data, and the
      // rest of the form is not built.
      getEditSelf(bajaContext, data);
      data.put("operation", operation);
      data.put("userName", userName);
      return data;
    }

    if (m_log.isDebugEnabled()) m_log.debug("operation=" + operation + ", authType=" + authType + ", isExAuth=" + isExAuth);

    // These defaults make a first visit without properties render an add form for a
    // repository-authenticated ("oms") user.
    if (authType == null)
      authType = "oms";
    if (isExAuth == null)
      isExAuth = "false";
    if (operation == null) operation = "add";

    String result = PageUtil.getDecodedProperty(page, "updateResult");
    Hashtable cacheData = getCachedObject(context);
    String errMsg = (String)cacheData.get("errMsg");
    if (errMsg == null) errMsg = "";
    // init runs on every render. It fills the cache only on the first call of a wizard run, but it
    // always returns validation text. The cache is fetched again afterwards because init stores
    // into it.
    errMsg = errMsg + init(bajaContext, page);
    cacheData = getCachedObject(context);

    // The cached password is a two-element array of {password, verify}. A missing or short array
    // becomes two empty strings. For edit, editUser seeds both entries with SPLATS placeholders.
    String[] userPasswords = (String[])cacheData.get("userPassword");
    if ((userPasswords == null) || (userPasswords.length < 2)) {
      userPasswords = new String[] { "", "" };
    }
    String userPassword = userPasswords[0];
    String verifyPassword = userPasswords[1];
    String email = (String)cacheData.get("emailAddress");

    ServletContext servletContext = (ServletContext)bajaContext.getService(ServletContext.class, null);

    boolean bIsEmbeddedDB = EMServletUtil.isEmbeddedDBConsoleMode(servletContext);

    // In embedded DB console mode every user is shown as a superuser. Otherwise the cached choice
    // is used, and a null value becomes "false" below.
    String isSuper = "false";
    if (!bIsEmbeddedDB)
    {
      data.put("isEmbeddedDB", "false");
      isSuper = (String)cacheData.get("isSuper");
    } else {
      data.put("isEmbeddedDB", "true");
      isSuper = "true";
    }

    String oldUser = "";
    // For createLike the source user is also copied into the cache, so the failure path of
    // doFinish can put it back on the page.
    if (operation.equals("createLike")) {
      oldUser = PageUtil.getDecodedProperty(page, "oldUser");
      cacheData.put("oldUser", oldUser);
    }
    if (isSuper == null) isSuper = "false";
    if (userName == null) userName = "";
    if (result == null) result = "updateSucceeded";
    if (email == null) email = "";

    if (operation.equals("edit"))
    {
      data.put("editHeader", MessageFormat.format(rb.getString("EDIT_USER_STEP_0_HEADER"), new Object[] { userName }));
      // With external authentication, the stored type of the edited user decides the fields: "2"
      // gives sso together with a change-password link that returns to this request URL, "3" gives
      // euser, and anything else gives oms with isExAuth "false".
      if (OSSOLogin.isExternAuthEnabled()) {
        String type = OSSOLogin.getUserType(request, userName);

        if (type.equals("2")) {
          String retUrl = request.getRequestURL().toString();
          String link = OSSOLogin.getChangePasswordUrl(context, retUrl);
          data.put("changeSsoPasswdLink", link);
          authType = "sso";
          isExAuth = "true";
        } else if (type.equals("3")) {
          if (m_log.isDebugEnabled()) m_log.debug("password maintained in the Directory");
          authType = "euser";
          isExAuth = "true";
        } else {
          authType = "oms";
          isExAuth = "false";
        }

        if (m_log.isDebugEnabled()) m_log.debug("edit authtype=" + authType + ", isExAuth=" + isExAuth);
      }
    }
    else if (operation.equals("createLike")) {
      data.put("editHeader", MessageFormat.format(rb.getString("CREATE_LIKE_USER_PRIV_SYS_HEADER"), new Object[] { oldUser }));
      // Copying to an SSO or enterprise user needs the directory search URL and host domain so the
      // new name can be looked up.
      if ((OSSOLogin.isExternAuthEnabled()) && (
        (authType.equals("sso")) || (authType.equals("euser"))))
      {
        data.put("dasSearchUrl", OSSOLogin.getDASSearchUrl(context));
        data.put("hostDomain", OSSOLogin.getHostDomain(context));
      }

    }
    else
    {
      data.put("editHeader", rb.getString("CREATE_USER_STEP_0_HEADER"));
      // For add, the sso and euser types get the directory search data. An empty host domain is
      // shown as a single space, and errMsg is set to MISSING_SEC_PROP, which replaces any text it
      // held before.
      if ((authType.equals("sso")) || (authType.equals("euser")))
      {
        String t = OSSOLogin.getDASSearchUrl(context);
        if (m_log.isDebugEnabled()) m_log.debug("edit authtype=" + authType + ", isExAuth=" + isExAuth + " DASSearchUrl=" + t);
        data.put("dasSearchUrl", t);
        t = OSSOLogin.getHostDomain(context);
        if (m_log.isDebugEnabled()) m_log.debug("edit authtype=" + authType + ", isExAuth=" + isExAuth + " DASHostDomain=" + t);
        if ((t == null) || (t.length() < 1)) {
          t = " ";
          errMsg = rb.getString("MISSING_SEC_PROP");
        }
        data.put("hostDomain", t);
      }
    }

    data.put("operation", operation);
    data.put("userName", userName);
    data.put("userPassword", userPassword);
    data.put("verifyPassword", verifyPassword);
    data.put("updateResult", result);
    data.put("isSuper", isSuper);
    data.put("isExAuth", isExAuth);
    data.put("authType", authType);
    data.put("emailAddress", email);
    data.put("emailMessage", nrb.getString("EMAIL_ADDRESS_INLINE_MSG"));

    // The error text is shown once: it goes into the page data and is removed from the cached
    // table.
    if ((errMsg != null) && (errMsg.length() > 0)) {
      data.put("updateResult", "updateFailed");
      data.put("errMsg", errMsg);
      m_log.warn("errMsg=" + errMsg);
      cacheData.remove("errMsg");
      setCachedObject(bajaContext, cacheData);
    } else {
      data.put("updateResult", "updateSucceeded");
    }

    // The normalized values are written back to the page properties, so doGoTo, finish and
    // checkPage read the same defaults that were rendered.
    page.setProperty("operation", operation);
    page.setProperty("userName", userName);
    page.setProperty("isExAuth", isExAuth);
    page.setProperty("authType", authType);
    return data;
  }

  /**
   * Supplies the selectUser page, where an add under external authentication chooses between a
   * directory user and a repository user.
   */
  public static DataObject selectUserType(RenderingContext context, String namespaceURI, String name)
  {
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    Page page = BajaRenderingContext.getPage(context);
    DictionaryData data = new DictionaryData();

    HttpServletRequest request = bajaContext.getServletRequest();

    request.getSession();

    String isExAuth = PageUtil.getDecodedProperty(page, "isExAuth");
    String authType = PageUtil.getDecodedProperty(page, "authType");
    String operation = PageUtil.getDecodedProperty(page, "operation");
    NLSUtil.getBundle(AdminResourceBundle.class.getName(), request);

    String result = PageUtil.getDecodedProperty(page, "updateResult");
    Hashtable cacheData = getCachedObject(context);
    String errMsg = (String)cacheData.get("errMsg");

    if (m_log.isDebugEnabled()) m_log.debug("selectUserType: isExAuth=" + isExAuth + ", authType=" + authType + ", operation=" + operation + ", result=" + result + ", errMsg=" + errMsg);

    if (errMsg == null) errMsg = "";
    errMsg = errMsg + init(bajaContext, page);
    cacheData = getCachedObject(context);

    String externAuth = OSSOLogin.getExternalAuthType();
    if (m_log.isDebugEnabled()) m_log.debug("externAuth=" + externAuth);
    if (externAuth.equals("SSO")) {
      data.put("authType", "sso");
    } else {
      data.put("authType", "euser");
    }

    // On this page isExAuth defaults to "true", so the external choice is preselected. authType
    // still defaults to "oms".
    if (isExAuth == null) isExAuth = "true";
    if (authType == null) authType = "oms";
    if (result == null) result = "updateSucceeded";

    data.put("operation", operation);
    data.put("updateResult", result);
    data.put("isExAuth", isExAuth);
    data.put("authType", authType);

    // The same show-once rule for errors as on the other wizard pages.
    if ((errMsg != null) && (errMsg.length() > 0)) {
      data.put("updateResult", "updateFailed");
      data.put("errMsg", errMsg);
      m_log.warn("selectUserType: errMsg=" + errMsg);
      cacheData.remove("errMsg");
      setCachedObject(bajaContext, cacheData);
    } else {
      data.put("updateResult", "updateSucceeded");
    }

    // The values are stored on the page so that doGoTo can read them when the user leaves this
    // step.
    page.setProperty("operation", operation);
    page.setProperty("isExAuth", isExAuth);
    page.setProperty("authType", authType);
    return data;
  }

  /**
   * Supplies the editUserSysPriv table: one row for each entry of the cached sys_privs array, with
   * a localized name, a description and the checked state.
   */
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
      // Self-edit is refused here as well, so this step cannot be reached for one's own account
      // through a direct URL either.
      getEditSelf(bajaContext, data);
      data.put("operation", operation);
      data.put("userName", userName);

      return data;
    }

    // init has to run before sys_privs is read, because init seeds that array: the defaults for
    // add, or the existing user's values for edit and createLike.
    String tmpErrMsg = init(bajaContext, page);
    errMsg += tmpErrMsg;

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

    // This relies on init having stored sys_privs. Entry i is "true" when system privilege i+1 is
    // selected.
    String[] sysPrivs = (String[])cacheData.get("sys_privs");

    // Row i uses the resource keys SYS_PRIV_(i+1) and SYS_PRIV_DESC_(i+1); index 0 maps to
    // SYS_PRIV_1. The order of the array matches the privilege names that doFinish and
    // getSelectedRoles map by index.
    for (i = 0; i < sysPrivs.length; i++)
    {
      DictionaryData oneRow = new DictionaryData();
      privName = rb.getString("SYS_PRIV_" + new Integer(i + 1).toString());
      privDesc = rb.getString("SYS_PRIV_DESC_" + new Integer(i + 1).toString());

      // A null entry is written back as "false" into the cached array itself, so later steps never
      // see null here.
      if (sysPrivs[i] == null) sysPrivs[i] = "false";

      oneRow.put("value", privName);

      oneRow.put("roleDescription", privDesc);

      oneRow.put("selected", sysPrivs[i]);
      if (m_log.isDebugEnabled()) {
        m_log.debug("privName=" + privName + " privDesc=" + privDesc + " selected=" + sysPrivs[i]);
      }
      list.addItem(oneRow);
    }

    // Any error from init is shown once and then removed from the cache.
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

  /**
   * Supplies the editUserTargets shuttle. The available targets are narrowed by the chosen target
   * type, and the selected targets are the rows of the cached selected_target_privs table.
   */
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

    // Same self-edit guard as the other steps, using a comparison that ignores case.
    if ((userName != null) && (userName.toUpperCase().equals(thisUser.toUpperCase())))
    {
      getEditSelf(bajaContext, data);
      data.put("operation", operation);
      data.put("userName", userName);

      return data;
    }

    // init loads the column layout and target types that the RolePrivsData calls below read from
    // the cache.
    errMsg += init(bajaContext, page);
    cacheData = getCachedObject(context);

    // columns is the width of one target-privilege row: five identifying columns followed by one
    // "true"/"false" column per privilege.
    int columns = RolePrivsData.getColumnSize(bajaContext, cacheData);
    data.put("userName", userName);
    data.put("operation", operation);

    // The helper may store an error in the cache, so the cache is fetched again and any message it
    // holds is appended.
    GenDataObjectList targetTypeList = RolePrivsData.getTargetTypeList(context, typeChoice, cacheData, cacheStr);
    cacheData = getCachedObject(context);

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
    // Each row of selected_target_privs describes one chosen target. Columns 0 and 1 name it for
    // the grant calls, columns 2 and 3 are the pair shown to the user and matched against shuttle
    // items, column 4 is "1" for a group, and columns 5 and up are privilege flags.
    String[][] selectedTargetPrivs = (String[][])cacheData.get("selected_target_privs");

    if (selectedTargetPrivs == null)
    {
      // With nothing selected yet, a zero-row array makes the loop below add nothing and gives the
      // helper an empty selection.
      selectedTargetPrivs = new String[0][columns];
    }

    // RolePrivsData builds the left side of the shuttle from the current selection and typeChoice,
    // and it may update the cache, which is fetched again after the call.
    GenDataObjectList aTargets = RolePrivsData.getAvailableTargetList(context, selectedTargetPrivs, typeChoice, cacheData, cacheStr);

    cacheData = getCachedObject(context);

    GenDataObjectList sTargets = new GenDataObjectList(false);
    // Each selected target is shown as "column2(column3)"; for example, values X and Y are
    // displayed as "X(Y)".
    for (i = 0; i < selectedTargetPrivs.length; i++)
    {
      DictionaryData rowData = new DictionaryData();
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

    // The show-once rule for errors, applied after every helper had a chance to add its message.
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

  /**
   * Supplies the editUserTargetPrivs matrix: one row for each selected target and one checkbox
   * column for each privilege. It also adds header and format lists, paging attributes, and the
   * list of groups a target can be added to.
   */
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

    // init must run before the column count and target lists are read from the cache.
    String tmpErrMsg = init(bajaContext, page);
    errMsg += tmpErrMsg;
    cacheData = getCachedObject(context);

    data.put("userName", userName);
    data.put("operation", operation);

    // The cache is fetched again after each RolePrivsData call, because those calls may write
    // errors or loaded lists into it.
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
    // With no selected targets, both the matrix and the "add to group" control are hidden.
    if ((selectedTargetPrivileges == null) || (selectedTargetPrivileges.length < 1))
    {
      data.put("displayShuttle", "noData");
      data.put("displayAddToGroup", "noData");
    }
    else
    {
      data.put("displayShuttle", "hasData");
      data.put("batchPriv", "hasData");

      // Two is subtracted before the render flags are set. With 12 columns this gives 10, so
      // tarPriRen1 to tarPriRen5 are set; tarPriRen5 is then also set unconditionally.
      int columns = RolePrivsData.getColumnSize(bajaContext, cacheData);
      columns -= 2;
      for (i = 1; i <= columns - 5; i++) {
        data.put("tarPriRen" + new Integer(i).toString(), "true");
      }
      data.put("tarPriRen5", "true");

      // Builds the rows from selected_target_privs, possibly sorted using the targetPrivSortIndex
      // and targetPrivSortAscending keys that doSort stores.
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
      // privTableValue is the 1-based first row asked for by the table navigation. For example,
      // "21" becomes setStart(20) when the list is longer than one block.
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
      // Paging attributes use the privTable prefix so they do not clash with other tables on the
      // same page.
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

      // When no groups are available, the "add to group" choice is hidden. Otherwise the groups
      // fill the groupKey list, and setData reads the selected group from the groupKey parameter.
      GenDataObjectList groupList = RolePrivsData.getGroupList(bajaContext, cacheData, data);
      if (m_log.isInfoEnabled()) {
        m_log.info("groupList.getLength()=" + groupList.getLength());
      }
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

  /**
   * Supplies the review page. For users who are not superusers it lists the cached roles, the
   * selected system privileges and the target privileges. In embedded DB mode it also states which
   * database privilege and role an add or createLike will grant.
   */
  public static DataObject getSummary(RenderingContext context, String sNamespace, String sPage) {
    if(m_log.isInfoEnabled())
      m_log.info("entry");

    int row = 0;
    int start = 0;
    int max_val = 0;
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    Page page = BajaRenderingContext.getPage(context);
    HttpServletRequest request = bajaContext.getServletRequest();

    DictionaryData ddata = new DictionaryData();
    String sPageName = page.getName();

    Vector sysPrivsVector = new Vector();
    GenDataObjectList gdl = new GenDataObjectList(true);

    String userName = PageUtil.getDecodedProperty(page, "userName");

    String operation = PageUtil.getDecodedProperty(page, "operation");
    String isExAuth = PageUtil.getDecodedProperty(page, "isExAuth");
    String authType = PageUtil.getDecodedProperty(page, "authType");
    Hashtable cachedData = getCachedObject(context);

    String errMsg = (String)cachedData.get("errMsg");
    // Whether the user already holds SELECT ANY DICTIONARY is cached as "true" after the first
    // positive query, so later renders of the summary do not repeat it.
    String isPrivilegedDBUserStr = (String)cachedData.get("isPrivilegedDBUser");
    boolean bIsPrivilegedDBUser = false;

    if(errMsg == null)
      errMsg = "";

    if(m_log.isInfoEnabled())
      m_log.info("userName="+userName+" errMsg="+errMsg+", isExAuth="+isExAuth+", authType="+authType);


    HttpSession session = request.getSession();
    String thisUser = LoginUtil.getUserName(session);
    // Reviewing one's own account is refused in the same way as the wizard steps.
    if((userName != null) && (userName.toUpperCase().equals(thisUser.toUpperCase()))) {
      getEditSelf(bajaContext, ddata);
      ddata.put("operation", operation);
      ddata.put("userName", userName);
      return ddata;
    }

    ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), request);
    // init runs before the cached roles, privileges and email are read, so a summary opened
    // directly still has data.
    errMsg += init(bajaContext, page);

    cachedData = getCachedObject(context);
    String typeChoice = PageUtil.getDecodedProperty(page, "typeChoice");

    // isSuper is "true" only when the details step or init stored it. Missing or empty values are
    // shown as "false".
    String isSuper = (String)cachedData.get("isSuper");
    String email = (String)cachedData.get("emailAddress");
    String val = null;
    if(isSuper == null || isSuper.length() < 1 )
      isSuper = "false";

    if(m_log.isInfoEnabled()) {
      m_log.info("isSuper is "+isSuper);
    }

    ddata.put("userName", userName);

    // The email field is shown only when some address was cached, either from the details form or
    // from the existing user during an edit.
    if((email != null) && (email.length() > 0)) {
      ddata.put("hasEmail", "true");
      ddata.put("emailAddress", email);
    } else
      ddata.put("hasEmail", "false");

    ddata.put("operation", operation);
    ddata.put("isSuper", isSuper);
    if(operation.equals("edit"))
      ddata.put("editHeader",MessageFormat.format(rb.getString("EDIT_USER_SUMMARY_HEADER"),userName));
    else
      ddata.put("editHeader",rb.getString("CREATE_USER_SUMMARY_HEADER"));


    // A superuser gets no role or privilege sections, because doFinish grants only SUPER_USER in
    // that case.
    if(!isSuper.equals("true")) {
      //get roles from the cache
      String[][] roles = (String[][])cachedData.get("roles");
      // Each cached role row is {name, description}; both go into the role table, which has its
      // own roleTable paging attributes.
      if((roles != null) && (roles.length >= 1)) {
        gdl = new GenDataObjectList(true);
        ddata.put("hasRoles", "true");
        for(int i=0; i < roles.length; i++) {
          DictionaryData dd = new DictionaryData();
          dd.put("value", roles[i][0]);
          dd.put("roleDescription", roles[i][1]);
          gdl.addItem(dd);
        }

        // The table starts at row 0 unless roleTableValue asks otherwise. For example, "11"
        // becomes setStart(10) when there are more rows than one block.
        gdl.setStart(0);
        val = page.getProperty("roleTableValue");
        start = 0;
        if((val != null) && (val.length() > 0)) {
          try {
            start = Integer.parseInt(val);
          } catch (NumberFormatException e) {
            errMsg += rb.getString("ERROR_NO_OPERATION");
            m_log.warn("errMsg=" + errMsg + " " + "roleTableValue" + "=" + val);
          }
        }

        if(gdl.getMax() > gdl.getBlockSize()) {
          if(start > 0)
            gdl.setStart(start - 1);
          ddata.put("roleTableBlockSize", ""+gdl.getBlockSize());
          ddata.put("roleTableMinValue", "1");
          ddata.put("roleTableMaxValue", ""+gdl.getMax());
          ddata.put("roleTableValue",""+(gdl.getStart() + 1));
        }

        ddata.put("roleValue", gdl);
      } else
        ddata.put("hasRoles", "false");

      // Only entries equal to "true" are listed, using 1-based resource keys. For example, entries
      // {"true","false","true"} list SYS_PRIV_1 and SYS_PRIV_3.
      String sysPrivs[] = (String[])cachedData.get("sys_privs");
      if(sysPrivs != null) {
        for(int i=0; i < sysPrivs.length; i++) {
          if(sysPrivs[i] != null && sysPrivs[i].equals("true")) {
            String sArr[] = new String[2];
            sArr[0] = rb.getString("SYS_PRIV_"+(new Integer((i+1)).toString()));
            sArr[1] = rb.getString("SYS_PRIV_DESC_"+(new Integer((i+1)).toString()));
            sysPrivsVector.addElement(sArr);
          }
        }
      }

      if(sysPrivsVector.size() > 0) {
        gdl = new GenDataObjectList(true);
        ddata.put("hasSysPrivs", "true");

        for(int i=0; i < sysPrivsVector.size(); i++) {
          DictionaryData dd = new DictionaryData();
          String sArr[] = (String[])sysPrivsVector.elementAt(i);
          dd.put("value", sArr[0]);
          dd.put("roleDescription", sArr[1]);
          gdl.addItem(dd);
        }
        ddata.put("sysPrivsValue", gdl);
      } else
        ddata.put("hasSysPrivs", "false");

      // The target table is built only when at least one target was selected.
      String targetPrivs[][] = (String[][])cachedData.get("selected_target_privs");
      int c_size = RolePrivsData.getColumnSize(bajaContext, cachedData);
      if((targetPrivs != null) && (targetPrivs.length > 0)) {
        // With a column size of 12 this sets tarPriRen1 to tarPriRen7. Unlike getUserTargetPrivs,
        // nothing is subtracted first.
        for(int i=1; i <= (c_size-5); i++)
          ddata.put("tarPriRen"+(new Integer(i).toString()), "true");

        // The privilege rows are built from the cache, and the cache is fetched again afterwards
        // because the helper may write to it.
        gdl = RolePrivsData.getTargetPrivilegesList(bajaContext, page, cachedData, cacheStr);

        ddata.put("row", gdl);

        cachedData = getCachedObject(bajaContext);
        GenDataObjectList columnList = RolePrivsData.getTargetPrivilegesHeaderList(bajaContext, cachedData, cacheStr);

        cachedData = getCachedObject(bajaContext);
        ddata.put("column", columnList);

        GenDataObjectList columnFormatList = RolePrivsData.getTargetPrivilegesFormatList(bajaContext, cachedData);

        ddata.put("columnFormats", columnFormatList);

        gdl.setStart(0);
        String val1 = page.getProperty("privTableValue");
        start = 0;
        if((val1 != null) && (val1.length() > 0)) {
          try {
            start = Integer.parseInt(val1);
          } catch (NumberFormatException e) {
            errMsg += rb.getString("ERROR_NO_OPERATION");
            m_log.warn("errMsg=" + errMsg + " " + "privTableValue" + "=" + val1);
          }
        }

        if(gdl.getMax() > gdl.getBlockSize()) {
          if(start > 0)
            gdl.setStart(start - 1);
          ddata.put("privTableBlockSize", ""+gdl.getBlockSize());
          ddata.put("privTableMinValue", "1");
          ddata.put("privTableMaxValue", ""+gdl.getMax());
          ddata.put("privTableValue",""+(gdl.getStart() + 1));
        }

        ddata.put("hasTargetPrivs", "true");
      } else
        ddata.put("hasTargetPrivs", "false");
    }

    if((errMsg != null) && (errMsg.length() > 0)) {
      ddata.put("updateResult", "updateFailed");
      ddata.put("errMsg", errMsg);
      m_log.warn("errMsg="+errMsg);
      cachedData.remove("errMsg");
      setCachedObject(bajaContext, cachedData);
    } else
      ddata.put("updateResult", "updateSucceeded");


    // Under external authentication the review shows a localized label for the chosen type (sso,
    // euser, or the repository default) in place of the raw type.
    if(OSSOLogin.isExternAuthEnabled()) {
      String authString = rb.getString("AUTHENTICATION_OMS");
      if((authType != null) && (authType.equals("sso")))
        authString = rb.getString("AUTHENTICATION_SSO");
      else if ((authType != null) && (authType.equals("euser")))
        authString = rb.getString("AUTHENTICATION_EUSER");
      ddata.put("isExAuth", "true");
      ddata.put("authType", authString);
    }

    // Check whether the console runs in embedded db mode
    ServletContext servletContext = (ServletContext)bajaContext.getService(ServletContext.class, null);
    boolean bIsEmbeddedDB = EMServletUtil.isEmbeddedDBConsoleMode(servletContext);
    // isExistingDBUser queries dba_users with the upper-cased name on every summary render.
    boolean bIsExistingDBUser = isExistingDBUser(bajaContext, userName.toUpperCase());

    boolean bToGrantDBPriv = false;
    boolean bToGrantMgmtRole = false;

    if(bIsEmbeddedDB)
      ddata.put("isEmbeddedDB", "true");
    else
      ddata.put("isEmbeddedDB", "false");

    ddata.put("toGrantDBPriv", "false");
    ddata.put("toGrantMgmtRole", "false");

    // Only add and createLike in embedded mode grant database rights. An existing database user
    // gets MGMT USER and gets SELECT ANY DICTIONARY only if not already held; a new database user
    // gets both; edits and non-embedded mode get neither.
    if((operation.equals("add")) || (operation.equals("createLike"))) {
      if(bIsEmbeddedDB && bIsExistingDBUser) {
        // A null or empty cached flag means the grant check has not been done yet, or came back
        // negative, so the query below runs.
        if ((isPrivilegedDBUserStr == null) || (isPrivilegedDBUserStr.equals(""))) {
          OraclePreparedStatement stmtDB = null;
          ResultSet resultSet = null;
          try {
            ConnectionService connSrc = (ConnectionService)ServiceUtil.getService(bajaContext, ConnectionService.class.getName()) ;

            Connection conn = null;
            conn = connSrc.getConnection(bajaContext.getServletRequest());
            // Counts grants of SELECT ANY DICTIONARY made directly to the user, or to a role
            // granted directly to the user. Roles nested more deeply are not followed.
            stmtDB = (OraclePreparedStatement)
              conn.prepareStatement("SELECT count(grantee) FROM sys.dba_sys_privs WHERE (grantee IN (SELECT granted_role FROM sys.dba_role_privs WHERE grantee=?) OR grantee=?) AND privilege='SELECT ANY DICTIONARY'");

            stmtDB.clearParameters();
            stmtDB.setString(1, userName.toUpperCase());
            stmtDB.setString(2, userName.toUpperCase());
            resultSet = stmtDB.executeQuery();

            // A count above zero marks the user as privileged, and the flag is cached so the query
            // does not run again.
            if((resultSet.next()) && ((resultSet.getInt(1) > 0))) {
              bIsPrivilegedDBUser = true;
              cachedData.put("isPrivilegedDBUser", "true");
            }

            // The cache is written back even when nothing was added to it.
            setCachedObject(bajaContext, cachedData);

          } catch (SQLException e) {
            // Query errors are only logged. The user is then treated as unprivileged, so the
            // summary announces the grant.
            m_log.error(e.getMessage());

          } catch (Exception e) {
            m_log.error(e.getMessage(), e);

          } finally {
            JDBCUtil.close(stmtDB, resultSet);
          }
        } else if(isPrivilegedDBUserStr.equals("true")) {
          bIsPrivilegedDBUser = true;
        }

        if(bIsPrivilegedDBUser)
          ddata.put("isPrivilegedDBUser", "true");
        else {
          bToGrantDBPriv = true;
          ddata.put("isPrivilegedDBUser", "false");
        }

        // For an existing database user the MGMT USER role is always announced, whether or not the
        // dictionary privilege is already held.
        bToGrantMgmtRole = true;

      } else if(bIsEmbeddedDB) {
        bToGrantDBPriv = true;
        bToGrantMgmtRole = true;
      }
    }

    // The privilege name is filled into the DB_SYS_PRIV_GRANTED message as a fixed string.
    if(bToGrantDBPriv) {
      ddata.put("toGrantDBPriv", "true");
      String dbPrivSummary = MessageFormat.format(rb.getString("DB_SYS_PRIV_GRANTED"), "SELECT ANY DICTIONARY");
      ddata.put("dbSysPrivSummary", dbPrivSummary);
    }

    // The role name is filled into the DB_ROLE_GRANTED message as a fixed string.
    if(bToGrantMgmtRole) {
      ddata.put("toGrantMgmtRole", "true");
      String dbRoleSummary = MessageFormat.format(rb.getString("DB_ROLE_GRANTED"), "MGMT USER");
      ddata.put("dbRoleSummary", dbRoleSummary);
    }


    return ddata;
  }

  /**
   * Generate data to choose roles to grant the user
   */
  public static DataObject getUserRoles(RenderingContext context,
                                        String namespaceURI,
                                        String name)
  {
    if (m_log.isInfoEnabled())
      m_log.info("entry");

    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    Page page = BajaRenderingContext.getPage(context);
    String thisPageName = page.getName();
    String userName = PageUtil.getDecodedProperty(page, "userName");
    String operation = PageUtil.getDecodedProperty(page, "operation");

    DictionaryData data = new DictionaryData();
    String updateResult = PageUtil.getDecodedProperty(page, "updateResult");

    Hashtable cacheData = getCachedObject(context);
    String errMsg = (String) cacheData.get("errMsg");
    if (errMsg == null)
      errMsg = "";

    //
    // check if user is trying to edit himself
    //

    HttpServletRequest request = bajaContext.getServletRequest();
    HttpSession session = request.getSession();
    String thisUser = LoginUtil.getUserName(session);

    // Self-edit check that ignores case. getEditSelf puts the failure flag and message into the
    // returned data.
    if ((userName != null) && (userName.toUpperCase().equals(thisUser.toUpperCase())))
    {
      getEditSelf(bajaContext, data);
      data.put("operation", operation);
      data.put("userName", userName);
      return data;
    }

    ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), request);
    // init seeds availRole and, for add, preselects PUBLIC in "roles", so the shuttle below always
    // has a starting state.
    errMsg += init(bajaContext, page);

    data.put("userName", userName);
    data.put("operation", operation);

    cacheData = getCachedObject(context);

    // set the header messages

    if (operation.equals("add") || operation.equals("createLike"))
      data.put("editHeader",
               MessageFormat.format(rb.getString("CREATE_USER_STEP_1A_HEADER"),
                                    userName));

    // For any other operation no editHeader is set.
    if (operation.equals("edit"))
      data.put("editHeader",
               MessageFormat.format(rb.getString("EDIT_USER_STEP_1A_HEADER"),
                                    userName));

    // get the previous selected roles

    String[][] selectedRoles = new String[0][2];
    String[][] availRoles = new String[0][2];
    Vector availableRoles = new Vector();

    // The available roles normally come from init. They are queried directly below only when they
    // are missing from the cache.
    availRoles = (String[][]) cacheData.get("availRole");

    // A cached value of the wrong type is only logged, and the selection is then treated as empty.
    try
    {
      selectedRoles = (String[][]) cacheData.get("roles");
    }
    catch (Exception ex)
    {
      m_log.error(ex.getMessage(), ex);
    }

    // No selection yet means an empty two-column array, so every available role goes to the left
    // side of the shuttle.
    if (selectedRoles == null)
    {
      if (m_log.isInfoEnabled())
        m_log.info("selectedRoles is null");

      selectedRoles = new String[0][2];
    }

    // if we don't have the available roles, read them from db

    if (availRoles == null)
      availRoles = RolePrivsData.getAvailableRoles(bajaContext, cacheData,
                                                   cacheStr);

    // A role is offered as available only if no selected role has the same name, using a linear
    // scan of the selection. For example, available {A, B, C} with B selected leaves {A, C} on the
    // left.
    for (int i = 0; i < availRoles.length; i++)
    {
      int j = 0;

      while ((j < selectedRoles.length) && 
             ((selectedRoles[j][0] == null) || 
              !selectedRoles[j][0].equals(availRoles[i][0])))
        j++;

      // j reaching the end of the selection means no match was found, so the role is added to the
      // available list.
      if (j >= selectedRoles.length)
      {
        if (m_log.isDebugEnabled())
          m_log.debug("Adding role " +
                      availRoles[i][0] +
                      " to available roles");

        availableRoles.addElement(availRoles[i]);
      }
      else
      {
        if (m_log.isDebugEnabled())
          m_log.debug("not adding role " +
                      availRoles[i][0] +
                      " j=" + j +
                      " userName=" + userName);
      }
    }

    // fill the shuttle variables

    GenDataObjectList aTargets = new GenDataObjectList(false);

    // A null description is shown as an empty string so the description cell is never null.
    for (int i = 0; i < availableRoles.size(); i++)
    {
      DictionaryData rowData = new DictionaryData();
      String[] thisRole = (String[]) availableRoles.elementAt(i);

      rowData.put("availRole", thisRole[0]);
      if (thisRole[1] != null)
        rowData.put("availDesc", thisRole[1]);
      else
        rowData.put("availDesc", "");
      aTargets.addItem(rowData);
    }

    GenDataObjectList sTargets = new GenDataObjectList(false);

    // Selected rows with a null name are skipped. setData can produce such rows only if a shuttle
    // item was empty.
    for (int i = 0; i < selectedRoles.length; i++)
    {
      if (selectedRoles[i][0] != null)
      {
        DictionaryData rowData = new DictionaryData();

        rowData.put("selRole", selectedRoles[i][0]);
        if (selectedRoles[i][1] != null)
          rowData.put("selDesc", selectedRoles[i][1]);
        else
          rowData.put("selDesc", "");
        sTargets.addItem(rowData);
      }
    }

    // The shuttle is hidden only when both sides are empty, for example when no roles exist at
    // all.
    if ((aTargets.getLength() < 1) && (sTargets.getLength() < 1))
    {
      data.put("displayShuttle", "noData");
    }
    else
    {
      data.put("displayShuttle", "hasData");
      data.put("availableRoles", aTargets);
      data.put("selectedRoles", sTargets);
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
      data.put("updateResult", "updateSucceeded");

    return data;
  }

  /**
   * Supplies the delete confirmation page. It lists the jobs owned by the user, builds a
   * confirmation message that depends on the user's authentication type, and refuses deleting
   * one's own account.
   */
  public static DataObject deleteUserData(RenderingContext context,
                                          String namespaceURI,
                                          String name)
  {
    if (m_log.isInfoEnabled())
      m_log.info("Entry");

    Hashtable cacheData = getCachedObject(context);

    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    Page page = BajaRenderingContext.getPage(context);
    String thisPageName = page.getName();
    String pageContextPath = BajaUtil.getServletContextPath(bajaContext,
                                                            thisPageName);
    String userName = PageUtil.getDecodedProperty(page, "userName");

    DictionaryData data = new DictionaryData();
    String errMsg = (String) cacheData.get("errMsg");

    String confirmImage = BajaUtil.getContextPath(bajaContext,
                                                  "images/confirmation.gif");

    // get the job list for the user

    ConnectionService connSrc =
      (ConnectionService) ServiceUtil.getService(bajaContext,
                                                 ConnectionService.class.getName());

    OraclePreparedStatement stmt = null;
    Connection conn = null;
    boolean found = false;
    ResultSet resultSet = null;
    // The job list is cached under "jobTable" so paging through it does not query again. A cached
    // list is reused only when it has more than one row; otherwise it is queried again.
    GenDataObjectList jobList = (GenDataObjectList) cacheData.get("jobTable");

    String val = page.getProperty("value");
    int start = 0;

    // The job table stays hidden unless the user owns at least one job.
    data.put("displayShuttle", "noData");

    // Cancel goes back to the user list with the refresh event, and doRefresh then clears this
    // session's cache.
    String cancelDest = getCancelDest(bajaContext);

    data.put("cancelDestination", cancelDest);

    ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(),
                                          bajaContext.getServletRequest());

    if (errMsg == null)
      errMsg = "";

    if (userName != null)
    {
      // Compare the user to the current user

      HttpSession session = bajaContext.getServletRequest().getSession();
      String thisUser = LoginUtil.getUserName(session);

      // Deleting one's own account is refused. This comparison is exact and case-sensitive, unlike
      // the edit checks elsewhere.
      if (userName.equals(thisUser))
      {
        errMsg = errMsg + rb.getString("ERROR_SELF_DELETE");
        data.put("updateResult", "updateFailed");
        data.put("errMsg", errMsg);
        m_log.warn("errMsg=" + errMsg);
        cacheData.remove("errMsg");
        setCachedObject(bajaContext, cacheData);
        return data;
      }

      // The 1-based starting row for the job table. A malformed value is logged and treated as 0,
      // without adding an error message.
      if ((val != null) && (val.length() > 0))
      {
        try
        {
          start = Integer.parseInt(val);
        }
        catch (NumberFormatException ise)
        {
          m_log.warn("Exception " + ise.getMessage() + " parsing start " +
                     val);
          start = 0;
        }

        if (m_log.isDebugEnabled())
          m_log.debug("start is " + start);
      }

      if ((jobList != null) && (jobList.getLength() > 1))
      {
        if (m_log.isDebugEnabled())
          m_log.debug("jobList is not null");
      }
      else
      {
        if (m_log.isDebugEnabled())
          m_log.debug("jobList is null");

        jobList = new GenDataObjectList(true);

        try
        {
          // When no connection is available, NULL_CONNECTION is added and the job table is left
          // empty.
          conn = connSrc.getConnection(bajaContext.getServletRequest());
          if (conn == null)
          {
            m_log.error("Connection is null");
            errMsg += rb.getString("NULL_CONNECTION");
          }
          else
          {
            // The owner's jobs, ordered by name; job_owner is compared with the name exactly as it
            // was given.
            stmt =
                (OraclePreparedStatement)
                conn.prepareStatement("SELECT job_name, job_type, " + 
                                      "job_description, is_library " + 
                                      " FROM mgmt_job WHERE job_owner=?" +
                                      " ORDER BY job_name");

            stmt.clearParameters();
            stmt.setString(1, userName);
            resultSet = stmt.executeQuery();
            // Each row becomes {jobName, jobType, jobDescription, jobIsLib}, with the library flag
            // turned into a localized label.
            if (resultSet != null)
            {
              String isActive = rb.getString("ACTIVE");
              String isLibrary = rb.getString("LIBRARY");
              while (resultSet.next())
              {
                DictionaryData rowData = new DictionaryData();
                String jobName = resultSet.getString(1);
                String jobType = resultSet.getString(2);
                String jobDescription = resultSet.getString(3);
                String jobIsLib = resultSet.getString(4);
                rowData.put("jobName", jobName);
                rowData.put("jobType", jobType);
                // Long descriptions are cut to 96 characters plus "...". A 150-character
                // description is therefore shown as 99 characters.
                if (jobDescription.length() > 100)
                  jobDescription =
                      jobDescription.substring(0, 96) + "...";
                rowData.put("jobDescription", jobDescription);
                // is_library "0" is shown with the ACTIVE label, and any other value with LIBRARY.
                if (jobIsLib.equals("0"))
                  rowData.put("jobIsLib", isActive);
                else
                  rowData.put("jobIsLib", isLibrary);
                if (m_log.isDebugEnabled())
                  m_log.debug("Added " + jobName + " " + jobType +
                              " " + jobDescription + " " +
                              jobIsLib + " to userJob table");

                jobList.addItem(rowData);
              }
            }
          }
        }
        catch (SQLException e)
        {
          m_log.error(e.getMessage());
          errMsg +=
              MessageFormat.format(rb.getString("SQL_ERROR"),
                                   e.getMessage());
        }
        catch (Exception e2)
        {
          m_log.error(e2.getMessage(), e2);
          errMsg +=
              MessageFormat.format(rb.getString("SYSTEM_ERROR"),
                                   e2.getMessage());
        }
        finally
        {
          JDBCUtil.close(stmt, resultSet);
        }
      }

      // When jobs exist, the table and the DELETE_USER_JOB_LIST warning naming the user are shown.
      if ((jobList != null) && (jobList.getLength() > 0))
      {
        data.put("displayShuttle", "hasData");
        data.put("row", jobList);

        data.put("deleteJobsMessage",
                 MessageFormat.format(rb.getString("DELETE_USER_JOB_LIST"),
                                      userName));

        // Same 1-based paging as the user list. For example, a requested start of 11 becomes
        // setStart(10).
        if (jobList.getMax() > jobList.getBlockSize())
        {
          if (start > 0)
            jobList.setStart(start - 1);
          data.put("blockSize",
                   "" + jobList.getBlockSize());
          data.put("minValue", "1");
          data.put("maxValue",
                   "" + jobList.getMax());
          data.put("value",
                   "" + (jobList.getStart() + 1));
        }

        // Only a non-empty list is cached, so an empty result is queried again on each render.
        cacheData.put("jobTable", jobList);
        setCachedObject(bajaContext, cacheData);
      }

      String confirmMsgID = "USER_DELETE_CONFIRM_MESSAGE";

      // The message key depends on the user type: "2" uses the SSO message, "3" the
      // enterprise-user message, and anything else the default.
      String userType = OSSOLogin.getUserType(bajaContext.getServletRequest(),userName);
      if(userType.equals("2")){
          confirmMsgID = "SSO_USER_DELETE_CONFIRM_MESSAGE";
      }
      else if(userType.equals("3")){
          confirmMsgID = "EUSER_USER_DELETE_CONFIRM_MESSAGE";
      }
      data.put("userName", userName);

      data.put("message", MessageFormat.format(rb.getString(confirmMsgID),
                                               userName));
      data.put("confirmation", confirmImage);
      data.put("updateResult", "updateSucceeded");
    }
    else
    {
      errMsg += rb.getString("USER_NAME_NOT_SPECIFIED");
      data.put("updateResult", "updateFailed");
      data.put("errMsg", errMsg);
      m_log.warn("errMsg=" + errMsg);
      cacheData.remove("errMsg");
      setCachedObject(bajaContext, cacheData);
    }

    return data;
  }

  /**
   * Picks the step train. Only an add under external authentication uses the longer train, because
   * that flow starts on the selectUser page.
   */
  public static DataObject getSteps(RenderingContext context,
		  							String namespaceURI,
		  							String name) 
  {
	 
	  Page page = BajaRenderingContext.getPage(context);
	  String operation = PageUtil.getDecodedProperty(page, "operation");
	   
	  if (OSSOLogin.isExternAuthEnabled() &&
		  operation != null &&
		  operation.equals("add"))
		  return getStepsExternAuth(context, namespaceURI, name);
	  else
		  return getStepsRepo(context, namespaceURI, name);
  }
  
  /**
   * Maps the current page to its step in the repository-user train, with selectedIndex always one
   * more than selectedItem. In embedded DB mode no step is set, only the mode flag.
   */
  public static DataObject getStepsRepo(RenderingContext context,
                                    String namespaceURI,
                                    String name)
  {
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    Page page = BajaRenderingContext.getPage(context);
    String pageName = page.getName();
    DictionaryData data = new DictionaryData();
    String cancelDest = getCancelDest(bajaContext);
    ServletContext servletContext = (ServletContext) bajaContext.getService(ServletContext.class, null);
    boolean bIsEmbeddedDB = EMServletUtil.isEmbeddedDBConsoleMode(servletContext);

    if (m_log.isDebugEnabled()) m_log.debug("getStepsRepo: pageName=" + pageName);

    data.put("isExAuth",  "false");
    data.put("cancelDestination", cancelDest);
    
    // In embedded mode no step index is written at all.
    if (bIsEmbeddedDB)
    {
        data.put("isEmbeddedDB",  "true");
    }
    else
    {
		data.put("isEmbeddedDB",  "false");
		
		// Steps 1 to 5 follow the page order of the wizard; any other page, in practice the
		// summary, is step 6.
		if (pageName.equals("admin/rep/editUser")) 
		{
			data.put("selectedIndex", "1");
			data.put("selectedItem", "0");
		}
		else if (pageName.equals("admin/rep/editUserChoice"))
		{
			data.put("selectedIndex", "2");
			data.put("selectedItem", "1");
		}
		else if (pageName.equals("admin/rep/editUserSysPriv"))
		{
			data.put("selectedIndex", "3");
			data.put("selectedItem", "2");
		}
		else if (pageName.equals("admin/rep/editUserTargets"))
		{
			data.put("selectedIndex", "4");
			data.put("selectedItem", "3");
		}
		else if (pageName.equals("admin/rep/editUserTargetPrivs"))
		{
			data.put("selectedIndex", "5");
			data.put("selectedItem", "4");
		}
		else 
		{
			data.put("selectedIndex", "6");
			data.put("selectedItem", "5");
		}
    }
    return data;
  }

    /**
     * Step train for an add under external authentication; the two string parameters receive
     * getSteps' namespace and name. Embedded mode has three steps (select, details, review), other
     * modes have seven.
     */
    private static DataObject getStepsExternAuth(RenderingContext pageContext, String targetTypes, String targetPrivs)
    {
        BajaContext context = BajaRenderingContext.getBajaContext(pageContext);
        Page page = BajaRenderingContext.getPage(pageContext);
        String pageName = page.getName();
        DictionaryData steps = new DictionaryData();
        String cancelDest = getCancelDest(context);
        ServletContext servletContext = (ServletContext) context.getService(ServletContext.class, null);
        boolean bIsEmbeddedDB = EMServletUtil.isEmbeddedDBConsoleMode(servletContext);

        if(m_log.isDebugEnabled()) m_log.debug("getStepsSSO: pageName="+pageName);
        steps.put("isExAuth","true");
        steps.put("cancelDestination",cancelDest);

        // In embedded mode only selectUser and editUser are told apart; every other page is the
        // third step.
        if(bIsEmbeddedDB)
        {
            steps.put("isEmbeddedDB","true");
            if(pageName.equals("admin/rep/selectUser"))
            {
                steps.put("selectedIndex","1");
                steps.put("selectedItem","0");
            }
            else if(pageName.equals("admin/rep/editUser"))
            {
                steps.put("selectedIndex","2");
                steps.put("selectedItem","1");
            }
            else
            {
                steps.put("selectedIndex","3");
                steps.put("selectedItem","2");
            }
        }
        else
        {
            // Outside embedded mode, selectUser comes before the usual six pages, so each step
            // number is one higher than in getStepsRepo.
            steps.put("isEmbeddedDB","false");
            if(pageName.equals("admin/rep/selectUser"))
            {
                steps.put("selectedIndex","1");
                steps.put("selectedItem","0");
            }
            else if(pageName.equals("admin/rep/editUser"))
            {
                steps.put("selectedIndex","2");
                steps.put("selectedItem","1");
            }
            else if(pageName.equals("admin/rep/editUserChoice"))
            {
                steps.put("selectedIndex","3");
                steps.put("selectedItem","2");
            }
            else if(pageName.equals("admin/rep/editUserSysPriv"))
            {
                steps.put("selectedIndex","4");
                steps.put("selectedItem","3");
            }
            else if(pageName.equals("admin/rep/editUserTargets"))
            {
                steps.put("selectedIndex","5");
                steps.put("selectedItem","4");
            }
            else if(pageName.equals("admin/rep/editUserTargetPrivs"))
            {
                steps.put("selectedIndex","6");
                steps.put("selectedItem","5");
            }
            else
            {
                steps.put("selectedIndex","7");
                steps.put("selectedItem","6");
            }
        }
        return steps;
    }

    /**
     * Supplies the read-only view page. It loads the user's grants straight from the database
     * through getSelectedRoles, builds role, system-privilege and target-privilege tables with
     * links to each role's view page, and then removes the session cache entry.
     */
    public static DataObject viewUserData (RenderingContext pageContext, String targetType, String targetId)
    {
        if (m_log.isInfoEnabled()) m_log.info("entry");
        long starttime = System.currentTimeMillis();

        int i = 0;
        int j = 0;
        BajaContext context = BajaRenderingContext.getBajaContext(pageContext);
        Page   page = BajaRenderingContext.getPage(pageContext);
        String thisPageName = page.getName();
        String errMsg = "";
        GenDataObjectList list;
        DictionaryData databinds = new DictionaryData ();
        String userName;
        userName = PageUtil.getDecodedProperty(page,"userName");
        if (m_log.isInfoEnabled()) m_log.info("userName="+userName+" userName.length()="+(userName == null ? 0 : userName.length()));
        ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), context.getServletRequest());
        String cancelDest = getCancelDest(context);
        databinds.put("cancelDestination",cancelDest);
        // A missing name shows ERROR_NO_NAME and nothing is loaded. The cache is still reset
        // below.
        if(userName == null || userName.length() < 1)
        {
            m_log.warn("userName is null");
            databinds.put("updateResult","updateFailed");
            databinds.put("errMsg",rb.getString("ERROR_NO_NAME"));
        }
        else
        {
            if (m_log.isInfoEnabled()) m_log.info("userName="+userName);
            PageUtil.getDecodedProperty(page, "operation");
            Vector temp = new Vector();
            Vector sysPrivsVector = new Vector();

            String [] [] roles = new String[0][2];
            String [] sysPrivs = new String[0];
            String isSuper = "false";
            String email = "";
            Hashtable cacheData;
            String[][] targetTypes;
            int start = 0;
            String val = null;
            String tmpErrMsg;
            String[] selectedTargetPrivs;
            long time,time1,time2;
            String[][] targetPrivs = new String[0][];

            // Loads the same reference data that init loads, because getSelectedRoles reads
            // "availRole" and "userPrivs" from the cache and needs them stored first.
            cacheData = getCachedObject(pageContext);
            time1 = System.currentTimeMillis();
            // The time taken by each helper is only measured for debug logging; the result does
            // not change anything.
            targetTypes = RolePrivsData.getTargetTypes(context,cacheData,cacheStr);
            time2 = System.currentTimeMillis();
            time = time2 - time1;
            if (m_log.isDebugEnabled()) m_log.debug("time in getTargetTypes="+time);
            cacheData = getCachedObject(context);
            tmpErrMsg = (String)cacheData.get("errMsg");
            if(tmpErrMsg != null)
                errMsg = errMsg + tmpErrMsg;
            time1 = System.currentTimeMillis();
            // The names of the user-defined target privileges; their count widens every
            // target-privilege row.
            selectedTargetPrivs = RolePrivsData.getUserTargetPrivs(context,cacheData,cacheStr);
            time2 = System.currentTimeMillis();
            time = time2 - time1;
            if (m_log.isDebugEnabled()) m_log.debug("time in getUserTargetPrivs="+time);
            cacheData = getCachedObject(context);
            tmpErrMsg = (String)cacheData.get("errMsg");
            if(tmpErrMsg != null)
                errMsg = errMsg + tmpErrMsg;

            time1 = System.currentTimeMillis();
            String[][] availableRoleList = RolePrivsData.getAvailableRoles(context,cacheData,cacheStr);
            time2 = System.currentTimeMillis();
            time = time2 - time1;
            if (m_log.isDebugEnabled()) m_log.debug("time in getAvailableRoles="+time);
            cacheData = getCachedObject(context);
            tmpErrMsg = (String)cacheData.get("errMsg");
            if(tmpErrMsg != null)
                errMsg = errMsg + tmpErrMsg;

            // These puts must happen before getSelectedRoles runs, because it uses
            // userPrivs.length to work out the column ranges.
            cacheData.put("target_type",targetTypes);
            // Row width is 10 plus the number of user-defined privileges; with 3 of them a row has
            // 13 columns. init stores the same formula.
            cacheData.put("targetPrivColumns",new Integer(10+selectedTargetPrivs.length));
            cacheData.put("userPrivs",selectedTargetPrivs);
            cacheData.put("availRole",availableRoleList);
            setCachedObject(context,cacheData);

            list = new GenDataObjectList(true);
            time1 = System.currentTimeMillis();
            // Returns the roles, system privileges, target privileges, superuser flag, email and
            // error text, in that order.
            temp = getSelectedRoles(context,userName);
            time2 = System.currentTimeMillis();
            time = time2 - time1;
            if (m_log.isDebugEnabled()) m_log.debug("time in getSelectedRoles="+time);

            // When the column count comes from targetPrivColumns, it equals the width just stored,
            // which is 10 plus the number of user-defined privileges.
            int columns = RolePrivsData.getColumnSize(context,cacheData);
            targetPrivs = new String[0][columns];

            // Exactly six elements means every query succeeded. A connection failure or exception
            // yields fewer, and then the defaults declared above are kept.
            if(temp.size()==6)
            {
                cacheData = getCachedObject(context);
                roles = (String[][])temp.elementAt(0);
                sysPrivs = (String[])temp.elementAt(1);
                targetPrivs = (String[][])temp.elementAt(2);
                isSuper = (String)temp.elementAt(3);
                email = (String)temp.elementAt(4);
                cacheData.put("selected_target_privs",targetPrivs);
            }
            // The last element is always the error text, which is empty when everything succeeded.
            errMsg = errMsg + ((String)temp.lastElement());
            if(errMsg == null)
                errMsg = "";

            // Marks the cache as initialized so the RolePrivsData helpers used below see the data
            // stored above.
            cacheData.put("init","init");
            setCachedObject(context,cacheData);

            // A missing flag is shown as not superuser.
            if(isSuper == null || isSuper.length() < 1)
                isSuper = "false";
            databinds.put("isSuper",isSuper);
            databinds.put("editHeader",MessageFormat.format(rb.getString("VIEW_USER_HEADER"),userName));

            if(email != null && email.length() > 0)
            {
                databinds.put("hasEmail","true");
                databinds.put("emailAddress",email);
            }
            else
                databinds.put("hasEmail","false");

            databinds.put("userName",userName);
            // Superusers get no grant tables, matching how doFinish stores them.
            if (isSuper.equals("false"))
            {
                String theUrl;
                if(roles != null && roles.length >=1)
                {
                    // Each role link returns to this page with the doLoad event. getReturnUrl
                    // writes operation "viewTargets" whenever an operation is given.
                    String returnURL = getReturnUrl(context,thisPageName,"doLoad",userName,"viewTargets");
                    if (m_log.isInfoEnabled()) m_log.info("returnUrl="+returnURL);
                    list = new GenDataObjectList(true);
                    databinds.put("hasRoles","true");
                    // Rows with a null role name are skipped, and a null description becomes "" in
                    // the returned array itself.
                    for (i = 0; i < roles.length; i++)
                    {
                        if (roles[i][0] != null)
                        {
                            if (roles[i][1] == null) roles[i][1] = "";
                            DictionaryData oneRow = new DictionaryData();
                            oneRow.put("value", roles[i][0]);
                            oneRow.put("roleDescription", roles[i][1]);
                            // The link opens the view page of that role and carries returnURL so
                            // the viewer can come back here.
                            theUrl = RolePrivsData.getViewRoleUrl(context,roles[i][0],returnURL);
                            if (m_log.isInfoEnabled()) m_log.info("theUrl="+theUrl);
                            oneRow.put("roleDestination",theUrl);
                            list.addItem(oneRow);
                        }
                    }
                    /**
                     * Handling the pagination for the role table elements
                     */
                    list.setStart(0);
                    // roleTableValue is 1-based. For example, "11" starts the table at row index
                    // 10 when there are more rows than one block.
                    val = page.getProperty("roleTableValue");
                    start = 0;
                    if(val != null && val.length() > 0)
                    {
                        try
                        {
                            start = Integer.parseInt(val);
                        }
                        catch(NumberFormatException e)
                        {
                            errMsg = errMsg + rb.getString("ERROR_NO_OPERATION");
                            m_log.warn("errMsg="+errMsg+" roleTableValue"+"="+val);
                        }
                    }
                    if(list.getMax()>list.getBlockSize())
                    {
                        if(start > 0)
                            list.setStart(start - 1);
                        databinds.put("roleTableBlockSize",""+list.getBlockSize());
                        databinds.put("roleTableMinValue","1");
                        databinds.put("roleTableMaxValue",""+list.getMax());
                        databinds.put("roleTableValue",""+(list.getStart()+1));
                    }
                    databinds.put("roleValue",list);
                }
                else
                    databinds.put("hasRoles","false");

                // Only entries equal to "true" are listed, using 1-based resource keys, as in
                // getSummary.
                if(sysPrivs != null)
                {
                    for(int ii=0; ii < sysPrivs.length; ii++)
                    {
                        if(sysPrivs[ii] != null && sysPrivs[ii].equals("true"))
                        {
                            String[] priv = new String[2];
                            priv[0] = rb.getString("SYS_PRIV_"+(new Integer(ii+1)).toString());
                            priv[1] = rb.getString("SYS_PRIV_DESC_"+(new Integer(ii+1)).toString());
                            sysPrivsVector.addElement(priv);
                        }
                    }
                }
                if(sysPrivsVector.size() > 0)
                {
                    list = new GenDataObjectList(true);
                    databinds.put("hasSysPrivs","true");
                    for (i = 0; i < sysPrivsVector.size(); i++)
                    {
                        DictionaryData oneRow = new DictionaryData();
                        String [] priv = (String[])sysPrivsVector.elementAt(i);
                        oneRow.put("value", priv[0]);
                        oneRow.put("roleDescription", priv[1]);
                        list.addItem(oneRow);
                    }
                    databinds.put("sysPrivsValue",list);
                }
                else
                    databinds.put("hasSysPrivs","false");

                // HANDLING TARGET table target and privliges
                if(targetPrivs != null && targetPrivs.length > 0)
                {
                    databinds.put("hasTargetPrivs","true");
                    // The columns > 5 guard skips the loop when the column count is too small to
                    // leave any render flags.
                    if(columns > 5)
                    {
                        for( i = 1; i <= columns-5; i++)
                        {
                            databinds.put("tarPriRen"+new Integer(i).toString(),"true");
                        }
                    }
                    time1 = System.currentTimeMillis();
                    // The rows are built from the selected_target_privs stored above, and the
                    // cache is fetched again afterwards.
                    list = RolePrivsData.getTargetPrivilegesList(context,page,cacheData,cacheStr);
                    time2 = System.currentTimeMillis();
                    time = time2 - time1;
                    if (m_log.isDebugEnabled()) m_log.debug("time in getTargetPrivilegesList="+time);
                    cacheData = getCachedObject(context);
                    databinds.put("row",list);
                    GenDataObjectList columnList = RolePrivsData.getTargetPrivilegesHeaderList(context,cacheData,cacheStr);
                    cacheData = getCachedObject(context);
                    databinds.put("column",columnList);
                    GenDataObjectList columnFormatList = RolePrivsData.getTargetPrivilegesFormatList(context,cacheData);
                    databinds.put("columnFormats",columnFormatList);
                    /**
                     * Handling the pagination for the privilege table elements
                     */
                    list.setStart(0);
                    val = page.getProperty("privTableValue");
                    start = 0;
                    if(val != null && val.length() > 0)
                    {
                        try
                        {
                            start = Integer.parseInt(val);
                        }
                        catch(NumberFormatException e)
                        {
                            errMsg = errMsg + rb.getString("ERROR_NO_OPERATION");
                            m_log.warn("errMsg="+errMsg+" privTableValue"+"="+val);
                        }
                    }
                    // Paging for the privilege table uses 1-based privTableValue in the same way
                    // as the role table.
                    if(list.getMax()>list.getBlockSize())
                    {
                        if(start > 0)
                            list.setStart(start - 1);
                        databinds.put("privTableBlockSize",""+list.getBlockSize());
                        databinds.put("privTableMinValue","1");
                        databinds.put("privTableMaxValue",""+list.getMax());
                        databinds.put("privTableValue",""+(list.getStart()+1));
                    }
                }
                else
                    databinds.put("hasTargetPrivs","false");
            }
            // Errors are shown but not cached, because the whole cache entry is reset right below.
            if(errMsg != null && errMsg.length() > 0)
            {
                databinds.put("updateResult","updateFailed");
                databinds.put("errMsg",errMsg);
                m_log.warn("errMsg="+errMsg);
            }
        }
        //removing the cache entry for this session from the stored session.
        HttpServletRequest request =  context.getServletRequest();
        HttpSession session = request.getSession();
        CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(pageContext, "oracle.sysman.emSDK.svc.cache.CacheManager");
        // The session entry is cleared on every view, both with and without a name, so a wizard
        // opened afterwards starts without stale data.
        cacheMgr.resetCachedObject(session,cacheStr);

        // for external authentication
        if(OSSOLogin.isExternAuthEnabled())
        {
            // Under external authentication the label comes from the stored user type: "2" is SSO,
            // "3" is enterprise user, and anything else the repository default.
            String hdr = rb.getString("AUTHENTICATION_OMS");
            String userType =OSSOLogin.getUserType(request,userName);
            if(userType.equals("2"))
                hdr = rb.getString("AUTHENTICATION_SSO");
            else if(userType.equals("3"))
                hdr = rb.getString("AUTHENTICATION_EUSER");

            databinds.put("isExAuth","true");
            databinds.put("authType",hdr);
        }
        long endtime = System.currentTimeMillis();
        long time = endtime - starttime;
        if (m_log.isDebugEnabled()) m_log.debug("total time="+time);
        return databinds;
    }

/**
 * Holds the AdminResourceBundle Class once class$ has loaded it. It is null until first use and
 * shared by every method that reads the bundle name.
 */
static Class class$oracle$sysman$eml$admin$rep$AdminResourceBundle;

/**
 * Holds the ConnectionService Class once class$ has loaded it; deleteUserConfirm fills it on first
 * use.
 */
static Class class$oracle$sysman$emSDK$svc$conn$ConnectionService;

/**
 * Handles the Create Like, Edit and Create buttons of the user table. It builds the editUser or
 * selectUser page with operation, names and authentication properties, and seeds the cached
 * password pair for the chosen operation.
 */
static public EventResult editUser( BajaContext context, Page page, PageEvent event) throws Throwable
    {
        if ( m_log.isInfoEnabled() ) m_log.info("Entry");

        // A null event just redisplays the current page.
        if ( event == null )
            return doNull( context, page, event);

        Hashtable cacheData = getCachedObject( context );

        PageUtil.getDecodedProperty( page, "userAdminTable");
        int    value   = 0;
        boolean isAdmin = false;

        // The selected row index arrives as userAdminTable:selected, and each
        // cell of the table as table:column:index
        String valueStr = event.getParameter( "userAdminTable:selected" );
        // editUser is the default destination; an add under SSO or enterprise-user authentication
        // changes it to selectUser.
        Page newpage = new Page( "admin/rep/editUser");

        String TXT_Action = event.getName();
        // The selected row's cell parameter is addressed by its index. For example, a selection of
        // "3" reads "userAdminTable:userName:3".
        String userName   = event.getParameter( "userAdminTable:userName:" + valueStr );

        String userPassword[] = { "", "" };

        String TXT_isExAuth = PageUtil.getDecodedProperty( page, "isExAuth" );
        String TXT_authType = PageUtil.getDecodedProperty( page, "authType" );

        if ( m_log.isDebugEnabled() )
        {
            StringBuffer sb = new StringBuffer();

            sb.append( "operation=" );
            sb.append( TXT_Action );
            sb.append( ",isExAuth=" );
            sb.append(TXT_isExAuth);
            sb.append( ", event=" );
            sb.append( event.getName() );
            sb.append( ", authType=" );
            sb.append( TXT_authType );
            sb.append( ", selected=" );
            sb.append( userName );
            sb.append( ", selectedIndex=" );
            sb.append( valueStr );

            m_log.debug( sb.toString() );
        }

        // A missing isExAuth property counts as repository authentication.
        if ( TXT_isExAuth == null )
            TXT_isExAuth = "false";

        // Need to check for OSSO
        HttpServletRequest request = context.getServletRequest();

        // createLike keeps the selected user as oldUser and clears userName, so the new name is
        // typed on the form.
        if ( TXT_Action.equals( "createLike" ) )
        {
            if ( OSSOLogin.isExternAuthEnabled() )
            {

// Set the authentication type from the type of the selected user

                String userType = OSSOLogin.getUserType( request, userName );

                // The copy takes over the source user's authentication: type "2" becomes sso, "3"
                // becomes euser, and anything else becomes oms with isExAuth "false".
                if ( userType.equals( "2" ) )
                {
                    TXT_authType = "sso";
                    TXT_isExAuth = "true";
                }
                else if ( userType.equals( "3" ) )
                {
                    TXT_authType = "euser";
                    TXT_isExAuth = "true";
                }
                else
                {
                    TXT_authType = "oms";
                    TXT_isExAuth = "false";
                }

                newpage.setProperty( "authType", TXT_authType );
                newpage.setProperty( "isExAuth", TXT_isExAuth );

            }

            newpage.setProperty( "operation", "createLike" );
            newpage.setProperty( "oldUser", userName );
            newpage.setProperty( "userName", "" );
        }

        else if ( TXT_Action.equals( "edit" ) )
        {
            // Edit fixes the name through the page property, so the details form cannot rename the
            // user.
            newpage.setProperty( "operation", "edit" );
            newpage.setProperty( "userName", userName );

            ResourceBundle rb = NLSUtil.getBundle( (class$oracle$sysman$eml$admin$rep$AdminResourceBundle != null ? class$oracle$sysman$eml$admin$rep$AdminResourceBundle : (class$oracle$sysman$eml$admin$rep$AdminResourceBundle = class$("oracle.sysman.eml.admin.rep.AdminResourceBundle"))).getName(),
                                                    context.getServletRequest() );

            // Both password fields show the SPLATS placeholder. removeSplats later strips it, so
            // an unchanged field means no password change and verifyUser skips the password checks
            // for edit.
            userPassword[0] = rb.getString("SPLATS");
            userPassword[1] = rb.getString("SPLATS");
        }
        else if ( TXT_Action.equals( "add" ) )
        {
            // An add under SSO or EnterpriseUser starts at selectUser; any other external type
            // stays on editUser with authType oms. isExAuth keeps the value from the list page.
            if ( OSSOLogin.isExternAuthEnabled() )
            {
                String externAuth = OSSOLogin.getExternalAuthType();

                if ( externAuth.equals( "SSO" ) )
                {
                    TXT_authType = "sso";
                    newpage      = new Page( "admin/rep/selectUser");
                }
                else if ( externAuth.equals( "EnterpriseUser" ) )
                {
                    TXT_authType = "euser";
                    newpage      = new Page( "admin/rep/selectUser");
                }
                else
                {
                    TXT_authType = "oms";
                }

                newpage.setProperty( "authType", TXT_authType );
                newpage.setProperty( "isExAuth", TXT_isExAuth );
            }

            // An add always starts with an empty name.
            newpage.setProperty( "operation", "add" );
            newpage.setProperty( "userName", "" );
        }
        else
        {
            // For an unknown action only a log line is written, and the default editUser page is
            // still returned.
            m_log.error( "editUser: unknow operation:" + TXT_Action );
        }   

        // The password pair is reset on every action: empty for add and createLike, placeholders
        // for edit, so values from an earlier wizard run are not reused.
        cacheData.put("userPassword", userPassword);
        setCachedObject( context, cacheData );

        return doNull( context, newpage, event);
    }

/**
 * Handles the Delete button of the user table. It goes to the confirmation page for the selected
 * user, or back to the list with an error cached when no row is selected.
 */
static public EventResult deleteUser( BajaContext context, Page page, PageEvent event) throws Throwable
    {
        if ( m_log.isInfoEnabled() ) m_log.info("entry");

        if ( event == null )
            return doNull( context, page, event);

        PageUtil.getDecodedProperty( page, "userAdminTable" );

        // The selected row index arrives as userAdminTable:selected, and each
        // cell of the table as table:column:index
        String valueStr = event.getParameter( "userAdminTable:selected" );
        // Confirmation page; deleteUserData fills it from the userName property.
        Page newpage = new Page( "admin/rep/confirmUser");

        String userName = event.getParameter( "userAdminTable:userName:" + valueStr );
    
        // With no row selected, the error is cached for getAttributes to show once on the list
        // page.
        if ( userName == null || userName.length() < 1 ) {
            newpage = new Page( "admin/rep/userAdmin");
            newpage.setProperty( "updateResult", "updateFailed" );

            Hashtable cacheData = getCachedObject( context );

            ResourceBundle rb = NLSUtil.getBundle( (class$oracle$sysman$eml$admin$rep$AdminResourceBundle != null ? class$oracle$sysman$eml$admin$rep$AdminResourceBundle : (class$oracle$sysman$eml$admin$rep$AdminResourceBundle = class$("oracle.sysman.eml.admin.rep.AdminResourceBundle"))).getName(),
                                                    context.getServletRequest() );
        
            cacheData.put( "errMsg", rb.getString("ERROR_NO_NAME") );
            setCachedObject( context, cacheData );

        }
        else
            newpage.setProperty( "userName", userName );

        return doNull( context, newpage, event);
    }

/**
 * Opens the view page for the selected row. The name may be null when nothing is selected, and
 * viewUserData then reports ERROR_NO_NAME.
 */
static public EventResult viewUser( BajaContext context, Page page, PageEvent event) throws Throwable
    {
        if ( event == null )
            return doNull( context, page, event);

        PageUtil.getDecodedProperty( page, "userAdminTable" );

        // The selected row index arrives as userAdminTable:selected, and each
        // cell of the table as table:column:index
        String valueStr = event.getParameter( "userAdminTable:selected" );
        Page newpage = new Page( "admin/rep/viewUsers");

        String userName = event.getParameter( "userAdminTable:userName:" + valueStr );

        // The name comes from the cell parameter at the selected index, as in editUser.
        newpage.setProperty( "userName", userName );

        return doNull( context, newpage, event);
    }

/**
 * Handles the delete confirmation page. The "update" event drops the user with mgmt_user.drop_user
 * and commits, and "goto" pages through the job table. After a successful drop the session cache
 * is reset so the list reloads its users.
 */
static public EventResult deleteUserConfirm( BajaContext context, Page page, PageEvent event) throws Throwable
    {
        if ( event == null )
            return doNull( context, page, event);

        String name      = event.getName();
        String value     = event.getParameter( "value" );
        String source    = event.getParameter( "source" );
        String size      = event.getParameter( "size" );
        Hashtable cacheData = getCachedObject( context );
        // The default destination is a redirect to the user list; "goto" replaces it with the
        // current page.
        Page newpage     = RedirectUtils.getRedirectPage( context, new Page( "admin/rep/userAdmin"));
        String userName  = PageUtil.getDecodedProperty( page, "userName" );
        Connection conn  = null;
        OracleCallableStatement stmt = null;
        boolean commit = false;;
        String message = "";

        ResourceBundle rb = NLSUtil.getBundle( (class$oracle$sysman$eml$admin$rep$AdminResourceBundle != null ? class$oracle$sysman$eml$admin$rep$AdminResourceBundle : (class$oracle$sysman$eml$admin$rep$AdminResourceBundle = class$("oracle.sysman.eml.admin.rep.AdminResourceBundle"))).getName(),
                                                context.getServletRequest() );

        // Surrounding blanks are removed so a name of spaces counts as missing.
        if ( userName != null )
            userName = userName.trim();

        if ( userName != null && userName.length() >= 1 )
	{

        	if ( m_log.isInfoEnabled() )
        	{
           	    m_log.info( "UserName=" + userName + " event=" + name );
        	}

        	// "update" is the confirm button, and only this event drops the user.
        	if ( name.equals( "update" ) )
        	{

           	    int result = -1;

           	    ConnectionService connSrc =
                (ConnectionService)ServiceUtil.getService( context, ((class$oracle$sysman$emSDK$svc$conn$ConnectionService == null) ? (class$oracle$sysman$emSDK$svc$conn$ConnectionService = class$("oracle.sysman.emSDK.svc.conn.ConnectionService")) : class$oracle$sysman$emSDK$svc$conn$ConnectionService).getName() );

				try
               	{
                    conn = connSrc.getConnection( context.getServletRequest() );
                    if ( conn == null )
                    {
                    	m_log.error( "connection is null" );
                    	message += rb.getString("NULL_CONNECTION");
                    }
                    else
                    {
                    	// The drop runs inside the connection's transaction and is committed or
                    	// rolled back in the finally block.
                    	stmt = (OracleCallableStatement)conn.prepareCall( "begin mgmt_user.drop_user(?); end; ");
				
                    	// Set the update parameters
                    	stmt.clearParameters();

                    	stmt.setString( 1, userName );
						
                    	result = stmt.execute() ? 1 : 0;
                    	// commit becomes true only when execute returned without throwing.
                    	commit = true;
                    }
				} 
				catch (SQLException e)
				{
                    m_log.error( e.getMessage() );
                    message += MessageFormat.format( rb.getString("SQL_ERROR"), e.getMessage() );
				} 
				catch (Exception e)
				{
                    m_log.error( e.getMessage() );
                    message += MessageFormat.format( rb.getString("SYSTEM_ERROR"), e.getMessage() );
				}
                finally
                {
                    // The statement is closed first, then the transaction is committed or rolled
                    // back depending on commit.
                    if ( stmt != null )
                        JDBCUtil.close( stmt );
                    try {
                        if(commit)
                            conn.commit();
                        else
                            conn.rollback();
                    } catch (SQLException e) {
                        m_log.error( e.getMessage() );
                        message = MessageFormat.format( rb.getString("SQL_ERROR"), e.getMessage() );
                    } catch (Exception e) {
                        m_log.error( e.getMessage(), e );
                        message = MessageFormat.format( rb.getString("SYSTEM_ERROR"), e.getMessage() );
                    }
                }
         
        	} else if ( name.equals( "goto" ) ) {

                // The job table's navigation: size and value are stored on the current page, and
                // deleteUserData reads "value" as the 1-based start row.
                if(m_log.isDebugEnabled()) {
                    m_log.debug("goto event");
                }

            	if ( size != null && size.length() > 0 ) {
					if(m_log.isDebugEnabled()) {
						m_log.debug("Setting size=" + size);
					}

                    page.setProperty( "size", size );
                }
				
                if ( value != null ) {
					if(m_log.isDebugEnabled()) {
						m_log.debug("Setting value=" + value);
					}

                    page.setProperty( "value", value );
                }
            
                newpage = page;
        	}
 
        	// Errors are put on the destination page's properties, not into the cache.
        	if ( message != null && message.length() > 0 )
        	{
           	    newpage.setProperty( "updateResult", "updateFailed" );
           	    newpage.setProperty( "errMsg", message );
           	    m_log.warn( "errMsg=" + message );
        	}
	}
    else {
            // A missing name returns to the list with ERROR_NO_NAME cached for getAttributes.
            newpage.setProperty( "updateResult", "updateFailed" );
            cacheData.put( "errMsg", rb.getString("ERROR_NO_NAME") );
            setCachedObject( context, cacheData );
    }

    if(m_log.isDebugEnabled()) {
       m_log.debug("Returning to " + newpage.getName());
    }

    // After a committed drop the cache is cleared so the list queries the users again, and the
    // redirect result is returned as it is.
    if(commit) {
        HttpServletRequest request = context.getServletRequest();
        HttpSession session = request.getSession();

              CacheManager cacheMgr =
                 (CacheManager)ServiceUtil.getService( context, "oracle.sysman.emSDK.svc.cache.CacheManager");

              cacheMgr.resetCachedObject(session, cacheStr);
              return new EventResult( newpage);
     }
     else{
                return doNull( context, newpage, event);
     }
    }
  /**
   * Holds the ServletContext Class once class$ has loaded it, for the getService calls in doGoTo
   * and finish.
   */
  static Class class$javax$servlet$ServletContext = null;
  
  /**
 * A single event method provided to handle all the events on all the edit user pages
 * 
 * @param context      the Baja context
 * @param page         the Page on which the event occurred
 * @param event        the Event that occurred
 * @return             returns the next page to be displayed
 * @throws Throwable
 */
  public static EventResult doGoTo(BajaContext context, Page page, PageEvent event) throws Throwable 
  {
    /* Temporary Inits*/
    String userName     = "";
    // These hold the values read from the form or page for the current step before they are
    // cached.
    String oldUserName   = "";
    String password     = "";
    String passwordVerify = "";
    String email        = "";
    String isSuper      = "";
    String pageName = page.getName();
    
    /* Get form parameters */
    String value          = event.getParameter("value");
    // "source" names the control that raised the event; "adminNav" means the step train, and any
    // other value means a table's own navigation.
    String source         = event.getParameter("source");
    String operation      = PageUtil.getDecodedProperty(page,"operation");
    String size           = event.getParameter("size");
    String authType        = PageUtil.getDecodedProperty(page, "authType");
    String isExAuth        = PageUtil.getDecodedProperty(page, "isExAuth");
    
    if ( m_log.isDebugEnabled() )
    {
        m_log.debug("doGoTo: operation=" + operation + ", value=" + value
                    + ", isExAuth=" + isExAuth + ", authType=" + authType );
    }

    // On selectUser the radio value "1" chooses the configured external system (SSO maps to sso,
    // anything else to euser); any other value chooses a repository user.
    if( pageName != null && pageName.equals("admin/rep/selectUser"))
    {
      String selExternAuth = event.getParameter("externAuthGroup");
      if( selExternAuth != null && selExternAuth.equals("1") )
      {
        isExAuth = "true";
        String externAuth = OSSOLogin.getExternalAuthType();
        if( externAuth.equals("SSO") )
        {
          authType = "sso";
        }
        else
        {
          authType = "euser";
        }
      }
      else
      {
        isExAuth = "false";
        authType = "oms";
      }
      if ( m_log.isDebugEnabled() )
      {
          m_log.debug("selExternAuth=" + selExternAuth +", authType=" + authType );
      }
    }

    // A missing flag counts as repository authentication from here on.
    if (isExAuth == null) {
      isExAuth = "false";
    }

    // The target type filter is carried to the next page so the target steps keep the user's
    // choice.
    String typeChoice = PageUtil.getDecodedProperty(page, "typeChoice");
    
    /* Get the request and the session */
    HttpServletRequest request = context.getServletRequest();
    HttpSession session = request.getSession();
    Hashtable cacheData = getCachedObject(context);
    String errMsg = "";
    
    String thisUser = LoginUtil.getUserName(session);

    ResourceBundle rb = NLSUtil.getBundle(
                    (class$oracle$sysman$eml$admin$rep$AdminResourceBundle != null ? class$oracle$sysman$eml$admin$rep$AdminResourceBundle : 
                    (class$oracle$sysman$eml$admin$rep$AdminResourceBundle=class$("oracle.sysman.eml.admin.rep.AdminResourceBundle"))
                     ).getName(), 
                    request);
    // No value for page was passed so go back to edit page
    // and check for values again
    if (value == null) {
      // Without a step number there is nowhere to go, so the details page is shown with
      // ERROR_NO_OPERATION, using a redirect.
      Page newpage = RedirectUtils.getRedirectPage(context, new Page("admin/rep/editUser"));
      cacheData.put("errMsg", rb.getString("ERROR_NO_OPERATION"));
      setCachedObject(context, cacheData);
      newpage.setProperty("updateResult","updateFailed");
      return new EventResult(newpage);
    }
        
    if (m_log.isInfoEnabled())
       m_log.info("pageName=" + pageName + " value=" + value + " operation=" + operation);
    // Any event that did not come from the step train is a table navigation. It is stored as that
    // table's start row, and a non-empty source redisplays the same page instead of changing step.
    if(source == null  || !source.equals("adminNav") ){
      if (pageName.equals("admin/rep/editUserTargetPrivs"))
      {
        // On the privilege matrix the checkboxes of the rows currently shown are saved first;
        // otherwise moving to another block of rows would lose them.
        errMsg += setData(context, page, event);
        
        // Check for error message and redisplay page if necessary
        if (errMsg != null && errMsg.length() > 0)
        {
          // A save error shows the rolePrivsSystem page with the message cached.
          page = new Page("admin/rep/rolePrivsSystem");
          cacheData.put("errMsg", errMsg);
          setCachedObject(context, cacheData);
          page.setProperty("updateResult", "updateFailed");
        }
        else
        {
          page.setProperty("privTableValue", value);
        }
      } else if(source != null) {
        // The row number goes to the property of the table that raised it. For example, source
        // "roleRoleTable" with value "11" sets roleTableValue to "11".
        if ( source.equals("roleRoleTable") ) {
          page.setProperty("roleTableValue", value);
        }else if ( source.equals("roleAdminTargetPrivsTable") ){
          page.setProperty("privTableValue", value);
        }else{
          page.setProperty("value", value);
        }
      }else{
        page.setProperty("value", value);
      }
      // The block size chosen in the table navigation is kept on the page.
      if (size != null && size.length() > 0)
        page.setProperty("size", size);

      // Table navigation stays on the current page.
      if (source != null && source.length() > 0)
        return doNull(context, page, event);
    }

    // no operation specified send back to edit page
    if (operation == null)
    {
      // Without an operation the wizard cannot decide between add, edit and createLike, so it goes
      // back to the details page with an error.
      Page newpage = new Page("admin/rep/editUser");
      cacheData.put("errMsg", rb.getString("ERROR_NO_OPERATION"));
      newpage.setProperty("updateResult", "updateFailed");
      setCachedObject(context, cacheData);
      return doNull(context, newpage, event);
    }
    
    /* This is the newly created Page that will displayed when the current event finishes, 
     * here the type field depends on the current page and hence page needs to be 
     * initialised prior to accessing any of the data.
     */ 
    errMsg += init(context, page);
    Page newpage;
    
    // The step numbering differs by flow. For example, value "3" opens editUserChoice in the
    // external add flow but editUserSysPriv otherwise.
    if( OSSOLogin.isExternAuthEnabled() && operation.equals("add") )
    {
      newpage = getDoGoToNewPageEx(value, cacheData);
    }
    else
    {
      newpage = getDoGoToNewPage(value, cacheData);
    }
  
    // checkPage returns the same page when the operation, name and password are usable, and
    // otherwise the page to show the error on.
    Page verifyPage = checkPage(context, page, event);
  
    // No error and the page is returned - if error this will be new page
    if (verifyPage.equals(page))
    {
      // The source user is carried forward so later steps still know what is being copied.
      if (operation.equals("createLike"))
        oldUserName = PageUtil.getDecodedProperty(page,"oldUser");
    
      ///////// simple page: editUser (create new, create like or edit) ///////////
      if (pageName.equals("admin/rep/editUser"))
      {
        // For edit the name is fixed by the page property; for add and createLike it is typed on
        // the form.
        if (operation.equals("edit"))
        {
          userName = PageUtil.getDecodedProperty(page,"userName");
        }
        else
        {
          userName = event.getParameter("userName");
        }
        
        // Making one's own account the target is refused; this comparison ignores case.
        if (userName != null && userName.toUpperCase().equals(thisUser.toUpperCase()))
        {
          getEditSelf(context, null);
          newpage = new Page("admin/rep/editUser");
          newpage.setProperty("updateResult","updateFailed");
          newpage.setProperty("operation", operation);
          newpage.setProperty("userName", userName);
          return doNull(context, newpage, event);
        }
        
        // Missing password fields become empty strings so verifyUser and the cache always get
        // strings.
        password = event.getParameter("userPassword");
        passwordVerify = event.getParameter("verifyPassword");
          
        if (password == null)
          password = "";
        if( passwordVerify == null)
          passwordVerify = "";
  
        email = event.getParameter("emailAddress");
        if (email == null)
          email = "";

        // get the servletContext from the bajaContext
        javax.servlet.ServletContext servletContext = 
              (javax.servlet.ServletContext) context.getService((class$javax$servlet$ServletContext != null ? class$javax$servlet$ServletContext : 
                (class$javax$servlet$ServletContext=class$("javax.servlet.ServletContext")) ), null);
        
        // check if we are in embedded DB console mode and see if we need to automatically set the superuser flag
        boolean bIsEmbeddedDB = EMServletUtil.isEmbeddedDBConsoleMode(servletContext);
        // In embedded mode every user is a superuser. Otherwise the checkbox value is used, and a
        // checked box jumps straight to the summary, skipping the privilege steps. For example,
        // isSuper "true" with value "2" goes to editUserSummary.
        isSuper = bIsEmbeddedDB ? "true" : event.getParameter("isSuper");
  
        if (isSuper != null && isSuper.length() >= 1 )
        {
          newpage = new Page("admin/rep/editUserSummary");
        }
        else
        {
          isSuper = "false";
        }
        if (m_log.isInfoEnabled())
          m_log.info("Superuser=" + isSuper);
        
        // skip this validation when adding an externally
        // authenticated user on the first step
        if((! OSSOLogin.isExternAuthEnabled()) ||
             (! operation.equals("add")) ||
             ( !value.equals("1")))
        {
          // verify the user was entered correctly
          errMsg += verifyUser(userName, operation, password, passwordVerify, context, isExAuth);
        }

        // On an error the same details page is shown again with the failure flag, and the message
        // is cached for getUserData.
        if (errMsg != null && errMsg.length() > 0)
        {
          newpage = page;
          m_log.warn("errMsg="+errMsg);
          newpage.setProperty("updateResult","updateFailed");
          cacheData.put("errMsg", errMsg);
        }
        else
        {
          newpage.setProperty("updateResult","updateSucceeded");
        }
        // cache password, email and superuser flag
        String userPasswords[] = { password, passwordVerify };
        cacheData.put("userPassword", userPasswords);
        cacheData.put("emailAddress", email);
        cacheData.put("isSuper", isSuper);
        setCachedObject(context, cacheData);
      }
      else // Not the 'create new user' block 
      {
        // On the later steps the name is a page property set by the details step.
        userName = PageUtil.getDecodedProperty(page,"userName");
        if (userName != null && userName.toUpperCase().equals(thisUser.toUpperCase()))
        {
          getEditSelf(context,null);
          newpage = new Page("admin/rep/editUser");
          newpage.setProperty("updateResult","updateFailed");
          newpage.setProperty("operation",operation);
          return doNull(context, newpage, event);
        }
  
        // The cached email is read here, but in this branch it is not used further.
        email = (String) cacheData.get("emailAddress");
        boolean externAuth = OSSOLogin.isExternAuthEnabled();
        if (pageName.equals("admin/rep/editUserChoice"))
        {
          // A page's selections are saved only when moving one step forward under either
          // numbering, for example from editUserChoice with "3", or "4" when external
          // authentication is on. Moving to any other step does not save this page's changes.
          if (value.equals("3") || ( externAuth && value.equals("4")))
          {
            errMsg += setData(context, page, event);
          }
        }
        else if (pageName.equals("admin/rep/editUserSysPriv"))
        {
          if (value.equals("4") || ( externAuth && value.equals("5")))
          {
            errMsg += setData(context, page, event);
          }
        }
        else if (pageName.equals("admin/rep/editUserTargets"))
        {
          if (value.equals("5") || ( externAuth && value.equals("6")))
          {
            errMsg += setData(context, page, event);
          }
        }
        else if (pageName.equals("admin/rep/editUserTargetPrivs"))
        {
          if (value.equals("6") || ( externAuth && value.equals("7")))
          {
            errMsg += setData(context, page, event);
          }
        }
        else if (pageName.equals("admin/rep/selectUser"))
        {
          if (m_log.isDebugEnabled())
            m_log.debug("setData: admin sso user select page");
        }
        else
        {
          if (m_log.isInfoEnabled())
            m_log.info("From summary page");
        }
        
        // Check for error message and redisplay page if necessary
        if (errMsg != null && errMsg.length() > 0)
        {
          // A save error on a later step goes back to the details page, with the message cached
          // for getUserData.
          newpage = new Page("admin/rep/editUser");
          cacheData.put("errMsg", errMsg);
          setCachedObject(context, cacheData);
          newpage.setProperty("updateResult","updateFailed");
        }
        else
        {
          newpage.setProperty("updateResult","updateSucceeded");
        }
      } // Else not 'create new user' block
  
      // The name, type filter and, for createLike, the source user are carried to the next step.
      newpage.setProperty("userName", userName);
      newpage.setProperty("typeChoice",typeChoice);
      if (operation.equals("createLike"))
        newpage.setProperty("oldUser", oldUserName);
    } // verifyPage = page
    else
    {
      // checkPage already chose the page and set its properties for the error.
      newpage = verifyPage; 
    }
    // The operation and authentication properties are set on whichever page is returned, including
    // error pages.
    newpage.setProperty("operation", operation);

    newpage.setProperty("isExAuth", isExAuth);
    newpage.setProperty("authType", authType );
    
    if (m_log.isInfoEnabled())
      m_log.info("newpage=" + newpage.getName());
    return doNull(context, newpage, event);
  }

  /**
   * Handles a change of the target type filter on the targets step. It saves the current shuttle
   * selection, then redisplays the page with the new typeChoice.
   */
  public static EventResult doGoType(BajaContext context, Page page, PageEvent event) throws Throwable
  {
    if (m_log.isInfoEnabled())
      m_log.info("entry");
    Page newPage = page;
  
    // setData writes its own changes to the cache; this copy is written back after the selected
    // list is added below.
    Hashtable cacheData = getCachedObject(context);
    
    // Save value for target shuttle move arrows before submit
    String errMsg = setData(context, page, event);
    
    // Check for error message and redisplay page if necessary
    if (errMsg != null && errMsg.length() > 0)
    {
      // A save error goes back to the details page with the message cached.
      newPage = new Page("admin/rep/editUser");
      cacheData.put("errMsg", errMsg);
      newPage.setProperty("updateResult","updateFailed");
    }
    else
    {
      // The new filter value is kept on the page, and getUserTargets reads it on the next render.
      String typeChoice = event.getParameter("typeChoice");
      // The raw right-side shuttle items are parsed into a list and cached under "selectedList".
      String selectItems = event.getParameter("targetShuttle:trailing:items");
      GenDataObjectList selectedList = RolePrivsData.putItemsInList(selectItems);
      cacheData.put("selectedList", selectedList);
      newPage.setProperty("typeChoice", typeChoice);
    }
    setCachedObject(context, cacheData);
    return doNull(context, newPage, event);
  }

  /**
   * Entry point for links built by getAddUserUrl and getReturnUrl. If userName or operation is
   * missing, an error page with the check messages is shown; otherwise the page properties are
   * decoded and the page is displayed.
   */
  public static EventResult doLoad(BajaContext context, Page page, PageEvent event) throws Throwable 
  {
    if (m_log.isInfoEnabled())
      m_log.info("entry");
    EventResult  result = null;
    String[]     params = null;
    
    // Both properties must be present on the page before it is shown.
    params = new String[]{"userName","operation" };
    MessageData msgData = new MessageData();
    boolean error = PageUtil.checkParams(page, params, msgData);
    if(error){
        m_log.error("Error occured in edit user page property validation ");
        Page errorPage = new Page("error");
        UIEventResult errResult = new UIEventResult(errorPage);
        errResult.setDataProvider(msgData.toDataProvider());
        result = errResult;
    } else {
        // Decodes the properties in place so later reads get plain values.
        PageUtil.decodePageProperties(page);
        result = doNull(context,page,event);
    }
    return result;
  }
 
  
  /**
   * Handles the Finish button on any step. It validates and stores the current step's values, then
   * goes to the summary page; the database is not written here.
   */
  public static EventResult finish( BajaContext context, Page page, PageEvent event) throws Throwable
  {
    if (m_log.isInfoEnabled())
      m_log.info("entry");
    String typeChoice = PageUtil.getDecodedProperty(page,"typeChoice");
    String userName     = PageUtil.getDecodedProperty(page,"userName");
    String operation      = PageUtil.getDecodedProperty(page,"operation");
    String isExAuth        = PageUtil.getDecodedProperty(page, "isExAuth");
    // The summary is the default destination; validation failures replace it.
    Page newpage = new Page("admin/rep/editUserSummary");
    Hashtable cacheData = getCachedObject(context);
    String errMsg = "";

    HttpServletRequest request = context.getServletRequest();
    HttpSession session = request.getSession();
    String thisUser = LoginUtil.getUserName(session);

    // Finishing one's own account is refused, using a comparison that ignores case.
    if (userName != null && userName.toUpperCase().equals(thisUser.toUpperCase()))
    {
      getEditSelf(context,null);
      newpage = new Page("admin/rep/editUser");
      newpage.setProperty("updateResult","updateFailed");
      newpage.setProperty("operation",operation);
      newpage.setProperty("userName", userName);
      return doNull(context, newpage, event);
    }
    
    PageUtil.decodePageProperties(page);
    
    CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");

    String pageName = page.getName();
    // The details page is read from the form; any other step is saved through setData.
    if (page.getName().equals("admin/rep/editUser"))
    {
      // Get particulars from the editUser page
      if (!operation.equals("edit"))
        userName = event.getParameter("userName");
        
      // A missing or empty field becomes "" before the SPLATS placeholders are stripped.
      String password = event.getParameter("userPassword");
      if (password == null || password.length() < 1)
        password = "";
      // Stripping the placeholder means an unchanged edit password becomes empty, and verifyUser
      // then skips the password checks for edit.
      password = AdminUtil.removeSplats(password);
      
      String passwordVerify = event.getParameter("verifyPassword");
      if( passwordVerify == null || passwordVerify.length() < 1)
        passwordVerify = "";
      passwordVerify = AdminUtil.removeSplats(passwordVerify);
  
      String email = event.getParameter("emailAddress");
      if (email == null || email.length() < 1)
        email = "";
      
      // get the servletContext from the bajaContext
      javax.servlet.ServletContext servletContext = 
            (javax.servlet.ServletContext) context.getService((class$javax$servlet$ServletContext != null ? class$javax$servlet$ServletContext : 
              (class$javax$servlet$ServletContext=class$("javax.servlet.ServletContext"))), null);
      
      // check if we are in embedded DB console mode and see if we need to automatically set the superuser flag
      boolean bIsEmbeddedDB = EMServletUtil.isEmbeddedDBConsoleMode(servletContext);
      // As in doGoTo, embedded mode always makes the user a superuser.
      String isSuper = bIsEmbeddedDB ? "true" : event.getParameter("isSuper");
      
      if (isSuper == null || isSuper.length() < 1)
        isSuper = "false";
  
      // Save form values
      String[] passwords = { password, passwordVerify };
      // The values are cached before checkPage runs, because checkPage reads the password pair and
      // isSuper from the cache.
      cacheData.put("userPassword", passwords);
      cacheData.put("emailAddress", email);
      cacheData.put("isSuper", isSuper);
      setCachedObject(context, cacheData);
      
      // For add and createLike on editUser itself, checkPage does not require a password; that
      // check is left to verifyUser below.
      Page verifyPage = checkPage(context, page, event);
  
      // checkPage writes the cache back, so the superuser flag is read again afterwards.
      cacheData = getCachedObject(context);
      isSuper = (String) cacheData.get("isSuper");
      // Verify that we have valid data
      if (! verifyPage.equals(page))
      {
        if(m_log.isInfoEnabled())
          m_log.info("checkPage failed returning to " + newpage.getName());
        newpage = verifyPage;
      }
      else
      {
        // verify the user was entered correctly
        errMsg = verifyUser(userName, operation, password, passwordVerify, context, isExAuth);
  
        // Check for error message and redisplay page if necessary
        if (errMsg != null && errMsg.length() >= 1)
        {
          if(m_log.isInfoEnabled())
            m_log.info("Finish found error " + errMsg);
          // A verifyUser failure returns to the details page with the message cached for
          // getUserData.
          newpage = new Page("admin/rep/editUser");
          newpage.setProperty("updateResult","updateFailed");
          cacheData = getCachedObject(context);
          cacheData.put("errMsg", errMsg);
          setCachedObject(context, cacheData);
        }
        else
        {
          newpage.setProperty("updateResult","updateSucceeded");
        }
      }
    }
    else
    {
      if(m_log.isInfoEnabled())
        m_log.info("not editUser page");
      userName = PageUtil.getDecodedProperty(page,"userName");
      // On the later steps only checkPage validates; the page's values are saved after it passes.
      Page verifyPage = checkPage(context, page, event);
  
      if (! verifyPage.equals(page))
      {
        newpage = verifyPage;
      }
      // Cannot go from select page to finish page
      else if (pageName.equals("admin/rep/selectUser"))
      {
        // Finishing from selectUser is refused because no details have been entered yet.
        m_log.warn("Cannot go from select page to finish page");
        newpage = verifyPage;
        newpage.setProperty("updateResult","updateFailed");
        ResourceBundle rb = NLSUtil.getBundle(
                        (class$oracle$sysman$eml$admin$rep$AdminResourceBundle != null ? class$oracle$sysman$eml$admin$rep$AdminResourceBundle : 
                        (class$oracle$sysman$eml$admin$rep$AdminResourceBundle=class$("oracle.sysman.eml.admin.rep.AdminResourceBundle"))
                         ).getName(), 
                        request);
        errMsg += rb.getString("ERROR_NO_NAME");
      }
      else
      {
        // Save form values
        setData(context, page, event);
        newpage.setProperty("updateResult","updateSucceeded");
      }
    }
    // The wizard state is carried to the summary so doFinish can read it from that page.
    if (operation != null)
    {
      newpage.setProperty("operation", operation);
      if(operation.equals("createLike"))
      {
        String oldUserName = PageUtil.getDecodedProperty(page,"oldUser");
        newpage.setProperty("oldUser", oldUserName);
      }
    }
    if (userName != null)
    {
      newpage.setProperty("userName", userName);
    }
      
    if( typeChoice != null )
    {
      newpage.setProperty("typeChoice", typeChoice);
    }
    // Under external authentication the authentication type is passed on for the summary label and
    // for doFinish.
    if( OSSOLogin.isExternAuthEnabled() )
    {
      String auth = PageUtil.getDecodedProperty(page, "authType");
      if( m_log.isDebugEnabled() )
      {
        m_log.debug("finish: isExAuth=" +isExAuth + ", authType=" + auth );
      }

      newpage.setProperty("isExAuth", isExAuth);
      newpage.setProperty("authType", auth);
    }
    
    return doNull(context, newpage, event);
  }

	/**
	 * Common page handler for finishing the page (i.e. user add/edit)
	 *
	 * This method will create a user, or update an existing user's roles,
	 * group targets, any group privileges, and all target privileges.
	 *
	 *
	 */
	public static
	EventResult doFinish
	(BajaContext context, Page page, PageEvent event) throws Throwable
	{
		// Loop counters used while building the privilege rows.
		int i = 0;
		int j = 0;

		if (m_log.isInfoEnabled())
			m_log.info("entry");

		Hashtable cacheData = getCachedObject(context);

		// if we previously finished, go back
		Page newPage = null;
		// "done" is set after a successful finish. A repeated submit, for example a reload,
		// returns to the list instead of creating or updating again.
		String done = (String)cacheData.get("done");
		if (done != null)
		{
			if (m_log.isDebugEnabled())
				m_log.info("Found DONE - returning");

			newPage = RedirectUtils.getRedirectPage(context,
							  new Page("admin/rep/userAdmin"));


			return new EventResult(newPage);
		}


		// The flag read here is overwritten from the cache below after checkPage has run.
		String isSuper = (String)cacheData.get("isSuper");

		OracleCallableStatement stmt = null;
		OracleCallableStatement stmtDeleteUser = null;
		boolean finished = false;
		Connection conn = null;
		String userName = null;
		String password = null;
		String passwordVerify = null;
		HttpServletRequest request = context.getServletRequest();
		HttpSession session = request.getSession();
		String operation = PageUtil.getDecodedProperty(page,"operation");
		ConnectionService connSrc = (ConnectionService)
							ServiceUtil.getService(context,
										ConnectionService.class.getName());

		String errMsg = "";

		// Width of each row of selected_target_privs, used to allocate an empty table and to bound
		// the column loop.
		int columns = RolePrivsData.getColumnSize(context,cacheData);

		Object[] thisPriv = null;

		Object[] rolesOArray = new Object[0];
		Object[] emailOArray = new Object[0];
		Vector emailVector;

		userName = PageUtil.getDecodedProperty(page,"userName");

		String isExAuth = PageUtil.getDecodedProperty(page,"isExAuth");

		// The logged-in user editing their own account: reload own details and fail the update

		String thisUser = LoginUtil.getUserName(session);
		// The logged-in user cannot change their own account here; the comparison ignores case.
		if ((userName != null) && (userName.toUpperCase()
			.equals(thisUser.toUpperCase()))) {

			getEditSelf(context,null/*ignored*/);

			newPage = new Page("admin/rep/editUser");

			newPage.setProperty("updateResult","updateFailed");
			newPage.setProperty("operation",operation);
			newPage.setProperty("userName",userName);

			return doNull(context,newPage,event);
		}

		// checkPage returns the same page when the operation, name and password are usable; only
		// then is the database written.
		newPage = checkPage(context, page, event);

		cacheData = getCachedObject(context);

		String bundleName = AdminResourceBundle.class.getName();

		ResourceBundle rb = NLSUtil.getBundle(bundleName,request);

		if (newPage.equals(page)) // checkPage succesfull
		{
			// A missing cache entry becomes an empty table, so the array building below never sees
			// null.
			String[][] roles_temp = (String[][]) cacheData.get("roles");
			if (roles_temp == null)
				roles_temp = new String[0][2];

			String[] sysPrivs = (String[]) cacheData.get("sys_privs");
			if (sysPrivs == null)
				sysPrivs = new String[0];

			String[][] targetPrivs =
				(String[][]) cacheData.get("selected_target_privs");
			if (targetPrivs == null)
				targetPrivs = new String[0][columns];

			// Missing passwords become two empty strings so indexing is always possible.
			String[] passwords = (String[])cacheData.get("userPassword");

			if ((passwords == null) || (passwords.length < 2))
			{
				passwords = new String[2];
				passwords[0] = "";
				passwords[1] = "";
			}

			password = passwords[0];
			// The placeholder is stripped from the password sent to the database; the verify value
			// is kept only to refill the form after an error.
			password = AdminUtil.removeSplats(password);
			passwordVerify = passwords[1];

			isSuper = (String)cacheData.get("isSuper");
			if (isSuper == null)
				isSuper = "false";

			PageUtil.getDecodedProperty(page,"typeChoice");
			// The email field may hold several addresses separated by commas or spaces.
			String email = (String)cacheData.get("emailAddress");
			String oldEmail = null;
			emailVector = new Vector();

			// For edit the earlier address is read from the cache, but it is not sent to the
			// database.
			if (operation.equals("edit")) {
				oldEmail = (String)cacheData.get("oldEmailAddress");
			}

			if (email == null)
				email = "";
			else
			{
				// The text is split on commas and spaces and each address is trimmed. For example,
				// "a@x, b@x,a@x" gives {a@x, b@x}, in first-seen order.
				StringTokenizer tokens = new StringTokenizer(email,", ");

				while (tokens != null && tokens.hasMoreTokens())
				{
					String value = tokens.nextToken();
					value = value.trim();

					/* Eliminate duplicates in email addresses */
					boolean valueExists = emailVector.contains(value);

					// Duplicate addresses are skipped.
					if (valueExists) {

						continue;
					}

					emailVector.addElement(value);
					if (m_log.isDebugEnabled())
						m_log.debug("adding email address "+ value +
								   " to "+ thisUser);
				}
			}

			// Copied into an Object[] so it can be wrapped in the string array type below.
			emailOArray = new Object[emailVector.size()];

			for (i = 0; i < emailVector.size(); i++)
			{
				emailOArray[i] = emailVector.elementAt(i);
			}

			// oldEmail can be null
			if(oldEmail == null)
				oldEmail = ""; 
			String[] userPrivs = 
				(String[]) cacheData.get("userPrivs");
			boolean bIsEmbeddedDB = false;
			try {
				// bIsEmbeddedDB is declared outside the try so that the SQLException handler can
				// test it.
				conn = connSrc.getConnection(context.getServletRequest());
				if (conn == null)
				{
					m_log.error("Connection is null");
					errMsg = errMsg + rb.getString("NULL_CONNECTION");
				}
				else
				{
					Vector privsVector = new Vector();

					// A superuser is created with the single SUPER_USER privilege, no roles and no
					// target grants.
					if (isSuper.equals("true"))
					{
						if (m_log.isDebugEnabled())
							m_log.debug("Adding superuser");
						// Each privilege is six values: name, scope (0 system, 1 target, 2 group),
						// a resource GUID, target column 0, target column 1, and a user-defined
						// flag (1 only for entries from userPrivs). They fill one element of the
						// MGMT_USER_PRIVILEGES array in this order.
						thisPriv = new Object[6];
						thisPriv[0] = "SUPER_USER";
						thisPriv[1] = new Integer(0);
						thisPriv[2] = NULL_GUID;
						thisPriv[3] = null;
						thisPriv[4] = null;
						thisPriv[5] = new Integer(0);
						privsVector.addElement(thisPriv);
					}
					else
					{
						// sys_privs index 0 to 3 maps to VIEW_ANY_TARGET, CREATE_TARGET,
						// USE_ANY_BEACON and EM_MONITOR. getSelectedRoles reads the grants back
						// with the same mapping.
						for (int ii = 0; ii < SYS_PRIV_LEN; ii++)
						{
							if ((sysPrivs[ii] != null) &&
								sysPrivs[ii].equals("true"))
							{
								thisPriv = new Object[6];
								thisPriv[1] = new Integer(0);
								thisPriv[2] = NULL_GUID;
								thisPriv[3] = null;
								thisPriv[4] = null;
								thisPriv[5] = new Integer(0);
								if (ii == 0)
								{
									if (m_log.isDebugEnabled())
										m_log.debug("Adding VIEW_ANY_TARGET");
									thisPriv[0] = "VIEW_ANY_TARGET";
								}
								else if (ii == 1)
								{
									if (m_log.isDebugEnabled())
										m_log.debug("Adding CREATE_TARGET");
									thisPriv[0] = "CREATE_TARGET";
								}
								else if (ii == 2)
								{
									if (m_log.isDebugEnabled())
										m_log.debug("Adding USE_ANY_BEACON");
									thisPriv[0] = "USE_ANY_BEACON";
								}
								else if (ii == 3)
								{
									if (m_log.isDebugEnabled())
										m_log.debug("Adding EM_MONITOR");
									thisPriv[0] = "EM_MONITOR";
								}
								privsVector.addElement(thisPriv);
							}
						}
						// add all privileges associated
						for (i = 0; i < targetPrivs.length; i++)
						{
							// Flag columns start at 5. Columns 5 to 7 are the first three
							// TARGET_PRIVS, the last two columns are TARGET_GROUP_PRIVS, and those
							// in between are userPrivs. For example, with 12 columns: 5 to 7
							// standard, 8 and 9 user-defined, 10 and 11 group.
							for (j = 5; j < columns; j++)
							{
								if (targetPrivs[i][j].equals("true"))
								{
									thisPriv = new Object[6];

									// Columns below 8 are the standard target privileges, granted
									// with scope 1.
									if (j < 8)
									{
										if (m_log.isDebugEnabled())
											m_log.debug("Granting privilege "+
												 TARGET_PRIVS[j - 5]+
												 " on target "+ targetPrivs[i][0]+" "+
												 targetPrivs[i][1]+" to "+userName);
										thisPriv[0] = TARGET_PRIVS[j - 5];
										thisPriv[1] = new Integer(1);
										thisPriv[5] = new Integer(0);

									}
									else if (j >= (columns - 2))
									{
										// A group privilege on a row whose column 4 is not "1" is
										// logged and skipped, so only group targets receive group
										// privileges.
										if (targetPrivs[i][4].equals("1") == false)
										{
											m_log.error(
												"Found group privilege "+
													 TARGET_GROUP_PRIVS[j - (columns - 2)]+
													 " for non-group target "+
													 targetPrivs[i][2]+" "+
													 targetPrivs[i][3]);
											continue;
										}
										if (m_log.isDebugEnabled())
											m_log.debug("Granting privilege "+
												 TARGET_GROUP_PRIVS[j - (columns - 2)]+
												 " on target "+ targetPrivs[i][0]+
												 " "+ targetPrivs[i][1]+" to "+
												 userName);
										thisPriv[0] = TARGET_GROUP_PRIVS[j - (columns - 2)];
										thisPriv[1] = new Integer(2);
										thisPriv[5] = new Integer(0);
									}
									else // j>=8
									{
										// User-defined slots with no privilege name are skipped.
										if (j - 8 > userPrivs.length ||
											   (userPrivs[j - 8] == null))
											continue;

										if (m_log.isDebugEnabled())
											m_log.debug("Adding privilege"+
														 userPrivs[j - 8]+" to "+
														 userName);
										thisPriv[0] = userPrivs[j - 8];
										thisPriv[1] = new Integer(1);
										thisPriv[5] = new Integer(1);
									}
									/* resource guid which is null */
									thisPriv[2] = NULL_GUID;

									// The grant names its target through columns 0 and 1 of the
									// row.
									thisPriv[3] = targetPrivs[i][0];
									thisPriv[4] = targetPrivs[i][1];

									privsVector.addElement(thisPriv);
								}
							}
						}
						// Only role names, from column 0, are sent.
						rolesOArray = new Object[roles_temp.length];

						for (i = 0; i < rolesOArray.length; i++)
						{
							if (m_log.isDebugEnabled())
								m_log.debug("Adding role "+ roles_temp[i][0]+" to "+userName);
							rolesOArray[i] = roles_temp[i][0];
						}
					}

					// Each element is the six-value array built above.
					Object[][] privsOArray = new Object[privsVector.size()][6];

					for (i = 0; i < privsOArray.length; i++)
					{
						privsOArray[i] = (Object[]) privsVector.elementAt(i);
					}

					ArrayDescriptor rolesDesc;
					// The arrays are bound to the database collection types by name; empty arrays
					// are sent when there is nothing to grant.
					rolesDesc = ArrayDescriptor.createDescriptor(
						"SMP_EMD_STRING_ARRAY", conn);

					ARRAY rolesArray = new ARRAY(rolesDesc, conn, rolesOArray);
					ArrayDescriptor privsDesc;

					privsDesc = ArrayDescriptor.createDescriptor(
						"MGMT_USER_PRIVILEGES", conn);

					if (m_log.isDebugEnabled())
						m_log.debug ("privsDesc.getBaseType="+new Integer(privsDesc.getBaseType()).toString()+
							" privsDesc.getBaseName="+privsDesc.getBaseName()+
							" privsDesc.getArrayType="+
							new Integer(privsDesc.getArrayType()).toString());
					ARRAY privsArray = new ARRAY(privsDesc, conn, privsOArray);

					ArrayDescriptor emailDesc;
					emailDesc = ArrayDescriptor.createDescriptor(
						"SMP_EMD_STRING_ARRAY", conn);

					ARRAY emailArray = new ARRAY(emailDesc, conn, emailOArray);

					ServletContext servletContext=
					(ServletContext)context.getService(ServletContext.class, null);

					// The embedded mode decides which create procedure is used.
					bIsEmbeddedDB = EMServletUtil.isEmbeddedDBConsoleMode(servletContext);

					boolean bIsExistingDBUser = false;

					// For edit, modify_user gets five arguments. For add and createLike outside
					// embedded mode it is create_user; in embedded mode it is
					// create_user_dbconsole for a new database user and make_em_user_dbconsole,
					// without a password, for an existing one.
					if (operation.equals("edit"))
						stmt = (OracleCallableStatement) conn.prepareCall(
												 "begin mgmt_user.modify_user"+
												 "(?,?,?,?,?); end; ");

					else {
							// The existence check is only needed in embedded mode.
							if (bIsEmbeddedDB)
								bIsExistingDBUser = isExistingDBUser(context, userName.toUpperCase());

							if (!bIsEmbeddedDB)
								stmt = (OracleCallableStatement)conn.prepareCall(
										"begin mgmt_user.create_user(?,?,?,?,?); end; ");

							else if (!bIsExistingDBUser)
								stmt = (OracleCallableStatement)conn.prepareCall(
								 "begin mgmt_user.create_user_dbconsole(?,?,?,?,?); end; ");

							else
								stmt = (OracleCallableStatement) conn.prepareCall(
									 "begin mgmt_user.make_em_user_dbconsole"+
									 "(?,?,?,?); end; ");
					}
						// Argument 1 is always the user name.
						stmt.clearParameters();
						stmt.setString(1,userName);

					// An add or copy under external authentication uses the six-argument
					// create_user instead. It sends a fixed password, the email as one string
					// rather than an array, and an auth code: 2 for sso, 3 for euser, 0 otherwise.
					if( OSSOLogin.isExternAuthEnabled() &&
						(operation.equals("add") || operation.equals("createLike") ) )
					{
						String authType = PageUtil.getDecodedProperty(page,"authType");
						if (m_log.isDebugEnabled())
							m_log.debug("doFinish: add ex authType="+authType);

						stmt = (OracleCallableStatement) conn.prepareCall(
												 "begin mgmt_user.create_user"+
												 "(?,?,?,?,?,?); end; ");
						// The fixed "dummy" value also replaces the password used to refill the
						// form if this call fails.
						password="dummy";
						stmt.clearParameters();
						stmt.setString(1,userName);
						stmt.setString(2,password);
						stmt.setString(3,email);
						stmt.setARRAY(4,rolesArray);
						stmt.setARRAY(5,privsArray);

						if( authType != null && authType.equals("sso") )
							stmt.setInt(6,2);
						else if( authType != null && authType.equals("euser") )
							stmt.setInt(6,3);
						else
							stmt.setInt(6,0);

					}
					/* Database console don't use password */
					else if (bIsEmbeddedDB && bIsExistingDBUser)
					{
						// An existing database user is made a console user without a password
						// argument.
						stmt.setARRAY(2,emailArray);
						stmt.setARRAY(3,rolesArray);
						stmt.setARRAY(4,privsArray);
					}
					else
					{
						// In the other cases the password comes second, followed by email, roles
						// and privileges.
						stmt.setString(2,password);
						stmt.setARRAY(3,emailArray);
						stmt.setARRAY(4,rolesArray);
						stmt.setARRAY(5,privsArray);
					}

					stmt.execute();

					// finished decides between commit and rollback in the finally block.
					finished = true;
				}
			} catch (SQLException e)
			{
				String errorMsg = e.getMessage();

				// In embedded mode an ORA-20230 from the call makes the code drop the user and run
				// the same statement again; finished is set if the retry succeeds.
				if (errorMsg != null &&
					(errorMsg.indexOf("ORA-20230") != -1) &&
					 bIsEmbeddedDB)
				{
					/* On ORA-20230 in database console mode, drop the user
					and then execute the statement again */
					stmtDeleteUser = (OracleCallableStatement)conn.prepareCall(
								 "begin mgmt_user.drop_user(?); end; ");
					// The drop uses the same connection, so it is committed or rolled back
					// together with the retried statement.
					stmtDeleteUser.clearParameters();
					stmtDeleteUser.setString(1,userName);
					stmtDeleteUser.execute();

					stmt.execute();
					finished = true;
				}

				// The SQL error text is logged and added to the page's error message.
				m_log.error(e.getMessage());
				errMsg = errMsg + MessageFormat.format(rb.getString("SQL_ERROR"),
					e.getMessage());
			} catch (Exception e)
			{
				m_log.error(e.getMessage(), e);
				errMsg = errMsg + MessageFormat.format(rb.getString("SYSTEM_ERROR"),
					e.getMessage());
			} finally
			{
				// The drop statement is closed only if it was created.
				if(stmtDeleteUser != null)
					JDBCUtil.close(stmtDeleteUser);
				// Commit or rollback happens only when the main statement was created.
				if (stmt != null)
				{
					JDBCUtil.close(stmt);
					try
					{
						if (finished)
							conn.commit();
						else
							conn.rollback();
					} catch (SQLException e)
					{
						m_log.error(e.getMessage());
						errMsg = errMsg + MessageFormat.format(rb.getString("SQL_ERROR"),
							e.getMessage());
					} catch (Exception e)
					{
						m_log.error(e.getMessage(), e);
						errMsg = errMsg + MessageFormat.format(rb.getString("SYSTEM_ERROR"),
							e.getMessage());
					}
				}
			}

			// Success and error both start from a redirect to the user list; the error path
			// replaces it.
			newPage = RedirectUtils.getRedirectPage(context, new Page("admin/rep/userAdmin"));
			// An empty error means the user was stored.
			if ((errMsg == null) || (errMsg.length() < 1))
			{
				if (m_log.isInfoEnabled())
					m_log.info("Success - setting DONE");

				newPage.setProperty("updateResult","updateSucceeded");

				CacheManager cacheMgr;
				cacheMgr = (CacheManager)ServiceUtil.getService(
					context, "oracle.sysman.emSDK.svc.cache.CacheManager");

				// The cache is cleared first and "done" is then put into the new, empty table, so
				// the flag survives the reset.
				cacheMgr.resetCachedObject(session, cacheStr);

				cacheData = getCachedObject(context);
				cacheData.put("done","done");
				setCachedObject(context,cacheData);
			}
			else // error
			{
				if (m_log.isInfoEnabled())
					m_log.info("error in update setting operation="+operation);

				// The cache is fetched again before it is trimmed for the retry.
				cacheData = getCachedObject(context);

				//Reset the flags for the user
				if (operation.equals("edit") && (errMsg.indexOf("ORA-20217")>=0))
				{
					// For an edit that failed with ORA-20217 the wizard returns to the list, and
					// the cached user names are dropped so the list is queried again.
					newPage = new Page("admin/rep/userAdmin");
					// remove cache of user datas so valid datas can be retrieved
					cacheData.remove("availableUsers");
				}
				else
				{
					// Other failures reopen the details page filled with the values just
					// submitted.
					newPage = new Page("admin/rep/editUser");
					newPage.setProperty("operation",operation);
					newPage.setProperty("userName",userName);
					newPage.setProperty("userPassword",password);
					newPage.setProperty("verifyPassword",passwordVerify);
					newPage.setProperty("emailAddress",email);

					newPage.setProperty("isSuper",isSuper);
					newPage.setProperty("isExAuth",isExAuth);
				}

				// The copy's source user comes from the cache, where getUserData stored it.
				if (operation.equals("createLike"))
				{
					String oldUserName= (String)cacheData.get("oldUser");
					
					newPage.setProperty("oldUser",oldUserName);
				}

				// Dropping the loaded lists and the "init" flag makes init reload them on the next
				// render.
				cacheData.remove("availRole");
				cacheData.remove("roles");
				cacheData.remove("availTargets");
				cacheData.remove("selected_target_privs");
				cacheData.remove("init");
				newPage.setProperty("updateResult","updateFailed");

				m_log.warn("errMsg="+errMsg);
				// The error is cached for getUserData to show once.
				cacheData.put("errMsg",errMsg);
				setCachedObject(context,cacheData);

				return doNull(context,newPage,event);
			}
		}
		else
		{
			// checkPage already chose the error page and set its properties.
			m_log.warn("error in checkpage");
		}

		// Reached on checkPage failure, or after a success that did not take the error branch.
		return new EventResult(newPage);
	}

    /**
     * Reports whether a database account with this exact name exists. It returns false when there
     * is no connection or the query fails, so callers then treat the name as a new database user.
     */
    private static boolean isExistingDBUser(BajaContext context, String userName)
    {
        OraclePreparedStatement stmt = null;
        Connection conn = null;
        boolean found = false;
        ResultSet resultSet = null;

        String errMsg = "";

        HttpServletRequest request = context.getServletRequest();

        // Connect to the DB

        ConnectionService connSrc = (ConnectionService)
          ServiceUtil.getService(context, ConnectionService.class.getName());

        ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), request);

        // Pending cached errors are copied into a local message that is not returned.
        Hashtable cacheData = getCachedObject(context);

        String cachedErrMgs = (String)cacheData.get("errMsg");

        if (cachedErrMgs != null)
            errMsg += cachedErrMgs;

        try
        {
            conn = connSrc.getConnection(context.getServletRequest());

            // Without a connection the answer is false.
            if (conn == null)
            {
                m_log.error("Connection is null");
                errMsg += rb.getString("NULL_CONNECTION");
                return found;
            }
            {
                // dba_users stores names in its own case, so callers pass upper-cased names.
                stmt = (OraclePreparedStatement)conn.prepareStatement("select username from dba_users where username=?");

                stmt.clearParameters();

                stmt.setString(1, userName);

                resultSet = stmt.executeQuery();

                // Is existing DB user?

                if (resultSet.next())
                {
                    found = true;
                }
            }
        }
        catch (SQLException e)
        {
            m_log.error(e.getMessage());
            errMsg += MessageFormat.format(rb.getString("SQL_ERROR"), new Object[] {e.getMessage()});
        }
        catch (Exception e)
        {
            m_log.error(e.getMessage(), e);
            errMsg += MessageFormat.format(rb.getString("SYSTEM_ERROR"), new Object[] {e.getMessage()});
        }
        finally // close Cursor
        {
            // The result set and statement are closed whether or not the query succeeded.
            JDBCUtil.close(resultSet);
            if (stmt != null)
                JDBCUtil.close(stmt);
        }
        // true only when a row came back.
        return found;
    }

    /**
     * Handles a column sort on the target privilege matrix. It first saves the checkboxes shown,
     * then caches the sort column and direction for RolePrivsData to apply on the next render.
     */
    public static EventResult doSort(BajaContext context, Page page,
                                          PageEvent event)
                                          throws Throwable
    {
        if (m_log.isInfoEnabled()) m_log.info("entry");

        Hashtable cacheData = getCachedObject(context);

        // Saving first keeps the ticks made on the visible rows before the rows are reordered.
        setData(context, page, event);

        PageUtil.decodePageProperties(page);

        String sortValue = event.getParameter("value");

        String sortState = event.getParameter("state");

        String ascending = "true";

        // A current state of "ascending" stores "false" for the next render; any other state
        // stores "true".
        if ("ascending".equals(sortState)) ascending = "false";

        // The raw column value from the event is stored unchanged.
        cacheData.put("targetPrivSortIndex", sortValue);

        cacheData.put("targetPrivSortAscending", ascending);

        setCachedObject(context, cacheData);

        return doNull(context, page, event);
    }

    /**
     * Batch actions on the matrix are handled by RolePrivsData against this class's cache key.
     */
    public static EventResult doBatch(BajaContext context, Page page,
                                          PageEvent event)
    {
        return RolePrivsData.doGenericBatch(context, page, event, cacheStr);
    }

    /**
     * Stores the trimmed search name from the event on the page.
     */

    public static EventResult doSearch(BajaContext context, Page page,
                                          PageEvent event)
    {
        if (m_log.isInfoEnabled()) m_log.info("Entry");

        String searchName = null;

        EventResult result = null;

        if (event != null)
        {
            searchName = event.getParameter("searchName");
        }

        // A null search becomes "", which lists every user.
        if (searchName != null)
            searchName = searchName.trim();
        else
            searchName = "";

        // getAttributes reads this property on the next render.
        page.setProperty("searchName", searchName);

        return doNull(context, page, event);
    }

    /**
     * Target of the cancel links built by getCancelDest. It removes this session's cached data so
     * the list and the next wizard run reload everything.
     */
    public static EventResult doRefresh(BajaContext context, Page page,
                                           PageEvent event)
    {
        if (m_log.isInfoEnabled()) m_log.info("entry");

        HttpServletRequest request = context.getServletRequest();

        HttpSession session = request.getSession();

        CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context,
            "oracle.sysman.emSDK.svc.cache.CacheManager");

        // Clears the whole entry, including the "done" flag and the cached user names.
        cacheMgr.resetCachedObject(session, cacheStr);

        return doNull(context, page, event);
    }

    /**
     * Every handler ends here so each result carries the same help topic.
     */
    public static EventResult doNull(BajaContext context, Page page,
                                          PageEvent event)
    {
        Help.setHelpTopic(context, "oem_admin_cs_cfg_admin");

        return new EventResult(page);
    }

    /**
     * Maps a step number of the repository-user train to its page. Unknown values go to the
     * details page.
     */
    private static Page getDoGoToNewPage(String value, Hashtable cacheData)
        throws Throwable
    {
        if (m_log.isDebugEnabled()) m_log.debug("getDoGoToNewPage: value=" + value);

        Page newpage = null;

        if (value.equals("1")) // details tab
        {
            newpage = new Page("admin/rep/editUser");
        }
        else if (value.equals("2")) // privileges choice tab
        {
            newpage = new Page("admin/rep/editUserChoice");
        }
        else if (value.equals("3")) // system privileges tab
        {
            newpage = new Page("admin/rep/editUserSysPriv");
        }
        else if (value.equals("4")) // targets choice tab
        {
            newpage = new Page("admin/rep/editUserTargets");
        }
        else if (value.equals("5")) // target privileges tab
        {
            newpage = new Page("admin/rep/editUserTargetPrivs");

            // A superuser has no target privileges, so step 5 sends them back to the details page.
            String isSuper = (String)cacheData.get("isSuper");

            if ((isSuper != null) && (isSuper.equals("true")))
                newpage = new Page("admin/rep/editUser");
        }
        else if (value.equals("6")) // summary
        {
            newpage = new Page("admin/rep/editUserSummary");
        }
        else
        {
            newpage = new Page("admin/rep/editUser");
        }

        return newpage;
    }

    /**
     * Maps a step number of the external add train, which has selectUser as step 1, to its page.
     * Unknown values go to the details page.
     */
    private static Page getDoGoToNewPageEx(String value, Hashtable cacheData)
        throws Throwable
    {
        if (m_log.isDebugEnabled()) m_log.debug("getDoGoToNewPageEx: value=" + value);

        Page newpage = null;

        if (value.equals("1")) // database user selection
        {
            newpage = new Page("admin/rep/selectUser");
        }
        else if (value.equals("2")) // details tab
        {
            newpage = new Page("admin/rep/editUser");
        }
        else if (value.equals("3")) // privileges choice tab
        {
            newpage = new Page("admin/rep/editUserChoice");
        }
        else if (value.equals("4")) // system privileges tab
        {
            newpage = new Page("admin/rep/editUserSysPriv");
        }
        else if (value.equals("5")) // targets tab
        {
            newpage = new Page("admin/rep/editUserTargets");
        }
        else if (value.equals("6")) // target privileges tab
        {
            newpage = new Page("admin/rep/editUserTargetPrivs");

            // As in the plain train, a superuser is sent to the details page instead of the target
            // privilege step.
            String isSuper = (String)cacheData.get("isSuper");

            if ((isSuper != null) && (isSuper.equals("true")))
                newpage = new Page("admin/rep/editUser");
        }
        else if (value.equals("7")) // review tab
        {
            newpage = new Page("admin/rep/editUserSummary");
        }
        else
        {
            newpage = new Page("admin/rep/editUser");
        }
        return newpage;
    }

        /**
         * Builds the editUser link placed on each user name in the list. It carries userName and
         * operation and fires doLoad, which checks that both are present.
         */
        private static String getAddUserUrl(BajaContext bajaContext, String userName, String operation)
    {
        ArrayMap userMap = new ArrayMap(6);

        String pageName = BajaUtil.getServletContextPath(bajaContext,
                              "admin/rep/editUser");

        userMap.put("userName", userName);
        userMap.put("operation", operation);

        ArrayMap eventParams = new ArrayMap(1);

        // doLoad checks for userName and operation before the page is shown.
        eventParams.put("event", "doLoad");

        return PageUtil.getDestination(pageName, userMap, eventParams);
    }

    /**
     * Builds the list URL with the refresh event. doRefresh then clears the cache, so cancelling
     * throws away the wizard state.
     */
    protected static String getCancelDest(BajaContext bajaContext)
    {
        ArrayMap userMap = new ArrayMap(0);

        String pageName = BajaUtil.getServletContextPath(bajaContext, "admin/rep/userAdmin");
        ArrayMap eventParams = new ArrayMap(1);
        // The refresh event is routed to doRefresh.
        eventParams.put("event", "refresh");

        return PageUtil.getDestination(pageName, userMap, eventParams);
    }

    /**
     * Builds a return link to page, or to the user list when page is null. Any non-null operation
     * is written as "viewTargets", whatever value was passed.
     */
    protected static String getReturnUrl(BajaContext bajaContext,
        String page, String event, String userName, String operation)
    {
        ArrayMap eventParams = new ArrayMap(1);
        ArrayMap userMap = new ArrayMap(2);

        String pageName = "";

        // Without a page the link points to the user list.
        if (page == null)
        {
            pageName = BajaUtil.getServletContextPath(bajaContext, "admin/rep/userAdmin");
        }
        else
        {
            pageName = BajaUtil.getServletContextPath(bajaContext, page);
        }

        if (m_log.isInfoEnabled()) m_log.info("pageName=" + pageName);

        if (userName != null)
        {
            userMap.put("userName", userName);
        }

        // The passed value is only tested for null.
        if (operation != null)
        {
            userMap.put("operation", "viewTargets");
        }

        if (event != null)
        {
            eventParams.put("event", event);
        }

        return PageUtil.getDestination(pageName, userMap, eventParams);
    }

    /**
     * Creates or modifies a user with roles only, using the three-argument mgmt_user procedures.
     * The name is upper-cased and the input is checked with verifyUser as repository
     * authentication. It returns the error text, which is empty on success.
     */
    public static String updateUser(
        String userName, String[] roleNames, String operation,
        String password, String verifyPassword, BajaContext bajaContext
        )
    {
        if (m_log.isInfoEnabled()) m_log.info("Entry userName=" + userName + " operation=" + operation);

        // Placeholders are stripped before validation and before the password is sent.
        password = AdminUtil.removeSplats(password);
        verifyPassword = AdminUtil.removeSplats(verifyPassword);

        // The name is stored upper-cased.
        userName = userName.toUpperCase();

        boolean finished = false;

        // Validation failure returns its messages without touching the database.
        String errMsg = verifyUser(userName, operation,
                                   password, verifyPassword, bajaContext, "false");

        if (errMsg == null || errMsg.length() < 1)
        {
            ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), bajaContext.getServletRequest());

            Connection conn=null;

            OracleCallableStatement stmt = null;

            int i=0;
            int j=0;

            // Connect to the DB

            ConnectionService connSrc = (ConnectionService)ServiceUtil.getService(bajaContext, ConnectionService.class.getName());
            errMsg = "";

            try
            {
                conn  = connSrc.getConnection(bajaContext.getServletRequest());
                if (conn == null)
                {
                    m_log.error("Connection is null");
                    errMsg += rb.getString("NULL_CONNECTION");
                    return errMsg;
                }
                {
                    // "add" calls create_user; any other operation calls modify_user.
                    if (operation.equals("add"))
                        stmt = (OracleCallableStatement)conn.prepareCall("begin mgmt_user.create_user(?,?,?); end; ");
                    else
                        stmt = (OracleCallableStatement)conn.prepareCall("begin mgmt_user.modify_user(?,?,?); end; ");

                    stmt.clearParameters();

                    stmt.setString(1, userName);
                    stmt.setString(2, password);

                    // No roles means an empty array, so the array argument is never null.
                    if (roleNames == null || roleNames.length < 1)
                        roleNames = new String[0];

                // The role names are bound to the named collection type as the third argument.
                ArrayDescriptor rolesDescriptor = ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY",conn);
                    ARRAY roleArray = new ARRAY(rolesDescriptor,conn,roleNames);
                    stmt.setARRAY(3,roleArray);

                    stmt.execute();

                    finished = true;
                }
            }
            catch (SQLException e)
            {
                m_log.error(e.getMessage());
                errMsg += MessageFormat.format(rb.getString("SQL_ERROR"), new Object[] {e.getMessage()});
            }
            catch (Exception e)
            {
                m_log.error(e.getMessage(), e);
                errMsg += MessageFormat.format(rb.getString("SYSTEM_ERROR"), new Object[] {e.getMessage()});
            }
            finally //close cursor
            {
                if (stmt != null)
                {
                    JDBCUtil.close(stmt);

                    try
                    {
                        // Commit only when execute returned; otherwise roll back.
                        if (finished)
                            conn.commit();
                        else
                            conn.rollback();
                    }
                    catch (SQLException e)
                    {
                        m_log.error(e.getMessage());
                        errMsg += MessageFormat.format(rb.getString("SQL_ERROR"), new Object[] {e.getMessage()});
                    }
                    catch (Exception e)
                    {
                        m_log.error(e.getMessage(), e);
                        errMsg += MessageFormat.format(rb.getString("SYSTEM_ERROR"), new Object[] {e.getMessage()});
                    }
                }
            }
        }

        return errMsg;
    }
    
/**
 * User input verification. The operation defines which input fields are required
 * and checked. The name is checked only for add and createLike. Password checks are
 * skipped when isExAuth is "true", or when adding a user that already exists in the
 * database in DBConsole mode.
 *
 *  operation: add, createLike or another operation
 * 
 * @param   userName    String    user name  to be checked.
 *          password    String    password to be checked.
 *          operation   String    operation such as add or createLike
 *          bajaContext BajaContext servlet context of this session . 
 *          isExAuth    String    external authenticated or not.   
 *          
 * @return  String    empty string if success or error messages concatenated.
 * 
 */     
public static String verifyUser( String userName, 
                                    String operation, String password, String verifyPassword,
                                    BajaContext bajaContext, String isExAuth )
{
    // The messages are joined with "\n" in the order the checks run, and an empty result means the
    // input is valid.
    if(m_log.isInfoEnabled())
        m_log.info("Entry userName="+userName+" operation="+operation+", isExAuth="+isExAuth);

    String errMsg = "";
    // Remove placeholder asterisks from the submitted password fields.
    password = AdminUtil.removeSplats(password);
    verifyPassword = AdminUtil.removeSplats (verifyPassword);
    
    ResourceBundle rb = 
        NLSUtil.getBundle( AdminResourceBundle.class.getName(), bajaContext.getServletRequest() );

    // The name is checked only for add and createLike, because edit cannot change it.
    if( operation.equals( "add" ) || operation.equals( "createLike" ) )
    {
        // A blank name gives ERROR_NO_NAME and skips the other name checks.
        if( userName == null || userName.trim().length() < 1 )
            errMsg = rb.getString( "ERROR_NO_NAME" );
        else // trim string
        {
            userName = userName.trim();
			// More than 30 characters is rejected; a 31-character name gets
			// ERROR_USERNAME_TOO_LONG, plus ERROR_NAME_INVALID if AdminUtil.verifyName also
			// rejects it.
			if (userName.length() > 30) { 
                errMsg = MessageFormat.format( rb.getString( "ERROR_USERNAME_TOO_LONG" ), userName ); 
            }
			if(!AdminUtil.verifyName(userName))
                errMsg += MessageFormat.format( rb.getString( "ERROR_NAME_INVALID" ), userName );
        }
    }

    // Password rules are skipped for externally authenticated users and for an add in embedded
    // mode whose name already exists as a database user; the existence check queries dba_users
    // with the upper-cased name.
    ServletContext servletContext = (ServletContext)bajaContext.getService(ServletContext.class, null);
    boolean bIsEmbeddedDB = EMServletUtil.isEmbeddedDBConsoleMode(servletContext);

    // don't check password for external authentication or for an existing database user in DBConsole mode.
    if( (isExAuth != null && isExAuth.equals("true")) || (operation.equals( "add" ) && bIsEmbeddedDB && userName != null && isExistingDBUser(bajaContext,userName.toUpperCase()) ))
        return errMsg;

    // For add and createLike the password is always required. For edit it is checked only when
    // either field is non-empty after the placeholders are stripped.
    if( operation.equals("add" ) || operation.equals("createLike" ) || 
        ( password != null && ( password.length() > 0 || verifyPassword.length() > 0 )) )
    {
        // if new user or user change password then check null or max length
        if( ( password == null || password.length() <1 ))
        {
            // For example, an edit with password "abc" and an empty verify field gets
            // ERROR_NO_PASSWORD_VERIFY and ERROR_PASSWORD_DOESNT_MATCH on separate lines.
            if( errMsg.length() > 0 ) errMsg += "\n";
            errMsg += rb.getString( "ERROR_NO_PASSWORD" );
        }
        if( ( verifyPassword == null || verifyPassword.length() <1 ))
        {
            if( errMsg.length() > 0 ) errMsg += "\n";
            errMsg += rb.getString( "ERROR_NO_PASSWORD_VERIFY" );
        }

        if( password != null )
        {
            // Passwords longer than 32 characters are rejected.
            if( password.length() > 32 ) 
            { 
                if( errMsg.length() > 0 ) errMsg += "\n";
                errMsg += rb.getString( "ERROR_PASSWORD_TOO_LONG" );
            }
            if( verifyPassword != null && !password.equals(verifyPassword) )
            {
                if( errMsg.length() > 0 ) errMsg += "\n";
                errMsg += rb.getString( "ERROR_PASSWORD_DOESNT_MATCH" );
            }
            // The password must also pass the same AdminUtil.verifyName rule as names.
            if(!AdminUtil.verifyName(password))
            {
                if( errMsg.length() > 0 ) errMsg += "\n";
                errMsg += rb.getString( "ERROR_PASSWORD_INVALID" );
            }
        }

    }
    return errMsg;
}


/**
 * Gets an array of the available users.
 * The users are cached so they are not retrieved every time; on failure the
 * error message is cached instead and the result may be null.
 */
public static String[] getAvailableUsers( BajaContext bajaContext )
{
    // The query runs only when no non-empty list is cached, so an empty result is queried again on
    // each call.
    if(m_log.isInfoEnabled())
        m_log.info("Entry");

    Connection conn               = null;
    OracleCallableStatement stmt  = null;
    ResultSet  userData           = null;
    ConnectionService connSrc     = (ConnectionService)
            ServiceUtil.getService(bajaContext, ConnectionService.class.getName());
    ARRAY            array = null;
    Hashtable  cacheData = getCachedObject(bajaContext);
    String errMsg = "";

    // The cached names stay valid until the cache is reset, for example by doRefresh or after a
    // finish or a drop.
    String [] userNames = (String[])cacheData.get("availableUsers");
    if( userNames == null || userNames.length < 1 )
    {
        ResourceBundle rb = NLSUtil.getBundle( AdminResourceBundle.class.getName(),
            bajaContext.getServletRequest() );
        // This localized suffix marks users that are being deleted. getAvailableUsersList searches
        // for the same suffix to disable those rows.
        String deleting = rb.getString("JOB_DELETING");

        try
        {
            conn = connSrc.getConnection(bajaContext.getServletRequest());
            if(conn ==null)
            {
                m_log.error("Connection is null");
	        errMsg +=  rb.getString( "NULL_CONNECTION" );
            }
            else
            {
                ServletContext servletContext = (ServletContext)bajaContext.getService(ServletContext.class, null);
                boolean bIsEmbeddedDB = EMServletUtil.isEmbeddedDBConsoleMode(servletContext);
                
                // Embedded mode uses the dbconsole variant of the user query.
                if(!bIsEmbeddedDB)
                    stmt = (OracleCallableStatement) conn.prepareCall("begin mgmt_user.get_users(?); end; ");
                else
                    stmt = (OracleCallableStatement) conn.prepareCall("begin mgmt_user.get_users_dbconsole(?); end; ");
                stmt.clearParameters();
                // The procedure returns a cursor with the name and a delete flag.
                stmt.registerOutParameter(1, OracleTypes.CURSOR);
                stmt.execute();

                Vector userVector = new Vector();
                userData = stmt.getCursor(1);
                while (userData.next())
                {
                    String name = userData.getString(1);
                    // A flag of 1 appends the deleting suffix to the name.
                    int delete = userData.getInt(2);
                    if( delete == 1 )
                        name = name + deleting;
                    userVector.addElement(name);
                    if( m_log.isDebugEnabled() )
                        m_log.debug("name="+name);
                }
                userNames  = new String[userVector.size()];
                userVector.copyInto(userNames);
           }
        }
        catch(SQLException e)
        {
            m_log.error(e.getMessage());
            errMsg =  MessageFormat.format
                ( rb.getString( "SQL_ERROR" ), e.getMessage() );
        }
        catch(Exception e)
        {
            m_log.error(e.getMessage(), e);
            errMsg =  MessageFormat.format
                ( rb.getString( "SYSTEM_ERROR" ), e.getMessage() );
        }
        finally
        {
           if(stmt!= null) JDBCUtil.close(stmt, userData);
        }
        // On failure the error is cached instead of the names, and null is returned when nothing
        // was loaded before the failure.
        if( errMsg != null && errMsg.length() > 0 )
            cacheData.put( "errMsg", errMsg);
        else
            cacheData.put( "availableUsers", userNames);
        setCachedObject(bajaContext, cacheData);
    }
    // May be null; getAvailableUsersList then builds an empty list.
    return userNames;
}

/**
 * Lists every user by searching for the empty string.
 */
public static GenDataObjectList getAvailableUsersList( BajaContext bajaContext, ResourceBundle rb )
{
        return    getAvailableUsersList( bajaContext, "", rb);
}

/**
 * Gets available users list for generic list box, filtered by searchName.
*/

public static GenDataObjectList getAvailableUsersList( BajaContext bajaContext, String searchName, ResourceBundle rb)
{
    // Each matching name becomes a row with an optional edit link and a disabled flag.
    if(m_log.isInfoEnabled())
        m_log.info("Entry: searchName="+searchName);
    // get all users
    String[] users = getAvailableUsers( bajaContext ) ;
    // Create generic list
    GenDataObjectList usersList = new GenDataObjectList( true );

    HttpSession session = bajaContext.getServletRequest().getSession();
    String thisUser = LoginUtil.getUserName(session);

    // The search text is trimmed and upper-cased, then matched as a substring of each name as
    // returned. For example, "sc" matches "SCOTT".
    searchName = searchName.trim().toUpperCase();
	String deleting = rb.getString("JOB_DELETING");

    if( users != null && users.length > 0 )
    {
        for( int i=0; i< users.length; i++)
        {
            DictionaryData oneRow = new DictionaryData();
            if( users[i].indexOf( searchName ) >= 0 )
            {
                oneRow.put("value", users[i]);
                // This user or deleted user doesn't have name link
                if(!thisUser.equals(users[i]) && !users[i].endsWith(deleting))
                {
                    // The logged-in user and users being deleted get no edit link.
                    oneRow.put("userDestination", getAddUserUrl( bajaContext, users[i], "edit" ));
                }
				// add disabled property for deleted user.
				if( users[i].endsWith(deleting) ) 
				{
						// Users being deleted are shown disabled.
						oneRow.put( "disabled", "true" );
						if(m_log.isDebugEnabled())
								m_log.debug("Set disabled");
				}
                usersList.addItem( oneRow );
            }
        }
    }
    return usersList;
}
    
   /**
    * Stores the values submitted on the current user page in the cached
    * user data and returns any error message.
    */
   private static String setData( BajaContext context, 
                                  Page page,
                                  PageEvent event)
   {
      // Every branch ends by writing the changed table back to the cache.
      if (m_log.isInfoEnabled())
         m_log.info("Entry");
         
      // Properties are decoded in place so the getDecodedProperty calls below read plain values.
      oracle.sysman.util.cabo.PageUtil.decodePageProperties(page);
      String errMsg = "";

      String pageName = page.getName();
      String operation = oracle.sysman.util.cabo.PageUtil.getDecodedProperty(page, "operation");

      String userName, emailAddr, userPassword, verPassword, isSuper;
      String typeChoice, isExAuth;

      CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context,
         "oracle.sysman.emSDK.svc.cache.CacheManager");

      HttpServletRequest request = context.getServletRequest();
      HttpSession session = request.getSession();
    
      userName = "";
      emailAddr = "";
      userPassword = "";
      verPassword = "";
      isSuper = "";
      typeChoice = oracle.sysman.util.cabo.PageUtil.getDecodedProperty(page, "typeChoice");
      isExAuth = oracle.sysman.util.cabo.PageUtil.getDecodedProperty(page, "isExAuth");

      ResourceBundle rb;
      rb = NLSUtil.getBundle((class$oracle$sysman$eml$admin$rep$AdminResourceBundle == null
            ? (class$oracle$sysman$eml$admin$rep$AdminResourceBundle = class$("oracle.sysman.eml.admin.rep.AdminResourceBundle"))
            : class$oracle$sysman$eml$admin$rep$AdminResourceBundle).getName(), request);

      // data is the session Hashtable that every branch below changes.
      Hashtable data = getCachedObject(context);

      String eventName = event.getName();
      // Row width of selected_target_privs, used for new rows and empty tables.
      int columns = RolePrivsData.getColumnSize(context, data);

      // "adminNav" marks navigation through the step train; other values come from table controls.
      String source = event.getParameter("source");

      // Password parameters are masked in the debug dump of the event.
      if (m_log.isDebugEnabled())  {
          Enumeration e = event.getParameterNames();
          while (e.hasMoreElements())  {
              String parm = (String)e.nextElement();
              String val = ("userPassword".equals(parm) || "verifyPassword".equals(parm))
                  ? "********" : event.getParameter(parm);
              m_log.debug("Event parameter ="+parm+" value="+val);
          }
      }

      if (m_log.isInfoEnabled())
         m_log.info("pageName="+pageName);
      // The details page stores the password pair, email and superuser flag; the name itself is
      // carried on the page, not in the cache.
      if (pageName.equals("admin/rep/editUser"))  {
          // For edit the name is the page property; for other operations it is the form field.
          if (operation.equals("edit"))
            userName = PageUtil.getDecodedProperty(page, "userName");
          else
            userName = event.getParameter("userName");
          userPassword = event.getParameter("userPassword");
          if (userPassword == null)
              userPassword = "";
          verPassword = event.getParameter("verifyPassword");
          if (verPassword == null)
              verPassword = "";
          emailAddr = event.getParameter("emailAddress");
          if (emailAddr == null || emailAddr.length() < 1)
              emailAddr = "";
          isSuper = event.getParameter("isSuper");
          if (isSuper == null || isSuper.length() < 1)
              isSuper = "false";

          // Stored as {password, verify}, the layout that getUserData, init and doFinish read.
          String[] pwAndVerify = new String[] {userPassword, verPassword};
          data.put("userPassword", pwAndVerify);
          data.put("emailAddress", emailAddr);
          data.put("isSuper", isSuper);

      } else {
          // On later steps the name comes from the page property.
          userName = oracle.sysman.util.cabo.PageUtil.getDecodedProperty(page, "userName");
          emailAddr = (String)data.get("emailAddress");
          if (m_log.isInfoEnabled())
            m_log.info("userName="+userName);
          if (pageName.equals("admin/rep/editUserChoice")) {

             // The available roles are loaded and cached here if init has not stored them yet.
             String availRoles[][] = (String[][])data.get("availRole");
             if (availRoles == null)  {
                 availRoles = RolePrivsData.getAvailableRoles(context, data, cacheStr);
                 data.put("availRole", availRoles);
             }
             // Each submitted item may hold several shuttle entries; AdminUtil.getShuttleItems
             // adds them to one vector.
             String[] tempRoles = event.getParameterValues("roleShuttle:trailing:items");
             Vector tempRoleVector = new Vector();
             if (tempRoles == null)  {
                 tempRoles = new String[0];
                 if (m_log.isDebugEnabled()) m_log.debug("tempRoles is null");
             }
             int i;
             for (i = 0; i < tempRoles.length; i++)
             {
                 if (m_log.isDebugEnabled()) m_log.debug("tempRoles["+i+"]="+tempRoles[i]);
                 tempRoleVector = oracle.sysman.eml.admin.rep.AdminUtil.getShuttleItems(tempRoles[i], tempRoleVector);
             }
             tempRoles = new String[tempRoleVector.size()];
             tempRoleVector.copyInto(tempRoles);

             // Now sort selected roles and cabo list of all available roles
             Collator coll = Collator.getInstance(Locale.getDefault());
             // Both lists are sorted by the default locale's collation so they can be merged in
             // one pass.
             CollationKey[] keys = new CollationKey[tempRoles.length];
             // Used when a collation key is null so that the sort always has a key.
             CollationKey nullKey = coll.getCollationKey("");

             for (i = 0; i < tempRoles.length; i++)
                 {
                 keys[i] = coll.getCollationKey(tempRoles[i]);
                 if (keys[i] == null)
                     keys[i] = nullKey;
                 }
             // Sorts the selected names and their keys together.
             oracle.sysman.util.jdk.SortVector.quickSortItemsByCollKey(keys, tempRoles);
             
             CollationKey[] keys1 = new CollationKey[availRoles.length];

             for (i = 0; i < availRoles.length; i++)
                 {
                 keys1[i] = coll.getCollationKey(availRoles[i][0]);
                 if (keys1[i] == null)
                     keys1[i] = nullKey;
                 }
             // This sorts the cached availRole array in place.
             oracle.sysman.util.jdk.SortVector.quickSortItemsByCollKey(keys1, availRoles);

             int j, comp;

             // Each new row is {name, description}.
             String newRoles[][] = new String[tempRoles.length][2];

             i=0; j=0;
             // Merge of the two sorted lists: a match takes the available row with its
             // description, a selected name smaller than the current available name keeps "" as
             // description, and a larger one moves on in the available list.
             while (i < tempRoles.length && j < availRoles.length)
                 {
                 if (m_log.isDebugEnabled()) m_log.debug("comparing temp "+tempRoles[i]+" to "+availRoles[j][0]);
                 comp = coll.compare(tempRoles[i], availRoles[j][0]);
                 // The selected role is found among the available ones, so the full row is reused.
                 if (comp == 0)
                     {
                     if (m_log.isDebugEnabled()) m_log.debug("found a match");
                     newRoles[i] = availRoles[j];
                     i++;
                     j++;
                     }
                 else if (comp < 0)
                     {
                     if (m_log.isDebugEnabled()) m_log.debug("temp < avail");
                     // No available role with this name, so the description is left empty.
                     newRoles[i][0] = tempRoles[i];
                     newRoles[i][1] = "";
                     i++;
                     }
                 else
                     {
                     if (m_log.isDebugEnabled()) m_log.debug("temp > avail");
                     // The available role was not selected, so the merge moves past it.
                     j++;
                     }
                 }

             // Selected names left after the available list ends keep empty descriptions. For
             // example, selected {A, C} with available {A, B}: A matches, B is passed, and C is
             // added here with "".
             for (i = i; i < tempRoles.length; i++)
                 {
                 newRoles[i][0] = tempRoles[i];
                 newRoles[i][1] = "";
                 }
             // Replaces the previous role selection completely.
             data.put("roles", newRoles);
          }
          else if (pageName.equals("admin/rep/editUserSysPriv"))  {
             // Length of the system privilege table, read as a format check.
             int len = 0;
             try  {
              // Starts from the defaults and sets "true" for each box that was checked; unchecked
              // rows keep their default.
              String[] newPrivs = new String[SYS_PRIV_LEN];
              System.arraycopy(DEFAULT_SYSTEM_PRIVS, 0, newPrivs, 0, SYS_PRIV_LEN);
              // A missing or non-numeric length throws, and the cached selection is then left
              // unchanged.
              len = Integer.parseInt(event.getParameter("roleAdminSysPrivsTable:length"));
              for (int i=0; i<newPrivs.length; i++)  {
                  String priv = event.getParameter("roleAdminSysPrivsTable:value:"+new Integer(i).toString());
                  String privSel = event.getParameter("roleAdminSysPrivsTable:sysPriv:"+new Integer(i).toString());
                  // A checked box sends its parameter; an unchecked one sends none.
                  if (privSel != null)  {
                      if (m_log.isDebugEnabled()) m_log.debug("found system priv "+priv+" privSel "+privSel);
                      newPrivs[i] = "true";
                  }
              }
              data.put("sys_privs", newPrivs);
             } catch (NumberFormatException nfe) {
                 // The error is stored in the cache as well as returned.
                 errMsg = errMsg + rb.getString("ERROR_NO_OPERATION");
                 data.put("errMsg", errMsg);
             }
          } else if (pageName.equals("admin/rep/editUserTargets")) {

              // Each submitted item may hold several targets; AdminUtil.getNestedShuttleItems
              // turns them into pairs that become columns 2 and 3 of new rows.
              String[] tempTargets = event.getParameterValues("targetShuttle:trailing:items");
              Vector tempTargetVector = new Vector();
              if (tempTargets == null)  {
                  tempTargets = new String[0];
              }
              int i;
              for (i = 0; i < tempTargets.length; i++)
              {
                  if (m_log.isDebugEnabled()) m_log.debug("tempTargets["+i+"]="+tempTargets[i]);
                  tempTargetVector = oracle.sysman.eml.admin.rep.AdminUtil.getNestedShuttleItems(tempTargets[i], tempTargetVector);
              }
              if (m_log.isInfoEnabled()) m_log.info("temp_selected_vector.size()="+tempTargetVector.size());
              if (m_log.isInfoEnabled()) m_log.info("tempTargets.length="+tempTargets.length);
              // Allocated with two columns, but copyInto replaces every row with the pairs from
              // the vector.
              String[][] tempTargetNames = new String[tempTargetVector.size()][2];
              tempTargetVector.copyInto(tempTargetNames);

              // get available targets
              String[][] availTargets = (String[][])data.get("availTargets");
              // The available targets are loaded the first time and cached, and the cache is
              // fetched again after the helper runs.
              if (availTargets == null)  {
                 // retrieve available targets
                 java.util.Vector availTs = RolePrivsData.getAvailableTargets(context, data, cacheStr);
                 data = getCachedObject(context);
                 // copy to array
                 availTargets = new String[availTs.size()][5];
                 availTs.copyInto(availTargets);
                 data.put("availTargets", availTargets);
              }

              // Starts from the current selection, or from an empty table.
              String[][] selectedTargetPrivileges = (String[][])data.get("selected_target_privs");
              if (selectedTargetPrivileges == null)  {
                  selectedTargetPrivileges = new String[0][columns];
              }
              Collator coll = Collator.getInstance(Locale.getDefault());
              
              CollationKey[] keys1 = new CollationKey[selectedTargetPrivileges.length];
              CollationKey[] keys2 = new CollationKey[tempTargetNames.length];
              CollationKey nullKey = coll.getCollationKey("");

              Vector selectedTargetPrivsVector = new Vector();
                 
              for (i = 0; i < selectedTargetPrivileges.length; i++)
              {
                  // Rows are keyed by column 3 followed by column 2. The shuttle pairs are keyed
                  // the same way, as second value then first value.
                  keys1[i] = coll.getCollationKey(selectedTargetPrivileges[i][3]+selectedTargetPrivileges[i][2]);
                  if (keys1[i] == null)
                      keys1[i] = nullKey;
              }
              // Sorts the selected rows together with their keys.
              oracle.sysman.util.jdk.SortVector.quickSortItemsByCollKey(keys1, selectedTargetPrivileges);
              
              for (i = 0; i < tempTargetNames.length; i++)
              {
                  // The same key built from the shuttle pair, in the same order as for the rows.
                  keys2[i] = coll.getCollationKey(tempTargetNames[i][1]+tempTargetNames[i][0]);
                  if (keys2[i] == null)
                      keys2[i] = nullKey;
              }
              oracle.sysman.util.jdk.SortVector.quickSortItemsByCollKey(keys2, tempTargetNames);
              
              int j, comp;
              
              i=0; j=0;
              // Merge of the sorted current rows with the sorted shuttle items: a match keeps the
              // row with its privilege flags, a row missing from the shuttle is dropped, and a new
              // shuttle item gets a fresh row.
              while (i < selectedTargetPrivileges.length && j < tempTargetNames.length)
              {
                 comp = coll.compare(selectedTargetPrivileges[i][3]+selectedTargetPrivileges[i][2],
                                     tempTargetNames[j][1]+tempTargetNames[j][0]);
                 // The target is still selected, so its existing flags are kept.
                 if (comp == 0)
                 {
                     if (m_log.isDebugEnabled()) m_log.debug("Found selected target "+selectedTargetPrivileges[i][2]);
                     selectedTargetPrivsVector.addElement(selectedTargetPrivileges[i]);
                     i++;
                     j++;
                 }
                 else if (comp < 0)
                 {
                     // The target was removed from the shuttle, so its row is not kept.
                     i++;
                 }
                 else
                 {
                     // A new target: columns 2 and 3 come from the shuttle pair, and columns 0, 1
                     // and 4 from the available target with the same columns 2 and 3.
                     String[] thisPriv = new String[columns];
                     thisPriv[2] = tempTargetNames[j][0];
                     thisPriv[3] = tempTargetNames[j][1];
                     // Linear search of the available targets for the matching pair.
                     for (int l=0; l<availTargets.length; l++)  {
                      if (thisPriv[2].equals(availTargets[l][2]) && 
                             thisPriv[3].equals(availTargets[l][3]))  {

                          thisPriv[0] = availTargets[l][0];
                          thisPriv[1] = availTargets[l][1];
                          thisPriv[4] = availTargets[l][4];

                          break;
                      }
                     }
                     // add new target
                     thisPriv[5] = "true";
                     for (int k = 6; k < columns; k++) {
                         thisPriv[k] = "false";
                     }
                     // A new row has column 5 "true" and every later column "false".
                     selectedTargetPrivsVector.addElement(thisPriv);
                     if (m_log.isDebugEnabled()) m_log.debug("Adding selected target "+tempTargetNames[j][0]+" "+tempTargetNames[j][1]);
                     j++;
                 }
              }
              // Shuttle items left after the current rows run out are all new targets. For
              // example, current {host1} and shuttle {host1, db1} keeps host1 and adds db1.
              while (j < tempTargetNames.length)
              {
                     String[] thisPriv = new String[columns];
                     thisPriv[2] = tempTargetNames[j][0];
                     thisPriv[3] = tempTargetNames[j][1];
                     for (int l=0; l<availTargets.length; l++)  {
                      if (thisPriv[2].equals(availTargets[l][2]) && 
                             thisPriv[3].equals(availTargets[l][3]))  {

                          thisPriv[0] = availTargets[l][0];
                          thisPriv[1] = availTargets[l][1];
                          thisPriv[4] = availTargets[l][4];

                          break;
                      }
                     }
                     // add new target
                     thisPriv[5] = "true";
                     for (int k = 6; k < columns; k++) {
                         thisPriv[k] = "false";
                     }
                     selectedTargetPrivsVector.addElement(thisPriv);
                     if (m_log.isDebugEnabled()) m_log.debug("Adding selected target "+tempTargetNames[j][0]+" "+tempTargetNames[j][1]);
                     j++;
                     i++;
              }

              // copyInto replaces every row with the vector's rows, so each keeps its own width
              // rather than 9.
              selectedTargetPrivileges = new String[selectedTargetPrivsVector.size()][9];
              selectedTargetPrivsVector.copyInto(selectedTargetPrivileges);
              // Replaces the previous target selection.
              data.put("selected_target_privs", selectedTargetPrivileges);

          } else if (pageName.equals("admin/rep/editUserTargetPrivs")) {
              // Collects the rows that stay selected after the checkboxes are read.
              Vector targetPrivsChoices = new Vector();

              String[][] privData = (String[][])data.get("selected_target_privs");
              // get group name
              String groupPriv = event.getParameter("groupKey");
              if (m_log.isInfoEnabled()) m_log.info("groupPriv is "+groupPriv);

              // The first group-privilege column, set when the row's column 0 equals the chosen
              // groupKey.
              int addTargetIndex = columns - 2;
              int len = 0;
              // Paging state of the matrix as it was last rendered.
              String size = (String)page.getProperty("size");
              String val = (String)page.getProperty("privTableValue");
              String eventSize = event.getParameter("size");
              String eventVal = event.getParameter("privTableValue");
              int start = 0;
              int index = 0;
              String columnString;

              boolean listing = false;

              // No selection yet means an empty table, so nothing is updated.
              if (privData == null) {
                  privData = new String[0][columns];
              }

              // if not navigating from nav, make sure you save
              // all the selected privileges.
              if (source == null || !source.equals("adminNav")) {
                  // Outside step navigation every row is kept even with no box ticked; moving
                  // through the step train drops rows with no ticks.
                  listing = true;
              }
              
              // The first visible row is taken from privTableValue only when a size property
              // exists; otherwise the first row is 0.
              if (size != null && size.length() > 0) {
                if (val != null)  {
                  try  {
                    // privTableValue is 1-based; "11" gives start 10.
                    start = Integer.parseInt(val)-1;
                  } catch (NumberFormatException nfe) {
                      errMsg = errMsg + rb.getString("ERROR_NO_OPERATION");
                  }
                }
               // A value of 0 or less is clamped to the first row.
               if (start < 0) {
                start = 0;
               }
              }

              try {
               // Number of rows rendered on the page. A missing value gives 0, and then no row is
               // updated.
               len = Integer.parseInt(event.getParameter("roleAdminTargetPrivsTable:length"));
              } catch (NumberFormatException nfe) {
               len = 0;
              }

              // Rows from start to privLen-1 are the ones shown. For example, start 10 with len 10
              // covers rows 10 to 19.
              int privLen = start + len;
              int j;
              int columnIndex = 1;
              index = 0;
              if (m_log.isInfoEnabled())
                  m_log.info("roleAdminTargetPrivsTable:length="+len);
              if (m_log.isInfoEnabled())
                  m_log.info("eventVal="+eventVal+" eventSize="+eventSize);
              if (m_log.isInfoEnabled())
                  m_log.info("privLen="+privLen+" start="+start+" val="+val+" privData.length="+privData.length);

              // each row in privData is 1 target and its set of privileges
              for (int i = 0; i < privData.length; i++)  {
                  // Rows outside the visible range keep their flags and stay selected.
                  if (i<start || i>=privLen) {
                      targetPrivsChoices.addElement(privData[i]);
                      continue;
                  }

                  boolean found = false;
                  // Column j maps to checkbox tarPri(j-4) of the visible row index. For example,
                  // row 12 with start 10 is index 2, and column 5 is read from
                  // "roleAdminTargetPrivsTable:tarPri1:2".
                  for (j = 5, columnIndex = 1; j < columns; j++, columnIndex++) {
                      columnString = new Integer(columnIndex).toString();
                      // A ticked box sends a parameter; a missing one means false.
                      String priv = event.getParameter("roleAdminTargetPrivsTable:tarPri"+columnString+":"+new Integer(index).toString());
                      if (priv != null)  {
                          if (m_log.isInfoEnabled())
                              m_log.info("Setting privData["+i+"]["+j+"] true");
                          found = true;
                          privData[i][j] = "true";
                      } else {
                          if (m_log.isDebugEnabled())
                              m_log.debug("Setting privData["+i+"]["+j+"] false");
                          // Every visible flag is reset to "false" unless its box was ticked.
                          privData[i][j] = "false";
                      }
                  }

                  // Choosing this target's group in groupKey sets the first group-privilege
                  // column.
                  if (privData[i][0] != null && privData[i][0].equals(groupPriv)) {
                      privData[i][addTargetIndex] = "true";
                      found = true;
                      if (m_log.isInfoEnabled()) 
                          m_log.info("Set add target to group for "+
                              privData[i][0]+" "+privData[i][2]);
                  } else if (m_log.isInfoEnabled()) {
                          m_log.info("name="+privData[i][0]+" groupPriv="+groupPriv);
                  }

                  // A visible row stays when any box is ticked or its group was chosen, on a sort
                  // event, or when the event did not come from step navigation.
                  if (found || eventName.equals("sort") || listing)  {
                      targetPrivsChoices.addElement(privData[i]);
                  }
                  index++;
              }
              // The rows keep their original order.
              privData = new String[targetPrivsChoices.size()][columns];
              targetPrivsChoices.copyInto(privData);

              data.put("selected_target_privs", privData);

          } else if (pageName.equals("admin/rep/selectUser"))  {
            // The selectUser page has nothing to store.
            if (m_log.isDebugEnabled())
                m_log.debug("setData: ADMIN_SSO_USE_SELECT_PAGE page");

          } else {
            if (m_log.isDebugEnabled())
                m_log.debug("from summary page");
          }
      }

      // cache our data
      setCachedObject(context, data);
     
      // Empty when everything was stored, otherwise the localized errors.
      return errMsg;
   }

  /**
   * Loads the user's current roles, privileges and email addresses. It returns six elements in
   * order (roles, system privileges, target privileges, superuser flag, email, error text) on
   * success; if a step fails, fewer elements come back, with the error text always last.
   */
  public static Vector getSelectedRoles(BajaContext bajaContext, String userName)
  {
    if (m_log.isInfoEnabled())
      m_log.info("Entry userName=" + userName);
    Connection conn = null;
    OracleCallableStatement stmt = null;
    OraclePreparedStatement pstmt = null;
    ResultSet result = null;
    ResultSet privs = null;
    ResultSet roleRes = null;
    ConnectionService connSrc = null;

    connSrc = (ConnectionService) 
      ServiceUtil.getService(bajaContext, ConnectionService.class.getName());
    ARRAY nameArray = null;

    Vector rolesVector = new Vector();
    Vector sysPriv = new Vector();
    Vector targetPriv = new Vector();
    Vector rolePriv = new Vector();
    String privName = null;
    int privType = 0;
    String targetName = null;
    String targetType = null;
    int userDefined = 0;
    String email = null;
    Vector results = new Vector();
    ResultSet resultSet = null;
    String errMsg = "";
    // "availRole" and "userPrivs" must already be cached, by init or viewUserData, before this is
    // called.
    Hashtable cacheData = getCachedObject(bajaContext);
    int columns = RolePrivsData.getColumnSize(bajaContext, cacheData);
    String availRoles[][] = (String[][]) cacheData.get("availRole");
    String userPrivs[] = (String[]) cacheData.get("userPrivs");
    // The flag columns split into TARGET_PRIVS from 5 to targetPrivEnd-1, userPrivs up to
    // userPrivEnd-1, and the last two for TARGET_GROUP_PRIVS. For example, with 12 columns and 2
    // user privileges, targetPrivEnd is 8 and userPrivEnd is 10.
    int targetPrivEnd = columns - (userPrivs.length + 2);
    int userPrivEnd = columns - 2;
    Collator coll = Collator.getInstance(Locale.getDefault());
    CollationKey nullKey = coll.getCollationKey("");
    ResourceBundle rb = 
      NLSUtil.getBundle(AdminResourceBundle.class.getName(), bajaContext.getServletRequest());

    // Load the available roles if they are not cached.
    if (availRoles == null)
    {
      // If the available roles are missing they are loaded here, and their errors are appended.
      availRoles = RolePrivsData.getAvailableRoles(bajaContext, cacheData, cacheStr);
      cacheData = getCachedObject(bajaContext);
      String tmpErrMsg = (String) cacheData.get("errMsg");
      if (tmpErrMsg != null)
        errMsg += tmpErrMsg;
    }

    try 
    {
      conn = connSrc.getConnection(bajaContext.getServletRequest());
      if (conn == null)
      {
        m_log.error("Connection is null");
        errMsg += rb.getString("NULL_CONNECTION");
      }
      else
      {
        // Get the roles for the user.
        stmt = (OracleCallableStatement) 
          conn.prepareCall("begin mgmt_user.GET_USER_ROLES(?, ?); end; ");
        // GET_USER_ROLES fills a cursor of role names.
        stmt.clearParameters();
        stmt.setString(1, userName);
        stmt.registerOutParameter(2, OracleTypes.CURSOR);
        stmt.execute();
        roleRes = stmt.getCursor(2);   
        
        while (roleRes != null && roleRes.next())
        {
          rolesVector.addElement(roleRes.getString(1));
        }
        
        // Each role row is {name, description}, with the description filled in below.
        String[][] roleNames = new String[rolesVector.size()][2];
        int i;
        for ( i = 0; i < rolesVector.size(); i++ )
        {
          roleNames[i][0] = (String)rolesVector.elementAt(i);
          if (m_log.isInfoEnabled())
            m_log.info("roleNames=" + roleNames[i][0]);
        }
        
        // Role names are sorted by collation so they can be merged with the available roles.
        CollationKey[] keys = new CollationKey[roleNames.length];
        // get the collation keys
        for( i=0; i<roleNames.length; i++) 
        {
          keys[i]=coll.getCollationKey(roleNames[i][0]);
          if (keys[i] == null)
            keys[i] = nullKey;
        }
        SortVector.quickSortItemsByCollKey(keys, roleNames);
        
        // Fill in the second column of each user role from the matching
        // available role; roles not found there keep a null second column.
        CollationKey[] keys1 = new CollationKey[availRoles.length];
        // get the collation keys
        for( i=0; i<availRoles.length; i++) 
        {
          keys1[i]=coll.getCollationKey(availRoles[i][0]);
          if (keys1[i] == null)
            keys1[i] = nullKey;
        }
        // This sorts the cached available roles in place.
        SortVector.quickSortItemsByCollKey(keys1, availRoles);        
        // Merge: each role of the user takes the description of the available role with the same
        // name, and roles not found keep null. For example, roles {DBA, HR} with available {DBA,
        // OPS}: DBA gets its description, HR stays null.
        i=0; int j=0;
        while ( i<availRoles.length && j<roleNames.length)
        {
          int comp;
          if (m_log.isDebugEnabled())
            m_log.debug("comparing " + availRoles[i][0] + " to " + roleNames[j][0]);           
          // i walks the available roles and j the user's roles.
          if ((comp = coll.compare(availRoles[i][0], roleNames[j][0])) == 0)
          {
            roleNames[j][1] = availRoles[i][1];
            if (m_log.isDebugEnabled())
              m_log.debug("inserted " + roleNames[j][0] + " " + roleNames[j][1]);
            i++;
            j++;
          }
          else if (comp < 0)
            i++;
          else
            j++;
        }

        if (roleNames == null)
          roleNames = new String[0][2];
        // The first result element is the sorted role table.
        results.addElement(roleNames);

        // The statement is closed before it is reused for the privilege query.
        JDBCUtil.close(stmt);

        // Get the privs for the user.
        stmt = (OracleCallableStatement) 
          conn.prepareCall("begin mgmt_user.GET_USER_PRIVS(?, -1, 0, ?); end; ");
        // The cursor columns are privilege name, scope type, user-defined flag, target name and
        // target type.
        stmt.clearParameters();
        stmt.setString(1, userName);
        stmt.registerOutParameter(2, OracleTypes.CURSOR);
        stmt.execute();

        privs = stmt.getCursor(2);
        while (privs != null && privs.next())
        {
          privName = privs.getString(1);
          privType = privs.getInt(2);
          userDefined = privs.getInt(3);
          targetName = privs.getString(4);
          targetType = privs.getString(5);
          boolean found = false;
          // Rows without a privilege name are skipped.
          if (privName == null || privName.length() < 1)
          {
            if (m_log.isDebugEnabled())
              m_log.debug("Found a privilege with no name. privType=" + privType);
            continue;
          }

          // Type 0 is a system privilege. Types 1 and 2 with a target name and type are
          // target-scoped.
          if (privType == 0)
          {
            // System Privilege
            sysPriv.addElement(privName);
            continue;
          }
          else if ((privType == 1 || privType == 2) &&
                   targetName != null && targetName.length() >= 1 &&
                   targetType != null && targetType.length() >= 1)
          {
            // Target privilege; targetPriv is kept in descending key order.
            for ( i = 0; i < targetPriv.size(); i++ )
            {
              // targetPriv rows start as {targetName, targetType, …} and are ordered by name plus
              // type.
              String[] target = (String[]) targetPriv.elementAt(i);
              // The scan stops at the first row whose key is smaller than the new key, so a new
              // row inserted at i keeps the list in descending order. For example, with keys {b,
              // a}, the key c is inserted at 0.
              if ((targetName+targetType).compareTo(target[0]+target[1]) > 0)
                break;
              if (targetName.equals(target[0]) &&
                  targetType.equals(target[1]))
              {
                found = true;
                boolean pfound = false;
                // A standard privilege is looked up in TARGET_PRIVS first and then among the group
                // privileges.
                if (userDefined == 0)
                {
                  for (int k = 5, l = 0; k < targetPrivEnd; k++, l++)
                  {
                    if (TARGET_PRIVS[l].equals(privName))
                    {
                      pfound = true;
                      target[k] = "true";
                      break;
                    }
                  } 
                  // Not a standard target privilege, so the group privilege columns are tried.
                  if (!pfound)
                  {
                    for (int k = userPrivEnd, l = 0; k < columns; k++, l++)
                    {
                      if (TARGET_GROUP_PRIVS[l].equals(privName))
                      {
                        pfound = true;
                        target[k] = "true";
                        break;
                      }
                    }
                  }
                }
                else
                {
                  // A user-defined privilege sets its own userPrivs column.
                  for (int k = targetPrivEnd, l = 0; k < userPrivEnd; k++, l++)
                  {
                    if (userPrivs[l].equals(privName))
                    {
                      pfound = true; 
                      target[k] = "true";
                      break;
                    }
                  } 
                } 
                if (m_log.isDebugEnabled())
                  if (pfound)
                    m_log.debug("added " + targetName + " " + targetType + " " + privName);
                  else
                    m_log.debug("did not add " + targetName + " " + targetType + " " + privName);
                // The target was found, so the scan stops whether or not a column matched.
                break;
              }
            }
            // First privilege seen for this target: a new row is built with every flag column
            // filled.
            if (found == false)
            {
              // Columns 2 to 4 stay null until the available targets are matched below.
              String[] target = new String[columns];
              found = false;
              target[0] = targetName;
              target[1] = targetType;
              // A standard privilege marks its TARGET_PRIVS column; every other column in this
              // range is "false".
              for (int k = 5, l = 0; k < targetPrivEnd; k++, l++)
              {
                if (userDefined != 1 &&
                    TARGET_PRIVS[l].equals(privName))
                {
                  found = true;
                  target[k] = "true";
                }                         
                else
                  target[k] = "false";
              } 
              // A user-defined privilege marks its userPrivs column, but only when no standard
              // column matched.
              for (int k = targetPrivEnd, l = 0; k < userPrivEnd; k++, l++)
              {
                if (!found && userDefined == 1 && userPrivs[l].equals(privName))
                {
                  found = true;
                  target[k] = "true";
                }                         
                else
                  target[k] = "false";
              } 
              // Group privileges come last and are checked only if nothing matched yet.
              for (int k = userPrivEnd, l = 0; k < columns; k++, l++)
              {
                if (!found && userDefined != 1 &&
                    TARGET_GROUP_PRIVS[l].equals(privName))
                {
                  found = true;
                  target[k] = "true";
                }
                else
                  target[k] = "false";
              }
              if (found)
              {
                if (m_log.isDebugEnabled())
                  m_log.debug("added " + targetName + " " + targetType + " " + privName);
                // A new row is kept only if the privilege matched some column, and it is inserted
                // at the position that keeps the descending order.
                targetPriv.insertElementAt(target, i);
              }
              else
              {
                if (m_log.isDebugEnabled())
                  m_log.debug("Did not add " + targetName + " " + targetType + " " + privName);
              }
            }
          }
        }

        // Construct the system privs array.
        String sysPrivArray[] = new String[SYS_PRIV_LEN];
        // Starts from the defaults. The names map to indices 0 to 3 as in doFinish, and SUPER_USER
        // sets the superuser flag instead.
        System.arraycopy(RepConstants.DEFAULT_SYSTEM_PRIVS, 0, sysPrivArray, 0, SYS_PRIV_LEN);
        String isSuper = "false";
        for ( i = 0; i < sysPriv.size(); i++ )
        {
          if ("VIEW_ANY_TARGET".equals((String)sysPriv.elementAt(i)))
            sysPrivArray[0] = "true";
          else if ("CREATE_TARGET".equals((String)sysPriv.elementAt(i)))
            sysPrivArray[1] = "true";
          else if ("USE_ANY_BEACON".equals((String)sysPriv.elementAt(i)))
            sysPrivArray[2] = "true";
          else if ("EM_MONITOR".equals((String)sysPriv.elementAt(i)))
            sysPrivArray[3] = "true";
          else if ("SUPER_USER".equals((String)sysPriv.elementAt(i)))
            isSuper = "true";
        }
        
        // System privs follow the roles.
        results.addElement(sysPrivArray);

        // Construct the target privs array.
        String targetPArray[][] = new String[targetPriv.size()][columns];
        // The vector's rows are copied in, keeping their full width.
        targetPriv.copyInto(targetPArray);
        // Available targets are used to drop targets that no longer exist and to fill columns 2 to
        // 4.
        String availArray[][] = (String[][])cacheData.get("availTargets");
        // Load the available targets if they are not cached; they are used
        // below to filter the returned target privs list.
        if (availArray == null)
        {
          // Loaded and cached here when missing, as in setData.
          Vector availVector = RolePrivsData.getAvailableTargets(bajaContext, 
                                                                 cacheData, cacheStr);
          cacheData = getCachedObject(bajaContext);
          availArray = new String[availVector.size()][5];
          availVector.copyInto(availArray);
          cacheData.put("availTargets", availArray);
        }

        // Remove any possible stale targets returned in target priv list.
        keys1 = new CollationKey[targetPArray.length];
        // Both lists are keyed by column 0 plus column 1 and sorted for a merge.
        for( i=0; i<targetPArray.length; i++) 
        {
          keys1[i]=coll.getCollationKey(targetPArray[i][0]+targetPArray[i][1]);
          if (keys1[i] == null)
            keys1[i] = nullKey;
        }
        // Sorts the user's target rows together with their keys.
        SortVector.quickSortItemsByCollKey(keys1, targetPArray);        
        CollationKey[] keys2 = new CollationKey[availArray.length];
        Vector definedTargets = new Vector();
        // get the collation keys
        for( i=0; i<availArray.length; i++) 
        {
          keys2[i]=coll.getCollationKey(availArray[i][0]+availArray[i][1]);
          if (keys2[i] == null)
            keys2[i] = nullKey;
        }
        // This sorts the cached availTargets array in place.
        SortVector.quickSortItemsByCollKey(keys2, availArray);        
        i=0; j=0;
        // Merge: a matching target gets columns 2 to 4 from the available row and is kept; a
        // target missing from the available list is dropped.
        while ( i<targetPArray.length && j<availArray.length)
        {
          if (m_log.isDebugEnabled())
            m_log.debug("Comparing " + targetPArray[i][0] + targetPArray[i][1] + " to " +
                        availArray[j][0] + availArray[j][1]);           
          int comp;
          if ((comp = coll.compare(targetPArray[i][0]+targetPArray[i][1], 
                                   availArray[j][0]+availArray[j][1])) == 0)
          {
            if (m_log.isDebugEnabled())
              m_log.debug("Found a match");
            // Copies the shown pair and the group flag into the user's row.
            targetPArray[i][2] = availArray[j][2];
            targetPArray[i][3] = availArray[j][3];
            targetPArray[i][4] = availArray[j][4];
            definedTargets.addElement(targetPArray[i]);
            i++;
            j++;
          }
          else if (comp < 0)
          {
            if (m_log.isDebugEnabled())
              m_log.debug("Did not find " + targetPArray[i][0] + targetPArray[i][1] + 
                          " in current available target array - skipping");    
            // A target that is no longer available is skipped.
            i++;
          }
          else
            j++;
        }
        // Only targets that matched an available target remain.
        targetPArray = new String[definedTargets.size()][columns];
        definedTargets.copyInto(targetPArray);
        // Sort on columns 2 and 3.
        keys1 = new CollationKey[targetPArray.length];
        for( i=0; i<targetPArray.length; i++) 
        {
          keys1[i]=coll.getCollationKey(targetPArray[i][2]+targetPArray[i][3]);
          if (keys1[i] == null)
            keys1[i] = nullKey;
        }
        // The rows are sorted again by columns 2 and 3 for display.
        SortVector.quickSortItemsByCollKey(keys1, targetPArray);        
        if (targetPArray == null)
          targetPArray = new String[0][columns];
        // Third result element: the target privilege rows.
        results.addElement(targetPArray);

        // Add the isSuper field.
        results.addElement(isSuper);

        // Closes the privilege call before the email query.
        JDBCUtil.close(stmt);

        // Get email info.
        pstmt = (OraclePreparedStatement) conn.prepareStatement
          ("select email_address from " +
           "MGMT_NOTIFY_DEVICES " +
           " WHERE profile_name = ? and type IN (1, 5) ");
        // The addresses are read from MGMT_NOTIFY_DEVICES rows whose profile name is the user and
        // whose type is 1 or 5.
        pstmt.clearParameters();
        pstmt.setString(1, userName);
        // Rows are read in the order the query returns them.
        resultSet = pstmt.executeQuery();
        
        if (resultSet != null)
        {
          boolean first = true;
          while (resultSet.next())
          {
            // The addresses are joined with ", ", for example "a@x, b@y"; doFinish later splits
            // them on commas and spaces.
            if (first)
            {
              first = false;
              email = resultSet.getString(1);
            }
            else
            {
              email += ", ";
              email += resultSet.getString(1);
            }
          }
        }
        if (email == null)
          email = "";
        // Fifth element: the joined addresses, or "" when there are none.
        results.addElement(email);
       
        if (m_log.isInfoEnabled())
          m_log.info("isSuper=" + isSuper + " email=" + email);
      }
    }    
    catch (SQLException e) 
    {
      // On failure the elements collected so far stay in the result, so callers check for exactly
      // six.
      m_log.error(e.getMessage());
      errMsg += MessageFormat.format(rb.getString("SQL_ERROR"), e.getMessage());
    }
    catch (Exception e) 
    {
      m_log.error(e.getMessage(), e);
      errMsg += MessageFormat.format(rb.getString("SYSTEM_ERROR"), e.getMessage());
    } 
    finally 
    {
      // Every cursor and statement is closed, whichever step failed.
      JDBCUtil.close(privs);
      JDBCUtil.close(roleRes);
      JDBCUtil.close(resultSet);
      JDBCUtil.close(stmt);
      if (pstmt != null) JDBCUtil.close(pstmt, result);
    }

    if (m_log.isInfoEnabled())
      m_log.info("errMsg=" + errMsg);
    // The error text is always the last element.
    results.addElement(errMsg);
    return results;
  }

  /**
   * Retrieves the cached object.
   *
   */
   private static Hashtable getCachedObject(RenderingContext context)
   {
     // Convenience overload for render-time methods.
     BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
     return getCachedObject(bajaContext);
   }

  private static Hashtable getCachedObject(BajaContext context)
   {
    // The per-session Hashtable under cacheStr.
    CacheManager cacheMgr =
        (CacheManager)ServiceUtil.getService(context, CacheManager.class.getName());
	HttpSession session = context.getServletRequest().getSession();
    Hashtable cacheData = (Hashtable) cacheMgr.getCachedObject(session, cacheStr);						
    // A missing entry yields a new empty table that is not stored until setCachedObject is called,
    // so callers write it back after changing it.
    if (cacheData == null)
    {
      cacheData = new Hashtable();
    }
    return cacheData;
  }

   /**
    * Stores the given Hashtable as the cached object.
    *
    */
  private static void setCachedObject(RenderingContext context, Hashtable cachedData)
   {
     // Convenience overload for render-time methods.
     BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);

     setCachedObject(bajaContext, cachedData);
   }
    private static void setCachedObject(BajaContext context, Hashtable cachedData) {
        // Stores the table under the shared key in this session.
        CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(context, CacheManager.class.getName());
        HttpSession session = context.getServletRequest().getSession();
        // Stored with Long.MAX_VALUE as the last argument.
        cacheMgr.setCachedObject(session, cacheStr, cachedData, Long.MAX_VALUE);
    }

    
    private static String init(BajaContext bajaContext, Page page) {
        // Fills the cache once per wizard run and checks that a password exists. It returns the
        // error text and also leaves it cached.
        String errMsg = "";
        String userName = "";
        String operation = PageUtil.getDecodedProperty(page,"operation");
        String isExAuth = PageUtil.getDecodedProperty(page,"isExAuth");
        if (m_log.isDebugEnabled()) 
            m_log.debug("init: operation=" + operation + ", isExAuth=" + isExAuth);
        Hashtable cacheData = getCachedObject(bajaContext);
        ResourceBundle rb = NLSUtil.getBundle(
                                              AdminResourceBundle.class.getName(),
                                              bajaContext.getServletRequest());
        // Without an operation nothing can be loaded, so the error is cached and returned at once.
        if (operation == null) {
            errMsg = rb.getString("ERROR_NO_OPERATION");
            cacheData.put("errMsg", rb.getString("ERROR_NO_OPERATION"));
            setCachedObject(bajaContext, cacheData);
            m_log.warn("errMsg=" + errMsg);
            return errMsg;
        }
        // The "init" flag makes the loading below run once per wizard run. doFinish's error path
        // and a cache reset remove it.
        String init = (String) cacheData.get("init");
        if (init == null) {
            // Each helper may store an error in the cache; the cache is fetched again and the
            // message appended after each call.
            String[][] targetTypes = RolePrivsData.getTargetTypes(bajaContext, cacheData, cacheStr);
            cacheData = getCachedObject(bajaContext);
            String tmpErrMsg = (String) cacheData.get("errMsg");
            if (tmpErrMsg != null)
                errMsg += tmpErrMsg;
            // The names of the user-defined target privileges, which set the row width.
            String[] userPrivs = RolePrivsData.getUserTargetPrivs(bajaContext, cacheData, cacheStr);
            cacheData = getCachedObject(bajaContext);
            tmpErrMsg = (String) cacheData.get("errMsg");
            if (tmpErrMsg != null)
                errMsg += tmpErrMsg;
            String[][] availRoles = RolePrivsData.getAvailableRoles(bajaContext, cacheData, cacheStr);
            cacheData = getCachedObject(bajaContext);
            /*
             * When adding a new user, only the PUBLIC role is selected by
             * default; the other roles can be selected in the editUser page.
             */
	    if(operation.equals("add")) {
		// For add only the PUBLIC role is preselected, if it exists among the available roles.
		for(int i=0; i<availRoles.length; i++) {
		    if(availRoles[i][0].equals("PUBLIC")) {
			String[][] role = new String[1][2];
			role[0][0] = availRoles[i][0];
			role[0][1] = availRoles[i][1];
			cacheData.put("roles", role);
			if (m_log.isDebugEnabled())
			    m_log.debug("Added PUBLIC role");
			break;
		    }
		}
	    }
            tmpErrMsg = (String) cacheData.get("errMsg");
            if (tmpErrMsg != null)
                errMsg += tmpErrMsg;
            
            // These must be cached before getSelectedRoles runs, because it reads "availRole" and
            // "userPrivs".
            cacheData.put("target_type", targetTypes);
            // Row width is 10 plus the number of user-defined privileges; with 2 of them, 12.
            cacheData.put("targetPrivColumns", new Integer(10 + userPrivs.length));
            cacheData.put("userPrivs", userPrivs);
            cacheData.put("availRole", availRoles);
            // Written and fetched again before getSelectedRoles reads it.
            setCachedObject(bajaContext, cacheData);
            cacheData = getCachedObject(bajaContext);
            // Add starts from the default system privileges and no superuser flag.
            if (!operation.equals("edit") && !operation.equals("createLike")) {
                String sysPrivData[] = new String[RepConstants.SYS_PRIV_LEN];
                System.arraycopy(RepConstants.DEFAULT_SYSTEM_PRIVS, 0, sysPrivData, 0, RepConstants.SYS_PRIV_LEN);
                cacheData.put("sys_privs", sysPrivData);
                cacheData.put("isSuper", "false");
            }else{
                // Edit loads the user itself; createLike loads the source user in oldUser.
                if(operation.equals("edit"))
                    userName = PageUtil.getDecodedProperty(page,"userName");
                else
                    userName = PageUtil.getDecodedProperty(page,"oldUser");
                // Without the name nothing can be copied or edited.
                if (userName == null || userName.length() < 1) {
                    errMsg += rb.getString("ERROR_NO_NAME");
                } else {
                    // Get the username and the assigned roles/targets/privs
                    Vector temp = getSelectedRoles(bajaContext, userName);
                    // Only a full six-element result is stored; a partial one leaves the
                    // selections empty.
                    if (temp.size() == 6) {
                        cacheData.put("roles", temp.elementAt(0)); // selected role
                        cacheData.put("sys_privs", temp.elementAt(1)); // system priv
                        cacheData.put("selected_target_privs", temp.elementAt(2)); // target priv
                        cacheData.put("isSuper", temp.elementAt(3));
                        // Only edit keeps the user's email and original target rows; a copy gets
                        // the grants but no email.
                        if (operation.equals("edit")) {
                            cacheData.put("orig_selected_target_privs", temp.elementAt(2));
                            cacheData.put("oldEmailAddress", temp.elementAt(4)); //emailaddress
                            cacheData.put("emailAddress", temp.elementAt(4));
                        }
                    }
                    // The error text is always the last element.
                    errMsg += (String) temp.lastElement();
                }
            }
            // Set even when loading failed, so the queries are not repeated on every render.
            cacheData.put("init", "init");
        }
        // The cached pair, with empty strings when none exists yet.
        String[] passwords = (String[])cacheData.get("userPassword");
        if(passwords == null || passwords.length < 2){
                passwords = new String[]{"",""};
        }
        String password = passwords[0];

        // for DB-console mode, an existing DB user being added needs no password
        ServletContext servletContext=(ServletContext)bajaContext.getService(ServletContext.class, null);
        // Embedded mode decides whether an existing database user needs a password.
        boolean bIsEmbeddedDB = EMServletUtil.isEmbeddedDBConsoleMode(servletContext);
        
        // Past the details and select pages, add and createLike need a cached password, except
        // under external authentication or for an add in embedded mode whose name already exists
        // as a database user.
        if((operation.equals("add") || operation.equals("createLike"))&& (password == null || password.length() < 1) &&
           !page.getName().equals("admin/rep/editUser") && !page.getName().equals("admin/rep/selectUser") &&
           (isExAuth == null || !(isExAuth.equals("true")))&&
           ((!operation.equals("add")||!bIsEmbeddedDB || !isExistingDBUser(bajaContext, PageUtil.getDecodedProperty(page,"userName").toUpperCase()))) ){
                errMsg += rb.getString("ERROR_NO_PASSWORD");
        }
        // The collected error is stored for the page that shows it.
        if (errMsg != null && errMsg.length() > 0) {
            cacheData.put("errMsg", errMsg);
        }
        // Written back even without errors, because the loading above changed the table.
        setCachedObject(bajaContext, cacheData);
        return errMsg;
    }
	/**
	 * Validates the operation, user name and password of the user page and
	 * returns the page to show next.
	 */
	private static Page checkPage(BajaContext context, Page page, PageEvent event) {
		// These hold the values being checked.
		String userName = null;
		String oldUserName = null;
		String password = null;
		String passwordVerify = null;
		Page newPage = page;
		// The cached flag and email are used to refill the details page on failure.
		Hashtable cacheData = getCachedObject(context);
		String isSuper = (String) cacheData.get("isSuper");
		String errMsg = "";
		if(isSuper == null)
			isSuper = "false";

		String email = (String) cacheData.get("emailAddress");
		if(email == null)
			email = "";
		ResourceBundle rb = NLSUtil.getBundle(
                AdminResourceBundle.class.getName(),
                context.getServletRequest());
        // Read as decoded values from the page.
        String operation = PageUtil.getDecodedProperty(page,"operation");
		String isExAuth = PageUtil.getDecodedProperty(page,"isExAuth");
		String authType = PageUtil.getDecodedProperty(page,"authType");
		if(m_log.isDebugEnabled())
			m_log.debug("checkPage: page=" + page.getName() + ", operation=" + operation + ", isSuper=" + isSuper + ", isExAuth=" + isExAuth + ", authType=" + authType);
		// Anything other than add, edit or createLike returns to the user list with
		// ERROR_NO_OPERATION.
		if (operation == null || (!operation.equals("add") && !operation.equals("edit") && !operation.equals("createLike"))) {
			newPage = new Page("admin/rep/userAdmin");
			newPage.setProperty("updateResult", "updateFailed");
			errMsg += rb.getString("ERROR_NO_OPERATION");
			m_log.warn("op error - operation=" + operation);
		}else{
			// createLike needs a source user; without one ERROR_NO_OPERATION is added and the name
			// becomes "".
			if(operation.equals("createLike")) {
				oldUserName = PageUtil.getDecodedProperty(page,"oldUser");
				if(oldUserName == null || oldUserName.length() < 1) {
					errMsg += rb.getString("ERROR_NO_OPERATION");
					oldUserName = "";
					m_log.warn("CreateLike found with no old user name");
				}
			}
			// The name is a page property for edit and on every page after editUser; on editUser
			// for add and createLike it is the typed field.
			if (operation.equals("edit") || !page.getName().equals("admin/rep/editUser"))
				userName = PageUtil.getDecodedProperty(page,"userName");
			else
				userName = event.getParameter("userName");

			// Surrounding blanks are removed before the empty check.
			if (userName != null)
				userName = userName.trim();
			// A missing name is an error for edit and on every page after editUser, but never on
			// selectUser.
			if (        
					(userName == null || userName.length() < 1) && 
					(operation.equals("edit")||!page.getName().equals("admin/rep/editUser")) 
					 && !page.getName().equals("admin/rep/selectUser")
				){
				// For edit a missing name returns to the user list.
				if (operation.equals("edit"))
					newPage = new Page("admin/rep/userAdmin");
				else if(!page.equals("admin/rep/editUser")) {
					newPage = new Page("admin/rep/editUser");
					newPage.setProperty("operation", operation);
					newPage.setProperty("userName", userName);
					newPage.setProperty("isSuper", isSuper);
					newPage.setProperty("emailAddress", email);
					if(operation.equals("createLike"))
						newPage.setProperty("oldUser", oldUserName);
				}
				newPage.setProperty("updateResult", "updateFailed");
				errMsg += rb.getString("ERROR_NO_NAME");
				m_log.warn("username is null");
			}
			// Embedded mode decides whether an existing database user needs a password.
			ServletContext servletContext=(ServletContext)context.getService(ServletContext.class, null);
			boolean bIsEmbeddedDB = EMServletUtil.isEmbeddedDBConsoleMode(servletContext);

			// Past the details and select pages, add and createLike without external
			// authentication need a cached password, except for an add in embedded mode whose name
			// already exists as a database user.
			if ((operation.equals("add")||operation.equals("createLike")) && !page.getName().equals("admin/rep/editUser") && !page.getName().equals("admin/rep/selectUser") &&
				(isExAuth == null || isExAuth.equals("false")) &&
				(!operation.equals("add")|| !bIsEmbeddedDB||!isExistingDBUser(context, userName.toUpperCase()))) {
				String[] passwords = (String[])cacheData.get("userPassword");
				if(passwords == null || passwords.length < 2){
					passwords = new String[]{"",""};
				}
				
				password = passwords[0];
				passwordVerify = passwords[1];
				// A password made only of spaces counts as missing.
				password = password.trim();

				// A missing password returns to the details page, filled with the values held so
				// far.
				if (password.length() < 1) {
					newPage = new Page("admin/rep/editUser");
					newPage.setProperty("updateResult", "updateFailed");
					errMsg += rb.getString("ERROR_NO_PASSWORD");
					m_log.warn("No password");
					newPage.setProperty("operation", operation);
					newPage.setProperty("userName", userName);
					newPage.setProperty("isSuper", isSuper);
					newPage.setProperty("emailAddress", email);
					if(operation.equals("createLike"))
						newPage.setProperty("oldUser", oldUserName);
					newPage.setProperty("userPassword", password);
					newPage.setProperty("verifyPassword", passwordVerify);
				}
			}
		}
		// Every returned page carries the authentication properties.
		newPage.setProperty("authType", authType);
		newPage.setProperty("isExAuth", isExAuth);
		// Written back so callers that fetch the cache again see the same table.
		setCachedObject(context, cacheData);
        if(m_log.isInfoEnabled())
		    m_log.info("checkPage: returning page "+newPage.getName());
		return newPage;		
	}

    private static void getEditSelf(BajaContext context, DictionaryData data) {
        // A pending cached error is shown together with the self-edit message and then cleared.
        Hashtable cacheData = getCachedObject(context);
	    String errMsg = (String) cacheData.get("errMsg");
        if(errMsg == null)
	        errMsg = "";

        ResourceBundle rb = NLSUtil.getBundle(
                AdminResourceBundle.class.getName(),
                context.getServletRequest());
	    // ERROR_SELF_EDIT is appended to any earlier message.
	    errMsg += rb.getString("ERROR_SELF_EDIT");
	    // Event handlers pass null; they set the failure flag on their own page, and the page's
	    // data method calls this again when it renders.
	    if (data != null) {
	    	data.put("updateResult", "updateFailed");
	    	data.put("errMsg", errMsg);
	    }
        m_log.warn("errMsg=" + errMsg);
	    // The cached message is removed so it is not shown again later.
	    cacheData.remove("errMsg");
	    setCachedObject(context, cacheData);
    }

  /**
   * Loads a class by name for the lazily filled class$... fields, turning ClassNotFoundException
   * into NoClassDefFoundError.
   */
  static Class class$(String className)
  {
    try
    {
      // Returns the class for the given name; a missing class is reported as NoClassDefFoundError.
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
