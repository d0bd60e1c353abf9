/*
 * Adapts a VboyUserOperations object to the _VboyUserImplBase type. Each method passes its
 * arguments, return value and declared exceptions unchanged to or from the object held in _impl.
 * The methods cover a user's profile, tablespaces, password, lock and expiry state, quotas and
 * proxy relations. They also cover grants and revokes of system, object, column, role, consumer
 * group and XDB resource privileges, database metadata and queries, and two parallel lifecycle
 * sets for initializing, committing and removing the object. _impl is the only field, so call
 * order, checking and side effects all come from the wrapped implementation.
 */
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
import oracle.sysman.vbo.vboy.VboyUserPackage.VboyProxyUsersItem;
import oracle.sysman.vbo.vboy.VboyUserPackage.VboyUserQuota;
import oracle.sysman.vdb.VdbCORBASession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;

import org.omg.CORBA.IntHolder;

/**
 * Tie class for the Vboy user object; every call is delegated to the
 * wrapped VboyUserOperations implementation.
*/
public class _tie_VboyUser extends _VboyUserImplBase {

        /**
         * The only place _impl is assigned, since the field is private. The reference is stored as
         * given, not copied.
         */
        public _tie_VboyUser(VboyUserOperations _impl)
        {
                this._impl = _impl;
        }

        /**
         * Leaves _impl null. Every forwarding method on an instance built this way throws
         * NullPointerException, and _delegate returns null.
         */
        public _tie_VboyUser()
        {
        }


        /**
         * Profile and tablespace accessors. Strings pass straight through in both directions, and
         * a VboInsufficientInitException from the implementation propagates unchanged.
         */
        public String getProfile()
                throws VboInsufficientInitException
        {
                return _impl.getProfile();
        }
        public void setProfile(String s)
                throws VboInsufficientInitException
        {
                _impl.setProfile(s);
        }
        public String getDefaultTS()
                throws VboInsufficientInitException
        {
                return _impl.getDefaultTS();
        }
        public void setDefaultTS(String s)
                throws VboInsufficientInitException
        {
                _impl.setDefaultTS(s);
        }
        public String getTempTS()
                throws VboInsufficientInitException
        {
                return _impl.getTempTS();
        }
        public void setTempTS(String s)
                throws VboInsufficientInitException
        {
                _impl.setTempTS(s);
        }
        /**
         * The authentication type is a bare int. The implementation alone gives it meaning, and
         * this class passes it on without translation.
         */
        public int getAuthenticationType()
                throws VboInsufficientInitException
        {
                return _impl.getAuthenticationType();
        }
        public void setAuthenticationType(int i)
                throws VboInsufficientInitException
        {
                _impl.setAuthenticationType(i);
        }
        public String getPassword()
                throws VboInsufficientInitException
        {
                return _impl.getPassword();
        }
        /**
         * Both arguments go to the implementation together; the effect of the flag is decided
         * there, not in this class.
         */
        public void setPassword(String s, boolean flag)
                throws VboInsufficientInitException
        {
                _impl.setPassword(s, flag);
        }
        public boolean isPasswordConfirmed()
                throws VboInsufficientInitException
        {
                return _impl.isPasswordConfirmed();
        }
        public void setGlobalIdentifier(String s)
                throws VboInsufficientInitException
        {
                _impl.setGlobalIdentifier(s);
        }
        public String getGlobalIdentifier()
                throws VboInsufficientInitException
        {
                return _impl.getGlobalIdentifier();
        }
        /**
         * Expiry and lock state are set and queried through separate calls. The tie holds no copy,
         * so each getter reflects whatever the implementation reports at that moment.
         */
        public void setExpirePassword(boolean flag)
                throws VboInsufficientInitException
        {
                _impl.setExpirePassword(flag);
        }
        public boolean isPasswordExpired()
                throws VboInsufficientInitException
        {
                return _impl.isPasswordExpired();
        }
        public void setLocked(boolean flag)
                throws VboInsufficientInitException
        {
                _impl.setLocked(flag);
        }
        public boolean isLocked()
                throws VboInsufficientInitException
        {
                return _impl.isLocked();
        }
        public boolean isUnlimitedTablespace()
                throws VboInsufficientInitException
        {
                return _impl.isUnlimitedTablespace();
        }
        /**
         * Quota arrays come back exactly as the implementation returns them. The tie neither
         * copies nor checks them before handing them on.
         */
        public VboyUserQuota[] getAllUserQuota()
                throws VboInsufficientInitException
        {
                return _impl.getAllUserQuota();
        }
        public void changeUserQuota(VboyUserQuota vbouserquota)
                throws VboInsufficientInitException
        {
                _impl.changeUserQuota(vbouserquota);
        }
        /**
         * Proxy relations are exposed in both directions. getProxyUsers and getUsersProxiedFor
         * each return the implementation's array, and the add and revoke pairs below forward one
         * item at a time.
         */
        public VboyProxyUsersItem[] getProxyUsers()
                throws VboInsufficientInitException
        {
                return _impl.getProxyUsers();
        }
        public VboyProxyUsersItem[] getUsersProxiedFor()
                throws VboInsufficientInitException
        {
                return _impl.getUsersProxiedFor();
        }
        public void addProxyUser(VboyProxyUsersItem vboyproxyusersitem)
                throws VboInsufficientInitException
        {
                _impl.addProxyUser(vboyproxyusersitem);
        }
        public void revokeProxyUser(VboyProxyUsersItem vboyproxyusersitem)
                throws VboInsufficientInitException
        {
                _impl.revokeProxyUser(vboyproxyusersitem);
        }
        public void addUserProxiedFor(VboyProxyUsersItem vboyproxyusersitem)
                throws VboInsufficientInitException
        {
                _impl.addUserProxiedFor(vboyproxyusersitem);
        }
        public void revokeUserProxiedFor(VboyProxyUsersItem vboyproxyusersitem)
                throws VboInsufficientInitException
        {
                _impl.revokeUserProxiedFor(vboyproxyusersitem);
        }

        /**
         * There is one getter per grant kind. Each array is returned as the implementation
         * produced it, so its length and order are the implementation's.
         */
        public VboySysPriv[] getAllGrantedSysPrivs()
                throws VboInsufficientInitException
        {
                return _impl.getAllGrantedSysPrivs();
        }
        public VboyObjPriv[] getAllGrantedObjPrivs()
                throws VboInsufficientInitException
        {
                return _impl.getAllGrantedObjPrivs();
        }
        public VboyColumnPriv[] getAllGrantedColumnPrivs()
                throws VboInsufficientInitException
        {
                return _impl.getAllGrantedColumnPrivs();
        }

        public VboyRoleItem[] getAllGrantedRoles()
                throws VboInsufficientInitException
        {
                return _impl.getAllGrantedRoles();
        }

        public VboyConsumerGroupPriv[] getAllGrantedConsumerGroupPrivs()
                throws VboInsufficientInitException
        {
                return _impl.getAllGrantedConsumerGroupPrivs();
        }

        /**
         * Grant and revoke calls forward a single privilege or role item. Any checking of that
         * item happens in the implementation, not here.
         */
        public void grantSysPriv(VboySysPriv vboysyspriv)
                throws VboInsufficientInitException
        {
                _impl.grantSysPriv(vboysyspriv);
        }
        public void grantObjPriv(VboyObjPriv vboyobjpriv)
                throws VboInsufficientInitException
        {
                _impl.grantObjPriv(vboyobjpriv);
        }
        public void grantColumnPriv(VboyColumnPriv vboycolumnpriv)
                throws VboInsufficientInitException
        {
                _impl.grantColumnPriv(vboycolumnpriv);
        }
        public void grantRoleItem(VboyRoleItem vboyroleitem)
                throws VboInsufficientInitException
        {
                _impl.grantRoleItem(vboyroleitem);
        }
        public void grantConsumerGroupPriv(VboyConsumerGroupPriv vboyconsumergrouppriv)
                throws VboInsufficientInitException
        {
                _impl.grantConsumerGroupPriv(vboyconsumergrouppriv);
        }
        public void revokeSysPriv(VboySysPriv vboysyspriv)
                throws VboInsufficientInitException
        {
                _impl.revokeSysPriv(vboysyspriv);
        }
        public void revokeObjPriv(VboyObjPriv vboyobjpriv)
                throws VboInsufficientInitException
        {
                _impl.revokeObjPriv(vboyobjpriv);
        }
        public void revokeColumnPriv(VboyColumnPriv vboycolumnpriv)
                throws VboInsufficientInitException
        {
                _impl.revokeColumnPriv(vboycolumnpriv);
        }
        public void revokeRoleItem(VboyRoleItem vboyroleitem)
                throws VboInsufficientInitException
        {
                _impl.revokeRoleItem(vboyroleitem);
        }
        public void revokeConsumerGroupPriv(VboyConsumerGroupPriv vboyconsumergrouppriv)
                throws VboInsufficientInitException
        {
                _impl.revokeConsumerGroupPriv(vboyconsumergrouppriv);
        }

	/**
	 * Forwarded like the grants above, with the same declared exception.
	 */
	public void objGranteePrivEnabled(VboyObjPriv vop)
		throws VboInsufficientInitException
	{
		_impl.objGranteePrivEnabled(vop);
	}

    /**
     * Declares no checked exception, unlike the privilege getters around it, so callers need no
     * try block for it.
     */
    public boolean isVerWkspcInstalled()
    {
        return _impl.isVerWkspcInstalled();
    }
    /**
     * XDB resource privileges follow the same get, grant and revoke pattern as the other grant
     * kinds, with the same declared exception.
     */
    public VboyXDBResPriv[] getAllGrantedXDBResPrivs()
        throws VboInsufficientInitException
    {
        return _impl.getAllGrantedXDBResPrivs();
    }
    public void grantXDBResPriv(VboyXDBResPriv xdbrespriv)
        throws VboInsufficientInitException
    {
        _impl.grantXDBResPriv(xdbrespriv);
    }
    public void revokeXDBResPriv(VboyXDBResPriv xdbrespriv)
        throws VboInsufficientInitException
    {
        _impl.revokeXDBResPriv(xdbrespriv);
    }
    public boolean hasXDBWriteAclPriv(String s)
    {
        return _impl.hasXDBWriteAclPriv(s);
    }
    /**
     * Both text getters return the implementation's string unchanged; the tie builds no SQL of its
     * own.
     */
    public String getSQLText()
        throws VboInsufficientInitException
    {
        return _impl.getSQLText();
    }
    public String getDefinitionText()
        throws VboInsufficientInitException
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
     * These three methods declare VdbSQLException and VdbLostConnectionException, while getDBName
     * and getDBUsername above declare none.
     */
    public String getDBVersion()
        throws VdbSQLException, VdbLostConnectionException
    {
        return _impl.getDBVersion();
    }
    /**
     * The int result is passed back as is. How it orders versions is defined by the
     * implementation.
     */
    public int compareDBVersionTo(String s)
        throws VdbSQLException, VdbLostConnectionException
    {
        return _impl.compareDBVersionTo(s);
    }
    public boolean getDBProductOption(String s)
        throws VdbSQLException, VdbLostConnectionException
    {
        return _impl.getDBProductOption(s);
    }
	/**
	 * The array reference is passed on, not copied. If the implementation keeps the reference,
	 * later changes the caller makes to the array are visible to it.
	 */
	public void setObjectList (String [] objs)
	{
		_impl.setObjectList (objs);
	}
	public boolean isBatchUpdateMode ()
	{
		return _impl.isBatchUpdateMode ();
	}
    /**
     * Query text and bind values go to the implementation unchanged, and the String[][] result is
     * whatever it returns.
     */
    public String[][] executeQuery(String s)
        throws VdbSQLException, VdbLostConnectionException
    {
        return _impl.executeQuery(s);
    }
    public String[][] executeQueryWithBinds(String s, String binds[])
        throws VdbSQLException, VdbLostConnectionException
    {
        return _impl.executeQueryWithBinds(s, binds);
    }
    public void doValidate()
        throws VboValidateException
    {
        _impl.doValidate();
    }
    public boolean isOptionSupported(short i)
        throws VdbSQLException, VdbLostConnectionException
    {
        return _impl.isOptionSupported(i);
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
     * The same IntHolder object is handed through, so any value the implementation stores in
     * intholder.value is visible to the caller after the call returns.
     */
    public String generateReport(int i, int j, String s, IntHolder intholder)
        throws VboInitFailureException
    {
        return _impl.generateReport(i, j, s, intholder);
    }
    /**
     * Forwards both session references. getCORBASession below is also answered by the
     * implementation, which may throw SessionNotFoundException.
     */
    public void setSession(VboServer vboserver, VdbCORBASession vdbcorbasession)
    {
        _impl.setSession(vboserver, vdbcorbasession);
    }
    public VdbCORBASession getCORBASession()
        throws SessionNotFoundException
    {
        return _impl.getCORBASession();
    }
    /**
     * There are two lifecycle sets. init, reinit, updateDataSource and removeFromDataSource
     * declare Vbo exceptions, while initialize, reinitialize, commit and remove declare the emSDK
     * server exceptions. Each forwards to the matching implementation method.
     */
    public void init(int i)
        throws VboInitFailureException
    {
        _impl.init(i);
    }
    public void reinit()
        throws VboInitFailureException
    {
        _impl.reinit();
    }
    /**
     * The flag is forwarded as given, and any of the three declared exceptions may come back from
     * the implementation.
     */
    public void updateDataSource(boolean flag)
        throws VboValidateException, VboDataSourceUpdateException, VboInsufficientInitException
    {
        _impl.updateDataSource(flag);
    }
    public void removeFromDataSource()
        throws VboDataSourceUpdateException
    {
        _impl.removeFromDataSource();
    }
    public boolean sameBaseObject(VboObject vboobject)
    {
        return _impl.sameBaseObject(vboobject);
    }
    public void useSimpleDiff(boolean flag)
    {
        _impl.useSimpleDiff(flag);
    }
    /**
     * Modification data travels as raw byte arrays. getObjectMods returns the implementation's
     * array, and applyDiffs returns whatever array the implementation produces from diffs.
     */
    public byte[] getObjectMods()
    {
        return _impl.getObjectMods();
    }
    public byte[] applyDiffs(byte diffs[])
        throws VboInsufficientInitException
    {
        return _impl.applyDiffs(diffs);
    }
    public void initialize(int i)
        throws InitFailureException
    {
        _impl.initialize(i);
    }
    public void reinitialize()
        throws InitFailureException
    {
        _impl.reinitialize();
    }
    /**
     * Returns nothing and declares no exception, so a failure inside the implementation can
     * surface here only as an unchecked exception.
     */
    public void revert()
    {
        _impl.revert();
    }
    public void commit(boolean flag)
        throws ValidateException, DataSourceUpdateException, InsufficientInitException
    {
        _impl.commit(flag);
    }
    public void remove()
        throws DataSourceUpdateException
    {
        _impl.remove();
    }
    public String getRemoveWarning()
    {
        return _impl.getRemoveWarning();
    }
    /**
     * The creation and modification flags are read from the implementation on each call, not
     * cached.
     */
    public boolean isCreating()
    {
        return _impl.isCreating();
    }
    public boolean isModified()
    {
        return _impl.isModified();
    }
    public void setName(String s)
    {
        _impl.setName(s);
    }
    public String getName()
    {
        return _impl.getName();
    }
    /**
     * Identity checks take a VboObject or a ServerObject and return the implementation's result
     * unchanged.
     */
    public boolean sameDataSourceObject(ServerObject serverobject)
    {
        return _impl.sameDataSourceObject(serverobject);
    }
    public void cleanUp()
    {
        _impl.cleanUp();
    }

	/**
	 * Returns the wrapped object itself, or null when the no-argument constructor was used.
	 */
	public VboyUserOperations _delegate()
	{
		return _impl;
	}
	/**
	 * The only state this class holds. It is set once by the one-argument constructor and read by
	 * every forwarding method.
	 */
	private VboyUserOperations _impl;
}
