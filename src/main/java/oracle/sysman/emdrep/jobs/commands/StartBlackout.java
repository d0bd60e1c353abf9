/*
 * Creates a blackout on an Agent from its stored definition and records the outcome in the
 * repository. executeCommand first calls validateRuntimeParameters, which fills the instance
 * fields that the other methods read, so it must run first. It then calls startBlackout, which
 * reads the blackout's name, start and end times and targets through get_blackout_details and
 * sends the resulting Blackout to the Agent. Next, updateBlackoutJobStatus writes a success or
 * failure state through one of two procedures, chosen by m_processingAdd. All work shares one
 * connection, which is committed only after the status update and is otherwise rolled back.
 */
package oracle.sysman.emdrep.jobs.commands;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.ParseException;
import java.util.HashMap;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.dtd.Blackout;
import oracle.sysman.emSDK.emd.dtd.BlackoutException;
import oracle.sysman.emSDK.emd.dtd.Duration;
import oracle.sysman.emSDK.emd.dtd.Schedule;
import oracle.sysman.emSDK.emd.dtd.Target;
import oracle.sysman.emSDK.job.CommandExecutor;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.xml.sax.SAXException;

/**
 * Class StartBlackout
 * <p>This job will create a blackout on an Agent.
 */
public class StartBlackout implements CommandExecutor
{
	private static final Category s_log = Category.getInstance("em.jobs.commands.StartBlackout");

	private static final String EMDURL_PARAM = "emdUrl";
	private static final String BLACKOUTGUID_PARAM = "blackoutGuid";
	private static final String PROCESSINGADD_PARAM = "processingAdd";
	private String m_emdUrl = null;
	private String m_blackoutGuid = null;
	private boolean m_processingAdd = true;
	/**
	 * Compared with SQLException.getErrorCode() in startBlackout to tell a missing blackout apart
	 * from other database errors; BLACKOUT_NOT_EXIST is the code then passed to log_error.
	 */
	private static final int	NO_DATA_FOUND = 1403;

	private static final int BLACKOUT_NOT_EXIST = 1;

	/**
	 * A failure to log is only warned about and swallowed, so it cannot change the caller's
	 * result. The statement is closed in every case.
	 */
	private void logError(Connection conn, int errorCode, String errorMessage)
	{
		OracleCallableStatement cstmt = null;
		final String sql = "BEGIN MGMT_BLACKOUT_ENGINE.log_error(?, ?); END;";

		try {
			cstmt = (OracleCallableStatement) conn.prepareCall(sql);
			cstmt.setInt(1, errorCode);
			cstmt.setString(2, errorMessage);
			cstmt.execute();
		}
		catch (SQLException e) {
			s_log.warn("StartBlackoutJob: Could not log message: " + errorMessage);
		}
		finally {
			JDBCUtil.close(cstmt);
		}
	}

	/**
	 * Returns true only after the Agent accepts the blackout. A missing blackout and Agent, parse
	 * or XML errors return false, while other database errors propagate. The procedure binds
	 * m_blackoutGuid and m_emdUrl, but the Agent client uses the emdUrl argument.
	 */
	private boolean startBlackout(Connection conn, CommandManager manager, String emdUrl, String blackoutGuid, String[] errorMessage)
	throws SQLException
	{
		OracleCallableStatement cstmt = null;
		ResultSet targetsCursor = null;
		ResultSet blackoutCursor = null;
		String sql = "BEGIN MGMT_BLACKOUT_ENGINE.get_blackout_details(?,?,?,?,?,?); END;";

		try {
			if (s_log.isInfoEnabled()) {
				s_log.info("startBlackout: creating blackout on emd " + emdUrl);
			}

			cstmt = (OracleCallableStatement) conn.prepareCall(sql);
			cstmt.setString(1, m_blackoutGuid);
			cstmt.setString(2, m_emdUrl);
			cstmt.registerOutParameter(3, OracleTypes.CURSOR);
			cstmt.registerOutParameter(4, Types.TIMESTAMP);
			cstmt.registerOutParameter(5, Types.TIMESTAMP);
			cstmt.registerOutParameter(6, OracleTypes.CURSOR);
			cstmt.execute();

			blackoutCursor = (ResultSet) cstmt.getCursor(3);
			String blackoutName = null;
			// If the details cursor has no row, the method returns false and leaves
			// errorMessage[0] unset, so the status update receives null.
			if (!blackoutCursor.next()) {
				s_log.error("startBlackout: unable to get blackout details");
				return false;
			}

			blackoutName = blackoutCursor.getString(1);

			Timestamp startTime = cstmt.getTimestamp(4);
			Timestamp endTime = cstmt.getTimestamp(5);
			// If there is no end time, duration stays -1 and no Duration is set. Otherwise it is
			// the span in whole seconds: a 10:00:00 start and 10:05:30 end give 330, and equal
			// times give 0, which is raised to 1 so a Duration is still sent.
			int duration = -1;
			if (endTime != null) {
				duration = (int) ((endTime.getTime() - startTime.getTime()) / 1000);
				if (duration == 0) {
					duration = 1;
				}
			}
			// Each row holds target name in column 1 and type in column 2, which the Target
			// constructor takes in the reverse order.
			targetsCursor = (ResultSet) cstmt.getCursor(6);
			Blackout blackout = new Blackout();
			Schedule schedule = new Schedule();
			schedule.setStartDateTime(Schedule.getDateString(startTime), Schedule.getTimeString(startTime));
			if (duration > 0) {
				Duration _duration = new Duration();
				_duration.setTimeUnit("Sec");
				_duration.setTimeLength(duration);
				schedule.setDuration(_duration);
			}
			blackout.setGUID(m_blackoutGuid);
			blackout.setName(blackoutName);
			blackout.addSchedule(schedule);
			blackout.setConsoleCreated(true);
			while (targetsCursor.next()) {
				String targetName = targetsCursor.getString(1);
				String targetType = targetsCursor.getString(2);
				blackout.addTarget(new Target(targetType, targetName));
			}
			EMDClient clnt = EMDClient.createRemoteEMDClient(emdUrl);
			clnt.setBlackout(blackout);
			if (s_log.isInfoEnabled()) {
				s_log.info("startBlackout: successfully created blackout on emd url " + emdUrl);
			}
			return true;
		}
		catch (SQLException e) {
			// NO_DATA_FOUND is logged and reported as failure rather than thrown, so the job
			// status can still be updated and committed.
			if (e.getErrorCode() == NO_DATA_FOUND) {
				logError(conn, BLACKOUT_NOT_EXIST, "StartBlackoutJob: Blackout does not exist");
				s_log.warn("startBlackout: Blackout " + blackoutGuid + " does not exist!");
				return false;
			}
			throw e;
		}
		catch (java.text.ParseException e) {
			errorMessage[0] = e.getMessage();
			if (s_log.isInfoEnabled()) {
				s_log.info("startBlackout: unable to start blackout on emd " + emdUrl, e);
			}
			return false;
		}
		catch (CommException e) {
			errorMessage[0] = e.getMessage();
			if (s_log.isInfoEnabled()) {
				s_log.info("startBlackout: unable to start blackout on emd " + emdUrl, e);
			}
			return false;
		}
		catch (org.xml.sax.SAXException e) {
			errorMessage[0] = e.getMessage();
			if (s_log.isInfoEnabled()) {
				s_log.info("startBlackout: unable to start blackout on emd " + emdUrl, e);
			}
			return false;
		}
		catch (BlackoutException e) {
			errorMessage[0] = e.getMessage();
			if (s_log.isInfoEnabled()) {
				s_log.info("startBlackout: unable to start blackout on emd " + emdUrl, e);
			}
			return false;
		}
		finally {
			// Both cursors and the statement are closed whether the method returns or throws.
			JDBCUtil.close(blackoutCursor);
			JDBCUtil.close(cstmt, targetsCursor);
		}
	}

	/**
	 * Writes the outcome for the blackout and emd pair. When adding, it uses state 2 for success
	 * and 1 for failure through update_start_job_status. Otherwise it uses 5 and 4 through
	 * process_stop_blackout.
	 */
	private void updateBlackoutJobStatus(Connection conn, CommandManager manager, boolean status, String errorMessage)
	throws SQLException
	{
		CallableStatement cstmt = null;
		String startJobSql = "BEGIN MGMT_BLACKOUT_ENGINE.update_start_job_status(?,?,?,?); END;";
		String stopJobSql = "BEGIN MGMT_BLACKOUT_ENGINE.process_stop_blackout(?,?,?,?,?); END;";
		String sql = null;
		int state;
		if (m_processingAdd) {
			sql = startJobSql;
			state = status ? 2 : 1;
		} else {
			sql = stopJobSql;
			state = status ? 5 : 4;
		}
		try {

			cstmt = conn.prepareCall(sql);
			cstmt.setString(1, m_blackoutGuid);
			cstmt.setString(2, m_emdUrl);
			cstmt.setInt(3, state);
			cstmt.setString(4, errorMessage);
			// Only the stop procedure takes a fifth, timestamp argument, which is bound to null
			// here.
			if (!m_processingAdd)
				cstmt.setTimestamp(5,null);
			cstmt.execute();
		}
		finally {
			JDBCUtil.close(cstmt);
		}
	}

	/**
	 * Returns 1 if either required string parameter is absent, 0 otherwise. output is handed to
	 * CommandHelper, and output[0] is what executeCommand writes on failure. processingAdd falls
	 * back to the field's current value, true on a fresh instance.
	 */
	private int validateRuntimeParameters(HashMap commandParameters, String[] output)
	{
		if ((m_blackoutGuid = CommandHelper.getStringParam(commandParameters, BLACKOUTGUID_PARAM, output)) == null) {
			return 1;
		}
		if ((m_emdUrl = CommandHelper.getStringParam(commandParameters, EMDURL_PARAM, output)) == null) {
			return 1;
		}
		m_processingAdd = CommandHelper.getBooleanParam(commandParameters, PROCESSINGADD_PARAM, m_processingAdd);
		return 0;
	}

	public int[] executeCommand(String commandName, HashMap commandParameters, CommandManager manager)
	{
		if (s_log.isInfoEnabled()) {
			s_log.info("startBlackout: IN executeCommand");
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
				s_log.info("startBlackout: Aborting, insufficient params");
			}
			return new int[] { COMMAND_ABORTED, errCode };
		}
		if (s_log.isInfoEnabled()) {
			s_log.info("startBlackout: validated parameters");
		}
		Connection conn = null;
		boolean done = false;
		try {
			conn = manager.getConnection();
			String[] errm = new String[1];
			// A false result is not a command failure. It is recorded through the status update,
			// and the command still returns COMMAND_SUCCEEDED once committed.
			boolean stat = startBlackout(conn, manager, m_emdUrl, m_blackoutGuid, errm);
			updateBlackoutJobStatus(conn, manager, stat, errm[0]);
			conn.commit();
			done = true;
			return new int[] { COMMAND_SUCCEEDED, 0 };
		}
		catch (SQLException e) {
			if (s_log.isInfoEnabled()) {
				s_log.info("startBlackout:", e);
			}
			try {
				manager.writeOutput(e.getMessage());
			}
			catch (SQLException sqe) {}
			return new int[] { COMMAND_ABORTED, SQL_ERROR };
		}
		catch (Exception e) {
			if (s_log.isInfoEnabled()) {
				s_log.info("startBlackout:", e);
			}
			try {
				manager.writeOutput(e.getMessage());
			}
			catch (SQLException sqe) {}
			return new int[] { COMMAND_FAILED, -1 };
		}
		// any uncommitted changes should be rolled back
		finally {
			// done is set only after commit, so every early exit rolls back the status update.
			if (!done) {
				JDBCUtil.forceTransactionRollback(conn);
			}
			if (conn != null) {
				JDBCUtil.close(conn);
			}
		}
	}
}
