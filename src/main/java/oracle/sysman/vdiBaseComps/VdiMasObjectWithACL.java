/*
 * Interface that combines the ACL operations with the base object interface and IDLEntity.
 */
package oracle.sysman.vdiBaseComps;

import org.omg.CORBA.portable.IDLEntity;

/**
	Interface definition : VdiMasObjectWithACL

 */

public interface VdiMasObjectWithACL
	extends VdiMasObjectWithACLOperations,
					VdiMasObject,
					IDLEntity
{
    /**
     * Interface fields are implicitly public static final, so this is a shared string constant.
     */
    String UPDATE_SECURITY_EXCEPTION_DATA = "INSUFFICIENT_PRIVILEGES";
} // interface VdiMasObjectWithACL
