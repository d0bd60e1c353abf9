package oracle.sysman.vdu;

/**
 * No principal (administrator) of the given name is known to the security service.
 */
public class VduNoPrincipalException extends Exception
{
    public String reason = null;

    /** The principal that was looked for. */
    public VduEMOID principalOID = null;

    /**
     * reason holds the same text as getMessage(). principalOID is stored as given and is null when
     * the thrower passes null.
     */
    public VduNoPrincipalException(String reason, VduEMOID principalOID)
    {
        super(reason);
        this.reason = reason;
        this.principalOID = principalOID;
    }
}
