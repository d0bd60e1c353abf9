// A stand-in for the desktop widget toolkit's GridSelection (which cells and rows of a grid are selected), written from its callers here.
package oracle.ewt.grid;

public interface GridSelection
{
  /** The grid this selection belongs to. */
  void setParent(Grid grid);

  boolean isCellSelected(int column, int row);

  boolean isRowSelected(int row);

  void setCellSelected(int column, int row, boolean selected);

  void setRowSelected(int row, boolean selected);

  /** The user picks the cell; extend: with shift, toggle: with control. */
  void selectFromUser(int column, int row, boolean extend, boolean toggle);

  /** The selected rows in order, or null when none. */
  int[] getSelectedRows();

  /** The selected cells, or null when none. */
  Cell[] getSelectedCells();

  void clearSelection();

  /** Clears the selection. */
  void deselectAll();

  boolean isSomethingSelected();

  void removeCellFromSelection(int column, int row);

  /** Selects (or deselects) the column's cell in the selected row. */
  void setColumnSelected(int column, boolean selected);

  /** Keeps the selection on its rows when rows are added or removed. */
  void rowsChanged(int start, int count, boolean added);
}
