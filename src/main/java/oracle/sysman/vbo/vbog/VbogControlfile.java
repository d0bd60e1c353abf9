/*
 * Declares the CORBA control file type and its init-level bits.
 */
package oracle.sysman.vbo.vbog;

import oracle.sysman.vbo.VboDBObject;

import org.omg.CORBA.portable.IDLEntity;

public interface VbogControlfile
	extends VbogControlfileOperations, VboDBObject, IDLEntity
{
	public static final int GENERAL_INIT = 1;
	/**
	 * A separate bit, so it combines with GENERAL_INIT in one mask.
	 */
	public static final int RECSEC_INIT = 2;
}
