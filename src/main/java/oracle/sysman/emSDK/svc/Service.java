package oracle.sysman.emSDK.svc;

import javax.servlet.ServletContext;

/**
 * A service kept in the servlet context by ServiceUtil: it is initialised once when it is
 * installed and destroyed when the services are cleaned up.
 */
public interface Service
{
    /**
     * Sets the service up for the given servlet context.
     */
    public void init(ServletContext ctx) throws Exception;

    /**
     * Releases what the service holds.
     */
    public void destroy();
}
