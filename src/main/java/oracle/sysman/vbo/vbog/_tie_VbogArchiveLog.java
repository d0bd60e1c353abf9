/*
 * Serves an archive log object over CORBA by tying the inherited _VbogArchiveLogImplBase skeleton
 * to a VbogArchiveLogOperations implementation. The skeleton dispatches each remote request to a
 * method here. That method passes its arguments unchanged to the object in _tieImpl and returns
 * the result, or lets the delegate's exception propagate. The one reference is the only state, and
 * only a constructor sets it. The servant therefore holds no archive log data, and any required
 * order of calls, such as initialising before reading values, comes from the delegate.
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
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.VboServer;
import oracle.sysman.vbo.VboValidateException;
import oracle.sysman.vdb.VdbCORBASession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;

import org.omg.CORBA.IntHolder;

// CORBA tie: every call is forwarded to the wrapped operations object.
public class _tie_VbogArchiveLog extends _VbogArchiveLogImplBase
{
	/**
	 * The single target of every forwarding call. It is private and assigned only in the
	 * constructors, so it cannot change after construction, and it stays null when the no-argument
	 * constructor is used.
	 */
	private VbogArchiveLogOperations _tieImpl;

	/**
	 * Builds a tie with no delegate. Nothing in the class can assign one later, so any forwarding
	 * call on such an instance dereferences null and throws NullPointerException, and _delegate
	 * returns null.
	 */
	public _tie_VbogArchiveLog()
	{
		_tieImpl = (VbogArchiveLogOperations) null;
	} //  _tie_VbogArchiveLog()

	/**
	 * Keeps the given operations object by reference with no null check. Passing null gives the
	 * same behaviour as the no-argument constructor.
	 */
	public _tie_VbogArchiveLog(VbogArchiveLogOperations delegate)
	{
		_tieImpl = (VbogArchiveLogOperations) delegate;
	} //  _tie_VbogArchiveLog(VbogArchiveLogOperations delegate)

	/**
	 * Like every method below, this is one call on the delegate, with no caching, locking or
	 * argument checking added.
	 */
	public boolean isParallelSvrSupported()
	{
		return _tieImpl.isParallelSvrSupported();
	} //  isParallelSvrSupported()

	/**
	 * Getters that declare VboInsufficientInitException rethrow whatever the delegate raises when
	 * the value is not yet loaded. The tie supplies no default such as zero or an empty string.
	 */
	public int getThreadNum() throws VboInsufficientInitException
	{
		return _tieImpl.getThreadNum();
	} //  getThreadNum()

	public String getSeqNum() throws VboInsufficientInitException
	{
		return _tieImpl.getSeqNum();
	} //  getSeqNum()

	public int getSizeInKbytes() throws VboInsufficientInitException
	{
		return _tieImpl.getSizeInKbytes();
	} //  getSizeInKbytes()

	public String getArchivalTime() throws VboInsufficientInitException
	{
		return _tieImpl.getArchivalTime();
	} //  getArchivalTime()

	public String getFirstChangeNum() throws VboInsufficientInitException
	{
		return _tieImpl.getFirstChangeNum();
	} //  getFirstChangeNum()

	public String getFirstChangeTime() throws VboInsufficientInitException
	{
		return _tieImpl.getFirstChangeTime();
	} //  getFirstChangeTime()

	public String getLastChangeNum() throws VboInsufficientInitException
	{
		return _tieImpl.getLastChangeNum();
	} //  getLastChangeNum()

	public String getLastChangeTime() throws VboInsufficientInitException
	{
		return _tieImpl.getLastChangeTime();
	} //  getLastChangeTime()

	public String getSQLText() throws VboInsufficientInitException
	{
		return _tieImpl.getSQLText();
	} //  getSQLText()

	public String getDefinitionText() throws VboInsufficientInitException
	{
		return _tieImpl.getDefinitionText();
	} //  getDefinitionText()

	public String getDBName()
	{
		return _tieImpl.getDBName();
	} //  getDBName()

	public String getDBUsername()
	{
		return _tieImpl.getDBUsername();
	} //  getDBUsername()

	/**
	 * VdbSQLException and VdbLostConnectionException come straight from the delegate, with no
	 * retry or translation into Vbo exceptions here.
	 */
	public String getDBVersion() throws VdbSQLException,
											VdbLostConnectionException
	{
		return _tieImpl.getDBVersion();
	} //  getDBVersion()

	public int compareDBVersionTo(String reqVer) throws VdbSQLException,
															VdbLostConnectionException
	{
		return _tieImpl.compareDBVersionTo(reqVer);
	} //  compareDBVersionTo(String reqVer)

	public boolean getDBProductOption(String reqProductName) throws
			VdbSQLException, VdbLostConnectionException
	{
		return _tieImpl.getDBProductOption(reqProductName);
	} //  getDBProductOption(String reqProductName)

	/**
	 * The caller's array reference goes to the delegate as it is, because this class makes no
	 * copy.
	 */
	public void setObjectList(String[] targetVboOids)
	{
		_tieImpl.setObjectList(targetVboOids);
	} //  setObjectList(String[] targetVboOids)

	public boolean isBatchUpdateMode()
	{
		return _tieImpl.isBatchUpdateMode();
	} //  isBatchUpdateMode()

	/**
	 * The delegate's two-dimensional result comes back as the same reference, with rows and
	 * columns kept as the delegate built them.
	 */
	public String[][] executeQuery(String sql) throws VdbSQLException,
																		VdbLostConnectionException
	{
		return _tieImpl.executeQuery(sql);
	} //  executeQuery(String sql)

	public String[][] executeQueryWithBinds(String sql, String[] binds) throws
			VdbSQLException, VdbLostConnectionException
	{
		return _tieImpl.executeQueryWithBinds(sql, binds);
	} //  executeQueryWithBinds(String sql, String[] binds)

	public void doValidate() throws VboValidateException
	{
		_tieImpl.doValidate();
	} //  doValidate()

	public boolean isOptionSupported(short option) throws VdbSQLException,
			VdbLostConnectionException
	{
		return _tieImpl.isOptionSupported(option);
	} //  isOptionSupported(short option)

	public int userHasSYSDBAPrivilege()
	{
		return _tieImpl.userHasSYSDBAPrivilege();
	} //  userHasSYSDBAPrivilege()

	public boolean hasAdditionalDbappsPrivs()
	{
		return _tieImpl.hasAdditionalDbappsPrivs();
	} //  hasAdditionalDbappsPrivs()

	/**
	 * dataSize is a CORBA IntHolder out-parameter. The same holder object reaches the delegate, so
	 * any value the delegate stores in dataSize.value is what the caller reads after the call
	 * returns.
	 */
	public String generateReport(int reportId, int numKeyValPairs, String dataBuff,
										IntHolder dataSize) throws VboInitFailureException
	{
		return _tieImpl.generateReport(reportId, numKeyValPairs, dataBuff, dataSize);
	} //  generateReport(int reportId, int numKeyValPairs, String dataBuff, IntHolder dataSize)

	public void setSession(VboServer server, VdbCORBASession session)
	{
		_tieImpl.setSession(server, session);
	} //  setSession(VboServer server, VdbCORBASession session)

	public VdbCORBASession getCORBASession() throws SessionNotFoundException
	{
		return _tieImpl.getCORBASession();
	} //  getCORBASession()

	/**
	 * init, reinit, updateDataSource and removeFromDataSource each reach their own delegate method
	 * and declare the Vbo exception types. This class never routes them to initialize,
	 * reinitialize, commit or remove.
	 */
	public void init(int dataSource) throws VboInitFailureException
	{
		_tieImpl.init(dataSource);
	} //  init(int dataSource)

	public void reinit() throws VboInitFailureException
	{
		_tieImpl.reinit();
	} //  reinit()

	public void updateDataSource(boolean override) throws VboValidateException,
			VboDataSourceUpdateException, VboInsufficientInitException
	{
		_tieImpl.updateDataSource(override);
	} //  updateDataSource(boolean override)

	public void removeFromDataSource() throws VboDataSourceUpdateException
	{
		_tieImpl.removeFromDataSource();
	} //  removeFromDataSource()

	public boolean sameBaseObject(VboObject obj)
	{
		return _tieImpl.sameBaseObject(obj);
	} //  sameBaseObject(VboObject obj)

	public void useSimpleDiff(boolean makeItSo)
	{
		 _tieImpl.useSimpleDiff(makeItSo);
	} //  useSimpleDiff(boolean makeItSo)

	public byte[] getObjectMods()
	{
		return _tieImpl.getObjectMods();
	} //  getObjectMods()

	/**
	 * The mods bytes and the returned bytes pass through untouched. The class does not interpret
	 * their format.
	 */
	public byte[] applyDiffs(byte[] mods) throws VboInsufficientInitException
	{
		return _tieImpl.applyDiffs(mods);
	} //  applyDiffs(byte[] mods)

	/**
	 * This method declares the emSDK server InitFailureException, while init declares
	 * VboInitFailureException. A caller must catch the type that matches the method it chose.
	 */
	public void initialize(int dataSource) throws InitFailureException
	{
		_tieImpl.initialize(dataSource);
	} //  initialize(int dataSource)

	public void reinitialize() throws InitFailureException
	{
		_tieImpl.reinitialize();
	} //  reinitialize()

	public void revert()
	{
		_tieImpl.revert();
	} //  revert()

	/**
	 * The override flag is forwarded as given. Any validation or data source write happens in the
	 * delegate, and its ValidateException, DataSourceUpdateException or InsufficientInitException
	 * propagates unchanged.
	 */
	public void commit(boolean override) throws ValidateException,
			DataSourceUpdateException, InsufficientInitException
	{
		_tieImpl.commit(override);
	} //  commit(boolean override)

	public void remove() throws DataSourceUpdateException
	{
		_tieImpl.remove();
	} //  remove()

	public String getRemoveWarning()
	{
		return _tieImpl.getRemoveWarning();
	} //  getRemoveWarning()

	public boolean isCreating()
	{
		return _tieImpl.isCreating();
	} //  isCreating()

	public boolean isModified()
	{
		return _tieImpl.isModified();
	} //  isModified()

	public void setName(String newName)
	{
		_tieImpl.setName(newName);
	} //  setName(String newName)

	public String getName()
	{
		return _tieImpl.getName();
	} //  getName()

	public boolean sameDataSourceObject(ServerObject serverObject)
	{
		return _tieImpl.sameDataSourceObject(serverObject);
	} //  sameDataSourceObject(ServerObject serverObject)

	public void cleanUp()
	{
		_tieImpl.cleanUp();
	} //  cleanUp()

	/**
	 * Returns the wrapped operations object itself, not a copy. It returns null when the tie was
	 * built without a delegate.
	 */
	public VbogArchiveLogOperations _delegate()
	{
		return (VbogArchiveLogOperations) _tieImpl;
	} //  _delegate()

} //  class _tie_VbogArchiveLog
