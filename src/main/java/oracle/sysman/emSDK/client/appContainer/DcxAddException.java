package oracle.sysman.emSDK.client.appContainer;

/**
 * A name is already bound in the dynamic context exchange (or the value is null).
 */
public class DcxAddException extends Exception
{
    public DcxAddException(String name)
    {
        // The message is the name that could not be bound, which may be null.
        super(name);
    }
}
