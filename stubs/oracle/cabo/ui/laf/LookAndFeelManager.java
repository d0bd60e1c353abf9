// A stand-in for the web page framework's LookAndFeelManager, written from its callers here.
package oracle.cabo.ui.laf;

import oracle.cabo.share.xml.ParserManager;
import oracle.cabo.ui.UIExtension;

/**
 * Holds the look and feel pages render with; extensions add their renderers to it and their
 * element types to the page-file parser.
 */
public class LookAndFeelManager
{
  public static LookAndFeelManager getDefaultLookAndFeelManager()
  {
    return _DEFAULT;
  }

  public LookAndFeel getLookAndFeel()
  {
    return _lookAndFeel;
  }

  public void registerUIExtension(UIExtension extension)
  {
    extension.registerSelf(_lookAndFeel);
    extension.registerSelf(ParserManager.getDefaultParserManager());
  }

  private final LookAndFeel _lookAndFeel = new LookAndFeel();
  private static final LookAndFeelManager _DEFAULT = new LookAndFeelManager();
}
