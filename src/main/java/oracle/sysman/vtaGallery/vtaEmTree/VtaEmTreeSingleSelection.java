package oracle.sysman.vtaGallery.vtaEmTree;

import oracle.ewt.dTree.DTreeItem;
import oracle.ewt.dTree.DTreeSingleSelection;

/**
 * Extension of the single item selection for the tree that makes sure no
 * invalid nodes (parents of removed nodes) are selected.
 */
public class VtaEmTreeSingleSelection extends DTreeSingleSelection
{
    /**
     *   Overridden to guarantee that item has focus when selected
     */
    public boolean selectItem(DTreeItem item)
    {
        // Selecting while the tree lacks focus is deferred: a focus listener makes the real
        // selection later, and true is returned at once.
        if (getTree().hasFocus())
        {
            return super.selectItem(item);
        }

        // defer the selection until the tree gains focus
        getTree().addFocusListener(new VtaEmTreeSingleSelectionClosure(this, item));
        return true;
    }

    /**
     * Lets the deferred listener reach the base selection without passing the focus check again.
     */
    void __callSuperSelectItem(DTreeItem item)
    {
        super.selectItem(item);
    }

    /**
     *  Overridden to select an appropriate parent when current selection is
     *  deleted.
     */
    public void itemsRemoved(DTreeItem parent,
                             int firstIndex, int count)
    {
        // The selection has been lost, so after the base handling the item now at the removed
        // position is chosen, or the parent when nothing is left at that index.
        if (getHasSelection() && getSelectionRanges().getCount() == 0)
        {
            super.itemsRemoved(parent, firstIndex, count);
            DTreeItem item = null;
            if (parent.getItemCount() <= firstIndex)
            {
                item = parent;
            }
            else
            {
                item = parent.getItem(firstIndex);
            }

            if (item != null && item.getTree() != null)
            {
                // The root is never selected by this path.
                if (item.getTree().getRoot() != item)
                {
                    selectItem(item);
                }
            }
        }
        else if (!getHasSelection() || getSelectionRanges().getFirstItem().getTree() != null)
        {
            // Base handling, unless the selected item went with the removed items: the block
            // below then selects a parent instead of the base dropping the selection.
            super.itemsRemoved(parent, firstIndex, count);
        }

        if (getHasSelection() && getSelectionRanges().getCount() >= 0)
        {
            boolean doSelect = false;
            //  check if the selected item or any of its parents was removed from the tree
            for (DTreeItem selectedItem =
                    getSelectionRanges().getFirstItem();
                 selectedItem != null; selectedItem = selectedItem.getParent())
            {
                if (selectedItem.getTree() == null)
                {
                    doSelect = true;
                    break;
                }
            }

            if (doSelect)
            {
                DTreeItem item = null;
                // select a parent - if item removed was root select first item
                // if that does not exist then no items are selected
                if (parent != parent.getTree().getRoot())
                {
                    item = parent;
                }
                else
                {
                    if (parent.getItemCount() > 0)
                    {
                        item = parent.getItem(0);
                    }
                }
                selectItem(item);
            }
        }
    }
}
