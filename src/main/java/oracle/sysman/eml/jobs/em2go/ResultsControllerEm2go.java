/*
 * Handles job results and jobs-table requests for the em2go pages. It turns the request's "event"
 * and "optionChoice" values into a redirect to the next page, running job actions such as retry,
 * resume, stop, suspend or delete, or building a confirmation dialog along the way. doHandleEvent
 * is the dispatcher: it clears the session's cached jobs table for non-table events, filters
 * restricted events, picks a target page in one ordered branch chain, collects page parameters and
 * wraps the result in a PageForward. confirmJobAction stores a dialog in the session under a
 * per-request key that travels back in the same parameter table. prepareData puts the em2go button
 * ids and a prepared SummaryBean on the request before the superclass prepares the page.
 */
package oracle.sysman.eml.jobs.em2go;

import java.io.IOException;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.job.dtd.UriSource;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.http.Em2goUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.ecm.util.EcmUtil;
import oracle.sysman.eml.jobs.JobLinkFactory;
import oracle.sysman.eml.jobs.JobUtil;
import oracle.sysman.eml.jobs.JobsListBean;
import oracle.sysman.eml.jobs.PageData;
import oracle.sysman.eml.jobs.ResultsController;
import oracle.sysman.eml.jobs.SummaryBean;
import oracle.sysman.resources.CommonResourceBundle;
import oracle.sysman.resources.eml.jobs.JobsResource;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

public class ResultsControllerEm2go extends ResultsController {
  /**
   * Shared log4j category; the debug messages below are built only when debug logging is enabled.
   */
  private static final Category m_log = Category.getInstance(
                                            ResultsControllerEm2go.class);

  /**
   * Event value that doHandleEvent sends down the same confirmation path as confirm events.
   */
  private static final String GOTO_EM2GO = "gotoEm2go";

  /**
   * Ids of the em2go action buttons, published as the "jobAction" request attribute by
   * setEm2goAttributes; confirmJobAction and doHandleEvent compare the submitted optionChoice
   * parameter against these same strings, so renaming one means changing both places.
   */
  static String[] summaryPageParamsEm2go = {
    "JOBS_TABLE_VIEW_BUTTON",
    "JOBS_TABLE_SUSPEND_BUTTON",
    "JOBS_TABLE_RESUME_BUTTON",
    "JOBS_TABLE_RETRY_BUTTON",
    "JOBS_TABLE_STOP_BUTTON"
  };

  public ResultsControllerEm2go() {
    super();
  }

  // menu and urls tail
  public Link[] getNavigatorPath(PageInfo pageInfo) {
    HttpServletRequest request = pageInfo.getServletRequest();
    ServletContext context = pageInfo.getServletContext();
    String pageName = pageInfo.getPath();

    Link[] lk = getNavigatorPath(context, request, pageName);

    return lk;
  } // end of getNavigatorPath

  /**
   * Builds the breadcrumb trail: JobLinkFactory.addJobLinks fills the vector first, then one link
   * named "Jobs" with text "Configuration Jobs" pointing at the em2go jobs table is appended, so
   * it is the final element of the returned array.
   */
  public Link[] getNavigatorPath(ServletContext context,
                                 HttpServletRequest request, String pageName) {
    JobLinkFactory factory = new JobLinkFactory();
    Vector vect = new Vector();

    JobLinkFactory.addJobLinks(vect);

    if (m_log.isDebugEnabled()) {
    }
    ResourceBundle bundle = NLSUtil.getBundle(JobsResource.class.getName(),
                                              request);

    Link[] path = null;
    String linkName = pageName;

    // Adding parent Link for Jobs menu tail
    Link tmpLink = new Link();

    tmpLink.setName("Jobs");

    String path1 = "jobs/em2go/jobsTable";

    // The destination is made absolute by prefixing the web application's context path, e.g.
    // context "/em" gives "/em/console/jobs/em2go/jobsTable".
    tmpLink.setDestination(request.getContextPath() + "/console/" + path1);

    tmpLink.setText("Configuration Jobs");
    vect.addElement(tmpLink);

    // start of menu/tail webpage handling
    String faintParent = null;
    String faintGParent = null;
    String displayName = null;
    String resourceStr = null;
    String replStr = null;

    if (!linkName.equals("jobs/em2go/jobsTable"))
      if (linkName.equals("jobs/em2go/results"))
        ;
    // Copying into an array sized from the vector gives callers exactly the collected links.
    path = new Link[vect.size()];
    vect.copyInto(path);
    // end of menu/tail webpage handling

    return path;
  } // end of getNavigatorPath.

  /**
   * Page that confirmJobAction returns, so doHandleEvent redirects to the em2go confirmation page
   * after a dialog is stored.
   */
  protected String getConfirmURI() {
    return EcmUtil.getConfirmURIEm2go();
  }

  protected String getJobsListPage() {
    return "jobs/em2go/jobsTable";
  }

  /**
   * Creates a fresh em2go list bean on every call; no instance is kept here.
   */
  protected JobsListBean getJobsListBean() {
    return new JobsListBeanEm2go();
  }

  /**
   * Also the target of the viewDetails branch of doHandleEvent.
   */
  protected String getResultsPage() {
    return "jobs/em2go/results";
  }

  /**
   * Stores a confirmation dialog for a stop, suspend or retry request and returns the confirm page
   * URI. The action comes from the optionChoice request parameter, while eventName only decides
   * the Run, Delete and Multiple variants; any other choice throws IllegalStateException, which
   * doHandleEvent catches and reports as an error. optionChoice must be present, since choice is
   * dereferenced without a null check.
   */
  public String confirmJobAction(HttpServletRequest request,
                                 ServletContext context,
                                 ConnectionService connectionService,
                                 String currentPage, String jobName,
                                 String execId, String ctxType,
                                 Hashtable confirmPageParam, String eventName) throws
    SQLException {
    if (m_log.isDebugEnabled()) {
      m_log.debug("confrim: " + eventName);
    }

    ResourceBundle bundle = NLSUtil.getBundle(JobsResource.class.getName(),
                                              request);
    ResourceBundle tmpbundle = NLSUtil.getBundle(JobsResource.class.getName(),
                                        request);
    ResourceBundle cmnbundle = NLSUtil.getBundle(CommonResourceBundle.class.getName(),
                                                 request);

    String titleStr = cmnbundle.getString("CONFIRMATION");
    // Parameters for the Yes and All links: they carry execId and jobName back to the current page
    // along with the chosen event.
    Hashtable yesPageParam = new Hashtable(5);

    yesPageParam.put("execId", execId);
    yesPageParam.put("jobName", jobName);
    if (ctxType != null) {
      yesPageParam.put("ctxType", ctxType);
    }

    Hashtable noPageParam = new Hashtable(1, 1);

    // On either jobs table page the Cancel link omits execId, so the table is not reopened on a
    // possibly different execution.
    if ("jobs/jobsTable".equals(currentPage) ||
        "jobs/em2go/jobsTable".equals(currentPage))
    {
      // currentPage is  jobs table  page, the executionId may not be the same that
      // referenced when confirmation option cancel selected.
    } else {
      noPageParam.put("execId", execId);
    }
    if (ctxType != null) {
      noPageParam.put("ctxType", ctxType); // inherite ctxType
    }

    String message = null;
    String message2 = null;
    String choice = request.getParameter("optionChoice");
    boolean _isRepeating = eventName.endsWith("Repeating");
    // indexOf greater than zero means "Run" occurs but not at the start, e.g. "confirmStopRun" has
    // it at index 11, so _isRun is true; an event beginning with "Run" would give false.
    boolean _isRun = (0 < eventName.indexOf("Run"));
    boolean _isPartialRun = (0 < eventName.indexOf("PartialRun"));
    boolean _isMultiple = eventName.endsWith("Multiple");

    boolean _isStop = choice.equals("JOBS_TABLE_STOP_BUTTON");
    boolean _isSuspend = choice.equals("JOBS_TABLE_SUSPEND_BUTTON");
    boolean _isRetry = choice.equals("JOBS_TABLE_RETRY_BUTTON");

    boolean _isView = choice.equals("JOBS_TABLE_VIEW_BUTTON");
    boolean _isResume = choice.equals("JOBS_TABLE_RESUME_BUTTON");
    boolean _isDelete = eventName.startsWith("confirmDelete");

    // Delete-all needs a confirmDelete event that is repeating, or multiple without Run; e.g.
    // "confirmDeleteMultiple" qualifies while "confirmDeleteRunMultiple" does not.
    boolean _isDeleteAll = _isDelete && (_isRepeating ||
                                         (_isMultiple && !_isRun));

    String eventStr = null;
    String alertTypeStr = "confirmation";

    // The choice picks the Yes event: with _isRun the Yes link targets the all-executions event
    // (doStopAll, doSuspendAll), otherwise the single one; retry has only doRetry.
    if (_isStop) {
      if (_isRun) {
        eventStr = "doStopAll";
        message = bundle.getString("STOP_CONFIRM_FMT");
      } else {
        eventStr = "doStop";
        message = tmpbundle.getString("STOP_ONE_EXEC_CONFIRM_FMT");
      }
    } else if (_isSuspend) {
      message2 = tmpbundle.getString("SUSPEND_CONFIRM2");
      if (_isRun) {
        eventStr = "doSuspendAll";
        message = bundle.getString("SUSPEND_CONFIRM_FMT");
      } else {
        eventStr = "doSuspend";
        message = tmpbundle.getString("SUSPEND_ALL_CONFIRM_FMT");
      }
    } else if (_isRetry) {
      eventStr = "doRetry";
      message = bundle.getString("RETRY_CONFIRM_WARN_FMT");
      message2 = bundle.getString("RETRY_CONFIRM_WARN2");
    } else {
      throw new IllegalStateException("Unsupported event "+eventName);
    } // if _isStop

    // Inserts jobName into the {0} slot of the chosen pattern; message2 is passed on unformatted.
    message = MessageFormat.format(message, new Object[] {jobName});

    Hashtable eventParams = new Hashtable(1);

    eventParams.put("event", eventStr);

    // Yes, Cancel and All all return to the current page; they differ only in their query
    // parameters and event.
    String yesPg = ServletUtil.getServletContextPath(request, currentPage);
    String noPg = ServletUtil.getServletContextPath(request, currentPage);
    String allDest = null;    
    String yesDest = URLUtil.getURL(yesPg, yesPageParam, eventParams);
    // Cancel carries no event, so following it only reloads the page.
    String noDest = URLUtil.getURL(noPg, noPageParam, null );
    String allText = null;
    String yesText = null;
    String noText = null;
    // A third All button is added for delete-all, or for a single-execution stop or suspend; e.g.
    // choice STOP with event "confirmStop" gives Yes=doStop and All=doStopAll. In the other cases
    // the button texts stay null when passed to EcmUtil.confirm.
    if (_isDeleteAll) {
      Hashtable allEventParams = new Hashtable(1);

      allEventParams.put("event", "doDeleteAll");
      allDest = URLUtil.getURL(yesPg, yesPageParam, allEventParams);
      allText = bundle.getString("JOBS_TABLE_DELETE_ALL_BUTTON");
      yesText = bundle.getString("JOBS_TABLE_DELETE_BUTTON");
      noText = bundle.getString("CREATE_JOB_CANCEL_BUTTON");
    } else if (!_isRun) {      
      if (_isSuspend) {
        Hashtable allEventParams = new Hashtable(1);

        allEventParams.put("event", "doSuspendAll");
        allDest = URLUtil.getURL(yesPg, yesPageParam, allEventParams);
        allText = tmpbundle.getString("JOBS_TABLE_SUSPEND_All_BUTTON");
        yesText = bundle.getString("JOBS_TABLE_SUSPEND_BUTTON");
        noText = bundle.getString("CREATE_JOB_CANCEL_BUTTON");
      } else if (_isStop) {
        Hashtable allEventParams = new Hashtable(1);

        allEventParams.put("event", "doStopAll");
        allDest = URLUtil.getURL(yesPg, yesPageParam, allEventParams);
        allText = tmpbundle.getString("JOBS_TABLE_STOP_ALL_BUTTON");
        yesText = bundle.getString("JOBS_TABLE_STOP_BUTTON");
        noText = bundle.getString("CREATE_JOB_CANCEL_BUTTON");
      }
    } // if _isDeleteAll

    // The key is derived from the request object's hash code, so each request stores its dialog
    // under its own attribute name; confirmPageParam is the caller's page parameter table, which
    // carries the key onto the confirm page URL.
    String sessionKey = "jobsEvent" + request.hashCode(); // Unique identifier for this

    // event.
    confirmPageParam.put("confirmSessionKey", sessionKey);

    // EcmUtil.confirm keeps the dialog data in the session under sessionKey and returns the
    // dictionary that the following puts extend.
    DictionaryData confirmParam = EcmUtil.confirm(request.getSession(),
                                                  sessionKey, titleStr, null,
                                                  allText, allDest, yesText,
                                                  yesDest, noText, noDest,
                                                  message, message2);

    confirmParam.put("ALERT_TYPE", alertTypeStr);

    // Job type provided warning for deleting a job
    String jobType = (String)confirmPageParam.get("jobType");

    if (jobType != null) {
      ResourceBundle jtbundle = JobUtil.getJobTypeResourceBundle(request,
                                                       context, jobType);
      String deleteWarning = JobUtil.getJobTypeString(jtbundle, jobType,
                                                      "Job_Delete_Warning");

      // A lookup result equal to the key name itself is treated as no job-type warning, so only
      // real text reaches the dialog.
      if ((deleteWarning != null) &&
          !deleteWarning.equals("Job_Delete_Warning")) {
        confirmParam.put("deleteWarning", deleteWarning);
      }
    }

    return getConfirmURI();
  } // end of confirmJobAction

  /**
   * Puts the em2go attributes on the request before the superclass prepares the page, so they are
   * present when it runs.
   */
  protected PageForward prepareData(PageInfo pageInfo) throws
    ServletException, IOException {
    setEm2goAttributes(pageInfo);

    HttpServletRequest request = pageInfo.getServletRequest();

    // The second setAttribute replaces the first value, so FLAG_LS is "SUM" when the superclass
    // runs.
    request.setAttribute("FLAG_LS", "LOG");
    request.setAttribute("FLAG_LS", "SUM");

    return super.prepareData(pageInfo);
  }


  /**
   * Publishes the em2go button ids as "jobAction" and a SummaryBean prepared from this pageInfo as
   * "summaryBean" for the page to render.
   */
  protected void setEm2goAttributes(PageInfo pageInfo) {
    HttpServletRequest request = pageInfo.getServletRequest();

    request.setAttribute("jobAction", summaryPageParamsEm2go);

    SummaryBean sb = new SummaryBean();

    sb.prepareData(pageInfo);
    request.setAttribute("summaryBean", sb);
  }

  /**
   * Dispatches one event to a target page and returns a redirect to it, or null when no page is
   * chosen (sort, the advanced-ui toggle, a null event, or an error before a page is set). The
   * eventName argument is replaced by the request's "event" parameter, and the branches are tested
   * in order, so an event matching an earlier test never reaches a later one.
   */
  protected PageForward doHandleEvent(PageInfo pageInfo, String eventName,
                                      String pageName, String ctxType,
                                      String viewChoice, String execId,
                                      String jobId, String stepsets) throws
    IOException, ServletException {
    if (m_log.isDebugEnabled()) {
      m_log.debug("eventName=" + eventName);
    }

    HttpServletRequest request = pageInfo.getServletRequest();
    ServletContext context = pageInfo.getServletContext();
    HttpSession session = request.getSession();
    String choice = request.getParameter("optionChoice");

    // The value read here wins over the eventName passed in.
    eventName = Em2goUtil.getParameterFromRequest(request, "event");


    boolean _isView = false;
    boolean _isResume = false;
    if (choice != null) {
      _isView = choice.equals("JOBS_TABLE_VIEW_BUTTON");
      _isResume = choice.equals("JOBS_TABLE_RESUME_BUTTON");
    }

    // Drop the cached jobs table unless this is a table event.
    if (!this.isTableEvent(eventName)) {
      // Every non-table event, including a null one, drops the session's cached "AllJobsTable"
      // object so the next table render rebuilds it.
      CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context,
          "oracle.sysman.emSDK.svc.cache.CacheManager");

      cacheMgr.removeCachedObject(session, "AllJobsTable");
    }

    // With no event, PageData.getPageData is called for the current path, its result is not used,
    // and no redirect follows.
    if (eventName == null) {
      PageData.getPageData(pageInfo.getPath());
      return null;
    }

    String newPage = null;
    Boolean isJsp = null;
    Hashtable errors = new Hashtable();
    // pageParam collects the query parameters for the redirect; eventParam holds the event passed
    // on to create, edit and view pages.
    Hashtable pageParam = new Hashtable(4, 4);
    Hashtable eventParam = new Hashtable(1, 1);
    boolean isLibrary = "ctxLibrary".equals(ctxType);
    PageForward pforward = null;
    ConnectionService connectionService = ( (ConnectionService) ServiceUtil.getService(context,
        ConnectionService.class.getName()));

    // parameters of interest
    String jobName = null;
    String jobOwner = null;
    String jobType = null;

    try {
      // Restricted events are checked against the library job (jobId) or the active execution
      // (execId); the check returns the event to continue with, which replaces eventName and may
      // be null, in which case no branch below runs.
      if (isEventRestricted(eventName)) {
        if (isLibrary) {
          eventName = isLibEventAllowed(pageInfo, eventName, request, context,
                                        connectionService, jobId);
        } else {
          eventName = isActiveEventAllowed(pageInfo, eventName, request,
                                           context, connectionService, execId);
        }
      }
      // Job details are read from request attributes rather than parameters, and the jobId
      // argument is overwritten with the attribute value.
      jobName = ( (String) request.getAttribute("jobName"));
      jobOwner = ( (String) request.getAttribute("jobOwner"));
      jobId = ( (String) request.getAttribute("jobId"));
      jobType = ( (String) request.getAttribute("jobType"));
      if (jobType != null) {
        pageParam.put("jobType", jobType); // inherite jobType
      }
      // Remembers the selected execution and job in the session for later requests.
      session.setAttribute("selectedExecId", execId);
      session.setAttribute("selectedJobId", jobId);

      if (eventName != null) {
        if (eventName.equals("sort")) {
          // nothing to do for sort
        } else if (eventName.equals("doRunsOrExecutions") ||
                            eventName.equals("doJobFilter")) {
          ResourceBundle bundle = NLSUtil.getBundle(JobsResource.class.getName(),
              request);

          // The view choice is stored in both request and session so the reloaded page and later
          // requests see it; the redirect restarts paging at row 1 with the current filters.
          request.setAttribute("runsOrExecutionsChoice", viewChoice);
          session.setAttribute("runsOrExecutionsChoice", viewChoice);
          newPage = pageName;

          Hashtable filters = JobsListBean.getFilters(pageInfo);

          pageParam.putAll(filters);
          pageParam.put("startRow", "1");
          if (ctxType != null) {
            pageParam.put("ctxType", ctxType); // inherite ctxType
          }

          String adv = null;

          // A non-empty showAdvSearch property is kept as given; otherwise the search panel is
          // reset to simple ("false").
          adv = JobUtil.getProperty(pageInfo, "showAdvSearch");
          if (adv != null && adv.length() > 0) {
            pageParam.put("showAdvSearch", adv);

            session.setAttribute("showAdvSearch", adv);
          } else {
            pageParam.put("showAdvSearch", "false");
            session.setAttribute("showAdvSearch", "false");
          }
        } else if (eventName.equals("showSimpleSearch")) {
          newPage = pageName;
          // Away from the jobs table page, execution-specific parameters are carried over so the
          // same page reopens on the same execution.
          if (!"jobs/jobsTable".equals(newPage)) {
            if (execId != null) {
              pageParam.put("execId", execId);
            }
            if (stepsets != null) {
              pageParam.put("showStepsets", stepsets);
            }
            if (ctxType != null) {
              pageParam.put("ctxType", ctxType); // inherite ctxType
            }
          } // if not jobs table

          pageParam.put("showAdvSearch", "false");
          session.setAttribute("showAdvSearch", "false");
          request.setAttribute("showAdvSearch", Boolean.FALSE);
          request.setAttribute("showDefSearch", Boolean.TRUE);

        } else if (eventName.equals("showAdvancedSearch")) {
          newPage = pageName;
          if (!"jobs/jobsTable".equals(newPage)) {
            if (execId != null) {
              pageParam.put("execId", execId);
            }
            if (stepsets != null) {
              pageParam.put("showStepsets", stepsets);
            }
            if (ctxType != null) {
              pageParam.put("ctxType", ctxType); // inherite ctxType
            }
          } // if not jobs table
          pageParam.put("showAdvSearch", "true");
          session.setAttribute("showAdvSearch", "true");
          request.setAttribute("showAdvSearch", Boolean.TRUE);
          request.setAttribute("showDefSearch", Boolean.FALSE);

        } else if (eventName.startsWith("em.jobs.ui.advanced")) {

          // The toggle value follows the prefix and a separator: "em.jobs.ui.advanced.true" has
          // length 24, greater than 19 + 1, so substring(20) yields "true". A bare prefix falls
          // back to the "show" property.
          int eventLen = "em.jobs.ui.advanced".length();
          String showAdvanced = null;

          if (eventName.length() > eventLen + 1) {
            showAdvanced = eventName.substring(eventLen + 1);
          } else {
            // From JSP
            showAdvanced = JobUtil.getProperty(pageInfo, "show");
          }

          // Stored on the ServletContext, so the setting applies application-wide, not per
          // session; Boolean(String) is true only for "true" ignoring case, so null or other text
          // gives false. No page is set, so no redirect follows.
          context.setAttribute("em.jobs.ui.advanced", new Boolean(showAdvanced));

        } else if (eventName.equals("viewDetails") || _isView) {
          newPage = this.getResultsPage();
          if (execId != null) {
            pageParam.put("execId", execId);
          }
          if (stepsets != null) {
            pageParam.put("showStepsets", stepsets);
          }
        } // if choose viewDetails of column.
        // goto Runs and details page
        else if (eventName.equals("viewDetailsRun")) {
          newPage = getRunDetailsPage();
          if (execId != null) {
            pageParam.put("execId", execId);
          }
          if (stepsets != null) {
            pageParam.put("showStepsets", stepsets);
          }
        } else if (eventName.equals("createNew") ||
                   eventName.equals("createLike") ||
                   eventName.equals("editJob") ||
                   eventName.equals("viewJob") ||
                   "viewLibraryJob".equals(eventName)) {
          // Only createNew takes the job type from the newJobChoice property; the other events use
          // the request attribute read above.
          if ("createNew".equals(eventName)) {
            jobType = JobUtil.getProperty(pageInfo, "newJobChoice");
          } // if createNew
          UriSource uriSource = getCreateUri(pageInfo, jobType, eventName);

          if (m_log.isDebugEnabled()) {
            m_log.debug("create URI=" + uriSource);
          }
          // With no create URI, edit and view fall back to the default create page, while
          // createNew and createLike record an error and leave newPage null.
          if ( (uriSource == null) || (uriSource.getUri() == null)) {
            if (eventName.equals("editJob") ||
                eventName.equals("viewJob") ||
                "viewLibraryJob".equals(eventName)) {
              newPage = "jobs/jobCreateDef";
            } else {
              ResourceBundle bundle = NLSUtil.getBundle(JobsResource.class.
                  getName(),
                  request);
              String error = bundle.getString("CREATE_LIKE_UNSUPPORTED_ERROR");

              errors.put("mainText", error);
            }
          } else {
            isJsp = new Boolean(uriSource.isJsp());
            newPage = uriSource.getUri();
          } // if getCreateUri null

          // The default create page is replaced by the schedule page rendered as a JSP.
          if ("jobs/jobCreateDef".equals(newPage)) {
            newPage = "jobs/jobScheduleDef";
            isJsp = Boolean.TRUE;
          }

          // viewLibraryJob is forwarded as viewJob, so the target page sees one event for both.
          if ("viewLibraryJob".equals(eventName)) {
            eventParam.put("event", "viewJob");
          } else {
            eventParam.put("event", eventName);
          }

          if (jobType != null) {
            pageParam.put("jobType", jobType); // inherite jobType
          }
          // For createNew, doesn't care previous page.
          // Else only care the information can navigate back.
          if (!eventName.equals("createNew")) {
            // The comparison is with "jobs/jobsTable" only, so a return URL is built for the em2go
            // jobs table and other pages: e.g. from "jobs/em2go/results" with execId 7, returnDest
            // is that page with execId=7 plus any other known ids.
            if (!"jobs/jobsTable".equals(pageName)) {
              Hashtable retParam = new Hashtable();

              if (execId != null) {
                retParam.put("execId", execId);
              }
              if (stepsets != null) {
                retParam.put("showStepsets", stepsets);
              }
              if (ctxType != null) {
                retParam.put("ctxType", ctxType);
              }
              if (jobType != null) {
                retParam.put("jobType", jobType);
              }
              if (jobName != null) {
                retParam.put("jobName", jobName);
              }
              if (jobId != null) {
                retParam.put("jobId", jobId);
              }

              String retPage = URLUtil.getURL(pageName, retParam);

              pageParam.put("returnDest", retPage);
            }
            if (jobType != null) {
              pageParam.put("jobType", jobType); // inherite jobType
            }
            if (execId != null) {
              pageParam.put("execId", execId);
            }
            if (jobId != null) {
              pageParam.put("jobId", jobId);
            } //  if eventName is different from createNew
          }
        } else if (eventName.startsWith("doRetry")) {
          // doRetry returns the next page; stepsets and ctxType are added only when that page is
          // not the jobs table.
          newPage = doRetry(request, connectionService,
                            pageName, jobName, execId, jobId, pageParam,
                            eventName);
          if (!"jobs/jobsTable".equals(newPage)) {
            if (stepsets != null) {
              pageParam.put("showStepsets", stepsets);
            }
            if (ctxType != null) {
              pageParam.put("ctxType", ctxType); // inherite ctxType
            }
          }
        } else if (eventName.startsWith("confirm") ||
                   "confirmSubmitLibJob".equals(eventName)) {
          ResourceBundle bundle = NLSUtil.getBundle(JobsResource.class.getName(),
              request);

          // Library jobs get the library delete confirmation; others go to confirmJobAction, which
          // throws unless optionChoice is stop, suspend or retry, so a resume choice on a confirm
          // event ends up as the mainText error.
          if (isLibrary) {
            newPage = confirmDeleteLibraryJob(request,
                                              connectionService, pageName,
                                              jobName, jobOwner, jobId, ctxType,
                                              pageParam, eventName);
          } else {
            newPage = confirmJobAction(request, context,
                                       connectionService, pageName,
                                       jobName, execId, ctxType, pageParam,
                                       eventName);
          } // if library job
        } else if (eventName.startsWith("doResume") || _isResume) {
          // Reached for doResume events, or for a Resume choice not caught by an earlier branch.
          newPage = doResume(request, connectionService, pageName,
                             jobName, jobOwner, execId, jobId, pageParam,
                             eventName);
          if (!"jobs/jobsTable".equals(newPage)) {
            if (stepsets != null) {
              pageParam.put("showStepsets", stepsets);
            }
            if (ctxType != null) {
              pageParam.put("ctxType", ctxType); // inherite ctxType
            }
          }
        } else if (eventName.equals(GOTO_EM2GO)) {
          ResourceBundle bundle = NLSUtil.getBundle(JobsResource.class.getName(),
              request);

          // gotoEm2go follows the same confirmation path as the confirm events above.
          if (isLibrary) {
            newPage = confirmDeleteLibraryJob(request,
                                              connectionService, pageName,
                                              jobName, jobOwner, jobId, ctxType,
                                              pageParam, eventName);
          } else {
            newPage = confirmJobAction(request, context,
                                       connectionService, pageName,
                                       jobName, execId, ctxType, pageParam,
                                       eventName);
          } // if library job
        } else if (eventName.startsWith("doDelete") ||
                   eventName.startsWith("doStop") ||
                   eventName.startsWith("doSuspend")) {
          // Delete, stop and suspend events share doDeleteJob, which receives the full eventName.
          newPage = doDeleteJob(request, connectionService,
                                pageName, jobName, execId, jobId, ctxType,
                                eventName, pageParam);
        }
      } // if eventName not null

    } catch (Throwable e) {
      // Any Throwable from a branch is logged and its text becomes the main error; newPage keeps
      // whatever value it had before the failure.
      m_log.error("Error in JobsController.handleParentEvent", e);
      errors.put("mainText", e.toString());
    }

    if (errors != null && !errors.isEmpty()) {
      // Errors are merged into the request's existing "errors" table rather than replacing it, so
      // earlier messages survive.
      Hashtable current = JobUtil.getHashtable(request, "errors");

      current.putAll(errors);
    } // fi error.

    if (newPage != null) {
      String destPage = ServletUtil.getServletContextPath(request, newPage);

      // ctxType and the view choice are added to every redirect, after the branch-specific
      // parameters.
      if (ctxType != null) {
        pageParam.put("ctxType", ctxType);
      }
      pageParam.put("runsOrExecutionsChoice", viewChoice);

      // JSP targets and the four named table and results pages get a plain URL with the event
      // parameters; other pages, including the confirm page unless its URI matches one of these,
      // get a destination built by PageUtil.
      if (Boolean.TRUE.equals(isJsp) ||
          newPage.equals("jobs/em2go/jobsTable") ||
          newPage.equals("jobs/em2go/results") ||
          newPage.equals("jobs/jobsTable") ||
          newPage.equals("jobs/results")
              ) {
        destPage = URLUtil.getURL(destPage, pageParam, eventParam);
      } // if Jsp
      else {
        destPage = PageUtil.getDestination(destPage, pageParam, eventParam);
      } // if mhtml

      if (m_log.isDebugEnabled()) {
        m_log.debug("destPage  =" + destPage);
      }
      // The redirect is returned for the caller to perform.
      pforward = new PageForward(destPage, true);
    } // if newPage not null

    return pforward;
  } // end of doHandleEvent


} // end of class ResultsControllerEm2go.
