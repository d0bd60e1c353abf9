// A stand-in for the portal provider kit's NameValuePersonalizationObject, written from its callers here.
package oracle.portal.provider.v2.personalize;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import oracle.portal.provider.v2.preference.NameValuePreferenceDataObject;

/**
 * A customization of names and string values, among them the portlet's title; stored as a
 * properties file.
 */
public class NameValuePersonalizationObject extends NameValuePreferenceDataObject
  implements PersonalizationObject
{
  public static final String TITLE_KEY = "portletTitle";

  public void init(PortletReference ref)
  {
    values.clear();
  }

  public String getPortletTitle()
  {
    return getString(TITLE_KEY);
  }

  public void setPortletTitle(String title)
  {
    putString(TITLE_KEY, title);
  }

  public void read(InputStream in) throws IOException
  {
    values.clear();
    values.load(in);
  }

  public void write(OutputStream out) throws IOException
  {
    values.store(out, null);
  }
}
