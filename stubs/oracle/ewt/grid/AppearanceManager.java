// A stand-in for the desktop widget toolkit's AppearanceManager (the appearance a grid paints each cell with), written from its callers here.
package oracle.ewt.grid;

import oracle.ewt.graphics.Appearance;

public abstract class AppearanceManager
{
  private Appearance _default = new Appearance();

  protected AppearanceManager()
  {
  }

  /** The appearance of cells that set nothing of their own. */
  public Appearance getDefaultAppearance()
  {
    return _default;
  }

  public void setDefaultAppearance(Appearance a)
  {
    _default = (a != null) ? a : new Appearance();
  }

  /** The full appearance the cell is painted with. */
  public abstract Appearance getCellPaintingAppearance(int column, int row);
}
