// A stand-in for the desktop widget toolkit's OneDDataSourceListener, written from its callers here.
package oracle.ewt.dataSource;

import java.util.EventListener;

public interface OneDDataSourceListener extends EventListener
{
  void itemsAdded(OneDDataSourceEvent e);

  void itemsRemoved(OneDDataSourceEvent e);

  void invalidateItems(OneDDataSourceEvent e);
}
