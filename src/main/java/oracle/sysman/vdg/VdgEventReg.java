/*
 * Registers one OMS event, made of several event tests against one target, on a remote V1 agent.
 * The constructor only stores the request. registerAllEventTests takes a no-wait lock on the node,
 * processes the test list and runs registerAllEventTests_. That method first queries the agent
 * version, checks the agent state, records the event in VdgEventStore and converts the tests to
 * VdgV1EventInfo objects; a second phase then sends them to the agent, one call per test for
 * pre-9i agents or one batched call for later agents, and writes the agent's ids back to the
 * store. The outbound connection is kept in conn_ across both phases; it is released in the first
 * phase's finally block when that phase does not complete, and otherwise after the second phase.
 */
package oracle.sysman.vdg;

import oracle.sysman.vdg.vdgConn.VdgConnection;
import oracle.sysman.vdg.vdgConn.VdgConnectionManager;
import oracle.sysman.vdg.vdgStore.VdgEventStore;
import oracle.sysman.vdg.vdgStore.VdgNodeRowInfo;
import oracle.sysman.vdg.vdgStore.VdgNodeStore;
import oracle.sysman.vni.VniAgentException;
import oracle.sysman.vni.VniControllerInstruction;
import oracle.sysman.vni.VniTargetInfo;
import oracle.sysman.vni.VniTaskInfo;
import oracle.sysman.vni.VniTaskName;

/**
 * This class is required to allow OMS to registerEvent
 *  in the V1 Agent via the VDG Daemon.
 */

public class VdgEventReg
{
  private String          domainName_       = null;
  private String          remoteNodeName_   = null;
  private String          locale_           = null;
  /**
   * Stays -1 until the constructor parses the OMS event id; the parsed value keys every store and
   * agent call below.
   */
  private int             masEventId_       = -1;
  private VniTargetInfo   targetInfo_       = null;
  private String          eventSchedule_    = null;
  private VniControllerInstruction[]      instructionList_  = null;
  /**
   * Parallel arrays: entry i of masEventTestIds_ is the OMS id of test vniTestList_[i], and
   * registerAllEventTests replaces both with the output of VdgModifyEvent.PreProcessTests.
   */
  private VniTaskInfo[]    vniTestList_     = null;
  private int[]          masEventTestIds_   = null;
  /**
   * Outbound RPC connection shared by the preparation and registration phases of
   * registerAllEventTests_, which also releases it.
   */
  VdgConnection conn_         = null;
  /**
   * OMS fixit job id; addEvent maps it to the agent-side job id that is handed to convertV2toV1.
   */
  int masFixitJobId_          = -1;
  boolean snmpTrap_           = false;

  /**
   * Only stores its arguments, and no agent or database work happens until registerAllEventTests
   * is called; masEventId arrives as text and must parse as an int.
   */
  public VdgEventReg( String domainName,
                      String remoteNodeName,
                      String locale,
                      String masEventId,
                      VniTargetInfo targetInfo,
                      String eventSchedule,
                      VniControllerInstruction[] instructionList,
                      VniTaskInfo[]       vniTestList,
                      int[]               masEventTestIds,
                      int                 masFixitJobId,
                      boolean             snmpTrap)
                            throws VniAgentException
  {
    VdgDebug.traceCode("VdgEventReg::constructor");
    // Save our Arguments ...
    domainName_     = domainName;
    remoteNodeName_ = remoteNodeName;
    locale_         = locale;

    try
    {
      // A non-numeric id such as "12a" makes Integer.parseInt throw NumberFormatException, which
      // is rethrown unchanged, so construction fails.
      masEventId_ = Integer.parseInt(masEventId);
    }
    catch ( NumberFormatException nfe )
    {
      throw nfe;
    }

    targetInfo_     = targetInfo;
    eventSchedule_  = eventSchedule;
    instructionList_  = instructionList;
    vniTestList_      = vniTestList;
    masEventTestIds_  = masEventTestIds;
    masFixitJobId_    = masFixitJobId;
    snmpTrap_         = snmpTrap;
  }

  /**
   * Builds a multi-line trace summary; it reads targetInfo_.name, so targetInfo_ must be non-null.
   */
  public String toString()
  {
    StringBuffer tmsg = new StringBuffer();

    tmsg.append("VdgEventReg \n");
    tmsg.append("\t Domain = "); tmsg.append(domainName_);
    tmsg.append("\n\t V1 Agent name = "); tmsg.append(remoteNodeName_);
    tmsg.append("\n\t locale = "); tmsg.append(locale_);
    tmsg.append("\n\t OMS event id = "); tmsg.append(masEventId_);
    tmsg.append("\n\t Target name = "); tmsg.append(targetInfo_.name);
    tmsg.append("\n\t Frequency = ");   tmsg.append(eventSchedule_);
    tmsg.append("\n\t OMS fixit job id = "); tmsg.append(masFixitJobId_);
    tmsg.append("\n\t SNMP trap = "); tmsg.append(snmpTrap_ + "\n");

    return tmsg.toString();
  }

  //================================================================

/**
 * Register the Event Tests on the V1 Agent
 * @exception VniAgentException
 */

  void registerAllEventTests() throws VniAgentException
  {
    // Acquire an exclusive, no wait lock ...
    if ( !VdgAgentLockManager.instance().lockInNoWaitMode(remoteNodeName_) )
    {
      // Throw exception 4009
      VdgAgentGatewayImpl.throwVniAgentException("4009", "");
    }

    // Because the lock above is taken in no-wait mode, a second concurrent request for the same
    // node is reported as 4009 instead of waiting.
    try
    {
      // PreProcessTests returns a two-element array, the processed test list at index 0 and the
      // matching OMS test ids at index 1; both replace the fields so every later step sees the
      // processed pair.
      Object[] omsArgArrays = VdgModifyEvent.PreProcessTests(vniTestList_, masEventTestIds_, null);
      vniTestList_ = (VniTaskInfo[]) omsArgArrays[0];
      masEventTestIds_ = (int[]) omsArgArrays[1];
      registerAllEventTests_();
    }
    finally
    {
      // Releases the node lock whether registration returns or throws.
      VdgAgentLockManager.instance().unlock(remoteNodeName_);
    }
  }

  //================================================================

/**
 * The meat of the Event Registration at the version neutral layer
 * @exception VniAgentException
 */

  private void registerAllEventTests_()
                                  throws VniAgentException
  {
    VdgDebug.traceCode("VdgEventReg::registerAllEventTests");
    // bCleanupDbStore becomes true only when preparation finishes, telling the finally block to
    // keep the connection open for the agent calls; eventStored records that addEvent has written
    // the event, so a later failure must undo it.
    boolean bCleanupDbStore = false;
    boolean eventStored = false;
    // Starts on the pre-9i path and is overwritten from the base version the agent reports.
    boolean pre9iNode = true ;
    String remoteAgentName = null ;

    VdgV1EventInfo v1EventList[] = null ;
    try
    {
      // Cleared first so that, if getting the connection fails, the finally block sees null and
      // releases nothing.
      conn_ = null;
      conn_ = VdgConnectionManager.instance().getRPCOutConnection(
                                                                      remoteNodeName_);

      // ========================================================
      // Query the Agent version first from the Agent ...
      // ========================================================
      String [] result = null ;
      String baseVersion = null ;
      String agentPort = null ;
      try
      {
        // getAgentVersionInfo returns the base version at index 0 and the agent port at index 1;
        // the port is later passed to convertV2toV1.
        result = VdgV1DiscoveryAdapter.Instance().getAgentVersionInfo (conn_) ;
        baseVersion = result[0] ;
        agentPort = result[1] ;
        pre9iNode = VdgConnection.isAgentPre9i (baseVersion) ;
      }
      catch (VdgException vde)
      {
        // A VdgException from the version query is reported as a VniAgentException with the same
        // code and message.
        VdgAgentGatewayImpl.throwVniAgentException(vde.intValue, vde.message);
      }

      // ========================================================
      // Make sure the node is in "dispatchable" state as well.
      // ========================================================
      VdgNodeRowInfo nodeInfo = VdgNodeStore.instance().getNodeInfo(
                                                                  remoteNodeName_);

      // Uses the live connection and the stored node row to check the node's agent state before
      // anything is written to the store.
      VdgAgentStateManager.instance().checkAgentState(
                                                      conn_, nodeInfo);

      // This agent name is passed on as remoteAgentAddr, where it formats the agent address and
      // appears in error 4040 and the 9i batch call.
      remoteAgentName = nodeInfo.agentName;

      // ========================================================
      // Persist (to the database) the OUT BOUND Adapter's
      // internal to external object mapping ....
      // ========================================================

      // ========================================================
      // PASS 1
      // ========================================================
      int[] unsolicitedTests = new int[vniTestList_.length];

      // Flags each test for addEvent: 1 only when its organization, product and file name are
      // host, unsolicited_event and unsolicited_event (ignoring case) and the agent is pre-9i,
      // else 0; the same unsolicited test on a 9i agent gets 0.
      for ( int i = 0; i < unsolicitedTests.length; i++ )
      {
        VniTaskName taskName = vniTestList_[i].taskName;

        if ( taskName.organization.equalsIgnoreCase("host") &&
          taskName.product.equalsIgnoreCase("unsolicited_event") &&
          taskName.fileName.equalsIgnoreCase("unsolicited_event")  && pre9iNode)
        {
          unsolicitedTests[i] = 1;
        }
        else
        {
          unsolicitedTests[i] = 0;
        }
      }
      // One-element arrays act as out-parameters: addEvent fills slot 0 of each with the store's
      // test ids, the internal task names and the agent fixit job id.
      int[][]     vdgEventTestIds  = new int[1][];
      String[][]  internalTaskNames    = new String[1][];
      int[]       fixitJobId    = new int[1];

      int addResult = VdgEventStore.instance().addEvent(false,
                                               remoteNodeName_,
                                               masEventId_,
                                               targetInfo_.name,
                                               targetInfo_.type,
                                               masEventTestIds_,
                                               unsolicitedTests,
                                               new int[0],
                                               vdgEventTestIds,
                                               internalTaskNames,
                                               masFixitJobId_,
                                               fixitJobId);
      // A duplicate registration returns without error; eventStored and bCleanupDbStore are still
      // false, so the finally block only releases the connection and no test is sent to the agent.
      if ( addResult == VdgEventStore.ALREADY_REGISTERED_ERR )
      {
        VdgDebug.traceCode("VdgEventReg::registerAllEventTests"+
                           " Event Id ="+masEventId_+
                           " has already been registered against "+
                           targetInfo_.name);
        return;
      }
      else if ( addResult == VdgEventStore.INVALID_FIXITJOB_ERR )
      {
        VdgDebug.traceCode("VdgEventReg::registerAllEventTests"+
                           " Fixit jobId ="+masFixitJobId_+
                           " doesn't map to a valid agent jobId ");
        // Nothing was stored yet, so the finally block only releases the connection.
        VdgAgentGatewayImpl.throwVniAgentException(
                                                   "4016", targetInfo_.name);
      }
      else
      {
        // Any other non-zero store result is reported as 4002 with the raw code in the message.
        if ( addResult != VdgEventStore.NO_ERR )
        {
          String msg = ("VdgEventReg::registerAllEventTests"+
          " Invalid ret ="+addResult);

          VdgDebug.traceCode(msg);
          VdgAgentGatewayImpl.throwVniAgentException("4002", msg);
        }
      }
      // From here on, a failure before preparation completes makes the finally block remove the
      // stored event again.
      eventStored = true;
      int[] masTestIds = vdgEventTestIds[0]; // array of tests
      String[] intTaskNames = internalTaskNames[0] ; // array of values
      int agentFixitJobId = fixitJobId[0] ;

      // ========================================================
      // Convert the incoming event request into V1 Agent objects
      // ========================================================
      v1EventList = VdgV1EventAdapter.instance().convertV2toV1(
                                                               eventSchedule_, vniTestList_,
                                                               targetInfo_,
                                                               remoteNodeName_ ,
                                                               agentFixitJobId,
                                                               snmpTrap_,
                                                               agentPort,
                                                               intTaskNames,
                                                               masTestIds);

      VdgModifyEvent.traceV1EventInfo("VdgEventReg::registerAllEventTests ",
                                      v1EventList);
      // If this check throws, bCleanupDbStore stays false and the finally block undoes the stored
      // event and releases the connection.
      VdgModifyEvent.checkForDuplicateEventTests(v1EventList);
      bCleanupDbStore = true ; // connection is released after registration
    }
    catch (VdgException se)
    {
      // Any VdgException from the connection, store or conversion steps becomes a
      // VniAgentException carrying the same code and message.
      VdgAgentGatewayImpl.throwVniAgentException(se.intValue
                                                 , se.message);
    }
    finally
    {
      // undo the stored event and release the connection if the preparation did not complete
      if ((bCleanupDbStore == false) && (conn_!= null))
      {
        // The undo goes through DeleteAllEventTests, which clears the store and the agent; a
        // failure of the undo is only logged, so the original error is the one that propagates.
        if (eventStored)
        {
          try
          {
            VdgEventUnReg.DeleteAllEventTests(conn_, remoteNodeName_,
                                              targetInfo_.name, targetInfo_.type,
                                              masEventId_);
          }
          catch ( Exception ex )
          {
            VdgDebug.warn("VdgEventReg:registerAllEventTests_ : Undo of stored event failed : " +
                          ex.getMessage());
          }
        }
        VdgConnectionManager.instance().releaseRPCOutConnection(conn_);
      }
    }

    // Second phase, reached after preparation returns normally, with conn_ still open and
    // v1EventList filled.
    try
    {
      // Register all tests in each Event Registration with Agent
      if (pre9iNode == true)
      {
        // Pre-9i agents receive one registerEvent call per test; later agents receive all tests in
        // one ModifyEventTestsAtAgent call.
        registerEventTestsPre9i_(conn_, // conn
                                 remoteNodeName_, // remoteAgentName
                                 masEventId_,  // eventId
                                 v1EventList, // eventList
                                 masEventTestIds_, // test
                                 targetInfo_,
                                 remoteAgentName) ; // passed for log messages

      }
      else
      {
        registerEventTests9iAndLater_(conn_, // conn
                                      remoteNodeName_, // remoteAgentName
                                      masEventId_,  // eventId
                                      v1EventList, // eventList
                                      masEventTestIds_, // test
                                      targetInfo_,
                                      remoteAgentName) ; // passed for log messages
      }
    }
    catch (VniAgentException vae)
    {
      // The error is printed and traced, then rethrown unchanged.
      vae.printStackTrace();
      VdgDebug.trace ("VdgEventReg::registerAllEventTest " + "error - " +
                      vae.getMessage());

      throw vae ;
    }
    finally
    {
      // Releases the connection the preparation phase kept open, whether the agent calls succeed
      // or fail.
      VdgConnectionManager.instance().releaseRPCOutConnection(conn_);
    }
  }

  /**
   * Registers the converted tests one at a time; masTestIds[i] is paired with v1EventList[i], so
   * masTestIds must be at least as long as the list.
   */
  private void registerEventTestsPre9i_(VdgConnection conn,
                                        String remoteAgentName,
                                        int eventId,
                                        VdgV1EventInfo[] v1EventList,
                                        int[] masTestIds,
                                        VniTargetInfo targetInfo,
                                        String remoteAgentAddr)
    throws VniAgentException

  {
    int i ;
    try
    {
      for (i = 0; i < v1EventList.length; i++)
      {
        registerEventTestPre9i_ (conn, // conn
                                 remoteAgentName, // remoteAgentName
                                 eventId, // eventId
                                 v1EventList[i], // eventList
                                 masTestIds[i], //
                                 i, // Number of Test
                                 targetInfo,
                                 remoteAgentAddr) ; // passed for log messages
      }
    }
    catch (VniAgentException oe)
    {
      // A failure on any test, for example the third of five, removes the whole event, including
      // tests already registered, from the store and the agent before the error is rethrown.
      oe.printStackTrace();
      VdgDebug.warn("VdgEventReg:: : " + oe.getMessage() +" : Undoing partial event registration ...");
      // Undo partial REGISTRATION: of tests at the Agent
      try
      {
        VdgEventUnReg.DeleteAllEventTests(
                                          conn,  /* VdgConnection */
                                          remoteAgentName,
                                          targetInfo.name,
                                          targetInfo.type,
                                          eventId) ;
      }
      catch ( Exception ex )
      {
        // An undo failure is only logged, so the caller still receives the original registration
        // error.
        ex.printStackTrace();
        VdgDebug.warn("VdgEventReg:registerEventTestsPre9i_ : Undo of partial registration failed : " +
                      ex.getMessage());
      }
      throw oe; // re-throw for VdgAgentGateway
    }
    // All Event Tests Registered set readStatus flag in db for this event

    VdgEventStore.instance().updateEventRegStatus(
                                                remoteAgentName, targetInfo.name,
                                                targetInfo.type, eventId, 1);
  }

  /**
   * Sends one test to the agent with encrypted parameters, retries once on codes 3005 and 3017,
   * then records the test's name, agent name, plain parameters and agent id in the store.
   */
  private void registerEventTestPre9i_ (VdgConnection conn,
                                        String remoteAgentName,
                                        int eventId,
                                        VdgV1EventInfo v1EventInfoObj,
                                        int masEventTestId,
                                        int nth,
                                        VniTargetInfo targetInfo,
                                        String remoteAgentAddr)
                                        throws VniAgentException
  {
    // Agent address built from the node's agent name and the connection's port; it is passed to
    // encrypt together with the connection.
    String targetBaseAddr = VdgAgentGatewayImpl.fmtAgentAddr(remoteAgentAddr, conn.getAgentPort());

    // Set after an out-of-sync error so the registration is tried once more
    boolean retry = false;
    // Saved so that each retry encrypts the plain parameters again, not an already encrypted
    // value, and so that the store receives the plain value once the finally block restores it.
    String origEventInfoParams = v1EventInfoObj.getArg();

    try
    {
      do
      {
        // Send the encrypted event params to the agent;
        // the original ones are restored afterwards
        v1EventInfoObj.setArg(VdgAgentGatewayImpl.encrypt(
                                                          targetBaseAddr, origEventInfoParams, conn));

        try
        {
          // An agent id other than -1 means the test is already registered on the agent, so no
          // call is made and only the store is updated.
          if (v1EventInfoObj.getAgentId() == -1)
          {
            //attempt to register the event on the
            //Agent and get back its agent id
            VdgDebug.traceCode("VdgEventReg.registerEventTestPre9i_: " +
                               v1EventInfoObj.getName());
            conn.registerEvent( // V1+ way of doing things ...
                               v1EventInfoObj);
          }

          retry = false; // No re-try
        }
        catch (VdgException vdge)
        {
          String intValue = vdge.intValue.toString();

          // 3002 is reported with the test's position and internal name, for example "2 name
          // {message}".
          if (intValue.equals("3002") == true)
          {
            VdgAgentGatewayImpl.throwVniAgentException(
                                                       vdge.intValue, nth + " " +
                                                       v1EventInfoObj.getInternalName() +
                                                       " {" + vdge.message + "}");
          }
          // Agent and VM Gateway could be out of sync
          else if ((intValue.equals("3005") == true) && (retry == false))
          {
            // Resynchronizes the agent's event state, then loops once more; a second 3005 finds
            // retry already true and falls to the else branch.
            VdgAgentStateManager.instance().syncAgentEventState (conn) ;
            retry = true;
          }
          // Agent and VM Gateway are running 2 different versions
          else if ((intValue.equals("3017") == true) && (retry == false))
          {
            // 3017 gets one more attempt without a resync.
            retry = true;
          }
          else
          {
            // Every other code, and a repeated 3005 or 3017, is reported with a fixed "0 " prefix
            // instead of the test position.
            VdgAgentGatewayImpl.throwVniAgentException(
                                                       vdge.intValue, "0 " +
                                                       v1EventInfoObj.getInternalName() +
                                                       " {" + vdge.getMessage() +
                                                       "}");
          }
        }
      }
      while ( retry );
    }
    finally
    {
      // Restore the original event params!
      v1EventInfoObj.setArg(origEventInfoParams);
    }

    //
    //  for Vdb
    //
    int ret = VdgEventStore.instance().updateEventTest(
                                                       remoteAgentName, targetInfo.name,
                                                       targetInfo.type, eventId,
                                                       masEventTestId,
                                                       v1EventInfoObj.getName(),
                                                       v1EventInfoObj.getAgentName(),
                                                       v1EventInfoObj.getArg(),
                                                       v1EventInfoObj.getAgentId(),
                                                       1);
    //
    //  check return code
    //
    if (ret == -2)
    {
      // A -2 store result is traced as an agent id already in use and reported as 4040 naming the
      // agent.
      VdgDebug.traceCode(
                         "VdgEventReg.registerEventTestPre9i_ : Agent id#" +
                         v1EventInfoObj.getAgentId() +
                         " already in use. Agent state set to bad");

      VdgAgentGatewayImpl.throwVniAgentException("4040",
                                                 remoteAgentAddr);
    }
    else
    {
      if (ret != 0)
      {
        // Any other non-zero store result is reported as 4002 with the raw code in the message.
        String msg = ("VdgEventReg.registerEventTestPre9i_" + " : Invalid ret ="+ret);
        VdgDebug.traceCode(msg);
        VdgAgentGatewayImpl.throwVniAgentException("4002", msg);
      }
    }
  }

  /**
   * Marks every converted test with an agent operation, sends the whole list in one
   * ModifyEventTestsAtAgent call, then writes it back with VdgEventStore.updateEvent.
   */
  private void registerEventTests9iAndLater_(VdgConnection conn,
                                             String remoteAgentName,
                                             int eventId,
                                             VdgV1EventInfo[] v1EventList,
                                             int[] masTestIds,
                                             VniTargetInfo targetInfo,
                                             String remoteAgentAddr)
    throws VniAgentException
  {
    int i ;
    int agentId = -1 ;
    VdgV1EventInfo v1EventInfoObj = null ;

    for (i = 0; i < v1EventList.length; i++)
    {
      v1EventInfoObj = v1EventList[i] ;
      agentId = v1EventInfoObj.getAgentId() ;
      // The operation follows from the id: a positive id such as 17 gets 4, while zero or a
      // negative id such as -1 gets 1.
      if (agentId > 0)
      {
        // test already known to the agent
        v1EventInfoObj.setAgentOpn(4) ;
      }
      else
      {
        // new test to register
        v1EventInfoObj.setAgentOpn(1) ;
      }
      v1EventInfoObj.setAgentId(agentId);
    }
    // All tests go to the agent in this single call.
    VdgModifyEvent.ModifyEventTestsAtAgent(conn, // conn
                                           v1EventList, // eventList
                                           remoteAgentAddr);

    //
    //  for Vdb
    //
    int ret = VdgEventStore.instance().updateEvent(
                                                   remoteAgentName,
                                                   targetInfo.name, /* targetName */
                                                   targetInfo.type, /* targetType */
                                                   eventId,
                                                   masTestIds,
                                                   v1EventList,
                                                   new int[0]);
    //
    //  check Db return code
    //
    if (ret == -2)
    {
      // After the loop, v1EventInfoObj is the last test in the list, so the traced id is that
      // test's.
      VdgDebug.traceCode(
                         "VdgEventReg.registerEventTests9iAndLater_ : Agent id#" +
                         v1EventInfoObj.getAgentId() +
                         " already in use. Agent state set to bad");

      VdgAgentGatewayImpl.throwVniAgentException("4040",
                                                 remoteAgentAddr) ;
    }
    else
    {
      // Any other non-zero store result is reported as 4002 with the raw code in the message.
      if (ret != 0)
      {
        String msg = ("VdgEventReg.registerEventTests9iAndLater_"
                      + " : Invalid ret ="+ret);
        VdgDebug.traceCode(msg);
        VdgAgentGatewayImpl.throwVniAgentException("4002", msg);
      }
    }
  }
}
