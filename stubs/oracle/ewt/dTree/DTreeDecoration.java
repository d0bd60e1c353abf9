// A stand-in for the desktop widget toolkit's tree decorations: what is drawn beside an item (lines, expand buttons).
package oracle.ewt.dTree;

import java.awt.Graphics;

public interface DTreeDecoration
{
  /**
   * Draws the decoration of an item whose row is at y, of the height; indent is the x where the
   * item's own level starts, and the item's look starts at indent + DTree.INDENT.
   */
  void paint(DTree tree, DTreeItem item, Graphics g, int indent, int y, int height);
}
