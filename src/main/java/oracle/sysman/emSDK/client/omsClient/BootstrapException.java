package oracle.sysman.emSDK.client.omsClient;

/**
 * The management server's bootstrap service could not be reached.
 */
public class BootstrapException extends ServiceInitException
{
    /**
     * A ServiceInitException, so callers catching that also catch this.
     */
    public BootstrapException()
    {
        super();
    }

    public BootstrapException(String message)
    {
        super(message);
    }

}
