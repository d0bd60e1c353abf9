// A stand-in for the web page framework's AttributeKey, written from its callers here.
package oracle.cabo.ui;

import java.util.HashMap;
import java.util.Map;

/**
 * The key of a node attribute; one shared instance per attribute name.
 */
public final class AttributeKey
{
  public static AttributeKey getAttributeKey(String name)
  {
    synchronized (_KEYS)
    {
      AttributeKey key = (AttributeKey) _KEYS.get(name);
      if (key == null)
      {
        key = new AttributeKey(name);
        _KEYS.put(name, key);
      }
      return key;
    }
  }

  public String getAttributeName()
  {
    return _name;
  }

  public String toString()
  {
    return _name;
  }

  private AttributeKey(String name)
  {
    _name = name;
  }

  private final String _name;
  private static final Map _KEYS = new HashMap();
}
