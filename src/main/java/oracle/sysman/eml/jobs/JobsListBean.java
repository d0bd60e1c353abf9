/*
 * Builds the request and session data for a jobs list page: it settles the filter values, runs one
 * of three stored-procedure queries (job runs, job executions or library jobs), turns cursor rows
 * into maps, wraps them in a sortable TableDataSource and fills the dropdown lists for the filters
 * and the create button. prepareData is the entry point and calls showJobsTable, then showFilters,
 * showCreateOptions, showRunsExecutionsOptions and setShowJobsTableAttr, in that order. Filter
 * state lives in the m_s_/m_i_ instance fields. getFiltersAndSort fills these fields from the URL,
 * from the session map "allFilters" or from defaults, and the data getters then read them. The
 * built data source is cached in the session under "AllJobsTable"; while that entry exists, the
 * data getters return it without querying. Each query keeps at most MAX_JOBS rows, and a flag
 * records whether more rows were left unread.
 */
package oracle.sysman.eml.jobs;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.job.dtd.SchedulableEntity;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.IncludedPageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/**
 * Handles a block of the jobs list.
 */
public class JobsListBean
	extends IncludedPageHandler
{
	// ***** STATICS *****
	// Lazily loaded class references
	static Class jobsListBeanClass;
	/**
	 * Each of these Class fields starts null and is filled on first use by the "x == null ? (x =
	 * loadClass(...)) : x" pattern, so later lookups reuse the same Class object.
	 */
	static Class connectionServiceClass;
	static Class jobsResourceClass;
	static Class sdkUiMsgClass;

	/**
	 * During static initialisation jobsListBeanClass is still null, so the logger category comes
	 * from loadClass on this class's own name; a missing class would surface as
	 * NoClassDefFoundError.
	 */
	private static final Category m_log = Category.getInstance(jobsListBeanClass == null ? (jobsListBeanClass = loadClass("oracle.sysman.eml.jobs.JobsListBean")) : jobsListBeanClass);

	/**
	 * Caps the number of table rows built from any one cursor; in the runs view it counts grouped
	 * runs, not cursor rows. It is also the JDBC fetch size, and it is the number shown in the
	 * "not all items displayed" tip.
	 */
	private static final int MAX_JOBS = 500;
        /**
         * Holds the localized table title chosen by setHeader from ctxType; it stays null until
         * showJobsTable has run, and then it is published as the "header" request attribute.
         */
        private String m_header = null;
        /**
         * Set only by setIsLibrary. It drives the create prompt, the column set, the comparators
         * and the default sort, while the choice of data query follows ctxType, so callers need
         * both to agree.
         */
        private boolean m_isLibrary = false;

    /**
     * Result of the last showJobsTable call; prepareData also publishes it as the
     * "tableDataSource" request attribute.
     */
    protected TableDataSource m_jobsDS;
    /**
     * Name of the Boolean request attribute that checkForDataPumpJob sets on every table build.
     */
    private static final String DATA_PUMP_TIP="showDatapumpTip" ;

        /**
         * Rows of {indent level, status code} for the status dropdown. The indent indexes
         * s_indent. Negative codes are the bucket codes that putStatusCodes maps (-1 Scheduled, -2
         * Running, -6 Suspended, -5 Completed, -4 Problem). getAllJobStatusStrings skips the rows
         * with indent 2.
         */
        static final int []  [] s_statusFilters = {
//      Indent    Status
	{0, -1},
	{0, -2},
        {0, -6},
        {2,  7},
        {2, 11},
        {2, 10},
        {2,  9},
        {2,  6},

	{0, -5},
	{0, -4},
        {1,  3},
        {1,  4},
        {1,  8},
        {1, 14}
    };


   /**
    * Prefixes of zero, three and six non-breaking spaces, which indent dropdown text; they stay
    * visible in HTML where plain spaces would collapse.
    */
   static final String[]        s_indent =  {"",
                                                                         "\u00a0\u00a0\u00a0",
                                                                         "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0"};

   /**
    * Holds the same four statuses that isStatusInProblemBucket tests. getBucketClause can turn any
    * of these bucket arrays into an SQL IN list.
    */
   static final int []        s_bucketProblem =
	                                          { SchedulableEntity.STATUS_ABORTED,
                                                    SchedulableEntity.STATUS_FAILED,
                                                    SchedulableEntity.STATUS_STOPPED,
                                                    SchedulableEntity.STATUS_INACTIVE
                                                  };
   /**
    * Suspended statuses; these are the same five that isStatusInSuspendedBucket checks.
    */
   static final int []        s_bucketSuspended =
                                                  { SchedulableEntity.STATUS_SUSPENDED_AGENT_DOWN,
                                                    SchedulableEntity.STATUS_SUSPENDED_BLACKOUT,
                                                    SchedulableEntity.STATUS_SUSPENDED_EVENT,
                                                    SchedulableEntity.STATUS_SUSPENDED_LOCK,
                                                    SchedulableEntity.STATUS_SUSPENDED_USER
                                                  };

   /**
    * Statuses counted as running.
    */
   static final int []        s_bucketRunning =
                                                  {
                                                    SchedulableEntity.STATUS_EXECUTING,
                                                    SchedulableEntity.STATUS_RETRYING
                                                  };

    /**
     * The runs-view header keys and m_run_orderBy are parallel arrays: entry i of one labels the
     * column whose row-map key is entry i of the other, so both must keep the same length and
     * order.
     */
    protected static final String[] m_run_headerId = {"JOBS_TABLE_HEADER_NAME", "JOBS_TABLE_HEADER_STATUS_EXEC",
            "JOBS_TABLE_HEADER_SCHEDULED", "JOBS_TABLE_HEADER_TARGET", "JOBS_TABLE_HEADER_TARGET_TYPE",
            "JOBS_TABLE_HEADER_OWNER", "JOBS_TABLE_HEADER_JOB_TYPE", "JOBS_TABLE_HEADER_REPEATING"};
    protected static final String[] m_run_orderBy = {"jobName", "jobStatus", "schedDate", "targetInfo", "jobTargetType",
            "jobOwner", "jobType", "repeating"};
    /**
     * Header keys for the executions view, parallel to m_s_orderBy; the orderBy values are the
     * row-map keys set in getJobExecData and used by the comparators in createJobsTableDataSource.
     */
    protected static final String[] m_s_headerId = {"JOBS_TABLE_HEADER_NAME", "JOBS_TABLE_HEADER_STATUS",
            "JOBS_TABLE_HEADER_SCHEDULED", "JOBS_TABLE_HEADER_TARGET", "JOBS_TABLE_HEADER_TARGET_TYPE",
            "JOBS_TABLE_HEADER_OWNER", "JOBS_TABLE_HEADER_JOB_TYPE", "JOBS_TABLE_HEADER_REPEATING"};
    protected static final String[] m_s_orderBy = {"jobName", "jobStatus", "schedDate", "targetInfo", "jobTargetType",
            "jobOwner", "jobType", "repeating"};
    /**
     * Library-view headers, parallel to m_s_libOrderBy; these keys match the row maps that
     * getLibraryJobsData builds.
     */
    protected static final String[] m_s_libHeaderId = {"JOBS_TABLE_HEADER_NAME", "JOBS_TABLE_HEADER_JOB_TYPE",
            "JOBS_TABLE_HEADER_OWNER", "SUMMARY_JOB_TARGETS", "JOBS_TABLE_FILTER_TARGET_TYPE"};
    protected static final String[] m_s_libOrderBy = {"jobName", "jobType", "jobOwner", "jobTargets", "jobTargetType"};

    // Current filter values
    String m_s_filterType = "";
    /**
     * The string filter fields hold raw values from the URL, from the session map or from
     * defaults; null or empty means no filter. The data getters replace some of them with "%"
     * after the session map has already been stored, so "%" never reaches the session.
     */
    String m_s_filterName = "";
    /**
     * Target category: -1 means unset. Values 0 to 3 match the special target-type dropdown
     * entries from getTargetTypes: 0 targetless, 1 all targets in group, 2 all groups, 3 all
     * targets.
     */
    int m_i_filterTgtCategory = -1;
    String m_s_filterTgtCategory = "";
    String m_s_filterTgtType = "";
    String m_s_filterTgtName = "";
    String m_s_filterTgtGuid = "";
    String m_s_filterGroupGuid = "";
    String m_s_filterOwner = "";
    /**
     * Parsed from m_s_filterStatus by massageFilterDefaults and setFiltersIntoRequest; it is set
     * to -2 when no filter exists anywhere.
     */
    int m_i_filterStatus = 0;
    String m_s_filterStatus = "";
    /**
     * Parsed from m_s_filterTimeframe; the "All" choice, 0, is replaced by 100000 before the value
     * is passed to the stored procedures.
     */
    int m_i_filterTimeframe = 0;
    String m_s_filterTimeframe = "";
    /**
     * Stored as the string "true" or "false"; showAllJobs and showAllJobsFlag read it, and the
     * procedures receive it as the IgnoreAccess parameter.
     */
    String m_s_showAllJobs = "false";
    int m_i_isGroup = 0;
    String m_s_displayTgtType = "";
    String m_s_displayTgtName = "";

    /**
     * Retrieves TableDataSource object
     * @return TableDataSource
     */
    public TableDataSource getTableDataSource()
    {
        // Null before prepareData has run, and also when an error struck before the data getter
        // assigned a value.
        return m_jobsDS;
    }

	/**
	 * Sets whether the jobs being displayed are library jobs
	 * @param ctxType the type of job library to be displayed
	 */
	public void setIsLibrary(String ctxType) {
		// Any other value, including null, gives false.
		m_isLibrary = "ctxLibrary".equals(ctxType);
    }

	// ***** PUBLIC *****

	/**
	 * Retrieves system properties and database connection.
	 */
	public boolean prepareData(PageInfo pageInfo)
	{
        ServletContext context = pageInfo.getServletContext();
        HttpServletRequest request = pageInfo.getServletRequest();
        // Looks up the connection service by the class's name through the servlet context.
        ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(context, (connectionServiceClass==null ? (connectionServiceClass = loadClass("oracle.sysman.emSDK.svc.conn.ConnectionService")) : connectionServiceClass).getName());
        // Published first so the page can reach this bean even if a later step fails.
        request.setAttribute("jobsList", this);
		Connection connection = null;
		try
		{
                        // Get the connection
			connection = connSrv.getConnection(request);
			// Creates the session if none exists yet; later steps keep filters, paging and the
			// cached table in it.
			request.getSession();

			// Read properties
			String systemJobs = JobUtil.getProperty(pageInfo, "showSystemJobs");
			// new Boolean(String) is true only for "true" in any letter case, so null or a missing
			// property gives false.
			boolean showSystemJobs = (new Boolean(systemJobs)).booleanValue();

			String ctxType = JobUtil.getProperty(pageInfo, "ctxType");
			if (ctxType == null)
				ctxType = "ctxAll";

                        // Any value other than "exec" gets the runs view in showJobsTable, unless
                        // the context is the library.
                        String viewChoice = JobUtil.getProperty(pageInfo, "runsOrExecutionsChoice");
                        if(viewChoice == null) viewChoice = "run";
			request.setAttribute("viewChoice", viewChoice);

			JobUtil.getProperty(pageInfo, "showAdvSearch");

			// Must run before the next line, because it assigns m_jobsDS and settles the filter
			// fields.
			showJobsTable(pageInfo, connection, showSystemJobs, ctxType, viewChoice);

            request.setAttribute("tableDataSource",m_jobsDS);

			// The static helpers below use only the request, the context and the connection, not
			// the filter fields.
			showFilters( request, context, connection, showSystemJobs, ctxType );

			showCreateOptions(request, context, connection, ctxType );
                        showRunsExecutionsOptions(request, context, viewChoice );

			setShowJobsTableAttr(request, ctxType);
			return true;
		}
		catch(Throwable e)
		{
			// Catches every Throwable, including NumberFormatException from filter parsing and
			// NoClassDefFoundError from loadClass. The message is added to the request's "errors"
			// Hashtable and the method returns false.
			m_log.error("error in JobsListBean.prepareData", e);
			Hashtable current = JobUtil.getHashtable(request, "errors");
			current.put("error getting data", JobUtil.getExceptionMessage(e));
		}
		finally
		{
			// The connection is closed on both paths. The cached TableDataSource keeps only plain
			// row maps, so nothing depends on the connection afterwards.
			JDBCUtil.close(connection);
		}

		return false;
	}


        /**
         * Sets request attributes telling whether to show the library jobs table
         * or the active jobs table
         */
        protected void setShowJobsTableAttr(HttpServletRequest request, String ctxType) {
                // Exactly one of the two flags is TRUE; every context other than the library shows
                // the active jobs table.
                if ("ctxLibrary".equals(ctxType) ) {
            request.setAttribute("showLibraryJobsTable", Boolean.TRUE);
            request.setAttribute("showActiveJobsTable", Boolean.FALSE);
                } else {
                        request.setAttribute("showActiveJobsTable", Boolean.TRUE);
            request.setAttribute("showLibraryJobsTable", Boolean.FALSE);
                }
        }


        public String getHeader() {
                return m_header ;
        }


	/**
	 * "Prepare" code for Jobs table (common to regular jobs and library jobs)
	 */
	protected void showJobsTable( PageInfo pageInfo
                                                 , Connection connection
                                                 , boolean showSystemJobs
                                                 , String ctxType
                                                 , String viewChoice)
	{
        ServletContext context = pageInfo.getServletContext();
        HttpServletRequest request = pageInfo.getServletRequest();
        // getSession() without arguments creates a session if needed; the paging, stepset and
        // filter values below are all kept there.
        HttpSession session     = request.getSession();

        // Sets the search mode attributes before the filters are read; it does not depend on them.
        setSearchOptionAttr(pageInfo,session);
        
	ResourceBundle bundle = NLSUtil.getBundle((jobsResourceClass == null ? (jobsResourceClass = loadClass("oracle.sysman.resources.eml.jobs.JobsResource")) : jobsResourceClass).getName(), request);
        // Must come before every read of the filter fields below, including the data getters,
        // because it loads them from the URL, the session or the defaults.
        getFiltersAndSort(pageInfo,request,session,ctxType, viewChoice);

        if (m_isLibrary ) {
	        request.setAttribute("createJobPrompt", bundle.getString("LIB_JOBS_TABLE_CREATE"));
        } else  {
	        request.setAttribute("createJobPrompt", bundle.getString("JOBS_TABLE_CREATE"));
        }


        // Built before the data fetch, so its sort indicators come from the data source cached by
        // an earlier request, if one exists.
        Vector headerList = getJobsTableHeaderList( pageInfo, viewChoice, bundle );

        request.setAttribute("columnHeaders", headerList);

            // Sets m_header, which is published further down.
            setHeader( ctxType, bundle );

        String filterTypeNLS = null;
        String altText = null;
        // alternateText, the empty-table message, is set only when no job type filter is active;
        // with a type filter it stays null.
        if ( (m_s_filterType != null) && !m_s_filterType.equals("") )
		{
            ResourceBundle jtbundle = JobUtil.getJobTypeResourceBundle(request, context, m_s_filterType);
            filterTypeNLS = JobUtil.getJobTypeString(jtbundle, m_s_filterType, m_s_filterType);
		}
		else
		{
            filterTypeNLS = bundle.getString("JOBS_TABLE_ALL_TYPE");
            if (m_isLibrary ) {
                        altText = bundle.getString("JOBS_TABLE_NO_LIB_JOBS");
            } else {
                        altText = bundle.getString("JOBS_TABLE_NO_JOBS");
        }
                }

        request.setAttribute("filterType",m_s_filterType);
        request.setAttribute("filterName",m_s_filterName);
        // Gives either the selected target type or the numeric category as a string; see
        // getTargetTypeDropdownSelection.
        request.setAttribute("filterTgtType", getTargetTypeDropdownSelection());
        request.setAttribute("filterTgtName",m_s_filterTgtName);
        request.setAttribute("filterTimeframe",m_s_filterTimeframe);
        request.setAttribute("filterOwner",m_s_filterOwner);
        request.setAttribute("filterStatus",m_s_filterStatus);
        if (showAllJobs()) {
                request.setAttribute("showAllJobs",Boolean.TRUE);
        }

        request.setAttribute("alternateText",altText);
        request.setAttribute("header",m_header);

		// Store target filter values in session
        if ((m_s_filterTgtType != null) && (m_s_filterTgtType.length()) > 0)
		{
            // Only non-empty values are written, so an empty filter leaves the earlier session
            // value in place.
            session.setAttribute("filterTgtType", m_s_filterTgtType);
		}

        if ((m_s_filterTgtName != null) && (m_s_filterTgtName.length()) > 0)
		{
            session.setAttribute("filterTgtName", m_s_filterTgtName);
		}

                // Get startRow from querystring; if not present, get from session
        String startStr = JobUtil.getProperty(pageInfo, "startRow");
        // The query string wins; the session keeps the last paging position between requests.
        if (startStr == null)
		{
            startStr = (String) session.getAttribute("startRow");
		}

                // Use default value if no starting row specified (either in querystring or session)
                boolean showAll = false;
                int startRow;
                // "all" means show every row: the start row becomes 1 and showAll is set. Any
                // other value is parsed with 1 as the fallback passed to JobUtil.getInt.
                if ("all".equals(startStr))
                {
                        startRow = 1;
                        session.setAttribute("startRow","all");
                        showAll = true;
                }
                else
                {
                        startRow = JobUtil.getInt(startStr, 1);
                        session.setAttribute("startRow", Integer.toString(startRow));
                }

		// Converts the 1-based row to a 0-based index; for example, startRow 26 gives startIdx 25
		// with blocks of 25.
		int startIdx   = startRow - 1;
		int blockSize  = 25;

        // A request value is remembered in the session; without one, the session value is used,
        // and null means no stepset option.
        String stepsets = JobUtil.getProperty(pageInfo, "showStepsets");
		if (stepsets != null)
		{
                session.setAttribute("showStepsets", stepsets);
		}
		else
		{
                stepsets = (String) session.getAttribute("showStepsets");
		}


            // Status and timeframe are saved on every call, even when empty.
            session.setAttribute("filterStatus", m_s_filterStatus);
            request.setAttribute("filterStatus",m_s_filterStatus);

            session.setAttribute("filterTimeframe", m_s_filterTimeframe);
            request.setAttribute("filterTimeframe",m_s_filterTimeframe);

       Vector jobsList = new Vector();

       // Cleared so that a failed branch does not leave the previous request's data source in
       // place.
       m_jobsDS =null;

        // The library check uses ctxType, not m_isLibrary; "exec" picks executions, and anything
        // else picks runs.
        if ("ctxLibrary".equals(ctxType)) {
            m_jobsDS =
        getLibraryJobsData(pageInfo, request, context, connection,
                           startIdx, blockSize, showAll, stepsets, ctxType);
        } else if("exec".equals(viewChoice)) {
             m_jobsDS = getJobExecData(pageInfo, request, context, connection,
                                         startIdx, blockSize, showAll, stepsets,showSystemJobs
                                       );
        }
        else {
             m_jobsDS = getJobRunData(pageInfo, request, context, connection,
                                        startIdx, blockSize, showAll,stepsets,viewChoice);
                }
        // hasAllData is false when a getter hit MAX_JOBS and found more rows in the cursor.
        if (m_jobsDS.hasAllData())
        {
            request.setAttribute("notAllJobsShown", Boolean.FALSE);
                }
                else
                {
            ResourceBundle tmpbundle = NLSUtil.getBundle((jobsResourceClass == null ? (jobsResourceClass = loadClass("oracle.sysman.resources.eml.jobs.JobsResource")) : jobsResourceClass).getName(), request);

                        // MAX_JOBS is substituted into the tip's {0} placeholder, giving "500".
                        Object[] args = { String.valueOf(MAX_JOBS) };
                        String tip =tmpbundle.getString("NOT_ALL_ITEMS_DISPLAYED_TIP");
                        request.setAttribute("maxJobsTip", MessageFormat.format(tip, args));
                        request.setAttribute("notAllJobsShown", Boolean.TRUE);
        }

       List currentBlockList = m_jobsDS.getTableData();
       // Only rows in the data source's table data are checked for the import/export tip.
       checkForDataPumpJob( request,currentBlockList);
    }


	/**
	 * Stops at the first row whose "jobType" is "Import" or "Export"; the attribute is always set,
	 * to TRUE or FALSE.
	 */
	private static void checkForDataPumpJob( HttpServletRequest request,List list) {
	    Boolean showTip = Boolean.FALSE;

	    for (int i = 0; i < list.size(); i++) {
	        Map job = (Map)list.get(i);
			Object jobType = job.get("jobType");
			if("Import".equals(jobType) || "Export".equals(jobType) ) {
			    showTip = Boolean.TRUE;
				break;
			}
		}
		request.setAttribute(DATA_PUMP_TIP, showTip);
	}
	        /**
         *  Set variables to display or not display as necessary
         */
        private void setSearchOptionAttr(PageInfo pageInfo,HttpSession session)
        {
        HttpServletRequest request = pageInfo.getServletRequest();

        	String showAdvSearch = JobUtil.getProperty(pageInfo, "showAdvSearch");
        	String showDefSearch = "";

		// Only null or exactly "false" gives the default search; any other value selects the
		// advanced search.
		if ( (showAdvSearch == null) || (showAdvSearch.compareTo("false") == 0) )
        {
            showAdvSearch = "false";
            showDefSearch = "true";
            request.setAttribute("showAdvSearch", Boolean.FALSE);
            request.setAttribute("showDefSearch", Boolean.TRUE);
		}
		else
		{
		   showAdvSearch = "true";
		   showDefSearch = "false";
           request.setAttribute("showAdvSearch", Boolean.TRUE);
		   request.setAttribute("showDefSearch", Boolean.FALSE);
		}
        // The session keeps the string form, while the request gets Boolean flags for the page.
        session.setAttribute("showAdvSearch", showAdvSearch);

    }


        /**
         * Reads the data source that createJobsTableDataSource stored in the session under the
         * same key. When it is present, the three data getters skip their queries and reuse it.
         */
        static TableDataSource getJobsTableDataSource(PageInfo pageInfo) {

            CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(pageInfo.getServletContext(), "oracle.sysman.emSDK.svc.cache.CacheManager");
            // Data source cached in the session
            return (TableDataSource)cacheMgr.getCachedObject(pageInfo.getServletRequest().getSession(),
                                         "AllJobsTable");
        }


        /**
         * Create a SQL-like filter, given a possible filter string
         * @param filter the user-supplied filter value
         * @param upperCase whether the filter should be converted to upper case before use
         * @return the SQL-like filter string
         */
        public static String getFilter(String filter, boolean upperCase) {
                // Turns user input into a LIKE pattern. Null or empty gives "%"; "ab*c" with
                // upperCase gives "AB%C%"; "\"x*\"" gives "x%", because quotes mean exact text
                // with no upper-casing and no trailing %.
                if ((filter == null) || (filter.length() == 0))
                {
                    filter = "%";
                }
                else
                {
                        // The '*' wildcards become SQL '%' before any other step, so they also
                        // apply inside quoted values.
                        filter = filter.replace('*', '%');
                        if (filter.startsWith("\"") && filter.endsWith("\""))
                        {
                                // Exact match; trim quotes off
                                filter = filter.substring(1, filter.length() - 1);
                        }
                        else
                        {
                                if (upperCase)
                                {
                filter = filter.toUpperCase();
                	}
                        // Appending % makes an unquoted value a prefix match; for example, "host"
                        // becomes "host%".
                        if (!filter.endsWith("%"))
                        {
                                filter = filter + "%";
                        }
                }
                	}
	return filter;
    }

        /**
         * When user made a run/execution selection on one page, navigated to another page
         * and/or clicked on a new sort order, we want to restore the selected row so they can
         * see which row they originally selected.  This routine assumes that the execution
         * was specified.
         *
         * @param selExecId the execution id
         */
        private void restoreCurrentSelection(TableDataSource jobsDS, String selExecId,
                        boolean showAll, int startIndex, int blockSize, HttpServletRequest request)
        {
                // Stays 0 when there is no stored selection or no row matches, so the first row is
                // selected.
                int foundIndex = 0;
                if (selExecId != null)
                {
                    // The search runs over the data source's table data, and the published index
                    // is the position within that list.
                    List jobsBlock = jobsDS.getTableData();
                    for (int i = 0; i < jobsBlock.size(); i++)
                        {
                        Map row = (Map)jobsBlock.get(i);
                        String thisExecId = (String)row.get("execId");
                        if (selExecId.equals(thisExecId))
                            {
                                foundIndex = i;
				break;
                        }
                    }
            }
                request.setAttribute("selectedRow", new Integer(foundIndex));
        }

	protected TableDataSource getJobRunData(PageInfo pageInfo, HttpServletRequest request, ServletContext context, Connection connection, int startIndex, int blockSize, boolean showAll, String stepsets,String viewChoice) {
        ResourceBundle bundle = NLSUtil.getBundle((jobsResourceClass == null ? (jobsResourceClass = loadClass("oracle.sysman.resources.eml.jobs.JobsResource")) : jobsResourceClass).getName(), request);
        // When the session already holds a data source, no query runs and the filters settled
        // earlier are not applied to it; only the selection is reset to row 0.
        TableDataSource jobsDS = getJobsTableDataSource(pageInfo);
        if (jobsDS != null) {
            request.setAttribute("selectedRow", new Integer( 0));
	} else {
	        Vector jobRuns = new Vector();
        boolean allRunsFetched = true;

        // execId chosen on an earlier page, used afterwards to reselect its row.
        String selExecId = (String)request.getSession().getAttribute("selectedExecId");
        OracleCallableStatement stmt = null;
        ResultSet rs = null;

		// first get the job runs
		String getRunQuery = "begin MGMT_JOB_UI_RUNS.open_jobruns(?,?,?,?,?,?,?,?,?,?,?,?); end;";

		String filterName = getFilter(m_s_filterName, true /* upperCase */);

		// Writes "%" back into the field itself; the session map was already built, so it keeps
		// the empty value.
		if ((m_s_filterType == null) || (m_s_filterType.length() == 0))
        {
			m_s_filterType = "%";
		}

		String filterTgtName = getFilter(m_s_filterTgtName, false /* upperCase */);
		if ((m_s_filterTgtType == null) || (m_s_filterTgtType.length() == 0))
        {
			m_s_filterTgtType = "%";
		}
		if ((m_s_filterTgtGuid == null) || (m_s_filterTgtGuid.length() == 0))
        {
			// An empty GUID is sent as SQL NULL, not as an empty string.
			m_s_filterTgtGuid = null;
		}

		String filterOwner = m_s_filterOwner;
		// The "All Owners" value that showFilters puts in the owner dropdown also means every
		// owner.
		if ((filterOwner == null) || (filterOwner.length() == 0) || filterOwner.equals("All Owners"))
        {
			filterOwner = "%";
		}
		showMembers();
		// this statement will be closed in a 'finally' clause at end of method
        try
		{
           // The statement has 12 positional parameters; each setter index must match the
           // parameter order of open_jobruns.
           stmt = (OracleCallableStatement) connection.prepareCall(getRunQuery);
           stmt.clearParameters();

            stmt.setString(1, filterName);
            stmt.setString(2, filterOwner);
			stmt.setString(3, m_s_filterType);
			// Parameter 4 is always NULL here; the debug log labels it Job ID.
			stmt.setString(4, null);
			stmt.setString(5, filterTgtName);
			stmt.setString(6, m_s_filterTgtType);
			stmt.setString(7, m_s_filterTgtGuid);
			stmt.setInt(   8, m_i_filterTgtCategory);
			stmt.setInt(   9, m_i_filterTimeframe);
			stmt.setInt(   10,m_i_filterStatus);
			// 1 when all jobs are requested, otherwise 0.
			stmt.setInt(   11, showAllJobsFlag() );
			// The cursor of run rows comes back in the last parameter.
			stmt.registerOutParameter(12, OracleTypes.CURSOR);

			if (m_log.isDebugEnabled())
            {
                m_log.debug("JB Runs PLSQL PARAMS -%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%-");
		        m_log.debug( "---------------------------------------------------------------");
				m_log.debug( "  Job Name = "     + filterName );
				m_log.debug( "  Owner    = "     + filterOwner );
				m_log.debug( "  Job Type = "     + m_s_filterType );
				m_log.debug( "  Job ID   = "     + null );
				m_log.debug( "  Target Name  = " + filterTgtName );
				m_log.debug( "  Target Type  = " + m_s_filterTgtType);
				m_log.debug( "  Target GUID  = " + m_s_filterTgtGuid);
				m_log.debug( "  Target Category=" + m_i_filterTgtCategory );
        		m_log.debug( "  Timeframe    = " + m_i_filterTimeframe );
				m_log.debug( "  Status       = " + m_i_filterStatus );
				m_log.debug( "  IgnoreAccess = " + showAllJobsFlag() );
			}

			stmt.execute();
			String job_id = null;
            String execution_id = null;
			String job_name = null;
			String job_type = null;
			String owner = null;
			String target_guid = null;
			String target_name = null;
			String target_type = null;
            String type_internal_name = null;
			int target_count = 0;
			int group_flag = 0;
			String scheduled_start = null;
            Timestamp scheduled_date = null;
            int timezone_info = 0;
			int repeating = 0;
			int status_bucket = 0;
			int status_count = 0;

			// *** get the job run rows
            rs  = (ResultSet) stmt.getCursor(12);
            // Fetches rows in batches as large as the row cap.
            rs.setFetchSize(MAX_JOBS);

			Hashtable pageParam = new Hashtable();
            Hashtable jobNamePageParams = new Hashtable();

            String runDetailsPage = null;
                        // Both the name links and the status links in the runs view go to the run
                        // details page.
                        runDetailsPage = ServletUtil.getServletContextPath( request,  getRunPage(request) );

			String jobNameLinkdest = null;
			String targetLinkDest = null;
	        ResourceBundle jtbundle =null;

			// Each cursor row holds one status bucket and its count for one run; rows of the same
			// run (same job_id and scheduled date) must come next to each other. These vectors
			// collect a run's buckets until a row with a new run turns up.
			Vector vStatusCodes = new Vector();
			Vector vStatusCounts = new Vector();
			Timestamp prev_sched_date = null;
            String prev_job_id = "";
			// Holds the details of the run in progress; it is empty while the next run's first row
			// has not been read yet.
			Map row = new HashMap(); // last row processed
			boolean write_run = false;

			// *** START PROCESSING ALL JOB RUN RESULTS
			while ( jobRuns.size() < MAX_JOBS && rs.next() )
			{
				job_id = rs.getString(1);
				scheduled_date = rs.getTimestamp(5);
                execution_id = rs.getString(15);

                status_bucket = rs.getInt(13);

                status_count = rs.getInt(14);

				// Trace: rows (J1,t1,-2,3), (J1,t1,-5,1), (J2,t2,-1,1). Row 1 seeds the vectors
				// and fills the details. Row 2 matches, adds its bucket and skips the details. Row
				// 3 differs, so J1 is written with two buckets and J2 starts.
				if( prev_job_id.equals(job_id) && prev_sched_date.equals(scheduled_date) )
				{
					vStatusCodes.addElement( new Integer( status_bucket ) );
					vStatusCounts.addElement( new Integer( status_count ) );
					write_run = false;
				}
				else if( vStatusCodes.size() == 0 )
				{
					// first job in run
					vStatusCodes.addElement( new Integer( status_bucket ) );
					vStatusCounts.addElement( new Integer( status_count ) );
					prev_sched_date = scheduled_date;
					prev_job_id = job_id;
					write_run = false;
				}
				else
				{
					// A new run has started; the previous run is complete and gets written below.
					write_run = true;
					prev_sched_date = scheduled_date;
					prev_job_id = job_id;
				}

				// At this point job_name and pageParam still hold the previous run's values, so
				// putStatusCodes builds that run's links; it must run before the detail code below
				// overwrites them.
				if( write_run )
				{
					// write row
					putStatusCodes(bundle, job_name, request, row, pageParam, runDetailsPage, vStatusCodes, vStatusCounts);
					jobRuns.addElement(row);
					vStatusCodes.clear();
					vStatusCounts.clear();
					// A fresh empty map, so the detail block below runs for the new run; its first
					// bucket is seeded next.
					row = new HashMap();
					vStatusCodes.addElement( new Integer( status_bucket ) );
					vStatusCounts.addElement( new Integer( status_count ) );
				}

				// Continuation rows of a run stop here, so a run's detail columns come only from
				// its first cursor row.
				if( row.size() > 0 )
					continue;

				// get other info for row
				job_name = rs.getString(2);
				owner = rs.getString(3);
				job_type = rs.getString(4);
				scheduled_date = rs.getTimestamp(5);
				repeating = rs.getInt(6);
				timezone_info = rs.getInt(8);
				target_name = rs.getString(9);
				type_internal_name = rs.getString(10);
				target_count = rs.getInt(12);

				// Translate target type to nls version
				target_type = TargetMetricUtil.getLocalizedTargetTypeLabel(request, type_internal_name);

				Locale locale = NLSUtil.getClientLocale(request);

                                // The date columns are found by name, while the others are read by
                                // position.
                                int schIndex = rs.findColumn( "scheduled_time" );
                                int timezoneIndex = rs.findColumn("timezone_region");
                                // When timezone_info is 2, -1 is passed in place of the region
                                // column index; any other value uses the stored region.
                                if (timezone_info == 2)
                                {
                                	scheduled_start = JobUtil.getFormattedReposDate(rs,  schIndex, -1, request, locale);

                                }
                                else
                                {
                                        scheduled_start = JobUtil.getFormattedReposDate(rs, schIndex, timezoneIndex, request, locale);
                                }
                                Timestamp scheduled_start_timestamp = rs.getTimestamp ( schIndex );
                                String region = JobUtil.fixReposRegionValue (rs.getString ( timezoneIndex ) ) ;
                                // The Date object is stored as "schedDateTimestamp" so the date
                                // comparator sorts by time, not by the formatted text.
                                Date scheduled_start_date = JobUtil.getOmsDate( scheduled_start_timestamp, region );

				jtbundle = JobUtil.getJobTypeResourceBundle(request, context, job_type);
				// Calculate nls job type
				String nls_job_type = JobUtil.getJobTypeString(jtbundle, job_type, job_type);

				// pageParam is shared across runs and overwritten for each new run; putStatusCodes
				// later adds filterStatus to the same table.
				pageParam.put("jobName", job_name);
				pageParam.put("runsOrExecutionsChoice", "run");
                                pageParam.put("execId", execution_id);

						// run results page -- same params as above
                jobNamePageParams.put("jobName", job_name);
                jobNamePageParams.put("runsOrExecutionsChoice", "run");
                jobNamePageParams.put("execId", execution_id);
				if (stepsets != null)
				{
                        pageParam.put("showStepsets", stepsets);
                        jobNamePageParams.put("showStepsets", stepsets);
                }
                // The job name link carries the name, the execId and the runs view choice, plus
                // the stepsets when set.
                jobNameLinkdest = URLUtil.getURL(runDetailsPage, jobNamePageParams , null);

                // *** single target (direct only)
				if( target_count == 1 )
				{
					// Only single-target runs get a target link; for other runs the variable keeps
					// an older value, but that value is never stored in the row.
					targetLinkDest = getTargetLink(context, request, target_name, type_internal_name);
				}

                String repeatingNLS = Schedule.getNLSFrequency(request,repeating, true /* forTable */);

				// When the filter names a target of a group-type selection (category other than 1,
				// m_i_isGroup 1, type and name given), the row shows the filter's display values
				// and group_flag makes the target text include the count.
				if((m_i_filterTgtCategory != 1)  // target or group selection
                                                        &&
                   (m_i_isGroup == 1)
					&&
				   (m_s_filterTgtType != null) && (m_s_filterTgtType.length() > 0)
					&&
                   (m_s_filterTgtName != null) && (m_s_filterTgtName.length() > 0)
				  )
				{
					// this is a group selection
					target_name = m_s_filterTgtName;
					target_type = m_s_displayTgtType;
					target_name = m_s_displayTgtName;
                    group_flag = 1;
				}

				// For example, 1 target gives its name, 3 targets give "3", and a group selection
				// with 5 gives "name(5)".
				String targetInfo = generateTargetStr(target_guid, target_name, target_count, group_flag);

				// global row info for a job execution
                row.put("execId", execution_id);
                row.put("jobId", job_id);
				// These keys match the orderBy values used by the header list and the comparators.
				row.put("jobName", job_name);
				row.put("jobDest", jobNameLinkdest);
				row.put("jobType", job_type);
				row.put("jobNLSType", nls_job_type);
				row.put("jobOwner", owner);
				row.put("schedDate", scheduled_start);
				row.put("schedDateTimestamp", scheduled_start_date);

				row.put("repeating", repeatingNLS);

				// direct target info for a job
				if( target_count > 0 )
				{
					// Runs with no direct targets (count 0) get no target columns.
					row.put("targetInfo", targetInfo);
					row.put("jobTargetType", target_type);
					if( target_count == 1 )
						row.put("targetLinkDest", targetLinkDest);
				}

				if (stepsets != null)
					row.put("showStepsets", stepsets);
			}
			// End while loop on rows

			if( row.size() > 0 && jobRuns.size() < MAX_JOBS )
			{
				// Writes out the last run, which no later row triggered; this is skipped when the
				// cursor was empty (row empty) or the cap was reached.
				putStatusCodes(bundle, job_name, request, row, pageParam, runDetailsPage, vStatusCodes, vStatusCounts);
				jobRuns.addElement(row);
			}

			if (m_log.isDebugEnabled()) m_log.debug("Done with result set processing, "+jobRuns.size()+" job runs will be displayed");

			// Reading one more row only checks whether rows were left behind at the cap; a cursor
			// with exactly 500 runs and nothing more keeps allRunsFetched true.
			if ((jobRuns.size() == MAX_JOBS) && rs.next())
			{
				allRunsFetched = false;
			}
		}
		catch ( SQLException e )
		{
		    // SQL errors get a localized message under "mainText"; the runs collected before the
		    // failure are still used below.
		    m_log.error("SQLException", e);
		    Hashtable current = JobUtil.getHashtable(request, "errors");
		    current.put("mainText", JobUtil.getSQLExceptionMessage(e,request));
		}
		catch(Throwable e)
		{
			m_log.error("error in JobsListBean.getJobRunData", e);
			Hashtable current = JobUtil.getHashtable(request, "errors");
			current.put("mainText", JobUtil.getExceptionMessage(e));
		}
		finally
		{
			// Closes the statement and the cursor on both paths.
			JDBCUtil.close(stmt, rs);
		}

		// Runs even after a failure, so the rows collected so far (possibly none) are wrapped and
		// cached in the session.
		jobsDS = createJobsTableDataSource(pageInfo, jobRuns, startIndex, showAll, true /* isRunsView */, allRunsFetched);

		// Restore the previously selected row
		restoreCurrentSelection(jobsDS, selExecId, showAll, startIndex, blockSize, request);
	}

		return jobsDS;
	}

	protected TableDataSource getJobExecData(PageInfo pageInfo, HttpServletRequest request, ServletContext context, Connection connection, int startIndex, int blockSize, boolean showAll, String stepsets,boolean showSystemJobs) {
        // As in the runs view, a data source cached in the session is reused without any query.
        TableDataSource jobsDS = getJobsTableDataSource(pageInfo);
        if (jobsDS != null) {
            request.setAttribute("selectedRow", new Integer( 0));
        } else {

        Vector jobs = new Vector();

        String selExecId = (String)request.getSession().getAttribute("selectedExecId");
		int iShowSystemJobs = 0;
		String statusClause = "";
		String forMembersClause = "";
		String targetsClause = "";
        boolean allExecutionsFetched = true;

        OracleCallableStatement stmt = null;
        ResultSet rs = null;
		// Only the executions query takes the system-jobs switch, as parameter 9.
		if (showSystemJobs)
            iShowSystemJobs = 1;

		// The statement has 11 parameters; the setter order below must follow open_job_executions.
		String getExecQuery = "begin MGMT_JOB_UI_EXECS.open_job_executions(?,?,?,?,?,?,?,?,?,?,?); end;";

		String  filterName = getFilter(m_s_filterName, true /* upperCase */);

		if ((m_s_filterType == null)  || (m_s_filterType.length() == 0))
        {
			m_s_filterType = "%";
		}

		String filterOwner = m_s_filterOwner;
		if ((filterOwner == null) || (filterOwner.length() == 0) || filterOwner.equals("All Owners"))
        {
			filterOwner = "%";
		}

		String filterTgtName = getFilter( m_s_filterTgtName, false /* upperCase */);
		if ((m_s_filterTgtType == null) || (m_s_filterTgtType.length() == 0))
        {
			m_s_filterTgtType = "%";
		}

            try
            {
                stmt = (OracleCallableStatement) connection.prepareCall(getExecQuery);
                stmt.clearParameters();

                if (m_log.isDebugEnabled())
                {
                m_log.debug("JB EXECUTION PLSQL PARAMS -%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%-");
                m_log.debug("---------------------------------------------------------------");
                m_log.debug("  Job Name = "      + filterName);
                m_log.debug("  Job Type = "      + m_s_filterType);
                m_log.debug("  Owner    = "      + filterOwner);
                m_log.debug("  Target Name = "   + filterTgtName);
                m_log.debug("  Target Type = "   + m_s_filterTgtType);
                m_log.debug("  Tgt Category= "   + m_i_filterTgtCategory);
                m_log.debug("  Timeframe   = "   + m_i_filterTimeframe);
                m_log.debug("  forMembers  = "   + addForMembersClause());
                m_log.debug("  Status      = "   + m_i_filterStatus);
                m_log.debug("  IgnoreAccess= "   + m_s_showAllJobs);
                }

                    //The order of these setxxx commands is crucial!
                    stmt.setString(1, filterName);
                    stmt.setString(2, filterOwner);
                    stmt.setString(3, m_s_filterType);
                    stmt.setString(4, filterTgtName);
                    stmt.setString(5, m_s_filterTgtType);
                    stmt.setInt(   6, m_i_filterTgtCategory);
                    stmt.setInt(   7, m_i_filterTimeframe);
                    // Status filter code, for example -2 by default.
                    stmt.setInt(   8, m_i_filterStatus);    // num_status
                    stmt.setInt(   9, iShowSystemJobs);
                    stmt.setInt(   10, showAllJobsFlag() );
                    stmt.registerOutParameter(11, OracleTypes.CURSOR);

                    stmt.execute();
			if (m_log.isDebugEnabled()) m_log.debug("Returned from query execution in getJobExecData");

            rs  = (ResultSet) stmt.getCursor(11);
            // Unlike the runs view, each cursor row here becomes exactly one table row.
            rs.setFetchSize(MAX_JOBS);
			String job_id = null;
            String execution_id = null;
			String job_name = null;
			String job_type = null;
			String owner = null;
			String target_guid = null;
			String target_name = null;
			String target_type = null;
			int target_count = 0;
			String scheduled_start = null;
			int repeating = 0;
			int status = 0;
            int timezone_info = 0;
            Hashtable pageParam = new Hashtable();

			String page = null;
                String runDetailsPage = null;
                        // In this view the status cell links to the results page, and the name
                        // links to the run details page.
                        page = ServletUtil.getServletContextPath( request,  getResultPage(request) );
			runDetailsPage = ServletUtil.getServletContextPath( request,  getRunPage(request) );

			String dest = null;
			String targetLinkDest = null;
			String statusLinkDest = null;
		        Map row;
			ResourceBundle jtbundle  = null;

			for ( int i = 0; i < MAX_JOBS && rs.next() ; i++ )
			{
				// get row info
				job_id = rs.getString(1);
				// Columns are read by position; columns 6, 9 and 12 are not read here.
				execution_id = rs.getString(2);
				job_name = rs.getString(3);
				owner = rs.getString(4);
				job_type = rs.getString(5);
				repeating = rs.getInt(7);
                timezone_info = rs.getInt(8);
				target_name = rs.getString(10);
				target_type = rs.getString(11);
				target_count = rs.getInt(13);
				status = rs.getInt(14);

				// adjust the date based on timezone info
                    int schIndex = rs.findColumn("scheduled_time");
                    int regionIndex = rs.findColumn("timezone_region");
			Locale locale = NLSUtil.getClientLocale(request);
                    // Unlike the runs view, the region column is always used here, whatever
                    // timezone_info holds.
                    scheduled_start = JobUtil.getFormattedReposDate(rs, schIndex, regionIndex, request, locale);
                    Timestamp scheduled_start_timestamp = rs.getTimestamp (schIndex) ;
                    String region = JobUtil.fixReposRegionValue(rs.getString(regionIndex));
                    Date scheduled_start_date = JobUtil.getOmsDate(scheduled_start_timestamp, region);

				// Gives the table and the comparator an empty string in place of null.
				if( scheduled_start == null)
					scheduled_start = "";

				String statusNLS = SchedulableEntity.getNLSStatus(request, status);
				String repeatingNLS = Schedule.getNLSFrequency(request,repeating, true /* forTable */);
				jtbundle = JobUtil.getJobTypeResourceBundle(request, context, job_type);
				String nlsType = JobUtil.getJobTypeString(jtbundle, job_type, job_type);

				// run details page params
				pageParam.put("jobName", job_name);
                        // pageParam is one table reused for every row, so each key is overwritten
                        // per row.
                        pageParam.put("execId", execution_id );
				pageParam.put("runsOrExecutionsChoice", "exec");
				if (stepsets != null) pageParam.put("showStepsets", stepsets);
				// The name link is built before filterStatus is added for this row.
				dest = URLUtil.getURL(runDetailsPage, pageParam, null);

				// Link to target page, if applicable
				if( target_count == 1 )
				{
					targetLinkDest = getTargetLink(context, request, target_name, target_type );
				}

				// Link to results page for status
				pageParam.put("filterStatus", new Integer(status).toString());
				// The status link is the results page with the same parameters plus this row's
				// status code.
				statusLinkDest = URLUtil.getURL(page, pageParam, null);

				// row info
				row = new HashMap();
				row.put("jobType", job_type);
				row.put("jobNLSType", nlsType);
				row.put("jobName", job_name);
				row.put("jobOwner", owner);
				row.put("schedDate", scheduled_start );
				row.put("schedDateTimestamp", scheduled_start_date );
				row.put("execId", execution_id);
				row.put("jobId", job_id);
				row.put("jobStatus", statusNLS);
				row.put("statusLinkDest", statusLinkDest);

				row.put("jobDest", dest);
				row.put("repeating", repeatingNLS);

				// The target type is localized here, before putTargetInfo stores it.
				putTargetInfo(row, targetLinkDest, target_name, TargetMetricUtil.getLocalizedTargetTypeLabel(request, target_type), target_guid, target_count);

				if (stepsets != null)
					row.put("showStepsets", stepsets);

				// Add to result set
				jobs.addElement(row);
			}
			// end for rows

			if (m_log.isDebugEnabled()) m_log.debug("Done with result set processing, "+jobs.size()+" job executions will be displayed");

			// Same check as in the runs view: the cap was reached and at least one more row
			// exists.
			if (jobs.size() == MAX_JOBS && rs.next())
			{
				allExecutionsFetched = false;

			}

		}
		catch (SQLException e)
		{
		    m_log.error("SQLException", e);
		    Hashtable current = JobUtil.getHashtable(request, "errors");
		    current.put("mainText", JobUtil.getSQLExceptionMessage(e, request));
		}
		catch(Throwable e)
		{
			m_log.error( "error in JobsListBean.getJobExecData", e);
			Hashtable current = JobUtil.getHashtable(request, "errors");
			current.put("mainText", JobUtil.getExceptionMessage(e));
			if (m_log.isDebugEnabled()) m_log.debug("Exception in getExecData >>>> "+e);
		}
		finally
		{
			JDBCUtil.close(stmt, rs);
		}
		// Built and cached even after an error, using whatever executions were read.
		jobsDS = createJobsTableDataSource(pageInfo, jobs, startIndex, showAll, false /* isRunsView */, allExecutionsFetched);

		// Restore the previously selected row
		restoreCurrentSelection(jobsDS, selExecId, showAll, startIndex, blockSize, request);
	}

	return jobsDS;
       }


     private TableDataSource  createJobsTableDataSource(PageInfo pageInfo,Vector jobs, int startIndex, boolean showAll,
						                                boolean isRunsView, boolean allBackendItemsFetched)
     {
         String initialSortedColumn;
         String initialSortOrder;
         // Library tables start sorted by name in ascending order; the other tables start by
         // scheduled date, newest first.
         if (m_isLibrary)
         {
             initialSortedColumn = "jobName";
             initialSortOrder = "ascending";
         }
         else
         {
             initialSortedColumn = "schedDate";
             initialSortOrder = "descending";
         }

         TableDataSource jobsDS = new TableDataSource("jobsTable", jobs, initialSortedColumn, initialSortOrder);
         // Lets showJobsTable decide whether to show the tip that not all items are displayed.
         jobsDS.setHasAllData(allBackendItemsFetched);


         // Comparators for the sortable columns
         HttpServletRequest request = pageInfo.getServletRequest();
         Locale locale = NLSUtil.getClientLocale(request);
         // Locale-aware string comparators; each column key here must match a row-map key and an
         // orderBy entry.
         jobsDS.setStringComparator("jobName", locale);
         jobsDS.setStringComparator("jobType", locale);
         jobsDS.setStringComparator("jobOwner", locale);
         jobsDS.setStringComparator("jobTargetType", locale);
         if (m_isLibrary)
         {
             jobsDS.setStringComparator("jobTargets", locale);
         }
         else
         {
             // The runs view has no single status column (its statuses are split across bucket
             // keys), so no jobStatus comparator is set; this matches the header sort value "no".
             if (!isRunsView)
             {
                 jobsDS.setStringComparator("jobStatus", locale);
             }
             jobsDS.setStringComparator("targetInfo", locale);
             jobsDS.setStringComparator("repeating", locale);
             // Sorts schedDate by the Date stored under schedDateTimestamp, not by the formatted
             // string.
             jobsDS.setDateComparator("schedDate", "schedDateTimestamp");
         }

         if (!m_isLibrary)
         {
                // Applies the initial order before the starting row is set, so the row index
                // refers to the sorted list.
                jobsDS.sort("schedDate", false /* descending */);
         }
         else
         {
             jobsDS.sort("jobName", true /* ascending */);
         }

         // Set starting index
         if (showAll)
         {
             jobsDS.setIndexValue("all");
         }
         else if (startIndex < jobsDS.getMaxValue()) // exclude invalid indices
         {
            // setRowIndex is 1-based; for example, startIndex 25 gives row 26. An index past the
            // data leaves the default position.
            jobsDS.setRowIndex(startIndex + 1);
         }
         CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(pageInfo.getServletContext(), "oracle.sysman.emSDK.svc.cache.CacheManager");
         // Cached under the key that getJobsTableDataSource reads, so later requests reuse these
         // rows instead of running the query again.
         cacheMgr.setCachedObject(request.getSession(), "AllJobsTable", jobsDS, 1200000L);
         return jobsDS;

     }

// get a block of our library jobs
private TableDataSource getLibraryJobsData(PageInfo pageInfo, HttpServletRequest request, ServletContext context, Connection connection,
int startIndex, int blockSize, boolean showAll, String stepsets, String ctxType)
{
        // When the session already holds a data source it is reused, with no query and selection
        // row 0.
        TableDataSource jobsDS = getJobsTableDataSource(pageInfo);
        if (jobsDS != null) {
            request.setAttribute("selectedRow", new Integer( 0));
    } else {

        Vector jobs = new Vector();
        boolean allLibraryJobsFetched = true;
        OracleCallableStatement stmt = null;
        ResultSet rs = null;


		// Four parameters in the order type, name pattern, owner and out cursor.
		String sql = "BEGIN mgmt_job_ui.get_library_data(?,?,?,?); END;";
		String filterName = getFilter(m_s_filterName, true /* upperCase */);

			if ((m_s_filterType == null) || (m_s_filterType.length() == 0))
            {
				m_s_filterType = "%";
			}

			String filterOwner = m_s_filterOwner;
			if ( (filterOwner == null) || (filterOwner.length() == 0) || filterOwner.equals("All Owners"))
            {
				filterOwner = "%";
			}
		try
		{
            stmt = (OracleCallableStatement) connection.prepareCall(sql);

			stmt.setString(1, m_s_filterType);
			stmt.setString(2, filterName);
			stmt.setString(3, filterOwner);
			stmt.registerOutParameter(4, OracleTypes.CURSOR);


			if (m_log.isDebugEnabled()) m_log.debug("About to execute query in getLibraryJobsData");
			stmt.execute();
			if (m_log.isDebugEnabled()) m_log.debug("Returned from query execution in getLibraryJobsData");
            rs  = (ResultSet) stmt.getCursor(4);
            rs.setFetchSize(MAX_JOBS);
				String type = null;
				String nlsType = null;
				String name = null;
				String owner = null;
				String tCount = null;
				String tType = null;
				String jobId = null;
				Hashtable pageParam = new Hashtable();
				String page = null;

				page = ServletUtil.getServletContextPath( request,  getJobPage(request) );

				String dest = null;

				Map row;
				ResourceBundle jtbundle = null;
				NLSUtil.getBundle((jobsResourceClass == null ? (jobsResourceClass = loadClass("oracle.sysman.resources.eml.jobs.JobsResource")) : jobsResourceClass).getName(), request);
				ResourceBundle sdkBundle = NLSUtil.getBundle((sdkUiMsgClass == null ? (sdkUiMsgClass = loadClass("oracle.sysman.emSDK.eml.SDKUIMsg")) : sdkUiMsgClass).getName(), request);

                // The jobId selected earlier; it is matched against each row to restore the
                // selection.
                String selJobId = (String)request.getSession().getAttribute("selectedJobId");
                int foundIndex = -1;  // no selection yet

				for ( int i = 0; i < MAX_JOBS && rs.next(); i++ )
				{
				    // Columns: job id, type, name, owner, target count and target type, all read
				    // as strings.
				    jobId = rs.getString(1);
					type = rs.getString(2);
					name = rs.getString(3);
					owner = rs.getString(4);
					tCount = rs.getString(5);
					tType = rs.getString(6);

		            jtbundle = JobUtil.getJobTypeResourceBundle(request, context, type);
					nlsType = JobUtil.getJobTypeString(jtbundle, type, type);

					// pageParam is reused across rows, so keys skipped for a null value keep the
					// previous row's value.
					if (ctxType != null)
                        pageParam.put("ctxType", ctxType);

					if (type != null)
                                pageParam.put("jobType", type);
					// The "editJob" event and the job identifiers are added to the link, and
					// "fromReq" is always set.
					setupJobLinkParam(pageParam, jobId, name, type, "editJob", ctxType);
					dest = URLUtil.getURL(page, pageParam);

					row = new HashMap();

					// A blank target type or count gives empty cells; for the one job type named
					// in the check, both cells get the short not-applicable text.
					if ((tType == null) || tType.trim().equals("") || (tCount == null) || tCount.trim().equals(""))
                            {
                                        if ("RefreshFromMetalink".equals(type))
                                        {
                                               tType = sdkBundle.getString("NOT_APPLICABLE_SHORT");
                                               tCount = tType;
	                                      }
	                                      else
	                                      {
	                                               tType = "";
						tCount = "";
                                        }
	        }
					row.put("jobType", type);
					row.put("jobNLSType", nlsType);
					row.put("jobName", name);
					row.put("jobDest", dest);
					row.put("jobOwner", owner);
					row.put("jobTargets", tCount);
					row.put("jobTargetType", TargetMetricUtil.getLocalizedTargetTypeLabel(request, tType));
					row.put("jobId", jobId);
					jobs.addElement(row);

                    // Is this the job the user had selected before?
                    if (jobId.equals(selJobId))
                    {
                        // i counts rows over the whole result, not within one block; a later match
                        // replaces an earlier one.
                        foundIndex = i;
                    }
				}

			if (m_log.isDebugEnabled()) m_log.debug("Done with result set processing, "+jobs.size()+" library jobs will be displayed");

			if (jobs.size() == MAX_JOBS && rs.next())
			{
				allLibraryJobsFetched = false;
			}

            // Converts to a position within the shown block; for example, startIndex 25 and block
            // 25 turn a match at 30 into 5, and a match at 60 or no match (-1) into 0.
            if (!showAll && ((foundIndex < startIndex) || (foundIndex >= startIndex + blockSize)))
            {
                        foundIndex = 0;
            }
            else
            {
                        foundIndex -= startIndex;
            }
            // In showAll mode the index is still shifted by startIndex, which is 0 there because
            // startRow is set to 1.
            request.setAttribute("selectedRow", new Integer(foundIndex));

        }
		catch(Throwable e)
		{
			m_log.error("error in JobsListBean.getLibraryJobsData", e);
			if (m_log.isDebugEnabled()) m_log.debug("Error getting library jobs list with parameters:  m_s_filterType="+m_s_filterType + ", filterName=" + filterName + ", filterOwner" + filterOwner + JobUtil.getExceptionMessage(e) );
			Hashtable current = JobUtil.getHashtable(request, "errors");
			current.put("Error getting library jobs list", JobUtil.getExceptionMessage(e) );
        }
		finally
		{
			JDBCUtil.close(stmt, rs);
		}
		// Built after the finally block, so a failed query still caches the rows read so far.
		jobsDS = createJobsTableDataSource(pageInfo, jobs, startIndex, showAll, false /* isRunsView */, allLibraryJobsFetched);
	}
	return jobsDS;
}

    /**
     *   Get the job types for the filter
     */
protected static Vector getJobTypes( HttpServletRequest request, ServletContext context, Connection connection, String sql, boolean showScriptJobs)
{
   // Runs the given SQL and turns the first column of each row into a dropdown entry.
   PreparedStatement stmt = null;
   ResultSet rs = null;

   if (m_log.isDebugEnabled()) m_log.debug("SQL >>>> " + sql);

   Vector jobTypeList = new Vector();
   try
   {
        stmt = connection.prepareStatement(sql);
        rs = stmt.executeQuery();
        DictionaryData rowData = null;
        ResourceBundle jtbundle = null;
        String jobType;
        while (rs.next())
        {
                jobType = rs.getString(1);
                // With showScriptJobs false, the OSCommand and SQLScript types are left out; every
                // other type stays.
                if (!showScriptJobs && ("OSCommand".equals(jobType) || "SQLScript".equals(jobType)))
                    continue;

            // Each entry is a DictionaryData with "text" (localized label) and "value" (internal
            // type), the shape the dropdowns use.
            rowData = new DictionaryData();
            jtbundle = JobUtil.getJobTypeResourceBundle(request, context, jobType);
            String nlsType = JobUtil.getJobTypeString(jtbundle, jobType, jobType);
            rowData.put("text", nlsType);
            rowData.put("value", jobType);
            jobTypeList.add(rowData);
        }
   }
   catch(Throwable e)
   {
        m_log.error("error in JobsListBean.getJobTypes", e);
        Hashtable current = JobUtil.getHashtable(request, "errors");
        current.put("error getting job list", JobUtil.getExceptionMessage(e));
        // Returns the entries built before the failure; the finally block still closes the
        // statement and the result set.
        return jobTypeList;
   }
   finally
   {
      JDBCUtil.close(stmt, rs);
   }

   return jobTypeList;
}



    /**
     *   Get the target types for the filter
     */
private static Vector getTargetTypes( HttpServletRequest request, ServletContext context, Connection connection)
{
    PreparedStatement stmt = null;
    ResultSet rs = null;

    // Only the seven listed types can appear, and each appears at most once, in alphabetical
    // order.
    String sql = "SELECT DISTINCT target_type "
                + " FROM     MGMT_TARGETS "
                + " WHERE    target_type in ( 'host', 'oracle_database', 'cluster', 'rac_database', 'composite', 'host_group', 'oracle_database_group') "
                + " ORDER BY target_type " ;


   if (m_log.isDebugEnabled()) m_log.debug("SQL >>>> " + sql);

   Vector targetTypeList = new Vector();
   Vector groupTypeList = new Vector();

   try
   {
        stmt = connection.prepareStatement(sql);
        rs = stmt.executeQuery();
        DictionaryData rowData = null;
        ResourceBundle jtbundle = null;
        String type = null;
        String displayType = null;
        int internalTypeIndex = 0;
        // The column index is found by name once, before the loop.
        if ( rs != null ) {
            internalTypeIndex = rs.findColumn("target_type");
        }
        boolean isClusterFound = false;
        while (rs.next())
        {
            type = rs.getString(internalTypeIndex);
            displayType = TargetMetricUtil.getLocalizedTargetTypeLabel(request, type);
            rowData = new DictionaryData();
            // Concrete types are indented one level below the "All ..." headings added afterwards.
            rowData.put("text", s_indent[1]+displayType);
            rowData.put("value", type);

            if (isGroupType(type))
            {
               groupTypeList.add(rowData);
                }
                else
                {
               // Cluster and RAC database types are listed as targets, but they also make the
               // group headings appear.
               isClusterFound |= ("cluster".equals(type) || "rac_database".equals(type));
               targetTypeList.add(rowData);
            }

        }


        ResourceBundle bundle =
            NLSUtil.getBundle((jobsResourceClass == null ? (jobsResourceClass = loadClass("oracle.sysman.resources.eml.jobs.JobsResource")) : jobsResourceClass).getName(), request);

        displayType = null;

        // "All targets", value 3, is put first only when at least one non-group type exists.
        if ( (!targetTypeList.isEmpty()))
                {
            displayType = bundle.getString("ALL_TARGETS");
            rowData = new DictionaryData();
            rowData.put("text", s_indent[0]+displayType);
            rowData.put("value", new Integer(3));
            targetTypeList.add(0,rowData);
        }

        // The group section gets the "All groups" heading (value 2) first and "All targets in
        // group" (value 1) last.
        if ( (! groupTypeList.isEmpty())  ||  isClusterFound)
        {
            // Add groups header
            displayType = bundle.getString("ALL_GROUPS");
            rowData = new DictionaryData();
            rowData.put("text", s_indent[0]+displayType);
            rowData.put("value", new Integer(2));
            groupTypeList.add(0,rowData);

            // Add members
            displayType = bundle.getString("ALL_TARGET_IN_GROUP");
            rowData = new DictionaryData();
            rowData.put("text", s_indent[0]+displayType);
            rowData.put("value", new Integer(1));
            groupTypeList.add(rowData);

        }

                // Final order, for example: All targets(3), database, host, All groups(2),
                // host_group, All targets in group(1), then Targetless(0).
                targetTypeList.addAll(groupTypeList);

        // Put targetless type last
        displayType = bundle.getString("ALL_TARGETLESS");
        rowData = new DictionaryData();
        rowData.put("text", s_indent[0]+displayType);
        rowData.put("value", new Integer(0));
        // The targetless entry, value 0, is added whenever the query succeeds, even when no types
        // were found.
        targetTypeList.add(rowData);

   }
   catch(Throwable e)
   {
        m_log.error("error in JobsListBean.getTargetTypes", e);
        Hashtable current = JobUtil.getHashtable(request, "errors");
        current.put("error getting target type list", JobUtil.getExceptionMessage(e));
        // On failure the partial list is returned, without the headings.
        return targetTypeList;
   }
   finally
   {
      JDBCUtil.close(stmt, rs);
   }

   return targetTypeList;
}


private static Vector getOwners( HttpServletRequest request, ServletContext context
                               , Connection connection, String sql
                                , String currentUser) {
   PreparedStatement stmt = null;
   ResultSet rs = null;

   if (m_log.isDebugEnabled()) m_log.debug("SQL >>>> " + sql);

   Vector ownerList = new Vector();
   try
   {
        stmt = connection.prepareStatement(sql);
        rs = stmt.executeQuery();
        DictionaryData rowData = null;
        String owner = "";
        while (rs.next())
        {
                rowData = new DictionaryData();
                owner = rs.getString(1);
          // The current user is skipped here because showFilters puts that user at position 1.
          if (!(owner.equals(currentUser)) ) {
                rowData.put("text", owner);
                rowData.put("value", owner);
                ownerList.add(rowData);
          }
        }
   }
   catch(Throwable e)
   {
        m_log.error("error in JobsListBean.getOwners", e);
        Hashtable current = JobUtil.getHashtable(request, "errors");
        current.put("error getting owner list", JobUtil.getExceptionMessage(e));
        return ownerList;
   }
   finally
   {
      JDBCUtil.close(stmt, rs);
   }

        return ownerList;
}




	/**
	 * Set the filter list in request and related variables
	 * @param request the HttpRequest
	 * @param connection the connection
	 * @param showSystemJobs whether system jobs are being shown
	 * @param ctxType the current context (all, active, history, library)
	 */
		protected static void showFilters(HttpServletRequest request, ServletContext context, Connection connection, boolean showSystemJobs, String ctxType)
	{
          ResourceBundle bundle = NLSUtil.getBundle((jobsResourceClass == null ? (jobsResourceClass = loadClass("oracle.sysman.resources.eml.jobs.JobsResource")) : jobsResourceClass).getName(), request);

          // Get parameters
          String all = bundle.getString("JOBS_TABLE_ALL_TYPE");
	  boolean bLibrary = "ctxLibrary".equals(ctxType);

		// 'Job Type' filter
		String jobTypeSQL = "SELECT DISTINCT job_type "
			+ " FROM MGMT_JOB ";

		// The system_job condition decides whether system jobs or user jobs supply the type list.
		if (showSystemJobs)
			jobTypeSQL += " WHERE system_job > 0 ";
		else
			jobTypeSQL += " WHERE system_job = 0 ";

		// Include only jobs with matching context
		if( bLibrary )
			jobTypeSQL += " AND is_library = 1 "; // library
		else
			jobTypeSQL += " AND is_library = 0 "; // active, history

            // Do not return jobs that are nested inside other jobs
                jobTypeSQL += " AND nested = 0 ";

        // true keeps the script job types in the filter list, unlike the create list.
        Vector jobTypeList = getJobTypes( request, context, connection, jobTypeSQL, true );

        DictionaryData jobTypeRowData = new DictionaryData();
        jobTypeRowData.put("text", all);
        jobTypeRowData.put("value", "");
        // The "All" entry has an empty value, which the filter code treats as no type filter.
        jobTypeList.insertElementAt(jobTypeRowData , 0);
	request.setAttribute("filterList", jobTypeList);

			if( bLibrary )
			{
				// The library context has no target, status, timeframe or access filters; each is
				// switched off with a FALSE flag.
				request.setAttribute("showTargetTypeFilter", Boolean.FALSE);
			}
			else
			{
          Vector targetTypeList = getTargetTypes( request, context, connection);

          request.setAttribute("targetTypeList", targetTypeList);
          request.setAttribute("showTargetTypeFilter", Boolean.TRUE);

	        }

		// 'Job Owner' filter
		String ownerSQL = "SELECT DISTINCT job_owner "
			+ " FROM MGMT_JOB ";
		// Include only jobs with matching context
		if( bLibrary )
			ownerSQL += " WHERE is_library = 1 "; // library
		else
			ownerSQL += " WHERE is_library = 0 "; // active, history

        String currentUser = LoginUtil.getUserName(request);
        // The owner list holds distinct owners for the context, without the current user.
        Vector ownerList = getOwners(request, context, connection, ownerSQL, currentUser);

        DictionaryData ownerRowData = new DictionaryData();
        ownerRowData.put("text", all);
        // "All Owners" is the value that the data getters turn into the "%" pattern.
        ownerRowData.put("value", "All Owners");
        ownerList.insertElementAt(ownerRowData , 0);

        DictionaryData currUserRowData = new DictionaryData();
        currUserRowData.put("text", currentUser);
        currUserRowData.put("value", currentUser);
        // The current user comes right after "All", ahead of the other owners.
        ownerList.insertElementAt(currUserRowData , 1) ;
	request.setAttribute("ownerList", ownerList);


		if( bLibrary )
			request.setAttribute("showStatusFilter", Boolean.FALSE);
		else
		{
		// 'Job Status' filter

           Vector statusList = getAllJobStatusStrings( request );

           DictionaryData statusRowData = new DictionaryData();
           statusRowData.put("text", all);
           // -999 is the value of the "All" status entry.
           statusRowData.put("value", (new Integer(-999) ).toString());
           statusList.insertElementAt(statusRowData , 0);
	   request.setAttribute("statusList", statusList);
	   request.setAttribute("showStatusFilter", Boolean.TRUE);
	}

	if( bLibrary )
		request.setAttribute("showTimeFrameFilter", Boolean.FALSE);
		else
		{
		// 'Days Back' filter
           Vector timeframeList = getJobTimeframes( request );
           DictionaryData timeframeRowData = new DictionaryData();
           timeframeRowData.put("text", all);
           // The "All" timeframe is 0, which massageFilterDefaults and setFiltersIntoRequest
           // replace with 100000.
           timeframeRowData.put("value", new Integer(0));
           timeframeList.insertElementAt(timeframeRowData, 0);
           request.setAttribute("timeframeList", timeframeList);
           request.setAttribute("showTimeFrameFilter", Boolean.TRUE);
        }

		if( bLibrary )
		{
			request.setAttribute("showTargetNameFilter", Boolean.FALSE);
			request.setAttribute("showAccessCkbox", Boolean.FALSE);
		}
			else
			{
			request.setAttribute("showTargetNameFilter", Boolean.TRUE);
			request.setAttribute("showAccessCkbox", Boolean.TRUE);
				String onlyOneTip = bundle.getString("SHOW_ONLY_ONECKBOX_TIP");
				String listedTip  = bundle.getString("SHOW_ONLY_ACCESS_TIP");
				// Two localized tips joined by a newline.
				request.setAttribute("accessTip", onlyOneTip + "\n" + listedTip);
			}
    }


	/**
	 * Get the string representations of the status filter entries
	 * with an indent level of 0 or 1
	 */
	static Vector getAllJobStatusStrings( HttpServletRequest request)
	{
            DictionaryData rowData = null;

            Vector retStatusList = new Vector();

            for( int i=0 ; i < s_statusFilters.length ; i++)
            {
               // With the current table this gives nine entries: the five bucket codes at indent 0
               // and the four statuses at indent 1.
               int statusIndent = s_statusFilters[i][0];
               int statusCode = s_statusFilters[i][1];

               // Indent-2 rows stay in s_statusFilters but never reach the dropdown.
               if( statusIndent > 1 )
                  continue;

                   rowData = new DictionaryData();
                   // The label is the indent prefix plus the localized status name.
                   rowData.put("text", s_indent[statusIndent]+ SchedulableEntity.getNLSStatus(request,statusCode) );
                   rowData.put("value", new Integer(statusCode));
                   retStatusList.add( rowData );
                }

              return retStatusList;

	}



	protected static void showRunsExecutionsOptions(HttpServletRequest request, ServletContext context, String viewChoice ) {

          Vector runExecList = getRunExecOptions( request);

             // The current choice is published again so the dropdown keeps its selection across
             // reloads.
             request.setAttribute("runsOrExecutionsList", runExecList);
              // Set current selection for choice dropdown so it sticks between page reloads
             request.setAttribute("runsOrExecutionsChoice", viewChoice);

	 }

    private static Vector  getRunExecOptions(HttpServletRequest request)
    {
        ResourceBundle bundle = NLSUtil.getBundle((jobsResourceClass == null ? (jobsResourceClass = loadClass("oracle.sysman.resources.eml.jobs.JobsResource")) : jobsResourceClass).getName(), request);

                DictionaryData rowData = new DictionaryData();

		Vector runsExecutionsList = new Vector();

        rowData = new DictionaryData();
        rowData.put("text", bundle.getString("JOBS_TABLE_EXECUTIONS"));
        // The values "exec" and "run" are the ones showJobsTable and getJobsTableHeaderList
        // compare against; executions are listed first.
        rowData.put("value", "exec");
        runsExecutionsList.add(rowData);
        rowData = new DictionaryData();
        rowData.put("text" ,  bundle.getString("JOBS_TABLE_RUNS"));
        rowData.put("value",  "run");
        runsExecutionsList.add(rowData);

             return  runsExecutionsList;

    }


	/**
	 * Get the range of days back to search for jobs
	 */
	private static Vector getJobTimeframes( HttpServletRequest request)
	{
          ResourceBundle bundle =
              NLSUtil.getBundle((jobsResourceClass == null ? (jobsResourceClass = loadClass("oracle.sysman.resources.eml.jobs.JobsResource")) : jobsResourceClass).getName(), request);

                bundle.getString("JOBS_TABLE_CREATE_LIKE_BUTTON");


                DictionaryData rowData = new DictionaryData();
                Vector timeframeList = new Vector();

                rowData = new DictionaryData();
                rowData.put("text", bundle.getString("JOBS_TABLE_TIMEFRAME_DAY") );
		// Values come from JobConstants; the "All" entry with value 0 is added by showFilters.
		rowData.put("value", JobConstants.JOB_TIMEFRAME_DAY );
		                timeframeList.add(rowData);

                rowData = new DictionaryData();
                rowData.put("text", bundle.getString("JOBS_TABLE_TIMEFRAME_WEEK") );
		rowData.put("value", JobConstants.JOB_TIMEFRAME_WEEK );
		                timeframeList.add(rowData);

                rowData = new DictionaryData();
                rowData.put("text", bundle.getString("JOBS_TABLE_TIMEFRAME_MONTH") );
		rowData.put("value", JobConstants.JOB_TIMEFRAME_MONTH );
		                timeframeList.add(rowData);

		return timeframeList;
	}


	/**
	 * Set values required for create selection in request
	 * @param request HttpServletRequest
	 * @param connection database Connection
	 * @param ctxType context type (all jobs, active, history, library)
	 */
        protected static void showCreateOptions(HttpServletRequest request, ServletContext context, Connection connection, String ctxType)
        {
                // 'Create' button and create job types
                Vector typeList = null;

        // Servlet-context attribute; when it is null or FALSE, getJobTypes drops OSCommand and
        // SQLScript from the create list.
        Boolean showAdvanced = (Boolean)context.getAttribute("em.jobs.ui.advanced");

            // Job types with a uri_use 7 entry, plus the script job types
				String typeSQL = "SELECT DISTINCT job_type "
                                        +" FROM MGMT_JOB_TYPE_URI_INFO "
                                        +" WHERE ( uri_use = 7 "
                                        +"     AND uri is NOT NULL "
                                        +"    ) "
                                        +" UNION "
					+" SELECT job_type FROM MGMT_JOB_TYPE_INFO WHERE "
					+"    job_type IN ('OSCommand', 'SQLScript', 'RMANScript') "
					;

                // Without advanced mode, RMANScript stays in the list while the other two script
                // types are removed.
                typeList = getJobTypes( request, context, connection, typeSQL, Boolean.TRUE.equals(showAdvanced));
        request.setAttribute("creatableJobList", typeList);
    }


        /**
         * Returns a Vector of hashmaps describing the column headers
         */
        private Vector getJobsTableHeaderList(PageInfo pageInfo, String viewChoice, ResourceBundle bundle)
        {
                Vector headerList = new Vector();
	        boolean isRunsPage = false;

		// Columns
            String[] headers = m_s_headerId;
            String[] orderBys = m_s_orderBy;
            int temp = headers.length;

		// The library context wins over viewChoice; executions use the default arrays.
		if( m_isLibrary )
		{
                    headers = m_s_libHeaderId;
                        temp = headers.length;
                    orderBys = m_s_libOrderBy;
		}
			else if("run".equals(viewChoice) )
			{
			   isRunsPage = true;
                headers = m_run_headerId;
                orderBys = m_run_orderBy;
			}

			// A data source from an earlier request, if cached, supplies the current sort state of
			// each column.
			TableDataSource jobsDS = getJobsTableDataSource(pageInfo);

		for (int i = 0; i < headers.length; i++ )
		{
			DictionaryData header = new DictionaryData();
            header.put("text", bundle.getString(headers[i]));
            header.put("value", orderBys[i]);

				// Order of precedence: the cached state, then ascending for the library name,
				// descending for schedDate, "no" for the status in the runs view, otherwise "yes".
				if( jobsDS != null)
                    header.put("sort", jobsDS.getSortedState(orderBys[i]));
			else if( m_isLibrary && "jobName".equals(orderBys[i]))
                    header.put("sort", "ascending");
			else if(  "schedDate".equals(orderBys[i]))
                    header.put("sort", "descending");
			else if ( isRunsPage && "jobStatus".equals(orderBys[i]))
					header.put("sort", "no" );
			else
				header.put("sort", "yes");

            headerList.add( header );
		}
		return headerList;
	}


    /**
     *  Sets the header m_header according to context type
     */
    private void setHeader(String ctxType, ResourceBundle bundle )
    {
        // With no bundle the previous header is kept.
        if( bundle == null ) return ;

            // ctxAll, ctxActive, ctxHistory and ctxLibrary each have their own title key; any
            // other value uses the generic key.
            if( "ctxAll".equals(ctxType) )
                m_header = bundle.getString("JOBS_TABLE_HEADER_ALL"  );
        else if( "ctxActive".equals(ctxType)  )
            m_header = bundle.getString("JOBS_TABLE_HEADER_ACTIVE"  );
        else if( "ctxHistory".equals(ctxType)  )
            m_header = bundle.getString("JOBS_TABLE_HEADER_HISTORY"  );
        else if( "ctxLibrary".equals(ctxType)  )
            m_header = bundle.getString("JOBS_TABLE_HEADER_LIBRARY"  );
        else  m_header = bundle.getString("JOBS_TABLE_HEADER"  );


    }




    // **** Utilities

    /**
     * Returns true if the status is contained in the bucket
     */
    static boolean isStatusInBucket( int status, int[] bucket )
    {
        // Linear search; for example, STATUS_FAILED in s_bucketProblem gives true.
        for( int i=0; i < bucket.length ; i++)
        {
           if( status == bucket[i] )
           {
              return true;
           }
        }
            return false;
    }

    /**
     * Returns SQL IN clause for a bucket
     */
    static String getBucketClause( int[] bucket )
    {
        // An empty bucket gives an empty string, not an empty IN list.
        if (bucket.length == 0 )
        return "" ;


    	// For example, {3, 4} gives " IN ( 3, 4 ) ".
    	StringBuffer sql = new StringBuffer(" IN ( ");
    	           sql.append(String.valueOf(bucket[0]));
    	           for (int i=1; i < bucket.length; i++) {
    	              sql.append(", ").append(String.valueOf(bucket[i]));
    	}

    	sql.append(" ) ");
    	return sql.toString();
    }
                                 
    /**
     * Returns true if the status is in the Problem bucket
     */
    static boolean isStatusInProblemBucket( int status )
    {
        // Tests the same four statuses as s_bucketProblem, but without the array.
        return status == SchedulableEntity.STATUS_FAILED  ||
                status == SchedulableEntity.STATUS_INACTIVE ||
               status == SchedulableEntity.STATUS_STOPPED ||
               status ==  SchedulableEntity.STATUS_ABORTED ;
    }

    /**
     * Returns true if the status is in the Suspended bucket
     */
    static boolean isStatusInSuspendedBucket( int status )
    {
       // Tests the same five statuses as s_bucketSuspended.
       return status == SchedulableEntity.STATUS_SUSPENDED_USER  ||
              status == SchedulableEntity.STATUS_SUSPENDED_AGENT_DOWN   ||
              status == SchedulableEntity.STATUS_SUSPENDED_BLACKOUT ||
              status == SchedulableEntity.STATUS_SUSPENDED_EVENT  ||
              status == SchedulableEntity.STATUS_SUSPENDED_LOCK
              ;
    }


    /**
     * Builds an SQL fragment with the values pasted in as text; for example, ("db1", "") gives a
     * subquery with "tgt.display_name like 'db1%'" and no type condition.
     */
    static String targetClause(String targetName, String targetType)
    {
        // Generate target substitution text

        StringBuffer sql = new StringBuffer(" AND JobSumm.EXECUTION_ID IN "
                + " ( SELECT EXECUTION_ID    FROM MGMT_JOB_TARGET jobTgt, MGMT_TARGETS tgt    WHERE jobTgt.target_guid = tgt.target_guid ");
        if ((targetName != null) && (targetName.length() > 0))
          sql.append(" AND tgt.display_name like '").append(targetName).append("%' ");
        if ((targetType != null) && (targetType.length() > 0))
          sql.append(" AND tgt.type_display_name = '").append(targetType).append("' ");
        sql.append(" ) ");
        return sql.toString();
    }

      /**
     * Sets job params - jobId, jobName, jobType, event, ctxType
     * @param pageParam the parameter hashtable to add entries to
     * @param jobId the job ID
     * @param jobName the user-visible job name
     * @param ctxType the type of context filter
     */
	static void setupJobLinkParam(Hashtable pageParam, String jobId, String jobName,
						  String jobType, String ctxEvent, String ctxType)
	{
        // Null values are skipped, so earlier entries in a reused table stay in place.
        if (pageParam == null) return;
        if (jobId != null) pageParam.put("jobId", jobId);
        if (ctxEvent != null) pageParam.put("event", ctxEvent);
        if (jobName != null) pageParam.put("jobName", jobName);
        if (ctxType != null) pageParam.put("ctxType", ctxType);
        if (jobType != null) pageParam.put("jobType", jobType);
                // "fromReq" is set to "true" on every call that has a table.
                pageParam.put("fromReq", "true");
    }

    private static boolean isGroupType(String type)
    {
        // Composite targets count as groups here, which also places them in the group section of
        // the target dropdown.
        return "oracle_database_group".equals(type) ||  "host_group".equals(type) || "composite".equals(type)  ;
    }

	private static int getTypeCategory(String type) {
		// Gives the numeric category, or -1 when JobUtil.getInt falls back to its default.
		int category = JobUtil.getInt( type, -1 );
		// A result of 0 counts only when the text is literally "0"; any other text giving 0
		// becomes -1, so only "0" selects the targetless category.
		if (category == 0 && !"0".equals(type) )
			category = -1;
		return category;
	}

	private void setTargetTypeAndCategory(PageInfo pageInfo) {
		int category = getTypeCategory(m_s_filterTgtType);
		// No type at all means category 3, all targets.
		if (null == m_s_filterTgtType) {  // initial state -- all targets
                    m_i_filterTgtCategory = 3;
			m_s_filterTgtType = "";
		} else if(category >= 0) { // do we explicitly want a 'targetless' or group
			m_i_filterTgtCategory = category;
			m_s_filterTgtType = "";
		} else {
            // For a real type name, an explicit filterTgtTypeCategory wins; otherwise group types
            // give 2 and other types give 3.
            category = getTypeCategory(JobUtil.getProperty(pageInfo, "filterTgtTypeCategory"));
			if (category >= 0) {
			   m_i_filterTgtCategory = category;
			} else if(isGroupType(m_s_filterTgtType) )	{ // Composite or homogeneous group selected directly
                    m_i_filterTgtCategory = 2;
			} else {
                    m_i_filterTgtCategory = 3;
			}
		}
	}

        /**
         * Returns what should be selected in the target type filter dropdown.
         */

    private String getTargetTypeDropdownSelection() {
		// For example, type "host" with category 3 gives "host"; an empty type with category 2
		// gives "2"; category 1 gives "1" even when a type is set.
		if ((m_s_filterTgtType != null) && (m_s_filterTgtType.length() > 0 )
                                 &&
            (m_i_filterTgtCategory != 1)) {
			return m_s_filterTgtType;
		}
		else
                return ""+m_i_filterTgtCategory;
    }

        /**
         * Filter sources, by priority: URL parameters, then the session map "allFilters", then the
         * defaults.
         */
        private void getFiltersAndSort(PageInfo pageInfo,HttpServletRequest request,HttpSession session,String ctxType,String viewChoice) {

			Hashtable allFilters = null;

			// getFiltersFromURL assigns the fields even when it returns false; the session branch
			// or the defaults then replace them.
			if (!getFiltersFromURL(pageInfo,session)) {
				allFilters = (Hashtable)session.getAttribute("allFilters");
				if (allFilters != null) {
				getFiltersFromHashmap(pageInfo,allFilters);  // Grab the last job filters so format "sticks"

			} else {
					// No filters anywhere: use the defaults
					m_s_filterOwner = LoginUtil.getUserName(request);
					m_i_filterStatus = new Integer(-2);
					m_s_filterStatus = "-2";
					m_s_filterTimeframe = JobConstants.JOB_TIMEFRAME_DAY.toString();
					m_i_filterTimeframe = JobConstants.JOB_TIMEFRAME_DAY ;
				}
			} else {
				// filters came from the URL; drop the ones stored in the session
				session.setAttribute("allFilters", null);
			}

			// Parses the numbers and settles the target category before the values are stored and
			// published.
			massageFilterDefaults(pageInfo);

            // Stores the settled values, so the next request without URL filters restores them.
            allFilters = createFiltersMapStoreInSession(session);

           setFiltersIntoRequest(request);
        }

    /**
	 * Builds a map of the current filters and stores it in the session
         */
        public Hashtable createFiltersMapStoreInSession(HttpSession session)
	{
		// Only non-empty values are stored, under the same key names as the URL parameters, so
		// getFiltersFromHashmap can read them back.
		Hashtable filters = new Hashtable();

		if ((m_s_filterType != null) && (m_s_filterType.length() > 0))
		{
            filters.put("filterType", m_s_filterType);
		}
		if ((m_s_filterName != null) && (m_s_filterName.length() > 0))
		{
            filters.put("filterName", m_s_filterName);
		}
		if ((m_s_filterOwner != null) && (m_s_filterOwner.length() > 0))
		{
            filters.put("filterOwner", m_s_filterOwner);
                }
		if ((m_s_filterStatus != null) && (m_s_filterStatus.length() > 0))
		{
            filters.put("filterStatus", m_s_filterStatus);
                }
		if ((m_s_filterTimeframe != null) && (m_s_filterTimeframe.length() > 0))
		{
            filters.put("filterTimeframe", m_s_filterTimeframe);
                }
		if ((m_s_filterTgtType != null) && (m_s_filterTgtType.length() > 0))
		{
            filters.put("filterTgtType", m_s_filterTgtType);
                }
		if ((m_s_filterTgtName != null) && (m_s_filterTgtName.length()) > 0)
		{
            filters.put("filterTgtName", m_s_filterTgtName);
                }
		if ((m_s_filterGroupGuid != null) && (m_s_filterGroupGuid.length()) > 0)
		{
            filters.put("groupGuid", m_s_filterGroupGuid);
                }
		if ((m_s_filterTgtGuid != null) && (m_s_filterTgtGuid.length()) > 0)
		{
            filters.put("targetGuid", m_s_filterTgtGuid);
		}
		// showAllJobs is stored even when it is "false", since that string is not empty.
		if ((m_s_showAllJobs != null) && (m_s_showAllJobs.length()) > 0)
        {
            filters.put("showAllJobs", m_s_showAllJobs);
        }

		// The category is stored whenever it is set, even when it came from
		// setTargetTypeAndCategory instead of the URL.
		if( m_i_filterTgtCategory != -1)
			filters.put("filterTgtTypeCategory",(new Integer(m_i_filterTgtCategory)).toString() );

			// Store filters in session so that they can be used by next page
                session.setAttribute("allFilters", filters);

        return filters;
    }


    /**
     * Pulls filter values from request and stores them in the session
     * @param pageInfo  used to get the filter values
     * @return the filters
     */
        public static Hashtable getFilters(PageInfo pageInfo)
        {
		   HttpServletRequest request = pageInfo.getServletRequest();
	       // getSession(true) creates a session if none exists yet.
	       HttpSession        session = request.getSession(true);

		String filterType = JobUtil.getProperty(pageInfo, "filterType");
		String filterName = JobUtil.getProperty(pageInfo, "filterName");

        // Make name matching case-insensitive
        if (filterName != null)
            filterName = filterName.toUpperCase();

		String filterOwner = JobUtil.getProperty(pageInfo, "filterOwner");
		String filterStatus = JobUtil.getProperty(pageInfo, "filterStatus");
		String filterTimeframe = JobUtil.getProperty(pageInfo, "filterTimeframe");
		String filterTgtType = JobUtil.getProperty(pageInfo, "filterTgtType");
		String filterTgtName = JobUtil.getProperty(pageInfo, "filterTgtName");
        String filterGroupGuid = JobUtil.getProperty(pageInfo, "groupGuid");
                String filterTgtGuid = JobUtil.getProperty(pageInfo, "targetGuid");
                String filterTgtCategory = JobUtil.getProperty(pageInfo, "filterTgtTypeCategory");
		String showAllJobs = JobUtil.getProperty(pageInfo, "showAllJobs");

		// Same key scheme as createFiltersMapStoreInSession, with the name stored in upper case.
		Hashtable filters = new Hashtable();
                if ((filterType != null) && (filterType.length() > 0))
		{
			filters.put("filterType", filterType);
		}
                if ((filterName != null) && (filterName.length() > 0))
		{
			filters.put("filterName", filterName);
                }
                if ((filterOwner != null) && (filterOwner.length() > 0))
		{
			filters.put("filterOwner", filterOwner);
		}
                if ((filterStatus != null) && (filterStatus.length() > 0))
		{
			filters.put("filterStatus", filterStatus);
		}
                if ((filterTimeframe != null) && (filterTimeframe.length() > 0))
		{
			filters.put("filterTimeframe", filterTimeframe);
		}
                if ((filterTgtType != null) && (filterTgtType.length() > 0))
		{
			filters.put("filterTgtType", filterTgtType);
		}
                if ((filterTgtName != null) && (filterTgtName.length()) > 0)
		{
			filters.put("filterTgtName", filterTgtName);
		}
                if ((filterGroupGuid != null) && (filterGroupGuid.length()) > 0)
		{
			filters.put("groupGuid", filterGroupGuid);
                }
		if ((filterTgtGuid != null) && (filterTgtGuid.length()) > 0)
		{
			filters.put("targetGuid", filterTgtGuid);
		}
		if ((filterTgtCategory != null) && (filterTgtCategory.length()) > 0)
                {
                    filters.put("filterTgtTypeCategory", filterTgtCategory);
                }
		if ((showAllJobs != null) && (showAllJobs.length()) > 0)
                {
                    filters.put("showAllJobs", showAllJobs);
                }
		    // Store filters in session so that they can be used by next page
                session.setAttribute("allFilters", filters);
				m_log.debug("**        - in JobsListBean.getFilters() just put filter hashmap on session");
                return filters;
    }


	public boolean getFiltersFromURL(PageInfo pageInfo, HttpSession session)
	{
        // JobUtil.getURLParam reads each filter; missing ones become null or empty.
        m_s_filterType = JobUtil.getURLParam(pageInfo, "filterType");
	    m_s_filterName = JobUtil.getURLParam(pageInfo, "filterName");
		m_s_filterTgtType = JobUtil.getURLParam(pageInfo, "filterTgtType");
		m_s_filterTgtCategory = JobUtil.getURLParam(pageInfo, "filterTgtTypeCategory");
		m_s_filterTgtName = JobUtil.getURLParam(pageInfo, "filterTgtName");
		m_s_filterTgtGuid = JobUtil.getURLParam(pageInfo, "targetGuid");
        m_s_filterGroupGuid = JobUtil.getURLParam(pageInfo, "groupGuid");
		m_s_filterOwner = JobUtil.getURLParam(pageInfo, "filterOwner");
		m_s_filterStatus = JobUtil.getURLParam(pageInfo, "filterStatus");
		m_s_filterTimeframe = JobUtil.getURLParam(pageInfo, "filterTimeframe");
        String showAllJobs = JobUtil.getURLParam(pageInfo, "showAllJobs");

		// "RefreshFromMetalink" jobs are shown with the targetless category
		forceSystemCategoryForRefreshFromMetalinkJobs();

		// Returns false only when every filter parameter, showAllJobs included, is missing or
		// empty.
		if( (m_s_filterType == null || m_s_filterType.length() == 0) &&
                (m_s_filterName == null || m_s_filterName.length() == 0) &&
		(m_s_filterTgtType == null || m_s_filterTgtType.length() == 0) &&
		(m_s_filterTgtCategory == null || m_s_filterTgtCategory.length() == 0) &&
		(m_s_filterTgtName == null || m_s_filterTgtName.length() == 0) &&
		(m_s_filterTgtGuid == null || m_s_filterTgtGuid.length() == 0) &&
		(m_s_filterGroupGuid == null || m_s_filterGroupGuid.length() == 0) &&
		(m_s_filterOwner == null || m_s_filterOwner.length() == 0) &&
		(m_s_filterStatus == null || m_s_filterStatus.length() == 0) &&
		(m_s_filterTimeframe == null || m_s_filterTimeframe.length() == 0) &&
                    (showAllJobs ==null || showAllJobs.length() == 0))
                {
			return false;
		}
        // Any non-empty showAllJobs parameter means "true"; there is no "false" value from the
        // URL.
        m_s_showAllJobs = ( (showAllJobs == null) || (showAllJobs.length() == 0) ? "false" : "true");
		return true;
	}

	private void setFiltersIntoRequest(HttpServletRequest request) {
		        // Put filter values in request
                if ((m_s_filterType != null) && (m_s_filterType.length() > 0))
		{
                    request.setAttribute("filterType",m_s_filterType);
		}
                if ((m_s_filterName != null) && (m_s_filterName.length() > 0))
		{
                request.setAttribute("filterName",m_s_filterName);
		}
                if ((m_s_filterOwner != null) && (m_s_filterOwner.length() > 0))
		{
                request.setAttribute("filterOwner",m_s_filterOwner);
                }
                if ((m_s_filterTgtName != null) && (m_s_filterTgtName.length() > 0))
		{
                request.setAttribute("filterTgtName",m_s_filterTgtName);
                }
                if ((m_s_filterTgtType != null) && (m_s_filterTgtType.length() > 0))
		{
                request.setAttribute("filterTgtType",m_s_filterTgtType);
		}
				if ((m_s_filterTgtGuid != null) && (m_s_filterTgtGuid.length() > 0))
		{
					request.setAttribute("targetGuid",m_s_filterTgtGuid);
		}
                if ((m_s_filterGroupGuid != null) && (m_s_filterGroupGuid.length() > 0))
		{
					request.setAttribute("groupGuid",m_s_filterGroupGuid);
                }
                if ((m_s_filterStatus != null) && (m_s_filterStatus.length() > 0))
                {
			// Parsed again after massageFilterDefaults; text that is not a number throws
			// NumberFormatException, which ends in prepareData's catch.
			Integer iStatus = new Integer(m_s_filterStatus);
			m_i_filterStatus = iStatus;
					request.setAttribute("filterStatus", m_s_filterStatus);
		}
                if ((m_s_filterTimeframe != null) && (m_s_filterTimeframe.length() > 0))
                {
			Integer iTimeframe = new Integer(m_s_filterTimeframe);
			m_i_filterTimeframe = iTimeframe;
			// Repeats the mapping of 0 to 100000, since the string still holds "0".
			if (m_i_filterTimeframe == 0)
 				m_i_filterTimeframe = 100000;
                    request.setAttribute("filterTimeframe", m_s_filterTimeframe);
                }
        // Only a TRUE value is ever published; otherwise the attribute is not set.
        if (showAllJobs())
                {
			request.setAttribute("showAllJobs",Boolean.TRUE);
				}
			}

	private void massageFilterDefaults(PageInfo pageInfo) {

		// Each string is parsed only when present; otherwise the earlier int value stays.
		if ((m_s_filterStatus != null) && (m_s_filterStatus.length() > 0))
        {
                        Integer iStatus = new Integer(m_s_filterStatus);
                        m_i_filterStatus = iStatus;
		}
		if ((m_s_filterTimeframe != null) && (m_s_filterTimeframe.length() > 0))
		{
			Integer iTimeframe = new Integer(m_s_filterTimeframe);
                        m_i_filterTimeframe = iTimeframe;
		}
		// Applies even when no timeframe string exists, as long as the int is still 0.
		if (m_i_filterTimeframe == 0)
			m_i_filterTimeframe = 100000;

		if ((m_s_filterTgtCategory != null) && (m_s_filterTgtCategory.length() > 0))
		{
			// An explicit category string wins, and setTargetTypeAndCategory is then skipped.
			Integer iCategory = new Integer(m_s_filterTgtCategory);
				m_i_filterTgtCategory = iCategory;
		}

			// Set up filter target type and category
			// Job processing code needs to know if
			// Group or Homogeneous Group job type or Targetless
			// was selected

		if( (m_s_filterTgtCategory == null) || (m_s_filterTgtCategory.length() == 0) )
		{
			// Derives the category from the target type when none was given.
			setTargetTypeAndCategory(pageInfo);
		}


	}

	private void getFiltersFromHashmap(PageInfo pageInfo,Hashtable allFilters) {
	    // Missing keys give null fields, which later code treats like empty ones.
	    m_s_filterType = (String) allFilters.get("filterType");
	    m_s_filterName = (String) allFilters.get("filterName");
		m_s_filterOwner = (String) allFilters.get("filterOwner");
		m_s_filterStatus = (String) allFilters.get("filterStatus");
		m_s_filterTimeframe = (String) allFilters.get("filterTimeframe");
		m_s_filterTgtType = (String) allFilters.get("filterTgtType");
		m_s_filterTgtName = (String) allFilters.get("filterTgtName");
		m_s_filterGroupGuid = (String) allFilters.get("groupGuid");
		m_s_filterTgtGuid = (String) allFilters.get("targetGuid");
		m_s_filterTgtCategory = (String) allFilters.get("filterTgtTypeCategory");
		String showAllJobs    = (String) allFilters.get("showAllJobs");

		// A missing value falls back to "false" here.
		if ((showAllJobs  != null) && (showAllJobs.length() > 0) )
                    m_s_showAllJobs = showAllJobs;
	    else
                    m_s_showAllJobs = "false";
    }


	private String generateTargetStr(String target_guid, String target_name, int target_count, int group_flag)
	{
		String targetNameLink = "";

		// A group shows its name with the count, for example "grp(4)"; one target shows its name;
		// otherwise the count, such as "0" or "3".
		if( group_flag != 0 )
		{
			targetNameLink = target_name + "(" + target_count + ")";
		}
		else if (target_count == 1)
		{
			targetNameLink =  target_name;
		}
		else
		{
			Integer iCount = new Integer(target_count);
			targetNameLink = iCount.toString();
		}

		return targetNameLink;
	}

		// Put all status counts and their links into the row
			private void putStatusCodes(ResourceBundle bundle, String job_name, HttpServletRequest request, Map row,
				Hashtable pageParam, String runDetailsPage, Vector vStatusCodes, Vector vStatusCounts )
		{
			String statusLinkKey = null;
			String statusBucketKey = null;
			String statusLinkDest = null;
			String statusNLS = null;

                for( int i = 0 ; i < vStatusCodes.size() ; i++)
                {
                    Integer statusValue = (Integer)vStatusCodes.get(i);
                    int statVal = statusValue.intValue();

				// Each bucket code has its own pair of row keys; every other code shares the Other
				// keys, so a later one replaces an earlier one in the row.
				switch (statVal) {
					case -1:
					statusLinkKey = "statusScheduledLinkDest";
					statusBucketKey = "jobStatusBucketScheduled";
					break;
					case -6:
					statusLinkKey = "statusSuspendedLinkDest";
					statusBucketKey = "jobStatusBucketSuspended";
					break;
					case -5:
					statusLinkKey = "statusCompletedLinkDest";
					statusBucketKey = "jobStatusBucketCompleted";
					break;
					case -2:
					statusLinkKey = "statusRunningLinkDest";
					statusBucketKey = "jobStatusBucketRunning";
					break;
					case -4:
					statusLinkKey = "statusProblemLinkDest";
					statusBucketKey = "jobStatusBucketProblem";
					break;
					default:
					statusLinkKey = "statusOtherLinkDest";
					statusBucketKey = "jobStatusBucketOther";
				}

                        // Status -- link to run details page with certain status shown

				pageParam.put("filterStatus", "" + statVal);
				// pageParam is modified in place, so filterStatus remains in it for later links
				// built from the same table.
				statusLinkDest = URLUtil.getURL(runDetailsPage, pageParam, null);

				statusNLS = SchedulableEntity.getNLSStatus(request, statVal);

				row.put(statusLinkKey, statusLinkDest);
                row.put(statusBucketKey, vStatusCounts.elementAt( i ) +"\u00a0"+ statusNLS);
		}

	}


	private void putTargetInfo(Map row, String targetLinkDest, String target_name, String target_type, String target_guid, int target_count)
	{
		String countString = "";
		String submittedToCnt = "";

		// A single target gets its name, type and link; several targets get only the count; zero
		// targets get no target keys.
		if (target_count == 1)
		{
			row.put("targetInfo", target_name);
			row.put("jobTargetType", target_type);
			row.put("targetLinkDest", targetLinkDest);
		}
		else if (target_count > 1 )
		{
			countString += target_count;
			row.put("targetInfo", countString);
		}
	}


    /**
     * Whether all jobs are being displayed
     * @return true if all jobs are being shown
     */
    public boolean showAllJobs() {
        return ("true".equals(m_s_showAllJobs));
    }
    /**
     * Same as above, but returns an int
     */
    public int showAllJobsFlag() {
        // The numeric form is passed to the stored procedures, 1 for "true" and 0 otherwise.
        if   ("true".equals(m_s_showAllJobs)) return 1;
        else return 0;

    }
    /**
     * Whether the target filter selects group members
     * @return true if this page is showing individual members' jobs
     */
    public boolean addForMembersClause() {
	// Category 1 is the "All targets in group" dropdown entry.
	return (m_i_filterTgtCategory == 1);
    }

      /**
     * Helper method indicating whether the jobs of the members of the filtered target are requested.
     *
     * @return <code>1</code> if so; <code>0</code> otherwise.
     */
    public int showMembers() {
      // Gives 1 only when a target type and a target name are both set and the category is 1;
      // otherwise 0.
      return ( ( m_s_filterTgtType == null ) || ( m_s_filterTgtType.length() <= 0 ) || ( m_s_filterTgtName == null ) || ( m_s_filterTgtName.length() <= 0 )
		    || ( ! addForMembersClause() ) ) ?
	      0 :
	   1;
    }


	/** Get the target link for a particular target type and the target name.
	 *
	 * @param context          Servlet context.
	 * @param request          Servlet request.
	 * @param targetName       Target name.
	 * @param typeName         Target type.
	 */
	public static String getTargetLink( ServletContext context, ServletRequest request, String targetName, String typeName ) {

		// Any null argument gives null and no link.
		if ( ( context != null ) && ( request != null ) && ( targetName != null ) && ( typeName != null ) ) {

                                String strTargetLink = null;
                            boolean appendSvltPath = true;

			IntegrationManager im = IntegrationManager.getInstance( context );
			// IntegrationManager may register a URL generator for a target type.
			URLGenerator ug = im.getTargetURLGenerator( typeName );


			if ( ( ug != null ) ) {
					// use the URL generator if one exists.
				HashMap paramsMap = new HashMap(3);
				paramsMap.put( "target", targetName );
				paramsMap.put( "type", typeName);
				paramsMap.put( "ctxType", "All Targets");

				strTargetLink = ug.getURL( context, request, paramsMap );
                                // A generator's URL is used exactly as returned, without the
                                // console prefix.
                                appendSvltPath = false ;
			}
			else {
					// no URL generator: link to the metrics page, relative to the console path
				HashMap propMap = new HashMap();
				propMap.put( "target", targetName );
				propMap.put( "type", typeName );

				// Without a generator, the link goes to the metrics page with target and type
				// parameters; this path is relative and gets the console prefix below.
				strTargetLink = URLUtil.getURL( "metrics/allMetrics", propMap );

			}

                    // The request must be an HttpServletRequest here; any other request type would
                    // throw ClassCastException.
                    ServletContext ctx = ((HttpServletRequest)request).getSession().getServletContext();

                    String ctxPath = EMServletUtil.getContextPath( ctx );

            // For example, the result is ctxPath + "/console/" + "metrics/allMetrics?..." with the
            // target and type parameters.
            if (appendSvltPath)
			return ctxPath + "/console/"+strTargetLink;
                else
                        return strTargetLink;
		}
		else {
			return null;
		}
	}


	/**
	 * Given the 'display' type name, return the internal target_type.
	 * @param request  Request object.
	 * @param connection  Database connection.
	 * @param display_type_name Display type name.
	 */
    private String getInternalTypeName( HttpServletRequest request, ServletContext context, Connection connection, String display_type_name) {

		PreparedStatement stmt = null;
		ResultSet rs = null;

		String sql = "select distinct target_type"
			+ " from mgmt_targets"
			+ " where type_display_name = ?";

        String internal_type_name = "";

		try
		{
			stmt = connection.prepareStatement(sql);
			// Bound as a parameter, not joined into the SQL text.
			stmt.setString(1, display_type_name);

			rs = stmt.executeQuery();

			while ( rs.next() )
			{
				// When several rows match, the last one read wins; no match leaves the empty
				// string.
				internal_type_name = rs.getString(1);
			}

		}

		catch(Throwable e)
		{
			m_log.error("error in JobsListBean.getInternalTypeName", e);
			Hashtable current = JobUtil.getHashtable(request, "errors");
			current.put("error getting target type internal name", JobUtil.getExceptionMessage(e) );
			// Failures give the empty string and an entry in the request's "errors" table.
			return internal_type_name;
    }
		finally
		{
			JDBCUtil.close(stmt, rs);
		}

		return internal_type_name;
	}

	private void forceSystemCategoryForRefreshFromMetalinkJobs()
	{
		if( "RefreshFromMetalink".equals(m_s_filterType) )
		{
			// For that one job type the target filter becomes "0", which setTargetTypeAndCategory
			// turns into category 0, the targetless entry.
			m_s_filterTgtType = String.valueOf(0);
		}
	}


	// get page for job run names
	private String getResultPage(HttpServletRequest request)
    {

		 String resultPage = null;
		// EMServletUtil.isEm2goApp picks the alternate page set.
		if (EMServletUtil.isEm2goApp(request) ) {
			resultPage ="jobs/em2go/results";

		} else {
                resultPage = "jobs/results";
        }
		return resultPage;
	}

	// get page for individual runs
    private String getRunPage(HttpServletRequest request)
    {

		 String runPage = null;
		if (EMServletUtil.isEm2goApp(request) ) {
			// In the em2go set, run links and result links point to the same page.
			runPage ="jobs/em2go/results";

		} else {
			runPage = "jobs/runDetails";
		}

		return runPage;
	}

    // get page for job names in library jobs
    private String getJobPage(HttpServletRequest request)
    {

		 String page = null;
		if (EMServletUtil.isEm2goApp(request) ) {

			// Library job names link to the jobs table page, where the editJob event is handled.
			page = "jobs/em2go/jobsTable";

		} else {

		page = "jobs/jobsTable";
		}

		return page;
	}


	/**
	 * Loads a class by name
	 */
	static Class loadClass(String className)
	{
		try
		{
			// Class.forName also initialises the class on first load.
			return Class.forName(className);
		}
		catch(ClassNotFoundException e)
		{
			// Rethrows as an Error, so plain Exception handlers do not catch it; prepareData's
			// Throwable handler does.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
