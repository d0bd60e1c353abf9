// A stand-in for the desktop widget toolkit's DTreeButtonDecoration (the expand and collapse boxes), written from its callers here.
package oracle.ewt.dTree;

import java.awt.Color;
import java.awt.Graphics;

public class DTreeButtonDecoration implements DTreeDecoration
{
  public DTreeButtonDecoration()
  {
  }

  public void paint(DTree tree, DTreeItem item, Graphics g, int indent, int y, int height)
  {
    if (!item.isExpandable())
      return;
    int cx = indent + DTree.INDENT / 2;
    int cy = y + height / 2;
    g.setColor(Color.white);
    g.fillRect(cx - 4, cy - 4, 8, 8);
    g.setColor(Color.gray);
    g.drawRect(cx - 4, cy - 4, 8, 8);
    g.setColor(Color.black);
    g.drawLine(cx - 2, cy, cx + 2, cy);
    if (!item.isExpanded())
      g.drawLine(cx, cy - 2, cx, cy + 2);
  }
}
