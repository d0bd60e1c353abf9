package oracle.sysman.util.threadPoolManager;

/**
 * interface to be implemented by the client so that 
 * ThreadPoolManager will notify client when the assigned 
 * work is completed
 */
public interface WorkCompletionNotifiable 
{
  /**
   * notifier method that gets called by Worker
   */
  public void workCompleted(Worker worker);
  
  /**
   * notifier method that gets called by Worker
   * The job is given so that the client can decide
   * if the job is worth re-try, and the Throwable is
   * given so that the client knows the cause of exception
   * and can behave accordingly.
   *
   * Scenario: client encounters OutOfMemoryError. In this case,
   * we don't want this client to get the same job because it will
   * most likely goes out of memory again. so that's why
   * we give back the job so that it can have a say in whether
   * or not they will accept a new Worker object with the same job!
   */
  public void workerDied(Worker worker, Runnable job, Throwable e);
    
  
}
