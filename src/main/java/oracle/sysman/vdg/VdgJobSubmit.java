/*
 * Submits a job to a remote agent and records it in the job store, so a repeated submission with
 * the same MAS job id does no duplicate work. SubmitJob checks the stored status first. A job
 * already notified is ignored, and one stored but not yet notified gets its scheduled notification
 * resent from the stored time zone and timestamp. Any status other than not-scheduled is reported
 * as an error. A new job takes the per-node agent lock without waiting, borrows an RPC connection,
 * checks agent state and converts the job to its V1 form. It then encrypts the credentials and
 * argument, submits, stores the agent job id, notifies and marks the job notified; lock and
 * connection are released in a finally block.
 */
package oracle.sysman.vdg;

import oracle.sysman.vdb.VdbReadWriteTransaction;
import oracle.sysman.vdb.VdbTransactionSession;
import oracle.sysman.vdg.vdgConn.VdgConnection;
import oracle.sysman.vdg.vdgConn.VdgConnectionManager;
import oracle.sysman.vdg.vdgConn.VdgJobCallback;
import oracle.sysman.vdg.vdgStore.VdgJobIdRowInfo;
import oracle.sysman.vdg.vdgStore.VdgJobStore;
import oracle.sysman.vdg.vdgStore.VdgNodeRowInfo;
import oracle.sysman.vdg.vdgStore.VdgNodeStore;
import oracle.sysman.vni.VniAgentException;
import oracle.sysman.vni.VniControllerInstruction;
import oracle.sysman.vni.VniTargetInfo;
import oracle.sysman.vni.VniTaskInfo;
import oracle.sysman.vni.VniUserCredentials;

public class VdgJobSubmit
{
    VdbTransactionSession         txnSess = null;
    VdbReadWriteTransaction       rwTxn = null;
    String                        domainName = null;
    String                        remoteNodeName = null;
    String                        locale = null;
    VniTargetInfo                 targetInfo = null;
    VniUserCredentials            OSCredentials = null;
    int                           masJobId = -1;
    String                        schedule = "";
    VniControllerInstruction[]    instructionList;
    VniTaskInfo[]                 vniTaskList;
    boolean                       fixit = false;
    int                           flags = -1;
    VdgConnection                 conn=null;
    String                        jobSchedule = null;

    public VdgJobSubmit(VdbTransactionSession txnSesssion,
                        VdbReadWriteTransaction rwTran,
                        String domainName_,
                        String remoteNodeName_,
                        VniUserCredentials OSCredentials_,
                        String locale_,
                        String masJobIdStr_,
                        VniTargetInfo targetInfo_,
                        String schedule_,
                        VniControllerInstruction[] instructionList_,
                        VniTaskInfo[] vniTaskList_,
                        boolean fixit_,
                        int flags_) throws VniAgentException
    {
        txnSess = txnSesssion;
        rwTxn = rwTran;
        domainName = domainName_;
        remoteNodeName = remoteNodeName_;
        OSCredentials = OSCredentials_;
        locale = locale_;
        // parseInt throws NumberFormatException for null or non-numeric text before any state is
        // read.
        masJobId = Integer.parseInt(masJobIdStr_);
        targetInfo = targetInfo_;
        schedule = schedule_;
        instructionList = instructionList_;
        vniTaskList = vniTaskList_;
        fixit = fixit_;
        flags = flags_;
        VdgDebug.traceCode("VdgJobSubmit::constructor");
    }

    protected void SubmitJob() throws VniAgentException, Exception
    {
    	VdgJobIdRowInfo jobIdInfo = VdgJobStore.instance().getJobInfoFromMasId(txnSess, rwTxn, remoteNodeName, targetInfo.name, targetInfo.type, masJobId);

        if (jobIdInfo.status == VdgJobStore.JOB_SCHEDULED_NOTIF_STAT)
        {
            /* If SubmitJob was previously called with same MasJobId. Completely ignore the request. */
            VdgDebug.trace("VdgJobSubmit::SubmitJob - Job already exists with masID " + masJobId + ". Will be ignored");
            return;
        }
        if (jobIdInfo.status == VdgJobStore.JOB_SCHEDULED_STAT)
        {
            /* The job is already stored but not marked as scheduled: resend the schedule notif. */
            VdgDebug.trace("VdgJobSubmit::SubmitJob - Job already exists with masID " + masJobId + ". Schedule notif will be sent");

            // The resend uses the time zone and timestamp saved when the job was first stored, so
            // the agent is not contacted again.
            VdgJobCallback.sendScheduledNotification(txnSess, rwTxn, 
                                                     remoteNodeName, targetInfo.name, targetInfo.type, masJobId, 
                                                     jobIdInfo.agentTZ, jobIdInfo.scheduleTS);
            // The status changes only after the notification call returns. If the notification
            // throws, the row keeps JOB_SCHEDULED_STAT and a later call with the same id sends it
            // again.
            VdgJobStore.instance().updateJobStatus(txnSess, rwTxn,
                                                   remoteNodeName, targetInfo.name, targetInfo.type, masJobId, VdgJobStore.JOB_SCHEDULED_NOTIF_STAT);
            return;
        }
        // Any status other than the three handled here is logged and reported with code 4002 and
        // the message.
        if (jobIdInfo.status != VdgJobStore.JOB_NOT_SCHEDULED_STAT)
        {
            String msg = "VdgJobSubmit::SubmitJob Invalid jobStat =" + jobIdInfo.status;
            VdgDebug.error(msg);
            VdgAgentGatewayImpl.throwVniAgentException("4002", msg);
        }

        // The lock is tried without blocking and the exception is raised outside the try, so
        // unlock runs only for a lock this call took.
        if (!VdgAgentLockManager.instance().lockInNoWaitMode(remoteNodeName))
            VdgAgentGatewayImpl.throwVniAgentException("4009", "");

        try
        {
            conn = VdgConnectionManager.instance().getRPCOutConnection(remoteNodeName);
            VdgNodeRowInfo nodeInfo = VdgNodeStore.instance().getNodeInfo(remoteNodeName);
            // Agent state is checked with the live connection and the stored node row before any
            // job data is built or sent.
            VdgAgentStateManager.instance().checkAgentState(conn, nodeInfo);

        	// Conversion happens once, outside the retry loop, so a retry resends the same V1 job
        	// info.
        	VdgV1JobInfo v1jobInfo = VdgV1JobAdapter.instance().convertV2toV1(schedule, vniTaskList, instructionList,
                                                                              targetInfo, remoteNodeName, OSCredentials);
            VdgDebug.traceCode(v1jobInfo.toString());

            
            // Error 2022 from the agent gets one retry
            boolean tryAgain = false;
            
            // The first pass runs with tryAgain false. A 2022 then sets it true and loops once
            // more, and a second 2022 is rethrown. For example, if attempt one gets 2022 and
            // attempt two succeeds, tryAgain returns to false and the loop exits.
            do {
            // The agent address is built from the stored agent name and the connection's port. The
            // user name, password and job argument are encrypted against it on each pass.
            String tempBuf   = VdgAgentGatewayImpl.fmtAgentAddr(nodeInfo.agentName, conn.getAgentPort());
            String en_username = VdgAgentGatewayImpl.encrypt(tempBuf, OSCredentials.userName, conn);
            String en_password = VdgAgentGatewayImpl.encrypt(tempBuf, OSCredentials.passWord, conn);
            String enJobArg    = VdgAgentGatewayImpl.encrypt(tempBuf, v1jobInfo.getArg(), conn);
            try
            {
                conn.submitJob(v1jobInfo.getTargetName(), v1jobInfo.getTargetType(), en_username, en_password,
                           v1jobInfo.getScript(), v1jobInfo.getInputFiles(), v1jobInfo.getSchedule(),
                           v1jobInfo.getArgCnt(), enJobArg, fixit);
                tryAgain = false;
            }
            catch (VdgException ex)
            {
                VdgDebug.trace("VdgJobSubmit::SubmitJob -- VdgException.intValue = " + ex.intValue);

                if (ex.intValue.equals("2022") && !tryAgain)
                {
                    tryAgain = true;
                }
                else
                {
                    // Any other code, or a second 2022, leaves the loop and is turned into a
                    // VniAgentException by the outer catch.
                    throw ex;
                }
            }
            } while (tryAgain);
            
            
            // The agent job id, time zone and scheduled timestamp are read from the connection
            // after a successful submit. Unlike the other store calls, addJob is not given the
            // transaction.
            int ret = VdgJobStore.instance().addJob(remoteNodeName, targetInfo.name, targetInfo.type, masJobId, 
            						conn.getAgentJobId(), conn.getAgentTimeZone(), conn.getScheduledTimeStamp());
            // A return of -2 is reported with code 4040 and the node name; the trace records it as
            // the agent id already being in use. Any other nonzero return is code 4002.
            if (ret == -2)
            {
                VdgDebug.traceCode("VdgJobSubmit::SubmitJob : Agent id#" + conn.getAgentJobId() + " already in use. Agent state set to bad");
                VdgAgentGatewayImpl.throwVniAgentException("4040", remoteNodeName);
            }
            else if (ret != 0) 
            {
                String msg = "VdgJobSubmit::SubmitJob : Invalid ret =" + ret;
                VdgDebug.traceCode(msg);
                VdgAgentGatewayImpl.throwVniAgentException("4002", msg);
            }

            // The notification carries the values the agent returned. The status is then set to
            // notified so a repeat submit is ignored.
            VdgJobCallback.sendScheduledNotification(txnSess, rwTxn, 
                                                     remoteNodeName, targetInfo.name, targetInfo.type, masJobId, 
                                                     conn.getAgentTimeZone(), conn.getScheduledTimeStamp());

            VdgJobStore.instance().updateJobStatus(txnSess, rwTxn,
                                                   remoteNodeName, targetInfo.name, targetInfo.type, masJobId, VdgJobStore.JOB_SCHEDULED_NOTIF_STAT);
        }
        catch (VdgException ex)
        {
            // The agent's code and message are carried over; the finally block still unlocks and
            // releases the connection.
            VdgAgentGatewayImpl.throwVniAgentException(ex.intValue, ex.message);
        }
        finally
        {
            try
            {
                // The nested finally releases the connection even when unlock throws.
                VdgAgentLockManager.instance().unlock(remoteNodeName);
            }
            finally
            {
                if (conn != null)
                    VdgConnectionManager.instance().releaseRPCOutConnection(conn);
            }
        }
    }

    /**
     * Only the password's length is printed, so a seven-character password appears as <7>.
     */
    public String toString()
    {
            StringBuffer strBuf = new StringBuffer();
            strBuf.append("VdgJobSubmit \n");
            strBuf.append("\t Domain = ");
            strBuf.append(domainName);
            strBuf.append("\n\t V1 Agent name = ");
            strBuf.append(remoteNodeName);
            strBuf.append("\n\t V1 OS Credentials = ");
            strBuf.append(OSCredentials.userName);
            strBuf.append("/");
            strBuf.append("<");
            strBuf.append(OSCredentials.passWord.length());
            strBuf.append(">");
            strBuf.append("\n\t Locale = ");
            strBuf.append(locale);
            strBuf.append("\n\t OMS job id = ");
            strBuf.append(masJobId);
            strBuf.append("\n\t Target name = ");
            strBuf.append(targetInfo.name);
            strBuf.append("\n\t Job schedule  = ");
            strBuf.append(schedule);
            strBuf.append("\n\t Fixit job = ");
            strBuf.append(fixit);
            strBuf.append("\n\t flags : ");
            strBuf.append(flags+"\n");
            return strBuf.toString();
    }
}
