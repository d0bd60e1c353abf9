package oracle.sysman.util.healthMonitor;

import java.io.File;
import java.io.FileWriter;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

import oracle.sysman.emSDK.emd.dtd.ScheduleComputer;
import oracle.sysman.emSDK.util.jdk.NLSUtil;

import org.apache.log4j.Category;

/**
 *
Monitor the health of a thread in aggregate service. Two categories of
errors can surface in the operation of aggregate threads: (a) Runtime
exception/out of memory errors that cause the thread to silently die (b)
Hang errors which cause the thread exec blob to freeze. The errors cannot
be discerned reliably through the logs or traces, so we deploy the
following solution : - 

A Health monitor thread is started through start(). Threads during
their operation register tasks with the monitor. The monitor checks if the
aggregate threads are responding to its 'pings'. If not, it invokes the
task's violation callback.
*/

public class HealthMonitor implements Runnable
{
	private SortedVector	m_taskQueue = null;	// Queue of registered tasks
	private Thread		m_checkerThread = null;	// Health checker thread
	private boolean		m_started = false;	// Has the thread started
	private boolean		m_stopped = false;	// Has the thread stopped
	private static HealthMonitor	s_instance = null;	// The singleton instance
	public static final int RESTART_CODE = 3;	// restart code
	public static final int INITIALIZATION_FAILURE = 55; // exit code
	public static final int OUT_OF_MEMORY_CODE = 56;	 // exit code
        private static final Category 	m_log = Category.getInstance("emd.main");




	/**
	 The singleton instance.
	 */
	private static synchronized HealthMonitor getInstance()
	{
		if (s_instance == null)
		{
			s_instance = new HealthMonitor();
		}
		return s_instance;
	}

	/**
	 Register an iterative or non-iterative task. 
	 @param duration duration of the task in seconds.
	 @param iterTask if true then the above task duration is monitored at
		regular intervals.
	 @param onViolCb callback object invoked on violation
	 @return the task registration object
	 */
	public static TaskRegistration registerTask(int duration, 
					boolean iterTask,
					TaskCallback onViolCb)
	{
		return getInstance().registerTask_(duration, iterTask, onViolCb);
	}

	/**
	 Deregister task. Should be invoked once the non-iterative task
	 is complete.
	 @param regn the task registration object
	 */
	public static void deregisterTask(TaskRegistration regn)
	{
		getInstance().deregisterTask_(regn);
	}

	/**
	 Ping the task. Should be invoked by the iterative task indicating
	 that all is well.
	 @param regn the task registration object
	 */
	public static void taskPing(TaskRegistration regn)
	{
		getInstance().taskPing_(regn);
	}

	/**
	 Start the health monitor thread.
	 */
	public static void start()
	{
		getInstance().start_();
	}

	/**
	 Stop the health monitor thread.
	 */
	public static void stop()
	{
		getInstance().stop_();
	}

	// Do all initialization here
	private HealthMonitor()
	{
		m_checkerThread = new Thread(this);
		// Daemon status keeps the checker from holding the JVM open at shutdown.
		m_checkerThread.setDaemon(true);
		m_checkerThread.setName("HealthMonitor");
		m_taskQueue = new SortedVector(new RegnDueTimeComparator());
	}

	// Start the health monitor thread.
	private void start_()
	{
		// A second start() is ignored because a Thread can be started only once.
		if (m_started == false)
		{
			m_checkerThread.start();
			m_started = true;
	            if (m_log.isInfoEnabled()) {
	       	        m_log.info("Health monitor started");
		    }
		}
	}

	// Request stop; the checker thread leaves its loop when it next wakes.
	private void stop_()
	{
		m_stopped = true;
	        if (m_log.isInfoEnabled()) {
	       	    m_log.info("Health monitor stopped");
		}
	}


	// Loop, sleep until the earliest due time and then find if the
	// registered tasks have pinged.
        public synchronized void run()
	{
	    boolean waitForTimer = false;
	    long sleepTime = Long.MAX_VALUE;
	    TaskRegistration regn = null;

            // m_stopped is read without the lock in stop_, so after stop() the loop exits only
            // once the thread next wakes, which with an empty queue may be never.
            while (!m_stopped) {
		// Synchronized means we wait for a hit from the task pinger
		// or timeout (if we are waiting for a timer hit)
		if (waitForTimer) {
			try {
	            		if (m_log.isInfoEnabled()) {
	       	        		m_log.info
					("HealthMonitor : sleeping for " 
						+ sleepTime + " msecs");
				}
				// wait releases the monitor, so register, deregister and ping can run while this
				// thread sleeps; their notifyAll cuts the sleep short so a newly earlier due time
				// is seen.
				wait (sleepTime);
			}
			catch (InterruptedException ie)
			{
				// Interruption ends the checker thread for good; it is not restarted.
				return;
			}
		}
		if (m_stopped)
		{
			break;
		}
		// Something in the queue ? if not set to wait for
		// long time.
		if (m_taskQueue.isEmpty())
		{
			waitForTimer = true;
			sleepTime = Long.MAX_VALUE;
			continue;
		}
		// Get the top. if not past due then set to wait for 
		// specific time.
		long curTime = ScheduleComputer.getCurTime();
		// The queue is kept ordered by due time, so the first element is always the task that
		// falls due soonest.
		regn = (TaskRegistration) m_taskQueue.firstElement();
		long timeToGo = regn.getDueTime() - curTime;
		if (timeToGo > 0)
		{
			// Sleep till due time
			waitForTimer = true;
			sleepTime = timeToGo;
			continue;
		}
		//Task is past due
                m_log.error("HealthMonitor : Found errant task : "+ regn);
		{
			// Invoke callback
			int retVal = regn.getViolCb().pingPastDue();
			// A negative result drops the task; zero reuses its registered duration; a positive
			// value is a new window in seconds from now, so 30 means due again 30000 ms after the
			// callback.
			if (retVal < 0)
			{
				// Deregister task
				m_taskQueue.removeElement(regn);
			}
			else
			{
				// Get back into queue with revised
				// due timestamp
				m_taskQueue.removeElement(regn);
				if (retVal == 0)
				{
					// use original duration
					regn.setDueTime();
				}
				else
				{
					// use new duration
					regn.advanceDueTime(retVal);
				}
				m_taskQueue.insertElement(regn);
			}
		}
            }
	}

	// Register an iterative or non-iterative task. 
	private synchronized TaskRegistration registerTask_(int duration, 
					boolean iterTask, TaskCallback onViolCb)
	{
		TaskRegistration regn = new TaskRegistration(duration,
						iterTask, onViolCb);
		m_taskQueue.insertElement(regn);
		notifyAll();	// wake up the health checker
        	if (m_log.isInfoEnabled()) {
       		        m_log.info("HealthMonitor : Registered task : " 
					+ regn);
		}
		return regn;
	}

	// Deregister a iterative or non-iterative task.
	private synchronized void deregisterTask_(TaskRegistration regn)
	{
		m_taskQueue.removeElement(regn);
        	if (m_log.isInfoEnabled()) {
       		        m_log.info("HealthMonitor : Deregistered task : "
					+ regn);
		}
	}

	// Task ping for a registered task.
	private synchronized void taskPing_(TaskRegistration regn)
	{
        	if (m_log.isInfoEnabled()) {
       		    m_log.info("HealthMonitor : Ping task : "
					+ regn);
		}

		// The task is removed before its due time changes, since the sorted position depends on
		// the due time; a non-iterative task is simply dropped on ping.
		m_taskQueue.removeElement(regn);
		if (regn.isIterTask())
		{
			regn.setDueTime();
			m_taskQueue.insertElement(regn);
			notifyAll();
        		if (m_log.isInfoEnabled()) {
       			    m_log.info
				("HealthMonitor : Reinserted task : "
					+ regn);
			}
		}
	}

	/**
	* Restarts the OMS. Exits the JVM immediately. Similar to restart but invoke with specified return code 
	* @param module The module name by which we refer to restarting OMS.
	* @param msg The error message
	* @param code The return code on exiting OMS
	*/
	public static synchronized void restart(String module, String msg, int code)
	{
		// The timestamp uses the default locale because there is no request here.
		String remarks = NLSUtil.getFormattedDate(Locale.getDefault(),new Date()); 
		String errMsg = "HealthMonitor " + remarks 
					+ " " + module + " error: "
					+ msg + "\n";
		m_log.error(errMsg);

		// The message is written to the file before exiting so it survives the process.
		writeMsg(errMsg);

		_exit(code);
	}

	/**
	* Restarts the OMS. Exits the JVM immediately
	* @param module The module name by which we refer to restarting OMS.
	* @param msg The error message
	*/
	public static synchronized void restart(String module, String msg)
	{
		restart(module, msg, RESTART_CODE);
	}
	
	/**
	* Restarts the OMS.Used when out of memory condition occurs.
	* @param module The module name by which we refer to restarting OMS.
	*/
	public static synchronized void restartOnOutOfMemory(String module)
	{
		
		String msg = "Exiting app due to out of memory condition ";
		try{
			m_log.error(msg);
			
			restart(module, msg, OUT_OF_MEMORY_CODE);
			
		}catch(Throwable th)
		{
			//suppress this error
		}
		finally
		{
			// The finally ensures the process exits with the out-of-memory code even if logging or
			// writing the file itself fails.
			_exit(OUT_OF_MEMORY_CODE);
		}
	}

	
	private static void _exit(int errCode)
	{
		// Return if profiling
		if (Boolean.getBoolean("oracle.sysman.profiling"))
			return;
		if (m_log.isDebugEnabled()) {
			Exception e 
			= new Exception("Restart OMS, exit code = " + errCode);
			m_log.debug(e, e);
		}
		System.exit(errCode);
	}
		
	// Append the message to $ORACLE_HOME/bin/emctl.msg
	private static void writeMsg(String msg)
	{
		FileWriter fw = null;
		// If ORACLE_HOME is unset the path begins with the text "null".
		String msgFileName = System.getProperty("ORACLE_HOME") 
				+ File.separator + "bin" 
				+ File.separator + "emctl.msg";
		try {
			fw = new FileWriter(msgFileName, true);
			fw.write(msg);
		}
		catch (Exception e) {
			m_log.error("Error " + e.getMessage() + "\n    writing: "
			   + msg + "\n   to " + msgFileName);
		}
		finally {
                	try {
				if (fw != null) fw.close();
			}
			catch (Exception e) {
                       		m_log.error("Could not close " + msgFileName
					  + ". Error=" +  e.getMessage(), e);
			}
		}
	}
	/**
	 Class for Comparator method required to order task
	 registration objects.
	 */
	class RegnDueTimeComparator implements Comparator
	{
		/**
		 * Only due times are compared, so two tasks due in the same millisecond compare as equal.
		 */
		public int compare(Object object1, Object object2)
		{
			long dt1 = ((TaskRegistration) 
				object1).getDueTime();
			long dt2 = ((TaskRegistration)
				object2).getDueTime();
			if (dt1 > dt2)
			{
				return 1;
			}
			else if (dt1 == dt2)
			{
				return 0;
			}
			else
			{
				return -1;
			}
		}
	}
}
