package oracle.sysman.emSDK.client.appContainer;

/**
 * The launch context class could not be made.
 */
public class LaunchFailedException extends LaunchPropertyException
{
    public LaunchFailedException(String message)
    {
        // Callers that catch LaunchPropertyException also catch this.
        super(message);
    }
}
