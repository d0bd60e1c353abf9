// A stand-in for the desktop widget toolkit's ShuttleListener, written from its callers here.
package oracle.ewt.shuttle;

import java.util.EventListener;

public interface ShuttleListener extends EventListener
{
  void shuttleItemsMoved(ShuttleEvent e);

  void shuttleItemsRemoved(ShuttleEvent e);

  void shuttleItemsReordered(ShuttleEvent e);
}
