package oracle.sysman.eml.ecm.track.compare;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Dictionary;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.servlet.util.RedirectUtils;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sch.TimeZoneInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.DateTimePageHandler;
import oracle.sysman.eml.ecm.OnlineHelp;
import oracle.sysman.eml.ecm.SubmitJobDateException;
import oracle.sysman.eml.ecm.resources.TrackResourceBundle;
import oracle.sysman.eml.ecm.track.Constants;
import oracle.sysman.eml.ecm.track.SnapshotStaleException;
import oracle.sysman.eml.ecm.track.TrackUtilities;
import oracle.sysman.eml.ecm.track.cc.utils.common.CommonUtility;
import oracle.sysman.eml.ecm.ui.ColumnInfo;
import oracle.sysman.eml.ecm.ui.EcmUIConstants;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;
import oracle.sysman.eml.ecm.ui.KeyedDisplayItem;
import oracle.sysman.eml.ecm.ui.SimpleDataObjectList;
import oracle.sysman.eml.ecm.util.EcmResourceBundle;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.eml.ecm.util.EcmUtil;
import oracle.sysman.util.cabo.BajaUtil;

/**
 * This class contains the event listeners for Comparison Wizard involving Multiple hosts.
 *
 */
public class ComparisonWizardHandler implements Constants
{

  // Column definitions for the host list tables
  private static final String[][] s_listOfHostTargetsUITableColumns = {
    {"displayName", TrackResourceBundle.class.getName(), "HOST", "yes"},
    {"remove", TrackResourceBundle.class.getName(), "Remove", "no"}};

  /**
  * Method initialiseComparison - first step of the comparison wizard, to be invoked
  *   when Comparison wizard is called from a particular target.
  *
  * @param bajaContext
  * @param currentPage
  * @param event
  *
  * @return EventResult
  *
  * @throws Exception
  */
  public static EventResult initialiseComparison(BajaContext bajaContext,
                                                 Page currentPage, PageEvent event)
                                          throws Exception
   {
     // Navigation target of this first wizard step; it is only set once the session pages are
     // cleared and the page info is built, so any failure on the way goes to the catch block
     // instead.
     Page nextPageToForward = null;

     try
     {
       // Drop pages left in the session by an earlier run of the wizard, so stale wizard data is
       // not carried into this comparison.
       EcmSessionUtil.removeSessionPages(bajaContext);
       OracleConnection connection = TrackUtilities.getConnection(bajaContext);

       // Gather all the information, and store them in the local instance of the following class
       SnapshotComparisonPageInfo snapshotComparisonPageInfo =
                             new SnapshotComparisonPageInfo(connection, bajaContext,
                                                            currentPage, event);


       // --- Prepare for next page ---
       String multiSnapshotsComparisonCaseFlag_initComp = event.getParameter("multiSnapshotsComparisonCaseFlag");

       // No page properties are passed here; only the event that fills in the host list on the
       // first-target page.
       HashMap pageProperties = new HashMap();
       HashMap pageEvent = new HashMap();
       pageEvent.put("event", "getListOfHostTargets");
       // The multi-comparison flag is forwarded only when the caller gave it, so the next page can
       // choose between the two-target and the multi-host sequence.
       if (multiSnapshotsComparisonCaseFlag_initComp!=null)
         {
           pageEvent.put("multiSnapshotsComparisonCaseFlag", multiSnapshotsComparisonCaseFlag_initComp);
         }

       String urlToForward =
         snapshotComparisonPageInfo.getPagePathWithPagePropertiesAndEvent(bajaContext,
                                               "ecm/track/compare/compareWizardSelectFirstTarget",
                                               pageProperties, pageEvent);

       // Redirect rather than render, so the browser URL names the wizard page and its event.
       nextPageToForward = RedirectUtils.getRedirectPage(urlToForward);

       // Set the help topic for the page
       OnlineHelp.setHelpTopic(bajaContext,nextPageToForward);
     }
     catch(Exception ex)
       {
          // Any failure while starting the wizard shows a generic comparison error and returns to
          // the page before the current one.
          ResourceBundle rb = EcmUtil.getTrkMsgBundle(bajaContext.getServletRequest());
          String strMessage = rb.getString("ERROR_SHOWING_COMPARISON_DETAILS");
          return EcmUtil.displayError( strMessage,
                                    EcmSessionUtil.getPreviousPage(bajaContext, currentPage),
                                       ex, bajaContext.getServletRequest());
       }

     // Reached only when no exception was thrown, so nextPageToForward is set by this point.
     return new UIEventResult(nextPageToForward);
   }





  /**
  * Method gotoPageForSchedulingHostToHostsComparison - first step of the comparison wizard, to be invoked
  *   when Comparison 'Compare To host(s)' wizard is called from a particular target.
  *
  * @param bajaContext
  * @param currentPage
  * @param event
  *
  * @return EventResult
  *
  * @throws Exception
  */
  public static EventResult gotoPageForSchedulingHostToHostsComparison(BajaContext bajaContext,
                                                 Page currentPage, PageEvent event)
                                          throws Exception
   {
     // Entry point for comparing one host or imported file against several hosts; it skips the
     // first-target page and goes straight to the comparison-hosts page.
     Page nextPageToForward = null;

     try
     {
       // Start from a clean set of wizard session pages, the same as initialiseComparison.
       EcmSessionUtil.removeSessionPages(bajaContext);
       OracleConnection connection = TrackUtilities.getConnection(bajaContext);

       // Gather all the information, and store them in the local instance of the following class
       SnapshotComparisonPageInfo snapshotComparisonPageInfo =
                             new SnapshotComparisonPageInfo(connection, bajaContext,
                                                            currentPage, event);


       // --- Prepare for next page with 'multiSnapshotsComparisonCaseFlag' set to "true" ---
       // Which means that if further navigation is done across the wizard, then
       //    next page names should follow the 'multiple targets' sequence.

       // If host name was passed as part of page properties, then pass it along to next page
       // through page properties.
       String targetName_initComp = (String)currentPage.getProperty("target");
       // A snapshot GUID and an imported file name are present when the comparison starts from
       // file contents rather than from a live host.
       String snapshotGUID_initComp = (String)currentPage.getProperty("snapshotguid");
       // Each of these three properties is optional; only the non-null ones are copied forward.
       String importedFileName_initComp = (String)currentPage.getProperty("importedFilename");

       // The flag is always "true" here, so every later page follows the multi-host page sequence.
       HashMap pageProperties = new HashMap();
       pageProperties.put("multiSnapshotsComparisonCaseFlag", "true");
       if (targetName_initComp!=null)
         {
           // The launching target becomes the reference target that the selected hosts are
           // compared against.
           pageProperties.put("firstCompareTarget", targetName_initComp);
         }
       if (snapshotGUID_initComp!=null)
         {
           // The snapshot GUID is renamed to "fileGUID" here; later wizard pages and the job
           // submission read it under that name.
           pageProperties.put("fileGUID", snapshotGUID_initComp);
         }
       if (importedFileName_initComp!=null)
         {
           // The file name is carried as "firstCompareFile"; getListOfHostTargets and the header
           // methods treat its presence as the file-comparison case.
           pageProperties.put("firstCompareFile", importedFileName_initComp);
         }

       HashMap pageEvent = new HashMap();
       // The comparison-hosts page loads through getMultiListOfHostTargets, which builds an empty
       // host table on first entry.
       pageEvent.put("event", "getMultiListOfHostTargets");

       String urlToForward_initComp =
         snapshotComparisonPageInfo.getPagePathWithPagePropertiesAndEvent(bajaContext,
                                               "ecm/track/compareWizard/compareWiz_ComparisonHosts",
                                               pageProperties, pageEvent);

       // Same redirect and help-topic pattern as initialiseComparison.
       nextPageToForward = RedirectUtils.getRedirectPage(urlToForward_initComp);

       // Set the help topic for the page
       OnlineHelp.setHelpTopic(bajaContext,nextPageToForward);
     }
     catch(Exception ex)
       {
          // Errors are reported the same way as in initialiseComparison.
          ResourceBundle rb = EcmUtil.getTrkMsgBundle(bajaContext.getServletRequest());
          String strMessage = rb.getString("ERROR_SHOWING_COMPARISON_DETAILS");
          return EcmUtil.displayError( strMessage,
                                    EcmSessionUtil.getPreviousPage(bajaContext, currentPage),
                                       ex, bajaContext.getServletRequest());
       }

     // Only reached on success.
     return new UIEventResult(nextPageToForward);
   }



   /**
     * Method to save page data
     *
     * @param context
     *
     */
   public static UIEventResult savePageData(BajaContext context, Page page, PageEvent event) throws Throwable
   {
    // Validates and saves input for the page being left. A non-null result stops navigation and is
    // shown in place of the next page.
    String pageOn = page.getName();
    // Stays null for every page except Schedule, so continueNext only goes on with navigation when
    // nothing needed reporting.
    UIEventResult res = null;

    // Next from the comparison-hosts page needs at least one host in the list. getHostNameList
    // with count 1 returns "" only when the list is empty. Moving back is allowed without a
    // selection.
    if (pageOn.equals("ecm/track/compareWizard/compareWiz_ComparisonHosts") &&
              !isBack(page, event) && getHostNameList(context, 1).trim().length() == 0)
    {
      // Messages come from the tracking bundle for the request's locale.
      ResourceBundle rb = EcmUtil.getTrkMsgBundle(context.getServletRequest());
      String msg = rb.getString("MSG_NOSELECT");
      // The error result is returned at once, so nothing is saved for this page.
      res = EcmSessionUtil.createErrorMessage(page, null, rb.getString("MSGHDR_NOSELECT"), msg, null);
      return res;
    }

    // When on this compare wiz page, any information entered (or updated) must be saved and
    //  forwarded to avoid session variable loss.
    if (pageOn.equals("ecm/track/compareWizard/compareWiz_Schedule"))
    {
      // The schedule page's saved data is read back and updated, not replaced, so the date/time
      // values stored under the same key are kept.
      DictionaryData data = new DictionaryData();
      data = (DictionaryData)CommonUtility.
                                getSessionData(context, "dataHandlerResult" +
                                                        page.getName());

      // If nothing was saved yet (first save), start from an empty dictionary.
      if (data == null)
        data = new DictionaryData();

      //Extract job name
      data.put("jobName", event.getParameter("jobName"));

      //Extract job desc
      data.put("jobDesc", event.getParameter("jobDesc"));


      // The job name and description are written back under "dataHandlerResult" plus the page
      // name; getJobName and getJobDesc read that key and prefer these values over the defaults.
      CommonUtility.setSessionData(context, "dataHandlerResult" +
                                        page.getName(), data);


       // Forward the buck to Date/Time page handler
       res = DateTimePageHandler.handleDateTimeData(context,page, event);
    }


    // Set the help topic for the page
    OnlineHelp.setHelpTopic(context,page);

    // Null means the data was saved and navigation may go on.
    return res;
  }








  /*********************************************************
    * Event method continueNext - implements Next button functionality. If there are other
    *   input fields to be processed, it forwards to corresponding DataHandler and gets back
    *   to the next page.
    *
    * Depending on the comparisonMode and snapshot comparison context, sequence of wizard page
    *   to be shown to user, could be different, navigated accordingly.
    *
    * @param context
    *
    *********************************************************/
    public static EventResult continueNext(BajaContext bajaContext,Page page, PageEvent event)
    {
      // Handles the Next button and the train links. Any Throwable is turned into a "failed save"
      // message on the current page.
      StringBuffer urlToForward = null;
      Page nextPage = null;

      // Stays null unless savePageData reports an error.
      UIEventResult res = null;

      // Any non-null value other than "false" selects the multi-host sequence.
      try
        {
          // --- Special case for direct comparison of file contents to hosts ---
          // Set the page property 'multiSnapshotsComparisonCaseFlag' value to true where comparison
          //    cases as multiple types (and if related pages are to be modified).
          String multiSnapshotsComparisonCaseFlag = (String)page.getProperty("multiSnapshotsComparisonCaseFlag");

          // Input is saved before moving on, so validation errors keep the user on the current
          // page.
          String pageOn = page.getName();
          res = savePageData(bajaContext,page, event);
          // Save or validation error: show it and do not navigate.
          if (res != null)
            return res;

          // The first-target page serves both flows: the two-target comparison and the start of
          // the multi-host wizard.
          if (pageOn.equals("ecm/track/compare/compareWizardSelectFirstTarget"))
           {
              // In multi-host mode the next page comes from the wizard sequence in getNextPage.
              if (multiSnapshotsComparisonCaseFlag!=null && !multiSnapshotsComparisonCaseFlag.equals("false"))
               {
                  // getNextPage returns null when the event has no "value" parameter, and toString
                  // below then throws. That exception is reported as a failed save.
                  urlToForward = getNextPage(bajaContext,page,event);
               }
             else
               {
                  // Two-target flow: the row chosen in the host table becomes the first target of
                  // the comparison.
                  String firstTargetName =
                    (String)EcmUIUtil.getSelectedTableItemFromSession(bajaContext, page, event,
                                                      "listOfHostTargetsTable", "displayName");

                  HashMap pageProperties = new HashMap();
                  HashMap pageEvent = new HashMap();
                  // With no row selected, the second-target page opens without a first target.
                  if (firstTargetName!=null)
                     pageProperties.put("firstCompareTarget", firstTargetName);
                  pageEvent.put("event", "getListOfHostTargets");


                  // The second-target page loads its host list through the same
                  // getListOfHostTargets event.
                  String urlToForward_next = EcmUIUtil.constructURLWithPageProperties(bajaContext,
                                               "ecm/track/compare/compareWizardSelectSecondTarget",
                                                                pageProperties,
                                                                pageEvent);

                  // StringBuffer so both branches produce the same type for the redirect below.
                  urlToForward = new StringBuffer(urlToForward_next);
               }
            }
           else // All other cases (not on first host selection page)
            {
              // Every other wizard page uses the sequence-driven navigation.
              urlToForward = getNextPage(bajaContext,page,event);
            }


          // If urlToForward is null, this line throws and the catch block shows the save error.
          nextPage = RedirectUtils.getRedirectPage(urlToForward.toString());

          // Set the help topic for the page
          OnlineHelp.setHelpTopic(bajaContext,nextPage);

          // Successful navigation result, returned below.
          res = new UIEventResult(nextPage);

        } catch (Throwable t) {
          // Failures here use the generic ECM bundle, not the tracking bundle used elsewhere.
          ResourceBundle ecm_rb =
              NLSUtil.getBundle(EcmResourceBundle.class.getName(),
                                bajaContext.getServletRequest());
          // The Throwable is attached to the message so the cause is reported along with it.
          res = EcmSessionUtil.createErrorMessage(page, null, ecm_rb.getString("ERRHDR_FAILEDSAVE"),
                                 ecm_rb.getString("ERRMSG_FAILEDSAVE"),t);
          // Error result for the catch path.
          return res;
        }

        // Either the redirect to the next page or a save error.
        return res;
    }


    /**
     * This method basically clears the job name and description for the next set of comparison trying from
     * compare wizard
     *
     *
     */
    private static void clearJobInfo(BajaContext context)
    {
      // Blanks the saved job name and description on the schedule page, so getJobName and
      // getJobDesc fall back to the generated defaults on the next pass through the wizard.
      DictionaryData data = new DictionaryData();
      data = (DictionaryData)CommonUtility.getSessionData(context,
                                                         "dataHandlerResultecm/track/compareWizard/compareWiz_Schedule");

      // If the schedule page was never saved, there is nothing to clear. Date/time values stored
      // under the same key are left as they are.
      if (data != null)
       {
          // Empty strings count as "not set" because getJobName and getJobDesc also check for a
          // non-zero length.
          data.put("jobName", "");
          data.put("jobDesc", "");
          // Written back under the same literal key that savePageData builds from the Schedule
          // page name.
          CommonUtility.setSessionData(context,
                                       "dataHandlerResultecm/track/compareWizard/compareWiz_Schedule", data);
       }

    }



    /**
     * This method basically sets the file contents GUID (and name of upload file) as
     *   page properties given to page parameter. This will be used in the case of
     *   direct comparison between upload file contents and multiple hosts.
     *
     * @param pageProperties Hashmap into which properties will be set.
     * @param currentPage Page whose property needs to be checked for.
     */
    private static void _setFileToHostsComparisonProperties(HashMap pageProperties, Page currentPage)
    {
      // --- In the case of direct comparison of file contents to hosts, we need to carry
      //    on 'fileGUID' to successive pages (in the compare wizard). ---
      String fileContentsGUID = (String)currentPage.getProperty("fileGUID");
      // Copies the file-comparison properties from the current page to the next one. Each is
      // copied only when present, so a host-to-hosts comparison adds neither key.
      if (fileContentsGUID!=null)
        {
          // Later pages and doSubmitJob read the file GUID from page properties, so dropping it
          // here would make the job compare a host instead of the file.
          pageProperties.put("fileGUID", fileContentsGUID);
        }
      // "firstCompareFile" is carried separately from the GUID; it is the display name used in
      // headers and as the job's reference name.
      String fileName = (String)currentPage.getProperty("firstCompareFile");
      if (fileName!=null)
        {
           // The map is changed in place; callers pass the map they then hand to the URL builder.
           pageProperties.put("firstCompareFile", fileName);
        }

    }



    /**
      * Implementation to return Next page depending on the comparison case.
      *
      *
      */
    public static StringBuffer getNextPage(BajaContext bajaContext, Page page, PageEvent event)
              throws Throwable
    {
      // Resolves the wizard train: "value" is the 1-based step number of the page being requested
      // in Constants.S_WIZARDCOMPARESEQ. Example: value "3" selects pageNames[2].
      final String S_VALUE = "value";
      // Returns null when there is no "value" parameter or the selected step is not one of the
      // four pages handled below; callers must handle that.
      Page nextPage = null;
      String nextPageName = null;
      int selPageIndex = -1;
      int curPageIndex = -1;
      StringBuffer nextPageURL = null;
      boolean backSelected = false;
      String eventName = null;

      // Without a step number there is no navigation target.
      if (event.getParameter(S_VALUE) != null)
      {
        // Moving to an earlier step reuses the URL the session recorded for the page before this
        // one instead of rebuilding it, so that page's properties come back unchanged.
        backSelected = isBack(page, event);
        if (backSelected)
        {
          // The back path returns here, so backSelected is false for the rest of this method.
          nextPageURL = new StringBuffer(EcmSessionUtil.getPreviousPageURL(bajaContext,page));
          return nextPageURL;
        }

        // A non-numeric value throws NumberFormatException, and a value of 0 or above the sequence
        // length throws ArrayIndexOutOfBoundsException. Both reach the caller's catch block.
        selPageIndex = Integer.parseInt(event.getParameter(S_VALUE));
        String pageNames[] = Constants.S_WIZARDCOMPARESEQ;
        nextPageName = pageNames[selPageIndex - 1];

        // Going back to the first step restarts host selection in multi mode. The job name and
        // description are cleared so new defaults are generated.
        if (nextPageName.equals("ecm/track/compare/compareWizardSelectFirstTarget"))
        {
            HashMap pageProperties = new HashMap();
            // Needed so that page's Next goes through getNextPage again rather than to the
            // second-target page.
            pageProperties.put("multiSnapshotsComparisonCaseFlag", "true");
            String urlToForward =
              EcmUIUtil.constructURLWithPageProperties(bajaContext,
                                  "ecm/track/compare/compareWizardSelectFirstTarget",
                                                         pageProperties, null);

            nextPageURL = new StringBuffer(urlToForward);

            // Clearing happens before the redirect is built and does not depend on whether the
            // schedule page was ever visited.
            clearJobInfo(bajaContext);


          }

           else
          if (nextPageName.equals("ecm/track/compareWizard/compareWiz_ComparisonHosts"))
          {
            // Here, if page properties are needed, create Hashmap parameter as shown:
            HashMap pageProperties = new HashMap();
            // The page event stays empty if the user is going back, so the page would be shown
            // from session data without reloading.
            HashMap pageEvent = new HashMap();

            // The host chosen on the first-target page becomes the reference target.
            if (!backSelected)
            {
              //get First Compare Target name. It is assumed this is selected already
              String rowKey = (String)EcmUIUtil.getSelectedTableItemFromSession(bajaContext, page, event,
                                                    "listOfHostTargetsTable", "displayName");


            // And add to page properties
              String listOfFirstSelectedTargets = (String)EcmUIUtil.getSelectedTableItemFromSession(bajaContext, page, event,
                                                                                          "listOfHostTargetsTable", "displayName");
              // A null selection is stored as a null property value.
              pageProperties.put("firstCompareTarget", listOfFirstSelectedTargets);

              // A new reference host means the old job defaults, which name that host, no longer
              // apply.
              clearJobInfo(bajaContext);
            }

            // Every multi-host page keeps the flag so its own Next goes through this method.
            pageProperties.put("multiSnapshotsComparisonCaseFlag", "true");

            if (!backSelected )
             {
               // getMultiListOfHostTargets returns at once when the page data is already in the
               // session, so hosts already added are kept when this page is reached again.
               eventName = "getMultiListOfHostTargets";
               pageEvent.put("event", eventName);
             }

            String urlToForward = EcmUIUtil.constructURLWithPageProperties(bajaContext,
                                                                "ecm/track/compareWizard/compareWiz_ComparisonHosts",
                                                                pageProperties, pageEvent);

            nextPageURL = new StringBuffer(urlToForward);
          }

           else
          if (nextPageName.equals("ecm/track/compareWizard/compareWiz_Schedule"))
          {
            // Here, if page properties are needed, create Hashmap parameter as shown:
            HashMap pageProperties = new HashMap();
            // The schedule page needs the file properties, because doSubmitJob later reads
            // "fileGUID" from the page it is called on.
            HashMap pageEvent = new HashMap();

            pageProperties.put("multiSnapshotsComparisonCaseFlag", "true");
            // Only copies keys that exist on the current page.
            _setFileToHostsComparisonProperties(pageProperties, page);

             if (!backSelected)
             {
               // getScheduleData rebuilds the job name and description, preferring the values the
               // user already saved.
               eventName = "getScheduleData";
               pageEvent.put("event", eventName);
             }

            String urlToForward = EcmUIUtil.constructURLWithPageProperties(bajaContext,
                                                                "ecm/track/compareWizard/compareWiz_Schedule",
                                                                pageProperties, pageEvent);

            nextPageURL = new StringBuffer(urlToForward);
          }

           else
          if (nextPageName.equals("ecm/track/compareWizard/compareWiz_Review"))
          {
            // Here, if page properties are needed, create Hashmap parameter as shown:
            HashMap pageProperties = new HashMap();
            // The review page needs the same carried properties as the schedule page.
            HashMap pageEvent = new HashMap();

            pageProperties.put("multiSnapshotsComparisonCaseFlag", "true");
            _setFileToHostsComparisonProperties(pageProperties, page);

            if (!backSelected)
            {
              // getReviewData gathers the summary, schedule time and job details for display.
              eventName = "getReviewData";
              pageEvent.put("event", eventName);
            }

           String urlToForward = EcmUIUtil.constructURLWithPageProperties(bajaContext,
                                                                "ecm/track/compareWizard/compareWiz_Review",
                                                                pageProperties, pageEvent);

            nextPageURL = new StringBuffer(urlToForward);

          }
      }


      // Null when the step does not match one of the pages above.
      return nextPageURL;
   }

   /**
   * Determines whether specified redirection is back.
   *
   * @return True if redirection from current page is to a previous page. This is done by checking the S_VALUE
   *         parameter on the next page, which is associated with the step # of the wizard
  */
  private static boolean isBack(Page page, PageEvent event)
  {
    // Same step-number parameter as getNextPage, 1-based into S_WIZARDCOMPARESEQ.
    final String S_VALUE = "value";
    // These stay -1 if a page is not in the sequence. A current page outside the sequence
    // therefore never counts as back, because -1 is never greater than a found index.
    int idxOn = -1;
    int idxNext = -1;

    String value = (String) event.getParameter(S_VALUE);
    // Without a step number the event is not train navigation, so it is not back.
    if (value == null)
      return false;

    // A bad value throws here, just as in getNextPage.
    int selPageIndex = Integer.parseInt(value);
    String pageOn = page.getName();
    String pageNames[] = Constants.S_WIZARDCOMPARESEQ;
    String nextPageName = pageNames[selPageIndex - 1];

    // Finds both positions in one pass. If a name appears twice in the sequence, the last match
    // wins.
    for (int i = 0; i < pageNames.length; i++)
    {
      if (pageOn.equals(pageNames[i]))
        idxOn = i;
      if (nextPageName.equals(pageNames[i]))
        idxNext = i;
    }
    // Back means the target step comes earlier than the current one. Example: on step 3 (index 2)
    // with value "2" (index 1), 2 > 1 gives true. Choosing the current step gives false.
    return idxOn > idxNext;
  }


   /**
    * Leaves the wizard to the destination stored for this page by getListOfHostTargets, or to the
    * functions page if nothing was stored.
    */
   public static EventResult back(BajaContext bajaContext,Page page, PageEvent event)
   {
     // Access session data
     Object[] backButtonDestinationInfo =
               (Object[])CommonUtility.getSessionData(bajaContext,
                   SnapshotComparisonConstants.SESSION_KEY_FOR_COMPARE_WIZARD_BACK_BUTTON_DESTINATION_INFO +
                                                 page.getName());


     // If not found, take default destination.
     if(backButtonDestinationInfo == null)
       return EcmUtil.returnToFunctions(bajaContext, page);


     // If found, retrieve all information appropriately
     String savedPageName = (String)backButtonDestinationInfo[0];
     // The stored entry is {page name, properties Dictionary or null, event name}, in the order
     // getListOfHostTargets writes it.
     Dictionary savedPageProperties = (Dictionary)backButtonDestinationInfo[1];
     // The properties may be null when the stored destination is the first-target page.
     String savedEventName = (String)backButtonDestinationInfo[2];

     // Now construct page and forward to it
     Page savedPage = EcmUIUtil.constructPage(bajaContext, savedPageName, savedPageProperties, savedEventName);

     // Clear/remove the Back button destination information which is the session, as we are
     //  about to leave the wizard.
     CommonUtility.removeSessionData(bajaContext,
             SnapshotComparisonConstants.SESSION_KEY_FOR_COMPARE_WIZARD_BACK_BUTTON_DESTINATION_INFO);

     // Set the help topic for the page
     OnlineHelp.setHelpTopic(bajaContext,savedPage);

     // Redirects to the stored page rebuilt with its properties and event.
     return new UIEventResult(savedPage);
   }

   /**
     * Event method Cancel -- takes previous page from the session (or where entered
     * the Snapshot comparison wizard) and destructs all the wizard sessions and forwards to it.
     * If previous page was not found, then takes to Functions page.
     *
     * @param bajaContext
     *
     * @return Cancel page/function page
     */
   public static EventResult cancel(BajaContext bajaContext,Page page, PageEvent event)
   {

     // Access session data
     Object[] cancelButtonDestinationInfo =
               (Object[])CommonUtility.getSessionData(bajaContext,
                   SnapshotComparisonConstants.SESSION_KEY_FOR_COMPARE_WIZARD_CANCEL_BUTTON_DESTINATION_INFO);


     // Next, remove necessary session data that has been carried forward for servicing the wizard
     EcmSessionUtil.removeSessionPages(bajaContext);

     // If not found, take default destination.
     if(cancelButtonDestinationInfo == null)
     {
       // Set the help topic for the page
       OnlineHelp.setHelpTopic(bajaContext,page);

       // No stored destination, so the user goes to the functions page. The wizard session pages
       // were already removed above.
       return EcmUtil.returnToFunctions(bajaContext, page);
     }


     // If found, retrieve all information appropriately
     String savedPageName = (String)cancelButtonDestinationInfo[0];
     // Same three-element layout as the Back destination: page name, properties, event.
     Dictionary savedPageProperties = (Dictionary)cancelButtonDestinationInfo[1];
     // The default entry written by getListOfHostTargets is {"functions", null, null}.
     String savedEventName = (String)cancelButtonDestinationInfo[2];

     // Now construct page and forward to it
     Page savedPage = EcmUIUtil.constructPage(bajaContext, savedPageName, savedPageProperties, savedEventName);

     // Clear/remove the Cancel button destination information which is the session, as we are
     //  about to leave the wizard.
     CommonUtility.removeSessionData(bajaContext,
             SnapshotComparisonConstants.SESSION_KEY_FOR_COMPARE_WIZARD_CANCEL_BUTTON_DESTINATION_INFO);

     // Set the help topic for the page
     OnlineHelp.setHelpTopic(bajaContext,savedPage);

     // Cancel also removes the wizard pages from the session, which Back does not.
     return new UIEventResult(savedPage);
   }



  /**
   * Event method getListOfHostTargets - to put the next page (1st host selection) with
   *     list of host names.
   *
   * @param bajaContext
   *
   * @return UIEventResult to a UI with the list of host
   */
   public static EventResult getListOfHostTargets(BajaContext bajaContext,
                                                  Page currentPage, PageEvent event)
                                          throws Throwable
   {
      // Fills the host-selection page (first target, second target or add-hosts) and records where
      // Back and Cancel should lead.
      DictionaryData data = null;
      // A null result lets the framework render the requested page with the session data stored
      // below.
      UIEventResult uiEventResult = null;


      try
      {
          // The return value is not used; the call is kept in this order.
          EcmSessionUtil.getPreviousPageURL(bajaContext, currentPage);

          // Query to retrieve Host names
          String query = "select target_type, display_name, target_name  from mgmt_targets where target_type = ? ";

          OracleConnection conn = TrackUtilities.getConnection(bajaContext);
          // The object is created only for its constructor's side effects; the instance is not
          // kept.
          new SnapshotComparisonPageInfo(conn, bajaContext, currentPage, event);

          // The search text from the current request wins; otherwise the one carried as a page
          // property is used.
          String searchPhrase = event.getParameter("searchName");
          if (searchPhrase == null)
            {
                searchPhrase = (String)currentPage.getProperty("searchName");
            }

          // Get the filecontent
          boolean fileComparison = false;

          data = new DictionaryData();

          // The flag may arrive as a request parameter or as a page property; the request
          // parameter wins.
          String multiSnapshotsComparisonCaseFlag_getListOfHostTgts = event.getParameter("multiSnapshotsComparisonCaseFlag");
          if (multiSnapshotsComparisonCaseFlag_getListOfHostTgts==null)
             multiSnapshotsComparisonCaseFlag_getListOfHostTgts =
               (String)currentPage.getProperty("multiSnapshotsComparisonCaseFlag");


          // Only the exact value "true" is stored in the page data and copied back onto the page.
          if (multiSnapshotsComparisonCaseFlag_getListOfHostTgts!=null &&
              multiSnapshotsComparisonCaseFlag_getListOfHostTgts.equals("true"))
           {
             data.put("multiSnapshotsComparisonCaseFlag", "true");
             currentPage.setProperty("multiSnapshotsComparisonCaseFlag", multiSnapshotsComparisonCaseFlag_getListOfHostTgts);
           }




          // A first-compare file name marks the file-to-hosts case. It is also put in the session,
          // where getPageHeader, getJobDesc and getSummaryHeader read it.
          String firstFileName = (String)currentPage.getProperty("firstCompareFile");

          if (firstFileName!=null)
           {
              CommonUtility.setSessionData(bajaContext, "fileComparisonCase", "true");
              CommonUtility.setSessionData(bajaContext, "firstCompareFile", firstFileName);
              data.put("firstCompareFile", firstFileName);
              data.put("fileComparisonCase", "true");
              fileComparison = true;
           }
          else
           {
             // Written explicitly as "false" so the page can check it without a null test.
             data.put("fileComparisonCase", "false");
             fileComparison = false;
           }


          // The title is built from the header, so both depend on the file-comparison session
          // value set just above.
          data.put("pageTitle", getPageTitle(bajaContext, currentPage, multiSnapshotsComparisonCaseFlag_getListOfHostTgts));
          data.put("pageHeader", getPageHeader(bajaContext, currentPage, multiSnapshotsComparisonCaseFlag_getListOfHostTgts));

          //Get the first Compare Target value
          String key = (String)currentPage.getProperty("firstCompareTarget");
          // Back and Cancel destinations are recorded only when a reference target is already
          // known.
          if (key != null)
           {
              data.put("firstCompareTarget", key);
              String url = "";
              String eventName ="";
              // The page property "fguid" decides whether Back returns to the host configuration
              // summary.
              String fguid = (String)currentPage.getProperty("fguid");
              Hashtable pageProps = null;
              // With a snapshot GUID, Back returns to the host configuration summary
              if (fguid != null && !fguid.equals(""))
                {
                    url = "ecm/track/view/hostConfigSummary";
                    eventName = EcmUIConstants.DOLOAD_EVENT;
                    pageProps = new Hashtable();
                    // The summary page is reopened for the same target. In the file case it is
                    // given the imported file and the GUID, in the host case the type "host".
                    pageProps.put("target", key);
                    if (!fileComparison)
                     pageProps.put("type","host");
                    else
                     {
                       pageProps.put("importedFilename", firstFileName);
                       pageProps.put("snapshotguid",fguid);
                     }
                }
              else
              {
                  // Without a GUID, Back returns to the first-target page with its host list
                  // reloaded.
                  url = "ecm/track/compare/compareWizardSelectFirstTarget";
                  eventName = "getListOfHostTargets";
              }

              // If back button destination information is already set in session, do not
              //   set it again!
              Object[] backButtonDestinationInfo = (Object[])CommonUtility.getSessionData(bajaContext,
                  SnapshotComparisonConstants.SESSION_KEY_FOR_COMPARE_WIZARD_BACK_BUTTON_DESTINATION_INFO +
                                                           currentPage.getName());
              // The first recorded destination for this page is kept, so reloading the page (for
              // example after a search) does not overwrite where Back leads.
              if (backButtonDestinationInfo==null)
               {
                  CommonUtility.setSessionData(bajaContext,
                        SnapshotComparisonConstants.SESSION_KEY_FOR_COMPARE_WIZARD_BACK_BUTTON_DESTINATION_INFO +
                                                currentPage.getName(), new Object[]{url, pageProps, eventName});
               }

              // Set cancel button destination information in session
              Object[] cancelButtonDestinationInfo =
                       (Object[])CommonUtility.getSessionData(bajaContext,
                            SnapshotComparisonConstants.SESSION_KEY_FOR_COMPARE_WIZARD_CANCEL_BUTTON_DESTINATION_INFO);
              // Cancel is recorded once per wizard run; an empty value means the wizard was
              // entered from the inventory list.
              if (cancelButtonDestinationInfo==null)
               {
                  // Just means, we are entering this wizard from inventory list.
                  CommonUtility.setSessionData(bajaContext,
                         SnapshotComparisonConstants.SESSION_KEY_FOR_COMPARE_WIZARD_CANCEL_BUTTON_DESTINATION_INFO,
                                                       new Object[]{"functions", null, null});
               }

           }


          // Stored before the table is added; the same object is changed below, so the table still
          // ends up in the session data.
          CommonUtility.setSessionData(bajaContext, "dataHandlerResult" +
                        currentPage.getName(), data);


          // The host table is built from the search phrase, 10 rows per page; the query is
          // filtered by target type.
          SimpleDataObjectList uiTable = null;

          // Run this query with searchPhrase and get the information and construct the UITable
          uiTable = SnapshotComparisonUtil.constructUITableOfListOfHosts(bajaContext, conn,
                                                           query, searchPhrase,
														   s_listOfHostTargetsUITableColumns, false, 10);

          HttpSession session = EcmSessionUtil.getHttpSession(bajaContext);

          // "cancelTo" is set in the session once and then reused by every wizard page until
          // something clears it.
          String cancelTo = null;
          cancelTo = (String)session.getAttribute("cancelTo");
          if (cancelTo == null || cancelTo.equals("") )
          {
            cancelTo = EcmSessionUtil.getPreviousPageURL(bajaContext, currentPage);
            session.setAttribute("cancelTo", cancelTo );
          }
          data.put("cancelTo", cancelTo);

          // An empty search phrase is not echoed back to the page.
          if ((searchPhrase != null) && (searchPhrase.length() > 0) )
            data.put("searchName", searchPhrase);


          data.put("listOfHostTargetsTable", uiTable);



          // Null means the requested page is rendered with the data prepared above.
          uiEventResult = null;

          // Set the help topic for the page
          OnlineHelp.setHelpTopic(bajaContext,currentPage);

      }

      catch(Exception ex)
      {
          ResourceBundle rb = EcmUtil.getTrkMsgBundle(bajaContext.getServletRequest());
          String strMessage = rb.getString("ERROR_SHOWING_COMPARISON_DETAILS");
          return EcmUtil.displayError( strMessage,
                                    EcmSessionUtil.getPreviousPage(bajaContext, currentPage),
                                      ex, bajaContext.getServletRequest());
      }
      return uiEventResult;
 }






  /**
   * Event method getMultiListOfHostTargets - to put the next page (host list/multi section) with
   *     list of host names.
   *
   * @param bajaContext
   *
   * @return UIEventResult to a UI with the list of host
   */
   public static EventResult getMultiListOfHostTargets(BajaContext bajaContext,
                                                  Page currentPage, PageEvent event)
                                          throws Throwable
   {
      // Prepares the comparison-hosts page holding the list of hosts to compare against the
      // reference.
      DictionaryData data = null;
      UIEventResult uiEventResult = null;

      ResourceBundle rb = EcmUtil.getTrkMsgBundle(bajaContext.getServletRequest());

      try
      {
          EcmSessionUtil.getPreviousPageURL(bajaContext, currentPage);


          // Prepare for next page ...
          // restore the old data if the page is alredy loaded once and the user presses the back Button: Load page from session
          data = (DictionaryData)CommonUtility.getSessionData(bajaContext, "dataHandlerResult" +     currentPage.getName());
          // If data already exists in the session, the page is shown as it was, with hosts already
          // added. Nothing below runs, not even the help topic.
          if (data != null)
          {
            return uiEventResult;
          }
          data = new DictionaryData();


          // Get page title and page header
          data.put("pageTitle", getPageTitle(bajaContext, currentPage, "true"));
          data.put("pageHeader", getPageHeader(bajaContext, currentPage, "true"));

          //Get the first Compare Target value
          String key = (String)currentPage.getProperty("firstCompareTarget");

          String fileName = (String) currentPage.getProperty("firstCompareFile");
          // "hostName" is the reference host that getHostName, and so the job and summary text,
          // reads later.
          data.put("hostName", key);


		  // The label names the file when a file is compared, otherwise the reference host. It
		  // fills the first argument of LBL_COMPARISONHOST.
		  Object[] arg = null;
		  if (fileName != null && !fileName.equals(""))
			arg = new Object[] { fileName };
		  else
			arg = new Object[] { key };
		  String msg =  rb.getString("LBL_COMPARISONHOST");
		  String lbl = MessageFormat.format(msg, arg);

          data.put("firstCompareTarget", key);
          data.put("compareMsg", lbl);


          data.put("multiSnapshotsComparisonCaseFlag", "true");
          data.put(EcmUIConstants.PAGE_TABLE_NAME, "multiListOfHostTargets");

          // Stored before the table is added; the same object is changed below, so the session
          // copy also gets the table.
          CommonUtility.setSessionData(bajaContext, "dataHandlerResult" +
                                                          currentPage.getName(), data);




          Vector list = new Vector();

          ColumnInfo columnInfo = ColumnInfo.createColumnInfo(s_listOfHostTargetsUITableColumns);
          // Starts empty; hosts are added by doUpdateHostTable. The extra flag is passed as given
          // to the table constructor.
          SimpleDataObjectList uiTable = new SimpleDataObjectList(list, columnInfo, 10, true);

          // "multiListOfHostTargets" is the key that the remaining methods read the selected hosts
          // from.
          data.put("multiListOfHostTargets", uiTable);

          HttpSession session = EcmSessionUtil.getHttpSession(bajaContext);


          String cancelTo = null;
          cancelTo = (String)session.getAttribute("cancelTo");
          if (cancelTo == null || cancelTo.equals("") )
          {
              cancelTo = EcmSessionUtil.getPreviousPageURL(bajaContext, currentPage);
              session.setAttribute("cancelTo", cancelTo );
          }
          data.put("cancelTo", cancelTo);

          // Put image
          String imageURL = BajaUtil.getContextPath(bajaContext, "images/deleteicon_enabled.gif");
          // Icon and tooltip for each row's remove link.
          data.put("resultImage", imageURL);
          data.put("resultImageToolTip", rb.getString("Remove"));


          uiEventResult = null;

          // Set the help topic for the page
          OnlineHelp.setHelpTopic(bajaContext,currentPage);
      }

      catch(Exception ex)
      {
          return EcmUtil.displayError( rb.getString("ERROR_SHOWING_COMPARISON_DETAILS"),
                                    EcmSessionUtil.getPreviousPage(bajaContext, currentPage),
                                    ex, bajaContext.getServletRequest());
      }
      return uiEventResult;
 }














  /**
   * This event method is called when there are multiple host and does the following:
   *    1) Makes sure the check boxes are displayed in the columns
   *    2) Leaves out of the list the hosts already chosen for comparison
   *    3) Stores the multi-select list of hosts in the page data
   */
   public static EventResult getMultiSelectListOfHostTargets(BajaContext bajaContext,
                                                             Page currentPage, PageEvent event)
         throws Throwable
   {

      // Fills the add-hosts page with a multi-select table. Hosts already in the comparison list
      // are hidden, and hosts removed from that list are shown again.
      DictionaryData data = null;
      DictionaryData comp_hosts_data = null;
      UIEventResult uiEventResult = null;
      ResourceBundle rb = EcmUtil.getTrkMsgBundle(bajaContext.getServletRequest());
      String tip = "";

      try
      {
          // Restore the old data if the page is alredy loaded once and the search filter is unchanged
          String  pageOn                          = currentPage.getName();
          // The session data is reused unless the search filter changed. A new filter discards it
          // so the table is queried again.
          data = (DictionaryData)CommonUtility.getSessionData(bajaContext, "dataHandlerResult" +     pageOn);

          String searchPhrase = event.getParameter("searchName");
          String lastFilter = null;

          if (data != null)
              lastFilter = (String)data.selectValue(null, "searchName");

          if (data == null) {
            data = new DictionaryData();
          }
          else if (searchPhrase != null) {
            // A null or different previous filter starts over. A missing searchName parameter
            // keeps the old data whatever the filter was.
            if (lastFilter == null || !lastFilter.equals(searchPhrase)) {
              data = new DictionaryData();
            }
          }

          HttpSession session = EcmSessionUtil.getHttpSession(bajaContext);

          // "calledFrom" works like "cancelTo": it is set in the session once and reused
          // afterwards.
          String calledFrom = null;
          calledFrom = (String)session.getAttribute("calledFrom");
          if (calledFrom == null || calledFrom.equals("") )
          {
              calledFrom = EcmSessionUtil.getPreviousPageURL(bajaContext, currentPage);
              session.setAttribute("calledFrom", calledFrom );
          }
          data.put("calledFrom", calledFrom );

          if (searchPhrase != null)
            data.put("searchName", searchPhrase);

          // Get page title
          data.put("pageTitle", getPageTitle(bajaContext, currentPage, "true"));
          data.put("pageHeader", getPageHeader(bajaContext, currentPage, "true"));


          // The table name must match the key used to store and read the table below.
          data.put(EcmUIConstants.PAGE_TABLE_NAME, "listOfHosts_multiSel");

          // Tip showing the count of selected rows
          tip = EcmUIUtil.getCountMultiSelectTip(bajaContext, null);

          data.put("rowSelectCountTip", tip);

          Vector list = new Vector();

          ColumnInfo columnInfo = ColumnInfo.createColumnInfo(s_listOfHostTargetsUITableColumns);
          // This empty table is replaced on the next line by the cached one, or by a fresh query
          // result if none is cached.
          SimpleDataObjectList uiTable = new SimpleDataObjectList(list, columnInfo, 10);

          // With reused data, the cached table keeps the hosts removed on earlier visits.
          uiTable = (SimpleDataObjectList)data.selectValue(null, "listOfHosts_multiSel");
          if (uiTable == null)
           {
              OracleConnection conn = TrackUtilities.getConnection(bajaContext);

              // Run this query with searchPhrase and get the information and construct the UITable
              String query = "select target_type, display_name, target_name  from mgmt_targets where target_type = ? ";

              uiTable = SnapshotComparisonUtil.
                                  constructUITableOfListOfHosts(bajaContext, conn,
                                                                query, searchPhrase,
																s_listOfHostTargetsUITableColumns, false, 10);
           }

          //Find out all the names which are already selected in the previous page
           String compRef = "multiListOfHostTargets";

           // The comparison-hosts page must have been loaded first; without its data the page is
           // reported invalid.
           comp_hosts_data = (DictionaryData)CommonUtility.getSessionData(bajaContext,
                                        "dataHandlerResultecm/track/compareWizard/compareWiz_ComparisonHosts");

           if (comp_hosts_data == null)
            {
                 return EcmSessionUtil.showPageInvalid(bajaContext);
            }


          SimpleDataObjectList compareTableData = (SimpleDataObjectList)comp_hosts_data.selectValue(null, compRef);
          if (compareTableData != null)
           {
             List compareList = compareTableData.getList();

             int tSize = compareList.size();
              // "listOfHostsRemoved" holds the rows taken out of the table on earlier visits. It
              // is kept so they can be put back if they leave the comparison list.
              Vector removedList = (Vector)data.selectValue(null, "listOfHostsRemoved");
              //This check is needed to establish existence or not in the initial
              //visit from the table
              if (removedList == null)
                removedList = new Vector();

              boolean dup = false;
              //loop through the compare list and remove the entries from the uiTable
              //which match by name
              tSize = compareList.size();
              // First pass: every host already in the comparison list is moved from the table to
              // the removed list, matching by "name".
              for (int count = 0; count < tSize; count++) {
                DataObject cObj = null;
                DataObject dObj = (DataObject)compareList.get(count);
                String dObj_name = (String)dObj.selectValue(null,"name");

                for (int j = 0; j < uiTable.getSize(); j++)
                {
                  dup = false;
                  cObj = uiTable.getItem(j);
                  String cObj_name = (String)cObj.selectValue(null,"name");

                  if (cObj_name.equals(dObj_name))
                  {
                    dup = true;
                    break;
                  }
                }

                // Rows are removed by their index in the table.
                if (dup)
                {
                  int index = uiTable.indexOf(cObj);
                  DataObject removedObject = uiTable.removeItem(index);
                  removedList.add(removedObject);
                }
              }

              //
              // Items in the removed list which are no longer in the compare list
              // are added back to the uiTable
              //
              tSize = removedList.size();
              // Second pass: rows in the removed list whose name is no longer in the comparison
              // list go back into the table. They also stay in the removed list, which is not
              // stored in the page data here.
              for (int count = 0; count < tSize; count++) {
                DataObject cObj = null;
                DataObject dObj = (DataObject)removedList.get(count);
                String dObj_name = (String)dObj.selectValue(null,"name");
                for (int j = 0; j < compareList.size(); j++)
                {
                  dup = false;
                  cObj = (DataObject)compareList.get(j);
                  String cObj_name = (String)cObj.selectValue(null,"name");
                  if (cObj_name.equals(dObj_name))
                  {
                    dup = true;
                    break;
                  }
                }
                if (!dup)
                  uiTable.addItem(dObj);
              }
           }
           // Turned on after filtering so the checkboxes cover only the rows left in the table.
           uiTable.setMultipleSelectOptionEnabled(true);
           uiTable.setTableName("listOfHosts_multiSel");
           data.put("listOfHosts_multiSel", uiTable);

          // Saved so a later visit with the same filter can restore this table.
          CommonUtility.setSessionData(bajaContext, "dataHandlerResult" + pageOn, data);

          uiEventResult = null;

          // Set the help topic for the page
          OnlineHelp.setHelpTopic(bajaContext,currentPage);
      }


      catch(Exception ex)
      {
          return EcmUtil.displayError( rb.getString("ERROR_SHOWING_COMPARISON_DETAILS"),
                                    EcmSessionUtil.getPreviousPage(bajaContext, currentPage),
                                      ex, bajaContext.getServletRequest());
      }
      return uiEventResult;
   }


  /**
   * Method to get the host name
   *
   *
   * @return the host name
   */
   public static String getHostName(BajaContext bajaContext) throws SnapshotStaleException
   {

      // Returns the reference host name stored by getMultiListOfHostTargets. A missing
      // comparison-hosts page means the wizard state expired.
      DictionaryData data = null;
      data = (DictionaryData)CommonUtility.getSessionData(bajaContext,
                                        "dataHandlerResultecm/track/compareWizard/compareWiz_ComparisonHosts");
      if (data == null)
      {
        throw new SnapshotStaleException("SQLException: Invalid page error.",
                                                    TrackResourceBundle.class.getName(),
                                                    "INVALID_PAGE_ERROR", null, null);
      }

      String hostName = (String)data.selectValue(null,"hostName");

      return hostName;
   }

   /**
    * Method to add hosts details to the table
    *
    *
    */
   private static void addDetails(DictionaryData data, String name, int maxLen)
   {

    // Appends one name to the "hItem" string of the row, padded to maxLen; a null row is ignored.
    if (data == null)
      return;

    //Get the existing host details
    String details = (String)data.selectValue(null, "hItem");

    if (details == null)
      details = new String("");

    //Append the current hosts details
    details = TrackUtilities.createPaddedString(maxLen, name, details);

    //Now add the updated details
    data.put("hItem", details);
  }

  /**
   * Method to return user friendly name values as a string. The method updates the
   * DataHandler object which is passed to the compRef.xml page
   *
   * @return host list in as a string
   */
  public static DictionaryData getHostNameTable(BajaContext bajaContext) throws SnapshotStaleException
  {
     // Builds one row whose "hItem" lists every selected host, each padded to the longest name.
     // Returns null when there is no table or it has no rows.
     Hashtable hostTable = new Hashtable();
     ArrayList hostList = new ArrayList();
     DictionaryData data = null;
     data = (DictionaryData)CommonUtility.getSessionData(bajaContext,
                                        "dataHandlerResultecm/track/compareWizard/compareWiz_ComparisonHosts");
     if (data == null)
     {
        throw new SnapshotStaleException("SQLException: Invalid page error.",
                                                    TrackResourceBundle.class.getName(),
                                                    "INVALID_PAGE_ERROR", null, null);
     }

     // Get the multi List Table
     SimpleDataObjectList uiTable = (SimpleDataObjectList)data.selectValue(null, "multiListOfHostTargets");
     // No table yet means no hosts chosen; callers get null.
     if (uiTable == null)
      {
         return null;
      }

     //Traverse through each and eachs and add the details to the table

     int size = uiTable.getSize();
     // Resets the paging start so that getItem(i) with i from 0 to size-1 covers every row.
     uiTable.setStart(0);

     StringBuffer details = new StringBuffer();

     for (int i = 0; i < size; i++ )
     {
       String chost = null;
       DataObject dObj = uiTable.getItem(i);
       chost = (String)dObj.selectValue(null,"name");
       hostList.add(chost);
     }
     // The width comes from the longest name, so all entries are padded to the same length.
     int maxLen = TrackUtilities.computeMaxLength(hostList);

     // Traverse the hostList and add the consolidated list of hosts
     DictionaryData oneRow = null;
     for (int i = 0; i < size; i++)
     {
       // Only one key is ever used, so the loop builds a single row across all hosts.
       if (hostTable.containsKey("hostTable"))
       {
         // get the hostTable details
         oneRow = (DictionaryData )hostTable.get("hostTable");
       }
       else
       {
         oneRow = new DictionaryData();
         oneRow.put("hItem", "");
       }

       String item = (String) hostList.get(i);
       addDetails(oneRow, item, maxLen);

       // Put it back into the hostTable set host up
       hostTable.put("hostTable", oneRow);
     }

     // return the DictionaryData object with all the host details
     DictionaryData text = (DictionaryData)hostTable.get("hostTable");

     // Null when the table was empty, because the loop never stored a row.
     return text;
  }

 /**
  * Method to get the total number of hosts being compared to the reference host
  *
  * @param bajaContext
  *
  * @return the size of the hosts list
  */
  public static int getHostListSize(BajaContext bajaContext) throws SnapshotStaleException
  {

      // Number of hosts to compare against the reference. Returns 0 when the table does not exist
      // yet and throws if the page data is gone.
      DictionaryData data = null;
      data = (DictionaryData)CommonUtility.getSessionData(bajaContext,
                                        "dataHandlerResultecm/track/compareWizard/compareWiz_ComparisonHosts");
      if (data == null)
      {
        throw new SnapshotStaleException("SQLException: Invalid page error.",
                                                    TrackResourceBundle.class.getName(),
                                                    "INVALID_PAGE_ERROR", null, null);
      }

      SimpleDataObjectList uiTable = (SimpleDataObjectList)data.selectValue(null, "multiListOfHostTargets");
      if (uiTable == null)
      {
       return 0;
      }

     return uiTable.getSize();
   }


  /**
   * Method to return a string of all the host names separated by a comma.
   *
   * @param count - the number of host to append to the string, -1 for all
   *
   * @return host list as a string
   */
  public static String getHostNameList(BajaContext bajaContext, int count) throws SnapshotStaleException
  {

      // Joins host names with commas. Example: 7 hosts with count 5 gives "h1,h2,h3,h4,h5..." (no
      // comma before the dots). With count -1, or no more hosts than count, all names are listed
      // with no dots.
      DictionaryData data = null;

      data = (DictionaryData)CommonUtility.getSessionData(bajaContext,
                                        "dataHandlerResultecm/track/compareWizard/compareWiz_ComparisonHosts");
      if (data == null)
      {
        throw new SnapshotStaleException("SQLException: Invalid page error.",
                                                    TrackResourceBundle.class.getName(),
                                                    "INVALID_PAGE_ERROR", null, null);
      }

      // Get the multi List Table
      SimpleDataObjectList uiTable = (SimpleDataObjectList)data.selectValue(null, "multiListOfHostTargets");
      // An empty string means no hosts; savePageData relies on this for its "nothing selected"
      // check.
      if (uiTable == null)
      {
       return "";
      }

     //Traverse through each and eachs and add the details to the table

     int size = uiTable.getSize();
     // Resets the paging start so that indexes 0 to size-1 reach every row.
     uiTable.setStart(0);

     String append = "";

     // This is to handle the -1 case. If the count is -1, then we need to return all.
     if ( (count != -1) && (size > count) ) {
       size = count;
       append = "...";
     }
	   StringBuffer ccatHosts = new StringBuffer();

     for (int i = 0; i <= size -1; i++)
     {
       String chost = null;
       DataObject dObj = uiTable.getItem(i);

       chost = (String)dObj.selectValue(null,"name");

       ccatHosts.append(chost);
	   // No comma after the last listed name.
	   if (i < size - 1)
         ccatHosts.append(",");
     }

	   ccatHosts.append(append);

     return ccatHosts.toString();
   }


  /**
   * Method to get the job desc
   *
   *
   * @return the job description
   */
   public static String getJobDesc(BajaContext bajaContext) throws SnapshotStaleException
   {

      // The job description the user saved on the schedule page wins; otherwise a default names
      // the reference and up to five target hosts.
      DictionaryData data = new DictionaryData();
      String jobDesc = "";

      data = (DictionaryData)CommonUtility.getSessionData(bajaContext,
                                        "dataHandlerResultecm/track/compareWizard/compareWiz_Schedule");
      if (data != null)
       {
          jobDesc = (String)data.selectValue(null,"jobDesc");
       }

      if ((jobDesc != null) && (jobDesc.length() > 0))
       {
         return jobDesc; // This has been showed, user updated
       }

       // Get the name from list of hosts
      String ccatHomes = "";

      // Get the host name
      String firstCompareFile = (String)CommonUtility.getSessionData(bajaContext,
                                                                "firstCompareFile");
      String hostName = null;

      // In the file case the file name takes the place of the reference host in the description.
      if (firstCompareFile != null && !firstCompareFile.equals(""))
      {
        // The hostName will be file name
        hostName = firstCompareFile;
      }
      else
      {
        hostName = getHostName(bajaContext);
      }

      // At most five names, followed by "..." if there are more.
      String ccatHosts = getHostNameList(bajaContext, 5);


      ResourceBundle rb = EcmUtil.getTrkMsgBundle(bajaContext.getServletRequest());
      Object[] d_args  = { hostName, ccatHosts };
      String msg = rb.getString("COMPARE_JOBDESC");
      // COMPARE_JOBDESC receives {0} = reference host or file, {1} = host list.
      jobDesc = MessageFormat.format(msg, d_args);

      return jobDesc;
   }


  /**
   * Method to get a default job name based on the user given job name or the current date.
   *
   * @param bajaContext
   *
   * @return the default job name based on current date
   */
   public static String getJobName(BajaContext bajaContext)
   {

      // A saved non-empty job name wins; otherwise a name is generated from the current time.
      DictionaryData data = new DictionaryData();
      String jobName = "";

      data = (DictionaryData)CommonUtility.getSessionData(bajaContext,
                                        "dataHandlerResultecm/track/compareWizard/compareWiz_Schedule");

      if (data != null)
       {
        jobName = (String)data.selectValue(null,"jobName");
       }

      if ((jobName != null) && (jobName.length() > 0))
       {
         return jobName; // This has been showed, user updated
       }

      // If the job name does not exist, then add a default value based on current date
      Date date  = new Date();

      Locale locale = bajaContext.getLocaleContext().getLocale();
      // The date is formatted for the request's locale, for example "03/14/2024 9:05 PM".
      String ccatDate = NLSUtil.getFormattedDate(locale, date, "MM/dd/yyyy h:mm a");

      ResourceBundle rb = EcmUtil.getTrkMsgBundle(bajaContext.getServletRequest());
      Object[] j_args  = { ccatDate };
      String msg = rb.getString("COMPARE_JOBNAME");
      // COMPARE_JOBNAME receives the formatted date as {0}. Each call without a saved name builds
      // a new timestamp, so two calls can give different names.
      jobName = MessageFormat.format(msg, j_args);

      return jobName;
   }


   /**
     * Event method getScheduleData - to put the schedule page data
     *
     * @param bajaContext
     *
     * @return UIEventResult to the schedule page
     */
   public static EventResult getScheduleData(BajaContext bajaContext,Page page, PageEvent event)
                                                                      throws Throwable
   {
      // Rebuilds the schedule page data each time it is shown. Job name and description come from
      // the saved values or the defaults.
      DictionaryData data = null;
      UIEventResult uiEventResult = null;


      try
      {
          EcmSessionUtil.getPreviousPageURL(bajaContext, page);

          // Prepare for next page ...
          data = (DictionaryData)CommonUtility.getSessionData(bajaContext, "dataHandlerResult" +
                                                          page.getName());
          if (data == null)
            data = new DictionaryData();

          // The saved dictionary is reused, so the job name, description and date/time values
          // stored for this page are kept.
          CommonUtility.setSessionData(bajaContext, "dataHandlerResult" +
                                                          page.getName(), data);
          data.put("pageTitle", getPageTitle(bajaContext, page, "true"));
          data.put("pageHeader", getPageHeader(bajaContext, page, "true"));
          // getJobName and getJobDesc read the same session key, so a saved user value wins over
          // the defaults.
          data.put("jobName", getJobName(bajaContext));
          data.put("jobDesc", getJobDesc(bajaContext));

          HttpSession session = EcmSessionUtil.getHttpSession(bajaContext);

          String cancelTo = null;
          cancelTo = (String)session.getAttribute("cancelTo");
          if (cancelTo == null || cancelTo.equals("") )
          {
              cancelTo = EcmSessionUtil.getPreviousPageURL(bajaContext, page);
              session.setAttribute("cancelTo", cancelTo );
          }
          data.put("cancelTo", cancelTo);


      }
      catch(Exception ex)
      {
          ResourceBundle rb = EcmUtil.getTrkMsgBundle(bajaContext.getServletRequest());
          return EcmUtil.displayError( rb.getString("ERROR_SHOWING_COMPARISON_DETAILS"),
                                    EcmSessionUtil.getPreviousPage(bajaContext, page),
                                       ex, bajaContext.getServletRequest());
      }

      // Set the help topic for the page
      OnlineHelp.setHelpTopic(bajaContext,page);
      // Null means the schedule page is rendered with this data.
      return uiEventResult;
   }



   /**
  * Method to get the summary heder
  *
  * @return the summary string for the compare wizard
  */
  public static String getSummaryHeader(BajaContext bajaContext) throws SnapshotStaleException
  {
    // Reference summary for the review page. More than five hosts shows only the count; five or
    // fewer lists their names.
    ResourceBundle rb = EcmUtil.getTrkMsgBundle(bajaContext.getServletRequest());

    int count = getHostListSize(bajaContext);
    String summaryMsg = null;

    boolean fileToHost = false;
    DictionaryData data = null;
    data = (DictionaryData)CommonUtility.getSessionData(bajaContext,
                                        "dataHandlerResultecm/track/compareWizard/compareWiz_Review");
    // The review page data must exist, otherwise the wizard state counts as expired.
    if (data == null)
    {
        throw new SnapshotStaleException("SQLException: Invalid page error.",
                                                    TrackResourceBundle.class.getName(),
                                                    "INVALID_PAGE_ERROR", null, null);
    }

    // Get the host name
    String firstCompareFile = (String)CommonUtility.getSessionData(bajaContext,
                                                                "firstCompareFile");
    String hostName = null;

    // The file name, when present, replaces the reference host and picks the file-specific message
    // keys.
    if (firstCompareFile != null && !firstCompareFile.equals(""))
    {
      // The hostName will be file name
      hostName = firstCompareFile;
      fileToHost = true;
    }
    else
    {
      hostName = getHostName(bajaContext);
    }

    // host summary
    // More than 5 selected hosts: only the count of hosts is shown,
    // otherwise the names of the selected hosts are listed.
    if (count > 5)
    {
       // The count is passed as a string, so MessageFormat does not add locale grouping.
       Object[] c_args  = { hostName, Integer.toString(count) };

       String msg = "";
       if (fileToHost)
        msg = rb.getString("SUMMARYCOUNTFILETOHOSTS");
       else
        msg = rb.getString("SUMMARYCOUNTHOSTS");
       summaryMsg = MessageFormat.format(msg, c_args);
    }
    else
    {
      // With count at most five, this lists every host without "...".
      String displayList = getHostNameList(bajaContext, 5);

      Object[] h_args  = { hostName, displayList };

      String msg = "";
      if (fileToHost)
        msg = rb.getString("SUMMARYDISPLAYFILETOHOSTS");
      else
        msg = rb.getString("SUMMARYDISPLAYHOSTS");

      summaryMsg = MessageFormat.format(msg, h_args);
    }

    return summaryMsg;
  }


   /**
     * Event method getReviewData - to put the review page data
     *
     * @param bajaContext
     *
     * @return UIEventResult to the review page
     */
   public static EventResult getReviewData(BajaContext bajaContext,Page page, PageEvent event)
                                                                      throws Throwable
   {
      // Builds the review page data. Stale wizard state shows the invalid-page view rather than
      // the generic error.
      DictionaryData data = null;
      UIEventResult uiEventResult = null;
      try
      {
          EcmSessionUtil.getPreviousPageURL(bajaContext, page);

          // Prepare for next page ...
          data = new DictionaryData();
          // Stored first, because getSummaryHeader below needs this review entry to exist.
          CommonUtility.setSessionData(bajaContext, "dataHandlerResult" +
                                                          page.getName(), data);

          data.put("pageTitle", getPageTitle(bajaContext, page, "true"));
          data.put("pageHeader", getPageHeader(bajaContext, page, "true"));
          data.put("hostName", getHostName(bajaContext));
          // Throws SnapshotStaleException if the hosts page data is gone; caught below.
          data.put("hdrSummary", getSummaryHeader(bajaContext));
          // The display time comes from the values the date handler saved for the schedule page.
          data.put("schedDate", DateTimePageHandler.getExecuteDisplayTime(bajaContext,
                                                                          "ecm/track/compareWizard/compareWiz_Schedule"));
          data.put("jobName", getJobName(bajaContext));
          data.put("jobDesc", getJobDesc(bajaContext));

          HttpSession session = EcmSessionUtil.getHttpSession(bajaContext);

          String cancelTo = null;
          cancelTo = (String)session.getAttribute("cancelTo");
          if (cancelTo == null || cancelTo.equals("") )
          {
              cancelTo = EcmSessionUtil.getPreviousPageURL(bajaContext, page);
              session.setAttribute("cancelTo", cancelTo );
          }
          data.put("cancelTo", cancelTo);
      }

      catch (SnapshotStaleException ste)
      {
        // Checked before the generic Exception handler, so stale state gets its own page.
        return EcmSessionUtil.showPageInvalid(bajaContext);
      }

      catch(Exception ex)
      {
          ResourceBundle rb = EcmUtil.getTrkMsgBundle(bajaContext.getServletRequest());
          return EcmUtil.displayError( rb.getString("ERROR_SHOWING_COMPARISON_DETAILS"),
                                    EcmSessionUtil.getPreviousPage(bajaContext, page),
                                      ex, bajaContext.getServletRequest());
      }

      // Set the help topic for the page
      OnlineHelp.setHelpTopic(bajaContext,page);
      return uiEventResult;
   }



    /**
     * Method to get repository title string for the page.
     *
     * @param bajaContext
     * @param page
     *
     * @return string
     */
    public static String getPageTitle(BajaContext bajaContext,Page page, String multiCompare)
    {
      // The title is the header text passed through the common title formatter.
      String pageTitleString          = getPageHeader(bajaContext, page, multiCompare);

      return EcmUIUtil.getPageTitle(bajaContext,  pageTitleString);
    }


    /**
     * Method to get repository path string for the page.
     *
     * @param bajaContext
     * @param page
     *
     * @return string
     */
    public static String getPageHeader(BajaContext bajaContext, Page page, String multiCompare)
    {
      // The header is "<wizard kind>: <step name>". The wizard kind depends on multi-host mode and
      // on whether a first-compare file is in the session.
      ResourceBundle rb = EcmUtil.getTrkMsgBundle(bajaContext.getServletRequest());

      String firstFileCompare = (String)CommonUtility.getSessionData(bajaContext, "firstCompareFile");
      String pageOn = page.getName();
      String pageHeaderString = null;

      if (multiCompare != null && multiCompare.equals("true"))
       {
        if (firstFileCompare != null && !firstFileCompare.equals(""))
          pageHeaderString = rb.getString("PAGEHDR_WIZCOMPAREFILE") + ": ";
        else
          pageHeaderString = rb.getString("PAGEHDR_WIZCOMPAREHOST") + ": ";
       }
      else
       {
        if (firstFileCompare != null && !firstFileCompare.equals(""))
          pageHeaderString = rb.getString("COMPARE_FILEINVENTORIES") + ": ";
        else
          pageHeaderString = rb.getString("COMPARE_INVENTORIES") + ": ";
       }

      // The step part is added only for known pages; any other page gets just the prefix ending in
      // ": ".
      if (pageOn.equals("ecm/track/compare/compareWizardSelectFirstTarget"))
        {
          if (multiCompare != null && multiCompare.equals("true"))
            pageHeaderString += rb.getString("PAGEHDR_HOST");
          else
            pageHeaderString += rb.getString("COW_SELECTFIRSTTARGET");
        }
      else
      if (pageOn.equals("ecm/track/compare/compareWizardSelectSecondTarget"))
        pageHeaderString += rb.getString("COW_SELECTSECONDTARGET");
      else
      if (pageOn.equals("ecm/track/compareWizard/compareWiz_ComparisonHosts"))
        pageHeaderString += rb.getString("PAGEHDR_COMPARISONHOSTS");
      else
      if (pageOn.equals("ecm/track/compareWizard/compareWiz_Schedule"))
        pageHeaderString += rb.getString("PAGEHDR_SCHEDULE");
      else
      if (pageOn.equals("ecm/track/compareWizard/compareWiz_Review"))
        pageHeaderString += rb.getString("PAGEHDR_REVIEW");
      else
      if (pageOn.equals("ecm/track/compareWizard/compareWiz_AddMultHosts"))
        pageHeaderString += rb.getString("PAGEHDR_MULTHOSTS");

      return pageHeaderString;
    }







  /** Event Method used to navigate back to the multi_select page to add another host for compare
   *
   */
   public static EventResult doAddMultipleHosts(BajaContext bajaContext, Page page, PageEvent event)
  {
    // Opens the add-hosts page, carrying the multi flag and the file properties so they survive
    // the round trip.
    UIEventResult res = null;
    Page nextPage = null;

    HttpSession session = EcmSessionUtil.getHttpSession(bajaContext);

    StringBuffer nextPageURL = null;

    // Prepare for next page ...
    HashMap pageProperties = new HashMap();
    HashMap pageEvent = new HashMap();

    pageProperties.put("multiSnapshotsComparisonCaseFlag", "true");
    _setFileToHostsComparisonProperties(pageProperties, page);

    // The add-hosts page is filled through getListOfHostTargets.
    String eventName = "getListOfHostTargets";
    pageEvent.put("event", eventName);

    String urlToForward = EcmUIUtil.constructURLWithPageProperties(bajaContext,
                                                                "ecm/track/compareWizard/compareWiz_AddMultHosts",
                                                                pageProperties, pageEvent);

    nextPageURL = new StringBuffer(urlToForward);


    nextPage = RedirectUtils.getRedirectPage(nextPageURL.toString());

    // Set the help topic for the page
    OnlineHelp.setHelpTopic(bajaContext,nextPage);

    return new UIEventResult(nextPage);
  }


  /** Event Method used to navigate back to the com_hosts page to add a multiselect host to the list
   * associated with the reference host
   *
   */
   public static EventResult doUpdateHostTable(BajaContext bajaContext, Page page, PageEvent event)
      throws Throwable, SnapshotStaleException
  {

    // Adds the rows checked on the add-hosts page to the comparison list, skipping names already
    // in it, then returns to the comparison-hosts page.
    UIEventResult res = null;
    Page nextPage = null;

    ResourceBundle rb = EcmUtil.getTrkMsgBundle(bajaContext.getServletRequest());

    // This updates the multi.uiTable for the data handler
    EcmUIUtil.setMultipleSelection(bajaContext, page, event);


    SimpleDataObjectList uiTable = EcmUIUtil.getTableDataFromSession(bajaContext, page, event);
    // Resets the paging start so that every row, not just the visible page, is scanned.
    uiTable.setStart(0);
    String selectMode = (String)page.getProperty("selectMode");
    DictionaryData data = null;
    data = (DictionaryData)CommonUtility.getSessionData(bajaContext,
                                        "dataHandlerResultecm/track/compareWizard/compareWiz_ComparisonHosts");

    // Without the comparison-hosts data there is no list to add to.
    if (data == null)
    {
        throw new SnapshotStaleException("SQLException: Invalid page error.",
                                                    TrackResourceBundle.class.getName(),
                                                    "INVALID_PAGE_ERROR", null, null);
    }

    String compRef = "multiListOfHostTargets";

    SimpleDataObjectList multTableData = (SimpleDataObjectList)data.selectValue(null, compRef);

    // Both variables refer to the same stored table, so rows added below also show up in
    // compareList. A name selected twice in one request is therefore added only once.
    SimpleDataObjectList compareTableData = (SimpleDataObjectList)data.selectValue(null, compRef);
    List compareList = compareTableData.getList();


    if (uiTable != null)
   {
    int tSize = uiTable.getSize();
    boolean dup = false;
    for (int i = 0; i < tSize; i++)
     {
         DataObject dObj = uiTable.getItem(i);
         String dObj_name = (String)dObj.selectValue(null,"name");
         // Only rows with IS_SELECTED equal to "true" are added.
         String isSelected = (String)dObj.selectValue(null, "IS_SELECTED");

         // Just put the entries which are selected from the table into the data object
         if (isSelected != null && isSelected.equals("true"))
         {
            for (int j = 0; j < compareList.size(); j++)
            {
               dup = false;
               DataObject cObj = (DataObject)compareList.get(j);
               String cObj_name = (String)cObj.selectValue(null,"name");
               if (cObj_name.equals(dObj_name))
               {
                 dup = true;
                 break;
               }
            }

            //Don't add the same values which are already in multiselect
            if (!dup)
             {
               // Create a remove URL based on the compareWizard page page because
               // that's where the removal is handled
               // event=doDelete&multiListOfHostTargets:selected=<host>&deleteByRowValue=true
               HashMap pageProperties = new HashMap();
               HashMap pageEvent = new HashMap();

               pageProperties.put("multiSnapshotsComparisonCaseFlag", "true");
               // The remove link deletes by row value on the comparison-hosts page, selecting the
               // host by name.
               pageEvent.put("multiListOfHostTargets:selected", dObj_name);
               pageEvent.put("deleteByRowValue", "true");
               pageEvent.put("event", "doDelete");

               String urlBase =
               EcmUIUtil.constructURLWithPageProperties(bajaContext,
                                                        "ecm/track/compareWizard/compareWiz_ComparisonHosts",
                                                        pageProperties,
                                                        pageEvent);

               String removeURL = urlBase;


               // Now add the row in the multi select to the multi table with LINK where
               // remove functionality to be implemented
               Hashtable hTable = new Hashtable();
               hTable.put("name", dObj_name);
               hTable.put("removeURL", removeURL);


               // Each new row holds the host name plus its remove link.
               KeyedDisplayItem kdi = new KeyedDisplayItem(hTable);
               multTableData.addItem(kdi);
             }
          }
        }

    }




   data.put(compRef, multTableData);
   CommonUtility.setSessionData(bajaContext, "dataHandlerResultecm/track/compareWizard/compareWiz_ComparisonHosts", data);
   // The add-hosts data is dropped so the next visit rebuilds the table, hiding hosts now in the
   // list.
   CommonUtility.removeSessionData(bajaContext,
                                   "dataHandlerResultecm/track/compareWizard/compareWiz_AddMultHosts");

   // The reference target is read back from the comparison-hosts data so the page keeps its label
   // when it is reopened.
   String firstTargetName = (String)EcmUIUtil.
                                            getDataItemFromSession(bajaContext,
                                                                   "ecm/track/compareWizard/compareWiz_ComparisonHosts",
                                                                   "firstCompareTarget");

   //Prepare to go back to compareWizard page
   HashMap pageProperties = new HashMap();

   pageProperties.put("multiSnapshotsComparisonCaseFlag", "true");
   pageProperties.put("firstCompareTarget", firstTargetName);
   _setFileToHostsComparisonProperties(pageProperties, page);


   String urlToForward = EcmUIUtil.
                         constructURLWithPageProperties(bajaContext,
                                                        "ecm/track/compareWizard/compareWiz_ComparisonHosts",
                                                        pageProperties,
                                                        null);

   StringBuffer nextPageURL = new StringBuffer(urlToForward);

   nextPage = RedirectUtils.getRedirectPage(nextPageURL.toString());

   // Set the help topic for the page
   OnlineHelp.setHelpTopic(bajaContext,nextPage);

   return new UIEventResult(nextPage);
  }


  /**
   * Event method submitJob - submits (or schedules) the multi-host comparison job.
   *
   * On success it forwards to the job results page, otherwise it shows an error message.
   *
   * @param context
   * @param page
   * @param event
   *
   * @return resulting UIEventResult corresponding to a page
   */

  public static EventResult doSubmitJob(BajaContext context,Page page, PageEvent event)
  {
    // Submits or schedules the comparison job, clears the wizard session pages and goes to the job
    // results for the new execution.
    UIEventResult res = null;
    Page nextPage = null;

    String urlToForward = null;
    HttpServletRequest request = context.getServletRequest();
    try
    {
       // Throws if the wizard state is gone. That is reported as a submit error.
       String nameOfHostOrFileToBeCompared = getHostName(context);
       String fileContentsGUID =  (String)page.getProperty("fileGUID");
       // With a file GUID on the page, the job compares the file rather than the reference host,
       // so the file name replaces the host name.
       if (fileContentsGUID!=null)
       {
         nameOfHostOrFileToBeCompared =  (String)page.getProperty("firstCompareFile");
       }
       // Get all the selected host target names (as string)
       String[] listOfSelectedHosts = _getListOfAllSelectedHosts(context);

       // Returns {job id, execution id, job name, job description}.
       String[] jobInfoArr = _scheduleMultiHostsComparisonJob(context, nameOfHostOrFileToBeCompared,
                                                              listOfSelectedHosts, fileContentsGUID);

       // Remove session pages that are carried across for servicing the wizard
       EcmSessionUtil.removeSessionPages(context);

       // Lets go to job results page ("/jobs/results") directly.
       urlToForward =
            SnapshotComparisonUtil.getUrlDestination(request,
                                       "jobs/results",
                                       new String[][] {{"execId", jobInfoArr[1]},
                                                        {"jobName", getJobName(context)}},
                                        (String[][]) null);

       // jobInfoArr[1] is the execution id. getJobName is called after the session pages are
       // removed, so it may produce a fresh default name.
       nextPage = RedirectUtils.getRedirectPage(urlToForward);

       res = new UIEventResult(nextPage);
    }

    catch (SubmitJobDateException ex)
    {
       // A null execute time from the schedule page ends up here.
       ResourceBundle ecm_rb =
                NLSUtil.getBundle(EcmResourceBundle.class.getName(),
                                  context.getServletRequest());
       res = EcmSessionUtil.createErrorMessage(page, null, ecm_rb.getString("ERRHDR_INVDATE"),
                              ecm_rb.getString("ERRMSG_SUBMITERR"), null);
    }

    catch (Throwable ex)
    {
       ResourceBundle ecm_rb =
                NLSUtil.getBundle(EcmResourceBundle.class.getName(),
                                  context.getServletRequest());
       res = EcmSessionUtil.createErrorMessage(page, null, ecm_rb.getString("ERRHDR_SUBMITERR"),
                              ecm_rb.getString("ERRMSG_SUBMITERR"), ex);
     }

     return res;
   }



  /**
   * This method returns a Page that shows successful job confirmation ("ecm/ecmConfirmJobMsg").
   *
   * @param context
   * @param jobInfo Array of Strings containing the job information:
   *                (job id, execution id, job name, job description)
   *
   * @return Page corresponding to 'ecm/ecmConfirmJobMsg'.
   */
  private static Page _getJobConfirmPage(BajaContext context,
                                        Page currentPage, String[] jobInfo) {
    Page nextPage = null;

    // Create and return new page.
    nextPage = new Page("ecm/ecmConfirmJobMsg");

    // jobInfo follows the layout returned by _scheduleMultiHostsComparisonJob: [0] job id, [2] job
    // name.
    String jobName = jobInfo[2];
    String calledFrom = null;

    nextPage.setProperty("jobName", jobName);
    nextPage.setProperty("jobId", jobInfo[0]);
    nextPage.setProperty("jobType", "HostComparison");
    // calledFrom is always null here.
    nextPage.setProperty("calledFrom", calledFrom);

    return nextPage;
  }


  private static String[] _scheduleMultiHostsComparisonJob(BajaContext context,
                                                             String nameOfHostOrFileToBeCompared,
                                                             String[] listOfSelectedHosts,
                                                             String fileContentsGUID)

      throws SQLException, ParseException, SnapshotStaleException, SubmitJobDateException
  {
    // Creates the job with one "host" target per selected host and passes the reference and file
    // GUID as parameters. Returns {id0, id1, name, description}.
    OracleConnection connection = (OracleConnection)
                                                 EcmSessionUtil.getConnection(context);

    // Name and description are read before the job is created, so they match what is returned.
    String jobName = getJobName(context);

    String jobDescription = getJobDesc(context);



    // An empty host list produces a job with no targets.
    Target[] targetsList = new Target[listOfSelectedHosts.length];
    for(int i=0; i < listOfSelectedHosts.length; i++)
      targetsList[i] = new Target(listOfSelectedHosts[i], "host");


    // A job without a file still gets a "fileGUID" parameter, set to this fixed value, so both job
    // paths always send the same two parameters.
    String INVALID_GUID = "A";
    if (fileContentsGUID==null)
     fileContentsGUID=INVALID_GUID;

    String ids[] = new String[2];
    // "Immediately" submits now; any other choice builds a Schedule from the saved date and
    // offset.
    if(DateTimePageHandler.schedImmediate(context, "ecm/track/compareWizard/compareWiz_Schedule"))
     {

      ids = JobManager.instance().submitJob(
                                           connection,
                                           jobName,
                                           "HostComparison",
                                           jobDescription,
                                           targetsList,
                                           new Parameter[] {
                                             // Parameter: Name of the host or file to be compared
                                              new Parameter(
                                                            "firstCompareTarget", nameOfHostOrFileToBeCompared),
											  //fileContentsGUID
                                              new Parameter("fileGUID",  fileContentsGUID)
                                           }
                                           );
    }
    else
    {

       // Get the date/time and timezone offset
       Date submitDate = DateTimePageHandler.getExecuteTime(context,
                                                      "ecm/track/compareWizard/compareWiz_Schedule");

       // A missing date cannot be scheduled and is reported to the user as an invalid date.
       if (submitDate == null)
         throw new SubmitJobDateException();


       int tzOffset    = DateTimePageHandler.getTimeZoneOffset(context,
                                                               "ecm/track/compareWizard/compareWiz_Schedule");

       // The timestamp comes from the selected date, combined with the time zone offset saved for
       // the schedule page.
       Schedule schedule = new Schedule(new Timestamp(submitDate.getTime()),
                                         new TimeZoneInfo(3, tzOffset));



       ids =
       JobManager.instance().scheduleJob(
                                           connection,
                                           jobName,
                                           "HostComparison",
                                           jobDescription,
                                           targetsList,
                                           new Parameter[] {
                                             // Parameter: Name of the host or file to be compared
                                              new Parameter(
                                                            "firstCompareTarget", nameOfHostOrFileToBeCompared),
											  //fileContentsGUID
                                              new Parameter("fileGUID", fileContentsGUID)
                                           },
                                           schedule);
    }

    // ids[0] and ids[1] come from JobManager; doSubmitJob uses ids[1] as the execution id.
    return new String[]{ids[0], ids[1], jobName, jobDescription};
  }


  /**
   * This method returns list of selected host (target) names as array of Strings.
   *
   *
   * @return Host target names as an array of Strings.
   */
  private static String[] _getListOfAllSelectedHosts(BajaContext context)
          throws SnapshotStaleException
  {
      // Names of all hosts in the comparison list, in table order. Empty when no table exists;
      // throws when the page data is gone.
      DictionaryData data = null;

      data = (DictionaryData)CommonUtility.getSessionData(context,
                                        "dataHandlerResultecm/track/compareWizard/compareWiz_ComparisonHosts");
      if (data == null)
      {
        throw new SnapshotStaleException("SQLException: Invalid page error.",
                                                    TrackResourceBundle.class.getName(),
                                                    "INVALID_PAGE_ERROR", null, null);
      }

      // Get the multi List Table
      SimpleDataObjectList uiTable = (SimpleDataObjectList)data.selectValue(null, "multiListOfHostTargets");
      if (uiTable == null)
      {
        return new String[0];
      }

      int size = uiTable.getSize();
      String[] listOfSelectedHosts = new String[size];

      // Resets the paging start so that indexes 0 to size-1 reach every row.
      uiTable.setStart(0);

      for (int i = 0; i < size; i++)
      {
        DataObject dObj = uiTable.getItem(i);

        listOfSelectedHosts[i] = (String)dObj.selectValue(null,"name");
      }

      return listOfSelectedHosts;
  }


}
