// A stand-in for the portal provider kit's RenderManager, written from its callers here.
package oracle.portal.provider.v2.render;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.portal.provider.v2.PortletException;
import oracle.portal.provider.v2.security.AccessControlException;

/**
 * Renders a portlet: its show page (a JSP or servlet of the provider's web application), inside
 * the portal's container unless that is turned off.
 */
public class RenderManager
{
  public void setRenderContainer(boolean renderContainer)
  {
    _renderContainer = renderContainer;
  }

  public boolean getRenderContainer()
  {
    return _renderContainer;
  }

  public void render(PortletRenderRequest request) throws PortletException, AccessControlException
  {
    try
    {
      PrintWriter out = request.getServletResponse().getWriter();
      if (_renderContainer)
        out.print("<div class=\"portlet\">");
      renderBody(request, out);
      if (_renderContainer)
        out.print("</div>");
      out.flush();
    }
    catch (IOException e)
    {
      throw new PortletException(e.getMessage());
    }
  }

  public void setShowPage(String path)
  {
    _showPage = path;
  }

  /** Includes the show page, with the render request as the request attribute the page reads. */
  protected void renderBody(PortletRenderRequest request, PrintWriter out)
    throws PortletException, IOException
  {
    if (_showPage == null)
      return;
    out.flush();
    HttpServletRequest servletRequest = request.getServletRequest();
    servletRequest.setAttribute(REQUEST_ATTRIBUTE, request);
    try
    {
      servletRequest.getRequestDispatcher(_showPage).include(servletRequest,
                                                             request.getServletResponse());
    }
    catch (ServletException e)
    {
      throw new PortletException(e.getMessage());
    }
  }

  /** The request attribute under which a show page finds its render request. */
  public static final String REQUEST_ATTRIBUTE = "oracle.portal.PortletRenderRequest";

  private boolean _renderContainer = true;
  private String _showPage;
}
