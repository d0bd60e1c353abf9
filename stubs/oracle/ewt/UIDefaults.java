// A stand-in for the desktop widget toolkit's UIDefaults (colors and images by key, over Swing's defaults), written from its callers here.
package oracle.ewt;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.Icon;

public class UIDefaults extends javax.swing.UIDefaults
{
  UIDefaults()
  {
  }

  /** A value of these defaults, else of Swing's look and feel. */
  public Object get(Object key)
  {
    Object v = super.get(key);
    return (v != null) ? v : javax.swing.UIManager.get(key);
  }

  public Color getColor(Object key)
  {
    Object v = get(key);
    return (v instanceof Color) ? (Color)v : null;
  }

  /** An image under the key; an Icon there is drawn into an image. */
  public Image getImage(Object key)
  {
    Object v = get(key);
    if (v instanceof Image)
      return (Image)v;
    if (v instanceof Icon)
    {
      Icon icon = (Icon)v;
      BufferedImage img = new BufferedImage(Math.max(icon.getIconWidth(), 1), Math.max(icon.getIconHeight(), 1),
                                            BufferedImage.TYPE_INT_ARGB);
      Graphics g = img.getGraphics();
      icon.paintIcon(null, g, 0, 0);
      g.dispose();
      return img;
    }
    return null;
  }
}
