// A stand-in for the desktop widget toolkit's DTreeRootItem (the root of a tree), written from its callers here.
package oracle.ewt.dTree;

public interface DTreeRootItem extends DTreeItem
{
  /** The tree the root is shown in. */
  void setTree(DTree tree);
}
