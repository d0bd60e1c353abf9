/*
 * Carries one converted V1 event definition. The package-private constructor fills the test name,
 * TCL argument list and count, schedule, target, trap flag, fixit job id, agent name and id, and
 * internal name. The agent operation, agent id and name, argument string and error details can be
 * changed afterwards through setters.
 */
package oracle.sysman.vdg;

/*
 * This class is used for storing v1 event information.
 */
public class VdgV1EventInfo
{

  private String name_ = "";
  private String arg_ = "";
  private int argCnt_ = 0;
  private String schedule_ = "";
  /**
   * Defaults such as -1 here and -2 for the agent id and error code mark values never set; the
   * constructor overwrites fixitJobId_ and agentId_, but agentOpn_ and errCode_ keep their
   * defaults until their setters run.
   */
  private int fixitJobId_ = -1;

  private boolean snmpTrap_ = false; // flag

  private String targetName_ = "";
  private String targetType_ = ""; // the type is of the v1 (OMS) style

  /**
   * Operation codes for setAgentOpn; the default of -1 matches none of them.
   */
  public static final int AGENT_OPN_ADD = 1;
  public static final int AGENT_OPN_REMOVE = 2;
  public static final int AGENT_OPN_MODIFY = 3;
  public static final int AGENT_OPN_NOOP = 4;

  private int agentOpn_ = -1;
  private int agentId_ = -2;
  private String agentName_ = "";

  // error info
  private int errCode_ = -2;
  private String errMesg_ = "";

  // internal name
  private String internalName_ = "";

  /**
   * Every field except agentOpn_ and the error details is set here; convertV2toV1 passes the full
   * test name as agentName.
   */
  VdgV1EventInfo(String name,
                 String arg,
                 int argCnt,
                 String schedule,
                 String targetName,
                 String targetType,
                 boolean snmpTrap,
                 int fixitJobId,
                 String agentName,
                 int agentId,
                 String internName)
  {
    name_ = name; // event name, TclName
    arg_ = arg;
    argCnt_ = argCnt;
    schedule_ = schedule;
    targetName_ = targetName;
    targetType_ = targetType;
    snmpTrap_ = snmpTrap;
    fixitJobId_ = fixitJobId;
    agentName_ = agentName;
    agentId_ = agentId;
    internalName_ = internName;
  }

  // Access methods
  public String getName()
  {
    return name_;
  }

  public String getArg()
  {
    return arg_;
  }

  public void setArg(String arg)
  {
    arg_ = arg;
  }

  public int getArgCnt()
  {
    return argCnt_;
  }

  public String getSchedule()
  {
    return schedule_;
  }

  public String getTargetName()
  {
    return targetName_;
  }

  public String getTargetType()
  {
    return targetType_;
  }

  public boolean getSnmpTrap()
  {
    return snmpTrap_;
  }

  public int getFixitJobId()
  {
    return fixitJobId_;
  }

  public void setAgentOpn(int agentOpn)
  {
    agentOpn_ = agentOpn;
  }

  public int getAgentOpn()
  {
    return agentOpn_;
  }

  public void setAgentId(int id)
  {
    agentId_ = id;
  }

  public int getAgentId()
  {
    return agentId_;
  }

  public void setAgentName(String name)
  {
    agentName_ = name;
  }

  public String getAgentName()
  {
    return agentName_;
  }

  public int getErrCode()
  {
    return errCode_;
  }

  public String getErrMesg()
  {
    return errMesg_;
  }

  public String getInternalName()
  {
    return internalName_;
  }

  /**
   * Sets code and message together and traces both.
   */
  public void setErrorInfo(int code, String mesg)
  {
    VdgDebug.trace("VdgV1EventInfo:setErrorInfo errCode=" + code + " errMesg=" + mesg);
    errCode_ = code;
    errMesg_ = mesg;
  }

  /**
   * Multi-line dump for tracing; the argument string is replaced by a fixed placeholder, and the
   * trap flag, agent name and internal name are left out.
   */
  public String toString()
  {
    StringBuffer sb = new StringBuffer();
    sb.append("VdgV1EventInfo \n");

    sb.append("\t Name = ");
    sb.append(name_);

    sb.append("\n\t Target name = ");
    sb.append(targetName_);

    sb.append("\n\t Target type = ");
    sb.append(targetType_);

    sb.append("\n\t Arg = ");
    sb.append("!------------!");

    sb.append("\n\t Arg Cnt = ");
    sb.append(argCnt_);

    sb.append("\n\t Schedule = ");
    sb.append(schedule_);

    sb.append("\n\t fixitJobId = ");
    sb.append(fixitJobId_);

    sb.append("\n\t Agent Id = ");
    sb.append(agentId_);

    sb.append("\n\t Agent Opn = ");
    sb.append(agentOpn_);

    sb.append("\n\t Error Code = ");
    sb.append(errCode_);

    sb.append("\n\t Error Mesg = ");
    sb.append(errMesg_);

    sb.append("\n");

    return sb.toString();
  }
}
