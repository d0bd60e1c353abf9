/*
 * Removes a blackout from an Agent and records the result, together with the Agent's completion
 * time, through process_stop_blackout. executeCommand validates the GUID and emd URL into instance
 * fields, then calls stopBlackout and then updateBlackoutJobStatus on one connection, committing
 * only after both. stopBlackout stores the Agent's parsed completion time in m_ts, which the
 * status update reads afterward. An AgentClockSkewException skips the status update and aborts the
 * command so it can be retried.
 */
package oracle.sysman.emdrep.jobs.commands;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import oracle.sysman.emSDK.emd.comm.AgentClockSkewException;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.job.CommandExecutor;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Class StopBlackout
 * <p>This job will remove a blackout from an Agent.
 */
public class StopBlackout implements CommandExecutor
{
	private static final Category s_log = Category.getInstance("em.jobs.commands.StopBlackout");

	private static final String EMDURL_PARAM = "emdUrl";
	private static final String BLACKOUTGUID_PARAM = "blackoutGuid";
	private static final String TIMESTAMP_PARAM = "timestamp";
	private String m_emdUrl = null;
	private String m_blackoutGuid = null;
	private Date m_ts = null;
	private static final int	NO_DATA_FOUND = 1403;

	private static final int BLACKOUT_NOT_EXIST = 1;

	/**
	 * Returns true once removeBlackout completes and false with the message in errorMessage[0] on
	 * CommException. AgentClockSkewException propagates to executeCommand.
	 */
	private boolean stopBlackout(Connection conn, CommandManager manager, String emdUrl, String blackoutGuid,
	String[] errorMessage)
	throws AgentClockSkewException
	{
		try {
			if (s_log.isInfoEnabled()) {
				s_log.info("stopBlackout: stopping blackout on emd " + emdUrl);
			}
			EMDClient clnt = EMDClient.createRemoteEMDClient(emdUrl);
			clnt.removeBlackout(blackoutGuid);
			String completionTime = clnt.getRequestCompletionTime();
			SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			Date ts = null;
			// The Agent's completion time is parsed as "yyyy-MM-dd HH:mm:ss". A parse failure is
			// only logged and leaves m_ts unchanged, and the removal still counts as successful.
			try {
				m_ts = fmt.parse(completionTime);
			} catch (ParseException e) {
				s_log.error("Unable to parse agent time: ", e);
			}
			if (s_log.isInfoEnabled()) {
				s_log.info("stopBlackout: successfully stopped blackout on emd url " + emdUrl + ", agent time is " + completionTime);
			}
			return true;
		}
		catch (CommException e) {
			errorMessage[0] = e.getMessage();
			return false;
		}
	}

	/**
	 * Uses state 5 for success and 4 for failure. The timestamp argument comes from m_ts, so the
	 * Agent's completion time reaches the procedure.
	 */
	private void updateBlackoutJobStatus(Connection conn, CommandManager manager, boolean status, String errorMessage)
	throws SQLException
	{
		CallableStatement cstmt = null;
		String sql = "BEGIN MGMT_BLACKOUT_ENGINE.process_stop_blackout(?,?,?,?,?); END;";
		int state = status ? 5 : 4;
		try {

			cstmt = conn.prepareCall(sql);
			cstmt.setString(1, m_blackoutGuid);
			cstmt.setString(2, m_emdUrl);
			cstmt.setInt(3, state);
			cstmt.setString(4, errorMessage);
			// A null m_ts is passed as SQL NULL rather than converted.
			cstmt.setTimestamp(5, m_ts == null ? null : new Timestamp(m_ts.getTime()));
			cstmt.execute();
		}
		finally {
			JDBCUtil.close(cstmt);
		}
	}

	/**
	 * Returns 1 when blackoutGuid or emdUrl is missing, 0 otherwise. CommandHelper receives
	 * output, and executeCommand writes output[0] on failure.
	 */
	private int validateRuntimeParameters(HashMap commandParameters, String[] output)
	{
		if ((m_blackoutGuid = CommandHelper.getStringParam(commandParameters, BLACKOUTGUID_PARAM, output)) == null) {
			return 1;
		}
		if ((m_emdUrl = CommandHelper.getStringParam(commandParameters, EMDURL_PARAM, output)) == null) {
			return 1;
		}
		return 0;
	}

	public int[] executeCommand(String commandName, HashMap commandParameters, CommandManager manager)
	{
		if (s_log.isInfoEnabled()) {
			s_log.info("stopBlackout: IN executeCommand");
		}
		String[] output = new String[1];
		int errCode = validateRuntimeParameters(commandParameters, output);
		if (errCode > 0) {
			try {
				manager.writeOutput(output[0]);
			}
			// ignore sql errors
			catch (SQLException sqe) {}
			if (s_log.isInfoEnabled()) {
				s_log.info("stopBlackout: Aborting, insufficient params");
			}
			return new int[] { COMMAND_ABORTED, errCode };
		}
		if (s_log.isInfoEnabled()) {
			s_log.info("stopBlackout: about to stop blackout " + m_blackoutGuid);
		}
		Connection conn = null;
		boolean done = false;
		try {
			conn = manager.getConnection();
			String[] errm = new String[1];
			// A false result still leads to a status update and COMMAND_SUCCEEDED; only exceptions
			// change the returned status.
			boolean suc = stopBlackout(conn, manager, m_emdUrl, m_blackoutGuid, errm);
			updateBlackoutJobStatus(conn, manager, suc, errm[0]);
			conn.commit();
			done = true;
			return new int[] { COMMAND_SUCCEEDED, 0 };
		}
		catch (AgentClockSkewException e) {
			if (s_log.isInfoEnabled()) {
				s_log.info("stopBlackout: agent clock skew encountered for timestamp " + m_ts + ", will retry");
			}
			return new int[] {COMMAND_ABORTED, 1};
		}
		catch (SQLException e) {
			if (s_log.isInfoEnabled()) {
				s_log.info("stopBlackout:", e);
			}
			try {
				manager.writeOutput(e.getMessage());
			}
			catch (SQLException sqe) {}
			return new int[] { COMMAND_ABORTED, SQL_ERROR };
		}
		catch (Exception e) {
			if (s_log.isInfoEnabled()) {
				s_log.info("stopBlackout:", e);
			}
			try {
				manager.writeOutput(e.getMessage());
			}
			catch (SQLException sqe) {}
			return new int[] { COMMAND_FAILED, -1 };
		}
		// any uncommitted changes should be rolled back
		finally {
			// done becomes true only after commit, so every other exit path rolls back.
			if (!done) {
				JDBCUtil.forceTransactionRollback(conn);
			}
			if (conn != null) {
				JDBCUtil.close(conn);
			}
		}
	}
}
