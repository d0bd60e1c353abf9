package oracle.sysman.oii.oiif.oiifm;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Window;

import javax.swing.SwingUtilities;

/**
 * Shows a cursor (a java.awt.Cursor type: WAIT_CURSOR while the installer works, DEFAULT_CURSOR
 * after) over the window of a component.
 */
public class OiifmCursorUtil
{
   public static void setCursor(int cursorType, Component c)
   {
      // The cursor goes on the component's window, so it shows over the whole window; a component
      // in no window gets it itself.
      Window w = c instanceof Window ? (Window) c : SwingUtilities.getWindowAncestor(c);
      Cursor cursor = Cursor.getPredefinedCursor(cursorType);
      if (w != null)
         w.setCursor(cursor);
      else if (c != null)
         c.setCursor(cursor);
   }
}
