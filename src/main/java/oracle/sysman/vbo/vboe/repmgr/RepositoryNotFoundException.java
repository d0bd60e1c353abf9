/*
 * Carries a repository product, passed to the superclass, together with a username. getUserMessage
 * builds localized text from message 5001 of the Vboe bundle for the given locale.
 */
package oracle.sysman.vbo.vboe.repmgr;

import java.util.Locale;

import oracle.sysman.emSDK.common.nls.MessageBundle;

public class RepositoryNotFoundException extends RepositoryProductException
{
  public RepositoryNotFoundException(RepositoryProduct rprod, java.lang.String username)
  {
    super(rprod);
    m_user = username;
  }
  public RepositoryNotFoundException(java.lang.String message, RepositoryProduct rprod, java.lang.String username)
  {
    super(message, rprod);
    m_user = username;
  }
  
  private java.lang.String m_user;
  
  public java.lang.String getUsername()
  {
    return m_user;
  }
  
  public java.lang.String getUserMessage(Locale locale)
  {
    // The message arguments are the product name from the superclass, then the stored username, in
    // that order.
    return new MessageBundle("Vboe", locale).getMessage("5001", false, new String[] { getProductName(), getUsername() });
  }
}
