package oracle.sysman.vdiBaseComps;

import oracle.sysman.vbo.VboServer;

import org.omg.CORBA.portable.IDLEntity;

/**
	Interface definition : VdiMasServer

*/
public interface VdiMasServer
	extends VdiMasServerOperations,
					VboServer,
					IDLEntity
{
} // interface VdiMasServer
