// A stand-in for the desktop widget toolkit's TextPainter (the value as one line of text), written from its callers here.
package oracle.ewt.painter;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

public class TextPainter extends AbstractPainter
{
  private static final int _PAD = 2;

  public TextPainter()
  {
  }

  public TextPainter(Object dataKey)
  {
    super(dataKey);
  }

  /** The text shown for the context's data. */
  protected String getStringData(PaintContext context)
  {
    Object data = getData(context);
    return (data == null) ? null : data.toString();
  }

  public Dimension getMinimumSize(PaintContext context)
  {
    FontMetrics fm = context.getFontMetrics(context.getPaintFont());
    String s = getStringData(context);
    int w = (s == null) ? 0 : fm.stringWidth(s);
    return new Dimension(w + 2 * _PAD, fm.getHeight() + 2);
  }

  public void paint(PaintContext context, Graphics g, int x, int y, int width, int height)
  {
    String s = getStringData(context);
    if (s == null || s.length() == 0)
      return;
    Font font = context.getPaintFont();
    g.setFont(font);
    FontMetrics fm = context.getFontMetrics(font);
    int ty = y + (height - fm.getHeight()) / 2 + fm.getAscent();
    paintText(context, g, fm, s, x + _PAD, ty, width - 2 * _PAD, context.getInteriorAlignmentX(), -1);
  }

  /**
   * Draws the text on its baseline y within the available width, placed by alignmentX, with the
   * character at mnemonicIndex underlined; returns the width drawn.
   */
  protected int paintText(PaintContext context, Graphics g, FontMetrics metrics, String text, int x,
                          int y, int availableWidth, float alignmentX, int mnemonicIndex)
  {
    int w = metrics.stringWidth(text);
    int tx = x + Math.max(0, (int)((availableWidth - w) * alignmentX));
    java.awt.Shape clip = g.getClip();
    g.clipRect(x, y - metrics.getAscent(), Math.max(availableWidth, 0), metrics.getHeight());
    g.drawString(text, tx, y);
    if (mnemonicIndex >= 0 && mnemonicIndex < text.length())
    {
      int ux = tx + metrics.stringWidth(text.substring(0, mnemonicIndex));
      int uw = metrics.charWidth(text.charAt(mnemonicIndex));
      g.drawLine(ux, y + 1, ux + uw - 1, y + 1);
    }
    g.setClip(clip);
    return Math.min(w, availableWidth);
  }
}
