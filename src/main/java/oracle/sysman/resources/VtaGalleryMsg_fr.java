/*
 * French gallery messages, keyed like the other locales: 2000 holds the reserved-name text with a
 * {0} slot, and 3000 the event ticker title.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

public class VtaGalleryMsg_fr extends ListResourceBundle implements VtaGalleryMsgID {
  public Object[][] getContents() {
    return contents;
  }

  static final Object[][] contents = {
    // Common
    { "2000", "{0} est un nom réservé." },

    // Event Ticker
    { "3000", "Moniteur d'événements" }
  };
}
