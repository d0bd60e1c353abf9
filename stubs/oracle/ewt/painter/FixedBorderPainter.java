// A stand-in for the desktop widget toolkit's FixedBorderPainter (a fixed margin), written from its callers here.
package oracle.ewt.painter;

import java.awt.Graphics;
import oracle.ewt.util.ImmInsets;

public class FixedBorderPainter extends BorderPainter
{
  private final ImmInsets _insets;

  public FixedBorderPainter(int top, int left, int bottom, int right)
  {
    this(null, top, left, bottom, right);
  }

  public FixedBorderPainter(Painter wrapped, int top, int left, int bottom, int right)
  {
    super(wrapped);
    _insets = new ImmInsets(top, left, bottom, right);
  }

  public ImmInsets getInsets(PaintContext context)
  {
    return _insets;
  }

  protected void paintBorder(PaintContext context, Graphics g, int x, int y, int width, int height)
  {
  }
}
