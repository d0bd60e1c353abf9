// A stand-in for the desktop widget toolkit's DTreeExpansionListener, written from its callers here.
package oracle.ewt.dTree;

import java.util.EventListener;

public interface DTreeExpansionListener extends EventListener
{
  void dTreeItemExpanding(DTreeItemEvent e);

  void dTreeItemExpanded(DTreeItemEvent e);

  void dTreeItemCollapsing(DTreeItemEvent e);

  void dTreeItemCollapsed(DTreeItemEvent e);
}
