package oracle.sysman.emSDK.client.omsClient;

/**
 * The client registry of the management server could not be read.
 */
public class RegistryInitException extends ServiceInitException
{
    /**
     * A ServiceInitException, so handlers of service startup failures catch it too.
     */
    public RegistryInitException(String message)
    {
        super(message);
    }

}
