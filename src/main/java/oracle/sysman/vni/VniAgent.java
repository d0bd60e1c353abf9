/*
 * CORBA reference type joining VniAgentOperations with org.omg.CORBA.Object.
 */
package oracle.sysman.vni;

public interface VniAgent
	extends 
  VniAgentOperations,
	org.omg.CORBA.Object,
	org.omg.CORBA.portable.IDLEntity
{
}
