/*
 * Drives a multi-page clone wizard that collects a clone source (an installed home or a working
 * directory), destination rows, custom parameter values and a schedule, then submits a clone job.
 * Most handlers fetch the wizard state object from the HTTP session, update it from the posted
 * event, and return either the next page or an error or warning result that keeps the user on the
 * current page. stepNext walks one of two page sequences and calls savePageData, which dispatches
 * to the save routine and validators for the page being left. Validators return maps with MSGTYPE,
 * LABELS and ERRMSGS keys, in which labels and messages are joined by '+', and setErrorPage turns
 * these maps into an error page or a warning page. checkDestPrereq compares against space figures
 * that checkSrcPrereq stored earlier in the session object, and submitJob builds job parameters
 * from that same object.
 */
package oracle.sysman.eml.ecm.cloneHome;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.servlet.util.RedirectUtils;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sch.TimeZoneInfo;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.DateTimePageHandler;
import oracle.sysman.eml.ecm.EcmEngNotTransBundle;
import oracle.sysman.eml.ecm.EcmEnglishMessages;
import oracle.sysman.eml.ecm.HelpNoTopicFoundException;
import oracle.sysman.eml.ecm.OnlineHelp;
import oracle.sysman.eml.ecm.SubmitJobDateException;
import oracle.sysman.eml.ecm.cloneHome.repaccess.CloneHomeSql;
import oracle.sysman.eml.ecm.cloneHome.util.CloneHomeResourceBundle;
import oracle.sysman.eml.ecm.patch.PatchVerify;
import oracle.sysman.eml.ecm.patch.repaccess.TargetsSql;
import oracle.sysman.eml.ecm.patch.util.PatchResourceBundle;
import oracle.sysman.eml.ecm.util.EcmResourceBundle;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.eml.ecm.util.EcmUtil;
import oracle.sysman.eml.ecm.util.TableDOL;
import oracle.sysman.eml.ecm.util.Trace;

/**
   Event handlers for the steps of the Clone Home wizard.
 */
public class CloneHomeHandler
{
  /**
   * Opens the wizard on the source-home page, marking it as first in the sequence with the init
   * value "srcFirst". It does not read or create the session wizard object.
   */
  public static EventResult createNew(BajaContext context, Page page, PageEvent event)  
  {
    final String S_INIT = "init";
    final String S_SRCFIRST = "srcFirst";

    Page nextPage = new Page("ecm/cloneHome/cloneWiz_SourceHome");
    nextPage.setProperty(S_INIT, S_SRCFIRST);     // tell next page that the source page is first in the sequence
    setHelp(context, nextPage); 
    EventResult res = new UIEventResult(nextPage);  
    return res;
  } // createNew

/* 
  1)  Figure out which type of clone operation is desired (from a working directory or from a home)
  2)  Forward to the first page of the matching clone sequence.
*/

  public static EventResult setSequence(BajaContext context, Page page, PageEvent event)  
  {
    final String S_SELECTCLONESOURCE = "selectCloneSource";
    final String S_WORKINGDIR = "workingDir";
    // Stays false unless the posted choice is exactly "workingDir", so any other non-null value
    // selects cloning from an installed home.
    boolean isWorkDir = false;

    HttpSession httpSess = EcmSessionUtil.getHttpSession(context);
    EventResult res = null;
    String nextPageName = null;
    Page nextPage = null;

    try
    {
      CloneHomeObject cho = CloneHomeObject.getHandle(httpSess);  // get handle to existing cloning object

      String selClone = event.getParameter(S_SELECTCLONESOURCE); 
      // When selectCloneSource is absent no next page is chosen, but the mode below is still reset
      // to cloning from a home.
      if (selClone != null)
      {
         if (selClone.equals(S_WORKINGDIR))
         {
           isWorkDir = true;
           nextPageName = "ecm/cloneHome/cloneWiz_WorkingDir";
           nextPage = new Page(nextPageName);
         }
         else
         {
           nextPageName = "ecm/cloneHome/cloneWiz_SourceHome";
           nextPage = new Page(nextPageName);
           // On this path init is "true", whereas createNew passes "srcFirst", so the source page
           // can receive either value depending on how it was reached.
           nextPage.setProperty("init", "true");     // tell next page that the source page is first in the sequence
         }
      }
      // stepNext reads this flag to choose the working-directory or home page sequence, so it has
      // to be set before any Next or Back event arrives.
      cho.setCloneFromWorkingDir(isWorkDir);
    }
    catch (InvalidHandleException e)
    {
      // getHandle throws this when the session holds no wizard object; the user gets the
      // invalid-page result instead of the generic error page.
      return EcmSessionUtil.showPageInvalid(context);
    }
    catch(Exception  e) 
    { 
      // Unexpected failures use the untranslated English bundle, and the method name fills the
      // message placeholder so the failing handler can be identified.
      ResourceBundle eng_rb = NLSUtil.getBundle(EcmEngNotTransBundle.class.getName(), context.getServletRequest()); 
      Object arg[] = { "setSequence" }; //NO I18N 
      String msg = MessageFormat.format(eng_rb.getString ("ERRMSG_UNEXPECTED"), arg); //NO I18N
      return EcmUtil.displayError(msg, EcmSessionUtil.getPreviousPage(context, page), e, context.getServletRequest());      
    }

    setHelp(context, nextPage); 
    res = new UIEventResult(nextPage);  
    return res;
  } // setSequence

/* 
    1)  User selects NEXT or BACK; the event 'value' is the selected step.
    2)  When moving forward, save and verify the current page data. 
        If the data cannot be verified, an error or warning page is returned instead of the next page.
    3)  The customize parameters step is skipped when it is disabled.
*/
  public static EventResult stepNext(BajaContext context, Page page, PageEvent event)  
  {
    final String S_VALUE = "value";
  
    EventResult res = null;
    ResourceBundle rb = NLSUtil.getBundle(CloneHomeResourceBundle.class.getName(), context.getServletRequest()); 
    Page nextPage = null;
    String nextPageName = null;
    int selPageIndex = -1 ;
    int curPageIndex = -1;
 
    HttpSession httpSess = EcmSessionUtil.getHttpSession(context);

    try
    {
      CloneHomeObject cho = CloneHomeObject.getHandle(httpSess);  // get handle to existing cloning object
   
      // A wizard object with no return URL is treated the same as a missing session object,
      // because the wizard could not return anywhere on finish or cancel.
      if(cho.getReturnURL() == null)
      {
         res = EcmSessionUtil.showPageInvalid(context);
         return res;
      }

      //Find the page to get to
      selPageIndex = Integer.parseInt(event.getParameter(S_VALUE))-1;

      // selPageIndex is the posted 1-based step number minus one. The current page's position in
      // the chosen sequence decides the direction: at index 2 with value=4 (selPageIndex 3), 2 <
      // 3, so the wizard moves forward.
      String pageName = page.getName();

      String pageNames[] = null;

      if(cho.isCloneFromWorkingDir())  
         pageNames = CloneConsts.S_WIZARDCLONESEQ_WORKINGDIR;
      else  
         pageNames = CloneConsts.S_WIZARDCLONESEQ_HOME;

      // Linear search over the active sequence. If the page name is not found, curPageIndex stays
      // -1.
      for (int i=0; i<pageNames.length; i++)
      {
          if (pageName.equals(pageNames[i]))   //NO I18N
            curPageIndex = i; 
      }

      //Move to the next or prev page along the sequence of pages
      //Set any pages associated with the next or previous page

      if (curPageIndex < selPageIndex)
      {
          // Forward movement advances exactly one page, however far ahead the selected step is.
          // From index 1 with value=5, the next page is still index 2.
          nextPageName = pageNames[curPageIndex + 1]; 

          // checkSrcPrereq disables the parameter step when the prerequisite results report zero
          // parameters, so forward navigation jumps straight to the schedule page.
          if(nextPageName.equals("ecm/cloneHome/cloneWiz_CustomizeParams") && (cho.getParamStepDisabled().equals("true")))
          {
            nextPageName = "ecm/cloneHome/cloneWiz_Schedule"; 
          }

          nextPage = new Page(nextPageName); 
          // savePageData returns either a validation error or warning result, or its own result
          // for nextPage, so on the forward path this return is what the user sees. The lines
          // after the if are reached only when going back.
          res = savePageData(pageNames[curPageIndex], context, page, event, nextPage, cho); 
          if(res != null)
             return res;
      }
      else   // go back along the sequence of pages
      {
          nextPageName = pageNames[curPageIndex - 1]; 


          if (nextPageName.equals("ecm/cloneHome/cloneWiz_SourceHome"))   //NO I18N
          {
            // Going back to the source-home page passes the stored block start as rowNum, so the
            // table opens on the block that holds the earlier selection.
            CloneFromObject cfo = cho.getCloneFrom();
            int rowNum = cfo.getBlockStart();
            nextPage = new Page(nextPageName); 
            nextPage.setProperty("rowNum", Integer.toString(rowNum)); 
          }
          else
          if(nextPageName.equals("ecm/cloneHome/cloneWiz_CustomizeParams") && (cho.getParamStepDisabled().equals("true")))
          {
            nextPageName = "ecm/cloneHome/cloneWiz_SelectDestination";    //NO I18N
            nextPage = new Page(nextPageName); 
          }
          else
            nextPage = new Page(nextPageName); 
      }

      setHelp(context, nextPage); 
      res = new UIEventResult(nextPage);  
    } // try
    catch (InvalidHandleException e)
    {
      res = EcmSessionUtil.showPageInvalid(context);
      return res;
    }
    catch(Exception  e) 
    { 
      // Any other exception, including a NumberFormatException from a missing or non-numeric value
      // parameter, is shown with the translated step-navigation error and the previous page.
      return EcmUtil.displayError(rb.getString("ERRMSG_STEPNEXT"), EcmSessionUtil.getPreviousPage(context, page), e, context.getServletRequest());      
    }

    return res;
  } // stepNext

  /**
   * Dispatches on the name of the page being left. For each page it saves the posted data into the
   * session object, runs that page's validator, and returns the first non-null result. When every
   * check passes it returns a result for nextPage. Re-saving the source, working-directory or
   * destination page clears the stored job name and description.
   */
  private static EventResult savePageData(String pageName, BajaContext context, 
                                          Page page, 
                                          PageEvent event, Page nextPage, 
                                          CloneHomeObject cho)
                                  
                                        
  {
    ResourceBundle rb = NLSUtil.getBundle(CloneHomeResourceBundle.class.getName(), context.getServletRequest()); 
    HttpSession httpSess = EcmSessionUtil.getHttpSession(context);
    EventResult res = null;
 
    Connection conn = EcmSessionUtil.getConnection(context);

    // Help is set on the current page first, because the error results built below are tied to
    // this page.
    setHelp(context, page); 
    if (pageName.equals("ecm/cloneHome/cloneWiz_SourceHome"))  //NO I18N
    {
      res = saveCloneSrcSelection(conn, context, cho, page, event);
      if (res != null)
         return res;

      cho.setJobName(null);
      cho.setJobDesc(null);
    }

    if (pageName.equals("ecm/cloneHome/cloneWiz_SourceSettings"))  //NO I18N 
    {
      // Settings are stored in the session before validation, so values entered on a page that
      // fails validation are kept for redisplay.
      saveSourceSettings(conn, cho, page, event);
      res = validateSourceHostHome(context, page, nextPage, cho);
      if (res != null)
         return res;

      cho.setJobName(null);
      cho.setJobDesc(null);
    }

    if (pageName.equals("ecm/cloneHome/cloneWiz_WorkingDir"))  //NO I18N
    {
       // The working-directory page has no separate validator; saveWorkingDirEntries itself checks
       // that the host exists.
       res = saveWorkingDirEntries(conn, cho, page, event, rb);
       if (res != null)
         return res;

      cho.setJobName(null);
      cho.setJobDesc(null);
    }

    if (pageName.equals("ecm/cloneHome/cloneWiz_SelectDestination"))  //NO I18N
    {
    
      // Rows are written to the session table first, because validateDestHostHome reads them from
      // there rather than from the event.
      saveCloneDestEntries(conn, cho, page, event, rb);
      res = validateDestHostHome(context, page, nextPage, cho);
      if (res != null)
         return res;

      cho.setJobName(null);
      cho.setJobDesc(null);
    }

    if (pageName.equals("ecm/cloneHome/cloneWiz_CustomizeParams"))  //NO I18N
    {
      // A non-null result here is the error for a numeric parameter whose value does not parse.
      // All values have already been stored by then.
      res = saveCustomParams(conn, context, cho, page, event);
      if (res != null)
         return res;
    }

    if (pageName.equals("ecm/cloneHome/cloneWiz_Schedule")) //NO I18N
    {
      String jobName = event.getParameter("jobName");
      String jobDesc = event.getParameter("jobDesc");

      // Job name and description are stored before the date and time fields are checked, so they
      // survive if the schedule input is rejected.
      cho.setJobName(jobName);
      cho.setJobDesc(jobDesc);

      // A non-null result from the date/time handler means the schedule input was rejected, so the
      // user stays on the schedule page.
      res = DateTimePageHandler.handleDateTimeData(context,page, event);
      
      if(res != null)
        return res;

    }

    if (pageName.equals("ecm/cloneHome/cloneWiz_Review")) //NO I18N
    {
      // no extra processing required
    }
    setHelp(context, nextPage); 

    res = new UIEventResult(nextPage);  
    return res;
  } //savePageData
    

/**
 Compares two destinations to each other to see if there are any duplicates.
 At this point only compares the host to see if it is a duplicate.
*/

  private static EventResult compareHostsforDuplicate(Page page, ResourceBundle rb, ArrayList cmprHost, String host)
  {
    EventResult res = null;   
     
    // cmprHost holds the hosts of earlier non-empty rows that passed their checks. If rows 1 and 3
    // both name hostA, the third row produces this error, anchored at the "host" field, with the
    // host filled into the message.
    if (cmprHost.contains(host))
    {
      Object arg[] = { host }; 
      String msgHdr = rb.getString("ERRHDR_DUPENTRY");   //NO I18N
      String errMsg = rb.getString("ERRMSG_ONEHOMEPERHOST");
      String msg = MessageFormat.format(errMsg, arg); 
      res = EcmSessionUtil.createErrorMessage(page, "host", msgHdr, msg, null);   //NO I18N
    }
     
    return res;
  }     

/**
 Compares the destination to the source and if the host and location of 
 the destination and the source are the same, then an error message is returned.
*/

  private static EventResult destSameAsSource(Page page, ResourceBundle rb, CloneHomeObject cho, String destHost, String destLoc)
  {
    EventResult res = null;   
     
    CloneFromObject cfo = cho.getCloneFrom();
    String srcHost = cfo.getHost(); 
    String srcLoc =  cfo.getLocation(); 
     
    // Both host and location must match exactly, using case-sensitive equals. The same host with a
    // different location passes this check.
    if ((srcHost.equals(destHost)) && (srcLoc.equals(destLoc)))
    {
      String msgHdr = rb.getString("ERRHDR_DESTSAME");   //NO I18N

      Object arg[] = { destHost, destLoc  }; 
      String errmsg = rb.getString("ERRMSG_DESTSAME"); 
      String msg = MessageFormat.format(errmsg, arg); 

      res = EcmSessionUtil.createErrorMessage(page, null, msgHdr, msg, null);  
    }
    return res;
  }
     
/**

  checks to insure that the specified host exists in ECM.
  If there is no host:port name then a HOSTREQD error is returned.
  If the host:port does not exist as a target type 'host', then 
  an UnknownHost error is displayed.
*/

  private static EventResult hostExists(Connection conn, ResourceBundle rb, Page page, String host)
  {
     
    EventResult res = null;   

    // An empty host is reported as missing data before any repository query is made.
    if (host == null || host.length() == 0)
    {
      String msgHdr = rb.getString("ERRHDR_MISSINGDATA"); //NO I18N
      String msg = rb.getString("ERRMSG_HOSTREQD");  
      res = EcmSessionUtil.createErrorMessage(page, null, msgHdr, msg, null);  
      return res;
    }

    // The repository lookup returns null when no host target of that name is known, which produces
    // the unknown-host error.
    String hostName = CloneHomeSql.getHostExists(conn, host);

    if (hostName == null)
    {
      Object arg[] = { host }; 
      String msg = rb.getString("ERRMSG_UNKNOWNHOST");
      String errMsg = MessageFormat.format(msg, arg);  

      res = EcmSessionUtil.createErrorMessage(page, null, rb.getString("ERRHDR_UNKNOWNHOST"), errMsg, null);   //NO I18N
    }
    return res;
  }     


  private static EventResult passwordSupplied(ResourceBundle rb, Page page, String uname, String pw)
  {
    final String S_USERNAME = "username";
   
    EventResult res = null;   

    //check if credentials specified
    if (uname == null || uname.length() == 0 || pw == null || pw.length() == 0)
    {
          // Either field being null or empty gives a missing-credentials error anchored at the
          // username field.
          String hdrMsg = rb.getString("ERRHDR_MISSINGCRED");   //NO I18N
          String errMsg = rb.getString("ERRMSG_MISSINGCRED");
          res = EcmSessionUtil.createErrorMessage(page, S_USERNAME, hdrMsg, errMsg, null);   //NO I18N
    }
    return res;
  }     



  /**
   * Compares the source and destination hosts' OS name and bit length as recorded in the
   * repository. An OS mismatch takes precedence, so a bit-length difference is reported only when
   * the OS names are equal. The returned map is empty on a match; otherwise it is a warning
   * labelled with the destination host.
   */
  public static HashMap platformSame(BajaContext context,  Connection conn, ResourceBundle rb, Page page, CloneHomeObject cho, String destHost) throws SQLException 
  {
     HashMap hp = new HashMap();

     String label = destHost;
     String msgType = "warning"; 
     String errMsg = null;

     CloneFromObject cfo = cho.getCloneFrom();
     String sourceHost = cfo.getHost();

     HashMap sData = CloneHomeSql.getHostPlatformInfo(conn, sourceHost);
     String sOSName = (String) sData.get("OSName"); 
     String sBitlen = (String) sData.get("BitLen"); 

     HashMap dData = CloneHomeSql.getHostPlatformInfo(conn, destHost);
     String dOSName = (String) dData.get("OSName"); 
     String dBitlen = (String) dData.get("BitLen"); 


      ResourceBundle english_rb = NLSUtil.getBundle(EcmEnglishMessages.class.getName(), context.getServletRequest());

      // non-translated messages
      ResourceBundle eng_Non_Trans_RB = NLSUtil.getBundle(EcmEngNotTransBundle.class.getName(), context.getServletRequest());

     // With equal OS names and bit lengths of 64 and 32, the first test is false and the second
     // yields ERRMSG_MATCHBITLEN, formatted with the destination's bit length and OS name.
     if (!sOSName.equals(dOSName))
     {
        Object arg[] = { dOSName }; 
        String msg = eng_Non_Trans_RB.getString("ERRMSG_MATCHPLATFORM"); //NO I18N
        errMsg = MessageFormat.format(msg, arg); 
     }
     else
     if (!sBitlen.equals(dBitlen))
     {
        Object arg[] = { dBitlen, dOSName }; 
        String msg = eng_Non_Trans_RB.getString("ERRMSG_MATCHBITLEN"); //NO I18N
        errMsg = MessageFormat.format(msg, arg); 
     }


     // The map is left empty unless a message was built, because callers use isEmpty as their pass
     // test.
     if (errMsg != null && errMsg.length() > 0)
     {
        hp.put( "MSGTYPE", msgType );
        hp.put( "LABELS", label );
        hp.put( "ERRMSGS", errMsg);
     }
     return hp;
  }


/* 
  Check the source host/home.
  If it fails the checks, then display a warning or error page.

  1) check for successful credentials
  2) check the source prereqs
*/
  private static EventResult validateSourceHostHome(BajaContext context,  Page page, Page nextPage, CloneHomeObject cho)
   {
     EventResult res = null;
     Connection conn = EcmSessionUtil.getConnection(context);
     ResourceBundle rb = NLSUtil.getBundle(CloneHomeResourceBundle.class.getName(), context.getServletRequest()); 

     CloneFromObject cfo = cho.getCloneFrom();
     String host = cfo.getHost();
     String loc = cfo.getLocation();
     String uname = cfo.getUsername();
     String pw = cfo.getPassword();
     String workingDir = cfo.getWorkingDir(); 
     String exFiles = cfo.getExcludeFiles(); 
     String platform = cfo.getPlatform(); 
   
     // check for password supplied
     if (res == null)
        res = passwordSupplied(rb, page, uname, pw);

     // Credentials are verified only when both username and password were supplied.
     if (res == null)
     {
       String labels = "";
       String errMsgs = "";
       String msgType = "";
       String hdrMsg = "";

       String sUnableValidate = rb.getString("ERRHDR_FAILEDVALIDATE"); //NO I18N

       HashMap credMsgs = new HashMap();
       HashMap preReqMsgs = new HashMap();

       String nextPageName = null;
       credMsgs = checkValidCredentials(page, conn, context, host, loc, uname, pw);

       // Prerequisites run only when the credential check produced no message. A credential
       // warning therefore also skips checkSrcPrereq's updates to the stored space figures and the
       // parameter-step flag.
       if (credMsgs.isEmpty())
          preReqMsgs = checkSrcPrereq(cho, context);
       
       if ((!credMsgs.isEmpty()) || (!preReqMsgs.isEmpty()))
       {
         // The result is a warning page, which the user can continue past, or an error page, which
         // only offers a way back, depending on the MSGTYPE values in the two maps.
         res = setErrorPage(credMsgs, preReqMsgs, rb, page, nextPage);

         if (!credMsgs.isEmpty())
           errMsgs = errMsgs + (String) credMsgs.get("ERRMSGS");

         if (!preReqMsgs.isEmpty())
           errMsgs = errMsgs + (String) preReqMsgs.get("ERRMSGS");

         // The combined credential and prerequisite messages are also kept on the source object,
         // in addition to the result page.
         if (errMsgs != null)
           cfo.setMessages(errMsgs); 
       }
     }
     return res;
  }

  /**
   * Concatenates labels and messages from both maps, credentials first. If either map has type
   * "error", it builds an error page with only a back target. Otherwise it builds a warning page
   * that also names the next page, so the user can go on despite the warnings.
   */
  private static EventResult setErrorPage(HashMap credMsgs, HashMap preReqMsgs, 
                                          ResourceBundle rb, Page page, 
                                          Page nextPage)
  {
    EventResult res = null;

    String msgType = "warning"; 
    String hdrMsg = "";
    String nextPageName = null;

    String labels = "";
    String errMsgs = "";
    String title = rb.getString("ERRHDR_FAILEDVALIDATE"); //NO I18N

    if (!credMsgs.isEmpty())
    {
       labels = labels + (String) credMsgs.get("LABELS");
       errMsgs = errMsgs + (String) credMsgs.get("ERRMSGS");
    }

    if (!preReqMsgs.isEmpty())
    {
       labels = labels + (String) preReqMsgs.get("LABELS");
       errMsgs = errMsgs + (String) preReqMsgs.get("ERRMSGS");
    }

    String cmsgType = (String) credMsgs.get("MSGTYPE"); 
    String pmsgType = (String) preReqMsgs.get("MSGTYPE"); 

    String pageOn = page.getName();
    // Page names are reduced to their last path segment for the result page, so
    // "ecm/cloneHome/cloneWiz_SourceSettings" becomes "cloneWiz_SourceSettings".
    int idx = pageOn.lastIndexOf("/");//NO I18N
    String backPageName = pageOn.substring(idx + 1);


    if ((cmsgType != null && cmsgType.equals("error")) || (pmsgType != null && pmsgType.equals("error")))
    {
      msgType = "error"; 
      hdrMsg = rb.getString("ERRMSG_ERRVALIDATE"); //NO I18N

      res = EcmSessionUtil.createErrorPage(title, msgType, hdrMsg, null, backPageName, null, null, labels, errMsgs);
    }
    else
    {
      hdrMsg = rb.getString("ERRMSG_WARNVALIDATE"); //NO I18N
      String pageNext = nextPage.getName();
      idx = pageNext.lastIndexOf("/"); //NO I18N
      nextPageName= pageNext.substring(idx + 1);

      res = EcmSessionUtil.createErrorPage(title, msgType, hdrMsg, null, backPageName, nextPageName, null, labels, errMsgs);
    }
    return res;
  }

/* 
  Check that the source has read permission by the destination user.

*/
  public static HashMap checkSrcReadable(CloneHomeObject cho, BajaContext context, String uname, String pw)
  {
     HashMap hp = new HashMap();
     String labels = "";
     String errMsgs = "";
     String msgType = "warning"; 
  
     ResourceBundle rb = NLSUtil.getBundle(PatchResourceBundle.class.getName(), context.getServletRequest());
   
     CloneFromObject cfo = cho.getCloneFrom();
  
     String host = cfo.getHost();
     String loc = cfo.getLocation();
     String workingDir = cfo.getWorkingDir();
     String exFileLocs = cfo.getExcludeFiles();
     String emdURL = cfo.getEmdURL();
     String sourcePlatform = cfo.getPlatform();

     Locale locale = NLSUtil.getClientLocale(context.getServletRequest());
  
     // Runs the source prerequisite check with the destination user's credentials. Index 0 of the
     // result is the exit code, index 2 the message, and index 7 whether the home is readable.
     ArrayList results = SourceEnvironment.checkPrerequisites(locale, emdURL, sourcePlatform, loc, uname, pw, exFileLocs, workingDir);

     String exitVal = (String) results.get(0);
     String errMsg = (String) results.get(2);
     int errcode = Integer.parseInt(exitVal);
     if ((errcode != 0) && (errMsg != null) && (errMsg.length() > 0))
     {
          labels = labels + host + "+"; 
          errMsgs = errMsgs + errMsg + "+"; //NO I18N
     }

     // A missing readable flag is treated as "false", so the home is reported as not readable by
     // the given user.
     String isReadableHome = (String) results.get(7);
     if (isReadableHome == null)
        isReadableHome = "false";

     if (isReadableHome.equalsIgnoreCase("false"))
     {
       Object arg[] = {  uname };
       ResourceBundle engrb = NLSUtil.getBundle(EcmEngNotTransBundle.class.getName(), context.getServletRequest());
       String msg = engrb.getString("ERRMSG_HOMENOTREADABLEBYDEST"); //NO I18N
       errMsg = MessageFormat.format(msg, arg);
       errMsg = MessageFormat.format(msg, arg);

       labels = labels + loc; 
       errMsgs = errMsgs + errMsg; //NO I18N
     }
           
     // The map stays empty when neither the exit check nor the readability check produced text.
     // Any entry it does hold is a warning.
     if (errMsgs != null && errMsgs.length() > 0)
     {
        hp.put( "MSGTYPE", msgType );
        hp.put( "LABELS", labels );
        hp.put( "ERRMSGS", errMsgs);
     }
     return hp;
  }

/* 
  if there are any errors detected by the source prereqs
  return a list of each error message along with a label identifying the error.  The label will be 
  the host or location that encountered the prereq error.

  return the HashMap which includes the message type and the labels and error messages, which
  are delimited by a '+'.  More than one prereq may be violated.  
*/

  public static HashMap checkSrcPrereq(CloneHomeObject cho, BajaContext context)
  {
     HashMap hp = new HashMap();

     String labels = "";
     String errMsgs = "";
     String msgType = "warning"; 
  
     ResourceBundle rb = NLSUtil.getBundle(PatchResourceBundle.class.getName(), context.getServletRequest());
     ResourceBundle cb = NLSUtil.getBundle(CloneHomeResourceBundle.class.getName(), context.getServletRequest()); 

     ResourceBundle english_rb = NLSUtil.getBundle(EcmEnglishMessages.class.getName(), context.getServletRequest());

     String curUser = LoginUtil.getUserName(context);  
   
     CloneFromObject cfo = cho.getCloneFrom();
  
     String host = cfo.getHost();
     String loc = cfo.getLocation();
     String uname = cfo.getUsername();
     String pw = cfo.getPassword();
     String workingDir = cfo.getWorkingDir();
     String exFileLocs = cfo.getExcludeFiles();
     String emdURL = cfo.getEmdURL();
     String sourcePlatform = cfo.getPlatform();
     String ouiPlatform = cfo.getOuiPlatform();
     String homeKind = cfo.getHomeKind();
     String clonerStageStr = null;
     int clonerStageCnt = 0;
     String prodVersions = cfo.getProductVersions();

     Locale locale = NLSUtil.getClientLocale(context.getServletRequest());

     // Runs the prerequisite checks on the source agent. The result list is positional: 0 exit
     // code, 2 message, 3 working-dir writable, 4 working-dir space, 5 stage count, 6 stage space,
     // 7 readable, 8 home space, 9 archive space, 10 and 11 counts, 12 a flag.
     ArrayList results = SourceEnvironment.checkPrerequisites(locale, emdURL, sourcePlatform, loc, uname, pw, exFileLocs, workingDir);

     String exitVal = (String) results.get(0);
     String errMsg = (String) results.get(2);
     int errcode = Integer.parseInt(exitVal);
     if ((errcode != 0) && (errMsg != null) && (errMsg.length() > 0))
     {
          labels = labels + host + "+";  //NO I18N
          errMsgs = errMsgs + errMsg + "+"; //NO I18N
     }

    String spaceHome = (String) results.get(8);
    String spaceArchive = (String) results.get(9);
    String workDirIsRW = (String) results.get(3);
    String spaceAvailWorkDir = (String) results.get(4);
    String pcnt = (String) results.get(10);
    String pscnt = (String) results.get(11);
    String isReadableHome = (String) results.get(7);

    // A missing readable flag defaults to "false" and yields the not-readable message. A missing
    // index-12 flag likewise defaults to "false".
    if (isReadableHome == null)
        isReadableHome = "false";

    String isRacHome = (String) results.get(12);
    if (isRacHome == null)
        isRacHome = "false";

    clonerStageStr = (String) results.get(5); 
    // A null stage count leaves it at 0, which the stage-support check further down treats as "no
    // stage present".
    if(clonerStageStr != null)
    {
      clonerStageCnt = Integer.parseInt(clonerStageStr);
    }

    String spaceRqdClonerStage = (String) results.get(6);

    int i_pcnt = Integer.parseInt(pcnt);
    int i_pscnt = Integer.parseInt(pscnt);
 
    // pcnt and pscnt are summed. A total of zero disables the customize-parameters step that
    // stepNext skips. For example, 0 and 0 disables it, while 0 and 2 enables it.
    if ((i_pcnt + i_pscnt) == 0)
        cho.setParamStepDisabled(true);
    else
        cho.setParamStepDisabled(false);

    // These parses throw NumberFormatException on a null or non-numeric result. Nothing here
    // catches it, so it reaches stepNext's generic handler.
    long l_spaceHome = Long.parseLong(spaceHome);
    long l_spaceArchive = Long.parseLong(spaceArchive);
    long l_spaceWorkDir = Long.parseLong(spaceAvailWorkDir);
    long l_spaceRqdClonerStage = Long.parseLong(spaceRqdClonerStage);

     if (isReadableHome.equalsIgnoreCase("false"))
     {
       Object arg[] = {  uname, loc, loc, loc };
       String msg = english_rb.getString("ERRMSG_HOMENOTREADABLE"); //NO I18N
       errMsg = MessageFormat.format(msg, arg);

       labels = labels + host + "+"; //NO I18N
       errMsgs = errMsgs + errMsg + "+";  //NO I18N
     }

     // A home size of zero is reported as unknown space, not as an empty home.
     if (l_spaceHome == 0)
     {
       Object arg[] = {  loc  };
       String msg = cb.getString("ERRMSG_SPACEUNKNOWN"); //NO I18N
       errMsg = MessageFormat.format(msg, arg);

       labels = labels + loc + "+";  //NO I18N
       errMsgs = errMsgs + errMsg + "+";  //NO I18N
     }

     if (workDirIsRW.equalsIgnoreCase("false"))
     {
       Object arg[] = {  workingDir  };
       String msg = cb.getString("ERRMSG_CANTWRITEWDIR"); //NO I18N
       errMsg = MessageFormat.format(msg, arg);

       labels = labels + host + "+";  //NO I18N
       errMsgs = errMsgs + errMsg + "+";  //NO I18N
     }

     // Because of the else-if, an unknown working-directory figure (zero) is never also reported
     // as insufficient.
     if (l_spaceWorkDir == 0)
     {
       Object arg[] = {  workingDir  };
       String msg = cb.getString("ERRMSG_SPACEUNKNOWN"); //NO I18N
       errMsg = MessageFormat.format(msg, arg);

       labels = labels + workingDir + "+";  //NO I18N
       errMsgs = errMsgs + errMsg + "+";  //NO I18N
     }
     else
     if (l_spaceWorkDir > 0 && l_spaceWorkDir < l_spaceArchive)
     {
       // Rounds the archive size up to the next multiple of 1024 units for the message. For
       // example, 1500 gives 2 and 2048 gives 2.
       long l_spaceReq = ((l_spaceArchive + (long) 1023)/ (long) 1024);
       String spaceReq = (new Long(l_spaceReq)).toString();
       Object arg[] = {  workingDir, spaceReq  };

       ResourceBundle eng_Non_Trans_RB = NLSUtil.getBundle(EcmEngNotTransBundle.class.getName(), context.getServletRequest());
       String msg = eng_Non_Trans_RB.getString("ERRMSG_INSUFSPACESOURCE"); //NO I18N

       errMsg = MessageFormat.format(msg, arg);

       labels = labels + host + "+";  //NO I18N
       errMsgs = errMsgs + errMsg + "+"; //NO I18N
     }

     if(clonerStageCnt == 0)  // No cloner stage exists on this central agent.  But the extraction of the cloner
                              // stage requires knowledge of the homekind and product version of the home that
                              // is being cloned
     {
       // The stage check needs both the home kind and the product versions. When it runs, the
       // agent's stage-space figure is replaced by the stage's zip-plus-expanded size.
       if(homeKind != null && homeKind.length() > 0 && prodVersions != null && prodVersions.length() > 0)
       {
          CentralClonerStage cs = new CentralClonerStage(homeKind, ouiPlatform);
          l_spaceRqdClonerStage = cs.getZipPlusExpandedSize(); 
          boolean productSupported = cs.supportsVersions(prodVersions); 
          // Unsupported product versions add a message labelled with the source location, but it
          // is still reported as a warning.
          if(!productSupported)
          {
            errMsg = cb.getString("ERRMSG_CLONERSTAGE");
            labels = labels + loc + "+";  //NO I18N
            errMsgs = errMsgs + errMsg + "+"; //NO I18N
          }          
       }  
     }
       
     // The figures are stored even when warnings were found. checkDestPrereq reads the home and
     // archive requirements, and scheduleJob passes the stage count to the job.
     cho.setCloneHomeSpaceReq(l_spaceHome);
     cho.setCloneArchiveSpaceReq(l_spaceArchive);
     cho.setCloneSourceWorkDirAvailable(l_spaceWorkDir);
     cho.setCloneDestClonerStageSpaceReq(l_spaceRqdClonerStage);
     cho.setClonerStageCount(clonerStageCnt);

     // The Boolean(String) constructor yields true only for "true", ignoring case. Any other text
     // yields false.
     boolean isRac = (new Boolean (isRacHome)).booleanValue();  
     cho.setIsRacHome(isRac);  
           
     if (errMsgs != null && errMsgs.length() > 0)
     {
        hp.put( "MSGTYPE", msgType );
        hp.put( "LABELS", labels );
        hp.put( "ERRMSGS", errMsgs);
     }
     return hp;
  }    

/* 
  if there are any errors detected by the destination prereqs
  return a list of each error message along with a label identifying the error.  The label will be 
  the host, home or location that encountered the prereq error.

  return the HashMap which includes the message type and the labels and error messages, which
  are delimited by a '+'.  More than one prereq may be violated.  
*/

  public static HashMap checkDestPrereq(CloneHomeObject cho, BajaContext context, DataObject dO, Connection conn, TableDOL tableDOL, int idx) throws SQLException
  {
     HashMap hp = new HashMap();

     String labels = "";
     String errMsgs = "";
     String msgType = "warning"; 
  
     ResourceBundle rb = NLSUtil.getBundle(PatchResourceBundle.class.getName(), context.getServletRequest());
     ResourceBundle cb = NLSUtil.getBundle(CloneHomeResourceBundle.class.getName(), context.getServletRequest()); 

     String spaceAvailHome = "0";   //NO I18N
     String spaceAvailWorkDir = "0"; //NO I18N
   
     // Values are read as stored by saveCloneDestEntries, which already trimmed them.
     // hiddenpassword carries the real password, not the mask.
     String loc = (String) dO.selectValue(null, "directory");
     String home = (String) dO.selectValue(null, "home");
     String host = (String) dO.selectValue(null, "host");
     String uname = (String) dO.selectValue(null, "username");
     String hiddenpw = (String) dO.selectValue(null, "hiddenpassword");
     String workingDir = (String) dO.selectValue(null, "workingDir");

     // The destination agent URL is looked up from the repository by host name, and the checks run
     // against that agent.
     String emdURL = CloneHomeSql.getHostEmdURL(conn, host);

     CloneFromObject cfo = cho.getCloneFrom();
     String sourcePlatform = cfo.getPlatform();;

     Locale locale = NLSUtil.getClientLocale(context.getServletRequest());
  
     // Destination result list: 0 exit code, 2 message, 3 working-dir writable, 4 working-dir
     // space, 5 home space, 6 home-name check, 7 location status, 8 inventory writable.
     ArrayList results = DestEnvironment.checkPrerequisites(locale, emdURL, sourcePlatform, home, loc, uname, hiddenpw, workingDir);

     String exitVal = (String) results.get(0);
     String errMsg = (String) results.get(2);
     int errcode = Integer.parseInt(exitVal);
     if ((errcode != 0) && (errMsg != null) && (errMsg.length() > 0))
     {
          labels = labels + host + "+"; 
          errMsgs = errMsgs + errMsg + "+"; //NO I18N
     }

     spaceAvailHome = (String) results.get(5);
     String workDirIsRW = (String) results.get(3);
     spaceAvailWorkDir = (String) results.get(4);
     String homeOK = (String) results.get(6);
     String locStatus= (String) results.get(7);
     String ouiInvIsRW = (String) results.get(8);

    long l_spaceHome = Long.parseLong(spaceAvailHome);
    long l_spaceWorkDir = Long.parseLong(spaceAvailWorkDir);
  
    // the spaceAvailHome returned is the space available in the oracle home directory.  The required space is for the cloned home.
    long l_spaceHomeReq = (cho.getCloneHomeSpaceReq()); 
    // When the destination is on the source host, the archive requirement stays zero, so the
    // insufficient working-directory branch further down cannot fire for that row.
    long l_spaceHomeArchiveReq = 0; 

    // when cloning to a host other than the source, the archive must also fit in the destination working directory
    if(!(cfo.getHost()).equals(host))
    {
      l_spaceHomeArchiveReq = cho.getCloneArchiveSpaceReq();  
      // The flag is set on the shared source object. validateDestHostHome resets it to false
      // before its loop, so it ends up true if any destination row is on another host.
      cfo.setCloneToDiffHostFlag(true);
    }
                  
     if (ouiInvIsRW.equalsIgnoreCase("false"))
     {
       Object arg[] = {  host  };
       String msg = cb.getString("ERRMSG_CANTWRITEOUI"); //NO I18N
       errMsg = MessageFormat.format(msg, arg);

       labels = labels + host + "+";  //NO I18N
       errMsgs = errMsgs + errMsg + "+"; //NO I18N
     }

     if (homeOK.equalsIgnoreCase("false"))  //NO I18N
     {
       Object arg[] = {  home  };
       String msg = cb.getString("ERRMSG_HOMENAMEINVALID"); //NO I18N
       errMsg = MessageFormat.format(msg, arg);

       labels = labels + host + "+";  //NO I18N
       errMsgs = errMsgs + errMsg + "+"; //NO I18N
     }

     if (l_spaceHome == 0)
     {
       Object arg[] = {  loc  };
       String msg = cb.getString("ERRMSG_SPACEUNKNOWN"); //NO I18N
       errMsg = MessageFormat.format(msg, arg);

       labels = labels + home + "+";  //NO I18N
       errMsgs = errMsgs + errMsg + "+"; //NO I18N
     }

     // Statuses 1 and 2 pass. Negative values map to specific messages, for example -4 gives
     // ERRMSG_NOT_EMPTY and -2 gives ERRMSG_IS_FILE.
     if (!(Integer.parseInt(locStatus) == 1 || Integer.parseInt(locStatus) == 2)) //1 new or 2 installed
     {
       // For location problems the label is the ERRHDR_HOMELOC text, formatted with the location
       // and home name, rather than a bare host.
       Object arg[] = { loc, home }; 
       String msg = cb.getString("ERRHDR_HOMELOC"); //NO I18N
       String hdrMsg = MessageFormat.format(msg, arg);

       switch(Integer.parseInt(locStatus ))
       {
        case -5:  
               errMsg = cb.getString("ERRMSG_NOT_RW"); //NO I18N
               break;

        case -4:  
               errMsg = cb.getString("ERRMSG_NOT_EMPTY"); //NO I18N
               break;

        case -3:  
               errMsg = cb.getString("ERRMSG_CANNOT_CREATE"); //NO I18N
               break;

        case -2:  
               errMsg = cb.getString("ERRMSG_IS_FILE"); //NO I18N
               break;

        case -1:  
               errMsg = cb.getString("ERRMSG_UNKNOWN"); //NO I18N
               break;
      
        case 0:  
               break;

        case 1:  
               break;

        case 2:  
               break;
       }

       labels = labels + hdrMsg + "+";  //NO I18N
       errMsgs = errMsgs + errMsg + "+"; //NO I18N
     }

     // The free space at the destination home is compared with the source home size stored by
     // checkSrcPrereq. A zero figure was already reported above as unknown and is excluded by the
     // > 0 test.
     if (l_spaceHome > 0 && l_spaceHome < l_spaceHomeReq)
     {
       Object arg[] = {  home  };
       String msg = cb.getString("ERRMSG_INSUFSPACE"); //NO I18N
       errMsg = MessageFormat.format(msg, arg);

       labels = labels + host + "+";  //NO I18N
       errMsgs = errMsgs + errMsg + "+"; //NO I18N
     }

     if (workDirIsRW.equalsIgnoreCase("false"))
     {
       Object arg[] = {  workingDir  };
       String msg = cb.getString("ERRMSG_CANTWRITEWDIR"); //NO I18N
       errMsg = MessageFormat.format(msg, arg);

       labels = labels + host + "+";  //NO I18N
       errMsgs = errMsgs + errMsg + "+"; //NO I18N
     }

     if (l_spaceWorkDir == 0)
     {
       Object arg[] = {  workingDir  };
       String msg = cb.getString("ERRMSG_SPACEUNKNOWN"); //NO I18N
       errMsg = MessageFormat.format(msg, arg);

       labels = labels + workingDir + "+";  //NO I18N
       errMsgs = errMsgs + errMsg + "+"; //NO I18N
     }
     else
     if ((l_spaceWorkDir > 0) && (l_spaceWorkDir < l_spaceHomeArchiveReq))
     {
       Object arg[] = {  workingDir  };
       String msg = cb.getString("ERRMSG_INSUFSPACE"); //NO I18N
       errMsg = MessageFormat.format(msg, arg);

       labels = labels + host + "+";  //NO I18N
       errMsgs = errMsgs + errMsg + "+"; //NO I18N
     }

     if (errMsgs != null && errMsgs.length() > 0)
     {
        hp.put( "MSGTYPE", msgType );
        hp.put( "LABELS", labels );
        hp.put( "ERRMSGS", errMsgs);
     }

         // send back the space info to the data object as the validation routine has
         // no other return mechanism for the space found per directory per row.   
     CloneHomeData.setSpaceData(tableDOL, dO, idx, spaceAvailHome, spaceAvailWorkDir, errMsgs);

     return hp;
  }    


/* validate the destination host/home rows.
  1) check for missing data, known host, duplicates and a destination equal to the source
  2) check for successful credentials
  3) check platform match, destination prereqs and, for the source host, source readability
*/
  private static EventResult validateDestHostHome(BajaContext context,  Page page, Page nextPage, CloneHomeObject cho)
   {
     EventResult res = null;
     Connection conn = EcmSessionUtil.getConnection(context);
     ArrayList cmprHost = new ArrayList();
 
     CloneFromObject cfo = cho.getCloneFrom();
   
     HashMap credMsgs = new HashMap();
     HashMap preReqMsgs = new HashMap();
     HashMap platformMsg = new HashMap();
     HashMap srcMsg = new HashMap();
  
     String allDest_preReqLabels = "";
     String allDest_preReqErrMsgs = "";

     String allDest_credLabels = "";
     String allDest_credErrMsgs = "";

     HashMap allDest_credMsgs = new HashMap();
     HashMap allDest_preReqMsgs = new HashMap();

     String msgType = "warning";

     ResourceBundle rb = NLSUtil.getBundle(CloneHomeResourceBundle.class.getName(), context.getServletRequest()); 

    // Reset before the loop so that checkDestPrereq can set the flag again from this round's rows
    // only.
    cfo.setCloneToDiffHostFlag(false);

    TableDOL tableDOL = cho.getCloneDestTableDOL();

    int rowCnt = cho.getCloneDestRowCount();

    // The row count is the one saveCloneDestEntries stored, excluding trailing blank rows. Zero
    // means no destination was entered.
    if (rowCnt == 0)   //NO I18N
    {
      String msg = rb.getString("ERRMSG_NODEST");
      res = EcmSessionUtil.createErrorMessage(page, null, rb.getString("ERRHDR_NODEST"), msg, null);   
      return res;
    }

    boolean dataEntered = false;

    // Walks every table row, including the trailing blank rows that were re-added. The first row
    // that fails a blocking check ends the loop with that row's message.
    for (int i = 0; i < tableDOL.getMax(); i++)
    {

      DataObject dO = tableDOL.getItem(i);

      String loc = ((String) dO.selectValue(null, "directory")).trim();
      String home = ((String) dO.selectValue(null, "home")).trim();
      String host = ((String) dO.selectValue(null, "host")).trim();
      String uname = ((String) dO.selectValue(null, "username")).trim();
      String hiddenpw = ((String) dO.selectValue(null, "hiddenpassword")).trim();
      String workingDir = ((String) dO.selectValue(null, "workingDir")).trim();

      // A partly filled row fails here. A completely empty row returns null and is also skipped by
      // the test below.
      res = checkMissingData(page, context, i, loc, home, host, uname, hiddenpw, workingDir);

      if (res != null)
        break;

      // if any row is not empty then go ahead and validate 
      if (!((loc.equals("")) && (home.equals("")) && (host.equals("")) && (uname.equals("")) && (hiddenpw.equals("")) && (workingDir.equals(""))))   //NO I18N
      {
 
         // check if host exists
          res = hostExists(conn, rb, page, host);
          if (res != null)
            break;

         // compare the destination to the source and see if there are any duplicates 
          res = destSameAsSource(page, rb, cho, host, loc);
          if (res != null)
            break;

        // compare the destination to all lesser rows and see if there are any duplicates
          res = compareHostsforDuplicate(page, rb, cmprHost, host);
          if (res != null)
            break;

        // A host is recorded only after the row passes the existence and same-as-source checks, so
        // each later row is compared with accepted earlier rows only.
        cmprHost.add(host); 

        // messages of this row only
        preReqMsgs = new HashMap();
        platformMsg = new HashMap();
        srcMsg = new HashMap();
 
        // The hidden password is used, because the stored password field holds only the mask.
        credMsgs = checkValidCredentials(page, conn, context, host, loc, uname, hiddenpw);
   
        if (credMsgs.isEmpty())    // passed credential test.  Go onto platform and advanced pre-req tests
        {
          try
          {
            // Runs only after credentials pass cleanly. Any SQLException from these repository
            // lookups ends validation with the database message.
            platformMsg = platformSame(context, conn, rb, page,  cho,  host);
            preReqMsgs = checkDestPrereq(cho, context, dO, conn, tableDOL, i);

            String srcHost = cho.getCloneFrom().getHost();
            // When the destination shares the source host, the source home must also be readable
            // by the destination user.
            if (srcHost.equals(host))   // if a local host, then check if source home is readable by destination user name
               srcMsg = checkSrcReadable(cho, context, uname, hiddenpw);
          }
          catch (SQLException e)
          {
            res = EcmSessionUtil.createErrorMessage(page, null, rb.getString("ERRHDR_SQLERROR"), e.getMessage(), null);  

            break;
          }
         }

         if (!credMsgs.isEmpty())      // accumulate credential messages
         {
            // A credential error stops at once and redisplays the page. Credential warnings are
            // collected across rows.
            if (credMsgs.get("MSGTYPE").equals("error"))         // An error has occured.  Exit and redisplay your screen.
            {
              res = EcmSessionUtil.createErrorMessage(page, null, (String)credMsgs.get("LABELS"), (String)credMsgs.get("ERRMSGS"), null);   //NO I18N
              break;
            }
            else
            {
              allDest_credLabels = allDest_credLabels + credMsgs.get("LABELS");
              allDest_credErrMsgs = allDest_credErrMsgs + credMsgs.get("ERRMSGS");
            }
         }

         if (!preReqMsgs.isEmpty())     // accumulate any prereq test warning messages
         {
            // checkDestPrereq builds only warning maps, so in practice its messages are
            // accumulated here.
            if (preReqMsgs.get("MSGTYPE").equals("error"))     // An error has occured.  Exit and redisplay your screen.
            {
              res = EcmSessionUtil.createErrorMessage(page, null, (String) preReqMsgs.get("LABELS"), (String) preReqMsgs.get("ERRMSGS"), null);   //NO I18N
              break;
            }
            else
            {
              allDest_preReqLabels = allDest_preReqLabels + preReqMsgs.get("LABELS");
              allDest_preReqErrMsgs = allDest_preReqErrMsgs + preReqMsgs.get("ERRMSGS");
            }
         }

          // Platform mismatches are merged into the prerequisite strings, so they appear alongside
          // the other prerequisite warnings.
          if (!platformMsg.isEmpty())     // accumulate any platforms that do not match 
          {
              allDest_preReqLabels = allDest_preReqLabels + platformMsg.get("LABELS");
              allDest_preReqErrMsgs = allDest_preReqErrMsgs + platformMsg.get("ERRMSGS");
          }

          if (!srcMsg.isEmpty())     // accumulate the non readable home, if it was checked for a local host
          {
              allDest_preReqLabels = allDest_preReqLabels + srcMsg.get("LABELS");
              allDest_preReqErrMsgs = allDest_preReqErrMsgs + srcMsg.get("ERRMSGS");
          }
        }  
    } // for

//every row checked, now check if there are any messages to add here.

    if (res == null)
    {
      if (allDest_credLabels != null && allDest_credLabels.length() > 0)
      {
              allDest_credMsgs.put( "MSGTYPE", msgType );
              allDest_credMsgs.put( "LABELS", allDest_credLabels );
              allDest_credMsgs.put( "ERRMSGS", allDest_credErrMsgs);
      }

      if (allDest_preReqLabels != null && allDest_preReqLabels.length() > 0)
      {
              allDest_preReqMsgs.put( "MSGTYPE", msgType );
              allDest_preReqMsgs.put( "LABELS", allDest_preReqLabels );
              allDest_preReqMsgs.put( "ERRMSGS", allDest_preReqErrMsgs);
      }

      if (!(allDest_credMsgs.isEmpty()) || (!allDest_preReqMsgs.isEmpty()))
          res = setErrorPage(allDest_credMsgs, allDest_preReqMsgs, rb, page, nextPage);
    }

    return res;
  }

  private static HashMap checkValidCredentials(Page page, Connection conn, BajaContext context, String host, String loc, String uname, String pw)
  {
     EventResult res = null;
     ResourceBundle rb = NLSUtil.getBundle(CloneHomeResourceBundle.class.getName(), context.getServletRequest());
     ResourceBundle pb = NLSUtil.getBundle(PatchResourceBundle.class.getName(), context.getServletRequest());

     String labels = "";
     String errMsgs = "";
     String msgType = "warning";

     String repUser = LoginUtil.getUserName(context);

     HashMap hp = new HashMap();
   
    Locale locale = NLSUtil.getClientLocale(context.getServletRequest());
     if (host != null)
     {
        // The verification result is positional: exit code, severity and message. It verifies the
        // username and password against the named host target.
        ArrayList ret = PatchVerify.verifyCredentials(locale, conn, uname, pw, host, "host");
        String exitVal = (String) ret.get(0);
        String severity = (String) ret.get(1);
        String errMsg = (String) ret.get(2);

        int errcode = Integer.parseInt(exitVal);
        // A non-zero exit with a message of severity "error" returns immediately. Any other
        // severity is collected as a warning. A non-zero exit without a message falls through to
        // the success branch.
        if ((errcode != 0) && (errMsg != null) && (errMsg.length() > 0))
        {
          if (severity.equals("error"))
          {
              hp.put("MSGTYPE", "error");
              hp.put("LABELS", host);   //NO I18N
              hp.put("ERRMSGS", errMsg);   //NO I18N
              return hp;
          }
          else
          {
              labels = labels + host;
              errMsgs = errMsgs + errMsg;  
          }
        }
        else    // good credentials, so set credentials
        {
          try
          {
              // After successful verification, the credentials are saved in the repository for the
              // logged-in user. A failure to save becomes a '+'-terminated warning naming the
              // host.
              TargetsSql.setTargetCredentials(conn, host, "host", repUser, uname, pw, loc);   //NO I18N

          }
          catch (Exception e)
          {
            Object arg[] = { host }; 
            String msg = (rb.getString("ERRMSG_SETCRED") + (": ") + e.getMessage()); //NO I18N
            errMsg = MessageFormat.format(msg, arg); 
            labels = labels + host + "+"; //NO I18N
            errMsgs = errMsgs + errMsg + "+"; //NO I18N
          }
        }


        // The map's type is the verifier's severity. It is filled only when a message exists, so
        // an empty map means the credentials passed and were saved.
        if (errMsg != null && errMsg.length() > 0)
        {
            hp.put("MSGTYPE", severity );
            hp.put("LABELS", labels); 
            hp.put("ERRMSGS", errMsgs);
        }
     }
     return hp;
  }
  
/**
*   Check that all fields of a row have been specified.  If any one is left blank, which includes a blank password, then an error is generated.
*   A completely empty row is not checked.
*
*/
  private static EventResult checkMissingData(Page page, BajaContext context, int row, String loc, String home, String host, String uname, String hiddenpw, String workingDir)
  {
     EventResult res = null;
     ResourceBundle rb = NLSUtil.getBundle(CloneHomeResourceBundle.class.getName(), context.getServletRequest());
     
     // return if the entry is completely empty
     if (!((loc.equals("")) && (home.equals("")) && (host.equals("")) && (uname.equals("")) && (hiddenpw.equals("")) && (workingDir.equals(""))))   //NO I18N
     {
        String missingMsg = "";
        // field anchors the error at the first blank column, in the order directory, home, host,
        // username, password, workingDir. For row index 2 with home and username blank, it is
        // "selectDestTable:home:2".
        String field = null;

        String rowNum = Integer.toString(row);

        if (loc.length() == 0)
        {
           field= "selectDestTable" + ":"  +  "directory" + ":" + rowNum; //NO I18N
           missingMsg = missingMsg + rb.getString("HDR_LOC") + ";";
        }

        if (home.length() == 0)
        {
          if(field == null)
            field= "selectDestTable" + ":"  +  "home" + ":" + rowNum; //NO I18N
          missingMsg = missingMsg + rb.getString("HDR_HOME") + ";";
        }

        if (host.length() == 0)
        {
          if(field == null)
            field= "selectDestTable" + ":"  +  "host" + ":" + rowNum; //NO I18N

          missingMsg = missingMsg + rb.getString("HDR_HOST") + ";";
        }

        if (uname.length() == 0)
        {
          if(field == null)
            field= "selectDestTable" + ":"  +  "username" + ":" + rowNum; //NO I18N
          missingMsg = missingMsg + rb.getString("HDR_UNAME") + ";";
        }

        if (hiddenpw.length() == 0)
        {
          if(field == null)
            field= "selectDestTable" + ":"  +  "password" + ":" + rowNum; //NO I18N

          missingMsg = missingMsg + rb.getString("HDR_PW") + ";";
        }

        if (workingDir.length() == 0)
        {
          if(field == null)
            field= "selectDestTable" + ":"  +  "workingDir" + ":" + rowNum; //NO I18N
          missingMsg = missingMsg + rb.getString("HDR_WORKINGDIR") + ";";
        }

        if (missingMsg.length() > 0)
        {
           // The message shows 1-based row numbers, so index 2 appears as row 3. The missing
           // column headers are joined with ';'.
           String rowSel = Integer.toString(row + 1);

           Object arg[] = { rowSel, missingMsg }; 
           String msg = rb.getString("ERRMSG_MISSINGDATA"); 
           String errMsg = MessageFormat.format(msg, arg); 

           res = EcmSessionUtil.createErrorMessage(page, field, rb.getString("ERRHDR_MISSINGDATA"), errMsg, null);   //NO I18N
        }
       }
     return res;     
  }


  /**
   * Reads the return URL, then replaces the session wizard object with a new one so the next
   * wizard starts empty. If the handle cannot be fetched, it still returns to the caller with
   * whatever URL was read, which may be null.
   */
  public static EventResult returnToCaller(BajaContext context, Page page, PageEvent event)
  {
    HttpSession httpSess = EcmSessionUtil.getHttpSession(context);
    EventResult res = null;
    String nextPage = null; 

    try
    {
        CloneHomeObject cho = CloneHomeObject.getHandle(httpSess);  // get handle to existing cloning object
        nextPage = cho.getReturnURL(); 

        cho = CloneHomeObject.createNew(httpSess);   // reset the cloning object in the session
    }
    catch(Exception  t) 
    { 
      res = EcmUtil.returnToCaller(context, page, event, nextPage);
      return res;
    }
    catch(Throwable  t) 
    { 
      res = EcmUtil.returnToCaller(context, page, event, nextPage);
      throw t;
    }

    res = EcmUtil.returnToCaller(context, page, event, nextPage);
    return res;
  }
  
  /**
   * Redirects to the functions page, passing the URL through encodeRedirectURL so session tracking
   * is kept when cookies are not used.
   */
  private static EventResult returnToFunctions(BajaContext context, Page page)  
  {
    HttpServletResponse resp = EcmSessionUtil.getHttpServletResponse(context);
    String rettoPage = EcmSessionUtil.getFunctionsPage(context); 
    String redirTo = resp.encodeRedirectURL(rettoPage);

    Page newPage = RedirectUtils.getRedirectPage(redirTo);
    return new UIEventResult(newPage);
  }

  /**
   * A missing help topic is only traced. Navigation carries on without a help link.
   */
  public static void setHelp(BajaContext context, Page nextPage)  
  {
    try
    {       
      OnlineHelp.setCloneHomeHelpTopic(context, nextPage);
    }
    catch(HelpNoTopicFoundException  h) { Trace.println(h.getMessage()); }

  }

  public static EventResult tableGoto(BajaContext context, Page page, PageEvent event)
  {
      final String S_INIT = "init";
      final String S_ADDDESTROW = "addDestRow";
      final String S_CLEARROWS = "clearRows";

/*
  Save the table entries of the current page and redisplay it at the selected table block.
*/

    EventResult res = null;
    Connection conn = EcmSessionUtil.getConnection(context);

    HttpSession httpSess = EcmSessionUtil.getHttpSession(context);
    ResourceBundle rb = NLSUtil.getBundle(CloneHomeResourceBundle.class.getName(), context.getServletRequest()); 

    try
    {
        CloneHomeObject cho = CloneHomeObject.getHandle(httpSess);

        // Clearing init on the source page means the redisplay does not treat it as the first
        // entry into the wizard.
        if (page.getName().equals("ecm/cloneHome/cloneWiz_SourceHome"))  //NO I18N
        {
          page.setProperty(S_INIT, null);
        }
        else
        if (page.getName().equals("ecm/cloneHome/cloneWiz_SelectDestination"))  //NO I18N
        {
          // Both flags are forced false so that redisplaying the destination page neither adds a
          // row nor clears the rows.
          page.setProperty(S_ADDDESTROW, "false");
          page.setProperty(S_CLEARROWS, "false");
      
          // Edits on the current block are saved before switching blocks; otherwise they would be
          // lost when another block is shown.
          saveCloneDestEntries(conn, cho, page, event, rb); 
        }

        // The posted value attribute is the first row of the requested block, which the page reads
        // back as rowNum.
        String startStr = event.getParameter(UIConstants.VALUE_ATTR.getAttributeName());
         page.setProperty("rowNum", startStr);
         // The current sort column and order are re-set from the page's own properties so that
         // paging keeps the sort.
         page.setProperty("value", (String) page.getProperty("value"));
         page.setProperty("state", (String) page.getProperty("state"));

        setHelp(context, page); 
        res = new UIEventResult(page);  // redisplay the current page table               
    }
    catch (InvalidHandleException e)
    {
      res = EcmSessionUtil.showPageInvalid(context);
    }
    catch(Exception  e) 
    { 
      Object arg[] = {"tableGoto"}; //NO I18N
      ResourceBundle eng_rb = NLSUtil.getBundle(EcmEngNotTransBundle.class.getName(), context.getServletRequest()); 
      String msg = MessageFormat.format(eng_rb.getString("ERRMSG_UNEXPECTED"), arg); //NO I18N
       return EcmUtil.displayError(msg, EcmSessionUtil.getPreviousPage(context, page), e, context.getServletRequest());      
    }

    return res;
  }

  public static EventResult doSort(BajaContext context, Page page, PageEvent event)
  {
      final String S_INIT = "init";
      final String S_ADDDESTROW = "addDestRow";
      final String S_CLEARROWS = "clearRows";

/*
  Toggle the sort order of the selected column and save the table entries of the current page.
*/

     EventResult res = new EventResult(page);
    
    Connection conn = EcmSessionUtil.getConnection(context);

    HttpSession httpSess = EcmSessionUtil.getHttpSession(context);

    ResourceBundle rb = NLSUtil.getBundle(CloneHomeResourceBundle.class.getName(), context.getServletRequest()); 

    try
    {
        CloneHomeObject cho = CloneHomeObject.getHandle(httpSess);

        String value = event.getParameter("value"); 
        res.setProperty("value", value);

        // Sorting reorders the source table, so the stored selection and block are reset to the
        // first row and block.
        clearPreviousSelection(context);

        Object state = event.getParameter("state"); 
        
        // Toggles the order. Any state other than "ascending", including null, becomes
        // "ascending".
        String stateVal = "ascending".equals(state) ? "descending" : "ascending";  //NO I18N
        res.setProperty("state", stateVal);
  
       // Save the sort column name and order selection in the current page
        page.setProperty("value", value);
        // The new sort column and order are also stored on the page, where tableGoto reads them
        // back when paging.
        page.setProperty("state", stateVal);
 
        if (page.getName().equals("ecm/cloneHome/cloneWiz_SourceHome"))  //NO I18N
        {
          page.setProperty(S_INIT, null);
        }
        else
        if (page.getName().equals("ecm/cloneHome/cloneWiz_SelectDestination"))  //NO I18N
        {
          page.setProperty(S_ADDDESTROW, "false");
          page.setProperty(S_CLEARROWS, "false");
      
          saveCloneDestEntries(conn, cho, page, event, rb); 
        }
    }
    catch (InvalidHandleException e)
    {
      res = EcmSessionUtil.showPageInvalid(context);
    }
    catch(Exception  e) 
    { 
      Object arg[] = {"doSort"}; //NO I18N
      ResourceBundle eng_rb = NLSUtil.getBundle(EcmEngNotTransBundle.class.getName(), context.getServletRequest()); 
      String msg = MessageFormat.format(eng_rb.getString("ERRMSG_UNEXPECTED"), arg); //NO I18N
       return EcmUtil.displayError(msg, EcmSessionUtil.getPreviousPage(context, page), e, context.getServletRequest());      
    }

    return res;
  }  // doSort

  /**
   * Resets the source selection to index 0 and block start 0. A missing wizard object makes
   * getHandle throw before the null checks are reached.
   */
  private static void clearPreviousSelection(BajaContext context) throws InvalidHandleException
  {
    HttpSession httpSess = EcmSessionUtil.getHttpSession(context);
    CloneHomeObject cho = CloneHomeObject.getHandle(httpSess);  // get handle to existing cloning object

    if (cho != null)
    {
      CloneFromObject cfo = cho.getCloneFrom(); // reset previous selection
      if (cfo != null)
      {
       cfo.setSelectedIndex(0);
       cfo.setBlockStart(0);
      }
    }
  }


  public static EventResult doSearch(BajaContext context, Page page, PageEvent event)
  {
    final String S_SEARCHTYPE = "searchType"; //NO I18N
    final String S_SEARCHVALUE = "searchValue"; //NO I18N
    final String S_HOSTNAME = "hostName"; //NO I18N
    final String S_INIT = "init"; //NO I18N

     EventResult res = new EventResult(page);
    try
    { 
        // The earlier init value is kept unless a new search arrives, so a redisplay without
        // search input keeps the page's current mode.
        String initVal = (String) page.getProperty(S_INIT);

        clearPreviousSelection(context); 
       
        String searchType = (String) event.getParameter(S_SEARCHTYPE);
        String searchVal = (String) event.getParameter(S_SEARCHVALUE);
       
        // With no searchType in the event, the search stored on the page is reused. A posted
        // search sets init to "true" so the results table is shown.
        if (searchType == null)
        {
          searchType = (String) page.getProperty(S_SEARCHTYPE);
          searchVal = (String) page.getProperty(S_SEARCHVALUE);
        }
        else
          initVal = "true";

        String hostName = (String) page.getProperty(S_HOSTNAME);
 
        // All page properties are cleared, so only init, the search fields and hostName survive.
        // rowNum and sort settings are dropped, and results start at the first block.
        page.clearProperties();                

        page.setProperty(S_INIT, initVal);   // set the event for displaying the table results

        if (searchType != null)
          page.setProperty(S_SEARCHTYPE, searchType);

        if (searchVal != null)
          page.setProperty(S_SEARCHVALUE, searchVal);

        if (hostName != null)
          page.setProperty(S_HOSTNAME, hostName);

        setHelp(context, page); 

        res = new UIEventResult(page);  // redisplay the current page table               

    }
    catch (InvalidHandleException e)
    {
      res = EcmSessionUtil.showPageInvalid(context);
    }
    catch(Exception  e) 
    { 
      Object arg[] = {"doSearch"}; //NO I18N
      ResourceBundle eng_rb = NLSUtil.getBundle(EcmEngNotTransBundle.class.getName(), context.getServletRequest()); 
      String msg = MessageFormat.format(eng_rb.getString("ERRMSG_UNEXPECTED"), arg); //NO I18N
  
      res = EcmUtil.displayError(msg, EcmSessionUtil.getPreviousPage(context, page), e, context.getServletRequest());      
    }

    return res;
  }


 private static void saveSourceSettings(Connection conn, CloneHomeObject cho, Page page, PageEvent event)
 {
        String workingDir = ((String)event.getParameter("workingDir")).trim();
        String exFiles =  ((String)event.getParameter("exFiles")).trim();
        String uname = ((String) event.getParameter("username")).trim();
        String pw = ((String)event.getParameter("password")).trim();

        String retainAfterClone = (String) event.getParameter("retainWorkingDir");

        CloneFromObject cfo = cho.getCloneFrom();
        // A password equal to the ten-asterisk mask means the field was not edited, so the
        // previously stored password is kept.
        if(pw.equals("**********")) //NO I18N
        {
           pw = cfo.getPassword();
        }
   
        cfo.setWorkingDir(workingDir);
        cfo.setUsername(uname);
        cfo.setPassword(pw);
        cfo.setExcludeFiles(exFiles);
        // Boolean(String) is true only for "true" in any case. A missing checkbox parameter gives
        // false.
        cfo.setRetainWorkingDir(new Boolean(retainAfterClone));  
 }

 /**
  * Replaces the stored source with a new object built from the working-directory form. Host
  * existence is its only validation, and its result is returned to savePageData.
  */
 private static EventResult saveWorkingDirEntries(Connection conn, CloneHomeObject cho, Page page, PageEvent event, ResourceBundle rb)
 {
       EventResult res = null;

        String host = ((String)event.getParameter("host")).trim();
        String workingDir = ((String)event.getParameter("workingDir")).trim();
        String uname = ((String) event.getParameter("username")).trim();
        String pw = ((String)event.getParameter("password")).trim();

        CloneFromObject cfo = new CloneFromObject();

        if(pw.equals("**********")) //NO I18N
        {
           pw = cfo.getPassword();
        }
   
 // placeholder home and location for a working directory source
        cfo.setHost(host);
        cfo.setWorkingDir(workingDir);
        cfo.setHome("test");   //NO I18N
        cfo.setLocation("/test");    //NO I18N
        cfo.setUsername(uname);
        cfo.setPassword(pw);
        cfo.setRetainWorkingDir(false);  

        // Replacing the object discards any home source chosen earlier, along with its platform
        // and product fields.
        cho.setCloneFrom(cfo); 

         res = hostExists(conn, rb, page, host);
        return res;
 }

 private static void saveCloneDestEntries(Connection conn, CloneHomeObject cho, Page page, PageEvent event, ResourceBundle rb)
 {
    // Each row's field parameters carry the row's index within the displayed block as a suffix,
    // for example "selectDestTable:host:0".
    final String S_DESTLEN = "selectDestTable:length";           //NO I18N
    final String S_DESTLOC = "selectDestTable:directory:";       //NO I18N
    final String S_DESTHOME = "selectDestTable:home:";           //NO I18N
    final String S_DESTHOST = "selectDestTable:host:";           //NO I18N
    final String S_DESTUNAME = "selectDestTable:username:";      //NO I18N
    final String S_DESTPW = "selectDestTable:password:";         //NO I18N
    final String S_WORKINGDIR = "selectDestTable:workingDir:";   //NO I18N
    final String S_SPACEHOME = "selectDestTable:spaceHome:";          //NO I18N
    final String S_SPACEWORKDIR = "selectDestTable:spaceWorkDir:";    //NO I18N
    final String S_MESSAGES = "selectDestTable:messages:";           //NO I18N

    TableDOL tableDOL = cho.getCloneDestTableDOL();

    String honh_list = ""; 

    String start = event.getParameter("blockStart");

    // blockStart is 1-based. With blockStart 11 and a length of 10, rows 10 to 19 of the table are
    // overwritten.
    int idx = Integer.parseInt(start) - 1;

    int len = Integer.parseInt(event.getParameter(S_DESTLEN));

   // store each row of the displayed table block
    for (int i=0; i<len; i++)
    {

      // A missing parameter is stored as an empty string, so later trim and equals calls on the
      // row never see null.
      String loc = event.getParameter(S_DESTLOC + i) != null ? event.getParameter(S_DESTLOC + i) : "";
      String home = event.getParameter(S_DESTHOME + i) != null ? event.getParameter(S_DESTHOME + i) : "";
      String host = event.getParameter(S_DESTHOST + i) != null ? event.getParameter(S_DESTHOST + i) : "";
      String uname = event.getParameter(S_DESTUNAME + i) != null ? event.getParameter(S_DESTUNAME + i) : "";
      String pw = event.getParameter(S_DESTPW + i) != null ? event.getParameter(S_DESTPW + i) : "";
      String wdir = event.getParameter(S_WORKINGDIR + i) != null ? event.getParameter(S_WORKINGDIR + i) : "";

      String spaceHome = event.getParameter(S_SPACEHOME + i) != null ? event.getParameter(S_SPACEHOME + i) : "";
      String spaceWorkDir = event.getParameter(S_SPACEWORKDIR + i) != null ? event.getParameter(S_SPACEWORKDIR + i) : "";
      String messages = event.getParameter(S_MESSAGES + i) != null ? event.getParameter(S_MESSAGES + i) : "";

      DictionaryData rowData = new DictionaryData();

      rowData.put("directory", loc.trim());
      rowData.put("home", home.trim());
      rowData.put("host", host.trim());
      rowData.put("username", uname.trim());
      rowData.put("workingDir", wdir.trim());

      rowData.put("spaceHome", spaceHome.trim());
      rowData.put("spaceWorkDir", spaceWorkDir.trim());
      rowData.put("messages", messages.trim());

      // The visible password is stored as the mask whenever anything was entered. The real
      // password is kept only in hiddenpassword.
      if (!pw.equals(""))
          rowData.put("password", "**********");
      else
          rowData.put("password", pw);

      // A posted mask means the field was not edited, so the earlier hidden password at the same
      // absolute row is carried over.
      if (!pw.equals("**********"))
          rowData.put("hiddenpassword", pw );
      else
      {
        DataObject dO = tableDOL.getItem(idx + i);
        String hiddenpw  = (String)dO.selectValue(null, "hiddenpassword");
          rowData.put("hiddenpassword", hiddenpw);
      }

      int listElem = idx + i;

       // Only rows with location, home, host, username and working directory all filled are added
       // to the summary list. Each entry is formatted from NAME_HOMEONHOST and followed by "; ".
       if ((loc.trim().length() > 0) && (home.trim().length() > 0) && (host.trim().length() > 0) && (uname.trim().length() > 0) && (wdir.trim().length() > 0))
       {
           Object arg[] = { loc, home, host };
           String msg = rb.getString("NAME_HOMEONHOST");
           honh_list = honh_list + (MessageFormat.format(msg, arg)) + "; ";
       }

       // Writes the row at its absolute position, replacing what was stored there before.
       tableDOL.setItem(rowData, listElem);
    }
    
    cho.setDestList(honh_list);

// remove all trailing blank lines from the data
    int cntBlanks = CloneHomeData.removeBlankLines(tableDOL);

// check how many valid rows are left
    int mx = tableDOL.getMax();

    cho.setCloneDestRowCount(mx);

// add the trailing blank lines back so the user can enter in more data
    CloneHomeData.addBlankLines(tableDOL, cntBlanks);
 }

 private static EventResult saveCloneSrcSelection(Connection conn, BajaContext context, CloneHomeObject cho, Page page, PageEvent event)
 {
   EventResult res = null;
   final String S_BLOCKSTART = "blockStart";
   final String S_SELECTED = "selectSrcTable:selected";    //NO I18N

   // Going Next with no row selected gives an error on the source page.
   if (event.getParameter(S_SELECTED) == null)
   {
      ResourceBundle rb = NLSUtil.getBundle(CloneHomeResourceBundle.class.getName(), context.getServletRequest());
      String hdrMsg = rb.getString("ERRHDR_SELSOURCE"); 
      String errMsg = rb.getString("ERRMSG_SELSOURCE"); 
      res = EcmSessionUtil.createErrorMessage(page, null, hdrMsg, errMsg, null);
      return res;
   }

   int selIdx = Integer.parseInt(event.getParameter(S_SELECTED));
   int blockStart = Integer.parseInt(event.getParameter(S_BLOCKSTART));
   // selected is 0-based within the block and blockStart is 1-based. Selecting row 2 in a block
   // starting at 11 looks up table index 12.
   int lookupIdx = selIdx + blockStart - 1; 

   CloneFromObject cfo = cho.getCloneFrom();

   if (selIdx >= 0)
   {
     TableDOL tableDOL = cho.getCloneSrcTableDOL();

     if (tableDOL != null)
     {
        DataObject dO = tableDOL.getItem(lookupIdx);

        String locHome = ((String) dO.selectValue(null, "locHome")).trim();
        String host = ((String) dO.selectValue(null, "host")).trim();
        String platform = ((String) dO.selectValue(null, "platform")).trim();
        String bitLen = ((String) dO.selectValue(null, "bitLength")).trim();
        String targets = ((String) dO.selectValue(null, "targets")).trim();
        String products = ((String) dO.selectValue(null, "products")).trim();
        String emdURL = ((String) dO.selectValue(null, "emdURL")).trim();
        String ouiPlatform = ((String) dO.selectValue(null, "ouiPlatform")).trim();
        String homeKind = ((String) dO.selectValue(null, "homeKind")).trim();
        String adHocClonable = ((String) dO.selectValue(null, "adHocClonable")).trim();
        String prodVersions = ((String) dO.selectValue(null, "productVersions")).trim();

        // The stored source is compared field by field. getHandle guarantees the wizard object but
        // not the source object, hence the null check.
        if (cfo != null)
        {
          // Picking a source different from the one already stored (host, location-home, platform or
          // products) clears the destination table, row count and destination list. Picking the
          // same source leaves the earlier destinations in place.
          if (!((cfo.getHost().equals(host)) && (cfo.getLocHome().equals(locHome)) && (cfo.getPlatform().equals(platform)) && (cfo.getProducts().equals(products))))
          {
            cho.setCloneDestTableDOL(new TableDOL());  // reset the destination object to blank
            cho.setDestList("");
            cho.setCloneDestRowCount(0);
          }
        }
        // now set the chosen source
        cho.setCloneFrom(conn, selIdx, blockStart, locHome, host, platform, bitLen, targets, products, emdURL, ouiPlatform, homeKind, adHocClonable, prodVersions);
     }
   }
   return res;
 }


  /**
   * Saves the current destination block, then redisplays the page with addDestRow set to "true" so
   * the table gets an extra row.
   */
  public static EventResult doAddRow(BajaContext context, Page page, PageEvent event)  
  {

    final String S_ADDDESTROW = "addDestRow"; //NO I18N
 
    HttpSession httpSess = EcmSessionUtil.getHttpSession(context);
    Connection conn = EcmSessionUtil.getConnection(context);

    EventResult res = null;

    ResourceBundle rb = NLSUtil.getBundle(CloneHomeResourceBundle.class.getName(), context.getServletRequest()); 

    try
    {

        CloneHomeObject cho = CloneHomeObject.getHandle(httpSess);  // get handle to existing cloning object

        // Save off any existing entries 
        saveCloneDestEntries(conn, cho, page, event, rb);

        page.setProperty(S_ADDDESTROW, "true");     // true indicates a new row in the dest table within the Clone Destination page

        setHelp(context, page);
        res = new UIEventResult(page);  
    }
    catch (InvalidHandleException e)
    {
      res = EcmSessionUtil.showPageInvalid(context);
    }
    catch(Exception  e) 
    { 
      Object arg[] = {"doAddRow"};
      ResourceBundle eng_rb = NLSUtil.getBundle(EcmEngNotTransBundle.class.getName(), context.getServletRequest()); 
      String msg = MessageFormat.format(eng_rb.getString("ERRMSG_UNEXPECTED"), arg);
      return EcmUtil.displayError(msg, EcmSessionUtil.getPreviousPage(context, page), e, context.getServletRequest());      
    }
    return res;
  } //doAddRow

  private static EventResult saveCustomParams(Connection conn, BajaContext context, CloneHomeObject cho, Page page, PageEvent event)
  {

    EventResult res = null;

     ResourceBundle rb = NLSUtil.getBundle(CloneHomeResourceBundle.class.getName(), context.getServletRequest()); 

    // The keys of the parameter-type map define which fields are read. The values map is built
    // from scratch, so only these keys are kept.
    HashMap types = cho.getCustParamTypes();
    Object[] pKey = types.keySet().toArray();

    HashMap values = new HashMap();

    HashMap preVals = cho.getCustParamValues();

    for (int i=0; i<pKey.length; i++)
    {
       String pType = (String) types.get(pKey[i]); 
       int type = Integer.parseInt(pType);    
       String pValue = (String) event.getParameter((String) pKey[i]);

        if (pValue != null)
        {
          // A posted mask keeps the earlier value of that parameter from the session.
          if(pValue.equals("**********")) //NO I18N
          {
            pValue = (String) preVals.get(pKey[i]);
          }
          
          values.put(pKey[i], pValue); 

          // Type 2 values must parse as int. A failure records an error but the loop continues, so
          // every value is still stored and the last invalid field is the one reported.
          if(type == 2)      //check for valid number
          {
              try
              {
                 Integer.parseInt(pValue);
              }
              catch (Exception e)
              {
                String hdrMsg = rb.getString("ERRHDR_INVNUMBER"); //NO I18N
                Object arg[] = { pKey[i] }; 
                String msg = rb.getString("ERRMSG_INVNUMBER"); //NO I18N
                String errMsg =  MessageFormat.format(msg, arg);   

                String fieldName = (String) pKey[i];
                res = EcmSessionUtil.createErrorMessage(page, fieldName, hdrMsg, errMsg, e);  
              }

          }
        }
        else
          values.put(pKey[i], "");
    }
    
    cho.setCustParamValues(values);
    return res;
  }

  public static EventResult submitJob(BajaContext context, Page page, PageEvent event)   
  {
    ResourceBundle ecm_rb = NLSUtil.getBundle(EcmResourceBundle.class.getName(), context.getServletRequest());

    final String S_JOBNAME = "jobName"; //NO I18N
    final String S_JOBID = "jobId"; //NO I18N
    final String S_EXECID = "execId"; //NO I18N
    final String S_JOBTYPE = "jobType"; //NO I18N 
    final String S_CALLEDFROM = "calledFrom"; //NO I18N 
    final String S_EVENT = "event"; //NO I18N


    EventResult res = null;
    HttpSession httpSess = EcmSessionUtil.getHttpSession(context);

    try
    {
      // get handle to existing cloning object
      CloneHomeObject cho = CloneHomeObject.getHandle(httpSess);

      // A null return URL is treated as an invalid session, and no job is created.
      if (cho.getReturnURL() == null)
      {
        res = EcmSessionUtil.showPageInvalid(context);
      }
      else
      {
        // submit cloning job  

        String[] jobIds = scheduleJob(context,  cho);

        // scheduleJob returns the job id at index 0 and the execution id at index 1, which the
        // confirmation page displays.
        if (jobIds != null)
        {
          // job submitted
          page.setProperty(S_EVENT, "");
          String nextPageName = "ecm/ecmConfirmJobMsg"; 
          Page nextPage = new Page(nextPageName);
          String jobName = cho.getJobName(); 
          String calledFrom = cho.getReturnURL(); 
          nextPage.setProperty(S_JOBNAME, jobName);
          nextPage.setProperty(S_JOBID, jobIds[0]);
          nextPage.setProperty(S_EXECID, jobIds[1]);
          nextPage.setProperty(S_JOBTYPE, "CloneInstallation");
          nextPage.setProperty(S_CALLEDFROM, calledFrom);
          setHelp(context, nextPage);
          res = new UIEventResult(nextPage);
        }
        else
        {
          // error preventing submitting of job
          String msgHdr = ecm_rb.getString("ERRHDR_SCHEDERR"); 
          String msg = ecm_rb.getString("ERRMSG_SCHEDERR"); 
          res = EcmSessionUtil.createErrorMessage(page, null,
                msgHdr, msg, null);
        }
      }
    }
    catch (InvalidHandleException e)
    {
      res = EcmSessionUtil.showPageInvalid(context);
    }
    catch (SubmitJobDateException e)
    {
      ResourceBundle rb = NLSUtil.getBundle(EcmResourceBundle.class.getName(), context.getServletRequest());
      String msgHdr = rb.getString("ERRHDR_INVDATE");
      String errMsg = rb.getString("ERRMSG_SUBMITERR");
      res = EcmSessionUtil.createErrorMessage(page, null,
                            msgHdr, errMsg, null);
    }
    catch (Throwable t)
    {
      // Any other failure, including errors from the job API, shows the submit error with the
      // previous page.
      res = EcmUtil.displayError(ecm_rb.getString("ERRMSG_SUBMITERR"),
                         EcmSessionUtil.getPreviousPage(context, page), t, context.getServletRequest());
    }

    return res; 
  }  // submitJob

// scheduleJob : 
  private static String[] 
  scheduleJob(BajaContext context, CloneHomeObject cho)  throws Throwable 
  {

    HttpSession httpSess = EcmSessionUtil.getHttpSession(context);

    String userName = LoginUtil.getUserName(context);
    Connection conn = EcmSessionUtil.getConnection(context);
    String[] job = null;
    String jobid = null;
    String nextPage = null; 
        // get the return page from the cloning ctx  
    
    nextPage = cho.getReturnURL();

    String jobName = cho.getJobName(); 
    String jobDesc = cho.getJobDesc();


    CloneFromObject cfo = cho.getCloneFrom();     // source host/home info
    
    String sourceTargetName = cfo.getHost();
    String sourceHomeLoc = cfo.getLocation();
    String sourceWorkingDir = cfo.getWorkingDir();  
    String sourceExFileLocs = cfo.getExcludeFiles(); 

    String sourceOuiPlatform = cfo.getOuiPlatform();  
    String adHocClonable = cfo.getAdHocClonable();  
    // Only the exact string "true" marks the source as ad hoc clonable.
    boolean sourceAdHocClonable = adHocClonable.equals("true") ? true : false;  
    int clonerStageCount = cho.getClonerStageCount(); 
    String sourceHomeKind = cfo.getHomeKind();  

    String jobTargetNames[] = null;
    String destHomeNames[] = null; 
    String destHomeLocs[] = null;
    String destWorkingDir[] = null;

    TableDOL tableDOL = cho.getCloneDestTableDOL();

    int j = 0;
   

    // remove all trailing blank lines from the data
    int cntBlanks = CloneHomeData.removeBlankLines(tableDOL);

    // check how many valid rows are left
    int mx = tableDOL.getMax();

    // The destination rows are recounted here, so the job arrays are sized from the current table
    // rather than from an earlier count.
    cho.setCloneDestRowCount(mx); 

    // add the trailing blank lines back so
    // the user can enter in more data
    CloneHomeData.addBlankLines(tableDOL, cntBlanks);

    // The four arrays are parallel: entry i of each describes destination row i. Null location,
    // home, host or working directory values become empty strings.
    jobTargetNames = new String[mx];
    destHomeNames = new String[mx];
    destHomeLocs = new String[mx];
    destWorkingDir= new String[mx];

    for (int i = 0; i < mx; i++)
    {
      DataObject dO = tableDOL.getItem(i);

      String loc = (String) dO.selectValue(null, "directory");
      if(loc == null)
        loc = ""; 

      String home = (String) dO.selectValue(null, "home");
      if(home == null)
        home = "";


      String host = (String) dO.selectValue(null, "host");
      if(host == null)
        host = "";

      String uname = (String) dO.selectValue(null, "username");
      String pw = (String) dO.selectValue(null, "password");
      String workingDir = (String) dO.selectValue(null, "workingDir");
      String hiddenpw = (String) dO.selectValue(null, "hiddenpassword");

      if(workingDir == null)
        workingDir = "";

      jobTargetNames[j] = host;
      destHomeNames[j] = home;
      destHomeLocs[j] = loc;
      destWorkingDir[j++] = workingDir;

    } // for
    
    HashMap values = cho.getCustParamValues(); 

    CloneVariableList cvl = cho.getCloneVariables(); 

    // Secure and clear parameters go into separate arrays, sized by the variable list's counts.
    Parameter[] destParams = new Parameter[cvl.getClearParamCount()];
    Parameter[] destParamsSecure = new Parameter[cvl.getSecureParamCount()];

    int p = 0;
    int pS = 0;

    for (int i = 0; i<cvl.size(); i++)
    {
        boolean isSecure = cvl.getVariable(i).isSecure();

        String pName = cvl.getVariable(i).getName(); 
        String pVal = (String) values.get(pName);

        // Variables with no value in the saved parameter map are not passed to the job.
        if(pVal != null)
        {
           if(isSecure)
            destParamsSecure[pS++] = new oracle.sysman.emSDK.job.dtd.Parameter(cvl.getVariable(i).getFullyQualifiedName(), pVal);
           else
            destParams[p++] = new oracle.sysman.emSDK.job.dtd.Parameter(cvl.getVariable(i).getFullyQualifiedName(), pVal);
        }
    }

    // There are 7 job parameters when an exclude list was entered and 6 otherwise. sourceExcludes
    // fills slot 6 only in the 7-parameter case.
    int maxParam = 7;       // the optional exclude list is specified

    if ((sourceExFileLocs == null) || (sourceExFileLocs.trim().length() == 0))
      maxParam = 6;

    Parameter[] params = new Parameter[maxParam];

    params[0] = new Parameter("sourceTargetName", sourceTargetName);
    params[1] = new Parameter("sourceHomeLocation", sourceHomeLoc);  
    params[2] = new Parameter("sourceScratchLocation", sourceWorkingDir);  

    params[3] = new Parameter("destHomeNames", destHomeNames);  
    params[4] = new Parameter("destHomeLocations", destHomeLocs); 
    params[5] = new Parameter("destScratchLocations", destWorkingDir);  

    if((sourceExFileLocs != null) && (sourceExFileLocs.trim().length() > 0))  
      params[6] = new Parameter("sourceExcludes", sourceExFileLocs);

    // An empty parameter group is passed as null rather than as an empty array.
    HomeCloneJob hcj = new HomeCloneJob(conn, jobName, jobDesc,
                                        jobTargetNames, params,
                                        cvl.getClearParamCount() != 0?destParams:null,
                                        cvl.getSecureParamCount() != 0?destParamsSecure:null, sourceOuiPlatform, sourceAdHocClonable, sourceHomeKind, clonerStageCount,httpSess.getServletContext());

    job = new String[2];
    // if immediate then do submit, else do schedule
    if (DateTimePageHandler.schedImmediate(context, "ecm/cloneHome/cloneWiz_Schedule"))
    {
      job = hcj.submit();
    }
    else
    {
      Date submitDate = DateTimePageHandler.getExecuteTime(context, "ecm/cloneHome/cloneWiz_Schedule");
      // A scheduled run with no execute time is rejected, and submitJob turns this into its
      // invalid-date message.
      if (submitDate == null)
      {
        throw new SubmitJobDateException();
      }

      int tzOffset = DateTimePageHandler.getTimeZoneOffset(context, "ecm/cloneHome/cloneWiz_Schedule");

      // The execute time becomes a Timestamp, and the schedule page's time zone offset is passed
      // in the TimeZoneInfo.
      Schedule when = new Schedule(new Timestamp(submitDate.getTime()), new TimeZoneInfo(3, tzOffset));

      job = hcj.schedule(when);
    } // else  
   
    // return the job and the job execution ids
    return job;
  }

} // class CloneHomeHandler
