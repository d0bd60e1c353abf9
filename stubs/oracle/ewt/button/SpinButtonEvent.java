// A stand-in for the desktop widget toolkit's SpinButtonEvent (a spin button stepped up or down), written from its callers here.
package oracle.ewt.button;

import java.util.EventObject;

public class SpinButtonEvent extends EventObject
{
  private final boolean _up;

  public SpinButtonEvent(Object source, boolean up)
  {
    super(source);
    _up = up;
  }

  public boolean isUp()
  {
    return _up;
  }
}
