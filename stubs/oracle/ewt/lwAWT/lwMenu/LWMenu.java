// A stand-in for the desktop widget toolkit's LWMenu (a menu item that opens a submenu), written from its callers here.
package oracle.ewt.lwAWT.lwMenu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuBar;

/** Pushing the item shows its submenu beside it (below it in a menu bar). */
public class LWMenu extends LWMenuItem
{
  private final LWPopupMenu _subMenu;

  public LWMenu(String label)
  {
    this(label, new LWPopupMenu());
  }

  public LWMenu(String label, LWPopupMenu subMenu)
  {
    super(label);
    _subMenu = subMenu;
    addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        if (getParent() instanceof JMenuBar || getParent() instanceof LWMenuBar)
          _subMenu.show(LWMenu.this, 0, getHeight());
        else
          _subMenu.show(LWMenu.this, getWidth(), 0);
      }
    });
  }

  public LWPopupMenu getSubMenu()
  {
    return _subMenu;
  }
}
