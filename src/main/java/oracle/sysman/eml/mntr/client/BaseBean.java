/*
 * Abstract base for the client monitoring page beans. It holds the page, request and localized
 * bundle along with the user's filters (application, group, group type, stat type and search
 * values), and turns them into titles, headers and links. init must run first, because it stores
 * the request and bundle that the text methods read and it loads the application choices. Those
 * choices come from the em_client_config.getApplications database call and are cached per session
 * through CacheManager, so later beans in the same session reuse the array until the cache
 * timeout. An empty application string stands for all applications, and an empty group selects the
 * application view instead of the group view.
 */
package oracle.sysman.eml.mntr.client;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * 
 * Client Page JavaBean
 *
 */
public abstract class BaseBean
{
    /**
     * The default stat type is the subnet tag, the same value as
     * ClientConstants.DEFAULT_STAT_TYPE.
     */
    private String m_statType = ClientConstants.SUBNET_STAT_TYPE;
    /**
     * Empty means all applications; getTitle and getPageHeader put the localized ALL_APPLICATIONS
     * text in its place.
     */
    private String m_application = "";
    /**
     * Choice list shown to the user. Element 0 is the ALL_APPLICATIONS label and the rest are
     * names read from the database; it stays null if loading failed.
     */
    private String[] m_applications = null;

    /**
     * Empty means no group is selected; getShowApplicationPage and getPageHeader branch on its
     * length.
     */
    private String m_group = "";
    private String m_groupType = ClientConstants.DEFAULT_GROUP_TYPE;
    private String m_searchClientNode = "";
    private String m_searchOsUserid = "";
    private String m_searchIPAddress = "";

    private HttpServletRequest m_request = null;
    private ResourceBundle m_bundle = null;
    private PageInfo m_pageInfo = null;
    
    // group types
    private static final String[] m_groupTypeValues = {
            ClientConstants.SUBNET,
            ClientConstants.DOMAIN };

    /**
     * Localized labels, built lazily and index-aligned with m_groupTypeValues.
     */
    private String[] m_groupTypeNames = null;
   
    private static final Category m_log = Category.getInstance("eml.mntr.client.BaseBean");

    /**
     * Initializes JavaBean
     */
    public void init(PageInfo pageInfo)
    {
        m_pageInfo = pageInfo;
        m_request = pageInfo.getServletRequest();
        // The bundle must be set before initApplications runs, because that method reads the
        // ALL_APPLICATIONS label from it.
        m_bundle = ClientUtil.getBundle(m_request);

        initApplications();
    }
    
    /**
     * Sets the stat type
     */
    public void setStatType(String statType)
    {
        m_statType = statType;
    }

    /**
     * Gets the stat type
     */
    public String getStatType()
    {
        return m_statType;
    }

    /**
     * Gets the Application Bill Win Page Title
     */
    public String getTitle()
    {
        String app = getApplication();
        if (app.length() == 0)
        {
            app = getBundle().getString("ALL_APPLICATIONS");                    
        }
        
        String args[] = new String[2];
        // Argument 0 is the logged-in user's name taken from the session and argument 1 is the
        // application; they fill the two placeholders of CLIENT_PAGE_TITLE.
        args[0] = LoginUtil.getUserName(m_request.getSession());
        args[1] = app;
        
        return MessageFormat.format(getBundle().getString("CLIENT_PAGE_TITLE"), args);
    }
    
    /**
     * Returns the strings "true" or "false" rather than a boolean, and returns "true" only when no
     * group is selected.
     */
    public String getShowApplicationPage()
    {
    	String s = getGroup();
        if (s.length() > 0)
        {
           return "false";
        }
        else
        {
           return "true";
        }                
    }
    
    /**
     * Gets the Application Bill main header of the page
     */
    public String getPageHeader()
    {
        // A selected group takes precedence, so the group header replaces the application header.
        String s = getGroup();
        if (s.length() > 0)
        {
           return getGroupPageHeader();
        }
        
        String app = getApplication();
        if (app.length() == 0)
        {
            app = getBundle().getString("ALL_APPLICATIONS");                    
        }
        String args[] = new String[1];
        args[0] = app;

        return MessageFormat.format(getBundle().getString("CLIENT_MAIN_HEADER"), args);
     }

    /**
     * Gets the Group Page header
     */
    public String getGroupPageHeader()
    {
    	String s = getGroup();
        // Example: group "10.1.2", node "pc7" and OS user "bob" give "10.1.2('pc7' - 'bob')". An
        // OS user with no node is ignored.
        if (getSearchClientNode().length() > 0)
        {
            s += "('" + getSearchClientNode();
            if (getSearchOsUserid().length() > 0)
            {
               s += "' - '" + getSearchOsUserid();
             }
            s += "')";
        }
        String args[] = new String[1];
        args[0] = s;

        return MessageFormat.format(getBundle().getString("GROUP_MAIN_HEADER"), args);
     }

	/**
     * Gets the servlet request.
     */
    public HttpServletRequest getRequest()
    {
        return m_request;
    }

	/**
     * Sets the group
     */
    public void setGroup(String grp)
    {
        m_group = grp;
    }

    /**
     * Gets the group
     */
    public String getGroup()
    {
        return m_group;
    }

	/**
     * Sets the group type
     */
    public void setGroupType(String grp)
    {
        m_groupType = grp;
    }

    /**
     * Gets the group type
     */
    public String getGroupType()
    {
        return m_groupType;
    }
    
    /**
     * Gets the resource bundle.
     */
    public ResourceBundle getBundle()
    {
        return m_bundle;
    }

    /**
     * Gets the pageInfo object.
     */
    public PageInfo getPageInfo()
    {
        return m_pageInfo;
    }

    /**
     * Gets the destination to the current page
     */
    public String getCurrentPageDestination()
    {
        return ClientUtil.getFullPath(m_request,
                              m_pageInfo.getFileName());
		
	}

    /**
     * Gets the destination to the search page
     */
    public String getSearchPageDestination()
    {
        // The page path "monitoring/client/search" is resolved to a full path for this request.
        String strPage = ClientUtil.getFullPath(m_request,
                               ClientConstants.PAGE_PATH + ClientConstants.PAGE_SEARCH);
        HashMap params = new HashMap();
        if (getApplication() != null)
        {
  	        params.put(ClientConstants.APPLICATION_PARAM, getApplication());
        }
        // The group defaults to "", so this branch runs unless the group was set to null. The
        // search link then carries the group, the group type and the IP stat type, whatever the
        // current stat type is.
        if (getGroup() != null)
        {
           params.put(ClientConstants.GROUP_PARAM, getGroup());
           params.put(ClientConstants.GROUP_TYPE_PARAM, getGroupType());
           params.put(ClientConstants.STAT_TYPE_PARAM, ClientConstants.IP_STAT_TYPE);
        }
        return URLUtil.getURL(strPage, params);
	}

	/**
	 * Returns Application name to bind, which is empty if All Applications
	 */
	public String getApplicationBind(String app)
    {
		String strRet = app;
		
		// Example: passing the localized ALL_APPLICATIONS text returns "", which keeps the
		// empty-means-all rule; any other name passes through unchanged.
		if (strRet.equals( m_bundle.getString("ALL_APPLICATIONS") ))
		{
			strRet = "";
		}
            
		return strRet;
	}

	/**
     * Sets the application.
     */
    public void setApplication(String str)
    {
    	m_application = str;
    }

    /**
     * Gets application 
     */
    public String getApplication()
    {
        return m_application;
    }

    /**
     * Sets the Computer Name used for Searching
     */
    public void setSearchClientNode(String s)
    {
    	m_searchClientNode = s;
    }

    /**
     * Gets the Computer Name used for Searching
     */
    public String getSearchClientNode()
    {
        return m_searchClientNode;
    }

    /**
     * Sets the OS User Name used for Searching
     */
    public void setSearchOsUserid(String s)
    {
    	m_searchOsUserid = s;
    }

    /**
     * Gets the OS User Name used for Searching
     */
    public String getSearchOsUserid()
    {
        return m_searchOsUserid;
    }

    /**
     * Sets the IP Address used for Searching
     */
    public void setSearchIPAddress(String s)
    {
    	m_searchIPAddress = s;
    }

    /**
     * Gets the IP Address Name used for Searching
     */
    public String getSearchIPAddress()
    {
        return m_searchIPAddress;
    }

    /**
     * Gets all applications choices
     */
    public String[] getApplicationChoices()
    {
       return m_applications;
    }

    /**
     * Gets the selected application
     */
    public String getSelectedApplication()
    {
       return getApplication();
    }

    /**
     * Resolved lazily by classForName inside initApplications and reused afterwards.
     */
    private static Class connectionServiceClass;

    /**
     * Initialize all applications choices..
     */
    private void initApplications()
    {

    	String cacheName = ClientConstants.APPLICATION_NAME_CACHE;
    		
        ServletContext context = getPageInfo().getServletContext();
        CacheManager cacheMgr = (CacheManager) (ServiceUtil.getService(
		               context,
		               CacheManager.class.getName()));
		HttpSession session = getRequest().getSession();
        // The cache lookup is per session and keyed by APPLICATION_NAME_CACHE, so a hit skips the
        // database entirely.
        m_applications = (String[]) cacheMgr.
                   getCachedObject(session, cacheName);

        if (m_applications != null)
		{
			return;
	    }

        Connection conn = null;
        OracleCallableStatement stmt = null;
        ResultSet result = null;

        ConnectionService connSrv = (ConnectionService) ServiceUtil.
               				  getService(getRequest().getSession().getServletContext(),
                   				 (connectionServiceClass == null ? connectionServiceClass = classForName("oracle.sysman.emSDK.svc.conn.ConnectionService") : connectionServiceClass).getName());


        try
        {
			// Any failure below is only logged. m_applications then stays null and is not cached,
			// so the next request reads the applications again.
			conn = connSrv.getConnection(getRequest());

			// The PL/SQL call returns a ref cursor through its single out parameter, which is read
			// back below by the same index.
			String query = "begin em_client_config.getApplications(?); end; ";
            stmt = (OracleCallableStatement)conn.prepareCall(query);
            stmt.clearParameters();
            int iBind = 1;
            stmt.registerOutParameter(iBind, OracleTypes.CURSOR);

            stmt.execute();
            result = (ResultSet)stmt.getCursor(iBind);
            HttpServletRequest req = getRequest();
            int irow = 0;
            Vector vApp = new Vector();
            // The ALL_APPLICATIONS label is added first so that it becomes choice 0, ahead of the
            // database rows.
            vApp.addElement( getBundle().getString("ALL_APPLICATIONS") );

            while(result.next())
            {
                // Only the first column of each row is used, as the application name.
                String str = result.getString(1);
				vApp.addElement(str);
            }

	        stmt.close();
        
   	        // The array is filled only after every row has been read, so a failure partway through
   	        // leaves m_applications null.
   	        m_applications = new String[vApp.size()];
            for (int i = 0; i < vApp.size(); i++)
            {
               m_applications[i] = (String)vApp.elementAt(i);
            }
	
        }catch(SQLException e)
        {
                m_log.error("SQLException message: " + e.getMessage(),e);

        }catch(Throwable e) { 
                m_log.error("Exception message: " + e.getMessage(),e);
        }finally {
            // The connection, statement and cursor are released on both the success path and the
            // failure path.
            JDBCUtil.close(conn, stmt, result);
        }

    	// The list is stored with the timeout from ClientUtil.getCacheTimeoutMS for this servlet
    	// context.
    	if (m_applications != null)
    	cacheMgr.setCachedObject(session,
   	                          		      cacheName, m_applications,
   	                                      ClientUtil.getCacheTimeoutMS(context));
    }
    
    /**
     * Initialize group types
     */
    public String[] getGroupTypeChoices()
    {
        // Built once per bean. The two labels are written in the same order as SUBNET and DOMAIN
        // in m_groupTypeValues, so a value added there without a label here leaves that slot null.
        if (m_groupTypeNames == null)
        {
            m_groupTypeNames = new String[m_groupTypeValues.length];
            int i = 0;
            m_groupTypeNames[i++] = getBundle().getString("GROUP_TYPE_SUBNET");
            m_groupTypeNames[i++] = getBundle().getString("GROUP_TYPE_DOMAIN");
        }

        return m_groupTypeNames;
    }

    /**
     * 
     * @return group type values
     */
    public String[] getGroupTypeValues()
    {
        // Returns the shared static array itself, so callers must not modify it.
        return m_groupTypeValues;
    }

    /*
     *@throws NoClassDefFoundError 
     *when className is not found - to comply with NoClassDefFoundError usage
    */

    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            // ClassNotFoundException becomes the unchecked NoClassDefFoundError, so the lazy
            // lookup can be used inside an expression.
            throw new NoClassDefFoundError(e.getMessage());
        }

    }
}
