// A stand-in for the portal provider kit's RenderContext, written from its callers here.
package oracle.portal.provider.v2.render;

import java.util.Map;

/**
 * The portal page a portlet is shown on: its URL, the URL to go back to, the portal's login
 * server, and attributes the portal passes on.
 */
public interface RenderContext
{
  public String getPageURL();

  public String getBackURL();

  public String getLoginServerURL();

  public Map getAttributes();
}
