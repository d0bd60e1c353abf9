// A stand-in for the desktop widget toolkit's TableEvent (a cell, row or column of a table selected, edited, focused or resized), written from its callers here.
package oracle.ewt.table;

import java.util.EventObject;

import oracle.ewt.event.Cancelable;
import oracle.ewt.grid.Cell;

/** The -ING events may be canceled, which stops the change. */
public class TableEvent extends EventObject implements Cancelable
{
  public static final int CELL_EDITING = 2001;
  public static final int CELL_EDITED = 2002;
  public static final int CELL_SELECTING = 2003;
  public static final int CELL_SELECTED = 2004;
  public static final int CELL_DESELECTING = 2005;
  public static final int CELL_DESELECTED = 2006;
  public static final int ROW_SELECTING = 2007;
  public static final int ROW_SELECTED = 2008;
  public static final int ROW_DESELECTING = 2009;
  public static final int ROW_DESELECTED = 2010;
  public static final int COLUMN_SELECTING = 2011;
  public static final int COLUMN_SELECTED = 2012;
  public static final int COLUMN_DESELECTING = 2013;
  public static final int COLUMN_DESELECTED = 2014;
  public static final int FOCUS_CELL_CHANGING = 2015;
  public static final int FOCUS_CELL_CHANGED = 2016;
  public static final int COLUMN_RESIZING = 2017;
  public static final int COLUMN_RESIZED = 2018;
  public static final int ROW_RESIZING = 2019;
  public static final int ROW_RESIZED = 2020;

  private final int _id;
  private final int _column;
  private final int _row;
  private boolean _canceled;

  public TableEvent(Object source, int id, int column, int row)
  {
    super(source);
    _id = id;
    _column = column;
    _row = row;
  }

  public int getID()
  {
    return _id;
  }

  public int getColumn()
  {
    return _column;
  }

  public int getRow()
  {
    return _row;
  }

  public Cell getCell()
  {
    return new Cell(_column, _row);
  }

  public void cancel()
  {
    _canceled = true;
  }

  public boolean isCanceled()
  {
    return _canceled;
  }
}
