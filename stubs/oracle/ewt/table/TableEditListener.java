// A stand-in for the desktop widget toolkit's TableEditListener, written from its callers here.
package oracle.ewt.table;

import java.util.EventListener;

public interface TableEditListener extends EventListener
{
  void cellEditing(TableEvent e);

  void cellEdited(TableEvent e);
}
