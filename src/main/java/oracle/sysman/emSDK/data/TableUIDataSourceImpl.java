/*
 * Keeps a table's column settings in one Column per column and its rows in a Vector of Cell
 * arrays, one Cell per column. newRow builds each row from the column settings in force when the
 * row is added. Every cell and item accessor goes through cell or item, so a bad row, column or
 * item index fails with the Vector or array index exception rather than being checked here. sort
 * reorders the Vector in place, which changes the row that each later index names. The first
 * visible row and the show-all value are only stored and returned; no row method reads them.
 */
package oracle.sysman.emSDK.data;

import java.text.Collator;
import java.text.DateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Vector;

/**
 * A table held in memory: the column types fix its columns; each row is a Cell[] (a cell a
 * column, with the cell's data, link, image, style and its items when the column has items).
 * Rows are sorted by a column's comparator (given Cell[] rows) or else by the column's data
 * (numbers and dates by value, text by the locale's collation).
 */
public class TableUIDataSourceImpl extends AbstractTwoDDataSource implements TableUIDataSource
{
  /**
   * Fixed in length by the constructor and never replaced, so every row array made by newRow has
   * exactly one cell for each entry here.
   */
  private Column[] m_columns;
  /**
   * Each element is a Cell[]; inserting, removing, moving or sorting shifts which row a given
   * index names.
   */
  private Vector   m_rows = new Vector();
  /**
   * Returned as given by getShowAll and read by no other method here.
   */
  private String   m_showAll = "no";
  /**
   * Stays -1 until setIndexOfFirstVisibleRow stores a value, and that value is not checked against
   * the row count.
   */
  private int      m_firstVisibleRow = -1;

  /**
   * Creates one Column per given type, and the table starts with no rows; names, comparators and
   * the other settings stay as Column leaves them until set.
   */
  public TableUIDataSourceImpl(int[] columnTypes)
  {
    m_columns = new Column[columnTypes.length];
    for (int i = 0; i < columnTypes.length; i++)
    {
      m_columns[i] = new Column();
      m_columns[i].type = columnTypes[i];
    }
  }

  // ------------------------------------------------------------ columns

  public int getColumnCount()
  {
    return m_columns.length;
  }

  public int getColumnType(int nColumn)
  {
    return m_columns[nColumn].type;
  }

  public void setColumnType(int nColumn, int type)
  {
    m_columns[nColumn].type = type;
  }

  public String[] getColumnNames()
  {
    // Builds a new array on each call, so changing the returned array does not rename any column.
    String[] names = new String[m_columns.length];
    for (int i = 0; i < names.length; i++)
      names[i] = m_columns[i].name;
    return names;
  }

  public void setColumnNames(String[] names)
  {
    // Copies only as many names as both arrays hold: with 3 columns and 5 names, names 3 and 4 are
    // ignored; with 2 names, column 2 keeps its old name.
    for (int i = 0; i < names.length && i < m_columns.length; i++)
      m_columns[i].name = names[i];
  }

  public void setColumnName(int nColumn, String name)
  {
    m_columns[nColumn].name = name;
  }

  public int getColumnSortingStatus(int nColumn)
  {
    return m_columns[nColumn].sortingStatus;
  }

  public void setColumnSortingStatus(int nColumn, int status)
  {
    m_columns[nColumn].sortingStatus = status;
  }

  /**
   * The comparator of the column's rows (Cell[]).
   */
  public void setComparator(int nColumn, Comparator comparator)
  {
    // Only later sort calls see the change, and storing null brings back sorting by the cells'
    // data.
    m_columns[nColumn].comparator = comparator;
  }

  public int getMaximumLength(int nColumn)
  {
    return m_columns[nColumn].maximumLength;
  }

  public void setMaximumLength(int nColumn, int length)
  {
    m_columns[nColumn].maximumLength = length;
  }

  public DateFormat getDateFormat(int nColumn)
  {
    DateFormat df = m_columns[nColumn].dateFormat;
    // A format set for this column by setDateFormat wins; without one, the base class supplies the
    // column's format.
    return df != null ? df : super.getDateFormat(nColumn);
  }

  public void setDateFormat(int nColumn, DateFormat format)
  {
    m_columns[nColumn].dateFormat = format;
  }

  public String[] getEnumValues(int nColumn)
  {
    return m_columns[nColumn].enumValues;
  }

  public void setEnumValues(int nColumn, String[] values)
  {
    m_columns[nColumn].enumValues = values;
  }

  public int getColumnAlignment(int nColumn)
  {
    return m_columns[nColumn].alignment;
  }

  public void setColumnAlignment(int nColumn, int alignment)
  {
    m_columns[nColumn].alignment = alignment;
  }

  public boolean isColumnHidden(int nColumn)
  {
    return m_columns[nColumn].hidden;
  }

  public void setColumnHidden(int nColumn, boolean hidden)
  {
    m_columns[nColumn].hidden = hidden;
  }

  public String getFormValueName(int nColumn)
  {
    return m_columns[nColumn].formValueName;
  }

  public void setFormValueName(int nColumn, String name)
  {
    m_columns[nColumn].formValueName = name;
  }

  /**
   * The number of items of the column's cells; 0 when its cells hold one value.
   */
  public int getItemCount(int nColumn)
  {
    // Math.max reports any negative stored count as 0, the same as a column whose cells hold one
    // value.
    return Math.max(m_columns[nColumn].itemCount, 0);
  }

  /**
   * Gives the column's cells count items (the rows added before keep theirs).
   */
  public void setItemCount(int nColumn, int count)
  {
    // The count only shapes rows that newRow makes later. The item types are replaced by a new
    // array, so each one reads 0 again until setItemType is called.
    m_columns[nColumn].itemCount = count;
    m_columns[nColumn].itemTypes = new int[count];
  }

  public int getItemLayout(int nColumn)
  {
    return m_columns[nColumn].layout;
  }

  public void setItemLayout(int nColumn, int layout)
  {
    m_columns[nColumn].layout = layout;
  }

  public int getItemSpacing(int nColumn)
  {
    return m_columns[nColumn].itemSpacing;
  }

  public void setItemSpacing(int nColumn, int spacing)
  {
    m_columns[nColumn].itemSpacing = spacing;
  }

  public int getItemType(int nColumn, int nItem)
  {
    int[] t = m_columns[nColumn].itemTypes;
    // Gives 0 when no item types are set up or nItem lies past them: with two item types, nItem 5
    // gives 0. A negative nItem still throws.
    return t != null && nItem < t.length ? t[nItem] : 0;
  }

  public void setItemType(int nColumn, int nItem, int type)
  {
    // Has no guard, unlike getItemType: setItemCount must already have sized the array so that it
    // holds nItem.
    m_columns[nColumn].itemTypes[nItem] = type;
  }

  // ------------------------------------------------------------ rows

  private Cell[] newRow()
  {
    Cell[] row = new Cell[m_columns.length];
    // A column with a positive item count gets a Cell built for that many items, and any other
    // column gets a plain Cell, so a row's shape follows the item counts at the moment the row is
    // made.
    for (int i = 0; i < row.length; i++)
      row[i] = m_columns[i].itemCount > 0 ? new Cell(m_columns[i].itemCount) : new Cell();
    return row;
  }

  private Cell cell(int nRow, int nColumn)
  {
    // A row index out of range throws from the Vector, and a column index out of range throws from
    // the Cell[] array.
    return ((Cell[])m_rows.elementAt(nRow))[nColumn];
  }

  private Cell item(int nRow, int nColumn, int nItem)
  {
    // nItem must lie within the items that the cell was built with; rows added before setItemCount
    // keep the item count they were made with.
    return cell(nRow, nColumn).items[nItem];
  }

  public int getRowCount()
  {
    return m_rows.size();
  }

  public void addRows(int count)
  {
    // A count of 0 or less adds nothing.
    for (int i = 0; i < count; i++)
      m_rows.addElement(newRow());
  }

  public void insertRowAt(int nRow)
  {
    // nRow may equal getRowCount to append a row; any larger index makes the Vector throw.
    m_rows.insertElementAt(newRow(), nRow);
  }

  public void removeRowAt(int nRow)
  {
    m_rows.removeElementAt(nRow);
  }

  public void removeAllRows()
  {
    m_rows.removeAllElements();
  }

  public void moveRow(int nRowFrom, int nRowTo)
  {
    // The row is removed before it is inserted, so nRowTo indexes the list without it: moving row
    // 0 to 2 in A,B,C,D first leaves B,C,D, then gives B,C,A,D.
    Object row = m_rows.elementAt(nRowFrom);
    m_rows.removeElementAt(nRowFrom);
    m_rows.insertElementAt(row, nRowTo);
  }

  /**
   * Sorts the rows by the column: its comparator, else its data.
   */
  public void sort(final int nColumn, boolean ascending)
  {
    // A comparator set by setComparator takes precedence, and it is given whole Cell[] rows rather
    // than the cells' data.
    Comparator cmp = m_columns[nColumn].comparator;
    if (cmp == null)
    {
      // The collator is fetched once per sort, for the base class's locale, and captured by the
      // comparator.
      final Collator collator = Collator.getInstance(getLocale());
      cmp = new Comparator()
      {
        public int compare(Object a, Object b)
        {
          Object x = ((Cell[])a)[nColumn].data;
          Object y = ((Cell[])b)[nColumn].data;
          // Nulls equal each other and come before any value: ascending, data null, 5, null sorts
          // as null, null, 5.
          if (x == null || y == null)
            return x == null ? (y == null ? 0 : -1) : 1;
          // Numbers of any kind compare by their double value, so Integer 2 sorts before Long 10.
          if (x instanceof Number && y instanceof Number)
            return Double.compare(((Number)x).doubleValue(), ((Number)y).doubleValue());
          if (x instanceof Date && y instanceof Date)
            return ((Date)x).compareTo((Date)y);
          // Pairs that are not both numbers or both dates compare as text through the collator:
          // Integer 10 against the String "9" compares "10" with "9".
          return collator.compare(x.toString(), y.toString());
        }
      };
    }
    // Collections.sort is stable, so rows that compare equal keep their order. Descending order
    // reverses the comparator rather than the sorted list, so tied rows still keep their order,
    // and nulls move to the end.
    Collections.sort(m_rows, ascending ? cmp : Collections.reverseOrder(cmp));
  }

  // ------------------------------------------------------------ cells

  public Object getDataAt(int nRow, int nColumn)
  {
    return cell(nRow, nColumn).data;
  }

  public void setDataAt(int nRow, int nColumn, Object data)
  {
    // The object is stored as given, and sort later reads its type: a Number stored here sorts by
    // value, a String by collation.
    cell(nRow, nColumn).data = data;
  }

  public boolean isReadOnly(int nRow, int nColumn)
  {
    return cell(nRow, nColumn).readOnly;
  }

  public void setReadOnly(int nRow, int nColumn, boolean readOnly)
  {
    cell(nRow, nColumn).readOnly = readOnly;
  }

  public String getUrlAt(int nRow, int nColumn)
  {
    return cell(nRow, nColumn).url;
  }

  public void setUrlAt(String url, int nRow, int nColumn)
  {
    // Takes the value first and the position after it, the reverse of setDataAt's order.
    cell(nRow, nColumn).url = url;
  }

  public String getImageAt(int nRow, int nColumn)
  {
    return cell(nRow, nColumn).image;
  }

  public void setImageAt(String image, int nRow, int nColumn)
  {
    cell(nRow, nColumn).image = image;
  }

  public String getImageWidthAt(int nRow, int nColumn)
  {
    return cell(nRow, nColumn).imageWidth;
  }

  public void setImageWidthAt(String width, int nRow, int nColumn)
  {
    cell(nRow, nColumn).imageWidth = width;
  }

  public String getImageHeightAt(int nRow, int nColumn)
  {
    return cell(nRow, nColumn).imageHeight;
  }

  public void setImageHeightAt(String height, int nRow, int nColumn)
  {
    cell(nRow, nColumn).imageHeight = height;
  }

  public String getShortDescAt(int nRow, int nColumn)
  {
    return cell(nRow, nColumn).shortDesc;
  }

  public void setShortDescAt(String desc, int nRow, int nColumn)
  {
    cell(nRow, nColumn).shortDesc = desc;
  }

  public Object getInlineStyleAt(int nRow, int nColumn)
  {
    return cell(nRow, nColumn).inlineStyle;
  }

  public void setInlineStyleAt(Object style, int nRow, int nColumn)
  {
    cell(nRow, nColumn).inlineStyle = style;
  }

  public String getStyleClassAt(int nRow, int nColumn)
  {
    return cell(nRow, nColumn).styleClass;
  }

  public void setStyleClassAt(String styleClass, int nRow, int nColumn)
  {
    cell(nRow, nColumn).styleClass = styleClass;
  }

  public String getOnClickAt(int nRow, int nColumn)
  {
    return cell(nRow, nColumn).onClick;
  }

  public void setOnClickAt(String onClick, int nRow, int nColumn)
  {
    cell(nRow, nColumn).onClick = onClick;
  }

  // ------------------------------------------------------------ items of a cell

  public Object getDataAt(int nRow, int nColumn, int nItem)
  {
    // The item accessors mirror the cell ones but reach into the cell's items through item, so
    // they need a column that had items when the row was made.
    return item(nRow, nColumn, nItem).data;
  }

  public void setDataAt(Object data, int nRow, int nColumn, int nItem)
  {
    item(nRow, nColumn, nItem).data = data;
  }

  public String getUrlAt(int nRow, int nColumn, int nItem)
  {
    return item(nRow, nColumn, nItem).url;
  }

  public void setUrlAt(String url, int nRow, int nColumn, int nItem)
  {
    item(nRow, nColumn, nItem).url = url;
  }

  public String getImageAt(int nRow, int nColumn, int nItem)
  {
    return item(nRow, nColumn, nItem).image;
  }

  public void setImageAt(String image, int nRow, int nColumn, int nItem)
  {
    item(nRow, nColumn, nItem).image = image;
  }

  public String getImageWidthAt(int nRow, int nColumn, int nItem)
  {
    return item(nRow, nColumn, nItem).imageWidth;
  }

  public void setImageWidthAt(String width, int nRow, int nColumn, int nItem)
  {
    item(nRow, nColumn, nItem).imageWidth = width;
  }

  public String getImageHeightAt(int nRow, int nColumn, int nItem)
  {
    return item(nRow, nColumn, nItem).imageHeight;
  }

  public void setImageHeightAt(String height, int nRow, int nColumn, int nItem)
  {
    item(nRow, nColumn, nItem).imageHeight = height;
  }

  public String getShortDescAt(int nRow, int nColumn, int nItem)
  {
    return item(nRow, nColumn, nItem).shortDesc;
  }

  public void setShortDescAt(String desc, int nRow, int nColumn, int nItem)
  {
    item(nRow, nColumn, nItem).shortDesc = desc;
  }

  public Object getInlineStyleAt(int nRow, int nColumn, int nItem)
  {
    return item(nRow, nColumn, nItem).inlineStyle;
  }

  public void setInlineStyleAt(Object style, int nRow, int nColumn, int nItem)
  {
    item(nRow, nColumn, nItem).inlineStyle = style;
  }

  public String getStyleClassAt(int nRow, int nColumn, int nItem)
  {
    return item(nRow, nColumn, nItem).styleClass;
  }

  public void setStyleClassAt(String styleClass, int nRow, int nColumn, int nItem)
  {
    item(nRow, nColumn, nItem).styleClass = styleClass;
  }

  public String getOnClickAt(int nRow, int nColumn, int nItem)
  {
    return item(nRow, nColumn, nItem).onClick;
  }

  public void setOnClickAt(String onClick, int nRow, int nColumn, int nItem)
  {
    item(nRow, nColumn, nItem).onClick = onClick;
  }

  // ------------------------------------------------------------ paging

  public int getIndexOfFirstVisibleRow()
  {
    return m_firstVisibleRow;
  }

  public void setIndexOfFirstVisibleRow(int index)
  {
    m_firstVisibleRow = index;
  }

  public String getShowAll()
  {
    return m_showAll;
  }

  public void setShowAll(String showAllValue)
  {
    m_showAll = showAllValue;
  }

  public boolean isRowSelectable(int nRow)
  {
    // Every row counts as selectable, and the index is not checked, so even an index past the last
    // row gives true.
    return true;
  }
}
