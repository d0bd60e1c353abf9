/*
 * Exposes an init-parameter current-configuration object over CORBA using the tie pattern. The
 * inherited _VboiInitParamCurConfigImplBase skeleton receives remote requests, and this class
 * forwards each one to the VboiInitParamCurConfigOperations delegate held in _impl. Every method
 * is a single call on _impl that returns the delegate's result as is and lets its checked
 * exceptions propagate unchanged. Behaviour, validation and state all live in the delegate. The
 * tie keeps no state of its own besides that reference, and getStoConfigObject is where it hands
 * out stored-configuration objects.
 */
package oracle.sysman.vbo.vboi;

import oracle.sysman.emSDK.adminObj.server.DataSourceUpdateException;
import oracle.sysman.emSDK.adminObj.server.InitFailureException;
import oracle.sysman.emSDK.adminObj.server.InsufficientInitException;
import oracle.sysman.emSDK.adminObj.server.ServerObject;
import oracle.sysman.emSDK.adminObj.server.ValidateException;
import oracle.sysman.vbo.SessionNotFoundException;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.VboServer;
import oracle.sysman.vbo.VboValidateException;
import oracle.sysman.vbo.vboi.VboiInitParamCurConfigPackage.VboiLogArchiveDestStruct;
import oracle.sysman.vbo.vboi.VboiInitParametersPackage.VboiParameter;
import oracle.sysman.vdb.VdbCORBASession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;

import org.omg.CORBA.IntHolder;

public class _tie_VboiInitParamCurConfig extends _VboiInitParamCurConfigImplBase
{
  /**
   * Delegate that receives every call. It is assigned only by the one-argument constructor and
   * never reassigned in this class, so every caller of this tie reaches the same delegate.
   */
  private VboiInitParamCurConfigOperations _impl;

  /**
   * Leaves _impl null. Every method below dereferences _impl without a check, so a call made on a
   * tie built this way throws NullPointerException.
   */
  public _tie_VboiInitParamCurConfig()
  {
  }

  /**
   * Stores the given delegate without a null check, so passing null gives the same outcome as the
   * no-argument constructor.
   */
  public _tie_VboiInitParamCurConfig(VboiInitParamCurConfigOperations operations)
  {
    this._impl = operations;
  }

  /**
   * This getter, like the other parameter-array getters, returns the array it gets from the
   * delegate; the tie makes no copy and does not filter or sort the entries.
   */
  public VboiParameter[] getBasicTuningParameters()
    throws VboInsufficientInitException
  {
    return this._impl.getBasicTuningParameters();
  }

  public VboiParameter[] getInstanceSpecificParameters()
    throws VboInsufficientInitException
  {
    return this._impl.getInstanceSpecificParameters();
  }

  public VboiParameter[] getAdvancedTuningParameters()
    throws VboInsufficientInitException
  {
    return this._impl.getAdvancedTuningParameters();
  }

  public VboiParameter[] getDerivedParameters()
    throws VboInsufficientInitException
  {
    return this._impl.getDerivedParameters();
  }

  /**
   * Passes fileName through untouched; how the path is resolved and whether an existing file is
   * overwritten are decided by the delegate.
   */
  public void exportStoredConfigToFile(String fileName)
    throws VboInitFailureException
  {
    this._impl.exportStoredConfigToFile(fileName);
  }

  /**
   * The int results of the apply methods come straight from the delegate; the tie attaches no
   * meaning to them and does not check them.
   */
  public int applyDynamicParams()
    throws VboInitFailureException
  {
    return this._impl.applyDynamicParams();
  }

  public int applySPParams()
    throws VboInitFailureException
  {
    return this._impl.applySPParams();
  }

  public int applySPtoDyn()
    throws VboInitFailureException
  {
    return this._impl.applySPtoDyn();
  }

  /**
   * Declares no checked exception, unlike most of its neighbours, so the delegate can only fail
   * here with an unchecked one.
   */
  public boolean hasStaticParamChanges()
  {
    return this._impl.hasStaticParamChanges();
  }

  public boolean hasSPtoDyn()
    throws VboInitFailureException
  {
    return this._impl.hasSPtoDyn();
  }

  public void saveToFile(String fileName)
    throws VboInitFailureException
  {
    this._impl.saveToFile(fileName);
  }

  /**
   * The index is forwarded without a range check, so an out-of-range index is handled, or not, by
   * the delegate; the same holds for the user-parameter and archive-destination index methods.
   */
  public String getSGAParameter(int index)
    throws VboInitFailureException
  {
    return this._impl.getSGAParameter(index);
  }

  /**
   * Takes the value first and the index second, and the delegate receives them in that same order.
   */
  public void setSGAParameter(String value, int index)
    throws VboInsufficientInitException
  {
    this._impl.setSGAParameter(value, index);
  }

  public String getUserParameter(int index)
    throws VboInitFailureException
  {
    return this._impl.getUserParameter(index);
  }

  public void setUserParameter(String value, int index)
    throws VboInsufficientInitException
  {
    this._impl.setUserParameter(value, index);
  }

  /**
   * getNumArchiveElements is a separate call to the delegate, so the tie does not derive that
   * count from the length of this array.
   */
  public VboiLogArchiveDestStruct[] getArchiveLogDestParams()
    throws VboInitFailureException
  {
    return this._impl.getArchiveLogDestParams();
  }

  public int getNumArchiveElements()
    throws VboInitFailureException
  {
    return this._impl.getNumArchiveElements();
  }

  public void setArchiveLogDestParameter(String value, int index)
    throws VboInsufficientInitException
  {
    this._impl.setArchiveLogDestParameter(value, index);
  }

  public String getArchiveLogFormat()
  {
    return this._impl.getArchiveLogFormat();
  }

  public void setArchiveLogFormat(String format)
  {
    this._impl.setArchiveLogFormat(format);
  }

  public void setAutomaticArchival(boolean automatic)
  {
    this._impl.setAutomaticArchival(automatic);
  }

  public boolean getLogArchiveFormatVal()
  {
    return this._impl.getLogArchiveFormatVal();
  }

  /**
   * The boolean flag is forwarded as is; its effect on the returned state code is decided in the
   * delegate.
   */
  public int getDatabaseState(boolean flag)
    throws VboInitFailureException
  {
    return this._impl.getDatabaseState(flag);
  }

  public String getInstanceStartupTime()
    throws VboInitFailureException
  {
    return this._impl.getInstanceStartupTime();
  }

  public String getBanner()
    throws VboInitFailureException
  {
    return this._impl.getBanner();
  }

  public String[] getSGA()
    throws VboInitFailureException
  {
    return this._impl.getSGA();
  }

  public String[] getArchiveInfo()
    throws VboInitFailureException
  {
    return this._impl.getArchiveInfo();
  }

  /**
   * This getter and the setter below are plain pass-throughs: whatever setToDatabaseState stores
   * is kept by the delegate, and this method reads it back from there.
   */
  public int getToDatabaseState()
  {
    return this._impl.getToDatabaseState();
  }

  public void setToDatabaseState(int state)
  {
    this._impl.setToDatabaseState(state);
  }

  /**
   * shutdown, startup, mount and open each report failure only as the VboDataSourceUpdateException
   * thrown by the delegate; the tie adds no rollback or retry.
   */
  public void shutdown(int mode, String value)
    throws VboDataSourceUpdateException
  {
    this._impl.shutdown(mode, value);
  }

  /**
   * Arguments are forwarded in the same value, flag1, flag2, mode order in which they arrive.
   */
  public void startup(String value, boolean flag1, boolean flag2, int mode)
    throws VboDataSourceUpdateException
  {
    this._impl.startup(value, flag1, flag2, mode);
  }

  public String[] getConfigItemsList()
  {
    return this._impl.getConfigItemsList();
  }

  /**
   * Hands back whatever VboiInitParamStoConfig the delegate resolves for the name; no lookup or
   * caching happens in the tie.
   */
  public VboiInitParamStoConfig getStoConfigObject(String name)
    throws VboInitFailureException
  {
    return this._impl.getStoConfigObject(name);
  }

  public void mount()
    throws VboDataSourceUpdateException
  {
    this._impl.mount();
  }

  public void open(String value)
    throws VboDataSourceUpdateException
  {
    this._impl.open(value);
  }

  public void setDatabaseLogMode(String mode)
    throws VboDataSourceUpdateException
  {
    this._impl.setDatabaseLogMode(mode);
  }

  public void setAutomaticArchival1(String value)
    throws VboDataSourceUpdateException
  {
    this._impl.setAutomaticArchival1(value);
  }

  public void setManualArchival(String value1, String value2)
    throws VboDataSourceUpdateException
  {
    this._impl.setManualArchival(value1, value2);
  }

  public void cancelUPI()
    throws VboDataSourceUpdateException
  {
    this._impl.cancelUPI();
  }

  public String[] getDatabaseInfo()
    throws VboInitFailureException
  {
    return this._impl.getDatabaseInfo();
  }

  public void setResourceThreshold(String name, String value)
    throws VboDataSourceUpdateException
  {
    this._impl.setResourceThreshold(name, value);
  }

  /**
   * Returns the delegate's two-dimensional string table unchanged; its row and column layout is
   * defined by the delegate.
   */
  public String[][] initializeResource()
    throws VboInitFailureException
  {
    return this._impl.initializeResource();
  }

  public boolean areParametersModified()
  {
    return this._impl.areParametersModified();
  }

  public String getDefaultFileName()
  {
    return this._impl.getDefaultFileName();
  }

  /**
   * setCurrentToTempList, updateCurrentWithTempList and resetCurrentList each forward one
   * argument-free call; any order needed between them is up to the delegate.
   */
  public void setCurrentToTempList()
  {
    this._impl.setCurrentToTempList();
  }

  public void updateCurrentWithTempList()
  {
    this._impl.updateCurrentWithTempList();
  }

  public void resetCurrentList()
  {
    this._impl.resetCurrentList();
  }

  public int getBlockSize()
  {
    return this._impl.getBlockSize();
  }

  public String getModifiedParamsWithValues()
  {
    return this._impl.getModifiedParamsWithValues();
  }

  public int applyXDBParams()
    throws VboInitFailureException
  {
    return this._impl.applyXDBParams();
  }

  public VboiParameter[] getAllParameters()
    throws VboInsufficientInitException
  {
    return this._impl.getAllParameters();
  }

  /**
   * Returns the delegate's result rather than the argument, so a caller that wants the updated
   * parameter must use the return value; the tie alters neither.
   */
  public VboiParameter updateParameterExt(VboiParameter parameter, String value)
    throws VboInsufficientInitException, VboDataSourceUpdateException
  {
    return this._impl.updateParameterExt(parameter, value);
  }

  public void updateParameter(VboiParameter parameter)
    throws VboInsufficientInitException, VboDataSourceUpdateException
  {
    this._impl.updateParameter(parameter);
  }

  public String getParameter(String name)
    throws VboInsufficientInitException
  {
    return this._impl.getParameter(name);
  }

  public void setParameter(String name, String value)
    throws VboInsufficientInitException, VboDataSourceUpdateException
  {
    this._impl.setParameter(name, value);
  }

  public boolean useSPFile()
  {
    return this._impl.useSPFile();
  }

  public boolean isRACSupported()
  {
    return this._impl.isRACSupported();
  }

  public VboiParameter[] getAllSPParameters()
    throws VboInsufficientInitException
  {
    return this._impl.getAllSPParameters();
  }

  public void updateSPParameter(VboiParameter parameter)
    throws VboInsufficientInitException, VboDataSourceUpdateException
  {
    this._impl.updateSPParameter(parameter);
  }

  public void setSPParameter(String name, String value)
    throws VboInsufficientInitException, VboDataSourceUpdateException
  {
    this._impl.setSPParameter(name, value);
  }

  /**
   * scope is a raw int passed straight through; the tie defines no constants for it and does no
   * range check.
   */
  public void setParamWithScope(String name, String value, int scope)
    throws VboInsufficientInitException, VboDataSourceUpdateException
  {
    this._impl.setParamWithScope(name, value, scope);
  }

  public void updateXDBParameter(VboiParameter parameter)
    throws VboInsufficientInitException, VboDataSourceUpdateException
  {
    this._impl.updateXDBParameter(parameter);
  }

  public VboiParameter[] getAllXDBParameters()
    throws VboInsufficientInitException
  {
    return this._impl.getAllXDBParameters();
  }

  public String getXDBParameter(String name)
    throws VboInsufficientInitException
  {
    return this._impl.getXDBParameter(name);
  }

  public void onSave(String value1, String value2)
    throws VboDataSourceUpdateException, VboValidateException
  {
    this._impl.onSave(value1, value2);
  }

  public boolean isRepositorySession()
  {
    return this._impl.isRepositorySession();
  }

  public boolean configExists(String name)
    throws VboDataSourceUpdateException
  {
    return this._impl.configExists(name);
  }

  public void callValidate()
    throws VboValidateException
  {
    this._impl.callValidate();
  }

  public String createTempFile()
  {
    return this._impl.createTempFile();
  }

  public void deleteTempFile(String fileName)
  {
    this._impl.deleteTempFile(fileName);
  }

  public boolean fileExists(String fileName)
  {
    return this._impl.fileExists(fileName);
  }

  /**
   * length travels separately from data and is not compared with data.length here.
   */
  public void writeToFile(String fileName, byte[] data, int length)
    throws VboDataSourceUpdateException
  {
    this._impl.writeToFile(fileName, data, length);
  }

  public String getSQLText()
    throws VboInsufficientInitException
  {
    return this._impl.getSQLText();
  }

  public String getDefinitionText()
    throws VboInsufficientInitException
  {
    return this._impl.getDefinitionText();
  }

  public String getDBName()
  {
    return this._impl.getDBName();
  }

  public String getDBUsername()
  {
    return this._impl.getDBUsername();
  }

  /**
   * The version and option queries throw the Vdb exception types the delegate declares rather than
   * Vbo ones; the tie converts nothing.
   */
  public String getDBVersion()
    throws VdbSQLException, VdbLostConnectionException
  {
    return this._impl.getDBVersion();
  }

  public int compareDBVersionTo(String version)
    throws VdbSQLException, VdbLostConnectionException
  {
    return this._impl.compareDBVersionTo(version);
  }

  public boolean getDBProductOption(String option)
    throws VdbSQLException, VdbLostConnectionException
  {
    return this._impl.getDBProductOption(option);
  }

  public void setObjectList(String[] objects)
  {
    this._impl.setObjectList(objects);
  }

  public boolean isBatchUpdateMode()
  {
    return this._impl.isBatchUpdateMode();
  }

  /**
   * The SQL text and any bind values reach the delegate exactly as received, and its string table
   * comes back unchanged.
   */
  public String[][] executeQuery(String sql)
    throws VdbSQLException, VdbLostConnectionException
  {
    return this._impl.executeQuery(sql);
  }

  public String[][] executeQueryWithBinds(String sql, String[] binds)
    throws VdbSQLException, VdbLostConnectionException
  {
    return this._impl.executeQueryWithBinds(sql, binds);
  }

  public void doValidate()
    throws VboValidateException
  {
    this._impl.doValidate();
  }

  public boolean isOptionSupported(short option)
    throws VdbSQLException, VdbLostConnectionException
  {
    return this._impl.isOptionSupported(option);
  }

  public int userHasSYSDBAPrivilege()
  {
    return this._impl.userHasSYSDBAPrivilege();
  }

  public boolean hasAdditionalDbappsPrivs()
  {
    return this._impl.hasAdditionalDbappsPrivs();
  }

  /**
   * holder is a CORBA IntHolder passed by reference, so an int the delegate stores in holder.value
   * is visible to the caller after return, alongside the returned string.
   */
  public String generateReport(int value1, int value2, String text, IntHolder holder)
    throws VboInitFailureException
  {
    return this._impl.generateReport(value1, value2, text, holder);
  }

  /**
   * The server and session go only to the delegate; the tie keeps no copy, so getCORBASession
   * reports only what the delegate holds.
   */
  public void setSession(VboServer server, VdbCORBASession session)
  {
    this._impl.setSession(server, session);
  }

  public VdbCORBASession getCORBASession()
    throws SessionNotFoundException
  {
    return this._impl.getCORBASession();
  }

  /**
   * init, reinit, updateDataSource and removeFromDataSource use the Vbo exception types, while
   * initialize, reinitialize, commit and remove further down use the emSDK server types. Each set
   * is forwarded on its own, and the tie maps neither onto the other.
   */
  public void init(int mode)
    throws VboInitFailureException
  {
    this._impl.init(mode);
  }

  public void reinit()
    throws VboInitFailureException
  {
    this._impl.reinit();
  }

  public void updateDataSource(boolean flag)
    throws VboValidateException, VboDataSourceUpdateException, VboInsufficientInitException
  {
    this._impl.updateDataSource(flag);
  }

  public void removeFromDataSource()
    throws VboDataSourceUpdateException
  {
    this._impl.removeFromDataSource();
  }

  public boolean sameBaseObject(VboObject object)
  {
    return this._impl.sameBaseObject(object);
  }

  public void useSimpleDiff(boolean enabled)
  {
    this._impl.useSimpleDiff(enabled);
  }

  public byte[] getObjectMods()
  {
    return this._impl.getObjectMods();
  }

  /**
   * The diff bytes go to the delegate unchanged and its returned bytes come back unchanged; the
   * tie neither parses nor validates them.
   */
  public byte[] applyDiffs(byte[] diffs)
    throws VboInsufficientInitException
  {
    return this._impl.applyDiffs(diffs);
  }

  public void initialize(int mode)
    throws InitFailureException
  {
    this._impl.initialize(mode);
  }

  public void reinitialize()
    throws InitFailureException
  {
    this._impl.reinitialize();
  }

  public void revert()
  {
    this._impl.revert();
  }

  public void commit(boolean flag)
    throws ValidateException, DataSourceUpdateException, InsufficientInitException
  {
    this._impl.commit(flag);
  }

  public void remove()
    throws DataSourceUpdateException
  {
    this._impl.remove();
  }

  public String getRemoveWarning()
  {
    return this._impl.getRemoveWarning();
  }

  public boolean isCreating()
  {
    return this._impl.isCreating();
  }

  public boolean isModified()
  {
    return this._impl.isModified();
  }

  public void setName(String name)
  {
    this._impl.setName(name);
  }

  public String getName()
  {
    return this._impl.getName();
  }

  public boolean sameDataSourceObject(ServerObject object)
  {
    return this._impl.sameDataSourceObject(object);
  }

  public void cleanUp()
  {
    this._impl.cleanUp();
  }

  /**
   * Exposes the delegate so local code can call it directly and skip the tie. It returns null when
   * no delegate was given.
   */
  public VboiInitParamCurConfigOperations _delegate()
  {
    return this._impl;
  }
}
