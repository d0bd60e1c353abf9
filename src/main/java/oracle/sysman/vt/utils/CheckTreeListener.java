package oracle.sysman.vt.utils;

/**
 * Told by a CheckTree when one of its items is clicked: on its check box (the state is about to
 * change; false keeps the old state) or elsewhere on the item.
 */
public interface CheckTreeListener
{
    public boolean onCheckStateChanging(CheckTreeItem item, int state);

    /**
     * Called for clicks outside the check box range; the state is not changed.
     */
    public void onSimplyClicked(CheckTreeItem item);
}
