package oracle.sysman.oii.oiif.oiifm;

import java.awt.Component;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.io.File;
import java.net.URL;

/**
 * Loads the installer's images: an image bundle is the GIF files of a prefix in the images
 * directory of the installer (images/PREFIXid.gif, e.g. Oiir6000.gif, on the class path), loaded
 * for the component that shows them.
 */
public class OiifmImage
{
   private final Component m_owner;
   private final String m_prefix;

   public OiifmImage(Component owner, String prefix)
   {
      m_owner = owner;
      m_prefix = prefix;
   }

   /** The image of the bundle with that id, or null when there is none. */
   public Image getImage(String id)
   {
      // For example, prefix Oiir and id 6000 give images/Oiir6000.gif, resolved relative to this
      // class's package.
      URL url = OiifmImage.class.getResource("images/" + m_prefix + id + ".gif");
      return url == null ? null : load(Toolkit.getDefaultToolkit().getImage(url), m_owner);
   }

   /**
    * The image file at the path, else the class path resource of that name (bClassPathFirst: the
    * resource first); null when neither is there.
    */
   public static Image getImageFromAbsolutePath(String path, boolean bClassPathFirst)
   {
      // The class loader takes names without a leading slash, so /a/b.gif is looked up as a/b.gif.
      URL res = OiifmImage.class.getClassLoader().getResource(path.startsWith("/") ? path.substring(1) : path);
      Image img = null;
      // With bClassPathFirst the resource wins; otherwise a file at the path wins and the resource
      // is the fallback.
      if (bClassPathFirst && res != null)
         img = Toolkit.getDefaultToolkit().getImage(res);
      else if (new File(path).isFile())
         img = Toolkit.getDefaultToolkit().getImage(path);
      else if (res != null)
         img = Toolkit.getDefaultToolkit().getImage(res);
      return img == null ? null : load(img, null);
   }

   /** Waits until the image is loaded; null when it cannot be. */
   private static Image load(Image img, Component owner)
   {
      // MediaTracker needs a component; a bare Canvas is used when there is no owner.
      MediaTracker t = new MediaTracker(owner != null ? owner : new java.awt.Canvas());
      t.addImage(img, 0);
      try
      {
         t.waitForID(0);
      }
      catch (InterruptedException e)
      {
         // The interrupt flag is set again for the caller; the image may then be returned before
         // it has fully loaded.
         Thread.currentThread().interrupt();
      }
      return t.isErrorID(0) ? null : img;
   }
}
