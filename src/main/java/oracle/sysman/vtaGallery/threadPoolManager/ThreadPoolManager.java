package oracle.sysman.vtaGallery.threadPoolManager;

import oracle.sysman.vxx.vxxt.VxxtTRACE;

/** A central class for managing a set of {@link Worker} objects. Clients
 *  of this class request {@link Worker} objects using the {@link #getWorker}
 *  method.
 */
public class ThreadPoolManager {


    //------------------------------------------------------------ constants
    /** A (pre-defined) setting for the <i>resource conservation policy</i>.
     * This value indicates that the resources involved with creating
     * <tt>Worker</tt> objects are sufficiently loaded so the thread pool
     * size should not grow.
     *
     * @see #setResourceConservationPolicy
    */
   public static final int AGGRESSIVE   =75;

    /** A (pre-defined) setting for the <i>resource conservation policy</i>.
    *  This value indicates that the usage of resources is at an acceptable
    *  level and constant.
    *
    * @see #setResourceConservationPolicy
    */
    public static final int NORMAL = 50;

    /** A (pre-defined) setting for the <i>resource conservation policy</i>.
     * This value indicates that the thread pool is to grow (toward the
     * <i>high</i> boundary) when resources are being utilized but are not busy.
    *
    * @see #setResourceConservationPolicy
    */
    public static final int CONSERVATIVE = 25;


    /** A (pre-defined) setting for the <i>resource conservation policy</i>.
     * This value indicates that the thread pool is to grow (toward the
     * <i>high</i> boundary) when resources are not needed. This
     * is the default setting.
     *
     * @see #setResourceConservationPolicy
     */
    public static final int NONE = 0;

    // ------------------------------------------------------------ fields
    private int minCount;      // boundaries on the
    private int maxCount;      // number of threads that can be created
    private WorkerStack workerStack; // recycling list of threads available for work
    private int workersOutstanding=0; // # of threads currently doing work
    private boolean isActive=true;
    private int resourcePolicy=0;     // the resource policy
    private int desiredCount=0;       //size of thread pool according to policy
    private PolicyEnforcer policyEnforcer;
    // the periphery (and central) class responsible for moving current
    // size->desired size



    /** Creates a new <tt>ThreadPoolManager</tt> instance having the specified
     *  low and high thread pool boundaries.
     *
     *  @param low  The minimum threshold for the number of <tt>Worker</tt> threads in the pool.
    *   @param high The maximum (threshold) number of <tt>Worker</tt> threads allowed in
    *          the pool.
    */
    public ThreadPoolManager(int low, int high ) {
        minCount=low;
        maxCount=high;
        // desiredCount is still 0 here, so the first policy run trims idle workers instead of
        // filling the pool, until a setter recomputes it.
        workerStack=new WorkerStack(this);
        // The policy first runs as soon as the thread starts, then every 10000 ms until
        // setPolicyEnforcementFrequency changes it.
        policyEnforcer=new PolicyEnforcer(10000,this);
        policyEnforcer.start();


    }


    /** Sets the minimum threshold for the thread pool managed by this instance.
    *
    *  @param i The minimum threshold for the thread pool.
    */
    public void setMinCount(int i) {
        minCount=i;
        // Each setter recomputes the target and applies it at once, without waiting for the
        // enforcer's next run.
        desiredCount=computeDesiredCount();
        enforceResourcePolicy();
    }


    /** Returns the minimum threshold for the thread pool managed by this instance.
    *
    *  @return  The minimum threshold for the thread pool.
    */
    public int getMinCount() {
        return minCount;
    }


    /** Sets the maximum (threshold) number of <tt>Worker</tt> threads allowed in
     *  the pool.
    *
     *  @param i  The maximum number of threads allowed in the pool.
    */
    public void setMaxCount(int i) {
        maxCount=i;
        desiredCount=computeDesiredCount();
        enforceResourcePolicy();
    }

    /** Returns the maximum (threshold) number of <tt>Worker</tt> threads allowed in
    *   the pool.
    *
    * @return The maximum number of threads allowed.
    */
    public int getMaxCount() {
        return maxCount;
    }

    /** Shuts down the pool.
     * Any threads currently in use are destroyed
     * only after their currently-assigned work is complete.
    */
    public void shutDown() {
        // Zero bounds stop fetchWorker from creating new workers once the stack is empty.
        minCount=0;
        maxCount=0;
        // With isActive false, returnWorker destroys each worker as it comes back, so busy workers
        // end after their current work.
        isActive=false;
        workerStack.flush();
        policyEnforcer.interrupt();


    }


    /** Specifies the <i>resource conservation policy</i> for this instance.
     *  There are three pre-defined values from which a program can select:
     *  <ul>
     *  <li>{@link #AGGRESSIVE} -- The thread pool size stays close
     *      to the minimum threshold.
     *  <li>{@link #CONSERVATIVE} -- The thread pool grows toward the
     *      maximum threshold.
     *  <li>{@link #NORMAL} -- The thread pool
     *      hovers about midway between the two thresholds.
     *  </ul>
     *  The final value is a number between 0 and 100, inclusive. Higher numbers
     *  keep the pool size closer to the minimum threshold, lower numbers
     *  let it rise toward the maximum threshold.
     *  The default resource conservation policy is 0. Values outside
     *  this range are ignored.
    *
     *  @param i  specifies the conservation policy. Defined values are {@link #AGGRESSIVE},
    *            {@link #NORMAL}, and {@link #CONSERVATIVE}, but any value in the
    *            inclusive range 0-100 may be specified.
    */
    public void setResourceConservationPolicy(int i) {
        // Out-of-range values are dropped silently; the previous policy stays.
        if (i < 0 || i > 100) return;
        resourcePolicy=i;
        desiredCount=computeDesiredCount();
        enforceResourcePolicy();

    }

    /** Sets the time interval between executions of the resource conservation
     * policy.
     *
     *  @param f  The interval, in milliseconds, between executions of the resource conservation
     *            policy.
    */
    public void setPolicyEnforcementFrequency(long f) {
        policyEnforcer.setDelay(f);
    }


    /** Returns the number of <tt>Worker</tt> threads currently ready for assignment.
    *   @return The number of available <tt>Worker</tt> threads.
    */
    public int getAvailableWorkerCount() {
        return workerStack.getSize();

    }

    /** Returns the total number of <tt>Worker</tt> threads in the pool,
     * both free and allocated.
     *
     *  @return  The total number of threads.
     */
    public int getTotalWorkerCount() {
        // Busy plus idle workers; workers created by setCurrentCount count as idle.
        return workersOutstanding+workerStack.getSize();
    }


    /** Requests a <tt>Worker</tt> instance that can be used to execute a {@link Runnable}
    *  instance. A {@link NoAvailabilityException} is thrown if such a thread
    *  cannot be allocated right away.
    *
    *  @return   An available <tt>Worker</tt>.
    */
    public Worker getAvailableWorker() throws NoAvailabilityException {
        return fetchWorker(false);
    }

    /** Requests a <tt>Worker</tt> instance that can be used to execute a {@link Runnable}
    *  instance. If no such instance is currently available, this method
    *  waits until a <tt>Worker</tt> becomes available. It throws a
    *  {@link NoAvailabilityException} if this method is unable to
    *  assign an available <tt>Worker</tt>.
    *
    * @return     An available <tt>Worker</tt>.
    *
    */
   public Worker getWorker() throws NoAvailabilityException {
        return fetchWorker(true);
    }




    /** This method returns worker for reuse.  Clients of this
    *  class should never have to call this directly.
    *  @param w The <TT>Worker</TT> to return.
    */
    public synchronized void returnWorker(Worker w) {
        if (isActive) {
            if (w.isWorkerThreadAlive()) {

                // Id 0 marks a worker as free before it goes back on the stack.
                w.setId(0);      // free the worker for reuse
                workerStack.push(w);
                // Busy count drops only for workers handed out by fetchWorker; a worker returned
                // twice makes it wrong.
                workersOutstanding--;
                // Wakes callers blocked in fetchWorker(true) waiting for the stack to refill.
                notifyAll();
            }
            else {
                VxxtTRACE.out("thread has died - destroying worker ",2);

                // if an ERROR has been thrown, destroy its instance and do the maintenance ourselves
                w.destroy();
                // A dead worker leaves the pool for good and is not replaced here; the next policy
                // run or fetchWorker makes up the shortfall.
                workersOutstanding--;

            }
        } else {
            w.destroy();
            notifyAll();
        }
    }

    /** Invokes the <i>resource policy</i> for this <tt>ThreadPoolManager</tt> instance.
    */
    public synchronized void enforceResourcePolicy() {
        // Entered from the enforcer thread and the setters; synchronized so counts do not change
        // while workers are added or removed.
        setCurrentCount();


    }

    // PROTECTED HELPER METHODS
    /** computes the desired size of thread pool that will enforce
     * the resource policy
     */
    // it is protected so it can be overridden by a subclass
    protected int computeDesiredCount() {
        // Policy 0 means no conservation, so the target is the maximum.
        if (resourcePolicy == 0)
            return maxCount;
        double r=100.0-resourcePolicy;
        r /= 100.0;
        // Linear from max at policy 0 down to min at 100; e.g. min 2, max 10, policy 75: 2 +
        // 0.25*8 = 4.
        int s = (int)(minCount + r*(maxCount-minCount));
        return s;
    }

    /**
     * Synchronized, so wait() below releases the monitor and returnWorker can push and notify.
     */
    private synchronized Worker fetchWorker(boolean forced) throws NoAvailabilityException{

        // Scenario 1 : there are some spare workers, use it
        if (!workerStack.isEmpty()) {
            // Count the worker as busy before handing it out, keeping the total unchanged.
            workersOutstanding++;
            return (workerStack.pop());
        }
        // Scenario 2: no more free worker, but there are enough room
        // to allocate a new one
        else if ((workersOutstanding+workerStack.getSize())<maxCount)
        {
            workersOutstanding++;
            return (new Worker(0,this));
        }

        // Scenario 3: serious error, no more thread available
        if (forced)
        // the client doesn't accept to live without worker, make him wait
        {
            try {

                // Loops because notifyAll wakes every waiter and another may take the worker
                // first.
                while (workerStack.isEmpty() && isActive)
                {
                    VxxtTRACE.out("@@@@@@@@ NO MORE THREAD AVAILABLE @@@@@@@@");
                    wait();
                    VxxtTRACE.out("@@@@@@@@ NEW THREAD AVAILABLE @@@@@@@@");

                }
            } catch (Exception e) {
                // An interrupt or other failure while waiting ends up as NoAvailabilityException.
                System.err.println(e);
                throw new NoAvailabilityException();
            }
            if (!isActive) throw new NoAvailabilityException();
            workersOutstanding++;
            return (workerStack.pop());


        }
        // the client do not force us. Abandon...
         else {
            VxxtTRACE.out("@@@@@@@@ NO MORE THREAD AVAILABLE @@@@@@@@");
            throw new NoAvailabilityException();

        }
    }

    private void setCurrentCount() {
        int total = this.getTotalWorkerCount();
        int difference = desiredCount - total;
        // Only idle workers on the stack are added or removed; busy ones are never touched.
        if (difference==0) return;

        else if (difference >0) {
            for (int i=0; i<difference; i++)
            { workerStack.push(new Worker(0,this));
            }
        }

        else {
            // Destroys at most the idle count; busy workers beyond the target stay until returned,
            // then may be trimmed on a later run.
            int numberToDestroy=Math.min(Math.abs(difference),workerStack.getSize());
            for (int i=0; i<numberToDestroy; i++)
            { workerStack.pop().destroy();
            }

        }
    }
}
