// A stand-in for the web page framework's PageEvent, written from its callers here.
package oracle.cabo.servlet.event;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import oracle.cabo.servlet.Page;

/**
 * An event the client sent to a page: its name (the "event" parameter) and its parameters.
 */
public class PageEvent
{
  public PageEvent(Page page, String name, Map parameters)
  {
    _page = page;
    _name = name;
    if (parameters != null)
      _parameters.putAll(parameters);
  }

  public Page getPage()
  {
    return _page;
  }

  public String getName()
  {
    return _name;
  }

  /** The parameter's value; the first one when it was sent several times. */
  public String getParameter(String name)
  {
    String[] values = getParameterValues(name);
    return (values == null || values.length == 0) ? null : values[0];
  }

  public String[] getParameterValues(String name)
  {
    return (String[]) _parameters.get(name);
  }

  public Enumeration getParameterNames()
  {
    return Collections.enumeration(_parameters.keySet());
  }

  /** The event and its parameters as a URL query string (event=name&key=value...). */
  public String toQueryString()
  {
    StringBuilder query = new StringBuilder();
    if (_name != null)
      query.append("event=").append(_encode(_name));
    for (Iterator i = _parameters.entrySet().iterator(); i.hasNext();)
    {
      Map.Entry entry = (Map.Entry) i.next();
      if ("event".equals(entry.getKey()) || entry.getValue() == null)
        continue;
      String[] values = (String[]) entry.getValue();
      for (int v = 0; v < values.length; v++)
      {
        if (query.length() > 0)
          query.append('&');
        query.append(_encode((String) entry.getKey())).append('=').append(_encode(values[v]));
      }
    }
    return query.toString();
  }

  private static String _encode(String s)
  {
    return URLEncoder.encode(s == null ? "" : s, StandardCharsets.UTF_8);
  }

  public String toString()
  {
    return "PageEvent[" + _name + "]";
  }

  private final Page _page;
  private final String _name;
  private final Map _parameters = new LinkedHashMap();
}
