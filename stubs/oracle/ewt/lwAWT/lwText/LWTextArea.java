// A stand-in for the desktop widget toolkit's LWTextArea (multi-line text), written from its callers here.
package oracle.ewt.lwAWT.lwText;

import javax.swing.JTextArea;

public class LWTextArea extends LWTextComponent
{
  public LWTextArea()
  {
    this("", 0, 0);
  }

  public LWTextArea(String text)
  {
    this(text, 0, 0);
  }

  public LWTextArea(int rows, int columns)
  {
    this("", rows, columns);
  }

  public LWTextArea(String text, int rows, int columns)
  {
    super(new JTextArea(rows, columns), null);
    setText(text);
  }

  private JTextArea _area()
  {
    return (JTextArea)getTextComponent();
  }

  /** Wraps lines between words (a WordWrapper), anywhere (another wrapper) or not at all (null). */
  public void setTextWrapper(oracle.ewt.textWrapper.TextWrapper wrapper)
  {
    _area().setLineWrap(wrapper != null);
    _area().setWrapStyleWord(wrapper instanceof oracle.ewt.textWrapper.WordWrapper);
  }

  public void append(String text)
  {
    _area().append(text);
  }

  public void insert(String text, int position)
  {
    _area().insert(text, position);
  }

  public void setRows(int rows)
  {
    _area().setRows(rows);
    revalidate();
  }

  public int getRows()
  {
    return _area().getRows();
  }

  public void setColumns(int columns)
  {
    _area().setColumns(columns);
    revalidate();
  }

  public int getColumns()
  {
    return _area().getColumns();
  }
}
