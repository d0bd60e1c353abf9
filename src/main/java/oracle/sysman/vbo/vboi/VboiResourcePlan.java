package oracle.sysman.vbo.vboi;

import oracle.sysman.vbo.VboDBObject;

import org.omg.CORBA.portable.IDLEntity;

/**
  * VBO: Object (TIE of public interface) for Database Resource Plan
  */

public interface VboiResourcePlan extends VboiResourcePlanOperations, VboDBObject, IDLEntity {

	// initialization constants
	int GENERAL_INIT = 0x01;
	int DIRECTIVES_INIT = 0x02;
}
