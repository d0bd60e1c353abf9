// A stand-in for the desktop widget toolkit's grid TwoImagePainter (one image for a true value, another for false), written from its callers here.
package oracle.ewt.grid;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.ImageObserver;

import oracle.ewt.painter.AbstractPainter;
import oracle.ewt.painter.PaintContext;

public class TwoImagePainter extends AbstractPainter
{
  private final Image _true;
  private final Image _false;

  public TwoImagePainter(Image trueImage, Image falseImage)
  {
    _true = trueImage;
    _false = falseImage;
  }

  public Dimension getMinimumSize(PaintContext context)
  {
    ImageObserver o = context.getImageObserver();
    int w = 0;
    int h = 0;
    Image[] both = { _true, _false };
    for (int i = 0; i < both.length; i++)
    {
      if (both[i] != null)
      {
        w = Math.max(w, both[i].getWidth(o));
        h = Math.max(h, both[i].getHeight(o));
      }
    }
    return new Dimension(w, h);
  }

  public void paint(PaintContext context, Graphics g, int x, int y, int width, int height)
  {
    Object data = getData(context);
    if (data == null)
      return;
    Image img = ToggleIconPainter.isTrue(data) ? _true : _false;
    if (img != null)
      g.drawImage(img, x, y, context.getImageObserver());
  }
}
