// A stand-in for the portal provider kit's ExternalPrincipal, written from its callers here.
package oracle.portal.provider.v2.externalApp;

/**
 * A user's name and password at an external application the portal signs on to.
 */
public class ExternalPrincipal
{
  public ExternalPrincipal(String name, String password)
  {
    _name = name;
    _password = password;
  }

  public String getPassword()
  {
    return _password;
  }

  /** The user's name at the external application. */
  public String toString()
  {
    return _name;
  }

  private final String _name;
  private final String _password;
}
