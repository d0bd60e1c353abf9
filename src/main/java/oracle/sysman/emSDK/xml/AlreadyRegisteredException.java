package oracle.sysman.emSDK.xml;

/**
 * A handler was registered with a MultiHandler for a tag that another handler (or the same one)
 * already holds.
 */
public class AlreadyRegisteredException extends Exception
{
    /**
     * The message names the handler, or the tag that is already held.
     */
    public AlreadyRegisteredException(String message)
    {
        super(message);
    }
}
