// A stand-in for the desktop widget toolkit's group box painter: an etched frame with a title, as UIManager.createGroupBoxPainter makes it.
package oracle.ewt.painter;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import oracle.ewt.util.ImmInsets;

import javax.swing.border.TitledBorder;

public class GroupBoxPainter extends BorderPainter
{
  private final TitledBorder _border;
  private final Component _sizer = new javax.swing.JLabel();

  public GroupBoxPainter(String title)
  {
    super(null);
    _border = new TitledBorder(title);
  }

  public ImmInsets getInsets(PaintContext context)
  {
    Object o = context.getImageObserver();
    Insets in = _border.getBorderInsets((o instanceof Component) ? (Component)o : _sizer);
    return new ImmInsets(in.top + 2, in.left + 4, in.bottom + 4, in.right + 4);
  }

  protected void paintBorder(PaintContext context, Graphics g, int x, int y, int width, int height)
  {
    Object o = context.getImageObserver();
    _border.paintBorder((o instanceof Component) ? (Component)o : _sizer, g, x, y, width, height);
  }
}
