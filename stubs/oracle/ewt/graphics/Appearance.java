// A stand-in for the desktop widget toolkit's Appearance (colors, font, justification and insets of painted cells), written from its callers here.
package oracle.ewt.graphics;

import java.awt.Color;
import java.awt.Font;

import oracle.ewt.util.ImmInsets;

/** Unset values (null, or 0 for a justification) are taken from the next appearance out. */
public class Appearance
{
  /** Justifications. */
  public static final int DEFAULT = 0;
  public static final int LEFT = 1;
  public static final int TOP = 1;
  public static final int RIGHT = 2;
  public static final int BOTTOM = 2;
  public static final int CENTER = 3;

  private Color _background;
  private Color _foreground;
  private Font _font;
  private int _hJustify;
  private int _vJustify;
  private ImmInsets _insets;

  public Appearance()
  {
  }

  public Color getBackground()
  {
    return _background;
  }

  public void setBackground(Color c)
  {
    _background = c;
  }

  public Color getForeground()
  {
    return _foreground;
  }

  public void setForeground(Color c)
  {
    _foreground = c;
  }

  public Font getFont()
  {
    return _font;
  }

  public void setFont(Font f)
  {
    _font = f;
  }

  public int getHorizontalJustify()
  {
    return _hJustify;
  }

  public void setHorizontalJustify(int justify)
  {
    _hJustify = justify;
  }

  public int getVerticalJustify()
  {
    return _vJustify;
  }

  public void setVerticalJustify(int justify)
  {
    _vJustify = justify;
  }

  public ImmInsets getInsets()
  {
    return _insets;
  }

  public void setInsets(ImmInsets insets)
  {
    _insets = insets;
  }

  /** A new appearance: this one's values, with the unset ones taken from outer. */
  public Appearance over(Appearance outer)
  {
    Appearance a = new Appearance();
    a._background = (_background != null) ? _background : outer._background;
    a._foreground = (_foreground != null) ? _foreground : outer._foreground;
    a._font = (_font != null) ? _font : outer._font;
    a._hJustify = (_hJustify != 0) ? _hJustify : outer._hJustify;
    a._vJustify = (_vJustify != 0) ? _vJustify : outer._vJustify;
    a._insets = (_insets != null) ? _insets : outer._insets;
    return a;
  }

  /** 0, 0.5 or 1 for a start, centered or end justification. */
  public static float toAlignment(int justify)
  {
    return (justify == RIGHT) ? 1.0f : (justify == CENTER) ? 0.5f : 0.0f;
  }
}
