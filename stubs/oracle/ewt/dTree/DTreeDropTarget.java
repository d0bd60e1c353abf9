// A stand-in for the desktop widget toolkit's DTreeDropTarget (an item that can be dragged from / dropped on), written from its callers here.
package oracle.ewt.dTree;

import java.awt.datatransfer.Transferable;

public interface DTreeDropTarget
{
  /** Takes the dropped data on the item; false when it does not. */
  boolean drop(DTree tree, DTreeItem item, Transferable data);
}
