package oracle.sysman.vdj;
import java.util.Locale;

import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbCachedResultSet;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbParamList;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbSQLItem;
import oracle.sysman.vdiBaseComps.VdiManagerImpl;
import oracle.sysman.vdn.VdnTargetRemovedInterface;
import oracle.sysman.vdu.VduPrincipalStatusInterface;
import oracle.sysman.vdv.VdvUserManagerImpl;
import oracle.sysman.vxa.VxaAppServer;
import oracle.sysman.vxx.VxxInvalidOEMKeyException;
import oracle.sysman.vxx.VxxLocale;
import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.vxxo.VxxoName;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Job queries are built from SQL templates with two %s slots: a job table or view, then a row
 * filter. A super user reads SMP_VDJ_JOB with the filter 1=1. Any other user reads
 * SMP_VIEW_VDJ_PRIV_JOB filtered on principal_name, with the user name bound case-insensitively.
 */
public class VdjJobManagerImpl extends VdiManagerImpl implements
		VdjJobManagerOperations, VduPrincipalStatusInterface,
		VdnTargetRemovedInterface

{
    private VxaAppServer    m_appServer              = null;
    private String          m_domain                 = null;
    private VdvUserManagerImpl   m_userService = null;
    private _tie_VdjJobManager m_tieObj              = null;
    private VxxoName m_vxxoName = null;
    
    static final byte[] EMPTY_BYTE_ARRAY = new byte[0];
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
		if (getSessionService().isSuperUser(oemkey) )
		{
			// A super user's filter has no placeholder, so the bind list must be empty. A leftover
			// bind value would not match the statement.
			bindVars[0] = EMPTY_STRING_LIST;
			return suSubs;
		}
		else
		{
			// The one bind value fills the single ? in userSubs, so this array and userSubs must
			// change together.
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
		// The caller gets the super-user flag through this one-element array so it can change the
		// statement further. getJobLogResultSet uses it to add an optimizer hint.
		isSuperUser[0] = getSessionService().isSuperUser(oemkey);

		// Substitution order is fixed: the first %s gets the job source, the second gets the
		// filter. Templates must keep that order.
		VdbParamList personalisedList = isSuperUser[0] ? jobSuList : jobUserList;
        String[] vals = isSuperUser[0] ? EMPTY_STRING_LIST : new String[] {oemkey.username};
		// Written before the substitution, so the caller always receives binds that match the
		// filter chosen here.
		bindVars[0] = vals;
	
		VdbSQLItem sqlItem = new VdbSQLItem("getCRSQuery", sqlStatement);
		sqlStatement = sqlItem.doSubs(personalisedList);
		
		return sqlStatement;
	}

	/**
	 * Same as above for callers that do not need the super-user flag. The flag is computed and
	 * thrown away.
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
	    Locale locale = VxxLocale.getLocale(oemkey.locale);
		MessageBundle msgBundle = new MessageBundle("Vd",locale);
		boolean takeDownSuccess = false;
	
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
			// The session is taken only after the key check passes. From here on, the finally
			// block must release it on every path.
			sess = sessionService.getAutoCommitSession();
		}
		catch ( VdbLostConnectionException lce )
		{
			throw new VdjJobManagerException(msgBundle.getMessage("280", true));
		}
		
		try
		{
			String[][] bindVars = new String[1][1];
			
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
			// Replaces both %s slots and fills bindVars[0]. For a super user the query has no bind
			// and reads every job. Otherwise it has one bind, the user name.
			sqlStatement = getFullCRSStatement(oemkey, sqlStatement, bindVars);
			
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
					// Column 10 in the select list is AllJobs.time_zone, counting from 1. Adding
					// or reordering columns before it means changing this index.
					timeZoneIndex = 10;
					break;
				default:
					throw new RuntimeException("unknown TimeZone id");
			}
			
			// Rows fetched are capped by the active-pane fetch size. The trailing true is passed
			// in the same way in getJobLogResultSet.
			crs = sess.executeCachedQueryWithBindsTZLLimited( sqlStatement,
                                                              bindVars[0],
	                                                          timeZoneOffset,
	                                                          timeZoneIndex,
	                                                          oemkey.locale,
	                                                          m_appServer.getActivePaneRowFetchSize(),
															  true
	                                                        );
			// Registered under the key before the success flag is set. If registration throws, the
			// finally block still releases the result set.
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
			VxxtTRACE.out("VDJ: Caught VdbSQLException: " + sqle.reason);
			VxxtTRACE.out(sqle);
		    // SQL errors are rethrown unchanged. Only lost connections are turned into the
		    // localized job-manager exception.
		    throw sqle;
		}
		finally
		{
			// The result set is released only on failure. On success the caller owns it through
			// the registration. The session is returned to the pool in both cases.
			if(!takeDownSuccess)
			{
				if(crs != null) crs.release();
			}
			sessionService.releaseSession(sess);
		}
		VxxtTRACE.out("VdjJobManagerImpl: Leave getJobResultSet()");
		return crs;
    }
    
    
    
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

		// unique folds the per-target rows of SMP_VDJ_JOB_PER_TARGET into one row per job. Unlike
		// getJobResultSet, this query has no ORDER BY.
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
		sqlStatement = getFullCRSStatement(oemkey, sqlStatement, bindVars);

		// time zone id 3: the time zone is read from the result column timeZoneIndex
		int timeZoneId = 3;
		int timeZoneOffset = 0;
		int timeZoneIndex = 0;
		switch (timeZoneId) {
			case 1:
				timeZoneOffset = oemkey.timezoneOffset;
				break;
			case 2:
				timeZoneOffset = 0;
				break;
			case 3:
				// Column 5 is JOB_ID, not a time-zone column. This index depends on the select
				// list order shown here.
				timeZoneIndex = 5;
				break;
			default:
				throw new RuntimeException("unknown TimeZone id");
		}

		// This call leaves out the trailing boolean that the other two bind-aware queries pass.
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
    
    public VdbCachedResultSet getJobLogResultSet(VxxOEMKey oemkey, boolean showRunningStatus) throws VxxInvalidOEMKeyException,
    														 VdbSQLException,
    														 VdjJobManagerException
    {
		VxxtTRACE.out("VdjJobManagerImpl: IN  getJobLogResultSet()");
		
		VdbCachedResultSet crs = null;
		VdbAutoCommitSession sess = null;
		// dbgExp and dbgExp2 are declared but never assigned or read in this method.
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
			
			String sqlStatement = null;
			
			if (showRunningStatus)
			{
				// The template starts at the column list with no SELECT. The keyword, with or
				// without a hint, is added after the super-user check further down.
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
				// The same as the running-status query but without the SMP_VDJ_JOB_LOG self-join
				// on status 4. Because of that it has no START_TIME column, and the column order
				// after STATUS differs.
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
			sqlStatement = getFullCRSStatement(oemkey, sqlStatement, bindVars, isSuperUser);
            // Only the super-user query gets the ALL_ROWS hint. Both branches must put SELECT at
            // the front, or the statement is not valid SQL.
            if (isSuperUser[0])
            {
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
					// Column 1 is JobLogEnd.time_zone in both templates. It has to stay the first
					// selected column.
					timeZoneIndex = 1;
					break;
				default:
					throw new RuntimeException("unknown TimeZone id");
			}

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
 
     
    public VdbCachedResultSet getJobProgressResultSet(VxxOEMKey oemkey,
												      int     jobId,
													  String  targetName,
													  int     execNum)
		throws VxxInvalidOEMKeyException, VdbSQLException,
		       VdjJobManagerException
    {

		VdbCachedResultSet crs = null;
		VdbAutoCommitSession sess = null;
		// The values are boxed only to be turned into strings for the substitution tokens further
		// down.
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
			// An execNum of -1 becomes the LIKE pattern %, which matches every execution of the
			// job and target. Any other value is matched as its own digits, for example 7 becomes
			// '7'.
			if (execNumNum.intValue() == -1) {
            	execNumStr = "%";
            }
            else {
                execNumStr = execNumNum.toString();
            }
			
			// These values are spliced straight into the SQL text instead of being bound. The
			// target name goes through fixQuotes because it ends up inside single quotes. It is
			// still used as a LIKE pattern, so % and _ in a target name act as wildcards.
			String[] tokens = {jobIdNum.toString(),
            VdbSQLItem.fixQuotes(targetName),
			execNumStr
			};

			// Unlike the shared job lists, this list is built for each call because its tokens
			// depend on the arguments.
			VdbParamList vdjJobList = new VdbParamList(tokens, false);
			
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
					timeZoneIndex = 1;
					break;
				default:
					throw new RuntimeException("unknown TimeZone id");
			}
			
			VxxtTRACE.out("VDJ: TZL for getJobProgressResultSet: timeZoneId=" + timeZoneId +
                          ", timeZoneOffset=" + timeZoneOffset +
                          ", timeZoneColumn=" + timeZoneIndex +
                          ", locale=" + oemkey.locale);
			
			// This is the bind-free variant, because every value is already part of the statement
			// text.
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
  
}
