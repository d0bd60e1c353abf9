// A stand-in for the desktop widget toolkit's TreeUI (how a tree paints its items), written from its callers here.
package oracle.ewt.plaf;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.ImageObserver;

import javax.swing.plaf.ComponentUI;

import oracle.ewt.dTree.DTree;
import oracle.ewt.dTree.DTreeItem;
import oracle.ewt.painter.AbstractPainter;
import oracle.ewt.painter.PaintContext;
import oracle.ewt.painter.Painter;
import oracle.ewt.painter.TextPainter;

public class TreeUI extends ComponentUI
{
  private static final Painter _ITEM = new ItemPainter();

  public TreeUI()
  {
  }

  /** The painter of an item's look: its icon (paint data "icon") and then its label. */
  public Painter getItemPainter(DTree tree, DTreeItem item)
  {
    return _ITEM;
  }

  private static class ItemPainter extends AbstractPainter
  {
    private final TextPainter _text = new TextPainter();

    private static Image _icon(PaintContext c)
    {
      Object o = c.getPaintData("icon");
      return (o instanceof Image) ? (Image)o : null;
    }

    public Dimension getMinimumSize(PaintContext c)
    {
      Dimension d = _text.getMinimumSize(c);
      Image i = _icon(c);
      if (i != null)
      {
        ImageObserver o = c.getImageObserver();
        d.width += i.getWidth(o) + 2;
        d.height = Math.max(d.height, i.getHeight(o));
      }
      return d;
    }

    public void paint(PaintContext c, Graphics g, int x, int y, int width, int height)
    {
      Image i = _icon(c);
      if (i != null)
      {
        ImageObserver o = c.getImageObserver();
        g.drawImage(i, x, y + (height - i.getHeight(o)) / 2, o);
        int w = i.getWidth(o) + 2;
        x += w;
        width -= w;
      }
      boolean selected = (c.getPaintState() & PaintContext.STATE_SELECTED) != 0;
      if (selected)
      {
        java.awt.Color fg = g.getColor();
        g.setColor(javax.swing.UIManager.getColor("Tree.selectionBackground"));
        g.fillRect(x, y, Math.min(_text.getMinimumSize(c).width, width), height);
        g.setColor(javax.swing.UIManager.getColor("Tree.selectionForeground"));
        _text.paint(c, g, x, y, width, height);
        g.setColor(fg);
      }
      else
        _text.paint(c, g, x, y, width, height);
      if ((c.getPaintState() & PaintContext.STATE_FOCUSED) != 0)
        g.drawRect(x, y, Math.min(_text.getMinimumSize(c).width, width) - 1, height - 1);
    }
  }
}
