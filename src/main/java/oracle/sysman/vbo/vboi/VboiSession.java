/*
 * Joins session operations with the database-object and CORBA IDL contracts, and defines distinct
 * bit flags selecting attribute groups to initialize.
 */
package oracle.sysman.vbo.vboi;

import oracle.sysman.vbo.VboDBObject;

import org.omg.CORBA.portable.IDLEntity;

public interface VboiSession extends VboiSessionOperations, VboDBObject, IDLEntity
{
	public final static int GENERAL_INIT = 0x1;
	public final static int LONGOP_INIT = 0x02;
	public final static int SQL_INIT = 0x04;
	public final static int ADDRESS_INIT = 0x08;
}
