// A stand-in for the desktop widget toolkit's NullGridSelection (nothing can be selected), written from its callers here.
package oracle.ewt.grid;

public class NullGridSelection extends AbstractGridSelection
{
  protected NullGridSelection()
  {
  }

  /** A new selection that never holds anything (a selection belongs to one grid). */
  public static GridSelection getGridSelection()
  {
    return new NullGridSelection();
  }

  protected boolean isRowSelection()
  {
    return false;
  }

  protected boolean isMultiple()
  {
    return false;
  }

  public void setCellSelected(int column, int row, boolean selected)
  {
  }
}
