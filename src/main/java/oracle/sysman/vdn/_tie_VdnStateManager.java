/*
 * Binds a VdnStateManagerOperations implementation to the _VdnStateManagerImplBase base by
 * delegation: every method forwards its arguments unchanged to _impl and returns the result. State
 * queries, notification registration and the test calls all reach the same delegate, so any state
 * they share, such as a registered interest, is held there and not in this tie.
 */
package oracle.sysman.vdn;

import oracle.sysman.vdiBaseComps.VdiMasServer;
import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.VxxSecurityException;

public class _tie_VdnStateManager extends _VdnStateManagerImplBase {
    /**
     * Set only by the one-argument constructor; with the no-arg constructor it stays null, and
     * every call then throws NullPointerException.
     */
    private VdnStateManagerOperations _impl = null;

    public _tie_VdnStateManager() {
    }

    public _tie_VdnStateManager (VdnStateManagerOperations impl) {
        this._impl = impl;
    }

    public int getTargetState(VxxOEMKey useKey, VdnTarget target) throws VxxSecurityException, VdnNotFoundException {
        return this._impl.getTargetState(useKey, target);
    }

    public VdnTargetState[] getTargetStatesByType(VxxOEMKey useKey, String targetType) throws VxxSecurityException, VdnTypeException {
        return this._impl.getTargetStatesByType(useKey, targetType);
    }

    public VdnTargetState[] getTargetStatesByLocation(VxxOEMKey useKey, String targetType, VdnTarget location, boolean bWildCards) throws VxxSecurityException, VdnTypeException, VdnNotFoundException {
        return this._impl.getTargetStatesByLocation(useKey, targetType, location, bWildCards);
    }

    public int getTargetEventState(VxxOEMKey useKey, VdnTarget target) throws VxxSecurityException, VdnNotFoundException {
        return this._impl.getTargetEventState(useKey, target);
    }

    public VdnTargetState[] getTargetEventStatesByType(VxxOEMKey useKey, String targetType) throws VxxSecurityException, VdnTypeException {
        return this._impl.getTargetEventStatesByType(useKey, targetType);
    }

    public VdnTargetState[] getTargetEventStatesByLocation(VxxOEMKey useKey, String targetType, VdnTarget location, boolean bWildCards) throws VxxSecurityException, VdnTypeException, VdnNotFoundException {
        return this._impl.getTargetEventStatesByLocation(useKey, targetType, location, bWildCards);
    }

    public boolean registerNotificationInterest(VxxOEMKey useKey, int[] statesOfInterest) throws VxxSecurityException {
        // The statesOfInterest array is passed without copying. The boolean result, like that of
        // cancelNotificationInterest, comes straight from the delegate.
        return this._impl.registerNotificationInterest(useKey, statesOfInterest);
    }

    public boolean cancelNotificationInterest(VxxOEMKey useKey) throws VxxSecurityException {
        return this._impl.cancelNotificationInterest(useKey);
    }

    public boolean testOperation(String operationID, VdnTarget target) {
        // testOperation and testPing take no key and declare no checked exceptions, unlike the
        // state queries above.
        return this._impl.testOperation(operationID, target);
    }

    public boolean testPing(String name, boolean bDetect) {
        return this._impl.testPing(name, bDetect);
    }

    public VdiMasServer getMasObjectServer(String vdiSystem) {
        return this._impl.getMasObjectServer(vdiSystem);
    }

    public VdnStateManagerOperations _delegate() {
        // Returns the held implementation itself, or null when none was given.
        return this._impl;
    }
}
