package oracle.sysman.emSDK.emd.comm;

/**
 * A collection item that the agent could not set or unschedule: the item's name and the
 * agent's message.
 */
public class SetCollectionException extends AgentException
{
    private String m_itemName = null;

    public SetCollectionException(String itemName, String errMsg)
    {
        super(errMsg);
        m_itemName = itemName;
    }

    /**
     * The item of an operation error of a set target collection response: the error's first
     * context value names it.
     */
    SetCollectionException(OperationException error)
    {
        // An error with no arguments leaves the item name null. The message is always the
        // operation error's own.
        this(error.getErrorArgs() != null && error.getErrorArgs().length > 0
             ? error.getErrorArgs()[0] : null, error.getMessage());
        // Carries over the operation error's id and context.
        setErrorInfoArgs(error.getErrorId(), error.getErrorCtxt());
    }

    public String getItemName()
    {
        return m_itemName;
    }
}
