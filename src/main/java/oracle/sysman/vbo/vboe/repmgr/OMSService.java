package oracle.sysman.vbo.vboe.repmgr;

import java.io.File;
import java.io.IOException;

public class OMSService
{
	public static final int SUCCESS = 0;
	public static final int EXEC_FAILED = -1;
	
	public static final String RUNNING = "RUNNING";
	public static final String STOPPED = "STOPPED";
	
	public static final String ORACLE = "Oracle";
	public static final String MANAGEMENT_SERVER = "ManagementServer";
	/**
	 * The placeholder takes CURRENTLY or NOT; VERIFY_LINE2 takes the same words.
	 */
	public static final String VERIFY_LINE = ORACLE + "{0}" + MANAGEMENT_SERVER;
	public static final String VERIFY_LINE2 = "The service is {0} installed";
	public static final String CURRENTLY = "currently";
	public static final String NOT = "not";
	
	private static final String OMSNTSRV = "OMSNTsrv";
	private static final String INSTALL_OPTION = "-i";
	private static final String UNINSTALL_OPTION = "-u";
	private static final String START_OPTION = "-s";
	private static final String STOP_OPTION = "-x";
	private static final String VERIFY_OPTION = "-v";
	private static final String QUERY_OPTION = "-q";
	private static final String DEPENDENCY_OPTION = "-d";
	
	// Checks whether the platform on which we are running supports NT services
    public boolean isValidPlatform()
	{
        return System.getProperty("os.name").equals("Windows NT");
    }

    // Returns the output of the last call to executeCommand
    public String getOutput()
	{
		return m_output;
	}

    // Returns the errors of the last call to executeCommand
	public String getErrors()
	{
		return m_errors;
	}

    // Installs the OMS as a NT service.
    // waitTillRunning is currently ignored.
    // returns -1 if the execution of the NT service call failed
    public int installService(String osPassword, boolean waitTillRunning)
	{
		// The password is appended to the command line unquoted, after the option.
		return performServiceAction(INSTALL_OPTION, osPassword);
	}

    // De-installs the OMS as a NT service.
    // returns -1 if the execution of the NT service call failed
    public int deinstallService()
	{
		return performServiceAction(UNINSTALL_OPTION);
	}

    // Starts the OMS as a NT service.
    // returns -1 if the execution of the NT service call failed
    public int startService()
	{
		return performServiceAction(START_OPTION);
	}

    // Stops the OMS as a NT service and waits until it is stopped.
    // returns -1 if the execution of the NT service call failed
    public int stopService()
	{
		return stopService(true);
	}
	
	/**
	 * Stops only when a query succeeds and its output starts with RUNNING; otherwise the query
	 * status is returned and no stop is issued.
	 */
	public int stopService(boolean waitTillStopped)
	{
		int status = queryService();
		if ( (status == SUCCESS) && (getOutput().startsWith(RUNNING)) )
		{
			status = performServiceAction(STOP_OPTION);
			
			// Poll until the service no longer reports itself as running
			if ( (status == SUCCESS) && (waitTillStopped) )
			{
				try
				{
					Thread.currentThread();
					do {
						Thread.sleep(1000);
						// The query status is ignored; only its captured output decides whether
						// polling goes on.
						queryService();
					} while ( getOutput().startsWith(RUNNING) );
				}
				catch (InterruptedException e)
				{
				}
			}
		}
		
		return status;
	}
	
    // Verifies that the OMS is installed as a NT service.
    // returns -1 if the execution of the NT service call failed
    public int verifyService()
	{
		return performServiceAction(VERIFY_OPTION);
	}
	
    // Queries the OMS NT service.
    // returns -1 if the execution of the NT service call failed
    public int queryService()
	{
		return performServiceAction(QUERY_OPTION);
	}
	
	// Adds an NT service dependency
    // returns -1 if the execution of the NT service call failed
	public int addDependencyToService(String server, String dependencies)
	{
		return performServiceAction(DEPENDENCY_OPTION, server + " " + dependencies);
	}
	
	// Removes all NT service dependencies
    // returns -1 if the execution of the NT service call failed
	public int removeDependencyFromService()
	{
		// Passes a pair of literal double quotes as the dependency list, which is the empty
		// argument on the command line.
		return performServiceAction(DEPENDENCY_OPTION, "\"\"");
	}
	
	// Performs an NT service action
	// returns 0 if the platform is not Windows NT, -1 if the execution of the NT service call failed
	private int performServiceAction(String option)
	{
		return performServiceAction(option, null);
	}
	
	// Performs an NT service action
	// returns 0 if the platform is not Windows NT, -1 if the execution of the NT service call failed
	private int performServiceAction(String option, String password)
	{
		// Stays 0 (SUCCESS) on any platform other than Windows NT, so callers cannot tell a
		// skipped action from a successful one.
		int status = 0;
		
        if (this.isValidPlatform())
		{
			String command = getBaseCommand() + " " + option;
			if (password != null)
				command += " " + password;
			status = executeCommand(command);
		}
		
		return status;
	}
	
	/**
	 * Resolved once per JVM and cached in a static field, so later changes to ALT_ORACLE_HOME or
	 * ORACLE_HOME have no effect. ALT_ORACLE_HOME takes precedence over ORACLE_HOME.
	 */
	private static String getBaseCommand()
	{
		if (m_baseCommand == null)
		{
			String oracleHome = System.getProperty("ALT_ORACLE_HOME");
			if (oracleHome == null)
				oracleHome = System.getProperty("ORACLE_HOME");
		
			File dir = new File(oracleHome, "bin");
			File file = new File(dir, OMSNTSRV);
		
			String cmd = OMSNTSRV;
			// If canonicalisation fails the bare tool name is kept, leaving lookup to the system
			// path.
			try {cmd = file.getCanonicalPath();} catch (IOException e) {}

			m_baseCommand = cmd;
		}
		
		return m_baseCommand;
	}
	
    // Executes a command and waits for the command to complete the execution.
    // Returns -1 if the command is not properly executed.
	private int executeCommand(String cmd)
	{
		Runtime runtime = Runtime.getRuntime();
		Process tool = null;
		int status = EXEC_FAILED;
	
		try
		{
			tool = runtime.exec(cmd);
		}
		catch (IOException e)
		{
			return status;
		}
	
		// Standard output is read to the end before the error stream is read. A tool that fills
		// the error pipe first could block both sides.
		OutputCapture outputThread = new OutputCapture(tool.getInputStream());
		m_output = outputThread.getResults();

		OutputCapture errorThread = new OutputCapture(tool.getErrorStream());
		m_errors = errorThread.getResults();
	
		try
		{
			// An interrupt while waiting leaves status at EXEC_FAILED (-1) even though the process
			// ran.
			status = tool.waitFor();
		}
		catch (InterruptedException e)
		{
		}
		
		return status;
	}
	
	// Testing
    public static void main(String[] args) throws InterruptedException
	{
		System.getProperties().put("ORACLE_HOME", args[0]);
		
		OMSService testHandle = new OMSService();
		
		getBaseCommand();

		int status = testHandle.deinstallService();
		System.out.println("Exit status = " + status);
		System.out.print("Output:\n" + testHandle.getOutput());
		System.out.print("Errors:\n" + testHandle.getErrors());

		status = testHandle.installService(args[1], false);
		System.out.println("Exit status = " + status);
		System.out.print("Output:\n" + testHandle.getOutput());
		System.out.print("Errors:\n" + testHandle.getErrors());
		
		status = testHandle.startService();
		System.out.println("Exit status = " + status);
		System.out.print("Output:\n" + testHandle.getOutput());
		System.out.print("Errors:\n" + testHandle.getErrors());
		
		status = testHandle.stopService();
		System.out.println("Exit status = " + status);
		System.out.print("Output:\n" + testHandle.getOutput());
		System.out.print("Errors:\n" + testHandle.getErrors());
		
		status = testHandle.executeCommand("notepad");
		System.out.println("Exit status of test = " + status);
		System.out.print("Output:\n" + testHandle.getOutput());
		System.out.print("Errors:\n" + testHandle.getErrors());
    }
	
	private static String m_baseCommand = null;
	
	private String m_output = "";
	private String m_errors = "";
	
}
