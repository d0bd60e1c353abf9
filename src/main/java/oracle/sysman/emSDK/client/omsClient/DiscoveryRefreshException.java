package oracle.sysman.emSDK.client.omsClient;

/**
 * The node's discovery could not be refreshed.
 */
public class DiscoveryRefreshException extends OmsClientException
{
    public DiscoveryRefreshException(String message, String node)
    {
        // Handlers of OmsClientException catch this too, with the message given.
        super(message);
    }
}
