/*
 * Runs the jobs pages: it finds the job or execution a request points at, checks whether the event
 * may proceed, and then shows a confirmation dialog, runs a JobManager action in a committed
 * transaction, or changes filters and view settings. Finally it redirects to a destination page
 * with URL parameters. Control flows from handleParentEvent, which gathers the ids, to
 * doHandleEvent, which calls isEventRestricted and then isLibEventAllowed or isActiveEventAllowed
 * before it dispatches on the event name. Those checks leave jobName, jobOwner, jobId, jobType and
 * runNum as request attributes, which the dispatcher and doDeleteJob read afterwards. Errors go
 * into the request's "errors" table rather than being thrown to the container, and selection,
 * filters and search mode persist as session attributes.
 */
package oracle.sysman.eml.jobs;

import java.io.BufferedReader;
import java.io.IOException;
import java.sql.Array;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.table.SelectionUtils;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ServletRequestDataSet;
import oracle.jdbc.OracleResultSet;
import oracle.sql.CLOB;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.job.dtd.UriSource;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.ecm.util.EcmUtil;
import oracle.sysman.resources.CommonResourceBundle;
import oracle.sysman.resources.eml.jobs.JobsResource;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/**
 * Declares only static constants, so per-request data moves through request attributes, session
 * attributes and method parameters rather than through fields.
 */
public class JobsController extends IncludeController
{
	/**
	 * Every debug message is built inside an isDebugEnabled check, so string concatenation costs
	 * nothing when debug logging is off.
	 */
	protected static final Category m_log = Category.getInstance(JobsController.class);
	/**
	 * Data set name under which handleParentEvent looks up the selected row on the jobs list
	 * pages.
	 */
	public final static String JOBS_TABLE_NAME    = "jobsTable";
	/**
	 * Data set name for the selected row on the run details pages, used in place of
	 * JOBS_TABLE_NAME there.
	 */
	protected final static String RUN_EXEC_TABLE_NAME  = "runExecutionsTable";
	/**
	 * Event names are matched against these prefixes with startsWith, so a longer name still
	 * reaches the same branch; for example doDeleteRun and doDeleteAll both start with
	 * DO_DELETE_EVENT.
	 */
	protected final static String DO_RETRY_EVENT = "doRetry";
	protected final static String DO_DELETE_EVENT = "doDelete";
	protected final static String DO_DELETE_ALL_EVENT = "doDeleteAll";
	/**
	 * doStopAll and doSuspendAll also start with their single-execution prefixes, so doDeleteJob
	 * tells them apart with equals.
	 */
	protected final static String DO_STOP_EVENT = "doStop";
	protected final static String DO_STOP_ALL_EVENT = "doStopAll";
	protected final static String DO_SUSPEND_EVENT = "doSuspend";
	protected final static String DO_SUSPEND_ALL_EVENT = "doSuspendAll";
	/**
	 * Suffix that isActiveEventAllowed appends to a confirmDelete event when the job repeats,
	 * giving confirmDeleteRepeating; confirmJobAction detects it with endsWith.
	 */
	protected final static String REPEATING_JOB       = "Repeating";
	/**
	 * Suffix appended when the job has more than one execution, for example confirmDeleteMultiple,
	 * which confirmJobAction treats as a delete-all unless a run is named.
	 */
	protected final static String MULTIPLE_EXECS      = "Multiple";
	/**
	 * confirmJobAction tests this with indexOf greater than zero, so PartialRun also counts as a
	 * run event; doDeleteJob and doResume test it with endsWith instead.
	 */
	protected final static String RUN_EVENT = "Run";
	protected final static String PARTIAL_RUN_EVENT = "PartialRun";
	/**
	 * Key looked up in the job type's bundle; when the lookup returns the key itself, the warning
	 * counts as absent and is not added to the dialog.
	 */
	protected final static String JOB_DELETE_WARNING = "Job_Delete_Warning";

	/**
	 * Maps the "action" request parameter to a message key; showActionLink scans the rows in order
	 * and takes the first match.
	 */
	protected static final String[][]actionMessageTable =
	new String[][] {
		{"jobCreated", "JOBS_TABLE_JOB_CREATED"},
                {"jobModified", "JOBS_TABLE_JOB_MODIFIED"},
		{"jobStopped", "JOBS_TABLE_JOB_STOPPED"},
		{"jobSuspended", "JOBS_TABLE_JOB_SUSPENDED"},
		{"jobResumed", "JOBS_TABLE_JOB_RESUMED"},
		{"jobRetried", "JOBS_TABLE_JOB_RETRIED"},
		{"jobRetriedSum", "JOBS_TABLE_JOB_RETRIED_SUM"},
		{"jobDeleted", "JOBS_TABLE_JOB_DELETED"},
		{"jobAllDeleted", "JOBS_TABLE_JOB_ALL_DELETED"}
	};

     /**
      * Used instead of actionMessageTable for library jobs or a submitLibraryJob action; actions
      * missing here, such as jobStopped, fall back to showing the raw action text.
      */
     private static final String[][]libActionMessageTable =
           new String[][] {
                 {"jobCreated",      "LIB_JOB_CREATED"},
                 {"jobModified",     "LIB_JOB_MODIFIED"},
                 {"jobDeleted",      "LIB_JOB_DELETED"},
                 {"submitLibraryJob", "LIB_JOB_SUBMITTED"}
           };

	/**
	 * Returns null when the jobSummaryBean request attribute is present and reports that the job
	 * exists, so the caller carries on; otherwise it returns a redirect to the jobs list page with
	 * a viewJob event. The bean must already be stored on the request.
	 */
	protected PageForward checkJobExists(PageInfo pageInfo, String viewChoice)
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		SummaryBean summBean = (SummaryBean)request.getAttribute("jobSummaryBean");
		if ((summBean == null) || !summBean.getDoesJobExist())
		{
			// The literal text "null" is used when no bean exists, so the redirect URL still
			// carries an execId value.
			String execId = "null";
			if (summBean != null)
				execId = summBean.getExecutionId();
			String destPage =
				ServletUtil.getServletContextPath(request,getJobsListPage());
			Hashtable pageParam = new Hashtable(4, 4);
			pageParam.put("execId", execId);
			pageParam.put("runsOrExecutionsChoice", viewChoice);
			Hashtable eventParam = new Hashtable(1, 1);
			eventParam.put("event","viewJob");
			// URLUtil.getURL appends the page parameters and the event parameter to the
			// context-relative path.
			destPage = URLUtil.getURL(destPage, pageParam, eventParam);
			if(m_log.isDebugEnabled())
			{
				m_log.debug("destPage  =" + destPage);
			}
			return new PageForward(destPage,true);
		}
		return null;
	}

	/**
	 * Reads the large parameter value as text, one line at a time, and adds a "\n" after each
	 * line, so "a\r\nb" becomes "a\nb\n". It returns an empty string when no row matches, and
	 * whatever it has collected so far when an error stops it, since errors are logged, not
	 * thrown.
	 */
	private static String getLargeValue(String largeParamId, PageInfo pageInfo) {
                int MAX_LINES = 10000;
		// HEXTORAW turns the id string into a RAW key, so the caller must pass the id as
		// hexadecimal text.
		final String sql = "SELECT param_value FROM MGMT_JOB_LARGE_PARAMS " +
			 "WHERE param_id = HEXTORAW(?)";
    		PreparedStatement stmt = null;
    		ResultSet rs = null;
    		BufferedReader reader = null;
		Connection conn = null;
		StringBuffer buf = new StringBuffer("");
		int i;

		try {
			ServletContext context = pageInfo.getServletContext();
			HttpServletRequest request =pageInfo.getServletRequest();
			ConnectionService connSrv =
				(ConnectionService) ServiceUtil.getService(context,
				    ConnectionService.class.getName());

			conn = connSrv.getConnection(request);

			stmt = conn.prepareStatement(sql);
			stmt.setString(1, largeParamId);
			rs = stmt.executeQuery();

			// Only the first matching row is read.
			if (rs.next())
			{
				// The cast needs the driver's result set to be an OracleResultSet; if it is not,
				// the catch below logs the ClassCastException.
				CLOB output = ((OracleResultSet) rs).getCLOB(1);
				reader = new BufferedReader (output.getCharacterStream());
			   	String line = null;
			    	// The loop stops after MAX_LINES (10000) lines, so a longer value is returned
			    	// cut short with no marker.
			    	for (i = 0; i < MAX_LINES && (line = reader.readLine()) != null; i++)
			     		buf.append(line + "\n");
			}
		}
		catch(Throwable t)
		{
			m_log.error("Error getting value for large parameter id: " + largeParamId, t);
		}
		finally
    		{
			// The connection, statement and result set are closed together; the reader is closed
			// on its own, and a failure to close it is ignored.
			JDBCUtil.close(conn, stmt, rs);
			try {
				if (reader != null)
					reader.close();
			}
			catch (java.io.IOException e) {}
		}

		return (buf.toString());
	}

	/**
	 * For the jobs/largeParam page, sets the "header" and "largeValue" request attributes and then
	 * defers to the superclass for the rest. Other pages go straight to the superclass.
	 */
	protected PageForward prepareData(PageInfo pageInfo)
	throws ServletException, IOException
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		String pageName = pageInfo.getPath();

		// Both lookups can run in one request; the execId and paramName lookup runs second, so its
		// results replace those of the id lookup.
		if ("jobs/largeParam".equals(pageName)) {
			String largeParamName = JobUtil.getProperty(pageInfo,"name");
			if (largeParamName != null)
				request.setAttribute("header", largeParamName);

			String largeParamId = JobUtil.getProperty(pageInfo,"id");
			if (largeParamId != null)
				request.setAttribute("largeValue",getLargeValue(largeParamId, pageInfo));

			// Either execution ID and parameter name, or large parameter Id
			String execId = JobUtil.getProperty(pageInfo,"execId");
			String paramName = JobUtil.getProperty(pageInfo,"paramName");
			// getRegularParamData never returns null, so when nothing matches, both attributes are
			// set to null. Under the servlet API that removes them, clearing any values the id
			// lookup stored.
			if (execId != null && paramName != null) {
				Map data = getRegularParamData(paramName, execId, pageInfo);
				if (data != null) {
					request.setAttribute("header", data.get("name"));
					request.setAttribute("largeValue", data.get("value"));
				}
			}
		}

		return super.prepareData(pageInfo);
	}

	/**
	 * Joins parameter, execution summary and job rows to find the named parameter of one execution
	 * and its job type. It returns a map with "name" (the translated name from the job type's
	 * bundle), and with "value" and "type" when the parameter type is handled. When no row matches
	 * or the query fails, the map stays empty.
	 */
	private static Map getRegularParamData(String paramName, String execId, PageInfo pageInfo) {

		HashMap returnMap = new HashMap();

		// Look up the parameter value and the job type for the execution
		final String sql =
			"SELECT " +
			"  parameter_name, encrypted, parameter_type, scalar_value, " +
			"vector_value, job_type " +
			"FROM MGMT_JOB_PARAMETER p, MGMT_JOB_EXEC_SUMMARY s, MGMT_JOB j " +
			"WHERE s.execution_id  = HEXTORAW(?) AND " +
			"p.parameter_name = ? AND " +
			"s.execution_id = p.execution_id AND " +
			"s.job_id = p.job_id AND " +
			"s.job_id = j.job_id";

    		PreparedStatement stmt = null;
    		ResultSet rs = null;
    		BufferedReader reader = null;
		Connection conn = null;
		StringBuffer buf = new StringBuffer("");	

		try {
			ServletContext context = pageInfo.getServletContext();
			HttpServletRequest request =pageInfo.getServletRequest();
			ConnectionService connSrv =
				(ConnectionService) ServiceUtil.getService(context,
				    ConnectionService.class.getName());

			conn = connSrv.getConnection(request);

			stmt = conn.prepareStatement(sql);
			stmt.setString(1, execId);
			stmt.setString(2, paramName);
			rs = stmt.executeQuery();

			if (rs.next()) {

				int encrypted = rs.getInt(2);
				int paramType = rs.getInt(3);
				String scalarValue = rs.getString(4);
				// The job type picks the resource bundle used to translate the parameter name.
				String jobType = rs.getString(6);

				ResourceBundle jtbundle = JobUtil.getJobTypeResourceBundle(request, pageInfo.getServletContext(), jobType);
				String displayName = null;
				// The parameter name itself is the lookup key; displayName stays null when the
				// lookup returns null.
				String name = JobUtil.getJobTypeString(jtbundle, jobType, paramName);
				if (name != null)
					displayName = name;

				// scalar types have a scalar value
				returnMap.put("name", displayName);
				// Type 1 takes the scalar column as the value.
				if (paramType == 1) {		
					returnMap.put("value", scalarValue);
					returnMap.put("type", new Integer(paramType));
				} else if (paramType == 0) {
					Array vectorParams =  rs.getArray(5);
					StringBuffer value = new StringBuffer();
					if (vectorParams != null) {
						Object[] elements =  (Object[])vectorParams.getArray();
						if(elements != null && elements.length > 0) {
							for(int i = 0; i < elements.length ; i++) {
								value.append(((String)elements[i]) + '\n');
							}
							returnMap.put("name", displayName.toString());
							returnMap.put("value", value.toString());	
							returnMap.put("type", new Integer(paramType));
						}
					}
				}
			}
		}
		catch(Throwable t)
		{
		}
		finally
    		{
			JDBCUtil.close(conn, stmt, rs);
			try {
				if (reader != null)
					reader.close();
			}
			catch (java.io.IOException e) {}
		}

		// Any other type, or an empty array, leaves only "name" in the map.
		return (returnMap);
	}

	/**
	 * Calls showActionLink on every page first, so the action message attributes are set whatever
	 * the page. Only jobs/jobsTable gets a header, computed by a fresh JobsListBean after its
	 * library mode is set from ctxType; every other page returns null.
	 */
	protected String getPageHeader(PageInfo pageInfo)
	{
		String pageName = pageInfo.getPath();
		String ctxType =JobUtil.getProperty(pageInfo,"ctxType");

		showActionLink(pageInfo);

		if("jobs/jobsTable".equals(pageName))
		{
			JobsListBean bean = getJobsListBean();
                        bean.setIsLibrary(ctxType);
			bean.prepareData(pageInfo);
			return bean.getHeader();
		}
		else
		{
			return null;
		}
	}

	/**
	 * These pages supply no navigator path.
	 */
	public Link[] getNavigatorPath(PageInfo pageInfo)
	{
		return null;
	}

	/**
	 * sort and goto are the table's own paging events; doHandleEvent keeps the cached table for
	 * them and drops it for every other event.
	 */
	protected boolean isTableEvent(String eventName)
	{
		return "sort".equals(eventName) || "goto".equals(eventName);
	}

	/**
	 * Works out execId and jobId from the request properties or from the selected table row,
	 * depending on the page and the event. It then reads stepsets, ctxType and the view choice and
	 * passes them all to doHandleEvent.
	 */
	protected PageForward handleParentEvent(PageInfo pageInfo)
	throws IOException, ServletException
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		String eventName = JobUtil.getProperty(pageInfo,"event");

		// get the shared attributes first
		//
		String pageName = pageInfo.getPath();
		String ctxType = null;

		String viewChoice = null; // runsOrExecutionsChoice
		String execId = null;
		String jobId = null;
		String stepsets = null;

		// Results pages, library submission, requests with fromReq=true and every "do" event
		// except the doResume ones take the ids straight from the request properties. For example,
		// doStop on a list page reads the execId property rather than the selected row.
		if ("jobs/results".equals(pageName) || "jobs/em2go/results".equals(pageName) ||
			"submitLibraryJob".equals(eventName) || "true".equals(request.getParameter("fromReq")) ||
			((eventName != null) && !eventName.startsWith("doResume") && eventName.startsWith("do"))) {
			// required for validating info when start/end events not allowed to go through
			execId = JobUtil.getProperty(pageInfo,"execId");
			jobId = JobUtil.getProperty(pageInfo,"jobId");
		}
		else if ("jobs/jobsTable".equals(pageName) || "jobs/em2go/jobsTable".equals(pageName) ||
                         "jobs/runDetails".equals(pageName) || "jobs/em2go/runDetails".equals(pageName)) {

			String tableName = JOBS_TABLE_NAME;
			if ("jobs/runDetails".equals(pageName) || "jobs/em2go/runDetails".equals(pageName))
				tableName = RUN_EXEC_TABLE_NAME;
			//read execution id and job Id from data source
			ServletRequestDataSet dataSet =
				new ServletRequestDataSet(request, tableName);
			int index = SelectionUtils.getSelectedIndex(dataSet);
			if (index >= 0) {
				DataObject selectedRow = dataSet.getItem(index);
				execId = (String)selectedRow.selectValue(null,"execId");
				jobId = (String)selectedRow.selectValue(null,"jobId");
			}
			else {
				execId = JobUtil.getProperty(pageInfo, "execId");
				jobId = JobUtil.getProperty(pageInfo, "jobId");
			}
		}

                // stepsets and ctxType are read the same way on every page, whichever branch
                // supplied the ids.
                stepsets = JobUtil.getProperty(pageInfo,"showStepsets");
		ctxType = JobUtil.getProperty(pageInfo, "ctxType");
		viewChoice = JobUtil.getProperty(pageInfo, "runsOrExecutionsChoice");
		// Defaults to "run", so doHandleEvent never receives a null view choice.
		if (viewChoice == null)
			viewChoice = "run";

		return doHandleEvent(pageInfo, eventName, pageName, ctxType, viewChoice, execId, jobId, stepsets);
	}

	/**
	 * The main dispatcher, run in this order: invalidate the table cache, show help for a first
	 * visit, check permission (which may rename or cancel the event), copy the job identity from
	 * request attributes, run the branch for the event, merge errors, and build the redirect. It
	 * returns null when the page should render without a redirect.
	 */
	protected PageForward doHandleEvent(PageInfo pageInfo, String eventName,
		String pageName, String ctxType, String viewChoice,
		String execId, String jobId, String stepsets)
	throws IOException, ServletException
	{
	    	if(m_log.isDebugEnabled())
		{
	    	}

		HttpServletRequest request = pageInfo.getServletRequest();
		ServletContext context = pageInfo.getServletContext();
		HttpSession session = request.getSession();

		// If something other than from the table then make sure 
		// that we recreate the table data source to take new filters
		//
		if(!isTableEvent(eventName))
		{
			CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context,
			"oracle.sysman.emSDK.svc.cache.CacheManager");
			cacheMgr.removeCachedObject(session, "AllJobsTable");
		}

		// The ctxLibrary context selects the library permission check and the library help topic.
		boolean isLibrary = "ctxLibrary".equals(ctxType);

		// if just come then show help topic
		if(eventName == null)
		{
			if (isLibrary) {
				Help.setHelpTopic(request, "oemjobs_cs_job_library");
			}
			else {
				PageData data = PageData.getPageData(pageInfo.getPath());
				if (data != null)
				{
					Help.setHelpTopic(request, data.m_helpTopic);
				}
			}
			return null;
		}

		String newPage = null;
		Boolean isJsp = null;
		Hashtable errors = new Hashtable();
		Hashtable pageParam = new Hashtable(4, 4);
		Hashtable eventParam = new Hashtable(1, 1);
		PageForward pforward = null;

		ConnectionService connectionService =
			(ConnectionService) ServiceUtil.getService(context,
			    ConnectionService.class.getName());

		String jobName = null;
		String jobOwner = null;
		String jobType = null;

		try
		{
			// test for restriction except for table events
			if (isEventRestricted(eventName))
			{
				if (isLibrary) {
					eventName = isLibEventAllowed(pageInfo, eventName, request, context, connectionService, jobId);
				}
				else {
					eventName = isActiveEventAllowed(pageInfo, eventName, request, context, connectionService, execId);
				}
			}

			// The permission checks store these attributes; for unrestricted events they hold
			// whatever earlier code left, possibly null. The jobId argument is replaced in either
			// case.
			jobName = (String)request.getAttribute("jobName");
			jobOwner = (String)request.getAttribute("jobOwner");
			jobId = (String)request.getAttribute("jobId");
			jobType = (String)request.getAttribute("jobType");
			if(jobType != null)
				pageParam.put("jobType", jobType);
			// The selection is kept in the session so later pages can find the chosen execution
			// and job.
			session.setAttribute("selectedExecId", execId);
			session.setAttribute("selectedJobId", jobId);

			if(eventName != null)
			{
				// The "value" property is the row to start the table at. It goes on the request
				// for the first page, and on the session only when a table data source exists, so
				// later pages of the table keep it.
				if(eventName.equals("goto"))
				{
					// retrieve URI context properties
					String value = JobUtil.getProperty(pageInfo,UIConstants.VALUE_ATTR.getAttributeName());
					if(value != null)
					{
						// for first table page
						// Note that this step is important for both of the follwoings:
						// 1) when the first time view this page and
						// 2) when re-select the main tab from accross each tabs
						//
						request.setAttribute("startRow", value);

						// tell current table datasource to go to this record
						// 
						TableDataSource jobsDS =
							JobsListBean.getJobsTableDataSource(pageInfo);
						if(jobsDS != null)
						{
							jobsDS.setIndexValue(value);
							//
							// For the subsequent pages of the table
							// 
							session.setAttribute("startRow", value);
						}
					}
				}
				else if(eventName.equals("sort"))
				{
					// Passes false only when state is exactly "ascending", and true otherwise,
					// including when state is missing; for example state=descending gives true.
					String value = (String)pageInfo.getQueryParams().get("value");
					String state = (String)pageInfo.getQueryParams().get("state");
					if(value != null && value.length() > 0)
					{
						// open the jobs data source and adjust the sort key
						//
						TableDataSource jobsDS =
							JobsListBean.getJobsTableDataSource(pageInfo);
						if(jobsDS != null)
						{
							jobsDS.sort(value,
							((state == null || !state.equals("ascending"))?
							true: false));
						}
					}
				}
				else if(eventName.equals("doExecFilter"))
				{
					// set the advanced filtering parameters as a session
					//
                    			String status = "";
					// A multi-select filter arrives as a String array, and the last element is
					// used, so ["A","B"] gives "B". A single String is used as is, and an empty
					// status is not stored.
					Object value = pageInfo.getProperties().get("filterStatus");

					if ((value != null) && (value instanceof String[])) {
						String[] strArray = (String[]) value;
						// for array of objects which is multi-selection,
						// use the latest selection which is the last item
						// of the array
						int length = strArray.length;
						status = strArray[length-1];
					}
					else if ((value != null) && (value instanceof String)) {
						status = (String) value;
					}

					if ((status != null) && (status.length() > 0))
						request.setAttribute("filterStatus", status);

					// Double check if the target is selected
					String targetName = JobUtil.getRequestParam(pageInfo, "filterTgtName");
					if((targetName != null) && (targetName.length() > 0))
						request.setAttribute("filterTgtName", targetName);
				}
				else if (eventName.equals("doRunsOrExecutions") || eventName.equals("doJobFilter"))
				{
					ResourceBundle bundle =
					    NLSUtil.getBundle(
						JobsResource.class.getName(),
						request);

					request.setAttribute("runsOrExecutionsChoice", viewChoice);
					session.setAttribute("runsOrExecutionsChoice", viewChoice);
					newPage = pageName;
					session.setAttribute("allFilters", null);
					Hashtable filters = JobsListBean.getFilters(pageInfo);
					session.setAttribute("allFilters", filters);
					pageParam.putAll(filters);
					pageParam.put("startRow", "1");
					if (ctxType != null)
					    pageParam.put("ctxType", ctxType);	

					String adv = null;

					// The advanced search flag is kept on the URL and in the session; a missing or
					// empty value stores "false".
					adv = JobUtil.getProperty(pageInfo, "showAdvSearch");
                                        if ((adv != null) && (adv.length() > 0)) {
						pageParam.put("showAdvSearch", adv);
						session.setAttribute("showAdvSearch", adv);
					}
					else {
						pageParam.put("showAdvSearch", "false");
						session.setAttribute("showAdvSearch", "false");
					}
				}
				else if (eventName.equals("showSimpleSearch"))
				{
					newPage = pageName;
					if(!"jobs/jobsTable".equals(newPage))
					{
						if (execId != null)
					    		pageParam.put("execId", execId);
                                    		if (stepsets != null)
                                        		pageParam.put("showStepsets", stepsets);
					    	if (ctxType != null)
					    		pageParam.put("ctxType", ctxType);	
					}
					pageParam.put("showAdvSearch", "false");
					session.setAttribute("showAdvSearch", "false");
					request.setAttribute("showAdvSearch", Boolean.FALSE);
					request.setAttribute("showDefSearch", Boolean.TRUE);
				}
				else if (eventName.equals("showAdvancedSearch"))
				{
					newPage = pageName;
					if(!"jobs/jobsTable".equals(newPage))
					{
						if (execId != null)
					    		pageParam.put("execId", execId);
                                    		if (stepsets != null)
                                        		pageParam.put("showStepsets", stepsets);
					    	if (ctxType != null)
					    		pageParam.put("ctxType", ctxType);	
					}
					pageParam.put("showAdvSearch", "true");
					session.setAttribute("showAdvSearch", "true");
					request.setAttribute("showAdvSearch", Boolean.TRUE);
					request.setAttribute("showDefSearch", Boolean.FALSE);
				}
				else if (eventName.startsWith("em.jobs.ui.advanced")) {
					int eventLen = "em.jobs.ui.advanced".length();
					String showAdvanced = null;
					// check if the event sets the value or just toggles it
					if (eventName.length() > eventLen + 1) {
						showAdvanced = eventName.substring(eventLen+1);
					}
					else
						showAdvanced = JobUtil.getProperty(pageInfo, "show");
					// The flag is stored on the ServletContext, so it applies to every session of
					// the application, not just this user's.
					context.setAttribute("em.jobs.ui.advanced", new Boolean(showAdvanced));
				}
				else if (eventName.equals("viewDetails"))
				{
					newPage = getResultsPage();

                                   if (execId != null)
                                       pageParam.put("execId", execId);

                                   if (stepsets != null)
                                       pageParam.put("showStepsets", stepsets);
				}
				else if (eventName.equals("viewDetailsRun"))
				{
					newPage = getRunDetailsPage();

                                        if (execId != null)
                                                pageParam.put("execId", execId);

                                        if (stepsets != null)
                                                pageParam.put("showStepsets", stepsets);
				}
				else if(eventName.equals("createNew") || eventName.equals("createLike") || 
						eventName.equals("editJob") || eventName.equals("viewJob") ||
						"viewLibraryJob".equals(eventName))
				{
					UriSource uriSource;

					if (eventName.equals("createNew"))
					    jobType = JobUtil.getProperty(pageInfo,"newJobChoice");
					uriSource = getCreateUri(pageInfo, jobType, eventName);

		    			if(m_log.isDebugEnabled())
		    			{
						m_log.debug("create URI=" + uriSource);
		    			}

					// A page supplied by the URI source wins, along with its JSP flag. Without
					// one, edit and view fall back to jobs/jobCreateDef, while createNew and
					// createLike record an error and leave newPage null, so no redirect happens.
					if(uriSource != null && uriSource.getUri() != null)
					{
						isJsp = new Boolean(uriSource.isJsp());
						newPage = uriSource.getUri();
					}
					else if (eventName.equals("editJob") || eventName.equals("viewJob") ||
						"viewLibraryJob".equals(eventName))
					{
						newPage = "jobs/jobCreateDef";
					}
					else
					{
						ResourceBundle bundle =
		    					NLSUtil.getBundle(
							JobsResource.class.getName(),
							request);
						String error = bundle.getString("CREATE_LIKE_UNSUPPORTED_ERROR");
						errors.put("mainText",error);
					}

					// For jobs wizard only
					//
					if("jobs/jobCreateDef".equals(newPage))
					{
						newPage = "jobs/jobScheduleDef";
						isJsp = Boolean.TRUE;
					}

					// viewLibraryJob reaches the target page as a viewJob event.
					if("viewLibraryJob".equals(eventName)) {
						eventParam.put("event", "viewJob");
					}
					else {
						eventParam.put("event", eventName);
					}

					if(jobType != null)
					    pageParam.put("jobType", jobType);

					// update the returnDest parameter here
					// for all events except "createNew" which
					// need a uriSource to decide the return destination
					//
			 		if(!eventName.equals("createNew"))
					{
						if(!"jobs/jobsTable".equals(pageName))
						{
							Hashtable retParam = new Hashtable();
							if (execId != null)
							    retParam.put("execId", execId);
							if (stepsets != null)
							    retParam.put("showStepsets", stepsets);
							if (ctxType != null)
							    retParam.put("ctxType", ctxType);
							if(jobType != null)
							    retParam.put("jobType", jobType);
							if(jobName != null)
							    retParam.put("jobName", jobName);
							if(jobId != null)
							    retParam.put("jobId", jobId);
							String retPage = URLUtil.getURL(pageName, retParam);
							pageParam.put("returnDest", retPage);
						}

						if(jobType != null)
							pageParam.put("jobType", jobType);

						if (execId != null)
							pageParam.put("execId", execId);
                                		if (jobId != null)
                                        		pageParam.put("jobId", jobId);
					}
				}
				else if(eventName.startsWith(DO_RETRY_EVENT))
				{
					newPage = doRetry(
				    		request,
						connectionService,
						pageName,
						jobName,
						execId,
					    	jobId,
						pageParam,
						eventName);


                                        // After a retry, pages other than the list keep their
                                        // stepsets and ctxType.
                                        if (!"jobs/jobsTable".equals(newPage))
                                        {
                                                if (stepsets != null)
                                                    pageParam.put("showStepsets", stepsets);
                                                if (ctxType != null)
                                                    pageParam.put("ctxType", ctxType);
                                        }
					    	
				}
				else if (eventName.startsWith("confirm") || "confirmSubmitLibJob".equals(eventName))
				{
					ResourceBundle bundle =
		    				NLSUtil.getBundle(
							JobsResource.class.getName(),
						request);

					if (isLibrary) {
						newPage = confirmDeleteLibraryJob(
								    	request,
									connectionService,
									pageName,
									jobName,
									jobOwner,
									jobId,
									ctxType,
									pageParam,
									eventName);
					}
					else {
						newPage = confirmJobAction(
				    				request,
								context,
								connectionService,
								pageName,
								jobName,
								execId,
								ctxType,
								pageParam,
								eventName);
					}
				}
				else if (eventName.startsWith(DO_DELETE_EVENT) || 
					eventName.startsWith(DO_STOP_EVENT) || 		
					eventName.startsWith(DO_SUSPEND_EVENT))
				{
					newPage = doDeleteJob(
					    	request,
					    	connectionService,
					    	pageName,
					    	jobName,
					    	execId,
						jobId,
						ctxType,
						eventName,
						pageParam);
				}
				else if (eventName.startsWith("doResume"))
				{
					newPage = doResume(
					    	request,
					    	connectionService,
					    	pageName,
					    	jobName,
					    	jobOwner,
					    	execId,
					    	jobId,
					    	pageParam,
					    	eventName);

                                        if (!"jobs/jobsTable".equals(newPage))
                                        {
                                                if (stepsets != null)
                                                    pageParam.put("showStepsets", stepsets);
                                                if (ctxType != null)
                                                    pageParam.put("ctxType", ctxType);
                                        }
				}
				else if ("SUBMITLIB_ERR_EVENT".equals(eventName)) {
					String msg = JobUtil.getProperty(pageInfo,"SUBMITLIB_ERR_MSG");
					if((msg != null) && (!msg.equals("")))
					{
						errors.put("mainText", msg);
					}
				}
			}
		}
		catch (Throwable e)
		{
			m_log.error("Error in JobsController.handleParentEvent",e);
			errors.put("mainText", AccessController.nlsMessage(e.toString(), request));
		}

		// Local errors are merged into the request's shared "errors" table, which the page and
		// showActionLink read.
		if(errors != null && !errors.isEmpty())
		{
			Hashtable current = JobUtil.getHashtable(request,"errors");
			current.putAll(errors);
		}

		if(newPage != null)
		{
			String destPage =
				ServletUtil.getServletContextPath(request, newPage);
			// ctxType and the view choice are added to every redirect, whichever branch ran.
			if (ctxType != null)
			    pageParam.put("ctxType", ctxType);
                        pageParam.put("runsOrExecutionsChoice", viewChoice);

			// Only JSP forward requires every value setup manually
			//
			if(Boolean.TRUE.equals(isJsp) || 
				newPage.equals("jobs/em2go/jobsTable") ||
				newPage.equals("jobs/em2go/results") ||
				newPage.equals("jobs/jobsTable") ||
				newPage.equals("jobs/results"))
			{
				destPage = URLUtil.getURL(destPage, pageParam, eventParam);
			}
			else
			{
				destPage = PageUtil.getDestination(destPage,
					pageParam,
					eventParam);
			}

			if(m_log.isDebugEnabled())
			{
				m_log.debug("destPage  =" + destPage);
			}

			pforward = new PageForward(destPage,true);
		}

		return pforward;
	}


	/**
	 * Confirm page returned by confirmJobAction and by the library delete dialog; subclasses can
	 * override it.
	 */
	protected String getConfirmURI()
	{
		return EcmUtil.getConfirmURI();
	}

	// Override this method to change the jobs page to a different one, but make sure you also
	// override the getJobsListBean method.
	//
	protected String getJobsListPage()
	{
		return "jobs/jobsTable";
	}

	/**
	 * Target of the viewDetails event; overridable.
	 */
	protected String getResultsPage()
    {
        return "jobs/results";
    }

	/**
	 * Target of the viewDetailsRun event; overridable.
	 */
	protected String getRunDetailsPage()
	{
		return "jobs/runDetails";
	}

	/**
	 * Returns a new bean on each call; getPageHeader does not keep it.
	 */
	protected JobsListBean getJobsListBean()
	{
		return new JobsListBean();
	}

	/**
	 * Maps createNew, createLike, editJob and viewJob or viewLibraryJob to the indices 7, 8, 9 and
	 * 10 for getUriSource, and any other event to -1. The result depends on both the index and the
	 * job type.
	 */
	public UriSource getCreateUri(PageInfo pageInfo, String jobType,
	    String eventName)
	{
		String pageDest = null;
		int uriSourceIndex = -1;
		if ("createNew".equals(eventName))
			uriSourceIndex = 7;
		else if ("createLike".equals(eventName))
			uriSourceIndex = 8;
		else if ("editJob".equals(eventName))
			uriSourceIndex = 9;
		else if("viewJob".equals(eventName) || "viewLibraryJob".equals(eventName))
			uriSourceIndex = 10;
		return getUriSource(pageInfo, jobType, uriSourceIndex);
	}

    /**
     * Only when an "action" parameter is present does it translate the action into a message and
     * build a "jobDest" link to the affected job. It does nothing when the request already has an
     * "errors" attribute, even an empty one.
     */
    protected void showActionLink(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        String action = JobUtil.getProperty(pageInfo,"action");
	Hashtable errors = (Hashtable)
		request.getAttribute("errors");
	if(errors != null)
	{
		return;
	}

	// For library job link
	String ctxType = JobUtil.getProperty(pageInfo,"ctxType");

        if (action != null)
        {
	    ResourceBundle bundle =
	    NLSUtil.getBundle(
		JobsResource.class.getName(),
		request);
		String jobName = JobUtil.getProperty(pageInfo,"jobName");
                String jobId = JobUtil.getProperty(pageInfo,"jobId");
	    	String execId = JobUtil.getProperty(pageInfo,"execId");
                String isLibrary = JobUtil.getProperty(pageInfo,"isLibrary");
                // isLibrary=true selects the library messages, and no library link is built for
                // jobDeleted.
                boolean showLibMsg  = "true".equals(isLibrary);
                boolean showLibActionLink = showLibMsg && !"jobDeleted".equals(action);

	        String[][]ids = actionMessageTable;
                int len = 0;
                // A submitLibraryJob action uses the library table even outside the library
                // context.
                if (showLibMsg || "submitLibraryJob".equals(action))
                      ids = libActionMessageTable;

		len = ids.length;

                String actionMsgID = null;
		for(int i=0; i <len; i++)
		{
			if(ids[i][0].equals(action))
			{
				actionMsgID = ids[i][1];
				break;
			}
		}

                String actionNLS = null;

                // safeGetString is given the key as its default; when the table has no entry, the
                // raw action is shown, so jobStopped with the library table displays "jobStopped".
                if(actionMsgID != null)
                {
                     actionNLS =
                     JobUtil.safeGetString(bundle,actionMsgID,actionMsgID);
                }

                if(actionNLS == null)
                      actionNLS = action;

                request.setAttribute("action", actionNLS);

		if(jobName != null)
		{
		    request.setAttribute("jobName", jobName);
		}

		// The jobs table path is only a starting value; jobDest is set in the two branches below
		// and not at all otherwise.
		String dest =
		    ServletUtil.getServletContextPath(request,
			"jobs/jobsTable");
		Hashtable pageParam = new Hashtable(7);

                // For library, just show job name and link to the job
                if (showLibActionLink) {
                    String type = JobUtil.getProperty(pageInfo,"jobType");
                    JobsListBean.setupJobLinkParam(pageParam, jobId, jobName, type,
                                    "editJob", "ctxLibrary");
                    dest = URLUtil.getURL(dest, pageParam, null);
                    request.setAttribute("jobDest", dest);
                }
                else if (execId != null) {
                    	pageParam.put("jobName", jobName);
                    	pageParam.put("execId", execId);
	    		if (ctxType != null)
	        		pageParam.put("ctxType", ctxType);	
                    	String destPage = "jobs/results";
			if (action.equals("jobCreated") || action.equals("jobModified"))
			    destPage = "jobs/runDetails"; 
                    	dest = ServletUtil.getServletContextPath(request, destPage);
                    	dest = URLUtil.getURL(dest, pageParam, null);
                    	request.setAttribute("jobDest", dest);
	    	}
	}
    }

    /**
     * Builds the confirmation dialog for a non-library job event. It reads the flags from the
     * event name, picks the messages, the Yes button's event and an optional third "all" button,
     * stores the dialog in the session through EcmUtil.confirm, and returns the confirm page. Only
     * unknown confirm events throw.
     */
    public String confirmJobAction(
	    	    HttpServletRequest request,
	    	    ServletContext context,
		    ConnectionService connectionService,
		    String currentPage,
		    String jobName,
		    String execId,
		    String ctxType,
		    Hashtable confirmPageParam,
		    String eventName) throws SQLException
    {
	if(m_log.isDebugEnabled())
	{
		m_log.debug("confrim: " + eventName);
	}

        ResourceBundle bundle =
             NLSUtil.getBundle(
		JobsResource.class.getName(),
		request);
        ResourceBundle tmpbundle =
             NLSUtil.getBundle(
		JobsResource.class.getName(),
		request);
	ResourceBundle cmnbundle =
	    NLSUtil.getBundle(
		CommonResourceBundle.class.getName(),
		request);
        String titleStr =  cmnbundle.getString("CONFIRMATION");
	// The Yes button returns to the current page with the execution and job name, so the do event
	// knows what to act on.
	Hashtable yesPageParam = new Hashtable(5);
	yesPageParam.put("execId", execId);
	yesPageParam.put("jobName", jobName);
	if (ctxType != null)
		yesPageParam.put("ctxType", ctxType);	
	
	// On list pages the No button carries no execId, so the list reopens without a selection.
	Hashtable noPageParam = new Hashtable(1, 1);
	if (!"jobs/jobsTable".equals(currentPage) && !"jobs/em2go/jobsTable".equals(currentPage)) 
		noPageParam.put("execId", execId);
	if (ctxType != null)
		noPageParam.put("ctxType", ctxType);	

        String message = null;
        String message2 = null;
	
	// Worked cases: confirmDeleteMultiple has no Run, so it is a delete-all.
	// confirmDeleteRunMultiple is a run delete that sends doDeleteRun.
	// confirmDeletePartialRunMultiple counts as both run and partial run, so it sends doDeleteAll.
	// Repeating makes any delete a delete-all.
	boolean _isRepeating = eventName.endsWith(REPEATING_JOB);
	boolean _isRun =  0 < eventName.indexOf(RUN_EVENT);
	boolean _isPartialRun =  0 < eventName.indexOf(PARTIAL_RUN_EVENT);
	boolean _isMultiple = eventName.endsWith(MULTIPLE_EXECS);
	boolean _isDelete = eventName.startsWith("confirmDelete");
	boolean _isDeleteAll = _isDelete && (_isRepeating || (_isMultiple && (!_isRun)));
	boolean _isStop = eventName.startsWith("confirmStop");
	boolean _isSuspend = eventName.startsWith("confirmSuspend");
	boolean _isRetry = eventName.startsWith("confirmRetry");
	
	String eventStr = null;
        String alertTypeStr = "confirmation";

     		// For a delete-all, Yes sends a plain doDelete, and the extra button added below sends
     		// doDeleteAll; the second message explains whether the job repeats or has several
     		// executions.
     		if (_isDeleteAll) {
 	 		   message = bundle.getString("DELETE_ALL_CONFIRM_FMT");
                           eventStr = DO_DELETE_EVENT;

                   if (_isRepeating)
              		   message2 = bundle.getString("DELETE_ALL_REPEAT_CONFIRM");
           	   else if (_isMultiple)
              		   message2 = bundle.getString("DELETE_ALL_RETRY_CONFIRM");
		   	
		}
		else if (_isDelete) {
		   	// A run delete sends doDeleteRun, except a partial run with several executions, which
		   	// sends doDeleteAll.
		   	if (_isRun) {
			   message = tmpbundle.getString("DELETE_RUN_CONFIRM_FMT");
                           eventStr = DO_DELETE_EVENT+RUN_EVENT; 
			   if (_isPartialRun && _isMultiple) {
				message2 = bundle.getString("DELETE_ALL_RETRY_CONFIRM");
                           	eventStr = DO_DELETE_ALL_EVENT; 
			   }
		   	}
		   	else {
			   message = bundle.getString("DELETE_CONFIRM_FMT");
                           eventStr = DO_DELETE_EVENT; 
			}
		 	
    		}
		else if (_isStop) {
                    if (_isRun) {
                           eventStr = DO_STOP_ALL_EVENT;
                           message = bundle.getString("STOP_CONFIRM_FMT");
                    }
                    else {
                           eventStr = DO_STOP_EVENT;
                           message = tmpbundle.getString("STOP_ONE_EXEC_CONFIRM_FMT");
                    }
                }
                else if (_isSuspend) {
                    message2 = tmpbundle.getString("SUSPEND_CONFIRM2");
                    if (_isRun) {
                           eventStr = DO_SUSPEND_ALL_EVENT;
                           message = bundle.getString("SUSPEND_CONFIRM_FMT");
                    }
                    else {
                           eventStr = DO_SUSPEND_EVENT;
                           message = tmpbundle.getString("SUSPEND_ALL_CONFIRM_FMT");
                    }
                }
                else if (_isRetry) {
                   eventStr = DO_RETRY_EVENT;
                   message = bundle.getString("RETRY_CONFIRM_WARN_FMT");
       	           message2 = bundle.getString("RETRY_CONFIRM_WARN2");
		}
		else {
        	    throw new IllegalStateException("Unsupported event " + eventName);	
		}
		// Places the job name in the message's first format argument.
		message = MessageFormat.format(message,
							   new Object[] {jobName});

	Hashtable eventParams = new Hashtable(1);
	eventParams.put("event", eventStr);

	// for yes button
	String yesPg = ServletUtil.getServletContextPath(request, currentPage);
        // for no button
	String noPg = ServletUtil.getServletContextPath(request, currentPage);

	// Now get the default destination
	//
	String allDest = null;
	String yesDest = URLUtil.getURL(yesPg, yesPageParam, eventParams);
	String noDest = URLUtil.getURL(noPg, noPageParam, null);
	String allText = null;
	String yesText = null;
	String noText = null;

	// A third button appears only for a delete-all, or for a suspend or stop that is not
	// run-level. In every other case the button texts and the all destination stay null when
	// passed to EcmUtil.confirm.
	if (_isDeleteAll) {
		Hashtable allEventParams = new Hashtable(1);
		allEventParams.put("event", DO_DELETE_ALL_EVENT);

		// for delete all button
		allDest = URLUtil.getURL(yesPg, yesPageParam, allEventParams);
		allText = bundle.getString("JOBS_TABLE_DELETE_ALL_BUTTON");
		yesText = bundle.getString("JOBS_TABLE_DELETE_BUTTON");
                        noText = bundle.getString("CREATE_JOB_CANCEL_BUTTON");
	}
	else if (!_isRun) {
		if (_isSuspend) {
			Hashtable allEventParams = new Hashtable(1);
			allEventParams.put("event", DO_SUSPEND_ALL_EVENT);

			// for suspend all button
			allDest = URLUtil.getURL(yesPg, yesPageParam, allEventParams);
			allText = tmpbundle.getString("JOBS_TABLE_SUSPEND_All_BUTTON");
			yesText = bundle.getString("JOBS_TABLE_SUSPEND_BUTTON");
			noText = bundle.getString("CREATE_JOB_CANCEL_BUTTON");
		}
		else if (_isStop) {
			Hashtable allEventParams = new Hashtable(1);
			allEventParams.put("event", DO_STOP_ALL_EVENT);

			// for stop all button
			allDest = URLUtil.getURL(yesPg, yesPageParam, allEventParams);
			allText = tmpbundle.getString("JOBS_TABLE_STOP_ALL_BUTTON");
			yesText = bundle.getString("JOBS_TABLE_STOP_BUTTON");
			noText = bundle.getString("CREATE_JOB_CANCEL_BUTTON");
		}
	}


	// The key comes from the request object's hash code. It travels in confirmPageParam, which
	// doHandleEvent puts on the redirect URL, so the confirm page receives the key to the stored
	// dialog.
	String sessionKey = "jobsEvent" + request.hashCode();
	confirmPageParam.put("confirmSessionKey", sessionKey);

	DictionaryData confirmParam =
		EcmUtil.confirm(request.getSession(),
			sessionKey,
                        titleStr,
			null, // helptopic
                        allText,
                        allDest,
                        yesText,
                        yesDest,
                        noText,
                        noDest,
			message,
			message2);

	confirmParam.put("ALERT_TYPE", alertTypeStr);

	// add job type specific warning text if the job type is available
	String jobType = (String)confirmPageParam.get("jobType");
	if(jobType != null)
	{
		ResourceBundle jtbundle =
			JobUtil.getJobTypeResourceBundle(request, context, jobType);
		String deleteWarning =
			JobUtil.getJobTypeString(jtbundle, jobType, JOB_DELETE_WARNING);
		if((deleteWarning != null) && (!deleteWarning.equals(JOB_DELETE_WARNING)))
			confirmParam.put("deleteWarning", deleteWarning);
	}	
	return getConfirmURI();
    }

    // Confirm deletion or submission of a library job
    protected String confirmDeleteLibraryJob(
	    	    HttpServletRequest request,
		    ConnectionService connectionService,
		    String currentPage,
		    String jobName,
		    String jobOwner,
		    String jobId,
		    String ctxType,
		    Hashtable confirmPageParam,
		    String eventName) throws SQLException
    {
        ResourceBundle bundle =
             NLSUtil.getBundle(JobsResource.class.getName(), request);

	ResourceBundle cmnbundle =
	    NLSUtil.getBundle(
		CommonResourceBundle.class.getName(),
		request);

        String titleStr =  cmnbundle.getString("CONFIRMATION");
	Hashtable yesPageParam = new Hashtable(3, 1);
	yesPageParam.put("jobId", jobId);
	yesPageParam.put("jobName", jobName);
	if (ctxType != null)
		yesPageParam.put("ctxType", ctxType);	
	
	// The No button keeps only the context type.
	Hashtable noPageParam = new Hashtable(1, 1);
	if (ctxType != null)
		noPageParam.put("ctxType", ctxType);

        String message = null;
        String message2 = null;

	boolean _isDelete = "confirmDelete".equals(eventName);
	boolean _isSubmitLibJob = "confirmSubmitLibJob".equals(eventName);

	String eventStr = DO_DELETE_EVENT;
	String alertTypeStr = "confirmation";

        if (_isDelete) {
           message = bundle.getString("LIB_DELETE_CONFIRM_FMT");
        }
        else if (_isSubmitLibJob) {
           message = bundle.getString("LIB_SUBMIT_CONFIRM_FMT");
           message2 = bundle.getString("LIB_SUBMIT_JOB_NAME_TIP");
           eventStr = "submitLibraryJob";
        }
        else {
           throw new IllegalStateException("Unsupported event " + eventName);
        }

	message = MessageFormat.format(message, new Object[] {jobName});
        Hashtable eventParams = new Hashtable(1);
        eventParams.put("event", eventStr);

        // for yes button
        String yesPg = ServletUtil.getServletContextPath(request, currentPage);
        // for no button
        String noPg = ServletUtil.getServletContextPath(request, currentPage);

        // Now get the default destination
        //
        String allDest = null;
        String yesDest = URLUtil.getURL(yesPg, yesPageParam, eventParams);
        String noDest = URLUtil.getURL(noPg, noPageParam, null);
        String allText = null;
        String yesText = null;
        String noText = null;

	// Same session key scheme as confirmJobAction, handed back through confirmPageParam.
	String sessionKey = "jobsEvent" + request.hashCode();
	confirmPageParam.put("confirmSessionKey", sessionKey);

	DictionaryData confirmParam =
		EcmUtil.confirm(request.getSession(),
			sessionKey,
                        titleStr,
			null, // helptopic
                        allText,
                        allDest,
                        yesText,
                        yesDest,
                        noText,
                        noDest,
			message,
			message2);

	confirmParam.put("ALERT_TYPE", alertTypeStr);

	// The input field is pre-filled with a unique name, and jobName and jobOwner go on the
	// redirect so the submission knows the library job.
	if (_isSubmitLibJob) {
		setConfirmInput(confirmParam, jobName, bundle, request);
		// For Named event, we need to set job data into the hashtable.
		confirmPageParam.put("jobName", jobName);
                confirmPageParam.put("jobOwner", jobOwner);
		return JobConfirm.getConfirmURI();
	}

	return getConfirmURI(); 
    }

    /**
     * Turns on the dialog's input field, labels it with CREATE_JOB_NAME, and fills it from
     * JobConfirm.getUniqueJobName based on the library job name.
     */
    private static void setConfirmInput(DictionaryData confirmParam,
                                String jobName, ResourceBundle bundle,
				HttpServletRequest request)
    {
        confirmParam.put("SHOW_INPUT_FIELD", "true");
        confirmParam.put("ALERT_INPUT_PROMPT", bundle.getString(
          "CREATE_JOB_NAME"));

	// Default to a unique name for the submitted job
	// 
	confirmParam.put("ALERT_INPUT_VALUE",
			 JobConfirm.getUniqueJobName(request, jobName));
    }

    /**
     * Runs the delete, stop or suspend action on one connection and commits only after every
     * JobManager call has succeeded; any failure makes the finally block roll back and then
     * propagates to doHandleEvent. Owner and run number come from request attributes set by the
     * permission check. It returns the jobs list page after a delete and the current page
     * otherwise.
     */
    public String doDeleteJob(
		    HttpServletRequest request,
		    ConnectionService connectionService,
		    String currentPage,
		    String jobName,
		    String execId,
		    String jobId,
		    String ctxType,
		    String eventName,
		    Hashtable pageParam) throws SQLException
    {
	Connection conn = null;
	boolean isCommitted = false;
	String pageDest = currentPage;
        boolean isLibrary = "ctxLibrary".equals(ctxType);
	String jobOwner = (String)request.getAttribute("jobOwner"); 
	Object runNum = request.getAttribute("runNum"); 

	try
	{
	    conn = connectionService.getConnection(request);

	    if (eventName.startsWith(DO_DELETE_EVENT))
	    {
		String action = "jobDeleted";

	 	// Delete-all stops every running or suspended execution and then deletes the whole job.
	 	if(DO_DELETE_ALL_EVENT.equals(eventName)) {
		    // stop any running or suspended executions before deleting
		    JobManager.instance().stopJob(conn, jobName, jobOwner);
		    JobManager.instance().deleteJob(conn, jobName, jobOwner, 
			  false, isLibrary);
	    	    action = "jobAllDeleted";

		    if(m_log.isDebugEnabled())
		    {
		        m_log.debug("job " + jobName + " all executions successfully deleted");
		    }
		}
                else if (isLibrary) {
                    JobManager.instance().deleteJob(conn, jobName, jobOwner, false, isLibrary);
		    if(m_log.isDebugEnabled())
		    {
		        m_log.debug("library job " + jobName + " successfully deleted");
		    }
		}
		else if (eventName.endsWith(RUN_EVENT)) {
		    // stop any running or suspended executions before deleting the run
		    JobManager.instance().stopJob(conn, jobName, jobOwner);
		    JobManager.instance().deleteJobRun(conn, jobName, jobOwner, 
			(Timestamp) runNum);
		    if(m_log.isDebugEnabled())
		    {
		        m_log.debug("job run " + jobName + " at " + runNum 
			  + " run with execution " + execId
			  + " successfully deleted");
		    }
		}
		else
		{
		    JobManager.instance().stopJobExecution(conn, execId);
		    JobManager.instance().deleteJobRun(conn, jobName, jobOwner, 
			(Timestamp) runNum);
		    if(m_log.isDebugEnabled())
		    {
		        m_log.debug("job " + jobName + " at " + runNum 
			  + " run with execution " + execId
			  + " successfully deleted");
		    }
		}
                pageDest = getJobsListPage();
		pageParam.put("jobName", jobName);
		pageParam.put("action", action);
		if (ctxType != null)
		    pageParam.put("ctxType", ctxType);	
	    }
	    else if (eventName.equals(DO_STOP_EVENT) ||
		eventName.equals(DO_STOP_ALL_EVENT)) {
		if(eventName.equals(DO_STOP_EVENT))
		{
		    JobManager.instance().stopJobExecution(conn, execId);
		    if(m_log.isDebugEnabled())
		    {
		        m_log.debug("job " + jobName + " execution " + execId 
			  + " successfully stopped");
		    }
		}
		else
		{
		    JobManager.instance().stopJob(conn, jobName, jobOwner);
		    if(m_log.isDebugEnabled())
		    {
		        m_log.debug("job " + jobName + " all executions successfully stopped");
		    }
		}
		pageParam.put("jobName", jobName);
		pageParam.put("execId", execId);
		pageParam.put("action", "jobStopped");
		if (ctxType != null)
		    pageParam.put("ctxType", ctxType);	
	    }
	    else if (eventName.equals(DO_SUSPEND_EVENT) || 	
		eventName.equals(DO_SUSPEND_ALL_EVENT))
	    {
	 	if(DO_SUSPEND_EVENT.equals(eventName))
		{
	    	    JobManager.instance().suspendJobExecution(conn, execId);
		    if(m_log.isDebugEnabled())
		    {
		        m_log.debug("job " + jobName + " execution " + execId 
			  + " successfully suspended");
		    }
		}
		else
	    	{
		  JobManager.instance().suspendJob(conn, jobName, jobOwner);
		  if(m_log.isDebugEnabled())
        	  {
		    m_log.debug("job " + jobName + " successfully suspended");
	      	  }
		}
		pageParam.put("jobName", jobName);
		pageParam.put("execId", execId);
		pageParam.put("action", "jobSuspended");
		if (ctxType != null)
		    pageParam.put("ctxType", ctxType);	
	    }

	    // Setting isCommitted only after commit makes the finally block roll back whenever a call,
	    // or the commit itself, throws.
	    conn.commit();
	    isCommitted = true;

	    if(m_log.isDebugEnabled())
	    {
		m_log.debug("action on job " + jobName + " successfully committed");
	    }
	}
	finally
	{
		if(!isCommitted)
			JDBCUtil.forceTransactionRollback(conn);

                JDBCUtil.close(conn);
	}

	return pageDest;
    }

    /**
     * Restarts the execution, records the original execution as the session selection, commits,
     * and returns the current page with newExecId added. On any failure it records the error
     * message, rolls back and returns null, so doHandleEvent does not redirect.
     */
    public String doRetry(
		    HttpServletRequest request,
		    ConnectionService connectionService,
		    String currentPage,
		    String jobName,
		    String execId,
		    String jobId,
		    Hashtable pageParam,
		    String eventName)
    {
		Connection conn = null;
		boolean isCommitted = false;

		try
		{
   			// get a connection handle
			conn = connectionService.getConnection(request);
			String newExecId = JobManager.instance().restartJobExecution(conn, execId);

			// next, set the job Id to session

			request.getSession().setAttribute("selectedExecId", execId);
			request.getSession().setAttribute("selectedJobId", jobId);

			if(m_log.isDebugEnabled())
			{
				m_log.debug("job " + jobName + " execution " + execId
					+ " successfully retried");
			}

			// Finally commit the changes
			conn.commit();
			isCommitted = true;

			if(m_log.isDebugEnabled())
			{
				m_log.debug("retry on job " + jobName + " successfully committed");
			}

                        pageParam.put("jobName", jobName);
                        pageParam.put("execId", execId);
			pageParam.put("newExecId", newExecId);
			// Results pages get the jobRetriedSum action and other pages jobRetried; the two map
			// to different message keys.
			if ("jobs/results".equals(currentPage) || "jobs/em2go/results".equals(currentPage))
                            pageParam.put("action", "jobRetriedSum");
			else
			    pageParam.put("action", "jobRetried");
			return currentPage;
		}
		catch(Throwable e)
		{
			m_log.error("Error in JobsController.doRetry",e);

			Hashtable current = JobUtil.getHashtable(request,"errors");

			String excMessage;
			// SQL errors are turned into messages by getSQLExceptionMessage, and other errors by
			// getExceptionMessage.
			if(e instanceof SQLException)
			{
				excMessage = JobUtil.getSQLExceptionMessage(
					(SQLException)e, request);
			}
			else
			{
				excMessage = JobUtil.getExceptionMessage(e);
			}

			current.put("mainText", excMessage);
			return null;
		}
		finally
		{
			if(!isCommitted)
				JDBCUtil.forceTransactionRollback(conn);

                        JDBCUtil.close(conn);
		}
	}

	/**
	 * Events ending in Run resume the whole job. Otherwise only the execution is resumed, unless
	 * that fails with an SQL error whose message contains ORA-20422, in which case the whole job
	 * is resumed instead on the same transaction. Any other failure is recorded as the main error
	 * and returns null after a rollback.
	 */
	public String doResume(
		    HttpServletRequest request,
		    ConnectionService connectionService,
		    String currentPage,
		    String jobName,
		    String jobOwner,
		    String execId,
		    String jobId,
		    Hashtable pageParam,
		    String eventName)
	{

		Connection conn = null;
		boolean isCommitted = false;

		try
		{
   			// get a connection handle
			conn = connectionService.getConnection(request);
                        if (eventName.endsWith(RUN_EVENT)) {
			    JobManager.instance().resumeJob(conn, jobName, jobOwner);
			    if(m_log.isDebugEnabled())
			    {
				m_log.debug("job " + jobName + " successfully resumed");
			    }
			}
			else {
			try {
			    JobManager.instance().resumeJobExecution(conn, execId);
			    if(m_log.isDebugEnabled())
			    {
			        m_log.debug("job " + jobName + " execution " + execId
				+ " successfully resumed");
		            }
			}
			catch(SQLException e) {
			    String msg = e.getMessage();

			    int oraPos = msg.indexOf("ORA-20422");
			    if (oraPos < 0)
				throw e;
			    if (oraPos >= 0 ) 
			    {

		         	JobManager.instance().resumeJob(conn, jobName, jobOwner);

		                if(m_log.isDebugEnabled())
			 	{
				    m_log.debug("job " + jobName + " successfully resumed, " +
					 "after resume execution " + execId + " failed");
				}
			    }
			}
                        }			

			// Finally commit the changes
			conn.commit();
			isCommitted = true;

			if(m_log.isDebugEnabled())
			{
				m_log.debug("resume on job " + jobName + " successfully committed");
			}

                        pageParam.put("jobName", jobName);
			pageParam.put("execId", execId);
			pageParam.put("action", "jobResumed");
			return currentPage;
		}
		catch(Throwable e)
		{
			m_log.error("Error in JobsController.doResume",e);

			Hashtable current = JobUtil.getHashtable(request,"errors");
			current.put("mainText", AccessController.nlsMessage(e.toString(), request));
			return null;
		}
		finally
		{
			if(!isCommitted)
				JDBCUtil.forceTransactionRollback(conn);

                        JDBCUtil.close(conn);
		}
	}

    /**
     * Unlisted events require a permission check, including createLike, while createNew is exempt.
     * eventName must not be null.
     */
    protected boolean isEventRestricted(String eventName)
    {
	if(!eventName.equals("goto") &&
		!eventName.equals("sort") &&
		!eventName.equals("doRunsOrExecutions") &&
		!eventName.equals("doJobFilter") &&
		!eventName.equals("showSimpleSearch") &&
		!eventName.equals("showAdvancedSearch") &&
		!eventName.equals("createNew") &&
		!eventName.startsWith("em.jobs.ui.advanced") &&
		!eventName.equals("SUBMITLIB_ERR_EVENT"))
	{
		return true;
	}
	else
	{
		return false;
	}
    }

	/**
	 * One query returns the job's name, type and owner together with three flags for the current
	 * user: the FULL_JOB privilege, ownership and super user. The row fills the request
	 * attributes, editJob becomes viewLibraryJob without FULL_JOB, and deletes need FULL_JOB or
	 * super user. It returns null after recording an error; SQLException propagates to
	 * doHandleEvent.
	 */
	protected String isLibEventAllowed(PageInfo pageInfo, String eventName,
			      HttpServletRequest request,
			      ServletContext context,
			      ConnectionService connectionService,
			      String jobId)
			      throws SQLException
	{
	    	if(m_log.isDebugEnabled())
		{
			m_log.debug("allow ? " + eventName);
		}

	    	Connection connection = null;
	    	ResultSet result = null;
		Exception exception = null;
    		PreparedStatement statement = null;

		String jobName = null;
		String jobOwner = null;
		String jobType = null;
                boolean hasFull = false;
                boolean isOwner = false;
                boolean isSuper = false;
		String errorID = null;

		 try
		 {
		     connection = connectionService.getConnection(request);

		     final String sql =
	             "SELECT job_name, job_type, job_owner " +
			 	" ,MGMT_USER.has_priv(MGMT_USER.GET_CURRENT_EM_USER " +
				" ,'FULL_JOB' " +
				",Job.job_id ) " +
		  	"  as has_full_job " +
			 	" ,DECODE(job_owner, MGMT_USER.GET_CURRENT_EM_USER, 1, 0 ) " +
		  	"  as is_owner " +
				" ,MGMT_USER.has_priv(MGMT_USER.GET_CURRENT_EM_USER  ,'SUPER_USER') " +
	     	 	"  as is_super_user " +
		     	" FROM MGMT_JOB Job " +
		     	" WHERE Job.job_id= HEXTORAW(?) ";

		    	if(m_log.isDebugEnabled())
			{
		        	m_log.debug("jobId >>>> " + jobId);
		        	m_log.debug("SQL   >>>> " + sql);
		    	}
		
			statement = connection.prepareStatement(sql);
			statement.setString(1, jobId);
			result = statement.executeQuery();

    		    	// Columns are resolved by name before next() is called, from the result set
    		    	// metadata.
    		    	int nameIndex = result.findColumn("job_name");
		    	int ownerIndex = result.findColumn("job_owner");
	            	int typeIndex = result.findColumn("job_type");
		    	int isFullIndex = result.findColumn("has_full_job");
		    	int isOwnerIndex = result.findColumn("is_owner");
		    	int isSuperIndex = result.findColumn("is_super_user");

		    	if (!result.next()) {
                            errorID = "NO_SUCH_JOB_ERROR";
			}
			else {
		    		jobName = result.getString(nameIndex);
		    		jobOwner = result.getString(ownerIndex);
				jobType = result.getString(typeIndex);
		    		// The flags are numeric columns read with getBoolean, where 0 reads as false
		    		// and 1 as true.
		    		hasFull = result.getBoolean(isFullIndex);
		    		isOwner = result.getBoolean(isOwnerIndex);
		    		isSuper = result.getBoolean(isSuperIndex);
						
				request.setAttribute("jobName", jobName);
		    		request.setAttribute("jobOwner", jobOwner);
				request.setAttribute("jobType", jobType);
		    		request.setAttribute("jobId", jobId);
			}
		 }
		 finally
		 {
			JDBCUtil.close(connection, statement, result);
		 }
				
		// adjust as needed
		String errorStr = null;

		// Only when has the full job privilege can one edit the library job
		if(eventName.equals("editJob"))
		{
		    if (!hasFull)
		       eventName = "viewLibraryJob";
		}
		// Deleting needs the full job privilege or super user
                else if (eventName.startsWith("confirmDelete") || eventName.startsWith("doDelete"))
		{
		    // Uses the same error key as isActiveEventAllowed when a privilege is missing.
		    if (!hasFull && !isSuper) 
		    {
			    errorID = "ORA-20221";
		    }
		}

		if (errorID != null) {
                    ResourceBundle bundle =
                        NLSUtil.getBundle(
                                JobsResource.class.getName(), request);
                    errorStr = bundle.getString(errorID);
                }

		if(errorStr != null)
		{
		    Hashtable current = JobUtil.getHashtable(request,"errors");
		    current.put("mainText", errorStr);
		    return null;
		}

		return (eventName);
	}


    /**
     * Loads the execution summary, copies owner, name, id, run number and type to the request, and
     * maps the event to an action index for the privilege and support checks. A confirmDelete that
     * passes gets the Repeating or Multiple suffix. It returns the possibly changed event, or null
     * after recording an error.
     */
    protected String isActiveEventAllowed(PageInfo pageInfo, String eventName,
			      HttpServletRequest request,
			      ServletContext context,
			      ConnectionService connectionService,
			      String execId)
    {
	if(m_log.isDebugEnabled())
	{
		m_log.debug("allow ? " + eventName);
	}

	String errorID = null;

    	Connection connection = null;
    	ResultSet result = null;
	Exception exception = null;
    	PreparedStatement statement = null;
	// -1 means no privilege or support check applies to the event.
	int whichAction = -1; 

	try
	{
	    connection = connectionService.getConnection(request);

	    SummaryBean summBean = new SummaryBean();
	    if (!summBean.getCommonStatus(connection, request, context, execId))
	    {
		errorID = "NO_SUCH_JOB_ERROR";
            }
	    else
	    {
		request.setAttribute("jobOwner", summBean.getOwner());
		request.setAttribute("jobName", summBean.getJobName());
		request.setAttribute("jobId", summBean.getJobId());
		request.setAttribute("runNum", summBean.getRunNumber());
		request.setAttribute("jobType", summBean.getJobType());

                if(eventName.equals("createLike")) 
		{
                    whichAction = 2; 
		    errorID = "CREATE_LIKE_UNSUPPORTED_ERROR";
		}
		else if(eventName.equals("editJob"))
		{
                    // editJob without access becomes viewJob and clears the index, so no error is
                    // raised.
                    whichAction = 4; 
		    if (!summBean.isActionAccessible(whichAction))
		    {
	    		whichAction = -1; 
                        eventName = "viewJob";
		    }
		}
		else if (eventName.startsWith("confirmRetry") ||
                     eventName.startsWith(DO_RETRY_EVENT))
		{
                    whichAction = 1; 
		    errorID = "RETRY_UNSUPPORTED_ERROR";
		}
		else if (eventName.startsWith("confirmResume") ||
                     eventName.startsWith("doResume") ||
                     eventName.startsWith("confirmSuspend") ||
                     eventName.startsWith("doSuspend"))
		{
                    whichAction = 0; 
		    errorID = "SUSPEND_UNSUPPORTED_ERROR";
		}
                else if (eventName.startsWith("confirmDelete") ||
                        eventName.startsWith(DO_DELETE_EVENT) ||
                        eventName.startsWith("confirmStop") ||
                        eventName.startsWith(DO_STOP_EVENT)
                )
                {
                        // Delete and stop start with no error, so only the privilege check can
                        // block them.
                        whichAction = 5;	
                }

		// Not accessible gives the privilege error. Accessible and supported clears the error.
		// Accessible but unsupported keeps the preset error, so a retry the summary does not
		// support reports RETRY_UNSUPPORTED_ERROR.
		if (whichAction >= 0)
		{
                    if (!summBean.isActionAccessible(whichAction))
		    {
			// the user lacks the privilege for this action
		    	errorID = "ORA-20221";
		    }
		    else if (summBean.isActionSupported(whichAction))
		    {
                    	errorID = null;
                    }
		}

		if (errorID == null &&
		   eventName.startsWith("confirmDelete"))
                {
                    // Repeating is tested first, so a repeating job never gets the Multiple
                    // suffix.
                    if(summBean.isRepeating()) {
                        eventName = eventName + REPEATING_JOB;
		    }
		    else {
			    // Check for multiple executions. 
			    final String sql =
				"SELECT count(unique execution_id) numExec " +
				"FROM MGMT_JOB_EXEC_SUMMARY " +
				" WHERE job_id=HEXTORAW( ? ) ";

			    if(m_log.isDebugEnabled())
			    {
			        m_log.debug("jobid >>>> " + summBean.getJobId());
			        m_log.debug("SQL   >>>> " + sql);
			    }

			    // Closes any earlier statement and result before reuse; the finally block closes
			    // the new ones.
			    JDBCUtil.close(statement, result);
    		    	    statement = connection.prepareStatement(sql);
    		    	    statement.setString(1, summBean.getJobId());
	        	    result = statement.executeQuery();
			    int numExecIndex = result.findColumn("numExec");
			    if (result.next()) 
			    {
				int numExec = result.getInt(numExecIndex);

				if(m_log.isDebugEnabled())
				{
		        		m_log.debug("numExec = " + numExec);
				}

				// More than one distinct execution, for example 3, gives confirmDeleteMultiple,
				// which confirmJobAction turns into a delete-all dialog.
				if (numExec > 1) {
				     eventName = eventName + MULTIPLE_EXECS;
			    	} 
			    }
		    }
                }
	    }
	}
	catch (Exception e)
	{
		// Exceptions go into the "info" table rather than "errors", and null cancels the event.
		Hashtable current = JobUtil.getHashtable(request,"info");
		current.put("mainText", AccessController.nlsMessage(e.toString(), request));
                return null ;
	}
	finally
	{
    	    JDBCUtil.close(connection, statement, result);
	}

	// adjust as needed
	String errorStr = null;
	if(errorID != null)
	{
		ResourceBundle bundle =
		NLSUtil.getBundle(
		JobsResource.class.getName(),
		request);

		errorStr = bundle.getString(errorID);
	}

	if(errorStr != null)
	{
		Hashtable current = JobUtil.getHashtable(request,"errors");
		current.put("mainText", errorStr);
		return null;
	}

	return (eventName);
    }

    /**
     * Prepares a SummaryBean from the page, sets the button flags from its allowed actions (using
     * the indices named in the trailing comments), and publishes the job's name, scheduled time,
     * run number, id and type as request attributes. The bean is returned even when the job does
     * not exist, and then nothing is set.
     */
    protected SummaryBean updateDetailsButtons(PageInfo pageInfo,
	    ResourceBundle bundle, String execId)
	throws SQLException
    {
        HttpServletRequest request = pageInfo.getServletRequest();
	SummaryBean summBean;

	summBean = new SummaryBean();
        summBean.prepareData(pageInfo);

        if (summBean.getDoesJobExist())
        {
                updateDetailsButtons(pageInfo, 
                        bundle,
                        summBean,
                        (summBean.getFrequency() > 1),
			summBean.isActionAllowed(4), 	//Edit
			summBean.isActionAllowed(5), 	//Stop
			summBean.isActionAllowed(5), 	//Delete
			summBean.isActionAllowed(0), 	//Suspend
			summBean.isActionAllowed(0),	//Resume
			summBean.isActionAllowed(1), 	//Retry
			summBean.isActionAllowed(2), //CreateLike
                        null);

                request.setAttribute("jobName", summBean.getJobName());
                request.setAttribute("schedDate", summBean.getScheduledTime());
                request.setAttribute("runNum", summBean.getRunNumber());
                request.setAttribute("jobId", summBean.getJobId());
		request.setAttribute("jobType", summBean.getJobType());
	}

        return (summBean);
    }



    /**
     * canEdit and canView are always set, as opposites. The other flags are set only to FALSE when
     * an action is disallowed, never to TRUE, so an allowed action leaves its attribute unset or
     * as earlier code left it.
     */
    protected void updateDetailsButtons(PageInfo pageInfo, ResourceBundle bundle,
         SummaryBean summBean,
	 boolean isRepeating,
         boolean isEditable,
         boolean isStoppable,
         boolean isDeletable,
         boolean isSuspendable,
         boolean isResumable,
         boolean isRetryable,
	 boolean canCreateLike,
         String buttonTip)
    {
        HttpServletRequest request = pageInfo.getServletRequest();

        request.setAttribute("canEdit", (isEditable? Boolean.TRUE : Boolean.FALSE));
        request.setAttribute("canView", (isEditable? Boolean.FALSE : Boolean.TRUE));

        if(!isStoppable)
	{
                request.setAttribute("canStop", Boolean.FALSE);
	}

        if(!isSuspendable)
	{
                request.setAttribute("canSuspend", Boolean.FALSE);
	}

        if(!isResumable)
	{
                request.setAttribute("canResume", Boolean.FALSE);
	}

        if(!isRetryable)
	{
                request.setAttribute("canRetry", Boolean.FALSE);
	}

        if(!canCreateLike)
	{
                request.setAttribute("canCreateLike", Boolean.FALSE);
	}

	if(!isDeletable)
	{
                request.setAttribute("canDelete", Boolean.FALSE);
	}

        if (buttonTip != null)
        {
                request.setAttribute("buttonTip", buttonTip);
        }
    }
}
