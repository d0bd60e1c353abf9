// A stand-in for the desktop widget toolkit's HeaderResizeListener, written from its callers here.
package oracle.ewt.header;

import java.util.EventListener;

public interface HeaderResizeListener extends EventListener
{
  void itemResizing(HeaderEvent e);

  void itemResized(HeaderEvent e);
}
