package oracle.sysman.emSDK.client.guiComponent.popupMenu;

import java.util.EventListener;

/**
 * Asked to put its items into the right-mouse menu that is about to show.
 */
public interface PopupMenuListener extends EventListener
{
    /**
     * Called before the menu shows; the items added here show with it.
     */
    public void buildRMouseMenu(PopupCommandMenu menu);
}
