/*
 * Serves a stored init-parameter configuration over CORBA by the same tie pattern as
 * _tie_VboiInitParamCurConfig. The inherited _VboiInitParamStoConfigImplBase skeleton takes
 * incoming requests. Each method here makes one call on the VboiInitParamStoConfigOperations
 * delegate in _impl, returning its result and letting its exceptions through unchanged. The
 * methods from getStoredParameters to getStoredConfigString deal with stored parameters. From
 * getAllParameters on, the list matches the calls the current-configuration tie also forwards. No
 * state is kept apart from the delegate reference.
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
import oracle.sysman.vbo.vboi.VboiInitParametersPackage.VboiParameter;
import oracle.sysman.vdb.VdbCORBASession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;

import org.omg.CORBA.IntHolder;

public class _tie_VboiInitParamStoConfig extends _VboiInitParamStoConfigImplBase
{
  /**
   * Delegate for every call; it is assigned only by the one-argument constructor and otherwise
   * never changed here.
   */
  private VboiInitParamStoConfigOperations _impl;

  /**
   * Leaves _impl null. Every method below dereferences it unchecked, so a call on such a tie
   * throws NullPointerException.
   */
  public _tie_VboiInitParamStoConfig()
  {
  }

  /**
   * No null check is made, so a null operations argument behaves like the no-argument constructor.
   */
  public _tie_VboiInitParamStoConfig(VboiInitParamStoConfigOperations operations)
  {
    this._impl = operations;
  }

  /**
   * Returns the delegate's array as is; the tie neither copies nor filters it.
   */
  public VboiParameter[] getStoredParameters()
    throws VboInsufficientInitException
  {
    return this._impl.getStoredParameters();
  }

  /**
   * Name and value are forwarded as given. How a duplicate name or an empty value is treated is up
   * to the delegate, whose only declared failure here is VboInitFailureException.
   */
  public void addOneConfigParam(String name, String value)
    throws VboInitFailureException
  {
    this._impl.addOneConfigParam(name, value);
  }

  /**
   * A name that is not present is handled by the delegate; the tie does not check membership
   * first.
   */
  public void removeOneConfigParam(String name)
    throws VboInitFailureException
  {
    this._impl.removeOneConfigParam(name);
  }

  /**
   * Declares no checked exception, so only an unchecked one can escape from the delegate.
   */
  public String getDescription()
  {
    return this._impl.getDescription();
  }

  public void exportStoredConfigToFile(String fileName)
    throws VboInitFailureException
  {
    this._impl.exportStoredConfigToFile(fileName);
  }

  /**
   * Returns the delegate's string for the name; the tie adds no formatting.
   */
  public String getStoredConfigString(String name)
    throws VboInitFailureException
  {
    return this._impl.getStoredConfigString(name);
  }

  public VboiParameter[] getAllParameters()
    throws VboInsufficientInitException
  {
    return this._impl.getAllParameters();
  }

  /**
   * Returns the delegate's parameter, which may differ from the one passed in; the tie alters
   * neither.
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
   * scope travels as a raw int with no range check here.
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
   * length is passed beside data and is not compared with data.length in the tie.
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
   * The version and option queries throw the Vdb exception types the delegate declares; nothing is
   * translated.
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
   * holder is passed by reference, so a value the delegate writes to holder.value reaches the
   * caller along with the returned string.
   */
  public String generateReport(int value1, int value2, String text, IntHolder holder)
    throws VboInitFailureException
  {
    return this._impl.generateReport(value1, value2, text, holder);
  }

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
   * These Vbo-typed lifecycle calls are forwarded separately from the emSDK-typed initialize,
   * reinitialize, commit and remove further down, and each set keeps its own exception types.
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
   * The diff bytes go in and come out untouched by the tie.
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
   * Gives local code the delegate itself so it can skip the tie; it is null if none was supplied.
   */
  public VboiInitParamStoConfigOperations _delegate()
  {
    return this._impl;
  }
}
