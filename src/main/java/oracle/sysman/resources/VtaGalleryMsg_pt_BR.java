/*
 * Brazilian Portuguese gallery messages for key 2000, the reserved-name text with its {0} name
 * slot, and key 3000, the event ticker title.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

public class VtaGalleryMsg_pt_BR extends ListResourceBundle implements VtaGalleryMsgID {
  public Object[][] getContents() {
    return contents;
  }

  static final Object[][] contents = {
    // Common
    { "2000", "{0} é um nome reservado." },

    // Event Ticker
    { "3000", "Verificador de Evento" }
  };
}
