/*
 * Holds a sortable list of data objects that a table reads through selectValue keys and a paged
 * row window. _start and _size define the window that getLength and getItem expose, and
 * SHOW_ALL_START_VALUE turns paging off. sort takes the column's key and comparator from
 * ColumnInfo, falling back to case-insensitive ordering, reorders the whole list in place, and
 * writes the direction back to ColumnInfo. setSorted only records the sort key and direction for
 * selectValue and returns to the first page.
 */
package oracle.sysman.eml.ecm.ui;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.bali.share.util.IntegerUtils;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;

public class
SimpleDataObjectList
implements DataObject, DataObjectList
{
  public
  SimpleDataObjectList()
  {
    // Starts empty, with the default block size of 25 rows.
    _list  = new Vector();
    _colInfo  = null;
    _size     = _defaultSize;
  }

  public
  SimpleDataObjectList(Vector list)
  {
    _list  = list;
    _colInfo  = null;
    _size     = _defaultSize;
  }

  public
  SimpleDataObjectList(Vector list, int size)
  {
    _list  = list;
    _colInfo  = null;
    _size     = size;
  }


  public
  SimpleDataObjectList(Vector list, ColumnInfo colInfo)
  {
    _list     = list;
    _colInfo  = colInfo;
    _size     = _defaultSize;
  }


  public
  SimpleDataObjectList(Vector list, ColumnInfo colInfo, int size)
  {
    _list     = list;
    _colInfo  = colInfo;
    _size     = size;
  }

  /**
   * Only this constructor sets single select; multiple select stays false unless its setter is
   * called.
   */
  public
  SimpleDataObjectList(Vector list, ColumnInfo colInfo, int size, boolean isSingleSelectOptionEnabled)
  {
    m_isSingleSelectOptionEnabled = isSingleSelectOptionEnabled;
    _list     = list;
    _colInfo  = colInfo;
    _size     = size;
  }

  public boolean isSingleSelectEnabled()
  {
    return m_isSingleSelectOptionEnabled;
  }

  public void setSingleSelectOptionEnabled(boolean isSingleSelectOptionEnabled)
  {
    m_isSingleSelectOptionEnabled = isSingleSelectOptionEnabled;
  }

  public boolean isMultipleSelectEnabled()
  {
    return m_isMultipleSelectOptionEnabled;
  }

  public void setMultipleSelectOptionEnabled(boolean isMultipleSelectOptionEnabled)
  {
    m_isMultipleSelectOptionEnabled = isMultipleSelectOptionEnabled;
  }


  public void
  addItem(DataObject obj)
  {
    _list.add(obj);
  }

  public void
  modifyItem(DataObject replaceObj, DataObject newObj)
  {
    // If replaceObj is absent, indexOf yields -1 and set throws an index exception.
    int litem = _list.indexOf(replaceObj);
    _list.set(litem, newObj);
  }

  
  public DataObject
  removeItem(int index)
  {
     return(DataObject)(_list.remove(index));
  }

  public void
  clear()
  {
    _list.clear();
  }

  public void
  setColumnInfo(ColumnInfo colInfo)
  {
    _colInfo = colInfo;
  }

  public ColumnInfo
  getColumnInfo()
  {
    return _colInfo;
  }

  public int
  indexOf(Object data)
  {
    return _list.indexOf(data);
  }

  public Object[]
  toArray(Object[] anArray)
  {
    return _list.toArray(anArray);
  }
  
  public List
  getList() {return _list;}

  public void
  setList(List list) {_list = list;}

  public String
  getTableName()
  {
    return _tableName;
  }

  public void
  setTableName(String tableName)
  {
    _tableName = tableName;
  }

  public void
  setStart(int start) 
  {
    _start = start;
  }

  public static int
  getStart(PageEvent event)
  {
    // The "value" parameter holds a 1-based start row or "all". For example "26" returns 25, and
    // "all" returns the show-all sentinel. A missing parameter makes val null and the equals call
    // throws.
    String val = event.getParameter(VALUE);
    if ( !val.equals("all"))
    {
      int start = Integer.parseInt(event.getParameter(VALUE));
      return start - 1;
    }
    return SHOW_ALL_START_VALUE;
  }

  public void
  setBlockingSize(int size) 
  {
    _size = size;
  }

  public int
  getLength()
  {
    // Example with 60 rows and _size 25: _start 50 leaves sz 10 and returns 10, while _start 25
    // returns min(25, 35) = 25.
    int sz = _list.size();
    if (SHOW_ALL_START_VALUE != _start)
    {
      sz -= _start;
      return ( _size < sz ? _size : sz);
    }
    else
      return sz;
  }

  public String
  getSortedColumnIndex() 
  {
    return _sortedColumnIndex;
  }

  public boolean
  getSortState()
  {
    return _sortState;
  }

  public int
  getSize()
  {
    return _list.size();
  }

  public void
  setSorted(String sortedColumn, boolean ascending)
  {
    _sortedColumnKey = new StringBuffer().append(sortedColumn).append("Sort").toString();
    _ascending = ascending;
    _start = 0;
  }

  protected int
  getIndex(int tableIndex) 
  {
    // Converts a row within the page to a list index: with _start 25, row 3 maps to 28.
    if (SHOW_ALL_START_VALUE != _start)
      return _start + tableIndex;
    else
      return tableIndex;
  }

  public DataObject
  getItem(int i) 
  {
    return (DataObject) _list.get(getIndex(i));
  }

  /**
   * Reads by absolute list position, ignoring the page window.
   */
  public DataObject
  getActualItem(int i) 
  {
    return (DataObject) _list.get(i);
  }

  public Object
  selectValue(RenderingContext context, Object k)
  {
    // Start is reported 1-based; in show-all mode it is always 1.
    if (START_KEY.equals(k))
      return (SHOW_ALL_START_VALUE != _start) ? IntegerUtils.getInteger(_start+1) : IntegerUtils.getInteger(1) ;
    else if (MAX_VALUE_KEY.equals(k))
      return IntegerUtils.getInteger(_list.size());
    else if (SIZE_KEY.equals(k))
      return IntegerUtils.getInteger(_size);
    else if (IS_SINGLE_SELECT_ENABLED_KEY.equals(k))
      return m_isSingleSelectOptionEnabled + "";
    else if (IS_MULTIPLE_SELECT_ENABLED_KEY.equals(k))
      return m_isMultipleSelectOptionEnabled + "";
    else if (ROWS_KEY.equals(k))
      return this;
    else if ((null != _sortedColumnKey) && (_sortedColumnKey.equals(k)))
    {
      return ( _ascending ? "ascending" : "descending" );
    }
    else
      return null;
  }

  public void
  sort(String columnIndex, boolean isAscending)
  {
    _sortedColumnIndex = columnIndex;
    _sortState = isAscending;

    // Requires _colInfo to be set, otherwise this line throws a NullPointerException.
    String key = _colInfo.getColumnInternalName(columnIndex);
    Comparator c = _colInfo.getColumnComparator(columnIndex);

    if(c == null)
    {
      c = new KeyedLexicalComparator(key);
    }
    // Unlike setSorted, this leaves _start unchanged, so the current page position is kept after
    // reordering.
    _sort(c, columnIndex, isAscending);
  }
  
  public SimpleDataObjectList
  getColumnDetails(HttpServletRequest request)
  {
    return _colInfo.getColumnDetails(request);
  }

  ////////////////////////////////////////////////////////////////////////////
  // PRIVATE STARTS HERE

  private void
  _sort(Comparator c, String columnName, boolean ascending)
  {
    // Descending sorts ascending and then reverses the order.
    if (ascending) {
      Collections.sort(_list, c);
      _colInfo.setColumnState(columnName, "ascending");
    }
    else {
      // Reversing a stable ascending sort also reverses the order of equal elements.
      Collections.sort(_list, c);
      Collections.reverse(_list);
      _colInfo.setColumnState(columnName, "descending");
    }    
  }

  private static final String VALUE        = "value";
  public final static String START_KEY     = "start";
  public final static String MAX_VALUE_KEY = "max";
  public final static String SIZE_KEY      = "size";
  public final static String ROWS_KEY      = "rows";
  public final static String IS_SINGLE_SELECT_ENABLED_KEY      = "singleSelectEnabled";
  public final static String IS_MULTIPLE_SELECT_ENABLED_KEY      = "multipleSelectEnabled";
  /**
   * Sentinel start value meaning all rows are shown with no paging.
   */
  public final static int SHOW_ALL_START_VALUE = -2577;

  private List _list;
  private ColumnInfo  _colInfo;
  private String _tableName;
  /**
   * Zero-based list index of the first row on the current page.
   */
  private int  _start           = 0;
  /**
   * Number of rows per page.
   */
  private int  _size;
  private String  _sortedColumnIndex;
  private boolean  _sortState;
  /**
   * Shared default used by constructors that take no size.
   */
  private static int _defaultSize = 25;
  private String _sortedColumnKey;
  private boolean _ascending;

  private boolean m_isSingleSelectOptionEnabled;
  private boolean m_isMultipleSelectOptionEnabled;

}
