package oracle.sysman.emSDK.client.guiComponent.commandAdapter;

import java.util.EventObject;

/**
 * A system command (a key or standard action such as 911, remove the selection) issued by a
 * component; kept apart from CommandEvent so that listeners can take both.
 */
public class SystemEvent extends EventObject
{
    private final int m_commandId;

    public SystemEvent(Object source, int commandId)
    {
        super(source);
        // Carries only a number, with no command name, unlike CommandEvent.
        m_commandId = commandId;
    }

    public int getCommandId()
    {
        return m_commandId;
    }
}
