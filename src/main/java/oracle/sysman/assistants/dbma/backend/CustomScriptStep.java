/*
 * Runs the custom SQL scripts as a step, in the order CompManager returns them, logging and
 * spooling into this step's log. Before each script the SQL engine connects as SYSDBA with the
 * password held in CommonAttributes. A SQL fatal error in one script is reported and the loop
 * moves on to the next. An IOException ends all remaining scripts. Both kinds are reported through
 * handleNonIgnorableError, which shows them to the user and adds them to the step summary.
 */
package oracle.sysman.assistants.dbma.backend;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.assistants.util.step.StepSQLInterface;

public class CustomScriptStep extends SummarizableStep
{

  public CustomScriptStep()
  {
    super(DBMAStepID.CUSTOM_SCRIPT,
          DBMAStepID.getString("CUSTOM_SCRIPT_NAME"),
          DBMAStepID.getString("CUSTOM_SCRIPT_OP_NAME"), PROGRESS_UNIT);
  }

/**
   * Runs each custom script, connected as SYSDBA.
   */
  protected void executeStepImpl(StepContext stepContext) throws StepExecutionException, InterruptedException
  {
    CompManager compManager     = (CompManager)stepContext;
    CommonAttributes commAttr   = stepContext.getCommonAttributes();
    String          customScripts[]  = compManager.getCustomScripts();
    BackendResource.getBackendResource().getStringResource();

    try
    {
        // A null or empty script list returns before the error handler or SQL engine are touched.
        if(customScripts == null || customScripts.length <= 0)
        {
           Trace.out("No custom scripts to execute");
           return;
        }

        Trace.out("Executing Customized Scripts");

       // Creating an errorHandler to handle the errors.
       StepErrorHandler errHandler = stepContext.getStepErrorHandler();
       errHandler.clearErrors();
       errHandler.setErrorListener(this);

       StepSQLInterface engine = stepContext.getStepSQLInterface();
       engine.setSqlStepLogging(getStepLogFileName());
       engine.setSpool(getStepLogFile());

       for(int i=0; i < customScripts.length; i++)
       {
         try{

               // Connecting inside the loop means each script starts from its own SYSDBA connect
               // call rather than from whatever state the previous script left.
               engine.connect(CommonAttributes.SYSDBA_USER_NAME,
                              commAttr.getPassword(CommonAttributes.SYSDBA_USER_NAME),
                              "SYSDBA");
               Trace.out("Executing Script:="+customScripts[i]);
               engine.executeScript(customScripts[i]);
            }
            catch(SQLFatalErrorException e)
            {
               Trace.out(e);
               e.printStackTrace();

               String error[]  = new String[1];
               error[0]        = e.getMessage();
               // The error is reported without rethrowing, so the remaining scripts still run.
               handleNonIgnorableError(error);
            }
       }
     }
     catch(IOException ioe)
     {
        Trace.out(ioe);

        String error[]  = new String[1];
        error[0]        = ioe.getMessage();
        // This catch sits outside the loop, so an I/O failure in any script skips every script
        // after it.
        handleNonIgnorableError(error);
     }
 }

 /**
   * Returns the step log file name
   *
   * @return  step specific log file name
   */
  public String getStepLogFileName() { return LOG_FILENAME; }

  /**
   * Joins the messages one per line, so {"ORA-1","ORA-2"} becomes two lines each ended by a
   * newline. It shows them followed by the POST_STEP_ERROR text, adds them to the summary, and
   * always returns true.
   */
  public  boolean handleNonIgnorableError(String error[])
  {
    StringBuffer msg = new StringBuffer();

    for(int i=0; i < error.length; i++)
        msg.append(error[i]+"\n");

    ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();

    getMessageHandler().showMessage(msg.toString()+"\n"+
             msgBundle.getString("POST_STEP_ERROR"), 1, 1, 1);

    String msgs[] = new String[1];
    msgs[0] = msg.toString();
    try {
    // Any failure while formatting or adding the summary detail is swallowed, so a summary problem
    // does not stop the error report.
    String summMsg = MessageFormat.format(msgBundle.getString("SUMM_MIG_ERROR_IGNORE_MESSAGE"), msgs);
    addDetail(summMsg);
       }
    catch(Exception e){};
       return true;
 }
  public static final int PROGRESS_UNIT = 100;
  //Log file name
  public static final String LOG_FILENAME = "CustomScript.log";
}
