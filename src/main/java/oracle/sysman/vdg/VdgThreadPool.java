/*
 * Wraps one ThreadPoolManager held in static state. init() creates it once, and instance() then
 * returns it; instance() returns null until init() has run. The other methods either pass through
 * to the manager or change its thread limits. The limits are kept locally in minThreads_ and
 * maxThreads_ and pushed to the manager after each change, so the two stay in step only while
 * changes go through these methods.
 */
package oracle.sysman.vdg;

import oracle.sysman.vtaGallery.threadPoolManager.NoAvailabilityException;
import oracle.sysman.vtaGallery.threadPoolManager.ThreadPoolManager;
import oracle.sysman.vtaGallery.threadPoolManager.Worker;
import oracle.sysman.vtaGallery.threadPoolManager.WorkerBusyException;

public class VdgThreadPool
{
    private static VdgThreadPool instance_ = null;
    private ThreadPoolManager threadPoolManager_;
    private int minThreads_ = 4;
    /**
     * Field initializers run in order, so the pool starts with a minimum of 4 and a maximum of 6
     * threads.
     */
    private int maxThreads_ = minThreads_ + 2;

    /**
     * Initialize the thread pool. This must be called to initialize the
     * thread pool before oracle.sysman.vdg.VdgThreadPool.instance() is invoked.
     *
     * @see oracle.sysman.vdg.VdgThreadPool.instance ()
     */
    public static synchronized void init()
    {
	if(instance_ == null)
	{
	    instance_ = new VdgThreadPool();
	}
    }

    /* Before using this class, someone must invoked 
       VdgThreadPool.init() to create the thread pool */
    private VdgThreadPool()
    {
	threadPoolManager_ = new ThreadPoolManager(minThreads_, maxThreads_);
	threadPoolManager_.setResourceConservationPolicy(75);
    }

    public static VdgThreadPool instance()
    {
	return instance_ ;
    }

    public int getMinCount()
    {
	return threadPoolManager_.getMinCount();
    }

    public int getMaxCount()
    {
	return threadPoolManager_.getMaxCount();
    }

    public Worker getAvailableWorker()
	throws NoAvailabilityException
    {
	return threadPoolManager_.getAvailableWorker();
    }

    public Worker getWorker()
	throws NoAvailabilityException
    {
	return threadPoolManager_.getWorker();
    }

    public void returnWorker(Worker worker)
    {
	threadPoolManager_.returnWorker(worker);
    }

    /**
     * Takes an available worker from the manager, names it and gives it the job. The trace logs
     * the total and available counts from before the worker is claimed. A NoAvailabilityException
     * from the manager reaches the caller.
     */
    public Worker executeWork(String threadName, Runnable work)
	throws NoAvailabilityException, WorkerBusyException 
    {
	VdgDebug.trace("VdgThreadPool::executeWork() "
		       + "workers : total#= " 
		       + threadPoolManager_.getTotalWorkerCount()
		       + " available#= "
		       + threadPoolManager_.getAvailableWorkerCount());
	Worker worker = threadPoolManager_.getAvailableWorker();
	worker.setThreadName( threadName );
	worker.setWork( work );
	return worker;
    }

    /**
     * Increase the 'fixed' worker threads.
     */
    public void incrFixedWorkers(int howMany)
    {
        // Fixed workers raise both limits by the same amount; incrFixedWorkers(2) on the start
        // values gives min 6 and max 8.
        this.minThreads_ += howMany;
        this.maxThreads_ += howMany;
        this.threadPoolManager_.setMinCount(minThreads_);
        this.threadPoolManager_.setMaxCount(maxThreads_);
    }

    /**
     * Decrease the 'fixed' worker threds
     */
    public void decrFixedWorkers(int howMany)
    {
        this.minThreads_ -= howMany;
        this.maxThreads_ -= howMany;
        this.threadPoolManager_.setMinCount(this.minThreads_);
        this.threadPoolManager_.setMaxCount(this.maxThreads_);
    }

    /**
     * Increase the 'variable' worker threads
     */
    public void incrVariableWorkers(int howMany)
    {
        // Variable workers move only the maximum, which widens the gap above the minimum;
        // incrVariableWorkers(3) on the start values gives max 9 with min still 4.
        this.maxThreads_ += howMany;
        this.threadPoolManager_.setMaxCount(maxThreads_);
    }

    /**
     * Decrease the 'variable' worker threads
     */
    public void decrVariableWorkers(int howMany)
    {
        // Only the maximum moves; decrVariableWorkers(1) on the start values leaves min 4 and max
        // 5.
        this.maxThreads_ -= howMany;
        this.threadPoolManager_.setMaxCount(this.maxThreads_);
    }

}
