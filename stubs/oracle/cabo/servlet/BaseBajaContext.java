// A stand-in for the web page framework's BaseBajaContext, written from its callers here.
package oracle.cabo.servlet;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.servlet.GenericServlet;
import javax.servlet.Servlet;
import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.state.SessionStateManager;
import oracle.cabo.servlet.state.StateManager;
import oracle.cabo.servlet.url.DefaultPageEncoder;
import oracle.cabo.servlet.url.PageDecoder;
import oracle.cabo.servlet.url.PageEncoder;
import oracle.cabo.share.nls.LocaleContext;

/**
 * The BajaContext of a servlet request. The servlet, the page broker and the response may be
 * null for a context built only to decode a request.
 */
public class BaseBajaContext implements BajaContext
{
  public BaseBajaContext(Servlet servlet, PageBroker broker, HttpServletRequest request,
                         HttpServletResponse response)
  {
    _servlet = servlet;
    _broker = broker;
    _request = request;
    _response = response;
  }

  public HttpServletRequest getServletRequest()
  {
    return _request;
  }

  public HttpServletResponse getServletResponse()
  {
    return _response;
  }

  public Object getService(Class serviceClass, Object key)
  {
    if (serviceClass == null)
      return null;
    ServletConfig config = (_servlet == null) ? null : _servlet.getServletConfig();
    if (serviceClass == ServletContext.class)
    {
      if (_servlet instanceof GenericServlet)
        return ((GenericServlet) _servlet).getServletContext();
      if (config != null)
        return config.getServletContext();
      HttpSession session = (_request == null) ? null : _request.getSession(false);
      return (session == null) ? null : session.getServletContext();
    }
    if (serviceClass == ServletConfig.class)
      return config;
    if (serviceClass.isInstance(_servlet))
      return _servlet;
    if (serviceClass.isInstance(_request))
      return _request;
    if (serviceClass.isInstance(_response))
      return _response;
    if (serviceClass.isInstance(this))
      return this;
    if (serviceClass.isInstance(_broker))
      return _broker;
    return (_broker == null) ? null : _broker.getService(this, serviceClass, key);
  }

  public Object getProperty(String namespaceURI, Object key)
  {
    return _properties.get(namespaceURI + "\u0000" + key);
  }

  public void setProperty(String namespaceURI, Object key, Object value)
  {
    if (value == null)
      _properties.remove(namespaceURI + "\u0000" + key);
    else
      _properties.put(namespaceURI + "\u0000" + key, value);
  }

  public LocaleContext getLocaleContext()
  {
    if (_localeContext == null)
      _localeContext = new LocaleContext((_request == null) ? Locale.getDefault()
                                                            : _request.getLocale());
    return _localeContext;
  }

  public PageEncoder getPageEncoder()
  {
    if (_encoder == null)
      _encoder = _getDefaultEncoder();
    return _encoder;
  }

  public void setPageEncoder(PageEncoder encoder)
  {
    _encoder = encoder;
  }

  /** Decodes the request; parameter names are read the way the page encoder writes them. */
  public PageDecoder getPageDecoder()
  {
    return _getDefaultEncoder();
  }

  public StateManager getStateManager(boolean create)
  {
    if (_request == null)
      return null;
    return SessionStateManager.getStateManager(_request.getSession(create));
  }

  private DefaultPageEncoder _getDefaultEncoder()
  {
    if (_defaultEncoder == null)
      _defaultEncoder = new DefaultPageEncoder(this, null);
    return _defaultEncoder;
  }

  private final Servlet _servlet;
  private final PageBroker _broker;
  private final HttpServletRequest _request;
  private final HttpServletResponse _response;
  private final Map _properties = new HashMap();
  private LocaleContext _localeContext;
  private PageEncoder _encoder;
  private DefaultPageEncoder _defaultEncoder;
}
