// A stand-in for the desktop widget toolkit's TableCellSelectListener, written from its callers here.
package oracle.ewt.table;

import java.util.EventListener;

public interface TableCellSelectListener extends EventListener
{
  void cellSelecting(TableEvent e);

  void cellSelected(TableEvent e);

  void cellDeselecting(TableEvent e);

  void cellDeselected(TableEvent e);
}
