package oracle.sysman.emSDK.client.omsClient;

/**
 * The user is not allowed to do what was asked.
 */
public class AuthorizationException extends OmsClientException
{
    public AuthorizationException(String message)
    {
        // Always carries a message; there is no constructor without one.
        super(message);
    }

}
