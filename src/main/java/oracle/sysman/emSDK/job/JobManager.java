/*
 * Exposes job operations through one shared JobManager that forwards each call to the JobEngine
 * singleton along with the caller's Connection, adding no logic beyond filling default arguments.
 * Callers obtain the object from instance(). Overloads that omit a job target type or overridden
 * credentials pass null for those arguments to the engine. Every method declares SQLException and
 * none catches or wraps what the engine throws.
 */
package oracle.sysman.emSDK.job;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;

import oracle.sql.CLOB;
import oracle.sysman.emSDK.creds.JobCredRecord;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emdrep.jobs.JobEngine;

public class JobManager
{

	/**
	 * Set lazily by instance() and read without locking on its fast path.
	 */
	private static JobManager s_jobManager = null;

	public static final String BOUNCEAGENT_EVENT = "bounceAgent";
	public static final String BOUNCEAGENT_EMDURL = "emdUrl";

	/**
	 * Monitor used only by instance(); being private, no outside code can synchronize on it and
	 * hold up creation.
	 */
	private static final Object syncObj = new Object();

	public static final int JOB_ID_INDEX = 0;
	public static final int EXEC_ID_INDEX = 1;

	/**
	 * Returns the cached object without locking once it exists; otherwise it locks and checks
	 * again, so if two threads both see null on the first call, only the one that enters the block
	 * first constructs the object and the other returns that same object.
	 */
	public static final JobManager instance()
	{
		if (s_jobManager != null)
		{
			return s_jobManager;
		}

		synchronized (syncObj)
		{
			if (s_jobManager == null)
				s_jobManager = new JobManager();
			return s_jobManager;
		}
	}

	/**
	 * Private, so instance() is the only way to get a JobManager.
	 */
	private JobManager()
	{
	}

	public String[] submitJob(Connection conn, String jobName, String jobType, String description, Target[] targets, Parameter[] params)
			throws SQLException
	{
		return JobEngine.instance().submitJob(conn, jobName, jobType, description, targets, params);
	}

	public String[] scheduleJob(Connection conn, String jobName, String jobType, String description, Target[] targets, Parameter[] params, Schedule schedule)
			throws SQLException
	{
		// Delegates to the nine-argument overload with a null job target type and null overridden
		// credentials.
		return scheduleJob(conn, jobName, jobType, description, null, targets, params, schedule, null);
	}

	public String[] scheduleJob(Connection conn, String jobName, String jobType, String description, Target[] targets, Parameter[] params, Schedule schedule,
			JobCredRecord[] overridenCreds)
			throws SQLException
	{
		// Passes null for the job target type but forwards the given credentials unchanged.
		return JobEngine.instance().scheduleJob(conn, jobName, jobType, description, null, targets, params, schedule, overridenCreds);
	}

	public String[] scheduleJob(Connection conn, String jobName, String jobType, String description, String jobTargetType, Target[] targets, Parameter[] params, Schedule schedule, JobCredRecord[] overridenCreds)
			throws SQLException
	{
		return JobEngine.instance().scheduleJob(conn, jobName, jobType, description, jobTargetType, targets, params, schedule, overridenCreds);
	}

	public String createLibraryJob(Connection conn, String jobName, String jobType, String description, String jobTargetType, Target[] targets, Parameter[] params, Schedule schedule, JobCredRecord[] overridenCreds)
			throws SQLException
	{
		return JobEngine.instance().createLibraryJob(conn, jobName, jobType, description, jobTargetType, targets, params, schedule, overridenCreds);
	}

	public String createLibraryJob(Connection conn, String jobName, String jobType, String description, Target[] targets, Parameter[] params, Schedule schedule, JobCredRecord[] overridenCreds)
			throws SQLException
	{
		return JobEngine.instance().createLibraryJob(conn, jobName, jobType, description, targets, params, schedule, overridenCreds);
	}

	public String createLibraryJob(Connection conn, String jobName, String jobType, String description, Target[] targets, Parameter[] params, Schedule schedule)
			throws SQLException
	{
		// Same as the eight-argument overload above with the credentials set to null.
		return JobEngine.instance().createLibraryJob(conn, jobName, jobType, description, targets, params, schedule, null);
	}

	public String[] submitJobFromLibrary(Connection conn, String libJobName, String libJobOwner, String newJobName, String description, Target[] targets, Parameter[] params, boolean replaceTargets, boolean replaceParams, Schedule schedule)
			throws SQLException
	{
		// Same as the eleven-argument overload with no overridden credentials.
		return JobEngine.instance().submitJobFromLibrary(conn, libJobName, libJobOwner, newJobName, description, targets, params, replaceTargets, replaceParams, schedule, null);
	}

	public String[] submitJobFromLibrary(Connection conn, 
										 String libJobName, 
										 String libJobOwner, 
										 String newJobName, 
										 String description, 
										 Target[] targets, 
										 Parameter[] params, 
										 boolean replaceTargets, 
										 boolean replaceParams, 
										 Schedule schedule, 
										 JobCredRecord[] overriddenCreds)
			throws SQLException
	{
		return JobEngine.instance().submitJobFromLibrary(conn, libJobName, libJobOwner, newJobName, description, targets, params, replaceTargets, replaceParams, schedule, overriddenCreds);
	}

	public void editJob(Connection conn, String jobName, boolean isLibrary, String owner, String description, Parameter[] params, Target[] targets, Schedule schedule)
			throws SQLException
	{
		// The engine takes owner before isLibrary, the reverse of this method's parameter order;
		// keep this reordering in step if either signature changes.
		JobEngine.instance().editJob(conn, jobName, owner, isLibrary, description, params, targets, schedule, null);
	}

	public void editJob(Connection conn, String jobName, boolean isLibrary, String owner, String description, Parameter[] params, Target[] targets, Schedule schedule, JobCredRecord[] overridenCreds)
			throws SQLException
	{
		// Same argument reordering as above, with the given credentials forwarded.
		JobEngine.instance().editJob(conn, jobName, owner, isLibrary, description, params, targets, schedule, overridenCreds);
	}

	/**
	 * Identifies the job by id; the two overloads below identify it by name, optionally with its
	 * owner, plus a library flag.
	 */
	public void deleteJob(Connection conn, String jobID, boolean doIntermediateCommits)
			throws SQLException
	{
		JobEngine.instance().deleteJob(conn, jobID, doIntermediateCommits);
	}

	public void deleteJob(Connection conn, String jobName, boolean doIntermediateCommits, boolean isLibrary)
			throws SQLException
	{
		JobEngine.instance().deleteJob(conn, jobName, doIntermediateCommits, isLibrary);
	}

	public void deleteJob(Connection conn, String jobName, String jobOwner, boolean doIntermediateCommits, boolean isLibrary)
			throws SQLException
	{
		JobEngine.instance().deleteJob(conn, jobName, jobOwner, doIntermediateCommits, isLibrary);
	}

	public void deleteJobExecution(Connection conn, String executionID)
			throws SQLException
	{
		JobEngine.instance().deleteJobExecution(conn, executionID);
	}

	public void deleteJobRun(Connection conn, String jobName, String jobOwner, Timestamp scheduledTime)
			throws SQLException
	{
		JobEngine.instance().deleteJobRun(conn, jobName, jobOwner, scheduledTime);
	}

	public void stopJob(Connection conn, String jobID)
			throws SQLException
	{
		JobEngine.instance().stopJob(conn, jobID);
	}

	public void stopJob(Connection conn, String jobName, String jobOwner)
			throws SQLException
	{
		JobEngine.instance().stopJob(conn, jobName, jobOwner);
	}

	public void stopJobExecution(Connection conn, String executionID)
			throws SQLException
	{
		JobEngine.instance().stopJobExecution(conn, executionID);
	}

	public void suspendJob(Connection conn, String jobName, String jobOwner)
			throws SQLException
	{
		JobEngine.instance().suspendJob(conn, jobName, jobOwner);
	}

	public void suspendJobExecution(Connection conn, String executionID)
			throws SQLException
	{
		JobEngine.instance().suspendJobExecution(conn, executionID);
	}

	public void resumeJob(Connection conn, String jobName, String jobOwner)
			throws SQLException
	{
		JobEngine.instance().resumeJob(conn, jobName, jobOwner);
	}

	public void resumeJobExecution(Connection conn, String executionID)
			throws SQLException
	{
		JobEngine.instance().resumeJobExecution(conn, executionID);
	}

	public String restartJob(Connection conn, String jobID)
			throws SQLException
	{
		return JobEngine.instance().restartJob(conn, jobID);
	}

	public String restartJobExecution(Connection conn, String execID)
			throws SQLException
	{
		return JobEngine.instance().restartJobExecution(conn, execID);
	}

	/**
	 * Calls the same engine method as restartJobExecution, so both names give the same result.
	 */
	public String restartJobExec(Connection conn, String execID)
			throws SQLException
	{
		return JobEngine.instance().restartJobExecution(conn, execID);
	}

	public CLOB getLargeParameter(Connection conn, String jobID, String execID, String parameterName)
			throws SQLException
	{
		// The trailing false here versus true in getLargeParameterForUpdate is the only difference
		// between the two methods.
		return JobEngine.instance().getLargeParameter(conn, jobID, execID, parameterName, false);
	}

	public CLOB getLargeParameterForUpdate(Connection conn, String jobID, String execID, String parameterName)
			throws SQLException
	{
		// Passes true as the final engine argument, unlike getLargeParameter, which passes false.
		return JobEngine.instance().getLargeParameter(conn, jobID, execID, parameterName, true);
	}
}
