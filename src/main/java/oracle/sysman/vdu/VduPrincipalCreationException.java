package oracle.sysman.vdu;

/**
 * A service refused the creation of a principal.
 */
public class VduPrincipalCreationException extends Exception
{
    public String reason = null;

    /**
     * reason holds the same text as getMessage().
     */
    public VduPrincipalCreationException(String reason)
    {
        super(reason);
        this.reason = reason;
    }
}
