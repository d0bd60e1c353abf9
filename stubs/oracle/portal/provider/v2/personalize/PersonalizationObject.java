// A stand-in for the portal provider kit's PersonalizationObject, written from its callers here.
package oracle.portal.provider.v2.personalize;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A portlet customization that can be stored as bytes.
 */
public interface PersonalizationObject
{
  /** Sets the defaults of a new customization of the referenced portlet. */
  public void init(PortletReference ref);

  public void read(InputStream in) throws IOException;

  public void write(OutputStream out) throws IOException;
}
