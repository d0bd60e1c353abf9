// A stand-in for the desktop widget toolkit's LWTextComponent (editable text, on a Swing text component), written from its callers here.
package oracle.ewt.lwAWT.lwText;

import java.awt.event.TextEvent;
import java.awt.event.TextListener;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;
import javax.swing.text.JTextComponent;

import oracle.ewt.lwAWT.LWComponent;

/** Text events tell the user's edits of the text (not setText). */
public class LWTextComponent extends LWComponent
{
  private final JTextComponent _text;
  private int _maximumChars = -1;
  private boolean _setting;

  protected LWTextComponent(JTextComponent text, javax.swing.JComponent view)
  {
    _text = text;
    setDelegate((view != null) ? view : text);
    ((AbstractDocument)text.getDocument()).setDocumentFilter(new Filter());
    text.getDocument().addDocumentListener(new DocumentListener()
    {
      public void insertUpdate(DocumentEvent e)
      {
        _fireText();
      }

      public void removeUpdate(DocumentEvent e)
      {
        _fireText();
      }

      public void changedUpdate(DocumentEvent e)
      {
      }
    });
  }

  protected JTextComponent getTextComponent()
  {
    return _text;
  }

  private void _fireText()
  {
    if (_setting || !isDisplayable())
      return;
    TextEvent e = new TextEvent(this, TextEvent.TEXT_VALUE_CHANGED);
    for (TextListener l : listenerList.getListeners(TextListener.class))
      l.textValueChanged(e);
  }

  /** Whether the text may hold the string put in at the offset (by default any). */
  protected boolean isAcceptable(String newText)
  {
    return true;
  }

  private class Filter extends DocumentFilter
  {
    private boolean _fits(FilterBypass fb, int offset, int removed, String added) throws BadLocationException
    {
      String old = fb.getDocument().getText(0, fb.getDocument().getLength());
      String now = old.substring(0, offset) + ((added == null) ? "" : added) + old.substring(offset + removed);
      return (_maximumChars < 0 || now.length() <= _maximumChars || now.length() < old.length())
             && isAcceptable(now);
    }

    public void insertString(FilterBypass fb, int offset, String s, AttributeSet a) throws BadLocationException
    {
      if (_fits(fb, offset, 0, s))
        super.insertString(fb, offset, s, a);
      else
        java.awt.Toolkit.getDefaultToolkit().beep();
    }

    public void replace(FilterBypass fb, int offset, int length, String s, AttributeSet a)
      throws BadLocationException
    {
      if (_fits(fb, offset, length, s))
        super.replace(fb, offset, length, s, a);
      else
        java.awt.Toolkit.getDefaultToolkit().beep();
    }

    public void remove(FilterBypass fb, int offset, int length) throws BadLocationException
    {
      if (_fits(fb, offset, length, null))
        super.remove(fb, offset, length);
    }
  }

  public String getText()
  {
    return _text.getText();
  }

  public void setText(String text)
  {
    _setting = true;
    try
    {
      _text.setText(text);
    }
    finally
    {
      _setting = false;
    }
  }

  public int getTextLength()
  {
    return _text.getDocument().getLength();
  }

  public void setEditable(boolean editable)
  {
    _text.setEditable(editable);
  }

  public boolean isEditable()
  {
    return _text.isEditable();
  }

  public void selectAll()
  {
    _text.selectAll();
  }

  public void select(int start, int end)
  {
    _text.select(start, end);
  }

  public String getSelectedText()
  {
    return _text.getSelectedText();
  }

  public int getCaretPosition()
  {
    return _text.getCaretPosition();
  }

  public void setCaretPosition(int position)
  {
    _text.setCaretPosition(Math.min(Math.max(position, 0), getTextLength()));
  }

  /** At most this many characters may be entered (-1: no limit). */
  public void setMaximumChars(int maximum)
  {
    _maximumChars = maximum;
  }

  public int getMaximumChars()
  {
    return _maximumChars;
  }

  public void addTextListener(TextListener l)
  {
    listenerList.add(TextListener.class, l);
  }

  public void removeTextListener(TextListener l)
  {
    listenerList.remove(TextListener.class, l);
  }
}
