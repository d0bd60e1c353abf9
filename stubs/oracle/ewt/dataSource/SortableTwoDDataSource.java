// A stand-in for the desktop widget toolkit's SortableTwoDDataSource (an in-memory table that sorts by a column), written from its callers here.
package oracle.ewt.dataSource;

import java.util.Arrays;
import java.util.Comparator;

public class SortableTwoDDataSource extends ArrayTwoDDataSource implements Sortable
{
  public SortableTwoDDataSource(int columns, int rows)
  {
    super(columns, rows);
  }

  /** Sorts the rows by the column's values (numbers by value, others by text; empty ones first). */
  public void sort(final int column, final boolean ascending)
  {
    Integer[] order = new Integer[getRowCount()];
    for (int i = 0; i < order.length; i++)
      order[i] = Integer.valueOf(i);
    Arrays.sort(order, new Comparator<Integer>()
    {
      public int compare(Integer a, Integer b)
      {
        int c = compareValues(getData(column, a.intValue()), getData(column, b.intValue()));
        return ascending ? c : -c;
      }
    });
    int[] o = new int[order.length];
    for (int i = 0; i < o.length; i++)
      o[i] = order[i].intValue();
    reorderRows(o);
  }

  protected int compareValues(Object a, Object b)
  {
    if (a == null || b == null)
      return (a == null) ? ((b == null) ? 0 : -1) : 1;
    if (a instanceof Number && b instanceof Number)
      return Double.compare(((Number)a).doubleValue(), ((Number)b).doubleValue());
    if (a instanceof Comparable && a.getClass() == b.getClass())
      return ((Comparable)a).compareTo(b);
    return a.toString().compareTo(b.toString());
  }
}
