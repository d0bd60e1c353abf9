// A stand-in for the portal provider kit's ServletProviderUser, written from its callers here.
package oracle.portal.provider.v2.http;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.portal.provider.v2.ProviderSession;
import oracle.portal.provider.v2.ProviderUser;

/**
 * A portal user whose provider session is the HTTP session of the provider's servlet.
 */
public class ServletProviderUser implements ProviderUser
{
  public ServletProviderUser(String name, HttpServletRequest request)
  {
    _name = name;
    _request = request;
  }

  public String getName()
  {
    return _name;
  }

  public ProviderSession getSession()
  {
    return getSession(false);
  }

  public ProviderSession getSession(boolean create)
  {
    final HttpSession session = _request.getSession(create);
    if (session == null)
      return null;
    return new ProviderSession()
    {
      public Object getAttribute(String name)
      {
        return session.getAttribute(name);
      }

      public void setAttribute(String name, Object value)
      {
        session.setAttribute(name, value);
      }
    };
  }

  private final String _name;
  private final HttpServletRequest _request;
}
