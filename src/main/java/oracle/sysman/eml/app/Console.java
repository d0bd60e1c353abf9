/*
 * Serves console page requests behind login, license-agreement, management-pack licensing and
 * page-access checks, and provides static helpers that build the host, port, management service
 * name and URLs from servlet context attributes and ConfigManager properties. doGet chooses its
 * path from the context's init status attribute and the console mode, and hands every accepted
 * request to EMServlet.doGet. getHost and getPort cache what they look up as context attributes,
 * and getSiteUrl caches the detected secure mode the same way. Connections taken from
 * ConnectionService during a request are returned in finally blocks, so they are released even
 * when page handling throws.
 */
package oracle.sysman.eml.app;

import java.awt.Font;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Vector;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.license.LicenseManager;
import oracle.sysman.emSDK.license.LicenseUtil;
import oracle.sysman.emSDK.sec.auth.EMBaseLoginAdapterImpl;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServlet;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.ias.RequestRefreshFlag;
import oracle.sysman.emSDK.util.ias.ServletRequestCache;
import oracle.sysman.eml.sec.SecRepOperation;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.HostNameResolution;

public class Console extends EMServlet
{

    /**
     * Marker that preprocessProperties looks for inside a URL; the text right after it is read as
     * "true" or "false".
     */
    private static final String s_refreshFlag = "$refreshFlag=";

    /**
     * Context attribute key under which getSiteUrl caches the detected secure mode as a Boolean.
     */
    private static final String SECURE_MODE = "oracle.sysman.eml.app.secureMode";

    /**
     * Configuration property read by doGet; when it is true, the license-agreement lookup and
     * redirect are skipped and the session is marked as having agreed.
     */
    public static final String NO_LICENSE_CHECK = "oracle.sysman.eml.app.noLicensing";

    /**
     * Cached ConnectionService class, filled on first use through the null-check-and-assign
     * expressions below and reused after that.
     */
    static Class connectionServiceClass;


    static
    {
        new Font("Arial", Font.BOLD, 13);
    }


    public Console()
    {
    }


    /** 
     * Servlet method to process GET requests.
     * 
     * @param   request     HTTP request.
     * @param   response    HTTP response.
     * 
     * @throws IOException      On I/O failure.
     * @throws ServletException On servlet exception.
     * 
     * @see     HttpServlet#doGet(HttpServletRequest, HttpServletResponse)
     */
    public void doGet(
        HttpServletRequest request, 
        HttpServletResponse response)
        throws IOException, ServletException
    {
        ServletContext context = getServletContext();
        HttpSession session = request.getSession();
        // The status is null before context init finishes and "2" while the repository version is
        // unverified (see ContextInitFilter). Both cases skip every check below and go straight to
        // EMServlet.doGet.
        String ctxtInitStr = (String)context.getAttribute("oracle.sysman.emSDK.svlt.ConsoleInitStatus");
        
        // Context is initialized - we will do auth checks only if it's an enterprise or embedded console
        if ( ctxtInitStr != null && !ctxtInitStr.equals("2") )
        {
        
    	    // Enterprise and embedded consoles get the full login, license and page-access chain.
    	    // Any other mode only has the request cached around EMServlet.doGet.
    	    if (EMServletUtil.isEnterpriseMode(context) || EMServletUtil.isEmbeddedDBConsoleMode(context))
    	    {
                String userName = EMBaseLoginAdapterImpl.instance ().login(request, response);
        
                // If userName is null, then we have redirected to the login
                // page and are waiting for re-login.  Signal that we are done
                     if (userName == null)
                     {
                         if (log.isInfoEnabled())
                         {
                             log.info("END EMServlet: redirected to login page");
                         }
                         return;
                     }
                    
               //Skip license related stuff if we are told to not check this stuff
               boolean byPassLicenseCheck = ConfigManager.getInstance(context).getBooleanProperty(NO_LICENSE_CHECK,new Boolean("false"));
               String viewedLicense =null;
               if(!byPassLicenseCheck)
               {
     	           // user can go in when he has viewed the license agreement and accepted it
    	           String firstVisit = (String)session.getAttribute("firstVisit");
    	           // The session holds "true" or "false". getUserLicenseInfo never returns null,
    	           // so after the first request the database is not queried again while this
    	           // attribute stays set.
    	           viewedLicense = (String)session.getAttribute("EM_licenseAgmnt");
    	           
    	           // check user's login name if necessary
    	           if(viewedLicense==null)      
    	               viewedLicense = getUserLicenseInfo(LoginUtil.getUserName(request), request);
    	           
    	           if (log.isDebugEnabled())
    	               log.debug("viewedLicense: "+viewedLicense);
    	               
    	            session.setAttribute("EM_licenseAgmnt", viewedLicense);                        
    
                    String licenseURL = null;
                    // em2go license page
                    if( EMServletUtil.isEm2goApp(request) ) 
                    {
                       // The check against the license URL stops the license page from redirecting
                       // to itself in a loop. An unknown (null) or "false" agreement sends every
                       // other page there.
                       if((viewedLicense==null || "false".equals(viewedLicense)) 
                       && request.getRequestURL().toString().indexOf("console/em2go/license")<0 ) 
                       { 
                           if ( log.isDebugEnabled() ) 
                               log.debug("redirect to licensing page");
                           // A firstVisit value of "false" means the user has already seen the
                           // license page, so checkBoxError is set for that page to show an error.
                           if(firstVisit!=null && "false".equals(firstVisit))
                               session.setAttribute("checkBoxError", Boolean.TRUE);
                           licenseURL = EMServletUtil.getConsoleServletPath(context) + "/em2go/license";
                           response.sendRedirect(response.encodeRedirectURL(licenseURL));
                           return;
                       }
                    }
                                 
                    // em license page
                    else if((viewedLicense==null || "false".equals(viewedLicense)) 
                    && request.getRequestURL().toString().indexOf("console/license")<0 ) 
                    {
                        if ( log.isDebugEnabled() ) 
                            log.debug("redirect to licensing page");
                        if(firstVisit!=null && "false".equals(firstVisit))
                            session.setAttribute("checkBoxError", Boolean.TRUE);                    
                        licenseURL = EMServletUtil.getConsoleServletPath(context) + "/license";
                        response.sendRedirect(response.encodeRedirectURL(licenseURL));
                        return;
                    }
               }
               else
               {
                  //override the flag so it doesn't check again.
                   session.setAttribute("EM_licenseAgmnt", "true");
               
               }

                
                // next, we perform licensing checks
                request.setAttribute("oracle.sysman.emSDK.svlt.EMServlet", this);
                
                // The packs set up (Management Pack Access) are read once a session.
                LicenseManager lm = LicenseManager.getInstance(context);
                // Pack setup is read only while the session has no details. An SQLException is
                // logged and the request goes on with whatever state initRepositoryData left, and
                // the connection is returned in either case.
                if (lm.getLicenseSetupDetails(request) == null)
                {
                    try
                    {
                        lm.initRepositoryData(request);
                    }
                    catch (SQLException e)
                    {
                        log.error("Reading the management packs set up: " + e.getMessage());
                    }
                    finally
                    {
                        ConnectionService.returnConnection(request);
                    }
                }

                String jspPageName = LicenseUtil.parsePageNameFromPath(request, response, null);
                HashMap props = LicenseUtil.parsePropertiesFromPath(request, response, null);
                Vector missingPacks = new Vector();
                // isLicensed fills missingPacks with the packs that the page at jspPageName, with
                // its parsed properties, requires but does not have.
                boolean isLicensed = LicenseUtil.isLicensed(request, jspPageName, props, missingPacks);
    
                if (log.isDebugEnabled())
                    log.debug("this page has license? "+jspPageName+" : "+isLicensed);
                
                // this page doesn't have enough license, redirect to 'NoLicense' page
                if (!isLicensed)
                {
                    // Stored in the session so the no-license page can list the packs that are
                    // missing.
                    session.setAttribute("missingPacks", missingPacks);

                    String licensePage = "/noLicense";
                    if( EMServletUtil.isEm2goApp(request) ) 
                       licensePage = "/em2go/noLicense";
                    
        
                    // The em2go app has its own no-license page under the console servlet path.
                    // Other requests go to "/noLicense".
                    String newURLStr = EMServletUtil.getConsoleServletPath(context) + licensePage;
                    response.sendRedirect(response.encodeRedirectURL(newURLStr));
                    return;
                }
          
                // we proceed on and service the page requested
                try 
                {
        
                    //perform page access control
                    boolean noPageAccessError = PageAccessCtlEP.handlePageAccess(request, response);
        
                    // The page is served only when handlePageAccess reports no error. Otherwise
                    // nothing more is written here.
                    if (noPageAccessError)
                    {
                        //retrieve the session again after the page access control
                        session = request.getSession(true); 
                        super.doGet(request, response);
                    }
        
                } finally {
                    // Runs even when page handling throws, so a connection the page took from the
                    // ConnectionService is returned at the end of every request on this path.
                    ConnectionService connSrv = 
                        (ConnectionService)ServiceUtil.getService(context, (connectionServiceClass==null?(connectionServiceClass=classForName("oracle.sysman.emSDK.svc.conn.ConnectionService")):connectionServiceClass).getName());
                    if (connSrv != null)
                    {
                        connSrv.returnConnection(request);
                    }
                }
            }
            else
            {
                try
                {
                    // The request is cached only while EMServlet.doGet runs. The finally block
                    // clears it and resets the refresh flag to null, so neither carries over past
                    // this request.
                    ServletRequestCache.getInstance().setServletRequest(request);
                    request.getSession(true);
                    super.doGet(request, response);
                }
                finally
                {
                    ServletRequestCache.getInstance().setServletRequest(null);
                    RequestRefreshFlag.getInstance().setRefreshFlag(null);
                }
            }
        }
        else 
        {
            // Context not initialized or invalid - no auth checks here
            super.doGet(request, response);
        }
        
        return;

    }



    /**
     * Initializes the servlet.
     * 
     * @throws ServletException on error
     */
    
    public void init(
        ServletConfig servletConfigIn)
        throws ServletException
    {
        super.init(servletConfigIn);
        String mode = System.getProperty("oracle.sysman.emSDK.svlt.ConsoleMode");

        ServletContext context = servletConfigIn.getServletContext();
        String loggingPropsFile = "";

        // init fails with a ServletException when the ORACLE_HOME system property is unset, before
        // any logging is set up.
        String oh = System.getProperty("ORACLE_HOME");
        
        if (oh == null)
        {
            throw new ServletException("Environment variable ORACLE_HOME is null.");
        }
      
      
        // The mode is compared ignoring case. Only "singleNode" gets the single-node logging file;
        // a null or any other mode uses the enterprise/embedded file.
        if ((mode != null) && (mode.equalsIgnoreCase("singleNode")))
        {
            loggingPropsFile = "emiasconsolelogging.properties";
        }
        else 
        {
            // use EM console log property for both enterprise and embedded.
            loggingPropsFile = "emomslogging.properties";
        }
        
        super.initialize(servletConfigIn, loggingPropsFile);
        
        if (log.isInfoEnabled())
        {
            log.info("Console mode: " + mode);
            log.info("Log file: " + loggingPropsFile);
        }
        
    }

    private static String getHost(ConfigManager mgr, ServletContext ctx)
    {
        // A context attribute caches the first result, so hostname resolution happens once per
        // context.
        String hostName = (String)ctx.getAttribute("oracle.sysman.emSDK.svlt.ConsoleServerHost");
        if (hostName != null) return hostName;

        // A configured host is canonicalized. Without one, the local canonical host name is used.
        // Either result is cached on the context.
        hostName = mgr.getProperty("oracle.sysman.emSDK.svlt.ConsoleServerHost");
        if (hostName == null)
            hostName = HostNameResolution.GetCanonicalHostName(); 
            else  
                hostName = HostNameResolution.GetCanonicalHostName(hostName);
        
        ctx.setAttribute("oracle.sysman.emSDK.svlt.ConsoleServerHost", hostName);
        return hostName;
    }

    private static String getPort(ConfigManager mgr, ServletContext ctx)
    {
        // Like getHost, the port is cached as a context attribute, but it is used exactly as
        // configured, with no resolution.
        String port = (String)ctx.getAttribute("oracle.sysman.emSDK.svlt.ConsoleServerPort");
        if (port != null) return port;

        port = mgr.getProperty("oracle.sysman.emSDK.svlt.ConsoleServerPort");
        // A missing or blank port throws a RuntimeException and caches nothing, so every later
        // call retries the lookup.
        if ((port == null) || (port.trim().length() == 0))
        {
            throw new RuntimeException("Servlet port not found");
        }
        
        ctx.setAttribute("oracle.sysman.emSDK.svlt.ConsoleServerPort", port);
        return port;
    }
    
    public static String getHostUrl(ServletContext ctxt)
    {
        ConfigManager mgr = ConfigManager.getInstance(ctxt);
        // For example, host "myhost" and port "7777" give "myhost:7777", with no scheme or path.
        return getHost(mgr, ctxt)+":"+getPort(mgr, ctxt);
    }

    /**
     * Returns null for a null context. Otherwise the name comes from the context init parameter,
     * then the configuration property, then "<host>_Management_Service".
     */
    public static String getOmsName(ServletContext ctx)
    {
        if (ctx == null) return null;
        String name;

        ConfigManager mgr = ConfigManager.getInstance(ctx);
        name = ctx.getInitParameter("oracle.sysman.emSDK.svlt.ConsoleServerName");
        if ((name == null) || (name.length() < 1))
        {
            if (mgr != null)
            name = mgr.getProperty("oracle.sysman.emSDK.svlt.ConsoleServerName");
            if ((name == null) || (name.length() < 1))
            {
                // For example, with no configured name and host "myhost", the result is
                // "myhost_Management_Service".
                name = getHost(mgr, ctx)+"_Management_Service";
            }
            // Only the name found after the init parameter check is stored as a context attribute.
            // A name taken from the init parameter is returned without being stored.
            ctx.setAttribute("oracle.sysman.emSDK.svlt.ConsoleServerName", name);
        }
        return name;
    }

    public static String getOmsUrl(ServletContext ctx)
    {
        ConfigManager mgr = ConfigManager.getInstance(ctx);
        // The scheme comes only from the init parameter and falls back to "http" when it is null
        // or blank.
        String protocol = ctx.getInitParameter("oracle.sysman.emSDK.svlt.ConsoleServerScheme");  
        if ((protocol == null) || (protocol.trim().length() == 0))
        {
            //We always assume http for OMS scheme URL
            protocol = "http";
        }
        
        String contextPath = ctx.getContextPath();
        if ((contextPath == null)
             || (contextPath.trim().length() == 0))
        {
            contextPath = "";
        }
        else
        {
            if (contextPath.indexOf("/") != 0)
            {
                contextPath = "/" + contextPath;
            }
        }

        return protocol + "://" + getHost(mgr, ctx) + ":" + getPort(mgr, ctx) + contextPath;
    }

    public static String getSiteUrl(ServletContext ctx)
    {
        String protocol = "";

        // Secure mode is found once through the repository and cached under SECURE_MODE. When no
        // ConnectionService exists, it stays null and the URL is plain http.
        Boolean isSecureAttr = (Boolean)ctx.getAttribute(SECURE_MODE);

        if (isSecureAttr == null)  // not yet set, so determine it
        {
            boolean isSecure = false;

            ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(ctx, (connectionServiceClass==null?(connectionServiceClass=classForName("oracle.sysman.emSDK.svc.conn.ConnectionService")):connectionServiceClass).getName());
            if (connSrv != null)
            {

                try
                {
                    isSecure = (new SecRepOperation()).isIpwInstalled(true, null, null, null, connSrv);
                    isSecureAttr = new Boolean(isSecure);
                    ctx.setAttribute(SECURE_MODE, isSecureAttr);
                }
                catch(Exception e)
                {
                    // A failed check falls back to non-secure for this call only. Nothing is
                    // cached, so the next call tries the check again.
                    isSecureAttr = new Boolean(false);  // default to no-secure mode
                    log.error("can't determine secure mode! default to no-secure mode");
                    log.error("exception:"+e.getMessage());
                }
            }
        }

        ConfigManager mgr = ConfigManager.getInstance(ctx);
        // Unlike getHost and getPort, these values are read straight from configuration on every
        // call, with no canonicalization or context caching.
        String host = mgr.getProperty("oracle.sysman.emSDK.svlt.ConsoleServerHost");            
        String httpPort = mgr.getProperty("oracle.sysman.emSDK.svlt.ConsoleServerPort");        //This is actually HTTP port
        String httpsPort = mgr.getProperty("oracle.sysman.emSDK.svlt.ConsoleServerHTTPSPort");  //This is actually HTTPs port
        String port = "";
        
        
        if (log.isDebugEnabled())
        {

            log.debug("host="+host);
            log.debug("httpPort="+httpPort);
            log.debug("httpsPort="+httpsPort);
            log.debug("isSecureAttr="+isSecureAttr);
        }
    

        if ((isSecureAttr != null) && isSecureAttr.booleanValue() == true) 
        {
            protocol = "https";
            if(EMServletUtil.isEmbeddedDBConsoleMode(ctx))
            {
                port = httpPort;
            }
            else
            {
                port = httpsPort;
            }
        }
        else
        {
            protocol = "http";
            port = httpPort;
        }

        String contextPath = ctx.getContextPath();
        
        if (log.isDebugEnabled())
        {
            log.debug("contextPath="+contextPath);
        }
                
        if ((contextPath == null)
             || (contextPath.trim().length() == 0))
        {
            contextPath = "";
        }
        else
        {
            // Same leading-slash rule as getOmsUrl: a null or blank context path becomes "" and
            // any other path is prefixed with "/" if needed.
            if (!contextPath.startsWith("/"))
            {
                contextPath = "/" + contextPath;
            }
        }

        return protocol + "://" + host + ":" + port + contextPath;

    }


    protected void preprocessProperties(String url)
    {

        ServletContext context = getServletContext();

        // Outside single-node mode the refresh flag is always set to FALSE. In single-node mode it
        // is updated only when a refresh property exists and the URL contains the marker.
        if (!EMServletUtil.isSingleNodeMode(context))
        {
            RequestRefreshFlag.getInstance().setRefreshFlag(Boolean.FALSE);
        }
        else
        {
            if(RequestRefreshFlag.getInstance().getRefreshProperty()!=null)
            {
                int index = url.indexOf(s_refreshFlag);
        
                // After the marker, "true" or "false" is honored and any other text counts as
                // "true". For example, "...$refreshFlag=false" sets FALSE and "...$refreshFlag=x"
                // sets TRUE. Without the marker the flag is left as it was.
                String refreshFlag="true";
                if(index!=-1)
                {
                    if(url.startsWith("true", index+s_refreshFlag.length()))
                    {
                        refreshFlag = "true";
                    }
                    else if(url.startsWith("false",index+s_refreshFlag.length()))
                    {
                        refreshFlag = "false";
                    }
        
                    Boolean value = new Boolean(refreshFlag);
                    RequestRefreshFlag.getInstance().setRefreshFlag(value);
                }
            }
        }  

    }

    
    /**
     * Looks up the user's i_agree value in MGMT_LICENSES. Only an exact "YES" gives "true". No
     * row, another value or an SQLException gives "false", so the result is never null.
     */
    private String getUserLicenseInfo(String userName, HttpServletRequest request)
    {
        ServletContext context = getServletContext();
        Connection conn = null;
        PreparedStatement stmt = null;
        ResultSet rs = null;
        
        String sql = "SELECT i_agree FROM MGMT_LICENSES WHERE username = ?";
        String checkDontShow = null;
    
        try
        {
            ConnectionService connSrv = 
                (ConnectionService)ServiceUtil.getService(context, (connectionServiceClass==null?(connectionServiceClass = classForName("oracle.sysman.emSDK.svc.conn.ConnectionService")):connectionServiceClass).getName());
            conn = connSrv.getConnection(request);
            stmt = conn.prepareStatement(sql);
            stmt.setString(1, userName);
            rs = stmt.executeQuery();
            if (rs.next())
                checkDontShow = rs.getString(1);
        }
        catch (SQLException e)
        {
            if (log.isDebugEnabled())
                log.debug("Could not get user license information.", e);
        }
        finally
        {
            // Closes the JDBC objects and then returns the request's connection to the
            // ConnectionService, whether or not the query succeeded.
            JDBCUtil.close(conn, stmt, rs);
            ConnectionService connSrv = 
                (ConnectionService)ServiceUtil.getService(context, (connectionServiceClass==null?(connectionServiceClass = classForName("oracle.sysman.emSDK.svc.conn.ConnectionService")):connectionServiceClass).getName());
            if (connSrv != null)
            {
                connSrv.returnConnection(request);
            }   
        }
        
        return "YES".equals(checkDontShow) ? "true" : "false";

    }
    /**
     * Wraps ClassNotFoundException in an unchecked NoClassDefFoundError, so the lookup can be used
     * inside the inline caching expressions without a try block.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
