// A stand-in for the desktop widget toolkit's WindowUtils (placing windows, finding a component's frame), written from its callers here.
package oracle.ewt.util;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.Window;

public final class WindowUtils
{
  private WindowUtils()
  {
  }

  /** Centers the window on the screen. */
  public static void centerWindow(Window window)
  {
    centerWindow(window, null);
  }

  /** Centers the window over the component (on the screen when it is null or not showing). */
  public static void centerWindow(Window window, Component over)
  {
    Rectangle r;
    if (over != null && over.isShowing())
      r = new Rectangle(over.getLocationOnScreen(), over.getSize());
    else
      r = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
    Dimension d = window.getSize();
    if (d.width == 0 || d.height == 0)
    {
      window.pack();
      d = window.getSize();
    }
    window.setLocation(Math.max(r.x + (r.width - d.width) / 2, 0), Math.max(r.y + (r.height - d.height) / 2, 0));
  }

  /** The frame the component is in, or null. */
  public static Frame parentFrame(Component c)
  {
    for (Component p = c; p != null; p = (p instanceof Window) ? ((Window)p).getOwner() : p.getParent())
    {
      if (p instanceof Frame)
        return (Frame)p;
    }
    return null;
  }
}
