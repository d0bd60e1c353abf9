// A stand-in for the web page framework's UIXPageBroker, written from its callers here.
package oracle.cabo.servlet.xml;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletResponse;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.PageBroker;
import oracle.cabo.servlet.PageDescription;
import oracle.cabo.servlet.PageRenderer;
import oracle.cabo.servlet.event.EventHandler;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.util.RedirectUtils;
import oracle.cabo.share.agent.HttpAgents;
import oracle.cabo.share.config.Configuration;
import oracle.cabo.share.config.ConfigurationImpl;

/**
 * Serves the pages registered by name and those written as page files ("name.uix" under the
 * web application): the page's event handler handles the request's event (a request without
 * one sends the event "null"), and the page the result names is rendered (or redirected to).
 * The servlet's init parameter "oracle.cabo.servlet.pageNavigation" names a page file whose content
 * each page file's body shows after its own, with that file's data (not to a PDA's agent: Windows
 * CE).
 */
public class UIXPageBroker implements PageBroker
{
  public UIXPageBroker()
  {
  }

  public void init(ServletConfig config) throws ServletException
  {
    _servletContext = config.getServletContext();
    _servletContext.setAttribute(Configuration.class.getName(), _configuration);
    _pageNavigation = config.getInitParameter(PAGE_NAVIGATION_PARAM);
  }

  public void destroy()
  {
    _pages.clear();
  }

  public synchronized void registerPageDescription(String name, PageDescription description)
  {
    _pages.put(name, description);
  }

  /** The registered description of the page, else the one of its page file, else null. */
  public synchronized PageDescription getPageDescription(BajaContext context, String name)
    throws ServletException
  {
    PageDescription description = (PageDescription) _pages.get(name);
    if (description == null)
    {
      ServletContext servletContext = (ServletContext) context.getService(ServletContext.class,
                                                                           null);
      description = UIXPageParser.loadPage(servletContext, name);
      if (description != null)
        _pages.put(name, description);
    }
    return description;
  }

  /** The broker's configuration, for ConfigurationImpl or Configuration. */
  public Object getService(BajaContext context, Class serviceClass, Object key)
  {
    if (serviceClass != null && serviceClass.isInstance(_configuration))
      return _configuration;
    return null;
  }

  public void renderPage(BajaContext context) throws IOException, ServletException
  {
    Page page = context.getPageDecoder().decodeRequestedPage();
    PageEvent event = context.getPageDecoder().decodeRequestedPageEvent();
    PageDescription description = getPageDescription(context, page.getName());
    if (description == null)
    {
      context.getServletResponse().sendError(HttpServletResponse.SC_NOT_FOUND, page.getName());
      return;
    }
    // a request without an event goes to the page's "null" event handler, with its parameters
    if (event == null)
      event = new PageEvent(page, NULL_EVENT, context.getServletRequest().getParameterMap());
    EventHandler handler = description.getEventHandler(context);
    if (handler != null)
    {
      EventResult result;
      try
      {
        result = handler.handleEvent(context, page, event);
      }
      catch (IOException e)
      {
        throw e;
      }
      catch (ServletException e)
      {
        throw e;
      }
      catch (Throwable t)
      {
        throw new ServletException(t);
      }
      if (result != null)
      {
        context.setProperty(BajaContext.BAJA_NAMESPACE, EventResult.RESULT_PROPERTY, result);
        Object next = result.getResult();
        String redirect = (next instanceof Page) ? RedirectUtils.getRedirectURL((Page) next)
                                                 : null;
        if (redirect != null)
        {
          context.getServletResponse().sendRedirect(redirect);
          return;
        }
        if (next instanceof Page && !next.equals(page))
        {
          page = (Page) next;
          description = getPageDescription(context, page.getName());
          if (description == null)
          {
            context.getServletResponse().sendError(HttpServletResponse.SC_NOT_FOUND,
                                                   page.getName());
            return;
          }
        }
      }
    }
    context.getPageEncoder().setResponsePage(page);
    String agent = HttpAgents.getAgent(context.getServletRequest());
    if (_pageNavigation != null && (agent == null || agent.indexOf("Windows CE") < 0))
      context.setProperty(BajaContext.BAJA_NAMESPACE, PAGE_NAVIGATION_PARAM,
                          getPageDescription(context, _pageNavigation));
    PageRenderer renderer = description.getPageRenderer(context);
    if (renderer == null)
    {
      context.getServletResponse().sendError(HttpServletResponse.SC_NOT_FOUND, page.getName());
      return;
    }
    renderer.renderPage(context, page);
  }

  /** The name of the event of a request that names none. */
  public static final String NULL_EVENT = "null";

  /** The init parameter naming the page navigation (a page file's name, e.g. "WEB-INF/nav"). */
  public static final String PAGE_NAVIGATION_PARAM = "oracle.cabo.servlet.pageNavigation";

  private final Map _pages = new HashMap();
  private final ConfigurationImpl _configuration = new ConfigurationImpl();
  private ServletContext _servletContext;
  private String _pageNavigation;
}
