/*
 * Makes a database session object available through the _VboiSessionImplBase base class by passing
 * each operation, unchanged, to one VboiSessionOperations delegate. No method here checks
 * arguments, converts results or catches exceptions, so every return value and declared exception
 * comes straight from the delegate. The delegate has to be supplied through the one-argument
 * constructor, because nothing else in the class assigns it. Any state, any required order of
 * init, commit or removal calls, and all query handling belong to the delegate; this class adds
 * only the base-class inheritance and the _delegate accessor.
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
import oracle.sysman.vbo.vboi.VboiSessionPackage.VboiSessionLongOpColumn;
import oracle.sysman.vbo.vboi.VboiSessionPackage.VboiSessionResumableStmt;
import oracle.sysman.vdb.VdbCORBASession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;

import org.omg.CORBA.IntHolder;

public class _tie_VboiSession extends _VboiSessionImplBase
{

	/**
	 * This is the only state the object holds. Every method reads it and none writes it after
	 * construction, so if it is null each forwarding call fails with a NullPointerException.
	 */
	private VboiSessionOperations _impl;

	/**
	 * Leaves _impl null. An instance built this way has no delegate, and this class offers no
	 * setter to add one later.
	 */
	public _tie_VboiSession()
	{
	}

	/**
	 * Stores the reference as given, with no copy and no null check. _delegate later returns this
	 * same object, so changes made through either path are seen by both.
	 */
	public _tie_VboiSession(VboiSessionOperations impl)
	{
		_impl = impl;
	}

	/**
	 * The getters from here through getSessionHashValue each make one delegate call and return its
	 * value as is. A VboInsufficientInitException raised by the delegate reaches the caller
	 * directly.
	 */
	public long getSessionID() throws VboInsufficientInitException
	{
		return _impl.getSessionID();
	}

	public long getSerialNumber() throws VboInsufficientInitException
	{
		return _impl.getSerialNumber();
	}

	public String getStatus() throws VboInsufficientInitException
	{
		return _impl.getStatus();
	}

	public String getUserName() throws VboInsufficientInitException
	{
		return _impl.getUserName();
	}

	public String getSchemaName() throws VboInsufficientInitException
	{
		return _impl.getSchemaName();
	}

	public String getOSUser() throws VboInsufficientInitException
	{
		return _impl.getOSUser();
	}

	public String getTerminal() throws VboInsufficientInitException
	{
		return _impl.getTerminal();
	}

	public String getMachine() throws VboInsufficientInitException
	{
		return _impl.getMachine();
	}

	public String getProgram() throws VboInsufficientInitException
	{
		return _impl.getProgram();
	}

	public String getLoggedOnSince() throws VboInsufficientInitException
	{
		return _impl.getLoggedOnSince();
	}

	public String getType() throws VboInsufficientInitException
	{
		return _impl.getType();
	}

	public String getLastActivity() throws VboInsufficientInitException
	{
		return _impl.getLastActivity();
	}

  /**
   * getSessionSQL and getSessionSQLCommandType are two separate delegate calls. Nothing at this
   * layer ties the SQL text and the integer command type to a single read.
   */
  public String getSessionSQL() throws VboInsufficientInitException
	{
		return _impl.getSessionSQL();
	}
  
  public int getSessionSQLCommandType() throws VboInsufficientInitException
	{
		return _impl.getSessionSQLCommandType();
	}


	public String getConsumerGroup() throws VboInsufficientInitException
	{
		return _impl.getConsumerGroup();
	}

	public String getSessionAddress() throws VboInsufficientInitException
	{
		return _impl.getSessionAddress();
	}

	public String getSessionHashValue() throws VboInsufficientInitException
	{
		return _impl.getSessionHashValue();
	}

	/**
	 * Neither disconnect variant waits or retries here. At this layer the only difference between
	 * them is which delegate method is invoked.
	 */
	public void disconnect() throws VboDataSourceUpdateException
	{
		_impl.disconnect();
	}

	public void disconnectPostTransactional() throws VboDataSourceUpdateException
	{
		_impl.disconnectPostTransactional();
	}

	/**
	 * The long-operation and resumable-statement arrays are whatever references the delegate
	 * returns; no copy is made here.
	 */
	public VboiSessionLongOpColumn[] getSessionLongOpInfo() throws VboInsufficientInitException
	{
		return _impl.getSessionLongOpInfo();
	}

	public VboiSessionLongOpColumn[] getSessionLongOpHistoryInfo() throws VboInsufficientInitException
	{
		return _impl.getSessionLongOpHistoryInfo();
	}

	public boolean isLongOpSession() throws VboInsufficientInitException
	{
		return _impl.isLongOpSession();
	}

	public VboiSessionResumableStmt[] getSessionResumableStmts() throws VboInsufficientInitException
	{
		return _impl.getSessionResumableStmts();
	}

  public boolean hasResumableStmts() throws VboInsufficientInitException
  {
    return _impl.hasResumableStmts();
  }

	public int getResumableTimeOut() throws VboInsufficientInitException
	{
		return _impl.getResumableTimeOut();
	}

	/**
	 * The new timeout is passed on as given. Zero or negative values are not range-checked at this
	 * layer.
	 */
	public void setResumableTimeOut(int new_timeout_val) throws VboInsufficientInitException
	{
		_impl.setResumableTimeOut(new_timeout_val);
	}

	public String getSQLText() throws VboInsufficientInitException
	{
		return _impl.getSQLText();
	}

	public String getDefinitionText() throws VboInsufficientInitException
	{
		return _impl.getDefinitionText();
	}

	public String getDBName()
	{
		return _impl.getDBName();
	}

	public String getDBUsername()
	{
		return _impl.getDBUsername();
	}

	public String getDBVersion() throws VdbSQLException, VdbLostConnectionException 
	{
		return _impl.getDBVersion();
	}

	public int compareDBVersionTo(String currentVersion) throws VdbSQLException, VdbLostConnectionException 
	{
		return _impl.compareDBVersionTo(currentVersion);
	}

	public boolean getDBProductOption(String option) throws VdbSQLException, VdbLostConnectionException 
	{
		return _impl.getDBProductOption(option);
	}

	public void setObjectList(String[] objectList)
	{
		_impl.setObjectList(objectList);
	}

	public boolean isBatchUpdateMode()
	{
		return _impl.isBatchUpdateMode();
	}

	/**
	 * The SQL text and bind values go to the delegate untouched. The row-by-column string array
	 * comes back as the delegate built it, and VdbSQLException or VdbLostConnectionException
	 * propagate unchanged.
	 */
	public String[][] executeQuery(String sqlQuery) throws VdbSQLException, VdbLostConnectionException 
	{
		return _impl.executeQuery(sqlQuery);
	}

	public String[][] executeQueryWithBinds(String query, String[] bindParams) throws VdbSQLException, VdbLostConnectionException 
	{
		return _impl.executeQueryWithBinds(query, bindParams);
	}

	public void doValidate() throws VboValidateException
	{
		_impl.doValidate();
	}

	public boolean isOptionSupported(short supportOpt) throws VdbSQLException, VdbLostConnectionException 
	{
		return _impl.isOptionSupported(supportOpt);
	}

	public int userHasSYSDBAPrivilege()
	{
		return _impl.userHasSYSDBAPrivilege();
	}

	public boolean hasAdditionalDbappsPrivs()
	{
		return _impl.hasAdditionalDbappsPrivs();
	}

	/**
	 * numClients is a CORBA IntHolder, which acts as an out parameter. The delegate can write a
	 * count into its value field, and the caller reads that field after this call returns,
	 * alongside the report string.
	 */
	public String generateReport(int reportType1, int clientType, String containerType, IntHolder numClients) throws VboInitFailureException
	{
		return _impl.generateReport(reportType1, clientType, containerType, numClients);
	}

	/**
	 * getCORBASession also just asks the delegate, so what it returns depends on how the delegate
	 * handled an earlier setSession call.
	 */
	public void setSession(VboServer vboServer, VdbCORBASession vdbCORBASession)
	{
		_impl.setSession(vboServer, vdbCORBASession);
	}


	public VdbCORBASession getCORBASession() throws SessionNotFoundException
	{
		return _impl.getCORBASession();
	}

	/**
	 * init, reinit, updateDataSource and removeFromDataSource declare the Vbo exception types,
	 * while initialize, reinitialize, commit and remove further down declare the emSDK
	 * admin-object types. Each of these is forwarded to its own delegate method, so this class
	 * does not translate one exception family into the other.
	 */
	public void init(int clientType) throws VboInitFailureException
	{
		_impl.init(clientType);
	}

	public void reinit() throws VboInitFailureException
	{
		_impl.reinit();
	}

	public void updateDataSource(boolean clientType) throws VboValidateException, VboDataSourceUpdateException, 
		VboInsufficientInitException
	{
		_impl.updateDataSource(clientType);
	}

	public void removeFromDataSource() throws VboDataSourceUpdateException
	{
		_impl.removeFromDataSource();
	}

	public boolean sameBaseObject(VboObject obj)
	{
		return _impl.sameBaseObject(obj);
	}

	public void useSimpleDiff(boolean flag)
	{
		_impl.useSimpleDiff(flag);	
	}

	/**
	 * getObjectMods and applyDiffs pass byte arrays through unchanged. useSimpleDiff only forwards
	 * its flag, so any effect it has on those arrays is decided by the delegate.
	 */
	public byte[] getObjectMods()
	{
		return _impl.getObjectMods();
	}

	public byte[] applyDiffs(byte[] diffs) throws VboInsufficientInitException
	{
		return _impl.applyDiffs(diffs);
	}

	public void initialize(int clientType) throws InitFailureException
	{
		_impl.initialize(clientType);
	}

	public void reinitialize() throws InitFailureException
	{
		_impl.reinitialize();
	}

	public void revert()
	{
		_impl.revert();
	}

	public void commit(boolean clientType) throws ValidateException, DataSourceUpdateException, 
		InsufficientInitException
	{
		_impl.commit(clientType);
	}

	public void remove() throws DataSourceUpdateException
	{
		_impl.remove();
	}

	public String getRemoveWarning()
	{
		return _impl.getRemoveWarning();
	}

	public boolean isCreating()
	{
		return _impl.isCreating();
	}

	public boolean isModified()
	{
		return _impl.isModified();
	}

	public void setName(String name)
	{
		_impl.setName(name);	
	}

	public String getName()
	{
		return _impl.getName();
	}
	
	public boolean sameDataSourceObject(ServerObject obj)
	{
		return _impl.sameDataSourceObject(obj);
	}

	public void cleanUp()
	{
		_impl.cleanUp();
	}

	/**
	 * Returns the same delegate given to the constructor, so callers can reach the implementation
	 * directly instead of going through the base class.
	 */
	public VboiSessionOperations _delegate()
	{
		return _impl;
	}
}
