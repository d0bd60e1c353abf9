// A stand-in for the desktop widget toolkit's Timer (runs its runnable once a delay after each schedule), written from its callers here.
package oracle.ewt.timer;

public class Timer
{
  private final Runnable _target;
  private boolean _daemon;
  private int _priority = Thread.NORM_PRIORITY;
  private Thread _thread;
  private long _due = -1;
  private boolean _killed;

  public Timer(Runnable target)
  {
    _target = target;
  }

  public synchronized void setDaemon(boolean daemon)
  {
    _daemon = daemon;
  }

  public synchronized void setPriority(int priority)
  {
    _priority = priority;
  }

  /** Runs the target once, delay milliseconds from now (a later schedule replaces an earlier one). */
  public synchronized void schedule(int delay)
  {
    if (_killed)
      return;
    _due = System.currentTimeMillis() + Math.max(delay, 0);
    if (_thread == null)
    {
      _thread = new Thread("Timer")
      {
        public void run()
        {
          _loop();
        }
      };
      _thread.setDaemon(_daemon);
      _thread.setPriority(_priority);
      _thread.start();
    }
    notifyAll();
  }

  /** Stops the timer for good. */
  public synchronized void kill()
  {
    _killed = true;
    notifyAll();
  }

  private void _loop()
  {
    while (true)
    {
      synchronized (this)
      {
        try
        {
          while (!_killed && (_due < 0 || System.currentTimeMillis() < _due))
            wait((_due < 0) ? 0 : Math.max(_due - System.currentTimeMillis(), 1));
        }
        catch (InterruptedException e)
        {
          return;
        }
        if (_killed)
          return;
        _due = -1;
      }
      _target.run();
    }
  }
}
