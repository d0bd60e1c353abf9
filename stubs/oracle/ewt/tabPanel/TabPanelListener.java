// A stand-in for the desktop widget toolkit's TabPanelListener, written from its callers here.
package oracle.ewt.tabPanel;

import java.util.EventListener;

public interface TabPanelListener extends EventListener
{
  /** Cancel the event to stay on the page shown. */
  void tabPanelSelectionChanging(TabPanelEvent e);

  void tabPanelSelectionChanged(TabPanelEvent e);
}
