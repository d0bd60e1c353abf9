package oracle.sysman.util.threadPoolManager;

import java.util.TooManyListenersException;

import org.apache.log4j.Category;

/**
 * Holder for Runnable to be executed by the
 * WorkerThread that is associated to a worker
 * to be assigned a task
 */
public class Worker
{
  private static final Category m_log = Category.getInstance(Worker.class);

  /**
   * ASSUMPTION: A WORKER HANDLES ONLY A SINGLE JOB AT ONE
   * TIME.
   *
   * ASSUMPTION: NORMALLY, ID 0 IS ONLY GIVEN TO A WORKER THAT
   * BELONGS TO THE STACKOFWORKERS IN A THREADPOOLMANAGER
   */

  //=====================================================================
  //
  // PRIVATE DATA
  //
  //=====================================================================
  // Here's where the work happens (when workerThread gets scheduled finally)
  private WorkerThread workerThread;
  
  // The Runnable this worker is doing right now
  private Runnable work = null;

  // Who is this worker working for
  private WorkCompletionNotifiable myClient = null;

  // This worker's id number, if no job assigned, 0
  private int myId;
  
  // To indicate that worker thread is dead, then get rid of it
  private boolean workerThreadAlive;


  // Who it belongs to
  private ThreadPoolManager myManager;

  //=======================================================================
  //
  // CONSTRUCTOR
  //
  //=======================================================================
  public Worker(int id, ThreadPoolManager manager)
  {
    workerThread = new WorkerThread(this);
    this.work=null;
    this.myClient=null;
  
    myManager = manager;
    myId = id;

    workerThreadAlive = true; // starts out being alive.

    workerThread.start();
  }

  //=====================================================================
  //
  // PUBLIC METHODS
  //
  //=====================================================================
  public boolean isWorkerThreadAlive()
  {
    return workerThreadAlive;
  }
  public void setWorkerThreadDead()
  {
    workerThreadAlive = false;
  }

  //-------------------- Work assignment methods -------------------
  public synchronized void setWork(Runnable work)
    throws WorkerBusyException
      {
	// One job at a time; a second set before done() clears work is refused.
	if(this.work == null) 
	{
	    this.work = work;
	    // Wakes the worker thread blocked in getWork.
	    notifyAll();
	}	
      else
	{
	  throw new WorkerBusyException();
	}
      }

  //for now, lock this object so that if a client sets work
  //on this worker in between here, then do not allow it.
  public synchronized Runnable getWork() throws InterruptedException
  {
    while (this.work == null) 
    {
      // Loops to ignore wakeups that arrive while no job is set.
      wait();
    }
    
    // when this method returns the "work" variable is still set so 
    // that done() can hand it to the client if the work failed.
    return this.work;
  }

  //-------------------- WorkCompletionNotifiable related methods -------------------
  public synchronized void setWorkCompletionNotifiable(WorkCompletionNotifiable c) throws TooManyListenersException
  {
    // Only one client may be attached until done() clears it.
    if(this.myClient == null)
    {
      this.myClient = c;
    }
    else
    {
      throw new TooManyListenersException();
    }
  }

  //--------------------- Utility methods -------------------
  public int getId() { return this.myId; }
  public void setId(int id) { this.myId = id; }
  public String getThreadName() { return workerThread.getName(); }
  public void setThreadName(String name)
  {
      workerThread.setName(name); 
  }
 
  /**
   * Interrupting ends the thread at its next wait in getWork or its next loop check.
   */
  public void destroy() {workerThread.interrupt();}
  
  /**
   * notify the client that we're done, then null out all data & references
   */
  public synchronized void done(boolean normalCompletion, Throwable error)
  {
    // null out all variables first, so the client or the pool may give new work or a new client
    // from its callback
    WorkCompletionNotifiable client = this.myClient;
    Runnable finishedWork = this.work;
    this.myClient = null;
    this.work = null;

    // With a client, the client decides what happens to the worker; otherwise it goes straight
    // back to the pool.
    if (client != null) 
    {
      if(normalCompletion)
      {
        client.workCompleted(this);
      }
      else
      {
        // The failed job is passed along so the client can choose whether to retry it.
        client.workerDied(this, finishedWork, error);
      }
    }
    else
    {
      myManager.returnWorker(this);
    }
  }

}
