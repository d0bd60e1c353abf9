package oracle.sysman.util.healthMonitor;

import oracle.sysman.emSDK.emd.dtd.ScheduleComputer;

/**
 * Utility class for representing a task being registered with
 * the health monitor service. This is used by the clients.
 */
public class TaskRegistration
{
	/**
	 * Ids are not synchronized, so tasks built at the same time on different threads may share an
	 * id.
	 */
	private static int s_taskIdCtr = 0;	// increasing counter for id

	private int m_taskId = -1;		// task id

	private int m_duration = 0;		// task duration in seconds

	private boolean m_iterTask = false;	// is task iterative ?

	private TaskCallback m_onViolCb = null;	// task violation callback

	private long m_dueTime = 0;		// Time before which we expect
						// pings from monitored thread
	/**
	 * Constructor
	 */
	public TaskRegistration(int duration, boolean iterTask, 
				TaskCallback onViolCb)
	{
		m_taskId = getNextTaskId();
		m_duration = duration;
		m_iterTask = iterTask;
		m_onViolCb = onViolCb;
		setDueTime();
	}

	/**
	 * Get unique task id.
	 */
        private static int getNextTaskId()
        {
                return s_taskIdCtr++;
	}

	/**
	 * Set due time using same duration as was registered.
 	 */
	void setDueTime()
	{
		// Due time is in milliseconds while duration is in seconds; a 60 second duration sets it
		// 60000 ms after now. The multiply is done in int, so durations above about 2147483
		// seconds overflow before widening.
		m_dueTime = ScheduleComputer.getCurTime()
			+ (m_duration * 1000);
	}

	/**
	 * Set due time advancing the current since the task has got extended.
	 * @param extension new task extension in seconds.
 	 */
	void advanceDueTime(int extension)
	{
		// The extension counts from now, not from the old due time; 120 gives now plus 120000 ms.
		m_dueTime = ScheduleComputer.getCurTime()
			+ (extension * 1000);
	}

	/**
	 * Get the current due time for the registered task. This is expected
	 * to be pinged before this time.
	 */
	public long getDueTime()
	{
		return m_dueTime;
	}

	/**
	 * Get the callback interface for registered task.
 	 */
	public TaskCallback getViolCb()
	{
		return m_onViolCb;
	}

	/**
	 * Is iterative task ?
 	 */
	public boolean isIterTask()
	{
		return m_iterTask;
	}

	/**
	 * Task ping. Implies that current task is all right.
 	 */
	public void ping()
	{
		// The task must already be registered; otherwise the monitor's remove does nothing and
		// only an iterative task is added to the queue.
		HealthMonitor.taskPing(this);
	}

	/**
	 * Text representation of task
	 */
	public String toString()
	{
		return "TaskRegn:"
			+ "ID" + m_taskId + ","
			+ "Callback:" + m_onViolCb.getClass() + ","
			+ "Iterative:" + m_iterTask + ","
			+ "Duration:" + m_duration + ","
			+ "DueTime:" + m_dueTime;
	}
}
