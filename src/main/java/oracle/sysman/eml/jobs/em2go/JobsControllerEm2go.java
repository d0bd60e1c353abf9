/*
 * Adapts the jobs controller to the em2go pages: it adds the small logo to the request, reads the
 * event from the request, and points the list, results and confirm pages at em2go versions, using
 * JobsListBeanEm2go for the job list.
 */
package oracle.sysman.eml.jobs.em2go;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.http.Em2goUtil;
import oracle.sysman.eml.ecm.util.EcmUtil;
import oracle.sysman.eml.jobs.JobUtil;
import oracle.sysman.eml.jobs.JobsController;
import oracle.sysman.eml.jobs.JobsListBean;

public class JobsControllerEm2go extends JobsController 
{

  protected PageForward doHandleEvent(PageInfo pageInfo, String eventName, String pageName, String ctxType, 
      String viewChoice, String execId, String jobId, String stepsets) 
        throws IOException, ServletException 
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String contextPath = request.getContextPath();
    request.setAttribute("oraclelogo", contextPath + "/images/em2go/pdaOracle.gif");

    // The incoming eventName argument is replaced by the "event" request parameter read through
    // Em2goUtil.
    eventName = Em2goUtil.getParameterFromRequest(request, "event");
    stepsets = Em2goUtil.getParameterFromRequest(request, "showStepsets");
    stepsets = null;
    // Stepsets are passed on as null, whatever the request held.
    return super.doHandleEvent(pageInfo, eventName, pageName, ctxType, viewChoice, execId, jobId, stepsets);
  }

  protected String getConfirmURI()
  {
    return EcmUtil.getConfirmURIEm2go();
  }
  
  protected String getJobsListPage()
  {
    return "jobs/em2go/jobsTable";
  }
  
  protected JobsListBean getJobsListBean()
  {
    return new JobsListBeanEm2go();
  }
  
  protected String getResultsPage()
  {
    return "jobs/em2go/results";
  }
  
  protected String getPageHeader(PageInfo pageInfo)
  {
    String pagePath = pageInfo.getPath();
    String ctxType  = JobUtil.getProperty(pageInfo, "ctxType");
    // showActionLink runs for every page, before the path check.
    showActionLink(pageInfo);
    // Only the jobs table page has a header; it builds a fresh list bean, sets its library mode
    // from ctxType, prepares its data and takes the header from it. All other paths return null.
    if("jobs/em2go/jobsTable".equals(pagePath))
    {
      JobsListBean jobs = getJobsListBean();
      jobs.setIsLibrary(ctxType);
      jobs.prepareData(pageInfo);        
      return jobs.getHeader();
    }
    return null;
  }
}
