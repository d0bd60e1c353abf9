// A stand-in for the desktop widget toolkit's LWTextField (a one-line text field), written from its callers here.
package oracle.ewt.lwAWT.lwText;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPasswordField;

import oracle.ewt.lwAWT.lwText.displayFilter.CharEchoFilter;
import oracle.ewt.util.stringFilter.StringFilter;

/** Enter in the field is an action. */
public class LWTextField extends LWTextComponent
{
  private StringFilter _displayFilter;

  public LWTextField()
  {
    this("", 0);
  }

  public LWTextField(String text)
  {
    this(text, 0);
  }

  public LWTextField(int columns)
  {
    this("", columns);
  }

  public LWTextField(String text, int columns)
  {
    super(new Field(), null);
    Field f = (Field)getTextComponent();
    f.setColumns(columns);
    setText(text);
    f.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        ActionEvent a = new ActionEvent(LWTextField.this, ActionEvent.ACTION_PERFORMED, getText());
        for (ActionListener l : listenerList.getListeners(ActionListener.class))
          l.actionPerformed(a);
      }
    });
  }

  /** A password field that shows its text plainly until an echo character is set. */
  static class Field extends JPasswordField
  {
    Field()
    {
      setEchoChar((char)0);
    }

    public void setEchoChar(char c)
    {
      super.setEchoChar(c);
      putClientProperty("JPasswordField.cutCopyAllowed", (c == 0) ? Boolean.TRUE : Boolean.FALSE);
    }
  }

  public void setColumns(int columns)
  {
    ((Field)getTextComponent()).setColumns(columns);
    revalidate();
  }

  public int getColumns()
  {
    return ((Field)getTextComponent()).getColumns();
  }

  /** Shows the text through the filter; a CharEchoFilter shows one echo character a character. */
  public void setDisplayStringFilter(StringFilter filter)
  {
    _displayFilter = filter;
    char echo = (filter instanceof CharEchoFilter) ? ((CharEchoFilter)filter).getEchoChar() : 0;
    ((Field)getTextComponent()).setEchoChar(echo);
    repaint();
  }

  public StringFilter getDisplayStringFilter()
  {
    return _displayFilter;
  }

  public void addActionListener(ActionListener l)
  {
    listenerList.add(ActionListener.class, l);
  }

  public void removeActionListener(ActionListener l)
  {
    listenerList.remove(ActionListener.class, l);
  }
}
