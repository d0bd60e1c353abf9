/*
 * Runs the user's custom SQL scripts as SYSDBA with output spooled to the step log, and in OPS
 * mode then restarts the database and its HA services. executeImpl reads the script list and each
 * script's ignorable errors from the DB option attributes, wires the host's SQL engine to the
 * host's error handler with this step as listener, and runs the scripts in list order. Engine, I/O
 * and variable substitution failures are rethrown as StepExecutionException; restart failures are
 * only reported.
 */
package oracle.sysman.assistants.dbca.backend;

import java.io.IOException;
import java.util.Vector;

import oracle.ops.mgmt.database.DatabaseException;
import oracle.ops.mgmt.database.ServiceException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.ClusterDatabaseUtils;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.VariableFormatException;
import oracle.sysman.assistants.util.attributes.VariableNotFoundException;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.assistants.util.step.StepSQLInterface;

public final class CustomScriptStep extends Step
{
  protected static final int PROGRESS_UNIT = 100;
  private static final String LOG_FILE_NAME = "customScripts.log";

  public CustomScriptStep()
  {
    super(DBCAStepID.CUSTOM_SCRIPT, DBCAStepID.getString("CUSTOM_SCRIPT_NAME"), PROGRESS_UNIT);
  }

  public boolean done()
  {
    return false;
  }

  protected void executeImpl(StepContext context) throws StepExecutionException, InterruptedException
  {
    try
    {
      Host host = (Host)context;
      DBOptionAttributes dbOptionAtr = host.getDBOptionAttributes();
      CommonAttributes comnAttr = host.getCommonAttributes();
      comnAttr.getOracleHome();

      // When custom scripts are disabled the step returns before the engine is touched, so no
      // logging, spool or connection is set up.
      if (!dbOptionAtr.runCustomScripts())
        return;

      Vector cusScripts = dbOptionAtr.getCustomScripts();

      StepSQLInterface engine = host.getStepSQLInterface();
      engine.setSqlStepLogging(getStepLogFileName());
      StepErrorHandler errHandler = host.getStepErrorHandler();
      errHandler.setErrorListener(this);
      engine.setSQLErrorHandler(errHandler);
      engine.setEchoOn();
      engine.setSpool(getStepLogFile());

      for (int i = 0; i < cusScripts.size(); i++)
      {
        String script = (String)cusScripts.elementAt(i);
        Vector errors = host.getDBOptionAttributes().getIgnorableErrors(script);
        // Each script's ignorable errors are installed just for that script and removed after it,
        // so with scripts A and B, errors listed for A are not ignored while B runs; an exception
        // from a script leaves the loop before that removal and before spoolOff.
        errHandler.setIgnorableErrors(errors);
        engine.connect(CommonAttributes.SYSDBA_USER_NAME, comnAttr.getPassword(CommonAttributes.SYSDBA_USER_NAME), "SYSDBA");
        engine.executeScript(comnAttr.replaceVariables(script));
        errHandler.removeIgnorableErrors(errors);
      }
      engine.spoolOff();

      //OPS specific restart of the database and its HA services
      if(host.isOPS() && 
         !host.getCommandLineArguments().showPasswordDialog() && 
         host.getCurrentMode() != Host.SCRIPT_GEN_MODE)
      {
        //shutdown instance
        engine.shutdown(0);

        // This block runs only for OPS, when no password dialog is requested, and outside script
        // generation mode; the instance was shut down just above, and the cluster utilities now
        // start it with SYSDBA credentials.
        ClusterDatabaseUtils clustdbUtils = comnAttr.getOPSAttributes().getClustdbUtils();
 
        //startup instance
        try
        {
          clustdbUtils.setCredentials(CommonAttributes.SYSDBA_USER_NAME, 
                                      host.getCommonAttributes().getPassword(CommonAttributes.SYSDBA_USER_NAME), 
                                      "SYSDBA");
          clustdbUtils.start();
        }
        catch(DatabaseException ce)
        {
          //Exception is not fatal, ignore
          host.getMessageHandler().showMessage(ce.getMessage());
          Trace.out(ce);
        }

        //start HA services which may be affected by shutdown/startup
        try
        {
          // Services are looked up by the database name; like a start failure above, a
          // ServiceException is shown to the user and traced, and the step still completes
          // normally.
          clustdbUtils.startHAServices(host.getServices(comnAttr.getDBName()));
        }
        catch(ServiceException se)
        {
          //Exception is not fatal, ignore
          host.getMessageHandler().showMessage(se.getMessage());
          Trace.out(se);
        }
      }

    }
    catch (SQLFatalErrorException e)
    {
      // Each of these four checked exceptions becomes a StepExecutionException carrying only its
      // message.
      throw new StepExecutionException(e.getMessage());
    }
    catch (IOException e)
    {
      throw new StepExecutionException(e.getMessage());
    }
    catch (VariableNotFoundException e)
    {
      throw new StepExecutionException(e.getMessage());
    }
    catch (VariableFormatException e)
    {
      throw new StepExecutionException(e.getMessage());
    }
  }

  public void undo() throws StepExecutionException
  {
    System.out.println("DBEntryStrp.undo()...");
  }

  public String getStepLogFileName()
  {
    return LOG_FILE_NAME;
  }
}
