// A stand-in for the desktop widget toolkit's TwoDDataSourceEvent (rows or columns added or removed, cells changed), written from its callers here.
package oracle.ewt.dataSource;

import java.util.EventObject;

public class TwoDDataSourceEvent extends EventObject
{
  public static final int COLUMNS_ADDED = 2001;
  public static final int COLUMNS_REMOVED = 2002;
  public static final int INVALIDATE_COLUMNS = 2003;
  public static final int ROWS_ADDED = 2004;
  public static final int ROWS_REMOVED = 2005;
  public static final int INVALIDATE_ROWS = 2006;
  public static final int INVALIDATE_CELLS = 2007;

  private final int _id;
  private final int _columnStart;
  private final int _columnCount;
  private final int _rowStart;
  private final int _rowCount;

  /** Rows (or, for the column ids, columns) from start on, count of them. */
  public TwoDDataSourceEvent(TwoDDataSource source, int id, int start, int count)
  {
    this(source, id, (id <= INVALIDATE_COLUMNS) ? start : 0, (id <= INVALIDATE_COLUMNS) ? count : 0,
         (id <= INVALIDATE_COLUMNS) ? 0 : start, (id <= INVALIDATE_COLUMNS) ? 0 : count);
  }

  public TwoDDataSourceEvent(TwoDDataSource source, int id, int columnStart, int columnCount, int rowStart,
                             int rowCount)
  {
    super(source);
    _id = id;
    _columnStart = columnStart;
    _columnCount = columnCount;
    _rowStart = rowStart;
    _rowCount = rowCount;
  }

  public int getID()
  {
    return _id;
  }

  public TwoDDataSource getTwoDDataSource()
  {
    return (TwoDDataSource)getSource();
  }

  public int getColumnStartIndex()
  {
    return _columnStart;
  }

  public int getColumnCount()
  {
    return _columnCount;
  }

  public int getRowStartIndex()
  {
    return _rowStart;
  }

  public int getRowCount()
  {
    return _rowCount;
  }

  /** Tells the listener of this event. */
  public void dispatch(TwoDDataSourceListener l)
  {
    switch (_id)
    {
      case COLUMNS_ADDED:
        l.columnsAdded(this);
        break;
      case COLUMNS_REMOVED:
        l.columnsRemoved(this);
        break;
      case INVALIDATE_COLUMNS:
        l.invalidateColumns(this);
        break;
      case ROWS_ADDED:
        l.rowsAdded(this);
        break;
      case ROWS_REMOVED:
        l.rowsRemoved(this);
        break;
      case INVALIDATE_ROWS:
        l.invalidateRows(this);
        break;
      default:
        l.invalidateCells(this);
    }
  }
}
