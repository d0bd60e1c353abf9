package oracle.sysman.vbo.vboy;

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

/**
 * Tie servant for the profile interface: every operation is forwarded unchanged to the
 * VboyProfileOperations delegate, so behaviour, argument checks and exceptions all come from that
 * delegate, never from this class.
 */
public class _tie_VboyProfile extends _VboyProfileImplBase
{
	/**
	 * Set only by the one-argument constructor and never reassigned here, so a tie built with the
	 * default constructor holds null and any forwarded call fails with a NullPointerException.
	 */
	private VboyProfileOperations _impl;

	// default constructor
	public _tie_VboyProfile()
	{
		// Leaves the delegate null; such an instance is usable only after a subclass or caller
		// supplies behaviour some other way.
		super();
	}

	// constructor take tie delegate
	public _tie_VboyProfile(VboyProfileOperations impl)
	{
		super();

		// The delegate is stored as given, without a null check or copy, so the tie and any other
		// holder of the reference share the same object state.
		_impl = impl;
	}

	// override all the method
	public void setAttributeLimit(short _attributeIndex, String _attributeLimit )
		throws VboInsufficientInitException
	{
		// Limits are addressed by a short index; which indexes are valid and what happens out of
		// range is decided by the delegate.
		_impl.setAttributeLimit(_attributeIndex, _attributeLimit);
	}

	// override all the method
	public String getAttributeLimit(short _attributeIndex)
		throws VboInsufficientInitException
	{
		return _impl.getAttributeLimit(_attributeIndex);
	}

	// override all the method
	public boolean hasUnlimitedLimit(short _attributeIndex)
		throws VboInsufficientInitException
	{
		return _impl.hasUnlimitedLimit(_attributeIndex);
	}

	// override all the method
	public boolean hasDefaultLimit(short _attributeIndex)
		throws VboInsufficientInitException
	{
		return _impl.hasDefaultLimit(_attributeIndex);
	}

	// override all the method
	public String getSQLText()
		throws VboInsufficientInitException
	{
		return _impl.getSQLText();
	}

	// override all the method
	public String getDefinitionText()
		throws VboInsufficientInitException
	{
		return _impl.getDefinitionText();
	}

	// override all the method
	public String getDBName()
	{
		return _impl.getDBName();
	}

	// override all the method
	public String getDBUsername()
	{
		return _impl.getDBUsername();
	}

	// override all the method
	public String getDBVersion()
		throws VdbSQLException, VdbLostConnectionException
	{
		return _impl.getDBVersion();
	}

	// override all the method
	public int compareDBVersionTo(String _version)
		throws VdbSQLException, VdbLostConnectionException
	{
		return _impl.compareDBVersionTo(_version);
	}

	// override all the method
	public boolean getDBProductOption(String _name)
		throws VdbSQLException, VdbLostConnectionException
	{
		return _impl.getDBProductOption(_name);
	}

	// override all the method
	public void setObjectList(String[] _objs)
	{
		_impl.setObjectList(_objs);
	}

	// override all the method
	public boolean isBatchUpdateMode()
	{
		return _impl.isBatchUpdateMode();
	}

	// override all the method
	public String[][] executeQuery(String _sql)
		throws VdbSQLException, VdbLostConnectionException
	{
		return _impl.executeQuery(_sql);
	}

	// override all the method
	public String[][] executeQueryWithBinds(String _sql, String[] _binds)
		throws VdbSQLException, VdbLostConnectionException
	{
		return _impl.executeQueryWithBinds(_sql, _binds);
	}

	// override all the method
	public void doValidate()
		throws VboValidateException
	{
		_impl.doValidate();
	}

	// override all the method
	public boolean isOptionSupported(short _optionIndex)
		throws VdbSQLException, VdbLostConnectionException
	{
		return _impl.isOptionSupported(_optionIndex);
	}

	// override all the method
	public int userHasSYSDBAPrivilege()
	{
		return _impl.userHasSYSDBAPrivilege();
	}

	// override all the method
	public boolean hasAdditionalDbappsPrivs()
	{
		return _impl.hasAdditionalDbappsPrivs();
	}

	// override all the method
	public String generateReport(int _module, int _type,
		String _remoteFileName, IntHolder _status)
		throws VboInitFailureException
	{
		// The IntHolder is an out-parameter: the delegate writes the status into it, so the caller
		// must pass a non-null holder and read it after the call.
		return _impl.generateReport(_module, _type,
			_remoteFileName, _status);
	}

	// override all the method
	public void setSession(VboServer _vboServer, VdbCORBASession _ccsession)
	{
		// The session objects are handed over by reference; later calls that reach the database
		// depend on this having been called first.
		_impl.setSession(_vboServer, _ccsession);
	}

	// override all the method
	public VdbCORBASession getCORBASession()
		throws SessionNotFoundException
	{
		return _impl.getCORBASession();
	}

	// override all the method
	public void init(int _diffLevel)
		throws VboInitFailureException
	{
		// The init/reinit pair and the initialize/reinitialize pair are forwarded separately;
		// keeping them consistent is the delegate's job, since both pairs exist on the interface.
		_impl.init(_diffLevel);
	}

	// override all the method
	public void reinit()
		throws VboInitFailureException
	{
		_impl.reinit();
	}

	// override all the method
	public void updateDataSource(boolean _force)
		throws VboValidateException, VboDataSourceUpdateException,
			VboInsufficientInitException
	{
		// Declares the Vbo-specific exceptions, while commit below declares the adminObj ones; the
		// two paths must not be merged without reconciling the exception types.
		_impl.updateDataSource(_force);
	}

	// override all the method
	public void removeFromDataSource()
		throws VboDataSourceUpdateException
	{
		_impl.removeFromDataSource();
	}

	// override all the method
	public boolean sameBaseObject(VboObject _obj)
	{
		return _impl.sameBaseObject(_obj);
	}

	// override all the method
	public void useSimpleDiff(boolean _simple)
	{
		_impl.useSimpleDiff(_simple);
	}

	// override all the method
	public byte[] getObjectMods()
	{
		return _impl.getObjectMods();
	}

	// override all the method
	public byte[] applyDiffs(byte[] diffs)
		throws VboInsufficientInitException
	{
		// The diff bytes pass through untouched; their format is defined entirely by the delegate
		// and matched with getObjectMods.
		return _impl.applyDiffs(diffs);
	}

	// override all the method
	public void initialize(int _diffLevel)
		throws InitFailureException
	{
		_impl.initialize(_diffLevel);
	}

	// override all the method
	public void reinitialize()
		throws InitFailureException
	{
		_impl.reinitialize();
	}

	// override all the method
	public void revert()
	{
		_impl.revert();
	}

	// override all the method
	public void commit(boolean _force)
		throws ValidateException, DataSourceUpdateException,
			InsufficientInitException
	{
		_impl.commit(_force);
	}

	// override all the method
	public void remove()
		throws DataSourceUpdateException
	{
		_impl.remove();
	}

	// override all the method
	public String getRemoveWarning()
	{
		return _impl.getRemoveWarning();
	}

	// override all the method
	public boolean isCreating()
	{
		return _impl.isCreating();
	}

	// override all the method
	public boolean isModified()
	{
		return _impl.isModified();
	}

	// override all the method
	public void setName(String name)
	{
		_impl.setName(name);
	}

	// override all the method
	public String getName()
	{
		return _impl.getName();
	}

	// override all the method
	public boolean sameDataSourceObject(ServerObject _obj)
	{
		return _impl.sameDataSourceObject(_obj);
	}

	// override all the method
	public void cleanUp()
	{
		_impl.cleanUp();
	}

	// returns the tie delegate
	public VboyProfileOperations _delegate()
	{
		// Gives direct access to the wrapped implementation, bypassing this tie; returns null when
		// the default constructor was used.
		return _impl;
	}
}
