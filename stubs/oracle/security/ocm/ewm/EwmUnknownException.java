// Stand-in (data-net-security) for the security library: oracle.security.ocm.ewm.EwmUnknownException, written from its callers here.
package oracle.security.ocm.ewm;

/** Stand-in (data-net-security) for the wallet manager's oracle.security.ocm.ewm.EwmUnknownException: any other failure. */
public class EwmUnknownException extends Exception
{
    public EwmUnknownException(String message)
    {
        super(message);
    }
}
