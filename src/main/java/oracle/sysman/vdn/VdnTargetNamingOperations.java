package oracle.sysman.vdn;

import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.VxxSecurityException;

/**
 * The Naming Service interface offers methods to find a target service(agent or node)
 * on an target if given the VdnTarget reference to the target.
 *
 */

public interface VdnTargetNamingOperations {

	/**
	 * Calling getAgentService returns a reference to a target's
	 * agent or node.
	 *
	 * @param agentKey security key used for the call
	 * @param vdnTarget target to return Service object for
	 * @param vdnService name of the service
	 * @return object reference to this VdnTarget's agent or node
	 * @exception VdnException A serious error occurred
	 * @exception VdnTargetHasNoAgentException the target has no agent
	 * @exception VxxSecurityException security for the service was unavailable
	 */
	org.omg.CORBA.Object getAgentService
	 (VxxOEMKey agentKey, VdnTarget vdnTarget, String vdnService)
	 throws
	 VdnException,
	 VdnTargetHasNoAgentException,
	 VxxSecurityException;

}
