package oracle.sysman.vto.vtoi;

import java.awt.Color;
import java.awt.Graphics;

import oracle.ewt.painter.PaintContext;
import oracle.ewt.painter.TextPainter;

/**
 * Cell painter that fills a coloured bar whose hue comes from the paint data.
 */
class ColoredSquarePainter extends TextPainter
{
  public ColoredSquarePainter()
  {
  }

  public void paint(PaintContext paintContext, Graphics g, int x, int y, int totalWidth, int totalHeight)
  {
    // The paint data holds the hue (as a Float) of the square to fill.
    Object paintData;
    paintData = paintContext.getPaintData(null);
    // Without paint data nothing is drawn, leaving the cell empty.
    if (paintData == null)
    {
      return;
    }
    float hue = ((Float)paintData).floatValue();
    // Fixed saturation and brightness keep every hue equally muted; only the hue varies between
    // cells.
    Color color = new Color(Color.HSBtoRGB(hue, 0.6f, 0.9f));
    g.setColor(color);
    // Leaves one pixel on the left and two on the right, so adjacent cells stay visibly separated.
    g.fillRect(x+1, y, totalWidth-3, totalHeight);
  }
}
