// A stand-in for the portal provider kit's ProviderSession, written from its callers here.
package oracle.portal.provider.v2;

/**
 * A provider's session with one portal user.
 */
public interface ProviderSession
{
  public Object getAttribute(String name);

  public void setAttribute(String name, Object value);
}
