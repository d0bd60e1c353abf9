/*
 * Builds a bar of two menus whose labels come from the "Vta" message bundle. The Exit item is
 * wired to the application itself as its action listener, while the two Help items call the
 * application's help methods through anonymous listeners. Callers can fetch either menu to add
 * their own items, or drop it from the bar.
 */
package oracle.sysman.emSDK.client.appContainer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import oracle.ewt.lwAWT.lwMenu.LWMenu;
import oracle.ewt.lwAWT.lwMenu.LWMenuBar;
import oracle.ewt.lwAWT.lwMenu.LWMenuItem;
import oracle.sysman.emSDK.common.nls.MessageBundle;

/**
 * The container's menu bar with its standard File menu (Exit) and Help menu (contents, search).
 * The Exit item carries the action command "3002", which the application's actionPerformed takes.
 */
public class FrameworkMenuBar extends LWMenuBar
{
    private LWMenu m_fileMenu;
    private LWMenu m_helpMenu;

    public FrameworkMenuBar(final WebApplication app)
    {
        MessageBundle mb = MessageBundle.getMessageBundle("Vta");

        m_fileMenu = new LWMenu(mb.getMessage("3000", false));
        LWMenuItem exit = new LWMenuItem(mb.getMessage("3002", false));
        // The command is set explicitly so the application can recognize Exit by a fixed key
        // rather than by its localized label.
        exit.setActionCommand("3002");
        exit.addActionListener(app);
        m_fileMenu.getSubMenu().add(exit);
        add(m_fileMenu);

        m_helpMenu = new LWMenu(mb.getMessage("3001", false));
        LWMenuItem contents = new LWMenuItem(mb.getMessage("3003", false));
        // The Help items carry no action command and never reach the application's
        // actionPerformed; they call its help methods directly.
        contents.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                app.showHelpContents();
            }
        });
        m_helpMenu.getSubMenu().add(contents);
        LWMenuItem search = new LWMenuItem(mb.getMessage("3007", false));
        search.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                app.showHelpSearch();
            }
        });
        m_helpMenu.getSubMenu().add(search);
        add(m_helpMenu);
    }

    public LWMenu getFileMenu()
    {
        return m_fileMenu;
    }

    public LWMenu getHelpMenu()
    {
        return m_helpMenu;
    }

    /**
     * Calling this again does nothing harmful, because of the null check. Once the menu is
     * removed, getFileMenu returns null, so callers must check for it.
     */
    public void removeFileMenu()
    {
        if (m_fileMenu != null)
            remove(m_fileMenu);
        m_fileMenu = null;
    }

    /**
     * Like removeFileMenu: it is safe to call twice, and getHelpMenu returns null afterwards.
     */
    public void removeHelpMenu()
    {
        if (m_helpMenu != null)
            remove(m_helpMenu);
        m_helpMenu = null;
    }
}
