package oracle.sysman.vxx;

/**
 * An object whose clean-up must not run in the garbage collector's finalizer thread: its
 * finalize hands it to VxxAuxFinalizer, which calls doFinalization on a thread of its own. The
 * queue is linked through the objects themselves.
 */
public interface VxxAuxFinalizeable
{
  /**
   * Runs on the finalizer thread. Anything it throws is traced there and then ignored.
   */
  public void doFinalization();

  /**
   * The queue link. The finalizer clears it both when queuing and when dequeuing.
   */
  public void setNextFinalizeable(VxxAuxFinalizeable f);

  public VxxAuxFinalizeable getNextFinalizeable();
}
