// A stand-in for the desktop widget toolkit's windows' shared keys: F1 shows help, Enter pushes the default button.
package oracle.ewt.lwAWT;

import java.awt.Component;
import java.awt.Container;
import java.awt.KeyEventDispatcher;
import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.awt.event.KeyEvent;

import javax.swing.text.JTextComponent;

import oracle.ewt.button.PushButton;

import oracle.ewt.help.HelpProvider;

final class WindowHelp implements KeyEventDispatcher
{
  private static boolean _installed;

  HelpProvider provider;
  String book;
  String topic;

  static synchronized void install()
  {
    if (!_installed)
    {
      KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventDispatcher(new WindowHelp());
      _installed = true;
    }
  }

  private static WindowHelp _of(Component c)
  {
    if (c instanceof BufferedFrame)
      return ((BufferedFrame)c).getWindowHelp();
    if (c instanceof BufferedDialog)
      return ((BufferedDialog)c).getWindowHelp();
    if (c instanceof BufferedApplet)
      return ((BufferedApplet)c).getWindowHelp();
    return null;
  }

  /** Shows the help topic of c: the nearest topic, book and provider along its parents and owners. */
  static boolean showHelp(Component c)
  {
    String topic = null;
    String book = null;
    HelpProvider provider = null;
    for (Component p = c; p != null; p = (p instanceof Window) ? ((Window)p).getOwner() : p.getParent())
    {
      if (topic == null && p instanceof LWComponent)
        topic = ((LWComponent)p).getHelpTopic();
      if (book == null && topic != null && p instanceof LWComponent)
        book = ((LWComponent)p).getHelpBook();
      WindowHelp h = _of(p);
      if (h != null)
      {
        if (topic == null)
          topic = h.topic;
        if (book == null)
          book = h.book;
        if (provider == null)
          provider = h.provider;
      }
    }
    return provider != null && topic != null && provider.showTopic(book, topic);
  }

  public boolean dispatchKeyEvent(KeyEvent e)
  {
    if (e.getID() != KeyEvent.KEY_PRESSED || e.isConsumed())
      return false;
    Component focus = e.getComponent();
    if (e.getKeyCode() == KeyEvent.VK_F1)
    {
      if (showHelp(focus))
      {
        e.consume();
        return true;
      }
    }
    else if (e.getKeyCode() == KeyEvent.VK_ENTER && e.getModifiersEx() == 0 && focus != null
             && !(focus instanceof JTextComponent && !(focus instanceof javax.swing.JTextField))
             && !(focus instanceof javax.swing.AbstractButton)
             && !_inCellEditor(focus))
    {
      Window w = (focus instanceof Window) ? (Window)focus : javax.swing.SwingUtilities.getWindowAncestor(focus);
      PushButton b = (w == null) ? null : _defaultButton(w);
      if (b != null)
      {
        b.simulatePush();
        e.consume();
        return true;
      }
    }
    return false;
  }

  /** A grid's cell editor takes its Enter (the cell is committed). */
  private static boolean _inCellEditor(Component focus)
  {
    Container grid = javax.swing.SwingUtilities.getAncestorOfClass(oracle.ewt.grid.Grid.class, focus);
    Component editor = (grid == null) ? null : ((oracle.ewt.grid.Grid)grid).getEditComponent();
    return editor != null && javax.swing.SwingUtilities.isDescendingFrom(focus, editor);
  }

  private static PushButton _defaultButton(Container c)
  {
    for (Component child : c.getComponents())
    {
      if (child instanceof PushButton && ((PushButton)child).isDefault() && child.isShowing() && child.isEnabled())
        return (PushButton)child;
      if (child instanceof Container && !(child instanceof Window))
      {
        PushButton b = _defaultButton((Container)child);
        if (b != null)
          return b;
      }
    }
    return null;
  }
}
