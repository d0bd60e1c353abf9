package oracle.sysman.emSDK.client.omsClient;

/**
 * The client could not connect to the management server.
 */
public class InitException extends OmsClientException
{
    /**
     * Catching InitException also covers the login, domain and version failures that extend it.
     */
    public InitException()
    {
        super();
    }

    public InitException(String message)
    {
        super(message);
    }

}
