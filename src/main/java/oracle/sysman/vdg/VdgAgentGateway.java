/*
 * Combines gateway operations with the agent interface as an IDL entity.
 */
package oracle.sysman.vdg;

import oracle.sysman.vni.VniAgent;

import org.omg.CORBA.portable.IDLEntity;

public interface VdgAgentGateway
  extends VdgAgentGatewayOperations, VniAgent, IDLEntity
{
} // VdgAgentGateway
