// A stand-in for the portal provider kit's DefaultPortletDefinition, written from its callers here.
package oracle.portal.provider.v2;

import oracle.portal.provider.v2.personalize.PortletPersonalizationManager;
import oracle.portal.provider.v2.render.RenderManager;

/**
 * A portlet definition set up property by property; its instances are of the class
 * getPortletInstanceClass gives.
 */
public class DefaultPortletDefinition implements PortletDefinition
{
  public String getId()
  {
    return _id;
  }

  public void setId(String id)
  {
    _id = id;
  }

  public boolean hasShowEdit()
  {
    return _showEdit;
  }

  public void setShowEdit(boolean showEdit)
  {
    _showEdit = showEdit;
  }

  public boolean hasShowEditDefault()
  {
    return _showEditDefault;
  }

  public void setShowEditDefault(boolean showEditDefault)
  {
    _showEditDefault = showEditDefault;
  }

  public PortletPersonalizationManager getPersonalizationManager()
  {
    return _personalizationManager;
  }

  public void setPersonalizationManager(PortletPersonalizationManager manager)
  {
    _personalizationManager = manager;
  }

  /** Renders the portlet's pages (the provider's description names it and its pages). */
  public RenderManager getRenderer()
  {
    return _renderer;
  }

  public void setRenderer(RenderManager renderer)
  {
    _renderer = renderer;
  }

  public Class getPortletInstanceClass()
  {
    return DefaultPortletInstance.class;
  }

  private String _id;
  private boolean _showEdit;
  private boolean _showEditDefault;
  private PortletPersonalizationManager _personalizationManager;
  private RenderManager _renderer;
}
