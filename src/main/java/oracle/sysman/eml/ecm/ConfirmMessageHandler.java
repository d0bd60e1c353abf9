/*
 * Builds the data for a job confirmation page and handles its two exit buttons.
 * populateConfirmMessage and getPageTitle run at render time and return DictionaryData filled from
 * localized bundle strings. gotoJobsTable and returnToCaller run on page events: each first
 * decodes the page properties, then picks where to go, then drops the wizard state kept in the
 * HTTP session. The page properties jobType, jobName, jobId and execId tie the two halves
 * together, because the renderer reads them and copies them back into its data so that the event
 * handlers can read them again.
 */
package oracle.sysman.eml.ecm;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.ResourceBundle;

import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.servlet.util.RedirectUtils;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.ecm.cloneHome.CloneHomeObject;
import oracle.sysman.eml.ecm.patch.PatchWizardObject;
import oracle.sysman.eml.ecm.util.EcmResourceBundle;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.eml.ecm.util.EcmUtil;
import oracle.sysman.util.cabo.PageUtil;

//This class provides the confirmation message to be displayed on the
//confirmation page When a job is created successfully. Provides the
//following data elements: header and message.
public class ConfirmMessageHandler
{

  /**
   * Returns an empty dictionary unless both jobType and jobName are page properties; jobId and
   * execId are copied as they are, even when null. The header takes the pattern HDR_JOBCONFIRM
   * with the job name as {0}, and the message takes HDR_JOBCONFHEADER with the job type as {0}.
   * For a pattern "Job {0} submitted" and the name "Nightly", the header is "Job Nightly
   * submitted".
   */
  public static oracle.cabo.ui.data.DataObject populateConfirmMessage(RenderingContext rc,
                                                                      String namespaceURI,
                                                                      String name)
  {       
       String S_CONFHEADER  = "confHeader";
       String S_MESSAGE     = "message";
       String S_VIEWJOBBTN  = "viewJobBtn";

       String S_JOBTYPE     = "jobType";
       String S_JOBNAME     = "jobName";
       String S_JOBID       = "jobId";
       String S_EXECID      = "execId";

       String S_DISCLAIMER  = "warning";
       String S_CONFIRMICON = "confirmIcon";

       String confHeader    = null;
       String message       = null;
       String destination   = null;
       String viewJobBtn    = null;
       String msg           = null;
        
       oracle.cabo.ui.data.DictionaryData data = new oracle.cabo.ui.data.DictionaryData();
       Page page = BajaRenderingContext.getPage(rc);
       HttpSession httpSess = EcmSessionUtil.getHttpSession(rc);
       BajaContext bc = BajaRenderingContext.getBajaContext(rc);
       EventResult evt = EventResult.getEventResult(bc);
    
       ResourceBundle rb = NLSUtil.getBundle(EcmResourceBundle.class.getName(),
                                           bc.getServletRequest());  
     
       String            jType               = page.getProperty(S_JOBTYPE);
       String            jName               = page.getProperty(S_JOBNAME);
       String            jId                 = page.getProperty(S_JOBID);
       String            jexecId             = page.getProperty(S_EXECID);
       
       if (jType != null && jName != null)
       {
          Object j_args[] = { jName };
          msg = rb.getString("HDR_JOBCONFIRM");
          confHeader = MessageFormat.format(msg, j_args);
      
          Object s_args[] = { jType };
          msg = rb.getString("HDR_JOBCONFHEADER");
          message = MessageFormat.format(msg, s_args);
      
          viewJobBtn = rb.getString("BTN_JOBCONFIRM");

          data.put(S_CONFHEADER, confHeader);
          data.put(S_MESSAGE, message);
          data.put(S_VIEWJOBBTN, viewJobBtn);
          // The icon path is resolved against the running web context, not stored as a fixed URL.
          data.put(S_CONFIRMICON, EcmSessionUtil.getImageContextPath(rc,"/ecm/images/confirmicon_pagetitle.gif"));

          // These values are copied back into the data so that the rendered page carries them, and
          // the event handlers below find them as page properties.
          data.put(S_JOBTYPE, jType);
          data.put(S_JOBNAME, jName);
          data.put(S_JOBID, jId);
          data.put(S_EXECID, jexecId);
      
       }
    
       return data;
  }
 
           
  /**
   * Gives a single key, pageTitle: the localized HDR_CONFIRMATION text after
   * EcmSessionUtil.getFullOEMPageTitle has wrapped it.
   */
  public static oracle.cabo.ui.data.DictionaryData getPageTitle(RenderingContext rc,
                                                                String namespaceURI,
                                                                String name)

  {
       String S_PAGETITLE  = "pageTitle";
       oracle.cabo.ui.data.DictionaryData data = new oracle.cabo.ui.data.DictionaryData();
   
       BajaContext context = BajaRenderingContext.getBajaContext(rc);
       HttpSession sess    = EcmSessionUtil.getHttpSession(rc);
       
       ResourceBundle rb = NLSUtil.getBundle(EcmResourceBundle.class.getName(), context.getServletRequest());
        
       String pageName = rb.getString("HDR_CONFIRMATION");
       pageName = EcmSessionUtil.getFullOEMPageTitle(rc, pageName);
       
       data.put(S_PAGETITLE, pageName);
    
       return data;
  }

  /**
   * Properties must be decoded before any getProperty call, or the values read back are not
   * usable. A present jobId sends the user to the page for that single job, with
   * ctxType=ctxSummary. Without a jobId, the user goes to the jobs table with its jobTypeChoice
   * filter set to jobType.
   */
  public static EventResult gotoJobsTable(BajaContext context,
                                          Page page,
                                          PageEvent event)
  {
      String S_JOBNAME      = "jobName";
      String S_JOBTYPE      = "jobType";
      String S_JOBID        = "jobId";
      String S_EXECID       = "execId";
      String S_JOBTYPECHOICE= "jobTypeChoice";
      
      EcmSessionUtil.getHttpServletResponse(context);
      EcmSessionUtil.getConnection(context);
      
      String rettoPage = null;
      HttpSession httpSess = EcmSessionUtil.getHttpSession(context);
      PageUtil.decodePageProperties(page);
      
      String jobName      = (String)page.getProperty(S_JOBNAME);
      String jobType      = (String)page.getProperty(S_JOBTYPE);
      String jobId        = (String)page.getProperty(S_JOBID);
      String execId       = (String)page.getProperty(S_EXECID);

      String filter       = null;

      HashMap pageProps   = new HashMap();
      
      if (null != jobId) 
      {
          rettoPage = EcmSessionUtil.getJobsPage(context);
          pageProps.put(S_JOBID, jobId);
          pageProps.put(S_EXECID, execId);
          pageProps.put(S_JOBNAME, jobName);
          pageProps.put("ctxType", "ctxSummary");
      }
      else
      {
          rettoPage = EcmSessionUtil.getJobsTablePage(context);
          pageProps.put(S_JOBTYPECHOICE, jobType);
      }
                                       
      // URLUtil.getURL adds the collected map to the chosen page as request parameters, and
      // RedirectUtils wraps that URL in a redirect page.
      String redirTo     = URLUtil.getURL(rettoPage, pageProps);
      Page   newPage     = RedirectUtils.getRedirectPage(redirTo);
      
      // Cleanup runs after the target has been chosen, so the redirect is not affected by it.
      // jobType must be non-null here, because clearSessionObject calls indexOf on it.
      clearSessionObject(httpSess, jobType);
 
      return new UIEventResult(newPage);
  }

  /**
   * calledFrom holds the page to go back to, and EcmUtil.returnToCaller builds the result from it.
   * The session state is cleared only after that result exists, so the same non-null jobType
   * precondition holds.
   */
  public static EventResult returnToCaller(BajaContext context,
                                           Page page,
                                           PageEvent event)
  {
      String S_JOBTYPE         = "jobType";
      String S_CALLEDFROMPAGE  = "calledFrom";
      EventResult res          = null;
      HttpSession httpSess     = EcmSessionUtil.getHttpSession(context);
      PageUtil.decodePageProperties(page);
      
      String jobType      = (String)page.getProperty(S_JOBTYPE);
      String nextPage = (String)page.getProperty(S_CALLEDFROMPAGE);

      res = EcmUtil.returnToCaller(context, page, event, nextPage );
      clearSessionObject(httpSess, jobType);

      return res;      
  }

  /**
   * Matches substrings and is case-sensitive. "Patch" is tested first, so a type containing both
   * words clears only the patch wizard, and a type containing neither clears nothing. For example,
   * "PatchApply" calls PatchWizardObject.cleanup.
   */
  private static void clearSessionObject(HttpSession httpSess, String jobType)
  {
      String patchType  = "Patch";
      String cloneType  = "Clone";
      
      if (jobType.indexOf(patchType) != -1)
      {
          PatchWizardObject.cleanup(httpSess);
      }
      else if (jobType.indexOf(cloneType) != -1)
          CloneHomeObject.cleanup(httpSess);
  }  
}
