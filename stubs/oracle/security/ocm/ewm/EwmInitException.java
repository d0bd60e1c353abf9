// Stand-in (data-net-security) for the security library: oracle.security.ocm.ewm.EwmInitException, written from its callers here.
package oracle.security.ocm.ewm;

/** Stand-in (data-net-security) for the wallet manager's oracle.security.ocm.ewm.EwmInitException: the wallet manager could not start. */
public class EwmInitException extends Exception
{
    public EwmInitException(String message)
    {
        super(message);
    }
}
