// A stand-in for the desktop widget toolkit's ToolBarEvent (a tool bar item pushed or pointed at), written from its callers here.
package oracle.ewt.toolBar;

import java.util.EventObject;

public class ToolBarEvent extends EventObject
{
  private final ToolBarItem _item;

  public ToolBarEvent(ToolBar source, ToolBarItem item)
  {
    super(source);
    _item = item;
  }

  public ToolBarItem getItem()
  {
    return _item;
  }
}
