/*
 * Runs a watchdog loop on a thread-pool worker that, every poll interval, checks the listen thread
 * and the heartbeat thread and restarts whichever is not alive, exiting the application server if
 * the listen thread cannot be restarted. init() must create the singleton before instance()
 * returns anything but null, and start() then submits it to the pool. run() holds the object's
 * monitor and pauses with wait(), so shutdown() can take the monitor only while run() waits. Its
 * notify() then wakes the loop, which sees shutdown_ and ends.
 */
package oracle.sysman.vdg;

import oracle.sysman.vdg.vdgConn.VdgListenThread;
import oracle.sysman.vtaGallery.threadPoolManager.Worker;
import oracle.sysman.vxx.vxxx.VxxxStackTrace;

/*
  Periodically checks the threads of the VDG service and restarts
  the ones that are no longer alive.
*/

public class VdgServiceMonitor implements Runnable {

    private static VdgServiceMonitor instance_ = null;
    private Worker serviceMonitorThread_ = null;
    private boolean shutdown_ = false;
    /**
     * The property is read in minutes and converted to milliseconds; the default of 1 gives 60000
     * ms.
     */
    private long servicePollInterval_ = Integer.getInteger("oms.vdg.service_poll_interval", 
                                                            DEFAULT_SERVICE_POLL_INTERVAL_).intValue() * 1000 * 60;

    private static final int DEFAULT_SERVICE_POLL_INTERVAL_ = 1;

    public static synchronized void init() {
        if (instance_ == null)
            instance_ = new VdgServiceMonitor();
    }

    private VdgServiceMonitor() {
    }

    public static VdgServiceMonitor instance() {
        return VdgServiceMonitor.instance_;
    } 

    public boolean start() {
        try {
            // executeWork runs this object's run() on a pool worker; any failure to get one is
            // logged and returned as false.
            serviceMonitorThread_ = VdgThreadPool.instance().executeWork("VdgServiceMonitor", this);
        } catch(Exception e) {
            VdgDebug.error(new StringBuffer().append("VdgServiceMonitor::start() : Could not create service monitor thread").append(e.getMessage()).toString());
            e.printStackTrace(); 
            return false;
        }
        VdgDebug.traceCode("VdgServiceMonitor::start() success");
        return true;
    }

    public synchronized void run() {
        while (!shutdown_) {
            try {
            // check if the VdgListenThread object is alive

            if (!VdgListenThread.instance().isAlive()) {
                VdgDebug.error("VdgServiceMonitor::run() CRITICAL : VdgListenThread IS NOT ALIVE");
                VdgDebug.traceCode("VdgServiceMonitor::run() VdgListenThread is not alive -- Restarting it");
                // try to restart again
                if (!VdgListenThread.instance().restart()) {
                    // an unknown serious error condition has occured
                    // lets force stack trace and exit
                    try {
                        VdgDebug.error("VdgServiceMonitor::run() CRITICAL : VdgListenThread Restarting failed");
                        VdgDebug.error("VdgServiceMonitor::run() : About to force Stack Trace and exit");
                        // The native stack trace may be unavailable, so UnsatisfiedLinkError is
                        // ignored and the exit below still happens.
                        VxxxStackTrace.force();
                    } catch (UnsatisfiedLinkError e) {
                        // the native stack trace support may be missing
                    }

                    VdgAgentGatewayImpl.getAppServer().exit();
                }
            } else {
                VdgDebug.traceCode("VdgServiceMonitor::run() VdgListenThread is alive");
            }

            // check state of the heartbeat thread
            if(!VdgMasTask.instance().isHeartBeatThreadAlive()) {
                    VdgDebug.error("VdgServiceMonitor::run() CRITICAL : VDG Heartbeat thread IS NOT ALIVE. Attempting restart");
                    // A failed heartbeat restart is only logged; the next pass checks the thread
                    // again.
                    if(!VdgMasTask.instance().restart())
                        VdgDebug.error("VdgServiceMonitor::run() CRITICAL : Error restarting VDG heartbeat thread");
                    else 
                        VdgDebug.error("VdgServiceMonitor::run() CRITICAL : VDG Heartbeat thread restart successfull");
            }
            else {
                    VdgDebug.traceCode("VdgServiceMonitor::run() VDG hearbeat thread is alive");
            }
            // report the state and ping managers
            if (VdgAgentStateManager.instance().isAlive())
                VdgDebug.traceCode("VdgServiceMonitor::run() VdgAgentStateManager is alive");

            // The state and ping managers are only reported here, never restarted.
            if (VdgPingManager.instance().isAlive())
                VdgDebug.traceCode("VdgServiceMonitor::run() VdgPingManager is alive");

            try {
                // wait releases the monitor so shutdown() can run; an interrupt only cuts one
                // interval short and the loop continues.
                wait(servicePollInterval_);
            } catch (InterruptedException e) {
                VdgDebug.trace("VdgServiceMonitor::run() : Thread interrupted while waiting");
                e.printStackTrace();
            }
            } catch (Throwable throwable) {
                VdgDebug.error("VdgServiceMonitor::run() : Error while checking services : " + throwable);
                throwable.printStackTrace();
                try {
                    wait(servicePollInterval_);
                } catch (InterruptedException e) {
                    VdgDebug.trace("VdgServiceMonitor::run() : Thread interrupted while waiting");
                    e.printStackTrace();
                }
            }
        } // while

        VdgDebug.traceCode("VdgServiceMonitor::run() : Thread exited normally");

    }

    /**
     * Being synchronized, this blocks until run() is waiting, so a shutdown during a pass takes
     * effect once that pass's checks end and the wait is notified.
     */
    public synchronized void shutdown() {
        VdgDebug.traceCode("VdgServiceMonitor::shutdown()");
        shutdown_ = true;
        notify(); // notify the run() thread of the state
    }
}
