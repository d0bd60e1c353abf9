package oracle.sysman.emSDK.client.omsClient;

/**
 * A request to the management server failed.
 */
public class OmsClientException extends Exception
{
    /**
     * Base of every client exception here; catching it covers all failed server requests.
     */
    public OmsClientException()
    {
        super();
    }

    public OmsClientException(String message)
    {
        super(message);
    }

}
