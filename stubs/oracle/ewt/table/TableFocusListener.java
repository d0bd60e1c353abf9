// A stand-in for the desktop widget toolkit's TableFocusListener, written from its callers here.
package oracle.ewt.table;

import java.util.EventListener;

public interface TableFocusListener extends EventListener
{
  void focusCellChanging(TableEvent e);

  void focusCellChanged(TableEvent e);
}
