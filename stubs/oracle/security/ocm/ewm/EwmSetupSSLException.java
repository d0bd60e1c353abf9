// Stand-in (data-net-security) for the security library: oracle.security.ocm.ewm.EwmSetupSSLException, written from its callers here.
package oracle.security.ocm.ewm;

/** Stand-in (data-net-security) for the wallet manager's oracle.security.ocm.ewm.EwmSetupSSLException: the SSL connection to the directory could not be set up. */
public class EwmSetupSSLException extends Exception
{
    public EwmSetupSSLException(String message)
    {
        super(message);
    }
}
