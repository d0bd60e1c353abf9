package oracle.sysman.eml.jobs;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.job.dtd.DisplayInfo;
import oracle.sysman.emSDK.job.dtd.SchedulableEntity;
import oracle.sysman.emSDK.job.dtd.UriSource;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.resources.eml.jobs.JobsResource;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/**
 * This controller overrides the functionality of <code>prepareData()</code> to do the following:
 * <ul>
 *   <li>determine which of the three results pages to forward to (results, summary, or log),</li>
 *   <li>create targets for results, summary, and log pages, and</li>
 *   <li>set page forwards to results page when applicable.</li>
 * </ul>
 */
public class ResultsController extends JobsController
{
  private static final Category m_log
    = Category.getInstance(ResultsController.class);

  /* (non-Javadoc)
   * @see oracle.sysman.eml.jobs.JobsController#filterPageProperties(java.lang.String, java.util.Map)
   */
  public Map filterPageProperties(
    final String pagePath,
    final Map pageProperties
    )
    throws IllegalArgumentException
  {
    // this will copy and filter the general properties
    final Map newProps = super.filterPageProperties(pagePath, pageProperties);

    // there are specific properties that can be passed to this page or its
    // subtabs and we want to add those here.
    final Object[] propertyNames = {
      "execId",
      "showAdvSearch",
      "showStepsets"
    };
    keepSpecificPageProperties(pageProperties, newProps, propertyNames, false);

    return newProps;
  }

  /* (non-Javadoc)
   * @see oracle.sysman.eml.jobs.JobsController#prepareData(oracle.sysman.emSDK.svlt.PageInfo)
   */
  protected PageForward prepareData(final PageInfo pageInfo)
    throws ServletException, IOException
  {
    // if super set up a forward, don't bother with this code...
    PageForward thePage = super.prepareData(pageInfo);
    if (thePage != null) return thePage;

    // First, make sure we have a valid job to display...
    // note that checkJobExists returns null if all is well.
    thePage = checkJobExists(pageInfo, "exec");
    if (thePage != null) return thePage;

    final String path = pageInfo.getPath();
    final HttpServletRequest request = pageInfo.getServletRequest();

    // here's the stuff we'll put in the pageparams
    final String jobName = JobUtil.getProperty(pageInfo, "jobName");
    final String execId = JobUtil.getProperty(pageInfo, "execId");
    final String stepsets = JobUtil.getProperty(pageInfo, "showStepsets");
    final String jobType = JobUtil.getProperty(pageInfo, "jobType");

    // Every subtab link targets the same results page, and ctxType alone selects the summary or
    // logs view; without ctxType the link opens the results view.
    final String resPage = ServletUtil.getServletContextPath(request, getResultsPage());
    Hashtable pageParam = new Hashtable(4, 4f);
    if (execId != null) pageParam.put("execId", execId);
    if (stepsets != null) pageParam.put("showStepsets", stepsets);

    final String resDest = URLUtil.getURL(resPage, pageParam, null);

    // pageParam is reused, so the order matters here: the results URL is built before ctxType is
    // added, and each later put replaces the previous ctxType value.
    pageParam.put("ctxType", "ctxSummary");
    final String sumDest = URLUtil.getURL(resPage, pageParam, null);

    pageParam.put("ctxType", "ctxLogs");
    final String logDest = URLUtil.getURL(resPage, pageParam, null);

    // ctxType is removed so that a later switchPage URL carries only execId, showStepsets, jobName
    // and action, and not the last subtab's context.
    pageParam.remove("ctxType");

    // put the destination pages in request variables
    request.setAttribute("resPage", resDest);
    request.setAttribute("sumPage", sumDest);
    request.setAttribute("logsPage", logDest);

    // The execution id is stored on the session, so it applies across later requests in the same
    // session. It is also stored when execId is null.
    request.getSession().setAttribute("selectedExecId", execId);

    final DisplayInfo displayInfo = getDisplayInfo(pageInfo, jobType);

    UriSource resultsPage = null;
    UriSource summaryPage = null;
    UriSource logsPage    = null;
    UriSource resultsInclude = null;
    UriSource summaryInclude = null;
    UriSource logsInclude    = null;
    // When there is no DisplayInfo, every UriSource stays null. The flags below then show the
    // summary, hide the results, and keep the logs on the summary page.
    if (displayInfo != null)
    {
      resultsPage = displayInfo.getUriSource(4);
      summaryPage = displayInfo.getUriSource(5);
      logsPage    = displayInfo.getUriSource(6);
      resultsInclude = displayInfo.getUriSource(1);
      summaryInclude = displayInfo.getUriSource(2);
      logsInclude    = displayInfo.getUriSource(3);
    }

    boolean logsOnSummaryPage = true;
    boolean showResults = resultsPage != null || resultsInclude != null;
    // A summary page entry with a null URI hides the summary tab; having no entry at all keeps the
    // built-in summary shown.
    boolean showSummary = summaryPage == null || summaryPage.getUri() != null;
    boolean showLogs = logsPage == null || logsPage.getUri() != null;
    // Logs get their own subtab only when the job type gives a logs page with a URI; in every
    // other case they are rendered inside the summary tab.
    if (logsPage != null && logsPage.getUri() != null) logsOnSummaryPage = false;
    request.setAttribute("showResults", new Boolean(showResults));
    request.setAttribute("showSummary", new Boolean(showSummary));
    // even if we show logs, if we have them on the summary page then we don't
    // want to have a Logs subtab....
    showLogs = showLogs && ! logsOnSummaryPage;
    request.setAttribute("showLogs", new Boolean(showLogs));
    // Because && binds tighter than ||, this reads showResults || (showLogs &&
    // !logsOnSummaryPage). showLogs already includes that test, so the second term is the same as
    // showLogs.
    boolean showSubtabs = showResults || showLogs && ! logsOnSummaryPage;
    request.setAttribute("showSubtabs", new Boolean(showSubtabs));

    String destPage = null;
    UriSource switchPage = null;        // switch to a global page

    // determine which tab was selected, if any...
    int whichPage = getPageTabIndex(pageInfo);
    // put that in a request... in theory, a subpage could know what page
    // was exposed by the tabbox that included it.
    request.setAttribute("selectedTab", new Integer(whichPage));

    // For a tab that is hidden, destPage is set to a redirect to a tab that can be shown. For a
    // tab with its own page, switchPage is set. Otherwise the content is included through request
    // attributes, and null is returned so the normal page renders.
    switch (whichPage)
    {
      case 0 :           // results tab
        if (! showResults)
        {
          // The fallback is chosen without checking showLogs, so with no results and no summary
          // this goes to the logs URL.
          destPage = showSummary ? sumDest : logDest;
        }
        else if (resultsPage != null)
        {
          switchPage = resultsPage;
        }
        else if (resultsInclude != null)
        {
          setUriSourceAttributes(pageInfo, resultsInclude);
        }
        break;

      case 1 :           // summary tab
        if (! showSummary)
        {
          destPage = showResults ? resDest : logDest;
        }
        else if (summaryPage != null)
        {
          switchPage = summaryPage;
        }
        else
        {
          request.setAttribute("ctxSummary", "/jobs/summaryDetails.jsp");
          if (summaryInclude != null)
            setUriSourceAttributes(pageInfo, summaryInclude);
        }
        // On the summary tab, logs are prepared and included whenever they have no separate tab,
        // whether or not the summary itself was redirected or switched.
        if (logsOnSummaryPage)
        {
          (new LogsBean()).prepareData(pageInfo);
          request.setAttribute("ctxLogs", "/jobs/logsDetails.jsp");
          if (logsInclude != null)
            setUriSourceAttributes(pageInfo, logsInclude);
        }
        break;

      case 2 :           // logs tab
        // only if we have a logs tab...
        if (showLogs && ! logsOnSummaryPage)
        {
          if (logsPage != null)
          {
            // override the destination page...
            switchPage = logsPage;
          }
          else if (showLogs)
          {
            (new LogsBean()).prepareData(pageInfo);
            request.setAttribute("ctxLogs", "/jobs/logsDetails.jsp");
            if (logsInclude != null)
              setUriSourceAttributes(pageInfo, logsInclude);
          }
        }
        // if there is no logs tab, forward to the results or summary page
        else
        {
          destPage = showResults ? resDest : sumDest;
        }
        break;
    }

    if (switchPage != null)
    {
      // Only a page switch adds jobName and action, because the target page lies outside this
      // results page's own parameters.
      if (jobName != null) pageParam.put("jobName", jobName);
      final String action = JobUtil.getProperty(pageInfo, "action");
      if (action != null) pageParam.put("action", action);

      destPage = ServletUtil.getServletContextPath(request, switchPage.getUri());
      // use the appropriate "get" method for the desired page
      // depending on its type
      if (switchPage.isJsp())
        destPage = URLUtil.getURL(destPage, pageParam, null);
      else
        destPage = PageUtil.getDestination(destPage, pageParam, null);
    }

    // A non-null destPage always replaces thePage. thePage is null at this point, because the
    // checks above return early.
    if (destPage != null)
    {
      thePage = new PageForward(destPage, true);
    }

    return thePage;
  }

  protected void updateDetailsButtons(final PageInfo pageInfo, final ResourceBundle bundle,
    final SummaryBean summBean, final boolean isRepeating, boolean isEditable, boolean isStoppable,
    final boolean isDeletable, boolean isSuspendable, boolean isResumable,
    boolean isRetryable, final boolean canCreateLike, String buttonTip)
  {
    final HttpServletRequest request = pageInfo.getServletRequest();

    // we pass this to the JSP to be used when formatting the messages
    // for start now, stop, retry, etc.
    final String targetStr = summBean.getTargetString();
    if (targetStr != null) request.setAttribute("jobTarget", targetStr);

    // restrict the operations by the numeric status of the execution
    final int nStatus = summBean.getStatus();
    // These statuses count as inactive. Status 8 blocks stop and suspend even for repeating jobs,
    // and status 6 blocks stop but still allows suspend.
    final boolean isActive = (nStatus != SchedulableEntity.STATUS_INACTIVE) &&
      (nStatus != SchedulableEntity.STATUS_ABORTED) &&
      (nStatus != SchedulableEntity.STATUS_FAILED) &&
      (nStatus != SchedulableEntity.STATUS_COMPLETED) &&
      (nStatus != SchedulableEntity.STATUS_STOPPED);

    // an inactive repeating job may still be stopped or suspended,
    // depending on its status.
    isStoppable &= isActive || (isRepeating &&
      (nStatus != SchedulableEntity.STATUS_SUSPENDED_USER) && (nStatus != SchedulableEntity.STATUS_STOPPED));
    isSuspendable &= isActive || (isRepeating &&
      (nStatus != SchedulableEntity.STATUS_STOPPED));

    // Resume and retry are allowed only for specific statuses. The &= keeps any restriction the
    // caller already applied.
    isResumable &= (nStatus == SchedulableEntity.STATUS_SUSPENDED_USER) ||
        (nStatus == SchedulableEntity.STATUS_SUSPEND_PENDING);

    isRetryable &= (nStatus == SchedulableEntity.STATUS_FAILED) ||
      (nStatus == SchedulableEntity.STATUS_ABORTED);

    // pick the tooltip resource for the operation buttons.
    buttonTip = null;
    // A tooltip is chosen only for the first matching case: retry first, then suspend on status 1,
    // then stop or suspend. The buttonTip passed in is always discarded.
    if (isRetryable)
      buttonTip = "FAILED_RETRY_TIP";
    else if (nStatus == SchedulableEntity.STATUS_SCHEDULED)
    {
      if (isSuspendable)
        buttonTip = "SCHEDULED_SUSPEND_TIP";
    }
    else if (isSuspendable || isStoppable)
    {
      buttonTip = "EXECUTING_STOP_AND_SUSPEND_TIP";
    }

    if (buttonTip != null)
      buttonTip = bundle.getString(buttonTip);

    // call the parent class to complete the update.
    super.updateDetailsButtons(pageInfo, bundle, summBean, isRepeating, isEditable,
      isStoppable, isDeletable, isSuspendable, isResumable, isRetryable, canCreateLike, buttonTip);
  }

  protected String getPageHeader(final PageInfo pageInfo)
  {
    // call super to decode common details
    super.getPageHeader(pageInfo);

    final HttpServletRequest request = pageInfo.getServletRequest();
    final ResourceBundle bundle = NLSUtil.getBundle(JobsResource.class.getName(), request);

    final String execId = JobUtil.getProperty(pageInfo, "execId");

    // this sets the buttons and other attributes that need
    // to be set on every page.
    try
    {
      // A failure here is logged and recorded in the request's "errors" table instead of being
      // thrown, so the page header is still built.
      updateDetailsButtons(pageInfo, bundle, execId);
    }
    catch (final Exception e)
    {
      m_log.error("error in ResultsController.getPageHeader", e);
      final Hashtable errors = JobUtil.getHashtable(request, "errors");
      errors.put("page attribute error", JobUtil.getExceptionMessage(e));
    }

    // create the obligatory header...
    final String jobType = JobUtil.getProperty(pageInfo, "jobType");
    final DisplayInfo displayInfo = getDisplayInfo(pageInfo, jobType);
    UriSource resultsInclude = null;
    UriSource resultsPage = null;
    if (displayInfo != null)
    {
      resultsInclude = displayInfo.getUriSource(1);
      resultsPage    = displayInfo.getUriSource(4);
    }

    boolean showResults = resultsInclude != null || resultsPage != null;

    final String path = pageInfo.getPath();
    final ServletContext context = pageInfo.getServletContext();
    Boolean showAdvanced = (Boolean)context.getAttribute("em.jobs.ui.advanced");
    // The context attribute is checked with Boolean.TRUE.equals, so when it is missing the format
    // with job name and scheduled date is used.
    final boolean showRunDetails = Boolean.TRUE.equals(showAdvanced);

    String replStr = null;
    if (! showRunDetails)
    {
      final String jobName = JobUtil.getProperty(pageInfo, "jobName");
      final String schedTime = JobUtil.getProperty(pageInfo, "schedDate");
      replStr = bundle.getString("LINK_JOB_JOB_LINK_FMT2");
      final Object[] args = {jobName, schedTime};
      replStr = MessageFormat.format(replStr, args);
    }
    else
    {
      final String tgtName = JobUtil.getProperty(pageInfo, "jobTarget");
      if (tgtName == null)
      {
        replStr = bundle.getString("LINK_JOB_RESULTS_LINK");
      }
      else
      {
        replStr = bundle.getString("LINK_JOB_RESULTS_LINK_FMT");
        final Object[] args = {tgtName};
        replStr = MessageFormat.format(replStr, args);
      }
    }

    String nlsHeader = null;
    // determine which tab was selected, if any...
    int whichPage = getPageTabIndex(pageInfo);
    switch (whichPage)
    {
      // On the results tab with no results, nlsHeader stays null, and the "No Results" default is
      // applied below.
      case 0 :           // results tab
        // try to use results tab if there are results.
        if (showResults)
          nlsHeader = replStr;
        break;

      case 1 :           // summary tab
        if (! showResults)
          nlsHeader = replStr;
        else
          nlsHeader = bundle.getString("LINK_JOB_SUMMARY_LINK_FMT");
        break;

      case 2 :           // logs tab
        nlsHeader = bundle.getString("LINK_JOB_LOG_LINK_FMT");
        break;
    }

    // if we still don't have a header, pick a default for the page.
    if (nlsHeader == null)
        nlsHeader = "No Results";
    else
      // replStr has been set to what we want to use in the substitution.
      nlsHeader = MessageFormat.format(nlsHeader, replStr);

    request.setAttribute("header", nlsHeader);

    return nlsHeader;
  }
}
