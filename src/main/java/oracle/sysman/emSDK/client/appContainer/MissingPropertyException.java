package oracle.sysman.emSDK.client.appContainer;

/**
 * A launch property that the launch context needs is not set.
 */
public class MissingPropertyException extends LaunchPropertyException
{
    public MissingPropertyException(String propertyName)
    {
        // The message is the name of the missing property.
        super(propertyName);
    }
}
