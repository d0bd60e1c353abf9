package oracle.sysman.eml.admin.rep;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.servlet.util.RedirectUtils;
import oracle.cabo.ui.data.MessageData;
import oracle.jdbc.OracleCallableStatement;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Event handlers for the repository role administration pages. Each handler returns through doNull
 * when no event is present, and passes messages between requests by way of the session cache
 * object named by cacheStr.
 */
public class RolePrivsData implements Constants, RepConstants
{

  /**
   * Session cache key. updateUsers resets this entry once it is done, so values stored by
   * assignTargets or assignUsers last only until the next update.
   */
  private static String     cacheStr                       = "role_cache";



  /**
   * Replaces the user list of roleName with the users in the trailing list of the shuttle, in one
   * call to mgmt_user.modify_role. Any error text already in the cache is prefixed to new errors,
   * so a stale errMsg makes this update report failure too.
   */
  public static EventResult updateUsers(BajaContext ctx, Page page, PageEvent event) throws Throwable
  {
    // No event means a plain page render, not a submit.
    if(event == null) return doNull(ctx, page, event);
    
    if (m_log.isInfoEnabled()){
      m_log.info("entry");
    }

    int i=0;
    int state=0;

    ConnectionService connSrc = (ConnectionService )
      ServiceUtil.getService(ctx, ConnectionService.class.getName());
    OracleCallableStatement stmt = null;
    HttpServletRequest request = ctx.getServletRequest();
    HttpSession session = request.getSession();
    ResourceBundle rb =
      NLSUtil.getBundle(AdminResourceBundle.class.getName(), request);

    Hashtable cacheData = getCachedObject(ctx);


    boolean finished = false;
    Connection conn = null;
    Object[] usersOArray = new Object[0];
    // Error text left in the cache by an earlier handler is carried forward and counts as a
    // failure below.
    String errMsg = (String)cacheData.get("errMsg");
    if(errMsg == null) errMsg = "";

    // The description comes from the cache, not from the form, so it is the value stored when the
    // role was selected.
    String roleDesc = (String)cacheData.get("roleDescription");
    if(roleDesc == null) roleDesc = "";
    if (m_log.isInfoEnabled())
      m_log.info("roleDesc="+roleDesc);

    // Calculate the final list of assigned users 
    String[] tempUsers = event.getParameterValues("userShuttle:trailing:items");
    Vector tempUserVector = new Vector();
    if(tempUsers == null) tempUsers = new String[0];
    for(i=0; i< tempUsers.length; i++)
      tempUserVector = AdminUtil.getShuttleItems(tempUsers[i],tempUserVector);

    tempUsers = new String[tempUserVector.size()];
    tempUserVector.copyInto(tempUsers);

    String roleName = PageUtil.getDecodedProperty(page, "roleName");
    if(m_log.isDebugEnabled()){
      for(i=0; i< tempUsers.length; i++)
        m_log.debug("user["+i+"]="+tempUsers[i]);
    }
    
    try{
      conn = connSrc.getConnection(ctx.getServletRequest());
      // Without a connection nothing runs and stmt stays null, so the finally block neither
      // commits nor rolls back.
      if(conn == null)
      {
        m_log.error("Connection is null");
        errMsg = errMsg + rb.getString("NULL_CONNECTION");
      }
      else
      {
        stmt = (OracleCallableStatement)
          conn.prepareCall("begin mgmt_user.modify_role(?,?,?,?,?); end; ");

        // ARRAY needs Object elements, so the user names are copied into an Object array of the
        // same length.
        usersOArray = new Object[tempUsers.length];
        for(i=0; i< usersOArray.length; i++) {
          if (m_log.isInfoEnabled())
            m_log.info("Adding user " + tempUsers[i] + " to " + roleName) ;
          usersOArray[i] = tempUsers[i];
        }
        
        ArrayDescriptor usersDesc;
        ARRAY usersArray;
        // The collection type name has to match the type the procedure declares for its user
        // argument.
        usersDesc = ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY",
                                                         conn);
        usersArray = new ARRAY(usersDesc, conn, usersOArray);

        stmt.clearParameters();
        stmt.setString(1,roleName);
        stmt.setString(2,roleDesc);

        // Passing null for the third and fourth arguments limits this call to the user list. Only
        // argument 5 carries data.
        stmt.setNull(3, Types.ARRAY, "SMP_EMD_STRING_ARRAY");
        stmt.setNull(4,Types.ARRAY,"MGMT_USER_PRIVILEGES");
        stmt.setARRAY(5,usersArray);

        stmt.execute();
        finished = true;
      }
    }catch(SQLException sqle){
      m_log.error(sqle.getMessage());
      errMsg = errMsg + MessageFormat.format(rb.getString("SQL_ERROR"),
                                             sqle.getMessage()); 
    }catch(Exception ex){
      m_log.error(ex.getMessage(),ex);
      errMsg = errMsg + MessageFormat.format(rb.getString("SYSTEM_ERROR"),
                                             ex.getMessage()); 
    }
    finally{
      // Commit or roll back only when a statement was prepared, because conn may be null
      // otherwise. finished is set only after execute returns, so any exception before that point
      // leads to a rollback.
      if(stmt != null){
        JDBCUtil.close(stmt);
        try{
          if(finished)
            conn.commit();
          else
            conn.rollback();
        }catch(SQLException sqle){
          m_log.error(sqle.getMessage());
          errMsg = errMsg + MessageFormat.format(rb.getString("SQL_ERROR"),
                                                 sqle.getMessage()); 
        }catch(Exception ex){
          m_log.error(ex.getMessage(),ex);
          errMsg = errMsg + MessageFormat.format(rb.getString("SYSTEM_ERROR"),
                                                 ex.getMessage()); 
        }
      }
    }

    // Build the redirect target first; on error the current page is reused so the message shows
    // next to the form.
    Page newPage = RedirectUtils.getRedirectPage(ctx, new Page("admin/rep/rolePrivsAdmin"));

    if(errMsg != null && errMsg.length() > 0) {
      newPage = page;
      newPage.setProperty("updateResult","updateFailed");
      newPage.setProperty("errMsg", errMsg);
      m_log.warn("errMsg="+errMsg);
    }
    else
      newPage.setProperty("updateResult","updateSucceeded");

    //clear cache
    CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(ctx,
                                                                  "oracle.sysman.emSDK.svc.cache.CacheManager");
    // The cache is cleared on success and on failure alike, so an error shown here does not carry
    // into the next request.
    cacheMgr.resetCachedObject(session, cacheStr);

    return new EventResult(newPage);
  }


  /**
   * Opens the system privileges page with an empty role name in add mode.
   */
  public static EventResult addRole(BajaContext ctx, Page page, PageEvent event) throws Throwable
  {    
    if(event == null) return doNull(ctx, page, event);
    if (m_log.isInfoEnabled()){
      m_log.info("entry");
    }

    Page newpage = new Page("admin/rep/rolePrivsSystem");
    newpage.setProperty("roleName","");
    newpage.setProperty("operation","add");
    newpage.setProperty("updateResult","updateSucceeded");

    return doNull(ctx, newpage, event);
  }


  /**
   * Sends the selected table row to the privileges page. createLike starts from an empty name and
   * keeps the source role in oldRole. edit keeps the name. add starts empty. Any other event name
   * returns to the admin page with an error.
   */
  public static EventResult assignTargets(BajaContext ctx, Page page, PageEvent event) throws Throwable
  {
    int i = 0;
    
    boolean found = false;

    Hashtable cacheData = getCachedObject(ctx);

    if (m_log.isInfoEnabled()){
      m_log.info("entry");
    }

    if(event == null) return doNull(ctx, page, event);

   ResourceBundle rb =
      NLSUtil.getBundle(AdminResourceBundle.class.getName(), ctx.getServletRequest());


    if(m_log.isDebugEnabled()){
      Enumeration en = event.getParameterNames();
      while(en.hasMoreElements())
        m_log.debug("event parameter ="+(String)en.nextElement());
    }

    // The value this returns is not used.
    PageUtil.getDecodedProperty(page, "roleAdminPrivsTable");
    String selectedIndex = event.getParameter("roleAdminPrivsTable:selected");
    // The row fields are named by the selected index. When no row is selected the index is null,
    // the lookup is made with the text "null", and it finds nothing.
    String selected =
      event.getParameter("roleAdminPrivsTable:roleName:"+selectedIndex);
    String description =
      event.getParameter("roleAdminPrivsTable:roleDescription:"+selectedIndex);

    if(description == null) description = "";
    
    if (m_log.isInfoEnabled()){
      m_log.info(new String("name="+selected+" description="+description));
    }
    
    Page newpage;

    // An event with no row selected goes to the error branch before the operation name is checked,
    // even for add.
    String operation = event.getName();
    if(selected != null && selected.length() >= 1)
    {
      
      newpage = new Page("admin/rep/rolePrivsSystem");
      if(operation.equals("createLike")) { 
        newpage.setProperty("roleName","");
        // pass off oldRoleName in oldRole variable
        
        newpage.setProperty("oldRole",selected);
        if (m_log.isInfoEnabled()) {
          m_log.info(new String("oldRoleName="+selected));
        }
        cacheData.put("oldRole",selected);
      }
      else if(operation.equals("edit")) {
        newpage.setProperty("roleName",selected);
        if (m_log.isInfoEnabled()) {
          m_log.info(new String("roleName="+selected));
        }
      }
      else if(operation.equals("add")) {
        newpage.setProperty("roleName","");
      }
      else{
        newpage = new Page("admin/rep/rolePrivsAdmin");
        newpage.setProperty("updateResult","updateFailed");
        cacheData.put("errMsg", rb.getString("ERROR_NO_OPERATION"));
      }
      // The description is cached for every operation, including an unknown one. updateUsers later
      // reads it under this key.
      cacheData.put("roleDescription", description);
      newpage.setProperty("operation",operation);
      setCachedObject(ctx,cacheData);
    }else{
      newpage = new Page("admin/rep/rolePrivsAdmin");
      newpage.setProperty("updateResult","updateFailed");
      cacheData.put("errMsg", rb.getString("ERROR_NO_NAME"));
      setCachedObject(ctx, cacheData);
    }
    return doNull(ctx, newpage, event);
  }

  /**
   * Opens the view page for the selected row's role. When no row is selected it falls back to a
   * roleName request parameter, and if that is missing too it returns to the admin page with an
   * error.
   */
  public static EventResult viewTargets(BajaContext ctx, Page page, PageEvent event) throws Throwable
  {
    if (m_log.isInfoEnabled()) {
      m_log.info("entry");
    }

    if(event == null) return doNull(ctx, page, event);
    int i = 0;
    boolean found = false;
    Hashtable cacheData = getCachedObject(ctx);
    if(m_log.isDebugEnabled()) {
      Enumeration en = event.getParameterNames();

      while(en.hasMoreElements())
        m_log.debug("event parameter ="+(String)en.nextElement());
    }

    PageUtil.getDecodedProperty(page, "roleAdminPrivsTable");
    String selectedIndex = event.getParameter("roleAdminPrivsTable:selected");
    String selected =
      event.getParameter("roleAdminPrivsTable:roleName:"+selectedIndex);

    Page newpage = new Page("admin/rep/viewRolePrivs");

    if(selected == null || selected.length() < 1) { 
      selected = event.getParameter("roleName");
      if(selected == null || selected.length() < 1) { 
        ResourceBundle rb =
          NLSUtil.getBundle(AdminResourceBundle.class.getName(), ctx.getServletRequest());
        newpage = new Page("admin/rep/rolePrivsAdmin");

        newpage.setProperty("updateResult","updateFailed");
        cacheData.put("errMsg", rb.getString("ERROR_NO_NAME"));
        setCachedObject(ctx, cacheData);
      }
    }
    // An empty role name is still set on the admin page here, and only null is skipped.
    if(selected != null)
      newpage.setProperty("roleName",selected);

    // returnUrl is passed through so the view page can send the user back to where they came from.
    String returnURL = event.getParameter("returnUrl");
    if(returnURL != null)
      newpage.setProperty("returnUrl",returnURL);

    return doNull(ctx, newpage, event);
  }


  /**
   * Loads available and assigned users for the selected role and caches them for the add users
   * page. origUsers keeps the assigned list as loaded.
   */
  public static EventResult assignUsers(BajaContext ctx, Page page, PageEvent event) throws Throwable
  {    
    if (m_log.isInfoEnabled()){
      m_log.info("entry");}

    if(event == null) return doNull(ctx, page, event);

    ResourceBundle rb =
      NLSUtil.getBundle(AdminResourceBundle.class.getName(), ctx.getServletRequest());

    PageUtil.getDecodedProperty(page, "roleAdminPrivsTable");
    String selectedIndex = event.getParameter("roleAdminPrivsTable:selected");

    Page newpage = new Page("admin/rep/rolePrivsAddUsers");
    String selected =
      event.getParameter("roleAdminPrivsTable:roleName:"+selectedIndex);
    
    String roleDesc =
      event.getParameter("roleAdminPrivsTable:roleDescription:"+selectedIndex);


    Hashtable cacheData = getCachedObject(ctx);

    if(selected != null && selected.length() >= 1)
    {

      if(roleDesc == null) roleDesc = "";

      newpage.setProperty("roleName",selected);
      newpage.setProperty("operation","assignUsers");

      if(m_log.isInfoEnabled()){
        m_log.info("role="+selected+" roleDesc="+roleDesc);} 
      
      String[] users = new String[0];
      String[] availUsers = new String[0];
      try
      {
        // Element 0 of the result holds the available users and element 1 the assigned users.
        Vector allUsers = getSelectedUsers(ctx, selected);
        availUsers = (String[]) allUsers.elementAt(0);
        users = (String[]) allUsers.elementAt(1);
      }
      catch (Exception e)
      {
        m_log.error(e.getMessage(),e);
        String errMsg = e.getMessage();
        newpage = new Page("admin/rep/rolePrivsAdmin");
        newpage.setProperty("updateResult","updateFailed");
        cacheData.put("errMsg", errMsg);
      }

      // These keys are written even when loading failed, so the cache then holds empty arrays and
      // not stale lists.
      cacheData.put("selected_users", users);
      cacheData.put("availUser", availUsers);
      cacheData.put("origUsers", users);
      cacheData.put("roleDescription", roleDesc);
    }
    else{
      newpage = new Page("admin/rep/rolePrivsAdmin");
      newpage.setProperty("updateResult","updateFailed");
      cacheData.put("errMsg", rb.getString("ERROR_NO_NAME"));
    }
    
        
    setCachedObject(ctx, cacheData);
    return doNull(ctx, newpage, event);
  }


  // check to see if we can eliminate the role
  public static EventResult deleteRole(BajaContext ctx, Page page, PageEvent event) throws Throwable
  {    
    if (m_log.isInfoEnabled()) {
      m_log.info("entry");
    }
    if(event == null) return doNull(ctx, page, event);

    Page newpage = new Page("admin/rep/confirmPrivsUsers");
    PageUtil.getDecodedProperty(page, "roleAdminPrivsTable");
    String selectedIndex = event.getParameter("roleAdminPrivsTable:selected");
    String selected =
      event.getParameter("roleAdminPrivsTable:roleName:"+selectedIndex);

    String description =
      event.getParameter("roleAdminPrivsTable:roleDescription:"+selectedIndex);
    
    if(selected != null && selected.length() >= 1)
    {

      if (m_log.isInfoEnabled())
      {
        m_log.info(new String("name="+selected+" description="+description));
      }
      
      newpage.setProperty("roleName",selected);
    }
    else{
      ResourceBundle rb =
        NLSUtil.getBundle(AdminResourceBundle.class.getName(), ctx.getServletRequest());
      newpage = new Page("admin/rep/rolePrivsAdmin");
      newpage.setProperty("updateResult","updateFailed");
      Hashtable cacheData = getCachedObject(ctx);
      cacheData.put("errMsg", rb.getString("ERROR_NO_NAME"));
      setCachedObject(ctx, cacheData);
    }
    return doNull(ctx, newpage, event);
  }

  /**
   * Deletes the role only when the event is update. Any other event returns to the admin page with
   * no change.
   */
  public static EventResult deleteRoleConfirm(BajaContext ctx, Page page, PageEvent event) throws Throwable
  {    
    if(event == null) return doNull(ctx, page, event);
    String roleName = PageUtil.getDecodedProperty(page, "roleName");
    if(m_log.isInfoEnabled()){
      m_log.info("roleName="+roleName);
    }
    Page newpage = RedirectUtils.getRedirectPage(ctx,
                                                 new Page("admin/rep/rolePrivsAdmin"));

    if(event.getName().equals("update"))
    {
      String errMsg;

      // A null or empty result from deleteRole counts as success.
      if((errMsg = deleteRole(roleName,ctx)) != null && errMsg.length() > 0) {
        Hashtable cacheData = getCachedObject(ctx);
        cacheData.put("errMsg", errMsg);
        setCachedObject(ctx, cacheData); 
        m_log.warn("errMsg="+errMsg);
        newpage.setProperty("updateResult","updateFailed");
      }
    }
    return new EventResult(newpage);
  }   

  /**
   * Checks that roleName and operation are present before the page properties are decoded. If
   * either check fails, the error page is shown with the collected messages.
   */
  public static EventResult doLoad(BajaContext ctx, Page page, PageEvent event) throws Throwable
  {
    if(event == null) return doNull(ctx, page, event);
    EventResult result = null;


    String[] params = null;

    params = new String[]{ "roleName","operation"};   
    MessageData msgData = new MessageData();
    boolean error = PageUtil.checkParams(page, params, msgData);

    if(error)
      {
        m_log.error("Error occured in edit role page property validation ");
        Page errorPage = new Page("error");
        UIEventResult errResult = new UIEventResult(errorPage);
        errResult.setDataProvider(msgData.toDataProvider());
        result = errResult;
      }
    else{
      PageUtil.decodePageProperties(page);
      result = doNull(ctx, page, event);
    }

    return result;
  }  




}
