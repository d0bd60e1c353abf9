// A stand-in for the desktop widget toolkit's HeaderKeyHandler (what keys do in a header), written from its callers here.
package oracle.ewt.header;

import java.awt.event.KeyEvent;

public interface HeaderKeyHandler
{
  void handleKeyEvent(Header header, KeyEvent e);
}
