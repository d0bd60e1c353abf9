package oracle.sysman.emSDK.client.guiComponent.commandAdapter;

import java.util.EventListener;

/**
 * Receives the system commands (such as 911, remove the selection) issued through a command
 * adapter; answers true when it handled the command.
 */
public interface SystemListener extends EventListener
{
    /**
     * Answering true stops the adapter from asking the listeners after this one.
     */
    public boolean commandIssued(SystemEvent systemEvent);
}
