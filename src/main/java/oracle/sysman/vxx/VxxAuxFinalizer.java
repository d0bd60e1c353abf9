package oracle.sysman.vxx;

import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * The auxiliary finalizer: a daemon thread that runs doFinalization of the objects that their
 * finalize methods queue here, so that closing a database session or statement never blocks the
 * garbage collector.
 */
public final class VxxAuxFinalizer extends Thread
{
  private static VxxAuxFinalizeable s_head = null;
  private static VxxAuxFinalizeable s_tail = null;
  private static VxxAuxFinalizer s_thread = null;

  private VxxAuxFinalizer()
  {
    super("VxxAuxFinalizer");
    // A daemon thread, so a non-empty queue never keeps the JVM from exiting.
    setDaemon(true);
  }

  /** Queues f; the finalizer thread is started on first use. */
  public static synchronized void addFinalizeable(VxxAuxFinalizeable f)
  {
    // The link is cleared first so an object queued again cannot bring a stale chain in behind it.
    f.setNextFinalizeable(null);
    if (s_tail == null)
      s_head = f;
    else
      s_tail.setNextFinalizeable(f);
    s_tail = f;
    // The thread is started on the first call only. After that, every call reuses it.
    if (s_thread == null)
    {
      s_thread = new VxxAuxFinalizer();
      s_thread.start();
    }
    // This wakes next(), which waits on the same class monitor that these static synchronized
    // methods hold.
    VxxAuxFinalizer.class.notifyAll();
  }

  private static synchronized VxxAuxFinalizeable next() throws InterruptedException
  {
    // This is a loop rather than an if, because wait can return with the queue still empty.
    while (s_head == null)
      VxxAuxFinalizer.class.wait();
    VxxAuxFinalizeable f = s_head;
    s_head = f.getNextFinalizeable();
    if (s_head == null)
      s_tail = null;
    // Unlinking means the dequeued object no longer refers to the rest of the queue.
    f.setNextFinalizeable(null);
    return f;
  }

  public void run()
  {
    while (true)
    {
      VxxAuxFinalizeable f;
      try
      {
        f = next();
      }
      catch (InterruptedException e)
      {
        // An interrupt while waiting ends the thread.
        return;
      }
      try
      {
        f.doFinalization();
      }
      catch (Throwable t)
      {
        VxxtTRACE.out("VxxAuxFinalizer: " + t, 15);
      }
    }
  }
}
