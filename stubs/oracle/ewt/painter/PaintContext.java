// A stand-in for the desktop widget toolkit's PaintContext (what a painter paints: the data, its state and font), written from its callers here.
package oracle.ewt.painter;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.image.ImageObserver;

public interface PaintContext
{
  /** The key of a component's label; a null key stands for the painted value itself. */
  Object LABEL_KEY = "label";

  /** Paint state bits. */
  int STATE_DISABLED = 1;
  int STATE_SELECTED = 2;
  int STATE_INACTIVE = 4;
  int STATE_FOCUSED = 8;
  int STATE_ARMED = 0x20;

  Object getPaintData(Object key);

  int getPaintState();

  Font getPaintFont();

  FontMetrics getFontMetrics(Font font);

  ImageObserver getImageObserver();

  float getInteriorAlignmentX();

  float getInteriorAlignmentY();
}
