// A stand-in for the charting library's GIFEncoder, written from its callers here.
package oracle.charts.codec;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.ImageIO;

/**
 * Writes an image to a stream as a GIF.
 */
public class GIFEncoder
{
  public GIFEncoder(OutputStream out)
  {
    _out = out;
  }

  public void encode(BufferedImage image) throws IOException
  {
    if (!ImageIO.write(image, "gif", _out))
      throw new IOException("No GIF writer for the image");
    _out.flush();
  }

  private final OutputStream _out;
}
