// A stand-in for the desktop widget toolkit's BufferedDialog (a dialog with help), written from its callers here.
package oracle.ewt.lwAWT;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Window;

import oracle.ewt.UIDefaults;
import oracle.ewt.UIManager;
import oracle.ewt.help.HelpProvider;
import oracle.ewt.painter.BorderPainter;
import oracle.ewt.painter.ComponentPaintContext;
import oracle.ewt.util.ImmInsets;

public class BufferedDialog extends Dialog
{
  private final WindowHelp _help = new WindowHelp();

  public BufferedDialog()
  {
    this((Window)null, "", false);
  }

  public BufferedDialog(Frame parent)
  {
    this(parent, "", false);
  }

  public BufferedDialog(Frame parent, boolean modal)
  {
    this(parent, "", modal);
  }

  public BufferedDialog(Frame parent, String title)
  {
    this(parent, title, false);
  }

  public BufferedDialog(Frame parent, String title, boolean modal)
  {
    this((Window)parent, title, modal);
  }

  public BufferedDialog(Window parent, String title, boolean modal)
  {
    super(parent, title, modal ? Dialog.DEFAULT_MODALITY_TYPE : Dialog.ModalityType.MODELESS);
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

  /** The border inside the window's frame (none here); its insets keep the contents off the frame. */
  public BorderPainter getBorderPainter()
  {
    return null;
  }

  public Insets getInsets()
  {
    Insets in = super.getInsets();
    BorderPainter p = getBorderPainter();
    if (p == null)
      return in;
    ImmInsets b = p.getInsets(new ComponentPaintContext(this));
    return new Insets(in.top + b.top, in.left + b.left, in.bottom + b.bottom, in.right + b.right);
  }

  /** Shows the help topic of the focused component, else of this dialog. */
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
