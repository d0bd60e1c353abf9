/*
 * Runs the agent gateway service inside an application server and carries its remote operations.
 * initializeService fills the shared static state (app server, ORB, domain, temp-directory
 * property, message bundle) and initializes the managers and stores. exportServices then starts
 * those managers and registers a tie object with the ORB under "vdgAgentGateway"; stopService and
 * killService deregister it. The remote operations get RPC or file connections from
 * VdgConnectionManager, or hand off to job and event helper classes. Every failure becomes a
 * VniAgentException through throwVniAgentException, with "4002" as the catch-all number, and the
 * variants without the Ex suffix only log and throw.
 */
package oracle.sysman.vdg;

import java.io.File;
import java.io.FileOutputStream;
import java.net.UnknownHostException;
import java.util.Locale;

import oracle.sysman.emSDK.common.credentials.NodeCredentials;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.resources.VniMsg;
import oracle.sysman.vdb.VdbReadWriteTransaction;
import oracle.sysman.vdb.VdbTransactionSession;
import oracle.sysman.vdg.vdgConn.VdgConnection;
import oracle.sysman.vdg.vdgConn.VdgConnectionManager;
import oracle.sysman.vdg.vdgConn.VdgListenThread;
import oracle.sysman.vdg.vdgStore.VdgEventStore;
import oracle.sysman.vdg.vdgStore.VdgJobStore;
import oracle.sysman.vdg.vdgStore.VdgNodeRowInfo;
import oracle.sysman.vdg.vdgStore.VdgNodeStore;
import oracle.sysman.vdn.VdnTargetItem;
import oracle.sysman.vdn.VdnTargetItemSeqHolder;
import oracle.sysman.vni.VniAgentException;
import oracle.sysman.vni.VniControllerInstruction;
import oracle.sysman.vni.VniTargetInfo;
import oracle.sysman.vni.VniTaskInfo;
import oracle.sysman.vni.VniUserCredentials;
import oracle.sysman.vxa.VxaAppServer;
import oracle.sysman.vxa.VxaMASService;
import oracle.sysman.vxa.VxaServiceStatus;
import oracle.sysman.vxa.VxaServiceStatusSeqHolder;
import oracle.sysman.vxa.VxaStartupException;
import oracle.sysman.vxx.VxxConst;
import oracle.sysman.vxx.VxxHost;
import oracle.sysman.vxx.vxxd.VxxdCryptoServer;
import oracle.sysman.vxx.vxxd.VxxdCryptoSessionException;
import oracle.sysman.vxx.vxxo.VxxoEMORB;
import oracle.sysman.vxx.vxxo.VxxoName;
import oracle.sysman.vxx.vxxo.VxxoNameNotFoundException;
import oracle.sysman.vxx.vxxx.VxxxString;

/**
 * Both the app-server lifecycle interface and the gateway operations interface are implemented
 * here, so one object backs the service and the remote calls.
 */
public class VdgAgentGatewayImpl
  implements VdgAgentGatewayOperations, VxaMASService
{
  /**
   * Set by initializeService and read by getAppServer and initiateExitAndRestart; null before
   * initialization.
   */
  private static VxaAppServer   m_appServer = null;
  private static VxxoEMORB      m_orb = null;
  /**
   * ORB name and tie object are kept after registration so that stopService and killService can
   * deregister the same pair.
   */
  private static VxxoName       m_vxxoName = null;
  private static _tie_VdgAgentGateway m_tieObj = null;

  /**
   * Holds the argument of initializeService only until fillProperties overwrites it with the
   * repository user.
   */
  private static String  m_domain = null;

  public static VxaAppServer getAppServer() { return m_appServer;}

  /* VxaMASService */
  public boolean initializeService(VxaAppServer appServer, String domain)
  {
    try
    {
      // The bundle is loaded first so that getNlsMessage works as soon as the managers below start
      // reporting.
      msgBundle_ = MessageBundle.getMessageBundle("Vni", Locale.getDefault());
      m_appServer = appServer;
      m_domain = domain;
      m_orb = VxaAppServer.ORB();
      // fillProperties replaces m_domain with VxaAppServer.getReposUser(), so
      // VdgConnectionManager.init below receives that user, not the domain argument.
      fillProperties();

      VdgThreadPool.init();
      VdgAgentStateManager.init();
      VdgPingManager.init();
      VdgMasTask.init();

      // A false result from either init ends initialization without an exception, and the stores
      // and monitors below are then not created.
      if (!VdgConnectionManager.init(m_domain))
        return false;
      if (!VdgListenThread.init())
        return false;
      // The three store instances are fetched only for the side effect of creating them now; the
      // returned objects are discarded.
      VdgJobStore.instance();
      VdgEventStore.instance();
      VdgNodeStore.instance();
      VdgAgentLockManager.init();
      VdgServiceMonitor.init();
    }
    catch (Exception e)
    {
      // Any exception during setup is logged and reported as a false result rather than propagated
      // to the app server.
      VdgDebug.error("VdgAgentGatewayImpl::initializeService : " + e.getMessage());
      e.printStackTrace();
      return false;
    }

    return true;
  }

  public boolean startService() throws VxaStartupException
  {
    // Startup work is split between initializeService and exportServices; this hook adds nothing.
    return true;
  }

  public boolean exportServices()
  {
    // Managers are started in a fixed order, and the first start that returns false ends export
    // before the gateway is registered with the ORB.
    if (!VdgAgentStateManager.instance().start())
      return false;

    if (!VdgPingManager.instance().start(true))
      return false;

    if (!VdgMasTask.instance().start())
      return false;

    if (!VdgListenThread.instance().start())
      return false;

    if (!VdgServiceMonitor.instance().start())
      return false;

    try
    {
      // The tie object forwards remote calls to this instance; the returned name is stored so that
      // the later deregistration targets this registration.
      m_tieObj = new _tie_VdgAgentGateway(this);
      m_vxxoName = VxaAppServer.ORB().register("vdgAgentGateway", m_tieObj);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      VdgDebug.error("Gateway CORBA registration failed " + e.getMessage());
      return false;
    }

    // Pinging is resumed only once ORB registration has succeeded.
    VdgPingManager.instance().resume();

    return true;
  }

  public void stopService()
  {
    try
    {
      // The null check skips deregistration when exportServices never reached registration; a name
      // already gone is ignored.
      if (m_vxxoName != null && m_tieObj != null)
        VxaAppServer.ORB().deregister(m_vxxoName, m_tieObj);
    }
    catch(VxxoNameNotFoundException e)
      {}
  }

  public void killService()
  {
    VdgDebug.traceCode("VdgAgentGateway: OUT killService()");
    try
    {
        // A name-not-found error during deregistration is swallowed, so killing an unregistered
        // service is silent.
        VxaAppServer.ORB().deregister(m_vxxoName, m_tieObj);
    }
    catch (VxxoNameNotFoundException e)
      {}
  }

  public boolean status(Locale locale, VxaServiceStatusSeqHolder holder)
  {
    // The holder always gets an empty status array and the call always reports success.
    VxaServiceStatus[] status = new VxaServiceStatus[0];

    holder.value = status;

    return true;
  }

  public String displayableName(Locale locale)
  {
    return "Agent gateway subsystem";
  }

  /* VdgAgentGatewayOperations */
  public int getAgentTimeZone(String _node) throws VniAgentException
  {
    // The time zone comes from the stored node row, not from a call to the agent.
    VdgNodeRowInfo nri = VdgNodeStore.instance().getNodeInfo(_node);

    return nri.timezone;
  }

  /** Ping the agent on the node.
   * @param _nodename - name of node to ping.
   */
  static boolean pingNode(String _nodename)
  {
    // Unlike pingAgent, any failure here becomes a false result instead of an exception; the
    // finally block returns the connection in both cases.
    VdgDebug.traceCode("VdgAgentGatewayImpl::pingNode");
    VdgConnection conn = null;

    try
    {
      conn = VdgConnectionManager.instance().getRPCOutConnection(_nodename);
      conn.pingAgent();
    }
    catch(Exception e)
    {
      VdgDebug.warn("failed to contact node (" + _nodename + "); The agent is not running on this node");
      return false;
    }
    finally
    {
      if (conn != null)
        VdgConnectionManager.instance().releaseRPCOutConnection(conn);
    }

    return true;
  }

  public static void initiateExitAndRestart()
  {
    // Depends on m_appServer having been set by initializeService; the app server is told the
    // connection was lost.
    VdgDebug.error("VdgAgentGatewayImpl::VDG FATAL ERROR Initiating restart");
    m_appServer.connectionLost();
  }

  /** Pings target agent.
   *
   * @param _domain - agent domain.
   * @param _nodeName - agent node name.
   */
  public boolean pingAgent(byte[] _domain,
                           String _nodeName)
  throws VniAgentException
  {
    // The connection is taken before the bad-state check, so the 4040 exception thrown there still
    // passes through the finally block that releases it.
    VdgDebug.traceCode("VdgAgentGatewayImpl::pingAgent");
    VdgConnection conn = null;

    try
    {
      conn = VdgConnectionManager.instance().getRPCOutConnection(_nodeName);
      if (VdgAgentStateManager.instance().isAgentStateBad(_nodeName))
        throwVniAgentException("4040", _nodeName);
      conn.pingAgent();
    }
      catch (VdgException e)
      {
        // VdgException carries its own message number and text, which are passed on as they are.
        VdgDebug.trace("VdgAgentGatewayImpl::pingAgent : " + e);
        throwVniAgentException(e.intValue, e.message);
      }
      catch(VniAgentException e)
      {
        VdgDebug.trace("VdgAgentGatewayImpl::pingAgent : " + e);
        // VniAgentException, including the 4040 raised above, is rethrown unchanged; any other
        // exception becomes 4002 with its message.
        throw e;
      }
      catch (Exception e)
      {
        VdgDebug.error("VdgAgentGatewayImpl::pingAgent : " + e);
        e.printStackTrace();
        throwVniAgentException("4002", e.getMessage());
      }
    finally
    {
      if (conn != null)
        VdgConnectionManager.instance().releaseRPCOutConnection(conn);
    }

    return true;
  }

  // Unsupported method
  public void initiateDiscovery(byte[] domain,
                                byte[] credentials,
                                String nodeName,
                                VdnTargetItemSeqHolder targets)
  throws VniAgentException
  {
    // if I get here, this is a logic error
    (new Throwable()).printStackTrace();
    // This signature only logs with a stack trace and always throws 4002; initiateDiscoveryEx is
    // the working form.
    VdgDebug.error("VdgAgentGatewayImpl::initiateDiscovery : Unsupported method called");
    throwVniAgentException("4002", "Unsupported initiateDiscovery method called.");
  }

  /** Generates a list of targets for the specified node.
   *
   * @param domain - agent domain.
   * @param creds - credentials to use for accessing file based discovery
   * @param nodeName - agent node name.
   * @param targets - returned target list.
   */
  public String initiateDiscoveryEx(byte[] domain,
                                    byte[] creds,
                                    String nodeName,
                                    VdnTargetItemSeqHolder targets,
			            VdbTransactionSession _session,
			            VdbReadWriteTransaction _txn)
  throws VniAgentException
  {
      String credsStr = VxxxString.byteArrayToAsciiString(creds);

      // Discovery runs in four phases: RPC check and version read, target listing over a file
      // connection, agent-state sync under the node lock, and adding the node to the store.
      VdgDebug.traceCode("VdgAgentGatewayImpl::initiateDiscovery "+nodeName);
      VdgConnection conn = null;
      String agentRPCVer[] = null;

      // first validate agent version and connectivity
      try
      {
	  // operation requires agent RPC connection
	  conn = VdgConnectionManager.instance().getRPCOutConnection(nodeName);
	  // Pinging first makes an unreachable agent fail before the version query.
	  conn.pingAgent();	// check connectivity

	  // Element 1 of the result is the management version used below. throwVniAgentException never
	  // returns, so past this block agentRPCVer is always set.
	  agentRPCVer = VdgV1DiscoveryAdapter.Instance().getAgentVersionInfo(conn); //Returns agentRPCVersion, agentMgmtVersion
      }
      catch (VdgException e)
      {
	  VdgDebug.trace("VdgAgentGatewayImpl::initiateDiscovery : " + e);
	  throwVniAgentException(e.intValue, e.message);
      }
      catch (Exception e)
      {
	  e.printStackTrace();
	  VdgDebug.error("VdgAgentGatewayImpl::initiateDiscovery : " + e);
	  throwVniAgentException("4002", e.getMessage());
      }
      finally
      {
	  if (conn != null) VdgConnectionManager.instance().releaseRPCOutConnection(conn);
      }


      VdgConnection fileConn = null;
      // One-element array used as an output parameter; getTargetList fills element 0 with the
      // agent's name.
      String agentName[] = new String[1];
      VdgNodeRowInfo existingNodeInfo = null;

      // now obtain discovery data; use file based operations if possible
      try
      {
	  // Target listing uses a file connection, released with releaseFileOutConnection rather than
	  // the RPC release call.
	  fileConn = VdgConnectionManager.instance().getFileOutConnection(nodeName);
	  targets.value = VdgV1DiscoveryAdapter.Instance().getTargetList(
							  fileConn,
							  agentRPCVer[1], //agentMgmtVersion
							  agentName);
	  VdgDebug.traceCode("VdgAgentGatewayImpl::initiateDiscovery agentName : "+agentName[0]);

	  // map agent name back to hostname
	  VdgNodeRowInfo[] nodeInfolist = VdgNodeStore.instance().getNodenameFromAgentname(agentName[0]);
	  // Each stored node with this agent name but another node name is checked. If the names
	  // resolve to the same IP, the stored name is adopted and the loop stops. For example, a
	  // request for "host1.dom" whose agent is stored as "host1" at the same address returns
	  // "host1", and the targets are renamed to match. Otherwise the entry is passed over only
	  // when both agents are post-8.1.6 and the stored agent name differs; any other case throws
	  // 4043 with the stored name.
	  if (nodeInfolist.length > 0)
	  {
	      // Reset so that only an entry matched by IP in this loop is recorded.
	      existingNodeInfo = null;
	      for (int i = 0; i < nodeInfolist.length; i++)
	      {
		  String knownNodeName = nodeInfolist[i].nodeName;

		  if (!nodeName.equalsIgnoreCase(knownNodeName))
		  {
		      if (hasSameIP_(nodeName, knownNodeName))
		      {
			  VdgDebug.trace("VdgAgentGatewayImpl::initiateDiscovery : agentname " +
			      agentName[0] + " already resolved as " + knownNodeName +
			      " and has same IP");
			  // Reassigning nodeName changes the node used for locking, connecting, addNode and
			  // the return value below.
			  nodeName = knownNodeName;
 			  updateNodeName_(targets.value, nodeName);
			  existingNodeInfo = nodeInfolist[i];
			  break;
		      }

		      // allow multiple discoveries if both agents are 8.1.6+
		      if (VdgNodeStore.isAgentPost816(agentRPCVer[1]) &&
			  VdgNodeStore.isAgentPost816(nodeInfolist[i].agentVersion) &&
			  !nodeInfolist[i].agentName.equalsIgnoreCase(agentName[0]))
		      {
			  VdgDebug.traceCode("VdgAgentGatewayImpl::initiateDiscovery : agentname " +
			      agentName[0] + " already resolved as " + knownNodeName +
			      "; discovery allowed to proceed since both are post-8.1.6");
		      }
		      else
		      {
			  VdgDebug.traceCode("VdgAgentGatewayImpl::initiateDiscovery : agentname " +
			      agentName[0] + " already resolved as " + knownNodeName +
			      " and has different IP");
			  // This VniAgentException is caught by the VniAgentException handler of this try and
			  // rethrown unchanged, after the file connection is released.
			  throwVniAgentException("4043", knownNodeName);
		      }
		  }
	      }
	  }
	  // A single stored entry is always taken as the existing node, even one whose name matched
	  // the request; with no entries existingNodeInfo stays null and the node is treated as new.
	  if (nodeInfolist.length == 1)
	  {
	      existingNodeInfo = nodeInfolist[0];
	  }
      }
      catch (VdgException e)
      {
	  VdgDebug.trace("VdgAgentGatewayImpl::initiateDiscovery : " + e);
	  throwVniAgentException(e.intValue, e.message);
      }
      catch(VniAgentException e)
      {
	  VdgDebug.trace("VdgAgentGatewayImpl::initiateDiscovery : " + e);
	  throw e;
      }
      catch (Exception e)
      {
	  e.printStackTrace();
	  VdgDebug.error("VdgAgentGatewayImpl::initiateDiscovery : " + e);
	  throwVniAgentException("4002", e.getMessage());
      }
      finally
      {
	  if (fileConn != null) VdgConnectionManager.instance().releaseFileOutConnection(fileConn);
      }


      // sync the agent state early if the node is already known
      VdgConnection conn2 = null;
      // Set only after the RPC connection (and any sync) succeeded; it gates the addNode step
      // below.
      boolean doPingAgent = false;
      boolean locked = false;

      try
      {
	  // The lock is taken only for a node already in the store, and the finally block below
	  // unlocks only when lock() returned, so a lock that failed or was never taken is not
	  // released.
	  if (existingNodeInfo != null)
	  {
	      VdgAgentLockManager.instance().lock(nodeName);
	      locked = true;
	  }
	  // operation requires agent RPC connection
	  conn2 = VdgConnectionManager.instance().getRPCOutConnection(nodeName);
	  if (existingNodeInfo != null)
	  {
	      // Agent state is synced only for nodes already in the store; new nodes go straight to
	      // addNode.
	      VdgAgentStateManager.instance().syncAgentState(conn2);
	  }
	  doPingAgent = true;
      }
      catch(VniAgentException e)
      {
	  VdgDebug.trace("VdgAgentGatewayImpl::initiateDiscovery : " + e);
	  // A 4040 error in this phase is reported as 4054 with the resolved node name; any other
	  // agent error is rethrown as is.
	  if (e.type == Integer.parseInt("4040"))
	  {
	      throwVniAgentException("4054", nodeName);
	  }
	  else
	  {
	      throw e;
	  }
      }
      catch (Exception e)
      {
	  e.printStackTrace();
	  VdgDebug.error("VdgAgentGatewayImpl::initiateDiscovery : " + e);
	  throwVniAgentException("4002", e.getMessage());
      }
      finally
      {
	  if (conn2 != null) VdgConnectionManager.instance().releaseRPCOutConnection(conn2);
	  // Unlock follows the connection release and runs only when the lock was actually taken.
	  if (locked)
          {
	     VdgAgentLockManager.instance().unlock(nodeName);
	  }
      }


      // add nodename/agentname to nodeStore
      try
      {
	  if (doPingAgent)
	  {
              // The node is written under the possibly IP-resolved name and the management
              // version, inside the caller's session and transaction.
              VdgAgentLockManager.instance().addNode(nodeName, agentName[0], agentRPCVer[1],
                                                     _session, _txn);
	  }
      }
      catch (Exception e)
      {
	  e.printStackTrace();
	  VdgDebug.error("VdgAgentGatewayImpl::initiateDiscovery : " + e);
	  throwVniAgentException("4002", e.getMessage());
      }

      // return resolved node name (only changes if resolved by IP address)
      return nodeName;
  }

  // Unsupported method
  public void removeNodeFromDomain(byte[] domain,
                                   String nodeName)
  throws VniAgentException
  {
    // if I get here, this is a logic error
    (new Throwable()).printStackTrace();
    VdgDebug.error("VdgAgentGatewayImpl::removeNodeFromDomain : Unsupported method called");
    throwVniAgentException("4002", "Unsupported removeNodeFromDomain method called.");
  }

  public void removeNodeFromDomainEx(String nodeName,
				     VdbTransactionSession _session,
				     VdbReadWriteTransaction _txn)
  throws VniAgentException
  {
    // The crypto session is ended first and on a best-effort basis: a VdgException is only traced,
    // and removal continues.
    VdgConnection conn = null;

    try
    {
      // clean up crypto
      conn = VdgConnectionManager.instance().getRPCOutConnection(nodeName);
      // Session keys are addressed as "shortnode:port" through fmtAgentAddr, the same form used
      // when they are created.
      VxaAppServer.getCryptoServer().terminateSession(fmtAgentAddr(nodeName, conn.getAgentPort()));
    }
    catch (VdgException e)
    {
      VdgDebug.trace("VdgAgentGatewayImpl::removeNodeFromDomain clean up crypto : " + e);
    }
    finally
    {
      if (conn != null)
        VdgConnectionManager.instance().releaseRPCOutConnection(conn);
    }

    try
    {
      // The store entry is removed before the cached RPC connection is destroyed. A
      // VniAgentException is re-raised with its own number, which throwVniAgentException turns
      // into 4002 if the number is not a valid message.
      VdgAgentLockManager.instance().removeNode(_session, _txn, nodeName);
      VdgConnectionManager.instance().destroyRPCOutConnection(nodeName);
    }
    catch (VniAgentException e)
    {
      VdgDebug.trace("VdgAgentGatewayImpl::removeNodeFromDomain : " + e);
      throwVniAgentException(new Integer(e.type).toString(), e.description);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      VdgDebug.error("VdgAgentGatewayImpl::removeNodeFromDomain : " + e);
      throwVniAgentException("4002", e.getMessage());
    }
  }

  // Unsupported method
  public void submitJob(byte[] domain,
                        String nodeName,
                        byte[] credentials,
                        String jobOwner,
                        String jobType,
                        VniTargetInfo targetInfo,
                        String jobTag,
                        VniControllerInstruction[] instructions,
                        VniTaskInfo[] tasks,
                        boolean enabled,
                        int jobTimeout)
  throws VniAgentException
  {
    // if I get here, this is a logic error
    (new Throwable()).printStackTrace();
    // This signature always throws 4002; submitJobEx is the working form.
    VdgDebug.error("VdgAgentGatewayImpl::submitJob : Unsupported method called");
    throwVniAgentException("4002", "Unsupported submitJob method called.");
  }

  public void submitJobEx(VdbTransactionSession session, VdbReadWriteTransaction txn,
                          byte[] jobId, String nodeName, byte[] credentials,
                          String jobOwner, String jobType, VniTargetInfo targetInfo,
                          String jobTag,
                          VniControllerInstruction[] instructions,
                          VniTaskInfo[] tasks, boolean enabled, int jobTimeout)
  throws VniAgentException
  {
    VdgDebug.traceCode("VdgAgentGatewayImpl::submitJob");
    // The job id bytes are converted to an ASCII string before being handed to VdgJobSubmit.
    String jobIdStr = VxxxString.byteArrayToAsciiString(jobId);

    try
    {
      NodeCredentials nodeCred = null;

      // NodeCredentials is created by class name, then decodes the credential bytes into the user
      // name and password passed to the job.
      nodeCred = (NodeCredentials) (Class.forName("oracle.sysman.emSDK.common.credentials.NodeCredentials").newInstance());
      nodeCred.setCredential(credentials);
      VniUserCredentials userCreds = new VniUserCredentials(nodeCred.getUsername(),
        nodeCred.getPassword());
      VdgJobSubmit sj = new VdgJobSubmit(session, txn, jobIdStr, nodeName, userCreds, jobOwner, jobType, targetInfo,
  				jobTag, instructions, tasks, enabled, jobTimeout);
      VdgDebug.traceCode(sj.toString());
      // VdgJobSubmit carries out the submission within the given session and transaction; its
      // agent errors are rethrown with the same number.
      sj.SubmitJob();
    }
    catch (VniAgentException e)
    {
      VdgDebug.trace("VdgAgentGatewayImpl::submitJob : " + e);
      throwVniAgentException(new Integer(e.type).toString(), e.description);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      VdgDebug.error("VdgAgentGatewayImpl::submitJob : " + e);
      throwVniAgentException("4002", e.getMessage());
    }
  }

  // Unsupported method
  public void cancelJob(byte[] domain,
                        String nodeName,
                        boolean force,
                        String jobId,
                        VniTargetInfo targetInfo)
  throws VniAgentException
  {
    // if I get here, this is a logic error
    (new Throwable()).printStackTrace();
    VdgDebug.error("VdgAgentGatewayImpl::cancelJob : Unsupported method called");
    // This signature always throws 4002; cancelJobEx is the working form.
    throwVniAgentException("4002", "Unsupported cancelJob method called.");
  }

  /** Cancel the job on the target agent.
   *
   * @param jobId - the id of the job to cancel.
   * @param nodeName - the target node.
   * @param force - boolean indicating whether force removal (deleting) of the job is to take place.
   * @param jobOwner - the job owner.
   * @param targetInfo - list of targets the job is to be run against.
   */
  public void cancelJobEx(VdbTransactionSession session, VdbReadWriteTransaction txn,
                          byte[] jobId, String nodeName, boolean force, String jobOwner,
                          VniTargetInfo targetInfo)
  throws VniAgentException
  {
    VdgDebug.traceCode("VdgAgentGatewayImpl::cancelJob");
    String jobIdStr = VxxxString.byteArrayToAsciiString(jobId);

    try
    {
      // VdgJobCancel does the cancellation in the caller's transaction; this method only converts
      // ids and maps errors.
      VdgJobCancel cj = new VdgJobCancel(session, txn, jobIdStr, nodeName, force, jobOwner, targetInfo);
      VdgDebug.trace(cj.toString());
      cj.cancelJob();
    }
    catch (VniAgentException e)
    {
      VdgDebug.trace("VdgAgentGatewayImpl::cancelJob : " + e);
      throwVniAgentException(new Integer(e.type).toString(), e.description);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      VdgDebug.error("VdgAgentGatewayImpl::cancelJob : " + e);
      throwVniAgentException("4002", e.getMessage());
    }
  }

  // Unsupported method
  public void registerEvent(byte[] domain,
                            String nodeName,
                            String eventId,
                            String eventType,
                            VniTargetInfo targetInfo,
                            String eventTag,
                            VniControllerInstruction[] instructions,
                            VniTaskInfo[] tasks,
                            int immRun,
                            int enabled)
  throws VniAgentException
  {
    // if I get here, this is a logic error
    (new Throwable()).printStackTrace();
    VdgDebug.error("VdgAgentGatewayImpl::registerEvent : Unsupported method called");
    // This signature always throws 4002; registerEventEx is the working form.
    throwVniAgentException("4002", "Unsupported registerEvent method called.");
  }

  /*
   * Register an event with the agents in the domain.
   */
  public void registerEventEx(byte[] eventId,
                              String eventName,
                              String eventTag,
                              String eventType,
                              VniTargetInfo targetInfo,
                              String eventTest,
                              VniControllerInstruction[] eventOnTypeInstructionSet,
                              VniTaskInfo[] eventInfo,
                              int[] eventValue,
                              int immRun,
                              int enabled)
  throws VniAgentException
  {
    VdgDebug.trace("VdgAgentGatewayImpl::registerEvent");
    String eventIdStr = VxxxString.byteArrayToAsciiString(eventId);

    try
    {
      // The last argument is true exactly when enabled is 0.
      VdgEventReg er = new VdgEventReg(eventIdStr,
               eventName,
               eventTag,
               eventType,
               targetInfo,
               eventTest,
               eventOnTypeInstructionSet,
               eventInfo,
               eventValue,
               immRun,
               enabled == 0);
      VdgDebug.trace(er.toString());
      er.registerAllEventTests();
    }
    catch (VniAgentException e)
    {
      VdgDebug.trace("VdgAgentGatewayImpl::registerEvent : " + e);
      throwVniAgentException(new Integer(e.type).toString(), e.description);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      VdgDebug.error("VdgAgentGatewayImpl::registerEvent : " + e);
      throwVniAgentException("4002", e.getMessage());
    }
  }

  public void modifyEvent(byte[] eventId,
			  String eventName,
			  String eventTag,
			  String eventType,
			  VniTargetInfo targetInfo,
			  String eventTest,
			  VniControllerInstruction[] eventOnTypeInstructionSet,
			  VniTaskInfo[] eventInfo,
			  int[] deletedEventType,
			  int[] addedEventType,
			  int immRun,
			  int enabled)
  throws VniAgentException
  {
    VdgDebug.trace("VdgAgentGatewayImpl::modifyEvent");
    String eventIdStr = VxxxString.byteArrayToAsciiString(eventId);

    try
    {
      // As in registerEventEx, the final boolean is true exactly when enabled is 0; the deleted
      // and added type arrays are passed through to VdgModifyEvent.
      VdgModifyEvent me = new VdgModifyEvent(eventIdStr,
				  eventName,
				  eventTag,
				  eventType,
				  targetInfo,
				  eventTest,
				  eventOnTypeInstructionSet,
				  eventInfo,
				  deletedEventType,
				  addedEventType,
				  immRun,
				  enabled == 0);
      VdgDebug.trace(me.toString());
      me.modify();
    }
    catch (VniAgentException e)
    {
      VdgDebug.trace("VdgAgentGatewayImpl::modifyEvent : " + e);
      throwVniAgentException(new Integer(e.type).toString(), e.description);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      VdgDebug.error("VdgAgentGatewayImpl::modifyEvent : " + e);
      throwVniAgentException("4002", e.getMessage());
    }
  }

  // Unsupported method
  public void unRegisterEvent(byte[] domain,
                              String nodeName,
                              String eventId,
                              VniTargetInfo targetInfo)
  throws VniAgentException
  {
    // if I get here, this is a logic error
    (new Throwable()).printStackTrace();
    VdgDebug.error("VdgAgentGatewayImpl::unRegisterEvent : Unsupported method called");
    // This signature always throws 4002; unRegisterEventEx is the working form.
    throwVniAgentException("4002", "Unsupported unRegisterEvent method called.");
  }

  /** Unregister an event from the agents in the domain.
   *
   * @param eventId Id of event.
   * @param nodeName Target node.
   * @param eventName Name of event.
   * @param targetInfo Target information.
   */
  public void unRegisterEventEx(VdbTransactionSession session, VdbReadWriteTransaction txn,
                                byte[] eventId, String nodeName,
                                String eventName, VniTargetInfo targetInfo)
  throws VniAgentException
  {
    VdgDebug.traceCode("VdgAgentGatewayImpl::unRegisterEvent");
    String eventIdStr = VxxxString.byteArrayToAsciiString(eventId);

    try
    {
      // VdgEventUnReg removes the event's tests within the caller's transaction; its
      // VniAgentException numbers are kept and other failures become 4002.
      VdgEventUnReg er = new VdgEventUnReg(session, txn,
               eventIdStr,
               nodeName,
               eventName,
               targetInfo);
      VdgDebug.trace(er.toString());
      er.unRegisterAllEventTests();
    }
    catch (VniAgentException e)
    {
      VdgDebug.trace("VdgAgentGatewayImpl::unRegisterEvent : " + e);
      throwVniAgentException(new Integer(e.type).toString(), e.description);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      VdgDebug.error("VdgAgentGatewayImpl::unRegisterEvent : " + e);
      throwVniAgentException("4002", e.getMessage());
    }
  }

  /**
   * Null until initializeService has run.
   */
  public static VxxoEMORB ORB()
  { return m_orb; }

  public static String domain()
  { return m_domain; }

  /**
   * Checks writability by creating, closing and deleting a probe file; it is true only when both
   * open and close succeed, and the result of the delete is ignored.
   */
  private static boolean canCreateFiles(String _dirName)
  {
    boolean canCreate = false;
    File testFile = new File(_dirName + VxxConst.FILE_SEPARATOR + NULL_FILE_);
    FileOutputStream fout = null;
    try
    {
      fout = new FileOutputStream(testFile);
    }
    catch (Exception e1)
    {
      fout = null;
    }
    try
    {
      if (fout != null)
      {
        fout.close();
        testFile.delete();
        canCreate = true;
      }
    }
    catch (Exception e2)
    {
    }
    return canCreate;
  }

  /**
   * Normalizes ORACLE_HOME, chooses the gateway temp directory, publishes it as system property
   * "oms.vdg.temp_dir", and sets m_domain.
   */
  private static void fillProperties()
  {
    String tempDir = null;
    String oracleHome = System.getProperty("ORACLE_HOME");

                // When ORACLE_HOME is absent the error is logged and the trim below throws
                // NullPointerException, which initializeService catches, returning false.
                if (oracleHome == null) {
            VdgDebug.error("ORACLE_HOME not defined!");
        }

    oracleHome = oracleHome.trim();
    // One trailing separator is dropped, so "/u01/app/" becomes "/u01/app", and the trimmed value
    // is written back to the system property.
    if (oracleHome.endsWith(VxxConst.FILE_SEPARATOR))
      oracleHome = oracleHome.substring(0, oracleHome.length() - 1);
    System.getProperties()
      .put("ORACLE_HOME", oracleHome);

    tempDir = System.getProperty("OEM.TEMP.DIR");
    if (tempDir != null)
    {
      tempDir = tempDir.trim();
      if (tempDir.endsWith(VxxConst.FILE_SEPARATOR))
        tempDir = tempDir.substring(0, tempDir.length() - 1);
      // A configured temp directory gets a "vdg" subdirectory; if that cannot be created or
      // written, tempDir is cleared so the default below is used.
      tempDir += VxxConst.FILE_SEPARATOR + "vdg";
      VdgDebug.trace("Setting temp directory to : " + tempDir);
      File fTempDir = new File(tempDir);
      if (!fTempDir.exists())
      {
        if (!fTempDir.mkdirs())
        {
          VdgDebug.error("Unable to create temp directory " + tempDir);
          tempDir = null;
        }
      }
      else
      {
        if (!canCreateFiles(tempDir))
        {
          VdgDebug.error("Unable to create files in temp directory " + tempDir);
          tempDir = null;
        }
      }
    }
    if (tempDir == null)
    {
      // The default is ORACLE_HOME/sysman/temp/vdg. Failures here are only logged, and the
      // property is set to this path regardless.
      tempDir = oracleHome + VxxConst.FILE_SEPARATOR
        + "sysman" + VxxConst.FILE_SEPARATOR
        + "temp" + VxxConst.FILE_SEPARATOR
        + "vdg";
      VdgDebug.trace("Setting temp directory to default value : " + tempDir);
      File fTempDir = new File(tempDir);
      if (!fTempDir.exists())
      {
        if (!fTempDir.mkdirs())
        {
          VdgDebug.error("Unable to create default temp directory " + tempDir);
        }
      }
      else
      {
        if (!canCreateFiles(tempDir))
        {
          VdgDebug.error("Unable to create files in default temp directory " + tempDir);
        }
      }
    }
    System.getProperties()
      .put("oms.vdg.temp_dir", tempDir);
    // Overwrites the domain passed to initializeService.
    m_domain = VxaAppServer.getReposUser();
  }

  /**
   * This method never returns normally, which is why callers place it in catch blocks without a
   * following return. A number that is not a valid message becomes 4002 with an empty attribute.
   */
  public static void throwVniAgentException(String msgNo, String attr) throws VniAgentException
  {
    if (VniMsg.isValidMessage(msgNo))
    {
      throw new VniAgentException((new Integer(msgNo)).intValue(), attr);
    }
    else
    {
      throw new VniAgentException((new Integer("4002")).intValue(), "");
    }
  }

  public static String getNlsMessage(String key, String attr)
  {
    String msg = null;
    // Invalid keys fall back to message 4002 with an empty argument, mirroring
    // throwVniAgentException.
    if (!VniMsg.isValidMessage(key))
      msg = msgBundle_.getMessage("4002", true, new Object[]{""});
    else
      msg = msgBundle_.getMessage(key, true, new Object[]{attr});
    return msg;
  }

  public static String encrypt(String _agentName, String _clearStr, VdgConnection _conn)
  throws VniAgentException
  {
    // Encryption is tried once. If there is no crypto session yet (type 1), secureAgent sets one
    // up and encryption is tried a second time; other crypto errors become 4002.
    VxxdCryptoServer server = VxaAppServer.getCryptoServer();
    byte[] agentNameByte = null;
    byte[] clearStrByte = null;

    // attempt encryption
    VdgDebug.trace("VdgAgentGatewayImpl::encrypt -- agentAddr = " + _agentName);
    try
    {
      // The clear bytes are computed before the first encrypt call, so the retry below has them
      // even when that call failed.
      clearStrByte = _clearStr.getBytes("UTF8");
      agentNameByte = server.encrypt(_agentName, clearStrByte);
    }
    catch (VxxdCryptoSessionException e)
    {
      // type 1: no crypto session yet, establish one
      if (e.type == 1)
      {
        VdgDebug.trace("VdgAgentGatewayImpl::encrypt -- Establishing crypto key");
	secureAgent(_agentName, _conn);
      }
      else
      {
        throwVniAgentException("4002", e.toString());
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
      throwVniAgentException("4002", e.getMessage());
    }

    // attempt encryption again
    try
    {
      // The retry runs only when the first attempt produced nothing; only crypto-session errors
      // are caught here.
      if (agentNameByte == null)
        agentNameByte = server.encrypt(_agentName, clearStrByte);
    }
    catch (VxxdCryptoSessionException e)
    {
      e.printStackTrace();
      VdgDebug.trace("VdgAgentGatewayImpl::encrypt : " + e);
      throwVniAgentException("4002", e.toString());
    }

    if (agentNameByte == null)
    {
      throwVniAgentException("4002", "encryption returned null");
    }

    // return encrypted string only if it is longer than the clear string,
    // otherwise return the clear string
    String returnStr = null;
    // The ciphertext is used only when it is longer than the clear bytes. For example, "abc" gives
    // 3 bytes, so a 3-byte result returns "abc" unchanged.
    if (agentNameByte.length > clearStrByte.length)
    {
      returnStr = VxxxString.byteArrayToAsciiString(agentNameByte);
    }
    else
    {
      returnStr = _clearStr;
    }

    return returnStr;
  }


  static void secureAgent(String _agentName, VdgConnection _conn)
    throws VniAgentException
  {
    // A crypto context is requested only from agents whose RPC version is post-8.1.5; otherwise,
    // or when the request returns false, the agent is marked insecure.
    VxxdCryptoServer server = VxaAppServer.getCryptoServer();
    boolean established = false;
    try
    {
      String[] verInfo = VdgV1DiscoveryAdapter.Instance().getAgentVersionInfo(_conn); //Returns agentRPCVersion, agentMgmtVersion
      VdgDebug.trace("VdgAgentGatewayImpl::secureAgent() agentRPCVer = "+verInfo[0]);
      if (VdgConnection.isAgentPost815(verInfo[0]))
      {
	  established = _conn.establishCryptoCtx(VxxHost.GetLocalIPAddress(), server.getPort());
      }
    }
    catch (VdgException e)
    {
      VdgDebug.trace("VdgAgentGatewayImpl::secureAgent : " + e);
      throwVniAgentException(e.intValue, e.message);
    }

    // Success ends here; every other path falls through to mark the agent insecure.
    if (established)
    {
      return;
    }

    // mark agent as insecure
    try
    {
      server.markAsInsecure(_agentName);
    }
    catch (VxxdCryptoSessionException e)
    {
      // A type-0 error while marking insecure is reported as 4042 with the agent name from the
      // connection; other types become 4002.
      if (e.type == 0)
      {
	   throwVniAgentException("4042", _conn.getAgentName());
      }
      else
      {
        VdgDebug.trace("VdgAgentGatewayImpl::secureAgent : " + e);
        throwVniAgentException("4002", e.toString());
      }
    }
  }


  /** Builds "shortnodename:port", dropping any domain part of the node name.
   */
  public static String fmtAgentAddr(String _nodename, int _port)
  {
    String nodename = _nodename;

    // Everything from the first dot on is dropped, so "host1.dom.com" and port 1748 give
    // "host1:1748".
    int eq = nodename.indexOf('.');
    if (eq != -1)
    {
      nodename = nodename.substring(0, eq);
    }

    return nodename + ":" + _port;
  }

   /**
    * Both names are resolved and their address strings compared ignoring case; if either name
    * cannot be resolved, the result is false.
    */
   private static boolean hasSameIP_(String existingHostName, String possibleAliasHostName)
   {
      boolean okToUpdate = false;
      try
      {
         String existingIP = VxxHost.GetHostAddress(existingHostName);
         String possibleIP = VxxHost.GetHostAddress(possibleAliasHostName);
         okToUpdate = existingIP.equalsIgnoreCase(possibleIP);
      }
      catch (UnknownHostException e)
      {
         VdgDebug.trace("VdgAgentGatewayImpl::hasSameIP " + e.getMessage());
      }
      return okToUpdate;
   }

    private void updateNodeName_(VdnTargetItem[] targets, String newNodeName)
    {
    	// Every item gets the new node name, but only items of type "oracle_sysman_node" also have
    	// their target name replaced.
    	for (int i = 0; i < targets.length; i++)
    	{
    		if (targets[i].targetType.equalsIgnoreCase("oracle_sysman_node"))
    		{
    			targets[i].targetName = newNodeName;
    		}
			targets[i].nodeName = newNodeName;
    	}
    }

  /**
   * Shared by getNlsMessage and loaded in initializeService; null before that.
   */
  private static MessageBundle msgBundle_ = null;
  /**
   * Name of the probe file that canCreateFiles creates and deletes.
   */
  private static final String NULL_FILE_ = "vdg.null";
}
