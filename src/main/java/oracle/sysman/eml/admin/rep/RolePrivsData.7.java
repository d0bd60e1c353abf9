package oracle.sysman.eml.admin.rep;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.util.RedirectUtils;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

public class RolePrivsData implements Constants, RepConstants
{
  private static String cacheStr = "role_cache";

  public static EventResult doGoTo(BajaContext context, Page page, PageEvent event)
    throws java.lang.Throwable
  {
    if (m_log.isInfoEnabled())
      m_log.info("Entry");

    if(event == null)
      return doNull(context, page, event);

    if(m_log.isDebugEnabled())
    {
      Enumeration a = event.getParameterNames();
      while(a.hasMoreElements())
      {
        String parm = (String) a.nextElement();
        String val = event.getParameter(parm);
        m_log.debug("Event parameter =" + parm + " value=" + val);
      }
    }

    PageUtil.decodePageProperties(page);
    String pageName = page.getName();
    String value = event.getParameter("value");
    String source = event.getParameter("source");
    String operation = PageUtil.getDecodedProperty(page, "operation");
    if (m_log.isInfoEnabled())
      m_log.info("Operation=" + operation+" pageName=" + pageName);
    CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context,"oracle.sysman.emSDK.svc.cache.CacheManager");
    HttpServletRequest request = context.getServletRequest();
    HttpSession session = request.getSession();
    String roleDesc=new String();
    String roleName=new String();
    String typeChoice = PageUtil.getDecodedProperty(page, "typeChoice");
    String errMsg="";
    Hashtable cacheData = getCachedObject( context );
    ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(),request);
    if(value == null)
    {
      Page newPage = new Page("admin/rep/rolePrivsSystem");
      cacheData.put("errMsg", rb.getString("ERROR_NO_OPERATION"));
      setCachedObject( context,cacheData );
      newPage.setProperty("updateResult","updateFailed");
      return doNull(context, newPage, event);
    } // if(value == null)

    String size = event.getParameter("size");
    if (m_log.isInfoEnabled())
      m_log.info("pageName=" + pageName+" value="+value+" size="+size);
    // Navigation from the admin side bar skips all per-table handling and goes straight to the
    // operation and step logic below.
    if(source != null && source.equals("adminNav")) {}
    else{

      // Leaving the target privilege page saves its selections first; on failure the wizard
      // restarts at the system page with the error cached.
      if (pageName.equals( "admin/rep/rolePrivsTargetPriv"))
      {
        errMsg += setData(context,page,event);
        if(errMsg != null && errMsg.length() > 0)
        {
          page = new Page("admin/rep/rolePrivsSystem");
          cacheData.put("errMsg", errMsg);
          setCachedObject( context,cacheData );
          m_log.warn("errMsg="+errMsg);
          page.setProperty("updateResult","updateFailed");
        }
        else
          page.setProperty("privTableValue", value);
      }
      else{
        if(source != null)
        {
          if (source.equals( "roleRoleTable"))
            page.setProperty("roleTableValue", value);
          else if (source.equals( "roleUserTable"))
            page.setProperty("userTableValue", value);
          else if (source.equals( "roleAdminTargetPrivsTable"))
            page.setProperty("privTableValue", value);
          else
            page.setProperty("value", value);
        } // if(source != null)
        else
          page.setProperty("value", value);
      } // else
      if(size!=null && size.length() > 0)
        page.setProperty("size", size);
      // Any non-null, non-empty source means a table navigation event, which only redraws the
      // current page and never advances the wizard.
      if(source != null && source.length() > 0)
      {
        return doNull(context, page, event);
      } // if(source != null)
    } // else

    Page newPage;
    // Without an operation the wizard cannot tell create from edit, so it redirects to the first
    // step and reports the failure.
    if(operation == null)
    {
      newPage = RedirectUtils.getRedirectPage(context, new Page("admin/rep/rolePrivsSystem"));
      cacheData.put("errMsg", rb.getString("ERROR_NO_OPERATION"));
      setCachedObject( context,cacheData );
      newPage.setProperty("updateResult","updateFailed");
      return new EventResult( newPage );
    } // if(operation == null)
    errMsg += init( context, page );

    // Any value other than "1" to "7" falls back to the system page, so an unknown step never
    // leaves newPage unset.
    if (value.equals( "1"))
      newPage = new Page("admin/rep/rolePrivsSystem");
    else if (value.equals( "2"))
      newPage = new Page("admin/rep/rolePrivsRoles");
    else if (value.equals( "3"))
      newPage = new Page("admin/rep/rolePrivsSystemPriv");
    else if (value.equals( "4"))
      newPage = new Page("admin/rep/rolePrivsTarget");
    else if (value.equals( "5"))
      newPage = new Page("admin/rep/rolePrivsTargetPriv");
    else if (value.equals( "6"))
      newPage = new Page("admin/rep/rolePrivsUsers");
    else if (value.equals( "7"))
      newPage = new Page("admin/rep/rolePrivsSummary");
    else
      newPage = new Page("admin/rep/rolePrivsSystem");
    // Only when checkPage returns the same page does step processing run; any other page it
    // returns is shown as is, with only the operation copied onto it.
    Page verifyPage = checkPage( context, page, event );
    if( verifyPage.equals( page ) )
    {
    if (pageName.equals( "admin/rep/rolePrivsSystem"))
    {
      roleDesc = event.getParameter("roleDescription");
      // When editing, the role name comes from the page properties and is not validated again; for
      // other operations the name typed in the request is checked.
      if (operation.equals( "edit"))
        roleName = PageUtil.getDecodedProperty(page, "roleName");
      else
      {
        roleName = event.getParameter("roleName");
        if(!AdminUtil.verifyName(roleName))
        {
          newPage = page;
          errMsg += MessageFormat.format (rb.getString("ERROR_NAME_INVALID"), roleName);
          newPage.setProperty("updateResult","updateFailed");
          cacheData.put("errMsg", errMsg);
          m_log.warn("roleName is invalid");
        }
      }

      // A missing description is stored as an empty string. A description longer than 256
      // characters keeps the user on this page with an error.
      if(roleDesc == null)
        roleDesc = "";
      else if (roleDesc.length()>256)
      {
        newPage = page;
        errMsg += MessageFormat.format (rb.getString("ERROR_NAME_INVALID"), roleDesc);
        newPage.setProperty("updateResult","updateFailed");
        cacheData.put("errMsg", errMsg);
        m_log.warn("description is too long");
      }
      if (m_log.isInfoEnabled())
        m_log.info("roleName="+roleName+" roleDesc="+roleDesc);
      cacheData.put("roleDescription", roleDesc);
      setCachedObject( context,cacheData );

    } // if (pageName.equals( "admin/rep/rolePrivsSystem"))
    else{
      roleName= PageUtil.getDecodedProperty(page, "roleName");
      // Later steps read the description from the session cache, because only the first step posts
      // it.
      roleDesc=(String)cacheData.get("roleDescription");
      if (m_log.isInfoEnabled())
        m_log.info("roleName="+roleName+" roleDesc="+roleDesc);
      if (pageName.equals( "admin/rep/rolePrivsRoles"))
      {
        // Each step saves its data only when moving forward to the step after it, for example
        // Roles to "3"; moving to any other step saves nothing.
        if (value.equals( "3"))
          errMsg += setData(context,page,event);
        else
          newPage.setProperty("roleDescription", roleDesc);
      }
      else if (pageName.equals( "admin/rep/rolePrivsSystemPriv"))
      {
        if (value.equals( "4"))
          errMsg += setData(context,page,event);
      }
      else if (pageName.equals( "admin/rep/rolePrivsTarget"))
      {
        if (value.equals( "5"))
          errMsg += setData(context,page,event);
      }
      else if (pageName.equals( "admin/rep/rolePrivsTargetPriv"))
      {
        if (value.equals( "6"))
          errMsg += setData(context,page,event);
      }
      else if (pageName.equals( "admin/rep/rolePrivsUsers"))
      {
        if (value.equals( "7"))
          errMsg += setData(context,page,event);
      }
      else{
        if (m_log.isDebugEnabled())
          m_log.debug("from summary page");
      }

      // A save failure on any step sends the user back to the first step, with the error left in
      // the cache for display.
      if(errMsg != null && errMsg.length() > 0)
      {
        newPage = new Page("admin/rep/rolePrivsSystem");
        cacheData.put("errMsg", errMsg);
        setCachedObject( context,cacheData );
        m_log.warn("errMsg="+errMsg);
        newPage.setProperty("updateResult","updateFailed");
      }
      else
      newPage.setProperty("updateResult","updateSucceeded");
    } // else
    newPage.setProperty("typeChoice", typeChoice);
    newPage.setProperty("roleName", roleName);
    // Create-like has to carry the source role name through every step, so it is copied forward on
    // each navigation.
    if( operation.equals("createLike"))
    {
      String oldName = PageUtil.getDecodedProperty(page,"oldRole");
      newPage.setProperty("oldRole", oldName);
    }
    }
    else
      newPage = verifyPage;
    newPage.setProperty("operation",operation);
    return doNull(context, newPage, event);
  } // doGoTo

  public static EventResult doGoType(BajaContext context, Page page, PageEvent event)
    throws java.lang.Throwable
  {

    Page newPage = page;
    Hashtable cacheData = getCachedObject( context );

    // Changing the target type saves the current selections first. The shuttle items are then
    // cached as selectedList, so the choice survives the page reload.
    String errMsg = setData(context,page,event);
    if(errMsg != null && errMsg.length() > 0)
    {
      newPage = new Page("admin/rep/rolePrivsSystem");
      cacheData.put("errMsg", errMsg);
      m_log.warn("errMsg="+errMsg);
      newPage.setProperty("updateResult","updateFailed");
    }
    else
    {
      String typeChoice = event.getParameter("typeChoice");
      String selectItems = event.getParameter("targetShuttle:trailing:items");
      GenDataObjectList selectedList = putItemsInList(selectItems);
      cacheData.put("selectedList", selectedList);
      newPage.setProperty("typeChoice", typeChoice);
    }
    // The cache is written back on both paths, so an error message is kept even when the type
    // change fails.
    setCachedObject( context,cacheData );
    return doNull(context, newPage, event);
  } // doGoType

  public static EventResult doSort(BajaContext context, Page page, PageEvent event)
    throws java.lang.Throwable
  {

    if(m_log.isDebugEnabled())
    {
      Enumeration a = event.getParameterNames();
      while(a.hasMoreElements())
      {
        m_log.debug("Event parameter =" + (String) a.nextElement()); }
      }

    Hashtable cacheData = getCachedObject( context );
    // Pending selections are saved before sorting; if that fails, the user goes back to the first
    // step and the sort is not applied.
    String errMsg = setData(context,page,event);
    if(errMsg != null && errMsg.length() > 0)
    {
      Page newPage = new Page("admin/rep/rolePrivsSystem");
      cacheData.put("errMsg", errMsg);
      newPage.setProperty("updateResult","updateFailed");
      m_log.warn("errMsg="+errMsg);
      return doNull(context, newPage, event);
    }
    PageUtil.decodePageProperties(page);

    String sortValue = event.getParameter("value");
    String sortState = event.getParameter("state");
    String ascending = "true";

    // The flag is inverted: a column that is already ascending is stored as descending (for
    // example "ascending" stores "false"), and any other state stores "true".
    if("ascending".equals(sortState)) {
        ascending = "false";
    }
    cacheData.put("targetPrivSortIndex", sortValue);
    cacheData.put("targetPrivSortAscending", ascending);
    setCachedObject( context,cacheData );
    return doNull(context, page, event);
  } // doSort

  public static EventResult doBatch(BajaContext context, Page page, PageEvent event)
  {
    // Batch events are handed to the shared handler, keyed by this class's session cache name.
    return doGenericBatch(context, page, event, cacheStr);
  }

  public static EventResult doSearch(BajaContext context, Page page, PageEvent event)
  {
    if (m_log.isInfoEnabled())
      m_log.info("Entry");
    String searchName = null;
    EventResult result = null;
    if(event != null) {
      searchName = event.getParameter("searchName");
    } // if(event != null)

    // A missing search name becomes an empty string and surrounding spaces are trimmed, so the
    // page property is never null.
    if(searchName != null) {
      searchName = searchName.trim();
    } // if(searchName != null)
    else {
      searchName = "";
    } // else

    page.setProperty("searchName", searchName);


    return doNull(context, page, event);

  }

    public static EventResult doRefresh(BajaContext context, Page page, PageEvent event)
    {
      if (m_log.isInfoEnabled())
        m_log.info("Entry");
      EventResult result;
      result = null;
      {
            HttpServletRequest request = context.getServletRequest();
            HttpSession session = request.getSession();
            CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context,
                            "oracle.sysman.emSDK.svc.cache.CacheManager");
            // Dropping the session cache discards all wizard state for this role, including cached
            // errors and selections.
            cacheMgr.resetCachedObject(session, cacheStr);
            result = doNull(context, page, event);

      }
      return result;
    }

    /**
     * Every handler returns through here, so each page shows the same help topic.
     */
    public static EventResult doNull(BajaContext context, Page page, PageEvent event)
    {
      Help.setHelpTopic(context, "oem_admin_cs_cfg_roles");

      return new EventResult(page);
    }



  public static GenDataObjectList getSysPrivs(BajaContext bajaContext)
  {
    if (m_log.isInfoEnabled())
      m_log.info("Entry");

    String privName=new String();
    String privDesc=new String();
    Hashtable cacheData = getCachedObject( bajaContext );
    ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(),bajaContext.getServletRequest());
    String[] selectedSysPrivData = (String[])cacheData.get("sys_privs");
    // With nothing cached, a copy of the defaults is used, so marking null entries as "false"
    // below never changes DEFAULT_SYSTEM_PRIVS itself.
    if(selectedSysPrivData == null)
    {
      if (m_log.isInfoEnabled())
        m_log.info("selectedSysPrivData.length is null");
      selectedSysPrivData = new String[SYS_PRIV_LEN];
      System.arraycopy(DEFAULT_SYSTEM_PRIVS, 0, selectedSysPrivData, 0, SYS_PRIV_LEN);
    }
    else
    {
      if (m_log.isInfoEnabled())
        m_log.info("selectedSysPrivData.length="+selectedSysPrivData.length);
    }
    GenDataObjectList list = new GenDataObjectList(true);
    for(int  i = 0; i < selectedSysPrivData.length; i++)
    {
      DictionaryData oneRow = new DictionaryData();
      // Resource keys are numbered from 1, so array index 0 matches SYS_PRIV_1 and
      // SYS_PRIV_DESC_1; every index needs a key in the bundle.
      privName = rb.getString("SYS_PRIV_"+new Integer(i+1).toString());
      privDesc = rb.getString("SYS_PRIV_DESC_"+new Integer(i+1).toString());
      // Null entries are written back as "false" into the cached array, so later reads see
      // explicit values.
      if(selectedSysPrivData[i] == null)
      {
        selectedSysPrivData[i] = "false";
      }
      oneRow.put("value",privName);
      oneRow.put("roleDescription",privDesc);
      oneRow.put("selected",selectedSysPrivData[i]);
      list.addItem( oneRow);
    } // for

    return list;

  } // getSysPrivs

  /**
   * Appends to any error already in the cache and returns the combined text; an empty result means
   * the role was dropped and committed.
   */
  private static String deleteRole(String roleName,BajaContext context)
  {
    Connection conn = null;
    OracleCallableStatement stmt = null;
    boolean  finished = false;
    Hashtable cacheData = getCachedObject( context );
    String errMsg = (String)cacheData.get("errMsg");
    if(errMsg == null) errMsg="";
    ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(),context.getServletRequest());

    ConnectionService  connSrc = (ConnectionService)ServiceUtil.getService(context,ConnectionService.class.getName());

    try
    {
      conn = connSrc.getConnection(context.getServletRequest());
      // A null connection is reported as an error only; the finally block below still runs and
      // calls rollback on it.
      if(conn == null) {
        m_log.error("Connection is null");
        errMsg += rb.getString("NULL_CONNECTION");
      } // if(conn == null)
      else
      {
        stmt = (OracleCallableStatement) conn.prepareCall("begin mgmt_user.drop_role(?); end; ");
        stmt.clearParameters();

        stmt.setString(1, roleName);
        stmt.execute();
        finished = true;
      } // else
    } // try

    catch (SQLException e) {
      m_log.error(e.getMessage());
      errMsg += MessageFormat.format (rb.getString("SQL_ERROR"), e.getMessage());
    } // catch (SQLException e)
    catch(Exception e)
    {
      m_log.error(e.getMessage(), e);
      errMsg += MessageFormat.format ( rb.getString("SYSTEM_ERROR"), e.getMessage());
    } // catch(Exception e)
    finally
    {
      if (stmt != null)
        JDBCUtil.close(stmt);
      try
      {
        // A commit happens only after execute returns normally; every other path rolls back, so a
        // partial drop is never kept.
        if ( finished == true )
          conn.commit();
        else
          conn.rollback();
      } // try
      catch (SQLException e1) {
        m_log.error(e1.getMessage());
        errMsg += MessageFormat.format (rb.getString("SQL_ERROR"), e1.getMessage());
      } // catch (SQLException e1)
      catch(Exception e1)
      {
        m_log.error(e1.getMessage(), e1);
        errMsg += MessageFormat.format ( rb.getString("SYSTEM_ERROR"), e1.getMessage());
      } // catch(Exception e1)

    } // finally

    if(errMsg != null && errMsg.length() > 0 )
    {
      cacheData.put("errMsg", errMsg);
      setCachedObject( context, cacheData );
      m_log.warn("errMsg="+errMsg);
    }
    return ( errMsg );
  }

  private static String getAddRoleUrl(BajaContext bajaContext, String roleName, String operation)
  {
    ArrayMap userMap = new ArrayMap(6);
    String pageName = BajaUtil.getServletContextPath(bajaContext,"admin/rep/rolePrivsSystem");
    userMap.put("roleName", roleName);
    userMap.put("operation", operation);
    ArrayMap eventParams = new ArrayMap(1);
    eventParams.put("event", "doLoad");
    return PageUtil.getDestination(pageName, userMap, eventParams);
  }

  protected static String getViewRoleUrl( BajaContext bajaContext, String roleName, String returnURL )
  {
    ArrayMap userMap  = new ArrayMap(6);
    String pageName  = BajaUtil.getServletContextPath( bajaContext, "admin/rep/viewRolePrivs" );
    // With no return URL given, viewing a role returns to the role admin page.
    if (returnURL == null ) returnURL = BajaUtil.getServletContextPath( bajaContext, "admin/rep/rolePrivsAdmin" );
    userMap.put( "roleName", roleName );
    userMap.put( "operation", "viewTargets" );
    userMap.put( "returnUrl", returnURL );
    if ( m_log.isInfoEnabled()) m_log.info("returnUrl="+returnURL);

    ArrayMap eventParams = new ArrayMap(1);
    eventParams.put("event", "doLoad");
    return PageUtil.getDestination( pageName, userMap, eventParams );
  }

}
