/*
 * Holds a group's attributes and member list in memory and reads them from, or writes them to, the
 * repository. The getters and setters touch only `current` and mark the object modified.
 * initFromDataSource fills `current` from SMP_VDN_GROUP_LIST and two member queries.
 * updateDataSource writes `current` back in one read-write transaction and rewrites every member
 * row. After each successful load or write, `original` becomes a clone of `current`; that is the
 * snapshot the base class reaches through getOriginal and setOriginal. m_id ties the object to its
 * row: 0 means not stored yet, so the first update inserts and later updates change the row in
 * place.
 */
package oracle.sysman.vdn;

import java.util.Vector;

import oracle.sysman.vbo.VboAttributesObject;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vdb.Vdb;
import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbReadWriteTransaction;
import oracle.sysman.vdb.VdbResultSet;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbStatement;
import oracle.sysman.vdb.VdbTransactionSession;
import oracle.sysman.vdiBaseComps.VdiMasObjectWithACLAttributes;
import oracle.sysman.vdiBaseComps.VdiMasObjectWithACLImpl;
import oracle.sysman.vxa.VxaAppServer;
import oracle.sysman.vxx.VxxSecurityException;

/**
 * A group of targets, the objects of the target naming service's object server "GROUP" (the
 * OMS client's Group): its name, owner, description, background picture and icon size in
 * SMP_VDN_GROUP_LIST, its member targets in SMP_VDN_GROUP_TARGET and its member groups (targets
 * of type oracle_sysman_group named "owner:name") in SMP_VDN_GROUP_GROUP, each with its position
 * on the picture. A new group is named by setName; an existing one is opened by its id.
 */
public class VdnGroupImpl extends VdiMasObjectWithACLImpl implements VdnGroupOperations
{
    /**
     * The editable state, added to the ACL attributes. Its defaults are an empty background URL,
     * small icons and no members, so a fresh group can be written without null values for these
     * fields.
     */
    static class Attributes extends VdiMasObjectWithACLAttributes
    {
        String backgroundFileURL = "";
        boolean bigIcon = false;
        /**
         * This class never writes into an existing array: setMembers and initFromDataSource always
         * assign a new one, so an array returned earlier by getMembers keeps its content.
         */
        VdnGroupItem[] members = new VdnGroupItem[0];
    }

    private Attributes current = new Attributes();
    private Attributes original = new Attributes();
    /**
     * Created on the first getTieObject call and registered with the ORB then; the method is
     * synchronized so concurrent first calls still create and register only one tie.
     */
    private _tie_VdnGroup m_tieObj = null;
    /**
     * Repository id of the group; 0 until it is loaded or first inserted. updateDataSource puts 0
     * back when the insert of a new group fails, so the next attempt inserts again.
     */
    private int m_id = 0;

    public synchronized VboObject getTieObject()
    {
        if (m_tieObj == null)
        {
            m_tieObj = new _tie_VdnGroup(this);
            VxaAppServer.ORB().register(m_tieObj);
        }
        return m_tieObj;
    }

    protected VboAttributesObject getCurrent()
    {
        return current;
    }

    protected VboAttributesObject getOriginal()
    {
        return original;
    }

    /**
     * The casts assume the base class only ever passes Attributes instances; any other type throws
     * ClassCastException here.
     */
    protected void setCurrent(VboAttributesObject newAtts)
    {
        current = (Attributes)newAtts;
    }

    protected void setOriginal(VboAttributesObject newAtts)
    {
        original = (Attributes)newAtts;
    }

    //------------------------------------------------ the group

    public void setGroupBackgroundFileURL(String bgGrpUrl)
    {
        // Null is stored as an empty string, so the INSERT and UPDATE statements never bind a null
        // for this column.
        current.backgroundFileURL = (bgGrpUrl == null) ? "" : bgGrpUrl;
        setModified(true);
    }

    public String getGroupBackgroundFileURL()
    {
        return current.backgroundFileURL;
    }

    public boolean isBigIcon()
    {
        return current.bigIcon;
    }

    public void setBigIcon(boolean big)
    {
        current.bigIcon = big;
        setModified(true);
    }

    /**
     * Works on a copy, and current.members is replaced only after every item has passed, so one
     * duplicate anywhere leaves the group unchanged. Each accepted item joins the copy before the
     * next is checked, so a target listed twice in the same batch also fails. Example: with
     * DB1/oracle_database already a member, adding db1/ORACLE_DATABASE throws, because find
     * ignores case.
     */
    public void addMembers(VdnGroupItem[] members) throws VdnGroupException
    {
        Vector v = memberList();
        for (int i = 0; i < members.length; i++)
        {
            if (find(v, members[i].target) >= 0)
                throw new VdnGroupException(members[i].target.name + " is a member already");
            v.addElement(members[i]);
        }
        setMembers(v);
    }

    /**
     * All-or-nothing like addMembers. Naming the same target twice in one batch fails on the
     * second occurrence, because the first has already dropped it from the copy.
     */
    public void removeMembers(VdnGroupItem[] members) throws VdnGroupException
    {
        Vector v = memberList();
        for (int i = 0; i < members.length; i++)
        {
            int at = find(v, members[i].target);
            if (at < 0)
                throw new VdnGroupException(members[i].target.name + " is no member");
            v.removeElementAt(at);
        }
        setMembers(v);
    }

    /**
     * Swaps in the new item at the index of the matching target, so list order is kept while the
     * item, including its x and y position, is replaced. Any unknown target aborts the whole
     * batch.
     */
    public void modifyMembers(VdnGroupItem[] members) throws VdnGroupException
    {
        Vector v = memberList();
        for (int i = 0; i < members.length; i++)
        {
            int at = find(v, members[i].target);
            if (at < 0)
                throw new VdnGroupException(members[i].target.name + " is no member");
            v.setElementAt(members[i], at);
        }
        setMembers(v);
    }

    /**
     * Returns the live array, not a copy.
     */
    public VdnGroupItem[] getMembers()
    {
        return current.members;
    }

    /** The state of each member, as the state manager has it. */
    public VdnTargetState[] getMemberStates() throws VdnException, VxxSecurityException
    {
        // Looks up the state manager by its registration name and casts it to the implementation
        // class. Each member's state is then asked under this object's EM key, in member order.
        VdnStateManagerImpl states = (VdnStateManagerImpl)getManager().getAppServer().getReference("VdnStateManager");
        VdnTargetState[] out = new VdnTargetState[current.members.length];
        try
        {
            for (int i = 0; i < out.length; i++)
                out[i] = new VdnTargetState(current.members[i].target,
                                            states.getTargetState(getEMKey(), current.members[i].target));
        }
        catch (VdnNotFoundException e)
        {
            // One missing target aborts the whole call, and the states already gathered are
            // dropped.
            throw new VdnException(0, e.toString(), new String[0]);
        }
        return out;
    }

    private Vector memberList()
    {
        Vector v = new Vector();
        for (int i = 0; i < current.members.length; i++)
            v.addElement(current.members[i]);
        return v;
    }

    private void setMembers(Vector v)
    {
        current.members = new VdnGroupItem[v.size()];
        v.copyInto(current.members);
        setModified(true);
    }

    /**
     * Linear scan that matches on both name and type, ignoring case. It returns the first matching
     * index, or -1 if there is none.
     */
    private static int find(Vector members, VdnTarget t)
    {
        for (int i = 0; i < members.size(); i++)
        {
            VdnTarget m = ((VdnGroupItem)members.elementAt(i)).target;
            if (m.name.equalsIgnoreCase(t.name) && m.type.equalsIgnoreCase(t.type))
                return i;
        }
        return -1;
    }

    //------------------------------------------------ the data source

    protected void initFromDataSource(int init_level) throws VboInitFailureException
    {
        // A group with no name yet is new and has nothing to load.
        if (getName() == null)
            return;
        VdbAutoCommitSession s = getRepAutoCommitSession();
        VdbStatement stmt = null;
        try
        {
            // The object's name is the group's numeric id as text. A non-numeric name raises
            // NumberFormatException, which the general catch below turns into
            // VboInitFailureException.
            m_id = Integer.parseInt(getName());
            stmt = s.createStatement("SELECT name, owner, description, backgroundfileurl, iconsize "
                                     + "FROM smp_vdn_group_list WHERE id = ?");
            stmt.bindParameter(m_id);
            VdbResultSet rs = s.executeQuery(stmt);
            if (!rs.next())
                throw new VboInitFailureException(0, "no group " + getName(), new String[0]);
            String name = rs.getString(1);
            String owner = rs.getString(2);
            current.description = nz(rs.getString(3));
            current.backgroundFileURL = nz(rs.getString(4));
            current.bigIcon = rs.getInt(5) != 0;
            // Closed and cleared before stmt is reused, because the finally block closes only the
            // statement held last.
            Vdb.forceStatementClose(stmt);
            stmt = null;
            Vector v = new Vector();
            // The first query yields member targets as name and type. The second yields member
            // groups as owner and name, turned into a target named owner:name of the group type.
            // In both, columns 3 and 4 are the x and y positions. Both are bound with this group's
            // name and owner. Example: owner ADMIN1 and group web become target ADMIN1:web.
            String[] sql = { VdnSql.s_GetTargetOfGroup, VdnSql.s_GetGroupOfGroup };
            for (int q = 0; q < sql.length; q++)
            {
                stmt = s.createStatement(sql[q]);
                stmt.bindParameter(name);
                stmt.bindParameter(owner);
                rs = s.executeQuery(stmt);
                while (rs.next())
                    v.addElement(new VdnGroupItem(new VdnTarget(q == 0 ? rs.getString(1) : rs.getString(1) + ":" + rs.getString(2),
                                                                q == 0 ? rs.getString(2) : VdnTargetNamingService.GROUP_TYPE),
                                                  rs.getInt(3), rs.getInt(4)));
                Vdb.forceStatementClose(stmt);
                stmt = null;
            }
            current.members = new VdnGroupItem[v.size()];
            v.copyInto(current.members);
            // Permissions are loaded before the clone, so the snapshot in original includes them.
            loadPermissions();
            original = (Attributes)current.clone();
        }
        catch (VboInitFailureException e)
        {
            // Rethrown unchanged so its message is not wrapped a second time by the general catch.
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

    /** Writes the group and its members (all of them again) in one transaction. */
    public void updateDataSource(boolean setupDepObjs) throws VboDataSourceUpdateException
    {
        boolean ok = false;
        // Captured before m_id is assigned, so the finally block still knows whether this call
        // created the id.
        boolean isNew = (m_id == 0);
        try
        {
            VdbReadWriteTransaction tr = startReadWriteTransaction();
            VdbTransactionSession s = getRepTransactionSession();
            if (m_id == 0)
            {
                // A new group can only be inserted under a non-blank name.
                if (getName() == null || getName().trim().length() == 0)
                    throw new VboDataSourceUpdateException(0, "the group has no name", new String[0]);
                Vector id = query(s, tr, VdnSql.s_GetNewGroupId);
                // The first row of the id query, read as a string, becomes the group's id from
                // here on.
                m_id = Integer.parseInt((String)id.elementAt(0));
                execute(s, tr, "INSERT INTO smp_vdn_group_list (id, name, owner, description, backgroundfileurl, iconsize) "
                        + "VALUES (?, ?, ?, ?, ?, ?)", new Object[] { Integer.valueOf(m_id), getName(), getObjOwner(),
                            current.description, current.backgroundFileURL, Integer.valueOf(current.bigIcon ? 1 : 0) });
            }
            else
            {
                execute(s, tr, "UPDATE smp_vdn_group_list SET owner = ?, description = ?, backgroundfileurl = ?, "
                        + "iconsize = ? WHERE id = ?", new Object[] { getObjOwner(), current.description,
                            current.backgroundFileURL, Integer.valueOf(current.bigIcon ? 1 : 0), Integer.valueOf(m_id) });
                // Existing member rows are deleted and all members inserted again below, so the
                // stored list always matches current.members after commit.
                removeMembers(s, tr);
            }
            for (int i = 0; i < current.members.length; i++)
            {
                VdnTarget t = current.members[i].target;
                boolean group = VdnTargetNamingService.GROUP_TYPE.equals(t.type);
                // For a group member the name is owner:name: the part after the first colon is the
                // group name and the part before it is the owner. With no colon, indexOf gives -1,
                // so the whole name is used as the group name with an empty owner. Example:
                // ADMIN1:web looks up group web owned by ADMIN1.
                int colon = t.name.indexOf(':');
                Vector id = group ? query(s, tr, VdnSql.s_GetIdOfGroup, t.name.substring(colon + 1), t.name.substring(0, Math.max(colon, 0)))
                                  : query(s, tr, VdnSql.s_GetIdOfTarget, t.name, t.type);
                // An unknown member aborts the whole write; the finally block rolls everything
                // back.
                if (id.isEmpty())
                    throw new VboDataSourceUpdateException(0, "no such target: " + t.name, new String[0]);
                // Positional insert with no column list: group id, member id, x and y, in the
                // table's column order.
                execute(s, tr, "INSERT INTO " + (group ? "smp_vdn_group_group" : "smp_vdn_group_target") + " VALUES (?, ?, ?, ?)",
                        new Object[] { Integer.valueOf(m_id), Integer.valueOf((String)id.elementAt(0)),
                                       Integer.valueOf(current.members[i].xPosition), Integer.valueOf(current.members[i].yPosition) });
            }
            commitReadWriteTransaction();
            ok = true;
            // The snapshot is taken only after a successful commit.
            original = (Attributes)current.clone();
        }
        catch (VboDataSourceUpdateException e)
        {
            throw e;
        }
        catch (Exception e)
        {
            throw new VboDataSourceUpdateException(0, e.toString(), new String[0]);
        }
        finally
        {
            // On any failure the transaction is rolled back, and a new group's id is cleared so
            // this object still counts as unstored.
            if (!ok)
            {
                forceRollbackReadWriteTransaction();
                if (isNew)
                    m_id = 0;
            }
        }
    }

    /**
     * Deletes the member rows, then the rows that list this group as a member of other groups,
     * then the group row, all in one transaction. A group never stored does nothing. m_id becomes
     * 0 only after commit.
     */
    public void removeFromDataSource() throws VboDataSourceUpdateException
    {
        if (m_id == 0)
            return;
        boolean ok = false;
        try
        {
            VdbReadWriteTransaction tr = startReadWriteTransaction();
            VdbTransactionSession s = getRepTransactionSession();
            removeMembers(s, tr);
            // membergroupid rows are those where other groups hold this group as a member; they go
            // before the group row itself.
            execute(s, tr, "DELETE FROM smp_vdn_group_group WHERE membergroupid = ?", new Object[] { Integer.valueOf(m_id) });
            execute(s, tr, "DELETE FROM smp_vdn_group_list WHERE id = ?", new Object[] { Integer.valueOf(m_id) });
            commitReadWriteTransaction();
            ok = true;
            m_id = 0;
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

    private void removeMembers(VdbTransactionSession s, VdbReadWriteTransaction tr) throws Exception
    {
        execute(s, tr, "DELETE FROM smp_vdn_group_target WHERE groupid = ?", new Object[] { Integer.valueOf(m_id) });
        execute(s, tr, "DELETE FROM smp_vdn_group_group WHERE groupid = ?", new Object[] { Integer.valueOf(m_id) });
    }

    /**
     * Binds each value by its runtime type: Integer as int, and anything else cast to String, so
     * callers may pass only these two types. The statement is closed even when execution fails.
     */
    private static void execute(VdbTransactionSession s, VdbReadWriteTransaction tr, String sql, Object[] values)
        throws Exception
    {
        VdbStatement stmt = s.createStatement(sql);
        try
        {
            for (int i = 0; i < values.length; i++)
            {
                if (values[i] instanceof Integer)
                    stmt.bindParameter(((Integer)values[i]).intValue());
                else
                    stmt.bindParameter((String)values[i]);
            }
            tr.executeDML(stmt);
        }
        finally
        {
            Vdb.forceStatementClose(stmt);
        }
    }

    /** The first column of the rows of a query, as strings. */
    private static Vector query(VdbTransactionSession s, VdbReadWriteTransaction tr, String sql, String... binds)
        throws VdbSQLException, VdbLostConnectionException, oracle.sysman.vdb.VdbTransactionException
    {
        // Only column 1 is read, via getString, and callers parse ids with Integer.parseInt. An
        // empty Vector means no row matched. The statement is closed even when the query fails.
        VdbStatement stmt = s.createStatement(sql);
        try
        {
            for (int i = 0; i < binds.length; i++)
                stmt.bindParameter(binds[i]);
            VdbResultSet rs = tr.executeQuery(stmt);
            Vector out = new Vector();
            while (rs.next())
                out.addElement(rs.getString(1));
            return out;
        }
        finally
        {
            Vdb.forceStatementClose(stmt);
        }
    }
}
