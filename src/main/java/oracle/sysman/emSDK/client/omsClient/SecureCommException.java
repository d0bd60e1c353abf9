package oracle.sysman.emSDK.client.omsClient;

/**
 * The secure communication with the management server failed.
 */
public class SecureCommException extends OmsClientException
{
    /**
     * For failures that have no crypto session type.
     */
    public SecureCommException(String message)
    {
        super(message);
    }

    /** A failure of a type of the crypto session (VxxdCryptoSessionException's types). */
    public SecureCommException(int type, String message)
    {
        super(message);
    }
}
