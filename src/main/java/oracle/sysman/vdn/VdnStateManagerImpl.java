package oracle.sysman.vdn;

import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Vector;

import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vdb.Vdb;
import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbParamList;
import oracle.sysman.vdb.VdbReadWriteTransaction;
import oracle.sysman.vdb.VdbResultSet;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbSQLItem;
import oracle.sysman.vdb.VdbStatement;
import oracle.sysman.vdb.VdbTransactionException;
import oracle.sysman.vdb.VdbTransactionSession;
import oracle.sysman.vde.VdeEventManagerImpl;
import oracle.sysman.vde.VdeTargetNotRegisteredException;
import oracle.sysman.vdiBaseComps.VdiAddress;
import oracle.sysman.vdiBaseComps.VdiAddressedNotification;
import oracle.sysman.vdiBaseComps.VdiManagerImpl;
import oracle.sysman.vdiBaseComps.VdiNameValuePair;
import oracle.sysman.vdiBaseComps.VdiNotification;
import oracle.sysman.vdiBaseComps.VdiNotificationException;
import oracle.sysman.vdiBaseComps.VdiOperation;
import oracle.sysman.vxa.VxaAppServer;
import oracle.sysman.vxa.VxaServiceStatus;
import oracle.sysman.vxa.VxaServiceStatusSeqHolder;
import oracle.sysman.vxa.VxaStartupException;
import oracle.sysman.vxx.VxxInvalidOEMKeyException;
import oracle.sysman.vxx.VxxLocale;
import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.VxxSecurityException;
import oracle.sysman.vxx.vxxo.VxxoName;
import oracle.sysman.vxx.vxxo.VxxoNameNotFoundException;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VdnStateManagerImpl extends VdiManagerImpl implements VdnStateManagerOperations
{

    /**
     * The tie implementation for this object
     */
    private _tie_VdnStateManager m_tieObj = null;

    /**
     * The VxxoName for this object
     * @see #exportServices()
     * @see #stopService()
     */
    private VxxoName m_vxxoName = null;

    /**
     * The reference to the Target Naming Service
     * @see #startService()
     */
    private VdnTargetNamingService m_vdn;

    /**
     * The reference to the event manager
     * @see #startService()
     */
    private VdeEventManagerImpl m_vde;

    private String m_domainName;

    private static final String INVALID     = "INVALID";
    private static final String UNKNOWN     = "UNKNOWN";
    private static final String CLEAR       = "CLEAR";
    private static final String WARNING     = "WARNING";
    private static final String ALERT       = "ALERT";
    private static final String ERROR       = "AGENT_ERROR";
    private static final String UNMONITORED = "UNMONITORED";
    private static final String NODE_DOWN   = "NODE_DOWN";
    private static final String EVENT_DOWN  = "EVENT_DOWN";

    /**
     * Synchronously retrieve the current state of the specified target.
     * @see oracle.sysman.vdn.VdnStateManagerOperations#getTargetState(VxxOEMKey, VdnTarget)
     */
    public int
    getTargetState(VxxOEMKey key, VdnTarget target) throws VxxSecurityException, VdnNotFoundException
    {
        int state;
        checkKey(key);

        // Groups have no row of their own. Their state is derived from their flattened members.
        if ("oracle_sysman_group".equals(target.type))
           state = getGroupState(key,target, false);
        else
           state = getTargetState(target, false);

        return state;
    }

    /**
     * Synchronously retrieve the current states of all targets of the specified type.
     * @see oracle.sysman.vdn.VdnStateManagerOperations#getTargetStatesByType(VxxOEMKey, String)
     */
    public VdnTargetState[]
    getTargetStatesByType(VxxOEMKey key, String targetType) throws VxxSecurityException, VdnTypeException
    {
        VdnTargetState targetStates[];
        checkKey(key);

        // Groups are computed per group rather than read from the table by type.
        if ("oracle_sysman_group".equals(targetType))
           targetStates = getGroupStates(key,false);
        else
           targetStates = getTargetStates(targetType, false);

      return targetStates;
    }

    /**
     * Synchronously retrieve the current states of all targets of a specified type, within a specified location
     * @see oracle.sysman.vdn.VdnStateManagerOperations#getTargetStatesByLocation(VxxOEMKey, String, VdnTarget, boolean)
     */
    public VdnTargetState[]
    getTargetStatesByLocation(VxxOEMKey key, String targetType, VdnTarget target, boolean recursive)
    throws VxxSecurityException, VdnTypeException, VdnNotFoundException
    {
        VdnTargetState targetStates[];
        checkKey(key);

        // The key's locale is used for the messages of any type exception thrown further down.
        Locale locale = VxxLocale.getLocale(key.locale);
        targetStates = getTargetStates(key.username, locale, targetType, target, recursive, false);

      return targetStates;
    }

    /**
     * Retrieve the current event state of a target
     * @see oracle.sysman.vdn.VdnStateManagerOperations#getTargetEventState(VxxOEMKey, VdnTarget)
     */
    public int
    getTargetEventState(VxxOEMKey key, VdnTarget target) throws VxxSecurityException, VdnNotFoundException
    {
        int state;
        checkKey(key);

        if ("oracle_sysman_group".equals(target.type))
           state = getGroupState(key,target, true);
        else
           state = getTargetState(target, true);

        return state;
    }

    /**
     * Retrieve the current event states of all targets of a given type
     * @see oracle.sysman.vdn.VdnStateManagerOperations#getTargetEventStatesByType(VxxOEMKey, String)
     */
    public VdnTargetState[]
    getTargetEventStatesByType(VxxOEMKey key, String targetType) throws VxxSecurityException, VdnTypeException
    {
        VdnTargetState targetStates[];
        checkKey(key);

        if ("oracle_sysman_group".equals(targetType))
           targetStates = getGroupStates(key,true);
        else
           targetStates = getTargetStates(targetType, true);

      return targetStates;
    }

    /**
     * Retrieve the current event states of all targets of a given type,
     * within a certain location.
     * @see oracle.sysman.vdn.VdnStateManagerOperations#getTargetEventStatesByLocation(VxxOEMKey, String, VdnTarget, boolean)
     */
    public VdnTargetState[]
    getTargetEventStatesByLocation(VxxOEMKey key, String targetType, VdnTarget target, boolean recursive)
    throws VxxSecurityException, VdnTypeException, VdnNotFoundException
    {
        VdnTargetState targetStates[];
        checkKey(key);

        Locale locale = VxxLocale.getLocale(key.locale);
        targetStates = getTargetStates(key.username, locale, targetType, target, recursive, true);

      return targetStates;
    }


    /**
     * Register an interest in state/event change notifications for this session
     * @see oracle.sysman.vdn.VdnStateManagerOperations#registerNotificationInterest(VxxOEMKey, int[])
     */
    public boolean
    registerNotificationInterest(VxxOEMKey key, int types[]) throws VxxSecurityException
    {
        checkKey(key);

        String username = null;
        String appname = null;
        try
        {
            // The key has just passed checkKey, so an invalid-key exception is not expected. A
            // lost connection returns false before any transaction starts.
            username = sessionService.getSessionUsername(key);
            appname = sessionService.getSessionApplicationName(key);
        }
        catch(VxxInvalidOEMKeyException e) { /* will never happen since key is checked*/ }
        catch(VdbLostConnectionException e)
        {
            VxxtTRACE.out(e);
            VxxtTRACE.out(e.toString(), 16);
            return false;
        }

        VdbTransactionSession tSession = null;
        VdbReadWriteTransaction trans  = null;
        boolean results;
        try
        {
            tSession = sessionService.getSystemTransactionSession(true);
            trans = tSession.startReadWriteTransaction();

            // Existing rows for this user and application are deleted before the new types are
            // inserted, so a call replaces earlier interest rather than adding to it. Both steps
            // share one transaction and are committed together.
            results = cancelNotificationInterest(tSession, trans, username, appname);
            if (results)
                results = registerNotificationInterest(tSession, trans, username, appname, types);

            trans.executeCommit();
        }
        catch(VdbTransactionException e)
        {
            VxxtTRACE.out(e);
            VxxtTRACE.out(e.toString(), 16);
            return false;
        }
        catch(VdbSQLException e)
        {
            VxxtTRACE.out(e);
            VxxtTRACE.out(e.toString(), 16);
            return false;
        }
        catch(VdbLostConnectionException e)
        {
            VxxtTRACE.out(e);
            VxxtTRACE.out(e.toString(), 16);
            return false;
        }
        finally
        {
            // This runs on every exit so that a throw or an early return between start and commit
            // does not leave the read-write transaction open. The session is always handed back.
            Vdb.forceTransactionRollback(trans);
            sessionService.releaseSession(tSession);
        }

        return results;
    }

    /**
     * Cancel the registration of an interest in state/event change notifications for this session
     * @see oracle.sysman.vdn.VdnStateManagerOperations#cancelNotificationInterest(VxxOEMKey)
     */
    public boolean
    cancelNotificationInterest(VxxOEMKey key) throws VxxSecurityException
    {
        checkKey(key);

        String username = null;
        String appname = null;
        try
        {
            // The key has just passed checkKey, so an invalid-key failure is not expected here.
            username = sessionService.getSessionUsername(key);
            appname = sessionService.getSessionApplicationName(key);
        }
        catch(VxxInvalidOEMKeyException e) { /* will never happen since key is checked*/ }
        catch(VdbLostConnectionException e)
        {
            VxxtTRACE.out(e);
            VxxtTRACE.out(e.toString(), 16);
            return false;
        }


        VdbTransactionSession tSession = null;
        VdbReadWriteTransaction trans  = null;
        try
        {
            tSession = sessionService.getSystemTransactionSession(true);
            trans = tSession.startReadWriteTransaction();

            // The result is ignored, so this returns true even when the delete failed but the
            // commit went through.
            cancelNotificationInterest(tSession, trans, username, appname);

            trans.executeCommit();
        }
        catch(VdbTransactionException e)
        {
            VxxtTRACE.out(e);
            VxxtTRACE.out(e.toString(), 16);
            return false;
        }
        catch(VdbSQLException e)
        {
            VxxtTRACE.out(e);
            VxxtTRACE.out(e.toString(), 16);
            return false;
        }
        catch(VdbLostConnectionException e)
        {
            VxxtTRACE.out(e);
            VxxtTRACE.out(e.toString(), 16);
            return false;
        }
        finally
        {
            // This runs on every exit, so an early return does not leave the transaction or the
            // session held.
            Vdb.forceTransactionRollback(trans);
            sessionService.releaseSession(tSession);
        }

        return true;
    }

    /**
     * Run a single state operation in its own transaction
     */
    public boolean
    testOperation(String opType, VdnTarget target)
    {
        VdbTransactionSession tSession = null;
        VdbReadWriteTransaction trans  = null;
        boolean results = false;
        try
        {
            tSession = sessionService.getSystemTransactionSession(true);
            trans = tSession.startReadWriteTransaction();
            results = processOperation(tSession, trans, new VdnStateOperation(
                                                                 opType, target));
            trans.executeCommit();
            // Clearing the reference after the commit means the forced rollback in finally
            // receives null on the success path.
            trans = null;
        }
        catch(VdbTransactionException e)
        {
            VxxtTRACE.out(e);
            VxxtTRACE.out(e.toString(), 16);
            return false;
        }
        catch(VdbSQLException e)
        {
            VxxtTRACE.out(e);
            VxxtTRACE.out(e.toString(), 16);
            return false;
        }
        catch(VdbLostConnectionException e)
        {
            VxxtTRACE.out(e);
            VxxtTRACE.out(e.toString(), 16);
            return false;
        }
        finally
        {
            Vdb.forceTransactionRollback(trans);
            sessionService.releaseSession(tSession);
        }
        return results;
    }

    /**
     * Apply a node up/down change in its own transaction
     */
    public boolean
    testPing(String nodeName, boolean neighborUp)
    {
        VdbTransactionSession tSession = null;
        VdbReadWriteTransaction trans  = null;
        boolean results = false;
        try
        {
            tSession = sessionService.getSystemTransactionSession(true);
            trans = tSession.startReadWriteTransaction();
            // The ping change runs and commits in its own transaction. Any database exception
            // gives false.
            results = pingStateChange(tSession, trans, nodeName, neighborUp);
            trans.executeCommit();
        }
        catch(VdbTransactionException e)
        {
            VxxtTRACE.out(e);
            VxxtTRACE.out(e.toString(), 16);
            return false;
        }
        catch(VdbSQLException e)
        {
            VxxtTRACE.out(e);
            VxxtTRACE.out(e.toString(), 16);
            return false;
        }
        catch(VdbLostConnectionException e)
        {
            VxxtTRACE.out(e);
            VxxtTRACE.out(e.toString(), 16);
            return false;
        }
        finally
        {
            Vdb.forceTransactionRollback(trans);
            sessionService.releaseSession(tSession);
        }
        return results;
    }


    /**
     * Resync the monitored targets of a node with the event system and set the
     * state of its unmonitored targets according to the node status
     */
    public boolean
    pingStateChange(VdbTransactionSession tSession, VdbReadWriteTransaction trans, String nodeName, boolean nodeUp)
    throws VdbSQLException, VdbLostConnectionException, VdbTransactionException
    {
        boolean results = true;

        VxxtTRACE.out("Changing node status for node "+nodeName+" to "+((nodeUp)?"Up":"Down"));
        VdnTarget[] monitoredTargets = getMonitoredTargetsAtNode(nodeName);
        if (monitoredTargets == null)
            return false;
        // Resync stops at the first monitored target that fails. The unmonitored update below
        // still runs either way.
        if (monitoredTargets.length > 0)
        {
            for(int m=0; (m<monitoredTargets.length) && results; m++)
                results = syncStateWithEventSystem(tSession, trans, monitoredTargets[m]);
        }

        // Only rows with no registrations are touched here. Monitored rows take their state from
        // the event system instead.
        boolean ret = updateUnmonitoredTargets(tSession, trans, nodeName, nodeUp);

        return (results && ret);
    }

    /**
     * Store the domain name the service is initialized in
     * @see oracle.sysman.vdiBaseComps.VdiManagerImpl#initializeService(VxaAppServer,String)
     */
    public boolean
    initializeService(VxaAppServer appServer, String domainName)
    {
        // The domain name is stored only if the base class accepts the initialisation.
        // Notifications are addressed with it.
        if (!super.initializeService(appServer, domainName))
            return false;

        m_domainName = domainName;

        return true;
    }

    /**
     * Start up the VdnStateManager
     * @return As per superclass
     */
    public boolean
    startService() throws VxaStartupException
    {
        if (super.startService())
        {
            // Both references are fetched only after the base startup succeeds. Until then,
            // lookups that use them cannot work.
            m_vdn = (VdnTargetNamingService)getAppServer().getReference("vdn");
            m_vde = (VdeEventManagerImpl)getAppServer().getReference("vde");

            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * Export the VdnStateManager interface and register it with the ORB
     * @return true if the export succeeded
     */
    public boolean
    exportServices()
    {
        try
        {
            m_tieObj = new _tie_VdnStateManager(this);
            m_vxxoName = VxaAppServer.ORB().register("VdnStateManager", m_tieObj);
            return true;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Stop the VdnStateManager
     */
    public void
    stopService()
    {
        try
        {
            // Deregistration needs both the name and the tie. If the export never succeeded, there
            // is nothing to remove.
            if ((m_vxxoName != null) && (m_tieObj != null))
                VxaAppServer.ORB().deregister(m_vxxoName, m_tieObj);
        }
        catch (VxxoNameNotFoundException e)
        {
            // We don't care
        }
    }

    /**
     * Kill the VdnStateManager by stopping it
     */
    public void
    killService()
    {
        stopService();
    }

    /**
     * Return the status of the service
     */
    public boolean
    status(Locale lcl, VxaServiceStatusSeqHolder statuses)
    {
        // There are no statuses to report

        statuses.value = new VxaServiceStatus[0];
        return true;
    }

    /**
     * Return the name of the VdnStateManager
     */
    public String
    displayableName(Locale lcl)
    {
        return(MessageBundle.getMessageBundle("Vd", lcl).getMessage("4502", false));
    }

    /**
     * VdnStateManager doesn't process notifications
     * @see oracle.sysman.vdiBaseComps.VdiManagerImpl#processNotification(VdbTransactionSession, VdbReadWriteTransaction, VdiAddressedNotification)
     */
    protected VdiAddressedNotification
    processNotification(VdbTransactionSession tSession, VdbReadWriteTransaction trans, VdiAddressedNotification n)
        throws VdiNotificationException, VdbSQLException, VdbLostConnectionException, VdbTransactionException
    {
        // The notification is returned unchanged, since this manager takes no action on incoming
        // notifications.
        return n;
    }

    /**
     * Process a state operation.
     * @see oracle.sysman.vdiBaseComps.VdiManagerImpl#processOperation(VdbTransactionSession, VdbReadWriteTransaction, VdiOperation)
     */
    protected boolean
    processOperation(VdbTransactionSession tSession, VdbReadWriteTransaction trans, VdiOperation op)
    throws VdbSQLException, VdbLostConnectionException, VdbTransactionException
    {
        boolean results = false;

       VdnStateOperation stateOp = (VdnStateOperation)op;
       VdnTarget opTar = stateOp.getOpTarget();
       // Each operation type is matched exactly. An unrecognised type does nothing and returns
       // false.
       if (stateOp.getOpType().equals("StateChange"))
       {
           VxxtTRACE.out("Got STATE_CHANGE op for target "+opTar.name);
           results = syncStateWithEventSystem(tSession, trans, opTar);
       }
       else if (stateOp.getOpType().equals("NewTarget"))
       {
           VxxtTRACE.out("Got NEW_TARGET op for target "+opTar.name);
           results = addNewTarget(tSession, trans, opTar);
           // The new-target notification is fired only after the row has been inserted.
           if (results)
               results = fireNotification(tSession, trans, 2, opTar);
       }
       else if (stateOp.getOpType().equals("ModifyTarget"))
       {
           VxxtTRACE.out("Got MODIFY_TARGET op for target "+opTar.name);
           results = fireNotification(tSession, trans, 6, opTar);
       }
       else if (stateOp.getOpType().equals("DeleteTarget"))
       {
           VxxtTRACE.out("Got DELETE_TARGET op for target "+opTar.name);
           results = removeTarget(tSession, trans, opTar);
           // The delete notification is fired only after the row has been removed.
           if (results)
               results = fireNotification(tSession, trans, 3, opTar);
       }
       else if (stateOp.getOpType().equals("NewEventReg"))
       {
           VxxtTRACE.out("Got NEW_EVENT_REG op for target "+opTar.name);
           results = addRegistration(tSession, trans, opTar);
       }
       else if (stateOp.getOpType().equals("DeleteEventReg"))
       {
           VxxtTRACE.out("Got DELETE_EVENT_REG op for target "+opTar.name);
           results = removeRegistration(tSession, trans, opTar);
       }

       return results;
    }

    /**
     * The name of this manager
     * @see oracle.sysman.vdiBaseComps.VdiManagerImpl#getName()
     */
    protected String
    getName()
    {
        return "vdnStateManager";
    }

    /**
     * Internal utility to get the state for a given target
     * @param t The Target whose state we wish to determine
     * @return int The numeric value of the current state of the target
     * @exception VdnNotFoundException Thrown if the input Target is not in the state table.
     */
    private int
    getTargetState(VdnTarget t, boolean eventFlag) throws VdnNotFoundException
    {
        int state=0;
        String targetState = getTargetStateString(t);

        state = getState(targetState, eventFlag);
        return state;
    }

    /**
     * Internal utility to get the state (as a string) for a given target
     * @param t The Target whose state we wish to determine
     * @return String The String representing the current state of the target
     * @exception VdnNotFoundException Thrown if the input Target is not in the state table.
     */
    private String
    getTargetStateString(VdnTarget t) throws VdnNotFoundException
    {
        final String singleTargetStateSql = "select state from SMP_VDN_STATE " +
                                            "where (target_name = ?) and (target_type = ?)";

        String target_State=null;
        VdbAutoCommitSession asSession = null;
        VdbStatement stmt              = null;

        try
        {
            try
            {
                // A lost connection while acquiring the session becomes an unchecked exception
                // with a localised message. It is not returned as a result.
                asSession = sessionService.getAutoCommitSession();
            }
            catch (VdbLostConnectionException lce)
            {
                // Should never really get here
                MessageBundle msgBundle = new MessageBundle("Vd", Locale.getDefault());
      	        throw new RuntimeException(msgBundle.getMessage("280", false));
            }

            stmt = asSession.createStatement(singleTargetStateSql);
            stmt.bindParameter(t.name);
            stmt.bindParameter(t.type);

            VdbResultSet rset = asSession.executeQuery(stmt);
            boolean nodeFound = rset.next();
            if (!nodeFound)
            {
                // Only the first matching row is read. A missing row is reported as not found for
                // this one target.
                throw new VdnNotFoundException(new VdnTarget[] { t });
            }

            int stateNameCol = rset.findColumn("STATE");
            target_State=rset.getString(stateNameCol);
        }
        catch(VdbLostConnectionException e)
        {
            VxxtTRACE.out(e);
            VxxtTRACE.out(e.toString(), 16);
            // On a database failure, INVALID is returned instead of throwing, and getState maps it
            // to 0.
            return INVALID;
        }
        catch(VdbSQLException e)
        {
            VxxtTRACE.out(e);
            VxxtTRACE.out(e.toString(), 16);
            return INVALID;
        }
        finally
        {
            Vdb.forceStatementClose(stmt);
            sessionService.releaseSession(asSession);
        }

        return target_State;

    }

    /**
     * Returns the group state
     * @param key Session information
     * @param t The Target (type of group) whose state we wish to determine
     * @param eventFlag If yes, returns the event state of the target, else returns the state
     * @return int The highest state of the group's member targets
     * @exception VxxSecurityException Thrown if the session is invalid, the user does not have
     *                                 the required privileges on the group targets
     */
    private int
    getGroupState(VxxOEMKey key, VdnTarget t, boolean eventFlag) throws VxxSecurityException
    {
         int gstate;

         VdnTarget flattenTargets[] = new VdnTarget[0];
         int count = 0;
         try
         {
             // A naming-service failure is only traced here, and the group is then treated
             // as having no members.
             flattenTargets = m_vdn.getGroupFlattenTargets(key, t);
         }
         catch(VdnException e)
         {
           VxxtTRACE.out(e);
           VxxtTRACE.out(e.toString(), 16);
         }

         count = flattenTargets.length;

         int states[] = new int[count];

         for(int i=0; i<count; i++)
         {
            try
            {
               // A member missing from the state table keeps 0, so it does not affect the group
               // maximum.
               states[i] = getTargetState(flattenTargets[i], eventFlag);
            }
            catch (VdnNotFoundException e)
            {
                // Do nothing
            }
         }

         gstate = computeGroupState(states);
         return gstate;
    }

    /**
     * Returns the group states
     * @param key Session information
     * @param eventFlag If yes, returns the event states of the targets, else returns the state
     * @return VdnTargetState[] The Group/State pairs
     * @exception VxxSecurityException Thrown if the session is invalid, the user does not have
     *                                 the required privileges on the group targets
     */
    private VdnTargetState[]
    getGroupStates(VxxOEMKey key, boolean eventFlag) throws VxxSecurityException
    {
         int gstate;

         VdnTarget groupTargets[] = new VdnTarget[0];
         int count = 0;
         try
         {
             // Group targets are looked up by the key's username only.
             groupTargets = m_vdn.getTargets(key.username, "oracle_sysman_group");
         }
         catch(VdnException e)
         {
           VxxtTRACE.out(e);
           VxxtTRACE.out(e.toString(), 16);
         }

         count = groupTargets.length;
         VdnTargetState groupStates[] = new VdnTargetState[count];

         for(int i=0; i<count; i++)
         {
           // Each group is resolved separately with the same key and flag.
           gstate = getGroupState(key, groupTargets[i], eventFlag);
           groupStates[i] = new VdnTargetState(groupTargets[i],gstate);
         }

         return groupStates;
    }

    /**
     * Group state resolution utility
     * @param states The individual target states that make up the group state
     * @return int The resolved group state
     */
    private int
    computeGroupState(int[] states)
    {
      // The group state is the highest member value. For example, members at 15, 20 and 35 give
      // 35, so one down member makes the whole group down. Members that were not found keep their
      // array default of 0 and cannot raise the result. An empty group gives 0.
      int max = 0;
      for (int i = 0; i < states.length; i++)
        {
          if (states[i] > max)
          {
            max = states[i];
          }
       }
      return max;

    } /* End Function computeGroupState() */

    /**
     * Internal utility that retrieves the current states of all
     * targets of a particular type
     * @param targetType The type of targets to retrieve states
     * @param eventFlag If yes, returns the event states of the targets, else returns the state
     * @return TargetState The Target/State pairs
     * @exception VdnTypeException If no targets of this type are defined
     */
    private VdnTargetState[]
    getTargetStates(String targetType, boolean eventFlag) throws VdnTypeException
    {
         // Connect to the statemanager table and retrieve all targets and their
         // state.

         final String allTargetStatesSql = "select  target_name, state  from SMP_VDN_STATE " +
                                           " where target_type = ? ";

         VdnTargetState targetStates[] = new VdnTargetState[0];

         VdbAutoCommitSession asSession = null;
         VdbStatement stmt              = null;
         String target_State=null;
         String targetName;
         int state=0;
         VdnTarget t=null;
         Vector targetState=new Vector();
         try
         {
             try
             {
                 asSession = sessionService.getAutoCommitSession();
             }
             catch (VdbLostConnectionException lce)
             {
                 // Should never really get here
                 MessageBundle msgBundle = new MessageBundle("Vd", Locale.getDefault());
         	     throw new RuntimeException(msgBundle.getMessage("280", false));
             }

             stmt = asSession.createStatement(allTargetStatesSql);

             stmt.bindParameter(targetType);

             VdbResultSet rset = asSession.executeQuery(stmt);

             int stateNameCol = rset.findColumn("STATE");
             int nameCol      = rset.findColumn("TARGET_NAME");

             while (rset.next())
             {
                 target_State = rset.getString(stateNameCol);
                 state=getState(target_State, eventFlag);
                 targetName = rset.getString(nameCol);
                 t = new VdnTarget(targetName,targetType);
                 targetState.addElement(new VdnTargetState(t,state));
             }

             // As in the location variant, this tests only the last row's mapped state. A type
             // with no rows throws VdnTypeException.
             if (state==0)
             {
               throw new VdnTypeException();
             }
             targetStates = new VdnTargetState[targetState.size()];
             targetState.copyInto(targetStates);

         }
         catch(VdbLostConnectionException e)
         {
             VxxtTRACE.out(e);
             VxxtTRACE.out(e.toString(), 16);
             return targetStates;
         }
         catch(VdbSQLException e)
         {
             VxxtTRACE.out(e);
             VxxtTRACE.out(e.toString(), 16);
             return targetStates;
         }
         finally
         {
             Vdb.forceStatementClose(stmt);
             sessionService.releaseSession(asSession);
         }

         return targetStates;

     } /* End Function getTargetStates() */

    /**
     * Internal utility that retrieves the current states of
     * all targets of a particular type within a particular location.
     * @param targetType The type of targets to retrieve states
     * @param targetParent The target which is the parent of the location to get states for
     * @param cascadeFlag The flag indicating whether the cascade from the parent target is required
     * @param eventFlag If yes, returns the event states of the targets, else returns the state
     * @return TargetState The Target/State pairs
     * @exception VdnTypeException If groups are involved, or if the targets at the
     *                              location are not in the state tables
     */
    private VdnTargetState[]
    getTargetStates(String username, Locale lcl, String targetType, VdnTarget targetParent, boolean cascadeFlag, boolean eventFlag)
    throws VdnTypeException, VdnNotFoundException
    {
        MessageBundle msgBundle = MessageBundle.getMessageBundle("Vd", lcl);

        // Groups are rejected both as the requested type and as the parent location.
        if ("oracle_sysman_group".equals(targetType) || "oracle_sysman_group".equals(targetParent.type))
           throw new VdnTypeException(msgBundle.getMessage("254", true));

        VdnTargetState[] targetStates = new VdnTargetState[0];

        // Compare the location data with what is in the state tables to determine
        // the real targets in that location, then return the states for those targets.

        VdnTarget[] targets;
        try
        {
            targets = m_vdn.getTargetsAtLocation(username, targetType, targetParent, cascadeFlag);
        }
        catch(VdnException e1)
        {
            VxxtTRACE.out(e1);
            VxxtTRACE.out(e1.toString(), 16);
            return targetStates;
        }

        // An empty location is reported as not found for the parent target, not as an empty array.
        // A naming-service failure, by contrast, returns the empty array.
        if (targets.length == 0)
            throw new VdnNotFoundException(new VdnTarget[] { targetParent });

        // Use statemanager table to get states.

        final String targetStatesSql = "select target_name, state from SMP_VDN_STATE " +
                                       "where target_type = ? and target_name in (%s)";

        VdbAutoCommitSession asSession = null;
        VdbStatement stmt              = null;
        String target_State=null;
        String targetName;
        int i=0, state=0;
        VdnTarget t=null;
        Vector targetState=new Vector();
        String targetBufData = "";
        // This builds the IN list as quoted literals separated by commas. For example, names a and
        // O'Brien give 'a','O''Brien'. String.valueOf turns a null name into the text null.
        for (i = 0; i < targets.length; i++)
        {
            if (i > 0)
                targetBufData += ",";
            // quotes are doubled so a name can't end the SQL literal
            targetBufData += "'" + String.valueOf(targets[i].name).replace("'", "''") + "'";
        }

        try
        {
            try
            {
                asSession = sessionService.getAutoCommitSession();
            }
            catch (VdbLostConnectionException lce)
            {
                // Should never really get here
                MessageBundle lceBundle = new MessageBundle("Vd", Locale.getDefault());
        	    throw new RuntimeException(lceBundle.getMessage("280", false));
            }

            VdbParamList targetDataNoEscape = new VdbParamList();

            targetDataNoEscape.addItem(targetBufData);

            // doSubs places the prebuilt literal list at %s. Only target_type remains a bind
            // parameter, so exactly one bindParameter call must follow.
            stmt = asSession.createStatement(new VdbSQLItem("", targetStatesSql).doSubs(targetDataNoEscape));

            stmt.bindParameter(targetType);

            VdbResultSet rset = asSession.executeQuery(stmt);
            VxxtTRACE.out("XYZ DEBUG - getTargetStates");
            VxxtTRACE.out("targetList = " + targetBufData);
            VxxtTRACE.out("targetType = " + targetType);

            int nameCol      = rset.findColumn("TARGET_NAME");
            int stateNameCol = rset.findColumn("STATE");

            while(rset.next())
            {
                target_State = rset.getString(stateNameCol);
                state = getState(target_State, eventFlag);
                targetName = rset.getString(nameCol);
                t = new VdnTarget(targetName,targetType);
                targetState.addElement(new VdnTargetState(t,state));
            }

            // The check looks only at the state of the last row read. No rows, or a last row whose
            // state maps to 0, raises the type exception.
            if (state==0)
            {
                VxxtTRACE.out("VdnStateManagerImpl: PROBLEM: real target not in state tables!");
                throw new VdnTypeException(msgBundle.getMessage("254", true));
            }

            targetStates = new VdnTargetState[targetState.size()];
            targetState.copyInto(targetStates);
        }
        catch(VdbLostConnectionException e)
        {
            VxxtTRACE.out(e);
            VxxtTRACE.out(e.toString(), 16);
            return targetStates;
        }
        catch(VdbSQLException e)
        {
            VxxtTRACE.out(e);
            VxxtTRACE.out(e.toString(), 16);
            return targetStates;
        }
        finally
        {
            Vdb.forceStatementClose(stmt);

            sessionService.releaseSession(asSession);
        }

         return targetStates;

    }

    /**
     * Synchronize a target's state with the current state in VDE
     * @param tSession VdeTransactionSession
     * @param trans VdbReadWriteTransaction
     * @param target Target
     * @return boolean If the call was successful or not
     * @exception VdbSQLException Thrown if the update fails
     * @exception VdbTransactionException Thrown if the database update fails
     * @exception VdbLostConnectionException Thrown if the database connection is lost
     */
    private boolean
    syncStateWithEventSystem(VdbTransactionSession tSession, VdbReadWriteTransaction trans, VdnTarget target)
        throws VdbSQLException, VdbLostConnectionException, VdbTransactionException
    {
        // synchronize local global state of the target
        // with the global state in the event system
        int state;
        boolean results = false;
        try
        {
            // A target the event system does not know about is only traced and the method returns
            // false. Its row and notifications are left untouched.
            state = m_vde.getTargetEventState(target);
            results = updateEventState(tSession, trans, target, state);
            // The state notification goes out only after the row update succeeds. It carries the
            // same numeric state.
            if (results)
                results = fireNotification(tSession, trans, 4, target, state);
        }
        catch (VdeTargetNotRegisteredException e)
        {
            VxxtTRACE.out(e);
            VxxtTRACE.out(e.toString(), 16);
        }
        return results;
    }


    /**
     * Update the global state of a target
     * @param tSession VdeTransactionSession
     * @param trans VdbReadWriteTransaction
     * @param target Target
     * @param state int
     * @return boolean If the call was successful or not
     * @exception VdbSQLException Thrown if datatype on binds do not match with VDB spec,
     *                            or SQL buffer does not have the necessary elements
     * @exception VdbLostConnectionException Thrown if there is a communication failure
     * @exception VdbTransactionException Thrown if the update fails
     */
    private boolean
    updateEventState(VdbTransactionSession tSession, VdbReadWriteTransaction trans, VdnTarget target, int state)
        throws VdbSQLException, VdbLostConnectionException, VdbTransactionException
    {
        final String updateStateDataStateSql = "update SMP_VDN_STATE set state = ? " +
                                               "where (target_name = ?) and (target_type = ?)";

        boolean results = true;
        VdbStatement stmt = null;
        try
        {
            stmt = tSession.createStatement(updateStateDataStateSql);
            // The state is passed with eventFlag set, so an event-system 35 is stored as
            // EVENT_DOWN. NODE_DOWN is written only by the ping path. A state value outside the
            // mapped set throws a RuntimeException here, before any DML runs.
            stmt.bindParameter(getStateString(state, true));
            stmt.bindParameter(target.name);
            stmt.bindParameter(target.type);

            trans.executeDML(stmt);
        }
        // Nothing to catch here
        finally
        {
            Vdb.forceStatementClose(stmt);
        }
        return results;
    }

    /**
     * Get the list of targets being monitored at a given node
     * @param node String
     * @return Target[]
     */
    private VdnTarget[]
    getMonitoredTargetsAtNode(String node)
    {
        String getMonitoredTargets = "select target_name, target_type from SMP_VDN_STATE " +
                                     "where (node = ?) and (num_events > 0)";
        VdnTarget results[] = new VdnTarget[0];
        VdbAutoCommitSession asSession = null;
        VdbStatement stmt              = null;
        try
        {
            try
            {
                asSession = sessionService.getAutoCommitSession();
            }
            catch (VdbLostConnectionException lce)
            {
                // Should never really get here
                MessageBundle msgBundle = new MessageBundle("Vd", Locale.getDefault());
      	        throw new RuntimeException(msgBundle.getMessage("280", false));
            }
            stmt = asSession.createStatement(getMonitoredTargets);
            stmt.bindParameter(node);
            VdbResultSet rset = asSession.executeQuery(stmt);
            Vector v = new Vector();
            while(rset.next())
            {
                // The indices 0 and 1 follow the select list: target_name first, then target_type.
                v.addElement(new VdnTarget(rset.getString(0),rset.getString(1)));
            }
            results = new VdnTarget[v.size()];
            v.copyInto(results);
        }
        catch(VdbLostConnectionException e)
        {
            VxxtTRACE.out(e);
            VxxtTRACE.out(e.toString(), 16);
            return results;
        }
        catch(VdbSQLException e)
        {
            VxxtTRACE.out(e);
            VxxtTRACE.out(e.toString(), 16);
            return results;
        }
        finally
        {
            Vdb.forceStatementClose(stmt);
            sessionService.releaseSession(asSession);
        }
        return results;
    }

    /**
     * Update a node's unmonitored targets to unmonitored or node-down state
     * @param tSession VdeTransactionSession
     * @param trans VdbReadWriteTransaction
     * @param node String
     * @param nodeUp boolean
     * @return boolean
     * @exception VdbSQLException Thrown if datatype on binds do not match with VDB spec,
     *                            or SQL buffer does not have the necessary elements
     * @exception VdbLostConnectionException Thrown if there is a communication failure
     * @exception VdbTransactionException Thrown if the update fails
     */
    private boolean
    updateUnmonitoredTargets(VdbTransactionSession tSession, VdbReadWriteTransaction trans, String node, boolean nodeUp)
        throws VdbSQLException, VdbLostConnectionException, VdbTransactionException
    {
        String stmt_string = "update SMP_VDN_STATE set state = ? " +
                             "where (node = ?) and (num_events = 0)";

        boolean results = true;
        VdbStatement stmt = null;
        try
        {
            stmt = tSession.createStatement(stmt_string);
            // A node that is up gives its unwatched targets UNMONITORED, and a node that is down
            // gives them NODE_DOWN.
            stmt.bindParameter((nodeUp ? UNMONITORED : NODE_DOWN));
            stmt.bindParameter(node);

            trans.executeDML(stmt);
        }
        // Nothing to catch here
        finally
        {
            Vdb.forceStatementClose(stmt);
        }
        return results;
    }

    /**
     * Add a new target into the VDN target cache
     * @param tSession VdeTransactionSession
     * @param trans VdbReadWriteTransaction
     * @param target VdnTarget
     * @return boolean
     * @exception VdbSQLException Thrown if datatype on binds do not match with VDB spec,
     *                            or SQL buffer does not have the necessary elements
     * @exception VdbLostConnectionException Thrown if there is a communication failure
     * @exception VdbTransactionException Thrown if the update fails
     */
    private boolean
    addNewTarget(VdbTransactionSession tSession, VdbReadWriteTransaction trans, VdnTarget target)
        throws VdbSQLException, VdbLostConnectionException, VdbTransactionException
    {
        String insertNew = "insert into SMP_VDN_STATE values (?, ?, ?, ?, ?)";
        boolean results = true;
        VdbStatement stmt = null;
        String node = null;
        try
        {
            // The node is resolved inside the same transaction before inserting. If the lookup
            // fails, false is returned and nothing is inserted.
            node = m_vdn.getNode(tSession, trans, target).name;
        }
        catch (VdnException e)
        {
            VxxtTRACE.out(e);
            VxxtTRACE.out(e.toString());
            return false;
        }
        try
        {
            stmt = tSession.createStatement(insertNew);
            stmt.bindParameter(target.name);
            stmt.bindParameter(target.type);
            stmt.bindParameter(node);
            // A new row starts with zero registrations and UNMONITORED. The values follow the
            // table's column order: name, type, node, num_events, state.
            stmt.bindParameter(0);
            stmt.bindParameter(UNMONITORED);

            trans.executeDML(stmt);
        }
        // Nothing to catch here
        finally
        {
            Vdb.forceStatementClose(stmt);
        }
        return results;
    }

    /**
     * Remove a target from the VDN target cache
     * @param tSession VdeTransactionSession
     * @param trans VdbReadWriteTransaction
     * @param target VdnTarget
     * @return boolean
     * @exception VdbSQLException Thrown if datatype on binds do not match with VDB spec,
     *                            or SQL buffer does not have the necessary elements
     * @exception VdbLostConnectionException Thrown if there is a communication failure
     * @exception VdbTransactionException Thrown if the update fails
     */
    private boolean
    removeTarget(VdbTransactionSession tSession, VdbReadWriteTransaction trans, VdnTarget target)
        throws VdbSQLException, VdbLostConnectionException, VdbTransactionException
    {
        String deleteTarget = "delete from SMP_VDN_STATE where (target_name = ?) and " +
                              "(target_type = ?)";
        boolean results = true;
        VdbStatement stmt = null;
        try
        {
            stmt = tSession.createStatement(deleteTarget);
            stmt.bindParameter(target.name);
            stmt.bindParameter(target.type);
            trans.executeDML(stmt);
        }
        // Nothing to catch here
        finally
        {
            Vdb.forceStatementClose(stmt);
        }
        return results;
    }

    /**
     * Register the fact that a target's state and events have become interested.
     * @param tSession VdeTransactionSession
     * @param trans VdbReadWriteTransaction
     * @param target VdnTarget
     * @return boolean
     * @exception VdbSQLException Thrown if datatype on binds do not match with VDB spec,
     *                            or SQL buffer does not have the necessary elements
     * @exception VdbLostConnectionException Thrown if there is a communication failure
     * @exception VdbTransactionException Thrown if the update fails
     */
    private boolean
    addRegistration(VdbTransactionSession tSession, VdbReadWriteTransaction trans, VdnTarget target)
        throws VdbSQLException, VdbLostConnectionException, VdbTransactionException
    {
        boolean results = false;
        // The registration count picks the path. -1 means the count could not be read, and nothing
        // is changed. 0 means this is the first interest, so the row also moves to CLEAR. Anything
        // higher only increments the count.
        int counter = getNumberOfRegistrations(target);
        if (counter > -1)
        {
            if (counter > 0)
                results = processRegistration(tSession, trans, target, true);
            else // counter == 0
                results = processFirstRegistration(tSession, trans, target, true);
        }
        return results;
    }

    /**
     * Register the fact that interest in a targets' state and events have gone away
     * @param tSession VdeTransactionSession
     * @param trans VdbReadWriteTransaction
     * @param target VdnTarget
     * @return boolean
     * @exception VdbSQLException Thrown if datatype on binds do not match with VDB spec,
     *                            or SQL buffer does not have the necessary elements
     * @exception VdbLostConnectionException Thrown if there is a communication failure
     * @exception VdbTransactionException Thrown if the update fails
     */
    private boolean
    removeRegistration(VdbTransactionSession tSession, VdbReadWriteTransaction trans, VdnTarget target)
        throws VdbSQLException, VdbLostConnectionException, VdbTransactionException
    {
        boolean results = false;
        // Removing the last registration (count 1) goes through the first-registration path, so
        // the state drops back to UNMONITORED or NODE_DOWN. A count of 0 is traced but still takes
        // that path.
        int counter = getNumberOfRegistrations(target);
        if (counter > -1)
        {
            if (counter == 0)
            {
                // This logs that a removal was requested while the registration count is already
                // zero.
                VxxtTRACE.out("XXXXXXXXXXXXXXX XYZ");
                VxxtTRACE.out("PROBLEM: tried to remove registration below zero reference count!");
            }
            if (counter > 1)
                results = processRegistration(tSession, trans, target, false);
            else // counter is 0 or 1
                results = processFirstRegistration(tSession, trans, target, false);
        }
        return results;
    }

    /**
     * Get the current number of registrations of a Target - if the value returned is
     * -1 then a DB error has occured
     * @param target VdnTarget The Target to lookup
     * @return int The number of registrations of this target
     */
    private int
    getNumberOfRegistrations(VdnTarget target)
    {
        String numberOfRegistrations = "select num_events from SMP_VDN_STATE " +
                                       "where (target_name = ?) and (target_type = ?)";
        int results = -1;
        VdbAutoCommitSession asSession = null;
        VdbStatement stmt              = null;
        try
        {
            try
            {
                asSession = sessionService.getAutoCommitSession();
            }
            catch (VdbLostConnectionException lce)
            {
                // Should never really get here
                MessageBundle msgBundle = new MessageBundle("Vd", Locale.getDefault());
      	        throw new RuntimeException(msgBundle.getMessage("280", false));
            }
            stmt = asSession.createStatement(numberOfRegistrations);
            stmt.bindParameter(target.name);
            stmt.bindParameter(target.type);

            // The query returns num_events for the single row matching name and type. Database
            // errors fall through to -1.
            return asSession.executeSingletonIntQuery(stmt);
        }
        catch(VdbLostConnectionException e)
        {
            VxxtTRACE.out(e);
            VxxtTRACE.out(e.toString(), 16);
            return results;
        }
        catch(VdbSQLException e)
        {
            VxxtTRACE.out(e);
            VxxtTRACE.out(e.toString(), 16);
            return results;
        }
        finally
        {
            Vdb.forceStatementClose(stmt);
            sessionService.releaseSession(asSession);
        }
    }

    /**
     * Process the very first event registration of a multiple event registration
     * @param tSession VdeTransactionSession
     * @param trans VdbReadWriteTransaction
     * @param target VdnTarget
     * @param add boolean
     * @return boolean
     * @exception VdbSQLException Thrown if datatype on binds do not match with VDB spec,
     *                            or SQL buffer does not have the necessary elements
     * @exception VdbLostConnectionException Thrown if there is a communication failure
     * @exception VdbTransactionException Thrown if the update fails
     */
    private boolean
    processFirstRegistration(VdbTransactionSession tSession, VdbReadWriteTransaction trans, VdnTarget target, boolean add)
        throws VdbSQLException, VdbLostConnectionException, VdbTransactionException
    {
        String addRegistration = "update SMP_VDN_STATE set (num_events, state) = ("
                                  + "select num_events ? 1, ? from SMP_VDN_STATE " +
                                  "where (target_name = ?) and " +
                                  "(target_type = ?)) " +
                                  "where (target_name = ?) and " +
                                  "(target_type = ?)";
        String removeRegistration = "update SMP_VDN_STATE set (num_events, state) = ("
                                  + "select num_events ? 1, ? from SMP_VDN_STATE " +
                                  "where (target_name = ?) and " +
                                  "(target_type = ?)) " +
                                  "where (target_name = ?) and " +
                                  "(target_type = ?)";
        // When the last interest is removed, the state becomes UNMONITORED unless the node is
        // already down. A missing row leaves state null, and equals on the constant then gives
        // false.
        boolean nodeDown = false;
        if (!add)
        {
            String state = null;
            try
            {
                state = getTargetStateString(target);
            }
            catch (VdnNotFoundException e) { } // state remains null and nodeDown remains false
            nodeDown = NODE_DOWN.equals(state);
        }
        boolean results = true;
        VdbStatement stmt = null;
        try
        {
            stmt = tSession.createStatement((add ? addRegistration : removeRegistration));
            if (add)
            {
                stmt.bindParameter("+");
                stmt.bindParameter(CLEAR);
            }
            else
            {
                stmt.bindParameter("-");
                if (nodeDown)
                    stmt.bindParameter(NODE_DOWN);
                else
                    stmt.bindParameter(UNMONITORED);
            }
            // The statement takes name and type twice: first for the inner select, then for the
            // outer where clause. They must be bound in that order after the operator and state.
            stmt.bindParameter(target.name);
            stmt.bindParameter(target.type);
            stmt.bindParameter(target.name);
            stmt.bindParameter(target.type);

            trans.executeDML(stmt);
        }
        // Nothing to catch here
        finally
        {
            Vdb.forceStatementClose(stmt);
        }
        return results;
    }

    /**
     * Process a multiple event registration (of not the first one)
     * @param tSession VdeTransactionSession
     * @param trans VdbReadWriteTransaction
     * @param target VdnTarget
     * @param add boolean
     * @return boolean
     * @exception VdbLostConnectionException Thrown if there is a communication failure
     * @exception VdbSQLException Thrown if datatype on binds do not match with VDB spec,
     *                            or SQL buffer does not have the necessary elements
     * @exception VdbTransactionException Thrown if the update fails
     */
    private boolean
    processRegistration(VdbTransactionSession tSession, VdbReadWriteTransaction trans, VdnTarget target, boolean add)
        throws VdbSQLException, VdbLostConnectionException, VdbTransactionException
    {
        String addRegistration = "update SMP_VDN_STATE set (num_events) = (select " +
                                 "num_events ? 1 from SMP_VDN_STATE " +
                                 "where (target_name = ?) and (target_type = ?)) " +
                                 "where (target_name = ?) and (target_type = ?)";
        String removeRegistration = "update SMP_VDN_STATE set (num_events) = (select " +
                                    "num_events ? 1 from SMP_VDN_STATE " +
                                    "where (target_name = ?) and (target_type = ?)) " +
                                    "where (target_name = ?) and (target_type = ?)";
        boolean results = true;
        VdbStatement stmt = null;
        try
        {
            stmt = tSession.createStatement((add ? addRegistration : removeRegistration));
            if (add)
                stmt.bindParameter("+");
            else
                stmt.bindParameter("-");
            // Name and type are bound twice: first for the subquery, then for the row being
            // updated.
            stmt.bindParameter(target.name);
            stmt.bindParameter(target.type);
            stmt.bindParameter(target.name);
            stmt.bindParameter(target.type);

            trans.executeDML(stmt);
        }
        // Nothing to catch here
        finally
        {
            Vdb.forceStatementClose(stmt);
        }
        return results;
    }

    /**
     * Generically fire a new notification
     * @param tSession VdeTransactionSession
     * @param trans VdbReadWriteTransaction
     * @param eventType
     * @param target
     * @return boolean
     * @exception VdbSQLException
     * @exception VdbLostConnectionException
     * @exception VdbTransactionException
     */
    private boolean
    fireNotification(VdbTransactionSession tSession, VdbReadWriteTransaction trans, int eventType, VdnTarget target)
        throws VdbSQLException, VdbLostConnectionException, VdbTransactionException
    {
        // This covers the non-state notifications (new 2, modify 6, delete 3), which carry state
        // 0.
        return fireNotification(tSession, trans, eventType, target, 0);
    }

    /**
     * Fire a change of state/global state notification
     * @param tSession VdeTransactionSession
     * @param trans VdbReadWriteTransaction
     * @param eventType
     * @param target
     * @param state
     * @return boolean
     * @exception VdbLostConnectionException
     * @exception VdbSQLException
     * @exception VdbTransactionException
     */
    private boolean
    fireNotification(VdbTransactionSession tSession, VdbReadWriteTransaction trans, int eventType, VdnTarget target, int state)
        throws VdbSQLException, VdbLostConnectionException, VdbTransactionException
    {
        String getSessions = "select appname, username from smp_vdn_notify where type = ?";
        boolean results = true;
        VdbStatement stmt = null;
        VdiNotification notificationData = null;
        VxxtTRACE.out("VDN - IN Function fireNotification");

        try
        {
            stmt = tSession.createStatement(getSessions);
            stmt.bindParameter(eventType);
            VdbResultSet rset = trans.executeQuery(stmt);
            int userIDIndex = rset.findColumn("USERNAME");
            int appnameIndex = rset.findColumn("APPNAME");
            Vector sessions = new Vector(100);
            while (rset.next())
            {
                VdiAddress addr = new VdiAddress(rset.getString(userIDIndex),
                                                 rset.getString(appnameIndex),
                                                 false /* Is an individual address */);
                sessions.addElement(addr);
            }
            VdiAddress targets[] = new VdiAddress[sessions.size()];
            sessions.copyInto(targets);

            // Create a new VdiNotification and send it
            Date timestamp = new Date();
            // getRawOffset ignores daylight saving, so the offset is the zone's standard offset
            // whatever the date.
            int timestampoffset = TimeZone.getDefault().getRawOffset();

            String nodeName = null;
            try
            {
               // A node target is its own node. Every other type is resolved through the naming
               // service.
               if (!target.type.equalsIgnoreCase("oracle_sysman_node"))
                  nodeName = m_vdn.getNode(tSession, trans, target).name;
               else
                  nodeName = target.name;
            }
            catch (VdnException e)
            {
              VxxtTRACE.out(e.toString(), 16);
              e.printStackTrace();
              // If the node cannot be resolved, no notification is sent and false is returned. The
              // statement is still closed.
              results = false;
            }

            if(results)
            {
              // The state is carried as the sequence number. The overload without a state sends 0.
              notificationData = new VdiNotification(
               /* Sequence Number                            */ state,
               /* Reason Code                                */ 3,
               /* Notification Type                          */ eventType,
               /* Node / Producer                            */ nodeName,
               /* Target                                     */ target.name,
               /* Target Type                                */ target.type,
               /* Timestamp of creation                      */ timestamp.getTime(),
               /* Timestamp offset                           */ timestampoffset,
               /* Synchronous Flag                           */ false,
               /* Props                                      */ new VdiNameValuePair[0]);

               VdiAddressedNotification vdiNotification = new VdiAddressedNotification(notificationData,
                                                                               targets,
                                                                               m_domainName);
               // Recipients are every appname and username row registered for this event type. If
               // nobody is registered, the notification is sent with an empty address list.
               Notify(tSession, trans, vdiNotification);
            }
        }
        finally
        {
            Vdb.forceStatementClose(stmt);
        }
        return results;
    }

    /**
     * Used to cancel interest in a notifications for a session
     * @param tSession VdeTransactionSession
     * @param trans VdbReadWriteTransaction
     * @param username String
     * @param appname String
     * @return boolean
     */
    private boolean cancelNotificationInterest(VdbTransactionSession tSession, VdbReadWriteTransaction trans, String username, String appname)
    {
        VxxtTRACE.out("Cancelling notification interest for user "+username+
                      " on application "+appname);
        String unregSession = "delete from smp_vdn_notify where (appname = ?) and " +
                              "(username = ?)";
        boolean results = true;
        VdbStatement stmt = null;
        try
        {
            stmt = tSession.createStatement(unregSession);
            stmt.bindParameter(appname);
            stmt.bindParameter(username);
            trans.executeDML(stmt);
        }
        catch(VdbTransactionException e)
        {
            VxxtTRACE.out(e);
            VxxtTRACE.out(e.toString(), 16);
            return false;
        }
        catch(VdbLostConnectionException e)
        {
            VxxtTRACE.out(e);
            VxxtTRACE.out(e.toString(), 16);
            return false;
        }
        catch(VdbSQLException e)
        {
            VxxtTRACE.out(e);
            VxxtTRACE.out(e.toString(), 16);
            return false;
        }
        finally
        {
            Vdb.forceStatementClose(stmt);
        }
        return results;
    }

    /**
     * Used to register interest in a set of notifications for a session
     * @param tSession VdeTransactionSession
     * @param trans VdbReadWriteTransaction
     * @param username
     * @param appname
     * @param types
     * @return boolean
     */
    private boolean registerNotificationInterest(VdbTransactionSession tSession, VdbReadWriteTransaction trans, String username, String appname, int[] types)
    {
        VxxtTRACE.out("Registering notification interest for user "+username+
                      " on application "+appname);
        String regSession = "insert into smp_vdn_notify values (?, ?, ?)";
        // default set of types when none are given
        if (types.length == 0)
        {
          types = new int[4];
          types[0] = 1;
          types[1] = 2;
          types[2] = 3;
          types[3] = 4;
        }

        boolean results = true;
        VdbStatement stmt = null;
        try
        {
            stmt = tSession.createStatement(regSession);
            for (int i = 0; i < types.length; i++)
            {
                // One prepared statement is reused for each type. The parameters are reset so
                // every row gets exactly three binds.
                stmt.clearParameters();
                stmt.bindParameter(appname);
                stmt.bindParameter(username);
                stmt.bindParameter(types[i]);
                VxxtTRACE.out("Registering interest in type "+types[i]);
                trans.executeDML(stmt);
            }
        }
        catch(VdbTransactionException e)
        {
            VxxtTRACE.out(e);
            VxxtTRACE.out(e.toString(), 16);
            return false;
        }
        catch(VdbLostConnectionException e)
        {
            VxxtTRACE.out(e);
            VxxtTRACE.out(e.toString(), 16);
            return false;
        }
        catch(VdbSQLException e)
        {
            VxxtTRACE.out(e);
            VxxtTRACE.out(e.toString(), 16);
            return false;
        }
        finally
        {
            Vdb.forceStatementClose(stmt);
        }
        return results;
    }

    /**
     * Helper routine that retrieves an int representation of a Target state
     * @param stateName String The name of the target state
     * @param eventFlag If yes, returns integer representation of target's event state
     *                  else returns integer representation of target's state
     * @return int The numeric value of the state passed in
     */

     private int getState(String stateName, boolean eventFlag)
    {
       int    targetState = 0;

       if (eventFlag)
       {
          // Event mode keeps every severity distinct: CLEAR is 15, AGENT_ERROR is 18, WARNING is
          // 20, ALERT is 25, UNKNOWN is 30, and NODE_DOWN and EVENT_DOWN are both 35. Plain mode
          // (the else branch) collapses CLEAR, WARNING, ALERT and AGENT_ERROR to 2. In both modes
          // UNMONITORED is 1, and INVALID or any unrecognised name stays 0. Group resolution takes
          // the maximum of these numbers, so their relative order matters.
          if (stateName.equals(CLEAR))
              targetState = 15;
          else
          if (stateName.equals(WARNING))
              targetState = 20;
          else
          if (stateName.equals(ALERT))
              targetState = 25;
          else
          if (stateName.equals(ERROR))
              targetState = 18;
          else
          if (stateName.equals(UNMONITORED))
              targetState = 1;
          else
          if (stateName.equals(NODE_DOWN))
              targetState = 35;
          else
          if (stateName.equals(EVENT_DOWN))
              targetState = 35;
          else
          if (stateName.equals(UNKNOWN))
              targetState = 30;
          else
          if (stateName.equals(INVALID))
              targetState = 0;
       }
       else
       {
           if (stateName.equals(CLEAR))
               targetState = 2;
           else
           if (stateName.equals(WARNING))
               targetState = 2;
           else
           if (stateName.equals(ALERT))
               targetState = 2;
           else
           if (stateName.equals(ERROR))
               targetState = 2;
           else
           if (stateName.equals(UNMONITORED))
               targetState = 1;
           else
           if (stateName.equals(NODE_DOWN))
               targetState = 35;
           else
           if (stateName.equals(EVENT_DOWN))
               targetState = 35;
           else
           if (stateName.equals(UNKNOWN))
               targetState = 30;
           else
            if (stateName.equals(INVALID))
               targetState = 0;
       }

       return targetState;
    }

    /**
     * Helper routine that retrieves a String representation of a Target state
     * @param state int The number of the target state
     * @param eventFlag If yes, returns String representation of target's event state
     *                  else returns String representation of target's state
     * @return String The name of the state passed in
     */

     private String getStateString(int state, boolean eventFlag)
    {
       String stateName = INVALID;
       // This is the inverse of the event-mode mapping in getState for 1, 15, 18, 20, 25, 30 and
       // 35. Any other value, including 0, throws instead of returning INVALID. 35 becomes
       // EVENT_DOWN when eventFlag is set and NODE_DOWN otherwise.
       switch(state)
       {
         case 15:
           stateName = CLEAR;
           break;
         case 20:
           stateName = WARNING;
           break;
         case 25:
           stateName = ALERT;
           break;
         case 1:
           stateName = UNMONITORED;
           break;
         case 35:
           // A single number stands for two stored names. The flag decides which one is written
           // back to the table.
           stateName = (eventFlag ? EVENT_DOWN : NODE_DOWN);
           break;
         case 30:
           stateName = UNKNOWN;
           break;
         case 18:
           stateName = ERROR;
           break;
         default:
           {
           throw new RuntimeException("Unknown State");
           }
       }
      return stateName;
    }
}
