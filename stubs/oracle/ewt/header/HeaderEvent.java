// A stand-in for the desktop widget toolkit's HeaderEvent (a header item resized), written from its callers here.
package oracle.ewt.header;

import java.util.EventObject;

import oracle.ewt.event.Cancelable;

public class HeaderEvent extends EventObject implements Cancelable
{
  public static final int ITEM_RESIZING = 2001;
  public static final int ITEM_RESIZED = 2002;

  private final int _id;
  private final int _item;
  private boolean _canceled;

  public HeaderEvent(Header source, int id, int item)
  {
    super(source);
    _id = id;
    _item = item;
  }

  public int getID()
  {
    return _id;
  }

  public int getHeaderItem()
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
