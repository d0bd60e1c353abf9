package oracle.sysman.emSDK.client.omsClient;

import oracle.sysman.emSDK.client.consoleIntegration.BaseTaskDescriptor;
import oracle.sysman.emSDK.common.credentials.NodeCredentials;
import oracle.sysman.emSDK.common.registry.TaskDefinition;
import oracle.sysman.emSDK.common.tasks.Task;
import oracle.sysman.vdj.VdjJob;
import oracle.sysman.vdj.VdjJobException;
import oracle.sysman.vdj.VdjJobHelper;
import oracle.sysman.vni.VniTaskInfo;
import oracle.sysman.vni.VniTaskName;
import oracle.sysman.vxx.VxxCryptoException;
import oracle.sysman.vxx.VxxSecurityException;
import oracle.sysman.vxx.vxxd.VxxdClientCryptoContext;
import oracle.sysman.vxx.vxxd.VxxdCryptoSessionException;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class Job extends JobAndEventBase
{

	private VdjJob		m_jobObj;
	private JobManager	m_mngr;
	private boolean		m_immediateNotifJob		= false;
	private boolean		m_immediateSchedule		= false;

	/**
	 * Notification filter flags.
	 */
	public static final int NOTIFICATION_FILTER_STARTED = 32;
	/**
	 * The filter values are distinct single bits, so they can be combined with bitwise OR.
	 */
	public static final int NOTIFICATION_FILTER_COMPLETED = 8;
	public static final int NOTIFICATION_FILTER_FAILED = 1024;
	public static final int NOTIFICATION_FILTER_DELETED = 8192;

	/**
	 * Builds one Task per server task, in the same order as the server list. Any failure aborts
	 * the whole call, so no partial array is ever returned.
	 */
	public Task[] getTasks() throws InternalException, SecureCommException
	{
		String		fnerr	= null;
		Task[]		res;

		// Get the list of tasks from the Vdj server
		VniTaskInfo[] taskList;
		try
		{
			taskList = m_jobObj.getTasks();
		}
		catch (VxxCryptoException e)
		{
			// VxxCryptoException - SecureCommException
			VxxtTRACE.out(e);
			throw new SecureCommException(e.reason);
		}

		// construct return info
		res = new Task[taskList.length];
		String	str				= null;
		// One crypto context built from the manager's session key serves every task in the loop.
		VxxdClientCryptoContext clicontext		= Client.getClientCryptoContext(m_mngr.getSessionKey());
        
        for (int i = 0; i < taskList.length;i++)
		{
			VniTaskName taskName	= taskList[i].taskName;
			StringBuffer tmp		= new StringBuffer().append(taskName.company);
			tmp.append("/");
			tmp.append(taskName.organization);
			tmp.append("/");
			tmp.append(taskName.product);
			tmp.append("/");
			tmp.append(taskName.fileName);

			String taskTypeID = new String(tmp);
			TaskDefinition taskDefn = null;
			try
			{
				// The type ID is "company/organization/product/fileName" built from the server's
				// task name; any lookup failure becomes an InternalException naming that ID.
				taskDefn = m_mngr.getAgentTaskDefn(taskTypeID);
			}
			catch (Exception e)
			{
				StringBuffer msg = new StringBuffer("VdjJob.getAgentTaskDefn() exception, parameter = ");
				msg.append(taskTypeID);
				fnerr = new String(msg);
				VxxtTRACE.out(new StringBuffer("Job.getTasks() - ").append(fnerr).toString());
				throw new InternalException(fnerr);
			}

            Class userClass		= null;
            // Two-stage load: the task definition names a descriptor class, and the descriptor in
            // turn names the Task class, so both must be on the classpath and have public no-arg
            // constructors.
            String userClassStr = taskDefn.getDescriptorClass();
			try
			{
			 	userClass = java.lang.Class.forName(userClassStr);
			}
			catch (ClassNotFoundException e)
			{
				fnerr = new StringBuffer("Could not find task descriptor class").append(userClassStr).toString();
				VxxtTRACE.out(new StringBuffer("Job.getTasks() - ").append(fnerr).toString());
				throw new InternalException(fnerr);
			}

		    BaseTaskDescriptor	taskDescriptor;
			try
			{
				taskDescriptor = (BaseTaskDescriptor)userClass.newInstance();
			}
			catch(InstantiationException e)
			{
				fnerr = new StringBuffer("Cannot Instantiate Class:").append(userClass).toString();
				VxxtTRACE.out(new StringBuffer("Job.getTasks() - ").append(fnerr).toString());
				throw new InternalException(fnerr);
			}
			catch(IllegalAccessException e)
			{
				fnerr = new StringBuffer("Exception while accessing Class:").append(userClass).toString();
				VxxtTRACE.out(new StringBuffer("Job.getTasks() - ").append(fnerr).toString());
				throw new InternalException(fnerr);
			}
			catch(IllegalAccessError e)
			{
				fnerr = new StringBuffer("Abnormal Error. Class out of date:").append(userClass).toString();
				VxxtTRACE.out(new StringBuffer("Job.getTasks() - ").append(fnerr).toString());
				throw new InternalException(fnerr);
			}

			Class taskClass	= null;
			try
			{
				// userClassStr is reused here so the later error messages name the Task class
				// rather than the descriptor class.
				userClassStr	= taskDescriptor.getTaskClassName();
				taskClass		= java.lang.Class.forName(userClassStr);
			}
			catch (ClassNotFoundException e)
			{
				fnerr = new StringBuffer("Could not find programmatic task class").append(userClassStr).toString();
				VxxtTRACE.out(new StringBuffer("Job.getTasks() - ").append(fnerr).toString());
				throw new InternalException(fnerr);
			}

			try
			{
				Task task = (Task)taskClass.newInstance();
				// The server sends each parameter encrypted under this session's crypto context;
				// it is decrypted in place before the Task sees it, so the Task always gets plain
				// parameter data.
				taskList[i].parameter = clicontext.decrypt(taskList[i].parameter);
				task.setTaskInfo(taskList[i]);
				res[i] = task;
			}
			catch (VxxdCryptoSessionException e)
			{
				str = Client.m_msgBundle.getMessage("1100", true);
				VxxtTRACE.out(str);
				throw new SecureCommException(str);
			}
			catch(InstantiationException e)
			{
				fnerr = new StringBuffer("Cannot Instantiate Class:").append(userClassStr).toString();
				VxxtTRACE.out(new StringBuffer("Job.getTasks() - ").append(fnerr).toString());
				throw new InternalException(fnerr);
			}
			catch(IllegalAccessException e)
			{
				fnerr = new StringBuffer("Exception while accessing Class:").append(userClassStr).toString();
				VxxtTRACE.out(new StringBuffer("Job.getTasks() - ").append(fnerr).toString());
				throw new InternalException(fnerr);
			}
			catch(IllegalAccessError e)
			{
				fnerr = new StringBuffer("Abnormal Error. Class out of date:").append(userClassStr).toString();
				VxxtTRACE.out(new StringBuffer("Job.getTasks() - ").append(fnerr).toString());
				throw new InternalException(fnerr);
			}

		}

		// return the list of tasks in the form of Task[] array
		return res;

	} // getTasks()


	/**
	* Get the available target types.
	*
	* @return Available target type string array
	*/
	public String[] getAvailableTargetTypes()
	{
		return m_mngr.getAvailableTargetTypes();
	}


	/**
	 * Set the fixit attribute for this Job instance.  This attribute
	 * indicates that this job should be considered a fixit job.
	 *
	 * @param fixit Value of the fixit attribute to be set.
	 * @exception AuthorizationException Indicates that the caller
	 * is not allowed to change the value of the fixit attribute.
	 */
	public void setFixit(boolean fixit)
			throws AuthorizationException
	{
		try
		{
			m_jobObj.setIsFixit(fixit);
		}
		catch (VxxSecurityException e)
		{
			// VxxSecurityException - AuthorizationException
			throw new AuthorizationException(e.reason);
		}
	}

	public void setSchedule(Schedule s)
			throws AuthorizationException,NotYetSupportedException
    {
    	super.setSchedule(s);
		// Records whether this schedule is immediate so that validate() can reject immediate
		// notifications on other schedules at commit time.
		if ((s.getDetails()) instanceof ImmediateScheduleDetails)
		{
			m_immediateSchedule = true;
		}
	    else
		{
			m_immediateSchedule = false;
		}
    }

	/**
	 * Set the immediate notification attribute for this Job instance. This attribute
	 * specifies job to be posting immediate notifications during job execution.
	 * Otherwise it will behave like a regularly scheduled job.
	 * @param immediate Should notifications be immediate
	 * @exception BadAttributeException If the job server rejects the setting
	 */
	public void setImmediateNotificationMode(boolean immediate) throws BadAttributeException
	{
		try
		{
			// The local flag is set before the server call, so it stays set even if the server
			// rejects the value.
			m_immediateNotifJob = immediate;
			m_jobObj.setImmediateNotificationMode(immediate);
		}
		catch (VdjJobException  e)
		{
			throw new BadAttributeException(e.reason);
		}
	}

	/**
	 * Get the fixit attribute for this Job instance.  The fixit
	 * attribute indicates if this job should be considered a fixit job.
	 *
	 * @return Value of the fixit attribute.
	 */
	public boolean isFixit()
	{
		return m_jobObj.getIsFixit();
	}

	/**
	 * Only a non-empty credential is encrypted under the session key and sent to the job. A null
	 * or empty credential sends nothing, so any credential already on the job is kept.
	 */
	public void setOverridingNodeCreds(NodeCredentials nCreds) throws SecureCommException
	{
		byte[] credBuf;
		byte[] tempBuf = nCreds.getCredential();

		if ( tempBuf != null && tempBuf.length != 0)
		{
			VxxdClientCryptoContext clCrpCnxt = Client.getClientCryptoContext(m_mngr.getSessionKey());
			try	{
				credBuf = clCrpCnxt.encrypt(tempBuf);
				m_jobObj.setOverridingNodeCreds(credBuf);
			} catch (VxxdCryptoSessionException ex)	{
				String str = Client.m_msgBundle.getMessage("1100", true);
				VxxtTRACE.out(str);
				throw new SecureCommException(str);
			}
		}
		else if ( tempBuf == null )
		{
			credBuf = new byte[0];
		}

	}


	/**
	 * Returns decrypted credentials. A null from the server becomes an empty array, so the
	 * returned NodeCredentials never holds null; an empty array is passed through as is.
	 */
	public NodeCredentials getOverridingNodeCreds() throws SecureCommException
	{
		byte[] credBuf				= m_jobObj.getOverridingNodeCreds();

		if ( credBuf != null && credBuf.length != 0)
		{
			VxxdClientCryptoContext clCrpCnxt = Client.getClientCryptoContext(m_mngr.getSessionKey());
			try	{
				credBuf = clCrpCnxt.decrypt(credBuf);
			}
			catch (VxxdCryptoSessionException ex)
			{
				String str = Client.m_msgBundle.getMessage("1100", true);
				VxxtTRACE.out(str);
				throw new SecureCommException(str);
			}
		}
		else if ( credBuf == null )
		{
			credBuf = new byte[0];
		}

		NodeCredentials nCreds = new NodeCredentials();
		nCreds.setCredential(credBuf);

		return nCreds;
	}

	/**
	 * Validation runs before super.commit(), so an invalid pairing of notification mode and
	 * schedule reaches the server only when validate() passes.
	 */
	public void commit()
		throws InternalException,AuthorizationException,BadAttributeException,PreferredCredentialsNotSetException
    {

    	validate();
    	try
		{
			super.commit();
			// Immediate notification mode is switched on only after the commit succeeds.
			if ( m_immediateNotifJob )
			{
				NotificationObjectImpl.setImmediateNotificationMode();
   			}

    	}
    	catch (InternalException iex)
    	{
    		throw iex;
    	}
		catch (AuthorizationException aex)
    	{
    		throw aex;
    	}
		catch (BadAttributeException baex)
    	{
    		throw baex;
    	}
		catch (PreferredCredentialsNotSetException pref)
    	{
    		throw pref;
    	}
   }


	/**
	 * Constructor executed when a new job is created.  The VDJ server
	 * object reference is retrieved and kept for later calls.
	 */
	Job(JobManager mngr)
			throws InternalException,
		       AuthorizationException
	{
		// Creates a new server-side VdjJob under the manager's session key and narrows the
		// reference so that later job calls go through m_jobObj.
		super(mngr.getMasServer(), mngr.getSessionKey(), "oracle.sysman.vdj.VdjJob");
		m_jobObj = (VdjJob) VdjJobHelper.narrow(getObject());
		m_mngr = mngr;
	}


	/**
	 * Constructor executed when a job is retrieved using the specified job ID.
	 * The VDJ server object reference is retrieved and kept for later calls.
	 */
	Job(JobManager mngr,ObjectID jbid)
			throws InternalException,
		       AuthorizationException
	{
		// Binds to the existing job named by jbid rather than creating a new one.
		super(mngr.getMasServer(), mngr.getSessionKey(), "oracle.sysman.vdj.VdjJob", jbid);
		m_jobObj = (VdjJob) VdjJobHelper.narrow(getObject());
		m_mngr = mngr;
	}


	/**
	 * Only immediately scheduled jobs can enable immediate notifications.
	 */
	private void validate() throws BadAttributeException
	{
		// Immediate notifications need an immediate schedule. Because both flags start false, a
		// job with no schedule set and immediate notifications on fails here.
		if (!m_immediateSchedule && m_immediateNotifJob)
		{
			String errMsg = Client.m_msgBundle.getMessage("2094",true);
			throw new BadAttributeException(errMsg);
		}
	}
}
