// A stand-in for the portal provider kit's HttpPortletRendererUtil, written from its callers here.
package oracle.portal.provider.v2.render.http;

import java.io.IOException;

import oracle.portal.provider.v2.render.PortletRenderRequest;
import oracle.portal.provider.v2.render.RenderManager;

/**
 * HTTP helpers for portlet renderers.
 */
public class HttpPortletRendererUtil
{
  /**
   * Sends the browser to the URL (such as the portal page after a customization): the portlet's
   * page is included in the provider's answer, so the renderer redirects once the page is done.
   */
  public static void sendRedirect(PortletRenderRequest request, String url) throws IOException
  {
    request.getServletRequest().setAttribute(RenderManager.REDIRECT_ATTRIBUTE, url);
  }

  private HttpPortletRendererUtil()
  {
  }
}
