// A stand-in for the desktop widget toolkit's GridRowSelectListener, written from its callers here.
package oracle.ewt.grid;

import java.util.EventListener;

public interface GridRowSelectListener extends EventListener
{
  void rowSelecting(GridEvent e);

  void rowSelected(GridEvent e);

  void rowDeselecting(GridEvent e);

  void rowDeselected(GridEvent e);
}
