package oracle.sysman.vdiBaseComps;

import oracle.sysman.vbo.VboObject;

import org.omg.CORBA.portable.IDLEntity;

/**
	Interface definition : VdiMasObject

*/
public interface VdiMasObject
	extends VdiMasObjectOperations,
					VboObject,
					IDLEntity
{
} // interface VdiMasObject
