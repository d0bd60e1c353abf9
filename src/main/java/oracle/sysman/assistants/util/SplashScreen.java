package oracle.sysman.assistants.util;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Window;

import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.util.WindowUtils;

/**
 * The window an assistant shows while it starts: its picture and logo, its title, what it does
 * and the copyright. It closes itself after a few seconds, or when the frame shows.
 */
public class SplashScreen extends Window
{
  private static final int SHOW_MILLIS = 3000;

  public SplashScreen(Frame owner, String image, String logo, String title, String message, String copyright)
  {
    super(owner);
    setLayout(new BorderLayout());
    Image picture = ImageUtils.getImageResource(SplashScreen.class, image);
    if (picture != null)
      add(new LWLabel(picture), BorderLayout.CENTER);
    LWLabel text = new LWLabel(title + " - " + message);
    add(text, BorderLayout.NORTH);
    add(new LWLabel(copyright), BorderLayout.SOUTH);
    pack();
    WindowUtils.centerWindow(this);
    // Without a display nothing is shown, and no closing thread starts.
    if (java.awt.GraphicsEnvironment.isHeadless())
      return;
    setVisible(true);
    Thread closer = new Thread("SplashScreen")
    {
      public void run()
      {
        try
        {
          Thread.sleep(SHOW_MILLIS);
        }
        catch (InterruptedException e)
        {
          // closing now
        }
        dispose();
      }
    };
    // A daemon thread, so it does not keep the JVM running.
    closer.setDaemon(true);
    closer.start();
  }
}
