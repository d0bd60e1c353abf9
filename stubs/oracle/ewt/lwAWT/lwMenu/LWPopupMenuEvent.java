// A stand-in for the desktop widget toolkit's LWPopupMenuEvent (a popup menu showing or hidden), written from its callers here.
package oracle.ewt.lwAWT.lwMenu;

import java.util.EventObject;

public class LWPopupMenuEvent extends EventObject
{
  public LWPopupMenuEvent(LWPopupMenu source)
  {
    super(source);
  }

  public LWPopupMenu getMenu()
  {
    return (LWPopupMenu)getSource();
  }
}
