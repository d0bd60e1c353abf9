// A stand-in for the desktop widget toolkit's DTreeLineDecoration (dotted lines joining items to their parents), written from its callers here.
package oracle.ewt.dTree;

import java.awt.Color;
import java.awt.Graphics;

public class DTreeLineDecoration implements DTreeDecoration
{
  public DTreeLineDecoration()
  {
  }

  private static void _dotted(Graphics g, int x1, int y1, int x2, int y2)
  {
    if (x1 == x2)
    {
      for (int y = y1; y <= y2; y += 2)
        g.drawLine(x1, y, x1, y);
    }
    else
    {
      for (int x = x1; x <= x2; x += 2)
        g.drawLine(x, y1, x, y1);
    }
  }

  public void paint(DTree tree, DTreeItem item, Graphics g, int indent, int y, int height)
  {
    g.setColor(Color.gray);
    int mid = y + height / 2;
    int cx = indent + DTree.INDENT / 2;
    DTreeItem parent = item.getParent();
    if (parent == null)
      return;
    boolean last = parent.getItem(parent.getItemCount() - 1) == item;
    _dotted(g, cx, y, cx, last ? mid : y + height);
    _dotted(g, cx, mid, indent + DTree.INDENT - 2, mid);
    int x = indent - DTree.INDENT;
    for (DTreeItem p = parent; p != null && p.getParent() != null && x >= 0; p = p.getParent(), x -= DTree.INDENT)
    {
      DTreeItem pp = p.getParent();
      if (tree.isShown(pp) && pp.getItem(pp.getItemCount() - 1) != p)
        _dotted(g, x + DTree.INDENT / 2, y, x + DTree.INDENT / 2, y + height);
    }
  }
}
