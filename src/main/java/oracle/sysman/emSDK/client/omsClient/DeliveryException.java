package oracle.sysman.emSDK.client.omsClient;

/**
 * A notification (mail, page) could not be delivered.
 */
public class DeliveryException extends OmsClientException
{
    public DeliveryException(String message)
    {
        // Carries only the message; handlers of OmsClientException also catch it.
        super(message);
    }

}
