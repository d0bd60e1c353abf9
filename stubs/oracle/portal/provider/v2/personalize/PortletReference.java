// A stand-in for the portal provider kit's PortletReference, written from its callers here.
package oracle.portal.provider.v2.personalize;

import java.util.Locale;

import oracle.portal.provider.v2.PortletDefinition;
import oracle.portal.provider.v2.ProviderInstance;
import oracle.portal.provider.v2.ProviderUser;

/**
 * Names the customization of a portlet instance: the portlet's defaults, or one user's own.
 */
public class PortletReference
{
  public static final int DEFAULT = 0;
  public static final int USER = 1;

  public PortletReference(ProviderInstance provider, PortletDefinition definition,
                          String instanceName, ProviderUser user, Locale locale, int type)
  {
    _provider = provider;
    _definition = definition;
    _instanceName = instanceName;
    _user = user;
    _locale = locale;
    _type = type;
  }

  public ProviderInstance getProviderInstance()
  {
    return _provider;
  }

  public String getProviderId()
  {
    return (_provider == null) ? null : _provider.getProviderId();
  }

  public PortletDefinition getPortletDefinition()
  {
    return _definition;
  }

  public String getPortletId()
  {
    return (_definition == null) ? null : _definition.getId();
  }

  public String getInstanceName()
  {
    return _instanceName;
  }

  public ProviderUser getUser()
  {
    return _user;
  }

  public Locale getLocale()
  {
    return _locale;
  }

  public int getType()
  {
    return _type;
  }

  public boolean isDefault()
  {
    return _type == DEFAULT;
  }

  /** The same customization names the same reference. */
  public boolean equals(Object o)
  {
    if (!(o instanceof PortletReference))
      return false;
    return _key().equals(((PortletReference) o)._key());
  }

  public int hashCode()
  {
    return _key().hashCode();
  }

  /** Names the customization of the given type of the same portlet instance and user. */
  public String toString(int type)
  {
    return getProviderId() + "/" + getPortletId() + "/" + _instanceName + "/" + type + "/" +
           ((_user == null || type == DEFAULT) ? "" : _user.getName());
  }

  public String toString()
  {
    return toString(_type);
  }

  private String _key()
  {
    return toString(_type);
  }

  private final ProviderInstance _provider;
  private final PortletDefinition _definition;
  private final String _instanceName;
  private final ProviderUser _user;
  private final Locale _locale;
  private final int _type;
}
