package oracle.security.ocm.ewm;

/** Stand-in (data-net-security) for the wallet manager's oracle.security.ocm.ewm.EwmWalletNotFoundException: no CA wallet where the setting points. */
public class EwmWalletNotFoundException extends Exception
{
    public EwmWalletNotFoundException(String message)
    {
        super(message);
    }
}
