/*
 * Configures Label Security to keep its policies in the directory by running catolsd.sql from the
 * home's rdbms/admin folder, when the context asks for it. The SQL output goes to this step's log,
 * and errors go to the context's error handler. Otherwise the step counts as done without running
 * any SQL. SQL and I/O failures are rethrown as StepExecutionException with the same message.
 */
package oracle.sysman.assistants.util.step.network;

import java.io.File;
import java.io.IOException;

import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.BasicStep;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.assistants.util.step.StepID;
import oracle.sysman.assistants.util.step.StepSQLInterface;

/**
 * Label Security configured with the directory service: its policies are kept in the directory
 * (catolsd.sql of the home), when the user chose it.
 */
public class OLSOIDConfigStep extends BasicStep
{
  private boolean m_bDone = false;

  public OLSOIDConfigStep()
  {
    super(StepID.OLS_OID_CONFIG);
  }

  protected void executeImpl(StepContext context) throws StepExecutionException, InterruptedException
  {
    if (!context.isConfigureOLSOID())
    {
      m_bDone = true;
      return;
    }
    CommonAttributes common = context.getCommonAttributes();
    try
    {
      StepSQLInterface engine = context.getStepSQLInterface();
      // The engine comes from the context, so without this the name left by the previous step
      // would still apply to this script's output.
      engine.setSqlStepLogging(getStepLogFileName());
      engine.setSQLErrorHandler(context.getStepErrorHandler());
      // The slash path is converted to the platform separator before it is joined to the home.
      engine.executeScript(common.getOracleHome() + File.separator + "rdbms/admin/catolsd.sql".replace('/', File.separatorChar));
      m_bDone = true;
    }
    catch (SQLFatalErrorException e)
    {
      throw new StepExecutionException(e.getMessage());
    }
    catch (IOException e)
    {
      throw new StepExecutionException(e.getMessage());
    }
  }

  public boolean done()
  {
    return m_bDone;
  }

  public void undo()
  {
    m_bDone = false;
  }

  public String getStepLogFileName()
  {
    return "olsoidconfig.log";
  }
}
