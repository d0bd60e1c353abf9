// A stand-in for the desktop widget toolkit's ArrayOneDDataSource (a list of values in memory), written from its callers here.
package oracle.ewt.dataSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;

import oracle.ewt.event.ListenerManager;

public class ArrayOneDDataSource implements OneDDataSource
{
  private final List _items = new ArrayList();
  private final ListenerManager _listeners = new ListenerManager();

  /** count empty items. */
  public ArrayOneDDataSource(int count)
  {
    for (int i = 0; i < count; i++)
      _items.add(null);
  }

  public ArrayOneDDataSource(Object[] items)
  {
    _items.addAll(Arrays.asList(items));
  }

  public synchronized int getItemCount()
  {
    return _items.size();
  }

  public synchronized Object getData(int index)
  {
    return _items.get(index);
  }

  public void setData(int index, Object data)
  {
    synchronized (this)
    {
      _items.set(index, data);
    }
    _fire(OneDDataSourceEvent.INVALIDATE_ITEMS, index, 1);
  }

  /** Adds count empty items before index. */
  public void addItems(int index, int count)
  {
    synchronized (this)
    {
      for (int i = 0; i < count; i++)
        _items.add(index, null);
    }
    _fire(OneDDataSourceEvent.ITEMS_ADDED, index, count);
  }

  public void addItems(int index, Object[] items)
  {
    synchronized (this)
    {
      _items.addAll(index, Arrays.asList(items));
    }
    _fire(OneDDataSourceEvent.ITEMS_ADDED, index, items.length);
  }

  public void removeItems(int index, int count)
  {
    synchronized (this)
    {
      for (int i = 0; i < count; i++)
        _items.remove(index);
    }
    _fire(OneDDataSourceEvent.ITEMS_REMOVED, index, count);
  }

  private void _fire(int id, int start, int count)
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
