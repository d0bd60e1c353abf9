package oracle.sysman.emSDK.intg;

import javax.servlet.ServletContext;

/** Integration
 *  The intialization hook of an integration
 */
public class Integration
{    
    /** Construct an Integration
     */
    public Integration ()
    {        
    }
    
    /** Initialize the Integration.
     *
     *  @param context The servlet context.
     */
    public void init(ServletContext context)
    {        
    }

    /**
     * Called on shutdown; this base version holds nothing to release.
     */
    public void cleanUp(ServletContext context)
    {
    }
    
}
