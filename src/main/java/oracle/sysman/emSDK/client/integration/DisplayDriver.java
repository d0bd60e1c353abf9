package oracle.sysman.emSDK.client.integration;

import java.awt.Image;

/**
 * Supplies the look of the targets of one type in the navigator (named for the type in the client
 * registry and made by class name).
 */
public interface DisplayDriver
{
    /**
     * The runtime whose named resources the driver may look up.
     */
    public void setClientRuntime(ClientRuntime runtime);

    /**
     * The icon of a target of the type in a state.
     *
     * @param targetType the target type
     * @param targetName the target, or null for the type's icon
     * @param state the target's state
     */
    public Image getIcon(String targetType, String targetName, int state);
}
