/*
 * Loads an event and its targets, tests, permissions, notification preferences and properties from
 * the repository, and writes them back in one read-write transaction. initFromDataSource fills the
 * current attributes and clones them into original. updateDataSource compares current with that
 * snapshot to decide which target rows and test-detail rows to insert or mark, and which register,
 * deregister or modify operations to queue with the manager. Because original is replaced only
 * after a commit, a failed save leaves the next save comparing against the last stored state.
 * removeFromDataSource passes removal to the manager, and the VdeEventOperations methods read or
 * set single attributes.
 */
package oracle.sysman.vde;

import java.sql.Timestamp;
import java.util.Vector;

import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vdb.Vdb;
import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbCachedResultSet;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbParamList;
import oracle.sysman.vdb.VdbReadWriteTransaction;
import oracle.sysman.vdb.VdbResultSet;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbSQLItem;
import oracle.sysman.vdb.VdbStatement;
import oracle.sysman.vdb.VdbTransactionSession;
import oracle.sysman.vdiBaseComps.VdiLocalOperation;
import oracle.sysman.vdiBaseComps.VdiMasAgentObjectImpl;
import oracle.sysman.vdn.VdnTarget;
import oracle.sysman.vni.VniOperation;
import oracle.sysman.vni.VniTaskInfo;
import oracle.sysman.vxa.VxaAppServer;
import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.VxxSecurityException;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * An event: tests that the agents evaluate on its targets. It is kept in smp_vde_event (one row),
 * smp_vde_event_target_info and smp_vde_event_target_state (one row per target) and, for its task
 * tree and tests, in the persistent object storage. Saving an event that is not a library queues
 * its registration on each new target (subtype "1") and its deregistration from each dropped
 * target (subtype "2") with the event manager.
 */
public class VdeEventImpl extends VdiMasAgentObjectImpl implements VdeEventOperations
{
    /**
     * Shared by all events; every statement except the event insert and the object-table insert is
     * looked up in it by key.
     */
    static VdeEventSQLList sqlList = new VdeEventSQLList();

    /** Agent status of a target the event is being registered on. */
    static final int STATUS_PENDING_REGISTER = 204;

    /**
     * Created on the first getTieObject call and reused after that.
     */
    private _tie_VdeEvent m_tieObj = null;

    public VdeEventImpl()
    {
        super();
        // Both attribute sets start empty; initFromDataSource or a save later replaces original
        // with a clone of current.
        current = new VdeEventAttributes();
        original = new VdeEventAttributes();
    }

    /**
     * Counts the tests of a list: [0] the node up/down tests (oracle/host/fault/updown), [1] the
     * others.
     */
    static int[] getNumUpdowns(VniTaskInfo[] tests)
    {
        // Example: tests [updown, cpu, updown] give {2, 1}; an empty array gives {0, 0}.
        int[] counts = new int[2];
        for (int i = 0; i < tests.length; i++)
        {
            if (isUpdown(tests[i]))
                counts[0]++;
            else
                counts[1]++;
        }
        return counts;
    }

    static boolean isUpdown(VniTaskInfo test)
    {
        // A test with no taskName, or with any of the four parts different, counts as an other
        // test.
        return test.taskName != null && "oracle".equals(test.taskName.company)
            && "host".equals(test.taskName.organization) && "fault".equals(test.taskName.product)
            && "updown".equals(test.taskName.fileName);
    }

    private VdeEventAttributes attrs()
    {
        // Every attribute access goes through this cast, so current must always hold a
        // VdeEventAttributes, as the constructor sets up.
        return (VdeEventAttributes)current;
    }

    public synchronized VboObject getTieObject()
    {
        // Synchronized so that concurrent callers share one tie, which is registered with the ORB
        // only once.
        if (m_tieObj == null)
        {
            m_tieObj = new _tie_VdeEvent(this);
            VxaAppServer.ORB().register(m_tieObj);
        }
        return m_tieObj;
    }

    //------------------------------------------------ the data source

    protected void initFromDataSource(int init_level) throws VboInitFailureException
    {
        // An event with no name has no stored rows yet, so its attributes stay as they are.
        if (getName() == null)
            return;
        VdbAutoCommitSession s = getRepAutoCommitSession();
        VdbStatement stmt = null;
        try
        {
            VdeEventAttributes a = attrs();
            stmt = s.createStatement(sqlList.getSQLItem("GetEvent").getStatement());
            stmt.bindParameter(getID());
            VdbResultSet rs = s.executeQuery(stmt);
            // A missing event row is reported under the event's name and is rethrown as it is by
            // the first catch below.
            if (!rs.next())
                throw new VboInitFailureException(0, "no event " + getName(), new String[0]);
            a.displayName = nz(rs.getString(1));
            a.description = nz(rs.getString(2));
            a.targetType = nz(rs.getString(3));
            a.schedule = nz(rs.getString(4));
            a.isLib = "Y".equals(rs.getString(5));
            a.fixitJob = new VdeFixitJob(rs.getInt(6), nz(rs.getString(7)), nz(rs.getString(8)));
            a.isUnsolicited = "Y".equals(rs.getString(9));
            a.incomplete = rs.getInt(10);
            a.SNMPTrapAttribute = "Y".equals(rs.getString(11));
            a.lastModTime = nz(rs.getString(12));
            // The first statement is closed here because the variable is reused; the finally block
            // closes only the last one.
            Vdb.forceStatementClose(stmt);

            stmt = s.createStatement(sqlList.getSQLItem("GetEventTargetInfo").getStatement());
            stmt.bindParameter(getID());
            rs = s.executeQuery(stmt);
            Vector targets = new Vector();
            Vector status = new Vector();
            while (rs.next())
            {
                targets.addElement(new VdnTarget(rs.getString(1), rs.getString(2)));
                // The status is built from its own copy of the target and takes columns 3, 5, 4, 6
                // and 7 in that order, so a change to the column order of GetEventTargetInfo must
                // be matched here.
                status.addElement(new VdeTargetStatus(new VdnTarget(rs.getString(1), rs.getString(2)),
                        rs.getString(3), nz(rs.getString(5)), rs.getInt(4), rs.getInt(6),
                        nz(rs.getString(7))));
            }
            a.targetList = new VdnTarget[targets.size()];
            targets.copyInto(a.targetList);
            a.targetStatus = new VdeTargetStatus[status.size()];
            status.copyInto(a.targetStatus);

            loadPermissions();
            loadNotificationPrefs();
            loadProperties();
            // The tasks are read through a read-write transaction that is always rolled back, so
            // loading never changes stored data.
            VdbTransactionSession ts = getRepTransactionSession();
            VdbReadWriteTransaction tr = ts.startReadWriteTransaction();
            try
            {
                loadTasks(ts, tr);
            }
            finally
            {
                Vdb.forceTransactionRollback(tr);
            }
            // This snapshot is what updateDataSource and modifyKeptTargets compare against to find
            // added and dropped targets and tests.
            original = (VdeEventAttributes)a.clone();
        }
        catch (VboInitFailureException e)
        {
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
        // Maps a null column to "" so that string attributes are never null after loading.
        return (s == null) ? "" : s;
    }

    /**
     * Writes the event and its targets in one transaction and queues the registration changes.
     */
    public void updateDataSource(boolean setupDepObjs) throws VboDataSourceUpdateException
    {
        VdeEventAttributes a = attrs();
        VdbReadWriteTransaction tr = null;
        boolean ok = false;
        try
        {
            tr = startReadWriteTransaction();
            VdbTransactionSession s = getRepTransactionSession();
            // the console commits an event to be submitted, or saves it to the library; a library
            // event committed to be submitted is registered as a new event beside it
            boolean isNew = (getID() == 0) || (a.isLib && a.toSubmit);
            if (isNew)
            {
                a.isLib = !a.toSubmit;
                VdbStatement stmt = s.createStatement(sqlList.getSQLItem("GetNewEventID").getStatement());
                try
                {
                    VdbResultSet rs = tr.executeQuery(stmt);
                    rs.next();
                    // The new number is set as the name before any row is written, because the
                    // inserts below bind getID().
                    setName(String.valueOf(rs.getInt(1)));
                }
                finally
                {
                    Vdb.forceStatementClose(stmt);
                }
                // last_modified is set by the database (SYSDATE), not by a bound value.
                execute(s, tr, INSERT_EVENT, new Object[] {Integer.valueOf(getID()), a.displayName,
                        getObjOwner(), a.description, a.targetType, a.schedule, a.isLib ? "Y" : "N",
                        Integer.valueOf(a.fixitJob.id), a.fixitJob.name, a.fixitJob.owner,
                        a.isUnsolicited ? "Y" : "N", Integer.valueOf(a.incomplete),
                        a.SNMPTrapAttribute ? "Y" : "N"});
                insertObjectRow(s, tr);
            }
            else
            {
                // An existing event gets only its owner and description rewritten in
                // smp_vde_event.
                execute(s, tr, sqlList.getSQLItem("UpdateOneEvent").getStatement(),
                        new Object[] {getObjOwner(), a.description, Integer.valueOf(getID())});
            }
            storeTasks(s, tr);
            // A new event has no previous tests, so every test of it gets an InsertEventDetails
            // row.
            VniTaskInfo[] oldTests = isNew ? new VniTaskInfo[0] : ((VdeEventAttributes)original).tasks;
            for (int i = 0; i < a.tasks.length; i++)
                if (find(oldTests, a.tasks[i].taskId) == null)
                    execute(s, tr, sqlList.getSQLItem("InsertEventDetails").getStatement(),
                            new Object[] {Integer.valueOf(getID()), Integer.valueOf(a.tasks[i].taskId),
                                          a.tasks[i].taskName.company, a.tasks[i].taskName.organization,
                                          a.tasks[i].taskName.product, a.tasks[i].taskName.fileName});
            storeProperties(s, tr);
            storeNotificationPrefs(s, tr);

            Vector ops = new Vector();
            // A library event is never registered, so it gets no target rows and queues no
            // operations.
            if (!a.isLib)
            {
                VdnTarget[] before = ((VdeEventAttributes)original).targetList;
                for (int i = 0; i < a.targetList.length; i++)
                {
                    // An existing event inserts rows only for targets it did not have; a new event
                    // inserts rows for all of its targets.
                    if (contains(before, a.targetList[i]) && !isNew)
                        continue;
                    VdnTarget t = a.targetList[i];
                    String node = nodeOf(t);
                    execute(s, tr, sqlList.getSQLItem("InsertEventTargetInfo").getStatement(),
                            new Object[] {Integer.valueOf(getID()), t.name, t.type, node,
                                          Integer.valueOf(STATUS_PENDING_REGISTER),
                                          new Timestamp(System.currentTimeMillis()), Integer.valueOf(0)});
                    execute(s, tr, sqlList.getSQLItem("InsertEventTargetState").getStatement(),
                            new Object[] {Integer.valueOf(getID()), t.name, t.type, node});
                    // Every test is written with operation -1 because the registration sends the
                    // whole event to the agent.
                    for (int j = 0; j < a.tasks.length; j++)
                        insertTargetDetails(s, tr, t, node, a.tasks[j], -1);
                    // Subtype "1" queues registration; the target is named as "name|type" and the
                    // node comes from nodeOf.
                    ops.addElement(new VdiLocalOperation(getID(), "EVENT", "1", t.name + "|" + t.type,
                                                         node, getObjOwner()));
                }
                // Dropped targets are only marked pending deregister here; their rows are not
                // deleted, and subtype "2" queues the deregistration.
                for (int i = 0; i < before.length && !isNew; i++)
                    if (!contains(a.targetList, before[i]))
                    {
                        execute(s, tr, sqlList.getSQLItem("MarkAnEventTargetAsPendingDeregister").getStatement(),
                                new Object[] {Integer.valueOf(getID()), before[i].name, before[i].type});
                        ops.addElement(new VdiLocalOperation(getID(), "EVENT", "2",
                                before[i].name + "|" + before[i].type, nodeOf(before[i]), getObjOwner()));
                    }
                // Runs after the loops above, so targets added in this save are skipped there and
                // get no ADD rows of their own.
                if (!isNew)
                    modifyKeptTargets(s, tr, before, ops);
            }
            VdiLocalOperation[] opList = new VdiLocalOperation[ops.size()];
            ops.copyInto(opList);
            // The operations are submitted within the same transaction, so they are committed or
            // rolled back together with the rows.
            getManager().submitOperations(s, tr, opList);
            commitReadWriteTransaction();
            ok = true;
            // original is updated only after the commit, so a failed save leaves the old snapshot
            // in place for the next diff.
            original = (VdeEventAttributes)a.clone();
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
            // Every path that does not reach the commit, including a thrown exception, rolls the
            // transaction back.
            if (!ok)
                forceRollbackReadWriteTransaction();
        }
    }

    /**
     * The tests changed since the event was loaded: each target it keeps gets the change of each
     * test (VniOperation ADD, MODIFY or DELETE) in its test details, is marked modify pending (210)
     * and is re-registered with its agent ("3", VdeRegisterEventTargetCmd).
     */
    private void modifyKeptTargets(VdbTransactionSession s, VdbReadWriteTransaction tr,
                                   VdnTarget[] before, Vector ops)
        throws Exception
    {
        VdeEventAttributes a = attrs();
        VniTaskInfo[] oldTests = ((VdeEventAttributes)original).tasks;
        Vector added = new Vector(), modified = new Vector(), deleted = new Vector();
        // A test counts as modified when its ID is unchanged but its parameter array differs
        // element by element (Arrays.equals); a null array equals only another null.
        for (int i = 0; i < a.tasks.length; i++)
        {
            VniTaskInfo old = find(oldTests, a.tasks[i].taskId);
            if (old == null)
                added.addElement(a.tasks[i]);
            else if (!java.util.Arrays.equals(old.parameter, a.tasks[i].parameter))
                modified.addElement(String.valueOf(a.tasks[i].taskId));
        }
        for (int i = 0; i < oldTests.length; i++)
            if (find(a.tasks, oldTests[i].taskId) == null)
                deleted.addElement(String.valueOf(oldTests[i].taskId));
        // When the tests did not change, kept targets get no row changes and no modify operation.
        if (added.size() + modified.size() + deleted.size() == 0)
            return;
        for (int i = 0; i < a.targetList.length; i++)
        {
            VdnTarget t = a.targetList[i];
            // Targets added in this save already received every test with operation -1, so only
            // kept targets are handled here.
            if (!contains(before, t))
                continue;
            String node = nodeOf(t);
            for (int j = 0; j < added.size(); j++)
                insertTargetDetails(s, tr, t, node, (VniTaskInfo)added.elementAt(j), VniOperation._ADD);
            setOperation(s, tr, t, modified, VniOperation._MODIFY);
            setOperation(s, tr, t, deleted, VniOperation._DELETE);
            VdbParamList p = new VdbParamList();
            // The update is limited to this one target's row through an IN clause on TARGET_NAME.
            p.addItem(VdbSQLItem.generateInClause("TARGET_NAME", new String[] {t.name}), false);
            execute(s, tr, sqlList.getSQLItem("UpdateEventTargetInfo").doSubs(p),
                    new Object[] {Integer.valueOf(Vde.EVENT_TARGET_MODIFICATION_PENDING), Integer.valueOf(getID())});
            ops.addElement(new VdiLocalOperation(getID(), "EVENT", Vde.MODIFY_EVENT_OP,
                                                 t.name + "|" + t.type, node, getObjOwner()));
        }
    }

    private void setOperation(VdbTransactionSession s, VdbReadWriteTransaction tr, VdnTarget t,
                              Vector testIds, int operation)
        throws Exception
    {
        // An empty ID list means there is nothing to mark, so no statement is run.
        if (testIds.size() == 0)
            return;
        String[] ids = new String[testIds.size()];
        testIds.copyInto(ids);
        VdbParamList p = new VdbParamList();
        // Both IN clauses are substituted into the statement text, so the update reaches only the
        // listed tests of this target name, and only the operation code and event ID are bound.
        p.addItem(VdbSQLItem.generateInClause("EVENT_TEST_ID", ids), false);
        p.addItem(VdbSQLItem.generateInClause("TARGET_NAME", new String[] {t.name}), false);
        execute(s, tr, sqlList.getSQLItem("UpdateEventModDetails").doSubs(p),
                new Object[] {Integer.valueOf(operation), Integer.valueOf(getID())});
    }

    /** A test's row on a target (operation: a VniOperation pending, -1 when the agent has it). */
    private void insertTargetDetails(VdbTransactionSession s, VdbReadWriteTransaction tr, VdnTarget t,
                                     String node, VniTaskInfo test, int operation)
        throws Exception
    {
        execute(s, tr, sqlList.getSQLItem("InsertEventTargetDetails").getStatement(),
                new Object[] {Integer.valueOf(getID()), Integer.valueOf(test.taskId), t.name, t.type, node,
                              test.taskName.company, test.taskName.organization, test.taskName.product,
                              test.taskName.fileName, test.taskName.fileName, Integer.valueOf(operation)});
    }

    /**
     * Linear search by task ID that returns the first match, or null when there is none; used for
     * both the old and the new test lists.
     */
    private static VniTaskInfo find(VniTaskInfo[] tests, int taskId)
    {
        for (int i = 0; i < tests.length; i++)
            if (tests[i].taskId == taskId)
                return tests[i];
        return null;
    }

    private static final String INSERT_EVENT =
        "INSERT INTO smp_vde_event (id, name, owner, description, target_type, schedule, "
        + "is_library, fixit_job_id, fixit_job_name, fixit_job_owner, is_unsolicited, incomplete, "
        + "snmp_trap_attribute, last_modified) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, SYSDATE)";

    /** Records the event in the object table of the notification states. */
    private void insertObjectRow(VdbTransactionSession s, VdbReadWriteTransaction tr)
        throws Exception
    {
        // A new object row always starts at version 0.
        execute(s, tr, "INSERT INTO smp_vdi_object_table (object_id, type, owner, object_name, version) "
                + "VALUES (?, ?, ?, ?, 0)",
                new Object[] {Integer.valueOf(getID()), getObjType(), getObjOwner(), getName()});
    }

    /** The node a target is on: the node itself for a node target. */
    private String nodeOf(VdnTarget t)
    {
        // A node target is its own node, so the name is returned without searching.
        if ("oracle_sysman_node".equals(t.type))
            return t.name;
        // Otherwise the node is looked up by target name in targetListEx, and the target name
        // itself is used when no entry matches.
        for (int i = 0; i < current.targetListEx.length; i++)
            if (t.name.equals(current.targetListEx[i].targetName))
                return current.targetListEx[i].nodeName;
        return t.name;
    }

    private static boolean contains(VdnTarget[] list, VdnTarget t)
    {
        // Two targets match only when both the name and the type are equal.
        for (int i = 0; i < list.length; i++)
            if (list[i].name.equals(t.name) && list[i].type.equals(t.type))
                return true;
        return false;
    }

    private static void execute(VdbTransactionSession s, VdbReadWriteTransaction tr, String sql,
                                Object[] params)
        throws Exception
    {
        VdbStatement stmt = null;
        try
        {
            stmt = s.createStatement(sql);
            stmt.clearParameters();
            // Parameters are bound by runtime type: Integer and Timestamp have their own binders,
            // and anything else, including null, is cast to String. Any other type throws
            // ClassCastException.
            for (int i = 0; i < params.length; i++)
            {
                if (params[i] instanceof Integer)
                    stmt.bindParameter(((Integer)params[i]).intValue());
                else if (params[i] instanceof Timestamp)
                    stmt.bindParameter((Timestamp)params[i]);
                else
                    stmt.bindParameter((String)params[i]);
            }
            // The statement is closed in the finally block whether or not the DML succeeds, while
            // the transaction stays open for the caller.
            tr.executeDML(stmt);
        }
        finally
        {
            Vdb.forceStatementClose(stmt);
        }
    }

    /** A library is removed at once; an active event through deregistration from its targets. */
    public void removeFromDataSource() throws VboDataSourceUpdateException
    {
        try
        {
            VdeEventManagerImpl mgr = (VdeEventManagerImpl)getManager();
            // A library is removed by its name and owner; an active event is removed from all of
            // its targets by name only.
            if (attrs().isLib)
                mgr.removeEventLibraries(getEMKey(), new oracle.sysman.vdiBaseComps.VdiObjectID[] {
                    new oracle.sysman.vdiBaseComps.VdiObjectID(getName(), getObjOwner())});
            else
                mgr.removeActiveEventsAgainstAllTargets(getEMKey(), new String[] {getName()});
        }
        catch (Exception e)
        {
            throw new VboDataSourceUpdateException(0, e.toString(), new String[0]);
        }
    }

    //------------------------------------------------ VdeEventOperations

    public VdeTargetStatus[] getTargetStatus()
    {
        return attrs().targetStatus;
    }

    public VdbCachedResultSet getEventStatus(VxxOEMKey target, String eventName)
        throws VxxSecurityException, VdbSQLException, VdbLostConnectionException
    {
        // Access is checked before any query runs.
        checkAccess("VIEW");
        VdbAutoCommitSession s = getRepAutoCommitSession();
        String sql = sqlList.getSQLItem("GetEventStatus").getStatement()
            .replaceFirst("%s", "?").replaceFirst("'%s'", "?");
        VdbCachedResultSet rs = s.executeCachedQueryWithBinds(sql,
                new String[] {getName(), (eventName == null || eventName.length() == 0) ? "%" : eventName});
        try
        {
            // A failed registration is only traced and the result set is still returned; callers
            // give it back through releaseEventStatus.
            getManager().registerResource(target, rs);
        }
        catch (Exception e)
        {
            VxxtTRACE.out(e);
        }
        return rs;
    }

    public void releaseEventStatus(VdbCachedResultSet rs)
    {
        getManager().releaseResource(rs);
    }

    /** The fixit jobs that can correct this event: those of its target type. */
    public VdeFixitJob[] getAvailFixitJobs()
    {
        try
        {
            // The job manager is looked up under the name "vdj" on the app server; any failure,
            // including a failed cast, yields an empty array.
            oracle.sysman.vdj.VdjJobManagerImpl jobs =
                (oracle.sysman.vdj.VdjJobManagerImpl)getManager().getAppServer().getReference("vdj");
            return jobs.getFixitJobs(getEMKey(), getTargetType(), getTargetList());
        }
        catch (Exception e)
        {
            VxxtTRACE.out(e);
            return new VdeFixitJob[0];
        }
    }

    public VdeFixitJob getFixitJob()
    {
        return attrs().fixitJob;
    }

    public void setFixitJob(VdeFixitJob job) throws VxxSecurityException
    {
        // The MODIFY check runs before the attribute changes, so a denied caller leaves the event
        // untouched.
        checkAccess("MODIFY");
        attrs().fixitJob = job;
        setModified(true);
    }

    public void setSNMPTrapAttribute(boolean snmpTrapAttribute)
    {
        // Only the current attributes change; nothing is written until updateDataSource runs.
        attrs().SNMPTrapAttribute = snmpTrapAttribute;
        setModified(true);
    }

    public boolean getSNMPTrapAttribute()
    {
        return attrs().SNMPTrapAttribute;
    }

    public void enableUnsolicitedEvents(boolean v)
    {
        attrs().isUnsolicited = v;
        setModified(true);
    }

    public boolean unsolicitedEventsEnabled()
    {
        return attrs().isUnsolicited;
    }

    public void setDiagChartOnlyThreshold(boolean enable) throws VxxSecurityException
    {
        // A denied caller gets VxxSecurityException and the flag keeps its old value.
        checkAccess("MODIFY");
        attrs().m_bDiagChartOnlyThreshold = enable;
        setModified(true);
    }
}
