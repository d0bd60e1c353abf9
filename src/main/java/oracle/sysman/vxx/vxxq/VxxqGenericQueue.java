package oracle.sysman.vxx.vxxq;

import java.util.LinkedList;

/**
 * A first-in first-out queue of objects, safe for several threads. dequeue on an empty queue
 * gives null.
 */
public class VxxqGenericQueue
{
  private final LinkedList m_items = new LinkedList();

  public VxxqGenericQueue()
  {
  }

  public synchronized void enqueue(Object item)
  {
    m_items.addLast(item);
  }

  public synchronized Object dequeue()
  {
    // An empty queue gives null instead of throwing, so a null from here means empty unless null
    // itself was enqueued.
    return m_items.isEmpty() ? null : m_items.removeFirst();
  }

  public synchronized int getItemCount()
  {
    return m_items.size();
  }

  public synchronized boolean isQueueEmpty()
  {
    return m_items.isEmpty();
  }

  public synchronized void removeAll()
  {
    m_items.clear();
  }
}
