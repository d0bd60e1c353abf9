// A stand-in for the desktop widget toolkit's LWScrollbar (a scroll bar, on a Swing scroll bar), written from its callers here.
package oracle.ewt.lwAWT;

import javax.swing.JScrollBar;

public class LWScrollbar extends LWComponent
{
  public LWScrollbar()
  {
    setDelegate(new JScrollBar());
  }
}
