package oracle.sysman.vdb;

import java.io.EOFException;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

import oracle.sysman.vxx.VxxCancellableThread;
import oracle.sysman.vxx.VxxProperties;
import oracle.sysman.vxx.VxxSQLScriptReader;
import oracle.sysman.vxx.VxxTargetCredentials;

/**
 * 
 ** <b>VdbSQLScriptExecutor</b> executes the SQL statements contained in a SQL
 * script file.
 * 
 */

public class VdbSQLScriptExecutor
{
	// initial stream read-ahead limit for mark
	private static final int MARK_RESET_READAHEAD_LIMIT = 32768;
	
	private VdbSessionFactory   m_sessionFactory;
	private VxxTargetCredentials m_credentials;
	private VdbAutoCommitSession   m_session;
	
	private VxxSQLScriptReader       m_input;  // The input SQL stream
	private PrintWriter          m_output; // Where to send "output"
	private PrintWriter          m_error;  // Where to send error messages
	
	/**
	 * Prints the two accepted argument forms; main calls it before exiting when fewer than two
	 * arguments are given.
	 */
	private static final void usage()
	{
		System.out.println("Usage:");
		System.out.println("  oracle.sysman.vdbVdbSQLScriptExecutor <user>/<password>@<service> <SQL-script-file> ");
		System.out.println("or:");
		System.out.println("  oracle.sysman.vdbVdbSQLScriptExecutor TEST <SQL-script-file> ");
	}

	/**
	* Executes SQL statements contained in a SQL script file.
	* 
	* Usage:
	* <PRE>
	*   java oracle.sysman.vdb.VdbSQLScriptExecutor &lt;user&gt;/&lt;password&gt;@&lt;service&gt; &lt;SQL-script-file&gt;
	* For test mode:
	*   java oracle.sysman.vdb.VdbSQLScriptExecutor TEST &lt;SQL-script-file&gt;
	* </PRE>
	* 
	*/
	public static void main(String[] args)
	{
		// Ensure there are enough arguments
		if (args.length < 2)
		{
		    System.err.println(">>>Insufficient arguments specified!");
		    usage();
			System.exit(0);
		}
		String user     = "";
		String password = "";
		String service  = "";
		boolean testing = false;
		// The first argument is compared case-insensitively, so "test" and "Test" also select test
		// mode, in which no connection is made.
		if (args[0].toUpperCase().equals("TEST"))
		{
			testing = true;
		}
		else
		{
			// Parse user/password@service
			StringTokenizer tokenizer = new StringTokenizer(args[0], "/@");
			try
			{
				// The tokenizer splits on both '/' and '@' and drops empty tokens, so
				// "scott/tiger@orcl" gives user "scott", password "tiger" and service "orcl"; a
				// missing password throws NoSuchElementException.
				user = tokenizer.nextToken();
				password = tokenizer.nextToken();
				service = new String("");
				// The service part is optional; without it the service stays empty.
				if (tokenizer.hasMoreTokens())
				{
					service = tokenizer.nextToken();
				}
			}
			catch (NoSuchElementException e)
			{
			    System.err.println(">>>Invalid Service format");
				System.err.println(">>>  Required format is name/password[@service]");
				System.exit(0);
			}
		}
		String scriptFile = args[1];

		VxxProperties.getAppProperties();

		try
		{
			VdbSQLScriptExecutor executor = new VdbSQLScriptExecutor(scriptFile, System.out, System.err);
			boolean shouldReportProgress = true;
			boolean shouldEcho = true;
			// Test mode parses and traces each statement but never executes it, so it needs no
			// session.
			if (testing)
			{
				executor.setExecuteSQL(false);
				executor.setTraceStatements(true);
				shouldReportProgress = false;
				shouldEcho = false;
			}
			else
			{
				// The instance is passed as an empty string; only user, password and service come
				// from the command line.
				executor.connect(user, password, service, "");
			}
			executor.executeScript(shouldReportProgress, shouldEcho);
			if (executor.getErrorCount() == 0)
			{
				System.out.println("Completed SQL script execution normally.");
			}
			else
			{
				System.out.println("SQL script execution encountered errors.");
			}
			System.out.println(executor.getScriptInvocationCount() + " scripts were processed");
		} 
		catch (VdbSQLException e)
		{
		    System.err.println(">>>A SQL Error occurred!");
		    String reason = e.reason;
		    if (reason == null)
		    {
		    	reason = "Unknown";
		    }
		    System.err.println(">>> Reason:     " + reason);
		    System.err.println(">>> Oracle error: " + e.oracleError);
		    System.err.println(">>> Error code  : " + e.errorCode);
		    System.err.println(">>> SQL statement: ");
		    System.err.println("<" + e.sqlStmt + ">");
		}
		catch (VdbLostConnectionException e)
		{
		    System.err.println(">>>Connection lost!");
		    String reason = e.reason;
		    if (reason == null)
		    {
		    	reason = "Unknown";
		    }
		    System.out.println(">>>  " + reason);
		} 
		catch (VdbPLSQLException e)
		{
		    System.err.println(">>>PL/SQL object has errors!");
		    System.err.println(">>> Name: " + e.getObjectName());
		    System.err.println(">>> Type: " + e.getObjectType());
		    System.err.println(">>> " + e.toString());
		}
		catch (VdbSQLNotTerminatedException e)
		{
		    System.err.println(">>>SQL statement was not correctly terminated!");
		    System.err.println(">>> File:             " + e.getFile());
		    System.err.println(">>> Start line number " + e.getStartLineNumber());
		}
		catch (FileNotFoundException e)
		{
		    System.out.println(">>>Error: Failed to open SQL script file");
		    System.out.println(">>>  " + e.getMessage());
		}
		catch (IOException e)
		{
		    System.err.println(">>>I/O Exception encountered!");
		    System.out.println(">>>  " + e.getMessage());
		}
		catch (InterruptedException e)
		{
			// sorry we were interrupted
			System.err.println(">>>Execution interrupted!");
		}
	}

	/**
	* Constructor that takes a <i>VxxSQLScriptReader</i>.
	* 
	*/
	public
	VdbSQLScriptExecutor(VxxSQLScriptReader input,
	                     PrintWriter        output,
	                     PrintWriter        error)
	throws FileNotFoundException
	{
		m_input = input;
		
		// Send reader output and errors to the given writers
		m_input.outputTo(output, error);
		
		// In case we want it ourselves...
		m_output = output;
		m_error  = error;
	}

	/**
	* Constructor that initialises from a SQL script file.
	*/
	public
	VdbSQLScriptExecutor(String      scriptFile,
	                     PrintWriter output,
	                     PrintWriter error)
	throws FileNotFoundException
	{
	    this(new VxxSQLScriptReader(scriptFile), output, error);
	}
	
	/*
	 * Additional constructors that allows users to choose whether to
	 * have error messages sent to their own file
	 */
	/**
	* calls main constructor with error parameter set to same value as output
	*/
	public
	VdbSQLScriptExecutor(String      scriptFile,
	                     PrintWriter output)
	throws FileNotFoundException
	{
	    this(scriptFile, output, output);
	}
	
	/**
	 * calls main constructor with error parameter set to System.err
	 * and output parameter set to System.out
	 */
	public
	VdbSQLScriptExecutor(String scriptFile)
	throws FileNotFoundException
	{
	    this(scriptFile, System.out, System.err);
	}

	/**
	* calls main constructor with error parameter set to same value as output 
	*/
	public
	VdbSQLScriptExecutor(String    scriptFile,
	                     PrintStream output)
	throws FileNotFoundException
	{
	    this(scriptFile, output, output);
	}

	/**
	 *  calls a constructor which takes a VxxSQLScriptReader as its first parameter
	 */
	public
	VdbSQLScriptExecutor(String scriptFile,
	                     PrintStream output,
	                     PrintStream error)
	throws FileNotFoundException
	{
		// Both writers are built with autoflush on, so each println reaches the underlying stream
		// at once.
		this(new VxxSQLScriptReader(scriptFile), new PrintWriter(new OutputStreamWriter(output),true), new PrintWriter(new OutputStreamWriter(error),true));
	}

	/**
	*
	* Opens connection to database with provided credentials.
	*/
	public void connect(String userid, String password, String targetService, String targetInstance)
	throws VdbSQLException, VdbLostConnectionException
	{
		// Allocate a new VdbSessionFactory with which to create a new session
		// Note we do not use the cache here
		m_sessionFactory = new VdbSessionFactory(false, false);
		
		// create credentials from the given connection details
		m_credentials = new VxxTargetCredentials(userid, 
		                                   password,
		                                   targetService,
		                                   targetInstance,
		                                   Locale.getDefault().toString());
		
		// create the session with the new credentials
		// throws exception if failed
		m_session = m_sessionFactory.getAutoCommitSession(m_credentials);
	}

	/**
	* Connects to database using an existing database connection
	*/
	public void connect(VdbAutoCommitSession session)
	{
		this.m_session = session;
	}

	/**
	* Executes entire SQL script.
	*/
	public void executeScript(boolean shouldReportProgress, boolean blnEcho)
	throws VdbSQLException, VdbLostConnectionException, VdbPLSQLException, VdbSQLNotTerminatedException, IOException, InterruptedException
	{
		// Progress and echo settings are saved here and restored in the finally block, so they
		// apply to this run only.
		boolean originalReportProgress = this.m_reportProgress;
		this.m_reportProgress = shouldReportProgress;
		boolean blnOriginalEcho = m_input.isEcho();
		m_input.setEcho(blnEcho);
		// Both counters restart on each call; getErrorCount and getStatementCount describe only
		// the latest run.
		m_errorCount     = 0;
		m_statementCount = 0;
		
		try
		{
			// Execute all SQL statements in script 
			while (executeNextSQLStatement())
			{
				// Cancellation is also checked between statements, so a cancel takes effect before
				// the next statement is read.
				checkForCancel();
			}
		}
		
		catch (VdbSQLException e)
		{
			++m_errorCount;
			throw e;
		}
		
		catch (EOFException unused)
		{
			// End of input reached; an unfinished statement
			// is reported below.
		}
		
		catch (IOException ioe)
		{
			++m_errorCount;
			throw ioe;
		}
		
		finally
		{
			m_input.setEcho(blnOriginalEcho);
			m_reportProgress = originalReportProgress;
		}

		// m_extractingFromLine is reset only after a full statement has been extracted, so a value
		// here means input ended part way through a statement.
		if (m_extractingFromLine != NOT_EXTRACTING)
		{
			throw new VdbSQLNotTerminatedException(m_extractingFile, m_extractingFromLine);
		}
	}

	/**
	* Gets next SQL statement from the input and executes it.
	*/
	private boolean executeNextSQLStatement()
	throws VdbSQLException,
	VdbLostConnectionException,
	VdbPLSQLException, IOException, InterruptedException
	{
		VdbSQLStatementType sqlStatement = getNextSQLStatement();
		checkForCancel();
		boolean more = sqlStatement != null;
		if (more)
		{
			// When m_reportProgress is set, one dot is printed per statement and a line break
			// after every 80, for example after statements 80 and 160.
			m_statementCount++;
			if (m_reportProgress)
			{
				m_output.print(".");
				if ((m_statementCount % 80) == 0)
				{
					m_output.println();
				}
				m_output.flush();
			}
			
			// ok stays false only if execute threw; the statement text is then printed to the
			// error writer and the exception continues upward.
			boolean ok = false;
			
			try
			{
				if (m_executeSQL)
				{
					sqlStatement.execute(m_session);
				}
				ok = true;
			}
			
			finally
			{
				// Cancel and close run whether or not execution succeeded, so the statement handle
				// is released even on failure.
				sqlStatement.cancel();
				sqlStatement.close();
				if (!ok)
				{
					m_error.println(">>>Error encountered executing statement:");
					m_error.println("[" + m_lastStatementExtracted + "]");
				}
			}
		}
		return more;
	}

	/**
	* Gets next SQL statement from the input.
	*/
	private VdbSQLStatementType getNextSQLStatement()
	throws IOException, InterruptedException
	{
		VdbSQLStatementType sqlStatement = null;
		
		// Skip any comments before start of SQL statement
		m_input.skipComments();
		// this is where we're going to be extracting from if we fail
		m_extractingFromLine = getInputLineNumber();
		m_extractingFile     = getCurrentFileName();
		
		// The type is found by reading ahead and then resetting, so extraction below reads the
		// statement again from its start. The lookahead must stay within the mark limit of 32768
		// characters.
		m_input.mark(MARK_RESET_READAHEAD_LIMIT);
		try
		{
			sqlStatement = VdbSQLStatementType.getSQLStatementType(m_input,
			                                                       m_error);
			if (sqlStatement == null)
			{
				// Extraction state is cleared before throwing, so the IOException is not later
				// reported as an unterminated statement.
				m_extractingFromLine = NOT_EXTRACTING;
				m_extractingFile     = null;
				throw new IOException("Could not identify SQL statement type");
			}
		}
		
		finally
		{
			m_input.reset();
		}
		
		checkForCancel();
		
		// Saving is switched on only while a statement is being extracted; setCleanedSQLString
		// reads the saved text back.
		m_input.setSaving(true);
		try
		{
			// Extract the SQL statement here
			sqlStatement.extractSQLStatement(m_input);
			m_lastStatementExtracted = sqlStatement.getSQLStatement();
			// Tracing
			if (isTraceStatements())
			{
				m_output.println("----Statement found in file '" + m_extractingFile + "' at line " + m_extractingFromLine);
				m_output.println(m_lastStatementExtracted);
			}
			// reset the extraction state
			m_extractingFromLine = NOT_EXTRACTING;
			m_extractingFile     = null;
		}
		finally
		{
			m_input.setSaving(false);
		}
		return sqlStatement;
	}
	
	private void checkForCancel()
	throws InterruptedException
	{
		// A cancel is reported as InterruptedException; the message is printed only when progress
		// reporting is on.
		if (VxxCancellableThread.cancelled())
		{
			if (m_reportProgress)
			{
				m_error.println("Cancelling SQL script operations...");
			}
			throw new InterruptedException();
		}
	}

	//
	// Properties
	//
	public boolean
	isEchoing()
	{
		return m_input.isEcho();
	}
	
	public void
	setEchoing(boolean b)
	{
		m_input.setEcho(b);
	}
	
	/**
	* Whether the extracted SQL statements are executed.
	*/
	public boolean isExecuteSQL()
	{
		return m_executeSQL;
	}
	
	public void setExecuteSQL(boolean executeSQL)
	{
		this.m_executeSQL = executeSQL;
	}
	
	/**
	* Displays commands by prefixing each execution string
	* with the string {@literal "----Statement found in file '<filename>' at line "}
	*/
	public boolean isTraceStatements()
	{
		return m_traceStatements;
	}
	
	public void
	setTraceStatements(boolean b)
	{
		this.m_traceStatements = b;
	}
	
	/**
	* Controls whether the script reader traces nested scripts
	*/
	public boolean
	isNestTracing()
	{
		return m_input.isNestTracing();
	}
	
	public void
	setNestTracing(boolean b)
	{
		m_input.setNestTracing(b);
	}

	/**
	* Returns current line number in the input SQL stream
	*/
	public int
	getInputLineNumber()
	{
		return m_input.getLineNumber();
	}
	
	/**
	* @return the name of the current file, if the lexer is in the middle of processing one.
	*/
	public String getCurrentFileName()
	{
		return m_input.getCurrentFileName();
	}
	
	/**
	* How many files @'d in
	*/
	public int
	getScriptInvocationCount()
	{
		return m_input.getInvocationCount();
	}

	/**
	* Returns error count
	*/
	public int
	getErrorCount()
	{
		return m_errorCount;
	}
	
	/**
	* Returns count of SQL statements seen in input
	*/
	public int
	getStatementCount()
	{
		return m_statementCount;
	}

	//
	// Attributes
	//
		
	private int m_statementCount = 0;
	private int m_errorCount     = 0;
	
	private boolean m_executeSQL      = true;  // default is to execute statements
	private boolean m_reportProgress  = true;  // for cmdline progress...
	
	// constant flags to indicate SQL statement extraction status
	private static final int NOT_EXTRACTING = -1;
	// line number from where we are extracting
	private int     m_extractingFromLine = NOT_EXTRACTING;
	private String  m_extractingFile     = null;
	private String  m_lastStatementExtracted;
	private boolean m_traceStatements    = false;
}
