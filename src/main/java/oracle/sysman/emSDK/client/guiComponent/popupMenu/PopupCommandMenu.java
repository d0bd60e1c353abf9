package oracle.sysman.emSDK.client.guiComponent.popupMenu;

import java.awt.MenuItem;
import java.awt.PopupMenu;

/**
 * The right-mouse menu of the navigator and the grids.
 */
public class PopupCommandMenu extends PopupMenu
{
    public PopupCommandMenu()
    {
        super();
    }

    public PopupCommandMenu(String label)
    {
        super(label);
    }

    /** The item at the index. */
    public MenuItem getItemAt(int index)
    {
        // Indices count separators too, since addSeparator adds an item.
        return getItem(index);
    }
}
