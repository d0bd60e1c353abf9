// A stand-in for the desktop widget toolkit's DTreeDropSupport (items of a tree take drops), written from its callers here.
package oracle.ewt.dTree;

import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetAdapter;
import java.awt.dnd.DropTargetDropEvent;

/** A drop on an item whose drop target takes it. */
public class DTreeDropSupport extends DropTargetAdapter
{
  private final DTree _tree;

  public DTreeDropSupport(DTree tree)
  {
    _tree = tree;
    new DropTarget(tree, DnDConstants.ACTION_COPY_OR_MOVE, this, true);
  }

  public void drop(DropTargetDropEvent e)
  {
    DTreeItem item = _tree.getItemAt(e.getLocation().x, e.getLocation().y);
    DTreeDropTarget target = (item instanceof AbstractItem) ? ((AbstractItem)item).getDropTarget() : null;
    if (target == null)
    {
      e.rejectDrop();
      return;
    }
    e.acceptDrop(DnDConstants.ACTION_COPY_OR_MOVE);
    e.dropComplete(target.drop(_tree, item, e.getTransferable()));
  }
}
