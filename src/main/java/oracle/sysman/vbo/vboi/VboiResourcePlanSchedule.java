/*
 * Combines schedule operations with database-object and IDL entity typing, and defines two init
 * constants.
 */
package oracle.sysman.vbo.vboi;

import oracle.sysman.vbo.VboDBObject;

import org.omg.CORBA.portable.IDLEntity;

public interface VboiResourcePlanSchedule extends VboiResourcePlanScheduleOperations, VboDBObject, IDLEntity
{
   int GENERAL_INIT = 1;
   int JOBS_INIT   = 2;  
}
