// A stand-in for the desktop widget toolkit's ProxyInputHandler (hands a cell's input on to another handler), written from its callers here.
package oracle.ewt.grid;

import java.awt.Component;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

public class ProxyInputHandler extends CellInputHandler
{
  private final CellInputHandler _target;

  public ProxyInputHandler(CellInputHandler target)
  {
    _target = target;
  }

  public CellInputHandler getTargetInputHandler()
  {
    return _target;
  }

  public CellInputHandler getCellInputHandler(Grid grid, int column, int row)
  {
    return (_target == null) ? this : _target.getCellInputHandler(grid, column, row);
  }

  public void mousePressed(MouseEvent e, Grid grid, int column, int row)
  {
    if (_target != null)
      _target.mousePressed(e, grid, column, row);
  }

  public void mouseClicked(MouseEvent e, Grid grid, int column, int row)
  {
    if (_target != null)
      _target.mouseClicked(e, grid, column, row);
  }

  public void keyPressed(KeyEvent e, Grid grid, int column, int row)
  {
    if (_target != null)
      _target.keyPressed(e, grid, column, row);
  }

  public void keyTyped(KeyEvent e, Grid grid, int column, int row)
  {
    if (_target != null)
      _target.keyTyped(e, grid, column, row);
  }

  public Component getEditControl(Grid grid, int column, int row)
  {
    return (_target == null) ? null : _target.getEditControl(grid, column, row);
  }

  protected void startEdit(Grid grid, int column, int row, Component control)
  {
    if (_target != null)
      _target.startEdit(grid, column, row, control);
  }

  protected Object getEditValue(Grid grid, int column, int row, Component control)
  {
    return (_target == null) ? super.getEditValue(grid, column, row, control)
                             : _target.getEditValue(grid, column, row, control);
  }
}
