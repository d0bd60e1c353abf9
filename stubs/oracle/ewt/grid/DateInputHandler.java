// A stand-in for the desktop widget toolkit's DateInputHandler (a cell edited as a date), written from its callers here.
package oracle.ewt.grid;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import oracle.ewt.dateEditor.DateEditor;

public class DateInputHandler extends CellInputHandler
{
  private final DateFormat _format;
  private DateEditor _editor;

  public DateInputHandler()
  {
    this(DateFormat.getDateTimeInstance());
  }

  public DateInputHandler(DateFormat format)
  {
    _format = format;
  }

  public Component getEditControl(Grid grid, int column, int row)
  {
    if (_editor == null)
    {
      _editor = new DateEditor();
      if (_format instanceof SimpleDateFormat)
        _editor.setDateFormat((SimpleDateFormat)_format);
    }
    return _editor;
  }

  public void mouseClicked(MouseEvent e, Grid grid, int column, int row)
  {
    grid.startCellEdit(column, row);
  }

  protected void startEdit(Grid grid, int column, int row, Component control)
  {
    Object v = grid.getDataSource().getData(column, row);
    if (control instanceof DateEditor)
      ((DateEditor)control).setDate((v instanceof Date) ? (Date)v : new Date());
  }

  protected Object getEditValue(Grid grid, int column, int row, Component control)
  {
    if (control instanceof DateEditor)
      return ((DateEditor)control).getDate();
    return super.getEditValue(grid, column, row, control);
  }
}
