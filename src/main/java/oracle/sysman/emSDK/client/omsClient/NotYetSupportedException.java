package oracle.sysman.emSDK.client.omsClient;

/**
 * The management server does not support the request yet.
 */
public class NotYetSupportedException extends OmsClientException
{
    /**
     * A plain OmsClientException; callers tell it apart only by its type.
     */
    public NotYetSupportedException(String message)
    {
        super(message);
    }

}
