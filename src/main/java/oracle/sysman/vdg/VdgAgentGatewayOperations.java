/*
 * Adds no methods; everything is inherited from VniAgentOperations.
 */
package oracle.sysman.vdg;

import oracle.sysman.vni.VniAgentOperations;

public interface VdgAgentGatewayOperations extends VniAgentOperations

{ 

} // VdgAgentGatewayOperations
