// A stand-in for the desktop widget toolkit's SpinBoxEvent (a spin box's value changed), written from its callers here.
package oracle.ewt.spinBox;

import java.util.EventObject;

public class SpinBoxEvent extends EventObject
{
  public SpinBoxEvent(NumericSpinBox source)
  {
    super(source);
  }
}
