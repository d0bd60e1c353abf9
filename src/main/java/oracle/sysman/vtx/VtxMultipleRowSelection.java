package oracle.sysman.vtx;

import oracle.ewt.grid.MultipleRowSelection;

/**
 * Selection of any number of whole rows of a grid, shown in the row header too (as
 * VtxSingleRowSelection does for one row).
 */
public class VtxMultipleRowSelection extends MultipleRowSelection
{
    public VtxMultipleRowSelection()
    {
    }

    public void setCellSelected(int column, int row, boolean selected)
    {
        super.setCellSelected(column, row, selected);
        // Reads the row state after the superclass applied the change, so the row header shows the
        // result.
        VtxSingleRowSelection.showInRowHeader(getParent(), row, isRowSelected(row));
    }
}
