package oracle.sysman.vtaGallery.threadPoolManager;

import java.util.TooManyListenersException;

/**
 * A maintenance class for a thread.
 * Every worker has an assigned work (this work is an instance of Runnable).
 * To assign a new work for the worker, simply use the setWork method.
 */

public class Worker {


    private ThreadPoolManager myManager;
    private WorkCompletionNotifiable myClient=null;
    private WorkerThread workerThread;

    private Runnable work=null;
    private int myId;
    private boolean workerThreadAlive;

    /** Creates a new (unnamed) <TT>Worker</TT> that does work assigned to it by a
     {@link ThreadPoolManager}.
     @param id      A unique ID associated with the worker thread.
     @param manager A <TT>ThreadPoolManager</TT> who will get this worker
     back when work is done, presuming the {@link WorkCompletionNotifiable}
     client has not been set.
     */
    public Worker(int id,ThreadPoolManager manager) {
        super();
        // begin a dedicated internal thread
        workerThread = new WorkerThread(this);
        // force to pick up a new workload
        work=null;
        // force a default behaviour
        myClient=null;
        // memorise the manager
        myManager=manager;
        // keep track of threads
        myId=id;
        // we assume the best ...
        workerThreadAlive=true;
        // start just after construction
        workerThread.start();
    }


    /** Determines if the worker thread assigned to this instance of <TT>Worker</TT> is still usable.
     It turns <tt>false</tt> once the work run by the thread has thrown.

     @return <TT>true</TT> if so, otherwise <TT>false</TT>.
     */
    public boolean isWorkerThreadAlive() {
        return workerThreadAlive;
    }

    /** Sets the thread to "dead"! Used internally.
     */
    public void setWorkerThreadDead() {
        workerThreadAlive = false;
    }

    /** sets the work to this worker's thread, then notify the thread that a new job is in.
     *   @param r   The work assigned to the worker thread.
     *   @throws WorkerBusyException  Thrown when the worker currently has work assigned to it.
     */
    public synchronized void setWork(Runnable r)
            throws WorkerBusyException {

                // Only one piece of work at a time; it is cleared in done() after the run ends.
                if (work ==null) {
                    work=r;
                    notifyAll();
                }
                else {
                    throw new WorkerBusyException();
                }

    }

    /** (Called internally by the worker's thread) Returns the next unit of work to be
     * done for this worker. The call blocks until work has been assigned to this
     * instance. Under normal circumstances this call <B>will not</b> be called
     * by clients of this class.
     */

    public synchronized Runnable getWork() throws InterruptedException {

        // Loops against spurious wake-ups; setWork's notifyAll ends the wait.
        while (work == null) {
            wait();
        }
        // Work stays set while it runs, so a second setWork fails with WorkerBusyException.
        return work;

    }


    /** Assigns an event listener who will be notified when the work is done. This
     *  way, one is able to customize this worker for specific tasks if he doesn't want the
     * thread to be given back to the thread manager once the work is done. Default is no client
     * assigned (which simply returns the worker for reuse in the class'
     * {@link ThreadPoolManager} when the work is done.)
     * @param w A client that will be informed when the work has been completed.
     * @exception TooManyListenersException  Thrown when a <tt>WorkCompletionNotifiable</tt>
     *                was already assigned to this instance.
     */
    public synchronized void setWorkCompletionNotifiable(WorkCompletionNotifiable w)
      throws TooManyListenersException {
        // Only one listener per assignment; done() clears it, so a new one must be set for each
        // job.
        if (myClient ==null) {
            myClient =w;
        }
        else {
            throw new TooManyListenersException();
        }
    }

    /** Returns an identifier object for this <TT>Worker</TT> instance.
     @return A unique integer instance identifier for this worker.
     */
    public int getId() {

        return myId;

    }

    /** Sets the value of the id instance variable.
     @param id The value to which the worker ID is set.
     */
    public void setId(int id) {

        myId=id;

    }


    /** Returns the system thread name associated with this instance.
     * @return The worker thread name.
     */
    public String getThreadName() {

        return workerThread.getName();

    }

    /** Sets the system thread name associated with this instance.
     * @param name The name to assign to the worker thread.
     */
    public void setThreadName(String name) {

        workerThread.setName(name);

    }

    /** Stops and destroys this instance. The associated Java thread cannot be
     * used once {@link #destroy()} is called.
     */
    public void destroy() {
        // Interrupts the thread; an idle thread leaves its wait, a running task is interrupted
        // only if it responds to interrupts.
        workerThread.interrupt();
    }



    /** Tells the Worker that its thread is done. This method is called internally,
     *  and there is very seldom a case where you would want to call this method
     *  externally.
     */
    public synchronized void done(boolean normalTermination, Throwable t) {

        // Listener and work are cleared before the callback, so a listener or the manager may
        // assign new work or a new listener from it.
        WorkCompletionNotifiable client = myClient;
        Runnable finishedWork = work;
        myClient =null;
        work=null;
        // With a listener set, the worker goes back to the pool only if the listener calls
        // returnWorker.
        if (client !=null) {
            if (normalTermination) {client.workCompleted(this);}
            else {client.workerDied(this,finishedWork,t);
            }

        } else {
            myManager.returnWorker(this);
        }
    }
}
