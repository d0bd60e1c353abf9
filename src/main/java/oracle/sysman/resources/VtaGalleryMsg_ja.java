/*
 * Japanese gallery messages under the same keys: 2000 has a {0} name slot for reserved names, and
 * 3000 is the event ticker title.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

public class VtaGalleryMsg_ja extends ListResourceBundle implements VtaGalleryMsgID {
  public Object[][] getContents() {
    return contents;
  }

  static final Object[][] contents = {
    // Common
    { "2000", "{0}は、予約されている名前です。" },

    // Event Ticker
    { "3000", "イベント・ティッカ" }
  };
}
