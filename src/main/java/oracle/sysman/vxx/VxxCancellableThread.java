package oracle.sysman.vxx;

/**
 * A worker thread whose work can be cancelled: interrupting it marks it cancelled, and the work
 * it runs asks cancelled() at its safe points (between SQL statements, for one).
 */
public class VxxCancellableThread extends Thread
{
  public VxxCancellableThread(Runnable target)
  {
    super(target);
  }

  /** True when the current thread is a cancellable thread that has been interrupted. */
  public static boolean cancelled()
  {
    Thread t = Thread.currentThread();
    // isInterrupted leaves the flag set, so later checks keep seeing the cancel. Any other kind of
    // thread is never cancelled.
    return (t instanceof VxxCancellableThread) && t.isInterrupted();
  }
}
