// A stand-in for the desktop widget toolkit's DTreeDragSupport (items of a tree can be dragged), written from its callers here.
package oracle.ewt.dTree;

import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSource;

/** A drag from an item whose drag source gives a transferable carries it. */
public class DTreeDragSupport implements DragGestureListener
{
  private final DTree _tree;

  public DTreeDragSupport(DTree tree)
  {
    _tree = tree;
    DragSource.getDefaultDragSource().createDefaultDragGestureRecognizer(tree, DnDConstants.ACTION_COPY_OR_MOVE, this);
  }

  public void dragGestureRecognized(DragGestureEvent e)
  {
    DTreeItem item = _tree.getItemAt(e.getDragOrigin().x, e.getDragOrigin().y);
    DTreeDragSource source = (item instanceof AbstractItem) ? ((AbstractItem)item).getDragSource() : null;
    Transferable t = (source == null) ? null : source.getTransferable(_tree, item);
    if (t != null)
      e.startDrag(null, t);
  }
}
