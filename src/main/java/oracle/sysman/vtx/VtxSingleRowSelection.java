package oracle.sysman.vtx;

import java.awt.Component;

import oracle.ewt.grid.Grid;
import oracle.ewt.grid.SingleRowSelection;
import oracle.ewt.header.Header;
import oracle.ewt.table.SpreadTable;

/**
 * Selection of one whole row of a grid, shown in the row header too: when the grid sits in a
 * spread table, the row header item of a selected row is selected with it, and deselected
 * with it. (The row header's own item handlers select grid rows the other way round.)
 */
public class VtxSingleRowSelection extends SingleRowSelection
{
    public VtxSingleRowSelection()
    {
    }

    public void setCellSelected(int column, int row, boolean selected)
    {
        super.setCellSelected(column, row, selected);
        // The header follows the row's state after the change, not the argument.
        showInRowHeader(getParent(), row, isRowSelected(row));
    }

    /** Selects or deselects the row's item in the row header of the grid's spread table. */
    static void showInRowHeader(Grid grid, int row, boolean selected)
    {
        Component c = grid;
        // The grid is nested inside the spread table, so its ancestors are searched; a grid
        // outside one is left alone.
        while (c != null && !(c instanceof SpreadTable))
            c = c.getParent();
        if (c == null || row < 0)
            return;
        Header header = ((SpreadTable)c).getRowHeader();
        // Rows beyond the header's items are skipped, as is an item already in the state, which
        // spares a needless set and repaint.
        if (header == null || row >= header.getItemCount()
            || header.getHeaderSelection().isItemSelected(row) == selected)
            return;
        header.getHeaderSelection().setItemSelected(row, selected);
        header.repaint();
    }
}
