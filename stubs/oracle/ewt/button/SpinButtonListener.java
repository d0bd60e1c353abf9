// A stand-in for the desktop widget toolkit's SpinButtonListener, written from its callers here.
package oracle.ewt.button;

import java.util.EventListener;

public interface SpinButtonListener extends EventListener
{
  void spinButtonSpinning(SpinButtonEvent e);
}
