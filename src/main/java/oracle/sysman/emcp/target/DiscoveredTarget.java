/*
 * Holds a discovered target's name, type and a map of string properties; setProperty ignores a
 * null or empty name, and getProperties returns the property names.
 */
package oracle.sysman.emcp.target;

import java.util.HashMap;
import java.util.Set;

public class DiscoveredTarget
{
  private HashMap m_props = null;
  private String m_type = null;
  private String m_name = null;

  public DiscoveredTarget(String targetName, String targetType)
  {
    m_name = targetName;
    m_type = targetType;
    m_props = new HashMap();
  }

  public void setProperty(String name, String value)
  {
    if (name != null && name.length() != 0)
      m_props.put(name, value);    
  }

  public String getProperty(String name)
  {
    // A missing key and a key stored with a null value both yield an empty string.
    String value = (String)m_props.get(name);
    if (value == null)
      return "";
    else
      return value;
  }

  public String[] getProperties()
  {
    Set tempSet = m_props.keySet();
    String[] array = new String[tempSet.size()];
    tempSet.toArray(array);
    return array;
  }
}
