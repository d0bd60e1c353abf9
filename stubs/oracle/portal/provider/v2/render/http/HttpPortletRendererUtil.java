// A stand-in for the portal provider kit's HttpPortletRendererUtil, written from its callers here.
package oracle.portal.provider.v2.render.http;

import java.io.IOException;

import oracle.portal.provider.v2.render.PortletRenderRequest;

/**
 * HTTP helpers for portlet renderers.
 */
public class HttpPortletRendererUtil
{
  /** Sends the browser to the URL (such as the portal page after a customization). */
  public static void sendRedirect(PortletRenderRequest request, String url) throws IOException
  {
    request.getServletResponse().sendRedirect(url);
  }

  private HttpPortletRendererUtil()
  {
  }
}
