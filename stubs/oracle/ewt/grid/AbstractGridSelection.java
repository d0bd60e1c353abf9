// A stand-in for the desktop widget toolkit's grid selections: the selected cells kept, with the grid's selection events.
package oracle.ewt.grid;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/** Selected cells (whole rows use column -1); changes fire the grid's cancelable events. */
public abstract class AbstractGridSelection implements GridSelection
{
  private Grid _grid;
  protected final Set cells = new LinkedHashSet();

  public void setParent(Grid grid)
  {
    _grid = grid;
  }

  public Grid getParent()
  {
    return _grid;
  }

  /** Whether the selection holds whole rows. */
  protected abstract boolean isRowSelection();

  /** Whether several may be selected at once. */
  protected abstract boolean isMultiple();

  public boolean isCellSelected(int column, int row)
  {
    return cells.contains(new Cell(isRowSelection() ? -1 : column, row));
  }

  public boolean isRowSelected(int row)
  {
    for (Iterator it = cells.iterator(); it.hasNext();)
    {
      if (((Cell)it.next()).row == row)
        return true;
    }
    return false;
  }

  public void setCellSelected(int column, int row, boolean selected)
  {
    Cell c = new Cell(isRowSelection() ? -1 : column, row);
    if (selected == cells.contains(c))
      return;
    if (selected && !isMultiple())
    {
      Cell[] old = (Cell[])cells.toArray(new Cell[cells.size()]);
      for (int i = 0; i < old.length; i++)
      {
        if (!_change(old[i], false))
          return;
      }
    }
    _change(c, selected);
  }

  public void setRowSelected(int row, boolean selected)
  {
    setCellSelected(-1, row, selected);
  }

  private boolean _change(Cell c, boolean on)
  {
    Grid g = _grid;
    boolean rows = isRowSelection();
    if (g != null && g.fireCancelableSelectionEvent(c.column, c.row, rows, on))
      return false;
    if (on)
      cells.add(c);
    else
      cells.remove(c);
    if (g != null)
    {
      g.repaintRow(c.row);
      g.fireSelectionEvent(c.column, c.row, rows, on);
    }
    return true;
  }

  public void selectFromUser(int column, int row, boolean extend, boolean toggle)
  {
    if (toggle && isMultiple())
    {
      setCellSelected(column, row, !isCellSelected(column, row));
      return;
    }
    if (extend && isMultiple() && isRowSelection() && !cells.isEmpty())
    {
      int from = ((Cell)cells.iterator().next()).row;
      clearSelection();
      for (int r = Math.min(from, row); r <= Math.max(from, row); r++)
        setRowSelected(r, true);
      return;
    }
    if (isMultiple())
      clearSelection();
    setCellSelected(column, row, true);
  }

  public int[] getSelectedRows()
  {
    if (cells.isEmpty())
      return null;
    TreeSet rows = new TreeSet();
    for (Iterator it = cells.iterator(); it.hasNext();)
      rows.add(Integer.valueOf(((Cell)it.next()).row));
    int[] r = new int[rows.size()];
    int i = 0;
    for (Iterator it = rows.iterator(); it.hasNext();)
      r[i++] = ((Integer)it.next()).intValue();
    return r;
  }

  public Cell[] getSelectedCells()
  {
    if (cells.isEmpty())
      return null;
    List l = new ArrayList();
    for (Iterator it = cells.iterator(); it.hasNext();)
    {
      Cell c = (Cell)it.next();
      l.add(new Cell((c.column < 0 && _grid != null) ? Math.max(_grid.getFocusColumn(), 0) : c.column, c.row));
    }
    return (Cell[])l.toArray(new Cell[l.size()]);
  }

  public void clearSelection()
  {
    Cell[] old = (Cell[])cells.toArray(new Cell[cells.size()]);
    for (int i = 0; i < old.length; i++)
      _change(old[i], false);
  }

  public void deselectAll()
  {
    clearSelection();
  }

  public boolean isSomethingSelected()
  {
    return !cells.isEmpty();
  }

  public void removeCellFromSelection(int column, int row)
  {
    setCellSelected(column, row, false);
  }

  /** For a cell selection, the column's cell of the (first) selected row. */
  public void setColumnSelected(int column, boolean selected)
  {
    int[] rows = getSelectedRows();
    if (!isRowSelection() && rows != null)
      setCellSelected(column, rows[0], selected);
  }

  public void rowsChanged(int start, int count, boolean added)
  {
    Cell[] old = (Cell[])cells.toArray(new Cell[cells.size()]);
    cells.clear();
    for (int i = 0; i < old.length; i++)
    {
      Cell c = old[i];
      if (c.row < start)
        cells.add(c);
      else if (added)
        cells.add(new Cell(c.column, c.row + count));
      else if (c.row >= start + count)
        cells.add(new Cell(c.column, c.row - count));
    }
  }
}
