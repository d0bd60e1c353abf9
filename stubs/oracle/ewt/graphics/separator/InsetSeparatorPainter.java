// A stand-in for the desktop widget toolkit's InsetSeparatorPainter (an etched separator line), written from its callers here.
package oracle.ewt.graphics.separator;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import oracle.ewt.painter.AbstractPainter;
import oracle.ewt.painter.PaintContext;
import oracle.ewt.painter.Painter;

public class InsetSeparatorPainter extends AbstractPainter
{
  private static final InsetSeparatorPainter _INSTANCE = new InsetSeparatorPainter();

  private InsetSeparatorPainter()
  {
  }

  public static Painter getSeparatorPainter()
  {
    return _INSTANCE;
  }

  public Dimension getMinimumSize(PaintContext context)
  {
    return new Dimension(2, 2);
  }

  /** A horizontal line across a wide area, a vertical one down a tall one. */
  public void paint(PaintContext context, Graphics g, int x, int y, int width, int height)
  {
    Color old = g.getColor();
    boolean horizontal = width >= height;
    g.setColor(Color.gray);
    if (horizontal)
      g.drawLine(x, y, x + width - 1, y);
    else
      g.drawLine(x, y, x, y + height - 1);
    g.setColor(Color.white);
    if (horizontal)
      g.drawLine(x, y + 1, x + width - 1, y + 1);
    else
      g.drawLine(x + 1, y, x + 1, y + height - 1);
    g.setColor(old);
  }
}
