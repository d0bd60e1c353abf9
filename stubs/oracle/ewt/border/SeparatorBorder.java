// A stand-in for the desktop widget toolkit's SeparatorBorder (a separator line on one side, around an inner border), written from its callers here.
package oracle.ewt.border;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.border.AbstractBorder;
import javax.swing.border.Border;

import oracle.ewt.painter.ComponentPaintContext;
import oracle.ewt.painter.Painter;

public class SeparatorBorder extends AbstractBorder
{
  private final int _side;
  private final Painter _separator;
  private final int _outside;
  private final Border _inner;

  /**
   * @param side      0 top, 1 left, 2 bottom, 3 right
   * @param separator paints the line
   * @param outside   room outside the line
   * @param inner     the border inside the line (may be null)
   */
  public SeparatorBorder(int side, Painter separator, int outside, Border inner)
  {
    _side = side;
    _separator = separator;
    _outside = outside;
    _inner = inner;
  }

  public Insets getBorderInsets(Component c)
  {
    Insets in = (_inner == null) ? new Insets(0, 0, 0, 0) : _inner.getBorderInsets(c);
    int w = _outside + 2;
    switch (_side)
    {
      case 0:
        in.top += w;
        break;
      case 1:
        in.left += w;
        break;
      case 2:
        in.bottom += w;
        break;
      default:
        in.right += w;
    }
    return in;
  }

  public void paintBorder(Component c, Graphics g, int x, int y, int width, int height)
  {
    ComponentPaintContext pc = new ComponentPaintContext(c);
    switch (_side)
    {
      case 0:
        _separator.paint(pc, g, x, y + _outside, width, 2);
        break;
      case 1:
        _separator.paint(pc, g, x + _outside, y, 2, height);
        break;
      case 2:
        _separator.paint(pc, g, x, y + height - _outside - 2, width, 2);
        break;
      default:
        _separator.paint(pc, g, x + width - _outside - 2, y, 2, height);
    }
  }
}
