/*
 * Simplified Chinese gallery messages: 2000 reports a reserved {0} name, and 3000 gives the event
 * ticker title.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

public class VtaGalleryMsg_zh_CN extends ListResourceBundle implements VtaGalleryMsgID {
  public Object[][] getContents() {
    return contents;
  }

  static final Object[][] contents = {
    // Common
    { "2000", "{0} 是保留名。" },

    // Event Ticker
    { "3000", "事件指示器" }
  };
}
