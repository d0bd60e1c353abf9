// A stand-in for the application server security (JAZN)'s RealmUser, written from its callers here.
package oracle.security.jazn.realm;

/**
 * A user of a realm.
 */
public interface RealmUser extends RealmPrincipal
{
}
