/*
 * Publishes a resource plan schedule as a CORBA servant through the tie approach, forwarding each
 * operation from the _VboiResourcePlanScheduleImplBase skeleton to the
 * VboiResourcePlanScheduleOperations object in _impl. Enabling the schedule and managing its job
 * list go straight to the delegate, along with the common database, reporting and lifecycle calls.
 * Results and exceptions pass through unchanged, and the tie keeps no state of its own beyond the
 * delegate reference.
 */
package oracle.sysman.vbo.vboi;

public class _tie_VboiResourcePlanSchedule extends _VboiResourcePlanScheduleImplBase
{
	
	/**
	 * Private delegate reference, set only by the one-argument constructor and never reassigned
	 * afterwards.
	 */
	private VboiResourcePlanScheduleOperations _impl;
	
	/**
	 * Produces a tie without a delegate; because _impl then stays null, any forwarded call would
	 * throw NullPointerException.
	 */
	public _tie_VboiResourcePlanSchedule()
	{
	}
	
	/**
	 * The delegate is stored by reference and shared with any other holder of it.
	 */
	public _tie_VboiResourcePlanSchedule(VboiResourcePlanScheduleOperations impl)
	{
		_impl = impl;
	}
	
	/**
	 * The enabled flag is read and written only through the delegate; the tie caches nothing.
	 */
	public boolean isEnabled() throws oracle.sysman.vbo.VboInsufficientInitException
	{
		return _impl.isEnabled();
	}
	
	public void enable(boolean enabled) throws oracle.sysman.vbo.VboInsufficientInitException
	{
		_impl.enable(enabled);
	}
	
	/**
	 * The job array comes back exactly as the delegate returns it.
	 */
	public oracle.sysman.vbo.vboi.VboiResourcePlanSchedulePackage.VboiResourcePlanJob[] getJobs() throws oracle.sysman.vbo.VboInsufficientInitException
	{
		return _impl.getJobs();
	}
	
	public void addJob(oracle.sysman.vbo.vboi.VboiResourcePlanSchedulePackage.VboiResourcePlanJob job) throws oracle.sysman.vbo.VboInsufficientInitException
	{
		_impl.addJob(job);
	}
	
	/**
	 * Every job call, including remove and change, passes a whole job record rather than a name;
	 * identifying the target job is left to the delegate.
	 */
	public void removeJob(oracle.sysman.vbo.vboi.VboiResourcePlanSchedulePackage.VboiResourcePlanJob job) throws oracle.sysman.vbo.VboInsufficientInitException
	{
		_impl.removeJob(job);
	}
	
	public void changeJob(oracle.sysman.vbo.vboi.VboiResourcePlanSchedulePackage.VboiResourcePlanJob job) throws oracle.sysman.vbo.VboInsufficientInitException
	{
		_impl.changeJob(job);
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
	
	/**
	 * Database lookups may throw the Vdb exceptions, which reach the remote caller untouched.
	 */
	public boolean getDBProductOption(java.lang.String option) throws oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdb.VdbLostConnectionException
	{
		return _impl.getDBProductOption(option);
	}
	
	/**
	 * The array is passed on without a copy.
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
	 * The caller's IntHolder is passed on itself, so a value the delegate sets in
	 * resultHolder.value is seen by the caller together with the returned String.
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
	 * init and reinit declare the vbo failure exception, while initialize and reinitialize below
	 * declare the emSDK one; the tie forwards both families without translating between them.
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
	 * Both byte arrays cross the tie uninterpreted.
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
	 * The validate flag and the three emSDK exceptions pass through exactly as declared.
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
	 * Returns the delegate itself, so local code can call it without going through the servant.
	 */
	public VboiResourcePlanScheduleOperations _delegate()
	{
		return _impl;
	}
}
