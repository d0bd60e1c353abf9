package oracle.sysman.emSDK.client.omsClient;

/**
 * The operation failed on the management server.
 */
public class OperationFailedException extends OmsClientException
{
    /**
     * Message only; no backend exception is chained to it.
     */
    public OperationFailedException(String message)
    {
        super(message);
    }

}
