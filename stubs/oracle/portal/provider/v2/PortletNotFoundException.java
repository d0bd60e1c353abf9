// A stand-in for the portal provider kit's PortletNotFoundException, written from its callers here.
package oracle.portal.provider.v2;

public class PortletNotFoundException extends PortletException
{
  public PortletNotFoundException()
  {
  }

  public PortletNotFoundException(String message)
  {
    super(message);
  }
}
