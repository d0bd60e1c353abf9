// A stand-in for the desktop widget toolkit's AbstractPainterSwitcher (one of two painters, chosen per context), written from its callers here.
package oracle.ewt.painter;

import java.awt.Dimension;
import java.awt.Graphics;

public abstract class AbstractPainterSwitcher extends AbstractPainter
{
  private final Painter _true;
  private final Painter _false;

  protected AbstractPainterSwitcher(Painter truePainter, Painter falsePainter)
  {
    _true = truePainter;
    _false = falsePainter;
  }

  protected abstract boolean useTruePainter(PaintContext context);

  private Painter _pick(PaintContext context)
  {
    return useTruePainter(context) ? _true : _false;
  }

  public Dimension getMinimumSize(PaintContext context)
  {
    Dimension a = _true.getMinimumSize(context);
    Dimension b = _false.getMinimumSize(context);
    return new Dimension(Math.max(a.width, b.width), Math.max(a.height, b.height));
  }

  public void paint(PaintContext context, Graphics g, int x, int y, int width, int height)
  {
    Painter p = _pick(context);
    if (p != null)
      p.paint(context, g, x, y, width, height);
  }
}
