// Stand-in (data-net-security) for the security library: oracle.security.ocm.ewm.EwmWalletFormatException, written from its callers here.
package oracle.security.ocm.ewm;

/** Stand-in (data-net-security) for the wallet manager's oracle.security.ocm.ewm.EwmWalletFormatException: a CA wallet that is not a PKCS #12 file with a key. */
public class EwmWalletFormatException extends Exception
{
    public EwmWalletFormatException(String message)
    {
        super(message);
    }
}
