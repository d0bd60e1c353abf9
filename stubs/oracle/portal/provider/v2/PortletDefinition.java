// A stand-in for the portal provider kit's PortletDefinition, written from its callers here.
package oracle.portal.provider.v2;

/**
 * What a provider declares of one of its portlets.
 */
public interface PortletDefinition
{
  public String getId();

  /** Whether users may customize their own instance (edit mode). */
  public boolean hasShowEdit();

  /** Whether the portlet's defaults may be customized (edit defaults mode). */
  public boolean hasShowEditDefault();
}
