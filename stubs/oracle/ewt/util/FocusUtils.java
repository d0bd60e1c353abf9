// A stand-in for the desktop widget toolkit's FocusUtils (moves the focus on from a component), written from its callers here.
package oracle.ewt.util;

import java.awt.Component;
import java.awt.KeyboardFocusManager;

public final class FocusUtils
{
  private FocusUtils()
  {
  }

  /** Moves the focus to the next (or, backward, the previous) component after c. */
  public static void transferFocus(Component c, boolean forward)
  {
    KeyboardFocusManager m = KeyboardFocusManager.getCurrentKeyboardFocusManager();
    if (forward)
      m.focusNextComponent(c);
    else
      m.focusPreviousComponent(c);
  }
}
