// A stand-in for the desktop widget toolkit's DTreeSelectionListener, written from its callers here.
package oracle.ewt.dTree;

import java.util.EventListener;

public interface DTreeSelectionListener extends EventListener
{
  void dTreeSelectionChanging(DTreeSelectionEvent e);

  void dTreeSelectionChanged(DTreeSelectionEvent e);
}
