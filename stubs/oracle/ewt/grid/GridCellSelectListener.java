// A stand-in for the desktop widget toolkit's GridCellSelectListener, written from its callers here.
package oracle.ewt.grid;

import java.util.EventListener;

public interface GridCellSelectListener extends EventListener
{
  void cellSelecting(GridEvent e);

  void cellSelected(GridEvent e);

  void cellDeselecting(GridEvent e);

  void cellDeselected(GridEvent e);
}
