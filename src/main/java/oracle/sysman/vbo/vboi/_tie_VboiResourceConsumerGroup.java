/*
 * Exposes a resource consumer group as a CORBA servant using the tie approach: the skeleton comes
 * from _VboiResourceConsumerGroupImplBase, and every operation is forwarded to a separate
 * VboiResourceConsumerGroupOperations object held in _impl. Each method passes its arguments
 * through unchanged and returns the delegate's result as is. Every declared exception propagates
 * without being caught or wrapped. The tie keeps no state besides that one reference, so all group
 * data, session handling and any required order of calls belong to the delegate.
 */
package oracle.sysman.vbo.vboi;

public class _tie_VboiResourceConsumerGroup extends _VboiResourceConsumerGroupImplBase
{
	
	/**
	 * The only state of the tie. It is private and assigned only by the one-argument constructor,
	 * so it never changes after construction.
	 */
	private VboiResourceConsumerGroupOperations _impl;
	
	/**
	 * Leaves _impl null, and nothing else in this class assigns it, so any forwarded call on such
	 * an instance ends in a NullPointerException; servants that will receive calls need the other
	 * constructor.
	 */
	public _tie_VboiResourceConsumerGroup()
	{
	}
	
	/**
	 * Stores the reference itself, not a copy, so changes made to the delegate through other
	 * references are seen by every later call through this tie.
	 */
	public _tie_VboiResourceConsumerGroup(VboiResourceConsumerGroupOperations impl)
	{
		_impl = impl;
	}
	
	/**
	 * Returns the array exactly as the delegate built it; the tie neither copies nor filters the
	 * members.
	 */
	public oracle.sysman.vbo.vboi.VboiResourceConsumerGroupPackage.VboiResourceConsumerGroupMember[] getMembers() throws oracle.sysman.vbo.VboInsufficientInitException
	{
		return _impl.getMembers();
	}
	
	public void addMember(oracle.sysman.vbo.vboi.VboiResourceConsumerGroupPackage.VboiResourceConsumerGroupMember member) throws oracle.sysman.vbo.VboInsufficientInitException
	{
		_impl.addMember(member);
	}
	
	/**
	 * Members are removed by name, although addMember takes a whole member record; finding the
	 * matching record is up to the delegate.
	 */
	public void removeMember(java.lang.String memberName) throws oracle.sysman.vbo.VboInsufficientInitException
	{
		_impl.removeMember(memberName);
	}
	
	/**
	 * Per-member flags are addressed by member name, like removeMember; an unknown name is
	 * handled, or rejected, by the delegate alone.
	 */
	public void setIsInitialGroup(java.lang.String memberName, boolean value) throws oracle.sysman.vbo.VboInsufficientInitException
	{
		_impl.setIsInitialGroup(memberName, value);
	}
	
	public void setAdminOption(java.lang.String memberName, boolean value) throws oracle.sysman.vbo.VboInsufficientInitException
	{
		_impl.setAdminOption(memberName, value);
	}
	
	public void setGroupName(java.lang.String groupName) throws oracle.sysman.vbo.VboInsufficientInitException
	{
		_impl.setGroupName(groupName);
	}
	
	public java.lang.String getGroupName() throws oracle.sysman.vbo.VboInsufficientInitException
	{
		return _impl.getGroupName();
	}
	
	public void setCPUMethod(java.lang.String method) throws oracle.sysman.vbo.VboInsufficientInitException
	{
		_impl.setCPUMethod(method);
	}
	
	public java.lang.String getCPUMethod() throws oracle.sysman.vbo.VboInsufficientInitException
	{
		return _impl.getCPUMethod();
	}
	
	public void setDescription(java.lang.String description) throws oracle.sysman.vbo.VboInsufficientInitException
	{
		_impl.setDescription(description);
	}
	
	public java.lang.String getDescription() throws oracle.sysman.vbo.VboInsufficientInitException
	{
		return _impl.getDescription();
	}
	
	/**
	 * setStatus and setState are forwarded as two independent calls; the tie does not link one
	 * flag to the other.
	 */
	public void setStatus(boolean state) throws oracle.sysman.vbo.VboInsufficientInitException
	{
		_impl.setStatus(state);
	}
	
	public boolean getStatus() throws oracle.sysman.vbo.VboInsufficientInitException
	{
		return _impl.getStatus();
	}
	
	public void setMandatory(boolean mandatory) throws oracle.sysman.vbo.VboInsufficientInitException
	{
		_impl.setMandatory(mandatory);
	}
	
	public boolean getMandatory() throws oracle.sysman.vbo.VboInsufficientInitException
	{
		return _impl.getMandatory();
	}
	
	public void setState(boolean state) throws oracle.sysman.vbo.VboInsufficientInitException
	{
		_impl.setState(state);
	}
	
	public boolean getState() throws oracle.sysman.vbo.VboInsufficientInitException
	{
		return _impl.getState();
	}
	
	/**
	 * The SQL and definition text are produced entirely by the delegate from its current state;
	 * the tie adds nothing to them.
	 */
	public java.lang.String getSQLText() throws oracle.sysman.vbo.VboInsufficientInitException
	{
		return _impl.getSQLText();
	}
	
	public java.lang.String getDefinitionText() throws oracle.sysman.vbo.VboInsufficientInitException
	{
		return _impl.getDefinitionText();
	}
	
	public java.lang.String getDBName()
	{
		return _impl.getDBName();
	}
	
	public java.lang.String getDBUsername()
	{
		return _impl.getDBUsername();
	}
	
	/**
	 * Database-access failures (VdbSQLException, VdbLostConnectionException) reach the remote
	 * caller unchanged.
	 */
	public java.lang.String getDBVersion() throws oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdb.VdbLostConnectionException
	{
		return _impl.getDBVersion();
	}
	
	public int compareDBVersionTo(java.lang.String version) throws oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdb.VdbLostConnectionException
	{
		return _impl.compareDBVersionTo(version);
	}
	
	public boolean getDBProductOption(java.lang.String option) throws oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdb.VdbLostConnectionException
	{
		return _impl.getDBProductOption(option);
	}
	
	/**
	 * The array reference is passed on without copying, so the delegate sees the caller's own
	 * array.
	 */
	public void setObjectList(java.lang.String objects[])
	{
		_impl.setObjectList(objects);
	}
	
	public boolean isBatchUpdateMode()
	{
		return _impl.isBatchUpdateMode();
	}
	
	/**
	 * The SQL string goes to the delegate untouched, and the two-dimensional result array is
	 * returned exactly as the delegate built it.
	 */
	public java.lang.String[][] executeQuery(java.lang.String sql) throws oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdb.VdbLostConnectionException
	{
		return _impl.executeQuery(sql);
	}
	
	public java.lang.String[][] executeQueryWithBinds(java.lang.String sql, java.lang.String binds[]) throws oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdb.VdbLostConnectionException
	{
		return _impl.executeQueryWithBinds(sql, binds);
	}
	
	public void doValidate() throws oracle.sysman.vbo.VboValidateException
	{
		_impl.doValidate();
	}
	
	public boolean isOptionSupported(short option) throws oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdb.VdbLostConnectionException
	{
		return _impl.isOptionSupported(option);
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
	 * resultHolder is the caller's own holder object, so a value the delegate stores in
	 * resultHolder.value is visible to the caller after return, alongside the returned String.
	 */
	public java.lang.String generateReport(int reportType, int level, java.lang.String options, org.omg.CORBA.IntHolder resultHolder) throws oracle.sysman.vbo.VboInitFailureException
	{
		return _impl.generateReport(reportType, level, options, resultHolder);
	}
	
	public void setSession(oracle.sysman.vbo.VboServer server, oracle.sysman.vdb.VdbCORBASession session)
	{
		_impl.setSession(server, session);
	}
	
	public oracle.sysman.vdb.VdbCORBASession getCORBASession() throws oracle.sysman.vbo.SessionNotFoundException
	{
		return _impl.getCORBASession();
	}
	
	/**
	 * init and reinit declare the vbo failure exception, while initialize and reinitialize further
	 * down declare the emSDK one; the tie forwards each family separately and never maps one onto
	 * the other.
	 */
	public void init(int mode) throws oracle.sysman.vbo.VboInitFailureException
	{
		_impl.init(mode);
	}
	
	public void reinit() throws oracle.sysman.vbo.VboInitFailureException
	{
		_impl.reinit();
	}
	
	public void updateDataSource(boolean validate) throws oracle.sysman.vbo.VboValidateException, oracle.sysman.vbo.VboDataSourceUpdateException, oracle.sysman.vbo.VboInsufficientInitException
	{
		_impl.updateDataSource(validate);
	}
	
	public void removeFromDataSource() throws oracle.sysman.vbo.VboDataSourceUpdateException
	{
		_impl.removeFromDataSource();
	}
	
	public boolean sameBaseObject(oracle.sysman.vbo.VboObject other)
	{
		return _impl.sameBaseObject(other);
	}
	
	public void useSimpleDiff(boolean useSimple)
	{
		_impl.useSimpleDiff(useSimple);
	}
	
	public byte[] getObjectMods()
	{
		return _impl.getObjectMods();
	}
	
	/**
	 * The tie does not interpret either byte array; both the incoming diffs and the returned bytes
	 * pass through unchanged.
	 */
	public byte[] applyDiffs(byte diffs[]) throws oracle.sysman.vbo.VboInsufficientInitException
	{
		return _impl.applyDiffs(diffs);
	}
	
	public void initialize(int mode) throws oracle.sysman.emSDK.adminObj.server.InitFailureException
	{
		_impl.initialize(mode);
	}
	
	public void reinitialize() throws oracle.sysman.emSDK.adminObj.server.InitFailureException
	{
		_impl.reinitialize();
	}
	
	public void revert()
	{
		_impl.revert();
	}
	
	/**
	 * As with updateDataSource, the validate flag is passed straight through, and the three emSDK
	 * exceptions propagate as declared.
	 */
	public void commit(boolean validate) throws oracle.sysman.emSDK.adminObj.server.ValidateException, oracle.sysman.emSDK.adminObj.server.DataSourceUpdateException, oracle.sysman.emSDK.adminObj.server.InsufficientInitException
	{
		_impl.commit(validate);
	}
	
	public void remove() throws oracle.sysman.emSDK.adminObj.server.DataSourceUpdateException
	{
		_impl.remove();
	}
	
	public java.lang.String getRemoveWarning()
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
	
	public void setName(java.lang.String name)
	{
		_impl.setName(name);
	}
	
	public java.lang.String getName()
	{
		return _impl.getName();
	}
	
	public boolean sameDataSourceObject(oracle.sysman.emSDK.adminObj.server.ServerObject other)
	{
		return _impl.sameDataSourceObject(other);
	}
	
	public void cleanUp()
	{
		_impl.cleanUp();
	}
	
	/**
	 * Returns the same delegate object, so local code can call the implementation directly instead
	 * of going through the servant.
	 */
	public VboiResourceConsumerGroupOperations _delegate()
	{
		return _impl;
	}
}
