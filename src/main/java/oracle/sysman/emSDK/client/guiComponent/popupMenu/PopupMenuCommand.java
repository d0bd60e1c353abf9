package oracle.sysman.emSDK.client.guiComponent.popupMenu;

import oracle.sysman.emSDK.client.guiComponent.commandAdapter.CommandItem;

/**
 * A right-mouse menu item that issues a command, with the selections it is enabled for (bits: 1 no
 * selection, 2 a single selection, 4 several of one type, 8 several of mixed types; 255 always).
 */
public interface PopupMenuCommand extends CommandItem
{
    /**
     * For example, 2|4 = 6 enables an item for a single selection or several of one type.
     */
    public int getEnableFlags();
}
