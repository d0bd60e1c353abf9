/*
 * Builds the data for an em2go jobs list page. prepareData opens a repository connection, reads
 * filter, paging and view settings from the request and session, fills the table and its options,
 * and publishes everything as request attributes. The three-argument showJobsTable reads filter,
 * sort and start row from the session. It then calls getJobsData for MGMT_JOB rows joined with
 * MGMT_JOB_EXEC_SUMMARY and trims the result to one 25-row page. The action list pairs fixed
 * operation ids with localized labels, and the static Class fields are filled through loadClass
 * the first time each class name is needed.
 */
package oracle.sysman.eml.jobs.em2go;

import java.sql.Connection;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.sysman.emSDK.job.dtd.SchedulableEntity;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.jobs.JobUtil;
import oracle.sysman.eml.jobs.JobsListBean;
import oracle.sysman.eml.jobs.SummaryBean;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/**
 * 
 * <p>Title: JobsListBeanEm2go class</p>
 * <p>Description: JobsListBean implementation that displays the jobs list for em2go</p>
 *
 */

public class JobsListBeanEm2go extends JobsListBean
{
  /**
   * The log category is keyed on the JobsControllerEm2go class rather than this one; that class is
   * loaded through loadClass during class initialization and cached in jobsControllerEm2goClass.
   */
  private static final Category m_log = 
    Category.getInstance(JobsListBeanEm2go.jobsControllerEm2goClass == null ? jobsControllerEm2goClass =
    loadClass("oracle.sysman.eml.jobs.em2go.JobsControllerEm2go") : JobsListBeanEm2go.jobsControllerEm2goClass);

  /**
   * Dictionary key under which getActionsList stores each localized action label.
   */
  public static final String TEXT_KEY = "textKey";
  /**
   * Dictionary key under which getActionsList stores each action id.
   */
  public static final String VALUE_KEY = "valueKey";

  /**
   * Header text for the table, rebuilt by each showJobsTable call from the current type filter and
   * also published as the "header" request attribute.
   */
  private String m_header = null;
  
  /**
   * Action ids for the jobs table. They double as resource bundle keys in getOperationsText and
   * are published unchanged as the "jobAction" attribute. Their order here is the order of the
   * actions list.
   */
  static String[] summaryPageParamsEm2go = 
  {
    "JOBS_TABLE_VIEW_BUTTON",
    "JOBS_TABLE_SUSPEND_BUTTON",
    "JOBS_TABLE_RESUME_BUTTON",
    "JOBS_TABLE_RETRY_BUTTON",
    "JOBS_TABLE_STOP_BUTTON"
  };

  /**
   * Returns true when every step finishes and false when any step throws. On failure the message
   * goes into the request's "errors" table under "error getting data" and the remaining steps are
   * skipped. The connection is closed in every case.
   */
  public boolean prepareData(PageInfo pageInfo)
  {
    ServletContext context = pageInfo.getServletContext();
    HttpServletRequest request = pageInfo.getServletRequest();
    // The ConnectionService is looked up by class name; the Class object is cached in
    // connectionServiceClass after the first lookup.
    ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(context,
                                  (connectionServiceClass == null ? connectionServiceClass = 
                                  loadClass("oracle.sysman.emSDK.svc.conn.ConnectionService") :
                                  connectionServiceClass).getName());
      Connection connection = null;
      boolean status = true;
    try
    {
      connection = connSrv.getConnection(request);
      HttpSession session = request.getSession();
    
      
      String showSys = JobUtil.getProperty(pageInfo, "showSystemJobs");
      // Only a value equal to "true", ignoring case, turns system jobs on; null or any other text
      // gives false.
      boolean showSystemJobs = new Boolean(showSys).booleanValue();

      // is table context set
      String ctxType = JobUtil.getProperty(pageInfo, "ctxType");
      
      // A missing ctxType falls back to "ctxAll", which is then passed to every later step.
      if (ctxType == null)
      {
        ctxType = "ctxAll";
      }

      // view choice is kept in the session
      String viewChoice = (String) session.getAttribute("runsOrExecutionsChoice");
      // Defaults to "exec" when the session holds no choice; the default is not written back to
      // the session here.
      if (viewChoice == null)
      {
        viewChoice = "exec";
      }
      request.setAttribute("viewChoice", viewChoice);
      
      JobUtil.getProperty(pageInfo, "showAdvSearch");
      
      // Runs the five-argument showJobsTable overload, which also takes the context type and view
      // choice, not the three-argument one defined below.
      showJobsTable(pageInfo, connection, showSystemJobs, ctxType, viewChoice);
      // now set the table data source and anything else for the view page
      request.setAttribute("tableDataSource", m_jobsDS);
      
      showFilters(request, context, connection, showSystemJobs, ctxType);
      showCreateOptions (request, context, connection, ctxType);      
      showRunsExecutionsOptions(request, context, viewChoice);
      
      // finish setting up other table attribs for the view page
      setShowJobsTableAttr(request, ctxType);
      
      setEm2goAttributes(request);
    }
    catch(Throwable e)
    {
      // Catching Throwable also covers Errors such as the NoClassDefFoundError that loadClass
      // throws.
      m_log.error("error in JobsListBeanEm2go.prepareData", e);
      Hashtable current = JobUtil.getHashtable(request, "errors"); 
      current.put("error getting data", JobUtil.getExceptionMessage(e));
      status = false;
    }
    finally
    {
      JDBCUtil.close(connection);
    }

    return status;
  }
   
  /**
   * Builds one DictionaryData per operation, pairing the id and the label at the same index; with
   * the arrays defined here that gives five entries.
   */
  public ListDataObjectList getActionsList()
  {
    ListDataObjectList actionslist = new ListDataObjectList();

    String[] texts = getOperationsText();
    String[] values = getOperationsId();

    for (int i = 0; i < texts.length; i++)
    {
      DictionaryData data = new DictionaryData();
      data.put(VALUE_KEY, values[i]);
      data.put(TEXT_KEY, texts[i]);
      actionslist.addItem(data);
    }

    return actionslist;
  }

  /**
   * Labels come from the JobsResource bundle in the JVM default locale, not the client locale that
   * showJobsTable uses. A key missing from the bundle throws MissingResourceException.
   */
  public String[] getOperationsText()
  {
    String[] Ids = getOperationsId();

    if (Ids == null)
    {
      return null;
    }

    ResourceBundle rb = ResourceBundle.getBundle((jobsResourceClass == null ? jobsResourceClass = 
                                                 loadClass("oracle.sysman.resources.eml.jobs.JobsResource") :
                                                 jobsResourceClass).getName(),
                                                 Locale.getDefault());
    int len = Ids.length;
    String[] operations = new String[len];

    for (int i = 0; i < len; i++)
    {
      operations[i] = rb.getString(Ids[i]);
    }

    return operations;
  }

  public String[] getOperationsId()
  {
    String[] operations = getSummaryParams();
    return operations;
  }

  /**
   * Returns the shared static array itself, so a change made by one caller is seen by every later
   * caller and by setEm2goAttributes.
   */
  protected static String[] getSummaryParams()
  {
    return summaryPageParamsEm2go;
  }
  
  /**
   * Publishes the action ids and a fresh SummaryBean for the view page.
   */
  protected void setEm2goAttributes(HttpServletRequest request)
  {
    request.setAttribute("jobAction", summaryPageParamsEm2go);
    request.setAttribute("summaryBean", new SummaryBean());
  }
  
  /**
   * Reads filter, sort and paging state from the session and sets the header attributes. It then
   * fetches rows through getJobsData and publishes one page of at most 25 rows, plus the paging
   * values the table needs.
   */
  protected void showJobsTable(PageInfo pageInfo, Connection connection, 
                      boolean showSystemJobs)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession();
  
    ResourceBundle bundle = NLSUtil.getBundle((jobsResourceClass == null ? jobsResourceClass = 
                                              loadClass("oracle.sysman.resources.eml.jobs.JobsResource") :
                                              jobsResourceClass).getName(),
                                              request);  
  
    String filterType = (String) session.getAttribute("filterType"); 
    String filterName = (String) session.getAttribute("filterName");
    String orderBy = (String) session.getAttribute("orderBy"); 
    String orderDir = (String) session.getAttribute("orderDir");
      
    if (filterType == null) 
    {
      filterType = "";
    }

    if (filterName == null) 
    {
      filterName = "";
    }
     
    // With no stored sort column, the table sorts by START_TIME in descending order.
    if (orderBy == null || orderBy.length() == 0) 
    {
      orderBy = "START_TIME";
      orderDir = "descending";
    } 
    else 
    {
      // Otherwise the stored direction is flipped. "ascending" becomes "descending", while
      // "descending", null or empty becomes "ascending".
      if (orderDir != null && orderDir.length() != 0 && !orderDir.equals("descending")) 
      {
        orderDir = "descending";
      } 
      else 
      {
        orderDir = "ascending";
      } 
    } 
       
     
    Vector headerList = new Vector<>();
    // One header is built per m_s_headerId entry, and m_s_orderBy is read at the same index, so it
    // needs at least as many entries. Only the column matching orderBy carries a direction; every
    // other column gets "yes".
    for (int i=0; i < m_s_headerId.length; i++) 
    {              
      DictionaryData header = new DictionaryData();
      header.put("text", bundle.getString(m_s_headerId[i]));
      header.put("value", m_s_orderBy[i]);     
      
      if (m_s_orderBy[i].equals(orderBy)) 
      {
        header.put("sort", orderDir);
      } 
      else 
      {
        header.put("sort", "yes");
      }
      headerList.add(header);
    }
    request.setAttribute("columnHeaders", headerList);
     
    String filterTypeNLS = null;
    String altText = null;
    // An empty filter uses the generic texts. Otherwise the type is passed as argument 0 to
    // MessageFormat for both the empty-table text and the header.
    if (filterType.equals(""))           
    {
      filterTypeNLS = bundle.getString("JOBS_TABLE_ALL_TYPE");
      altText = bundle.getString("JOBS_TABLE_NO_JOBS");   
      m_header = bundle.getString("JOBS_TABLE_HEADER");
    } 
    else 
    {
      filterTypeNLS = filterType;
      altText = bundle.getString("JOBS_TABLE_NO_TYPE_JOBS_FMT");
      altText = MessageFormat.format(altText, filterTypeNLS);
      m_header = bundle.getString("JOBS_TABLE_HEADER_TYPE_FMT");
      m_header = MessageFormat.format(m_header, filterTypeNLS); 
    } 
       
    request.setAttribute("filterType", filterType);
    request.setAttribute("filterName", filterName);
    request.setAttribute("alternateText", altText);
    request.setAttribute("header", m_header); 
     
    // getStartRow - either from session or from pageInfo
    String startStr = JobUtil.getProperty(pageInfo, "startRow");
    // A startRow request property wins over the session value, and the parsed result is saved back
    // to the session.
    if (startStr == null) 
    {
      startStr = (String) session.getAttribute("startRow");
    }
    int startRow = JobUtil.getInt(startStr, 1);
    session.setAttribute("startRow", Integer.toString(startRow));	
      
    // showStepsets - either from session or from pageInfo
    String stepsets = JobUtil.getProperty(pageInfo, "showStepsets");
    // A showStepsets request value is remembered in the session. Without one, the session value is
    // reused and may still be null.
    if (stepsets != null) 
    {
      session.setAttribute("showStepsets", stepsets);
    } 
    else 
    {
      stepsets = (String) session.getAttribute("showStepsets");
    } 
      
    // startRow is 1-based and startIdx is 0-based; for example, startRow 26 gives startIdx 25, the
    // second page of 25.
    int startIdx = startRow-1;
    int blockSize = 25;	
    Vector jobsData = getJobsData(request, connection, startIdx, blockSize, filterType, filterName,
                                  orderBy, orderDir, stepsets, showSystemJobs);
     
    // When the list is shorter than the start (e.g. startIdx 25 with 10 entries), the page goes
    // back to the first row. An empty list keeps the requested start.
    if ((jobsData.size() <= startIdx) && (jobsData.size() > 0)) 
    {         	    
      startRow = 1;   // if goes over max - blocksize, change startIdx to 0 and start from beginning
      startIdx = startRow-1;
      session.setAttribute("startRow", startStr);
    }
    
    //Trim vector
    Vector jobsTable = new Vector<>();                
    // Copies the page slice; with 60 entries and startIdx 25 this takes indexes 25 to 49.
    int end = Math.min(startIdx + blockSize, jobsData.size());
    for (int i=startIdx; i<end; i++) 
    {
      Object job = jobsData.elementAt(i);
      jobsTable.addElement(job);
    }
                    
    request.setAttribute("tableData", jobsTable);    
    request.setAttribute(UIConstants.VALUE_ATTR.getAttributeName(), new Integer(startRow));   
    request.setAttribute(UIConstants.BLOCK_SIZE_ATTR.getAttributeName(), new Integer(blockSize));
    // The maximum is the full count of matching rows, because getJobsData pads skipped and
    // trailing rows with empty strings.
    request.setAttribute(UIConstants.MAX_VALUE_ATTR.getAttributeName(), new Integer(jobsData.size()));
  }
  
  /**
   * Returns one Vector entry per matching row, either a DictionaryData row or a "" placeholder, so
   * its size equals the total row count. On any failure it records the error under "Error getting
   * jobs list" and returns what it has collected so far.
   */
  private Vector getJobsData(HttpServletRequest request, 
                             Connection connection, 
                             int startIndex, int maxNum, 
                             String filterType, String filterName, String sortBy, 
                             String sortOrder, String stepsets,
                             boolean showSystemJobs)
  {
    Vector jobs = new Vector<>();
      
    // Any value other than "ascending" sorts descending.
    if (!sortOrder.equals("ascending")) 
    {
      sortOrder = " DESC";
    } 
    else 
    {
      sortOrder = " ASC";
    }
      
    
    OraclePreparedStatement stmt = null;
    String sql = "SELECT Job.job_type, Job.job_name,  Job.job_description,  " +
            "Job.job_owner,  JobSumm.scheduled_time,  JobSumm.end_time,  " +
            "JobSumm.timezone_region,  JobSumm.status, " +
            "JobSumm.job_id, JobSumm.execution_id  " +
            "FROM MGMT_JOB Job, MGMT_JOB_EXEC_SUMMARY JobSumm  " +
            "WHERE JobSumm.job_id=Job.job_id ";
    
    OracleResultSet rs = null;
    try
    {
      // if showsystemjobs, get only system jobs
      if (showSystemJobs) 
      {
        // With showSystemJobs set, only system jobs are listed; otherwise only non-system jobs
        // appear.
        sql = sql + " AND Job.system_job > 0 ";
      } 
      else 
      {
        sql = sql + " AND Job.system_job = 0 ";
      } 
      
      // if filtered by type or name - add filter
      if (filterType.length() > 0) 
      {
        sql = sql + " AND Job.job_type = ?";
      }       
      if (filterName.length() > 0) 
      {
        // '*' works as a wildcard. The bound value is uppercased and gets a trailing '%', so
        // "back*" binds "BACK%%", a prefix match.
        filterName = filterName.replace('*', '%');
        sql = sql + " AND Job.job_name like ?";
      }
      
      // the sort column cannot be bound, so only plain identifiers are accepted
      if (!sortBy.matches("[A-Za-z0-9_.]+"))
      {
        // A sort value with anything besides letters, digits, '_' or '.', such as "END_TIME DESC",
        // falls back to START_TIME.
        sortBy = "START_TIME";
      }
      sql = sql + " ORDER BY " + sortBy + sortOrder;
      
      if (m_log.isDebugEnabled())
      {
        m_log.debug("SQL >>>> " + sql);
      }
      
      stmt = (OraclePreparedStatement) connection.prepareStatement(sql);
      // Binds follow the order in which the placeholders were appended: type first, then name,
      // each only when its filter is non-empty.
      int paramIndex = 1;
      if (filterType.length() > 0)
      {
        stmt.setString(paramIndex++, filterType);
      }
      if (filterName.length() > 0)
      {
        stmt.setString(paramIndex++, filterName.toUpperCase() + "%");
      }
      rs = (OracleResultSet) stmt.executeQuery();
      int typeIndex  = rs.findColumn("job_type");
      int nameIndex  = rs.findColumn("job_name");
      int ownerIndex = rs.findColumn("job_owner");
      int schIndex   = rs.findColumn("scheduled_time");
      int complIndex = rs.findColumn("end_time");
      int regionIndex = rs.findColumn("timezone_region");
      int statIndex  = rs.findColumn("status");
      int jobIdIndex = rs.findColumn("job_id");
      int execIdIndex = rs.findColumn("execution_id");
        
      String type   = null;
      String name   = null;
      String desc   = null;
      String owner  = null;
      String sch    = null;
      String compl  = null;
      int    nStat  = 0;
      String jobId  = null;
      String execId = null;
      String status = null;
      
      Hashtable pageParam    = new Hashtable();
      Hashtable pageParamLog = new Hashtable();
      // Every row links to the jobs/em2go/results page, with jobName, execId and optionally
      // showStepsets as parameters.
      String page    = ServletUtil.getServletContextPath(request, "jobs/em2go/results");
      String dest    = null;
      String logdest = null;
      DictionaryData row      = null;
    
      String selExecId = (String) request.getSession().getAttribute("selectedExecId");
      int foundIndex = -1;

      int i;
      // Reads at most startIndex + maxNum rows here; the rest are only counted after the loop. i
      // stays the absolute row index.
      for(i = 0; ((i < startIndex + maxNum) && rs.next()); i++ )
      {
        type      = rs.getString(typeIndex);
        name      = rs.getString(nameIndex);
        owner     = rs.getString(ownerIndex);
                
        // adjust date values for correct timezone
        Locale locale = NLSUtil.getClientLocale(request);
        // Each date is formatted with its row's timezone region and the client locale; a null
        // result becomes "".
        sch = JobUtil.getFormattedReposDate (rs, schIndex, regionIndex, request, locale);
        compl = JobUtil.getFormattedReposDate (rs, complIndex, regionIndex, request, locale);
      
        nStat = rs.getInt(statIndex);
        jobId  = rs.getString(jobIdIndex);
        execId = rs.getString(execIdIndex);
              
        if (sch == null) 
        {
          sch = "";
        } 
        if (compl == null) 
        {
          compl = "";
        } 
      
        status = SchedulableEntity.getNLSStatus(request, nStat);
      
        // The two parameter tables are reused across rows; each row overwrites jobName and execId
        // before its URL is built.
        pageParam.put("jobName", name);
        pageParam.put("execId", execId);
              
        pageParamLog.put("jobName", name);
        pageParamLog.put("execId", execId);
              
        if (stepsets != null) 
        {
          pageParam.put("showStepsets", stepsets);
          pageParamLog.put("showStepsets", stepsets);
        }
      
        dest = URLUtil.getURL(page, pageParam, null);        
        logdest = URLUtil.getURL(page, pageParamLog, null);
            
        row = new DictionaryData();        
                                    
        row.put("jobType", type);                    
        row.put("jobName", name); 
      
        row.put("jobOwner", owner);
      
        row.put("schedDate", sch);
        row.put("compDate", compl);
      
        row.put("execId", execId);
        row.put("jobId", jobId);
        row.put("jobStatus", status);
      
        row.put("jobDest", dest);        
        if (stepsets != null)
        {
          row.put("showStepsets", stepsets);
        }
              
        jobs.addElement(row);
      
        // is this job the selected row for server-side table
        if (execId.equals(selExecId))
        {
          foundIndex = i;
        }
              
        // Once i reaches maxNum, rows up to startIndex - 1 are consumed as "" placeholders, so
        // list indexes still equal row numbers. For example, startIndex 100 with maxNum 25 keeps
        // full rows 0 to 25, fills 26 to 99 with "", and the loop then builds full rows 100 to
        // 124.
        if (maxNum == i) 
        {
          while (i < (startIndex -1) && rs.next()) 
          {
            jobs.addElement("");
            i++;
          }
        } 
      } 
        
      // Converts the absolute index into a position within the page; a match at 103 with
      // startIndex 100 gives 3.
      if (startIndex < jobs.size())
      {
        foundIndex -= startIndex;
      }
         
      // No match, or a match outside the visible page, selects the first row.
      if (foundIndex < 0 || maxNum <= foundIndex) 
      {
        foundIndex = 0;
      }
          
      request.setAttribute("selectedRow", new Integer(foundIndex));      
      // Remaining rows are added as "" entries, so the caller's total and its paging check see the
      // full count.
      while(rs.next())
      {
        jobs.addElement("");
      }

    } 
    catch(Throwable e) 
    {
      m_log.error("error in JobsListBeanEm2go.getJobsData", e);
      Hashtable current = JobUtil.getHashtable(request, "errors"); 
      current.put("Error getting jobs list", JobUtil.getExceptionMessage(e));
    }
    finally 
    {
      // Statement and result set are closed whether the query succeeded or failed.
      JDBCUtil.close(stmt, rs);
    } 
    return jobs;
  }

    /**
     * Resolves a class by name for the Class caches. A missing class becomes NoClassDefFoundError,
     * which callers catching only Exception will not catch.
     */
    static Class loadClass(String className) 
    {
        try
        {
            return Class.forName(className);
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * The three caches start as null and are filled on first use by the "== null ? loadClass(...)
     * :" pattern at each use site.
     */
    static Class jobsControllerEm2goClass;
    static Class connectionServiceClass;
    static Class jobsResourceClass;

}
