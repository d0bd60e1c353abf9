package oracle.sysman.emSDK.client.omsClient;

/**
 * No management server is known for the domain.
 */
public class NoDomainException extends InitException
{
    /**
     * An InitException: with no server for the domain, no connection can be made.
     */
    public NoDomainException(String message)
    {
        super(message);
    }

}
