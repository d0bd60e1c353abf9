package oracle.sysman.vbo.vboy;

import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vboy.VboyUserPackage.VboyProxyUsersItem;
import oracle.sysman.vbo.vboy.VboyUserPackage.VboyUserQuota;

/**
 * Authentication type values are the same ints as for roles: NONE(0), PASSWORD(1), EXTERNAL(2).
 */
public interface VboyUserOperations extends VboyGranteeOperations
{
  /*
   * Profile
   *
   * return String
   */
  String getProfile() throws VboInsufficientInitException;

  /*
   * Profile
   *
   * param String
   */
  void setProfile(String name) throws VboInsufficientInitException;

  /*
   * DefaultTS
   *
   * return String
   */
  String getDefaultTS() throws VboInsufficientInitException;

  /*
   * DefaultTS
   *
   * param String
   */
  void setDefaultTS(String name) throws VboInsufficientInitException;

  /*
   * TempTS
   *
   * return String
   */
  String getTempTS() throws VboInsufficientInitException;

  /*
   * TempTS
   *
   * param String
   */
  void setTempTS(String name) throws VboInsufficientInitException;

  /*
   * AuthenticationType
   *
   * return NONE(0), PASSWORD(1), or EXTERNAL(2)
   */
  int getAuthenticationType() throws VboInsufficientInitException;

  /*
   * AuthenticationType
   *
   * param int  NONE(0), PASSWORD(1), or EXTERNAL(2)
   *
   */
  void setAuthenticationType(int type) throws VboInsufficientInitException;

  /*
   * Password
   *
   * return String
   */
  String getPassword() throws VboInsufficientInitException;

  /*
   * Password
   *
   * param String
   */
  void setPassword(String password,boolean bEncode) throws VboInsufficientInitException;

  /*
   * Is the password confirmed
   *
   * return true or confirmed , false if in init state
   */
  boolean isPasswordConfirmed() throws VboInsufficientInitException;

  /*
   * Global Identifier
   *
   * param String
   */
  void setGlobalIdentifier(String identifier) throws VboInsufficientInitException;

  /*
   * Global Identifier
   *
   * return String
   */
  String getGlobalIdentifier() throws VboInsufficientInitException;

  /*
   * ExpirePassword toggle
   *
   * param boolean true means expire password
   */
  void setExpirePassword(boolean bExpire) throws VboInsufficientInitException;

  /*
   * Is the password expired
   *
   * return true or false
   */
  boolean isPasswordExpired() throws VboInsufficientInitException;

  /*
   * Lock toggle
   *
   * param boolean true means the user is locked
   */
  void setLocked(boolean bLock) throws VboInsufficientInitException;

  /*
   * Is the user locked
   *
   * return true for locked, false if in init state
   */
  boolean isLocked() throws VboInsufficientInitException;

  /*
   * Get unlimited tablespace - must load quotas first
   */
  boolean isUnlimitedTablespace() throws VboInsufficientInitException;

  /*
    Return all user quotas in a VboyUserQuota array
   */
  VboyUserQuota[] getAllUserQuota() throws VboInsufficientInitException;

  /*
    Refresh a specific users quota
   */
  void changeUserQuota(VboyUserQuota quota)
      throws VboInsufficientInitException;

  /*
    proxy methods - must load proxy list first
   */
  VboyProxyUsersItem[] getProxyUsers() throws VboInsufficientInitException;
  /**
   * This is the reverse direction of getProxyUsers.
   */
  VboyProxyUsersItem[] getUsersProxiedFor() throws VboInsufficientInitException;
  /**
   * Add and revoke come in pairs, one pair for each proxy direction.
   */
  void addProxyUser(VboyProxyUsersItem proxy) throws VboInsufficientInitException;
  void revokeProxyUser(VboyProxyUsersItem proxy) throws VboInsufficientInitException;
  void addUserProxiedFor(VboyProxyUsersItem proxiedUser) throws VboInsufficientInitException;
  void revokeUserProxiedFor(VboyProxyUsersItem proxiedUser) throws VboInsufficientInitException;
}
