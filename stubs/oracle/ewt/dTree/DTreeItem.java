// A stand-in for the desktop widget toolkit's DTreeItem (a node of a tree: its children, state and look), written from its callers here.
package oracle.ewt.dTree;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;

public interface DTreeItem
{
  DTree getTree();

  DTreeItem getParent();

  /** The tree puts the item under its parent (null: taken out). */
  void setParent(DTreeItem parent, DTree tree);

  int getItemCount();

  DTreeItem getItem(int index);

  boolean isExpanded();

  void setExpanded(boolean expanded);

  /** Whether the item may have children (it shows an expand button). */
  boolean isExpandable();

  /** The size of the item's own look (icon and label). */
  Dimension getSize();

  /** Paints the item's own look at 0, 0. */
  void paint(Graphics g, boolean isCurrent, boolean isSelected, int width, int height);

  /** Where the tree shows the item (-1 when it does not). */
  int getX();

  int getY();

  /** The bounds the item's label is edited in, in the tree. */
  Rectangle getEditBounds();
}
