// A stand-in for the desktop widget toolkit's LWPopupMenuListener, written from its callers here.
package oracle.ewt.lwAWT.lwMenu;

import java.util.EventListener;

public interface LWPopupMenuListener extends EventListener
{
  void menuPoppingUp(LWPopupMenuEvent e);

  void menuPoppedUp(LWPopupMenuEvent e);

  void menuPoppedDown(LWPopupMenuEvent e);
}
