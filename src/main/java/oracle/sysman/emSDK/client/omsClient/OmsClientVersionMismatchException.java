package oracle.sysman.emSDK.client.omsClient;

/**
 * The management server's version does not match the client's.
 */
public class OmsClientVersionMismatchException extends InitException
{
    /**
     * An InitException: a version mismatch prevents connecting at all.
     */
    public OmsClientVersionMismatchException(String message)
    {
        super(message);
    }

}
