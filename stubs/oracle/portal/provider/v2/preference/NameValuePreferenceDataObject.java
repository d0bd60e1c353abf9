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

  protected final Properties values = new Properties();
}
