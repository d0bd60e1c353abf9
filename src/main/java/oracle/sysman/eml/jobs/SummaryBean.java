/*
 * Builds the data for a job execution summary page. prepareData reads the execution id and stepset
 * flag from the page, sets the display mode and calls init. init opens one connection, loads the
 * job and execution row, and fills three vectors of label/text rows (status, general and
 * parameters) that the page reads through getters. Execution mode adds timing, retry links and a
 * target string; the other mode adds only the scheduled time, schedule details and a target count.
 * The show flags must be set before init, because getCommonStatus and getJobParams read them.
 */
package oracle.sysman.eml.jobs;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.text.ParseException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sysman.emSDK.job.dtd.SchedulableEntity;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sch.ScheduleData;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.IncludedPageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/**
 * Request-scoped page handler; each init call clears and refills the row vectors, so one instance
 * serves one page render.
 */
public class SummaryBean extends IncludedPageHandler {
    /**
     * The class object is resolved by name on first use and cached in summaryBeanClass; because
     * that static field is still null during class initialisation, the lookup always runs here
     * once.
     */
    private static final Category m_log = Category.getInstance(
            SummaryBean.summaryBeanClass == null ? (SummaryBean.summaryBeanClass = classForName
                    ("oracle.sysman.eml.jobs.SummaryBean")) : SummaryBean.summaryBeanClass
    );
    /**
     * Name of the request attribute under which prepareData stores this bean for the page to read.
     */
    public static final String BEAN_NAME = "jobSummaryBean";
    //*************************************************************************
    //***************** THESE ARE THE PARAMETER LISTS *************************
    //*************************************************************************
    static String[] summaryPageParamsEm2go = { "JOBS_TABLE_VIEW_BUTTON",
                                        "JOBS_TABLE_SUSPEND_BUTTON",
                                        "JOBS_TABLE_RESUME_BUTTON",
                                        "JOBS_TABLE_RETRY_BUTTON",
                                        "JOBS_TABLE_STOP_BUTTON" };

    /**
     * Keys of each DictionaryData item that getActionsList builds, holding the localized label and
     * the action id.
     */
    public static final String TEXT_KEY = "textKey";
    public static final String VALUE_KEY = "valueKey";
    //*************************************************************************
    // ************** THESE ARE THE FLAGS AND THE VALUES ***********************
    // These flags are used to designate what type of exe. info should be
    // displayed.
    private boolean m_doesJobExist = false;
    /**
     * True when the execution-specific rows (status, start/end, running time, retry links) are
     * built instead of only the schedule rows.
     */
    private boolean m_showExecutionInfo = false;
    /**
     * Combined with the stepset flag in areParamsUnderGeneral; when both allow it, init moves
     * every parameter row into the general vector.
     */
    private boolean m_paramUnderGen = true; // make parameters appear under general info heading
    /**
     * Raw request value, kept so that retry links can pass showStepsets on unchanged.
     */
    private String  m_stepsets = null; // used internally
    /**
     * Parsed from m_stepsets; when true it also shows job and execution id rows, forces the
     * start-delay row and disables the OSCommand parameter filtering.
     */
    private boolean m_bShowStepsets = false; // references m_stepset.
    private Vector  m_statusInfo = new Vector(); // Status/Execution/scheduling
    private Vector  m_genInfo = new Vector(); // job/target/history
    private Vector  m_paramInfo = new Vector();
    // These values are set to the values coming back from the query
    private String m_name = null;
    private String m_type = null;
    private String m_nlstype = null;
    private String m_desc = null;
    private String m_owner = null;
    private Object m_runNumber = null;
    private String m_schedTime = null;
    private String m_startTime = null;
    private String m_endTime = null;
    private int m_nFreq = 0;
    private String m_freqStr = null;
    private String m_jobId = null;
    private String m_execId = null;
    private String m_retryPrevExecId = null;
    private String m_retryPrevSchedTime = null;
    private String m_retryNextExecId = null;
    private String m_retryNextSchedTime = null;
    private String m_scheduleId = null;
    private float  m_startDelay = 0;
    private float  m_runTime = 0;
    private int m_status = 0;

    private String m_targetStr = null;
    private String m_nlsStatus = null;
    /**
     * Indexed by the ACTION_ constants; filled in getCommonStatus and read by isActionSupported.
     */
    private boolean[] m_isSupported = new boolean[NUM_ACTIONS];
    private boolean m_hasFullJob = false;
    private boolean m_isSuperUser = false;

    /**
     * Jobs UI bundle from the client's locale; it is set in getCommonStatus, and every add*Info
     * method needs it, so they must run after that call.
     */
    private ResourceBundle m_bundle = null;
    /**
     * Bundle for the job type; used to localize the type name and parameter names, falling back to
     * the raw strings.
     */
    private ResourceBundle m_jtbundle = null;

    /**
     * Indexes into the array returned by getStatusLables; a null entry there means that row is
     * left out.
     */
    private static final int STARTED_FIELD = 0;
    private static final int ENDED_FIELD = 1;
    private static final int STEPS_COMPL_FIELD = 2;

    /**
     * Display cut-off for parameter values; getJobParams uses it when parameters sit under General
     * and four times it (128) otherwise.
     */
    private static final int MAX_PARAM_LENGTH = 32;

    //*************************************************************************
    //******************** THESE ARE THE STATIC VARIABLES *********************
    //*************************************************************************
    public static final int ACTION_SUSPENDABLE = 0;
    /**
     * Indexes into m_isSupported and the cases of isActionAccessible; NUM_ACTIONS must stay one
     * past the highest index.
     */
    public static final int ACTION_RESTARTABLE = 1;
    public static final int ACTION_CREATE_LIKE = 2;
    public static final int ACTION_PARAMS_EDITABLE = 3;
    public static final int ACTION_EDITABLE = 4;
    public static final int ACTION_DELETABLE = 5;
    private static final int NUM_ACTIONS = 6;

    /**
     * Lazily filled caches for classForName lookups; each is resolved the first time its
     * expression finds it null.
     */
    static Class summaryBeanClass;
    static Class jobsResourceClass;
    static Class connectionServiceClass;

    /**
     * Entry point for the page. It returns true with this bean stored under BEAN_NAME, or false
     * after recording the error message in the request's errors table.
     */
    public boolean prepareData(PageInfo pageInfo)
    {
        final String execId = JobUtil.getProperty(pageInfo, "execId");
        final String stepsets = JobUtil.getProperty(pageInfo, "showStepsets");
        final String pageName = pageInfo.getPath();

        try
        {
            final ServletContext context = pageInfo.getServletContext();
            final HttpServletRequest request = pageInfo.getServletRequest();

            // The session copy is written only when the request carries the flag, so a request
            // without it leaves the earlier session value in place.
            if (stepsets != null)
            {
                request.getSession().setAttribute("showStepsets", stepsets);
            }

            // Both flags must be set before init, because getCommonStatus decides from them
            // whether to load parameters at all.
            showStepsets(stepsets);
            // Every page path except "jobs/runDetails" gets execution mode; runDetails gets only
            // schedule and target count rows.
            showExecutionInfo(!"jobs/runDetails".equals(pageName));
            init(request, context, execId); // init should do all the work
            request.setAttribute(BEAN_NAME, this);
            return true;
        }
        catch (final Exception e)
        {
            // Exceptions from init itself are caught inside init, so this path mainly covers
            // failures in the setup steps above.
            m_log.error("error in SummaryBean.prepareData", e);
            final String errorMsg = JobUtil.getExceptionMessage(e);
            final HttpServletRequest request = pageInfo.getServletRequest();
            // The message is added to the shared errors table under a fixed key, so a second
            // failure in the same request overwrites the first.
            final Hashtable current = JobUtil.getHashtable(request, "errors");
            current.put("page attribute error", errorMsg);
            return false;
        }
    }


    //*************************************************************************
    //**************** METHODS USED THROUGHOUT **************************
    //*************************************************************************
    public void showExecutionInfo(final boolean show)
    {
        m_showExecutionInfo = show;
    }

    public void showParamsUnderGeneral(final boolean showUnder)
    {
        m_paramUnderGen = showUnder;
    }
    /**
     * A true stepset flag always wins, so parameters keep their own section while stepsets are
     * shown, whatever showParamsUnderGeneral set.
     */
    public boolean areParamsUnderGeneral()
    {
        // dont show params under general if showing stepsets
        return m_paramUnderGen && !m_bShowStepsets;
    }
    public void showStepsets(final String stepsets)
    {
        m_stepsets = stepsets;
        // Boolean parsing yields true only for "true" in any case; null or any other text yields
        // false.
        m_bShowStepsets = new Boolean(m_stepsets).booleanValue();
    }

	//*************************************************************************
	//*********** METHODS USED FOR OUTPUTTING TO NORMAL SUMMARY PAGE **********
	//*************************************************************************
	// This method goes and gets the common status between the Summary and the Execution pages
	public boolean getCommonStatus(final Connection connection, final HttpServletRequest request,
			final ServletContext context, final String execId) throws SQLException
	{
		// Loads the single job/execution row for execId into the fields and returns false only
		// when no row matches, which leaves m_doesJobExist false.
		OraclePreparedStatement statement = null;
		OracleResultSet result = null;
		try
		{
			// The bundle is fetched here rather than in init because every later row builder reads
			// it and this is the first step init runs.
			m_bundle = NLSUtil.getBundle((jobsResourceClass == null
				? (jobsResourceClass = classForName("oracle.sysman.resources.eml.jobs.JobsResource"))
				: jobsResourceClass).getName(), request);

			m_execId = execId;
			// The execution id is bound as a hex string through HEXTORAW. Delay and run time are
			// date differences in days multiplied by 86400, so a start 90 seconds after the
			// scheduled time gives 90. An execution with no end time is measured up to the current
			// UTC time, so a running job shows its elapsed time.
			final String sql = "SELECT Job.job_type" +
				"  ,Job.job_name" +
				"  ,Job.job_description" +
				"  ,Job.job_owner" +
				"  ,JobSumm.scheduled_time" +
				"  ,JobSumm.start_time" +
				"  ,JobSumm.end_time" +
				"  ,JobSumm.timezone_region" +
				"  ,((JobSumm.start_time-JobSumm.scheduled_time)*24*60*60) delay_seconds" +
				"  ,(( DECODE ( JobSumm.end_time, NULL, MGMT_GLOBAL.sysdate_utc, JobSumm.end_time )" +
				"         -JobSumm.start_time)*24*60*60)  "+
				" run_time_seconds" +
				"  ,JobSumm.status" +
				"  ,Job.schedule_id" +
				"  ,JobSch.frequency_code" +
				"  ,JobType.suspendable" +
				"  ,JobType.editable" +
				"  ,JobType.restartable" +
				"  ,JobType.restartable" +
				"  ,MGMT_JOB_UI.get_display_uri(Job.job_type" +
				"  ,8)  " +
				" as create_like_uri" +
				"  ,MGMT_USER.has_priv(MGMT_USER.GET_CURRENT_EM_USER" +
				"  ,'FULL_JOB' ,Job.job_id ) " +
				"  as has_full_job" +
				"  ,MGMT_USER.has_priv(MGMT_USER.GET_CURRENT_EM_USER" +
				"  ,'SUPER_USER') " +
				"  as is_super_user" +
				"  ,JobSumm.job_id" +
				"  ,JobSumm.source_execution_id" +
				"  FROM MGMT_JOB Job" +
				"    ,MGMT_JOB_EXEC_SUMMARY JobSumm" +
				"    ,MGMT_JOB_SCHEDULE     JobSch" +
				"     ,MGMT_JOB_TYPE_INFO    JobType" +
				"  WHERE " +
				" JobSumm.job_id=Job.job_id" +
				"  AND Job.job_type    = JobType.job_type" +
				"  AND Job.schedule_id = JobSch.schedule_id" +
				"  AND JobSumm.execution_id=HEXTORAW( ? ) ";
			if (m_log.isDebugEnabled()) {
				m_log.debug("execId >>>> " + execId);
				m_log.debug("SQL    >>>> " + sql);
			}

			statement = (OraclePreparedStatement) connection.prepareStatement(sql);
			statement.setString(1, execId);
			result = (OracleResultSet)statement.executeQuery();
			if(result == null || !result.next()) {
				return false;
			} else {
				m_doesJobExist = true;
				// Columns are located by name, so reordering the SELECT list does not break the
				// reads below.
				final int nameIndex = result.findColumn("job_name");
				final int typeIndex = result.findColumn("job_type");
				final int descIndex = result.findColumn("job_description");
				final int ownerIndex = result.findColumn("job_owner");
				final int schedIndex = result.findColumn("scheduled_time");
				final int startIndex = result.findColumn("start_time");
				final int endIndex = result.findColumn("end_time");
				final int regionIndex = result.findColumn("timezone_region");
				final int delayIndex = result.findColumn("delay_seconds");
				final int runTimeIndex = result.findColumn("run_time_seconds");
				final int statusIndex = result.findColumn("status");
				final int schIdIndex = result.findColumn("schedule_id");
				final int freqIndex = result.findColumn("frequency_code");
				final int srcEidIndex = result.findColumn("source_execution_id");
				final int jidIndex = result.findColumn("job_id");
				final int suspendIndex = result.findColumn("suspendable");
				final int editIndex = result.findColumn("editable");
				final int clURIIndex = result.findColumn("create_like_uri");
				final int fullIndex = result.findColumn("has_full_job");
				final int superIndex = result.findColumn("is_super_user");
        	    final int restartIndex = result.findColumn("restartable");

				final Locale locale = NLSUtil.getClientLocale(request);

				m_name = result.getString(nameIndex);
				if (m_log.isDebugEnabled()) {
					m_log.debug("*** Job Name: " + m_name);
				}
				m_type = result.getString(typeIndex);
				// The job-type bundle must be loaded before m_nlstype and before getJobParams,
				// which both translate names through it.
				m_jtbundle = JobUtil.getJobTypeResourceBundle(request, context, m_type);

				// the job type itself is the fallback display value
				m_nlstype = JobUtil.getJobTypeString( m_jtbundle, m_type, m_type );
				// A null description becomes an empty string so the general row always has text.
				m_desc = result.getString(descIndex);
				if (m_desc == null) {
					m_desc = "";
				}
				m_owner = result.getString(ownerIndex);
				m_nFreq = result.getInt(freqIndex);
				// A frequency code of 0 or 1 leaves m_freqStr empty, which makes addScheduleInfo
				// return at once and isRepeating report false.
				if(m_nFreq <= 1) {
					m_freqStr = "";
				} else {
					m_freqStr = Schedule.getNLSFrequency(request, m_nFreq, true);
				}
				m_scheduleId = result.getString(schIdIndex);
				// The raw scheduled timestamp is kept as the run number, separately from the
				// formatted text in m_schedTime.
				m_runNumber = result.getTimestamp(schedIndex);
				if (m_log.isDebugEnabled()) {
					m_log.debug("*** Job Run: " + m_runNumber);
				}
				// The scheduled time uses the request-aware formatter, while start and end use the
				// UTC variant, each with the row's timezone region.
				m_schedTime = JobUtil.getFormattedReposDate(result, schedIndex, regionIndex, request, locale);
				m_startTime = JobUtil.getFormattedReposUTCDate(result, startIndex, regionIndex, locale);
				m_endTime = JobUtil.getFormattedReposUTCDate(result, endIndex, regionIndex, locale);
				m_startDelay = result.getFloat(delayIndex);
				m_runTime = result.getFloat(runTimeIndex);
				m_status = result.getInt(statusIndex);
				m_nlsStatus = SchedulableEntity.getNLSStatus(request, m_status);
				if (m_log.isDebugEnabled()) {
					m_log.debug("*** JOB Status: " + m_nlsStatus + " = " + m_status);
				}
				m_jobId = result.getString(jidIndex);
				// The source execution id equals execId for a first run and names the earlier
				// execution for a retry; getExecutionStatus compares the two.
				m_retryPrevExecId = result.getString(srcEidIndex);
				m_isSupported[SummaryBean.ACTION_SUSPENDABLE] = result.getBoolean(suspendIndex);
				m_isSupported[SummaryBean.ACTION_RESTARTABLE] = result.getBoolean(restartIndex);
                                // Create-like is supported only when the type has a display URI
                                // for that purpose, that is when the column is not null.
                                m_isSupported[SummaryBean.ACTION_CREATE_LIKE] = result.getString(clURIIndex) != null;
				m_isSupported[SummaryBean.ACTION_PARAMS_EDITABLE] = result.getBoolean(editIndex);
				// Edit and delete are always marked supported, so only the privilege checks in
				// isActionAccessible limit them.
				m_isSupported[SummaryBean.ACTION_EDITABLE] = true;
				m_isSupported[SummaryBean.ACTION_DELETABLE] = true;
				// Get the permissions
				m_hasFullJob = result.getBoolean(fullIndex);
				// Privilege results come back as database booleans and are combined with the
				// supported flags in isActionAllowed.
				m_isSuperUser = result.getBoolean(superIndex);

				// other necessary info
				// get either the status or the parameter info
				if (m_showExecutionInfo || m_bShowStepsets)
					getJobParams(connection, m_jobId, execId, m_paramInfo, request);
			}
		}
		catch (final Exception e)
		{
			m_log.error("error in SummaryBean.getCommonStatus", e);
		}
		finally
		{
			JDBCUtil.close(statement, result);
		}
		return true;
	}

	// Get the status from the execution summary table
	private void getExecutionStatus(final Connection connection, final HttpServletRequest request, final String execId)
			throws SQLException, ParseException {
		// Looks up retry links in both directions and depends on getCommonStatus having already
		// set m_retryPrevExecId.
		OraclePreparedStatement stmtRetry = null;
		OraclePreparedStatement stmtSched = null;
		OracleResultSet resultRetry = null;
		OracleResultSet resultSched = null;

		try {
			// Finds an execution whose source is this one but which is not itself, a later retry;
			// only the first such row is used.
			String sql = "SELECT JobSumm.execution_id retried_next_execution_id," +
				"  JobSumm.scheduled_time," +
				"  JobSumm.timezone_region" +
				"  FROM MGMT_JOB_EXEC_SUMMARY JobSumm" +
				"  WHERE JobSumm.source_execution_id != JobSumm.execution_id" +
				"  AND JobSumm.source_execution_id=HEXTORAW( ? ) ";
			if (m_log.isDebugEnabled()) {
				m_log.debug("SQL >>>> " + sql);
			}
			stmtRetry = (OraclePreparedStatement) connection.prepareStatement(sql);
			stmtRetry.setString(1, execId);
			resultRetry = (OracleResultSet)stmtRetry.executeQuery();
			// When no retry exists the next-retry fields stay null, and addExecutionInfo then
			// skips that link.
			if(resultRetry != null && resultRetry.next()) {
				final int retryNextEidIndex = resultRetry.findColumn("retried_next_execution_id");
				final int retryNextSchedIndex = resultRetry.findColumn("scheduled_time");
				final int retryNextSchedRegionIndex = resultRetry.findColumn("timezone_region");
				m_retryNextExecId = resultRetry.getString(retryNextEidIndex);
				m_retryNextSchedTime = JobUtil.getFormattedReposDate(resultRetry, retryNextSchedIndex, retryNextSchedRegionIndex,
															request, NLSUtil.getClientLocale(request));
				if (m_log.isDebugEnabled()) {
					m_log.debug("retry execid= " + m_retryNextExecId + " at " + m_retryNextSchedTime);
				}
			}
		      // NOW, check if this execution is a retry
		      // if m_retryPrevExecId != execId
		      // Then we're showing a retry, show link to
		      // prev. execution
		      if( ! execId.equals(m_retryPrevExecId) )
			{
                          // Runs only when this execution's source differs from itself, so it
                          // fetches the scheduled time of the execution it retried.
                          sql = "SELECT JobSumm.scheduled_time," +
                            "  JobSumm.timezone_region" +
                            "  FROM  MGMT_JOB_EXEC_SUMMARY JobSumm" +
                            "  WHERE JobSumm.execution_id=HEXTORAW( ? ) ";
			if (m_log.isDebugEnabled()) {
				m_log.debug("SQL >>>> " + sql);
			}
                          stmtSched = (OraclePreparedStatement)connection.prepareStatement(sql);
                          stmtSched.setString(1, m_retryPrevExecId);
                          resultSched = (OracleResultSet)stmtSched.executeQuery();
                          // The previous time is set only when that row exists; addExecutionInfo
                          // both links to it and suppresses the start-delay row while it is set.
                          if(resultSched != null && resultSched.next())
			{
                              final int retrySchedIndex = resultSched.findColumn("scheduled_time");
                              final int retrySchedRegionIndex = resultSched.findColumn("timezone_region");
                              m_retryPrevSchedTime = JobUtil.getFormattedReposDate(resultSched, retrySchedIndex, retrySchedRegionIndex,
                                                                          request, NLSUtil.getClientLocale(request));
                              if (m_log.isDebugEnabled()) {
				m_log.debug("retry prev time= " + m_retryPrevSchedTime);
			}
			    }
                      }
		}
		catch (final Exception e)
		{
			m_log.error("error in SummaryBean.getExecutionStatus", e);
		}
		finally
		{
			// Both statements are closed even when one was never prepared, relying on the utility
			// to accept nulls.
			JDBCUtil.close(stmtRetry, resultRetry);
			JDBCUtil.close(stmtSched, resultSched);
		}
	}

	/**
	 * Always adds type, owner and description rows in that order; the id rows carry fixed English
	 * labels and appear only when their flag is set.
	 */
	private void addGeneralInfo(final boolean bShowJobId, final boolean bShowExecId)
	{
		final String nlsType = m_bundle.getString("SUMMARY_JOB_TYPE");
		final String nlsOwner = m_bundle.getString("SUMMARY_JOB_OWNER");
		final String nlsDesc = m_bundle.getString("SUMMARY_JOB_DESC");
		m_genInfo.add(getRowData(nlsType, m_nlstype, null));
		m_genInfo.add(getRowData(nlsOwner, m_owner, null));
		m_genInfo.add(getRowData(nlsDesc, m_desc, null));

		if (bShowJobId){
			m_genInfo.add(getRowData("Job Id", m_jobId, null));
		}
		if (bShowExecId){
			m_genInfo.add(getRowData("Exec Id", m_execId, null));
		}
	}

	/**
	 * Adds the repeating-schedule rows to the status vector. The first has the label and the rest
	 * are unlabeled continuation rows, each left out when its text is null.
	 */
	private void addScheduleInfo(final Connection connection, final HttpServletRequest request,
			final ServletContext context) throws SQLException, ParseException
	{
		// An empty frequency string marks a non-repeating job, so no schedule is read from the
		// database.
		if (m_freqStr.equals("")){
			return;
		}
		
		final String nlsLabel = m_bundle.getString("SUMMARY_REPEATING");
		// The schedule is loaded by the id from getCommonStatus through the same connection, which
		// stays open until init finishes.
		final ScheduleData sdata = new ScheduleData(connection, m_scheduleId);
		final Schedule sch = sdata.getSchedule();
		final String freqM = sch.getFrequencyMessage(request);
		final String days = sch.getOnDaysMessage(request);
		final String start = sch.getDateMessage(request, context, true);
		final String end = sch.getDateMessage(request, context, false);

		if (freqM != null){
			m_statusInfo.add(getRowData(nlsLabel, freqM, null));			
		}

		if (days != null) {
			m_statusInfo.add(getRowData("", days, null));
		}
		
		if (start != null){
			m_statusInfo.add(getRowData("", start, null));
		}
		
		if (end != null){
			m_statusInfo.add(getRowData("", end, null));
		}
	}

	/**
	 * Non-execution mode: a scheduled row, then any repeating schedule, then general info with the
	 * job id shown only for stepsets and the execution id never shown.
	 */
	private void addCommonInfo(final Connection connection, final HttpServletRequest request, final ServletContext context) throws SQLException, ParseException
	{
		try {
			// The schedule and repeating information for a job
			// are shown above the separator line and below
			// the status field.
			
			// JOBS_TABLE_HEADER_SCHEDULED
			final String nlsLabel = m_bundle.getString("SUMMARY_SCHEDULED");
			m_statusInfo.add(getRowData(nlsLabel, m_schedTime, null));
			// Any exception is logged and swallowed, so rows already added stay on the page.
			addScheduleInfo(connection, request, context);
			addGeneralInfo(m_bShowStepsets, false);
		}
		catch (final Exception e)
		{
			m_log.error("error in SummaryBean.addCommonInfo", e);
		}
	}

	/**
	 * Execution mode rows in fixed order: status, scheduled, started, delay, ended, running time,
	 * schedule details, general info, then previous and next retry links.
	 */
	private void addExecutionInfo(final Connection connection, final HttpServletRequest request, final ServletContext context, final String execId)
				throws SQLException, ParseException {
		try {
			Hashtable pageParam = new Hashtable(4, 4f);
			String destPage = null;
			pageParam.clear();
			pageParam.put("jobName", m_name);
			pageParam.put("execId", execId);
			pageParam.put("ctxType", "ctxSummary");
			if(m_stepsets != null)
				pageParam.put("showStepsets", m_stepsets);
			new Vector();
			new Vector();
			String stepsCompl = null;

			// Null entries in these labels hide rows; for example status 1 gives three nulls,
			// leaving only the status and scheduled rows.
			String[] statusLabels = getStatusLables(request, m_bundle, m_status);

			// JOBS_TABLE_HEADER_STATUS
			String nlsLabel = m_bundle.getString("SUMMARY_STATUS");
			m_statusInfo.add(getRowData(nlsLabel, m_nlsStatus, null));

			// JOBS_TABLE_HEADER_SCHEDULED
			nlsLabel = m_bundle.getString("SUMMARY_SCHEDULED");
			m_statusInfo.add(getRowData(nlsLabel, m_schedTime, null));

			// The ended and running-time rows are nested inside this check, so a status without a
			// started label (6 or 7) also shows no end or running time.
			if (statusLabels[STARTED_FIELD] != null) {
				m_statusInfo.add(getRowData(statusLabels[STARTED_FIELD], m_startTime, null));

			    	/** Show start delay when > 60 seconds and
				    does not have 'retry of'  */
			    	if(m_bShowStepsets || (m_startDelay > 1.0*60 && m_retryPrevSchedTime == null))
				{
					// Shown when stepsets are on, or when the delay is over 60 seconds and this
					// execution is not a retry; a 90 second delay on a first run qualifies, 45
					// seconds does not.
					nlsLabel = m_bundle.getString("SUMMARY_START_DELAYED");
					m_statusInfo.add(getRowData(nlsLabel,
										JobUtil.getTimeFormat((int)m_startDelay, m_bundle), null));
				}
				// The ended row needs both a label and a formatted end time, so a still-running
				// execution has none.
				if (statusLabels[ENDED_FIELD] != null && m_endTime != null) {
					m_statusInfo.add(getRowData(statusLabels[ENDED_FIELD], m_endTime , null));
				}
				// Running time is cut to whole seconds before formatting.
				nlsLabel = m_bundle.getString("SUMMARY_RUNNING_TIME");
				m_statusInfo.add(getRowData(nlsLabel, JobUtil.getTimeFormat((int)m_runTime, m_bundle), null));
			}

			// Schedule rows go after the timing rows so they appear below them in the status
			// section.
			addScheduleInfo(connection, request, context);

			if (statusLabels[STEPS_COMPL_FIELD] != null && stepsCompl != null) {
				m_statusInfo.add(getRowData( statusLabels[STEPS_COMPL_FIELD], stepsCompl, null));
			}
			// With stepsets both job and execution id rows appear; otherwise neither does.
			addGeneralInfo(m_bShowStepsets, m_bShowStepsets );
			
			// The parameter table is cleared and refilled for each link, so every link carries
			// only execId, the context type and the stepset flag.
			if(m_retryPrevSchedTime != null)
			{
				String nlsRetry = m_bundle.getString("SUMMARY_JOB_RETRY_PREV_EXEC");
				// The target page depends on whether the request comes from the em2go application;
				// see getResultPage.
				destPage = ServletUtil.getServletContextPath(request, getResultPage(request));
				pageParam.clear();
				pageParam.put("execId", m_retryPrevExecId);
				pageParam.put("ctxType", "ctxSummary");
				if(m_stepsets != null)
					pageParam.put("showStepsets", m_stepsets);
				String srcExecPg = URLUtil.getURL(destPage, pageParam, null);
				m_statusInfo.add(getRowData(nlsRetry, m_retryPrevSchedTime, srcExecPg));
			}
			// Same link pattern for the next retry, pointing at the execution id found in
			// getExecutionStatus.
			if(m_retryNextSchedTime != null)
			{
				String nlsRetry = m_bundle.getString("SUMMARY_JOB_RETRY_NEXT_EXEC");
				destPage = ServletUtil.getServletContextPath(request, getResultPage(request));
				pageParam.clear();
				pageParam.put("execId", m_retryNextExecId);
				pageParam.put("ctxType", "ctxSummary");
				if(m_stepsets != null)
					pageParam.put("showStepsets", m_stepsets);
				  String srcExecPg = URLUtil.getURL(destPage, pageParam, null);
				  m_statusInfo.add(getRowData(nlsRetry, m_retryNextSchedTime, srcExecPg));
			}
		}
		catch (final Exception e)
		{
			m_log.error("error in SummaryBean.addExecutionInfo", e);
		}
	}

	/**
	 * Adds one target row to info: the display name when there is exactly one target, otherwise
	 * the count as plain text, so 0 gives "0" and 3 gives "3".
	 */
	private void addTargetInfo(final Connection connection, final Vector info)
			throws SQLException, ParseException
	{
		try {
			Vector targets = new Vector();
			Vector targetTypes = new Vector();

			// Targets and types fill two parallel vectors through the shared query helper.
			getTargetList(targets, targetTypes, connection, m_jobId, "0000000000000000", -1);
			String target = null;
			String tLink = null;

			// JOB_TARGET or JOB_TARGETS
			final String nlsLabel = m_bundle.getString("SUMMARY_JOB_TARGETS");
			if (targets.size() == 0 || 1 < targets.size()) {
				final String nTargets = "" + targets.size();
				info.add(getRowData(nlsLabel, nTargets, null));
			} else {
				// With exactly one target its display name is shown, with no link, because tLink
				// stays null.
				target = targets.elementAt(0).toString();
				info.add(getRowData(nlsLabel, target, tLink));
			}

			if(targets.size() > 0)
			{
			}
		}
		catch (final Exception e)
		{
			m_log.error("error in SummaryBean.addTargetInfo", e);
		}
	}

	/**
	 * Drives the whole load: clears the three vectors, takes a connection from the connection
	 * service and runs the mode-specific builders on it before closing it in finally.
	 */
	public void init(final HttpServletRequest request, final ServletContext context, final String execId)
			throws SQLException, ParseException
	{
		// Clearing first keeps rows from an earlier init call on the same bean from being shown
		// again.
		m_statusInfo.clear();
		m_genInfo.clear();
		m_paramInfo.clear();
		final ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(context,
			(connectionServiceClass == null ? (connectionServiceClass = classForName("oracle.sysman.emSDK.svc.conn.ConnectionService"))
						: connectionServiceClass).getName());
		Connection connection = null;
		try
		{
			connection = connSrv.getConnection(request);
			// All further steps are skipped when no execution row exists, leaving the vectors
			// empty and m_doesJobExist false.
			if(getCommonStatus(connection, request, context, execId))
			{
				if(m_showExecutionInfo)
				{
					// getExecutionStatus must come first, because addExecutionInfo reads the retry
					// fields it sets.
					getExecutionStatus(connection, request, execId);
					addExecutionInfo(connection, request, context, execId);
					// getTargetString reuses the connection after getCommonStatus and
					// addExecutionInfo.
					m_targetStr = getTargetString(connection, m_bundle, m_jobId, m_execId, false);
				}
				else
				{
					// Non-execution mode puts the target count into the status vector instead of
					// building a target string.
					addCommonInfo(connection, request, context);
					addTargetInfo(connection, m_statusInfo);
				}
			    	// Runs after both modes so the parameters gathered in getCommonStatus can be
			    	// moved under General as a final step.
			    	if( areParamsUnderGeneral())
				{
				    m_genInfo.addAll(m_paramInfo);
				    m_paramInfo.clear(); // Move all to General Tab
				}
			}
		}
		catch (final Exception e)
		{
			m_log.error("error in SummaryBean.init", e);
		}
		finally
		{
			// Closing here releases the one connection every helper used; none of them closes it.
			JDBCUtil.close(connection);
		}
	}

	/**
	 * Returns {started, ended, stepsCompleted} labels for a status code, where null means that row
	 * is left out. Code 1 nulls all three, 2 nulls only ended, 6 and 7 null only started, and any
	 * other code gets all three.
	 */
	private static String[] getStatusLables(final HttpServletRequest request, final ResourceBundle bundle, final int nStatus)
	{
		// JOBS_TABLE_HEADER_SCHEDULED
		String startedLabel = "";
		String endedLabel = "";
		String stepsComplLabel = "";
		switch(nStatus)
		{
		case 1:
			startedLabel = null;
			endedLabel = null;
			stepsComplLabel = null;
			break;
		case 2:
			endedLabel = null;
			break;
		case 6:
		case 7:
			startedLabel = null;
			break;
		}
		// Only labels still non-null after the switch are looked up, so hidden rows never touch
		// the bundle.
		if(startedLabel != null)
			startedLabel = bundle.getString("SUMMARY_STARTED"); // JOBS_TABLE_HEADER_STARTED
		if(endedLabel != null)
			endedLabel = bundle.getString("JOBS_TABLE_HEADER_ENDED");
		if(stepsComplLabel != null)
			stepsComplLabel = bundle.getString("SUMMARY_STEPS_COMPLETED");
		return new String[] {
			startedLabel, endedLabel, stepsComplLabel
		};
	}

	/**
	 * Summarises an execution's targets: one target returns its display name; more than one, or
	 * zero when returnZero is set, returns the count formatted through SUMMARY_JOB_N_TARGETS_FMT,
	 * or the bare count without a bundle; zero otherwise returns null.
	 */
	static String getTargetString(final Connection conn, final ResourceBundle bundle,
							final String jobId, final String execId, final boolean returnZero)
			throws SQLException
	{
		final Vector tgtName = new Vector();
		getTargetList(tgtName, new Vector(), conn, jobId, execId, -1);
		if (tgtName.size() == 1) {
			return tgtName.elementAt(0).toString();
		}
		else if (tgtName.size() > 1 || returnZero) {
			String size = "" + tgtName.size();
			if (bundle != null) {
				final String fmt = bundle.getString("SUMMARY_JOB_N_TARGETS_FMT");
				final Object[] args = { size };
				// The count is passed as a String, so MessageFormat inserts it as is, for example
				// "3", without number formatting.
				size = MessageFormat.format(fmt, args);
			}
			return size;
		}
		return null;
	}


	/**
	 * Appends each target's display name and type for the job and execution to the two vectors,
	 * keeping them index-aligned; existing contents are kept, not cleared.
	 */
	private static void getTargetList(Vector tgtName, final Vector tgtType, final Connection conn,
								final String jobId, final String execId, int maxSize)
			throws SQLException
	{
		// Both ids are bound as hex strings; the target list is tied to a specific execution id as
		// well as the job.
		final String sql = "SELECT t.target_guid, t.host_name, t.display_name, t.target_name, t.target_type " +
		" FROM MGMT_TARGETS t, MGMT_JOB_TARGET jt" +
		"  WHERE jt.target_guid = t.target_guid" +
		"    AND jt.job_id = HEXTORAW( ? )" +
		"    AND jt.execution_id = HEXTORAW( ? ) ";
		PreparedStatement stmt = null;
		ResultSet result = null;
		try {
			if (m_log.isDebugEnabled()) {
				m_log.debug("SQL >>>> " + sql);
				m_log.debug("jobId >>>> " + jobId);
				m_log.debug("execId >>>> " + execId);
			}
			stmt = conn.prepareStatement(sql);
			stmt.setString(1, jobId);
			stmt.setString(2, execId);
			result = stmt.executeQuery();
			result.findColumn("target_name");
			final int targetTypeIndex = result.findColumn("target_type");
			final int displayIndex = result.findColumn("display_name");
			// Rows are added in database order; no ORDER BY is given, so callers must not rely on
			// a sort.
			while (result.next())
			{
				final String target = result.getString(displayIndex);
				tgtName.addElement(target);
				final String type = result.getString(targetTypeIndex);
				tgtType.addElement(type);
			}
		}
		finally {
			// Closes the statement and result set; the caller's connection stays open.
			JDBCUtil.close(stmt, result);
		}
	}

    /**
     * Builds one display row; a non-null dest makes it a link, otherwise the plain data text style
     * is set, so a row never has both.
     */
    private static DictionaryData getRowData(final String label, final String value, final String dest)
    {
        final DictionaryData rowData = new DictionaryData();
        rowData.put("label", label); // bigger Text
        rowData.put("text", value);
	if(dest != null)
            rowData.put("dest", dest);
	else
            rowData.put("style", "OraDataText");
        return rowData;
    }

    /**
     * Reads the visible parameters through a stored procedure and appends one row per parameter to
     * params. Values are masked, truncated or replaced by links according to their type.
     */
    private void getJobParams(final Connection conn, final String jobId, final String exedId, final Vector params, final HttpServletRequest request)
            throws SQLException
    {
        OracleCallableStatement stmt = null;
        String sql = null;
        ResultSet rs = null;
        // Cut-off is 32 characters when parameters sit under General and 128 when they have their
        // own section.
        int maxDisplayLen = MAX_PARAM_LENGTH;
	    if( ! areParamsUnderGeneral() )
		maxDisplayLen *= 4;
        try {
			// The procedure returns its rows through output parameter 3 as a cursor.
			sql = "BEGIN MGMT_JOB_UI.get_visible_params(HEXTORAW(?), HEXTORAW(?), ?); END; ";
			stmt = (OracleCallableStatement)conn.prepareCall(sql);
			stmt.setString(1, jobId);
			stmt.setString(2, exedId);
			// Parameter 3 is an Oracle JDBC cursor, so it is read back as a result set
			// through getCursor.
			stmt.registerOutParameter(3, OracleTypes.CURSOR);
			stmt.execute();
			rs = stmt.getCursor(3);
			final int nameIndex = rs.findColumn("parameter_name");
			final int encryptedIndex = rs.findColumn("encrypted");
			final int paramTypeIndex = rs.findColumn("parameter_type");
			final int scalarValueIndex = rs.findColumn("scalar_value");
			final int vectorValueIndex = rs.findColumn("vector_value");
			final int largeValueIndex = rs.findColumn("large_value");
			String name = null;
			String dest = null;
			boolean isEncrypted = false;
			int paramType = -1;
			String scalarValue = null;
			String largeValueId = null;
			String displayName = null; // The name that will be presented in the console
			String displayValue = null; // The value that will be presented in the console
			boolean checkOSCommand = false;
			boolean isUserCommandFound = false;

			// The OSCommand filter applies only when stepsets are off and the job type is exactly
			// "OSCommand".
			if( ! m_bShowStepsets )
			{
				checkOSCommand = "OSCommand".equals(m_type);
			}

			// Parameters arrive in cursor order, and the OSCommand filter depends on that order.
			while (rs.next()) {
				name = rs.getString(nameIndex);
				isEncrypted = rs.getBoolean(encryptedIndex);
				paramType = rs.getInt(paramTypeIndex);
				scalarValue = rs.getString(scalarValueIndex);
				largeValueId = rs.getString(largeValueIndex);

				boolean isTruncated = false; // scalar too long
				if( checkOSCommand )
				{
					// Once user_command has been seen, any later args or command rows are skipped;
					// rows with those names that came before it are still shown.
					if ("user_command".equals(name)) { // after user_command ignore command and args
						isUserCommandFound = true;
					} else if (isUserCommandFound && ("args".equals(name) || "command".equals(name)) ) {
						continue;
					}
				}

			    // The parameter name is translated through the job-type bundle, falling back to
			    // the raw name.
			    displayName = JobUtil.getJobTypeString(m_jtbundle, m_type, name);

				// Encrypted values are always masked, whatever their type, and get no link.
				if (isEncrypted) {
					displayValue = "******";
				}
			    else if (paramType == 1) {
					// A scalar longer than cut-off+1 is cut to cut-off characters plus "..."; with
					// 32, a 34-character value becomes 32 characters and "...", while a
					// 33-character value is kept whole.
					if (scalarValue == null)
						scalarValue = "";
					else if (scalarValue.length() > maxDisplayLen + 1)
				{
					scalarValue = scalarValue.substring(0, maxDisplayLen) + "...";
					isTruncated = true;
				}
					displayValue = scalarValue;
				}
			    else if (paramType == 2){ // large param
					// Large values are never shown inline; a stored id yields the localized link
					// text and no id yields empty text.
					if (largeValueId == null)
						displayValue = "";
					else
						displayValue = m_bundle.getString("SHOW_LINK");
				}
			    else if (paramType == 0) { // vector
					// Vector values are read as a database ARRAY and joined as strings with ", ".
					final ARRAY vectorParamsArray = ((OracleResultSet)rs).getARRAY(vectorValueIndex);
					final Object[] vectorParamObjs = (Object[])vectorParamsArray.getArray();
					final StringBuffer s = new StringBuffer("");
					// Brackets are left out only for a single-element vector whose name ends in
					// "sername"; for example two elements "a","b" give "[a, b]".
					boolean useBrackets = (vectorParamObjs.length > 1 ||
										   !name.endsWith("sername") );
			    if(useBrackets)
					s.append("[");
					for (int i = 0; i < vectorParamObjs.length; i++) {
						if (i != 0) {
							s.append(", ");
						}
						s.append((String) vectorParamObjs[i]);
						// The length check includes the opening bracket and stops appending as
						// soon as the text passes cut-off+1.
						if (s.length() > maxDisplayLen + 1)
							break;
					}
					// Over-long text is cut to cut-off characters, "..." is appended and then the
					// closing bracket, so the link below is offered.
					if (s.length() > maxDisplayLen + 1) {
						s.setLength(maxDisplayLen);
						s.append("...");
					isTruncated = true;
					}
			    	if(useBrackets)
					s.append("]");
					displayValue = s.toString();
				}
				dest = null;
				// Large parameters link by their stored value id and display name; truncated
				// values instead link by execution id and parameter name, to the same page.
				if(paramType == 2 && largeValueId != null) { // large param
					final String destPage = ServletUtil.getServletContextPath(request, "jobs/largeParam");
					final HashMap pageParam = new HashMap();
					pageParam.put("id", largeValueId);
				    pageParam.put("name", displayName);
			    dest = URLUtil.getURL(destPage, pageParam, null);
			    }
			    else if(isTruncated) { // scalar too long
					final String destPage = ServletUtil.getServletContextPath(request, "jobs/largeParam");
					final HashMap pageparam = new HashMap();
					pageparam.put("execId", exedId);
					pageparam.put("paramName", name);
				dest = URLUtil.getURL(destPage, pageparam, null);
				}
			    // The row is added after every branch; a paramType matching none of the branches
			    // keeps the previous row's display value, since displayValue is not reset each
			    // loop.
			    params.add(getRowData(displayName, displayValue, dest));
        	}
        }
        finally {
			// Closes the statement and cursor; the caller's connection stays open for further
			// queries.
			JDBCUtil.close(stmt, rs);
        }
    }
	//*************************************************************************
	//******************* METHODS USED BY PAGE *****************************
	//*************************************************************************
	// Job does not exist
	public boolean getDoesJobExist() { return m_doesJobExist; }

	// These are the accessor methods for the information
	// that will be displayed on the normal summary page.
	public Vector getGeneralInfo() { return m_genInfo; }

	/**
	 * Rows of the status section, in the order the add*Info methods appended them.
	 */
	public Vector getStatusInfo() { return m_statusInfo; }

	/**
	 * True only while parameter rows remain in their own section, that is when init did not move
	 * them under General.
	 */
	public boolean getRenderParams() { return ! m_paramInfo.isEmpty(); }

	public Vector getParamInfo() { return m_paramInfo; }

	public String getJobName() { return m_name; }

	public String getJobType() { return m_type; }
	public String getNLSJobType() { return m_nlstype; }

	public String getExecutionId() { return m_execId; }

	public String getJobId() { return m_jobId; }

	public int getFrequency() { return m_nFreq; }

	public int getStatus() { return m_status; }

	public String getNLSStatus() { return m_nlsStatus; }

	/**
	 * Returns the same execution id as getExecutionId.
	 */
	public String getExecutionNumber() { return m_execId; } // this is the execid

	public Object getRunNumber() { return m_runNumber; }

	public String getScheduledTime() { return m_schedTime; }

	/**
	 * Set only in execution mode; in the other mode it stays null.
	 */
	public String getTargetString() { return m_targetStr; };

	/**
	 * Reports what the job type supports; an index outside 0 to 5 throws
	 * ArrayIndexOutOfBoundsException from the array.
	 */
	public boolean isActionSupported(final int whichAction) { return m_isSupported[whichAction]; }

	/**
	 * Checks the user's privileges for an action: create-like is open to everyone, editing the job
	 * or its parameters needs full job access, and suspend, restart and delete also accept a super
	 * user.
	 */
	public boolean isActionAccessible(final int whichAction)
	{
		switch (whichAction) {
			case ACTION_SUSPENDABLE:
				return m_hasFullJob || m_isSuperUser;
			case ACTION_RESTARTABLE:
				return m_hasFullJob || m_isSuperUser;
			case ACTION_CREATE_LIKE:
				return true;
			case ACTION_PARAMS_EDITABLE:
				return m_hasFullJob;
			case ACTION_EDITABLE:
				return m_hasFullJob;
			case ACTION_DELETABLE:
				return m_hasFullJob || m_isSuperUser;
			default:
				throw new IndexOutOfBoundsException("whichAction out of range " + whichAction);
		}
	}

	/**
	 * Both checks must pass; because of short-circuit evaluation an unsupported action never
	 * reaches the privilege switch.
	 */
	public boolean isActionAllowed(final int whichAction) {
		return isActionSupported(whichAction) && isActionAccessible(whichAction);
	}

	/**
	 * Matches addScheduleInfo's rule: only frequency codes above 1 count as repeating.
	 */
	public boolean isRepeating() { return getFrequency() > 1; }

	public String getOwner() { return m_owner; }

	public boolean hasFullAccess() { return m_hasFullJob; }

	public boolean isSuperUser() { return m_isSuperUser; }

	/**
	 * Pairs ids and localized labels by position into a list for a choice control, using VALUE_KEY
	 * and TEXT_KEY.
	 */
	public ListDataObjectList getActionsList()
	{
		ListDataObjectList actionslist = new ListDataObjectList();
		final String[] texts = getOperationsText();
		final String[] values = getOperationsId();
		for(int i = 0; i < texts.length; i++) {
			DictionaryData data = new DictionaryData();
			data.put(VALUE_KEY, values[i]);
			data.put(TEXT_KEY, texts[i]);
			actionslist.addItem(data);
		}
		return actionslist;
	}

	public String[] getOperationsText()
	{
		String[] operations = null;
		String[] Ids = getOperationsId();
		if(Ids == null)
			return null;
		// Labels come from the jobs bundle in the JVM's default locale, not the client locale used
		// elsewhere in this bean; each id is used directly as the resource key.
		final ResourceBundle rb = ResourceBundle.getBundle((jobsResourceClass == null
						? (jobsResourceClass = classForName("oracle.sysman.resources.eml.jobs.JobsResource"))
						: jobsResourceClass).getName(), Locale.getDefault());
		int len = Ids.length;
		operations = new String[len];
		for(int i=0; i < len; i++)
		{
			operations[i] =  rb.getString(Ids[i]);
		}
		return operations;
	}

	// Get operations Ids
	public String[] getOperationsId()
	{
		// The action ids are the fixed em2go button keys from getSummaryParams.
		String[] operations = getSummaryParams();
		return operations;
	}

	protected static String[] getSummaryParams()
	{
		// Returns the shared static array itself, so any change a caller makes to it is seen by
		// every later call.
		return summaryPageParamsEm2go;
	}



    /**
     * Picks the results page path used for retry links, choosing the em2go variant when the
     * request comes from that application.
     */
    private String getResultPage(final HttpServletRequest request) {
		String resultPage = null;
		if(EMServletUtil.isEm2goApp(request)) {
	    	resultPage = "jobs/em2go/results";
	    	return "jobs/em2go/results";
		} else {
	    	resultPage = "jobs/results";
	    	return "jobs/results";
		}
    }

	/**
	 * Turns a missing class into NoClassDefFoundError, an unchecked error, so the lazy class-cache
	 * expressions can be used inside field initialisers and expressions without a throws clause.
	 */
	static Class classForName(final String className) {
		try {
			return Class.forName(className);
		} catch (final ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
