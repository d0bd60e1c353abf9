package oracle.sysman.emSDK.client.omsClient;

/**
 * The job needs preferred credentials of targets that have none.
 */
public class PreferredCredentialsNotSetException extends OmsClientException
{
    /**
     * Raised when job targets lack preferred credentials; the message is passed on as given.
     */
    public PreferredCredentialsNotSetException(String message, String[] targets)
    {
        super(message);
    }
}
