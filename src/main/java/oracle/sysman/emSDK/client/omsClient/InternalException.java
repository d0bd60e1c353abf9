package oracle.sysman.emSDK.client.omsClient;

/**
 * The management server failed to carry out a request.
 */
public class InternalException extends OmsClientException
{
    /**
     * JobManager wraps unexpected backend failures in this, with their toString() as message.
     */
    public InternalException(String message)
    {
        super(message);
    }

}
