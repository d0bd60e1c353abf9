/*
 * Copies a file fetched from a target through the command manager into one of five destinations:
 * the command's output, a local file, a scalar job parameter, a large job parameter, or a CLOB
 * located by caller-supplied SQL. executeCommand first calls validateRuntimeParameters, which
 * fills the instance fields that getOutputWriter and postProcess read later, so those fields only
 * hold meaningful values after a validation that returned 0. The file is decoded as UTF8 and
 * copied in chunks into the writer. postProcess then stores a scalar parameter if one is needed,
 * and the transaction commits. JDBC objects opened for the SQL destination come back through a
 * two-slot array so that executeCommand can close them after the copy.
 */
package oracle.sysman.emdrep.jobs.commands;

import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.io.Writer;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.HashMap;

import oracle.jdbc.OracleResultSet;
import oracle.sql.CLOB;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.RemoteOperationException;
import oracle.sysman.emSDK.job.CommandExecutor;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.job.LongRunningCommand;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Command to get a file from the target and put it in a specified location
 */
public class GetFile implements CommandExecutor, LongRunningCommand
{

	/** Logging category */
	private static final Category s_log = Category.getInstance("em.jobs");


	/**
	 * Keys looked up in the job's parameter map passed to executeCommand.
	 */
	private static final String TARGETNAME_PARAM = "targetName";
	private static final String TARGETTYPE_PARAM = "targetType";
	private static final String SOURCEFILE_PARAM = "sourceFile";
	private static final String USERNAME_PARAM = "username";
	private static final String PASSWORD_PARAM = "password";
	private static final String DESTTYPE_PARAM = "destType";
	private static final String DESTFILE_PARAM = "destFile";
	private static final String DESTPARAM_PARAM = "destParam";
	private static final String ACCESSSQL_PARAM = "accessSql";

	/**
	 * Set by validateRuntimeParameters on every executeCommand call, so an instance holds the
	 * values of its latest run only.
	 */
	private String m_targetName = null;
	private String m_targetType = null;
	private String m_sourceFile = null;
	private String m_userName = null;
	private String m_password = null;
	private String m_destFile = null;
	private String m_destParam = null;
	private String m_accessSql = null;

	/**
	 * The five accepted destType values; any other value makes validation return 2.
	 */
	private static final String DESTTYPE_OUTPUT = "output";
	private static final String DESTTYPE_FILE = "file";
	private static final String DESTTYPE_SQL = "sql";
	private static final String DESTTYPE_SCALARPARAM = "param";
	private static final String DESTTYPE_LARGEPARAM = "largeParam";
	/**
	 * Used when the job supplies no destType.
	 */
	private String m_destType = DESTTYPE_OUTPUT;

	private static final int CHUNK_SIZE = 8192 * 2;


	/**
	 * Validate the runtime parameters 
	 * @param manager The command manager instance
	 * @param commandParameters Parameters from the job
	 * @return int Error code to return from executeCommand
	 */
	private int validateRuntimeParameters(CommandManager manager, HashMap commandParameters, String[] output)
	{

		//
		//	Target name
		//
		m_targetName = CommandHelper.getStringParam(commandParameters, TARGETNAME_PARAM, output);
		// A missing required parameter stops validation with code 1, and executeCommand then
		// writes whatever output[0] holds.
		if (m_targetName == null)
			return 1;

		//
		//	Target type
		//
		m_targetType = CommandHelper.getStringParam(commandParameters, TARGETTYPE_PARAM, output);
		if (m_targetType == null)
			return 1;

		//
		//	Source file
		//
		m_sourceFile = CommandHelper.getStringParam(commandParameters, SOURCEFILE_PARAM, output);
		if (m_sourceFile == null)
			return 1;

		//
		//	User name
		//
		m_userName = CommandHelper.getStringParam(commandParameters, USERNAME_PARAM, output);
		if (m_userName == null)
			return 1;

		//
		//	Password
		//
		m_password = CommandHelper.getStringParam(commandParameters, PASSWORD_PARAM, output);
		if (m_password == null)
			return 1;

		//
		//	Dest. type - optional parameter
		//
		String destType = null;
		// Read directly from the map rather than through getStringParam, because a missing
		// destType is not an error and keeps the default.
		destType = (String) commandParameters.get(DESTTYPE_PARAM);
		if (destType != null)
			m_destType = destType;

		// Only the parameter that belongs to the chosen destination is required; the fields for
		// the other destinations stay null.
		if (m_destType.equals(DESTTYPE_FILE) == true)
		{
			//
			//	Destination file
			//
			m_destFile = CommandHelper.getStringParam(commandParameters, DESTFILE_PARAM, output);
			if (m_destFile == null)
				return 1;

		}
		else if (m_destType.equals(DESTTYPE_SCALARPARAM) == true || m_destType.equals(DESTTYPE_LARGEPARAM) == true)
		{
			//
			//	Destination job param name
			//
			m_destParam = CommandHelper.getStringParam(commandParameters, DESTPARAM_PARAM, output);
			if (m_destParam == null)
				return 1;

		}
		else if (m_destType.equals(DESTTYPE_SQL) == true)
		{
			//
			//	Destination SQL
			//
			m_accessSql = CommandHelper.getStringParam(commandParameters, ACCESSSQL_PARAM, output);
			if (m_accessSql == null)
				return 1;

		}
		else if (m_destType.equals(DESTTYPE_OUTPUT) == false)
		{
			//
			//	Unknown destination type
			//
			try
			{
				// The message is written directly instead of through output[0]; a failure to write
				// it is ignored so that code 2 is still returned.
				manager.writeOutput("Invalid value for destType");
			}
			catch (SQLException e)
			{
			}

			// Code 2 tells an invalid destType apart from a missing parameter, which returns 1.
			return 2;

		}


		return 0;

	}// End of validateRuntimeParameters()


	/**
	 * Obtain a character output stream where the remote file will be written to
	 * @param conn The database connection 
	 * @param manager The command manager instance
	 * @param jdbcObjects For returning any JDBC objects that need to be cleaned up after the copy is complete
	 * @return Writer A character output stream; null if the input value is invalid
	 */
	private java.io.Writer getOutputWriter(Connection conn, CommandManager manager, Object[] jdbcObjects) throws IOException,
			SQLException
	{
		//
		//	Get the output stream depending on the destination type
		//
		if (m_destType.equals(DESTTYPE_OUTPUT) == true)
		{
			//
			//	Output
			//
			return manager.getOutputWriter(conn);

		}
		else if (m_destType.equals(DESTTYPE_FILE) == true)
		{
			//
			//	File
			//
			return new FileWriter(m_destFile);

		}
		else if (m_destType.equals(DESTTYPE_SCALARPARAM) == true)
		{
			//
			//	Scalar job param
			//
			return new StringWriter();

		}
		else if (m_destType.equals(DESTTYPE_LARGEPARAM) == true)
		{
			//
			//	Large parameter
			//
			CLOB clb = JobManager.instance().getLargeParameterForUpdate(conn, manager.getJobId(), manager.getExecutionId(),
					m_destParam);
			// A missing large parameter becomes an IOException, so executeCommand rolls back and
			// reports IO_ERROR.
			if (clb == null)
				throw new IOException("Large parameter " + m_destParam + " doesn't exist");

			// The CLOB was fetched for update on conn, so everything written through this writer
			// belongs to conn's transaction and is kept only by the commit in executeCommand.
			return clb.getCharacterOutputStream();

		}
		else if (m_destType.equals(DESTTYPE_SQL) == true)
		{
			//
			//	Custom SQL -- assume the query returns a single CLOB locator
			//
			PreparedStatement stmt = null;
			OracleResultSet rs = null;
			// The statement and result set must stay open while the returned writer is in use. On
			// success they are handed to the caller; on any exception the finally block below
			// closes them.
			boolean done = false;

			try
			{
				stmt = conn.prepareStatement(m_accessSql);

				rs = (OracleResultSet) stmt.executeQuery();

				// Only column 1 of the first row is used, and any further rows are ignored.
				CLOB clb = rs.next() ? rs.getCLOB(1) : null;
				if (clb == null)
					throw new IOException("Access SQL yields no data");

				Writer w = clb.getCharacterOutputStream();

				// Slot 0 holds the statement and slot 1 the result set; executeCommand casts them
				// back in that order.
				jdbcObjects[0] = stmt;
				jdbcObjects[1] = rs;

				done = true;

				return w;

			}
			finally
			{
				if (done == false)
					JDBCUtil.close(stmt, rs);
			}

		}
		else
			return null;

	}// End of getOutputWriter()


	/**
	 * Perform output post-processing depending on the destination type
	 * @param conn The database connection
	 * @param manager The command manager instance
	 * @param ow Character output stream used to copy the file
	 */
	private void postProcess(Connection conn, CommandManager manager, Writer ow) throws SQLException
	{
		// A scalar parameter is capped at 4000 characters. For example, a 5000-character file
		// stores only its first 4000 characters.
		final int MAX_SCALAR_SIZE = 4000;

		// The other destinations already hold the data once the copy loop ends, so only the scalar
		// case needs a step after copying.
		if (m_destType.equals(DESTTYPE_SCALARPARAM) == true)
		{
			// The cast relies on getOutputWriter returning a StringWriter for this destination
			// type.
			String val = ((StringWriter) ow).toString();
			if (val != null)
			{
				//
				//	Ensure the string is not bigger than the max scalar size
				//
				int len = val.length();
				if (len > MAX_SCALAR_SIZE)
					val = val.substring(0, MAX_SCALAR_SIZE);

				Parameter p = new Parameter(m_destParam, val);
				manager.addJobParams(conn, new Parameter[]{p});
			}
		}
	}// End of postProcess()


	/**
	 * This method is called by the mid-tier when there is a request to execute
	 * the remoteCommandOperation.
	 * @param commandName The command name
	 * @param commandParameters The command parameters represented as a HashMap
	 * @param manager The command manager to use for output, logging 
	 * @return int[] An array containing the status code and an optional exit code. 
	 */
	public int[] executeCommand(String commandName, HashMap commandParameters, CommandManager manager)
	{
		if (s_log.isInfoEnabled() == true)
			s_log.info("remoteOp: IN getFile");

		// A one-element array serves as an out parameter for the validation message.
		String[] output = new String[1];
		output[0] = "";
		int errCode = this.validateRuntimeParameters(manager, commandParameters, output);
		if (errCode > 0)
		{
			//
			//	Some parameters are malformed
			//
			try
			{
				manager.writeOutput(output[0]);
			}
			catch (SQLException e)
			{
			}
			if (s_log.isInfoEnabled() == true)
				s_log
						.info("getFile: Aborting, insufficient/invalid params");

			// The error code from validation (1 or 2) is passed back with the aborted status.
			return new int[]{ COMMAND_ABORTED, errCode };

		}
		if (s_log.isInfoEnabled() == true)
			s_log.info("getFile: validated parameters");

		InputStream is = null;
		Writer ow = null;
		InputStreamReader r = null;
		Connection conn = null;

		//
		//	Callback for returning any JDBC objects that need to be cleaned up after the file copy is complete
		//
		Object[] jdbcObjects = new Object[2];
		jdbcObjects[0] = null;
		jdbcObjects[1] = null;

		// Becomes true only after the commit and the connection close; while it is false, the
		// finally block rolls the transaction back.
		boolean done = false;

		try
		{
			conn = manager.getConnection();
			// Auto-commit is turned off so that the CLOB writes and the job-parameter insert are
			// committed together at the commit below or rolled back together.
			conn.setAutoCommit(false);

			//
			//	Obtain the remote file as an input stream
			//
			is = manager.getFile(m_targetName, m_targetType, m_sourceFile, m_userName, m_password);
			if (s_log.isInfoEnabled() == true)
				s_log.info("GetFile: Obtained input stream");

			//
			//	Obtain handle for output writer, connection may be needed
			//
			ow = this.getOutputWriter(conn, manager, jdbcObjects);

			// The remote bytes are decoded as UTF8, and the writer applies its own encoding for
			// the destination.
			r = new InputStreamReader(is, "UTF8");

			//
			//	Copy the input stream to the output writer in chunks
			//
			final int CHUNK_SIZE = manager.getOutputBufferSize( );
			// The buffer size comes from the manager, and each chunk is flushed on its own.
			char[] arr = new char[CHUNK_SIZE];
			int len = 0;

			// read returns -1 only at end of stream; a count of 0 writes nothing and the loop goes
			// on.
			while ((len = r.read(arr, 0, CHUNK_SIZE)) >= 0)
			{
				ow.write(arr, 0, len);

				ow.flush();
				s_log.debug("getFile: wrote " + len + " bytes");

			}// while
			
			//
			//	Cleanup output depending on the destination type
			//
			postProcess(conn, manager, ow);

			// The commit comes after postProcess so that the scalar job parameter is committed
			// with the copied data.
			conn.commit();

			// The slots are cleared after closing so that the finally block does not close the
			// statement a second time.
			if (jdbcObjects[0] != null)
			{
				JDBCUtil.close((PreparedStatement) jdbcObjects[0], (OracleResultSet) jdbcObjects[1]);

				jdbcObjects[1] = null;
				jdbcObjects[0] = null;

			}//End if
			JDBCUtil.close(conn);
			// Cleared so that the finally block does not close the connection again.
			conn = null;
			
			done = true;

			//
			//	Set output parameters
			//
			CommandHelper.setTargetOutParameters(manager, commandParameters);

			return new int[]{ COMMAND_SUCCEEDED, 0 };

		}
		catch (RemoteOperationException e)
		{
			if (s_log.isInfoEnabled() == true)
				s_log.info("getFile:", e);
			CommandHelper.writeOutput(manager, e.toString());
			// No rollback is done here; done is still false, so the finally block rolls back.
			return new int[]{ COMMAND_ABORTED, REMOTE_COMMAND_FAILED };

		}
		catch (CommException e)
		{
			if (s_log.isInfoEnabled() == true)
				s_log.info("getFile:", e);
			//
			//	Target currently down
			//
			return manager.handleCommException(e);

		}
		catch (IOException e)
		{
			// An IOException covers a missing large parameter, an SQL query with no data, and any
			// read or write failure during the copy.
			JDBCUtil.forceTransactionRollback(conn);
			if (s_log.isInfoEnabled() == true)
				s_log.info("getFile:", e);
			CommandHelper.writeOutput(manager, e.toString());
			return new int[]{ COMMAND_ABORTED, IO_ERROR };

		}
		catch (SQLException e)
		{
			JDBCUtil.forceTransactionRollback(conn);
			if (s_log.isInfoEnabled() == true)
				s_log.info("getFile:", e);

			CommandHelper.writeOutput(manager, e.toString());
			return new int[]{ COMMAND_ABORTED, SQL_ERROR };

		}
		finally
		{
			// The statement and result set are still set here only when an exception struck after
			// getOutputWriter handed them over.
			if (jdbcObjects[0] != null)
				JDBCUtil.close((PreparedStatement) jdbcObjects[0], (OracleResultSet) jdbcObjects[1]);

			try
			{
				if (r != null)
					r.close();
			}
			catch (IOException e)
			{
			}

			try
			{
				// Closing the writer completes the file or CLOB destination, and any error on
				// close is ignored.
				if (ow != null)
					ow.close();
			}
			catch (IOException e)
			{
			}

			if (done == false)
				JDBCUtil.forceTransactionRollback(conn);
			
			JDBCUtil.close(conn);
		}

	}// End of executeCommand()

}// End of getFile
