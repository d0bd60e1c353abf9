package oracle.sysman.eml.admin.rep;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpSession;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class UserData implements Constants,RepConstants
{
    private static final Category   m_log = Category.getInstance(UserData.class);
    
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
    if(m_log.isInfoEnabled())
        m_log.info("Entry userName="+userName+" operation="+operation+", isExAuth="+isExAuth);

    String errMsg = "";
    // Remove placeholder asterisks from the submitted password fields.
    password = AdminUtil.removeSplats(password);
    verifyPassword = AdminUtil.removeSplats (verifyPassword);
    
    ResourceBundle rb = 
        NLSUtil.getBundle( AdminResourceBundle.class.getName(), bajaContext.getServletRequest() );

    // Name checks run only for "add" and "createLike"; other operations skip them, and a null
    // operation throws here.
    if( operation.equals( "add" ) || operation.equals( "createLike" ) )
    {
        if( userName == null || userName.trim().length() < 1 )
            errMsg = rb.getString( "ERROR_NO_NAME" );
        else // trim string
        {
            userName = userName.trim();
			// A name over 30 characters sets errMsg outright, and the invalid-name message is
			// appended to it with no separator.
			if (userName.length() > 30) { 
                errMsg = MessageFormat.format( rb.getString( "ERROR_USERNAME_TOO_LONG" ), userName ); 
            }
			// This runs even when the length check failed, so one name can yield both messages.
			if(!AdminUtil.verifyName(userName))
                errMsg += MessageFormat.format( rb.getString( "ERROR_NAME_INVALID" ), userName );
        }
    }

    // The password checks below are skipped for a null name; the name is upper-cased before the
    // database lookup.
    ServletContext servletContext = (ServletContext)bajaContext.getService(ServletContext.class, null);
    boolean bIsEmbeddedDB = EMServletUtil.isEmbeddedDBConsoleMode(servletContext);

    // don't check password for external authentication or for an existing database user in DBConsole mode.
    if( (isExAuth != null && isExAuth.equals("true")) || (operation.equals( "add" ) && bIsEmbeddedDB && userName != null && isExistingDBUser(bajaContext,userName.toUpperCase()) ))
        return errMsg;

    // For other operations the password is checked only if something was typed in either field.
    // verifyPassword is dereferenced here without a null check whenever password is non-null.
    if( operation.equals("add" ) || operation.equals("createLike" ) || 
        ( password != null && ( password.length() > 0 || verifyPassword.length() > 0 )) )
    {
        // if new user or user change password then check null or max length
        if( ( password == null || password.length() <1 ))
        {
            // Each later message is separated from the earlier text by a newline, so the result
            // holds one message per line.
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
            // For example, a 33-character password fails here even when both fields match.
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
            // Passwords go through the same character check as user names.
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

    // The cached list is reused only when it is non-null and non-empty. An empty result is stored
    // but never reused, so an empty user table queries again on every call.
    String [] userNames = (String[])cacheData.get("availableUsers");
    if( userNames == null || userNames.length < 1 )
    {
        ResourceBundle rb = NLSUtil.getBundle( AdminResourceBundle.class.getName(),
            bajaContext.getServletRequest() );
        String deleting = rb.getString("JOB_DELETING");

        try
        {
            conn = connSrc.getConnection(bajaContext.getServletRequest());
            // A null connection is recorded as an error; it throws nothing, so userNames stays
            // null and the error is cached.
            if(conn ==null)
            {
                m_log.error("Connection is null");
	        errMsg +=  rb.getString( "NULL_CONNECTION" );
            }
            else
            {
                ServletContext servletContext = (ServletContext)bajaContext.getService(ServletContext.class, null);
                boolean bIsEmbeddedDB = EMServletUtil.isEmbeddedDBConsoleMode(servletContext);
                
                // DBConsole mode reads users through a different procedure that fills the same
                // single cursor out parameter.
                if(!bIsEmbeddedDB)
                    stmt = (OracleCallableStatement) conn.prepareCall("begin mgmt_user.get_users(?); end; ");
                else
                    stmt = (OracleCallableStatement) conn.prepareCall("begin mgmt_user.get_users_dbconsole(?); end; ");
                stmt.clearParameters();
                stmt.registerOutParameter(1, OracleTypes.CURSOR);
                stmt.execute();

                Vector userVector = new Vector();
                userData = stmt.getCursor(1);
                while (userData.next())
                {
                    String name = userData.getString(1);
                    int delete = userData.getInt(2);
                    // A flag of 1 in column 2 adds the JOB_DELETING text to the name.
                    // getAvailableUsersList relies on that suffix to disable the row.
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
            // This replaces any earlier message rather than appending to it.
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
           // The statement and cursor are closed only when the statement was created; the
           // connection is not closed here.
           if(stmt!= null) JDBCUtil.close(stmt, userData);
        }
        // On failure only "errMsg" is cached, with no list, so the next call tries the query
        // again. A stale "errMsg" from an earlier failure is not removed on success.
        if( errMsg != null && errMsg.length() > 0 )
            cacheData.put( "errMsg", errMsg);
        else
            cacheData.put( "availableUsers", userNames);
        // The updated table is written back so that later requests in the session can reuse it.
        setCachedObject(bajaContext, cacheData);
    }
    return userNames;
}

public static GenDataObjectList getAvailableUsersList( BajaContext bajaContext, ResourceBundle rb )
{
        // An empty search string matches every user, because indexOf("") is 0.
        return    getAvailableUsersList( bajaContext, "", rb);
}

/**
 * Gets available users list for generic list box, filtered by searchName.
*/

public static GenDataObjectList getAvailableUsersList( BajaContext bajaContext, String searchName, ResourceBundle rb)
{
    if(m_log.isInfoEnabled())
        m_log.info("Entry: searchName="+searchName);
    // get all users
    String[] users = getAvailableUsers( bajaContext ) ;
    // Create generic list
    GenDataObjectList usersList = new GenDataObjectList( true );

    HttpSession session = bajaContext.getServletRequest().getSession();
    String thisUser = LoginUtil.getUserName(session);

    // The search is upper-cased but the stored names are not, so it only matches names already
    // stored in upper case, as is usual for database users. A null searchName throws here.
    searchName = searchName.trim().toUpperCase();
	String deleting = rb.getString("JOB_DELETING");

    if( users != null && users.length > 0 )
    {
        for( int i=0; i< users.length; i++)
        {
            DictionaryData oneRow = new DictionaryData();
            // A row is added when the search text appears anywhere in the name, not only at its
            // start.
            if( users[i].indexOf( searchName ) >= 0 )
            {
                oneRow.put("value", users[i]);
                // This user or deleted user doesn't have name link
                if(!thisUser.equals(users[i]) && !users[i].endsWith(deleting))
                {
                    oneRow.put("userDestination", getAddUserUrl( bajaContext, users[i], "edit" ));
                }
				// add disabled property for deleted user.
				if( users[i].endsWith(deleting) ) 
				{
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

}
