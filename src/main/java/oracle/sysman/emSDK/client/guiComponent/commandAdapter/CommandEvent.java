package oracle.sysman.emSDK.client.guiComponent.commandAdapter;

import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.util.EventObject;

/**
 * A command issued by a menu item, tool bar button or component: its number (the command id, -1
 * for a command given by name) and its name.
 */
public class CommandEvent extends EventObject
{
    private final int m_commandId;
    private final String m_command;

    public CommandEvent(Object source, int commandId)
    {
        super(source);
        m_commandId = commandId;
        // The name is the id in text, so 42 gives "42".
        m_command = String.valueOf(commandId);
    }

    public CommandEvent(Object source, String command)
    {
        super(source);
        // -1 marks a command given only by name.
        m_commandId = -1;
        m_command = command;
    }

    /** The command of the item that fired the action, else the action's command string. */
    public CommandEvent(ActionEvent e)
    {
        super(e.getSource());
        if (e.getSource() instanceof CommandItem)
        {
            m_commandId = ((CommandItem)e.getSource()).getCommandId();
            m_command = ((CommandItem)e.getSource()).getCommand();
        }
        else
        {
            // For other sources the id is parsed from the action command: "42" gives 42, while a
            // name or null gives -1.
            m_command = e.getActionCommand();
            m_commandId = _parse(m_command);
        }
    }

    /** The command of the check box item whose state changed. */
    public CommandEvent(ItemEvent e)
    {
        super(e.getSource());
        if (e.getSource() instanceof CommandItem)
        {
            m_commandId = ((CommandItem)e.getSource()).getCommandId();
            m_command = ((CommandItem)e.getSource()).getCommand();
        }
        else
        {
            // For other sources the changed item's text stands for the command and is parsed the
            // same way.
            m_command = String.valueOf(e.getItem());
            m_commandId = _parse(m_command);
        }
    }

    /**
     * Answers -1 for null or for text that is not an int, including numbers outside the int range.
     */
    private static int _parse(String command)
    {
        try
        {
            return (command == null) ? -1 : Integer.parseInt(command);
        }
        catch (NumberFormatException e)
        {
            return -1;
        }
    }

    public int getCommandId()
    {
        return m_commandId;
    }

    public String getCommand()
    {
        return m_command;
    }
}
