// A stand-in for the desktop widget toolkit's kodiak TextStyle (the color and font style of a kind of text), written from its callers here.
package oracle.bali.kodiak;

import java.awt.Color;

public class TextStyle
{
  private final Color _color;
  private final int _fontStyle;

  public TextStyle(Color color, int fontStyle)
  {
    _color = color;
    _fontStyle = fontStyle;
  }

  public Color getColor()
  {
    return _color;
  }

  public int getFontStyle()
  {
    return _fontStyle;
  }

  /** This style in another color. */
  public TextStyle derive(Color color)
  {
    return new TextStyle(color, _fontStyle);
  }
}
