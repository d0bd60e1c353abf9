// A stand-in for the desktop widget toolkit's TruncatingTextPainter (text cut with an ellipsis where it does not fit), written from its callers here.
package oracle.ewt.painter;

import java.awt.FontMetrics;
import java.awt.Graphics;

public class TruncatingTextPainter extends TextPainter
{
  public TruncatingTextPainter()
  {
  }

  protected int paintText(PaintContext context, Graphics g, FontMetrics metrics, String text, int x,
                          int y, int availableWidth, float alignmentX, int mnemonicIndex)
  {
    if (metrics.stringWidth(text) > availableWidth)
    {
      String dots = "...";
      int n = text.length();
      while (n > 0 && metrics.stringWidth(text.substring(0, n) + dots) > availableWidth)
        n--;
      text = text.substring(0, n) + dots;
    }
    return super.paintText(context, g, metrics, text, x, y, availableWidth, alignmentX, mnemonicIndex);
  }
}
