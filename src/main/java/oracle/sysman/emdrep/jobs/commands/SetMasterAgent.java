/*
 * Job command that makes the agent at the emd_url parameter the master for one target, acting only
 * when the repository's mgmt_targets row for that target names the same URL. executeCommand
 * validates the parameters into the instance fields and checks the repository URL with
 * getCurrEmdUrl. It then loads the target's started blackouts with getActiveBlackouts and calls
 * setMasterAgent, which pushes them to the agent and, in OMS-mediated mode, makes it master and
 * discards its state. The fields are filled per run, so validateRuntimeParameters must run before
 * the other instance methods.
 */
package oracle.sysman.emdrep.jobs.commands;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Vector;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.NoSuchTargetException;
import oracle.sysman.emSDK.emd.comm.OperationException;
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

public class SetMasterAgent implements CommandExecutor
{
	private static final Category s_log = Category.getInstance("em.jobs.commands.SetMasterAgent");

	private static final String TARGETNAME_PARAM 		= "target_name";
	private static final String TARGETTYPE_PARAM 		= "target_type";
	private static final String TARGETGUID_PARAM 		= "target_guid";
	private static final String MONITORINGMODE_PARAM	= "monitoring_mode";
	private static final String EMDURL_PARAM 			= "emd_url";
	private static final String TIMESTAMP_PARAM 		= "timestamp"; /* Pass & Parse */
	private static final String GET_EMD_URL_SQL 		= "SELECT emd_url FROM mgmt_targets WHERE target_name=?    AND target_type=? ";

	/* Blackout JOB STATE */
	private static final int  BLK_JSTATE_STARTED 	= 2;
	/**
	 * Lists the GUIDs of blackouts whose flat-target row has job_status 2, the same value as
	 * BLK_JSTATE_STARTED. The GUID parameter goes through HEXTORAW, so it must be a hex string.
	 */
	private static final String ACTIVE_BLACKOUTS_SQL = "SELECT blackout_guid FROM mgmt_blackout_flat_targets " +
						"WHERE job_status = 2 AND target_guid=HEXTORAW(?)";

	/**
	 * Only this mode triggers the master flag and the state discard in setMasterAgent; mode 2 or
	 * any other parsed value skips that step.
	 */
	private static final int OMS_MEDIATED_MONITORING = 1;
	private static final int AGENT_MEDIATED_MONITORING = 2;

	private String	m_emdUrl	  	= null;
	private String	m_currEmdUrl  	= null;
	private String	m_targetName  	= null;
	private String	m_targetType  	= null;
	private String  m_targetGuid    = null;
	/**
	 * Keeps the default of 1 until validateRuntimeParameters parses monitoring_mode.
	 */
	private int		m_monitoringMode = OMS_MEDIATED_MONITORING;
	private Date	m_ts 		  	= null;
	/**
	 * Stays null when getActiveBlackouts finds no rows, which setMasterAgent treats as nothing to
	 * recreate.
	 */
	private Vector	m_blackoutGuids;

	/**
	 * Oracle's no-data-found error code; startBlackout reads it as a blackout that no longer
	 * exists, not as a failure.
	 */
	private static final int NO_DATA_FOUND 		= 1403;
	private static final int BLACKOUT_NOT_EXIST = 1;
	
	/**
	 * Reads one blackout's name, start and end times and targets through
	 * MGMT_BLACKOUT_ENGINE.get_blackout_details, then sends an equivalent Blackout to the agent at
	 * emdUrl. Returns true only after the agent accepts it. Returns false when the details cursor
	 * is empty or on the no-data-found error. It also returns false on parse, communication, SAX
	 * or blackout errors, and in those cases writes the message into errorMessage[0], so the array
	 * needs at least one slot. Any other SQLException propagates.
	 */
	public static boolean startBlackout(Connection conn,
			String emdUrl,
			String blackoutGuid,
			String[] errorMessage) throws SQLException
	{
		OracleCallableStatement cstmt = null;
		ResultSet targetsCursor 	  = null;
		ResultSet blackoutCursor 	  = null;

		final String sql =
			"BEGIN MGMT_BLACKOUT_ENGINE.get_blackout_details(?,?,?,?,?,?,?); END;";
		try {
			if (s_log.isDebugEnabled()) {
				s_log.debug("SetMasterAgent: creating blackout on emd " + emdUrl);
			}
			cstmt = (OracleCallableStatement)conn.prepareCall(sql);
			cstmt.setString(1, blackoutGuid);
			cstmt.setString(2, emdUrl);
			cstmt.registerOutParameter(3, OracleTypes.CURSOR);
			cstmt.registerOutParameter(4, java.sql.Types.TIMESTAMP);
			cstmt.registerOutParameter(5, java.sql.Types.TIMESTAMP);
			cstmt.registerOutParameter(6, OracleTypes.CURSOR);
			// Parameter 7 is an input: the started job state is passed in, not read back.
			cstmt.setInt(7, BLK_JSTATE_STARTED);
			cstmt.execute();
			// Only the first row of this cursor is used, and only its first column, the blackout
			// name.
			blackoutCursor = (ResultSet)cstmt.getCursor(3);

			String blackoutName = null;
			if (blackoutCursor.next()) {
				blackoutName = blackoutCursor.getString(1);
			} else {
				s_log.error("SetMasterAgent: unable to get blackout details");
				return false;
			}
			/* get start time and end time */
			Timestamp startTime = cstmt.getTimestamp(4);
			// Position 5 is registered and read as a timestamp. A null end time
			// leaves duration at -1.
			Timestamp endTime = cstmt.getTimestamp(5);

			// Whole seconds between start and end, e.g. 09:00:00 to 10:30:00 gives 5400.
			int duration = -1;
			if (endTime != null) {
				duration = (int)((endTime.getTime() - startTime.getTime())/1000);
			}

			targetsCursor = (ResultSet)cstmt.getCursor(6);

			Blackout blackout = new Blackout();

			Schedule schedule = new Schedule();
			schedule.setStartDateTime(
					Schedule.getDateString(startTime),
					Schedule.getTimeString(startTime));
			// A zero or negative duration, or the -1 left by a missing end time, sends a schedule
			// with only a start time.
			if (duration > 0) {
				Duration blackoutDuration = new Duration();
				blackoutDuration.setTimeUnit("Sec");
				blackoutDuration.setTimeLength(duration);
				schedule.setDuration(blackoutDuration);
			}

			blackout.setGUID(blackoutGuid);
			blackout.setName(blackoutName);
			blackout.addSchedule(schedule);
			blackout.setConsoleCreated(true);

			/*add targets */
			while (targetsCursor.next()) {
				// Column 1 is the target name and column 2 the type; the Target constructor takes
				// the type first.
				String targetName = targetsCursor.getString(1);
				String targetType = targetsCursor.getString(2);
				blackout.addTarget(new Target(targetType, targetName));
			}

			/* create blackout on the remote side */
			EMDClient clnt = EMDClient.createRemoteEMDClient(emdUrl);
			// Runs only after every target is added; a failure here lands in the catches below and
			// yields false.
			clnt.setBlackout(blackout);

			if (s_log.isDebugEnabled()) {
				s_log.debug("SetMasterAgent: successfully created blackout on emd url " + emdUrl);
			}
			return true;

		} catch (SQLException e) {
			/* no data found means the blackout no longer exists */
			if (e.getErrorCode() != NO_DATA_FOUND) {
				throw e;
			} else {
				s_log.warn("SetMasterAgent: " + blackoutGuid + " does not exist!");
				return false;
			}
		} catch (ParseException e) {
			errorMessage[0] = e.getMessage();
			if (s_log.isInfoEnabled()) {
				s_log.info("SetMasterAgent: unable to start blackout on emd " +
						emdUrl, e);
			}
		} catch (CommException e) {
			errorMessage[0] = e.getMessage();
			if (s_log.isInfoEnabled()) {
				s_log.info("SetMasterAgent: unable to start blackout on emd " +
						emdUrl, e);
			}
		} catch (SAXException e) {
			errorMessage[0] = e.getMessage();
			if (s_log.isInfoEnabled()) {
				s_log.info("SetMasterAgent: unable to start blackout on emd " +
						emdUrl, e);
			}
		} catch (BlackoutException e) {
			errorMessage[0] = e.getMessage();
			if (s_log.isInfoEnabled()) {
				s_log.info("SetMasterAgent: unable to start blackout on emd " +
						emdUrl, e);
			}
		} finally {
			JDBCUtil.close(blackoutCursor);
			JDBCUtil.close(cstmt, targetsCursor);
		}

		return false;
	}

	/**
	 * Works in a fixed order. getTarget runs first, so a target the agent lacks throws
	 * NoSuchTargetException, which ends the job without error. Old blackouts are then removed, and
	 * failures there are logged and ignored. Each active repository blackout is then recreated,
	 * ignoring startBlackout's result. Last, in OMS-mediated mode only, the agent is flagged
	 * master and its state is discarded with m_ts. OperationException code 7 is swallowed; other
	 * codes and other exceptions reach executeCommand.
	 */
	private void setMasterAgent (Connection conn,
			CommandManager manager) throws Exception
			{
		if (s_log.isInfoEnabled()) {
			s_log.info ("SetMasterAgent: contacting emd to enable target " +
					m_emdUrl + " for the target: " +
					m_targetName + ":" + m_targetType);
		}

		try {
			EMDClient clnt = EMDClient.createRemoteEMDClient(m_emdUrl);

			//Get the target first. If the target does not exist,then exception will be thrown
			// else SetMasterAgent will succeed!!
			clnt.getTarget(m_targetType, m_targetName);

			try {
				/* delete old blackouts */
				Blackout[] oldBlackouts = clnt.getBlackouts(m_targetType, m_targetName);
				if (s_log.isDebugEnabled()) {
					s_log.debug("SetMasterAgent: Deleting old blackouts");
				}
				if (oldBlackouts != null) {
					if (s_log.isDebugEnabled()) {
						s_log.debug("SetMasterAgent: old blackout count = " +
								oldBlackouts.length);
					}
					// Each old blackout is removed by GUID; the returned message is only logged,
					// never checked.
					for (int i = 0; i < oldBlackouts.length; i++) {
						String errMsg = clnt.removeBlackout(oldBlackouts[i].getGUID());
						if (s_log.isDebugEnabled()) {
							s_log.debug("Ignoring removeBlackout message " + errMsg);
						}
					}
				}
			} catch (Exception e) {
                if (s_log.isInfoEnabled()) {
                    s_log.info("Ignoring an exception when deleting existing blackouts");
                    s_log.info(e);
                }
			}

			if (s_log.isDebugEnabled()) {
				s_log.info("SetMasterAgent: Setting active  blackouts");
			}
			if (m_blackoutGuids != null) {
				if (s_log.isDebugEnabled()) {
					s_log.info("SetMasterAgent: active blackout count = " +
							m_blackoutGuids.size());
				}
				/*
				 * The return value is ignored
				 */
				String errm[] = new String[1];
				// errm is shared by every call, so it holds only the last message written, if any.
				for (int i=0; i<m_blackoutGuids.size(); i++) {
					startBlackout(conn,
							m_emdUrl, (String)m_blackoutGuids.elementAt(i),
							errm);
				}
			}

			/* do the discard thing --
			 ASSUMPTION - the target exists and hence discard should succeed */
			if (m_monitoringMode == OMS_MEDIATED_MONITORING) {
				if (s_log.isDebugEnabled()) {
					s_log.debug("SetMasterAgent: Discarding the state");
				}
				clnt.setMasterAgentStatusForTarget(m_targetType, m_targetName, true);
				clnt.discardState(m_targetType, m_targetName, true, m_ts);
			}
			
			if(s_log.isInfoEnabled()){
				s_log.info("SetMasterAgent: Done");
			}

		} catch (NoSuchTargetException e) {
			s_log.warn(m_targetName
					+ " does not exist on the agent side;"
					+ "Terminating the master agent switch job");
		} catch (OperationException e) {
			if (s_log.isInfoEnabled()) {
				s_log.info(e);
			}
			// Only error code 7 is logged and ignored; any other OperationException code is
			// rethrown.
			if (e.getErrCode() == 7) {
				s_log.info("OperationException: target " +
						m_targetName + ":" + m_targetType +
						" does not exist (ignored)");
			} else {
				throw e;
			}
		}
			}

	/**
	 * Appends each GUID the query returns for m_targetGuid to m_blackoutGuids, creating the Vector
	 * only on the first row. Needs m_targetGuid set first. The statement and result set are closed
	 * even when the query fails.
	 */
	private void getActiveBlackouts(Connection conn) throws SQLException {
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try {
			stmt = conn.prepareStatement(ACTIVE_BLACKOUTS_SQL);
			stmt.setString(1, m_targetGuid);
			rs = stmt.executeQuery();
			while(rs.next()) {
				if (m_blackoutGuids == null) {
					m_blackoutGuids = new Vector();
				}
				m_blackoutGuids.addElement(rs.getString(1));
			}
			if (s_log.isDebugEnabled()) {
				s_log.info("SetMasterAgent: blackout count = " +
						(m_blackoutGuids == null ? 0 : m_blackoutGuids.size()));
			}
		} finally {
			JDBCUtil.close(rs);
			JDBCUtil.close(stmt);
		}
	}

	/**
	 * Returns the emd_url of the first matching mgmt_targets row, or null when none match, which
	 * callers read as the target being absent from the repository. SetStandbyAgent calls this same
	 * lookup.
	 */
	public static String getCurrEmdUrl (Connection conn,
			String targetName,
			String targetType) throws SQLException
			{
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try {
			stmt = conn.prepareStatement(GET_EMD_URL_SQL);
			stmt.setString (1, targetName);
			stmt.setString (2, targetType);
			rs = stmt.executeQuery();
			if(!rs.next()) {
				return null;
			} else {
				return rs.getString(1);
			}
		} finally {
			JDBCUtil.close(rs);
			JDBCUtil.close(stmt);
		}
			}

	/**
	 * Reads emd_url, target_name, target_type, target_guid, timestamp and then monitoring_mode
	 * into the fields. Returns 1 at the first missing or bad value, so later fields keep their
	 * earlier values, and 0 when all are set. For name, type, GUID and timestamp it writes its own
	 * message into output[0], so output needs at least one slot.
	 */
	private int validateRuntimeParameters(HashMap commandParameters,
			String[] 	   output)
	{
		if((m_emdUrl = CommandHelper.getStringParam(commandParameters, EMDURL_PARAM,
				output)) == null ) {
			if(s_log.isInfoEnabled()) {
				s_log.info("SetMasterAgent: "+EMDURL_PARAM + " not found");
			}
			return 1;
		}
		if((m_targetName = CommandHelper.getStringParam(commandParameters, TARGETNAME_PARAM,
				output)) == null ) {
			output[0] = "parameter " + TARGETNAME_PARAM + " not specified";
			if(s_log.isInfoEnabled()) {
				s_log.info("SetMasterAgent: "+output[0]);
			}
			return 1;
		}
		if((m_targetType = CommandHelper.getStringParam(commandParameters, TARGETTYPE_PARAM,
				output)) == null ) {
			output[0] = "parameter " + TARGETTYPE_PARAM + " not specified";
			if(s_log.isInfoEnabled()) {
				s_log.info("SetMasterAgent: "+output[0]);
			}
			return 1;
		}

		if((m_targetGuid = CommandHelper.getStringParam(commandParameters, TARGETGUID_PARAM,
				output)) == null ) {
			output[0] = "parameter " + TARGETGUID_PARAM + " not specified";
			if(s_log.isInfoEnabled()) {
				s_log.info("SetMasterAgent: "+output[0]);
			}
			return 1;
		}

		String tsString = null;
		if((tsString = (String)commandParameters.get(TIMESTAMP_PARAM)) != null) {
			
			/*
			 * 12 hour clock
			 */
			SimpleDateFormat df = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a");
			try {
				// The parse overload that takes a ParsePosition returns null instead of throwing
				// on bad input, so a malformed timestamp is rejected here too.
				m_ts = df.parse(tsString, new ParsePosition(0));
				if (m_ts == null) {
					s_log.warn("SetMasterAgent: Incorrectly formatted string: " + tsString);
					return 1;
				}
			} catch (Exception e) {
				s_log.warn("SetMasterAgent: Incorrectly formatted string: ", e);
				return 1;
			}

			String monModeStr = null;
			// monitoring_mode is read only when a timestamp is present and has parsed.
			if((monModeStr = CommandHelper.getStringParam(commandParameters, MONITORINGMODE_PARAM,
					output)) == null ) {
				if(s_log.isInfoEnabled()) {
					s_log.info("SetMasterAgent: "+MONITORINGMODE_PARAM + " not found");
				}
				return 1;
			}

			m_monitoringMode = Integer.parseInt(monModeStr);
		} else {
			output[0] = "parameter " + TIMESTAMP_PARAM + " not specified";
			if(s_log.isInfoEnabled()) {
				s_log.info("SetMasterAgent: "+output[0]);
			}
			return 1;
		}
		return 0;
	}


	/**
	 * Returns a status and error code pair. Missing parameters write their message and abort with
	 * 1. The job completes as succeeded without contacting the agent when the target is absent
	 * from the repository or its repository URL differs from emd_url. A CommException aborts with
	 * 1 without writing output; any other exception writes its message and aborts with 1.
	 */
	public int[] executeCommand(String commandName,
			HashMap 	  commandParameters,
			CommandManager    manager)
	{
		if(s_log.isInfoEnabled())
			s_log.info("SetMasterAgent: IN executeCommand");

		String[] output = new String[1];

		int errCode = validateRuntimeParameters(commandParameters, output);

		if (errCode > 0) {
			try {
				manager.writeOutput(output[0]);
			} catch (java.sql.SQLException sqe) {
			}
			if(s_log.isInfoEnabled())
				s_log.info("SetMasterAgent: Aborting, insufficient params");
			return new int[] {COMMAND_ABORTED,errCode};
		}

		if(s_log.isInfoEnabled())
			s_log.info("SetMasterAgent: validated parameters");

		Connection conn = null;
		boolean done = false;
		try {
			conn = manager.getConnection();
			m_currEmdUrl = getCurrEmdUrl(conn, m_targetName, m_targetType);
			
			if (m_currEmdUrl == null) {
				s_log.warn(m_targetName +
						": target does not exist in the repository");
				/*
				 * Complete the job, no point in retrying
				 */
				return new int[] {COMMAND_SUCCEEDED, 0};
			} else {
				if (s_log.isDebugEnabled()) {
					s_log.debug(m_targetName + " : target exists " +
							"in the repository; curr master = " + m_currEmdUrl);
				}
				/* SIGNAL THE MASTER AGENT CHANGE ONLY IF m_currEmdUrl == m_emdUrl */
				if (!m_currEmdUrl.equals(m_emdUrl)) {
					if (s_log.isDebugEnabled()) {
						s_log.debug(m_emdUrl + " is the current master; " +
								" this is an old master job");
					}
					/*
					 * Complete the job, no point in retrying
					 */
					return new int[] {COMMAND_SUCCEEDED, 0};
				}
			}
			if (s_log.isInfoEnabled()) {
				s_log.info("SetMasterAgent: fetching active blackouts");
			}
			// Blackouts are read before the agent is contacted so setMasterAgent can recreate them
			// there.
			getActiveBlackouts(conn);
			if (s_log.isInfoEnabled()) {
				s_log.info("SetMasterAgent: setting master agent");
			}
			setMasterAgent(conn, manager);

			conn.commit();
			done = true;
			return new int[] {COMMAND_SUCCEEDED, 0};
		} catch(CommException e) {
			if(s_log.isDebugEnabled()) {
				s_log.debug("Ignoring comm exception");
			}
			return new int[] {COMMAND_ABORTED, 1};
		}
		catch (Exception e) {
			try {
				manager.writeOutput(e.getMessage());
			} catch (java.sql.SQLException sqe) {}
			s_log.warn(e.getClass() + "::" + e.getMessage());
			s_log.warn("SetMasterAgent: Failed to SetMasterAgent: ", e);
			return new int[] {COMMAND_ABORTED,1};
		} finally {
			// done is true only after commit, so every other exit, including the early succeeded
			// returns, rolls back before the connection closes.
			if (!done && conn != null) {
				JDBCUtil.forceTransactionRollback(conn);
			}
			if (conn != null) {
				JDBCUtil.close(conn);
			}
		}
	}
}
