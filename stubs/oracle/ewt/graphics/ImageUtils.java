// A stand-in for the desktop widget toolkit's ImageUtils (images from class resources, waiting for images to load), written from its callers here.
package oracle.ewt.graphics;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.net.URL;

public final class ImageUtils
{
  private static final Component _TRACKER = new Component()
  {
  };
  private static Image _notLoaded;

  private ImageUtils()
  {
  }

  /** The image in the resource next to the class, loaded; null when there is no such resource. */
  public static Image getImageResource(Class c, String name)
  {
    URL url = c.getResource(name);
    if (url == null)
      return null;
    Image img = Toolkit.getDefaultToolkit().createImage(url);
    loadImage(img);
    return img;
  }

  /** Waits until the image has loaded; false when it failed to. */
  public static boolean loadImage(Image image)
  {
    if (image == null)
      return false;
    MediaTracker t = new MediaTracker(_TRACKER);
    t.addImage(image, 0);
    try
    {
      t.waitForID(0);
    }
    catch (InterruptedException e)
    {
      Thread.currentThread().interrupt();
    }
    return !t.isErrorID(0);
  }

  /** A small image that stands where an image could not be loaded. */
  public static synchronized Image getNotLoadedImage()
  {
    if (_notLoaded == null)
    {
      BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
      Graphics g = img.getGraphics();
      g.setColor(Color.gray);
      g.drawRect(0, 0, 15, 15);
      g.setColor(Color.red);
      g.drawLine(3, 3, 12, 12);
      g.drawLine(12, 3, 3, 12);
      g.dispose();
      _notLoaded = img;
    }
    return _notLoaded;
  }
}
