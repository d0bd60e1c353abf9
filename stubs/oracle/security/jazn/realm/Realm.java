// A stand-in for the application server security (JAZN)'s Realm, written from its callers here.
package oracle.security.jazn.realm;

import oracle.security.jazn.JAZNConfig;
import oracle.security.jazn.spi.xml.XMLRoleManager;
import oracle.security.jazn.spi.xml.XMLUserManager;

/**
 * A realm: its users and roles.
 */
public class Realm
{
  public Realm(JAZNConfig config, String name)
  {
    _name = name;
    _users = new XMLUserManager(config, name);
    _roles = new XMLRoleManager(config, name);
  }

  public String getName()
  {
    return _name;
  }

  public XMLUserManager getUserManager()
  {
    return _users;
  }

  public XMLRoleManager getRoleManager()
  {
    return _roles;
  }

  private final String _name;
  private final XMLUserManager _users;
  private final XMLRoleManager _roles;
}
