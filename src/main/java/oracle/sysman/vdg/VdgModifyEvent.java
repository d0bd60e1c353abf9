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
    // A node already locked by another operation is refused at once with error 4009; its event
    // tests are left as they were.
    if (!VdgAgentLockManager.instance().lockInNoWaitMode(remoteNodeName_))
      VdgAgentGatewayImpl.throwVniAgentException("4009", "");
    VdgConnection conn = null;
    try
    {
      // The connection is taken only after the lock is held, so the finally block never unlocks a
      // lock it does not own.
      conn = VdgConnectionManager.instance().getRPCOutConnection(remoteNodeName_);
      // A masEventId_ that is not a decimal integer throws NumberFormatException, which the catch
      // below does not take; the finally block still unlocks and releases.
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
        // Nested so that the connection is released even when unlock throws.
        VdgAgentLockManager.instance().unlock(remoteNodeName_);
      }
      finally
      {
        if (conn != null)
          VdgConnectionManager.instance().releaseRPCOutConnection(conn);
      }
    }
    // Registering again happens after the lock and the connection are given back. With no added
    // tests, none of the event's tests stay on the agent.
    if (addedTestIds_.length > 0)
      new VdgEventReg(domainName_, remoteNodeName_, locale_, masEventId_, targetInfo_,
                      eventSchedule_, instructionList_, vniTestList_, addedTestIds_,
                      masFixitJobId_, snmpTrap_).registerAllEventTests();
  }

  /**
   * Readies an event's tests for registration: a test that repeats an earlier one (same test
   * name and parameters) and the tests whose OMS ids are in removedIds are left out; the ids stay
   * aligned with the tests. Returns {VniTaskInfo[] tests, int[] ids}.
   */
  static Object[] PreProcessTests(VniTaskInfo[] tests, int[] ids, int[] removedIds)
  {
    java.util.Vector keptTests = new java.util.Vector();
    java.util.Vector keptIds = new java.util.Vector();
    java.util.Hashtable seen = new java.util.Hashtable();
    for (int i = 0; i < tests.length; i++)
    {
      // Removed ids are checked before the duplicate check, so a removed test never enters seen
      // and a later identical test with a kept id survives.
      if (contains(removedIds, ids[i]))
        continue;
      // For example, company "a", organization "b", product "c", file "d" and a null parameter
      // give "a/b/c/d/". A null parameter and an empty one therefore count as the same.
      String key = tests[i].taskName.company + "/" + tests[i].taskName.organization + "/"
        + tests[i].taskName.product + "/" + tests[i].taskName.fileName + "/"
        + (tests[i].parameter == null ? "" : new String(tests[i].parameter));
      // put returns the earlier value for a repeated key, so the first occurrence is kept and
      // later ones are dropped.
      if (seen.put(key, key) != null)
        continue;
      keptTests.addElement(tests[i]);
      // ids must be at least as long as tests; ids[i] belongs to tests[i].
      keptIds.addElement(Integer.valueOf(ids[i]));
    }
    VniTaskInfo[] outTests = new VniTaskInfo[keptTests.size()];
    keptTests.copyInto(outTests);
    int[] outIds = new int[keptIds.size()];
    for (int i = 0; i < outIds.length; i++)
      outIds[i] = ((Integer)keptIds.elementAt(i)).intValue();
    return new Object[] {outTests, outIds};
  }

  private static boolean contains(int[] list, int id)
  {
    // A null list means that nothing is removed.
    for (int i = 0; list != null && i < list.length; i++)
      if (list[i] == id)
        return true;
    return false;
  }

  static void traceV1EventInfo(String prefix, VdgV1EventInfo[] infos)
  {
    for (int i = 0; i < infos.length; i++)
      VdgDebug.trace(prefix + infos[i]);
  }

  /** The agent keeps one registration per test: two tests of one name are refused. */
  static void checkForDuplicateEventTests(VdgV1EventInfo[] infos) throws VdgException
  {
    java.util.Hashtable names = new java.util.Hashtable();
    for (int i = 0; i < infos.length; i++)
    {
      String name = infos[i].getInternalName();
      // The comparison uses the internal name only, and is case-sensitive.
      if (names.put(name, name) != null)
        throw new VdgException("4002", "duplicate event test " + name);
    }
  }

  /**
   * Sends the adds, changes and removals of event tests to the agent in one call; a test the agent
   * refused is reported with the agent's error.
   */
  static void ModifyEventTestsAtAgent(VdgConnection conn, VdgV1EventInfo[] infos, String agentAddr)
    throws VniAgentException
  {
    // Every entry carries the agent address before the call.
    for (int i = 0; i < infos.length; i++)
      infos[i].setAgentName(agentAddr);
    try
    {
      conn.modifyEvent(infos);
    }
    catch (VdgException e)
    {
      VdgAgentGatewayImpl.throwVniAgentException(e.intValue, e.message);
    }
    // After a successful call, the first entry in array order with a nonzero code is reported.
    for (int i = 0; i < infos.length; i++)
      if (infos[i].getErrCode() != 0)
        VdgAgentGatewayImpl.throwVniAgentException(String.valueOf(infos[i].getErrCode()),
                                                   infos[i].getErrMesg());
  }
}
