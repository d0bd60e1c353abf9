package oracle.sysman.eml.ecm.patch;

import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.sysman.eml.ecm.HelpNoTopicFoundException;
import oracle.sysman.eml.ecm.OnlineHelp;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.eml.ecm.util.Trace;

/**
 *
 * This class provides the page handler that opens the View Criteria details
 * page for the patch selected in the patch results.
 *
 */

public class PatchCriteriaHandler {


  /**
   * Saves the user's current selection from the results, then opens the View Criteria page for the
   * chosen patch. It passes the ARU id and bug number as page properties that PatchCriteriaData
   * reads back.
   */
  public   static EventResult viewDetails(BajaContext context, Page page, PageEvent event) {
    final String S_ENTRYID = "entryId";
    final String S_PATCH   = "patch";
   
    EventResult res = null;

      EcmSessionUtil.getHttpServletResponse(context);
      HttpSession httpSess = EcmSessionUtil.getHttpSession(context);

      PatchWizardObject pwo = PatchWizardObject.getHandle(httpSess);
      // Must run before getARUPatchToApply so the selection just made is the one read; with no
      // patch selected, patchdata is null and the next lines throw.
      PatchWizardHandler.preservePatchResultsSelection(context,event);
      ARUPatchData patchdata = pwo.getARUPatchToApply();

      // Compute the destination page
      String nextPageName=PatchConsts.S_PAGE_VIEWCRITERIA;
      Page nextPage = new Page(nextPageName);
      nextPage.setProperty(S_ENTRYID, Long.toString(patchdata.getAruId()));
      nextPage.setProperty(S_PATCH, Long.toString(patchdata.getBugNo()));
      try {    
	  OnlineHelp.setPatchHelpTopic(context, nextPage);
      }
      catch (HelpNoTopicFoundException h) {
	  Trace.println(h.getMessage());
      }

      // do not reset the patch wizard object flag - resetWizardObject
      res=new UIEventResult(nextPage);

    return(res);
  }

}
