// A stand-in for the application server security (JAZN)'s JAZNUserAdaptor, written from its callers here.
package oracle.security.jazn.oc4j;

import com.evermind.security.User;

import oracle.security.jazn.JAZNException;
import oracle.security.jazn.realm.RealmUser;
import oracle.security.jazn.spi.xml.XMLRealmUser;

/**
 * A realm user as the servlet container sees its signed-on user (the request's user principal).
 */
public class JAZNUserAdaptor implements User
{
  public JAZNUserAdaptor(RealmUser user)
  {
    _user = user;
  }

  public RealmUser getRealmUser()
  {
    return _user;
  }

  public String getName()
  {
    return _user.getName();
  }

  public void setPassword(String password)
  {
    if (!(_user instanceof XMLRealmUser))
      throw new UnsupportedOperationException("The password of " + _user + " is kept elsewhere");
    try
    {
      ((XMLRealmUser) _user).setCredentialsNoCheck(password);
    }
    catch (JAZNException e)
    {
      throw new IllegalStateException(e.getMessage());
    }
  }

  private final RealmUser _user;
}
