// A stand-in for the web page framework's CSSStyle, written from its callers here.
package oracle.cabo.style;

import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

/**
 * An inline style: CSS properties and their values, written as "name:value;..." in a style
 * attribute.
 */
public class CSSStyle
{
  public CSSStyle()
  {
  }

  public CSSStyle(Properties properties)
  {
    if (properties != null)
    {
      for (Enumeration e = properties.propertyNames(); e.hasMoreElements();)
      {
        String name = (String) e.nextElement();
        setProperty(name, properties.getProperty(name));
      }
    }
  }

  /** Sets a property; a null value removes it. */
  public void setProperty(String name, String value)
  {
    if (value == null)
      _properties.remove(name);
    else
      _properties.put(name, value);
  }

  public String getProperty(String name)
  {
    return (String) _properties.get(name);
  }

  public String toInlineString()
  {
    StringBuffer buffer = new StringBuffer();
    for (Iterator i = _properties.entrySet().iterator(); i.hasNext();)
    {
      Map.Entry e = (Map.Entry) i.next();
      buffer.append(e.getKey()).append(':').append(e.getValue()).append(';');
    }
    return buffer.toString();
  }

  public String toString()
  {
    return toInlineString();
  }

  private final Map _properties = new LinkedHashMap();
}
