package oracle.sysman.emSDK.client.omsClient;

/**
 * The node could not be discovered.
 */
public class DiscoveryException extends OmsClientException
{
    public DiscoveryException(String message, String node)
    {
        // Handlers of OmsClientException catch this too, with the message given.
        super(message);
    }
}
