// A stand-in for the desktop widget toolkit's ListenerManager (a list of listeners), written from its callers here.
package oracle.ewt.event;

import java.util.Enumeration;
import java.util.EventListener;
import java.util.Vector;

public class ListenerManager
{
  private final Vector _listeners = new Vector();

  public ListenerManager()
  {
  }

  public synchronized void addListener(EventListener l)
  {
    if (l != null && !_listeners.contains(l))
      _listeners.addElement(l);
  }

  public synchronized void removeListener(EventListener l)
  {
    _listeners.removeElement(l);
  }

  /** The listeners at this moment (later changes do not show in it). */
  public synchronized Enumeration getListeners()
  {
    return ((Vector)_listeners.clone()).elements();
  }

  public synchronized boolean hasListeners()
  {
    return !_listeners.isEmpty();
  }
}
