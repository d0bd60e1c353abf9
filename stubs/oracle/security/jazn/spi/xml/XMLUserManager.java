// A stand-in for the application server security (JAZN)'s XMLUserManager, written from its callers here.
package oracle.security.jazn.spi.xml;

import oracle.security.jazn.JAZNConfig;
import oracle.security.jazn.JAZNException;
import oracle.security.jazn.realm.RealmUser;

/**
 * The users of a realm.
 */
public class XMLUserManager
{
  public XMLUserManager(JAZNConfig config, String realm)
  {
    _config = config;
    _realm = realm;
  }

  /** The user of that name, or null. */
  public RealmUser getUser(String name)
  {
    if (_config.getEntry(XMLRealmUser.key(_realm, name)) == null)
      return null;
    return new XMLRealmUser(_config, _realm, name);
  }

  public RealmUser createUser(String name, String password) throws JAZNException
  {
    if (getUser(name) != null)
      throw new JAZNException("The user " + name + " exists in " + _realm);
    XMLRealmUser user = new XMLRealmUser(_config, _realm, name);
    user.setCredentialsNoCheck(password);
    return user;
  }

  private final JAZNConfig _config;
  private final String _realm;
}
