package oracle.sysman.emSDK.client.omsClient;

/**
 * A parameter of the request is not valid.
 */
public class BadParameterException extends OmsClientException
{
    public BadParameterException()
    {
        // No message: the exception carries only its type.
        super();
    }

    public BadParameterException(String message)
    {
        super(message);
    }

}
