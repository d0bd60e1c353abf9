package oracle.sysman.emSDK.client.guiComponent.commandAdapter;

import oracle.ewt.lwAWT.lwMenu.LWMenuItem;

/**
 * A menu bar item that issues a command by number or by name.
 */
public class MenuCommandItem extends LWMenuItem implements CommandItem
{
    private final int m_commandId;
    private final String m_command;
    private String m_helpText = null;

    public MenuCommandItem(String command, String label)
    {
        super(label);
        // With id -1, CommandAdapter passes this item's commands to the listeners of -1 and of
        // every command.
        m_commandId = -1;
        m_command = command;
        setActionCommand(command);
    }

    public MenuCommandItem(int commandId, String label)
    {
        super(label);
        m_commandId = commandId;
        m_command = String.valueOf(commandId);
        // In both constructors the action command equals getCommand.
        setActionCommand(m_command);
    }

    public int getCommandId()
    {
        return m_commandId;
    }

    public String getCommand()
    {
        return m_command;
    }

    /** The text shown as the item's tool tip. */
    public void setHelpText(String text)
    {
        m_helpText = text;
        // The text is kept as well as set as the tool tip, so getHelpText answers it as it was
        // set.
        setToolTipText(text);
    }

    public String getHelpText()
    {
        return m_helpText;
    }
}
