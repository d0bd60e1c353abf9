/*
 * Combines the redo log group operations with the general database-object and IDL entity
 * interfaces, adding one initialization-level constant.
 */
package oracle.sysman.vbo.vbog;

import oracle.sysman.vbo.VboDBObject;

import org.omg.CORBA.portable.IDLEntity;

/** 
*@see						oracle.sysman.vbo.VboDBObject
*@see						oracle.sysman.vbo.vbog.VbogRedoLogGroupOperations
**/

public interface VbogRedoLogGroup
extends VbogRedoLogGroupOperations, VboDBObject, IDLEntity 
{
	int GENERAL_INIT = 1;
}
