// A stand-in for the portal provider kit's NameValuePreferenceDataObject, written from its callers here.
package oracle.portal.provider.v2.preference;

import java.util.Properties;

/**
 * Preferences kept as names and string values.
 */
public class NameValuePreferenceDataObject
{
  public String getString(String name)
  {
    return values.getProperty(name);
  }

  /** Sets a value; a null value removes it. */
  public void putString(String name, String value)
  {
    if (value == null)
      values.remove(name);
    else
      values.setProperty(name, value);
  }

  /** The value as an Integer; null when unset or not a number. */
  public Integer getInteger(String name)
  {
    String value = getString(name);
    try
    {
      return (value == null) ? null : Integer.valueOf(value.trim());
    }
    catch (NumberFormatException e)
    {
      return null;
    }
  }

  public void putInteger(String name, Integer value)
  {
    putString(name, (value == null) ? null : value.toString());
  }

  protected final Properties values = new Properties();
}
