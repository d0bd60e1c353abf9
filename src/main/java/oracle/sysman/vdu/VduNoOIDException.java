package oracle.sysman.vdu;

/**
 * No object of the security service is registered under the given type, owner and name.
 */
public class VduNoOIDException extends Exception
{
    public String reason = null;

    /**
     * reason holds the same text as getMessage().
     */
    public VduNoOIDException(String reason)
    {
        super(reason);
        this.reason = reason;
    }
}
