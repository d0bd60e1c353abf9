// A stand-in for the desktop widget toolkit's HCellHandler (paints a hierarchical grid's first column as a tree and expands rows on a click), written from its callers here.
package oracle.ewt.grid.hGrid;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.MouseEvent;

import oracle.ewt.grid.CellInputHandler;
import oracle.ewt.grid.Grid;
import oracle.ewt.painter.PaintContext;
import oracle.ewt.painter.Painter;
import oracle.ewt.painter.TextPainter;

public class HCellHandler extends CellInputHandler implements Painter
{
  private static final int _INDENT = 14;
  private final TextPainter _text = new TextPainter();

  public HCellHandler()
  {
  }

  private static HDataObject _node(PaintContext context)
  {
    Object o = context.getPaintData(null);
    return (o instanceof HDataObject) ? (HDataObject)o : null;
  }

  public void mouseClicked(MouseEvent e, Grid grid, int column, int row)
  {
    Object o = grid.getDataSource().getData(column, row);
    if (o instanceof HDataObject && ((HDataObject)o).hasChildren()
        && grid.getDataSource() instanceof HArrayTwoDDataSource)
    {
      int x = e.getX() - grid.getColumnPosition(column);
      int box = ((HDataObject)o).getDepth() * _INDENT;
      if (x >= box && x < box + _INDENT)
        ((HArrayTwoDDataSource)grid.getDataSource()).toggleRow(row);
    }
  }

  public Dimension getPreferredSize(PaintContext context)
  {
    return getMinimumSize(context);
  }

  public Dimension getMinimumSize(PaintContext context)
  {
    HDataObject n = _node(context);
    Dimension d = _text.getMinimumSize(context);
    d.width += ((n == null) ? 0 : (n.getDepth() + 1) * _INDENT);
    return d;
  }

  public Dimension getSize(PaintContext context, int maxWidth, int maxHeight)
  {
    Dimension d = getMinimumSize(context);
    return new Dimension(Math.min(d.width, maxWidth), Math.min(d.height, maxHeight));
  }

  public void paint(PaintContext context, Graphics g, int x, int y, int width, int height)
  {
    HDataObject n = _node(context);
    if (n == null)
      return;
    int bx = x + n.getDepth() * _INDENT;
    if (n.hasChildren())
    {
      Color c = g.getColor();
      int cx = bx + _INDENT / 2;
      int cy = y + height / 2;
      g.setColor(Color.gray);
      g.drawRect(cx - 4, cy - 4, 8, 8);
      g.setColor(c);
      g.drawLine(cx - 2, cy, cx + 2, cy);
      if (!n.isExpanded())
        g.drawLine(cx, cy - 2, cx, cy + 2);
    }
    final Object value = n.getData();
    PaintContext shown = new oracle.ewt.painter.ComponentPaintContext((java.awt.Component)context.getImageObserver())
      .set(value, context.getPaintState(), context.getPaintFont(), context.getInteriorAlignmentX());
    _text.paint(shown, g, bx + _INDENT, y, width - (bx + _INDENT - x), height);
  }

  public int getRepaintFlags(PaintContext context)
  {
    return 1;
  }

  public int getInvalidateFlags(PaintContext context)
  {
    return 1;
  }

  public boolean isTransparent(PaintContext context)
  {
    return true;
  }
}
