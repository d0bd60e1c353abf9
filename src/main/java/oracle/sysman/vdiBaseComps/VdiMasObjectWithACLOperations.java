/*
 * Declares description, owner and permission operations for objects that carry an access-control
 * list, plus queries that report whether the owner or permissions changed and what the original
 * owner was. setDescription and the permission accessors declare VxxSecurityException.
 */
package oracle.sysman.vdiBaseComps;

import oracle.sysman.vxx.VxxSecurityException;

/**
  Interface definition : VdiMasObjectWithACLOperations
 
 */
public interface VdiMasObjectWithACLOperations extends VdiMasObjectOperations
{
    void setDescription (String s) throws VxxSecurityException;
    String getDescription ();
	void setOwner (String s);
	boolean canChangeOwner();
	String getObjType();
    VdiPermission[] getPermissions () throws VxxSecurityException;
    VdiUserPrivilege[] getAllUserPrivileges () throws VxxSecurityException;
    VdiPermission getPermission (String s) throws VxxSecurityException;
    void setPermission (VdiPermission perm) throws VxxSecurityException;
    void setPermissions (VdiPermission[] perms) throws VxxSecurityException;

	boolean ownerChanged();
	String getOriginalOwner();
	boolean permissionsChanged();

} // interface VdiMasObjectWithACLOperations
