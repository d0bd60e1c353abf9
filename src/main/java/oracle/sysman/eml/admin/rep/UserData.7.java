package oracle.sysman.eml.admin.rep;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.servlet.util.RedirectUtils;
import oracle.cabo.ui.data.MessageData;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.sec.auth.OSSOLogin;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.util.cabo.PageUtil;

import org.apache.log4j.Category;

public class UserData implements Constants, RepConstants
{
  private static final Category m_log = Category.getInstance(UserData.class);
  
  static Class class$oracle$sysman$eml$admin$rep$AdminResourceBundle = null;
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
    String oldUserName   = "";
    String password     = "";
    String passwordVerify = "";
    String email        = "";
    String isSuper      = "";
    String pageName = page.getName();
    
    /* Get form parameters */
    String value          = event.getParameter("value");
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

    // On the select user page the auth type comes from the form: "1" selects external auth,
    // reported as "sso" or "euser" by the configured external type; anything else means local
    // "oms" auth.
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

    // A missing isExAuth property is treated as "false" so later string properties are never null.
    if (isExAuth == null) {
      isExAuth = "false";
    }

    String typeChoice = PageUtil.getDecodedProperty(page, "typeChoice");
    
    /* Get the request and the session */
    HttpServletRequest request = context.getServletRequest();
    HttpSession session = request.getSession();
    Hashtable cacheData = getCachedObject(context);
    String errMsg = "";
    
    String thisUser = LoginUtil.getUserName(session);

    // The resource bundle is resolved for this request, so error text is localized per request;
    // the class literal is loaded once and reused through the static field.
    ResourceBundle rb = NLSUtil.getBundle(
                    (class$oracle$sysman$eml$admin$rep$AdminResourceBundle != null ? class$oracle$sysman$eml$admin$rep$AdminResourceBundle : 
                    (class$oracle$sysman$eml$admin$rep$AdminResourceBundle=class$("oracle.sysman.eml.admin.rep.AdminResourceBundle"))
                     ).getName(), 
                    request);
    // No value for page was passed so go back to edit page
    // and check for values again
    if (value == null) {
      Page newpage = RedirectUtils.getRedirectPage(context, new Page("admin/rep/editUser"));
      cacheData.put("errMsg", rb.getString("ERROR_NO_OPERATION"));
      setCachedObject(context, cacheData);
      newpage.setProperty("updateResult","updateFailed");
      return new EventResult(newpage);
    }
        
    if (m_log.isInfoEnabled())
       m_log.info("pageName=" + pageName + " value=" + value + " operation=" + operation);
    // Navigation from the admin side bar (source "adminNav") bypasses this block; any other
    // request records the selected table value on the current page and, when a source is given,
    // just redisplays it.
    if(source == null  || !source.equals("adminNav") ){
      if (pageName.equals("admin/rep/editUserTargetPrivs"))
      {
        errMsg += setData(context, page, event);
        
        // Check for error message and redisplay page if necessary
        if (errMsg != null && errMsg.length() > 0)
        {
          // A failed save on the target privileges page switches to the system role privileges
          // page with the error cached.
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
      if (size != null && size.length() > 0)
        page.setProperty("size", size);

      if (source != null && source.length() > 0)
        return doNull(context, page, event);
    }

    // no operation specified send back to edit page
    if (operation == null)
    {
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
    
    // Adding a user with external authentication enabled uses a separate step-to-page mapping.
    if( OSSOLogin.isExternAuthEnabled() && operation.equals("add") )
    {
      newpage = getDoGoToNewPageEx(value, cacheData);
    }
    else
    {
      newpage = getDoGoToNewPage(value, cacheData);
    }
  
    Page verifyPage = checkPage(context, page, event);
  
    // No error and the page is returned - if error this will be new page
    if (verifyPage.equals(page))
    {
      if (operation.equals("createLike"))
        oldUserName = PageUtil.getDecodedProperty(page,"oldUser");
    
      ///////// simple page: editUser (create new, create like or edit) ///////////
      if (pageName.equals("admin/rep/editUser"))
      {
        if (operation.equals("edit"))
        {
          userName = PageUtil.getDecodedProperty(page,"userName");
        }
        else
        {
          userName = event.getParameter("userName");
        }
        
        // Case-insensitive match against the signed-in user: editing one's own account is refused
        // and the user is sent back to editUser without saving any form values.
        if (userName != null && userName.toUpperCase().equals(thisUser.toUpperCase()))
        {
          getEditSelf(context, null);
          newpage = new Page("admin/rep/editUser");
          newpage.setProperty("updateResult","updateFailed");
          newpage.setProperty("operation", operation);
          newpage.setProperty("userName", userName);
          return doNull(context, newpage, event);
        }
        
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
        // In embedded DB console mode every user is forced to superuser, whatever the form sent.
        isSuper = bIsEmbeddedDB ? "true" : event.getParameter("isSuper");
  
        // Any non-empty isSuper value jumps straight to the summary page, skipping the privilege
        // steps; an empty or missing value is normalized to "false".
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

        // On a validation error the current page is redisplayed in place of the page chosen above.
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
        userName = PageUtil.getDecodedProperty(page,"userName");
        if (userName != null && userName.toUpperCase().equals(thisUser.toUpperCase()))
        {
          getEditSelf(context,null);
          newpage = new Page("admin/rep/editUser");
          newpage.setProperty("updateResult","updateFailed");
          newpage.setProperty("operation",operation);
          return doNull(context, newpage, event);
        }
  
        email = (String) cacheData.get("emailAddress");
        boolean externAuth = OSSOLogin.isExternAuthEnabled();
        if (pageName.equals("admin/rep/editUserChoice"))
        {
          // When external authentication is enabled every wizard step index shifts up by one, so
          // each page saves its data on either its plain step number or that number plus one.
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
  
      newpage.setProperty("userName", userName);
      newpage.setProperty("typeChoice",typeChoice);
      if (operation.equals("createLike"))
        newpage.setProperty("oldUser", oldUserName);
    } // verifyPage = page
    else
    {
      newpage = verifyPage; 
    }
    newpage.setProperty("operation", operation);

    newpage.setProperty("isExAuth", isExAuth);
    newpage.setProperty("authType", authType );
    
    if (m_log.isInfoEnabled())
      m_log.info("newpage=" + newpage.getName());
    return doNull(context, newpage, event);
  }

  /**
   * Saves the current page before the target type changes, then caches the shuttle's chosen items
   * and the new type so the selection survives the reload.
   */
  public static EventResult doGoType(BajaContext context, Page page, PageEvent event) throws Throwable
  {
    if (m_log.isInfoEnabled())
      m_log.info("entry");
    Page newPage = page;
  
    Hashtable cacheData = getCachedObject(context);
    
    // Save value for target shuttle move arrows before submit
    String errMsg = setData(context, page, event);
    
    // Check for error message and redisplay page if necessary
    if (errMsg != null && errMsg.length() > 0)
    {
      newPage = new Page("admin/rep/editUser");
      cacheData.put("errMsg", errMsg);
      newPage.setProperty("updateResult","updateFailed");
    }
    else
    {
      String typeChoice = event.getParameter("typeChoice");
      String selectItems = event.getParameter("targetShuttle:trailing:items");
      GenDataObjectList selectedList = RolePrivsData.putItemsInList(selectItems);
      cacheData.put("selectedList", selectedList);
      newPage.setProperty("typeChoice", typeChoice);
    }
    setCachedObject(context, cacheData);
    return doNull(context, newPage, event);
  }

  /**
   * Rejects the page with an error page when userName or operation properties fail validation;
   * otherwise decodes the properties before display.
   */
  public static EventResult doLoad(BajaContext context, Page page, PageEvent event) throws Throwable 
  {
    if (m_log.isInfoEnabled())
      m_log.info("entry");
    EventResult  result = null;
    String[]     params = null;
    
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
        PageUtil.decodePageProperties(page);
        result = doNull(context,page,event);
    }
    return result;
  } 
  
  /**
   * Jumps directly to the summary page, saving and verifying the current page first; any failure
   * sends the user back to the offending page.
   */
  public static EventResult finish( BajaContext context, Page page, PageEvent event) throws Throwable
  {
    if (m_log.isInfoEnabled())
      m_log.info("entry");
    String typeChoice = PageUtil.getDecodedProperty(page,"typeChoice");
    String userName     = PageUtil.getDecodedProperty(page,"userName");
    String operation      = PageUtil.getDecodedProperty(page,"operation");
    String isExAuth        = PageUtil.getDecodedProperty(page, "isExAuth");
    Page newpage = new Page("admin/rep/editUserSummary");
    Hashtable cacheData = getCachedObject(context);
    String errMsg = "";

    HttpServletRequest request = context.getServletRequest();
    HttpSession session = request.getSession();
    String thisUser = LoginUtil.getUserName(session);

    // Editing one's own account is refused here as well, before any form data is read or cached.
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
    if (page.getName().equals("admin/rep/editUser"))
    {
      // Get particulars from the editUser page
      if (!operation.equals("edit"))
        userName = event.getParameter("userName");
        
      String password = event.getParameter("userPassword");
      if (password == null || password.length() < 1)
        password = "";
      // Splat characters are stripped from both password fields before they are cached and
      // verified.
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
      String isSuper = bIsEmbeddedDB ? "true" : event.getParameter("isSuper");
      
      if (isSuper == null || isSuper.length() < 1)
        isSuper = "false";
  
      // Save form values
      String[] passwords = { password, passwordVerify };
      cacheData.put("userPassword", passwords);
      cacheData.put("emailAddress", email);
      cacheData.put("isSuper", isSuper);
      setCachedObject(context, cacheData);
      
      // checkPage may rewrite the cached data, so the cache and isSuper are reloaded right after
      // it.
      Page verifyPage = checkPage(context, page, event);
  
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
      Page verifyPage = checkPage(context, page, event);
  
      if (! verifyPage.equals(page))
      {
        newpage = verifyPage;
      }
      // Cannot go from select page to finish page
      else if (pageName.equals("admin/rep/selectUser"))
      {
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
    // Auth properties are carried forward only when external authentication is enabled; otherwise
    // the summary page gets none.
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

}
