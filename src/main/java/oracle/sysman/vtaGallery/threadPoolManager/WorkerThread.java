package oracle.sysman.vtaGallery.threadPoolManager;

class WorkerThread extends Thread {

    Worker myWorker;
    String systemThreadName;


     /** Creates a new (unnamed) thread that runs the work assigned to the given
	 <TT>Worker</TT>.
	 @param worker The <TT>Worker</TT> whose work this thread runs.
	 */
    public WorkerThread(Worker worker) {
        super();
        // Daemon, so idle workers do not keep the JVM alive.
        setDaemon(true);
        myWorker=worker;
        // The default name is kept so it can be restored after each job, undoing setThreadName.
        systemThreadName = getName();
    }


	/** (This method is called only by the system when this thread
	 * <B>should have been</b> started)
	 * This method waits for a new work to do.
	 */

    public void run() {
        boolean normalTermination = true;
        Throwable reason=null;
        boolean _interrupted = false;

        // maintain this thread alive even when an Error has been thrown at any moment
        while (!this.isInterrupted()) {
            try
            {
                // wait for a new work for me
                normalTermination=true;
                reason=null;

                // Blocks until work is set, then runs it on this thread.
                myWorker.getWork().run();
                }
            catch (InterruptedException ie)
            {
                // Interrupt during wait means destroy(); the flag skips done() in finally.
                _interrupted = true;
                break;
            }
            catch (Throwable t)
            {
                //
                // any other case:
                // tell the worker to remove me and create a new instance
                // a resource is destroyed and will affect the ThreadPoolManager
                reason=t;  // copy
                normalTermination=false;
                // Marked dead before done(), so returnWorker destroys it instead of pushing it
                // back.
                myWorker.setWorkerThreadDead();
                t.printStackTrace();
                // The thread ends after any Throwable; finally still reports it through
                // done(false, t).
                return;
            }
            finally
             {
                if (!_interrupted) {
	                super.setName(systemThreadName);
    	          myWorker.done(normalTermination,reason);
        	    }
            }
        }
    }


}
