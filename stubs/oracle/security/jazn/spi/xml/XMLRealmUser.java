// A stand-in for the application server security (JAZN)'s XMLRealmUser, written from its callers here.
package oracle.security.jazn.spi.xml;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HexFormat;

import oracle.security.jazn.JAZNConfig;
import oracle.security.jazn.JAZNException;
import oracle.security.jazn.realm.RealmUser;

/**
 * A realm user whose password is kept as a salted SHA-256 digest.
 */
public class XMLRealmUser implements RealmUser
{
  XMLRealmUser(JAZNConfig config, String realm, String name)
  {
    _config = config;
    _realm = realm;
    _name = name;
  }

  public String getName()
  {
    return _name;
  }

  public String getRealmName()
  {
    return _realm;
  }

  /** Whether the password is the user's. */
  public boolean authenticate(String password)
  {
    String stored = _config.getEntry(key(_realm, _name));
    int colon = (stored == null) ? -1 : stored.indexOf(':');
    if (colon < 0 || password == null)
      return false;
    String salt = stored.substring(0, colon);
    return MessageDigest.isEqual(stored.getBytes(StandardCharsets.US_ASCII),
                                 (salt + ":" + _digest(salt, password))
                                   .getBytes(StandardCharsets.US_ASCII));
  }

  /** Sets the password, with no check of its strength. */
  public void setCredentialsNoCheck(String password) throws JAZNException
  {
    byte[] bytes = new byte[8];
    _RANDOM.nextBytes(bytes);
    String salt = HexFormat.of().formatHex(bytes);
    _config.setEntry(key(_realm, _name), salt + ":" + _digest(salt, password));
  }

  public String toString()
  {
    return _realm + "/" + _name;
  }

  static String key(String realm, String name)
  {
    return realm + ".user." + name;
  }

  private static String _digest(String salt, String password)
  {
    try
    {
      MessageDigest md = MessageDigest.getInstance("SHA-256");
      md.update(salt.getBytes(StandardCharsets.US_ASCII));
      return HexFormat.of().formatHex(md.digest(password.getBytes(StandardCharsets.UTF_8)));
    }
    catch (NoSuchAlgorithmException e)
    {
      throw new IllegalStateException(e.toString());
    }
  }

  private final JAZNConfig _config;
  private final String _realm;
  private final String _name;
  private static final SecureRandom _RANDOM = new SecureRandom();
}
