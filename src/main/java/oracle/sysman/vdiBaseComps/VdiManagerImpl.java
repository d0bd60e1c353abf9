package oracle.sysman.vdiBaseComps;

import java.util.Hashtable;
import java.util.Vector;

import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.emSDK.common.target.TargetNLSDriver;
import oracle.sysman.vbo.VboValidateException;
import oracle.sysman.vdb.VdbCachedResultSet;
import oracle.sysman.vdb.VdbCachedResultSetHelper;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbReadWriteTransaction;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbStatement;
import oracle.sysman.vdb.VdbTransactionException;
import oracle.sysman.vdb.VdbTransactionSession;
import oracle.sysman.vdd.VddIllegalOperationException;
import oracle.sysman.vdd.VddReliabilityService;
import oracle.sysman.vdn.VdnTarget;
import oracle.sysman.vdn.VdnTargetNamingService;
import oracle.sysman.vdrRegistry.VdrAgentObjectRegistryImpl;
import oracle.sysman.vdrRegistry.VdrAppRegistryImpl;
import oracle.sysman.vds.ResourceId;
import oracle.sysman.vds.ResourceListener;
import oracle.sysman.vds.ResourceManager;
import oracle.sysman.vds.VdsImpl;
import oracle.sysman.vdu.VduEMOID;
import oracle.sysman.vdu.VduImpl;
import oracle.sysman.vdv.VdvNoSuchUserException;
import oracle.sysman.vdv.VdvUserImpl;
import oracle.sysman.vdv.VdvUserManagerImpl;
import oracle.sysman.vtaGallery.threadPoolManager.WorkCompletionNotifiable;
import oracle.sysman.vtaGallery.threadPoolManager.Worker;
import oracle.sysman.vxa.VxaAppServer;
import oracle.sysman.vxa.VxaMASServiceImpl;
import oracle.sysman.vxa.VxaStartupException;
import oracle.sysman.vxx.VxxInvalidOEMKeyException;
import oracle.sysman.vxx.VxxLocale;
import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.VxxSecurityException;
import oracle.sysman.vxx.vxxo.VxxoName;
import oracle.sysman.vxx.vxxo.VxxoNameNotFoundException;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Base for manager services: subclasses supply processNotification, processOperation and getName,
 * and this class wires the shared services, the remote server object and client result-set
 * resources.
 */
public abstract class VdiManagerImpl extends VxaMASServiceImpl
	implements	VdiManagerOperations,
                VdiExecutable,
                WorkCompletionNotifiable,
                ResourceListener
{
    /**
     * Values for reportFatalCondition, which ignores its argument.
     */
    public static final int ABORT_MAS = 0;
    public static final int ABORT_SERVICE = 1;

    // The following services are used by the VdiManager class as well
    // as the objects contained in the VdiManager.
    protected VdsImpl sessionService = null;
    protected VduImpl securityService = null;
    protected VddReliabilityService reliabilityService = null;
    protected VdiMasServer objectServer = null;
    protected VdnTargetNamingService targetService = null;
    protected VdrAgentObjectRegistryImpl agentObjectRegistry = null;
    private VxxoName m_vxxoName = null;

    private String m_domain = null;

    /**
     * Maps the stringified object reference of a registered result set to its ResourceId, so a
     * result set released by the client or by session termination can be deregistered.
     */
    private Hashtable m_hashRSResources = new Hashtable();

    // methods that sub-classes of the VdiManager must implement
    protected abstract VdiAddressedNotification processNotification(VdbTransactionSession DBS,
                                    VdbReadWriteTransaction DBTxn,
                                    VdiAddressedNotification notification)
                                    throws 	VdiNotificationException,
                                            VdbSQLException,
                                            VdbLostConnectionException,
                                            VdbTransactionException;
    // methods that sub-classes of the VdiManager must implement
    protected abstract boolean processOperation(VdbTransactionSession DBS,
                                                VdbReadWriteTransaction DBTxn,
                                                VdiOperation operation)
                                                throws 	VdbSQLException,
                                                        VdbLostConnectionException,
                                                        VdbTransactionException;

    protected abstract String getName();

    public VdiManagerImpl()
    {
    }

    public boolean initializeService(VxaAppServer appServer,
                                     String domain)
    {
        // The domain is recorded only when the superclass accepts initialization.
        if (!super.initializeService(appServer, domain))
            return false;

        m_domain = domain;
        return true;
    }

    public boolean startService() throws VxaStartupException
    {
        boolean started = super.startService();
        // Services are looked up here, not in initializeService, so they are only usable after
        // startService; until then these fields are null. The lookups run even when
        // super.startService() returns false.
        sessionService = (VdsImpl)myAppServer.getReference("vds");
        securityService = (VduImpl)myAppServer.getReference("vdu");
        reliabilityService = (VddReliabilityService)myAppServer.getReference("vdd");
        targetService = (VdnTargetNamingService)myAppServer.getReference("vdn");
        agentObjectRegistry = (VdrAgentObjectRegistryImpl)
                myAppServer.getReference("vdrAgentObjectRegistry");
        return started;
    }

    public boolean exportServices()
    {
        return true;
    }

    /**
     * Deregisters the remote server object if one was created; a name-not-found failure is ignored
     * and then objectServer stays set.
     */
    public void stopService()
    {
        if (objectServer != null)
        {
            try
            {
                if (m_vxxoName != null && objectServer != null)
                    VxaAppServer.ORB().deregister(m_vxxoName, objectServer);
                objectServer = null;
            }
            catch (VxxoNameNotFoundException ex)
            {}
        }
    }

    public void killService()
    {
        if (objectServer != null)
        {
            try
            {
                // Unlike stopService, m_vxxoName is not checked for null here.
                VxaAppServer.ORB().deregister(m_vxxoName, objectServer);
                objectServer = null;
            }
            catch (VxxoNameNotFoundException ex)
            {}
        }
    }

    /**
     * Creates and registers the remote server object once; later calls return the same object
     * whatever connectTo is.
     */
    public VdiMasServer getMasObjectServer(String connectTo)
    {
        VxxtTRACE.out("VdiMasServerImpl: getMasObjectServer(): this Manager class name="+getClass().getName());
        // allocate server.
        if (objectServer != null)
            return objectServer;
        // The implementation is tied to this manager and the session service, so startService must
        // have run first.
        VdiMasServerImpl impl = new VdiMasServerImpl();
        impl.setSessionService(sessionService);
        impl.setManager(this);
        impl.setType(connectTo);
        try
        {
            objectServer = new _tie_VdiMasServer(impl);
            m_vxxoName = VxaAppServer.ORB().register("VdiMasServer", objectServer);
        }
        catch (Exception e)
        {
            // A registration failure is only printed; objectServer may already be set while
            // m_vxxoName stays null, and stopService then skips deregistration.
            e.printStackTrace();
        }
        return objectServer;
    }

    /**
     * Throws an exception if the key is invalid.
     **/
    public void checkKey(VxxOEMKey credentials) throws VxxSecurityException
    {
        try
        {
            // A key is valid exactly when the session service can map it to a principal.
            if (!isValidKey(credentials))
            {
                MessageBundle messBun = MessageBundle.getMessageBundle("Vd",
                        VxxLocale.getLocale(credentials.locale));
                throw new VxxSecurityException(0,
                        messBun.getMessage("250", true));
            }
        }
        catch (VdbLostConnectionException lostConnection)
        {
		    // A lost database connection is reported to the caller as a security failure.
		    VxxtTRACE.out("VdbLostConnectionException"+lostConnection.toString(), 16);
		    VxxtTRACE.out(lostConnection);
		    throw new VxxSecurityException(0, lostConnection.toString());
        }
    }

    /**
     *  Returns false if the key is invalid, true if it is OK by us
     **/
    public boolean isValidKey(VxxOEMKey credentials) throws
            VdbLostConnectionException
    {
        try
        {
            sessionService.getPrincipalForOEMKey(credentials);
            return true;
        }
        catch (VxxInvalidOEMKeyException e)
        {
            VxxtTRACE.out(e.toString());
        }
        return false;
    }

    /**
     * Schedule the operations with the reliability service.
     */
    public final boolean submitOperations(VdiLocalOperation operationList[])
    {
        // Stops at the first operation the reliability service refuses; earlier operations stay
        // scheduled.
        for(int i=0; i<operationList.length; i++)
            if (!reliabilityService.scheduleOperation(operationList[i], getName()))
                return false;
        return true;
    }

    /**
     * Process the operations directly with the named manager inside a transaction,
     * stopping at the first failure.
     */
    public final boolean throwOperations(VdbTransactionSession DBS,
                                         VdbReadWriteTransaction DBTxn,
                                         VdiLocalOperation operationList[],
                                         String  throwTo)
                                         throws 	VdbSQLException,
                                                VdbLostConnectionException,
                                                VdbTransactionException
    {

        // Operations run on the manager registered under throwTo, not on this one; processing
        // stops at the first false result and later operations are not run.
        VdiManagerImpl mgr = (VdiManagerImpl)myAppServer.getReference(throwTo);
        boolean success = true;
        for(int i=0; i<operationList.length && success; i++)
            success = mgr.processOperation(DBS, DBTxn, operationList[i]);
        return success;
    }

    /**
     * Submit the operations inside a transaction.
     */
    public final void submitOperations(VdbTransactionSession DBS,
                                       VdbReadWriteTransaction DBTxn,
                                       VdiLocalOperation operationList[]) 	throws	VddIllegalOperationException,
                                                                                    VdbSQLException,
                                                                                    VdbLostConnectionException,
                                                                                    VdbTransactionException
    {

        // Scheduling results are not checked here; failures surface only as exceptions.
        for(int i=0; i<operationList.length; i++)
            reliabilityService.scheduleOperation(DBS, DBTxn, operationList[i], getName());
    }

    /**
     * Submit the other operations inside a transaction.
     */
    public final void submitOperations(VdbTransactionSession DBS,
                                       VdbReadWriteTransaction DBTxn,
                                       VdiOperation operationList[]) 	throws	VddIllegalOperationException,
                                                                                    VdbSQLException,
                                                                                    VdbLostConnectionException,
                                                                                    VdbTransactionException
    {

        for(int i=0; i<operationList.length; i++)
            reliabilityService.scheduleOperation(DBS, DBTxn, operationList[i], getName());
    }

    /**
     * Notify: this method is called to process the class specific notifications inside
     *       a transaction.
     *
     */
    public final void Notify(VdbTransactionSession DBS,
                             VdbReadWriteTransaction DBTxn,
                             VdiAddressedNotification notification)
                             throws  VdbSQLException,
                                     VdbLostConnectionException,
                                     VdbTransactionException
    {
        // A VdiNotificationException from the subclass is swallowed, so no follow-on notification
        // is sent.
        VdiAddressedNotification destNotification = null;

        try
        {
            destNotification = processNotification(DBS, DBTxn, notification);
        }
        catch (VdiNotificationException doNothing)
        {
        }

        // only notify if necessary...
        if (destNotification != null)
        {
            // use the vdm to send the notification to the target ident name
            VdiManagerImpl mgr = (VdiManagerImpl)myAppServer.getReference("vdm");

            // A non-null result is forwarded through the "vdm" manager in the same transaction.
            mgr.Notify(DBS, DBTxn, destNotification);
        }
    }

    /**
     * NotifyEx: this method is called to process the class specific notifications inside
     *       a transaction. Unlike Notify, notification exceptions are passed on to the caller.
     *
     */
    public final void NotifyEx(VdbTransactionSession DBS,
                               VdbReadWriteTransaction DBTxn,
                               VdiAddressedNotification notification)
                               throws	VdiNotificationException,
                                        VdbSQLException,
                                        VdbLostConnectionException,
                                        VdbTransactionException
    {
        VdiAddressedNotification destNotification = null;

        // Unlike Notify, exceptions from processNotification reach the caller.
        destNotification = processNotification(DBS, DBTxn, notification);

		// only notify if necessary...
	    if (destNotification != null)
	    {
			// use the vdm to send the notification to the target ident name
			VdiManagerImpl mgr = (VdiManagerImpl)myAppServer.getReference("vdm");

			mgr.NotifyEx(DBS, DBTxn, destNotification);
	    }
    }

    /**
     * Runs the operation on a pipeline worker thread.
     */
    public final void Execute(VdiOperation operation) throws Exception
    {
        // The worker reports back to this manager, which returns it to the pool in workCompleted
        // or handles its death in workerDied.
        Worker worker = myAppServer.getPipeLineWorker();
        worker.setWorkCompletionNotifiable(this);
        worker.setThreadName(getName() + ":" + worker.getThreadName());
        // The thread name gets this manager's name as a prefix, for example "vdx:" followed by the
        // worker's own name.
        worker.setWork(new VdiExecuter(this, operation));
    }

    /**
     * Here the operation can set the status of the operation in the reliability service.
     */
    public final void setOperationStatus(VdiOperation operation, boolean success)
    {
        reliabilityService.setOperationStatus(success, operation);
    }

    /**
     * Here the operation can set the status of the operation in the reliability service.
     */
    public final void setOperationStatus(VdbTransactionSession DBS,
                                         VdbReadWriteTransaction DBTxn,
                                         VdiOperation operation,
                                         boolean success)
                                         throws	VdbSQLException,
                                                VdbLostConnectionException,
                                                VdbTransactionException
    {
        reliabilityService.setOperationStatus(DBS, DBTxn, success, operation);
    }

    /**
     * Here the application can clean up as the work was completed
     */
    public void workCompleted(Worker worker)
    {
      myAppServer.returnPipeLineWorker(worker);
    }

    /**
     * This method is called when the object worker thread terminates due to
     * an uncaught exception that was thrown from the application-supplied
     * Runnable.run() method.
     * @param worker The worker thread that stopped due to the exception
     * @param work The work being performed when the worker stopped
     * @param exception The uncaught exception that caused the worker
     * thread to die.
     */
    public void workerDied(Worker worker, Runnable work, Throwable exception)
    {
      //Object work that died must be a VdiExecutor
      VdiExecuter exec = (VdiExecuter)work;
      if (exec != null)
      {
        VdiOperation op = exec.getOperation();
        // The operation is marked failed before the process exits and restarts.
        reliabilityService.setOperationStatus(false, op);

        VxxtTRACE.out("VdiManager: Operation worker thread died: "
          + exception.getMessage());
        exception.printStackTrace();
        VxaAppServer.exitAndRestart(true);
      }
      else
        VxxtTRACE.out("VdiManager: NULL executer found in workerDied");
    }

    /**
     * Reports a fatal condition in the processing. Currently ignored.
     */
    public final void reportFatalCondition(int how)
    {
    }

    /** get the session service */
    public VdsImpl getSessionService()
    {
        return sessionService;
    }

    /* get security service */
	public VduImpl getSecurityService()
	{
	    return securityService;
	}

    /** get the target naming service */
    public VdnTargetNamingService getTargetService()
    {
        return targetService;
    }

    /** get the agent object registry */
    public VdrAgentObjectRegistryImpl getAgentObjectRegistry()
    {
        return agentObjectRegistry;
    }

    public VxaAppServer getAppServer()
    {
        return myAppServer;
    }

    public String getDomain()
    {
        return m_domain;
    }

    /** Get the prefered timezone id from user/session impl object*/
    public int getPreferedTimeZoneId(VxxOEMKey credentials)
      throws VdbLostConnectionException
    {
        VduEMOID userObj = null;
        try
        {
            userObj = sessionService.getPrincipalForOEMKey(credentials);
        }
        catch (VxxInvalidOEMKeyException e)
        {
            VxxtTRACE.out("VxxInvalidOEMKeyException: "+e.toString());
            // 1 makes setStmtTZL use the offset carried in the credentials.
            return 1; // fall back to the credentials' time zone offset
        }
        // A principal is assumed non-null whenever no exception is thrown.
        String userNameStr = userObj.getName();

        VdvUserManagerImpl usrMgr = (VdvUserManagerImpl)
            myAppServer.getReference("vdv");
        VdvUserImpl userImpl = null;
        try
        {
            userImpl = usrMgr.getUserImpl(userNameStr);
        }
        catch (VdvNoSuchUserException e)
        {
            VxxtTRACE.out("VdvNoSuchUserException: "+e.toString(),
              16);
            return 1; // fall back to the credentials' time zone offset
        }
        int timeZoneId = userImpl.getTimeZonePref();
        VxxtTRACE.out("VdiManagerImpl:getPreferedTimeZoneId: timeZoneId="+
          timeZoneId);
        return timeZoneId;
    }

    /** Set the timeZoneOffset from the credentials (id 1), a zero offset (id 2),
     *  or the target timeZoneColumn (id 3), and the locale*/
    public void setStmtTZL(VdbStatement VdbStmt, VxxOEMKey credentials,
      int targetTimeZoneColumn)
      throws VdbLostConnectionException
    {
        // Users without a known principal or user record get id 1.
        int timeZoneId = getPreferedTimeZoneId(credentials);
        if (timeZoneId == 1)
        {
            VdbStmt.setTimeZoneOffset(credentials.timezoneOffset);
        }
        else if (timeZoneId == 2)
        {
            VdbStmt.setTimeZoneOffset(0);
        }
        else if (timeZoneId == 3)
        {
            VdbStmt.setTimeZoneColumn(targetTimeZoneColumn);
        }
        VdbStmt.setLocale(VxxLocale.getLocale(credentials.locale));
        VxxtTRACE.out("VdiManagerImpl:setStmtTZL: timeZoneId="+timeZoneId+
          ", locale="+credentials.locale);
    }

    /** No longer supported; always returns 0 */
    protected int getNotificationFilter(VduEMOID submitter)
    {
        int nfilter=0;
        VxxtTRACE.out("VDI: getNotificationFilter() no longer supported");
        return nfilter;
    }

    /****************************************** RS support for job SESSION terminated ****************/

    /**
    * This is for watching RESOURCES for events
    */
    public ResourceManager resourceManager()
    {
        return sessionService;
    }
    /**
    * Notification callback. It is called when the client terminates its session and a
    * client level resource (RS) associated with that session is also terminated.
    * <input> ResourceId - session Id
    * <input> RS object reference as a string
    * <outputs> NONE
    */
    public void clientSessionTerminated(ResourceId cseId, Object clientRef)
    {
        // clientRef is always the string registered by registerResource.
        org.omg.CORBA.Object objref = VxaAppServer.ORB().string_to_object((String)clientRef);
        VdbCachedResultSet rsObj   = VdbCachedResultSetHelper.narrow(objref);
        releaseResource(rsObj);
    }

    /**
    * Register RS object with the resource manager (for client
    * session termination handling)
    * <br> RS will be automatically registered for notification callback
    * through clientSessionTerminated() method.
    * <input> RS is application specific
    * <outputs> NONE
    */
    public  void registerResource(VxxOEMKey arg, final VdbCachedResultSet rsObj)
      throws VdbLostConnectionException, VxxInvalidOEMKeyException
    {
        // register notification callback
        String refString = VxaAppServer.ORB().object_to_string(rsObj);
        // This manager is registered as the listener, so session termination calls
        // clientSessionTerminated with refString.
        ResourceId resId = resourceManager().registerResource(arg, this, refString);

        // Now add resource id to hash table
        m_hashRSResources.put(refString, resId);

    }

    /**
    * Deregister RS and release it
    * <input> RS currently registered as a Resource
    * <outputs> NONE
    */
    public void releaseResource(VdbCachedResultSet rsObj)
    {
        // The reference string must match the one used at registration for the lookup to find the
        // entry.
        String refStr = VxaAppServer.ORB().object_to_string(rsObj);

        // Now remove from hash table
        Object removed;
        // An unregistered result set is still released, without a deregistration.
        if (null != (removed = m_hashRSResources.get(refStr)))
        {
            m_hashRSResources.remove(refStr);
            resourceManager().deregisterResource((ResourceId)removed);
        }

        rsObj.release();
    }
    public VdvUserManagerImpl getUserService()
    {
        return (VdvUserManagerImpl)myAppServer.getReference("vdv");
    }

    /**
     * Always throws VboValidateException listing each target and node without preferred
     * credentials, each suffixed with "|" and a type label.
     */
    public void handlePrefCredsNotSetError(VxxOEMKey principal,
      String targetType, String[] targetsWithoutPreferredCreds,
      String[] nodesWithoutPreferredCreds) throws VboValidateException
    {
        // Raw type names are the defaults when the registry or an NLS driver is unavailable.
        String targetTypeTitle = "oracle_sysman_node";
        String targetsTitle = targetType;
        VdrAppRegistryImpl appRegistry = (VdrAppRegistryImpl)myAppServer.
            getReference("vdrAppRegistry");
        if (appRegistry != null)
        {
            try
            {
                TargetNLSDriver nodeNLSDriver = null;
                if (nodesWithoutPreferredCreds.length != 0)
                {
                    nodeNLSDriver = (TargetNLSDriver)Class.forName(appRegistry.getNLSDriver("oracle_sysman_node")).newInstance();
                    nodeNLSDriver.setLocale(principal.locale);
                    targetTypeTitle = nodeNLSDriver.getLabel("oracle_sysman_node");
                }
                if (targetsWithoutPreferredCreds.length != 0)
                {
                    TargetNLSDriver appNLSDriver = (TargetNLSDriver)Class.forName(appRegistry.getNLSDriver(targetType)).newInstance();
                    appNLSDriver.setLocale(principal.locale);
                    targetsTitle = appNLSDriver.getLabel(targetType);
                }
            }
            catch (Exception badLuck)
            {
                // We'll live with default
                VxxtTRACE.out(badLuck);
                // Any failure resets both titles, discarding a label already resolved.
                targetTypeTitle = "oracle_sysman_node";
                targetsTitle = targetType;
            }

        }
        String nodeLabel = "|" +targetTypeTitle;
        String targetLabel = "|"+targetsTitle;

        // Targets come first, then nodes; for 2 targets and 1 node, entries 0 and 1 are targets
        // and entry 2 is the node.
        String[] stuffToReport = new String[nodesWithoutPreferredCreds.length+targetsWithoutPreferredCreds.length];
        int i;
        for (i=0; i<targetsWithoutPreferredCreds.length; i++)
        {
            stuffToReport[i] = targetsWithoutPreferredCreds[i]+targetLabel;
        }
        for (; i<stuffToReport.length; i++)
        {
            stuffToReport[i] = nodesWithoutPreferredCreds[i - targetsWithoutPreferredCreds.length]+nodeLabel;
        }
        MessageBundle messBun2 =
            MessageBundle.getMessageBundle("Vd");
        throw  new VboValidateException(1,
            messBun2.getMessage("289", false),
            stuffToReport);

    }

    /**
     * Returns normally only when every checked target and node has preferred credentials;
     * otherwise handlePrefCredsNotSetError throws. At least one of allTargets and allNodes must be
     * non-empty.
     */
    public void checkPreferredCredentials(VxxOEMKey  principal,
                                          VdbTransactionSession DBS,
                                          VdbReadWriteTransaction DBTxn,
                                          String  user,
                                          VdnTarget[] allTargets,
                                          String[] allNodes)
        throws VdbSQLException, VdbLostConnectionException, VdbTransactionException, VboValidateException
    {
        boolean checkTargets = true;
        boolean checkNodes = true;
        if ((allTargets == null) || (allTargets.length == 0))
      checkTargets = false;
        if ((allNodes == null) || (allNodes.length == 0))
      checkNodes = false;
        if (!checkTargets && !checkNodes)
        {
            throw new RuntimeException("No Targets or Nodes to check for Preferred Credentials.");
        }

        String[] allTargetNames = null;
        boolean[] targetCredsDefined = null;
        if (checkTargets)
        {
          allTargetNames = new String[allTargets.length];
          targetCredsDefined = new boolean[allTargets.length];
          for (int iii=0; iii < allTargets.length; iii++)
          {
              allTargetNames[iii] = allTargets[iii].name;
              targetCredsDefined[iii] = false;
          }
        }
        boolean[] nodeCredsDefined = null;
        if (checkNodes)
        {
          nodeCredsDefined = new boolean[allNodes.length];
          for (int iii=0; iii < allNodes.length; iii++)
              nodeCredsDefined[iii] = false;
        }

        // only the type of the first target is checked
        String targetType = (checkTargets)? allTargets[0].type : "oracle_sysman_node";

        VdvUserManagerImpl usrSvc = getUserService();
        // Fills targetCredsDefined and nodeCredsDefined in place; an array is null when its list
        // is not checked.
        usrSvc.getPrefCredState(DBS, DBTxn, user, targetType,
          allTargetNames, allNodes, targetCredsDefined, nodeCredsDefined);

        Vector badTargetsStrVec = new Vector();
        Vector badNodesStrVec = new Vector();
        boolean globalCred = true;
      // When both lists are checked, the loop runs over the target count and uses the same index
      // for nodes, so allNodes must be at least as long as allTargets.
      int maxIndex = 0;
      if (checkTargets)
      {
      maxIndex = allTargets.length;
    }
      else if (checkNodes)
      {
        maxIndex = allNodes.length;
      }
        for (int ii=0; ii < maxIndex; ii++)
        {
            if (checkTargets  &&  !targetCredsDefined[ii])
            {
                globalCred = false;
                badTargetsStrVec.addElement((allTargetNames[ii]));
                VxxtTRACE.out("No PREFERRED CREDENTIALS found for target: "+allTargetNames[ii]);
            }
            if (checkNodes  &&  !nodeCredsDefined[ii])
            {
                globalCred = false;
                // Nodes can repeat across targets, so each one is reported once.
                if (!badNodesStrVec.contains(allNodes[ii]))
          badNodesStrVec.addElement(allNodes[ii]);
                VxxtTRACE.out("No PREFERRED CREDENTIALS found for Node: "+allNodes[ii]);
            }
        }
        if (globalCred)
            return;

          //one or both of these will always be nonzero length
          String[] noPrefCredsTargetStrArray = new String[badTargetsStrVec.size()];
          badTargetsStrVec.copyInto(noPrefCredsTargetStrArray);
          String[] noPrefCredsNodeStrArray = new String[badNodesStrVec.size()];
          badNodesStrVec.copyInto(noPrefCredsNodeStrArray);
          this.handlePrefCredsNotSetError(principal, targetType, //always throws
            noPrefCredsTargetStrArray, noPrefCredsNodeStrArray);
        }

   // Utility methods used for converting Vector's to arrays------
    public static String[] vecToStrArray(final Vector args)
    {
        String[] retVal = new String[args.size()];
        args.copyInto(retVal);
        return retVal;
    }

    /**
     * Every element must be a Long, or ClassCastException is thrown.
     */
    public static long[] vecToLongArray(final Vector args)
    {
        long[] retVal = new long[args.size()];
        for (int ii=0;  ii < retVal.length; ii++)
        {
            retVal[ii] = ((Long)(args.elementAt(ii))).longValue();
        }
        return retVal;
    }

    /**
     * Every element must be an Integer, or ClassCastException is thrown.
     */
    public static int[] vecToIntArray(final Vector args)
    {
        int[] retVal = new int[args.size()];
        for (int ii=0;  ii < retVal.length; ii++)
        {
            retVal[ii] = ((Integer)(args.elementAt(ii))).intValue();
        }
        return retVal;
    }

}
