// Stand-in (data-net-security) for the security library: oracle.security.ocm.ewm.EwmConnectionException, written from its callers here.
package oracle.security.ocm.ewm;

/** Stand-in (data-net-security) for the wallet manager's oracle.security.ocm.ewm.EwmConnectionException: the directory server could not be reached or refused the user. */
public class EwmConnectionException extends Exception
{
    public EwmConnectionException(String message)
    {
        super(message);
    }
}
