/*
 * Runs a daemon thread that repeatedly claims scheduled job steps from the repository and hands
 * each one to a worker in one of three thread pools: short-running, long-running or system. run()
 * calls preTask() once to wait for the repository, read the dispatcher id and a debug flag, and
 * register with the health monitor. It then loops over mainTask(), which calls process() for each
 * command type in turn. process() asks getSteps() for no more steps than the pool can take, wraps
 * each step in a JobWorker, and reports steps that found no worker through
 * updateUnscheduledSteps(). Step results queued by addIncompleteStepId() are written in bulk on
 * the same connection, and that connection and its cached statements are shared by all these
 * methods.
 */
package oracle.sysman.emdrep.jobs;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import javax.servlet.ServletContext;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OraclePreparedStatement;
import oracle.sql.ARRAY;
import oracle.sql.STRUCT;
import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emdrep.failover.OMSHeartbeatRecorder;
import oracle.sysman.emdrep.omsservice.OmsServiceDriverIf;
import oracle.sysman.emdrep.omsservice.OmsServiceIf;
import oracle.sysman.eml.app.Console;
import oracle.sysman.util.healthMonitor.HealthMonitor;
import oracle.sysman.util.healthMonitor.TaskCallback;
import oracle.sysman.util.healthMonitor.TaskRegistration;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.threadPoolManager.NoAvailabilityException;
import oracle.sysman.util.threadPoolManager.ThreadPoolManager;
import oracle.sysman.util.threadPoolManager.Worker;
import oracle.sysman.util.threadPoolManager.WorkerBusyException;

import org.apache.log4j.Category;

public class Dispatcher extends Thread implements TaskCallback, OmsServiceIf
{

	// Default values for pool sizes
	private static final int SHORT_POOL_SIZE_DEFAULT = 25;
	/**
	 * Used when the matching config property is absent and by main() when no sizes are given on
	 * the command line.
	 */
	private static final int LONG_POOL_SIZE_DEFAULT = 12;
	private static final int SYSTEM_POOL_SIZE_DEFAULT = 25;
	
	// Constants for indicating command types
	protected static final int SHORT_RUNNING_COMMAND = 0;
	/**
	 * These codes are bound as the command-type argument of get_scheduled_steps, so each pool only
	 * receives steps of its own kind.
	 */
	protected static final int LONG_RUNNING_COMMAND = 1;
	protected static final int SYSTEM_COMMAND = 2;

	private ConnectionService m_connSrc = null;
	private ServletContext m_ctxt = null;
	/**
	 * Only defaults; init() overwrites all three before the pools are created.
	 */
	private int m_shortPoolSize = SHORT_POOL_SIZE_DEFAULT;
	private int m_longPoolSize = LONG_POOL_SIZE_DEFAULT;
	private int m_systemPoolSize = SYSTEM_POOL_SIZE_DEFAULT;

	/**
	 * Read only by the servlet-context constructor, which enforces a minimum of 1 on the three
	 * pool sizes.
	 */
	public static final String SHORT_POOL_PROP_NAME = "em.jobs.shortPoolSize";
	public static final String LONG_POOL_PROP_NAME = "em.jobs.longPoolSize";
	public static final String SYSTEM_POOL_PROP_NAME = "em.jobs.systemPoolSize";
	/**
	 * A value of 0 or below, including the default -1, means the batch size is not capped beyond
	 * pool capacity.
	 */
	public static final String MAX_FETCH_COUNT_PROP_NAME = "em.jobs.maxFetchCount";
	public static final String SYSTEM_MAINTENANCE_PROP_NAME = "em.jobs.systemMaintenance";

	//Declaring JOB STEP COUNT Static names
	public static final String JOB_STEP_COUNT = "jobStepCount";
	public static final String JOB_NAME = "JOB_DISPATCHER";
	public static final String JOB_RECORDS = "Steps";
	/**
	 * parmSQL reads the running jobStepCount parameter; parmSQL1 subtracts the bound amount from
	 * it in place, and logPerformance() uses the two together.
	 */
	public static final String parmSQL = "SELECT parameter_value FROM mgmt_parameters WHERE parameter_name="+"'"+
			JOB_STEP_COUNT+"'";

	public static final String parmSQL1 = "UPDATE mgmt_parameters SET parameter_value = parameter_value-?  WHERE parameter_name="+
			"'"+JOB_STEP_COUNT+"'";

	/**
	 * If this row holds exactly "HANG", preTask() sleeps for an hour before the first dispatch.
	 */
	public static final String getDebugHang = "SELECT value FROM mgmt_oms_parameters WHERE name='HANG_DISPATCHER'";
	
	/**
	 * OMS name from Console, written as the host column of each performance row.
	 */
	public String m_hosturl = null;
	private ThreadPoolManager m_longPool = null;
	private ThreadPoolManager m_shortPool = null;
	private ThreadPoolManager m_systemPool = null;
	/**
	 * Keys are step ids as decimal strings and values are {Integer status, Integer errorCode,
	 * Boolean async, String emdUrl}. Access is guarded by locking the map itself, and a second add
	 * for the same step replaces the first.
	 */
	HashMap m_incompleteStepIds = new HashMap();
	private boolean m_done = false;
	/**
	 * Set from the heartbeat recorder's OMS id. It is also named in the timeout message built by
	 * pingPastDue().
	 */
	private long m_dispatcherId = 0;
	private int m_maxFetchCount = -1;
	private boolean m_systemMaintenance = false;
	/**
	 * One connection is opened lazily by getConnection(). The statements below are prepared on it,
	 * so they must be closed whenever it is dropped.
	 */
	private Connection m_conn = null;
	/**
	 * Makes sure the repository-down error is logged with its stack only once for the life of this
	 * object, because it is never reset.
	 */
	private boolean m_printedFatalError = false;
	 
	static final Category s_log = Category.getInstance("em.jobs");

	/**
	 * The single instance of the deadman task registration associated with
	 * this dispatcher.  Note m_jobDispatcherTimeout is the default value.
	 */
	private static TaskRegistration m_taskRegistry = null;
	/**
	 * Because the registration is static, a second Dispatcher in the same class loader reuses the
	 * first one's registration and passes this value to HealthMonitor.registerTask only once.
	 */
	private static int m_jobDispatcherTimeout = 300;
	
	/**
	 * Static and read once in obtainDispatcherId(); preTask() clears it, so the hang applies only
	 * to the start in which it was read.
	 */
	private static String m_debugHang = null;
	// Default is 5 seconds. Specifies how long the Dispatcher will sleep
	private int m_sleepInterval = 5;
	private OmsServiceDriverIf m_serviceDriver = null;
	
	// Number of consecutive repository errors; the dispatcher restarts after 5
	private int m_fatalErrorCount = 0;
	
	// Counts mainTask() iterations; performance data is logged into mgmt_log every 5th one
	private int m_logPerfInfoCount = 0;
	// Time in ms spent running m_logPerfInfoCount iterations
	private long m_logPerfInfoTime = 0;
	// Counter for number of steps processed within last given interval
	private int m_logPerfIntoSteps = 0;
	
	// Time of the last heartbeat ping
	private long m_pingTime = 0;
	// Number of steps processed within one mainTask() iteration
	private int m_numStepsProcessed = 0;
	
	/**
	 * Statements are prepared on first use, reused afterwards with clearParameters(), and closed
	 * and nulled by closeStatements().
	 */
	private PreparedStatement m_logPerfStatement1 = null;
	private PreparedStatement m_logPerfStatement2 = null;
	private CallableStatement m_logPerfStatement3 = null;
	private CallableStatement m_updateUnscheduledStepsStatement = null;
	
	static String s_jobStepSQL =
		"begin MGMT_JOB_ENGINE.get_scheduled_steps(?, ?, ?, ?); end;";

	
	private OracleCallableStatement m_stepsStatement = null;
	/**
	 * Filled lazily by loadClass(); only its name is used, as the key for the service lookup.
	 */
	static Class omsHeartbeatRecorderClass;

    /**
     * Reflects em.jobs.systemMaintenance; it is always false when built through the four-argument
     * constructor.
     */
    boolean inSystemMaintenance() {
        return m_systemMaintenance;
    }

    /**
     * Queues a step result for the next bulk update. A later call for the same stepId overwrites
     * the earlier entry.
     */
    void addIncompleteStepId( int stepId, int status,
                              int errorCode, boolean async,
                              String emdUrl ) {
        synchronized( m_incompleteStepIds ) {
            // store 4 objects in m_incompleteStepIds
            m_incompleteStepIds.put( Integer.toString(stepId), new Object[] {
                                     new Integer(status),
                                     new Integer(errorCode),
                                     new Boolean(async), emdUrl } );
        }
    }
    
    /**
     * Copies the map into parallel arrays so that index idx describes the same step in each array,
     * then writes them with one updateBulkStepStatus call. The lock is held across the database
     * call, so concurrent adds wait. The map is cleared only after the call returns, so on
     * SQLException the entries stay and are retried on a later process().
     */
    private void handleIncompleteStepIds( Connection conn ) throws SQLException {
        synchronized( m_incompleteStepIds ) {
            Set entries = m_incompleteStepIds.entrySet();
            Iterator i = entries.iterator();

            int sz = m_incompleteStepIds.size();
            int[] stepIds = new int[sz];
            int[] statuses = new int[sz];
            int[] errorCodes = new int[sz];
            int[] async = new int[sz];
            String[] emdUrls = new String[sz];
            int idx = 0;
            while (i.hasNext()) {
                Map.Entry e = (Map.Entry)i.next();
                stepIds[idx] = (new Integer( (String)e.getKey())).intValue();
                Object[] v = (Object[])e.getValue();
                statuses[idx] = ((Integer)v[0]).intValue();
                errorCodes[idx] = ((Integer)v[1]).intValue();
                // The bulk call takes the flag as an int: 1 for true, 0 for false.
                async[idx] = ((Boolean)v[2]).booleanValue() ? 1 : 0;
                emdUrls[idx] = (String)v[3];
                idx++;
            }

            // update the step statuses in bulk
            JobEngine.instance().updateBulkStepStatus(conn, stepIds, statuses, errorCodes, async, emdUrls);

            m_incompleteStepIds.clear();
        }
    }

	/**
	 * Sets up the thread as a maximum-priority daemon and creates the three pools with the given
	 * maximum sizes. It does not start the thread; the caller must call start().
	 */
	private void init(ConnectionService connSrc, int shortPoolSize, int longPoolSize, int systemPoolSize, int maxFetchCount, boolean systemMaintenance) throws SQLException
	{
		setName("Job Dispatcher Thread");
		setDaemon(true);
		setPriority(Thread.MAX_PRIORITY);
		m_connSrc = connSrc;
		m_shortPoolSize = shortPoolSize;
		m_longPoolSize = longPoolSize;
		m_systemPoolSize = systemPoolSize;
        m_maxFetchCount = maxFetchCount;
        m_systemMaintenance = systemMaintenance;

		if (s_log.isInfoEnabled())
		{
            s_log.info("Short pool size: " + m_shortPoolSize);
            s_log.info("Long pool size: " + m_longPoolSize);
            s_log.info("System pool size: " + m_systemPoolSize);
            s_log.info("Max fetch count: " + m_maxFetchCount);
            s_log.info("System maintenance:"+ m_systemMaintenance);
		}
		m_longPool = new ThreadPoolManager(0, m_longPoolSize);
		m_shortPool = new ThreadPoolManager(0, m_shortPoolSize);
		m_systemPool = new ThreadPoolManager(0, m_systemPoolSize);
	}
	
	/**
	 * Reads pool sizes and the sleep interval with a minimum of 1. The max fetch count has no
	 * minimum and defaults to -1.
	 */
	public Dispatcher(ServletContext ctxt, ConnectionService connSrc) throws SQLException
	{
		m_ctxt = ctxt;
		Integer min = new Integer(1);
		ConfigManager mgr = ConfigManager.getInstance(ctxt);
		int shortPoolSize = mgr.getIntProperty(SHORT_POOL_PROP_NAME, SHORT_POOL_SIZE_DEFAULT, min, null);
		int longPoolSize= mgr.getIntProperty(LONG_POOL_PROP_NAME, LONG_POOL_SIZE_DEFAULT, min, null);
		int systemPoolSize = mgr.getIntProperty(SYSTEM_POOL_PROP_NAME, SYSTEM_POOL_SIZE_DEFAULT, min, null);
		int maxFetchCount = mgr.getIntProperty(MAX_FETCH_COUNT_PROP_NAME, -1);
        
        // The value is in seconds, since run() and getSleepInterval() multiply it by 1000.
        m_sleepInterval = mgr.getIntProperty("em.jobs.sleepInterval", m_sleepInterval, min, null);
        
        Boolean systemMaintenance = mgr.getBooleanProperty(SYSTEM_MAINTENANCE_PROP_NAME, Boolean.FALSE);
		init(connSrc, shortPoolSize, longPoolSize, systemPoolSize, maxFetchCount, systemMaintenance.booleanValue()); 
	}
	
	/**
	 * Standalone constructor used by main(): there is no servlet context, no fetch cap, and system
	 * maintenance is off.
	 */
	public Dispatcher(ConnectionService connSrc, int shortPoolSize, int longPoolSize, int systemPoolSize) throws SQLException
	{
        init(connSrc, shortPoolSize, longPoolSize, systemPoolSize, -1, false);	
	}
	
	/**
	 * Statements are closed first because they belong to the connection. The connection is
	 * returned to the service driver when one is set and closed directly otherwise. Nulling m_conn
	 * makes the next getConnection() open a fresh one.
	 */
	private void closeConnection()
	{
        closeStatements();

		if (m_serviceDriver != null) {
			m_serviceDriver.releaseConnection(this);
		}
		else {
			JDBCUtil.close(m_conn);
		}
		m_conn = null;
	}
	
	private void closeStatements() {
		if (m_stepsStatement != null) {
			JDBCUtil.close(m_stepsStatement);
			m_stepsStatement = null;
		}
        
		if (m_logPerfStatement1 != null) {
			JDBCUtil.close(m_logPerfStatement1);
			m_logPerfStatement1 = null;
		}
        
		if (m_logPerfStatement2 != null) {
			JDBCUtil.close(m_logPerfStatement2);
			m_logPerfStatement2 = null;
		}
        
		if (m_logPerfStatement3 != null) {
			JDBCUtil.close(m_logPerfStatement3);
			m_logPerfStatement3 = null;
		}

      if (m_updateUnscheduledStepsStatement != null) {
          JDBCUtil.close(m_updateUnscheduledStepsStatement);
          m_updateUnscheduledStepsStatement = null;
      }
    		
		
	}
	
	/**
	 * Callback for when the connection is taken back: the cached statements are closed and the
	 * reference is dropped, but the connection itself is not closed here.
	 */
	public void connectionReleased()
	{
        closeStatements();
		m_conn = null;
	}
	
	/**
	 * Uses double-checked locking on this. Only the connection-service path turns autocommit off
	 * here, which is why process() sets it again on every call.
	 */
	private void getConnection() throws SQLException
	{
		if (m_conn == null)
		{
			synchronized (this)
			{
				if (m_conn == null)
				{
					if (m_serviceDriver != null) {
						m_conn = m_serviceDriver.getConnection();
					}
					else {
						m_conn = m_connSrc.getSystemConnection();
						m_conn.setAutoCommit(false);
					}
				}
			}
		}		
	}
	
	/**
	 * Reads the debug hang flag, logging and ignoring any error from that query; if several rows
	 * come back, the last one wins. It then looks up the heartbeat service by class name to get
	 * the dispatcher id. An SQLException from getConnection() propagates to preTask(), which logs
	 * it and continues with id 0.
	 */
	private void obtainDispatcherId() throws SQLException
	{
		getConnection();
		if (s_log.isInfoEnabled()) s_log.info("Dispatcher: got initial connection");
		m_hosturl = Console.getOmsName(m_ctxt);
		
		PreparedStatement pstmt = null;
		ResultSet result = null;
		try 
		{
		    if (s_log.isInfoEnabled()) s_log.info("debughang query="+ getDebugHang);
			pstmt  = m_conn.prepareStatement(getDebugHang);
			
			result = pstmt.executeQuery();
			while((result != null) && result.next())
			{
			    m_debugHang = result.getString(1);
			    if (s_log.isInfoEnabled()) s_log.info("Found debug string "+ m_debugHang);
			}
			if (m_debugHang == null && s_log.isInfoEnabled()) s_log.info("Found no debug string " + getDebugHang);
		}
		catch(Exception e)
		{
			s_log.error(e.getMessage(), e);
		}
		finally
		{
			JDBCUtil.close(pstmt, result);
		}
        
        OMSHeartbeatRecorder recorder = (OMSHeartbeatRecorder)ServiceUtil.getService( m_ctxt,
            ((omsHeartbeatRecorderClass == null) ? (omsHeartbeatRecorderClass = loadClass("oracle.sysman.emdrep.failover.OMSHeartbeatRecorder"))  : omsHeartbeatRecorderClass).getName());
        m_dispatcherId = recorder.getOMSId();

	}

	/**
	 * Logs the error and asks the HealthMonitor to restart, passing errMsg along as the reason.
	 */
	void die(String errMsg)
	{
		s_log.error("Dispatcher: causing a restart");
        HealthMonitor.restart("Job Dispatcher", errMsg);
	}

	/**
	 * Example: step 42 gives "JobWorker 42", and process() then appends ":" plus the worker's
	 * current thread name.
	 */
	private static String getName(JobStep step)
	{
		return "JobWorker " + Long.toString(step.stepId);
	}
	
	/**
	 * Free capacity is the maximum minus busy workers, where busy is total minus idle. Example:
	 * max 25, total 10, idle 4 gives 25 - 6 = 19. With no workers yet the full max is returned;
	 * once the pool is full, only the idle count is. A positive m_maxFetchCount then caps the
	 * result, so 19 becomes 8 when the cap is 8.
	 */
	private int getAvailableWorkerCount(ThreadPoolManager manager)
	{
		int maxThreads = manager.getMaxCount();
		int totalWorkers = manager.getTotalWorkerCount();
		int availCount = 0;
		if (totalWorkers == 0)
		{
			availCount = maxThreads;
		}
		else if (totalWorkers < maxThreads)
		{
			availCount = maxThreads - (totalWorkers - manager.getAvailableWorkerCount()); 
		}
		else
		{
			availCount = manager.getAvailableWorkerCount();
		}
        if (m_maxFetchCount > 0 && availCount > m_maxFetchCount)
        {
            availCount = m_maxFetchCount;
        }
		return availCount;
	}
	
	/**
	 * Any value other than 0 or 1 is reported as "System".
	 */
	static String getCommandTypeStr(int commandType)
	{
		if (commandType == SHORT_RUNNING_COMMAND)
		{
			return "Short-Running";
		}
		else if (commandType == LONG_RUNNING_COMMAND)
		{
			return "Long-Running";
		}
		else
		{
			return "System";
		}
	}
	
	/**
	 * Claims up to the pool's free capacity of steps of one command type and hands each to a
	 * worker. It returns the number of steps claimed, including any that could not be dispatched.
	 * The claim and the unscheduled-step report share one transaction, which the finally block
	 * commits when done is true and rolls back otherwise.
	 */
	public int process(int commandType, ThreadPoolManager threadPool) throws SQLException
	{
		boolean done = false;
		try
		{
			
			getConnection();
			// Set on every call, so a connection from either source is in manual-commit mode
			// before steps are claimed.
			m_conn.setAutoCommit(false);
			// A request of zero returns an empty array without a database call, so a full pool
			// costs no round trip.
			JobStep[] steps = getSteps(m_conn, commandType, getAvailableWorkerCount(threadPool));
			if (steps.length == 0)
			{
				done = true; //nothing to do
				return 0;
			}
			
			Vector stepsNotDispatched = new Vector();
			stepsNotDispatched.clear();
			for (int i = 0; i < steps.length; i++)
			{
				Worker w = null;
				boolean dispatched = false;
				try
				{
					// May throw WorkerBusyException or NoAvailabilityException; in either case the
					// step is only logged here and is collected by the finally block.
					w = threadPool.getAvailableWorker();
					w.setThreadName(getName(steps[i]) + ":" + w.getThreadName());
					w.setWork(new JobWorker(m_ctxt, m_connSrc, steps[i], this));
					dispatched = true;
				}
				catch (WorkerBusyException e)
				{
					if (s_log.isInfoEnabled()) s_log.info("Worker thread busy:", e);
				}
				catch (NoAvailabilityException e)
				{
					if (s_log.isInfoEnabled()) s_log.info("no thread available for step " + steps[i].stepId, e);
					
				}
				finally
				{
					// Any step whose hand-off did not complete is collected, so claimed steps are
					// never silently dropped while the loop continues.
					if (!dispatched)
					{
						stepsNotDispatched.addElement(steps[i]);
					}
				}
			}
			if (!stepsNotDispatched.isEmpty())
			{
				// Reports the undispatched steps through update_unscheduled_steps in the same
				// transaction as the claim.
				updateUnscheduledSteps(m_conn, stepsNotDispatched);
			}
        
            // The claim is committed first, so a failure in the bulk status update rolls back only
            // that update. Setting done to false ensures the rollback path applies if
            // handleIncompleteStepIds throws.
            if (m_incompleteStepIds.size() > 0) {
                // commit the call to get steps so that the updated execution status
                //  will be saved
                m_conn.commit();
                // handle incomplete steps
                done = false;
                handleIncompleteStepIds( m_conn );
            }

			done = true;
			return steps.length;
		}
		catch (SQLException e)
		{
			throw e;
		}
		finally
		{
			// Commits on success; after any exception (done still false) the transaction is
			// forcibly rolled back.
			if (done)
			{
				m_conn.commit();
			}
			else
			{
				JDBCUtil.forceTransactionRollback(m_conn);
			}
		}
	}
	
	/**
	 * After preTask() it loops until m_done is set, and interrupted sleeps are ignored.
	 * OutOfMemoryError triggers restartOnOutOfMemory; any other Throwable is logged and passed to
	 * die(). In every case the health-monitor registration is removed on exit.
	 */
	public void run()
	{
		preTask();
        
        try {
            while (!m_done)
            {
                
                mainTask();
                
                try
                {
                    if (m_numStepsProcessed <= 0) // Don't sleep if we've processed any steps, will continue immediately
                    {
                        sleep(m_sleepInterval * 1000);
                    }
                }
                catch (Exception e)
                {
                }
            }
        }
        catch (OutOfMemoryError e) {
            HealthMonitor.restartOnOutOfMemory("Job Dispatcher");
        }
        catch (Throwable e) {
            s_log.error(e, e);
            this.die( e.getMessage() );
        }
        if (m_taskRegistry != null)
        {
            HealthMonitor.deregisterTask(m_taskRegistry);
            m_taskRegistry = null;
        }

		if (s_log.isInfoEnabled())
		{
			s_log.info("Job Dispatcher: exiting");
		}
	}

    /**
     * Callback for the health-monitor registration made in preTask(). It requests a restart and
     * always returns 0.
     */
    public int pingPastDue()
    {
        if (s_log.isInfoEnabled()) s_log.info("Entry - aborting eml.  Job Dispatcher id=" + m_dispatcherId);
        String errMsg = "Job Dispatcher timed out.  Job Dispatcher id=" + m_dispatcherId;
        HealthMonitor.restart("Job Dispatcher", errMsg);

        //SUCCESS
        return 0;
    }

    /**
     * Reads jobStepCount, subtracts the processed count, decrements the stored value by the same
     * amount, and writes two performance rows, all in one commit. Example: stored 120 with 30
     * processed gives 90, and the stored value drops by 30. Stored 10 with 30 processed gives -20,
     * which is logged and clamped to 0 with a decrement of 0, leaving the stored value unchanged.
     * A missing row or a non-numeric value starts from 0. Errors are logged and rolled back but
     * not rethrown, so dispatching continues.
     */
    public void logPerformance(int numStepsProcessed, long runTime)
    {
        ResultSet result1 = null;
        int stepCount=0;
        int decrement = numStepsProcessed;
        boolean done = false;
		s_log.debug("numStepsProcessed="+numStepsProcessed);

        try {
            getConnection();
			if (m_logPerfStatement1 != null) {
				m_logPerfStatement1.clearParameters();
			}
			else {
				m_logPerfStatement1 = m_conn.prepareStatement(parmSQL);
			}

            result1=m_logPerfStatement1.executeQuery();
            while((result1 !=null)&&result1.next())
            {
                String count = result1.getString(1);

                try {
                    stepCount=Integer.parseInt(count);
                }
                catch (NumberFormatException e) {
					s_log.error("jobStepCount is " + stepCount);
                    s_log.error(e.getMessage(),e);
                    stepCount = 0;
                }
            }
            stepCount=stepCount-numStepsProcessed;
            if (s_log.isDebugEnabled()) s_log.debug("jobStepCount is " + stepCount);

            if (stepCount < 0) {
                s_log.error("jobStepCount is " + stepCount);
                stepCount = 0;
                decrement = 0;
            }

			if (m_logPerfStatement2 != null) {
				m_logPerfStatement2.clearParameters();
			}
			else {
				m_logPerfStatement2 = m_conn.prepareStatement(parmSQL1);
			}

            m_logPerfStatement2.setInt(1, decrement);
            m_logPerfStatement2.execute();

			if (m_logPerfStatement3 != null) {
				m_logPerfStatement3.clearParameters();
			}
			else {
				m_logPerfStatement3=
					 m_conn.prepareCall("{call MGMT_LOG.LOG_PERFORMANCE(?,?,NULL,?,?,?,NULL,NULL,NULL,?)}");
			}

            m_logPerfStatement3.clearParameters();
            // The first row records the accumulated run time and the number of steps under the
            // "Steps" operation.
            m_logPerfStatement3.setString(1,JOB_NAME);
            m_logPerfStatement3.setLong(2,runTime);
            m_logPerfStatement3.setString(3,"Y"); // job?
            m_logPerfStatement3.setString(4,JOB_RECORDS); //OPERATION

            m_logPerfStatement3.setString(5,Long.toString(numStepsProcessed));//entitiesAffected
            m_logPerfStatement3.setString(6,m_hosturl); //omshost
            m_logPerfStatement3.executeUpdate();

            m_logPerfStatement3.clearParameters();
            // The second row records a run time of 0 and the remaining jobStepCount value after
            // the decrement.
            m_logPerfStatement3.setString(1,JOB_NAME);
            m_logPerfStatement3.setLong(2,0);
            m_logPerfStatement3.setString(3,"N");
            m_logPerfStatement3.setString(4,JOB_STEP_COUNT);
            m_logPerfStatement3.setString(5,Integer.toString(stepCount));
            m_logPerfStatement3.setString(6,m_hosturl);
            m_logPerfStatement3.executeUpdate();

            // The counter update and both log rows become visible together, or not at all on
            // rollback.
            m_conn.commit();
            done = true;
        }
        catch (SQLException e) {
            s_log.error(e.getMessage(),e);
        }
        finally {
            if (!done) {
                JDBCUtil.forceTransactionRollback(m_conn);
            }

            JDBCUtil.close(result1);
        }
    }

	/**
	 * Sends the ids as one SMP_EMD_INTEGER_ARRAY collection and does not commit; process() commits
	 * or rolls back.
	 */
	private void updateUnscheduledSteps(Connection conn, Vector steps) throws SQLException
	{
		String sql =
			"BEGIN MGMT_JOB_ENGINE.update_unscheduled_steps(?); END;";
	
		try
		{
			if (m_updateUnscheduledStepsStatement != null) {
				m_updateUnscheduledStepsStatement.clearParameters();
			}
			else {
				m_updateUnscheduledStepsStatement = conn.prepareCall(sql);
			}
			BigDecimal[] stepIds = new BigDecimal[steps.size()];
			for (int i = 0; i < stepIds.length; i++)
			{
				JobStep step = (JobStep)steps.elementAt(i);
				if (s_log.isInfoEnabled()) 
				{
					s_log.info("update_unscheduled_steps: adding step " + step.stepId);
				}

				// The int ids convert exactly through double.
				stepIds[i] = new BigDecimal ((double)step.stepId);
			}
			JDBCUtil.setArray(conn,
				(OraclePreparedStatement)m_updateUnscheduledStepsStatement,
				1,
				"SMP_EMD_INTEGER_ARRAY",
				stepIds);
		 
			m_updateUnscheduledStepsStatement.execute();
		}
		catch (Throwable e)
		{
			throw e;
		}
	}
	
	/**
	 * Binds the requested count, command type, an out collection and the dispatcher id, then
	 * converts each returned STRUCT with extractStep(). Example log line: "Dispatcher: Got 3
	 * step(s): 11,12,15". A count of 0 or less returns an empty array at once.
	 */
	private JobStep[] getSteps(Connection conn, int commandType, int numSteps) throws SQLException
	{
		if (numSteps <= 0)
		{
			if (s_log.isDebugEnabled())
			{
				s_log.debug("Dispatcher: all threads busy: returning");
			}
			return new JobStep[0];
		}
		
		try
		{		
			if (m_stepsStatement != null) {
				m_stepsStatement.clearParameters();
			}
			else {
				m_stepsStatement = (OracleCallableStatement)conn.prepareCall(s_jobStepSQL);
			}
			m_stepsStatement.setInt(1, numSteps);
			m_stepsStatement.setInt(2, commandType);
			// The claimed steps come back as a MGMT_JOB_STEP_LIST collection in parameter 3.
			m_stepsStatement.registerOutParameter(3, Types.ARRAY, "MGMT_JOB_STEP_LIST");
			// The dispatcher id comes from the OMS heartbeat recorder. It stays 0 if
			// obtainDispatcherId() failed.
			m_stepsStatement.setLong(4, m_dispatcherId);
	
			m_stepsStatement.execute();
			
			ARRAY array = m_stepsStatement.getARRAY(3);
			Object[] stepArray = (Object[])array.getArray();
			JobStep[] steps = new JobStep[stepArray.length];
			for (int i = 0; i < stepArray.length; i++)
			{
				STRUCT struct = (STRUCT)stepArray[i];
				JobStep step = extractStep(struct);
				steps[i] = step;
			}
			
			if (steps.length > 0 && s_log.isInfoEnabled())
			{
				String s = "Dispatcher: Got " + steps.length + " step(s): ";
				s += Integer.toString(steps[0].stepId);
				for (int i = 1; i < steps.length; i++)
					s += ("," + Integer.toString(steps[i].stepId));
				s_log.info(s);		
			}			
			return steps;
		}
		catch (Throwable e)
		{
			throw e;
		}
	}
	
	/**
	 * Reads attributes by position, so the indexes must match the attribute order of the database
	 * step type. Numeric attributes arrive as BigDecimal and are narrowed with intValue().
	 * agentBound is true only when abnd is exactly 1.
	 */
	private JobStep extractStep(STRUCT stepStruct) throws SQLException
	{
		Object[] fields = stepStruct.getAttributes();
		byte[] jobId = (byte[])fields[0];
		byte[] executionId = (byte[])fields[1];
		String stepName = (String)fields[2];
		int stepType = ((BigDecimal)fields[3]).intValue();
		int firstStep = ((BigDecimal)fields[4]).intValue();
		String commandName = (String)fields[5]; 
		BigDecimal numericField =  (BigDecimal)fields[6];
		int commandType = numericField.intValue();
		String commandClassName = (String)fields[7];
		numericField =  (BigDecimal)fields[8];
		int stepId = numericField.intValue();
		String iterateParam = (String)fields[9];
		int iterateParamIndex = ((BigDecimal)fields[10]).intValue();
		HashMap stepParams = extractParams((ARRAY)fields[11]);
		int abnd = ((BigDecimal)fields[12]).intValue();
		boolean agentBound = (abnd==1) ? true : false;

		return new JobStep(jobId, executionId, stepName, stepType, firstStep,
			stepId, iterateParam, iterateParamIndex, commandName,
			commandClassName, commandType, stepParams, agentBound);
	}	
	
	/**
	 * A null array yields an empty map. Type 1 stores a String and type 0 stores a String[] of the
	 * vector values. Any other type is skipped, and a repeated name keeps the last value.
	 */
	private HashMap extractParams(ARRAY paramArray) throws SQLException
	{
		HashMap params = new HashMap();
		if (paramArray == null)
		{
			return params;
		}
		Object[] paramObjs = (Object[])paramArray.getArray();
		for (int i = 0; i < paramObjs.length; i++)
		{
			STRUCT paramStruct = (STRUCT)paramObjs[i];
			Object[] attribs = paramStruct.getAttributes();
			String paramName = (String)attribs[0];
			BigDecimal paramTypeBD = (BigDecimal)attribs[1];
			int paramType = paramTypeBD.intValue();
			String scalarValue = (String)attribs[2];
			// type 1 is a scalar parameter, type 0 a vector parameter
			if (paramType == 1)
			{
				params.put(paramName, scalarValue);
			}
			else if (paramType == 0)
			{
				ARRAY vectorParamsArray = (ARRAY)attribs[3];
				Object[] vectorParamObjs = (Object[])vectorParamsArray.getArray();
				String[] vectorParams = new String[vectorParamObjs.length];
				for (int j = 0; j < vectorParamObjs.length; j++)
				{
					vectorParams[j] = (String)vectorParamObjs[j];
				}
				params.put(paramName, vectorParams);
			}
			
		}
		return params;
	}

	/**
	 * Standalone entry point taking username, password, host, port and sid, plus optional short,
	 * long and system pool sizes. A bad port exits with status 1. If one size fails to parse,
	 * sizes parsed before it are kept and the rest use defaults; for example, "10 x 30" keeps
	 * short 10 and uses defaults for long and system.
	 */
	public static void main(String[] args)
	{
		if (args.length < 5)
		{
			System.out.println("Usage: <username> <password> <host <port> <sid> [<shortpool size> <longpool size> <systempool size>]");
			System.exit(1);
		}
		String userName = args[0];
		String password = args[1];
		String host = args[2];
		String portString = args[3];
		String sid = args[4];
		int port = 0;
		try
		{
			port = new Integer(portString).intValue();
		}
		catch (Exception e)
		{
			System.out.println("Incorrectly specified port");
			System.exit(1);
		}
		int shortPoolSize = SHORT_POOL_SIZE_DEFAULT;
		int longPoolSize = LONG_POOL_SIZE_DEFAULT;
		int systemPoolSize = SYSTEM_POOL_SIZE_DEFAULT;
		
		if (args.length > 5)
		{
			String spSizeStr = args[5];
			String lpSizeStr = null;
			String syspSizeStr = null;
			if (args.length > 6)
			{
				lpSizeStr = args[6];
			}
			if (args.length > 7)
			{
				syspSizeStr = args[7];
			}
			try
			{
				shortPoolSize = new Integer(spSizeStr).intValue();
				if (lpSizeStr != null)
				{
					longPoolSize = new Integer(lpSizeStr).intValue();
				}
				if (syspSizeStr != null)
				{
					systemPoolSize = new Integer(syspSizeStr).intValue();
				}
			}
			catch (NumberFormatException e)
			{
				System.out.println("Couldn't parse values for short and long pool size, will use defaults");
			}
		}
		ConnectionService connSrv = new ConnectionService();
		try
		{
		connSrv.initialize(
			userName,
			password,
			host,
			port,
			sid,
			10,
			"jobDispatcher");
		}
		catch (Exception e)
		{
			System.out.println("Could not initialize connection pool");
			e.printStackTrace();
			System.exit(1);
		}
		
		try
		{
			Dispatcher dispatcher = new Dispatcher(connSrv, shortPoolSize, longPoolSize, systemPoolSize);
			dispatcher.start();
		}
		catch (SQLException e)
		{
			System.out.println("Could not initialize dispatcher");
			e.printStackTrace();
			System.exit(1);
		}
		// The dispatcher is a daemon thread, so this endless sleep keeps the JVM alive.
		while (true)
		{
			try
			{
				Thread.sleep(5 * 1000);
			} catch (Exception e)
			{
			}
		}	
	}

	/**
	 * Once set, getConnection() takes connections from the driver and closeConnection() returns
	 * them to it. A connection already held is kept until it is dropped.
	 */
	public void setServiceDriver(OmsServiceDriverIf serviceDriver) {
		m_serviceDriver = serviceDriver;	
	}


	/******************************
	 * Main Task Performer Methods
	 *****************************/
	public void preTask() {
		if (s_log.isInfoEnabled()) 
		{
			s_log.info("Job Dispatcher: started");
		}
			
		// An SQLException here is only logged, and dispatching proceeds with dispatcher id 0.
		try
		{
			m_connSrc.blockUntilValid();
			obtainDispatcherId();
		}
		catch (SQLException e)
		{
			s_log.error("Cannot get id: " + e.getMessage());
		}
		if (s_log.isInfoEnabled()) 
		{
			s_log.info("got dispatcher Id = " + m_dispatcherId);
		}
	 
		// Starting the ping clock here means the first mainTask() does not ping again within the
		// first minute.
		m_pingTime = System.currentTimeMillis();
		if ( m_taskRegistry == null ) {
			m_taskRegistry = HealthMonitor.registerTask( m_jobDispatcherTimeout, true, this );
			m_taskRegistry.ping();
		}

		// The flag is cleared whether or not it matched, so the hour-long sleep happens at most
		// once per start.
		if (m_debugHang != null) {
		    if (m_debugHang.equals("HANG")) {
				if (s_log.isInfoEnabled()) s_log.info("Entering Debug sleep");
				try {
					Thread.sleep(3600 * 1000);
				}
				catch (InterruptedException e) {
					if (s_log.isInfoEnabled()) s_log.info("Interrupted from debug sleep");
				}
		    }
		    m_debugHang = null;
		}
		
		m_fatalErrorCount = 0;
	}
	
	/**
	 * Pings the health monitor at most once a minute and runs process() for the short, long and
	 * system pools in that order. Each call has its own transaction, so an SQLException in one
	 * skips the later ones for that iteration.
	 */
	public void mainTask() {
		
		if (s_log.isDebugEnabled()) 
		{
			s_log.debug("Job dispatcher mainTask called");
		}
		
		long thisTime = System.currentTimeMillis();
		
		if ( (thisTime - m_pingTime) > (60*1000L) ) {
			m_taskRegistry.ping();  
			m_pingTime = System.currentTimeMillis();  
		}
		
        /** 
         * Track how many steps were processed to determine if we
         * should keep processing or go to sleep
         */
		m_numStepsProcessed = 0;
		try
		{
			m_numStepsProcessed = process(SHORT_RUNNING_COMMAND, m_shortPool);
			m_numStepsProcessed += process(LONG_RUNNING_COMMAND, m_longPool);
            //Always needs to process system commands                
            m_numStepsProcessed += process(SYSTEM_COMMAND, m_systemPool);
			
			// Log performance information into mgmt_log every 5th mainTask() iteration
			long endTime = System.currentTimeMillis();
			
			// Only record if processed some steps
			if(m_numStepsProcessed > 0) {
			
				// Only iterations that claimed steps count. Example: five such iterations claiming
				// 3, 2, 4, 1 and 5 steps in 100 ms each lead to logPerformance(15, 500), after
				// which the totals reset.
				m_logPerfInfoCount++;
				m_logPerfInfoTime += (endTime - thisTime);
				m_logPerfIntoSteps += m_numStepsProcessed;
			
				if(m_logPerfInfoCount >= 5) {
					logPerformance(m_logPerfIntoSteps, m_logPerfInfoTime);
					m_logPerfInfoCount = 0;
					m_logPerfInfoTime = 0;
					m_logPerfIntoSteps = 0;	
				}
			}
			
			// Reset the fatal error counter
			m_fatalErrorCount = 0;
		}
		catch (SQLException e)
		{
			// The rollback and reconnect let the next iteration start on a fresh connection. When
			// verifyRepository() reports a failure, the error counts toward a restart on the fifth
			// consecutive failure; any successful iteration resets the count.
			m_numStepsProcessed = 0;
			JDBCUtil.forceTransactionRollback(m_conn);
			closeConnection();
			if (m_connSrc.verifyRepository() != 0) {
				if (!m_printedFatalError) {
					s_log.error("encountered error: ", e);
					m_printedFatalError = true;
				}
				if (++m_fatalErrorCount == 5) { // Try 5 times before restarting
					this.die("Could not get connection");
				}
            }
            else {
                if (s_log.isInfoEnabled()) s_log.info("Dispatcher encountered error: ", e);
            }
		}
	}
	
	/**
	 * Returns milliseconds; for example, the default 5 seconds gives 5000.
	 */
	public long getSleepInterval() {
		return m_sleepInterval  * 1000;
	}

	/**
	 * Turns the checked ClassNotFoundException into NoClassDefFoundError, so the field initialiser
	 * in obtainDispatcherId() needs no try block.
	 */
	static Class loadClass( String className )
	{
		try
		{
			return Class.forName( className );
		}
		catch (ClassNotFoundException cnfe)
		{
			throw new NoClassDefFoundError( cnfe.getMessage() );
		}
	}
}
