/*
 * Remote privilege object type, joining its operations with the database-object and IDL entity
 * interfaces.
 */
package oracle.sysman.vbo.vboy;

import oracle.sysman.vbo.VboDBObject;

import org.omg.CORBA.portable.IDLEntity;

public interface VboyPrivilege extends VboyPrivilegeOperations, 
	                                   VboDBObject, 
	                                   IDLEntity
{
     /**
      * These are distinct bits, so both flags fit in one int.
      */
     public static final int USERS_INIT = 0x0001;
     public static final int ROLES_INIT = 0x0002;
} // interface VboyPrivilege
