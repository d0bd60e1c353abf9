package oracle.sysman.emSDK.client.omsClient;

/**
 * The object could not be updated on the management server.
 */
public class UpdateFailException extends OmsClientException
{
    /**
     * The message goes to OmsClientException unchanged.
     */
    public UpdateFailException(String message)
    {
        super(message);
    }

}
