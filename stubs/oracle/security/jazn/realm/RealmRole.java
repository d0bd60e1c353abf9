// A stand-in for the application server security (JAZN)'s RealmRole, written from its callers here.
package oracle.security.jazn.realm;

/**
 * A role of a realm, granted to users and roles.
 */
public interface RealmRole extends RealmPrincipal
{
}
