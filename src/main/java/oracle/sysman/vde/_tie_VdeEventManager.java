/*
 * Exposes a VdeEventManagerOperations implementation through the _VdeEventManagerImplBase type by
 * keeping it in _impl and forwarding each operation to it. Every method except the constructors
 * and _delegate makes exactly one call on _impl with the same arguments and returns its result.
 * Keys, identifier arrays, cached result sets and thrown exceptions all cross the wrapper as they
 * are. The _impl reference is the only state, and the one-argument constructor sets it. Removal,
 * history, acknowledgement, summary and threshold behaviour all live in the delegate.
 */
package oracle.sysman.vde;

public class _tie_VdeEventManager extends _VdeEventManagerImplBase {
  /**
   * This is the single field, so the wrapper keeps no event, history or result-set data of its
   * own.
   */
  private VdeEventManagerOperations _impl;
  
  /**
   * Leaves _impl null with no later assignment in this class. Any forwarded call on such an
   * instance throws NullPointerException.
   */
  public _tie_VdeEventManager() {
  }
  
  /**
   * The delegate is stored without a null check. Passing null gives the same outcome as the
   * no-argument constructor.
   */
  public _tie_VdeEventManager(VdeEventManagerOperations _tie) {
    _impl = _tie;
  }

  /**
   * The key and ID array reach the delegate unchanged, with no empty-array or null shortcut here.
   * Unlike forceRemoveActiveEvents, this variant declares VdeOccurrenceExistsException, so callers
   * must handle that extra failure.
   */
  public void removeActiveEvents(oracle.sysman.vxx.VxxOEMKey key, oracle.sysman.vdiBaseComps.VdiObjectInstID[] elist) throws oracle.sysman.vxx.VxxSecurityException,oracle.sysman.vdb.VdbSQLException,oracle.sysman.vdb.VdbLostConnectionException,oracle.sysman.vde.VdeIncompleteRemovalException,oracle.sysman.vde.VdeInternalException,oracle.sysman.vde.VdeOccurrenceExistsException {
    _impl.removeActiveEvents(key, elist);
  }

  /**
   * The signature matches removeActiveEvents except that VdeOccurrenceExistsException is absent.
   * The delegate's version therefore cannot raise that checked exception through this path.
   */
  public void forceRemoveActiveEvents(oracle.sysman.vxx.VxxOEMKey key, oracle.sysman.vdiBaseComps.VdiObjectInstID[] elist) throws oracle.sysman.vxx.VxxSecurityException,oracle.sysman.vdb.VdbSQLException,oracle.sysman.vdb.VdbLostConnectionException,oracle.sysman.vde.VdeIncompleteRemovalException,oracle.sysman.vde.VdeInternalException {
    _impl.forceRemoveActiveEvents(key, elist);
  }

  /**
   * Removal is addressed by event name instead of instance ID. Like the non-force ID form, it
   * declares VdeOccurrenceExistsException, which is passed to the caller unwrapped.
   */
  public void removeActiveEventsAgainstAllTargets(oracle.sysman.vxx.VxxOEMKey key, java.lang.String[] eventNames) throws oracle.sysman.vxx.VxxSecurityException,oracle.sysman.vdb.VdbSQLException,oracle.sysman.vdb.VdbLostConnectionException,oracle.sysman.vde.VdeIncompleteRemovalException,oracle.sysman.vde.VdeInternalException,oracle.sysman.vde.VdeOccurrenceExistsException {
    _impl.removeActiveEventsAgainstAllTargets(key, eventNames);
  }

  /**
   * This name-based force variant declares the same exceptions as forceRemoveActiveEvents, with no
   * VdeOccurrenceExistsException.
   */
  public void forceRemoveActiveEventsAgainstAllTargets(oracle.sysman.vxx.VxxOEMKey key, java.lang.String[] eventNames) throws oracle.sysman.vxx.VxxSecurityException,oracle.sysman.vdb.VdbSQLException,oracle.sysman.vdb.VdbLostConnectionException,oracle.sysman.vde.VdeIncompleteRemovalException,oracle.sysman.vde.VdeInternalException {
    _impl.forceRemoveActiveEventsAgainstAllTargets(key, eventNames);
  }

  public void removeEventLibraries(oracle.sysman.vxx.VxxOEMKey key, oracle.sysman.vdiBaseComps.VdiObjectID[] elist) throws oracle.sysman.vxx.VxxSecurityException,oracle.sysman.vdb.VdbSQLException,oracle.sysman.vdb.VdbLostConnectionException,oracle.sysman.vde.VdeIncompleteRemovalException,oracle.sysman.vde.VdeInternalException {
    _impl.removeEventLibraries(key, elist);
  }

  /**
   * Occurrences are identified by VdiObjectExecID here, while event removal uses VdiObjectInstID
   * or VdiObjectID. The wrapper converts nothing between these ID types.
   */
  public void clearHistory(oracle.sysman.vxx.VxxOEMKey key, oracle.sysman.vdiBaseComps.VdiObjectExecID[] ieList) throws oracle.sysman.vxx.VxxSecurityException,oracle.sysman.vdb.VdbSQLException,oracle.sysman.vdb.VdbLostConnectionException,oracle.sysman.vde.VdeIncompleteRemovalException,oracle.sysman.vde.VdeInternalException {
    _impl.clearHistory(key, ieList);
  }

  public void clearAllHistory(oracle.sysman.vxx.VxxOEMKey key) throws oracle.sysman.vxx.VxxSecurityException,oracle.sysman.vdb.VdbSQLException,oracle.sysman.vdb.VdbLostConnectionException,oracle.sysman.vde.VdeIncompleteRemovalException,oracle.sysman.vde.VdeInternalException {
    _impl.clearAllHistory(key);
  }

  /**
   * Takes plain int IDs, unlike the VdiObjectExecID arrays used by clearHistory and
   * assignEventOccurrences. A partial move surfaces as VdeIncompleteMoveToHistoryException thrown
   * by the delegate.
   */
  public void moveEventOccurrencesToHistory(oracle.sysman.vxx.VxxOEMKey key, int[] ids) throws oracle.sysman.vxx.VxxSecurityException,oracle.sysman.vdb.VdbSQLException,oracle.sysman.vdb.VdbLostConnectionException,oracle.sysman.vde.VdeIncompleteMoveToHistoryException,oracle.sysman.vde.VdeInternalException {
    _impl.moveEventOccurrencesToHistory(key, ids);
  }

  /**
   * The user name string is forwarded as given. Which assignees are valid is checked only by the
   * delegate.
   */
  public void assignEventOccurrences(oracle.sysman.vxx.VxxOEMKey key, oracle.sysman.vdiBaseComps.VdiObjectExecID[] ieList, java.lang.String serviceProviderNetUserName) throws oracle.sysman.vxx.VxxSecurityException,oracle.sysman.vdb.VdbSQLException,oracle.sysman.vdb.VdbLostConnectionException,oracle.sysman.vde.VdeIncompleteAssignmentException,oracle.sysman.vde.VdeInternalException {
    _impl.assignEventOccurrences(key, ieList, serviceProviderNetUserName);
  }

  public void acknowledgeEventOccurrences(oracle.sysman.vxx.VxxOEMKey key, oracle.sysman.vdiBaseComps.VdiObjectExecID[] ids) throws oracle.sysman.vxx.VxxSecurityException,oracle.sysman.vdb.VdbSQLException,oracle.sysman.vdb.VdbLostConnectionException,oracle.sysman.vde.VdeIncompleteAckException,oracle.sysman.vde.VdeInternalException {
    _impl.acknowledgeEventOccurrences(key, ids);
  }

  /**
   * Each summary getter returns the delegate's cached result set reference. The matching release
   * method below takes the same key plus that result set, and the wrapper does nothing to link the
   * two calls.
   */
  public oracle.sysman.vdb.VdbCachedResultSet getEventOccurrenceSummary(oracle.sysman.vxx.VxxOEMKey key) throws oracle.sysman.vxx.VxxSecurityException,oracle.sysman.vdb.VdbSQLException,oracle.sysman.vdb.VdbLostConnectionException {
    return _impl.getEventOccurrenceSummary(key);
  }

  public oracle.sysman.vdb.VdbCachedResultSet getEventOccurrenceSummaryForConsole(oracle.sysman.vxx.VxxOEMKey key) throws oracle.sysman.vxx.VxxSecurityException,oracle.sysman.vdb.VdbSQLException,oracle.sysman.vdb.VdbLostConnectionException {
    return _impl.getEventOccurrenceSummaryForConsole(key);
  }

  public oracle.sysman.vdb.VdbCachedResultSet getEventHistorySummary(oracle.sysman.vxx.VxxOEMKey key) throws oracle.sysman.vxx.VxxSecurityException,oracle.sysman.vdb.VdbSQLException,oracle.sysman.vdb.VdbLostConnectionException {
    return _impl.getEventHistorySummary(key);
  }

  public oracle.sysman.vdb.VdbCachedResultSet getRegisteredEventSummary(oracle.sysman.vxx.VxxOEMKey key) throws oracle.sysman.vxx.VxxSecurityException,oracle.sysman.vdb.VdbSQLException,oracle.sysman.vdb.VdbLostConnectionException {
    return _impl.getRegisteredEventSummary(key);
  }

  public oracle.sysman.vdb.VdbCachedResultSet getNormRegisteredEventSummary(oracle.sysman.vxx.VxxOEMKey key) throws oracle.sysman.vxx.VxxSecurityException,oracle.sysman.vdb.VdbSQLException,oracle.sysman.vdb.VdbLostConnectionException {
    return _impl.getNormRegisteredEventSummary(key);
  }

  public oracle.sysman.vdb.VdbCachedResultSet getEventLibraries(oracle.sysman.vxx.VxxOEMKey key) throws oracle.sysman.vxx.VxxSecurityException,oracle.sysman.vdb.VdbSQLException,oracle.sysman.vdb.VdbLostConnectionException {
    return _impl.getEventLibraries(key);
  }

  public oracle.sysman.vdb.VdbCachedResultSet getAllNotificationDetails(oracle.sysman.vxx.VxxOEMKey key) throws oracle.sysman.vxx.VxxSecurityException,oracle.sysman.vdb.VdbSQLException,oracle.sysman.vdb.VdbLostConnectionException {
    return _impl.getAllNotificationDetails(key);
  }

  public oracle.sysman.vdiBaseComps.VdiObjectID[] getIDs(oracle.sysman.vxx.VxxOEMKey key, java.lang.String eventName, java.lang.String ownerName) throws oracle.sysman.vxx.VxxSecurityException,oracle.sysman.vdiBaseComps.VdiInvalidNameException,oracle.sysman.vdiBaseComps.VdiInvalidUserException,oracle.sysman.vdb.VdbSQLException,oracle.sysman.vdb.VdbLostConnectionException {
    return _impl.getIDs(key, eventName, ownerName);
  }

  /**
   * Returns the delegate's state array directly. Unlike most calls here, this one declares
   * VdnException, from the target layer.
   */
  public oracle.sysman.vdn.VdnTargetState[] getTargetEventStates(oracle.sysman.vxx.VxxOEMKey key, oracle.sysman.vdn.VdnTarget[] targets) throws oracle.sysman.vdb.VdbSQLException,oracle.sysman.vdb.VdbLostConnectionException,oracle.sysman.vdn.VdnException,oracle.sysman.vxx.VxxSecurityException {
    return _impl.getTargetEventStates(key, targets);
  }

  /**
   * Returns whatever occurrence server object the delegate holds. It declares no checked exception
   * and adds no wrapping.
   */
  public VdeEventOccurrenceServer getEventOccurrenceServer() {
    return _impl.getEventOccurrenceServer();
  }

  /**
   * The boolean answer is computed entirely by the delegate. The wrapper performs no lookup and
   * caches nothing between calls.
   */
  public boolean isAcknowledged(oracle.sysman.vxx.VxxOEMKey key, oracle.sysman.vdiBaseComps.VdiObjectInstID iiDObj, java.lang.String actionExecutor) throws oracle.sysman.vdb.VdbSQLException,oracle.sysman.vdb.VdbLostConnectionException,oracle.sysman.vxx.VxxSecurityException,oracle.sysman.vde.VdeNoSuchEventOrUserException {
    return _impl.isAcknowledged(key, iiDObj, actionExecutor);
  }

  /**
   * One of two methods here that take no VxxOEMKey, and it declares no VxxSecurityException.
   * Whatever int the delegate returns, including any value it uses for no match, reaches the
   * caller as is.
   */
  public int getOutstandingEventOccurrenceID(java.lang.String eventName, java.lang.String targetName, java.lang.String actionExecutor) throws oracle.sysman.vdb.VdbSQLException,oracle.sysman.vdb.VdbLostConnectionException {
    return _impl.getOutstandingEventOccurrenceID(eventName, targetName, actionExecutor);
  }

  /**
   * Release methods declare no checked exception. A failure inside the delegate can only reach the
   * caller as an unchecked exception.
   */
  public void releaseEventOccurrenceSummary(oracle.sysman.vxx.VxxOEMKey key, oracle.sysman.vdb.VdbCachedResultSet obs) {
    _impl.releaseEventOccurrenceSummary(key, obs);
  }

  public void releaseEventOccurrenceSummaryForConsole(oracle.sysman.vxx.VxxOEMKey key, oracle.sysman.vdb.VdbCachedResultSet obs) {
    _impl.releaseEventOccurrenceSummaryForConsole(key, obs);
  }

  public void releaseEventHistorySummary(oracle.sysman.vxx.VxxOEMKey key, oracle.sysman.vdb.VdbCachedResultSet obs) {
    _impl.releaseEventHistorySummary(key, obs);
  }

  public void releaseRegisteredEventSummary(oracle.sysman.vxx.VxxOEMKey key, oracle.sysman.vdb.VdbCachedResultSet obs) {
    _impl.releaseRegisteredEventSummary(key, obs);
  }

  public void releaseNormRegisteredEventSummary(oracle.sysman.vxx.VxxOEMKey key, oracle.sysman.vdb.VdbCachedResultSet obs) {
    _impl.releaseNormRegisteredEventSummary(key, obs);
  }

  public void releaseEventLibraries(oracle.sysman.vxx.VxxOEMKey key, oracle.sysman.vdb.VdbCachedResultSet obs) {
    _impl.releaseEventLibraries(key, obs);
  }

  public void releaseNotificationDetails(oracle.sysman.vxx.VxxOEMKey key, oracle.sysman.vdb.VdbCachedResultSet obs) {
    _impl.releaseNotificationDetails(key, obs);
  }

  /**
   * The metric array is passed and returned by reference. VdbTransactionException is declared by
   * this group of threshold calls alone.
   */
  public oracle.sysman.vde.VdeDiagMetric[] getThresholds(oracle.sysman.vxx.VxxOEMKey key, oracle.sysman.vde.VdeDiagMetric[] primaryKeys) throws oracle.sysman.vxx.VxxSecurityException,oracle.sysman.vdb.VdbSQLException,oracle.sysman.vdb.VdbLostConnectionException,oracle.sysman.vdb.VdbTransactionException,oracle.sysman.vde.VdeInternalException {
    return _impl.getThresholds(key, primaryKeys);
  }

  /**
   * The boolean result comes straight from the delegate. What true or false signals is set there.
   */
  public boolean removeChartThreshold(oracle.sysman.vxx.VxxOEMKey key, oracle.sysman.vde.VdeDiagMetric primaryKey) throws oracle.sysman.vxx.VxxSecurityException,oracle.sysman.vdb.VdbSQLException,oracle.sysman.vdb.VdbLostConnectionException,oracle.sysman.vdb.VdbTransactionException,oracle.sysman.vde.VdeInternalException {
    return _impl.removeChartThreshold(key, primaryKey);
  }

  public void setThreshold(oracle.sysman.vxx.VxxOEMKey key, oracle.sysman.vde.VdeDiagMetric threshold) throws oracle.sysman.vxx.VxxSecurityException,oracle.sysman.vdb.VdbSQLException,oracle.sysman.vdb.VdbLostConnectionException,oracle.sysman.vdb.VdbTransactionException,oracle.sysman.vde.VdeInternalException {
    _impl.setThreshold(key, threshold);
  }

  /**
   * Takes no key, unlike the other threshold calls, yet still declares VxxSecurityException. The
   * two-dimensional string array is returned as the delegate built it.
   */
  public java.lang.String[][] getEventInfo(oracle.sysman.vde.VdeDiagThreshold[] primaryKeys) throws oracle.sysman.vxx.VxxSecurityException,oracle.sysman.vdb.VdbSQLException,oracle.sysman.vdb.VdbLostConnectionException,oracle.sysman.vdb.VdbTransactionException,oracle.sysman.vde.VdeInternalException {
    return _impl.getEventInfo(primaryKeys);
  }

  /**
   * The objectType string selects nothing here; the choice of server is made by the delegate.
   */
  public oracle.sysman.vdiBaseComps.VdiMasServer getMasObjectServer(java.lang.String objectType) {
    return _impl.getMasObjectServer(objectType);
  }

  /**
   * Returns the same reference held in _impl, which is null if the no-argument constructor was
   * used. Calls made on it bypass this wrapper.
   */
  public VdeEventManagerOperations _delegate() {
    return _impl;
  }
}
