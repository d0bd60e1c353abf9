// A stand-in for the portal provider kit's PortletRenderRequest, written from its callers here.
package oracle.portal.provider.v2.render;

import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.portal.provider.v2.PortletInstance;
import oracle.portal.provider.v2.ProviderUser;
import oracle.portal.provider.v2.personalize.PortletReference;

/**
 * The portal's request to show a portlet in one of its modes.
 */
public interface PortletRenderRequest
{
  public static final int MODE_SHOW = 0;
  public static final int MODE_EDIT = 1;
  public static final int MODE_EDIT_DEFAULTS = 6;

  public int getMode();

  public String getParameter(String name);

  public PortletInstance getPortletInstance();

  public PortletReference getPortletReference();

  public RenderContext getRenderContext();

  public ProviderUser getUser();

  public Locale getLocale();

  /** The request of the provider's servlet that serves this render request. */
  public HttpServletRequest getServletRequest();

  /** The response the portlet is written to. */
  public HttpServletResponse getServletResponse();
}
