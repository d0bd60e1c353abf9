package oracle.sysman.vxx;

import java.util.HashMap;
import java.util.Map;

/**
 * A lock per key that lets one request hold it and at most one more wait for it. A request that
 * finds the key held and a request already waiting is turned away: the waiting one will do the
 * same work once it gets the lock.
 */
public class VxxOneWaiterLock
{
  private static final class State
  {
    boolean held;
    boolean waiter;
  }

  private final Map m_states = new HashMap();

  public VxxOneWaiterLock()
  {
  }

  /**
   * Takes the lock for key, waiting while another request holds it.
   * @return true when the caller now holds the lock (and must call releaseLock); false when
   *         another request is already waiting, in which case the caller does not hold it
   */
  public synchronized boolean shouldThisRequestBlock(String key)
  {
    // A key's state is made on first use.
    State s = (State) m_states.get(key);
    if (s == null)
    {
      s = new State();
      m_states.put(key, s);
    }
    if (!s.held)
    {
      s.held = true;
      return true;
    }
    if (s.waiter)
      return false;
    s.waiter = true;
    try
    {
      // Looping on held covers spurious wakeups and notifyAll waking waiters of other keys, since
      // all keys share this one monitor.
      while (s.held)
        wait();
    }
    catch (InterruptedException e)
    {
      // An interrupted waiter frees the waiter slot, keeps the interrupt status set and does not
      // hold the lock.
      s.waiter = false;
      Thread.currentThread().interrupt();
      return false;
    }
    s.waiter = false;
    s.held = true;
    return true;
  }

  public synchronized void releaseLock(String key)
  {
    State s = (State) m_states.get(key);
    if (s == null)
      return;
    s.held = false;
    // The state is kept while a waiter still needs it; otherwise it is dropped so the map does not
    // grow with every key used.
    if (s.waiter)
      notifyAll();
    else
      m_states.remove(key);
  }
}
