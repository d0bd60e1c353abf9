// A stand-in for the desktop widget toolkit's TwoDDataSourceListener, written from its callers here.
package oracle.ewt.dataSource;

import java.util.EventListener;

public interface TwoDDataSourceListener extends EventListener
{
  void rowsAdded(TwoDDataSourceEvent e);

  void rowsRemoved(TwoDDataSourceEvent e);

  void columnsAdded(TwoDDataSourceEvent e);

  void columnsRemoved(TwoDDataSourceEvent e);

  void invalidateCells(TwoDDataSourceEvent e);

  void invalidateRows(TwoDDataSourceEvent e);

  void invalidateColumns(TwoDDataSourceEvent e);
}
