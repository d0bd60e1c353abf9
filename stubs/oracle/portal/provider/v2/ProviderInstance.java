// A stand-in for the portal provider kit's ProviderInstance, written from its callers here.
package oracle.portal.provider.v2;

import oracle.portal.provider.v2.externalApp.ExternalPrincipal;
import oracle.portal.provider.v2.security.AuthenticationException;

/**
 * A registered portlet provider: the portal starts a session with it for each user.
 */
public abstract class ProviderInstance
{
  public String getProviderId()
  {
    return _providerId;
  }

  public void setProviderId(String providerId)
  {
    _providerId = providerId;
  }

  /**
   * Starts the user's session; returns the cookies the portal hands to the user's browser
   * (none here).
   */
  public Object[] initSession(ProviderUser user, ExternalPrincipal principal)
    throws ProviderException, AuthenticationException
  {
    user.getSession(true).setAttribute(PRINCIPAL_ATTRIBUTE, principal);
    return null;
  }

  /** The session attribute that holds the user's external principal. */
  public static final String PRINCIPAL_ATTRIBUTE = "oracle.portal.externalPrincipal";

  private String _providerId;
}
