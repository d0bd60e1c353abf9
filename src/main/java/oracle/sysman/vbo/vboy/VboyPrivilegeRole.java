package oracle.sysman.vbo.vboy;

import org.omg.CORBA.portable.IDLEntity;

/**
 * VboyPrivilegeRole contains the methods that are available for the Role
 * 
 */
public interface VboyPrivilegeRole extends VboyPrivilegeRoleOperations, VboyPrivilege, IDLEntity
{
}
