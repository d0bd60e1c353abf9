// A stand-in for the desktop widget toolkit's DTreeSelection (which items of a tree are selected), written from its callers here.
package oracle.ewt.dTree;

public interface DTreeSelection
{
  void setTree(DTree tree);

  DTree getTree();

  boolean isSelected(DTreeItem item);

  /** Selects the item alone; false when a listener vetoed. */
  boolean selectItem(DTreeItem item);

  /** Turns the item's selection over. */
  void toggleItem(DTreeItem item);

  boolean getHasSelection();

  DTreeRangeSet getSelectionRanges();

  void setSelectionRanges(DTreeRangeSet ranges);

  /** Items under the parent were removed. */
  void itemsRemoved(DTreeItem parent, int firstIndex, int count);
}
