// A stand-in for the desktop widget toolkit's NullOneDDataSource (a list of a length whose items are all empty), written from its callers here.
package oracle.ewt.dataSource;

import java.util.Enumeration;

import oracle.ewt.event.ListenerManager;

public class NullOneDDataSource implements OneDDataSource
{
  private int _count;
  private final ListenerManager _listeners = new ListenerManager();

  public NullOneDDataSource(int count)
  {
    _count = count;
  }

  public synchronized int getItemCount()
  {
    return _count;
  }

  public Object getData(int index)
  {
    return null;
  }

  /** Items hold nothing: setting data changes nothing. */
  public void setData(int index, Object data)
  {
  }

  public void addItems(int index, int count)
  {
    synchronized (this)
    {
      _count += count;
    }
    _fire(OneDDataSourceEvent.ITEMS_ADDED, index, count);
  }

  public void removeItems(int index, int count)
  {
    synchronized (this)
    {
      _count -= count;
    }
    _fire(OneDDataSourceEvent.ITEMS_REMOVED, index, count);
  }

  protected void _fire(int id, int start, int count)
  {
    OneDDataSourceEvent e = new OneDDataSourceEvent(this, id, start, count);
    for (Enumeration en = _listeners.getListeners(); en.hasMoreElements();)
      e.dispatch((OneDDataSourceListener)en.nextElement());
  }

  public void addDataSourceListener(OneDDataSourceListener l)
  {
    _listeners.addListener(l);
  }

  public void removeDataSourceListener(OneDDataSourceListener l)
  {
    _listeners.removeListener(l);
  }
}
