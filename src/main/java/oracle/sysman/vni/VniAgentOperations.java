/*
 * Declares the eight agent operations shared by the CORBA reference type and its implementations;
 * each one can fail with VniAgentException.
 */
package oracle.sysman.vni;

import oracle.sysman.vdn.VdnTargetItemSeqHolder;

public interface VniAgentOperations
{
	/**
	 * runQResults is a Holder, the IDL-to-Java form of an out or inout parameter, so the callee
	 * can set its value for the caller to read afterwards.
	 */
	void initiateDiscovery(byte[] VXXOEMKEY,byte[] DOMAINKEY,String discoveryRootNodeName,VdnTargetItemSeqHolder runQResults) throws oracle.sysman.vni.VniAgentException;
	void removeNodeFromDomain(byte[] DOMAINKEY,String nodeName) throws oracle.sysman.vni.VniAgentException;
	boolean pingAgent(byte[] DOMAINKEY,String agentName) throws oracle.sysman.vni.VniAgentException;
	int getAgentTimeZone(String agentName) throws oracle.sysman.vni.VniAgentException;
	/**
	 * Keys are passed as raw byte arrays, and the procedure is an array of
	 * VniControllerInstruction records.
	 */
	void submitJob(byte[] OEMKEY,String nodeName,byte[] VNIJOBKEY,String jobSignature,String jobOwner,VniTargetInfo targetInfo,String notificationOwner,VniControllerInstruction[] procedure,VniTaskInfo[] tasks,boolean immediate,int timeout) throws oracle.sysman.vni.VniAgentException;
	void cancelJob(byte[] OEMKEY,String nodeName,boolean kill,String jobSignature,VniTargetInfo targetInfo) throws oracle.sysman.vni.VniAgentException;
	void registerEvent(byte[] OEMKEY,String nodeName,String eventSignature,String eventOwner,VniTargetInfo targetInfo,String notificationOwner,VniControllerInstruction[] procedure,VniTaskInfo[] tasks,int severity,int flags) throws oracle.sysman.vni.VniAgentException;
	void unRegisterEvent(byte[] OEMKEY,String nodeName,String eventSignature,VniTargetInfo targetInfo) throws oracle.sysman.vni.VniAgentException;
}
