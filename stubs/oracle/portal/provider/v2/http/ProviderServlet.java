// A stand-in for the portal provider kit's provider servlet, written from its callers here: the
// portal (a host, not built here) reaches a provider's portlets through it over HTTP.
package oracle.portal.provider.v2.http;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.parsers.DocumentBuilderFactory;

import oracle.portal.provider.v2.DefaultPortletDefinition;
import oracle.portal.provider.v2.DefaultPortletInstance;
import oracle.portal.provider.v2.PortletInstance;
import oracle.portal.provider.v2.ProviderException;
import oracle.portal.provider.v2.ProviderInstance;
import oracle.portal.provider.v2.ProviderSession;
import oracle.portal.provider.v2.ProviderUser;
import oracle.portal.provider.v2.externalApp.ExternalPrincipal;
import oracle.portal.provider.v2.monitor.PerfMonitor;
import oracle.portal.provider.v2.personalize.PortletPersonalizationManager;
import oracle.portal.provider.v2.personalize.PortletReference;
import oracle.portal.provider.v2.render.PortletRenderRequest;
import oracle.portal.provider.v2.render.RenderContext;
import oracle.portal.provider.v2.render.RenderManager;
import oracle.portal.provider.v2.security.AuthenticationException;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Serves the provider NAME of the web application at its path /NAME, as its description
 * /WEB-INF/providers/NAME/provider.xml declares it:
 * {@code <provider class="..."><portlet id="..." title="..." class="(definition)" showEdit="true"
 * showEditDefault="true"><renderer class="..." showPage="/..." editPage="/..."/>
 * <personalizationManager class="..." dataClass="..."/></portlet>...</provider>}.
 * <ul>
 * <li>GET: the description, from which the portal learns the provider's portlets.</li>
 * <li>POST user, password: starts the user's session with the provider (initSession); the answer
 * carries the provider's cookies for the portal to keep; 401 with the provider's message when it
 * refuses the user, 503 when it cannot check.</li>
 * <li>GET or POST portlet, instance, mode (show, edit or editDefaults), pageURL, backURL,
 * loginServerURL and the portlet's own parameters: the portlet as its renderer renders it for the
 * user of the session; 401 before the session is started.</li>
 * </ul>
 */
public class ProviderServlet extends HttpServlet
{
  private static final String[] MODES = { "show", "edit", null, null, null, null, "editDefaults" };

  private final Map _providers = new HashMap();
  private final PerfMonitor _monitor = new PerfMonitor();

  protected void service(HttpServletRequest request, HttpServletResponse response)
    throws ServletException, IOException
  {
    String name = (request.getPathInfo() == null) ? "" : request.getPathInfo().substring(1);
    String description = "/WEB-INF/providers/" + name + "/provider.xml";
    Object[] provider = _provider(name, description);
    if (provider == null)
    {
      response.sendError(HttpServletResponse.SC_NOT_FOUND, "No provider " + name);
      return;
    }
    String portlet = request.getParameter("portlet");
    if (portlet == null && "GET".equals(request.getMethod()))
    {
      response.setContentType("text/xml");
      InputStream in = getServletContext().getResourceAsStream(description);
      try
      {
        in.transferTo(response.getOutputStream());
      }
      finally
      {
        in.close();
      }
    }
    else if (portlet == null)
      _initSession((ProviderInstance) provider[0], request, response);
    else
      _render((ProviderInstance) provider[0], (DefaultPortletDefinition) ((Map) provider[1]).get(portlet),
              request, response);
  }

  private void _initSession(ProviderInstance provider, HttpServletRequest request,
                            HttpServletResponse response) throws IOException
  {
    String user = request.getParameter("user");
    try
    {
      Object[] cookies = provider.initSession(new ServletProviderUser(user, request),
                                              new ExternalPrincipal(user, request.getParameter("password")));
      for (int i = 0; cookies != null && i < cookies.length; i++)
        response.addCookie((Cookie) cookies[i]);
      response.setStatus(HttpServletResponse.SC_NO_CONTENT);
    }
    catch (AuthenticationException e)
    {
      response.sendError(HttpServletResponse.SC_UNAUTHORIZED, e.getMessage());
    }
    catch (ProviderException e)
    {
      response.sendError(HttpServletResponse.SC_SERVICE_UNAVAILABLE, e.getMessage());
    }
  }

  private void _render(ProviderInstance provider, final DefaultPortletDefinition definition,
                       final HttpServletRequest request, final HttpServletResponse response)
    throws ServletException, IOException
  {
    ServletProviderUser sessionUser = new ServletProviderUser(null, request);
    ProviderSession session = sessionUser.getSession();
    Object principal = (session == null) ? null : session.getAttribute(ProviderInstance.PRINCIPAL_ATTRIBUTE);
    final int mode = java.util.Arrays.asList(MODES).indexOf(request.getParameter("mode"));
    if (principal == null)
    {
      response.sendError(HttpServletResponse.SC_UNAUTHORIZED, "The user's session is not started");
      return;
    }
    if (definition == null || mode < 0)
    {
      response.sendError(HttpServletResponse.SC_NOT_FOUND, "No such portlet or mode");
      return;
    }
    // the portlet's defaults are nobody's own customization
    final ProviderUser user = (mode == PortletRenderRequest.MODE_EDIT_DEFAULTS)
                              ? null : new ServletProviderUser(principal.toString(), request);
    final Locale locale = request.getLocale();
    String instanceName = request.getParameter("instance");
    try
    {
      final DefaultPortletInstance instance =
        (DefaultPortletInstance) definition.getPortletInstanceClass().getDeclaredConstructor().newInstance();
      instance.init(provider, definition, instanceName, locale, _monitor);
      final PortletReference reference =
        new PortletReference(provider, definition, instanceName, user, locale,
                             (user == null) ? PortletReference.DEFAULT : PortletReference.USER);
      final Map attributes = new HashMap();
      attributes.put("oracle.portal.ServletContext", getServletContext());
      attributes.put("oracle.portal.HttpServletRequest", request);
      final RenderContext context = new RenderContext()
      {
        public String getPageURL()
        {
          return request.getParameter("pageURL");
        }

        public String getBackURL()
        {
          String back = request.getParameter("backURL");
          return (back != null) ? back : getPageURL();
        }

        public String getLoginServerURL()
        {
          return request.getParameter("loginServerURL");
        }

        public Map getAttributes()
        {
          return attributes;
        }
      };
      definition.getRenderer().render(new PortletRenderRequest()
      {
        public int getMode()
        {
          return mode;
        }

        public String getParameter(String name)
        {
          return request.getParameter(name);
        }

        public PortletInstance getPortletInstance()
        {
          return instance;
        }

        public PortletReference getPortletReference()
        {
          return reference;
        }

        public RenderContext getRenderContext()
        {
          return context;
        }

        public ProviderUser getUser()
        {
          return user;
        }

        public Locale getLocale()
        {
          return locale;
        }

        public HttpServletRequest getServletRequest()
        {
          return request;
        }

        public HttpServletResponse getServletResponse()
        {
          return response;
        }
      });
      _monitor.requestServed();
    }
    catch (ReflectiveOperationException e)
    {
      throw new ServletException(e);
    }
    catch (ProviderException e)
    {
      throw new ServletException(e.getMessage(), e);
    }
  }

  /** The provider and its portlets' definitions by id, read once from the description. */
  private synchronized Object[] _provider(String name, String description) throws ServletException
  {
    if (_providers.containsKey(name))
      return (Object[]) _providers.get(name);
    Object[] provider = null;
    try (InputStream in = getServletContext().getResourceAsStream(description))
    {
      if (in != null)
      {
        Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
        ProviderInstance instance = (ProviderInstance) _new(root);
        instance.setProviderId(name);
        Map portlets = new HashMap();
        NodeList list = root.getElementsByTagName("portlet");
        for (int i = 0; i < list.getLength(); i++)
        {
          Element p = (Element) list.item(i);
          DefaultPortletDefinition definition = (DefaultPortletDefinition) _new(p);
          definition.setId(p.getAttribute("id"));
          definition.setShowEdit(Boolean.parseBoolean(p.getAttribute("showEdit")));
          definition.setShowEditDefault(Boolean.parseBoolean(p.getAttribute("showEditDefault")));
          Element r = (Element) p.getElementsByTagName("renderer").item(0);
          RenderManager renderer = (RenderManager) _new(r);
          renderer.setShowPage(r.getAttribute("showPage"));
          renderer.setEditPage(r.getAttribute("editPage"));
          definition.setRenderer(renderer);
          Element m = (Element) p.getElementsByTagName("personalizationManager").item(0);
          if (m != null)
          {
            PortletPersonalizationManager manager = (PortletPersonalizationManager) _new(m);
            manager.setDataClass(Class.forName(m.getAttribute("dataClass")));
            definition.setPersonalizationManager(manager);
          }
          portlets.put(definition.getId(), definition);
        }
        provider = new Object[] { instance, portlets };
      }
    }
    catch (Exception e)
    {
      throw new ServletException("Cannot read the provider's description " + description, e);
    }
    _providers.put(name, provider);
    return provider;
  }

  private static Object _new(Element e) throws ReflectiveOperationException
  {
    return Class.forName(e.getAttribute("class")).getDeclaredConstructor().newInstance();
  }
}
