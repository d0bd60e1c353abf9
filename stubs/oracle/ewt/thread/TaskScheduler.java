// A stand-in for the desktop widget toolkit's TaskScheduler (runs tasks after a delay, one at a time, on its own thread), written from its callers here.
package oracle.ewt.thread;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public class TaskScheduler
{
  private static TaskScheduler _default;
  private final ScheduledExecutorService _thread = Executors.newSingleThreadScheduledExecutor(new ThreadFactory()
  {
    public Thread newThread(Runnable r)
    {
      Thread t = new Thread(r, "TaskScheduler");
      t.setDaemon(true);
      return t;
    }
  });

  public TaskScheduler()
  {
  }

  public static synchronized TaskScheduler getDefaultTaskScheduler()
  {
    if (_default == null)
      _default = new TaskScheduler();
    return _default;
  }

  /** Runs the task after the delay (milliseconds). */
  public void schedule(final Task task, int delay)
  {
    _thread.schedule(new Runnable()
    {
      public void run()
      {
        task.runTask(new TaskEvent(TaskScheduler.this, task));
      }
    }, Math.max(delay, 0), TimeUnit.MILLISECONDS);
  }
}
