/*
 * Deletes one instance of a cluster database through a fixed sequence of steps. It stops the
 * instance if it is running, connects as SYSDBA through the host's SQL engine, disables the
 * instance's redo thread and drops that thread's log groups, then drops its undo tablespace. It
 * then removes the instance from the cluster configuration, clears its node-side service, registry
 * entry, parameter file and password file, and refreshes the host's instance list. Progress is
 * reported at 20 and 40 percent, and done() reports whether the whole sequence finished.
 */
package oracle.sysman.assistants.dbca.backend;

import java.text.MessageFormat;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.ClusterDatabaseUtils;
import oracle.sysman.assistants.util.InstanceEntryManagerOPS;
import oracle.sysman.assistants.util.InstanceEntryManipulatorOPS;
import oracle.sysman.assistants.util.OsUtilsBaseOPS;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.sqlEngine.SQLEngine;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepExecutionException;

/**
 * Deletes an instance of a cluster database: it is stopped, its redo thread disabled and its
 * redo log groups and undo tablespace dropped, then it leaves the cluster configuration and its
 * node loses its entry, parameter file and password file.
 */
public class DeleteInstanceStep extends Step
{
  private static final int PROGRESS_UNIT = 100;
  private boolean m_bDone = false;

  public DeleteInstanceStep()
  {
    super(DBCAStepID.INSTANCE_DELETION_OPS, "Deleting instance", PROGRESS_UNIT);
  }

  protected void executeImpl(StepContext context) throws StepExecutionException, InterruptedException
  {
    Host host = (Host) context;
    CommonAttributes common = host.getCommonAttributes();
    CommonOPSAttributes ops = common.getOPSAttributes();
    String instance = ops.getModifiedInstanceName();
    String node = ops.getModifiedNodeName();
    Trace.out(MessageFormat.format(BackendResource.getBackendResource().getStringResource().getString("INSTANCE_DELETION"),
                                   new Object[] {instance, node}));
    ClusterDatabaseUtils cdb = ops.getClustdbUtils();
    try
    {
      // A null cluster utility skips both the stop here and the cluster removal further down; the
      // SQL and node cleanup still run.
      if (cdb != null && cdb.isRunning(instance))
        cdb.stopInstance(instance);
      progressByPercentage(20);
      SQLEngine engine = (SQLEngine) host.getStepSQLInterface();
      StepErrorHandler errHandler = host.getStepErrorHandler();
      // This step is registered as the error listener, and the handler is attached to the engine
      // before connecting, so errors from the connect and the statements below reach this step.
      errHandler.setErrorListener(this);
      engine.setSQLErrorHandler(errHandler);
      engine.connect(host.getCredUser(), host.getCredPw(), "SYSDBA");
      DBParameter thread = host.getInitParamAttributes().getDBParameter(instance, "thread");
      if (thread != null && thread.isInclude())
      {
        String t = thread.getStringValue();
        // The groups are read before the thread is disabled. For example, thread value "2" runs
        // "select group# from v$log where thread# = 2"; if that returns groups 3 and 4, the next
        // statements are "alter database disable thread 2", then drop logfile group 3 and group 4.
        String[] groups = engine.executeQuery(engine.doSQLSubstitution("select group# from v$log where thread# = %s",
                                                                       new String[] {t}));
        // Non-numeric thread or group values throw NumberFormatException, which is reported below
        // as a bad thread even when a group value caused it.
        engine.executeSql("alter database disable thread " + Integer.parseInt(t.trim()));
        for (int i = 0; i < groups.length; i++)
          engine.executeSql("alter database drop logfile group " + Integer.parseInt(groups[i].trim()));
      }
      DBParameter undo = host.getInitParamAttributes().getDBParameter(instance, "undo_tablespace");
      if (undo != null && undo.isInclude())
        engine.executeSql("drop tablespace \"" + undo.getStringValue().replace("\"", "") + "\" including contents and datafiles");
      progressByPercentage(40);
      if (cdb != null && cdb.instanceExists(instance))
        cdb.removeInstance(instance);
      InstanceEntryManipulatorOPS entries =
        InstanceEntryManagerOPS.getInstanceEntryManipulator(common.getOracleHome(), ops.isSharedOracleHome());
      entries.stopSidService(instance, node);
      entries.deleteSidFromRegistry(node, instance);
      entries.removeEntry(common.getDBUniqueName(), instance, node);
      OsUtilsBaseOPS.getOsUtilsOPS().deleteFile(node, entries.getIFileName(instance));
      OsUtilsBaseOPS.getOsUtilsOPS().deleteFile(node, entries.getPasswordFile(instance));
      host.updateInstanceList();
      // Set only after every statement and file removal succeeds, so any exception leaves done()
      // false.
      m_bDone = true;
    }
    catch (SQLFatalErrorException e)
    {
      throw new StepExecutionException(e.getMessage());
    }
    catch (NumberFormatException e)
    {
      // This catch must come before the generic Exception catch, or it would never be reached.
      throw new StepExecutionException("Bad thread of instance " + instance + ": " + e.getMessage());
    }
    catch (Exception e)
    {
      Trace.out(e);
      throw new StepExecutionException(e.getMessage());
    }
  }

  public boolean done()
  {
    return m_bDone;
  }

  public void undo()
  {
    // Only the completion flag is cleared; nothing deleted above is recreated.
    m_bDone = false;
  }

  public String getStepLogFileName()
  {
    return "DeleteInstance.log";
  }
}
