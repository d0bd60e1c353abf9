/*
 * Servlet controller for the job create, edit and view pages. It turns page events into session
 * beans and database calls, then forwards to the next page. handleParentEvent dispatches on the
 * request's "event" parameter. The view, edit, createLike and createNew events build a JobBean
 * through initJobBean and store it in the session under "eml.jobs.jobUIBean". The submit and save
 * events read that bean back, call JobCreateData and then updateAccess, which writes access data
 * and removes the bean. Failures are gathered in Hashtables under "mainText" and merged into the
 * request's "errors" table, which cancels the forward so the current page renders again.
 */
package oracle.sysman.eml.jobs;

import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.text.ParseException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sch.ScheduleBean;
import oracle.sysman.emSDK.sch.ScheduleData;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.BeanUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

public class CreateController extends IncludeController 
{

  /**
   * Logger for this class; in the code here only saveCreateInfo (errors) and handleParentEvent
   * (debug traces of the chosen page) write to it.
   */
  private static final Category m_log = Category.getInstance(CreateController.createControllerClass == null ? (createControllerClass = loadClass("oracle.sysman.eml.jobs.CreateController")) : CreateController.createControllerClass);


  /**
   * Created by getAccessController on first use and then reused by this controller instance;
   * handleParentEvent needs it only for the "onAccessSubtab" event.
   */
  private   AccessController m_accessController = null;
  /**
   * Session key of the shared ScheduleBean. The methods below write the same literal instead of
   * this constant, so a change to the key has to be made in both places.
   */
  public static final String s_JOBS_SCH =   "JOBS_SCH-scheduleBean";
  /**
   * These Class objects are filled on first use by the "field == null ? (field = loadClass(...)) :
   * field" expressions, and later uses reuse them. Loading is by name, so a missing class surfaces
   * as a NoClassDefFoundError at the first use.
   */
  static Class createControllerClass;
  static Class jobsResourceClass;
  static Class connectionServiceClass;


  /**
   * Starts from the superclass's filtered map, then copies the eight listed job keys from the raw
   * properties into it, so the job pages keep these parameters across requests.
   */
  public Map filterPageProperties(String pageName, Map pageProperties)
    throws IllegalArgumentException
  {
    Map pageProps = super.filterPageProperties(pageName, pageProperties);

    Object[] specificPageProperties = {"jobType", "showCredsSide", "action", "jobId", "execId", "jobName", "returnDest", "canEdit" };

    keepSpecificPageProperties(pageProperties, pageProps, specificPageProperties, false);

    return pageProps;
  }

  /**
   * Sets the request attributes that control which buttons show and whether the schedule is shown
   * read-only. It makes sure a ScheduleBean is in the session, then delegates to
   * super.prepareData. A SQLException is recorded in the request's errors rather than thrown, so
   * the page still renders with the message.
   */
  protected PageForward prepareData(PageInfo pageInfo) throws ServletException, IOException {
    ServletContext cntx = pageInfo.getServletContext();
    HttpServletRequest req = pageInfo.getServletRequest();
    HttpSession session = req.getSession();
    ResourceBundle resbundle = NLSUtil.getBundle((jobsResourceClass == null ? (jobsResourceClass = loadClass("oracle.sysman.resources.eml.jobs.JobsResource")) : jobsResourceClass).getName(), req); 


    String creAction = JobUtil.getProperty(pageInfo, "action");
    //defaults
    String cancelStringID = "CREATE_JOB_CANCEL_BUTTON";

    String ctxType = JobUtil.getProperty(pageInfo, "ctxType");
    String canEditParams = JobUtil.getProperty(pageInfo, "canEdit");
    // Read-only only when canEdit is exactly "false"; null or any other value leaves the page
    // editable unless the action below is "viewJob".
    boolean viewOnlyData = Boolean.FALSE.toString().equals(canEditParams);
    // OK is hidden by default and is turned on only for an edit outside the library context.
    req.setAttribute("showOK",   Boolean.FALSE);

    // View mode hides both submit buttons and also writes "false" into the session JobBean, so
    // later pages in the flow stay read-only. It expects initJobBean to have already put that bean
    // in the session.
    if ("viewJob".equals(creAction)){
      //View Only mode:
      req.setAttribute("showSubmit",   Boolean.FALSE);
      req.setAttribute("showSubmitAndSave",   Boolean.FALSE);
      viewOnlyData = true;
      canEditParams = Boolean.FALSE.toString();
      getJobBean(req).setCanEditParams(canEditParams);
    } else if ("editJob".equals(creAction)){
      // A library edit (ctxType "ctxLibrary") keeps the submit buttons. Any other context,
      // including a null ctxType, gets only OK.
      if (!"ctxLibrary".equals(ctxType)){
        //active "editJob"
        req.setAttribute("showOK",   Boolean.TRUE);
        req.setAttribute("showSubmit",   Boolean.FALSE);
        req.setAttribute("showSubmitAndSave",   Boolean.FALSE);
      }
    }

    // cancelStringID is never reassigned, so every action shows the same create-job cancel label.
    req.setAttribute("cancelText",   resbundle.getString(cancelStringID));



    ConnectionService connsvc = (ConnectionService)ServiceUtil.getService(cntx, (connectionServiceClass == null ? (connectionServiceClass = loadClass("oracle.sysman.emSDK.svc.conn.ConnectionService")) : connectionServiceClass).getName());


    OracleConnection conn = null;
    try
    {
      // getConnection may throw SQLException, which skips the schedule work and lands in the catch
      // below.
      conn = (OracleConnection)connsvc.getConnection(req);

      // Reusing the session bean keeps values the user entered on the schedule page. Only when
      // none exists is a new one made and initialised to a one-time run starting now.
      ScheduleBean bean = getExistingScheduleBean(req);
      if (bean == null) {
        bean = getNewScheduleBean(req, true);
      }
      // Exposes the session bean to the JSP. It is read back from the session, so it is the same
      // object as bean above.
      req.setAttribute("scheduleBean", session.getAttribute("JOBS_SCH-scheduleBean"));

      // In read-only mode each schedule text is copied to the request only when non-null, so the
      // JSP can omit missing parts. The true call to getDateMessage fills "scheduleStart" and the
      // false call fills "scheduleEnd".
      if (viewOnlyData){

        req.setAttribute("viewOnly", Boolean.TRUE) ;
        Schedule sch = getSchedule(req);


        String freqMsg = sch.getFrequencyMessage(req) ;
        String dayMsg  = sch.getOnDaysMessage(req) ;
        String startMsg  = sch.getDateMessage(req, cntx, true) ;
        String endMsg = sch.getDateMessage(req, cntx, false) ;
        if (freqMsg != null){
          req.setAttribute("scheduleFrequency",   freqMsg) ;
        }
        if (dayMsg != null){
          req.setAttribute("scheduleDays",   dayMsg) ;
        }
        if (startMsg != null){
          req.setAttribute("scheduleStart",   startMsg) ;
        }
        if (endMsg != null){
          req.setAttribute("scheduleEnd",   endMsg) ;
        }
      }



    }
    catch (SQLException e)
    {
      // Puts the message under "mainText" in the request's "errors" table, the same table
      // handleParentEvent merges its own errors into.
      Hashtable errs = JobUtil.getHashtable(req, "errors");
      errs.put("mainText", JobUtil.getSQLExceptionMessage(e, req));
    }
    finally
    {
      // Runs on both the success path and the SQLException path.
      JDBCUtil.close(conn);
    }

    return super.prepareData(pageInfo);
  }

  /**
   * Builds the title from the localised job-type name, job name, action and context. The fourth
   * argument is false only on the schedule page "jobs/jobScheduleDef". The header is stored as
   * request attribute "header" as well as returned.
   */
  protected String getPageHeader(PageInfo pageInfo)
  {
    ServletContext cntx = pageInfo.getServletContext();
    HttpServletRequest req = pageInfo.getServletRequest();
    String jobType = JobUtil.getProperty(pageInfo, "jobType");
    String ctxType    = JobUtil.getProperty(pageInfo, "ctxType");
    String creAction = JobUtil.getProperty(pageInfo, "action");
    String jobName     = JobUtil.getProperty(pageInfo, "jobName");
    boolean isSchPg = pageInfo.getPath().equals("jobs/jobScheduleDef");
    ResourceBundle jtbundle = JobUtil.getJobTypeResourceBundle(req, cntx, jobType);
    String nlstype  = JobUtil.getJobTypeString(jtbundle, jobType, jobType);

    String header = JobCreateData.getHeader(req, nlstype , jobName, !isSchPg, creAction, ctxType);
    req.setAttribute("header", header);
    return header;
  }


  /**
   * Returns null when the session holds no schedule bean. Otherwise it resets the bean's locale on
   * every read, so date formatting follows the current request's client locale even if the bean
   * was created under another locale.
   */
  static ScheduleBean getExistingScheduleBean(HttpServletRequest req)
  {
    HttpSession session = req.getSession();
    ScheduleBean schedBean = (ScheduleBean)session.getAttribute("JOBS_SCH-scheduleBean");
    if (schedBean != null) {
      schedBean.setLocale(NLSUtil.getClientLocale(req));
    }
    return schedBean;
  }

  /**
   * Returns null when initJobBean has not stored a bean in this session, or after updateAccess
   * removed it.
   */
  private JobBean getJobBean(HttpServletRequest req)
  {
    HttpSession session = req.getSession();
    JobBean jobBean = (JobBean)session.getAttribute("eml.jobs.jobUIBean");
    return jobBean;
  }

  /**
   * Each boolean flag names an access level the caller accepts, and access is granted if any
   * accepted level matches the bean's level. For example, with isFull and isOwner true and the
   * others false, a user with only view access fails all four tests. The method then adds an
   * "access violation" entry to errors and returns false.
   */
  protected static boolean isAccessLegal(HttpSession session, Hashtable errors, JobBean jobBean, 
                                         boolean isView, boolean isFull, boolean isOwner, 
                                         boolean isSuperUser)
  {
    boolean isEmSuperUser = jobBean.isEmTypeSuperUser();
    boolean isEmAccessOwner =  jobBean.isEmAccessLevelOwner();
    boolean isEmAccessFull =  jobBean.isEmAccessLevelFull();
    boolean isEmAccessView =  jobBean.isEmAccessLevelView();
    if (((isSuperUser) && isEmSuperUser) || ((isOwner) && isEmAccessOwner) || ((isFull) && isEmAccessFull) || ((isView) && isEmAccessView)) {
      return true;
    }
    errors.put("access violation", "em user does not have access to this job");
    return false;
  }

  /**
   * Looks up the connection service and the page's canEdit property, then delegates to the
   * request-level overload.
   */
  protected static JobBean initJobBean(PageInfo pageInfo, String creAction)
    throws SQLException
  {
    HttpServletRequest req = pageInfo.getServletRequest();
    ServletContext cntx = pageInfo.getServletContext();
    ConnectionService connsvc = (ConnectionService)ServiceUtil.getService(cntx, (connectionServiceClass == null ? (connectionServiceClass = loadClass("oracle.sysman.emSDK.svc.conn.ConnectionService")) : connectionServiceClass).getName());


    String canEditParams = JobUtil.getProperty(pageInfo, "canEdit");

    return initJobBean(req, connsvc, creAction, canEditParams);
  }

  /**
   * Always builds a fresh JobBean, replacing any earlier one in the session. For "createNew" the
   * name and type come from the request. For every other action they are read from MGMT_JOB by job
   * id. creAction must be non-null, since equals is called on it.
   */
  protected static JobBean initJobBean(HttpServletRequest req, ConnectionService connsvc, String creAction, String canEditParams)
    throws SQLException
  {
    HttpSession session = req.getSession();
    String jobId = pageValue(req, "jobId");

    JobBean jobBean = new JobBean(req.getContextPath(), NLSUtil.getBundle((jobsResourceClass == null ? (jobsResourceClass = loadClass("oracle.sysman.resources.eml.jobs.JobsResource")) : jobsResourceClass).getName(), req));
    String jobName = null;
    String jobType = null;

    if (creAction.equals("createNew"))
    {
      jobType = pageValue(req, "jobType");
      jobName = pageValue(req, "jobName");
    }
    else
    {
      // HEXTORAW turns the hex job-id string into the RAW key. If no row matches, jobName and
      // jobType stay null; if several rows match, the last one read wins.
      String sql = "SELECT JOB_NAME,JOB_TYPE FROM MGMT_JOB WHERE JOB_ID = HEXTORAW( ? ) ";
      PreparedStatement stmt = null;
      ResultSet result = null;
      OracleConnection conn = null;
      try
      {
        conn = (OracleConnection)connsvc.getConnection(req);
        stmt = conn.prepareStatement(sql);

        stmt.setString(1, jobId);

        result = stmt.executeQuery();
        while (result.next())
        {
          jobName = result.getString(1);
          jobType = result.getString(2);
        }
      }
      finally
      {
        // Closes the connection, statement and result set whether or not the query fails; a
        // SQLException still propagates to the caller.
        JDBCUtil.close(conn, stmt, result);
      }
    }

    jobBean.setJobName(jobName);
    jobBean.setJobType(jobType);
    jobBean.setJobAction(creAction);
    jobBean.setJobID(jobId);
    if (canEditParams != null) {
      jobBean.setCanEditParams(canEditParams);
    }
    // createLike remembers the source job's name and id, then clears the job id, so later submits
    // are not tied to the source job's id.
    if (creAction.equals("createLike"))
    {
      jobBean.setJobCreateLikeName(jobName);
      jobBean.setJobCreateLikeJobID(jobId);

      jobBean.setJobID(null);
    }


    String ctxType = pageValue(req, "ctxType");

    jobBean.setJobCtxType(ctxType);

    // Credentials are initialised before the bean is stored. The bean is stored before setEmUser
    // runs, so if setEmUser throws, the new bean is already in the session.
    jobBean.initJobCredsBean(connsvc, req);
    session.setAttribute("eml.jobs.jobUIBean", jobBean);

    jobBean.setEmUser(connsvc, req, jobId);

    return jobBean;
  }

  /** A value of the request's page: its parameter, else its property (the path's "$key=value"). */
  private static String pageValue(HttpServletRequest req, String key)
  {
    // For example, a request with parameter jobType=A and a path carrying "$jobType=B" yields "A".
    // The path is decoded only when the parameter is missing and path info exists.
    String value = req.getParameter(key);
    return (value != null || req.getPathInfo() == null) ? value
      : URLUtil.getDecodedPropertyPage(req, null, req.getPathInfo()).getProperty(key);
  }

  /**
   * Stores the new bean in the session before configuring it, so any earlier schedule bean is
   * replaced and later reads see this object. It sets 5-minute accuracy, locale date formats and
   * the client locale. With initBean true it also initialises the bean to "now", "oneTimeOnly" and
   * "indefinite".
   */
  public static ScheduleBean getNewScheduleBean(HttpServletRequest req, boolean initBean)
  {
    ScheduleBean bean = new ScheduleBean();
    HttpSession session = req.getSession();
    session.setAttribute("JOBS_SCH-scheduleBean", bean);
    bean.set5MinuteAccuracy();
    bean.setUseLocaleDateFormat(true);
    bean.setLocale(NLSUtil.getClientLocale(req));
    if (initBean) {
      bean.init("now", "oneTimeOnly", "indefinite", -1, null, null, 0, 0, true);
    }
    return bean;
  }

  /**
   * Returns null when no schedule bean exists. Otherwise it builds a new Schedule from the bean's
   * current values on each call.
   */
  public static Schedule getSchedule(HttpServletRequest req)
  {
    ScheduleBean bean = getExistingScheduleBean(req);
    if (bean == null) {
      return null;
    }
    return new ScheduleData(bean).getSchedule();
  }

  /**
   * Only on the schedule page are request parameters copied into the session ScheduleBean; other
   * pages, or a missing bean, return an empty table. Conversion problems land in the returned
   * table, and handleParentEvent treats a non-empty table as a reason to stay on the page.
   */
  private Hashtable saveToBean(PageInfo pageInfo)
  {
    HttpServletRequest req = pageInfo.getServletRequest();
    boolean isSchPg = pageInfo.getPath().equals("jobs/jobScheduleDef");
    Hashtable errors = new Hashtable();
    if (isSchPg)
    {
      ScheduleBean bean = getExistingScheduleBean(req);
      if (bean != null)
      {
        BeanUtil.setPropertiesFromRequest(bean, req, errors);
      }
    }

    return errors;
  }

  /**
   * The exception's message is the bad property name. It is formatted as argument 0 into the
   * INVALID_PROPERTY_ERROR text and replaces any earlier "mainText".
   */
  private static void setInvalidPropertyError(JobCreateData.InvalidPropertyException invp, Hashtable errors, HttpServletRequest req)
  {
    ResourceBundle resbundle = NLSUtil.getBundle((jobsResourceClass == null ? (jobsResourceClass = loadClass("oracle.sysman.resources.eml.jobs.JobsResource")) : jobsResourceClass).getName(), req); 

    String badPropName = invp.getMessage();
    String msg = resbundle.getString("INVALID_PROPERTY_ERROR");
    String errMsg = MessageFormat.format(msg, new Object[] { badPropName });
    errors.put("mainText", errMsg);
  }

  /**
   * Returns the info table from JobCreateData as the next page's parameters, or null on any
   * failure. When a credentials bean exists it is validated first, and any entry in errors stops
   * the submit before the database is touched, including entries saveToBean already put there.
   */
  public static Hashtable submitJob(PageInfo pageInfo, Hashtable errors)
  {
    ServletContext cntx = pageInfo.getServletContext();
    HttpServletRequest req = pageInfo.getServletRequest();
    HttpSession session = req.getSession();
    JobBean jobBean = (JobBean)session.getAttribute("eml.jobs.jobUIBean");
    ConnectionService connsvc = (ConnectionService)ServiceUtil.getService(cntx, (connectionServiceClass == null ? (connectionServiceClass = loadClass("oracle.sysman.emSDK.svc.conn.ConnectionService")) : connectionServiceClass).getName());


    OracleConnection conn = null;

    JobCredsBean credsBean = JobCredsBean.getJobCredsBean(session);
    if (credsBean != null)
    {
      JobCredsBean.validateCredentials(credsBean, false, req, connsvc, errors);
      if ((errors != null) && (!errors.isEmpty())) {
        return null;
      }
    }
    try
    {
      conn = (OracleConnection)connsvc.getConnection(req);
      Hashtable info = null;

      // When the page carries no action, the session JobBean's stored action is used, so the bean
      // must exist at this point.
      String creAction = JobUtil.getProperty(pageInfo, "action");
      if (creAction == null) {
        creAction = jobBean.getJobAction();
      }
      boolean isEdit = "editJob".equals(creAction);
      String ctxType = JobUtil.getProperty(pageInfo, "ctxType");
      String jobId = null;
      // Only edits carry a job id; the page property takes precedence over the id stored in the
      // bean.
      if (isEdit)
      {
        jobId = JobUtil.getProperty(pageInfo, "jobId");
        if (jobId == null) {
          jobId = jobBean.getJobID();
        }
      }
      // A library edit passes null instead of the id, the same as a create; an active edit passes
      // its job id.
      if (("ctxLibrary".equals(ctxType)) && (isEdit)) {
        info = JobCreateData.submitJob(conn, req, null);
      } else {
        info = JobCreateData.submitJob(conn, req, jobId);
      }
      // Access data is written on the same connection only after JobCreateData succeeded.
      // updateAccess also clears the session JobBean and create info.
      updateAccess(connsvc, conn, req, "submit", ctxType);
      return info;
    }
    catch (SQLException e)
    {
      errors.put("mainText", JobUtil.getSQLExceptionMessage(e, req));
      // The SQL message is recorded and the connection's transaction is rolled back, so nothing
      // written on it in this call is kept.
      JDBCUtil.forceTransactionRollback(conn);
    }
    catch (JobCreateData.InvalidPropertyException invp)
    {
      // Caught before the Throwable handler, so a bad property gets the localised message and no
      // rollback is forced.
      setInvalidPropertyError(invp, errors, req);
      return null;
    }
    catch (Throwable t)
    {
      // Catches any other failure, including Errors, and turns it into a message, so the event
      // handler still returns normally.
      errors.put("mainText", JobUtil.getExceptionMessage(t));
    }
    finally
    {
      JDBCUtil.close(conn);
    }
    return null;
  }


  /**
   * Saves the job to the library and returns JobCreateData's info table, or null on failure.
   * Unlike submitJob it does not validate credentials.
   */
  public static Hashtable saveJob(PageInfo pageInfo, Hashtable errors)
  {
    ServletContext cntx = pageInfo.getServletContext();
    HttpServletRequest req = pageInfo.getServletRequest();
    HttpSession session = req.getSession();
    ConnectionService connsvc = (ConnectionService)ServiceUtil.getService(cntx, (connectionServiceClass == null ? (connectionServiceClass = loadClass("oracle.sysman.emSDK.svc.conn.ConnectionService")) : connectionServiceClass).getName());


    OracleConnection conn = null;
    try
    {
      conn = (OracleConnection)connsvc.getConnection(req);
      JobBean jobBean = (JobBean)session.getAttribute("eml.jobs.jobUIBean");
      Hashtable info = null;

      String ctxType = JobUtil.getProperty(pageInfo, "ctxType");

      String creAction = JobUtil.getProperty(pageInfo, "action");
      if (creAction == null) {
        creAction = jobBean.getJobAction();
      }
      boolean isEdit = "editJob".equals(creAction);
      String jobId = null;
      if (isEdit)
      {
        jobId = JobUtil.getProperty(pageInfo, "jobId");
        if (jobId == null) {
          jobId = jobBean.getJobID();
        }
        // Records the edited id as jobIDUpdateAccess, the id updateAccess later writes access data
        // for.
        if (jobId != null) {
          jobBean.setJobIDUpdateAccess(jobId);
        }
      }

      // jobId is null for every action but an edit, so create and createLike saves pass null.
      info = JobCreateData.saveJob(conn, req, jobId);

      updateAccess (connsvc, conn, req, "saveToLibrary", ctxType);
      return info;


    }
    catch (SQLException e)
    {
      errors.put("mainText", JobUtil.getSQLExceptionMessage(e, req));
      JDBCUtil.forceTransactionRollback(conn);
    }
    catch (JobCreateData.InvalidPropertyException invp)
    {
      setInvalidPropertyError(invp, errors, req);
      return null;
    }
    catch (Throwable t)
    {
      errors.put("mainText", JobUtil.getExceptionMessage(t));
    }
    finally
    {
      JDBCUtil.close(conn);
    }
    return null;
  }



  /**
   * Submits and saves in one step. It uses the same credential gate as submitJob and records the
   * edit id for updateAccess as saveJob does.
   */
  public static Hashtable submitAndSave(PageInfo pageInfo, Hashtable errors)
  {
    ServletContext cntx = pageInfo.getServletContext();
    HttpServletRequest req = pageInfo.getServletRequest();
    HttpSession session = req.getSession();


    String ctxType = JobUtil.getProperty(pageInfo, "ctxType");
    ConnectionService connsvc = (ConnectionService)ServiceUtil.getService(cntx, (connectionServiceClass == null ? (connectionServiceClass = loadClass("oracle.sysman.emSDK.svc.conn.ConnectionService")) : connectionServiceClass).getName());


    OracleConnection conn = null;
    JobBean jobBean = (JobBean)session.getAttribute("eml.jobs.jobUIBean");
    JobCredsBean credsBean = JobCredsBean.getJobCredsBean(session);
    if (credsBean != null)
    {
      JobCredsBean.validateCredentials(credsBean, false, req, connsvc, errors);
      if ((errors != null) && (!errors.isEmpty())) {
        return null;
      }
    }
    try
    {
      conn = (OracleConnection)connsvc.getConnection(req);
      Hashtable info = null;

      String creAction = JobUtil.getProperty(pageInfo, "action");
      if (creAction == null) {
        creAction = jobBean.getJobAction();
      }

      boolean isEdit = "editJob".equals(creAction);
      String jobId = null;
      if (isEdit)
      {
        jobId = JobUtil.getProperty(pageInfo, "jobId");
        if (jobId == null) {
          jobId = jobBean.getJobID();
        }
        if (jobId != null) {
          jobBean.setJobIDUpdateAccess(jobId);
        }
      }

      info = JobCreateData.submitAndSave(conn, req, jobId);

      updateAccess(connsvc, conn, req, "submitAndSave", ctxType);
      return info;


    }
    catch (SQLException e)
    {
      errors.put("mainText", JobUtil.getSQLExceptionMessage(e, req));
      JDBCUtil.forceTransactionRollback(conn);
    }
    catch (JobCreateData.InvalidPropertyException invp)
    {
      setInvalidPropertyError(invp, errors, req);
      return null;
    }
    catch (Throwable t)
    {
      errors.put("mainText", JobUtil.getExceptionMessage(t));
    }
    finally
    {
      JDBCUtil.close(conn);
    }
    return null;
  }

  /**
   * Writes the job's access data for the event just completed, then clears session state. The
   * boolean passed to submitAccessPart is chosen from the action, event and context. A null
   * ctxType counts as "ctxActive". It requires a session JobBean with a non-null action.
   */
  protected static void updateAccess  (ConnectionService connsvc, OracleConnection conn, HttpServletRequest req, String eventName, String ctxType) throws SQLException
  {

    HttpSession session = req.getSession();
    JobBean jobBean = (JobBean)session.getAttribute("eml.jobs.jobUIBean");
    if (ctxType == null) ctxType = "ctxActive";
  
    // For createLike and editJob the bean's access bean is loaded first, so the access data for
    // the existing job is available.
    if ( (jobBean.getJobAction().equals("createLike")) ||(jobBean.getJobAction().equals("editJob"))){

      jobBean.getAccessBean(connsvc, req);
    }
    String jobIDUpdateAccess = jobBean.getJobIDUpdateAccess();    
    String jobIDSubmitAndSaveOPSavePart = jobBean.getJobIDSubmitAndSaveOPSavePart();
  
    // A separate id for the save half of a submit-and-save is written at most once. It is cleared
    // before use, and the flag is true only for an active-context edit of "submitAndSave".
    if (jobIDSubmitAndSaveOPSavePart != null) {
      //to avoid submitting access twice:
      jobBean.setJobIDSubmitAndSaveOPSavePart(null);
      if ( (jobBean.getJobAction().equals("editJob"))&&
           (("submitAndSave".equals(eventName))&&
            ("ctxActive".equals(ctxType)) )){
        AccessBean.submitAccessPart(req, conn, jobIDSubmitAndSaveOPSavePart, true);
      }else{
        AccessBean.submitAccessPart(req, conn, jobIDSubmitAndSaveOPSavePart, false);
      }
    }
    // Traces: editJob, "saveToLibrary", ctxActive gives true; editJob, "submitAndSave", ctxLibrary
    // gives true; editJob, "submit", ctxActive gives false; createNew with any event gives false.
    if ( (jobBean.getJobAction().equals("editJob"))&&
         ( (("saveToLibrary".equals(eventName))&&
            ("ctxActive".equals(ctxType))) ||
           (("submitAndSave".equals(eventName))&&
            ("ctxLibrary".equals(ctxType)) )) ){
      AccessBean.submitAccessPart(req, conn, jobIDUpdateAccess, true);
    }else{
      AccessBean.submitAccessPart(req, conn, jobIDUpdateAccess, false);
    }



    // Only reached when every access write succeeded. It drops the JobBean and JobCreateData's
    // session info so the next job starts from scratch. If a step above throws, both stay in the
    // session.
    resetBean(session);

    JobCreateData.clearInfo(session);

  }

  private static void resetBean(HttpSession session) {
    session.removeAttribute("eml.jobs.jobUIBean");
  }




  /**
   * Loads an existing job's data into pageParam and collects user notices in info. The exec id is
   * kept in the session as "selectedExecId". Only job types starting with "OSCommand" or
   * "SQLScript", or equal to "RefreshFromMetalink", are fully supported. For other types,
   * createLike throws with a localised message, while view and edit add a warning and disable
   * parameter editing.
   */
  private void setJobData(HttpServletRequest req, ConnectionService connectionService,JobBean jobBean, String jobId, String execId , String jobType, String retDest, String action, Hashtable pageParam, Hashtable info, boolean bLibrary) throws IllegalArgumentException, SQLException, ParseException{

    ResourceBundle resbundle = NLSUtil.getBundle((jobsResourceClass == null ? (jobsResourceClass = loadClass("oracle.sysman.resources.eml.jobs.JobsResource")) : jobsResourceClass).getName(), req); 
    req.getSession().setAttribute("selectedExecId", execId);
     
    String  message = null;

    boolean isCreateLike = action.equals("createLike");
    boolean isEdit = action.equals("editJob");
    Boolean canEditParams = Boolean.FALSE;

    boolean isBaseType = jobType.startsWith("OSCommand")||
      jobType.startsWith("SQLScript")||
      jobType.equals("RefreshFromMetalink");

    if (isBaseType == false) {
      if (isCreateLike){
        throw new IllegalArgumentException(resbundle.getString("CREATE_LIKE_UNSUPPORTED_ERROR")) ;
      }
      // set edit warning or View unsupported warning
      String msgID = null;
      if (isEdit){
        msgID = "EDIT_UNSUPPORTED_WARNING" ;
      }else{
        msgID = "VIEW_UNSUPPORTED_WARNING" ;
      }
      message = resbundle.getString(msgID) ;
      info.put("unsupported", message);
      jobBean.setParamEditAllowed(false);
    }
    pageParam.put("jobType", jobType);
    if (retDest != null) {
      pageParam.put("returnDest", retDest);
    }
    // Library jobs are read by job id, other jobs by execution id. Both return the three-way
    // Boolean described below.
    if (bLibrary){
      canEditParams  = 
        JobCreateData.saveLibraryJobInfo(req, connectionService, jobId, isCreateLike, isEdit, pageParam); 
    }  else{
      canEditParams  = 
        JobCreateData.saveJobInfo(req, connectionService, execId, isCreateLike, isEdit, pageParam); 
    }

    //canEditParams
    //Boolean.TRUE means "true".  
    //Boolean.FALSE means "false".  
    //all other cases means "unknown".


    if ((isEdit ) && ( Boolean.TRUE != canEditParams)){
      // Locks parameter editing both in the session bean and in the next page's "canEdit"
      // parameter.
      if ( Boolean.FALSE == canEditParams){//no more executions of the same type
        message = resbundle.getString("CREATE_JOB_NO_MORE_EXECS") ;

        getJobBean(req).setCanEditParams(Boolean.FALSE.toString());
        info.put("noMoreExecs", message);
        pageParam.put("canEdit",   Boolean.FALSE.toString()  );
      }else{ //unknown: it may still be editable.
        message = resbundle.getString("CREATE_JOB_MAYBE_MORE_EXECS") ;
        info.put("maybeMoreExecs", message);
      }
    }

    // The action goes both to the request and to the destination's parameters.
    req.setAttribute("action", action);
    pageParam.put("action", action);
  }



  /**
   * Reads execId, jobType and returnDest from the page, then calls setJobData. It uses the library
   * source only when ctxType is "ctxLibrary" and a jobId is present. Any exception is logged and
   * stored as "mainText" rather than propagated.
   */
  private void saveCreateInfo(String action, PageInfo pageInfo, Hashtable pageParam, JobBean jobBean,  
                              Hashtable info, Hashtable errors)
  {
    ServletContext cntx = pageInfo.getServletContext();
    HttpServletRequest req = pageInfo.getServletRequest();

    String execId    = JobUtil.getProperty(pageInfo, "execId");
    String jobType   = JobUtil.getProperty(pageInfo, "jobType");
    String retDest   = JobUtil.getProperty(pageInfo, "returnDest");


    ConnectionService connsvc = (ConnectionService)ServiceUtil.getService(cntx, (connectionServiceClass == null ? (connectionServiceClass = loadClass("oracle.sysman.emSDK.svc.conn.ConnectionService")) : connectionServiceClass).getName());



    try
    {
      String jobId    = JobUtil.getProperty(pageInfo, "jobId");
      boolean bLibrary = "ctxLibrary".equals(JobUtil.getProperty(pageInfo, "ctxType"));
      if (jobId == null){
        // library data can only be read with a job id
        bLibrary = false;
      }
      setJobData( req, connsvc, jobBean, jobId, execId , jobType, retDest, action, pageParam, info, bLibrary) ;
    }
    catch (Exception e)
    {
      m_log.error("Error in CreateController.saveCreateInfo", e);
      errors.put("mainText", JobUtil.getExceptionMessage(e));
    }
  }


  /**
   * Joins the table's values, which must all be Strings, in the Hashtable's enumeration order,
   * which is not the insertion order. It returns null for a null or empty table. For example,
   * values "x" and "y" joined with "  \n" give either "x  \ny" or "y  \nx".
   */
  private static String getEnumString(Hashtable table, String concatWith)
  {
    if ((table == null) || (table.size() == 0)) {
      return null;
    }
    Enumeration enumeration = table.elements();
    String str = (String)enumeration.nextElement();
    while (enumeration.hasMoreElements()) {
      str = new StringBuffer().append(str).append(concatWith).append((String)enumeration.nextElement()).toString();
    }
    return str;
  }

  /**
   * Picks the next page for the request's "event" and returns a redirect-style forward. It returns
   * null when no page is chosen or errors remain, so the current page renders. A missing event
   * means first display: only the required parameters are checked and the help topic is set.
   */
  protected PageForward handleParentEvent(PageInfo pageInfo)
    throws IOException, ServletException
  {
    HttpServletRequest req = pageInfo.getServletRequest();
    String event = req.getParameter("event");

    ResourceBundle resbundle = NLSUtil.getBundle((jobsResourceClass == null ? (jobsResourceClass = loadClass("oracle.sysman.resources.eml.jobs.JobsResource")) : jobsResourceClass).getName(), req); 

    String ctxType = JobUtil.getProperty(pageInfo, "ctxType");

    pageInfo.setType("jsp");
    String newPage = null;
    Hashtable errors = null;
    Hashtable pageParams = null;
    String creAction = JobUtil.getProperty(pageInfo, "action");
    boolean isEdit = "editJob".equals(creAction);

    if (event == null)
    {
      PageData data = PageData.getPageData(pageInfo.getPath());
      if (data != null)
      {
        Hashtable parmErrors = new Hashtable();


        PageUtil.checkParams(pageInfo, data.m_requiredParams, parmErrors);



        Help.setHelpTopic(req, data.m_helpTopic);
      }
    }
    else if (event.equals("cancel"))
    {
      // Cancel goes back to returnDest, or to the jobs table when none was given.
      newPage = JobUtil.getProperty(pageInfo, "returnDest");
      if (newPage == null) {
        newPage = "jobs/jobsTable";
      }
    }
    else if (event.equals("saveScheduleInfo"))
    {
      // Saves the schedule fields and returns to the create page, carrying the job properties
      // forward. Each one is added only when non-null, since Hashtable rejects null values.
      errors = saveToBean(pageInfo);
      newPage = "jobs/jobCreateDef";

      String jobType = JobUtil.getProperty(pageInfo, "jobType");
      String showSide = JobUtil.getProperty(pageInfo, "showCredsSide");
      String jobId = JobUtil.getProperty(pageInfo, "jobId");
      String jobName = JobUtil.getProperty(pageInfo, "jobName");
      String retDest = JobUtil.getProperty(pageInfo, "returnDest");
      String canEditParams = JobUtil.getProperty(pageInfo, "canEdit");
      pageParams = new Hashtable(3, 3.0F);
      if (jobType != null) {
        pageParams.put("jobType", jobType);
      }
      if (showSide != null) {
        pageParams.put("showCredsSide", showSide);
      }
      if (creAction != null) {
        pageParams.put("action", creAction);
      }
      if (jobId != null) {
        pageParams.put("jobId", jobId);
      }
      if (jobName != null) {
        pageParams.put("jobName", jobName);
      }
      if (retDest != null){
        pageParams.put("returnDest", retDest);
      }
      if (canEditParams != null){
        pageParams.put("canEdit", canEditParams);
      }
    }
    else if (event.equals("submit"))
    {
      errors = saveToBean(pageInfo);
      // On an edit, a successful submit returns to returnDest with its query string cut off. For
      // example, "jobs/x?a=1" becomes "jobs/x". A "?" at index 0 leaves the string whole.
      pageParams = submitJob(pageInfo, errors);
      if (isEdit) {
        newPage = JobUtil.getProperty(pageInfo, "returnDest");
        if ((newPage != null) && (pageParams != null)) {
          int i = newPage.indexOf("?");
          newPage = i > 0 ? newPage.substring(0, i) : newPage;
        }
      }
      if (newPage == null) {
        newPage = "jobs/jobsTable";
      }
    }else if (event.equals("onAccessSubtab")){
      // Schedule fields are saved first, then the AccessController decides the page for the access
      // subtab.
      errors = saveToBean(pageInfo);

      ServletContext cntx = pageInfo.getServletContext();
      ConnectionService connsvc = (ConnectionService)ServiceUtil.getService(cntx, (connectionServiceClass == null ? (connectionServiceClass = loadClass("oracle.sysman.emSDK.svc.conn.ConnectionService")) : connectionServiceClass).getName());


      newPage = 
        this.getAccessController().onAccessSubtab(connsvc, req);
    }else if ("saveToLibrary".equals(event))
    {

      // Same navigation as submit, but saves the job to the library.
      errors = saveToBean(pageInfo);
      pageParams = saveJob(pageInfo, errors);
      if (isEdit) {
        newPage = JobUtil.getProperty(pageInfo, "returnDest");
        if ((newPage != null) && (pageParams != null)) {

          int i = newPage.indexOf("?");
          newPage = i > 0 ? newPage.substring(0, i) : newPage;
        }
      }
      if (newPage == null) {
        newPage = "jobs/jobsTable";
      }
    }else if ("submitAndSave".equals(event))
    {
      errors = saveToBean(pageInfo);
      // Same navigation as submit, using the combined submit-and-save.
      pageParams = submitAndSave(pageInfo, errors);
      if (isEdit) {
        newPage = JobUtil.getProperty(pageInfo, "returnDest");
        if ((newPage != null) && (pageParams != null)) {
          int i = newPage.indexOf("?");
          newPage = i > 0 ? newPage.substring(0, i) : newPage;
        }
      } 

      if (newPage == null) {
        newPage = "jobs/jobsTable";
      }
    }
    else if (event.equals("createNew"))
    {
      // Clears earlier create info and builds a new bean. initJobBean is still called for
      // "createNew" because it sets up credentials and the user, which can throw SQLException.
      JobCreateData.clearInfo(req.getSession());
      newPage = "jobs/jobCreateDef";
      String jobType = pageValue(req, "jobType");
      pageParams = new Hashtable();
      pageParams.put("jobType", jobType);

      if (errors == null) {
        errors = new Hashtable();
      }
      try
      {
        initJobBean(pageInfo, event);
      }
      catch (SQLException e)
      {
        errors.put("mainText", JobUtil.getSQLExceptionMessage(e, req));
      }
    }
    else if ((event.equals("editJob")) || 
             (event.equals("viewJob")) || 
             (event.equals("createLike")))
    {
      // View, edit and createLike load an existing job. Errors and notices are joined into one
      // string in the "errors" page parameter, errors first. errors is then nulled so navigation
      // proceeds and the messages show on the target page.
      JobCreateData.clearInfo(req.getSession());

      req.setAttribute("action", event);
      pageParams = new Hashtable();
      errors = new Hashtable();

      Hashtable info = new Hashtable();

      try
      {
        initJobBean(pageInfo, event);
      } catch (SQLException e) {
        errors.put("sql exception", JobUtil.getSQLExceptionMessage(e, req));
      }
      JobBean jobBean = getJobBean(req);

      saveCreateInfo(event, pageInfo, pageParams, jobBean, info, errors);

      String errorStr = getEnumString(errors, "  \n");



      String noteStr = getEnumString(info, "  \n");
      if (errorStr == null) {
        errorStr = noteStr;
      } else if (noteStr != null) {
        errorStr = new StringBuffer().append(errorStr).append("  \n").append(noteStr).toString();
      }

      if (errorStr != null) {
        pageParams.put("errors", errorStr);
        errors = null;
      }
      creAction = jobBean.getJobAction();
      String emUserAccessLevel = jobBean.getEmUserAccessLevel();
      // An edit by a user whose access level equals the localised "VIEW" text is sent to the jobs
      // table instead of the create page.
      if ((creAction.equals("editJob")) && (emUserAccessLevel.equals(resbundle.getString("VIEW"))))
      {
        newPage = "jobs/jobsTable";
      }
      else
      {
        newPage = "jobs/jobCreateDef";
      }
    }

    if (m_log.isDebugEnabled()) {
      m_log.debug(new StringBuffer().append("newPage   =").append(newPage).toString());
    }

    // Any remaining error cancels navigation. The errors are merged into the request's errors
    // table for the current page to display.
    if ((errors != null) && (!errors.isEmpty()))
    {
      Hashtable current = JobUtil.getHashtable(req, "errors");
      current.putAll(errors);
      newPage = null;
    }

    PageForward pforward = null;
    if (newPage != null)
    {
      String destPage = ServletUtil.getServletContextPath(req, newPage);

      // Keeps the library context on the next page, creating the parameter table if the event
      // built none.
      if ("ctxLibrary".equals(ctxType)){
        if (pageParams == null) {
          pageParams = new Hashtable(1, 1.0F);
        }
        pageParams.put("ctxType",   "ctxLibrary");

      }

      // The jobs table and schedule page get a plain URL with parameters; other pages go through
      // PageUtil.getDestination.
      if ((newPage.equals("jobs/jobsTable")) || (newPage.equals("jobs/jobScheduleDef"))) {
        destPage = URLUtil.getURL(destPage, pageParams, null);
      } else {
        destPage = PageUtil.getDestination(destPage, pageParams, null);
      }
      if (m_log.isDebugEnabled()) {
        m_log.debug(new StringBuffer().append("destPage  =").append(destPage).toString());
      }

      pforward = new PageForward(destPage, true);
    }

    return pforward;
  }
  /**
   * Created on the first call and reused by later calls on this controller instance.
   */
  public AccessController getAccessController() {
    if (m_accessController == null) {
      this.m_accessController = new AccessController();
    }
    return this.m_accessController;
  }
  /**
   * Turns ClassNotFoundException into NoClassDefFoundError, keeping only its message. Being an
   * Error, it passes through the SQLException handlers in this class.
   */
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }


}
