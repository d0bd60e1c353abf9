/*
 * Holds a job's or event's editable state in two attribute sets: current takes every edit, and
 * original is the last loaded or stored copy. Setters check MODIFY access, change current and flag
 * the object as modified. A subclass's save path then calls storeTasks, storeProperties and
 * storeNotificationPrefs inside one read-write transaction, and its load path calls
 * loadNotificationPrefs, loadProperties and loadTasks. Task parameters pass through recrypt, so
 * the stored copy is encrypted under the repository user while clients get copies encrypted for
 * their session. The static helpers execute and bind give every DML statement one lifecycle that
 * always closes the statement.
 */
package oracle.sysman.vdiBaseComps;

import java.util.Enumeration;
import java.util.Vector;

import oracle.sysman.vbo.VboAttributesObject;
import oracle.sysman.vdb.Vdb;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbReadWriteTransaction;
import oracle.sysman.vdb.VdbResultSet;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbStatement;
import oracle.sysman.vdb.VdbTransactionException;
import oracle.sysman.vdb.VdbTransactionSession;
import oracle.sysman.vdiPOS.VdiMasPOKey;
import oracle.sysman.vdiPOS.VdiMasStorage;
import oracle.sysman.vdiPOS.VdiMasStorageException;
import oracle.sysman.vdn.VdnException;
import oracle.sysman.vdn.VdnTarget;
import oracle.sysman.vdn.VdnTargetItem;
import oracle.sysman.vdu.VduEMOID;
import oracle.sysman.vxa.VxaAppServer;
import oracle.sysman.vdu.VduSQL;
import oracle.sysman.vdu.VduNoSuchPrincipalException;
import oracle.sysman.vni.VniTaskInfo;
import oracle.sysman.vxx.VxxCryptoException;
import oracle.sysman.vxx.VxxNameValuePair;
import oracle.sysman.vxx.VxxSecurityException;
import oracle.sysman.vxx.VxxValidationException;
import oracle.sysman.vxx.vxxd.VxxdCrypt;
import oracle.sysman.vxx.vxxx.VxxxString;

/**
 * A MAS object that agents run: a job or an event. Its attributes (targets, tasks, schedule,
 * notification preferences, target and node properties) live in a VdiMasAgentObjectAttributes;
 * its task tree and task list are kept in the persistent object storage under (id, type, task id
 * 0 and 1), its properties in SMP_VDI_TARGET_PROPERTIES and its users' notification state in
 * smp_vdi_aobject_notification.
 */
public abstract class VdiMasAgentObjectImpl extends VdiMasObjectWithACLImpl
    implements VdiMasAgentObjectOperations
{
    /** The persistent object storage of the task trees and task lists. */
    static final String STORAGE_TABLE = "SMP_VDI_MAS_STORAGE";
    /**
     * One storage serves every instance and the static get, put and remove below. Each call works
     * through the session and transaction that the caller passes in.
     */
    private static VdiMasStorage s_storage = new VdiMasStorage(STORAGE_TABLE, null);

    /**
     * Takes every edit. A subclass swaps both fields for its own attribute subclass in its
     * constructor, and setCurrent and setOriginal cast to that type.
     */
    protected VdiMasAgentObjectAttributes current = new VdiMasAgentObjectAttributes();
    /**
     * The attributes as last read or written. Subclasses replace it with a clone of current after
     * a load or a successful save.
     */
    protected VdiMasAgentObjectAttributes original = new VdiMasAgentObjectAttributes();

    public VdiMasAgentObjectImpl()
    {
        super();
    }

    //------------------------------------------------ storage

    public static Object get(VdbTransactionSession sess, VdbReadWriteTransaction tr, VdiMasPOKey key)
        throws VdiMasStorageException
    {
        // Passes straight through to the shared storage. The key's id, type and taskId pick the
        // entry; in this class task id 0 is the task tree and task id 1 is the task list.
        return s_storage.get(sess, tr, key);
    }

    public static Object put(VdbTransactionSession sess, VdbReadWriteTransaction tr, VdiMasPOKey key,
                             Object data)
        throws VdiMasStorageException
    {
        return s_storage.put(sess, tr, key, data);
    }

    public static Object remove(VdbTransactionSession sess, VdbReadWriteTransaction tr, VdiMasPOKey key)
        throws VdiMasStorageException
    {
        return s_storage.remove(sess, tr, key);
    }

    /** Drops the users' notification state of the object and the object's row. */
    public static void removeNotificationState(VduEMOID obj, VdbTransactionSession sess,
                                               VdbReadWriteTransaction tr)
        throws VdbSQLException, VdbTransactionException, VdbLostConnectionException
    {
        // The notification rows go first because they are found through the object's row. Deleting
        // that row first would leave the subquery matching nothing, and the notification rows
        // would stay behind.
        execute(sess, tr, "delete from smp_vdi_aobject_notification where object_id in "
                + "(select object_id from smp_vdi_object_table where type = ? and owner = ? "
                + "and object_name = ?)",
                new Object[] {obj.getType(), obj.getOwner(), obj.getName()});
        // Bound with the same type, owner and name triple that identifies the object's row.
        execute(sess, tr, VdiSql.sql_deleteObject,
                new Object[] {obj.getType(), obj.getOwner(), obj.getName()});
    }

    public static void removePropertiesFromDataSource(VdbTransactionSession sess,
                                                      VdbReadWriteTransaction tr, int id,
                                                      String type)
        throws VdbSQLException, VdbTransactionException, VdbLostConnectionException
    {
        // Deletes every property row of this id and type, node and target rows alike.
        // storeProperties depends on this before it reinserts the full lists.
        execute(sess, tr, VdiSql.sql_deleteAllProperties, new Object[] {Integer.valueOf(id), type});
    }

    /** Gives the object's row to a new owner. */
    public static void reassignOwner(VdbTransactionSession sess, VdbReadWriteTransaction tr,
                                     VduEMOID oid, String newOwner)
        throws VdbSQLException, VdbTransactionException, VdbLostConnectionException
    {
        // The new owner is stored upper-cased, while the row is found by oid's owner exactly as
        // given.
        execute(sess, tr, VdiSql.sql_updateObject,
                new Object[] {newOwner.toUpperCase(), oid.getType(), oid.getOwner(), oid.getName()});
    }

    /**
     * The users to notify about the object: those registered for its notifications with the
     * notify flag set, and its owner in any case. Each address goes to the console and carries
     * whether the notification is an enhanced one.
     */
    public static VdiAddress[] getNotificationAddresses(VdbTransactionSession sess,
                                                        VdbReadWriteTransaction tr,
                                                        VxaAppServer appServer, VduEMOID oid,
                                                        boolean enhancedNotification)
        throws VdbSQLException, VdbLostConnectionException, VdbTransactionException
    {
        // Passing all as false keeps only users whose notify column is nonzero.
        return notificationAddresses(sess, tr, oid, false, enhancedNotification);
    }

    /**
     * The users registered for the object's notifications (all of them, or only those with the
     * notify flag set), with the owner added when missing.
     */
    public static VdiAddress[] notificationAddresses(VdbTransactionSession sess,
                                                     VdbReadWriteTransaction tr, VduEMOID oid,
                                                     boolean all, boolean enhancedNotification)
        throws VdbSQLException, VdbLostConnectionException, VdbTransactionException
    {
        // Addresses keep the query's row order. When the owner has to be added, it always comes
        // last.
        Vector v = new Vector();
        VdbStatement stmt = null;
        try
        {
            stmt = sess.createStatement("SELECT username, notify FROM smp_vdi_aobject_notification "
                    + "WHERE object_id IN (SELECT object_id FROM smp_vdi_object_table "
                    + "WHERE type = ? AND owner = ? AND object_name = ?)");
            // Owner and name are bound exactly as given here, unlike the case-insensitive owner
            // check further down.
            bind(stmt, new Object[] {oid.getType(), oid.getOwner(), oid.getName()});
            VdbResultSet rs = tr.executeQuery(stmt);
            // With all false, a row whose notify is 0 is skipped. For example, rows (user A, 1)
            // and (user B, 0) yield only user A.
            while (rs.next())
                if (all || rs.getInt(2) != 0)
                    v.addElement(new VdiAddress(rs.getString(1), "Console", enhancedNotification));
        }
        finally
        {
            // Runs even when binding or the query throws. The result set has been fully read
            // before this point.
            Vdb.forceStatementClose(stmt);
        }
        // The owner is matched ignoring case, so no duplicate is added. The owner is still
        // appended when its own row had notify 0 and was filtered out: with all false and only
        // (owner, 0) stored, v is empty and the owner gets added.
        boolean hasOwner = false;
        for (int i = 0; i < v.size(); i++)
            hasOwner |= ((VdiAddress)v.elementAt(i)).username.equalsIgnoreCase(oid.getOwner());
        if (!hasOwner)
            v.addElement(new VdiAddress(oid.getOwner(), "Console", enhancedNotification));
        VdiAddress[] out = new VdiAddress[v.size()];
        v.copyInto(out);
        return out;
    }

    /**
     * Takes from the principal (an OEM_USER object id) every permission on the objects, and its
     * registrations for their notifications, within the caller's transaction.
     */
    public static void revokeAccess(VxaAppServer appServer, VdbTransactionSession sess,
                                    VdbReadWriteTransaction tr, VduEMOID principal,
                                    VduEMOID[] objects)
        throws VdbSQLException, VdbLostConnectionException, VdbTransactionException
    {
        // A null array means there is nothing to revoke. An empty array simply loops zero times.
        if (objects == null)
            return;
        for (int i = 0; i < objects.length; i++)
        {
            VduEMOID o = objects[i];
            // The revoke statement gets the principal's name upper-cased. The notification delete
            // below compares both sides with upper(), so the caller's casing does not matter
            // there.
            execute(sess, tr, VduSQL.sql_revokeAllAccess,
                    new Object[] {principal.getName().toUpperCase(), principal.getType(),
                                  o.getType(), o.getOwner(), o.getName()});
            execute(sess, tr, "delete from smp_vdi_aobject_notification where upper(username) = upper(?) "
                    + "and object_id in (select object_id from smp_vdi_object_table "
                    + "where type = ? and owner = ? and object_name = ?)",
                    new Object[] {principal.getName(), o.getType(), o.getOwner(), o.getName()});
        }
    }

    /**
     * Returns the row count from executeDML. storeNotificationPrefs uses it to choose between
     * update and insert.
     */
    static int execute(VdbTransactionSession sess, VdbReadWriteTransaction tr, String sql,
                       Object[] params)
        throws VdbSQLException, VdbTransactionException, VdbLostConnectionException
    {
        VdbStatement stmt = null;
        try
        {
            // A new statement is made for every call, and the finally closes it even when binding
            // or execution throws.
            stmt = sess.createStatement(sql);
            bind(stmt, params);
            return tr.executeDML(stmt);
        }
        finally
        {
            Vdb.forceStatementClose(stmt);
        }
    }

    /**
     * Handles only Integer and String. Any other non-null type fails the String cast with
     * ClassCastException, and a null element goes to the String overload.
     */
    static void bind(VdbStatement stmt, Object[] params)
        throws VdbSQLException, VdbLostConnectionException
    {
        stmt.clearParameters();
        for (int i = 0; i < params.length; i++)
        {
            if (params[i] instanceof Integer)
                stmt.bindParameter(((Integer)params[i]).intValue());
            else
                stmt.bindParameter((String)params[i]);
        }
    }

    //------------------------------------------------ attributes

    protected VboAttributesObject getCurrent()
    {
        return current;
    }

    protected VboAttributesObject getOriginal()
    {
        return original;
    }

    protected void setCurrent(VboAttributesObject newAtts)
    {
        // Accepts only a VdiMasAgentObjectAttributes or a subclass of it, such as a job's
        // attributes. Any other type throws ClassCastException.
        current = (VdiMasAgentObjectAttributes)newAtts;
    }

    protected void setOriginal(VboAttributesObject newAtts)
    {
        original = (VdiMasAgentObjectAttributes)newAtts;
    }

    /** The object id; 0 until the object is stored. */
    public int getID()
    {
        try
        {
            // The name carries the numeric id as a decimal string. For example, "42" gives 42,
            // while a null name or "abc" gives 0.
            return (getName() == null) ? 0 : Integer.parseInt(getName());
        }
        catch (NumberFormatException e)
        {
            return 0;
        }
    }

    public VdiMasAgentObjectState getState()
    {
        return current.objState;
    }

    public void setState(VdiMasAgentObjectState state) throws VxxSecurityException
    {
        // Every setter here follows this order: access check, change to current, then setModified
        // so the save path writes the change. The access check throwing leaves current untouched.
        checkAccess("MODIFY");
        current.objState = state;
        setModified(true);
    }

    public void setDisplayName(String name) throws VxxSecurityException
    {
        checkAccess("MODIFY");
        current.displayName = name;
        setModified(true);
    }

    public String getDisplayName()
    {
        return current.displayName;
    }

    public void setTargetType(String targetType) throws VxxSecurityException
    {
        checkAccess("MODIFY");
        current.targetType = targetType;
        setModified(true);
    }

    public String getTargetType()
    {
        return current.targetType;
    }

    public void setSchedule(String schedule) throws VxxSecurityException
    {
        checkAccess("MODIFY");
        current.schedule = schedule;
        setModified(true);
    }

    public String getSchedule()
    {
        return current.schedule;
    }

    /** No longer supported: the filter is always 0 (see VdiManagerImpl.getNotificationFilter). */
    public void setNotificationFilter(int filter) throws VxxSecurityException
    {
        checkAccess("MODIFY");
    }

    public int getNotificationFilter()
    {
        return 0;
    }

    /** Adds (or replaces by name) node and target properties. */
    public void addProperties(VxxNameValuePair[] node, VxxNameValuePair[] target)
        throws VxxSecurityException
    {
        checkAccess("MODIFY");
        // Both arrays are replaced as whole arrays. propertiesDirty then makes storeProperties
        // rewrite both lists.
        current.nodeProperties = merge(current.nodeProperties, node);
        current.targetProperties = merge(current.targetProperties, target);
        // Without this flag, storeProperties returns at once and the change is never written.
        current.propertiesDirty = true;
        setModified(true);
    }

    public void removeProperties(String[] node, String[] target) throws VxxSecurityException
    {
        checkAccess("MODIFY");
        current.nodeProperties = without(current.nodeProperties, node);
        current.targetProperties = without(current.targetProperties, target);
        current.propertiesDirty = true;
        setModified(true);
    }

    /**
     * Keeps, in order, each existing pair whose name is not in add, then appends all of add in
     * order. For example, [a=1,b=2] merged with [b=3,c=4] gives [a=1,b=3,c=4]. Names compare
     * case-sensitively, and duplicate names inside add are all kept.
     */
    private static VxxNameValuePair[] merge(VxxNameValuePair[] list, VxxNameValuePair[] add)
    {
        Vector v = new Vector();
        for (int i = 0; i < list.length; i++)
        {
            boolean replaced = false;
            for (int j = 0; j < add.length; j++)
                replaced |= add[j].name.equals(list[i].name);
            if (!replaced)
                v.addElement(list[i]);
        }
        for (int j = 0; j < add.length; j++)
            v.addElement(add[j]);
        VxxNameValuePair[] out = new VxxNameValuePair[v.size()];
        v.copyInto(out);
        return out;
    }

    /**
     * Keeps the pairs whose name matches none of names, comparing case-sensitively. For example,
     * [a=1,b=2,c=3] without [b] gives [a=1,c=3], and names that are not present change nothing.
     */
    private static VxxNameValuePair[] without(VxxNameValuePair[] list, String[] names)
    {
        Vector v = new Vector();
        for (int i = 0; i < list.length; i++)
        {
            boolean drop = false;
            for (int j = 0; j < names.length; j++)
                drop |= names[j].equals(list[i].name);
            if (!drop)
                v.addElement(list[i]);
        }
        VxxNameValuePair[] out = new VxxNameValuePair[v.size()];
        v.copyInto(out);
        return out;
    }

    public VdnTargetItem[] getAllTargetsWithProperties() throws VxxSecurityException
    {
        return getTargetListWithProperties();
    }

    public VdnTargetItem[] getAllTargetsWithAgentVersion() throws VxxSecurityException
    {
        return getTargetListWithProperties();
    }

    public VdnTargetItem[] getTargetListWithProperties()
    {
        return current.targetListEx;
    }

    public void setTargetListWithProperties(VdnTargetItem[] targetList) throws VxxSecurityException
    {
        checkAccess("MODIFY");
        current.targetListEx = targetList;
        // Derives the plain target list from the items so that targetList and targetListEx keep
        // the same order and count. Each plain target gets only the item's name and type.
        VdnTarget[] targets = new VdnTarget[targetList.length];
        for (int i = 0; i < targetList.length; i++)
            targets[i] = new VdnTarget(targetList[i].targetName, targetList[i].targetType);
        current.targetList = targets;
        setModified(true);
    }

    public VxxNameValuePair[] getNodeProperties()
    {
        return current.nodeProperties;
    }

    public VxxNameValuePair[] getTargetProperties()
    {
        return current.targetProperties;
    }

    public boolean getIsLib()
    {
        return current.isLib;
    }

    public void setIsLib(boolean booleanV) throws VxxSecurityException
    {
        checkAccess("MODIFY");
        current.isLib = booleanV;
        setModified(true);
    }

    public boolean getSaveToLib()
    {
        return current.saveToLib;
    }

    public void setSaveToLib(boolean booleanVtoLib) throws VxxSecurityException
    {
        checkAccess("MODIFY");
        current.saveToLib = booleanVtoLib;
        setModified(true);
    }

    public boolean getToSubmit()
    {
        return current.toSubmit;
    }

    public void setToSubmit(boolean booleanVtoSubmit) throws VxxSecurityException
    {
        checkAccess("MODIFY");
        current.toSubmit = booleanVtoSubmit;
        setModified(true);
    }

    /**
     * How far the session's user may edit the object (a VdiObjEditableState value): FULL with
     * full permission, LIMITED with modify permission (RESTRICTED once submitted), else VIEW2.
     */
    public int getObjEditableState()
    {
        // A null or empty submit time counts as not submitted.
        boolean submitted = current.submitTime != null && current.submitTime.length() > 0;
        // FULL is checked before MODIFY, so a user holding both gets FULL. A user with MODIFY only
        // on a job whose submit time is set gets RESTRICTED; before submission the same user gets
        // LIMITED.
        if (hasAccess("FULL"))
            return VdiObjEditableState._FULL;
        if (hasAccess("MODIFY"))
            return submitted ? VdiObjEditableState._RESTRICTED : VdiObjEditableState._LIMITED;
        return VdiObjEditableState._VIEW2;
    }

    public String getSubmitTime()
    {
        return current.submitTime;
    }

    public String getLastModifiedBy()
    {
        return current.lastModBy;
    }

    public String getLastModificationTime()
    {
        return current.lastModTime;
    }

    public void setTargetList(VdnTarget[] targets) throws VxxSecurityException
    {
        checkAccess("MODIFY");
        current.targetList = targets;
        setModified(true);
    }

    public VdnTarget[] getTargetList()
    {
        return current.targetList;
    }

    public VdnTarget[] getAllTargets() throws VdnException
    {
        return current.targetList;
    }

    /** The tasks, each parameter encrypted for the session's client (the object keeps them under the repository user). */
    public VniTaskInfo[] getTasks() throws VxxCryptoException
    {
        return recrypt(current.tasks, false);
    }

    /**
     * The client sends each task's parameter encrypted for its session (JobAndEventBase.setTasks);
     * it is kept encrypted under the repository user, as the job submission and the event
     * registration read it.
     */
    public void setTasks(VniTaskInfo[] tasks) throws VxxSecurityException, VxxCryptoException
    {
        checkAccess("MODIFY");
        current.tasks = recrypt(tasks, true);
        setModified(true);
    }

    /**
     * With fromClient true, each parameter is decrypted with the session's key from the crypto
     * server, then encrypted by VxxdCrypt using the repository user's name bytes. With fromClient
     * false the steps run in reverse. The result is a new array of new task objects, and any
     * exception inside the loop becomes a VxxCryptoException carrying the cause's text.
     */
    private VniTaskInfo[] recrypt(VniTaskInfo[] tasks, boolean fromClient) throws VxxCryptoException
    {
        // A null EM key throws NullPointerException here, before the try and before anything is
        // converted.
        String session = String.valueOf(getEMKey().sessionId);
        VxxdCrypt crypt = new VxxdCrypt();
        VniTaskInfo[] out = new VniTaskInfo[tasks.length];
        try
        {
            byte[] repos = VxxxString.getBytes(VxaAppServer.getReposUser());
            for (int i = 0; i < tasks.length; i++)
            {
                byte[] p = fromClient
                    ? crypt.encryptAsByteArray(VxaAppServer.getCryptoServer().decrypt(session, tasks[i].parameter), repos)
                    : VxaAppServer.getCryptoServer().encrypt(session, crypt.decryptAsByteArray(tasks[i].parameter, repos));
                // Name, system parameters and task id are passed on as they are; only the
                // parameter bytes change.
                out[i] = new VniTaskInfo(tasks[i].taskName, tasks[i].systemParameterList, p, tasks[i].taskId);
            }
        }
        catch (Exception e)
        {
            throw new VxxCryptoException(0, e.toString());
        }
        finally
        {
            // Closed on success and on failure alike.
            crypt.close();
        }
        return out;
    }

    public VdiTaskTree getTaskTree()
    {
        return current.taskTree;
    }

    public void setTaskTree(VdiTaskTree value) throws VxxSecurityException, VxxValidationException
    {
        checkAccess("MODIFY");
        current.taskTree = value;
        setModified(true);
    }

    public void setOpStatusIncomplete(int e) throws VxxSecurityException
    {
        current.incomplete = e;
    }

    public int getOpStatusIncomplete()
    {
        return current.incomplete;
    }

    /** Application sharing is kept as node properties named by the first column. */
    public void setApplicationSharingList(String[][] keyNames) throws VxxSecurityException
    {
        checkAccess("MODIFY");
        VxxNameValuePair[] pairs = new VxxNameValuePair[keyNames.length];
        // A row with a single column gets an empty value. For example, {{"x"},{"y","v"}} gives
        // x="" and y=v, each replacing any node property of the same name.
        for (int i = 0; i < keyNames.length; i++)
            pairs[i] = new VxxNameValuePair(keyNames[i][0],
                                            keyNames[i].length > 1 ? keyNames[i][1] : "");
        current.nodeProperties = merge(current.nodeProperties, pairs);
        current.propertiesDirty = true;
        setModified(true);
    }

    public String[][] getApplicationSharingList()
    {
        // Returns every node property, not only those set through setApplicationSharingList,
        // because both share nodeProperties.
        String[][] out = new String[current.nodeProperties.length][];
        for (int i = 0; i < out.length; i++)
            out[i] = new String[] {current.nodeProperties[i].name, current.nodeProperties[i].value};
        return out;
    }

    public VdiNotificationPref[] getNotificationPrefs()
    {
        Vector v = new Vector();
        // The order is whatever the map's enumeration yields.
        for (Enumeration e = current.m_curNotify.elements(); e.hasMoreElements(); )
            v.addElement(e.nextElement());
        VdiNotificationPref[] prefs = new VdiNotificationPref[v.size()];
        v.copyInto(prefs);
        return prefs;
    }

    public VdiNotificationPref getNotificationPref(String userName) throws VduNoSuchPrincipalException
    {
        // Looks up the exact user-name key as loaded. An absent user throws instead of returning
        // null.
        VdiNotificationPref pref = (VdiNotificationPref)current.m_curNotify.get(userName);
        if (pref == null)
            throw new VduNoSuchPrincipalException();
        return pref;
    }

    public void setNotificationPrefs(VdiNotificationPref[] prefs)
        throws VxxSecurityException, VduNoSuchPrincipalException
    {
        checkAccess("MODIFY");
        for (int i = 0; i < prefs.length; i++)
        {
            // Each preference goes both into the visible map and into m_modNotify, which
            // storeNotificationPrefs writes and then clears. A later preference for the same user
            // replaces the earlier one in both maps.
            current.m_curNotify.put(prefs[i].userName, prefs[i]);
            current.m_modNotify.put(prefs[i].userName, prefs[i]);
        }
        // Without this flag, storeNotificationPrefs skips every write.
        current.m_notifyPrefsModified = true;
        setModified(true);
    }

    //------------------------------------------------ data source helpers for the subclasses

    /** Reads the object's users' notification state into the current attributes. */
    protected void loadNotificationPrefs() throws VdbSQLException, VdbLostConnectionException
    {
        // Cleared first so a reload keeps no user that is no longer stored. An unnamed object ends
        // with an empty map.
        current.m_curNotify.clear();
        if (getName() == null)
            return;
        VdbStatement stmt = null;
        try
        {
            // Reads through the repository auto-commit session, not through a caller's
            // transaction.
            stmt = getRepAutoCommitSession().createStatement(VdiSql.sql_getNotificationList);
            stmt.bindParameter(getObjType());
            stmt.bindParameter(getObjOwner());
            stmt.bindParameter(getName());
            VdbResultSet rs = getRepAutoCommitSession().executeQuery(stmt);
            while (rs.next())
            {
                String user = rs.getString(1);
                // A nonzero notify column becomes a preference with notification turned on.
                current.m_curNotify.put(user, new VdiNotificationPref(user, rs.getInt(2) != 0));
            }
        }
        finally
        {
            Vdb.forceStatementClose(stmt);
        }
    }

    /** Reads the object's node ("N") and target ("T") properties. */
    protected void loadProperties() throws VdbSQLException, VdbLostConnectionException
    {
        Vector node = new Vector();
        Vector target = new Vector();
        VdbStatement stmt = null;
        try
        {
            stmt = getRepAutoCommitSession().createStatement(VdiSql.sql_getProperties);
            stmt.bindParameter(getID());
            stmt.bindParameter(getObjType());
            VdbResultSet rs = getRepAutoCommitSession().executeQuery(stmt);
            while (rs.next())
            {
                VxxNameValuePair p = new VxxNameValuePair(rs.getString(1), rs.getString(2));
                // The third column decides where a row goes: "N" goes to the node properties, and
                // any other value, including null, goes to the target properties.
                if ("N".equals(rs.getString(3)))
                    node.addElement(p);
                else
                    target.addElement(p);
            }
        }
        finally
        {
            Vdb.forceStatementClose(stmt);
        }
        // Both arrays are replaced even when no rows come back, leaving them empty rather than
        // null.
        current.nodeProperties = new VxxNameValuePair[node.size()];
        node.copyInto(current.nodeProperties);
        current.targetProperties = new VxxNameValuePair[target.size()];
        target.copyInto(current.targetProperties);
        current.propertiesInited = true;
        // The loaded lists now match the database, so a storeProperties that follows writes
        // nothing.
        current.propertiesDirty = false;
    }

    /** Writes the properties back within the transaction, when they changed. */
    protected void storeProperties(VdbTransactionSession sess, VdbReadWriteTransaction tr)
        throws VdbSQLException, VdbTransactionException, VdbLostConnectionException
    {
        // Returns without touching the database when nothing has changed since the last load or
        // store.
        if (!current.propertiesDirty)
            return;
        // Deleting and then reinserting rewrites the full set, so removed names disappear. getID
        // must already be the stored id, so this has to run after the object has its name.
        removePropertiesFromDataSource(sess, tr, getID(), getObjType());
        for (int i = 0; i < current.nodeProperties.length; i++)
            execute(sess, tr, VdiSql.sql_insertProperty, new Object[] {Integer.valueOf(getID()),
                    getObjType(), current.nodeProperties[i].name, current.nodeProperties[i].value, "N"});
        for (int i = 0; i < current.targetProperties.length; i++)
            execute(sess, tr, VdiSql.sql_insertProperty, new Object[] {Integer.valueOf(getID()),
                    getObjType(), current.targetProperties[i].name, current.targetProperties[i].value, "T"});
        current.propertiesDirty = false;
    }

    /** Writes the changed notification preferences within the transaction. */
    protected void storeNotificationPrefs(VdbTransactionSession sess, VdbReadWriteTransaction tr)
        throws VdbSQLException, VdbTransactionException, VdbLostConnectionException
    {
        if (!current.m_notifyPrefsModified)
            return;
        for (Enumeration e = current.m_modNotify.elements(); e.hasMoreElements(); )
        {
            VdiNotificationPref pref = (VdiNotificationPref)e.nextElement();
            // An update is tried first; its return value is the number of rows it changed.
            int rows = execute(sess, tr, "update smp_vdi_aobject_notification set notify = ? "
                    + "where username = ? and object_id = (select object_id from smp_vdi_object_table "
                    + "where type = ? and owner = ? and object_name = ?)",
                    new Object[] {Integer.valueOf(pref.notifyState ? 1 : 0), pref.userName,
                                  getObjType(), getObjOwner(), getName()});
            // An insert happens only when no row was updated and the user turns notification on.
            // For example, (user A, false) with no stored row writes nothing, while (user A, true)
            // inserts a row with notify 1.
            if (rows == 0 && pref.notifyState)
                execute(sess, tr, "insert into smp_vdi_aobject_notification (object_id, username, notify) "
                        + "select object_id, ?, 1 from smp_vdi_object_table "
                        + "where type = ? and owner = ? and object_name = ?",
                        new Object[] {pref.userName, getObjType(), getObjOwner(), getName()});
        }
        // Cleared only after every preference has been written, so a failure partway keeps the
        // pending set for a retry.
        current.m_modNotify.clear();
        current.m_notifyPrefsModified = false;
    }

    /**
     * Stores the task tree (task id 0; an empty one when none is set, as the registration reads
     * one) and the task list (task id 1).
     */
    protected void storeTasks(VdbTransactionSession sess, VdbReadWriteTransaction tr)
        throws VdiMasStorageException
    {
        VdiMasPOKey key = new VdiMasPOKey();
        key.id = getID();
        key.type = getObjType();
        key.taskId = 0;
        // Stored under the object's current id, so a new object must have its id assigned before
        // this runs.
        put(sess, tr, key, current.taskTree != null ? current.taskTree : new VdiTaskTree(new VdiTaskNode[0], false));
        key = new VdiMasPOKey();
        key.id = getID();
        key.type = getObjType();
        key.taskId = 1;
        // current.tasks already holds the repository-encrypted parameters that setTasks produced.
        put(sess, tr, key, current.tasks);
    }

    /** Reads the task tree and the task list back. */
    protected void loadTasks(VdbTransactionSession sess, VdbReadWriteTransaction tr)
        throws VdiMasStorageException
    {
        VdiMasPOKey key = new VdiMasPOKey();
        key.id = getID();
        key.type = getObjType();
        key.taskId = 0;
        // No default replaces a missing tree, unlike the task list below.
        current.taskTree = (VdiTaskTree)get(sess, tr, key);
        key = new VdiMasPOKey();
        key.id = getID();
        key.type = getObjType();
        key.taskId = 1;
        VniTaskInfo[] tasks = (VniTaskInfo[])get(sess, tr, key);
        // A null list becomes an empty array so getTasks and recrypt can take its length.
        current.tasks = (tasks == null) ? new VniTaskInfo[0] : tasks;
    }
}
