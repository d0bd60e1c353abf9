// A stand-in for the desktop widget toolkit's ImageStrip (state images side by side in one image), written from its callers here.
package oracle.ewt.graphics;

import java.awt.Image;
import java.awt.image.CropImageFilter;
import java.awt.image.FilteredImageSource;

import javax.swing.GrayFilter;

import oracle.ewt.painter.PaintContext;

/** Frames: normal, then (when the strip has them) armed and disabled. */
public class ImageStrip extends ImageSet
{
  private final Image[] _frames;

  public ImageStrip(Image strip, int frameWidth)
  {
    if (strip == null || !ImageUtils.loadImage(strip) || frameWidth <= 0)
    {
      _frames = new Image[] { strip };
      return;
    }
    int w = strip.getWidth(null);
    int h = strip.getHeight(null);
    int n = Math.max(w / frameWidth, 1);
    _frames = new Image[n];
    for (int i = 0; i < n; i++)
      _frames[i] = java.awt.Toolkit.getDefaultToolkit().createImage(
        new FilteredImageSource(strip.getSource(), new CropImageFilter(i * frameWidth, 0, Math.min(frameWidth, w), h)));
  }

  public int getFrameCount()
  {
    return _frames.length;
  }

  public Image getImage(int state)
  {
    Image normal = _frames[0];
    if ((state & PaintContext.STATE_DISABLED) != 0)
    {
      if (_frames.length > 2)
        return _frames[2];
      return (normal == null) ? null : GrayFilter.createDisabledImage(normal);
    }
    if ((state & PaintContext.STATE_ARMED) != 0 && _frames.length > 1)
      return _frames[1];
    return normal;
  }
}
