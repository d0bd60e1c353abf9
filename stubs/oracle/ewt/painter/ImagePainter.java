// A stand-in for the desktop widget toolkit's ImagePainter (an image, fixed or taken from the data), written from its callers here.
package oracle.ewt.painter;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.ImageObserver;

public class ImagePainter extends AbstractPainter
{
  private Image _image;
  private final int _alignment;

  /** Paints the given image. */
  public ImagePainter(Image image)
  {
    _image = image;
    _alignment = 0;
  }

  /**
   * Paints the image found under the data key (an Image value).
   * @param alignment 0: centered, else leading
   */
  public ImagePainter(Object dataKey, int alignment)
  {
    super(dataKey);
    _alignment = alignment;
  }

  /** The image painted for this context. */
  public Image getImageData(PaintContext context)
  {
    if (_image != null)
      return _image;
    Object data = getData(context);
    return (data instanceof Image) ? (Image)data : null;
  }

  public Dimension getMinimumSize(PaintContext context)
  {
    Image img = getImageData(context);
    if (img == null)
      return new Dimension(0, 0);
    ImageObserver o = context.getImageObserver();
    return new Dimension(Math.max(img.getWidth(o), 0), Math.max(img.getHeight(o), 0));
  }

  public void paint(PaintContext context, Graphics g, int x, int y, int width, int height)
  {
    Image img = getImageData(context);
    if (img == null)
      return;
    ImageObserver o = context.getImageObserver();
    int w = img.getWidth(o);
    int h = img.getHeight(o);
    int ix = (_alignment == 0) ? x + (width - w) / 2 : x;
    g.drawImage(img, ix, y + (height - h) / 2, o);
  }
}
