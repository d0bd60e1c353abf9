// A stand-in for the desktop widget toolkit's OneDDataSourceEvent (items added, removed or changed), written from its callers here.
package oracle.ewt.dataSource;

import java.util.EventObject;

public class OneDDataSourceEvent extends EventObject
{
  public static final int ITEMS_ADDED = 2001;
  public static final int ITEMS_REMOVED = 2002;
  public static final int INVALIDATE_ITEMS = 2003;

  private final int _id;
  private final int _start;
  private final int _count;

  public OneDDataSourceEvent(OneDDataSource source, int id, int start, int count)
  {
    super(source);
    _id = id;
    _start = start;
    _count = count;
  }

  public int getID()
  {
    return _id;
  }

  public OneDDataSource getOneDDataSource()
  {
    return (OneDDataSource)getSource();
  }

  public int getStartIndex()
  {
    return _start;
  }

  public int getCount()
  {
    return _count;
  }

  /** Tells the listener of this event. */
  public void dispatch(OneDDataSourceListener l)
  {
    if (_id == ITEMS_ADDED)
      l.itemsAdded(this);
    else if (_id == ITEMS_REMOVED)
      l.itemsRemoved(this);
    else
      l.invalidateItems(this);
  }
}
