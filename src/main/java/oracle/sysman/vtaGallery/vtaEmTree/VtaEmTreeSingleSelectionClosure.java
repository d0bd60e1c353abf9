package oracle.sysman.vtaGallery.vtaEmTree;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import oracle.ewt.dTree.DTreeItem;

/**
 * The selection a VtaEmTreeSingleSelection deferred while its tree had no focus: when the tree
 * gains the focus, the item is selected (if it is still in the tree) and this listener goes.
 */
class VtaEmTreeSingleSelectionClosure extends FocusAdapter
{
    private final VtaEmTreeSingleSelection selection;
    private final DTreeItem item;

    /**
     * item may be null; it is then passed on to the selection as it is.
     */
    VtaEmTreeSingleSelectionClosure(VtaEmTreeSingleSelection selection, DTreeItem item)
    {
        this.selection = selection;
        this.item = item;
    }

    public void focusGained(FocusEvent e)
    {
        // The listener removes itself first, so the deferred selection runs on the first focus
        // gain only.
        selection.getTree().removeFocusListener(this);
        // An item whose tree is null has left the tree since the selection was deferred, so it is
        // not selected.
        if (item == null || item.getTree() != null)
            selection.__callSuperSelectItem(item);
    }
}
