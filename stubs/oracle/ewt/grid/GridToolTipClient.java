// A stand-in for the desktop widget toolkit's GridToolTipClient (a grid cell's value as its tip, where the cell cuts it short), written from its callers here.
package oracle.ewt.grid;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Rectangle;

import oracle.ewt.painter.PaintContext;
import oracle.ewt.popup.LabelToolTip;
import oracle.ewt.popup.ToolTipClient;
import oracle.ewt.popup.ToolTipSite;

public class GridToolTipClient implements ToolTipClient
{
  private static final GridToolTipClient _INSTANCE = new GridToolTipClient();

  protected GridToolTipClient()
  {
  }

  public static ToolTipClient getToolTipClient()
  {
    return _INSTANCE;
  }

  public ToolTipSite getToolTipSite(Component client, int x, int y)
  {
    if (!(client instanceof Grid))
      return null;
    Grid grid = (Grid)client;
    int row = grid.getRowAt(y);
    int column = grid.getColumnAt(x);
    if (row < 0 || column < 0 || !shouldDisplay(grid, column, row))
      return null;
    Object v = getCellToolTipValue(grid, column, row);
    if (v == null)
      return null;
    Rectangle r = grid.getCellBounds(column, row);
    return new ToolTipSite(v, r, null, LabelToolTip.getToolTip());
  }

  /** The tip of the cell: its value. */
  protected Object getCellToolTipValue(Grid grid, int column, int row)
  {
    return grid.getDataSource().getData(column, row);
  }

  /** Whether the cell has a tip: when its value is wider than the cell. */
  protected boolean shouldDisplay(Grid grid, int column, int row)
  {
    PaintContext pc = grid.getCellPaintContext(column, row);
    Dimension d = grid.getColumnPainter(column).getPreferredSize(pc);
    return d.width > grid.getColumnWidth(column);
  }
}
