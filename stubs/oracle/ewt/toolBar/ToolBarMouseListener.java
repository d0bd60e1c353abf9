// A stand-in for the desktop widget toolkit's ToolBarMouseListener (the pointer entering and leaving tool bar items), written from its callers here.
package oracle.ewt.toolBar;

import java.util.EventListener;

public interface ToolBarMouseListener extends EventListener
{
  void toolBarItemEntered(ToolBarEvent e);

  void toolBarItemExited(ToolBarEvent e);
}
