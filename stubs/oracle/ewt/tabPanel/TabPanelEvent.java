// A stand-in for the desktop widget toolkit's TabPanelEvent (the shown page of a tab panel changing or changed), written from its callers here.
package oracle.ewt.tabPanel;

import java.util.EventObject;

import oracle.ewt.event.Cancelable;

public class TabPanelEvent extends EventObject implements Cancelable
{
  public static final int SELECTION_CHANGING = 2001;
  public static final int SELECTION_CHANGED = 2002;

  private final int _id;
  private final TabPanelPage _page;
  private boolean _canceled;

  public TabPanelEvent(TabPanel source, int id, TabPanelPage page)
  {
    super(source);
    _id = id;
    _page = page;
  }

  public int getID()
  {
    return _id;
  }

  /** The page being (or now) shown. */
  public TabPanelPage getPage()
  {
    return _page;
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
