// A stand-in for the desktop widget toolkit's DTreeStackingDecoration (one decoration drawn over another), written from its callers here.
package oracle.ewt.dTree;

import java.awt.Graphics;

public class DTreeStackingDecoration implements DTreeDecoration
{
  private final DTreeDecoration _bottom;
  private final DTreeDecoration _top;

  public DTreeStackingDecoration(DTreeDecoration bottom, DTreeDecoration top)
  {
    _bottom = bottom;
    _top = top;
  }

  public void paint(DTree tree, DTreeItem item, Graphics g, int indent, int y, int height)
  {
    if (_bottom != null)
      _bottom.paint(tree, item, g, indent, y, height);
    if (_top != null)
      _top.paint(tree, item, g, indent, y, height);
  }
}
