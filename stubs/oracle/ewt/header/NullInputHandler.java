// A stand-in for the desktop widget toolkit's header NullInputHandler (the mouse does nothing on items), written from its callers here.
package oracle.ewt.header;

import java.awt.event.MouseEvent;

public class NullInputHandler implements HeaderItemInputHandler
{
  public NullInputHandler()
  {
  }

  public void mousePressed(MouseEvent e, Header header, int item)
  {
  }

  public void mouseReleased(MouseEvent e, Header header, int item)
  {
  }

  public void mouseClicked(MouseEvent e, Header header, int item)
  {
  }

  public void mouseEntered(MouseEvent e, Header header, int item)
  {
  }

  public void mouseExited(MouseEvent e, Header header, int item)
  {
  }

  public void mouseMoved(MouseEvent e, Header header, int item)
  {
  }

  public void mouseDragged(MouseEvent e, Header header, int item)
  {
  }
}
