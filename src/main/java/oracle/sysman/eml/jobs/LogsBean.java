package oracle.sysman.eml.jobs;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.sysman.emSDK.job.dtd.SchedulableEntity;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.IncludedPageHandler;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

public class LogsBean extends IncludedPageHandler{
    //  Logging component
    private static final Category m_log = Category.getInstance(LogsBean.logsBeanClass == null ? (LogsBean.logsBeanClass = classForName("oracle.sysman.eml.jobs.LogsBean")) : LogsBean.logsBeanClass);

    //  The name with which to stash this bean in the page
    public static final String BEAN_NAME = "jobLogsBean";

    //  The place of our table
    public static final String JOBS_HOME_PAGE      = "jobs/em2go/jobsTable";
    public static final String JOBS_RESULTS_PAGE   = "jobs/em2go/results";

    //  Max length for target name
    private static final int MAX_TARGET_STR_LEN    = 30;

    //  Our data for the table
    private Vector m_rowData = new Vector();
    private Vector m_columnHeaders = new Vector();

    // Our values for scrolling
    private int m_showValue = 1;
    private int m_maxValue = 0;
    private int m_blockSize = 25;

    // Stepsets or steps
    private String m_stepsets = null;
    private boolean m_showStepsets = false;
  
    //  inherited from IncludedPageHandler
    public boolean prepareData(PageInfo pageInfo) {
        //  Pull the essentials from the pageInfo
        String execId = JobUtil.getProperty(pageInfo, "execId");
        // The text of showStepsets is kept as-is so it can go back into the drill-down links;
        // Boolean parsing gives false for null or anything other than "true".
        String stepsets = JobUtil.getProperty(pageInfo, "showStepsets");
        String startStr = JobUtil.getProperty(pageInfo,"startRow");


        //  We need to pull up the job name and scheduled date as well
        String jobName = JobUtil.getProperty(pageInfo, "jobName");
        String schedTime = JobUtil.getProperty(pageInfo, "schedDate");    

        // May not be set
        String tgtName = JobUtil.getProperty(pageInfo, "jobTarget");
        // Need to pass in the job type
        String jobType = JobUtil.getProperty(pageInfo, "jobType");
        try {
            //  Get what we need to do our thing
            ServletContext context = pageInfo.getServletContext();
            HttpServletRequest request = pageInfo.getServletRequest();
            
            // Get the filtering params
            FilterBean filterBean = new FilterBean();
            filterBean.prepareData(pageInfo);
           
            // The start row must be set before init, because init reads m_showValue to skip rows
            // and may reset it.
            setShowValue(startStr);
            showStepsets(stepsets);
            //  Please fill our data structures, with advanced search state
            init(request, context, execId, jobName, schedTime, tgtName, jobType, filterBean.getAdvancedSearch(), filterBean.getNameFilter(), filterBean.getStatusFilter(), filterBean.getTargetNameFilter());
            
            // For these job types, hide the filters if there is at most one row
            if( ("OSCommand".equals(jobType) ||
                 "SQLScript".equals(jobType) ||
                 "RefreshFromMetalink".equals(jobType)) && getMaxValue() <= 1 ) {
                      // show=false
                      filterBean.showFilters(request, false);
            }

            // The bean goes into the request only on success, so the page finds it under BEAN_NAME
            // only when the data loaded.
            request.setAttribute(BEAN_NAME, this);
        }
        catch (Exception e) {
            m_log.error("error in LogsBean.prepareData", e);
            HttpServletRequest request = pageInfo.getServletRequest();
            // Failures are reported through the request's "errors" table and false is returned
            // instead of throwing.
            Hashtable errs = JobUtil.getHashtable(request, "errors");
            errs.put("page attribute error", JobUtil.getExceptionMessage(e));
            return false;
        }
        return true;
    }

//  mandatory to include intended page handler interface
    public PageForward handleEvent(PageInfo pageInfo, PageForward pageForward) {
        return null;
    }
    
    // Tell whether to show stepsets or actual steps
    public void showStepsets(String stepsets) {
        m_stepsets = stepsets;
        // Boolean parsing ignores case, so only "true" in any case turns stepsets on.
        m_showStepsets = new Boolean(stepsets).booleanValue();
    }
    
    // Sets initial value
    public void setShowValue( String visibleRow ) {
        // A missing, zero or negative start row falls back to row 1, the first row.
        if (visibleRow == null)
        {
            m_showValue = 1;
        }
        else {
          m_showValue = JobUtil.getInt(visibleRow);
          // invalid param, set default
          if (m_showValue < 1) {                                
             m_showValue = 1;
          }
        }  
    } 
       
    //  Load up if we have a job id
    public void init(HttpServletRequest request, ServletContext context, String execId, String jobName, String schedTime, String tgtName, String jobType, String advSearch, String filterName, String filterStatus, String filterTgtName) throws SQLException, ParseException {
        //  Build our table, please         
        //  Fill in column headers from resource bundle
        ResourceBundle bundle = NLSUtil.getBundle((jobsResourceClass == null ? (jobsResourceClass = classForName("oracle.sysman.resources.eml.jobs.JobsResource")) : jobsResourceClass).getName(), request);

        // Set up list of columns
        String hdrId[] = { "LOG_TABLE_NAME_COLUMN", "LOG_TABLE_TARGETS_COLUMN", "LOG_TABLE_STATUS_COLUMN", "LOG_TABLE_STARTED_COLUMN", "JOBS_TABLE_HEADER_ENDED", "LOG_TABLE_RUNNING_TIME_COLUMN" };
        // Headers are appended, not replaced, so calling init twice on one bean doubles them; the
        // order must match the table's columns.
        for (int i = 0; i < hdrId.length; i++)
            m_columnHeaders.add(new DictionaryData("text",bundle.getString(hdrId[i])));
            
        //  SQL variables        
        OraclePreparedStatement statement = null;
        OracleResultSet result = null;
            
        //  Grab a repository connection
        ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(context, (connectionServiceClass == null ? (connectionServiceClass = classForName("oracle.sysman.emSDK.svc.conn.ConnectionService")) : connectionServiceClass).getName());
        Connection connection = null;
        try {
            connection = connSrv.getConnection(request);
            //  Parameters for the drill-down links
            Hashtable pageParam = new Hashtable(4,4);
            if (execId != null)
                pageParam.put("execId", execId);
            if (jobName != null)
                pageParam.put("jobName", jobName);
            if (schedTime != null)
                pageParam.put("schedDate", schedTime);
            if (tgtName != null)
                pageParam.put("jobTarget", tgtName);
            if (m_stepsets != null)
                pageParam.put("showStepsets", m_stepsets);
            if (advSearch != null)
                pageParam.put("showAdvSearch", advSearch);
            String destPage = ServletUtil.getServletContextPath(request, "jobs/stepLog");
            String dest_em2go_Page = ServletUtil.getServletContextPath(request, "jobs/em2go/stepLog");

            //  Collect the information from the repository
            //  Highest step type to include: stepsets too, or steps only
            int maxID = m_showStepsets ? 6 : 1;
            String sql =  " SELECT step_name," +
            " step_status," +
            " step_type," +
            " step_id," +
            " start_time," +
            " end_time," +
            " timezone_region," +
            " ((" +
            " DECODE ( end_time," +
            " NULL," +
            " MGMT_GLOBAL.sysdate_utc," +
            " end_time" +
            " )" +
            " - start_time)*24*60*60)" +
            " run_time_seconds," +
            " MGMT_JOB_UI.get_step_targets_str(step_id) targets" +
            " FROM MGMT_JOB_HISTORY " +
            " WHERE execution_id = HEXTORAW( ? ) " +
            " AND step_type <= ? "; 

            // The filters must not be null here, or this throws and the catch below swallows it,
            // leaving the table empty.
            if (filterName.length() > 0) {
               sql = sql + " AND step_name like ? ";
            } 
            if (filterStatus.length() > 0) {
               // The status clause is built straight into the SQL text and binds no parameter, so
               // it does not move paramIndex.
               sql = sql + JobSql.statusClause("step_status", filterStatus);
            } 
            if (filterTgtName.length() > 0) {
               sql = sql + " AND MGMT_JOB_UI.get_step_targets_str(step_id) like ? ";
            } 
                
            sql = sql + "ORDER BY step_id";
            
            if (m_log.isDebugEnabled()) {
                   m_log.debug("SQL >>>> "+sql);            
            }
            statement = (OraclePreparedStatement)connection.prepareStatement(sql);
            statement.setString(1, execId);
            statement.setInt(2, maxID);
            // Bind positions follow the order of the clauses above: name first, then target.
            // Changing that order in the SQL means changing it here too.
            int paramIndex = 3;
            if (filterName.length() > 0) {
               // The name filter matches a prefix; "db" becomes "db%". The target filter below
               // matches anywhere in the string.
               statement.setString(paramIndex++, filterName + "%");
            }
            if (filterTgtName.length() > 0) {
               statement.setString(paramIndex++, "%" + filterTgtName + "%");
            }
            result = (OracleResultSet)statement.executeQuery();
            
            // Column indexes
            int nameIndex = result.findColumn("step_name");
            int statusIndex = result.findColumn("step_status");
            int stepTypeIndex = result.findColumn("step_type");
            int targetsIndex = result.findColumn("targets");
            int stepIndex = result.findColumn("step_id");
            int startIndex = result.findColumn("start_time");
            int runTimeIndex = result.findColumn("run_time_seconds");
            int endIndex = result.findColumn("end_time");             
            int regionIndex = result.findColumn("timezone_region");
            
            // Skip the rows before the first visible one
            int readValue = 0;
            // This moves the cursor past the rows before m_showValue; a start row of 26 skips 25
            // rows.
            for (readValue = 0; readValue < m_showValue - 1 ; readValue++) {
                 if (( result == null ) ||
                     (result.next() == false))
                     break;
            }   
            
            // for the case when the start row value is greater than the
            // no. of rows, start again from the first row
            if (readValue < m_showValue - 1) {
                JDBCUtil.close(result);
                result = (OracleResultSet)statement.executeQuery();
                readValue = 0;
                m_showValue = 1;
            }  
            
            // Get translated string for SQL script and OS 
            // command step name
            // Get localized job type string bundle
            ResourceBundle jtbundle_tmp = JobUtil.getJobTypeResourceBundle(request, context, jobType);
            
            //  Read all the pieces
            while ( readValue < m_showValue + m_blockSize - 1  && (result != null) && (result.next() == true) ) {
                readValue++;
                //  Add rowData
                DictionaryData oneRow = new DictionaryData();
                String stepName = result.getString(nameIndex);
                
 	        // Translate the step_name, for SQL script 
		// and OS command, this is localized, rest are by English name
                stepName = JobUtil.getJobTypeString(jtbundle_tmp, jobType, stepName);
                
                oneRow.put("stepName", stepName);
                //  If we are showing stepsets, put the type in as well
                if (m_showStepsets) {
                    //  Pack up the localized type name after a dash
                    int nStepType = result.getInt(stepTypeIndex);
                    //  Turn the type into text
                    String stepType = SchedulableEntity.getNLSStepType(request, nStepType);
                    oneRow.put("stepName", stepName + " - " + stepType);
                }
                //  Next column is the targets
                String targets = result.getString(targetsIndex);
                if (targets == null)
                    targets = "";
                else if (targets.length() > (MAX_TARGET_STR_LEN + 3))
                    targets = targets.substring(0, MAX_TARGET_STR_LEN) + "...";
                oneRow.put("stepTargets", targets);
                    
                //  Next column is the status
                int nStatus = result.getInt(statusIndex);
                String status = SchedulableEntity.getNLSStatus(request, nStatus);
                oneRow.put("jobStatus", status);
                    
                //  Turn the start date into something we can put in a table
                Locale locale = NLSUtil.getClientLocale(request);
                String startTime = JobUtil.getFormattedReposUTCDate(result, startIndex, regionIndex, locale);
                oneRow.put("startDate", startTime);
                // Put the end in the time
                String endTime = JobUtil.getFormattedReposUTCDate(result, endIndex, regionIndex, locale);
                if( endTime == null ) {
                    endTime = "";
                }
                oneRow.put("endDate", endTime);
                    
                // Running time is left blank if we haven't started, or for statuses 1, 6 and 7
                float runTime = -1.0f;
                // The run time is only read when a start time was formatted and the status is not
                // 1, 6 or 7; otherwise it shows as blank. Fractions of a second are cut off, not
                // rounded.
                if (((startTime != null) && (startTime.length() > 0)) && (nStatus != SchedulableEntity.STATUS_SCHEDULED) && (nStatus != SchedulableEntity.STATUS_SUSPENDED_USER) && (nStatus != SchedulableEntity.STATUS_SUSPENDED_AGENT_DOWN))
                    runTime = result.getFloat(runTimeIndex);
                String strRunTime = ((runTime < 0) ? "" : "" + (int)runTime);
                    
                oneRow.put("runTime", strRunTime);
                    
                //  Put the page to drill to when user clicks on id
                String stepid = result.getString(stepIndex);
                        
                // One pageParam table is reused for every row, and stepID and stepName are
                // overwritten each time, so the link must be built before the next row is read.
                pageParam.put("stepID", stepid);     
                pageParam.put("stepName", stepName);     
                
                String destUrl = PageUtil.getDestination(destPage, pageParam, null);
                String dest_em2go_Url = PageUtil.getDestination(dest_em2go_Page, pageParam, null);
                if (m_log.isDebugEnabled())
                    m_log.debug("*** JOB: destUrl " + destUrl);
                oneRow.put("stepLogPage", destUrl);
                oneRow.put("stepLogEm2goPage", dest_em2go_Url);
                // populate the rows
                m_rowData.add(oneRow);
            }
            // Count up rest
            while ( (result != null) && (result.next() == true) ) {
                readValue++;
            }
            // Get the list of status strings
            Vector statusList = JobsListBean.getAllJobStatusStrings(request); // No "All"
            String all = bundle.getString("JOBS_TABLE_ALL_TYPE");
            DictionaryData statusRowData = new DictionaryData();
            statusRowData.put("text", all); 
            statusRowData.put("value", ""); 
            //  Put all as default
            statusList.insertElementAt(statusRowData, 0);
       
            //  push into page for display in dropdown
            request.setAttribute("statusList", statusList);        
                
            m_maxValue = readValue;
        }
        catch(Exception ex) {
        	  // Errors are logged and not thrown again, so callers see a partial or empty table
        	  // instead of an exception; the finally block still closes the connection, statement
        	  // and result set.
        	  m_log.error("error in LogsBean.init", ex);
        }
        finally {
            //  Close our result set and statement, please
            JDBCUtil.close(connection, statement, result);
        }
    }
    public Vector getRowData() {
        return m_rowData;
    }
    
    // Return Column Headers
    public Vector getColumnHeaders(){
        return m_columnHeaders;
    }

    public int getShowValue(){
        return m_showValue;
    }
    public int getMaxValue(){
        return m_maxValue;
    }
    public int getBlockSize(){
        return m_blockSize;
    }
    
 /*******
 ****    Cached class references.
 *******/
 static Class jobsResourceClass;
 static Class connectionServiceClass;
 static Class logsBeanClass;
   
 /*******
  ****    Loads a class by name for the cached class references.
  *******/
  static Class classForName(String className) {
     try {
     return Class.forName(className);
     }
     catch (ClassNotFoundException e) {
     throw new NoClassDefFoundError(e.getMessage());
     }
  }                                 
}
