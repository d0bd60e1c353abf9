/*
 * Lets a tablespace operations object be served through the _VbogTablespaceImplBase base class:
 * every public method except the constructors and _delegate passes its arguments unchanged to the
 * same-named method on the held VbogTablespaceOperations and returns that call's result. The one
 * delegate reference is the only state, and nothing is checked, converted or copied at this layer,
 * so ordering rules and thread safety come from the delegate. Checked exceptions are declared to
 * match the delegate's signatures and propagate without being caught or wrapped. The delegate must
 * be in place before any forwarding method runs.
 */
package oracle.sysman.vbo.vbog;

import oracle.sysman.emSDK.adminObj.server.DataSourceUpdateException;
import oracle.sysman.emSDK.adminObj.server.InitFailureException;
import oracle.sysman.emSDK.adminObj.server.InsufficientInitException;
import oracle.sysman.emSDK.adminObj.server.ServerObject;
import oracle.sysman.emSDK.adminObj.server.ValidateException;
import oracle.sysman.vbo.SessionNotFoundException;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboNotModifyableException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.VboServer;
import oracle.sysman.vbo.VboValidateException;
import oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogDatafileItem;
import oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogTEMDatafileItem;
import oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogTEMPerformTests;
import oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogTEMSegmentItem;
import oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogTEMTestPrefs;
import oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogTEMWIPMessage;
import oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogTEMWIPSteps;
import oracle.sysman.vdb.VdbCORBASession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;

import org.omg.CORBA.IntHolder;

/**
 * Subclasses _VbogTablespaceImplBase and fills in each of its operations by forwarding to _impl,
 * so the base class and the implementation stay separate objects.
 */
public class _tie_VbogTablespace extends _VbogTablespaceImplBase
{
  /**
   * Single reference every forwarding call goes through; set only by the one-argument constructor
   * and never reassigned in this class.
   */
  private VbogTablespaceOperations _impl;


  /**
   * Leaves _impl null. On an instance built this way, any forwarding method fails with
   * NullPointerException at the dereference, and _delegate returns null.
   */
  public _tie_VbogTablespace()
  {
  }

  /**
   * Stores the reference as given; a null delegate is accepted here and fails only on the first
   * forwarded call.
   */
  public _tie_VbogTablespace(VbogTablespaceOperations delegate)
  {
    _impl = delegate;
  }

  /**
   * Both the getter and the setter declare VboNotModifyableException, matching the delegate's
   * signatures, so callers must handle it even when only reading.
   */
  public String getInstanceName() throws VboInsufficientInitException, VboNotModifyableException {
    return _impl.getInstanceName();
  }

  public void setInstanceName(String instanceName) throws VboInsufficientInitException, VboNotModifyableException {
    _impl.setInstanceName(instanceName);
  }

  /**
   * Separate from isTablespaceOnline further down; each goes to its own delegate method and this
   * class does not relate the two results.
   */
  public boolean isOnline() throws VboInsufficientInitException {
    return _impl.isOnline();
  }

  public void setOnline(boolean online) throws VboInsufficientInitException {
    _impl.setOnline(online);
  }

  /**
   * Offline mode travels as a raw int with no range check here; any validation is the delegate's.
   */
  public int getOfflineMode() throws VboInsufficientInitException {
    return _impl.getOfflineMode();
  }

  public void setOfflineMode(int offlineMode) throws VboInsufficientInitException {
    _impl.setOfflineMode(offlineMode);
  }

  public boolean isReadOnly() throws VboInsufficientInitException {
    return _impl.isReadOnly();
  }

  public void setReadOnly(boolean readOnly) throws VboInsufficientInitException {
    _impl.setReadOnly(readOnly);
  }

  public boolean isTemp() throws VboInsufficientInitException {
    return _impl.isTemp();
  }

  public void setTemp(boolean temp) throws VboInsufficientInitException {
    _impl.setTemp(temp);
  }

  public boolean isDefaultTemp() throws VboInsufficientInitException {
    return _impl.isDefaultTemp();
  }

  public void setAsDefaultTemp(boolean defaultTemp) throws VboInsufficientInitException {
    _impl.setAsDefaultTemp(defaultTemp);
  }

  public boolean isUndo() throws VboInsufficientInitException {
    return _impl.isUndo();
  }

  public void setUndo(boolean undo) throws VboInsufficientInitException {
    _impl.setUndo(undo);
  }

  /**
   * Unlike getBlockSize, this declares the database-session exceptions (VdbSQLException,
   * VdbLostConnectionException), so callers must handle a failed or lost connection rather than an
   * insufficient-init error.
   */
  public int getDefaultBlockSize() throws VdbSQLException, VdbLostConnectionException {
    return _impl.getDefaultBlockSize();
  }

  public int getBlockSize() throws VboInsufficientInitException {
    return _impl.getBlockSize();
  }

  public void setBlockSize(int blockSize) throws VboInsufficientInitException {
    _impl.setBlockSize(blockSize);
  }

  public void setBigfile(boolean bigfile) throws VboInsufficientInitException {
    _impl.setBigfile(bigfile);
  }

  public boolean isBigfile() throws VboInsufficientInitException {
    return _impl.isBigfile();
  }

  public String getDefaultTempTablespace() throws VdbSQLException, VdbLostConnectionException {
    return _impl.getDefaultTempTablespace();
  }

  /**
   * The array reference comes straight from the delegate; no copy is made at this layer.
   */
  public VbogDatafileItem[] getAllDatafileItems() throws VboInsufficientInitException {
    return _impl.getAllDatafileItems();
  }

  /**
   * The item is identified by its location string plus the temp flag. This is the only datafile
   * method here that declares VboDataSourceUpdateException.
   */
  public void deleteDatafileItem(String location, boolean temp) throws VboInsufficientInitException, VboDataSourceUpdateException {
    _impl.deleteDatafileItem(location, temp);
  }

  public void addDatafileItem(VbogDatafileItem df) throws VboInsufficientInitException {
    _impl.addDatafileItem(df);
  }

  /**
   * Declares VboInitFailureException as well as the insufficient-init error, since the delegate
   * may fail while building the returned VbogDatafile.
   */
  public VbogDatafile getDatafileAt(int index) throws VboInitFailureException, VboInsufficientInitException {
    return _impl.getDatafileAt(index);
  }

  /**
   * Takes a short index while getDatafileAt takes an int, so a caller holding an int must narrow
   * it; indexes outside -32768..32767 cannot be expressed.
   */
  public boolean isDatafileNew(short index) throws VboInsufficientInitException {
    return _impl.isDatafileNew(index);
  }

  public int getInitSize() throws VboInsufficientInitException {
    return _impl.getInitSize();
  }

  /**
   * Size and unit are separate properties, each forwarded on its own; no conversion between units
   * happens here, so a caller changing both must make two calls.
   */
  public void setInitSize(int initSize) throws VboInsufficientInitException {
    _impl.setInitSize(initSize);
  }

  public short getInitSizeUnit() throws VboInsufficientInitException {
    return _impl.getInitSizeUnit();
  }

  public void setInitSizeUnit(short initSizeUnit) throws VboInsufficientInitException {
    _impl.setInitSizeUnit(initSizeUnit);
  }

  public int getIncrement() throws VboInsufficientInitException {
    return _impl.getIncrement();
  }

  public void setIncrement(int increment) throws VboInsufficientInitException {
    _impl.setIncrement(increment);
  }

  public short getIncrementUnit() throws VboInsufficientInitException {
    return _impl.getIncrementUnit();
  }

  public void setIncrementUnit(short incrementUnit) throws VboInsufficientInitException {
    _impl.setIncrementUnit(incrementUnit);
  }

  /**
   * Percentage growth is a separate int from the absolute increment and its unit; this layer does
   * not reconcile them.
   */
  public int getIncrementPercent() throws VboInsufficientInitException {
    return _impl.getIncrementPercent();
  }

  public void setIncrementPercent(int percent) throws VboInsufficientInitException {
    _impl.setIncrementPercent(percent);
  }

  public int getMinExtends() throws VboInsufficientInitException {
    return _impl.getMinExtends();
  }

  public void setMinExtends(int minExtends) throws VboInsufficientInitException {
    _impl.setMinExtends(minExtends);
  }

  public int getMaxExtends() throws VboInsufficientInitException {
    return _impl.getMaxExtends();
  }

  public void setMaxExtends(int maxExtends) throws VboInsufficientInitException {
    _impl.setMaxExtends(maxExtends);
  }

  /**
   * Bulk datafile setters declare no checked exceptions, unlike the per-tablespace setters around
   * them, so callers need not handle VboInsufficientInitException.
   */
  public void setAllDatafileReuse(boolean reuse) {
    _impl.setAllDatafileReuse(reuse);
  }

  public void setAllDatafileExtension(String extension) {
    _impl.setAllDatafileExtension(extension);
  }

  public int getMinExtentSize() throws VboInsufficientInitException {
    return _impl.getMinExtentSize();
  }

  public void setMinExtentSize(int minExtentSize) throws VboInsufficientInitException {
    _impl.setMinExtentSize(minExtentSize);
  }

  public short getMinExtentSizeUnit() throws VboInsufficientInitException {
    return _impl.getMinExtentSizeUnit();
  }

  public void setMinExtentSizeUnit(short minExtentSizeUnit) throws VboInsufficientInitException {
    _impl.setMinExtentSizeUnit(minExtentSizeUnit);
  }

  public boolean isTablespaceOnline() throws VboInsufficientInitException {
    return _impl.isTablespaceOnline();
  }

  public boolean isLocal() throws VboInsufficientInitException {
    return _impl.isLocal();
  }

  public void setLocal(boolean local) throws VboInsufficientInitException {
    _impl.setLocal(local);
  }

  public int getAllocation() throws VboInsufficientInitException {
    return _impl.getAllocation();
  }

  public void setAllocation(int allocation) throws VboInsufficientInitException {
    _impl.setAllocation(allocation);
  }

  public int getUniAllocSize() throws VboInsufficientInitException {
    return _impl.getUniAllocSize();
  }

  public void setUniAllocSize(int uniAllocSize) throws VboInsufficientInitException {
    _impl.setUniAllocSize(uniAllocSize);
  }

  public short getUniAllocSizeUnit() throws VboInsufficientInitException {
    return _impl.getUniAllocSizeUnit();
  }

  public void setUniAllocSizeUnit(short unit) throws VboInsufficientInitException {
    _impl.setUniAllocSizeUnit(unit);
  }

  /**
   * The setter is named useDefaultExtentSize and its getter getUseDefaultExtentSize; both forward
   * under those names.
   */
  public void useDefaultExtentSize(boolean useDefault) throws VboInsufficientInitException {
    _impl.useDefaultExtentSize(useDefault);
  }

  public boolean getUseDefaultExtentSize() throws VboInsufficientInitException {
    return _impl.getUseDefaultExtentSize();
  }

  public boolean isLogging() throws VboInsufficientInitException {
    return _impl.isLogging();
  }

  public void setLogging(boolean logging) throws VboInsufficientInitException {
    _impl.setLogging(logging);
  }

  public boolean isAutoSegmentSpaceMgmt() throws VboInsufficientInitException {
    return _impl.isAutoSegmentSpaceMgmt();
  }

  public void setAutoSegmentSpaceMgmt(boolean enable) throws VboInsufficientInitException {
    _impl.setAutoSegmentSpaceMgmt(enable);
  }

  /**
   * Starts the analysis-related operations; setTEMFlag declares no checked exceptions, unlike the
   * rest of this group.
   */
  public void setTEMFlag(boolean temFlag) {
    _impl.setTEMFlag(temFlag);
  }

  /**
   * The index and flag pass through unchanged; no bounds check is made against getInReorgFlags
   * here.
   */
  public void setInReorg(int index, boolean inReorg) throws VboInsufficientInitException {
    _impl.setInReorg(index, inReorg);
  }

  public VbogTEMDatafileItem[] getDfList() throws VboInsufficientInitException {
    return _impl.getDfList();
  }

  public VbogTEMSegmentItem[] getSegList() throws VboInsufficientInitException {
    return _impl.getSegList();
  }

  /**
   * The two-dimensional array is returned exactly as the delegate returns it, with no copy made
   * here.
   */
  public int[][] getChunkList() throws VboInsufficientInitException {
    return _impl.getChunkList();
  }

  public void updateInReorgFlags() throws VboInsufficientInitException {
    _impl.updateInReorgFlags();
  }

  public int[] getAnalysisFlags() throws VboInsufficientInitException {
    return _impl.getAnalysisFlags();
  }

  public boolean[] getInReorgFlags() throws VboInsufficientInitException {
    return _impl.getInReorgFlags();
  }

  /**
   * Reading the report and regenerating it are separate delegate calls; both declare
   * VboInitFailureException, so either may fail while the delegate prepares data.
   */
  public String getAnalysisReport() throws VboInsufficientInitException, VboInitFailureException {
    return _impl.getAnalysisReport();
  }

  public void updateAnalysisReport() throws VboInsufficientInitException, VboInitFailureException {
    _impl.updateAnalysisReport();
  }

  /**
   * The default tests and default preferences declare no checked exceptions, while the current
   * ones declare VboInsufficientInitException.
   */
  public VbogTEMPerformTests getDefaultTests() {
    return _impl.getDefaultTests();
  }

  public VbogTEMPerformTests getCurrentTests() throws VboInsufficientInitException {
    return _impl.getCurrentTests();
  }

  public void setCurrentTests(VbogTEMPerformTests tests) throws VboInsufficientInitException {
    _impl.setCurrentTests(tests);
  }

  public VbogTEMTestPrefs getDefaultPrefs() {
    return _impl.getDefaultPrefs();
  }

  public VbogTEMTestPrefs getCurrentPrefs() throws VboInsufficientInitException {
    return _impl.getCurrentPrefs();
  }

  public void setCurrentPrefs(VbogTEMTestPrefs prefs) throws VboInsufficientInitException {
    _impl.setCurrentPrefs(prefs);
  }

  public VbogTEMWIPSteps getWIPSteps() throws VboInsufficientInitException {
    return _impl.getWIPSteps();
  }

  public void setRefresh(boolean refreshFlag) throws VboInsufficientInitException {
    _impl.setRefresh(refreshFlag);
  }

  /**
   * Returns when the delegate's call returns; whether analysis keeps running afterwards, and what
   * cancelAnalysis then stops, is up to the delegate.
   */
  public void doTEMAnalysis() throws VboInsufficientInitException {
    _impl.doTEMAnalysis();
  }

  public void cancelAnalysis() throws VboInsufficientInitException {
    _impl.cancelAnalysis();
  }

  public boolean isSystemLocal() throws VdbSQLException, VdbLostConnectionException {
    return _impl.isSystemLocal();
  }

  public VbogTEMWIPMessage[] getWIPMessages() throws VboInsufficientInitException {
    return _impl.getWIPMessages();
  }

  /**
   * The OMF and OSM mode flags and the default diskgroup are forwarded with no checked exceptions
   * and no interaction between them at this layer.
   */
  public boolean isOMFMode() {
    return _impl.isOMFMode();
  }

  public void setOMFMode(boolean omfMode) {
    _impl.setOMFMode(omfMode);
  }

  public boolean isOSMMode() {
    return _impl.isOSMMode();
  }

  public void setOSMMode(boolean osmMode) {
    _impl.setOSMMode(osmMode);
  }

  public void setDefaultDiskgroup(String defaultDiskgroup) {
    _impl.setDefaultDiskgroup(defaultDiskgroup);
  }

  public String getDefaultDiskgroup() {
    return _impl.getDefaultDiskgroup();
  }

  public String getSQLText() throws VboInsufficientInitException {
    return _impl.getSQLText();
  }

  public String getDefinitionText() throws VboInsufficientInitException {
    return _impl.getDefinitionText();
  }

  public String getDBName() {
    return _impl.getDBName();
  }

  public String getDBUsername() {
    return _impl.getDBUsername();
  }

  public String getDBVersion() throws VdbSQLException, VdbLostConnectionException {
    return _impl.getDBVersion();
  }

  /**
   * The version string goes to the delegate as is; the int result is whatever ordering value the
   * delegate computes.
   */
  public int compareDBVersionTo(String version) throws VdbSQLException, VdbLostConnectionException {
    return _impl.compareDBVersionTo(version);
  }

  public boolean getDBProductOption(String optionID) throws VdbSQLException, VdbLostConnectionException {
    return _impl.getDBProductOption(optionID);
  }

  public void setObjectList(String[] objectList) {
    _impl.setObjectList(objectList);
  }

  public boolean isBatchUpdateMode() {
    return _impl.isBatchUpdateMode();
  }

  /**
   * The SQL text reaches the delegate unchanged; results come back as a String[][] reference from
   * the delegate.
   */
  public String[][] executeQuery(String sql) throws VdbSQLException, VdbLostConnectionException {
    return _impl.executeQuery(sql);
  }

  /**
   * The binds array is passed by reference, not copied; its element order is whatever the delegate
   * maps to the statement.
   */
  public String[][] executeQueryWithBinds(String sql, String[] binds) throws VdbSQLException, VdbLostConnectionException {
    return _impl.executeQueryWithBinds(sql, binds);
  }

  public void doValidate() throws VboValidateException {
    _impl.doValidate();
  }

  public boolean isOptionSupported(short option) throws VdbSQLException, VdbLostConnectionException {
    return _impl.isOptionSupported(option);
  }

  /**
   * Returns an int, not a boolean, passed through from the delegate without interpretation.
   */
  public int userHasSYSDBAPrivilege() {
    return _impl.userHasSYSDBAPrivilege();
  }

  public boolean hasAdditionalDbappsPrivs() {
    return _impl.hasAdditionalDbappsPrivs();
  }

  /**
   * IntHolder is the CORBA holder for an int out parameter; because the same holder object is
   * handed to the delegate, any count it stores in numObjects.value is visible to the caller after
   * this returns.
   */
  public String generateReport(int reportType, int reportSubtype, String diff, IntHolder numObjects) throws VboInitFailureException {
    return _impl.generateReport(reportType, reportSubtype, diff, numObjects);
  }

  /**
   * Server and session are forwarded together in one call; getCORBASession can then raise
   * SessionNotFoundException from the delegate.
   */
  public void setSession(VboServer vbdServer, VdbCORBASession session) {
    _impl.setSession(vbdServer, session);
  }

  public VdbCORBASession getCORBASession() throws SessionNotFoundException {
    return _impl.getCORBASession();
  }

  /**
   * init/reinit/updateDataSource/removeFromDataSource declare the Vbo exception types, while
   * initialize/reinitialize/commit/remove further down declare the emSDK types; each forwards to
   * its own delegate method.
   */
  public void init(int mode) throws VboInitFailureException {
    _impl.init(mode);
  }

  public void reinit() throws VboInitFailureException {
    _impl.reinit();
  }

  /**
   * The force flag reaches the delegate unchanged; any validation, update or init error it raises
   * propagates without being wrapped.
   */
  public void updateDataSource(boolean force) throws VboValidateException, VboDataSourceUpdateException, VboInsufficientInitException {
    _impl.updateDataSource(force);
  }

  public void removeFromDataSource() throws VboDataSourceUpdateException {
    _impl.removeFromDataSource();
  }

  public boolean sameBaseObject(VboObject baseObject) {
    return _impl.sameBaseObject(baseObject);
  }

  public void useSimpleDiff(boolean useSimpleDiff) {
    _impl.useSimpleDiff(useSimpleDiff);
  }

  /**
   * Modifications travel as raw byte arrays; applyDiffs hands its input to the delegate and
   * returns the delegate's byte array unchanged.
   */
  public byte[] getObjectMods() {
    return _impl.getObjectMods();
  }

  public byte[] applyDiffs(byte[] diffs) throws VboInsufficientInitException {
    return _impl.applyDiffs(diffs);
  }

  public void initialize(int mode) throws InitFailureException {
    _impl.initialize(mode);
  }

  public void reinitialize() throws InitFailureException {
    _impl.reinitialize();
  }

  public void revert() {
    _impl.revert();
  }

  /**
   * Declares the emSDK exception types, so callers of commit catch those rather than the Vbo
   * variants that updateDataSource declares.
   */
  public void commit(boolean force) throws ValidateException, DataSourceUpdateException, InsufficientInitException {
    _impl.commit(force);
  }

  public void remove() throws DataSourceUpdateException {
    _impl.remove();
  }

  public String getRemoveWarning() {
    return _impl.getRemoveWarning();
  }

  public boolean isCreating() {
    return _impl.isCreating();
  }

  public boolean isModified() {
    return _impl.isModified();
  }

  public void setName(String name) {
    _impl.setName(name);
  }

  public String getName() {
    return _impl.getName();
  }

  public boolean sameDataSourceObject(ServerObject baseObject) {
    return _impl.sameDataSourceObject(baseObject);
  }

  public void cleanUp() {
    _impl.cleanUp();
  }

  /**
   * Gives direct access to the wrapped implementation, bypassing the forwarding methods; returns
   * null on an instance made with the no-argument constructor.
   */
  public VbogTablespaceOperations _delegate() {
    return _impl;
  }
}
