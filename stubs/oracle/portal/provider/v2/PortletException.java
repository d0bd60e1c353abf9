// A stand-in for the portal provider kit's PortletException, written from its callers here.
package oracle.portal.provider.v2;

public class PortletException extends ProviderException
{
  public PortletException()
  {
  }

  public PortletException(String message)
  {
    super(message);
  }
}
