/*
 * Groups a CORBA object reference, a VdgAgentGatewayImpl and a boolean flag, with no behavior of
 * its own.
 */
package oracle.sysman.vdn;

import oracle.sysman.vdg.VdgAgentGatewayImpl;

class 
VdnAgentOrGatewayRef
{
	org.omg.CORBA.Object 	   v2Ref;
	VdgAgentGatewayImpl 	   gwRef;
	boolean 		   bGWRefValid;
}
