// A stand-in for the desktop widget toolkit's GridEvent (a cell or row selected, deselected or edited in a grid), written from its callers here.
package oracle.ewt.grid;

import java.util.EventObject;

import oracle.ewt.event.Cancelable;

/** The -ING events may be canceled, which stops the change. */
public class GridEvent extends EventObject implements Cancelable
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

  private final int _id;
  private final int _column;
  private final int _row;
  private boolean _canceled;

  public GridEvent(Grid source, int id, int column, int row)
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

  public Grid getGrid()
  {
    return (Grid)getSource();
  }

  public int getColumn()
  {
    return _column;
  }

  public int getRow()
  {
    return _row;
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
