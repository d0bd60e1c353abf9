package oracle.sysman.emSDK.adminObj.client;

/**
 * The console could not make the object it was asked to create. As the server's exceptions do,
 * it may be made with a trace level and the arguments of its message beside the reason.
 */
public class CreationFailureException extends Exception
{
    public CreationFailureException()
    {
        super();
    }

    public CreationFailureException(String reason)
    {
        super(reason);
    }

    /**
     * The message is the reason alone, the same text the one-argument form gives.
     */
    public CreationFailureException(int trace, String reason, String[] args)
    {
        super(reason);
    }
}
