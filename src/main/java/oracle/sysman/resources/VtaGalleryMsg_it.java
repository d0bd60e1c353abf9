/*
 * Italian gallery messages: 2000 is the reserved-name text whose {0} receives the name, and 3000
 * names the event ticker.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

public class VtaGalleryMsg_it extends ListResourceBundle implements VtaGalleryMsgID {
  public Object[][] getContents() {
    return contents;
  }

  static final Object[][] contents = {
    // Common
    { "2000", "{0} è un nome riservato." },

    // Event Ticker
    { "3000", "Ticker di evento" }
  };
}
