/*
 * Makes a transaction object available through the _VboiTransactionImplBase base class by passing
 * each operation, unchanged, to one VboiTransactionOperations delegate. The transaction-specific
 * calls (local and global IDs, state, advice, timing fields, forced commit or rollback) sit
 * alongside the same shared query, validation, init and commit methods that _tie_VboiSession
 * forwards. No arguments are checked, no results converted and no exceptions caught here, so the
 * delegate must be set through the one-argument constructor before any call.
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
import oracle.sysman.vdb.VdbCORBASession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;

import org.omg.CORBA.IntHolder;

public class _tie_VboiTransaction extends _VboiTransactionImplBase
{

	/**
	 * This is the only state the object holds. It is read by every method and never reassigned
	 * after construction, so a null value makes each call fail with a NullPointerException.
	 */
	private VboiTransactionOperations _impl;
	
	/**
	 * Creates an instance whose _impl stays null, and the class provides no way to set it
	 * afterwards.
	 */
	public _tie_VboiTransaction()
	{
	}

	/**
	 * Keeps the given reference without copying it. _delegate hands back this same object.
	 */
	public _tie_VboiTransaction(VboiTransactionOperations impl)
	{
		_impl = impl;
	}
	
	/**
	 * Each getter through getComment is a single delegate call. The strings, and any
	 * VboInsufficientInitException, come back exactly as the delegate produced them.
	 */
	public String getLocalID() throws VboInsufficientInitException
	{
		return _impl.getLocalID();
	}

	public String getGlobalID() throws VboInsufficientInitException
	{
		return _impl.getGlobalID();
	}

	public String getState() throws VboInsufficientInitException
	{
		return _impl.getState();
	}

	public String getAdvice() throws VboInsufficientInitException
	{
		return _impl.getAdvice();
	}

	public String getFailTime() throws VboInsufficientInitException
	{
		return _impl.getFailTime();
	}

	public String getRetryTime() throws VboInsufficientInitException
	{
		return _impl.getRetryTime();
	}

	public String getForceTime() throws VboInsufficientInitException
	{
		return _impl.getForceTime();
	}

	public String getComment() throws VboInsufficientInitException
	{
		return _impl.getComment();
	}

	/**
	 * Both forced outcomes are decided entirely by the delegate. A VboDataSourceUpdateException
	 * from it propagates with no retry or cleanup at this layer.
	 */
	public void forceRollback() throws VboDataSourceUpdateException
	{
		_impl.forceRollback();
	}

	public void forceCommit() throws VboDataSourceUpdateException
	{
		_impl.forceCommit();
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

	/**
	 * Version lookup and comparison are forwarded as is. The meaning of the returned int and any
	 * VdbLostConnectionException come from the delegate.
	 */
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
	 * Queries reach the delegate unchanged. Bind values are passed in the order given and are not
	 * validated here.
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
	 * numClients is a CORBA IntHolder used as an out parameter. The delegate may set its value
	 * field, and the caller reads it after this returns.
	 */
	public String generateReport(int reportType1, int clientType, String containerType, IntHolder numClients) throws VboInitFailureException
	{
		return _impl.generateReport(reportType1, clientType, containerType, numClients);
	}

	public void setSession(VboServer vboServer, VdbCORBASession vdbCORBASession)
	{
		_impl.setSession(vboServer, vdbCORBASession);
	}


	public VdbCORBASession getCORBASession() throws SessionNotFoundException
	{
		return _impl.getCORBASession();
	}

	/**
	 * The Vbo-typed init and update methods and the emSDK-typed initialize and commit methods map
	 * to separate delegate methods, so each family's exceptions pass through untouched.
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

	public byte[] getObjectMods()
	{
		return _impl.getObjectMods();
	}

	/**
	 * The diff bytes and the returned bytes are forwarded without inspection or copying.
	 */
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
	 * Returns the constructor's delegate itself, letting callers invoke the implementation
	 * directly instead of going through the base class.
	 */
	public VboiTransactionOperations _delegate()
	{
		return _impl;
	}
	
}
