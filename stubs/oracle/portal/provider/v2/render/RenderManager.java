// A stand-in for the portal provider kit's RenderManager, written from its callers here.
package oracle.portal.provider.v2.render;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.portal.provider.v2.PortletException;
import oracle.portal.provider.v2.security.AccessControlException;

/**
 * Renders a portlet: its show page, or in the edit modes its edit page (JSPs or servlets of the
 * provider's web application), inside the portal's container unless that is turned off. A page
 * that asks for a redirect (HttpPortletRendererUtil.sendRedirect) gets it in place of its output.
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
      HttpServletResponse response = request.getServletResponse();
      PrintWriter out = response.getWriter();
      if (_renderContainer)
        out.print("<div class=\"portlet\">");
      renderBody(request, out);
      String redirect = (String) request.getServletRequest().getAttribute(REDIRECT_ATTRIBUTE);
      if (redirect != null)
      {
        response.resetBuffer();
        response.sendRedirect(redirect);
        return;
      }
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

  /** The page of the edit modes (a user's customization, the portlet's defaults). */
  public void setEditPage(String path)
  {
    _editPage = path;
  }

  /** Includes the mode's page, with the render request as the request attribute the page reads. */
  protected void renderBody(PortletRenderRequest request, PrintWriter out)
    throws PortletException, IOException
  {
    String page = (request.getMode() == PortletRenderRequest.MODE_SHOW) ? _showPage : _editPage;
    if (page == null)
      return;
    HttpServletRequest servletRequest = request.getServletRequest();
    servletRequest.setAttribute(REQUEST_ATTRIBUTE, request);
    try
    {
      servletRequest.getRequestDispatcher(page).include(servletRequest,
                                                        request.getServletResponse());
    }
    catch (ServletException e)
    {
      PortletException failed = new PortletException(e.getMessage());
      failed.initCause((e.getRootCause() == null) ? e : e.getRootCause());
      throw failed;
    }
  }

  /** The request attribute under which a show page finds its render request. */
  public static final String REQUEST_ATTRIBUTE = "oracle.portal.PortletRenderRequest";

  /** The request attribute that holds the URL a page redirects to. */
  public static final String REDIRECT_ATTRIBUTE = "oracle.portal.redirect";

  private boolean _renderContainer = true;
  private String _showPage;
  private String _editPage;
}
