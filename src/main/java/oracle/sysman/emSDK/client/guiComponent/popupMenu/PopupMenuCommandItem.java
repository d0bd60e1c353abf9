package oracle.sysman.emSDK.client.guiComponent.popupMenu;

import java.awt.MenuItem;

/**
 * A right-mouse menu item: the command id it issues, the object type it was made for and the
 * selections it is enabled for.
 */
public class PopupMenuCommandItem extends MenuItem implements PopupMenuCommand
{
    private final int m_commandId;
    private final String m_type;
    private final int m_enableFlags;

    public PopupMenuCommandItem(int commandId, String label, String type, int enableFlags)
    {
        super(label);
        m_commandId = commandId;
        m_type = type;
        m_enableFlags = enableFlags;
        // The action command is the id in text. The type and flags are only stored here.
        setActionCommand(String.valueOf(commandId));
    }

    public int getCommandId()
    {
        return m_commandId;
    }

    public String getCommand()
    {
        return String.valueOf(m_commandId);
    }

    public String getType()
    {
        return m_type;
    }

    public int getEnableFlags()
    {
        return m_enableFlags;
    }
}
