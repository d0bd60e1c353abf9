package oracle.sysman.emSDK.client.guiComponent.commandAdapter;

import java.util.EventListener;

/**
 * Receives the commands issued through a command adapter.
 */
public interface CommandListener extends EventListener
{
    /**
     * Called for each command of an id it registered for, or for every command.
     */
    public void commandIssued(CommandEvent commandEvent);
}
