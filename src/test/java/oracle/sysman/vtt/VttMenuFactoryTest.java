/*
 * Checks how VttMenuFactory merges the menus of a selection of two objects of different types.
 * When each type offers the same one-item submenu, the merged menu keeps a single submenu holding
 * that command once.
 */
package oracle.sysman.vtt;

import static org.junit.Assert.assertEquals;

import java.awt.Menu;
import java.util.Vector;

import oracle.sysman.emSDK.client.guiComponent.popupMenu.PopupMenuCommandItem;
import oracle.sysman.emSDK.client.guiComponent.selection.Selection;

import org.junit.Test;

/** The menu of a selection of objects of different types (needs a display, for the AWT menus). */
public class VttMenuFactoryTest
{
    @Test
    public void mixedSelectionKeepsASubmenuOfSharedCommands()
    {
        VttMenuFactory factory = new VttMenuFactory()
        {
            // Each call builds a fresh submenu named Object holding command 911, and the item
            // carries the type name passed in. The two types' items therefore differ in type name,
            // yet the merge must keep only one.
            public Vector getRMMenuCommandItems(String typeName, String id, Object data)
            {
                // Remove (911) is enabled for mixed selections; each type offers it in a submenu
                Menu sub = new Menu("Object");
                sub.add(new PopupMenuCommandItem(911, "Remove", typeName, 14));
                Vector v = new Vector();
                v.addElement(sub);
                return v;
            }
        };
        Vector menu = factory.getMenuCommandItems(new Selection[] { new Selection("TABLESPACE", "USERS"),
                                                                    new Selection("DATAFILE", "/u01/users01.dbf") });
        // The two types' submenus, which share a name, end up as one entry.
        assertEquals(1, menu.size());
        Menu sub = (Menu)menu.elementAt(0);
        assertEquals(1, sub.getItemCount());
        // The surviving item keeps command 911.
        assertEquals(911, ((PopupMenuCommandItem)sub.getItem(0)).getCommandId());
    }
}
