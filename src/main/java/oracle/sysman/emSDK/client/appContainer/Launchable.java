package oracle.sysman.emSDK.client.appContainer;

import oracle.sysman.emSDK.client.appContainer.contextLibrary.MalformedPropertyException;

/**
 * An application that a launcher starts by class name, handing it an arbitrary launch context.
 */
public interface Launchable
{
    public void setLaunchContext(Object launchContext);

    /**
     * May throw when the context has to be built from properties and one is missing or malformed.
     */
    public Object getLaunchContext()
        throws LaunchPropertyException, ClassNotFoundException, MissingPropertyException, MalformedPropertyException;

    /** The name shown in selection lists. */
    public String getDisplayName();

    /** Starts the application in its own frame. */
    public void launch();

    public void setLaunchComponent(LaunchComponent launchedFrom);
}
