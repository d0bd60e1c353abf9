// A stand-in for the desktop widget toolkit's wrapping painters: a painter that paints another inside itself.
package oracle.ewt.painter;

import java.awt.Dimension;
import java.awt.Graphics;

public abstract class AbstractWrappingPainter extends AbstractPainter
{
  private Painter _wrapped;

  protected AbstractWrappingPainter(Painter wrapped)
  {
    _wrapped = wrapped;
  }

  public Painter getWrappedPainter()
  {
    return _wrapped;
  }

  public Dimension getMinimumSize(PaintContext context)
  {
    return (_wrapped == null) ? new Dimension(0, 0) : _wrapped.getMinimumSize(context);
  }

  public Dimension getPreferredSize(PaintContext context)
  {
    return (_wrapped == null) ? new Dimension(0, 0) : _wrapped.getPreferredSize(context);
  }

  public void paint(PaintContext context, Graphics g, int x, int y, int width, int height)
  {
    if (_wrapped != null)
      _wrapped.paint(context, g, x, y, width, height);
  }
}
