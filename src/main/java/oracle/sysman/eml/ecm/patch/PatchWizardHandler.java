package oracle.sysman.eml.ecm.patch;

import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.sql.Connection;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.servlet.ui.data.PageEventFlattenedDataSet;
import oracle.cabo.servlet.util.RedirectUtils;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.table.SelectionUtils;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.MessageData;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sch.TimeZoneInfo;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.ecm.DateTimePageHandler;
import oracle.sysman.eml.ecm.HelpNoTopicFoundException;
import oracle.sysman.eml.ecm.OnlineHelp;
import oracle.sysman.eml.ecm.SubmitJobDateException;
import oracle.sysman.eml.ecm.patch.repaccess.ARUSearchCriteriaSql;
import oracle.sysman.eml.ecm.patch.repaccess.ParametersSql;
import oracle.sysman.eml.ecm.patch.repaccess.TargetsSql;
import oracle.sysman.eml.ecm.search.SearchDataObject;
import oracle.sysman.eml.ecm.search.SearchObject;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.eml.ecm.util.EcmUtil;
import oracle.sysman.eml.ecm.util.TableDOL;
import oracle.sysman.eml.ecm.util.Trace;
import oracle.sysman.eml.ecm.util.VectorDOL;

/**
 * This class implements the event handlers for the Patch Wizard.
 * It handles events for all the pages
 * of the Patch Wizard.
 */
public class PatchWizardHandler
{
  static Class patchResourceBundleClass;
  static Class ecmResourceBundleClass;
  static Class ecmEnglishMessagesClass;
  static Class ecmEngNotTransBundleClass;

  /***
   * This method displays the Patch Wizard intro page.
   */
    public static EventResult createNew(BajaContext context, Page page,
                                      PageEvent event)
    {
    Page nextPage = new Page("ecm/patch/patchWiz_Patch");
    // mark the first visit to the wizard
    nextPage.setProperty("init", "patchFirst");
    EventResult res = new UIEventResult( nextPage);
    return res;
  }

  /**
   * PageEventHandler callback. This method decides which page to display
   * as the next page in the Wizard.
   *
   * @param context BajaContext
   * @param page Page
   * @param event PageEvent
   * @return EventResult
   */
  public static EventResult stepNext(BajaContext context, Page page, PageEvent event)
  {
    EventResult res = null;
    // The bundle class is loaded on first use and cached in a static field. Only its name is
    // passed on, to select the bundle for the request locale.
    ResourceBundle patch_rb = NLSUtil.getBundle(
        (patchResourceBundleClass != null ? patchResourceBundleClass :
         (patchResourceBundleClass = loadClass("oracle.sysman.eml.ecm.patch.util.PatchResourceBundle" ))).getName(),
        context.getServletRequest());

    final String S_INIT = "init";
    final String S_PATCHTYPE = "patchType";
    final String S_VALUE = "value";

    Page nextPage = null;
    String nextPageName = null;
    int selPageIndex = -1;
    int curPageIndex = -1;

    HttpSession httpSess = EcmSessionUtil.getHttpSession(context);
    PatchWizardObject pwo = PatchWizardObject.getHandle(httpSess);


    // A missing return URL means the wizard was not entered through its normal start, so the page
    // is reported as invalid instead of being processed.
    if ( pwo.getReturnURL() == null) {
		// no wizard session has been started
		res =   EcmSessionUtil.showPageInvalid(context);
    }
    else {
    try
    {
      // clear out the 1st time flag in the page
      page.setProperty(S_INIT, null);

      // Retrieve the row number of the clicked step from the PageEvent
      // This will determine which page to load next.
      selPageIndex = Integer.parseInt(event.getParameter(S_VALUE));
      String pageName = page.getName();

      // Get patch target type (Database and/or Host) from shuttle,
      // falling back to the one stored in pwo.
      String patchType = event.getParameter(S_PATCHTYPE);
      // A page that does not post patchType still gets the type stored earlier in the wizard
      // object.
      if ((patchType == null))
      {
        patchType = pwo.getPatchTargetType();
      }

      // we are not in the EMD workflow
      boolean isEMD = false;

      // Get name of next page
      nextPageName = getNextPageName(httpSess, pageName, selPageIndex, isEMD);

      // Get next page.
      nextPage = new Page(nextPageName);

      // Use list of all wiz page names and match actual page names with the index
      String[] pageNames = null;

      pageNames = PatchConsts.S_WIZARDPATCHSEQ.clone();
      // Once a session has gone through the host/directory page, step 2 stays the Dest page even
      // when the current page is another step. This keeps index matching consistent when moving
      // back and forth.
      if (pageName.equals("ecm/patch/patchWiz_Dest") ||
          pwo.getWizStep2().equals("ecm/patch/patchWiz_Dest"))
       {
      	// The entry for step 2 in this call's copy of the sequence is set to whichever page this
      	// wizard session uses; the shared PatchConsts.S_WIZARDPATCHSEQ is left as it is.
      	pageNames[1] = "ecm/patch/patchWiz_Dest";
    	pwo.setWizStep2("ecm/patch/patchWiz_Dest");
      }
      else
        {
      	pageNames[1] = "ecm/patch/patchWiz_Targets";
    	pwo.setWizStep2("ecm/patch/patchWiz_Targets");
      }
      // locate the page name and index in the wizard sequence
      for (int i = 0; i < pageNames.length; i++)
      {
        // If the current page is not in the sequence, curPageIndex stays -1. The move is then
        // treated as forward and saved with index -1, which matches no case in savePageData, so a
        // null result is returned.
        if (pageName.equals(pageNames[i]))  curPageIndex = i;
        if (nextPageName.equals(pageNames[i])) selPageIndex = i;
      }
      /*
       * Moving forward saves the page data, moving back loads it.
       * If curPageIndex is < selPageIndex, we are moving forward.
       */
      if (curPageIndex < selPageIndex)
        res = savePageData(curPageIndex, context, page, event, nextPage);
      else
        res = loadPageData(curPageIndex, context, page, event, nextPage);

    }
    catch (Throwable t)
    {
      t.getMessage();
      String msg = patch_rb.getString("ERRMSG_STEPNEXT");
      res = EcmSessionUtil.createErrorMessage(page, "",
                                              patch_rb.getString("ERRHDR_STEPNEXT"),
                                              msg, t);
    }
    }
    return res;
  } // end stepNext()

  /**
  * Method savePageData
  * Saves current workflow page (selection and data).
  * The data being saved relates to the enclosing case statements
  * Once the data is saved, workflow is in a position to proceed
  * to the nextPage.
  *
  * @param int i - the current page index
  * @param BajaContext context
  * @param Page page - the current page
  * @param PageEvent event
  * @param Page nextPage
  * @return UIEventResult
  */
  private static UIEventResult savePageData(int i, BajaContext context,
                                      Page page, PageEvent event,
                                      Page nextPage)
  {
    ResourceBundle patch_rb = NLSUtil.getBundle(
      (patchResourceBundleClass != null ? patchResourceBundleClass :
       (patchResourceBundleClass = loadClass("oracle.sysman.eml.ecm.patch.util.PatchResourceBundle" ))).getName(),
        context.getServletRequest());
    ResourceBundle ecm_rb = NLSUtil.getBundle(
      (ecmResourceBundleClass != null ? ecmResourceBundleClass :
       (ecmResourceBundleClass = loadClass("oracle.sysman.eml.ecm.util.EcmResourceBundle" ))).getName(),
        context.getServletRequest());

    final String S_TABLEDATA = "tabledata";

    HttpSession httpSess = EcmSessionUtil.getHttpSession(context);
    UIEventResult res = null;
    UIEventResult chkpw = null;

    PatchWizardObject pwo = PatchWizardObject.getHandle(httpSess);
    Connection conn = EcmSessionUtil.getConnection(context);

      /*
       * First, get the data and preserve it in the PatchWizObject.
       * Second, validate and preserve the data necessary to fill
       * each page correctly.
       * Third, forward workflow to the next page where the data is displayed.
       * This default behavior could change based on conditions within a case.
       */
    switch (i)
    {
      /*
      *********************************************************************
      * PAGE: Patch
      *********************************************************************
      *    Preserve various data,
      *    Validate user input/selection,
      *    Forward workflow to Targets page
      *********************************************************************
      */
    case 0:
      // Save patchBug selection
      preservePatchResultsSelection(context, event);

      // Get selected patch information
      ARUPatchData patch = pwo.getARUPatchToApply();
      // A selection is valid only with a non-null patch and a non-zero bug number.
      if ((patch != null) &&
          (patch.getBugNo() != 0))
      {
        // Validation succeeded.  Now set the Help Topic according
        // to the destination page and show it.
        setHelp(context, nextPage);
        res = new UIEventResult( nextPage);
      }
      else
      {
        // Validation failed.  Show a warning message.
        String msg = patch_rb.getString("MSG_NOSELECT");
        res = EcmSessionUtil.createErrorMessage(page, S_TABLEDATA,
                                                patch_rb.getString("MSGHDR_NOSELECT"),
                                                msg, null);
      }
      // reset job stmt/desc
      pwo.setPatchJobName(null);
      pwo.setPatchJobDesc(null);

      break;
      /*
       *********************************************************************
       * PAGE: Targets
       *********************************************************************
       *    Preserve various data,
       *    Validate user input/selection,
       *    Forward workflow to Credentials page
       *********************************************************************
       */
    case 1:
      if (page.getName().equals("ecm/patch/patchWiz_Targets"))
      {
        pwo.setWizStep2("ecm/patch/patchWiz_Targets");
        res = saveShuttleSelection(conn, pwo, context, event, page, nextPage);
      }
      else
      {
        pwo.setWizStep2("ecm/patch/patchWiz_Dest");
        res = saveHostDirSelection(conn, pwo, context, event, httpSess, page, nextPage);
      }


      // check for a password protected patch or an ARU connect error

      chkpw = checkPWProtected(conn, pwo, context, event, httpSess, page);
     
      // A password or connection problem takes precedence over the result of saving the targets or
      // destinations.
      if (chkpw != null)
        res = chkpw;

      // reset job stmt/desc
      pwo.setPatchJobName(null);
      pwo.setPatchJobDesc(null);

      break;

      /*
       *********************************************************************
       * PAGE: Credentials
       *********************************************************************
       *    Preserve various data,
       *    Validate user input/selection,
       *    Forward workflow to Operation page
       *********************************************************************
       */
    case 2:
      // Save the user data from the table
      saveTargetCredentials(context, conn, event, pwo, page);
      res = verifyTargetCredentials(context, conn, pwo, page);
      // on failure the error or warning page is shown
      if (res == null)
      {
        pwo.setIsNewCreds(false);
        setHelp(context, nextPage);
        res = new UIEventResult( nextPage);

        // reset job stmt/desc
        pwo.setPatchJobName(null);
        pwo.setPatchJobDesc(null);

      }
      break;

      /*
       *********************************************************************
       * PAGE: Operation
       *********************************************************************
       *    Preserve script setting,
       *    Make sure script ok,
       *    Make scheduling calendar setting active for next page
       *********************************************************************
       */
    case 3:
      // Skipped targets are dropped from the destinations before the Operation page settings are
      // saved.
      removeSkipTargetFromDestList(pwo);
      // Save the user's preference for staging patch target
      // i.e. applyPatch & script
      preserveScriptChanges(context, event);

      res = verifyApplyScript(pwo, context, event, page, nextPage);

      break;

      /*
       *********************************************************************
       * PAGE: Schedule
       *********************************************************************
       *    Validate scheduling settings,
       *    Forward workflow to Summary page
       *********************************************************************
       */
    case 4:
      // Save the jobName and jobDesc
      String jobName = event.getParameter("jobName");
      String jobDesc = event.getParameter("jobDesc");
      pwo.setPatchJobName(jobName);
      pwo.setPatchJobDesc(jobDesc);
      // Retrieve the radio button setting from the PageEvent & PatchWizObject
      try
      {
        res = DateTimePageHandler.handleDateTimeData(context, page, event);
      }
      catch (Throwable t)
      {
        res = EcmSessionUtil.createErrorMessage(page, null,
                                                ecm_rb.getString("ERRHDR_FAILEDSAVE"),
                                                ecm_rb.getString("ERRMSG_FAILEDSAVE"), t);
      }

      // A null result from date/time handling means the schedule input is valid.
      if ( res == null) // validation is ok, proceed to the next page
      {
        res = new UIEventResult( nextPage);
      }
      break;
      /*
       *********************************************************************
       * PAGE: Summary
       *********************************************************************
       *    nothing to save here
       *********************************************************************
       */

    case 5:
      setHelp(context, nextPage);
      res = new UIEventResult( nextPage);
      break;
    }
    return res;
  } // end savePageData()


  /**
   * Method validateHostDirEntries
   *  Validate the host/directory entries on the host/dir page.
   *
   * @param conn Connection
   * @param pwo PatchWizardObject
   * @param context BajaContext
   * @param event PageEvent
   * @param page Page
   * @param nextPage Page
   * @return UIEventResult
   */
  private static UIEventResult validateHostDirEntries(Connection conn,
                                             PatchWizardObject pwo,
                                             BajaContext context,
                                             PageEvent event,
                                             Page page,
                                             Page nextPage)
  {
    ResourceBundle patch_rb = NLSUtil.getBundle(
        (patchResourceBundleClass != null ? patchResourceBundleClass :
         (patchResourceBundleClass = loadClass("oracle.sysman.eml.ecm.patch.util.PatchResourceBundle" ))).getName(),
        context.getServletRequest());

    UIEventResult res = null;
    boolean emptyRows = true;

    final String S_HOSTNAME = "hostName";
    final String S_DIRECTORY = "directory";

    ArrayList hdList = pwo.getHostDirList();
    ARUPatchData pData = pwo.getARUPatchToApply();
    String patchNumber = Long.toString(pData.getBugNo());
    long patchPlatform = pData.getPlatform();

    ARUSearchCriteriaSql.getPlatformName(conn,
                                         patchPlatform);
    // Destinations are rebuilt from scratch on every validation, so only the rows accepted in this
    // pass remain.
    pwo.clearDestinations();

    // Check if there were any rows present.
    if (null != hdList )
    {
      MessageData msgData = new MessageData();
        // Walk the list of host/dir objects, check for errors.
        for (int i = 0; i < hdList.size(); i++)
        {
          DictionaryData rowData = (DictionaryData)hdList.get(i);
          String hostName = (String)rowData.selectValue(null, S_HOSTNAME);
          String directory = (String)rowData.selectValue(null, S_DIRECTORY);
          // Only rows with both a host and a directory are checked against the repository. A row
          // with just one of the two is an error, and a fully blank row is ignored.
          if (null != hostName && hostName.trim().length() > 0 &&
              null != directory && directory.trim().length() > 0)
          {
            emptyRows = false;
            String hostNameDisplay = hostName;
            // The host name is replaced by the name the repository returns. A null means the host
            // is unknown, and the user sees the name as typed.
            hostName = TargetsSql.getHostExists(conn, hostName);

            // Validate the host name
            if (null == hostName)
            {
              Object[] arg = { hostNameDisplay }; // Up to 3 arguments
              String msg = patch_rb.getString("MSG_UNKNOWNHOST");
              String errMsg = MessageFormat.format(msg, arg);

              // Create dialog box with appropriate error message.
              res = EcmSessionUtil.createErrorMessage(page, null,
                  patch_rb.getString("MSGHDR_UNKNOWNHOST"),
                  errMsg, null);
              break;
            }
            try
            {
              // Validate the platform type for the host,
              // except for the generic platforms 2000 and 1234.
              if ((patchPlatform != PatchConsts.l_PLATFORM_GENERIC) &&
                  (patchPlatform != PatchConsts.l_PLATFORM_NLSGENERIC))
              {
                long hostPlatform = TargetsSql.getHostPlatformId(conn, hostName);
                // This one combination of patch and host platform stops validation with an error.
                // The nearby combinations below only add a notice.
                if ((patchPlatform == PatchConsts.l_PLATFORM_SUNOS64) &&
                    (hostPlatform == PatchConsts.l_PLATFORM_SUNOS32))
                {
                  Object[] arg = { patchNumber,
                                   hostName,
                                   directory };

                  // Create dialog box with error message.
                  String hdr = patch_rb.getString("ERRHDR_INVALIDPLATFORM");
                  String msg = patch_rb.getString("ERRMSG_INVALIDPLATFORM");
                  String emsg = MessageFormat.format(msg, arg);
                  res = EcmSessionUtil.createErrorMessage(page, "", hdr, emsg, null);
                  break;
                }
                else if (((patchPlatform == PatchConsts.l_PLATFORM_SUNOS32) ||
                    (patchPlatform == PatchConsts.l_PLATFORM_SUNOS64)) &&
                     (hostPlatform == PatchConsts.l_PLATFORM_SUNOS64))
                {
                  // Add a message to the message data container.
                  String msg = null;

                  if (patchPlatform == PatchConsts.l_PLATFORM_SUNOS32)
                    msg = patch_rb.getString("HOST_WARN32HOME");
                  else
                     msg = patch_rb.getString("HOST_WARN64HOME");

                  Object[] arg = { hostName }; // Up to 3 arguments
                  String wMsg = MessageFormat.format(msg, arg);
                  msgData.addInfo(hostName, wMsg, null);
                }
                else
                {
                  // Compare the host platform id with the patch platform id.
                  if (hostPlatform != patchPlatform)
                  {
                    String unknown = patch_rb.getString("PW_UNKNOWN");
                    String srcPlatformName = TargetsSql.getHostPlatformName(conn, patchPlatform);
                    String destPlatformName = TargetsSql.getHostPlatformName(conn, hostPlatform);
                    if (srcPlatformName == null)
                    { srcPlatformName = unknown; }
                    if (destPlatformName == null)
                    { destPlatformName = unknown; }

                    Object[] arg = { patchNumber,
                                     srcPlatformName,
                                     destPlatformName };

                    // Add a message to the message data container.
                    String msg = patch_rb.getString("WARNWRONGPLATFORM");
                    String wMsg = MessageFormat.format(msg, arg);
                    msgData.addInfo(hostName, wMsg, null);
                  }
                }
              }
            }
            catch(Exception e)
            {
              String errMsg = e.getMessage();
              res = EcmSessionUtil.createErrorMessage(page, null,
                                  patch_rb.getString("MSGHDR_UNKNOWNHOST"),
                                  errMsg, null);
              break;
            }
          }

          // Validate host and/or dir entries.  Error out if only 1 value is specified.
          else if ((null != hostName && hostName.trim().length() > 0) &&
              (directory == null || directory.trim().length() == 0 ))
          {
            Object[] arg = { hostName }; // Up to 3 arguments
            String msg = patch_rb.getString("MSG_NODIRECTORY");
            String errMsg = MessageFormat.format(msg, arg);

            // Create dialog box with appropriate error message.
            res = EcmSessionUtil.createErrorMessage(page, null,
                patch_rb.getString("ERRHDR_MISSINGDATA"),
                errMsg, null);
            break;
          }
          else if ((hostName == null || hostName.trim().length() == 0 ) &&
                   (null != directory && directory.trim().length() > 0))
          {
            Object[] arg = { directory }; // Up to 3 arguments
            String msg = patch_rb.getString("MSG_NOHOST");
            String errMsg = MessageFormat.format(msg, arg);

            // Create dialog box with appropriate error message.
            res = EcmSessionUtil.createErrorMessage(page, null,
                patch_rb.getString("ERRHDR_MISSINGDATA"),
                errMsg, null);
            break;
          }

          // Store the host/dir entry for later use.
          if (hostName != null || directory != null)
            pwo.addDestination(conn, hostName, directory);
        }

        // Format info messages if we don't have any errors.
        if (res == null && msgData.getLength() > 0)
        {
          // Validation succeeded.  Now set the Help Topic according
          // to the destination page and show it.
          setHelp(context, nextPage);
          res = new UIEventResult( nextPage);
          res.setDataProvider(msgData.toDataProvider());
        }
    }

    // if the user is just trying to continue without filling out any directions we will display an error
   if (emptyRows)
   {
     String msg = patch_rb.getString("MSG_NODEST");
     res = EcmSessionUtil.createErrorMessage(page, null,
                                       patch_rb.getString("MSGHDR_NODEST"), msg, null);
   }
    return res;
  } // end validateHostDirEntries


  /**
   * Method saveHostDirEntries
   * This method saves the Hosts and Directory entries (if any) from the
   * host/directory page prior to processing the entries.
   *
   * @param conn Connection
   * @param pwo PatchWizardObject
   * @param page Page
   * @param event PageEvent
   */
  public static void saveHostDirEntries(Connection conn,
                                 PatchWizardObject pwo,
                                 Page page,
                                 PageEvent event)
  {
    new ArrayList();
    final String S_DESTLEN = "selectDestTable:length";
    final String S_DESTHOSTNAME = "selectDestTable:hostName:";
    final String S_DESTDIR = "selectDestTable:directory:";
    final String S_HOSTNAME = "hostName";
    final String S_DIRECTORY = "directory";

    ArrayList rmvIdx = new ArrayList() ;
    new ArrayList();

    ArrayList hdList = pwo.getHostDirList();
    int hdListCount = 0;

    if (hdList != null)
      hdListCount = hdList.size();
    else
      hdList = new ArrayList();

    pwo.getSelectedHosts();

    // Walk the rows shown on the page and store them in the hostDirList,
    // including new entries.
    String start;
    int idx, len;
    if (page.getProperty("rowNum") != null)
        start = page.getProperty("rowNum");
    else
        start = "1" ;

    // rowNum is one-based, so row 1 on the page maps to list index 0. Without a rowNum the first
    // page of rows is assumed.
    idx = Integer.parseInt(start) - 1;
    len = Integer.parseInt(event.getParameter(S_DESTLEN));

    pwo.getHostDirRowCount();
    for (int i = 0; i < len; i++)
    {
      String hostName = event.getParameter(S_DESTHOSTNAME + i);
      String directory = event.getParameter(S_DESTDIR + i);

      DictionaryData rowData = new DictionaryData();
      rowData.put(S_HOSTNAME, hostName);
      rowData.put(S_DIRECTORY, directory);

      // Each posted row i is placed at the page's offset plus i. This overwrites the existing
      // entry at that position or appends when it lies past the end of the list.
      int listElem = idx + i;
      // Both fields must be posted. A missing hostName or directory parameter makes length() throw
      // here.
      if ((hostName.length() > 0 || directory.length() > 0))
      {
        if (listElem < hdListCount)
        {
          hdList.set(listElem,rowData);
        }
        else
          hdList.add(rowData);
      }
      // if both fields are empty we will remove any entry in that spot
      else if ((hostName.length() == 0 && directory.length() == 0) &&
               hdListCount > listElem)
           rmvIdx.add(Integer.toString(listElem));
    }

    // each removal shifts the following entries down by one
    for (int i = 0; i< rmvIdx.size(); i++)
    {
         String itm = (String)rmvIdx.get(i);
         hdList.remove((Integer.parseInt(itm) - i));
    }


   // Set the updated Host/Dir list.
   pwo.setHostDirList(hdList);
  } // end saveHostDirEntries


  /**
   * Method saveHostDirSelection
   * This method saves and validates the data entered on the Host/Dir page.
   *
   * @param conn Connection
   * @param pwo PatchWizardObject
   * @param context BajaContext
   * @param event PageEvent
   * @param httpSess HttpSession
   * @param page Page
   * @param nextPage Page
   * @return UIEventResult
   */
  private static UIEventResult saveHostDirSelection(Connection conn,
                                      PatchWizardObject pwo,
                                      BajaContext context,
                                      PageEvent event,
                                      HttpSession httpSess,
                                      Page page,
                                      Page nextPage)
  {
    UIEventResult res = null;

    // Re-save the data because we are going to validate it.
    saveHostDirEntries(conn, pwo, page, event);

    res = validateHostDirEntries(conn, pwo, context, event, page, nextPage);

    if (res == null)
    {
      // Validation succeeded.  Now set the Help Topic according
      // to the destination page and show it.
      setHelp(context, nextPage);
      res = new UIEventResult( nextPage);
    }

    return res;
  }


  /**
  * Method saveTargetCredentials
  * This method stores the credentials entered for each row shown
  * on the Credentials page in the credentials table data.
  *
  * @param context BajaContext
  * @param conn Connection
  * @param event PageEvent
  * @param pwo PatchWizardObject
  * @param page Page
  */
  private static void saveTargetCredentials(BajaContext context,
                                            Connection conn,
                                            PageEvent event,
                                            PatchWizardObject pwo,
                                            Page page)
  {
    UIEventResult res = null;
    NLSUtil.getBundle(
      (patchResourceBundleClass != null ? patchResourceBundleClass :
       (patchResourceBundleClass = loadClass("oracle.sysman.eml.ecm.patch.util.PatchResourceBundle" ))).getName(),
        context.getServletRequest());

    final String S_CREDLEN = "credentialsTable:length";
    final String S_CREDUNAME = "credentialsTable:username:";
    final String S_CREDPW = "credentialsTable:password:";

    // get the current credentials table data
    TableDOL tableDOL = pwo.getCredsTableDOL();
    String valueParam;
    if (page.getProperty("rowNum") != null)
        valueParam = page.getProperty("rowNum");
    else
        valueParam = "1";
    int start = Integer.parseInt(valueParam);
    // The show-all value starts at the first row
    int idx = start == TableDOL.SHOW_ALL_START_VALUE ? 0 : start - 1;
    int len = Integer.parseInt(event.getParameter(S_CREDLEN));

    String targetName;
    String hostName;
    String oracleHome;
    String targetType;
    String username;
    String password;

    // The flag starts false on every save and becomes true only when some row came back with the
    // mask unchanged.
    pwo.setIsNewCreds(false);
    for (int i = 0; i < len; i++)
    {
      // Rows are addressed by page offset plus row number. The credentials table must already hold
      // a row at every posted position.
      DataObject dO = tableDOL.getItem(idx+i);

      targetType = "host";
      targetName = (String) dO.selectValue(null, "targetName");
      hostName = (String) dO.selectValue(null, "targetHost");
      oracleHome  = (String) dO.selectValue(null, "targetHome");
      username = event.getParameter(S_CREDUNAME + i) != null ?
          event.getParameter(S_CREDUNAME + i) : "";
      password = event.getParameter(S_CREDPW + i) != null ?
          event.getParameter(S_CREDPW + i) : "";

      // for a named target, take host, type and home from the repository

      if ((targetName != null && targetName.length() > 0))
      {
       try
       {        
         TargetsSql selTarget = TargetsSql.getTargetByName(conn, targetName);
         hostName    = selTarget.getHostName();
         targetType = selTarget.getTargetType();
         oracleHome = selTarget.getOracleHome();
       }
      catch (Exception e)
      {
        targetType = "host";
        oracleHome ="";
        hostName = "";
       }
      }
      // Build a new row to replace the one being modified

      DictionaryData rowData = new DictionaryData();
      // A null targetType, hostName, oracleHome or targetName would throw on trim(), so these four
      // values must be non-null when they reach this point.
      rowData.put("targetType", (targetType.trim() != null ? targetType.trim(): ""));
      rowData.put("targetHost", (hostName.trim() != null ? hostName.trim(): ""));
      rowData.put("hostDest", (String) dO.selectValue(null, "hostDest") != null ? (String) dO.selectValue(null, "hostDest"): "");
      rowData.put("targetHome", (oracleHome.trim() != null ? oracleHome.trim(): ""));
      rowData.put("homeDest", (String) dO.selectValue(null, "homeDest") != null ?(String) dO.selectValue(null, "homeDest"): "");
      rowData.put("targetName", (targetName.trim() != null ? targetName.trim(): ""));
      rowData.put("targetsName", (String) dO.selectValue(null, "targetsName") != null ? (String) dO.selectValue(null, "targetsName"): "");
      rowData.put("username", username.trim());
      rowData.put("usernameIdx", (String) dO.selectValue(null, "usernameIdx") != null ? (String) dO.selectValue(null, "usernameIdx"): "");


      // password
      // A non-empty password is shown masked, the real value is kept
      // in the hidden field.  If the masked value comes back unchanged,
      // the previously stored hidden password is kept.
      if (!password.equals("")) rowData.put("password", "**********");
      else {
         rowData.put("password", password);
      }
      // A posted value equal to the mask means the user did not retype it, so the previously
      // stored hidden password is carried forward and the row is flagged as holding existing
      // credentials.
      if (!password.equals("**********"))
         rowData.put("hiddenpassword", password);
      else {
         pwo.setIsNewCreds(true);
         String hiddenpw =  (String) dO.selectValue(null, "hiddenpassword");
         rowData.put("hiddenpassword", hiddenpw);
      }
     
      // store the new row in the table data.
      int listElem = idx + i;
      // The new row replaces the old one at the same position, so the table length never changes
      // here.
      tableDOL.setItem(rowData, listElem);
    }
  } //end saveTargetCredentials()


  /**
  * Method removeSkipTargetFromDestList
  * This method removes the targets that have credentials
  * marked with a skipTarget from the list of targets to patch.
  *
  * @param pwo PatchWizardObject
  */
  private static void removeSkipTargetFromDestList(PatchWizardObject pwo)
  {


    // get the list of targets with no valid credentials
    TableDOL tableDOL = pwo.getCredsTableDOL();
    // Every row of the credentials table is visited, not just the rows on the current page.
    for (int i=0; i < tableDOL.getMax(); i++)
    {
      DataObject dO = tableDOL.getItem(i);
      String skipVal = ((String) dO.selectValue(null,  "skipTarget")).trim();

      // trim() is applied before this check, so a row without a skipTarget value throws before the
      // null test can help.
      if (skipVal != null && skipVal.equals("true"))
      {
        String credTargetName = ((String) dO.selectValue(null, "targetName")).trim();
        String credHostName = ((String) dO.selectValue(null, "targetHost")).trim();
        String credOracleHome = ((String) dO.selectValue(null, "targetHome")).trim();


        Vector destList = pwo.getDestinationList();
        for (int j=0; j< destList.size(); j++)
        {
          PatchDestinationObject destObj = (PatchDestinationObject) destList.elementAt(j);
          String targetName = destObj.getTargetName();
          String hostName = destObj.getHostName();
          String directory = destObj.getOracleHome();
          // A destination matches a skipped credential row by target name, or by host together
          // with Oracle home when both pairs are present.
          if ((targetName != null && credTargetName != null && targetName.equals(credTargetName)) ||
                ((hostName != null && directory != null) &&
                 (credHostName != null && credOracleHome != null) &&
                   (hostName.equals(credHostName) && directory.equals(credOracleHome))))
          {
            pwo.removeDestination(destObj);
            // Only the first matching destination is removed for each skipped row.
            break;
          }
        } //end for all destinations
      }
    } // end for all target credentials

  } //  removeSkipTargetFromDestList()

  /**
  * Method setSkipTarget
  * Replaces a row of the creds table with a copy carrying the given
  * skipTarget value; skipped rows lose their passwords.
  *
  * @param tableDOL - the DOL for creds table
  * @param index - the row index in the creds table
  * @param skipVal - the string variable for skip target
  */

  private static void setSkipTarget(TableDOL tableDOL, int index, String skipVal)
  {

    // get current rowData to duplicate
    DictionaryData rowData = new DictionaryData();
    // The row is rebuilt rather than edited, and every copied field falls back to "" when absent,
    // so later trim() calls on these fields see non-null strings.
    DataObject dO = tableDOL.getItem(index);


    rowData.put("targetType", ((String) dO.selectValue(null,  "targetType")) != null ? dO.selectValue(null,  "targetType") : "");
    rowData.put("targetHost", ((String) dO.selectValue(null,  "targetHost")) != null ? dO.selectValue(null,  "targetHost") : "");
    rowData.put("hostDest", ((String) dO.selectValue(null,  "hostDest")) != null ? dO.selectValue(null,  "hostDest") : "");
    rowData.put("targetHome", ((String) dO.selectValue(null,  "targetHome")) != null ? dO.selectValue(null,  "targetHome") : "");
    rowData.put("homeDest", ((String) dO.selectValue(null,  "homeDest")) != null ? dO.selectValue(null,  "homeDest") : "");
    rowData.put("targetName", ((String) dO.selectValue(null,  "targetName")) != null ? dO.selectValue(null,  "targetName") : "");
    rowData.put("targetsName", ((String) dO.selectValue(null,  "targetsName")) != null ? dO.selectValue(null,  "targetsName") : "");
    rowData.put("username", ((String) dO.selectValue(null,  "username")) != null ? dO.selectValue(null,  "username") : "");
    rowData.put("usernameIdx", ((String) dO.selectValue(null,  "usernameIdx")) != null ? dO.selectValue(null,  "usernameIdx") : "");

    if (skipVal=="true") {
      rowData.put("password", "");
      rowData.put("hiddenpassword", "");
    }
    else {
      rowData.put("password", ((String) dO.selectValue(null,  "password")) != null ? dO.selectValue(null,  "password") : "");
      rowData.put("hiddenpassword", ((String) dO.selectValue(null,  "hiddenpassword")) != null ? dO.selectValue(null,  "hiddenpassword") : "");
    }
    // The skipTarget value is stored on each rebuild, so after verification every row carries
    // "true" or "false".
    rowData.put("skipTarget", skipVal);

    tableDOL.setItem(rowData, index);
  }


  /**
  * Method verifyTargetCredentials
  *
  * This method verifies that the credentials are valid.
  * Valid credentials are stored for the host and the logged in
  * repository user; rows with missing or invalid credentials are
  * marked to be skipped and reported to the user.
  *
  * @param context BajaContext
  * @param conn Connection
  * @param pwo PatchWizardObject
  * @param page Page
  * @return UIEventResult
  */
  private static UIEventResult verifyTargetCredentials(BajaContext context,
                                              Connection conn,
                                              PatchWizardObject pwo,
                                              Page page)
  {
    ResourceBundle patch_rb = NLSUtil.getBundle(
      (patchResourceBundleClass != null ? patchResourceBundleClass :
       (patchResourceBundleClass = loadClass("oracle.sysman.eml.ecm.patch.util.PatchResourceBundle" ))).getName(),
        context.getServletRequest());

      ResourceBundle eng_rb =  NLSUtil.getBundle((ecmEnglishMessagesClass != null ? ecmEnglishMessagesClass :
       (ecmEnglishMessagesClass = loadClass("oracle.sysman.eml.ecm.EcmEnglishMessages" ))).getName(),
       		context.getServletRequest());

    UIEventResult res = null;
    String hdrMsg = "";
    String labels = "";
    String errMsgs = "";
    String title = null;
    String label = null;
    String msgType = "warning";
    Locale locale = NLSUtil.getClientLocale(context.getServletRequest());
    String eMsg;

    eMsg = patch_rb.getString("ERRHDR_UNAMEPWREQ");

    boolean setValid = false;

    // get the current credentials table data

    TableDOL tableDOL = pwo.getCredsTableDOL();

    try
    {
      // Rows are checked in order, and each either stores credentials and is marked not skipped,
      // or is added to the failure lists and marked skipped.
      for (int i=0; i < tableDOL.getMax(); i++)
      {
       DataObject dO = tableDOL.getItem(i);

        String username = ((String) dO.selectValue(null,  "username")).trim();
        String password = ((String) dO.selectValue(null,  "hiddenpassword")).trim();
        String targetName = ((String) dO.selectValue(null, "targetName")).trim();
        String hostName = ((String) dO.selectValue(null, "targetHost")).trim();
        String oracleHome = ((String) dO.selectValue(null, "targetHome")).trim();

        if (targetName!= null && targetName.length() > 0)
        {
          // The row label is the target name when present, otherwise the Oracle home. If neither
          // applies, the label left by the previous row is reused.
          label = targetName;
        }
        else if (oracleHome != null && hostName.length() >0)
        { label = oracleHome;   }

        /* Check if the target has a username and password entry.
         * If it doesn't then warn the user and skip the target. */

        if (username != null && username.length() != 0 && password != null && password.length() != 0)
        {
          // The result list is read by position: exit code at 0, severity at 1, message at 2.
          ArrayList ret = PatchVerify.verifyCredentials(locale, conn, username, password, hostName, "host");
          String exitVal  = (String) ret.get(0);
          String severity  = (String) ret.get(1);
          String errMsg   = (String) ret.get(2);

          int errcode = Integer.parseInt(exitVal);
          // A row is accepted when the exit code is zero or when no error message came back, even
          // if the code is non-zero.
          if (errcode == 0 ||
              (errMsg == null || errMsg.length() <= 0))
          {
            String repUser =  LoginUtil.getUserName(context);
            // Credentials are stored against the host target for the logged-in repository user,
            // together with the Oracle home.
            TargetsSql.setTargetCredentials(conn, hostName, "host",
                                            repUser, username, password, oracleHome);

            setSkipTarget(tableDOL, i, "false");
            setValid = true;
            continue;
          }
          // Labels and messages are joined with "+" in matching order, so the n-th label belongs
          // to the n-th message on the error page.
          labels = labels + label + "+" ;
          errMsgs = errMsgs + errMsg + "+";
        }
        else
        {
          labels = labels + label + "+" ;
          errMsgs = errMsgs + eMsg + "+";
        }
        setSkipTarget(tableDOL, i, "true");
        continue;
      }

      // check the setValid boolean to see if any values were set.  This way if all are
      // set to skipTarget = "true" we will generate an appropriate error message

      if (!setValid)
        {
        msgType = "error";
        hdrMsg = patch_rb.getString("ERR_ADDCREDENTIALS");
        hdrMsg +=  " " + eng_rb.getString("ERRMSG_ALLCREDSFAILED");
        String backPage = "patchWiz_Credentials";
        res = EcmSessionUtil.createErrorPage(null, msgType, hdrMsg,
                                                      null, backPage, null, null, labels, errMsgs);
      }
      else
      // check to see that all targets were given valid credentials
      if (errMsgs != null && errMsgs.length() > 0)
      {
        msgType = "warning";
        title = patch_rb.getString("PW_FAILEDVERIFY");
        hdrMsg = patch_rb.getString("PW_TARGETVALIDATED");
          hdrMsg += " " +
                     eng_rb.getString("ERRMSG_SKIPTARGETS");
      	String backPage = "patchWiz_Credentials";
        String nextPage = "patchWiz_Operation";
        res = EcmSessionUtil.createErrorPage(title, msgType, hdrMsg,
                                                      null, backPage, nextPage, null, labels, errMsgs);

      }
    }
    catch (Throwable t)
    {
      res = EcmSessionUtil.createErrorMessage(page, null,
                                              patch_rb.getString("PW_FAILEDVERIFY"),
                                              patch_rb.getString("ERR_ADDCREDENTIALS"), t);
      Trace.println("saveCredentials " + t.getMessage());
    }
    // A null result tells the caller that every row was accepted and the wizard may move on.
    return res;
  }  // end verifyTargetCredentials()


  /**
  * Method verifyApplyScript
  * This method checks the script on the Operation page
  * against the default Apply Script.
  *
  * @param pwo PatchWizardObject
  * @param context BajaContext
  * @param event PageEvent
  * @param page Page
  * @param nextPage Page
  * @return UIEventResult
  */
  private static UIEventResult verifyApplyScript( PatchWizardObject pwo,
                                           BajaContext context,
                                           PageEvent event,
                                           Page page,
                                           Page nextPage)
  {
    ResourceBundle patch_rb = NLSUtil.getBundle(
      (patchResourceBundleClass != null ? patchResourceBundleClass :
       (patchResourceBundleClass = loadClass("oracle.sysman.eml.ecm.patch.util.PatchResourceBundle" ))).getName(),
      context.getServletRequest());

    final String S_APPLYPATCH = "applyPatch";
    final String S_SCRIPT= "script";

    UIEventResult res = null;
    String doApply = "";
    String scriptVal = event.getParameter(S_SCRIPT);

    // The default-script notice applies only when applying is on and the workflow is not EMD.
    if (doApply != null && doApply.equals("true") && !pwo.getIsEMD())
    {
      // Get the default script for a previous or new Wizard session.
      String defScript = pwo.getApplyScript(patch_rb, true);

      // Show a notice when the script matches the default.
      if (defScript.equals(dosToUnix(scriptVal)))
      {
        String msg = patch_rb.getString("MSG_MODSCRIPT");
        res = EcmSessionUtil.createInfoMessage(page, null,
                                               patch_rb.getString("MSGHDR_MODSCRIPT"),
                                               msg, null);
      }
    }

    if (res == null)
    {
      setHelp(context, nextPage);
      res = new UIEventResult( nextPage);
    }

    return res;
  } // end verifyApplyScript()


  /**
  * Method preserveScriptChanges
  * This method preserves the applyPatch setting so that it can be
  * used across the wizard to determine if Apply Patch is checked or not.
  *
  * @param context BajaContext
  * @param event PageEvent
  */
  public static void preserveScriptChanges(BajaContext context,
                               PageEvent event)
  {
    final String S_APPLYPATCH = "applyPatch";
    final String S_SCRIPT= "script";

    HttpSession httpSess = EcmSessionUtil.getHttpSession(context);
    PatchWizardObject pwo = PatchWizardObject.getHandle(httpSess);

    // Set the applyPatch setting on the PWO.
    String doApply = event.getParameter(S_APPLYPATCH);
    // An unchecked checkbox posts nothing, so a missing value is stored as "false". Later code
    // calls equals() on this value and needs it non-null.
    if (doApply == null)
    {
      doApply = "false";
    }
    pwo.setOpApply(doApply);

    // Set the script text on the PWO.
    String scriptVal = event.getParameter(S_SCRIPT);
    pwo.setApplyScript(scriptVal);
  }


  /**
  * Method preservePatchResultsSelection
  *
  * On the patch search page there is  radio
  * button on the left showing the selection
  * of patches. This routine stores the selected
  * patch to pwo.
  *
  * Also, when the selection changes, if there is
  * already a selected host set, it must be
  * cleared since it is tied to the previous selection.
  *
  * @param context BajaContext
  * @param event PageEvent
  */
  public static void preservePatchResultsSelection(BajaContext context,
                                 PageEvent event)
  {
    final String S_SELECTED= "resultsTable:selected";
    final String S_BLOCKSTART = "blockStart";

    HttpSession httpSess = EcmSessionUtil.getHttpSession(context);
    PatchWizardObject pwo = PatchWizardObject.getHandle(httpSess);
    Connection conn = EcmSessionUtil.getConnection(context);
    ArrayList patchData = pwo.getARULookupPatches();
    int selIdx = -1;
    int selStart = -1;

    try
    {
      selIdx = Integer.parseInt(event.getParameter(S_SELECTED));
      selStart = Integer.parseInt(event.getParameter(S_BLOCKSTART));

      // Note: If no row was selected, selIdx will be set to -1.
      if (selIdx >= 0)
      {
        // The selected row index is relative to the displayed block, so adding the block start
        // gives the position in the full result list.
        ARUPatchData patch = (ARUPatchData)patchData.get(selStart + selIdx);

        // Check to see if we are changing the selection on the page...
        // We have to do this to avoid unnecessarily clearing the
        // selected targets on the page.
        ARUPatchData prevSel = pwo.getARUPatchToApply();
        // Choosing a different patch clears all destination and shuttle state, because those
        // selections were made for the previous patch. Re-selecting the same patch keeps them.
        if (prevSel != null && !prevSel.equals(patch))
        {
          // Clear UI associated with Host/Dir Selection Page.
          // These will be rebuilt accordingly when we get to that page.
          pwo.setHostDirList(null);

          // Clear UI associated with Target Shuttle Page.
          // These will be rebuilt accordingly when we get to that page.
          pwo.setWizStep2(null);
          pwo.clearDestinations();
          pwo.setselTargets(null);
          pwo.setchcTargets(null);

        }
        // The patch and its index and block start are stored so that the selection can be restored
        // when returning to the page.
        pwo.setARUPatchToApply(conn, patch);
        pwo.setPatchIdx(Integer.toString(selIdx));
        pwo.setPatchStart(Integer.toString(selStart));
      }
    }
    catch (Exception e)
    {
Trace.println("PATCH DEBUG: " + e.getMessage());
    }
  }


  /**
  * Method saveTargetType
  * This method saves the target type (i.e. Databases and/or Hosts) to pwo.
  *
  * @param pwo PatchWizardObject
  * @param event PageEvent
  */
  private static void saveTargetType(PatchWizardObject pwo,
                                     PageEvent event)
  {
    final String S_PATCHTYPE = "patchType";

    // Get patch target type (Database and/or Host) from shuttle and
    // put it into pwo.
    String patchType = event.getParameter(S_PATCHTYPE);
    pwo.setPatchTargetType(patchType);
  }


  /**
  * Method saveSequence
  * This method saves the patch sequence selection to pwo.
  *
  * @param pwo PatchWizardObject
  * @param event PageEvent
  */
  private static void saveSequence(PatchWizardObject pwo,
                                   PageEvent event)
  {
    final String S_SEQUENCE = "patchSequence";

    // Get the patch sequence and put it into pwo.
    String patchSequence = event.getParameter(S_SEQUENCE);
    pwo.setWizardSequence(patchSequence);
  }


  /**
  * Method checkPWProtected
  * This method checks to see if the selected ARU Patch
  * is password protected or not.  If it is, Patch Wizard will need to
  * attempt a connection to verify the password and store the valid password
  * with the ARUPatchData object.
  *
  * @param conn Connection
  * @param pwo PatchWizardObject
  * @param context BajaContext
  * @param event PageEvent
  * @param httpSess HttpSession
  * @param page Page
  * @return UIEventResult
  */
  private static UIEventResult checkPWProtected(Connection conn,
                                                PatchWizardObject pwo,
                                                BajaContext context,
                                                PageEvent event,
                                                HttpSession httpSess,
                                                Page page)
  {
    ResourceBundle patch_rb = NLSUtil.getBundle(
      (patchResourceBundleClass != null ? patchResourceBundleClass :
       (patchResourceBundleClass = loadClass("oracle.sysman.eml.ecm.patch.util.PatchResourceBundle" ))).getName(),
        context.getServletRequest());

    UIEventResult res = null;
    String configURL = "ecm/patch/patchConfigParams";
    final String S_ARUPW = "pwPatch";

    // Get the selected ARU patch.
    ARUPatchData thePatch = pwo.getARUPatchToApply();

    // If the password is not protected, we don't need to check the PW.
    // Ensure that the the ARU password is null before leaving.
    thePatch.setARUPassword(null);
    if (thePatch.getStatus().equals("password protected"))
    {
      // Get the password.
      String aruPW = event.getParameter(S_ARUPW);

      try
      {
        // assure PW is non null and not empty
        if ((aruPW != null) && (aruPW.length() > 0))
        {
          // Create a new connection to use for ARU requests.
          ARUConnection ARUconn = EcmSessionUtil.getARUConnection(context, conn, page);

          if (ARUconn != null)
          {
            // Patch_Search_URL is the parameter that both this check and scheduleJob use to build
            // patch URLs.
            String aruURL = ParametersSql.getParameterValue(conn,
                                           "Patch_Search_URL");
            String patchURL = null, fullURL = null;
            patchURL = thePatch.getPatchUrl();
            // The check URL is the configured search URL, then the patch URL, then the password,
            // joined with no separator.
            fullURL = aruURL + patchURL + URLEncoder.encode(aruPW);

            boolean isValid = ARUconn.authenticatePassword(fullURL);
            if (isValid)
            {
              // The password has been validated; we can proceed to the next page
              // and reset the ARU password for this patch.
              thePatch.setARUPassword(aruPW);
            }
            else
            {
              String msg = patch_rb.getString("MSG_INVPASSWORD");
              res = EcmSessionUtil.createErrorMessage(page, S_ARUPW, configURL,
                                                      patch_rb.getString("MSGHDR_INVPASSWORD"),
                                                      msg, null);
            }
          }
          else
          {
            // If no ARU connection could be made, the same page is shown again with no message
            // added here.
            res = new UIEventResult(page);
          }
        }
        else
        {
          String msg = patch_rb.getString("MSG_NOPASSWORD");
          res = EcmSessionUtil.createErrorMessage(page, S_ARUPW, configURL,
                                                  patch_rb.getString("MSGHDR_NOPASSWORD"),
                                                  msg, null);
        }
      }
      catch (Exception e)
      {
        // A connection failure is signalled to the page through the configError property rather
        // than through a message dialog.
        page.setProperty("configError", "ERR_ARUCONNECT");
        res = new UIEventResult(page);
      }
    }

    // A null result means the patch is not password protected or the password was accepted. Any
    // non-null result replaces the result of saving the targets.
    return res;
  } // end checkPWProtected


  /**
  * Method saveShuttleSelection
  * The purpose of this method is to get the 2 lists that are returned
  * from the Shuttle on the Target Selection page and store them in
  * the patch wizard object pwo.
  *
  * @param conn Connection
  * @param pwo PatchWizardObject
  * @param context BajaContext
  * @param event PageEvent
  * @param page Page
  * @param nextPage Page
  * @return UIEventResult
  */
  private static UIEventResult saveShuttleSelection(Connection conn,
                                                    PatchWizardObject pwo,
                                                    BajaContext context,
                                                    PageEvent event,
                                                    Page page,
                                                    Page nextPage)
  {
    ResourceBundle patch_rb = NLSUtil.getBundle(
      (patchResourceBundleClass != null ? patchResourceBundleClass :
       (patchResourceBundleClass = loadClass("oracle.sysman.eml.ecm.patch.util.PatchResourceBundle" ))).getName(),
        context.getServletRequest());

    UIEventResult res = null;
    final String S_TRAILITEMS = "targetShuttle:trailing:items";
    final String S_LEADITEMS = "targetShuttle:leading:items";
    final String S_LEADING = "targetShuttle:leading";

    new Vector();

    String targetList = event.getParameter(S_TRAILITEMS);

    // get list of choosen items ...
    String choiceList = event.getParameter(S_LEADITEMS);

    // Walk the Vector of items to be destinations and
    // add the objects to the vector.  We also need to
    // save the non-chosen targets in order to display
    // the shuttle accurately when the user switches tabs.
    VectorDOL shuttleTrailing = getShuttleList(context, targetList, true, conn, pwo);

    VectorDOL shuttleLeading = getShuttleList(context, choiceList, false, conn, pwo);

    // Save the list of possible targets to the
    // patch wizard object for use if we switch tabs.
    pwo.setselTargets(null);
    pwo.setchcTargets(null);
    pwo.setselTargets(shuttleTrailing);
    pwo.setchcTargets(shuttleLeading);

    // At least one chosen target is required to continue.
    if (shuttleTrailing != null && shuttleTrailing.getLength() > 0)
    {
      // Validation succeeded.  Now set the Help Topic according
      // to the destination page and show it.
      setHelp(context, nextPage);
      res = new UIEventResult( nextPage);
    }
    else
    { // validation failed because no target was selected.
      String msg = patch_rb.getString("MSG_NOTARGET");
      res = EcmSessionUtil.createErrorMessage(page, S_LEADING,
                                              patch_rb.getString("MSGHDR_NOTARGET"), msg, null);
    }
    return res;
  } // end saveShuttleSelection()


  /**
  * PageEventHandler callback. This method schedules the patch job
  * and shows the job confirmation page.
  *
  * @param context BajaContext
  * @param page Page
  * @param event PageEvent
  * @return EventResult
  */
  public static EventResult finish(BajaContext context, Page page, PageEvent event)
  {
    NLSUtil.getBundle(
      (patchResourceBundleClass != null ? patchResourceBundleClass :
       (patchResourceBundleClass = loadClass("oracle.sysman.eml.ecm.patch.util.PatchResourceBundle" ))).getName(),
        context.getServletRequest());
    ResourceBundle ecm_rb = NLSUtil.getBundle(
      (ecmResourceBundleClass != null ? ecmResourceBundleClass :
       (ecmResourceBundleClass = loadClass("oracle.sysman.eml.ecm.util.EcmResourceBundle" ))).getName(),
        context.getServletRequest());
    final String S_JOBNAME = "jobName";
    final String S_JOBID = "jobId";
    final String S_EXECID = "execId";
    final String S_JOBTYPE = "jobType";
    final String S_CALLEDFROM = "calledFrom";

    EventResult res = null;
    HttpSession httpSess = EcmSessionUtil.getHttpSession(context);
    PatchWizardObject pwo = PatchWizardObject.getHandle(httpSess);

      if ( pwo.getReturnURL() == null) {  // no wizard session has been started
  		res =   EcmSessionUtil.showPageInvalid(context);
      }
      else {
      try
      {
        String jobIds[] = new String[2];
        jobIds = scheduleJob(httpSess, context);
        // A null array from scheduleJob is reported as a scheduling error.
        if (jobIds != null)
        {
          // Retrieve the patch jobName and return URL from the Patch object.
          String nextPageName = "ecm/ecmConfirmJobMsg";
          Page nextPage = new Page(nextPageName);
          // Job name and return URL are read before the wizard object is reset below.
          String jobName = pwo.getPatchJobName();
          String calledFrom = pwo.getReturnURL();
          nextPage.setProperty(S_JOBNAME, jobName);
          nextPage.setProperty(S_JOBID, jobIds[0]);
          nextPage.setProperty(S_EXECID, jobIds[1]);
          nextPage.setProperty(S_JOBTYPE, "Patch");
          nextPage.setProperty(S_CALLEDFROM, calledFrom);
          setHelp(context, nextPage);
          // The wizard state is replaced only after a successful submission, so after an error the
          // user can correct the input and finish again.
          pwo = PatchWizardObject.createNew(httpSess);// Clear PWO in case user does another patch.
          res = new UIEventResult(nextPage);
        }
        else
        {
          String msgHdr = ecm_rb.getString("ERRHDR_SCHEDERR");
          String msg = ecm_rb.getString("ERRMSG_SCHEDERR");
          res = EcmSessionUtil.createErrorMessage(page, null,
                                                  msgHdr, msg, null);
        }
      }
      catch(SubmitJobDateException e)
      {
        ResourceBundle rb = NLSUtil.getBundle(
                (ecmResourceBundleClass != null ? ecmResourceBundleClass :
       (ecmResourceBundleClass = loadClass("oracle.sysman.eml.ecm.util.EcmResourceBundle" ))).getName(),
                                                      context.getServletRequest());
        String msgHdr = rb.getString("ERRHDR_INVDATE");
        String errMsg = rb.getString("ERRMSG_SUBMITERR");
        res = EcmSessionUtil.createErrorMessage(page, null, msgHdr, errMsg, null);
      }
      catch (Throwable t)
      {
        String msgHdr = ecm_rb.getString("ERRHDR_SUBMITERR");
        String msg = ecm_rb.getString("ERRMSG_SUBMITERR");
        res = EcmSessionUtil.createErrorMessage(page, null,
                                                msgHdr, msg, t);
      }
    }
    return res;
  } // end finish()

  /**
  * Method loadPageData
  * Prepares the next page for the user and then does the redirect.
  *
  * @param int i - the current page index
  * @param BajaContext context
  * @param Page page - the current page
  * @param PageEvent event
  * @param Page nextPage
  * @return UIEventResult
  */
  private static UIEventResult loadPageData(int i, BajaContext context,
                                      Page page, PageEvent event,
                                      Page nextPage)
  {
    final String S_PATCHID = "patchId";
    final String S_PLATFORM = "platform";
    final String S_RELEASE = "release";

    HttpSession httpSess = EcmSessionUtil.getHttpSession(context);
    UIEventResult res = null;
    PatchWizardObject pwo = PatchWizardObject.getHandle(httpSess);
    Connection conn = EcmSessionUtil.getConnection(context);

    switch (i)
    {
      /*
       * Leaving the Credentials page backwards: carry the patch
       * information to the previous page and keep the credentials.
       */
    case 2:
      ArrayList patchData = pwo.getARULookupPatches();
      ARUPatchData patch = pwo.getARUPatchToApply();

      // Without a usable patch in the wizard object, the patch is recovered from the stored result
      // index. If there is no stored index either, the calls below throw.
      if (patch == null ||
          patch.getBugNo() == 0)
      {
        String strIdx = pwo.getPatchIdx();
        if (strIdx != null)
        {
          int selIdx = Integer.parseInt(strIdx);
          patch = (ARUPatchData)patchData.get(selIdx);
        }
      }
      String pId = "";
      String platform = "";
      String release = "";
      pId = Long.toString(patch.getBugNo());
      long platformId;
      platformId = patch.getPlatform();
      release = patch.getRelease();
      platform = ARUSearchCriteriaSql.getPlatformName(conn,
                                                      platformId);

      // Set the patchId, platform and release to be carried to the next page.
      nextPage.setProperty(S_PATCHID, pId);
      nextPage.setProperty(S_PLATFORM, platform);
      nextPage.setProperty(S_RELEASE, release);

      saveTargetCredentials(context, conn, event, pwo, page);

      // The confirmation redirect is shown only if some row kept a previously stored password and
      // the table has more than two rows. Otherwise navigation proceeds directly.
      if (pwo.isNewCreds() && (pwo.getCredsTableDOL().getMax() > 2))
      {
         ResourceBundle ecm_rb = NLSUtil.getBundle(
                 (ecmResourceBundleClass != null ? ecmResourceBundleClass :
		    (ecmResourceBundleClass = loadClass("oracle.sysman.eml.ecm.util.EcmResourceBundle" ))).getName(),
                    context.getServletRequest());

         ResourceBundle eng_rb = NLSUtil.getBundle(
                 (ecmEnglishMessagesClass != null ? ecmEnglishMessagesClass :
                 (ecmEnglishMessagesClass = loadClass("oracle.sysman.eml.ecm.EcmEnglishMessages" ))).getName(),
                    context.getServletRequest());

        // before leaving the page, show a warning with back and continue links
        HashMap hp = new HashMap();
        hp.put("title", ecm_rb.getString("HDR_CONFIRMATION"));
        hp.put("message", eng_rb.getString("WARNMSG_CONTCREDSSAVE"));
        hp.put("messageType", "warning");

     	String backURL = EcmSessionUtil.prevPageURL(context.getServletRequest(), "");
        hp.put("backPage", backURL);
        HashMap new_hp = new HashMap();
        new_hp.put(S_PATCHID, pId);
        new_hp.put(S_PLATFORM, platform);
        new_hp.put(S_RELEASE, release);
        // The continue link rebuilds the target page URL with the same patch id, platform and
        // release that were set on the page properties above.
        String newPageURL = URLUtil.getUixURL(context, nextPage.getName(), new_hp, null);
        newPageURL = EcmSessionUtil.getServletContextPath(context, newPageURL);
        hp.put("newPage", newPageURL);

        String redirTo =  URLUtil.getUixURL(context, "ecm/ecmErrorPage", hp, null);
        redirTo = EcmSessionUtil.getServletContextPath(context, redirTo);
        nextPage = RedirectUtils.getRedirectPage(redirTo);

      }

    }
    // Every backward move ends here. Only leaving the Credentials page prepares extra data.
    setHelp(context, nextPage);
    res = new UIEventResult( nextPage);
    return res;
  } // end loadPageData()



  /**
  * Method getShuttleList
  * This method reads the shuttle list and optionally
  * stores the targets in the pwo destination list.
  *
  * @param context BajaContext
  * @param shuttleList String
  * @param storeTargets - set to true for the shuttle targets that must be loaded in the pwo dest list.
  * @param conn Connection
  * @param pwo PatchWizardObject
  *
  * @return VectorDOL
  */
  public static VectorDOL getShuttleList(BajaContext context,
                                         String shuttleList,
                                         boolean storeTargets,
                                         Connection conn,
                                         PatchWizardObject pwo)
  {
    // The list elements may have a " ( ... )" suffix appended, which is
    // removed before the target is stored.
    NLSUtil.getBundle(
      (patchResourceBundleClass != null ? patchResourceBundleClass :
       (patchResourceBundleClass = loadClass("oracle.sysman.eml.ecm.patch.util.PatchResourceBundle" ))).getName(),
        context.getServletRequest());

    // Destinations are cleared before the new list is loaded, so repeated submits never add the
    // same targets twice.
    if (storeTargets)
      pwo.clearDestinations();

    final String S_TARGETNAME = "targetName";
    VectorDOL dataList = new VectorDOL();
    new Vector();

    // Shuttle items are separated by ";". An empty list yields no rows, and a null list makes the
    // tokenizer throw.
    StringTokenizer st = new StringTokenizer(shuttleList, ";");
    while (st.hasMoreTokens())
    {
      // add the next target to the list.
      String target = st.nextToken();
      DictionaryData rowData = new DictionaryData();
      rowData.put(S_TARGETNAME, target);
      dataList.addItem(rowData);
      if (storeTargets)
      {
        final String paren = " ( ";

        // Only the text before the first " ( " is used as the target name. For example, "db1 (
        // host1 )" becomes "db1".
        if (target.indexOf(paren) != -1)
        {
          int end = target.indexOf(paren);
          target = target.substring(0, end);
        }
        pwo.addDestination(conn, target);
      }
    }
    return dataList;
  } // end getShuttleList()


  /**
   * Method scheduleJob
   *
   * Schedule the job after parsing for distinct host / home combinations
   *
   * @param httpSess HttpSession
   * @param context BajaContext
   * @return String[] - jobid and execid
   * @throws Throwable
   */
  public static String[] scheduleJob(HttpSession httpSess,
                                     BajaContext context)
      throws Throwable
  {
    PatchWizardObject pwo = PatchWizardObject.getHandle(httpSess);
    Connection conn = EcmSessionUtil.getConnection(context);
    ARUPatchData aruData;
    aruData = pwo.getARUPatchToApply();
    String job[] = null;         // job id to be returned

    ResourceBundle patch_rb = NLSUtil.getBundle(
        (patchResourceBundleClass != null ? patchResourceBundleClass :
         (patchResourceBundleClass = loadClass("oracle.sysman.eml.ecm.patch.util.PatchResourceBundle" ))).getName(),
        context.getServletRequest());

    /*
     * Patch Stage parameters.
     */
    int patchCount = 1;                      // Number of patches to be deployed.
    int targetCount = 0;                     // Number of targets the patches will be deployed to.

    String[] patchName = new String[1];     // Patch numbers of the patches that need to be deployed.
    String[] patchType = new String[1];     // Types of patches that need to be deployed.
    String[] patchSize = new String[1];     // File sizes of the patches that need to be deployed.
    String[] oracleSid = new String[1];     // Target Database SIDs where the patches will be applied.
    String[] oracleLsnr = new String[1];    // Target Database Listener names where the patches will be applied.
    String[] aruId = new String[1];         // aru_assciation_id for the patch
    String[] aruProtPW = new String[1];     // password for the patch if protected
    String script = null;                   // script to be applied
    Vector cmprHostHome = new Vector();     // distinct combination of hosthome
    String aruURL = null;

    // Get the base aru URL from the DB.
    aruURL = ParametersSql.getParameterValue(conn,
                                             "Patch_Search_URL");

    // Perform some initial job parameter setup based on the selected patch.
    patchName[0] = Long.toString(pwo.getARUPatchToApply().getBugNo());

    // Each job parameter holds a single element, because the wizard always deploys exactly one
    // patch.
    aruId[0] =  Long.toString(aruData.getAruId()); // ARU asociation id
    aruProtPW[0] = aruData.getARUPassword() ; // ARU password if protected
    patchType[0] = aruData.getType() ;
    patchSize[0] = Long.toString(aruData.getSize());

    // Get the script associated with the Apply Patch check.
    if (pwo.getOpApply().equals("true") && !pwo.getIsEMD())
    {
      script = pwo.getApplyScript(patch_rb, false);
    }

    Vector allHomes = new Vector();
    String targetName = null; String targetType = null; String hostName = null; String oracleHome = null;
    int tCount = 0;

    Vector selDests = pwo.getDestinationList();
    Target[] alljobTargets = new Target[selDests.size()];

    if (selDests != null)
    {
      for (int i = 0; i < selDests.size(); i++)
      {
        PatchDestinationObject destObj = (PatchDestinationObject) selDests.elementAt(i);
        targetName = destObj.getTargetName();
        targetType = destObj.getTargetType();
        hostName = destObj.getHostName();
        oracleHome = destObj.getOracleHome();

        // Host and home are joined into one string so that each distinct host/home pair yields one
        // job target. Two destinations in the same home on the same host produce a single entry in
        // jobHosts and hostHomes.
        String hostHometoCompare = hostName + oracleHome;
        boolean addHome = true;
        for (int j = 0; j < cmprHostHome.size(); j++)
        {
          if (cmprHostHome.get(j).equals(hostHometoCompare))
                   addHome = false;
         }
        if (addHome)
        {
             cmprHostHome.add(hostHometoCompare);
             allHomes.add(oracleHome);
             // tCount advances only for a new host/home pair, so it never exceeds selDests.size(),
             // which is the length of alljobTargets.
             alljobTargets[tCount++] = new Target(hostName, "host");
           }
    }
    }

    // Copy the distinct hosts and homes into arrays of the exact size.
    Target[] jobHosts = new Target[tCount];
    String[] hostHomes = new String[tCount];
    // The two arrays are copied to exactly tCount entries so that jobHosts[i] and hostHomes[i]
    // stay paired by index when they go to the job as targets and the dest_home parameter.
    for (int i = 0; i <= tCount-1; i++)
    {
        jobHosts[i] =  alljobTargets[i];
        hostHomes[i] = (String) allHomes.get(i);
    }

    String jobName = pwo.getPatchJobName();
    String jobDesc = pwo.getPatchJobDesc();
    String jobType = getJobType(pwo);

    // Assign the job parameters based on all of the above.
    // Construct the parameter object.
    Parameter[] params = new Parameter[script != null ? 10 : 9];
    params[0] = new Parameter("patch_id", patchName);
    params[1] = new Parameter("patch_type", patchType);
    params[2] = new Parameter("patch_size", patchSize);
    // targetType holds the value from the last destination visited in the loop above.
    params[3] = new Parameter("patch_target_type", targetType);
    params[4] = new Parameter("depot_path", "EMStagedPatches");
    params[5] = new Parameter("dest_home", hostHomes);
    params[6] = new Parameter("ARU_ID", aruId);
    params[7] = new Parameter("ARU_PASSWORD", aruProtPW);
    params[8] = new Parameter("platform",
                              PatchWizardObject.getPlatformType(conn, jobHosts[0].getName()));
    if (script != null)
      params[9] = new Parameter("patch_script", dosToUnix(script));

    // update the patch cache
      try {
         // An exception saying the patch is already cached is ignored, so re-posting the same
         // patch does not stop the job submission.
         PatchCache.postPatch(conn,aruData, false );
      }
      catch (PatchCacheUniquenessException pe) {
         // the patch is already cached
      }

        // create a job
        job = new String[2];
        // An immediate schedule submits the job now. Otherwise the page's execute time and time
        // zone offset build a Schedule, and a missing execute time raises SubmitJobDateException,
        // which finish() reports as an invalid date.
        if (DateTimePageHandler.schedImmediate(context,
                                             "ecm/patch/patchWiz_Schedule"))
        {
            // Without a name or description from the Schedule page, the job gets the fixed names
            // "patchJob" and "patch Job".
            job = JobManager.instance().submitJob(conn,
                                                  jobName == null ?
                                                  "patchJob" :
                                                  jobName,
                                                  jobType,
                                                  jobDesc == null ?
                                                  "patch Job" :
                                                  jobDesc,
                                                  jobHosts,
                                                  params);
        }
        else
        {
          Date submitDate = DateTimePageHandler.getExecuteTime(context,
                "ecm/patch/patchWiz_Schedule");

            if (submitDate == null)
            {
                throw new SubmitJobDateException();
            }
            int tzOffset = DateTimePageHandler.getTimeZoneOffset(context,
                    "ecm/patch/patchWiz_Schedule");

            Schedule when = new Schedule(new Timestamp(submitDate.getTime()),
                                         new TimeZoneInfo(3,
                                tzOffset));

            job = JobManager.instance().scheduleJob(conn,
                                                    jobName == null ?
                                                    "patchJob" :
                                                    jobName,
                                                    jobType,
                                                    jobDesc == null ?
                                                    "patch Job" :
                                                    jobDesc,
                                                    jobHosts,
                                                    params,
                                                    when);



        }

      // The returned array is read by finish() as job id at index 0 and execution id at index 1.
      return job;
  }  // end scheduleJob


  /**
  * Method dosToUnix
  * This method takes a string that comes from the HTML form,
  * removes each carriage return that is followed by a new line
  * and appends a trailing new line.
  *
  * @param script String
  * @return String
  */
  public static String dosToUnix(String script)
  {
    final char C_CR = (char)13;
    final char C_NL = (char)10;

    // The input is trimmed first, and exactly one newline is appended. For example, "a\r\nb  "
    // becomes "a\nb\n". A null script throws.
    StringBuffer dosScript = new StringBuffer(script.trim());
    StringBuffer unixScript = new StringBuffer();
    char c = '\0';
    int len = dosScript.length();

    for (int i = 0; i < len; i++)
    {
      c = dosScript.charAt(i);
      // A carriage return is dropped only when a line feed follows it. A lone carriage return is
      // kept.
      if (!((c == C_CR) && ((len > (i+1)) &&
                            (dosScript.charAt(i + 1) == C_NL)))
          )
        unixScript.append(c);
    }
    unixScript.append('\n');

    return unixScript.toString();
  }

  /**
  * Method doAddRows
  *
  * @param context BajaContext
  * @param page Page
  * @param event PageEvent
  * @return EventResult
  */
  public static EventResult doAddRows(BajaContext context,
                                      Page page,
                                      PageEvent event)
  {

    HttpSession httpSess = EcmSessionUtil.getHttpSession(context);
    Connection conn = EcmSessionUtil.getConnection(context);

    EventResult res = null;
    PatchWizardObject pwo =
        PatchWizardObject.getHandle(httpSess);

    saveHostDirEntries( conn,
                        pwo,
                        page,
                        event);

    // The page is shown again with a request for one more destination row, after the current rows
    // have been saved.
    page.setProperty("addDestRow", "true");
    res = new UIEventResult( page);
    return res;
  }


  /**
   * Method returnToCaller
   * This method sends us back to the invoker of the Patch Wizard
   * @return EventResult
   */
  public static EventResult returnToCaller (BajaContext context, Page page,
                                            PageEvent event)
  {
    HttpSession httpSess = EcmSessionUtil.getHttpSession(context);
    EventResult res = null;
    PatchWizardObject pwo =
      PatchWizardObject.getHandle(httpSess);
    // The return URL is read before the reset, which discards it.
    String nextPage = pwo.getReturnURL();

    // The wizard state is reset before leaving. The finally block makes sure the redirect to the
    // stored return URL happens even if the reset fails.
    try {
      pwo = PatchWizardObject.createNew(httpSess);// Clear PWO in case user does another patch.
    }
    catch (Exception e)
    {
Trace.println("PATCH DEBUG: " + e.getMessage());
    }

    finally {
	    res = EcmUtil.returnToCaller(context, page, event, nextPage);
    }
    return res;
  } // end returnToCaller()


  /**
   * Method returnToReadmeCaller
   * This method sends the user back from the README page
   * @return EventResult
   */
  public static EventResult returnToReadmeCaller (BajaContext context,
                                                  Page page,
                                                  PageEvent event)
  {
    HttpSession httpSess = EcmSessionUtil.getHttpSession(context);
    EventResult res = null;
    PatchWizardObject pwo =
      PatchWizardObject.getHandle(httpSess);
    // The return URL is not used here. The destination comes from the posted FromURLHidden
    // parameter.
    pwo.getReturnURL();
    HttpServletRequest req = EcmSessionUtil.getHttpServletRequest(context);
    String caller = event.getParameter("FromURLHidden");

    // Callers from the Operation or Credentials wizard pages go back to
    // the Operation page; the critical patch advisories page is rebuilt.
    // Any other caller on this server is used as it is; a caller on
    // another server leads to the functions page.
    if (caller.indexOf("ecm/patch/patchWiz_Operation") != -1 ||
        caller.indexOf("ecm/patch/patchWiz_Credentials") != -1)
    {
      String rettoPage = EcmSessionUtil.getServletContextPath( req, "ecm/patch/patchWiz_Operation");
      caller = URLUtil.getUixURL(context, rettoPage, null, null);
    }
    else if (caller.indexOf("ecm/patch/critical/patchAdvisoriesCriticalPatch") != -1)
    {
      String rettoPage = EcmSessionUtil.getServletContextPath( req, "ecm/patch/critical/patchAdvisoriesCriticalPatch");
      caller = URLUtil.getUixURL(context, rettoPage, null, null);
    }
    else if (!isLocalURL(caller, req))
    {
      return returnToFunctions(context, page);
    }

    Page newPage = RedirectUtils.getRedirectPage(caller);
    res = new UIEventResult(newPage);

    return res;
  } // end returnToReadmeCaller()

  /**
   * Tells whether the URL is relative or points to the server of the request.
   */
  private static boolean isLocalURL(String url, HttpServletRequest req)
  {
    try
    {
      URI uri = new URI(url);
      // With no scheme and no authority, the URL is relative and stays on this server.
      if (uri.getScheme() == null && uri.getRawAuthority() == null)
        return true;
      String scheme = uri.getScheme();
      String host = uri.getHost();
      // The host is compared without regard to case with the name the request was addressed to.
      // The port is not compared.
      return scheme != null && host != null &&
             ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) &&
             host.equalsIgnoreCase(req.getServerName());
    }
    catch (URISyntaxException e)
    {
      // A URL that cannot be parsed is treated as not local.
      return false;
    }
  }

  /**
  * Method returnToFunctions
  * Redirects to the functions page.
  *
  * @param context BajaContext
  * @param page Page
  *
  * @return UIEventResult
  */
  private static UIEventResult returnToFunctions(BajaContext context,
                                           Page page)
  {
    // The functions page is also the fallback when the caller of the README page is not on this
    // server.
    String rettoPage = EcmSessionUtil.getFunctionsPage(context);
    String redirTo =  URLUtil.getUixURL(context, rettoPage, null, null);
    Page newPage = RedirectUtils.getRedirectPage(redirTo);

    setHelp(context, newPage);

    return new UIEventResult(newPage);
  }


  /**
   * Method returnToStart
   * This method sends us back to the first page.
   *
   * @return EventResult
   */
  public static EventResult returnToStart (BajaContext context, Page page,
                                           PageEvent event)
  {
    EventResult res = null;
    Page newPage = null;
    HttpSession httpSess = EcmSessionUtil.getHttpSession(context);
    // The wizard state is kept, so earlier selections reappear when going through the steps again.
    PatchWizardObject.getHandle(httpSess);
    Page rettoPage = null;

    // get first page ...
    rettoPage = new Page("ecm/patch/patchWiz_Patch");

    setHelp(context, rettoPage);

    res = new UIEventResult(rettoPage);

    return res;
  } // end returnToStart()


  /**
   * Method getNextPageName.
   * Determines the the name of the next page in the Patch Wizard.
   *
   * @param httpSess HttpSession
   * @param pageOn String
   * @param selPageIndex int
   * @param isEMD
   * @return String
   */
  public static String getNextPageName (HttpSession httpSess,
                                        String pageOn,
                                        int selPageIndex,
                                        boolean isEMD)
  {
    String nextPage = null;
    PatchWizardObject pwo = PatchWizardObject.getHandle(httpSess);

    // 1.0 if previous page Patch then target type or host
    // 2.0 if previous page Targets or Hosts
    // 3.0 if previous page is Creds.
    // 4.0 if previous is Operations
    // 5.0 if previous is Schedule
    // 6.0 if previous is Summary
    if (pageOn.equals("ecm/patch/patchWiz_Patch"))
    {
      // From the Patch page, only a click on step 2 gives a next page. Any other step returns
      // null, and the Page constructor in stepNext then receives null.
      if (selPageIndex == 2)
      {
      if (pwo.getWizStep2().equals("ecm/patch/patchWiz_Dest"))
        nextPage = "ecm/patch/patchWiz_Dest";
      else  nextPage = "ecm/patch/patchWiz_Targets";
      }
    }
    else if (pageOn.equals("ecm/patch/patchWiz_Targets") ||
             pageOn.equals("ecm/patch/patchWiz_Dest"))
    {
        // Every page past the first goes forward only to the step after it. Any other step number
        // goes back exactly one page, never further.
        if (selPageIndex == 3)
          nextPage = "ecm/patch/patchWiz_Credentials";
        else nextPage = "ecm/patch/patchWiz_Patch";
    }
    else if (pageOn.equals("ecm/patch/patchWiz_Credentials"))
    {
        if (selPageIndex == 4)
          nextPage = "ecm/patch/patchWiz_Operation";
        else
        { //  go back to the page chosen for step 2
         if (pwo.getWizStep2().equals("ecm/patch/patchWiz_Dest"))
        nextPage = "ecm/patch/patchWiz_Dest";
    else  nextPage = "ecm/patch/patchWiz_Targets";
        }
      }
    else if (pageOn.equals("ecm/patch/patchWiz_Operation" ))
    {
      if (selPageIndex == 5)
        nextPage = "ecm/patch/patchWiz_Schedule";
      else nextPage = "ecm/patch/patchWiz_Credentials";
    }
    else if (pageOn.equals("ecm/patch/patchWiz_Schedule" ))
    {
      if (selPageIndex == 6)
        nextPage = "ecm/patch/patchWiz_Summary";
      else nextPage = "ecm/patch/patchWiz_Operation";
    }
    else if (pageOn.equals("ecm/patch/patchWiz_Summary"))
    {
      // The Summary page can only go back to Schedule.
      nextPage = "ecm/patch/patchWiz_Schedule";
    }

    return nextPage;
  } // end getNextPageName()


  /**
   * Method setHelp.
   * This method takes a page and sets the appropriate
   * help topic for that page.
   *
   * @param context BajaContext
   * @param nextPage Page
   */
  public static void setHelp(BajaContext context,
                             Page nextPage)
  {
    try
    {
      OnlineHelp.setPatchHelpTopic(context, nextPage);
    }
    catch (HelpNoTopicFoundException h)
    {
      // A missing help topic is only traced.
Trace.println(h.getMessage());
    }
  } // end setHelp()


  /**
   * Method getJobType.
   *
   * This method determines the job type name for the patch job.
   *
   * @param pwo PatchWizardObject
   * @return String
   */
  private static String getJobType(PatchWizardObject pwo)
  {
    String jobType = "";
    String jobApply = pwo.getOpApply();
    // The EMD flag chooses the agent job type only when applying. Staging ignores the flag.
    if (jobApply.equals("true") && pwo.getIsEMD())
      jobType = "PatchAgentTargets";
    else if (jobApply.equals("true"))
    {
      jobType = "PatchDatabaseTargets";
    }
    else
    {
      jobType = "StageDatabasePatchTargets";
    }
    return jobType;
  } // end


  /**
  * Method tableGoto
  * Responsible for page navigation.
  * Synchronizes icon updates with table.refresh events
  *
  * @param context BajaContext
  * @param page Page
  * @param event PageEvent
  * @return EventResult
  */
  public static EventResult tableGoto(BajaContext context,
                                      Page page,
                                      PageEvent event)
  {
    UIEventResult res = null;
    Connection conn = EcmSessionUtil.getConnection(context);
    HttpSession httpSess = EcmSessionUtil.getHttpSession(context);
    PatchWizardObject pwo = PatchWizardObject.getHandle( httpSess);

    	try
    	{
      	String startStr = event.getParameter(UIConstants.VALUE_ATTR.getAttributeName());
      	// Rows on the host/directory page are saved before paging, so edits on the current page
      	// survive the move.
      	if (page.getName().equals("ecm/patch/patchWiz_Dest"))
      	{
          page.setProperty("addDestRow", "false");
          page.setProperty("clearRows", "false");
          saveHostDirEntries(conn, pwo, page, event);
      	}
    		else if (page.getName().equals("ecm/patch/patchWiz_Credentials"))
        {
            TableDOL tableDOL = pwo.getCredsTableDOL();
            if (tableDOL != null)
            {
              // On the credentials table the start row comes from the table event rather than the
              // value parameter, so it matches the paging the table performed.
              int start = TableDOL.getStart(event);
              startStr = Integer.toString(start);
            }
            saveTargetCredentials( context, conn, event, pwo, page);
    		}
      	// The saves above use the previous rowNum, so the rows just posted are stored at their old
      	// positions before the new page start is recorded.
      	page.setProperty("rowNum", startStr);

      	page.setProperty("value",
      		page.getProperty("value"));

      	page.setProperty("state",
      		page.getProperty("state"));
      	res = new UIEventResult(page);
    		}
    		catch (Exception e)
    		{
      			Object[] arg = { "tableGoto" };
      			ResourceBundle eng_rb = NLSUtil.getBundle(
      			(ecmEngNotTransBundleClass != null ? ecmEngNotTransBundleClass :
       (ecmEngNotTransBundleClass = loadClass("oracle.sysman.eml.ecm.EcmEngNotTransBundle" ))).getName(),
      			context.getServletRequest());
      			String msg = MessageFormat.format(
      				eng_rb.getString("ERRMSG_UNEXPECTED"), arg);
      			return EcmUtil.displayError(msg,
      				EcmSessionUtil.getPreviousPage(context, page), e,
      				 context.getServletRequest());
    		}
    		return res;
  	}


  /**
  * Method doSort
  * Responsible for processing support for table sorting.
  *
  * @param context BajaContext
  * @param page Page
  * @param event PageEvent
  * @return EventResult
  */
  public static EventResult doSort(BajaContext context,
                                   Page page,
                                   PageEvent event)
  {
    // Any failure while sorting is ignored, and the page is shown again with whatever sort
    // settings were already set.
    EventResult res = new EventResult(page);

    Connection conn = EcmSessionUtil.getConnection(context);
    HttpSession httpSess = EcmSessionUtil.getHttpSession(context);

    try
    {
      PatchWizardObject pwo = PatchWizardObject.getHandle(
                      httpSess);
      String value = event.getParameter("value");
      res.setProperty("value", value);
      Object state = event.getParameter("state");

      // Each sort request reverses the direction. A missing or unknown state sorts ascending.
      String stateVal ="ascending".equals(state)
                         ? "descending" : "ascending";
      res.setProperty("state", stateVal);

      page.setProperty("value", value);
      page.setProperty("state", stateVal);

      // save current targetCredentail state before processig the sort
      if (page.getName().equals("ecm/patch/patchWiz_Credentials"))
      {
        saveTargetCredentials( context, conn, event, pwo, page);
      }
    }
    catch (Throwable t)
    {}
    return res;
  } // end doSort


  /**
   * Method doTableAdd
   * Adds the hosts selected in the host lookup, together with the
   * default directory, to the host/directory list in the pwo.
   * Duplicate rows are not added; the user is told about them once.
   *
   * @param context BajaContext
   * @param page Page
   * @param event PageEvent
   * @return EventResult
   */
  public static EventResult doTableAdd(BajaContext context,
                                       Page page,
                                       PageEvent event)
  {
    final String S_HOSTNAME = "hostName";
    final String S_DIRECTORY = "directory";

    UIEventResult res = null;
    HttpSession httpSess = EcmSessionUtil.getHttpSession(context);
    PatchWizardObject pwo = PatchWizardObject.getHandle(
      httpSess);
    SearchObject.getHandle(httpSess);
    boolean showDupMsg = false;
    ResourceBundle patch_rb = NLSUtil.getBundle(
      (patchResourceBundleClass != null ? patchResourceBundleClass :
       (patchResourceBundleClass = loadClass("oracle.sysman.eml.ecm.patch.util.PatchResourceBundle" ))).getName(),
      context.getServletRequest());
    Page nextPage = new Page("ecm/patch/patchWiz_Dest");

    saveMultiHostSelections(context, page, event);
    ArrayList hdList = pwo.getHostDirList();
    int listElemCnt = 0;
    if (hdList != null)
      listElemCnt = hdList.size();
    else
      hdList = new ArrayList();

    // Validate the destinations
    Vector selectedDests = pwo.getSelectedHosts();

    // defaultDir
    String dirToAdd = event.getParameter("defDir");

    if (hdList != null && selectedDests != null)
    {
      // now add the successful result to the host/dir vector
      // if any duplicates were found display a message to the user,
      // we do display this only once.

      for (int d=0; d< selectedDests.size(); d++)
      {
        boolean match = false;
        String hostToAdd =(String)selectedDests.get(d);

        // Rows already present with the same host and directory are skipped. The duplicate notice
        // is built only once, no matter how many duplicates are found.
        if (PatchWizardObject.containsHostDirRow(pwo, hostToAdd, dirToAdd))
        {
          if (res == null)
          {
            String msgHdr = patch_rb.getString("ERRHDR_DUPDEST");
            String msg = patch_rb.getString("ERRMSG_DUPDEST");
            // When duplicates were found, the notice result is returned instead of the plain page,
            // although the non-duplicate rows were still added.
            res = EcmSessionUtil.createInfoMessage(nextPage, msgHdr, null,
                                                   msg, null);
          }
        }
        else
        {
          // a row needs to be added
          DictionaryData rowData = new DictionaryData();
          rowData.put(S_HOSTNAME, hostToAdd);
          rowData.put(S_DIRECTORY, dirToAdd);
          hdList.add(rowData);
        }
      }

      pwo.setHostDirList(hdList);

      // Reset the selected Hosts and clear the default directory in the
      // pwo to avoid duplication in case the user selects the
      // 'Add to Destination Hosts' radio button again.
      pwo.setSelectedHost(null);
      pwo.setDefaultDirectory(null);
    }

    if (res == null)
    {
      res = new UIEventResult(nextPage);
    }
     return res;
   } // end doTableAdd


 /**
  * Method doTableCancel
  * Returns to the host/directory page.
  *
  * @param context BajaContext
  * @param page Page
  * @param event PageEvent
  * @return EventResult
  */
 public static EventResult doTableCancel(BajaContext context,
                                          Page page,
                                          PageEvent event)
  {
    UIEventResult res = null;
    Page nextPage = new Page("ecm/patch/patchWiz_Dest");
    res = new UIEventResult(nextPage);

    return res;
  }


  /**
   * Method saveMultiHostSelections
   * This method gets the checked boxes for selected hosts
   * and adds them to the selectedHost array in the pwo
   * for later use in adding them to the data list
   * for display.
   *
   * @param context BajaContext
   * @param page Page
   * @param event PageEvent
   */
  public static void saveMultiHostSelections(BajaContext context,
                                       Page page,
                                       PageEvent event)
  {
    HttpSession httpSess = EcmSessionUtil.getHttpSession(context);
    PatchWizardObject pwo = PatchWizardObject.getHandle(
                                         httpSess);

    // Store the rows checked by the user in the pwo.
    getSelectedHostsOnPage(event, pwo);

    // Build the list of checked hosts based on the current
    // selected/checked state in the list.
    SearchObject sObj = SearchObject.getHandle(httpSess);
    ArrayList allDests = sObj.getLookupResults();

    DictionaryData data = new DictionaryData();
    // The lookup rows are rebuilt so that their selected marks match the wizard's current set of
    // selected hosts.
    ArrayList allDestsSel = saveSelectedDests(data,
                                              allDests,
                                              pwo.getSelectedHosts(),
                                              sObj);
    sObj.setLookupResults(allDestsSel);

    // Save the defaultDirectory on the pwo as well.
    String dirToAdd = event.getParameter("defDir");
    // The default directory is kept in the wizard object so the host lookup page can show it
    // again.
    pwo.setDefaultDirectory(dirToAdd);

  } // end saveMultiHostSelections


 /**
   * Method getSelectedHostsOnPage
   *
   * This method returns the list of checkbox selections for
   * selected hosts fromt he generic host lookup.
   *
   * @param event PageEvent
   * @param pwo PatchWizardObject
   *
   * @return Vector
   */
  private static Vector getSelectedHostsOnPage(PageEvent event,
                                               PatchWizardObject pwo)
  {
    // Create a new vector so we don't modify the original.
    Vector v = new Vector();
    PageEventFlattenedDataSet dataSet = new PageEventFlattenedDataSet(event,"resultsTable");

    // Only the posted selected flag of each row is used below. The selected indices are not read.
    SelectionUtils.getSelectedIndices(dataSet);

    int len = 0;
    String sLen = event.getParameter("resultsTable:length");
    // Without a row count, no rows are processed and the selection is left unchanged.
    if (sLen != null)
      len = Integer.parseInt(sLen);

    // Each posted row updates the selection set: checked rows are added and unchecked rows
    // removed, so selections on other lookup pages are preserved.
    for (int index = 0; index < len; index++)
    {
      DataObject rowData = dataSet.getItem(index);
      String selected = (String)rowData.selectValue(null, "HOST_NAME_KEY");
      String isSel = (String)rowData.selectValue(null, "selected");
      // Any posted "selected" value counts as checked. Only its absence counts as unchecked.
      if (isSel != null)
      {
        v.addElement(selected);
        pwo.setSelectedHost(selected);
      }
      else
      {
        pwo.removeSelectedHost(selected);
      }
    }
    return v;
  }


  /**
   * Method saveSelectedDests
   * @param data DictionaryData
   * @param allDests ArrayList
   * @param selectedDests Vector
   * @param sObj SearchObject
   * @return ArrayList
   */
  private static ArrayList saveSelectedDests(DictionaryData data,
                                              ArrayList allDests,
                                              Vector selectedDests,
                                              SearchObject sObj)
  {
    final String S_TABLEDATA = "tabledata";
    final String S_LBL_HOSTNAME = "LBL_HOSTNAME";
    final String S_LBL_OS = "LBL_OPERATINGSYSTEM";
    final String S_IS_SELECTED = "IS_SELECTED";

    ArrayList searchRows = new ArrayList();
    SearchDataObject obj= null;

    if (null != allDests)
    {
      for (int i = 0; i < allDests.size(); i++)
      {
        ArrayMap row = new ArrayMap();
        SearchDataObject rowData = (SearchDataObject)allDests.get(i);
        String hostName = (String)rowData.selectValue(null, S_LBL_HOSTNAME);
        String OS       = (String)rowData.selectValue(null, S_LBL_OS);

        row.put(S_LBL_HOSTNAME, hostName);
        row.put(S_LBL_OS, OS);
        // IS_SELECTED is stored as the text "true" or "false", depending on membership in the
        // selected host list.
        row.put(S_IS_SELECTED, "" + selectedDests.contains(hostName));
        obj = new SearchDataObject(row, sObj);
        searchRows.add(obj);
      }
    }
    else
       return null;
    return searchRows;
  } // end saveSelectedDests

  /**
   * Method doAddMultipleHosts
   * @param context BajaContext
   * @param page Page
   * @param event PageEvent
   * @return EventResult
   */
  public static EventResult doAddMultipleHosts(BajaContext context,
                                               Page page,
                                               PageEvent event)
  {
    UIEventResult res = null;
    HttpSession httpSess = EcmSessionUtil.getHttpSession(context);
    Connection conn = EcmSessionUtil.getConnection(context);
    PatchWizardObject pwo = PatchWizardObject.getHandle(httpSess);

    page.setProperty("addDestRow", "false");
    page.setProperty("clearRows", "false");

    saveHostDirEntries( conn,
                   pwo,
                   page,
                   event);

    Page nextPage = new Page("ecm/patch/patchAddMultipleHosts");
    // INIT marks the first display of the host lookup page.
    nextPage.setProperty("INIT", "true");
    setHelp(context, nextPage);

    res = new UIEventResult( nextPage);

    return res;
  }

 /**
  * Loads a class by name.
  *
  * @param className String
  * @return Class
  */
  static Class loadClass (String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (java.lang.ClassNotFoundException e)
    {
      // A missing class is rethrown as an error, because the resource bundle names are fixed and
      // the handlers cannot continue without them.
      throw new java.lang.NoClassDefFoundError(e.getMessage());
    }
  }

} // end PatchWizardHandler
