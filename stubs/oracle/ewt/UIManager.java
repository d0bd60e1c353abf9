// A stand-in for the desktop widget toolkit's UIManager (the current look and feel and its defaults), written from its callers here.
package oracle.ewt;

import java.awt.Color;

import oracle.ewt.painter.Painter;
import oracle.ewt.painter.GroupBoxPainter;

public final class UIManager
{
  private static LookAndFeel _lookAndFeel;

  private UIManager()
  {
  }

  public static synchronized LookAndFeel getLookAndFeel()
  {
    if (_lookAndFeel == null)
      _lookAndFeel = new LookAndFeel();
    return _lookAndFeel;
  }

  public static UIDefaults getDefaults()
  {
    return getLookAndFeel().getDefaults();
  }

  public static Color getColor(Object key)
  {
    return getDefaults().getColor(key);
  }

  /** A border painter that frames a group of components under a title. */
  public static Painter createGroupBoxPainter(String title)
  {
    return new GroupBoxPainter(title);
  }
}
