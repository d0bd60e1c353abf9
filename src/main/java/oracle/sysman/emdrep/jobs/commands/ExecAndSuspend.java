/*
 * Starts a remote command on a target's agent asynchronously, then suspends the job until a
 * "bounceAgent" event for that agent's URL arrives or the timeout passes. It extends RemoteOp,
 * relying on its validateRuntimeParameters, its m_targetName and m_targetType fields and its
 * two-argument executeCommand. The order is fixed: force asynchronous mode, validate, look up the
 * agent URL in MGMT_TARGETS, register the event with JobEngine and commit, release the connection,
 * run the remote command, clear the async-operation flag, then suspend. Every failure is written
 * to the job output and returns COMMAND_ABORTED with an error code.
 */
package oracle.sysman.emdrep.jobs.commands;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;

import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.RemoteOperationException;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emdrep.jobs.JobEngine;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class ExecAndSuspend extends RemoteOp
{
    private static final Category s_log = Category.getInstance("em.jobs");
    
    // command parameter names
    private static final String SUSPENDTIMEOUT_PARAM = "suspendTimeout";

    /**
     * Timeout handed to suspendJob; 0 when the "suspendTimeout" parameter is absent.
     */
    private int m_suspendTimeout = 0;


    /**
     * Returns the emd_url of the target named by m_targetName and m_targetType, or null when no
     * row matches, so those fields must already be set by validateRuntimeParameters; the statement
     * is closed in the finally block on every path.
     */
    private String getEmdUrl(Connection conn)
        throws SQLException
    {
        PreparedStatement stmt = null;
        String sql = "SELECT emd_url FROM MGMT_TARGETS WHERE target_name=? AND target_type=?";

        try
        {
            stmt = conn.prepareStatement(sql);

            stmt.setString(1, m_targetName);
            stmt.setString(2, m_targetType);

            ResultSet rs = stmt.executeQuery();
    
            if(!rs.next())
            {
                return null;
            }

            String emdUrl = rs.getString(1);
    
            return emdUrl;
        }
        finally
        {
            JDBCUtil.close(stmt);
        }

    } // getEmdUrl

    public int[] executeCommand(String commandName,
                                HashMap commandParameters,
                                CommandManager manager)
    {
        s_log.info("execAndSuspend: IN executeCommand");
        String [] output = new String[1];

        // Initialize and validate parameters.
        // Force asynchronous execution and drop any outputType parameter.
        commandParameters.put("executeSynchronous", "false");
        commandParameters.remove("outputType");

        s_log.info("timeout is " + commandParameters.get(SUSPENDTIMEOUT_PARAM));
        m_suspendTimeout = CommandHelper.getIntParam(commandParameters, SUSPENDTIMEOUT_PARAM, 0);

        int errCode = validateRuntimeParameters(manager,
                                                commandParameters,
                                                output);
        if(errCode > 0)
        {
            CommandHelper.writeOutput(manager, output[0]);
            s_log.info("execAndSuspend: Aborting, insufficient params");
            return new int [] {COMMAND_ABORTED,
                               errCode};
        }

        s_log.info("execAndSuspend: validated parameters");

        Connection conn = null;

        try
        {
            conn = manager.getConnection();

            String emdUrl = getEmdUrl(conn);

            // Null or empty URL aborts with error code 0, with the target pair written to the
            // output.
            if((emdUrl == null) || (emdUrl.length() == 0))
            {
                CommandHelper.writeOutput(manager,
                                          "Invalid target (" + m_targetName +
                                          "," + m_targetType + "), null url");
                s_log.info("execAndSuspend: Aborting, invalid target name (emd_url is null)");
                return new int [] {COMMAND_ABORTED, 0};
            }

            // The same name/value pair is used for registration and for suspendJob, so the
            // suspension waits on exactly the event registered here.
            String [] paramNames = {"emdUrl"},
                      paramValues = {emdUrl};

            // Register the bounceAgent event for this execution.
            JobEngine.instance().associateEventWithExecution(conn,
                                                             manager.getExecutionId(),
                                                             "bounceAgent",
                                                             paramNames,
                                                             paramValues);
            // Commits the event registration, then closes and nulls the connection so none is held
            // during the remote call or the suspension, and the finally block's close has nothing
            // left to do.
            conn.commit();
            conn.close();
            conn = null;

            // Now execute the remote command.
            executeCommand(manager, commandParameters);

            // Now suspend until the bounceAgent event or the timeout.
            ((oracle.sysman.emdrep.jobs.CommandManager)manager).setAsyncOpRequested(false);

            // Success is reported once suspendJob returns; an exception thrown by it goes to the
            // catch blocks below.
            manager.suspendJob("bounceAgent", paramNames, paramValues, m_suspendTimeout);
            return new int [] {COMMAND_SUCCEEDED, 0};
        }
        catch(IOException e)
        {
            // Each exception type maps to its own error code: IO_ERROR, REMOTE_COMMAND_FAILED,
            // REMOTE_COMM_FAILURE or SQL_ERROR.
            s_log.info("execAndSuspend:", e);
            CommandHelper.writeOutput(manager, e.getMessage());
            return new int [] {COMMAND_ABORTED, IO_ERROR};
        }
        catch(RemoteOperationException e)
        {
            s_log.info("execAndSuspend:", e);
            CommandHelper.writeOutput(manager, e.getErrMsg());
            return new int [] {COMMAND_ABORTED, REMOTE_COMMAND_FAILED};
        }
        catch(CommException e)
        {
            s_log.info("execAndSuspend:", e);
            CommandHelper.writeOutput(manager, e.toString());
            return new int [] {COMMAND_ABORTED, REMOTE_COMM_FAILURE};
        }
        catch(SQLException e)
        {
            s_log.info("execAndSuspend:", e);
            CommandHelper.writeOutput(manager, e.toString());
            return new int [] {COMMAND_ABORTED, SQL_ERROR};
        } // catch
        finally
        {
            // Only does work when an exception or early return happened before the connection was
            // released above.
            JDBCUtil.close(conn);
        }

    }
}
