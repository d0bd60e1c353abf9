package oracle.sysman.emSDK.common.registry;

/**
 * Java mapping of the IDL exception "InvalidKeyException": a registry key is not a valid key.
 * Package : oracle/sysman/emSDK/common/registry
 */
public final class InvalidKeyException extends org.omg.CORBA.UserException
{
    public InvalidKeyException()
    {
        super();
    }

    /**
     * The reason is the exception's message; the helper does not send it.
     */
    public InvalidKeyException(String reason)
    {
        super(reason);
    }
}
