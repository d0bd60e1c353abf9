// A stand-in for the web page framework's ServletRenderingContext, written from its callers here.
package oracle.cabo.ui;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.PageContext;

import oracle.cabo.share.config.Configuration;
import oracle.cabo.share.config.ConfigurationImpl;
import oracle.cabo.share.nls.LocaleContext;
import oracle.cabo.share.url.ServletURLEncoder;
import oracle.cabo.share.url.URLEncoder;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.io.HTMLOutputMethod;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.LookAndFeelManager;

/**
 * The rendering context of one servlet request: writes HTML to the response (or to a JSP page's
 * writer) and reads the request's locale.
 */
public class ServletRenderingContext implements RenderingContext
{
  public ServletRenderingContext(PageContext pageContext)
  {
    this((HttpServletRequest) pageContext.getRequest(),
         (HttpServletResponse) pageContext.getResponse(),
         pageContext.getServletContext());
    _pageContext = pageContext;
  }

  public ServletRenderingContext(HttpServletRequest request, HttpServletResponse response,
                                 ServletConfig config)
  {
    this(request, response, (config == null) ? null : config.getServletContext());
  }

  protected ServletRenderingContext(HttpServletRequest request, HttpServletResponse response,
                                    ServletContext servletContext)
  {
    _request = request;
    _response = response;
    _servletContext = servletContext;
    Locale locale = (request == null) ? Locale.getDefault() : request.getLocale();
    _localeContext = new LocaleContext(locale);
  }

  public static HttpServletRequest getServletRequest(RenderingContext context)
  {
    ServletRenderingContext src = _find(context);
    return (src == null) ? null : src.getServletRequest();
  }

  public static ServletContext getServletContext(RenderingContext context)
  {
    ServletRenderingContext src = _find(context);
    return (src == null) ? null : src.getServletContext();
  }

  public HttpServletRequest getServletRequest()
  {
    return _request;
  }

  public HttpServletResponse getServletResponse()
  {
    return _response;
  }

  public ServletContext getServletContext()
  {
    return _servletContext;
  }

  public void setURLEncoder(URLEncoder encoder)
  {
    _encoder = encoder;
  }

  /** URLs go to the address the request came to (a JSP's request forwarded to it: the page's). */
  public URLEncoder getURLEncoder()
  {
    if (_encoder == null)
    {
      Object uri = (_request == null) ? null
                   : _request.getAttribute("javax.servlet.forward.request_uri");
      if (uri == null && _request != null)
        uri = _request.getRequestURI();
      _encoder = new ServletURLEncoder(_response, (String) uri);
    }
    return _encoder;
  }

  public LocaleContext getLocaleContext()
  {
    return _localeContext;
  }

  /**
   * The configuration the page broker published in the servlet context, else a default one.
   */
  public Configuration getConfiguration()
  {
    if (_servletContext != null)
    {
      Object cfg = _servletContext.getAttribute(Configuration.class.getName());
      if (cfg instanceof Configuration)
        return (Configuration) cfg;
    }
    return ConfigurationImpl.getDefault();
  }

  public OutputMethod getOutputMethod() throws IOException
  {
    if (_out == null)
    {
      Writer writer = (_pageContext != null) ? _pageContext.getOut() : _response.getWriter();
      _out = new HTMLOutputMethod((writer instanceof PrintWriter) ? (PrintWriter) writer
                                                                   : new PrintWriter(writer));
    }
    return _out;
  }

  public RendererManager getRendererManager()
  {
    return LookAndFeelManager.getDefaultLookAndFeelManager().getLookAndFeel().getRendererManager();
  }

  public Object getProperty(String namespace, Object key)
  {
    return _properties.get(new PropertyKey(namespace, key));
  }

  public void setProperty(String namespace, Object key, Object value)
  {
    if (value == null)
      _properties.remove(new PropertyKey(namespace, key));
    else
      _properties.put(new PropertyKey(namespace, key), value);
  }

  public Object getLocalProperty(int ancestorIndex, Object key, Object defaultValue)
  {
    int i = _locals.size() - 1 - ancestorIndex;
    if (i < 0)
      return defaultValue;
    Map scope = (Map) _locals.get(i);
    return scope.containsKey(key) ? scope.get(key) : defaultValue;
  }

  public void setLocalProperty(Object key, Object value)
  {
    if (_locals.isEmpty())
      _locals.add(new HashMap());
    ((Map) _locals.get(_locals.size() - 1)).put(key, value);
  }

  public void pushRenderedChild(UINode child)
  {
    _locals.add(new HashMap());
  }

  public void popRenderedChild()
  {
    if (!_locals.isEmpty())
      _locals.remove(_locals.size() - 1);
  }

  /**
   * Data objects are looked up in the enclosing data scopes first (a data scope publishes its
   * objects as local properties), then through findDataObject.
   */
  public DataObject getDataObject(String namespace, String name)
  {
    PropertyKey key = new PropertyKey(namespace, name);
    for (int i = _locals.size() - 1; i >= 0; i--)
    {
      Object o = ((Map) _locals.get(i)).get(key);
      if (o instanceof DataObject)
        return (DataObject) o;
    }
    return findDataObject(namespace, name);
  }

  /**
   * Publishes a data object to the node being rendered and its descendants.
   */
  public void setScopedDataObject(String namespace, String name, DataObject data)
  {
    setLocalProperty(new PropertyKey(namespace, name), data);
  }

  /**
   * The data objects outside the rendered nodes: "servletRequest" selects the request's
   * attributes, and a request attribute that is a data object is one under its name.
   */
  protected DataObject findDataObject(String namespace, String name)
  {
    if (_request == null)
      return null;
    if (SERVLET_REQUEST_DATA.equals(name))
    {
      return new DataObject()
      {
        public Object selectValue(RenderingContext context, Object select)
        {
          return (select == null) ? null : _request.getAttribute(select.toString());
        }
      };
    }
    Object o = _request.getAttribute(name);
    return (o instanceof DataObject) ? (DataObject) o : null;
  }

  /** The name of the data object over the request's attributes. */
  public static final String SERVLET_REQUEST_DATA = "servletRequest";

  public DataObject getCurrentDataObject()
  {
    return _current;
  }

  public DataObject setCurrentDataObject(DataObject current)
  {
    DataObject old = _current;
    _current = current;
    return old;
  }

  public Object clone()
  {
    try
    {
      ServletRenderingContext copy = (ServletRenderingContext) super.clone();
      copy._properties = new HashMap(_properties);
      copy._locals = new ArrayList(_locals);
      return copy;
    }
    catch (CloneNotSupportedException e)
    {
      throw new IllegalStateException(e.toString());
    }
  }

  private static ServletRenderingContext _find(RenderingContext context)
  {
    while (context instanceof RenderingContextProxy)
      context = ((RenderingContextProxy) context).getRenderingContext();
    return (context instanceof ServletRenderingContext) ? (ServletRenderingContext) context
                                                          : null;
  }

  /** A property name within its namespace. */
  private static final class PropertyKey
  {
    PropertyKey(String namespace, Object key)
    {
      _ns = namespace;
      _key = key;
    }

    public boolean equals(Object o)
    {
      if (!(o instanceof PropertyKey))
        return false;
      PropertyKey k = (PropertyKey) o;
      return _eq(_ns, k._ns) && _eq(_key, k._key);
    }

    public int hashCode()
    {
      return ((_ns == null) ? 0 : _ns.hashCode()) * 31 + ((_key == null) ? 0 : _key.hashCode());
    }

    private static boolean _eq(Object a, Object b)
    {
      return (a == null) ? (b == null) : a.equals(b);
    }

    private final String _ns;
    private final Object _key;
  }

  private PageContext _pageContext;
  private final HttpServletRequest _request;
  private final HttpServletResponse _response;
  private final ServletContext _servletContext;
  private final LocaleContext _localeContext;
  private URLEncoder _encoder;
  private OutputMethod _out;
  private DataObject _current;
  private HashMap _properties = new HashMap();
  private ArrayList _locals = new ArrayList();
}
