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
import oracle.sysman.vbo.vboy.VboyGranteePackage.VboyColumnPriv;
import oracle.sysman.vbo.vboy.VboyGranteePackage.VboyConsumerGroupPriv;
import oracle.sysman.vbo.vboy.VboyGranteePackage.VboyObjPriv;
import oracle.sysman.vbo.vboy.VboyGranteePackage.VboyRoleItem;
import oracle.sysman.vbo.vboy.VboyGranteePackage.VboySysPriv;
import oracle.sysman.vbo.vboy.VboyGranteePackage.VboyXDBResPriv;
import oracle.sysman.vdb.VdbCORBASession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;

import org.omg.CORBA.IntHolder;

/**
 * Tie servant for the role interface: every operation, including password and privilege changes,
 * is forwarded unchanged to the VboyRoleOperations delegate, which alone decides validation, state
 * and exceptions.
 */
public class _tie_VboyRole extends _VboyRoleImplBase
{
	/**
	 * Assigned only in the one-argument constructor and never changed afterwards, so it stays null
	 * when the default constructor is used and every forwarded method then throws
	 * NullPointerException.
	 */
	private VboyRoleOperations _impl;

	// default constructor
	public _tie_VboyRole()
	{
		// No delegate is set here, so this form is only useful when behaviour is supplied
		// elsewhere.
		super();
	}

	// constructor take tie delegate
	public _tie_VboyRole(VboyRoleOperations impl)
	{
		super();

		// Stored by reference without a null check, so state changes made through this tie are
		// visible to every other holder of the same delegate.
		_impl = impl;
	}

	// override all the method
	public int getAuthenticationType()
		throws VboInsufficientInitException
	{
		return _impl.getAuthenticationType();
	}

	// override all the method
	public void setAuthenticationType(int _authType)
		throws VboInsufficientInitException
	{
		_impl.setAuthenticationType(_authType);
	}

	// override all the method
	public String getPassword()
		throws VboInsufficientInitException
	{
		return _impl.getPassword();
	}

	// override all the method
	public void setPassword(String  password, boolean encrypted)
		throws VboInsufficientInitException
	{
		// The encrypted flag is forwarded with the password; how the delegate treats the string in
		// either case is not decided here.
		_impl.setPassword(password, encrypted);
	}

	// override all the method
	public VboySysPriv[] getAllGrantedSysPrivs()
		throws VboInsufficientInitException
	{
		// The privilege lists come straight from the delegate, with no copy made here, so whether
		// callers may modify them depends on the delegate.
		return _impl.getAllGrantedSysPrivs();
	}

	// override all the method
	public VboyObjPriv[] getAllGrantedObjPrivs()
		throws VboInsufficientInitException
	{
		return _impl.getAllGrantedObjPrivs();
	}

	// override all the method
	public VboyColumnPriv[] getAllGrantedColumnPrivs()
		throws VboInsufficientInitException
	{
		return _impl.getAllGrantedColumnPrivs();
	}

	// override all the method
	public VboyRoleItem[] getAllGrantedRoles()
		throws VboInsufficientInitException
	{
		return _impl.getAllGrantedRoles();
	}

	// override all the method
	public VboyConsumerGroupPriv[] getAllGrantedConsumerGroupPrivs()
		throws VboInsufficientInitException
	{
		return _impl.getAllGrantedConsumerGroupPrivs();
	}

	// override all the method
	public void grantSysPriv(VboySysPriv _priv)
		throws VboInsufficientInitException
	{
		// Grant and revoke calls only forward the privilege object; checks for duplicate or
		// missing grants, if any, belong to the delegate.
		_impl.grantSysPriv(_priv);
	}

	// override all the method
	public void grantObjPriv(VboyObjPriv _priv)
		throws VboInsufficientInitException
	{
		_impl.grantObjPriv(_priv);
	}

	// override all the method
	public void grantColumnPriv(VboyColumnPriv _priv)
		throws VboInsufficientInitException
	{
		_impl.grantColumnPriv(_priv);
	}

	// override all the method
	public void grantRoleItem(VboyRoleItem _priv)
		throws VboInsufficientInitException
	{
		_impl.grantRoleItem(_priv);
	}

	// override all the method
	public void grantConsumerGroupPriv(VboyConsumerGroupPriv _priv)
		throws VboInsufficientInitException
	{
		_impl.grantConsumerGroupPriv(_priv);
	}

	// override all the method
	public void revokeSysPriv(VboySysPriv _priv)
		throws VboInsufficientInitException
	{
		_impl.revokeSysPriv(_priv);
	}

	// override all the method
	public void revokeObjPriv(VboyObjPriv _priv)
		throws VboInsufficientInitException
	{
		_impl.revokeObjPriv(_priv);
	}

	// override all the method
	public void revokeColumnPriv(VboyColumnPriv _priv)
		throws VboInsufficientInitException
	{
		_impl.revokeColumnPriv(_priv);
	}

	// override all the method
	public void revokeRoleItem(VboyRoleItem _priv)
		throws VboInsufficientInitException
	{
		_impl.revokeRoleItem(_priv);
	}

	// override all the method
	public void revokeConsumerGroupPriv(VboyConsumerGroupPriv _priv)
		throws VboInsufficientInitException
	{
		_impl.revokeConsumerGroupPriv(_priv);
	}

	// override all the method
	public void objGranteePrivEnabled(VboyObjPriv _priv)
		throws VboInsufficientInitException
	{
		// Returns nothing and declares only the insufficient-init exception, so any outcome must
		// be read back from the delegate's state.
		_impl.objGranteePrivEnabled(_priv);
	}

	// override all the method
	public boolean isVerWkspcInstalled()
	{
		return _impl.isVerWkspcInstalled();
	}

	// override all the method
	public VboyXDBResPriv[] getAllGrantedXDBResPrivs()
		throws VboInsufficientInitException
	{
		return _impl.getAllGrantedXDBResPrivs();
	}

	// override all the method
	public void grantXDBResPriv(VboyXDBResPriv _priv)
		throws VboInsufficientInitException
	{
		_impl.grantXDBResPriv(_priv);
	}

	// override all the method
	public void revokeXDBResPriv(VboyXDBResPriv _priv)
		throws VboInsufficientInitException
	{
		_impl.revokeXDBResPriv(_priv);
	}

	// override all the method
	public boolean hasXDBWriteAclPriv(String _aclPriv)
	{
		return _impl.hasXDBWriteAclPriv(_aclPriv);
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
		// _status is an IntHolder out-parameter that the delegate fills; callers pass a non-null
		// holder and read it once the call returns.
		return _impl.generateReport(_module, _type,
			_remoteFileName, _status);
	}

	// override all the method
	public void setSession(VboServer _vboServer, VdbCORBASession _ccsession)
	{
		// Binds the database session used by the query and version calls; those calls depend on
		// this binding being made first.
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
		// Uses the Vbo exception family, while commit uses the adminObj family; callers catching
		// one set will not catch the other.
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
		// The byte array is forwarded as is; its layout is defined by the delegate and pairs with
		// what getObjectMods returns.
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
	public VboyRoleOperations _delegate()
	{
		// Exposes the wrapped implementation directly so callers can skip the tie; null when the
		// tie was made with the default constructor.
		return _impl;
	}
}
