package oracle.sysman.emSDK.client.appContainer.contextLibrary;

/**
 * A launch property is set but its value cannot be read.
 */
public class MalformedPropertyException extends Exception
{
    /**
     * The message is the detail message that getMessage answers.
     */
    public MalformedPropertyException(String message)
    {
        super(message);
    }
}
