package oracle.sysman.eml.admin.rep;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.ResourceBundle;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.util.RedirectUtils;
import oracle.jdbc.OracleCallableStatement;
import oracle.sysman.emSDK.sec.auth.OSSOLogin;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Event handlers for the repository user-administration pages: each reads the selected row or page
 * properties and chooses the next page, passing extra state such as passwords and error text
 * through a per-session hashtable cache.
 */
public class UserData implements Constants, RepConstants
{
static private final Category m_log = Category.getInstance(class$oracle$sysman$eml$admin$rep$UserData != null ? class$oracle$sysman$eml$admin$rep$UserData : (class$oracle$sysman$eml$admin$rep$UserData = class$("oracle.sysman.eml.admin.rep.UserData")));

static private String cacheStr = "user_cache";

static Class class$oracle$sysman$eml$admin$rep$AdminResourceBundle;

static Class class$oracle$sysman$emSDK$svc$conn$ConnectionService;

/**
 * Chooses the edit page for the createLike, edit or add action. A null event returns through
 * doNull with the current page unchanged; an unknown action is only logged and still goes to
 * admin/rep/editUser with no operation set.
 */
static public EventResult editUser( BajaContext context, Page page, PageEvent event) throws Throwable
    {
        if ( m_log.isInfoEnabled() ) m_log.info("Entry");

        if ( event == null )
            return doNull( context, page, event);

        Hashtable cacheData = getCachedObject( context );

        PageUtil.getDecodedProperty( page, "userAdminTable");
        int    value   = 0;
        boolean isAdmin = false;

        // The selected row index arrives as userAdminTable:selected, and each
        // cell of the table as table:column:index
        String valueStr = event.getParameter( "userAdminTable:selected" );
        Page newpage = new Page( "admin/rep/editUser");

        String TXT_Action = event.getName();
        // If no row was selected, valueStr is null, the key becomes "userAdminTable:userName:null"
        // and userName is null, so createLike and edit then carry a null user name.
        String userName   = event.getParameter( "userAdminTable:userName:" + valueStr );

        // Both entries start empty so that createLike and add show blank password fields; only
        // edit overwrites them.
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

        // Defaults to "false" so the "add" branch never stores a null isExAuth on the new page.
        if ( TXT_isExAuth == null )
            TXT_isExAuth = "false";

        // Need to check for OSSO
        HttpServletRequest request = context.getServletRequest();

        // TXT_Action comes from event.getName() and is dereferenced here, so an event without a
        // name would throw before any branch runs.
        if ( TXT_Action.equals( "createLike" ) )
        {
            if ( OSSOLogin.isExternAuthEnabled() )
            {

// Set the authentication type from the type of the selected user

                String userType = OSSOLogin.getUserType( request, userName );

                // The selected user's type string is mapped to an auth type: "2" becomes sso and
                // "3" becomes euser, both external; any other value falls back to oms with
                // external auth off.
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
            newpage.setProperty( "operation", "edit" );
            newpage.setProperty( "userName", userName );

            ResourceBundle rb = NLSUtil.getBundle( (class$oracle$sysman$eml$admin$rep$AdminResourceBundle != null ? class$oracle$sysman$eml$admin$rep$AdminResourceBundle : (class$oracle$sysman$eml$admin$rep$AdminResourceBundle = class$("oracle.sysman.eml.admin.rep.AdminResourceBundle"))).getName(),
                                                    context.getServletRequest() );

            // In edit mode the two password slots hold the same localized SPLATS text instead of
            // the real password, so the form shows a filler value.
            userPassword[0] = rb.getString("SPLATS");
            userPassword[1] = rb.getString("SPLATS");
        }
        else if ( TXT_Action.equals( "add" ) )
        {
            if ( OSSOLogin.isExternAuthEnabled() )
            {
                String externAuth = OSSOLogin.getExternalAuthType();

                // For SSO and EnterpriseUser the user has to be chosen from the external
                // directory, so newpage is replaced by selectUser. Every property set after this
                // point lands on that replacement page.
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

            newpage.setProperty( "operation", "add" );
            newpage.setProperty( "userName", "" );
        }
        else
        {
            m_log.error( "editUser: unknow operation:" + TXT_Action );
        }   

        // This is written even for an unknown action, so an earlier cached userPassword is always
        // overwritten with this request's value.
        cacheData.put("userPassword", userPassword);
        setCachedObject( context, cacheData );

        return doNull( context, newpage, event);
    }

/**
 * Sends the selected user to the confirmation page. With no selection it goes back to userAdmin;
 * the error text is stored in the session cache and only the failure flag is set on the page.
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
        Page newpage = new Page( "admin/rep/confirmUser");

        String userName = event.getParameter( "userAdminTable:userName:" + valueStr );
    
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

        newpage.setProperty( "userName", userName );

        return doNull( context, newpage, event);
    }

/**
 * Handles the confirm page. "update" drops the user through mgmt_user.drop_user, "goto" keeps the
 * current page with its size and value paging properties, and any other event name just redirects
 * to userAdmin.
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
        Page newpage     = RedirectUtils.getRedirectPage( context, new Page( "admin/rep/userAdmin"));
        String userName  = PageUtil.getDecodedProperty( page, "userName" );
        Connection conn  = null;
        OracleCallableStatement stmt = null;
        boolean commit = false;;
        String message = "";

        ResourceBundle rb = NLSUtil.getBundle( (class$oracle$sysman$eml$admin$rep$AdminResourceBundle != null ? class$oracle$sysman$eml$admin$rep$AdminResourceBundle : (class$oracle$sysman$eml$admin$rep$AdminResourceBundle = class$("oracle.sysman.eml.admin.rep.AdminResourceBundle"))).getName(),
                                                context.getServletRequest() );

        // Trimming first means a name made only of blanks counts as missing and takes the
        // ERROR_NO_NAME path.
        if ( userName != null )
            userName = userName.trim();

        if ( userName != null && userName.length() >= 1 )
	{

        	if ( m_log.isInfoEnabled() )
        	{
           	    m_log.info( "UserName=" + userName + " event=" + name );
        	}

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
                    	// The anonymous PL/SQL block takes the user name as its only bind
                    	// variable, index 1.
                    	stmt = (OracleCallableStatement)conn.prepareCall( "begin mgmt_user.drop_user(?); end; ");
				
                    	// Set the update parameters
                    	stmt.clearParameters();

                    	stmt.setString( 1, userName );
						
                    	// For a PL/SQL block execute() returns false, so result is normally 0.
                    	// Success is tracked only by commit being set after execute returns
                    	// without an exception.
                    	result = stmt.execute() ? 1 : 0;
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
                    // The statement is closed before the commit or rollback, which then runs on
                    // every path where a connection was obtained.
                    if ( stmt != null )
                        JDBCUtil.close( stmt );
                    try {
                        // If getConnection threw or returned null, conn is null here and the call
                        // throws NullPointerException. That is caught below, so the message
                        // becomes SYSTEM_ERROR.
                        if(commit)
                            conn.commit();
                        else
                            conn.rollback();
                    } catch (SQLException e) {
                        m_log.error( e.getMessage() );
                        // Assignment rather than append: a commit or rollback failure replaces any
                        // earlier message instead of adding to it.
                        message = MessageFormat.format( rb.getString("SQL_ERROR"), e.getMessage() );
                    } catch (Exception e) {
                        m_log.error( e.getMessage(), e );
                        message = MessageFormat.format( rb.getString("SYSTEM_ERROR"), e.getMessage() );
                    }
                }
         
        	} else if ( name.equals( "goto" ) ) {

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
 
        	// Errors from the update path go straight onto newpage as properties, not into the
        	// session cache as in the missing-name path.
        	if ( message != null && message.length() > 0 )
        	{
           	    newpage.setProperty( "updateResult", "updateFailed" );
           	    newpage.setProperty( "errMsg", message );
           	    m_log.warn( "errMsg=" + message );
        	}
	}
    else {
            newpage.setProperty( "updateResult", "updateFailed" );
            cacheData.put( "errMsg", rb.getString("ERROR_NO_NAME") );
            setCachedObject( context, cacheData );
    }

    if(m_log.isDebugEnabled()) {
       m_log.debug("Returning to " + newpage.getName());
    }

    // After a successful drop, the cached user list is reset so that the user admin page reloads
    // without the dropped user. This path returns the page directly instead of going through
    // doNull.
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
}
