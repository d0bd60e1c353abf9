/*
 * Serves the job confirmation page: alert data and no-op handling are delegated to EcmUtil, and
 * doSubmitInput submits a library job under a name entered by the user. On success doSubmitInput
 * commits and redirects to the jobs table with the new job's name and ids. On SQL failure it rolls
 * back and redirects to the same table with an error event and a localized message. Class objects
 * for the logger, the connection service and the resource bundle are looked up by name once
 * through loadClass and cached in static fields.
 */
package oracle.sysman.eml.jobs;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.servlet.util.RedirectUtils;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.ecm.util.EcmUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class JobConfirm
{
  /**
   * Static fields initialize in order, so jobConfirmClass is still null here; loadClass runs and
   * assigns it, and its later declaration has no initializer to reset it.
   */
  private static final Category m_log =
    Category.getInstance((JobConfirm.jobConfirmClass != null) ? JobConfirm.jobConfirmClass
                                                   : (JobConfirm.jobConfirmClass = loadClass("oracle.sysman.eml.jobs.JobConfirm")));
  /**
   * Parameter and property names shared with the page; s_alertInputValue carries the name typed
   * into the alert input.
   */
  final static String                    s_showInputField = "SHOW_INPUT_FIELD";
  final static String                            s_alertInputPrompt = "ALERT_INPUT_PROMPT";
  final static String                    s_alertInputValue  = "ALERT_INPUT_VALUE";
  final static String                    s_handleSubmitLibError = "SUBMITLIB_ERR_EVENT";
  final static String                s_submitLibErrorMsg = "SUBMITLIB_ERR_MSG";

  
  static Class jobConfirmClass;
  static Class connectionServiceClass;
  static Class jobsResourceClass;
  

  public static final String getConfirmURI()
  {
    return   "jobs/jobsConfirm";
  }

  
  public static DataObject getAlertData(RenderingContext rc, String namespaceURI, String localName)
  {
    return EcmUtil.getAlertData(rc, namespaceURI, localName);
  }

  
  public static DataObject getAlertTitle(RenderingContext rc, String namespaceURI, String localName)
  {
    return EcmUtil.getAlertTitle(rc, namespaceURI, localName);
  }

  
  public static EventResult doNull(
    BajaContext context,
    Page page,
    PageEvent event)
  {
    return EcmUtil.doNull(context, page, event);
  }


  /**
   * Appends a space and the current time formatted for the request locale, for example "Nightly
   * backup" becomes "Nightly backup " followed by that time.
   */
  static String getUniqueJobName(HttpServletRequest request, String oldName)
  {
    StringBuffer newName = new StringBuffer(oldName);
    
    Timestamp st = new Timestamp(System.currentTimeMillis());
    newName.append(" ").append(NLSUtil.getFormattedDate(request.getLocale(), st, 
                                                        2));
    return newName.toString();
  }
  
  /**
   * Handles the alert input event: submits the library job named by page properties under the new
   * name and chooses the redirect target from the outcome.
   */
  public static EventResult doSubmitInput(
    BajaContext context,
    Page page,
    PageEvent event)
  {
    String newJobName = event.getParameter(s_alertInputValue);
    String ctxType = page.getProperty("ctxType");
    String libJobName = page.getProperty("jobName");
    String libJobOwner = page.getProperty("jobOwner");
    
    Connection conn = null;
    // The ConnectionService class is resolved by name on first use and cached for later events.
    ConnectionService connSrv = (ConnectionService)
      ServiceUtil.getService(context, (connectionServiceClass != null) ? connectionServiceClass.getName() : (connectionServiceClass = loadClass("oracle.sysman.emSDK.svc.conn.ConnectionService")).getName());
    String[] ids = null;
    boolean isCommitted = false;
    
    try
    {
      conn = connSrv.getConnection(context.getServletRequest());
     
      // Any ids returned are used only for the success redirect below; the flags are passed as
      // false and the other options as null.
      ids = JobManager.instance().submitJobFromLibrary(conn, 
                                           libJobName, libJobOwner,
                                           newJobName , null,
                                           null, null,
                                           false, false,
                                           null);
      conn.commit();
      // Set only after commit succeeds, so the finally block rolls back on every path that did not
      // commit.
      isCommitted = true;
      
      if (m_log.isDebugEnabled())
        m_log.debug("submit of lib job " + newJobName + " successfully committed");
    }
    catch(SQLException e)
    {
      // get the exception messages to show in the UI
      String errUIMsg = e.getMessage();
      
      if (m_log.isDebugEnabled())
      {
        m_log.error(" Failed while calling submitJobFromLibrary: " +
                    "libJobName=" + libJobName + " newJobName=" + newJobName + 
                    " SQLException " + errUIMsg);
      }
      
      // rebundle the message if it is ORA-20233
      if (errUIMsg != null && errUIMsg.indexOf("ORA-20233") >= 0)
      {
          ResourceBundle rb = NLSUtil.getBundle((jobsResourceClass != null) ? jobsResourceClass.getName(): (jobsResourceClass = loadClass("oracle.sysman.resources.eml.jobs.JobsResource")).getName(),
                                                context.getServletRequest());
          errUIMsg = rb.getString("LIB_ORA_20233");
          errUIMsg =  MessageFormat.format(errUIMsg, libJobName);
      }
      else
        errUIMsg =  JobUtil.getSQLExceptionMessage(e, context.getServletRequest());
      // Initial capacity 3 with load factor 1 holds the at most three entries without rehashing.
      Hashtable props = new Hashtable(3, 1);
      if (ctxType != null)  
        props.put("ctxType", ctxType);
      props.put("event", s_handleSubmitLibError);
      props.put("SUBMITLIB_ERR_MSG", errUIMsg);
      Page newPage = new Page(URLUtil.getURL("jobs/jobsTable", props));
      newPage = RedirectUtils.getRedirectPage(context, newPage);
      
      // Returning here still runs the finally block, so the connection is rolled back and closed
      // before the redirect.
      return new UIEventResult(newPage);    
    }
    finally
    {
      // rollback the transaction if not already committed
      if (!isCommitted)
      {
        JDBCUtil.forceTransactionRollback(conn);
      }
        
      // close the connection
      JDBCUtil.close(conn);
    }
    
    // Go to the jobs table page if everything is fine
    Hashtable props = new Hashtable(5);

    if (ctxType != null)
      props.put("ctxType", ctxType);

    if (newJobName != null)  
      props.put("jobName", newJobName);
      
    props.put("action", "submitLibraryJob");
    
    // Job and execution ids are added only when exactly two come back: index 0 is the job id and
    // index 1 the execution id.
    if (ids != null && ids.length == 2)
    {
      props.put("jobId", ids[0]);
      props.put("execId", ids[1]);
    }
    
    Page newPage = new Page("jobs/jobsTable", props);
    newPage = RedirectUtils.getRedirectPage(context, newPage);
    
    return new UIEventResult(newPage);
  }
  
  // loads a class, turning a ClassNotFoundException into a NoClassDefFoundError
  static Class loadClass(
    String className)
  {
    // Callers store the result in a static field, so each name is looked up only once.
    try
    {
        return Class.forName(className);
    }
    catch(ClassNotFoundException e)
    {
        throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
