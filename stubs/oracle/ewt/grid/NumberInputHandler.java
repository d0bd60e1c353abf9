// A stand-in for the desktop widget toolkit's NumberInputHandler (a cell edited as a whole number), written from its callers here.
package oracle.ewt.grid;

import java.awt.Component;

import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.lwAWT.lwText.NumberTextField;

/** The cell's new value is an Integer (or the text, when it is not a number). */
public class NumberInputHandler extends TextFieldInputHandler
{
  private static NumberInputHandler _shared;

  public NumberInputHandler()
  {
  }

  public static synchronized NumberInputHandler getCellInputHandler()
  {
    if (_shared == null)
      _shared = new NumberInputHandler();
    return _shared;
  }

  protected LWTextField createTextField()
  {
    return new NumberTextField();
  }

  protected Object getEditValue(Grid grid, int column, int row, Component control)
  {
    if (control instanceof NumberTextField)
    {
      Number n = ((NumberTextField)control).getNumber();
      if (n != null)
        return n;
    }
    return super.getEditValue(grid, column, row, control);
  }
}
