// A stand-in for the portal provider kit's DefaultPortletInstance, written from its callers here.
package oracle.portal.provider.v2;

import java.io.IOException;
import java.util.Locale;

import oracle.portal.provider.v2.monitor.PerfMonitor;
import oracle.portal.provider.v2.personalize.PersonalizationObject;
import oracle.portal.provider.v2.personalize.PortletPersonalizationManager;
import oracle.portal.provider.v2.personalize.PortletReference;
import oracle.portal.provider.v2.render.RenderContext;
import oracle.portal.provider.v2.security.AccessControlException;

/**
 * A portlet instance whose edit data is kept by its definition's personalization manager, one
 * per user, with the last one read cached.
 */
public class DefaultPortletInstance implements PortletInstance
{
  public void init(ProviderInstance provider, PortletDefinition definition, String name,
                   Locale defaultLocale, PerfMonitor monitor)
    throws PortletException
  {
    _provider = provider;
    _definition = definition;
    _name = name;
    _defaultLocale = defaultLocale;
  }

  public String getInstanceName()
  {
    return _name;
  }

  public Object getEditData(ProviderUser user, Locale locale, RenderContext context)
    throws IOException, PortletNotFoundException, AccessControlException
  {
    PersonalizationObject data = getCachedEditData();
    if (data == null && _manager() != null)
    {
      data = _manager().read(getPortletReference(user, locale, context), user);
      setCachedEditData(data);
    }
    return data;
  }

  public void submitEditData(ProviderUser user, Locale locale, RenderContext context, Object data)
    throws IOException, AccessControlException
  {
    PortletPersonalizationManager manager = _manager();
    PersonalizationObject object = (PersonalizationObject) data;
    if (manager != null)
    {
      PortletReference ref = getPortletReference(user, locale, context);
      try
      {
        manager.write(ref, object, user);
      }
      catch (PortletNotFoundException e)
      {
        try
        {
          manager.create(ref, object, user);
        }
        catch (PortletAlreadyExistsException ae)
        {
          throw new IOException(ae.getMessage());
        }
      }
    }
    setCachedEditData(object);
  }

  /** The reference to this instance as the user sees it (the default one without a user). */
  protected PortletReference getPortletReference(ProviderUser user, Locale locale,
                                                 RenderContext context)
  {
    return new PortletReference(_provider, _definition, _name, user,
                                (locale == null) ? _defaultLocale : locale,
                                (user == null) ? PortletReference.DEFAULT
                                               : PortletReference.USER);
  }

  protected PersonalizationObject getCachedEditData()
  {
    return _cached;
  }

  protected void setCachedEditData(PersonalizationObject data)
  {
    _cached = data;
  }

  private PortletPersonalizationManager _manager()
  {
    return (_definition instanceof DefaultPortletDefinition)
           ? ((DefaultPortletDefinition) _definition).getPersonalizationManager() : null;
  }

  private ProviderInstance _provider;
  private PortletDefinition _definition;
  private String _name;
  private Locale _defaultLocale;
  private PersonalizationObject _cached;
}
