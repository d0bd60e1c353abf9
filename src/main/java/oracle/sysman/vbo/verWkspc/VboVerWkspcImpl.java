/*
 * Models one Workspace Manager workspace as an editable object. initFromDataSource reads its
 * settings and savepoints into m_current and clones them into m_original. The setters and
 * savepoint methods change only m_current, and doSQL compares the two copies to build one PL/SQL
 * block that it runs, shows or keeps as definition text, depending on the action. Data operations
 * such as refresh, merge, rollback, difference views and conflict resolution skip that cycle and
 * run their statement at once through run or runWithConflicts. Every statement comes from a named
 * SQL item filled in by position, and database errors are rethrown as this package's exceptions.
 */
package oracle.sysman.vbo.verWkspc;

import java.util.Vector;

import oracle.sysman.vbo.VboAttributesObject;
import oracle.sysman.vbo.VboDBObjectImpl;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.VboObjectImpl;
import oracle.sysman.vbo.VboValidateException;
import oracle.sysman.vbo.verWkspc.VboVerWkspcPackage.ColumnInfo;
import oracle.sysman.vbo.verWkspc.VboVerWkspcPackage.RowInfo;
import oracle.sysman.vbo.verWkspc.VboVerWkspcPackage.VerWkspcGeneralInfo;
import oracle.sysman.vbo.verWkspc.VboVerWkspcPackage.VerWkspcSavepointInfo;
import oracle.sysman.vbo.verWkspc.VboVerWkspcPackage.VerWkspcSessionInfo;
import oracle.sysman.vbo.verWkspc.VboVerWkspcPackage.VerWkspcWithSavepoints;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbParamList;
import oracle.sysman.vdb.VdbResultSet;
import oracle.sysman.vdb.VdbSQLException;

/**
 * A workspace of the database's Workspace Manager (DBMS_WM): its description, parent workspace
 * (or savepoint) and freeze state, its savepoints and sessions, and the operations on its data:
 * refresh from and merge into the parent, rollback, the differences between versions and the
 * resolution of conflicts. Changes to the description, freeze state and savepoints are made by
 * updateDataSource; the data operations run at once.
 */
public class VboVerWkspcImpl extends VboDBObjectImpl implements VboVerWkspcOperations
{
    /**
     * The edited attributes; every setter and savepoint method changes only this copy.
     */
    private VboVerWkspcAttributes m_current;
    /**
     * Snapshot taken at the last read; doSQL compares against it, and isNewSavepoint treats any
     * savepoint missing here as new.
     */
    private VboVerWkspcAttributes m_original;

    /** The workspaces of the database with their savepoints (VerWkspcWithSavepoints). */
    private Vector m_wkspcs = new Vector();
    /**
     * Owner and creation time are read from the general row and have no setters; they only feed
     * getVerWkspcGeneralInfo.
     */
    private String m_createTime = "";
    private String m_owner = "";

    public VboVerWkspcImpl()
    {
        // Fresh attribute sets let the setters work before any read, as when a workspace is being
        // created.
        m_current = new VboVerWkspcAttributes();
        m_original = new VboVerWkspcAttributes();
    }

    public VboObject getTieObject()
    {
        // Wraps this implementation in its tie; getImplObject reverses this by taking the tie's
        // delegate.
        return new _tie_VboVerWkspc(this);
    }

    protected VboObjectImpl getImplObject(VboObject tie)
    {
        return (VboObjectImpl) ((_tie_VboVerWkspc) tie)._delegate();
    }

    /**
     * The base class reaches the two attribute sets through these; the setters cast, so passing
     * another attributes type fails with ClassCastException.
     */
    protected VboAttributesObject getCurrent() { return m_current; }
    protected VboAttributesObject getOriginal() { return m_original; }
    protected void setCurrent(VboAttributesObject a) { m_current = (VboVerWkspcAttributes) a; }
    protected void setOriginal(VboAttributesObject a) { m_original = (VboVerWkspcAttributes) a; }

    //------------------------------------------------------------------ reading

    protected void initFromDataSource(int initFlag) throws VboInitFailureException
    {
        // Only the general level is handled; a flag without GENERAL_INIT leaves both the
        // attributes and the init state untouched.
        if ((initFlag & VboVerWkspc.GENERAL_INIT) == 0)
            return;
        try
        {
            // row returns the first row of nine columns, or null when nothing matches. In that
            // case the attributes keep their values, but savepoints are still read and the level
            // is still marked as initialized.
            String[] general = row("GetGeneral", new String[] { getName() });
            if (general != null)
            {
                m_current.verWkspcName = general[0];
                m_current.verWkspcDesc = nz(general[1]);
                m_current.parentWkspc = nz(general[2]);
                m_current.parentSp = nz(general[3]);
                // A workspace counts as created from a savepoint exactly when the parent savepoint
                // column is non-empty; for example, a null column becomes "" through nz and gives
                // false.
                m_current.fromSp = m_current.parentSp.length() > 0;
                m_owner = nz(general[4]);
                m_createTime = nz(general[5]);
                // Access counts as limited when the status column reads FROZEN or LOCKED, in any
                // case; any other value, null included, means not limited.
                m_current.limitAccess = "FROZEN".equalsIgnoreCase(general[6]) || "LOCKED".equalsIgnoreCase(general[6]);
                m_current.limitMode = nz(general[7]);
                m_current.oneWriter = nz(general[8]);
            }
            m_current.m_savepointVector = savepoints(getName());
            // The snapshot is taken last so that it includes the savepoint list; doSQL and
            // isNewSavepoint later measure edits against it.
            m_original = (VboVerWkspcAttributes) m_current.clone();
            setInit(VboVerWkspc.GENERAL_INIT);
        }
        catch (VdbSQLException e)
        {
            // Both kinds of database failure become the same init failure, carrying the driver's
            // reason as the message argument.
            throw new VboInitFailureException(0, vboMsgBundle.getMessage("1508", true), new String[] { e.reason });
        }
        catch (VdbLostConnectionException e)
        {
            throw new VboInitFailureException(0, vboMsgBundle.getMessage("1508", true), new String[] { e.reason });
        }
    }

    private static String nz(String s)
    {
        // Turns a null column into an empty string, so later length and equals calls never meet
        // null.
        return s == null ? "" : s;
    }

    private Vector savepoints(String wkspc) throws VdbSQLException, VdbLostConnectionException
    {
        Vector out = new Vector();
        Vector rows = rows("GetSavepointInfoForWkspc", new String[] { wkspc }, 6);
        for (int i = 0; i < rows.size(); i++)
        {
            String[] r = (String[]) rows.elementAt(i);
            // The columns map in order onto the savepoint's fields. The third is a flag: "yes"
            // gives IMPLICIT, while null or anything else gives EXPLICIT. The fifth is trimmed and
            // parsed as an int, with null giving 0. Both marks start false.
            out.addElement(new VerWkspcSavepointInfo(r[0], nz(r[1]), "YES".equalsIgnoreCase(r[2]) ? "IMPLICIT" : "EXPLICIT", nz(r[3]),
                                                     r[4] == null ? 0 : Integer.parseInt(r[4].trim()), nz(r[5]), false, false));
        }
        return out;
    }

    /** Reads the workspaces of the database and their savepoints again when asked or not read yet. */
    public void initializeWkspcAndSavepointsList(boolean repopulateAttrs) throws VboInitFailureException, VboVerWkspcInternalException
    {
        // The list is cached, so a call without repopulateAttrs returns at once. An empty list is
        // never treated as cached, because emptiness itself triggers a new read.
        if (!repopulateAttrs && !m_wkspcs.isEmpty())
            return;
        try
        {
            // One query fetches the names, then one savepoint query runs per workspace, so n
            // workspaces cost n + 1 queries.
            Vector names = rows("GetWorkspacesList", new String[0], 1);
            Vector out = new Vector();
            for (int i = 0; i < names.size(); i++)
            {
                String name = ((String[]) names.elementAt(i))[0];
                Vector sps = rows("GetSavepointsListForWkspc", new String[] { name }, 1);
                String[] spNames = new String[sps.size()];
                for (int j = 0; j < spNames.length; j++)
                    spNames[j] = ((String[]) sps.elementAt(j))[0];
                out.addElement(new VerWkspcWithSavepoints(name, spNames));
            }
            // The field is replaced only after every query has succeeded, so a failure part way
            // through keeps the previous list.
            m_wkspcs = out;
        }
        catch (VdbSQLException e)
        {
            throw new VboVerWkspcInternalException(e.reason);
        }
        catch (VdbLostConnectionException e)
        {
            throw new VboVerWkspcInternalException(e.reason);
        }
    }

    public VerWkspcWithSavepoints[] getVerWkspcWithSavepointsList() throws VboInsufficientInitException, VboVerWkspcInternalException
    {
        // Copies the cached list and never queries; it stays empty until
        // initializeWkspcAndSavepointsList has filled it.
        VerWkspcWithSavepoints[] out = new VerWkspcWithSavepoints[m_wkspcs.size()];
        m_wkspcs.copyInto(out);
        return out;
    }

    public String getParentWkspc() throws VboVerWkspcInternalException
    {
        return m_current.parentWkspc;
    }

    public VerWkspcSessionInfo[] getVerWkspcSessionsInfo() throws VboInsufficientInitException, VboVerWkspcInternalException
    {
        // Sessions are queried on every call rather than cached; the first column is parsed as an
        // int, with null giving 0.
        Vector rows = internalRows("GetSessionsForWkspc", new String[] { getName() }, 3);
        VerWkspcSessionInfo[] out = new VerWkspcSessionInfo[rows.size()];
        for (int i = 0; i < out.length; i++)
        {
            String[] r = (String[]) rows.elementAt(i);
            out[i] = new VerWkspcSessionInfo(r[0] == null ? 0 : Integer.parseInt(r[0].trim()), nz(r[1]), nz(r[2]));
        }
        return out;
    }

    public VerWkspcSavepointInfo[] getVerWkspcSavepointsInfo() throws VboInsufficientInitException, VboVerWkspcInternalException
    {
        // Reading savepoints needs the general level, except while creating, when the list holds
        // only savepoints added on this object.
        checkInit();
        VerWkspcSavepointInfo[] out = new VerWkspcSavepointInfo[m_current.m_savepointVector.size()];
        m_current.m_savepointVector.copyInto(out);
        return out;
    }

    /** The workspace's settings, and the users of the database (who may be made its only writer). */
    public VerWkspcGeneralInfo getVerWkspcGeneralInfo() throws VboInsufficientInitException, VboVerWkspcInternalException
    {
        // Users are queried each time, while the settings come from m_current, so edits not yet
        // saved are what gets reported.
        Vector users = internalRows("GetUsers", new String[0], 1);
        String[] names = new String[users.size()];
        for (int i = 0; i < names.length; i++)
            names[i] = ((String[]) users.elementAt(i))[0];
        return new VerWkspcGeneralInfo(m_current.verWkspcName, m_current.verWkspcDesc, m_current.parentWkspc, m_current.parentSp,
                                       m_owner, m_createTime, m_current.limitAccess, m_current.limitMode, m_current.oneWriter, names);
    }

    public boolean userHasWkspcAdminPrivs()
    {
        try
        {
            // Admin rights count as present when the query returns at least one row; any failure,
            // a lost connection included, answers false.
            return !rows("hasWkspcAdminRole", new String[0], 1).isEmpty();
        }
        catch (Exception e)
        {
            return false;
        }
    }

    private void checkInit() throws VboInsufficientInitException
    {
        if (!isInitialized(VboVerWkspc.GENERAL_INIT) && !isCreating())
            throw new VboInsufficientInitException(VboVerWkspc.GENERAL_INIT);
    }

    //------------------------------------------------------------------ settings

    public void setVerWkspcName(String name) throws VboInsufficientInitException, VboVerWkspcInternalException
    {
        // The name is kept both in the attributes and as the base object's name, because every
        // query and statement here uses getName().
        m_current.verWkspcName = name;
        setName(name);
    }

    public void setVerWkspcDesc(String desc) throws VboInsufficientInitException, VboVerWkspcInternalException
    {
        // Like every setter in this group, this only changes m_current; nothing reaches the
        // database until doSQL runs.
        m_current.verWkspcDesc = desc;
    }

    public void setParentWkspc(String parent) throws VboInsufficientInitException, VboVerWkspcInternalException
    {
        m_current.parentWkspc = parent;
    }

    public void setFromSavepoint(boolean fromSavepoint) throws VboInsufficientInitException, VboVerWkspcInternalException
    {
        // This flag alone does not decide creation from a savepoint; doSQL also needs a non-empty
        // parentSp.
        m_current.fromSp = fromSavepoint;
    }

    public void setParentSp(String parentSp) throws VboInsufficientInitException, VboVerWkspcInternalException
    {
        m_current.parentSp = parentSp;
    }

    public void setLimitAccess(boolean limitAccess) throws VboInsufficientInitException, VboVerWkspcInternalException
    {
        // Turning this off yields an unfreeze in doSQL; turning it on freezes the workspace with
        // the current limitMode and oneWriter.
        m_current.limitAccess = limitAccess;
    }

    public void setWriter(String oneWriterUser) throws VboInsufficientInitException, VboVerWkspcInternalException
    {
        m_current.oneWriter = oneWriterUser;
    }

    public void setLimitMode(String limitMode) throws VboInsufficientInitException, VboVerWkspcInternalException
    {
        m_current.limitMode = limitMode;
    }

    //------------------------------------------------------------------ savepoints

    private VerWkspcSavepointInfo savepoint(String name) throws VboVerWkspcInternalException
    {
        // Searches the edited list by exact, case-sensitive name and returns the first match, so
        // of two savepoints with the same name only the first is reachable.
        for (int i = 0; i < m_current.m_savepointVector.size(); i++)
        {
            VerWkspcSavepointInfo sp = (VerWkspcSavepointInfo) m_current.m_savepointVector.elementAt(i);
            if (sp.name.equals(name))
                return sp;
        }
        // An unknown name is an internal error; every mark, update and remove method relies on
        // this check.
        throw new VboVerWkspcInternalException("no savepoint " + name);
    }

    private boolean isNewSavepoint(String name)
    {
        // A savepoint is new when its name is absent from the snapshot. Renaming a savepoint that
        // was read would make it look new, which is why updateSavepointName refuses that case.
        for (int i = 0; i < m_original.m_savepointVector.size(); i++)
            if (((VerWkspcSavepointInfo) m_original.m_savepointVector.elementAt(i)).name.equals(name))
                return false;
        return true;
    }

    public void markSavepointForRollback(String name) throws VboInsufficientInitException, VboVerWkspcInternalException
    {
        // Only marks the savepoint; doSQL issues the rollback later, while rollbackToSavepoint
        // runs one at once.
        savepoint(name).markForRollback = true;
    }

    public void markSavepointForDelete(String name) throws VboInsufficientInitException, VboVerWkspcInternalException
    {
        savepoint(name).markForRemove = true;
    }

    public void createNewSavepoint(String name, String desc, String type) throws VboInsufficientInitException, VboVerWkspcInternalException
    {
        // There is no check for a name already present; the type is stored as given, and the other
        // fields start empty or zero with both marks off.
        m_current.m_savepointVector.addElement(new VerWkspcSavepointInfo(name, desc, type, "", 0, "", false, false));
    }

    /** Renames a savepoint not yet created in the database. */
    public void updateSavepointName(String oldName, String newName) throws VboInsufficientInitException, VboVerWkspcInternalException
    {
        if (!isNewSavepoint(oldName))
            throw new VboVerWkspcInternalException("savepoint " + oldName + " exists in the database");
        savepoint(oldName).name = newName;
    }

    public void updateSavepointDesc(String name, String desc) throws VboInsufficientInitException, VboVerWkspcInternalException
    {
        savepoint(name).desc = desc;
    }

    public void removeNewSavepoint(String name) throws VboInsufficientInitException, VboVerWkspcInternalException
    {
        if (!isNewSavepoint(name))
            throw new VboVerWkspcInternalException("savepoint " + name + " exists in the database");
        // Drops the object that savepoint found; no statement is needed, because the savepoint
        // never reached the database.
        m_current.m_savepointVector.removeElement(savepoint(name));
    }

    /** The savepoints marked to be rolled back to. */
    public String[] getRollbackSavepointsForWkspc() throws VboVerWkspcInternalException, VerWkspcMethodFailedException
    {
        // Marks stay set until doSQL executes, so this reports the pending rollbacks in list
        // order.
        Vector out = new Vector();
        for (int i = 0; i < m_current.m_savepointVector.size(); i++)
        {
            VerWkspcSavepointInfo sp = (VerWkspcSavepointInfo) m_current.m_savepointVector.elementAt(i);
            if (sp.markForRollback)
                out.addElement(sp.name);
        }
        String[] names = new String[out.size()];
        out.copyInto(names);
        return names;
    }

    //------------------------------------------------------------------ writing

    protected void validate() throws VboValidateException
    {
        // A missing or blank name fails validation; for example, "  " trims to length 0.
        if (getName() == null || getName().trim().length() == 0)
            throw new VboValidateException(0, vboMsgBundle.getMessage("1508", true), new String[0]);
    }

    protected void doSQL(short action) throws VdbSQLException, VdbLostConnectionException, VboInsufficientInitException
    {
        Vector sql = new Vector();
        String name = getName();
        // Creating and showing the definition both emit the create statement. The description is
        // passed as a create argument, so the alter branch is only for existing workspaces whose
        // description changed.
        if (isCreating() || action == DEFINITION)
        {
            // A savepoint parent is used only when fromSp is set and a savepoint name is given;
            // otherwise the workspace is created under parent().
            if (m_current.fromSp && m_current.parentSp.length() > 0)
                sql.addElement(subs("CreateWkspcFromSp", new String[] { m_current.parentWkspc, m_current.parentSp, name, m_current.verWkspcDesc }));
            else
                sql.addElement(subs("CreateNewWorkspace", new String[] { parent(), name, m_current.verWkspcDesc }));
            // Follows every create statement and comes ahead of any freeze or savepoint statements
            // in the same block.
            sql.addElement(subs("RevertToLIVE", new String[0]));
        }
        else if (!m_current.verWkspcDesc.equals(m_original.verWkspcDesc))
            sql.addElement(subs("AlterWorkspaceDesc", new String[] { name, m_current.verWkspcDesc }));
        // A freeze statement is needed when the limited flag changed, or when it stays on and the
        // mode or writer changed. For example, limited before and after with mode A changed to B
        // gives ChangeFreezeState, while not limited changed to limited gives FreezeWkspc.
        if (m_current.limitAccess != m_original.limitAccess || m_current.limitAccess
            && (!m_current.limitMode.equals(m_original.limitMode) || !m_current.oneWriter.equals(m_original.oneWriter)))
        {
            if (!m_current.limitAccess)
                sql.addElement(subs("UnFreezeWkspc", new String[] { name }));
            else
                sql.addElement(subs(m_original.limitAccess ? "ChangeFreezeState" : "FreezeWkspc",
                                    new String[] { name, m_current.limitMode, m_current.oneWriter }));
        }
        // Each savepoint is handled in list order. New, unmarked ones are created; new ones marked
        // for delete emit nothing; existing ones marked for delete are removed; existing ones
        // marked for rollback are rolled back. Removal wins over rollback.
        for (int i = 0; i < m_current.m_savepointVector.size(); i++)
        {
            VerWkspcSavepointInfo sp = (VerWkspcSavepointInfo) m_current.m_savepointVector.elementAt(i);
            if (isNewSavepoint(sp.name))
            {
                if (!sp.markForRemove)
                    sql.addElement(subs("CreateSP", new String[] { name, sp.name, sp.desc }));
            }
            else if (sp.markForRemove)
                sql.addElement(subs("RemoveSP", new String[] { name, sp.name }));
            else if (sp.markForRollback)
                sql.addElement(subs("RollbackToSP", new String[] { name, sp.name }));
        }
        // Each statement goes on its own line, and all of them are wrapped in one BEGIN...END
        // block; with nothing changed the text stays empty and nothing is run.
        StringBuffer text = new StringBuffer();
        for (int i = 0; i < sql.size(); i++)
            text.append(sql.elementAt(i)).append('\n');
        String block = text.length() == 0 ? "" : "BEGIN\n" + text + "END;";
        // Only EXECUTE touches the database; the other two actions just store the block's text.
        if (action == EXECUTE)
        {
            if (block.length() > 0)
                executeDDL(block);
            // Runs only after executeDDL has returned, so a failure keeps every mark for another
            // attempt. The loop walks backwards so that removeElementAt does not shift elements
            // still to be visited; deleted savepoints leave the list and all rollback marks are
            // cleared.
            for (int i = m_current.m_savepointVector.size() - 1; i >= 0; i--)
            {
                VerWkspcSavepointInfo sp = (VerWkspcSavepointInfo) m_current.m_savepointVector.elementAt(i);
                if (sp.markForRemove)
                    m_current.m_savepointVector.removeElementAt(i);
                sp.markForRollback = false;
            }
        }
        else if (action == SHOW_SQL)
            setSQLText(block);
        else
            setDefinitionText(block);
    }

    private String parent()
    {
        // An empty parent name stands for the root workspace, LIVE.
        return m_current.parentWkspc.length() == 0 ? "LIVE" : m_current.parentWkspc;
    }

    public void removeFromDataSource() throws VboDataSourceUpdateException
    {
        try
        {
            executeDDL(subs("RemoveWkspcTree", new String[] { getName() }));
        }
        catch (VdbSQLException e)
        {
            // The failing statement text goes into the message arguments; a lost connection
            // carries none.
            throw new VboDataSourceUpdateException(e.oracleError, e.reason, new String[] { e.sqlStmt });
        }
        catch (VdbLostConnectionException e)
        {
            throw new VboDataSourceUpdateException(e.oracleError, e.reason, new String[0]);
        }
    }

    //------------------------------------------------------------------ data operations

    public void rollbackToSavepoint(String savepoint) throws VboVerWkspcInternalException, VerWkspcMethodFailedException
    {
        // This rollback is wrapped in a BEGIN...END block, whereas the other operations here pass
        // their item unwrapped.
        run(subs("RollbackToSP", new String[] { getName(), savepoint }), true);
    }

    public void rollbackAllChangesInWkspc() throws VboVerWkspcInternalException, VerWkspcMethodFailedException
    {
        run(subs("RollbackWkspc", new String[] { getName() }), false);
    }

    public String[] getVersionEnabledTables() throws VboVerWkspcInternalException, VerWkspcMethodFailedException
    {
        return ownerDotTable(internalRows("GetVersionedTables", new String[0], 2));
    }

    public void refreshWkspc() throws VboVerWkspcInternalException, VerWkspcMethodFailedException, VerWkspcConflictsDetectedException
    {
        // When a refresh or merge fails with a message that mentions a conflict, the failure
        // surfaces as VerWkspcConflictsDetectedException.
        runWithConflicts(subs("RefreshWkspc", new String[] { getName() }));
    }

    public void refreshTableInWkspc(String tableName, String schemaName)
        throws VboVerWkspcInternalException, VerWkspcMethodFailedException, VerWkspcConflictsDetectedException
    {
        // The table is passed as schema.table, followed by an empty third argument.
        runWithConflicts(subs("RefreshTableInWkspc", new String[] { getName(), schemaName + "." + tableName, "" }));
    }

    public void mergeWkspc(boolean allowConflicts) throws VboVerWkspcInternalException, VerWkspcMethodFailedException, VerWkspcConflictsDetectedException
    {
        // allowConflicts is passed as the text TRUE or FALSE.
        runWithConflicts(subs("MergeWkspc", new String[] { getName(), allowConflicts ? "TRUE" : "FALSE" }));
    }

    public void mergeTableInWkspc(String tableName, String schemaName)
        throws VboVerWkspcInternalException, VerWkspcMethodFailedException, VerWkspcConflictsDetectedException
    {
        runWithConflicts(subs("MergeTableFromWkspc", new String[] { getName(), schemaName + "." + tableName, "" }));
    }

    public void setDifferenceView(String prevSpWkspc, String prevSpName, String currSpWkspc, String currSpName)
        throws VboVerWkspcInternalException, VerWkspcMethodFailedException
    {
        run(subs("SetDifferenceView", new String[] { prevSpWkspc, prevSpName, currSpWkspc, currSpName }), false);
    }

    public String[] getModifiedTables() throws VboVerWkspcInternalException, VerWkspcMethodFailedException
    {
        return ownerDotTable(internalRows("GetModifiedTables", new String[0], 2));
    }

    public ColumnInfo[] getColumnInfoForTable(String tableName, String schemaName, int order)
        throws VboVerWkspcInternalException, VerWkspcMethodFailedException
    {
        // The table name is passed before the schema; getPrimaryKeyColumnInfo also passes the
        // table first, even though its own parameters put the owner first.
        return columns(internalRows("GetColumnInfo", new String[] { tableName, schemaName }, 3));
    }

    public ColumnInfo[] getPrimaryKeyColumnInfo(String ownerName, String tableName)
        throws VboVerWkspcInternalException, VerWkspcMethodFailedException
    {
        return columns(internalRows("GetPrimaryKeyColumnInfo", new String[] { tableName, ownerName }, 3));
    }

    /** The rows of the table's difference view: version, change code and the columns asked for. */
    public RowInfo[] getModifiedRowsForTable(String tableName, String[] colList) throws VboVerWkspcInternalException, VerWkspcMethodFailedException
    {
        // The view queried is the table name plus _DIFF. Its first two selected columns are the
        // version and the change code, so the caller's columns start at result index 3.
        return rowInfos("GetModifiedRowInfo", "WM_DIFFVER, WM_CODE", tableName + "_DIFF", colList);
    }

    /** The rows of the table's conflict view: workspace, deleted flag and the columns asked for. */
    public RowInfo[] getRowsInConflict(String tableName, String[] colList) throws VboVerWkspcInternalException, VerWkspcMethodFailedException
    {
        // The view is the table name plus _CONF, with the workspace and the deleted flag ahead of
        // the caller's columns.
        return rowInfos("GetRowsInConflict", "WM_WORKSPACE, WM_DELETED", tableName + "_CONF", colList);
    }

    public void setConflictWorkspace(String conflictWkspc) throws VerWkspcMethodFailedException, VboVerWkspcInternalException
    {
        run(subs("SetConflictWkspc", new String[] { conflictWkspc }), false);
    }

    public String getParentWkspcForWkspc(String wkspc) throws VerWkspcMethodFailedException, VboVerWkspcInternalException
    {
        Vector rows = internalRows("GetParentWkspc", new String[] { wkspc }, 1);
        // No row, or a null parent column, both give an empty string.
        return rows.isEmpty() ? "" : nz(((String[]) rows.elementAt(0))[0]);
    }

    public String[] getTablesWithConflicts(String confWkspcName) throws VerWkspcMethodFailedException, VboVerWkspcInternalException
    {
        // The conflict workspace is set before the query runs, and it stays set afterwards.
        setConflictWorkspace(confWkspcName);
        return ownerDotTable(internalRows("GetConflictTables", new String[0], 2));
    }

    public void beginResolveConflicts(String conflictWkspc) throws VboVerWkspcInternalException, VerWkspcMethodFailedException
    {
        run(subs("BeginResolveConflicts", new String[] { conflictWkspc }), false);
    }

    public void resolveConflict(String tableWithPKColumns, String tableWithResultSet, String rowidValue, short operationType)
        throws VboVerWkspcInternalException, VerWkspcMethodFailedException
    {
        // Codes map 0 to CHILD, 1 to PARENT and anything else to BASE; for example, 2 and -1 both
        // give BASE.
        String keep = operationType == 0 ? "CHILD" : operationType == 1 ? "PARENT" : "BASE";
        // The condition is built here as column = 'value', with single quotes in the value
        // doubled; for example, O'Brien becomes 'O''Brien'.
        run(subs("ResolveConflicts", new String[] { getName(), tableWithPKColumns, tableWithResultSet + " = '" + rowidValue.replace("'", "''") + "'", keep }), false);
    }

    public void rollbackResolveConflicts(String conflictWkspc) throws VboVerWkspcInternalException, VerWkspcMethodFailedException
    {
        run(subs("RollbackResolveConflicts", new String[] { conflictWkspc }), false);
    }

    public void shortTransCommit() throws VboVerWkspcInternalException, VerWkspcMethodFailedException
    {
        run(subs("ShortTransCommit", new String[0]), false);
    }

    public void commitResolveConflicts(String conflictWkspc) throws VboVerWkspcInternalException, VerWkspcMethodFailedException
    {
        run(subs("CommitResolveConflicts", new String[] { conflictWkspc }), false);
    }

    //------------------------------------------------------------------ helpers

    private static String subs(String item, String[] values)
    {
        VdbParamList params = new VdbParamList();
        for (int i = 0; i < values.length; i++)
            params.addItem(values[i]);
        return VboVerWkspcSQLList.sqlList.getSQLItem(item).doSubs(params);
    }

    /** Runs a DBMS_WM call; a call that is a bare statement is put in a PL/SQL block. */
    private void run(String sql, boolean wrap) throws VerWkspcMethodFailedException
    {
        try
        {
            // With wrap set, the statement is put between BEGIN and END; on their own lines. Both
            // failure kinds become a method failure carrying the driver's reason.
            executeDDL(wrap ? "BEGIN\n" + sql + "\nEND;" : sql);
        }
        catch (VdbSQLException e)
        {
            throw new VerWkspcMethodFailedException(e.reason);
        }
        catch (VdbLostConnectionException e)
        {
            throw new VerWkspcMethodFailedException(e.reason);
        }
    }

    /** As run; a failure the Workspace Manager reports as conflicts is a VerWkspcConflictsDetectedException. */
    private void runWithConflicts(String sql) throws VerWkspcMethodFailedException, VerWkspcConflictsDetectedException
    {
        try
        {
            executeDDL(sql);
        }
        catch (VdbSQLException e)
        {
            // Conflicts are detected from the text: any reason containing "conflict", in any case,
            // counts, while a null reason is an ordinary failure.
            if (e.reason != null && e.reason.toLowerCase().indexOf("conflict") >= 0)
                throw new VerWkspcConflictsDetectedException(e.reason);
            throw new VerWkspcMethodFailedException(e.reason);
        }
        catch (VdbLostConnectionException e)
        {
            throw new VerWkspcMethodFailedException(e.reason);
        }
    }

    private Vector rows(String item, String[] values, int cols) throws VdbSQLException, VdbLostConnectionException
    {
        // Every row becomes a String array of exactly cols entries, read by 1-based column index.
        VdbResultSet rs = executeQuery(getSession().createStatement(subs(item, values)));
        Vector out = new Vector();
        while (rs.next())
        {
            String[] r = new String[cols];
            for (int i = 0; i < cols; i++)
                r[i] = rs.getString(i + 1);
            out.addElement(r);
        }
        return out;
    }

    private String[] row(String item, String[] values) throws VdbSQLException, VdbLostConnectionException
    {
        // Only the first row of nine columns is used; any further rows are discarded.
        Vector rows = rows(item, values, 9);
        return rows.isEmpty() ? null : (String[]) rows.elementAt(0);
    }

    private Vector internalRows(String item, String[] values, int cols) throws VboVerWkspcInternalException
    {
        try
        {
            return rows(item, values, cols);
        }
        catch (VdbSQLException e)
        {
            // Query failures in the data operations are reported as internal errors rather than
            // method failures.
            throw new VboVerWkspcInternalException(e.reason);
        }
        catch (VdbLostConnectionException e)
        {
            throw new VboVerWkspcInternalException(e.reason);
        }
    }

    private static String[] ownerDotTable(Vector rows)
    {
        String[] out = new String[rows.size()];
        for (int i = 0; i < out.length; i++)
        {
            String[] r = (String[]) rows.elementAt(i);
            // Column 0 holds the table and column 1 the owner; for example, {"ORDERS", "SALES"}
            // gives SALES.ORDERS.
            out[i] = r[1] + "." + r[0];
        }
        return out;
    }

    private static ColumnInfo[] columns(Vector rows)
    {
        ColumnInfo[] out = new ColumnInfo[rows.size()];
        for (int i = 0; i < out.length; i++)
        {
            String[] r = (String[]) rows.elementAt(i);
            // The third column is trimmed, parsed as an int and narrowed to short, so a value
            // beyond short's range wraps; for example, 40000 becomes -25536.
            out[i] = new ColumnInfo(r[0], r[1], (short) Integer.parseInt(r[2].trim()));
        }
        return out;
    }

    private RowInfo[] rowInfos(String item, String markers, String view, String[] colList) throws VboVerWkspcInternalException
    {
        // Builds the select list from the two marker columns followed by the caller's columns; for
        // example, the difference markers plus {A, B} give "WM_DIFFVER, WM_CODE, A, B".
        StringBuffer cols = new StringBuffer(markers);
        for (int i = 0; i < colList.length; i++)
            cols.append(", ").append(colList[i]);
        VdbParamList params = new VdbParamList();
        // Both values are added with the false flag, whereas subs uses the one-argument addItem.
        params.addItem(cols.toString(), false);
        params.addItem(view, false);
        try
        {
            VdbResultSet rs = executeQuery(getSession().createStatement(VboVerWkspcSQLList.sqlList.getSQLItem(item).doSubs(params)));
            Vector out = new Vector();
            while (rs.next())
            {
                String[] data = new String[colList.length];
                for (int i = 0; i < data.length; i++)
                    data[i] = rs.getString(i + 3);
                out.addElement(new RowInfo(rs.getString(1), rs.getString(2), data));
            }
            RowInfo[] rows = new RowInfo[out.size()];
            out.copyInto(rows);
            return rows;
        }
        catch (VdbSQLException e)
        {
            throw new VboVerWkspcInternalException(e.reason);
        }
        catch (VdbLostConnectionException e)
        {
            throw new VboVerWkspcInternalException(e.reason);
        }
    }
}
