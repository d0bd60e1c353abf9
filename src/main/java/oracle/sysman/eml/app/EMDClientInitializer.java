/*
 * Registered as a service at startup, it copies proxy and HTTP timeout settings from ConfigManager
 * into process-wide agent client configuration: the proxy goes through HTTPProxyUtil and the
 * timeout through EMDClient. init applies both, and destroy does nothing.
 */
package oracle.sysman.eml.app;

import javax.servlet.ServletContext;

import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.svc.Service;
import oracle.sysman.util.jdk.HTTPProxyUtil;

import org.apache.log4j.Category;

/**
 * Initialize the EMDClient services
 */
public class EMDClientInitializer implements Service {

    //log4j category
    private static final Category m_log = 
        Category.getInstance("eml.app");
    
    /**
     * Nothing is set when proxyHost is absent. Otherwise the port defaults to 80, and the realm,
     * user, password and bypass list may be null and are passed through unchanged. The password is
     * left out of the log line.
     */
    public void setProxy(ConfigManager mgr) {
        String proxyHost = null;
        int proxyPort = 80;
        String proxyRealm = null;
        String proxyUser = null;
        String proxyPwd = null;
        String dontProxyFor = null;

        HTTPProxyUtil proxyInfo = null;
        
        proxyHost = mgr.getProperty("proxyHost");
        if (proxyHost == null) {
            m_log.debug(
                "EMDClientInitializer.setProxy: null proxyHost");
                
            return;
        }
        proxyPort = mgr.getIntProperty("proxyPort", 80);
        proxyRealm = mgr.getProperty("proxyRealm");
        proxyUser = mgr.getProperty("proxyUser");
        proxyPwd = mgr.getProperty("proxyPwd");
        dontProxyFor = mgr.getProperty("dontProxyFor");
        m_log.info("EMDClientInitializer.setProxy: " + proxyHost +
                ", " + proxyPort + ", " + proxyRealm + ", " +
                proxyUser + ", dontProxyFor=" + dontProxyFor);
        HTTPProxyUtil.setProxyInfo(proxyHost, proxyPort, proxyRealm, proxyUser,
                proxyPwd, dontProxyFor);
    }

    public void destroy()
    {
    }

    /**
     * This is where we set up the agent proxy information.
     */
    public void init(ServletContext context)
    {
        ConfigManager mgr = ConfigManager.getInstance(context);
        setProxy(mgr);
        setHttpConnectionTimeout( mgr ); //Timeout defaults to 3 minutes
    }

    /**
     * Sets the EMDClient HTTP connection timeout, configured in seconds.
     */
    public void setHttpConnectionTimeout( ConfigManager mgr )
    {
      // Configured in seconds with a default of 180, then converted to milliseconds; for example,
      // 180 becomes 180000.
      int connectionTimeout = mgr.getIntProperty( "oracle.sysman.emSDK.emd.httpConnectionTimeout", 
                                            180 );
      EMDClient.setConnectionTimeout( connectionTimeout * 1000 );
    }
}
