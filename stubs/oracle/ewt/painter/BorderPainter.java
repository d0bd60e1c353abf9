// A stand-in for the desktop widget toolkit's BorderPainter (a border around a wrapped painter), written from its callers here.
package oracle.ewt.painter;

import java.awt.Dimension;
import java.awt.Graphics;
import oracle.ewt.util.ImmInsets;

public abstract class BorderPainter extends AbstractWrappingPainter
{
  protected BorderPainter(Painter wrapped)
  {
    super(wrapped);
  }

  /** The room the border takes on each side. */
  public abstract ImmInsets getInsets(PaintContext context);

  /** Room kept inside the border, besides its insets (by default none). */
  public ImmInsets getFillInsets(PaintContext context)
  {
    return new ImmInsets(0, 0, 0, 0);
  }

  /** Paints the border itself into the given bounds. */
  protected abstract void paintBorder(PaintContext context, Graphics g, int x, int y, int width, int height);

  public Dimension getMinimumSize(PaintContext context)
  {
    return _grow(super.getMinimumSize(context), getInsets(context));
  }

  public Dimension getPreferredSize(PaintContext context)
  {
    return _grow(super.getPreferredSize(context), getInsets(context));
  }

  public void paint(PaintContext context, Graphics g, int x, int y, int width, int height)
  {
    paintBorder(context, g, x, y, width, height);
    ImmInsets in = getInsets(context);
    super.paint(context, g, x + in.left, y + in.top, width - in.left - in.right, height - in.top - in.bottom);
  }

  private static Dimension _grow(Dimension d, ImmInsets in)
  {
    return new Dimension(d.width + in.left + in.right, d.height + in.top + in.bottom);
  }
}
