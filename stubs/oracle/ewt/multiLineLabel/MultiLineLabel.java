// A stand-in for the desktop widget toolkit's MultiLineLabel (a label whose text wraps over lines), written from its callers here.
package oracle.ewt.multiLineLabel;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;

import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.textWrapper.TextWrapper;
import oracle.ewt.textWrapper.WordWrapper;

/**
 * The text wraps at the wrap width when one is set and wrapping is not locked, else at the width
 * the preferred aspect ratio (width to height) gives; painted, it wraps at the label's width.
 */
public class MultiLineLabel extends LWComponent
{
  public static final int LEFT = 0;
  public static final int CENTER = 1;
  public static final int RIGHT = 2;

  private String _text;
  private TextWrapper _wrapper;
  private int _alignment = LEFT;
  private float _aspectRatio = 6.0f;
  private int _wrapWidth = -1;
  private boolean _wrappingLocked;

  public MultiLineLabel()
  {
    this(WordWrapper.getTextWrapper(), "");
  }

  public MultiLineLabel(String text)
  {
    this(WordWrapper.getTextWrapper(), text);
  }

  public MultiLineLabel(TextWrapper wrapper, String text)
  {
    _wrapper = (wrapper != null) ? wrapper : WordWrapper.getTextWrapper();
    _text = text;
    setFont(javax.swing.UIManager.getFont("Label.font"));
    setForeground(javax.swing.UIManager.getColor("Label.foreground"));
  }

  public void setText(String text)
  {
    _text = text;
    revalidate();
    repaint();
  }

  public String getText()
  {
    return _text;
  }

  public void setTextWrapper(TextWrapper wrapper)
  {
    _wrapper = wrapper;
    revalidate();
    repaint();
  }

  public TextWrapper getTextWrapper()
  {
    return _wrapper;
  }

  public void setAlignment(int alignment)
  {
    _alignment = alignment;
    repaint();
  }

  public int getAlignment()
  {
    return _alignment;
  }

  public void setPreferredAspectRatio(float ratio)
  {
    _aspectRatio = ratio;
    revalidate();
  }

  public float getPreferredAspectRatio()
  {
    return _aspectRatio;
  }

  public void setWrapWidth(int width)
  {
    _wrapWidth = width;
    revalidate();
  }

  public int getWrapWidth()
  {
    return _wrapWidth;
  }

  public void setWrappingLocked(boolean locked)
  {
    _wrappingLocked = locked;
  }

  public boolean isWrappingLocked()
  {
    return _wrappingLocked;
  }

  private FontMetrics _metrics()
  {
    Font f = getFont();
    return getFontMetrics((f != null) ? f : new Font("Dialog", Font.PLAIN, 12));
  }

  private Dimension _size(String[] lines, FontMetrics fm)
  {
    int w = 0;
    for (int i = 0; i < lines.length; i++)
      w = Math.max(w, fm.stringWidth(lines[i]));
    Insets in = getInsets();
    return new Dimension(w + in.left + in.right, lines.length * fm.getHeight() + in.top + in.bottom);
  }

  public Dimension getPreferredSize()
  {
    if (isPreferredSizeSet())
      return super.getPreferredSize();
    FontMetrics fm = _metrics();
    String text = (_text == null) ? "" : _text;
    if (_wrapWidth > 0 && !_wrappingLocked)
    {
      Insets in = getInsets();
      return _size(_wrapper.wrapText(text, fm, _wrapWidth - in.left - in.right), fm);
    }
    if (_aspectRatio <= 0)
    {
      // no ratio: the text fills the width the label is given (one line until it has one)
      Insets in = getInsets();
      int inner = getWidth() - in.left - in.right;
      if (inner <= 0)
        return _size(new String[] { text }, fm);
      Dimension d = _size(_wrapper.wrapText(text, fm, inner), fm);
      return new Dimension(getWidth(), d.height);
    }
    // the width whose lines give about the preferred ratio of width to height
    int full = Math.max(fm.stringWidth(text), 1);
    int lineHeight = Math.max(fm.getHeight(), 1);
    int width = (int)Math.sqrt(full * lineHeight * Math.max(_aspectRatio, 0.1f));
    return _size(_wrapper.wrapText(text, fm, Math.min(Math.max(width, 1), full)), fm);
  }

  /** Without a ratio the height follows the width: a new width lays the label's container out again. */
  public void setBounds(int x, int y, int width, int height)
  {
    int old = getWidth();
    super.setBounds(x, y, width, height);
    if (_aspectRatio <= 0 && width != old && !isPreferredSizeSet())
      revalidate();
  }

  public Dimension getMinimumSize()
  {
    if (isMinimumSizeSet())
      return super.getMinimumSize();
    Dimension pref = getPreferredSize();
    if (_aspectRatio > 0)
      return pref;
    // without a ratio the label can narrow to its longest word
    FontMetrics fm = _metrics();
    Insets in = getInsets();
    int w = 0;
    java.util.StringTokenizer words = new java.util.StringTokenizer((_text == null) ? "" : _text);
    while (words.hasMoreTokens())
      w = Math.max(w, fm.stringWidth(words.nextToken()));
    return new Dimension(w + in.left + in.right, pref.height);
  }

  protected void paintComponent(Graphics g)
  {
    super.paintComponent(g);
    FontMetrics fm = _metrics();
    Insets in = getInsets();
    int width = getWidth() - in.left - in.right;
    String[] lines = _wrapper.wrapText((_text == null) ? "" : _text, fm, width);
    g.setFont(getFont());
    g.setColor(isEnabled() ? getForeground() : java.awt.Color.gray);
    int y = in.top + fm.getAscent();
    for (int i = 0; i < lines.length; i++)
    {
      int lw = fm.stringWidth(lines[i]);
      int x = in.left + ((_alignment == CENTER) ? (width - lw) / 2 : (_alignment == RIGHT) ? width - lw : 0);
      g.drawString(lines[i], x, y);
      y += fm.getHeight();
    }
  }
}
