// A stand-in for the desktop widget toolkit's PainterJoiner (two painters side by side or stacked), written from its callers here.
package oracle.ewt.painter;

import java.awt.Dimension;
import java.awt.Graphics;

public class PainterJoiner extends AbstractPainter
{
  private final Painter _first;
  private final Painter _second;
  private final int _axis;
  private final boolean _secondFills;

  /**
   * @param axis        1: side by side (first at the left), else first above second
   * @param secondFills the second painter takes the room the first does not need
   */
  public PainterJoiner(Painter first, Painter second, int axis, boolean secondFills)
  {
    _first = first;
    _second = second;
    _axis = axis;
    _secondFills = secondFills;
  }

  public Dimension getMinimumSize(PaintContext context)
  {
    return _join(_first.getMinimumSize(context), _second.getMinimumSize(context));
  }

  public Dimension getPreferredSize(PaintContext context)
  {
    return _join(_first.getPreferredSize(context), _second.getPreferredSize(context));
  }

  private Dimension _join(Dimension a, Dimension b)
  {
    if (_axis == 1)
      return new Dimension(a.width + b.width, Math.max(a.height, b.height));
    return new Dimension(Math.max(a.width, b.width), a.height + b.height);
  }

  public void paint(PaintContext context, Graphics g, int x, int y, int width, int height)
  {
    Dimension a = _first.getPreferredSize(context);
    Dimension b = _second.getPreferredSize(context);
    if (_axis == 1)
    {
      int w1 = _secondFills ? Math.min(a.width, width) : Math.max(width - b.width, 0);
      _first.paint(context, g, x, y, w1, height);
      _second.paint(context, g, x + w1, y, width - w1, height);
    }
    else
    {
      int h1 = _secondFills ? Math.min(a.height, height) : Math.max(height - b.height, 0);
      _first.paint(context, g, x, y, width, h1);
      _second.paint(context, g, x, y + h1, width, height - h1);
    }
  }
}
