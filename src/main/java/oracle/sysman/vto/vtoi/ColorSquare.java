/*
 * Paints a square swatch: the clip area is filled with the component's background colour and
 * outlined in the look-and-feel shadow colour.
 */
package oracle.sysman.vto.vtoi;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;

import oracle.ewt.LookAndFeel;
import oracle.ewt.UIManager;

class ColorSquare extends Component
{

  public ColorSquare()
  {
  }

  public void paint(Graphics graphics)
  {
    super.paint(graphics);
    Rectangle rectangle = graphics.getClipBounds();
    Color color = graphics.getColor();
    graphics.setColor(this.getBackground());
    graphics.fillRect(rectangle.x, rectangle.y, rectangle.width, rectangle.height);
    graphics.setColor(UIManager.getColor(LookAndFeel.CONTROL_SHADOW));
    // Width and height are cut by one so the outline's right and bottom edges stay inside the
    // filled area.
    graphics.drawRect(rectangle.x, rectangle.y, rectangle.width - 1, rectangle.height - 1);
    graphics.setColor(color);
  }

  public Dimension getPreferredSize()
  {
    // The side equals the font size, e.g. a 12-point font asks for 12 by 12.
    int i = getFont().getSize();
    return new Dimension(i, i);
  }
}
