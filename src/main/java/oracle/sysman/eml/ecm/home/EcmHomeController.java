/*
 * Page handler for the configuration home page. prepareData puts a fresh EcmHomeBean in the
 * request, sets the help topic and publishes the link attributes. handleEvent reads the event
 * parameter. With no event it makes sure a per-session HashMap is stored in the cache manager
 * under CACHE_NAME. It hands sort, goto and viewConfig events to static EcmHomeBean handlers. Both
 * paths end by calling setEcmHomeLinks and delegating to the PageHandler base class.
 */
package oracle.sysman.eml.ecm.home;

import java.io.IOException;
import java.util.HashMap;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.ecm.HelpNoTopicFoundException;
import oracle.sysman.eml.ecm.OnlineHelp;
import oracle.sysman.eml.ecm.util.Trace;
import oracle.sysman.util.cabo.PageUtil;

public class EcmHomeController extends PageHandler 
{
  // Get the info for the HomePage.
  protected PageForward prepareData(PageInfo pageInfo)
              throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    // The bean is built from pageInfo on every call and exposed to the JSP under the ecmHome
    // attribute.
    request.setAttribute("ecmHome", new EcmHomeBean(pageInfo));

    try
    {
      // A missing help topic is only traced, so the page still renders without help.
      OnlineHelp.setJSPHelpTopic(pageInfo);
    }
    catch(HelpNoTopicFoundException h)
    {
      Trace.displayException(h);
    }  

    setEcmHomeLinks( pageInfo );

    return(super.prepareData(pageInfo));
  }


  // Handle request parameters.
  protected PageForward handleEvent(PageInfo pageInfo)
            throws ServletException, IOException
  {
    ServletContext context = pageInfo.getServletContext();
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession();
    String event = request.getParameter(EcmHomeConstants.EVENT);
    
    CacheManager cacheMgr = null;
    HashMap   ecmHomeTableData = null;
    
    // The cache manager is looked up as a service by class name from the servlet context, and the
    // cached map is read per session.
    cacheMgr = (CacheManager)
                     ServiceUtil.getService(context,
                              "oracle.sysman.emSDK.svc.cache.CacheManager");
    ecmHomeTableData =
            (HashMap)cacheMgr.getCachedObject(session, EcmHomeConstants.CACHE_NAME); 

    // No event means a plain load: the existing map is kept, or an empty one is created, and
    // either is stored again with Long.MAX_VALUE as the last argument. Testing for null first also
    // keeps the equals calls below from throwing.
    if(event == null)
    {
      if(ecmHomeTableData == null)
      {
        ecmHomeTableData = new HashMap();
      }
      cacheMgr.setCachedObject(session, EcmHomeConstants.CACHE_NAME, ecmHomeTableData, 
                                                                     Long.MAX_VALUE);
    }
    else if(event.equals("sort"))
    {
      EcmHomeBean.handleSort(pageInfo);
    }
    else if(event.equals("goto"))
    {
      EcmHomeBean.handleGoTo(pageInfo);  
    }
    else if(event.equals("viewConfig"))
    {
      EcmHomeBean.handleViewConfig(pageInfo);  
    }
    
    // Any other event value reaches this point with no handling beyond setting the links.
    setEcmHomeLinks( pageInfo );

    return(super.handleEvent(pageInfo));
  }
 
  /**
   * Sets the links needed by the home page as request attributes.
   * @param pageInfo the current page info
   */
  private static void setEcmHomeLinks(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String     consoleServletPath = null;

    // Get the path to the servlet context for the OMS console servlet.
    consoleServletPath = EMServletUtil.getConsoleServletPath(pageInfo.getServletContext()) + "/";

    request.setAttribute("importSnapshot", 
        PageUtil.getDestination(consoleServletPath + "ecm/track/impInventory?" +
            "event=Load&action_type=import_inv", null, null));

    // This destination carries track_wizard_type after a $ separator instead of in a query string.
    request.setAttribute("launchUpdateInContext", 
        PageUtil.getDestination(consoleServletPath + "ecm/track/update/updateWiz_Targets$track_wizard_type=UpdateInventoryCacheWizard", null, null));

    request.setAttribute("launchMultiHostsComparisonWizard", 
      PageUtil.getDestination(
      consoleServletPath + "ecm/track/compare/compareWizardSelectFirstTarget?" +
      EcmHomeConstants.EVENT + "=" + "getListOfHostTargets" + "&" +
      "multiSnapshotsComparisonCaseFlag" +
        "=" + "true", null, null));

    request.setAttribute("launchCompareInContext", 
      PageUtil.getDestination(
              consoleServletPath + "ecm/track/compare/compareWizardSelectFirstTarget?" +
              EcmHomeConstants.EVENT + "=" + "getListOfHostTargets", null, null));

    // Unlike the other links, these three patching and cloning entries are stored as relative
    // paths, not prefixed with the console path or passed through PageUtil.getDestination.
    request.setAttribute("FUNC_PATCHING_APPLY",
            "ecm/patch/patchWiz_Patch$init=patchFirst");
    request.setAttribute("FUNC_PATCHING_VIEW",
            "ecm/patch/patchCacheTable");
    request.setAttribute("FUNC_CLONING_HOME",
            "ecm/cloneHome/cloneWiz_SelectSource$init=srcFirst");

    /**************************************************
     * DBCloneLink                                    *
     **************************************************/
    // These are links to DBClone WF
    request.setAttribute( EcmHomeConstants.DBCLONE_LINK, PageUtil.getDestination(
            consoleServletPath + EcmHomeConstants.DBCLONE_ROOT
            + "dBClone" + "?" + EcmHomeConstants.EVENT + "="
            + EcmHomeConstants.RESET_EVENT_ECM, null, null));

    /**************************************************
     * ALL_DB_LIST_LINK                               *
     **************************************************/
    request.setAttribute(EcmHomeConstants.ALL_DB_LIST_LINK, PageUtil.getDestination(
        consoleServletPath + "database/reports/reports?"
        + EcmHomeConstants.TARGET_TYPE_NAME + "=" + EcmHomeConstants.DB_TARGET_TYPE
        + "&" + EcmHomeConstants.TARGET_NAME_NAME + "=" + EcmHomeConstants.LIST_TARGET_NAME
        + "&" + EcmHomeConstants.REPORT_TYPE_NAME + "=" + EcmHomeConstants.LIST_REPORT_TYPE, null, null));
  }

} // EcmHomeController
