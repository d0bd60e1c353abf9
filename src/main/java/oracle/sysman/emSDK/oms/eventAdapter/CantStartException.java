package oracle.sysman.emSDK.oms.eventAdapter;

/**
 * An event adapter, or a filter of the event handler, could not be set up or started.
 */
public class CantStartException extends Exception
{
    /**
     * The message is the only detail; no cause is attached.
     */
    public CantStartException(String message)
    {
        super(message);
    }
}
