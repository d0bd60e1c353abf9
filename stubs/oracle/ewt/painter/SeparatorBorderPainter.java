// A stand-in for the desktop widget toolkit's SeparatorBorderPainter (a separator line above or below, with a margin), written from its callers here.
package oracle.ewt.painter;

import java.awt.Color;
import java.awt.Graphics;
import oracle.ewt.util.ImmInsets;

public class SeparatorBorderPainter extends BorderPainter
{
  private final int _margin;
  private final boolean _top;
  private final int _style;

  /**
   * @param margin the room between the line and the content
   * @param top    the line above the content (else below it)
   * @param style  1: an etched (two-tone) line, 0: a plain line
   */
  public SeparatorBorderPainter(int margin, boolean top, int style)
  {
    super(null);
    _margin = margin;
    _top = top;
    _style = style;
  }

  public ImmInsets getInsets(PaintContext context)
  {
    int w = _margin + 2;
    return _top ? new ImmInsets(w, 0, 0, 0) : new ImmInsets(0, 0, w, 0);
  }

  protected void paintBorder(PaintContext context, Graphics g, int x, int y, int width, int height)
  {
    Color old = g.getColor();
    int ly = _top ? y : y + height - 2;
    g.setColor(Color.gray);
    g.drawLine(x, ly, x + width - 1, ly);
    if (_style != 0)
    {
      g.setColor(Color.white);
      g.drawLine(x, ly + 1, x + width - 1, ly + 1);
    }
    g.setColor(old);
  }
}
