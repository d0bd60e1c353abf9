// A stand-in for the desktop widget toolkit's Painter (paints one value of a component or a cell), written from its callers here.
package oracle.ewt.painter;

import java.awt.Dimension;
import java.awt.Graphics;

public interface Painter
{
  Dimension getPreferredSize(PaintContext context);

  Dimension getMinimumSize(PaintContext context);

  Dimension getSize(PaintContext context, int maxWidth, int maxHeight);

  void paint(PaintContext context, Graphics g, int x, int y, int width, int height);

  /** Which state changes call for a repaint (0: none). */
  int getRepaintFlags(PaintContext context);

  /** Which state changes call for a new layout (0: none). */
  int getInvalidateFlags(PaintContext context);

  boolean isTransparent(PaintContext context);
}
