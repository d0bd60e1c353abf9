package oracle.sysman.emSDK.client.omsClient;

/**
 * The management server's bootstrap service could not be reached.
 */
public class BootstrapException extends InitException
{
    public BootstrapException()
    {
        super();
    }

    public BootstrapException(String message)
    {
        super(message);
    }

}
