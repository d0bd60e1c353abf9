/*
 * Tie servant that lets an object implementing VdgAgentGatewayOperations serve gateway calls
 * without extending the skeleton. The inherited _invoke unmarshals each request and calls the
 * matching method here. That method forwards the same arguments to the delegate and returns its
 * result. A VniAgentException from the delegate propagates back and is written as an exception
 * reply.
 */
package oracle.sysman.vdg;

import oracle.sysman.vdn.VdnTargetItemSeqHolder;
import oracle.sysman.vni.VniAgentException;
import oracle.sysman.vni.VniControllerInstruction;
import oracle.sysman.vni.VniTargetInfo;
import oracle.sysman.vni.VniTaskInfo;

public class _tie_VdgAgentGateway extends _VdgAgentGatewayImplBase
{
  /**
   * The delegate every operation is forwarded to.
   */
  private VdgAgentGatewayOperations _impl;

  /**
   * Leaves the delegate null; every operation forwards through _impl, so an instance built this
   * way has no target to forward to.
   */
  public _tie_VdgAgentGateway ()
  {
  }

  public _tie_VdgAgentGateway (VdgAgentGatewayOperations delegate)
  {
    this._impl = delegate;
  }

  public void initiateDiscovery(byte[] excludedNodes, byte[] includedNodes, String targetOwner, VdnTargetItemSeqHolder discoveryResults) throws VniAgentException
  {
    // The holder is passed through unchanged, so a value the delegate stores in it reaches the
    // skeleton, which writes it to the reply.
    _impl.initiateDiscovery (excludedNodes, includedNodes, targetOwner, discoveryResults);
  } // initiateDiscovery

  public void removeNodeFromDomain(byte[] excludedNodes, String targetOwner) throws VniAgentException
  {
    _impl.removeNodeFromDomain (excludedNodes, targetOwner);
  } // removeNodeFromDomain

  public boolean pingAgent(byte[] agentId, String agentOwner) throws VniAgentException
  {
    return _impl.pingAgent (agentId, agentOwner);
  } // pingAgent

  public int getAgentTimeZone(String agentOwner) throws VniAgentException
  {
    return _impl.getAgentTimeZone (agentOwner);
  } // getAgentTimeZone

  public void submitJob(byte[] repositoryId, String targetOwner, byte[] taskId, String taskOwner, String scriptName, VniTargetInfo ti, String scriptArgs, VniControllerInstruction[] instructionsSequence, VniTaskInfo[] taskinfo, boolean testSmtp, int whoamiStartTime) throws VniAgentException
  {
    _impl.submitJob (repositoryId, targetOwner, taskId, taskOwner, scriptName, ti, scriptArgs, instructionsSequence, taskinfo, testSmtp, whoamiStartTime);
  } // submitJob

  public void cancelJob(byte[] taskId, String taskOwner, boolean cancel, String target, VniTargetInfo ti) throws VniAgentException
  {
    _impl.cancelJob (taskId, taskOwner, cancel, target, ti);
  } // cancelJob

  public void registerEvent(byte[] repositoryId, String targetOwner, String eventName, String regTarget, VniTargetInfo ti, String scriptName, VniControllerInstruction[] eventReg, VniTaskInfo[] taskinfo, int regId, int startTime) throws VniAgentException
  {
    _impl.registerEvent (repositoryId, targetOwner, eventName, regTarget, ti, scriptName, eventReg, taskinfo, regId, startTime);
  } // registerEvent

  public void unRegisterEvent(byte[] repositoryId, String targetOwner, String eventName, VniTargetInfo ti) throws VniAgentException
  {
    _impl.unRegisterEvent (repositoryId, targetOwner, eventName, ti);
  } // unRegisterEvent

  /**
   * Returns the delegate itself rather than a copy, so the caller shares it with this servant.
   */
  public VdgAgentGatewayOperations _delegate ()
  {
    return _impl;
  }


}
