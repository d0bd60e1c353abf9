/*
 * Declares the target-discovery calls: discovering and pinging nodes, adding targets singly, in
 * lists or as a manual-list update, and removing targets or nodes. Each call takes a VxxOEMKey
 * first and declares VxxSecurityException.
 */
package oracle.sysman.vdn;

import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.VxxSecurityException;

import org.omg.CORBA.BooleanHolder;
import org.omg.CORBA.StringHolder;

/**
 * EM Network Discovery Class
 */
public interface VdnTargetDiscoveryOperations
{
   /**
    * Returns nothing directly; results come back by setting the value fields of the opRef and
    * isTarget holders the caller passes in.
    */
   void
   discover(VxxOEMKey key, VdnTarget node, boolean asynch, /* out */StringHolder opRef, /* out */BooleanHolder isTarget)
      throws VdnException, VxxSecurityException, VdnTargetHasNoAgentException;

   
   void
   removeNode(VxxOEMKey key, VdnTarget node, boolean forceRemove)
      throws VdnException, VdnTargetRemovalException, VxxSecurityException;

   
   void
   addTarget(VxxOEMKey key, VdnTargetItem target)
      throws VdnException, VdnTypeException, VdnNodeNotExistException, VdnNotManuallyConfiguredException,
             VxxSecurityException, VdnDuplicateTargetsException;

   
   void
   addTargetList(VxxOEMKey key, VdnTargetItem[] target)
      throws VdnException, VdnTypeException, VxxSecurityException,
             VdnNodeNotExistException, VdnNotManuallyConfiguredException, VdnDuplicateTargetsException;

   
   void
   updateManualTargetList(VxxOEMKey key, VdnTargetItem[] target)
      throws VdnException, VdnTypeException, VxxSecurityException,
             VdnNodeNotExistException, VdnNotManuallyConfiguredException,
             VdnTargetNotExistException;

   
   void
   removeTarget(VxxOEMKey key, VdnTarget target)
      throws VdnException, VdnTargetRemovalException, VdnTypeException, VxxSecurityException;

   
   void
   removeTargetList(VxxOEMKey key, VdnTarget[] target)
      throws VdnException, VdnTargetRemovalException, VdnTypeException, VxxSecurityException;

   
   /**
    * Unlike the other calls, returns its result directly as a VdnNodeStateInfo.
    */
   VdnNodeStateInfo
   pingAgent(VxxOEMKey key, VdnTarget node)
      throws VdnException, VxxSecurityException, VdnTargetHasNoAgentException;
}
