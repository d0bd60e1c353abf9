package oracle.sysman.emSDK.client.appContainer;

/**
 * A launch context could not be built from the launch properties.
 */
public class LaunchPropertyException extends Exception
{
    /**
     * The missing-property and failed-launch exceptions are based on this one.
     */
    public LaunchPropertyException()
    {
        super();
    }

    public LaunchPropertyException(String message)
    {
        super(message);
    }
}
