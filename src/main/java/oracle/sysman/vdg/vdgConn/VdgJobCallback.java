/*
 * Turns a job notification read from an agent connection into a job notification for the
 * management server's "vdj" service. sendNotification first parses the connection's pipe-separated
 * header, output and message into instance fields. It then rejects user names other than the
 * gateway domain, maps the agent name to a repository node and takes a no-wait lock on that node.
 * Inside one read-write transaction it checks the stored job state, maps the status text to a
 * numeric code and calls NotifyEx. Its boolean result becomes the close flag for the notification.
 * Two static helpers send built cancelled and scheduled notifications through the same service,
 * using a transaction the caller supplies.
 */
package oracle.sysman.vdg.vdgConn;

import java.util.Date;
import java.util.StringTokenizer;
import java.util.TimeZone;

import oracle.sysman.vdb.Vdb;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbReadWriteTransaction;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbTransactionException;
import oracle.sysman.vdb.VdbTransactionSession;
import oracle.sysman.vdg.VdgAgentGatewayImpl;
import oracle.sysman.vdg.VdgAgentLockManager;
import oracle.sysman.vdg.VdgAgentStateManager;
import oracle.sysman.vdg.VdgDebug;
import oracle.sysman.vdg.VdgException;
import oracle.sysman.vdg.vdgStore.VdgDbConnection;
import oracle.sysman.vdg.vdgStore.VdgJobIdRowInfo;
import oracle.sysman.vdg.vdgStore.VdgJobStore;
import oracle.sysman.vdg.vdgStore.VdgNodeRowInfo;
import oracle.sysman.vdg.vdgStore.VdgNodeStore;
import oracle.sysman.vdiBaseComps.VdiAddress;
import oracle.sysman.vdiBaseComps.VdiAddressedNotification;
import oracle.sysman.vdiBaseComps.VdiManager;
import oracle.sysman.vdiBaseComps.VdiManagerImpl;
import oracle.sysman.vdiBaseComps.VdiNameValuePair;
import oracle.sysman.vdiBaseComps.VdiNotification;
import oracle.sysman.vdiBaseComps.VdiNotificationException;
import oracle.sysman.vdiBaseComps.VdiNotificationExceptionCode;
import oracle.sysman.vni.VniAgentException;
import oracle.sysman.vxx.vxxx.VxxxDate;

/**
 * Notification Callback class for Jobs.
 */

public class VdgJobCallback extends VdgCallback
{
  VdiManager       callbackRef        = null;
  /**
   * Looked up on each sendNotification_ call; it is null when the service reference is not
   * available.
   */
  VdiManagerImpl   jobCallbackRef     = null;

  // Info that we need to get from Agent.
  String agentJobId                   = null;
  /**
   * Job-header fields, filled by extractTokens_ in header order. A placeholder token becomes the
   * empty string, so none stays null after a successful parse.
   */
  String agentJobStatus               = null;
  String agentJobObject               = null;
  String agentNodeName                = null;
  String agentTimeStampString         = null;
  String agentTimeZoneString          = null;
  String agentUserName                = null;
  String agentOutput                  = null;
  String agentErrString               = null;

  VdgConnection conn                  = null;
  /**
   * Service name used to look up the job callback in all three send paths.
   */
  static String serviceName           = "vdj";

  public VdgJobCallback(VdgConnection conn)
  {
    VdgDebug.trace("VdgJobCallback:constructor ");
    this.conn = conn;
  }

 /**
  * Send the job notification received from agent to OMS.
  * Returns false if the notification is rejected.
  */
  public boolean sendNotification() throws VdgException, VniAgentException
  {
    VdbTransactionSession session = null;
    VdbReadWriteTransaction transaction = null;
    
    VdgDebug.trace(new StringBuffer("VdgJobCallback: sendNotification() : conn = ").append(conn).toString());
    // Must run first, because every later step reads the fields it fills.
    boolean bSuccess = extractTokens_();
    if (bSuccess == false) {
      return(bSuccess);
    }

    // Make sure Notification is from the same domain
    if (agentUserName.equalsIgnoreCase(VdgAgentGatewayImpl.domain()) == false)
    {
      VdgDebug.trace(new StringBuffer("VdgJobCallback: sendNotification() : Rejecting notification from agent ").append(agentNodeName).append(" Domain/AgentUserName ").append(agentUserName).toString());
      return(false);
    }

    // One-element array used as an out parameter to receive the matching node row.
    VdgNodeRowInfo nodeRowInfo[] = new VdgNodeRowInfo[1];
    bSuccess = mapAgentNameToNodeName(agentNodeName, "VdgJobCallback", nodeRowInfo);
    if (bSuccess == false) {
      return(bSuccess);
    }

    VdgNodeRowInfo nodeInfo = nodeRowInfo[0];

    // use the node name found in the repository
    agentNodeName = nodeInfo.nodeName;

    /* An empty agent time zone falls back to the time zone stored for the node */
    int agentTimeZone = (agentTimeZoneString.length() == 0)?nodeInfo.timezone:VdgConnection.cvtAgent2JavaTZ(Integer.parseInt(agentTimeZoneString));

    // No-wait mode returns false at once if the node is already locked, so the notification is
    // rejected instead of blocking the thread.
    bSuccess = VdgAgentLockManager.instance().lockInNoWaitMode(agentNodeName);
    if (bSuccess == false)
    {
      VdgDebug.trace(new StringBuffer("VdgJobCallback: sendNotification() : Job operation pending. Rejecting notification on (conn#=").append(conn).append(") from (agent=").append(agentNodeName).append(")").toString());
      return(false);
    }
    
    // The finally block always rolls back any open transaction, releases the session and unlocks
    // the node. This includes the VdgException and VniAgentException paths, which are not caught
    // and propagate.
    try
    {
      session     = VdgDbConnection.instance().getTransactionSession();
      transaction = session.startReadWriteTransaction();
      bSuccess    = sendNotification_(session, transaction, agentTimeZone);
      // Clearing the reference after a successful commit means the finally block is handed null
      // instead of the committed transaction. If anything throws first, it receives the open
      // transaction.
      transaction.executeCommit();
      transaction = null;
    }
    catch (VdbTransactionException vdbTrExp)
    {
      VdgDebug.trace(vdbTrExp.reason);
      bSuccess = false;
    }
    catch (VdbSQLException vdbSQLExp)
    {
      VdgDebug.trace(vdbSQLExp.reason);
      bSuccess = false;
    }
    catch (VdbLostConnectionException vdbLCExp)
    {      
      VdgDebug.trace(vdbLCExp.reason);
      bSuccess = false;
    }
    finally
    {
      Vdb.forceTransactionRollback(transaction);
      VdgDbConnection.instance().releaseSession(session);
      VdgAgentLockManager.instance().unlock(agentNodeName);
    }
    return(bSuccess);
  }
  
  private boolean sendNotification_(VdbTransactionSession session, VdbReadWriteTransaction transaction, int agentTimeZone) throws VdgException, VniAgentException, VdbSQLException, VdbLostConnectionException, VdbTransactionException
  {     
    boolean bSuccess              = false;
    // Job-store status drives the path. -1 marks an orphan job, 0 means the schedule notification
    // has not been processed, and only 1 goes on to NotifyEx.
    VdgJobIdRowInfo vdgJobIdInfo  = VdgJobStore.instance().getJobInfoFromAgentId(session, transaction, agentNodeName, Integer.parseInt(agentJobId));

    if (vdgJobIdInfo.status == -1) {
      VdgDebug.trace(new StringBuffer("VdgJobCallback:sendNotification - Notification of an orphan job id#=").append(agentJobId).append(" from ").append(agentNodeName).toString());
      // The orphan job is cancelled on the agent side, and true is returned so the caller closes
      // this notification as handled.
      VdgAgentStateManager.instance().cancelOrphanJob(agentNodeName, Integer.parseInt(agentJobId));
      bSuccess = true;
      return(bSuccess);
    }

    if (vdgJobIdInfo.status == 0) { // Schedule Notif is yet to be received/processed.
      VdgDebug.trace(new StringBuffer("VdgJobCallback:sendNotification - Rejecting notification job id#=").append(agentJobId).append(" from ").append(agentNodeName).append(" Schedule notif not yet sent").toString());
      bSuccess = false;
      return(bSuccess);
    }

    // Any other stored state, for example 2, is logged as an error and rejected.
    if (vdgJobIdInfo.status != 1)
    { // there is a problem
      VdgDebug.error(new StringBuffer("VdgJobCallback:sendNotification - Rejecting notification job id#=").append(agentJobId).append(" from ").append(agentNodeName).append(" Invalid job state=").append(vdgJobIdInfo.status).toString());
      bSuccess = false;
      return(bSuccess);
    }

    // Look up the MAS job callback reference
    jobCallbackRef = (VdiManagerImpl)VdgAgentGatewayImpl.getAppServer().getReference(serviceName);
    // bSuccess is still false here, so an unavailable service rejects the notification.
    if (jobCallbackRef == null) {
      VdgDebug.warn("VdgJobCallback.sendNotification(): Rejecting notification because OMS is unavailable");
      return(bSuccess);
    }
    
    // We have all the elements of VdiNotification to contruct a newNotif.
    VdiNameValuePair eventProperties[] = new VdiNameValuePair[2];
    // Maps the status text to a code, for example "JOB INTERMEDIATE" to 6 and "JOB FAILED" to 11.
    // Unknown text gives 0.
    int jobStatus = statusFromString_(agentJobStatus);
    // For intermediate results the message text is sent as "output" and "error" is blank. Other
    // statuses send output and message separately.
    if (jobStatus == 6) // intermediate
    {
      eventProperties[0] = new VdiNameValuePair("output", agentErrString);
      eventProperties[1] = new VdiNameValuePair("error", "");
    }
    else
    {
      eventProperties[0] = new VdiNameValuePair("output", agentOutput);
      eventProperties[1] = new VdiNameValuePair("error", agentErrString);
    }

    VdgDebug.trace(new StringBuffer("VdgJobCallback:sendNotification -> timezone:").append(agentTimeZone).append(" time:").append(agentTimeStampString).toString());
    
    /* Resolve time stamp to GMT time based on new time zone */
    long eventGMTmillis = getGMTTime(agentTimeStampString,agentTimeZone);
    
    // Wrapping in a Date and calling getTime returns the same milliseconds; the Date serves only
    // the trace line.
    Date eventOccuredDate                                = new Date(eventGMTmillis);
    VdgDebug.traceCode(new StringBuffer("VdgJobCallback:sendNotification GMT time -> notification :").append(eventOccuredDate).toString());
    long eventOccuredTimeLong                            = eventOccuredDate.getTime();
    int masId                                            = new Integer(vdgJobIdInfo.masId).intValue();
    int notifType                                        = 1; // job
    boolean eventCleared                                 = false;

    // Node, target name and target type come from the job row, not from the agent header.
    VdiNotification newNotif = new VdiNotification(masId, notifType, jobStatus,
                                                   vdgJobIdInfo.nodeName,vdgJobIdInfo.targetName,
                                                   vdgJobIdInfo.targetType,eventOccuredTimeLong,
                                                   agentTimeZone,eventCleared,eventProperties);
    // create an addressed notification from this notification and send it.
    VdiAddressedNotification addressedNotif = new VdiAddressedNotification(newNotif, new VdiAddress[0], new String(""));
    // Set before the call so that any VdiNotificationException other than RETRY still counts as
    // accepted. Only RETRY yields false.
    bSuccess = true; // we will return true even in case that the callback throws a user defined exception.
    try
    {
      jobCallbackRef.NotifyEx(session,transaction,addressedNotif);
    }
    catch (VdiNotificationException vdiNotifExp)
    {
      if (vdiNotifExp.code == VdiNotificationExceptionCode.RETRY) {
        bSuccess = false;
      }
    }
    catch (OutOfMemoryError e)
    { // Replace the output. Send message that this notif is lost.
      eventProperties[0] = new VdiNameValuePair("output", VdgAgentGatewayImpl.getNlsMessage("4038", ""));
      try
      {
        jobCallbackRef.NotifyEx(session,transaction,addressedNotif);
        VdgDebug.warn(new StringBuffer("VdgJobCallback::sendNotification() Output (size=").append(agentOutput.length()).append(") is lost because of out of memory condition").toString());
      }
      catch (VdiNotificationException vdiNotifExp)
      {
        if (vdiNotifExp.code == VdiNotificationExceptionCode.RETRY) {
          bSuccess = false;
        }
      }
    }
    
    // check if the job is expiring and do appropriate cleanup
    if (agentJobStatus.equals("JOB EXPIRED"))
    {
      VdgJobStore.instance().expireJobEntry(session, transaction, agentNodeName, Integer.parseInt(agentJobId));
    }
    return(bSuccess);
  }

 /**
  * Send a fake cancelled notification to the MAS.
  */
  static public void sendFakeCancelledNotification(VdbTransactionSession session, VdbReadWriteTransaction transaction, int masId, String nodeName, String targetName, String targetType) throws VniAgentException
  {
    // Uses status 14, the same code statusFromString_ gives "JOB CANCELLED", with no properties.
    VdiManagerImpl   jobCallbackRef = (VdiManagerImpl)VdgAgentGatewayImpl.getAppServer().getReference(serviceName);
    VdiNameValuePair eventProperties[] = new VdiNameValuePair[0];
    // The timestamp is the current time minus VxxxDate's DST offset for the JVM's default time
    // zone.
    Date eventOccuredDate = new Date(new Date().getTime() - VxxxDate.getDSTTimeZoneOffset(TimeZone.getDefault()));
    long eventOccuredTimeLong = eventOccuredDate.getTime();
    int notifType = 1; // job
    boolean eventCleared = false;
    // The notification's time zone comes from the stored node row, not from an agent.
    VdgNodeRowInfo nodeInfo = VdgNodeStore.instance().getNodeInfo(nodeName);
    int timezone = nodeInfo.timezone;

    VdiNotification newNotif = new VdiNotification(masId, notifType, 14, // cancelled
                                                   nodeName, targetName, targetType,
                                                   eventOccuredTimeLong, timezone, eventCleared, eventProperties);
    
    VdiAddressedNotification addressedNotif = new VdiAddressedNotification(newNotif, new VdiAddress[0], new String(""));
    try
    {
      jobCallbackRef.NotifyEx(session, transaction, addressedNotif);
    } catch (Exception e)
    {
      // Any failure from NotifyEx is rethrown as a VniAgentException with code "4009".
      VdgAgentGatewayImpl.throwVniAgentException("4009", e.getMessage());
    }
  }

  private boolean extractTokens_()
  {
    // An agent sends this placeholder for an empty field; compareTo returning 0 means the strings
    // are equal.
    String nullString = new String("SMP__NULL__STRING");
    // StringTokenizer skips empty tokens, so "1||x" yields two tokens. Empty fields must arrive as
    // the placeholder for the count to stay at seven.
    StringTokenizer st = new StringTokenizer(conn.getJobNotifHeader(), "|");
    int numTokens = st.countTokens();

    // Make sure number of tokens match what is expected
    if (numTokens != 7) 
    {
      VdgDebug.error(new StringBuffer("VdgJobCallback::extractTokens_ : Incorrect # of tokens (").append(numTokens).append(") in Job Notification Header : ").append(conn.getJobNotifHeader()).toString());
      return(false);
    }

    try
    {
      agentJobId = st.nextToken();
      if (agentJobId.compareTo(nullString) == 0) {
        agentJobId = new String("");
      }

      agentJobStatus = st.nextToken();
      if (agentJobStatus.compareTo(nullString) == 0) {
        agentJobStatus           = new String("");
      }

      agentJobObject = st.nextToken();
      if (agentJobObject.compareTo(nullString) == 0) {
        agentJobObject = new String("");
      }
      agentNodeName = st.nextToken();
      if (agentNodeName.compareTo(nullString) == 0) {
        agentNodeName = new String("");
      }

      agentTimeStampString = st.nextToken();
      if (agentTimeStampString.compareTo(nullString) == 0) {
        agentTimeStampString = new String("");
      }

      agentTimeZoneString = st.nextToken();
      if (agentTimeZoneString.compareTo(nullString) == 0) {
        agentTimeZoneString = new String("");
      }

      agentUserName = st.nextToken();
      if (agentUserName.compareTo(nullString) == 0) {
        agentUserName = new String("");
      }

      // Output and message come separately from the connection and may be null, which maps to the
      // empty string just like the placeholder.
      agentOutput = conn.getJobNotifOutput();
      if (agentOutput == null || agentOutput.compareTo(nullString) == 0) {
        agentOutput = new String("");
      }

      agentErrString = conn.getJobNotifMesg();
      if (agentErrString == null || agentErrString.compareTo(nullString) == 0) {
        agentErrString = new String("");
      }
      return(true);
    }
    catch (Exception e){
      // Any parse exception is logged with the header and reported as false, so sendNotification
      // rejects the notification.
      VdgDebug.error(new StringBuffer("VdgJobCallback::extractTokens_ : Failed to parse Job Notification Header : ").append(conn.getJobNotifHeader()).append(" : ").append(e.getMessage()).toString());
      e.printStackTrace();
      return(false);
    }
  }

  // Map agent job status to masJobStatus.
  private static int statusFromString_(String s)
  {
    // Exact, case-sensitive matches only. Any other text, including the empty string, returns 0.
    if (s.equals("JOB COMPLETED"))
      return(9);
    else if (s.equals("JOB INTERMEDIATE"))
      return(6);
    else if (s.equals("JOB FAILED"))
      return(11);
    else if (s.equals("JOB EXPIRED"))
      return(15);
    else if (s.equals("JOB STARTED"))
      return(4);
    else if (s.equals("JOB NEXTEXTIME"))
      return(2);
    else if (s.equals("JOB CANCELLED"))
      return(14);
    else if (s.equals("JOB SKIP BLACKOUT"))
      return(18);
    else if (s.equals("JOB SKIP DOWN"))
    {
      return(20);
    }
    else if (s.equals("JOB SKIP LONGRUN"))
      return(22);
    else       // unknown status
      return(0);
  }

 /*
  * Send a scheduled notification for the job to the MAS.
  */
  public static void sendScheduledNotification(VdbTransactionSession session,
                                               VdbReadWriteTransaction transaction,
                                               String nodeName, String hostName,
                                               String targetType, int jobId,
                                               int timezone, String timestamp) throws VniAgentException
  {

    // Always sends status 2, the code statusFromString_ gives "JOB NEXTEXTIME", with no
    // properties.
    VdgDebug.trace("VdgJobCallback:sendScheduledNotification() : ");
    VdiManagerImpl callbackRef = (VdiManagerImpl)VdgAgentGatewayImpl.getAppServer().getReference(serviceName);
    VdiNameValuePair eventProperties[] = new VdiNameValuePair[0];
    
    VdgDebug.trace(new StringBuffer("VdgJobCallback:sendScheduledNotification -> timezone:").append(timezone).append(" time:").append(timestamp).toString());
    /* Resolve time stamp to GMT time based on new time zone */
    long eventGMTmillis = getGMTTime(timestamp,timezone);
    
    Date eventOccuredDate                                = new Date(eventGMTmillis);
    VdgDebug.traceCode(new StringBuffer("VdgJobCallback:sendScheduledNotification GMT time :").append(eventOccuredDate).toString());
    
    long eventOccuredTimeLong                            = eventOccuredDate.getTime();
    int notifType                                        = 1; // job
    boolean eventCleared                                 = false;

    // jobId goes where sendNotification passes the job row's masId, and hostName goes in the
    // target-name position.
    VdiNotification newNotif = new VdiNotification(jobId, notifType, 2, // scheduled
						                                       nodeName,hostName, targetType,eventOccuredTimeLong,
                                                   timezone,eventCleared,eventProperties);

    VdiAddressedNotification addressedNotif = new VdiAddressedNotification(newNotif, new VdiAddress[0],
                                                                           new String(""));

    // forward the notification.
    try
    {
      callbackRef.NotifyEx(session,transaction,addressedNotif);
    } catch (Exception e) {
      VdgDebug.warn(new StringBuffer("VdgJobCallback:sendScheduledNotification : ").append(e.getMessage()).toString());
      e.printStackTrace();
      // Logged as a warning, then rethrown as a VniAgentException with code "4009", the same as
      // for the cancelled notification.
      VdgAgentGatewayImpl.throwVniAgentException("4009", e.getMessage());
    }
  }
}
