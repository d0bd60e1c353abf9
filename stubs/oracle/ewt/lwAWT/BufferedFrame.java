// A stand-in for the desktop widget toolkit's BufferedFrame (a top-level frame with help), written from its callers here.
package oracle.ewt.lwAWT;

import java.awt.Frame;

import oracle.ewt.UIDefaults;
import oracle.ewt.UIManager;
import oracle.ewt.help.HelpProvider;

public class BufferedFrame extends Frame
{
  private final WindowHelp _help = new WindowHelp();

  public BufferedFrame()
  {
    this("");
  }

  public BufferedFrame(String title)
  {
    super(title);
    WindowHelp.install();
    setBackground(UIManager.getColor(oracle.ewt.LookAndFeel.DIALOG));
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

  public void setHelpBook(String book)
  {
    _help.book = book;
  }

  public String getHelpBook()
  {
    return _help.book;
  }

  public void setHelpTopic(String topic)
  {
    _help.topic = topic;
  }

  public String getHelpTopic()
  {
    return _help.topic;
  }

  /** Shows the help topic of the focused component, else of this frame. */
  public boolean showHelp()
  {
    java.awt.Component f = getFocusOwner();
    return WindowHelp.showHelp((f != null) ? f : this);
  }

  public UIDefaults getUIDefaults()
  {
    return UIManager.getDefaults();
  }
}
