package oracle.sysman.emSDK.client.guiComponent.menu;

import java.awt.MenuItem;
import java.util.Hashtable;
import java.util.Vector;

import oracle.sysman.emSDK.client.guiComponent.popupMenu.PopupCommandMenu;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelection;
import oracle.sysman.emSDK.client.guiComponent.selection.Selection;
import oracle.sysman.emSDK.client.integration.ClientRuntime;
import oracle.sysman.vxx.VxxTypeConstants;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Builds the right-mouse menu of a selection from the menu factory of the selected objects' type
 * (the factory class the type table names), made once per class.
 */
public class MenuFactoryAdapter
{
    /**
     * Maps a factory class name to its one instance, shared by every menu this adapter builds.
     */
    private final Hashtable m_factories = new Hashtable();

    /** The runtime's adapter (EMSDK_MENU_FACTORY_ADP_RSC), registered when first asked for. */
    public static MenuFactoryAdapter getInstance(ClientRuntime runtime)
    {
        // Locked on the runtime so two callers cannot both create and register an adapter. The
        // runtime must not be null.
        synchronized (runtime)
        {
            Object o = runtime.getResource("EMSDK_MENU_FACTORY_ADP_RSC");
            // Any other object under the key is replaced.
            if (!(o instanceof MenuFactoryAdapter))
            {
                o = new MenuFactoryAdapter();
                runtime.setResource("EMSDK_MENU_FACTORY_ADP_RSC", o);
            }
            return (MenuFactoryAdapter)o;
        }
    }

    /**
     * The menu for the selections; empty when they have no common factory or the factory gives no
     * items.
     */
    public PopupCommandMenu getMenu(Selection[] selections)
    {
        // A menu is always returned, never null.
        PopupCommandMenu menu = new PopupCommandMenu();
        VtaMenuFactory factory = getFactory(selections);
        if (factory == null)
            return menu;
        Vector items = factory.getMenuCommandItems(selections);
        if (items == null || items.isEmpty())
            return menu;
        for (int i = 0; i < items.size(); i++)
        {
            Object o = items.elementAt(i);
            // Entries that are not MenuItems are skipped.
            if (!(o instanceof MenuItem))
                continue;
            MenuItem mi = (MenuItem)o;
            // An item named "SEPARATOR" becomes a separator and is not itself added.
            if ("SEPARATOR".equals(mi.getName()))
                menu.addSeparator();
            else
                menu.add(mi);
        }
        // The factory enables the items only after all of them are in the menu.
        factory.updateMenu(selections, menu);
        return menu;
    }

    /** The factory of the selections' type, when they all have the same factory. */
    public VtaMenuFactory getFactory(Selection[] selections)
    {
        String className = null;
        // A null or empty selections array leaves className null, so the answer is null.
        for (int i = 0; selections != null && i < selections.length; i++)
        {
            // The type number comes from an EMSelection when set; otherwise it is looked up by
            // type name.
            int typeIndex = (selections[i] instanceof EMSelection) ? ((EMSelection)selections[i]).getVxxType() : -1;
            if (typeIndex < 0 && selections[i].getType() != null)
                typeIndex = VxxTypeConstants.typeNameToIndex(selections[i].getType());
            String name = (typeIndex < 0) ? null : VxxTypeConstants.getMenuFactoryClassname(typeIndex);
            // One selection without a factory, or with a different factory from the earlier ones,
            // means no factory at all.
            if (name == null || (className != null && !className.equals(name)))
                return null;
            className = name;
        }
        if (className == null)
            return null;
        // Locked so that each factory class is made at most once per adapter.
        synchronized (m_factories)
        {
            VtaMenuFactory f = (VtaMenuFactory)m_factories.get(className);
            if (f == null)
            {
                try
                {
                    // The class needs a public no-argument constructor and must implement
                    // VtaMenuFactory.
                    f = (VtaMenuFactory)Class.forName(className).newInstance();
                    m_factories.put(className, f);
                }
                catch (Exception e)
                {
                    // A failure is traced and not cached, so the next call tries the class again.
                    // This call answers null.
                    VxxtTRACE.out("MenuFactoryAdapter: no menu factory " + className + ": " + e);
                }
            }
            return f;
        }
    }
}
