/*
 * Pairs an optional HttpSession with an initialization flag that starts false; the CLI builds one
 * with a null HttpSession.
 */
package oracle.sysman.emSDK.emd.rt;

import javax.servlet.http.HttpSession;

public class MetricCollectorSession 
{
    public MetricCollectorSession(HttpSession sess)
    {
        this.m_httpSession = sess;
    }

    public HttpSession getHttpSession()
    {
        return this.m_httpSession;
    }

    public boolean isInitialized()
    {
        return this.m_initialized;
    }

    public void setInitialized(boolean b)
    {
        this.m_initialized = b;
    }
    
    private HttpSession m_httpSession;
    private boolean     m_initialized = false;
}
