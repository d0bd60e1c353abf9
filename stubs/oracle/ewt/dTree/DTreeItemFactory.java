// A stand-in for the desktop widget toolkit's DTreeItemFactory (makes a deferring parent's children on demand), written from its callers here.
package oracle.ewt.dTree;

public interface DTreeItemFactory
{
  DTreeItem createItem(DTreeDeferringParent parent, int index);
}
