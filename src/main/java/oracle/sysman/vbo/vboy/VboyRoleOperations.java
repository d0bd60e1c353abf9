package oracle.sysman.vbo.vboy;

import oracle.sysman.vbo.VboInsufficientInitException;

/**
 * Authentication type is passed as a plain int: NONE(0), PASSWORD(1) or EXTERNAL(2). Every
 * accessor can throw VboInsufficientInitException.
 */
public interface VboyRoleOperations extends VboyGranteeOperations
{

  /*
   * AuthenticationType
   *
   * /returns NONE(0), PASSWORD(1), or EXTERNAL(2)
   */
  int getAuthenticationType()
      throws
      VboInsufficientInitException;

  /*
   * AuthenticationType
   *
   * param int  NONE(0), PASSWORD(1), or EXTERNAL(2)
   *
   */
  void setAuthenticationType(int type)
      throws
      VboInsufficientInitException;

  /*
   * Password
   *
   * /returns String
   */
  String getPassword()
      throws
      VboInsufficientInitException;

  /*
   * Password
   *
   * param String
   */
  void setPassword(String password, boolean bEncode)
      throws
      VboInsufficientInitException;
}
