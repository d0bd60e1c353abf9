package oracle.sysman.emSDK.client.guiComponent.commandAdapter;

/**
 * Where components send the commands the user issues, and where handlers register for them.
 */
public interface ApplicationAdapter
{
    /** Registers a listener for one command id. */
    public void addCommandListener(CommandListener listener, int commandId);

    /** Passes the command to the listeners of its id and to the listeners of every command. */
    public void commandIssued(CommandEvent commandEvent);

    /** Passes the system command to the system listeners until one handles it. */
    public boolean commandIssued(SystemEvent systemEvent);
}
