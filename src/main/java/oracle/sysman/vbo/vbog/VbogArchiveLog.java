/*
 * Declares the CORBA archive log type and its init-level flag.
 */
package oracle.sysman.vbo.vbog;

import oracle.sysman.vbo.VboDBObject;

import org.omg.CORBA.portable.IDLEntity;

public interface VbogArchiveLog
	extends VbogArchiveLogOperations, VboDBObject, IDLEntity
{
	/**
	 * Bit mask that initFromDataSource tests to load the general fields.
	 */
	public static final int GENERAL_INIT = 1;
}
