package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * The messages of the desktop console's gallery (facility "VtaGallery"): the base of the
 * translated VtaGalleryMsg_xx bundles, with their keys.
 */
public class VtaGalleryMsg extends ListResourceBundle
   implements VtaGalleryMsgID
{
   /**
    * Translated VtaGalleryMsg_xx bundles fall back to this array for the keys they lack.
    */
   public Object[][] getContents() { return contents; }

   static final Object[][] contents = {
      { "2000", "{0} is a reserved name." },
      { "3000", "Event Indicator" },
   };
}
