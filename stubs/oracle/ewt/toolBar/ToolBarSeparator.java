// A stand-in for the desktop widget toolkit's ToolBarSeparator (a gap between tool bar items), written from its callers here.
package oracle.ewt.toolBar;

import javax.swing.JSeparator;
import javax.swing.SwingConstants;

public class ToolBarSeparator extends ToolBarItem
{
  public ToolBarSeparator()
  {
    super(-1);
    setDelegate(new JSeparator(SwingConstants.VERTICAL));
    setPreferredSize(new java.awt.Dimension(8, 20));
  }
}
