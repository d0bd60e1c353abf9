// A stand-in for the portal provider kit's AuthenticationException, written from its callers here.
package oracle.portal.provider.v2.security;

import oracle.portal.provider.v2.PortletException;

public class AuthenticationException extends PortletException
{
  public AuthenticationException()
  {
  }

  public AuthenticationException(String message)
  {
    super(message);
  }
}
