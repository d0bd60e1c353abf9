// A stand-in for the desktop widget toolkit's SynthesizingImageSet (the other states' images made from one image), written from its callers here.
package oracle.ewt.graphics;

import java.awt.Image;

import javax.swing.GrayFilter;

import oracle.ewt.painter.PaintContext;

public class SynthesizingImageSet extends ImageSet
{
  private final Image _image;
  private Image _disabled;

  /** The image; the states other than disabled show it as it is. */
  public SynthesizingImageSet(Image image, int unused)
  {
    _image = image;
  }

  public Image getImage(int state)
  {
    if (_image == null || (state & PaintContext.STATE_DISABLED) == 0)
      return _image;
    if (_disabled == null)
      _disabled = GrayFilter.createDisabledImage(_image);
    return _disabled;
  }
}
