/*
 * Each method passes its arguments unchanged to the stored operations object and returns its
 * result, so all behavior, checks and exceptions come from that object. Declared exceptions
 * propagate untouched. The StringHolder and BooleanHolder given to discover are handed through, so
 * values set in them reach the caller.
 */
package oracle.sysman.vdn;

import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.VxxSecurityException;

import org.omg.CORBA.BooleanHolder;
import org.omg.CORBA.StringHolder;

/**
 * Tie servant for VdnTargetDiscovery; each call is forwarded to the operations object given at
 * construction.
 */
public class _tie_VdnTargetDiscovery extends _VdnTargetDiscoveryImplBase {
    /**
     * Set only by the one-argument constructor; after the no-argument constructor it stays null,
     * and every forwarded call throws NullPointerException.
     */
    private VdnTargetDiscoveryOperations _impl = null;

    public _tie_VdnTargetDiscovery() {
    }

    public _tie_VdnTargetDiscovery (VdnTargetDiscoveryOperations impl) {
        this._impl = impl;
    }

    /**
     * asynch and both holders go straight to the operations object; this class reads none of them.
     */
    public void discover(VxxOEMKey key, VdnTarget node, boolean asynch, StringHolder opRef, BooleanHolder isTarget)
        throws VdnException, VxxSecurityException, VdnTargetHasNoAgentException {
        this._impl.discover(key, node, asynch, opRef, isTarget);
    }

    public void removeNode(VxxOEMKey key, VdnTarget node, boolean forceRemove)
        throws VdnException, VdnTargetRemovalException, VxxSecurityException {
        this._impl.removeNode(key, node, forceRemove);
    }

    public void addTarget(VxxOEMKey key, VdnTargetItem target)
        throws VdnException, VdnTypeException, VdnNodeNotExistException, VdnNotManuallyConfiguredException,
               VxxSecurityException, VdnDuplicateTargetsException {
        this._impl.addTarget(key, target);
    }

    public void addTargetList(VxxOEMKey key, VdnTargetItem[] target)
        throws VdnException, VdnTypeException, VxxSecurityException,
               VdnNodeNotExistException, VdnNotManuallyConfiguredException, VdnDuplicateTargetsException {
        this._impl.addTargetList(key, target);
    }

    public void updateManualTargetList(VxxOEMKey key, VdnTargetItem[] target)
        throws VdnException, VdnTypeException, VxxSecurityException,
               VdnNodeNotExistException, VdnNotManuallyConfiguredException, VdnTargetNotExistException {
        this._impl.updateManualTargetList(key, target);
    }

    public void removeTarget(VxxOEMKey key, VdnTarget target)
        throws VdnException, VdnTargetRemovalException, VdnTypeException, VxxSecurityException {
        this._impl.removeTarget(key, target);
    }

    public void removeTargetList(VxxOEMKey key, VdnTarget[] target)
        throws VdnException, VdnTargetRemovalException, VdnTypeException, VxxSecurityException {
        this._impl.removeTargetList(key, target);
    }

    /**
     * The only forwarding method with a result; the VdnNodeStateInfo is returned exactly as the
     * operations object produced it.
     */
    public VdnNodeStateInfo pingAgent(VxxOEMKey key, VdnTarget node)
        throws VdnException, VxxSecurityException, VdnTargetHasNoAgentException {
        return this._impl.pingAgent(key, node);
    }
}
