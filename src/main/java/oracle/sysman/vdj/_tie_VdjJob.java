/*
 * Wraps a VdjJobOperations delegate for a _VdjJobImplBase subclass: every public method other than
 * the constructors and _delegate passes its arguments unchanged to the object in _impl and returns
 * its result. The wrapper adds no state, checks, copying or locking of its own. Checked exceptions
 * such as VxxSecurityException or VdbSQLException therefore reach the caller exactly as the
 * delegate throws them. The only state is _impl, assigned by the one-argument constructor and
 * handed back by _delegate. Any rule about call order, for example init before commit, is whatever
 * the delegate enforces.
 */
package oracle.sysman.vdj;

import oracle.sysman.emSDK.adminObj.server.DataSourceUpdateException;
import oracle.sysman.emSDK.adminObj.server.InitFailureException;
import oracle.sysman.emSDK.adminObj.server.InsufficientInitException;
import oracle.sysman.emSDK.adminObj.server.ServerObject;
import oracle.sysman.emSDK.adminObj.server.ValidateException;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.VboValidateException;
import oracle.sysman.vdb.VdbCachedResultSet;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbTransactionException;
import oracle.sysman.vdiBaseComps.VdiMasAgentObjectState;
import oracle.sysman.vdiBaseComps.VdiNotificationPref;
import oracle.sysman.vdiBaseComps.VdiObjectExecID;
import oracle.sysman.vdiBaseComps.VdiPermission;
import oracle.sysman.vdiBaseComps.VdiTaskTree;
import oracle.sysman.vdiBaseComps.VdiUserPrivilege;
import oracle.sysman.vdn.VdnException;
import oracle.sysman.vdn.VdnTarget;
import oracle.sysman.vdn.VdnTargetItem;
import oracle.sysman.vdu.VduNoSuchPrincipalException;
import oracle.sysman.vni.VniTaskInfo;
import oracle.sysman.vxx.VxxCryptoException;
import oracle.sysman.vxx.VxxNameValuePair;
import oracle.sysman.vxx.VxxSecurityException;
import oracle.sysman.vxx.VxxValidationException;

public class _tie_VdjJob extends _VdjJobImplBase
  {
    /**
     * Leaves _impl null, and no shown method assigns it later, so any forwarding call on an
     * instance built this way throws NullPointerException.
     */
    public _tie_VdjJob()
    {}

    /**
     * Keeps the reference as given, with no null check or copy; a null delegate makes every later
     * forwarding call throw NullPointerException.
     */
    public _tie_VdjJob(VdjJobOperations delegate)
    {
      _impl = delegate;
    }

    public int getJobID()
    {
      return _impl.getJobID();
    }

    public boolean getIsFixit()
    {
      return _impl.getIsFixit();
    }

    /**
     * Setters that declare VxxSecurityException do no permission check here; any rejection comes
     * from the delegate and propagates unchanged.
     */
    public void setIsFixit(boolean val)
      throws VxxSecurityException
    {
      _impl.setIsFixit(val);
    }

    public void setImmediateNotificationMode(boolean val)
      throws VdjJobException
    {
      _impl.setImmediateNotificationMode(val);
    }

    /**
     * The array reference itself is passed on, not a copy, so the delegate sees the same elements
     * the caller holds.
     */
    public void setTaskList(VdjTaskNode list[])
      throws VxxSecurityException
    {
      _impl.setTaskList(list);
    }

    /**
     * The node number goes through unchanged; the three database exceptions are only declared here
     * and come from the delegate.
     */
    public String getJobOutput(int node)
      throws VdbSQLException, VdbLostConnectionException, VdbTransactionException
    {
      return _impl.getJobOutput(node);
    }

    /**
     * Suspend and resume each take a whole array of target names in one call, and VdjJobException
     * from the delegate passes straight through.
     */
    public void suspendTargets(String targets [])
      throws VdjJobException
    {
      _impl.suspendTargets(targets);
    }

    public void resumeTargets(String targets [])
      throws VdjJobException
    {
      _impl.resumeTargets(targets);
    }

    /**
     * The returned result set comes from the delegate; the wrapper records nothing about it.
     */
    public VdbCachedResultSet getNotificationDetails(VdiObjectExecID id)
      throws VdbSQLException, VdbLostConnectionException
    {
      return _impl.getNotificationDetails(id);
    }

    /**
     * Release forwards the caller's result set to the delegate; it declares no exceptions and does
     * no bookkeeping here.
     */
    public void releaseNotificationDetails(VdbCachedResultSet resultSet)
    {
      _impl.releaseNotificationDetails(resultSet);
    }

    /**
     * The byte array is forwarded by reference in both directions, so the getter returns whatever
     * array object the delegate returns.
     */
    public void setOverridingNodeCreds(byte[] val)
    {
      _impl.setOverridingNodeCreds(val);
    }

    public byte[] getOverridingNodeCreds()
    {
      return _impl.getOverridingNodeCreds();
    }


    public int getID()
    {
      return _impl.getID();
    }

    public VdiMasAgentObjectState getState()
    {
      return _impl.getState();
    }

    public void setState(VdiMasAgentObjectState state)
      throws VxxSecurityException
    {
      _impl.setState(state);
    }

    public void setDisplayName(String val)
      throws VxxSecurityException
    {
      _impl.setDisplayName(val);
    }

    public String getDisplayName()
    {
      return _impl.getDisplayName();
    }

    public void setTargetType(String val)
      throws VxxSecurityException
    {
      _impl.setTargetType(val);
    }

    public String getTargetType()
    {
      return _impl.getTargetType();
    }

    public void setSchedule(String val)
      throws VxxSecurityException
    {
      _impl.setSchedule(val);
    }

    public String getSchedule()
    {
      return _impl.getSchedule();
    }

    public void setNotificationFilter(int val)
      throws VxxSecurityException
    {
      _impl.setNotificationFilter(val);
    }

    public int getNotificationFilter()
    {
      return _impl.getNotificationFilter();
    }

    /**
     * Node pairs and target pairs travel together in a single delegate call, as do the two name
     * arrays in removeProperties.
     */
    public void addProperties(VxxNameValuePair nodePairs[], VxxNameValuePair targetPairs[])
      throws VxxSecurityException
    {
      _impl.addProperties(nodePairs, targetPairs);
    }

    public void removeProperties(String nodePropNames[], String targetPropNames[])
      throws VxxSecurityException
    {
      _impl.removeProperties(nodePropNames, targetPropNames);
    }

    public VdnTargetItem[] getAllTargetsWithProperties()
      throws VxxSecurityException
    {
      return _impl.getAllTargetsWithProperties();
    }

    public VdnTargetItem[] getAllTargetsWithAgentVersion()
      throws VxxSecurityException
    {
      return _impl.getAllTargetsWithAgentVersion();
    }

    public VdnTargetItem[] getTargetListWithProperties()
    {
      return _impl.getTargetListWithProperties();
    }

    public void setTargetListWithProperties(VdnTargetItem targets[])
      throws VxxSecurityException
    {
      _impl.setTargetListWithProperties(targets);
    }

    public VxxNameValuePair [] getNodeProperties()
    {
      return _impl.getNodeProperties();
    }

    public VxxNameValuePair [] getTargetProperties()
    {
      return _impl.getTargetProperties();
    }

    public boolean getIsLib()
    {
      return _impl.getIsLib();
    }

    public void setIsLib(boolean val)
      throws VxxSecurityException
    {
      _impl.setIsLib(val);
    }

    public boolean getSaveToLib()
    {
      return _impl.getSaveToLib();
    }

    public void setSaveToLib(boolean val)
      throws VxxSecurityException
    {
      _impl.setSaveToLib(val);
    }

    public boolean getToSubmit()
    {
      return _impl.getToSubmit();
    }

    public void setToSubmit(boolean val)
      throws VxxSecurityException
    {
      _impl.setToSubmit(val);
    }


    public int getObjEditableState()
    {
      return _impl.getObjEditableState();
    }

    public String getSubmitTime()
    {
      return _impl.getSubmitTime();
    }


    public String getLastModifiedBy()
    {
      return _impl.getLastModifiedBy();
    }

    public String getLastModificationTime()
    {
      return _impl.getLastModificationTime();
    }

    public void setTargetList(VdnTarget targets [])
      throws VxxSecurityException
    {
      _impl.setTargetList(targets);
    }

    public VdnTarget[] getTargetList()
    {
      return _impl.getTargetList();
    }

    public VdnTarget[] getAllTargets()
      throws VdnException
    {
      return _impl.getAllTargets();
    }

    /**
     * Task reads and writes can also raise VxxCryptoException, which the wrapper does not catch.
     */
    public VniTaskInfo[] getTasks()
      throws VxxCryptoException
    {
      return _impl.getTasks();
    }

    public void setTasks(VniTaskInfo data[])
      throws VxxSecurityException, VxxCryptoException
    {
      _impl.setTasks(data);
    }

    public VdiTaskTree getTaskTree()
    {
      return _impl.getTaskTree();
    }

    /**
     * Besides the security check, the delegate may reject the tree with VxxValidationException,
     * passed to the caller as is.
     */
    public void setTaskTree(VdiTaskTree taskTree)
      throws VxxSecurityException, VxxValidationException
    {
      _impl.setTaskTree(taskTree);
    }

    public void setOpStatusIncomplete(int val)
      throws VxxSecurityException
    {
      _impl.setOpStatusIncomplete(val);
    }

    public int getOpStatusIncomplete()
    {
      return _impl.getOpStatusIncomplete();
    }


    /**
     * The two-dimensional array is passed by reference; its layout is defined by the delegate, not
     * by this class.
     */
    public void setApplicationSharingList(String applicationList[][])
      throws VxxSecurityException
    {
      _impl.setApplicationSharingList(applicationList);
    }

    public String[][] getApplicationSharingList()
    {
      return _impl.getApplicationSharingList();
    }

    public VdiNotificationPref[] getNotificationPrefs()
    {
      return _impl.getNotificationPrefs();
    }

    /**
     * The user name is forwarded as given; VduNoSuchPrincipalException comes from the delegate
     * when it rejects the name.
     */
    public VdiNotificationPref getNotificationPref(String userName)
      throws VduNoSuchPrincipalException
    {
      return _impl.getNotificationPref(userName);
    }

    public void setNotificationPrefs(VdiNotificationPref notificationArray[])
      throws VxxSecurityException,VduNoSuchPrincipalException
    {
      _impl.setNotificationPrefs(notificationArray);
    }


    public void setDescription(String description)
      throws VxxSecurityException
    {
      _impl.setDescription(description);
    }

    public String getDescription()
    {
      return _impl.getDescription();
    }

    public void setOwner(String userName)
    {
      _impl.setOwner(userName);
    }

    public boolean canChangeOwner()
    {
      return _impl.canChangeOwner();
    }

    public String getObjType()
    {
      return _impl.getObjType();
    }

    public VdiPermission[] getPermissions()
      throws VxxSecurityException
    {
      return _impl.getPermissions();
    }

    public VdiUserPrivilege[] getAllUserPrivileges()
      throws VxxSecurityException
    {
      return _impl.getAllUserPrivileges();
    }

    public VdiPermission getPermission(String userMask)
      throws VxxSecurityException
    {
      return _impl.getPermission(userMask);
    }

    public void setPermission(VdiPermission permission)
      throws VxxSecurityException
    {
      _impl.setPermission(permission);
    }

    public void setPermissions(VdiPermission permissions[])
      throws VxxSecurityException
    {
      _impl.setPermissions(permissions);
    }

    public boolean ownerChanged()
    {
      return _impl.ownerChanged();
    }

    public String getOriginalOwner()
    {
      return _impl.getOriginalOwner();
    }

    public boolean permissionsChanged()
    {
      return _impl.permissionsChanged();
    }

    public String getOwner()
    {
      return _impl.getOwner();
    }

    /**
     * init, reinit, updateDataSource and removeFromDataSource throw the Vbo exception types; they
     * are forwarded separately from the initialize, reinitialize, commit and remove group.
     */
    public void init(int timeout)
      throws VboInitFailureException
    {
      _impl.init(timeout);
    }

    public void reinit()
      throws VboInitFailureException
    {
      _impl.reinit();
    }

    /**
     * The isSave flag reaches the delegate untouched, and all three Vbo exceptions propagate.
     */
    public void updateDataSource(boolean isSave)
      throws VboValidateException, VboDataSourceUpdateException,
             VboInsufficientInitException
    {
      _impl.updateDataSource(isSave);
    }

    public void removeFromDataSource()
      throws VboDataSourceUpdateException
    {
      _impl.removeFromDataSource();
    }

    public boolean sameBaseObject(VboObject anotherClassObj)
    {
      return _impl.sameBaseObject(anotherClassObj);
    }

    public void useSimpleDiff(boolean isSimpleDiff)
    {
      _impl.useSimpleDiff(isSimpleDiff);
    }

    /**
     * Diff bytes go out and come back as the delegate's arrays; the wrapper neither inspects nor
     * copies them.
     */
    public byte[] getObjectMods()
    {
      return _impl.getObjectMods();
    }

    public byte[] applyDiffs(byte objDiff[])
      throws VboInsufficientInitException
    {
      return _impl.applyDiffs(objDiff);
    }

    /**
     * This group uses the emSDK exception types instead of the Vbo ones; the wrapper does not
     * route one group to the other.
     */
    public void initialize(int timeout)
      throws InitFailureException
    {
      _impl.initialize(timeout);
    }

    public void reinitialize()
      throws InitFailureException
    {
      _impl.reinitialize();
    }

    public void revert()
    {
      _impl.revert();
    }

    /**
     * commit forwards isSave unchanged, and its three emSDK exceptions are declared so they can
     * reach the caller.
     */
    public void commit(boolean isSave)
      throws ValidateException, DataSourceUpdateException,
            InsufficientInitException
    {
      _impl.commit(isSave);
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

    public boolean sameDataSourceObject(ServerObject anotherObj)
    {
      return _impl.sameDataSourceObject(anotherObj);
    }

    public void cleanUp()
    {
      _impl.cleanUp();
    }

    /**
     * Returns the same object the constructor received, or null after the no-argument constructor,
     * so callers can reach the delegate directly.
     */
    public VdjJobOperations _delegate()
    {
      return _impl;
    }



    /**
     * Private and not final; only the one-argument constructor assigns it.
     */
    private VdjJobOperations _impl;
  }
