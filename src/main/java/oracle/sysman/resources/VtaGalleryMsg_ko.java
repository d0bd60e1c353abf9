/*
 * Korean gallery messages: key 2000 states that a {0} name is reserved, and key 3000 titles the
 * event ticker.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

public class VtaGalleryMsg_ko extends ListResourceBundle implements VtaGalleryMsgID {
  public Object[][] getContents() {
    return contents;
  }

  static final Object[][] contents = {
    // Common
    { "2000", "{0}은(는) 예약된 이름입니다." },

    // Event Ticker
    { "3000", "이벤트 눈금" }
  };
}
