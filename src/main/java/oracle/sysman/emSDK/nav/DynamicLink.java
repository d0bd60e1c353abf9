/*
 * Resolves a link's destination at request time from one of two sources fixed at construction. A
 * URL generator gets the servlet context, request and properties as they are. Otherwise
 * getDestination builds the target's homepage URL as a return address and asks that target type's
 * config handler for its modify URL. With neither source set, or with modification disabled, the
 * result is null.
 */
package oracle.sysman.emSDK.nav;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;

import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.tgt.ConfigHandlerManager;
import oracle.sysman.emSDK.tgt.TargetConfigHandler;

/**
 * A type of <code>Link</code> that generates the final destination
 * dynamically, either through a <code>URLGenerator</code> or through the
 * modify URL of a target's config handler.
 *
 * @see URLGenerator
 */
public class DynamicLink extends Link 
{
  
  private URLGenerator generator;
  private ConfigHandlerManager configHandlerMgr;
    
  private DynamicLink()
  {
  }

  //-----------------------------------------------------------------------
  /**
   * Construct a <code>DynamicLink</code> with the given
   * <code>URLGenerator</code>
   *
   * @param generator the <code>URLGenerator</code> that produces the destination
   */

    public DynamicLink(URLGenerator generator) {
        this.generator = generator;
        this.configHandlerMgr = null;
    }

    /**
     * Leaves generator null, so getDestination takes the config-handler branch.
     */
    public DynamicLink(ConfigHandlerManager configHandlerMgr) {
        this.configHandlerMgr = configHandlerMgr;
        this.generator = null;
    }

    public String getDestination(ServletContext context,
				 ServletRequest request,
				 Map properties) 
    {
        if (generator != null) 
	{
	    return generator.getURL(context, request, properties);
        } else if (configHandlerMgr != null) 
	{
            // Properties must not be null here; "type" and "target" are copied even when null,
            // "ctxType" only when present.
            String targetType = (String)properties.get("type");
	    String targetName = (String)properties.get("target");
	    String ctxType    = (String)properties.get("ctxType");
	    HashMap props = new HashMap();
            props.put("type", targetType);
	    props.put("target", targetName);
	    if(ctxType != null)
	       props.put("ctxType", ctxType);
	    String returnURL = IntegrationManager.getTargetHomepageURL(context, request, targetType, props);
	    String tmpStr = EMServletUtil.getConsoleServletPath(context);
	    if (tmpStr != null)
            {
	      // Drops the servlet path plus one more character, e.g. an 8-character path removes the
	      // first 9 characters.
	      returnURL = returnURL.substring(tmpStr.length()+1, returnURL.length());
	    }
            props.put("returnUrl", returnURL);
            TargetConfigHandler handler = configHandlerMgr.getConfigHandler(targetType);
            // If the handler disables modification, control falls through to return null.
            if (!handler.disableModify())
            {
                return handler.getModifyURL(context, request, props);
            }
        }
        return null;
    }
}
