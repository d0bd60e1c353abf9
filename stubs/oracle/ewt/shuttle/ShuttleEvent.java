// A stand-in for the desktop widget toolkit's ShuttleEvent (items moved across a shuttle), written from its callers here.
package oracle.ewt.shuttle;

import java.awt.datatransfer.Transferable;
import java.util.EventObject;

public class ShuttleEvent extends EventObject
{
  /** Moved to the "to" side: the selected items, all of them. */
  public static final int SELECTED_MOVED = 2000;
  public static final int ALL_MOVED = 2001;
  /** Moved back to the "from" side: the selected items, all of them. */
  public static final int SELECTED_REMOVED = 2004;
  public static final int ALL_REMOVED = 2005;

  private final int _id;
  private final Transferable[] _items;

  public ShuttleEvent(Shuttle source, int id, Transferable[] items)
  {
    super(source);
    _id = id;
    _items = items;
  }

  public int getID()
  {
    return _id;
  }

  public Transferable[] getItems()
  {
    return _items;
  }
}
