// A stand-in for the desktop widget toolkit's ComplexAppearanceManager (appearances by cell, row and column), written from its callers here.
package oracle.ewt.grid;

import java.util.HashMap;
import java.util.Map;

import oracle.ewt.graphics.Appearance;

/** A cell's own appearance goes before its row's, which goes before its column's. */
public class ComplexAppearanceManager extends AppearanceManager
{
  private final Map _columns = new HashMap();
  private final Map _rows = new HashMap();
  private final Map _cells = new HashMap();

  public ComplexAppearanceManager()
  {
  }

  private static Appearance _get(Map m, Object key)
  {
    Appearance a = (Appearance)m.get(key);
    if (a == null)
      m.put(key, a = new Appearance());
    return a;
  }

  private static Object _cell(int column, int row)
  {
    return Long.valueOf(((long)column << 32) | (row & 0xffffffffL));
  }

  /** The column's appearance (changes to it show at the next paint). */
  public Appearance getColumnAppearance(int column)
  {
    return _get(_columns, Integer.valueOf(column));
  }

  public void setColumnAppearance(int column, Appearance a)
  {
    _columns.put(Integer.valueOf(column), a);
  }

  public Appearance getRowAppearance(int row)
  {
    return _get(_rows, Integer.valueOf(row));
  }

  public void setRowAppearance(int row, Appearance a)
  {
    _rows.put(Integer.valueOf(row), a);
  }

  public Appearance getCellAppearance(int column, int row)
  {
    return _get(_cells, _cell(column, row));
  }

  public void setCellAppearance(int column, int row, Appearance a)
  {
    _cells.put(_cell(column, row), a);
  }

  public Appearance getCellPaintingAppearance(int column, int row)
  {
    Appearance a = getDefaultAppearance();
    Appearance c = (Appearance)_columns.get(Integer.valueOf(column));
    if (c != null)
      a = c.over(a);
    Appearance r = (Appearance)_rows.get(Integer.valueOf(row));
    if (r != null)
      a = r.over(a);
    Appearance x = (Appearance)_cells.get(_cell(column, row));
    if (x != null)
      a = x.over(a);
    return a;
  }
}
