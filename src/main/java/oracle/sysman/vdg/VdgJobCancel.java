/*
 * Cancels a job that was submitted to a remote agent, identified by its MAS job id. The
 * constructor captures the transaction, node, target and the id parsed from text. cancelJob looks
 * the job up in the job store; if the store reports it as not scheduled, it only sends a cancelled
 * notification. Otherwise it takes the per-node agent lock without waiting, borrows an RPC
 * connection and asks the agent to cancel the agent-side job id. It releases the lock and
 * connection in a finally block, then sends the cancelled notification and removes the store
 * entry.
 */
package oracle.sysman.vdg;

import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbReadWriteTransaction;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbTransactionException;
import oracle.sysman.vdb.VdbTransactionSession;
import oracle.sysman.vdg.vdgConn.VdgConnection;
import oracle.sysman.vdg.vdgConn.VdgConnectionManager;
import oracle.sysman.vdg.vdgConn.VdgJobCallback;
import oracle.sysman.vdg.vdgStore.VdgJobIdRowInfo;
import oracle.sysman.vdg.vdgStore.VdgJobStore;
import oracle.sysman.vni.VniAgentException;
import oracle.sysman.vni.VniTargetInfo;

public class VdgJobCancel
{
    VdbTransactionSession   txnSess = null;
    VdbReadWriteTransaction rwTxn = null;
    String                  domainName = null;
    String                  remoteNodeName = null;
    int                     masJobId = -1;
    String                  targetName = "";
    /**
     * Passed unchanged to the agent's cancel call.
     */
    boolean                 bInterrupt = true;
    VniTargetInfo           targetInfo = null;
    VdgConnection           conn = null;

    public VdgJobCancel(VdbTransactionSession txnSesssion,
                        VdbReadWriteTransaction rwTran,
                        String domainName_,
                        String remoteNodeName_,
                        boolean bInterrupt_,
                        String masJobIdStr_,
                        VniTargetInfo targetInfo_) throws VniAgentException
    {
        VdgDebug.traceCode("VdgJobCancel::constructor");
        txnSess = txnSesssion;
        rwTxn = rwTran;
        domainName = domainName_;
        remoteNodeName = remoteNodeName_;
        // parseInt throws NumberFormatException for null or non-numeric text, so a bad id fails
        // before any store or agent work; "123" becomes 123.
        masJobId = Integer.parseInt(masJobIdStr_);
        bInterrupt = bInterrupt_;
        targetInfo = targetInfo_;
        // targetInfo_ must be non-null because its name is read here and its name and type are
        // used by cancelJob.
        targetName = targetInfo_.name;
    }

    public String toString()
    {
            StringBuffer strBuf = new StringBuffer();
            strBuf.append("VdgJobCancel \n");
            strBuf.append("\t Domain = ");
            strBuf.append(domainName);
            strBuf.append("\n\t V1 Agent name = ");
            strBuf.append(remoteNodeName);
            strBuf.append("\n\t OMS job id = ");
            strBuf.append(masJobId);
            strBuf.append("\n\t Job interrupt = ");
            strBuf.append(bInterrupt+"\n");
            strBuf.append("\n\t Target name = ");
            strBuf.append(targetInfo.name+"\n");
            return strBuf.toString();
    }

    void cancelJob() throws VniAgentException,
                            VdbSQLException,
                            VdbLostConnectionException,
                            VdbTransactionException
    {
        VdgDebug.traceCode("VdgJobCancel::cancelJob");
        VdgJobIdRowInfo jobIdInfo = VdgJobStore.instance().getJobInfoFromMasId(txnSess, rwTxn, remoteNodeName, targetInfo.name, targetInfo.type, masJobId);

        // An id the store reports as not scheduled is still answered with a cancelled
        // notification. The agent is not contacted and the store is not changed.
        if (jobIdInfo.status == VdgJobStore.JOB_NOT_SCHEDULED_STAT)
        {
            VdgDebug.trace("VdgJobCancel::cancelJob() : Unknown job masid#=" + masJobId + "! Ignoring the cancelJob request");
            VdgJobCallback.sendFakeCancelledNotification(txnSess, rwTxn, masJobId, remoteNodeName, targetInfo.name, targetInfo.type);
            return;
        }

        VdgDebug.trace("VdgJobCancel::cancelJob() : agentid#= " + jobIdInfo.agentId);


        // The lock is tried without blocking and the exception is raised before the try, so the
        // finally block never unlocks a lock this call did not obtain.
        if (!VdgAgentLockManager.instance().lockInNoWaitMode(remoteNodeName))
            VdgAgentGatewayImpl.throwVniAgentException("4009", "");

        try
        {
            // Clearing the field first means that, if getRPCOutConnection throws, the finally
            // block does not release a connection left from an earlier call.
            conn=null;
            conn = VdgConnectionManager.instance().getRPCOutConnection(remoteNodeName);
            cancelJobFromAgent(conn, bInterrupt, jobIdInfo.agentId);
        }
        catch (VdgException ex)
        {
            VdgDebug.error("VdgJobCancel::cancelJob : " + ex);
            // The agent's code and message are carried into a VniAgentException; the finally block
            // still unlocks and releases.
            VdgAgentGatewayImpl.throwVniAgentException(ex.intValue, ex.message);
        }
        finally
        {
            // The nested finally releases the connection even when unlock throws.
            try
            {
                VdgAgentLockManager.instance().unlock(remoteNodeName);
            }
            finally
            {
                if (conn != null)
                    VdgConnectionManager.instance().releaseRPCOutConnection(conn);
            }

        }

        // This is reached after the agent accepts the cancel or reports code 2006. The
        // notification is sent before the store entry is removed.
        VdgJobCallback.sendFakeCancelledNotification(txnSess, rwTxn, masJobId, remoteNodeName, targetInfo.name, targetInfo.type);
        VdgJobStore.instance().removeEntry(txnSess, rwTxn, remoteNodeName, targetInfo.name, targetInfo.type, masJobId);
    }

    /**
     * Static so that any open connection can be used. A VdgException with code 2006 is only
     * logged; every other code becomes a VniAgentException.
     */
    public static void cancelJobFromAgent(VdgConnection conn, boolean bInterrupt, int agentJobId) throws VniAgentException
    {
        VdgDebug.traceCode("VdgJobCancel::cancelJobFromAgent");
        try
        {
            conn.cancelJob(bInterrupt, agentJobId);
        }
        catch (VdgException ex)
        {
            // Per the warning text, 2006 means the agent has no such job scheduled. It is treated
            // as success so the caller still notifies and cleans up the store.
            if (ex.intValue.equals("2006"))
            {
                VdgDebug.warn("VdgJobCancel::cancelJobFromAgent - Agent "+conn.getAgentName()+" does not have the job with id = "+agentJobId+" scheduled!");
            }
            else
            {
                VdgDebug.traceCode("VdgJobCancel::cancelJobFromAgent error: " + ex);
                VdgAgentGatewayImpl.throwVniAgentException(ex.intValue, ex.message);
            }
        }
    }

}
