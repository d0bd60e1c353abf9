// A stand-in for the desktop widget toolkit's ArrayTwoDDataSource (a table of values in memory), written from its callers here.
package oracle.ewt.dataSource;

import java.util.ArrayList;
import java.util.List;

public class ArrayTwoDDataSource extends AbstractTwoDDataSource
{
  private int _columns;
  /** One Object[] a row. */
  private final List _rows = new ArrayList();

  public ArrayTwoDDataSource(int columns, int rows)
  {
    _columns = columns;
    for (int i = 0; i < rows; i++)
      _rows.add(new Object[columns]);
  }

  public int getColumnCount()
  {
    return _columns;
  }

  public synchronized int getRowCount()
  {
    return _rows.size();
  }

  public synchronized Object getData(int column, int row)
  {
    return ((Object[])_rows.get(row))[column];
  }

  public void setData(int column, int row, Object data)
  {
    synchronized (this)
    {
      ((Object[])_rows.get(row))[column] = data;
    }
    fireInvalidateCell(column, row);
  }

  /** Adds count empty rows before row start. */
  public void addRows(int start, int count)
  {
    synchronized (this)
    {
      for (int i = 0; i < count; i++)
        _rows.add(start, new Object[_columns]);
    }
    fireRowsAdded(start, count);
  }

  public void removeRows(int start, int count)
  {
    synchronized (this)
    {
      for (int i = 0; i < count; i++)
        _rows.remove(start);
    }
    fireRowsRemoved(start, count);
  }

  /** The values of a row (the array itself). */
  protected synchronized Object[] getRow(int row)
  {
    return (Object[])_rows.get(row);
  }

  /** Puts the rows in a new order: row i becomes the old row order[i]. */
  protected void reorderRows(int[] order)
  {
    synchronized (this)
    {
      List old = new ArrayList(_rows);
      for (int i = 0; i < order.length; i++)
        _rows.set(i, old.get(order[i]));
    }
    fireInvalidateRows(0, order.length);
  }
}
