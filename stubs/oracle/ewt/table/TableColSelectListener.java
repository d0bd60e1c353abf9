// A stand-in for the desktop widget toolkit's TableColSelectListener, written from its callers here.
package oracle.ewt.table;

import java.util.EventListener;

public interface TableColSelectListener extends EventListener
{
  void columnSelecting(TableEvent e);

  void columnSelected(TableEvent e);

  void columnDeselecting(TableEvent e);

  void columnDeselected(TableEvent e);
}
