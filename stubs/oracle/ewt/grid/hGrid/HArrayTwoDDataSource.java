// A stand-in for the desktop widget toolkit's HArrayTwoDDataSource (rows in a tree: children show under expanded rows), written from its callers here.
package oracle.ewt.grid.hGrid;

import java.util.ArrayList;
import java.util.List;

import oracle.ewt.dataSource.AbstractTwoDDataSource;
import oracle.ewt.dataSource.TwoDDataSourceEvent;

/**
 * The "expanded" rows are all rows in tree order; the source's rows are those whose parents are
 * all expanded. Column 0 of a row is an HDataObject holding its value and tree state.
 */
public class HArrayTwoDDataSource extends AbstractTwoDDataSource
{
  private final int _columns;
  private final List _rows = new ArrayList();

  private class Row implements HDataObject
  {
    final Object[] data = new Object[_columns];
    int depth;
    boolean expanded;

    public Object getData()
    {
      return data[0];
    }

    public boolean isExpanded()
    {
      return expanded;
    }

    public int getDepth()
    {
      return depth;
    }

    public boolean hasChildren()
    {
      int i = _rows.indexOf(this);
      return i + 1 < _rows.size() && ((Row)_rows.get(i + 1)).depth > depth;
    }

    public String toString()
    {
      return String.valueOf(data[0]);
    }
  }

  public HArrayTwoDDataSource(int columns, int rows)
  {
    _columns = columns;
    _insert(0, rows, 0);
  }

  private void _insert(int at, int count, int depth)
  {
    for (int i = 0; i < count; i++)
    {
      Row r = new Row();
      r.depth = depth;
      _rows.add(at + i, r);
    }
  }

  private Row _row(int expandedRow)
  {
    return (Row)_rows.get(expandedRow);
  }

  private boolean _shown(int expandedRow)
  {
    int depth = _row(expandedRow).depth;
    for (int i = expandedRow - 1; i >= 0 && depth > 0; i--)
    {
      Row r = _row(i);
      if (r.depth < depth)
      {
        if (!r.expanded)
          return false;
        depth = r.depth;
      }
    }
    return true;
  }

  /** The expanded row shown as the row. */
  protected int toExpandedRow(int row)
  {
    int n = -1;
    for (int i = 0; i < _rows.size(); i++)
    {
      if (_shown(i) && ++n == row)
        return i;
    }
    return -1;
  }

  private void _changed()
  {
    processEvent(new TwoDDataSourceEvent(this, TwoDDataSourceEvent.INVALIDATE_ROWS, 0, getRowCount()));
  }

  public int getColumnCount()
  {
    return _columns;
  }

  public int getRowCount()
  {
    int n = 0;
    for (int i = 0; i < _rows.size(); i++)
    {
      if (_shown(i))
        n++;
    }
    return n;
  }

  /** The value of a shown row; column 0 gives the row's HDataObject. */
  public Object getData(int column, int row)
  {
    Row r = _row(toExpandedRow(row));
    return (column == 0) ? r : r.data[column];
  }

  public void setData(int column, int row, Object data)
  {
    setExpandedData(column, toExpandedRow(row), data);
  }

  public int getExpandedRowCount()
  {
    return _rows.size();
  }

  /** The value of an expanded row; column 0 gives the row's HDataObject. */
  public Object getExpandedData(int column, int expandedRow)
  {
    Row r = _row(expandedRow);
    return (column == 0) ? r : r.data[column];
  }

  public void setExpandedData(int column, int expandedRow, Object data)
  {
    _row(expandedRow).data[column] = data;
    _changed();
  }

  /** The rows below the expanded row that are deeper than it. */
  public int getDescendantCount(int expandedRow)
  {
    int depth = _row(expandedRow).depth;
    int n = 0;
    for (int i = expandedRow + 1; i < _rows.size() && _row(i).depth > depth; i++)
      n++;
    return n;
  }

  /** Adds rows at the end, at the top level. */
  public void addRows(int start, int count)
  {
    int at = (start >= getRowCount()) ? _rows.size() : toExpandedRow(start);
    _insert(at, count, 0);
    _changed();
  }

  /** Adds count top-level rows at the expanded row index (at the end when it is past it). */
  public void addRootRows(int expandedRow, int count)
  {
    _insert(Math.min(expandedRow, _rows.size()), count, 0);
    _changed();
  }

  /** Adds count children right under the expanded row. */
  public void addChildrenRows(int expandedRow, int count)
  {
    _insert(expandedRow + 1, count, _row(expandedRow).depth + 1);
    _changed();
  }

  /** Adds count rows of the same level right after the expanded row. */
  public void addSiblingRows(int expandedRow, int count)
  {
    _insert(expandedRow + 1, count, _row(expandedRow).depth);
    _changed();
  }

  public void expandExpandedRow(int expandedRow)
  {
    _row(expandedRow).expanded = true;
    _changed();
  }

  public void collapseExpandedRow(int expandedRow)
  {
    _row(expandedRow).expanded = false;
    _changed();
  }

  /** Expands or collapses the shown row. */
  public void toggleRow(int row)
  {
    Row r = _row(toExpandedRow(row));
    r.expanded = !r.expanded;
    _changed();
  }

  /** Removes count expanded rows from the expanded row start. */
  public void removeRows(int start, int count)
  {
    for (int i = 0; i < count && start < _rows.size(); i++)
      _rows.remove(start);
    _changed();
  }
}
