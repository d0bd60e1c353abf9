/*
 * Supplies dictionary data for a patch job's results table, its page title and its confirmation
 * message. Each value is built from decoded page properties, the HTTP session's patch wizard
 * object and a localized resource bundle. The three public methods share the (RenderingContext,
 * namespace URI, name) signature, and each returns a DictionaryData keyed by string constants. The
 * results method maps the page's execution id to a job id and job type, then turns each summary
 * entry into a row dictionary collected in a TableDOL. The bundle class is loaded once through
 * classForName and cached in a static field that all three methods share.
 */
package oracle.sysman.eml.ecm.patch;

import java.sql.Connection;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.eml.ecm.util.TableDOL;
import oracle.sysman.util.cabo.PageUtil;

/**
 * PatchStageResultsData is a helper class. It provides DictionaryData to the patch stage results
 * and confirmation pages.
 * 
 */

public class PatchStageResultsData {

  /**
   * Null until the first method call loads it through classForName; after that the cached Class's
   * name is passed with the request to NLSUtil.getBundle.
   */
  static Class patchResourceBundleClass;


  /**
   * Creates summary information which displays on PatchStageResults
   * 
   * @param rc
   * @param namespaceURI
   * @param name
   * @return data - DictionaryData which holds host summary information
   */
  public static DataObject populateStageResultsTable(RenderingContext rc, String namespaceURI, String name) {
    final String S_JOBNAME = "jobName";
    final String S_JOBID = "jobId";
    final String S_EXECID = "execId";
    final String S_HOSTNAME = "hostName";
    final String S_STAGELOC = "stageLoc";
    final String S_DATABASEIMG = "databaseImage";
    final String S_ADDTARGETS = "addTargets";
    final String S_LISTENERIMG = "listenerImage";
    final String S_ADDLISTENERS = "addListeners";
    final String S_SEVERITYIMG = "severityImage";
    final String S_SEVSTATUS = "sevStatus";
    final String S_TELNETIMG = "telnetImage";
    final String S_TELNETDEST = "telnetDest";
    final String S_RENDERDBTARGETS = "renderDBTargets";
    final String S_RENDERLISTENERS = "renderListeners";
    final String S_TABLERESULTSDATA = "tableResultsData";
    final String S_STATUS = "status";

    // sumData carries page-level keys, and objSumTargets gathers one row per summary entry; the
    // rows are stored under tableResultsData only when at least one entry exists.
    DictionaryData sumData = new DictionaryData();
    TableDOL objSumTargets = new TableDOL();

    BajaContext context = BajaRenderingContext.getBajaContext(rc);
    HttpServletRequest req = context.getServletRequest();
    Page page = BajaRenderingContext.getPage(rc);
    Connection conn = EcmSessionUtil.getConnection(rc, context);
    ResourceBundle patch_rb =
      NLSUtil.getBundle((patchResourceBundleClass == null ? 
                         (patchResourceBundleClass = classForName("oracle.sysman.eml.ecm.patch.util.PatchResourceBundle")) : 
                         patchResourceBundleClass).getName(), context.getServletRequest());
    // Page properties are decoded before jobName and execId are read from them below.
    PageUtil.decodePageProperties(page);

    ArrayList resultData = null;
    ArrayList jId = null;
    String jobName = page.getProperty(S_JOBNAME);
    String executionId = page.getProperty(S_EXECID);
    String jobId = PatchStageResults.getJobId(conn, executionId, false);

    try {
      
      // Starting from an empty string keeps the equals checks below valid when no job id was
      // found; in that case tableHdr is never set.
      String jobType = "";
      if(jobId != null)
        jobType = PatchStageResults.getJobType(conn, jobId);
      
      // Both apply job types share the SUM_APPLYRESULTS header and the stage job uses
      // SUM_STAGERESULTS; any other type leaves tableHdr unset.
      if (jobType.equals("PatchAgentTargets")) {
        sumData.put("tableHdr", patch_rb.getString("SUM_APPLYRESULTS"));
      } else if (jobType.equals("PatchDatabaseTargets")) {
        sumData.put("tableHdr", patch_rb.getString("SUM_APPLYRESULTS"));
      } else if (jobType.equals("StageDatabasePatchTargets")) {
        sumData.put("tableHdr", patch_rb.getString("SUM_STAGERESULTS"));
      }
      
      resultData = PatchStageResults.getSummary(req, patch_rb, conn, jobId, executionId);

      boolean isTargets = false;
      boolean isListeners = false;
      String targetType = null;

      // A null or empty summary takes the else branch, which replaces sumData with an error
      // dictionary and drops any tableHdr already put.
      if (resultData != null && resultData.size() > 0) {
        int i = 0;
        for(i=0; i < resultData.size(); i++) {
          // Each summary entry is a list of seven positional strings: host, stage location, target
          // type, database targets, listeners, status image path and status text.
          ArrayList s_item = (ArrayList)resultData.get(i);
          String hostName = (String)s_item.get(0);
          String stageLoc = (String)s_item.get(1);
          targetType = (String)s_item.get(2);
          String dbTargets = (String)s_item.get(3);
          String listeners = (String)s_item.get(4);
          String statusImg = (String)s_item.get(5);        
          String status = (String)s_item.get(6);
          
          DictionaryData rowData = new DictionaryData();
          rowData.put(S_HOSTNAME, hostName);
          rowData.put(S_STAGELOC, stageLoc);
          
          // A row gets the database icon and target text only when dbTargets is non-null;
          // isTargets records whether any row had them.
          if (dbTargets != null) {
            isTargets = true;
            rowData.put(S_DATABASEIMG, EcmSessionUtil.getImageContextPath(rc, "/ecm/images/oracle_sysman_database.gif"));
            rowData.put(S_ADDTARGETS, dbTargets);
          } 
          if (listeners != null) {
            isListeners = true;
            rowData.put(S_LISTENERIMG, EcmSessionUtil.getImageContextPath(rc, "/ecm/images/oracle_sysman_listener.gif"));
            rowData.put(S_ADDLISTENERS, listeners);
          }
          // An empty image path is skipped, so no image context path is built for it and the row
          // has no severity image.
          if (statusImg != null && statusImg.length() > 0) {             
            rowData.put(S_SEVERITYIMG, EcmSessionUtil.getImageContextPath(rc, statusImg));
          }
          if (status != null) {
            rowData.put(S_SEVSTATUS, status);
          }

          String telnetDest = new StringBuffer().append("telnet://").append(hostName).toString();
          rowData.put(S_TELNETIMG, EcmSessionUtil.getImageContextPath(rc, "/ecm/images/telnet.gif"));
          rowData.put(S_TELNETDEST, telnetDest);

          objSumTargets.addItem(rowData);
        } // End of for loop

        // targetType holds the value from the last row processed; "oracle_emd" selects the agents
        // header, and any other value selects the targets header.
        if(targetType.equals("oracle_emd"))
          sumData.put("targetHdr", patch_rb.getString("SUM_AGENTS"));
        else
          sumData.put("targetHdr", patch_rb.getString("SUM_TARGETS"));

        // The render flags are only ever put as FALSE; when some row had the data, the key is left
        // absent.
        if (!isTargets) {
          sumData.put(S_RENDERDBTARGETS, Boolean.FALSE);
        }
        
        // The listener header is always set, even when the listener column is switched off below.
        sumData.put("listenerHdr", patch_rb.getString("SUM_LISTENERS"));
        if (!isListeners) {
          sumData.put(S_RENDERLISTENERS, Boolean.FALSE);
        }

        sumData.put(S_TABLERESULTSDATA, objSumTargets);
      } else {
          sumData = 
          EcmSessionUtil.createErrorMessage(patch_rb.getString("ERRHDR_POPULATESTAGERESULTS"),
                                            patch_rb.getString("ERRMSG_POPULATESTAGERESULTS"),
                                            null);
      }
    } catch (Throwable t) {
      // Any Throwable raised inside the try block replaces the whole result with an error
      // dictionary that carries the throwable.
      sumData = EcmSessionUtil.createErrorMessage(patch_rb.getString("ERRHDR_POPULATESTAGERESULTS"),
                                                  patch_rb.getString("ERRMSG_POPULATESTAGERESULTS"),
                                                  t);
    }
    return sumData;
  }
  

  /**
   * Gets the page title of the stage results page
   * 
   * @param rc
   * @param namespaceURI
   * @param name
   * @return data - DictionaryData page title
   */
  public static DataObject getPageTitle(RenderingContext rc, String namespaceURI, String name) {
    DictionaryData data = new DictionaryData();
    BajaContext context = BajaRenderingContext.getBajaContext(rc);

    final String S_PAGETITLE = "pageTitle";
    final String S_JOBNAME = "jobName";

    // The title is the PW_HDR_JOB bundle text, then ": ", then the job name, so header text H and
    // job name J give "H: J".
    String pageName =
      new StringBuffer().append(NLSUtil.getBundle((patchResourceBundleClass == null ? 
                                                   (patchResourceBundleClass = classForName("oracle.sysman.eml.ecm.patch.util.PatchResourceBundle")) : 
                                                   patchResourceBundleClass).getName(),
                                                  context.getServletRequest()).getString("PW_HDR_JOB")).append(": ").toString();
      
      Page page = BajaRenderingContext.getPage(rc);
      String pgName = page.getName();
      HttpSession httpSess = EcmSessionUtil.getHttpSession(rc);

      // Properties are decoded before jobName is read; a missing jobName is appended by
      // StringBuffer as the text "null".
      PageUtil.decodePageProperties(page);
      String jobName = page.getProperty(S_JOBNAME);
      PatchWizardObject pwo = PatchWizardObject.getHandle(httpSess);
      pageName = new StringBuffer().append(pageName).append(jobName).toString();
      data.put(S_PAGETITLE, pageName);
      data.put(S_JOBNAME, jobName);
    
    return data;
  }

  /**
   * Returns messages for the confirmation page
   * 
   * @param rc
   * @param namespaceURI
   * @param name
   * @return data - DictionaryData messages
   */

  public static DataObject populateConfirmMessage(RenderingContext rc, String namespaceURI, String name) {

    final String S_CONFHEADER = "confHeader";
    final String S_MESSAGE = "message";
    final String S_VIEWJOBBTN = "viewJobBtn";
    final String S_JOBTYPE = "jobType";
    final String S_JOBNAME = "jobName";
    final String S_JOBID = "jobId";
    final String S_DISCLAIMER = "warning";
    final String S_CONFIRMICON = "confirmIcon";
    String confHeader = null;
    String message = null;
    String destination = null;
    String viewJobBtn = null;
    DictionaryData data = new DictionaryData();

    BajaContext context = BajaRenderingContext.getBajaContext(rc);
    Page page = BajaRenderingContext.getPage(rc);
    HttpSession httpSess = EcmSessionUtil.getHttpSession(rc);
    PatchWizardObject pwo = PatchWizardObject.getHandle(httpSess);
    ResourceBundle rb =
      NLSUtil.getBundle((patchResourceBundleClass == null ? 
                         (patchResourceBundleClass = classForName("oracle.sysman.eml.ecm.patch.util.PatchResourceBundle")) : 
                         patchResourceBundleClass).getName(), context.getServletRequest());

    // The job type is fixed here rather than read from the wizard; the same value fills the
    // message argument and the jobType key.
    String jType = "StageDatabasePatchTargets";
    // When the wizard holds no job name, the JOBTYPE_PATCH bundle text is used instead.
    String jName = pwo.getPatchJobName();
    if (jName == null)
      jName = rb.getString("JOBTYPE_PATCH");

    Object[] j_args = { jName };
    String msg = rb.getString("HDR_JOBCONFIRM");
    // MessageFormat fills the HDR_JOBCONFIRM pattern's first argument with the job name.
    confHeader = MessageFormat.format(msg, j_args);

    String summaryStatus = pwo.getSummaryStatus();

    // The disclaimer key is added only when the summary status equals "error"; for any other
    // status it is absent from the result.
    if (summaryStatus.equals("error")) {
      String disclaimer = rb.getString("ERR_DISCLAIMER");
      data.put(S_DISCLAIMER, disclaimer);
    }

    // The same single-argument formatting is applied to HDR_JOBCONFHEADER, this time with the
    // fixed job type.
    Object[] s_args = { jType };
    msg = rb.getString("HDR_JOBCONFHEADER");
    message = MessageFormat.format(msg, s_args);
    viewJobBtn = rb.getString("BTN_JOBCONFIRM");

    data.put(S_CONFHEADER, confHeader);
    data.put(S_MESSAGE, message);
    data.put(S_VIEWJOBBTN, viewJobBtn);
    // The icon path is resolved against the rendering context, in the same way as the table's
    // image paths.
    data.put(S_CONFIRMICON, EcmSessionUtil.getImageContextPath(rc, "/ecm/images/confirmicon_pagetitle.gif"));

    data.put(S_JOBTYPE, jType);
    data.put(S_JOBNAME, jName);

    return data;
  }
  
  /**
   * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError with the same
   * message, so the lookup can sit inside the inline conditional expressions that cache the bundle
   * class.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    }
    catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }
  

}
