/*
 * Spanish gallery messages: key 2000 is the reserved-name text with {0} for the name, and key 3000
 * is the event ticker title.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

public class VtaGalleryMsg_es extends ListResourceBundle implements VtaGalleryMsgID {
  public Object[][] getContents() {
    return contents;
  }

  static final Object[][] contents = {
    // Common
    { "2000", "{0} es un nombre reservado." },

    // Event Ticker
    { "3000", "Indicador de Eventos" }
  };
}
