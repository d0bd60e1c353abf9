/*
 * Loads a job from its job row, its target rows and the base class's notification, property and
 * task storage. Saving runs in one read-write transaction that is committed at the end or rolled
 * back on any failure. A new job, or a library job flagged for submission, gets a fresh id and new
 * rows; an existing library job has its whole row updated, while an active job updates only a few
 * columns. A job saved as non-library is handed to the job manager as one SubmitJob operation per
 * target, and may be watched for immediate notification after the commit.
 */
package oracle.sysman.vdj;

import java.sql.Timestamp;
import java.util.Vector;

import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vdb.Vdb;
import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbCachedResultSet;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbReadWriteTransaction;
import oracle.sysman.vdb.VdbResultSet;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbStatement;
import oracle.sysman.vdb.VdbTransactionException;
import oracle.sysman.vdb.VdbTransactionSession;
import oracle.sysman.vdiBaseComps.VdiMasAgentObjectAttributes;
import oracle.sysman.vdiBaseComps.VdiMasAgentObjectImpl;
import oracle.sysman.vdiBaseComps.VdiObjectExecID;
import oracle.sysman.vdiBaseComps.VdiOperation;
import oracle.sysman.vdiPOS.VdiMasPOKey;
import oracle.sysman.vdiPOS.VdiMasStorageException;
import oracle.sysman.vdn.VdnTarget;
import oracle.sysman.vxa.VxaAppServer;
import oracle.sysman.vxx.VxxSecurityException;

/**
 * A job: a task list run on targets through the agents. It is kept in SMP_VDJ_JOB (one row),
 * SMP_VDJ_JOB_TARGET and SMP_VDJ_JOB_PER_TARGET (one row per target) and, for its task tree and
 * tasks, in the persistent object storage. Saving a job that is not a library submits it on each
 * target ("SubmitJob" operations of the job manager).
 */
public class VdjJobImpl extends VdiMasAgentObjectImpl implements VdjJobOperations
{
    /** The attributes of a job. */
    static class Attributes extends VdiMasAgentObjectAttributes
    {
        /**
         * Stored as 1 or 0 in the job row.
         */
        boolean isFixit = false;
        /**
         * Read only after a successful save of a newly submitted job.
         */
        boolean immediateNotification = false;
        VdjTaskNode[] taskList = new VdjTaskNode[0];
        /**
         * Never null: both loading and setOverridingNodeCreds turn null into an empty array, so
         * the save always binds a byte array.
         */
        byte[] overridingNodeCreds = new byte[0];
    }

    private _tie_VdjJob m_tieObj = null;

    public VdjJobImpl()
    {
        super();
        // Replaces the base class's attribute objects so that attrs() and the base class's casts
        // see job attributes.
        current = new Attributes();
        original = new Attributes();
    }

    private Attributes attrs()
    {
        return (Attributes)current;
    }

    public synchronized VboObject getTieObject()
    {
        // The method is synchronized, so concurrent callers create and register only one tie
        // object with the ORB.
        if (m_tieObj == null)
        {
            m_tieObj = new _tie_VdjJob(this);
            VxaAppServer.ORB().register(m_tieObj);
        }
        return m_tieObj;
    }

    //------------------------------------------------ the data source

    protected void initFromDataSource(int init_level) throws VboInitFailureException
    {
        // An unnamed job has no stored rows yet and keeps its default attributes.
        if (getName() == null)
            return;
        VdbAutoCommitSession s = getRepAutoCommitSession();
        VdbStatement stmt = null;
        try
        {
            Attributes a = attrs();
            stmt = s.createStatement(VdjSQL.VdjSQL_Retrieve_SMP_VDJ_JOB);
            stmt.bindParameter(getID());
            VdbResultSet rs = s.executeQuery(stmt);
            // A missing job row is reported as an init failure that names the id.
            if (!rs.next())
                throw new VboInitFailureException(0, "no job " + getName(), new String[0]);
            a.timeZoneOffset = rs.getInt(VdjSQL.retrieve_SMP_VDJ_JOB_timeZoneIndex);
            // Nullable text columns become empty strings through nz; the description is also
            // trimmed.
            a.displayName = nz(rs.getString(VdjSQL.retrieve_SMP_VDJ_JOB_jobNameIndex));
            a.description = nz(rs.getString(VdjSQL.retrieve_SMP_VDJ_JOB_descriptionIndex)).trim();
            a.targetType = nz(rs.getString(VdjSQL.retrieve_SMP_VDJ_JOB_targetTypeIndex));
            a.schedule = nz(rs.getString(VdjSQL.retrieve_SMP_VDJ_JOB_scheduleIndex));
            a.submitTime = nz(rs.getString(VdjSQL.retrieve_SMP_VDJ_JOB_submitTimeIndex));
            a.isFixit = rs.getInt(VdjSQL.retrieve_SMP_VDJ_JOB_isFixitIndex) != 0;
            a.isLib = rs.getInt(VdjSQL.retrieve_SMP_VDJ_JOB_isLibIndex) != 0;
            a.lastModBy = nz(rs.getString(VdjSQL.retrieve_SMP_VDJ_JOB_lastModByIndex));
            a.lastModTime = nz(rs.getString(VdjSQL.retrieve_SMP_VDJ_JOB_lastModTimeIndex));
            a.incomplete = rs.getInt(VdjSQL.retrieve_SMP_VDJ_JOB_incompleteIndex);
            byte[] creds = rs.getBytes(VdjSQL.retrieve_SMP_VDJ_JOB_overrideNodeCredsIndex);
            a.overridingNodeCreds = (creds == null) ? new byte[0] : creds;
            // Closed before the variable is reused, since the finally closes only the last
            // statement.
            Vdb.forceStatementClose(stmt);

            stmt = s.createStatement(VdjSQL.VdjSQL_RetrieveJob_SMP_VDJ_JOB_TARGET);
            stmt.bindParameter(getID());
            rs = s.executeQuery(stmt);
            Vector targets = new Vector();
            while (rs.next())
                targets.addElement(new VdnTarget(rs.getString(1), rs.getString(2)));
            a.targetList = new VdnTarget[targets.size()];
            targets.copyInto(a.targetList);

            // Permissions, notification preferences and properties are read through the
            // auto-commit session. The stored tasks need a transaction, opened just below.
            loadPermissions();
            loadNotificationPrefs();
            loadProperties();
            VdbTransactionSession ts = getRepTransactionSession();
            VdbReadWriteTransaction tr = ts.startReadWriteTransaction();
            try
            {
                loadTasks(ts, tr);
            }
            finally
            {
                // The transaction only reads, so it is rolled back in every case.
                Vdb.forceTransactionRollback(tr);
            }
            // original becomes a clone of the freshly loaded state, which later edits are compared
            // against.
            original = (Attributes)a.clone();
        }
        catch (VboInitFailureException e)
        {
            // Rethrown as is, so the missing-job message is not rewrapped by the generic handler
            // below.
            throw e;
        }
        catch (Exception e)
        {
            throw new VboInitFailureException(0, e.toString(), new String[0]);
        }
        finally
        {
            Vdb.forceStatementClose(stmt);
        }
    }

    private static String nz(String s)
    {
        return (s == null) ? "" : s;
    }

    public void updateDataSource(boolean setupDepObjs) throws VboDataSourceUpdateException
    {
        Attributes a = attrs();
        boolean ok = false;
        try
        {
            // The inherited start here is paired with commitReadWriteTransaction on success and
            // with forceRollbackReadWriteTransaction in the finally.
            VdbReadWriteTransaction tr = startReadWriteTransaction();
            VdbTransactionSession s = getRepTransactionSession();
            Timestamp now = new Timestamp(System.currentTimeMillis());
            String user = getUserName();
            // the console commits a job to be submitted, or saves it to the library; a library job
            // committed to be submitted (VtoJobObject's "save in library and submit") is submitted as a new job
            boolean isNew = isCreating() || (a.isLib && a.toSubmit);
            if (isNew)
            {
                // A new job is a library job exactly when it is not to be submitted. toSubmit true
                // gives isLib false and a submit time of now.
                a.isLib = !a.toSubmit;
                VdbStatement stmt = s.createStatement(VdjSQL.VdjSQL_NextJobID);
                try
                {
                    VdbResultSet rs = tr.executeQuery(stmt);
                    rs.next();
                    // The new id becomes the object's name, so getID returns it for every row
                    // written below.
                    setName(String.valueOf(rs.getInt(1)));
                }
                finally
                {
                    Vdb.forceStatementClose(stmt);
                }
                // A library job is inserted with a null submit time; after a reload, nz turns that
                // into an empty string, which getObjEditableState treats as not submitted.
                execute(s, tr, VdjSQL.VdjSQL_Insert_SMP_VDJ_JOB, new Object[] {
                    Integer.valueOf(getID()), a.displayName, getObjOwner(), a.description, "Console",
                    a.targetType, a.schedule, a.isLib ? null : now, Integer.valueOf(a.isFixit ? 1 : 0),
                    Integer.valueOf(a.isLib ? 1 : 0), user, now, Integer.valueOf(a.timeZoneOffset),
                    Integer.valueOf(a.incomplete), a.overridingNodeCreds});
                // Creates the object row that the notification and revoke statements use to find
                // objects by type, owner and name.
                execute(s, tr, "INSERT INTO smp_vdi_object_table (object_id, type, owner, object_name, version) "
                        + "VALUES (?, ?, ?, ?, 0)",
                        new Object[] {Integer.valueOf(getID()), getObjType(), getObjOwner(), getName()});
                for (int i = 0; i < a.targetList.length; i++)
                {
                    execute(s, tr, VdjSQL.VdjSQL_Insert_SMP_VDJ_JOB_TARGET, new Object[] {
                        Integer.valueOf(getID()), a.targetList[i].name, a.targetList[i].type});
                    // Per-target run rows are written only for jobs that are being submitted;
                    // library jobs keep just their target list.
                    if (!a.isLib)
                        execute(s, tr, VdjSQL.VdjSQL_Insert_SMP_VDJ_JOB_PER_TARGET, new Object[] {
                            Integer.valueOf(getID()), a.targetList[i].name, a.displayName,
                            a.targetList[i].type, nodeOf(a.targetList[i]), now,
                            Integer.valueOf(a.timeZoneOffset)});
                }
            }
            else if (a.isLib)
            {
                execute(s, tr, VdjSQL.VdjSQL_LibraryUpdate_SMP_VDJ_JOB, new Object[] {
                    a.displayName, getObjOwner(), a.description, a.targetType, a.schedule,
                    Integer.valueOf(a.isFixit ? 1 : 0), user, now, Integer.valueOf(a.timeZoneOffset),
                    Integer.valueOf(a.incomplete), a.overridingNodeCreds, Integer.valueOf(getID())});
            }
            else
            {
                // An active job updates only owner, description, modifier, time, time zone and the
                // id match. Its name, target type, schedule and flags stay as stored.
                execute(s, tr, VdjSQL.VdjSQL_ActiveUpdate_SMP_VDJ_JOB, new Object[] {
                    getObjOwner(), a.description, user, now, Integer.valueOf(a.timeZoneOffset),
                    Integer.valueOf(getID())});
            }
            // Runs on every path, so the stored task tree and task list are rewritten even for an
            // active job. Properties and notification preferences are written only when flagged.
            storeTasks(s, tr);
            storeProperties(s, tr);
            storeNotificationPrefs(s, tr);
            if (isNew && !a.isLib)
            {
                // One SubmitJob operation per target, carrying the node that nodeOf finds, and
                // passed the same transaction as the rows above.
                VdiOperation[] ops = new VdiOperation[a.targetList.length];
                for (int i = 0; i < ops.length; i++)
                    ops[i] = new VdiOperation(getID(), "VdjJob", "SubmitJob", a.targetList[i].name,
                                              nodeOf(a.targetList[i]), getObjOwner());
                getManager().submitOperations(s, tr, ops);
            }
            commitReadWriteTransaction();
            // ok is set only after the commit, so the finally rolls back on any failure before it,
            // including a failed commit.
            ok = true;
            // Runs after the commit and needs an EM key, since it uses the session id.
            if (isNew && !a.isLib && a.immediateNotification && getEMKey() != null)
                ((VdjJobManagerImpl)getManager()).getNotificationManager().watchImmediateJob(getEMKey().sessionId,
                                                                                           getID(), a.targetList);
            // Cleared only after success, so a failed create is still treated as a create on the
            // next save.
            setCreating(false);
            original = (Attributes)a.clone();
        }
        catch (Exception e)
        {
            throw new VboDataSourceUpdateException(0, e.toString(), new String[0]);
        }
        catch (oracle.sysman.vdd.VddIllegalOperationException e)
        {
            throw new VboDataSourceUpdateException(0, e.reason, new String[0]);
        }
        finally
        {
            if (!ok)
                forceRollbackReadWriteTransaction();
        }
    }

    /** The node a target is on: the node itself for a node target. */
    private String nodeOf(VdnTarget t)
    {
        // Searches targetListEx by target name. If no entry has that name, the target's own name
        // is used as the node.
        for (int i = 0; i < current.targetListEx.length; i++)
            if (t.name.equals(current.targetListEx[i].targetName))
                return current.targetListEx[i].nodeName;
        return t.name;
    }

    /**
     * A local helper because the job row needs Timestamp and byte[] binds besides Integer and
     * String. A null value goes to the String overload; the submit time of a library job is one
     * such value.
     */
    private static void execute(VdbTransactionSession s, VdbReadWriteTransaction tr, String sql,
                                Object[] params)
        throws VdbSQLException, VdbLostConnectionException, VdbTransactionException
    {
        VdbStatement stmt = null;
        try
        {
            stmt = s.createStatement(sql);
            stmt.clearParameters();
            for (int i = 0; i < params.length; i++)
            {
                if (params[i] instanceof Integer)
                    stmt.bindParameter(((Integer)params[i]).intValue());
                else if (params[i] instanceof Timestamp)
                    stmt.bindParameter((Timestamp)params[i]);
                else if (params[i] instanceof byte[])
                    stmt.bindParameter((byte[])params[i]);
                else
                    stmt.bindParameter((String)params[i]);
            }
            tr.executeDML(stmt);
        }
        finally
        {
            Vdb.forceStatementClose(stmt);
        }
    }

    /** A job is removed through the job manager, which checks what still runs. */
    public void removeFromDataSource() throws VboDataSourceUpdateException
    {
        boolean ok = false;
        try
        {
            VdbReadWriteTransaction tr = startReadWriteTransaction();
            // Uses the same ordered deletes that other callers run inside a transaction they
            // already hold.
            removeJobFromTables(getID(), getObjOwner(), getRepTransactionSession(), tr,
                                (VdjJobManagerImpl)getManager());
            commitReadWriteTransaction();
            ok = true;
        }
        catch (Exception e)
        {
            throw new VboDataSourceUpdateException(0, e.toString(), new String[0]);
        }
        finally
        {
            if (!ok)
                forceRollbackReadWriteTransaction();
        }
    }

    /**
     * Drops a job's rows, stored tasks and notification state within the caller's transaction.
     */
    static void removeJobFromTables(int jobID, String owner, VdbTransactionSession s,
                                    VdbReadWriteTransaction tr, VdjJobManagerImpl manager)
        throws VdiMasStorageException, VdbSQLException, VdbLostConnectionException,
               VdbTransactionException
    {
        Integer id = Integer.valueOf(jobID);
        // Child rows are deleted before the job row: per-target rows first, then target rows, then
        // the job row itself.
        execute(s, tr, VdjSQL.VdjSQL_DeleteJob_SMP_VDJ_JOB_PER_TARGET, new Object[] {id});
        execute(s, tr, VdjSQL.VdjSQL_DeleteJob_SMP_VDJ_JOB_TARGET, new Object[] {id});
        execute(s, tr, VdjSQL.VdjSQL_Delete_SMP_VDJ_JOB, new Object[] {id});
        // Removes both stored entries under type JOB: task id 0 for the tree and task id 1 for the
        // list.
        VdiMasPOKey key = new VdiMasPOKey();
        key.id = jobID;
        key.type = "JOB";
        key.taskId = 0;
        remove(s, tr, key);
        key = new VdiMasPOKey();
        key.id = jobID;
        key.type = "JOB";
        key.taskId = 1;
        remove(s, tr, key);
        // The object name is the decimal job id, matching the object row that updateDataSource
        // created.
        removeNotificationState(new oracle.sysman.vdu.VduEMOID("JOB", owner, String.valueOf(jobID)), s, tr);
        removePropertiesFromDataSource(s, tr, jobID, "JOB");
    }

    //------------------------------------------------ VdjJobOperations

    public int getJobID()
    {
        return getID();
    }

    public boolean getIsFixit()
    {
        return attrs().isFixit;
    }

    public void setIsFixit(boolean isFixit) throws VxxSecurityException
    {
        checkAccess("MODIFY");
        attrs().isFixit = isFixit;
        setModified(true);
    }

    public void setImmediateNotificationMode(boolean isJobNotificationRequired) throws VdjJobException
    {
        attrs().immediateNotification = isJobNotificationRequired;
    }

    public void setTaskList(VdjTaskNode[] taskList) throws VxxSecurityException
    {
        checkAccess("MODIFY");
        attrs().taskList = taskList;
        setModified(true);
    }

    /** The output an execution of the job left on its first target, or null. */
    public String getJobOutput(int execNum)
        throws VdbSQLException, VdbLostConnectionException, VdbTransactionException
    {
        // Only the first target's log is consulted, so a job with no targets returns null without
        // querying.
        if (current.targetList.length == 0)
            return null;
        VdbAutoCommitSession s = getRepAutoCommitSession();
        VdbStatement stmt = null;
        try
        {
            stmt = s.createStatement(VdjSQL.VdjSQL_Retrieve_SMP_VDJ_JOB_LOG);
            stmt.bindParameter(getID());
            stmt.bindParameter(current.targetList[0].name);
            stmt.bindParameter(execNum);
            VdbResultSet rs = s.executeQuery(stmt);
            if (!rs.next())
                return null;
            // The log row only points at the output; a second query fetches the bytes.
            int outputId = rs.getInt(VdjSQL.retrieve_SMP_VDJ_JOB_LOG_outputIdIndex);
            Vdb.forceStatementClose(stmt);
            stmt = s.createStatement(VdjSQL.VdjSQL_Retrieve_SMP_VDJ_JOB_OUTPUT);
            stmt.bindParameter(outputId);
            rs = s.executeQuery(stmt);
            if (!rs.next())
                return null;
            byte[] data = rs.getBytes(VdjSQL.retrieve_SMP_VDJ_JOB_OUTPUT_dataIndex);
            // Decodes no more than the stored length, using the platform's default charset. A
            // length of 10 over 12 bytes gives the first 10; a length of 20 over 12 bytes gives
            // all 12.
            return (data == null) ? null : new String(data, 0, Math.min(rs.getInt(VdjSQL.retrieve_SMP_VDJ_JOB_OUTPUT_lengthIndex), data.length));
        }
        finally
        {
            Vdb.forceStatementClose(stmt);
        }
    }

    public void suspendTargets(String[] targets) throws VdjJobException
    {
        setTargetsStatus(targets, 13);
    }

    public void resumeTargets(String[] targets) throws VdjJobException
    {
        setTargetsStatus(targets, 1);
    }

    /** Sets the state of the job on the targets (13 suspended, 1 scheduled). */
    private void setTargetsStatus(String[] targets, int status) throws VdjJobException
    {
        VdbAutoCommitSession s = getRepAutoCommitSession();
        VdbStatement stmt = null;
        try
        {
            // One statement is prepared once and rebound for each target. A name that is not among
            // the job's targets simply matches no rows.
            stmt = s.createStatement("UPDATE SMP_VDJ_JOB_PER_TARGET SET status = ? "
                                     + "WHERE job_id = ? AND target_name = ?");
            for (int i = 0; i < targets.length; i++)
            {
                stmt.clearParameters();
                stmt.bindParameter(status);
                stmt.bindParameter(getID());
                stmt.bindParameter(targets[i]);
                s.executeDML(stmt);
            }
        }
        catch (VdbSQLException e)
        {
            // Database errors reach the caller as a job exception carrying the reason.
            throw new VdjJobException(e.reason);
        }
        catch (VdbLostConnectionException e)
        {
            throw new VdjJobException(e.reason);
        }
        finally
        {
            Vdb.forceStatementClose(stmt);
        }
    }

    public VdbCachedResultSet getNotificationDetails(VdiObjectExecID id)
        throws VdbSQLException, VdbLostConnectionException
    {
        // Delegates to the job manager with this session's EM key. releaseNotificationDetails
        // hands such a result back to the manager.
        return ((VdjJobManagerImpl)getManager()).getNotificationDetails(getEMKey(), id);
    }

    public void releaseNotificationDetails(VdbCachedResultSet rs)
    {
        getManager().releaseResource(rs);
    }

    public void setOverridingNodeCreds(byte[] nodeCredsBytes)
    {
        attrs().overridingNodeCreds = (nodeCredsBytes == null) ? new byte[0] : nodeCredsBytes;
        setModified(true);
    }

    public byte[] getOverridingNodeCreds()
    {
        return attrs().overridingNodeCreds;
    }
}
