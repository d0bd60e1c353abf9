/*
 * Runs the Ultra Search configuration script from the Oracle home, but only when the database
 * already has a WKSYS account. The script's SQL output goes to this step's log, and its errors go
 * to the context's error handler. Without the account, or when the check query fails, the step
 * counts as done and runs nothing. Script and I/O failures are rethrown as StepExecutionException.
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
 * Ultra Search configured for the database (wk0config.sql of the home) when the database has the Ultra Search schema.
 */
public class ISearchConfigStep extends BasicStep
{
  private boolean m_bDone = false;

  public ISearchConfigStep()
  {
    super(StepID.ISEARCH_CONFIG);
  }

  private boolean hasSchema(StepContext context)
  {
    try
    {
      String[] rows = context.getStepSQLInterface().executeQuery("select count(*) from dba_users where username = 'WKSYS'");
      // The count arrives as text in the first row, so " 1" trims to "1" and counts as present,
      // while "0" or an empty result counts as absent.
      return rows.length > 0 && !rows[0].trim().equals("0");
    }
    catch (Exception e)
    {
      // A failing query is treated as no schema, so the step is skipped instead of failed.
      return false;
    }
  }

  protected void executeImpl(StepContext context) throws StepExecutionException, InterruptedException
  {
    if (!hasSchema(context))
    {
      m_bDone = true;
      return;
    }
    CommonAttributes common = context.getCommonAttributes();
    try
    {
      StepSQLInterface engine = context.getStepSQLInterface();
      // Set before the script because the engine comes from the context, and otherwise the
      // previous step's log name and handler would still apply.
      engine.setSqlStepLogging(getStepLogFileName());
      engine.setSQLErrorHandler(context.getStepErrorHandler());
      // The relative path is written with slashes and converted to the platform separator, e.g.
      // ultrasearch\admin\wk0config.sql on Windows.
      engine.executeScript(common.getOracleHome() + File.separator + "ultrasearch/admin/wk0config.sql".replace('/', File.separatorChar));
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
    return "isearchconfig.log";
  }
}
