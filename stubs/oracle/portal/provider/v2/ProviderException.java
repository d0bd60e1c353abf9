// A stand-in for the portal provider kit's ProviderException, written from its callers here.
package oracle.portal.provider.v2;

public class ProviderException extends Exception
{
  public ProviderException()
  {
  }

  public ProviderException(String message)
  {
    super(message);
  }
}
