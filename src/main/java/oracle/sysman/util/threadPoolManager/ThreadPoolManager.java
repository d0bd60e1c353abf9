package oracle.sysman.util.threadPoolManager;

import java.util.Stack;
import java.util.Timer;

import org.apache.log4j.Category;

/**
 ThreadPoolManager is instantiated from caller of this ThreadPoolManager
 by passing through
 @param minCount, maxCount, (optional) resourcePolicy

 POSSIBLE IMPROVEMENT - automatic tuning of maxCount and minCount 
 by dynamically updating variables according to 
 number of machines, odds of crashing or DOS attacks etc.

 goal: evenly distributed constant leading rather than squeaking
 problem coping with peak + squeaking afterwards.
 - fow computing maxCount and minCount, keep track of total
 hits, inactive machine etc, how many workers get OutOfMemoException etc
 keep track of the above in the ThreadPoolManager
 could also periodically send some ManagementMessage
 to a ManagementAgent to remotely debug and 
 upload to the Console
 - for Planned Emergencies, maintenance needs to be done.

 */

public class ThreadPoolManager
{

  private static final Category m_log = Category.getInstance("util.threadPoolManager");

  // Policy constants (in %)
  public static final int ALL             = 100; // Release all unused resources
  public static final int AGGRESSIVE      = 75;  // Free as much resources as possible
  public static final int NORMAL          = 50;  // Vengeance is always good
  public static final int CONSERVATIVE    = 25;  // Bless me, Father
  public static final int NONE            = 0;   // Services? We don't need no steenking services

  public static final long DEFAULT_POLICY_INTERVAL = (60*1000);  // In millisec == 60s
  public static final long MIN_POLICY_INTERVAL     = (10*1000);  // In millisec == 10s

  // General object variables
  private static Timer policyEnforcer = new Timer(true);
  private PolicyTask   policyTask     = null;
  
  //========================================================================
  //
  //  Constructors
  //
  //========================================================================
  public ThreadPoolManager (int min, int max)
  {
    setupThreadPool(min, max, NORMAL);
  }
  
  public ThreadPoolManager (int min, int max, int policy)
  {
    // Should add parameter validation
    setupThreadPool(min, max, policy);
  }

  //========================================================================
  //
  //  Public Methods
  //
  //========================================================================
  public synchronized void setMinCount(int count) 
  {
    minCount = count;
    // Recomputed before enforcing so trimming uses the new bound.
    desiredCount = computeDesiredCount();
    enforceResourcePolicy();
  }

  public int getMinCount() 
  {
    return minCount;
  }

  public synchronized void setMaxCount(int count) 
  {
    maxCount = count;
    desiredCount = computeDesiredCount();
    enforceResourcePolicy();
  }

  public int getMaxCount() 
  {
    return maxCount;
  }

  // Bring the ThreadPool to a belching stop
  public synchronized void shutDown() 
  {
    minCount = 0;
    maxCount = 0;
    isActive = false;

    while (!workerStack.isEmpty()) {
      ((Worker)workerStack.pop()).destroy();
    }
    // Cancels the periodic task; the idle workers were destroyed just above.
    setupPolicy(NONE, policyInterval);
    notifyAll();
  }

  // Phew... Adjust resourcePolicy
  public synchronized void setResourceConservationPolicy(int percentage) 
  {
    // Verify percentage is in bounds
    if ((percentage < NONE) || (percentage > ALL)) {
      // Out-of-range values are ignored silently.
      return;
    }

    setupPolicy(percentage, policyInterval);
    enforceResourcePolicy();
  }

  // Frequency of policy enforcement in millisec
  public synchronized void setPolicyEnforcementFrequency(long delay) 
  {
    // Ignore intervals below the minimum
    if (delay < MIN_POLICY_INTERVAL) {
      // Shorter intervals are ignored silently, keeping the current rate.
      return;
    }

    setupPolicy(resourcePolicy, delay);
  }

  // Stats
  public int getAvailableWorkerCount() 
  {
    return workerStack.size();
  }
  
  public int getTotalWorkerCount() 
  {
    // Idle workers plus those handed out and not yet returned.
    return (workersOutstanding+workerStack.size());
  }

  // Core behavior
  public Worker getAvailableWorker() throws NoAvailabilityException
  {
    return fetchWorker(false);
  }

  public Worker getWorker() throws NoAvailabilityException
  {
    return fetchWorker(true);
  }
  
  //------------------------------------------------------------------------
  // * put this thread back onto the stack, and 
  // do a notify() in case some other thread is waiting for more workers.
  // * gets called from Worker.done() when the worker has no
  // WorkCompletionNotifiable
  //-----------------------------------------------------------------------

  public synchronized void returnWorker(Worker worker) 
  {
    if(isActive) 
    {
      boolean workerThreadIsAlive = worker.isWorkerThreadAlive();
      if(workerThreadIsAlive)
      {
        // Id 0 marks a worker sitting in the pool.
        worker.setId(0); // it's free now
        workerStack.push(worker);
        workersOutstanding--;
    
        // tell anyone who's waiting that it's okay to proceed, you now have a thread availble.
        notifyAll();
      }
      else  // the thread has died, need to start a fresh one instead of using it.
      {
        if(m_log.isDebugEnabled()) m_log.debug("thread has died - destroying worker ");
        worker.destroy();
        workersOutstanding--;
        // A dead thread cannot be reused, so a fresh worker keeps the pool size steady;
        // outstanding drops by one while idle grows by one.
        Worker replacementWorker = new Worker(0, this); // create a new one to replace the one destroyed
        workerStack.push(replacementWorker);
        // tell anyone who's waiting that it's okay to proceed, you now have a thread availble.
        notifyAll();
      }
    }
    else 
    {
        // After shutDown returned workers are stopped instead of pooled, so the stack stays empty.
        worker.destroy();
    }
  }

  // Time to enforce the poilcy... Do we IDE out in the corner? Do we take the copiers to court?
  public synchronized void enforceResourcePolicy() 
  {
      setCurrentCount();
  }

  //========================================================================
  //
  //  Protected Methods
  //
  //========================================================================

  // Here's the meat, the juice, the secret sauce...
  // How many threads should we have right now?
  protected int computeDesiredCount()
  {
    // Don't bother with computing the desired count
    if (resourcePolicy == NONE) {
      // Policy NONE keeps everything up to maxCount.
      return maxCount;
    }
    
    // Policy 25 with min 10 and max 50 gives ratio 0.75 and 10 + 0.75*40 = 40 workers; policy 100
    // gives minCount.
    double desiredRatio = (100.0 - resourcePolicy) / 100.0; // In percent...
    double desiredCount = minCount + desiredRatio*(maxCount - minCount);

    // Truncated toward zero, so fractional counts round down.
    return (int)desiredCount;
  }

  //========================================================================
  //
  //  Private methods
  //
  //========================================================================
  private void setupThreadPool(int min, int max, int policy) {

    minCount = min;
    maxCount = max;
    workerStack = new Stack();
    setupPolicy(policy, DEFAULT_POLICY_INTERVAL);
  }

  //TO CHECK for sync scenario
  private synchronized void setupPolicy(int policy, long interval) {

    boolean changePolicy   = true;  // Default to updating policy task
    boolean changeInterval = true;  // Default to updating interval

    // Verify percentage is in bounds
    if ((policy < NONE) || (policy > ALL)) {
      changePolicy = false;
    } else if (policy == resourcePolicy) {
      changePolicy = false;
    }

    // Starts at -1 so the first call always counts as an interval change and schedules the task.
    if (interval == policyInterval) {
      changeInterval = false;
    }

    // Nothing to change
    if (!changePolicy && !changeInterval) {
      return;
    } else if (changePolicy) {
      resourcePolicy = policy;
      desiredCount = computeDesiredCount();
      // A policy change with an unchanged interval keeps the running task, which reads the new
      // policy on its next tick.
      if (policy == NONE || changeInterval || this.policyTask == null) {
        if (this.policyTask != null) {
          this.policyTask.cancel();
          this.policyTask = null;
        }
        if (policy != NONE) {
          this.policyTask = new PolicyTask(this);
          // First run comes one interval after scheduling, not immediately.
          policyEnforcer.scheduleAtFixedRate(policyTask, interval, interval);
        }
      }
    } else if (!changePolicy && changeInterval) {
      if (this.policyTask != null) {
        this.policyTask.cancel();
        this.policyTask = null;  
        // Only reschedules if a task already exists, so with policy NONE no task is started by an
        // interval change.
        this.policyTask = new PolicyTask(this);
        policyEnforcer.scheduleAtFixedRate(policyTask, interval, interval);
      }
    }
    
    if (changeInterval) {
      policyInterval = interval;
    }

  } // end of setupPolicy

  //-----------------------------------------------------------------------
  // Retrieve a worker thread if one is available, whether we're Synchronous or not 
  //-----------------------------------------------------------------------
  private synchronized Worker fetchWorker(boolean synchronous) 
    throws NoAvailabilityException
  { 
    if(!workerStack.isEmpty()) 
    { // we have an available in the stack
      workersOutstanding++;
      return (Worker)workerStack.pop(); 
    }

    // Counts handed-out plus idle workers, so the pool never grows past maxCount; with maxCount 0
    // after shutDown nothing is created.
    if((workersOutstanding+workerStack.size()) < maxCount) {
      // there is room for more (total count of allocated
      // workers is less than the maximum count)
      workersOutstanding++;
      // New workers start their thread at once and are counted as outstanding before the caller
      // gets them.
      return new Worker(0, this); 
    }

    if(synchronous) 
    {
	try 
	{
	    // Loops rather than checking once because notifyAll wakes every waiter and another may pop
	    // the freed worker first.
	    while(workerStack.isEmpty()) 
	    {
		if(m_log.isDebugEnabled()) m_log.debug("@@@@@@@@ NO MORE THREAD AVAILABLE @@@@@@@@");
		if(!isActive) throw new NoAvailabilityException();
		wait();
		if(m_log.isDebugEnabled()) m_log.debug("@@@@@@@@ NEW THREAD AVAILABLE @@@@@@@@");
	    }
	}
	catch (Exception e) 
	{
	    if(m_log.isDebugEnabled()) m_log.debug("no threads available", e);
	    // Interruption while waiting, or any other failure, is reported as no availability, not
	    // passed on.
	    throw new NoAvailabilityException();
	}

	// when we get to this point, there should be one in the workerStack
      
	workersOutstanding++;
	return (Worker)workerStack.pop(); 
    }
    if(m_log.isDebugEnabled()) m_log.debug("@@@@@@@@ NO MORE THREAD AVAILABLE @@@@@@@@");
    throw new NoAvailabilityException();
  }

  // Okay, enough with all the nicey-nice stuff
  // Time to enforce some policy
  private void setCurrentCount() 
  {
    int total = getTotalWorkerCount();

    int required = desiredCount - total;

    // A shortfall is never filled here; workers are only created on demand in fetchWorker.
    if(required == 0) // we're okay as-is
      return;

    if(required < 0)
    { // we have too many - dispose of the extra ones 
      int availableWorkerCount = workerStack.size();
      // Only idle workers can be removed; busy ones are left until they come back, so the pool may
      // stay above desiredCount for a while.
      int toRemove = Math.min(Math.abs(required), availableWorkerCount);

      // Wasting our human resources!

      for(int i=0; i < toRemove; i++) 
      {
        ((Worker)workerStack.pop()).destroy();
      }
    }
  }

  // Workers 4 life. (Can be guaranteed for maxCount only..)
  private int minCount;

  // Workers for haters
  private int maxCount;

  // Workers, successfully make it in any era, including abstract art
  private Stack workerStack;

  // who's out there?
  private int workersOutstanding = 0;

  // Moz of fun fads of the 80s (effective nowadays)
  private boolean isActive = true;

  // Ah, the sneaky stuff is the good stuff! Policy cannot be damned.
  private long policyInterval = -1;
  private int  resourcePolicy = -1;

  // The future, that's where we live! Can we wait that long? Our children want a future.
  private int desiredCount = 0;

}  // JOB DISTRIBUTORS / THREAD POOL MANAGER
