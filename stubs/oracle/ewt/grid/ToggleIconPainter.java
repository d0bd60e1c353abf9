// A stand-in for the desktop widget toolkit's grid check and radio painters: a Swing toggle button's icon for a Boolean value.
package oracle.ewt.grid;

import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.JToggleButton;

import oracle.ewt.painter.AbstractPainter;
import oracle.ewt.painter.PaintContext;

abstract class ToggleIconPainter extends AbstractPainter
{
  private final JToggleButton _button;

  ToggleIconPainter(JToggleButton button)
  {
    _button = button;
  }

  static boolean isTrue(Object data)
  {
    if (data instanceof Boolean)
      return ((Boolean)data).booleanValue();
    String s = (data == null) ? "" : data.toString();
    return s.equalsIgnoreCase("true") || s.equalsIgnoreCase("yes");
  }

  private Icon _icon()
  {
    return _button.getUI() instanceof javax.swing.plaf.basic.BasicRadioButtonUI
           ? ((javax.swing.plaf.basic.BasicRadioButtonUI)_button.getUI()).getDefaultIcon() : null;
  }

  public Dimension getMinimumSize(PaintContext context)
  {
    Icon i = _icon();
    return (i == null) ? new Dimension(13, 13) : new Dimension(i.getIconWidth(), i.getIconHeight());
  }

  public void paint(PaintContext context, Graphics g, int x, int y, int width, int height)
  {
    Object data = getData(context);
    if (data == null)
      return;
    Icon i = _icon();
    if (i == null)
      return;
    _button.setSelected(isTrue(data));
    _button.setEnabled((context.getPaintState() & PaintContext.STATE_DISABLED) == 0);
    int ix = x + (int)((width - i.getIconWidth()) * context.getInteriorAlignmentX());
    i.paintIcon(_button, g, ix, y + (height - i.getIconHeight()) / 2);
  }
}
