// A stand-in for the desktop widget toolkit's LinePainter (a line across the middle), written from its callers here.
package oracle.ewt.painter;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

public class LinePainter extends AbstractPainter
{
  private final boolean _horizontal;
  private final boolean _etched;

  /**
   * @param horizontal a horizontal line (else vertical)
   * @param etched     an etched two-tone line (else one line in the foreground color)
   */
  public LinePainter(boolean horizontal, boolean etched)
  {
    _horizontal = horizontal;
    _etched = etched;
  }

  public Dimension getMinimumSize(PaintContext context)
  {
    return _horizontal ? new Dimension(0, 2) : new Dimension(2, 0);
  }

  public void paint(PaintContext context, Graphics g, int x, int y, int width, int height)
  {
    Color old = g.getColor();
    if (_etched)
      g.setColor(Color.gray);
    if (_horizontal)
    {
      int ly = y + (height - 2) / 2;
      g.drawLine(x, ly, x + width - 1, ly);
      if (_etched)
      {
        g.setColor(Color.white);
        g.drawLine(x, ly + 1, x + width - 1, ly + 1);
      }
    }
    else
    {
      int lx = x + (width - 2) / 2;
      g.drawLine(lx, y, lx, y + height - 1);
      if (_etched)
      {
        g.setColor(Color.white);
        g.drawLine(lx + 1, y, lx + 1, y + height - 1);
      }
    }
    g.setColor(old);
  }
}
