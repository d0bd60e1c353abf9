// A stand-in for the web page framework's TableStyle, written from its callers here.
package oracle.cabo.ui.beans.table;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;

/**
 * A format of a table, a row or a column, as a data object with the keys the table reads:
 * "columnDataFormat" ("textFormat", "numberFormat" or "iconButtonFormat"), "tableBanding"
 * ("rowBanding" or "columnBanding") and "displayGrid" (Boolean).
 */
public class TableStyle implements DataObject
{
  public static final int TEXT_FORMAT = 1;
  public static final int NUMBER_FORMAT = 2;
  public static final int ICON_BUTTON_FORMAT = 4;
  public static final int ROW_BANDING = 8;
  public static final int COLUMN_BANDING = 16;
  public static final int SHOW_GRID = 32;
  public static final int HIDE_GRID = 64;

  public TableStyle(int flags)
  {
    _flags = flags;
  }

  public static TableStyle getTextFormat()
  {
    return _TEXT;
  }

  public static TableStyle getNumberFormat()
  {
    return _NUMBER;
  }

  public static TableStyle getIconButtonFormat()
  {
    return _ICON_BUTTON;
  }

  public static TableStyle getRowBandingFormat()
  {
    return _ROW_BANDING;
  }

  public static TableStyle getColumnBandingFormat()
  {
    return _COLUMN_BANDING;
  }

  public static TableStyle getShowGridFormat()
  {
    return _SHOW_GRID;
  }

  public static TableStyle getHideGridFormat()
  {
    return _HIDE_GRID;
  }

  public Object selectValue(RenderingContext context, Object select)
  {
    if ("columnDataFormat".equals(select))
      return _is(ICON_BUTTON_FORMAT) ? "iconButtonFormat" : _is(NUMBER_FORMAT) ? "numberFormat"
             : _is(TEXT_FORMAT) ? "textFormat" : null;
    if ("tableBanding".equals(select))
      return _is(ROW_BANDING) ? "rowBanding" : _is(COLUMN_BANDING) ? "columnBanding" : null;
    if ("displayGrid".equals(select))
      return _is(SHOW_GRID) ? Boolean.TRUE : _is(HIDE_GRID) ? Boolean.FALSE : null;
    return null;
  }

  private boolean _is(int flag)
  {
    return (_flags & flag) != 0;
  }

  private final int _flags;

  private static final TableStyle _TEXT = new TableStyle(TEXT_FORMAT);
  private static final TableStyle _NUMBER = new TableStyle(NUMBER_FORMAT);
  private static final TableStyle _ICON_BUTTON = new TableStyle(ICON_BUTTON_FORMAT);
  private static final TableStyle _ROW_BANDING = new TableStyle(ROW_BANDING);
  private static final TableStyle _COLUMN_BANDING = new TableStyle(COLUMN_BANDING);
  private static final TableStyle _SHOW_GRID = new TableStyle(SHOW_GRID);
  private static final TableStyle _HIDE_GRID = new TableStyle(HIDE_GRID);
}
