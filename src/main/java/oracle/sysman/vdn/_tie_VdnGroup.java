/*
 * Binds a VdnGroupOperations implementation to the _VdnGroupImplBase base by delegation: each
 * method forwards its arguments unchanged to _impl and returns its result. Setters and getters
 * that appear to pair up here share no storage in the tie, so anything written and later read is
 * kept by the delegate. Two lifecycle method families are exposed side by side, each with its own
 * exception types, and any ordering between them is the delegate's rule.
 */
package oracle.sysman.vdn;

import oracle.sysman.emSDK.adminObj.server.DataSourceUpdateException;
import oracle.sysman.emSDK.adminObj.server.InitFailureException;
import oracle.sysman.emSDK.adminObj.server.InsufficientInitException;
import oracle.sysman.emSDK.adminObj.server.ServerObject;
import oracle.sysman.emSDK.adminObj.server.ValidateException;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.VboValidateException;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdiBaseComps.VdiPermission;
import oracle.sysman.vdiBaseComps.VdiUserPrivilege;
import oracle.sysman.vxx.VxxSecurityException;

public class _tie_VdnGroup extends _VdnGroupImplBase {
    /**
     * Set only by the one-argument constructor; it stays null otherwise.
     */
    private VdnGroupOperations _impl = null;

    /**
     * Any call on an instance made this way throws NullPointerException, since _impl stays null.
     */
    public _tie_VdnGroup() {
    }

    public _tie_VdnGroup (VdnGroupOperations impl) {
        this._impl = impl;
    }

    public void setGroupBackgroundFileURL(String bgGrpUrl) {
        // The tie stores nothing itself; whether getGroupBackgroundFileURL returns this value
        // depends on the delegate.
        this._impl.setGroupBackgroundFileURL(bgGrpUrl);
    }

    public String getGroupBackgroundFileURL() {
        return this._impl.getGroupBackgroundFileURL();
    }

    public boolean isBigIcon() {
        return this._impl.isBigIcon();
    }

    public void setBigIcon(boolean big) {
        this._impl.setBigIcon(big);
    }

    public void addMembers(VdnGroupItem[] members) throws VdnGroupException {
        // The members array is passed as is, and VdnGroupException from the delegate propagates
        // unchanged, as it does for removeMembers and modifyMembers.
        this._impl.addMembers(members);
    }

    public void removeMembers(VdnGroupItem[] members) throws VdnGroupException {
        this._impl.removeMembers(members);
    }

    public void modifyMembers(VdnGroupItem[] members) throws VdnGroupException {
        this._impl.modifyMembers(members);
    }

    public VdnGroupItem[] getMembers() {
        return this._impl.getMembers();
    }

    public VdnTargetState[] getMemberStates() throws VdbSQLException, VdbLostConnectionException, VdnException, VxxSecurityException {
        // The only group method declaring the database exceptions VdbSQLException and
        // VdbLostConnectionException; these reach the caller unchanged.
        return this._impl.getMemberStates();
    }

    public void setDescription(String descr) throws VxxSecurityException {
        this._impl.setDescription(descr);
    }

    public String getDescription() {
        return this._impl.getDescription();
    }

    public void setOwner(String owner) {
        this._impl.setOwner(owner);
    }

    public boolean canChangeOwner() {
        return this._impl.canChangeOwner();
    }

    public String getObjType() {
        return this._impl.getObjType();
    }

    public VdiPermission[] getPermissions() throws VxxSecurityException {
        // The permission methods declare VxxSecurityException, so the delegate can refuse reads as
        // well as writes.
        return this._impl.getPermissions();
    }

    public VdiUserPrivilege[] getAllUserPrivileges() throws VxxSecurityException {
        return this._impl.getAllUserPrivileges();
    }

    public VdiPermission getPermission(String grantee) throws VxxSecurityException {
        return this._impl.getPermission(grantee);
    }

    public void setPermission(VdiPermission permission) throws VxxSecurityException {
        this._impl.setPermission(permission);
    }

    public void setPermissions(VdiPermission[] vdiPermissionArray) throws VxxSecurityException {
        this._impl.setPermissions(vdiPermissionArray);
    }

    public boolean ownerChanged() {
        return this._impl.ownerChanged();
    }

    public String getOriginalOwner() {
        return this._impl.getOriginalOwner();
    }

    public boolean permissionsChanged() {
        return this._impl.permissionsChanged();
    }

    public String getOwner() {
        return this._impl.getOwner();
    }

    public void init(int flags) throws VboInitFailureException {
        // init, reinit, updateDataSource, removeFromDataSource and sameBaseObject form one
        // lifecycle with Vbo exceptions. initialize, reinitialize, commit, remove and
        // sameDataSourceObject form another with server-object exceptions. Each method is
        // forwarded separately.
        this._impl.init(flags);
    }

    public void reinit() throws VboInitFailureException {
        this._impl.reinit();
    }

    public void updateDataSource(boolean validate) throws VboValidateException, VboDataSourceUpdateException, VboInsufficientInitException {
        this._impl.updateDataSource(validate);
    }

    public void removeFromDataSource() throws VboDataSourceUpdateException {
        this._impl.removeFromDataSource();
    }

    public boolean sameBaseObject(VboObject obj) {
        return this._impl.sameBaseObject(obj);
    }

    public void useSimpleDiff(boolean on) {
        this._impl.useSimpleDiff(on);
    }

    public byte[] getObjectMods() {
        // This method does not copy the returned byte array, and applyDiffs likewise passes its
        // input array straight on.
        return this._impl.getObjectMods();
    }

    public byte[] applyDiffs(byte[] bytes) throws VboInsufficientInitException {
        return this._impl.applyDiffs(bytes);
    }

    public void initialize(int flags) throws InitFailureException {
        this._impl.initialize(flags);
    }

    public void reinitialize() throws InitFailureException {
        this._impl.reinitialize();
    }

    public void revert() {
        this._impl.revert();
    }

    public void commit(boolean validate) throws ValidateException, DataSourceUpdateException, InsufficientInitException
    {
        this._impl.commit(validate);
    }

    public void remove() throws DataSourceUpdateException
    {
        this._impl.remove();
    }

    public String getRemoveWarning() {
        return this._impl.getRemoveWarning();
    }

    public boolean isCreating() {
        return this._impl.isCreating();
    }

    public boolean isModified() {
        return this._impl.isModified();
    }

    public void setName(String newName) {
        this._impl.setName(newName);
    }

    public String getName() {
        return this._impl.getName();
    }

    public boolean sameDataSourceObject(ServerObject obj) {
        return this._impl.sameDataSourceObject(obj);
    }

    public void cleanUp() {
        this._impl.cleanUp();
    }

    public VdnGroupOperations _delegate() {
        // Returns the held implementation itself, or null for a tie built with the no-arg
        // constructor.
        return this._impl;
    }
}
