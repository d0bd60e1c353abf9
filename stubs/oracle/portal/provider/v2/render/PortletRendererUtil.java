// A stand-in for the portal provider kit's PortletRendererUtil, written from its callers here.
package oracle.portal.provider.v2.render;

import java.io.IOException;

import oracle.portal.provider.v2.PortletNotFoundException;
import oracle.portal.provider.v2.security.AccessControlException;

/**
 * Helpers for portlet renderers: the instance's customization and the names of the portlet's own
 * request parameters.
 */
public class PortletRendererUtil
{
  /** The customization of the portlet instance, for the request's user. */
  public static Object getEditData(PortletRenderRequest request)
    throws IOException, PortletNotFoundException, AccessControlException
  {
    return request.getPortletInstance().getEditData(request.getUser(), request.getLocale(),
                                                   request.getRenderContext());
  }

  public static void submitEditData(PortletRenderRequest request, Object data)
    throws IOException, AccessControlException
  {
    request.getPortletInstance().submitEditData(request.getUser(), request.getLocale(),
                                                request.getRenderContext(), data);
  }

  /** The parameter that carries the button pressed in the portlet's edit form. */
  public static String getEditFormParameter(PortletRenderRequest request)
  {
    return portletParameter(request, "action");
  }

  /** The name of a parameter of this portlet instance (others on the page have their own). */
  public static String portletParameter(PortletRenderRequest request, String name)
  {
    return request.getPortletReference().getInstanceName() + "." + name;
  }

  private PortletRendererUtil()
  {
  }
}
