// A stand-in for the desktop widget toolkit's ChoiceInputHandler (a cell edited by choosing one of some strings), written from its callers here.
package oracle.ewt.grid;

import java.awt.Component;
import java.awt.event.MouseEvent;

import oracle.ewt.lwAWT.LWChoice;

public class ChoiceInputHandler extends CellInputHandler
{
  private LWChoice _choice;

  public ChoiceInputHandler()
  {
  }

  /** The strings offered. */
  public void setItems(String[] items)
  {
    LWChoice c = (LWChoice)getEditControl(null, -1, -1);
    c.removeAll();
    for (int i = 0; i < items.length; i++)
      c.addItem(items[i]);
  }

  public Component getEditControl(Grid grid, int column, int row)
  {
    if (_choice == null)
      _choice = new LWChoice();
    return _choice;
  }

  public void mouseClicked(MouseEvent e, Grid grid, int column, int row)
  {
    grid.startCellEdit(column, row);
  }

  protected void startEdit(Grid grid, int column, int row, Component control)
  {
    Object v = grid.getDataSource().getData(column, row);
    if (v != null && control instanceof LWChoice)
      ((LWChoice)control).select(v.toString());
  }

  protected Object getEditValue(Grid grid, int column, int row, Component control)
  {
    if (control instanceof LWChoice)
      return ((LWChoice)control).getSelectedItem();
    return super.getEditValue(grid, column, row, control);
  }
}
