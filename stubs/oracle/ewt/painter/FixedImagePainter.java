// A stand-in for the desktop widget toolkit's FixedImagePainter (always the same image), written from its callers here.
package oracle.ewt.painter;

import java.awt.Image;

public class FixedImagePainter extends ImagePainter
{
  public FixedImagePainter(Image image, int alignment)
  {
    super(image);
  }
}
