package oracle.sysman.eml.jobs;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.resources.eml.jobs.JobsResource;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/**
 * This controller the following:
 * <ul>
 *   <li>provides the behaviors for the Run Details page.</li>
 * </ul>
 */
public class RunDetailsController extends JobsController
{
  private static final Category m_log
    = Category.getInstance(RunDetailsController.class);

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

    final Object[] propertyNames = {
      "execId",
      "showAdvSearch",
      "showStepsets",
      "filterStatus"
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
    // As with the job check below, a forward from the parent class ends processing here.
    if (thePage != null) return thePage;

    final HttpServletRequest request = pageInfo.getServletRequest();

    // decode the page data...
    final PageData data = PageData.getPageData(pageInfo.getPath());
    // The help topic is set only when the path maps to known page data, and before the job check,
    // so a forward from that check still has it.
    if (data != null)
    {
      Help.setHelpTopic(request, data.m_helpTopic);
    }

    // verify that we have a job that's valid...
    thePage = checkJobExists(pageInfo, "run");
    if (thePage != null) return thePage;

    final String path = pageInfo.getPath();

    // here's the stuff we'll put in the pageparams
    final String jobName = JobUtil.getProperty(pageInfo, "jobName");
    final String execId = JobUtil.getProperty(pageInfo, "execId");
    final String stepsets = JobUtil.getProperty(pageInfo, "showStepsets");
    final String resDest = ServletUtil.getServletContextPath(request, "jobs/results");
    final String filterStatus = JobUtil.getRequestParam(pageInfo, "filterStatus");
    final String submittedTo = JobUtil.getProperty(pageInfo, "submittedTo");

    Hashtable pageParam = new Hashtable(4, 4f);
    if (execId != null) pageParam.put("execId", execId);
    if (stepsets != null) pageParam.put("showStepsets", stepsets);

    // The execution id is stored on the session even when it is null. The other values read above
    // are computed here but not used further in this method.
    request.getSession().setAttribute("selectedExecId", execId);

    return thePage;
  }

  protected void updateDetailsButtons(final PageInfo pageInfo, final ResourceBundle bundle, final SummaryBean summBean,
    final boolean isRepeating, boolean isEditable, boolean isStoppable, final boolean isDeletable,
    boolean isSuspendable, boolean isResumable, final boolean isRetryable, final boolean canCreateLike, final String buttonTip)
  {
    // here's where we want to decode the run details bean...
    final ExecutionsInRunBean execsBean = new ExecutionsInRunBean();
    execsBean.setJobId(summBean.getJobId());
    execsBean.setExecutionNumber(summBean.getExecutionNumber());
    execsBean.prepareData(pageInfo);

    // The buttonTip passed in is always replaced by the run details tooltip.
    final String nlsTip = bundle.getString("RUN_DETAILS_OPERATION_TIP");

    // call the parent class to complete the update.
    super.updateDetailsButtons(pageInfo, bundle, summBean, isRepeating, isEditable,
      isStoppable, isDeletable, isSuspendable, isResumable, isRetryable, canCreateLike, nlsTip);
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
      // Any Throwable is recorded in the request's "errors" table instead of being thrown, so the
      // header below is always produced.
      updateDetailsButtons(pageInfo, bundle, execId);
    }
    catch (final Throwable tbl)
    {
      final Hashtable errors = JobUtil.getHashtable(request, "errors");
      errors.put("page attribute error", JobUtil.getExceptionMessage(tbl));
    }

    // create the obligatory header...
    final String path = pageInfo.getPath();
    final String jobName = JobUtil.getProperty(pageInfo, "jobName");
    final String schedTime = JobUtil.getProperty(pageInfo, "schedDate");
    String nlsHeader = bundle.getString("LINK_JOB_RUN_DETAILS_LINK_FMT2");

    // The pattern takes the job name as {0} and the scheduled date as {1}. Either value may be
    // null.
    nlsHeader = MessageFormat.format(nlsHeader, jobName, schedTime);
    request.setAttribute("header", nlsHeader);

    return nlsHeader;
  }
}
