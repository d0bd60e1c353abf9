/*
 * Job command that tells the agent at emd_url it is no longer master for one target and discards
 * its state. It acts only when the repository's current URL for the target, looked up with
 * SetMasterAgent.getCurrEmdUrl, differs from emd_url. executeCommand validates the parameters into
 * the instance fields, makes that check, then calls setStandbyAgent. Unlike SetMasterAgent it
 * needs no target GUID or monitoring mode and touches no blackouts.
 */
package oracle.sysman.emdrep.jobs.commands;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.NoSuchTargetException;
import oracle.sysman.emSDK.emd.comm.OperationException;
import oracle.sysman.emSDK.job.CommandExecutor;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class SetStandbyAgent implements CommandExecutor
{
	private static final Category s_log  = Category.getInstance("em.jobs.commands.SetStandbyAgent");

	private static final String TARGETNAME_PARAM 		= "target_name";
	private static final String TARGETTYPE_PARAM 		= "target_type";
	private static final String TIMESTAMP_PARAM			= "timestamp";	/* Pass & Parse */
	private static final String EMDURL_PARAM			= "emd_url";

	private String m_emdUrl		  	 = null;
	private String m_currEmdUrl  	 = null;
	private String m_targetName 	 = null;
	private String m_targetType      = null;
	/**
	 * Parsed from the timestamp parameter and passed to discardState.
	 */
	private Date   m_ts 			 = null;

	/**
	 * Clears the agent's master flag first, then calls getTarget, so a target the agent lacks
	 * throws before discardState runs. NoSuchTargetException is logged and the method returns
	 * normally. OperationException code 7 is ignored and other codes are rethrown; any other
	 * exception reaches executeCommand.
	 */
	private void setStandbyAgent(Connection conn) throws Exception
	{
		if (s_log.isInfoEnabled()) {
			s_log.info("SetStandbyAgent: contacting emd to enable target " +
                        m_emdUrl + " for the target: " + m_targetName + ":" +
                        m_targetType);
		}

		try {
			EMDClient clnt = EMDClient.createRemoteEMDClient (m_emdUrl);
			/* do the standby thing */
			clnt.setMasterAgentStatusForTarget(m_targetType,m_targetName,false);
			// If the target does not exist, getTarget throws an exception
			clnt.getTarget(m_targetType, m_targetName);
			clnt.discardState (m_targetType, m_targetName, true, m_ts);
			
			if(s_log.isInfoEnabled()){
				s_log.info("SetStandbyAgent: Done");
			}
		} catch (NoSuchTargetException e) {
			s_log.warn(m_targetName
					+ " does not exist on the agent side;"
					+ "Terminating the standby agent switch job");
		} catch(OperationException e) {
			if(s_log.isInfoEnabled()) {
				s_log.info(e);
			}
			if ( e.getErrCode() ==  7) {
				s_log.info("OperationException: target " + m_targetName + ":" +
                            m_targetType + " does not exist (ignored)");
			} else {
				throw e;
			}
		}
	}

	/**
	 * Sets m_emdUrl, m_targetName, m_targetType and m_ts in that order. Returns 1 at the first
	 * missing or malformed value and 0 when all four are set; output needs at least one slot for
	 * the messages.
	 */
	private int validateRuntimeParameters(HashMap commandParameters,
			String[] 	   output)
	{
		if((m_emdUrl = CommandHelper.getStringParam(commandParameters, EMDURL_PARAM,
				output)) == null ) {
			if(s_log.isInfoEnabled()) {
				s_log.info("SetStandbyAgent: "+EMDURL_PARAM + " not found");
			}
			return 1;
		}
		if((m_targetName = CommandHelper.getStringParam(commandParameters, TARGETNAME_PARAM,
				output)) == null ) {
			output[0] = "parameter " + TARGETNAME_PARAM + " not specified";
			if(s_log.isInfoEnabled()) {
				s_log.info("SetStandbyAgent: "+output[0]);
			}
			return 1;
		}
		
		if((m_targetType = CommandHelper.getStringParam(commandParameters, TARGETTYPE_PARAM,
				output)) == null ) {
			output[0] = "parameter " + TARGETTYPE_PARAM + " not specified";
			if(s_log.isInfoEnabled()) {
				s_log.info("SetStandbyAgent: "+output[0]);
			}
			return 1;
		}

		String tsString = null;
		if ((tsString = (String)commandParameters.get(TIMESTAMP_PARAM)) != null) {
			/*
			 * 12 hour clock
			 */
			SimpleDateFormat df = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a");
			try {
				// This parse overload returns null instead of throwing, so a bad timestamp is
				// rejected here too.
				m_ts = df.parse(tsString, new ParsePosition(0));
				// Parsing stops at the first character outside the pattern, so text after a valid
				// prefix is not rejected.
				if (m_ts == null) {
					s_log.warn("SetStandbyAgent: Incorrectly formatted string: " + tsString);
					return 1;
				}
			} catch (Exception e) {
				s_log.warn("SetStandbyAgent: Incorrectly formatted string: ", e);
				return 1;
			}
		} else {
			output[0] = "parameter " + TIMESTAMP_PARAM + " not specified";
			if(s_log.isInfoEnabled()) {
				s_log.info("SetStandbyAgent: "+output[0]);
			}
			return 1;
		}
		return 0;
	}


	/**
	 * Returns a status and error code pair. Missing parameters write their message and abort with
	 * 1. The job completes as succeeded without contacting the agent when the target is absent
	 * from the repository or its repository URL equals emd_url. A CommException aborts with 1
	 * without writing output; any other exception writes its message and aborts with 1.
	 */
	public int[] executeCommand(String commandName,
			HashMap 	  commandParameters,
			CommandManager    manager)
	{
		if(s_log.isInfoEnabled())
			s_log.info("SetStandbyAgent: IN executeCommand");

		String[] output = new String[1];

		int errCode = validateRuntimeParameters(commandParameters, output);

		if (errCode > 0) {
			try {
				manager.writeOutput(output[0]);
			} catch (java.sql.SQLException sqe) {
			}
			if(s_log.isInfoEnabled())
				s_log.info("SetStandbyAgent: Aborting, insufficient params");
			return new int[] {COMMAND_ABORTED,errCode};
		}

		if(s_log.isInfoEnabled())
			s_log.info("SetStandbyAgent: validated parameters");

		Connection conn = null;
		boolean done = false;
		try {
			conn = manager.getConnection();
			// Uses the master job's lookup, so both jobs judge whether they are current by the
			// same mgmt_targets row.
			m_currEmdUrl = SetMasterAgent.getCurrEmdUrl(conn, m_targetName,m_targetType);
			if (m_currEmdUrl == null) {
				s_log.warn(m_targetName +
						": target does not exist in the repository");
				/*
				 * complete the job
				 * no use in retrying.
				 */
				return new int[] {COMMAND_SUCCEEDED, 0};
			} else {
				if (s_log.isDebugEnabled()) {
					s_log.debug(m_targetName +
							" : target exists " +
							"in the repository; curr master = " + m_currEmdUrl);
				}
				/* SIGNAL THE MASTER AGENT CHANGE ONLY IF m_currEmdUrl != m_emdUrl */
				if (m_currEmdUrl.equals(m_emdUrl)) {
					if (s_log.isDebugEnabled()) {
						s_log.debug(m_emdUrl + " is the current master; " +
								" this is an old standby job");
					}
					/*
					 * Complete the job, no point in retrying
					 */
					return new int[] {COMMAND_SUCCEEDED, 0};
				}
			}

			// Reached only when the repository names another agent as master for this target.
			setStandbyAgent(conn);
			conn.commit();
			done = true;
			return new int[] {COMMAND_SUCCEEDED, 0};
		} catch(CommException e) {
			if(s_log.isDebugEnabled()) {
				s_log.debug("Ignoring comm exception");
			}
			return new int[] {COMMAND_ABORTED, 1};
		} catch (Exception e) {
			try {
				manager.writeOutput(e.getMessage());
			} catch (java.sql.SQLException sqe) {}
			s_log.warn(e.getClass() + "::" + e.getMessage());
			s_log.warn("SetStandbyAgent: Failed to SetStandbyAgent: " +
                        e.getMessage());
			return new int[] {COMMAND_ABORTED,1};
		} finally {
			// done is set only after commit, so every other exit, including the early succeeded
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
