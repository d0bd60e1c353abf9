package oracle.sysman.emSDK.client.guiComponent.commandAdapter;

/**
 * A menu item or button that issues a command: by number (the command id), or by name (id -1).
 */
public interface CommandItem
{
    public int getCommandId();

    /**
     * For a command given by number, this is the number in text.
     */
    public String getCommand();
}
