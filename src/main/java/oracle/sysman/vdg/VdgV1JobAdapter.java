package oracle.sysman.vdg;

import java.util.Vector;

import oracle.sysman.emSDK.client.omsClient.BadParameterException;
import oracle.sysman.emSDK.client.omsClient.EMSchedule;
import oracle.sysman.emSDK.client.omsClient.InternalException;
import oracle.sysman.emSDK.common.tasks.InvalidTaskNameException;
import oracle.sysman.emSDK.common.tasks.Task;
import oracle.sysman.emSDK.common.tasks.TaskInputFile;
import oracle.sysman.emSDK.common.tasks.TaskName;
import oracle.sysman.emSDK.common.tasks.V1TaskTranslator;
import oracle.sysman.vdrRegistry.VdrAgentObjectRegistryImpl;
import oracle.sysman.vni.VniAgentException;
import oracle.sysman.vni.VniControllerInstruction;
import oracle.sysman.vni.VniInputFile;
import oracle.sysman.vni.VniTargetInfo;
import oracle.sysman.vni.VniTaskInfo;
import oracle.sysman.vni.VniTaskName;
import oracle.sysman.vni.VniUserCredentials;

/**
 * Converts V2 tasks into a single V1 job consisting of a generated script, its arguments, its
 * input files and a schedule. It has the same single-instance pattern as the event adapter.
 */
class VdgV1JobAdapter
{
  private static final VniTaskName
      LISTENER_STARTUP_TASK_NAME_ = new VniTaskName("oracle", "sqlnet", "general", "startup");
  private static final VniTaskName
      LISTENER_SHUTDOWN_TASK_NAME_ = new VniTaskName("oracle", "sqlnet", "general", "shutdown");
  private static final VniTaskName
      HOST_BROADCAST_TASK_NAME_ = new VniTaskName("oracle", "host", "general", "brdcast");

  /**
   * Substituted when a listener shutdown is given an empty password.
   */
  private static final String S_DEFAULT_LISTENER_PASSWORD = "*";

  private static VdgV1JobAdapter instance_ = null;
  private static VdrAgentObjectRegistryImpl registry_ = null;

  private VdgV1JobAdapter()
  {
  }

  public static synchronized VdgV1JobAdapter instance() throws VniAgentException
  {
    if (instance_ == null)
    {
      // Initialize the VDR static reference
      registry_ =
          (VdrAgentObjectRegistryImpl) VdgAgentGatewayImpl.getAppServer().getReference("vdrAgentObjectRegistry");
      instance_ = new VdgV1JobAdapter();
    }

    return instance_;
  }


  /**
   * Order matters here. Task conversion fills v1Vars and may rewrite arguments. Dependencies are
   * then mapped onto the converted tasks. The script is built last from both.
   */
  public VdgV1JobInfo convertV2toV1(String sched, VniTaskInfo[] taskInfo, VniControllerInstruction[] taskDependency,
                                    VniTargetInfo targetInfo, String agenGUID, VniUserCredentials userCred)
      throws VniAgentException
  {
    //
    //  3b. Talk to the agent
    //
    // 3b1. convert tasks

    VdgV1SMPVars v1Vars = new VdgV1SMPVars();
    v1Vars.setSMP_SERVICE(targetInfo.name);
    VdgAgentGatewayTaskInfo[] agtgTasks = toV1TaskInfo(taskInfo, v1Vars, agenGUID, targetInfo, userCred);

    // Update the dependencies
    //
    VdgTaskInfoAdapter.convertV2toV1TaskDependency(taskInfo, taskDependency, agtgTasks);

    // 3b2. Build the jobInfo (as parameters to ValidateJob and SubmitJob calls)
    return toV1JobInfo(targetInfo, sched, agtgTasks, v1Vars, agenGUID);
  }


  /**
   * This method returns an array of VdgAgentGatewayTaskInfo that can be
   * used to submit an array of tasks to an agent gateway
   * @param taskInfo       an array of VniTaskInfo instances that represents the tasks
   *                       to be converted into VdgAgentGatewayTaskInfo
   * @param agenGUID       a string value that identifies the agent GUID of the message destination
   * @return VdgAgentGatewayTaskInfo[]  an array of VdgAgentGatewayTaskInfo instances. These are used by the V1 operations.
   */
  private VdgAgentGatewayTaskInfo[] toV1TaskInfo(VniTaskInfo[] taskInfo, VdgV1SMPVars v1vars,
                                                 String agenGUID, VniTargetInfo targetInfo, VniUserCredentials userCred)
      throws VniAgentException
  {
    //
    // Convert java tasks into OMS generated tasks
    //
    VdgAgentGatewayTaskInfo[] agtgTaskInfo = new VdgAgentGatewayTaskInfo[taskInfo.length];

    Task t = null;
    VdgAgentGatewayTaskInfo tmpTaskInfo = null;

    // building agtgTaskInfo
    VdgDebug.traceCode("<VdgV1JobAdapter:toV1TaskInfo()>");

    for (int i = 0; i < agtgTaskInfo.length; i++)
    {
      VniTaskInfo curVniTaskInfo = taskInfo[i];
      tmpTaskInfo = new VdgAgentGatewayTaskInfo();
      agtgTaskInfo[i] = tmpTaskInfo;
      tmpTaskInfo.taskName = curVniTaskInfo.taskName;
      VdgDebug.traceCode("<:VdgV1JobAdapter:toV1TaskInfo()> - taskName: " + curVniTaskInfo.taskName);

      // creating V2 test based on V1 task name
      t = getTask_(curVniTaskInfo); // test to be excecuted

      if (t instanceof V1TaskTranslator)
      {
        // Args
        V1TaskTranslator t_v1t = (V1TaskTranslator) t;
        tmpTaskInfo.taskArgv = t_v1t.getV1TaskParameters();
        if (tmpTaskInfo.taskArgv == null)
          tmpTaskInfo.taskArgv = new String[0]; // something is broken!

        // Put input files & script
        TaskInputFile t_inputFile[] = t_v1t.getV1TaskInputFiles();
        if (t_inputFile == null)
          t_inputFile = new TaskInputFile[0]; // something is broken!

        tmpTaskInfo.inputFiles = new VniInputFile[t_inputFile.length];

        for (int j = 0; j < t_inputFile.length; j++)
        {
          tmpTaskInfo.inputFiles[j] = t_inputFile[j].getVniInputFile();
        }

        // set taskScript
        tmpTaskInfo.taskScript = t_v1t.getV1TaskScript();
        if (tmpTaskInfo.taskScript == null)
        {
          tmpTaskInfo.taskScript = "";
        }
        VdgDebug.traceCode("<:VdgV1JobAdapter:toV1TaskInfo()> - gatewayTaskInfo: " + tmpTaskInfo);


      }
      else
      {
        VdgDebug.traceCode("<:VdgV1JobAdapter:toV1TaskInfo()> -  " + curVniTaskInfo.taskName +
                           "does not implement " + "oracle.sysman.emSDK.common.tasks.V1TaskTranslator interface");
        VdgAgentGatewayImpl.throwVniAgentException("4030", curVniTaskInfo.taskName + "does not implement " +
                                                   "oracle.sysman.emSDK.common.tasks.V1TaskTranslator interface");
      }

      // Credentials are taken from the first task that reaches this point. Later tasks do not
      // change them.
      if (!v1vars.isInitialized())
      {
        v1vars.updateCredentials(t, targetInfo, userCred);
      }
      // Handle any special case
      handleTaskSpecialCases(tmpTaskInfo, v1vars, agenGUID);

    } // end task loop

    VdgDebug.traceCode("<:VdgV1JobAdapter:toV1TaskInfo()> -  " + v1vars);
    return agtgTaskInfo;
  }


  /**
   * This method returns an instance of VdgV1JobInfo that represents the
   * job information to be passed around by the V1 operations.
   * @param targetInfo               the target information
   * @param schedule          a string value representing the schedule at which this job is to run.
   * @param agenGUID            a string value that identifies the agent GUID of the message destination
   * @param agtgTaskInfo            - an array
   * @return VdgV1JobInfo
   */
  private VdgV1JobInfo toV1JobInfo(VniTargetInfo targetInfo, String schedule, VdgAgentGatewayTaskInfo[] agtgTaskInfo,
                                   VdgV1SMPVars v1SmpVars, String agenGUID) throws VniAgentException
  {
    // build the script
    VdgScript script = new VdgScript(agtgTaskInfo, v1SmpVars);

    String m_taskScript = script.generate();
    int m_taskArgc = script.argCount();
    String m_taskArgv = script.getArgv(); // list format

    // Put input files
    Vector files = new Vector();
    String[] m_taskInputFiles;

    for (int i = 0; i < agtgTaskInfo.length; i++)
    {
      for (int j = 0; j < agtgTaskInfo[i].inputFiles.length; j++)
      {
        // Input files from all tasks are flattened into one list, in task order and then file
        // order.
        files.addElement(new String(agtgTaskInfo[i].inputFiles[j].inputFile));
      }
    }
    m_taskInputFiles = new String[files.size()];
    files.copyInto(m_taskInputFiles);


    // agenGUID is not being used
    // The schedule string from V2 is converted to V1 format
    String m_sched = null;

    try
    {
      m_sched = EMSchedule.getV1ScheduleString(schedule); // static method
    }
    catch (InternalException ie)
    {
      // Schedule conversion failure here is reported as error 2010, not the event adapter's 4022.
      // There is no end-date or start-date stripping.
      VdgAgentGatewayImpl.throwVniAgentException("2010", "");
    }
    catch (BadParameterException bpe)
    {
      VdgAgentGatewayImpl.throwVniAgentException("2010", "");
    }

    return new VdgV1JobInfo(m_taskScript, m_taskArgv, m_taskArgc, m_taskInputFiles, m_sched,
                            targetInfo.name, // tagertName
                            VdgV1DiscoveryAdapter.Instance().mapV2ToV1TargetType(targetInfo.type)); // targetType--OMS
  }


  /**
   * Unlike createTest, there is no DefaultTest fallback, so an unknown task name fails with error
   * 4030.
   */
  public Task createTask(String taskName) throws VniAgentException
  {
    Task t = null;
    String clsName = null;
    try
    {
      clsName = registry_.getAgentTaskDefn(taskName).getTaskClass();

      t = (Task) Class.forName(clsName).newInstance();
    }
    catch (Exception e)
    {
      VdgDebug.error("VdgV1JobAdapter::createTask Error creating task : " + e.getMessage());
      e.printStackTrace();
      VdgAgentGatewayImpl.throwVniAgentException("4030", clsName + " : " + e.getMessage());
    }

    return t;

  }

  private Task getTask_(VniTaskInfo taskInfo) throws VniAgentException
  {
    String taskName = null;

    try
    {
      TaskName v1taskname = new TaskName(taskInfo.taskName);
      taskName = v1taskname.toString();
    }
    catch (InvalidTaskNameException e)
    {
      VdgDebug.error("VdgV1EventAdpater::getTask_ : Invalid task name");
      e.printStackTrace();
      VdgAgentGatewayImpl.throwVniAgentException("4030", taskName + " : " + e.getMessage());
    }

    Task t = createTask(taskName);
    t.setTaskInfo(taskInfo);
    return t;
  }


  /**
   * This method handles special cases for v1 tasks. It may translate the
   * information from the VdgAgentGatewayTaskInfo it recieves as arguments.
   *
   * @param  aTaskInfo     a VdgAgentGatewayTaskInfor instance that represents the
   *                       information about the task
   * @param v1vars 
   * @param agenGUID      a String value that identifies the agent GUID of the message destination
   */
  private void handleTaskSpecialCases(VdgAgentGatewayTaskInfo aTaskInfo, VdgV1SMPVars v1vars, String agenGUID)
      throws VniAgentException
  {
    //
    // Special handling for a few tasks
    //
    if (aTaskInfo.isThisTask(LISTENER_STARTUP_TASK_NAME_) || aTaskInfo.isThisTask(LISTENER_SHUTDOWN_TASK_NAME_))
    {
      VdgDebug.traceCode("VdgV1JobAdapter::handleTaskSpecialCases() : Special casing for " + aTaskInfo.taskName);

      // Now, let's check if the listener name is valid
      String v1ListenerName = VdgV1ListenerAdapter.getV1ListenerName(aTaskInfo.taskArgv[0], agenGUID);

      if (v1ListenerName == null)
      {
        VdgDebug.traceCode("VdgV1JobAdapter::handleTaskSpecialCases() : Invalid listener name : " + aTaskInfo.taskArgv[0]);
        VdgAgentGatewayImpl.throwVniAgentException("4031", aTaskInfo.taskArgv[0]);
      }

      // The resolved name replaces the argument and also becomes the job's SMP service.
      aTaskInfo.taskArgv[0] = v1ListenerName;
      v1vars.setSMP_SERVICE(v1ListenerName);

      // Set listener password to default if password == ""
      if ((aTaskInfo.isThisTask(LISTENER_SHUTDOWN_TASK_NAME_)) && (aTaskInfo.taskArgv[1].length() == 0))
      {
        VdgDebug.traceCode("VdgV1JobAdapter::handleTaskSpecialCases() : " +
                           "Listener Password is empty. Setting it to " + S_DEFAULT_LISTENER_PASSWORD);
        aTaskInfo.taskArgv[1] = S_DEFAULT_LISTENER_PASSWORD;
        v1vars.setSMP_PASSWORD(S_DEFAULT_LISTENER_PASSWORD);
      }
    }
    else if (aTaskInfo.isThisTask(HOST_BROADCAST_TASK_NAME_))
    {
      VdgDebug.traceCode("VdgV1JobAdapter::handleTaskSpecialCases() : Special casing for " + aTaskInfo.taskName.toString());

      // Now, the message parameter
      if (aTaskInfo.taskArgv[0].trim().length() != 0)
      {
        // OMS only allow the message to be blank
        VdgAgentGatewayImpl.throwVniAgentException("4027", "");
      }

      // Truncate the argument list
      aTaskInfo.taskArgv = new String[0];
    }
  }
}
