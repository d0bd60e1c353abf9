// A stand-in for the desktop widget toolkit's BufferedApplet (an applet with help), written from its callers here.
package oracle.ewt.lwAWT;

import java.applet.Applet;

import oracle.ewt.UIDefaults;
import oracle.ewt.UIManager;
import oracle.ewt.help.HelpProvider;

public class BufferedApplet extends Applet
{
  private final WindowHelp _help = new WindowHelp();

  public BufferedApplet()
  {
    WindowHelp.install();
  }

  WindowHelp getWindowHelp()
  {
    return _help;
  }

  public void setHelpProvider(HelpProvider provider)
  {
    _help.provider = provider;
  }

  public HelpProvider getHelpProvider()
  {
    return _help.provider;
  }

  public UIDefaults getUIDefaults()
  {
    return UIManager.getDefaults();
  }
}
