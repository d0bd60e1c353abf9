// A stand-in for the application server security (JAZN)'s XMLRoleManager, written from its callers here.
package oracle.security.jazn.spi.xml;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

import oracle.security.jazn.JAZNConfig;
import oracle.security.jazn.JAZNException;
import oracle.security.jazn.realm.RealmPrincipal;
import oracle.security.jazn.realm.RealmRole;

/**
 * The roles of a realm and the users and roles they are granted to.
 */
public class XMLRoleManager
{
  public XMLRoleManager(JAZNConfig config, String realm)
  {
    _config = config;
    _realm = realm;
  }

  /** The role of that name; a role exists once it is named. */
  public RealmRole getRole(final String name)
  {
    return new RealmRole()
    {
      public String getName()
      {
        return name;
      }

      public String getRealmName()
      {
        return _realm;
      }

      public String toString()
      {
        return _realm + "/" + name;
      }
    };
  }

  public void grantRole(RealmPrincipal grantee, RealmRole role) throws JAZNException
  {
    Set members = getMembers(role);
    if (members.add(grantee.getName()))
    {
      StringBuffer list = new StringBuffer();
      for (java.util.Iterator i = members.iterator(); i.hasNext();)
        list.append((list.length() == 0) ? "" : ",").append(i.next());
      _config.setEntry(_key(role), list.toString());
    }
  }

  /** The names of the users and roles the role is granted to. */
  public Set getMembers(RealmRole role)
  {
    String list = _config.getEntry(_key(role));
    Set members = new LinkedHashSet();
    if (list != null && list.length() > 0)
      members.addAll(Arrays.asList(list.split(",")));
    return members;
  }

  private String _key(RealmRole role)
  {
    return _realm + ".role." + role.getName();
  }

  private final JAZNConfig _config;
  private final String _realm;
}
