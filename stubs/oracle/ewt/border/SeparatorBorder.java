// A stand-in for the desktop widget toolkit's SeparatorBorder (a separator line on one side, with margins), written from its callers here.
package oracle.ewt.border;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.border.AbstractBorder;

import oracle.ewt.painter.ComponentPaintContext;
import oracle.ewt.painter.Painter;

public class SeparatorBorder extends AbstractBorder
{
  private final int _side;
  private final Painter _separator;
  private final int _inside;
  private final int _outside;

  /**
   * @param side      0 top, 1 left, 2 bottom, 3 right
   * @param separator paints the line
   * @param inside    room between the line and the content
   * @param outside   room outside the line
   */
  public SeparatorBorder(int side, Painter separator, int inside, int outside)
  {
    _side = side;
    _separator = separator;
    _inside = inside;
    _outside = outside;
  }

  public Insets getBorderInsets(Component c)
  {
    int w = _inside + _outside + 2;
    switch (_side)
    {
      case 0:
        return new Insets(w, 0, 0, 0);
      case 1:
        return new Insets(0, w, 0, 0);
      case 2:
        return new Insets(0, 0, w, 0);
      default:
        return new Insets(0, 0, 0, w);
    }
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
