package oracle.sysman.emSDK.client.guiComponent.commandAdapter;

import javax.swing.JCheckBoxMenuItem;

/**
 * A menu bar item with a check mark that issues a command (setState and getState are the check
 * mark).
 */
public class CheckboxMenuCommandItem extends JCheckBoxMenuItem implements CommandItem
{
    private final int m_commandId;

    public CheckboxMenuCommandItem(int commandId, String label)
    {
        super(label);
        m_commandId = commandId;
        // The action command is the id in text, the same string getCommand answers.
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
}
