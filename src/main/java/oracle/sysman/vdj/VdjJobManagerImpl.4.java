package oracle.sysman.vdj;

import java.io.IOException;
import java.util.Locale;

import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vdb.Vdb;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbReadOnlyTransaction;
import oracle.sysman.vdb.VdbReadWriteTransaction;
import oracle.sysman.vdb.VdbResultSet;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbStatement;
import oracle.sysman.vdb.VdbTransactionException;
import oracle.sysman.vdb.VdbTransactionSession;
import oracle.sysman.vdg.VdgAgentGatewayImpl;
import oracle.sysman.vdiBaseComps.VdiAddress;
import oracle.sysman.vdiBaseComps.VdiAddressedNotification;
import oracle.sysman.vdiBaseComps.VdiAgentCompiler;
import oracle.sysman.vdiBaseComps.VdiManagerImpl;
import oracle.sysman.vdiBaseComps.VdiMasAgentObjectImpl;
import oracle.sysman.vdiBaseComps.VdiNameValuePair;
import oracle.sysman.vdiBaseComps.VdiNotification;
import oracle.sysman.vdiBaseComps.VdiOperation;
import oracle.sysman.vdiBaseComps.VdiTaskTree;
import oracle.sysman.vdiPOS.VdiMasPOKey;
import oracle.sysman.vdiPOS.VdiMasStorageException;
import oracle.sysman.vdn.VdnTargetRemovedInterface;
import oracle.sysman.vdu.VduPrincipalStatusInterface;
import oracle.sysman.vdv.VdvNoSuchUserException;
import oracle.sysman.vdv.VdvPreferredCredential;
import oracle.sysman.vdv.VdvUserManagerImpl;
import oracle.sysman.vni.VniAgentException;
import oracle.sysman.vni.VniControllerInstruction;
import oracle.sysman.vni.VniNameValuePair;
import oracle.sysman.vni.VniTargetInfo;
import oracle.sysman.vni.VniTaskInfo;
import oracle.sysman.vxa.VxaAppServer;
import oracle.sysman.vxa.VxaServiceStatus;
import oracle.sysman.vxa.VxaServiceStatusSeqHolder;
import oracle.sysman.vxa.VxaStartupException;
import oracle.sysman.vxx.VxxTimeStamp;
import oracle.sysman.vxx.vxxd.VxxdCrypt;
import oracle.sysman.vxx.vxxo.VxxoName;
import oracle.sysman.vxx.vxxo.VxxoNameNotFoundException;
import oracle.sysman.vxx.vxxt.VxxtTRACE;
import oracle.sysman.vxx.vxxx.VxxxDate;
import oracle.sysman.vxx.vxxx.VxxxString;

public class VdjJobManagerImpl extends VdiManagerImpl
    implements VdjJobManagerOperations, VduPrincipalStatusInterface, VdnTargetRemovedInterface
{
    private VxaAppServer m_appServer = null;
    private String m_domain = null;
    private VdvUserManagerImpl m_userService = null;
    private _tie_VdjJobManager m_tieObj = null;
    private VxxoName m_vxxoName = null;
    static final byte EMPTY_BYTE_ARRAY[] = new byte[0];

    /**
     * Dispatches on the operation subtype. An unknown subtype returns false, because result is
     * never set for it.
     */
    protected boolean processOperation(VdbTransactionSession session, VdbReadWriteTransaction transaction, VdiOperation operation)
        throws VdbSQLException, VdbLostConnectionException, VdbTransactionException
    {
        VxxtTRACE.out("VDJ: IN  processOperation()");
        VxxtTRACE.out(new StringBuffer().append("VDJ: processOperation : ID=").append(operation.getId()).append(" : Type=").append(operation.getType()).append(" : SubType=").append(operation.getSubType()).append(" : Target=").append(operation.getTarget()).append(" : Node=").append(operation.getNode()).append(" : UserName=").append(operation.getUserName()).toString(), 3);
        boolean result = false;
        String subType = operation.getSubType();
        if (subType.equals("SubmitJob"))
            result = processJobSubmission(session, transaction, operation);
        else
        if (subType.equals("DeleteJob"))
            result = processJobDeletion(session, transaction, operation);
        else
        if (subType.equals("ModifyJob"))
            result = processJobModification(session, transaction, operation);
        else
        if (subType.equals("ClearHistoryTrunc") || subType.equals("ClearHistoryMark"))
            result = processJobHistoryDeletion(session, transaction, operation);
        VxxtTRACE.out("VDJ: OUT processOperation()");
        return result;
    }

    protected String getName()
    {
        VxxtTRACE.out("VDJ: IN & OUT getName()");
        return "vdj";
    }

    /**
     * The app server and domain are kept only if the superclass initialisation succeeds; otherwise
     * both fields stay null.
     */
    public boolean initializeService(VxaAppServer appServer, String domain)
    {
        if (!super.initializeService(appServer, domain))
        {
            return false;
        } else
        {
            m_appServer = appServer;
            m_domain = domain;
            return true;
        }
    }

    /**
     * Listeners are registered under "vdj" only after the superclass has started. m_appServer must
     * already be set by initializeService, or the lookup fails with a NullPointerException.
     */
    public boolean startService()
        throws VxaStartupException
    {
        if (super.startService())
        {
            m_userService = (VdvUserManagerImpl)m_appServer.getReference("vdv");
            securityService.addPrincipalStatusListener("vdj");
            targetService.addTargetRemovedListener("vdj");
            return true;
        } else
        {
            return false;
        }
    }

    /**
     * Any registration failure is printed and reported as false, which leaves m_vxxoName unset.
     */
    public boolean exportServices()
    {
        try
        {
            m_tieObj = new _tie_VdjJobManager(this);
            m_vxxoName = VxaAppServer.ORB().register("vdj", m_tieObj);
        }
        catch(Exception ex)
        {
        	ex.printStackTrace();
            return false;
        }
        return true;
    }

    public void stopService()
    {
        try
        {
            // The null checks skip deregistration when exportServices never registered the object.
            // A name that is already gone is ignored.
            if(null != m_vxxoName && null != m_tieObj)
                VxaAppServer.ORB().deregister(m_vxxoName, m_tieObj);
        }
        catch(VxxoNameNotFoundException ex) { }
        super.stopService();
    }

    public void killService()
    {
        VxxtTRACE.out("VDJ: IN  killService()");
        VxxtTRACE.out("VDJ: OUT killService()");
        try
        {
            // Unlike stopService, there is no null guard here and super.stopService is not called.
            VxaAppServer.ORB().deregister(m_vxxoName, m_tieObj);
        }
        catch(VxxoNameNotFoundException ex) { }
    }

    public boolean status(Locale locale, VxaServiceStatusSeqHolder holder)
    {
        holder.value = new VxaServiceStatus[0];
        return true;
    }

    public String displayableName(Locale locale)
    {
        return (new MessageBundle("Vd", locale)).getMessage(Integer.toString(3004), false);
    }

    /**
     * Commits only; a read-only transaction has nothing to roll back. A null transaction is a
     * no-op, and every database failure is rethrown as VdjJobManagerException carrying the
     * original reason.
     */
    void closeTransaction(VdbReadOnlyTransaction transaction)
        throws VdjJobManagerException
    {
        try
        {
            if(null != transaction)
                transaction.executeCommit();
        }
        catch(VdbSQLException e)
        {
            VxxtTRACE.out(new StringBuffer().append("VDJ: Caught VdbSQLException").append(e.reason).toString(), 16);
            VxxtTRACE.out(e);
            throw new VdjJobManagerException(e.reason);
        }
        catch(VdbLostConnectionException e)
        {
            VxxtTRACE.out(new StringBuffer().append("VDJ: Caught VdbLostConnectionException").append(e.reason).toString(), 16);
            throw new VdjJobManagerException(e.reason);
        }
        catch(VdbTransactionException e)
        {
            VxxtTRACE.out(new StringBuffer().append("VDJ: Caught VdbTransactionException: ").append(e.reason).toString(), 16);
            throw new VdjJobManagerException(e.reason);
        }
    }

    /**
     * Commits or rolls back according to the commit flag. A null transaction is a no-op.
     */
    void closeTransaction(VdbReadWriteTransaction transaction, boolean commit)
        throws VdjJobManagerException
    {
        try
        {
            if(null != transaction)
            {
                if(commit)
                    transaction.executeCommit();
                else
                    transaction.executeRollback();
            }
        }
        catch(VdbSQLException e)
        {
            VxxtTRACE.out(new StringBuffer().append("VDJ: Caught VdbSQLException").append(e.reason).toString(), 16);
            VxxtTRACE.out(e);
            throw new VdjJobManagerException(e.reason);
        }
        catch(VdbLostConnectionException e)
        {
            VxxtTRACE.out(new StringBuffer().append("VDJ: Caught VdbLostConnectionException").append(e.reason).toString(), 16);
            throw new VdjJobManagerException(e.reason);
        }
        catch(VdbTransactionException e)
        {
            VxxtTRACE.out(new StringBuffer().append("VDJ: Caught VdbTransactionException: ").append(e.reason).toString(), 16);
            throw new VdjJobManagerException(e.reason);
        }
    }

    private boolean processJobSubmission(VdbTransactionSession session, VdbReadWriteTransaction transaction, VdiOperation operation)
        throws VdbSQLException, VdbLostConnectionException, VdbTransactionException
    {
        VxxtTRACE.out("VDJ: IN  processJobSubmission()");
        VdbReadOnlyTransaction readOnlyTransaction = null;
        VdbStatement statement = null;
        String targetType = null;
        String schedule = null;
        boolean isFixit = false;
        byte overridingNodeCredentials[] = null;
        boolean done = false;
        try
        {
            readOnlyTransaction = session.startReadOnlyTransaction();
            statement = session.createStatement("SELECT                 target_type,       schedule,          is_fixit,          overriding_node_creds       from SMP_VDJ_JOB  WHERE job_id = ? ");
            statement.bindParameter(operation.getId());
            VdbResultSet resultSet = readOnlyTransaction.executeQuery(statement);
            if(resultSet.next())
            {
                targetType = resultSet.getString(resultSet.findColumn("TARGET_TYPE"));
                schedule = resultSet.getString(resultSet.findColumn("SCHEDULE"));
                isFixit = resultSet.getBoolean(resultSet.findColumn("IS_FIXIT"));
                overridingNodeCredentials = resultSet.getBytes(resultSet.findColumn("OVERRIDING_NODE_CREDS"));
                // A NULL column becomes the shared empty array, so the later length check can
                // treat "no override" and NULL alike.
                if(null == overridingNodeCredentials)
                    overridingNodeCredentials = EMPTY_BYTE_ARRAY;
                statement.close();
                statement = null;
                statement = session.createStatement("SELECT           status,       node_name,     exec_num,     target_type    from SMP_VDJ_JOB_PER_TARGET  WHERE job_id = ? and target_name = ? FOR UPDATE");
                statement.bindParameter(operation.getId());
                statement.bindParameter(operation.getTarget());
                VdbResultSet targetResultSet = readOnlyTransaction.executeQuery(statement);
                if(targetResultSet.next())
                {
                    int status = targetResultSet.getInt(targetResultSet.findColumn("STATUS"));
                    statement.close();
                    statement = null;
                    // Only a target job with status 1 is submitted to the agent
                    if(status != 1)
                    {
                        done = true;
                        VxxtTRACE.out(new StringBuffer().append("VDJ: No need to submitJob because current job status is ").append(status).append("for jobID=").append(operation.getId()).append(", targetName=").append(operation.getTarget()).toString(), 4);
                    }
                } else
                {
                    statement.close();
                    statement = null;
                    done = true;
                    VxxtTRACE.out(new StringBuffer().append("VDJ: No active job found with jobID=").append(operation.getId()).append(", targetName=").append(operation.getTarget()).toString(), 4);
                }
            } else
            {
                done = true;
            }
        }
        finally
        {
            try
            {
                Vdb.forceStatementClose(statement);
                closeTransaction(readOnlyTransaction);
            }
            catch(VdjJobManagerException e)
            {
                VxxtTRACE.out(new StringBuffer().append("VDJ: Caught VdjJobManagerException: ").append(e.reason).toString(), 16);
            }
        }
        // done is always true at this point, so the early exit returns true.
        if(done)
        {
            return done;
        }
        VxxdCrypt crypt = new VxxdCrypt();
        byte nodeCredentials[] = null;
        try
        {
            // The job header decides targetType, schedule, the fixit flag and whether node
            // credentials are overridden; the per-target row decides whether to submit at all.
            // Agent work happens only after the read-only transaction is closed.
            VdgAgentGatewayImpl gateway = (VdgAgentGatewayImpl)m_appServer.getReference("vdgGateway");
            VdvPreferredCredential preferredCredential = m_userService.getPreferredCredential(operation.getUserName(), operation.getTarget(), targetType);
            // A non-empty OVERRIDING_NODE_CREDS column wins over the user's preferred node
            // credential. A SQL NULL was turned into EMPTY_BYTE_ARRAY above, so it takes the
            // preferred path instead of failing on .length.
            if(overridingNodeCredentials.length != 0)
            {
                VxxtTRACE.out("VDJ: USING \"OVERRIDDEN\" NODE CREDENTIALS", 2);
                nodeCredentials = VxaAppServer.decryptAsByteArray(overridingNodeCredentials);
            } else
            {
                VxxtTRACE.out("VDJ: USING NODE PREFERRED CREDENTIALS", 2);
                nodeCredentials = m_userService.getPreferredCredential(operation.getUserName(), operation.getNode(), "oracle_sysman_node").credential;
            }
            String locale = Locale.getDefault().toString();
            VxxtTRACE.out("VDJ: ARGUMENTS PASSING TO AGENT: ", 3);
            VxxtTRACE.out(new StringBuffer().append("VDJ: targetName:     ").append(operation.getTarget()).toString(), 3);
            VxxtTRACE.out(new StringBuffer().append("VDJ: remoteNodeName: ").append(operation.getNode()).toString(), 3);
            VxxtTRACE.out(new StringBuffer().append("VDJ: masJobId:       ").append((new Integer(operation.getId())).toString()).toString(), 3);
            VxxtTRACE.out(new StringBuffer().append("VDJ: jobSchedule:    ").append(schedule).toString(), 3);
            VxxtTRACE.out(new StringBuffer().append("VDJ: isFixit:        ").append(isFixit).toString(), 3);
            VniTargetInfo targetInfo = new VniTargetInfo(operation.getTarget(), targetType, "", "", "");
            // Key taskId 0 loads the task tree and taskId 1 loads the task infos for the same job.
            // The key is reused, so the taskId assignment order matters.
            VdiMasPOKey key = new VdiMasPOKey();
            key.id = operation.getId();
            key.taskId = 0;
            key.type = "JOB";
            VxxtTRACE.out(new StringBuffer().append("VDJ: ID = ").append(key.id).append(" TASKID = ").append(key.taskId).append(" TYPE = ").append(key.type).toString());
            VdiTaskTree taskTree = (VdiTaskTree)VdiMasAgentObjectImpl.get(session, transaction, key);
            key.taskId = 1;
            VxxtTRACE.out(new StringBuffer().append("VDJ: ID = ").append(key.id).append(" TASKID = ").append(key.taskId).append(" TYPE = ").append(key.type).toString());
            VniTaskInfo taskInfos[] = (VniTaskInfo[])VdiMasAgentObjectImpl.get(session, transaction, key);
            String reposUser = VxaAppServer.getReposUser();
            // CREDENTIALS, TARGETNAME and TARGETTYPE are overwritten in each task's system
            // parameters with this submission's values. Parameter names are matched
            // case-sensitively, and other parameters keep their stored values.
            for(int i = 0; i < taskInfos.length; i++)
            {
                VniNameValuePair parameters[] = taskInfos[i].systemParameterList;
                for(int j = 0; j < parameters.length; j++)
                {
                    if(parameters[j].name.equals("CREDENTIALS"))
                    {
                        parameters[j].value = preferredCredential.credential;
                    } else
                    if(parameters[j].name.equals("TARGETNAME"))
                    {
                        parameters[j].value = targetInfo.name.getBytes();
                    } else
                    if(parameters[j].name.equals("TARGETTYPE"))
                    {
                        parameters[j].value = targetInfo.type.getBytes();
                    }
                }

                // Stored task parameters are decrypted with the repository user name before they
                // go to the agent.
                taskInfos[i].parameter = crypt.decryptAsByteArray(taskInfos[i].parameter, VxxxString.getBytes(reposUser));
            }

            VdiAgentCompiler compiler = new VdiAgentCompiler();
            VniControllerInstruction instructions[] = compiler.genCode(taskTree);
            VxxtTRACE.out(new StringBuffer().append("VDJ: submitJob to Agent : DOMAIN=").append(m_domain).append(" : NODENAME=").append(operation.getNode()).append(" : LOCALE=").append(locale).append(" : ID=").append((new Integer(operation.getId())).toString()).append(" : SCHEDULE=").append(schedule).toString(), 3);
            gateway.submitJobEx(session, transaction, crypt.encryptAsByteArray(VxxxString.getBytes(reposUser), VxxxString.getBytes("static")), operation.getNode(), nodeCredentials, locale, (new Integer(operation.getId())).toString(), targetInfo, schedule, instructions, taskInfos, isFixit, 0);
        }
        catch(IOException e)
        {
            VxxtTRACE.out(e.toString(), 16);
            e.printStackTrace();
        }
        catch(VdvNoSuchUserException e)
        {
            VxxtTRACE.out(new StringBuffer().append("VDJ: Caught VdvNoSuchUserException: ").append(e.reason).toString(), 16);
            sendFailedNotification(session, transaction, operation, targetType, e.reason, null);
            return true;
        }
        catch(VniAgentException e)
        {
            if(null == e.description)
                e.description = "";
            String message = null;
            VxxtTRACE.out(new StringBuffer().append("VDJ: Caught VniAgentException, type: ").append(e.type).append(", ").append(e.description).toString(), 15);
            // Agent error types 2014 and 4009 return false, so no failure notification is sent.
            // Every other agent error type is turned into a localized message and reported as a
            // failed job, and the operation then counts as processed.
            if(e.type == (new Integer("2014")).intValue())
                return false;
            else
            if(e.type == (new Integer("4009")).intValue())
            {
                return false;
            } else
            {
                message = MessageBundle.getMessageBundle("Vni", Locale.getDefault()).getMessage(String.valueOf(e.type), true, new Object[] {
                    e.description
                });
                sendFailedNotification(session, transaction, operation, targetType, e.description, message);
                return true;
            }
        }
        catch(VdiMasStorageException e)
        {
            VxxtTRACE.out(new StringBuffer().append("VDJ: exception occurred ").append(e.getMessage()).toString(), 16);
            VxxtTRACE.out(e);
            return false;
        }
        finally
        {
            // The crypt object is closed on every exit from the submission block, including the
            // early returns in the catch blocks.
            crypt.close();
        }
        VxxtTRACE.out("VDJ: OUT processJobSubmission()");
        return true;
    }

    /**
     * Builds a notification with no addresses, scoped to this manager's domain; the second
     * VdiNotification argument is always 1.
     */
    private VdiAddressedNotification makeNotification(int id, int notificationType, String node, String target, String targetType, long timeStamp, int timeZone,
            VdiNameValuePair parameters[])
    {
        VdiAddress addresses[] = new VdiAddress[0];
        VdiNotification notification = null;
        VdiAddressedNotification addressedNotification = null;
        notification = new VdiNotification(id, 1, notificationType, node, target, targetType, timeStamp, timeZone, false, parameters);
        addressedNotification = new VdiAddressedNotification(notification, addresses, m_domain);
        return addressedNotification;
    }

    /**
     * Emits notification types 2 and 4 with no parameters, then types 11 and 15 with one "output"
     * parameter. All four share a single GMT timestamp, so they carry identical times.
     */
    private void sendFailedNotification(VdbTransactionSession session, VdbReadWriteTransaction transaction,
            VdiOperation operation, String targetType, String reason, String message)
        throws VdbSQLException, VdbLostConnectionException, VdbTransactionException
    {
        VxxTimeStamp timeStamp = VxxxDate.getCurrentGMTTimeStamp();
        int id = operation.getId();
        String node = operation.getNode();
        VdiNameValuePair parameters[] = null;
        String target = operation.getTarget();
        parameters = new VdiNameValuePair[0];
        Notify(session, transaction, makeNotification(id, 2, node, target, targetType, timeStamp.TimeStamp, timeStamp.TimeZone, parameters));
        Notify(session, transaction, makeNotification(id, 4, node, target, targetType, timeStamp.TimeStamp, timeStamp.TimeZone, parameters));
        VdiNameValuePair outputParameters[] = new VdiNameValuePair[1];
        // A localized message is used when one is given; otherwise the raw reason is prefixed with
        // "ERROR: ". For example, reason "bad user" gives "ERROR: bad user".
        if(null == message)
            outputParameters[0] = new VdiNameValuePair("output", new StringBuffer().append("ERROR: ").append(reason).toString());
        else
            outputParameters[0] = new VdiNameValuePair("output", message);
        Notify(session, transaction, makeNotification(id, 11, node, target, targetType, timeStamp.TimeStamp, timeStamp.TimeZone, outputParameters));
        Notify(session, transaction, makeNotification(id, 15, node, target, targetType, timeStamp.TimeStamp, timeStamp.TimeZone, outputParameters));
    }
}
