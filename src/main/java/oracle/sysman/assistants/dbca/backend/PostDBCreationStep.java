/*
 * Completes a freshly created database as one progress-tracked step. It runs a sequence of
 * sub-steps, each given its share of this step's progress: updating the network files (the cluster
 * or the single-instance variant), locking the accounts, and optionally configuring Enterprise
 * Manager. Between those sub-steps a SYSDBA SQL session may build the server parameter file and
 * restart the instance from it. Any failure surfaces as a StepExecutionException. done() reports
 * true only after a full run and until undo() clears it.
 */
package oracle.sysman.assistants.dbca.backend;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.BasicStep;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.assistants.util.step.StepFactory;
import oracle.sysman.assistants.util.step.StepID;
import oracle.sysman.assistants.util.step.StepSQLInterface;

/**
 * Completes a new database: the network files get its net service name, the accounts other than
 * the administrative ones are locked, the server parameter file is made from the parameter file
 * and the database is restarted from it, and the management console is configured when chosen.
 */
public class PostDBCreationStep extends Step
{
  /**
   * Total progress units of this step; each percentage passed to callStep or progressByPercentage
   * below is a share of it.
   */
  private static final int PROGRESS_UNIT = 100;
  private boolean m_bDone = false;

  public PostDBCreationStep()
  {
    super(DBCAStepID.POST_DB_CREATION, DBCAStepID.getString("POST_DB_CREATION_NAME"), PROGRESS_UNIT);
  }

  protected void executeImpl(StepContext context) throws StepExecutionException, InterruptedException
  {
    Host host = (Host) context;
    CommonAttributes common = host.getCommonAttributes();
    BasicStep net = StepFactory.getBasicStep(host.isOPS() ? StepID.UPDATE_NET_FILES_OPS : StepID.UPDATE_NET_FILES);
    callStep(net, host, 10);
    callStep(StepFactory.getBasicStep(DBCAStepID.ACCOUNT_LOCK), host, 20);
    try
    {
      StepSQLInterface engine = host.getStepSQLInterface();
      StepErrorHandler errHandler = host.getStepErrorHandler();
      // The error listener and the handler are wired before connect, so errors raised by the
      // connection itself are already routed through this step.
      errHandler.setErrorListener(this);
      engine.setSqlStepLogging(getStepLogFileName());
      engine.setSQLErrorHandler(errHandler);
      engine.connect(CommonAttributes.SYSDBA_USER_NAME, common.getPassword(CommonAttributes.SYSDBA_USER_NAME), "SYSDBA");
      engine.setSpool(getStepLogFile());
      if (host.getInitParamAttributes().useSPFile())
      {
        String spfile = common.replaceVariables(host.getInitParamAttributes().getSPFile());
        String pfile = host.getInitParamAttributes().getInitParameterFile().getName();
        // Single quotes are doubled so that a path holding one stays inside its SQL literal, e.g.
        // /u01/o'db becomes /u01/o''db.
        engine.executeSql("create spfile='" + spfile.replace("'", "''") + "' FROM pfile='" + pfile.replace("'", "''") + "'");
        progressByPercentage(20);
        // The instance is shut down and restarted from the new spfile, so the running database
        // uses the file just created rather than the pfile.
        engine.shutdown(0);
        host.startupDBWithApprInitFile(spfile, engine);
      }
      progressByPercentage(20);
      engine.spoolOff();
      if (common.isEMConfigSelected())
      {
        Trace.out("Configuring Enterprise Manager");
        callStep(StepFactory.getBasicStep(StepID.EM_CONFIG), host, 20);
      }
      // Reached only when every sub-step and statement succeeded; any exception leaves the flag
      // false.
      m_bDone = true;
    }
    catch (SQLFatalErrorException e)
    {
      throw new StepExecutionException(e.getMessage());
    }
    catch (StepExecutionException e)
    {
      // Rethrown unchanged so that a sub-step's own failure is not rewrapped by the generic catch
      // below, which would keep only its message.
      throw e;
    }
    catch (Exception e)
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
    return "postDBCreation.log";
  }
}
