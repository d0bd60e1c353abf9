package oracle.sysman.emSDK.client.guiComponent.menu;

import java.util.Vector;

import oracle.sysman.emSDK.client.guiComponent.popupMenu.PopupCommandMenu;
import oracle.sysman.emSDK.client.guiComponent.selection.Selection;

/**
 * Builds the right-mouse menu items of the object types it owns, and enables them for a
 * selection.
 */
public interface VtaMenuFactory
{
    /** The items for one object (type, id and its data, such as the session to its database). */
    public Vector getRMMenuCommandItems(String typeName, String id, Object data);

    /** Enables the items of the menu for one object. */
    public void updateMenu(String typeName, String id, Object data, PopupCommandMenu menu);

    /** The items for the selected objects. */
    public Vector getMenuCommandItems(Selection[] selection);

    /** Enables the items of the menu for the selected objects. */
    public void updateMenu(Selection[] selection, PopupCommandMenu menu);
}
