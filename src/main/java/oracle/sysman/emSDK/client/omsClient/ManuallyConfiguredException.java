package oracle.sysman.emSDK.client.omsClient;

/**
 * The target was configured by hand and has no agent to discover it.
 */
public class ManuallyConfiguredException extends OmsClientException
{
    /**
     * Raised for a hand-configured target; getMessage() returns the message given here.
     */
    public ManuallyConfiguredException(String message, String target, boolean hasAgent)
    {
        super(message);
    }
}
