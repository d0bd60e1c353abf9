/*
 * Serves a resource plan over CORBA using the tie approach: _VboiResourcePlanImplBase supplies the
 * skeleton, and each request is forwarded to the VboiResourcePlanOperations object in _impl.
 * Directive editing, the plan-wide method settings, plan activation and the shared database and
 * lifecycle calls all pass through one line each, with arguments and results unchanged. Exceptions
 * declared by the delegate, including the connection-level Vdb ones, propagate to the caller as
 * is. The tie holds only the delegate reference, so any rule about which calls must come first is
 * enforced, if at all, by the delegate.
 */
package oracle.sysman.vbo.vboi;

public class _tie_VboiResourcePlan extends _VboiResourcePlanImplBase
{
	
	/**
	 * The forwarding target. It is written only in the one-argument constructor and is private, so
	 * the binding is fixed for the life of the tie.
	 */
	private VboiResourcePlanOperations _impl;
	
	/**
	 * Creates a tie with no delegate; since _impl stays null and this class never sets it
	 * elsewhere, every forwarding method here would throw NullPointerException on such an
	 * instance.
	 */
	public _tie_VboiResourcePlan()
	{
	}
	
	/**
	 * Keeps the given reference as is; the delegate is shared with whoever else holds it, not
	 * copied.
	 */
	public _tie_VboiResourcePlan(VboiResourcePlanOperations impl)
	{
		_impl = impl;
	}
	
	/**
	 * Yields the delegate's directive array unchanged; no copy is made.
	 */
	public oracle.sysman.vbo.vboi.VboiResourcePlanPackage.VboiResourcePlanDirective[] getDirectives() throws oracle.sysman.vbo.VboInsufficientInitException
	{
		return _impl.getDirectives();
	}
	
	/**
	 * The directive record is handed over by reference; what happens to a duplicate directive is
	 * decided by the delegate.
	 */
	public void addDirective(oracle.sysman.vbo.vboi.VboiResourcePlanPackage.VboiResourcePlanDirective directive) throws oracle.sysman.vbo.VboInsufficientInitException
	{
		_impl.addDirective(directive);
	}
	
	/**
	 * Clearing every directive and removing a single one by name are separate delegate calls; the
	 * tie does not implement one in terms of the other.
	 */
	public void removeAllDirectives() throws oracle.sysman.vbo.VboInsufficientInitException
	{
		_impl.removeAllDirectives();
	}
	
	public void removeDirective(java.lang.String directiveName) throws oracle.sysman.vbo.VboInsufficientInitException
	{
		_impl.removeDirective(directiveName);
	}
	
	/**
	 * alterDirective takes a full directive record, whereas removeDirective takes only a name;
	 * matching the record to an existing directive is the delegate's job.
	 */
	public void alterDirective(oracle.sysman.vbo.vboi.VboiResourcePlanPackage.VboiResourcePlanDirective directive) throws oracle.sysman.vbo.VboInsufficientInitException
	{
		_impl.alterDirective(directive);
	}
	
	/**
	 * The count is a long on both the setter and getter, so values are passed without narrowing in
	 * either direction.
	 */
	public void setTotalDirectiveEntries(long entries) throws oracle.sysman.vbo.VboInsufficientInitException
	{
		_impl.setTotalDirectiveEntries(entries);
	}
	
	public long getTotalDirectiveEntries() throws oracle.sysman.vbo.VboInsufficientInitException
	{
		return _impl.getTotalDirectiveEntries();
	}
	
	/**
	 * The CPU, active-session target and parallel-degree settings are plain strings forwarded as
	 * given; the tie checks none of them against a set of allowed values.
	 */
	public void setCPUMethod(java.lang.String method) throws oracle.sysman.vbo.VboInsufficientInitException
	{
		_impl.setCPUMethod(method);
	}
	
	public java.lang.String getCPUMethod() throws oracle.sysman.vbo.VboInsufficientInitException
	{
		return _impl.getCPUMethod();
	}
	
	public void setMaxActiveSessionTargetMethod(java.lang.String method) throws oracle.sysman.vbo.VboInsufficientInitException
	{
		_impl.setMaxActiveSessionTargetMethod(method);
	}
	
	public java.lang.String getMaxActiveSessionTargetMethod() throws oracle.sysman.vbo.VboInsufficientInitException
	{
		return _impl.getMaxActiveSessionTargetMethod();
	}
	
	public void setParallelDegreeLimitMethod(java.lang.String method) throws oracle.sysman.vbo.VboInsufficientInitException
	{
		_impl.setParallelDegreeLimitMethod(method);
	}
	
	public java.lang.String getParallelDegreeLimitMethod() throws oracle.sysman.vbo.VboInsufficientInitException
	{
		return _impl.getParallelDegreeLimitMethod();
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
	 * Status and state are separate flags with separate delegate calls; the tie imposes no
	 * relation between them.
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
	 * Unlike the other plan getters, this one declares the Vdb database exceptions, so a lost
	 * connection during the lookup reaches the caller directly.
	 */
	public java.lang.String getActivePlan() throws oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdb.VdbLostConnectionException
	{
		return _impl.getActivePlan();
	}
	
	/**
	 * Declares only the insufficient-initialisation exception; whatever activation does with the
	 * enable flag happens inside the delegate.
	 */
	public void activatePlan(boolean enable) throws oracle.sysman.vbo.VboInsufficientInitException
	{
		_impl.activatePlan(enable);
	}
	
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
	 * The caller's array is forwarded by reference, without a copy.
	 */
	public void setObjectList(java.lang.String objects[])
	{
		_impl.setObjectList(objects);
	}
	
	public boolean isBatchUpdateMode()
	{
		return _impl.isBatchUpdateMode();
	}
	
	public java.lang.String[][] executeQuery(java.lang.String sql) throws oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdb.VdbLostConnectionException
	{
		return _impl.executeQuery(sql);
	}
	
	/**
	 * Both the SQL and the binds array reach the delegate unchanged, and the result rows come back
	 * exactly as the delegate built them.
	 */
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
	 * The IntHolder is the caller's object, so the delegate can report a second result through
	 * resultHolder.value in addition to the returned String.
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
	 * init and reinit use the vbo exception family, while initialize and reinitialize further down
	 * use the emSDK one; each pair is forwarded on its own.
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
	 * Neither the diffs passed in nor the bytes returned are inspected by the tie.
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
	 * Commit carries the emSDK exception trio, while updateDataSource above carries the vbo trio;
	 * the tie keeps the two paths distinct.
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
	 * Hands back the very delegate object, which lets local code bypass the CORBA servant.
	 */
	public VboiResourcePlanOperations _delegate()
	{
		return _impl;
	}
}
