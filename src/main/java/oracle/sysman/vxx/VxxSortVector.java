package oracle.sysman.vxx;

import java.sql.Types;
import java.text.CollationKey;
import java.text.Collator;
import java.text.DateFormat;
import java.text.ParseException;
import oracle.bali.share.sort.Comparator;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

/**
 * A Vector of rows (each a Vector of strings, as a result set holds them) that sorts itself by
 * one column: numeric columns by value, date columns by the date they show (read with the date
 * format set here), others by the default locale's collation. Empty and null values sort first.
 * Also sorts arrays with a Comparator, or along collation keys.
 */
public class VxxSortVector extends Vector
{
  private final Hashtable m_columnTypes = new Hashtable();
  private DateFormat m_dateFormat = null;

  public VxxSortVector()
  {
    super();
  }

  public VxxSortVector(int initialSize)
  {
    super(initialSize);
  }

  /** type is a java.sql.Types value. */
  public void setColumnType(int column, int type)
  {
    m_columnTypes.put(Integer.valueOf(column), Integer.valueOf(type));
  }

  public void setDateFormat(DateFormat format)
  {
    m_dateFormat = format;
  }

  public synchronized void sort(final int column, final boolean ascending)
  {
    // Columns with no type set compare as VARCHAR, that is by collation.
    Integer t = (Integer) m_columnTypes.get(Integer.valueOf(column));
    final int type = t == null ? Types.VARCHAR : t.intValue();
    // The default locale's Collator as it is at the time of the sort.
    final Collator coll = Collator.getInstance();
    Object[] rows = toArray();
    quickSort(rows, rows.length, new Comparator()
    {
      public int compare(Object r1, Object r2)
      {
        int c = compareValues(cell(r1, column), cell(r2, column), type, coll);
        // Descending negates the whole comparison, so empty values then sort last.
        return ascending ? c : -c;
      }
    });
    // Rows are put back in sorted order; the method holds the Vector's lock throughout, so other
    // synchronized Vector calls wait for it.
    removeAllElements();
    for (int i = 0; i < rows.length; i++)
      addElement(rows[i]);
  }

  /** As sort(column, ascending); the rows held here are sorted whether or not they changed. */
  public void sort(int column, boolean ascending, boolean localStoreModified)
  {
    sort(column, ascending);
  }

  private static String cell(Object row, int column)
  {
    Vector v = (Vector) row;
    // A row shorter than the column gives null, which sorts with the empty values.
    Object o = column < v.size() ? v.elementAt(column) : null;
    return o == null ? null : o.toString();
  }

  private int compareValues(String a, String b, int type, Collator coll)
  {
    boolean ea = a == null || a.length() == 0, eb = b == null || b.length() == 0;
    // Null and empty compare equal to each other and before any other value.
    if (ea || eb)
      return ea == eb ? 0 : (ea ? -1 : 1);
    switch (type)
    {
      case Types.NUMERIC: case Types.DECIMAL: case Types.INTEGER: case Types.SMALLINT:
      case Types.TINYINT: case Types.BIGINT: case Types.FLOAT: case Types.REAL: case Types.DOUBLE:
        try
        {
          // BigDecimal compares by value: "2" sorts before "10", and "1.0" equals "1".
          return new java.math.BigDecimal(a.trim()).compareTo(new java.math.BigDecimal(b.trim()));
        }
        catch (NumberFormatException e)
        {
          // A value that is not a number, e.g. "N/A", leaves the switch and is compared by
          // collation.
          break;
        }
      case Types.DATE: case Types.TIME: case Types.TIMESTAMP:
        if (m_dateFormat != null)
        {
          try
          {
            // Without a format, or when either value does not parse, the dates are compared by
            // collation.
            Date da = m_dateFormat.parse(a), db = m_dateFormat.parse(b);
            return da.compareTo(db);
          }
          catch (ParseException e)
          {
          }
        }
        break;
      default:
        break;
    }
    return coll.compare(a, b);
  }

  /** Sorts the first count elements of items in place by comparator. */
  public static void quickSort(Object[] items, int count, Comparator comparator)
  {
    // Arrays.sort is stable for objects, so rows that compare equal keep their order; count must
    // not exceed items.length.
    java.util.Arrays.sort(items, 0, count, comparator::compare);
  }

  /** Sorts keys, and items along with them, so items[i] stays with keys[i]. */
  public static void quickSortItemsByCollKey(CollationKey[] keys, Object[] items)
  {
    // With no keys hi is -1 and nothing is done; items must be at least as long as keys.
    quickSortItemsByCollKey(keys, items, 0, keys.length - 1);
  }

  private static void quickSortItemsByCollKey(CollationKey[] keys, Object[] items, int lo, int hi)
  {
    while (lo < hi)
    {
      // Middle element as pivot; elements equal to it can end up on either side.
      CollationKey pivot = keys[(lo + hi) >>> 1];
      int i = lo, j = hi;
      while (i <= j)
      {
        while (keys[i].compareTo(pivot) < 0) i++;
        while (keys[j].compareTo(pivot) > 0) j--;
        if (i <= j)
        {
          CollationKey k = keys[i]; keys[i] = keys[j]; keys[j] = k;
          Object o = items[i]; items[i] = items[j]; items[j] = o;
          i++;
          j--;
        }
      }
      // Recurses on the smaller part and loops on the larger, so stack depth stays near log2 of
      // the length.
      if (j - lo < hi - i)
      {
        quickSortItemsByCollKey(keys, items, lo, j);
        lo = i;
      }
      else
      {
        quickSortItemsByCollKey(keys, items, i, hi);
        hi = j;
      }
    }
  }
}
