/*
 * Handles the events of the update-inventory wizard: moving between pages, finishing by submitting
 * a snapshot collection job for the selected targets, going back to the calling page, and loading
 * a target list left in the session. The handlers share the CaptureDataInfo that
 * CaptureData.getCaptureInfoObject returns for the context and page, and its selected targets
 * drive the job. refresh and stepNext save the targets page through savePageData. finish and
 * returnToCaller both call cleanUp, which empties the selected targets and removes the
 * REFRESH_TARGET_LIST session attribute that loadMissing reads.
 */
package oracle.sysman.eml.ecm.track.update;

import java.sql.SQLException;
import java.text.DateFormat;
import java.util.Date;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.comm.ecm.trk.hc.BaseHostConfigurationType;
import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.eml.ecm.OnlineHelp;
import oracle.sysman.eml.ecm.track.Constants;
import oracle.sysman.eml.ecm.track.SnapshotFactory;
import oracle.sysman.eml.ecm.track.TrackUtilities;
import oracle.sysman.eml.ecm.track.capture.CaptureData;
import oracle.sysman.eml.ecm.track.capture.CaptureDataInfo;
import oracle.sysman.eml.ecm.track.capture.ShuttleData;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.eml.ecm.util.EcmUtil;

public class UpdateWizardHandler implements Constants
{
    /**
     * Saves the targets page as page 0 with no next page. A null result from that save leads
     * straight to finish, which submits the job; any non-null result is returned instead.
     */
    public static EventResult refresh(BajaContext ctx, Page page, PageEvent pEvent) throws Throwable
    {
        EventResult res = savePageData(0, ctx, page, pEvent, null);

        if (res == null)
        {
            return finish(ctx, page, pEvent);
        }

        return res;
    }

    public static EventResult stepNext(BajaContext bc, Page thisPage, PageEvent ev)
    {
        EventResult res = null;
        Page nextPage = null;
        String nextPageName = null;

        int selPageIndex = -1; // Length returned from client
        int curPageIndex = -1; // Index of current page  
        thisPage.getProperty("value");
        // The value parameter is a page count sent by the client; parseInt runs outside the try
        // block, so a non-numeric value throws NumberFormatException to the caller.
        String parmValue = ev.getParameter("value");

        // If page length is 2 then selPageIndex is 0, 3 -> 1 and so on ...
        selPageIndex = Integer.parseInt(parmValue) -1;

        // Any Throwable raised in this block, such as an out-of-range selPageIndex, is caught and
        // dropped, and stepNext then returns null.
        try
        {
            String pageName = thisPage.getName();
            String[] pageNames = UpdateConstants.S_WIZARDPAGES;

            // curPageIndex becomes this page's position in the wizard list, or stays -1 if the
            // page is not in the list.
            for (int i = 0; i < (pageNames).length; i++)
            {
                if (pageName.equals(pageNames[i]))
                {
                    curPageIndex = i;

                    break;
                }
            }

            // This second scan matches the same entry as the first, so i equals curPageIndex
            // inside it, and that number is the page number passed to savePageData.
            for (int i = 0; i < (pageNames).length; i++)
            {
                if (pageName.equals(pageNames[i]))
                {
                    nextPageName = pageNames[selPageIndex];

                    nextPage = new Page(nextPageName);

                    thisPage.setProperty(UpdateConstants.TRACK_WIZARD_TYPE, UpdateConstants.S_UPDATE_WIZARD);
                    nextPage.setProperty(UpdateConstants.TRACK_WIZARD_TYPE, UpdateConstants.S_UPDATE_WIZARD);

                    // Moving forward saves this page's input first and lets savePageData choose
                    // the result; otherwise the chosen page is shown without saving. Example: from
                    // the targets page with value 1, both indexes are 0, so the page is shown
                    // again unsaved.
                    if (curPageIndex < selPageIndex)
                    {   // Save data for the pages to be next
                        res = savePageData(i, bc, thisPage, ev, nextPage);
                    }
                    else
                    {
                        res = new UIEventResult(nextPage);
                    }

                    break;
                }
            }
        }
        catch (Throwable t)
        {}

        return res;
    }

    /**
     * Only page 0 has a saver, ShuttleData.savePageData, whose result is returned; any other page
     * number returns null. The help topic is set for the page in every case.
     */
    private static UIEventResult savePageData(int pageNumber, BajaContext ctx, Page page, PageEvent event, Page nextPage)
    {
        UIEventResult res = null;

        switch (pageNumber)
        {
        case 0: // ShuttleData for targets selection page
            res = ShuttleData.savePageData(ctx, page, event, nextPage);
            break;
        default :
            break;
        }

        OnlineHelp.setHelpTopic(ctx, page);

        return res;
    }

    // Create a Unique Job name
    public static String getJobName(BajaContext bc)
    {
        ResourceBundle rb = EcmUtil.getTrkMsgBundle(bc.getServletRequest());
        String jobId = rb.getString("CREATE_NEW_SNAPSHOT");
        Date d = new Date();
        // The name is the CREATE_NEW_SNAPSHOT message, a space, the date in the short style of the
        // request's locale, a space, and the time in the default time style of the default locale,
        // so two calls give different names only when the formatted date or time differs.
        String dt = DateFormat.getDateInstance(DateFormat.SHORT, bc.getLocaleContext()
                                               .getLocale()).format(d);
        String tm = DateFormat.getTimeInstance().format(d);
        String jobSuffix = new StringBuffer().append(jobId).append(" ")
                           .append(dt).append(" ")
                           .append(tm)
                           .toString();

        return jobSuffix;
    }

    /**
     * Names the snapshot with getJobName, empties the success and failed target lists, and submits
     * one collection job for the selected targets using the host configuration type and "current".
     * A null job GUID or an SQLException shows an error page that links to the previous page;
     * otherwise an information page links to the jobs status page. cleanUp runs in the finally
     * block on every path, including the error returns and any other exception, which goes on to
     * the caller.
     */
    public static EventResult finish(BajaContext bajaCtx, Page page, PageEvent event) throws Throwable
    {
        ResourceBundle rb = EcmUtil.getTrkMsgBundle(bajaCtx.getServletRequest());
        String errorMessage = null;
        String destination = null;

        try
        {
            CaptureDataInfo ci = CaptureData.getCaptureInfoObject(bajaCtx, page);
            String snapshotName = getJobName(bajaCtx);

            ci.setSnapshotId(snapshotName);
            // Clear the success and failed targets list to start fresh
            ci.getSuccessTargets().clear();
            ci.getFailedTargets().clear();

            Target targets[] = ci.getSelectedDtdTargets();
            String jobguid = null;

            // Submit the snapshot collection job for the selected targets
            jobguid = SnapshotFactory.submitSnapshotCollectionJob(TrackUtilities.getConnection (bajaCtx), ci.getSnapshotId(),
                    null, targets,
                    BaseHostConfigurationType.getInstance ().getInternalName (),
                    "current");

            // A null job GUID is reported here; an SQLException message is reported by the
            // handler below.
            if (jobguid == null)
            {
                errorMessage = rb.getString("JOB_FAILED_MSG");
            }

            // Because of the empty-string test, the error page appears here only when
            // JOB_FAILED_MSG is non-empty.
            if ((errorMessage != null) && (!errorMessage.equals("")))
            {
                return EcmUtil.displayError(rb.getString("JOB_FAILED_HDR"),
                        EcmSessionUtil.getPreviousPage( bajaCtx, page),
                        errorMessage);
            }

        }
        catch (SQLException e)
        {
            errorMessage = e.getMessage();

            return EcmUtil.displayError(rb.getString("JOB_FAILED_HDR"),
                    EcmSessionUtil.getPreviousPage( bajaCtx, page),
                    errorMessage);
        }
        finally
        {
            cleanUp(bajaCtx, page);
        }

        // Reached only when the job returned a GUID; by this point cleanUp has already run.
        destination = EcmSessionUtil.getJobsStatusPage(bajaCtx);

        EventResult br = EcmUtil.displayInformation( rb.getString("JOB_SUCCESS_HDR"), destination,
                                                 rb.getString("JOB_SUCCESS_MSG"));

        return br;
    }

    /**
     * The return URL is read before cleanUp empties the shared state. The returnToCaller call sits
     * in finally, so it is made whether or not cleanUp throws.
     */
    public static EventResult returnToCaller(BajaContext ctx, Page page, PageEvent event)
    {
        EventResult res = null;

        CaptureDataInfo obj = CaptureData.getCaptureInfoObject(ctx, page);
        String nextPage = obj.getReturnURL();

        try
        {
            cleanUp(ctx, page);
        }
        finally
        {
            res = EcmUtil.returnToCaller(ctx, page, event, nextPage);
        }

        return res;
    }
    
    /**
     * Empties the selected-target Vector in place rather than replacing it, so every holder of
     * that Vector sees it empty; a missing capture object or a missing list is skipped.
     * getSession() creates a session when none exists.
     */
    private static void cleanUp(BajaContext ctx, Page page)
    {
        // Clear the selected targets list
        CaptureDataInfo ci = CaptureData.getCaptureInfoObject(ctx, page);

        if (ci != null)
        {
            Vector selectedTargets = ci.getSelectedTargets();

            if (selectedTargets != null)
            {
                selectedTargets.removeAllElements();
            }
        }

        // Cleanup the missing targets session attribute
        HttpSession httpSess = ctx.getServletRequest().getSession();

        httpSess.removeAttribute("oracle.sysman.eml.ecm.track.REFRESH_TARGET_LIST");
    }

    /**
     * Rebuilds the selected targets from the comma-separated REFRESH_TARGET_LIST session attribute
     * and shows the same page again. Example: " a, ,b " splits into " a", " " and "b "; the blank
     * token is skipped, and the list becomes [a, b]. When the attribute is absent, the current
     * selection is left unchanged.
     */
    public static EventResult loadMissing(BajaContext ctx, Page page, PageEvent event)
    {
        new DictionaryData();

        HttpSession httpSess = ctx.getServletRequest().getSession();
        String targetNames = (String) httpSess.getAttribute("oracle.sysman.eml.ecm.track.REFRESH_TARGET_LIST");

        if (targetNames != null)
        {
            // Pass the targets
            CaptureDataInfo captureObj = CaptureData.getCaptureInfoObject(ctx, page);
            Vector selectedTargetsList = new Vector();
            
            StringTokenizer st = new StringTokenizer(targetNames, ",");

            while (st.hasMoreTokens())
            {
                String targetName = st.nextToken();

                if ((targetName == null) || (targetName.trim().length() == 0))
                {
                    continue;
                }

                selectedTargetsList.add(targetName.trim());
            }
            
            captureObj.setSelectedTargets(selectedTargetsList);
        }

        OnlineHelp.setHelpTopic(ctx, page);

        return new EventResult(page);
    }

}
