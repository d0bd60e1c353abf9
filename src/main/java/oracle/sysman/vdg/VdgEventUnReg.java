/*
 * Removes one OMS event's tests from a V1 agent and its rows from VdgEventStore.
 * unRegisterAllEventTests takes the node's no-wait lock and an outbound connection, then calls
 * DeleteAllEventTests, which VdgEventReg also calls to undo failed registrations.
 * DeleteAllEventTests reads the agent ids from the store, removes those tests at the agent
 * according to its version, one unRegisterEvent call per id before 9i or one batched
 * ModifyEventTestsAtAgent call after, and then removes the event from the store.
 */
package oracle.sysman.vdg;

import java.util.Vector;

import oracle.sysman.vdb.VdbReadWriteTransaction;
import oracle.sysman.vdb.VdbTransactionSession;
import oracle.sysman.vdg.vdgConn.VdgConnection;
import oracle.sysman.vdg.vdgConn.VdgConnectionManager;
import oracle.sysman.vdg.vdgStore.VdgEventStore;
import oracle.sysman.vni.VniAgentException;
import oracle.sysman.vni.VniTargetInfo;

/**
 * This class is required to allow OMS to unregisterEvents
 *  in the V1 Agent via the VDG Daemon.
 */

public class VdgEventUnReg
{

 VdbTransactionSession txnSess = null ;
  VdbReadWriteTransaction rwTxn = null ;

  String domainName       = null;
  String remoteNodeName   = null;
  int masEventId          = -1;
  VniTargetInfo targetInfo        = null;
  /**
   * Connection held by unRegisterAllEventTests between acquiring and releasing it.
   */
  VdgConnection conn = null ;

  // ================================================================================

  public VdgEventUnReg(VdbTransactionSession txnSess,
                       VdbReadWriteTransaction rwTxn,
                       String domainName,
                       String remoteNodeName,
                       String masEventId,
                       VniTargetInfo targetInfo)
                       throws VniAgentException
  {
    // Save our Arguments ...
    this.txnSess = txnSess ;
    this.rwTxn = rwTxn ;

    this.domainName     = domainName;
    this.remoteNodeName = remoteNodeName;

    // A non-numeric id makes parseInt throw NumberFormatException out of the constructor.
    this.masEventId  = Integer.parseInt(masEventId);
    this.targetInfo = targetInfo;
  }

  /**
   * Reads targetInfo.name, so targetInfo must be non-null.
   */
  public String toString()
  {
    StringBuffer tmsg = new StringBuffer();

    tmsg.append("VdgEventUnReg \n");
    tmsg.append("\t Domain = "); tmsg.append(domainName);
    tmsg.append("\n\t V1 Agent name = "); tmsg.append(remoteNodeName);
    tmsg.append("\n\t OMS event id = "); tmsg.append(masEventId);
    tmsg.append("\n\t Target name = "); tmsg.append(targetInfo.name + "\n");

    return tmsg.toString();
  }

  // ================================================================================

 /**
   * Unregister the Event from the Agent
   */

  public void unRegisterAllEventTests() throws VniAgentException
  {

    // Acquire an exclusive, no wait lock ...
    if ( !VdgAgentLockManager.instance().lockInNoWaitMode(remoteNodeName) )
    {
      // Throw exception 4009
      VdgAgentGatewayImpl.throwVniAgentException("4009", "");
    }

    // Reset so that the finally block releases only a connection obtained by this call.
    conn = null ;
    try
    {
      conn = VdgConnectionManager.instance().getRPCOutConnection(remoteNodeName);

      DeleteAllEventTests (conn,
                           remoteNodeName,
                           targetInfo.name,
                           targetInfo.type,
                           masEventId);

    }
    catch (VdgException e)
    {
      VdgDebug.error ("VdgEventUnReg::unRegisterAllEventTests : " + e.getMessage());
      // Connection or store errors surface as a VniAgentException with the original code and
      // message.
      VdgAgentGatewayImpl.throwVniAgentException(e.intValue, e.message);
    }

    finally //Release the RPC Out Connection
    {
      try
      {
        // Unlock runs first; the nested finally still releases the connection if unlocking throws.
        VdgAgentLockManager.instance().unlock(remoteNodeName);
      }
      finally
      {
        if( conn != null )
          VdgConnectionManager.instance().releaseRPCOutConnection(conn);
      }
    }
  }


  // Update the db before un-registering with the Agent

  static void DeleteAllEventTests (VdgConnection conn,
                                   String remoteAgentName,
                                   String targetName,
                                   String targetType,
                                   int eventId)
    throws VniAgentException
  {
    // When the store returns null or no agent ids for the event, the request is traced and ignored
    // without contacting the agent.
    VdgDebug.traceCode("VdgEventUnReg::DeleteAllEventTests -");

    int[] agentIds = VdgEventStore.instance().unregisterEvent (
                                                        remoteAgentName,
                                                        targetName,
                                                        targetType,
                                                        eventId) ;
    if (agentIds == null || agentIds.length == 0)
    {
      VdgDebug.trace("VdgEventUnReg::DeleteAllEventTests() : Unknown event masid#="+
                     eventId + " Ignoring unregisterEvent request");
      return ;
    }

    StringBuffer message = new
      StringBuffer ("VdgEventUnReg::DeleteAllEventTests : Agent Ids = {") ;
    for (int i = 0; i < agentIds.length; i++)
    {
      message.append(agentIds[i]) ;
      message.append(" ,") ;
    }
    message.append("}") ;
    VdgDebug.traceCode(message.toString()) ;

    // The store rows are removed only after the agent call returns; if that call throws,
    // removeEvent is skipped.
    UnregisterEventFromAgent (
                              conn, agentIds) ;

    VdgEventStore.instance().removeEvent (
                                          remoteAgentName,
                                          targetName,
                                          targetType,
                                          eventId) ;

  }


  /**
   * Chooses the removal path from the agent's base version, read over the same connection; a
   * version query error is reported with its own code and message.
   */
  public static void UnregisterEventFromAgent(
    VdgConnection conn,
    int[] agIds) throws VniAgentException
  {
    String baseVersion = null ;
    boolean pre9iNode = true ;
    try
    {
      String []tmpStr = VdgV1DiscoveryAdapter.Instance().getAgentVersionInfo(conn) ;
      baseVersion = tmpStr[0] ;
      pre9iNode = VdgConnection.isAgentPre9i (baseVersion) ;
    }
    catch (VdgException vde)
    {
      VdgAgentGatewayImpl.throwVniAgentException (vde.intValue, vde.message) ;
    }

    //
    // Back to older style Registration for Agents < 9i - Event on Event Test
    //
    if (pre9iNode == true)
      unregisterEventPre9i_(conn , agIds) ;
    else
      unregisterEvent9iAndLater_(conn, agIds) ;
  }


  /**
   * Ids of 0 or below are skipped, so {5, -1, 8} leads to two unRegisterEvent calls.
   */
  private static void unregisterEventPre9i_(
                   VdgConnection conn,
                   int[] agIds)
                   throws VniAgentException
  {
    VdgDebug.traceCode("VdgEventUnReg::unregisterEventPre9i_ -");

    for ( int i = 0; i < agIds.length; i++ )
    {
      if ( agIds[i] > 0)
      {
        try {
          conn.unRegisterEvent(agIds[i]);
        }
        catch ( VdgException vdge)
        {
          String intValue = vdge.intValue.toString();
          if (intValue.equals("3006") == true)
          {
            // 3006 is not fatal and not of any importance
            VdgDebug.warn("VdgEventUnReg::unregisterEventPre9i_ - Agent " +
                          conn.getAgentName() +
                          " does not have the event with id = " + agIds[i] +
                          " registered!");
          }
          else
          {
            // Any code other than 3006 is reported as a VniAgentException with the same code and
            // message.
            VdgDebug.trace("VdgEventUnReg::unregisterEventPre9i_ error: " + vdge) ;
            VdgAgentGatewayImpl.throwVniAgentException(vdge.intValue, vdge.message);
          }
        }
      } // if
    } // for

  }

  /**
   * Builds one removal entry for each positive id and sends them to the agent together.
   */
  private static void unregisterEvent9iAndLater_(
                   VdgConnection conn,
                   int[] agIds)
                   throws VniAgentException
  {
    VdgDebug.traceCode("VdgEventUnReg::unregisterEvent9iAndLater_ -");

    // Collect the agentids of the tests that need to be unregistered
    Vector v = new Vector() ;
    for ( int i = 0; i < agIds.length; i++ )
    {
      if (agIds[i] > 0 )
      {
        // Only the agent id matters in these entries; the other fields are filled with blanks,
        // zeros and false.
        VdgV1EventInfo v1EventInfo = new VdgV1EventInfo
          (" ", " ", 0, " ", " ", " ", false,
           0, " ", agIds[i], " ");

        // Operation 2 is set on every entry this method sends.
        v1EventInfo.setAgentOpn(2) ;
        v.addElement(v1EventInfo) ;
      }
    }
    //
    //  check for an empty vector
    //
    if ( v.size() > 0 )
    {
      // Reached only when at least one id was positive, so an all-zero or empty id array never
      // contacts the agent; the entries go out in one call with an empty address string.
      VdgV1EventInfo[] v1EventInfos = new VdgV1EventInfo [v.size()] ;
      v.copyInto(v1EventInfos) ;

      VdgModifyEvent.ModifyEventTestsAtAgent(
                                             conn,
                                             v1EventInfos,
                                             "");
    }
  }

}
