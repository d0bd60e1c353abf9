/*
 * Runs a daemon thread that waits out each interval under the timer's lock and then calls the
 * event's fire, until it is stopped or replaced. start, stop, suspend and resume change the shared
 * flags under that same lock, and notifyAll wakes the waiting thread.
 */
package oracle.sysman.vxx.vxxc;

/**
 * A periodic timer: once started, its daemon thread calls the event's fire every interval
 * milliseconds until stopped. While suspended it does not fire; resume lets it fire again.
 */
public class VxxcTimer implements Runnable
{
  private final long m_interval;
  private final VxxcTimerEvent m_event;
  private Thread m_thread = null;
  private boolean m_stopped = false;
  private boolean m_suspended = false;

  public VxxcTimer(long interval, VxxcTimerEvent event)
  {
    m_interval = interval;
    m_event = event;
  }

  public synchronized void start()
  {
    if (m_thread != null)
      return;
    m_stopped = false;
    m_thread = new Thread(this, "VxxcTimer");
    m_thread.setDaemon(true);
    m_thread.start();
  }

  public synchronized void stop()
  {
    m_stopped = true;
    // Clearing the thread lets start make a new one, and the old thread, no longer m_thread,
    // returns.
    m_thread = null;
    notifyAll();
  }

  public synchronized void suspend()
  {
    m_suspended = true;
  }

  public synchronized void resume()
  {
    m_suspended = false;
    notifyAll();
  }

  public long getInterval()
  {
    return m_interval;
  }

  public void run()
  {
    Thread me = Thread.currentThread();
    while (true)
    {
      synchronized (this)
      {
        long end = System.currentTimeMillis() + m_interval;
        try
        {
          // wait can return early, so the time left is recomputed: with 1000 ms and a wake at 300
          // ms, it waits 700 more.
          for (long left = m_interval; left > 0 && !m_stopped; left = end - System.currentTimeMillis())
            wait(left);
          while (m_suspended && !m_stopped)
            wait();
        }
        catch (InterruptedException e)
        {
          return;
        }
        if (m_stopped || m_thread != me)
          return;
      }
      // fire runs outside the lock, so the event can call stop or suspend without blocking.
      m_event.fire(this);
    }
  }
}
