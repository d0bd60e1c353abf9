// Stand-in (data-net-security) for the security library: oracle.security.ocm.ewm.EwmWalletNotFoundException, written from its callers here.
package oracle.security.ocm.ewm;

/** Stand-in (data-net-security) for the wallet manager's oracle.security.ocm.ewm.EwmWalletNotFoundException: no CA wallet where the setting points. */
public class EwmWalletNotFoundException extends Exception
{
    public EwmWalletNotFoundException(String message)
    {
        super(message);
    }
}
