package oracle.sysman.emdrep.jobs.commands;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;
import java.util.HashMap;

import oracle.sql.CLOB;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.RemoteOperationException;
import oracle.sysman.emSDK.job.CommandExecutor;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.StringUtil;

import org.apache.log4j.Category;

/**
 * Submits a remote operation request into the queue, or locally executes
 * remote operation synchronously.
 */
public class RemoteOp implements CommandExecutor
{
	/**
	 * This private member denotes the tracing category for this module
	 */
	private static final Category			s_log					= Category.getInstance("em.jobs");

	/**
	 * Name of token denoting the parameter which is the remote command to be
	 * executed.
	 */
	protected static final String		REMOTECOMMAND_PARAM = "remoteCommand";
	/**
	 * Name of token denoting the variable length parameter list denoting
	 * arguments to the remoted command.
	 */
	protected static final String		ARGS_PARAM				= "args";

	/**
	 * Name of token denoting the name of the target on which to run the remote
	 * command
	 */
	protected static final String		TARGETNAME_PARAM		= "targetName";

	/**
	 * Name of token denoting the target type of the target on which to run the
	 * remote command
	 */
	protected static final String		TARGETTYPE_PARAM		= "targetType";

	/**
	 * Name of token denoting exit codes of the command which are to be
	 * construed as success.
	 */
	protected static final String		SUCESSSTATUS_PARAM	= "successStatus";

	/**
	 * Name of token denoting exit codes of the command (used when no
	 * successStatus is given) which are to be construed as failure.
	 */
	protected static final String		FAILURESTATUS_PARAM	= "failureStatus";

	/**
	 * Name of token denoting the username to be used on remote target during
	 * launching of the command.
	 */
	protected static final String		USERNAME_PARAM			= "username";

	/**
	 * Name of token denoting the password to be used on remote target during
	 * launching of the command.
	 */
	protected static final String		PASSWORD_PARAM			= "password";

	/**
	 * Name of token denoting the boolean parameter which indicates whether
	 * command should be executed synchronously
	 */
	protected static final String		EXECSYNCHRONOUS_PARAM	= "executeSynchronous";

	/**
	 * Name of token denoting the output type parameter
	 */
	protected static final String		OUTPUTTYPE_PARAM		= "outputType";

	/** Name of token denoting an optional input parameter. */
	protected static final String		INPUT_PARAM				= "input";

	/**
	 * Name of token denoting an optional large input parameter.
	 * This parameter represents the name of the large parameter stored for the job.
	 */
	protected static final String		LARGE_INPUT_PARAM		= "largeInputParam";

	/** The remote command to be executed */
	protected String										m_remoteCommand			= null;

	/** The fixed arguments to the remote command being executed */
	protected String[]									m_args					= new String[0];

	/** The target name being acted upon */
	protected String										m_targetName				= null;

	/** The target type being acted upon */
	protected String										m_targetType				= null;

	/** The resulting exit codes which are to be construed as success */
	protected String										m_successCodes			= null;

	/** The resulting exit codes which are to be construed as failure */
	protected String										m_failureCodes			= null;

	/** The username to be used on target during launch */
	protected String										m_username					= null;

	/** The password to be used on target during launch */
	protected String										m_password					= null;

	/**
	 * Boolean indicating whether command should be run synchronously
	 * (asynchronously otherwise)
	 */		
	boolean	m_executeSynchronous		  = false;
	
	/** Output type	 */
	String						m_outputType				= "normal";

	/** Optional input parameter.	 */
	String						m_input						= null;
	/** Name of the optional large input parameter.	 */
	String						m_largeInputParam			= null;

	/**
	 * Reads the <CODE>args</CODE> parameter array
	 * 
	 */
	private int validateArgs(HashMap commandParameters, String[] output)
	{
		// Always succeeds; the return value exists only to fit the validation chain.
		m_args = CommandHelper.getParamAsStringArray(commandParameters, ARGS_PARAM);
		return 0;
	}

	/**
	 * Returns the return status (execution status and exit code) for the
	 * exit code of the command being executed
	 * 
	 * 
	 * @param exitCode
	 *            The exit code returned by the command
	 * 
	 */
	private int[] getReturnStatus(int exitCode)
	{
		// successCodes takes precedence over failureCodes. With neither given, only exit code 0 is
		// success. For example, successCodes "0,2" and exit code 2 give {5, 2}.
		int status = 0;

		try
		{
			if (m_successCodes != null)
			{
				status = (StringUtil.matchNumber(m_successCodes, exitCode) ? COMMAND_SUCCEEDED
						: COMMAND_FAILED);
				return new int[]
				{ status, exitCode };
			}
			else if (m_failureCodes != null)
			{
				status = (StringUtil.matchNumber(m_failureCodes, exitCode) ? COMMAND_FAILED
						: COMMAND_SUCCEEDED);
				return new int[]
				{ status, exitCode };
			}
			else if (exitCode == 0)
				status = COMMAND_SUCCEEDED;
			else
				status = COMMAND_FAILED;

			return new int[]
			{ status, exitCode };
		}
		catch (NumberFormatException e)
		{
			// An unparseable success or failure code list yields status 3, and the exit code is
			// still reported.
			return new int[]
			{ COMMAND_ABORTED, exitCode };
		}
		catch (ParseException e)
		{
			return new int[]
			{ COMMAND_ABORTED, exitCode };
		}
	}

	/**
	 * Validates the list of input parameters.
	 * 
	 * @param commandParameters
	 *            The list of command parameters
	 * @param output
	 *            An output parameter, in which we store information about the
	 *            problems encountered (if any)
	 * @return The error code to be output. A 0 return code is used to signal
	 *         success.
	 */
	protected int validateRuntimeParameters(CommandManager manager, HashMap commandParameters, String[] output)
	{
		// Parameters are checked in order, and the first missing required one returns 1 with its
		// message in output[0]. Username and password are required, while both status lists are
		// optional.
		if ((m_remoteCommand = CommandHelper.getStringParam(commandParameters, REMOTECOMMAND_PARAM, output)) == null)
			return 1;

		int ret;
		if ((ret = validateArgs(commandParameters, output)) > 0)
			return ret;
			
		if ((m_targetName = CommandHelper.getStringParam(commandParameters, TARGETNAME_PARAM, output)) == null)
			return 1;

		if ((m_targetType = CommandHelper.getStringParam(commandParameters, TARGETTYPE_PARAM, output)) == null)
			return 1;

		m_successCodes = (String) commandParameters.get(SUCESSSTATUS_PARAM);
		m_failureCodes = (String) commandParameters.get(FAILURESTATUS_PARAM);
		
		if ((m_username = CommandHelper.getStringParam(commandParameters, USERNAME_PARAM, output)) == null)
			return 1;

		if ((m_password = CommandHelper.getStringParam(commandParameters, PASSWORD_PARAM, output)) == null)
			return 1;

		m_executeSynchronous = CommandHelper.getBooleanParam (commandParameters, EXECSYNCHRONOUS_PARAM, false);

		// Defaults to "normal" when the parameter is absent.
		m_outputType = CommandHelper.getStringParam(commandParameters, OUTPUTTYPE_PARAM, "normal");
		m_input = (String)commandParameters.get(INPUT_PARAM);
		m_largeInputParam = (String)commandParameters.get(LARGE_INPUT_PARAM);

		return 0;
	}
	/**
	   * Returns the input stream for the command input.
	   * @param manager Command Manager.
	   * @param connOut receives the connection opened for the large parameter, if any.
	   * @return the input stream, or null if there is no input.
	   */
		private InputStream getInputStream(CommandManager manager, Connection[] connOut)
		  throws IOException, SQLException 
		{
		  //if parameters for the job are null
		  if (m_input == null && m_largeInputParam == null)
			return null; //no input is sent

		  //if only in-memory parameter was specified - we use it
		  if (m_largeInputParam == null && m_input != null )
			return new ByteArrayInputStream( m_input.getBytes("UTF8") );

		  // A large parameter is read from the job's stored CLOB. Its connection is passed back
		  // through connOut so the caller can close it after dispatch. When the CLOB is missing
		  // but m_input exists, the plain input is used instead.
		  if(m_largeInputParam != null)
		  {
			Connection conn = manager.getConnection(); 
			connOut[0] = conn;
			
			String jobID = manager.getJobId();
		    String executionID = manager.getExecutionId();
			CLOB clb = JobManager.instance().getLargeParameter(conn, jobID, executionID, m_largeInputParam);
		  
			if ( m_input != null && clb == null )
			  return new ByteArrayInputStream( m_input.getBytes("UTF8") );

			return new LargeInputStream(m_input,clb);
		  }

		  return null;
		}

	/**
	 * Executes this job.
	 * 
	 * @param manager
	 *            The command manager of the running job.
	 * 
	 * @param commandParameters
	 *            The list of command parameters.
	 * 
	 * @return The returned integer array containing at index 0 the return
	 *         code, and at index 1 the error code.
	 */
	protected int[] executeCommand(CommandManager manager, HashMap commandParameters) throws IOException,
			RemoteOperationException, CommException , SQLException
	{
		String[] output = new String[1];
		if (s_log.isInfoEnabled())
		{
			s_log.info("remoteOp: executing command " + m_remoteCommand + " on " + m_targetName + ":" + m_targetType + " with args ");
			for (int i = 0; i < m_args.length; i++)
				s_log.info(m_args[i]);
		}
		int exitCode;
		Connection conn=null;
		InputStream is = null;
		try {
			// Special parameters are substituted into the input before either execution path uses
			// it.
			if (m_input != null)
				m_input = CommandHelper.replaceSpecialParams(manager, m_input, m_targetName, m_targetType);
	
			//execute it synchronously
			if ( m_executeSynchronous )
			{
				exitCode = manager.executeRemoteCommand(m_remoteCommand, m_args, m_targetName, m_targetType, m_username,
						m_password, m_input, output);
				CommandHelper.writeOutput(manager, output[0]);
				if (s_log.isInfoEnabled())
					s_log.info("RemoteOp: command executed with code " + exitCode);
	
				// - after all's done, fill in target output arguments
				CommandHelper.setTargetOutParameters(manager, commandParameters);
	
				// Out parameters are set before the status is computed, so they are filled even
				// when the exit code means failure.
				return getReturnStatus(exitCode);
			}
			else
			{
				Connection[] connOut = new Connection[1];
				is = getInputStream(manager,connOut);
				// The connection must stay open until requestRemoteCommand has consumed the
				// stream, which may be backed by its CLOB.
				conn = connOut[0];
				//request asynchronous remote execution
				manager.requestRemoteCommand(m_remoteCommand, m_args,
						is, m_targetName, m_targetType, m_username, m_password, m_outputType);
				
				is = null;
				// close the connection used for the large parameter
				JDBCUtil.close(conn);
				conn = null;
				CommandHelper.setTargetOutParameters(manager, commandParameters);
				if (s_log.isInfoEnabled())
					s_log.info("RemoteOp: asynchronous remote op dispatched");
				// all good so far...
				return new int[] { -1, -1 };
			}
		}
		finally
		{
			// Reached on exceptions before dispatch. It closes the large-parameter connection and
			// any stream that was opened.
			if (conn!=null)
			  JDBCUtil.close(conn);
			if ( is!=null )
			  try { is.close(); }
			  catch(IOException e) {}
			  
		}
		

	}

	/**
	 * Executes the command. The <CODE>commandName</CODE> is the external
	 * name used to identify the command. The parameters are passed in
	 * <CODE>commandParameters</CODE>, keyed by parameter name. The
	 * <CODE>manager</CODE> gives access to the job and its repository
	 * connection.
	 * <p/>
	 * At index position 0 of the returned array the final execution status
	 * is returned, at index position 1 the error code involved, if any.
	 * <p/>
	 * This method does not throw exceptions; failures are logged and
	 * reported through the returned status.
	 * 
	 * @param commandName
	 *            The name of this command.
	 * 
	 * @param commandParameters
	 *            A <CODE>HashMap</CODE> with all the parameters passed in
	 *            to the command.
	 * 
	 * @param manager
	 *            The command manager of the running job.
	 * 
	 * @return An integer array with two values, at index 0 the final
	 *         execution status for the job, at index 1 an error code if
	 *         any is needed.
	 * 
	 */
	public int[] executeCommand(String commandName, HashMap commandParameters, CommandManager manager)
	{
		s_log.info("remoteOp: IN executeCommand");
		String[] output = new String[1];

		// validate the parameters; problems are written to the job output
		int errCode = validateRuntimeParameters(manager, commandParameters, output);

		if (errCode > 0)
		{
			CommandHelper.writeOutput(manager, output[0]);
			if (s_log.isInfoEnabled())
				s_log.info("remoteOp: Aborting, insufficient params");
			return new int[]
			{ COMMAND_ABORTED, errCode };
		}
		else
		{
			if (s_log.isInfoEnabled())
				s_log.info("remoteOp: validated parameters");
		}

		try
		{
			// The parameters are validated first, because the overloaded method reads the fields
			// that validation sets.
			return executeCommand(manager, commandParameters);
		}
		catch (IOException e)
		{
			if (s_log.isInfoEnabled())
				s_log.info("remoteOp:", e);
			// IO, remote-operation and communication failures are turned into status arrays by the
			// manager. Only SQL failures are mapped locally, to status 3 with error code 7.
			return manager.handleIOException(e);
		}
		catch (SQLException e)
		{
			if (s_log.isInfoEnabled())
				s_log.info("remoteOp:", e);
			CommandHelper.writeOutput(manager, e.getMessage());

			return new int[]
			{ COMMAND_ABORTED, SQL_ERROR };
		}
		catch (RemoteOperationException e)
		{
			if (s_log.isInfoEnabled())
				s_log.info("remoteOp:", e);
			return manager.handleRemoteOperationException(e);
		}
		catch (CommException e)
		{
			if (s_log.isInfoEnabled())
				s_log.info("remoteOp:", e);
			return manager.handleCommException(e);
		}

	}
}
