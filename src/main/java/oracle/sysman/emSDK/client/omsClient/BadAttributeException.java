package oracle.sysman.emSDK.client.omsClient;

/**
 * An attribute of the object is not valid.
 */
public class BadAttributeException extends OmsClientException
{
    public BadAttributeException(String message)
    {
        // Always carries a message; there is no constructor without one.
        super(message);
    }

}
