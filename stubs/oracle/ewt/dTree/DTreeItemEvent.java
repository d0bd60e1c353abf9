// A stand-in for the desktop widget toolkit's DTreeItemEvent (a tree item expanding, collapsing or activated), written from its callers here.
package oracle.ewt.dTree;

import java.util.EventObject;

import oracle.ewt.event.Cancelable;

public class DTreeItemEvent extends EventObject implements Cancelable
{
  public static final int ITEM_EXPANDING = 2001;
  public static final int ITEM_EXPANDED = 2002;
  public static final int ITEM_COLLAPSING = 2003;
  public static final int ITEM_COLLAPSED = 2004;
  public static final int ITEM_ACTIVATE = 2005;

  private final int _id;
  private final DTreeItem _item;
  private boolean _canceled;

  public DTreeItemEvent(DTree source, int id, DTreeItem item)
  {
    super(source);
    _id = id;
    _item = item;
  }

  public int getID()
  {
    return _id;
  }

  public DTreeItem getItem()
  {
    return _item;
  }

  public void cancel()
  {
    _canceled = true;
  }

  public boolean isCanceled()
  {
    return _canceled;
  }
}
