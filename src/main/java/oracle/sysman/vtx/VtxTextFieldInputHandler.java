package oracle.sysman.vtx;

import java.awt.Component;

import oracle.ewt.grid.Grid;
import oracle.ewt.grid.TextFieldInputHandler;
import oracle.ewt.lwAWT.lwText.LWTextField;

/**
 * This class provides a borderless text field as the edit control.
 */
public
class VtxTextFieldInputHandler
      extends TextFieldInputHandler
{
  /**
   * The same field is returned for every row and column, so only one cell can be edited at a time.
   */
  public Component getEditControl (Grid grid, int row, int f_col)
  {
    if (_textField == null)
    {
      _textField = new LWTextField();
      // No border, so the editor blends into the grid cell.
      _textField.setBorder(null) ;
    }
    return(_textField);
  }
  /**
   * This TextField is created once and reused for every edit.
   */
  private LWTextField _textField;
}
