package oracle.sysman.eml.ecm.inv;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.UINode;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.eml.ecm.policy.PolicyController;
import oracle.sysman.eml.ecm.util.Trace;
import oracle.sysman.util.cabo.PageUtil;

/**
 * Class EcmInvController displays inventory data.
 */

public class EcmInvController extends PageHandler
{



  /**
   * This builds the inventory table and the critical patch warning. It exposes them as the request
   * attributes "EcmInv" and "EcmPatch", plus "renderClients", for the page to render.
   */
  protected PageForward prepareData(PageInfo pageInfo)
                        throws ServletException, IOException
  {
     HttpServletRequest request = pageInfo.getServletRequest();
     pageInfo.getProperties();

     // get the target information -- name and type
     String targetName = request.getParameter("target");
     String targetType = request.getParameter("type");

     // instantiate the bean and set the target name and type
     EcmInvBean bean = new EcmInvBean();
     bean.setTargetName(targetName);
     bean.setTargetType(targetType);

     // set it up with the default components
     bean.register("default");
     bean.setFormName("invForm");

     // Create the inventory table.
     UINode nodeA = bean.createInventoryTable(pageInfo);

     // Record whether clients are present.
     if (bean.getNumClients() > 0) {
        request.setAttribute("renderClients", Boolean.TRUE);
     } else {
        request.setAttribute("renderClients", Boolean.FALSE);
     }

     // Set the inventory node
     request.setAttribute("EcmInv", nodeA);

     // Next generate the critical patch details
     UINode nodeB =
       bean.getCriticalPatchWarning(pageInfo);
     request.setAttribute("EcmPatch", nodeB);

     // set the help topic for this page
     try
     {
       Help.setHelpTopic(request, "invhardware_and_software_configuration_page");
     }
     catch (Exception e)
     {
       Trace.displayException(e);
     }

    setEcmHomeLinks(pageInfo);

    // The parent handler runs only after every request attribute has been set.
    return super.prepareData(pageInfo);
  }


  /**
   * This uses a fresh bean, not the one from prepareData. DB is the only type registered with the
   * extra true flag.
   */
  public String getPageHeader(PageInfo pageInfo)
  {
     HttpServletRequest request = pageInfo.getServletRequest();
     pageInfo.getProperties();

     // get the target information -- name and type
     String targetName = request.getParameter("target");
     String targetType = request.getParameter("type");

     // instantiate the bean and set the target name and type
     EcmInvBean bean = new EcmInvBean();
     bean.setTargetName(targetName);
     bean.setTargetType(targetType);

     // register all the components
     bean.register("HW");
     bean.register("OS");
     bean.register("DB", true);
     bean.register("IAS");
     bean.register("OCS");

     String pageTitle = bean.getPageTitle(pageInfo);
     if (pageTitle != null)
       return pageTitle;
     else
       return null;
  }

  /**
   * Every link starts from the console servlet path plus "/". The results are stored as request
   * attributes for the page.
   */
  private static void setEcmHomeLinks(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest(); 
    // we need to set the various links here. 

    String ecmLink = EMServletUtil.getConsoleServletPath(pageInfo.getServletContext()) + "/";
    String implink = ecmLink + "ecm/track/impInventory";
    implink += "?event=Load";
    implink += "&action_type=";
    implink += "import_inv";
    request.setAttribute("importSnapshot", PageUtil.getDestination(implink, null, null));

    /* Update jobs in context */
    String updLink = ecmLink + "ecm/track/update/updateWiz_Targets";
    // The "$" segments sit inside the path. The result is
    // "<console>/ecm/track/update/updateWiz_Targets$track_wizard_type=UpdateInventoryCacheWizard".
    updLink += "$";
    updLink += "track_wizard_type";
    updLink += "=";
    updLink += "UpdateInventoryCacheWizard";
    
    request.setAttribute("launchUpdateInContext", PageUtil.getDestination(updLink, null, null));

    /* Compare jobs in context */
    String cmpLink  = null;
    cmpLink         = ecmLink + "ecm/track/compare/compareWizardSelectFirstTarget";
    cmpLink += "?event";
    cmpLink += "=";
    cmpLink += "initialiseComparison";
    cmpLink += "&";
    cmpLink += "multiSnapshotsComparisonCaseFlag";
    cmpLink += "=";
    cmpLink += "true";
    
    /* Comparison Wizard for Multiple Snapshots Comparison Case */
    request.setAttribute("launchMultiHostsComparisonWizard", PageUtil.getDestination(cmpLink, null, null));
    
    // The link is rebuilt from scratch so it leaves out multiSnapshotsComparisonCaseFlag, giving
    // "...compareWizardSelectFirstTarget?event=initialiseComparison".
    cmpLink = ecmLink + "ecm/track/compare/compareWizardSelectFirstTarget";
    cmpLink += "?event";
    cmpLink += "=";
    cmpLink += "initialiseComparison";

    request.setAttribute("launchCompareInContext", PageUtil.getDestination(cmpLink, null, null));

    /* set the context for the patching jobs */
    request.setAttribute("FUNC_PATCHING_APPLY", "ecm/patch/patchWiz_Patch$init=patchFirst");
    request.setAttribute("FUNC_PATCHING_VIEW", "ecm/patch/patchCacheTable");
    
    /* set the context for the cloning jobs */
    request.setAttribute("FUNC_CLONING_HOME", "ecm/cloneHome/cloneWiz_SourceHome$init=srcFirst");

    // Set the ECM DB provision Link
    String dbCloneLink =
      ecmLink + EcmInvConstants.DBCLONE_ROOT + "dBClone" + "?" + "event" + "=" +
      EcmInvConstants.RESET_EVENT_ECM;
    request.setAttribute(EcmInvConstants.DBCLONE_LINK,
                         PageUtil.getDestination(dbCloneLink, null, null));

    // Set the Database List link at the end of short-list.
    String allDBlist = ecmLink + "database/reports/reports";
    allDBlist += "?";
    allDBlist += EcmInvConstants.TARGET_TYPE_NAME;
    allDBlist += "=";
    allDBlist += EcmInvConstants.DB_TARGET_TYPE;
    allDBlist += "&";
    allDBlist += EcmInvConstants.TARGET_NAME_NAME;
    allDBlist += "=";
    allDBlist += EcmInvConstants.LIST_TARGET_NAME;
    allDBlist += "&";
    allDBlist += EcmInvConstants.REPORT_TYPE_NAME;
    allDBlist += "=";
    allDBlist += EcmInvConstants.LIST_REPORT_TYPE;
    request.setAttribute(EcmInvConstants.ALL_DB_LIST_LINK,
                         PageUtil.getDestination(allDBlist, null, null));

    // Set the policy violations and policy library links.
    String managePolicyViolationsLink = PolicyController.getManagePolicyViolationsURL(request);
    String policyLibraryLink = PolicyController.getLibraryPageURL(request);
    request.setAttribute(EcmInvConstants.CSA_SEARCH_LINK,
                         PageUtil.getDestination(ecmLink + 
                                                 "ecm/search/" + "searchCSAClients" + 
                                                 "$" + "INIT=true" + "$" + "doSearch=true" +
                                                 "?event=doSearch",
                                                 null, null));

                                                 
    request.setAttribute(EcmInvConstants.MANAGE_POLICY_VIOLATIONS_LINK,
                         managePolicyViolationsLink);
    request.setAttribute(EcmInvConstants.POLICY_LIBRARY_LINK,
                         policyLibraryLink);

  }
}
