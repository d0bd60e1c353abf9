// A stand-in for the desktop widget toolkit's AlignmentPainter (a wrapped painter at its own size, placed by the context's alignment), written from its callers here.
package oracle.ewt.painter;

import java.awt.Dimension;
import java.awt.Graphics;

public class AlignmentPainter extends AbstractWrappingPainter
{
  public AlignmentPainter(Painter wrapped)
  {
    super(wrapped);
  }

  protected float getAlignmentX(PaintContext context)
  {
    return context.getInteriorAlignmentX();
  }

  protected float getAlignmentY(PaintContext context)
  {
    return context.getInteriorAlignmentY();
  }

  public void paint(PaintContext context, Graphics g, int x, int y, int width, int height)
  {
    Painter p = getWrappedPainter();
    if (p == null)
      return;
    Dimension d = p.getSize(context, width, height);
    int px = x + (int)((width - d.width) * getAlignmentX(context));
    int py = y + (int)((height - d.height) * getAlignmentY(context));
    p.paint(context, g, px, py, d.width, d.height);
  }
}
