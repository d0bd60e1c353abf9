package oracle.sysman.emSDK.client.omsClient;

/**
 * The management server has not finished starting.
 */
public class IncompleteOMSInitException extends ServiceInitException
{
    public IncompleteOMSInitException(String message)
    {
        // A ServiceInitException, so handlers of that catch this too.
        super(message);
    }

}
