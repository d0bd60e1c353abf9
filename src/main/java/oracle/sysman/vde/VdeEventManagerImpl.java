/*
 * Manages events and their occurrences for the application server. It starts and exports the CORBA
 * objects for the manager and the occurrence server, hands each client request to a Vde*Cmd
 * command object, and dispatches queued operations and notifications by subtype. Node up/down
 * reporting and the row-lock helpers run inside a transaction the caller owns. Lookups, summaries
 * and threshold methods take a pooled auto-commit session and release it in finally. startService
 * must run before exportServices, which wraps the occurrence server that startService creates.
 */
package oracle.sysman.vde;

import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;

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
import oracle.sysman.vdg.VdgAgentGatewayImpl;
import oracle.sysman.vdiBaseComps.VdiAddress;
import oracle.sysman.vdiBaseComps.VdiAddressedNotification;
import oracle.sysman.vdiBaseComps.VdiInvalidNameException;
import oracle.sysman.vdiBaseComps.VdiInvalidUserException;
import oracle.sysman.vdiBaseComps.VdiLocalOperation;
import oracle.sysman.vdiBaseComps.VdiManagerImpl;
import oracle.sysman.vdiBaseComps.VdiMasAgentObjectImpl;
import oracle.sysman.vdiBaseComps.VdiMasObjectWithACLImpl;
import oracle.sysman.vdiBaseComps.VdiMasServer;
import oracle.sysman.vdiBaseComps.VdiNameValuePair;
import oracle.sysman.vdiBaseComps.VdiNotificationException;
import oracle.sysman.vdiBaseComps.VdiObjectExecID;
import oracle.sysman.vdiBaseComps.VdiObjectID;
import oracle.sysman.vdiBaseComps.VdiObjectInstID;
import oracle.sysman.vdiBaseComps.VdiOperation;
import oracle.sysman.vdm.VdmNotificationManager;
import oracle.sysman.vdn.VdnException;
import oracle.sysman.vdn.VdnTarget;
import oracle.sysman.vdn.VdnTargetState;
import oracle.sysman.vdp.VdpPingServiceImpl;
import oracle.sysman.vdu.VduEMOID;
import oracle.sysman.vxa.VxaAppServer;
import oracle.sysman.vxa.VxaServiceStatus;
import oracle.sysman.vxa.VxaServiceStatusSeqHolder;
import oracle.sysman.vxa.VxaStartupException;
import oracle.sysman.vxx.VxxInvalidOEMKeyException;
import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.VxxSecurityException;
import oracle.sysman.vxx.vxxo.VxxoName;
import oracle.sysman.vxx.vxxo.VxxoNameNotFoundException;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * The event manager of the OMS ("vde", exported as "VDE"). Its operations run the Vde*Cmd
 * commands; the queued operations of events run by subtype (the Vde constants: "1" register and
 * "3" re-register on a target, "2" deregister, "5" remove a deregistered event, "10" spread a node
 * up/down, "11" a node up/down for one event, "9" check the node of a target being registered);
 * agent and console notifications go to VdeAgentNotificationCmd, VdeNodeUpDownNotificationCmd and
 * VdeUINotificationCmd. Summaries come from VdeEventImpl.sqlList through the privilege view for
 * users other than super users.
 */
public class VdeEventManagerImpl extends VdiManagerImpl implements VdeEventManagerOperations
{
    /**
     * Shared empty bind list, used by summary when a super user's query takes no parameters.
     */
    static final String[] EMPTY_STRING_LIST = new String[0];

    /** Notification types of agent notifications about node up (302) and down (303). */
    static final int NODE_UP = 302;
    static final int NODE_DOWN = 303;

    /**
     * The tie and the name it is registered under are kept so stopService can deregister exactly
     * what exportServices registered.
     */
    private _tie_VdeEventManager m_tieObj = null;
    private VxxoName m_vxxoName = null;
    private VdeEventRemovalHandler m_removalHandler = null;
    private VdeEventOccurrenceServerImpl m_occurrenceServer = null;
    private _tie_VdeEventOccurrenceServer m_occurrenceServerTie = null;

    public VdeEventManagerImpl()
    {
    }

    protected String getName()
    {
        return "vde";
    }

    //------------------------------------------------ the service

    public boolean startService() throws VxaStartupException
    {
        // The base service starts first. The removal handler and the occurrence server are built
        // even when it reports false, and its result is returned only afterwards.
        boolean started = super.startService();
        m_removalHandler = new VdeEventRemovalHandler(this);
        m_occurrenceServer = new VdeEventOccurrenceServerImpl();
        // The occurrence server shares this manager's session service and calls back into this
        // manager.
        m_occurrenceServer.setSessionService(sessionService);
        m_occurrenceServer.setManager(this);
        return started;
    }

    public boolean exportServices()
    {
        try
        {
            m_occurrenceServerTie = new _tie_VdeEventOccurrenceServer(m_occurrenceServer);
            // The occurrence server is registered without a name; clients reach its tie through
            // getEventOccurrenceServer.
            VxaAppServer.ORB().register(m_occurrenceServerTie);
            m_tieObj = new _tie_VdeEventManager(this);
            // The manager is registered under "VDE", and the returned name is kept for
            // stopService.
            m_vxxoName = VxaAppServer.ORB().register("VDE", m_tieObj);
            return true;
        }
        catch (Exception e)
        {
            // Any failure while registering is traced and reported as a failed export.
            VxxtTRACE.out(e);
            return false;
        }
    }

    public void stopService()
    {
        if (m_vxxoName != null)
        {
            try
            {
                // A name the ORB no longer knows is ignored, so the base stopService still runs.
                VxaAppServer.ORB().deregister(m_vxxoName, m_tieObj);
            }
            catch (VxxoNameNotFoundException e)
            {
            }
            // Cleared so that a second stopService skips deregistration.
            m_vxxoName = null;
        }
        super.stopService();
    }

    public boolean status(Locale locale, VxaServiceStatusSeqHolder serviceStatus)
    {
        // No detail entries are given, and the service always reports itself healthy.
        serviceStatus.value = new VxaServiceStatus[0];
        return true;
    }

    public String displayableName(Locale locale)
    {
        return "vde";
    }

    //------------------------------------------------ services the commands use

    public VdpPingServiceImpl getPingService()
    {
        // The service is looked up by name on each call, and the cast fails if a service of
        // another type is registered under that name.
        return (VdpPingServiceImpl)myAppServer.getReference("vdp");
    }

    public VdgAgentGatewayImpl getAgentGateway()
    {
        return (VdgAgentGatewayImpl)myAppServer.getReference("vdgGateway");
    }

    public VdmNotificationManager getNotificationManager()
    {
        return (VdmNotificationManager)myAppServer.getReference("vdm");
    }

    VdeEventRemovalHandler getEventRemovalHandler()
    {
        return m_removalHandler;
    }

    public VduEMOID getUserOID(VxxOEMKey key) throws VxxSecurityException
    {
        try
        {
            // An invalid key and a lost connection both become VxxSecurityException with code 0,
            // keeping the original reason.
            return sessionService.getPrincipalForOEMKey(key);
        }
        catch (VxxInvalidOEMKeyException e)
        {
            throw new VxxSecurityException(0, e.reason);
        }
        catch (VdbLostConnectionException e)
        {
            throw new VxxSecurityException(0, e.reason);
        }
    }

    /**
     * Whether the session's user holds at least roleType on the event. An unknown user or event
     * and a failed lookup all count as no.
     */
    public boolean isAuthorized(VxxOEMKey key, VduEMOID event, String roleType)
    {
        try
        {
            return VdiMasObjectWithACLImpl.isAuthorized(myAppServer, key, roleType, event);
        }
        catch (Exception e)
        {
            // Failures are traced at level 3 and then denied.
            VxxtTRACE.out("VdeEventManagerImpl.isAuthorized " + event + ": " + e, 3);
            return false;
        }
    }

    /** Whether the user (an OEM_USER object id) holds at least roleType on the event. */
    public boolean isAuthorized(VduEMOID user, VduEMOID event, String roleType)
    {
        try
        {
            return VdiMasObjectWithACLImpl.isAuthorized(myAppServer, user, roleType, event);
        }
        catch (Exception e)
        {
            VxxtTRACE.out("VdeEventManagerImpl.isAuthorized " + user + " on " + event + ": " + e, 3);
            return false;
        }
    }

    /**
     * The users to notify about the event: each user with a permission on it whose notification
     * state for it is set (or, with all, every user with a permission).
     */
    public VdiAddress[] getAddresses(VdbTransactionSession sess, VdbReadWriteTransaction tr,
                                     VduEMOID event, boolean all)
        throws VdbSQLException, VdbLostConnectionException, VdbTransactionException
    {
        // The final false is passed unchanged to the shared address lookup in
        // VdiMasAgentObjectImpl.
        return VdiMasAgentObjectImpl.notificationAddresses(sess, tr, event, all, false);
    }

    /** As above, for a notification of the given subtype. */
    public VdiAddress[] getAddresses(VdbTransactionSession sess, VdbReadWriteTransaction tr,
                                     VduEMOID event, boolean all, int subtype)
        throws VdbSQLException, VdbLostConnectionException, VdbTransactionException
    {
        // The subtype is not consulted, so the result is the same as the four-argument form.
        return getAddresses(sess, tr, event, all);
    }

    /** The users who hold one of the permissions on the event. */
    public String[] getUsersWithPermission(VduEMOID event, String[] permissions)
    {
        VdbAutoCommitSession s = null;
        VdbStatement stmt = null;
        Vector v = new Vector();
        try
        {
            // Runs outside any caller transaction on a pooled auto-commit session, which is
            // released in finally.
            s = sessionService.getAutoCommitSession();
            stmt = s.createStatement(PRIVILEGES_SQL);
            // Bound in the order of the query's placeholders: object name, type, then owner, each
            // compared without regard to case.
            stmt.bindParameter(event.getName());
            stmt.bindParameter(event.getType());
            stmt.bindParameter(event.getOwner());
            VdbResultSet rs = s.executeQuery(stmt);
            while (rs.next())
            {
                String privilege = rs.getString(rs.findColumn("PRIVILEGE"));
                // Privileges match permission names without regard to case. A user is added once
                // for each matching row and permission entry, so the same name can appear more
                // than once.
                for (int i = 0; i < permissions.length; i++)
                    if (permissions[i].equalsIgnoreCase(privilege))
                        v.addElement(rs.getString(rs.findColumn("USERNAME")));
            }
        }
        catch (Exception e)
        {
            // A failure is traced, and the users gathered before it are still returned.
            VxxtTRACE.out(e);
        }
        finally
        {
            Vdb.forceStatementClose(stmt);
            if (s != null)
                sessionService.releaseSession(s);
        }
        return vecToStrArray(v);
    }

    /** Each user's privilege on an object (object name, type, owner). */
    private static final String PRIVILEGES_SQL =
        " SELECT usr.principal_name \"USERNAME\", "
        + " NVL(priv.privilege_string,'NONE') \"PRIVILEGE\" "
        + " FROM SMP_VDU_PRINCIPALS_TABLE usr, SMP_VDU_OBJECTS_TABLE objs, SMP_VDU_PRIVILEGE_TABLE priv "
        + " WHERE upper(objs.object_name) = upper(?) AND upper(objs.type) = upper(?) "
        + " AND upper(objs.owner) = upper(?) AND priv.principal_oid = usr.principal_id "
        + " AND priv.object_oid = objs.object_id ";

    /** The event (owner and id) an occurrence belongs to. */
    public VduEMOID getEventForOccurrence(String occurrenceId, VdbTransactionSession sess,
                                         VdbReadWriteTransaction tr)
        throws VdbSQLException, VdbLostConnectionException, VdbTransactionException,
               VdeEventNotExistsException
    {
        VdbStatement stmt = null;
        try
        {
            // Runs in the caller's transaction, so the lookup also sees that transaction's
            // uncommitted rows.
            stmt = sess.createStatement(VdeEventImpl.sqlList.getSQLItem("GetEventForOccurrence").getStatement());
            // A non-numeric occurrence id throws NumberFormatException straight to the caller.
            stmt.bindParameter(Integer.parseInt(occurrenceId));
            VdbResultSet rs = tr.executeQuery(stmt);
            if (!rs.next())
                throw new VdeEventNotExistsException();
            // Column 1 becomes the owner and column 2 the id, the same argument order getIDs uses
            // for VduEMOID.
            return new VduEMOID("EVENT", rs.getString(1), rs.getString(2));
        }
        finally
        {
            Vdb.forceStatementClose(stmt);
        }
    }

    /** The events (as "name|owner") that use the fixit job on the target. */
    public String[] isFixitJobInUse(int jobID, VdnTarget target)
    {
        VdbAutoCommitSession s = null;
        VdbStatement stmt = null;
        Vector v = new Vector();
        try
        {
            s = sessionService.getAutoCommitSession();
            // Binds target name, target type, then the job id.
            stmt = s.createStatement(VdeEventImpl.sqlList.getSQLItem("IsFixitJobInUse2").getStatement());
            stmt.bindParameter(target.name);
            stmt.bindParameter(target.type);
            stmt.bindParameter(jobID);
            VdbResultSet rs = s.executeQuery(stmt);
            // Each row becomes the two columns joined by a bar; columns ev1 and admin give
            // "ev1|admin".
            while (rs.next())
                v.addElement(rs.getString(1) + "|" + rs.getString(2));
        }
        catch (Exception e)
        {
            // A failure is traced and yields the rows read so far, possibly none.
            VxxtTRACE.out(e);
        }
        finally
        {
            Vdb.forceStatementClose(stmt);
            if (s != null)
                sessionService.releaseSession(s);
        }
        return vecToStrArray(v);
    }

    /** The id of the up/down test of the event, or -1 when it has none. */
    public int getUpdownTestId(int eventID)
    {
        VdbAutoCommitSession s = null;
        VdbStatement stmt = null;
        try
        {
            s = sessionService.getAutoCommitSession();
            stmt = s.createStatement(VdeEventImpl.sqlList.getSQLItem("GetUpdownTestID").getStatement());
            stmt.bindParameter(eventID);
            VdbResultSet rs = s.executeQuery(stmt);
            // Only the first row is used. No row and any failure both give -1, so callers cannot
            // tell them apart.
            return rs.next() ? rs.getInt(1) : -1;
        }
        catch (Exception e)
        {
            VxxtTRACE.out(e);
            return -1;
        }
        finally
        {
            Vdb.forceStatementClose(stmt);
            if (s != null)
                sessionService.releaseSession(s);
        }
    }

    /** A node went down: queue it and have its events told, in the caller's transaction. */
    public void nodeDown(String node, VdbTransactionSession sess, VdbReadWriteTransaction tr)
        throws VdbSQLException, VdbTransactionException, VdbLostConnectionException,
               oracle.sysman.vdd.VddIllegalOperationException
    {
        // "N" marks a node down and "Y" marks it up in the queue row.
        nodeUpDown(node, "N", sess, tr);
    }

    /** A node that was down answers again (the ping service's reports): the same, as "Y". */
    public void nodeUp(String node, VdbTransactionSession sess, VdbReadWriteTransaction tr)
        throws VdbSQLException, VdbTransactionException, VdbLostConnectionException,
               oracle.sysman.vdd.VddIllegalOperationException
    {
        nodeUpDown(node, "Y", sess, tr);
    }

    private void nodeUpDown(String node, String updown, VdbTransactionSession sess,
                            VdbReadWriteTransaction tr)
        throws VdbSQLException, VdbTransactionException, VdbLostConnectionException,
               oracle.sysman.vdd.VddIllegalOperationException
    {
        // The queue row and the queued operation both go through the caller's transaction, so they
        // commit or roll back together.
        VdeNodeUpDownQueue.enqueue(node, updown, sess, tr);
        // The node is passed as both name fields of the operation. processOperation sends
        // NODE_UPDOWN_OP to VdeNodeUpDownOccurCmd.
        submitOperations(sess, tr, new VdiLocalOperation[] {
            new VdiLocalOperation(0, "EVENT", Vde.NODE_UPDOWN_OP, node, node, "DONT CARE")});
    }

    //------------------------------------------------ row locks

    private static void lock(String item, Object[] params, VdbTransactionSession sess,
                             VdbReadWriteTransaction tr)
        throws VdbSQLException, VdbTransactionException, VdbLostConnectionException
    {
        VdbStatement stmt = null;
        try
        {
            // The lock SQL is fetched by item name from the event SQL list, and old bindings are
            // cleared before the new ones are bound.
            stmt = sess.createStatement(VdeEventImpl.sqlList.getSQLItem(item).getStatement());
            stmt.clearParameters();
            for (int i = 0; i < params.length; i++)
            {
                // Integers bind as int and every other parameter is cast to String, so only those
                // two types may be passed in params.
                if (params[i] instanceof Integer)
                    stmt.bindParameter(((Integer)params[i]).intValue());
                else
                    stmt.bindParameter((String)params[i]);
            }
            // The query runs only for its row locks, and its rows are not read.
            tr.executeQuery(stmt);
        }
        finally
        {
            // Closed whether or not the query fails; the transaction itself stays open for the
            // caller.
            Vdb.forceStatementClose(stmt);
        }
    }

    static void lockOneTargetInfo(int eventID, String target, String type,
                                  VdbTransactionSession sess, VdbReadWriteTransaction tr)
        throws VdbSQLException, VdbTransactionException, VdbLostConnectionException
    {
        // The boxed id binds as an int through lock's Integer branch.
        lock("LockOneTargetInfo", new Object[] {Integer.valueOf(eventID), target, type}, sess, tr);
    }

    /**
     * Locks the state row of the event on the target. A missing row means the event was
     * deregistered (or is being), which is reported as VdeEventNotExistsException.
     */
    static void lockOneTargetState(int eventID, String target, String type,
                                   VdbTransactionSession sess, VdbReadWriteTransaction tr)
        throws VdbSQLException, VdbTransactionException, VdbLostConnectionException,
               VdeEventNotExistsException
    {
        VdbStatement stmt = null;
        try
        {
            stmt = sess.createStatement(VdeEventImpl.sqlList.getSQLItem("LockOneTargetState").getStatement());
            stmt.clearParameters();
            stmt.bindParameter(eventID);
            stmt.bindParameter(target);
            stmt.bindParameter(type);
            // The same query both locks the row and proves that it exists.
            VdbResultSet rs = tr.executeQuery(stmt);
            if (!rs.next())
                throw new VdeEventNotExistsException();
        }
        finally
        {
            Vdb.forceStatementClose(stmt);
        }
    }

    static void lockAllTargetInfo(int eventID, VdbTransactionSession sess, VdbReadWriteTransaction tr)
        throws VdbSQLException, VdbTransactionException, VdbLostConnectionException
    {
        // Locks every target row of the event in one statement, within the caller's transaction.
        lock("LockAllTargetInfo", new Object[] {Integer.valueOf(eventID)}, sess, tr);
    }

    static void lockOneEventOccurrence(int occurrenceID, VdbTransactionSession sess,
                                       VdbReadWriteTransaction tr)
        throws VdbSQLException, VdbTransactionException, VdbLostConnectionException
    {
        VdbStatement stmt = null;
        try
        {
            // Uses the occurrence SQL list rather than the event list.
            stmt = sess.createStatement(VdeEventOccurrenceImpl.sqlList
                    .getSQLItem("LockOneEventOccurrence").getStatement());
            stmt.bindParameter(occurrenceID);
            // The result is not read; only the lock is wanted.
            tr.executeQuery(stmt);
        }
        finally
        {
            Vdb.forceStatementClose(stmt);
        }
    }

    //------------------------------------------------ queued operations and notifications

    protected boolean processOperation(VdbTransactionSession s, VdbReadWriteTransaction t,
                                       VdiOperation op)
        throws VdbSQLException, VdbLostConnectionException, VdbTransactionException
    {
        String subType = op.getSubType();
        // Register and modify share one command. The checks run in order and the first matching
        // subtype wins.
        if (Vde.REGISTER_EVENT_OP.equals(subType) || Vde.MODIFY_EVENT_OP.equals(subType))
            return new VdeRegisterEventTargetCmd(s, t, op, this).execute();
        if (Vde.DEREGISTER_EVENT_OP.equals(subType))
            return new VdeDeRegisterEventTargetCmd(s, t, op, this).execute();
        if (Vde.TRY_REMOVE_EVENT_OP.equals(subType))
            return new VdeTryRemoveEventCmd(s, t, op, this).execute();
        if (Vde.NODE_UPDOWN_OP.equals(subType))
            return new VdeNodeUpDownOccurCmd(s, t, op, this).execute();
        if (Vde.EVENT_UPDOWN_OP.equals(subType))
            return new VdeNodeUpDownOperationCmd(s, t, op, this).execute();
        if (Vde.CHECK_NODE_UPDOWN_OP.equals(subType))
            return new VdeCheckNodeUpDownCmd(s, t, op, this).execute();
        // An unknown subtype is traced at level 16 and the operation is reported as not processed.
        VxxtTRACE.out("VdeEventManagerImpl: unknown operation subtype " + subType, 16);
        return false;
    }

    protected VdiAddressedNotification processNotification(VdbTransactionSession s,
            VdbReadWriteTransaction t, VdiAddressedNotification notification)
        throws VdiNotificationException, VdbSQLException, VdbLostConnectionException,
               VdbTransactionException
    {
        // All are of type 2. Node up/down (VdeNodeUpDownOperationCmd) by their subtype 302/303;
        // the commands that address their notifications (acknowledge, assign, move to history,
        // deregister ...) send them on as they are; the agents' test results (the gateway's
        // VdgEventCallback) carry "test_results"; the status notifications without addresses
        // (registration, VdeCheckNodeUpDownCmd) are addressed by their "owner" attribute.
        int subtype = notification.notification.subtype;
        // Node up/down is tested first, so a 302 or 303 goes to its command even when it already
        // carries addresses.
        if (subtype == NODE_UP || subtype == NODE_DOWN)
            return new VdeNodeUpDownNotificationCmd(s, t, notification, this).execute();
        // A notification its sender has already addressed is returned unchanged.
        if (notification.addresses != null && notification.addresses.length > 0)
            return notification;
        VdiNameValuePair[] attrs = notification.notification.attrs;
        // The null check sits in the loop condition, so a notification with no attributes falls
        // through to the UI command.
        for (int i = 0; attrs != null && i < attrs.length; i++)
            if ("test_results".equalsIgnoreCase(attrs[i].name))
                return new VdeAgentNotificationCmd(s, t, notification, this).execute();
        // The default when there is no test_results attribute; the UI command does the addressing.
        return new VdeUINotificationCmd(s, t, notification, this).execute();
    }

    //------------------------------------------------ removal

    public void removeActiveEvents(VxxOEMKey key, VdiObjectInstID[] elist)
        throws VxxSecurityException, VdbSQLException, VdbLostConnectionException,
               VdeIncompleteRemovalException, VdeInternalException, VdeOccurrenceExistsException
    {
        // Non-forced removal, so VdeOccurrenceExistsException from the command reaches the caller.
        new VdeRemoveActiveEventsCmd(elist, key, getDomain(), this, false).execute();
    }

    public void forceRemoveActiveEvents(VxxOEMKey key, VdiObjectInstID[] elist)
        throws VxxSecurityException, VdbSQLException, VdbLostConnectionException,
               VdeIncompleteRemovalException, VdeInternalException
    {
        try
        {
            // Forced removal passes true. An occurrence exception that still arises is rethrown as
            // VdeInternalException, the only form this method's signature allows.
            new VdeRemoveActiveEventsCmd(elist, key, getDomain(), this, true).execute();
        }
        catch (VdeOccurrenceExistsException e)
        {
            throw new VdeInternalException(e.toString());
        }
    }

    public void removeActiveEventsAgainstAllTargets(VxxOEMKey key, String[] eventNames)
        throws VxxSecurityException, VdbSQLException, VdbLostConnectionException,
               VdeIncompleteRemovalException, VdeInternalException, VdeOccurrenceExistsException
    {
        // Same split as removeActiveEvents, but by event name across all targets.
        new VdeRemActEvtAgainstAllTargetsCmd(eventNames, key, getDomain(), this, false).execute();
    }

    public void forceRemoveActiveEventsAgainstAllTargets(VxxOEMKey key, String[] eventNames)
        throws VxxSecurityException, VdbSQLException, VdbLostConnectionException,
               VdeIncompleteRemovalException, VdeInternalException
    {
        try
        {
            // Forced form; an occurrence exception is converted exactly as in
            // forceRemoveActiveEvents.
            new VdeRemActEvtAgainstAllTargetsCmd(eventNames, key, getDomain(), this, true).execute();
        }
        catch (VdeOccurrenceExistsException e)
        {
            throw new VdeInternalException(e.toString());
        }
    }

    public void removeEventLibraries(VxxOEMKey key, VdiObjectID[] elist)
        throws VxxSecurityException, VdbSQLException, VdbLostConnectionException,
               VdeIncompleteRemovalException, VdeInternalException
    {
        // This method and the four after it each hand the caller's key and this manager to one
        // command and run it.
        new VdeRemoveLibrariesInBulkCmd(elist, key, this).execute();
    }

    public void clearHistory(VxxOEMKey key, VdiObjectExecID[] ieList)
        throws VxxSecurityException, VdbSQLException, VdbLostConnectionException,
               VdeIncompleteRemovalException, VdeInternalException
    {
        new VdeClearHistorySubsetCmd(key, ieList, this).execute();
    }

    public void clearAllHistory(VxxOEMKey key)
        throws VxxSecurityException, VdbSQLException, VdbLostConnectionException,
               VdeIncompleteRemovalException, VdeInternalException
    {
        new VdeClearHistoryCmd(key, this).execute();
    }

    public void moveEventOccurrencesToHistory(VxxOEMKey key, int[] ids)
        throws VxxSecurityException, VdbSQLException, VdbLostConnectionException,
               VdeIncompleteMoveToHistoryException, VdeInternalException
    {
        new VdeMoveToHistoryCmd(ids, key, this).execute();
    }

    public void assignEventOccurrences(VxxOEMKey key, VdiObjectExecID[] ieList, String serviceProviderNetUserName)
        throws VxxSecurityException, VdbSQLException, VdbLostConnectionException,
               VdeIncompleteAssignmentException, VdeInternalException
    {
        new VdeAssignOccurrencesCmd(key, ieList, serviceProviderNetUserName, this).execute();
    }

    public void acknowledgeEventOccurrences(VxxOEMKey key, VdiObjectExecID[] ids)
        throws VxxSecurityException, VdbSQLException, VdbLostConnectionException,
               VdeIncompleteAckException, VdeInternalException
    {
        new VdeAcknowledgeOccurrencesCmd(key, ids, this).execute();
    }

    //------------------------------------------------ summaries

    /** Runs a summary: a super user reads the event table, others the privilege view. */
    private VdbCachedResultSet summary(VxxOEMKey key, String sql)
        throws VxxSecurityException, VdbSQLException, VdbLostConnectionException
    {
        // The key is checked before the super-user lookup and before any session is taken.
        checkKey(key);
        boolean su;
        try
        {
            // An invalid key found here becomes VxxSecurityException with code 0.
            su = sessionService.isSuperUser(key);
        }
        catch (VxxInvalidOEMKeyException e)
        {
            throw new VxxSecurityException(0, e.reason);
        }
        // Fills the first %s with the table and the next with the filter clause. For a super user,
        // "SELECT ... FROM %s WHERE %s" receives suTable and crsSuperUserClause.
        String filled = sql.replaceFirst("%s", su ? VdeEventSQLList.suTable : VdeEventSQLList.userTable)
                           .replaceFirst("%s", su ? VdeEventSQLList.crsSuperUserClause
                                                  : VdeEventSQLList.crsUserClause.replace("?", "?"));
        // Only the user form binds a value, the caller's user name; the super-user form binds
        // none.
        String[] binds = su ? EMPTY_STRING_LIST : new String[] {key.username};
        // Taken after the key checks, so a rejected key never holds a session. It is released in
        // finally even when the query or registration fails.
        VdbAutoCommitSession s = sessionService.getAutoCommitSession();
        try
        {
            VdbCachedResultSet rs = s.executeCachedQueryWithBinds(filled, binds);
            try
            {
                // Registered under the caller's key; an invalid key here also becomes
                // VxxSecurityException.
                registerResource(key, rs);
            }
            catch (VxxInvalidOEMKeyException e)
            {
                throw new VxxSecurityException(0, e.reason);
            }
            return rs;
        }
        finally
        {
            sessionService.releaseSession(s);
        }
    }

    private static String sql(String item)
    {
        // Looks up SQL text by item name in the event SQL list; the occurrence summaries use the
        // occurrence list instead.
        return VdeEventImpl.sqlList.getSQLItem(item).getStatement();
    }

    public VdbCachedResultSet getEventOccurrenceSummary(VxxOEMKey key)
        throws VxxSecurityException, VdbSQLException, VdbLostConnectionException
    {
        return summary(key, VdeEventOccurrenceImpl.sqlList.getSQLItem("GetEventOccurrenceSummary").getStatement());
    }

    public VdbCachedResultSet getEventOccurrenceSummaryForConsole(VxxOEMKey key)
        throws VxxSecurityException, VdbSQLException, VdbLostConnectionException
    {
        // The console form returns the same summary as the plain form.
        return getEventOccurrenceSummary(key);
    }

    public VdbCachedResultSet getEventHistorySummary(VxxOEMKey key)
        throws VxxSecurityException, VdbSQLException, VdbLostConnectionException
    {
        // The history SQL has one more %s than the others. The first is blanked here, leaving two
        // for summary to fill with the table and the clause.
        return summary(key, VdeEventOccurrenceImpl.sqlList.getSQLItem("GetEventHistorySummary").getStatement()
                                .replaceFirst("%s", " "));
    }

    public VdbCachedResultSet getRegisteredEventSummary(VxxOEMKey key)
        throws VxxSecurityException, VdbSQLException, VdbLostConnectionException
    {
        return summary(key, sql("GetRegisteredEventSummary"));
    }

    public VdbCachedResultSet getNormRegisteredEventSummary(VxxOEMKey key)
        throws VxxSecurityException, VdbSQLException, VdbLostConnectionException
    {
        return summary(key, sql("GetNormRegisteredEventSummary"));
    }

    public VdbCachedResultSet getEventLibraries(VxxOEMKey key)
        throws VxxSecurityException, VdbSQLException, VdbLostConnectionException
    {
        return summary(key, sql("GetEventLibrarySummary"));
    }

    public VdbCachedResultSet getAllNotificationDetails(VxxOEMKey key)
        throws VxxSecurityException, VdbSQLException, VdbLostConnectionException
    {
        // Unlike getNotificationDetails, this method checks the key first and throws when
        // registration fails.
        checkKey(key);
        VdbCachedResultSet rs = getNotificationManager().getAllNotificationDetails(2, key);
        try
        {
            registerResource(key, rs);
        }
        catch (VxxInvalidOEMKeyException e)
        {
            throw new VxxSecurityException(0, e.reason);
        }
        return rs;
    }

    /** The delivery details of one event occurrence. */
    public VdbCachedResultSet getNotificationDetails(VxxOEMKey key, VdiObjectExecID id)
        throws VdbSQLException, VdbLostConnectionException
    {
        // No key check here, and a registration failure is only traced, so the result set is then
        // returned unregistered.
        VdbCachedResultSet rs = getNotificationManager().getNotificationDetails(2, key, id);
        try
        {
            registerResource(key, rs);
        }
        catch (VxxInvalidOEMKeyException e)
        {
            VxxtTRACE.out(e);
        }
        return rs;
    }

    public void releaseNotificationDetails(VdbCachedResultSet crs)
    {
        // Each release method passes only the result set on; the key argument is not used.
        releaseResource(crs);
    }

    public void releaseEventOccurrenceSummary(VxxOEMKey key, VdbCachedResultSet obs)
    {
        releaseResource(obs);
    }

    public void releaseEventOccurrenceSummaryForConsole(VxxOEMKey key, VdbCachedResultSet obs)
    {
        releaseResource(obs);
    }

    public void releaseEventHistorySummary(VxxOEMKey key, VdbCachedResultSet obs)
    {
        releaseResource(obs);
    }

    public void releaseRegisteredEventSummary(VxxOEMKey key, VdbCachedResultSet obs)
    {
        releaseResource(obs);
    }

    public void releaseNormRegisteredEventSummary(VxxOEMKey key, VdbCachedResultSet obs)
    {
        releaseResource(obs);
    }

    public void releaseEventLibraries(VxxOEMKey key, VdbCachedResultSet obs)
    {
        releaseResource(obs);
    }

    public void releaseNotificationDetails(VxxOEMKey key, VdbCachedResultSet obs)
    {
        releaseResource(obs);
    }

    //------------------------------------------------ lookups

    public VdiObjectID[] getIDs(VxxOEMKey key, String eventName, String ownerName)
        throws VxxSecurityException, VdiInvalidNameException, VdiInvalidUserException,
               VdbSQLException, VdbLostConnectionException
    {
        // Checked before a session is taken, so a bad key never holds one.
        checkKey(key);
        VdbAutoCommitSession s = sessionService.getAutoCommitSession();
        VdbStatement stmt = null;
        Vector v = new Vector();
        try
        {
            stmt = s.createStatement(sql("GetIDs"));
            stmt.bindParameter(eventName);
            stmt.bindParameter(ownerName);
            VdbResultSet rs = s.executeQuery(stmt);
            while (rs.next())
            {
                String id = rs.getString(1);
                // An id is kept only if the caller holds VIEW on it; isAuthorized turns lookup
                // failures into false.
                if (isAuthorized(key, new VduEMOID("EVENT", ownerName, id), "VIEW"))
                    v.addElement(new VdiObjectID(id, ownerName));
            }
        }
        finally
        {
            Vdb.forceStatementClose(stmt);
            sessionService.releaseSession(s);
        }
        // No rows and no viewable rows both report the name as invalid.
        if (v.size() == 0)
            throw new VdiInvalidNameException(eventName);
        VdiObjectID[] out = new VdiObjectID[v.size()];
        v.copyInto(out);
        return out;
    }

    /** The event state of each target; a target no event watches has the initial state 15. */
    public VdnTargetState[] getTargetEventStates(VxxOEMKey key, VdnTarget[] targets)
        throws VdbSQLException, VdbLostConnectionException, VdnException, VxxSecurityException
    {
        checkKey(key);
        VdnTargetState[] states = new VdnTargetState[targets.length];
        for (int i = 0; i < targets.length; i++)
        {
            int state;
            try
            {
                // Only a target with no state rows maps to 15. Any other failure aborts the whole
                // call, with no partial array.
                state = getTargetEventState(targets[i]);
            }
            catch (VdeTargetNotRegisteredException e)
            {
                state = 15;
            }
            states[i] = new VdnTargetState(targets[i], state);
        }
        return states;
    }

    /** The most severe state the events registered on the target report. */
    public int getTargetEventState(VdnTarget target)
        throws VdeTargetNotRegisteredException, VdbSQLException, VdbLostConnectionException
    {
        VdbAutoCommitSession s = sessionService.getAutoCommitSession();
        VdbStatement stmt = null;
        try
        {
            // Opens its own auto-commit session, so the states of a batch in getTargetEventStates
            // come from separate queries.
            stmt = s.createStatement("SELECT MAX(agent_severity) FROM smp_vde_event_target_state "
                                     + "WHERE target_name = ? AND target_type = ?");
            stmt.bindParameter(target.name);
            stmt.bindParameter(target.type);
            VdbResultSet rs = s.executeQuery(stmt);
            // MAX over no rows still gives one row, holding NULL, hence the null test; either way
            // the target counts as not registered.
            if (!rs.next() || rs.getString(1) == null)
                throw new VdeTargetNotRegisteredException();
            // For rows with severities 5 and 15 the result is 15.
            return rs.getInt(1);
        }
        finally
        {
            Vdb.forceStatementClose(stmt);
            sessionService.releaseSession(s);
        }
    }

    public VdeEventOccurrenceServer getEventOccurrenceServer()
    {
        // Returns the tie built in exportServices, so it is null before that has run.
        return m_occurrenceServerTie;
    }

    /**
     * Whether the user has acknowledged the event on the target; an event not registered there
     * reads as acknowledged.
     */
    public boolean isAcknowledged(VxxOEMKey key, VdiObjectInstID iiDObj, String actionExecutor)
        throws VdbSQLException, VdbLostConnectionException, VxxSecurityException,
               VdeNoSuchEventOrUserException
    {
        checkKey(key);
        VdbAutoCommitSession s = sessionService.getAutoCommitSession();
        VdbStatement stmt = null;
        try
        {
            // A non-numeric event name is caught below and reported as no such event or user.
            int id = Integer.parseInt(iiDObj.name);
            stmt = s.createStatement(sql("IsAcknowledgedStep1"));
            stmt.bindParameter(id);
            stmt.bindParameter(iiDObj.target.name);
            stmt.bindParameter(iiDObj.target.type);
            stmt.bindParameter(actionExecutor);
            // Step 1: a row matching this executor means acknowledged.
            if (s.executeQuery(stmt).next())
                return true;
            // Closed before stmt is reassigned, because finally only closes the last statement.
            Vdb.forceStatementClose(stmt);
            stmt = s.createStatement(sql("IsAcknowledgedStep2"));
            stmt.bindParameter(id);
            stmt.bindParameter(iiDObj.target.name);
            stmt.bindParameter(iiDObj.target.type);
            VdbResultSet rs = s.executeQuery(stmt);
            // Step 2 drops the executor. A row means registered but not acknowledged, giving
            // false; no row throws.
            if (!rs.next())
                throw new VdeNoSuchEventOrUserException();
            return false;
        }
        catch (NumberFormatException e)
        {
            throw new VdeNoSuchEventOrUserException();
        }
        finally
        {
            Vdb.forceStatementClose(stmt);
            sessionService.releaseSession(s);
        }
    }

    /** The open occurrence of the named event on the target, or -1. */
    public int getOutstandingEventOccurrenceID(String eventName, String targetName, String actionExecutor)
        throws VdbSQLException, VdbLostConnectionException
    {
        VdbAutoCommitSession s = sessionService.getAutoCommitSession();
        VdbStatement stmt = null;
        try
        {
            // Only occurrences with status 1 that are not marked for delete count, and the first
            // row wins.
            stmt = s.createStatement("SELECT o.event_occurrence_id FROM smp_vde_event_occurrence o, "
                    + "smp_vde_event e WHERE e.id = o.event_id AND e.name = ? AND o.target_name = ? "
                    + "AND o.status = 1 AND o.markedForDelete = 0");
            stmt.bindParameter(eventName);
            stmt.bindParameter(targetName);
            VdbResultSet rs = s.executeQuery(stmt);
            return rs.next() ? rs.getInt(1) : -1;
        }
        finally
        {
            Vdb.forceStatementClose(stmt);
            sessionService.releaseSession(s);
        }
    }

    /**
     * Tests were taken off an event: the open occurrence's details of those tests are cleared
     * (severity 15) and, when no other test of the occurrence still reports, the occurrence is
     * cleared and closed with a log entry by the event's owner.
     */
    void updateOccurrenceForDelete(VdbTransactionSession sess, VdbReadWriteTransaction tr,
                                   Vector deletedTests, String target, String targetType,
                                   String node, String owner, int eventId, int occID,
                                   int occStatus, int occSeverity, boolean notify)
        throws VdbSQLException, VdbLostConnectionException, VdbTransactionException
    {
        // Message 1530 of the Vd bundle serves both as the detail text and as the log entry text.
        String msg = oracle.sysman.emSDK.common.nls.MessageBundle.getMessageBundle("Vd")
            .getMessage("1530", false);
        StringBuffer tests = new StringBuffer();
        for (int i = 0; i < deletedTests.size(); i++)
            tests.append(i == 0 ? "" : ",").append(Integer.parseInt((String)deletedTests.elementAt(i)));
        VdbStatement stmt = null;
        try
        {
            stmt = sess.createStatement("UPDATE smp_vde_event_occur_details SET severity = 15, "
                    + "occur_date = SYSDATE, message = ? WHERE event_occurrence_id = ? "
                    + "AND event_test_id IN (" + tests + ")");
            stmt.bindParameter(msg);
            stmt.bindParameter(occID);
            // Runs in the caller's transaction, like every statement here.
            tr.executeDML(stmt);
            Vdb.forceStatementClose(stmt);
            stmt = sess.createStatement("SELECT COUNT(*) FROM smp_vde_event_occur_details "
                    + "WHERE event_occurrence_id = ? AND severity != 15");
            stmt.bindParameter(occID);
            VdbResultSet rs = tr.executeQuery(stmt);
            // Any detail whose severity is not 15 keeps the occurrence open, and the method
            // returns early.
            boolean stillReporting = rs.next() && rs.getInt(1) > 0;
            Vdb.forceStatementClose(stmt);
            if (stillReporting)
                return;
            // All details are cleared, so the occurrence itself gets severity 15 and status 0.
            stmt = sess.createStatement("UPDATE smp_vde_event_occurrence SET severity = 15, status = 0 "
                    + "WHERE event_occurrence_id = ?");
            stmt.bindParameter(occID);
            tr.executeDML(stmt);
            Vdb.forceStatementClose(stmt);
            // The log entry records the current GMT time and its time zone, with the event owner
            // as its author.
            oracle.sysman.vxx.VxxTimeStamp now = oracle.sysman.vxx.vxxx.VxxxDate.getCurrentGMTTimeStamp();
            stmt = sess.createStatement(VdeEventOccurrenceImpl.sqlList.getSQLItem("InsertLogEntry").getStatement());
            stmt.bindParameter(occID);
            stmt.bindParameter(msg);
            stmt.bindParameter(owner);
            // java.sql.Timestamp reads now.TimeStamp as milliseconds since the epoch.
            stmt.bindParameter(new java.sql.Timestamp(now.TimeStamp));
            stmt.bindParameter(now.TimeZone);
            tr.executeDML(stmt);
        }
        finally
        {
            Vdb.forceStatementClose(stmt);
        }
    }

    //------------------------------------------------ diagnostic thresholds

    private static final String SELECT_THRESHOLDS =
        "SELECT state, event_id, test_id, warning_threshold, alert_threshold, comp_operation "
        + "FROM SMP_VDE_METRIC_THRESHOLDS WHERE metric_id = ? AND datasource IN (?, '*') "
        + "AND lower(target_name) = lower(?) AND lower(target_type) = lower(?)";

    /** The thresholds set on each metric (metric, data source, target). */
    public VdeDiagMetric[] getThresholds(VxxOEMKey key, VdeDiagMetric[] primaryKeys)
        throws VxxSecurityException, VdbSQLException, VdbLostConnectionException,
               VdbTransactionException, VdeInternalException
    {
        checkKey(key);
        VdbAutoCommitSession s = sessionService.getAutoCommitSession();
        VdbStatement stmt = null;
        try
        {
            // One statement is reused for all metrics, with parameters cleared each time. It also
            // matches rows whose datasource is '*', and compares target name and type without
            // regard to case.
            stmt = s.createStatement(SELECT_THRESHOLDS);
            VdeDiagMetric[] out = new VdeDiagMetric[primaryKeys.length];
            for (int i = 0; i < primaryKeys.length; i++)
            {
                VdeDiagMetric m = primaryKeys[i];
                stmt.clearParameters();
                stmt.bindParameter(m.strMetricID);
                stmt.bindParameter(m.strDataSource);
                stmt.bindParameter(m.strTarget);
                stmt.bindParameter(m.strTargetType);
                VdbResultSet rs = s.executeQuery(stmt);
                Vector v = new Vector();
                while (rs.next())
                {
                    VdeDiagThreshold t = new VdeDiagThreshold();
                    t.nState = rs.getInt(1);
                    t.nEventID = rs.getInt(2);
                    t.nEventTestID = rs.getInt(3);
                    // Warning and alert are read as strings; state, event, test and operator are
                    // read as ints.
                    t.nWarning = rs.getString(4);
                    t.nAlert = rs.getString(5);
                    t.nOperator = rs.getInt(6);
                    // The event owner is not in this query and is left empty; getEventInfo gives
                    // name and owner by event id.
                    t.strEventOwner = "";
                    v.addElement(t);
                }
                VdeDiagThreshold[] ts = new VdeDiagThreshold[v.size()];
                v.copyInto(ts);
                // The output keeps the input order: entry i holds metric i's keys and its
                // thresholds, possibly none.
                out[i] = new VdeDiagMetric(m.strMetricID, m.strDataSource, m.strTarget, m.strTargetType, ts);
            }
            return out;
        }
        finally
        {
            Vdb.forceStatementClose(stmt);
            sessionService.releaseSession(s);
        }
    }

    /** Removes the chart-only threshold (one of no event) of the metric. */
    public boolean removeChartThreshold(VxxOEMKey key, VdeDiagMetric m)
        throws VxxSecurityException, VdbSQLException, VdbLostConnectionException,
               VdbTransactionException, VdeInternalException
    {
        checkKey(key);
        VdbAutoCommitSession s = sessionService.getAutoCommitSession();
        VdbStatement stmt = null;
        try
        {
            // Only rows with event_id 0 are deleted. The datasource must match exactly, so '*'
            // rows stay unless '*' is passed.
            stmt = s.createStatement("DELETE FROM SMP_VDE_METRIC_THRESHOLDS WHERE metric_id = ? "
                    + "AND datasource = ? AND lower(target_name) = lower(?) "
                    + "AND lower(target_type) = lower(?) AND event_id = 0");
            stmt.bindParameter(m.strMetricID);
            stmt.bindParameter(m.strDataSource);
            stmt.bindParameter(m.strTarget);
            stmt.bindParameter(m.strTargetType);
            // True if at least one row was deleted.
            return s.executeDML(stmt) > 0;
        }
        finally
        {
            Vdb.forceStatementClose(stmt);
            sessionService.releaseSession(s);
        }
    }

    /** Stores each threshold of the metric, updating the one already set for its event test. */
    public void setThreshold(VxxOEMKey key, VdeDiagMetric m)
        throws VxxSecurityException, VdbSQLException, VdbLostConnectionException,
               VdbTransactionException, VdeInternalException
    {
        checkKey(key);
        VdbAutoCommitSession s = sessionService.getAutoCommitSession();
        VdbStatement stmt = null;
        try
        {
            for (int i = 0; i < m.thresholds.length; i++)
            {
                VdeDiagThreshold t = m.thresholds[i];
                // Looks up an existing row by metric, state, datasource, target, type, event and
                // test.
                stmt = s.createStatement(sql("getThresholdID"));
                stmt.bindParameter(m.strMetricID);
                stmt.bindParameter(t.nState);
                stmt.bindParameter(m.strDataSource);
                stmt.bindParameter(m.strTarget);
                stmt.bindParameter(m.strTargetType);
                stmt.bindParameter(t.nEventID);
                stmt.bindParameter(t.nEventTestID);
                VdbResultSet rs = s.executeQuery(stmt);
                // Only the first match is used; -1 means there is none, which leads to an insert.
                int id = rs.next() ? rs.getInt(1) : -1;
                Vdb.forceStatementClose(stmt);
                if (id >= 0)
                {
                    stmt = s.createStatement(sql("UpdateDiagThreshold"));
                    stmt.bindParameter(t.nWarning);
                    stmt.bindParameter(t.nAlert);
                    stmt.bindParameter(t.nOperator);
                    stmt.bindParameter(t.nState);
                    stmt.bindParameter(t.nEventID);
                    stmt.bindParameter(t.nEventTestID);
                    // The id binds last, for the WHERE clause after the six new values.
                    stmt.bindParameter(id);
                }
                else
                {
                    // A new id comes from a separate query just before the insert.
                    stmt = s.createStatement(sql("getNewThresholdID"));
                    rs = s.executeQuery(stmt);
                    rs.next();
                    id = rs.getInt(1);
                    Vdb.forceStatementClose(stmt);
                    stmt = s.createStatement(sql("InsertDiagThreshold"));
                    stmt.bindParameter(id);
                    stmt.bindParameter(m.strMetricID);
                    stmt.bindParameter(m.strTarget);
                    stmt.bindParameter(m.strTargetType);
                    stmt.bindParameter(m.strDataSource);
                    stmt.bindParameter(t.nWarning);
                    stmt.bindParameter(t.nAlert);
                    stmt.bindParameter(t.nOperator);
                    stmt.bindParameter(t.nState);
                    stmt.bindParameter(t.nEventID);
                    stmt.bindParameter(t.nEventTestID);
                }
                s.executeDML(stmt);
                Vdb.forceStatementClose(stmt);
                // Nulled so that finally does not close the same statement a second time.
                stmt = null;
            }
        }
        finally
        {
            Vdb.forceStatementClose(stmt);
            sessionService.releaseSession(s);
        }
    }

    /** The name and owner of the event of each threshold. */
    public String[][] getEventInfo(VdeDiagThreshold[] primaryKeys)
        throws VxxSecurityException, VdbSQLException, VdbLostConnectionException,
               VdbTransactionException, VdeInternalException
    {
        // Takes no key; one statement is reused for every threshold.
        VdbAutoCommitSession s = sessionService.getAutoCommitSession();
        VdbStatement stmt = null;
        try
        {
            stmt = s.createStatement("SELECT name, owner FROM smp_vde_event WHERE id = ?");
            String[][] out = new String[primaryKeys.length][];
            for (int i = 0; i < primaryKeys.length; i++)
            {
                stmt.clearParameters();
                stmt.bindParameter(primaryKeys[i].nEventID);
                VdbResultSet rs = s.executeQuery(stmt);
                // An unknown event id gives {"", ""}, so the rows stay aligned with the input.
                out[i] = rs.next() ? new String[] {rs.getString(1), rs.getString(2)}
                                   : new String[] {"", ""};
            }
            return out;
        }
        finally
        {
            Vdb.forceStatementClose(stmt);
            sessionService.releaseSession(s);
        }
    }
}
