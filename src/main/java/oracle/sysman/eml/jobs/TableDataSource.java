package oracle.sysman.eml.jobs;

import java.text.Collator;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * This class pages and sorts a list of row maps for a table. The row index is 1-based and gives
 * the first row shown; block size is the number of rows per page.
 */
public class TableDataSource
{
  private static final Category s_log = Category.getInstance(TableDataSource.class);

  private String m_name;
  private List m_tableData;
  private Map  m_comparators = new HashMap();
  // start with row 1
  private int  m_rowIndex = 1;
  private String m_sortedColumn;
  private String m_sortedColumnState;
  public static final int SMALL_BLOCK_SIZE = 10;
  public static final int LARGE_BLOCK_SIZE = 25;
  private int m_blockSize = LARGE_BLOCK_SIZE;
  // true if we should show ALL rows in the page.
  private boolean m_showAll = false;
  // do we have all the data or just a subset?
  private boolean m_hasAllData = true;

  /**
   * No sort column is set, so getSortedState reports only "yes" or "no" until sort is called.
   */
  public TableDataSource(final String name, final List data)
  {
    m_name = name;
    m_tableData = data;
  }

  /**
   * create a sortable table source with an initial sort column and order
   * @param name - name of the data source - corresponds to the getpart variable used
   * to determine which part of the table is being worked on
   * @param data data to be displayed
   * @param initialSortedColumn
   * @param initialSortOrder
   */
  public TableDataSource(final String name, final List data, final String initialSortedColumn,
    final String initialSortOrder)
  {
    m_name = name;
    m_tableData = data;
    m_sortedColumn = initialSortedColumn;
    m_sortedColumnState = initialSortOrder;
  }

  /**
   * Set the number of entries (rows) shown on a page.  The default is the
   * constant called LARGE_BLOCK_SIZE.
   * @param blockSize - the new block size
   */
  public void setBlockSize(final int blockSize)
  {
    m_blockSize = blockSize;
  }

  /**
   * Specify whether the rows included in the table source represent all
   * existing rows or only a block of rows for display.
   * @param val
   */
  public void setHasAllData(final boolean val)
  {
    m_hasAllData = val;
  }

  /**
   * Return whether the row set includes all existing rows or only a block
   * of rows for display.
   * @return true if all rows are present, false if there are more rows than
   * are represented.
   */
  public boolean hasAllData()
  {
    return m_hasAllData;
  }

  public void setComparator(final String columnName, final Comparator comp)
  {
    m_comparators.put(columnName, comp);
  }

  /**
   * Any explicit row index turns off show-all mode. The value is not checked here, so an index
   * outside the list fails later, in getTableData.
   */
  public void setRowIndex(final int rowIndex)
  {
    // TODO: differentiate between showing all, and resetting to first...
    m_rowIndex = rowIndex;
    // we may want to verify the row index value....
    m_showAll = false;
  }

  /**
   * Called to set the current row index by name. The value "all" shows
   * every row; otherwise it is parsed as the first row index to show.
   * @param index
   */
  public void setIndexValue(final String index)
  {
    if (index == null || index.length() == 0)
    {
      if (s_log.isEnabledFor(Priority.WARN))
        s_log.warn("value in table setValue is null or empty, not adjusting index");
      return;
    }

    // we may want to verify the row index value....
    if ("all".equals(index))
    {
      m_rowIndex = 1;
      m_showAll = true;
    }
    else
    {
      // Text that is not a number throws NumberFormatException, and m_rowIndex and m_showAll keep
      // their previous values.
      m_rowIndex = Integer.parseInt(index);
      m_showAll = false;
    }
  }

  public void sort(final String col, final boolean ascending)
  {
    final Comparator comparator = (Comparator) m_comparators.get(col);
    // Sorting is allowed only on columns that have a registered comparator; any other column is
    // rejected with a RuntimeException.
    if (comparator == null)
    {
      throw new RuntimeException("No comparator set for column name " + col);
    }

    // The list is sorted in place, so the caller's list is reordered too.
    Collections.sort(m_tableData, comparator);

    if (!ascending)
    {
      // Descending order is produced by reversing the ascending result, so rows that compare equal
      // also come out in reverse order.
      Collections.reverse(m_tableData);
    }

    m_sortedColumnState = ascending? "ascending" : "descending";
    m_sortedColumn = col;
    // Sorting goes back to the first page.
    m_rowIndex = 1;
  }

  /**
   * get the list of visible rows in order to display them
   * @return a list of rows in the page (may be less than the
   * total number of rows!)
   */
  public List getTableData()
  {
    List shownRows;
    // we may want to return everything without paging...
    if (m_showAll)
    {
      shownRows = m_tableData;
    }
    else
    {
      // this is currently tab dependent.
      final int start = m_rowIndex - 1;
      final int end = Math.min(start+m_blockSize, m_tableData.size());
      // subList is a view that stays tied to m_tableData, so a later sort changes it.
      shownRows = m_tableData.subList(start, end);
    }
    return shownRows;
  }

  public int getValue()
  {
    return m_rowIndex;
  }

  public int getBlockSize()
  {
    return m_blockSize;
  }

  public int getMaxValue()
  {
    return m_tableData.size();
  }

  public String getName()
  {
    return m_name;
  }

  /**
   * this method has to return a string that contains enough information
   * to figure out what the state of the table is. We could pass it a
   * string saying which columns it CAN sort on, and then the string
   * probably needs to return the column id of the selected column.
   * That means callers have to come up with some string that is
   * consistent everywhere for a table.
   * @param colName valid values are the id of the columns passed to
   * this class when the table datasource was created (except...)
   */
  public String getSortedState(final Object colName)
  {
    // The reply is "ascending" or "descending" for the sorted column, "yes" for any other sortable
    // column, and "no" otherwise.
    if (colName == null)
    {
      return "no";
    }
    // if you ask for the sorted state, you get back
    // a string that says which column is sorted and
    // its sort order.
    if (colName.equals(m_sortedColumn))
    {
      return m_sortedColumnState;
    }
    final Comparator comparator = (Comparator) m_comparators.get(colName);
    if (comparator != null)
    {
      return "yes";
    }

    return "no";
  }

  public DataObject getSortable()
  {
    return new DataObject()
    {
      // Each lookup key is treated as a column name, so a table can ask whether that column is
      // sortable.
      public Object selectValue(final RenderingContext renderingContext, final Object key)
      {
        return getSortedState(key);
      }
    };
  }

  public void setStringComparator(final String col, final Locale locale)
  {
    setComparator(col, new JobsTableStringComparator(col, locale));
  }

  public void setDateComparator(final String col, final String sortCol)
  {
    setComparator(col, new JobsTableDateComparator(col, sortCol));
  }

  private class JobsTableStringComparator implements Comparator
  {
    private static final int COLUMN1_GREATER = 1;
    private static final int COLUMN2_GREATER = -1;

    private final String m_columnName;
    private final Collator m_collator;

    public JobsTableStringComparator(final String columnName, final Locale locale)
    {
      m_columnName = columnName;
      m_collator = Collator.getInstance(locale);
    }

    public int compare(final Object obj1, final Object obj2)
    {
      final Map map1 = (Map) obj1;
      final Map map2 = (Map) obj2;

      final Object value1 = map1.get(m_columnName);
      final Object value2 = map2.get(m_columnName);

      // Rows with a missing value sort before rows with a value, in ascending order.
      if (value1 == null && value2 == null)
      {
        return 0;
      }

      if (value1 == null)
      {
          return COLUMN2_GREATER;
      }

      if (value2 == null)
      {
        return COLUMN1_GREATER;
      }

      // The Collator compares the two values as Strings, so a non-String value throws
      // ClassCastException.
      return m_collator.compare(value1, value2);
    }
  }

  /*
   * compares rows by the date held in a separate sort column
   */
  private class JobsTableDateComparator implements Comparator
  {
    private static final int COLUMN1_GREATER = 1;
    private static final int COLUMN2_GREATER = -1;

    private final String m_columnName;
    private final String m_sortColumn;

    public JobsTableDateComparator(final String columnName, final String sortColumn)
    {
      m_columnName = columnName;
      m_sortColumn = sortColumn;
    }

    public int compare(final Object obj1, final Object obj2)
    {
      final Map map1 = (Map) obj1;
      final Map map2 = (Map) obj2;

      // Rows are ordered by the Date held in the sort column, not by the displayed column, which
      // may hold formatted text. A value that is not a Date throws ClassCastException.
      final Date value1 = (Date) map1.get(m_sortColumn);
      final Date value2 = (Date) map2.get(m_sortColumn);

      if (value1 == null && value2 == null)
      {
        return 0;
      }
      else if (value1 == null)
      {
          return COLUMN2_GREATER;
      }
      else if (value2 == null)
      {
        return COLUMN1_GREATER;
      }
      else
      {
        return value1.compareTo(value2);
      }
    }
  }
}
