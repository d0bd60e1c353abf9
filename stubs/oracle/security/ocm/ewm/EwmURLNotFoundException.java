// Stand-in (data-net-security) for the security library: oracle.security.ocm.ewm.EwmURLNotFoundException, written from its callers here.
package oracle.security.ocm.ewm;

/** Stand-in (data-net-security) for the wallet manager's oracle.security.ocm.ewm.EwmURLNotFoundException: no directory server is configured. */
public class EwmURLNotFoundException extends Exception
{
    public EwmURLNotFoundException(String message)
    {
        super(message);
    }
}
