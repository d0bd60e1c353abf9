package oracle.sysman.emSDK.client.guiComponent.commandAdapter;

import oracle.ewt.lwAWT.lwMenu.LWMenu;
import oracle.ewt.toolBar.ToolBar;
import oracle.sysman.emSDK.client.appContainer.LWMenubarActionListener;
import oracle.sysman.emSDK.client.appContainer.WebApplication;
import oracle.sysman.emSDK.client.integration.ClientRuntime;

/**
 * The command adapter of an application component: it puts the component's menus and tool bar into
 * the container and takes the commands they issue.
 */
public class SystemCommandAdapter extends CommandAdapter
{
    public SystemCommandAdapter(WebApplication container)
    {
        super(container);
    }

    /** The adapter the runtime holds (EMSDK_SYS_CMD_ADP_RSC), or null. */
    public static SystemCommandAdapter getInstance(ClientRuntime runtime)
    {
        // A null runtime, or a resource that is not a SystemCommandAdapter, gives null. This
        // method never creates the adapter.
        Object o = (runtime == null) ? null : runtime.getResource("EMSDK_SYS_CMD_ADP_RSC");
        return (o instanceof SystemCommandAdapter) ? (SystemCommandAdapter)o : null;
    }

    public void addMenus(LWMenu[] menus)
    {
        // The menus go into the container first. The adapter is then attached to their items, so
        // their commands reach its listeners.
        getContainer().addMenus(menus);
        for (int i = 0; i < menus.length; i++)
            LWMenubarActionListener.addListenerToItem(this, menus[i]);
    }

    public void addToolBar(ToolBar toolBar)
    {
        getContainer().addToolBar(toolBar);
        // Tool bar actions arrive in toolBarItemActionPerformed.
        getContainer().addToolBarActionListener(this);
    }

    /** Takes the commands of the items put into the container's File and Help menus. */
    public void checkStandardMenus()
    {
        // Either standard menu may be absent; only the present ones are hooked.
        if (getContainer().getFileMenu() != null)
            LWMenubarActionListener.addListenerToItem(this, getContainer().getFileMenu());
        if (getContainer().getHelpMenu() != null)
            LWMenubarActionListener.addListenerToItem(this, getContainer().getHelpMenu());
    }
}
