// A stand-in for the desktop widget toolkit's BooleanInputHandler (a click or space turns a Boolean cell over), written from its callers here.
package oracle.ewt.grid;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

public class BooleanInputHandler extends CellInputHandler
{
  private static final BooleanInputHandler _INSTANCE = new BooleanInputHandler();

  public BooleanInputHandler()
  {
  }

  public static BooleanInputHandler getCellInputHandler()
  {
    return _INSTANCE;
  }

  public void mouseClicked(MouseEvent e, Grid grid, int column, int row)
  {
    _toggle(grid, column, row);
  }

  public void keyTyped(KeyEvent e, Grid grid, int column, int row)
  {
    if (e.getKeyChar() == ' ')
    {
      _toggle(grid, column, row);
      e.consume();
    }
  }

  private void _toggle(Grid grid, int column, int row)
  {
    if (!grid.isEnabled())
      return;
    Object v = grid.getDataSource().getData(column, row);
    boolean on = (v instanceof Boolean) ? ((Boolean)v).booleanValue() : Boolean.valueOf(String.valueOf(v)).booleanValue();
    grid.setCellData(column, row, Boolean.valueOf(!on));
  }
}
