// A stand-in for the application server security (JAZN)'s RealmPrincipal, written from its callers here.
package oracle.security.jazn.realm;

import java.security.Principal;

/**
 * A user or a role of a realm.
 */
public interface RealmPrincipal extends Principal
{
  public String getRealmName();
}
