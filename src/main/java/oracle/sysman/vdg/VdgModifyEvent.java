package oracle.sysman.vdg;

import oracle.sysman.vdg.vdgConn.VdgConnection;
import oracle.sysman.vdg.vdgConn.VdgConnectionManager;
import oracle.sysman.vni.VniAgentException;
import oracle.sysman.vni.VniControllerInstruction;
import oracle.sysman.vni.VniTargetInfo;
import oracle.sysman.vni.VniTaskInfo;

/**
 * Changes the tests of an event registered on an older agent: the event's tests are taken off the
 * agent and the event is registered again with its current tests, whose OMS test ids are the
 * added ones. The arguments are those of VdgAgentGatewayImpl.modifyEvent, in the order
 * registerEvent hands them to VdgEventReg.
 */
public class VdgModifyEvent
{
  private String domainName_;
  private String remoteNodeName_;
  private String locale_;
  private String masEventId_;
  private VniTargetInfo targetInfo_;
  private String eventSchedule_;
  private VniControllerInstruction[] instructionList_;
  private VniTaskInfo[] vniTestList_;
  private int[] deletedTestIds_;
  private int[] addedTestIds_;
  private int masFixitJobId_;
  private boolean snmpTrap_;

  public VdgModifyEvent(String domainName, String remoteNodeName, String locale, String masEventId,
                        VniTargetInfo targetInfo, String eventSchedule,
                        VniControllerInstruction[] instructionList, VniTaskInfo[] vniTestList,
                        int[] deletedTestIds, int[] addedTestIds, int masFixitJobId,
                        boolean snmpTrap)
  {
    domainName_ = domainName;
    remoteNodeName_ = remoteNodeName;
    locale_ = locale;
    masEventId_ = masEventId;
    targetInfo_ = targetInfo;
    eventSchedule_ = eventSchedule;
    instructionList_ = instructionList;
    vniTestList_ = vniTestList;
    deletedTestIds_ = deletedTestIds;
    addedTestIds_ = addedTestIds;
    masFixitJobId_ = masFixitJobId;
    snmpTrap_ = snmpTrap;
  }

  public String toString()
  {
    return "VdgModifyEvent \n\t V1 Agent name = " + remoteNodeName_ + "\n\t OMS event id = "
      + masEventId_ + "\n\t Target name = " + targetInfo_.name + "\n\t tests removed = "
      + deletedTestIds_.length + ", tests now = " + addedTestIds_.length + "\n";
  }

  void modify() throws VniAgentException
  {
    if (!VdgAgentLockManager.instance().lockInNoWaitMode(remoteNodeName_))
      VdgAgentGatewayImpl.throwVniAgentException("4009", "");
    VdgConnection conn = null;
    try
    {
      conn = VdgConnectionManager.instance().getRPCOutConnection(remoteNodeName_);
      VdgEventUnReg.DeleteAllEventTests(conn, remoteNodeName_, targetInfo_.name,
                                        targetInfo_.type, Integer.parseInt(masEventId_));
    }
    catch (VdgException e)
    {
      VdgAgentGatewayImpl.throwVniAgentException(e.intValue, e.message);
    }
    finally
    {
      try
      {
        VdgAgentLockManager.instance().unlock(remoteNodeName_);
      }
      finally
      {
        if (conn != null)
          VdgConnectionManager.instance().releaseRPCOutConnection(conn);
      }
    }
    if (addedTestIds_.length > 0)
      new VdgEventReg(domainName_, remoteNodeName_, locale_, masEventId_, targetInfo_,
                      eventSchedule_, instructionList_, vniTestList_, addedTestIds_,
                      masFixitJobId_, snmpTrap_).registerAllEventTests();
  }
}
