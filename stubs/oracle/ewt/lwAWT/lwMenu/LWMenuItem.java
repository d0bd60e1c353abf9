// A stand-in for the desktop widget toolkit's LWMenuItem (a menu item, on a Swing menu item), written from its callers here.
package oracle.ewt.lwAWT.lwMenu;

import javax.swing.JMenuItem;

public class LWMenuItem extends JMenuItem
{
  public LWMenuItem()
  {
  }

  public LWMenuItem(String label)
  {
    super(label);
  }
}
