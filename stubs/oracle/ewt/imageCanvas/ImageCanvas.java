// A stand-in for the desktop widget toolkit's ImageCanvas (shows an image), written from its callers here.
package oracle.ewt.imageCanvas;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;

import oracle.ewt.lwAWT.LWComponent;

public class ImageCanvas extends LWComponent
{
  /** Scaling modes. */
  public static final int SCALE_NONE = 0;
  public static final int SCALE_TO_FIT = 1;
  public static final int SCALE_KEEP_ASPECT = 2;

  private Image _image;
  private int _scaling = SCALE_NONE;

  public ImageCanvas()
  {
    this(null);
  }

  public ImageCanvas(Image image)
  {
    _image = image;
  }

  public Image getImage()
  {
    return _image;
  }

  public void setImage(Image image)
  {
    _image = image;
    revalidate();
    repaint();
  }

  public void setScalingMode(int mode)
  {
    _scaling = mode;
    repaint();
  }

  public Dimension getPreferredSize()
  {
    if (isPreferredSizeSet())
      return super.getPreferredSize();
    Insets in = getInsets();
    int w = (_image == null) ? 0 : Math.max(_image.getWidth(this), 0);
    int h = (_image == null) ? 0 : Math.max(_image.getHeight(this), 0);
    return new Dimension(w + in.left + in.right, h + in.top + in.bottom);
  }

  protected void paintComponent(Graphics g)
  {
    super.paintComponent(g);
    if (_image == null)
      return;
    Insets in = getInsets();
    int aw = getWidth() - in.left - in.right;
    int ah = getHeight() - in.top - in.bottom;
    int w = _image.getWidth(this);
    int h = _image.getHeight(this);
    if (w <= 0 || h <= 0)
      return;
    if (_scaling == SCALE_TO_FIT)
      g.drawImage(_image, in.left, in.top, aw, ah, this);
    else if (_scaling == SCALE_KEEP_ASPECT)
    {
      double s = Math.min((double)aw / w, (double)ah / h);
      int sw = (int)(w * s);
      int sh = (int)(h * s);
      g.drawImage(_image, in.left + (aw - sw) / 2, in.top + (ah - sh) / 2, sw, sh, this);
    }
    else
      g.drawImage(_image, in.left + Math.max((aw - w) / 2, 0), in.top, this);
  }
}
