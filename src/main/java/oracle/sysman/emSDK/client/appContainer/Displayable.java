package oracle.sysman.emSDK.client.appContainer;

import java.awt.Component;

/**
 * The application component a WebApplication shows in its application area.
 */
public interface Displayable
{
    /** Builds the component; called before getDisplay. */
    public void init();

    /** The component to show, or null when the component draws itself elsewhere. */
    public Component getDisplay();

    /** Asked before the application exits; false keeps it running. */
    public boolean isExitAllowed();

    /** Releases the component's resources when the application ends. */
    public void destroy();
}
