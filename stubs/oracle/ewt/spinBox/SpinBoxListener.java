// A stand-in for the desktop widget toolkit's SpinBoxListener, written from its callers here.
package oracle.ewt.spinBox;

import java.util.EventListener;

public interface SpinBoxListener extends EventListener
{
  void spinBoxValueChanged(SpinBoxEvent e);
}
