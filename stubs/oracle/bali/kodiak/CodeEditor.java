// A stand-in for the desktop widget toolkit's kodiak CodeEditor (code text with its keywords, quotes and comments styled), written from its callers here.
package oracle.bali.kodiak;

import java.awt.Font;

import javax.swing.JTextPane;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

import oracle.bali.kodiak.lang.SQL;
import oracle.ewt.lwAWT.LWComponent;

public class CodeEditor extends LWComponent
{
  private final JTextPane _pane = new JTextPane();
  private final SQL _language;
  private final int _rows;
  private final int _columns;
  private TextStyleMap _styles = TextStyleMap.getDefault();
  private boolean _styling;

  public CodeEditor(String text, SQL language, int rows, int columns)
  {
    _language = language;
    _rows = rows;
    _columns = columns;
    setDelegate(_pane);
    _pane.setFont(new Font("Monospaced", Font.PLAIN, 12));
    _pane.getDocument().addDocumentListener(new DocumentListener()
    {
      public void insertUpdate(DocumentEvent e)
      {
        _restyleLater();
      }

      public void removeUpdate(DocumentEvent e)
      {
        _restyleLater();
      }

      public void changedUpdate(DocumentEvent e)
      {
      }
    });
    setText(text);
  }

  public java.awt.Dimension getPreferredSize()
  {
    if (isPreferredSizeSet())
      return super.getPreferredSize();
    java.awt.FontMetrics fm = _pane.getFontMetrics(_pane.getFont());
    return new java.awt.Dimension(_columns * fm.charWidth('m'), _rows * fm.getHeight());
  }

  public String getText()
  {
    return _pane.getText();
  }

  public void setText(String text)
  {
    _pane.setText(text);
    _restyle();
  }

  public void setEditable(boolean editable)
  {
    _pane.setEditable(editable);
  }

  public void setTextStyleMap(TextStyleMap styles)
  {
    _styles = styles;
    _restyle();
  }

  private void _restyleLater()
  {
    if (!_styling)
      javax.swing.SwingUtilities.invokeLater(new Runnable()
      {
        public void run()
        {
          _restyle();
        }
      });
  }

  private static SimpleAttributeSet _attributes(TextStyle style)
  {
    SimpleAttributeSet a = new SimpleAttributeSet();
    if (style != null)
    {
      if (style.getColor() != null)
        StyleConstants.setForeground(a, style.getColor());
      StyleConstants.setBold(a, (style.getFontStyle() & Font.BOLD) != 0);
      StyleConstants.setItalic(a, (style.getFontStyle() & Font.ITALIC) != 0);
    }
    return a;
  }

  /** Styles the keywords, quoted strings and line comments of the text. */
  private void _restyle()
  {
    if (_styling || _language == null)
      return;
    _styling = true;
    try
    {
      StyledDocument doc = _pane.getStyledDocument();
      String s = _pane.getText().replace("\r\n", "\n");
      doc.setCharacterAttributes(0, s.length(), _attributes(_styles.get(TextStyleMap.PLAIN_STYLEKEY)), true);
      int i = 0;
      while (i < s.length())
      {
        char c = s.charAt(i);
        if (c == _language.getQuote())
        {
          int end = s.indexOf(c, i + 1);
          end = (end < 0) ? s.length() : end + 1;
          doc.setCharacterAttributes(i, end - i, _attributes(_styles.get(TextStyleMap.QUOTE_STYLEKEY)), true);
          i = end;
        }
        else if (s.startsWith(_language.getLineComment(), i))
        {
          int end = s.indexOf('\n', i);
          end = (end < 0) ? s.length() : end;
          doc.setCharacterAttributes(i, end - i, _attributes(_styles.get(TextStyleMap.COMMENT_STYLEKEY)), true);
          i = end;
        }
        else if (Character.isLetter(c))
        {
          int end = i;
          while (end < s.length() && (Character.isLetterOrDigit(s.charAt(end)) || s.charAt(end) == '_'))
            end++;
          if (_language.isKeyword(s.substring(i, end)))
            doc.setCharacterAttributes(i, end - i, _attributes(_styles.get(TextStyleMap.KEYWORD_STYLEKEY)), true);
          i = end;
        }
        else
          i++;
      }
    }
    finally
    {
      _styling = false;
    }
  }
}
