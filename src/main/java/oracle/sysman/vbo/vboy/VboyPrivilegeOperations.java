/*
 * Operations shared by the role, system-privilege and object-privilege interfaces. Callers can
 * list every user and role in the database, list the users or roles that already hold this
 * privilege, and grant, change options on, or revoke it for a single grantee.
 * getChangedGranteeList then reports the grantees that were affected.
 */
package oracle.sysman.vbo.vboy;

import oracle.sysman.vbo.VboDBObjectOperations;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vboy.VboyPrivilegePackage.VboyChangedGranteeItem;
import oracle.sysman.vbo.vboy.VboyPrivilegePackage.VboyGranteeItem;
import oracle.sysman.vbo.vboy.VboyPrivilegePackage.VboyUnnecessaryException;

public interface VboyPrivilegeOperations extends VboDBObjectOperations
{
  /**
   * Both listing methods return names only; a failed lookup raises VboInitFailureException.
   */
  public String[] getAllUsersInDB() throws VboInitFailureException;
  public String[] getAllRolesInDB() throws VboInitFailureException;
  public VboyGranteeItem[] getAllUsersGranted() throws VboInsufficientInitException;
  public VboyGranteeItem[] getAllRolesGranted() throws VboInsufficientInitException;
  /**
   * All six grant, update and revoke methods take one grantee item and may raise
   * VboyUnnecessaryException as well as VboInsufficientInitException.
   */
  public void grantToUser(VboyGranteeItem vboyGrantee) throws VboInsufficientInitException, VboyUnnecessaryException;
  public void grantToRole(VboyGranteeItem vboyGrantee) throws VboInsufficientInitException, VboyUnnecessaryException;
  public void updateOptionsOfUser(VboyGranteeItem vboyGrantee) throws VboInsufficientInitException, VboyUnnecessaryException;
  public void updateOptionsOfRole(VboyGranteeItem vboyGrantee) throws VboInsufficientInitException, VboyUnnecessaryException;
  public void revokeFromUser(VboyGranteeItem vboyGrantee) throws VboInsufficientInitException, VboyUnnecessaryException;
  public void revokeFromRole(VboyGranteeItem vboyGrantee) throws VboInsufficientInitException, VboyUnnecessaryException;
  /**
   * This is the only method here that declares no checked exception.
   */
  public VboyChangedGranteeItem[] getChangedGranteeList();
}
