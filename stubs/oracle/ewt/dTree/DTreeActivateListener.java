// A stand-in for the desktop widget toolkit's DTreeActivateListener (an item double-clicked or entered), written from its callers here.
package oracle.ewt.dTree;

import java.util.EventListener;

public interface DTreeActivateListener extends EventListener
{
  void dTreeItemActivate(DTreeItemEvent e);
}
