/*
 * Receives job notifications over HTTP POST and records them in the repository database through
 * JobEngine. doPost passes each request through OMSHandshake and reads the dataType, stepId and
 * sequenceNumber headers. It then hands off to one handler per data type. Each handler opens its
 * own non-autocommit connection, calls one JobEngine method, commits, and on failure rolls back
 * before closing. The outcome goes back to the sender in the EM_JOB_NOTIF_RESPONSE header, while
 * the static init(ServletContext) separately starts a job Dispatcher unless configuration or
 * embedded DB console mode rules it out.
 */
package oracle.sysman.emdrep.receiver;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.Writer;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emdrep.jobs.Dispatcher;
import oracle.sysman.emdrep.jobs.JobEngine;
import oracle.sysman.util.healthMonitor.HealthMonitor;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/*
 * This class represents the job system wide receiver HTTP servlet
 */
public class JobReceiver extends HttpServlet
{
	/**
	 * Log category "em.jobs", shared by every handler and by the static dispatcher start.
	 */
	private static final Category s_log = Category.getInstance("em.jobs");

	/**
	 * Prefix of the failure value in the response header; writeResponse appends the error message
	 * to it.
	 */
	public static final String ERROR_HEADER = "ERROR-";

	public static final String SUCCESS_HEADER = "SUCCESS";

	private static final int CHUNK_SIZE = 1024*8;

	/**
	 * Counter that only labels thread names in doPost; it goes up once per notification that gets
	 * past header parsing.
	 */
	private static int seq = 0;

	/**
	 * Values of the dataType header that doPost dispatches on; any other value gets an "Unknown
	 * datatype" error response.
	 */
	public static final String JOBDATATYPE_STATUS = "status";

	public static final String JOBDATATYPE_ERROR = "error";

	public static final String JOBDATATYPE_OUTPUT = "output";

	public static final String JOBDATATYPE_COMMAND = "command";

	public static final String JOBDATATYPE_STARTUP = "startup";

	/**
	 * Names of the request headers that doPost reads.
	 */
	public static final String JOBHEADER_DATATYPE = "dataType";

	public static final String JOBHEADER_STEPID = "stepId";

	public static final String JOBHEADER_SEQUENCE = "sequenceNumber";

	public static final String JOBHEADER_EXITSTATUS = "exitStatus";

	public static final String JOBHEADER_LASTCHUNK = "lastChunk";

	public static final String JOBHEADER_ERRORMESSAGE = "errorMessage";

	public static final String JOBHEADER_EMDURL = "emdUrl";

	/**
	 * Configuration property; the value "TRUE", in any case, stops this servlet from starting a
	 * Dispatcher.
	 */
	public static final String NO_DISPATCHER = "NoJobDispatcher";

	public void init(ServletConfig config) throws ServletException
	{
		super.init(config);
	}

	/**
	 * Starts a Dispatcher with the context's ConnectionService; a missing NoJobDispatcher property
	 * counts as "FALSE".
	 */
	public static void init(ServletContext context) 
	{
		ConfigManager mgr = ConfigManager.getInstance(context);
		
		// Check if we are supposed to run the JobDispatcher in this servlet
		String noDispatcher = mgr.getProperty(NO_DISPATCHER);
		if (noDispatcher == null)
			noDispatcher = "FALSE";
		s_log.info("NoJobDispatcher = "+noDispatcher);
		
		// The dispatcher starts only when both conditions hold: not embedded DB console mode, and
		// the property is not TRUE.
		if (!EMServletUtil.isEmbeddedDBConsoleMode(context)
			&& !"TRUE".equalsIgnoreCase(noDispatcher)) {
			try {
				Dispatcher dispatcher = new Dispatcher(
							context,
							(ConnectionService) ServiceUtil.getService(context, ConnectionService.class.getName()));
				dispatcher.start();
			}  catch (Exception e) {
				s_log.error("Start job dispatcher: "+e.getMessage());
				s_log.debug(e, e);
				// Failure is rethrown unchecked, so the caller's startup fails; only the message
				// text is carried over.
				throw new RuntimeException(e.getMessage());
			}
			
		}
		
	}

	/**
	 *	Show servlet status
	 */
	public void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException
	{
		// Status page only: no handshake and no database access.
		String title = "Job System Receiver";

		response.setContentType("text/html");
		PrintWriter out = response.getWriter();

		out.println("<HTML><HEAD><TITLE>");
		out.println(title);
		out.println("</TITLE></HEAD><BODY bgcolor=\"#FFFFFF\">");
		out.println("<H1>" + title + "</H1>");
		out.println("<H2> Job System Receiver Servlet active!</h2>");
		out.println("</BODY></HTML>");
		out.close();
	}

	/**
	 * Looks the ConnectionService up from the servlet context on every call.
	 */
	private ConnectionService getConnectionService()
	{
		ServletContext ctx = getServletConfig().getServletContext();
		return (ConnectionService) ServiceUtil.getService(ctx, ConnectionService.class.getName());
	}

	private Connection getConnection() throws SQLException
	{
		Connection conn = getConnectionService().getPrivateConnectionNoWait();
		// Autocommit is off so each handler decides itself whether to commit or roll back its
		// single unit of work.
		conn.setAutoCommit(false);
		return conn;
	}

	/*
	 * Handle step output notification -- we assume the inputstream has already been obtained from the http request and just
	 * stream it into the database
	 */
	private void updateStepOutput(int stepId, BufferedReader rdr, int seqNo) throws IOException, SQLException
	{
		Connection conn = null;
		Writer w = null;
		JobEngine je = JobEngine.instance();
		// Read size comes from JobEngine's output buffer size.
		final int chunkSize = je.getOutputBufferSize();
		char[] chunk = new char[chunkSize];
		
		boolean done = false;
		int size = 0;

		s_log.info("Updating output for step/sequence " + stepId+"/"+seqNo);
		try
		{
			conn = this.getConnection();

			w = JobEngine.instance().getWriter(conn, stepId, true, seqNo, true);
			// Returning here leaves done false, so the finally block rolls back the untouched
			// transaction and closes the connection.
			if (w == null)
			{
				// no writer available for this step output
				return;
			}
			
			// Copies until read returns -1 at end of stream, writing and flushing each chunk as it
			// is read.
			while((size = rdr.read(chunk, 0, chunkSize)) > 0) {
				w.write(chunk, 0, size);
				w.flush();
			}

			// The writer is closed and nulled before the commit so the written data is complete
			// and the finally block does not close it a second time.
			w.close();
			w = null;
			conn.commit();
			done = true;
			

			s_log.info("Done updating output for for step/sequence "+stepId+"/"+seqNo);

		}
		finally
		{
			// avoid masking original exception in case of writer problems
			if(!done) {
				try {
					if(w != null)
						w.close();
				} catch (IOException e) {
				}
				// Runs after the writer close attempt, on any exception including an IOException
				// from reading the request body.
				JDBCUtil.forceTransactionRollback(conn);
			}
			// Runs on every path, the early null-writer return included.
			JDBCUtil.close(conn);
		}
	}

	/*
	 * Handle step status notification
	 */
	private void updateStepStatus(int stepId, int exitCode, int seqNo) throws SQLException
	{
		Connection conn = null;
		boolean done = false;


		s_log.info("Updating status for step/sequence "+stepId+"/"+seqNo+" exitCode "+exitCode);
		try
		{
			conn = this.getConnection();
			conn.setAutoCommit(false);
			// JobEngine applies the exit code within this transaction; the commit happens only if
			// it returns normally.
			JobEngine.instance().updateAsyncStepStatus(conn, stepId, exitCode, seqNo);

			conn.commit();
			done = true;

			s_log.info("Done updating status for step/sequence "+stepId+"/"+seqNo);
		}
		finally
		{
			// On failure the SQLException still propagates to doPost, which turns it into an error
			// header.
			if(!done)
				JDBCUtil.forceTransactionRollback(conn);
			JDBCUtil.close(conn);
		}
	}

	/*
	 * Handle command file notification
	 */
	private void handleCommandBlock(int stepId, String commandBlock, int seqNo)
	{
		CallableStatement stmt = null;
		Connection conn = null;
		boolean done = false;

		s_log.info("Handling command block for step/sequence "+stepId+"/"+seqNo);
		s_log.debug(commandBlock);
		try
		{
			conn = getConnection();
			conn.setAutoCommit(false);
			// Any SQLException here or at commit is caught below.
			JobEngine.instance().applyCommandBlock(conn, stepId, commandBlock, seqNo);
			conn.commit();
			done = true;

			s_log.info("Done applying command block for step/sequence "+stepId+"/"+seqNo);
		}
		catch (SQLException e)
		{
			// Just print the error and return without
			// throwing back the exception to retry
			e.printStackTrace();
			// Because nothing is thrown, doPost goes on to report SUCCESS; the finally block still
			// rolls back.
			return;
		}
		finally
		{
			if(!done)
				JDBCUtil.forceTransactionRollback(conn);
			JDBCUtil.close(conn, stmt);
		}
	}

	
	/**
	 * Stores the error text from the header as step output through writeOutput; seqNo is used only
	 * in the log lines.
	 */
	private void handleStepError(int stepId, String errorMessage, int seqNo) throws SQLException
	{
		Connection conn = null;
		boolean done = false;


		s_log.info("Applying error message for step/sequence "+stepId+"/"+seqNo+":"+errorMessage);
		try
		{
			JobEngine je = JobEngine.instance();
			conn = this.getConnection();
			conn.setAutoCommit(false);
			je.writeOutput(conn, stepId, errorMessage);

			conn.commit();
			done = true;

			s_log.info("Done applying error message for step/sequence "+stepId+"/"+seqNo);
		}
		finally
		{
			if(!done)
				JDBCUtil.forceTransactionRollback(conn);
			JDBCUtil.close(conn);
		}
	
	}
	/**
	 * Passes the emdUrl header value through unchanged, null included, to JobEngine within one
	 * transaction.
	 */
	private void handleStartupNotification(String emdUrl)  throws SQLException
	{
		Connection conn = null;
		boolean done = false;

		s_log.info("Handling startup notification for "+emdUrl);
		try
		{
			conn = this.getConnection();
			conn.setAutoCommit(false);
			JobEngine.instance().handleStartupNotification(conn, emdUrl);
			conn.commit();
			done = true;

			s_log.info("Done handling startup notification");
		}
		finally
		{
			if(!done)
				JDBCUtil.forceTransactionRollback(conn);
			JDBCUtil.close(conn);
		}
	
	}
	/*
	 * Set up response header
	 */
	private void writeResponse(HttpServletResponse resp, boolean success, String errorMessage) throws IOException
	{
		// doPost calls this at most once per request, so the header is added once.
		final String RESPONSE_HEADER = "EM_JOB_NOTIF_RESPONSE";
		
		
		if(success)
			resp.addHeader(RESPONSE_HEADER, SUCCESS_HEADER);
		else
		{
			if(errorMessage == null)
				errorMessage = "";
			String failureMessage = ERROR_HEADER+errorMessage;
			// Caps the whole value, prefix included, at 4096 characters; a 5000-character message
			// becomes "ERROR-" plus its first 4090 characters.
			if(failureMessage.length() > 4096) {
				failureMessage = failureMessage.substring(0,4096);
			}
			resp.addHeader(RESPONSE_HEADER, failureMessage);
		}
	}
	
	/**
	 * Accept HTTP Post notifications from job task thingies
	 */
	public void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException
	{
		ServletContext servCtx = getServletConfig().getServletContext();

		// A failed handshake returns without adding the notification response header.
		if(!OMSHandshake.instance(servCtx).handshake(request, response))
		{
			return;
		}
		
		BufferedReader rdr = null;
		String dataType = request.getHeader(JOBHEADER_DATATYPE);
		String stepIdStr = request.getHeader(JOBHEADER_STEPID);
		String seqNoStr = request.getHeader(JOBHEADER_SEQUENCE);
		// A missing stepId or sequenceNumber header leaves -1, which the handlers receive and the
		// logs show.
		int stepId = -1;
		int seqNo = -1;

		try
		{
			if (stepIdStr != null)
				stepId = Integer.parseInt(stepIdStr);
			if(seqNoStr != null)
				seqNo = Integer.parseInt(seqNoStr);
		}
		catch (NumberFormatException e)
		{
			s_log.error("JobReceiver: NumberFormatException for stepId or seqNo" + e.toString(), e);
			// Reports the parse failure before the thread is renamed, so the finally block below
			// does not run for it.
			writeResponse(response, false, e.getMessage());
			return;
		}

		// Add the Step info in the thread name for traceability
		Thread curThread = Thread.currentThread();
		String origThreadName = curThread.getName();
		// For stepId 12, seq 3 and thread "worker-1", the name becomes "Job Receiver 12
		// 3:worker-1"; the finally block restores it.
		Thread.currentThread().setName("Job Receiver " + stepId + " " + seq++ + ":" + origThreadName);

		s_log.info("Received notification for step/sequence "+stepId+"/"+seqNo);

		try
		{
			if (dataType == null)
			{
				s_log.error(" null dataType");
				writeResponse(response, false, "Null datatype");
				return;
			}
			if (dataType.equals(JOBDATATYPE_STATUS))
			{
				String exitCodeStr = request.getHeader(JOBHEADER_EXITSTATUS);
				int exitCode = -1;
				try
				{
					// A missing exitStatus header makes parseInt(null) throw
					// NumberFormatException, so it is reported as an error.
					exitCode = Integer.parseInt(exitCodeStr);
				}
				catch (NumberFormatException e)
				{
					s_log.error("NumberFormatException " + e.toString(), e);
					writeResponse(response, false, e.getMessage());
					return;
				}
				updateStepStatus(stepId, exitCode, seqNo);
			}
			else
				if (dataType.equals(JOBDATATYPE_OUTPUT))
				{
					String lastChunkStr = request.getHeader(JOBHEADER_LASTCHUNK);
					
					//TODO Handle last chunk condition
					boolean lastChunk = (new Boolean(lastChunkStr)).booleanValue();

					// Falls back to UTF-8 when the request declares no character encoding.
					String reqEncoding = request.getCharacterEncoding() != null ? request.getCharacterEncoding() : 
							"UTF-8";
					
					// The body is streamed straight into the step output, not buffered whole.
					rdr = new BufferedReader(new InputStreamReader(request.getInputStream(), reqEncoding));
					updateStepOutput(stepId, rdr, seqNo);
				}
				else
					if (dataType.equals(JOBDATATYPE_COMMAND))
					{
						// Reads the body line by line and ends every line with "\n", so CRLF
						// endings become LF and a missing final newline is added.
						rdr = request.getReader();
						StringBuffer sb = new StringBuffer();
						String s = null;
						while((s = rdr.readLine()) != null) {
							sb.append(s);
							sb.append("\n");
						}
						handleCommandBlock(stepId, sb.toString(), seqNo);
					}
					else
						if (dataType.equals(JOBDATATYPE_ERROR))
						{
							String errorMessage = request.getHeader(JOBHEADER_ERRORMESSAGE);
							handleStepError(stepId, errorMessage, seqNo);
						}
						else
							if (dataType.equals(JOBDATATYPE_STARTUP))
							{
								String emdUrl = request.getHeader(JOBHEADER_EMDURL);
								handleStartupNotification(emdUrl);
							}
							else
							{
								s_log.error("Unknown dataType " + dataType);
								writeResponse(response, false, "Unknown datatype");
								return;
							}
			// Reached only when the chosen handler returns normally, which includes a command
			// block whose SQL error was swallowed.
			writeResponse(response, true, null);
		}
		catch (java.sql.SQLException e)
		{
			// These two codes are logged as retryable, with the stack trace only at debug; both
			// branches still send an error response.
			final int RESOURCE_BUSY = 54;
			final int DEADLOCK_DETECTED = 60;

			int errorCode = e.getErrorCode();
			if(errorCode == RESOURCE_BUSY || errorCode == DEADLOCK_DETECTED) {
				s_log.info("Got ORA-"+errorCode+", will retry");
				s_log.debug("ORA-" + errorCode, e);
			} else {
				s_log.info(e.toString(), e);
			}
			writeResponse(response, false, e.getMessage());
			return;
		}
		catch (java.lang.OutOfMemoryError e)
		{
			// Out-of-memory is handed to HealthMonitor and no response header is written.
			HealthMonitor.restartOnOutOfMemory("JobReceiver");
			return;
		}
		catch(Throwable t) {
			s_log.error(t, t);
			// Any other Throwable becomes a ServletException carrying only its message.
			throw new ServletException(t.getMessage());
		}
		finally
		{
			// Closes the reader opened by the output or command branch; other branches leave it
			// null.
			if (rdr != null)
				rdr.close();
			
			s_log.info("Done with notification for step " + stepId+"/"+seqNo);
			// Puts back the thread name saved before the rename.
			if (curThread != null)
				curThread.setName(origThreadName);
				
			s_log.info("Done with notification for step " + stepId+"/"+seqNo);
		}

	}
	  
}
