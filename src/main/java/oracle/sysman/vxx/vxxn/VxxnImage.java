package oracle.sysman.vxx.vxxn;

import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.common.nls.ImageBundle;

/**
 * The images of one facility's bundle (e.g. "Vtoi"), loaded through the console's image loader:
 * the management server's name for ImageBundle.
 */
public class VxxnImage extends ImageBundle
{
  public VxxnImage(ImageLoader loader, String facility)
  {
    // ImageBundle does all the loading; this class only adds the name.
    super(loader, facility);
  }
}
