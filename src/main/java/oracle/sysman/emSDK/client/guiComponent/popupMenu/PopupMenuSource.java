package oracle.sysman.emSDK.client.guiComponent.popupMenu;

import java.util.Vector;

import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItem;

/**
 * A tree proxy that supplies the right-mouse menu of its node: a list of menu items (a MenuItem
 * named "SEPARATOR" stands for a separator).
 */
public interface PopupMenuSource
{
    /**
     * The node's items in menu order; null or empty gives no items.
     */
    public Vector getRMenuCommandItems(TreeItem item);
}
