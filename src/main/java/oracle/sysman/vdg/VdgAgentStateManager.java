/*
 * Keeps agents consistent with the gateway by running queued maintenance operations on one pooled
 * worker thread: cancelling orphan jobs, unregistering orphan events, and re-checking an agent's
 * sync state. Callers enqueue work through cancelOrphanJob, unRegisterOrphanEvent,
 * markStateToUnknown or updateAgentList. addOperation_ drops duplicates and wakes run, which takes
 * operations in arrival order and calls OperationObject.process. A state check locks the agent,
 * compares its event registrations with the gateway's event store via diff_, and marks the node
 * GOOD or BAD in the node store. init must run before instance returns non-null, and start
 * launches the loop that isAlive watches through a timestamp refreshed on each pass.
 */
package oracle.sysman.vdg;

import java.util.Hashtable;
import java.util.Vector;

import oracle.sysman.vdg.vdgConn.VdgConnection;
import oracle.sysman.vdg.vdgConn.VdgConnectionManager;
import oracle.sysman.vdg.vdgStore.VdgEventStore;
import oracle.sysman.vdg.vdgStore.VdgNodeRowInfo;
import oracle.sysman.vdg.vdgStore.VdgNodeStore;
import oracle.sysman.vni.VniAgentException;
import oracle.sysman.vtaGallery.threadPoolManager.Worker;
import oracle.sysman.vxa.VxaAppServer;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * <code>VdgAgentStateManager</code> class is a singleton class which takes care
 * of various operations that the gateway needs to perform to make sure that the
 * agent doesn't have any dangling job\event. The class maintains
 * a queue of operations such as "*job orphan cancel*", "*agent sync*", etc and performs
 * one by one.
 */
public class VdgAgentStateManager implements Runnable
{
    /**
     * Sole instance, created by init; instance() returns null until init has run.
     */
    private static VdgAgentStateManager instance_ = null;
    /**
     * Monitor that guards operationQueue_, orphanCache_ and shutdown_; run waits on it, and
     * addOperation_ and shutdown notify it.
     */
    private Object                      operationQueueLock_ = null;
    /**
     * Pending OperationObjects in arrival order; an entry equal to one already queued is never
     * added.
     */
    private Vector                      operationQueue_     = null;
    /**
     * Job-cancel and event-unregister operations already taken off the queue; flushOrphanCache_
     * empties it once per cache timeout.
     */
    private Vector                      orphanCache_        = null;
    /**
     * Operation the worker is running now, null between operations; isAlive reads it to name the
     * stuck operation in its log.
     */
    private OperationObject             m_currOperation              = null;

    /**
     * Operation type codes stored in OperationObject and compared in getPendingOperation_,
     * toString and process.
     */
    private static int                          ORPHAN_JOB_CANCEL_OPN_     = 1;
    private static int                          ORPHAN_EVENT_UNREG_OPN_    = 2;
    private static int                          CHECK_AGENT_STATE_OPN_     = 3;

    /**
     * Set by shutdown under the lock; run checks it after each wait and leaves the loop.
     */
    private boolean  shutdown_ = false;

    /**
     * defines how long(min) the orphans are kept in the cache before flushing
     */
    private static int  DEFAULT_OPEARATION_CACHE_TIMEOUT = 15;
    /**
     * Milliseconds between orphan cache flushes, at most 15 minutes.
     */
    private long        m_operationCacheTimeOut;
    /**
     * Longest idle wait of run, in milliseconds, at least two minutes.
     */
    private long        m_pingCycleInterval;
    /**
     * Handle returned by the thread pool for the run loop; null until start succeeds.
     */
    private Worker      agentStateMgrThread_  = null;
    /**
     * Time in ms when run last began a pass; isAlive compares it with the clock.
     */
    private long        agentStateMgrTimeStamp_;
    /**
     * Overwritten by calculateTimeOuts from a system property, never below 3.
     */
    private long        m_maxInactiveTimeMultiple = 3;
    /**
     * Watchdog limit in seconds: the factor times the ping interval.
     */
    private long        m_maxInactiveTime = 0 ;
    /**
     * Node names seen by the last updateAgentList call, stored as both key and value; used to spot
     * nodes not yet checked.
     */
    Hashtable           syncList_ = new Hashtable();

    /**
     * Private so only init creates the instance; timeouts are read from system properties once
     * here and stay fixed afterwards.
     */
    private VdgAgentStateManager()
    {
        operationQueueLock_ =  new Object();
        operationQueue_     =  new Vector();
        orphanCache_        =  new Vector();
        calculateTimeOuts();
    }


    /**
     * Synchronized on the class so concurrent callers can't create two instances; later calls do
     * nothing.
     */
    synchronized static void init() throws VniAgentException
    {
        if(instance_==null)
        {
            instance_ = new VdgAgentStateManager();
        }
    }

    /**
     * Returns the instance of VdgAgentStateManager
     */
    public static VdgAgentStateManager instance()
    {
        return instance_;
    }

    private void calculateTimeOuts()
    {
        // Reads minutes from a system property (default 2), clamps to at least 2 and converts to
        // milliseconds: 2 gives 120000 ms, 1 is raised to 2, and 5 gives 300000.
        m_pingCycleInterval = Integer.getInteger("oms.vdp.ping_interval",2).intValue();
        m_pingCycleInterval = Math.max(m_pingCycleInterval, 2) ;
        m_pingCycleInterval *=(60*1000); //convert to msec

        // The cache timeout is read in minutes and capped at the 15-minute default: a property of
        // 30 gives min(1800000, 900000) = 900000 ms, while 5 gives 300000 ms.
        m_operationCacheTimeOut = Integer.getInteger("oms.vdg.operation_cache_timeout",
                                            DEFAULT_OPEARATION_CACHE_TIMEOUT).intValue()*60*1000 ; //convert to msec from minutes
        m_operationCacheTimeOut = Math.min(m_operationCacheTimeOut,(DEFAULT_OPEARATION_CACHE_TIMEOUT*60*1000));
        VdgDebug.trace("VdgAgentStateManager:: m_operationCacheTimeOut = " + m_operationCacheTimeOut + " msec");

        // The factor is at least 3, so the watchdog limit is at least three idle waits; with
        // defaults, 3 * 120000 / 1000 = 360 seconds. Because run refreshes its timestamp at least
        // once per ping interval while idle, an idle loop doesn't trip isAlive.
        m_maxInactiveTimeMultiple = Integer.getInteger("oms.vdg.state_manager.max_inactivity_factor",3).intValue();
        m_maxInactiveTimeMultiple = Math.max(m_maxInactiveTimeMultiple, 3);
        m_maxInactiveTime = (int)(m_maxInactiveTimeMultiple * m_pingCycleInterval / 1000);

        VdgDebug.trace("VdgAgentStateManager::  ( max_inactive factor = " + m_maxInactiveTimeMultiple + ")" +
                       " ( max_inactive time = " + m_maxInactiveTime + " sec)" );

    }

    /**
     * If the time difference between the in memory time stamp maintained
     * and the current time exceeds the maximum inactive time, the server
     * is restarted.
     * Returns whether the worker thread is alive.
     */
    public boolean isAlive()
    {
        // m_maxInactiveTime is in seconds, so it is scaled to ms before comparing with the age of
        // the last pass timestamp; a pass that stays inside one process call longer than this
        // counts as a hang and leads to the restart request below.
        if( (System.currentTimeMillis() - agentStateMgrTimeStamp_) > m_maxInactiveTime*1000 )
        {
            if (m_currOperation != null)
            {
                VxxtTRACE.out("VdgAgentStateManager: ** ERROR ** AgentStateManager "+
                 "" +
                 " timedout processing the operation <"+m_currOperation+ ">. "+
                 " The maximum inactive time for AgentStateManager is " +
                 m_maxInactiveTime + " sec.\n", 16) ;
            }
            else
            {
                VxxtTRACE.out("VdgAgentStateManager: ** ERROR ** AgentStateManager "+
                         " "+
                         "timedout. The maximum inactive time for AgentStateManager is " +
                          m_maxInactiveTime + " sec.\n", 16) ;
            }
            VxxtTRACE.out("VdgAgentStateManager: So restarting...\n", 16) ;
            VdgAgentGatewayImpl.getAppServer();
            VxaAppServer.exitAndRestart(true);

        }
        // Liveness itself comes from the pool worker handle; false when start never succeeded.
        return agentStateMgrThread_ != null && agentStateMgrThread_.isWorkerThreadAlive();
    }

    /**
     * Marks the agent BAD in the node store before handing code 4040 to throwVniAgentException, so
     * the stored state already reflects the failure when the caller sees the error.
     */
    private void setAgentStateBadException_( String agentName ) throws VniAgentException
    {
         VdgDebug.warn("VdgAgentStateManager::setAgentStateBadException_ : " + agentName);
         VdgNodeStore.instance().setAgentState(agentName,"BAD");
         VdgAgentGatewayImpl.throwVniAgentException("4040",agentName);
    }

    /**
     * Returns <code>true</code> if the agent is in good state otherwise
     * returns <code>false</code>.
     */
    public boolean isAgentStateGood( String agentName ) throws VniAgentException
    {
        boolean isStateGood = false;
        // A node missing from the store counts as not good; isAgentStateBad also returns false for
        // it, so an unknown node is neither good nor bad.
        VdgNodeRowInfo nodeRowInfo = VdgNodeStore.instance().getNodeInfo(agentName);
        /**
         * @to-do we have to remove all events + cancel all jobs for this agent here
         */
        isStateGood = nodeRowInfo!=null && nodeRowInfo.isAgentStateGood();
        return isStateGood;
    }


    /**
     * Returns <code>true</code> if the agent state in the repository
     * is set to BAD.
     */
    public boolean isAgentStateBad( String agentName ) throws VniAgentException
    {

        boolean isStateBad = false;

        // Same lookup as isAgentStateGood; a null row yields false rather than an exception.
        VdgNodeRowInfo nodeRowInfo = VdgNodeStore.instance().getNodeInfo(agentName);
        /**
         * @to-do we have to remove all events + cancel all jobs for this agent here
         */
        isStateBad = nodeRowInfo!=null && nodeRowInfo.isAgentStateBad();
        return isStateBad;
    }


    /**
     * Registers as a valid event listener with the agent.
     * Updates the state of the agent.
     */
    void syncAgentState( VdgConnection connection) throws VniAgentException
    {

        String agentName = connection.getAgentName();

        // Event registrations are reconciled first; if that raises an exception, the user is never
        // registered and the agent is not marked GOOD.
        syncAgentEventState(connection) ;

        try
        {
             // registerUser failures are converted to a VniAgentException carrying the
             // VdgException code and message.
             connection.registerUser( );
        }
        catch(  VdgException e )
        {
             VdgDebug.trace("VdgAgentStateManager::syncAgentState :" + e );
             VdgAgentGatewayImpl.throwVniAgentException(e.intValue, e.message);
        }


        // update state as good
        VdgNodeStore.instance().setAgentState(agentName,"GOOD");
    }


    /**
     * if state is good, return otherwise sync the state
     * Note: In case of AGENT_STATE_BAD, throws exception
     * Caution: relies on presence of NodeInfo object in the NodeStore
     */
    void checkAgentState( VdgConnection connection, VdgNodeRowInfo nodeRowInfo)
                throws VniAgentException
    {
        // nodeRowInfo must be non-null, since its state is read at once; checkAgentState_ passes
        // the store's row for the connection's agent.
        String agentName = connection.getAgentName();
        //see whether the node store already has a valid agent state

        if( nodeRowInfo.isAgentStateGood() )
        {
            VdgDebug.trace("VdgAgentStateManager::checkAgentState() : The state of agent <" +
                           agentName+">"+ " is already synced");
            return;
        }

        // A BAD agent is not resynced here; code 4040 is raised, and process treats that code as a
        // settled outcome rather than a reason to retry.
        if( nodeRowInfo.isAgentStateBad() )
        {
             VdgAgentGatewayImpl
                 .throwVniAgentException("4040",agentName);
        }

        // update is done by syncAgentState()
        VdgDebug.trace("VdgAgentStateManager::checkAgentState() : The state of agent <" +
                       agentName+">"+ " is unknown. Attempting to sync...");
        // Only a state that is neither GOOD nor BAD, such as UNK set by markStateToUnknown,
        // reaches a full sync.
        syncAgentState(connection);
    }


    void checkAgentState_( VdgConnection connection) throws VniAgentException
    {
        // Fetches the current node row by the connection's agent name and delegates; process uses
        // this for queued state checks.
        VdgNodeRowInfo nodeRowInfo  = VdgNodeStore.instance().getNodeInfo(connection.getAgentName());
        checkAgentState(connection, nodeRowInfo);
    }


    /**
     * Synchronizes agents view of event registration state with the gateway
     */
    void syncAgentEventState( VdgConnection connection) throws VniAgentException
    {

        String agentName    = connection.getAgentName();
        VdgDebug.trace("VdgAgentStateManager::syncAgentEventState() for " + agentName);

        String [] versionInfo   = null ;
        try
        {
            // The agent's version strings come from the discovery adapter; element 0 is the RPC
            // version used below to decide whether registration ids can be read.
            VdgV1DiscoveryAdapter adapter = VdgV1DiscoveryAdapter.Instance();
            versionInfo = adapter.getAgentVersionInfo( connection );
            VdgDebug.trace("VdgAgentGatewayImpl::syncAgentEventState() agentRPCVer = " + versionInfo[0]);
        }
        catch( VdgException e )
        {
            VdgDebug.trace("VdgAgentStateManager::syncAgentEventState() : " + e.getMessage() );
            VdgAgentGatewayImpl.throwVniAgentException(e.intValue, e.message);
        }

        int [] idsInAgent =null;

        try
        {
            // When isAgentPost815 is false the method returns normally without syncing, so
            // syncAgentState still registers the user and marks the agent GOOD.
            if(!connection.isAgentPost815(versionInfo[0]))
            {
                VdgDebug.trace("VdgAgentStateManager::syncAgentEventState() : The event state of agent <"+agentName+
                "> of RPC version <"+versionInfo[0]+"> can't be correctly"+
                " retrieved, Sync not done");
                return;
            }

            // Event registration ids as reported by the agent.
            idsInAgent = connection.getEventRegnIds( );
        }
        catch( VdgException  e )
        {
            VdgDebug.trace("VdgAgentStateManager::syncAgentEventState() : " + e.getMessage() );
            VdgAgentGatewayImpl.throwVniAgentException(e.intValue, e.message);
        }

        // Ids the gateway's event store records for this agent; diff_ relies on both arrays being
        // in ascending order.
        int [] idsInStore = VdgEventStore.instance().getAgentIds(agentName);

        // An agent reporting no registrations while the store holds some is treated as having lost
        // its state: the store ids are logged and the agent is marked BAD.
        if( idsInAgent.length == 0 && idsInStore.length > 0) // sync error
        {
            StringBuffer syncErrorMsg = new StringBuffer()
                        .append("VdgAgentStateManager::syncAgentEventState() GW-Agent:")
                        .append("{ ") ;

            for(int i=0;  i<idsInStore.length ; i++)
            {
                syncErrorMsg.append(idsInStore[i])
                            .append(" ");
            }

            syncErrorMsg.append("}");
            VdgDebug.error(syncErrorMsg.toString());
            setAgentStateBadException_(agentName);
        }

        Vector gwOnly = new Vector();
        Vector agentOnly = new Vector();

        // Argument order matters: diff_ fills its third parameter with values found only in its
        // second array, so agentOnly gets ids the agent has and the store lacks, and gwOnly gets
        // the reverse.
        diff_(idsInStore, idsInAgent, agentOnly, gwOnly);

        if( gwOnly.size() ==0 && agentOnly.size()==0 )
        {
            VdgDebug.trace("VdgAgentStateManager::syncAgentEventState() Already in sync with agent "+agentName) ;
        }

        // Caution: There could be unregistered event client  entries in the nodestore
        // if an agent has been shutdown, or did not get request to unreg.

        // Handling of agentOnly
        if(agentOnly.size() > 0)
        {
            // Registrations left on the agent without a gateway record are unregistered; a failure
            // is only logged and does not change the agent's state.
            VdgDebug.trace("VdgAgentStateManager::syncEventState_() Agent-GW: "+agentOnly);
            if( unRegisterEvents_(connection, agentOnly) )
            {
                VdgDebug.trace("VdgAgentStateManager::syncAgentEventState() success for "+agentName);
            }
            else
            {
                VdgDebug.trace("VdgAgentStateManager::syncAgentEventState() failed for "+agentName);
            }
        }

        // Handling of gwOnly
        if( gwOnly.size() > 0 )  // sync error
        {
            // Any id the gateway holds that the agent lacks is a sync error; the agent is marked
            // BAD, as in the empty-agent case above.
            StringBuffer syncErrorMsg = new StringBuffer()
                                        .append("VdgAgentStateManager::syncEventState_() GW-Agent:")
                                        .append("{ ");
            for(int i=0 ; i<gwOnly.size(); i++)
            {
                syncErrorMsg.append((((Integer)gwOnly.elementAt(i)).intValue()))
                            .append(" ");
            }
            syncErrorMsg.append("}");
            VdgDebug.error(syncErrorMsg.toString());
            setAgentStateBadException_(agentName);
        }
    }

    /**
     * Merges two ascending int arrays in one pass. Example: set1 {1,3,5} and set2 {3,4}: 1 < 3
     * adds 1 to only1; 3 == 3 advances both; 5 > 4 adds 4 to only2 and ends set2; the cleanup adds
     * 5 to only1, giving only1 {1,5} and only2 {4}. Matches are consumed one for one, so set1
     * {2,2} against set2 {2} leaves one 2 in only1.
     */
    private void diff_( int [] set1, int[] set2, Vector only2, Vector only1)
    {

        // both are sorted
        int check1 = 0, check2 = 0;
        int len1 = set1.length;
        int len2 = set2.length;

        while(check1 < len1 &&  check2 < len2)
        {
            if( set1[check1] == set2[check2] )
            {
                check1++;
                check2++;
                continue;
            }
            // A set1 value smaller than the current set2 value is not present in set2, so it is
            // recorded in only1.
            if( set1[check1] < set2[check2] )
            {
                only1.addElement(new Integer(set1[check1]));
                check1++;
                continue;
            }
            else
            {
                // record only in set2
                only2.addElement(new Integer(set2[check2]));
                check2++;
            }
        }// end of while
        // Cleaning
        while(check1 < len1)
            only1.addElement(new Integer(set1[check1++]));
        while(check2 < len2)
            only2.addElement(new Integer(set2[check2++]));
    }


    /**
         * Un-resgisters event with ids present in evntsInAgentOnly
         */
    private boolean unRegisterEvents_(VdgConnection conn, Vector eventsInAgentOnly)
    {
        boolean status = false;
        // Copies the Integer ids into an int array so all of them go to VdgEventUnReg in one call.
        int toUnReg[] = new int[eventsInAgentOnly.size()];
        for(int i=0; i< toUnReg.length; i++)
        {
            toUnReg[i] = ((Integer)eventsInAgentOnly.elementAt(i)).intValue();
        }

        try
        {
            // Any exception, not just VdgException, is caught, so a failed unregister only yields
            // false.
            VdgEventUnReg.UnregisterEventFromAgent(conn, toUnReg );
            status = true ;
        }
        catch( Exception e )
        {
            VdgDebug.warn("VdgAgentStateManager::unRegisterEvents_() Failed for events#="+
                         eventsInAgentOnly+
                         " from "+conn.getAgentName() );
        }

        return status;
    }


    /**
     * Starts <code>VdgAgentStateManager</code> thread.
     */
    public boolean start()
    {
        // The timestamp is set before the worker is submitted, so isAlive, if polled before run's
        // first pass, measures from now rather than from zero.
        agentStateMgrTimeStamp_ = System.currentTimeMillis();
        // start the op thread
        try
        {
            // run executes on a pool worker named for this manager; a failure to submit is logged
            // and reported as false.
            agentStateMgrThread_  = VdgThreadPool.instance().executeWork("VdgAgentStateManager", this);
        }
        catch( Exception e )
        {
            VdgDebug.error("VdgAgentStateManager::start() : "+e.getMessage()) ;
            e.printStackTrace();
            return false;
        }
        VdgDebug.trace("VdgAgentStateManager::start() : success");
        return true;
    }

    /**
     * Shuts down <code>VdgAgentStateManager</code> thread. The queued
     * operations are not performed.
     */
    public void shutdown()
    {
        // Setting the flag and notifying under the same lock wakes a waiting run at once; an
        // operation that is mid-process finishes first, since run checks the flag only after its
        // next wait step.
        synchronized( operationQueueLock_ )
        {
            shutdown_ = true;
            operationQueueLock_.notify();
        }
    }

    /**
     * Queues the cancellation of an orphan job on the agent.
     * @param agentName name of the agent
     * @param ticket id of the job
     */
    public void cancelOrphanJob(String agentName, int ticket)
    {
        // A request identical in agent, type and id to one still queued is dropped by
        // addOperation_.
        addOperation_(new OperationObject(agentName, ticket, ORPHAN_JOB_CANCEL_OPN_));
    }


    /**
     * Queues the unregistration of an orphan event on the agent.
     */
    public void unRegisterOrphanEvent(String agentName, int eventId)
    {
        addOperation_(new OperationObject(agentName, eventId, ORPHAN_EVENT_UNREG_OPN_));
    }


    /**
         * Marks the state of the agent as unknown and queues a state check.
         */
    void markStateToUnknown(String agentName)
    {
        try
        {
            // The node is marked UNK before the check is queued, so the queued check takes the
            // sync path in checkAgentState rather than returning early as GOOD; -1 means the
            // operation carries no id.
            VdgNodeStore.instance().setAgentState(agentName,"UNK");
            VdgDebug.trace("VdgAgentStateManager::markAsNotSynced(): Marked state of the agent <"+
                            agentName+"> as not synced");

            addOperation_(new OperationObject(agentName, -1, CHECK_AGENT_STATE_OPN_));
        }
        catch( Exception e )
        {
            VdgDebug.error("VdgAgentStateManager::markAsNotSynced() : "+e);
            e.printStackTrace();
        }
    }

    void updateAgentList(VdgNodeRowInfo nodes[])
    {
        // Nothing is done when the list is null, empty, or has as many entries as syncList_; only
        // the count is compared, so the names themselves are not examined in that case.
        if( nodes == null || nodes.length ==0 ||
            nodes.length == syncList_.size() )  return ;

        Hashtable cleaned = new Hashtable();
        String agentName = null;
        String nodeName  = null;
        for(int i=0; i<nodes.length; i++)
        {
            nodeName = nodes[i].nodeName;
            cleaned.put(nodeName, nodeName ) ; // recreate the hashlist
            // Only names absent from the previous list get a state check queued, so each new node
            // is checked when first seen.
            if( syncList_.get(nodeName) == null )
            {
                addOperation_( new OperationObject(nodeName, -1, CHECK_AGENT_STATE_OPN_ ));
            }
        }
        // Replacing syncList_ with the current names drops nodes no longer reported, so a node
        // that returns later is checked again.
        syncList_.clear();
        syncList_ = cleaned;
    }


    private void addOperation_( OperationObject opn)
    {

        synchronized(operationQueueLock_)
        {
            // indexOf uses OperationObject.equals, so an operation already queued with the same
            // agent, type and id is not added twice; one already taken by run is no longer in the
            // queue and can be queued again.
            int idx = operationQueue_.indexOf(opn);
            if( idx >= 0 ) // already present
            {
                VdgDebug.trace("VdgAgentStateManager.addOperation_() - already being processed : " +
                               operationQueue_.elementAt(idx));
                return;
            }
            operationQueue_.addElement(opn);
            VdgDebug.trace("VdgAgentStateManager.addOperation_() - Added to queue : "+opn);
            // Wakes run if it is waiting on the lock.
            operationQueueLock_.notify();
        }
    }

    private void flushOrphanCache_()
    {
        synchronized(operationQueueLock_)
        {
            if( orphanCache_.size() == 0 )
            {
                VdgDebug.trace("VdgAgentStateManager.flushOrphanCache_() - Nothing to flush");
                return;
            }
            VdgDebug.trace("VdgAgentStateManager.flushOrphanCache_() - The following orphans will be flushed "
                           +orphanCache_);
            // Entries are only discarded; nothing is sent to agents here.
            orphanCache_.removeAllElements();
        }
    }

    private OperationObject getPendingOperation_()
    {
        OperationObject nextOperation = null;

        synchronized(operationQueueLock_)
        {
            // Takes the head so operations run in arrival order.
            if( operationQueue_.size() > 0 )
            {
                nextOperation = (OperationObject)operationQueue_.elementAt(0);
                operationQueue_.removeElementAt(0);
                // Only orphan job and event operations are recorded in orphanCache_; state checks
                // are not.
                if( nextOperation.operationType() == ORPHAN_JOB_CANCEL_OPN_ ||
                    nextOperation.operationType() == ORPHAN_EVENT_UNREG_OPN_ )
                {
                    orphanCache_.addElement(nextOperation);
                }
            }
        }
        return nextOperation;
    }


    /**
     * Called from run while it already holds the lock; Java monitors are reentrant, so the nested
     * synchronized block does not block.
     */
    private boolean isAnyOperationPending_()
    {
        synchronized(operationQueueLock_)
        {
            if( operationQueue_.size() > 0 )  return true;
        }
        return false;
    }

    /**
     * Processes the queued operations one by one, waiting up to the ping
     * interval when the queue is empty, and periodically flushes the
     * orphan cache.
     */
    public void run()
    {
        // Start of the current cache-flush period.
        long currTime      = System.currentTimeMillis() ;

        VdgDebug.trace("VdgAgentStateManager.run()") ;
        m_currOperation = null ;

        while( true )
        {
            // register the current time stamp in memory
            agentStateMgrTimeStamp_ = System.currentTimeMillis();
            // Cleared before waiting so isAlive doesn't name an already finished operation while
            // the thread is idle.
            m_currOperation = null ;
            synchronized(operationQueueLock_)
            {
                // Waits only when the queue is empty, and at most one ping interval, so the
                // timestamp is refreshed often enough for isAlive; a notify from addOperation_ or
                // shutdown ends the wait early.
                if(!isAnyOperationPending_())
                {
                    try
                    {
                        operationQueueLock_.wait(m_pingCycleInterval);
                    }
                    catch( InterruptedException e )
                    {
                        VdgDebug.error("VdgAgentStateManager.run()"+
                                           " -- Thread interrupted while waiting");
                        e.printStackTrace();
                    }
                }
                // The flag is checked even when operations are pending, so shutdown leaves queued
                // work unprocessed.
                if( shutdown_ )
                {
                    break;
                }

                // Taken while still holding the lock, so the check for pending work and the
                // removal happen together.
                m_currOperation = getPendingOperation_();
            }

            if( m_currOperation != null )
            {
                VdgDebug.trace("VdgAgentStateManager.run() Processing : "+m_currOperation);
                // Runs outside the lock, so callers can keep queueing during a slow RPC; process
                // catches its own exceptions, so one failure doesn't end the loop.
                m_currOperation.process();
            }

            // now see if the cache has grown too big
            long currTimeStamp = System.currentTimeMillis();
            // Flushing is checked once per pass, so with defaults the cache is cleared about every
            // 15 minutes, or later if a pass runs long.
            if( (currTimeStamp - currTime) >= m_operationCacheTimeOut )
            {
                flushOrphanCache_();
                currTime = currTimeStamp;
            }
        } //while
    }


    /**
     * This object represents a particular operation.
     */
    private class OperationObject
    {
        private String               agentName_    = null;
        private int                  operationType_ = 0;
        /**
         * Job ticket or event id; -1 for state checks.
         */
        private int                  id_           = -1;
        /**
         * Set only when process completes without an exception; shown by toString.
         */
        private boolean              processed_    = false;

        OperationObject( String agentName , int id, int operationType)
        {
            agentName_      = agentName;
            id_             = id;
            operationType_  = operationType;
        }

        String agentName()
        {
            return agentName_;
        }

        int operationType()
        {
            return operationType_;
        }

        public int Id()
        {
            return id_;
        }

        /**
         * Method called by Vector utilities
         */
        public boolean equals( Object obj)
        {
            // Vector.indexOf in addOperation_ relies on this; two operations match when agent
            // name, type and id all agree. The argument is cast without a type check.
            OperationObject cmp = (OperationObject) obj;
            if( cmp.agentName().equals(agentName_) &&
                cmp.operationType() == operationType_ &&
                cmp.Id() == id_ )
            {
                return true;
            }
            return false;
        }

        public String toString()
        {
            StringBuffer opsBuf = new StringBuffer();
            if( operationType_ == ORPHAN_JOB_CANCEL_OPN_ )
            {
                opsBuf.append("Job Orphan");
            }
            else if( operationType_ == ORPHAN_EVENT_UNREG_OPN_ )
            {
                opsBuf.append("Event Orphan");
            }
            else if( operationType_  == CHECK_AGENT_STATE_OPN_ )
            {
                opsBuf.append("Agent Sync");
            }
            opsBuf.append(" (agent=");
            opsBuf.append(agentName_);
            // State checks use id -1, so their text omits the id, for example "Agent Sync
            // (agent=n1) -- Pending".
            if( id_ >=0 )
            {
                opsBuf.append(", id#=");
                opsBuf.append(id_);
            }
            opsBuf.append(") -- ");
            if( processed_ )
                opsBuf.append("Processed");
            else
                opsBuf.append("Pending");
            return opsBuf.toString();
        }

        /**
         * Performs the operation. Attempt of cancelling the job is done only
         * once. If checking the agent state fails, or the agent can't be
         * locked, a state resync is submitted.
         */
        void process()
        {
            VdgConnection conn = null;
            try
            {
                if( operationType_ == ORPHAN_JOB_CANCEL_OPN_ )
                {
                    VdgDebug.traceCode("OperationObject::process() cancelling job : id#= "+id_);
                    conn = VdgConnectionManager.instance().getRPCOutConnection(agentName_);
                    // The job cancel is attempted once; on failure the exception is logged by the
                    // outer catch and the operation is not queued again.
                    VdgJobCancel.cancelJobFromAgent(conn,true /*synced */, id_);
                }
                else if( operationType_ == ORPHAN_EVENT_UNREG_OPN_ )
                {
                    VdgDebug.traceCode("OperationObject::process() cancelling event : id#= "+id_);
                    conn = VdgConnectionManager.instance().getRPCOutConnection(agentName_);
                    // Unregisters the single orphan event id through the same helper
                    // unRegisterEvents_ uses.
                    VdgEventUnReg.UnregisterEventFromAgent(conn, new int[]{id_});
                }
                else if( operationType_ == CHECK_AGENT_STATE_OPN_ )
                {
                    boolean locked = false;
                    try
                    {
                        // Non-blocking lock, so a busy agent doesn't stall the worker; an
                        // exception from the lock manager leaves locked false.
                        locked = VdgAgentLockManager.instance().lockInNoWaitMode(agentName_);
                    }
                    catch( Exception e){}

                    // An agent that can't be locked is queued for another check if its ping status
                    // is up, and the 4009 exception ends this attempt before the unlock block,
                    // since no lock is held.
                    if( !locked )
                    {
                        VdgDebug.trace("VdgAgentStateManager.OperationObject.process(): "+
                                       "Could not lock the agent "+agentName_);
                        // resubmit state resync operation again
                        submitResync(agentName_);
                        VdgAgentGatewayImpl.throwVniAgentException("4009","");
                    }
                    try
                    {
                        conn = VdgConnectionManager.instance().getRPCOutConnection(agentName_);
                        checkAgentState_( conn );
                    }
                    catch( VniAgentException e )
                    {
                        // Code 4040 means checkAgentState found or set the agent BAD; that outcome
                        // is accepted without a retry, and the operation counts as processed. Any
                        // other failure queues another check and is rethrown to the outer catch.
                        if( e.type != Integer.parseInt("4040") )
                        {
                            VdgDebug.trace("VdgAgentStateManager.OperationObject.process(): "+
                                           "Exception caught while checking "+
                                           " state for agent "+agentName_);
                            // resubmit state resync operation again
                            submitResync(agentName_);
                            throw e; //rethrow
                        }
                    }
                    finally
                    {
                        // The agent lock is released whether or not the check succeeded.
                        VdgAgentLockManager.instance().unlock(agentName_);
                    }
                }
                processed_ = true;
            }
            catch(Exception e)
            {
                e.printStackTrace();
                VdgDebug.traceCode("OperationObject::process() Error while processing : "+e);
            }
            finally
            {
                if( conn != null )
                {
                    // The RPC connection, if one was obtained, is returned to the manager on every
                    // path.
                    VdgConnectionManager.instance().releaseRPCOutConnection(conn);
                }
            }
        }


        void submitResync(String agentName) throws VniAgentException
        {
            VdgNodeRowInfo nodeInfo = VdgNodeStore.instance().getNodeInfo(agentName);
            // A resync is queued only for a node in the store whose ping status is up, so a down
            // agent isn't retried over and over; the add is deduplicated like any other.
            if( nodeInfo!=null && nodeInfo.isPingStatusUp() )
            {
                VdgDebug.trace("VdgAgentStateManager.OperationObject. submitResync(): "+
                               "Resubmitting the sync operation for "+
                               " agent "+agentName);

                OperationObject resyncOpn =
                    new OperationObject(agentName, -1, CHECK_AGENT_STATE_OPN_);
                addOperation_(resyncOpn);
            }
            else
            {
                VdgDebug.trace("VdgAgentStateManager.OperationObject. submitResync(): "+
                              "NOT submitting the sync operation for "+
                              " agent "+agentName+", as the agent is DOWN");
            }
        }
    }
}
