// A stand-in for the desktop widget toolkit's LWMenuBar (a menu bar: its menus in a row), written from its callers here.
package oracle.ewt.lwAWT.lwMenu;

import java.awt.FlowLayout;

import oracle.ewt.lwAWT.LWComponent;

/** The menus added are laid out left to right; each opens its submenu below itself. */
public class LWMenuBar extends LWComponent
{
  public LWMenuBar()
  {
    super(new FlowLayout(FlowLayout.LEFT, 0, 0));
    setOpaque(true);
  }
}
