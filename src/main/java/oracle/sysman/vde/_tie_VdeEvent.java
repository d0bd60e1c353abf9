/*
 * Exposes a VdeEventOperations implementation through the _VdeEventImplBase type by holding it in
 * _impl and forwarding each operation to it. Control passes straight through. Every method except
 * the constructors and _delegate makes exactly one call on _impl with the same arguments and
 * returns that call's result. Arguments, return values and thrown exceptions therefore cross this
 * wrapper untouched. The only state is the _impl reference, which the one-argument constructor
 * sets and no method here changes afterwards. All behaviour, checking and side effects belong to
 * the delegate.
 */
package oracle.sysman.vde;

public class _tie_VdeEvent extends _VdeEventImplBase {
  /**
   * This is the target of every forwarded call. Because it is the only field, the wrapper holds no
   * event data of its own, and two wrappers built around one delegate see exactly the same state.
   */
  private VdeEventOperations _impl;
  
  /**
   * Leaves _impl null, and nothing in this class assigns it later. Any forwarded call made on an
   * instance built this way dereferences null and throws NullPointerException.
   */
  public _tie_VdeEvent() {
  }
  
  /**
   * Stores the given delegate as it is, with no null check. A null argument ends up the same as
   * the no-argument constructor.
   */
  public _tie_VdeEvent(VdeEventOperations _tie) {
    _impl = _tie;
  }

  /**
   * Returns the delegate's array reference itself. The wrapper makes no copy, so what happens when
   * a caller edits the array depends on how the delegate built it.
   */
  public oracle.sysman.vde.VdeTargetStatus[] getTargetStatus() {
    return _impl.getTargetStatus();
  }

  /**
   * The key and target name reach the delegate unchanged. The three declared exceptions can only
   * come from that single delegate call, and they pass through here without being caught or
   * wrapped.
   */
  public oracle.sysman.vdb.VdbCachedResultSet getEventStatus(oracle.sysman.vxx.VxxOEMKey key, java.lang.String targetName) throws oracle.sysman.vxx.VxxSecurityException,oracle.sysman.vdb.VdbSQLException,oracle.sysman.vdb.VdbLostConnectionException {
    return _impl.getEventStatus(key, targetName);
  }

  /**
   * The wrapper keeps no record of the result sets that getEventStatus handed out. Any matching of
   * a released set to an earlier call is left entirely to the delegate.
   */
  public void releaseEventStatus(oracle.sysman.vdb.VdbCachedResultSet rs) {
    _impl.releaseEventStatus(rs);
  }

  public oracle.sysman.vde.VdeFixitJob[] getAvailFixitJobs() {
    return _impl.getAvailFixitJobs();
  }

  public oracle.sysman.vde.VdeFixitJob getFixitJob() {
    return _impl.getFixitJob();
  }

  /**
   * Unlike the getter getFixitJob, this setter declares VxxSecurityException. Callers must handle
   * a refused change, although the refusal itself is decided by the delegate.
   */
  public void setFixitJob(oracle.sysman.vde.VdeFixitJob fixitJob) throws oracle.sysman.vxx.VxxSecurityException {
    _impl.setFixitJob(fixitJob);
  }

  /**
   * No checked exception is declared here, so the Java compiler guarantees the delegate's method
   * cannot raise one through this path; only unchecked exceptions can escape.
   */
  public void setSNMPTrapAttribute(boolean sendtrap) {
    _impl.setSNMPTrapAttribute(sendtrap);
  }

  public boolean getSNMPTrapAttribute() {
    return _impl.getSNMPTrapAttribute();
  }

  public void enableUnsolicitedEvents(boolean a_bStatus) {
    _impl.enableUnsolicitedEvents(a_bStatus);
  }

  public boolean unsolicitedEventsEnabled() {
    return _impl.unsolicitedEventsEnabled();
  }

  public void setDiagChartOnlyThreshold(boolean makeDiagChartThreshold) throws oracle.sysman.vxx.VxxSecurityException {
    _impl.setDiagChartOnlyThreshold(makeDiagChartThreshold);
  }

  /**
   * No value is cached in the wrapper. Each call to this or any other getter asks the delegate
   * again, so two calls may return different values if the delegate changed in between.
   */
  public int getID() {
    return _impl.getID();
  }

  public oracle.sysman.vdiBaseComps.VdiMasAgentObjectState getState() {
    return _impl.getState();
  }

  /**
   * The state object goes to the delegate by reference. The wrapper neither copies nor validates
   * it.
   */
  public void setState(oracle.sysman.vdiBaseComps.VdiMasAgentObjectState state) throws oracle.sysman.vxx.VxxSecurityException {
    _impl.setState(state);
  }

  public void setDisplayName(java.lang.String displayName) throws oracle.sysman.vxx.VxxSecurityException {
    _impl.setDisplayName(displayName);
  }

  public java.lang.String getDisplayName() {
    return _impl.getDisplayName();
  }

  public void setTargetType(java.lang.String targetType) throws oracle.sysman.vxx.VxxSecurityException {
    _impl.setTargetType(targetType);
  }

  public java.lang.String getTargetType() {
    return _impl.getTargetType();
  }

  public void setSchedule(java.lang.String schedule) throws oracle.sysman.vxx.VxxSecurityException {
    _impl.setSchedule(schedule);
  }

  public java.lang.String getSchedule() {
    return _impl.getSchedule();
  }

  /**
   * The filter is passed on with no range check. Which int values are accepted is decided only by
   * the delegate.
   */
  public void setNotificationFilter(int filter) throws oracle.sysman.vxx.VxxSecurityException {
    _impl.setNotificationFilter(filter);
  }

  public int getNotificationFilter() {
    return _impl.getNotificationFilter();
  }

  /**
   * Both arrays go to the delegate in one call, so no step of this wrapper sits between the node
   * and target updates. Null or empty arrays are not treated specially here.
   */
  public void addProperties(oracle.sysman.vxx.VxxNameValuePair[] nodeProperties, oracle.sysman.vxx.VxxNameValuePair[] targetProperties) throws oracle.sysman.vxx.VxxSecurityException {
    _impl.addProperties(nodeProperties, targetProperties);
  }

  public void removeProperties(java.lang.String[] nodePropNames, java.lang.String[] targetPropNames) throws oracle.sysman.vxx.VxxSecurityException {
    _impl.removeProperties(nodePropNames, targetPropNames);
  }

  /**
   * This method and getAllTargetsWithAgentVersion declare VxxSecurityException, while
   * getTargetListWithProperties below declares none. Callers therefore need different handling for
   * these otherwise similar reads.
   */
  public oracle.sysman.vdn.VdnTargetItem[] getAllTargetsWithProperties() throws oracle.sysman.vxx.VxxSecurityException {
    return _impl.getAllTargetsWithProperties();
  }

  public oracle.sysman.vdn.VdnTargetItem[] getAllTargetsWithAgentVersion() throws oracle.sysman.vxx.VxxSecurityException {
    return _impl.getAllTargetsWithAgentVersion();
  }

  public oracle.sysman.vdn.VdnTargetItem[] getTargetListWithProperties() {
    return _impl.getTargetListWithProperties();
  }

  /**
   * The wrapper does not keep this list in step with setTargetList. Each setter reaches the
   * delegate separately, and any link between the two lists exists only there.
   */
  public void setTargetListWithProperties(oracle.sysman.vdn.VdnTargetItem[] targetList) throws oracle.sysman.vxx.VxxSecurityException {
    _impl.setTargetListWithProperties(targetList);
  }

  public oracle.sysman.vxx.VxxNameValuePair[] getNodeProperties() {
    return _impl.getNodeProperties();
  }

  public oracle.sysman.vxx.VxxNameValuePair[] getTargetProperties() {
    return _impl.getTargetProperties();
  }

  public boolean getIsLib() {
    return _impl.getIsLib();
  }

  public void setIsLib(boolean isLib) throws oracle.sysman.vxx.VxxSecurityException {
    _impl.setIsLib(isLib);
  }

  public boolean getSaveToLib() {
    return _impl.getSaveToLib();
  }

  public void setSaveToLib(boolean saveToLib) throws oracle.sysman.vxx.VxxSecurityException {
    _impl.setSaveToLib(saveToLib);
  }

  public boolean getToSubmit() {
    return _impl.getToSubmit();
  }

  public void setToSubmit(boolean submit) throws oracle.sysman.vxx.VxxSecurityException {
    _impl.setToSubmit(submit);
  }

  public int getObjEditableState() {
    return _impl.getObjEditableState();
  }

  public java.lang.String getSubmitTime() {
    return _impl.getSubmitTime();
  }

  public java.lang.String getLastModifiedBy() {
    return _impl.getLastModifiedBy();
  }

  public java.lang.String getLastModificationTime() {
    return _impl.getLastModificationTime();
  }

  public void setTargetList(oracle.sysman.vdn.VdnTarget[] targetList) throws oracle.sysman.vxx.VxxSecurityException {
    _impl.setTargetList(targetList);
  }

  public oracle.sysman.vdn.VdnTarget[] getTargetList() {
    return _impl.getTargetList();
  }

  public oracle.sysman.vdn.VdnTarget[] getAllTargets() throws oracle.sysman.vdn.VdnException {
    return _impl.getAllTargets();
  }

  /**
   * Reading tasks can raise VxxCryptoException, which setTasks also declares alongside
   * VxxSecurityException. Both come straight from the delegate.
   */
  public oracle.sysman.vni.VniTaskInfo[] getTasks() throws oracle.sysman.vxx.VxxCryptoException {
    return _impl.getTasks();
  }

  public void setTasks(oracle.sysman.vni.VniTaskInfo[] tasks) throws oracle.sysman.vxx.VxxSecurityException,oracle.sysman.vxx.VxxCryptoException {
    _impl.setTasks(tasks);
  }

  public oracle.sysman.vdiBaseComps.VdiTaskTree getTaskTree() {
    return _impl.getTaskTree();
  }

  /**
   * The only setter here that also declares VxxValidationException. A tree the delegate rejects
   * surfaces to the caller as that exception, unchanged.
   */
  public void setTaskTree(oracle.sysman.vdiBaseComps.VdiTaskTree taskTree) throws oracle.sysman.vxx.VxxSecurityException,oracle.sysman.vxx.VxxValidationException {
    _impl.setTaskTree(taskTree);
  }

  public void setOpStatusIncomplete(int opToSubmit) throws oracle.sysman.vxx.VxxSecurityException {
    _impl.setOpStatusIncomplete(opToSubmit);
  }

  public int getOpStatusIncomplete() {
    return _impl.getOpStatusIncomplete();
  }

  /**
   * The two-dimensional array crosses as a single reference. Neither the outer array nor the inner
   * arrays are copied by this wrapper.
   */
  public void setApplicationSharingList(java.lang.String[][] appList) throws oracle.sysman.vxx.VxxSecurityException {
    _impl.setApplicationSharingList(appList);
  }

  public java.lang.String[][] getApplicationSharingList() {
    return _impl.getApplicationSharingList();
  }

  public oracle.sysman.vdiBaseComps.VdiNotificationPref[] getNotificationPrefs() {
    return _impl.getNotificationPrefs();
  }

  /**
   * The principal string is forwarded without a lookup here. VduNoSuchPrincipalException can only
   * originate in the delegate.
   */
  public oracle.sysman.vdiBaseComps.VdiNotificationPref getNotificationPref(java.lang.String principal) throws oracle.sysman.vdu.VduNoSuchPrincipalException {
    return _impl.getNotificationPref(principal);
  }

  public void setNotificationPrefs(oracle.sysman.vdiBaseComps.VdiNotificationPref[] notificationPrefs) throws oracle.sysman.vxx.VxxSecurityException,oracle.sysman.vdu.VduNoSuchPrincipalException {
    _impl.setNotificationPrefs(notificationPrefs);
  }

  public void setDescription(java.lang.String value) throws oracle.sysman.vxx.VxxSecurityException {
    _impl.setDescription(value);
  }

  public java.lang.String getDescription() {
    return _impl.getDescription();
  }

  /**
   * Unlike the other setters, setOwner declares no checked exception. Any refusal from the
   * delegate must therefore be unchecked, or it must be reported through canChangeOwner and
   * ownerChanged.
   */
  public void setOwner(java.lang.String novalue) {
    _impl.setOwner(novalue);
  }

  public boolean canChangeOwner() {
    return _impl.canChangeOwner();
  }

  public java.lang.String getObjType() {
    return _impl.getObjType();
  }

  public oracle.sysman.vdiBaseComps.VdiPermission[] getPermissions() throws oracle.sysman.vxx.VxxSecurityException {
    return _impl.getPermissions();
  }

  public oracle.sysman.vdiBaseComps.VdiUserPrivilege[] getAllUserPrivileges() throws oracle.sysman.vxx.VxxSecurityException {
    return _impl.getAllUserPrivileges();
  }

  public oracle.sysman.vdiBaseComps.VdiPermission getPermission(java.lang.String grp) throws oracle.sysman.vxx.VxxSecurityException {
    return _impl.getPermission(grp);
  }

  public void setPermission(oracle.sysman.vdiBaseComps.VdiPermission p) throws oracle.sysman.vxx.VxxSecurityException {
    _impl.setPermission(p);
  }

  public void setPermissions(oracle.sysman.vdiBaseComps.VdiPermission[] permissions) throws oracle.sysman.vxx.VxxSecurityException {
    _impl.setPermissions(permissions);
  }

  public boolean ownerChanged() {
    return _impl.ownerChanged();
  }

  public java.lang.String getOriginalOwner() {
    return _impl.getOriginalOwner();
  }

  public boolean permissionsChanged() {
    return _impl.permissionsChanged();
  }

  public java.lang.String getOwner() {
    return _impl.getOwner();
  }

  /**
   * Two lifecycle families coexist in this class. The first is init, reinit, updateDataSource and
   * removeFromDataSource, which throw the Vbo exceptions. The second is initialize, reinitialize,
   * commit and remove, which throw the emSDK server exceptions. Each forwards separately, and none
   * calls another.
   */
  public void init(int depth) throws oracle.sysman.vbo.VboInitFailureException {
    _impl.init(depth);
  }

  public void reinit() throws oracle.sysman.vbo.VboInitFailureException {
    _impl.reinit();
  }

  /**
   * The jobs flag is passed through as given. The three Vbo exceptions reach the caller exactly as
   * the delegate throws them.
   */
  public void updateDataSource(boolean jobs) throws oracle.sysman.vbo.VboValidateException,oracle.sysman.vbo.VboDataSourceUpdateException,oracle.sysman.vbo.VboInsufficientInitException {
    _impl.updateDataSource(jobs);
  }

  public void removeFromDataSource() throws oracle.sysman.vbo.VboDataSourceUpdateException {
    _impl.removeFromDataSource();
  }

  public boolean sameBaseObject(oracle.sysman.vbo.VboObject obj) {
    return _impl.sameBaseObject(obj);
  }

  public void useSimpleDiff(boolean value) {
    _impl.useSimpleDiff(value);
  }

  /**
   * The byte array is returned as the delegate produced it. The wrapper neither reads nor copies
   * the contents.
   */
  public byte[] getObjectMods() {
    return _impl.getObjectMods();
  }

  /**
   * Both the incoming diffs and the returned bytes pass through uninterpreted. InsufficientInit
   * failures are reported by the delegate alone.
   */
  public byte[] applyDiffs(byte[] diffs) throws oracle.sysman.vbo.VboInsufficientInitException {
    return _impl.applyDiffs(diffs);
  }

  public void initialize(int depth) throws oracle.sysman.emSDK.adminObj.server.InitFailureException {
    _impl.initialize(depth);
  }

  public void reinitialize() throws oracle.sysman.emSDK.adminObj.server.InitFailureException {
    _impl.reinitialize();
  }

  public void revert() {
    _impl.revert();
  }

  /**
   * The recurse flag goes straight to the delegate. This wrapper adds no transaction or rollback
   * around commit, so revert is a separate call the caller must make.
   */
  public void commit(boolean recurse) throws oracle.sysman.emSDK.adminObj.server.ValidateException,oracle.sysman.emSDK.adminObj.server.DataSourceUpdateException,oracle.sysman.emSDK.adminObj.server.InsufficientInitException {
    _impl.commit(recurse);
  }

  public void remove() throws oracle.sysman.emSDK.adminObj.server.DataSourceUpdateException {
    _impl.remove();
  }

  public java.lang.String getRemoveWarning() {
    return _impl.getRemoveWarning();
  }

  public boolean isCreating() {
    return _impl.isCreating();
  }

  public boolean isModified() {
    return _impl.isModified();
  }

  public void setName(java.lang.String val) {
    _impl.setName(val);
  }

  public java.lang.String getName() {
    return _impl.getName();
  }

  public boolean sameDataSourceObject(oracle.sysman.emSDK.adminObj.server.ServerObject obj) {
    return _impl.sameDataSourceObject(obj);
  }

  public void cleanUp() {
    _impl.cleanUp();
  }

  /**
   * Returns the same reference held in _impl, which is null if the no-argument constructor was
   * used. Calls made on the returned object bypass this wrapper.
   */
  public VdeEventOperations _delegate() {
    return _impl;
  }
}
