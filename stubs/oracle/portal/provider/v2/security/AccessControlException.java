// A stand-in for the portal provider kit's AccessControlException, written from its callers here.
package oracle.portal.provider.v2.security;

import oracle.portal.provider.v2.PortletException;

public class AccessControlException extends PortletException
{
  public AccessControlException()
  {
  }

  public AccessControlException(String message)
  {
    super(message);
  }
}
