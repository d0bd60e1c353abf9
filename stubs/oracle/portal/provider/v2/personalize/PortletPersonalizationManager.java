// A stand-in for the portal provider kit's PortletPersonalizationManager, written from its callers here.
package oracle.portal.provider.v2.personalize;

import java.io.IOException;

import oracle.portal.provider.v2.PortletAlreadyExistsException;
import oracle.portal.provider.v2.PortletNotFoundException;
import oracle.portal.provider.v2.ProviderUser;
import oracle.portal.provider.v2.security.AccessControlException;

/**
 * Stores the customizations of a portlet's instances; its customization objects are of the
 * data class.
 */
public abstract class PortletPersonalizationManager
{
  public Class getDataClass()
  {
    return _dataClass;
  }

  public void setDataClass(Class dataClass)
  {
    _dataClass = dataClass;
  }

  public abstract void create(PortletReference ref, PersonalizationObject data, ProviderUser user)
    throws PortletAlreadyExistsException, AccessControlException, IOException;

  public abstract PersonalizationObject read(PortletReference ref, ProviderUser user)
    throws PortletNotFoundException, AccessControlException, IOException;

  public abstract void write(PortletReference ref, PersonalizationObject data, ProviderUser user)
    throws IOException, PortletNotFoundException, AccessControlException;

  private Class _dataClass = NameValuePersonalizationObject.class;
}
