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
import oracle.sysman.resources.eml.jobs.JobsResource;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/**
 * Prepares the table of the executions that belong to the same run of a job.
 * 
 */
public class ExecutionsInRunBean extends IncludedPageHandler
{
  private static final Category m_log       = Category.getInstance(ExecutionsInRunBean.class);
  public static final String    BEAN_NAME   = "jobExecutionsInRunBean";
  private Vector                m_rowData   = new Vector();
  private Vector                m_columnHeaders = new Vector();
  /**
   * 1-based first row of the requested page; values below 1 are clamped to 1.
   */
  private int                   m_showValue = 1;                        // default
                                                                        // is
                                                                        // 1
  private int                   m_maxValue = 0;                         // default
                                                                        // empty
  private int                   m_blockSize     = 25;
  private String                m_stepsets      = null;
  private boolean               m_showStepsets  = false;
  private String                m_jobId         = null;
  private String                m_execNum       = null;

  public void setJobId(String jobId)
  {
    m_jobId = jobId;
  }

  public void setExecutionNumber(String execNum)
  {
    m_execNum = execNum;
  }

  /**
   * Prepares data to render later at render time.
   * 
   * @param pageInfo is the PageInfo object
   * @return boolean true for success, false for failure
   */
  public boolean prepareData(PageInfo pageInfo)
  {
    String stepsets = JobUtil.getProperty(pageInfo, "showStepsets");
    String startStr = JobUtil.getProperty(pageInfo, "startRow");

    try
    {
      ServletContext context = pageInfo.getServletContext();
      HttpServletRequest request = pageInfo.getServletRequest();

      FilterBean filterBean = new FilterBean();
      filterBean.prepareData(pageInfo);

      setShowValue(startStr);
      showStepsets(stepsets);

      init(request, context, m_jobId, m_execNum, filterBean.getAdvancedSearch(), filterBean
          .getStatusFilter(), filterBean.getTargetNameFilter());

      // Prepare prev/next page navigation
      if (getMaxValue() <= 1)
      {
        /* No navigation needed */
      }
      request.setAttribute(BEAN_NAME, this);
      return true;
    }
    catch (Throwable e)
    {
      m_log.error("error in ExecutionsInRunBean.prepareData", e);
      HttpServletRequest request = pageInfo.getServletRequest();
      Hashtable current = JobUtil.getHashtable(request, "errors");
      current.put("page attribute error", JobUtil.getExceptionMessage(e));
      return false;
    }
  }

  /**
   * Event handler; does nothing.
   * 
   * @param pageInfo is the PageInfo object
   * @param parentPageForward forward to return to
   */
  public PageForward handleEvent(PageInfo pageInfo,
      PageForward parentPageForward)
  {
    return null;
  }

  /**
   * Sets whether step set info is shown
   * 
   * @param stepsets if true shows step set info
   */
  public void showStepsets(String stepsets)
  {
    m_stepsets = stepsets;
    // Only a case-insensitive "true" yields true; null or any other value means false.
    m_showStepsets = new Boolean(stepsets).booleanValue();
  }

  /**
   * Sets the page navigation start row
   * 
   * @param strShowValue the start row of the page
   */
  public void setShowValue(String strShowValue)
  {
    if (strShowValue == null)
    {
      m_showValue = 1;
    }
    else
    {
      // Non-positive start rows fall back to the first page.
      m_showValue = JobUtil.getInt(strShowValue);
      if (m_showValue < 1)
      {
        m_showValue = 1;
      }
    }
  }

  /**
   * fills the table with the executions of the run the given execution
   * belongs to
   * 
   * @param request http request
   */
  public void init(HttpServletRequest request, ServletContext context,
      String jobId, String execNum, String advSearch, String filterStatus,
      String filterTgtName) throws SQLException, ParseException
  {
    ResourceBundle bundle = NLSUtil.getBundle(JobsResource.class.getName(),
        request);
    String[] hdrId =
    {
        "LOG_TABLE_TARGETS_COLUMN",
        "LOG_TABLE_STATUS_COLUMN",
        "LOG_TABLE_STARTED_COLUMN",
        "JOBS_TABLE_HEADER_ENDED",
        "LOG_TABLE_RUNNING_TIME_COLUMN" };

    for (int i = 0; i < hdrId.length; i++)
    {
      m_columnHeaders.add(new DictionaryData("text", bundle
          .getString(hdrId[i])));
    }

    OraclePreparedStatement statement = null;
    OracleResultSet result = null;

    ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(
        context, ConnectionService.class.getName());
    Connection connection = null;
    try
    {
      connection = connSrv.getConnection(request);
      Hashtable pageParam = new Hashtable();

      // Build up the parameters for the execution details link
      if (m_stepsets != null)
      {
        pageParam.put("showStepsets", m_stepsets);
      }
      if (advSearch != null)
      {
        pageParam.put("showAdvSearch", advSearch);
      }

      String destPage = ServletUtil.getServletContextPath(request,
          "jobs/results");
      String dest_em2go_Page = ServletUtil.getServletContextPath(request,
              "jobs/em2go/results");

      // Set up executions oracle query
      String sql = "SELECT JobSumm.execution_id targets, "
          + " JobSumm.execution_id, JobSumm.status, JobSumm.start_time, "
          + " JobSumm.end_time, " + " JobSumm.timezone_region, "
          + " (( DECODE ( JobSumm.end_time, NULL, MGMT_GLOBAL.sysdate_UTC,"
          + " JobSumm.end_time ) "
          + "        -JobSumm.start_time)*24*60*60) " + "  run_time_seconds "
          + " FROM MGMT_JOB_EXEC_SUMMARY JobSumm "
          + " WHERE JobSumm.job_id=? "
          + " AND JobSumm.scheduled_time= " + " ( SELECT JobSumm.scheduled_time "
          + "   FROM MGMT_JOB_EXEC_SUMMARY JobSumm "
          + "   WHERE JobSumm.execution_id=? ) " ;

      // filterStatus must be non-null, as FilterBean guarantees. "-999" is the value of the "All"
      // entry added below and means no status filter.
      if ((filterStatus.length() > 0) && !filterStatus.equals("-999"))
      sql = sql + JobSql.statusClause("JobSumm.status", filterStatus.trim());
      if (filterTgtName.length() > 0)
      {
        // the target name filter is not applied to this query
      }
      sql = sql + " ORDER BY start_time " + "";
      if (m_log.isDebugEnabled())
      {
        m_log.debug("SQL >>>> " + sql);
        m_log.debug("jobId >>>> " + jobId);
        m_log.debug("execNum >>>> " + execNum);
      }
      statement = (OraclePreparedStatement) connection.prepareStatement(sql);

      statement.setString(1, jobId);
      statement.setString(2, execNum);

      result = (OracleResultSet) statement.executeQuery();
      // find columns
      int execIdIndex = result.findColumn("execution_id");
      int statusIndex = result.findColumn("status");
      int startIndex = result.findColumn("start_time");
      int endIndex = result.findColumn("end_time");
      int regionIndex = result.findColumn("timezone_region");
      int runTimeIndex = result.findColumn("run_time_seconds");

      // make sure we really pull NEXT page info
      int readValue = 0;
      String selExecId = (String) request.getSession()
          .getAttribute("selectedExecId");
      int foundIndex = -1;
      // Skips the rows before the requested page.
      while ((readValue < m_showValue - 1) && (result != null) && result.next())
      {
        readValue++;
      }
      // If the start row lies past the end, the query is re-run and the first page is shown
      // instead.
      if (readValue < m_showValue - 1)
      {     // we don't have the amount needed -
            // use 1st to show
        JDBCUtil.close(result);
        result = (OracleResultSet) statement.executeQuery();
        readValue = 0;
        m_showValue = 1;
      }
      // Reads up to 25 rows, which matches m_blockSize; the constant here and the field must stay
      // in step.
      while ((readValue < m_showValue + 25 - 1)
          && (result != null) && result.next())
      {
        readValue++;
        DictionaryData oneRow = new DictionaryData();

        // Columns:
        // execution_id targets, execution_id, status, start,
        // end, timezone_region, run_time_seconds
        // Col TARGETS-- execution_id
        String execId = result.getString(execIdIndex);
        // pageParam is reused, so each row's link carries its own execId, overwriting the previous
        // one.
        pageParam.put("execId", execId);
 
        if (execId.equals(selExecId))
        {
          // The selected row's position within the page: with m_showValue 26, the 26th row read
          // gives 0.
          foundIndex = readValue - m_showValue;
        }

        Object targetInfo = SummaryBean.getTargetString(connection, null, jobId,
            execId, true);
        
        String targets = targetInfo.toString();

        oneRow.put("jobTarget", targets);
        // Col STATUS-- status
        int nStatus = result.getInt(statusIndex);
        // get status via bundle
        String status = SchedulableEntity.getNLSStatus(request, nStatus);

        oneRow.put("jobStatus", status);
        // Col START-- start
        Locale locale = NLSUtil.getClientLocale(request);
        String startTime = JobUtil.getFormattedReposUTCDate(result, startIndex, regionIndex, locale);
        oneRow.put("startDate", startTime);
        // Col END-- end
        String endTime = JobUtil.getFormattedReposUTCDate(result, endIndex, regionIndex, locale);
        if (endTime == null)
        {
          endTime = "";
        }
        oneRow.put("endDate", endTime);
        // Col RUNTIME-- run_time_seconds
        float fRunTime;

        fRunTime = -1;
        // Statuses 1, 6 and 7 leave the run time blank, as does a missing start time.
        if ((startTime != null) && (startTime.length() > 0)
            && (nStatus != SchedulableEntity.STATUS_SCHEDULED)
            && (nStatus != SchedulableEntity.STATUS_SUSPENDED_USER)
            && (nStatus != SchedulableEntity.STATUS_SUSPENDED_AGENT_DOWN))
        {
          fRunTime = result.getFloat(runTimeIndex);
        }
        // The run time is truncated to whole seconds; a negative value means blank.
        String strRunTime = (fRunTime < 0) ? "" : "" + (int) fRunTime;
        oneRow.put("runTime", strRunTime);
      

        // set links
        String destUrl = PageUtil.getDestination(destPage, pageParam, null);
        // The returned URL is not stored.
        PageUtil.getDestination(dest_em2go_Page, pageParam, null);

        if (m_log.isDebugEnabled())
        {
          m_log.debug("*** JOB: destUrl " + destUrl);
        }
        oneRow.put("resPage", destUrl);
        oneRow.put("execId", execId);
        m_rowData.add(oneRow);
        
        
      }

      // Counts the remaining rows so that m_maxValue holds the total row count for navigation.
      while ((result != null) && result.next())
      {
        readValue++;
      }
        Vector statusList = JobsListBean.getAllJobStatusStrings(request);
        // Add "All Types" item to the list
        String all = bundle.getString("JOBS_TABLE_ALL_TYPE");
        DictionaryData statusRowData = new DictionaryData();
        statusRowData.put("text", all);
        statusRowData.put("value", Integer.valueOf(-999).toString());
        // The "All" entry is placed first, with -999 as its value, which the status filter above
        // treats as no filter.
        statusList.insertElementAt(statusRowData, 0);
        request.setAttribute("statusList", statusList);

      if (foundIndex < 0)
      {
        // When the selected execution is not on this page, the first row is selected.
        foundIndex = 0;
      }
      request.setAttribute("selectedRow", new Integer(foundIndex));
      m_maxValue = readValue;
    }
    catch (Throwable e)
    {
      m_log.error("error in ExecutionsInRunBean.init", e);
      // Errors are logged and passed on, so that prepareData reports the failure.
      throw e;
    }
    finally
    {
      JDBCUtil.close(connection, statement, result);
    }
    return;
  }

  /**
   * get row data.
   * 
   * @return Vector to the results
   * @see ExecutionsInRunBean#init for details of the vector
   */
  public Vector getRowData()
  {
    return m_rowData;
  }

  /**
   * get column header data.
   * 
   * @return Vector column headers
   */
  public Vector getColumnHeaders()
  {
    return m_columnHeaders;
  }

  /**
   * get requested cursor location to show.
   * 
   * @return int
   */
  public int getShowValue()
  {
    return m_showValue;
  }

  /**
   * get end of cursor
   * 
   * @return int end of cursor
   */
  public int getMaxValue()
  {
    return m_maxValue;
  }

  /**
   * get maximum number(=25) of rows to show in one page
   * 
   * @return int the block size
   */
  public int getBlockSize()
  {
    return m_blockSize;
  }
}
