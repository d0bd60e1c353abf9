/*
 * Handles the reset-password administration screens as static event handlers. Each handler reads
 * form parameters or a table selection, works on the EM_IPW_INFO table or the EM_SEC procedures
 * through a connection from ConnectionService, and answers with a redirect to the next page. The
 * selection handlers pass the chosen row's index on as a page property (pwdIndex for delete,
 * rpwIndex for edit), and deleteRpw and updateRpw read it back from that page. The private
 * database helpers each open, use and close their own connection, and they turn any exception into
 * a false or null result, so the handlers never see SQL errors.
 */
package oracle.sysman.eml.sec.ui;

import java.sql.PreparedStatement;
import java.text.DateFormat;
import java.util.Date;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.data.PageEventFlattenedDataSet;
import oracle.cabo.servlet.util.RedirectUtils;
import oracle.cabo.ui.beans.table.SelectionUtils;
import oracle.cabo.ui.data.DataObject;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.sec.SecConstants;
import oracle.sysman.eml.sec.SecUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class RpwAdminEvents implements SecConstants
{	 
	/**
	 * This lookup works during class initialization because rpwAdminEventsClass has no initializer
	 * of its own. The field is still null here, classForName assigns it, and it keeps that value.
	 * Giving the field an explicit initializer would reset it after this line runs.
	 */
	private static final Category s_log = Category.getInstance(RpwAdminEvents.rpwAdminEventsClass == null ? (RpwAdminEvents.rpwAdminEventsClass = classForName("oracle.sysman.eml.sec.ui.RpwAdminEvents")) : RpwAdminEvents.rpwAdminEventsClass);
    /**
     * Lazily filled caches for the Class objects passed to context.getService and
     * ServiceUtil.getService. Each use site checks for null, loads the class once through
     * classForName and reuses the result afterwards.
     */
    static Class servletContextClass;
    static Class connectionServiceClass;

    static Class rpwAdminEventsClass;

    /**
     * Reads the selected row of RpwTable. With a selection it redirects to the delete confirmation
     * page and carries the index as pwdIndex, which deleteRpw reads later. With no selection it
     * redirects back to the current page.
     */
    public static EventResult gotoDeleteConfirm(BajaContext context, Page page, PageEvent event) throws Throwable
	{
    	HttpServletRequest req = context.getServletRequest();
    	// get selected index
    	String szPwdIndex = retrivePwdIdx(event, "RpwTable");
    	String szUrl = null;
    	if (szPwdIndex != null)
    	{
	    	// create page, set default value for form
	    	String szIconDest = req.getContextPath()+"/images/confirmation.gif";
	    	Page confirmPage = new Page("admin/rpw/rpwDeleteConfirm");
	    	confirmPage.setProperty("pwdIndex", szPwdIndex);
	    	confirmPage.setProperty("confirmIcon", szIconDest);
	        szUrl = context.getPageEncoder().encodePageURL(confirmPage);
    	}
    	else
    	{
    		szUrl = context.getPageEncoder().encodePageURL(page);
    	}
        // Every handler ends this way: the target URL is wrapped in a redirect page rather than
        // rendered directly, so the browser makes a fresh request for it.
        Page newPage = RedirectUtils.getRedirectPage(szUrl);
        return new EventResult(newPage);
	}
    
    /**
     * Deletes the record whose index the confirmation page holds as pwdIndex; a missing index
     * skips the delete. The user returns to the admin page in every case, because the result of
     * removeRpw is not checked.
     */
    public static EventResult deleteRpw(BajaContext context, Page page, PageEvent event) throws Throwable
    {
    	// get selected index
    	String szIndex = page.getProperty("pwdIndex");
    	s_log.debug("deleteRpw:  rpw index= " + szIndex);
    	if (szIndex != null)
    	{	
	        // delete selected rpw from EM_IPW_INFO
	        ServletContext servCtx = (ServletContext) context.getService(servletContextClass == null ? (servletContextClass = classForName("javax.servlet.ServletContext")) : servletContextClass, null);
	        HttpServletRequest req = context.getServletRequest();
	        removeRpw(szIndex, servCtx, req);
    	}	
        Page mainPage = new Page("admin/rpw/rpwAdmin");
        String szUrl = context.getPageEncoder().encodePageURL(mainPage);
        Page newPage = RedirectUtils.getRedirectPage(szUrl);
        return new EventResult(newPage);
    }

    /**
     * Creates a new reset password from the add form. If pwd and verifyPwd differ, the form is
     * flagged through YesNo and shown again. A null password, verify value, description or type
     * shows the same page unchanged. Only a complete, matching entry is stored and leads back to
     * the admin page.
     */
    public static EventResult addRpw(BajaContext context, Page page, PageEvent event) throws Throwable
    {
    	// get rpw information from event
    	String szPwd = event.getParameter("pwd");
    	String szVerifyPwd = event.getParameter("verifyPwd");
    	String szDesc = event.getParameter("desc");
    	String szType = event.getParameter("typeChoice");
    	String szDate = event.getParameter("expireDate");
    	
    	s_log.debug("createRpw:  pwd = " + (szPwd == null ? null : "****"));
    	s_log.debug("createRpw:  verifyPwd = " + (szVerifyPwd == null ? null : "****"));
    	s_log.debug("createRpw:  desc = " + szDesc);
    	s_log.debug("createRpw:  type = " + szType);
    	s_log.debug("createRpw:  date = " + szDate);
    	
    	// create page
    	Page myPage = page; 
    	if (szPwd != null && szVerifyPwd != null)
    	{
    		// inform different password
    		if (!szPwd.equals(szVerifyPwd)) 
    		{
    			// gotoAdd sets YesNo to false on a fresh form, so true here marks the retry after
    			// a mismatch.
    			myPage.setProperty("YesNo", "true");
    		}
    		else
    		{
    			// set values to store into EM_IPW_INFO
    			if (szDesc != null && szType != null)
    			{
    		        ServletContext servCtx = (ServletContext) context.getService(servletContextClass == null ? (servletContextClass = classForName("javax.servlet.ServletContext")) : servletContextClass, null);
    		        HttpServletRequest req = context.getServletRequest();
    				String szMD5Pwd = SecUtil.getMD5Str(szPwd); 
    				Date ipwExpire = null;
    				// The expiry text is parsed with the medium date style of the client's locale.
    				// On any parse failure the current date and time are used, so the add goes
    				// ahead instead of stopping.
    				DateFormat df = DateFormat.getDateInstance(DateFormat.MEDIUM, NLSUtil.getClientLocale(req));
    				try
    				{
    					ipwExpire	= df.parse(szDate);
    				}
    				catch (Exception e)
    				{
    					ipwExpire = new java.util.Date();
    				}
    				// The four values follow the parameter order that createRpw binds for
    				// EM_SEC.SET_IPW: index, stored password value, description, type.
    				String[] ipwInfo = new String[4];
    				
    				// The index is SecUtil.getMD5Str applied to the already converted password, so
    				// it depends only on the password text. The same password always gives the
    				// same index, and updateRpw relies on this when it decides whether to remove
    				// the old record.
    				ipwInfo[0] = SecUtil.getMD5Str(szMD5Pwd);
    				ipwInfo[1] = szMD5Pwd;
    				ipwInfo[2] = szDesc;
    				ipwInfo[3] = szType;
    		        // insert to EM_IPW_INFO
    		        createRpw(ipwInfo, ipwExpire, servCtx, req);
    		        // create page, set default value for form
    		        myPage = new Page("admin/rpw/rpwAdmin");
    			}	
    		}
    	}
    	
        // myPage is still the incoming page unless a record was written, so every incomplete or
        // mismatched submission shows the form again.
        String szUrl = context.getPageEncoder().encodePageURL(myPage);
        Page newPage = RedirectUtils.getRedirectPage(szUrl);
        return new EventResult(newPage);
    }

    /**
     * Opens the edit page for the row selected in RpwTable. It passes the index as rpwIndex and
     * sets both error flags to false, so the form starts without messages. With no selection it
     * redirects back to the current page.
     */
    public static EventResult gotoEdit(BajaContext context, Page page, PageEvent event) throws Throwable 
    {
    	context.getServletRequest();
    	// get selected index
    	String szPwdIndex = retrivePwdIdx(event, "RpwTable");
    	s_log.debug("gotoEdit: pwd index = " + szPwdIndex);
    	String szUrl = null;
    	if (szPwdIndex != null)
    	{	
	    	// create page, set default value for form
	    	Page editPage = new Page("admin/rpw/rpwEdit");
	    	editPage.setProperty("rpwIndex", szPwdIndex);
	    	editPage.setProperty("oldPwdErr", "false");
	    	editPage.setProperty("confirmPwdErr", "false");
	        szUrl = context.getPageEncoder().encodePageURL(editPage);
    	}
    	else {
    		szUrl = context.getPageEncoder().encodePageURL(page);
    	}
        Page newPage = RedirectUtils.getRedirectPage(szUrl);
        return new EventResult(newPage);
	}

    /**
     * Opens an empty add form with the YesNo mismatch flag cleared.
     */
    public static EventResult gotoAdd(BajaContext context, Page page, PageEvent event) throws Throwable 
    {
    	// create page, set default value for form
    	Page addPage = new Page("admin/rpw/rpwAdd");
    	addPage.setProperty("YesNo", "false");
        String szUrl = context.getPageEncoder().encodePageURL(addPage);
        Page newPage = RedirectUtils.getRedirectPage(szUrl);
        return new EventResult(newPage);
	}

    /**
     * Saves the edit form. If any of the three password fields is null or empty, only the
     * description, type and expiry date are updated in place. Otherwise the old password must
     * match the stored one and the new password must match its confirmation; then a record with
     * the new password replaces the old one. A failed check shows the edit page again with exactly
     * one of oldPwdErr and confirmPwdErr set to true.
     */
    public static EventResult updateRpw(BajaContext context, Page page, PageEvent event) throws Throwable
    {
    	String szPwdIdx = page.getProperty("rpwIndex");
    	s_log.debug("updateRpw:  pwdIdx = " + szPwdIdx);

		String szOldPwd = event.getParameter("oldPwd");
		String szNewPwd = event.getParameter("newPwd");
		String szConfirm = event.getParameter("confirmPwd");
		
		s_log.debug("updateRpw:  oldPwd = " + (szOldPwd == null ? null : "****"));    	
		s_log.debug("updateRpw:  newPwd = " + (szNewPwd == null ? null : "****"));    
		s_log.debug("updateRpw:  confirmPwd = " + (szConfirm == null ? null : "****"));    

    	// rerieve info from UI
    	String szDesc = event.getParameter("desc");
    	String szType = event.getParameter("typeChoice");
    	String szDate = event.getParameter("expireDate"); 
    	
    	s_log.debug("updateRpw:  desc = " + szDesc);    	
    	s_log.debug("updateRpw:  type = " + szType);    
    	s_log.debug("updateRpw:  date = " + szDate);    
	      // Fetched before the branch because both the metadata update and the password path need
	      // the servlet context and the request for their database calls.
	      ServletContext servCtx = (ServletContext) context.getService(servletContextClass == null ? (servletContextClass = classForName("javax.servlet.ServletContext")) : servletContextClass, null);
	      HttpServletRequest req = context.getServletRequest();
    	
    	String szUrl = null;		      
		if ( szOldPwd == null || szOldPwd.equals("") ||
			szNewPwd == null || szNewPwd.equals("") ||
			szConfirm == null || szConfirm.equals(""))
		{
		  
	      // With a missing index, description or type nothing is written, but the user is still
	      // sent back to the admin page.
	      if (szPwdIdx != null && szDesc != null && szType != null)
	      {
		      Date pwdExpire = null;
		      DateFormat df = DateFormat.getDateInstance(DateFormat.MEDIUM, NLSUtil.getClientLocale(req));
		      try
		      {
		      	pwdExpire	= df.parse(szDate);
		      }
		      catch (Exception e)
		      {
		      	pwdExpire = new java.util.Date();
		      }
		
		      // The order matches updateRpwData, which binds element 0 last as the WHERE key.
		      String[] ipwInfo = new String[3];
		      
		      ipwInfo[0] = szPwdIdx;
		      ipwInfo[1] = szDesc;
		      ipwInfo[2] = szType;
		      // update reset password
		      updateRpwData(ipwInfo, pwdExpire, servCtx, req);
	      }
	      // return back
	      Page mainPage = new Page("admin/rpw/rpwAdmin");
	      szUrl = context.getPageEncoder().encodePageURL(mainPage);
		   
		} 
		else 
		{
		
		  // get current password from DB
		  String szCurPwd = getCurrentPwd(szPwdIdx, servCtx, req);
		  
		  // check oldpassword inputed with current password
		  if (szCurPwd == null || !szCurPwd.equals(SecUtil.getMD5Str(szOldPwd)))
		  {
		  	// Also reached when getCurrentPwd returned null, as with a missing index or a failed
		  	// lookup, so a database error shows as a wrong old password. The stored value is
		  	// compared with SecUtil.getMD5Str of the typed old password, the same form addRpw
		  	// passes as the second SET_IPW argument. rpwIndex is written back so that the form
		  	// shown again keeps the same record.
		  	page.setProperty("oldPwdErr", "true");
		  	page.setProperty("confirmPwdErr", "false");
		  	page.setProperty("rpwIndex", szPwdIdx);
	        szUrl = context.getPageEncoder().encodePageURL(page);
		  }
		  else
		  {
		      // The confirmation is checked only after the old password has matched, so at most
		      // one error flag is ever true.
		      if (!szConfirm.equals(szNewPwd))
		      {
		      	page.setProperty("confirmPwdErr", "true");
		      	page.setProperty("oldPwdErr", "false");
		      	page.setProperty("rpwIndex", szPwdIdx);
		        szUrl = context.getPageEncoder().encodePageURL(page);
		      }
		      else 
		      {
		
			      // store new password into EM_IPW_INFO
			      if (szPwdIdx != null && szDesc != null && szType != null)
			      {
				      Date pwdExpire = null;
				      DateFormat df = DateFormat.getDateInstance(DateFormat.MEDIUM, NLSUtil.getClientLocale(req));
				      try
				      {
				      	pwdExpire	= df.parse(szDate);
				      }
				      catch (Exception e)
				      {
				      	pwdExpire = new java.util.Date();
				      }
		
				      String[] ipwInfo = new String[4];
				      String szMD5Pwd = SecUtil.getMD5Str(szNewPwd);
				      // A changed password gives a new index, so the new record is created first.
				      // The old one is removed afterwards, and only if creation succeeded. When
				      // the new index equals szPwdIdx, nothing is removed, because the delete
				      // would then hit the record just written; for example, re-entering the
				      // current password yields the same index.
				      ipwInfo[0] = SecUtil.getMD5Str(szMD5Pwd);
				      ipwInfo[1] = szMD5Pwd;
				      ipwInfo[2] = szDesc;
				      ipwInfo[3] = szType;
				      // create new rpw record
				      boolean bCreated = createRpw(ipwInfo, pwdExpire, servCtx, req);	
				      // delete old record 
				      if (bCreated && !ipwInfo[0].equals(szPwdIdx))
				      	removeRpw(szPwdIdx, servCtx, req);
			      }
			      // return back
			      Page mainPage = new Page("admin/rpw/rpwAdmin");
			      szUrl = context.getPageEncoder().encodePageURL(mainPage);
		      }
		  }
		}
	  // Every branch above has set szUrl by this point.
	  Page newPage = RedirectUtils.getRedirectPage(szUrl);
	  return new EventResult(newPage);
	}

    // remove rpw record using its index
    private static boolean removeRpw (String szIndex, ServletContext ctx, HttpServletRequest req)
    {
    	// Returns true once the delete statement runs without error, even when no row matched the
    	// index. A missing connection or any exception gives false.
    	boolean bRet = false;
        OracleConnection conn = null;
        PreparedStatement pstmt = null;

        try
        {
            // Looks up ConnectionService by its class name in the servlet context; the connection
            // it hands out is obtained for the current request.
            ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(ctx, (connectionServiceClass == null ? (connectionServiceClass = classForName("oracle.sysman.emSDK.svc.conn.ConnectionService")) : connectionServiceClass).getName());
            conn = (OracleConnection)connSrv.getConnection(req);

            if (conn != null)
            {
            	pstmt = conn.prepareStatement("delete from EM_IPW_INFO where pwd_idx = ?");
            	if (pstmt != null)
            	{
            		pstmt.setString(1, szIndex);
            		pstmt.execute();
            		bRet = true;
            	}
            }
        }
        catch(Exception e)
        {
        	bRet = false;
        }
        finally
        {
            // Runs on success and failure alike, so the connection and statement are always passed
            // to JDBCUtil.close.
            JDBCUtil.close(conn, pstmt);
        }
    	return bRet;
    }

    // create new record in EM_IPW_INFO table
    private static boolean createRpw(String[] szIpwInfo, Date ipwDate, ServletContext ctx, HttpServletRequest req)
    {
    	// Writes a record through EM_SEC.SET_IPW, binding the four strings in array order and the
    	// expiry date as the fifth parameter. It returns false without calling the procedure when
    	// there is no connection or the array is null. Any exception also gives false and is only
    	// logged at debug level.
    	boolean bRet = false;
        OracleConnection conn = null;
        OracleCallableStatement stmt = null;
        try
        {
            ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(ctx, (connectionServiceClass == null ? (connectionServiceClass = classForName("oracle.sysman.emSDK.svc.conn.ConnectionService")) : connectionServiceClass).getName());
            conn = (OracleConnection)connSrv.getConnection(req);

            if (conn != null)
            {
            	stmt = (OracleCallableStatement)conn.prepareCall("BEGIN EM_SEC.SET_IPW(?,?,?,?,?); END;");
            	if (stmt != null && szIpwInfo != null)
            	{
            		stmt.clearParameters();
            		stmt.setString(1, szIpwInfo[0]);
            		stmt.setString(2, szIpwInfo[1]);
            		stmt.setString(3, szIpwInfo[2]);
            		stmt.setString(4, szIpwInfo[3]);
            		// ipwDate must not be null, or this line throws and the method returns false.
            		// Both callers always assign a date and fall back to the current time.
            		stmt.setDate(5, new java.sql.Date(ipwDate.getTime()));
            		stmt.execute();
            		bRet = true;
            	}
            }
        }
        catch(Exception e)
        {
        	bRet = false;
        	s_log.debug("createRpw:  exception:" + e.getMessage());
        }
        finally
        {
            JDBCUtil.close(conn, stmt);
        }
    	return bRet;
    }

    // update record in EM_IPW_INFO table if password is not changed
    private static boolean updateRpwData(String[] szRpwInfo, Date rpwDate, ServletContext ctx, HttpServletRequest req)
    {
    	// Updates the description, type and expiry date of an existing row in place, keyed by
    	// element 0; the stored password and the index are left unchanged. A true result means
    	// only that the statement ran without error.
    	boolean bRet = false;
        OracleConnection conn = null;
        PreparedStatement pstmt = null;
        try
        {
            ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(ctx, (connectionServiceClass == null ? (connectionServiceClass = classForName("oracle.sysman.emSDK.svc.conn.ConnectionService")) : connectionServiceClass).getName());
            conn = (OracleConnection)connSrv.getConnection(req);

            if (conn != null)
            {
            	pstmt = conn.prepareStatement("update EM_IPW_INFO set DESC_STR = ?, PWD_TYPE = ?, EXPIRE_DATE = ? where PWD_IDX = ?");
            	if (pstmt != null)
            	{
            		pstmt.setString(1, szRpwInfo[1]);
            		pstmt.setString(2, szRpwInfo[2]);
            		pstmt.setDate(3,new java.sql.Date (rpwDate.getTime()));

            		pstmt.setString(4, szRpwInfo[0]);
            		pstmt.execute();
            		bRet = true;
            	}
            }
        }
        catch(Exception e)
        {
        	bRet = false;
        	s_log.debug("updateRpwData:  exception:" + e.getMessage());
        }
        finally
        {
            JDBCUtil.close(conn, pstmt);
        }
    	return bRet;
    }
    
    // get selected index from event
    private static String retrivePwdIdx(PageEvent event, String szTable)
    {
    	// Returns null when the table has no rows or no valid row is selected; otherwise it
    	// returns the row's rpwIdx value.
    	String szPwdIndex = null;
        
        PageEventFlattenedDataSet curData = new PageEventFlattenedDataSet(event,szTable);
      
        if (curData != null && curData.getLength() > 0)
		{
			
			int selectedIndex = SelectionUtils.getSelectedIndex(curData);
			s_log.info("deleteRpw: selectedIndex= " + selectedIndex);
			DataObject row = null;
			// The range check keeps a negative or too large selection index away from getItem.
			if ( (selectedIndex >= 0) && (selectedIndex < curData.getLength()) )
			{
				row = curData.getItem(selectedIndex);
			}
			if (row != null)
			{
				s_log.debug("deleteRpw:row  = "+ row);
	
				// The cast assumes rpwIdx holds a String; any other type throws ClassCastException
				// into the calling handler.
				szPwdIndex = (String) row.selectValue(null, "rpwIdx");
			}			
		}

		return szPwdIndex;
    }
    
    // retrive current password
    private static String getCurrentPwd(String szIdx, ServletContext ctx, HttpServletRequest req)
    {
		// get current password from DB
		String szPwd = null;
        // Calls EM_SEC.GET_IPW with the index as its only input and keeps just the second output,
        // which updateRpw compares with the converted old password. The remaining outputs are
        // registered but not read.
        OracleConnection conn = null;
        OracleCallableStatement stmt = null;
	      try
	      {
	            ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(ctx, (connectionServiceClass == null ? (connectionServiceClass = classForName("oracle.sysman.emSDK.svc.conn.ConnectionService")) : connectionServiceClass).getName());
	            conn = (OracleConnection)connSrv.getConnection(req);

	            if (conn != null)
	            {
	            	stmt = (OracleCallableStatement)conn.prepareCall("BEGIN EM_SEC.GET_IPW(?,?,?,?,?); END;");
	            	if (stmt != null && szIdx != null)
	            	{
	            		s_log.debug("getCurrentPwd: begin exe sql...");
	            		stmt.clearParameters();
	            		stmt.setString(1, szIdx);
	            		stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
	            		stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
	            		stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
	            		stmt.registerOutParameter(5, java.sql.Types.DATE);
	            		stmt.execute();
	            		szPwd = stmt.getString(2);
	            	}
	            }
	        }
	        catch(Exception e)
	        {
	        	s_log.debug("getCurrentPwd:  exception:" + e.getMessage());
	        	// Any exception, like a null index or a missing connection, leaves the result
	        	// null.
	        	szPwd = null;
	        }
	        finally
	        {
	            JDBCUtil.close(conn, stmt);
	        }
	        return szPwd;
    }
    
	/**
	 * Wraps Class.forName so the static caches can be filled inside expressions. The checked
	 * ClassNotFoundException becomes an unchecked NoClassDefFoundError with the same message.
	 */
	static Class classForName(String className)
	{
	      try
	      {
	        return Class.forName(className);
	      }
	      catch (ClassNotFoundException e)
	      {
	        throw new NoClassDefFoundError(e.getMessage());
	      }
	}	
}
