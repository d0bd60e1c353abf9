/*
 * Builds the data objects that job pages render: a step's log summary, one command block's detail,
 * and a page title with the user name. getStepLogInfo and getStepLogInfoEm2go run the same
 * step-history query by step ID. They fill left and right label/value lists, an optional stepset
 * block and a command-block list, then read the step's output and error text and show it one block
 * of lines at a time, with "show more" links that carry startRow and listSize forward. Text
 * columns are loaded fully into memory by getJobExecOutput and then cut to a window by
 * getTableList. Each public method takes its own connection from the connection service and closes
 * it in finally, while helpers that receive a connection close only their own statement and result
 * set.
 */
package oracle.sysman.eml.jobs;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.sql.CLOB;
import oracle.sysman.emSDK.job.dtd.SchedulableEntity;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.util.VectorDOL;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/**
 * Static-only provider of page data, with no per-request state; the only mutable statics are the
 * lazily filled Class references at the bottom of the class.
 */
public class JobData implements JobConstants
{

  /**
   * The Class argument is resolved by name through loadClass on first use and cached in
   * jobDataClass.
   */
  private static final Category m_log = Category.getInstance((JobData.jobDataClass == null) ? (JobData.jobDataClass = loadClass("oracle.sysman.eml.jobs.JobData")) : JobData.jobDataClass);

  /**
   * Default number of log lines shown per page when the page has no usable listSize property; a
   * later page receives its size through the listSize parameter.
   */
  private static final int BLOCK_SIZE = 5000;

  /**
   * Indexes into the four-element array returned by getStatusLables, so they must match the order
   * in which that array is built.
   */
  private static final int STARTED_FIELD = 0;
  private static final int ENDED_FIELD = 1;

  private static final int STEP_FIELD = 2;
  private static final int STEPS_COMPL_FIELD = 3;


  
  /**
   * Overload without a destination, so a String value is styled as plain data text rather than a
   * link.
   */
  private static void addToDOL(VectorDOL dataList, int lineNo, 
			       String label, String value)
  {
    addToDOL(dataList, lineNo, label, value, null);
  }

  /**
   * Each row is a DictionaryData with keys label and text, plus either dest or style; rows appear
   * in the order of the calls.
   */
  private static void addToDOL(VectorDOL dataList, int lineNo, 
			       String label, Object value, String dest)
  {
    DictionaryData rowData = new DictionaryData();
    rowData.put("label", label);
    rowData.put("text",  value);


    // A destination makes the row a link; only when there is none and the value is a String does
    // it get the OraDataText style, so a non-String value without dest gets neither key.
    if (dest != null)
    {
      rowData.put("dest", dest);
    }
    else if (value instanceof String)
    {

      rowData.put("style", "OraDataText");
    }

    dataList.addItem(rowData);
  }


  
  /**
   * Adds one row per element of data, pairing element i with element i of dest when dest is given,
   * so dest must then be at least as long as data; all elements must be Strings or the casts fail.
   * With three elements, the rows are labelled label, "", "" and the method returns 3; empty data
   * adds nothing and returns 0.
   */
  private static int addVectorToDOL(VectorDOL dataList, int startLineNo, 
                                    String label, Vector data, Vector dest)
  {
    String data_i = null;
    String dest_i = null;

    for (int i = 0; i < data.size(); i++)
    {
      data_i = (String)data.elementAt(i);

      if (dest != null)
      {
        dest_i = (String)dest.elementAt(i);
      }

      addToDOL(dataList, startLineNo + i, label, data_i, dest_i);

      // Only the first row of the group carries the label, so the label appears once beside a
      // stacked list of values.
      label = "";
    }


    return data.size();
  }
  


  /**
   * Returns the started, ended, step and steps-completed labels for a status, in the order fixed
   * by the *_FIELD constants; a null entry tells the caller to omit that field. Each entry starts
   * as an empty-string placeholder, which means "show", and is later replaced by bundle text.
   */
  private static String[] getStatusLables(HttpServletRequest request, 
                                          ResourceBundle bundle, 
                                          int nStatus)
  {
    String startedLabel    = "";
    String endedLabel      = "";
    String stepLabel       = "";
    String stepsComplLabel = "";

    // Aborted is reported as failed; this remapping, like the suspended one below, changes only
    // the status text used in the step label.
    switch (nStatus)
    { case SchedulableEntity.STATUS_ABORTED : 
          nStatus = SchedulableEntity.STATUS_FAILED;
          break;
          
      // no dates or step info
      case SchedulableEntity.STATUS_SCHEDULED :
          // A scheduled step has not run, so every timing and step field is suppressed.
          startedLabel = null;
          endedLabel = null;
          stepLabel = null;
          stepsComplLabel = null;
          break;
          
      // no end time
      case SchedulableEntity.STATUS_EXECUTING :
          endedLabel = null;
          break;
          
    case SchedulableEntity.STATUS_SUSPENDED_LOCK:
  case SchedulableEntity.STATUS_SUSPENDED_EVENT:
        // Lock and event suspensions are shown with the same text as a user suspension.
        nStatus = SchedulableEntity.STATUS_SUSPENDED_USER;
          break;
    

    // no step info
      case SchedulableEntity.STATUS_COMPLETED:
        stepLabel = null;
        break;
    } 

    // Uses the possibly remapped status, so an aborted step's step label reads as failed.
    String statusStr = SchedulableEntity.getNLSStatus(request,nStatus);

    // Only entries still holding the empty placeholder get bundle text; entries nulled by the
    // switch stay null.
    if (startedLabel != null)
    {
      startedLabel = bundle.getString("SUMMARY_STARTED");
    }

    if (endedLabel != null)
    {
      endedLabel = bundle.getString("JOBS_TABLE_HEADER_ENDED");
    }   

    if (stepLabel != null)
    {
      stepLabel = bundle.getString("SUMMARY_IN_STATUS_STEPS_FMT");
      // The format's first argument receives the localized status text.
      stepLabel = MessageFormat.format(stepLabel, statusStr);
    }

    if (stepsComplLabel != null)
    {
      stepsComplLabel = bundle.getString("SUMMARY_STEPS_COMPLETED");
    }


    // Order must match STARTED_FIELD, ENDED_FIELD, STEP_FIELD and STEPS_COMPL_FIELD.
    return new String [] { startedLabel, endedLabel,
                           stepLabel,    stepsComplLabel };
  }



  
  private static boolean getTableList(BufferedReader reader, int startRow, 
                                      int maxRows, 
                                      ResourceBundle bundle,
                                      StringBuffer result) throws IOException
  {
    try
    {
      String line = null;
      Vector lines = new Vector();

      // Counts lines from the start of the text, including skipped ones, so the bound is maxRows +
      // startRow rather than maxRows.
      for (int i = 0; (maxRows < 0) || (i < maxRows + startRow); i++) 
      {
        line = reader.readLine();
        if (line == null)
          break;
        if (i >= startRow)  lines.addElement(line);
      }

      // True only when the last readLine call hit end of stream, meaning no later page is needed.
      boolean showToEnd = (line == null);
        
      // Tells the user how many leading lines were skipped, formatted with the default locale's
      // number format, so 5000 appears as "5,000" under an English locale.
      if (startRow > 0)
       {
        String msg = bundle.getString("FIRST_N_LINES_NOT_SHOWN");
        msg = MessageFormat.format(msg, NumberFormat.getInstance().format(startRow));
        
        result.append(msg + "\n\n");
       }

      for (int i = 0; i < lines.size(); i++)
      {
        result.append(lines.elementAt(i) + "\n");
      }
      return showToEnd;
    }
    finally
    {
      try
      {
        // Close failures are ignored so they neither replace the return value nor hide an
        // exception from the read loop.
        if (reader != null) reader.close();
      }
      catch (IOException ex)
      {
      }
    }
  }



  /**
   * Fills the step log page: summary fields, optional stepset details, command blocks, and a
   * window of output and error text, together with the flags that hide empty sections. Step
   * identity comes from page properties, and paging from listSize and startRow.
   */
  public static DataObject getStepLogInfo(RenderingContext rc, 
                                           String namespaceURI,
                                           String name)
  {
    if (m_log.isDebugEnabled())
      m_log.debug("*** JobData: namespaceURI is: "+
                  namespaceURI+", name is: "+name);


    DictionaryData data = new DictionaryData();

    BajaContext bajaContext = BajaRenderingContext.getBajaContext(rc);
    ServletContext servletContext = 
      (ServletContext)bajaContext.getService((servletContextClass == null) ? (servletContextClass = loadClass("javax.servlet.ServletContext")) : servletContextClass, null);
    HttpServletRequest request = bajaContext.getServletRequest();

    Page page = BajaRenderingContext.getPage(rc);

    ResourceBundle bundle = NLSUtil.getBundle((jobsResourceClass == null ? (jobsResourceClass = loadClass("oracle.sysman.resources.eml.jobs.JobsResource")) : jobsResourceClass).getName(), request);

    String jName = page.getProperty("jobName");
    String schedTime = page.getProperty("schedDate");
        String eid = page.getProperty("execId");
    String stepid = page.getProperty("stepID");
    String stepName = page.getProperty("stepName");
    
    String stepsets = page.getProperty("showStepsets");
    // Boolean(String) is true only for "true" in any case; a missing property gives false.
    Boolean showStepsets = new Boolean(stepsets);
    
    int nListSize = BLOCK_SIZE;
    int startRow = 0;
    
    // A non-numeric value throws and is swallowed, leaving the defaults. Because startRow is
    // parsed after listSize, a bad listSize also leaves startRow at 0; for example, listSize "abc"
    // with startRow "5000" shows lines from 0 in blocks of 5000.
    try
    {
      String strListSize = page.getProperty("listSize");
      if (strListSize != null && strListSize.length() > 0) nListSize = new Integer(strListSize).intValue();
        
      String strStartRow = page.getProperty("startRow");
      if (strStartRow != null && strStartRow.length() > 0) startRow = new Integer(strStartRow).intValue(); 
    }
    catch (Exception e)
    {
      //Do nothing 
    }
    
    // Target of the "show more" links, which reload this same page with new paging parameters.
    String showMorePage = ServletUtil.getServletContextPath(bajaContext.getServletRequest(), 
                 "jobs/stepLog");

    String showMoreUrl = null;

    ConnectionService connectionService = 
      (ConnectionService)ServiceUtil.getService(bajaContext, (connectionServiceClass == null ? (connectionServiceClass = loadClass("oracle.sysman.emSDK.svc.conn.ConnectionService")) : connectionServiceClass).getName());

    Connection   connection = null;
    Exception      exception   = null;
    OracleResultSet        result   = null;
    OraclePreparedStatement statement = null;


    try
    {

     // The connection is also passed to the helpers below and is closed only in this method's
     // finally block.
     connection = connectionService.getConnection(request);
       
     // run_time_seconds converts the day difference of two dates into seconds (a day is 24*60*60 =
     // 86400 seconds); when end_time is null the current UTC time is used, so a running step shows
     // its elapsed time, e.g. 0.5 days gives 43200 seconds.
     String sql = 
         "SELECT JobExec.step_name, "+ 
         " Job.job_name, "+ 
     " JobExec.step_status, "+
     " JobExec.step_type, "+
     " JobExec.output_id, "+
     " JobExec.error_id, "+
         " JobExec.start_time, "+
         " JobExec.end_time, "+
         " JobExec.timezone_region, "+
         " (("+
         " DECODE ("+ 
         " JobExec.end_time,"+ 
         " NULL,"+
         " MGMT_GLOBAL.sysdate_utc,"+ 
         " JobExec.end_time"+
         " ) "+ 
         "        -JobExec.start_time)*24*60*60) "+
        "    run_time_seconds, "+
      " MGMT_JOB_UI.get_step_targets_str(JobExec.step_id) targets, "+
      " JobExec.iterate_param,"+
      " JobExec.iterate_param_index, "+
      " ExecPlan.command_name "+
      " FROM MGMT_JOB_HISTORY JobExec, "+
      "      MGMT_JOB_EXECPLAN ExecPlan,"+
      " MGMT_JOB Job "+  
      "  WHERE step_id=? AND ExecPlan.step_name=JobExec.step_name "+   
      "    AND ExecPlan.job_type=Job.job_type AND "+ 
      "        Job.job_id=JobExec.job_id ";

     if (m_log.isDebugEnabled())
      m_log.debug("SQL >>>> " + sql);

     statement = (OraclePreparedStatement)connection.prepareStatement(sql);  

     statement.setString(1, stepid); 
      
     result = (OracleResultSet)statement.executeQuery();

     // findColumn throws SQLException when the column is absent; the header below takes the step
     // name from the page property instead.
     result.findColumn("step_name");
     int statusIndex      = result.findColumn("step_status");
         int stepTypeIndex    = result.findColumn("step_type");
         int targetsIndex    = result.findColumn("targets");
         int startIndex    = result.findColumn("start_time");
     int endIndex    = result.findColumn("end_time");
         int regionIndex    = result.findColumn("timezone_region");
     int runTimeIndex       = result.findColumn("run_time_seconds");
     int oidIndex = result.findColumn("output_id");
     int ridIndex = result.findColumn("error_id");
     int commandIndex = result.findColumn("command_name");
     int iterPmIndex = result.findColumn("iterate_param");
     int iterPmIIndex = result.findColumn("iterate_param_index");


     String oid = null, rid = null;

     VectorDOL rightField = new VectorDOL();
     VectorDOL leftField  = new VectorDOL();
     int rightCount = 0;
     int leftCount  = 0;
     String nlsStr  = null;

     // Only the first row is used; when no row matches, data holds only the errorOccurred flag.
     if (result != null && result.next())
     {
      String sName = stepName;
      String targetsStr = result.getString(targetsIndex);
      // A null target list becomes empty before it is split, so the split receives a non-null
      // string.
      if (targetsStr == null) targetsStr = "";

      int nStatus = result.getInt(statusIndex);
          int nStepType = result.getInt(stepTypeIndex);
      String stepType = SchedulableEntity.getNLSStepType(request, nStepType);
      String command = result.getString(commandIndex);
      String iterPm = result.getString(iterPmIndex);
      String iterPmI = result.getString(iterPmIIndex);
          
          Locale locale = NLSUtil.getClientLocale(request);
          // Both times are formatted for the client locale using the step's timezone region;
          // endTime may be null, which the check below relies on.
          String startTime = JobUtil.getFormattedReposUTCDate(result, startIndex, regionIndex, locale);
          String endTime = JobUtil.getFormattedReposUTCDate(result, endIndex, regionIndex, locale);

      // Truncated to whole seconds when formatted below.
      float runTime = result.getFloat(runTimeIndex);
      oid = result.getString(oidIndex);
      rid = result.getString(ridIndex); 
      String [] statusLabels = getStatusLables(request, bundle, nStatus); 

      nlsStr = bundle.getString("SUMMARY_STATUS");     
      // The status row is always added, whatever the status.
      addToDOL(leftField, leftCount++, nlsStr,
        SchedulableEntity.getNLSStatus(request,nStatus)); 

      // Timing rows are shown only when the status keeps a started label. An executing step gets
      // started and running time, a completed step gets started, ended and running time, and a
      // scheduled step gets none.
      if(statusLabels[STARTED_FIELD] != null)
      { 
          addToDOL(rightField, rightCount++, 
                statusLabels[STARTED_FIELD], startTime);

          if ((statusLabels[ENDED_FIELD] != null) && (endTime != null))
          {
          addToDOL(rightField, rightCount++, statusLabels[ENDED_FIELD], 
             endTime);
          }

          nlsStr = bundle.getString("SUMMARY_RUNNING_TIME");     
          addToDOL(rightField, rightCount++, nlsStr, 
                JobUtil.getTimeFormat((int)runTime, bundle));
      } 
          
     nlsStr = bundle.getString("SUMMARY_JOB_TARGETS");     
         Vector targets = JobUtil.getVector(targetsStr, ",");
         Vector targetLinks = null;
         // Targets are plain values; with a null dest list no row becomes a link.
         addVectorToDOL(leftField, leftCount++, nlsStr, targets, targetLinks);

         data.put("leftField", leftField); 
         data.put("rightField", rightField);
         // Header format is "<step type>: <step name>".
         data.put("header", stepType + ": " + sName);
         
         // exposes the step name as a request attribute
         bajaContext.getServletRequest().setAttribute("stepName", sName);   
         
         // stepsets 
         data.put("showStepset", showStepsets);
         // The stepset block lists the step ID, then the iterate parameter, its index and the
         // command name only when each is present.
         if(showStepsets.booleanValue())
         { 
        nlsStr = bundle.getString("STEP_LOG_STEPSET_HEADER_FMT");     
        
        nlsStr = MessageFormat.format(nlsStr, stepType);
        data.put("stepsetInfo", nlsStr);

             VectorDOL stepsetField  = new VectorDOL();
             int stepsetCount = 0;
             
         addToDOL(stepsetField, stepsetCount++, bundle.getString("STEP_LOG_STEP_ID"),                    
          stepid);

         if(iterPm != null)
         {
            addToDOL(stepsetField, stepsetCount++, bundle.getString("STEP_LOG_ITERATE_PARAM"),
             iterPm);

          }         
          
          // An index of "-1" is treated as having no index and is not shown.
          if(iterPmI != null && !iterPmI.equals("-1"))
          {
            addToDOL(stepsetField, stepsetCount++, 
         bundle.getString("STEP_LOG_ITERATE_PARAM_INDEX"), iterPmI);
          }          
          
          if (command != null)
          {
         addToDOL(stepsetField, stepsetCount++, 
          bundle.getString("STEP_LOG_COMMAND"), command);
          }     

         data.put("stepsetField", stepsetField);
         }     
         
         // Page parameters 

         ArrayMap pageParam = new ArrayMap(6);
         // Parameters for the command-block links; showStepsets is always "true" here, whatever
         // the current page's flag.
         pageParam.put("jobName", jName);
         pageParam.put("execId", eid);
         pageParam.put("stepID", stepid);
         pageParam.put("stepName", stepName);
         pageParam.put("showStepsets", "true");
         
         if(schedTime != null)
         {
           pageParam.put("schedDate", schedTime);
         }    

         // Command blocks

         String cbPage = ServletUtil.getServletContextPath(bajaContext.getServletRequest(), "jobs/commandBlock");
         // Shares the open connection; the helper closes only its own statement and result set. It
         // also overwrites commandBlockID in pageParam for each block.
         VectorDOL commandField = populateCommandBlocksTable(0, showStepsets.booleanValue(),
                       connection, stepid, pageParam, cbPage, request);

         if (commandField.getLength() == 0)
         {
         data.put("showCommandBlock", Boolean.FALSE);
         }
         else
         {
         nlsStr = bundle.getString("STEP_LOG_COMMAND_BLOCKS");     
         data.put("commandBlockTitle", nlsStr);
         data.put("commandBlockField", commandField);
         }

         // The spacer is hidden when either a command-block list or the stepset block is shown.
         if (commandField.getLength() > 0 || showStepsets)
         {
         data.put("showSpacer", Boolean.FALSE);
         }
         
               
         // Display job execution log

         String linkName = nlsStr = bundle.getString("STEP_LOG_SHOW_MORE");
         // A listSize of 0 hides both text sections and the no-output message, and no output is
         // read.
         if (nListSize == 0) 
     {
       data.put("showLogText", Boolean.FALSE);
       data.put("showErrorText", Boolean.FALSE);
           data.put("showNoOutput", Boolean.FALSE);
     }
         else
         {
       // Carries the step identity to the next page; startRow and listSize are added only when the
       // output is cut off.
       ArrayMap showMorePageParam = new ArrayMap(8);
       showMorePageParam.put("jobName", jName);
       showMorePageParam.put("execId", eid);  
       showMorePageParam.put("stepID", stepid); 
       showMorePageParam.put("stepName", stepName); 
       
       if(schedTime != null)
       {
         showMorePageParam.put("schedDate", schedTime);
       }   
       
       if(stepsets != null)
       {
         showMorePageParam.put("showStepsets", stepsets);
       }   

      // Null means the output ID matched no row, including when oid is null, since the SQL
      // equality then matches nothing.
      BufferedReader jobOutput = getJobExecOutput(connection, oid);
      if (jobOutput == null) 
          { 
              data.put("showLogText", Boolean.FALSE);
          }
      else
      {
      StringBuffer buf = new StringBuffer();          
      // Output is paged from startRow, so later pages show later windows of the output.
      boolean allShown = getTableList(jobOutput, startRow, nListSize, bundle, buf);
      data.put("outputField", buf.toString());

      if (!allShown)
      {
         // Next window start, e.g. startRow 0 with size 5000 links to startRow 5000.
         startRow += nListSize;
         
         data.put("showAllOutput", linkName);

         showMorePageParam.put("startRow", String.valueOf(startRow));
         showMorePageParam.put("listSize", String.valueOf(nListSize));

         showMoreUrl = PageUtil.getDestination(showMorePage, 
                                                 showMorePageParam,
                                                 null);
         data.put("allOutputDest", showMoreUrl);  
      }        
      }

      BufferedReader jobErrors = getJobExecOutput(connection, rid);
      if (jobErrors == null)
          { 
              data.put("showErrorText", Boolean.FALSE);
          }
      else
      {
         StringBuffer buf = new StringBuffer();
         boolean allShown = getTableList(jobErrors, 0, nListSize, bundle, buf);
         data.put("errorsField", buf.toString());
   
         if (!allShown)
         {  
           data.put("showAllErrors", linkName);

           // Reuses the output's next-page URL when one exists. Otherwise the URL has no startRow
           // or listSize, so the target page falls back to row 0 and BLOCK_SIZE.
           if (showMoreUrl == null) 
           {
             showMoreUrl = PageUtil.getDestination(showMorePage, 
                            showMorePageParam,
                            null);
           }

           data.put("allErrorsDest", showMoreUrl);
         } 
      }

      // With neither text available, a step that is scheduled or executing gets the "no output
      // yet" text, and any other status gets "no output".
      if ((jobOutput == null) && (jobErrors == null))
          {
        boolean couldStillGetOutput = (nStatus == SchedulableEntity.STATUS_SCHEDULED) ||
                                         (nStatus == SchedulableEntity.STATUS_EXECUTING);

              String strID = couldStillGetOutput ? 
                "STEP_LOG_NO_OUTPUT_YET" : "STEP_LOG_NO_OUTPUT";
              data.put("noOutputText", bundle.getString(strID));
          }
      else
      {
         data.put("showNoOutput", Boolean.FALSE);
      }
     }
     }
     }
     catch (IOException ioe)
     {
        // Failures are logged and data is returned with whatever keys were set before the failure.
        exception = ioe;
   m_log.error("IOException message: " +  JobUtil.getExceptionMessage(ioe), ioe);
     }
     catch (SQLException e)
     {
        exception = e;
   m_log.error("SQLException message: " +  JobUtil.getExceptionMessage(e), e);
     }
     finally
     {
    // Closes the connection together with the statement and result set, after the helpers have
    // finished with it.
    JDBCUtil.close(connection, statement, result);
     }

     data.put("errorOccurred", Boolean.FALSE);

    return data;
  }
  

  /**
   * Returns one row per command block of the step, with the block ID as label and its localized
   * status as text. A row is a link to cbPage only when showStepsets is true. SQL failures are
   * logged and the rows gathered so far are returned.
   */
  private static VectorDOL populateCommandBlocksTable(
				  int stepsetCount, 
				  boolean showStepsets,
				  Connection conn, 
				  String stepId, 
				  ArrayMap pageParam,
				  String cbPage,
				  HttpServletRequest request)
  {
    PreparedStatement stmt = null;
    VectorDOL stepsetField  = new VectorDOL();
    ResultSet rs = null;

    try
    {
	    String sql = "SELECT command_block_id, "+
		    "    command_block_status "+
		    " FROM MGMT_JOB_STEP_COMMAND_LOG "+  
		    " WHERE step_id=? ";

	    stmt = conn.prepareStatement(sql);
	    stmt.setString(1, stepId);
	    rs = stmt.executeQuery();
	    int blockIDIndex = rs.findColumn("command_block_id");
	    int blockStatusIndex = rs.findColumn("command_block_status");

	    while (rs.next())
	    {
      String cbID = rs.getString(blockIDIndex);

      int nStatus = rs.getInt(blockStatusIndex);  
      String cbStatus = SchedulableEntity.getNLSStatus(request,nStatus );

      // Overwritten on each row, so each URL is built with its own block ID and the caller's map
      // keeps the last block's ID afterwards.
      pageParam.put("commandBlockID", cbID); 		    
      String cbDest;
      if (showStepsets)
      {
        cbDest = PageUtil.getDestination(cbPage, pageParam, null);
      }
      else
      {
        cbDest = null;
      }

      // stepsetCount is a local copy; incrementing it does not change the caller's counter.
      addToDOL(stepsetField, stepsetCount++, cbID, cbStatus, cbDest);
	    }
    }
    catch (SQLException e)
    {
	    m_log.error("SQLException message: " +  JobUtil.getExceptionMessage(e), e);
    } 
    finally
    {
	    // The null connection leaves the caller's connection open for its later queries.
	    JDBCUtil.close((Connection)null, stmt, rs);
    } 
    return stepsetField;
  }



  /**
   * Fills the command block page from the stepID and commandBlockID page properties: a header
   * naming the block, status and text ID rows, the error text, and the full command text. On any
   * failure the exception is logged and the header and any rows already added are still returned.
   */
  public static DataObject getCommandBlockInfo(
    RenderingContext rc, 
    String namespaceURI, 
    String name) 
  {
    DictionaryData data = new DictionaryData();

    BajaContext context = BajaRenderingContext.getBajaContext(rc);

    Page page = BajaRenderingContext.getPage(rc);
    String stepIdStr = page.getProperty("stepID");
    String commandIdStr = page.getProperty("commandBlockID");

    VectorDOL commandBlockField  = new VectorDOL();
    
    ResourceBundle bundle = NLSUtil.getBundle((jobsResourceClass == null ? (jobsResourceClass = loadClass("oracle.sysman.resources.eml.jobs.JobsResource")) : jobsResourceClass).getName(), 
      context.getServletRequest());

    String nlsStr = bundle.getString("LINK_COMMAND_BLOCK_FMT");     
      
    nlsStr = MessageFormat.format(nlsStr, commandIdStr);  

    data.put("header", nlsStr);

   ConnectionService connSrv = 
    (ConnectionService)ServiceUtil.getService(rc, (connectionServiceClass == null ? (connectionServiceClass = loadClass("oracle.sysman.emSDK.svc.conn.ConnectionService")) : connectionServiceClass).getName());
   Connection conn = null;
   PreparedStatement stmt = null;
   ResultSet rs = null;

   try 
   {
    // The connection is obtained here and closed in this method's finally block.
    conn = connSrv.getConnection(context.getServletRequest());

    String sql = "SELECT command_block_status, "+
      "    command_block_text_id, "+
      "    command_block_error "+
     " FROM MGMT_JOB_STEP_COMMAND_LOG "+  
     " WHERE step_id=? and command_block_id=?";
 
    stmt = conn.prepareStatement(sql);
    stmt.setString(1, stepIdStr);
    stmt.setString(2, commandIdStr);
    rs = stmt.executeQuery() ;
    int statusIndex = rs.findColumn("command_block_status");
    int textIndex = rs.findColumn("command_block_text_id");
    int errorIndex = rs. findColumn("command_block_error");
   
    // At most one row is used; with none, only the header and an empty commandBlockField are
    // returned.
    if (rs.next())
    {
      int nStatus = rs.getInt(statusIndex);
      String cbStatus = SchedulableEntity.getNLSStatus(context.getServletRequest(), nStatus );
      String cbText = rs.getString(textIndex);
      String cbError = rs.getString(errorIndex);    
     
      nlsStr = bundle.getString("COMMAND_BLOCK_STATUS");     
      // Status first, then the text ID, which is also the key used to fetch the command text
      // below.
      addToDOL(commandBlockField, 0, nlsStr, cbStatus);

      nlsStr = bundle.getString("COMMAND_BLOCK_TEXT_ID");     
      addToDOL(commandBlockField, 1, nlsStr, cbText);

      // The error text is stored inline in the log row, unlike the command text, which is fetched
      // separately.
      if (cbError == null)
      {
        data.put("showErrorText", Boolean.FALSE);
      }
      else
      {
	 data.put("errorsField", cbError); 
      }
      
      BufferedReader blockText = getJobExecOutput(conn, cbText);
      if (blockText == null) 
          { 
              data.put("showLogText", Boolean.FALSE);
          }
      else
      {
      StringBuffer buf = new StringBuffer();          
      // -1 removes the line limit, so the whole text is shown; the end-of-text result is not
      // needed.
      getTableList(blockText, 0, -1, bundle, buf);
      data.put("commandTextField", buf.toString());
      }
    
    }
   } 
   catch (Exception e)
   {
     m_log.error("Exception message: " +  JobUtil.getExceptionMessage(e), e);
   }
   finally
   {
     JDBCUtil.close(conn, stmt, rs);
   }
  
    // Always put, even when empty, after the try block ends.
    data.put("commandBlockField", commandBlockField);
    
   return data;
  }

  /**
   * Fetches the output row whose raw ID equals the hex string outputId and returns its full text
   * as a reader, or null when no row matches. The CLOB is copied into memory first, so the reader
   * stays usable after the statement and result set are closed in finally. The connection is left
   * open for the caller.
   */
  private static BufferedReader getJobExecOutput(Connection conn, String outputId) throws SQLException, IOException
  {  
    String sql = "SELECT jo.output "+
      " FROM MGMT_JOB_OUTPUT jo "+  
      " WHERE jo.output_id= HEXTORAW( ? ) "; 

    PreparedStatement stmt = null;
    ResultSet rs = null;


    try
    {
      stmt = conn.prepareStatement(sql);
      stmt.setString(1, outputId);
      rs = stmt.executeQuery();

      if (m_log.isDebugEnabled())
        m_log.debug("*** resultset is null? : " + (rs == null));

      // Only the first matching row is read.
      if (!rs.next()) return null; 

      CLOB output = ((OracleResultSet)rs).getCLOB(1);

      Reader in = output.getCharacterStream();
      StringBuffer text = new StringBuffer();
      try
      {
        // Reads in 4096-character chunks until read returns -1, appending only the n characters
        // actually filled each time.
        char[] chunk = new char[4096];
        int n;
        while ((n = in.read(chunk)) != -1) text.append(chunk, 0, n);
      }
      finally
      {
        // The stream is closed even when a read fails, before the statement and result set are
        // closed.
        in.close();
      }

      return new BufferedReader(new StringReader(text.toString()));
    } 
    finally
    {
      JDBCUtil.close((Connection)null, stmt, rs);
    }
  }

   /**
    * Picks header text by data name: "stepLogData" formats the step name into LINK_STEP_LOG_FMT,
    * "cbData" formats the command block ID into LINK_COMMAND_BLOCK_FMT, and any other name is
    * returned as is.
    */
   private static String getJobHeader(RenderingContext rc, String name)
   {
     Page page = BajaRenderingContext.getPage(rc);
           page.getProperty("jobName");
    
           BajaContext bajaContext = BajaRenderingContext.getBajaContext(rc);
           HttpServletRequest request = bajaContext.getServletRequest();
  
           ResourceBundle bundle = NLSUtil.getBundle((jobsResourceClass == null ? (jobsResourceClass = loadClass("oracle.sysman.resources.eml.jobs.JobsResource")) : jobsResourceClass).getName(), request);
           String nlsStr = null;
            
       if (name.equals("stepLogData"))
       {
     String stepName = page.getProperty("stepName");
         nlsStr = bundle.getString("LINK_STEP_LOG_FMT");     
         
         nlsStr = MessageFormat.format(nlsStr, stepName);
     return nlsStr;
       }
       else if (name.equals("cbData"))
       {
     String cmdName = page.getProperty("commandBlockID");    
         nlsStr = bundle.getString("LINK_COMMAND_BLOCK_FMT");     
         
         nlsStr = MessageFormat.format(nlsStr, cmdName);
     return nlsStr;
       }
       else return name;       
   }
   
   /**
    * Formats TITLE_WITH_USER from the common bundle with the logged-in user name as the first
    * argument and the header from getJobHeader as the second, and returns it under the key title.
    */
   public static DataObject getJobTitle(RenderingContext rc, String namespaceURI,
                                      String name)
    {
       if (m_log.isDebugEnabled())
       m_log.debug("*** JobData: namespaceURI is: "+
                   namespaceURI+", name is: "+name);
   
   
       String title;
       ResourceBundle bundle = NLSUtil.getBundle((commonResourceBundleClass == null ? (commonResourceBundleClass = loadClass("oracle.sysman.resources.CommonResourceBundle")) : commonResourceBundleClass).getName(),
                 BajaRenderingContext.getBajaContext(rc).getServletRequest());
   
       Object[] args = new Object[] { LoginUtil.getUserName(rc),
                 getJobHeader(rc, name)};
       title = bundle.getString("TITLE_WITH_USER");
       title = MessageFormat.format(title, args);
   
       DictionaryData data = new DictionaryData();
       data.put("title", title);
       return data;
       
   }
   
   
   
   /**
    * Same flow as getStepLogInfo with three differences. The header uses the step name from the
    * query, the optional jobTarget property is carried into both link parameter maps, and "show
    * more" links go to jobs/em2go/stepLog. Command-block links still go to jobs/commandBlock.
    */
   public static DataObject getStepLogInfoEm2go(RenderingContext rc, 
                                             String namespaceURI,
                                             String name)
  {
    if (m_log.isDebugEnabled())
      m_log.debug("*** JobData: namespaceURI is: "+
                  namespaceURI+", name is: "+name);


    DictionaryData data = new DictionaryData();

    BajaContext bajaContext = BajaRenderingContext.getBajaContext(rc);
    ServletContext servletContext = 
      (ServletContext)bajaContext.getService((servletContextClass == null) ? (servletContextClass = loadClass("javax.servlet.ServletContext")) : servletContextClass, null);
    HttpServletRequest request = bajaContext.getServletRequest();

    Page page = BajaRenderingContext.getPage(rc);

    ResourceBundle bundle = NLSUtil.getBundle((jobsResourceClass == null ? (jobsResourceClass = loadClass("oracle.sysman.resources.eml.jobs.JobsResource")) : jobsResourceClass).getName(), request);

    String jName = page.getProperty("jobName");
    String schedTime = page.getProperty("schedDate");
    String tgtName = page.getProperty("jobTarget");
    String eid = page.getProperty("execId");
    String stepid = page.getProperty("stepID");
    String stepName = page.getProperty("stepName");
    
    String stepsets = page.getProperty("showStepsets");
    Boolean showStepsets = new Boolean(stepsets);
    
    // Same defaults and parsing rules as getStepLogInfo; a bad listSize also leaves startRow at 0.
    int nListSize = BLOCK_SIZE;
    int startRow = 0;
    
    try
    {
      String strListSize = page.getProperty("listSize");
      if (strListSize != null && strListSize.length() > 0) nListSize = new Integer(strListSize).intValue();
        
      String strStartRow = page.getProperty("startRow");
      if (strStartRow != null && strStartRow.length() > 0) startRow = new Integer(strStartRow).intValue(); 
    }
    catch (Exception e)
    {
      //Do nothing
    }
    
    String showMorePage = ServletUtil.getServletContextPath(bajaContext.getServletRequest(), 
                 "jobs/em2go/stepLog");

    String showMoreUrl = null;

    ConnectionService connectionService = 
      (ConnectionService)ServiceUtil.getService(bajaContext, (connectionServiceClass == null ? (connectionServiceClass = loadClass("oracle.sysman.emSDK.svc.conn.ConnectionService")) : connectionServiceClass).getName());

    Connection   connection = null;
    Exception      exception   = null;
    OracleResultSet        result   = null;
    OraclePreparedStatement statement = null;


    try
    {

     // The connection is shared with the helpers and closed in this method's finally block.
     connection = connectionService.getConnection(request);
       
     // Same query as getStepLogInfo; running steps measure elapsed time against the current UTC
     // time.
     String sql = 
         "SELECT JobExec.step_name, "+ 
         " Job.job_name, "+ 
     " JobExec.step_status, "+
     " JobExec.step_type, "+
     " JobExec.output_id, "+
     " JobExec.error_id, "+
         " JobExec.start_time, "+
         " JobExec.end_time, "+
         " JobExec.timezone_region, "+
         " (("+
         " DECODE ("+ 
         " JobExec.end_time,"+ 
         " NULL,"+
         " MGMT_GLOBAL.sysdate_utc,"+ 
         " JobExec.end_time"+
         " ) "+ 
         "        -JobExec.start_time)*24*60*60) "+
        "    run_time_seconds, "+
      " MGMT_JOB_UI.get_step_targets_str(JobExec.step_id) targets, "+
      " JobExec.iterate_param,"+
      " JobExec.iterate_param_index, "+
      " ExecPlan.command_name "+
      " FROM MGMT_JOB_HISTORY JobExec, "+
      "      MGMT_JOB_EXECPLAN ExecPlan,"+
      " MGMT_JOB Job "+  
      "  WHERE step_id=? AND ExecPlan.step_name=JobExec.step_name "+   
      "    AND ExecPlan.job_type=Job.job_type AND "+ 
      "        Job.job_id=JobExec.job_id ";

     if (m_log.isDebugEnabled())
      m_log.debug("SQL >>>> " + sql);

     statement = (OraclePreparedStatement)connection.prepareStatement(sql);  

     statement.setString(1, stepid); 
      
     result = (OracleResultSet)statement.executeQuery();

     int nameIndex      = result.findColumn("step_name");
     int statusIndex      = result.findColumn("step_status");
         int stepTypeIndex    = result.findColumn("step_type");
         int targetsIndex    = result.findColumn("targets");
         int startIndex    = result.findColumn("start_time");
     int endIndex    = result.findColumn("end_time");
         int regionIndex    = result.findColumn("timezone_region");
     int runTimeIndex       = result.findColumn("run_time_seconds");
     int oidIndex = result.findColumn("output_id");
     int ridIndex = result.findColumn("error_id");
     int commandIndex = result.findColumn("command_name");
     int iterPmIndex = result.findColumn("iterate_param");
     int iterPmIIndex = result.findColumn("iterate_param_index");

     String oid = null, rid = null;

     VectorDOL rightField = new VectorDOL();
     VectorDOL leftField  = new VectorDOL();
     int rightCount = 0;
     int leftCount  = 0;
     String nlsStr  = null;

     // Only the first row is used; with none, data holds only errorOccurred.
     if (result != null && result.next())
     {
      // Taken from the queried step_name column rather than the stepName page property.
      String sName = result.getString(nameIndex);
      String targetsStr = result.getString(targetsIndex);
      if (targetsStr == null) targetsStr = "";

      int nStatus = result.getInt(statusIndex);
          int nStepType = result.getInt(stepTypeIndex);
      String stepType = SchedulableEntity.getNLSStepType(request, nStepType);
      String command = result.getString(commandIndex);
      String iterPm = result.getString(iterPmIndex);
      String iterPmI = result.getString(iterPmIIndex);
          
          Locale locale = NLSUtil.getClientLocale(request);
          String startTime = JobUtil.getFormattedReposUTCDate(result, startIndex, regionIndex, locale);
          String endTime = JobUtil.getFormattedReposUTCDate(result, endIndex, regionIndex, locale);

      float runTime = result.getFloat(runTimeIndex);
      oid = result.getString(oidIndex);
      rid = result.getString(ridIndex); 
      String [] statusLabels = getStatusLables(request, bundle, nStatus); 

      nlsStr = bundle.getString("SUMMARY_STATUS");     
      addToDOL(leftField, leftCount++, nlsStr,
        SchedulableEntity.getNLSStatus(request,nStatus));
         
          // As in getStepLogInfo, timing rows depend on which labels getStatusLables kept.
          if(statusLabels[STARTED_FIELD] != null)
      { 
          addToDOL(rightField, rightCount++, 
                statusLabels[STARTED_FIELD], startTime);

          if ((statusLabels[ENDED_FIELD] != null) && (endTime != null))
          {
          addToDOL(rightField, rightCount++, statusLabels[ENDED_FIELD], 
             endTime);
          }
          
          nlsStr = bundle.getString("SUMMARY_RUNNING_TIME");     
          addToDOL(rightField, rightCount++, nlsStr, 
                JobUtil.getTimeFormat((int)runTime, bundle));
      } 
      
     nlsStr = bundle.getString("SUMMARY_JOB_TARGETS");     
         Vector targets = JobUtil.getVector(targetsStr, ",");
         Vector targetLinks = null;
         addVectorToDOL(leftField, leftCount++, nlsStr, targets, targetLinks);

         data.put("leftField", leftField); 
         data.put("rightField", rightField);
         data.put("header", stepType + ": " + sName);
         
         // exposes the step name as a request attribute
         bajaContext.getServletRequest().setAttribute("stepName", sName);   
         
         // stepsets 
         data.put("showStepset", showStepsets);
         // Same stepset rules as getStepLogInfo, including hiding an iterate index of "-1".
         if(showStepsets.booleanValue())
         { 
        nlsStr = bundle.getString("STEP_LOG_STEPSET_HEADER_FMT");     
        
        nlsStr = MessageFormat.format(nlsStr, stepType);
        data.put("stepsetInfo", nlsStr);

             VectorDOL stepsetField  = new VectorDOL();
             int stepsetCount = 0;
             
         addToDOL(stepsetField, stepsetCount++, bundle.getString("STEP_LOG_STEP_ID"),                    
          stepid);

         if(iterPm != null)
         {
            addToDOL(stepsetField, stepsetCount++, bundle.getString("STEP_LOG_ITERATE_PARAM"),
             iterPm);
          }         
          
          if(iterPmI != null && !iterPmI.equals("-1"))
          {
            addToDOL(stepsetField, stepsetCount++, 
         bundle.getString("STEP_LOG_ITERATE_PARAM_INDEX"), iterPmI);
          }          
          
          if (command != null)
          {
         addToDOL(stepsetField, stepsetCount++, 
          bundle.getString("STEP_LOG_COMMAND"), command);
          }     

         data.put("stepsetField", stepsetField);
         }     
         
         // Page parameters 

         ArrayMap pageParam = new ArrayMap(7);
         pageParam.put("jobName", jName);
         
         if(schedTime != null)
         {
           pageParam.put("schedDate", schedTime);
         }    
         pageParam.put("execId", eid);
         pageParam.put("stepID", stepid);
         pageParam.put("stepName", stepName);
         pageParam.put("showStepsets", "true");
         // jobTarget is passed on only when the page has it, so links from a page without a target
         // omit it.
         if (tgtName != null)
         {
          pageParam.put("jobTarget", tgtName);
         }

         // Command blocks

         String cbPage = ServletUtil.getServletContextPath(bajaContext.getServletRequest(), 
                  "jobs/commandBlock");
         // Overwrites commandBlockID in pageParam for each block while building links.
         VectorDOL commandField = populateCommandBlocksTable(0, showStepsets.booleanValue(),
                       connection, stepid, pageParam, cbPage, request);

         if (commandField.getLength() == 0)
         {
         data.put("showCommandBlock", Boolean.FALSE);
         }
         else
         {
         nlsStr = bundle.getString("STEP_LOG_COMMAND_BLOCKS");     
         data.put("commandBlockTitle", nlsStr);
         data.put("commandBlockField", commandField);
         }

         if (commandField.getLength() > 0 || showStepsets)
         {
         data.put("showSpacer", Boolean.FALSE);
         }
         
         // Display job execution log

         String linkName = nlsStr = bundle.getString("STEP_LOG_SHOW_MORE");
         // A listSize of 0 hides both text sections and the no-output message.
         if (nListSize == 0) 
     {
       data.put("showLogText", Boolean.FALSE);
       data.put("showErrorText", Boolean.FALSE);
           data.put("showNoOutput", Boolean.FALSE);
     }
         else
         {
       ArrayMap showMorePageParam = new ArrayMap(9);
       showMorePageParam.put("jobName", jName);
       if(schedTime != null)
       {
         showMorePageParam.put("schedDate", schedTime);
       }   
       showMorePageParam.put("execId", eid);  
       showMorePageParam.put("stepID", stepid); 
       showMorePageParam.put("stepName", stepName); 
       
       if(stepsets != null)
       {
         showMorePageParam.put("showStepsets", stepsets);
       }    
       
       if (tgtName != null)
       {
         showMorePageParam.put("jobTarget", tgtName);
       }
       

      // Null when no output row matches oid.
      BufferedReader jobOutput = getJobExecOutput(connection, oid);
      if (jobOutput == null) 
          { 
              data.put("showLogText", Boolean.FALSE);
          }
      else
      {
      StringBuffer buf = new StringBuffer();          
      boolean allShown = getTableList(jobOutput, startRow, nListSize, bundle, buf);
      data.put("outputField", buf.toString());

      if (!allShown)
      {
         // Next window start, e.g. startRow 5000 with size 5000 links to startRow 10000.
         startRow += nListSize;
         
         data.put("showAllOutput", linkName);

         showMorePageParam.put("startRow", String.valueOf(startRow));
               
               showMorePageParam.put("listSize", String.valueOf(nListSize));

         showMoreUrl = PageUtil.getDestination(showMorePage, 
                                                 showMorePageParam,
                                                 null);
         data.put("allOutputDest", showMoreUrl);  
      }        
      }

      BufferedReader jobErrors = getJobExecOutput(connection, rid);
      if (jobErrors == null)
          { 
              data.put("showErrorText", Boolean.FALSE);
          }
      else
      {
         StringBuffer buf = new StringBuffer();
         boolean allShown = getTableList(jobErrors, 0, nListSize, bundle, buf);
         data.put("errorsField", buf.toString());
   
         if (!allShown)
         {  
           data.put("showAllErrors", linkName);

           // Without an output URL, the link omits startRow and listSize, so the next page uses
           // the defaults.
           if (showMoreUrl == null) 
           {
             showMoreUrl = PageUtil.getDestination(showMorePage, 
                             showMorePageParam,
                             null);
           }

           data.put("allErrorsDest", showMoreUrl);
         } 
      }

      // Scheduled or executing steps get the "not yet" text; any other status gets "no output".
      if ((jobOutput == null) && (jobErrors == null))
          {
        boolean couldStillGetOutput = (nStatus == SchedulableEntity.STATUS_SCHEDULED) ||
                                         (nStatus == SchedulableEntity.STATUS_EXECUTING);

              String strID = couldStillGetOutput ? 
                "STEP_LOG_NO_OUTPUT_YET" : "STEP_LOG_NO_OUTPUT";
              data.put("noOutputText", bundle.getString(strID));
          }
      else
      {
         data.put("showNoOutput", Boolean.FALSE);
      }
     }
     }
     }
     catch (IOException ioe)
     {
        // Logged only; data is returned with the keys set so far.
        exception = ioe;
   m_log.error("IOException message: " +  JobUtil.getExceptionMessage(ioe), ioe);
     }
     catch (SQLException e)
     {
        exception = e;
   m_log.error("SQLException message: " +  JobUtil.getExceptionMessage(e), e);
     }
     finally
     {
    JDBCUtil.close(connection, statement, result);
     }

     data.put("errorOccurred", Boolean.FALSE);
     return data;
  }

  /**
   * Loads a class by name; a missing class is rethrown as NoClassDefFoundError, an unchecked
   * Error, so the inline field initializers that call this need no exception handling.
   */
  static Class loadClass(String className) {
     try {
         return Class.forName(className);
     } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
     }
  }
  /**
   * Each of these is null until its first lookup and then holds the loaded Class; each use checks
   * the field inline and fills it through loadClass.
   */
  static Class jobDataClass;
  static Class servletContextClass;
  static Class jobsResourceClass;
  static Class connectionServiceClass;
  static Class commonResourceBundleClass;
}
