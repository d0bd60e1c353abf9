/*
 * Runs one job step on its own thread. If the dispatcher reports system maintenance, the step is
 * failed with a maintenance error. Otherwise run() may arm a health-monitor timer, executes
 * parameter sources through a PL/SQL call, then creates the step's CommandExecutor by class name
 * and records its result. Every repository write takes its own private connection with auto-commit
 * off, commits on success and forces a rollback otherwise. When a status write fails, the outcome
 * is handed to the dispatcher's incomplete-step list, and every exit path deregisters
 * m_taskRegistry and clears it.
 */
package oracle.sysman.emdrep.jobs;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;

import javax.servlet.ServletContext;

import oracle.sysman.emSDK.job.CommandExecutor;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.util.healthMonitor.HealthMonitor;
import oracle.sysman.util.healthMonitor.TaskCallback;
import oracle.sysman.util.healthMonitor.TaskRegistration;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Run a job step in a thread.
 */

class JobWorker implements java.lang.Runnable, TaskCallback
{
  ServletContext        m_ctxt = null;
  JobStep               m_step = null;
  ConnectionService     m_connSrc = null;
  Dispatcher            m_dispatcher = null;
  /**
   * Holds a registration only for steps with commandType 0 while they run; it is reset to null
   * after deregistering so later cleanup paths skip it.
   */
  private TaskRegistration m_taskRegistry =null;

  // timeout period in seconds for short jobs
  private static int    m_shortJobStepTimeout = 900;
  /**
   * Sent as the status code with COMMAND_FAILED for steps failed during maintenance, whether
   * written directly or queued through the dispatcher.
   */
  private static final int  m_maintenanceErrorCode = -1;
  private static final String  m_maintenanceErrorMessage =
    "Step failed because of job maintenance window";

  JobWorker(ServletContext ctxt, ConnectionService connSrc, JobStep step, Dispatcher d)
  {
    m_ctxt = ctxt;
    m_step = step;
    m_connSrc = connSrc;
    m_dispatcher = d;
  }

  /**
   * COMMAND_RETRY and the other three listed statuses pass through unchanged, so a retry request
   * from an executor is recorded as a retry and not as an abort.
   */
  private int mapStatus(int commandStatus)
  {
    // Keep known command statuses; anything else is treated as aborted (3)
    int status;

    if ((commandStatus==CommandExecutor.COMMAND_ABORTED) ||
        (commandStatus==CommandExecutor.COMMAND_FAILED) ||
        (commandStatus==CommandExecutor.COMMAND_SUCCEEDED) ||
        (commandStatus==CommandExecutor.COMMAND_RETRY))
      status = commandStatus;
    else
      status = CommandExecutor.COMMAND_ABORTED;
    return status;
  }

  /**
   * Calls MGMT_JOB_ENGINE.execute_param_sources in its own transaction and returns the status the
   * procedure produces; run() goes on to the command only when that value is 2. On any
   * SQLException the transaction is rolled back and the exception propagates.
   */
  private int executeParamSources(int stepType) throws SQLException
  {
    Connection       conn = null;
    CallableStatement  stmt = null;
    int  status;
    
    if (Dispatcher.s_log.isInfoEnabled())
      Dispatcher.s_log.info("Executing parameter sources/locks/secinfo");
    final String SQL =
      "BEGIN ? := MGMT_JOB_ENGINE.execute_param_sources(?,?,?); END; ";
    boolean done = false;
    try {
      conn = m_connSrc.getPrivateConnectionWait();
      conn.setAutoCommit(false);
      stmt = conn.prepareCall(SQL);
      final int EXEC_STATUS = 1;
      final int STEP_ID     = 2;
      final int FIRST_STEP  = 3;
      final int PARAM_SOURCE_ONLY = 4;
      stmt.registerOutParameter(EXEC_STATUS, java.sql.Types.NUMERIC);
      stmt.setInt(STEP_ID, m_step.stepId);
      stmt.setInt(FIRST_STEP, m_step.firstStep);
      // The last argument is 1 only for stepType 9, and 0 for stepType 8 and for first steps.
      stmt.setInt(PARAM_SOURCE_ONLY, (stepType==9)?1:0);

      stmt.execute();
      status = stmt.getInt(EXEC_STATUS);
      conn.commit();
      // done is set only after the commit, so the finally block rolls back exactly when execute,
      // getInt or commit threw.
      done = true;
    } finally {
      if (!done)
        JDBCUtil.forceTransactionRollback(conn);
      JDBCUtil.close(conn, stmt);
    }
    return status;
  }

  /**
   * Tries to write COMMAND_ABORTED with code 0; if that write fails, the abort is queued with the
   * dispatcher so it is still recorded. The monitor is deregistered in both cases, which lets
   * callers return right after this call.
   */
  private void abortStep()
  {
      if (Dispatcher.s_log.isInfoEnabled())
          Dispatcher.s_log.info("Worker: Aborting step");
      try {
        updateStepStatus(CommandExecutor.COMMAND_ABORTED, 0);
      } catch (SQLException se) {
        if (Dispatcher.s_log.isInfoEnabled())
          Dispatcher.s_log.info("Exception while trying to abort command "+
             m_step.commandName + ":", se);
        m_dispatcher.addIncompleteStepId(m_step.stepId,
             CommandExecutor.COMMAND_ABORTED, 0, false, null);
      } finally {
          if (m_taskRegistry != null) {
              HealthMonitor.deregisterTask(m_taskRegistry);
              m_taskRegistry = null;
          }
      }
  }

  /**
   * Writes and commits the maintenance error message first, then sets the step to COMMAND_FAILED
   * on a separate connection through updateStepStatus. A SQLException from either write queues the
   * same failure with the dispatcher.
   */
  private void failStepInMaintenance()
  {
    Connection conn = null;
    CallableStatement stmt = null;
    boolean done = false;
    try {
      conn = m_connSrc.getPrivateConnectionWait();
      conn.setAutoCommit(false);
      if (Dispatcher.s_log.isInfoEnabled())
          Dispatcher.s_log.info("Applying error message for step " +
                                m_step.stepId);
      stmt = conn.prepareCall("BEGIN MGMT_JOB_ENGINE.write_step_error_message(?,?)" +
                            ";END;");
      stmt.setInt(1, m_step.stepId);
      stmt.setString(2, m_maintenanceErrorMessage);
      stmt.execute();
      conn.commit();
      done = true;
      // The message is already committed and done is true here, so if updateStepStatus then fails,
      // the message stays and the finally block does not roll it back.
      if(Dispatcher.s_log.isInfoEnabled())
          Dispatcher.s_log.info("Done applying error message for step " +
                                    m_step.stepId);
      // m_maintenanceErrorCode that signifies failure because of maintenance
      updateStepStatus(CommandExecutor.COMMAND_FAILED, m_maintenanceErrorCode);
    } catch (SQLException ex) {
      if (Dispatcher.s_log.isInfoEnabled())
          Dispatcher.s_log.info(
              "Exception while trying to fail step "+ m_step.stepId +
              " command " + m_step.commandName);
      m_dispatcher.addIncompleteStepId(m_step.stepId,
          CommandExecutor.COMMAND_FAILED, m_maintenanceErrorCode, false, null);
    } finally {
      if (!done)
        JDBCUtil.forceTransactionRollback(conn);
      JDBCUtil.close(stmt);
      JDBCUtil.close(conn);
    }
  }

  public void run()
  {
    // During maintenance only steps with commandType 2 keep running; all others are failed before
    // any timer, parameter source or command is started.
    if ((m_dispatcher.inSystemMaintenance()) &&
          (m_step.commandType != 2)){
       failStepInMaintenance();
       return;
    }

    if(m_step.commandType == 0) {
        if (Dispatcher.s_log.isInfoEnabled()) {
            Dispatcher.s_log.info("Setting a 15 minute timer for a short job");
        }
        // 900 seconds is 15 minutes; if the step is still registered then, HealthMonitor calls
        // pingPastDue, which only logs.
        m_taskRegistry = HealthMonitor.registerTask(m_shortJobStepTimeout,
                                                   true, this);
    }

    // if this step is a parameter source execute sql-script parameter sources
    int stepStatus  = 2;
    // stepStatus keeps its default of 2 for steps that skip this block, so they go straight on to
    // the command.
    if ((m_step.stepType == 8) ||
        (m_step.stepType == 9) ||
         (m_step.firstStep == 1)) {
      try {
        stepStatus = executeParamSources(m_step.stepType);
      } catch (SQLException e) {
          Dispatcher.s_log.warn(e,e);
          this.abortStep();
          return;
      }
    }

    // Only if it really was a regular step and the parameter sources executed
    // successfully should we actually run it

    if (!((m_step.stepType == 8) ||
          (m_step.stepType == 9)) &&
        (stepStatus == 2)) {
      // This is reached only for steps other than stepType 8 or 9 whose stepStatus is 2. The
      // CommandManager is scoped to this job, execution and step, and afterwards reports whether
      // an async operation was requested and which agent URL it used.
      CommandManager cmdManager = new CommandManager(m_ctxt,
                                                     m_connSrc,
                                                     m_step.jobIdStr,
                                                     m_step.execIdStr,
                                                     m_step.stepId,
                                                     m_step.agentBound);
      if (Dispatcher.s_log.isInfoEnabled()) {
          Dispatcher.s_log.info("Executing step: ");
          Dispatcher.s_log.info(m_step.toString());
      }

      // Construct command object from specified name
      CommandExecutor executor = null;
      int[] status;
      try {
          // The named class must be loadable, have a public no-argument constructor and implement
          // CommandExecutor; any Throwable here, including a ClassCastException, aborts the step.
          executor = (CommandExecutor)Class.forName(m_step.commandClassName).newInstance();
      } catch (Throwable e) {
          if (Dispatcher.s_log.isInfoEnabled())
              Dispatcher.s_log.info("Could not instantiate command class " +
                                    m_step.commandClassName + ":" + e.getMessage());
          this.abortStep();
          return;
      }

      // Invoke the command
      try {
          if (Dispatcher.s_log.isInfoEnabled())
              Dispatcher.s_log.info("About to execute command " + m_step.commandName +
                                    " using classname " + m_step.commandClassName);
          // The executor returns a pair: element 0 is the command status and element 1 the status
          // code passed with it.
          status = executor.executeCommand(m_step.commandName, m_step.stepParams, cmdManager);
      } catch (Throwable e) {
          if (Dispatcher.s_log.isInfoEnabled())
              Dispatcher.s_log.info("Uncaught exception in command " + m_step.commandName + ":", e);
          this.abortStep();
          return;
      }

      // For an async operation the step status is not written here; only the dispatch is recorded,
      // so the step stays open until the async result arrives.
      boolean async = cmdManager.wasAsyncOpRequested();
      // Update step status
      try {
          if (!async) {
              // Unknown command statuses are mapped to aborted
              status[0] = mapStatus(status[0]);
              if (Dispatcher.s_log.isInfoEnabled())
                  Dispatcher.s_log.info("Command returned with status " + status[0] + "," +
                                        status[1]);
              updateStepStatus(status[0], status[1]);
          } else {
              indicateAsyncCompleted(cmdManager);
              if (Dispatcher.s_log.isInfoEnabled())
                  Dispatcher.s_log.info("Async op requested; done with step");
          }
      } catch (Exception e) {
          if (Dispatcher.s_log.isInfoEnabled())
              Dispatcher.s_log.info("Exception while trying to update command " +
                                    m_step.commandName + ":", e);
          // The dispatcher gets the status pair, the async flag and the agent URL so it can finish
          // the update later; in the async case status[0] is the executor's raw value, not mapped.
          m_dispatcher.addIncompleteStepId(m_step.stepId, status[0], status[1],
                                           async, cmdManager.getAsyncEmdUrl());
          return;
      } finally {
          // Runs on every exit from this block, including the early return after a failed update.
          if (m_taskRegistry != null) {
              if (Dispatcher.s_log.isInfoEnabled())
                  Dispatcher.s_log.info("Deregistering monitor for step " +
                                        m_step.stepId);
              HealthMonitor.deregisterTask(m_taskRegistry);
              m_taskRegistry = null;
          }
      }
    }
    // Covers the paths that skip the command: stepType 8 or 9, or parameter sources returning
    // something other than 2.
    if (m_taskRegistry != null) {
      HealthMonitor.deregisterTask(m_taskRegistry);
      m_taskRegistry = null;
    }
  }

  /**
   * Callback HealthMonitor invokes when the 900-second timer runs out. It only logs; the step
   * thread is not stopped or interrupted here.
   */
  public int pingPastDue()
  {
     Dispatcher.s_log.error("Entry - 15 Minute timeout error for jobstep:" + m_step);
     Dispatcher.s_log.error("Job step continuing");
     return 0;
  }

  /**
   * Records through JobEngine that the async operation was dispatched to the agent URL, in a
   * transaction of its own. Errors propagate to run(), which then queues the step with the
   * dispatcher.
   */
  private void  indicateAsyncCompleted(CommandManager cmdManager)
    throws SQLException
  {
    Connection conn = null;
    boolean done = false;
    try {
      conn = m_connSrc.getPrivateConnectionWait();
      conn.setAutoCommit(false);
      JobEngine.instance().indicateAsyncOpDispatched(conn, m_step.stepId,
                                                     cmdManager.getAsyncEmdUrl());
      conn.commit();
      done = true;
    } finally {
      if (!done)
        JDBCUtil.forceTransactionRollback(conn);
      JDBCUtil.close(conn);
    }
  }

  /**
   * Writes the final status and commits. It retries with no limit while the error is
   * DEADLOCK_DETECTED or RESOURCE_BUSY, waiting 2 seconds each time; any other SQLException
   * propagates after a rollback.
   */
  private void updateStepStatus(int stepStatus, int statusCode)
    throws SQLException
  {
    final int DEADLOCK_DETECTED = 60;
    final int RESOURCE_BUSY     = 54;

    Connection conn = null;
    boolean done = false;
    try {
      conn = m_connSrc.getPrivateConnectionWait();
      conn.setAutoCommit(false);

      int sleepPeriod = 2 * 1000;  // 2 seconds

      while (true) {
        try {
          JobEngine.instance().updateStepStatus(conn, m_step.stepId,
                                                      stepStatus, statusCode);
          conn.commit();
          done = true;
          break;
        } catch (SQLException e) {
          int errorCode = e.getErrorCode();
          if ((errorCode == DEADLOCK_DETECTED) ||
              (errorCode == RESOURCE_BUSY)) {
            if (Dispatcher.s_log.isInfoEnabled()) {
              Dispatcher.s_log.info("updateStepStatus(): got ORA-"+errorCode+", will retry");
              if (Dispatcher.s_log.isDebugEnabled()) {
                Dispatcher.s_log.debug("ORA-" + errorCode, e);
              }
            }
            // Rolling back first lets the retry start a fresh transaction on the same connection.
            JDBCUtil.forceTransactionRollback(conn);
            try {
              // An interrupt is swallowed and the retry goes ahead after the wait, or at once if
              // the sleep is cut short.
              Thread.sleep(sleepPeriod);
            } catch (InterruptedException ie) {
            }
            continue;
          } else
            throw e;
        }
      }
    } finally {
      if (!done)
        JDBCUtil.forceTransactionRollback(conn);
      JDBCUtil.close(conn);
    }
  }

}
