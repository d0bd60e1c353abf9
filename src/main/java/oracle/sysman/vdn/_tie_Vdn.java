/*
 * Binds a VdnOperations implementation to the _VdnImplBase base by delegation instead of
 * inheritance. Every operation method passes its arguments unchanged to the object held in _impl
 * and returns what it returns. No checking, copying or exception translation happens here, so
 * results, side effects and thrown exceptions are exactly the delegate's. The delegate must come
 * from the one-argument constructor before any call, since nothing else in this class sets _impl.
 */
package oracle.sysman.vdn;

import oracle.sysman.vdb.VdbCachedResultSet;
import oracle.sysman.vdiBaseComps.VdiMasServer;
import oracle.sysman.vdu.VduIsSuperUserException;
import oracle.sysman.vdu.VduNoSuchPrincipalException;
import oracle.sysman.vxx.VxxInvalidOEMKeyException;
import oracle.sysman.vxx.VxxNameValuePair;
import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.VxxSecurityException;

public class _tie_Vdn extends _VdnImplBase {
    /**
     * This is the only state. It is set once by the one-argument constructor and never reassigned,
     * so one tie serves one implementation for its whole life.
     */
    private VdnOperations _impl = null;

    /**
     * Leaves _impl null, and every forwarding method dereferences it, so any call on an instance
     * built this way throws NullPointerException.
     */
    public _tie_Vdn() {
    }

    /**
     * A null impl is accepted here and fails only on the first forwarded call.
     */
    public _tie_Vdn (VdnOperations impl) {
        this._impl = impl;
    }

    /**
     * The VxxOEMKey comes first in most methods and is passed on as is; any check of it belongs to
     * the delegate, which can refuse with VxxSecurityException.
     */
    public String[] getTargetTypes(VxxOEMKey vxxOEMKey) throws VdnException, VxxSecurityException {
        return this._impl.getTargetTypes(vxxOEMKey);
    }

    /**
     * The holder is the CORBA out-parameter form, so the result comes back inside the holder
     * object the caller passed, not as a return value.
     */
    public void getSubmittableTargetTypes(VxxOEMKey vxxOEMKey, VdnTypeOfTargetTypeSeqHolder vdnTypeOfTargetTypeSeqHolder) throws VdnException, VxxSecurityException {
        this._impl.getSubmittableTargetTypes(vxxOEMKey, vdnTypeOfTargetTypeSeqHolder);
    }

    public VdnTarget[] getTargets(VxxOEMKey vxxOEMKey, String type) throws VdnException, VxxSecurityException {
        return this._impl.getTargets(vxxOEMKey, type);
    }

    /**
     * The types array reference is handed on without copying, so the delegate sees the caller's
     * own array.
     */
    public VdnTarget[] getTargetsForMultipleTypes(VxxOEMKey vxxOEMKey, String[] types) throws VdnException, VxxSecurityException {
        return this._impl.getTargetsForMultipleTypes(vxxOEMKey, types);
    }

    public VdnTarget[] getTargetsForMultipleTypesAtLocation(VxxOEMKey vxxOEMKey, String[] types, VdnTarget vdnTarget) throws VdnException, VxxSecurityException {
        return this._impl.getTargetsForMultipleTypesAtLocation(vxxOEMKey, types, vdnTarget);
    }

    public String[] getTargetTypesWithTarget(VxxOEMKey vxxOEMKey, String[] names) throws VdnException, VxxSecurityException {
        return this._impl.getTargetTypesWithTarget(vxxOEMKey, names);
    }

    public String[] getTargetTypesWithTargetAtLocation(VxxOEMKey vxxOEMKey, String[] names, VdnTarget vdnTarget) throws VdnException, VxxSecurityException {
        return this._impl.getTargetTypesWithTargetAtLocation(vxxOEMKey, names, vdnTarget);
    }

    public VdnTarget[] getEquivalentTargets(VxxOEMKey vxxOEMKey, String name) throws VdnException, VxxSecurityException {
        return this._impl.getEquivalentTargets(vxxOEMKey, name);
    }

    /**
     * The boolean flag is passed through untouched; what it changes is decided by the delegate, as
     * with the similar flag in getEquivalentTargetsAtLocation.
     */
    public VdnTarget[] getTargetsAtLocation(VxxOEMKey vxxOEMKey, String type, VdnTarget vdnTarget, boolean numerically) throws VdnException, VxxSecurityException {
        return this._impl.getTargetsAtLocation(vxxOEMKey, type, vdnTarget, numerically);
    }

    public VdnTarget[] getNodesWithTargetType(VxxOEMKey vxxOEMKey, VdnTarget[] vdnTarget, String type) throws VdnException, VxxSecurityException {
        return this._impl.getNodesWithTargetType(vxxOEMKey, vdnTarget, type);
    }

    public VdnTarget[] getEquivalentTargetsAtLocation(VxxOEMKey vxxOEMKey, String type, VdnTarget vdnTarget, boolean numerical) throws VdnException, VxxSecurityException {
        return this._impl.getEquivalentTargetsAtLocation(vxxOEMKey, type, vdnTarget, numerical);
    }

    /**
     * Also declares VxxInvalidOEMKeyException; like every checked exception in this class, it
     * propagates from the delegate unchanged.
     */
    public VdbCachedResultSet getGroupsDetails(VxxOEMKey vxxOEMKey) throws VdnException, VxxSecurityException, VxxInvalidOEMKeyException {
        return this._impl.getGroupsDetails(vxxOEMKey);
    }

    public VdnTarget[] getGroups(VxxOEMKey vxxOEMKey, String groupType) throws VdnException, VxxSecurityException {
        return this._impl.getGroups(vxxOEMKey, groupType);
    }

    public VdnTarget[] getTargetsAndGroups(VxxOEMKey vxxOEMKey, String orbTargetType) throws VdnException, VxxSecurityException {
        return this._impl.getTargetsAndGroups(vxxOEMKey, orbTargetType);
    }

    public VdnTarget[] getTargetsAndGroupsWithProperties(VxxOEMKey vxxOEMKey, String targetType, VxxNameValuePair[] targetProperties, VxxNameValuePair[] groupProperties) throws VdnException, VxxSecurityException {
        return this._impl.getTargetsAndGroupsWithProperties(vxxOEMKey, targetType, targetProperties, groupProperties);
    }

    public String[] getTargetTypesOnNode(VxxOEMKey vxxOEMKey, String node) throws VdnException, VxxSecurityException {
        return this._impl.getTargetTypesOnNode(vxxOEMKey, node);
    }

    public VdnTarget[] getGroupContents(VxxOEMKey vxxOEMKey, VdnTarget grpTarget) throws VdnException, VxxSecurityException {
        return this._impl.getGroupContents(vxxOEMKey, grpTarget);
    }

    public VdnTarget[] getGroupFlattenTargets(VxxOEMKey vxxOEMKey, VdnTarget grpTarget) throws VdnException, VxxSecurityException {
        return this._impl.getGroupFlattenTargets(vxxOEMKey, grpTarget);
    }

    public VdnTarget[] flattenTargetList(VxxOEMKey vxxOEMKey, VdnTarget[] vdnTargets, String targetType) throws VdnException, VxxSecurityException {
        return this._impl.flattenTargetList(vxxOEMKey, vdnTargets, targetType);
    }

    /**
     * Has the widest throws clause in this class: all six checked exceptions can come straight
     * from the delegate.
     */
    public void setTargetPermissions(VxxOEMKey vxxOEMKey, VdnTarget[] targets, VdnAdminACL[] targetOrWildcard) throws VdnException, VdnNodeNotExistException, VxxSecurityException, VxxInvalidOEMKeyException, VduNoSuchPrincipalException, VduIsSuperUserException {
        this._impl.setTargetPermissions(vxxOEMKey, targets, targetOrWildcard);
    }

    public VdnTargetInfoWithACL getTargetPermissionsOnNodes(VxxOEMKey vxxOEMKey, String[] nodes, String[] targetTypes) throws VdnException, VdnNodeNotExistException, VxxSecurityException, VduIsSuperUserException, VxxInvalidOEMKeyException {
        return this._impl.getTargetPermissionsOnNodes(vxxOEMKey, nodes, targetTypes);
    }

    /**
     * From here on the key parameter is named orbTargetKey, but it has the same type and is
     * forwarded the same way.
     */
    public VdnTarget getNode(VxxOEMKey orbTargetKey, VdnTarget target) throws VdnException, VxxSecurityException {
        return this._impl.getNode(orbTargetKey, target);
    }

    public String getUserData(VxxOEMKey orbTargetKey, VdnTarget target) throws VdnException, VxxSecurityException {
        return this._impl.getUserData(orbTargetKey, target);
    }

    public VdnTargetItem[] getTargetItemsWithProperties(VxxOEMKey orbTargetKey, String targetType) throws VdnException, VxxSecurityException {
        return this._impl.getTargetItemsWithProperties(orbTargetKey, targetType);
    }

    public VdnTargetItem[] getTargetsAndGroupsWithAllProperties(VxxOEMKey orbTargetKey, String targetType) throws VdnException, VxxSecurityException {
        return this._impl.getTargetsAndGroupsWithAllProperties(orbTargetKey, targetType);
    }

    public VdnTargetItem[] getTargetsAndGroupsWithPropertyValue(VxxOEMKey orbTargetKey, String targetType, String propertyName, String propertyVal) throws VdnException, VxxSecurityException {
        return this._impl.getTargetsAndGroupsWithPropertyValue(orbTargetKey, targetType, propertyName, propertyVal);
    }

    public VdnTargetItem getTargetInfo(VxxOEMKey orbTargetKey, VdnTarget target) throws VdnException, VxxSecurityException {
        return this._impl.getTargetInfo(orbTargetKey, target);
    }

    public String getDescription(VxxOEMKey orbTargetKey, VdnTarget target) throws VdnException, VxxSecurityException {
        return this._impl.getDescription(orbTargetKey, target);
    }

    public void setDescription(VxxOEMKey orbTargetKey, VdnTarget target, String desc) throws VdnException, VxxSecurityException {
        this._impl.setDescription(orbTargetKey, target, desc);
    }

    public VdnTarget[] getNodes(VxxOEMKey orbTargetKey, boolean pruneByPrivStatus) throws VdnException, VxxSecurityException {
        return this._impl.getNodes(orbTargetKey, pruneByPrivStatus);
    }

    public String checkListenerStatus(VxxOEMKey orbTargetKey, VdnTarget listenerTarget) throws VxxSecurityException, VdnException {
        return this._impl.checkListenerStatus(orbTargetKey, listenerTarget);
    }

    /**
     * One of only two operations that take no key, so nothing key-related is passed for this call.
     */
    public String getTNSAddress(VdnTarget target) throws VdnException {
        return this._impl.getTNSAddress(target);
    }

    public void forceRemoveNode(VxxOEMKey orbTargetKey, VdnTarget node) throws VdnException, VxxSecurityException {
        this._impl.forceRemoveNode(orbTargetKey, node);
    }

    public void setTotalBlackout(VxxOEMKey orbTargetKey, VdnTarget target, boolean onOrOff) throws VdnException, VxxSecurityException {
        // Paired with underTotalBlackout below. Both reach the same delegate, so any blackout
        // state they share lives there and not in the tie.
        this._impl.setTotalBlackout(orbTargetKey, target, onOrOff);
    }

    public boolean underTotalBlackout(VxxOEMKey orbTargetKey, VdnTarget target) throws VdnException, VxxSecurityException {
        return this._impl.underTotalBlackout(orbTargetKey, target);
    }

    public void setBlackoutPeriod(VxxOEMKey orbTargetKey, VdnTarget target, BlackoutPeriodStruct period) throws VdnException, VxxSecurityException {
        this._impl.setBlackoutPeriod(orbTargetKey, target, period);
    }

    public BlackoutPeriodStruct[] getBlackoutPeriod(VxxOEMKey orbTargetKey, VdnTarget target) throws VdnException, VxxSecurityException {
        return this._impl.getBlackoutPeriod(orbTargetKey, target);
    }

    public boolean isBlackedOut(VxxOEMKey orbTargetKey, VdnTarget target, long beginTime, int blackoutAllTargets) throws VdnException, VxxSecurityException {
        // beginTime and blackoutAllTargets are forwarded unchanged; their units and allowed values
        // are defined by the delegate.
        return this._impl.isBlackedOut(orbTargetKey, target, beginTime, blackoutAllTargets);
    }

    public VdnNodeStateInfo getNodeState(VxxOEMKey orbTargetKey, VdnTarget node) throws VdnException, VxxSecurityException {
        return this._impl.getNodeState(orbTargetKey, node);
    }

    public VdnRegionList getRegionList(VxxOEMKey orbTargetKey) throws VdnException, VxxSecurityException, VxxInvalidOEMKeyException {
        return this._impl.getRegionList(orbTargetKey);
    }

    public void updateRegionList(VxxOEMKey orbTargetKey, VdnRegionList regionList) throws VdnException, VxxSecurityException, VxxInvalidOEMKeyException {
        // Paired with getRegionList; the list object given here is handed on as is.
        this._impl.updateRegionList(orbTargetKey, regionList);
    }

    public boolean isTargetManuallyConfigured(VxxOEMKey vxxOEMKey, VdnTarget target) throws VdnException, VxxSecurityException {
        return this._impl.isTargetManuallyConfigured(vxxOEMKey, target);
    }

    /**
     * Declares no checked exceptions, so only unchecked ones can come back from the delegate.
     */
    public VdiMasServer getMasObjectServer(String vdiSystem) {
        return this._impl.getMasObjectServer(vdiSystem);
    }

    /**
     * Returns the held implementation itself, or null for a tie built with the no-arg constructor.
     */
    public VdnOperations _delegate() {
        return this._impl;
    }
}
