package oracle.sysman.emSDK.client.omsClient;

/**
 * A service of the management server could not be reached.
 */
public class ServiceInitException extends InitException
{
    public ServiceInitException()
    {
        super();
    }

    /**
     * The message goes to InitException unchanged.
     */
    public ServiceInitException(String message)
    {
        super(message);
    }

}
