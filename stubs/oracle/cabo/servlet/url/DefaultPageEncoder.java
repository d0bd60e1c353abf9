// A stand-in for the web page framework's DefaultPageEncoder, written from its callers here.
package oracle.cabo.servlet.url;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.state.StateManager;
import oracle.cabo.share.url.EncoderUtils;
import oracle.cabo.share.url.ServletURLEncoder;
import oracle.cabo.share.url.URLEncoder;
import oracle.cabo.share.util.MultipartFormHandler;
import oracle.cabo.share.util.MultipartFormItem;

/**
 * Pages in the path info of the servlet: "servlet/name$key=value$key2=value2". In a property a
 * '$' or '=' is written "$$" or "$=", '/' "$|", '\' "$)", a leading ']', '|' or ')' gets a ']'
 * before it, the first of two dots a '$' after it, and '%', '?', '#', ';', ':', '&' are
 * written %XX. The properties are then URL-encoded, and each '%' written '_' ('_' as "*_", '*'
 * as "**") so that the server leaves them alone. An event goes in the query: "?event=name" and
 * its parameters, named through encodeParameter.
 */
public class DefaultPageEncoder implements PageEncoder, PageDecoder
{
  public static final String EVENT_PARAMETER = "event";

  public DefaultPageEncoder(BajaContext context, URLEncoder urlEncoder)
  {
    _context = context;
    HttpServletRequest request = context.getServletRequest();
    String servletURL = (request == null) ? ""
                                          : (request.getContextPath() + request.getServletPath());
    _urlEncoder = (urlEncoder != null) ? urlEncoder
                  : new ServletURLEncoder(context.getServletResponse(), servletURL);
  }

  // URLEncoder

  public String encodeURL(String url)
  {
    return _urlEncoder.encodeURL(url);
  }

  public String getDefaultURL()
  {
    return _urlEncoder.getDefaultURL();
  }

  public String encodeParameter(String key)
  {
    return _urlEncoder.encodeParameter(key);
  }

  // PageEncoder

  public String encodePageURL(Page page)
  {
    return _pageURL(getDefaultURL(), page);
  }

  public String encodePage(Page page)
  {
    return encodeURL(encodePageURL(page));
  }

  public String encodeEventURL(String eventName, Dictionary parameters)
  {
    return encodePageAndEvent(true, _responsePage, eventName, parameters);
  }

  public String encodePageAndEvent(boolean includeBase, Page page, String eventName,
                                   Dictionary parameters)
  {
    String query = _query(eventName, parameters);
    if (!includeBase)
      return query;
    String url = (page == null) ? getDefaultURL() : encodePageURL(page);
    return encodeURL((query.length() == 0) ? url : (url + "?" + query));
  }

  public String encodePageAndEvent(String baseURL, Page page, String eventName,
                                   Dictionary parameters)
  {
    String query = _query(eventName, parameters);
    String url = _pageURL(baseURL, page);
    return encodeURL((query.length() == 0) ? url : (url + "?" + query));
  }

  public String encodeResponsePage()
  {
    return (_responsePage == null) ? encodeURL(getDefaultURL()) : encodePage(_responsePage);
  }

  public void setResponsePage(Page page)
  {
    _responsePage = page;
  }

  // PageDecoder

  public Page decodeRequestedPage()
  {
    HttpServletRequest request = _context.getServletRequest();
    return decodePage((request == null) ? null : request.getPathInfo());
  }

  public PageEvent decodeRequestedPageEvent()
  {
    HttpServletRequest request = _context.getServletRequest();
    if (request == null)
      return null;
    Map parameters = new LinkedHashMap();
    for (Enumeration e = request.getParameterNames(); e.hasMoreElements();)
    {
      String name = (String) e.nextElement();
      parameters.put(_decodeParameterName(name), request.getParameterValues(name));
    }
    // a form that uploads files sends its fields (the event among them) in the parts
    if (MultipartFormHandler.isMultipartRequest(request))
    {
      try
      {
        MultipartFormHandler form = new MultipartFormHandler(request);
        for (MultipartFormItem item; (item = form.getNextPart()) != null;)
          if (item.getFilename() == null && item.getName() != null)
            parameters.merge(_decodeParameterName(item.getName()), new String[] { item.getValue() },
                             (a, b) -> _concat((String[]) a, (String[]) b));
      }
      catch (IOException e)
      {
        throw new IllegalStateException("The form cannot be read: " + e, e);
      }
    }
    return _event(decodeRequestedPage(), parameters);
  }

  public Page decodePage(String path)
  {
    if (path == null)
      return new Page("");
    int start = path.startsWith("/") ? 1 : 0;
    int dollar = path.indexOf('$', start);
    String name = path.substring(start, (dollar < 0) ? path.length() : dollar);
    Page page = new Page(name);
    if (dollar >= 0)
      _decodeProperties(page, _undoWorkaround(path.substring(dollar)));
    String token = page.getProperty(Page.STATE_PROPERTY);
    if (token != null)
    {
      StateManager manager = _context.getStateManager(false);
      if (manager != null && manager.getState(token) != null)
        page.setState(manager.getState(token));
    }
    return page;
  }

  public PageEvent decodePageEvent(String query)
  {
    if (query == null)
      return null;
    int q = query.indexOf('?');
    if (q >= 0)
      query = query.substring(q + 1);
    Map parameters = new LinkedHashMap();
    String[] pairs = query.split("&");
    for (int i = 0; i < pairs.length; i++)
    {
      if (pairs[i].length() == 0)
        continue;
      int eq = pairs[i].indexOf('=');
      String name = _decode((eq < 0) ? pairs[i] : pairs[i].substring(0, eq));
      String value = (eq < 0) ? "" : _decode(pairs[i].substring(eq + 1));
      name = _decodeParameterName(name);
      String[] old = (String[]) parameters.get(name);
      String[] values = new String[(old == null) ? 1 : old.length + 1];
      if (old != null)
        System.arraycopy(old, 0, values, 0, old.length);
      values[values.length - 1] = value;
      parameters.put(name, values);
    }
    // the query's parameters, with or without an event among them
    String[] names = (String[]) parameters.get(EVENT_PARAMETER);
    return new PageEvent(null, (names == null) ? null : names[0], parameters);
  }

  private static String[] _concat(String[] a, String[] b)
  {
    String[] values = Arrays.copyOf(a, a.length + b.length);
    System.arraycopy(b, 0, values, a.length, b.length);
    return values;
  }

  private PageEvent _event(Page page, Map parameters)
  {
    String[] names = (String[]) parameters.get(EVENT_PARAMETER);
    if (names == null || names.length == 0 || names[0].length() == 0)
      return null;
    return new PageEvent(page, names[0], parameters);
  }

  /** A name sent as encodeParameter(name) reads as the name itself. */
  private String _decodeParameterName(String sent)
  {
    PageEncoder encoder = _context.getPageEncoder();
    if (sent.length() > 1 && sent.charAt(0) == '_')
    {
      String plain = sent.substring(1);
      if (sent.equals(encoder.encodeParameter(plain)))
        return plain;
    }
    return sent;
  }

  private String _pageURL(String baseURL, Page page)
  {
    StringBuffer url = new StringBuffer((baseURL == null) ? "" : baseURL);
    if (page == null)
      return url.toString();
    url.append('/').append(page.getName());
    Dictionary properties = page.getProperties();
    if (!properties.isEmpty())
    {
      StringBuffer props = new StringBuffer();
      for (Enumeration e = properties.keys(); e.hasMoreElements();)
      {
        String key = (String) e.nextElement();
        props.append('$');
        _appendEncodedProperty(props, key);
        props.append('=');
        _appendEncodedProperty(props, (String) properties.get(key));
      }
      url.append(_workaround(props.toString()));
    }
    return url.toString();
  }

  private String _query(String eventName, Dictionary parameters)
  {
    StringBuffer query = new StringBuffer();
    if (eventName != null)
    {
      query.append(encodeParameter(EVENT_PARAMETER)).append('=');
      EncoderUtils.appendUIXQueryParameter(query, eventName);
    }
    if (parameters != null)
    {
      for (Enumeration e = parameters.keys(); e.hasMoreElements();)
      {
        String key = e.nextElement().toString();
        Object value = parameters.get(key);
        if (query.length() > 0)
          query.append('&');
        EncoderUtils.appendUIXQueryParameter(query, encodeParameter(key));
        query.append('=');
        EncoderUtils.appendUIXQueryParameter(query, (value == null) ? "" : value.toString());
      }
    }
    return query.toString();
  }

  private static void _appendEncodedProperty(StringBuffer buffer, String s)
  {
    int length = s.length();
    for (int i = 0; i < length; i++)
    {
      char c = s.charAt(i);
      if (c == '$' || c == '=')
        buffer.append('$').append(c);
      else if (c == '/')
        buffer.append("$|");
      else if (c == '\\')
        buffer.append("$)");
      else if (c == ']' || c == '|' || c == ')')
      {
        if (i == 0)
          buffer.append(']');
        buffer.append(c);
      }
      else if (c == '.')
      {
        buffer.append('.');
        if (i + 1 < length && s.charAt(i + 1) == '.')
          buffer.append('$');
      }
      else if ("%?#;:&".indexOf(c) >= 0)
        buffer.append('%').append(_HEX.charAt((c >> 4) & 0xF)).append(_HEX.charAt(c & 0xF));
      else
        buffer.append(c);
    }
  }

  private static String _workaround(String s)
  {
    try
    {
      s = EncoderUtils.encodeURL(s, null, false);
    }
    catch (UnsupportedEncodingException e)
    {
      throw new IllegalStateException(e.toString());
    }
    StringBuffer buffer = new StringBuffer(s.length() + 10);
    for (int i = 0; i < s.length(); i++)
    {
      char c = s.charAt(i);
      if (c == '%')
        buffer.append('_');
      else if (c == '_')
        buffer.append("*_");
      else if (c == '*')
        buffer.append("**");
      else
        buffer.append(c);
    }
    return buffer.toString();
  }

  private static String _undoWorkaround(String s)
  {
    StringBuffer buffer = new StringBuffer(s.length());
    for (int i = 0; i < s.length(); i++)
    {
      char c = s.charAt(i);
      if (c == '*' && i + 1 < s.length() && (s.charAt(i + 1) == '_' || s.charAt(i + 1) == '*'))
        buffer.append(s.charAt(++i));
      else if (c == '_')
        buffer.append('%');
      else
        buffer.append(c);
    }
    return _decode(buffer.toString().replace("+", "%2B"));
  }

  /**
   * Reads the "$key=value" pairs, undoing the escapes of _appendEncodedProperty.
   */
  private static void _decodeProperties(Page page, String s)
  {
    int i = 0;
    int length = s.length();
    while (i < length && s.charAt(i) == '$')
    {
      i++;
      StringBuffer key = new StringBuffer();
      StringBuffer value = new StringBuffer();
      StringBuffer part = key;
      int partStart = i;
      while (i < length)
      {
        char c = s.charAt(i);
        if (c == '$')
        {
          char next = (i + 1 < length) ? s.charAt(i + 1) : 0;
          if (next == '$' || next == '=')
            part.append(next);
          else if (next == '|')
            part.append('/');
          else if (next == ')')
            part.append('\\');
          else if (next == '.' && i > 0 && s.charAt(i - 1) == '.')
          {
            i++;
            continue;
          }
          else
            break;
          i += 2;
        }
        else if (c == '=' && part == key)
        {
          part = value;
          partStart = ++i;
        }
        else if (c == ']' && i == partStart)
          i++;
        else if (c == '%' && _isHex(s, i + 1) && _isHex(s, i + 2))
        {
          part.append((char) Integer.parseInt(s.substring(i + 1, i + 3), 16));
          i += 3;
        }
        else
        {
          part.append(c);
          i++;
        }
      }
      page.setProperty(key.toString(), value.toString());
    }
  }

  private static boolean _isHex(String s, int i)
  {
    return i < s.length() && Character.digit(s.charAt(i), 16) >= 0;
  }

  private static String _decode(String s)
  {
    try
    {
      return EncoderUtils.decodeString(s, "UTF-8");
    }
    catch (UnsupportedEncodingException e)
    {
      throw new IllegalStateException(e.toString());
    }
  }

  private static final String _HEX = "0123456789ABCDEF";

  private final BajaContext _context;
  private final URLEncoder _urlEncoder;
  private Page _responsePage;
}
