// A stand-in for the portal provider kit's ProviderUser, written from its callers here.
package oracle.portal.provider.v2;

/**
 * The portal user a provider serves, with the provider's session for that user.
 */
public interface ProviderUser
{
  public String getName();

  /** The user's session, or null when there is none yet. */
  public ProviderSession getSession();

  public ProviderSession getSession(boolean create);
}
