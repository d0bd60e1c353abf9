package oracle.sysman.util.threadPoolManager;

import oracle.sysman.util.healthMonitor.HealthMonitor;

import org.apache.log4j.Category;

/**
 * Extends a Thread for each worker so that the executing
 * units can be modularized from the Worker(s) and kept
 * as a Thread!
 */

class WorkerThread extends Thread 
{
  private static final Category m_log = Category.getInstance(WorkerThread.class);

  /* ASSUMPTION: Once a WorkerThread starts, it won't exit 
   * until its unused or any kind of exception occurs.... 
   * may need to think of swapping this assumption
   */

  Worker myWorker;
  String systemThreadName;
  int OUT_OF_MEMORY_CODE = 56;

  public WorkerThread(Worker worker) 
  {
    super();
    
    // Daemon so idle pooled threads never block JVM exit.
    setDaemon(true);  // prevent JVM from hanging because of pooled worker threads
    myWorker = worker;
    // Saved so the name can be restored after a job renames the thread.
    systemThreadName = getName();
  }
  
  public void run() 
  {
    boolean exiting = false;
    
    //sync on worker object, wait() on this until new Runnable is set
    while (true) 
    {
      if (isInterrupted())
        return;

      Throwable error = null;
      boolean normalCompletion = true;

      try 
      {
        normalCompletion = true;
        error = null;

        Runnable myWork = myWorker.getWork();
        myWork.run();
      } 
      catch (InterruptedException e) 
      {
        // Interrupt means destroy was called; skip done() so the worker is not returned.
        exiting = true;
        break;
      }
      catch (Throwable e) 
      {
          if (e instanceof OutOfMemoryError)
          {
              HealthMonitor.restartOnOutOfMemory("WorkerThread " + Thread.currentThread().getName());
          }
        // We don't want worker threads to have uncaught exceptions to die off.
        // They should be telling their callers' WorkCompletionNotifiable's
        // instead.
        error = e;
        normalCompletion = false;
        // Marked dead before done() so returnWorker replaces it rather than pooling it.
        myWorker.setWorkerThreadDead();
        
        m_log.error("Exception message: " + e.getMessage(), e);
        // The thread ends after any job failure; finally still reports it through done().
        return;
      } 
      finally
      {
        if (!exiting) 
        {
          // Restores the name before the worker is reused.
          super.setName(systemThreadName);
          
          myWorker.done(normalCompletion, error);
        }
      }
    }
  }
}
