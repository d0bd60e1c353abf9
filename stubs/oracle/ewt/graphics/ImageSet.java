// A stand-in for the desktop widget toolkit's ImageSet (an image for each paint state), written from its callers here.
package oracle.ewt.graphics;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.ImageObserver;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public abstract class ImageSet
{
  protected ImageSet()
  {
  }

  /** The image for the paint state (PaintContext state bits), or null. */
  public abstract Image getImage(int state);

  public int getWidth(ImageObserver o)
  {
    Image i = getImage(0);
    return (i == null) ? 0 : i.getWidth(o);
  }

  public int getHeight(ImageObserver o)
  {
    Image i = getImage(0);
    return (i == null) ? 0 : i.getHeight(o);
  }

  public void paintImage(int state, Graphics g, int x, int y, ImageObserver observer)
  {
    Image i = getImage(state);
    if (i != null)
      g.drawImage(i, x, y, observer);
  }

  /** The image for the state as an icon, or null. */
  public Icon getIcon(int state, Component c)
  {
    Image i = getImage(state);
    return (i == null) ? null : new ImageIcon(i);
  }
}
