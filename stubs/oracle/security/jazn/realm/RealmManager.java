// A stand-in for the application server security (JAZN)'s RealmManager, written from its callers here.
package oracle.security.jazn.realm;

import java.util.HashMap;
import java.util.Map;

import oracle.security.jazn.JAZNConfig;
import oracle.security.jazn.JAZNException;

/**
 * The realms of the configuration; a realm exists once it is named.
 */
public class RealmManager
{
  public RealmManager(JAZNConfig config)
  {
    _config = config;
  }

  public synchronized Realm getRealm(String name) throws JAZNException
  {
    if (name == null || name.length() == 0 || name.indexOf('.') >= 0)
      throw new JAZNException("Invalid realm name: " + name);
    Realm realm = (Realm) _realms.get(name);
    if (realm == null)
    {
      realm = new Realm(_config, name);
      _realms.put(name, realm);
    }
    return realm;
  }

  private final JAZNConfig _config;
  private final Map _realms = new HashMap();
}
