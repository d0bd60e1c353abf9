package oracle.sysman.vtx;

import oracle.ewt.grid.Grid;
import oracle.ewt.grid.NullGridSelection;

/**
 * A grid selection for display-only grids: nothing can be selected, and the grid draws no
 * focus cell highlight either.
 */
public class VtxGridNoSelection extends NullGridSelection
{
    public VtxGridNoSelection()
    {
    }

    public void setParent(Grid grid)
    {
        super.setParent(grid);
        // A null parent is still passed up, but only a real grid has its highlight switched off.
        if (grid != null)
            grid.setDrawFocusCellHighlite(false);
    }
}
