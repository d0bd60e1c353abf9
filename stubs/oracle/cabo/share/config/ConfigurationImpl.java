// A stand-in for the web page framework's ConfigurationImpl, written from its callers here.
package oracle.cabo.share.config;

import java.util.HashMap;
import java.util.Map;

/**
 * A configuration whose properties are set one by one.
 */
public class ConfigurationImpl extends Configuration
{
  /** The configuration used where the servlet published none. */
  public static ConfigurationImpl getDefault()
  {
    return _DEFAULT;
  }

  public synchronized Object getProperty(Object key)
  {
    return _properties.get(key);
  }

  public synchronized void putProperty(Object key, Object value)
  {
    if (value == null)
      _properties.remove(key);
    else
      _properties.put(key, value);
  }

  private final Map _properties = new HashMap();
  private static final ConfigurationImpl _DEFAULT = new ConfigurationImpl();
}
