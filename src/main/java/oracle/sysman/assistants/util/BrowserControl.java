package oracle.sysman.assistants.util;

import java.awt.Desktop;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.net.URI;

import oracle.ops.mgmt.trace.Trace;
import oracle.ewt.lwAWT.lwText.LWTextArea;
import oracle.ewt.lwAWT.BufferedDialog;

/**
 * Shows a web page in the desktop's browser, or its address in a dialog where no browser can be
 * started.
 */
public class BrowserControl
{
  /**
   * @return whether a browser was started on the address
   */
  public static boolean displayURL(String url)
  {
    try
    {
      // There is no browser when the display is headless or Desktop cannot BROWSE. The caller gets
      // false and can use displayDialog instead.
      if (GraphicsEnvironment.isHeadless() || !Desktop.isDesktopSupported()
          || !Desktop.getDesktop().isSupported(Desktop.Action.BROWSE))
        return false;
      // A malformed address or a failed launch is traced and also gives false.
      Desktop.getDesktop().browse(new URI(url));
      return true;
    }
    catch (Exception e)
    {
      Trace.out(e);
      return false;
    }
  }

  /**
   * A dialog that holds the address for the user to copy.
   */
  public void displayDialog(String url)
  {
    // With no display, the address goes to standard output.
    if (GraphicsEnvironment.isHeadless())
    {
      System.out.println(url);
      return;
    }
    BufferedDialog dlg = new BufferedDialog(new Frame(), url, true);
    // The address is shown in a 3 by 60 text area, so the user can select and copy it.
    LWTextArea text = new LWTextArea(url, 3, 60);
    dlg.add(text);
    dlg.pack();
    dlg.setVisible(true);
  }
}
