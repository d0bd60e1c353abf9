/*
 * Keeps one status entry per executed step in a list shared by every instance, and renders that
 * list as an HTML results page written to the summary log. executeImpl adds a new entry for the
 * step, runs the subclass's executeStepImpl, and then fills in a localized status unless
 * setUpgradeStatus already set one during the run. A failed run always writes the page before
 * rethrowing. A successful run writes it only after genSummaryAfterDone has set the shared flag.
 * resetSummary drops the list, so the next execution starts a new one.
 */
package oracle.sysman.assistants.dbma.backend;

import java.io.File;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.ResourceBundle;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbma.backend.component.SubComponent;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.assistants.util.step.StepID;

/**
 * Subclasses put their work in executeStepImpl; executeImpl is final so the summary bookkeeping
 * wraps every run.
 */
public abstract class SummarizableStep extends Step
{

  // Summary text for this step
  private StringBuffer m_strBuf;

  // Summary Vector
  private static java.util.Vector m_stepSummaries = null;

  /**
   * Static flag: once any step sets it through genSummaryAfterDone, every later successful step in
   * the process regenerates the whole page, since nothing shown clears it.
   */
  private static boolean m_bGenSummary  = false;

  //prefix for the link for the steps with detail
  private static final String DETAIL_LINK_STR = "*";

  // The anchor for the Upgrade Detail Section
  private static final String UPGRADE_DETAIL_HREF = "upgrade_detail";

  // Status codes accepted by setUpgradeStatus
  public static final short SKIPPED    = 0;
  public static final short FAILED     = 1;
  /**
   * Unlike SKIPPED and FAILED, this code is visible only to subclasses and the package, though
   * setUpgradeStatus accepts all three.
   */
  protected static final short SUCCESSFUL = 2;

  /**
   * Entry for this instance's latest run; null until executeImpl first runs, which makes
   * addDetail, getStatus and setUpgradeStatus no-ops before then.
   */
  private  StepSummary  m_currStepSumm = null;

  public SummarizableStep(StepID stepID, String nameID, String opID, int progressUnits){
      super(stepID, nameID, opID, progressUnits);
  }

  public SummarizableStep(StepID stepID, String nameID, int progressUnits)
  {
      super(stepID, nameID, progressUnits);
  }

  protected final void executeImpl(StepContext stepContext)
       throws StepExecutionException
        ,InterruptedException 
  {
    // Lazy creation also rebuilds the list after resetSummary has set it to null.
    if(m_stepSummaries == null)
    {
      //Intilialize the shared summary vector
      m_stepSummaries = new java.util.Vector();
    }

    m_strBuf = new StringBuffer();
    // The entry is added before the step runs, so it appears in the summary even if the step
    // throws; its status stays null until set.
    m_currStepSumm = new StepSummary(getName(), getStepLogFile());

    m_stepSummaries.addElement(m_currStepSumm);
    // Message resource for accessing string resource
    ResourceBundle strBundle   = (BackendResource.getBackendResource()).getStringResource();
    StepErrorHandler errHandler  = stepContext.getStepErrorHandler();
    Trace.out("Set Error Listener in SummarizableStep...");
    errHandler.setErrorListener(this);

    try
    {
      executeStepImpl(stepContext);
      Trace.out("execute impl:" + getName() + " = DONE Sucessfully");
    }
    catch(StepExecutionException e)
    {

      if (isStepSkipped())
      {
          Trace.out("execute impl:" + getName() + " = Skipped");
          // The null check keeps a status that the step chose through setUpgradeStatus before
          // throwing.
          if (m_currStepSumm.m_status == null)
              m_currStepSumm.setStatus(strBundle.getString("STATUS_SKIPPED"));
      }
      else
      {
        Trace.out("execute impl:" + getName() + " = FAILED");

        // Set status only if not  set before
        if(m_currStepSumm.m_status == null)
        {
          m_currStepSumm.setStatus(strBundle.getString("STATUS_FAILED"));
        }
      }
      // The page is written on failure whether or not genSummaryAfterDone was called. The context
      // must be a CompManager or the cast throws ClassCastException. If genSummary throws, its
      // exception replaces e.
      genSummary((CompManager)stepContext);

      Trace.out(e);

      Trace.out("Throwing exception e from SummarizableStep");
      throw e;
    }
    catch(InterruptedException e)
    {
      // Set status only if not  set before
      if(m_currStepSumm.m_status == null)
      {
        m_currStepSumm.setStatus(strBundle.getString("STATUS_FAILED"));
      }

      genSummary((CompManager)stepContext);
      Trace.out(e);
      throw e;
    }
    catch(Exception e)
    {
      // Set status only if not  set before
      if(m_currStepSumm.m_status == null)
      {
        m_currStepSumm.setStatus(strBundle.getString("STATUS_FAILED"));
      }
      genSummary((CompManager)stepContext);
      Trace.out(e);
      // Only the message survives the wrapping; the original exception and its stack reach just
      // the trace output.
      throw  new StepExecutionException(e.getMessage());
    }

    // For successful execution, set the status only if it ws not set before
    if(m_currStepSumm.m_status == null)
    {
      // Reached only when no status was set during the run; isStepSkipped chooses between the
      // skipped and successful text.
      if (isStepSkipped())
          m_currStepSumm.setStatus(strBundle.getString("STATUS_SKIPPED"));
      else
          m_currStepSumm.setStatus(strBundle.getString("STATUS_SUCC"));
    }

    if(canIprintSummary())
    {
      genSummary((CompManager)stepContext);
    }
  }

  /**
   * Sections are appended in a fixed order: title, an outcome message, the manager's summary text,
   * the step table with manual components, per-step details, parameter summary, custom script and
   * EM summaries. The finished page then goes to addToSummaryImpl.
   */
  private void genSummary(CompManager compManager)
        throws StepExecutionException
  {
    Trace.out("Inside generate Post Upgrade Summary");


    StringBuffer sbuf = new StringBuffer();

    ResourceBundle strBundle    = (BackendResource.getBackendResource()).getStringResource();
    String EOF   = "\n";

    String title4Hd    = "<FONT FACE=\"ARIAL\" COLOR=\"#336699\" SIZE=\"4\">";
    String title4HdEnd    = "</FONT>";

    String TDStyle  = "<TD BGCOLOR=\"#f7f7e7\"><FONT FACE=\"ARIAL\" SIZE=\"2\">" + EOF;
    String TDStyleEnd  = "</FONT></TD>" + EOF;

    String THStyle =   "<TH ALIGN=\"LEFT\" BGCOLOR=\"#cccc99\" >" +
                        "<FONT FACE=\"ARIAL\" COLOR=\"#336699\" SIZE=\"2\">";
    String THStyleEnd  = "</FONT></TH>" + EOF;

    // Table tag styles
    String tableNoBd   = "<table BORDER=\"0\" WIDTH=\"100%\" NOSAVE>" + EOF;
    String tableBdEnd    = "</table>" + EOF;

    sbuf.append("<center><b><font size=+2>" +
                "<a NAME=\"top\"></a>" +
                strBundle.getString("RESULT_PAGE_TITLE") +
                "</font></b></center>");

    // A single-element argument array reused for each one-placeholder MessageFormat call.
    String[] msgs  = new String[1];
    String failureMsg;

    // If any component is skipped, give a message
    if (compManager.isAnyCompSkipped() && !hasFailedStep())
    {
      // This branch needs a skipped component and no step with the failed status. A skipped step
      // alone does not block it, so the page reports success with skips.
      msgs[0]    =
          "<a href=\"#" + UPGRADE_DETAIL_HREF + "\">" +
          strBundle.getString("UPGRADE_DETAIL_TITLE_LINK") +
          "</a>";

      sbuf.append("<br>" +
                  MessageFormat.format(strBundle.getString("DB_UP_MSG_SUCC_WITH_SKIP"), msgs) +
                  "<br>");
      if(!compManager.isSilentMode())
      {
        msgs[0] = compManager.getLoggingFolder();

        Trace.traceToStdOut(MessageFormat.format(strBundle.getString("DB_UP_MSG_SUCC_WITH_SKIP_CONSOLE"), msgs));
      }
    }
    else if (isAnyStepFailed())
    {
        // Example: no component skipped and step statuses [succeeded, skipped]. The first branch
        // fails, isAnyStepFailed returns true because of the skipped step, and the failure message
        // is shown.
        msgs[0]    =
            "<a href=\"#" + UPGRADE_DETAIL_HREF + "\">" +
            strBundle.getString("UPGRADE_DETAIL_TITLE_LINK") +
            "</a>";
        // The database text is the default; the ASM variant replaces it when the database upgrade
        // mode is not set.
        failureMsg = strBundle.getString("DB_UP_MSG_FAILURE");

        // Mode 1 is the database upgrade mode
        if (compManager.isModeSet(CompManager.DB_UPGRADE_MODE) == false) {
            failureMsg = strBundle.getString("ASM_MSG_FAILURE");
        }

        sbuf.append("<br>" +
                    MessageFormat.format(failureMsg, msgs) +
                    "<br>");
        if (!compManager.isSilentMode())
        {
            failureMsg = strBundle.getString("DB_UP_MSG_FAILURE_CONSOLE");
            if (compManager.isModeSet(CompManager.DB_UPGRADE_MODE) == false) {
                failureMsg = strBundle.getString("ASM_MSG_FAILURE_CONSOLE");
            }
            msgs[0] = compManager.getLoggingFolder();

            Trace.traceToStdOut(MessageFormat.format(failureMsg, msgs));
        }
    }
    else
    {
        Trace.out("COMP NOT SKIPPED NEITHER FAILED");
        String succMssg = strBundle.getString("DB_UP_MSG_SUCC");
        Trace.out("Is DB Upgrade mode set:=" +
                  compManager.isModeSet(CompManager.DB_UPGRADE_MODE));
        if (compManager.isModeSet(CompManager.DB_UPGRADE_MODE) == false) {
          succMssg = strBundle.getString("ASM_UPG_MSG_SUCC");
        }
        sbuf.append("<br>" + succMssg + "<br>");
        // The console line uses the database success text whatever the mode, and is printed
        // without checking silent mode.
        Trace.traceToStdOut(strBundle.getString("DB_UP_MSG_SUCC"));
    }
    sbuf.append(compManager.getSummaryText(CompManager.AFTER_MIGRATION));

    sbuf.append(title4Hd);
    sbuf.append(
        "<br><a NAME=\"" + UPGRADE_DETAIL_HREF + "\"></a>" +
        strBundle.getString("UPGRADE_DETAIL_TITLE"));
    sbuf.append(title4HdEnd);
    msgs    = new String[1];
    msgs[0]  = compManager.getLoggingFolder();

    sbuf.append("<br>" +
                MessageFormat.format(strBundle.getString("MIG_COMPLETION"), msgs) +
                "<br>");
    sbuf.append(tableNoBd);
    sbuf.append("<tr>" + EOF);
    sbuf.append(THStyle);
    sbuf.append(strBundle.getString("STEP_NAME"));
    sbuf.append(THStyleEnd);
    sbuf.append(THStyle);
    sbuf.append(strBundle.getString("LOG_FILE_NAME"));
    sbuf.append(THStyleEnd);
    sbuf.append(THStyle);
    sbuf.append(strBundle.getString("STATUS"));
    sbuf.append(THStyleEnd);

    sbuf.append("</tr>" + EOF);
    StepSummary summ  = null;
    java.util.Vector detailSteps  = new java.util.Vector();

    // One row per recorded step, in the order the steps executed. A step with details gets its
    // status linked to an anchor named after the step, marked with "*", and is queued for the
    // detail section.
    for(int i = 0; i < m_stepSummaries.size(); i++)
    {

      summ = (StepSummary)m_stepSummaries.elementAt(i);

      Trace.out("Generating Summary for:=" + summ.m_name +" ,status is:=" + summ.m_status);

      sbuf.append("<tr>" + EOF);
      sbuf.append(TDStyle);
      sbuf.append(summ.m_name);
      sbuf.append(TDStyleEnd);
      sbuf.append(TDStyle);
      // Only the last path component of the log file is shown.
      sbuf.append(new File(summ.m_logfile).getName());
      sbuf.append(TDStyleEnd);

      if(summ.m_details.size() > 0)
      {
        sbuf.append(TDStyle);
        sbuf.append("<a href=\"#" + summ.m_name + "\">" +
                    summ.m_status +
                    "</a>" +
                    DETAIL_LINK_STR);
        sbuf.append(TDStyleEnd);
        detailSteps.addElement(summ);
      }
      else
      {
        sbuf.append(TDStyle);
        sbuf.append(summ.m_status);
        sbuf.append(TDStyleEnd);
      }

      sbuf.append("</tr>");

    }

    // Manual components get extra rows with an empty log cell; their status comes from
    // MANUAL_COMP_STATUS filled with the manager's manual string.
    Enumeration manualComps = compManager.getManualUpgradableComps();

    while(manualComps.hasMoreElements())
    {

      SubComponent comp = (SubComponent)manualComps.nextElement();

      sbuf.append("<tr>" + EOF);
      sbuf.append(TDStyle);
      sbuf.append(comp.getName());
      sbuf.append(TDStyleEnd);
      sbuf.append(TDStyle);

      // no manual log file
      sbuf.append("");
      sbuf.append(TDStyleEnd);

      msgs    = new String[1];
      msgs[0]  = compManager.getManualString(comp);

      final String status = MessageFormat.format(strBundle.getString("MANUAL_COMP_STATUS"), msgs);

      sbuf.append(TDStyle);
      sbuf.append(status);
      sbuf.append(TDStyleEnd);

      sbuf.append("</tr>");

    }

    sbuf.append(tableBdEnd);
    sbuf.append("<br>");

    LogFileMgr summaryLog = LogFileMgr.getLogFileMgr();

    // The detail section and its "*" legend appear only when at least one step recorded details.
    // Each block carries the anchor that the table's status link points to.
    if(detailSteps.size() > 0)
    {
      sbuf.append(DETAIL_LINK_STR + strBundle.getString("SOME_DETAIL"));
      sbuf.append("<br><font size=+1>" +
                    strBundle.getString("UPGRADE_STEPS_PERF_TITLE") +
                    "</font>");

      for(int i = 0; i < detailSteps.size(); i++)
      {

        summ = (StepSummary)detailSteps.elementAt(i);

        sbuf.append("<br>");
        sbuf.append("<a NAME=\"");
        sbuf.append(summ.m_name + "\">");
        sbuf.append("</a>");
        sbuf.append("<b>");
        sbuf.append(summ.m_name);
        sbuf.append("</b>");
        for(int j = 0; j < summ.m_details.size(); j++)
        {
          sbuf.append("<br><tt>");
          sbuf.append(summ.m_details.elementAt(j));
          sbuf.append("</tt>");
        }

        // Appended after each step's detail block, and again after the parameter summary.
        sbuf.append(summaryLog.getTopHref());

      }

      sbuf.append("<br>");
      sbuf.append("<br>&nbsp;");
    }

    // Print automatic/manual parameters summary also
    String initParamSummary  = null;
    initParamSummary = compManager.getParameterSummary(CompManager.AFTER_MIGRATION);

    // A null parameter summary leaves out that section and its link.
    if(initParamSummary != null)
    {
      sbuf.append(initParamSummary);
      sbuf.append(summaryLog.getTopHref());
      sbuf.append("<br>");
    }

    compManager.appendCustomScriptSummary(sbuf, CompManager.AFTER_MIGRATION);

    compManager.appendEMSummary(sbuf);

    sbuf.append("</body></html>");

    addToSummaryImpl(sbuf.toString());
  }

  protected void resetSummary()
  {
    // The list is static, so this clears the history for every step, not just this one.
    m_stepSummaries = null;
  }

  protected abstract void executeStepImpl(StepContext stepContext  )
       throws StepExecutionException, InterruptedException;


  /**
   * Details go to this instance's latest entry and are silently dropped if the step has not run
   * yet.
   */
  public final void addDetail(String msg)
  {
    if(m_currStepSumm != null)
    {
      m_currStepSumm.addDetail(msg );
    }

  }

  public String getStatus()
  {
    if (m_currStepSumm != null)
        return m_currStepSumm.getStatus();
    else
        return null;
  }

  /**
   * Checks every recorded entry by its localized status text and counts a skipped status the same
   * as a failed one; null entries are passed over.
   */
  protected boolean isAnyStepFailed()
  {

    ResourceBundle strBundle    = (BackendResource.getBackendResource()).getStringResource();
    String failedStr      = strBundle.getString("STATUS_FAILED");
    String skippedStr = strBundle.getString("STATUS_SKIPPED");
    StepSummary summ  = null;
    for(int i = 0; i < m_stepSummaries.size(); i++)
    {
      summ = (StepSummary)m_stepSummaries.elementAt(i);
      if(summ != null)
      {
        Trace.out("isAnyStepFailed for:=" + summ.m_name +" ,status is:=" + summ.m_status);
        String stepStatus  = summ.m_status;
        if(stepStatus.equals(failedStr) ||
           stepStatus.equals(skippedStr))
        {
          return true;
        }
      }
    }

    return false;
  }

  private boolean hasFailedStep()
  {
    // Unlike isAnyStepFailed, only the failed status counts. Calling equals on the bundle string
    // lets an entry whose status is still null count as not failed.
    String failedStr = (BackendResource.getBackendResource()).getStringResource().getString("STATUS_FAILED");
    for(int i = 0; i < m_stepSummaries.size(); i++)
    {
      StepSummary summ = (StepSummary)m_stepSummaries.elementAt(i);
      if(summ != null && failedStr.equals(summ.m_status))
      {
        return true;
      }
    }
    return false;
  }

  /**
   * Applies the same failed-or-skipped test as isAnyStepFailed, but only to this instance's
   * current entry.
   */
  public boolean isStepFailed()
  {
    ResourceBundle strBundle     = (BackendResource.getBackendResource()).getStringResource();
    String failedStr = strBundle.getString("STATUS_FAILED");
    String skippedStr = strBundle.getString("STATUS_SKIPPED");
    if(m_currStepSumm != null)
    {
      String stepStatus  = m_currStepSumm.getStatus();

      Trace.out("isStepFailed for:=" + m_currStepSumm.m_name + " status:=" + stepStatus);
      if(stepStatus.equals(failedStr) ||
         stepStatus.equals(skippedStr))
      {
        return true;
      }
    }

    return false;
  }


  /**
   * Codes other than 0, 1 and 2 change nothing. Because a status is set, executeImpl later keeps
   * it. For example, calling setUpgradeStatus(FAILED) and then returning normally still leaves the
   * step failed and produces the failure message.
   */
  public final void setUpgradeStatus(int status)
  {
    Trace.out("**++Set Upgrade status to:=" + status);
    if(m_currStepSumm == null)
    {
      return;
    }

    ResourceBundle strBundle     = (BackendResource.getBackendResource()).getStringResource();
    switch(status)
    {
      case SKIPPED:
        m_currStepSumm.setStatus(strBundle.getString("STATUS_SKIPPED"));
        break;
      case FAILED:
        m_currStepSumm.setStatus(strBundle.getString("STATUS_FAILED"));
        break;
      case SUCCESSFUL:
        m_currStepSumm.setStatus(strBundle.getString("STATUS_SUCC"));
        break;
    }

  }

  /**
   * When the write fails, the user sees the page text and the summary file path. Any answer other
   * than 5 returns normally, so the page is lost and the step carries on.
   */
  private void addToSummaryImpl(String msg)
        throws StepExecutionException {
    LogFileMgr summaryLog  = LogFileMgr.getLogFileMgr();
    try {
      summaryLog.writeToSummary(msg, false);
    }
    catch(Exception e) {
      ResourceBundle  msgBundle  = (BackendResource.getBackendResource()).getMessageResource();

      String[] msgs  = new String[2];
      msgs[0]  = msg;
      msgs[1]  = summaryLog.getSummaryFile();

      // Error message with abort/retry/ignore choices; 5 means abort
      final int retValue = getMessageHandler().showMessage(
             MessageFormat.format(msgBundle.getString("CANNOT_WRITE_TO_SUMMARY_LOG"),
			     msgs),
	     1, 3,
		4);
      if(retValue == 5) {
      	throw new StepExecutionException();
      }
    }
  }

  protected void genSummaryAfterDone()
  {
    m_bGenSummary  = true;
  }

  protected boolean canIprintSummary()
  {
    return m_bGenSummary;
  }

  /**
   * Needs executeImpl to have started for this instance; before that m_currStepSumm is null and
   * the call throws NullPointerException.
   */
  protected void setLogFile(String logFile)
  {

     m_currStepSumm.setLogFile(logFile);
  }


  /**
   * Inner class whose fields the outer class reads directly; m_status stays null until a status is
   * set, and m_details keeps lines in insertion order.
   */
  class StepSummary
  {
    String m_name;
    String m_logfile;
    java.util.Vector   m_details;
    String m_status;

    public StepSummary(String name, String logfile)
    {
      m_name  = name;
      m_logfile  = logfile;
      m_details  = new java.util.Vector();
    }

    public void addDetail(String str)
    {
        m_details.addElement(str);
    }

    public void setStatus(String str)
    {
      m_status  = str;
    }

    public String getStatus()
    {
        return m_status;
    }

   public void setLogFile(String logFile)
   {
     m_logfile = logFile;
   }

  }
}
