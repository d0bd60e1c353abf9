// A stand-in for the desktop widget toolkit's TableResizeListener, written from its callers here.
package oracle.ewt.table;

import java.util.EventListener;

public interface TableResizeListener extends EventListener
{
  void columnResizing(TableEvent e);

  void columnResized(TableEvent e);

  void rowResizing(TableEvent e);

  void rowResized(TableEvent e);
}
