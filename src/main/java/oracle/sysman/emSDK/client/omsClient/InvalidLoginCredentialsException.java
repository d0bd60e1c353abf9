package oracle.sysman.emSDK.client.omsClient;

/**
 * The user name or password was refused.
 */
public class InvalidLoginCredentialsException extends InitException
{
    /**
     * Extends InitException, so a refused login also counts as a failed connection.
     */
    public InvalidLoginCredentialsException(String message)
    {
        super(message);
    }

}
