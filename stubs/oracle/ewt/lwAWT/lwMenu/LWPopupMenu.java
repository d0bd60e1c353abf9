// A stand-in for the desktop widget toolkit's LWPopupMenu (a popup menu, on a Swing popup menu), written from its callers here.
package oracle.ewt.lwAWT.lwMenu;

import java.awt.Component;
import java.awt.Container;

import javax.swing.JPopupMenu;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

public class LWPopupMenu extends JPopupMenu
{
  public LWPopupMenu()
  {
    addPopupMenuListener(new PopupMenuListener()
    {
      public void popupMenuWillBecomeVisible(PopupMenuEvent e)
      {
        _fire(0);
      }

      public void popupMenuWillBecomeInvisible(PopupMenuEvent e)
      {
        _fire(2);
      }

      public void popupMenuCanceled(PopupMenuEvent e)
      {
      }
    });
  }

  /** The container holding the menu's items. */
  public Container getContent()
  {
    return this;
  }

  public void show(Component invoker, int x, int y)
  {
    super.show(invoker, x, y);
    _fire(1);
  }

  private void _fire(int what)
  {
    LWPopupMenuEvent e = new LWPopupMenuEvent(this);
    for (LWPopupMenuListener l : listenerList.getListeners(LWPopupMenuListener.class))
    {
      if (what == 0)
        l.menuPoppingUp(e);
      else if (what == 1)
        l.menuPoppedUp(e);
      else
        l.menuPoppedDown(e);
    }
  }

  public void addPopupMenuListener(LWPopupMenuListener l)
  {
    listenerList.add(LWPopupMenuListener.class, l);
  }

  public void removePopupMenuListener(LWPopupMenuListener l)
  {
    listenerList.remove(LWPopupMenuListener.class, l);
  }
}
