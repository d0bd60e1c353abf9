package oracle.sysman.vxx.vxxq;

import java.util.EmptyStackException;
import java.util.Enumeration;
import java.util.Vector;

/**
 * A last-in first-out stack of objects, safe for several threads. elements enumerates from the
 * bottom (the first pushed) to the top.
 */
public class VxxqGenericStack
{
  private final Vector m_items = new Vector();

  public VxxqGenericStack()
  {
  }

  public synchronized void push(Object item)
  {
    m_items.addElement(item);
  }

  /** @throws EmptyStackException when the stack is empty */
  public synchronized Object pop()
  {
    // Unlike the queue, an empty stack throws instead of returning null.
    if (m_items.isEmpty())
      throw new EmptyStackException();
    Object top = m_items.lastElement();
    m_items.removeElementAt(m_items.size() - 1);
    return top;
  }

  public synchronized Enumeration elements()
  {
    // Enumerates a copy taken under the lock, so later pushes and pops do not disturb the
    // enumeration.
    return ((Vector) m_items.clone()).elements();
  }
}
