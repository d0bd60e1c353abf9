// A stand-in for the desktop widget toolkit's LWMenuSeparator (a line between menu items), written from its callers here.
package oracle.ewt.lwAWT.lwMenu;

import javax.swing.JPopupMenu;

public class LWMenuSeparator extends JPopupMenu.Separator
{
  public LWMenuSeparator()
  {
  }
}
