package oracle.sysman.vxx;

import java.util.Enumeration;
import java.util.Properties;

/**
 * Properties with the application's own set: getAppProperties holds the program's settings,
 * with the system properties as defaults.
 */
public class VxxProperties extends Properties
{
  private static VxxProperties s_appProperties = null;

  /** When set, each property put here is also set as a system property. */
  private boolean m_autoCopy = false;

  public VxxProperties()
  {
    super();
  }

  public VxxProperties(Properties defaults)
  {
    super(defaults);
  }

  /** The application's properties; made on the first call over the system properties. */
  public static synchronized VxxProperties getAppProperties()
  {
    // Lookups that miss here fall through to the system properties; keys put here shadow them
    // without changing them.
    if (s_appProperties == null)
      s_appProperties = new VxxProperties(System.getProperties());
    return s_appProperties;
  }

  public void setAutoCopy(boolean autoCopy)
  {
    m_autoCopy = autoCopy;
  }

  public synchronized Object put(Object key, Object value)
  {
    // Only String keys and values are copied, since System.setProperty takes only Strings.
    if (m_autoCopy && key instanceof String && value instanceof String)
      System.setProperty((String) key, (String) value);
    return super.put(key, value);
  }

  /**
   * Removes key; with ignoreCase, every key that equals it in any case.
   * @return the value removed last, or null
   */
  public synchronized Object remove(String key, boolean ignoreCase)
  {
    if (!ignoreCase)
      return super.remove(key);
    Object old = null;
    for (Enumeration e = super.keys(); e.hasMoreElements();)
    {
      Object k = e.nextElement();
      // Only keys held here are matched; the defaults are never removed from.
      if (k instanceof String && ((String) k).equalsIgnoreCase(key))
        old = super.remove(k);
    }
    return old;
  }
}
