package oracle.sysman.vbo.vbog;

import oracle.sysman.vbo.VboDBObject;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Client interface to a rollback segment.
 *@see							oracle.sysman.vbo.VboDBObject
 *@see							oracle.sysman.vbo.vbog.VbogRollbackSegmentAttributes
 *@see							oracle.sysman.vbo.vbog.VbogRollbackSegmentOperations
 **/
public interface VbogRollbackSegment
extends VbogRollbackSegmentOperations, VboDBObject, IDLEntity 
{
	/** Constants to determine initialization level of the rollback segment.
	 */

    static final int GENERAL_INIT			 = 1;
    /**
     * Initialization level for storage settings, distinct from GENERAL_INIT.
     */
    static final int STORAGE_INIT       	 = 2;
}
