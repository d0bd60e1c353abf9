/*
 * Joins agent-object operations, ACL-object behaviour and IDLEntity into one member-less type.
 */
package oracle.sysman.vdiBaseComps;

import org.omg.CORBA.portable.IDLEntity;

public interface VdiMasAgentObject
	extends VdiMasAgentObjectOperations,
	VdiMasObjectWithACL,
	IDLEntity
	{}
