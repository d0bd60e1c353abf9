// A stand-in for the desktop widget toolkit's CellInputHandler (what mouse and keys do in a grid cell, and how it is edited), written from its callers here.
package oracle.ewt.grid;

import java.awt.Component;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

/** By itself a handler does nothing: the cell is neither edited nor changed. */
public class CellInputHandler
{
  public CellInputHandler()
  {
  }

  /** The handler for this very cell (this one, unless a proxy chooses). */
  public CellInputHandler getCellInputHandler(Grid grid, int column, int row)
  {
    return this;
  }

  public void mousePressed(MouseEvent e, Grid grid, int column, int row)
  {
  }

  public void mouseClicked(MouseEvent e, Grid grid, int column, int row)
  {
  }

  public void keyPressed(KeyEvent e, Grid grid, int column, int row)
  {
  }

  public void keyTyped(KeyEvent e, Grid grid, int column, int row)
  {
  }

  /** The component the cell is edited in, or null when it is not edited in place. */
  public Component getEditControl(Grid grid, int column, int row)
  {
    return null;
  }

  /** Ends this handler's edit of the cell; the value edited, else the cell's value. */
  public Object commitEdit(Grid grid, int column, int row)
  {
    if (grid.isEditing(column, row, this))
      return grid.takeEditValue();
    return grid.getDataSource().getData(column, row);
  }

  /** Puts the cell's value into the edit control. */
  protected void startEdit(Grid grid, int column, int row, Component control)
  {
  }

  /** The value the edit control holds now. */
  protected Object getEditValue(Grid grid, int column, int row, Component control)
  {
    return grid.getDataSource().getData(column, row);
  }
}
