/*
 * Server-side tie that lets a VboDBJobObjectOperations implementation serve as a
 * _VboDBJobObjectImplBase servant. Every business method forwards its arguments unchanged to _impl
 * and returns its result, so any exception the implementation throws passes straight back to the
 * caller. The forwarded calls cover job attributes such as name, targets, script and schedule
 * token, queries against the database session, the Vbo object lifecycle (init, updateDataSource,
 * removeFromDataSource) and the ServerObject lifecycle (initialize, commit, remove). The only
 * state is the single implementation reference.
 */
package oracle.sysman.vbo;

import oracle.sysman.emSDK.adminObj.server.DataSourceUpdateException;
import oracle.sysman.emSDK.adminObj.server.InitFailureException;
import oracle.sysman.emSDK.adminObj.server.InsufficientInitException;
import oracle.sysman.emSDK.adminObj.server.ServerObject;
import oracle.sysman.emSDK.adminObj.server.ValidateException;
import oracle.sysman.vdb.VdbCORBASession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;

import org.omg.CORBA.IntHolder;

public class _tie_VboDBJobObject
  extends _VboDBJobObjectImplBase
{
  /**
   * The sole target of every forwarded call; the tie adds no checks or state of its own.
   */
  private VboDBJobObjectOperations _impl;

  /**
   * Leaves _impl null, so any forwarded call made on an instance built this way throws
   * NullPointerException.
   */
  public _tie_VboDBJobObject()
  {
  }

  /**
   * The implementation is held by reference and shared with whoever else holds it.
   */
  public _tie_VboDBJobObject(VboDBJobObjectOperations impl)
  {
    this._impl = impl;
  }

  /**
   * Job-attribute accessors that pass on VboInsufficientInitException whenever the implementation
   * reports the object is not ready.
   */
  public String getJobName() throws VboInsufficientInitException {
    return this._impl.getJobName();
  }

  public void setJobName(String name) throws VboInsufficientInitException
  {
    this._impl.setJobName(name);
  }

  public String getJobDescription() throws VboInsufficientInitException {
    return this._impl.getJobDescription();
  }

  public void setJobDescription(String description) throws VboInsufficientInitException
  {
    this._impl.setJobDescription(description);
  }

  public String[] getTargets() throws VboInsufficientInitException {
    return this._impl.getTargets();
  }

  public void setTargets(String[] targets) throws VboInsufficientInitException
  {
    this._impl.setTargets(targets);
  }

  public int getCommitMode() throws VboInsufficientInitException {
    return this._impl.getCommitMode();
  }

  public void setCommitMode(int mode) throws VboInsufficientInitException
  {
    this._impl.setCommitMode(mode);
  }

  public String getScript() throws VboInsufficientInitException {
    return this._impl.getScript();
  }

  public void setScript(String script) throws VboInsufficientInitException
  {
    this._impl.setScript(script);
  }

  public String[] getInputFileData() throws VboInsufficientInitException {
    return this._impl.getInputFileData();
  }

  public void setInputFileData(String[] data) throws VboInsufficientInitException
  {
    this._impl.setInputFileData(data);
  }

  public String getParameters() throws VboInsufficientInitException {
    return this._impl.getParameters();
  }

  public void setParameters(String parameters) throws VboInsufficientInitException
  {
    this._impl.setParameters(parameters);
  }

  public String getScheduleToken() throws VboInsufficientInitException {
    return this._impl.getScheduleToken();
  }

  public void setScheduleToken(String token) throws VboInsufficientInitException
  {
    this._impl.setScheduleToken(token);
  }

  /**
   * initObjectForJob and serializeObjectForJob are paired: the bytes one returns are the form the
   * other accepts, and the tie passes them on without inspecting them.
   */
  public void initObjectForJob(byte[] data) {
    this._impl.initObjectForJob(data);
  }

  public byte[] serializeObjectForJob() {
    return this._impl.serializeObjectForJob();
  }

  /**
   * The section and key pair picks which intro-page flag is read; setShowIntroPage writes the same
   * pair.
   */
  public boolean isShowIntroPage(String section, String key) throws VboInsufficientInitException
  {
    return this._impl.isShowIntroPage(section, key);
  }

  public void setShowIntroPage(String section, String key, boolean show) throws VboInsufficientInitException
  {
    this._impl.setShowIntroPage(section, key, show);
  }

  public String getTclForDebugPuts() {
    return this._impl.getTclForDebugPuts();
  }

  public boolean isTclModeDebug() {
    return this._impl.isTclModeDebug();
  }

  public void setTclModeDebug(boolean debug) {
    this._impl.setTclModeDebug(debug); } 
  public boolean isDescriptionFieldChanged() { return this._impl.isDescriptionFieldChanged(); } 
  public void setDescriptionFieldChanged(boolean changed) { this._impl.setDescriptionFieldChanged(changed); } 
  public String[] getTargetTypes() throws VboInsufficientInitException {
    return this._impl.getTargetTypes();
  }

  public void setTargetTypes(String[] targetTypes) throws VboInsufficientInitException
  {
    this._impl.setTargetTypes(targetTypes);
  }

  public String[] getAllTargetsOfTypeDatabase() throws VboInsufficientInitException {
    return this._impl.getAllTargetsOfTypeDatabase();
  }

  public void setAllTargetsOfTypeDatabase(String[] targets) throws VboInsufficientInitException
  {
    this._impl.setAllTargetsOfTypeDatabase(targets);
  }

  public void setDirectExecuteMode(boolean directExecute) {
    this._impl.setDirectExecuteMode(directExecute); } 
  public boolean getDirectExecuteMode() throws VboInsufficientInitException { return this._impl.getDirectExecuteMode();
  }

  public String getOther() throws VboInsufficientInitException {
    return this._impl.getOther();
  }
  public void setOther(String other) throws VboInsufficientInitException {
    this._impl.setOther(other);
  }
  public String getSQLText() throws VboInsufficientInitException {
    return this._impl.getSQLText();
  }
  public String getDefinitionText() throws VboInsufficientInitException {
    return this._impl.getDefinitionText();
  }
  public String getDBName() {
    return this._impl.getDBName();
  }
  public String getDBUsername() {
    return this._impl.getDBUsername();
  }
  /**
   * Database queries that can fail with VdbSQLException or VdbLostConnectionException straight
   * from the implementation.
   */
  public String getDBVersion() throws VdbSQLException, VdbLostConnectionException {
    return this._impl.getDBVersion();
  }
  /**
   * The int result is the implementation's comparison of the connected database version with the
   * given version string, passed back unchanged.
   */
  public int compareDBVersionTo(String version) throws VdbSQLException, VdbLostConnectionException {
    return this._impl.compareDBVersionTo(version);
  }
  public boolean getDBProductOption(String option) throws VdbSQLException, VdbLostConnectionException {
    return this._impl.getDBProductOption(option);
  }
  public void setObjectList(String[] objects) {
    this._impl.setObjectList(objects);
  }
  public boolean isBatchUpdateMode() {
    return this._impl.isBatchUpdateMode();
  }

  /**
   * Results come back as a two-dimensional string array built by the implementation.
   */
  public String[][] executeQuery(String sql) throws VdbSQLException, VdbLostConnectionException {
    return this._impl.executeQuery(sql);
  }
  /**
   * binds are forwarded in the order given, for the implementation to match against the
   * placeholders in sql.
   */
  public String[][] executeQueryWithBinds(String sql, String[] binds) throws VdbSQLException, VdbLostConnectionException {
    return this._impl.executeQueryWithBinds(sql, binds);
  }
  public void doValidate() throws VboValidateException {
    this._impl.doValidate();
  }

  public boolean isOptionSupported(short option) throws VdbSQLException, VdbLostConnectionException {
    return this._impl.isOptionSupported(option);
  }
  public int userHasSYSDBAPrivilege() {
    return this._impl.userHasSYSDBAPrivilege();
  }

  public boolean hasAdditionalDbappsPrivs() {
    return this._impl.hasAdditionalDbappsPrivs();
  }
  /**
   * IntHolder is the standard CORBA mapping for an out or inout parameter, letting the
   * implementation hand back an int alongside the returned string.
   */
  public String generateReport(int reportType, int reportFormat, String reportName, IntHolder result)
    throws VboInitFailureException
  {
    return this._impl.generateReport(reportType, reportFormat, reportName, result);
  }
  /**
   * Hands the implementation the server and database session it should use for later calls.
   */
  public void setSession(VboServer server, VdbCORBASession session) {
    this._impl.setSession(server, session);
  }
  public VdbCORBASession getCORBASession() throws SessionNotFoundException {
    return this._impl.getCORBASession();
  }

  /**
   * Vbo-level lifecycle, which reports VboInitFailureException; initialize and reinitialize
   * further down are the ServerObject counterparts with InitFailureException.
   */
  public void init(int mode) throws VboInitFailureException
  {
    this._impl.init(mode);
  }

  public void reinit() throws VboInitFailureException
  {
    this._impl.reinit();
  }

  /**
   * Vbo-level commit path; commit(boolean) below is the ServerObject counterpart with the emSDK
   * exception types.
   */
  public void updateDataSource(boolean flag)
    throws VboValidateException, VboDataSourceUpdateException, VboInsufficientInitException
  {
    this._impl.updateDataSource(flag);
  }

  public void removeFromDataSource() throws VboDataSourceUpdateException
  {
    this._impl.removeFromDataSource();
  }

  public boolean sameBaseObject(VboObject other) {
    return this._impl.sameBaseObject(other);
  }

  public void useSimpleDiff(boolean useSimple) {
    this._impl.useSimpleDiff(useSimple);
  }
  /**
   * getObjectMods and applyDiffs exchange modifications as byte arrays that the tie treats as
   * opaque.
   */
  public byte[] getObjectMods() {
    return this._impl.getObjectMods();
  }
  public byte[] applyDiffs(byte[] diffs) throws VboInsufficientInitException {
    return this._impl.applyDiffs(diffs);
  }
  public void initialize(int mode) throws InitFailureException {
    this._impl.initialize(mode);
  }
  public void reinitialize() throws InitFailureException {
    this._impl.reinitialize();
  }
  public void revert() {
    this._impl.revert();
  }
  /**
   * The boolean is forwarded as given, and validation, update and init failures propagate to the
   * caller.
   */
  public void commit(boolean flag) throws ValidateException, DataSourceUpdateException, InsufficientInitException {
    this._impl.commit(flag);
  }
  public void remove() throws DataSourceUpdateException {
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
  public void setName(String name) {
    this._impl.setName(name);
  }
  public String getName() {
    return this._impl.getName();
  }
  public boolean sameDataSourceObject(ServerObject other) {
    return this._impl.sameDataSourceObject(other);
  }
  public void cleanUp() {
    this._impl.cleanUp();
  }
  /**
   * Exposes the wrapped implementation so server code can reach it directly rather than through
   * the tie.
   */
  public VboDBJobObjectOperations _delegate() {
    return this._impl;
  }
}
