package oracle.sysman.vdg.vdgConn;

import java.util.Enumeration;
import java.util.Hashtable;

import oracle.sysman.vdg.VdgAgentGatewayImpl;
import oracle.sysman.vdg.VdgDebug;
import oracle.sysman.vdg.VdgThreadPool;
import oracle.sysman.vtaGallery.threadPoolManager.Worker;
import oracle.sysman.vxx.vxxt.VxxtRuntimeException;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Thread that schedules dediated worker threads(VdgInConnThreads) for every new
 * incoming connection as well as for polling agent notifications.
 *
 */
public class VdgListenThread implements Runnable
{
    private VdgConnection listenConn_ = null;
    private Worker listenThread_ = null;
    private VdgConnectionManager connMgr_ = VdgConnectionManager.instance();
    private VdgConnection inConn_ = null;
    private static VdgListenThread instance_ = null;
    /**
     * Read as seconds from "oms.vdg.inconn_poll_interval"; the constructor multiplies it by 1000,
     * so the default 2 gives a 2000 ms wait between polls.
     */
    private static final int DEFAULT_INCONN_POLL_INTERVAL_ = 2;
    public static final int MAX_NOTIFICATION_WORKERS_ = 50;
    /**
     * Read as minutes from "oms.vdg.inconn_alive_interval"; the default 5 becomes 5 * 60 * 1000 =
     * 300000 ms before isAlive() forces a restart.
     */
    private static final int DEFAULT_INCONN_ALIVE_INTERVAL_ = 5;
    private long pollInterval_;
    private long listenThreadTimeStamp_;
    private long aliveInterval_;
    private int noOfNotificationWorkers_; // No. of notification threads assigned from pool.

    // Hashtable which holds all the conn objects pending on requests.
    private Hashtable h_OutConnRqsts = new Hashtable();
    /**
     * Snapshot of h_OutConnRqsts rebuilt by populateConnArray() on each poll pass; the loop
     * iterates this array so removeConnRequest() can change the table without disturbing
     * iteration.
     */
    private VdgConnection[] a_OutConnRqsts = new VdgConnection[0];
    /**
     * Guards h_OutConnRqsts and the rebuild of a_OutConnRqsts; it is separate from the object
     * monitor, which run() holds for the whole poll loop, so other threads can queue requests
     * while the loop runs.
     */
    private Object lck_OutConnRqsts  = new Object();


    private boolean shutdown_ = false;

    /**
     * Creates the singleton at most once; returns false only if construction throws, leaving
     * instance_ null so a later call can try again.
     */
    public static synchronized boolean init()
    {
        VdgDebug.traceCode("VdgListenThread::init");
        if(instance_ == null)
        {
            try
            {
              instance_ = new VdgListenThread();
            }
            catch(Exception e)
            {
              return false;
            }
        }
        return true;
    }

    private VdgListenThread()throws Exception
    {
        //Polling interval specified in secs
        pollInterval_ = Integer.getInteger("oms.vdg.inconn_poll_interval",
                DEFAULT_INCONN_POLL_INTERVAL_).intValue() * 1000 ;

        aliveInterval_ = Integer.getInteger("oms.vdg.inconn_alive_interval",
                DEFAULT_INCONN_ALIVE_INTERVAL_).intValue() * 1000 * 60 ;

        VdgInConnectionThread.init();
        // Must run before the pool reservation below, which uses the count it sets.
        calculateNoOfNotifWorkers(); //Set the number of notification workers

        //Reserve notification workers from the pool.
        VdgThreadPool.instance().incrVariableWorkers(noOfNotificationWorkers_);
    }

    public static VdgListenThread instance()
    {
        return(instance_);
    }

    /**
     * Brings the listener thread to its initial state(before starting the
     * listen thread) This restores the listener thread state after the listener
     * thread terminates abruptly either normally or abnormally without doing proper
     * cleanup.
     */
    boolean restoreInitState()
    {
        VdgDebug.traceCode("VdgListenThread:restoreInitState()");
        shutdown_ = false;

        // If the connection manager cannot release its incoming connections, the state is left
        // partly reset (shutdown_ already false) and restart() may retry.
        if(!connMgr_.releaseAllInConns())
        {
            return(false);
        }

        if(listenConn_ != null)
        {
            connMgr_.deleteInConnImmediate(listenConn_);
            listenConn_ = null;
        }

        if(inConn_ != null)
        {
            connMgr_.deleteInConnImmediate(inConn_);
            inConn_ = null;
        }
        listenThread_ = null;
        return(true);
    }

    /**
     * Clean up the listener thread state and retry to start the listener thread.
     * If the restore operation succeeds then attempt to start the listen thread else
     * retry until max retries is reached.
     */
    public boolean restart()
    {
        VdgDebug.traceCode("VdgListenThread:restart()");
        // With the default of 1, the loop allows attempts for nRetry 0, 1 and 2, because the
        // give-up check is "nRetry > iniMaxRetries" after a failed restore.
        final int iniMaxRetries = Integer.getInteger("oms.vdg.listen_restart_retries",1).intValue();
        long restartInterval = Integer.getInteger("oms.vdg.listen_restart_interval",30).intValue() * 1000L;
        int nRetry = 0;
        do
        {
           if(nRetry > 0)
           {
                VdgDebug.traceCode("VdgListenThread:restart() -- retry#" + nRetry);
           }
           // Once the state is restored, the result of start() is returned directly; a failed
           // start() is not retried here.
           if(restoreInitState())
           {
                return(start());
           }
           if(nRetry > iniMaxRetries)
           {
                return(false);
           }
           VdgDebug.trace("VdgListenThread:restart() -- couldnot restore to init state");
           try
           {
               Thread.sleep(restartInterval);
           }
           catch(InterruptedException ie)
           {
               VdgDebug.trace("VdgListenThread::restart() : Thread interrupted while sleeping");
               ie.printStackTrace();
           }
        }while(++nRetry > 0);

        return(false);
    }

    /**
     * Creates the listening thread and starts listening for connections
     * from agent.
     */
    public boolean start()
    {
        VdgDebug.traceCode("VdgListenThread:start()");
        // Seeds the heartbeat so isAlive() does not trip before the poll loop first updates it.
        listenThreadTimeStamp_ = System.currentTimeMillis();

        try
        {
          listenConn_ = VdgConnectionManager.instance().createInConn();
        }
        catch(Exception e)
        {
           listenConn_ = null;
           VdgDebug.error("VdgListenThread::start() : Coudnot create listen in conn" +
                   e.getMessage());
           e.printStackTrace();
           return(false);
        }

        try
        {
            listenConn_.listenForInConnections();
        }
        catch(Exception e)
        {
            // The listen connection is released here, but listenConn_ is still read for the port
            // in the message below and is cleared only afterwards.
            connMgr_.deleteInConnImmediate(listenConn_);

            VdgDebug.error("VdgListenThread::start() : Listent port#" +
                    listenConn_.getListenPort() + " may be already in use");

            e.printStackTrace();
            listenConn_ = null;
            return(false);
        }

        try
        {
          // The pool runs this object's run(); from then on listenConn_ and inConn_ are owned by
          // that worker.
          listenThread_ = VdgThreadPool.instance().executeWork("VdgListenThread", this);
        }
        catch(Exception e)
        {
           connMgr_.deleteInConnImmediate(listenConn_);
           listenConn_ = null;
           VdgDebug.error("VdgListenThread::start() : Could not create listener worker thread" +
                   e.getMessage());
           e.printStackTrace();
           return(false);
        }

        VdgDebug.traceCode("VdgListenThread::start() success");
        return(true);
    }

    private void calculateNoOfNotifWorkers()
    {
        noOfNotificationWorkers_ = VdgConnectionManager.instance().getMaxInConns();
        // Caps the pool reservation at 50; for example, a maximum of 200 incoming connections
        // still reserves only 50 workers.
        noOfNotificationWorkers_ = Math.min(MAX_NOTIFICATION_WORKERS_, noOfNotificationWorkers_);
        VdgDebug.trace("VdgListenThread:calculateNoOfNotifWorkers() notification workers#= " +
                noOfNotificationWorkers_);
    }

    public boolean isAlive()
    {
        // A heartbeat older than aliveInterval_ means the poll loop is stuck; the whole app server
        // is restarted, not just this thread.
        if((System.currentTimeMillis() - listenThreadTimeStamp_) > aliveInterval_)
        {
            VxxtTRACE.out("VdgListenThread(): About to force stack trace",16);
            VdgAgentGatewayImpl.getAppServer().exitAndRestart(true);
        }
        return(listenThread_ != null && listenThread_.isWorkerThreadAlive());
    }

    /**
     * Loops endlesly and polls for agent connections and
     * also for notifications. Starts VdgInConnectionThread for
     * new connections and notifications respectively untill we
     * are instructed to shutdown.
     */
    public synchronized void run()
    {
        try
        {
            inConnPollLoop_();
        }
        catch(Exception e)
        {
            VdgDebug.error("VdgListenThread::run() : " + e.getMessage());
            e.printStackTrace();
        }
        finally
        {
            // Releases both connections on any exit, normal or not, so restoreInitState() and
            // start() can create fresh ones.
            if(inConn_ != null)
            {
                connMgr_.deleteInConnImmediate(inConn_);
                inConn_ = null;
            }

            if(listenConn_ != null)
            {
                //Delete the connection from the list of incoming connections
                connMgr_.deleteInConnImmediate(listenConn_);
                listenConn_ = null;
            }

            //Thread exited abnormally, throw a Death exception
            if(!shutdown_)
                throw(new RuntimeException("VdgListenerThread Death exception"));
        }
        VdgDebug.traceCode("VdgListenThread::run() : Thread exited normally");
    }

    private void inConnPollLoop_()
    {
        VdgDebug.traceCode("VdgListenThread::inConnPollLoop_()");

        boolean pollForConnectionEvents = false;
        int nListen = -1 ;
        nListen = listenConn_.getConnectionNum();
        VdgInConnectionThread inConnThread = null;
        VdgConnection connNotify = null;

        while(!shutdown_)
        {
            // Refreshed each pass; isAlive() compares it against aliveInterval_.
            listenThreadTimeStamp_ = System.currentTimeMillis();
            //Find out if there are any new connections. While we are at
            //it, see if any of the currently alive connections have
            //notifications for us.
            connNotify = null;
            a_OutConnRqsts = new VdgConnection[0];

            try
            {
                // inConn_ is reused across passes until it is handed to a worker, rejected or
                // fails, and is then recreated here.
                if(inConn_ == null)
                {
                    inConn_ = connMgr_.createInConn();
                }

                //Walk through all the outgoing connections which are in
                //the process of getting created and see if loop has come
                //out of pollFor .....we call the callbacks accordingly.
                populateConnArray();

                pollForConnectionEvents = inConn_.pollForConnectionEvents(nListen,
                                                                          a_OutConnRqsts);
            }
            catch(Exception e)
            {
                VdgDebug.trace("VdgListenThread::inConnPollLoop_() : While polling conn request: " + e.getMessage());
                e.printStackTrace();
                connMgr_.deleteInConnImmediate(inConn_);
                inConn_ = null;
                // continue still runs the finally block below, so the outbound callbacks fire even
                // when polling failed.
                continue;
            }
            finally
            {
                //Callbacks while we return from the asynchronous pollForConnection events
                //call back on vdgListenThread indicating status of creation of outbound
                //connection....
                for(int i = 0; i < a_OutConnRqsts.length; i++)
                {
                    VdgConnection connInPoller = a_OutConnRqsts[i];
                    // A nonzero error code removes the request and reports failure. A
                    // creation-start-pending entry stays in the table for later passes, while a
                    // completed creation or destroy is removed before its callback runs.
                    if(connInPoller.getErrCode() == 0)
                    {
                        if(connInPoller.isConnCreStartPending())
                        {
                            connInPoller.onOutConnCreStarted();
                        }
                        else if(connInPoller.isConnDestroyPending())
                        {
                            //Remove the connection request and call the callback
                            removeConnRequest(connInPoller);
                            connInPoller.onConnDestroyCompleted();
                        }
                        else if(connInPoller.isConnected())
                        {
                            //Remove from the Polling list by calling removeConnRequest
                            removeConnRequest(connInPoller);
                            //Call the callback to indicate I've completed the request..
                            connInPoller.onOutConnCreComplete();
                        }
                    }
                    else
                    {
                        //error in making request or request completed
                        VdgDebug.trace("VdgListenThread: outConnReq Failed for conn = " +
                                        connInPoller.getConnectionNum() + " so removing from list..");
                        //Remove from the Polling list
                        removeConnRequest(connInPoller);
                        //Connection request has failed to due to error.
                        connInPoller.onConnRqstFailure();
                    }
                }
            }

            if(pollForConnectionEvents)
            {
                VdgDebug.traceCode("VdgListenThread::inConnPollLoop_() : conn request ...");

                try
                {
                    if(!connMgr_.isFreeInConnInPollList())
                    {
                        //No free in conn objects available so reject the agent connection
                        VdgDebug.traceCode("VdgListenThread::inConnPollLoop_() : rejecting conn request");
                        // inConn_ is not nulled on this path; line 374 does it, so the next pass
                        // creates a new one.
                        connMgr_.deleteInConnImmediate(inConn_);
                    }
                    else
                    {
                        //Register the incoming connection and hand it to a worker
                        connMgr_.addInConnToPollList(inConn_);
                        inConnThread = new VdgInConnectionThread(inConn_);
                        inConnThread.processWork(VdgInConnectionThread.NEWCONN_WORK);
                    }
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                    VdgDebug.error("VdgListenThread::inConnPollLoop_() : rejecting conn request: " + e.getMessage());
                    connMgr_.deleteInConnImmediate(inConn_);
                    inConn_ = null;
                    continue;
                }
                // The worker now owns inConn_, so this thread drops its reference and creates a
                // new one on the next pass.
                inConn_ = null;
            }

            //Check for any notifications on any incoming connections
            inConnThread = null;
            connNotify = connMgr_.pollInConnsForNotification();
            if(connNotify != null)
            {   //Dispatch worker to process the agent notification
                try
                {
                    inConnThread = new VdgInConnectionThread(connNotify);
                    inConnThread.processWork(VdgInConnectionThread.NOTIF_WORK);
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                    VdgDebug.error("VdgListenThread::inConnPollLoop_() : rejecting notif request: " + e.getMessage());
                    // On dispatch failure the notifying connection is deleted, and the nulled
                    // reference means the wait below still happens.
                    connMgr_.deleteInConnImmediate(connNotify);
                    connNotify = null;
                }
            }

            //Wait only if no notification was dispatched.
            try
            {
                // After a dispatched notification the loop polls again at once to drain pending
                // notifications, so it waits only when nothing was dispatched.
                if(connNotify == null)
                {
                    wait(pollInterval_);
                }
            }
            catch(InterruptedException ie)
            {
                VdgDebug.trace("VdgListenThread::inConnPollLoop_() : Thread interrupted while waiting");
                ie.printStackTrace();
            }

            if(pollForConnectionEvents ||
               (connNotify != null))
            {
                VdgDebug.trace("VdgListenThread::inConnPollLoop_() : POLL TIME = " +
                               (System.currentTimeMillis() - listenThreadTimeStamp_) +
                               " newConn = " + pollForConnectionEvents + " pollSuccess = " +
                               (connNotify != null));
            }
        }
    }

    public synchronized void shutdown()
    {
        VdgDebug.traceCode("VdgListenThread::shutdown()");
        shutdown_ = true;
        // Wakes the poll loop from wait() so it sees shutdown_ at once instead of after up to
        // pollInterval_.
        notify(); //Notify the listener thread.
    }

    public void addOutConnCreRequest(VdgConnection connOut)
    {
        synchronized(lck_OutConnRqsts)
        {
            // Each connection number may have only one pending request; a duplicate throws
            // VxxtRuntimeException.
            if(h_OutConnRqsts.containsKey(connOut.getConnectionNumInt()))
            {
                VdgDebug.error("VdgListenThread::addOutConnectionRequest **  Connection already set for out conn creation.. "+ connOut);
                throw(new VxxtRuntimeException(" Connection already set for out conn creation.." + connOut));
            }
            h_OutConnRqsts.put(connOut.getConnectionNumInt(),connOut);
        }
    }

    public void addConnDestroyRequest(VdgConnection connOut)
    {
        synchronized(lck_OutConnRqsts)
        {
            // Shares the one request table with creation requests, so a destroy request is refused
            // while a creation for the same number is pending.
            if(h_OutConnRqsts.containsKey(connOut.getConnectionNumInt()))
            {
                VdgDebug.error("VdgListenThread::addOutConnectionRequest **  Connection already set for out conn creation.. "+ connOut);
                throw(new VxxtRuntimeException(" Connection already set for out conn creation.." + connOut));
            }
            h_OutConnRqsts.put(connOut.getConnectionNumInt(),connOut);
        }
    }

    public void removeConnRequest(VdgConnection connOut)
    {
        synchronized(lck_OutConnRqsts)
        {
            // Removing an absent request throws; the poll loop removes each entry once per
            // completed or failed event.
            if(!h_OutConnRqsts.containsKey(connOut.getConnectionNumInt()))
            {
                VdgDebug.error("VdgListenThread::removeConnRequest **  Connection does not exists .. "+ connOut);
                throw(new VxxtRuntimeException("Cannot delete connection as it doesnot exist."));
            }
            h_OutConnRqsts.remove(connOut.getConnectionNumInt());
        }
    }

    /**
     * Populate connection array with all outstanding requests
     */
    private void populateConnArray()
    {
        synchronized(lck_OutConnRqsts)
        {
            int nSize = h_OutConnRqsts.size();
            // Always reallocated, so an empty table leaves a zero-length array, not a stale one.
            a_OutConnRqsts = new VdgConnection[nSize];

            if(nSize > 0)
            {
                Enumeration enumRqsts = h_OutConnRqsts.elements();
                int i=0;
                while(enumRqsts.hasMoreElements())
                {
                    a_OutConnRqsts[i++] = (VdgConnection)enumRqsts.nextElement();
                }
            }
       }
    }
}
