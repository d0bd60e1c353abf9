/*
 * Runs a single ping coordinator that, once per cycle, fetches the nodes this server is due to
 * ping and queues them for a fixed set of ping worker tasks. It also records which nodes are up
 * for the shared mas task. init() creates the instance, and the constructor sizes the worker count
 * and timeouts from system properties. start() then launches the worker tasks and runs this
 * object's loop in the thread pool. The loop holds this object's monitor and waits one cycle
 * between calls to getNodes, which refills the queue and wakes workers blocked in getNode on that
 * same monitor. isAlive and getNodes both restart the app server when the loop goes stale or a
 * ping runs past its timeout.
 */
package oracle.sysman.vdg;

import java.util.Vector;

import oracle.sysman.vdg.vdgStore.VdgNodeRowInfo;
import oracle.sysman.vdg.vdgStore.VdgNodeStore;
import oracle.sysman.vni.VniAgentException;
import oracle.sysman.vtaGallery.threadPoolManager.Worker;
import oracle.sysman.vxa.VxaAppServer;
import oracle.sysman.vxx.VxxHost;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VdgPingManager implements Runnable
{

    /**
     * Nodes whose ping status was up in the latest fetch. This class clears and fills it only
     * while holding the masTask_ monitor.
     */
    public Vector upNodeNames_ = null;

    private static VdgPingManager instance_ = null;
    /**
     * Set by start() and used as the lock in getNodes and resetUpNodes, so neither may run before
     * start().
     */
    private VdgMasTask masTask_;

    /**
     * Holds the cycle length in milliseconds after calculatePingWorkers and is the timed wait in
     * run().
     */
    private long pingCycleInterval_;
    /**
     * Latest array fetched from the node store. It starts empty so the length checks in getNodes
     * work before the first fetch.
     */
    private VdgNodeRowInfo nodeNames_[] = null ;
    /**
     * FIFO queue of nodes waiting to be pinged. getNodes fills it and getNode removes from the
     * front under this object's monitor.
     */
    private Vector pingNodeNames_ = null;
    private Vector workerTasks_ = null;
    private int noOfPingWorkers_;
    /**
     * While true, getNode blocks and the run loop does nothing but wait; resume() clears it and
     * wakes all waiters.
     */
    private boolean bSuspended_ ;
    private Worker pingMgrThread_ =null;
    /**
     * Refreshed on each pass of the run loop and during suspended waits; isAlive compares it
     * against m_maxInactiveTime.
     */
    private long pingMgrThreadTimeStamp_;

    /**
     * Lower bound for the per-node ping time in milliseconds; a smaller oms.vdg.ping_time is
     * raised to this value.
     */
    private final static int DEFAULT_PING_TIME = 3000;

    /* default ping interval (in minutes) */
    public  final static int DEFAULT_PING_INTERVAL = 2;

    /* default percentage of ping interval to use */
    private final static int DEFAULT_PING_PERCENTAGE = 30;


    /* Maximum no of ping workers */
    private final static int MAX_PING_WORKERS = 15;

    /* Default ping time out factor */
    private final static int DEFAULT_PING_TIMEOUT_FCTR = 5;


    /* Flag to indicate ping time out disabled/enabled
     * If false (i.e. lets assume enabled as default) the Appliance Agent will
     * be restarted after ping time out.
     * if true, then no restart of Appliance Agent
     */
    private boolean m_RestartOnPingTimeOutDisabled = false;

    /* Ping time out factor (multiple of pingInterval)*/
    private int m_pingTimeOutMultiple = DEFAULT_PING_TIMEOUT_FCTR;


    /* Ping time out value  value in seconds */
    private int m_pingTimeOut = DEFAULT_PING_INTERVAL * DEFAULT_PING_TIMEOUT_FCTR *60;

    /* Default ping thread inactivity factor */
    private final static int DEFAULT_PINGTHR_INACTV_FCTR = 2;

    /* ping thread inactivity factor */
    private int m_maxInactiveTimeFactor = DEFAULT_PINGTHR_INACTV_FCTR;

    /* ping thread inactivity time value  in seconds */
    private int m_maxInactiveTime  = DEFAULT_PING_INTERVAL
				     * DEFAULT_PINGTHR_INACTV_FCTR * 60;

    /**
     * Creates the instance only once; later calls keep the existing one. instance() returns null
     * until this has run.
     */
    public static synchronized void init()
    {
        if( instance_ == null )
            instance_ = new VdgPingManager();

    }

    public static VdgPingManager instance()
    {
        return instance_;
    }

    public void suspend()
    {
        bSuspended_ = true;
    }

    /**
     * notifyAll wakes both the run loop's suspended wait and any worker blocked in getNode, since
     * both wait on this object.
     */
    public synchronized void resume()
    {
        bSuspended_ = false;
        notifyAll();
    }

    public boolean isAlive()
    {
        // Compares elapsed milliseconds with the limit in seconds times 1000. With defaults, a
        // loop silent for more than 240000 ms triggers a restart.
        if( System.currentTimeMillis() - pingMgrThreadTimeStamp_
              > m_maxInactiveTime*1000 )
	{
	     VxxtTRACE.out("VdgPingManager(): Ping Manager is inactive for more "
	     + " than " + m_maxInactiveTime + " sec. So restarting..",
	     16 ) ;

	     VxaAppServer appServer = VdgAgentGatewayImpl.getAppServer();
	     // The restart is requested before the return below, so a stale loop restarts the server
	     // even though the method still returns a value.
	     appServer.exitAndRestart( true );
	}

        // Reports true only when the pool's worker thread for this manager exists and is alive.
        return ( pingMgrThread_ != null && pingMgrThread_.isWorkerThreadAlive());
    }

    private VdgPingManager()
    {
        pingNodeNames_ = new Vector();
        workerTasks_ = new Vector();
        upNodeNames_ = new Vector();

        nodeNames_ = new VdgNodeRowInfo[0];

        /* calculate the tunings for Ping Manager */
        calculatePingWorkers();

        /* increment the fixed number of worker threads in pool */
        VdgThreadPool.instance().incrFixedWorkers( noOfPingWorkers_ );
    }

    /* Ajust the following tunables:
     * ============================
     * 1. Ping time for each node (in milliseconds).
     * 2. Number of nodes accessible for the deployment
     * 3. Ping Cycle (in minutes). (i.e. appliance agent part)
     * 4. Ping percentage of agents
     * 5. Max number of no of ping workers to spawn
     */
    private void calculatePingWorkers()
    {

        // Takes the larger of the property and 3000, so the per-node ping time is at least 3000
        // ms.
        int pingTime = Math.max( Integer.getInteger( "oms.vdg.ping_time",
                DEFAULT_PING_TIME ).intValue(), DEFAULT_PING_TIME );

        VdgDebug.trace("VdgPingManager::calculatePingWorkers() ping time = "
			 +  pingTime + " milliseconds" );

        /* Fall back to 64 nodes if the value is below 1 */
        int maxNodes =  Integer.getInteger( "oms.vdg.max_no_nodes",
	                                                        VdgConst.VDG_DEFAULT_MAX_NO_NODES ).intValue();
        // Zero or negative property values fall back to the configured default node count.
        if( maxNodes < 1 )
            maxNodes = VdgConst.VDG_DEFAULT_MAX_NO_NODES;

        VdgDebug.trace("VdgPingManager::calculatePingWorkers() max no of nodes#= "
			 + maxNodes );

        pingCycleInterval_ = Integer.getInteger( "oms.vdp.ping_interval",
                                           DEFAULT_PING_INTERVAL ).intValue();

        // A configured interval below 2 is raised to 2 before the division below.
        pingCycleInterval_ = Math.max(pingCycleInterval_,DEFAULT_PING_INTERVAL);

	// This is long division by 2 that drops any remainder. A property of 2 becomes 1, so the cycle
	// is 60000 ms; 5 becomes 2, so the cycle is 120000 ms.
	pingCycleInterval_ =
	           (long)(Math.floor(pingCycleInterval_/DEFAULT_PING_INTERVAL));

        VdgDebug.trace("VdgPingManager::calculatePingWorkers() ping cycle interval = "
			 +  pingCycleInterval_ + " minutes" );

        pingCycleInterval_ = pingCycleInterval_ * 60 * 1000;


        int pingPercent[] = new int[2];
        // The percentage is capped at 100, and values below 1 fall back to 30. Only element 0 of
        // the array is used.
        pingPercent[0] = Math.min(Integer.getInteger( "oms.vdp.ping_percentage",
                                         DEFAULT_PING_PERCENTAGE ).intValue(),100);

        if( pingPercent[0] < 1 )
           pingPercent[0]=DEFAULT_PING_PERCENTAGE;

	VdgDebug.trace("VdgPingManager::calculatePingWorkers() ping percentage = "
	                                                + pingPercent[0] + "%" );

        // Workers are the total ping time for all nodes divided by the share of one cycle allowed
        // for pinging, rounded up. With 64 nodes and a 60000 ms cycle, ceil(3000*64 /
        // (60000*30/100)) = ceil(10.67) = 11. The result is then clamped to between 1 and 15.
        noOfPingWorkers_ = (int) Math.ceil(((double) pingTime * maxNodes)/((pingCycleInterval_
		                                            *pingPercent[0])/100.0) );

        noOfPingWorkers_ = Math.min( noOfPingWorkers_,MAX_PING_WORKERS );
        noOfPingWorkers_ = Math.max( noOfPingWorkers_,1 );

        VdgDebug.trace("VdgPingManager::calculatePingWorkers() ping workers#= "
	                                              + noOfPingWorkers_ );


	m_maxInactiveTimeFactor  = Integer.getInteger(
	                     "oms.vdg.ping_manager.max_inactivity_factor",
			     DEFAULT_PINGTHR_INACTV_FCTR );

	// The factor cannot go below 2.
	m_maxInactiveTimeFactor  =
	          Math.max( m_maxInactiveTimeFactor,DEFAULT_PINGTHR_INACTV_FCTR );

	// The inactivity limit in seconds is 2 * factor * cycle. With defaults and a 60000 ms cycle,
	// that is 2 * 2 * 60 = 240 s.
	m_maxInactiveTime = (int)(DEFAULT_PINGTHR_INACTV_FCTR
		     * m_maxInactiveTimeFactor  * pingCycleInterval_ / 1000 );

        VdgDebug.trace("VdgPingManager:: (max_inactive factor = "
                + m_maxInactiveTimeFactor + ") "
		+ "(max_inactive time = " + m_maxInactiveTime + " sec)" );


	/* Checking for the preferences for restarting the Appliance Agent
	 * when ping time out occurs. Default is have this enabled
	 */

        m_RestartOnPingTimeOutDisabled = Boolean.getBoolean(
				  "oms.vdg.restart_on_ping_timeout.disabled");

	m_pingTimeOutMultiple   = Integer.getInteger(
			"oms.vdg.ping_timeout_factor",
			DEFAULT_PING_TIMEOUT_FCTR );

	// The timeout factor cannot go below 5.
	m_pingTimeOutMultiple   = Math.max(
		       m_pingTimeOutMultiple,
		       DEFAULT_PING_TIMEOUT_FCTR );

	// The ping timeout in seconds is 2 * factor * cycle. With defaults and a 60000 ms cycle, that
	// is 2 * 5 * 60 = 600 s. getNodes compares it with each node's getPingingSince.
	m_pingTimeOut = (int)(DEFAULT_PING_INTERVAL
		     * m_pingTimeOutMultiple  * pingCycleInterval_ / 1000 );


	VdgDebug.trace("VdgPingManager:: maxPingTime (restart disabled = " +
		m_RestartOnPingTimeOutDisabled + "), " +
		"(factor = " + m_pingTimeOutMultiple + "), " +
		"(value = " + m_pingTimeOut + " sec)" );

    }

    public boolean start( boolean isSuspended )
    {
        bSuspended_ = isSuspended;
        // Stamped before anything starts, so an isAlive call right after start does not see an
        // elapsed time measured from zero and restart the server.
        pingMgrThreadTimeStamp_ = System.currentTimeMillis();

        // Workers are launched first, so they are already blocked in getNode when the loop's first
        // getNodes fills the queue.
        if( ! createWorkers() )
        {
            return ( false );
        }
        // Must be assigned before the loop thread starts, because getNodes synchronizes on it.
        masTask_ = VdgMasTask.instance();

        try
        {
            // Keeps the pool worker handle so isAlive can check whether this loop's thread is
            // still running.
            pingMgrThread_ = VdgThreadPool.instance().executeWork( "VdgPingManager", this );

        } catch( Exception e )
        {
            VdgDebug.error("VdgPingManager:startPinging : Cannot start VdgPingManager() thread "+e);
            e.printStackTrace();
            return( false );
        }
        VdgDebug.trace("VdgPingManager::startPinging() successfull");
        return ( true );
    }

    private boolean createWorkers()
    {

        VdgThreadPool threadPool = VdgThreadPool.instance();
        VdgPingTask pingTask = null;
        // Returns false at the first submission that throws. Tasks already added stay in
        // workerTasks_.
        for ( int i = 0; i < noOfPingWorkers_; i++ )
        {
            pingTask = new VdgPingTask();
            workerTasks_.addElement( pingTask );
            try
            {
                threadPool.executeWork( "VdgPingTask:" +i, pingTask );
            } catch (Exception e )
            {
                VdgDebug.error("VdgPingManager::createWorkers "+e);
                e.printStackTrace();
                return ( false );
            }
        }

        return( true );
    }

    private boolean getNodes()
    {

        // Holding the masTask_ monitor keeps the clear and refill of upNodeNames_ atomic toward
        // other code that locks masTask_, and makes the notify call below legal.
        synchronized( masTask_ )
        {
            //set this as an empty array
            upNodeNames_.removeAllElements();

            /* Debug info if unfinished ping work present */
            int nUnfinishedWork = pingNodeNames_.size();

            if( nUnfinishedWork > 0 )
                VdgDebug.traceCode("VdgPingManager::getNodes() unfinished ping work#="+nUnfinishedWork);

            /* sanity cleanup for unfinished ping work */
            pingNodeNames_.removeAllElements();
            try
            {
                // If this call throws, nodeNames_ keeps the previous cycle's array, and the loop
                // below processes it again.
                nodeNames_ = VdgNodeStore.instance().getPingNodes(
                                   VdgAgentGatewayImpl.getAppServer().getServerName(),
                                       pingCycleInterval_ );
            }
            catch( Exception e )
            {
                VdgDebug.error("VdgPingManager::getNodes() - : "+e.getMessage());
                e.printStackTrace();

            }

            if( nodeNames_ != null && nodeNames_.length > 0 )
            {

                VdgNodeRowInfo theNode = null;

                for( int i =0 ; i < nodeNames_.length ; i++ ){
                    theNode = nodeNames_[i];

                    // Up status and queuing are decided separately, so a node can be both recorded
                    // as up and queued for a new ping.
                    if( theNode.isPingStatusUp() )
                        upNodeNames_.addElement( theNode );

                    // Nodes already being pinged are not queued again. They are only checked
                    // against the timeout below.
                    if( !(theNode.isBeingPinged()) )
                    {
                        pingNodeNames_.addElement( theNode );
                    }
		    else if( theNode.getPingingSince() > m_pingTimeOut )
		    {
			// With restart enabled, the node is marked BAD and its ping ended. Any
			// VniAgentException from those store calls is ignored, and the server is then
			// restarted.
			if( m_RestartOnPingTimeOutDisabled == false )
			{
			    /* Need to mark the agent as BAD and restart
			     * VDG Appliance Agent
			     */
			    try
			    {
				VdgNodeStore.instance().setAgentState(
					  theNode.nodeName, "BAD" );

				VdgNodeStore.instance().markEndPing(
					  theNode.nodeName,
					  theNode.status );
			    }
			    catch( VniAgentException e )
			    {
			    }

			    // The log splits the timeout back into factor and per-step seconds. With defaults
			    // it prints "5 * 120 = 600".
			    VxxtTRACE.out("VdgPingManager() : ** ERROR ** Marked the agent " +
				theNode.nodeName   +
			       " as BAD, as ping to the node has " +
			       " timed out. The maximum allowed ping time is " +
			       m_pingTimeOutMultiple  + " * " +
			       m_pingTimeOut/m_pingTimeOutMultiple +
			       " = " + m_pingTimeOut +
			       " sec. So restarting...\n", 16 );

			    VxaAppServer appServer = VdgAgentGatewayImpl.getAppServer();
			    appServer.exitAndRestart( true );
			}
			else
			{
			     VxxtTRACE.out("VdgPingManager(): ** ERROR ** " +
			     "Pinging operation to agent " + theNode.nodeName +
			     " has timed out. The time out specified is " +
			     m_pingTimeOutMultiple  + " * " +
			     m_pingTimeOut/m_pingTimeOutMultiple +
			     " = " + m_pingTimeOut + " sec.\n",
			     16 );

			}

		    }
                }
		// The agent state manager gets the full fetched array, including nodes that were not
		// queued.
		VdgAgentStateManager.instance().updateAgentList( nodeNames_ );
            }
            if( upNodeNames_.size() > 0 )
            {
                try
                {
                    // notify wakes at most one thread waiting on masTask_, and only when at least
                    // one node is up.
                    masTask_.notify();
                } catch
                ( IllegalMonitorStateException monExc )
                {
                    VdgDebug.error("VdgPingManager.getNodes()"+"error notifying masTask: " + monExc );
                }
            }
        }


        if( !( pingNodeNames_.isEmpty() ) )
        {
            try
            {
                // Wakes every worker blocked in getNode. This needs this object's monitor, which
                // run() holds because it is synchronized. Called from elsewhere without that
                // monitor, the IllegalMonitorStateException is caught and logged.
                notifyAll();
            } catch
            ( IllegalMonitorStateException monExc )
            {
                VdgDebug.error("VdgPingManager.getNodes()"+ "error notifying pingTasks: " + monExc );
            }
        }

        // run() ignores this result, so an empty fetch only logs a trace and the loop goes on to
        // the next cycle.
        if( ( nodeNames_ == null ) || ( nodeNames_.length < 1 ))
        {
            VdgDebug.traceCode("VdgPingManager.getNodes() :  nothing to ping");

            return false;
        }


	return true;
    }

    public synchronized VdgNodeRowInfo getNode()
    {
        VdgNodeRowInfo retVal = null;
        // Loops rather than waiting once, because notifyAll wakes every worker and all but the
        // first may find the queue empty again. Interrupts are swallowed and the thread keeps
        // waiting.
        while(  pingNodeNames_.isEmpty() ||  bSuspended_ )
        {
            try
            {

                wait();
            } catch ( java.lang.InterruptedException intExc)
            {

            }
        }

        // The node is removed before markStartPing. If that fails, the method returns null and the
        // node is not put back, so callers must handle a null result.
        retVal = (VdgNodeRowInfo) pingNodeNames_.firstElement();
        pingNodeNames_.removeElementAt(0);

        // Records this host's local IP address as the node's processing host before the store is
        // updated.
        retVal.processing = VxxHost.GetLocalIPAddress( );

        /* now update the nodeinfo with Processed status information */
        try
        {
            // A false result from the store counts as failure, just like an exception, and both
            // make the method return null.
            if( ! VdgNodeStore.instance().markStartPing( retVal.nodeName )  )
            {
                VdgDebug.warn("VdgPingManager.getNode() : Error updating ping status of node "+retVal.nodeName);
                retVal = null;
            }
        }
        catch( Exception e )
        {
            retVal = null;
            VdgDebug.error("VdgPingManager::getNode() - : "+e.getMessage());
            e.printStackTrace();
        }

        return ( retVal );
    }

    public void resetUpNodes()
    {
        // Uses the same monitor as getNodes, so clearing cannot interleave with a refill.
        synchronized( masTask_ )
        {
            VdgDebug.traceCode("VdgPingManager <resetUpNodes>");
            upNodeNames_.removeAllElements();
        }
    }


    /**
     * Holds this object's monitor for its whole life except while waiting, so getNode callers can
     * only get in during the waits.
     */
    public synchronized void run()
    {
        VdgDebug.traceCode("VdgPingManage::run");
        while( true  )
        {
            // Refreshed every pass, so as long as each wait plus getNodes stays under
            // m_maxInactiveTime, isAlive does not restart.
            pingMgrThreadTimeStamp_ = System.currentTimeMillis();

            // While suspended it waits in timed steps, refreshing the timestamp, until resume()
            // clears the flag. After waking it fetches nodes immediately instead of waiting a
            // further cycle.
            if( bSuspended_ )
            {
                try
                {
                    while( bSuspended_ )
                    {
                        this.wait( pingCycleInterval_ );
                        pingMgrThreadTimeStamp_ = System.currentTimeMillis();
                    }
                }
                catch( InterruptedException  e)
                {
                    VdgDebug.error("Caught InterruptedException while waiting for resume call");
                }
            }
            else
            {
                try
                {
                    // Can return early when resume() calls notifyAll; getNodes then runs sooner
                    // than a full cycle.
                    this.wait( pingCycleInterval_ );
                }
                catch( InterruptedException  e)
                {
                    VdgDebug.error("Caught InterruptedException while waiting for pingCycleInterval");
                }

            }
            try
            {
                // Exceptions are caught so that one failed fetch does not end the loop or leave
                // the timestamp unrefreshed.
                getNodes();
            } catch( Exception e )
            {
                e.printStackTrace();
                VdgDebug.error("Caught "+e.getMessage()+" while trying to getNodes()");
            }
        }
    }
}
