package oracle.sysman.vbo.vboy;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Each VboyRole describes an Oracle Role.  A role is tied to a particular
 * database.
 */
public interface VboyRole extends VboyRoleOperations, VboyGrantee, IDLEntity
{
}  // interface VboyRole
