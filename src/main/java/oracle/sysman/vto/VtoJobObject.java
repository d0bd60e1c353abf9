package oracle.sysman.vto;

import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.util.WindowUtils;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.client.omsClient.AuthorizationException;
import oracle.sysman.emSDK.client.omsClient.EMClient;
import oracle.sysman.emSDK.client.omsClient.EMSchedule;
import oracle.sysman.emSDK.client.omsClient.ImmediateScheduleDetails;
import oracle.sysman.emSDK.client.omsClient.InitException;
import oracle.sysman.emSDK.client.omsClient.InternalException;
import oracle.sysman.emSDK.client.omsClient.Job;
import oracle.sysman.emSDK.client.omsClient.JobManager;
import oracle.sysman.emSDK.client.omsClient.OmsClientException;
import oracle.sysman.emSDK.client.omsClient.SingleTaskDependency;
import oracle.sysman.emSDK.client.omsClient.TaskDependencies;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.emSDK.common.target.Target;
import oracle.sysman.emSDK.common.tasks.Task;
import oracle.sysman.vbo.VboDBJobObject;
import oracle.sysman.vbo.VboDBObject;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

 /**
  * Builds a Job from a VboDBJobObject and submits it through an EMClient, recording failures for
  * later display.
  */
 public class VtoJobObject {
	private static MessageBundle m_msgBundle= MessageBundle.getMessageBundle("Vto"); //$NON-NLS-1$
	private VboDBJobObject m_obj;				// the VboDBJobObject (under VBO) which has the GUI data for this job
	private EMClient m_client;					// the JobSystem client, for communicating with the OMS/Job System
	private VtoBaseJobTask m_task;			// the VtoBaseJobTask, the job task data to submit to the OMS/Job system
	private boolean m_jobFailed = false;		// flag to indicate if job failed at creation or submission time
	private int commitMode = -1;	// commit mode of job -- save in library or submit or...
	private String m_targetType = "oracle_sysman_database"; //$NON-NLS-1$	// default target type of this job object
	private String m_errorMessage = new String(); // accumulated error messages, if submission fails
	/**
	 * class constructor
	 * @param obj the VBO job object with the job data, needs to be a VboDBJobObject
	 * @param client the JobSystem EMClient used to communicate back to the OMS/EMSLib
	 * @param task a VtoBaseJobTask (or task of a known lower level) containing information about the specific type of
	 *        job that is being submitted to the JobSystem
	 */
	public VtoJobObject(VboDBObject obj, EMClient client, VtoBaseJobTask task) {
		// The cast throws ClassCastException if obj is not a VboDBJobObject.
		m_obj = (VboDBJobObject)obj;
		m_client = client;
		m_task = task;
	}
	
	/**
	 * create job object from job data, initialize, and then submit job to OMS/EMSLib
	 */
	public void CreateAndSubmitJob()
	{
		Job job;
		JobManager jobMan;
		m_jobFailed = false;
		m_errorMessage = new String();
		try{
			// If the job manager cannot be obtained the method records the failure and returns.
			jobMan = m_client.getJobManager();
		}
		catch(InitException ie){
			m_jobFailed = true;
			m_errorMessage = m_errorMessage + "\n" + ie.getMessage(); //$NON-NLS-1$
			return;
		}
		
		// Reset so a repeated call does not reuse the mode from an earlier run if reading it
		// fails.
		commitMode = -1;
		job = null;

		try {
			job = jobMan.createNewJob();
		}
		catch(AuthorizationException ae){
			m_jobFailed = true;
			m_errorMessage = m_errorMessage + "\n" + ae.getMessage(); //$NON-NLS-1$
			VxxtTRACE.out("VtoJobObject.AuthorizationException: " + ae.getMessage()); //$NON-NLS-1$
			return;
		}
		catch(InternalException ie){
			m_jobFailed = true;
			m_errorMessage = m_errorMessage + "\n" + ie.getMessage(); //$NON-NLS-1$
			VxxtTRACE.out("VtoJobObject.InternalException: " + ie.getMessage()); //$NON-NLS-1$
			return;
		}

		if(job == null) {
			m_jobFailed = true;
			VxxtTRACE.out("COULD NOT CREATE JOB OBJECT"); //$NON-NLS-1$
			return;
		}

		try {
			// first, grab the generic job data (name, desc, etc.) out of the VBO job object and
			// place it into the job object
			String name = m_obj.getJobName();
			
			String desc = m_obj.getJobDescription();
			commitMode = m_obj.getCommitMode();
			
			// get target names and types from the VBO job object and place into targ list
			String[] targNames = m_obj.getTargets();
			String[] targTypes = m_obj.getTargetTypes();

			// Assumes targTypes has at least as many entries as targNames; index i pairs name i
			// with type i.
			Target[] targ = new Target[targNames.length];
			for(int cntr=0; cntr<targNames.length; cntr++)
				targ[cntr] = new Target(targNames[cntr], targTypes[cntr]);
		
			TaskDependencies dep = null;
			String schedToken = m_obj.getScheduleToken();
			EMSchedule sched;
			// An empty schedule token means run immediately.
			if(schedToken.length() == 0)
				sched = new EMSchedule(new ImmediateScheduleDetails());
			else
				sched = new EMSchedule(schedToken);
			VxxtTRACE.out("The schedule is" + schedToken); //$NON-NLS-1$

			// get the inputfile token out of the job object, and pass it down into the task
			String[] intoken = m_obj.getInputFileData();
			String script = m_obj.getScript();
			m_task.setTCLScript(script);
			VxxtTRACE.out("The script is: " + script); //$NON-NLS-1$
			m_task.setInputFiles(intoken);
			// Assumes at least one input file entry; an empty array throws here and is reported
			// through the generic Exception handler.
			VxxtTRACE.out("The inputfile is: " + intoken[0]); //$NON-NLS-1$
			// get the parameters requested for the job and put them into the task
			m_task.setParameters(m_obj.getParameters());

			// put all the above collected data into the attr bytestream
			byte[] attr = m_obj.serializeObjectForJob();

			// set the attr for the Task object being created (i.e. the task the gets put into this job)
			m_task.setAttributes(attr);
			VxxtTRACE.out("m_task attr are:" + attr); //$NON-NLS-1$
			VxxtTRACE.out("Length of the attr is :" + attr.length); //$NON-NLS-1$
			// make a one-element array of VtoBaseJobTask, for setting into the jobObject
			// (this will set the attr for the job, in this case just one task)
			Task tasklist[] = new Task[1];
			tasklist[0] = m_task;

			job.setName(name);
			job.setDescription(desc);
			job.setTargetType(getTargetType());
			job.setTargets(targ);
			job.setTasks(tasklist);

			dep = new TaskDependencies(new SingleTaskDependency());
			job.setTaskDependencies(dep);
			job.setSchedule(sched);

			// 0 = submit now, 1 = save in library, 2 = save in library and submit now
			if(commitMode == 0) {
				job.setCommitMode(true);
			}
			else if(commitMode == 1) {
				job.setCommitMode(false);
			}
			else if(commitMode == 2) {
				job.setCommitMode(false);
				job.commit();
				job.setCommitMode(true);
			}
			job.commit();
		}
		catch(VboInsufficientInitException vie){
			// store a flag indicating that the job failed to submit
			m_jobFailed = true;
			// store the error message from the exception, for reporting to the user
			m_errorMessage = m_errorMessage + "\n" + vie.getMessage(); //$NON-NLS-1$
			VxxtTRACE.out("VtoJobObject.InsufficientInitException: " + vie.getMessage()); //$NON-NLS-1$
			return;
		}
		catch(OmsClientException ie){
			// store a flag indicating that the job failed to submit
			m_jobFailed = true;
			m_errorMessage = m_errorMessage + "\n" + ie.getMessage(); //$NON-NLS-1$
			VxxtTRACE.out("VtoJobObject.OmsClientException: " + ie.getMessage()); //$NON-NLS-1$
			return;
		}
		catch(Exception ex){
			// store a flag indicating that the job failed to submit
			m_jobFailed = true;	
			// Messages accumulate within one call; m_errorMessage and m_jobFailed are cleared at
			// its start.
			m_errorMessage = m_errorMessage + "\n" + ex.getMessage(); //$NON-NLS-1$
			VxxtTRACE.out("VtoJobObject.Exception: " + ex.getMessage()); //$NON-NLS-1$
		}
		finally {
			// Runs on every path after a job was created, including the early returns in the catch
			// blocks.
			job.release();
		}
	}
	
	/**
	 * create and submit the job to the OMS/EMSLib; afterwards, show an alert to the user confirming the
	 * submission or reporting the failure
	 * @param frame frame on which the alert will be shown
	 * @param submitNow if true, show a confirmation alert after a successful submission
	 */
	public void CreateAndSubmitJob(BufferedFrame frame, boolean submitNow) {
		// Alerts depend on m_jobFailed and commitMode as left by this call.
		CreateAndSubmitJob();	
		if(!m_jobFailed && submitNow && frame!=null) {
			// On success an alert is shown only when submitNow is true and a frame is given; any
			// mode other than 1 or 2 gets the submit-now message.
			AppAlert alert = new AppAlert(frame,2,9);
			alert.setHelpBook("master"); //$NON-NLS-1$
			if(commitMode == 1) {
				alert.setHelpTopic("VtoJobstatusSubmitlibrary"); //$NON-NLS-1$
				alert.setMessage(m_msgBundle.getMessage("3605", false)); //$NON-NLS-1$
			} else if(commitMode == 2) {
				alert.setHelpTopic("VtoJobstatusSubmitnowAndlibrary"); //$NON-NLS-1$
				alert.setMessage(m_msgBundle.getMessage("3606", false)); //$NON-NLS-1$
			}
			else {
				alert.setHelpTopic("VtoJobstatusSubmitnow"); //$NON-NLS-1$
				alert.setMessage(m_msgBundle.getMessage("3604", false)); //$NON-NLS-1$
			}
			WindowUtils.centerWindow(alert, frame);
			alert.runAlert();
		}
		else if(m_jobFailed && frame != null){
			// notify the user that the job failed to be submitted
			AppAlert alert = new AppAlert(frame,2, 1);

			// Prefixes the general message to the messages recorded by this call.
			m_errorMessage = m_msgBundle.getMessage("3609",false)+m_errorMessage; //$NON-NLS-1$
			//set a general additional message along with specific message
			alert.setMessage(m_errorMessage);
			WindowUtils.centerWindow(alert, frame);
			alert.runAlert();
		}
	}

	public String getTargetType() {
		return m_targetType;
	}

	public void setTargetType(String m_targetType) {
		this.m_targetType = m_targetType;
	}
}
