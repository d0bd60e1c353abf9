/*
 * Guards every request on the context's init status attribute. A null status rejects the request
 * with UnavailableException, and a status of "2" makes the filter re-verify the repository through
 * ConnectionService on each request until verification succeeds. Success sets the status to "1" so
 * later requests pass straight through. Verification failures are mapped to STATUS-OMS header
 * values and localized messages, except a plain connection failure in embedded mode, which lets
 * the request through. Any other status passes the request on unchanged.
 */
package oracle.sysman.eml.app;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.UnavailableException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svc.conn.RepositoryVerificationException;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.VersionUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

public class ContextInitFilter implements Filter
{
    private static final Category m_log = Category.getInstance("eml");

    /**
     * Response header naming why a request was rejected. The four constants below are its values,
     * and "2" is also compared against the context status itself.
     */
    public static final String STATUS_OMS_HEADER_NAME    = "STATUS-OMS";
    public static final String INCOMPLETE_CONTEXT_INIT   = "1";
    public static final String INVALID_REPOS_VER         = "2";
    public static final String INVALID_CONN_SVC          = "3";
    public static final String INVALID_REPOS_MODE        = "4";
    

    /**
     * Set by init. doFilter reads the servlet context from it, so init must run before the first
     * request.
     */
    private FilterConfig m_config = null;

    /**
     * Class objects resolved once through classForName and reused by the inline null-check
     * expressions in doFilter.
     */
    static Class mntrResourceBundleClass;
    static Class connectionServiceClass;


    public ContextInitFilter()
    {

    }

    public void init(FilterConfig config) throws ServletException
    {
        m_config = config;
    }

    public void doFilter(ServletRequest req, ServletResponse res, FilterChain chain)
        throws IOException, ServletException
    {

        ServletContext ctxt = m_config.getServletContext();
        String ctxtInitStr = (String)ctxt.getAttribute("oracle.sysman.emSDK.svlt.ConsoleInitStatus");
        String reqName = ((HttpServletRequest)req).getRequestURL().toString();
        
        if (ctxtInitStr == null)
        {
            //The Context is not fully initialized - reject the request
            ResourceBundle bundle = 
                NLSUtil.getBundle((mntrResourceBundleClass==null?(mntrResourceBundleClass =classForName("oracle.sysman.resources.MntrResourceBundle")):mntrResourceBundleClass).getName(), (HttpServletRequest)req);
        
            
            if (m_log.isEnabledFor(Priority.INFO))
            {
                m_log.info("Context not fully initialized - rejecting request: " + reqName);
            }

            ((HttpServletResponse)res).addHeader(STATUS_OMS_HEADER_NAME, INCOMPLETE_CONTEXT_INIT);
        
            // The second argument, 1, is the estimated number of seconds the resource stays
            // unavailable. The message comes from the request's localized bundle.
            throw new UnavailableException(bundle.getString("CONTEXT_INIT_NOT_COMPLETE"), 1);
        }

        if (ctxtInitStr.equals(INVALID_REPOS_VER))
        {

            //Context incomplete init because of invalid repository version - invalid
            // connection service. try to get a connection
            
            if (m_log.isEnabledFor(Priority.INFO))
            {
                m_log.info("Context not correctly initialized - verifying conn service");
            }
            
            // The status stays 0 when no ConnectionService is registered, and a 0 status is
            // treated below as a valid connection.
            int connSvcStatus = 0;
            String connSvcErrMsg = null;
            ConnectionService connSvc = 
                (ConnectionService)ServiceUtil.getService(ctxt, (connectionServiceClass==null?(connectionServiceClass = classForName("oracle.sysman.emSDK.svc.conn.ConnectionService")):connectionServiceClass).getName());

            if (connSvc != null)
            {
                // try a connection
                try
                {
                    // Success returns a status code. A RepositoryVerificationException supplies
                    // the code and a message instead, and the message is used in the error text
                    // below.
                    connSvcStatus = connSvc.verifyRepositoryEx(); 
                }
                catch (RepositoryVerificationException rve)
                {
                    connSvcStatus = rve.getErrorCode();
                    connSvcErrMsg = rve.getErrorMsg();
                }
            }
                
            if (connSvcStatus != 0)  
            {
                // Code 3 is a repository mode mismatch. The error text pairs this console's mode
                // label with the repository mode from the exception message.
                if (connSvcStatus == 3)
                {
                    if (m_log.isEnabledFor(Priority.INFO))
                    {
                        m_log.info("Connection Service invalid (bad repos mode) - rejecting request: " + reqName);
                    }

                    // Enterprise mode maps to "CENTRAL" and embedded mode to "SYSAUX". Any other
                    // mode leaves the label empty.
                    String mode = "";
            
                    if (EMServletUtil.isEnterpriseMode(ctxt))
                    {
                        mode = "CENTRAL";
                    }
                    else if (EMServletUtil.isEmbeddedDBConsoleMode(ctxt))
                    {
                        mode = "SYSAUX";
                    }
                    else
                    {
                        mode = "";
                    }
                    
                    ResourceBundle bundle = 
                        NLSUtil.getBundle((mntrResourceBundleClass==null?(mntrResourceBundleClass =classForName("oracle.sysman.resources.MntrResourceBundle")):mntrResourceBundleClass).getName(), (HttpServletRequest)req);

                    String errMsg = "OMS mode is " + mode + ", repository mode is " +
                        connSvcErrMsg;

                    ((HttpServletResponse)res).addHeader(STATUS_OMS_HEADER_NAME, INVALID_REPOS_MODE);
    
                    // An unavailable time of 0 means no estimate can be given, unlike the 1-second
                    // rejections elsewhere in this filter.
                    throw new UnavailableException(errMsg, 0);
                }                        
                else if (connSvcStatus == 1)
                {
                    if (m_log.isEnabledFor(Priority.INFO))
                    {
                        m_log.info("Connection Service invalid (bad repos version) - rejecting request: " + reqName);
                    }

                    ResourceBundle bundle = 
                        NLSUtil.getBundle((mntrResourceBundleClass==null?(mntrResourceBundleClass =classForName("oracle.sysman.resources.MntrResourceBundle")):mntrResourceBundleClass).getName(), (HttpServletRequest)req);
                
                    // The console version and the repository message fill the two placeholders of
                    // the localized version-mismatch text.
                    String omsVer = VersionUtil.getVersion("oracle.sysman.eml.app");
                    String errMsg = 
                        MessageFormat.format(bundle.getString("CONTEXT_INIT_COMPLETE_INVALID_REPOS_VER"), omsVer, connSvcErrMsg);
    
                    ((HttpServletResponse)res).addHeader(STATUS_OMS_HEADER_NAME, INVALID_REPOS_VER);

                    throw new UnavailableException(errMsg, 0);

                }
                else
                {
                    //Bad connection, but not bad repository version or mode
                    if (EMServletUtil.isEmbeddedDBConsoleMode(ctxt))
                    {
                        //With embedded dbconsole the request is passed on
                        chain.doFilter(req, res);
                        return;
                    }
                    
                    if (m_log.isEnabledFor(Priority.INFO))
                    {
                        m_log.info("Connection Service invalid - rejecting request: " + reqName);
                    }
    
                    ResourceBundle bundle = 
                        NLSUtil.getBundle((mntrResourceBundleClass==null?(mntrResourceBundleClass =classForName("oracle.sysman.resources.MntrResourceBundle")):mntrResourceBundleClass).getName(), (HttpServletRequest)req);

                    ((HttpServletResponse)res).addHeader(STATUS_OMS_HEADER_NAME, INVALID_CONN_SVC);
                
                    throw new UnavailableException(bundle.getString("CONTEXT_INIT_COMPLETE_INVALID_CONN_SVC"), 1);

                }
            }
            else
            {
                if (m_log.isEnabledFor(Priority.INFO))
                {
                    m_log.info("Connection service: valid - continuing request processing: " + reqName);
                }
                //Connection service is valid. lets proceed
                // set the context status to "1", this way we dont try any further
                ctxt.setAttribute("oracle.sysman.emSDK.svlt.ConsoleInitStatus", "1");
                chain.doFilter(req, res);
            }
            
        }
        else
        {
            //Context initialized - pass the request on
            chain.doFilter(req, res);
        }
    }

    /**
     * Nothing to release, since the filter holds only its config.
     */
    public void destroy()
    {
        
    }
    /**
     * Converts ClassNotFoundException into an unchecked NoClassDefFoundError, so the class lookup
     * can sit inside the inline caching expressions in doFilter.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
