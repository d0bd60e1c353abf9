package oracle.sysman.vtx;

import java.awt.event.MouseEvent;

import oracle.ewt.grid.CellInputHandler;
import oracle.ewt.grid.Grid;
import oracle.ewt.grid.GridSelection;

/**
 * Input handler of a read-only column whose cells select their whole row when pressed; the
 * cells are never edited.
 */
public class VtxRowSelectCellInputHandler extends CellInputHandler
{
    public VtxRowSelectCellInputHandler()
    {
    }

    public void mousePressed(MouseEvent e, Grid grid, int column, int row)
    {
        GridSelection selection = grid.getGridSelection();
        // Presses outside the rows (row < 0) and on rows already selected change nothing; no
        // editing is started here.
        if (selection != null && row >= 0 && !selection.isRowSelected(row))
            selection.setRowSelected(row, true);
    }
}
