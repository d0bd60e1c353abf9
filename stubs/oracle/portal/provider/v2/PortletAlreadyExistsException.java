// A stand-in for the portal provider kit's PortletAlreadyExistsException, written from its callers here.
package oracle.portal.provider.v2;

public class PortletAlreadyExistsException extends PortletException
{
  public PortletAlreadyExistsException()
  {
  }

  public PortletAlreadyExistsException(String message)
  {
    super(message);
  }
}
