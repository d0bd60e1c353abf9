// A stand-in for the portal provider kit's PortletInstance, written from its callers here.
package oracle.portal.provider.v2;

import java.io.IOException;
import java.util.Locale;

import oracle.portal.provider.v2.render.RenderContext;
import oracle.portal.provider.v2.security.AccessControlException;

/**
 * One portlet placed on a portal page, with its users' customizations ("edit data").
 */
public interface PortletInstance
{
  public String getInstanceName();

  public Object getEditData(ProviderUser user, Locale locale, RenderContext context)
    throws IOException, PortletNotFoundException, AccessControlException;

  public void submitEditData(ProviderUser user, Locale locale, RenderContext context, Object data)
    throws IOException, AccessControlException;
}
