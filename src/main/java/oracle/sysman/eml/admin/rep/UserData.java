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

/**
 * Supplies page data for the user administration pages. Per-user state, such as errors, passwords,
 * email and isSuper, lives in a cached Hashtable that is read, trimmed and stored back on each
 * render.
 */
public class UserData implements Constants, RepConstants 
{
  private static final Category m_log = Category.getInstance(UserData.class);
  private static String cacheStr = "user_cache";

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

    // Removing "done" here clears that flag whenever the user list is rendered.
    Hashtable cacheData = getCachedObject(context);

    cacheData.remove("done");

    String errMsg = (String)cacheData.get("errMsg");
    if (errMsg == null) errMsg = "";
    String searchName = page.getProperty("searchName");
    if (m_log.isInfoEnabled()) m_log.info("searchName = " + searchName);

    data.put("header", rb.getString("USER_ADMIN_TITLE"));

    data.put("node", "okNode");
    data.put("table", "okTable");

    // A missing searchName becomes "" for the lookup but is not echoed back into the page data.
    if (searchName == null) {
      searchName = "";
    } else {
      data.put("searchName", searchName);
    }
    GenDataObjectList list = getAvailableUsersList(bajaContext, searchName, rb);

    // With no users, the placeholder row keeps the table non-empty and the DISABLED attribute
    // marks it inert. getLength() counts that row from here on.
    if (list.getLength() < 1) {
      data.put(UIConstants.DISABLED_ATTR.getAttributeName(), "true");
      DictionaryData oneRow = new DictionaryData();
      oneRow.put("value", rb.getString("USER_TABLE_DOES_NOT_EXIST"));
      list.addItem(oneRow);
    }

    data.put("row", list);

    String val = page.getProperty("value");
    int start = 0;

    if ((val != null) && (val.length() > 0)) {
      try {
        // A non-numeric value keeps start at 0 and adds an error, so the first block is shown
        // along with the failure message.
        start = Integer.parseInt(val);
      }
      catch (NumberFormatException e) {
        errMsg = errMsg + rb.getString("ERROR_NO_OPERATION");
        m_log.warn("errMsg=" + errMsg + " val=" + val);
      }

    }

    // Paging fields are emitted only when the list holds more rows than one block. The page
    // "value" is 1-based and the list start is 0-based: value "21" gives setStart(20), and the
    // echoed value is getStart()+1 = 21.
    if (list.getMax() > list.getBlockSize()) {
      if (start > 0) list.setStart(start - 1);
      data.put("blockSize", "" + list.getBlockSize());
      data.put("minValue", "1");
      data.put("maxValue", "" + list.getMax());
      data.put("value", "" + (list.getStart() + 1));
    }

    if ((errMsg != null) && (errMsg.length() > 0)) {
      data.put("updateResult", "updateFailed");
      data.put("errMsg", errMsg);
      m_log.warn("errMsg=" + errMsg);
      // The cache is fetched again before errMsg is removed, so the message appears only once. The
      // next render then reports success unless a new error is cached.
      cacheData = getCachedObject(context);
      cacheData.remove("errMsg");
      setCachedObject(bajaContext, cacheData);
    } else {
      data.put("updateResult", "updateSucceeded");
    }
    ServletContext servletContext = (ServletContext)bajaContext.getService(ServletContext.class, null);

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
   * Builds the data for the add, edit and create-like user pages. Editing one's own account takes
   * a separate path with fewer fields.
   */
  public static DataObject getUserData(RenderingContext context, String namespaceURI, String name)
  {
    if (m_log.isInfoEnabled()) m_log.info("Entry");
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    Page page = BajaRenderingContext.getPage(context);
    DictionaryData data = new DictionaryData();

    HttpServletRequest request = bajaContext.getServletRequest();

    HttpSession session = request.getSession();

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
      getEditSelf(bajaContext, data);
      data.put("operation", operation);
      data.put("userName", userName);
      return data;
    }

    if (m_log.isDebugEnabled()) m_log.debug("operation=" + operation + ", authType=" + authType + ", isExAuth=" + isExAuth);

    // Missing request values default to local ("oms") auth, not external, and to the add
    // operation.
    if (authType == null)
      authType = "oms";
    if (isExAuth == null)
      isExAuth = "false";
    if (operation == null) operation = "add";

    String result = PageUtil.getDecodedProperty(page, "updateResult");
    Hashtable cacheData = getCachedObject(context);
    String errMsg = (String)cacheData.get("errMsg");
    if (errMsg == null) errMsg = "";
    // init may add to the error text and may replace the cached table. The cache is fetched again
    // so the passwords, email and isSuper below come from the current copy.
    errMsg = errMsg + init(bajaContext, page);
    cacheData = getCachedObject(context);

    String[] userPasswords = (String[])cacheData.get("userPassword");
    // Fewer than two cached entries fall back to two empty strings, so indexes 0 and 1 are always
    // valid.
    if ((userPasswords == null) || (userPasswords.length < 2)) {
      userPasswords = new String[] { "", "" };
    }
    String userPassword = userPasswords[0];
    String verifyPassword = userPasswords[1];
    String email = (String)cacheData.get("emailAddress");

    ServletContext servletContext = (ServletContext)bajaContext.getService(ServletContext.class, null);

    boolean bIsEmbeddedDB = EMServletUtil.isEmbeddedDBConsoleMode(servletContext);

    String isSuper = "false";
    // In embedded DB console mode isSuper is always "true". Otherwise it comes from the cache and
    // defaults to "false" when absent.
    if (!bIsEmbeddedDB)
    {
      data.put("isEmbeddedDB", "false");
      isSuper = (String)cacheData.get("isSuper");
    } else {
      data.put("isEmbeddedDB", "true");
      isSuper = "true";
    }

    String oldUser = "";
    // oldUser is kept in the cache so later steps of a create-like flow can read it. For other
    // operations it stays "".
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
      // When external auth is on, the directory's user type overrides the authType and isExAuth
      // from the request. Type "2" also adds a link for changing the password.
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
      if ((authType.equals("sso")) || (authType.equals("euser")))
      {
        String t = OSSOLogin.getDASSearchUrl(context);
        if (m_log.isDebugEnabled()) m_log.debug("edit authtype=" + authType + ", isExAuth=" + isExAuth + " DASSearchUrl=" + t);
        data.put("dasSearchUrl", t);
        t = OSSOLogin.getHostDomain(context);
        if (m_log.isDebugEnabled()) m_log.debug("edit authtype=" + authType + ", isExAuth=" + isExAuth + " DASHostDomain=" + t);
        // A blank host domain is replaced by a single space so the field still renders. The error
        // text is replaced rather than appended, so only the missing-property message is shown.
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

    // Any accumulated error forces updateFailed, even when updateResult arrived as succeeded. The
    // cached errMsg is then dropped so it is not shown again.
    if ((errMsg != null) && (errMsg.length() > 0)) {
      data.put("updateResult", "updateFailed");
      data.put("errMsg", errMsg);
      m_log.warn("errMsg=" + errMsg);
      cacheData.remove("errMsg");
      setCachedObject(bajaContext, cacheData);
    } else {
      data.put("updateResult", "updateSucceeded");
    }

    // The resolved values are written back to the page, so following requests see the defaults and
    // overrides chosen here.
    page.setProperty("operation", operation);
    page.setProperty("userName", userName);
    page.setProperty("isExAuth", isExAuth);
    page.setProperty("authType", authType);
    return data;
  }

  /**
   * Builds the data for choosing between local and external authentication for a new user.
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
    // Any external auth type other than "SSO" is treated as directory ("euser") auth.
    if (externAuth.equals("SSO")) {
      data.put("authType", "sso");
    } else {
      data.put("authType", "euser");
    }

    // Unlike getUserData, a missing isExAuth defaults to "true" on this page.
    if (isExAuth == null) isExAuth = "true";
    if (authType == null) authType = "oms";
    if (result == null) result = "updateSucceeded";

    data.put("operation", operation);
    data.put("updateResult", result);
    data.put("isExAuth", isExAuth);
    data.put("authType", authType);

    // Errors follow the same rule as the other pages: updateFailed wins and the cached message is
    // cleared after it is shown once.
    if ((errMsg != null) && (errMsg.length() > 0)) {
      data.put("updateResult", "updateFailed");
      data.put("errMsg", errMsg);
      m_log.warn("selectUserType: errMsg=" + errMsg);
      cacheData.remove("errMsg");
      setCachedObject(bajaContext, cacheData);
    } else {
      data.put("updateResult", "updateSucceeded");
    }

    page.setProperty("operation", operation);
    page.setProperty("isExAuth", isExAuth);
    page.setProperty("authType", authType);
    return data;
  }
}
