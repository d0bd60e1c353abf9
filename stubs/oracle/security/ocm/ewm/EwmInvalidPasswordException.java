// Stand-in (data-net-security) for the security library: oracle.security.ocm.ewm.EwmInvalidPasswordException, written from its callers here.
package oracle.security.ocm.ewm;

/** Stand-in (data-net-security) for the wallet manager's oracle.security.ocm.ewm.EwmInvalidPasswordException: a wrong password for the CA wallet. */
public class EwmInvalidPasswordException extends Exception
{
    public EwmInvalidPasswordException(String message)
    {
        super(message);
    }
}
