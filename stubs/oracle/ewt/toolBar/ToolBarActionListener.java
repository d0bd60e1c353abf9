// A stand-in for the desktop widget toolkit's ToolBarActionListener, written from its callers here.
package oracle.ewt.toolBar;

import java.util.EventListener;

public interface ToolBarActionListener extends EventListener
{
  void toolBarItemActionPerformed(ToolBarEvent e);
}
