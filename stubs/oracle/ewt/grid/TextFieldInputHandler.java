// A stand-in for the desktop widget toolkit's TextFieldInputHandler (a cell edited as text in a text field), written from its callers here.
package oracle.ewt.grid;

import java.awt.Component;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import oracle.ewt.lwAWT.lwText.LWTextComponent;
import oracle.ewt.lwAWT.lwText.LWTextField;

/** A click or a typed character starts editing; the text goes back into the data source. */
public class TextFieldInputHandler extends CellInputHandler
{
  private static TextFieldInputHandler _shared;
  private LWTextField _field;

  public TextFieldInputHandler()
  {
  }

  /** The shared handler. */
  public static synchronized TextFieldInputHandler getCellInputHandler()
  {
    if (_shared == null)
      _shared = new TextFieldInputHandler();
    return _shared;
  }

  /** A handler of its own, with its own text field. */
  public static TextFieldInputHandler createTextFieldInputHandler()
  {
    return new TextFieldInputHandler();
  }

  public LWTextField getLWTextField()
  {
    if (_field == null)
      _field = createTextField();
    return _field;
  }

  protected LWTextField createTextField()
  {
    return new LWTextField();
  }

  public Component getEditControl(Grid grid, int column, int row)
  {
    return getLWTextField();
  }

  public void mouseClicked(MouseEvent e, Grid grid, int column, int row)
  {
    grid.startCellEdit(column, row);
  }

  public void keyTyped(KeyEvent e, Grid grid, int column, int row)
  {
    char c = e.getKeyChar();
    if (c != KeyEvent.CHAR_UNDEFINED && !Character.isISOControl(c))
    {
      grid.startCellEdit(column, row);
      Component control = grid.getEditComponent();
      if (control instanceof LWTextComponent)
      {
        LWTextComponent t = (LWTextComponent)control;
        t.setText(String.valueOf(c));
        t.setCaretPosition(1);
      }
      e.consume();
    }
  }

  protected void startEdit(Grid grid, int column, int row, Component control)
  {
    if (control instanceof LWTextComponent)
    {
      Object v = grid.getDataSource().getData(column, row);
      LWTextComponent t = (LWTextComponent)control;
      t.setText((v == null) ? "" : v.toString());
      t.selectAll();
    }
  }

  protected Object getEditValue(Grid grid, int column, int row, Component control)
  {
    if (control instanceof LWTextComponent)
      return ((LWTextComponent)control).getText();
    return super.getEditValue(grid, column, row, control);
  }
}
