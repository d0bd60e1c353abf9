// Stand-in (data-net-security) for the security library: oracle.security.ocm.ewm.EwmInvalidDNException, written from its callers here.
package oracle.security.ocm.ewm;

/** Stand-in (data-net-security) for the wallet manager's oracle.security.ocm.ewm.EwmInvalidDNException: a distinguished name that is not well formed. */
public class EwmInvalidDNException extends Exception
{
    public EwmInvalidDNException(String message)
    {
        super(message);
    }
}
