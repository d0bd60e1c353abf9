// A stand-in for the desktop widget toolkit's StatusBarTextItem (a text field of a status bar), written from its callers here.
package oracle.ewt.statusBar;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JLabel;

public class StatusBarTextItem extends StatusBarItem
{
  private final JLabel _label = new JLabel();
  private final int _width;
  private final boolean _stretch;

  /**
   * @param width   the preferred width
   * @param stretch whether the item takes the room the other items leave
   */
  public StatusBarTextItem(String text, int width, boolean stretch)
  {
    _width = width;
    _stretch = stretch;
    add(_label, BorderLayout.CENTER);
    setText(text);
  }

  public void setText(String text)
  {
    _label.setText(text);
  }

  public String getText()
  {
    return _label.getText();
  }

  public boolean isStretchable()
  {
    return _stretch;
  }

  public Dimension getPreferredSize()
  {
    return new Dimension(_width, super.getPreferredSize().height);
  }
}
