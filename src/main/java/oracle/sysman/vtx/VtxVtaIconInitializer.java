/*
 * Loads images and registers them as tree-node icons, optionally queuing each with a shared static
 * MediaTracker so a caller can wait for them all. setMediaTracker must come before the loaders for
 * the tracker to see their images. Without a tracker, images are only requested from the Toolkit
 * or bundle. staticLoadTreeIcons sets VTATreeNode's default icon and a fixed mapping from type
 * numbers to Vta bundle keys, then appends the Vtoz bundle icons. The two staticLoadImage
 * overloads each load one image from a string or URL base plus a relative path.
 */
package oracle.sysman.vtx;

import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.net.MalformedURLException;
import java.net.URL;

import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.vtaDbApp.VTATreeNode;

public class 
VtxVtaIconInitializer
{
  /**
   * The tracker is static and shared by all callers. Replacing it affects only later loads; images
   * already added stay with the old tracker.
   */
  public static
  void
  setMediaTracker(MediaTracker tracker)
  {
    _tracker = tracker ;
  }

  public static
  MediaTracker
  getMediaTracker()
  {
    return _tracker ;
  }

  public static
  Image
  staticLoadImage(String base,
                  String imageURLPath)
  {
    Image       img  = null ;
    // This is plain string concatenation, so the base needs its own trailing separator: "/img" +
    // "a.gif" gives "/imga.gif".
    String      full = base + imageURLPath ;

    // Toolkit.getImage(String) takes the string as a file name and returns without waiting for the
    // image to load.
    img = Toolkit.getDefaultToolkit().getImage(full) ;
    // MediaTracker.LOADING is used as the tracker ID. Every image queued by this class therefore
    // shares one ID, and a caller can wait on all of them together.
    if (_tracker != null)
      _tracker.addImage(img, MediaTracker.LOADING) ;    

    return(img) ;
  }

  public static
  Image
  staticLoadImage(URL base,
                  String imageURLPath)
  {
    Image img = null ;
    URL    url = null ;

    try 
    {
      // Relative URL resolution applies, so the path replaces the last segment of base unless base
      // ends with '/'.
      url = new URL(base, imageURLPath) ;
      img = Toolkit.getDefaultToolkit().getImage(url) ;
      if (_tracker != null)
        _tracker.addImage(img, MediaTracker.LOADING) ;
    }
    catch (MalformedURLException e)
    {
      // A malformed path returns null and queues nothing, so callers must check the result.
      ;
    }

    return(img) ;
  }

  public static
  void
  staticLoadTreeIcons(ImageLoader imageLoader)
  {
    // Both bundles load through the supplied ImageLoader; each key is looked up as its line runs.
    ImageBundle vtaImageBundle   = new ImageBundle(imageLoader, "Vta") ;
    ImageBundle vtazImageBundle  = new ImageBundle(imageLoader, "Vtoz") ;

    // Each icon is registered with the tracker, then assigned to its node type number.
              Image         img = null ;
         img = vtaImageBundle.getImage("1500")  ;
               if (_tracker != null) _tracker.addImage(img, MediaTracker.LOADING) ;
    VTATreeNode.setDefaultIcon(img) ;
         img = vtaImageBundle.getImage("2105")  ;
               if (_tracker != null) _tracker.addImage(img, MediaTracker.LOADING) ;
    VTATreeNode.setTypeIcon(0, img) ;
         img = vtaImageBundle.getImage("2106")  ;
               if (_tracker != null) _tracker.addImage(img, MediaTracker.LOADING) ;
    VTATreeNode.setTypeIcon(1, img) ;
         img = vtaImageBundle.getImage("2200")  ;
               if (_tracker != null) _tracker.addImage(img, MediaTracker.LOADING) ;
    VTATreeNode.setTypeIcon(2,      img) ;
         img = vtaImageBundle.getImage("2108")  ;
               if (_tracker != null) _tracker.addImage(img, MediaTracker.LOADING) ;
    VTATreeNode.setTypeIcon(3,      img) ;
         img = vtaImageBundle.getImage("2112")  ;
               if (_tracker != null) _tracker.addImage(img, MediaTracker.LOADING) ;
    VTATreeNode.setTypeIcon(4,   img) ;
         img = vtaImageBundle.getImage("2109")  ;
               if (_tracker != null) _tracker.addImage(img, MediaTracker.LOADING) ;
    VTATreeNode.setTypeIcon(5,       img) ;
         img = vtaImageBundle.getImage("2110")  ;
               if (_tracker != null) _tracker.addImage(img, MediaTracker.LOADING) ;
    VTATreeNode.setTypeIcon(6,          img) ;
         img = vtaImageBundle.getImage("2111")  ;
               if (_tracker != null) _tracker.addImage(img, MediaTracker.LOADING) ;
    VTATreeNode.setTypeIcon(7, img) ;
         img = vtaImageBundle.getImage("2157")  ;
               if (_tracker != null) _tracker.addImage(img, MediaTracker.LOADING) ;
    VTATreeNode.setTypeIcon(8, img) ;
         img = vtaImageBundle.getImage("2151")  ;
               if (_tracker != null) _tracker.addImage(img, MediaTracker.LOADING) ;
    VTATreeNode.setTypeIcon(9,           img) ;
         img = vtaImageBundle.getImage("2201")  ;
               if (_tracker != null) _tracker.addImage(img, MediaTracker.LOADING) ;
    VTATreeNode.setTypeIcon(10,          img) ;
         img = vtaImageBundle.getImage("2104")  ;
               if (_tracker != null) _tracker.addImage(img, MediaTracker.LOADING) ;
    VTATreeNode.setTypeIcon(11, img) ;
         img = vtaImageBundle.getImage("2103")  ;
               if (_tracker != null) _tracker.addImage(img, MediaTracker.LOADING) ;
    VTATreeNode.setTypeIcon(12,    img) ;
         img = vtaImageBundle.getImage("2101")  ;
               if (_tracker != null) _tracker.addImage(img, MediaTracker.LOADING) ;
    VTATreeNode.setTypeIcon(13, img) ;
         img = vtaImageBundle.getImage("2202")  ;
               if (_tracker != null) _tracker.addImage(img, MediaTracker.LOADING) ;
    VTATreeNode.setTypeIcon(14,          img) ;
         img = vtaImageBundle.getImage("2113")  ;
               if (_tracker != null) _tracker.addImage(img, MediaTracker.LOADING) ;
    VTATreeNode.setTypeIcon(15, img) ;
         img = vtaImageBundle.getImage("2150")  ;
               if (_tracker != null) _tracker.addImage(img, MediaTracker.LOADING) ;
    VTATreeNode.setTypeIcon(16,   img) ;
         img = vtaImageBundle.getImage("2102")  ;
               if (_tracker != null) _tracker.addImage(img, MediaTracker.LOADING) ;
    VTATreeNode.setTypeIcon(17, img) ;
         img = vtaImageBundle.getImage("2100")  ;
               if (_tracker != null) _tracker.addImage(img, MediaTracker.LOADING) ;
    // The type numbers are not contiguous: 18 gets no icon here, and the list jumps to 19, 32, 33,
    // 167 and 168.
    VTATreeNode.setTypeIcon(19,    img) ;
         img = vtaImageBundle.getImage("2122")  ;
               if (_tracker != null) _tracker.addImage(img, MediaTracker.LOADING) ;
    VTATreeNode.setTypeIcon(32,    img) ;
         img = vtaImageBundle.getImage("2123")  ;
               if (_tracker != null) _tracker.addImage(img, MediaTracker.LOADING) ;
    VTATreeNode.setTypeIcon(33,    img) ;
         img = vtaImageBundle.getImage("1501")  ;
               if (_tracker != null) _tracker.addImage(img, MediaTracker.LOADING) ;
    VTATreeNode.setTypeIcon(167,    img) ;
         img = vtaImageBundle.getImage("2000") ;
               if (_tracker != null) _tracker.addImage(img, MediaTracker.LOADING) ;
    VTATreeNode.setTypeIcon(168,    img) ;

    // Icons from the Vtoz bundle take consecutive type numbers starting at 169.
    Image[] moreIcons = moreTypeIcons(vtazImageBundle) ;
    if (moreIcons != null)
    for (int i = 0; i < moreIcons.length; i++)
    {
      if (_tracker != null) _tracker.addImage(moreIcons[i], MediaTracker.LOADING) ;
      // Index i maps to type 169 + i, so ret[0] (key 1000) becomes type 169 and ret[9] (key 1009)
      // type 178. Adding entries to moreTypeIcons extends the range upward.
      VTATreeNode.setTypeIcon(169 + i, moreIcons[i]) ;
      }
      }

  /**
   * Returns the Vtoz icons in key order 1000 to 1009. Their array order is what fixes their type
   * numbers in staticLoadTreeIcons.
   */
  private static
  Image[]
  moreTypeIcons(ImageBundle vtazImageBundle)
  {
    Image[] ret = new Image[10] ;
    ret[0] = vtazImageBundle.getImage("1000") ;
    ret[1] = vtazImageBundle.getImage("1001") ;
    ret[2] = vtazImageBundle.getImage("1002") ;
    ret[3] = vtazImageBundle.getImage("1003") ;
    ret[4] = vtazImageBundle.getImage("1004") ;
    ret[5] = vtazImageBundle.getImage("1005") ;
    ret[6] = vtazImageBundle.getImage("1006") ;
    ret[7] = vtazImageBundle.getImage("1007") ;
    ret[8] = vtazImageBundle.getImage("1008") ;
    ret[9] = vtazImageBundle.getImage("1009") ;

    return ret ;
  }

  /**
   * Shared by every static loader; while it is null, images are loaded without tracking.
   */
  private static
  MediaTracker _tracker = null ;
}
