// A stand-in for the desktop widget toolkit's StandardHeaderKeyHandler (arrow keys move the focus item; space selects it), written from its callers here.
package oracle.ewt.header;

import java.awt.event.KeyEvent;

public class StandardHeaderKeyHandler implements HeaderKeyHandler
{
  private static final StandardHeaderKeyHandler _INSTANCE = new StandardHeaderKeyHandler();

  protected StandardHeaderKeyHandler()
  {
  }

  public static HeaderKeyHandler getHeaderKeyHandler()
  {
    return _INSTANCE;
  }

  public void handleKeyEvent(Header header, KeyEvent e)
  {
    if (e.getID() != KeyEvent.KEY_PRESSED || e.isConsumed())
      return;
    int item = header.getFocusItem();
    int next = item;
    switch (e.getKeyCode())
    {
      case KeyEvent.VK_LEFT:
      case KeyEvent.VK_UP:
        next = header.getPreviousVisibleItem(item);
        break;
      case KeyEvent.VK_RIGHT:
      case KeyEvent.VK_DOWN:
        next = header.getNextVisibleItem(item);
        break;
      case KeyEvent.VK_SPACE:
        if (item >= 0)
          header.selectItem(item);
        e.consume();
        return;
      default:
        return;
    }
    if (next >= 0)
      header.setFocusItem(next);
    e.consume();
  }
}
