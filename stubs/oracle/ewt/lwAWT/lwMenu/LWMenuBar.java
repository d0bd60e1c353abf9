// A stand-in for the desktop widget toolkit's LWMenuBar (a menu bar, on a Swing menu bar), written from its callers here.
package oracle.ewt.lwAWT.lwMenu;

import javax.swing.JMenuBar;

public class LWMenuBar extends JMenuBar
{
  public LWMenuBar()
  {
  }
}
