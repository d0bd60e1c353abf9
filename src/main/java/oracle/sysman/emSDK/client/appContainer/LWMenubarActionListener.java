/*
 * Walks a menu bar's components and descends recursively into the submenu content of each LWMenu.
 * The listener is attached to every button found at any depth; components that are neither menus
 * nor buttons are skipped.
 */
package oracle.sysman.emSDK.client.appContainer;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;

import oracle.ewt.lwAWT.lwMenu.LWMenu;

/**
 * Hooks an action listener to every item of a menu bar, including the items of nested menus.
 */
public class LWMenubarActionListener
{
    public static void addListenerToMenubar(ActionListener listener, Container menuBar)
    {
        // A null listener or null bar is ignored instead of failing.
        if (listener == null || menuBar == null)
            return;
        Component[] menus = menuBar.getComponents();
        for (int i = 0; i < menus.length; i++)
            addListenerToItem(listener, menus[i]);
    }

    public static void addListenerToItem(ActionListener listener, Component item)
    {
        if (item instanceof LWMenu)
        {
            LWMenu menu = (LWMenu)item;
            // A menu's items sit in its submenu's content container, not among the menu's own
            // components.
            Component[] items = menu.getSubMenu().getContent().getComponents();
            for (int i = 0; i < items.length; i++)
                addListenerToItem(listener, items[i]);
        }
        else if (item instanceof AbstractButton)
        {
            ((AbstractButton)item).removeActionListener(listener);
            ((AbstractButton)item).addActionListener(listener);
        }
    }
}
