package oracle.sysman.emSDK.client.omsClient;

/**
 * The request does not apply to a super user.
 */
public class UserIsSuperUserException extends OmsClientException
{
    /**
     * For when there is no message to give.
     */
    public UserIsSuperUserException()
    {
        super();
    }

    public UserIsSuperUserException(String message)
    {
        super(message);
    }

}
