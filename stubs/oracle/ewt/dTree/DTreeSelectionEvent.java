// A stand-in for the desktop widget toolkit's DTreeSelectionEvent (a tree's selection changing or changed), written from its callers here.
package oracle.ewt.dTree;

import java.util.EventObject;

import oracle.ewt.event.Cancelable;

public class DTreeSelectionEvent extends EventObject implements Cancelable
{
  public static final int SELECTION_CHANGING = 2001;
  public static final int SELECTION_CHANGED = 2002;

  private final int _id;
  private boolean _canceled;

  public DTreeSelectionEvent(DTree source, int id)
  {
    super(source);
    _id = id;
  }

  public int getID()
  {
    return _id;
  }

  public DTree getTree()
  {
    return (DTree)getSource();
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
