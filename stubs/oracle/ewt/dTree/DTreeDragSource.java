// A stand-in for the desktop widget toolkit's DTreeDragSource (an item that can be dragged from / dropped on), written from its callers here.
package oracle.ewt.dTree;

import java.awt.datatransfer.Transferable;

public interface DTreeDragSource
{
  /** What dragging the item carries, or null when it cannot be dragged. */
  Transferable getTransferable(DTree tree, DTreeItem item);
}
