/*
 * Serves the job subsystem of a management server. It builds per-user SQL over the job tables and
 * returns cached result sets, reads stored job output, and turns agent notifications into job
 * status, log and output rows. It also dispatches queued job operations to the agent gateway and
 * removes jobs, library jobs and job logs. Public query methods first check the caller's key
 * through verifyEMKey, then borrow a session from sessionService and return it in a finally block;
 * cached result sets are tied to the key with registerResource and handed back later through the
 * release methods. Notification and operation callbacks from the base manager run inside a
 * read-write transaction owned by the caller, and transient database faults there become RETRY
 * notification exceptions. Access filtering rests on getFullCRSStatement, which picks the full job
 * table for super users and a per-principal view with a bound user name for everyone else.
 */
package oracle.sysman.vdj;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.CollationKey;
import java.text.Collator;
import java.text.MessageFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Vector;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.emSDK.common.notification.EnhancedNotificationFilter;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vdb.Vdb;
import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbCachedResultSet;
import oracle.sysman.vdb.VdbCallableStatement;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbParamList;
import oracle.sysman.vdb.VdbReadOnlyTransaction;
import oracle.sysman.vdb.VdbReadWriteTransaction;
import oracle.sysman.vdb.VdbResultSet;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbSQLItem;
import oracle.sysman.vdb.VdbStatement;
import oracle.sysman.vdb.VdbTransactionException;
import oracle.sysman.vdb.VdbTransactionSession;
import oracle.sysman.vdd.VddIllegalOperationException;
import oracle.sysman.vde.VdeEventManagerImpl;
import oracle.sysman.vde.VdeFixitJob;
import oracle.sysman.vdg.VdgAgentGatewayImpl;
import oracle.sysman.vdiBaseComps.VdiAddress;
import oracle.sysman.vdiBaseComps.VdiAddressedNotification;
import oracle.sysman.vdiBaseComps.VdiAgentCompiler;
import oracle.sysman.vdiBaseComps.VdiInvalidNameException;
import oracle.sysman.vdiBaseComps.VdiInvalidUserException;
import oracle.sysman.vdiBaseComps.VdiManagerImpl;
import oracle.sysman.vdiBaseComps.VdiMasAgentObjectImpl;
import oracle.sysman.vdiBaseComps.VdiMasObjectWithACLImpl;
import oracle.sysman.vdiBaseComps.VdiNameValuePair;
import oracle.sysman.vdiBaseComps.VdiNotification;
import oracle.sysman.vdiBaseComps.VdiNotificationException;
import oracle.sysman.vdiBaseComps.VdiNotificationExceptionCode;
import oracle.sysman.vdiBaseComps.VdiObjectExecID;
import oracle.sysman.vdiBaseComps.VdiObjectID;
import oracle.sysman.vdiBaseComps.VdiOperation;
import oracle.sysman.vdiBaseComps.VdiTaskTree;
import oracle.sysman.vdiPOS.VdiMasPOKey;
import oracle.sysman.vdiPOS.VdiMasStorageException;
import oracle.sysman.vdm.VdmNotificationManager;
import oracle.sysman.vdn.VdnException;
import oracle.sysman.vdn.VdnTarget;
import oracle.sysman.vdn.VdnTargetRemovalException;
import oracle.sysman.vdn.VdnTargetRemovalExceptionReason;
import oracle.sysman.vdn.VdnTargetRemovedInterface;
import oracle.sysman.vdu.VduDuplicateOIDException;
import oracle.sysman.vdu.VduEMOID;
import oracle.sysman.vdu.VduException;
import oracle.sysman.vdu.VduNoOIDException;
import oracle.sysman.vdu.VduNoPrincipalException;
import oracle.sysman.vdu.VduOwnedObject;
import oracle.sysman.vdu.VduPrincipalCreationException;
import oracle.sysman.vdu.VduPrincipalStatusInterface;
import oracle.sysman.vdu.VduReassignmentException;
import oracle.sysman.vdu.VduReassignmentFailure;
import oracle.sysman.vdv.VdvNoSuchUserException;
import oracle.sysman.vdv.VdvPreferredCredential;
import oracle.sysman.vdv.VdvUserManagerImpl;
import oracle.sysman.vni.VniAgentException;
import oracle.sysman.vni.VniControllerInstruction;
import oracle.sysman.vni.VniNameValuePair;
import oracle.sysman.vni.VniTargetInfo;
import oracle.sysman.vni.VniTaskInfo;
import oracle.sysman.vxa.VxaAppServer;
import oracle.sysman.vxa.VxaServiceStatus;
import oracle.sysman.vxa.VxaServiceStatusSeqHolder;
import oracle.sysman.vxa.VxaStartupException;
import oracle.sysman.vxx.VxxInvalidOEMKeyException;
import oracle.sysman.vxx.VxxLocale;
import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.VxxSecurityException;
import oracle.sysman.vxx.VxxSortVector;
import oracle.sysman.vxx.VxxTimeStamp;
import oracle.sysman.vxx.vxxd.VxxdCrypt;
import oracle.sysman.vxx.vxxo.VxxoName;
import oracle.sysman.vxx.vxxo.VxxoNameNotFoundException;
import oracle.sysman.vxx.vxxt.VxxtTRACE;
import oracle.sysman.vxx.vxxx.VxxxDate;
import oracle.sysman.vxx.vxxx.VxxxString;
import oracle.sysman.vxx.vxxx.VxxxUtility;

/**
 * Receives principal-status and target-removal callbacks once startService registers it as
 * listener "vdj", and is made reachable to remote callers by exportServices through a tie object.
 * Shared state is limited to the server reference, the domain, the user manager and the export
 * handles, all set during the service lifecycle before any request method is used.
 */
public class VdjJobManagerImpl extends VdiManagerImpl implements
		VdjJobManagerOperations, VduPrincipalStatusInterface,
		VdnTargetRemovedInterface

{
    /**
     * Set by initializeService and used for fetch-size limits, lookups of other services by name
     * and authorization checks. Every request method depends on it, so initializeService must run
     * before any of them.
     */
    private VxaAppServer    m_appServer              = null;
    /**
     * Domain passed to initializeService. It is stamped onto every notification this class builds
     * and passed to the stored procedure that deletes jobs against targets.
     */
    private String          m_domain                 = null;
    /**
     * User manager looked up under "vdv" in startService. Job submission reads preferred
     * credentials from it, so submissions can only be processed after startService has run.
     */
    private VdvUserManagerImpl   m_userService = null;
    /**
     * Tie object created by exportServices. Together with m_vxxoName it is the key used to
     * deregister from the ORB in stopService and killService.
     */
    private _tie_VdjJobManager m_tieObj              = null;
    /**
     * Registration handle returned by the ORB. stopService deregisters only when both this and
     * m_tieObj are non-null, while killService deregisters without that check.
     */
    private VxxoName m_vxxoName = null;
    
    /**
     * Shared zero-length array used wherever a byte column comes back null, so output decoding and
     * the credential-length test in processJobSubmission never see null.
     */
    static final byte[] EMPTY_BYTE_ARRAY = new byte[0];
    /**
     * Bind list for the super-user case. The access clause 1=1 has no placeholder, so nothing is
     * bound for it.
     */
    static final String[] EMPTY_STRING_LIST = new String[0];
    
    /**
	 * substitutions for creating the super user Cached ResultSet
	 */
	private static String[] suSubs = {"SMP_VDJ_JOB","1=1"};
	
	/**
	 * substitutions for creating the user Cached ResultSet
	 */
	private static String[] userSubs = {"SMP_VIEW_VDJ_PRIV_JOB", "upper(principal_name)=upper(?)"};
	
	/**
	 * param list for super user in creating CRS
	 */
	private static VdbParamList jobSuList = new VdbParamList(suSubs);
	
	/**
	 * param list for creating CRS
	 */
	private static VdbParamList jobUserList = new VdbParamList(userSubs);
	
	/**
	 * this get substitutions for creating job CRS
	 */
	
	private String[] getCrsSubs(VxxOEMKey oemkey, String[][] bindVars) throws VdbSQLException,
            												 VdbLostConnectionException,
															 VxxInvalidOEMKeyException
	{
		// Super users read the full job table with the always-true clause 1=1; everyone else reads
		// the privileged-job view filtered by principal name. The bind values come back through
		// the one-element bindVars array, so a single call gives the caller both the substitutions
		// and what to bind.
		if (getSessionService().isSuperUser(oemkey) )
		{
			bindVars[0] = EMPTY_STRING_LIST;
			return suSubs;
		}
		else
		{
			// The single bind value fills the upper(principal_name)=upper(?) placeholder of
			// userSubs, so the match ignores case; for example user "scott" matches a principal
			// stored as SCOTT.
			bindVars[0] = new String[] {oemkey.username};
			return userSubs;
		}
	} 
 
	/**
	 * create job query with substitutions
	 */
	private String getFullCRSStatement(VxxOEMKey oemkey, String sqlStatement,
			                           String[][] bindVars, boolean[] isSuperUser)
											throws VdbSQLException,
                                                   VdbLostConnectionException,
											       VxxInvalidOEMKeyException
    {
		// The flag is returned through a one-element array because getJobLogResultSet needs it
		// after the call to choose whether to prefix an optimizer hint.
		isSuperUser[0] = getSessionService().isSuperUser(oemkey);

		// Each static list holds two substitutions, applied in order to the two %s markers of the
		// query: first the table or view name, then the access clause.
		VdbParamList personalisedList = isSuperUser[0] ? jobSuList : jobUserList;
        String[] vals = isSuperUser[0] ? EMPTY_STRING_LIST : new String[] {oemkey.username};
		// Bind values for the access clause: empty for super users, since 1=1 takes no parameter,
		// and one user name otherwise. Callers pass bindVars[0] straight to the execute call.
		bindVars[0] = vals;
	
		VdbSQLItem sqlItem = new VdbSQLItem("getCRSQuery", sqlStatement);
		// doSubs replaces the %s markers in order. For a non-super user, "FROM
		// SMP_VDJ_JOB_PER_TARGET AllJobs, %s JobList ... AND (%s)" becomes "...
		// SMP_VIEW_VDJ_PRIV_JOB JobList ... AND (upper(principal_name)=upper(?))"; for a super
		// user it becomes "... SMP_VDJ_JOB JobList ... AND (1=1)".
		sqlStatement = sqlItem.doSubs(personalisedList);
		
		return sqlStatement;
	}

	/**
	 * Overload for callers that do not need the super-user flag; the flag is written into a
	 * throwaway array and discarded.
	 */
	private String getFullCRSStatement(VxxOEMKey oemkey, String sqlStatement,
			                           String[][] bindVars)
										throws VdbSQLException, 
	                                           VdbLostConnectionException,
                                               VxxInvalidOEMKeyException
	{
		boolean[] dummy = new boolean[1];
		return getFullCRSStatement(oemkey, sqlStatement, bindVars, dummy);
	}
		
    
    /*****************************
     *                           *
     * Job Service Methods       *
     *                           *
     *****************************/

    public VdbCachedResultSet getJobResultSet(VxxOEMKey oemkey)
		throws VxxInvalidOEMKeyException, 
	           VdbSQLException,
			   VdjJobManagerException
    {
		VxxtTRACE.out("VdjJobManagerImpl: Enter getJobResultSet()");

		VdbCachedResultSet crs = null;
		VdbAutoCommitSession sess = null;
	    // Messages are localized with the caller's locale. Message 254 carries the lost-connection
	    // reason, and 280 reports that no session could be obtained; the other query methods use
	    // the same two codes.
	    Locale locale = VxxLocale.getLocale(oemkey.locale);
		MessageBundle msgBundle = new MessageBundle("Vd",locale);
		boolean takeDownSuccess = false;
	
		try
		{
		    // The key is validated before any session is borrowed, so a rejected key leaves
		    // nothing to release. A lost connection during validation is reported as message 254.
		    verifyEMKey(oemkey);
		}
		catch ( VdbLostConnectionException lce )
		{
	    	throw new VdjJobManagerException(msgBundle.getMessage("254", true, new Object[] { lce.reason }));
		}

		try
		{
			// From here on the session must go back to sessionService; the finally block below
			// does that on every path, success or failure.
			sess = sessionService.getAutoCommitSession();
		}
		catch ( VdbLostConnectionException lce )
		{
			throw new VdjJobManagerException(msgBundle.getMessage("280", true));
		}
		
		try
		{
			// One-row holder that getFullCRSStatement fills with the access-clause bind values,
			// zero or one of them.
			String[][] bindVars = new String[1][1];
			
			// The STATUS decode turns each listed status s into s+1 when the job is a fixit job:
			// status 9 with is_fixit 1 shows as 10, status 9 with is_fixit 0 stays 9, and unlisted
			// statuses pass through. TIME_STAMP shows no time for statuses 1 and 13 and for fixit
			// jobs in status 2, start_time for 4, finish_time for 18, 20 and 22, and
			// next_exec_time otherwise. Rows in status 14 or 15 are left out and the newest
			// occurrence comes first.
			String sqlStatement =
			"SELECT                                                          " +
			"AllJobs.job_name \"JOB_NAME\",                             " +
			"AllJobs.target_name,                                               " +
			"AllJobs.target_type \"TARGET_TYPE\",                       " +
			"JobList.owner \"OWNER\",                                   " +
			"decode( status, 2, decode( JobList.is_fixit, 1,3, status ), 4, decode( JobList.is_fixit, 1,5, status ), 6, decode( JobList.is_fixit, 1,7, status ), 9, decode( JobList.is_fixit, 1,10, status ), 11, decode( JobList.is_fixit, 1,12, status ), 18, decode( JobList.is_fixit, 1,19, status ), 20, decode( JobList.is_fixit, 1,21, status ), 22, decode( JobList.is_fixit, 1,23, status ), status ) \"STATUS\",  " +
			"exec_num,                                                  " +
			"start_time,                                              " +
			"decode( status, 1, to_date(NULL), 2, decode( JobList.is_fixit, 1, to_date(NULL), next_exec_time ), 13, to_date(NULL), 4, start_time,  18, finish_time,  20, finish_time,  22, finish_time,  next_exec_time ) \"TIME_STAMP\",  " +
			"AllJobs.job_id \"JOB_ID\",                                 " +
			"AllJobs.time_zone \"TIME_ZONE\",                           " +
			"JobList.is_fixit \"IS_FIXIT\"                             " +
			"FROM SMP_VDJ_JOB_PER_TARGET AllJobs,                              " +
			"%s JobList                                         " +
			"WHERE                                                           " +
			"AllJobs.job_id = JobList.job_id                        " +
			"AND AllJobs.status != 15 AND AllJobs.status != 14 AND (%s)  " +
			"ORDER BY AllJobs.occur_time desc";
			// Fills the two %s markers with the table or view name and the access clause;
			// afterwards bindVars[0] holds the values for any remaining placeholder.
			sqlStatement = getFullCRSStatement(oemkey, sqlStatement, bindVars);
			
			// time zone id 3: the time zone is read from the result column timeZoneIndex
			int timeZoneId = 3;
			int timeZoneOffset = 0;
			int timeZoneIndex = 0;
			// With timeZoneId fixed at 3, only the third case runs: the offset stays 0 and column
			// 10 is named as the source of each row's zone. Counting the selected columns from 1
			// (JOB_NAME, target_name, TARGET_TYPE, OWNER, STATUS, exec_num, start_time,
			// TIME_STAMP, JOB_ID, TIME_ZONE), column 10 is TIME_ZONE.
			switch (timeZoneId)
			{
				case 1:
					timeZoneOffset = oemkey.timezoneOffset;
					break;
				case 2:
					timeZoneOffset = 0;
					break;
				case 3:
					timeZoneIndex = 10;
					break;
				default:
					throw new RuntimeException("unknown TimeZone id");
			}
			
			// Runs the query with the access-clause binds, converts times using the per-row zone
			// column and the caller's locale, and caps the rows at the active-pane fetch size. The
			// trailing true is passed to the session call unchanged.
			crs = sess.executeCachedQueryWithBindsTZLLimited( sqlStatement,
                                                              bindVars[0],
	                                                          timeZoneOffset,
	                                                          timeZoneIndex,
	                                                          oemkey.locale,
	                                                          m_appServer.getActivePaneRowFetchSize(),
															  true
	                                                        );
			// Ties the cached result set to the caller's key; the caller hands it back through
			// releaseJobResultSet when done.
			registerResource(oemkey, crs);
			// Set only after registration succeeds. Until then the finally block releases any
			// result set itself, so a failure never leaves an unregistered cached result behind.
			takeDownSuccess = true;
		}
		catch ( VdbLostConnectionException lce )
		{
			VxxtTRACE.out("VDJ: Caught VdbLostConnectionException: " + lce.reason, 16);
			VxxtTRACE.out(lce);
			// A lost connection during the query becomes message 254 with the driver's reason; SQL
			// errors are traced and rethrown unchanged.
			throw new VdjJobManagerException(msgBundle.getMessage("254", true, new Object[] { lce.reason }));
		}    
		catch ( VdbSQLException sqle )
		{
			VxxtTRACE.out("VDJ: Caught VdbSQLException: " + sqle.reason);
			VxxtTRACE.out(sqle);
		    throw sqle;
		}
		finally
		{
			if(!takeDownSuccess)
			{
				if(crs != null) crs.release();
			}
			// The session goes back on every path; the cached result set is returned after that,
			// so the caller uses it without holding a session.
			sessionService.releaseSession(sess);
		}
		VxxtTRACE.out("VdjJobManagerImpl: Leave getJobResultSet()");
		return crs;
    }
    
    
    
    /**
     * Returns one row per job visible to the caller (name, target type, owner, id) that still has
     * at least one target row outside statuses 14 and 15. It follows the same key check, session,
     * registration and release pattern as getJobResultSet.
     */
    public VdbCachedResultSet getJobNormResultSet(VxxOEMKey oemkey)
	throws VxxInvalidOEMKeyException, VdbSQLException,
			VdjJobManagerException {

	VxxtTRACE.out("VDJ: Enter getJobNormResultSet() for session id: " + oemkey.sessionId + ", user name: " + oemkey.username);
	VdbCachedResultSet crs = null;
	VdbAutoCommitSession sess = null;
	Locale locale = VxxLocale.getLocale(oemkey.locale);
	MessageBundle msgBundle = new MessageBundle("Vd",locale);
	boolean takeDownSuccess = false;

	try {
		verifyEMKey(oemkey);
	} catch (VdbLostConnectionException lce) {
		throw new VdjJobManagerException(msgBundle.getMessage("254", true,
				new Object[] { lce.reason }));
	}

	try {
		sess = sessionService.getAutoCommitSession();
	} catch (VdbLostConnectionException lce) {
		throw new VdjJobManagerException(msgBundle.getMessage("280", true));
	}

	try {
		String[][] bindVars = new String[1][1];

		// SELECT unique collapses the one-row-per-target join to one row per job, so a job
		// deployed to three targets appears once.
		String sqlStatement =
		" SELECT unique                                                  " +
		"JobList.job_name \"JOB_NAME\",                             " +
		"JobList.target_type \"TARGET_TYPE\",                       " +
		"JobList.owner \"OWNER\",                                   " +
		"JobList.job_id \"JOB_ID\"                                  " +
		"FROM SMP_VDJ_JOB_PER_TARGET AllJobs,                                " +
		"%s JobList                                                " +
		"WHERE                                                          " +
		"AllJobs.job_id = JobList.job_id                            " +
		"AND AllJobs.status != 15 AND AllJobs.status != 14 AND (%s) ";
		// Substitutes the view and access clause and fills bindVars in the same way as the other
		// job queries.
		sqlStatement = getFullCRSStatement(oemkey, sqlStatement, bindVars);

		// time zone id 3: the time zone is read from the result column timeZoneIndex
		int timeZoneId = 3;
		int timeZoneOffset = 0;
		int timeZoneIndex = 0;
		// Case 3 is the only path taken; it leaves the offset at 0 and passes 5 as the zone column
		// index.
		switch (timeZoneId) {
			case 1:
				timeZoneOffset = oemkey.timezoneOffset;
				break;
			case 2:
				timeZoneOffset = 0;
				break;
			case 3:
				timeZoneIndex = 5;
				break;
			default:
				throw new RuntimeException("unknown TimeZone id");
		}

		// Unlike getJobResultSet this call passes no trailing flag; rows are capped at the
		// active-pane fetch size.
		crs = sess.executeCachedQueryWithBindsTZLLimited(sqlStatement,
				bindVars[0], timeZoneOffset, timeZoneIndex,
				oemkey.locale, m_appServer.getActivePaneRowFetchSize());
		registerResource(oemkey, crs);
		takeDownSuccess = true;
	} catch (VdbLostConnectionException lce) {
		VxxtTRACE.out("VDJ: Caught VdbLostConnectionException: " + lce.reason, 16);
		VxxtTRACE.out(lce);
		throw new VdjJobManagerException(msgBundle.getMessage("254", true,
				new Object[] { lce.reason }));
	} catch (VdbSQLException sqle) {
		VxxtTRACE.out("VDJ: Caught VdbSQLException: " + sqle.reason);
		VxxtTRACE.out(sqle);
		throw sqle;
	} finally {
		if (!takeDownSuccess) {
			if (crs != null)
				crs.release();
		}
		sessionService.releaseSession(sess);
	}
	VxxtTRACE.out("VDJ: Leave getJobNormResultSet() for session id: " + oemkey.sessionId + ", user name: " + oemkey.username);
	return crs;
    }
    
    /**
     * Builds the execution history from SMP_VDJ_JOB_LOG. With showRunningStatus each finishing log
     * row is joined to the start row of the same execution to add START_TIME; without it only
     * finish times are listed.
     */
    public VdbCachedResultSet getJobLogResultSet(VxxOEMKey oemkey, boolean showRunningStatus) throws VxxInvalidOEMKeyException,
    														 VdbSQLException,
    														 VdjJobManagerException
    {
		VxxtTRACE.out("VdjJobManagerImpl: IN  getJobLogResultSet()");
		
		VdbCachedResultSet crs = null;
		VdbAutoCommitSession sess = null;
		VdbSQLException dbgExp = null;
		VdbLostConnectionException dbgExp2 = null;
		boolean takeDownSuccess = false;
	    Locale locale = VxxLocale.getLocale(oemkey.locale);
	    MessageBundle msgBundle = new MessageBundle("Vd",locale);
		try
		{
		    verifyEMKey(oemkey);
		}
		catch ( VdbLostConnectionException lce )
		{
	        throw new VdjJobManagerException(msgBundle.getMessage("254", true, new Object[] { lce.reason }));
		}
		
		try
		{
			sess = sessionService.getAutoCommitSession();
		}
		catch ( VdbLostConnectionException lce )
		{
			throw new VdjJobManagerException(msgBundle.getMessage("280", true));
		}
		
		try
		{
			
			// Both query texts begin at the column list without the SELECT keyword; the keyword,
			// with a hint for super users, is prepended after the %s substitution.
			String sqlStatement = null;
			
			// Both variants keep only log rows whose status is 9, 11, 18, 20 or 22 and list the
			// newest first. The STATUS decode adds one to those codes for fixit jobs, so 20
			// becomes 21.
			if (showRunningStatus)
			{
				// The start row must share job id, target name and exec number with the end row
				// and have status 4. Because this is an inner join, an execution whose start entry
				// is missing does not appear in this variant at all.
				sqlStatement = 
				"JobLogEnd.time_zone,                                       " +
				"Job.job_name,                                               " +
				"JobLogEnd.target_name,                                      " +
				"Job.target_type \"TARGET_TYPE\",                             " +
				"Job.owner,                                                   " +
				"decode( JobLogEnd.status, 9, decode( Job.is_fixit, 1,10, JobLogEnd.status ), 11, decode( Job.is_fixit, 1,12, JobLogEnd.status ), 18, decode( Job.is_fixit, 1,19, JobLogEnd.status ), 20, decode( Job.is_fixit, 1,21, JobLogEnd.status ), 22, decode( Job.is_fixit, 1,23, JobLogEnd.status ), JobLogEnd.status ) \"STATUS\", " +
				"JobLogStart.time_stamp  \"START_TIME\",                     " +
				"JobLogEnd.time_stamp    \"FINISH_TIME\",                    " +
				"JobLogEnd.job_id,                                           " +
				"JobLogEnd.exec_num,                                         " +
				"JobLogEnd.output_id                                         " +
				"FROM                                                            " +
				"SMP_VDJ_JOB_LOG JobLogStart,                                %s Job,                                            SMP_VDJ_JOB_LOG JobLogEnd                                   " +
				"WHERE                                                            " +
				"JobLogEnd.status in (                                  9 , 18 , 20 , 22 , 11)   AND JobLogStart.status = 4 AND Job.job_id  = JobLogEnd.job_id                          AND JobLogStart.job_id = JobLogEnd.Job_id                   AND JobLogStart.target_name = JobLogEnd.target_name         AND JobLogStart.exec_num = JobLogEnd.exec_num  AND (%s) ORDER BY JobLogEnd.time_stamp desc " ;
		  	}
		    else
		    {
				// Without the start-row join, every finishing log row visible to the caller is
				// listed, whether or not a start entry exists.
				sqlStatement = 
				"JobLogEnd.time_zone,                                       " +
				"Job.job_name,                                               " +
				"JobLogEnd.target_name,                                      " +
				"Job.target_type \"TARGET_TYPE\",                             " +
				"Job.owner,                                                   " +
				"decode( JobLogEnd.status, 9, decode( Job.is_fixit, 1,10, JobLogEnd.status ), 11, decode( Job.is_fixit, 1,12, JobLogEnd.status ), 18, decode( Job.is_fixit, 1,19, JobLogEnd.status ), 20, decode( Job.is_fixit, 1,21, JobLogEnd.status ), 22, decode( Job.is_fixit, 1,23, JobLogEnd.status ), JobLogEnd.status ) \"STATUS\", " +
				"JobLogEnd.time_stamp    \"FINISH_TIME\",                    " +
				"JobLogEnd.job_id,                                           " +
				"JobLogEnd.exec_num,                                         " +
				"JobLogEnd.output_id                                         " +
				"FROM                                                            " +
				"%s Job,                                            SMP_VDJ_JOB_LOG JobLogEnd                                   " +
				"WHERE                                                            " +
				"JobLogEnd.status in (                                  9 , 18 , 20 , 22 , 11)   AND Job.job_id  = JobLogEnd.job_id                          " +
				"AND (%s) ORDER BY JobLogEnd.time_stamp desc " ;
		    }
			
			String[][] bindVars = new String[1][1];
			boolean[] isSuperUser = new boolean[1];
			// Besides substituting, this call reports through isSuperUser whether the full table
			// was used, which decides the prefix below.
			sqlStatement = getFullCRSStatement(oemkey, sqlStatement, bindVars, isSuperUser);
            if (isSuperUser[0])
            {
            	// Super users get the query with an ALL_ROWS optimizer hint; other users get a
            	// plain SELECT. A hint only takes effect directly after the SELECT keyword, which
            	// is why it is prepended here rather than written into the texts.
            	sqlStatement = "SELECT /*+ ALL_ROWS */ " + sqlStatement;
            }
            else
            {
            	sqlStatement = "SELECT  " + sqlStatement;
            }

			// time zone id 3: the time zone is read from the result column timeZoneIndex
			int timeZoneId = 3;
			int timeZoneOffset = 0;
			int timeZoneIndex = 0;
			switch (timeZoneId)
			{
				case 1:
					timeZoneOffset = oemkey.timezoneOffset;
					break;
				case 2:
					timeZoneOffset = 0;
					break;
				case 3:
					// Column 1 is JobLogEnd.time_zone, the first selected column in both variants,
					// so each row's times are converted with its own zone.
					timeZoneIndex = 1;
					break;
				default:
					throw new RuntimeException("unknown TimeZone id");
			}

			// History lists use the larger maximum fetch size rather than the active-pane size
			// used by the job list.
			crs = sess.executeCachedQueryWithBindsTZLLimited( sqlStatement,
                                                              bindVars[0],
	                                                          timeZoneOffset,
	                                                          timeZoneIndex,
	                                                          oemkey.locale,
	                                                          m_appServer.getMaxRowFetchSize(),
															  true
	                                                        );
			
			registerResource(oemkey, crs);
			takeDownSuccess = true;
		}
		catch ( VdbLostConnectionException lce )
		{
		    VxxtTRACE.out("VDJ: Caught VdbLostConnectionException: " + lce.reason, 16);
		    VxxtTRACE.out(lce);
			
			throw new VdjJobManagerException(msgBundle.getMessage("254", true, new Object[] { lce.reason }));    
		}
		catch ( VdbSQLException sqle )
		{
		    VxxtTRACE.out("VDJ: Caught VdbSQLException: " + sqle.reason, 16);
		    VxxtTRACE.out(sqle);
		    throw sqle;
		}
		finally
		{
			if(!takeDownSuccess)
			{
				if(crs != null) crs.release();
			}	
			sessionService.releaseSession(sess);
		}   
	VxxtTRACE.out("VDJ: OUT getJobLogResultSet()");
	return crs;
	
    }   
 
     
    /**
     * Lists the log entries of one job on one target, newest first and skipping status 17. An
     * execNum of -1 selects every execution.
     */
    public VdbCachedResultSet getJobProgressResultSet(VxxOEMKey oemkey,
												      int     jobId,
													  String  targetName,
													  int     execNum)
		throws VxxInvalidOEMKeyException, VdbSQLException,
		       VdjJobManagerException
    {

		VdbCachedResultSet crs = null;
		VdbAutoCommitSession sess = null;
		Integer jobIdNum = new Integer(jobId);
		Integer execNumNum = new Integer(execNum);
		boolean takeDownSuccess = false;
	    Locale locale = VxxLocale.getLocale(oemkey.locale);
	    MessageBundle msgBundle = new MessageBundle("Vd",locale);

		try
		{
		    verifyEMKey(oemkey);
		}
		catch ( VdbLostConnectionException lce )
		{
	    	throw new VdjJobManagerException(msgBundle.getMessage("254", true, new Object[] { lce.reason }));
		}
		
		try
		{
			sess = sessionService.getAutoCommitSession();
		}
		catch ( VdbLostConnectionException lce )
		{
			throw new VdjJobManagerException(msgBundle.getMessage("280", true));
		}
		
		try
		{
			
			String execNumStr;
			// -1 becomes the LIKE wildcard %, so Log.exec_num like ('%') matches every execution;
			// any other value matches one number, for example 3 gives like ('3').
			if (execNumNum.intValue() == -1) {
            	execNumStr = "%";
            }
            else {
                execNumStr = execNumNum.toString();
            }
			
			// These values are written into the SQL text itself rather than bound. The target name
			// goes through fixQuotes before being placed inside the quoted LIKE pattern.
			String[] tokens = {jobIdNum.toString(),
            VdbSQLItem.fixQuotes(targetName),
			execNumStr
			};

			// The three tokens fill the three %s markers in order: job id, target name, execution
			// number. The false flag is passed to the param-list constructor as given.
			VdbParamList vdjJobList = new VdbParamList(tokens, false);
			
			// TIME_STAMP is null for status 1, and for status 2 when the job is a fixit job. When
			// two entries share a time stamp, the higher status is listed first.
			VdbSQLItem getCRSQuery = new VdbSQLItem("getProgress",
									 "SELECT " +
									 "  Log.time_zone, " +
									 " decode( Log.status, 2, decode( Job.is_fixit, 1,3, Log.status ), 4, decode( Job.is_fixit, 1,5, Log.status ), 6, decode( Job.is_fixit, 1,7, Log.status ), 9, decode( Job.is_fixit, 1,10, Log.status ), 11, decode( Job.is_fixit, 1,12, Log.status ), 18, decode( Job.is_fixit, 1,19, Log.status ), 20, decode( Job.is_fixit, 1,21, Log.status ), 22, decode( Job.is_fixit, 1,23, Log.status ), Log.status ) \"STATUS\", " +
									 "  Log.target_name, " +
									 " decode( Log.status, 1, to_date(NULL), 2, decode( Job.is_fixit, 1, to_date(NULL), Log.time_stamp ), Log.time_stamp ) \"TIME_STAMP\", " +
									 "  Log.output_id" +
									 " FROM " +
									 "  smp_vdj_job_log Log, " + 
									 "  smp_vdj_job Job " +
									 "WHERE Log.job_id = %s " +
									 "   AND Log.target_name like('%s') " +
									 "   AND Log.exec_num like ('%s') " +
									 "   AND Log.job_id = Job.job_id " +
									 "   AND Log.status != 17 " +
									 "  ORDER BY Log.time_stamp desc, Log.status desc");
			
			
			// All inputs are now in the text, so the query below runs without bind values.
			String sqlStatement = getCRSQuery.doSubs(vdjJobList);
			
			// time zone id 3: the time zone is read from the result column timeZoneIndex
			int timeZoneId = 3;
			int timeZoneOffset = 0;
			int timeZoneIndex = 0;
			switch (timeZoneId)
			{
				case 1:
					timeZoneOffset = oemkey.timezoneOffset;
					break;
				case 2:
					timeZoneOffset = 0;
					break;
				case 3:
					// Column 1 is Log.time_zone, the first selected column.
					timeZoneIndex = 1;
					break;
				default:
					throw new RuntimeException("unknown TimeZone id");
			}
			
			VxxtTRACE.out("VDJ: TZL for getJobProgressResultSet: timeZoneId=" + timeZoneId +
                          ", timeZoneOffset=" + timeZoneOffset +
                          ", timeZoneColumn=" + timeZoneIndex +
                          ", locale=" + oemkey.locale);
			
			// Unlike the other job queries this uses the plain, bind-free call, capped at the
			// maximum fetch size.
			crs = sess.executeCachedQueryTZLLimited(sqlStatement,
                                                    timeZoneOffset,
                                                    timeZoneIndex,
                                                    oemkey.locale,
                                                    m_appServer.getMaxRowFetchSize()
                                                    );
			registerResource(oemkey, crs);
			takeDownSuccess = true;
		}
		catch ( VdbLostConnectionException lce )
		{
		    VxxtTRACE.out("VDJ: Caught VdbLostConnectionException: " + lce.reason, 16);
		    VxxtTRACE.out(lce);
			throw new VdjJobManagerException(msgBundle.getMessage("254", true, new Object[] { lce.reason }));
		}
		catch ( VdbSQLException sqle )
		{
		    VxxtTRACE.out("VDJ: Caught VdbSQLException: " + sqle.reason, 16);
		    VxxtTRACE.out(sqle);
		    throw sqle;
		}
		finally
		{
			if(!takeDownSuccess)
			{
				if(crs != null) crs.release();
			}
			sessionService.releaseSession(sess);
		}    
		VxxtTRACE.out("VDJ: OUT getJobProgressResultSet()");
		return crs;
		
    }
  

    // Reads the output of the job log entry with the given time stamp, time zone and status.
    public String getOutputForLogEntry(VxxOEMKey key, VdiObjectExecID id, long timestamp, int time_zone, int status) throws VxxInvalidOEMKeyException, VdbSQLException, VdjJobManagerException {
        VxxtTRACE.out("VDJ: IN  getJobOutputForLogEntry()", 3);
        int output_id = 0;
        // Stays empty when the matching log entry has output id 0, because the output table is
        // then not read at all.
        String outputString = new String("");
        VdbAutoCommitSession session = null;

        VdbStatement stmt = null;
        VdbResultSet result = null;

        Locale locale = VxxLocale.getLocale(key.locale);
        MessageBundle msgBundle = new MessageBundle ("Vd", locale);

// verify the em key
        try {
            verifyEMKey (key);
        }
        catch (VdbLostConnectionException sqle) {
            throw new VdjJobManagerException(msgBundle.getMessage("254", true, new Object[] { sqle.reason }));
        }


        try {
            VxxtTRACE.out("VDJ: objID.ower = "+ id.owner + " objID.name " + id.name + "target_name"+id.target.name + "execNum=" + id.execNum);
            VduEMOID emoid = new VduEMOID("JOB",id.owner, id.name);

            boolean auth = false;

            try {
                // The caller needs VIEW on the job object, whose id is built from owner and job
                // name. A missing object id, a missing principal or a security error all count as
                // not authorized; any other VduException is turned into a RuntimeException.
                auth = VdiMasObjectWithACLImpl.isAuthorized(m_appServer,key,"VIEW", emoid);
            } catch (VduNoOIDException ne) {
                auth = false;
            } catch (VduNoPrincipalException pne) {
                auth = false;
            } catch (VduException vne) {
                VxxtTRACE.out("VDJ: Caught VduException " + vne.reason);
                vne.printStackTrace();
                throw new RuntimeException(vne.reason);
            } catch (VxxSecurityException ne) {
                auth = false;
            }

            // Refused callers get message 275 before any session is taken.
            if (!auth)
                throw new VdjJobManagerException(msgBundle.getMessage("275", true));

            // A private auto-commit session is used here; the finally block returns it whatever
            // happens.
            session = sessionService.getPrivateAutoCommitSession();
            if(session == null)
                throw new VdjJobManagerException(msgBundle.getMessage("280", true));

 		      // The millisecond value becomes a java.sql.Timestamp so it can be compared with the
 		      // time_stamp column.
 		      Timestamp ts = new Timestamp(timestamp);
            // get the OutputID for this execution
             String sqlString = "SELECT                   output_id           from SMP_VDJ_JOB_LOG    WHERE                   job_id      = ?  and target_name = ?  and exec_num    = ?  and time_stamp  = ?  and time_zone   = ?  and status      = ?";

            // All six columns form the lookup key, so the caller must pass exactly the stamp, zone
            // and status stored with the entry; otherwise no row matches and message 3006 is
            // raised.
            stmt = session.createStatement(sqlString );
            stmt.bindParameter(id.name);
            stmt.bindParameter(id.target.name);
            stmt.bindParameter(id.execNum);
	 	  	stmt.bindParameter(ts);
		  	stmt.bindParameter(time_zone);
		  	stmt.bindParameter(status);
            result = session.executeQuery(stmt);
            if (!result.next())
                throw new VdjJobManagerException(msgBundle.getMessage("3006", true));

            // Column 1 is output_id. A value of 0 skips the second query, and the empty string is
            // returned.
            output_id = result.getInt(1);

             // The first statement is closed and nulled before the variable is reused, so the
             // finally block only ever closes the statement still open.
             stmt.close();
             stmt = null;

             VxxtTRACE.out("VDJ: outputID="+output_id);

            // now read the output text
             if(output_id != 0) {
                 stmt = session.createStatement(
                                                 "SELECT             length,        data          "
                                                 + "from SMP_VDJ_JOB_OUTPUT "
                     + "WHERE             blob_id = ?  ");

                 stmt.clearParameters();
                 stmt.bindParameter(output_id);
                 result = session.executeQuery(stmt);
                 if (!result.next())
                     throw new VdjJobManagerException(msgBundle.getMessage("3007", true));
                 // Column 2 is the data bytes; a null value becomes an empty array, so the result
                 // is an empty string rather than a failure.
                 byte[] output = result.getBytes(2);
                 if (output == null)
                     output = EMPTY_BYTE_ARRAY;

                 // Bytes are decoded with the platform default charset, the same one used by
                 // output.getBytes() when updateSchemaForNotification stores output.
                 outputString = new String(output);
                 VxxtTRACE.out("VDJ: JobOutput="+outputString);
                 stmt.close();
                 stmt = null;
             }
           }
       catch (VdjJobManagerException we) {
            VxxtTRACE.out("VDJ: VdjJobManagerException: "+ we.reason, 15);
            throw we;
        } catch (VdbLostConnectionException slce)
          {
            VxxtTRACE.out("VDJ: VdbLostConnectionException: "+ slce.reason, 16);
            throw new VdjJobManagerException(msgBundle.getMessage("254", true, new Object[] { slce.reason }));
          }
        catch (VdbSQLException sqle)
          {
            VxxtTRACE.out("VDJ: VdbSQLException: "+ sqle.reason, 16);
            throw sqle;
          }
	       finally
          {
              // On a failure path this closes whichever statement is still open; on success it was
              // already closed and nulled.
              Vdb.forceStatementClose(stmt);
              if(session != null)
                {
                  sessionService.releaseSession(session);
                  session = null;
                }
          }
        VxxtTRACE.out("VDJ: OUT  getJobOutput()");
        return outputString;
    }

    /**
     * Lists the library jobs (is_lib = 1) the caller may see, with a single blank in place of a
     * null description.
     */
    public VdbCachedResultSet getJobLibResultSet (VxxOEMKey key)
            throws  VxxInvalidOEMKeyException, VdbSQLException, VdjJobManagerException
    {
        VxxtTRACE.out("VDJ: IN  getJobLibResultSet()");
        VdbCachedResultSet resultSet = null;
        VdbAutoCommitSession session = null;
        boolean isRegistered = false;
        Locale locale = VxxLocale.getLocale(key.locale);
        MessageBundle msgBundle = new MessageBundle("Vd", locale);

    // verify the em key
        try {
            verifyEMKey (key);
            session = null;
        }
        catch (VdbLostConnectionException nce) {
            throw new VdjJobManagerException(msgBundle.getMessage("254", true, new Object[] { nce.reason }));
        }

        try {
            session = sessionService.getAutoCommitSession();
        } catch (VdbLostConnectionException sce) {
            throw new VdjJobManagerException(msgBundle.getMessage("280", true));
        }

        try {
            String[][] binds = new String[1][1];
            // Both %s markers are filled by getFullCRSStatement: first the job table or view, then
            // the access clause that restricts rows to the caller.
            String sqlString = "SELECT  job_name,                  Owner,                     NVL(description, ' ') \"description\",     job_id                    from %s              WHERE                           is_lib = 1            AND (%s) ";

            String strQuery = getFullCRSStatement(key, sqlString, binds);

            // No time-zone conversion is needed since the query returns no time columns; rows are
            // capped at the maximum fetch size.
            resultSet = session.executeCachedQueryWithBindsLimited(
                         strQuery,
                         binds[0],
                         m_appServer.getMaxRowFetchSize());
                                                      
            registerResource(key, resultSet);
            isRegistered = true;

        } catch (VdbLostConnectionException sce) {
            VxxtTRACE.out("VDJ: Caught VdbLostConnectionException: "+ sce.reason, 16);
            VxxtTRACE.out(sce);
            throw new VdjJobManagerException(msgBundle.getMessage("254", true, new Object[] { sce.reason }));
        } catch (VdbSQLException sqle) {
            VxxtTRACE.out("VDJ: Caught VdbSQLException: "+sqle.reason, 16);
            VxxtTRACE.out(sqle);
            throw sqle;
        } finally {
            // Released here only if registration did not happen; the same rule keeps every query
            // method from leaking or double-owning a result.
            if (isRegistered == false && resultSet != null)
                resultSet.release();
            sessionService.releaseSession(session);
        }

        VxxtTRACE.out("VDJ: OUT getJobLibResultSet()");
        return resultSet;
    }


    // JOB Notification APIs
    public VdbCachedResultSet getAllNotificationDetails(VxxOEMKey key)
    throws VxxInvalidOEMKeyException, VdbSQLException, VdjJobManagerException
    {
        VdbCachedResultSet rs = null;
        boolean bRegistered = false;

        try
        {
            // The notification manager is looked up by name on each call; the value 1 is passed as
            // its first argument unchanged.
            rs = getNotificationManager().getAllNotificationDetails(1, key);
            registerResource(key, rs);
            bRegistered = true;
        }
        catch (VdbLostConnectionException slce)
        {
            MessageBundle msgBundle = MessageBundle.getMessageBundle("Vd", VxxLocale.getLocale(key.locale));
            throw new VdjJobManagerException(msgBundle.getMessage("254", true, new Object[] { slce.reason }));
        }
        finally
        {
            // If registration throws, the result set is released and nulled; the exception still
            // propagates, since the finally block does not return.
            if (bRegistered == false && rs != null)
            {
                rs.release();
                rs = null;
            }
        }
        return rs;
    }


    /**
     * Returns the stored output of one execution, identified by job, target and exec number, using
     * the first log row whose status is 9 or 11.
     */
    public   String     getJobOutput(VxxOEMKey key, VdiObjectExecID execID)
    throws VxxInvalidOEMKeyException, VdbSQLException, VdjJobManagerException {

        VxxtTRACE.out("VDJ: IN  getJobOutput()", 3);
        int output_id = 0;
        String outputString = new String("");

        VdbAutoCommitSession session = null;

        VdbStatement stmt = null;
        VdbResultSet result = null;

        Locale locale = VxxLocale.getLocale(key.locale);
        MessageBundle msgBundle = new MessageBundle ("Vd", locale);

// verify the em key
        try {
            verifyEMKey (key);
        }
        catch (VdbLostConnectionException sqle) {
            throw new VdjJobManagerException(msgBundle.getMessage("254", true, new Object[] { sqle.reason }));
        }


        try {
            VxxtTRACE.out("VDJ: objID.ower = "+ execID.owner + " objID.name " + execID.name + "target_name"+execID.target.name + "execNum=" + execID.execNum);
            VduEMOID emoid = new VduEMOID("JOB",execID.owner, execID.name);

            boolean auth = false;

            try {
                // Same authorization rule as getOutputForLogEntry: VIEW on the job object, with
                // missing ids, principals and security errors all counted as refusal.
                auth = VdiMasObjectWithACLImpl.isAuthorized(m_appServer,key,"VIEW", emoid);
            } catch (VduNoOIDException ne) {
                auth = false;
            } catch (VduNoPrincipalException pne) {
                auth = false;
            } catch (VduException vne) {
                VxxtTRACE.out("VDJ: Caught VduException " + vne.reason);
                vne.printStackTrace();
                throw new RuntimeException(vne.reason);
            } catch (VxxSecurityException ne) {
                auth = false;
            }

            if (!auth)
                throw new VdjJobManagerException(msgBundle.getMessage("275", true));

            session = sessionService.getPrivateAutoCommitSession();
            if(session == null)
      throw new VdjJobManagerException(msgBundle.getMessage("280", true));

            // get the OutputID for this execution
             String sqlString = "SELECT                   status,              time_stamp,          time_zone,           output_id           from SMP_VDJ_JOB_LOG    WHERE                   job_id      = ?  and target_name = ?  and exec_num    = ?  and ( status = 11 or    status = 9 ) ";

            // Three binds in placeholder order: job id from execID.name, the target name, then the
            // exec number.
            stmt = session.createStatement(sqlString );
            stmt.bindParameter(execID.name);
            stmt.bindParameter(execID.target.name);
            stmt.bindParameter(execID.execNum);
            result = session.executeQuery(stmt);
		
	    	// Only the first row is used. If rows with both statuses 9 and 11 exist, which one
	    	// comes first is not fixed, because the query has no ORDER BY.
	    	if (!result.next())
                 throw new VdjJobManagerException(msgBundle.getMessage("3006", true));

            // Column 4 is output_id. Unlike getOutputForLogEntry there is no test for 0: the
            // output table is queried with whatever id was stored, and message 3007 results when
            // no row has it.
            output_id = result.getInt(4);

             stmt.close();
             stmt = null;

             VxxtTRACE.out("VDJ: outputID="+output_id);

            // now read the output text
                 stmt = session.createStatement(
                                                 "SELECT             length,        data          "
                                                 + "from SMP_VDJ_JOB_OUTPUT "
                                                 + "WHERE             blob_id = ?  ");

                 stmt.clearParameters();
                 stmt.bindParameter(output_id);
                 result = session.executeQuery(stmt);
                 if (!result.next())
                     throw new VdjJobManagerException(msgBundle.getMessage("3007", true));
                 byte[] output = result.getBytes(2);
                 if (output == null)
                     output = EMPTY_BYTE_ARRAY;
                 // Decoded with the platform default charset, matching how output is stored.
                 outputString = new String(output);
                 VxxtTRACE.out("VDJ: JobOutput="+outputString);
                 stmt.close();
                 stmt = null;


           }
       catch (VdjJobManagerException we) {
            VxxtTRACE.out("VDJ: VdjJobManagerException: "+ we.reason, 15);
            throw we;
        } catch (VdbLostConnectionException slce)
          {
            VxxtTRACE.out("VDJ: VdbLostConnectionException: "+ slce.reason, 16);
            throw new VdjJobManagerException(msgBundle.getMessage("254", true, new Object[] { slce.reason }));
          }
        catch (VdbSQLException sqle)
          {
            VxxtTRACE.out("VDJ: VdbSQLException: "+ sqle.reason, 16);
            throw sqle;
          }
	       finally
          {
              Vdb.forceStatementClose(stmt);
              if(session != null)
                {
                  sessionService.releaseSession(session);
                  session = null;
                }
          }
        VxxtTRACE.out("VDJ: OUT  getJobOutput()");
        return outputString;

    }




/**
 * Method:    getOutputAsStream
 * @param:    outID - output id.
 * @param:    locale
 * @return:   the stream containing the job output
 * Description:
 * 	   Get the output Stream for the corresponding output id...
 **/

	 public
	   VdjJobOutputStream  getOutputAsStream(int outID, Locale locale)
		  throws 	VdbSQLException,
				VdjJobManagerException
	 {
		// Returns the output of one stored output row as a stream that the caller reads and
		// closes. No key is checked here; callers must have done that themselves.
		VxxtTRACE.out("VDJ: Enter getOutputAsStream(), outputID="+outID);

		InputStream outputStream = null;
		VdbStatement stmt = null;
		VdbAutoCommitSession session = null;

        MessageBundle msgBundle = new MessageBundle("Vd", locale);

		try{

          // A private session is taken because on success it must outlive this call: it goes to
          // the returned stream together with the statement.
          session = sessionService.getPrivateAutoCommitSession();
          if(session == null)
            throw new VdjJobManagerException(msgBundle.getMessage("280", true));

          // get Stream for this output id
          {
             stmt = session.createStatement(
                                            "SELECT             length,        data          "
                                         + "from SMP_VDJ_JOB_OUTPUT "
	                             + "WHERE             blob_id = ?  ");

	     stmt.clearParameters();
	     stmt.bindParameter(outID);

	     VdbResultSet result = session.executeQuery (stmt);
		 	
    	 	 if( !result.next() )
		 	throw new VdjJobManagerException(msgBundle.getMessage("3007", true));

             // Column 2 is the data column opened as a binary stream. The stream reads from the
             // open result, which is why the session and statement stay open here.
             outputStream = result.getBinaryStream(2);
          }

		  // After the stream is built, nulling both locals is what keeps the finally block from
		  // closing the statement and returning the session out from under the stream.
		  VdjJobOutputStream jobOutput = new VdjJobOutputStream(session, stmt, outputStream, sessionService);
		  // the stream now owns the session and statement
		  session = null;
		  stmt = null;
		  return jobOutput;

		}
		catch(VdjJobManagerException we)
          {
		VxxtTRACE.out("VDJ: VdjJobManagerException: "+we.reason, 15);
     	throw we;
          }catch(VdbLostConnectionException slce)
          {
		VxxtTRACE.out("VDJ: VdbLostConnectionException: "+slce.reason, 16);
	 	throw new VdjJobManagerException(msgBundle.getMessage("254", true, new Object[] { slce.reason }));
          }
	 	  catch (VdbSQLException sqle)
          {
		VxxtTRACE.out("VDJ: VdbSQLException: "+sqle.reason, 16);
              throw sqle;
          }
          finally
          {
              // On success both locals are null by now, so only a failure before the hand-off
              // closes the statement and returns the session.
              Vdb.forceStatementClose(stmt);
              if(session != null)
              {
                  sessionService.releaseSession(session);
                  session = null;
              }
              VxxtTRACE.out("VDJ: OUT  getJobOutputAsStream()");
          }
	 }



/**
 * Method:    getOutput
 * @param:    outID - output id.
 * @param:    locale
 * @return:   the job output
 * Description:
 * 	   Get the job output for the corresponding output id...
 **/

     public   String     getOutput(int outID, Locale locale)
	   throws   VdbSQLException, VdjJobManagerException
     {
		// Returns the whole output of one stored output row as a string. No key check is done
		// here; the key-taking overload does it first.
		VxxtTRACE.out("VDJ: Enter getOutput(), outputID="+outID, 3);
		String output = "";
		VdbAutoCommitSession session = null;
		VdbStatement stmt = null;
		VdbResultSet result = null;

        MessageBundle msgBundle = new MessageBundle("Vd", locale);

		try{

          session = sessionService.getPrivateAutoCommitSession();
          if(session == null)
            throw new VdjJobManagerException(msgBundle.getMessage("280", true));

          // get the output data for this output id
             stmt = session.createStatement(
                                            "SELECT             length,        data          "
                                         + "from SMP_VDJ_JOB_OUTPUT "
	                                 + "WHERE             blob_id = ?  ");

	     stmt.clearParameters();
	     stmt.bindParameter(outID);

	         result = session.executeQuery (stmt);
		 	
    	    if(!result.next())
		 	throw new VdjJobManagerException(msgBundle.getMessage("3007", true));

             // Column 2 holds the bytes; null data becomes an empty string, decoded with the
             // platform default charset.
             byte[] data = result.getBytes(2);
             if (data == null) data = EMPTY_BYTE_ARRAY;
             output = new String(data);

                VxxtTRACE.out("VDJ: JobOutput=["+output+"]");
                stmt.close();
                stmt = null;
		  // Returning inside the try still runs the finally block, which returns the private
		  // session.
		  return output;

		}
		catch(VdjJobManagerException we)
          {
		VxxtTRACE.out("VDJ: VdjJobManagerException: "+we.reason, 15);
     	throw we;
          }catch(VdbLostConnectionException slce)
          {
		VxxtTRACE.out("VDJ: VdbLostConnectionException: "+slce.reason, 16);
	 	throw new VdjJobManagerException(msgBundle.getMessage("254", true, new Object[] { slce.reason }));
          }
	 	  catch (VdbSQLException sqle)
          {
		VxxtTRACE.out("VDJ: VdbSQLException: "+sqle.reason, 16);
              throw sqle;
          }
          finally
          {
			Vdb.forceStatementClose(stmt);
			if(session != null)
			{
			     sessionService.releaseSession(session);
				session = null;
			}
              VxxtTRACE.out("VDJ: OUT  getJobOutput()");
          }
     }




// ------------------------------------------------------------------------------------------------------------
     public    String       getOutput(VxxOEMKey key, int outID)
			   throws
       VxxInvalidOEMKeyException,
			   VdbSQLException,
			   VdjJobManagerException
     {
       // Validates the key, then delegates to the locale overload. Unlike most methods here, a
       // lost connection is reported with the raw reason rather than message 254.
       VxxtTRACE.out("IN getOutput(key, id)");

       Locale locale = VxxLocale.getLocale(key.locale);

             try {
               verifyEMKey (key);
       } catch (VdbLostConnectionException sqle) {
        VxxtTRACE.out("VDJ: VdbLostConnectionException: "+sqle.reason, 16);
        throw new VdjJobManagerException(sqle.reason);
       }

	     return getOutput(outID, locale);

     }

// ------------------------------------------------------------------------------------------------------------


    public VdjJobStartItem[] getJobStartInfo(VxxOEMKey key, int jobID, String targetName)
			throws VxxInvalidOEMKeyException,
			VdbSQLException,
			VdjJobManagerException
    {



	MessageBundle msgBundle;
	VdbAutoCommitSession session = null;
	VdbStatement stmt = null;
	VdbResultSet result = null;

        VdjJobStartItem[] startItems = null;

    	Locale locale = VxxLocale.getLocale(key.locale);
    	msgBundle = new MessageBundle("Vd", locale);

	// verify the em key
        try
        {
           verifyEMKey (key);
        }
		catch (VdbLostConnectionException sqle)
		{
		throw new VdjJobManagerException
		       (msgBundle.getMessage("254", true, new Object[] { sqle.reason }));
		}



	// Collects the start times and exec numbers of one job on one target, or on many targets when
	// targetName is a LIKE pattern.
	VxxtTRACE.out("VdjJobManagerImpl: getJObStartInfo called with ID =" + jobID + ", targetName = " + targetName);


		try{
                    try {
                            // The session is taken inside the outer try, so the finally block
                            // below returns it on every path after this point.
                            session = sessionService.getAutoCommitSession();
                    } catch(VdbLostConnectionException sce) {
                            throw new VdjJobManagerException(msgBundle.getMessage("280", true));
                    }



		    // target_name is compared with LIKE, so a pattern such as % covers every target of the
		    // job. Rows in statuses 4, 18, 20 and 22 are returned oldest first.
		    stmt = session.createStatement(
								"SELECT time_zone, time_stamp, exec_num                         FROM smp_vdj_job_log log                                       WHERE log.job_id = ?                                              AND log.target_name like (?)                                  AND log.status in (                                  4 , 18 , 20 , 22)   order by time_stamp                                            ");

            stmt.setUseTimestampFormat(true); // time stamps are read back as formatted strings



            stmt.bindParameter(jobID);
		    stmt.bindParameter(targetName);
            // Offset 0 together with column 1 formats each time_stamp with the row's own time_zone
            // value, in the caller's locale.
            stmt.setTimeZoneOffset(0);
            stmt.setTimeZoneColumn(1);
            stmt.setLocale(VxxLocale.getLocale(key.locale));
            result = session.executeQuery (stmt);

            Vector startVector = new Vector();

		    while(result.next())
		    {
                // Column 2 comes back as the formatted time-stamp string; column 3 is the
                // execution number.
                String startTime = result.getString(2);
                int execNum = result.getInt(3);
		        startVector.addElement(new VdjJobStartItem(startTime,execNum));

		    }


		  // An empty result is reported as message 3008 rather than an empty array, so callers
		  // always receive at least one item.
		  if(startVector.isEmpty())
			throw new VdjJobManagerException (msgBundle.getMessage("3008", true));
		  else
		   {
			startItems = new VdjJobStartItem[startVector.size()];
			startVector.copyInto(startItems);
		   }
	  	  return startItems;

		}catch(VdbLostConnectionException slce)
        {
		   VxxtTRACE.out("VDJ: VdjJobManager:getJobStartInfo: "+slce, 16);
		   VxxtTRACE.out(slce);
		   // Here a lost connection maps to message 3018 and an SQL error to 3019; neither is
		   // rethrown in its original form.
		   throw new VdjJobManagerException(msgBundle.getMessage("3018", true));
        }catch(VdbSQLException sqle)
        {
		   VxxtTRACE.out("VDJ: VdjJobManager:getJobStartInfo: "+sqle, 16);
		   VxxtTRACE.out(sqle);
            throw new VdjJobManagerException(msgBundle.getMessage("3019", true));
        }
	  finally{

			Vdb.forceStatementClose(stmt);
		    sessionService.releaseSession(session);
		     session = null;
	 }

    }  // end jobStartInfo

    /**
     * Copies each target's name, keeping input order. Callers pass a non-empty array.
     */
    private   String[]  getTargetStrings  (VdnTarget[] targets)
    {
        String[] ret = new String[targets.length];
        for (int i=0; i<targets.length; i++)
            ret[i] = targets[i].name;

        return ret;
    }

  /**
   * Returns the fixit jobs of a target type that apply to exactly the given set of targets. A null
   * or empty target array returns an empty result before the key is checked.
   */
  public VdeFixitJob[]
    getFixitJobs(
       VxxOEMKey key,
       String    systemPattern,
       VdnTarget[] targets)
           throws  VxxInvalidOEMKeyException,
                   VdjJobManagerException

    {
	       VxxtTRACE.out ("VDJ: IN  getFixitJobs()");
	       if (targets == null || targets.length == 0)
	           {
	               return new VdeFixitJob[0];
	           }
             VdeFixitJob[] response = new VdeFixitJob[0];

             Locale locale = VxxLocale.getLocale(key.locale);
    	    MessageBundle msgBundle
                 = MessageBundle.getMessageBundle("Vd",locale);

    	    try{
    	        verifyEMKey(key);
                }catch(VdbLostConnectionException sqle){
                  throw new VdjJobManagerException
    		       (msgBundle.getMessage("254", true, new Object[] { sqle.reason }));
                }

             // The target type is passed in the systemPattern argument and used as the fixit job's
             // target type.
             response =  _getFixitJobsForTargets
                 (key,systemPattern,targets, locale);
	       return response;
     }

    /**
     * A job qualifies only when it is a fixit, non-library job of the given type, visible to the
     * caller, and the number of its target rows that are named in the list and not in status 14,
     * 1, 13 or 15 equals the number of targets passed. With three targets passed, a job live on
     * all three counts 3 and is returned; one live on only two counts 2 and is not.
     */
    VdeFixitJob[] _getFixitJobsForTargets(VxxOEMKey oemKey,
                      String strTargetType,
                      VdnTarget[] targets,
                                          Locale locale) 
                     throws VdjJobManagerException, VxxInvalidOEMKeyException 
    {
        MessageBundle msgBundle = null;
        VdbAutoCommitSession aSession = null;
        VdbStatement stmt = null;
        VdeFixitJob[] retvar = new VdeFixitJob[0];

        msgBundle = MessageBundle.getMessageBundle("Vd", locale);

        if (targets.length == 0)
            return retvar;

        try
        {
            aSession = sessionService.getAutoCommitSession();
        }
        catch (VdbLostConnectionException e)
        {
            throw new VdjJobManagerException(msgBundle.getMessage("280", true));
        }

        try
        {
            String[][] hasUserClause = new String[1][1];
            // getCrsSubs gives the table or view name and the access clause. hasUserClause[0] is
            // empty for super users and holds the user name otherwise.
            String[] subs = getCrsSubs(oemKey, hasUserClause);

            String SQLString =
                "select all_jobs.job_id \"JOB_ID\", all_jobs.job_name \"JOB_NAME\", all_jobs.owner \"OWNER\" " +
                "FROM %s all_jobs  WHERE" +
                     "     is_fixit = 1 AND" +
                     "     is_lib = 0 AND " +
                     " (%s) AND" +
                     "     lower(target_type) = lower(?) AND" +
                     "     (%s = (select count(*) " +
                         "from SMP_VDJ_JOB_PER_TARGET JT " +
                                 "      where JT.job_id = all_jobs.job_id AND " +
                                       "            JT.status NOT IN (14,1,13,15) AND " +
                     "(%s))) ";


            // Four substitutions fill the four %s markers in order: job view, access clause,
            // target count, and an IN list on JT.target_name built from the target names.
            VdbParamList sub = new VdbParamList();
            sub.addItem(subs[0]);     // all_jobs view
            sub.addItem(subs[1]);     // access clause
    
            sub.addItem(String.valueOf(targets.length)); // num of targets 
            sub.addItem(VdbSQLItem.generateInClause("JT.target_name", getTargetStrings(targets)));

            VdbSQLItem sqlItem = new VdbSQLItem("GetFixitJobs", SQLString);
            String fullStatement = sqlItem.doSubs(sub);
            VxxtTRACE.out("VdjJobManagerImpl._getFixitJobsForTarget: fullStatement=" + fullStatement);

            // The statement is created from the fully substituted text; only the access clause and
            // the target type remain as placeholders.
            stmt = aSession.createStatement(fullStatement);

            String debugString = stmt.getSQL();
            VxxtTRACE.out("VDJ: fixit job: statement is " + debugString);    
    
            // Binds must follow placeholder order. The access clause comes before the target-type
            // test in the text, so its user name is bound first, and only when there is one.
            if (hasUserClause[0].length > 0)
                stmt.bindParameter(hasUserClause[0][0]);

            // bind arguments
            stmt.bindParameter(strTargetType);

            VdbResultSet resultSet = aSession.executeQuery(stmt);

            Vector vector = new Vector();
        
            // Each row becomes a VdeFixitJob from its id, name and owner columns.
            while (resultSet.next())
                vector.addElement(
                    new VdeFixitJob(
                        resultSet.getInt(1),
                        resultSet.getString(2),
                        resultSet.getString(3)));

            retvar = new VdeFixitJob[vector.size()];

            vector.copyInto(retvar);
        }
        catch (VdbSQLException e)
        {
            // SQL errors are wrapped with their raw reason; lost connections use message 254.
            throw new VdjJobManagerException(e.reason);
        }
        catch (VdbLostConnectionException e)
        {
            throw new VdjJobManagerException(
                msgBundle.getMessage("254", true, new Object[] { e.reason }));
        }
        finally
        {
            Vdb.forceStatementClose(stmt);
            sessionService.releaseSession(aSession);
        }

        VxxtTRACE.out("VDJ: OUT getFixitJobs()");
        return retvar;
    }

    /**
     * Obtains the jobs and libraries that are owned by a given principal.
     * 
     * @param strPrincipal the name of the principal whose jobs to get.
     * @param locale client's locale object
     *
     * @return an array of VduOwnedObject objects, empty if the query fails.
     */
    public VduOwnedObject[] getOwnedObjects(String strPrincipal, Locale locale)
    {
        // Finds every job and library owned by the principal, comparing the owner column exactly.
        // Each result is labelled with message 3001 for libraries and 3000 for jobs.
        String        strMyName      = "getOwnedObjects()";
        VxxtTRACE.out("VDJ: IN " + strMyName);
        VdbStatement  stmt           = null;
        VduOwnedObject[] retVar      = new VduOwnedObject[0];
        String strObjectData;
        String strObjName;
        String strPrincipalName;
        boolean bIsLibrary;

        // connect to local database
        VdbAutoCommitSession sess = null;

        try 
        {
            // A session failure here escapes as a RuntimeException carrying message 280; later
            // database faults are only traced, and the empty array is returned.
            sess = sessionService.getAutoCommitSession();
        }
        catch (VdbLostConnectionException exc)
        {
            MessageBundle msgBundle = new MessageBundle("Vd", locale);
            throw new RuntimeException(msgBundle.getMessage("280", true));
        }
    
        try 
        {
             MessageBundle msgBundle = new MessageBundle("Vd", locale);

             // Get message 3000
             String strJobMessage = msgBundle.getMessage("3000", false);

             // Get message 3001
             String strLibMessage = msgBundle.getMessage("3001", false);

            // create a VDB statement and bind parameters to it.
            stmt = sess.createStatement(
              "SELECT             job_id," +
              "         job_name," +
              "         job_id," +
              "         is_lib" +
              "          from SMP_VDJ_JOB" +
              "   WHERE " +
              "owner = ? " );

            // The principal name is bound as given, with no case folding, unlike the lowercase
            // comparisons in reassignObject.
            stmt.bindParameter(strPrincipal);

            // Execute the query and get a result set back.
            VdbResultSet vRs = sess.executeQuery(stmt);

            java.util.Vector foundJSObjects = new java.util.Vector();

            int iColumns[] = new int[4];

            iColumns[0] = vRs.findColumn("JOB_ID"); //strObjectData
            iColumns[1] = vRs.findColumn("JOB_NAME"); //strObjName
            iColumns[3] = vRs.findColumn("IS_LIB"); //for bisLibrary boolean field 

            while(vRs.next()) {
                // job and library          
                strObjectData = new String(new Integer(vRs.getInt(iColumns[0])
                    ).toString());
                strObjName = vRs.getString(iColumns[1]);  
                strPrincipalName =  strPrincipal; 
                // is_lib decides the label and the library flag recorded in each owned object.
                bIsLibrary = vRs.getBoolean(iColumns[3]);

                String strType = (bIsLibrary)? strLibMessage:strJobMessage;

                // The object data is the job id as a string; reassignObject later parses it back
                // and uses it as the key for the owner update.
                foundJSObjects.addElement(
                                          new VduOwnedObject(
                                                             strPrincipalName, // Principal
                                                             strObjName,   // Object name
                                                             strType,      // Object type
                                                             bIsLibrary,
                                                             strObjectData // Object data
                                                             ));
            }

            // put everything into the vector into an array of VduOwnedObject class
            retVar = new VduOwnedObject[foundJSObjects.size()];
            foundJSObjects.copyInto(retVar);

            // close the statement and set to null so that 
            // it can be GC as soon as possible.
            stmt.close();
            stmt = null;
        }
        catch (VdbSQLException e)
        {
           VxxtTRACE.out("VDJ: Caught VdbSQLException: " + e.reason, 16);
           VxxtTRACE.out(e);
        }
        catch (VdbLostConnectionException e)
        {
            VxxtTRACE.out("VDJ: Caught VdbLostConnectionException: " + e.reason, 16);
        }
        finally
        {
            Vdb.forceStatementClose(stmt);
            sessionService.releaseSession(sess);
        }

        VxxtTRACE.out("VDJ: OUT " + strMyName);
        return retVar;
    }

    /**
     * Moves one job or library to a new owner inside a single read-write transaction. The steps
     * are a name-clash check for the new owner, the owner column update, then owner changes in the
     * agent-object and ACL stores, all committed together.
     */
    public void reassignObject(
       VxxOEMKey oemKey, VduOwnedObject object, String newPrincipal, Locale locale)
       throws VduReassignmentException
    {
        VxxtTRACE.out("VdjJobManagerImpl.reassignObject VduOwnedObject=" +object + ", new principal=" + newPrincipal);
        boolean bSuccessXact = false;
        VdbTransactionSession trxSession = null;
        VdbReadWriteTransaction session = null;
        String strObjectData = null;
        String strObjectName = null;
        VdbStatement stmt = null;

        MessageBundle msgBundle = new MessageBundle("Vd", locale);
        try {
            // If no transaction session or transaction can be started, the method traces and
            // returns without reporting a failure to the caller.
            trxSession = sessionService.getSystemTransactionSession(false);
            if(trxSession == null) {
               VxxtTRACE.out("VdjJobManagerImpl.reassignObject: Cannot get Transaction Session", 16);
               return;
            }
            session = trxSession.startReadWriteTransaction();
            if(session == null) {
               VxxtTRACE.out("VdjJobManagerImpl.reassignObject: startReadWriteTransaction return null", 16);
               sessionService.releaseSession(trxSession);
               trxSession = null;
               return;
            }
            // The object data must be a numeric job id; a non-numeric value throws
            // NumberFormatException, which none of the catches below handle.
            strObjectData =object.strObjectData;
            strObjectName = object.strName;

            // the job id must be numeric
            new Integer(strObjectData).intValue();
            // Library names must be unique per owner, ignoring case. For example, moving a library
            // named Backup to a principal that already owns BACKUP fails with message 3009.
            if(object.isLibrary) {  // for library, make sure the new owner has no library of that name
                 stmt = trxSession.createStatement(
                    "SELECT             job_id" +
                    "          from SMP_VDJ_JOB" +
                    "   WHERE  is_lib = 1 " +
                    " and lower(job_name) = ? and lower(owner) " +
                    " = ? ");
                 // Both sides are compared lowercase: the bound values here, and lower(...)
                 // applied to the columns in the SQL.
                 stmt.bindParameter(strObjectName.toLowerCase());
                 stmt.bindParameter(newPrincipal.toLowerCase());

                 // Execute the query and get a result set back.
                 VdbResultSet vRs = session.executeQuery(stmt);

                 if(vRs.next()) {             // name already exists
                    stmt.close();
                    stmt = null;
                    // The failure array has one slot, filled right after construction with the
                    // object name, its current owner, type and message.
                    VduReassignmentException exceptDup = 
                        new VduReassignmentException(
                        new VduReassignmentFailure[1]);
                    exceptDup.reason[0] = 
                        new VduReassignmentFailure(object.strName,
                                                   object.strPrincipal, object.strType,
                                                   msgBundle.getMessage("3009", true));
                    throw exceptDup;
                 }
                 stmt.close();
                 stmt = null;
    
            }
            else {             // for non-librarys, if there is an active job of same name, throws exception
                // For jobs the clash test looks for a job of the new owner with the same name that
                // still has a target row outside statuses 14 and 15; finished or removed jobs with
                // that name do not block the move.
                stmt = trxSession.createStatement(
"SELECT         AllJobs.job_id \"job_id\", status,   " +
"  target_name from SMP_VDJ_JOB_PER_TARGET AllJobs, SMP_VDJ_JOB JobList  " +
"           WHERE lower(JobList.owner) = ?" +
"                and JobList.job_id = AllJobs.job_id" +
"  and lower(AllJobs.job_name) = ?" +
"             and AllJobs.status != 15 and AllJobs.status != 14");
                 stmt.bindParameter(newPrincipal.toLowerCase());
                 stmt.bindParameter(strObjectName.toLowerCase());


                 // Execute the query and get a result set back.
                 VdbResultSet vRs = session.executeQuery(stmt);
                 if(vRs.next()) {             // name already exists
                    VxxtTRACE.out("VdjJobManagerImpl.reassignObject active job of same name exists for principal" + object +", new principal=" + newPrincipal);

                    stmt.close();
                    stmt = null;
                    VduReassignmentException exceptDup = 
                        new VduReassignmentException(
                        new VduReassignmentFailure[1]);
                    exceptDup.reason[0] = 
                        new VduReassignmentFailure(object.strName,
                                                   object.strPrincipal, object.strType,
                                                   msgBundle.getMessage("3009", true));
                    throw exceptDup;
                 }
                 stmt.close();
                 stmt = null;
            }

            // The owner is stored upper-cased; job_id is bound from the string form of the id.
            stmt = trxSession.createStatement(
                 "UPDATE SMP_VDJ_JOB " +
                 "SET owner = upper(?) " +
                 "WHERE job_id = ?");
            stmt.clearParameters();
            stmt.bindParameter(newPrincipal);
            stmt.bindParameter(object.strObjectData);
            session.executeDML(stmt);
            stmt.close(); stmt = null;

            // Reassign the owner of the job object
            VduEMOID oid = new VduEMOID("JOB", object.strPrincipal, object.strObjectData);
            // Both stores are keyed by the old owner and job id, so the object id must use
            // object.strPrincipal, not the new owner. All three updates share the transaction and
            // become visible together at commit.
            VdiMasAgentObjectImpl.reassignOwner(trxSession, session, oid, newPrincipal);
            VdiMasObjectWithACLImpl.reassignOwner(securityService, trxSession, session, oid, newPrincipal);
            VxxtTRACE.out("Owner reassigned in VdjJobManagerImpl.reassignObject");
    
            session.executeCommit();
            // Set only after the commit, so the finally block rolls back on every failure path.
            bSuccessXact=true;
        }
        catch (VdbSQLException e)
        {
            VxxtTRACE.out("VdjJobManagerImpl.reassignObject: Caught VdbSQLException: " + e.reason, 16);
            VxxtTRACE.out(e);
           // Every failure type is reported the same way: a one-entry VduReassignmentException
           // carrying the underlying reason.
           VduReassignmentException exceptSQL = new VduReassignmentException(new VduReassignmentFailure[1]);
           exceptSQL.reason[0] =
             new VduReassignmentFailure(object.strName, object.strPrincipal, object.strType, e.reason);
           throw exceptSQL;
        }
        catch (VdbLostConnectionException e)
        {
           VxxtTRACE.out("VdjJobManagerImpl.reassignObject: Caught VdbLostConnectionException: " + e.reason, 16);
           VduReassignmentException exceptConn = new VduReassignmentException(new VduReassignmentFailure[1]);
           exceptConn.reason[0] =
             new VduReassignmentFailure(object.strName, object.strPrincipal, object.strType, e.reason);
           throw exceptConn;
        }
        catch (VdbTransactionException e)
        {
           VxxtTRACE.out("VdjJobManagerImpl.reassignObject: Caught VdbTransactionException: " + e.reason, 16);
           VduReassignmentException exceptTrx = new VduReassignmentException(new VduReassignmentFailure[1]);
           exceptTrx.reason[0] =
             new VduReassignmentFailure(object.strName, object.strPrincipal, object.strType, e.reason);
           throw exceptTrx;
        }
        catch (VduNoOIDException e) 
        {
           VxxtTRACE.out("VdjJobManagerImpl.reassignObject: Caught VduNoOIDException: " + e.reason, 16);
           VduReassignmentException exceptNoOid = new VduReassignmentException(new VduReassignmentFailure[1]);
           exceptNoOid.reason[0] =
              new VduReassignmentFailure(object.strName, object.strPrincipal, object.strType, e.reason);
           throw exceptNoOid;
       }
        catch (VduDuplicateOIDException e) 
        {
           VxxtTRACE.out("VdjJobManagerImpl.reassignObject: Caught VduDuplicateOIDException: " + e.reason, 16);
           VduReassignmentException exceptDupOid = new VduReassignmentException(new VduReassignmentFailure[1]);
           exceptDupOid.reason[0] =
              new VduReassignmentFailure(object.strName, object.strPrincipal, object.strType, e.reason);
           throw exceptDupOid;
        }
        catch (VduException e) 
        {
           VxxtTRACE.out("VdjJobManagerImpl.reassignObject: Caught VduException: " + e.reason, 16);
           VduReassignmentException exception = new VduReassignmentException(new VduReassignmentFailure[1]);
           exception.reason[0] =
              new VduReassignmentFailure(object.strName, object.strPrincipal, object.strType, e.reason);
           throw exception;
        }
        catch (VduNoPrincipalException e) 
        {
           VxxtTRACE.out("VdjJobManagerImpl.reassignObject: Caught VduNoPrincipalException: " + e.reason, 16);
           VduReassignmentException exceptNoPrincipal = new VduReassignmentException(new VduReassignmentFailure[1]);
           exceptNoPrincipal.reason[0] =
              new VduReassignmentFailure(object.strName, object.strPrincipal, object.strType, e.reason);
           throw exceptNoPrincipal;
        }
        finally
        {
            // The statement is closed before any rollback, and the transaction session is released
            // last.
            Vdb.forceStatementClose(stmt);
            // roll back unless the transaction was committed
            if(bSuccessXact == false) 
                Vdb.forceTransactionRollback(session);
            if (trxSession!= null)
            {
                sessionService.releaseSession(trxSession);
            }
        }
        VxxtTRACE.out("VdjJobManagerImpl.reassignObject: OUT ");
    }

    /**
     * Returns true without looking at the principal's jobs.
     */
    public boolean principalDeleted(VdbTransactionSession sess, VdbReadWriteTransaction xact,
                    VxxOEMKey oemKey, String name) 
    {
        return true;
    }

    /**
     * Returns true without doing anything.
     */
    public boolean principalCreated(VdbTransactionSession sess, VdbReadWriteTransaction xact,
                    VxxOEMKey oemKey, String name)
        throws VduPrincipalCreationException 
    {
        return true;
    }

    /** 
     * <code>processNotification</code> is the method in which we modify a VNP VdiAddressedNotification
     * into something that a user would understand, i.e. append the job name and the principal name
     * to it.
     *
     * @see VdiAddressedNotification
     */
    protected VdiAddressedNotification processNotification(VdbTransactionSession sess,
            VdbReadWriteTransaction xact, VdiAddressedNotification addressedNotification)
       throws VdiNotificationException, VdbSQLException,
              VdbLostConnectionException, VdbTransactionException
    {
        // Enriches an addressed job notification before delivery. It looks up the job's target
        // type, updates the job tables, then replaces the addresses and attaches name, owner and
        // output id. Returning null drops the notification.
        VxxtTRACE.out("VDJ: IN  processNotification()");
        VdiNotification notification = addressedNotification.notification;
        int job_id = notification.notificationId;
        int subtype = notification.subtype;

        // notifications of type 6 bypass all processing
        if((notification.notificationType ==
                  6) ) {
            // Type 6 notifications go out untouched, before the service-type lookup.
            return addressedNotification;
        }
        else {
            // notifications of type 1, subtype 16 bypass all processing as well
            if((notification.notificationType ==
                       1) &&
                   (notification.subtype == 
                      16)){
                // Type 1 notifications with subtype 16 are also returned as received.
                return addressedNotification;
            }
        }
        
        try
        {
            // Determine service type
            notification.serviceType = getTargetTypeOfService(sess, xact, job_id); 
        }
        catch (VdbSQLException sqlE)
        {
           VxxtTRACE.out("VDJ: Caught VdbSQLException: " + sqlE.reason, 16);
           VxxtTRACE.out (sqlE);
           throw new VdiNotificationException(VdiNotificationExceptionCode.RETRY);
        }
        catch (VdbLostConnectionException lostConE)
        {
           VxxtTRACE.out("VDJ: Caught VdbLostConnectionException: " + lostConE.reason, 16);
           VxxtTRACE.out (lostConE);
           throw new VdiNotificationException(VdiNotificationExceptionCode.RETRY);
        }
        catch (VdbTransactionException transE)
        {
           VxxtTRACE.out("VDJ: Caught VdbTransactionException: " + transE.reason, 16);
           VxxtTRACE.out (transE);
           throw new VdiNotificationException(VdiNotificationExceptionCode.RETRY);
        }
        catch (VdjJobManagerException jobE)
        {
           VxxtTRACE.out("VDJ: Caught VdjJobManagerException: " + jobE.reason, 16);
           throw new VdiNotificationException(VdiNotificationExceptionCode.RETRY);
        }
        finally
        {
            // A missing job row leaves serviceType null; it is set to an empty string here, even
            // while an exception is propagating, so traces and later code never see null.
            if (notification.serviceType == null) {
                notification.serviceType = new String("");
            }
        }

        // The trace time adds the zone value to the GMT stamp before formatting.
        VxxtTRACE.out("VDJ: processNotification : Id=" + notification.notificationId +
            " : Type=" + notification.notificationType + 
            " : SubType=" + notification.subtype +
            " : TargetType=" + notification.serviceType +
            " : TargetName=" + notification.serviceName +
            " : timeStamp=" + (new Date(notification.timeStamp + 
                                        notification.timeZone)).toString(),
                3);

        // ids below 100 are passed on unchanged
        if ( job_id < 100 )
        {
            // Disable enhancedNotification for subtype 102
            if ( subtype == 102 ) {
                // For ids below 100 each address is changed in place, and no job lookup or schema
                // update happens for these ids.
                for( int i = 0; i < addressedNotification.addresses.length; i++)
                   addressedNotification.addresses[i].enhancedNotification = false;
            }
            return addressedNotification;
        }
        // Make sure the schema is up-to-date
        int output_id[] = new int[1];

        // A false return drops the notification: for example when no row exists for the job and
        // target, or when the stored status is 14 or 13 and the notification is neither of those.
        if (!updateSchemaForNotification (sess, xact, notification, output_id))
            return null;

        // Get the job name and principal.


        VdbStatement stmt = null;
        String strJobName = null;
        String principal = null;
        boolean isFixit = false;
    
        VdbReadOnlyTransaction trans = null;
        try 
        {
            // The name lookup uses a separate read-only transaction on the same session, not the
            // caller's read-write transaction.
            trans = sess.startReadOnlyTransaction();

            stmt = sess.createStatement(
                 "SELECT             job_name,       owner,          is_fixit        "+
                 "from SMP_VDJ_JOB   " +
                 "WHERE job_id = ? " );

            stmt.bindParameter(job_id);

            // Execute the query and get a result set back.
            VdbResultSet vRs = trans.executeQuery(stmt);

            // put them in order of the selects
            int iColumns[] = new int[3];

            // Note that:
            //      column "name"  ==> table_column "strJobName"
            //      column "owner" ==> table_column "strPrincipal"
            iColumns[0] = vRs.findColumn("JOB_NAME"); //strObjectName
            iColumns[1] = vRs.findColumn("OWNER");    //for principal name 
            iColumns[2] = vRs.findColumn("IS_FIXIT");    //for checking out if this is a fixit job 

            // Assume we get back only one row.
            while(vRs.next())
            {
                // If several rows came back, the last one wins; with none, the values stay null
                // and are defaulted below.
                strJobName = vRs.getString(iColumns[0]);
                principal  = vRs.getString(iColumns[1]);
                isFixit    = vRs.getBoolean(iColumns[2]);
            }

            // close the statement and set to null so that 
            // it can be GC as soon as possible.
            stmt.close();
            stmt = null;
        }
        catch (VdbSQLException e)
        {
            VxxtTRACE.out("VDJ: Caught VdbSQLException: " + e.reason, 16);
            VxxtTRACE.out(e);
            throw new VdiNotificationException(VdiNotificationExceptionCode.RETRY);
        }
        catch (VdbLostConnectionException e)
        {
            VxxtTRACE.out("VDJ: Caught VdbLostConnectionException: " + e.reason, 16);
            throw new VdiNotificationException(VdiNotificationExceptionCode.RETRY);
        }
        catch (VdbTransactionException e)
        {
            VxxtTRACE.out("VDJ: Caught VdbTransactionException: " + e.reason, 16);
            throw new VdiNotificationException(VdiNotificationExceptionCode.RETRY);
        }
        finally
        {
            try
            {
                Vdb.forceStatementClose(stmt);
                // closeTransaction commits the read-only transaction. Its failure is only traced,
                // so an exception already propagating is not replaced.
                closeTransaction (trans);
            }
            catch (VdjJobManagerException e)
            {
                VxxtTRACE.out("VDJ: Caught VdjJobManagerException: " + e.reason, 15);
            }
        }

        // The destination has to be derived from the principal name
        if (principal == null) {
            VxxtTRACE.out("VDJ: no owner for jobId = " + job_id, 4);
            // Empty strings keep the object id and the added attributes non-null for jobs that
            // have no row.
            principal = "";
        }
        if (strJobName == null) {
            VxxtTRACE.out("VDJ: no display name for jobId = " + job_id, 4);
            strJobName = "";
        }

        String jobID = new Integer(job_id).toString();

        if( isFixit && ((subtype == 9) ||
                        (subtype == 11)) )
        {
            // send a scheduled notification for the fixit job
            VxxtTRACE.out("VDJ: sending SCHEDULED notification for the fixit jobID = " +
                          jobID, 3);

            // For fixit jobs finishing with subtype 9 or 11, an extra type 1 notification with
            // subtype 2 is sent first. It copies node, target, type and time, carries no
            // attributes, and uses the current address list.
            VdiNotification scheduledNotify =
                  new VdiNotification(notification.notificationId,
                                      1,
                                      2,
                                      notification.nodeName,
                                      notification.serviceName,
                                      notification.serviceType,
                                      notification.timeStamp,
                                      notification.timeZone,
                                      false,
                                      new VdiNameValuePair[0]);

            VdiAddressedNotification scheduledAddrNotify =
                      new VdiAddressedNotification(scheduledNotify,
                                                   addressedNotification.addresses, m_domain);

            // Notify runs inside the caller's transaction, before the original notification's
            // addresses are replaced below.
            Notify(sess, xact, scheduledAddrNotify);

            VxxtTRACE.out("VDJ: sended SCHEDULED notification for the fixit jobID = " +
                          jobID, 3);
        }

        // get the enhanced notification flag so that we can tell
        // if we need to send enhanced notifications
        boolean bEnhancedNotification = false;
        EnhancedNotificationFilter filter = new EnhancedNotificationFilter();
        // A mask of -1 has every bit set; isFilterOn then decides by type and subtype whether
        // enhanced addresses are wanted.
        filter.setMask(-1);

        if (filter.isFilterOn(notification.notificationType,
          notification.subtype) == true)
          bEnhancedNotification = true;


        /* Get notification addresses. */

        VduEMOID jobOid = new VduEMOID("JOB", principal, jobID);

        // The incoming address list is replaced by the addresses registered on the job object,
        // keyed by owner and job id.
        addressedNotification.addresses =
                            VdiMasAgentObjectImpl.getNotificationAddresses(
                            sess, xact, m_appServer, jobOid, bEnhancedNotification);

        Vector vecAttrs = new Vector();
        
        // Replace the job output with its output id
        VdiNameValuePair[] attrs = notification.attrs;
        // Every attribute is kept; only the one named output has its text replaced by the id of
        // the stored output row. For example, an output of "disk full" stored under id 57 becomes
        // "57". When no output was stored the id stays 0.
        for (int x=0; x<attrs.length; x++)
        {
            if (attrs[x].name.equals("output"))
            {
               VxxtTRACE.out("VDJ: Trimming job output from the notification");
               String outputId = Integer.toString(output_id[0]);
               VxxtTRACE.out("VDJ: output id is " + outputId);
               attrs[x].value = outputId;
            }
            vecAttrs.addElement(attrs[x]);
        }

        // Name and owner are appended after all existing attributes, including any exec_num that
        // updateSchemaForNotification appended.
        vecAttrs.addElement(new VdiNameValuePair ("name", strJobName));
        vecAttrs.addElement(new VdiNameValuePair ("owner", principal));
        VdiNameValuePair[] nvp = new VdiNameValuePair[vecAttrs.size()];
        vecAttrs.copyInto(nvp);
        notification.attrs = nvp;

        VxxtTRACE.out("VDJ: OUT processNotification()");
        return addressedNotification;
    }    

    /**
     * Dispatches a queued operation by its subtype string. An unknown subtype returns false
     * without doing anything.
     */
    protected boolean processOperation(VdbTransactionSession session, VdbReadWriteTransaction transaction, VdiOperation operation)
        throws VdbSQLException, VdbLostConnectionException, VdbTransactionException
    {
        VxxtTRACE.out("VDJ: IN  processOperation()");
        VxxtTRACE.out(new StringBuffer().append("VDJ: processOperation : ID=").append(operation.getId()).append(" : Type=").append(operation.getType()).append(" : SubType=").append(operation.getSubType()).append(" : Target=").append(operation.getTarget()).append(" : Node=").append(operation.getNode()).append(" : UserName=").append(operation.getUserName()).toString(), 3);
        boolean result = false;
        String subType = operation.getSubType();
        if (subType.equals("SubmitJob"))
            result = processJobSubmission(session, transaction, operation);
        else
        if (subType.equals("DeleteJob"))
            result = processJobDeletion(session, transaction, operation);
        else
        if (subType.equals("ModifyJob"))
            result = processJobModification(session, transaction, operation);
        else
        if (subType.equals("ClearHistoryTrunc") || subType.equals("ClearHistoryMark"))
            result = processJobHistoryDeletion(session, transaction, operation);
        VxxtTRACE.out("VDJ: OUT processOperation()");
        return result;
    }

    protected String getName()
    {
        // The same name vdj is used for listener registration in startService and for ORB export.
        VxxtTRACE.out("VDJ: IN & OUT getName()");
        return "vdj";
    }

    public boolean initializeService(VxaAppServer appServer, String domain)
    {
        // The server and domain are stored only when the base class accepts initialization.
        if (!super.initializeService(appServer, domain))
        {
            return false;
        } else
        {
            m_appServer = appServer;
            m_domain = domain;
            return true;
        }
    }

    public boolean startService()
        throws VxaStartupException
    {
        // Listeners and the user manager are set up only after the base service starts; a false
        // from the base leaves them unset.
        if (super.startService())
        {
            // The user manager is looked up under "vdv"; processJobSubmission needs it for
            // credentials.
            m_userService = (VdvUserManagerImpl)m_appServer.getReference("vdv");
            securityService.addPrincipalStatusListener("vdj");
            targetService.addTargetRemovedListener("vdj");
            return true;
        } else
        {
            return false;
        }
    }

    public boolean exportServices()
    {
        try
        {
            // Any failure while creating the tie or registering it is printed and reported as
            // false.
            m_tieObj = new _tie_VdjJobManager(this);
            m_vxxoName = VxaAppServer.ORB().register("vdj", m_tieObj);
        }
        catch(Exception ex)
        {
        	ex.printStackTrace();
            return false;
        }
        return true;
    }

    public void stopService()
    {
        try
        {
            // Deregisters only if export succeeded; a name-not-found error is ignored, and the
            // base service is then stopped.
            if(null != m_vxxoName && null != m_tieObj)
                VxaAppServer.ORB().deregister(m_vxxoName, m_tieObj);
        }
        catch(VxxoNameNotFoundException ex) { }
        super.stopService();
    }

    public void killService()
    {
        VxxtTRACE.out("VDJ: IN  killService()");
        VxxtTRACE.out("VDJ: OUT killService()");
        try
        {
            // Unlike stopService, this deregisters without the null test and does not call the
            // base class.
            VxaAppServer.ORB().deregister(m_vxxoName, m_tieObj);
        }
        catch(VxxoNameNotFoundException ex) { }
    }

    public boolean status(Locale locale, VxaServiceStatusSeqHolder holder)
    {
        // Reports no status entries and success.
        holder.value = new VxaServiceStatus[0];
        return true;
    }

    public String displayableName(Locale locale)
    {
        // Message 3004 in the caller's locale.
        return (new MessageBundle("Vd", locale)).getMessage(Integer.toString(3004), false);
    }

    void closeTransaction(VdbReadOnlyTransaction transaction)
        throws VdjJobManagerException
    {
        try
        {
            // Commits the read-only transaction and does nothing for null; each database fault
            // becomes a VdjJobManagerException carrying the original reason.
            if(null != transaction)
                transaction.executeCommit();
        }
        catch(VdbSQLException e)
        {
            VxxtTRACE.out(new StringBuffer().append("VDJ: Caught VdbSQLException").append(e.reason).toString(), 16);
            VxxtTRACE.out(e);
            throw new VdjJobManagerException(e.reason);
        }
        catch(VdbLostConnectionException e)
        {
            VxxtTRACE.out(new StringBuffer().append("VDJ: Caught VdbLostConnectionException").append(e.reason).toString(), 16);
            throw new VdjJobManagerException(e.reason);
        }
        catch(VdbTransactionException e)
        {
            VxxtTRACE.out(new StringBuffer().append("VDJ: Caught VdbTransactionException: ").append(e.reason).toString(), 16);
            throw new VdjJobManagerException(e.reason);
        }
    }

    void closeTransaction(VdbReadWriteTransaction transaction, boolean commit)
        throws VdjJobManagerException
    {
        try
        {
            // Commits or rolls back by flag; removeActiveJobsAgainstTargets passes commitSuccess,
            // so an early failure there rolls back.
            if(null != transaction)
            {
                if(commit)
                    transaction.executeCommit();
                else
                    transaction.executeRollback();
            }
        }
        catch(VdbSQLException e)
        {
            VxxtTRACE.out(new StringBuffer().append("VDJ: Caught VdbSQLException").append(e.reason).toString(), 16);
            VxxtTRACE.out(e);
            throw new VdjJobManagerException(e.reason);
        }
        catch(VdbLostConnectionException e)
        {
            VxxtTRACE.out(new StringBuffer().append("VDJ: Caught VdbLostConnectionException").append(e.reason).toString(), 16);
            throw new VdjJobManagerException(e.reason);
        }
        catch(VdbTransactionException e)
        {
            VxxtTRACE.out(new StringBuffer().append("VDJ: Caught VdbTransactionException: ").append(e.reason).toString(), 16);
            throw new VdjJobManagerException(e.reason);
        }
    }

    private boolean processJobSubmission(VdbTransactionSession session, VdbReadWriteTransaction transaction, VdiOperation operation)
        throws VdbSQLException, VdbLostConnectionException, VdbTransactionException
    {
        // Sends one job target to its agent. It first reads the job row and the per-target row in
        // a read-only transaction, and continues only when the target row exists with status 1. It
        // then gathers credentials and task data, compiles the task tree and calls the gateway.
        // True is returned when the work is finished, including failures reported by notification;
        // false for I/O faults, agent errors 2014 and 4009, and storage faults.
        VxxtTRACE.out("VDJ: IN  processJobSubmission()");
        VdbReadOnlyTransaction readOnlyTransaction = null;
        VdbStatement statement = null;
        String targetType = null;
        String schedule = null;
        boolean isFixit = false;
        byte overridingNodeCredentials[] = null;
        boolean done = false;
        try
        {
            readOnlyTransaction = session.startReadOnlyTransaction();
            statement = session.createStatement("SELECT                 target_type,       schedule,          is_fixit,          overriding_node_creds       from SMP_VDJ_JOB  WHERE job_id = ? ");
            statement.bindParameter(operation.getId());
            VdbResultSet resultSet = readOnlyTransaction.executeQuery(statement);
            if(resultSet.next())
            {
                targetType = resultSet.getString(resultSet.findColumn("TARGET_TYPE"));
                schedule = resultSet.getString(resultSet.findColumn("SCHEDULE"));
                isFixit = resultSet.getBoolean(resultSet.findColumn("IS_FIXIT"));
                overridingNodeCredentials = resultSet.getBytes(resultSet.findColumn("OVERRIDING_NODE_CREDS"));
                // Null overriding credentials become empty, so the length test below falls back to
                // the user's preferred node credentials.
                if(null == overridingNodeCredentials)
                    overridingNodeCredentials = EMPTY_BYTE_ARRAY;
                statement.close();
                statement = null;
                // Second query, per target: its status decides whether submission goes ahead.
                statement = session.createStatement("SELECT           status,       node_name,     exec_num,     target_type    from SMP_VDJ_JOB_PER_TARGET  WHERE job_id = ? and target_name = ? FOR UPDATE");
                statement.bindParameter(operation.getId());
                statement.bindParameter(operation.getTarget());
                VdbResultSet targetResultSet = readOnlyTransaction.executeQuery(statement);
                if(targetResultSet.next())
                {
                    int status = targetResultSet.getInt(targetResultSet.findColumn("STATUS"));
                    statement.close();
                    statement = null;
                    // Only a target job with status 1 is submitted to the agent
                    if(status != 1)
                    {
                        done = true;
                        VxxtTRACE.out(new StringBuffer().append("VDJ: No need to submitJob because current job status is ").append(status).append("for jobID=").append(operation.getId()).append(", targetName=").append(operation.getTarget()).toString(), 4);
                    }
                } else
                {
                    statement.close();
                    statement = null;
                    done = true;
                    VxxtTRACE.out(new StringBuffer().append("VDJ: No active job found with jobID=").append(operation.getId()).append(", targetName=").append(operation.getTarget()).toString(), 4);
                }
            } else
            {
                // No job row means there is nothing to submit; the operation counts as done.
                done = true;
            }
        }
        finally
        {
            try
            {
                Vdb.forceStatementClose(statement);
                // The read-only transaction is always committed and closed before any agent call;
                // its failure is only traced.
                closeTransaction(readOnlyTransaction);
            }
            catch(VdjJobManagerException e)
            {
                VxxtTRACE.out(new StringBuffer().append("VDJ: Caught VdjJobManagerException: ").append(e.reason).toString(), 16);
            }
        }
        // Finished cases return true here, before any credentials are read.
        if(done)
        {
            return done;
        }
        // The crypt helper is closed in the finally block below on every path.
        VxxdCrypt crypt = new VxxdCrypt();
        byte nodeCredentials[] = null;
        try
        {
            VdgAgentGatewayImpl gateway = (VdgAgentGatewayImpl)m_appServer.getReference("vdgGateway");
            // The submitting user's preferred credential for the target itself; its bytes later
            // replace every CREDENTIALS parameter in the task list.
            VdvPreferredCredential preferredCredential = m_userService.getPreferredCredential(operation.getUserName(), operation.getTarget(), targetType);
            // Stored overriding node credentials take priority and are decrypted; otherwise the
            // user's preferred credential for the node is used.
            if(overridingNodeCredentials.length != 0)
            {
                VxxtTRACE.out("VDJ: USING \"OVERRIDDEN\" NODE CREDENTIALS", 2);
                nodeCredentials = VxaAppServer.decryptAsByteArray(overridingNodeCredentials);
            } else
            {
                VxxtTRACE.out("VDJ: USING NODE PREFERRED CREDENTIALS", 2);
                nodeCredentials = m_userService.getPreferredCredential(operation.getUserName(), operation.getNode(), "oracle_sysman_node").credential;
            }
            // The server's default locale is sent to the agent, not the caller's.
            String locale = Locale.getDefault().toString();
            VxxtTRACE.out("VDJ: ARGUMENTS PASSING TO AGENT: ", 3);
            VxxtTRACE.out(new StringBuffer().append("VDJ: targetName:     ").append(operation.getTarget()).toString(), 3);
            VxxtTRACE.out(new StringBuffer().append("VDJ: remoteNodeName: ").append(operation.getNode()).toString(), 3);
            VxxtTRACE.out(new StringBuffer().append("VDJ: masJobId:       ").append((new Integer(operation.getId())).toString()).toString(), 3);
            VxxtTRACE.out(new StringBuffer().append("VDJ: jobSchedule:    ").append(schedule).toString(), 3);
            VxxtTRACE.out(new StringBuffer().append("VDJ: isFixit:        ").append(isFixit).toString(), 3);
            VniTargetInfo targetInfo = new VniTargetInfo(operation.getTarget(), targetType, "", "", "");
            // The same key reads two stored objects: task id 0 gives the task tree, task id 1
            // gives the task infos.
            VdiMasPOKey key = new VdiMasPOKey();
            key.id = operation.getId();
            key.taskId = 0;
            key.type = "JOB";
            VxxtTRACE.out(new StringBuffer().append("VDJ: ID = ").append(key.id).append(" TASKID = ").append(key.taskId).append(" TYPE = ").append(key.type).toString());
            VdiTaskTree taskTree = (VdiTaskTree)VdiMasAgentObjectImpl.get(session, transaction, key);
            key.taskId = 1;
            VxxtTRACE.out(new StringBuffer().append("VDJ: ID = ").append(key.id).append(" TASKID = ").append(key.taskId).append(" TYPE = ").append(key.type).toString());
            VniTaskInfo taskInfos[] = (VniTaskInfo[])VdiMasAgentObjectImpl.get(session, transaction, key);
            String reposUser = VxaAppServer.getReposUser();
            // For each task the CREDENTIALS, TARGETNAME and TARGETTYPE system parameters are
            // overwritten with values for this target. The task's parameter blob is then
            // decrypted, with the repository user name's bytes as the second argument.
            for(int i = 0; i < taskInfos.length; i++)
            {
                VniNameValuePair parameters[] = taskInfos[i].systemParameterList;
                for(int j = 0; j < parameters.length; j++)
                {
                    if(parameters[j].name.equals("CREDENTIALS"))
                    {
                        parameters[j].value = preferredCredential.credential;
                    } else
                    if(parameters[j].name.equals("TARGETNAME"))
                    {
                        parameters[j].value = targetInfo.name.getBytes();
                    } else
                    if(parameters[j].name.equals("TARGETTYPE"))
                    {
                        parameters[j].value = targetInfo.type.getBytes();
                    }
                }

                taskInfos[i].parameter = crypt.decryptAsByteArray(taskInfos[i].parameter, VxxxString.getBytes(reposUser));
            }

            VdiAgentCompiler compiler = new VdiAgentCompiler();
            // genCode compiles the task tree into the instructions sent along with the task infos.
            VniControllerInstruction instructions[] = compiler.genCode(taskTree);
            VxxtTRACE.out(new StringBuffer().append("VDJ: submitJob to Agent : DOMAIN=").append(m_domain).append(" : NODENAME=").append(operation.getNode()).append(" : LOCALE=").append(locale).append(" : ID=").append((new Integer(operation.getId())).toString()).append(" : SCHEDULE=").append(schedule).toString(), 3);
            // The repository user name is encrypted before sending; isFixit and the final 0 are
            // passed to the gateway as given.
            gateway.submitJobEx(session, transaction, crypt.encryptAsByteArray(VxxxString.getBytes(reposUser), VxxxString.getBytes("static")), operation.getNode(), nodeCredentials, locale, (new Integer(operation.getId())).toString(), targetInfo, schedule, instructions, taskInfos, isFixit, 0);
        }
        catch(IOException e)
        {
            VxxtTRACE.out(e.toString(), 16);
            e.printStackTrace();
            return false;
        }
        catch(VdvNoSuchUserException e)
        {
            VxxtTRACE.out(new StringBuffer().append("VDJ: Caught VdvNoSuchUserException: ").append(e.reason).toString(), 16);
            // A missing user is reported through sendFailedNotification, and the operation counts
            // as done.
            sendFailedNotification(session, transaction, operation, targetType, e.reason, null);
            return true;
        }
        catch(VniAgentException e)
        {
            if(null == e.description)
                e.description = "";
            String message = null;
            VxxtTRACE.out(new StringBuffer().append("VDJ: Caught VniAgentException, type: ").append(e.type).append(", ").append(e.description).toString(), 15);
            // Agent errors 2014 and 4009 return false with no notification. Any other type looks
            // up its text in the Vni bundle by type number, with the description as argument, and
            // is reported through failure notifications.
            if(e.type == (new Integer("2014")).intValue())
                return false;
            else
            if(e.type == (new Integer("4009")).intValue())
            {
                return false;
            } else
            {
                message = MessageBundle.getMessageBundle("Vni", Locale.getDefault()).getMessage(String.valueOf(e.type), true, new Object[] {
                    e.description
                });
                sendFailedNotification(session, transaction, operation, targetType, e.description, message);
                return true;
            }
        }
        catch(VdiMasStorageException e)
        {
            VxxtTRACE.out(new StringBuffer().append("VDJ: exception occurred ").append(e.getMessage()).toString(), 16);
            VxxtTRACE.out(e);
            return false;
        }
        finally
        {
            crypt.close();
        }
        VxxtTRACE.out("VDJ: OUT processJobSubmission()");
        return true;
    }

    private VdiAddressedNotification makeNotification(int id, int notificationType, String node, String target, String targetType, long timeStamp, int timeZone,
            VdiNameValuePair parameters[])
    {
        // Builds an unaddressed notification for one job and target: 1 as the leading type value,
        // the given code after it, and this server's domain.
        VdiAddress addresses[] = new VdiAddress[0];
        VdiNotification notification = null;
        VdiAddressedNotification addressedNotification = null;
        notification = new VdiNotification(id, 1, notificationType, node, target, targetType, timeStamp, timeZone, false, parameters);
        addressedNotification = new VdiAddressedNotification(notification, addresses, m_domain);
        return addressedNotification;
    }

    private void sendFailedNotification(VdbTransactionSession session, VdbReadWriteTransaction transaction,
            VdiOperation operation, String targetType, String reason, String message)
        throws VdbSQLException, VdbLostConnectionException, VdbTransactionException
    {
        // Emits four notifications with one shared GMT time, carrying codes 2, 4, 11 and 15 in
        // that order; the last two carry an output attribute.
        VxxTimeStamp timeStamp = VxxxDate.getCurrentGMTTimeStamp();
        int id = operation.getId();
        String node = operation.getNode();
        VdiNameValuePair parameters[] = null;
        String target = operation.getTarget();
        parameters = new VdiNameValuePair[0];
        Notify(session, transaction, makeNotification(id, 2, node, target, targetType, timeStamp.TimeStamp, timeStamp.TimeZone, parameters));
        Notify(session, transaction, makeNotification(id, 4, node, target, targetType, timeStamp.TimeStamp, timeStamp.TimeZone, parameters));
        VdiNameValuePair outputParameters[] = new VdiNameValuePair[1];
        // With no message, the output becomes "ERROR: " plus the reason, for example "ERROR: no
        // such user"; otherwise the localized message is used as it stands.
        if(null == message)
            outputParameters[0] = new VdiNameValuePair("output", new StringBuffer().append("ERROR: ").append(reason).toString());
        else
            outputParameters[0] = new VdiNameValuePair("output", message);
        Notify(session, transaction, makeNotification(id, 11, node, target, targetType, timeStamp.TimeStamp, timeStamp.TimeZone, outputParameters));
        Notify(session, transaction, makeNotification(id, 15, node, target, targetType, timeStamp.TimeStamp, timeStamp.TimeZone, outputParameters));
    }

   



    //------------------------------------------------------------
    // processJobDeletion()
    //
    //------------------------------------------------------------
    private boolean processJobDeletion(VdbTransactionSession s,
                                       VdbReadWriteTransaction rwTxn,
                                       VdiOperation requestOperation) 
                                       throws VdbSQLException,
                                              VdbLostConnectionException,
                                              VdbTransactionException
    {
        // Cancels one job target on its agent. A missing target row or stored status 14 means
        // there is nothing to do and returns true. Agent error 2006 also counts as done; any other
        // agent error returns false.
        VxxtTRACE.out("VDJ: IN  processJobDeletion()");
        
        VdbReadOnlyTransaction     roTxn = null;
        VdbStatement               statement = null;

        String targetType           = null;

        int status              = 0;
        
        try
        {
            // Get the target row of the job
            
            roTxn     = s.startReadOnlyTransaction();
            
            // Reads the job/target row only to learn its target type and status; the other columns
            // are not used here.
            statement = s.createStatement("SELECT                   " +
                                          "time_zone,          " + 
                                          "job_name,           " + 
                                          "target_name,        " +
                                          "node_name,          " +
                                          "target_type,        " +
                                          "deliver_time,       " +
                                          "exec_num,           " +
                                          "start_time,         " +
                                          "finish_time,        " +
                                          "next_exec_time,     " +
                                          "occur_time,         " +
                                          "status             " +
                                          "from SMP_VDJ_JOB_PER_TARGET " +
                                          "WHERE                   " +
                                          "job_id      = ? " +
                                          "and target_name = ? ");
            
            statement.bindParameter(requestOperation.getId());
            statement.bindParameter(requestOperation.getTarget());

            VdbResultSet rs = roTxn.executeQuery(statement);
            
            // Confirm the target still exists.  If not, assume we've already processed
            // the operation.  So just return true without doing any work.
            if (!rs.next())
            {
                VxxtTRACE.out("VDJ: " + this.getClass().getName() + " Operation already processed - discarding", 4);
                return true;
            }
            targetType       = rs.getString(rs.findColumn("TARGET_TYPE"));
            status           = rs.getInt(rs.findColumn("STATUS"));
            
            // If the job is already deleted (status 14), no need to go any further, just return true.
            if (status == 14)
            {
                VxxtTRACE.out("VDJ: Job " + requestOperation.getId() + " already deleted");
                return true;
            }
            
            statement.close();
            // The statement is closed before the agent call so nothing but the read-only
            // transaction remains open.
            statement = null;
            
            // Get the reference of VDG peer
            VdgAgentGatewayImpl vdg = (VdgAgentGatewayImpl)m_appServer.getReference("vdgGateway");

            VxxtTRACE.out("VDJ: cancelJob() ARGUMENTS PASSING TO AGENT: ", 3);
            VxxtTRACE.out("VDJ: targetName:     " + requestOperation.getTarget(), 3);
            VxxtTRACE.out("VDJ: remoteNodeName: " + requestOperation.getNode(), 3);
            VxxtTRACE.out("VDJ: masJobId:       " + new Integer(requestOperation.getId()).toString(), 3);
            
            // Release the transaction before making our call.
            try
            {
                closeTransaction(roTxn);
                // Nulled after closing, so the finally block does not close the same transaction a
                // second time.
                roTxn = null;
            }
            catch (VdjJobManagerException e)
            {
                VxxtTRACE.out("VDJ: VdjJobManagerException: " + e.reason, 16);
            }
            
            VniTargetInfo    tgtInfo = new VniTargetInfo(requestOperation.getTarget(),
                                                         targetType,
                                                         "",
                                                         "", 
                                                         "");

            // The encryption helper is closed in the inner finally whatever the agent call does.
            VxxdCrypt encrypt = new VxxdCrypt();
            try 
            {
                // cancel the job on the agent side
                vdg.cancelJobEx(s,
                                rwTxn,
                                encrypt.encryptAsByteArray(VxxxString.getBytes
                                                           (VxaAppServer.getReposUser()), 
                                                           VxxxString.getBytes
                                                           ("<encryption-key>")), 
                                requestOperation.getNode(),
                                true, 
                                new Integer(requestOperation.getId()).toString(),
                                tgtInfo);
            }
            // Catch an IOException
            catch (IOException e) 
            {                
                // An I/O failure is only traced; the method still reaches the end and returns
                // true.
                VxxtTRACE.out(e.toString(), 16);
                e.printStackTrace();
            }

            // Catch a VniAgentException
            catch (VniAgentException e)
            {
                if (e.description == null)
                    e.description = "";
                    
                VxxtTRACE.out("VDJ: Caught VniAgentException, type: " + e.type + ", " + e.description, 15);
                
                // Agent error type 2006 counts as done
                if (e.type == new Integer("2006").intValue())
                {
                    return true;
                }
                // Throw VniAgentException again if for other reasons
                else 
                {
                    // Other agent errors go on to the outer catch, which traces them and returns
                    // false.
                    throw e;
                }
            }
            finally
            {
                encrypt.close();
            }
        }
        
        // Catch a VniAgentException
        catch (VniAgentException e)
        {
            if (e.description == null)
                e.description = "";
                
            VxxtTRACE.out("VDJ: Caught VniAgentException, type: " + e.type + ", " + e.description, 15);
            
            return false;
        }
        finally
        {
            // Closes any statement left open by an early return and closes the transaction if it
            // is still held.
            Vdb.forceStatementClose(statement);
            
            // Release the transaction.
            try
            {
                if (roTxn != null)
                {
                    closeTransaction(roTxn);
                }
            }
            catch (VdjJobManagerException e)
            {
                VxxtTRACE.out("VDJ: VdjJobManagerException: " + e.reason, 16);
            }
        }

        VxxtTRACE.out("VDJ: OUT processJobDeletion()");
        
        return true;
    } /* processJobDeletion() */


    //------------------------------------------------------------
    // processJobHistoryDeletion()
    //
    //------------------------------------------------------------
    private boolean processJobHistoryDeletion(VdbTransactionSession s,
                                              VdbReadWriteTransaction rwTxn,
                                              VdiOperation requestOperation) 
                                              throws VdbSQLException,
                                                     VdbLostConnectionException,
                                                     VdbTransactionException
    {
        // Runs one of two stored procedures chosen by subtype, passing the server's history delete
        // size. It returns true whenever no exception escapes.
        VxxtTRACE.out("VDJ: IN processClearHistory");
    
        VdbCallableStatement cs1      = null;
        
        int historyDeleteSize = m_appServer.getHistoryDeleteSize();

        // pick the clear-history procedure by subtype
        String sqlStatement;
        if (requestOperation.getSubType().equals("ClearHistoryTrunc"))
        {
            sqlStatement = "begin SMP_VDJ.processClearHistoryAfterTrunc(?); end;"; 
        }
        else
        {
            sqlStatement = "begin SMP_VDJ.processClearHistoryAfterMark(?); end;"; 
        }
                                                                                                    
        try
        {       
            // The procedure runs in the caller's read-write transaction; this method never
            // commits.
            cs1 = s.createCallableStatement(sqlStatement);;
            cs1.bindParameter(historyDeleteSize);
            rwTxn.executeQuery(cs1);
            
            VxxtTRACE.out("VDJ: OUT processClearHistory");
        }
        finally
        {  
            Vdb.forceStatementClose(cs1);
        }
        
        return true;
    }


    //------------------------------------------------------------
    // processJobModification()
    //
    //------------------------------------------------------------
    private boolean processJobModification(VdbTransactionSession s,
                                           VdbReadWriteTransaction rwTxn,
                                           VdiOperation requestOperation) 
                                           throws VdbSQLException,
                                                  VdbLostConnectionException,
                                                  VdbTransactionException        
    {        
        // Only traces the operation and returns false.
        VxxtTRACE.out("VDJ: IN  processJobModification()");

        boolean jobIsStillAlive = false;

        VxxtTRACE.out("VDJ: ID        = " + requestOperation.getId());
        VxxtTRACE.out("VDJ: Type      = " + requestOperation.getType());
        VxxtTRACE.out("VDJ: Sub Type  = " + requestOperation.getSubType());
        VxxtTRACE.out("VDJ: Node      = " + requestOperation.getNode());        
        VxxtTRACE.out("VDJ: USer Name = " + requestOperation.getUserName());

        VxxtTRACE.out("VDJ: OUT processJobModification()");

        return jobIsStillAlive;                
    }

   
   
    //------------------------------------------------------------
    // updateSchemaForNotification()
    //
    //------------------------------------------------------------
    private boolean updateSchemaForNotification(VdbTransactionSession s,
                                                VdbReadWriteTransaction rwTxn,
                                                VdiNotification notification,
                                                int[] retOutputIDOut) 
                                                throws VdiNotificationException,
                                                       VdbSQLException,
                                                       VdbLostConnectionException,
                                                       VdbTransactionException
    {        
        // Applies one agent notification to the job tables inside the caller's transaction. It
        // locks the job/target row, updates it for the subtype, stores any output as a new row and
        // records a log entry. It returns false when the row is missing, or when the stored status
        // is 14 or 13 and the subtype is neither.
        VxxtTRACE.out("VDJ: IN  updateSchemaForNotification()");
        
        // Check the arguments
        if (notification == null)
        {
            VxxtTRACE.out("VDJ: OUT  updateSchemaForNotification() - null notification");
            return false;
        }

        // jdbc statements
        VdbStatement statement0  = null;
        VdbStatement statement   = null;
        VdbStatement statement2  = null;
        VdbStatement statement4  = null;
        VdbStatement statement5  = null;
        VdbResultSet resultSet   = null;

        
        // Job Attributes from the agent
        int    notificationId   = notification.notificationId;
        // serviceName carries the target name and notificationId the job id.
        String targetName       = notification.serviceName; 
        String nodeName         = notification.nodeName;
        long    timeStamp        = notification.timeStamp;
        int     timeZone         = notification.timeZone;
        String output           = null;
        
        // Check the targetName
        if (targetName.length() == 0) 
        {
            // Without a target name nothing is stored and the notification proceeds.
            VxxtTRACE.out("VDJ: OUT  updateSchemaForNotification() - No targetName");
            return (true);
        }
        
        Timestamp timestamp = new Timestamp(timeStamp);

        // Get the output as bytes
        if (notification.attrs != null)
        {
            output = getNVPValue(notification.attrs, "output");
        }
        byte outputArray [] = null;
        
        // Stays 0 when there is no output, so log rows then carry output id 0.
        int blobID         = 0;
        // the state from the db, used to avoid duplicate processing of job statuses
        int statusFromDb   = 0;
        
        int subtype = notification.subtype;
        
        try    
        {            
            // lock the job/target row
            statement0 = s.createStatement("SELECT           " +
                                           "status,       " + 
                                           "node_name,     " +
                                           "exec_num,     " + 
                                           "target_type    " +
                                           "from SMP_VDJ_JOB_PER_TARGET " +
                                           " WHERE job_id = ? " +
                                           "and target_name = ? " +
                                           "FOR UPDATE");
            
            statement0.bindParameter(notificationId);
            statement0.bindParameter(targetName);

            // FOR UPDATE locks the row in the caller's transaction until it ends, so notifications
            // for the same job and target are applied one at a time.
            resultSet = rwTxn.executeQuery(statement0);

            // Check if there is such a job running
            if (!resultSet.next()) 
            {
                statement0.close();
                statement0 = null;
                VxxtTRACE.out("VDJ: No active job found with jobID=" + notificationId + ", targetName=" + targetName, 4);
                return (false);
            }
    
            // get the db status and exec number
            statusFromDb     = resultSet.getInt(resultSet.findColumn("STATUS"));
            int execNum      = resultSet.getInt(resultSet.findColumn("EXEC_NUM"));

            statement0.close();
            statement0 = null;
            
            if (subtype == 2 &&                                       // scheduled
                    execNum == 0 &&                                   // no execution so far
                    (statusFromDb == 14 || statusFromDb == 13)        // job was deleted in the interim
                    )
            {

                // A scheduled notification for a job already marked 14 or 13 before its first run
                // queues a DeleteJob operation, which processJobDeletion later turns into a cancel
                // on the agent. An illegal-operation error is only traced.
                VdiOperation[] ops = new VdiOperation[1];

                ops[0] = new VdiOperation(notificationId, "VdjJob", "DeleteJob", targetName, nodeName, "NotUsed");

                VxxtTRACE.out("VDJ: updateSchemaForNotification -- submit DeleteJob operation ...", 3);
                
                try
                {
                    submitOperations(s, rwTxn, ops);
                } 
                catch (VddIllegalOperationException e)
                {
                    VxxtTRACE.out("VDJ: VddIllegalOperationException:" + e.reason, 16);
                    e.printStackTrace();
                }
            }

            // reset before choosing the update for this status
            statement = null;
            
            // && binds tighter than ||, so the test reads: subtype 14, or subtype 13, or a stored
            // status that is neither 14 nor 13. For example, stored 14 with subtype 9 skips the
            // update, while stored 14 with subtype 14 still goes through.
            if (subtype == 14 ||          // allow subtype = deleted thru under any state
                subtype == 13 ||          // allow subtype = deleting thru as well. (this is just dropped below)
                statusFromDb != 14 &&     // to prevent duplicate processing of the same status 
                statusFromDb != 13)       // to prevent duplicate processing of the same status
            {
            
                switch(subtype)
                {
                    case 1:
                        // submitted: only accepted while the db still holds status 1
                        if(statusFromDb != 1) 
                        {   
                            VxxtTRACE.out("VDJ: out-of-order SUBMITTED received");
                            break;
                        }
                    // Case 1 falls through to here when accepted, sharing the occur_time update
                    // with subtypes 8 and 15.
                    case 8:
                    case 15:
                        
                        statement = s.createStatement("UPDATE SMP_VDJ_JOB_PER_TARGET " +
                                                      "set   occur_time   = ?, " +
                                                      " time_zone    = ?, " +
                                                      " status       = ? " +
                                                      "WHERE                      job_id       = ? " +
                                                      "and   target_name  = ? ");
                        
                        statement.bindParameter(timestamp);
                        statement.bindParameter(timeZone);
                        statement.bindParameter(subtype);
                        statement.bindParameter(notificationId);
                        statement.bindParameter(targetName);
                        break;          
                    
                    case 2:
                        // scheduled: exec_num++ and set the status
                        
                        VxxtTRACE.out("VDJ: JOB_STATUS_SCHEDULED RECIEVED", 3);
                        
                        // Example of the race branch: exec_num 0 with stored status 4 means a
                        // start arrived before this first schedule, so the status stays 4 while
                        // exec_num still goes from 0 to 1.
                        int scheduledStatus = subtype;
                        
                        if(execNum == 0 && statusFromDb != 1)   
                        {
                            VxxtTRACE.out("VDJ: take care the race condition of 1st SCHEDULED notification", 3);
                            scheduledStatus = statusFromDb;
                        }
                        
                        statement = s.createStatement("UPDATE SMP_VDJ_JOB_PER_TARGET " +
                                                      "set   exec_num       = exec_num + 1, " +
                                                      " next_exec_time = ?, " +
                                                      " time_zone      = ?, " +
                                                      " status         = ? " +
                                                      "WHERE                        job_id         = ? " +
                                                      "and  target_name    = ? ");
                        
                        statement.bindParameter(timestamp);
                        statement.bindParameter(timeZone);
                        statement.bindParameter(scheduledStatus);
                        statement.bindParameter(notificationId);
                        statement.bindParameter(targetName);
                        
                        break;
                    
                    case 4:
                        VxxtTRACE.out("VDJ: JOB_STATUS_STARTED RECIEVED", 3);
                        
                        statement = s.createStatement("UPDATE SMP_VDJ_JOB_PER_TARGET " +
                                                      "set   start_time  = ?, " +
                                                      " time_zone   = ?, " +
                                                      " status      = ? " +
                                                      "WHERE                      job_id      = ? " +
                                                      "and    target_name = ? ");
                        
                        statement.bindParameter(timestamp);                                          
                        statement.bindParameter(timeZone);
                        statement.bindParameter(subtype);
                        statement.bindParameter(notificationId);
                        statement.bindParameter(targetName);
                        break;

                    // Subtype 6 changes no row here but still gets a log entry below.
                    case 6:
                        break;
                    
                    case 9:
                    case 11:
                    case 14:
                    case 18:
                    case 20:
                    case 22:
                        
                        VxxtTRACE.out("VDJ: "+"JOB_STATUS_COMPLETED/FAILED/DELETED/SKIPPED RECIEVED"+subtype, 3);
                        
                        statement = s.createStatement("UPDATE SMP_VDJ_JOB_PER_TARGET " +
                                                      "set   finish_time = ?, " +
                                                      " time_zone   = ?, " +
                                                      " status      = ? " +
                                                      "WHERE                      job_id      = ? " +
                                                      "and    target_name = ? ");
                        
                        statement.bindParameter(timestamp);                                          
                        statement.bindParameter(timeZone);
                        statement.bindParameter(subtype);
                        statement.bindParameter(notificationId);
                        statement.bindParameter(targetName);                            

                        break;
                        
                    // Subtype 13 returns before the output and log steps.
                    case 13:
                        VxxtTRACE.out("VDJ: OUT  updateSchemaForNotification() - status = DELETING");
                        return true;
                        
                    // Unknown subtypes also return true with nothing recorded.
                    default: VxxtTRACE.out("VDJ: OUT  updateSchemaForNotification() - unknown status ="+subtype);
                        return true;
                }
            
                // if we get through, then we've determined we have some form of update to perform above....
                // (otherwise we dropped through a previous condition, which is a no-op)
                if (statement != null)
                {
                    rwTxn.executeDML(statement);
                    // cleanup
                    statement.close();
                    statement = null;
                }
            }
            
            
            // if there was an output string passed in for this job... create a blob for it.

            if (output != null)
            {
                if (output.length() != 0)
                {
                    
                    //pull next blobID to use to hold the output string for this job
                    String blobIDRetrieval = "SELECT SMP_VDJ_JOB_OUTPUT_SEQ.nextval from dual";
                    // The new output id comes from a sequence and is handed back through
                    // retOutputIDOut; processNotification uses it to replace the output text.
                    blobID = rwTxn.executeSingletonIntQuery(blobIDRetrieval);
                    VxxtTRACE.out("VDJ: New Blob ID = " + blobID);
                    retOutputIDOut[0] = blobID; 
                    
                    // Encoded with the platform default charset, matching the decoding in the
                    // output readers.
                    outputArray = output.getBytes();
                    
                    statement2 = s.createStatement("INSERT into SMP_VDJ_JOB_OUTPUT " +
                                                   "(blob_id,         " +
                                                   "length,          " +
                                                   "data)           " +
                                                   "values          " +
                                                   "(?, ?, ?)");
                    
                    statement2.bindParameter(blobID);
                    statement2.bindParameter(outputArray.length);
                    statement2.bindParameter(outputArray);
                        
                    rwTxn.executeDML(statement2);
                    
                    // cleanup
                    statement2.close();
                    statement2 = null;
                }
            }
            
            // Now do the processing for the job log table.
            if ((subtype == 14 && statusFromDb != 14) 
                ||
                subtype == 2  
                ||
                subtype == 4 
                ||
                subtype == 8
                ||
                subtype == 9
                ||
                subtype == 6
                ||
                subtype == 11
                ||
                subtype == 18
                ||
                subtype == 20
                ||
                subtype == 22)
            {
                // Logged subtypes are 14 on its first arrival (stored status not yet 14), plus 2,
                // 4, 6, 8, 9, 11, 18, 20 and 22; subtypes 1 and 15 are not logged.
                VxxtTRACE.out("VDJ: updateSchemaForNotification: Record an entry in the job Log");          

                statement0 = s.createStatement("SELECT                   " +
                                               "time_zone,          " + 
                                               "job_name,           " + 
                                               "target_name,        " +
                                               "node_name,          " +
                                               "target_type,        " +
                                               "deliver_time,       " +
                                               "exec_num,           " +
                                               "start_time,         " +
                                               "finish_time,        " +
                                               "next_exec_time,     " +
                                               "occur_time,         " +
                                               "status             " +
                                               "from SMP_VDJ_JOB_PER_TARGET " +
                                               "WHERE                   " +
                                               "job_id      = ? " +
                                               "and target_name = ? ");
                
                // The row is read again after the update, so exec_num already includes the
                // increment from a scheduled notification.
                statement0.bindParameter(notificationId);
                statement0.bindParameter(targetName); 
                
                resultSet = rwTxn.executeQuery(statement0);

                // Check if there is such a job running
                if (resultSet.next()) 
                {
                   String jobName1 = resultSet.getString(resultSet.findColumn("JOB_NAME"));
                   String targetType = resultSet.getString(resultSet.findColumn("TARGET_TYPE"));
                   int execNum1 = resultSet.getInt(resultSet.findColumn("EXEC_NUM")); 
                   // An exec number of 0 is logged as 1, so entries before the first scheduled
                   // update share execution 1 with it.
                   if(execNum1==0)
                        execNum1=1;
                   VxxtTRACE.out("Values inserted into LOG (jobID="+notificationId+")"+
                                    "(targetName="+targetName +")" +
                                    "(exec_num="+execNum1+")" +
                                    "(status="+subtype+")"+
                                    "(outputID="+blobID+")"+
                                    "(timestamp="+timeStamp+")"+
                                    "(tz="+timeZone+")");                  
                   // Check if this log entry already exists
                   statement5 = s.createStatement("SELECT job_id, " +
                                                  "target_name, " +
                                                  "time_stamp, " +
                                                  "time_zone, " +
                                                  "status " +
                                                  "  FROM SMP_VDJ_JOB_LOG " + 
                                                  " WHERE job_id = ? " + 
                                                  "   AND target_name = ? " +   
                                                  "   AND time_stamp = ? " +    
                                                  "   AND time_zone = ? " +
                                                  "   AND status = ? ");
                                                               
                   // Duplicates are detected on job, target, time stamp, zone and status; a
                   // repeated notification with identical values is traced and not inserted again.
                   statement4 = s.createStatement("INSERT into SMP_VDJ_JOB_LOG  " +
                                                  "(job_id,              " +
                                                  "target_name,         " +
                                                  "exec_num,            " +
                                                  "status,              " +
                                                  "time_stamp,          " +
                                                  "time_zone,           " +
                                                  "output_id)          " +
                                                  "values              " + 
                                                  "(?, ?, ?, ?, ?, ?, ?)");
                    
                   statement5.bindParameter(notificationId);
                   statement5.bindParameter(targetName); 
                   statement5.bindParameter(timestamp); 
                   statement5.bindParameter(timeZone);
                   statement5.bindParameter(subtype);
                   resultSet = rwTxn.executeQuery(statement5);
                                    
                   if (resultSet.next())
                   {
                      // this is a duplicated entry,
                      VxxtTRACE.out("** ERROR **: VdjJogManagerImpl: Attempt to insert duplicate log entry.  Error ignored .. ", 16);
                   } else 
                   {
                      statement4.bindParameter(notificationId);
                      statement4.bindParameter(targetName);
                      statement4.bindParameter(execNum1);
                      statement4.bindParameter(subtype);
                      statement4.bindParameter(timestamp);
                      statement4.bindParameter(timeZone);
                      statement4.bindParameter(blobID);
                  
                      rwTxn.executeDML(statement4);
                   }     
                   
                    // append exec_num to the notification attributes
                    if (notification.attrs != null)
                    {
                       // exec_num is appended as a new last attribute by copying into an array one
                       // longer; for example [output] becomes [output, exec_num=3].
                       VdiNameValuePair[] nvps = notification.attrs;
                
                       VdiNameValuePair[] nvps2 = new VdiNameValuePair[nvps.length + 1];
                       for (int i = 0; i < nvps.length; i++)
                       {
                           nvps2 [i] = nvps [i];
                       }
                    
                       VdiNameValuePair nvp2 = new VdiNameValuePair("exec_num", Integer.toString(execNum1));
                       nvps2 [nvps.length] = nvp2;
                    
                       notification.attrs = nvps2;
                    }
                }
                statement0.close();
            }
        }
        catch (VdbSQLException e)                       
        {
            VxxtTRACE.out("VDJ: Caught VdbSQLException: " + e.reason, 16);
            VxxtTRACE.out(e);
            // Every database fault becomes RETRY. This method never commits; the caller's
            // transaction decides what is kept.
            throw new VdiNotificationException(VdiNotificationExceptionCode.RETRY);
        } catch (VdbLostConnectionException e) {
            VxxtTRACE.out("VDJ: Caught VdbLostConnectionException: " + e.reason, 16);
            VxxtTRACE.out(e);
            throw new VdiNotificationException(VdiNotificationExceptionCode.RETRY);
        }
        catch (VdbTransactionException e)
        {
            VxxtTRACE.out("VDJ: Caught VdbTransactionException: " + e.reason, 16);
            VxxtTRACE.out(e);
            throw new VdiNotificationException(VdiNotificationExceptionCode.RETRY);
        }
        finally
        {
            Vdb.forceStatementClose(statement0);
            Vdb.forceStatementClose(statement);
            Vdb.forceStatementClose(statement2);
            Vdb.forceStatementClose(statement5);
            Vdb.forceStatementClose(statement4);
        }

        // a deleted/deleting job only accepts deleted/deleting notifications
        if ((subtype != 14) && (subtype != 13) && (statusFromDb == 14 || statusFromDb == 13))
        {
            VxxtTRACE.out("VDJ: OUT updateSchemaForNotification(), return false");
            return false;
        }
        else 
        {
            VxxtTRACE.out("VDJ: OUT updateSchemaForNotification(), return true");
            return true;
        }  
    }
    
     
    //------------------------------------------------------------
    // getUserNameFromOEMKey
    //
    //------------------------------------------------------------
    String getUserNameFromOEMKey(VxxOEMKey oemKey) 
                                 throws VxxInvalidOEMKeyException,
                                        VdjJobManagerException
    {          
        // Returns the name of the principal behind the key. A lost connection becomes message 254;
        // other lookup errors propagate as declared.
        VduEMOID emPrincipalOID    = null;
     
        // Get the message bundle
        MessageBundle messageBundle = null;
        Locale locale = VxxLocale.getLocale(oemKey.locale);
        messageBundle = new MessageBundle ("Vd", locale);
     
        // Try to validate the session and get the oid
        try
        {
            emPrincipalOID = sessionService.getPrincipalForOEMKey(oemKey);
        } 
     
        catch (VdbLostConnectionException e)
        {
            VxxtTRACE.out("VDJ: Caught VdbLostConnectionException: " + e.reason, 16);
            VxxtTRACE.out(e);
            Object []args = {e.reason};
          
            throw new VdjJobManagerException(messageBundle.
                                             getMessage("254", 
                                                        true,
                                                        args));
        }
     
        return emPrincipalOID.getName();
    }// getUserNameFromOEMKey
         

    //------------------------------------------------------------
    // verifyEMKey()
    //
    //------------------------------------------------------------
    private void verifyEMKey(VxxOEMKey oemKey) throws 
                        VxxInvalidOEMKeyException,
                        VdjJobManagerException,
                        VdbLostConnectionException
    {
        // The key is validated first, then the principal must hold the JOB privilege. Lack of it
        // gives message 275, an unknown principal or object id gives 250, and other failures give
        // message 2.
        VxxtTRACE.out("VDJ: ################## VerifyEMKey ######################");
        // Get the message bundle
        MessageBundle messageBundle = null;
        Locale locale = VxxLocale.getLocale(oemKey.locale);
        messageBundle = new MessageBundle("Vd", locale);

        // Now validate the OEM key
        sessionService.validateSessionKey(oemKey);
    
        try
        {
            String userName = getUserNameFromOEMKey(oemKey);

            if ( !securityService.isAuthorized( userName,
                                                "JOB"))
            {
                throw new VdjJobManagerException(messageBundle.
                                                 getMessage("275", true));
            } // endif authorized

        } //try
        catch (VduNoPrincipalException e)
        {
            VxxtTRACE.out("VDJ: Caught VduNoPrincipalException: " + e.reason, 15);
            throw new VdjJobManagerException(messageBundle.
                                             getMessage("250", true));
        } catch (VduNoOIDException e)
        {
            VxxtTRACE.out("VDJ: Caught VduNoOIDException: " + e.reason, 15);
            throw new VdjJobManagerException(messageBundle.
                                             getMessage("250", true));
        }
        catch (VduException e)
        {
            VxxtTRACE.out("VDJ: Caught VduException: " + e.reason, 15);
            throw new VdjJobManagerException(messageBundle.
                                             getMessage("2", true));
        } // catch for verifing priv
    }
     
    private String getNVPValue(VdiNameValuePair[] nvps, String targetName) 
    {    
        
        // Returns the value of the first pair whose name matches, comparing case-sensitively, or
        // null when the list is null or has no such name.
        if (nvps == null)
        {
            return null;
        }
            
        String value = null;
            
        for (int i = 0; i < nvps.length; i++) 
        {
                
            if (nvps[i].name.equals(targetName)) 
            {
                value = nvps[i].value;
                break;
            }      
        }
            
        return value;
    }

/**
 * Job manager backed by the SMP_VDJ_JOB table. It answers job lookups and removes active jobs.
 */
    //  utility to set a value for a name in a NVPair list
    private void setNVPValue(VdiNameValuePair[] nvpList,
                             String name,
                             String value) {
        // Sets only the first matching pair; a name not present, or a null list, leaves everything
        // unchanged.
        if (nvpList == null) 
	    return;

        for (int i = 0; i < nvpList.length; ++i)
          if ( nvpList[i].name.equals(name) )
            { nvpList[i].value = value; return; }
    }

    // utility to get the existing jobs of an owner
    private int[] getJobsOfOwner(String owner, Locale locale) {
        // Collects the ids of every job and library whose owner column equals the given name
        // exactly, in query order.
        VxxtTRACE.out(
                "VdjJobManagerImpl: IN  getJobsOfOwner()"
                      + ":" + owner
                     );

        VdbAutoCommitSession  sesService=null; // session
        int[]       jobs       = null;       // return
        Vector      jrows      = null;       // job summary rows
        VdbResultSet    rs=null;          // Result set
        VdbStatement    stmt=null;        // Select statement
        String ourSQL = "SELECT "
            + "            job_id, "
            + "        job_name, "
            + "        job_id, "
            + "        is_lib "
            + "         from SMP_VDJ_JOB "
            + "  WHERE owner = ? " ;
        try {

            // Connect
            try {
                // A session failure escapes as a RuntimeException with message 280.
                sesService = sessionService.getAutoCommitSession();
            }
            catch(VdbLostConnectionException e) {
                MessageBundle msgBundle = new MessageBundle("Vd", locale);
                throw new RuntimeException(msgBundle.getMessage("280", true));        
            }

            // Build statement
            stmt = sesService.createStatement(ourSQL);
            stmt.bindParameter(owner);

            // Execute query
            rs = sesService.executeQuery(stmt);

            // Loop through
            jrows = new Vector();
            int iJi = rs.findColumn("JOB_ID");
            while (rs.next()) {
                jrows.addElement(new Integer(rs.getInt(iJi)));
            }

            // Close
            stmt.close();
            stmt=null;

        } catch (VdbSQLException e) {
            VxxtTRACE.out("VdjJobManagerImpl.getJobsOfOwner: Caught VdbSQLException: "
                                                              + e.reason
                                                            , 
                                                            16);
            VxxtTRACE.out(e);
        } catch (VdbLostConnectionException e) {
            VxxtTRACE.out("VdjJobManagerImpl.getJobsOfOwner: Caught VdbLostConnectionException: "
                                                              + e.reason
                                                            , 
                                                            16);
            VxxtTRACE.out(e);
        }
        finally {
            Vdb.forceStatementClose(stmt);
            sessionService.releaseSession(sesService);  
        }

        //
        jobs = new int[jrows.size()];
        // Unboxes the collected ids into the returned array, keeping query order.
        for (int i = 0; i < jobs.length; ++i)
            jobs[i] = ((Integer)(jrows.elementAt(i))).intValue();


        VxxtTRACE.out(
                "VdjJobManagerImpl: OUT getJobsOfOwner()"
            );

        return jobs;

    }

    /*
     * Flattens a list of targets and returns the names of the resulting targets
     */
    public String[] flattenTargetList(VxxOEMKey    oemKey,
                                      VdnTarget[]  inTargets,
                                      String       forType)
    {
        // Expands the targets through the target service and keeps only their names. On a target
        // or security error it traces and returns null.
        VxxtTRACE.out("VDJ: IN  flattenTargetList()");
    
        VdnTarget []me = null;
        String [] results = null;

        try {
            me = targetService.flattenTargetList(oemKey,
                                                 inTargets,
                                                 forType);
        
            if (me != null) {
                results = new String[me.length];
                for (int i = 0;i < me.length; i++)
                    results[i] = me[i].name;
            }
        } 
        catch (VdnException e) {
            VxxtTRACE.out("VDJ: Caught VdnException: " + 
                          e.reason,
                          16);
        }
        catch (VxxSecurityException e) {
            VxxtTRACE.out("VDJ: Caught VxxSecurityException: " + 
                          e.reason,
                          2);
        }
        VxxtTRACE.out("VDJ: OUT flattenTargetList()");
    
        return results;
    }

    /*
     * Returns the name of the node of a target
     */
    public String getNodeOfTarget(String targetName,
                                  String targetType)
        throws VdnException
    {
        // Asks the target service for the node that holds the named target and returns that node's
        // name.
        VxxtTRACE.out("VDJ: IN  getNodeOfTarget()");
    
        VdnTarget myNode = new VdnTarget(targetName,
                                         targetType);
        VdnTarget me = targetService.getNode(myNode);
        
        VxxtTRACE.out("VDJ: OUT getNodeOfTarget()");
    
        return me.name;
    }

    //Given a job Id, get corresponding target_type from SMP_VDJ_JOB
    private String getTargetTypeOfService(VdbTransactionSession  sesService,
                                          VdbReadWriteTransaction trans,
                                          int                     jobId)
                  throws VdbSQLException, VdbLostConnectionException, 
                         VdbTransactionException, VdjJobManagerException
    {
        // Job id -1 returns an empty string without querying. A missing row returns null, which
        // processNotification then turns into an empty service type.
        VxxtTRACE.out(
                "VDJ: IN getTargetTypeOfService()"
            );
        String myTargetType    = null;
        VdbResultSet     rs    = null;
        VdbStatement    stmt   = null;

        final String selectSQLString = 
              "SELECT "
            + "            target_type "
            + "from SMP_VDJ_JOB "
            + "  WHERE job_id = ? " ;

        try {
            //Catch an invalid jobId passed.
            if(jobId == -1)
                return new String("");

            stmt = sesService.createStatement(selectSQLString);
            stmt.bindParameter(jobId);
   
            // Execute
            rs = trans.executeQuery(stmt);

            // Build from the rows
            int iJi = rs.findColumn("TARGET_TYPE");
            // If several rows came back, the last one wins.
            while (rs.next()) {
                myTargetType = rs.getString(iJi);
            }

            // Close
            stmt.close();
            stmt=null;
        }
        finally {
            Vdb.forceStatementClose(stmt);        
        }

        VxxtTRACE.out(
                "VDJ: OUT getTargetTypeOfService(), target type is : " +  myTargetType
            );

        return myTargetType;
    }

    // Given the job id, get the job owner name
    public String getJobOwner(int jobId) {
        // Returns the job's owner, or null when there is no row or a database fault was traced; a
        // session failure escapes as a RuntimeException with message 280.
        VxxtTRACE.out("VDJ: IN getJobOwner()");

        VdbAutoCommitSession   sesService=null; // session
        VdbResultSet    rs=null;         // Result set
        VdbStatement    stmt=null;       // Select statement
        String owner = null;
        final String selectSQLString = 
              "SELECT "
            + "            job_name, "
            + "      owner, "
            + "         is_fixit "
            + "       from SMP_VDJ_JOB "
            + "  WHERE job_id = ? " ;
        try {

            // Connect
            try {
                sesService = sessionService.getAutoCommitSession();
            }
            catch(VdbLostConnectionException e) {
                MessageBundle msgBundle = new MessageBundle("Vd", Locale.getDefault());
                throw new RuntimeException(msgBundle.getMessage("280", true));        
            }

            stmt = sesService.createStatement(selectSQLString);
            stmt.bindParameter(jobId);

            // Execute
            rs    = sesService.executeQuery(stmt);

            // Build from the rows
            int idx = rs.findColumn("OWNER");
            while (rs.next()) {
                owner = rs.getString(idx);
            }

            // Close
            stmt.close();
        } catch (VdbSQLException e) {
            VxxtTRACE.out("VDJ: Caught VdbSQLException: "
                                                              + e.reason
                                                            , 
                                                            16);
            VxxtTRACE.out(e);
        } catch (VdbLostConnectionException e) {
            VxxtTRACE.out("VDJ: Caught VdbLostConnectionException: "
                                                              + e.reason
                                                            , 
                                                            16);
            VxxtTRACE.out(e);
        } finally {
            Vdb.forceStatementClose(stmt);
            sessionService.releaseSession(sesService);
        }

        VxxtTRACE.out("VDJ: OUT getJobOwner(), owner is : " + owner);

        return owner;
    }

    // Given the jobName and owner, get list of matching VdiObjectID
    public VdiObjectID[] getIDs(VxxOEMKey oemkey,
                   String jobName,
                   String owner)
                   throws VxxSecurityException,
                   VdiInvalidNameException,
                   VdiInvalidUserException,
                   VdbSQLException,
                   VdbLostConnectionException {

        VdiObjectID[] empt = new VdiObjectID[0];
        VdbAutoCommitSession    sesService=null;        // VDB session
        VdbStatement       stmt=null;        // Statement
        VdbResultSet       rs=null;          // Result set

        try {
            Locale locale = VxxLocale.getLocale(oemkey.locale);
            MessageBundle msgBundle = new MessageBundle("Vd", locale);

            // Check OMS session
            try {
                // Key failures are reported as VxxSecurityException code 1, with message 250 for
                // an invalid key.
                verifyEMKey(oemkey);  // session validation
            }
            catch (VxxInvalidOEMKeyException e) {
                throw new VxxSecurityException(1,
                                               msgBundle.getMessage("250", true)); 
            }
            catch (VdjJobManagerException e) {
                throw new VxxSecurityException(1,
                                               e.reason);
            }

            // Check owner
            try {
                // The owner is checked upper-cased; an unknown owner gives
                // VdiInvalidUserException.
                securityService.isValidPrincipal(owner.toUpperCase());
            }
            catch (VduNoPrincipalException e) {
                VxxtTRACE.out("VDJ: VduNoPrincipalException: "
                                                             + e.reason
                                                          , 
                                                          16);
                throw new VdiInvalidUserException(owner);
            }
            catch (VduException e) {
                VxxtTRACE.out("VDJ: VduNoPrincipalException: "
                                                             + e.reason
                                                          , 
                                                          16);
                throw new VxxSecurityException(1,
                                               e.reason);
            }

            // Connect
            try {
                sesService = sessionService.getAutoCommitSession();
            }
            catch(VdbLostConnectionException e) {
                throw new RuntimeException(msgBundle.getMessage("280", true));        
            }

            final String selectSQLString = 
                  "SELECT "
                + "            job_id "
                + "         from SMP_VDJ_JOB "
                + "  WHERE lower(job_name) = ? and lower(owner)   = ? " ;

            // Build select
            Vector<VdiObjectID> jobIDs = new Vector<VdiObjectID>();
            stmt = sesService.createStatement(selectSQLString);
            // Name and owner are both compared lowercase.
            stmt.bindParameter(jobName.toLowerCase());
            stmt.bindParameter(owner.toLowerCase());

            // Execute
            rs                   = sesService.executeQuery(stmt);

            // Loop
            int cnt = 0;
            int iJi = rs.findColumn("JOB_ID");
            while (rs.next()) {
                // cnt counts every row found, authorized or not. A name that exists but is hidden
                // therefore yields an empty array rather than VdiInvalidNameException.
                ++cnt;

                // The ID we're adding
                String id  = rs.getString(iJi);

                // Check permission on the job
                VduEMOID emoid = new VduEMOID("JOB", 
                                              owner, 
                                              id);
                boolean iha = false;
                try {
                    // Same VIEW check as the output readers; a missing object id, missing
                    // principal or security error hides the job.
                    iha = VdiMasObjectWithACLImpl.isAuthorized(m_appServer,
                                                               oemkey,
                                                               "VIEW",
                                                               emoid);
                }
                catch (VduNoOIDException e) {
                    iha = false;
                }
                catch (VduNoPrincipalException e) {
                    //job owner is invalid (may be deleted)
                    iha = false;
                }
                catch (VduException e) {
                    VxxtTRACE.out("VDJ: Caught VduException " + e.reason);
                    e.printStackTrace();
                    throw new RuntimeException(e.reason);
                }
                catch (VxxSecurityException e) {
                    iha = false;
                }

                // Add to list
                if (iha)
                    jobIDs.addElement(
                          new VdiObjectID(id
                                         ,owner));
            }

            // Close
            stmt.close();
            stmt=null;

            // We should have rows
            if (cnt <= 0)
                throw new VdiInvalidNameException(jobName);

            // Copy to array
            VdiObjectID[] results = new VdiObjectID[jobIDs.size()];
            jobIDs.copyInto(results);
            return results;

        } catch (VxxSecurityException e) {
            VxxtTRACE.out("VDJ: VxxSecurityException: "
                                                     + e.reason
                                                    , 
                                                    2);
            VxxtTRACE.out(e);
            throw e;
        } catch (VdbSQLException e) {
            VxxtTRACE.out("VDJ: VdbSQLException: "
                                                      + e.reason
                                                    , 
                                                    16);
            VxxtTRACE.out(e);
            throw e;
        } catch (VdbLostConnectionException e) {
            VxxtTRACE.out("VDJ: VdbLostConnectionException: "
                                                              + e.reason
                                                            , 
                                                            16);
            VxxtTRACE.out(e);
            throw e;
        } finally {
            Vdb.forceStatementClose(stmt);        
            sessionService.releaseSession(sesService);
        }
    }

    protected VdmNotificationManager getNotificationManager()
    {
        // Looked up by name on each call.
        return (VdmNotificationManager)m_appServer.getReference("vdm");
    }
    
    // Remove Active Jobs
    public void removeActiveJobs(VxxOEMKey oemKey, 
                                 VdjActiveJobItem[] jobs)
        throws VxxInvalidOEMKeyException,
               VdbSQLException,
               VdjJobManagerException,
               VdjIncompleteRemovalException
    {
        // Validates the key, takes a system transaction session and hands the list to the overload
        // that takes a session. That session is released afterwards in every case.
        String methodName = "removeActiveJobs()";
        VxxtTRACE.out("VdjJobManagerImpl.removeActiveJobs: IN ");
        if ((jobs == null) || (jobs.length < 1)) {
            VxxtTRACE.out("VdjJobManagerImpl.removeActiveJobs entered with empty job list. Returning");
            return;
        }
        VdbTransactionSession trans = null;
        // check the session
        Locale locale = VxxLocale.getLocale(oemKey.locale);
        MessageBundle msgBundle = new MessageBundle("Vd", locale);
        
        try
        {
            try
            {
                verifyEMKey(oemKey);  // session validation
            }
            catch(VdbLostConnectionException e) {
                throw new VdjJobManagerException(
                    msgBundle.getMessage("254", true, new Object[]{e.reason}));
            }

            // Get Transaction Session
            trans = sessionService.getSystemTransactionSession(false);
            if(trans == null) {
                VxxtTRACE.out("VdjJobManagerImpl.removeActiveJobs: Cannot get Transaction Session",
                              16);
                throw new VdjJobManagerException(
                    msgBundle.getMessage("271", true));
            }
            
            removeActiveJobs(oemKey, trans, jobs);
        }
        catch (VdbSQLException e) {
            VxxtTRACE.out("VdjJobManagerImpl.removeActiveJobs: Caught VdbSQLException: " + e.reason,
                          16); 
            VxxtTRACE.out(e);
            throw e;
        }
        catch (VdjJobManagerException e) {
            VxxtTRACE.out("VdjJobManagerImpl.removeActiveJobs: Caught VdjJobManagerException: " + 
                                                              e.reason,
                                                            15);
            throw e;
        }
        catch (VdjIncompleteRemovalException e) {
            VxxtTRACE.out("VdjJobManagerImpl.removeActiveJobs: Caught VdjIncompleteRemovalException: " + 
                                                              e.reason, 
                                                            15);
            throw e;
        }
        finally{
        	sessionService.releaseSession(trans);
            trans = null;
        }
        VxxtTRACE.out("VdjJobManagerImpl.removeActiveJobs: OUT ");
    }
    
    // Removes active jobs using the given transaction session
    public void removeActiveJobs(VxxOEMKey oemKey, 
                                 VdbTransactionSession sessionService,  // inbound session
                                 VdjActiveJobItem[] jobs)
        throws VxxInvalidOEMKeyException,
               VdbSQLException,
               VdjJobManagerException,
               VdjIncompleteRemovalException
    {
        // Groups the items by job name, which holds the job id as text, and passes each id with
        // its targets to removeActiveJobsAgainstTargets with routing flag N.
        int handled = 0;

        Locale l = VxxLocale.getLocale(oemKey.locale);
        MessageBundle msgBundle = new MessageBundle("Vd", l);
    
        // collator    
        Collator c = Collator.getInstance(l); 
        // prev holds one collation key per item, used both to sort and to detect runs of equal
        // names.
        CollationKey[] prev = new CollationKey[jobs.length];
        CollationKey flattened = c.getCollationKey(""); 
        String[] targs = new String[jobs.length];
        Vector job_ids = new Vector();
        Vector stride  = new Vector();
        int ninstances = 1;
        VxxtTRACE.out("VdjJobManagerImpl.removeActiveJobs entry");

        if ((jobs == null) || (jobs.length < 1)) {
            VxxtTRACE.out("VdjJobManagerImpl.removeActiveJobs entered with empty job list. Returning");
            return;
        }
        
        try {
            // collation keys
            for (int i = 0; i < jobs.length; ++i) {
                // A null key is replaced by the key of the empty string, so every item still has a
                // sort key.
                prev[i] = c.getCollationKey(jobs[i].jobItem.name);
    
                // Handle empty names
                if (prev[i] == null) {
                    prev[i] = flattened;
                }
            }
    
            // sort the items by job name
            VxxSortVector.quickSortItemsByCollKey(prev, jobs);
    
            // calculate number of in-name duplicates. We do these because there can be jobs with same name. 
            // we group them together and do the purging of notifications by groups

            // First item defines a start
            job_ids.addElement(jobs[0].jobItem.name);
            // Target of the first item
            targs[0] = jobs[0].targetName;
            // Worked example: sorted names 12, 12, 40 give job_ids [12, 40], stride [2, 1] and
            // targs holding the three target names in sorted order. stride says how many
            // consecutive targs belong to each id.
            int i;
            for (i = 1; i < jobs.length; ++i)
            {
                // Target of this item
                targs[i] = jobs[i].targetName;

                // Stride?
                if (prev[i].compareTo(prev[i-1]) == 0) { // equal job id
                    ninstances++;
                } else {
                    // Next group
                    job_ids.addElement(jobs[i].jobItem.name);
                    stride.addElement(new Integer(ninstances));
                    ninstances = 1;
                }
            }
            
            stride.addElement(new Integer(ninstances));
            // stride and job_ids always end with one entry per group, so one loop fills both
            // arrays.
            int stridea[] = new int[stride.size()];
            int ids[] = new int[job_ids.size()];
            for (int j=0; j < job_ids.size(); j++) {
                stridea[j] = ((Integer) stride.elementAt(j)).intValue();
                // Each group name is parsed as an integer job id; a non-numeric name ends in the
                // generic catch as a VdjJobManagerException.
                ids[j]     = new Integer((String) job_ids.elementAt(j)).intValue();
            }
            // The stride array is passed in the parameter named targetTypes.
            removeActiveJobsAgainstTargets(oemKey, ids, targs, stridea, "N", sessionService);
        }
        catch (VxxInvalidOEMKeyException e) {
            VxxtTRACE.out("VdjJobManagerImpl.removeActiveJobs caught VxxInvalidOEMKeyException: " +
                                                                e.reason);
            // Exceptions are re-created with the same reason. VdjIncompleteRemovalException is
            // rethrown as is, so its lists of failed ids reach the caller.
            throw new VxxInvalidOEMKeyException(e.reason);
        }
        catch (VdbSQLException e) {
            VxxtTRACE.out("VdjJobManagerImpl.removeActiveJobs caught VdbSQLException: " +
                                                                e.reason);
            throw new VdbSQLException(e.reason,
                                      e.oracleError,
                                      e.errorCode,
                                      e.sqlStmt);
        }
        catch (VdjJobManagerException e) {
            VxxtTRACE.out("VdjJobManagerImpl.removeActiveJobs caught VdjJobManagerException: " +
                                                                e.reason);
            throw new VdjJobManagerException(e.reason);
        }
        catch (VdjIncompleteRemovalException e) {
            VxxtTRACE.out("VdjJobManagerImpl.removeActiveJobs caught VdjIncompleteRemovalException: " +
                                                                e.reason);
            throw e;
        }
        catch (Exception e) {
            VxxtTRACE.out("VdjJobManagerImpl.removeActiveJobs caught Exception");
            e.printStackTrace();
            throw new VdjJobManagerException(e.getMessage());
        }

        VxxtTRACE.out("VdjJobManagerImpl.removeActiveJobs exit");
    }

// remove active jobs for all targets
    public void removeActiveJobsAgainstAllTargets(VxxOEMKey oemKey, 
                                                  String targetNames[])
        throws VxxInvalidOEMKeyException,
               VdjJobManagerException,
               VdbSQLException,
               VdjIncompleteRemovalException
    {
        // Removes the listed jobs from every one of their targets in one procedure call. Empty
        // input returns before the key is checked.
        VxxtTRACE.out("VdjJobManagerImpl.removeActiveJobsAgainstAllTargets: IN for session id: " +
                      oemKey.sessionId+", user name: "+oemKey.username);
        if ((targetNames == null) || (targetNames.length < 1)) {
            VxxtTRACE.out("VdjJobManagerImpl.removeActiveJobsAgainstAllTargets entered with empty job list. Returning");
            return;
        }
        
        // check the session
        Locale l = VxxLocale.getLocale(oemKey.locale);
        MessageBundle msgBundle = new MessageBundle("Vd", l);

        try {
            verifyEMKey(oemKey);  // session validation
        }      
        catch(VdbLostConnectionException e) {
            throw new VdjJobManagerException(
                msgBundle.getMessage("254", true, new Object[]{e.reason}));
        }
        VdbTransactionSession   sesService  =null;
       
        int n_jobs = targetNames.length;
        int[] sessionIds = new int[n_jobs];
        // Each targetNames entry is parsed as a job id into sessionIds; a non-numeric entry throws
        // NumberFormatException before any session is taken.
        for (int i = 0; i < n_jobs; ++i) {
            sessionIds[i] = Integer.parseInt(targetNames[i]);
        }

        // Get Transaction Session
        sesService = sessionService.getSystemTransactionSession(false);
        if(sesService == null) {
            VxxtTRACE.out("VdjJobManagerImpl.removeActiveJobs: Cannot get Transaction Session",
                          16);
            throw new VdjJobManagerException(
                msgBundle.getMessage("271", true));
        }
        
        // for all targets, with empty team
        
        String[] targs = new String[0]; // empty team
        int[] stride = new int[0];

        try{
            // Flag Y goes with empty target and stride arrays here, unlike the N and per-target
            // lists sent by removeActiveJobs.
            removeActiveJobsAgainstTargets(oemKey, sessionIds, targs, stride, "Y", sesService);
        } finally{
            sessionService.releaseSession(sesService);  
            sesService = null;
        }
    }

// This class provides the implementation of the job manager operations.
// It is implemented as a VdiManagerImpl and operates on behalf of the
// entire job class rather than for a particular job instance.


    public void removeActiveJobsAgainstTargets( VxxOEMKey emKey, int[] jobIds, String[] targetNames, int[] targetTypes,
						String routeDetails, VdbTransactionSession session)
	throws VxxInvalidOEMKeyException, VdjJobManagerException, VdbSQLException,
	       VdjIncompleteRemovalException
    {
	VxxtTRACE.out("VdjJobManagerImpl.removeActiveJobsAgainstTargets: IN for session id: "+
		      emKey.sessionId+", user name: "+emKey.username);

	Locale locale = VxxLocale.getLocale(emKey.locale);
        MessageBundle mb = new MessageBundle("Vd", locale);

	VdbCallableStatement callStat = null;
        VxxTimeStamp gmtTime = null;
	Timestamp gmtTimestamp = null;


        int tmp = 0;
        boolean commitSuccess = false;
        VdbReadWriteTransaction trans = null;

        try {
	  // This read-write transaction is committed or rolled back by closeTransaction in the finally
	  // block, according to commitSuccess.
	  trans = session.startReadWriteTransaction();
	  if(trans == null){

	    VxxtTRACE.out("VDJ: startReadWriteTransaction return null", 16);
	    throw new VdjJobManagerException(mb.getMessage("272",true));
	  }


	    boolean isSuperUsr = getSessionService().isSuperUser(emKey);

	    VxxTimeStamp tempTimel = new VxxTimeStamp(0L, 0);

	    int super_user = ((isSuperUsr) ? 1 : 0 );


	    // One GMT time is sent three ways: the raw millisecond stamp, a Timestamp built from it,
	    // and the zone.
	    gmtTime = VxxxDate.getCurrentGMTTimeStamp();
	    gmtTimestamp = new Timestamp(gmtTime.TimeStamp);

	    VxxtTRACE.out("VdjJobManagerImpl::removeActiveJobsAgainstTargets deleting jobs against all targets ...");

	    VxxtTRACE.out("VdjJobManagerImpl::removeActiveJobsAgainstTargets, passing"+
			  " the following information: \n username: "+emKey.username+"\n"+
			  "isSuperUser: "+isSuperUsr+"\n"+"m_domain: "+ m_domain);

	    VxxtTRACE.out("VdjJobManagerImpl::removeActiveJobsAgainstTargets, all targets"+
			  " against the jobs with the following job ids will be deleted: ");
	    VxxtTRACE.out("job ids: ");

	    for (int i = 0 ; i < jobIds.length ; ++i)
	    VxxtTRACE.out(""+jobIds[i]);


	    // Thirteen placeholders: ten inputs bound in the order below (user, super flag, job ids,
	    // stamp, Timestamp, zone, domain, targets, route flag, strides), then three integer-array
	    // outputs at positions 11, 12 and 13.
	    callStat =  session.createCallableStatement(" begin SMP_VDJ.deleteJobsAgainstTargets( ?, ?, "+ 
							"?, ?, ?, ?, ?, ?, "+ 
							"?, ?, ?, ?, ? ); end; " );
	    callStat.clearParameters();

	    callStat.bindParameter(emKey.username);
	    callStat.bindParameter(super_user);

	    callStat.bindParameter(jobIds);

	    callStat.bindParameter(gmtTime.TimeStamp);
	    callStat.bindParameter(gmtTimestamp);
	    callStat.bindParameter(gmtTime.TimeZone);
	    callStat.bindParameter(m_domain); 

	    callStat.bindParameter(targetNames); 
	    callStat.bindParameter(routeDetails);
	    callStat.bindParameter(targetTypes);
		
	    
	    int paramIndex = 11; 
	    
	    callStat.registerOutParameter(paramIndex, 
					  Types.ARRAY, 
					  "SMP_VD_INTEGERARRAY");
	    callStat.registerOutParameter(paramIndex+1, 
					  Types.ARRAY, 
					  "SMP_VD_INTEGERARRAY");
	    callStat.registerOutParameter(paramIndex+2, 
					  Types.ARRAY, 
					  "SMP_VD_INTEGERARRAY");

	    trans.executeQuery(callStat);


	    // Position 11 holds ids refused for lack of permission, 12 fixit job ids that could not be
	    // removed, and 13 invalid job ids; only the first two count as failures.
	    BigDecimal[] bigDecIds       = (BigDecimal[]) callStat.getArrayObject(paramIndex);
            BigDecimal[] bigDecFixitIds  = (BigDecimal[]) callStat.getArrayObject(paramIndex+1);
            BigDecimal[] bigDecJobIds    = (BigDecimal[]) callStat.getArrayObject(paramIndex+2);

	    callStat.close();
            callStat = null;

            // Set before the failure check, so the removals that did succeed are committed even
            // when the incomplete-removal exception is thrown.
            commitSuccess = true;
      
	    int noPerm = bigDecIds.length;
	    int permFixit= bigDecFixitIds.length;
	    int invalidJobId = bigDecJobIds.length;
            
	    VxxtTRACE.out("VdjJobManagerImpl::removeActiveJobsAgainstAllTargets noPermissionsCount = "+noPerm);
	    VxxtTRACE.out("VdjJobManagerImpl::removeActiveJobsAgainstAllTargets activeFixitJobsCount = "+permFixit);
	    VxxtTRACE.out("VdjJobManagerImpl::removeActiveJobsAgainstAllTargets invalidJobIdCount = "+invalidJobId);

	    // Example: 2 refused ids and 1 fixit id give totalFailed 3. The message is 3 followed by
	    // message 3010, and the exception carries both id lists.
	    int totalFailed = noPerm + permFixit;

	    if(totalFailed > 0)
	      {
		int[] failedKeys = new int[noPerm];
		int[] failedFixitJobs =  new int[permFixit];
		String[] failedSeverityKeys = new String[0];  /*dont care */

		for(int i = 0; i < noPerm; i++)
                    failedKeys[i] = bigDecIds[i].intValue();

		for(int i = 0; i < permFixit; i++)
                    failedFixitJobs[i] = bigDecFixitIds[i].intValue();

		VxxtTRACE.out("VdjJobManagerImpl.removeActiveJobsAgainstAllTargets: "+totalFailed+" active jobs can't be removed due to lack of permission", 4);

		throw new VdjIncompleteRemovalException(totalFailed + mb.getMessage("3010", true),
							failedKeys, failedFixitJobs, failedSeverityKeys);
	      }

	} catch( VdbLostConnectionException ex) {
	    // A lost connection here maps to message 280.
	    throw new VdjJobManagerException(mb.getMessage("280", true));
	} catch(VdbSQLException sqlE) {
	    VxxtTRACE.out("VdjJobManagerImpl.removeActiveJobs: Caught VdbSQLException: " + sqlE.reason, 16);
	    VxxtTRACE.out(sqlE);
	    throw sqlE;
	} catch(VdbTransactionException txne) {
	 VxxtTRACE.out("VDJ: Caught VdbTransactionException: " + txne.reason, 16);
	 throw new VdjJobManagerException(txne.reason);
	}

        finally {
	  Vdb.forceStatementClose(callStat);
            callStat = null;

	    try {
		// closeTransaction failures are only traced, so the original outcome stands.
		closeTransaction(trans, commitSuccess);
	    } catch (VdjJobManagerException e) {
		VxxtTRACE.out("VDJ: Caught VdjJobManagerException: " + e.reason, 16);
	    }
	    trans = null;
	}
	VxxtTRACE.out("VdjJobManagerImpl.removeActiveJobsAgainstAllTargets: OUT for session id: "+
		      emKey.sessionId+", user name: "+emKey.username);
    }

    // Removes the given library jobs; jobs the user may not remove are counted
    // and reported afterwards.
    public void removeLibJobs( VxxOEMKey emKey, VdjJobItem[] jobItems)
	throws VxxInvalidOEMKeyException, VdbSQLException, VdjJobManagerException,
	       VdjIncompleteRemovalException
    {
	// Removes library jobs one by one in a single transaction. Refused items are counted and
	// reported after the commit.
	String ourMeth = new String("removeLibJobs()");
	VxxtTRACE.out("VDJ: IN " + ourMeth);
	VdbTransactionSession session = null;
	VdbReadWriteTransaction trans = null;
	boolean commitSuccess = false;
	int countDenied = 0;
	Locale locale = VxxLocale.getLocale(emKey.locale);
        MessageBundle mb = new MessageBundle("Vd", locale);

	try {
	    try {
		verifyEMKey(emKey);
	    }
	    catch (VdbLostConnectionException lc) {
		throw new VdjJobManagerException(mb.getMessage("254", true, new Object[]{lc.reason}));
	    }

	    session = sessionService.getSystemTransactionSession(false);

	    if(session == null){
				VxxtTRACE.out("VDJ: Cannot get Transaction Session", 16);
				throw new VdjJobManagerException(mb.getMessage("271",true));
			}

	    trans = session.startReadWriteTransaction();

	    if(trans == null){
				VxxtTRACE.out("VDJ: startReadWriteTransaction return null", 16);
				throw new VdjJobManagerException(mb.getMessage("272",true));
		}

	    // A permission refusal is counted and the loop goes on; any other error aborts, and the
	    // rollback in the finally block undoes every removal made so far.
	    for (int i=0; i<jobItems.length; i++) {
		try {
		    removeOneLibJob(emKey, session, trans, jobItems[i]);
		}
		catch (VxxSecurityException sec) {
		    countDenied++;
		}
	    }
	    commitSuccess = true;
        }
	catch( VdbTransactionException txne) {
	 VxxtTRACE.out("VDJ: Caught VdbTransactionException: " + txne.reason, 16);
	   VxxtTRACE.out(txne);
	 throw new VdjJobManagerException(txne.reason);
	}
	catch (VdjJobManagerException jme) {
	 		VxxtTRACE.out("VDJ: VdjJobManagerException: " + jme.reason, 15);
	 		throw jme;
		}
		finally {
			try {
				closeTransaction(trans, commitSuccess);
				sessionService.releaseSession(session);
				session = null;
			} catch (VdjJobManagerException e) {
				VxxtTRACE.out("VDJ: Caught VdjJobManagerException: " + e.reason, 16);
			}
		}

		trans = null;

	// Thrown after the commit, so the permitted removals persist even when some items were denied.
	if (countDenied > 0) {
	    VxxtTRACE.out("VDJ: " + countDenied
			  + " active jobs can't be removed due to lack of permission", 4);
	    throw new VdjIncompleteRemovalException(countDenied
						    + mb.getMessage("3011", true),
						    new int[0], new int[0], new String[0]);

	}
	VxxtTRACE.out("VDJ: OUT " + ourMeth);
    }

    private void sortLogItemsByJobId(VxxOEMKey emKey,
				     VdjJobLogItem[] items) {
	// Orders the items by the collation key of the job name (the id as text) in the caller's
	// locale; a null key is replaced by the empty-string key.
	Collator cl = Collator.getInstance(VxxLocale.getLocale(emKey.locale));
	CollationKey[] jobNameKeys = new CollationKey[items.length];
	CollationKey defKey = cl.getCollationKey("");
	for (int i=0; i<items.length; i++) {
	    jobNameKeys[i] = cl.getCollationKey(items[i].activeJobItem.jobItem.name);
	    if (jobNameKeys[i] == null)
		jobNameKeys[i] = defKey;
	}

	VxxSortVector.quickSortItemsByCollKey(jobNameKeys, items);
    }

    public void removeJobLogs( VxxOEMKey emKey, VdjJobLogItem[] jobLogItems)
	throws VxxInvalidOEMKeyException, VdbSQLException, VdjJobManagerException,
	       VdjIncompleteRemovalException
    {
	// Removes the listed log entries through one stored function call. The number it reports as
	// failed is turned into an incomplete-removal exception after the commit.
	String ourMeth = new String("removeJobLogs()");
	VxxtTRACE.out("VDJ: IN " + ourMeth);
	VdbTransactionSession session = null;
	VdbReadWriteTransaction trans = null;
	VdbCallableStatement cs = null;
        int numFailed = 0;
        boolean commitSuccess = false;
	Locale locale = VxxLocale.getLocale(emKey.locale);
        MessageBundle mb = new MessageBundle("Vd", locale);

	try {
	    try {
		verifyEMKey(emKey);
	    }
	    catch (VdbLostConnectionException lc) {
		throw new VdjJobManagerException(mb.getMessage("254", true, new Object[]{lc.reason}));
	    }

	    session = sessionService.getSystemTransactionSession(false);
	    if(session == null){

	      VxxtTRACE.out("VDJ: Cannot get Transaction Session", 16);
	      throw new VdjJobManagerException(mb.getMessage("271",true));
	    }


	  trans = session.startReadWriteTransaction();

	  if(trans == null){

	    VxxtTRACE.out("VDJ: startReadWriteTransaction return null", 16);
	    throw new VdjJobManagerException(mb.getMessage("272",true));
	  }

	    sortLogItemsByJobId(emKey, jobLogItems);

	    // Each item becomes a three-field record: numeric job id, target name, numeric exec
	    // number. The records are bound as an array of SMP_VDI_OBJ_OCC values.
	    Object[][] fieldValues = new Object[jobLogItems.length][];
	    for (int i=0; i<jobLogItems.length; i++) {
		Object[] vals = new Object[3];
		vals[0] = BigDecimal.valueOf(Integer.parseInt(jobLogItems[i].activeJobItem.jobItem.name));
		vals[1] = jobLogItems[i].activeJobItem.targetName;
		vals[2] = BigDecimal.valueOf(jobLogItems[i].execNum);
		fieldValues[i] = vals;
	    }


	    VxxTimeStamp gmtTime = null;
	    gmtTime = VxxxDate.getCurrentGMTTimeStamp();

	  // The function result is read from position 1 and the integer-array output from position 7;
	  // element 0 of that array is the failure count.
	  cs = session.createCallableStatement("begin ? := SMP_VDJ.removeJobLogs(?,?,?,?,?,?); end;");


	    cs.registerOutParameter(4);
            cs.bindParameter(emKey.username);
            boolean superUser = getSessionService().isSuperUser(emKey);
            cs.bindParameter(superUser ? 1 : 0);
	    cs.bindParameter(gmtTime.TimeStamp);
	    cs.bindParameter(gmtTime.TimeZone);
	    cs.bindParameter("SMP_VDI_OBJ_OCC_ARRAY", "SMP_VDI_OBJ_OCC",
			     fieldValues);
            cs.registerOutParameter(7, Types.ARRAY,
				    "SMP_VD_INTEGERARRAY");

	    trans.executeQuery(cs);

	    int lastResult = cs.getInt(1);

            BigDecimal[] oracleTuples = (BigDecimal[])cs.getArrayObject(7);

            numFailed = oracleTuples[0].intValue();

	    // Set only after the call returns, so any fault rolls back every log removal.
	    commitSuccess = true;

	}
	catch( VdbSQLException sqlE) {
	    VxxtTRACE.out("VDJ: Caught VdbSQLException: " + sqlE.reason, 16);
	    VxxtTRACE.out(sqlE);
	    throw new VdjJobManagerException(sqlE.reason);
	}
	catch( VdbLostConnectionException lc) {
	    VxxtTRACE.out("VDJ: Caught VdbLostConnectionException: " + lc.reason, 16);
	    VxxtTRACE.out(lc);
	    throw new VdjJobManagerException(lc.reason);
	}
	catch( VdbTransactionException txne) {
	 	VxxtTRACE.out("VDJ: Caught VdbTransactionException: " + txne.reason, 16);
	 	VxxtTRACE.out(txne);
	 	throw new VdjJobManagerException(txne.reason);
	}
	catch (VdjJobManagerException jme) {
	 		VxxtTRACE.out("VDJ: VdjJobManagerException: " + jme.reason, 15);
	 		throw jme;
		}
	finally {
	    try {
			Vdb.forceStatementClose(cs);
			cs = null;
			closeTransaction(trans, commitSuccess);
			sessionService.releaseSession(session);
			session = null;
		} catch (VdjJobManagerException e) {
			VxxtTRACE.out("VDJ: Caught VdjJobManagerException: " + e.reason, 16);
	    }
	    trans = null;
	}

	// Example: 2 failures give a message of 2 followed by message 3012.
	if (numFailed > 0) {
	    VxxtTRACE.out("VDJ: " + numFailed
			  + " active jobs can't be removed due to lack of permission", 4);
	    throw new VdjIncompleteRemovalException(numFailed
						    + mb.getMessage("3012", true),
						    new int[0], new int[0], new String[0]);
	}
	VxxtTRACE.out("VDJ: OUT " + ourMeth);
    }

    public void removeAllJobLogs(VxxOEMKey emKey)
	throws VxxInvalidOEMKeyException, VdbSQLException, VdjJobManagerException,
	       VdjIncompleteRemovalException
    {
      // Removes all job logs the caller may remove through one stored procedure. For users other
      // than super users, failures are reported after the commit.
      String ourMeth = "removeAllJobLogs()";

      VxxtTRACE.out("VDJ: IN " + ourMeth);

      VdbTransactionSession session = null;
      VdbReadWriteTransaction trans = null;
      VdbCallableStatement cs = null;

      int commitDone = 0;
      boolean commitSuccess = false;

      Locale locale = VxxLocale.getLocale(emKey.locale);
      MessageBundle mb = new MessageBundle("Vd", locale);

      try
	{
	  // Here a lost connection from verifyEMKey reaches the outer catch and becomes message 254.
	  verifyEMKey(emKey);

	  boolean isSuperUsr = getSessionService().isSuperUser(emKey);

	  session = sessionService.getSystemTransactionSession(false);
	  if(session == null)
	    {
	      VxxtTRACE.out("VDJ: Cannot get Transaction Session", 16);
	      throw new VdjJobManagerException(mb.getMessage("271",true));
	    }

	  trans = session.startReadWriteTransaction();

	  if(trans == null)
	    {
	      VxxtTRACE.out("VDJ: startReadWriteTransaction return null", 16);
	      throw new VdjJobManagerException(mb.getMessage("272",true));
	    }

	  cs = session.createCallableStatement("begin SMP_VDJ.removeAllJobLogs(?,?,?); end;");

	  cs.bindParameter(emKey.username);

          int super_user = ((isSuperUsr) ? 1 : 0 );

          cs.bindParameter(super_user);
	      
	  int paramIndex = 3;

	  cs.registerOutParameter(paramIndex, 
				  Types.ARRAY, 
				  "SMP_VD_INTEGERARRAY");
		    	 
	  trans.executeQuery(cs);

	  // Element 0 holds the success count and element 1 the failure count.
	  BigDecimal[] oracleTuples = (BigDecimal[])cs.getArrayObject(paramIndex);

	  cs.close();
	  cs = null;

	  // The commit happens before the failure test, so a partial removal persists.
	  trans.executeCommit();
	  // commitDone marks that the commit has happened, so the finally block does not roll back.
	  commitDone = 1; // success.

	  int succCount    = oracleTuples[0].intValue();
	  int failedCount  = oracleTuples[1].intValue();

	  // Super users never get the incomplete-removal exception, even when failures are reported.
	  if(!isSuperUsr && (failedCount > 0)) // non super users are not allowed to delete one or more job log entries 
	    {
	      VxxtTRACE.out("" + failedCount + " job logs can't be removed due to lack of permission", 4);
	      throw new VdjIncompleteRemovalException("" + failedCount + mb.getMessage("3012", true),
						      new int[0], new int[0], new String[0]);
	    }
	}
      catch( VdbLostConnectionException ex)
	{
	  VxxtTRACE.out("VDJ: VdbLostConnectionException: " + ex.reason, 16);
	  VxxtTRACE.out(ex);
	  throw new VdjJobManagerException(mb.getMessage("254", true, new Object[]{ex.reason}));
	}
      catch(VdbSQLException sqlE)
	{
	  VxxtTRACE.out("VDJ: Caught VdbSQLException: " + sqlE.reason, 16);
	  VxxtTRACE.out(sqlE);
	  throw sqlE;
	}
      catch(VdbTransactionException txne) 
	{
	  VxxtTRACE.out("VDJ: Caught VdbTransactionException: " + txne.reason, 16);
	  VxxtTRACE.out(txne);
	  throw new VdjJobManagerException(txne.reason);
	}
      catch (VdjJobManagerException jme) 
	{
	  VxxtTRACE.out("VDJ: VdjJobManagerException: " + jme.reason, 15);
	  VxxtTRACE.out(jme);
	  throw jme;
	}
      finally
	{
	  Vdb.forceStatementClose(cs);
	  cs = null;
	  if (commitDone == 0) Vdb.forceTransactionRollback(trans);
	  sessionService.releaseSession(session);
	  session = null;
	}

      VxxtTRACE.out("VDJ: OUT " + ourMeth);
    }

    /**
     * removes one active job from its target
     */
    protected void removeOneActiveJob(VxxOEMKey       a_key,
                                      VdbTransactionSession a_session,
                                      VdjActiveJobItem a_activeJobItem)
        throws VxxSecurityException,  VdbSQLException,
               VdjJobManagerException
    {
        // Removes one job from one target. It checks FULL access, then locks the job/target row
        // and lets removeOneActiveJobStart issue the delete and update the status, committing at
        // the end.
        String     methodName = "removeOneActiveJob()";
        VxxtTRACE.out("VDJ: IN " + methodName
               + " activeJobItem=" + a_activeJobItem);

        VdbReadWriteTransaction readTransact = null;
        VdbStatement            stmt = null;
        VdbResultSet            rslt = null;

        /* job ingredients */
        String     jobIDString = a_activeJobItem.jobItem.name;
        String     jobOwner    = a_activeJobItem.jobItem.owner;
        String     targetName  = a_activeJobItem.targetName;


        // messages are localized by the user's locale
        Locale     nlsLocale;
        nlsLocale  = VxxLocale.getLocale(a_key.locale);
        MessageBundle vdMB;
        vdMB = new MessageBundle("Vd", nlsLocale);

        try { // to build ingredients

            // check permission
            VdjJobImpl jobImpl = instantiateJobImplObj(a_key,
                                     jobIDString, jobOwner);
            VxxtTRACE.out("VDJ: check permisson ...");
            try
            {
                // FULL access is required. A missing object id or principal gives message 250 and
                // other security failures give 2 or their own reason, all as VxxSecurityException
                // code 1.
                if (!jobImpl.isAuthorized("FULL"))
                {
                    throw( new VxxSecurityException
                           ((int)1, vdMB.getMessage("275",true)));
                }
            } catch (VduNoOIDException e)
              {
                  throw( new VxxSecurityException
                         ((int)1, vdMB.getMessage("250",true)));

              } catch (VduNoPrincipalException e)
                {
                    throw( new VxxSecurityException
                           ((int)1, vdMB.getMessage("250",true)));

                } catch (VduException e)
                  {
                      VxxtTRACE.out("VDJ: Caught VduException " + e.reason);
                      throw( new VxxSecurityException
                             ((int)1, vdMB.getMessage("2", true)));
                } catch (VxxSecurityException e)
                  {
                      throw( new VxxSecurityException
                             ((int)1, e.reason));
                }
            int     intJobID =0;
            intJobID = new Integer(jobIDString).intValue();

            String     nodeName    = null;
            String     targetType  = null;
            int        status      = 0;

            // issue query to see if such a (job, target) exists
            // and in what state; we also need to know
            // 1) the node where the job will run,
            // 2) the target type of the job
            // ---------------------------------------------------------
            String selectStmnt = "SELECT           status,       node_name,     exec_num,     target_type    from SMP_VDJ_JOB_PER_TARGET  WHERE job_id = ? and target_name = ? FOR UPDATE";
            transact: {
                // This transaction spans the lock, the delete request and the status update, and
                // is committed only at the end; the rollback in the finally block covers every
                // earlier exit.
                readTransact = a_session.startReadWriteTransaction();
                if (null == readTransact)
                {
                    VxxtTRACE.out("VDJ: startReadWriteTransaction return null",16);
                    throw (new VdjJobManagerException(vdMB.getMessage("272", true)));
                }
                stmt = a_session.createStatement(selectStmnt);
                stmt.bindParameter(intJobID);
                stmt.bindParameter(targetName);

                rslt = readTransact.executeQuery(stmt);

                // in normal (or sane) situation there should be one and only one qualifying
                // target
                if (rslt.next())
                {
                    // prepare parameters for subsequent calls
                    nodeName    = rslt.getString(rslt.findColumn("NODE_NAME"));
                    targetType  = rslt.getString(rslt.findColumn("TARGET_TYPE"));
                    status      = rslt.getInt(rslt.findColumn("STATUS"));
                } // if rslt.next()

                else
                {
                    stmt.close();
                    stmt = null;
                    String jobName = jobIDString;
                    // With no row for the job and target, message 3005 names the job id.
                    throw (new VdjJobManagerException(vdMB.getMessage("3005", true,
                                             new Object[] {jobName})));
                } // else

                stmt.close();
                stmt = null;

                removeOneActiveJobStart(a_key, a_session, readTransact,
                                        intJobID, jobOwner, targetName,
                                        nodeName,  targetType, status);

                // NOTES currently we don't remove the entire
                // job even if the removal of the single job
                // target leaves no more active job
                // on this job
                readTransact.executeCommit();
                // Nulled after commit, so the finally block has no transaction left to roll back.
                readTransact  =  null;

            } //transact
        } catch (VdbLostConnectionException e)
          {
              VxxtTRACE.out("VDJ: VdbLostConnectionException: " +
                            e.reason, 16);
              VxxtTRACE.out(e);
              throw (new VdjJobManagerException(vdMB.getMessage("254", true, new Object[] {e.reason})));
          } catch (VdbSQLException e)
            {
                 VxxtTRACE.out("VDJ: Caught VdbSQLException: " +
                           e.reason, 16);
                 VxxtTRACE.out(e);
                 throw e;
            } catch (VdbTransactionException e)
              {
                  VxxtTRACE.out("VDJ: Caught VdbTransactionException: " +
                              e.reason, 16);
                  VxxtTRACE.out(e);
                  throw( new VdjJobManagerException (e.reason));
              } catch  (VdjJobManagerException ex)
                {
                    VxxtTRACE.out("VDJ: VdjJobManagerException: " + ex.reason, 15);
                    throw ex;

                } finally
                  {
                      Vdb.forceStatementClose( stmt );
                      Vdb.forceTransactionRollback( readTransact );
                }
        VxxtTRACE.out("VDJ: OUT " + methodName);

    } //removeOneActiveJob()



    /**
     * perform actual removal of one library job
     */
    private void removeOneLibJob(VxxOEMKey           a_key,
                                 VdbTransactionSession      a_session,
                                 VdbReadWriteTransaction    a_readTransact,
                                 VdjJobItem          a_jobItem)
        throws VxxSecurityException,    VdjJobManagerException
    {
        // Removes one library job after checking FULL access: the job object is loaded by id, then
        // removed through the job object itself.
        String     methodName = "removeOneLibJob()";
        VxxtTRACE.out("VDJ: IN " + methodName + " jobItem=" + a_jobItem);

        /* job ingredients */
        String     jobIDString = a_jobItem.name;
        String     jobOwner    = a_jobItem.owner;


        // messages are localized by the user's locale
        Locale         nlsLocale;
        nlsLocale  = VxxLocale.getLocale(a_key.locale);
        MessageBundle   vdMB;
        vdMB = new MessageBundle("Vd", nlsLocale);

        try { // to remove the lib job

            // check permission
            VdjJobImpl  jobImpl = instantiateJobImplObj(a_key,
                                     jobIDString, jobOwner);
            VxxtTRACE.out("VDJ: check permisson ...");
            try
            {
                if (!jobImpl.isAuthorized("FULL"))
                {
                    throw( new VxxSecurityException
                           ((int)1, vdMB.getMessage("275",true)));
                }
            } catch (VduNoOIDException e)
              {
                  throw( new VxxSecurityException
                         ((int)1, vdMB.getMessage("250", true)));
              } catch (VduNoPrincipalException e)
                {
                    throw( new VxxSecurityException
                           ((int)1, vdMB.getMessage("250", true)));
                } catch (VduException e)
                  {
                      VxxtTRACE.out("VDJ: Caught VduException " + e.reason);
                      throw( new VxxSecurityException
                             ((int)1, vdMB.getMessage("2", true)));

                } catch (VxxSecurityException e)
                  {
                      throw( new VxxSecurityException
                             ((int)1, e.reason));
                }

            String jobObjName = jobIDString;
            try
            {
                // initialize the existing job object by its job ID

                VxxtTRACE.out("VDJ: calling VdjJobImpl.initExisting(), jobObjName=" + jobObjName);
                // The job object is loaded with the server default locale; a failure gives message
                // 3013.
                jobImpl.initExisting(Locale.getDefault(), null, null,
                                     jobObjName, 0);

            } catch (VboInitFailureException e)
              {
                  throw( new VdjJobManagerException
                         (vdMB.getMessage("3013", true, new Object[] {jobObjName})));
              }

            VxxtTRACE.out("VDJ: calling VdjJobImpl.removeFromDataSource() ..");
            try
            {
                // A removal failure gives message 3014 with the job id.
                jobImpl.removeFromDataSource();
            } catch (VboDataSourceUpdateException e)
              {
                  throw( new VdjJobManagerException
                         (vdMB.getMessage("3014",true, new Object[] {jobObjName})));
              }
        } catch (VdjJobManagerException ex)
          {
              VxxtTRACE.out("VDJ: VdjJobManagerException: " + ex.reason, 15);
              throw ex;
          }
        VxxtTRACE.out("VDJ: OUT " + methodName);
    } //removeOneLibJob()



    protected void removeOneActiveJobStart(VxxOEMKey     a_key,
                                           VdbTransactionSession a_session,
                                           VdbReadWriteTransaction a_readTransact,
                                           int       a_jobID,
                                           String    a_jobOwner,
                                           String    a_targetName,
                                           String    a_nodeName,
                                           String    a_targetType,
                                           int       a_status)
        throws VdbSQLException, VdbLostConnectionException,
               VdbTransactionException, VdjJobManagerException
    {
        VdbStatement   stmt = null;
        VdbResultSet   rslt = null;
        String         stmtStr;
        // The zero stamp is replaced by the current GMT time before it is used.
        VxxTimeStamp   curTimeStamp = new VxxTimeStamp(0, 0);

        // prepare for localizing all messages based on effective locale
        Locale  nlsLocale = VxxLocale.getLocale(a_key.locale);
        MessageBundle   vdMB = new MessageBundle("Vd", nlsLocale);

        try
        {
            // get the attributes of the job
            stmtStr = "SELECT                         time_zone,                 job_name,                  owner,                     NVL(description, ' ') \"description\",     app_name,                  target_type,               schedule,                  submit_time,               is_fixit,                  is_lib,                    last_mod_by,               last_mod_time,             incomplete,                overriding_node_creds     from SMP_VDJ_JOB              WHERE job_id = ?              ";

            stmt = a_session.createStatement(stmtStr);
            stmt.bindParameter(a_jobID);

            // Reads the job's row to learn whether it is a fixit job.
            rslt = a_readTransact.executeQuery(stmt);

            // we know there is one and only one row for this jobID
            if (rslt.next())
            {
                // prepare data required by following calls
                if (rslt.getBoolean(rslt.findColumn("IS_FIXIT")))
                {
                    VxxtTRACE.out("VDJ: try to remove a fixit job," +
                               " check with event manager ... ");
                    VdeEventManagerImpl evtMgr;
                    evtMgr = (VdeEventManagerImpl)m_appServer.getReference("vde");

                    // A fixit job that the event manager still uses for this target cannot be
                    // removed; message 3015 is raised.
                    if (0 != evtMgr.isFixitJobInUse(a_jobID,
                        new VdnTarget(a_targetName, a_targetType)).length)
                    {
                        Vdb.forceStatementClose(stmt);

                        throw (new VdjJobManagerException(
                                        vdMB.getMessage("3015", true)));

                    } // if fixit job in use
                } // if isFixit


            }
            else // no such job at all
            {
                Vdb.forceStatementClose(stmt);
                // With no job row there is nothing to do, and the method returns quietly.
                return;
            } // else

            VdiOperation [] opList = new VdiOperation[1];
            int ltr = 0;

            // the delete operation is not issued when the status
            // is 1, 14 or 15
            if (!((a_status == 1)||
                (a_status == 14)||
                (a_status == 15)))
            {

                opList[ltr++] =
                    new VdiOperation(a_jobID, "VdjJob", "DeleteJob",
                                     a_targetName, a_nodeName, a_jobOwner);

                VxxtTRACE.out("VDJ: submit DeleteJob operation ...", 3);
                try
                {
                    submitOperations(a_session, a_readTransact, opList);
                } catch (VddIllegalOperationException ex)
                  {
                      Vdb.forceStatementClose(stmt);
                      throw( new VdjJobManagerException
                             (vdMB.getMessage("2", true)));
                  }
            } // if job is deployed on peers

            // now that the delete operation is issued,
            // update the target state of the job
            // delete_pending
            stmt.close();
            stmt = null;

            if ((a_status != 13) &&
                (a_status != 14)         &&
                (a_status != 15))
            { // skip the update when the status is 13, 14 or 15
                // Status 13 is written with the current GMT time. A subtype 13 notification with
                // no addresses then follows in the same transaction.
                stmt = a_session.createStatement("UPDATE SMP_VDJ_JOB_PER_TARGET set   occur_time   = ?,  time_zone    = ?,  status       = ? WHERE                      job_id       = ? and   target_name  = ? ");
                // 'occur_time' is bound as a java.sql.Timestamp
                curTimeStamp = VxxxDate.getCurrentGMTTimeStamp();
                stmt.bindParameter(new Timestamp(curTimeStamp.TimeStamp));
                stmt.bindParameter(curTimeStamp.TimeZone);
                stmt.bindParameter(13);
                stmt.bindParameter(a_jobID);
                stmt.bindParameter(a_targetName);

                a_readTransact.executeDML(stmt);

                stmt.close();
                stmt = null;

                VxxtTRACE.out("VDJ: send JOB_STATUS_DELETING notificaiton ...", 3);
                VdiNameValuePair [] emptyData = new VdiNameValuePair[0];
                VdiNotification notification =
                    new VdiNotification(a_jobID,
                                        1,
                                        13,
                                        a_nodeName,
                                        a_targetName,
                                        a_targetType,
                                        curTimeStamp.TimeStamp,
                                        curTimeStamp.TimeZone,
                                        false,
                                        emptyData);
                VdiAddress[] dest = new VdiAddress[0];
                VdiAddressedNotification addrNtf  =
                    new VdiAddressedNotification(notification, dest, m_domain);

                Notify(a_session, a_readTransact, addrNtf);

                // For status 1 no DeleteJob was sent to the agent, so a subtype 14 notification
                // follows at once; updateSchemaForNotification later records it as deleted.
                if (a_status == 1)
                {
                    VxxtTRACE.out("VDJ: current status is SUBMITED, send JOB_STATUS_DELETED notificaiton ...", 3);
                    curTimeStamp = VxxxDate.getCurrentGMTTimeStamp();
                    emptyData = new VdiNameValuePair[0];
                    notification =
                        new VdiNotification(a_jobID,
                                            1,
                                            14,
                                            a_nodeName,
                                            a_targetName,
                                            a_targetType,
                                            curTimeStamp.TimeStamp,
                                            curTimeStamp.TimeZone,
                                            false,
                                            emptyData);
                    dest = new VdiAddress[0];
                    addrNtf  =
                        new VdiAddressedNotification(notification, dest, m_domain);

                    Notify(a_session, a_readTransact, addrNtf);
                } // if status == SUBMITTED


            } // end if, for the status

        } catch (VdjJobManagerException ex)
          {
	  if (stmt !=null)
	  {
	  // The statement is closed before the exception is rethrown.
	  stmt.close(); // will close the result set also.
	  stmt = null;
	  }
                VxxtTRACE.out("VDJ: VdjJobManagerException: "
                            + ex.reason);
                throw ex;
        }
    } //removeOneActiveJobStart()




    /**
     * perform actual removal of one job log
     */
    private void removeOneJobLog(VxxOEMKey           a_key,
                                      VdbTransactionSession      a_session,
                                      VdbReadWriteTransaction    a_readTransact,
                                      VdjJobLogItem       a_logItem)
        throws VxxSecurityException,  VdbSQLException,
               VdjJobManagerException
    {
        // Deletes one execution's log entries for a job and target after checking FULL access,
        // then removes the job through VdjJobImpl, all in the caller's transaction.
        String     methodName = "removeOneJobLog()";
        VxxtTRACE.out("VDJ: IN " + methodName + " logItem=" + a_logItem);

        VdbStatement            stmt = null;

        /* job log ingredients */
        String jobIDString = a_logItem.activeJobItem.jobItem.name;
        String jobOwner    = a_logItem.activeJobItem.jobItem.owner;
        String targetName  = a_logItem.activeJobItem.targetName;
        int    execNum     = a_logItem.execNum;

        // messages are localized by the user's locale
        Locale     nlsLocale;
        nlsLocale  = VxxLocale.getLocale(a_key.locale);
        MessageBundle vdMB;
        vdMB = new MessageBundle("Vd", nlsLocale);

        try { // to build ingredients

            // check permission
            VdjJobImpl jobImpl = instantiateJobImplObj(a_key,
                                     jobIDString, jobOwner);
            VxxtTRACE.out("VDJ: check permisson ...");
            try
            {
                if (!jobImpl.isAuthorized("FULL"))
                {
                    throw( new VxxSecurityException
                           ((int)1, vdMB.getMessage("275",true)));
                }
            } catch (VduNoOIDException e)
              {
                  throw( new VxxSecurityException
                         ((int)1, vdMB.getMessage("250",true)));

              } catch (VduNoPrincipalException e)
                {
                    throw( new VxxSecurityException
                           ((int)1, vdMB.getMessage("250", true)));

                } catch (VduException e)
                  {
                      VxxtTRACE.out("VDJ: Caught VduException " + e.reason);
                      throw( new VxxSecurityException
                             ((int)1, vdMB.getMessage("2", true)));
                } catch (VxxSecurityException e)
                  {
                      throw( new VxxSecurityException
                             ((int)1, e.reason));
                }

            int     intJobID=0;
            intJobID = new Integer(jobIDString).intValue();

            // Deletes every log row of that execution whatever its status.
            stmt = a_session.createStatement("DELETE from SMP_VDJ_JOB_LOG  WHERE                   job_id      = ?  and target_name = ?  and exec_num    = ?      ");
            stmt.bindParameter(intJobID);
            stmt.bindParameter(targetName);
            stmt.bindParameter(execNum);

            transact: {
                a_readTransact.executeDML(stmt);
                stmt.close();
                stmt = null;
                // Removing execution 1 also removes any rows stored with exec number 0.
                if (execNum == 1)
                {
                    stmt = a_session.createStatement("DELETE from SMP_VDJ_JOB_LOG  WHERE                   job_id      = ?  and target_name = ?  and exec_num    = ?      ");
                    stmt.bindParameter(intJobID);
                    stmt.bindParameter(targetName);
                    stmt.bindParameter(0); // exec_num = 0

                    a_readTransact.executeDML(stmt);
                    stmt.close();
                    stmt = null;
                }
                // remove the job from the job tables
                try
                {
                    // The job itself is removed from the job tables; a storage failure gives
                    // message 3014.
                    VdjJobImpl.removeJobFromTables(intJobID, jobOwner,
                                                   a_session, a_readTransact,
                                                   this);
                } catch (VdiMasStorageException e)
                  {
                      throw( new VdjJobManagerException
                             (vdMB.getMessage("3014", true, new Object[] {jobIDString})));
                }

            } //transact
        } catch (VdbLostConnectionException e)
          {
              VxxtTRACE.out("VDJ: VdbLostConnectionException: " +
                            e.reason, 16);
              VxxtTRACE.out(e);
              throw (new VdjJobManagerException(vdMB.getMessage("254", true, new Object[] {e.reason})));
          } catch (VdbSQLException e)
            {
                 VxxtTRACE.out("VDJ: Caught VdbSQLException: " +
                            e.reason, 16);
                 VxxtTRACE.out(e);
                 throw e;
            } catch (VdbTransactionException e)
              {
                  VxxtTRACE.out("VDJ: Caught VdbTransactionException: " +
                            e.reason, 16);
                  VxxtTRACE.out(e);
                  throw( new VdjJobManagerException (e.reason));
              } catch  (VdjJobManagerException ex)
                {
                    VxxtTRACE.out("VDJ: VdjJobManagerException: " + ex.reason,
                                15);
                    throw ex;

                } finally
                  {
                    Vdb.forceStatementClose( stmt );
                }
        VxxtTRACE.out("VDJ: OUT " + methodName);

    } //removeOneJobLog()




    /***************************************************************************
     *
     * utility function which instantiates an VdjJobImpl object
     * that has all its EM-specific field initialized, and all its
     * job-specific field set
     *
     ***************************************************************************/
    private VdjJobImpl instantiateJobImplObj(VxxOEMKey a_key,
                                      String            a_jobID,
                                      String            a_owner)
    {
        // Returns a job object set up with id, type JOB, owner, key and this manager, ready for
        // isAuthorized and initExisting.
        String methodName = "instantiateJobImplObj()";
        VxxtTRACE.out("VDJ: IN " + methodName);

        VdjJobImpl jobImpl;
        // instantiate
        jobImpl = new VdjJobImpl();

        jobImpl.setName(a_jobID);
        jobImpl.setObjType("JOB");
        jobImpl.setObjOwner(a_owner);

        jobImpl.setEMKey(a_key);

        jobImpl.setManager(this);

        VxxtTRACE.out("VDJ: OUT " + methodName);
        return jobImpl;

    }   // instantiateJobImplObj



    public void targetRemoved( Locale                    locale,
                               VdbTransactionSession              sess,
                               VdbReadWriteTransaction            trans,
                               VdnTarget                 target,
                               boolean                   forceRemove,
                               Vector notifications )
       throws VdnTargetRemovalException
    {
        // Force mode marks the jobs on the node as deleted; otherwise removal is refused while
        // active jobs remain on the target.
        if (forceRemove)
        {
            forceRemoveJobsOnNode( locale, sess, trans,
                                   target, notifications );
        }
        else
        {
            checkForActiveJobsOnTarget( locale, sess, trans, target );
        }
    }


    /**
     * this function inserts a job log record and adds a notification
     * for it to the given vector.
     */
    private void insertJobLogAndNotify(int a_status,
                                            int a_jobID,
                                            String a_nodeName,
                                            String a_targetName,
                                            String a_targetType,
                                            long a_timeStamp,
                                            int a_timeZone,
                                            int a_outputID,
                                            VdbTransactionSession a_session,
                                            VdbReadWriteTransaction a_transact,
                                            Vector a_notifications)
        throws VdbSQLException, VdbLostConnectionException,
               VdbTransactionException
    {
        VdbStatement stmt = null;
        try{

            // Insert-select: the exec number is the highest already logged for the job and target,
            // or 1 if there is none. Because the select aggregates without grouping it yields one
            // row, so exactly one entry is inserted, for example with exec 4 when 4 is the current
            // maximum.
            stmt = a_session.createStatement
                ("INSERT into SMP_VDJ_JOB_LOG  (job_id,               target_name,          exec_num,             status,               time_stamp,           time_zone,            output_id)           (select ?, ?, decode(max(Log.exec_num), null, 1, max(Log.exec_num)),  ?, ?, ?, ? from    SMP_VDJ_JOB_LOG Log, SMP_VDJ_JOB Job where     Job.job_id=Log.job_id and Log.job_id = ?     and Log.target_name = ? and Job.target_type = ?) ");
            stmt.bindParameter(a_jobID);
            stmt.bindParameter(a_targetName);
            stmt.bindParameter(a_status);

            stmt.bindParameter(new Timestamp(a_timeStamp));

            stmt.bindParameter(a_timeZone);
            stmt.bindParameter(a_outputID);
            stmt.bindParameter(a_jobID);
            stmt.bindParameter(a_targetName);
            stmt.bindParameter(a_targetType);

            a_transact.executeDML(stmt);
        }


        finally
        {
            Vdb.forceStatementClose(stmt);
        } // finally

        VdiNameValuePair[] data = new VdiNameValuePair[0];
        // The notification is only added to the caller's vector here, not sent.
        a_notifications.addElement( makeNotification(a_jobID,
                                                     a_status,
                                                     a_nodeName,
                                                     a_targetName,
                                                     a_targetType,
                                                     a_timeStamp,
                                                     a_timeZone,
                                                     data) );
    }



    private void forceRemoveJobsOnNode( Locale                    locale,
                                        VdbTransactionSession              sess,
                                        VdbReadWriteTransaction            trans,
                                        VdnTarget                 target,
                                        Vector notifications )
       throws VdnTargetRemovalException
    {
        VxxtTRACE.out("VDJ: IN forceRemoveJobsOnNode");

        String selectSql =
                "SELECT    job_id, target_name, target_type     from SMP_VDJ_JOB_PER_TARGET  where node_name = ?  AND status != 14 AND status != 15";

        String updateSql =
                "UPDATE SMP_VDJ_JOB_PER_TARGET    set STATUS = 14      where NODE_NAME = ?       AND STATUS != 14      AND STATUS != 15";

        VdbStatement selectSt = null;
        VdbStatement updateSt = null;
        VdbResultSet returnRs = null;
        try
        {
            // The target name is lowercased and compared with node_name, so this acts on the jobs
            // placed on that node.
            String nodeName = target.name.toLowerCase();

            selectSt = sess.createStatement( selectSql );
            selectSt.bindParameter( nodeName );

            returnRs = trans.executeQuery( selectSt );

            int jobIdCol = returnRs.findColumn("JOB_ID");
            int targetNameCol = returnRs.findColumn("TARGET_NAME");
            int targetTypeCol = returnRs.findColumn("TARGET_TYPE");
            VxxTimeStamp aGMTTimeStamp = VxxxDate.getCurrentGMTTimeStamp();
            long timeStamp = aGMTTimeStamp.TimeStamp;
            int timeZone = aGMTTimeStamp.TimeZone;

            int outputId = 0;

            // Each live row gets a status 14 log entry and a notification, all with one shared GMT
            // time and output id 0.
            while( returnRs.next() )
            {
                int    jobId      = returnRs.getInt( jobIdCol );
                String targetName = returnRs.getString( targetNameCol );
                String targetType = returnRs.getString( targetTypeCol );

                VxxtTRACE.out("VDJ: inserting rows for id " + jobId );

                insertJobLogAndNotify( 14,
                                       jobId, nodeName,
                                       targetName, targetType,
                                       timeStamp, timeZone,
                                       outputId,
                                       sess, trans,
                                       notifications );
            }

            selectSt.close();
            selectSt = null;

            // The update runs after the loop, so the select above still saw the rows before they
            // became 14.
            updateSt = sess.createStatement( updateSql );
            updateSt.bindParameter( nodeName );
            trans.executeDML( updateSt );
        }
        catch( VdbSQLException e )
        {
            VxxtTRACE.out(e.toString(),16);
            e.printStackTrace();

            // Database faults become a target-removal exception with a single reason holding the
            // database message.
            VdnTargetRemovalExceptionReason[] reasons = new VdnTargetRemovalExceptionReason[1];
            reasons[0] = new VdnTargetRemovalExceptionReason(e.reason, null, null, null);
            throw( new VdnTargetRemovalException( reasons ) );
        }
        catch( VdbLostConnectionException e )
        {
            VxxtTRACE.out(e.toString(),16);
            e.printStackTrace();
            VdnTargetRemovalExceptionReason[] reasons = new VdnTargetRemovalExceptionReason[1];
            reasons[0] = new VdnTargetRemovalExceptionReason(e.reason, null, null, null);
            throw( new VdnTargetRemovalException( reasons ) );
        }
        catch( VdbTransactionException e )
        {
            VxxtTRACE.out(e.toString(),16);
            e.printStackTrace();
            VdnTargetRemovalExceptionReason[] reasons = new VdnTargetRemovalExceptionReason[1];
            reasons[0] = new VdnTargetRemovalExceptionReason(e.reason, null, null, null);
            throw( new VdnTargetRemovalException( reasons ) );
        }
        finally
        {
            Vdb.forceStatementClose( selectSt );
            Vdb.forceStatementClose( updateSt );
        }

        VxxtTRACE.out("VDJ: OUT forceRemoveJobsOnNode");
    }

  private void checkForActiveJobsOnTarget(Locale locale,
      VdbTransactionSession tsession, VdbReadWriteTransaction transaction,
      VdnTarget target) throws VdnTargetRemovalException
  {
    // Blocks target removal while non-library jobs on the target are in any of the listed
    // statuses. It throws with a message that names each such job and its owner.
    VxxtTRACE.out("VDJ: "
        + "Vdj - Request to remove service: " + target.type + "/" + target.name, 3);

    VdnTargetRemovalException exp = null;
    MessageBundle msgBundle = new MessageBundle("Vd", locale);

    VdbStatement stmt = null;

    try
    {
      // non-library jobs that are still active on this target
      stmt = tsession.createStatement("SELECT JOB_NAME, OWNER FROM "
          + "SMP_VDJ_JOB WHERE IS_LIB = "
          + "0" + " AND JOB_ID IN " + "(SELECT JOB_ID FROM "
          + "SMP_VDJ_JOB_PER_TARGET WHERE TARGET_TYPE = ? AND TARGET_NAME = ? AND "
          + "STATUS IN " + "(" + "1,4,2,13,9,11,18,20,22,8" + "))");
      stmt.bindParameter(target.type);
      stmt.bindParameter(target.name);
      VdbResultSet rset = transaction.executeQuery(stmt);
      Vector content = new Vector();
      Object args[] = new Object[2];
      // Message 3003 formats one job from its name and owner; the entries are comma-joined into
      // message 3002 together with the target name and type.
      String mText = msgBundle.getMessage("3003", false);
      int col1 = rset.findColumn("JOB_NAME");
      int col2 = rset.findColumn("OWNER");

      while (rset.next())
      {
        args[0] = rset.getString(col1);
        args[1] = rset.getString(col2);
        content.addElement(MessageFormat.format(mText, args));
      }

      if (content.size() != 0)
      {
        String[] args2 = new String[3];
        args2[0] = VxxxUtility.commaSeparate(content);
        args2[1] = target.name;
        args2[2] = target.type;
        String mText2 = MessageFormat.format(msgBundle
            .getMessage("3002", false), args2);

        VdnTargetRemovalExceptionReason reason = new VdnTargetRemovalExceptionReason(
            mText2, null, null, null);
        VdnTargetRemovalExceptionReason reasons[] = new VdnTargetRemovalExceptionReason[1];
        reasons[0] = reason;
        exp = new VdnTargetRemovalException(reasons);
        // Only this path blocks removal; database faults are traced and let the removal proceed.
        throw exp;
      }
    }
    catch (VdbSQLException epp1)
    {
      VxxtTRACE.out(epp1.reason);
      VxxtTRACE.out(epp1);
    }
    catch (VdbLostConnectionException epp2)
    {
      VxxtTRACE.out(epp2.reason);
      VxxtTRACE.out(epp2);
    }
    catch (VdbTransactionException epp3)
    {
      VxxtTRACE.out(epp3.reason);
      VxxtTRACE.out(epp3);
    }
    finally
    {
      Vdb.forceStatementClose(stmt);
    }
  }

  public void revokeAccessToAllJobObjects(VdbTransactionSession tsession,
      VdbReadWriteTransaction transaction, VduEMOID emoid) throws VdbSQLException,
      VdbLostConnectionException, VdbTransactionException, VduException
  {
    try
    {
      // Revokes the principal's VIEW, MODIFY and FULL access on every job object where it has any
      // of them. A missing principal means there is nothing to revoke.
      String privileges[] =
      { "VIEW", "MODIFY", "FULL" };
      VduEMOID accessibleObjects[] = getSecurityService().getAccessibleObjects(emoid, "JOB", privileges,
          Locale.getDefault());
      VdiMasAgentObjectImpl.revokeAccess(m_appServer, tsession, transaction, emoid, accessibleObjects);
    }
    catch (VduNoPrincipalException ignore)
    {
      // no principal: nothing to revoke
    }
  }

  public VdbCachedResultSet getNotificationDetails(VxxOEMKey emkey,
      VdiObjectExecID execId) throws VdbSQLException, VdbLostConnectionException
  {
    VdbCachedResultSet resultSet;
    resultSet = getNotificationManager().getNotificationDetails(1, emkey,
        execId);
    try
    {
      // A key rejected at registration is ignored, and the result is returned unregistered.
      registerResource(emkey, resultSet);
    }
    catch (VxxInvalidOEMKeyException e)
    {
    }
    return resultSet;
  }

  public void releaseNotificationDetails(VdbCachedResultSet resultSet)
  {
    releaseResource(resultSet);
  }

  private void releaseResource(VxxOEMKey em, VdbCachedResultSet resultSet)
  {
    try
    {
      // Releases only after the key validates; an invalid key or a lost connection leaves the
      // result set unreleased and raises no error.
      sessionService.validateSessionKey(em);
      releaseResource(resultSet);
    }
    catch (VdbLostConnectionException e)
    {
    }
    catch (VxxInvalidOEMKeyException e)
    {
    }
  }

  public void releaseJobResultSet(VxxOEMKey em, VdbCachedResultSet rset)
  {
    // Each of these release methods delegates to the key-checked releaseResource.
    releaseResource(em, rset);
  }

  public void releaseJobNormResultSet(VxxOEMKey em, VdbCachedResultSet rset)
  {
    releaseResource(em, rset);
  }

  public void releaseJobLogResultSet(VxxOEMKey em, VdbCachedResultSet rset)
  {
    releaseResource(em, rset);
  }

  public void releaseJobLibResultSet(VxxOEMKey em, VdbCachedResultSet rset)
  {
    releaseResource(em, rset);
  }

  public void releaseJobProgressResultSet(VxxOEMKey em, VdbCachedResultSet rset)
  {
    releaseResource(em, rset);
  }

  public void releaseNotificationDetails(VxxOEMKey em, VdbCachedResultSet rset)
  {
    releaseResource(em, rset);
  }

  /*
   * Returns the target(s) which belongs to a fixit job
   */
  public VdnTarget[] getFixitTargets(VxxOEMKey emKey, VdeFixitJob fixitJob)
      throws VdjJobManagerException, VxxInvalidOEMKeyException, VdbSQLException
  {
    // empty when no counted target belongs to the job
    VdnTarget targets[] = new VdnTarget[0];
    VdbStatement jobStmt = null;
    Vector vect = new Vector();
    String sqlClause = "";

    VdbAutoCommitSession session = null;
    VdbResultSet rset = null;
    VxxtTRACE.out("VdjJobManagerImpl.getFixitTargets entry fixitJob=" + fixitJob);
    try
    { // verify the key
      // Only lost connections are translated, to message 254; an SQL error propagates as declared.
      verifyEMKey(emKey);
      session = sessionService.getAutoCommitSession();

      // prepare sql statement
      sqlClause += "SELECT t.target_name \"TARGET_NAME\",  ";
      sqlClause += " t.target_type \"TARGET_TYPE\",  ";
      sqlClause += " t.node_name \"NODE_NAME\" ";
      sqlClause += " FROM SMP_VDJ_JOB_PER_TARGET t,    ";
      sqlClause += " SMP_VDJ_JOB j " + " WHERE ( t.job_id = j.job_id ) ";
      sqlClause += " AND ( j.job_id = ? ) ";
      sqlClause += " AND ( j.is_fixit = ? ) ";
      // targets in these states are not counted
      sqlClause += " AND ( t.status NOT IN ( 14, 1, 13, 15 )) ";
      jobStmt = session.createStatement(sqlClause);
      jobStmt.bindParameter(fixitJob.id);
      // is_fixit is bound as the string "1".
      jobStmt.bindParameter("1");
      VxxtTRACE.out("VdjJobManagerImpl.getFixitTargets stmt=" + jobStmt.getSQL());
      rset = session.executeQuery(jobStmt);
      String t_name;
      String t_type;

      // fetch info about all targets per fixit job
      while (rset.next() == true)
      {
        t_name = rset.getString(rset.findColumn("TARGET_NAME"));
        t_type = rset.getString(rset.findColumn("TARGET_TYPE"));
        VdnTarget vdnTarget = new VdnTarget(t_name, t_type);
        vect.addElement(vdnTarget);
      }

      // The array stays empty when no counted target belongs to the job.
      if (vect.isEmpty() == false)
      {
        targets = new VdnTarget[vect.size()];
        vect.copyInto(targets);
      }
      jobStmt.close();
      jobStmt = null;
    }
    catch (VdbLostConnectionException vlc)
    {
      VxxtTRACE.out("VdjJobManagerImpl.getFixitTargets "
          + "caught VdbLostConnectionException for job " + fixitJob.id);
      MessageBundle msgBundle = new MessageBundle("Vd", VxxLocale
          .getLocale(emKey.locale));
      throw new VdjJobManagerException(msgBundle.getMessage("254",
          true, new Object[] { vlc.reason }));
    }
    finally
    {
      if (jobStmt != null)
      {
        Vdb.forceStatementClose(jobStmt);
      }
      if (session != null)
      {
        sessionService.releaseSession(session);
        session = null;
      }
    }
    VxxtTRACE.out("VdjJobManagerImpl.getFixitTargets exit fixitJob=" + fixitJob);
    return targets;
  }
} // class
