/*
 * Turns a list of V2 task descriptions for one target into V1 event records (VdgV1EventInfo).
 * convertV2toV1 converts the shared schedule to V1 form once and strips its default start-date,
 * start-time and end-date parts. Then, for each task, it builds a Task through getTest_ and
 * createTest, asks it for V1 parameters through whichever translator interface it implements,
 * applies the listener special case and packs the result. instance() is the only way to obtain the
 * adapter, and its first call also loads the registry that createTest reads.
 */
package oracle.sysman.vdg;

import oracle.sysman.emSDK.client.omsClient.BadParameterException;
import oracle.sysman.emSDK.client.omsClient.EMSchedule;
import oracle.sysman.emSDK.client.omsClient.InternalException;
import oracle.sysman.emSDK.common.tasks.AgentNotCompatibleException;
import oracle.sysman.emSDK.common.tasks.DefaultTest;
import oracle.sysman.emSDK.common.tasks.EMDMetricTest;
import oracle.sysman.emSDK.common.tasks.EMMetricTest;
import oracle.sysman.emSDK.common.tasks.InvalidTaskNameException;
import oracle.sysman.emSDK.common.tasks.Task;
import oracle.sysman.emSDK.common.tasks.TaskName;
import oracle.sysman.emSDK.common.tasks.V1TestTranslator;
import oracle.sysman.emSDK.common.tasks.V1TestTranslatorEx;
import oracle.sysman.vdrRegistry.VdrAgentObjectRegistryImpl;
import oracle.sysman.vdrRegistry.VdrNoSuchTestException;
import oracle.sysman.vni.VniAgentException;
import oracle.sysman.vni.VniTargetInfo;
import oracle.sysman.vni.VniTaskInfo;
import oracle.sysman.vni.VniTaskName;

public class VdgV1EventAdapter
{
  /**
   * Compared field by field in handleTestSpecialCases to detect the listener up/down test, whose
   * first argument needs translating.
   */
  private static final VniTaskName LISTENER_UPDOWN_TEST_NAME_ = new VniTaskName("oracle", "sqlnet", "fault", "updown");

  /**
   * Markers for the default end date, start date and start time in the V1 schedule; each part is
   * looked up in its short form first and in its long form only if the short one is absent.
   */
  private final String DEFAULT_EXPIRE_END_DATE_SHORT = "/ED=04/25/3980";
  private final String DEFAULT_EXPIRE_END_DATE_LONG = "/END_DATE=04/25/3980";
  private String DEFAULT_START_DATE_SHORT = "/SD=01/01/2000";
  private String DEFAULT_START_DATE_LONG = "/START_DATE=01/01/2000";
  private String DEFAULT_START_TIME_SHORT = "/ST=00:00";
  private String DEFAULT_START_TIME_LONG = "/START_TIME=00:00";

  private static VdgV1EventAdapter instance_ = null;
  private static VdrAgentObjectRegistryImpl registry_ = null;

  private VdgV1EventAdapter()
  {
  }

  /**
   * Lazily creates the shared adapter; being synchronized, concurrent first calls fetch the
   * registry reference and build the instance only once.
   */
  public static synchronized VdgV1EventAdapter instance()
  {
    if (instance_ == null)
    {
      registry_ =
          (VdrAgentObjectRegistryImpl) VdgAgentGatewayImpl.getAppServer().getReference("vdrAgentObjectRegistry");
      instance_ = new VdgV1EventAdapter();
    }

    return instance_;
  }

  /**
   * Returns one event per element of taskInfo, in the same order; taskNames and agentIds are read
   * at the same index, so both must be at least as long as taskInfo. Every event shares the one
   * schedule string computed before the loop.
   */
  VdgV1EventInfo[] convertV2toV1(String sched,
                                 VniTaskInfo[] taskInfo,
                                 VniTargetInfo targetInfo,
                                 String agenGUID, int fixitJobId,
                                 boolean snmpTrap, String agentVersion,
                                 String[] taskNames, int[] agentIds)
      throws VniAgentException
  {
    // convert the schedule specifier
    String sched_v1 = null;

    try
    {
      // Only the recurrence part of the converted schedule is kept: the default end date is cut
      // off the tail, and the default start date and time off the head.
      sched_v1 = EMSchedule.getV1ScheduleString(sched);
      // remove the date info : starting from ED to end of the string
      int pos_ed = sched_v1.indexOf(DEFAULT_EXPIRE_END_DATE_SHORT);
      // The cut also drops the one character just before the marker; e.g. with the marker at index
      // 20, the kept text is indices 0 to 18.
      if (pos_ed != -1)
        sched_v1 = sched_v1.substring(0, pos_ed - 1);
      else
      {
        pos_ed = sched_v1.indexOf(DEFAULT_EXPIRE_END_DATE_LONG);
        if (pos_ed != -1)
          sched_v1 = sched_v1.substring(0, pos_ed - 1);
      }

      // remove the date info : starting from SD to begin-of string
      int pos_sd = sched_v1.indexOf(DEFAULT_START_DATE_SHORT);
      // Everything up to and including the start-date marker is discarded, so any text before it
      // is lost as well.
      if (pos_sd != -1)
        sched_v1 = sched_v1.substring(pos_sd + DEFAULT_START_DATE_SHORT.length());
      else
      {
        pos_sd = sched_v1.indexOf(DEFAULT_START_DATE_LONG);
        if (pos_sd != -1)
          sched_v1 = sched_v1.substring(pos_sd + DEFAULT_START_DATE_LONG.length());
      }

      // here we assume SD=xx then ST=xx, not ST=xx then SD=xx
      int pos_st = sched_v1.indexOf(DEFAULT_START_TIME_SHORT);
      if (pos_st != -1)
        sched_v1 = sched_v1.substring(pos_st + DEFAULT_START_TIME_SHORT.length());
      else
      {
        pos_st = sched_v1.indexOf(DEFAULT_START_TIME_LONG);
        if (pos_st != -1)
          sched_v1 = sched_v1.substring(pos_st + DEFAULT_START_TIME_LONG.length());
      }
    }
    catch (InternalException e)
    {
      VdgAgentGatewayImpl.throwVniAgentException("4022", "");
    }
    catch (BadParameterException e)
    {
      VdgAgentGatewayImpl.throwVniAgentException("4022", "");
    }

    VdgV1EventInfo[] eventInfo = new VdgV1EventInfo[taskInfo.length];


    String[] arg = null;

    VdgDebug.traceCode("<VdgV1EventAdapter:toV1TaskInfo()>");

    for (int i = 0; i < taskInfo.length; i++)
    {
      VniTaskInfo curVniTaskInfo = taskInfo[i];
      VdgDebug.traceCode("<:VdgV1EventAdapter:toV1TaskInfo()> - taskName: " + curVniTaskInfo.taskName);

      Task t = getTest_(curVniTaskInfo); // test to be excecuted
      String[] V2args = new String[1];
      // V2args starts as the caller-given full name; the V1TestTranslator branch overwrites it
      // with the task's own name, and either way it becomes the event's full test name.
      V2args[0] = taskNames[i];
      String internalName = getInternalName_(t);

      // V1TestTranslatorEx is checked before V1TestTranslator so a task implementing the extended
      // interface gets agent-version aware parameters; an agent too old for the test raises 4053
      // with the task index, both versions and the internal name.
      if (t instanceof V1TestTranslatorEx)
      {
        V1TestTranslatorEx t_v1te = (V1TestTranslatorEx) t;

        try
        {
          arg = t_v1te.getV1TestParameters(agentVersion, V2args);
          // A null parameter list is treated as no parameters so the length and list building
          // below work.
          if (arg == null)
            arg = new String[0];
        }
        catch (AgentNotCompatibleException e)
        {
          VdgAgentGatewayImpl.throwVniAgentException("4053",
                                                     i + " " + agentVersion + " " + e.getCompatAgentVersion() + " " +
                                                     internalName);
        }
      }
      else if (t instanceof V1TestTranslator) /* not-compatible (backing-off) case */
      {
        V2args[0] = t.getTaskName().toString(); //v1name already
        V1TestTranslator t_v1t = (V1TestTranslator) t;
        arg = t_v1t.getV1TestParameters();

        if (arg == null)
          arg = new String[0];
      }
      else
      {
        VdgDebug.traceCode("<:VdgV1EventAdapter:toV1TaskInfo()> -  " + curVniTaskInfo.taskName +
                           "does not implement " + "oracle.sysman.emSDK.common.tasks.V1TestTranslator interface");
        VdgAgentGatewayImpl.throwVniAgentException("4030",
                                                   "does not implement oracle.sysman.emSDK.common.tasks.V1TestTranslator interface");
      }
      // Runs after the parameters are known because the listener case rewrites the first parameter
      // in place.
      arg = handleTestSpecialCases(curVniTaskInfo.taskName, arg, agenGUID);

      eventInfo[i] = new VdgV1EventInfo(t.getTaskName().toString(), // test TclName
                                        toTCLList(arg), // arg
                                        arg.length, // argCnt
                                        sched_v1, // sched
                                        targetInfo.name, // targetName
                                        VdgV1DiscoveryAdapter.Instance()
                                        .mapV2ToV1TargetType(targetInfo.type), snmpTrap,
                                        fixitJobId,
                                        V2args[0], // TestTclName, i.e., full name
                                        agentIds[i],
                                        internalName); // event name

    }

    return eventInfo;
  }


  /**
   * Joins parameters into a space-separated TCL list, each trimmed and wrapped in braces; e.g.
   * {"a", " b\\ ", ""} gives "{a} {b\\ } { }". An empty array yields an empty string.
   */
  private String toTCLList(String[] arg)
  {
    StringBuffer sb = new StringBuffer();
    String param = null;

    for (int i = 0; i < arg.length; i++)
    {
      param = arg[i].trim();

      // if an empty parameter or a parameter that ends with a backslash,
      // add a space to prevent the backslash from escaping the wrapping
      // braces
      if (param.endsWith("\\") || param.length() == 0)
      {
        sb.append("{");
        sb.append(param);
        sb.append(" ");
        sb.append("}");
      }
      else
      {
        sb.append("{");
        sb.append(param);
        sb.append("}");
      }

      sb.append(" ");

    }
    return sb.toString().trim();
  }


  private String getInternalName_(Task t)
  {
    String name = t.getTaskName().toString();

    // Only the two generic metric tests carry a separate internal name, and the cast assumes the
    // registry maps that name to the matching test class, otherwise it throws ClassCastException;
    // other tasks use their task name.
    if (name.equalsIgnoreCase("/oracle/generic/metric/dgmetric"))
    {
      EMMetricTest t_em = (EMMetricTest) t;
      name = t_em.getInternalName();
    }
    else if (name.equalsIgnoreCase("/oracle/generic/metric/emdmetric"))
    {
      EMDMetricTest t_em = (EMDMetricTest) t;
      name = t_em.getInternalName();
    }

    return name;
  }


  /**
   * Resolves the test's class name from the registry and instantiates it reflectively, so the
   * class needs an accessible no-argument constructor. A test missing from the registry falls back
   * to DefaultTest; any other failure, including a class that is not a Task, is logged and
   * reported as 4030 with the class name.
   */
  public Task createTest(String testName) throws VniAgentException
  {
    Task t = null;
    String clsName = null;

    try
    {
      try
      {
        clsName = registry_.getAgentTestDefn(testName).getTaskClass();
      }
      catch (VdrNoSuchTestException e)
      {
        VdgDebug.trace("VdgV1EventAdpater::createTest Undefined in registry: " + testName + " Using DefaultTest");
        clsName = DefaultTest.class.getName();
      }

      t = (Task) Class.forName(clsName).newInstance();
    }
    catch (Exception e)
    {
      VdgDebug.error("VdgV1EventAdpater::createTest : " + e.getMessage());
      e.printStackTrace();
      VdgAgentGatewayImpl.throwVniAgentException("4030", clsName + " : " + e.getMessage());
    }

    return t;
  }

  private Task getTest_(VniTaskInfo taskInfo) throws VniAgentException
  {
    String taskName = null;
    try
    {
      // Parsing through TaskName gives the name in the form used for the registry lookup; if
      // parsing fails, the reported name is still null.
      TaskName v1taskname = new TaskName(taskInfo.taskName);
      taskName = v1taskname.toString();
    }
    catch (InvalidTaskNameException e)
    {
      VdgDebug.error("VdgV1EventAdpater::getTest_ : Invalid test name");
      e.printStackTrace();
      VdgAgentGatewayImpl.throwVniAgentException("4030", taskName + " : " + e.getMessage());
    }

    Task t = createTest(taskName);
    t.setTaskInfo(taskInfo);
    return t;

  }

  /**
   * Case-sensitive comparison of company, organization, product and file name; any other fields of
   * VniTaskName are ignored, and a null field throws.
   */
  private boolean isEqual(VniTaskName n1, VniTaskName n2)
  {
    if (n1.company.compareTo(n2.company) == 0 && n1.organization.compareTo(n2.organization) == 0 &&
        n1.product.compareTo(n2.product) == 0 && n1.fileName.compareTo(n2.fileName) == 0)
      return true;
    else
      return false;
  }


  /**
   * Returns the same array it receives, modified in place. For the listener up/down test, the
   * first parameter (so at least one must exist) is replaced by the V1 listener name resolved for
   * the agent GUID; an unknown listener raises 4031 with the original value.
   */
  private String[] handleTestSpecialCases(VniTaskName vniName, String[] v1args,
                                          String agenGUID) throws VniAgentException
  {
    String v1listener;
    //
    // Special handling for a few tests
    //
    if (isEqual(vniName, LISTENER_UPDOWN_TEST_NAME_))
    {
      VdgDebug.traceCode("VdgV1EventAdapter::handleSpecialCases() : Special casing for " + vniName.toString());
      v1listener = VdgV1ListenerAdapter.getV1ListenerName(v1args[0], agenGUID);
      if (v1listener == null)
      {
        VdgAgentGatewayImpl.throwVniAgentException("4031", v1args[0]);
      }

      v1args[0] = v1listener;
    }

    return v1args;
  }
}
