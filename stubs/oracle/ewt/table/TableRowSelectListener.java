// A stand-in for the desktop widget toolkit's TableRowSelectListener, written from its callers here.
package oracle.ewt.table;

import java.util.EventListener;

public interface TableRowSelectListener extends EventListener
{
  void rowSelecting(TableEvent e);

  void rowSelected(TableEvent e);

  void rowDeselecting(TableEvent e);

  void rowDeselected(TableEvent e);
}
